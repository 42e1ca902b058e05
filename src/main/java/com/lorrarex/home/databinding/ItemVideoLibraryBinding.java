/*
 * Binds the item_video_library layout, giving typed references to an action icon, a cover image, a
 * metadata row, and text views for title, duration and word count under a ConstraintLayout root.
 * The inflate methods create the view tree and delegate to bind. bind resolves the six children in
 * field order and throws a NullPointerException naming the first one that is absent. The fields of
 * a returned binding therefore all refer to views in the inflated tree and none is null.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

public final class ItemVideoLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated item; all public fields are views found beneath it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageFilterView ivCover;

  /**
   * Row container found by id; bind requires it even though the text views are bound through their
   * own fields.
   */
  @NonNull
  public final LinearLayout metadata;

  @NonNull
  public final AlimamaRoundBoldTextView tvDuration;

  @NonNull
  public final AlimamaRoundBoldTextView tvTitle;

  @NonNull
  public final AlimamaRoundBoldTextView tvWordCount;

  private ItemVideoLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageFilterView ivCover, @NonNull LinearLayout metadata,
      @NonNull AlimamaRoundBoldTextView tvDuration, @NonNull AlimamaRoundBoldTextView tvTitle,
      @NonNull AlimamaRoundBoldTextView tvWordCount) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivCover = ivCover;
    this.metadata = metadata;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLibraryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block gives all six lookups one shared failure path, with id recording which one
    // failed.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.metadata;
      LinearLayout metadata = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      // The duration, title and word-count views share one text view type, so each needs its own
      // id check to be told apart.
      id = R.id.tvDuration;
      AlimamaRoundBoldTextView tvDuration = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaRoundBoldTextView tvTitle = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      AlimamaRoundBoldTextView tvWordCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only after all six views are found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemVideoLibraryBinding((ConstraintLayout) rootView, ivAction, ivCover, metadata,
          tvDuration, tvTitle, tvWordCount);
    }
    // For example, if tvDuration is absent, lookups stop before tvTitle and the message names
    // tvDuration's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
