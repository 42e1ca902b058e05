package com.lorrarex.common.base.application;

import android.app.Application;
import android.content.Context;

import com.lorrarex.common.init.tasks.CrashReportInitTask;
import com.lorrarex.common.init.tasks.EmptyInitTask;
import com.lorrarex.common.init.tasks.LibraryInitTask;
import com.lorrarex.common.init.tasks.ServerUrlInitTask;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.init.InitManager;
import com.umeng.commonsdk.UMConfigure;

/**
 * Base of the app's Application: keeps the instance, runs the init tasks through the init chain,
 * then lets the module set up its third-party libraries and its modules.
 */
public abstract class AppBaseApplication extends Application {

    public static AppBaseApplication instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        runInitTasks();
        initThirdParty();
        initModules();
        // On later launches the user has already agreed, so analytics start with the app.
        initUmengIfAgreed();
    }

    /**
     * The crash reporter comes first so that it covers the tasks after it; the base URL is set
     * before anything can make a request.
     */
    private void runInitTasks() {
        InitManager manager = InitManager.INSTANCE;
        manager.application = this;
        manager.initTasks.clear();
        manager.initTasks.add(new CrashReportInitTask());
        manager.initTasks.add(new ServerUrlInitTask());
        manager.initTasks.add(new LibraryInitTask());
        manager.initTasks.add(new EmptyInitTask());
        manager.start();
    }

    public abstract void initThirdParty();

    public abstract void initModules();

    /**
     * Starts analytics only after the user has agreed to the privacy terms (pref agreeProtocol).
     */
    public void initUmengIfAgreed() {
        if (!SharedPrefsUtils.getBoolean2("agreeProtocol", false)) {
            return;
        }
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", SharedPrefsUtils.getString2("FLAVOR", ""),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
