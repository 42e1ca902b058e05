package com.lorrarex.lib.dns

import android.content.Context
import android.net.Uri
import httpdns.HttpDnsClient

/**
 * HTTP-DNS switch and client. While [enabled], OkHttpDns resolves through the client; the hosts
 * added here are resolved ahead when the client is built.
 */
object DnsConfig {
    // The object itself, as Java callers name it.
    @JvmField
    val instance: DnsConfig = this

    @JvmField
    @Volatile
    var enabled = false

    @JvmField
    @Volatile
    var initialized = false

    private val hosts = LinkedHashSet<String>()
    private var client: HttpDnsClient? = null

    /**
     * Adds the hosts of the given URLs (or bare host names) to resolve ahead.
     */
    @JvmStatic
    @Synchronized
    fun addHosts(vararg urls: String?) {
        val added = urls.filterNotNull().map { Uri.parse(it).host ?: it }
        hosts.addAll(added)
        client?.setPreResolveHosts(added)
    }

    @Synchronized
    fun getDnsClient(context: Context): HttpDnsClient {
        return client ?: HttpDnsClient(context).also {
            client = it
            initialized = true
            it.setPreResolveHosts(hosts.toList())
        }
    }
}
