package com.lorrarex.home.ui.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.bean.WordDetailBean;
import com.lorrarex.home.databinding.DialogTranslationBinding;

import lang.Unit;
import functions.Function1;
import internal.Lambda;
import internal.StringUtil;

// 显示单词释义
public final class TranslationDisplayHandler extends Lambda implements Function1 {
    public final WordDetailDialog owner;

    public TranslationDisplayHandler(WordDetailDialog owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Called per word. The play icon is rebound each time, so it always plays the latest detail.
     */
    @Override
    public final Object invoke(Object p1) {
        WordDetailBean detail = (WordDetailBean) p1;
        StringUtil.checkNotNullParameter(detail, "detail");
        int stateFlags = WordDetailDialog.STATE_FLAGS;
        // Stops audio from the previous word before the new definition appears.
        owner.stopAudio();

        ConstraintLayout clWordDefinition = ((DialogTranslationBinding) owner.getBinding()).clWordDefinition;
        StringUtil.checkNotNullExpressionValue(clWordDefinition, "clWordDefinition");
        ViewUtils.setVisible(clWordDefinition);

        // 填充单词信息
        ((DialogTranslationBinding) owner.getBinding()).tvWord.setText(detail.getWord());
        ((DialogTranslationBinding) owner.getBinding()).tvPartOfSpeech.setText(detail.getPartOfSpeech());
        ((DialogTranslationBinding) owner.getBinding()).tvWordDefinition.setText(detail.getParaphrase());

        // 点击播放发音
        ViewUtils.bindPressEffect(((DialogTranslationBinding) owner.getBinding()).ivWordPlay, new PlayWordAudioAction(owner, detail), 7);
        return Unit.INSTANCE;
    }
}
