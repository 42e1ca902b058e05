/*
 * Coroutine body that receives one HttpResult and publishes it to VideoViewModel.videoListState,
 * but only while its request id still matches the view model's updateTime. create makes a fresh
 * copy that holds the new result, invoke runs that copy, and invokeSuspend does the check and the
 * write without suspending.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.httpbase.HttpResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lorrarex.home.ui.viewmodel.VideoViewModel$getAnimationList$1", f = "VideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class AnimationListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    // Id of the request this body belongs to; it is compared with updateTime when the response
    // arrives.
    public final long $requestId;
    public final VideoViewModel viewModel;

    public AnimationListContinuation(long j, VideoViewModel videoViewModel, Continuation<? super AnimationListContinuation> completion) {
        super(2, (Continuation) completion);
        this.$requestId = j;
        this.viewModel = videoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AnimationListContinuation animationListContinuation = new AnimationListContinuation(this.$requestId, this.viewModel, (Continuation) completion);
        // The HttpResult is stored on the new copy, not on this instance, so each call works on
        // its own value.
        animationListContinuation.result = obj;
        return (Continuation<Unit>) (Continuation) animationListContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimationListContinuation) (Object) create((HttpResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        HttpResult httpResult = (HttpResult) this.result;
        // only the response to the latest request is published
        if (this.$requestId == this.viewModel.updateTime && httpResult != null) {
            this.viewModel.videoListState.setValue(httpResult);
        }
        return Unit.INSTANCE;
    }
}
