/*
 * Contract that combines two HttpUrl values into one resulting HttpUrl.
 */
package com.lorrarex.core.http.httpbase.impl;

import okhttp3.HttpUrl;

public interface CookieMerger {
    HttpUrl merge(HttpUrl one, HttpUrl two);
}
