/*
 * Binds the item_word_achievement layout to typed fields: inflate builds the view tree from the
 * layout resource, then bind finds each required child by id and passes them, with the root, to
 * the private constructor. All four child fields and the root are final and set once, so callers
 * reach ivSpeaker, tvCognition, tvMeaning and tvWord without their own findViewById calls.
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
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemWordAchievementBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final AlimamaStrokeTextView tvCognition;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  private ItemWordAchievementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSpeaker,
      @NonNull AlimamaStrokeTextView tvCognition, @NonNull TextView tvMeaning,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivSpeaker = ivSpeaker;
    this.tvCognition = tvCognition;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params from it, and
   * inflation never attaches. When attachToParent is true the root is added afterwards with
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static ItemWordAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordAchievementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in alphabetical order of the ids, and the first null leaves the block, so later
    // ids are never searched; if tvMeaning and tvWord are both absent, only tvMeaning is reported.
    missingId: {
      id = R.id.ivSpeaker;
      ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tvCognition;
      AlimamaStrokeTextView tvCognition = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCognition == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemWordAchievementBinding((ConstraintLayout) rootView, ivSpeaker, tvCognition,
          tvMeaning, tvWord);
    }
    // getResourceName gives the full name, ending in id/tvWord for example; callers see a
    // NullPointerException here, not a cast error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
