/*
 * Settings screen that toggles DNS resolution and image preloading, checks for an app update, lets
 * the user replay onboarding guides and logs out. Tapping the update row asks HomeViewModel to
 * report the app version. The observer registered in onCreateObserver compares the returned
 * version code with the installed one and writes the result to shared preferences under
 * "updateInfo". refreshUpdateTip then reads that preference back into the updateInfo field to show
 * or hide the update tip and red dot. It runs at setup, on every onResume and after each check, so
 * the badge always follows the stored preference.
 */
package com.lorrarex.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.ext.ActivityFlowExtKt;
import com.lorrarex.common.utils.JsonUtils;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.bean.UpdateInfo;
import com.lorrarex.home.databinding.ActivitySettingBinding;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import com.lorrarex.home.ui.dialog.ConfirmDialog;
import com.lorrarex.home.ui.dialog.TwoButtonDialog;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.utils.AppUpdateHelper;
import com.lorrarex.home.utils.HomeUiUtilsKt;
import com.lorrarex.lib.dns.DnsConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * 设置页：DNS、图片预加载等开关、检查更新、复习引导
 */
public final class SettingActivity extends BaseActivity<ActivitySettingBinding, HomeViewModel> {

    public static final Companion Companion = new Companion();

    /**
     * Parsed copy of the stored "updateInfo" preference. It is null when the preference is blank,
     * holds a quoted empty string or fails to parse, and only refreshUpdateTip assigns it.
     */
    @Nullable
    private UpdateInfo updateInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreateObserver() {
        ActivityFlowExtKt.observeState(this, getViewModel().appInfoReport, flowCallbacks -> {
            // The lambda parameter shadows the updateInfo field; this branch uses the freshly
            // reported value, not the cached one.
            flowCallbacks.onSuccess = updateInfo -> {
                int version;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        // The cast to int keeps only the low 32 bits of the long version code
                        // before it is compared with the reported code.
                        version = (int) packageInfo.getLongVersionCode();
                    } else {
                        //noinspection deprecation
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        version = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    throw rethrow(e);
                }
                // The JSON is stored only when the reported build is newer; otherwise an empty
                // string is written. For example, installed 120 and reported 125 stores the JSON,
                // while reported 120 stores "". This write must come before refreshUpdateTip,
                // which reads the preference rather than the callback value.
                SharedPrefsUtils.putString("updateInfo", version < updateInfo.getVersionCode() ? JsonUtils.gson.toJson(updateInfo) : "");
                if (version >= updateInfo.getVersionCode()) {
                    refreshUpdateTip();
                    ToastUtils.showToast("已经是最新版了");
                } else {
                    refreshUpdateTip();
                    AppUpdateHelper.promptUpdate(this, updateInfo);
                }
                return Unit.INSTANCE;
            };
            // A failed check only shows a toast, so any previously stored update info and the
            // badge stay as they were.
            flowCallbacks.setOnError(it -> {
                ToastUtils.showToast("网络异常，请稍后再试");
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initViewObservable() {
        applySystemBarsPadding(getBinding().getRoot());
        getBinding().titleBar.tvTitle.setText("设置");
        // Every row uses throttled clicks, and each lambda returns Unit.INSTANCE to satisfy the
        // Kotlin function type.
        ViewUtils.setOnClickThrottled(getBinding().titleBar.ivBack, it -> {
            finish();
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(getBinding().tvAccountManager, it -> {
            AccountManagerActivity.Companion.start(this);
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(getBinding().tvDeviceInfo, it -> {
            DevicesInfoActivity.Companion.start(this);
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(getBinding().tvSubtitleSetting, it -> {
            startActivity(new Intent(this, SubtitleSettingActivity.class));
            return Unit.INSTANCE;
        });
        // The DNS switch flips the static DnsConfig.enabled flag in memory; nothing here persists
        // it, so the label simply mirrors that flag.
        ViewUtils.setOnClickThrottled(getBinding().clDnsEnable, it -> {
            if (DnsConfig.enabled) {
                DnsConfig.enabled = false;
            } else {
                Context ctx = getApplicationContext();
                DnsConfig.enabled = true;
                // When enabling, getDnsClient is called only for its side effect, and only if
                // DnsConfig is not yet initialized.
                if (!DnsConfig.initialized) {
                    DnsConfig.INSTANCE.getDnsClient(ctx.getApplicationContext());
                }
            }
            refreshDnsState();
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(getBinding().clImagePreload, it -> {
            // The preference defaults to true, so the first tap on a fresh install turns
            // preloading off.
            SharedPrefsUtils.putBoolean("imagePreloadEnabled", !isImagePreloadEnabled());
            refreshImagePreloadState();
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(getBinding().tvCheckUpdate, it -> {
            getViewModel().reportAppVersion(this);
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(getBinding().clReviewGuide, it -> {
            showReviewGuideDialog();
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(getBinding().tvLogout, it -> {
            showLogoutDialog();
            return Unit.INSTANCE;
        });
        // Sets the labels and badge to match the current state before any click happens.
        refreshDnsState();
        refreshImagePreloadState();
        refreshUpdateTip();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored update info so the badge is correct when returning to this screen.
        refreshUpdateTip();
    }

    private void refreshDnsState() {
        getBinding().tvDnsEnableState.setText(DnsConfig.enabled ? "启用" : "关闭");
    }

    private void refreshImagePreloadState() {
        getBinding().tvImagePreloadState.setText(isImagePreloadEnabled() ? "启用" : "关闭");
    }

    private boolean isImagePreloadEnabled() {
        return SharedPrefsUtils.getBoolean("imagePreloadEnabled", true);
    }

    void refreshUpdateTip() {
        Object parsed = null;
        String updateInfoJson = SharedPrefsUtils.getString("updateInfo", null);
        // isBlank covers an empty stored string; the extra check also skips a stored JSON literal
        // of two quote characters.
        if (!StringsKt.isBlank(updateInfoJson) && !"\"\"".equals(updateInfoJson))
            try {
                parsed = JsonUtils.gson.fromJson(updateInfoJson, UpdateInfo.class);
            } catch (Exception ignored) {
            }
        // A parse failure is swallowed, leaving updateInfo null, which hides the tip below.
        updateInfo = (UpdateInfo) parsed;
        long version;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                version = packageInfo.getLongVersionCode();
            } else {
                //noinspection deprecation
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                version = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw rethrow(e);
        }
        // Unlike the observer, this comparison uses the full long version code.
        if (updateInfo != null && version < updateInfo.getVersionCode()) {
            ViewUtils.setVisible(getBinding().tvVersionTip);
            ViewUtils.setVisible(getBinding().viewUpdateRedPoint);
        } else {
            ViewUtils.setGone(getBinding().tvVersionTip);
            ViewUtils.setGone(getBinding().viewUpdateRedPoint);
        }
    }

    private void showLogoutDialog() {
        // Confirming the dialog hands off to logoutToLogin with this activity.
        TwoButtonDialog dialog = new TwoButtonDialog(this, "确定要退出登录吗？", "取消", "退出登录", () -> {
            HomeUiUtilsKt.logoutToLogin(this);
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    private void showReviewGuideDialog() {
        ConfirmDialog dialog = new ConfirmDialog(
                this,
                "是否需要重新查看引导?",
                ConfirmDialog.DialogType.REVIEW_GUIDE,
                null,
                () -> {
                    // Guide records are cleared before the relaunch so the new home screen finds
                    // them unset.
                    clearGuideRecords();
                    Context context = this;
                    Intent intent = new Intent(this, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK discards the existing task, so this
                    // settings screen and everything under it close and HomeActivity starts fresh.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                20
        );
        dialog.show();
    }

    /**
     * Each of the nine listed names is passed through userScopedKey and removed. The two keys
     * after the loop are set to false instead of being removed.
     */
    private void clearGuideRecords() {
        List<String> guideKeyNames = IoUtilKt.listOfArray(
                "homeVideoGuideShown",
                "homeContinuousGuideShown",
                "achievementGuideShowCount",
                "videoLibraryGuideShown",
                "mineConsolidateGuideShown",
                "articleWordListenGuideShown",
                "articleWordOptionGuideShown",
                "articleWordWrongAckGuideShown",
                "followReadGuideShown"
        );
        for (String keyName : guideKeyNames) {
            String guideKey = HomeUiUtilsKt.userScopedKey(keyName);
            SharedPrefsUtils.remove(guideKey);
        }
        String completedKey = HomeUiUtilsKt.userScopedKey("hasCompletedReadOnce");
        SharedPrefsUtils.putBoolean(completedKey, false);
        String vipTeacherDialogKey = HomeUiUtilsKt.userScopedKey("vipTeacherDialogShown");
        SharedPrefsUtils.putBoolean(vipTeacherDialogKey, false);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the checked
        // NameNotFoundException escapes without a throws clause. The RuntimeException return type
        // lets callers write "throw rethrow(e)", which tells the compiler the catch branch ends
        // there and that version is assigned on every other path.
        throw (T) thrown;
    }

    /**
     * Static-style entry point matching Kotlin companion usage; start opens this screen from the
     * given context.
     */
    public static final class Companion {
        private Companion() {
        }

        public void start(Context context) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    }
}
