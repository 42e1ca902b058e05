/*
 * Init step that configures and starts the crash reporter, then hands control to the next step in
 * the chain whether or not setup succeeded. The reporter's config comes from its default builder
 * and is adjusted in place. It is stored in CrashReporter.config and only then passed to init, so
 * init sees these settings. Any exception during setup is printed and swallowed, so a failure here
 * does not stop startup.
 */
package com.lorrarex.common.init.tasks;

import android.app.Application;
import android.util.Log;

import com.lorrarex.cartoon.R;

import com.lorrarex.common.crash.CrashConfig;
import com.lorrarex.common.crash.CrashReporter;
import com.lorrarex.core.init.InitChain;
import com.lorrarex.core.init.InitData;
import com.lorrarex.core.init.InitTask;

import java.lang.reflect.Modifier;

public final class CrashReportInitTask implements InitTask {
    @Override
    public final InitData intercept(InitChain chain) {
        Application context = chain.mInitTask.application;
        try {
            // The launch class is the restart screen (the error screen is the reporter's own); if it
            // cannot be loaded, nothing below runs.
            Class<?> launchClass = Class.forName("com.lorrarex.home.ui.activity.LoginPhoneActivity");
            CrashConfig.Builder defaultBuilder = CrashConfig.Builder.defaultBuilder();
            CrashConfig config = defaultBuilder.config;
            config.mode = 1;
            config.restartOnCrash = true;
            config.showErrorDialog = false;
            config.logOnCrash = true;

            config.allowAsyncCrash = false;
            // A restart after a crash waits 5000, which the field name gives in milliseconds, so 5
            // seconds.
            config.restartDelayMillis = 5000;
            config.errorDrawable = Integer.valueOf(R.mipmap.app_logo);
            config.restartActivity = launchClass;
            CrashEventListener callback = new CrashEventListener();
            // The listener is kept in the config and, per the message, must be serializable
            // without an outer instance. CrashEventListener is a static nested class, so the
            // enclosing-class test is true but the static test is also true, and nothing is
            // thrown.
            if (CrashEventListener.class.getEnclosingClass() != null && !Modifier.isStatic(CrashEventListener.class.getModifiers()))
                throw new IllegalArgumentException("The event listener cannot be an inner or anonymous class, because it will need to be serialized. Change it to a class of its own, or make it a static inner class.");
            config.callback = callback;
            CrashReporter.config = config;
            CrashReporter.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed();
    }

    public static final class CrashEventListener implements CrashReporter.CrashReportListener {

        @Override
        public final void onCrash() {
            // Each callback only writes an error-level log line under the same tag.
            Log.e("ZKBaseApplication", "程序崩溃回调");
        }

        @Override
        public final void onCrashDialogClosed() {
            Log.e("ZKBaseApplication", "在崩溃提示页面关闭程序时回调");
        }

        @Override
        public final void onRestart() {
            Log.e("ZKBaseApplication", "重启程序时回调");
        }
    }
}
