/*
 * Holds typed references to the five text views of the view_growth_chart_marker layout, whose root
 * is a ConstraintLayout. inflate creates the layout and hands its root to bind, and bind can also
 * be called on an existing root. bind checks each child before building the object, so every
 * public field of a returned binding is non-null. A missing child yields a NullPointerException
 * naming its id instead of a partial binding.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ViewGrowthChartMarkerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvDate;

  public final TextView tvMasterValue;

  public final TextView tvReadValue;

  public final TextView tvRecognizedValue;

  public final TextView tvWatchValue;

  private ViewGrowthChartMarkerBinding(ConstraintLayout rootView, TextView tvDate,
      TextView tvMasterValue, TextView tvReadValue,
      TextView tvRecognizedValue, TextView tvWatchValue) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMasterValue = tvMasterValue;
    this.tvReadValue = tvReadValue;
    this.tvRecognizedValue = tvRecognizedValue;
    this.tvWatchValue = tvWatchValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGrowthChartMarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGrowthChartMarkerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind gets the layout root, not the parent; a given
    // parent still supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_growth_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGrowthChartMarkerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps past the return with id still holding the failed lookup's id. If tvReadValue
    // is missing, tvDate and tvMasterValue have already been found, id equals R.id.tvReadValue,
    // and tvRecognizedValue and tvWatchValue are never searched.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMasterValue;
      TextView tvMasterValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMasterValue == null) {
        break missingId;
      }

      id = R.id.tvReadValue;
      TextView tvReadValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadValue == null) {
        break missingId;
      }

      id = R.id.tvRecognizedValue;
      TextView tvRecognizedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizedValue == null) {
        break missingId;
      }

      id = R.id.tvWatchValue;
      TextView tvWatchValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatchValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all five children are found, so a
      // root of the wrong type surfaces as a ClassCastException rather than a missing-id error.
      return new ViewGrowthChartMarkerBinding((ConstraintLayout) rootView, tvDate, tvMasterValue,
          tvReadValue, tvRecognizedValue, tvWatchValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
