/*
 * Holds references to the views of the word-review-complete layout, so callers reach each one
 * without repeated lookups. Both inflate overloads build the layout from
 * R.layout.view_word_review_complete and pass the root to bind. bind resolves each child by ID in
 * a fixed order, and the first lookup that finds nothing ends in a NullPointerException naming
 * that resource. The root is cast to ConstraintLayout and stored twice, as rootView and as
 * wordReviewCompleteOverlay. Every reference is final and is set once by the private constructor,
 * so a binding can only come from bind or inflate.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewWordReviewCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as wordReviewCompleteOverlay.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these fields can be null, because bind throws before the constructor runs if any
   * lookup fails.
   */
  @NonNull
  public final ConstraintLayout btnContinueReview;

  @NonNull
  public final ConstraintLayout btnWatchAnimation;

  @NonNull
  public final ConstraintLayout completeContent;

  @NonNull
  public final ConstraintLayout completePanel;

  @NonNull
  public final ConstraintLayout correctCountCard;

  @NonNull
  public final ImageView ivCompleteBackground;

  @NonNull
  public final ImageView ivCompleteTop;

  @NonNull
  public final ImageView ivContinueReview;

  @NonNull
  public final ImageView ivCorrectCount;

  @NonNull
  public final ImageView ivReviewCount;

  @NonNull
  public final ImageView ivReviewTime;

  @NonNull
  public final ImageView ivWatchAnimation;

  @NonNull
  public final ConstraintLayout reviewCountCard;

  @NonNull
  public final ConstraintLayout reviewTimeCard;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final AlimamaRoundBoldTextView tvContinueReview;

  @NonNull
  public final AlimamaRoundBoldTextView tvCorrectCount;

  @NonNull
  public final TextView tvCorrectCountLabel;

  @NonNull
  public final AlimamaRoundBoldTextView tvReviewCount;

  @NonNull
  public final TextView tvReviewCountLabel;

  @NonNull
  public final AlimamaRoundBoldTextView tvReviewTime;

  @NonNull
  public final TextView tvReviewTimeLabel;

  @NonNull
  public final AlimamaRoundBoldTextView tvWatchAnimation;

  /**
   * Not found by ID: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout wordReviewCompleteOverlay;

  /**
   * Only bind calls this. Many adjacent parameters share a type, so swapping two in the call would
   * still compile but would wire views to the wrong fields.
   */
  private ViewWordReviewCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnContinueReview, @NonNull ConstraintLayout btnWatchAnimation,
      @NonNull ConstraintLayout completeContent, @NonNull ConstraintLayout completePanel,
      @NonNull ConstraintLayout correctCountCard, @NonNull ImageView ivCompleteBackground,
      @NonNull ImageView ivCompleteTop, @NonNull ImageView ivContinueReview,
      @NonNull ImageView ivCorrectCount, @NonNull ImageView ivReviewCount,
      @NonNull ImageView ivReviewTime, @NonNull ImageView ivWatchAnimation,
      @NonNull ConstraintLayout reviewCountCard, @NonNull ConstraintLayout reviewTimeCard,
      @NonNull ConstraintLayout statsLayout, @NonNull AlimamaRoundBoldTextView tvContinueReview,
      @NonNull AlimamaRoundBoldTextView tvCorrectCount, @NonNull TextView tvCorrectCountLabel,
      @NonNull AlimamaRoundBoldTextView tvReviewCount, @NonNull TextView tvReviewCountLabel,
      @NonNull AlimamaRoundBoldTextView tvReviewTime, @NonNull TextView tvReviewTimeLabel,
      @NonNull AlimamaRoundBoldTextView tvWatchAnimation,
      @NonNull ConstraintLayout wordReviewCompleteOverlay) {
    this.rootView = rootView;
    this.btnContinueReview = btnContinueReview;
    this.btnWatchAnimation = btnWatchAnimation;
    this.completeContent = completeContent;
    this.completePanel = completePanel;
    this.correctCountCard = correctCountCard;
    this.ivCompleteBackground = ivCompleteBackground;
    this.ivCompleteTop = ivCompleteTop;
    this.ivContinueReview = ivContinueReview;
    this.ivCorrectCount = ivCorrectCount;
    this.ivReviewCount = ivReviewCount;
    this.ivReviewTime = ivReviewTime;
    this.ivWatchAnimation = ivWatchAnimation;
    this.reviewCountCard = reviewCountCard;
    this.reviewTimeCard = reviewTimeCard;
    this.statsLayout = statsLayout;
    this.tvContinueReview = tvContinueReview;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCorrectCountLabel = tvCorrectCountLabel;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewCountLabel = tvReviewCountLabel;
    this.tvReviewTime = tvReviewTime;
    this.tvReviewTimeLabel = tvReviewTimeLabel;
    this.tvWatchAnimation = tvWatchAnimation;
    this.wordReviewCompleteOverlay = wordReviewCompleteOverlay;
  }

  /**
   * Gives the same view as wordReviewCompleteOverlay.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no layout params from a parent, and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ViewWordReviewCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordReviewCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, so bind always
    // receives that view. A non-null parent still lets the inflater build matching layout params
    // for it.
    View root = inflater.inflate(R.layout.view_word_review_complete, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its ID in id before searching; a null result breaks out of the labeled
   * block. Success returns from inside the block.
   */
  @NonNull
  public static ViewWordReviewCompleteBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.btnContinueReview;
      // The search covers descendants of rootView. If a view with this ID exists but has another
      // type, the cast throws ClassCastException instead of reaching the null check.
      ConstraintLayout btnContinueReview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnContinueReview == null) {
        break missingId;
      }

      id = R.id.btnWatchAnimation;
      ConstraintLayout btnWatchAnimation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAnimation == null) {
        break missingId;
      }

      id = R.id.completeContent;
      ConstraintLayout completeContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (completeContent == null) {
        break missingId;
      }

      id = R.id.completePanel;
      ConstraintLayout completePanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (completePanel == null) {
        break missingId;
      }

      id = R.id.correctCountCard;
      ConstraintLayout correctCountCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (correctCountCard == null) {
        break missingId;
      }

      id = R.id.ivCompleteBackground;
      ImageView ivCompleteBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteBackground == null) {
        break missingId;
      }

      id = R.id.ivCompleteTop;
      ImageView ivCompleteTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteTop == null) {
        break missingId;
      }

      id = R.id.ivContinueReview;
      ImageView ivContinueReview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContinueReview == null) {
        break missingId;
      }

      id = R.id.ivCorrectCount;
      ImageView ivCorrectCount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectCount == null) {
        break missingId;
      }

      id = R.id.ivReviewCount;
      ImageView ivReviewCount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReviewCount == null) {
        break missingId;
      }

      id = R.id.ivReviewTime;
      ImageView ivReviewTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReviewTime == null) {
        break missingId;
      }

      id = R.id.ivWatchAnimation;
      ImageView ivWatchAnimation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWatchAnimation == null) {
        break missingId;
      }

      id = R.id.reviewCountCard;
      ConstraintLayout reviewCountCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewCountCard == null) {
        break missingId;
      }

      id = R.id.reviewTimeCard;
      ConstraintLayout reviewTimeCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeCard == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      ConstraintLayout statsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      // The number views are cast to AlimamaRoundBoldTextView, while the label views are plain
      // TextView. Each cast must match the view type in the layout.
      id = R.id.tvContinueReview;
      AlimamaRoundBoldTextView tvContinueReview = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueReview == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      AlimamaRoundBoldTextView tvCorrectCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvCorrectCountLabel;
      TextView tvCorrectCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCountLabel == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      AlimamaRoundBoldTextView tvReviewCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewCountLabel;
      TextView tvReviewCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCountLabel == null) {
        break missingId;
      }

      id = R.id.tvReviewTime;
      AlimamaRoundBoldTextView tvReviewTime = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTime == null) {
        break missingId;
      }

      id = R.id.tvReviewTimeLabel;
      TextView tvReviewTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvWatchAnimation;
      AlimamaRoundBoldTextView tvWatchAnimation = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAnimation == null) {
        break missingId;
      }

      // No lookup is made here; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException.
      ConstraintLayout wordReviewCompleteOverlay = (ConstraintLayout) rootView;

      return new ViewWordReviewCompleteBinding((ConstraintLayout) rootView, btnContinueReview,
          btnWatchAnimation, completeContent, completePanel, correctCountCard, ivCompleteBackground,
          ivCompleteTop, ivContinueReview, ivCorrectCount, ivReviewCount, ivReviewTime,
          ivWatchAnimation, reviewCountCard, reviewTimeCard, statsLayout, tvContinueReview,
          tvCorrectCount, tvCorrectCountLabel, tvReviewCount, tvReviewCountLabel, tvReviewTime,
          tvReviewTimeLabel, tvWatchAnimation, wordReviewCompleteOverlay);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
