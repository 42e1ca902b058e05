package com.lorrarex.home.media.player.core;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.y0_2;

import cc.o_2;
import cc.v_2;

import com.lorrarex.common.http.aes.ToStringConverter;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.http.httpbase.ext.ViewUtils;
import com.lorrarex.home.media.player.runtime.MediaNode;
import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.MediaPlaybackState;
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig;
import com.lorrarex.home.media.player.runtime.PlayMode;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import com.lorrarex.home.media.session.SessionStopper;
import com.lorrarex.home.media.session.ZKMediaSessionService;
import com.lorrarex.lib.dns.ext.exoplayer.ExoPlayerDnsExtKt;

import d1.b0_2;
import d1.h0_2;
import d1.h_2;
import d1.i0_2;
import d1.j0_2;
import d1.z;

import fc.e0_2;
import fc.o1_2;
import fc.z1_2;

import g9.u_2;

import ic.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kc.m_2;

import l1.f0_2;
import l1.l_2;
import l1.p_2;

import lb.i_2;
import lb.q_2;

import wb.j_2;

/**
 * 负责播放器核心控制与进度监听及节点触发
 */
public final class PlaybackManager {
    /**
     * Set by init from the application context; startPlayback does nothing while this or
     * playerConfig is null.
     */
    public static Context appContext;
    public static MediaPlayerConfig playerConfig;
    public static f0_2 player;
    public static SessionStopper mediaSession;
    public static z1_2 progressJob;
    /**
     * Index into playList. init clamps it into range, and playIndex ignores out-of-range values.
     */
    public static int currentIndex;
    /**
     * Null until a node is first reported; notifyProgress then sets it to at least 0, and
     * playIndex, replay, init and release reset it to null.
     */
    public static Long pendingStart;
    public static final PlaybackManager INSTANCE = new PlaybackManager();
    public static final kc.c_2 scope;
    /**
     * Keys of nodes already reported, so each one fires NodeReachedCallback only once. Cleared
     * whenever an item starts or restarts from the beginning.
     */
    public static final LinkedHashSet<String> reportedKeys;
    public static final ic.v_2 stateFlow;
    public static final n_2 state;
    public static final LinkedHashSet<PlayerEventListener> listeners;
    public static float playbackSpeed;
    public static PlayMode playMode;
    public static List<MediaPlayItem> playList;
    public static final j0_2.c_2 playerListener;
    public static final long progressInterval;

    static {
        o1_2 parentJob = IoUtilKt.newJob();
        scope = e0_2.a(parentJob.S(m_2.a.h0()));
        reportedKeys = new LinkedHashSet<>();
        stateFlow = ToStringConverter.newStateFlow(new MediaPlaybackState(0));
        state = new n_2<>(stateFlow);
        listeners = new LinkedHashSet<>();
        playbackSpeed = 1.0F;
        playMode = PlayMode.ORDER;
        playList = q_2.a;
        // One listener object is shared by every player instance, so the same reference can be
        // passed to the old player and to the new one.
        playerListener = new j0_2.c_2() {
            @Override
            public final void M(final int playbackState) {
                switch (playbackState) {
                    case 1:
                        // Mask 8159 keeps every field except isLoading, so this only sets
                        // isLoading to false.
                        updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 8159);
                        break;
                    case 2:
                        // Mask 4063 overwrites only isLoading and errorMsg: loading becomes true
                        // and any earlier error is cleared.
                        updateState(INSTANCE, null, 0, null, null, false, true, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 4063);
                        break;
                    case 3:
                        // Mask 3999 overwrites isLoading, isEnded and errorMsg with false, false
                        // and null. Progress is then pushed at once.
                        updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 3999);
                        INSTANCE.notifyProgress();
                        break;
                    case 4:
                        // The progress loop stops first, so no tick lands after the end handling
                        // below has moved to another item.
                        stopProgressJob();
                        // Mask 8143 overwrites isPlaying and isLoading, both to false.
                        updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 8143);
                        IoUtilKt.forEachMediaCallback(listeners, PlayStoppedAction.INSTANCE);
                        IoUtilKt.forEachMediaCallback(listeners, PlayEndAction.INSTANCE);
                        // The next step depends on the play mode's ordinal: 0 replays, 1 stops
                        // after the last item, 2 wraps to the first, 3 picks at random.
                        switch (playMode.ordinal()) {
                            case 0:
                                INSTANCE.replay();
                                break;
                            case 1:
                                if (currentIndex >= IoUtilKt.lastIndex(playList)) {
                                    // Mask 8127 overwrites only isEnded, marking the list as
                                    // finished without starting anything.
                                    updateState(INSTANCE, null, 0, null, null, false, false,
                                            true, 0L, 0L,
                                            false, 0L, 0.0F, null, 8127);
                                    break;
                                } else {
                                    int next = currentIndex + 1;
                                    INSTANCE.playIndex(next);
                                    break;
                                }
                            case 2:
                                if (currentIndex >= IoUtilKt.lastIndex(playList)) {
                                    INSTANCE.playIndex(0);
                                    break;
                                } else {
                                    int next2 = currentIndex + 1;
                                    INSTANCE.playIndex(next2);
                                    break;
                                }
                            case 3:
                                // With one item or none, the loop below could never find another
                                // index, so the current one is played again. playIndex ignores it
                                // when the list is empty.
                                if (playList.size() <= 1) {
                                    INSTANCE.playIndex(
                                            currentIndex);
                                    break;
                                } else {
                                    // Pick a random index different from the current one
                                    int temp;
                                    // This ends because size is at least 2, so some draw differs
                                    // from currentIndex.
                                    while (true) {
                                        temp = yb.c_2.a.b(playList.size());
                                        if (temp != currentIndex) {
                                            break;
                                        }
                                    }
                                    INSTANCE.playIndex(
                                            temp);
                                    break;
                                }
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void S(final int reason, final j0_2.d_2 oldPosition, final j0_2.d_2 newPosition) {
                j_2.f(oldPosition, "oldPosition");
                j_2.f(newPosition, "newPosition");
                // A position jump is published at once instead of waiting for the next progress
                // tick.
                INSTANCE.notifyProgress();
            }

            @Override
            public final void p(final h0_2 error) {
                j_2.f(error, "error");
                MediaPlayItem item = getCurrentItem();
                String title = item != null ? item.title : null;
                String id = item != null ? item.id : null;
                // A missing or blank id is logged with a placeholder so that line of the log is
                // never empty.
                if (id == null || dc.j_2.w(id)) {
                    id = "未知";
                }
                int code = error.a;
                // Codes not listed fall to "invalid error code", except values at or above
                // 1000000, which are labelled custom.
                String codeName = code == 1000 ? "ERROR_CODE_UNSPECIFIED"
                        : code == 1001 ? "ERROR_CODE_REMOTE_ERROR"
                        : code == 1002
                                ? "ERROR_CODE_BEHIND_LIVE_WINDOW"
                        : code == 1003 ? "ERROR_CODE_TIMEOUT"
                        : code == 1004 ? "ERROR_CODE_FAILED_RUNTIME_CHECK"
                        : code == 2000 ? "ERROR_CODE_IO_UNSPECIFIED"
                        : code == 2001 ? "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                        : code == 2002 ? "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                        : code == 2003 ? "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                        : code == 2004 ? "ERROR_CODE_IO_BAD_HTTP_STATUS"
                        : code == 2005 ? "ERROR_CODE_IO_FILE_NOT_FOUND"
                        : code == 2006 ? "ERROR_CODE_IO_NO_PERMISSION"
                        : code == 2007
                                ? "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                        : code == 2008
                                ? "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                        : code == 3001
                                ? "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                        : code == 3002
                                ? "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                        : code == 3003
                                ? "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                        : code == 3004
                                ? "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                        : code == 4001 ? "ERROR_CODE_DECODER_INIT_FAILED"
                        : code == 4002 ? "ERROR_CODE_DECODER_QUERY_FAILED"
                        : code == 4003 ? "ERROR_CODE_DECODING_FAILED"
                        : code == 4004
                                ? "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                        : code == 4005
                                ? "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                        : code == 5001
                                ? "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                        : code == 5002
                                ? "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                        : code == 6000 ? "ERROR_CODE_DRM_UNSPECIFIED"
                        : code == 6001 ? "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                        : code == 6002 ? "ERROR_CODE_DRM_PROVISIONING_FAILED"
                        : code == 6003 ? "ERROR_CODE_DRM_CONTENT_ERROR"
                        : code == 6004
                                ? "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                        : code == 6005
                                ? "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                        : code == 6006 ? "ERROR_CODE_DRM_SYSTEM_ERROR"
                        : code == 6007 ? "ERROR_CODE_DRM_DEVICE_REVOKED"
                        : code == 6008 ? "ERROR_CODE_DRM_LICENSE_EXPIRED"
                        : code == 7000
                                ? "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
                        : code == 7001
                                ? "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
                        : code >= 1000000 ? "custom error code"
                                : "invalid error code";
                // Walk the cause chain; prefer a codec exception, otherwise report the deepest cause
                List causes = v_2.q(o_2.m(error.getCause(), ThrowableCauseExtractor.INSTANCE));
                ArrayList codecErrors = new ArrayList<>();
                for (Object cause : causes) {
                    if (cause instanceof MediaCodec.CodecException) {
                        codecErrors.add(cause);
                    }
                }
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) lb.o_2.J(codecErrors);
                String rootCause;
                if (codecException != null) {
                    rootCause = "CodecException(errorCode=" + codecException.getErrorCode()
                            + ", diagnosticInfo=" + codecException.getDiagnosticInfo()
                            + ", isTransient=" + codecException.isTransient()
                            + ", isRecoverable=" + codecException.isRecoverable() + ')';
                } else {
                    // Without a codec exception, the last entry of the cause chain is used; an
                    // empty chain gives "无".
                    Throwable lastCause = (Throwable) (causes.isEmpty() ? null : causes.get(causes.size() - 1));
                    if (lastCause == null) {
                        rootCause = "无";
                    } else {
                        rootCause = lastCause.getClass().getSimpleName() + ": " + lastCause.getMessage();
                    }
                }
                String logMsg = dc.f_2.q(
                        "\n                动画标题：" + (title == null ? "" : title)
                                + "\n                文章 ID：" + id
                                + "\n                错误：" + codeName
                                + "\n                异常：" + error.getMessage()
                                + "\n                根因：" + rootCause + "\n            ");
                // Mask 4063 sets isLoading to false and errorMsg to the log text; every other
                // field keeps its value.
                updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                        false, 0L, 0.0F,
                        logMsg, 4063);
                IoUtilKt.forEachMediaCallback(listeners, new ErrorCallback(error));
            }

            @Override
            public final void s0(final boolean isPlaying) {
                // Mask 8175 overwrites only isPlaying.
                updateState(INSTANCE, null, 0, null, null, isPlaying, false, false, 0L, 0L,
                        false, 0L, 0.0F, null, 8175);
                IoUtilKt.forEachMediaCallback(listeners, new PlaybackChangedCallback(isPlaying));
                if (isPlaying) {
                    // Any running loop is cancelled before another is launched, so two loops never
                    // update progress together.
                    o1_2 job = progressJob;
                    if (job != null) {
                        job.a(null);
                    }
                    progressJob = g9.q_2.j(scope, null, 0, new StartProgressCoroutine(null), 3);
                } else {
                    // On pause the loop stops, and one last update publishes the position where
                    // playback halted.
                    stopProgressJob();
                    INSTANCE.notifyProgress();
                }
            }
        };
        // Progress tick interval: 50 ms.
        progressInterval = ec.c_2.a(50, ec.d_2.MILLISECONDS);
    }

    /**
     * True when no config is set or seeking is enabled; false only when a config disables seeking.
     */
    public static boolean isReady() {
        MediaPlayerConfig config = playerConfig;
        return !(config != null && !config.enableSeek);
    }

    public static MediaPlayItem getCurrentItem() {
        return (MediaPlayItem) lb.o_2.K(currentIndex, playList);
    }

    /**
     * The value -9223372036854775807 (Long.MIN_VALUE + 1) and any negative duration are reported
     * as 0, so callers never see a sentinel.
     */
    public static long getDuration() {
        f0_2 current = player;
        long dur = current != null ? current.getDuration() : 0L;
        return (dur == -9223372036854775807L || dur < 0L) ? 0L : dur;
    }

    /**
     * Highest position a seek may reach. With seeking disabled it is the current position, so no
     * move is allowed; without node limiting it is the whole duration.
     */
    public static long getBufferedPosition() {
        if (!isReady()) {
            return getCurrentPosition();
        }
        long total = getDuration();
        MediaPlayerConfig config = playerConfig;
        if (!(config != null && config.limitSeekToReachedNode)) {
            return total;
        }
        MediaPlayItem current = getCurrentItem();
        Iterable<MediaNode> nodes = current != null ? current.nodes : null;
        if (nodes == null) {
            nodes = q_2.a;
        }
        ArrayList<Long> timestamps = new ArrayList<>(i_2.A(nodes));
        Iterator<MediaNode> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            timestamps.add(Long.valueOf(0L));
        }
        List sorted;
        if (timestamps.size() <= 1) {
            sorted = lb.o_2.V(timestamps);
        } else {
            Comparable[] array = timestamps.toArray(new Comparable[0]);
            if (array.length > 1) {
                Arrays.sort(array);
            }
            sorted = lb.g_2.A(array);
        }
        if (sorted.isEmpty()) {
            return total;
        }
        // Seeking is limited to just before the first node after the last reached one
        Long reached = pendingStart;
        Long nextNode = null;
        if (reached != null) {
            for (Object value : sorted) {
                if (((Number) value).longValue() > reached.longValue()) {
                    nextNode = (Long) value;
                    break;
                }
            }
        } else {
            nextNode = (Long) lb.o_2.J(sorted);
        }
        // Example: total 60000, nodes at 10000 and 30000, pendingStart 15000 gives next node 30000
        // and limit 29999. With pendingStart null, the first node bounds it; past the last node,
        // the whole duration does.
        long limit;
        if (nextNode != null) {
            limit = nextNode - 1L;
        } else {
            limit = total;
        }
        // A duration of 0 means none is known, so the limit is only floored at 0 instead of
        // clamped to it.
        return total > 0L ? ac.g_2.p(limit, 0L, total) : limit >= 0L ? limit : 0L;
    }

    public static long getCurrentPosition() {
        f0_2 current = player;
        long position = 0L;
        if (current != null) {
            // Negative player positions are reported as 0.
            long currentPosition = current.I0();
            if (currentPosition >= 0L) {
                position = currentPosition;
            }
        }
        return position;
    }

    /**
     * Only computes the target; nothing here moves the player. Example: with a limit of 29999, a
     * request of 45000 gives 29999 and a request of -500 gives 0.
     */
    public static long seekTo(long positionMs) {
        if (!isReady()) {
            return getCurrentPosition();
        }
        long buffered = getBufferedPosition();
        return buffered > 0L ? ac.g_2.p(positionMs,
                0L, buffered) : positionMs >= 0L ? positionMs : 0L;
    }

    /**
     * True only after init with a non-empty playlist; release makes it false again.
     */
    public static boolean isPlaylistLoaded() {
        return (playerConfig != null) && !playList.isEmpty();
    }

    public static String buildCacheKey(MediaNode mediaNode) {
        MediaPlayItem cur = getCurrentItem();
        StringBuilder builder = new StringBuilder();
        builder.append(cur != null ? cur.id : null);
        builder.append('-');
        builder.append(cur != null ? cur.videoUrl : null);
        builder.append("-null-0-null");
        return builder.toString();
    }

    /**
     * Resets everything to the values init starts from. Listeners are dropped too, so they have to
     * be added again after the next init.
     */
    public static void release() {
        stopProgressJob();
        listeners.clear();
        playerConfig = null;
        playList = q_2.a;
        currentIndex = 0;
        playbackSpeed = 1.0F;
        reportedKeys.clear();
        pendingStart = null;
        SessionStopper session = mediaSession;
        if (session != null) {
            session.stop();
        }
        mediaSession = null;
        f0_2 current = player;
        if (current != null) {
            current.k0(playerListener);
        }
        f0_2 released = player;
        if (released != null) {
            released.p1();
        }
        player = null;
        stopProgressJob();
        MediaPlaybackState initialState = new MediaPlaybackState(0);
        // State goes back to MediaPlaybackState(0), the same value the flow starts with.
        stateFlow.setValue(initialState);
    }

    public static void clearCachedKeys(long remainingMs) {
        MediaPlayItem current = getCurrentItem();
        Iterable<MediaNode> nodes = current != null ? current.nodes : null;
        if (nodes == null) {
            nodes = q_2.a;
        }
        ArrayList<MediaNode> keysToRemove = new ArrayList<>();
        for (MediaNode node : nodes) {
            if (0L >= remainingMs) {
                keysToRemove.add(node);
            }
        }
        for (MediaNode node : keysToRemove) {
            reportedKeys.remove(buildCacheKey(node));
        }
    }

    /**
     * Can be called repeatedly: a null job is skipped, and the field always ends up null.
     */
    public static void stopProgressJob() {
        o1_2 job = progressJob;
        if (job != null) {
            job.a(null);
        }
        progressJob = null;
    }

    public static void setState(List list, int index, MediaPlayItem item, PlayMode mode,
            boolean isPlaying, boolean isLoading, boolean isEnded, long positionMs, long durationMs,
            boolean canSeek, long maxSeekPositionMs, float speed, String error) {
        ic.v_2 flow = stateFlow;
        j_2.f(list, "playList");
        j_2.f(mode, "playMode");
        flow.setValue(new MediaPlaybackState(list, index, item, mode, isPlaying, isLoading, isEnded,
                positionMs, durationMs, canSeek, maxSeekPositionMs, speed, error));
    }

    /**
     * 进度、缓冲等状态更新统一入口；mask 中置位的字段沿用当前状态的值
     */
    public static void updateState(PlaybackManager manager, List list, int index, MediaPlayItem item,
            PlayMode mode, boolean isPlaying, boolean isLoading, boolean isEnded, long positionMs,
            long durationMs, boolean canSeek, long maxSeekPositionMs, float speed, String error, int mask) {
        ic.v_2 flow = stateFlow;
        // Bits: 0x1 list, 0x2 index, 0x4 item, 0x8 mode, 0x10 playing, 0x20 loading, 0x40 ended,
        // 0x80 position, 0x100 duration, 0x200 canSeek, 0x400 maxSeek, 0x800 speed, 0x1000 error.
        // Example: 8175 is 0x1FEF, so only isPlaying comes from the arguments.
        List list2 = (mask & 1) != 0 ? ((MediaPlaybackState) flow.getValue()).playList : list;
        int index2 = (mask & 2) != 0 ? ((MediaPlaybackState) flow.getValue()).currentIndex : index;
        MediaPlayItem item2 = (mask & 4) != 0 ? ((MediaPlaybackState) flow.getValue()).currentItem : item;
        PlayMode mode2 = (mask & 8) != 0 ? ((MediaPlaybackState) flow.getValue()).playMode : mode;
        boolean playing = (mask & 0x10) != 0 ? ((MediaPlaybackState) flow.getValue()).isPlaying : isPlaying;
        boolean loading = (mask & 0x20) != 0 ? ((MediaPlaybackState) flow.getValue()).isLoading : isLoading;
        boolean ended = (mask & 0x40) != 0 ? ((MediaPlaybackState) flow.getValue()).isEnded : isEnded;
        long position = (mask & 0x80) != 0 ? ((MediaPlaybackState) flow.getValue()).positionMs : positionMs;
        long duration = (mask & 0x100) != 0 ? ((MediaPlaybackState) flow.getValue()).durationMs : durationMs;
        boolean seekable = (mask & 0x200) != 0 ? ((MediaPlaybackState) flow.getValue()).canSeek : canSeek;
        long seekPos = (mask & 0x400) != 0
                ? ((MediaPlaybackState) flow.getValue()).maxSeekPositionMs : maxSeekPositionMs;
        float speed2 = (mask & 0x800) != 0 ? ((MediaPlaybackState) flow.getValue()).playbackSpeed : speed;
        String error2 = (mask & 0x1000) != 0 ? ((MediaPlaybackState) flow.getValue()).errorMsg : error;
        setState(list2, index2, item2, mode2, playing, loading, ended, position, duration, seekable, seekPos,
                speed2, error2);
    }

    public final void restart() {
        h_2 current = player;
        if (current != null) {
            current.d();
        }
        notifyProgress();
    }

    /**
     * Out-of-range indexes, including any index on an empty list, are ignored. Starting an item
     * clears the reported nodes so their callbacks fire again.
     */
    public final void playIndex(final int index) {
        if (!(index >= 0 && index < playList.size())) {
            return;
        }
        currentIndex = index;
        reportedKeys.clear();
        pendingStart = null;
        startPlayback(true);
    }

    /**
     * Builds a new player for the current item on every call. Does nothing until init has set the
     * context and the config.
     */
    public final void startPlayback(final boolean playWhenReady) {
        Context context = appContext;
        MediaPlayerConfig config = playerConfig;
        if (context == null || config == null) {
            return;
        }
        final MediaPlayItem item = getCurrentItem();
        if (item == null
                || item.videoUrl.length() == 0) {
            // A missing or empty URL is published as an error with loading off. The existing
            // player is left untouched because this returns before it is handled.
            updateState(this, null, 0, null, null, false, false, false, 0L, 0L, false, 0L,
                    0.0F, "缺少视频地址", 4063);
            return;
        }
        String videoUrl = item.videoUrl;
        // The old player is held in a local, so p1 runs on it only after the new player is wired
        // up and handed to the session.
        f0_2 oldPlayer = player;
        j0_2.c_2 listener = playerListener;
        if (oldPlayer != null) {
            oldPlayer.k0(listener);
        }
        player = null;
        stopProgressJob();
        // Mask 3609 overwrites index, item, loading (true), ended, position, duration and
        // errorMsg. isPlaying, list, mode, canSeek, maxSeek and speed keep their values.
        updateState(this, null, currentIndex, item, null, false, true, false, 0L, 0L, false, 0L,
                0.0F,
                null,
                3609);
        l1.j_2 renderersFactory = new l1.j_2(context);
        renderersFactory.c = true;
        // The preferSoftwareDecoder preference defaults to false.
        if (SharedPrefsUtils.getBoolean2("preferSoftwareDecoder", false)) {
            renderersFactory.d = new y0_2();
        }
        f0_2 newPlayer = new l_2.b_2(context, new l1.o_2(0, renderersFactory),
                new p_2(0, context)).a();
        newPlayer.z(listener);
        // The current playbackSpeed carries over to each new player.
        newPlayer.b(new i0_2(playbackSpeed));
        player = newPlayer;
        IoUtilKt.forEachMediaCallback(listeners, new PlayItemCallback(item));
        b0_2.a_2 metaBuilder = new b0_2.a_2();
        String str = item.title;
        // An empty title or cover is left unset in the metadata.
        if (str.length() > 0) {
            metaBuilder.a = str;
        }
        String coverUrl = item.coverUrl;
        if (coverUrl != null && coverUrl.length() != 0) {
            Uri uri = Uri.parse(coverUrl);
            j_2.e(uri, "parse(this)");
            metaBuilder.l = uri;
        }
        z.b_2 mediaBuilder = new z.b_2();
        Uri uri2 = Uri.parse(videoUrl);
        j_2.e(uri2, "parse(this)");
        mediaBuilder.b = uri2;
        mediaBuilder.k = new b0_2(metaBuilder);
        z mediaItem = mediaBuilder.a();
        // With useDns, the source is prepared through ExoPlayerDnsExtKt; otherwise the item is set
        // and prepared here.
        if (config.useDns) {
            String userAgent = g1.e0_2.B(context);
            j_2.e(userAgent, "getUserAgent(...)");
            ExoPlayerDnsExtKt.prepareMediaSource(newPlayer, context, userAgent,
                    mediaItem);
        } else {
            newPlayer.U(u_2.p(mediaItem));
            newPlayer.e();
        }
        newPlayer.X(playWhenReady);
        if (config.enableSession) {
            SessionStopper mediaSession2 = mediaSession;
            // No session object exists when init ran with enableSession off. The player then runs
            // without one.
            if (mediaSession2 != null) {
                CommandFilteringPlayer cmds = new CommandFilteringPlayer(
                        newPlayer);
                Context sessionContext = mediaSession2.context;
                j_2.f(sessionContext, "context");
                // These statics are assigned before the service is started or updated, so they are
                // already in place when the start below runs.
                ZKMediaSessionService.pendingPlayer = cmds;
                ZKMediaSessionService.sessionActivityIntent = config.sessionActivityIntent;
                ZKMediaSessionService service = ZKMediaSessionService.instance;
                if (service == null) {
                    Intent intent = new Intent(sessionContext,
                            ZKMediaSessionService.class);
                    try {
                        Context applicationContext = sessionContext.getApplicationContext();
                        b0.a_2.e_2.b(applicationContext, intent);
                    } catch (IllegalStateException e) {
                        // On API 31 and later, a background app may be refused a foreground
                        // service start. Only that case is logged and ignored; anything else is
                        // rethrown.
                        if (Build.VERSION.SDK_INT < 31
                                || !(e instanceof ForegroundServiceStartNotAllowedException)) {
                            throw e;
                        }
                        ViewUtils.logWarning(
                                "应用处于后台，系统暂不允许启动媒体会话前台服务：" + e.getMessage());
                    }
                } else {
                    service.setPlayer(cmds);
                }
            }
        }
        if (oldPlayer != null) {
            oldPlayer.p1();
        }
        // Mask 8175 sets isPlaying to playWhenReady. The progress loop starts only when playback
        // is requested.
        updateState(this, null, 0, null, null, playWhenReady, false, false, 0L, 0L, false, 0L, 0.0F,
                null,
                8175);
        if (playWhenReady) {
            o1_2 job = progressJob;
            if (job != null) {
                job.a(null);
            }
            progressJob = g9.q_2.j(scope, null, 0,
                    new StartProgressCoroutine(null), 3);
        }
    }

    /**
     * Restarts the current item from the beginning. Reported nodes are cleared so they fire again.
     */
    public final void replay() {
        reportedKeys.clear();
        pendingStart = null;
        h_2 current = player;
        if (current != null) {
            current.W0(5, 0L);
        }
        h_2 current2 = player;
        if (current2 != null) {
            current2.g();
        }
        // Mask 8127 overwrites only isEnded, setting it to false.
        updateState(this, null, 0, null, null, false, false, false, 0L, 0L, false, 0L, 0.0F, null, 8127);
    }

    /**
     * Resets all state for a new config and drops any previous session and player before playback
     * starts.
     */
    public final void init(final Context context, final MediaPlayerConfig config) {
        j_2.f(context, "context");
        j_2.f(config, "config");
        appContext = context.getApplicationContext();
        playerConfig = config;
        playList = config.getPlayList();
        int lastIndex = playList.size() - 1;
        // Example: currentIndex 7 with 3 items gives 2; an empty list gives 0, with no item to
        // play.
        currentIndex = ac.g_2.o(config.currentIndex,
                0, lastIndex < 0 ? 0 : lastIndex);
        playMode = config.playMode;
        playbackSpeed = 1.0F;
        reportedKeys.clear();
        pendingStart = null;
        SessionStopper mediaSession2 = mediaSession;
        // The previous session is stopped before a new one is made, so only one SessionStopper is
        // kept.
        if (mediaSession2 != null) {
            mediaSession2.stop();
        }
        SessionStopper newSession;
        if (config.enableSession) {
            Context applicationContext = context.getApplicationContext();
            j_2.e(applicationContext, "getApplicationContext(...)");
            newSession = new SessionStopper(applicationContext);
        } else {
            newSession = null;
        }
        mediaSession = newSession;
        f0_2 player2 = player;
        if (player2 != null) {
            player2.k0(playerListener);
        }
        f0_2 player3 = player;
        if (player3 != null) {
            player3.p1();
        }
        player = null;
        stopProgressJob();
        // A full snapshot is published first, so observers see the new list and index even if
        // startPlayback returns early.
        setState(playList, currentIndex, getCurrentItem(), playMode, false, false, false, 0L,
                0L,
                isReady(), getBufferedPosition(),
                playbackSpeed, null);
        startPlayback(config.autoPlay);
    }

    /**
     * Publishes position, duration and seek limits, then reports nodes to listeners.
     */
    public final void notifyProgress() {
        long position = getCurrentPosition();
        long duration = getDuration();
        // Mask 6271 overwrites position, duration, canSeek and maxSeekPositionMs; playing, loading
        // and the rest keep their values.
        updateState(this, null, 0, null, null, false, false, false, position, duration, isReady(),
                getBufferedPosition(), 0.0F, null, 6271);
        IoUtilKt.forEachMediaCallback(listeners, new ProgressCallback(position, duration));
        MediaPlayItem item = getCurrentItem();
        Iterable<MediaNode> nodes = item != null ? item.nodes : null;
        if (nodes == null) {
            nodes = q_2.a;
        }
        // Fire each node callback once per item until its key is cleared
        for (MediaNode node : nodes) {
            String key = buildCacheKey(node);
            if (position >= 0L) {
                Set<String> keys = reportedKeys;
                if (!keys.contains(key)) {
                    keys.add(key);
                    Long reached = pendingStart;
                    // pendingStart never goes below 0 and is non-null after the first report.
                    // getBufferedPosition then looks for the first node after it, rather than the
                    // first node overall.
                    pendingStart = Math.max(reached != null ? reached.longValue() : 0L, 0L);
                    IoUtilKt.forEachMediaCallback(listeners, new NodeReachedCallback(node));
                }
            }
        }
    }
}
