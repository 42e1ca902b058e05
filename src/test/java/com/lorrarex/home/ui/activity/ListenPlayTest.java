/*
 * Drives the listen-player screen end to end under Robolectric, with a real player thread behind
 * the static state of PlaybackManager. Each test opens the screen through open(), which logs in,
 * sets the VIP flag on the server, refreshes the stored user and launches ListenPlayActivity from
 * a plain host activity. After a command, tests poll PlaybackManager's currentIndex, state and
 * player through waitFor or waitPlaying rather than asserting at once. Paused frames and settle()
 * keep the test clock in step with the player thread. After each test every opened screen and
 * service is destroyed and PlaybackManager.reset() clears the shared playback state.
 */
package com.lorrarex.home.ui.activity;

import static com.lorrarex.testing.TestServer.call;
import static com.lorrarex.testing.TestServer.idle;
import static com.lorrarex.testing.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.lorrarex.cartoon.R;
import com.lorrarex.home.databinding.ActivityListenPlayBinding;
import com.lorrarex.common.bean.User;
import com.lorrarex.common.http.ZKResponse;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.api.HomeApiProvider;
import com.lorrarex.home.bean.ArticleListItemBean;
import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.runtime.MediaPlaybackState;
import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig;
import com.lorrarex.home.media.player.runtime.PlayMode;
import com.lorrarex.home.media.player.ui.ZKMediaPlayerView;
import com.lorrarex.home.media.session.ZKMediaSessionService;
import com.lorrarex.home.ui.dialog.NoVipDialog;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The listen player: a real media3 ExoPlayer plays the stand-in server's u-law WAV audio. */
@RunWith(RobolectricTestRunner.class)
public class ListenPlayTest {
    /**
     * Started once for the whole class and shared by every test; each test uses its own phone
     * number so its user's state stays separate.
     */
    private static StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Holds only the most recently opened screen, because open() overwrites it;
     * backgroundSessionAfterPermissionGuide pauses and stops whichever screen this holds.
     */
    private ActivityController<ListenPlayActivity> controller;
    /** Screens and the service opened by a test; a live screen keeps collecting the shared player's state. */
    private final List<Object> opened = new java.util.ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /**
     * The turning cover is an endless animation: with frames moving the clock on by themselves, the
     * clock and the audio would race ahead. Paused, the clock moves only as far as a test lets it.
     */
    @Before
    public void paceFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopPlayer() {
        // Only ActivityController and ServiceController objects are ever added, so the cast in the
        // else branch covers the service case.
        for (Object c : opened) {
            if (c instanceof ActivityController) ((ActivityController<?>) c).destroy();
            else ((ServiceController<?>) c).destroy();
        }
        // Runs after the loop, so no live screen is still collecting the player's state when the
        // shared manager is reset.
        PlaybackManager.reset();
    }

    @Test
    public void backgroundSessionAfterPermissionGuide() throws Exception {
        // Notifications are denied at first, so the screen shows its permission guide instead of
        // playing at once.
        open("13800005003", true, false);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("开启通知权限，确保后台播放可用", text(guide, R.id.tvContent));
        // The permission is granted before the guide's action is tapped, so the tap finds it
        // allowed and starts playback.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(guide.findViewById(R.id.tvRight));
        waitPlaying();

        // Robolectric records started services but does not run them, so the test builds the
        // session service by hand from the intent the screen sent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ZKMediaSessionService.class.getName(), start.getComponent().getClassName());
        ServiceController<ZKMediaSessionService> sc = Robolectric.buildService(ZKMediaSessionService.class, start);
        opened.add(sc);
        // Passes flags 0 and start id 1 to onStartCommand, as the first start of a service would.
        ZKMediaSessionService service = sc.create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(service.mediaSession);
        assertTrue(service.mediaSession.getPlayer().isPlaying());

        // Moves the screen to the background. Playing again after two idle seconds shows that the
        // session keeps the audio going without the screen.
        controller.pause().stop();
        idle(2000);
        waitPlaying();

        MediaPlayItem item = PlaybackManager.getCurrentItem();
        // The session loads the item's cover through its own bitmap loader. That Future completes
        // away from the main looper, so idleUntil polls isDone before get().
        java.util.concurrent.Future<android.graphics.Bitmap> art = service.mediaSession.getBitmapLoader().loadBitmap(Uri.parse(item.coverUrl));
        TestServer.idleUntil(art::isDone);
        // 320 is the width of the cover image the server returns.
        assertEquals(320, art.get().getWidth());
    }

    @Test
    public void userWithoutVipGetsNoVipDialog() {
        // The user has no VIP, so the screen opens the NoVipDialog instead of playing.
        ListenPlayActivity a = open("13800005005", false, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoVipDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.btnOpenVip));
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Opens the screen a second time to cover the skip button as well. That path also finishes
        // the screen, and the player is still null, so neither opening created a player.
        ListenPlayActivity again = open("13800005005", false, true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSkip));
        assertTrue(again.isFinishing());
        assertTrue(PlaybackManager.player == null);
    }

    @Test
    public void loadErrorShowsErrorStateAndRetryPlays() {
        ListenPlayActivity a = open("13800005006", true, true);
        waitPlaying();
        // A fresh player view replaces the screen's content so the test can load it with its own
        // config; the item keeps the good id, title and cover but points at a missing file.
        ZKMediaPlayerView view = new ZKMediaPlayerView(a, null);
        a.setContentView(view);
        MediaPlayItem good = PlaybackManager.getCurrentItem();
        view.setConfig(config(new MediaPlayItem(good.id, server.baseUrl() + "media/tts/none.wav", good.title, good.coverUrl, Collections.emptyList())));
        PlaybackManager.init(a, view.getConfig());
        // Waits until the manager reports the load failure. The extra 100 ms lets the view collect
        // that state and show its error group.
        waitFor(() -> PlaybackManager.state.getValue().errorMsg != null);
        idle(100);
        assertEquals(View.VISIBLE, view.getBinding().groupError.getVisibility());

        // The view's config is set back to the good item before Retry is tapped; playback must
        // start and the error group must be hidden again.
        view.setConfig(config(good));
        click(view.getBinding().tvRetry);
        waitPlaying();
        assertEquals(View.GONE, view.getBinding().groupError.getVisibility());
    }

    @Test
    public void queuePlaysWithItsControls() {
        ListenPlayActivity a = open("13800005001", true, true);
        ActivityListenPlayBinding b = a.getBinding();
        waitPlaying(0);
        // The cover angle is captured at the start of playback, so that later rotation shows the
        // cover animation moves only while audio plays.
        float angle = b.coverContainer.getRotation();
        waitFor(() -> PlaybackManager.state.getValue().positionMs >= 1500);
        MediaPlaybackState s = PlaybackManager.state.getValue();
        // Position and duration labels use time(): for example, 1,500 ms becomes 00:01.
        assertEquals(time(s.positionMs), b.tvPosition.getText().toString());
        assertEquals(time(s.durationMs), b.tvDuration.getText().toString());
        assertTrue(b.coverContainer.getRotation() > angle);

        click(b.btnPlay);
        // isPlaying turns false as soon as the tap is handled. settle() then makes sure the player
        // thread has taken the pause before the position is sampled.
        assertFalse(PlaybackManager.state.getValue().isPlaying);
        settle();
        long position = PlaybackManager.getCurrentPosition();
        angle = b.coverContainer.getRotation();
        idle(2000);
        // Over two idle seconds the position may drift by at most 100 ms, and the paused cover
        // must not turn at all, hence the zero tolerance.
        assertEquals(position, PlaybackManager.getCurrentPosition(), 100);
        assertEquals(angle, b.coverContainer.getRotation(), 0f);
        click(b.btnPlay);
        waitPlaying(0);

        // 500 per-mille is the middle of the bar, so the position should be half the duration,
        // within 300 ms.
        seek(b.seekBar, 500);
        assertEquals(PlaybackManager.getDuration() / 2, PlaybackManager.getCurrentPosition(), 300);
        click(b.btnNext);
        waitPlaying(1);
        assertEquals(PlaybackManager.playList.get(1).title, b.tvTitle.getText().toString());
        click(b.btnPrevious);
        waitPlaying(0);
    }

    @Test
    public void endOfAnItemGoesOnAsThePlayModeSays() {
        ActivityListenPlayBinding b = open("13800005002", true, true).getBinding();
        waitPlaying(0);
        // Seeking to 990 per-mille leaves about one percent of the item. In the default order mode
        // the end moves playback on to index 1.
        seek(b.seekBar, 990);
        waitPlaying(1);

        PlaybackManager.playMode = PlayMode.SINGLE_LOOP;
        seek(b.seekBar, 990);
        // In single loop the same item starts over. A position under one second shows it has
        // restarted rather than stopped at the end.
        waitFor(() -> PlaybackManager.state.getValue().isPlaying && PlaybackManager.getCurrentPosition() < 1000);
        assertEquals(1, PlaybackManager.currentIndex);

        click(b.btnNext);
        waitPlaying(2);
        PlaybackManager.playMode = PlayMode.LIST_LOOP;
        // Index 2 is the last of the first page's three items, so in list loop its end wraps back
        // to index 0.
        seek(b.seekBar, 990);
        waitPlaying(0);

        PlaybackManager.playMode = PlayMode.RANDOM;
        seek(b.seekBar, 990);
        // Random mode can pick either index 1 or 2. The condition only requires that it left index
        // 0.
        waitFor(() -> PlaybackManager.currentIndex != 0 && PlaybackManager.state.getValue().isPlaying);

        // In order, the end of the last item loads the next page of the queue.
        PlaybackManager.playMode = PlayMode.ORDER;
        // A random pick of 1 is moved on to 2 with Next, so the order-mode check below always
        // starts from the last item.
        if (PlaybackManager.currentIndex == 1) click(b.btnNext);
        waitPlaying(2);
        List<MediaPlayItem> queue = PlaybackManager.playList;
        seek(b.seekBar, 990);
        waitPlaying(3);
        // The page goes after the queue, and playback goes on with its first item.
        assertEquals(6, PlaybackManager.playList.size());
        // The first three entries are the same objects as before, so the page was appended rather
        // than the queue rebuilt.
        for (int i = 0; i < 3; i++) assertSame(queue.get(i), PlaybackManager.playList.get(i));
        // The new page starts with the same article id as the first page, so the item now playing
        // at index 3 matches queue item 0.
        assertEquals(queue.get(0).id, PlaybackManager.getCurrentItem().id);
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItRunsOut() {
        ActivityListenPlayBinding b = open("13800005007", true, true).getBinding();
        waitPlaying(0);
        // One item loops through the five minutes, so no further pages of the queue are fetched.
        PlaybackManager.playMode = PlayMode.SINGLE_LOOP;
        click(b.btnTimer);
        // The dialog's list has no size in a test until it is measured and laid out by hand. Only
        // then does findViewHolderForAdapterPosition return a row for option 0, the five-minute
        // timer.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvTimerOptions);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        click(options.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("5分钟后关闭", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals("5分钟后关闭", b.tvTimerCountdown.getText().toString());

        // The clock is moved one second at a time, 297 times, to keep it from running far ahead of
        // the player thread. Together with the seek and the four seconds below, this passes the
        // five-minute mark.
        for (int second = 0; second < 297; second++) idle(1000);
        // Back to the item's start, so the timer runs out mid-item rather than as the loop restarts.
        // (Looping back buffers a moment: whether the player is meant to play is what counts.)
        seek(b.seekBar, 0);
        assertTrue(PlaybackManager.player.getPlayWhenReady());
        idle(4000);
        // After 301 seconds in total the timer has run out. The player no longer wants to play,
        // and the countdown label is hidden.
        assertFalse(PlaybackManager.player.getPlayWhenReady());
        assertEquals(View.GONE, b.tvTimerCountdown.getVisibility());
        settle();
        long position = PlaybackManager.getCurrentPosition();
        idle(2000);
        assertEquals(position, PlaybackManager.getCurrentPosition(), 100);
    }

    @Test
    public void listenedSecondsAreReportedPerArticle() {
        // Three readings of the clock bound the reported time. It must be at least the time played
        // before the tap and at most the time since the test began. For example, if playing starts
        // 2 s after start and the tap comes 3 s later, the report must lie between 3 and 5
        // seconds.
        long start = SystemClock.elapsedRealtime();
        ActivityListenPlayBinding b = open("13800005004", true, true).getBinding();
        waitPlaying(0);
        long playing = SystemClock.elapsedRealtime();
        idle(3000);
        long tapped = SystemClock.elapsedRealtime();
        click(b.btnNext);
        // Each report raises the user's todayListenNum, so the count is polled through the server
        // rather than read from the app.
        waitFor(() -> listenReports() == 1);
        long seconds = server.listenSecondsForTest("13800005004");
        assertTrue(seconds >= (tapped - playing) / 1000 && seconds <= (tapped - start) / 1000);

        // The end of an item is reported too, before the next one starts.
        waitPlaying(1);
        seek(b.seekBar, 990);
        waitFor(() -> listenReports() == 2);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, stores the user as the home screen does and opens the player as the listen tab does. */
    private ListenPlayActivity open(String phone, boolean vip, boolean notificationsAllowed) {
        LoginSupport.login(phone);
        server.setVipForTest(phone, vip);
        new HomeViewModel().getUserDetail();
        // Waits until the stored user shows the VIP flag just set. The code treats valid 0 as VIP
        // and 1 as non-VIP.
        TestServer.idleUntil(() -> SharedPrefsUtils.getUser() != null && SharedPrefsUtils.getUser().getValid() == (vip ? 0 : 1));
        if (notificationsAllowed) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        else shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The first recommended article is opened through the screen's own start helper from a
        // throwaway host activity. The intent that helper sends is what builds the real screen.
        ZKResponse<List<ArticleListItemBean>> list = call(c -> HomeApiProvider.getHomeApi().getEarArticleRecommendList(c));
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ListenPlayActivity.Companion.start(host, list.getResponseData().get(0));
        controller = Robolectric.buildActivity(ListenPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        opened.add(controller);
        // Gives the screen 100 ms of test time to start loading before the test inspects it.
        idle(100);
        return controller.get();
    }

    private MediaPlayerConfig config(MediaPlayItem item) {
        // Builds a one-item queue at index 0 in order mode. The remaining positional flags are
        // passed exactly as listed.
        return new MediaPlayerConfig("", "", null, Collections.singletonList(item), 0, PlayMode.ORDER, false, null,
                false, false, true, true, true, true, true, false, true, false, Collections.emptyList(), "");
    }

    private int listenReports() {
        User user = TestServer.<ZKResponse<User>>call(c -> HomeApiProvider.getHomeApi().getDetail(c)).getResponseData();
        // A user with no listen reports today has a null count, which is treated as 0.
        return user.getTodayListenNum() == null ? 0 : user.getTodayListenNum();
    }

    private static void waitPlaying() {
        // Waits for the item already current to be playing, whatever its index.
        waitPlaying(PlaybackManager.currentIndex);
    }

    private static void waitPlaying(int index) {
        // Requiring a positive duration as well as isPlaying means the item's media has loaded,
        // not just that play was requested.
        waitFor(() -> PlaybackManager.currentIndex == index && PlaybackManager.state.getValue().isPlaying
                    && PlaybackManager.getDuration() > 0);
    }

    /** Drags the bar as a finger does: start, move to the per-mille position, let go. */
    private static void seek(SeekBar bar, int perMille) {
        // Calls the listener directly so the change arrives with fromUser true, as from a drag.
        // The per-mille value assumes a bar that runs from 0 to 1000.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(perMille);
        l.onProgressChanged(bar, perMille, true);
        l.onStopTrackingTouch(bar);
        // Waits until the player has taken the seek, so callers can read the new position at once.
        settle();
    }

    /**
     * Waits (in real time) until the player's own thread has taken every command sent so far, then
     * delivers its news: the test clock can run far ahead of that thread.
     */
    private static void settle() {
        try {
            // Sends a no-op message to the player. Messages on its thread are handled in order, so
            // once this one is delivered every earlier command has been taken; any failure fails
            // the test.
            PlaybackManager.player.createMessage((type, payload) -> { }).send().blockUntilDelivered();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Then runs the main-looper work that is already due, such as state updates posted by the
        // player.
        idle(0);
    }

    private static String time(long ms) {
        // Minutes are not wrapped: for example, 65,000 ms gives 01:05, and 3,600,000 ms gives
        // 60:00.
        return String.format(java.util.Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Taps a second after the view's last tap, as a user's taps are apart (the press effect throttles by wall time). */
    private static void click(View v) {
        // The view's press effect stores its last tap in wall-clock milliseconds under this tag.
        // The test sleeps until a second has passed since then; for example, 300 ms after the last
        // tap it sleeps for 700 ms.
        Object last = v.getTag(R.id.triggerLastTimeKey);
        if (last != null) {
            try {
                Thread.sleep(Math.max(0, (Long) last + 1000 - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        v.performClick();
        // Fifty milliseconds of test time let the click's posted work run before the caller checks
        // its result.
        idle(50);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
