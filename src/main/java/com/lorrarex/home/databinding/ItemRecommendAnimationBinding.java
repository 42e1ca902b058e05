/*
 * Binds the item_recommend_animation layout, giving typed references to a blur target, a blurred
 * title background, a cover image, a play icon and a title text view under a ConstraintLayout
 * root. The inflate methods create the view tree and hand it to bind, which resolves the five
 * children in field order. The first child that is absent stops the lookups and raises a
 * NullPointerException naming its id. A returned binding therefore never holds a null field, and
 * the fields point straight into that view tree.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class ItemRecommendAnimationBinding implements ViewBinding {
  /**
   * Root of the inflated tree; every public field is a descendant found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Blur target found by id under the root; bind requires it, alongside blurTitleBg, or binding
   * fails.
   */
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurTitleBg;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AlimamaStrokeTextView tvTitle;

  private ItemRecommendAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTarget blurTarget, @NonNull BlurView blurTitleBg,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivPlay,
      @NonNull AlimamaStrokeTextView tvTitle) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurTitleBg = blurTitleBg;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done below, so the inflated root itself
    // is returned. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_recommend_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAnimationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, and each one writes id before searching, so the block can
    // be left at the first null with id still set to that view.
    missingId: {
      id = R.id.blurTarget;
      BlurTarget blurTarget = (BlurTarget) ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blurTitleBg;
      BlurView blurTitleBg = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurTitleBg == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaStrokeTextView tvTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only once all five lookups return non-null views; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemRecommendAnimationBinding((ConstraintLayout) rootView, blurTarget, blurTitleBg,
          ivCover, ivPlay, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
