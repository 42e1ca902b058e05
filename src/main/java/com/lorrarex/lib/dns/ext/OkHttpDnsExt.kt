@file:JvmName("OkHttpDnsExt")

package com.lorrarex.lib.dns.ext

import android.content.Context
import com.lorrarex.lib.dns.okhttp.OkHttpDns
import okhttp3.OkHttpClient

/**
 * Resolves the client's hosts through [OkHttpDns] (HTTP-DNS when DnsConfig.enabled, else the system).
 */
fun OkHttpClient.Builder.installDns(context: Context): OkHttpClient.Builder =
    dns(OkHttpDns(context.applicationContext))
