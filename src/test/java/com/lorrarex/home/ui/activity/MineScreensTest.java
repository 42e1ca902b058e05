/*
 * Drives the screens opened from the mine tab, and the watch history, through Robolectric as a
 * logged-in user, against one StubServer shared by every test in the class. Each test logs in its
 * own phone number with LoginSupport, starts the screen through its Companion start method via
 * open, and then polls TestServer.idleUntil until the server's answer reaches the UI before acting
 * on it. Results are read back from the latest toast, the latest ShadowDialog and the shadow queue
 * of started activities. Those queues are consumed in order, so assertions must pull intents in
 * the order the screen starts them. installWeChat and payResult simulate the WeChat side: a
 * package the SDK accepts, and its pay callback screen.
 */
package com.lorrarex.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.github.mikephil.charting.data.LineData;
import com.lorrarex.cartoon.R;
import com.lorrarex.cartoon.wxapi.WXEntryActivity;
import com.lorrarex.cartoon.wxapi.WXPayEntryActivity;
import com.lorrarex.common.bean.User;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.http.httpbase.HttpResult;
import com.lorrarex.home.databinding.ActivityGrowthRecordBinding;
import com.lorrarex.home.databinding.ActivityModifyUserInfoBinding;
import com.lorrarex.home.databinding.ActivityVipBinding;
import com.lorrarex.home.ui.dialog.GrowthReadTimeDialog;
import com.lorrarex.home.bean.TodayAchievementBean;
import com.lorrarex.home.api.HomeApiProvider;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.utils.WxShareHelper;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import static com.lorrarex.testing.Views.findText;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.Consumer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The screens the mine tab (and the home tab's history) opens, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Started once, before any test in the class runs.
        server = TestServer.start();
    }

    @Test
    public void editProfileSavesFormAndAvatar() throws Exception {
        // Each test logs in a different number, so server changes tied to a phone, such as
        // setVipForTest, reach only that test's user.
        LoginSupport.login("13900000081");
        ModifyUserInfoActivity a = open(ModifyUserInfoActivity.Companion::start, ModifyUserInfoActivity.class);
        ActivityModifyUserInfoBinding b = a.getBinding();
        // Waits until the profile fetched from the server has filled the nickname, so the edits
        // below start from loaded data.
        TestServer.idleUntil(() -> b.etNickname.getText().toString().equals("Tester"));
        b.etNickname.setText("Lily");
        b.rgSex.check(R.id.radioButton2);
        b.tvBirthdaySelect.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent()).getChildAt(0)).setValue(2016);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("2016-01-01", b.tvBirthdaySelect.getText().toString());

        // The permission is granted up front, so tapping the avatar goes straight to the gallery
        // and shows no system prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        b.ivLogo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPhoto).performClick();
        // The gallery choice starts the picture selector from a; picker drains a's started intents
        // until it reaches that screen and brings it up.
        PictureSelectorSupporterActivity gallery = picker(a);
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the selector's GET_CONTENT request with a real PNG file, so the upload has image
        // bytes to send.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        TestServer.idleUntil(() -> a.getViewModel().getHeadImgUpload().getValue() instanceof HttpResult.Success);
        // Resets the upload result, so the wait after the camera shot cannot pass on this first
        // upload's Success.
        a.getViewModel().getHeadImgUpload().setValue(null);

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        // Registers a camera activity and, below, a filter for IMAGE_CAPTURE with the default
        // category, which implicit intents need in order to resolve; without both, the selector
        // has no camera to start.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // click rather than performClick, because the avatar was tapped moments ago and a tap
        // within the throttle window is ignored.
        click(b.ivLogo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
        PictureSelectorSupporterActivity shot = picker(a);
        // Peeks first and then takes the same intent, so the result below answers the capture
        // request that was just asserted.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(shot).peekNextStartedActivityForResult().intent.getAction());
        shadowOf(shot).receiveResult(shadowOf(shot).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png())));
        TestServer.idleUntil(() -> a.getViewModel().getHeadImgUpload().getValue() instanceof HttpResult.Success);

        b.tvSubmit.performClick();
        // Submitting saves the profile and closes the screen; the stored user below is what the
        // save wrote.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("修改成功", toast());
        User user = SharedPrefsUtils.getUser();
        assertEquals("Lily", user.getNickName());
        assertEquals(2, user.getSex());
        assertEquals("2016-01-01", user.getBirthday());
        // The avatar URL comes from the upload, so it points at this server.
        assertTrue(user.getHeadImgUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void growthRecordChartDialogsAndShare() {
        LoginSupport.login("13900000082");
        GrowthRecordActivity a = open(GrowthRecordActivity.Companion::start, GrowthRecordActivity.class);
        ActivityGrowthRecordBinding b = a.getBinding();
        // Waits for both the chart and the achievement text, because they are filled by separate
        // answers from the server.
        TestServer.idleUntil(() -> b.chart.getData() != null && b.growthAchievement.tvAnimationTotal.getText().toString().equals("累计0分钟"));
        LineData data = b.chart.getData();
        assertEquals(4, data.getDataSets().size());
        // The first of the four data sets starts hidden, and tapping its legend entry shows it.
        assertFalse(data.getDataSets().get(0).isVisible());
        b.tvLegendMaster.performClick();
        assertTrue(data.getDataSets().get(0).isVisible());
        // Clears the streak data first, so the wait below is met only by the answer for the newly
        // selected range.
        a.getViewModel().getStreakData().setValue(null);
        b.tabDateRange.getTabAt(1).select();
        TestServer.idleUntil(() -> a.getViewModel().getStreakData().getValue() != null);

        b.growthAchievement.animationTimeCard.performClick();
        Dialog readTime = ShadowDialog.getLatestDialog();
        assertTrue(readTime instanceof GrowthReadTimeDialog);
        assertEquals("完整观看：0 分钟", ((TextView) readTime.findViewById(R.id.tvCompleteTime)).getText().toString());
        // 150 s + 200 s of 350 s: the parts add up to the total's 6 minutes.
        ((GrowthReadTimeDialog) readTime).updateAchievement(new TodayAchievementBean(350, 0, 0, 150, 0, 200, 0, 0, null, null, 0, 0, 0, 0, 0, 0));
        // Each part is rounded to the nearest minute, not cut down: 150 s is 2.5 and shows 3, 200
        // s is 3.33 and shows 3, and 350 s is 5.83 and shows 6, whereas truncating would give 2, 3
        // and 5.
        assertEquals("观看动画：3 分钟", ((TextView) readTime.findViewById(R.id.tvAnimationTime)).getText().toString());
        assertEquals("单词挑战：3 分钟", ((TextView) readTime.findViewById(R.id.tvListeningTime)).getText().toString());
        assertEquals("完整观看：6 分钟", ((TextView) readTime.findViewById(R.id.tvCompleteTime)).getText().toString());
        readTime.dismiss();

        b.ivGoToVerifyWord.performClick();
        TestServer.idle(0);
        // The verification card sits in the middle of the screen (mdpi: 1px a dp).
        View card = (View) ShadowDialog.getLatestDialog().findViewById(R.id.ivResumeTest).getParent();
        int[] at = new int[2];
        card.getLocationOnScreen(at);
        View screen = a.getWindow().getDecorView();
        // The card's centre must lie within 4 px of the window's centre on each axis.
        assertTrue(Math.abs(at[0] + card.getWidth() / 2 - screen.getWidth() / 2) <= 4);
        assertTrue(Math.abs(at[1] + card.getHeight() / 2 - screen.getHeight() / 2) <= 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivResumeTest).performClick();
        // The verification card's button opens the word screen with isFromCheckWord set.
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(WordReviewActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getBooleanExtra("isFromCheckWord", false));

        b.ivShare.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.shareFriend).performClick();
        // No WeChat package is installed yet, so the friend share only shows the unavailable
        // message.
        assertEquals(a.getString(R.string.wechat_share_unavailable), toast());
        installWeChat();
        share.findViewById(R.id.shareTimeline).performClick();
        TestServer.idleUntil(() -> !share.isShowing());
        // The WeChat screen is started on the application context, so its intent is queued on the
        // application's shadow, not the activity's.
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void watchHistoryListsOpensAndShares() throws Exception {
        LoginSupport.login("13900000083");
        // Loads and stores the user detail; the wait below holds until it is saved.
        new HomeViewModel().getUserDetail();
        TestServer.idleUntil(() -> SharedPrefsUtils.getUser() != null);
        HashMap<String, Object> read = new HashMap<>();
        read.put("articleId", 1);
        read.put("level", 1);
        read.put("progress", 100);
        read.put("animationProgress", 100);
        read.put("readTime", 130);
        // Reports one 130 s read of article 1 by running the suspending API call to completion, so
        // the history screen has an entry to list.
        TestServer.call(cont -> HomeApiProvider.getHomeApi().reportRead(read, cont));
        OfficeReadHistoryActivity a = open(OfficeReadHistoryActivity.Companion::start, OfficeReadHistoryActivity.class);
        RecyclerView list = a.getBinding().rvReadHistory;
        // layout always returns true; it is placed in the condition so the list is measured and
        // laid out on every poll, letting the RecyclerView bind rows before the title is searched.
        TestServer.idleUntil(() -> layout(list) && findText(list, "The Red Ball") != null);
        // The 130 s reported above must show as at least 3 minutes.
        assertTrue(Integer.parseInt(((TextView) list.findViewById(R.id.tvTotalMinutes)).getText().toString()) >= 3);
        View item = (View) findText(list, "The Red Ball").getParent();
        item.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the article id as a long, matching the id reported above.
        assertEquals(1L, detail.getLongExtra("articleId", 0));

        item.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareFriend).performClick();
        // Polls until the toast appears, since the share only reports WeChat as unavailable after
        // its own work has run.
        TestServer.idleUntil(() -> a.getString(R.string.wechat_share_unavailable).equals(toast()));
    }

    @Test
    public void customerServiceShowsTeacherAndSavesQr() {
        LoginSupport.login("13900000084");
        CustomerServiceActivity a = open(CustomerServiceActivity.Companion::start, CustomerServiceActivity.class);
        // The teacher's account comes from the server, so the screen is checked only after that
        // answer is shown.
        TestServer.idleUntil(() -> a.getBinding().tvWechatAccount.getText().toString().equals("stub_teacher_01"));
        a.getBinding().btnSaveImage.performClick();
        TestServer.idleUntil(() -> "图片已保存到相册".equals(toast()));
    }

    @Test
    public void vipOrderGoesToWeChatAndPayResultCloses() {
        String phone = "13900000085";
        LoginSupport.login(phone);
        VipActivity a = open(VipActivity.Companion::start, VipActivity.class);
        ActivityVipBinding b = a.getBinding();
        // Waits for the price text from the server before tapping anything.
        TestServer.idleUntil(() -> b.tvVipPriceNotice.getText().toString().contains("原价"));
        assertTrue(b.tvPurchaseNotice.getText().toString().contains("虚拟产品不退不换"));
        click(b.btnOpenVip);
        // The order of checks is fixed: the agreement box comes first, then whether WeChat is
        // installed, and only then is an order placed.
        assertEquals("请先同意用户协议及隐私政策", toast());
        b.cbAgree.setChecked(true);
        click(b.btnOpenVip);
        assertEquals("请先安装微信", toast());

        installWeChat();
        click(b.btnOpenVip);
        // The order is requested from the server before WeChat is started, so the intent appears
        // only after that round trip.
        TestServer.idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", pay.getComponent().getPackageName());
        // The pay request carries the prepay id from the server's order in the extra that the SDK
        // writes.
        assertTrue(pay.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));

        payResult(-2);
        assertEquals("取消支付", toast());
        // A cancel (code -2) only shows a toast and leaves the screen open.
        assertFalse(a.isFinishing());
        // The user becomes VIP before the success callback, so the refresh that follows a paid
        // result reads the new state.
        server.setVipForTest(phone, true);
        payResult(0);
        assertEquals("支付成功", toast());
        // The screen closes after a paid result, once the refreshed user has been stored with the
        // value asserted.
        TestServer.idleUntil(() -> a.isFinishing() && SharedPrefsUtils.getUser().getValid() == 0);

        b.tvUserAgreement.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("cartoonUserAgreement.html"));
        b.tvContact.performClick();
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ordersShowEmptyThenPaidOrder() {
        String phone = "13900000086";
        LoginSupport.login(phone);
        OrderActivity empty = open(OrderActivity.Companion::start, OrderActivity.class);
        // An account with no orders shows the empty layout once the sync data has arrived.
        TestServer.idleUntil(() -> empty.getBinding().emptyLayout.getVisibility() == View.VISIBLE
                && empty.getViewModel().getSyncData().getValue() != null);
        server.setVipForTest(phone, true);
        // A new screen is opened, so the list is loaded again for the now-VIP user.
        OrderActivity a = open(OrderActivity.Companion::start, OrderActivity.class);
        RecyclerView list = a.getBinding().rvOrder;
        // Exactly one row: the order created for the VIP user.
        TestServer.idleUntil(() -> layout(list) && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertFalse(((TextView) row.findViewById(R.id.tvTitle)).getText().toString().isEmpty());
        assertFalse(((TextView) row.findViewById(R.id.tvBuyTime)).getText().toString().equals("--"));
        assertFalse(((TextView) row.findViewById(R.id.tvAmount)).getText().toString().isEmpty());
        assertNotNull(((TextView) row.findViewById(R.id.tvOrderState)).getText());
        assertEquals(View.GONE, a.getBinding().emptyLayout.getVisibility());
    }

    @Test
    public void redemptionCodeIsSentAndRefused() {
        LoginSupport.login("13900000087");
        // The code passed to start arrives pre-filled in the input.
        RedemptionCodeActivity a = open(c -> RedemptionCodeActivity.Companion.start(c, "ABCDE12345"), RedemptionCodeActivity.class);
        assertEquals("ABCDE12345", a.getBinding().etRedemptionCode.getText().toString());
        a.getBinding().btnConfirm.performClick();
        // The server refuses this code, and the screen shows the failure message.
        TestServer.idleUntil(() -> "兑换失败，请检查是否输入正确".equals(toast()));
        // Clears the toasts, so the null check below cannot see the earlier failure message.
        ShadowToast.reset();
        a.getBinding().etRedemptionCode.setText("  ");
        // Blank input, spaces only, disables the button; even a forced click sends nothing and
        // shows no toast.
        assertFalse(a.getBinding().btnConfirm.isEnabled());
        click(a.getBinding().btnConfirm);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, toast());
    }

    @Test
    public void weChatShareCallbackReportsFailure() {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = -2;
        // A cancelled share (-2) stays silent, and only an error (-1) shows the failure message.
        a.onResp(resp);
        assertEquals(null, toast());
        resp.errCode = -1;
        a.onResp(resp);
        assertEquals(a.getString(R.string.wechat_share_failed), toast());
    }

    /** The picture selector screen the app started from [from]. */
    private static PictureSelectorSupporterActivity picker(Activity from) {
        // Skips intents started earlier (a component of null is treated as no match) until it
        // reaches the picture selector's.
        Intent next;
        do next = shadowOf(from).getNextStartedActivity();
        while (!PictureSelectorSupporterActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        return Robolectric.buildActivity(PictureSelectorSupporterActivity.class, next).setup().get();
    }

    /** A tap a second after the last one (the app's buttons ignore taps within a second). */
    private static void click(View v) {
        // Stores 0 as the last tap time, so the one-second throttle sees the previous tap as long
        // past.
        v.setTag(R.id.triggerLastTimeKey, 0L);
        v.performClick();
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Starts the screen the way the mine tab does (its start(activity)) and brings it up. */
    private static <T extends Activity> T open(Consumer<android.content.Context> start, Class<T> type) {
        // A bare host activity runs the screen's own start method, and the intent it starts, with
        // any extras start adds, is what brings the real screen up.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** WeChat answering a PayReq: its callback screen gets the response. */
    private static void payResult(int code) {
        PayResp resp = new PayResp();
        resp.errCode = code;
        // A fresh callback screen gets each response, as WeChat would deliver it; idling the main
        // looper then runs the toast and the posted updates.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A device with WeChat on it: the package with WeChat's signature, as the SDK checks it. */
    private static void installWeChat() {
        try {
            // Reads the SDK's private signature constant by reflection, so the installed package
            // passes the signature check the SDK makes before sharing or paying.
            Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            sign.setAccessible(true);
            PackageInfo info = new PackageInfo();
            info.packageName = "com.tencent.mm";
            info.signatures = new Signature[] {new Signature((String) sign.get(null))};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = "com.tencent.mm";
            info.applicationInfo.metaData = new Bundle();
            // Pay requests look up this meta-data entry on the installed package to find the class
            // to start.
            info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
            shadowOf(app().getPackageManager()).installPackage(info);
            WxShareHelper.api = null; // the api of an earlier test holds that test's application
        } catch (ReflectiveOperationException e) {
            // A missing SDK field or class fails the test instead of being passed over.
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a 64 by 64 PNG into the cache directory, overwriting the same file on each call, for
     * the pickers to return.
     */
    private static File png() throws Exception {
        File file = new File(app().getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean layout(View v) {
        // Fixed 1080 by 1920 EXACTLY specs, because the list is never attached to a laid-out
        // window in these tests.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return true;
    }

    /**
     * Depth-first, parent before children; returns the first view of the type, or null when none
     * matches.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Reads the text view inside the latest toast, or returns null when no toast has been
        // shown.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
