/*
 * An immutable player configuration. It holds the media source, given either as single URL, title,
 * cover and id fields or as a playlist, plus the start index and play mode, session and headless
 * options, per-button visibility switches, seek rules, autoplay, DNS use and progress nodes.
 * getPlayList resolves the two source forms into one list. The mask constructor fills chosen
 * arguments from defaults, and the full constructor stores every value as given. Equality and
 * hashing cover all twenty fields.
 */
package com.lorrarex.home.media.player.runtime;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.home.media.player.utils.IoUtilKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 媒体播放器配置。
 */
public final class MediaPlayerConfig {

    @NonNull
    public final String videoUrl;
    @NonNull
    public final String title;
    @Nullable
    public final String coverUrl;
    
    // 播放列表，为空时由单路属性构造条目
    @NonNull
    public final List<MediaPlayItem> playList;
    /**
     * The index is not checked against the playlist length here.
     */
    public final int currentIndex;
    @NonNull
    public final PlayMode playMode;
    
    // 会话配置
    public final boolean enableSession;
    @Nullable
    public final Intent sessionActivityIntent;
    
    public final boolean enableHeadless; 

    // --- 各按钮显示开关 ---
    public final boolean showSpeedButton;
    /**
     * This switch also affects the PiP button: PipController shows that button outside fullscreen
     * only when this is false.
     */
    public final boolean showFullScreenButton;
    /**
     * When false, PipController hides the PiP button even in fullscreen.
     */
    public final boolean showPipButton;
    public final boolean showFavoriteButton;
    public final boolean showBottomProgressWhenControlHidden; // 控制栏隐藏时是否在底部显示进度条
    public final boolean enableSeek; // 是否支持手动拖动进度跳转，默认开启
    // 是否将拖动限制在已到达的节点内
    public final boolean limitSeekToReachedNode;
    public final boolean autoPlay;
    public final boolean useDns; // 是否启用 DNS
    // 进度节点
    public final List<MediaNode> nodes;
    
    /**
     * Used as the id of the single item that getPlayList builds when the playlist is empty.
     */
    public final String id;

    public MediaPlayerConfig() {
        // The mask 1048575 has bits 0 to 19 set, so every value takes its default. The URL, title
        // and id are empty; the cover and intent are null; the lists are empty; the index is 0
        // with ORDER mode. Session, speed, fullscreen, PiP, favorite and bottom-progress buttons,
        // seek, autoplay and DNS are all on; headless and node limiting are off.
        this(null, null, null, null, 0, null, false, null, false, false, false, false, null, 1048575);
    }

    // defaultMask 中置位的参数取默认值
    public MediaPlayerConfig(String videoUrl, String title, String coverUrl, ArrayList<MediaPlayItem> playList, int currentIndex, PlayMode playMode, boolean enableSession, Intent sessionActivityIntent, boolean enableHeadless, boolean showSpeedButton, boolean enableSeek, boolean autoPlay, String id, int defaultMask) {
        // Bits and their defaults: 1 videoUrl empty, 2 title empty, 4 coverUrl null, 8 playList
        // empty, 16 index 0, 32 ORDER, 64 session on, 128 intent null, 256 headless off, 512 speed
        // button on, 16384 seek on, 65536 autoplay on, 524288 id empty. Bits 1024, 2048, 4096,
        // 8192 and 131072 alone set the fullscreen, PiP, favorite and bottom-progress switches and
        // useDns, which are false when their bit is clear. Node limiting is always false and nodes
        // are always empty. Unmasked videoUrl, title, playList, playMode and id must be non-null,
        // because hashCode dereferences them.
        this(
            (defaultMask & 1) != 0 ? "" : videoUrl,
            (defaultMask & 2) != 0 ? "" : title,
            (defaultMask & 4) != 0 ? null : coverUrl,
            (defaultMask & 8) != 0 ? Collections.emptyList() : playList,
            (defaultMask & 16) != 0 ? 0 : currentIndex,
            (defaultMask & 32) != 0 ? PlayMode.ORDER : playMode,
            (defaultMask & 64) != 0 ? true : enableSession,
            (defaultMask & 128) != 0 ? null : sessionActivityIntent,
            (defaultMask & 256) != 0 ? false : enableHeadless,
            (defaultMask & 512) != 0 ? true : showSpeedButton,
            (defaultMask & 1024) != 0,
            (defaultMask & 2048) != 0,
            (defaultMask & 4096) != 0,
            (defaultMask & 8192) != 0,
            (defaultMask & 16384) != 0 ? true : enableSeek,
            false, // 节点 Seek 限制固定关闭
            (defaultMask & 65536) != 0 ? true : autoPlay,
            (defaultMask & 131072) != 0,
            Collections.emptyList(), // 无节点参数，始终为空列表
            (defaultMask & 524288) == 0 ? id : ""
        );
    }

    /**
     * Each argument is assigned directly, with no checks; both lists are kept by reference.
     */
    public MediaPlayerConfig(
            @NonNull String videoUrl,
            @NonNull String title,
            @Nullable String coverUrl,
            @NonNull List<MediaPlayItem> playList,
            int currentIndex,
            @NonNull PlayMode playMode,
            boolean enableSession,
            @Nullable Intent sessionActivityIntent,
            boolean enableHeadless,
            boolean showSpeedButton,
            boolean showFullScreenButton,
            boolean showPipButton,
            boolean showFavoriteButton,
            boolean showBottomProgressWhenControlHidden,
            boolean enableSeek,
            boolean limitSeekToReachedNode,
            boolean autoPlay,
            boolean useDns,
            @NonNull List<MediaNode> nodes,
            @NonNull String id) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.coverUrl = coverUrl;
        this.playList = playList;
        this.currentIndex = currentIndex;
        this.playMode = playMode;
        this.enableSession = enableSession;
        this.sessionActivityIntent = sessionActivityIntent;
        this.enableHeadless = enableHeadless;
        this.showSpeedButton = showSpeedButton;
        this.showFullScreenButton = showFullScreenButton;
        this.showPipButton = showPipButton;
        this.showFavoriteButton = showFavoriteButton;
        this.showBottomProgressWhenControlHidden = showBottomProgressWhenControlHidden;
        this.enableSeek = enableSeek;
        this.limitSeekToReachedNode = limitSeekToReachedNode;
        this.autoPlay = autoPlay;
        this.useDns = useDns;
        this.nodes = nodes;
        this.id = id;
    }

    /**
     * Returns the effective playlist. A non-empty playList field is returned as is, and videoUrl
     * is ignored. Otherwise a non-empty videoUrl yields one item built from id, videoUrl, title,
     * coverUrl and nodes. Otherwise the result is empty. Example: the default config has an empty
     * playList and an empty videoUrl, so this returns an empty list. The result can differ from
     * the playList field, which is what equals and hashCode use.
     */
    @NonNull
    public List<MediaPlayItem> getPlayList() {
        if (!playList.isEmpty()) {
            return playList;
        }
        // 未配置 playList 但设置了 videoUrl 时，用单路属性构造一个条目
        if (!videoUrl.isEmpty()) {
            // A new item is built on each call, so repeated calls return items that are equal but
            // distinct objects.
            return IoUtilKt.singletonListOf(new MediaPlayItem(id, videoUrl, title, coverUrl, nodes));
        }
        return Collections.emptyList();
    }

    /**
     * This compares the stored fields, including the raw playList, not the result of getPlayList.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaPlayerConfig)) return false;
        MediaPlayerConfig that = (MediaPlayerConfig) o;
        if (currentIndex != that.currentIndex) return false;
        if (enableSession != that.enableSession) return false;
        if (enableHeadless != that.enableHeadless) return false;
        if (showSpeedButton != that.showSpeedButton) return false;
        if (showFullScreenButton != that.showFullScreenButton) return false;
        if (showPipButton != that.showPipButton) return false;
        if (showFavoriteButton != that.showFavoriteButton) return false;
        if (showBottomProgressWhenControlHidden != that.showBottomProgressWhenControlHidden) return false;
        if (enableSeek != that.enableSeek) return false;
        if (limitSeekToReachedNode != that.limitSeekToReachedNode) return false;
        if (autoPlay != that.autoPlay) return false;
        if (useDns != that.useDns) return false;
        if (!Objects.equals(videoUrl, that.videoUrl)) return false;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(coverUrl, that.coverUrl)) return false;
        if (!Objects.equals(playList, that.playList)) return false;
        if (!Objects.equals(playMode, that.playMode)) return false;
        if (!Objects.equals(sessionActivityIntent, that.sessionActivityIntent)) return false;
        if (!Objects.equals(nodes, that.nodes)) return false;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // videoUrl, title, playList, playMode, nodes and id are dereferenced without null checks;
        // only coverUrl and sessionActivityIntent may be null, and each of them hashes as 0.
        int result = videoUrl.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + (coverUrl != null ? coverUrl.hashCode() : 0);
        result = 31 * result + playList.hashCode();
        result = 31 * result + currentIndex;
        result = 31 * result + playMode.hashCode();
        result = 31 * result + (enableSession ? 1 : 0);
        result = 31 * result + (sessionActivityIntent != null ? sessionActivityIntent.hashCode() : 0);
        result = 31 * result + (enableHeadless ? 1 : 0);
        result = 31 * result + (showSpeedButton ? 1 : 0);
        result = 31 * result + (showFullScreenButton ? 1 : 0);
        result = 31 * result + (showPipButton ? 1 : 0);
        result = 31 * result + (showFavoriteButton ? 1 : 0);
        result = 31 * result + (showBottomProgressWhenControlHidden ? 1 : 0);
        result = 31 * result + (enableSeek ? 1 : 0);
        result = 31 * result + (limitSeekToReachedNode ? 1 : 0);
        result = 31 * result + (autoPlay ? 1 : 0);
        result = 31 * result + (useDns ? 1 : 0);
        result = 31 * result + nodes.hashCode();
        result = 31 * result + id.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // This embeds the full playlist and node list, so the string grows with their size.
        return "ZKMediaPlayerConfig(" + "videoUrl=" + videoUrl + ", title=" + title + ", coverUrl=" + coverUrl + ", playList=" + playList + ", currentIndex=" + currentIndex + ", playMode=" + playMode + ", enableSession=" + enableSession + ", sessionActivityIntent=" + sessionActivityIntent + ", enableHeadless=" + enableHeadless + ", showSpeedButton=" + showSpeedButton + ", showFullScreenButton=" + showFullScreenButton + ", showPipButton=" + showPipButton + ", showFavoriteButton=" + showFavoriteButton + ", showBottomProgressWhenControlHidden=" + showBottomProgressWhenControlHidden + ", enableSeek=" + enableSeek + ", limitSeekToReachedNode=" + limitSeekToReachedNode + ", autoPlay=" + autoPlay + ", useDns=" + useDns + ", nodes=" + nodes + ", id=" + id + ")";
    }
}
