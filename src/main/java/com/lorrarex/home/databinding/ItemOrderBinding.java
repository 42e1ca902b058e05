/*
 * Holds typed references to the thirteen child views of the item_order layout, from the product
 * image and status icon to the amount, order number, purchase time and validity texts. Callers get
 * a binding from an inflate overload, which passes the new root to bind, or from bind directly.
 * bind resolves the children in field order and stops at the first missing one. It throws an
 * exception that names the missing id, so a returned binding has no null field. Several text
 * fields use the project's own text view subclass and others plain TextView, so each view in the
 * layout must match its field's class.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * amountLayout is the LinearLayout that bind finds under the amountLayout id.
   */
  @NonNull
  public final LinearLayout amountLayout;

  /**
   * divider is a plain View, so a view of any class with this id fits this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AlimamaRoundBoldTextView tvAmount;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final AlimamaRoundBoldTextView tvOrderState;

  @NonNull
  public final AlimamaRoundBoldTextView tvPaidLabel;

  @NonNull
  public final AlimamaRoundBoldTextView tvStatus;

  @NonNull
  public final AlimamaRoundBoldTextView tvTitle;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * This is private, so instances exist only through bind, after all thirteen lookups succeed.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull View divider, @NonNull ImageView ivGoods,
      @NonNull ImageView ivStatus, @NonNull AlimamaRoundBoldTextView tvAmount,
      @NonNull TextView tvBuyTime, @NonNull TextView tvCurrency, @NonNull TextView tvOrderNo,
      @NonNull AlimamaRoundBoldTextView tvOrderState, @NonNull AlimamaRoundBoldTextView tvPaidLabel,
      @NonNull AlimamaRoundBoldTextView tvStatus, @NonNull AlimamaRoundBoldTextView tvTitle,
      @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.divider = divider;
    this.ivGoods = ivGoods;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvBuyTime = tvBuyTime;
    this.tvCurrency = tvCurrency;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvPaidLabel = tvPaidLabel;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is equivalent to the three-argument overload with a null parent and attachToParent set to
   * false.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater itself never attaches the view. When
    // attachToParent is true, the explicit addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    // With thirteen lookups, the break reports only the first absence. If tvCurrency and tvTitle
    // are both missing, id stops at R.id.tvCurrency and tvTitle is never reached, so fixing one
    // gap may reveal the next.
    missingId: {
      id = R.id.amountLayout;
      LinearLayout amountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field type is View, so this lookup fails only when the id is
      // missing entirely.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      // A view that exists but is a plain TextView passes the null check and then throws
      // ClassCastException on this cast.
      AlimamaRoundBoldTextView tvAmount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyTime;
      TextView tvBuyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      AlimamaRoundBoldTextView tvOrderState = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvPaidLabel;
      AlimamaRoundBoldTextView tvPaidLabel = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaidLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AlimamaRoundBoldTextView tvStatus = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaRoundBoldTextView tvTitle = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidPeriod;
      TextView tvValidPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // Reaching this line means every child was found. The remaining risk is a root that is not a
      // ConstraintLayout, which throws ClassCastException here.
      return new ItemOrderBinding((ConstraintLayout) rootView, amountLayout, divider, ivGoods,
          ivStatus, tvAmount, tvBuyTime, tvCurrency, tvOrderNo, tvOrderState, tvPaidLabel, tvStatus,
          tvTitle, tvValidPeriod);
    }
    // The numeric id that caused the break becomes a package:type/entry name, so the exception
    // shows which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
