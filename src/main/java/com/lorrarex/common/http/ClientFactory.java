package com.lorrarex.common.http;

import wb.k_2;

public final class ClientFactory extends k_2 implements vb.a_2 {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    @Override
    public final ApiClient invoke() {
        return new ApiClient();
    }
}
