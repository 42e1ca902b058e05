/*
 * Checks the settings screen and the screens it leads to, the crash reporter's error screen, and
 * the debug screens, each logged in as a brand-new user. Before each test freshInstall clears
 * shared preferences, and login counts up the static phones counter so every login is a user the
 * class-wide server has not seen, then waits until that user is stored. Screens are opened by
 * class through open; navigation is checked by pulling the next started intent with next, and
 * click waits out the views' one-second tap throttle and then flushes the main looper. crashScreen
 * installs NoExit, so the reporter's System.exit throws a SecurityException instead of ending the
 * JVM.
 */
package com.lorrarex.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.crash.CrashReporter;
import com.lorrarex.common.crash.DefaultErrorActivity;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.http.httpbase.HttpResult;
import com.lorrarex.home.bean.UpdateInfo;
import com.lorrarex.home.databinding.ActivityAccountManagerBinding;
import com.lorrarex.home.databinding.ActivityLoginPhoneBinding;
import com.lorrarex.home.databinding.ActivitySettingBinding;
import com.lorrarex.home.media.player.utils.PlayerViewUtilsKt;
import com.lorrarex.home.ui.dialog.ConfirmDialog;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.utils.HomeUiUtilsKt;
import com.lorrarex.home.utils.LoginAccountStore;
import com.lorrarex.lib.dns.DnsConfig;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import static com.lorrarex.testing.Views.findText;
import java.security.Permission;
import java.time.Duration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Settings, accounts, feedback, device info, debug, subtitle settings and the crash screen, logged in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static StubServer server;
    /**
     * Suffix counter for new phone numbers; pre-incremented and zero-padded to four digits, so the
     * first login uses suffix 0001.
     */
    private static int phones;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /** Each test starts as a fresh install: nothing stored on the device. */
    @Before
    public void freshInstall() {
        // commit is synchronous, so the preferences are empty before the test body reads them.
        SharedPrefsUtils.getPreferences().edit().clear().commit();
    }

    @Test
    public void settingsScreen() {
        login();
        SettingActivity s = open(SettingActivity.class);
        ActivitySettingBinding b = s.getBinding();
        click(b.tvAccountManager);
        assertEquals(AccountManagerActivity.class.getName(), next(s).getComponent().getClassName());
        click(b.tvDeviceInfo);
        assertEquals(DevicesInfoActivity.class.getName(), next(s).getComponent().getClassName());
        click(b.tvSubtitleSetting);
        assertEquals(SubtitleSettingActivity.class.getName(), next(s).getComponent().getClassName());

        click(b.clDnsEnable);
        // The first tap turns DNS on and initialises it; the second turns it off again.
        assertTrue(DnsConfig.enabled && DnsConfig.initialized);
        assertEquals("启用", b.tvDnsEnableState.getText().toString());
        click(b.clDnsEnable);
        assertFalse(DnsConfig.enabled);
        click(b.clImagePreload);
        // Image preload defaults to on, so one tap stores false.
        assertFalse(SharedPrefsUtils.getBoolean2("imagePreloadEnabled", true));
        assertEquals("关闭", b.tvImagePreloadState.getText().toString());

        // The server's newest version is this build's: nothing kept, no red dot.
        click(b.tvCheckUpdate);
        TestServer.idleUntil(() -> "已经是最新版了".equals(toast()));
        assertEquals(View.GONE, b.viewUpdateRedPoint.getVisibility());
        // A newer version as the server would answer it.
        UpdateInfo newer = new UpdateInfo(2, "9.9.9", "android", "", "7.0", "", "Bug fixes.", 1, 0, 0, 0, "https://api.example/app.apk", 999);
        // Emits the newer version into the view model's report flow on the main dispatcher, as a
        // server answer would; idle then runs the collector, which stores it, shows the red dot
        // and starts the update dialog.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> s.getViewModel().appInfoReport.emit(new HttpResult.Success<>(newer), cont));
        idle();
        assertTrue(SharedPrefsUtils.getString2("updateInfo", "").contains("9.9.9"));
        assertEquals(View.VISIBLE, b.viewUpdateRedPoint.getVisibility());
        assertEquals(UpdateDialogActivity.class.getName(), next(s).getComponent().getClassName());

        // The guide flag is stored under a key scoped to the current user; confirming on the left
        // button removes it and restarts home with CLEAR_TASK.
        String guideKey = HomeUiUtilsKt.userScopedKey("homeVideoGuideShown");
        SharedPrefsUtils.putBoolean2(guideKey, true);
        click(b.clReviewGuide);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        click(confirm.findViewById(R.id.tvLeft));
        assertFalse(SharedPrefsUtils.getPreferences().contains(guideKey));
        Intent home = next(s);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        click(b.tvLogout);
        // The right-hand button confirms logout, which clears isLogin and opens the login screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        assertEquals(LoginPhoneActivity.class.getName(), next(s).getComponent().getClassName());
        assertFalse(SharedPrefsUtils.getBoolean2("isLogin", false));
    }

    @Test
    public void accountManager() {
        // A user with an account on the server but none on this device yet.
        String third = String.format("1360000%04d", ++phones);
        LoginSupport.login(third);
        SharedPrefsUtils.remove2("loginAccountList");
        String firstSid = login();
        // The second login becomes the current account, and firstSid belongs to the other stored
        // one.
        login();
        AccountManagerActivity a = open(AccountManagerActivity.class);
        ActivityAccountManagerBinding b = a.getBinding();
        RecyclerView list = b.rvAccount;
        // The current account first, the other one, then the add row.
        assertEquals(3, layout(list).getAdapter().getItemCount());
        assertEquals("当前", ((TextView) list.getChildAt(0).findViewById(R.id.tvCurrent)).getText().toString());
        // Tapping the other account switches the stored sid to it and returns with refreshHome
        // set.
        click(list.getChildAt(1));
        assertEquals(firstSid, SharedPrefsUtils.getString2("sid", ""));
        assertTrue(next(a).getBooleanExtra("refreshHome", false));

        // Add an account through the login screen opened from here.
        a = open(AccountManagerActivity.class);
        // Index 2 is the add row, after the two stored accounts.
        click(layout(a.getBinding().rvAccount).getChildAt(2));
        LoginPhoneActivity l = Robolectric.buildActivity(LoginPhoneActivity.class, next(a)).setup().get();
        assertFalse(l.isFinishing());
        ActivityLoginPhoneBinding lb = l.getBinding();
        lb.telEt.setText(third);
        click(lb.codeBtn);
        // The code button asks the server for an SMS; both the server's recorded code and the
        // screen's vcid must exist before logging in.
        TestServer.idleUntil(() -> server.lastSmsCode(third) != null && !l.vcid.isEmpty());
        lb.cbAgree.setChecked(true);
        lb.codeEt.setText(server.lastSmsCode(third));
        click(lb.loginBtn);
        TestServer.idleUntil(l::isFinishing);
        assertEquals(HomeActivity.class.getName(), next(l).getComponent().getClassName());
        assertEquals(3, LoginAccountStore.loadAccounts().size());

        // Manage mode deletes the others.
        a = open(AccountManagerActivity.class);
        b = a.getBinding();
        click(b.tvManage);
        // Manage mode hides logout; the delete icon on row 1 then removes one account after
        // confirmation.
        assertEquals(View.GONE, b.tvLogout.getVisibility());
        assertEquals(3, layout(b.rvAccount).getAdapter().getItemCount());
        click(b.rvAccount.getChildAt(1).findViewById(R.id.ivDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        assertEquals("账号已删除", toast());
        assertEquals(2, LoginAccountStore.loadAccounts().size());
        // Leaves manage mode before cancelling the current account.
        click(b.tvManage);

        // Cancel the current account after confirmation, back to login.
        String sid = SharedPrefsUtils.getString2("sid", "");
        click(b.tvCancelAccount);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        // The lambda needs an effectively final variable, and a is reassigned above.
        AccountManagerActivity done = a;
        TestServer.idleUntil(done::isFinishing);
        assertEquals("账号已注销", toast());
        assertEquals(LoginPhoneActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(1, LoginAccountStore.loadAccounts().size());
        // The account left is not the one just cancelled.
        assertFalse(LoginAccountStore.loadAccounts().get(0).getSid().equals(sid));
    }

    @Test
    public void subtitleSettings() {
        login();
        SettingActivity s = open(SettingActivity.class);
        click(s.getBinding().tvSubtitleSetting);
        SubtitleSettingActivity a = Robolectric.buildActivity(SubtitleSettingActivity.class, next(s)).setup().get();
        // Medium is the preselected font size.
        assertTrue(a.getBinding().tvFontMedium.isChecked());
        click(a.getBinding().tvFontLarge);
        assertTrue(a.getBinding().tvFontLarge.isChecked() && !a.getBinding().tvFontMedium.isChecked());
        click(a.getBinding().clWordColor);
        // The colour choices open in a popup window, not a dialog, so the text is searched in the
        // last window shown.
        click(findText(latestPopup(), "蓝色"));
        assertEquals("蓝色", a.getBinding().tvWordColor.getText().toString());
        // What the player's subtitles read.
        assertEquals("large", SharedPrefsUtils.getString2("subtitleFontSize", ""));
        // The player reads the font size and colour from these stored values.
        assertEquals(Color.parseColor("#03C1FE"), PlayerViewUtilsKt.subtitleColor());
    }

    @Test
    public void feedback() {
        login();
        FeedbackActivity f = open(FeedbackActivity.class);
        click(f.getBinding().commitImage);
        // Empty text is refused with a toast, and the screen stays open.
        assertEquals("问题描述不能为空，请填写后再提交", toast());
        assertFalse(f.isFinishing());
        f.getBinding().textInput.setText("The subtitles are too small.");
        click(f.getBinding().commitImage);
        // Advances the main looper's clock by 300 ms before checking the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("提交成功", toast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void deviceInfoAndDebug() {
        login();
        int userId = SharedPrefsUtils.getUser().getId();
        DevicesInfoActivity d = open(DevicesInfoActivity.class);
        assertEquals(d.getString(R.string.app_name), d.getBinding().tvAppNameValue.getText().toString());
        assertEquals(android.os.Build.MODEL, d.getBinding().tvDeviceModelValue.getText().toString());
        assertEquals(android.os.Build.VERSION.RELEASE, d.getBinding().tvSystemVersionValue.getText().toString());
        assertEquals("1.0.0", d.getBinding().tvVersionValue.getText().toString());
        // The user id shows with an App: prefix, but tapping it copies only the number.
        assertEquals("App:" + userId, d.getBinding().tvUserIdValue.getText().toString());
        click(d.getBinding().tvUserIdValue);
        ClipboardManager clipboard = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(userId), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Five taps on the version, with the looper clock advanced 300 ms before each, open the
        // debug screen.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            d.getBinding().tvVersionValue.performClick();
        }
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, next(d)).setup().get();
        debug.getBinding().switchPreferSoftwareDecoder.performClick();
        assertTrue(SharedPrefsUtils.getBoolean2("preferSoftwareDecoder", false));

        InternalDebugActivity i = open(InternalDebugActivity.class);
        // Non-numeric input is refused; " 42 " is trimmed and sent as the long 42 along with the
        // internal-debug flag.
        i.getBinding().etAnimationId.setText("abc");
        click(i.getBinding().btnJump);
        assertEquals("请输入正确的动画ID", toast());
        i.getBinding().etAnimationId.setText(" 42 ");
        click(i.getBinding().btnJump);
        Intent article = next(i);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(42L, article.getLongExtra("articleId", 0));
        assertTrue(article.getBooleanExtra("isInternalDebug", false));
    }

    @Test
    public void crashScreen() {
        login();
        open(SettingActivity.class);
        Application app = ApplicationProvider.getApplicationContext();
        // The previous security manager is restored in finally, so a failure here does not leave
        // exit blocked for later tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            // As the app configures it: the reporter's screen shows the details to copy, restart opens the launcher.
            assertEquals(LoginPhoneActivity.class, CrashReporter.config.restartActivity);
            // No restart delay, so the restart intent is started right away when the button is
            // pressed.
            CrashReporter.config.restartDelayMillis = 0;
            CrashReporter.config.showErrorDialog = true; // the details button works only with the dialog on
            // The crash goes to the default handler installed by the reporter, which starts the
            // error screen on the application context.
            crash();
            Intent error = shadowOf(app).getNextStartedActivity();
            assertEquals(DefaultErrorActivity.class.getName(), error.getComponent().getClassName());
            DefaultErrorActivity e = Robolectric.buildActivity(DefaultErrorActivity.class, error).setup().get();
            e.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
            AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
            // The neutral button of the details dialog copies the crash text, which contains the
            // exception message.
            details.getButton(Dialog.BUTTON_NEUTRAL).performClick();
            ClipboardManager clipboard = (ClipboardManager) e.getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("settings test crash"));
            try {
                e.findViewById(R.id.customactivityoncrash_error_activity_restart_button).performClick();
            } catch (SecurityException exited) {
                // the error screen's process ends after the restart
            }
            assertEquals(LoginPhoneActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static void crash() {
        try {
            // Calls the default uncaught handler directly, passing the main looper's thread, so no
            // real thread has to die.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("settings test crash"));
        } catch (SecurityException exited) {
            // the crashed process ends
        }
    }

    /** Stands in for the process end: System.exit throws instead of ending the test JVM. */
    private static final class NoExit extends SecurityManager {
        /**
         * Allows every permission, so blocking System.exit is the only change.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    /** Logs a new user in through the stand-in server; the home screen then stores the user, as here. */
    private static String login() {
        // Each call uses the next suffix, so the user and its server account are new.
        String phone = String.format("1360000%04d", ++phones);
        String sid = LoginSupport.login(phone);
        new HomeViewModel().getUserDetail();
        // Waits for the stored user to be this phone's, not a user left from an earlier login.
        TestServer.idleUntil(() -> SharedPrefsUtils.getUser() != null && phone.equals(SharedPrefsUtils.getUser().getPhoneNumber()));
        return sid;
    }

    /** Opens a screen as the app does (the mine tab and the settings start them by class). */
    private static <T extends Activity> T open(Class<T> screen) {
        Context app = ApplicationProvider.getApplicationContext();
        // A plain explicit intent with no extras.
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    private static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails right here when nothing was started, instead of failing later on null.
        assertNotNull(intent);
        return intent;
    }

    private static RecyclerView layout(RecyclerView list) {
        // Runs pending main-thread work first, so adapter updates are in place before the list is
        // measured and laid out.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The window shown last, e.g. a popup. */
    private static View latestPopup() {
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        // The last entry in the global window list is the window added most recently.
        return windows.get(windows.size() - 1);
    }

    /** Clicks as a user does: a while after the last click, so throttled views take it. */
    private static void click(View v) {
        // The throttle tag holds wall-clock time, so when the last tap was within 1000 ms this
        // sleeps out the rest; a tap 400 ms ago sleeps 600 ms.
        Long last = (Long) v.getTag(R.id.triggerLastTimeKey);
        if (last != null && last + 1000 > System.currentTimeMillis()) {
            try { Thread.sleep(last + 1000 - System.currentTimeMillis()); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // Advances the looper clock by 1100 ms as well, so delayed work timed on the looper also
        // sees the gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        // Runs what the click posted, so assertions right after see its effects.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown; otherwise the text of the latest one.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
