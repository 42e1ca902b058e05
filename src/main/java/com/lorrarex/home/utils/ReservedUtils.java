/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorrarex.home.utils;

public final class ReservedUtils {
}
