/*
 * Wraps an artwork byte array in a no-argument function that decodes it into a Bitmap when
 * invoked, which ArtworkLoader does on its executor thread; a failed decode throws instead of
 * returning null.
 */
package com.lorrarex.home.media.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArtworkDecoder extends Lambda implements Function0 {
    public final byte[] data;

    public ArtworkDecoder(byte[] data) {
        super(0);
        this.data = data;
    }

    @Override
    public final Object invoke() {
        final byte[] artworkData = data;
        Bitmap result = BitmapFactory.decodeByteArray(artworkData, 0, artworkData.length);
        // BitmapFactory returns null rather than throwing for bytes it cannot decode.
        if (result == null) {
            throw new IllegalArgumentException("Invalid artwork data");
        }
        return result;
    }
}
