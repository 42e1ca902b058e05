package com.lorrarex.core.http.httpbase.impl;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Being iterable lets callers walk the stored cookies in one pass.
 */
public interface CookieStore extends Iterable<Cookie> {

    /**
     * Adds {@code cookies} to this cookie store.
     */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
