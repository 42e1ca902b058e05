package com.lorrarex.home.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import la.i_2$a;

/**
 * 图片压缩引擎：按输入类型（String/File/Uri）登记数据源，再逐个交给串行线程池压缩。
 */
public final class ImageCompressor implements pa.a_2 {

    @Override
    public void a(Context context, ArrayList list, i_2$a target) {

        // 按输入类型登记待压缩的数据源，索引与输入列表中的位置一致
        rd.i_2.a_2 builder = new rd.i_2.a_2(context);

        // Starts at -1 and is incremented before use, so each source records its position in the
        // input list, starting at 0.
        int inputAtIndex = -1;
        for (Object item : list) {
            inputAtIndex++;
            ArrayList sources = builder.f;
            if (item instanceof String) {
                sources.add(new rd.g_2((String) item, inputAtIndex));
            } else if (item instanceof File) {
                sources.add(new rd.f_2((File) item, inputAtIndex));
            } else if (item instanceof Uri) {
                sources.add(new rd.h_2(builder, (Uri) item, inputAtIndex));
            } else {
                // Any other element type aborts the whole call before anything is queued, so
                // earlier valid items are not compressed either.
                throw new IllegalArgumentException(
                        "Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
        }

        builder.b = 1;
        builder.c = new ActivityInsetsListener();
        builder.e = new WordTestInsetsListener();
        builder.d = new CompressCallbackAdapter(target);
        rd.i_2 compressor = new rd.i_2(builder);

        // 逐个提交到串行线程池压缩；没有数据源时直接回调失败
        ArrayList providers = compressor.f;
        // With no sources, the failure callback runs once and nothing is queued.
        if (providers != null && providers.size() != 0) {
            Iterator iterator = providers.iterator();
            while (iterator.hasNext()) {
                rd.d_2 provider = (rd.d_2) iterator.next();
                // SERIAL_EXECUTOR runs tasks one at a time in submission order. Each provider is
                // removed once queued, so the list is empty afterwards.
                AsyncTask.SERIAL_EXECUTOR.execute(new rd.e_2(compressor, builder.a, provider));
                iterator.remove();
            }
        } else {
            rd.k_2 callback = compressor.d;
            if (callback != null) {
                callback.c("");
            }
        }
    }
}
