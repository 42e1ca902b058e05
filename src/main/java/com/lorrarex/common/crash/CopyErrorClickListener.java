/*
 * When clicked, copies the crash details for the hosting error activity to the clipboard, confirms
 * with a short toast and closes the dialog. The activity and the dialog are both fixed at
 * construction, and the listener keeps no other state.
 */
package com.lorrarex.common.crash;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ToastUtils;

public final class CopyErrorClickListener implements View.OnClickListener {

    public final DefaultErrorActivity activity;
    public final Dialog dialog;

    public CopyErrorClickListener(DefaultErrorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        // The details are fetched from the activity's launch intent on every click rather than
        // cached, so each copy reflects whatever that intent currently carries.
        String error = CrashReporter.getErrorDetails(activity, activity.getIntent());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), error);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.customactivityoncrash_error_activity_error_details_copied));
        dialog.dismiss();
    }
}
