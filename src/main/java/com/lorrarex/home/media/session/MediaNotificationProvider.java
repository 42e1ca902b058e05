/*
 * Delegates media notification building to Media3's default provider, then forces the post time to
 * be non-negative, both on the notification returned now and on each one passed back later through
 * the change callback.
 */
package com.lorrarex.home.media.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;

public final class MediaNotificationProvider implements MediaNotification.Provider {
    public final DefaultMediaNotificationProvider notificationProvider;

    public MediaNotificationProvider(Context context) {
        // Every session gets the same notification id, so all sessions update one shared
        // notification rather than posting separate ones.
        notificationProvider = new DefaultMediaNotificationProvider.Builder(context)
            .setNotificationIdProvider(session -> DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID)
            .build();
    }

    @Override
    public final MediaNotification createNotification(
            final MediaSession mediaSession,
            final ImmutableList<CommandButton> customLayout,
            final MediaNotification.ActionFactory actionFactory,
            final MediaNotification.Provider.Callback onNotificationChangedCallback) {
        final MediaNotification result = notificationProvider.createNotification(mediaSession, customLayout, actionFactory,
            notification -> {
                // Notifications rebuilt later (after artwork loads) get the same clamp
                if (notification.notification.when < 0L) {
                    notification.notification.when = 0L;
                }
                onNotificationChangedCallback.onNotificationChanged(notification);
            });
        // Clamp a negative post time to zero
        if (result.notification.when < 0L) {
            result.notification.when = 0L;
        }
        return result;
    }

    @Override
    public final boolean handleCustomCommand(MediaSession session, String action, Bundle extras) {
        notificationProvider.getClass();
        // No custom command is handled here; false tells the session the action was not consumed.
        return false;
    }
}
