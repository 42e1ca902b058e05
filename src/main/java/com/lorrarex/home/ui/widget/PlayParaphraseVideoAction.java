/*
 * Click handler for an option's ImageView that works only before the question is answered. It
 * highlights the option's word and plays the option's paraphrase video URL through VoicePlayer. A
 * ClearWordIdAction is passed as the play callback, and it removes the highlight only if no other
 * word has been highlighted in the meantime.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lorrarex.home.bean.WordOptionBean;
import com.lorrarex.home.utils.VoicePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayParaphraseVideoAction extends Lambda implements Function1 {
    public final WordChallengeView view;
    public final WordOptionBean bean;
    public final Context context;

    public PlayParaphraseVideoAction(WordChallengeView view, WordOptionBean bean, Context context) {
        super(1);
        this.view = view;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        WordChallengeView view = this.view;
        if (!view.answered) {
            // The speaker is reset to idle before the new highlight is set, and both happen before
            // play is called.
            view.showIdleSpeakerState();
            WordChallengeView.setHighlightedWordId(view, Long.valueOf(bean.getWordId()));
            ExoPlayer audioPlayer = VoicePlayer.player;
            String videoUrl = bean.getParaphraseVideoUrl();
            ClearWordIdAction callback = new ClearWordIdAction(this.view, this.bean);
            VoicePlayer.play(this.context, videoUrl, false, callback);
        }
        return Unit.INSTANCE;
    }
}
