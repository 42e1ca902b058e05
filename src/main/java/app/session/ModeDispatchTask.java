/*
 * Keeps only the mode from its constructor. Both switch branches cast the invoked object to b_2
 * and call getClass, so every mode has the same effect.
 */
package app.session;

import app.session.b_2;

public final class ModeDispatchTask implements g1.o_2.a_2 {
    public final int mode;

    public ModeDispatchTask(b_2.a_2 outer, u1.o_2 data, u1.r_2 result, int mode) {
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
