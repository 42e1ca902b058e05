/*
 * Forwards an audio underrun count to a platform PlaybackMetrics builder in one static call.
 */
package app.session;

import android.media.metrics.PlaybackMetrics;

public final class AudioUnderrunSetter {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }
}
