/*
 * Zero-argument factory behind ApiClient's cookie-jar lazy, building a PersistentCookieJar from an
 * in-memory store and a store tied to the application context.
 */
package com.lorrarex.common.http;

import com.lorrarex.core.http.httpbase.AppContentProvider;
import com.lorrarex.core.http.httpbase.ContextCookieStore;
import com.lorrarex.core.http.httpbase.PersistentCookieJar;
import com.lorrarex.core.http.httpbase.cache.MemoryCookieStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CookieJarFactory extends Lambda<PersistentCookieJar> implements Function0<PersistentCookieJar> {
    public static final CookieJarFactory INSTANCE = new CookieJarFactory();

    public CookieJarFactory() {
        super(0);
    }

    @Override
    public final PersistentCookieJar invoke() {
        // Needs AppContentProvider's application to be set when the jar is first used.
        return new PersistentCookieJar(new MemoryCookieStore(), new ContextCookieStore(AppContentProvider.Companion.getApplication()));
    }
}
