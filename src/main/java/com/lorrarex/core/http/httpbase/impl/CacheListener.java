/*
 * Declares paired no-argument start and stop callbacks that return nothing.
 */
package com.lorrarex.core.http.httpbase.impl;

public interface CacheListener {
    void start();
    void stop();
}
