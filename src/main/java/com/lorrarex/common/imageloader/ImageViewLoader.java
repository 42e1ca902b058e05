/*
 * Starts asynchronous image loads from a URL string into an ImageView through the shared loader
 * from ImageLoaderProvider. Both methods build the same request with the view's context and a 100
 * ms crossfade. The transform variant also adds a circle crop, so the image is cut to a circle
 * before it is shown.
 */
package com.lorrarex.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import coil.transform.CircleCropTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewLoader {

    public static final void loadImageWithTransform(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(context);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(url);
        // ImageViewTarget sets the resulting drawable on the view when the enqueued request
        // completes.
        requestBuilder.target(new ImageViewTarget(imageView));
        requestBuilder.transformations(new CircleCropTransformation());
        requestBuilder.crossfade(100);
        ImageRequest request = requestBuilder.build();
        // enqueue returns at once; the image arrives later, and no listener is attached, so
        // failures are not reported to the caller.
        imageLoader.enqueue(request);
    }

    public static final void loadImage(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(context);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(url);
        requestBuilder.target(new ImageViewTarget(imageView));
        requestBuilder.crossfade(100);
        ImageRequest request = requestBuilder.build();
        imageLoader.enqueue(request);
    }
}
