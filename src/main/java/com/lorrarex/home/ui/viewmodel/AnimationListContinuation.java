package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.httpbase.HttpResult;

/**
 * Coroutine body for one animation list request. It carries the request id taken when the request
 * started.
 */
@pb.e_2(c = "com.lorrarex.home.ui.viewmodel.VideoViewModel$getAnimationList$1", f = "VideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class AnimationListContinuation extends pb.i_2 implements vb.p_2 {
    public Object result;
    public final long $requestId;
    public final VideoViewModel viewModel;

    public AnimationListContinuation(long j, VideoViewModel videoViewModel, nb.d_2<? super AnimationListContinuation> completion) {
        super(2, (nb.d_2) completion);
        this.$requestId = j;
        this.viewModel = videoViewModel;
    }

    @Override
    public final nb.d_2<kb.n_2> create(Object obj, nb.d_2<?> completion) {
        AnimationListContinuation animationListContinuation = new AnimationListContinuation(this.$requestId, this.viewModel, (nb.d_2) completion);
        // The HttpResult given to invoke is stored here before invokeSuspend reads it.
        animationListContinuation.result = obj;
        return (nb.d_2<kb.n_2>) (nb.d_2) animationListContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimationListContinuation) (Object) create((HttpResult) obj, (nb.d_2) obj2)).invokeSuspend(kb.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ob.a_2 suspended = ob.a_2.COROUTINE_SUSPENDED;
        kb.j_2.b(obj);
        // A null result is dropped and leaves videoListState unchanged.
        HttpResult httpResult = (HttpResult) this.result;
        // only the response to the latest request is published
        if (this.$requestId == this.viewModel.updateTime && httpResult != null) {
            this.viewModel.videoListState.setValue(httpResult);
        }
        return kb.n_2.a;
    }
}
