package com.lorrarex.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import coil.target.ImageViewTarget;

import wb.j_2;

/**
 * Both methods go through the shared cached loader and differ only in the transformation list set
 * on m.
 */
public final class ImageViewLoader {

    /**
     * Builds the same request as loadImage, plus m set from a one-element list holding i4.a_2.
     */
    public static final void loadImageWithTransform(ImageView imageView, String url) {
        Context context = imageView.getContext();
        j_2.e(context, "getContext(...)");
        v3.f_2 imageLoader = ImageLoaderProvider.getImageLoader(context);
        // The request uses the view's own context, while the loader holds only the application
        // context.
        f4.g_2.a_2 requestBuilder = new f4.g_2.a_2(imageView.getContext());
        requestBuilder.c = url;
        requestBuilder.d = new ImageViewTarget(imageView);
        requestBuilder.M = null;
        requestBuilder.N = null;
        requestBuilder.O = 0;
        requestBuilder.m = k4.b_2.a(lb.h_2.H(new i4.b_2[]{new i4.a_2()}));
        requestBuilder.n = new j4.a_2.a_3(100, 2);
        f4.g_2 request = requestBuilder.a();
        ((v3.h_2) imageLoader).c(request);
    }

    public static final void loadImage(ImageView imageView, String url) {
        Context context = imageView.getContext();
        j_2.e(context, "getContext(...)");
        v3.f_2 imageLoader = ImageLoaderProvider.getImageLoader(context);
        f4.g_2.a_2 requestBuilder = new f4.g_2.a_2(imageView.getContext());
        requestBuilder.c = url;
        requestBuilder.d = new ImageViewTarget(imageView);
        requestBuilder.M = null;
        requestBuilder.N = null;
        requestBuilder.O = 0;
        requestBuilder.n = new j4.a_2.a_3(100, 2);
        f4.g_2 request = requestBuilder.a();
        ((v3.h_2) imageLoader).c(request);
    }
}
