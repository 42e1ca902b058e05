package com.lorrarex.common.crash;

import java.io.Serializable;

/**
 * Settings of {@link CrashReporter}. The config travels to the error screen inside its intent,
 * so it and its listener must be serializable.
 */
public final class CrashConfig implements Serializable {
    // What a crash does while no screen of the app is started: close quietly, show the error
    // screen anyway, or leave the crash to the system.
    public static final int MODE_SILENT = 0;
    public static final int MODE_SHOW_ERROR = 1;
    public static final int MODE_SYSTEM = 2;

    public int mode = MODE_SHOW_ERROR;
    // The error screen's button restarts the app at restartActivity instead of closing it.
    public boolean restartOnCrash = true;
    // The error screen offers a dialog with the error details.
    public boolean showErrorDialog = true;
    public boolean logOnCrash = true;
    // Crashes on threads other than the main thread are handled too, not left to the system.
    public boolean allowAsyncCrash = true;
    // A second crash within this time after the last one is left to the system, so a screen that
    // crashes on start cannot restart in a loop.
    public long restartDelayMillis = 3000;
    public Integer errorDrawable;
    // Screen shown after a crash; null means DefaultErrorActivity.
    public Class<?> errorActivity;
    public Class<?> restartActivity;
    public CrashReporter.CrashReportListener callback;

    public static final class Builder {
        public final CrashConfig config = new CrashConfig();

        /**
         * A builder holding the default settings.
         */
        public static Builder defaultBuilder() {
            return new Builder();
        }
    }
}
