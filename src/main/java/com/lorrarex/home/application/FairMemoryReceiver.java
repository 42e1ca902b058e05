package com.lorrarex.home.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fc.d0_2;

import g9.q_2;

import kb.n_2;

import lb.o_2;

import nb.d_2;

import ob.a_2;

import pb.e_2;
import pb.i_2;

import vb.p_2;

import wb.j_2;

/**
 * The receiver does its work in the monitor's scope rather than in onReceive itself.
 */
public final class FairMemoryReceiver extends BroadcastReceiver {
    public final MemoryMonitor monitor;

    public FairMemoryReceiver(MemoryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        j_2.f(context, "context");
        j_2.f(intent, "intent");
        // Actions not accepted against MemoryMonitor.ACTIONS return before goAsync, so no pending
        // result is left open for them.
        if (!o_2.G(MemoryMonitor.ACTIONS, intent.getAction())) {
            return;
        }
        // goAsync keeps the broadcast open after onReceive returns; the coroutine below owns this
        // result and must finish it.
        PendingResult result = goAsync();
        MemoryMonitor monitor = this.monitor;
        q_2.j(monitor.scope, null, 0, new IntentHandlingCoroutine(monitor, intent, result, null), 3);
    }

    /**
     * Handles the received intent off the main thread and finishes the pending broadcast afterwards.
     */
    @e_2(c = "com.lorrarex.home.application.FairMemoryReceiver$receiver$1$onReceive$1", f = "FairMemoryReceiver.kt", l = {}, m = "invokeSuspend")
    public static final class IntentHandlingCoroutine extends i_2 implements p_2 {
        public final MemoryMonitor monitor;
        public final Intent intent;
        public final BroadcastReceiver.PendingResult pendingResult;

        public IntentHandlingCoroutine(MemoryMonitor monitor, Intent intent, BroadcastReceiver.PendingResult pendingResult,
                d_2<? super IntentHandlingCoroutine> completion) {
            super(2, (d_2) completion);
            this.monitor = monitor;
            this.intent = intent;
            this.pendingResult = pendingResult;
        }

        @Override
        public final d_2<n_2> create(Object value, d_2<?> completion) {
            Intent intent = this.intent;
            BroadcastReceiver.PendingResult result = this.pendingResult;
            // A fresh instance carries the same monitor, intent and pending result, so the single
            // finish call still reaches this broadcast.
            return (d_2<n_2>) (d_2) new IntentHandlingCoroutine(monitor, intent, result, (d_2) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((IntentHandlingCoroutine) (Object) create((d0_2) scope, (d_2) completion)).invokeSuspend(n_2.a);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            BroadcastReceiver.PendingResult pending = this.pendingResult;
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            kb.j_2.b(result);
            try {
                MemoryMonitor.handleIntent(monitor, intent);
            } finally {
                // Runs even when handleIntent throws, so the broadcast is always finished;
                // skipping it leaves the system waiting on this receiver.
                pending.finish();
            }
            return n_2.a;
        }
    }
}
