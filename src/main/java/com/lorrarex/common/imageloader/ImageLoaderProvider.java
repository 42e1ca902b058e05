/*
 * Builds one shared image loader on first use and keeps it in a static field for later calls. TLS
 * uses the platform's default X509 trust manager, looked up once when the class loads, and a
 * hostname verifier that defers to the platform default. A throwaway client is built only to hold
 * those TLS settings. They are then copied onto a builder derived from the client from
 * OkHttpClientProvider, so the image client keeps that client's other setup. Checked exceptions
 * from the TLS setup escape unwrapped through sneakyThrow.
 */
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

import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import com.lorrarex.lib.dns.okhttp.OkHttpClientProvider;

public final class ImageLoaderProvider {
    /**
     * Set once during class initialization; if the lookup fails or finds no X509 manager,
     * initialization of this class fails with that IllegalStateException as the cause.
     */
    public static final X509TrustManager trustManager = platformTrustManager();
    public static ImageLoader cachedImageLoader;

    // Looks up the platform's default X509 trust manager.
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust anchors.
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

    public static ImageLoader getImageLoader(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            ImageLoader imageLoader = cachedImageLoader;
            // Only a call that finds the field still null builds the loader; after that the cached
            // loader is returned and the context argument is only null-checked.
            if (imageLoader == null) {
                // The application context is used because the loader lives in a static field for
                // the whole process, so a passed Activity is not retained by it.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(applicationContext);
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                Intrinsics.checkNotNullExpressionValue(socketFactory, "getSocketFactory(...)");
                clientBuilder.sslSocketFactory(socketFactory, trustManager);
                PlatformHostnameVerifier platformHostnameVerifier = new PlatformHostnameVerifier();
                clientBuilder.hostnameVerifier(platformHostnameVerifier);
                OkHttpClient sslClient = clientBuilder.build();

                Context applicationContext2 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                OkHttpClient client = OkHttpClientProvider.getClient(applicationContext2);

                // newBuilder starts from the provided client's settings, so its own configuration
                // carries over to the image client; only TLS and hostname verification are
                // replaced below.
                OkHttpClient.Builder dnsClientBuilder = client.newBuilder();

                SSLSocketFactory sslSocketFactory = sslClient.sslSocketFactory();
                if (sslSocketFactory == null) {
                    throw new IllegalStateException("CLEARTEXT-only client");
                }
                dnsClientBuilder.sslSocketFactory(sslSocketFactory, trustManager);

                HostnameVerifier hostnameVerifier = sslClient.hostnameVerifier();
                Intrinsics.checkNotNullParameter(hostnameVerifier, "hostnameVerifier");

                dnsClientBuilder.hostnameVerifier(hostnameVerifier);

                OkHttpClient imageClient = dnsClientBuilder.build();
                loaderBuilder.okHttpClient(imageClient);
                imageLoader = loaderBuilder.build();
                cachedImageLoader = imageLoader;
            }
            return imageLoader;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original exception object is thrown without
        // wrapping. The RuntimeException return type is never produced and only lets callers write
        // throw.
        throw (T) throwable;
    }
}
