/*
 * OkHttp cookie jar. The constructor fills the in-memory cache from the persistent store.
 * saveFromResponse puts every cookie in the cache and persists only the non-session ones.
 * loadForRequest returns the cached cookies that match the URL and evicts expired ones from both
 * places. Both callbacks are synchronized, so cache iteration and store writes from different
 * calls do not interleave.
 */
package com.lorrarex.core.http.httpbase;

import com.lorrarex.core.http.httpbase.impl.CookieStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar with an in-memory cache in front of a persistent store. Session cookies stay in
 * memory only; expired cookies are dropped from both.
 */
public final class PersistentCookieJar implements CookieJar {
    public final CookieStore cookieCache;
    public final ContextCookieStore cookieStore;

    public PersistentCookieJar(CookieStore cookieCache, ContextCookieStore cookieStore) {
        this.cookieCache = cookieCache;
        this.cookieStore = cookieStore;
        // The restored set may include cookies that have expired since they were saved; the first
        // loadForRequest evicts them.
        cookieCache.addAll(cookieStore.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Session cookies go into the cache too, so they are sent until the process ends.
        cookieCache.addAll(cookies);
        ArrayList<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        // Called even when the list is empty, which results in an empty apply.
        cookieStore.add(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        ArrayList<Cookie> expired = new ArrayList<>();
        ArrayList<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookieCache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // expiresAt is in epoch milliseconds, the same unit as currentTimeMillis.
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                // Removed through the iterator, so the cache is not changed behind the loop.
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        // Expired cookies also leave the persistent store; a session cookie has no stored key, so
        // removing it does nothing.
        cookieStore.remove(expired);
        return matching;
    }
}
