package com.lorrarex.home.media.player.ui;

/**
 * Forwards a boolean to updateGroupTipVisibility on the bound ZKMediaPlayerView receiver.
 */
public final class BilingualTipBinding extends wb.i_2 implements vb.l_2 {
    public BilingualTipBinding(Object obj) {
        super(1, obj, ZKMediaPlayerView.class, "updateBilingualTipVisibility", "updateBilingualTipVisibility(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ZKMediaPlayerView.updateGroupTipVisibility((ZKMediaPlayerView) this.receiver, booleanValue);
        return kb.n_2.a;
    }
}
