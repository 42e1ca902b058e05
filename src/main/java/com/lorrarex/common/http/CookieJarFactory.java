package com.lorrarex.common.http;

import com.lorrarex.core.http.httpbase.AppContextHolder;
import com.lorrarex.core.http.httpbase.ContextCookieStore;
import com.lorrarex.core.http.httpbase.PersistentCookieJar;
import com.lorrarex.core.http.httpbase.cache.MemoryCookieStore;

import wb.k_2;

public final class CookieJarFactory extends k_2 implements vb.a_2 {
    public static final CookieJarFactory INSTANCE = new CookieJarFactory();

    public CookieJarFactory() {
        super(0);
    }

    @Override
    public final PersistentCookieJar invoke() {
        return new PersistentCookieJar(new MemoryCookieStore(), new ContextCookieStore(AppContextHolder.getContext()));
    }
}
