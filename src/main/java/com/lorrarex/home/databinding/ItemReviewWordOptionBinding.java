/*
 * Binds the item_review_word_option layout, giving typed references to two option panels, one
 * shown as an image and one shown as text, plus their play icons and text views. The root is a
 * ConstraintLayout that is also exposed as clMain. The inflate methods build the tree and pass it
 * to bind. bind finds each child by id in field order and throws a NullPointerException naming the
 * first id that is missing. A returned binding is therefore complete, with clMain and the root
 * being one object.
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

public final class ItemReviewWordOptionBinding implements ViewBinding {
  /**
   * Root of the layout; it is the same object that bind stores in clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImageType;

  /**
   * Not found by id: bind assigns the root view itself, so changes made through clMain apply to
   * getRoot() as well.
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
  public final ImageView ivTextPlay;

  @NonNull
  public final AlimamaStrokeTextView tvParaphrase;

  @NonNull
  public final AlimamaRoundBoldTextView tvWord;

  private ItemReviewWordOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageType, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTextType, @NonNull ImageFilterView ivOption,
      @NonNull ImageView ivPlay, @NonNull ImageView ivTextPlay,
      @NonNull AlimamaStrokeTextView tvParaphrase, @NonNull AlimamaRoundBoldTextView tvWord) {
    this.rootView = rootView;
    this.clImageType = clImageType;
    this.clMain = clMain;
    this.clTextType = clTextType;
    this.ivOption = ivOption;
    this.ivPlay = ivPlay;
    this.ivTextPlay = ivTextPlay;
    this.tvParaphrase = tvParaphrase;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewWordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; attach the result through getRoot when
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewWordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; addView below does the attaching, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_word_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewWordOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Every lookup that can fail sets id first, so breaking out of the block carries the missing
    // view's id to the error path.
    missingId: {
      id = R.id.clImageType;
      ConstraintLayout clImageType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clImageType == null) {
        break missingId;
      }

      // The root needs no lookup and no null check, so clMain can never be the id reported as
      // missing.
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

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The text panel's play icon is a separate view from ivPlay; both ids must be present or
      // binding fails.
      id = R.id.ivTextPlay;
      ImageView ivTextPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextPlay == null) {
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

      // rootView is passed twice, once as the root and once as clMain, both cast to
      // ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemReviewWordOptionBinding((ConstraintLayout) rootView, clImageType, clMain,
          clTextType, ivOption, ivPlay, ivTextPlay, tvParaphrase, tvWord);
    }
    // For example, if tvParaphrase is absent the lookups stop there, tvWord is never searched for,
    // and the message names tvParaphrase's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
