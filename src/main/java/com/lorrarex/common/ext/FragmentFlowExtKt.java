/*
 * Works like the activity collectors but for fragments. Each method builds a FlowCallbacks, runs
 * the caller's block on it synchronously, then launches a coroutine that passes the fragment, the
 * flow and the filled callbacks to an observer and suspends in its observe call. The coroutine
 * runs in the lifecycleScope of the fragment's view lifecycle owner rather than the fragment's own
 * scope. Collection therefore ends when that view lifecycle is destroyed.
 */
package com.lorrarex.common.ext;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorrarex.common.base.fragment.ZKBaseFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FragmentFlowExtKt {
    public static final void collectFragmentEvents(ZKBaseFragment fragment, SharedFlow eventFlow, Function1 block) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(eventFlow, "eventFlow");
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        block.invoke(flowCallbacks);
        // The view lifecycle owner must be non-null here; a null owner fails the check below
        // before any coroutine is launched.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FragmentStateFlowObserver(fragment, eventFlow, flowCallbacks).observe(continuation));
    }

    public static final void collectFragmentStates(ZKBaseFragment fragment, StateFlow stateFlow, Function1 block) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        block.invoke(flowCallbacks);
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FragmentStateObserver(fragment, stateFlow, flowCallbacks).observe(continuation));
    }
}
