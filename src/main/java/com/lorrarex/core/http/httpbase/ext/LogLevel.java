package com.lorrarex.core.http.httpbase.ext;

/**
 * Log priorities; {@link ViewUtils#log} maps them by this declaration order.
 */
public enum LogLevel {
    V, D, I, W, E
}
