package com.lorrarex.home.utils;

import java.io.File;

import la.i_2$a;

/**
 * 把压缩结果转交给回调：成功时带上压缩后文件的路径，失败时路径为 null。
 */
public final class CompressCallbackAdapter implements rd.k_2 {

    public final sa.d_2 target;

    public CompressCallbackAdapter(i_2$a target) {
        this.target = target;
    }

    @Override
    public void a() {
        // 开始压缩时不做处理
    }

    /**
     * On success, forwards the string argument and the file's absolute path. A null target turns
     * both callbacks into no-ops.
     */
    @Override
    public void b(File file, String outputPath) {
        if (target != null) {
            ((i_2$a) target).a(outputPath, file.getAbsolutePath());
        }
    }

    /**
     * On failure, makes the same call with null as the second argument, so receivers must treat
     * null as failure.
     */
    @Override
    public void c(String outputPath) {
        if (target != null) {
            ((i_2$a) target).a(outputPath, null);
        }
    }
}
