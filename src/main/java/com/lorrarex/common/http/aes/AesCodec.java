/*
 * Constants shared by the request encryption, plus error logging under a single tag.
 */
package com.lorrarex.common.http.aes;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charset and hex alphabet of the request encryption.
 */
public final class AesCodec {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * Lower-case hex digits, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    public static void logError(String step, Exception e) {
        // Logged as "<step> failed" with the stack trace.
        Log.e("AesCodec", step + " failed", e);
    }
}
