/*
 * An immutable snapshot of playback state: the playlist, the current index and item, the play
 * mode, the playing, loading and ended flags, the position and duration, the seek permission and
 * limit, the speed and an optional error message. Equality and hashing cover all thirteen fields.
 * The no-argument and int constructors produce the same default snapshot, and every other state is
 * built through the full constructor.
 */
package com.lorrarex.home.media.player.runtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MediaPlaybackState {

    @NonNull
    public final List<MediaPlayItem> playList;
    /**
     * currentIndex and currentItem are stored independently; nothing here checks that the index is
     * in range or that currentItem is the playlist element at that index.
     */
    public final int currentIndex;
    @Nullable
    public final MediaPlayItem currentItem;
    @NonNull
    public final PlayMode playMode;
    public final boolean isPlaying;
    public final boolean isLoading;
    public final boolean isEnded;
    public final long positionMs;
    public final long durationMs;
    public final boolean canSeek;
    public final long maxSeekPositionMs;
    public final float playbackSpeed;
    @Nullable
    public final String errorMsg;

    /**
     * This passes 0, but the int constructor ignores its argument, so the result is the same
     * default snapshot.
     */
    public MediaPlaybackState() {
        this(0);
    }

    // 参数不参与构造，所有字段取默认值
    public MediaPlaybackState(int defaultMask) {
        // The defaults are an immutable empty playlist, index 0 with no current item, ORDER mode,
        // not playing, loading or ended, position, duration and max seek position 0, seeking
        // allowed, speed 1 and no error.
        this(Collections.emptyList(), 0, null, PlayMode.ORDER, false, false, false, 0L, 0L, true, 0L, 1f, null);
    }

    public MediaPlaybackState(@NonNull List<MediaPlayItem> playList, int currentIndex, @Nullable MediaPlayItem currentItem, @NonNull PlayMode playMode, boolean isPlaying, boolean isLoading, boolean isEnded, long positionMs, long durationMs, boolean canSeek, long maxSeekPositionMs, float playbackSpeed, @Nullable String errorMsg) {
        this.playList = playList;
        this.currentIndex = currentIndex;
        this.currentItem = currentItem;
        this.playMode = playMode;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.isEnded = isEnded;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.canSeek = canSeek;
        this.maxSeekPositionMs = maxSeekPositionMs;
        this.playbackSpeed = playbackSpeed;
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaPlaybackState)) return false;
        MediaPlaybackState that = (MediaPlaybackState) o;
        if (currentIndex != that.currentIndex) return false;
        if (isPlaying != that.isPlaying) return false;
        if (isLoading != that.isLoading) return false;
        if (isEnded != that.isEnded) return false;
        if (positionMs != that.positionMs) return false;
        if (durationMs != that.durationMs) return false;
        if (canSeek != that.canSeek) return false;
        if (maxSeekPositionMs != that.maxSeekPositionMs) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // this consistent with Float.hashCode below.
        if (Float.compare(playbackSpeed, that.playbackSpeed) != 0) return false;
        // The playlist comparison goes element by element into MediaPlayItem.equals, and from
        // there into the node lists.
        if (!Objects.equals(playList, that.playList)) return false;
        if (!Objects.equals(currentItem, that.currentItem)) return false;
        if (!Objects.equals(playMode, that.playMode)) return false;
        return Objects.equals(errorMsg, that.errorMsg);
    }

    @Override
    public int hashCode() {
        // playList and playMode are dereferenced without null checks, so they must be non-null; a
        // null currentItem or errorMsg hashes as 0.
        int result = playList.hashCode();
        result = 31 * result + currentIndex;
        result = 31 * result + (currentItem != null ? currentItem.hashCode() : 0);
        result = 31 * result + playMode.hashCode();
        result = 31 * result + (isPlaying ? 1 : 0);
        result = 31 * result + (isLoading ? 1 : 0);
        result = 31 * result + (isEnded ? 1 : 0);
        result = 31 * result + Long.hashCode(positionMs);
        result = 31 * result + Long.hashCode(durationMs);
        result = 31 * result + (canSeek ? 1 : 0);
        result = 31 * result + Long.hashCode(maxSeekPositionMs);
        result = 31 * result + Float.hashCode(playbackSpeed);
        result = 31 * result + (errorMsg != null ? errorMsg.hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // The whole playlist is embedded in this text, so its length grows with the number of
        // items.
        return "ZKMediaPlaybackState(" + "playList=" + playList + ", currentIndex=" + currentIndex + ", currentItem=" + currentItem + ", playMode=" + playMode + ", isPlaying=" + isPlaying + ", isLoading=" + isLoading + ", isEnded=" + isEnded + ", positionMs=" + positionMs + ", durationMs=" + durationMs + ", canSeek=" + canSeek + ", maxSeekPositionMs=" + maxSeekPositionMs + ", playbackSpeed=" + playbackSpeed + ", errorMsg=" + errorMsg + ")";
    }
}
