/*
 * Zero-argument function that opens the app's preferences file named SharedPreferences in private
 * mode (0). AppBaseApplication.appContext must already be set, or the call throws.
 */
package com.lorrarex.common.utils;

import android.content.Context;

import com.lorrarex.common.base.application.AppBaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsProvider extends Lambda implements Function0 {
    public static final SharedPrefsProvider instance = new SharedPrefsProvider();

    public SharedPrefsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = AppBaseApplication.appContext;
        return context.getSharedPreferences("SharedPreferences", 0);
    }
}
