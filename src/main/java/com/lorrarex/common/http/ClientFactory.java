/*
 * Zero-argument factory that the ApiClient singleton's lazy calls to create the instance; each
 * invoke returns a new ApiClient.
 */
package com.lorrarex.common.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientFactory extends Lambda<ApiClient> implements Function0<ApiClient> {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    @Override
    public final ApiClient invoke() {
        return new ApiClient();
    }
}
