/*
 * Crash screen that reads the CrashConfig packed into its launching intent and wires its two
 * buttons from it. The main button restarts the app when restart is enabled and a restart activity
 * is set, and otherwise is relabelled to close the app. The details button opens a dialog of the
 * error text, or is removed when the config turns the dialog off.
 */
package com.lorrarex.common.crash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.databinding.CustomactivityoncrashDefaultErrorActivityBinding;

/**
 * Crash screen shown by {@link CrashReporter} when the config names no error screen of its own:
 * restart (or close) the app, and see or copy the error details.
 */
public final class DefaultErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomactivityoncrashDefaultErrorActivityBinding binding =
                CustomactivityoncrashDefaultErrorActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every choice below comes from this config. The details dialog later reads the same
        // intent again through getErrorDetails.
        CrashConfig config = CrashReporter.getConfigFromIntent(getIntent());
        // errorDrawable is a nullable resource id; when it is null the layout's own image stays.
        if (config.errorDrawable != null) {
            binding.customactivityoncrashErrorActivityImage.setImageResource(config.errorDrawable);
        }
        // Restart is offered only when both hold; if restart is off or no restart activity is set,
        // the button falls to the close branch.
        if (config.restartOnCrash && config.restartActivity != null) {
            binding.customactivityoncrashErrorActivityRestartButton.setOnClickListener(
                    v -> CrashReporter.restartApplication(this, config));
        } else {
            // Relabelled so the text matches the close action the button now performs.
            binding.customactivityoncrashErrorActivityRestartButton.setText(R.string.customactivityoncrash_error_activity_close_app);
            binding.customactivityoncrashErrorActivityRestartButton.setOnClickListener(
                    v -> CrashReporter.closeApplication(this, config));
        }
        if (config.showErrorDialog) {
            binding.customactivityoncrashErrorActivityMoreInfoButton.setOnClickListener(v -> showErrorDetails());
        } else {
            // GONE rather than INVISIBLE, so the button also gives up its space in the layout.
            binding.customactivityoncrashErrorActivityMoreInfoButton.setVisibility(View.GONE);
        }
    }

    private void showErrorDetails() {
        // show() is chained here because getButton returns the dialog's buttons only after the
        // dialog has been shown. The null listeners passed to the builder are replaced below.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                .setMessage(CrashReporter.getErrorDetails(this, getIntent()))
                .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, null)
                .show();
        // Set after show, so copying closes the dialog only once the details are on the clipboard.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new CopyErrorClickListener(this, dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DismissDialogClickListener(dialog));
    }
}
