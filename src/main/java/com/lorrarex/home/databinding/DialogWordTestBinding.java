/*
 * Binds the views of the dialog_word_test layout. The inflate overloads build the view tree and
 * hand its root to bind, which looks up each required child by ID in a fixed order and wraps them
 * all in one holder of final fields. If any child is missing, bind stops at that child and throws,
 * so a caller never gets a holder with null fields.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogWordTestBinding implements ViewBinding {
  /**
   * Same object as clMain, because bind uses the root itself for both.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMain;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final ImageView ivEnd;

  public final ImageView ivStart;

  public final AlimamaStrokeTextView tvDialogContent;

  private DialogWordTestBinding(ConstraintLayout rootView,
      ConstraintLayout clMain, Guideline guideline3,
      Guideline guideline4, ImageView ivEnd, ImageView ivStart,
      AlimamaStrokeTextView tvDialogContent) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogWordTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWordTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, while attach stays
    // false; the view is added below only when asked, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_word_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWordTestBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the child that was
    // not found.
    int id;
    missingId: {
      // The root itself serves as clMain with no lookup, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException before any child is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      AlimamaStrokeTextView tvDialogContent = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new DialogWordTestBinding((ConstraintLayout) rootView, clMain, guideline3, guideline4,
          ivEnd, ivStart, tvDialogContent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
