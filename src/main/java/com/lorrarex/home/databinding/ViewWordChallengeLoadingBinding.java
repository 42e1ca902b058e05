/*
 * Binds the view_word_challenge_loading layout to an immutable holder of typed references to its
 * views. Both inflate overloads create the tree and call bind, which is the only path to the
 * private constructor. bind looks up the seven child views in field order, stops at the first that
 * is absent, and throws a NullPointerException naming its resource. Otherwise it passes them to
 * the constructor with the root, which is stored twice, as rootView and as
 * wordChallengeLoadingRoot.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewWordChallengeLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as wordChallengeLoadingRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWordChallengeLoadingDog;

  @NonNull
  public final ImageView ivWordChallengeLoadingMessage;

  @NonNull
  public final ProgressBar pbWordChallengeLoading;

  @NonNull
  public final AlimamaStrokeTextView tvWordChallengeLoading;

  @NonNull
  public final AlimamaRoundBoldTextView tvWordChallengeLoadingLevel;

  /**
   * bind casts this view to ImageView, so the layout's view with this id must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvWordChallengeLoadingTitle;

  @NonNull
  public final ConstraintLayout wordChallengeDesignCanvas;

  /**
   * Same object as rootView: bind takes it from the root itself, because findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final ConstraintLayout wordChallengeLoadingRoot;

  /**
   * Private and unchecked; it relies on bind having already rejected any missing child view.
   */
  private ViewWordChallengeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWordChallengeLoadingDog,
      @NonNull ImageView ivWordChallengeLoadingMessage,
      @NonNull ProgressBar pbWordChallengeLoading,
      @NonNull AlimamaStrokeTextView tvWordChallengeLoading,
      @NonNull AlimamaRoundBoldTextView tvWordChallengeLoadingLevel,
      @NonNull ImageView tvWordChallengeLoadingTitle,
      @NonNull ConstraintLayout wordChallengeDesignCanvas,
      @NonNull ConstraintLayout wordChallengeLoadingRoot) {
    this.rootView = rootView;
    this.ivWordChallengeLoadingDog = ivWordChallengeLoadingDog;
    this.ivWordChallengeLoadingMessage = ivWordChallengeLoadingMessage;
    this.pbWordChallengeLoading = pbWordChallengeLoading;
    this.tvWordChallengeLoading = tvWordChallengeLoading;
    this.tvWordChallengeLoadingLevel = tvWordChallengeLoadingLevel;
    this.tvWordChallengeLoadingTitle = tvWordChallengeLoadingTitle;
    this.wordChallengeDesignCanvas = wordChallengeDesignCanvas;
    this.wordChallengeLoadingRoot = wordChallengeLoadingRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordChallengeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordChallengeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, and parent
    // only supplies LayoutParams. When attachToParent is true, parent must be non-null for
    // addView, and the root stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.view_word_challenge_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts near the end throw ClassCastException. Those
   * casts run only after all seven child lookups succeed, so a missing child is always reported
   * first, as a NullPointerException.
   */
  @NonNull
  public static ViewWordChallengeLoadingBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to its id, and the
    // return at the end is the only normal exit.
    missingId: {
      id = R.id.ivWordChallengeLoadingDog;
      ImageView ivWordChallengeLoadingDog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWordChallengeLoadingDog == null) {
        break missingId;
      }

      id = R.id.ivWordChallengeLoadingMessage;
      ImageView ivWordChallengeLoadingMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWordChallengeLoadingMessage == null) {
        break missingId;
      }

      id = R.id.pbWordChallengeLoading;
      ProgressBar pbWordChallengeLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbWordChallengeLoading == null) {
        break missingId;
      }

      id = R.id.tvWordChallengeLoading;
      AlimamaStrokeTextView tvWordChallengeLoading = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordChallengeLoading == null) {
        break missingId;
      }

      id = R.id.tvWordChallengeLoadingLevel;
      AlimamaRoundBoldTextView tvWordChallengeLoadingLevel =
          (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordChallengeLoadingLevel == null) {
        break missingId;
      }

      id = R.id.tvWordChallengeLoadingTitle;
      ImageView tvWordChallengeLoadingTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordChallengeLoadingTitle == null) {
        break missingId;
      }

      id = R.id.wordChallengeDesignCanvas;
      ConstraintLayout wordChallengeDesignCanvas = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordChallengeDesignCanvas == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a child search never matches the root's
      // own id.
      ConstraintLayout wordChallengeLoadingRoot = (ConstraintLayout) rootView;

      // Argument order must match the constructor exactly: three ImageViews and three
      // ConstraintLayouts share types, so a swap would compile and bind the wrong view to a field.
      return new ViewWordChallengeLoadingBinding((ConstraintLayout) rootView,
          ivWordChallengeLoadingDog, ivWordChallengeLoadingMessage, pbWordChallengeLoading,
          tvWordChallengeLoading, tvWordChallengeLoadingLevel, tvWordChallengeLoadingTitle,
          wordChallengeDesignCanvas, wordChallengeLoadingRoot);
    }
    // For example, if the first four lookups succeed but tvWordChallengeLoadingLevel is absent, id
    // is R.id.tvWordChallengeLoadingLevel, and getResourceName turns it into the
    // package:id/tvWordChallengeLoadingLevel name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
