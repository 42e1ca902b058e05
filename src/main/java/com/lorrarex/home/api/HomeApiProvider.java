/*
 * Hands out one shared ZKHomeApi. The first getHomeApi call runs ApiCreator through a Kotlin Lazy,
 * which takes the service from ApiClient's serviceCache if it is there. Otherwise it builds the
 * service with Retrofit from ApiClient's base url, its OkHttp client and an AES converter over a
 * default Gson, then stores it in that cache.
 */
package com.lorrarex.home.api;

import com.lorrarex.common.http.ApiClient;
import com.lorrarex.common.http.aes.AesConverterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @description 首页块API提供者
 */
public class HomeApiProvider {

    /**
     * lazy with no mode argument is synchronized, so invoke succeeds at most once even with
     * concurrent callers.
     */
    public static final Lazy lazyApi = LazyKt.lazy(ApiCreator.INSTANCE);

    // 延迟创建首页api
    public static ZKHomeApi getHomeApi() {
        return (ZKHomeApi) lazyApi.getValue();
    }

    private static final class ApiCreator extends Lambda implements Function0 {
        static final ApiCreator INSTANCE = new ApiCreator();

        ApiCreator() {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
        }

        // 从 ApiClient 的缓存中取出 ZKHomeApi，没有时用 Retrofit 创建并放入缓存
        @Override
        public Object invoke() {
            ApiClient apiClient = ApiClient.Companion.getInstance();
            // The key is the interface's fully qualified name, so any other code using that key
            // shares the same instance.
            Object service = apiClient.serviceCache.get(ZKHomeApi.class.getName());
            if (service == null) {
                synchronized (apiClient.serviceCache) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(ApiClient.baseUrl);
                    builder.callFactory(apiClient.getOkHttpClient());
                    Gson gson = new GsonBuilder().create();
                    AesConverterFactory converterFactory = new AesConverterFactory(gson);
                    builder.addConverterFactory(converterFactory);
                    service = builder.build().create(ZKHomeApi.class);
                    ConcurrentHashMap<String, Object> cache = apiClient.serviceCache;
                    String name = ZKHomeApi.class.getName();
                    cache.put(name, service);
                }
            }
            return (ZKHomeApi) service;
        }
    }
}
