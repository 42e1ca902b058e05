/*
 * Persists cookies in the private CookiePersistence preferences file, one string per cookie. Each
 * key is the cookie's scheme, domain, path and name, so saving the same cookie again overwrites
 * it. loadAll rebuilds each cookie by parsing its value against the URL in its key. add and remove
 * each batch their edits into one asynchronous apply.
 */
package com.lorrarex.core.http.httpbase;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrarex.core.http.httpbase.impl.CookieListStore;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps persistent cookies in SharedPreferences, one entry per cookie identity, so they survive a
 * restart.
 */
public final class ContextCookieStore implements CookieListStore {
    public final SharedPreferences preferences;

    public ContextCookieStore(Context context) {
        this.preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    // Same identity as CookieKey: scheme, domain, path and name.
    private static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public ArrayList<Cookie> loadAll() {
        ArrayList<Cookie> cookies = new ArrayList<>();
        // Every entry is read back, including cookies that have expired since; the jar evicts
        // those on its next lookup.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            // Everything before the last '|' is the URL that keyOf wrote. Cookie.parse needs that
            // URL to fill in the domain and path.
            HttpUrl url = HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
            // Keys that do not parse as URLs, and values that do not parse as cookies, are skipped
            // without error.
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void add(ArrayList cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Object cookie : cookies) {
            // The value is the cookie's toString, the Set-Cookie form that loadAll parses back.
            editor.putString(keyOf((Cookie) cookie), cookie.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public void remove(ArrayList cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Object cookie : cookies) {
            editor.remove(keyOf((Cookie) cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }
}
