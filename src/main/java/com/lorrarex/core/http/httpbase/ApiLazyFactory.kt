/*
 * Connectivity check through ConnectivityManager's deprecated activeNetworkInfo.
 */
package com.lorrarex.core.http.httpbase

import android.content.Context
import android.net.ConnectivityManager

object ApiLazyFactory {

    /**
     * True when there is a connected network.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, and == true turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
