/*
 * Connects the progress SeekBar of a MediaControlView to PlaybackManager. While the user drags,
 * each change seeks and shows the new time. Releasing the thumb seeks again, moves the ExoPlayer
 * and reports progress. isDragging links start and stop, so a stop without a started drag does
 * nothing.
 */
package com.lorrarex.home.media.player.ui;

import android.widget.SeekBar;

import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.utils.PlayerUtilsKt;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaControlView player;

    public ProgressSeekListener(MediaControlView mediaControlView) {
        this.player = mediaControlView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code rather than by the user are ignored, so setting the bar's progress
        // programmatically never seeks.
        if (!fromUser) {
            return;
        }
        MediaControlView mediaControlView = this.player;
        long durationMs = mediaControlView.getCurrentState().durationMs;
        PlaybackManager playbackManager = PlaybackManager.INSTANCE;
        // progress is read as thousandths of the duration and is multiplied before dividing to
        // keep precision. For example, 250 of a 120000 ms duration gives 30000 ms, whereas
        // dividing 250 by 1000 first would give 0.
        long seekTo = PlaybackManager.seekTo((progress * durationMs) / 1000);
        mediaControlView.getBinding().tvTimeInfo.setText(PlayerUtilsKt.formatProgress(seekTo, durationMs));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        PlaybackManager playbackManager = PlaybackManager.INSTANCE;
        // A drag that starts before playback is ready leaves isDragging false, so its release is
        // ignored too.
        if (!PlaybackManager.isReady()) {
            return;
        }
        MediaControlView mediaControlView = this.player;
        mediaControlView.isDragging = true;
        mediaControlView.resetHideControlTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MediaControlView mediaControlView = this.player;
        if (!mediaControlView.isDragging) {
            return;
        }
        long durationMs = mediaControlView.getCurrentState().durationMs;
        // A null seekBar gives progress 0, which seeks to the start. isDragging is cleared before
        // the seek, whether or not the player is ready.
        int progress = seekBar != null ? seekBar.getProgress() : 0;
        mediaControlView.isDragging = false;
        long position = (durationMs * progress) / 1000;
        PlaybackManager playbackManager = PlaybackManager.INSTANCE;
        if (PlaybackManager.isReady()) {
            long seekPosition = PlaybackManager.seekTo(position);
            PlaybackManager.clearCachedKeys(seekPosition);
            androidx.media3.exoplayer.ExoPlayer currentPlayer = PlaybackManager.player;
            if (currentPlayer != null) {
                currentPlayer.seekTo(seekPosition);
            }
            playbackManager.notifyProgress();
        }
        mediaControlView.resetHideControlTimer();
    }
}
