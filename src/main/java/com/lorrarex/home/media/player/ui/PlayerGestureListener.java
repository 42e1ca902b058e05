/*
 * Turns drag-to-seek gestures on a MediaControlView into playback seeks, keeping its state in that
 * view's seekOffset, isSeekingGesture and seekHideJob fields. onSeekStart must come first: it
 * records the anchor position and sets the flag that onSeekChanged and onSeekEnd check, so events
 * without a start are ignored. Each offset is relative to the anchor and clamped to 0..duration.
 * Changes update the time label and the bottom progress bar, and the end applies the position and
 * schedules hiding the tip.
 */
package com.lorrarex.home.media.player.ui;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.gesture.SeekListener;
import com.lorrarex.home.media.player.utils.PlayerUtilsKt;

import kotlin.ranges.RangesKt;

public final class PlayerGestureListener implements SeekListener {

    public final MediaControlView playerView;

    public PlayerGestureListener(MediaControlView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onSeekStart() {
        // Without a ready player no anchor is taken and the flag stays false, so the whole gesture
        // is ignored.
        if (!PlaybackManager.isReady()) return;
        playerView.seekOffset = PlaybackManager.getCurrentPosition();
        playerView.isSeekingGesture = true;
        playerView.setControlVisible(false);
    }

    @Override
    public void onSeekChanged(long offset) {
        if (!playerView.isSeekingGesture) return;
        if (playerView.seekHideJob != null) {
            playerView.seekHideJob.cancel(null);
        }
        long duration = playerView.getCurrentState().durationMs;
        // Offsets are measured from the anchor, not from the previous event: anchor 10000 with
        // offset -15000 clamps to 0.
        long targetTime = RangesKt.coerceIn(playerView.seekOffset + offset, 0L, duration);
        targetTime = PlaybackManager.seekTo(targetTime);
        var timeStr = PlayerUtilsKt.formatTime(targetTime);
        var totalStr = PlayerUtilsKt.formatTime(duration);
        var binding = playerView.getBinding();
        binding.tvSeekGesture.setText(timeStr + "/" + totalStr);
        // Progress is per mille of the duration, so 30000 of 120000 gives 250. A zero duration
        // gives 0 instead of dividing by zero.
        var progress = duration > 0 ? (int) (targetTime * 1000 / duration) : 0;
        binding.pbBottomProgress.setProgress(RangesKt.coerceIn(progress, 0, 1000));
        ViewUtils.setVisible(binding.pbBottomProgress);
        ViewUtils.setVisible(binding.tvSeekGesture);
    }

    @Override
    public void onSeekEnd(long offset) {
        if (!playerView.isSeekingGesture) return;
        // The flag is cleared before seeking so that any later change events from this gesture are
        // dropped.
        playerView.isSeekingGesture = false;
        long seekTime = PlaybackManager.seekTo(
                RangesKt.coerceIn(playerView.seekOffset + offset, 0L, playerView.getCurrentState().durationMs));
        if (PlaybackManager.isReady()) {
            long position = PlaybackManager.seekTo(seekTime);
            PlaybackManager.clearCachedKeys(position);
            var player = PlaybackManager.player;
            if (player != null) {
                player.seekTo(position);
            }
            PlaybackManager.INSTANCE.notifyProgress();
        }
        if (playerView.seekHideJob != null) {
            playerView.seekHideJob.cancel(null);
        }
        // Only the newest hide job is kept in the field, so the tip's hiding is timed from the
        // last gesture.
        playerView.seekHideJob = HideSeekGestureTipDelayCoroutineKt.launchHideSeekGestureTip(playerView);
    }

    @Override
    public void onSingleTap() {
        playerView.handlePlayToggle();
    }
}
