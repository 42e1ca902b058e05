/*
 * Bounded map that holds at most maxSize entries and evicts the least recently used one when full;
 * put stores, counts and trims, and get refreshes recency.
 */
package com.lorrarex.core.http.httpbase.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> {
    public int size = 0;
    public final int maxSize;

    /**
     * The access-order flag true moves each read or write to the tail, so the iterator's first
     * entry is always the eviction candidate.
     */
    public final LinkedHashMap<K, V> map = new LinkedHashMap<>(100, 0.75f, true);

    public LruCache() {
        maxSize = 100;
    }

    public void trimToSize() {
        synchronized (this) {
            while (size > maxSize) {
                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
                size--;
                K key = toEvict.getKey();
                map.remove(key);
            }
        }
    }

    public synchronized V get(String key) {
        return map.get(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized V put(String key, String value) {
        if (1 >= maxSize) return null;
        V previous = map.put((K) key, (V) value);
        size += 1;
        // Replacing an existing key leaves size unchanged and only a new key grows it, so the
        // 101st distinct key triggers exactly one eviction.
        size -= previous == null ? 0 : 1;
        trimToSize();
        return previous;
    }
}
