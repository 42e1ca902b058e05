/*
 * A coroutine body that puts a finished test result into the list. It finds the first adapter row
 * whose id equals the result's id, replaces that row, and notifies its position. performTest runs
 * it through withContext on the main dispatcher. It has no suspension points, so one invokeSuspend
 * call completes it and returns Unit.
 */
package com.lorrarex.lib.dns.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.lorrarex.lib.dns.ui.SQDnsTestActivity$testUrl$2",
        f = "SQDnsTestActivity.kt", l = {},
        m = "invokeSuspend"
)
public final class UpdateItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SQDnsTestActivity activity;
 
    // A holder shared with performTest and read only when the body runs, so it sees the row that
    // performTest stored.
    public final Ref.ObjectRef<DnsTestItem> result;

    public UpdateItemLambda(
            SQDnsTestActivity activity, 
            Ref.ObjectRef<DnsTestItem> result, 
            Continuation<? super UpdateItemLambda> continuation
    ) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, 
            Continuation<?> completion
    ) {
        // Each start gets a fresh instance holding the same activity and result, with completion
        // as its continuation.
        return (Continuation<Unit>) (Continuation)
                new UpdateItemLambda(activity, result, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateItemLambda) (Object) 
                create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, this rethrows it instead of running the update.
        ResultKt.throwOnFailure(obj);
        DnsTestAdapter dnsTestAdapter = activity.adapter;
        DnsTestItem updated = result.element;
        dnsTestAdapter.getClass();
        Intrinsics.checkNotNullParameter(updated, "updated");
        List<DnsTestItem> items = dnsTestAdapter.items;
        Iterator<DnsTestItem> it = items.iterator();
        int i = 0;
        boolean matches;
        // A linear search by id only. A result with id 3 replaces whichever row currently has id
        // 3, at whatever index that row sits; with duplicate ids, only the first match is updated.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            matches = it.next().id == updated.id;
            if (matches) {
                break;
            }
            i++;
        }
        // When no row has the id, the result is dropped and nothing is notified.
        if (i >= 0) {
            items.set(i, updated);
            dnsTestAdapter.notifyItemChanged(i);
        }
        return Unit.INSTANCE;
    }
}
