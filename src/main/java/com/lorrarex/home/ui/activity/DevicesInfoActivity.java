/*
 * Device information screen: bindDeviceInfo fills in the app name, version, model, OS release, a
 * network label and the stored user ID, and makes the ID copyable through UserIdCopyAction.
 * initViewObservable sets up the title bar, runs bindDeviceInfo once and then attaches two hidden
 * tap counters. Five quick taps on the network label set the "proxies_allowed" preference; five on
 * the version text open DebugActivity. Each counter keeps its own count and last-tap time in
 * fields, so the two gestures do not affect each other.
 */
package com.lorrarex.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.bean.User;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ActivityDeviceInfoBinding;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DevicesInfoActivity extends BaseActivity<ActivityDeviceInfoBinding, HomeViewModel> {

    public static final Companion Companion = new Companion();

    /** Click tracking for the hidden (network) debug gesture. */
    private int networkKeyClickCount = 0;
    /**
     * Times come from SystemClock.elapsedRealtime, so changes to the wall clock do not move the
     * one-second window; starting at 0, the first tap normally falls outside it and sets the count
     * to 1.
     */
    private long lastNetworkKeyClickTime = 0L;

    /** Click tracking for the hidden (version) debug gesture. */
    private int versionClickCount = 0;
    private long lastVersionClickTime = 0L;

    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, DevicesInfoActivity.class));
        }
    }

    /**
     * Writes all static device info into the view bindings.
     * The user ID text and its click-to-copy action are also set here.
     */
    private void bindDeviceInfo() {
        getBinding().tvAppNameValue.setText(getResources().getString(com.lorrarex.cartoon.R.string.app_name));

        TextView tvVersionValue = getBinding().tvVersionValue;
        Context appContext = getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        String versionName;
        try {
            // Any exception from the package lookup is printed and turned into an empty version
            // text.
            versionName = packageManager.getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = null;
        }
        tvVersionValue.setText(versionName == null ? "" : versionName);

        getBinding().tvDeviceModelValue.setText(Build.MODEL);
        getBinding().tvSystemVersionValue.setText(Build.VERSION.RELEASE);

        TextView tvNetworkValue = getBinding().tvNetworkValue;
        Context networkContext = getApplicationContext();
        // getActiveNetworkInfo returns null when no network is active, which leads to "No network"
        // below.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) networkContext.getSystemService("connectivity"))
                .getActiveNetworkInfo();
        String networkName;
        if (activeNetworkInfo != null) {
            // 0: no network, 1: WIFI, 2: 2G, 3: 3G, 4: 4G
            int type = activeNetworkInfo.getType();
            int networkType;
            // Any other type, e.g. ethernet, maps to 0 and shows "No network".
            if (type == ConnectivityManager.TYPE_WIFI) {
                networkType = 1;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile network: classify by the TelephonyManager network subtype.
                int subtype = activeNetworkInfo.getSubtype();
                TelephonyManager telephonyManager = (TelephonyManager) networkContext.getSystemService("phone");
                // Subtype 13 while not roaming gives 4G; subtypes 3 and 8, and 5 while not
                // roaming, give 3G; every other subtype, including 13 or 5 while roaming, gives
                // 2G.
                if (subtype == 13 && !telephonyManager.isNetworkRoaming()) {
                    networkType = 4;
                } else if (subtype != 3 && subtype != 8 && (subtype != 5 || telephonyManager.isNetworkRoaming())) {
                    if (subtype != 1 && subtype != 2 && subtype == 4) {
                        telephonyManager.isNetworkRoaming();
                    }
                    networkType = 2;
                } else {
                    networkType = 3;
                }
            } else {
                networkType = 0;
            }
            if (networkType != 0) {
                networkName = networkType == 1 ? "WIFI"
                        : networkType == 2 ? "2G"
                        : networkType == 3 ? "3G"
                        : networkType == 4 ? "4G"
                        : "5G";
            } else {
                networkName = "No network";
            }
        } else {
            networkName = "No network";
        }
        tvNetworkValue.setText(networkName);

        // Only a positive user ID is shown.
        Integer userId = null;
        User user = SharedPrefsUtils.getUser();
        if (user != null) {
            Integer id = user.getId();
            if (id.intValue() > 0) {
                userId = id;
            }
        }

        // With no stored user or a non-positive id, userId stays null and the text is "-";
        // otherwise, for example, id 42 shows "App:42".
        getBinding().tvUserIdValue.setText(
                userId != null ? "App:" + userId.intValue() : "-"
        );

        // The same userId, possibly null, goes to the copy action, which copies the bare number
        // without the "App:" prefix.
        ViewUtils.setOnClickThrottled(getBinding().tvUserIdValue, new UserIdCopyAction(userId, this));
    }

    /**
     * Hidden switch: 5 taps on the network label, each within 1 second
     * of the previous one, set [proxies_allowed].
     */
    private void handleNetworkKeyClick() {
        // A tap less than 1000 ms after the previous one adds to the count, and a slower tap
        // restarts it at 1. For example, taps at 0, 400, 800, 1200 and 1600 ms reach 5 on the last
        // one. After that the count is reset to 0, so five more quick taps are needed before it
        // fires again.
        long now = SystemClock.elapsedRealtime();
        if (now - lastNetworkKeyClickTime < 1000) {
            if (++networkKeyClickCount == 5) {
                ToastUtils.showToast("ok");
                // This only ever sets the flag to true; nothing on this screen clears it.
                SharedPrefsUtils.putBoolean2("proxies_allowed", true);
                networkKeyClickCount = 0;
            }
        } else {
            networkKeyClickCount = 1;
        }
        lastNetworkKeyClickTime = now;
    }

    @Override
    public int getLayoutId() {
        return com.lorrarex.cartoon.R.layout.activity_device_info;
    }

    @Override
    public void initViewObservable() {
        ConstraintLayout root = getBinding().getRoot();
        applySystemBarsPadding(root);
        getBinding().titleBar.tvTitle.setText("设备信息");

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
                DevicesInfoActivity.this.finish();
            }
        }
        ViewUtils.setOnClickThrottled(getBinding().titleBar.ivBack, new BackClickAction());

        // Populate all synchronously-read values.
        bindDeviceInfo();

        // Wire hidden debug gesture listeners.
        getBinding().tvNetworkLabel.setOnClickListener(view -> {
            // Plain click listeners pass every tap to the counters.
            handleNetworkKeyClick();
        });

        getBinding().tvVersionValue.setOnClickListener(view -> {
            handleVersionClick();
        });
    }

    /**
     * Hidden debug entry: tapping the version text 5 times, each within
     * 1 second of the previous tap, launches the debug panel {@link DebugActivity}.
     */
    private void handleVersionClick() {
        // Counts exactly as handleNetworkKeyClick does but with its own fields; the fifth quick
        // tap opens DebugActivity and resets the count to 0.
        long now = SystemClock.elapsedRealtime();
        if (now - lastVersionClickTime < 1000) {
            if (++versionClickCount == 5) {
                DebugActivity.Companion.start(DevicesInfoActivity.this);
                versionClickCount = 0;
            }
        } else {
            versionClickCount = 1;
        }
        lastVersionClickTime = now;
    }

}
