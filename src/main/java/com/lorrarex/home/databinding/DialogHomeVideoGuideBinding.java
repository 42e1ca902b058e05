/*
 * Binds the views of the dialog_home_video_guide layout, including a media3 PlayerView, to typed
 * fields. The inflate overloads inflate the layout and call bind. bind looks up each required view
 * by id and throws a NullPointerException naming the first one it cannot find; otherwise the
 * private constructor stores them.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeVideoGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  /**
   * Typed as plain View, so any view class under this id is accepted, and callers must cast to use
   * anything beyond View.
   */
  @NonNull
  public final View imageView11;

  /**
   * bind only finds this PlayerView; it sets no player on it.
   */
  @NonNull
  public final PlayerView videoView;

  private DialogHomeVideoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull View imageView11, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageView11 = imageView11;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is returned; a given parent still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_home_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeVideoGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imageView11;
      // No cast here, matching the field's View type, so only a null result can stop bind at this
      // step.
      View imageView11 = ViewBindings.findChildViewById(rootView, R.id.imageView11);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Throws ClassCastException if the view under videoView is not a PlayerView.
      PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      return new DialogHomeVideoGuideBinding((ConstraintLayout) rootView, btnCancel, imageView11,
          videoView);
    }
    // Example: if btnCancel is present and imageView11 is missing, id is R.id.imageView11 and
    // videoView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
