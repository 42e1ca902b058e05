/*
 * Click handler for an ImageView that plays a local file. When not recording, it takes the
 * recognizedTexts entry at currentIndex as a file path. If that path is not blank and the file
 * exists, it resets playback and hands the file's URI to VoicePlayer with no completion callback.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lorrarex.home.utils.VoicePlayer;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayLocalAudioAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public PlayLocalAudioAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        FollowReadView view = this.view;
        if (!view.recording) {
            ArrayList list = view.recognizedTexts;
            // A missing entry, such as an index past the end, becomes the empty string, and the
            // blank check below then skips it.
            String filePath = (String) CollectionsKt.getOrNull(list, view.currentIndex);
            if (filePath == null) {
                filePath = "";
            }

            if (!StringsKt.isBlank(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    // Playback is reset only once the file is known to exist, so a tap with
                    // nothing to play leaves current playback alone.
                    view.resetPlayback();
                    ExoPlayer audioPlayer = VoicePlayer.player;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // toURI().toString() turns a path such as /data/rec.m4a into
                    // file:/data/rec.m4a.
                    VoicePlayer.play(context, file.toURI().toString(), false, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
