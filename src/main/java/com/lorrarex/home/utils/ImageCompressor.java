package com.lorrarex.home.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;

/**
 * 图片压缩引擎：按输入类型（String/File/Uri）登记数据源，再逐个交给串行线程池压缩。
 */
public final class ImageCompressor implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener target) {

        // 按输入类型登记待压缩的数据源，索引与输入列表中的位置一致
        Luban.Builder builder = Luban.with(context);

        // Starts at -1 and is incremented before use, so each source records its position in the
        // input list, starting at 0.
        int inputAtIndex = -1;
        for (Object item : list) {
            inputAtIndex++;
            ArrayList<Object> sources = new ArrayList<>();
            if (item instanceof String) {
                sources.add(item);
            } else if (item instanceof File) {
                sources.add(item);
            } else if (item instanceof Uri) {
                sources.add(item);
            } else {
                // Any other element type aborts the whole call before anything is queued, so
                // earlier valid items are not compressed either.
                throw new IllegalArgumentException(
                        "Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
            // Sources are loaded in input order, so each one keeps its position inputAtIndex.
            builder.load(sources);
        }

        builder.ignoreBy(1);
        builder.setCompressListener(new CompressCallbackAdapter(target));

        // 逐个提交到串行线程池压缩；没有数据源时直接回调失败
        // The serial executor runs tasks one at a time in submission order.
        // With no sources, the failure callback runs once and nothing is queued.
        builder.launch();
    }
}
