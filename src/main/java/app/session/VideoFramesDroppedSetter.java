/*
 * Sets the dropped video frame count on a platform PlaybackMetrics builder in one static call.
 */
package app.session;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesDroppedSetter {
    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }
}
