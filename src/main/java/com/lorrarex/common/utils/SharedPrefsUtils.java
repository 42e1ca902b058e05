/*
 * Static helpers over one preferences file, opened lazily on first access through
 * SharedPrefsProvider and reused afterwards. Writes go through apply, which updates the in-memory
 * values at once and saves to disk in the background. The current user is kept as Gson JSON under
 * the key USER.
 */
package com.lorrarex.common.utils;

import android.content.SharedPreferences;

import com.lorrarex.common.bean.User;
import kotlin.LazyKt;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SharedPrefsUtils {
    /**
     * Kotlin's lazy defaults to synchronized initialization, so the provider runs only once even
     * if several threads ask at the same time.
     */
    public static final Lazy preferencesLazy = LazyKt.lazy(SharedPrefsProvider.instance);

    public static final SharedPreferences getPreferences() {
        Object value = preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    public static final String getString2(String key, String defaultValue) {
        String result = getPreferences().getString(key, defaultValue);
        // A null result, possible when the key is missing and defaultValue is null, becomes an
        // empty string, so callers never get null.
        return result == null ? "" : result;
    }

    public static final void putString2(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * The value comes before the key here and in getInt2, unlike the string and boolean helpers.
     */
    public static final void putInt2(int value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        getPreferences().edit().putInt(key, value).apply();
    }

    public static final int getInt2(int defaultValue, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getPreferences().getInt(key, defaultValue);
    }

    public static final void remove2(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        getPreferences().edit().remove(key).apply();
    }

    public static final void putUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        putString2("USER", new Gson().toJson(user));
    }

    public static final User getUser() {
        String json = getString2("USER", "");
        // An empty or whitespace-only stored value, including the empty default for a missing key,
        // means no user and yields null.
        if (StringsKt.isBlank(json)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, User.class);
    }

    public static final void putBoolean2(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static final boolean getBoolean2(String key, boolean defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * The same calls under the names without the 2 suffix, as part of the app calls them.
     */
    public static final String getString(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }

    public static final void putString(String key, String value) {
        putString2(key, value);
    }

    public static final boolean getBoolean(String key, boolean defValue) {
        return getBoolean2(key, defValue);
    }

    public static final void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public static final void remove(String key) {
        remove2(key);
    }
}
