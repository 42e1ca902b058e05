/*
 * Splits a session string into a four-character prefix, the middle and a four-character suffix,
 * and holds issued keys in a shared static map.
 */
package com.lorrarex.common.http.aes;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SessionKeyStore {
    public static final HashMap<String, AesKey> keys = new HashMap<>();

    public static AesKey parseKey(String sessionId) {
        // Input shorter than 8 characters makes substring throw; exactly 8 characters gives an
        // empty middle.
        int i = sessionId.length() - 4;
        String substring = sessionId.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = sessionId.substring(4, i);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = sessionId.substring(i);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        return new AesKey(substring, substring2, substring3);
    }
}
