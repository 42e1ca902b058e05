/*
 * Supplies the picture-selector library's ImageEngine with Glide-backed loading. Every method
 * first asks RequestExtKt.isValidContext and does nothing if that fails; otherwise it issues a
 * Glide request bound to that context. Holder carries one shared instance.
 */
package com.lorrarex.home.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lorrarex.common.base.viewmodel.RequestExtKt;
import com.luck.picture.lib.engine.ImageEngine;

public final class GlideImageLoader implements ImageEngine {

    public static final class Holder {
        /**
         * The nested class is initialized on first access to Holder.INSTANCE, giving one loader
         * without explicit synchronization.
         */
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    @Override
    public final void loadImage(Context context, ImageView photoView, String url, int width, int height) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        // Decodes at the caller's width and height rather than the view's measured size.
        Glide.with(context).load(url).override(width, height).into(photoView);
    }

    @Override
    public final void pauseRequests(Context context) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        // Pausing and resuming act on the Glide request manager for this context, so requests stay
        // paused until resumeRequests is called with a matching context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public final void loadImage(Context context, String url, ImageView photoView) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        Glide.with(context).load(url).into(photoView);
    }

    @Override
    public final void resumeRequests(Context context) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        // Album covers load as a 180x180 bitmap; the transforms run in order, first cropping to
        // fill and then clipping to a circle.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new CircleCrop()).into(imageView);
    }

    @Override
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        if (!RequestExtKt.isValidContext(context)) {
            return;
        }
        // Grid thumbnails are decoded at 200x200 and center-cropped to fill the cell.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
