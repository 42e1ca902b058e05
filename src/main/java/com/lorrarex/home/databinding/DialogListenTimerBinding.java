/*
 * Wraps the dialog_listen_timer layout so callers reach its close image, options list and title
 * text through typed final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves the three children and builds the object, and it
 * also accepts a tree inflated elsewhere with the same ids.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogListenTimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView rvTimerOptions;

  public final TextView tvTitle;

  private DialogListenTimerBinding(ConstraintLayout rootView, ImageView ivClose,
      RecyclerView rvTimerOptions, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvTimerOptions = rvTimerOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogListenTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogListenTimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; attaching happens just below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_listen_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogListenTimerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break lands right after this block with id still holding the failed lookup; if
    // rvTimerOptions and tvTitle are both absent, the message names rvTimerOptions because it is
    // tried first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTimerOptions;
      RecyclerView rvTimerOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimerOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogListenTimerBinding((ConstraintLayout) rootView, ivClose, rvTimerOptions,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
