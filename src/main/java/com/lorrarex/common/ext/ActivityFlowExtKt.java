/*
 * Bridges a BaseActivity to a SharedFlow or StateFlow, or a flow of HttpResult to an ObserveState
 * block. Each collect method first builds an empty FlowCallbacks and lets the caller's block fill
 * it in synchronously. Only then does it launch a coroutine in the activity's lifecycleScope that
 * hands the activity, the flow and the filled callbacks to an observer object and suspends in its
 * observe call. Because lifecycleScope is tied to the activity, the collection is cancelled when
 * the activity is destroyed. The observeState pair only forwards to ActivityFlowExtensions.
 */
package com.lorrarex.common.ext;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.core.http.httpbase.HttpResult;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ActivityFlowExtKt {
    public static final void collectEvents(BaseActivity baseActivity, SharedFlow eventFlow, Function1 block) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        Intrinsics.checkNotNullParameter(eventFlow, "eventFlow");
        // The block runs before launch, so every callback it sets is in place before the observer
        // can emit anything.
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        block.invoke(flowCallbacks);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ActivityStateFlowObserver(baseActivity, eventFlow, flowCallbacks).observe(continuation));
    }

    public static final void collectStates(BaseActivity baseActivity, StateFlow stateFlow, Function1 listener) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");
        Intrinsics.checkNotNullParameter(listener, "listener");
        FlowCallbacks flowCallbacks = new FlowCallbacks();
        listener.invoke(flowCallbacks);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ActivityStateObserver(baseActivity, stateFlow, flowCallbacks).observe(continuation));
    }

    public static final <T> void observeState(LifecycleOwner owner, Flow<? extends HttpResult<? extends T>> flow, Function1<? super ObserveState<T>, Unit> block) {
        ActivityFlowExtensions.observeState(owner, flow, block);
    }

    public static final <T> void observeRequestState(LifecycleOwner owner, Flow<? extends HttpResult<? extends T>> flow, Function1<? super ObserveState<T>, Unit> block) {
        ActivityFlowExtensions.observeRequestState(owner, flow, block);
    }
}
