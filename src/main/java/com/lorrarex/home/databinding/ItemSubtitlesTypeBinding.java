/*
 * Binds the item_subtitles_type layout: a ConstraintLayout root, which is also exposed as clMain,
 * and a single title text view found by id, with a NullPointerException naming the id if it is
 * absent.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;

public final class ItemSubtitlesTypeBinding implements ViewBinding {
  /**
   * Root of the layout, and the same object held in clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSubtitlesTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitlesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitlesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so passing true for attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_subtitles_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitlesTypeBinding bind(@NonNull View rootView) {
    // The root itself serves as clMain, so only tvTitle can be missing.
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    // With a single lookup there is only one failure path, so the check and the throw sit inline.
    int id = R.id.tvTitle;
    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView fills both the root and clMain slots; a root that is not a ConstraintLayout throws
    // ClassCastException at these casts.
    return new ItemSubtitlesTypeBinding((ConstraintLayout) rootView, clMain, tvTitle);
  }
}
