/*
 * Reads a response body as text, passes it through ResponseDecoder and parses the result with the
 * Gson adapter for the target type.
 */
package com.lorrarex.common.http.aes;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody obj) throws IOException {
        Intrinsics.checkNotNullParameter(obj, "responseBody");
        String string = ResponseDecoder.decode(obj.string());
        // A null decoded string yields a null result without parsing; string() reads the whole
        // body at once.
        return string == null ? null : this.adapter.read(new JsonReader(new StringReader(string)));
    }
}
