/*
 * Click handler for an ImageView that ends a follow-read session. It stops any recording, resets
 * playback, pairs each recognized text with its score and reports only the pairs whose text is not
 * blank. zip stops at the shorter list, so unmatched extras are dropped. For example, texts
 * ["cat", " ", "dog"] with scores [80, 0, 95] are reported as ["cat", "dog"] and [80, 95].
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FollowReadCompleteAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public FollowReadCompleteAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        FollowReadView view = this.view;
        // The recording flag is cleared before reporting, so the callback sees a session that is
        // no longer capturing.
        if (view.recording) {
            view.stopRecording();
            view.setRecordingState(false);
        }
        view.resetPlayback();
        ArrayList pairs = (ArrayList) CollectionsKt.zip(view.recognizedTexts, view.scores);
        ArrayList nonBlankPairs = new ArrayList<>();
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            // A pair's first element is read as text and its second as a score. Only pairs whose
            // text fails the StringsKt.isBlank check are kept.
            String key = (String) pair.getFirst();
            if (!StringsKt.isBlank(key)) {
                nonBlankPairs.add(item);
            }
        }
        // With no callback set, the filtered pairs are built and then discarded.
        FollowReadView.FollowReadCallback cb = view.callback;
        if (cb != null) {
            // Keys and values are read in the same order from one filtered list, so index i in
            // each still belongs to the same pair.
            ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankPairs, 10));
            for (Pair pair : (ArrayList<Pair>) nonBlankPairs) {
                keys.add((String) pair.getFirst());
            }
            ArrayList<Integer> vals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankPairs, 10));
            for (Pair pair : (ArrayList<Pair>) nonBlankPairs) {
                // Each score is read as a Number and narrowed with intValue, so a fractional value
                // would be truncated.
                vals.add(Integer.valueOf(((Number) pair.getSecond()).intValue()));
            }
            cb.onFollowReadComplete(keys, vals);
        }
        return Unit.INSTANCE;
    }
}
