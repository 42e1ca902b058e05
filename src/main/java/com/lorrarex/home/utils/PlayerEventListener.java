package com.lorrarex.home.utils;

import android.content.Context;
import android.widget.Toast;

import d1.h0_2;
import d1.j0_2;

/**
 * Listener bound to PlayerHolder. On end it runs PlayerHolder.onPlayEnd, and on error it shows a
 * short toast. It never releases the player.
 */
public final class PlayerEventListener implements j0_2.c_2 {
    public final Context context;

    public PlayerEventListener(Context context) {
        this.context = context;
    }

    @Override
    public final void M(int state) {
        // 4: playback ended
        if (state == 4) {
            vb.a_2<kb.n_2> onPlayEnd = PlayerHolder.onPlayEnd;
            if (onPlayEnd != null) {
                onPlayEnd.invoke();
            }
        }
    }

    @Override
    public final void p(h0_2 error) {
        wb.j_2.f(error, "error");
        Toast.makeText(this.context, "播放出错：" + error.getMessage(), 0).show();
    }
}
