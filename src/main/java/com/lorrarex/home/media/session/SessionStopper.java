/*
 * Tears down the media session service: clears the static player and intent it would reuse,
 * releases the live session and stops the running instance, then asks the system to stop the
 * service.
 */
package com.lorrarex.home.media.session;

import android.content.Context;
import android.content.Intent;

public final class SessionStopper {
    public final Context context;

    public SessionStopper(Context context) {
        this.context = context;
    }

    public final void stop() {
        final Context context = this.context;
        ZKMediaSessionService.pendingPlayer = null;
        ZKMediaSessionService.sessionIntent = null;
        ZKMediaSessionService service = ZKMediaSessionService.instance;
        if (service != null) {
            service.releaseSession();
            service.stopSelf();
        }
        // Also issued when no instance is registered, which covers a service that started but
        // never set instance.
        context.getApplicationContext().stopService(new Intent(context, ZKMediaSessionService.class));
    }
}
