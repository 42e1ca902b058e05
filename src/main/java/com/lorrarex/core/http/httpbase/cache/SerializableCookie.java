/*
 * Serializable holder whose transient Cookie field default serialization skips.
 */
package com.lorrarex.core.http.httpbase.cache;

import java.io.Serializable;

import okhttp3.Cookie;

public final class SerializableCookie implements Serializable {
    public transient Cookie cookie;
}
