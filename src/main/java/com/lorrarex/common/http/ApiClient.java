package com.lorrarex.common.http;

import a8.d_2;

import com.lorrarex.core.http.httpbase.AppContextHolder;
import com.lorrarex.core.http.httpbase.ApiLazyFactory;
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

import kb.e_2;
import kb.f_2;
import kb.l_2;

import pc.y_2;

public final class ApiClient {
    public static final String baseUrl = d_2.c;
    public static final e_2<ApiClient> INSTANCE = ApiLazyFactory.lazyWithMode(f_2.SYNCHRONIZED, ClientFactory.INSTANCE);
    public final long cacheSize = 10485760L;
    public final l_2 cookieJar = ApiLazyFactory.lazyDefault(CookieJarFactory.INSTANCE);
    public final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public static final class Companion {
        public static ApiClient getInstance() {
            return ApiClient.INSTANCE.getValue();
        }
    }

    public final y_2 buildClient() {
        boolean debug = HttpConfig.debug;
        HttpConfig httpConfig = HttpConfig.Holder.INSTANCE;
        y_2.a_2 builder = new y_2.a_2();
        builder.a(httpConfig.loggingInterceptor);
        OkHttpDnsExt.installDns(builder, AppContextHolder.getContext());
        builder.k = new pc.c_2(new File(AppContextHolder.getContext().getCacheDir(), "cxk_cache"), this.cacheSize);
        builder.j = (PersistentCookieJar) this.cookieJar.getValue();
        builder.a(new CommonParamsInterceptor());
        builder.a(new CacheInterceptor());
        builder.a(new ResponseWrapInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        wb.j_2.f(timeUnit, "unit");
        builder.y = qc.b_2.b(20L, timeUnit);
        builder.z = qc.b_2.b(20L, timeUnit);
        builder.A = qc.b_2.b(20L, timeUnit);
        SSLSocketFactory sSLSocketFactory = SslSettings.get().sslSocketFactory;
        wb.j_2.e(sSLSocketFactory, "sSLSocketFactory");
        X509TrustManager x509TrustManager = SslSettings.get().trustManager;
        wb.j_2.e(x509TrustManager, "trustManager");
        builder.b(sSLSocketFactory, x509TrustManager);
        return new y_2(builder);
    }

    public final void clearCookies() {
        PersistentCookieJar persistentCookieJar = (PersistentCookieJar) this.cookieJar.getValue();
        synchronized (persistentCookieJar) {
            persistentCookieJar.cookieStore.clear();
            persistentCookieJar.cookieCache.clear();
        }
    }
}
