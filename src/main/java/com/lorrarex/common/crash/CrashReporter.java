package com.lorrarex.common.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * Catches uncaught exceptions, shows the error screen of {@link #config} (or the system's
 * handling, as the config says) and ends the crashed process.
 */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final String EXTRA_STACK_TRACE = "crash_reporter.stack_trace";
    private static final String EXTRA_CONFIG = "crash_reporter.config";
    private static final String PREFS = "crash_reporter";
    private static final String KEY_LAST_CRASH = "last_crash_timestamp";

    public static CrashConfig config = new CrashConfig();

    private static Application application;
    // Started screens of the app; 0 means the app is in the background.
    private static int startedActivities;

    /**
     * Listener for the crash events; it is stored in the config, so it must be serializable.
     */
    public interface CrashReportListener extends Serializable {
        void onCrash();

        void onCrashDialogClosed();

        void onRestart();
    }

    /**
     * Installs the crash handler once per process, in front of the handler that was there. The
     * error screen is started from the application given last, which also counts its screens.
     */
    public static void init(Context context) {
        Application given = (Application) context.getApplicationContext();
        boolean sameApplication = given == application;
        application = given;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashHandler) {
            Log.i(TAG, "already installed");
        } else {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
        }
        if (sameApplication) {
            return;
        }
        startedActivities = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            CrashConfig cfg = config;
            SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            long lastCrash = prefs.getLong(KEY_LAST_CRASH, 0L);
            prefs.edit().putLong(KEY_LAST_CRASH, now).commit();
            boolean onMainThread = thread == Looper.getMainLooper().getThread();
            boolean inBackground = startedActivities <= 0;
            if ((!cfg.allowAsyncCrash && !onMainThread) || now - lastCrash < cfg.restartDelayMillis
                    || (inBackground && cfg.mode == CrashConfig.MODE_SYSTEM)) {
                passOn(thread, throwable);
                return;
            }
            if (cfg.logOnCrash) {
                Log.e(TAG, "App has crashed, executing the crash handler", throwable);
            }
            if (cfg.callback != null) {
                cfg.callback.onCrash();
            }
            if (!inBackground || cfg.mode == CrashConfig.MODE_SHOW_ERROR) {
                Class<?> target = cfg.errorActivity != null ? cfg.errorActivity : DefaultErrorActivity.class;
                StringWriter trace = new StringWriter();
                throwable.printStackTrace(new PrintWriter(trace));
                Intent intent = new Intent(application, target)
                        .putExtra(EXTRA_STACK_TRACE, trace.toString())
                        .putExtra(EXTRA_CONFIG, cfg)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
            }
            killCurrentProcess();
        }

        private void passOn(Thread thread, Throwable throwable) {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            } else {
                killCurrentProcess();
            }
        }
    }

    /**
     * The config the error screen was started with, or the current one when the intent has none.
     */
    public static CrashConfig getConfigFromIntent(Intent intent) {
        CrashConfig fromIntent = (CrashConfig) intent.getSerializableExtra(EXTRA_CONFIG);
        return fromIntent != null ? fromIntent : config;
    }

    /**
     * Build and app details followed by the stack trace carried by the error screen's intent.
     */
    public static String getErrorDetails(Context context, Intent intent) {
        StringBuilder details = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            details.append("Build version: ").append(info.versionName).append('\n');
        } catch (Exception ignored) {
            // The version line is left out.
        }
        details.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(" (Android ").append(Build.VERSION.RELEASE).append(")\n\n")
                .append("Stack trace:\n");
        String trace = intent.getStringExtra(EXTRA_STACK_TRACE);
        details.append(trace != null ? trace : "");
        return details.toString();
    }

    /**
     * Starts the config's restart screen as a fresh task and ends the error screen's process.
     */
    public static void restartApplication(Activity activity, CrashConfig cfg) {
        if (cfg.callback != null) {
            cfg.callback.onRestart();
        }
        Intent intent = new Intent(activity, cfg.restartActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        killCurrentProcess();
    }

    public static void closeApplication(Activity activity, CrashConfig cfg) {
        if (cfg.callback != null) {
            cfg.callback.onCrashDialogClosed();
        }
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
