/*
 * Success callback for loading a word's detail into WordDetailDialog. It stops any audio that is
 * still playing and reveals the definition panel. It then fills in the word, part of speech and
 * paraphrase, and rebinds the play icon to a PlayWordAudioAction that holds this detail.
 */
package com.lorrarex.home.ui.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.bean.WordDetailBean;
import com.lorrarex.home.databinding.DialogTranslationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// 显示单词释义
public final class TranslationDisplayHandler extends Lambda implements Function1 {
    public final WordDetailDialog owner;

    public TranslationDisplayHandler(WordDetailDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        WordDetailBean detail = (WordDetailBean) p1;
        Intrinsics.checkNotNullParameter(detail, "detail");
        // Stopping first keeps audio from the previous word from playing over the new definition.
        owner.stopAudio();

        // The binding is cast to DialogTranslationBinding to reach the definition views.
        ConstraintLayout clWordDefinition = ((DialogTranslationBinding) owner.getBinding()).clWordDefinition;
        Intrinsics.checkNotNullExpressionValue(clWordDefinition, "clWordDefinition");
        ViewUtils.setVisible(clWordDefinition);

        // 填充单词信息
        ((DialogTranslationBinding) owner.getBinding()).tvWord.setText(detail.getWord());
        ((DialogTranslationBinding) owner.getBinding()).tvPartOfSpeech.setText(detail.getPartOfSpeech());
        ((DialogTranslationBinding) owner.getBinding()).tvWordDefinition.setText(detail.getParaphrase());

        // 点击播放发音
        ViewUtils.bindPressEffect(((DialogTranslationBinding) owner.getBinding()).ivWordPlay, new PlayWordAudioAction(owner, detail));
        return Unit.INSTANCE;
    }
}
