/*
 * Holds one process-wide ApiClient, created on the first getInstance call, that owns a shared
 * OkHttpClient and its persistent cookie jar. buildClient builds the OkHttpClient lazily. It pulls
 * the application from AppContentProvider for DNS setup, the on-disk cache and the cookie jar, so
 * the application must be available before the client is first used. clearCookies works on the
 * same lazily created jar the client sends cookies from.
 */
package com.lorrarex.common.http;

import com.lorrarex.core.http.httpbase.AppContentProvider;
import com.lorrarex.core.http.httpbase.PersistentCookieJar;
import com.lorrarex.core.http.httpbase.ext.HttpConfig;
import com.lorrarex.core.http.httpbase.interceptor.CacheInterceptor;
import com.lorrarex.common.http.interceptor.CommonParamsInterceptor;
import com.lorrarex.common.http.interceptor.ResponseWrapInterceptor;
import com.lorrarex.core.http.SslSettings;
import com.lorrarex.lib.dns.ext.OkHttpDnsExt;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import config.ApiUrls;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiClient {
    public static final String baseUrl = ApiUrls.baseUrl;
    /**
     * A synchronized lazy, so concurrent first callers all get the single ApiClient that
     * ClientFactory creates.
     */
    public static final Lazy<ApiClient> INSTANCE = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ClientFactory.INSTANCE);
    /**
     * 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit for the HTTP cache directory.
     */
    public final long cacheSize = 10485760L;
    public final Lazy<PersistentCookieJar> cookieJar = LazyKt.lazy(CookieJarFactory.INSTANCE);
    public final ConcurrentHashMap<String, Object> serviceCache = new ConcurrentHashMap<>();
    // Built on first use, with the cookie jar, cache and interceptors below.
    public final Lazy<OkHttpClient> okHttpClient = LazyKt.lazy(this::buildClient);

    public static final class Companion {
        public static ApiClient getInstance() {
            return ApiClient.INSTANCE.getValue();
        }
    }

    public static ApiClient getInstance() {
        return Companion.getInstance();
    }

    public final OkHttpClient getOkHttpClient() {
        return okHttpClient.getValue();
    }

    public final OkHttpClient buildClient() {
        boolean debug = HttpConfig.debug;
        HttpConfig httpConfig = HttpConfig.Holder.INSTANCE;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added for the request and in reverse for the
        // response. Logging therefore sees the request before CommonParamsInterceptor,
        // CacheInterceptor and ResponseWrapInterceptor, and sees the response after all three.
        builder.addInterceptor(httpConfig.loggingInterceptor);
        OkHttpDnsExt.installDns(builder, AppContentProvider.Companion.getApplication());
        builder.cache(new Cache(new File(AppContentProvider.Companion.getApplication().getCacheDir(), "cxk_cache"), this.cacheSize));
        builder.cookieJar(this.cookieJar.getValue());
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new CacheInterceptor());
        builder.addInterceptor(new ResponseWrapInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Connect, read and write timeouts are each 20 seconds.
        builder.connectTimeout(20L, timeUnit);
        builder.readTimeout(20L, timeUnit);
        builder.writeTimeout(20L, timeUnit);
        SSLSocketFactory sSLSocketFactory = SslSettings.get().sslSocketFactory;
        Intrinsics.checkNotNullExpressionValue(sSLSocketFactory, "sSLSocketFactory");
        X509TrustManager x509TrustManager = SslSettings.get().trustManager;
        Intrinsics.checkNotNullExpressionValue(x509TrustManager, "trustManager");
        builder.sslSocketFactory(sSLSocketFactory, x509TrustManager);
        return builder.build();
    }

    public final void clearCookies() {
        PersistentCookieJar persistentCookieJar = (PersistentCookieJar) this.cookieJar.getValue();
        // Both stores are cleared under the jar's monitor, so code that synchronizes on the jar
        // sees them emptied together.
        synchronized (persistentCookieJar) {
            persistentCookieJar.cookieStore.clear();
            persistentCookieJar.cookieCache.clear();
        }
    }
}
