/*
 * Retrofit converter factory that pairs Gson with the app's AES request format. Request bodies go
 * to AesRequestConverter, which serializes with Gson and wraps the result as an encrypted key
 * field. Response bodies go to GsonResponseConverter, which runs ResponseDecoder first and then
 * the Gson adapter for the declared type. String parameters are rendered by toString.
 */
package com.lorrarex.common.http.aes;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AesConverterFactory extends Converter.Factory {
    public final Gson gson;

    public AesConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // A non-null converter is returned for every type, so Retrofit uses this factory whenever
        // it is consulted before any later factory.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new AesRequestConverter<>(this.gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(this.gson, adapter);
    }

    @Override
    public final Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return new ToStringConverter(this.gson, type);
    }
}
