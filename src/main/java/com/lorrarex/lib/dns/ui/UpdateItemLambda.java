package com.lorrarex.lib.dns.ui;

import fc.d0_2;

import java.util.Iterator;
import java.util.List;

import kb.j_2;
import kb.n_2;

import pb.i_2;

import vb.p_2;

import wb.r_2;

/**
 * Coroutine step that writes a finished test result into the adapter; performTest starts it
 * through q_2.o on m_2.a.
 */
@pb.e_2(
        c = "com.lorrarex.lib.dns.ui.SQDnsTestActivity$testUrl$2",
        f = "SQDnsTestActivity.kt", l = {},
        m = "invokeSuspend"
)
public final class UpdateItemLambda extends i_2 implements p_2 {

    public final SQDnsTestActivity activity;
 
    public final r_2<DnsTestItem> result;

    public UpdateItemLambda(
            SQDnsTestActivity activity, 
            r_2<DnsTestItem> result, 
            nb.d_2<? super UpdateItemLambda> continuation
    ) {
        super(2, (nb.d_2) continuation);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final nb.d_2<n_2> create(
            Object obj, 
            nb.d_2<?> completion
    ) {
        return (nb.d_2<n_2>) (nb.d_2)
                new UpdateItemLambda(activity, result, (nb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateItemLambda) (Object) 
                create((d0_2) scope, (nb.d_2) continuation))
                .invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ob.a_2 suspended = ob.a_2.COROUTINE_SUSPENDED;
        j_2.b(obj);
        DnsTestAdapter dnsTestAdapter = activity.adapter;
        // Read from the shared holder when the step runs, not when it was created.
        DnsTestItem updated = result.a;
        dnsTestAdapter.getClass();
        wb.j_2.f(updated, "updated");
        List<DnsTestItem> items = dnsTestAdapter.items;
        Iterator<DnsTestItem> it = items.iterator();
        int i = 0;
        boolean matches;
        // Linear search by id. The first match wins, and an id no longer in the list leaves
        // everything unchanged.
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
        if (i >= 0) {
            items.set(i, updated);
            // Only that row is rebound.
            dnsTestAdapter.notifyItemChanged(i);
        }
        return n_2.a;
    }
}
