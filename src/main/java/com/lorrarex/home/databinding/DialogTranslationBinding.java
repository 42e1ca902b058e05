/*
 * Binds the dialog_translation layout to typed view references. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id, wraps the included feedback form in
 * its own ViewArticleFeedbackBinding, and passes everything to the private constructor. Callers
 * then read views such as tvWord or ivPlay through public final fields instead of calling
 * findViewById. bind is the only path to the constructor, so any instance has every listed view
 * present; a missing view ends in an exception rather than a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogTranslationBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlimamaStrokeTextView alimamaStrokeTextView2;

  @NonNull
  public final ConstraintLayout clTranslationContent;

  @NonNull
  public final ConstraintLayout clWordDefinition;

  /**
   * Holds a nested binding rather than a View. The form's own children are reached through this
   * object's fields, and its root is the child found under R.id.feedbackForm.
   */
  @NonNull
  public final ViewArticleFeedbackBinding feedbackForm;

  /**
   * The six Guideline fields have no content of their own but are still required, so removing any
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLatterSentence;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreviousSentence;

  @NonNull
  public final ImageView ivTranslateSentence;

  @NonNull
  public final ImageView ivWordPlay;

  @NonNull
  public final TextView tvPartOfSpeech;

  @NonNull
  public final TextView tvReport;

  /**
   * tvSentence, tvWord and alimamaStrokeTextView2 are typed as AlimamaStrokeTextView rather than
   * TextView. bind casts the found view to that class, so a plain TextView under one of these ids
   * fails with ClassCastException.
   */
  @NonNull
  public final AlimamaStrokeTextView tvSentence;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final AlimamaStrokeTextView tvWord;

  @NonNull
  public final TextView tvWordDefinition;

  private DialogTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlimamaStrokeTextView alimamaStrokeTextView2,
      @NonNull ConstraintLayout clTranslationContent, @NonNull ConstraintLayout clWordDefinition,
      @NonNull ViewArticleFeedbackBinding feedbackForm, @NonNull Guideline guideline17,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline27, @NonNull Guideline guideline28, @NonNull Guideline guideline29,
      @NonNull ImageView imageView12, @NonNull ImageView ivClose, @NonNull ImageView ivLatterSentence,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPreviousSentence,
      @NonNull ImageView ivTranslateSentence, @NonNull ImageView ivWordPlay,
      @NonNull TextView tvPartOfSpeech, @NonNull TextView tvReport,
      @NonNull AlimamaStrokeTextView tvSentence, @NonNull TextView tvTranslation,
      @NonNull AlimamaStrokeTextView tvWord, @NonNull TextView tvWordDefinition) {
    this.rootView = rootView;
    this.alimamaStrokeTextView2 = alimamaStrokeTextView2;
    this.clTranslationContent = clTranslationContent;
    this.clWordDefinition = clWordDefinition;
    this.feedbackForm = feedbackForm;
    this.guideline17 = guideline17;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.imageView12 = imageView12;
    this.ivClose = ivClose;
    this.ivLatterSentence = ivLatterSentence;
    this.ivPlay = ivPlay;
    this.ivPreviousSentence = ivPreviousSentence;
    this.ivTranslateSentence = ivTranslateSentence;
    this.ivWordPlay = ivWordPlay;
    this.tvPartOfSpeech = tvPartOfSpeech;
    this.tvReport = tvReport;
    this.tvSentence = tvSentence;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
    this.tvWordDefinition = tvWordDefinition;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_translation, parent, false);
    // Attaching is done here by hand. parent must be non-null whenever attachToParent is true, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogTranslationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, skipping the remaining
    // lookups and the constructor. The normal exit is the return at the end of the block.
    missingId: {
      id = R.id.alimamaStrokeTextView2;
      AlimamaStrokeTextView alimamaStrokeTextView2 = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (alimamaStrokeTextView2 == null) {
        break missingId;
      }

      id = R.id.clTranslationContent;
      ConstraintLayout clTranslationContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTranslationContent == null) {
        break missingId;
      }

      id = R.id.clWordDefinition;
      ConstraintLayout clWordDefinition = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWordDefinition == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View with no cast, because its class is whatever
      // the included layout's root is. It is then wrapped.
      id = R.id.feedbackForm;
      View feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }
      // Delegates to ViewArticleFeedbackBinding.bind, whose own checks run against the included
      // subtree. An exception raised there propagates out of this method before the guideline
      // lookups run.
      ViewArticleFeedbackBinding binding_feedbackForm = ViewArticleFeedbackBinding.bind(feedbackForm);

      id = R.id.guideline17;
      Guideline guideline17 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLatterSentence;
      ImageView ivLatterSentence = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLatterSentence == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPreviousSentence;
      ImageView ivPreviousSentence = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousSentence == null) {
        break missingId;
      }

      id = R.id.ivTranslateSentence;
      ImageView ivTranslateSentence = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateSentence == null) {
        break missingId;
      }

      id = R.id.ivWordPlay;
      ImageView ivWordPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWordPlay == null) {
        break missingId;
      }

      id = R.id.tvPartOfSpeech;
      TextView tvPartOfSpeech = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartOfSpeech == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      AlimamaStrokeTextView tvSentence = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tvWord;
      AlimamaStrokeTextView tvWord = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordDefinition;
      TextView tvWordDefinition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordDefinition == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast of rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogTranslationBinding((ConstraintLayout) rootView, alimamaStrokeTextView2,
          clTranslationContent, clWordDefinition, binding_feedbackForm, guideline17, guideline25,
          guideline26, guideline27, guideline28, guideline29, imageView12, ivClose,
          ivLatterSentence, ivPlay, ivPreviousSentence, ivTranslateSentence, ivWordPlay,
          tvPartOfSpeech, tvReport, tvSentence, tvTranslation, tvWord, tvWordDefinition);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // clTranslationContent is present but clWordDefinition is absent, id still holds
    // R.id.clWordDefinition at the break, and the message ends in that view's name. Only the first
    // missing view, in the order checked above, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
