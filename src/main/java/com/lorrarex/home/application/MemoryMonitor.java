package com.lorrarex.home.application;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;

import com.lorrarex.common.imageloader.ImageLoaderProvider;

import coil.ImageLoader;
import coil.memory.MemoryCache;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Answers the system's memory pressure: the vendor broadcasts TRIM and KILL (through
 * FairMemoryReceiver) and the application's onTrimMemory levels release the image memory cache.
 */
public final class MemoryMonitor {
    // Vendor memory-pressure broadcasts: TRIM asks the app to give memory back, KILL comes before
    // the app is killed for memory.
    public static final String[] ACTIONS = {"itgsa.intent.action.TRIM", "itgsa.intent.action.KILL"};

    public final Application application;
    // Broadcasts are handled off the main thread in this scope.
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public final FairMemoryReceiver receiver = new FairMemoryReceiver(this);
    // Set by whoever registers the receiver, so it is registered only once.
    public boolean registered;

    public MemoryMonitor(Application application) {
        this.application = application;
    }

    /**
     * Releases cached image memory: all of it when aggressive, otherwise what a hidden UI needs
     * no longer.
     */
    public void trimMemory(boolean aggressive) {
        ImageLoader imageLoader = ImageLoaderProvider.cachedImageLoader;
        MemoryCache memoryCache = imageLoader == null ? null : imageLoader.getMemoryCache();
        if (memoryCache == null) {
            return;
        }
        if (aggressive) {
            memoryCache.clear();
        } else {
            memoryCache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        }
    }

    /**
     * TRIM trims the caches; KILL, the last warning before the process is killed, clears them.
     */
    public static void handleIntent(MemoryMonitor monitor, Intent intent) {
        String action = intent.getAction();
        if (ACTIONS[0].equals(action)) {
            monitor.trimMemory(false);
        } else if (ACTIONS[1].equals(action)) {
            monitor.trimMemory(true);
        }
    }
}
