package com.lorrarex.common.http.aes;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m9.j_2;
import m9.y_2;

import pc.d0_2;
import pc.f0_2;

import pd.c0_2;

import s9.a_2;

public final class AesConverterFactory extends pd.f_2.a_2 {
    public final j_2 gson;

    public AesConverterFactory(j_2 gson) {
        this.gson = gson;
    }

    @Override
    public final pd.f_2<?, d0_2> a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, c0_2 retrofit) {
        wb.j_2.f(type, "type");
        wb.j_2.f(methodAnnotations, "methodAnnotations");
        wb.j_2.f(retrofit, "retrofit");
        y_2 adapter = this.gson.d(a_2.get(type));
        return new AesRequestConverter<>(this.gson, adapter);
    }

    @Override
    public final pd.f_2<f0_2, ?> b(Type type, Annotation[] annotations, c0_2 retrofit) {
        wb.j_2.f(type, "type");
        wb.j_2.f(annotations, "annotations");
        wb.j_2.f(retrofit, "retrofit");
        y_2 adapter = this.gson.d(a_2.get(type));
        return new GsonResponseConverter<>(this.gson, adapter);
    }

    @Override
    public final pd.f_2<?, String> c(Type type, Annotation[] annotations, c0_2 retrofit) {
        wb.j_2.f(type, "type");
        wb.j_2.f(retrofit, "retrofit");
        return new ToStringConverter(this.gson, type);
    }
}
