/*
 * Rewrites a request url onto a base url. A count read from the url's fragment says how many
 * leading path segments of the url to drop. The base url's segments go in front of what remains,
 * and the scheme, host and port come from the base url. The count is cut out of the fragment,
 * while other fragment text is kept. Merged encoded paths are cached per base path, url path and
 * count, so init must create the cache before merge runs.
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
 * 按 fragment 中的 #baseurl_path_size=N 跳过 url 的前 N 个路径段后，与 baseUrl 的路径合并
 */
 public final class PathSizeUrlParser implements CookieMerger {
    /**
     * Maps cacheKey strings to merged encoded paths; it is null until init runs.
     */
    public LruCache<String,String> cache;
    @Override
    public HttpUrl merge(HttpUrl baseUrl, HttpUrl url) {
        if (baseUrl==null)return url;

        HttpUrl.Builder builder = url.newBuilder();
        int pathSize;
        StringBuffer buffer = new StringBuffer();
        String mFragment = url.fragment();
        if (mFragment.indexOf("#") == -1) {//1、不含#：http://192.168.1.3/abc/d/e?a=3&b=4#baseurl_path_size=4
            String[] split = mFragment.split("=");
            // A bare baseurl_path_size= splits into one piece, because split drops trailing empty
            // strings, so the count is 0.
            if (split.length <= 1) {
                pathSize = 0;
            } else {
                pathSize = Integer.parseInt(split[1]);
            }
        } else if (mFragment.indexOf("#baseurl_path_size=") == -1) {//2、含有#但不含有#baseurl_path_size=
            int position = mFragment.indexOf("#");
            // Text after the first # becomes the new fragment without that #, so
            // baseurl_path_size=4#test keeps test and counts 4.
            buffer.append(mFragment.substring(position + 1, mFragment.length()));
            String finalFragment = mFragment.substring(0, position);
            String[] split = finalFragment.split("=");
            if (split.length <= 1) {
                pathSize = 0;
            } else {
                pathSize = Integer.parseInt(split[1]);
            }
        } else {//3、含有#并且含有#baseurl_path_size=：http://192.168.1.3/abc/d/e?a=3&b=4#self_baseUrl=1#test#baseurl_path_size=4#self_baseUrl2=2
            String[] split = mFragment.split("#baseurl_path_size=");
            buffer.append(split[0]);
            if (split.length <= 1) {
                pathSize = 0;
            } else {
                int position = split[1].indexOf("#");
                if (position != -1) {
                    // The tail keeps its leading #, so the example fragment becomes
                    // self_baseUrl=1#test#self_baseUrl2=2 with the count 4 removed.
                    buffer.append(split[1].substring(position, split[1].length()));
                    String pathSizeStr = split[1].substring(0, position);
                    pathSize = TextUtils.isEmpty(pathSizeStr) ? 0 : Integer.parseInt(pathSizeStr);
                } else {
                    String pathSizeStr = split[1];
                    pathSize = Integer.parseInt(pathSizeStr);
                }
            }
        }
        // An empty remainder clears the fragment rather than leaving a bare #.
        String fragment = TextUtils.isEmpty(buffer.toString()) ? null : buffer.toString();
        builder.fragment(fragment);

        if (TextUtils.isEmpty(cache.get(cacheKey(baseUrl,url,pathSize)))){
            for (int i = 0; i < url.pathSize(); i++) {
                builder.removePathSegment(0);//先移除 url 原有的路径段
            }
            List<String> pathSegments = new ArrayList<>();
            pathSegments.addAll(baseUrl.pathSegments());

            // Base /api/v1 with url /abc/d/e and count 1 gives /api/v1/d/e; a count equal to the
            // url's size keeps only the base path.
            if (url.pathSize()>pathSize) {
                List<String> copy = url.pathSegments();
                for (int i = pathSize; i < copy.size(); i++) {
                    pathSegments.add(copy.get(i));
                }
            }else if (url.pathSize()<pathSize) {
                throw new IllegalArgumentException(String.format("Your final path is %s, the pathSize = %d, but the #baseurl_path_size = %d, #baseurl_path_size must be less than or equal to pathSize of the final path",
                        url.scheme() + "://" + url.host() + url.encodedPath(), url.pathSize(), pathSize));
            }
            for (String string : pathSegments) {
                builder.addPathSegment(string);
            }
        }else {
            // A hit reuses the stored path as it is and skips the segment rebuild.
            builder.encodedPath(cache.get(cacheKey(baseUrl,url,pathSize)));
        }

        builder.scheme(baseUrl.scheme());
        builder.host(baseUrl.host());
        builder.port(baseUrl.port());
        HttpUrl newUrl = builder.build();
        if (TextUtils.isEmpty(cache.get(cacheKey(baseUrl,url,pathSize)))){
            cache.put(cacheKey(baseUrl,url,pathSize),newUrl.encodedPath());
        }
        return newUrl;
    }

    /**
     * The parts are joined with no separator, so base /api, url /a/b and count 1 give /api/a/b1.
     */
    public static String cacheKey(HttpUrl baseUrl, HttpUrl url,int pathSize){
        return   baseUrl.encodedPath()+url.encodedPath()+pathSize;
    }

    public void init(HttpConfig config) {
        cache=new LruCache<>();
    }
}
