/*
 * Sets the playback type on a platform PlaybackMetrics builder in one static call.
 */
package app.session;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackTypeSetter {
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int type) {
        builder.setPlaybackType(type);
    }
}
