/*
 * Binds the dialog_no_vip layout: a ConstraintLayout root plus six required descendants, one of
 * them a nested ConstraintLayout and three of them the project's stroke text view type. inflate
 * builds the tree and delegates to bind, which resolves every child before the private constructor
 * runs. As a result, no instance ever has a null field. When a child is absent, bind returns no
 * binding and throws with the id's name instead.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogNoVipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up as a ConstraintLayout, so the layout must declare that type or a subclass under this
   * id, or the cast in bind throws ClassCastException.
   */
  public final ConstraintLayout btnOpenVip;

  public final ImageView ivDialogBg;

  public final ImageView ivVipCrown;

  public final AlimamaStrokeTextView tvContent;

  public final AlimamaStrokeTextView tvOpenVip;

  public final AlimamaStrokeTextView tvSkip;

  private DialogNoVipBinding(ConstraintLayout rootView,
      ConstraintLayout btnOpenVip, ImageView ivDialogBg,
      ImageView ivVipCrown, AlimamaStrokeTextView tvContent,
      AlimamaStrokeTextView tvOpenVip, AlimamaStrokeTextView tvSkip) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.ivDialogBg = ivDialogBg;
    this.ivVipCrown = ivVipCrown;
    this.tvContent = tvContent;
    this.tvOpenVip = tvOpenVip;
    this.tvSkip = tvSkip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNoVipBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no container to produce
    // LayoutParams from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  public static DialogNoVipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNoVipBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The six lookups run in the order the fields are declared, and the first null skips the
    // return; a layout missing only tvContent passes the first three checks and reports tvContent.
    missingId: {
      id = R.id.btnOpenVip;
      ConstraintLayout btnOpenVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ivDialogBg;
      ImageView ivDialogBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.ivVipCrown;
      ImageView ivVipCrown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipCrown == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AlimamaStrokeTextView tvContent = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      AlimamaStrokeTextView tvOpenVip = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AlimamaStrokeTextView tvSkip = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new DialogNoVipBinding((ConstraintLayout) rootView, btnOpenVip, ivDialogBg, ivVipCrown,
          tvContent, tvOpenVip, tvSkip);
    }
    // getResourceName gives the package:type/entry form, so the message carries the id's package
    // as well as its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
