/*
 * Merges a url onto a base url by putting the base url's path segments before all of the url's own
 * and taking the base url's scheme, host and port, while the url's query and fragment stay.
 * Results are cached by the two encoded paths joined, so init must run before merge.
 */
package com.lorrarex.core.http.httpbase.parser;

import android.text.TextUtils;

import com.lorrarex.core.http.httpbase.cache.LruCache;
import com.lorrarex.core.http.httpbase.ext.HttpConfig;
import com.lorrarex.core.http.httpbase.impl.CookieMerger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * <p>描述：url拼接合并策略</p>
 */
public final class PlainUrlParser implements CookieMerger {
    public LruCache<String,String> cache;
    @Override
    public HttpUrl merge(HttpUrl baseUrl, HttpUrl url) {
        if (baseUrl==null)return url;
        HttpUrl.Builder builder = url.newBuilder();
        if (TextUtils.isEmpty(cache.get(cacheKey(baseUrl, url)))){
            for (int i = 0; i < url.pathSize(); i++) {
                builder.removePathSegment(0);//先移除 url 原有的路径段
            }
            List<String> pathSegments = new ArrayList<>();
            pathSegments.addAll(baseUrl.pathSegments());
            // Nothing is skipped, so base /api with url /a/b gives /api/a/b.
            pathSegments.addAll(url.pathSegments());
            for (String string : pathSegments) {
                builder.addPathSegment(string);
            }
        }else {
            builder.encodedPath(cache.get(cacheKey(baseUrl,url)));
        }

        builder.scheme(baseUrl.scheme());
        builder.host(baseUrl.host());
        builder.port(baseUrl.port());
        HttpUrl newUrl = builder.build();
        // A path is stored only on a miss, so a cached path is never overwritten.
        if (TextUtils.isEmpty(cache.get(cacheKey(baseUrl,url)))){
            cache.put(cacheKey(baseUrl,url),newUrl.encodedPath());
        }
        return newUrl;
    }

    public String   cacheKey(HttpUrl baseUrl, HttpUrl url){
      return   baseUrl.encodedPath()+url.encodedPath();
    }

    public void init(HttpConfig config) {
        cache=new LruCache<>();
    }
}
