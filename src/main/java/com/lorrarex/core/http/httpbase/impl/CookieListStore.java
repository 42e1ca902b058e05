/*
 * Contract to add, remove or clear cookies passed as raw ArrayList batches.
 */
package com.lorrarex.core.http.httpbase.impl;

import java.util.ArrayList;

public interface CookieListStore {
    void add(ArrayList cookies);
    void remove(ArrayList cookies);
    void clear();
}
