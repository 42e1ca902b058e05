package com.lorrarex.home.media.session;

import android.content.Context;
import android.os.Bundle;

import d1.e_2;

import g3.g2_2;
import g3.i_2;
import g3.y1_2;

import g9.u_2;

/**
 * Wraps the default provider and adjusts the notification it builds.
 */
public final class MediaNotificationProvider implements y1_2.b_2 {
    public final i_2 notificationProvider;

    public MediaNotificationProvider(Context context) {
        notificationProvider = new i_2(
            context,
            new e_2(14)
        );
    }

    @Override
    public final y1_2 a(
            final g2_2 mediaSession,
            final u_2<g3.b_2> customLayout,
            final y1_2.a_2 actionFactory,
            final y1_2.b_2.a_2 onNotificationChangedCallback) {
        final y1_2 result = notificationProvider.a(mediaSession, customLayout, actionFactory,
            new m1.d_2(onNotificationChangedCallback, 12, this));
        // Clamp a negative post time to zero
        if (result.b.when < 0L) {
            result.b.when = 0L;
        }
        return result;
    }

    @Override
    public final void b(g2_2 session, String action, Bundle extras) {
        // Custom commands are not forwarded. The wrapped provider is only dereferenced, which
        // throws if it is null.
        notificationProvider.getClass();
    }
}
