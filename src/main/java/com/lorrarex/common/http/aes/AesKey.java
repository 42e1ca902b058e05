package com.lorrarex.common.http.aes;

/**
 * One request's 16-letter session string split into its parts: the prefix and suffix frame the
 * cipher text in the body's "key", the middle goes out in the "encrypt" header.
 */
public final class AesKey {
    public final String prefix;
    public final String middle;
    public final String suffix;

    public AesKey(String prefix, String middle, String suffix) {
        this.prefix = prefix;
        this.middle = middle;
        this.suffix = suffix;
    }
}
