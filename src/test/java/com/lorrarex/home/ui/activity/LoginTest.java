/*
 * Exercises login from the launcher intent: the consent dialog, the phone rule set by the country
 * code, the SMS code request and countdown, login for new and already registered users, and
 * skipping login for a logged-in user. Each test starts from LoginSupport.freshInstall(), and
 * launch() asserts that the launch intent opens LoginPhoneActivity. Server round trips are awaited
 * by polling with TestServer.idleUntil, and SMS codes are read back from the server so that tests
 * can type them. The click helper spaces taps on one view more than a second apart in both wall
 * time and looper time, so that throttled views accept each tap.
 */
package com.lorrarex.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.databinding.ActivityLoginPhoneBinding;
import com.lorrarex.home.databinding.ActivityRegisterInfoBinding;
import com.lorrarex.home.ui.dialog.ProtocolDialog;
import com.lorrarex.home.utils.LoginAccountStore;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import static com.lorrarex.testing.Views.findText;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Login by phone and SMS code, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Compared by name against the started intent's component, since the test does not refer to
     * the home class directly.
     */
    private static final String HOME = "com.lorrarex.home.ui.activity.HomeActivity";
    private static StubServer server;
    /**
     * The map is keyed weakly by view, so entries for screens from earlier tests can be dropped
     * once those views are collected.
     */
    private static final Map<View, Long> lastClicks = new WeakHashMap<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void freshInstall() {
        LoginSupport.freshInstall();
    }

    @Test
    public void firstLaunchAsksConsent() {
        // A fresh install has not stored agreeProtocol, so the consent dialog shows on launch.
        LoginPhoneActivity a = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        clickLink(a.getBinding().tvProtocol, "《隐私政策》");
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("《隐私政策》", web.getBinding().titleBar.tvTitle.getText().toString());
        assertEquals("https://video.example/app/web/html/cartoonPrivacyAgreement.html", shadowOf(web.getBinding().webView).getLastLoadedUrl());
        // A link tapped in the page is loaded once, by the page's own handler; the web view must not load it again.
        android.webkit.WebView page = web.getBinding().webView;
        // The client reports the link as handled, and the last loaded URL is that link, so the
        // page's handler loaded it once itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://video.example/app/web/html/more.html"));
        assertEquals("https://video.example/app/web/html/more.html", shadowOf(page).getLastLoadedUrl());
        clickLink(dialog.findViewById(R.id.bottom_text), "《用户协议》");
        web = Robolectric.buildActivity(CommonWebActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("https://video.example/app/web/html/cartoonUserAgreement.html", shadowOf(web.getBinding().webView).getLastLoadedUrl());

        // Agreeing stores the flag, logs under the UMConfigure tag, and then fetches the
        // redemption-code pattern, which is awaited until it is stored.
        click(dialog.findViewById(R.id.agree_image));
        assertTrue(SharedPrefsUtils.getBoolean2("agreeProtocol", false));
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        TestServer.idleUntil(() -> SharedPrefsUtils.getString2("redemptionCodeRegex", null) != null);

        // Clearing the flag makes the next launch ask again; declining from the dialog finishes
        // the screen.
        SharedPrefsUtils.putBoolean2("agreeProtocol", false);
        LoginPhoneActivity again = launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.logout_image));
        assertTrue(again.isFinishing());
    }

    @Test
    public void countryCodeSetsPhoneRule() {
        LoginPhoneActivity a = launchAgreed();
        ActivityLoginPhoneBinding b = a.getBinding();
        // With the default country code this ten-digit number is rejected. After +852 is picked,
        // the same number is accepted and the server issues a code.
        b.telEt.setText("1380013800");
        click(b.codeBtn);
        assertEquals("您输入的手机号不正确", toast());

        click(b.codeText);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        CountryCodeActivity c = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        RecyclerView list = c.getBinding().rvCountry;
        // The country list fills in asynchronously. It is then measured and laid out at a phone
        // size so that rows exist to search.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = findText(list, "+852");
        while (row.getParent() != list) row = (View) row.getParent();
        click(row);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // Robolectric does not return results between activities, so the picker's result intent is
        // handed back to the login screen by hand.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals("+852", b.codeText.getText().toString());

        click(b.codeBtn);
        TestServer.idleUntil(() -> server.lastSmsCode("1380013800") != null);
    }

    @Test
    public void smsCodeStartsCountdown() {
        LoginPhoneActivity a = launchAgreed();
        ActivityLoginPhoneBinding b = a.getBinding();
        click(b.codeBtn);
        assertEquals("手机号不能为空", toast());
        b.telEt.setText("13800138003");
        // Logging in without the agreement box checked shows a toast and sends nothing: there is
        // no login state and no SMS code on the server.
        click(b.loginBtn);
        assertEquals("请先勾选同意用户协议&隐私政策", toast());
        assertNull(a.getViewModel().loginState.getValue());
        assertNull(server.lastSmsCode("13800138003"));

        requestCode(a, "13800138003");
        assertTrue(server.lastSmsCode("13800138003") != null);
        // After the request the button shows a seconds countdown and stays disabled.
        assertTrue(b.codeBtn.getText().toString().matches("\\d+s重发") && !b.codeBtn.isEnabled());
    }

    @Test
    public void newUserLogsInThroughRegistration() {
        String phone = "13800138004";
        LoginPhoneActivity a = launchAgreed();
        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "兑换码 AB12CD34EF"));
        requestCode(a, phone);
        ActivityLoginPhoneBinding b = a.getBinding();
        b.cbAgree.setChecked(true);
        // Appending a digit makes the code wrong, so the server's error toast must appear before
        // the real code is typed.
        b.codeEt.setText(server.lastSmsCode(phone) + "1");
        click(b.loginBtn);
        TestServer.idleUntil(() -> "验证码错误或已过期".equals(toast()));
        b.codeEt.setText(server.lastSmsCode(phone));
        click(b.loginBtn);
        TestServer.idleUntil(a::isFinishing);
        // The clipboard code went with the login and its write-off answer was shown.
        assertTrue(toasts().contains("兑换码不存在、已核销或核销过程失败"));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        RegisterInfoActivity r = Robolectric.buildActivity(RegisterInfoActivity.class, next).setup().get();
        ActivityRegisterInfoBinding rb = r.getBinding();
        rb.etNickname.setText("Mia");
        click(rb.tvBirthdaySelect);
        // Both the birthday picker and the level picker are confirmed with their defaults; only
        // the nickname is typed.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(rb.levelSpinner);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(rb.ivSubmit);
        TestServer.idleUntil(r::isFinishing);
        assertEquals(HOME, shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPrefsUtils.getBoolean2("isLogin", false));
    }

    @Test
    public void registeredUserLogsIn() {
        String phone = "13800138005";
        String oldSid = LoginSupport.login(phone);
        // The user has a session, but clearing isLogin makes the launcher show the login screen.
        SharedPrefsUtils.putBoolean2("isLogin", false);
        LoginPhoneActivity a = launch();
        requestCode(a, phone);
        ActivityLoginPhoneBinding b = a.getBinding();
        b.cbAgree.setChecked(true);
        b.codeEt.setText(server.lastSmsCode(phone));
        click(b.loginBtn);
        TestServer.idleUntil(a::isFinishing);
        assertEquals(HOME, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String sid = SharedPrefsUtils.getString2("sid", "");
        // A new login must replace the earlier session id, and the new one must be saved as the
        // first stored account.
        assertTrue(SharedPrefsUtils.getBoolean2("isLogin", false) && !sid.isEmpty() && !sid.equals(oldSid));
        assertEquals(sid, LoginAccountStore.loadAccounts().get(0).getSid());
    }

    @Test
    public void launcherSkipsLoginWhenLoggedIn() {
        LoginSupport.login("13800138006");
        LoginPhoneActivity a = launch();
        assertTrue(a.isFinishing());
        assertEquals(HOME, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes straight to home without showing the consent dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static LoginPhoneActivity launch() {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(LoginPhoneActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginPhoneActivity.class, launch).setup().get();
    }

    private static LoginPhoneActivity launchAgreed() {
        SharedPrefsUtils.putBoolean2("agreeProtocol", true);
        return launch();
    }

    private static void requestCode(LoginPhoneActivity a, String phone) {
        a.getBinding().telEt.setText(phone);
        click(a.getBinding().codeBtn);
        // vcid stays empty until the server answers the code request, so a non-empty value means
        // the code has been issued.
        TestServer.idleUntil(() -> !a.vcid.isEmpty());
    }

    /** Clicks as a user does: a second after the last click on the view, so throttled views take it. */
    private static void click(View v) {
        // The first put only yields the previous tap time, and the delay is 1.1 s from it. For
        // example, a tap 200 ms after the last one sleeps for 900 ms.
        Long last = lastClicks.put(v, System.currentTimeMillis());
        long wait = last == null ? 0 : last + 1100 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The looper clock is moved on as well, so a throttle timed by that clock also sees the
        // gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The tap time is recorded after the sleep, so the next call measures from the actual tap.
        lastClicks.put(v, System.currentTimeMillis());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickLink(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        // Finds the clickable span covering the given word in the text and fires it, as a tap on
        // that word would.
        text.getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(view);
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast());
    }

    private static List<String> toasts() {
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getShownToasts().stream()
                .map(LoginTest::text).collect(Collectors.toList());
    }

    private static String text(Toast t) {
        // The app's toasts use a custom view, so the text is read from its text view. With no
        // toast shown, the result is null.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
