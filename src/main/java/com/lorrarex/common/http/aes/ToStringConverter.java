/*
 * Retrofit string converter that renders a value with toString, alongside a helper that creates a
 * MutableStateFlow with a given initial value.
 */
package com.lorrarex.common.http.aes;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.Symbol;

import retrofit2.Converter;

public final class ToStringConverter implements Converter<Object, String> {
    public static final Symbol STATE_NONE = new Symbol("NONE");
    public static final Symbol STATE_PENDING = new Symbol("PENDING");
    public static final int[] ATTRS_NAME_ID_TAG = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] ATTRS_NAME_TAG = {android.R.attr.name, android.R.attr.tag};

    public ToStringConverter() {}

    /**
     * Both arguments are checked for null but not kept; conversion does not use them.
     */
    public ToStringConverter(Gson gson, Type type) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(type, "adapter");
    }

    public static final <T> MutableStateFlow<T> newStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    @Override
    public String convert(Object obj) {
        // A null value is rejected by this check before toString is reached.
        Intrinsics.checkNotNullParameter(obj, "value");
        return obj.toString();
    }
}
