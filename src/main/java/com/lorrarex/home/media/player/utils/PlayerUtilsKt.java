/*
 * Turns playback values into display strings and a scale factor. Millisecond times become clock
 * text, and a position and a duration become a progress pair. A speed becomes a multiplier label,
 * and each play mode gets a fixed label. A scale factor fits content onto a surface. Each method
 * depends only on its arguments.
 */
package com.lorrarex.home.media.player.utils;

import java.util.Locale;

import com.lorrarex.home.media.player.runtime.PlayMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerUtilsKt {
    public static String text;

    public static final String formatTime(long ms) {
        // Negative times clamp to zero and hours do not wrap at 24: 3725000 ms gives "1:02:05",
        // 65000 ms gives "01:05" and 90000000 ms gives "25:00:00".
        long totalSeconds = (ms < 0 ? 0 : ms) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static final String formatProgress(long positionMs, long durationMs) {
        return formatTime(positionMs) + "/" + formatTime(durationMs);
    }

    public static final String speedLabel(float speed) {
        // One decimal place, so 1.5f gives "1.5x" and 2f gives "2.0x"; Locale.US keeps a dot as
        // the separator.
        return String.format(Locale.US, "%.1fx", speed);
    }

    public static final String modeLabel(PlayMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Labels follow the declaration order of PlayMode, so reordering its constants changes
        // which label each mode gets.
        switch (mode.ordinal()) {
            case 0:
                return "单循";
            case 1:
                return "顺序";
            case 2:
                return "列表";
            case 3:
                return "随机";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // fit is 1-based: 1 scales to cover the surface, 2 scales to fit inside it
    public static final double fitScale(int contentWidth, int contentHeight, int surfaceWidth, int surfaceHeight, int fit) {
        // Example: 1920x1080 content on a 1280x1080 surface gives ratios 0.667 and 1.0, so fit 1
        // returns 1.0 and fit 2 returns 0.667. A zero content size yields infinite or NaN ratios
        // rather than an exception.
        double widthRatio = (double) surfaceWidth / contentWidth;
        double heightRatio = (double) surfaceHeight / contentHeight;
        int ordinal = fit - 1;
        if (ordinal == 0) {
            return Math.max(widthRatio, heightRatio);
        }
        if (ordinal == 1) {
            return Math.min(widthRatio, heightRatio);
        }
        throw new NoWhenBranchMatchedException();
    }
}
