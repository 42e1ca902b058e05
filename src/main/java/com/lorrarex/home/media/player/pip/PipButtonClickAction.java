/*
 * A Kotlin one-argument function object for the picture-in-picture button click: it ignores the
 * clicked ImageView, runs the controller's onPipRequested callback and returns Unit.
 */
package com.lorrarex.home.media.player.pip;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 画中画按钮点击回调，转发给控制器的画中画请求。 */
public final class PipButtonClickAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final PipController controller;

    public PipButtonClickAction(@NonNull PipController controller) {
        // The argument 1 is the arity passed to Kotlin's Lambda base class, matching Function1.
        super(1);
        this.controller = controller;
    }

    @Override
    public Unit invoke(ImageView it) {
        controller.onPipRequested.invoke();
        return Unit.INSTANCE;
    }
}
