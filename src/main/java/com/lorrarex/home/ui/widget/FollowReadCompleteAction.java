package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowReadCompleteAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public FollowReadCompleteAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        wb.j_2.f((ImageView) p1, "it");

        FollowReadView view = this.view;
        // Any active recording is stopped and its state cleared before results are gathered.
        if (view.recording) {
            view.stopRecording();
            view.setRecordingState(false);
        }
        view.resetPlayback();
        ArrayList pairs = lb.o_2.Z(view.recognizedTexts, view.scores);
        ArrayList nonBlankPairs = new ArrayList<>();
        for (Object item : pairs) {
            kb.h_2 pair = (kb.h_2) item;
            // A pair's first element is read as text and its second as a score. Only pairs whose
            // text fails the dc.j_2.w check are kept.
            String key = (String) pair.a;
            if (!dc.j_2.w(key)) {
                nonBlankPairs.add(item);
            }
        }
        FollowReadView.FollowReadCallback cb = view.callback;
        if (cb != null) {
            // keys and vals are built from the same list in the same order, so index i of each
            // belongs to the same word.
            ArrayList<String> keys = new ArrayList<>(lb.i_2.A(nonBlankPairs));
            for (kb.h_2 pair : (ArrayList<kb.h_2>) nonBlankPairs) {
                keys.add((String) pair.a);
            }
            ArrayList<Integer> vals = new ArrayList<>(lb.i_2.A(nonBlankPairs));
            for (kb.h_2 pair : (ArrayList<kb.h_2>) nonBlankPairs) {
                // Scores are read as Number and truncated to int, for example 87.6 becomes 87.
                vals.add(Integer.valueOf(((Number) pair.b).intValue()));
            }
            cb.onFollowReadComplete(keys, vals);
        }
        return Unit.INSTANCE;
    }
}
