package com.lorrarex.core.http.httpbase.ext;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP settings shared by the clients: the debug switch and the request logging interceptor.
 */
public final class HttpConfig {
    // When set, the logging interceptor also prints the request headers.
    public static boolean debug;

    // Logs each call's method, url, status and duration.
    public final Interceptor loggingInterceptor = chain -> {
        Request request = chain.request();
        Log.d("HttpConfig", "--> " + request.method() + " " + request.url() + (debug ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Log.d("HttpConfig", "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000L + "ms)");
        return response;
    };

    public static final class Holder {
        public static final HttpConfig INSTANCE = new HttpConfig();
    }
}
