package com.lorrarex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import server.StubServer;

/** Starts the stand-in API server in this JVM and points the app at it (call from @BeforeClass). */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                System.setProperty("stub.quiet", "true");
                server = new StubServer(0);
                server.start();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("cartoon.api.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Runs one of the app's suspend calls (an API call, a view model's continuation) and waits for its answer. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Function1<? super Continuation<? super T>, ?> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> block.invoke((Continuation<? super T>) cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Moves the test clock on by ms, running what falls due on the main looper. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the clock run (players, timers, countdowns) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        idleUntil(() -> {
            idle(100);
            return condition.getAsBoolean();
        });
    }
}
