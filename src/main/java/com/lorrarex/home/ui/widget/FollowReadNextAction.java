/*
 * Click handler for the follow-read "next" ImageView, ignored while recording. If the current word
 * has no recognized text, it resets playback, shows the unfinished dialog and plays that dialog's
 * voice prompt. Otherwise it reports completion on the last word group or moves on to the next
 * one.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import com.lorrarex.home.utils.VoiceLibrary;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class FollowReadNextAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public FollowReadNextAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        FollowReadView view = this.view;
        if (!view.recording) {
            ArrayList list = view.recognizedTexts;
            // getOrNull gives null when currentIndex is past the end of recognizedTexts. That null
            // is treated as blank, so a word that was never attempted counts as unfinished.
            String text = (String) CollectionsKt.getOrNull(list, view.currentIndex);

            if (StringsKt.isBlank(text == null ? "" : text)) {
                view.resetPlayback();
                ConstraintLayout viewConstraint = view.binding.clUnfinishedDialog;
                Intrinsics.checkNotNullExpressionValue(viewConstraint, "clUnfinishedDialog");
                // The dialog is made visible first, so it is on screen while its prompt plays.
                ViewUtils.setVisible(viewConstraint);
                VoiceLibrary voiceLibrary = VoiceLibrary.INSTANCE;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                VoiceLibrary.playVoice(context, "dialog_voice_follow_read_unfinished", null);
            } else {
                int currentIndex2 = view.currentIndex;
                int maxIndex = IoUtilKt.lastIndex(view.wordGroups);
                // Any index at or beyond the value IoUtilKt.lastIndex gives for wordGroups counts
                // as last. If that value is 4, index 4 reports completion and index 3 calls
                // showWord(4, true).
                boolean isLastDirect = currentIndex2 >= maxIndex;
                if (isLastDirect) {
                    FollowReadView.FollowReadCallback cb = view.callback;
                    if (cb != null) {
                        // Unlike the complete button, this passes the full text and score lists,
                        // blank entries included.
                        cb.onFollowReadComplete(CollectionsKt.toList(list), CollectionsKt.toList(view.scores));
                    }
                } else {
                    int nextIndex = view.currentIndex + 1;
                    view.showWord(nextIndex, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
