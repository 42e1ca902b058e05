package com.lorrarex.common.ext;

import androidx.activity.p_2;
import androidx.lifecycle.o_2;

import com.lorrarex.common.base.fragment.ZKBaseFragment;

import ic.q_2;
import ic.v_2;

import vb.l_2;

public final class FragmentFlowExtKt {
    public static final void collectFragmentEvents(ZKBaseFragment fragment, q_2 eventFlow, l_2 block) {
        wb.j_2.f(fragment, "<this>");
        wb.j_2.f(eventFlow, "eventFlow");
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        block.invoke(flowCallbacks);
        o_2 viewLifecycleOwner = fragment.getViewLifecycleOwner();
        wb.j_2.e(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        g9.q_2.j(p_2.o(viewLifecycleOwner), null, 0, new FragmentStateFlowObserver(fragment, flowCallbacks, null, eventFlow), 3);
    }

    public static final void collectFragmentStates(ZKBaseFragment fragment, v_2 stateFlow, l_2 block) {
        wb.j_2.f(fragment, "<this>");
        wb.j_2.f(stateFlow, "stateFlow");
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        block.invoke(flowCallbacks);
        o_2 viewLifecycleOwner = fragment.getViewLifecycleOwner();
        wb.j_2.e(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        g9.q_2.j(p_2.o(viewLifecycleOwner), null, 0, new FragmentStateObserver(fragment, flowCallbacks, null, stateFlow), 3);
    }
}
