/*
 * Binds the view_article_feedback layout: inflate builds it from the resource, and bind fetches
 * nine required descendants by id before the private constructor stores them with the root. These
 * are five Guidelines, one EditText and three AlimamaStrokeTextViews. Every field is final and set
 * once, so a binding stays tied to the one tree it was built from; inflating again yields a new,
 * separate binding. If any required view is absent, bind throws before a binding exists, so
 * callers never get a partly filled one.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewArticleFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Guideline fields only position other views, yet bind still requires each one, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline contentBottom;

  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  @NonNull
  public final Guideline contentTop;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Guideline titleStart;

  @NonNull
  public final AlimamaStrokeTextView tvCancel;

  @NonNull
  public final AlimamaStrokeTextView tvSubmit;

  @NonNull
  public final AlimamaStrokeTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewArticleFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentBottom, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull Guideline contentTop, @NonNull EditText etContent,
      @NonNull Guideline titleStart, @NonNull AlimamaStrokeTextView tvCancel,
      @NonNull AlimamaStrokeTextView tvSubmit, @NonNull AlimamaStrokeTextView tvTitle) {
    this.rootView = rootView;
    this.contentBottom = contentBottom;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.contentTop = contentTop;
    this.etContent = etContent;
    this.titleStart = titleStart;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation; attaching happens afterwards through
   * addView, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewArticleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ids are looked up in alphabetical order of their names, and the first miss ends the search;
    // with etContent and tvSubmit both gone, the message names etContent.
    missingId: {
      id = R.id.contentBottom;
      // findChildViewById searches only descendants of rootView, never rootView itself, and
      // returns null when no view has the id. The cast throws ClassCastException if the view found
      // is of another type.
      Guideline contentBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.contentEnd;
      Guideline contentEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.contentStart;
      Guideline contentStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.contentTop;
      Guideline contentTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.titleStart;
      Guideline titleStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (titleStart == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AlimamaStrokeTextView tvCancel = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AlimamaStrokeTextView tvSubmit = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaStrokeTextView tvTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast here fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewArticleFeedbackBinding((ConstraintLayout) rootView, contentBottom, contentEnd,
          contentStart, contentTop, etContent, titleStart, tvCancel, tvSubmit, tvTitle);
    }
    // Reports the first missing view by its full resource name, wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
