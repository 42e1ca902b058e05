/*
 * Developer settings screen with two switches backed by SharedPrefsUtils boolean keys,
 * "imagePreloadEnabled" and "preferSoftwareDecoder". initViewObservable pads for the system bars,
 * sets the title and back button, shows the stored values and then attaches listeners that write
 * each change straight back. DevicesInfoActivity opens it through Companion.start after five quick
 * taps on the version text.
 */
package com.lorrarex.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ActivityDebugBinding;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Debug tool page for development use.
 */
public final class DebugActivity extends BaseActivity<ActivityDebugBinding, HomeViewModel> {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Starts the debug page from the given context.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, DebugActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return com.lorrarex.cartoon.R.layout.activity_debug;
    }

    @Override
    public void initViewObservable() {
        ScrollView root = getBinding().getRoot();
        applySystemBarsPadding(root);
        getBinding().titleBar.tvTitle.setText("调试");
        // Adapts the one-argument Kotlin function type taken by ViewUtils.setOnClickThrottled; the
        // untyped invoke casts the view and returns Unit.
        final class BackClickAction extends Lambda implements Function1 {
            public BackClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ImageView it) {
                DebugActivity.this.finish();
            }
        }
        ViewUtils.setOnClickThrottled(getBinding().titleBar.ivBack, new BackClickAction());

        // Reflect current state and wire switch state changes.
        getBinding().switchImagePreload.setChecked(
                SharedPrefsUtils.getBoolean2("imagePreloadEnabled", true)
        );
        // The second argument is used when the key has never been written, so a fresh install
        // shows image preload on and the software decoder off.
        getBinding().switchPreferSoftwareDecoder.setChecked(
                SharedPrefsUtils.getBoolean2("preferSoftwareDecoder", false)
        );

        // The listeners are attached after setChecked, so restoring the saved state does not write
        // it back; from here on each toggle is stored at once.
        getBinding().switchImagePreload.setOnCheckedChangeListener((button, isChecked) ->
                SharedPrefsUtils.putBoolean2("imagePreloadEnabled", isChecked)
        );
        getBinding().switchPreferSoftwareDecoder.setOnCheckedChangeListener((button, isChecked) ->
                SharedPrefsUtils.putBoolean2("preferSoftwareDecoder", isChecked)
        );
    }
}
