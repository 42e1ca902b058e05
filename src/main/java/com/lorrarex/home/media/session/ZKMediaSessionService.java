/*
 * Runs the app's media session as a foreground service. onCreate first posts a low-importance
 * placeholder notification through startForeground; only if that succeeds does it install
 * MediaNotificationProvider, publish itself in instance and attach any pendingPlayer. setPlayer
 * then either builds a MediaSession whose artwork comes from ArtworkLoader behind a
 * CacheBitmapLoader, or retargets the existing one. The static fields let outside code, such as
 * SessionStopper, hand over state before the service exists and reach it afterwards.
 */
package com.lorrarex.home.media.session;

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

import androidx.core.app.NotificationCompat;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.session.CacheBitmapLoader;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.lorrarex.core.http.httpbase.ext.ViewUtils;

import com.lorrarex.cartoon.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ZKMediaSessionService extends MediaSessionService {
    /**
     * Null until setPlayer builds a session and again after releaseSession; onGetSession returns
     * it as is, so a controller connecting before a player is set receives null.
     */
    public MediaSession mediaSession;

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return mediaSession;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PendingIntent contentIntent = createContentIntent();

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        String string = getString(R.string.app_name);
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so the channel posts without sound.
        NotificationChannel channel = new NotificationChannel(
                "default_channel_id",
                string,
                2);
        channel.setShowBadge(false);
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default_channel_id");
        builder.setSmallIcon(R.drawable.ic_media_replay);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentIntent(contentIntent);
        builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setSilent(true);
        Notification newNotification = builder.build();
        // If the service may not enter the foreground it has already stopped itself, so instance
        // stays unset and pendingPlayer is never attached.
        final boolean isForeground = promoteToForeground(newNotification);
        if (!isForeground) {
            return;
        }
        Context appContext = getApplicationContext();
        MediaNotificationProvider notificationProvider = new MediaNotificationProvider(appContext);
        setMediaNotificationProvider(notificationProvider);
        instance = this;
        // A player stored before the service was created is attached here, once the service is in
        // the foreground.
        Player player = pendingPlayer;
        if (player != null) {
            setPlayer(player);
        }
    }

    private boolean promoteToForeground(Notification notification) {
        try {
            startForeground(1001, notification);
            return true;
        } catch (IllegalStateException e) {
            // ForegroundServiceStartNotAllowedException exists only from API 31; there it is
            // logged and the service stops, while any other IllegalStateException is rethrown.
            if (Build.VERSION.SDK_INT >= 31 && e instanceof ForegroundServiceStartNotAllowedException) {
                ViewUtils.logWarning("应用处于后台，系统不允许媒体会话服务进入前台：" + e.getMessage());
                stopSelf();
                return false;
            }
            throw e;
        }
    }

    public final PendingIntent createContentIntent() {
        // Prefers sessionIntent, then the app's launch intent, and falls back to an empty Intent
        // when the package has none.
        Intent intent = sessionIntent;
        if (intent == null) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent = launchIntent != null ? launchIntent : new Intent();
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for equal intents, so
        // the equality check in setPlayer finds no change when the intent is unchanged.
        return PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final void releaseSession() {
        final MediaSession session = mediaSession;
        if (session != null) {
            try {
                // release also unregisters the session id
                session.release();
            } catch (Exception e) {
                // Failures while releasing are ignored
            }
        }
        // Cleared even when release threw, so a later setPlayer builds a fresh session.
        mediaSession = null;
    }

    public final void setPlayer(Player player) {
        final MediaSession session = mediaSession;
        if (session != null) {
            final PendingIntent nextContentIntent = createContentIntent();
            if (!Objects.equals(session.getSessionActivity(), nextContentIntent)) {
                session.setSessionActivity(nextContentIntent);
            }

            // An existing session can only switch to a player on the same application looper, and
            // the switch must run on that looper.
            Assertions.checkArgument(player.canAdvertiseSession());
            Assertions.checkArgument(player.getApplicationLooper() == session.getPlayer().getApplicationLooper());
            Assertions.checkState(player.getApplicationLooper() == Looper.myLooper());

            if (player != session.getPlayer()) {
                session.setPlayer(player);
            }
            return;
        }
        Assertions.checkArgument(player.canAdvertiseSession());
        Bundle tokenExtras = Bundle.EMPTY;
        PendingIntent contentIntent = createContentIntent();
        Context applicationContext = getApplicationContext();
        ArtworkLoader artworkLoader = new ArtworkLoader(applicationContext);
        // CacheBitmapLoader keeps the last loaded bitmap, so a repeated request for the same
        // artwork does not reach ArtworkLoader again.
        CacheBitmapLoader bitmapLoader = new CacheBitmapLoader(artworkLoader);
        MediaSession newSession = new MediaSession.Builder(this, player).setId("")
                .setSessionActivity(contentIntent).setExtras(tokenExtras).setBitmapLoader(bitmapLoader).build();

        addSession(newSession);
        mediaSession = newSession;
    }

    @Override
    public final void onDestroy() {
        releaseSession();
        // Cleared only when it still points here, so an older instance's destroy cannot unpublish
        // a newer one.
        if (Intrinsics.areEqual(instance, this)) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent startIntent, int flags, int startId) {
        super.onStartCommand(startIntent, flags, startId);
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Read each time a content intent is built; SessionStopper resets it to null.
     */
    public static Intent sessionIntent = null;

    public static ZKMediaSessionService instance = null;
    /**
     * Read once in onCreate to attach a player supplied before creation; SessionStopper clears it.
     */
    public static Player pendingPlayer = null;
}
