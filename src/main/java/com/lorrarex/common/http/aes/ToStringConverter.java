package com.lorrarex.common.http.aes;

import fc.p1_2;

import ic.v_2;

import java.lang.reflect.Type;

import com.lorrarex.home.media.player.runtime.MediaPlaybackState;

import m9.j_2;

import p1.q_2;

public final class ToStringConverter implements pd.f_2 {
    public static final q_2 STATE_NONE = new q_2("NONE");
    public static final q_2 STATE_PENDING = new q_2("PENDING");
    public static final int[] ATTRS_NAME_ID_TAG = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] ATTRS_NAME_TAG = {android.R.attr.name, android.R.attr.tag};

    public ToStringConverter() {}

    public ToStringConverter(j_2 gson, Type type) {
        wb.j_2.f(gson, "gson");
        wb.j_2.f(type, "adapter");
    }

    public static final v_2 newStateFlow(MediaPlaybackState mediaPlaybackState) {
        return new v_2<>(mediaPlaybackState == null ? p1_2.h : mediaPlaybackState);
    }

    @Override
    public Object a(Object obj) {
        wb.j_2.f(obj, "value");
        return obj.toString();
    }
}
