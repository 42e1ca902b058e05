package com.lorrarex.home.media.session;

import a0.o_2;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.activity.p_2;

import com.lorrarex.core.http.httpbase.ext.ViewUtils;

import com.umeng.umzid.R;

import d1.j0_2;

import g3.e2_2;
import g3.g2_2;
import g3.j2_2;
import g3.u2_2;
import g3.u3_2;

import g9.u_2;

import java.util.Objects;

import l1.x;

import wb.j_2;

/**
 * Holds at most one session, created by the first setPlayer call. The static fields let a player
 * or content intent be handed over before the service exists.
 */
public final class ZKMediaSessionService extends u2_2 {
    public g2_2 mediaSession;

    @Override
    public final g2_2 c(g2_2.d_2 controllerInfo) {
        // Every controller gets the same session. This is null until setPlayer has run.
        return mediaSession;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PendingIntent contentIntent = createContentIntent();

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        String string = getString(R.string.app_name);
        NotificationChannel channel = new NotificationChannel(
                "default_channel_id",
                string,
                2);
        channel.setShowBadge(false);
        notificationManager.createNotificationChannel(channel);
        o_2 builder = new o_2(this, "default_channel_id");
        builder.t.icon = com.lorrarex.cartoon.R.drawable.ic_media_replay;
        builder.e = o_2.d(getString(R.string.app_name));
        builder.g = contentIntent;
        builder.o = "transport";
        builder.e(2, true);
        builder.e(8, true);
        builder.u = true;
        Notification newNotification = builder.b();
        // If the system refuses foreground start, the service has already stopped itself. The
        // provider, instance and pending player are then never set up.
        final boolean isForeground = promoteToForeground(newNotification);
        if (!isForeground) {
            return;
        }
        Context appContext = getApplicationContext();
        MediaNotificationProvider notificationProvider = new MediaNotificationProvider(appContext);
        synchronized (a) {
            f = notificationProvider;
        }
        // Set only after foreground start succeeded, so SessionStopper reaches only a running
        // service.
        instance = this;
        // A player stored before the service was created is attached here.
        j0_2 player = pendingPlayer;
        if (player != null) {
            setPlayer(player);
        }
    }

    private boolean promoteToForeground(Notification notification) {
        try {
            // startForeground rejects a notification id of 0.
            startForeground(1001, notification);
            return true;
        } catch (IllegalStateException e) {
            // Only the Android 12+ background-start refusal is absorbed. Any other
            // IllegalStateException propagates.
            if (Build.VERSION.SDK_INT >= 31 && e instanceof ForegroundServiceStartNotAllowedException) {
                ViewUtils.logWarning("应用处于后台，系统不允许媒体会话服务进入前台：" + e.getMessage());
                stopSelf();
                return false;
            }
            throw e;
        }
    }

    public final PendingIntent createContentIntent() {
        // Order is sessionIntent, then the app's launch intent, then an empty Intent, so a
        // PendingIntent is always built.
        Intent intent = sessionIntent;
        if (intent == null) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent = launchIntent != null ? launchIntent : new Intent();
        }
        // Request code 0 with FLAG_UPDATE_CURRENT updates the matching PendingIntent instead of
        // adding another.
        return PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final void releaseSession() {
        final g2_2 session = mediaSession;
        if (session != null) {
            try {
                // Unregister the session id before releasing it
                synchronized (g2_2.b) {
                    g2_2.c.remove(session.a.h);
                }
                session.a.l();
            } catch (Exception e) {
                // Failures while releasing are ignored
            }
        }
        // Cleared even when release failed, so the next setPlayer builds a fresh session.
        mediaSession = null;
    }

    public final void setPlayer(j0_2 player) {
        final g2_2 session = mediaSession;
        if (session != null) {
            final j2_2 sessionImpl = session.a;
            final PendingIntent nextContentIntent = createContentIntent();
            // Controllers are sent the new intent only when it differs from the stored one.
            if (!Objects.equals(sessionImpl.q, nextContentIntent)) {
                sessionImpl.q = nextContentIntent;
                sessionImpl.g.l.a.a.setSessionActivity(nextContentIntent);
                u_2<g2_2.d_2> connectedControllers = sessionImpl.f.d.d();
                for (int i = 0; i < connectedControllers.size(); i++) {
                    g2_2.d_2 controller = connectedControllers.get(i);
                    if (controller.b >= 3) {
                        sessionImpl.b(controller, new x(7, nextContentIntent));
                    }
                }
            }

            p_2.f(player.M0());
            p_2.f(player.S0() == sessionImpl.p.a.S0());
            p_2.j(player.S0() == Looper.myLooper());

            u3_2 playerInfo = sessionImpl.p;
            // Passing the player already in use changes nothing.
            if (player != playerInfo.a) {
                sessionImpl.n(playerInfo, new u3_2(player));
            }
            // An existing session is reused with the new player rather than rebuilt.
            return;
        }
        e2_2 sessionCallback = new e2_2();

        p_2.f(player.M0());
        Bundle tokenExtras = Bundle.EMPTY;
        g9.j0_2 commands = g9.j0_2.e;
        PendingIntent contentIntent = createContentIntent();
        Context applicationContext = getApplicationContext();
        ArtworkLoader artworkLoader = new ArtworkLoader(applicationContext);
        g3.a_2 bitmapLoader = new g3.a_2(artworkLoader);
        g2_2 newSession = new g2_2(this, "", player, contentIntent, commands, sessionCallback, tokenExtras, bitmapLoader);

        a(newSession);
        mediaSession = newSession;
    }

    @Override
    public final void onDestroy() {
        releaseSession();
        // Cleared only if no newer service has replaced this one.
        if (j_2.a(instance, this)) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent startIntent, int flags, int startId) {
        super.onStartCommand(startIntent, flags, startId);
        // 2 is START_NOT_STICKY: the system does not restart the service after killing it.
        return 2;
    }

    /**
     * These statics outlive any single service and are reset by SessionStopper.
     */
    public static Intent sessionIntent = null;

    public static ZKMediaSessionService instance = null;
    public static j0_2 pendingPlayer = null;
}
