/*
 * Binds the view_subtitle_color_popup layout to an immutable holder of its root ConstraintLayout
 * and six TextViews. inflate creates the tree, adds it to a parent when asked, and hands it to
 * bind. bind looks up each TextView under the root and throws on the first one that is absent. The
 * private constructor stores the views unchanged, so every field of an instance is non-null.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSubtitleColorPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvColorBlue;

  @NonNull
  public final TextView tvColorGreen;

  @NonNull
  public final TextView tvColorOrange;

  @NonNull
  public final TextView tvColorPurple;

  @NonNull
  public final TextView tvColorRed;

  @NonNull
  public final TextView tvColorYellow;

  /**
   * Private, so bind is the only caller; the constructor assigns each argument to its field
   * without checks.
   */
  private ViewSubtitleColorPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvColorBlue, @NonNull TextView tvColorGreen,
      @NonNull TextView tvColorOrange, @NonNull TextView tvColorPurple,
      @NonNull TextView tvColorRed, @NonNull TextView tvColorYellow) {
    this.rootView = rootView;
    this.tvColorBlue = tvColorBlue;
    this.tvColorGreen = tvColorGreen;
    this.tvColorOrange = tvColorOrange;
    this.tvColorPurple = tvColorPurple;
    this.tvColorRed = tvColorRed;
    this.tvColorYellow = tvColorYellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleColorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleColorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, and parent, if given,
    // only supplies LayoutParams. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_subtitle_color_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the six views, in lookup order, for which
   * findChildViewById returned null. rootView must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ViewSubtitleColorPopupBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    // Breaking out leaves id at the failed lookup's id, and the return inside the block is the
    // only way to finish normally.
    missingId: {
      id = R.id.tvColorBlue;
      TextView tvColorBlue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColorBlue == null) {
        break missingId;
      }

      id = R.id.tvColorGreen;
      TextView tvColorGreen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColorGreen == null) {
        break missingId;
      }

      id = R.id.tvColorOrange;
      TextView tvColorOrange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColorOrange == null) {
        break missingId;
      }

      id = R.id.tvColorPurple;
      TextView tvColorPurple = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColorPurple == null) {
        break missingId;
      }

      id = R.id.tvColorRed;
      TextView tvColorRed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColorRed == null) {
        break missingId;
      }

      id = R.id.tvColorYellow;
      TextView tvColorYellow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColorYellow == null) {
        break missingId;
      }

      // The cast runs only after all six lookups, so a missing TextView is reported as a
      // NullPointerException even when the root is also the wrong type.
      return new ViewSubtitleColorPopupBinding((ConstraintLayout) rootView, tvColorBlue,
          tvColorGreen, tvColorOrange, tvColorPurple, tvColorRed, tvColorYellow);
    }
    // For example, if tvColorBlue through tvColorPurple exist but tvColorRed does not, id is
    // R.id.tvColorRed, and the message ends with its resource name in package:id/tvColorRed form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
