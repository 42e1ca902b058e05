/*
 * Implements Media3's BitmapLoader for session artwork: URIs are fetched through a Coil
 * ImageRequest and raw bytes are decoded with BitmapFactory. Both paths wrap their work in a
 * no-argument function and pass it to load, which runs it on one shared background thread and
 * reports the Bitmap or the thrown error through a SettableFuture. The future is returned at once,
 * so callers never wait on that thread directly.
 */
package com.lorrarex.home.media.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.common.util.Util;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArtworkLoader implements BitmapLoader {
    public final Context context;

    public ArtworkLoader(Context context) {
        this.context = context;
    }

    /**
     * Whatever BitmapFactory can decode is accepted for decodeBitmap.
     */
    @Override
    public final boolean supportsMimeType(String mimeType) {
        return Util.isBitmapFactorySupportedMimeType(mimeType);
    }

    @Override
    public final ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        // Runs the Coil request for uri synchronously and turns the resulting drawable into a
        // Bitmap; any error leaves invoke unchanged and fails the future in load.
        final class LoadTask extends Lambda implements Function0 {
            LoadTask() {
                super(0);
            }

            @Override
            public final Object invoke() {
                try {
                    ArtworkLoader loader = ArtworkLoader.this;
                    ImageRequest.Builder builder = new ImageRequest.Builder(loader.context);
                    builder.data(uri);
                    // Hardware bitmaps cannot have their pixels read by the CPU, so software
                    // bitmaps are requested for artwork handed to the session.
                    builder.allowHardware(false);
                    ImageRequest request = builder.build();
                    SuccessResult success = null;
                    // Blocks this loader thread until the image loader has finished the request.
                    Object state = new BitmapLoadCoroutine(loader, request).loadBlocking();
                    // A failed load is thrown by loadBlocking itself. Any other state that is not a
                    // success ends as "Load artwork failed".
                    if (state instanceof SuccessResult) {
                        success = (SuccessResult) state;
                    }
                    if (success == null) {
                        throw new IllegalArgumentException("Load artwork failed");
                    }
                    // The bitmap takes the drawable's intrinsic size; with a null config, a
                    // BitmapDrawable already at that size can be returned as is rather than
                    // redrawn.
                    return DrawableKt.toBitmap(success.getDrawable(), success.getDrawable().getIntrinsicWidth(),
                            success.getDrawable().getIntrinsicHeight(), null);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Rethrows any Throwable, checked ones included, without wrapping, since invoke cannot
             * declare them; the return type only lets the caller write throw.
             */
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return load(new LoadTask());
    }

    @Override
    public final ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return load(new ArtworkDecoder(data));
    }

    private static ListenableFuture<Bitmap> load(final Function0 task) {
        final SettableFuture<Bitmap> future = SettableFuture.create();
        executor.execute(() -> {
            try {
                future.set((Bitmap) task.invoke());
            } catch (Throwable thrown) {
                future.setException(thrown);
            }
        });
        return future;
    }

    /**
     * One thread shared by every ArtworkLoader, so loads and decodes run one at a time in
     * submission order and a slow blocking fetch delays the requests queued behind it.
     */
    public static final ExecutorService executor;

    static {
        executor = Executors.newSingleThreadExecutor();
    }
}
