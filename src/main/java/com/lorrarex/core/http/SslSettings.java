/*
 * Builds a TLS socket factory and its X509 trust manager from the platform's default trust store,
 * lazily and once per process. get() is synchronized, so concurrent first calls create one
 * instance. A setup failure surfaces as IllegalStateException.
 */
package com.lorrarex.core.http;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings of the API client: the platform's trusted certificates.
 */
public final class SslSettings {
    private static SslSettings instance;

    public final SSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;

    private SslSettings() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default CA certificates.
        factory.init((KeyStore) null);
        // If the first manager is not an X509TrustManager this cast throws, and get() wraps the
        // exception.
        trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{trustManager}, null);
        sslSocketFactory = context.getSocketFactory();
    }

    public static synchronized SslSettings get() {
        if (instance == null) {
            try {
                instance = new SslSettings();
            } catch (Exception e) {
                // instance stays null after a failure, so the next call tries again.
                throw new IllegalStateException("No TLS trust manager", e);
            }
        }
        return instance;
    }
}
