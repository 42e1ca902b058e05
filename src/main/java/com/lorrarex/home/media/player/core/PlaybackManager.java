/*
 * Drives one ExoPlayer through a playlist kept in static fields, publishing each change as an
 * immutable MediaPlaybackState on stateFlow and fanning events out to registered
 * PlayerEventListener objects through small Function1 callbacks. init must run first: it stores
 * the application context and config, clamps the start index, creates an optional media session
 * and calls startPlayback, which builds a fresh player for the current item. playerListener turns
 * player events into partial state updates through updateState's keep-mask and, when an item ends,
 * picks the next one by playMode. notifyProgress pushes position and fires node callbacks once per
 * key in reportedKeys; reset tears everything down.
 */
package com.lorrarex.home.media.player.core;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.collect.ImmutableList;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 负责播放器核心控制与进度监听及节点触发
 */
public final class PlaybackManager {
    /**
     * Application context stored by init; startPlayback returns without doing anything while it is
     * null.
     */
    public static Context appContext;
    /**
     * Null until init and again after reset; startPlayback needs it, while isReady and
     * getBufferedPosition treat a null config as seeking allowed up to the full duration.
     */
    public static MediaPlayerConfig playerConfig;
    /**
     * The current player; startPlayback swaps in a new instance for each item and releases the old
     * one, while init and reset release it and set it to null.
     */
    public static ExoPlayer player;
    public static SessionStopper mediaSession;
    /**
     * Every assignment in this class cancels the previous job first, so each launch replaces the
     * old progress coroutine instead of adding another.
     */
    public static Job progressJob;
    /**
     * Index into playList of the item being played; init clamps it and playIndex only accepts
     * in-range values. PlayItemCallback reads it at delivery time.
     */
    public static int currentIndex;
    /**
     * Null after init, playIndex and replay; notifyProgress raises it to at least 0 when a node
     * fires, and getBufferedPosition treats it as the last reached node time.
     */
    public static Long pendingStart;
    public static final PlaybackManager INSTANCE = new PlaybackManager();
    public static final CoroutineScope scope;
    /**
     * Keys from buildCacheKey for nodes whose callback already fired; cleared on each new item, on
     * replay and on reset so nodes can fire again.
     */
    public static final LinkedHashSet<String> reportedKeys;
    /**
     * Within this class only setState and reset assign its value.
     */
    public static final MutableStateFlow<MediaPlaybackState> stateFlow;
    /**
     * Read-only view of stateFlow for observers.
     */
    public static final StateFlow<MediaPlaybackState> state;
    /**
     * A LinkedHashSet, so the same listener is held once and iteration follows insertion order.
     */
    public static final LinkedHashSet<PlayerEventListener> listeners;
    /**
     * Applied to each new player in startPlayback; init and reset put it back to 1.0.
     */
    public static float playbackSpeed;
    /**
     * Chooses what happens when an item ends, matched by ordinal in onPlaybackStateChanged; starts
     * as ORDER and init copies it from the config.
     */
    public static PlayMode playMode;
    /**
     * Items from the config; empty before init and after reset, which makes getCurrentItem return
     * null.
     */
    public static List<MediaPlayItem> playList;
    public static final Player.Listener playerListener;
    public static final long progressInterval;

    static {
        Job parentJob = IoUtilKt.newJob();
        // Coroutines on this scope run on the main thread; the immediate dispatcher skips a
        // re-dispatch when the caller is already on it.
        scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getMain().getImmediate()));
        reportedKeys = new LinkedHashSet<>();
        // Starts from the same MediaPlaybackState(0) value that reset restores.
        stateFlow = ToStringConverter.newStateFlow(new MediaPlaybackState(0));
        state = FlowKt.asStateFlow(stateFlow);
        listeners = new LinkedHashSet<>();
        playbackSpeed = 1.0F;
        playMode = PlayMode.ORDER;
        playList = CollectionsKt.emptyList();
        // Attached to each player startPlayback builds and removed before a player is dropped, so
        // only the current player's events reach the state.
        playerListener = new Player.Listener() {
            @Override
            public final void onPlaybackStateChanged(final int playbackState) {
                // The cases are Player.STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED;
                // each uses a keep-mask so only some fields change, e.g. 8159 is all thirteen bits
                // except 0x20, so only isLoading is written (false).
                switch (playbackState) {
                    case 1:
                        updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 8159);
                        break;
                    // Mask 4063 leaves bits 0x20 and 0x1000 clear, so buffering sets isLoading
                    // true and clears any error message.
                    case 2:
                        updateState(INSTANCE, null, 0, null, null, false, true, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 4063);
                        break;
                    // Mask 3999 writes isLoading, isEnded and errorMsg: ready means not loading,
                    // not ended and no error; then progress is pushed at once.
                    case 3:
                        updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 3999);
                        INSTANCE.notifyProgress();
                        break;
                    // Mask 8143 writes isPlaying and isLoading, both false. Listeners get the
                    // stopped and then the ended callback before the next item is chosen by
                    // play-mode ordinal.
                    case 4:
                        stopProgressJob();
                        updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                                false, 0L,
                                0.0F, null, 8143);
                        IoUtilKt.forEachItem(listeners, PlaybackStoppedAction.INSTANCE);
                        IoUtilKt.forEachItem(listeners, PlayEndedAction.INSTANCE);
                        switch (playMode.ordinal()) {
                            // Ordinal 0 restarts the same item in place through replay, keeping
                            // the current player.
                            case 0:
                                INSTANCE.replay();
                                break;
                            // Ordinal 1 advances one item and, on the last one, stops there and
                            // sets isEnded true with mask 8127, whose only clear bit is 0x40.
                            case 1:
                                if (currentIndex >= IoUtilKt.lastIndex(playList)) {
                                    updateState(INSTANCE, null, 0, null, null, false, false,
                                            true, 0L, 0L,
                                            false, 0L, 0.0F, null, 8127);
                                    break;
                                } else {
                                    int next = currentIndex + 1;
                                    INSTANCE.playIndex(next);
                                    break;
                                }
                            // Ordinal 2 wraps around: with 3 items, index 2 is followed by index
                            // 0.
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
                                // With one item or none there is no other index, so the current
                                // one is played again; playIndex ignores it when the list is
                                // empty.
                                if (playList.size() <= 1) {
                                    INSTANCE.playIndex(
                                            currentIndex);
                                    break;
                                } else {
                                    // Pick a random index different from the current one
                                    int temp;
                                    // Redraws until the index differs; with 3 items and current
                                    // index 1, draws of 1 are thrown away until 0 or 2 comes up.
                                    while (true) {
                                        temp = Random.Default.nextInt(playList.size());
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

            // A seek or jump moves the position without continuous play, so progress is pushed
            // immediately.
            @Override
            public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition,
                    final Player.PositionInfo newPosition, final int reason) {
                Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
                Intrinsics.checkNotNullParameter(newPosition, "newPosition");
                INSTANCE.notifyProgress();
            }

            @Override
            public final void onPlayerError(final PlaybackException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // A null item leaves the title empty in the message, and a null or blank id is
                // shown with a placeholder.
                MediaPlayItem item = getCurrentItem();
                String title = item != null ? item.title : null;
                String id = item != null ? item.id : null;
                if (id == null || StringsKt.isBlank(id)) {
                    id = "未知";
                }
                // Maps the numeric code to its PlaybackException constant name; any code of
                // 1000000 or more is reported as custom and any other unlisted code as invalid.
                int code = error.errorCode;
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
                List causes = SequencesKt.toList(SequencesKt.generateSequence(error.getCause(), ThrowableCauseExtractor.INSTANCE));
                // The chain starts at error.getCause(), not at error itself, and a null cause
                // gives an empty list; only the first CodecException, the one nearest the error,
                // is reported.
                ArrayList codecErrors = new ArrayList<>();
                for (Object cause : causes) {
                    if (cause instanceof MediaCodec.CodecException) {
                        codecErrors.add(cause);
                    }
                }
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) CollectionsKt.firstOrNull(codecErrors);
                String rootCause;
                if (codecException != null) {
                    rootCause = "CodecException(errorCode=" + codecException.getErrorCode()
                            + ", diagnosticInfo=" + codecException.getDiagnosticInfo()
                            + ", isTransient=" + codecException.isTransient()
                            + ", isRecoverable=" + codecException.isRecoverable() + ')';
                } else {
                    // With no codec exception the last element of the chain is used; an empty
                    // chain gives the "无" text.
                    Throwable lastCause = (Throwable) (causes.isEmpty() ? null : causes.get(causes.size() - 1));
                    if (lastCause == null) {
                        rootCause = "无";
                    } else {
                        rootCause = lastCause.getClass().getSimpleName() + ": " + lastCause.getMessage();
                    }
                }
                // trimIndent drops the leading and trailing blank lines and the shared
                // indentation, leaving one label and value line each for title, id, code name,
                // message and root cause.
                String logMsg = StringsKt.trimIndent(
                        "\n                动画标题：" + (title == null ? "" : title)
                                + "\n                文章 ID：" + id
                                + "\n                错误：" + codeName
                                + "\n                异常：" + error.getMessage()
                                + "\n                根因：" + rootCause + "\n            ");
                // Mask 4063 writes isLoading false and errorMsg set to the built text; then
                // ErrorCallback hands the original exception to each listener.
                updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                        false, 0L, 0.0F,
                        logMsg, 4063);
                IoUtilKt.forEachItem(listeners, new ErrorCallback(error));
            }

            @Override
            public final void onIsPlayingChanged(final boolean isPlaying) {
                // Mask 8175 writes only isPlaying.
                updateState(INSTANCE, null, 0, null, null, isPlaying, false, false, 0L, 0L,
                        false, 0L, 0.0F, null, 8175);
                IoUtilKt.forEachItem(listeners, new PlaybackChangedCallback(isPlaying));
                // While playing, any previous progress job is cancelled before a new one starts;
                // on pause the job stops and a final position is pushed so observers see where
                // playback halted.
                if (isPlaying) {
                    Job job = progressJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    progressJob = StartProgressCoroutineKt.launchProgress(scope);
                } else {
                    stopProgressJob();
                    INSTANCE.notifyProgress();
                }
            }
        };
        progressInterval = 50L;
    }

    /**
     * True when no config is set or seeking is enabled; false only for a config with enableSeek
     * false, where getBufferedPosition and seekTo fall back to the current position.
     */
    public static boolean isReady() {
        MediaPlayerConfig config = playerConfig;
        return !(config != null && !config.enableSeek);
    }

    /**
     * Null when the list is empty or currentIndex lies outside it.
     */
    public static MediaPlayItem getCurrentItem() {
        return (MediaPlayItem) CollectionsKt.getOrNull(playList, currentIndex);
    }

    /**
     * Zero when there is no player or the duration is unknown (Media3's C.TIME_UNSET, the constant
     * compared here) or negative.
     */
    public static long getDuration() {
        ExoPlayer current = player;
        long dur = current != null ? current.getDuration() : 0L;
        return (dur == -9223372036854775807L || dur < 0L) ? 0L : dur;
    }

    /**
     * Upper bound for seeking, in ms. Without a config that limits seeking to reached nodes it is
     * the full duration; otherwise it is the millisecond before the first node time after
     * pendingStart.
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
            nodes = CollectionsKt.emptyList();
        }
        // Collects one timestamp per node of the current item, each 0L, then sorts them ascending.
        ArrayList<Long> timestamps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
        Iterator<MediaNode> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            timestamps.add(Long.valueOf(0L));
        }
        List sorted;
        if (timestamps.size() <= 1) {
            sorted = CollectionsKt.toList(timestamps);
        } else {
            Comparable[] array = timestamps.toArray(new Comparable[0]);
            if (array.length > 1) {
                Arrays.sort(array);
            }
            sorted = ArraysKt.asList(array);
        }
        // No nodes means no limit beyond the duration.
        if (sorted.isEmpty()) {
            return total;
        }
        // Seeking is limited to just before the first node after the last reached one
        Long reached = pendingStart;
        Long nextNode = null;
        // Takes the first time strictly greater than pendingStart, or the earliest time when no
        // node has been reached; e.g. sorted [0, 0] with pendingStart 0 finds none, so the limit
        // becomes the duration.
        if (reached != null) {
            for (Object value : sorted) {
                if (((Number) value).longValue() > reached.longValue()) {
                    nextNode = (Long) value;
                    break;
                }
            }
        } else {
            nextNode = (Long) CollectionsKt.firstOrNull(sorted);
        }
        long limit;
        // One millisecond before the next node keeps the bound short of that node.
        if (nextNode != null) {
            limit = nextNode - 1L;
        } else {
            limit = total;
        }
        // Clamps into 0..total when the duration is known, e.g. limit -1 with total 60000 gives 0;
        // with a zero duration only negatives are raised to 0.
        return total > 0L ? RangesKt.coerceIn(limit, 0L, total) : limit >= 0L ? limit : 0L;
    }

    /**
     * Never negative; 0 when no player exists.
     */
    public static long getCurrentPosition() {
        ExoPlayer current = player;
        long position = 0L;
        if (current != null) {
            long currentPosition = current.getCurrentPosition();
            if (currentPosition >= 0L) {
                position = currentPosition;
            }
        }
        return position;
    }

    /**
     * Returns the clamped target rather than moving the player, e.g. 90000 with a bound of 30000
     * gives 30000 and -5 gives 0; when seeking is off the current position comes back.
     */
    public static long seekTo(long positionMs) {
        if (!isReady()) {
            return getCurrentPosition();
        }
        long buffered = getBufferedPosition();
        return buffered > 0L ? RangesKt.coerceIn(positionMs,
                0L, buffered) : positionMs >= 0L ? positionMs : 0L;
    }

    /**
     * True only after init with a non-empty playlist.
     */
    public static boolean isPlaylistLoaded() {
        return (playerConfig != null) && !playList.isEmpty();
    }

    /**
     * Built from the current item's id and videoUrl plus a fixed tail, e.g. id "7" and url "u"
     * give "7-u-null-0-null"; with no item it is "null-null-null-0-null".
     */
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
     * Returns every static to its starting value and drops all registered listeners, so init and
     * re-registration are needed before playing again.
     */
    public static void reset() {
        stopProgressJob();
        listeners.clear();
        playerConfig = null;
        playList = CollectionsKt.emptyList();
        currentIndex = 0;
        playbackSpeed = 1.0F;
        reportedKeys.clear();
        pendingStart = null;
        SessionStopper session = mediaSession;
        if (session != null) {
            session.stop();
        }
        mediaSession = null;
        // The listener is removed before release so events raised while releasing don't reach
        // updateState.
        ExoPlayer current = player;
        if (current != null) {
            current.removeListener(playerListener);
        }
        ExoPlayer released = player;
        if (released != null) {
            released.release();
        }
        player = null;
        stopProgressJob();
        // Publishes the same initial value the static initializer used.
        MediaPlaybackState initialState = new MediaPlaybackState(0);
        stateFlow.setValue(initialState);
    }

    /**
     * Removes the keys of every node of the current item only when remainingMs is 0 or less,
     * letting their callbacks fire again; a positive value removes nothing.
     */
    public static void clearCachedKeys(long remainingMs) {
        MediaPlayItem current = getCurrentItem();
        Iterable<MediaNode> nodes = current != null ? current.nodes : null;
        if (nodes == null) {
            nodes = CollectionsKt.emptyList();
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
     * Idempotent: with no job it just leaves the field null.
     */
    public static void stopProgressJob() {
        Job job = progressJob;
        if (job != null) {
            job.cancel(null);
        }
        progressJob = null;
    }

    /**
     * Publishes a complete new state object; throws before publishing if list or mode is null.
     */
    public static void setState(List list, int index, MediaPlayItem item, PlayMode mode,
            boolean isPlaying, boolean isLoading, boolean isEnded, long positionMs, long durationMs,
            boolean canSeek, long maxSeekPositionMs, float speed, String error) {
        MutableStateFlow<MediaPlaybackState> flow = stateFlow;
        Intrinsics.checkNotNullParameter(list, "playList");
        Intrinsics.checkNotNullParameter(mode, "playMode");
        flow.setValue(new MediaPlaybackState(list, index, item, mode, isPlaying, isLoading, isEnded,
                positionMs, durationMs, canSeek, maxSeekPositionMs, speed, error));
    }

    /**
     * 进度、缓冲等状态更新统一入口；mask 中置位的字段沿用当前状态的值
     */
    public static void updateState(PlaybackManager manager, List list, int index, MediaPlayItem item,
            PlayMode mode, boolean isPlaying, boolean isLoading, boolean isEnded, long positionMs,
            long durationMs, boolean canSeek, long maxSeekPositionMs, float speed, String error, int mask) {
        // Bit order: 0x1 playList, 0x2 currentIndex, 0x4 currentItem, 0x8 playMode, 0x10
        // isPlaying, 0x20 isLoading, 0x40 isEnded, 0x80 positionMs, 0x100 durationMs, 0x200
        // canSeek, 0x400 maxSeekPositionMs, 0x800 playbackSpeed, 0x1000 errorMsg; e.g. 8175 keeps
        // all but isPlaying, which takes the argument.
        MutableStateFlow<MediaPlaybackState> flow = stateFlow;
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

    public static void pause() {
        ExoPlayer current = player;
        if (current != null) {
            current.pause();
        }
        // Progress is pushed right after pausing so the state shows the paused position without
        // waiting for a player event.
        notifyProgress();
    }

    /**
     * Out-of-range indexes, including any index on an empty list, are ignored with no state
     * change. Clearing keys and pendingStart lets the new item's nodes fire from the start.
     */
    public static void playIndex(final int index) {
        if (!(index >= 0 && index < playList.size())) {
            return;
        }
        currentIndex = index;
        reportedKeys.clear();
        pendingStart = null;
        startPlayback(true);
    }

    /**
     * Rebuilds the player for the current item. Does nothing before init; with no item or an empty
     * videoUrl it only publishes an error and leaves the old player as it is.
     */
    public static void startPlayback(final boolean playWhenReady) {
        Context context = appContext;
        MediaPlayerConfig config = playerConfig;
        if (context == null || config == null) {
            return;
        }
        final MediaPlayItem item = getCurrentItem();
        if (item == null
                || item.videoUrl.length() == 0) {
            updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L, false, 0L,
                    0.0F, "缺少视频地址", 4063);
            return;
        }
        String videoUrl = item.videoUrl;
        // The old player is detached from playerListener now but released only at the end, after
        // the new player and session are set up, so its late events can't overwrite the new item's
        // state.
        ExoPlayer oldPlayer = player;
        Player.Listener listener = playerListener;
        if (oldPlayer != null) {
            oldPlayer.removeListener(listener);
        }
        player = null;
        stopProgressJob();
        // Mask 3609 writes currentIndex, currentItem, isLoading true, isEnded false, position 0,
        // duration 0 and errorMsg null; play mode, speed and the seek fields keep their values.
        updateState(INSTANCE, null, currentIndex, item, null, false, true, false, 0L, 0L, false, 0L,
                0.0F,
                null,
                3609);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Lets the renderer try the next decoder when one fails to initialise.
        renderersFactory.setEnableDecoderFallback(true);
        if (SharedPrefsUtils.getBoolean2("preferSoftwareDecoder", false)) {
            // Same decoders as the default selector, software-only ones first.
            renderersFactory.setMediaCodecSelector((mimeType, requiresSecure, requiresTunneling) -> {
                List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> infos = new ArrayList<>(
                        MediaCodecUtil.getDecoderInfos(mimeType, requiresSecure, requiresTunneling));
                // List.sort is stable, so comparing the negated flag moves software-only decoders
                // first while keeping the default order within each group.
                infos.sort((a, b) -> Boolean.compare(!a.softwareOnly, !b.softwareOnly));
                return infos;
            });
        }
        ExoPlayer newPlayer = new ExoPlayer.Builder(context, renderersFactory,
                new DefaultMediaSourceFactory(context)).build();
        newPlayer.addListener(listener);
        // Carries the current speed over, since each item gets a new player instance.
        newPlayer.setPlaybackParameters(new PlaybackParameters(playbackSpeed));
        player = newPlayer;
        // Listeners learn the new item before its media is prepared.
        IoUtilKt.forEachItem(listeners, new PlayItemCallback(item));
        MediaMetadata.Builder metaBuilder = new MediaMetadata.Builder();
        String str = item.title;
        // An empty title or cover URL leaves that metadata field unset.
        if (str.length() > 0) {
            metaBuilder.setTitle(str);
        }
        String coverUrl = item.coverUrl;
        if (coverUrl != null && coverUrl.length() != 0) {
            Uri uri = Uri.parse(coverUrl);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            metaBuilder.setArtworkUri(uri);
        }
        MediaItem.Builder mediaBuilder = new MediaItem.Builder();
        Uri uri2 = Uri.parse(videoUrl);
        Intrinsics.checkNotNullExpressionValue(uri2, "parse(this)");
        mediaBuilder.setUri(uri2);
        mediaBuilder.setMediaMetadata(metaBuilder.build());
        MediaItem mediaItem = mediaBuilder.build();
        // With useDns the prepareMediaSource extension sets up the item with a user agent built
        // from the app label; otherwise the item is set and prepared directly.
        if (config.useDns) {
            String userAgent = Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
            Intrinsics.checkNotNullExpressionValue(userAgent, "getUserAgent(...)");
            ExoPlayerDnsExtKt.prepareMediaSource(newPlayer, context, userAgent,
                    mediaItem);
        } else {
            newPlayer.setMediaItems(ImmutableList.of(mediaItem));
            newPlayer.prepare();
        }
        newPlayer.setPlayWhenReady(playWhenReady);
        // The session service receives a CommandFilteringPlayer wrapping the new player. If no
        // service instance exists, the wrapper and session intent are left in its static fields
        // and the service is started in the foreground; a running one gets the wrapper directly.
        if (config.enableSession) {
            SessionStopper mediaSession2 = mediaSession;
            if (mediaSession2 != null) {
                CommandFilteringPlayer cmds = new CommandFilteringPlayer(
                        newPlayer);
                Context sessionContext = mediaSession2.context;
                Intrinsics.checkNotNullParameter(sessionContext, "context");
                ZKMediaSessionService.pendingPlayer = cmds;
                ZKMediaSessionService.sessionIntent = config.sessionActivityIntent;
                ZKMediaSessionService service = ZKMediaSessionService.instance;
                if (service == null) {
                    Intent intent = new Intent(sessionContext,
                            ZKMediaSessionService.class);
                    try {
                        Context applicationContext = sessionContext.getApplicationContext();
                        ContextCompat.startForegroundService(applicationContext, intent);
                    } catch (IllegalStateException e) {
                        // From API 31 a foreground-service start can be refused while the app is
                        // in the background; that case is only logged and the method goes on,
                        // while any other IllegalStateException is rethrown.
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
            oldPlayer.release();
        }
        // Mask 8175 writes only isPlaying, set to playWhenReady.
        updateState(INSTANCE, null, 0, null, null, playWhenReady, false, false, 0L, 0L, false, 0L, 0.0F,
                null,
                8175);
        // Progress polling starts here only when playback was asked to start; otherwise
        // onIsPlayingChanged starts it once the player plays.
        if (playWhenReady) {
            Job job = progressJob;
            if (job != null) {
                job.cancel(null);
            }
            progressJob = StartProgressCoroutineKt.launchProgress(scope);
        }
    }

    /**
     * Restarts the current item on the existing player; clearing keys lets its nodes fire again
     * and mask 8127 sets isEnded false.
     */
    public static void replay() {
        reportedKeys.clear();
        pendingStart = null;
        ExoPlayer current = player;
        if (current != null) {
            current.seekTo(0L);
        }
        ExoPlayer current2 = player;
        if (current2 != null) {
            current2.play();
        }
        updateState(INSTANCE, null, 0, null, null, false, false, false, 0L, 0L, false, 0L, 0.0F, null, 8127);
    }

    public static void init(final Context context, final MediaPlayerConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        appContext = context.getApplicationContext();
        playerConfig = config;
        playList = config.getPlayList();
        int lastIndex = playList.size() - 1;
        // Clamps the start index, e.g. 5 items with config.currentIndex 9 start at 4, and an empty
        // list uses 0.
        currentIndex = RangesKt.coerceIn(config.currentIndex,
                0, lastIndex < 0 ? 0 : lastIndex);
        playMode = config.playMode;
        playbackSpeed = 1.0F;
        reportedKeys.clear();
        pendingStart = null;
        // Any previous session is stopped, and a new one is created only when the config enables
        // sessions.
        SessionStopper mediaSession2 = mediaSession;
        if (mediaSession2 != null) {
            mediaSession2.stop();
        }
        SessionStopper newSession;
        if (config.enableSession) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            newSession = new SessionStopper(applicationContext);
        } else {
            newSession = null;
        }
        mediaSession = newSession;
        // The previous player is detached and released before the fresh state is published.
        ExoPlayer player2 = player;
        if (player2 != null) {
            player2.removeListener(playerListener);
        }
        ExoPlayer player3 = player;
        if (player3 != null) {
            player3.release();
        }
        player = null;
        stopProgressJob();
        // Publishes a complete state directly rather than through a mask, since every field starts
        // over; canSeek and maxSeekPositionMs come from the new config.
        setState(playList, currentIndex, getCurrentItem(), playMode, false, false, false, 0L,
                0L,
                isReady(), getBufferedPosition(),
                playbackSpeed, null);
        // With autoPlay false the player is still built and prepared but does not start.
        startPlayback(config.autoPlay);
    }

    public static void notifyProgress() {
        long position = getCurrentPosition();
        long duration = getDuration();
        // Mask 6271 clears exactly 0x80, 0x100, 0x200 and 0x400, so only position, duration,
        // canSeek and maxSeekPositionMs are written before listeners get the same position and
        // duration.
        updateState(INSTANCE, null, 0, null, null, false, false, false, position, duration, isReady(),
                getBufferedPosition(), 0.0F, null, 6271);
        IoUtilKt.forEachItem(listeners, new ProgressCallback(position, duration));
        MediaPlayItem item = getCurrentItem();
        Iterable<MediaNode> nodes = item != null ? item.nodes : null;
        if (nodes == null) {
            nodes = CollectionsKt.emptyList();
        }
        // Fire each node callback once per item until its key is cleared
        for (MediaNode node : nodes) {
            // Once a key is in reportedKeys the node is skipped on later calls until playIndex,
            // replay, reset or clearCachedKeys removes it.
            String key = buildCacheKey(node);
            if (position >= 0L) {
                Set<String> keys = reportedKeys;
                if (!keys.contains(key)) {
                    keys.add(key);
                    Long reached = pendingStart;
                    // A null pendingStart becomes 0 here; a larger earlier value is kept.
                    pendingStart = Math.max(reached != null ? reached.longValue() : 0L, 0L);
                    IoUtilKt.forEachItem(listeners, new NodeReachedAction(node));
                }
            }
        }
    }
}
