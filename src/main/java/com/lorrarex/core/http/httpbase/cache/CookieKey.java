/*
 * Wraps an OkHttp Cookie so that hash-based collections treat two cookies as one entry when name,
 * domain, path, secure and hostOnly all match, ignoring value, expiry and other attributes.
 */
package com.lorrarex.core.http.httpbase.cache;

import okhttp3.Cookie;

public final class CookieKey {
    public final Cookie cookie;

    public CookieKey(Cookie cookie) {
        this.cookie = cookie;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CookieKey)) {
            return false;
        }
        CookieKey other = (CookieKey) obj;
        // Compares the same five fields that hashCode mixes, so equal keys always hash alike,
        // which the replace-by-identity step in MemoryCookieStore relies on.
        return other.cookie.name().equals(cookie.name())
                && other.cookie.domain().equals(cookie.domain())
                && other.cookie.path().equals(cookie.path())
                && (other.cookie.secure() == cookie.secure())
                && (other.cookie.hostOnly() == cookie.hostOnly());
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        hashCode = 31 * hashCode + cookie.name().hashCode();
        hashCode = 31 * hashCode + cookie.domain().hashCode();
        hashCode = 31 * hashCode + cookie.path().hashCode();
        hashCode = 31 * hashCode + (!cookie.secure() ? 1 : 0);
        hashCode = 31 * hashCode + (!cookie.hostOnly() ? 1 : 0);
        return hashCode;
    }
}
