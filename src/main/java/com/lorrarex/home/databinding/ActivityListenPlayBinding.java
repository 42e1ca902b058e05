/*
 * Inflates the activity_listen_play layout and resolves its twenty child views into public final
 * fields; these include a media3 PlayerView, a SeekBar, a ProgressBar and a ShapeableImageView.
 * Both inflate overloads lead into bind, which checks each id in a fixed order. bind constructs
 * the binding only if every lookup succeeds; otherwise it throws a NullPointerException that names
 * the first missing id. The object holds only these references and the root, set once by the
 * private constructor.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityListenPlayBinding implements ViewBinding {
  /**
   * Root passed to bind and cast there to ConstraintLayout; getRoot returns it, so a root of
   * another class fails with ClassCastException in bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final ImageView btnNext;

  public final ImageView btnPlay;

  public final ImageView btnPrevious;

  public final ConstraintLayout btnTimer;

  public final ConstraintLayout controlPanel;

  public final FrameLayout coverContainer;

  public final ImageView ivBackground;

  public final ShapeableImageView ivCover;

  public final ImageView ivTimerBg;

  public final ImageView ivTitleStarBig;

  public final ImageView ivTitleStarSmall;

  public final ProgressBar pbCoverLoading;

  public final PlayerView playerView;

  public final SeekBar seekBar;

  public final ConstraintLayout titleContainer;

  public final TextView tvDuration;

  public final TextView tvPosition;

  public final TextView tvTimerCountdown;

  public final TextView tvTitle;

  /**
   * Private and called only from bind after all twenty lookups succeed, so none of the fields is
   * null on a built instance.
   */
  private ActivityListenPlayBinding(ConstraintLayout rootView,
      ImageView btnBack, ImageView btnNext, ImageView btnPlay,
      ImageView btnPrevious, ConstraintLayout btnTimer,
      ConstraintLayout controlPanel, FrameLayout coverContainer,
      ImageView ivBackground, ShapeableImageView ivCover,
      ImageView ivTimerBg, ImageView ivTitleStarBig,
      ImageView ivTitleStarSmall, ProgressBar pbCoverLoading,
      PlayerView playerView, SeekBar seekBar,
      ConstraintLayout titleContainer, TextView tvDuration,
      TextView tvPosition, TextView tvTimerCountdown, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnTimer = btnTimer;
    this.controlPanel = controlPanel;
    this.coverContainer = coverContainer;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivTimerBg = ivTimerBg;
    this.ivTitleStarBig = ivTitleStarBig;
    this.ivTitleStarSmall = ivTitleStarSmall;
    this.pbCoverLoading = pbCoverLoading;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.titleContainer = titleContainer;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.tvTimerCountdown = tvTimerCountdown;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated detached and gets no layout params from
   * a container.
   */
  public static ActivityListenPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityListenPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, so bind
    // always receives that root; attaching, when asked, is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_listen_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityListenPlayBinding bind(View rootView) {
    int id;
    // Before every lookup the id variable is set to that view's id, so a break carries the first
    // missing id out of the block; with btnTimer and tvTitle both absent, the message names
    // btnTimer because it is checked earlier.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      // The cast requires a ConstraintLayout under this id; a view of a different class throws
      // ClassCastException, not the missing-view message.
      ConstraintLayout btnTimer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.controlPanel;
      ConstraintLayout controlPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      FrameLayout coverContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The cast needs a ShapeableImageView; a plain ImageView under R.id.ivCover would fail here
      // even though ivBackground and the other image fields accept a plain ImageView.
      ShapeableImageView ivCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivTimerBg;
      ImageView ivTimerBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimerBg == null) {
        break missingId;
      }

      id = R.id.ivTitleStarBig;
      ImageView ivTitleStarBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleStarBig == null) {
        break missingId;
      }

      id = R.id.ivTitleStarSmall;
      ImageView ivTitleStarSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleStarSmall == null) {
        break missingId;
      }

      id = R.id.pbCoverLoading;
      ProgressBar pbCoverLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbCoverLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      // PlayerView comes from the media3 UI library; the cast fails if the layout holds a
      // different view class under this id.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Lookups continue only while every earlier one succeeded, so views checked later, such as
      // seekBar and the four TextViews, are never reached when something before them is missing.
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTimerCountdown;
      TextView tvTimerCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimerCountdown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments go in by position; swapping same-typed ones such as btnNext and btnPrevious, or
      // tvDuration and tvPosition, still compiles but binds each field to the other view.
      return new ActivityListenPlayBinding((ConstraintLayout) rootView, btnBack, btnNext, btnPlay,
          btnPrevious, btnTimer, controlPanel, coverContainer, ivBackground, ivCover, ivTimerBg,
          ivTitleStarBig, ivTitleStarSmall, pbCoverLoading, playerView, seekBar, titleContainer,
          tvDuration, tvPosition, tvTimerCountdown, tvTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
