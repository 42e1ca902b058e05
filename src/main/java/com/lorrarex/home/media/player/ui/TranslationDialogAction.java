/*
 * Opens WordDetailDialog for the current subtitle of a ZKMediaPlayerView when its ImageView is
 * tapped. The tap is dropped unless the context is a FragmentActivity with a usable fragment
 * manager. It is also dropped if the dialog stored in settingsDialog is showing, or if there is no
 * current subtitle or no current item. Otherwise playback pauses and the dialog receives a
 * PlaybackSubtitleNavigator as its presenter.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.MediaPlaybackState;
import com.lorrarex.home.media.player.runtime.SubtitlesType;
import com.lorrarex.home.ui.dialog.WordDetailDialog;

import kotlin.Pair;

public final class TranslationDialogAction extends Lambda implements Function1 {
    public final ZKMediaPlayerView player;

    public TranslationDialogAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        Context context = zKMediaPlayerView.getContext();
        FragmentActivity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        if (activity == null) {
            return Unit.INSTANCE;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Showing a DialogFragment after the manager has saved its state throws
        // IllegalStateException. Taps at that point, and taps after the manager is destroyed,
        // therefore return early.
        if (supportFragmentManager == null || supportFragmentManager.isStateSaved() || supportFragmentManager.isDestroyed()) {
            return Unit.INSTANCE;
        }
        DialogFragment dialogFragment = zKMediaPlayerView.settingsDialog;
        Dialog dialog;
        // A second tap while the stored dialog is still showing does nothing, so dialogs do not
        // stack.
        if (dialogFragment != null && (dialog = dialogFragment.getDialog()) != null && dialog.isShowing()) {
            return Unit.INSTANCE;
        }
        if (zKMediaPlayerView.getCurrentSubtitle() != null) {
            PlaybackManager playbackManager = PlaybackManager.INSTANCE;
            MediaPlayItem mediaPlayItem = ((MediaPlaybackState) PlaybackManager.state.getValue()).currentItem;
            if (mediaPlayItem != null) {
                // Playback pauses only once both the subtitle and the item are known, so a tap
                // that opens nothing leaves playback running.
                playbackManager.pause();
                // bilingualMode is true only for SubtitlesType.BILINGUAL; every other type sends
                // false.
                boolean bilingual = zKMediaPlayerView.getCurrentSubtitlesType() == SubtitlesType.BILINGUAL;
                WordDetailDialog translationDialog = new WordDetailDialog();
                translationDialog.setArguments(BundleKt.bundleOf(new Pair<>("bilingualMode", Boolean.valueOf(bilingual))));
                translationDialog.presenter = new PlaybackSubtitleNavigator(zKMediaPlayerView, translationDialog, mediaPlayItem);
                // Storing the dialog in settingsDialog lets the showing check above find it on the
                // next tap.
                zKMediaPlayerView.settingsDialog = translationDialog;
                translationDialog.show(supportFragmentManager, "TranslationDialog");
            }
        }
        return Unit.INSTANCE;
    }
}
