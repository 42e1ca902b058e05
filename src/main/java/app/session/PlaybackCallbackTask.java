/*
 * One task object serves three callback interfaces through a mode and three untyped slots, and
 * each callback casts the slots to its own types. c takes the service from outer and calls h on
 * its g field. i treats the slots as controller, parameters and extras and forwards them with the
 * sequence number to the listener. invoke in a non-zero mode reports an old and a new position and
 * a reason to a listener.
 */
package app.session;

import android.os.Bundle;
import android.os.RemoteException;

import g3.c1_2;
import g3.g2_2;
import g3.m1_2;
import g3.s2_2;
import g3.x3_2;
import app.session.b_2;

public final class PlaybackCallbackTask implements g1.o_2.a_2, c1_2.c_2, s2_2.g_2 {
    public final int mode;
    public final Object outer;
    public final Object argument;
    public final Object data;

    public PlaybackCallbackTask(int mode, Object outer, Object argument, Object data) {
        this.mode = mode;
        this.outer = outer;
        this.argument = argument;
        this.data = data;
    }

    @Override
    public final void c(g2_2.d_2 controllerInfo) {
        s2_2 service = (s2_2) this.outer;
        // The h call below runs whether data is null or not.
        if ((Bundle) this.data == null) {
            int i = s2_2.t;
            service.getClass();
            Bundle bundle = Bundle.EMPTY;
        }
        service.g.h();
    }

    @Override
    public final void i(g3.l_2 listener, int seq) throws RemoteException {
        c1_2 controller = (c1_2) this.outer;
        x3_2 parameters = (x3_2) this.argument;
        Bundle extras = (Bundle) this.data;
        controller.getClass();
        Bundle compatBundle = parameters.L();
        // The listener receives the controller's c value, seq, the bundle from parameters.L() and
        // the raw extras.
        listener.R(controller.c, seq, compatBundle, extras);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((b_2) obj).getClass();
                break;
            // This branch expects outer and argument to be m1_2.d_2 and data an Integer. Any other
            // type throws ClassCastException.
            default:
                m1_2.d_2 oldInfo = (m1_2.d_2) this.outer;
                m1_2.d_2 newInfo = (m1_2.d_2) this.argument;
                Integer reason = (Integer) this.data;
                d1.j0_2.c_2 listener = (d1.j0_2.c_2) obj;
                // Each position is read through the a.c.a chain of its info, so a null along
                // either chain throws NullPointerException.
                d1.j0_2.d_2 oldPosition = oldInfo.a.c.a;
                d1.j0_2.d_2 newPosition = newInfo.a.c.a;
                listener.S(reason, oldPosition, newPosition);
                break;
        }
    }
}
