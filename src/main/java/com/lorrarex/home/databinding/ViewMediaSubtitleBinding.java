/*
 * Wraps the view_media_subtitle layout, giving typed access to its two subtitle text views:
 * tvSubtitles, an AlimamaStrokeTextView, and tvTranslationSubtitles, a plain TextView. Inflating
 * hands the new root to bind. bind finds both views by id, requires the root to be a
 * ConstraintLayout, and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

public final class ViewMediaSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlimamaStrokeTextView tvSubtitles;

  @NonNull
  public final TextView tvTranslationSubtitles;

  private ViewMediaSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlimamaStrokeTextView tvSubtitles,
      @NonNull TextView tvTranslationSubtitles) {
    this.rootView = rootView;
    this.tvSubtitles = tvSubtitles;
    this.tvTranslationSubtitles = tvTranslationSubtitles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, with parent only supplying layout
    // parameters. Attaching happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_media_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSubtitles;
      AlimamaStrokeTextView tvSubtitles = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitles == null) {
        break missingId;
      }

      // Checked only after tvSubtitles was found, so when both views are absent the error names
      // tvSubtitles.
      id = R.id.tvTranslationSubtitles;
      TextView tvTranslationSubtitles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationSubtitles == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // but holds both ids fails with ClassCastException.
      return new ViewMediaSubtitleBinding((ConstraintLayout) rootView, tvSubtitles,
          tvTranslationSubtitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
