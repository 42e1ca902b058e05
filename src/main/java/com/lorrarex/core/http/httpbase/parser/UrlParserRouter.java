/*
 * Chooses a merge strategy per url. Urls whose text contains #baseurl_path_size= go to a
 * PathSizeUrlParser, and all others go to the PlainUrlParser that init creates, so init must run
 * first.
 */
package com.lorrarex.core.http.httpbase.parser;

import com.lorrarex.core.http.httpbase.ext.HttpConfig;
import com.lorrarex.core.http.httpbase.impl.CookieMerger;

import okhttp3.HttpUrl;

/**
 * 根据 url 中是否含有 #baseurl_path_size= 选择 PathSizeUrlParser 或 PlainUrlParser 合并 url
 */
public final class UrlParserRouter implements CookieMerger {
    public PlainUrlParser plainParser;
    public volatile PathSizeUrlParser pathSizeParser;
    public HttpConfig config;

    /**
     * 根据 url 路由Url合并策略
     */
    @Override
    public HttpUrl merge(HttpUrl baseUrl, HttpUrl url) {
        if (baseUrl == null) return url;
        final CookieMerger cookieMerger;
        if (url.toString().contains("#baseurl_path_size=")) {
            // Double-checked locking on this router, with the volatile field, creates the
            // path-size parser once and only when first needed, and publishes it only after its
            // init has run.
            if (null == pathSizeParser) {
                synchronized (this) {
                    if (null == pathSizeParser) {
                        PathSizeUrlParser parser = new PathSizeUrlParser();
                        parser.init(config);
                        pathSizeParser = parser;
                    }
                }
            }
            cookieMerger = pathSizeParser;
        } else {
            cookieMerger = plainParser;
        }
        return cookieMerger.merge(baseUrl, url);
    }

    public void init(HttpConfig config) {
        plainParser = new PlainUrlParser();
        this.config = config;
        plainParser.init(config);
    }
}
