/*
 * Keeps cookies in memory as a set of CookieKey wrappers, so a cookie with the same name, domain,
 * path and flags replaces its predecessor. addAll wraps the whole batch first and then merges it
 * into the set. The iterator unwraps each key back to its Cookie and supports removal through the
 * set.
 */
package com.lorrarex.core.http.httpbase.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.Cookie;

import com.lorrarex.core.http.httpbase.impl.CookieStore;

public final class MemoryCookieStore implements CookieStore {

    public final HashSet<CookieKey> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> cookies) {
        ArrayList<CookieKey> keyList = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            CookieKey key = new CookieKey(cookie);
            keyList.add(key);
        }
        for (CookieKey key : keyList) {
            // HashSet.add keeps an element that is already present and equal, so the old key is
            // removed first to let the newer cookie's value and expiry win.
            this.cookies.remove(key);
            this.cookies.add(key);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return new CookieIterator();
    }

    public final class CookieIterator implements Iterator<Cookie> {
        public final Iterator<CookieKey> iterator = cookies.iterator();

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Cookie next() {
            CookieKey cookie = iterator.next();
            return cookie.cookie;
        }

        @Override
        public void remove() {
            iterator.remove();
        }
    }
}
