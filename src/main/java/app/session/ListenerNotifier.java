/*
 * Stores a mode and a data value. When invoked, mode 0 only casts the received object to b_2, and
 * any other mode passes the stored data to its b method.
 */
package app.session;

import app.session.b_2;

public final class ListenerNotifier implements g1.o_2.a_2 {
    public final int mode;
    public final l1.e_2 data;

    public ListenerNotifier(b_2.a_2 conn, l1.e_2 mediaSource, int mode) {
        this.mode = mode;
        this.data = mediaSource;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((b_2) obj).getClass();
                break;
            default:
                ((b_2) obj).b(this.data);
                break;
        }
    }
}
