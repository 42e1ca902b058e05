package com.lorrarex.common.imageloader;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import pc.y_2;

import wb.j_2;

import com.lorrarex.lib.dns.okhttp.OkHttpClientProvider;

/**
 * Builds one image loader and keeps it in cachedImageLoader, so later calls return that same
 * instance.
 */
public final class ImageLoaderProvider {
    /**
     * Set once when the class loads; if no X509 trust manager exists, class initialisation fails
     * with IllegalStateException.
     */
    public static final X509TrustManager trustManager = platformTrustManager();
    public static v3.h_2 cachedImageLoader;

    // Looks up the platform's default X509 trust manager.
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static v3.f_2 getImageLoader(Context context) {
        try {
            j_2.f(context, "context");
            v3.h_2 imageLoader = cachedImageLoader;
            if (imageLoader == null) {
                // Only the application context goes into the loader, so the cached instance never
                // holds the caller's activity.
                Context applicationContext = context.getApplicationContext();
                j_2.e(applicationContext, "getApplicationContext(...)");
                v3.f_2.a_2 loaderBuilder = new v3.f_2.a_2(applicationContext);
                SSLContext sslContext = SSLContext.getInstance("SSL");
                // This context trusts only the platform trust manager; the same manager is passed
                // with its socket factory below so both agree.
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                y_2.a_2 clientBuilder = new y_2.a_2();
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                j_2.e(socketFactory, "getSocketFactory(...)");
                clientBuilder.b(socketFactory, trustManager);
                PlatformHostnameVerifier platformHostnameVerifier = new PlatformHostnameVerifier();
                if (!j_2.a(platformHostnameVerifier, clientBuilder.u)) {
                    clientBuilder.D = null;
                }
                clientBuilder.u = platformHostnameVerifier;
                // sslClient only carries the socket factory and hostname verifier over to the
                // image client built below.
                y_2 sslClient = new y_2(clientBuilder);

                Context applicationContext2 = context.getApplicationContext();
                j_2.e(applicationContext2, "getApplicationContext(...)");
                // The image client starts from the client OkHttpClientProvider returns; only its
                // socket factory and hostname verifier are replaced.
                y_2 client = OkHttpClientProvider.getClient(applicationContext2);

                y_2.a_2 dnsClientBuilder = new y_2.a_2(client);

                SSLSocketFactory sslSocketFactory = sslClient.q;
                // An exception here ends the build before anything is cached, so the next call
                // starts over.
                if (sslSocketFactory == null) {
                    throw new IllegalStateException("CLEARTEXT-only client");
                }
                dnsClientBuilder.b(sslSocketFactory, trustManager);

                HostnameVerifier hostnameVerifier = sslClient.u;
                j_2.f(hostnameVerifier, "hostnameVerifier");

                if (!j_2.a(hostnameVerifier, dnsClientBuilder.u)) {
                    dnsClientBuilder.D = null;
                }
                dnsClientBuilder.u = hostnameVerifier;

                y_2 imageClient = new y_2(dnsClientBuilder);
                loaderBuilder.c = new kb.b_2<>(imageClient);
                imageLoader = loaderBuilder.a();
                // Cached only after a complete build.
                cachedImageLoader = imageLoader;
            }
            return imageLoader;
        } catch (Throwable throwable) {
            // Checked exceptions from SSLContext reach the caller unwrapped, with their original
            // type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
