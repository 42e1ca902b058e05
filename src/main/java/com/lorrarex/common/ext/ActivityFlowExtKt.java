package com.lorrarex.common.ext;

import androidx.activity.p_2;

import com.lorrarex.common.base.activity.BaseActivity;

import ic.q_2;
import ic.v_2;

import vb.l_2;

public final class ActivityFlowExtKt {
    public static final void collectEvents(BaseActivity baseActivity, q_2 eventFlow, l_2 block) {
        wb.j_2.f(baseActivity, "<this>");
        wb.j_2.f(eventFlow, "eventFlow");
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        block.invoke(flowCallbacks);
        g9.q_2.j(p_2.o(baseActivity), null, 0, new ActivityStateFlowObserver(baseActivity, flowCallbacks, null, eventFlow), 3);
    }

    public static final void collectStates(BaseActivity baseActivity, v_2 stateFlow, l_2 listener) {
        wb.j_2.f(baseActivity, "<this>");
        wb.j_2.f(stateFlow, "stateFlow");
        wb.j_2.f(listener, "listener");
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        listener.invoke(flowCallbacks);
        g9.q_2.j(p_2.o(baseActivity), null, 0, new ActivityStateObserver(baseActivity, flowCallbacks, null, stateFlow), 3);
    }
}
