/*
 * Wraps the inflated redemption-code layout in an object whose final fields hold its named child
 * views, so callers reach them without repeated lookups. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind looks up each required view in a fixed order, wraps the
 * title bar view in its own binding, and calls the private constructor only after every lookup
 * succeeds. If any lookup fails it throws rather than returning a partly filled binding. Each
 * field is set once in the constructor and never reassigned.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaBoldEditText;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind because the constructor is private, so every field holding a
 * looked-up view is non-null.
 */
public final class ActivityRedemptionCodeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * A binding built from the view with id baseTitleBar, not that view itself.
   */
  public final ViewBaseTitleBarBinding baseTitleBar;

  public final Button btnConfirm;

  public final ConstraintLayout clEdit;

  public final AlimamaBoldEditText etRedemptionCode;

  public final ImageView imageView10;

  public final ImageView ivVip;

  public final AlimamaStrokeTextView tvBindHint;

  public final AlimamaRoundBoldTextView tvRedemption;

  public final AlimamaStrokeTextView tvWarningOnce;

  public final View view2;

  private ActivityRedemptionCodeBinding(ConstraintLayout rootView,
      ViewBaseTitleBarBinding baseTitleBar, Button btnConfirm,
      ConstraintLayout clEdit, AlimamaBoldEditText etRedemptionCode,
      ImageView imageView10, ImageView ivVip,
      AlimamaStrokeTextView tvBindHint, AlimamaRoundBoldTextView tvRedemption,
      AlimamaStrokeTextView tvWarningOnce, View view2) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.btnConfirm = btnConfirm;
    this.clEdit = clEdit;
    this.etRedemptionCode = etRedemptionCode;
    this.imageView10 = imageView10;
    this.ivVip = ivVip;
    this.tvBindHint = tvBindHint;
    this.tvRedemption = tvRedemption;
    this.tvWarningOnce = tvWarningOnce;
    this.view2 = view2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  public static ActivityRedemptionCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRedemptionCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; passing true would return the
    // parent, which bind would then search instead. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRedemptionCodeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.baseTitleBar;
      View baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any failure inside it surfaces
      // before the remaining views here are looked up.
      ViewBaseTitleBarBinding binding_baseTitleBar = ViewBaseTitleBarBinding.bind(baseTitleBar);

      id = R.id.btnConfirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clEdit;
      ConstraintLayout clEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.etRedemptionCode;
      AlimamaBoldEditText etRedemptionCode = (AlimamaBoldEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRedemptionCode == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvBindHint;
      AlimamaStrokeTextView tvBindHint = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.tvRedemption;
      AlimamaRoundBoldTextView tvRedemption = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRedemption == null) {
        break missingId;
      }

      id = R.id.tvWarningOnce;
      AlimamaStrokeTextView tvWarningOnce = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningOnce == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // If bind is handed a root that is not a ConstraintLayout, this cast throws
      // ClassCastException even when all child lookups succeeded.
      return new ActivityRedemptionCodeBinding((ConstraintLayout) rootView, binding_baseTitleBar,
          btnConfirm, clEdit, etRedemptionCode, imageView10, ivVip, tvBindHint, tvRedemption,
          tvWarningOnce, view2);
    }
    // Example: if btnConfirm is found but clEdit is not, id still holds R.id.clEdit at the break,
    // so the message ends with that id's full resource name in package:id/clEdit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
