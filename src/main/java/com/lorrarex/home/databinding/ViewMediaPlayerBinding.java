/*
 * Holds typed references to the views of the view_media_player layout, so callers reach the
 * player, its controls, the subtitle views and the error and tip panels without their own lookups.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each required
 * child by id and builds the binding only when every one is found; otherwise it throws, naming the
 * first missing id. The layout root must be a ConstraintLayout, and it is also stored as the
 * mediaRoot field. The fullSubtitleView area is wrapped in its own nested
 * ViewMediaHiddenSubtitleBinding rather than exposed as a plain view.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.media.player.ui.ZKMediaSubtitleView;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

public final class ViewMediaPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, read only through getRoot; bind stores this same object in
   * mediaRoot, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlimamaStrokeTextView alimamaStrokeTextView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clTipDialog;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final ConstraintLayout defaultTopControl;

  /**
   * This is a nested binding rather than a view: its child views are reached through its own
   * fields, and its top view through its getRoot.
   */
  @NonNull
  public final ViewMediaHiddenSubtitleBinding fullSubtitleView;

  @NonNull
  public final ConstraintLayout groupError;

  /**
   * A ConstraintLayout Group is a helper, not a container: visibility set on it is applied to each
   * view it references in the layout, wherever those views sit.
   */
  @NonNull
  public final Group groupTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTipBg;

  /**
   * Never looked up by id; bind assigns the root view itself, so this is the same object getRoot
   * returns, and changing its visibility affects the whole layout.
   */
  @NonNull
  public final ConstraintLayout mediaRoot;

  @NonNull
  public final ProgressBar pbBottomProgress;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvSubtitlesType;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ZKMediaSubtitleView subtitleView;

  @NonNull
  public final FrameLayout topControlSlot;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSeekGesture;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final AlimamaStrokeTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The argument order in bind must match this list exactly, because the many neighbouring
   * ImageView, TextView and ConstraintLayout parameters would swap silently if either side were
   * reordered.
   */
  private ViewMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlimamaStrokeTextView alimamaStrokeTextView, @NonNull ConstraintLayout clControl,
      @NonNull ConstraintLayout clTipDialog, @NonNull ConstraintLayout controlPanel,
      @NonNull ConstraintLayout defaultTopControl,
      @NonNull ViewMediaHiddenSubtitleBinding fullSubtitleView,
      @NonNull ConstraintLayout groupError, @NonNull Group groupTip, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottomPlay, @NonNull ImageView ivCover, @NonNull ImageView ivError,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivFullScreen, @NonNull ImageView ivHelp,
      @NonNull ImageView ivPip, @NonNull ImageView ivPlay, @NonNull ImageView ivReplay,
      @NonNull ImageView ivSettings, @NonNull ImageView ivTipBg,
      @NonNull ConstraintLayout mediaRoot, @NonNull ProgressBar pbBottomProgress,
      @NonNull ProgressBar pbLoading, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvSubtitlesType, @NonNull SeekBar seekBar,
      @NonNull ZKMediaSubtitleView subtitleView, @NonNull FrameLayout topControlSlot,
      @NonNull TextView tvError, @NonNull TextView tvPlayMode, @NonNull TextView tvRetry,
      @NonNull TextView tvSeekGesture, @NonNull TextView tvSpeed, @NonNull TextView tvTimeInfo,
      @NonNull AlimamaStrokeTextView tvTitle) {
    this.rootView = rootView;
    this.alimamaStrokeTextView = alimamaStrokeTextView;
    this.clControl = clControl;
    this.clTipDialog = clTipDialog;
    this.controlPanel = controlPanel;
    this.defaultTopControl = defaultTopControl;
    this.fullSubtitleView = fullSubtitleView;
    this.groupError = groupError;
    this.groupTip = groupTip;
    this.ivBack = ivBack;
    this.ivBottomPlay = ivBottomPlay;
    this.ivCover = ivCover;
    this.ivError = ivError;
    this.ivFavorite = ivFavorite;
    this.ivFullScreen = ivFullScreen;
    this.ivHelp = ivHelp;
    this.ivPip = ivPip;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.ivSettings = ivSettings;
    this.ivTipBg = ivTipBg;
    this.mediaRoot = mediaRoot;
    this.pbBottomProgress = pbBottomProgress;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.rvSubtitlesType = rvSubtitlesType;
    this.seekBar = seekBar;
    this.subtitleView = subtitleView;
    this.topControlSlot = topControlSlot;
    this.tvError = tvError;
    this.tvPlayMode = tvPlayMode;
    this.tvRetry = tvRetry;
    this.tvSeekGesture = tvSeekGesture;
    this.tvSpeed = tvSpeed;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that was given to bind, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so LayoutInflater does not apply the layout
   * parameters declared on the root; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout parameters, and inflate returns the
    // layout's own root rather than parent. Attaching is done separately below, which keeps root
    // as the view bind expects.
    View root = inflater.inflate(R.layout.view_media_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from view_media_player. Each id is looked up in turn and cast to
   * the type its field declares, and the first null result leaves the labelled block, skipping the
   * return. If the layout declares another class under one of these ids, the cast throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ViewMediaPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with id still
    // set to that view's id, so the error below names the first missing view, not a later one.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the error
    // path after it; only a run where every check passes reaches the return.
    missingId: {
      id = R.id.alimamaStrokeTextView;
      AlimamaStrokeTextView alimamaStrokeTextView = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (alimamaStrokeTextView == null) {
        break missingId;
      }

      id = R.id.clControl;
      ConstraintLayout clControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.clTipDialog;
      ConstraintLayout clTipDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTipDialog == null) {
        break missingId;
      }

      id = R.id.controlPanel;
      ConstraintLayout controlPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.defaultTopControl;
      ConstraintLayout defaultTopControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultTopControl == null) {
        break missingId;
      }

      id = R.id.fullSubtitleView;
      // Fetched as a plain View, with no cast, because it is handed straight to
      // ViewMediaHiddenSubtitleBinding.bind to build the nested binding.
      View fullSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (fullSubtitleView == null) {
        break missingId;
      }
      // Runs as soon as the view is found, before the remaining ids are checked, so anything the
      // nested bind throws surfaces ahead of a missing id further down.
      ViewMediaHiddenSubtitleBinding bindingFullSubtitleView = ViewMediaHiddenSubtitleBinding.bind(fullSubtitleView);

      id = R.id.groupError;
      ConstraintLayout groupError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.groupTip;
      Group groupTip = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomPlay;
      ImageView ivBottomPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPlay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivPip;
      ImageView ivPip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivReplay;
      ImageView ivReplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTipBg;
      ImageView ivTipBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipBg == null) {
        break missingId;
      }

      // The root itself, cast without any lookup or null check. If the root is not a
      // ConstraintLayout, this throws ClassCastException here, before pbBottomProgress and the
      // later ids are checked.
      ConstraintLayout mediaRoot = (ConstraintLayout) rootView;

      id = R.id.pbBottomProgress;
      ProgressBar pbBottomProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbBottomProgress == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvSubtitlesType;
      RecyclerView rvSubtitlesType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubtitlesType == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      ZKMediaSubtitleView subtitleView = (ZKMediaSubtitleView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.topControlSlot;
      FrameLayout topControlSlot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topControlSlot == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPlayMode;
      TextView tvPlayMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSeekGesture;
      TextView tvSeekGesture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeekGesture == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTimeInfo;
      TextView tvTimeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaStrokeTextView tvTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root appears twice, as rootView and
      // again as mediaRoot, and the remaining arguments follow the constructor's order one for
      // one.
      return new ViewMediaPlayerBinding((ConstraintLayout) rootView, alimamaStrokeTextView, clControl,
          clTipDialog, controlPanel, defaultTopControl, bindingFullSubtitleView, groupError,
          groupTip, ivBack, ivBottomPlay, ivCover, ivError, ivFavorite, ivFullScreen, ivHelp,
          ivPip, ivPlay, ivReplay, ivSettings, ivTipBg, mediaRoot, pbBottomProgress, pbLoading,
          playerView, rvSubtitlesType, seekBar, subtitleView, topControlSlot, tvError, tvPlayMode,
          tvRetry, tvSeekGesture, tvSpeed, tvTimeInfo, tvTitle);
    }
    // Turns the id left over from the failed lookup into its full resource name in
    // package:type/entry form; for example, a missing tvTitle yields a message ending in
    // :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers need no null
    // check on the binding, but every id must exist in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
