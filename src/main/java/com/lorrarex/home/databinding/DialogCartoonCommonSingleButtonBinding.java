/*
 * Binds the views of the dialog_cartoon_common_single_button layout to typed fields. Both inflate
 * overloads end in bind, which looks up each required child by id, casts it to TextView and passes
 * them to the private constructor. A missing view stops bind with a NullPointerException that
 * names its id. All three lookups are required, so no field of a returned binding is null.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCartoonCommonSingleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so whatever the layout declares under this id must be a TextView or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCartoonCommonSingleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvButton, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartoonCommonSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // parent until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartoonCommonSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cartoon_common_single_button, parent, false);
    // The root is added to parent only when asked, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartoonCommonSingleButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label scopes the lookups, so a break goes straight to the error path with id holding the
    // last id tried.
    missingId: {
      // Lookups run in this order, so when several views are missing, tvButton is reported before
      // tvContent and tvTitle.
      id = R.id.tvButton;
      TextView tvButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvButton);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCartoonCommonSingleButtonBinding((ConstraintLayout) rootView, tvButton,
          tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
