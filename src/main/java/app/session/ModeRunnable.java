/*
 * Stores a mode, but both branches of invoke only cast the received object to b_2 and call
 * getClass. Any mode value behaves alike.
 */
package app.session;

import app.session.b_2;

public final class ModeRunnable implements g1.o_2.a_2 {
    public final int mode;

    public ModeRunnable(b_2.a_2 eventTime, int mode) {
        this.mode = mode;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((b_2) obj).getClass();
                break;
            default:
                ((b_2) obj).getClass();
                break;
        }
    }
}
