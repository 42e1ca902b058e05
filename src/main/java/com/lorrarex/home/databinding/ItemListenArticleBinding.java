/*
 * Holds typed references to the cover frame, cover image, play icon and three text views of the
 * item_listen_article layout. Either inflate overload creates the tree and routes its root through
 * bind. bind resolves the six children in field order. It throws as soon as one is absent, so a
 * returned binding never has a null field. The three text fields use the project's own text view
 * subclass, so the layout must declare exactly that type for each.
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

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemListenArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverFrame;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AlimamaRoundBoldTextView tvTitle;

  @NonNull
  public final AlimamaRoundBoldTextView tvWordCount;

  @NonNull
  public final AlimamaRoundBoldTextView tvWordUnit;

  /**
   * This is private, so bind is the only path to an instance, which is what guarantees every
   * reference was checked first.
   */
  private ItemListenArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverFrame, @NonNull ImageFilterView ivCover,
      @NonNull ImageView ivPlay, @NonNull AlimamaRoundBoldTextView tvTitle,
      @NonNull AlimamaRoundBoldTextView tvWordCount, @NonNull AlimamaRoundBoldTextView tvWordUnit) {
    this.rootView = rootView;
    this.coverFrame = coverFrame;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
    this.tvWordUnit = tvWordUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static ItemListenArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is left to the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listen_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenArticleBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If coverFrame and ivCover both exist but ivPlay does not, id is left at R.id.ivPlay. The
    // error then names ivPlay, and the three text views are never searched.
    missingId: {
      id = R.id.coverFrame;
      ConstraintLayout coverFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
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
      // A view with this id but a different class passes the null check and then throws
      // ClassCastException on this cast.
      AlimamaRoundBoldTextView tvTitle = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      AlimamaRoundBoldTextView tvWordCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tvWordUnit;
      AlimamaRoundBoldTextView tvWordUnit = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordUnit == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout is only detected after all
      // child lookups pass.
      return new ItemListenArticleBinding((ConstraintLayout) rootView, coverFrame, ivCover, ivPlay,
          tvTitle, tvWordCount, tvWordUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
