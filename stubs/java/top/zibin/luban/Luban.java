// Stand-in for Luban (top.zibin:Luban / PictureSelector compress module), which is not served here: shrinks
// images (String path, File or Uri) to JPEG with Luban's sample-size rule, one after another on a serial executor,
// and reports each result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Queues one task per source on AsyncTask's serial executor. Each task hands back files the filter
 * rejects or that are at most ignoreBy KB. Any other source is decoded twice, once for its bounds
 * and once at computeSize's sample size, then saved as a JPEG under luban_disk_cache, with onStart
 * and then onSuccess or onError posted to the main thread.
 */
public final class Luban {
    private final Builder builder;

    private Luban(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int leastCompressSize = 100;
        private OnRenameListener renameListener;
        private CompressionPredicate predicate;
        private OnNewCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        /** Items must be String paths, Files or Uris. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (!(item instanceof String || item instanceof File || item instanceof Uri)) {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
                sources.add(item);
            }
            return this;
        }

        /** Files of at most this many KB are handed back as they are. */
        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            predicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            compressListener = listener;
            return this;
        }

        /** Compresses every source in the background; with no source, reports one error. */
        public void launch() {
            new Luban(this).launch();
        }
    }

    private void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        OnNewCompressListener listener = builder.compressListener;
        if (builder.sources.isEmpty()) {
            if (listener != null) listener.onError("", new NullPointerException("image file cannot be null"));
            return;
        }
        for (Object source : builder.sources) {
            String key = source instanceof File ? ((File) source).getAbsolutePath() : source.toString();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                if (listener != null) main.post(listener::onStart);
                try {
                    File result = compress(source, key);
                    if (listener != null) main.post(() -> listener.onSuccess(key, result));
                } catch (Exception e) {
                    if (listener != null) main.post(() -> listener.onError(key, e));
                }
            });
        }
    }

    private InputStream open(Object source) throws IOException {
        if (source instanceof Uri) return builder.context.getContentResolver().openInputStream((Uri) source);
        return new FileInputStream(source instanceof File ? (File) source : new File((String) source));
    }

    private File compress(Object source, String key) throws IOException {
        File original = source instanceof File ? (File) source
                : source instanceof Uri && "file".equals(((Uri) source).getScheme()) ? new File(((Uri) source).getPath())
                : source instanceof String ? new File((String) source) : null;
        if (builder.predicate != null && !builder.predicate.apply(key) && original != null) return original;
        if (original != null && original.length() <= builder.leastCompressSize * 1024L) return original;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + key);
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("cannot decode " + key);

        File dir = new File(builder.context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        String name = builder.renameListener != null ? builder.renameListener.rename(key)
                : System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
        File target = new File(dir, name);
        try (OutputStream out = new FileOutputStream(target)) {
            // This stub always writes JPEG at quality 60 and never rotates the image, unlike
            // Luban, which turns JPEG input by its EXIF orientation and writes PNG when alpha is
            // kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    /** Luban's sample size: keep the short side readable, bring the long side near 1280 px. */
    private static int computeSize(int width, int height) {
        int srcWidth = width % 2 == 1 ? width + 1 : width;
        int srcHeight = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return Math.max(1, longSide / 1280);
        }
        if (scale <= 0.5625 && scale > 0.5) return Math.max(1, longSide / 1280);
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }
}
