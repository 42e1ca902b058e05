package com.lorrarex.home.media.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import f4.g_2;
import f4.p_2;

import fc.c2_2;
import fc.p1_2;
import fc.q0_2;
import fc.s_2;
import fc.v0_2;
import fc.x;

import g.q_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;

import k9.n_2;
import k9.r_2;

import nb.e_2;
import nb.f_2;

import wb.k_2;

/**
 * Loads artwork bitmaps on one shared background thread and returns futures.
 */
public final class ArtworkLoader implements g1.a_2 {
    public final Context context;

    public ArtworkLoader(Context context) {
        this.context = context;
    }

    @Override
    public final n_2<Bitmap> b(Uri uri) {
        final class LoadTask extends k_2 implements vb.a_2 {
            LoadTask() {
                super(0);
            }

            @Override
            public final Object invoke() {
                try {
                    ArtworkLoader loader = ArtworkLoader.this;
                    g_2.a_2 builder = new g_2.a_2(loader.context);
                    builder.c = uri;
                    builder.r = Boolean.FALSE;
                    g_2 request = builder.a();
                    p_2 success = null;
                    ArtworkRequestBlock block = new ArtworkRequestBlock(loader, request, null);
                    nb.g_2 emptyContext = nb.g_2.a;
                    Thread thread = Thread.currentThread();
                    e_2.a_2 interceptorKey = e_2.a_2.a;
                    v0_2 eventLoop = c2_2.a();
                    f_2 newContext = x.a(emptyContext, eventLoop, true);
                    mc.c_2 defaultDispatcher = q0_2.a;
                    f_2 coroutineContext = newContext != defaultDispatcher && newContext.b(interceptorKey) == null
                            ? newContext.S(defaultDispatcher)
                            : newContext;
                    fc.d_2 coroutine = new fc.d_2<>(coroutineContext, thread, eventLoop);
                    coroutine.p0(1, coroutine, block);
                    v0_2 loop = coroutine.e;
                    if (loop != null) {
                        loop.i0(false);
                    }
                    // Blocks this thread, running queued events, until the coroutine completes
                    awaitCompletion: {
                        try {
                            // An interrupt ends the wait: the coroutine receives an
                            // InterruptedException, which is then thrown.
                            while (!Thread.interrupted()) {
                                // Without an event loop the wait is unbounded until unparked.
                                long parkNanos = loop != null ? loop.j0() : Long.MAX_VALUE;
                                if (coroutine.X()) {
                                    break awaitCompletion;
                                }
                                LockSupport.parkNanos(coroutine, parkNanos);
                            }
                            InterruptedException interrupted = new InterruptedException();
                            coroutine.u(interrupted);
                            throw interrupted;
                        } finally {
                            if (loop != null) {
                                // Runs on every exit, including interruption, so the loop is
                                // always released.
                                loop.h0(false);
                            }
                        }
                    }
                    Object state = p1_2.f(coroutine.M());
                    s_2 failure;
                    if (state instanceof s_2) {
                        failure = (s_2) state;
                    } else {
                        failure = null;
                    }
                    // A failure state rethrows its cause. Any other state that is not p_2 ends as
                    // "Load artwork failed".
                    if (failure != null) {
                        throw failure.a;
                    }
                    if (state instanceof p_2) {
                        success = (p_2) state;
                    }
                    if (success == null) {
                        throw new IllegalArgumentException("Load artwork failed");
                    }
                    return e0.d_2.a(success.a);
                } catch (Throwable thrown) {
                    // Rethrows checked exceptions unwrapped, since invoke cannot declare them.
                    throw sneakyThrow(thrown);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return load(new LoadTask());
    }

    @Override
    public final n_2<Bitmap> c(byte[] data) {
        return load(new ArtworkDecoder(data));
    }

    private static n_2<Bitmap> load(final vb.a_2 task) {
        final r_2<Bitmap> future = new r_2<>();
        // With a single thread, loads run one at a time in submission order. A slow URI load
        // delays queued byte decodes.
        executor.execute(new q_2(task, 11, future));
        return future;
    }

    public static final ExecutorService executor;

    static {
        executor = Executors.newSingleThreadExecutor();
    }
}
