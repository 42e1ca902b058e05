/*
 * Holds one process-wide string in a mutable static field; it stays null until assigned.
 */
package com.lorrarex.common.utils;

public final class StringCache {
    public static String cachedString;
}
