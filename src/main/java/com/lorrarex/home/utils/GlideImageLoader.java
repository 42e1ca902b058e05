package com.lorrarex.home.utils;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.photoview.PhotoView;

import c8.RequestExtKt;

/**
 * Image loader for the picture selector. Every method does nothing when the context fails
 * isValidContext.
 */
public final class GlideImageLoader implements pa.b_2 {

    public static final class Holder {
        /**
         * Created once, when Holder is first accessed, through JVM class initialisation.
         */
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    /**
     * Loads url at the requested width×height into photoView.
     */
    @Override
    public final void a(Context context, PhotoView photoView, String url, int width, int height) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        ((com.bumptech.glide.i_2) com.bumptech.glide.c_2.c(context).c(context).q(url).o(width, height)).F(photoView);
    }

    @Override
    public final void b(Context context) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        com.bumptech.glide.c_2.c(context).c(context).r();
    }

    @Override
    public final void c(Context context, String url, PhotoView photoView) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        com.bumptech.glide.c_2.c(context).c(context).q(url).F(photoView);
    }

    @Override
    public final void d(Context context) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        com.bumptech.glide.c_2.c(context).c(context).s();
    }

    /**
     * Loads at a fixed 180×180, with the two transformations applied in the order given.
     */
    @Override
    public final void e(Context context, String url, ImageView imageView) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.c_2.c(context)
                .c(context).m().J(url).o(180, 180)).u()).A(new j6.f_2(), new j6.s_2())).p()).F(imageView);
    }

    /**
     * Loads at a fixed 200×200.
     */
    @Override
    public final void f(Context context, String url, ImageView imageView) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.c_2.c(context)
                .c(context).q(url).o(200, 200)).d()).p()).F(imageView);
    }
}
