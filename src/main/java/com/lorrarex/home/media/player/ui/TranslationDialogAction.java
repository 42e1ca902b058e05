package com.lorrarex.home.media.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.MediaPlaybackState;
import com.lorrarex.home.media.player.runtime.SubtitlesType;
import com.lorrarex.home.ui.dialog.TranslationDialog;

/**
 * Opens the translation dialog for the current play item, but only when the view sits in a
 * FragmentActivity.
 */
public final class TranslationDialogAction extends wb.k_2 implements vb.l_2 {
    public final ZKMediaPlayerView player;

    public TranslationDialogAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((ImageView) obj, "it");
        int defaultIndex = ZKMediaPlayerView.DEFAULT_INDEX;
        ZKMediaPlayerView zKMediaPlayerView = player;
        Context context = zKMediaPlayerView.getContext();
        FragmentActivity activity = null;
        // Non-activity contexts, such as wrapped contexts, fail this check and nothing opens.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        if (activity == null) {
            return kb.n_2.a;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (supportFragmentManager == null || supportFragmentManager.N() || supportFragmentManager.H) {
            return kb.n_2.a;
        }
        DialogFragment dialogFragment = zKMediaPlayerView.settingsDialog;
        Dialog dialog;
        // A dialog that is already showing blocks a second one from opening on repeated taps.
        if (dialogFragment != null && (dialog = dialogFragment.l) != null && dialog.isShowing()) {
            return kb.n_2.a;
        }
        // Nothing opens without a current subtitle and a current play item in the playback state.
        if (zKMediaPlayerView.getCurrentSubtitle() != null) {
            PlaybackManager playbackManager = PlaybackManager.INSTANCE;
            MediaPlayItem mediaPlayItem = ((MediaPlaybackState) PlaybackManager.state.getValue()).currentItem;
            if (mediaPlayItem != null) {
                playbackManager.restart();
                int defaultValue = TranslationDialog.DEFAULT_VALUE;
                // The dialog gets bilingualMode true only when the current subtitles type is
                // BILINGUAL.
                boolean bilingual = zKMediaPlayerView.getCurrentSubtitlesType() == SubtitlesType.BILINGUAL;
                TranslationDialog translationDialog = new TranslationDialog();
                translationDialog.setArguments(g0.d_2.a(new kb.h_2[]{new kb.h_2<>("bilingualMode", Boolean.valueOf(bilingual))}));
                // The navigator ties the dialog to this player view and to the item captured at
                // open time.
                translationDialog.presenter = new PlaybackSubtitleNavigator(zKMediaPlayerView, translationDialog, mediaPlayItem);
                // Stored so the isShowing check above can see this dialog on the next tap.
                zKMediaPlayerView.settingsDialog = translationDialog;
                translationDialog.n = false;
                translationDialog.o = true;
                BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                transaction.p = true;
                transaction.g(0, translationDialog, "TranslationDialog", 1);
                transaction.e(false);
            }
        }
        return kb.n_2.a;
    }
}
