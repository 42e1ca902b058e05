package com.lorrarex.common.http.aes;

import java.io.StringReader;

import m9.j_2;
import m9.y_2;

import pc.f0_2;

public final class GsonResponseConverter<T> implements pd.f_2 {
    public final y_2<T> adapter;

    public GsonResponseConverter(j_2 gson, y_2<T> adapter) {
        wb.j_2.f(gson, "gson");
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object obj) {
        wb.j_2.f((f0_2)obj, "responseBody");
        String string = com.bumptech.glide.g_2.g(((f0_2)obj).string());
        return string == null ? null : this.adapter.a(new t9.a_2(new StringReader(string)));
    }
}
