/*
 * Keeps the media data value given at construction and, when invoked, casts the received object to
 * b_2 and passes that value to its e method.
 */
package app.session;

import java.io.IOException;

import app.session.b_2;

public final class ErrorNotifier implements g1.o_2.a_2 {
    public final u1.r_2 outer;

    public ErrorNotifier(b_2.a_2 eventTime, u1.o_2 loadInfo, u1.r_2 mediaData, IOException error, boolean flag) {
        this.outer = mediaData;
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).e(this.outer);
    }
}
