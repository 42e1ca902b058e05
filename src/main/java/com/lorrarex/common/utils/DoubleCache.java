/*
 * Holds one process-wide double in a mutable static field; it reads 0.0 until assigned.
 */
package com.lorrarex.common.utils;

public final class DoubleCache {
    public static double cachedDouble;
}
