/*
 * Resolves hostnames for OkHttp. When DnsConfig.enabled is off it uses the system resolver; when
 * it is on, it uses the client DnsConfig supplies for this context and turns that client's IPv4
 * and IPv6 strings into InetAddress objects. If that gives no address, it falls back to the system
 * resolver. A NullPointerException from the system lookup is rewrapped as UnknownHostException,
 * and every exception leaves lookup through rethrow.
 */
package com.lorrarex.lib.dns.okhttp;

import android.content.Context;
import android.util.Log;

import com.lorrarex.lib.dns.DnsConfig;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import httpdns.HttpDnsResult;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

/**
 * 自定义 DNS 解析器。
 * 启用时使用 DnsConfig 提供的客户端解析域名，无结果时回退到系统 DNS。
 */
public final class OkHttpDns implements Dns {

    public final Context context;

    public OkHttpDns(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final List<InetAddress> lookup(String hostname) {
        try {
            // A null hostname throws NullPointerException here, before any lookup starts.
            Intrinsics.checkNotNullParameter(hostname, "hostname");

            // 未启用自定义解析时直接使用系统 DNS
            if (!DnsConfig.enabled) {
                try {
                    InetAddress[] addrs = InetAddress.getAllByName(hostname);
                    Intrinsics.checkNotNullExpressionValue(addrs, "getAllByName(hostname)");
                    return ArraysKt.toList(addrs);
                } catch (NullPointerException ex) {
                    Throwable uhe = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    uhe.initCause(ex);
                    throw uhe;
                }
            }

            // 使用自定义 DNS 客户端解析
            HttpDnsResult result = DnsConfig.INSTANCE.getDnsClient(context).lookup(hostname);

            List<InetAddress> inets = new ArrayList();
            try {
                // IPv4 entries are added before IPv6 entries, and the returned list keeps that
                // order.
                if (result.ipv4 != null) {
                    for (String address : result.ipv4) {
                        // A string that cannot be resolved throws UnknownHostException, which ends
                        // both loops.
                        InetAddress inetAddress = InetAddress.getByName(address);
                        Intrinsics.checkNotNullExpressionValue(inetAddress, "getByName(...)");
                        inets.add(inetAddress);
                    }
                }
                if (result.ipv6 != null) {
                    for (String address : result.ipv6) {
                        InetAddress inetAddress = InetAddress.getByName(address);
                        Intrinsics.checkNotNullExpressionValue(inetAddress, "getByName(...)");
                        inets.add(inetAddress);
                    }
                }
                // 输出
                for (InetAddress inet : inets) {
                    Log.d("OkHttpDns", "lookup: " + hostname + " --> " + inet.getHostAddress());
                }
            } catch (UnknownHostException ex) {
                // 不抛出异常，让 fallback 逻辑处理
            }

            // 无解析结果时回退到系统 DNS
            if (inets.isEmpty()) {
                try {
                    InetAddress[] addrs = InetAddress.getAllByName(hostname);
                    Intrinsics.checkNotNullExpressionValue(addrs, "getAllByName(hostname)");
                    inets = ArraysKt.toList(addrs);
                } catch (NullPointerException ex) {
                    Throwable uhe = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    uhe.initCause(ex);
                    throw uhe;
                }
            }

            return inets;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 接口方法未声明受检异常，这里原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
