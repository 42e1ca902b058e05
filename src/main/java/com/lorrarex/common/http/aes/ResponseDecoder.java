package com.lorrarex.common.http.aes;

/**
 * Turns a response body's text into the JSON the converters parse.
 */
public final class ResponseDecoder {

    /**
     * The trimmed text, or null when the body is empty.
     */
    public static String decode(String body) {
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        return body.trim();
    }
}
