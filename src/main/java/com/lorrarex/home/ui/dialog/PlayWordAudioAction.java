/*
 * Click action that TranslationDisplayHandler binds to the word-play icon. It passes
 * WordDetailDialog.playAudio a list with the captured detail's pronunciation URL first and its
 * paraphrase video URL second, together with the icon view, so playback uses the word shown when
 * the action was bound.
 */
package com.lorrarex.home.ui.dialog;

import android.widget.ImageView;

import com.lorrarex.home.bean.WordDetailBean;
import com.lorrarex.home.media.player.utils.IoUtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PlayWordAudioAction extends Lambda implements Function1 {
    public final WordDetailDialog owner;
    public final WordDetailBean detail;

    public PlayWordAudioAction(WordDetailDialog owner, WordDetailBean detail) {
        super(1);
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");
        String audioUrl = detail.getPronunciationUrl();
        List<String> list = IoUtilKt.listOfArray(new String[]{audioUrl, detail.getParaphraseVideoUrl()});
        // The icon is read again from the dialog's binding instead of from the clicked view that
        // was passed in.
        ImageView ivWordPlay = owner.getBinding().ivWordPlay;
        Intrinsics.checkNotNullExpressionValue(ivWordPlay, "ivWordPlay");
        WordDetailDialog.playAudio(owner, list, ivWordPlay);
        return Unit.INSTANCE;
    }
}
