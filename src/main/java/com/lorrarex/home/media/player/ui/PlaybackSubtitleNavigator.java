/*
 * Backs the translation dialog with sentence navigation over the player's subtitles. Each query or
 * move finds the subtitle nearest the current playback position through findNearestSubtitle, then
 * steps one place in the subtitles list. This way hasNext and hasPrevious agree with what
 * nextSentence and previousSentence will do. A move seeks to the neighbour's start frame, then
 * notifies progress and pauses through PlaybackManager. close detaches the dialog and acts on
 * the player only if the item it was opened for is still current.
 */
package com.lorrarex.home.media.player.ui;

import com.lorrarex.home.bean.ArticleEnglishTextBean;
import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.MediaPlaybackState;
import com.lorrarex.home.ui.dialog.WordDetailDialog;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class PlaybackSubtitleNavigator implements WordDetailDialog.TranslationPresenter {

    public final ZKMediaPlayerView playerView;
    public final WordDetailDialog dialog;
    public final MediaPlayItem playbackItem;

    public PlaybackSubtitleNavigator(ZKMediaPlayerView playerView, WordDetailDialog dialog, MediaPlayItem playbackItem) {
        this.playerView = playerView;
        this.dialog = dialog;
        this.playbackItem = playbackItem;
    }

    @Override
    public Long getArticleId() {
        var playItem = ((MediaPlaybackState) PlaybackManager.state.getValue()).currentItem;
        if (playItem != null && playItem.id != null) {
            // A non-numeric id gives null rather than an exception.
            return StringsKt.toLongOrNull(playItem.id);
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        var subtitleView = playerView.getBinding().subtitleView;
        var current = subtitleView.findNearestSubtitle(PlaybackManager.getCurrentPosition());
        // Between entries the nearest entry is the last one started, so next is the entry after
        // it: with entries at 1000 and 3000 and position 2500, next is the 3000 entry.
        var nextSubtitle = current != null
                ? getOrNull(subtitleView.subtitles, subtitleView.subtitles.indexOf(current) + 1)
                : null;
        return nextSubtitle != null && nextSubtitle.getStartFrame() != null;
    }

    @Override
    public void close() {
        // A dialog that has already been replaced must not clear its successor.
        if (playerView.settingsDialog != dialog) return;
        playerView.settingsDialog = null;
        // If playback has moved to another item meanwhile, the player is left alone.
        if (!Objects.equals(((MediaPlaybackState) PlaybackManager.state.getValue()).currentItem, playbackItem)) return;
        var it = PlaybackManager.player;
        if (it != null) {
            it.play();
        }
    }

    @Override
    public void previousSentence() {
        var subtitleView = playerView.getBinding().subtitleView;
        var current = subtitleView.findNearestSubtitle(PlaybackManager.getCurrentPosition());
        // At the first entry the index becomes -1 and getOrNull returns null, so nothing happens.
        var prevSubtitle = current != null
                ? getOrNull(subtitleView.subtitles, subtitleView.subtitles.indexOf(current) - 1)
                : null;
        if (prevSubtitle == null) return;
        var startFrame = prevSubtitle.getStartFrame();
        if (startFrame == null) return;
        long startTime = startFrame;
        // Same sequence as the end of a seek gesture in PlayerGestureListener, followed by a
        // pause.
        PlaybackManager.clearCachedKeys(startTime);
        var it = PlaybackManager.player;
        if (it != null) {
            it.seekTo(startTime);
        }
        PlaybackManager.INSTANCE.notifyProgress();
        PlaybackManager.INSTANCE.pause();
    }

    @Override
    public void nextSentence() {
        var subtitleView = playerView.getBinding().subtitleView;
        var current = subtitleView.findNearestSubtitle(PlaybackManager.getCurrentPosition());
        var nextSubtitle = current != null
                ? getOrNull(subtitleView.subtitles, subtitleView.subtitles.indexOf(current) + 1)
                : null;
        if (nextSubtitle == null) return;
        var startFrame = nextSubtitle.getStartFrame();
        if (startFrame == null) return;
        long startTime = startFrame;
        PlaybackManager.clearCachedKeys(startTime);
        var it = PlaybackManager.player;
        if (it != null) {
            it.seekTo(startTime);
        }
        PlaybackManager.INSTANCE.notifyProgress();
        PlaybackManager.INSTANCE.pause();
    }

    @Override
    public ArticleEnglishTextBean getSentence() {
        return playerView.getCurrentSubtitle();
    }

    @Override
    public long getSentenceIndex() {
        // Returns the playback position itself, not an index into subtitles.
        return PlaybackManager.getCurrentPosition();
    }

    @Override
    public boolean hasPrevious() {
        var subtitleView = playerView.getBinding().subtitleView;
        var current = subtitleView.findNearestSubtitle(PlaybackManager.getCurrentPosition());
        var prevSubtitle = current != null
                ? getOrNull(subtitleView.subtitles, subtitleView.subtitles.indexOf(current) - 1)
                : null;
        return prevSubtitle != null && prevSubtitle.getStartFrame() != null;
    }

    private static <T> T getOrNull(List<T> list, int index) {
        // An out-of-range index on either side gives null instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
