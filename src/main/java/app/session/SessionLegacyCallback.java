/*
 * Each of the four callbacks casts owner and data to its own types, so the constructor used must
 * match the callback that will run. e works on the controller it is given and attaches a listener
 * to a future. c validates a media description and submits it as a one-item list. i sends kind and
 * player.c(true) to the listener, with calls chosen by controller.l.a.G().
 */
package app.session;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

import g3.b4_2;
import g3.c1_2;
import g3.g2_2;
import g3.p3_2;
import g3.r1_2;
import g3.s2_2;
import g3.t2_2;
import g3.x3_2;
import app.session.b_2;

/**
 * Shared callback object; which callback method is used depends on the constructor that built it.
 */
public final class SessionLegacyCallback implements g1.o_2.a_2, c1_2.c_2, r1_2.a_2, s2_2.g_2 {
    /**
     * kind goes to the future listener in e, to the t2_2 dispatcher in c, and to the listener
     * calls in i.
     */
    public final int kind;
    public final Object data;
    public final Object owner;

    public SessionLegacyCallback(Object owner, int kind, Object data) {
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }

    public SessionLegacyCallback(int kind, x3_2 owner, Bundle data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    public SessionLegacyCallback(c1_2 owner, int kind, d1.z data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void e(c1_2 controller) {
        int i = r1_2.c;
        if (!controller.N0()) {
            return;
        }
        g3.q_2 impl = controller.Z0();
        impl.getClass();
        // The result of comparing the current thread's looper with impl.S0() is passed to j before
        // the future is obtained.
        androidx.activity.p_2.j(Looper.myLooper() == impl.S0());
        controller.Z0();
        impl.d.getClass();
        k9.l_2 future = g3.q_2.b_2.F();
        // The completion listener carries the controller, the future itself, kind and the constant
        // 2, and runs on k9.e_2.INSTANCE.
        future.a(new g1.n_2(controller, future, this.kind, 2), k9.e_2.INSTANCE);
    }

    @Override
    public final void c(g2_2.d_2 controllerInfo) {
        s2_2 service = (s2_2) this.owner;
        MediaDescriptionCompat mediaDescription = (MediaDescriptionCompat) this.data;
        int i = s2_2.t;
        service.getClass();
        String mediaId = mediaDescription.a;
        // TextUtils.isEmpty is true for both null and empty IDs. In either case the description is
        // only logged and nothing is submitted.
        if (TextUtils.isEmpty(mediaId)) {
            g1.p_2.g("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }
        // p3_2.l converts the description, and the result is wrapped as a single-element list for
        // g2_2.a_2.a.
        g9.j0_2 mediaItems = g9.u_2.p(p3_2.l(mediaDescription));
        service.g.d.getClass();
        k9.n_2 future = g2_2.a_2.a(mediaItems);
        // The t2_2 built from kind, controllerInfo and service becomes the future's completion
        // callback, added through k9.j_2.a_2.
        t2_2 dispatcher = new t2_2(this.kind, controllerInfo, service);
        k9.e_2 executor = k9.e_2.INSTANCE;
        future.a(new k9.j_2.a_2<>(future, dispatcher), executor);
    }

    @Override
    public final void i(g3.l_2 listener, int seq) throws RemoteException {
        c1_2 controller = (c1_2) this.owner;
        d1.z player = (d1.z) this.data;
        b4_2 sessionLegacyImpl = controller.l;
        sessionLegacyImpl.getClass();
        // When G() is 2 or more, one S0 call carries kind. Otherwise s0 gets kind + 1, so kind 3
        // becomes 4, and then v gets the unchanged kind.
        if (sessionLegacyImpl.a.G() >= 2) {
            listener.S0(controller.c, seq, this.kind, player.c(true));
        } else {
            listener.s0(controller.c, seq, this.kind + 1, player.c(true));
            listener.v(controller.c, seq, this.kind);
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).getClass();
    }
}
