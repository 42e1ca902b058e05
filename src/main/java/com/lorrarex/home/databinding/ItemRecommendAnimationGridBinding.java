/*
 * Binds the item_recommend_animation_grid layout, giving typed references to a blur target, a
 * blurred title background, a cover image, a play icon and a title text view under a
 * ConstraintLayout root. Inflation goes through inflate, which hands the new tree to bind. bind
 * resolves the children one by one and stops at the first absent one with a NullPointerException
 * naming it. A returned binding is complete and refers to the very views in that tree.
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

public final class ItemRecommendAnimationGridBinding implements ViewBinding {
  /**
   * Root view of the layout, exposed through getRoot; the public fields are children located under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemRecommendAnimationGridBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecommendAnimationGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params the inflater gives it without a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAnimationGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // this method controls attachment; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_animation_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAnimationGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block lets every failed lookup share one error path, with id recording which
    // view was missing.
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

      // The play icon is looked up as a plain ImageView, so any ImageView subclass with this id
      // passes the cast.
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

      // Reached only when every lookup found its view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemRecommendAnimationGridBinding((ConstraintLayout) rootView, blurTarget,
          blurTitleBg, ivCover, ivPlay, tvTitle);
    }
    // For example, a layout lacking ivCover breaks out after the third lookup, and the message
    // names R.id.ivCover's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
