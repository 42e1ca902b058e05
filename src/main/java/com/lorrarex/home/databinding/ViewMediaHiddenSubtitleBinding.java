/*
 * Binds view_media_hidden_subtitle, whose ConstraintLayout root holds one required
 * ZKMediaSubtitleView under the id subtitleContent. Each inflate overload funnels into bind, which
 * checks for that child and throws NullPointerException with the resource name if it is missing.
 * Otherwise bind builds the holder through the private constructor, and getRoot then returns the
 * bound root.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.media.player.ui.ZKMediaSubtitleView;

public final class ViewMediaHiddenSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZKMediaSubtitleView subtitleContent;

  private ViewMediaHiddenSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZKMediaSubtitleView subtitleContent) {
    this.rootView = rootView;
    this.subtitleContent = subtitleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaHiddenSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaHiddenSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_media_hidden_subtitle, parent, false);
    // Attaching happens here rather than in the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaHiddenSubtitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.subtitleContent;
      // The cast expects a ZKMediaSubtitleView or a subclass at this id; a different view type
      // raises ClassCastException rather than the missing-view error.
      ZKMediaSubtitleView subtitleContent = (ZKMediaSubtitleView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleContent == null) {
        break missingId;
      }

      return new ViewMediaHiddenSubtitleBinding((ConstraintLayout) rootView, subtitleContent);
    }
    // This is reached only through the break, with id still R.id.subtitleContent, so the message
    // names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
