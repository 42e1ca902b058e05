/*
 * Acts both as an invoke callback and as an accept consumer. accept reads owner as an m1_2.c_2 and
 * data as a media ID string. It builds an x3_2 from an empty bundle and that ID, then calls the
 * static F on g3.q_2.b_2.
 */
package app.session;

import android.os.Bundle;

import g3.m1_2;
import g3.x3_2;
import app.session.b_2;

public final class QueueAcceptor implements g1.o_2.a_2, g1.g_2 {
    public final Object extra;
    public final Object owner;
    public final Object data;

    public QueueAcceptor(b_2.a_2 eventTime, Object data, Object extra) {
        // The parameter is declared as b_2.a_2, but accept casts owner to m1_2.c_2, so accept
        // throws unless the object passed here is also an m1_2.c_2.
        this.owner = eventTime;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        m1_2.c_2 callback = (m1_2.c_2) this.owner;
        String mediaId = (String) this.data;
        g3.q_2.b_2 item = (g3.q_2.b_2) obj;
        g3.q_2 impl = callback.this$0.b;
        new x3_2(Bundle.EMPTY, mediaId);
        item.getClass();
        g3.q_2.b_2.F();
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).getClass();
    }
}
