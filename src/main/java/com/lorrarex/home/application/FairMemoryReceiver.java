/*
 * Bridges memory broadcasts into MemoryMonitor: onReceive drops any intent whose action is not in
 * MemoryMonitor.ACTIONS, calls goAsync so the broadcast stays open, and launches
 * IntentHandlingCoroutine on the monitor's scope. The coroutine passes the intent to
 * MemoryMonitor.handleIntent and then finishes the pending result, which closes the broadcast. One
 * monitor is fixed at construction and shared by every call.
 */
package com.lorrarex.home.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FairMemoryReceiver extends BroadcastReceiver {
    /**
     * Supplies both the coroutine scope and the handler; it is set once and never reassigned.
     */
    public final MemoryMonitor monitor;

    public FairMemoryReceiver(MemoryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Unmatched actions return before goAsync, so no pending result is left open for them.
        if (!ArraysKt.contains(MemoryMonitor.ACTIONS, intent.getAction())) {
            return;
        }
        // goAsync must be called inside onReceive, and its result has to be finished later or the
        // system holds the broadcast until it times out.
        PendingResult result = goAsync();
        MemoryMonitor monitor = this.monitor;
        BuildersKt.launch(monitor.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntentHandlingCoroutine(monitor, intent, result, null));
    }

    /**
     * Handles the received intent off the main thread and finishes the pending broadcast afterwards.
     */
    public static final class IntentHandlingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final MemoryMonitor monitor;
        public final Intent intent;
        public final BroadcastReceiver.PendingResult pendingResult;

        public IntentHandlingCoroutine(MemoryMonitor monitor, Intent intent, BroadcastReceiver.PendingResult pendingResult,
                Continuation<? super IntentHandlingCoroutine> completion) {
            // Arity 2 matches Function2: the scope and the completion.
            super(2, (Continuation) completion);
            this.monitor = monitor;
            this.intent = intent;
            this.pendingResult = pendingResult;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intent intent = this.intent;
            BroadcastReceiver.PendingResult result = this.pendingResult;
            return (Continuation<Unit>) (Continuation) new IntentHandlingCoroutine(monitor, intent, result, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((IntentHandlingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            BroadcastReceiver.PendingResult pending = this.pendingResult;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any handling starts.
            ResultKt.throwOnFailure(result);
            try {
                MemoryMonitor.handleIntent(monitor, intent);
            } finally {
                pending.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
