/*
 * Carries one float and forwards it through whichever callback runs. c passes it to k on the
 * service's g.p chain. i sends it with the controller's c value and seq through m0. invoke only
 * casts the listener. outer must be an s2_2 for c and a c1_2 for i.
 */
package app.session;

import android.os.RemoteException;

import g3.c1_2;
import g3.g2_2;
import g3.s2_2;
import app.session.b_2;

public final class VolumeUpdater implements g1.o_2.a_2, c1_2.c_2, s2_2.g_2 {
    public final Object outer;
    public final float value;

    public VolumeUpdater(Object outer, float value) {
        this.outer = outer;
        this.value = value;
    }

    @Override
    public final void c(g2_2.d_2 controllerInfo) {
        ((s2_2) this.outer).g.p.k(this.value);
    }

    @Override
    public final void i(g3.l_2 listener, int seq) throws RemoteException {
        listener.m0(((c1_2) this.outer).c, seq, this.value);
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).getClass();
    }
}
