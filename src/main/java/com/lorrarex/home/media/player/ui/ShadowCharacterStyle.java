/*
 * A text style that gives characters a white shadow with a 0.1dp blur radius, shifted 1dp right
 * and not vertically; ZKMediaSubtitleView applies it to target words outside vocabulary mode.
 */
package com.lorrarex.home.media.player.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;

import com.lorrarex.common.utils.ViewUtils;

public final class ShadowCharacterStyle extends CharacterStyle {

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        tp.setShadowLayer(ViewUtils.dpToPxFloat(0.1f), ViewUtils.dpToPxFloat(1f), 0f, android.graphics.Color.WHITE);
    }
}
