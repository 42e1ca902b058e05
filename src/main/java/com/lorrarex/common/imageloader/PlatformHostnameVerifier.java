package com.lorrarex.common.imageloader;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Delegates to the platform's default hostname verification. */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on every call, so a later change to
        // HttpsURLConnection's default applies to connections verified after it.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
