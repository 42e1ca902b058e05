/*
 * Click handler for an image view in WordAchievementDialog that asks the user to confirm a word
 * retest. It builds a ConfirmDialog from a string resource and a ShowReTestAction carrying the
 * host's onRetestClick. It then stores that dialog in the host's subDialog, so only one prompt can
 * be open at a time.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lorrarex.cartoon.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetestConfirmClickHandler extends Lambda implements Function1 {
    public final WordAchievementDialog dialogHost;

    public RetestConfirmClickHandler(WordAchievementDialog wordAchievementDialog) {
        super(1);
        this.dialogHost = wordAchievementDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view must be a non-null ImageView; any other type throws ClassCastException.
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        WordAchievementDialog wordAchievementDialog = this.dialogHost;
        Function0<Unit> onRetestClick = wordAchievementDialog.onRetestClick;
        boolean showing = false;
        Dialog dialog = wordAchievementDialog.subDialog;
        // If a sub-dialog is already on screen, the click does nothing; a dismissed or
        // never-created one lets a new prompt open.
        if (dialog != null && dialog.isShowing()) {
            showing = true;
        }
        if (!showing) {
            // The prompt is built with the host dialog's context, and its message comes from the
            // same context.
            Context context = wordAchievementDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String string = wordAchievementDialog.getContext().getString(R.string.word_retest_confirmation);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ConfirmDialog.Type type = ConfirmDialog.Type.CONFIRM_WORD_RETEST;
            EmptyAction emptyAction = EmptyAction.INSTANCE;
            ShowReTestAction showReTestAction = new ShowReTestAction(wordAchievementDialog, onRetestClick);
            Dialog confirmDialog = new ConfirmDialog(context, string, type, null, emptyAction, showReTestAction, 20);
            // subDialog is stored before show() so the check above sees it on the next click.
            wordAchievementDialog.subDialog = confirmDialog;
            confirmDialog.show();
        }
        return Unit.INSTANCE;
    }
}
