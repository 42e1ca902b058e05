/*
 * Wraps the view tree of the view_review_answer layout in a holder with typed, final references to
 * its views, so callers reach them by field instead of looking them up again. Both inflate
 * overloads create the tree and pass it to bind, and bind is the only path that builds an
 * instance. bind looks up each view under the root in field order, stops at the first required
 * view that is absent, and throws with that view's resource name. Otherwise it passes every view
 * to the private constructor, which only stores them, so no field changes after construction.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Each instance is an immutable holder, and getRoot and reviewOverlay return the same
 * ConstraintLayout because bind passes the cast root for both.
 */
public final class ViewReviewAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the view it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideline19 through guideline45 are all required, and bind checks them first in ascending
   * order, so a missing guideline is reported before any other view.
   */
  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final Guideline guideline44;

  @NonNull
  public final Guideline guideline45;

  /**
   * This is the only view field that may be null, because bind stores whatever the lookup returns
   * without a check; callers must test it before use.
   */
  @Nullable
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivListeningAnimation;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivStreakCelebration;

  @NonNull
  public final ImageView ivWrongAnswerAcknowledgement;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Typed as a plain View, so bind takes the lookup result without a cast and accepts any view
   * type carrying this id.
   */
  @NonNull
  public final View listeningPanel;

  @NonNull
  public final LinearLayout listeningStatus;

  @NonNull
  public final LinearLayout noImageNotice;

  @NonNull
  public final ProgressBar pbLoadPlaneQuestionProgress;

  @NonNull
  public final ConstraintLayout reviewLoadingPanel;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because
   * findChildViewById looks only below the root and never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout reviewOverlay;

  @NonNull
  public final ConstraintLayout reviewPanel;

  @NonNull
  public final RecyclerView rvWordOptions;

  /**
   * bind casts this view to ImageView, so the layout's view with id tvExitReview must be an
   * ImageView or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final ImageView tvExitReview;

  /**
   * The AlimamaRoundBoldTextView and AlimamaStrokeTextView fields hold views cast to those exact
   * widget types, so the layout must declare those widgets or subclasses under the matching ids.
   */
  @NonNull
  public final AlimamaRoundBoldTextView tvListeningTip;

  @NonNull
  public final AlimamaRoundBoldTextView tvLoadPlaneQuestionIndex;

  @NonNull
  public final AlimamaRoundBoldTextView tvLoadPlaneQuestionTotal;

  @NonNull
  public final AlimamaStrokeTextView tvLoadPlaneTitle;

  @NonNull
  public final AlimamaRoundBoldTextView tvNoImageNotice;

  @NonNull
  public final AlimamaRoundBoldTextView tvQuestionProgress;

  @NonNull
  public final TextView tvSpeakerTip;

  @NonNull
  public final AlimamaStrokeTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it copies each argument into the field
   * of the same name without checks and relies on bind for the non-null guarantees.
   */
  private ViewReviewAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline19, @NonNull Guideline guideline21,
      @NonNull Guideline guideline22, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline35,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline38, @NonNull Guideline guideline41,
      @NonNull Guideline guideline42, @NonNull Guideline guideline43,
      @NonNull Guideline guideline44, @NonNull Guideline guideline45,
      @Nullable ImageView imageView6, @NonNull ImageView ivListeningAnimation,
      @NonNull ImageView ivSpeaker, @NonNull ImageView ivStreakCelebration,
      @NonNull ImageView ivWrongAnswerAcknowledgement, @NonNull LinearLayout linearLayout3,
      @NonNull View listeningPanel, @NonNull LinearLayout listeningStatus,
      @NonNull LinearLayout noImageNotice, @NonNull ProgressBar pbLoadPlaneQuestionProgress,
      @NonNull ConstraintLayout reviewLoadingPanel, @NonNull ConstraintLayout reviewOverlay,
      @NonNull ConstraintLayout reviewPanel, @NonNull RecyclerView rvWordOptions,
      @NonNull ImageView tvExitReview, @NonNull AlimamaRoundBoldTextView tvListeningTip,
      @NonNull AlimamaRoundBoldTextView tvLoadPlaneQuestionIndex,
      @NonNull AlimamaRoundBoldTextView tvLoadPlaneQuestionTotal,
      @NonNull AlimamaStrokeTextView tvLoadPlaneTitle,
      @NonNull AlimamaRoundBoldTextView tvNoImageNotice,
      @NonNull AlimamaRoundBoldTextView tvQuestionProgress, @NonNull TextView tvSpeakerTip,
      @NonNull AlimamaStrokeTextView tvTitle) {
    this.rootView = rootView;
    this.guideline19 = guideline19;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline35 = guideline35;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline38 = guideline38;
    this.guideline41 = guideline41;
    this.guideline42 = guideline42;
    this.guideline43 = guideline43;
    this.guideline44 = guideline44;
    this.guideline45 = guideline45;
    this.imageView6 = imageView6;
    this.ivListeningAnimation = ivListeningAnimation;
    this.ivSpeaker = ivSpeaker;
    this.ivStreakCelebration = ivStreakCelebration;
    this.ivWrongAnswerAcknowledgement = ivWrongAnswerAcknowledgement;
    this.linearLayout3 = linearLayout3;
    this.listeningPanel = listeningPanel;
    this.listeningStatus = listeningStatus;
    this.noImageNotice = noImageNotice;
    this.pbLoadPlaneQuestionProgress = pbLoadPlaneQuestionProgress;
    this.reviewLoadingPanel = reviewLoadingPanel;
    this.reviewOverlay = reviewOverlay;
    this.reviewPanel = reviewPanel;
    this.rvWordOptions = rvWordOptions;
    this.tvExitReview = tvExitReview;
    this.tvListeningTip = tvListeningTip;
    this.tvLoadPlaneQuestionIndex = tvLoadPlaneQuestionIndex;
    this.tvLoadPlaneQuestionTotal = tvLoadPlaneQuestionTotal;
    this.tvLoadPlaneTitle = tvLoadPlaneTitle;
    this.tvNoImageNotice = tvNoImageNotice;
    this.tvQuestionProgress = tvQuestionProgress;
    this.tvSpeakerTip = tvSpeakerTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind; reviewOverlay refers to the same
    // object.
    return rootView;
  }

  @NonNull
  public static ViewReviewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no LayoutParams until the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given, so inflate returns the layout's own root
    // rather than parent. parent only supplies LayoutParams for the root here, and attaching is
    // done separately by addView.
    View root = inflater.inflate(R.layout.view_review_answer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view, in lookup order, for which findChildViewById
   * returned null. A view of another type makes its cast throw ClassCastException instead, and
   * rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static ViewReviewAnswerBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    // Every null check breaks out of this labeled block, and the return at its end is the only
    // normal exit, so reaching the code after the block means id holds the id that failed.
    missingId: {
      // Lookups follow field order, which is alphabetical by name, and only the first missing view
      // is reported: if guideline19 and guideline21 are both absent, the message names only
      // guideline19.
      id = R.id.guideline19;
      Guideline guideline19 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline41;
      Guideline guideline41 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline41 == null) {
        break missingId;
      }

      id = R.id.guideline42;
      Guideline guideline42 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline42 == null) {
        break missingId;
      }

      id = R.id.guideline43;
      Guideline guideline43 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline43 == null) {
        break missingId;
      }

      id = R.id.guideline44;
      Guideline guideline44 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline44 == null) {
        break missingId;
      }

      id = R.id.guideline45;
      Guideline guideline45 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline45 == null) {
        break missingId;
      }

      // imageView6 is optional and may be null.
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView6);

      // id is reassigned only for checked lookups, and imageView6 passes its id inline, so a break
      // here reports ivListeningAnimation and never imageView6.
      id = R.id.ivListeningAnimation;
      ImageView ivListeningAnimation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListeningAnimation == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivStreakCelebration;
      ImageView ivStreakCelebration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStreakCelebration == null) {
        break missingId;
      }

      id = R.id.ivWrongAnswerAcknowledgement;
      ImageView ivWrongAnswerAcknowledgement = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWrongAnswerAcknowledgement == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.listeningPanel;
      View listeningPanel = ViewBindings.findChildViewById(rootView, id);
      if (listeningPanel == null) {
        break missingId;
      }

      id = R.id.listeningStatus;
      LinearLayout listeningStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listeningStatus == null) {
        break missingId;
      }

      id = R.id.noImageNotice;
      LinearLayout noImageNotice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noImageNotice == null) {
        break missingId;
      }

      id = R.id.pbLoadPlaneQuestionProgress;
      ProgressBar pbLoadPlaneQuestionProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoadPlaneQuestionProgress == null) {
        break missingId;
      }

      id = R.id.reviewLoadingPanel;
      ConstraintLayout reviewLoadingPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewLoadingPanel == null) {
        break missingId;
      }

      // The root is taken directly instead of through a child search. Because this cast runs
      // partway through the lookups, a root that is not a ConstraintLayout throws
      // ClassCastException here, unless an earlier required view was missing, in which case the
      // NullPointerException is thrown instead.
      ConstraintLayout reviewOverlay = (ConstraintLayout) rootView;

      id = R.id.reviewPanel;
      ConstraintLayout reviewPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewPanel == null) {
        break missingId;
      }

      id = R.id.rvWordOptions;
      RecyclerView rvWordOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWordOptions == null) {
        break missingId;
      }

      id = R.id.tvExitReview;
      ImageView tvExitReview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvExitReview == null) {
        break missingId;
      }

      id = R.id.tvListeningTip;
      AlimamaRoundBoldTextView tvListeningTip = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListeningTip == null) {
        break missingId;
      }

      id = R.id.tvLoadPlaneQuestionIndex;
      AlimamaRoundBoldTextView tvLoadPlaneQuestionIndex =
          (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPlaneQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvLoadPlaneQuestionTotal;
      AlimamaRoundBoldTextView tvLoadPlaneQuestionTotal =
          (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPlaneQuestionTotal == null) {
        break missingId;
      }

      id = R.id.tvLoadPlaneTitle;
      AlimamaStrokeTextView tvLoadPlaneTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPlaneTitle == null) {
        break missingId;
      }

      id = R.id.tvNoImageNotice;
      AlimamaRoundBoldTextView tvNoImageNotice = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoImageNotice == null) {
        break missingId;
      }

      id = R.id.tvQuestionProgress;
      AlimamaRoundBoldTextView tvQuestionProgress = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionProgress == null) {
        break missingId;
      }

      id = R.id.tvSpeakerTip;
      TextView tvSpeakerTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaStrokeTextView tvTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as reviewOverlay. Argument order must match the
      // constructor's parameter list exactly, because many parameters share a type (fourteen
      // Guidelines, several ImageViews and text views), so a swap would still compile and bind the
      // wrong view to a field.
      return new ViewReviewAnswerBinding((ConstraintLayout) rootView, guideline19, guideline21,
          guideline22, guideline33, guideline34, guideline35, guideline36, guideline37, guideline38,
          guideline41, guideline42, guideline43, guideline44, guideline45, imageView6,
          ivListeningAnimation, ivSpeaker, ivStreakCelebration, ivWrongAnswerAcknowledgement,
          linearLayout3, listeningPanel, listeningStatus, noImageNotice, pbLoadPlaneQuestionProgress,
          reviewLoadingPanel, reviewOverlay, reviewPanel, rvWordOptions, tvExitReview,
          tvListeningTip, tvLoadPlaneQuestionIndex, tvLoadPlaneQuestionTotal, tvLoadPlaneTitle,
          tvNoImageNotice, tvQuestionProgress, tvSpeakerTip, tvTitle);
    }
    // This line is reached only after a break, with id holding the last assigned lookup id. For
    // example, if every guideline and ivListeningAnimation are present but ivSpeaker is absent, id
    // was last set to R.id.ivSpeaker. getResourceName then returns its name in
    // package:id/ivSpeaker form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
