/*
 * Sets up the home module at startup: initModules initialises DialogX when the base application
 * instance exists and builds one MemoryMonitor, registering its FairMemoryReceiver for two
 * broadcast actions. onTrimMemory then forwards system trim callbacks to that monitor, so trims
 * that arrive before initModules has run are ignored.
 */
package com.lorrarex.home.application;

import android.content.IntentFilter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.lorrarex.common.base.application.AppBaseApplication;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application class of the home module.
 */
public final class HomeApplication extends AppBaseApplication {

    /**
     * Null until initModules runs; after that it holds the one monitor for the process.
     */
    public MemoryMonitor monitor;

    @Override
    public final void initThirdParty() {

    }

    @Override
    public final void initModules() {
        AppBaseApplication application = AppBaseApplication.instance;
        // Without an instance DialogX is not initialised and only an error is logged.
        if (application == null) {
            DialogXStyle dialogXConfig = DialogX.globalStyle;
            Log.e(">>>", "DialogX.init: 初始化异常，context 为 null 或未初始化，详情请查看 https://github.com/kongzue/DialogX/wiki".toString());
        } else {
            DialogXStyle dialogXConfig = DialogX.globalStyle;
            DialogX.init(application);
        }
        // The null check makes repeated initModules calls reuse the first monitor.
        if (this.monitor == null) {
            Object actions = MemoryMonitor.ACTIONS;
            AppBaseApplication instance = AppBaseApplication.instance;
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            MemoryMonitor memoryMonitor = new MemoryMonitor(instance);
            // The registered flag keeps the receiver from being registered twice for the same
            // monitor.
            if (!memoryMonitor.registered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("itgsa.intent.action.TRIM");
                intentFilter.addAction("itgsa.intent.action.KILL");
                // Registered with a null scheduler, so onReceive runs on the main thread and the
                // work is moved to the monitor's scope.
                FairMemoryReceiver fairMemoryReceiver = memoryMonitor.receiver;
                // Exported: the broadcasts come from the system, not from this app.
                ContextCompat.registerReceiver(instance, fairMemoryReceiver, intentFilter, null, null, ContextCompat.RECEIVER_EXPORTED);
                memoryMonitor.registered = true;
            }
            this.monitor = memoryMonitor;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 20 is TRIM_MEMORY_UI_HIDDEN and maps to trimMemory(false); any other level of 10 or
        // more, such as 15 or 80, maps to trimMemory(true), and levels below 10, such as 5, do
        // nothing.
        if (level == 20) {
            MemoryMonitor memoryMonitor = this.monitor;
            if (memoryMonitor != null) {
                memoryMonitor.trimMemory(false);
                return;
            }
            return;
        }
        if (level >= 10) {
            MemoryMonitor memoryMonitor2 = this.monitor;
            if (memoryMonitor2 != null) {
                memoryMonitor2.trimMemory(true);
            }
        }
    }


}
