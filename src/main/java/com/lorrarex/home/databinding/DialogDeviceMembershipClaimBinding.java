/*
 * Binds the image views and text views of the dialog_device_membership_claim layout to typed
 * fields. The inflate overloads inflate the layout and call bind. bind finds each view by id and
 * casts it, then either hands all of them to the private constructor or throws a
 * NullPointerException naming the first id it could not find. The text views are cast to the
 * project's AlimamaStrokeTextView class, so the layout must declare that class at those ids.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogDeviceMembershipClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddTeacher;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDialogBackground;

  /**
   * Declared as AlimamaStrokeTextView rather than TextView, so callers get that class's API
   * without casting; the same holds for tvTitle.
   */
  @NonNull
  public final AlimamaStrokeTextView tvContent;

  @NonNull
  public final AlimamaStrokeTextView tvTitle;

  /**
   * Private and does no checks; every argument comes from bind after its null test.
   */
  private DialogDeviceMembershipClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddTeacher, @NonNull ImageView ivCancel,
      @NonNull ImageView ivDialogBackground, @NonNull AlimamaStrokeTextView tvContent,
      @NonNull AlimamaStrokeTextView tvTitle) {
    this.rootView = rootView;
    this.ivAddTeacher = ivAddTeacher;
    this.ivCancel = ivCancel;
    this.ivDialogBackground = ivDialogBackground;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceMembershipClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceMembershipClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attachToRoot stays false, so the
    // inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.dialog_device_membership_claim, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceMembershipClaimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records the id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.ivAddTeacher;
      ImageView ivAddTeacher = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAddTeacher);
      if (ivAddTeacher == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDialogBackground;
      ImageView ivDialogBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDialogBackground);
      if (ivDialogBackground == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // If the view found under tvContent is not an AlimamaStrokeTextView, this cast throws
      // ClassCastException instead of the NullPointerException below.
      AlimamaStrokeTextView tvContent = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaStrokeTextView tvTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogDeviceMembershipClaimBinding((ConstraintLayout) rootView, ivAddTeacher,
          ivCancel, ivDialogBackground, tvContent, tvTitle);
    }
    // Example: if ivAddTeacher is found but ivCancel is not, id is R.id.ivCancel and the message
    // names that resource; later views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
