/*
 * Drives HomeActivity's four tabs (home, listen, video, mine), its dialog chain, update check,
 * clipboard redemption and logout on an invalid session, each test logging in a fresh user against
 * a server started once for the class. launch() registers the content provider, sets an Android
 * id, logs in the next phone number and builds the activity; the controller it keeps is used for
 * recreate and pause/resume and is torn down after each test. Pages are fetched by fragment tag,
 * and waiting is done either with one looper idle or with TestServer.idleUntil where a server
 * answer must arrive first.
 */
package com.lorrarex.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.http.ApiClient;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.core.http.httpbase.AppContentProvider;
import com.lorrarex.core.http.httpbase.HttpResult;
import com.lorrarex.home.bean.BottomSpaceBean;
import com.lorrarex.home.bean.RecommendFirstAnimationBean;
import com.lorrarex.home.bean.RecommendGridAnimationBean;
import com.lorrarex.home.bean.RedemptionEligibilityBean;
import com.lorrarex.home.bean.UpdateInfo;
import com.lorrarex.home.databinding.ActivityHomeBinding;
import com.lorrarex.home.ui.dialog.ReTestDialog;
import com.lorrarex.home.ui.dialog.TwoButtonDialog;
import com.lorrarex.home.ui.dialog.VideoGuideDialog;
import com.lorrarex.home.ui.dialog.VideoLibraryNoticeDialog;
import com.lorrarex.home.ui.dialog.WordAchievementDialog;
import com.lorrarex.home.ui.fragment.HomeFragment;
import com.lorrarex.home.api.HomeApiProvider;
import com.lorrarex.home.ui.fragment.ListenFragment;
import com.lorrarex.home.ui.fragment.MineFragment;
import com.lorrarex.home.ui.fragment.UpdateInfoHandler;
import com.lorrarex.home.ui.fragment.VideoFragment;
import com.lorrarex.home.ui.widget.GuideOverlay;
import com.lorrarex.home.utils.HomeUiUtilsKt;
import com.lorrarex.home.utils.RedeemCodeHelper;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import java.time.Duration;
import java.util.List;
import java.util.HashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.DialogManager;

/** The four-tab home screen, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Static, so each launch in the class uses a new number: the first gives "13700000001", the
     * next "13700000002".
     */
    private static int phones;
    /**
     * Kept so tests can recreate, pause and resume the same screen and so closeHome can destroy
     * it.
     */
    private ActivityController<HomeActivity> controller;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** Logs a new user in and opens the home screen as the login screen does. */
    private HomeActivity launch() {
        // Android creates the manifest's providers at start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(AppContentProvider.class);
        Context app = ApplicationProvider.getApplicationContext();
        // A device has an Android id; the request headers carry its hash.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "home-test-device");
        // A new user for every test, so nothing stored for one user (guides, dialogs, redemption)
        // is seen by another.
        LoginSupport.login(String.format("1370000%04d", ++phones));
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // what the screen posted.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        idle();
        return controller.get();
    }

    @After
    public void closeHome() {
        if (controller != null) {
            // Null when a test failed before launch() built the screen.
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        // Runs only tasks already due; later delayed tasks need idleFor or idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ((TextView) ToastUtils.INSTANCE.getCurrentToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(HomeActivity a, int position) {
        // Fragments are looked up by the tag "f" followed by the position.
        return (F) a.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Clicks the first row of a list once it has one. */
    private static void clickFirst(RecyclerView list) {
        // Rows come from the server, so the list may be empty until its answer is handled.
        TestServer.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        idle();
    }

    private static Intent nextStarted(HomeActivity a) {
        // Consumes the intent, so a second call returns the next one; peekNextStartedActivity
        // leaves it in place.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchPagesAndSurviveRecreation() {
        HomeActivity a = launch();
        ActivityHomeBinding b = a.getBinding();
        assertEquals(0, b.viewPager.getCurrentItem());
        b.tabListen.performClick();
        assertEquals(1, b.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_tab_listen_selected, shadowOf(b.ivListen.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_tab_home_unselected, shadowOf(b.ivHome.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#834BFC"), b.tvListen.getCurrentTextColor());
        assertEquals(Color.parseColor("#656565"), b.tvHome.getCurrentTextColor());

        HomeActivity again = controller.recreate().get();
        idle();
        // The selected tab and its colours must survive recreation.
        assertEquals(1, again.getBinding().viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#834BFC"), again.getBinding().tvListen.getCurrentTextColor());

        // The clock of a device that has been up a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        again.onBackPressed();
        // The first back press only shows the exit prompt; a second one finishes the screen.
        assertEquals("再按一次关闭应用", toast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeTabShowsUserRecommendationsAndOpensThem() {
        HomeActivity a = launch();
        HomeFragment home = page(a, 0);
        // Waits for the first page of recommendations before reading the header and models.
        TestServer.idleUntil(() -> home.getHomeContentAdapter().getModelCount() > 0);
        assertEquals("Tester", home.getBinding().tvNickName.getText().toString());
        assertTrue(home.getBinding().tvVocabularySize.getText().toString().startsWith("词汇量 "));
        List<Object> models = (List<Object>) home.getHomeContentAdapter().getModels();
        // The list is built as one first-animation item, then grid items, ending with a bottom
        // spacer.
        assertTrue(models.get(0) instanceof RecommendFirstAnimationBean);
        assertTrue(models.get(1) instanceof RecommendGridAnimationBean);
        assertTrue(models.get(models.size() - 1) instanceof BottomSpaceBean);
        // Six articles fit one page: nothing more to load.
        assertTrue(home.isLastPage());

        // Pull to refresh loads page 1 again.
        home.getHomeContentAdapter().setModels(null);
        // Models are cleared first, so the wait that follows is met only by the refresh's reload.
        home.getBinding().viewContent.autoRefresh();
        TestServer.idleUntil(() -> home.getHomeContentAdapter().getModelCount() == models.size());

        clickFirst(home.getBinding().rvHomeContent);
        Intent open = nextStarted(a);
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first row opens ArticleDetailActivity with the first recommendation's article id as
        // the extra.
        assertEquals(((RecommendFirstAnimationBean) models.get(0)).getArticle().getArticleId(), open.getLongExtra("articleId", 0));

        home.getBinding().ivWalkmanFloat.performClick();
        // The floating button starts its screen asynchronously, so the intent is peeked at until
        // it appears.
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ListenPlayActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // Back from a screen where the nickname was changed: the header shows the new one.
        HashMap<String, Object> nick = new HashMap<>();
        nick.put("nickName", "Mia");
        // The nickname is changed on the server directly; pause and resume make the header fetch
        // it again.
        TestServer.call(c -> HomeApiProvider.getHomeApi().modifyUser(nick, c));
        controller.pause().resume();
        TestServer.idleUntil(() -> "Mia".equals(home.getBinding().tvNickName.getText().toString()));
    }

    @Test
    public void homeDialogChainShowsEachOnce() {
        HomeActivity a = launch();
        // The device claim is refused by the server, so the chain goes on to the video guide.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VideoGuideDialog);
        // The video guide marks itself as shown as soon as it appears.
        assertTrue(SharedPrefsUtils.getBoolean2(HomeUiUtilsKt.userScopedKey("homeVideoGuideShown"), false));
        // The video fills its 320dp dialog, less the 12dp padding on each side (mdpi: 1px a dp).
        assertEquals(296, ShadowDialog.getLatestDialog().findViewById(R.id.videoView).getWidth());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        idle();
        // The continuous guide: three taps on the guide layer.
        assertNotNull(GuideOverlay.current);
        for (int i = 0; i < 3; i++) {
            // Each tap on the guide layer moves one step; after three the overlay is gone and its
            // flag is stored.
            a.getBinding().homeContinuousGuide.getRoot().performClick();
            idle();
        }
        assertNull(GuideOverlay.current);
        assertTrue(SharedPrefsUtils.getBoolean2(HomeUiUtilsKt.userScopedKey("homeContinuousGuideShown"), false));
        // The first word test offer; "later" ends the chain.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof TwoButtonDialog && offer.isShowing());
        offer.findViewById(R.id.tvLeft).performClick();
        idle();
        // The left button on the word-test offer is the last step, after which the dialog manager
        // stops.
        assertFalse(DialogManager.INSTANCE.isRunning());

        // A new home screen for the same user shows none of them again.
        controller.pause().stop().destroy();
        // The same logged-in user; the latest dialog still being the old offer proves the new
        // screen showed no dialog.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.idleUntil(() -> !DialogManager.INSTANCE.isRunning());
        assertNull(GuideOverlay.current);
        assertTrue(ShadowDialog.getLatestDialog() == offer);
    }

    @Test
    public void updateCheckAsksServerAndOffersNewerVersion() {
        HomeActivity a = launch();
        // The server's newest version is not newer than this build: nothing is kept.
        TestServer.idleUntil(() -> "".equals(SharedPrefsUtils.getString2("updateInfo", null)));
        UpdateInfo newer = new UpdateInfo(2, "9.9.9", "android", "", "7.0", "", "Bug fixes.", 1, 0, 0, 0, "https://api.example/app.apk", 999);
        // The handler is given a version 9.9.9 directly, as if the server had offered it; it
        // stores the info and starts the update dialog screen.
        new UpdateInfoHandler(page(a, 0)).invoke(newer);
        assertTrue(SharedPrefsUtils.getString2("updateInfo", "").contains("9.9.9"));
        Intent offer = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), offer.getComponent().getClassName());
    }

    /** The eligibility answer the home screen gets on resume, when the server allows write-off. */
    private static void allowAutoRedemption(HomeActivity a) {
        // Emits a success result with eligibility true into the view model's flow from the
        // activity's lifecycle scope, as the server's answer would arrive.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(a), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> a.getViewModel().eligibilityState.emit(new HttpResult.Success<>(new RedemptionEligibilityBean(true)), cont));
        idle();
    }

    @Test
    public void clipboardCodeIsRedeemedOnceWhenAllowed() {
        HomeActivity a = launch();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is empty; the code is to be taken out of the surrounding text: "code:
        // AB12CD34EF!" gives AB12CD34EF.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "code: AB12CD34EF!"));
        // The server says automatic write-off is allowed; the clipboard code is sent.
        allowAutoRedemption(a);
        // The server refuses the code; that toast shows the request was made.
        TestServer.idleUntil(() -> "兑换码不存在、已核销或核销过程失败".equals(toast()));
        // The pending code is cleared after the attempt, and the sent code is cached.
        assertEquals("", a.autoRedemptionCode);
        assertEquals("AB12CD34EF", RedeemCodeHelper.cachedCode);
        // The same code is not sent again.
        ToastUtils.INSTANCE.getCurrentToast().cancel();
        allowAutoRedemption(a);
        // With the code cached, a second allowed answer leaves nothing pending.
        assertEquals("", a.autoRedemptionCode);
    }

    @Test
    public void listenTabListsArticlesAndOpensPlayer() {
        HomeActivity a = launch();
        a.getBinding().tabListen.performClick();
        idle();
        ListenFragment listen = page(a, 1);
        // The first row opens ListenPlayActivity with a positive article id.
        clickFirst(listen.getBinding().rvListen);
        Intent play = nextStarted(a);
        assertEquals(ListenPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getLongExtra("articleId", 0) > 0);
    }

    @Test
    public void videoTabFiltersLibraryAndOpensAnimation() {
        HomeActivity a = launch();
        a.getBinding().tabVideo.performClick();
        idle();
        VideoFragment video = page(a, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoLibraryNoticeDialog);
        // Opening the video tab shows the classification notice and counts one showing.
        assertEquals(1, SharedPrefsUtils.getInt2(0, "videoLibraryClassificationNoticeShowCount240"));
        RecyclerView themes = video.getBinding().rvThemes;
        RecyclerView list = video.getBinding().rvVideoLibrary;
        // Four themes and six animations in the whole library are expected from the server.
        TestServer.idleUntil(() -> themes.getChildCount() == 4 && list.getAdapter().getItemCount() == 6);
        // Theme 1 has fewer animations than the whole library.
        themes.getChildAt(0).performClick();
        // Choosing the first theme must give a shorter, non-empty list.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemCount() < 6);
        clickFirst(list);
        Intent open = nextStarted(a);
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opened from the video tab, the detail screen gets isVideo true.
        assertTrue(open.getBooleanExtra("isVideo", false));
    }

    @Test
    public void mineTabMenuAchievementsAndRetestCheck() throws InterruptedException {
        HomeActivity a = launch();
        a.getBinding().tabMine.performClick();
        idle();
        MineFragment mine = page(a, 3);
        // The nickname on this tab is followed by " · " and more, so only its prefix is checked.
        TestServer.idleUntil(() -> mine.getBinding().tvNickName.getText().toString().startsWith("Tester · "));
        mine.getBinding().menuOrder.getRoot().performClick();
        assertEquals(OrderActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        mine.getBinding().menuWord.getRoot().performClick();
        idle();
        WordAchievementDialog words = (WordAchievementDialog) ShadowDialog.getLatestDialog();
        words.binding.ivReTestWord.performClick();
        idle();
        // Confirming the reset opens the arithmetic check; a right answer resets and starts the test.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        idle();
        ReTestDialog check = (ReTestDialog) ShadowDialog.getLatestDialog();
        // A wrong answer, correctAnswer + 1, leaves the check dialog open.
        check.binding.valEt.setText(String.valueOf(check.correctAnswer + 1));
        check.binding.leftBtn.performClick();
        assertTrue(check.isShowing());
        check.binding.valEt.setText(String.valueOf(check.correctAnswer));
        // A second tap within the button's one-second throttle (wall clock) would be ignored.
        Thread.sleep(1100);
        // The sleep passes the wall-clock throttle so this second tap counts; the right answer
        // starts WordTestActivity and closes the achievement dialog.
        check.binding.leftBtn.performClick();
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WordTestActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertFalse(words.isShowing());
    }

    @Test
    public void tokenInvalidAnswerLogsOut() {
        HomeActivity a = launch();
        // The session has ended on the server: the next request is answered with code 401.
        SharedPrefsUtils.putString2("sid", "expired");
        ApiClient.Companion.getInstance().clearCookies();
        // Resume triggers a request; its 401 answer must lead to LoginPhoneActivity, the login
        // flag cleared and this screen finishing.
        controller.pause().resume();
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginPhoneActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertFalse(SharedPrefsUtils.getBoolean2("isLogin", false));
        assertTrue(a.isFinishing());
    }
}
