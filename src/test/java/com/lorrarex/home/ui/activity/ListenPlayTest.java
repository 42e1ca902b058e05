package com.lorrarex.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.bean.User;
import com.lorrarex.common.http.ZKResponse;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.api.HomeApiProvider;
import com.lorrarex.home.bean.ArticleListItemBean;
import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig;
import com.lorrarex.home.media.player.runtime.PlayMode;
import com.lorrarex.home.media.player.ui.ZKMediaPlayerView;
import com.lorrarex.home.media.session.ZKMediaSessionService;
import com.lorrarex.home.ui.dialog.NoVipDialog;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The listen player: a real media3 ExoPlayer plays the stand-in server's spoken Ogg audio. */
@RunWith(RobolectricTestRunner.class)
public class ListenPlayTest {
    private static StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<ListenPlayActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @After
    public void stopPlayer() {
        PlaybackManager.reset();
    }

    @Test
    public void backgroundSessionAfterPermissionGuide() throws Exception {
        ListenPlayActivity a = open("13800005003", true, false);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("开启通知权限，确保后台播放可用", text(guide, R.id.tvContent));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(guide.findViewById(R.id.tvRight));
        waitPlaying();
        // Robolectric's AudioTrack plays far faster than the test clock, so one item loops instead of the queue ending.
        PlaybackManager.playMode = PlayMode.SINGLE_LOOP;

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ZKMediaSessionService.class.getName(), start.getComponent().getClassName());
        ZKMediaSessionService service = Robolectric.buildService(ZKMediaSessionService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(service.mediaSession);
        assertTrue(service.mediaSession.getPlayer().isPlaying());

        controller.pause().stop();
        idle(2000);
        waitPlaying();

        MediaPlayItem item = PlaybackManager.getCurrentItem();
        java.util.concurrent.Future<android.graphics.Bitmap> art = service.mediaSession.getBitmapLoader().loadBitmap(Uri.parse(item.coverUrl));
        TestServer.idleUntil(art::isDone);
        assertEquals(320, art.get().getWidth());
    }

    @Test
    public void userWithoutVipGetsNoVipDialog() {
        ListenPlayActivity a = open("13800005005", false, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoVipDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.btnOpenVip));
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        ListenPlayActivity again = open("13800005005", false, true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSkip));
        assertTrue(again.isFinishing());
        assertTrue(PlaybackManager.player == null);
    }

    @Test
    public void loadErrorShowsErrorStateAndRetryPlays() {
        ListenPlayActivity a = open("13800005006", true, true);
        waitPlaying();
        ZKMediaPlayerView view = new ZKMediaPlayerView(a, null);
        a.setContentView(view);
        MediaPlayItem good = PlaybackManager.getCurrentItem();
        view.setConfig(config(new MediaPlayItem(good.id, server.baseUrl() + "media/tts/none.ogg", good.title, good.coverUrl, Collections.emptyList())));
        PlaybackManager.init(a, view.getConfig());
        TestServer.idleUntil(() -> PlaybackManager.state.getValue().errorMsg != null);
        idle(100);
        assertEquals(View.VISIBLE, view.getBinding().groupError.getVisibility());

        view.setConfig(config(good));
        click(view.getBinding().tvRetry);
        waitPlaying();
        assertEquals(View.GONE, view.getBinding().groupError.getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, stores the user as the home screen does and opens the player as the listen tab does. */
    private ListenPlayActivity open(String phone, boolean vip, boolean notificationsAllowed) {
        LoginSupport.login(phone);
        server.setVipForTest(phone, vip);
        new HomeViewModel().getUserDetail();
        TestServer.idleUntil(() -> SharedPrefsUtils.getUser() != null && SharedPrefsUtils.getUser().getValid() == (vip ? 0 : 1));
        if (notificationsAllowed) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        else shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ZKResponse<List<ArticleListItemBean>> list = call(c -> HomeApiProvider.getHomeApi().getEarArticleRecommendList(c));
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ListenPlayActivity.Companion.start(host, list.getResponseData().get(0));
        controller = Robolectric.buildActivity(ListenPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        idle(100);
        return controller.get();
    }

    private MediaPlayerConfig config(MediaPlayItem item) {
        return new MediaPlayerConfig("", "", null, Collections.singletonList(item), 0, PlayMode.ORDER, false, null,
                false, false, true, true, true, true, true, false, true, false, Collections.emptyList(), "");
    }

    private int listenReports() {
        User user = this.<ZKResponse<User>>call(c -> HomeApiProvider.getHomeApi().getDetail(c)).getResponseData();
        return user.getTodayListenNum() == null ? 0 : user.getTodayListenNum();
    }

    private static void waitPlaying() {
        TestServer.idleUntil(() -> {
            idle(100);
            return PlaybackManager.state.getValue().isPlaying && PlaybackManager.getDuration() > 0;
        });
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits out the press effect's click throttle first, as a user's taps are apart. */
    private static void click(View v) {
        idle(1100);
        v.performClick();
        idle(50);
    }

    private static String text(Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> T call(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> block.invoke(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
