/*
 * Deferred step for WordChallengeView. It either shows the listening guide over the listening
 * animation or, when no guide is shown, plays the current word's audio at once. When the guide is
 * shown, a PlayCurrentWordAudioAction is handed to it, so the audio is left to that action instead
 * of being played here.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.bean.WordGroupBean;
import kotlin.jvm.internal.Intrinsics;

public final class WordListenGuideRunnable implements Runnable {
    public final WordChallengeView wordChallengeView;

    /**
     * The ImageView argument is not stored.
     */
    public WordListenGuideRunnable(ImageView imageView, WordChallengeView wordChallengeView) {
        this.wordChallengeView = wordChallengeView;
    }

    @Override
    public void run() {
        // A hidden view neither shows the guide nor plays audio.
        if (this.wordChallengeView.getVisibility() != 0) {
            return;
        }
        ImageView imageView = this.wordChallengeView.binding.ivListeningAnimation;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivListeningAnimation");
        // A true result means the guide took over with the play action passed along; a false
        // result falls through and plays the audio directly.
        if (this.wordChallengeView.showGuideOverlay(imageView, R.drawable.guide_word_challenge_listening, "articleWordListenGuideShown", "dialog_voice_guide_word_challenge_listening", GuideOverlay.GuideDirection.RIGHT_BOTTOM_TO_LEFT_CENTER, new PlayCurrentWordAudioAction(this.wordChallengeView))) {
            return;
        }
        WordGroupBean wordGroupBean = this.wordChallengeView.currentGroup;
        if (wordGroupBean != null) {
            WordChallengeView.WordChallengeCallback wordChallengeCallback = this.wordChallengeView.callback;
            if (wordChallengeCallback != null) {
                wordChallengeCallback.onPlayWordAudio(wordGroupBean);
            }
        }
    }
}
