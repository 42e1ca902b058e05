/*
 * Binds the item_test_word_option layout, giving typed references to an image-type option panel
 * and a text-type option panel, a play icon, and word and paraphrase text views. The root is a
 * ConstraintLayout that also serves as clMain. inflate builds the tree and calls bind. bind
 * searches for every other child by id in field order and throws a NullPointerException naming the
 * first id it cannot find. A returned binding has no null fields, and clMain and getRoot() are the
 * same view.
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
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

public final class ItemTestWordOptionBinding implements ViewBinding {
  /**
   * Root of the layout, shared with clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImageType;

  /**
   * Assigned from the root rather than looked up, so it always exists when bind succeeds.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTextType;

  @NonNull
  public final ImageFilterView ivOption;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AlimamaStrokeTextView tvParaphrase;

  @NonNull
  public final AlimamaRoundBoldTextView tvWord;

  private ItemTestWordOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageType, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTextType, @NonNull ImageFilterView ivOption,
      @NonNull ImageView ivPlay, @NonNull AlimamaStrokeTextView tvParaphrase,
      @NonNull AlimamaRoundBoldTextView tvWord) {
    this.rootView = rootView;
    this.clImageType = clImageType;
    this.clMain = clMain;
    this.clTextType = clTextType;
    this.ivOption = ivOption;
    this.ivPlay = ivPlay;
    this.tvParaphrase = tvParaphrase;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestWordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestWordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_test_word_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestWordOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is overwritten before each search, so at a break it still names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.clImageType;
      ConstraintLayout clImageType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clImageType == null) {
        break missingId;
      }

      // The root is taken as clMain without a null check, because a view is never missing from
      // itself.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clTextType;
      ConstraintLayout clTextType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTextType == null) {
        break missingId;
      }

      id = R.id.ivOption;
      ImageFilterView ivOption = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // Only one play icon is bound here; the layout must provide it or bind fails.
      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvParaphrase;
      AlimamaStrokeTextView tvParaphrase = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParaphrase == null) {
        break missingId;
      }

      id = R.id.tvWord;
      AlimamaRoundBoldTextView tvWord = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout for both the root and clMain; any other root type
      // fails with ClassCastException.
      return new ItemTestWordOptionBinding((ConstraintLayout) rootView, clImageType, clMain,
          clTextType, ivOption, ivPlay, tvParaphrase, tvWord);
    }
    // For example, a missing clTextType breaks out after the first lookup succeeds, and the
    // message names clTextType's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
