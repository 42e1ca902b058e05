/*
 * Lazily builds one OkHttpClient for the whole process and gives the same instance to every
 * caller. The first call builds it from the application context, with the DNS hook from
 * OkHttpDnsExt and 30-second read, connect and write timeouts. Later calls return the cached
 * client and ignore their context argument.
 */
package com.lorrarex.lib.dns.okhttp;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import com.lorrarex.lib.dns.ext.OkHttpDnsExt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * 简单的 OkHttpClient 单例提供类。
 * 内部创建 y_2 实例，并通过 OkHttpDnsExt 安装自定义 DNS。
 */
public final class OkHttpClientProvider {

    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    /**
     * Volatile so that a thread which reads a non-null value also sees the fully built client;
     * getClient writes it only while holding the INSTANCE lock.
     */
    public static volatile OkHttpClient client;

    /**
     * 获取全局唯一的 y_2 实例。
     * 内部使用传入 Context 的 ApplicationContext。
     */
    public static final OkHttpClient getClient(Context context) {
        // Double-checked locking: once a client exists, one volatile read skips the lock, and the
        // second read inside the lock stops two racing first callers from each building a client.
        OkHttpClient local = client;
        if (local == null) {
            synchronized (INSTANCE) {
                local = client;
                if (local == null) {
                    // 使用 ApplicationContext
                    final Context appContext = context.getApplicationContext();

                    // 1. 创建基础的 OkHttpClient 构建器
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

                    /** 初始化 DNS（通过扩展函数一行搞定） */
                    OkHttpDnsExt.installDns(builder, appContext);

                    // 2. 三项超时统一设为 30 秒
                    TimeUnit SECONDS = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(SECONDS, "unit");
                    builder.readTimeout(30L, SECONDS);
                    builder.connectTimeout(30L, SECONDS);
                    builder.writeTimeout(30L, SECONDS);

                    /** 3. 使用构建器构造最终的 y_2 实例 */
                    local = builder.build();
                    client = local;
                }
            }
        }
        return local;
    }

}
