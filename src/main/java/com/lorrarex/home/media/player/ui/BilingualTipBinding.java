/*
 * Wraps ZKMediaPlayerView.updateBilingualTipVisibility as a one-argument Kotlin function, so code
 * that takes a Function1 can drive the bilingual tip of the receiver captured at construction.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Forwards a boolean to updateBilingualTipVisibility on the bound ZKMediaPlayerView receiver.
 */
public final class BilingualTipBinding extends FunctionReferenceImpl implements Function1 {
    public BilingualTipBinding(Object obj) {
        super(1, obj, ZKMediaPlayerView.class, "updateBilingualTipVisibility", "updateBilingualTipVisibility(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing makes a null or non-Boolean argument throw here, before the view is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((ZKMediaPlayerView) this.receiver).updateBilingualTipVisibility(booleanValue);
        return Unit.INSTANCE;
    }
}
