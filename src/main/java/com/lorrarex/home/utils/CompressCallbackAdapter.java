package com.lorrarex.home.utils;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

/**
 * 把压缩结果转交给回调：成功时带上压缩后文件的路径，失败时路径为 null。
 */
public final class CompressCallbackAdapter implements OnNewCompressListener {

    public final OnKeyValueResultCallbackListener target;

    public CompressCallbackAdapter(OnKeyValueResultCallbackListener target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        // 开始压缩时不做处理
    }

    /**
     * On success, forwards the source key and the compressed file's absolute path. A null target
     * turns both callbacks into no-ops.
     */
    @Override
    public void onSuccess(String outputPath, File file) {
        if (target != null) {
            target.onCallback(outputPath, file.getAbsolutePath());
        }
    }

    /**
     * On failure, makes the same call with null as the second argument, so receivers must treat
     * null as failure.
     */
    @Override
    public void onError(String outputPath, Throwable e) {
        if (target != null) {
            target.onCallback(outputPath, null);
        }
    }
}
