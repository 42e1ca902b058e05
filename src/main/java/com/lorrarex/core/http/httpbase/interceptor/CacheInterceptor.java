/*
 * OkHttp interceptor that forces cached responses while offline and rewrites response
 * Cache-Control headers, allowing reuse for an hour when online or staleness of up to maxAgeDays
 * when offline.
 */
package com.lorrarex.core.http.httpbase.interceptor;

import com.lorrarex.core.http.httpbase.ApiLazyFactory;
import com.lorrarex.core.http.httpbase.AppContentProvider;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class CacheInterceptor implements Interceptor {

    public final int maxAgeDays;

    public CacheInterceptor() {
        this.maxAgeDays = 7;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        final RealInterceptorChain realChain = (RealInterceptorChain) chain;
        boolean hasNetwork = ApiLazyFactory.isNetworkAvailable(AppContentProvider.Companion.getApplication());
        Request request = realChain.request();
        if (!hasNetwork) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response originalResponse = realChain.proceed(request);
        // Connectivity is read again after the call, so the header choice follows the state when
        // the response returns, not when the request left.
        if (!ApiLazyFactory.isNetworkAvailable(AppContentProvider.Companion.getApplication())) {
            // Seconds in maxAgeDays days: 86400 × 7 = 604800.
            int time = 60 * 60 * 24 * this.maxAgeDays;
            originalResponse = originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + time)
                    .build();
        } else {
            originalResponse = originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=3600")
                    .build();
        }

        return originalResponse;
    }
}
