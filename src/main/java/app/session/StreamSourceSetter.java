/*
 * Sets the stream source on a platform PlaybackMetrics builder in one static call.
 */
package app.session;

import android.media.metrics.PlaybackMetrics;

public final class StreamSourceSetter {
    public static void setStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }
}
