/*
 * Drives ArticleDetailActivity through its levels (animation, word challenge, follow-read, then
 * the read-achievement panel) in landscape, against a server started once for the class. Each test
 * calls open() with a phone number no other test here uses, which logs in, sets the VIP flag on
 * the server, waits for the stored user, marks the guides as seen and builds the activity from the
 * intent that ArticleDetailActivity.start fires. The level helpers chain as finishAnimation,
 * finishChallenge, finishFollowRead (together reachAchievement), and each waits on the screen's
 * state before acting. PlaybackManager and the ShadowAudioRecord source are static, so they are
 * cleared after each test; lastClicks is static too and keeps click timing across tests.
 */
package com.lorrarex.home.ui.activity;

import static com.lorrarex.testing.TestServer.call;
import static com.lorrarex.testing.TestServer.idle;
import static com.lorrarex.testing.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.http.ZKResponse;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.api.HomeApiProvider;
import com.lorrarex.home.bean.ArticleDetailBean;
import com.lorrarex.home.bean.WordBean;
import com.lorrarex.home.bean.WordGroupBean;
import com.lorrarex.home.bean.WordOptionBean;
import com.lorrarex.home.databinding.DialogTranslationBinding;
import com.lorrarex.home.databinding.ViewMediaPlayerBinding;
import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.runtime.PlayMode;
import com.lorrarex.home.media.player.runtime.SubtitlesType;
import com.lorrarex.home.media.player.ui.ZKMediaPlayerView;
import com.lorrarex.home.ui.dialog.NoVipDialog;
import com.lorrarex.home.ui.dialog.TwoButtonDialog;
import com.lorrarex.home.ui.dialog.WechatShareDialog;
import com.lorrarex.home.ui.dialog.WordDetailDialog;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.ui.widget.FollowReadView;
import com.lorrarex.home.ui.widget.ReadAchievementView;
import com.lorrarex.home.ui.widget.WordChallengeView;
import com.lorrarex.home.utils.HomeUiUtilsKt;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Watching an animation and its levels, opened as the video tab opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ArticleDetailTest {
    /** "Under the Tree": four target words. */
    private static final long ARTICLE = 6;
    /**
     * Kept for the class so each open() can set the VIP flag for its user on the same server the
     * activity talks to.
     */
    private static StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @After
    public void stopPlayer() {
        // PlaybackManager is static: without the reset, the current item, speed and play mode of
        // one test would still be there in the next.
        PlaybackManager.reset();
        // Drops the tone source that record() installs, so a later test does not read an old
        // recording.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void watchingReportsProgressAndStartsTheChallenge() {
        ArticleDetailActivity a = open("13800006001", true);
        waitPlaying();
        // The player must be on the detail's animation video, not some other item.
        assertEquals(a.getArticleDetail().getAnimationVideoUrl(), PlaybackManager.getCurrentItem().videoUrl);
        finishAnimation(a);
        // A read-history id above zero shows the server has taken the progress report; only then
        // is the server's animation progress checked for 100.
        waitFor(() -> a.getReadHistoryId() > 0);
        assertEquals(100, detail().getReadStatus().getAnimationProgress());
        // The challenge loads its first word group once level 2 begins; currentGroup stays null
        // until then.
        waitFor(() -> a.getBinding().reviewAnswer.currentGroup != null);
        assertEquals(View.VISIBLE, a.getBinding().reviewAnswer.getVisibility());
    }

    @Test
    public void playerWorksOnThisScreen() {
        ArticleDetailActivity a = open("13800006002", true);
        waitPlaying();
        ZKMediaPlayerView player = a.getBinding().mediaPlayerView;
        ViewMediaPlayerBinding pb = player.getBinding();
        // Waits for the subtitle in both places: the player's current subtitle and the text of the
        // subtitle view.
        waitFor(() -> player.getCurrentSubtitle() != null && pb.subtitleView.binding.tvSubtitles.length() > 0);
        assertEquals(player.getCurrentSubtitle().getText(), pb.subtitleView.binding.tvSubtitles.getText().toString());
        // Rows are clicked by the enum's ordinal, so the list must hold the types in enum order;
        // the loop ends on NONE, which is why the subtitle view is expected GONE afterwards.
        for (SubtitlesType type : new SubtitlesType[]{SubtitlesType.BILINGUAL, SubtitlesType.VOCABULARY, SubtitlesType.NONE}) {
            click(pb.ivSettings);
            clickRow(pb.rvSubtitlesType, type.ordinal());
            assertEquals(type, player.getCurrentSubtitlesType());
            // Bilingual subtitles are not enabled for this user: the tip shows instead.
            assertEquals(type == SubtitlesType.BILINGUAL ? View.VISIBLE : View.GONE, pb.groupTip.getVisibility());
        }
        assertEquals(View.GONE, pb.subtitleView.getVisibility());

        click(pb.tvSpeed);
        // Child 2 of the speed popup is the 1.5x entry, as the assertion that follows requires.
        click(((ViewGroup) player.speedPopup.getContentView()).getChildAt(2));
        assertEquals(1.5f, PlaybackManager.playbackSpeed, 0f);
        click(pb.tvPlayMode);
        // Child 2 of the play-mode popup is expected to give SINGLE_LOOP.
        click(((ViewGroup) player.playModePopup.getContentView()).getChildAt(2));
        assertEquals(PlayMode.SINGLE_LOOP, PlaybackManager.playMode);

        // A little over five seconds without touches; the control panel is then expected to have
        // hidden itself.
        idle(5100);
        assertEquals(View.GONE, pb.controlPanel.getVisibility());
        long before = PlaybackManager.getCurrentPosition();
        // A drag from x=200 to x=160 (40 px to the left) must show the seek hint while moving and,
        // on release, leave the position below where it was.
        touch(player, MotionEvent.ACTION_DOWN, 200);
        touch(player, MotionEvent.ACTION_MOVE, 160);
        assertEquals(View.VISIBLE, pb.tvSeekGesture.getVisibility());
        touch(player, MotionEvent.ACTION_UP, 160);
        assertTrue(PlaybackManager.getCurrentPosition() < before);
        // A down and up at the same x, with no move, is a tap: it brings the control panel back.
        touch(player, MotionEvent.ACTION_DOWN, 200);
        touch(player, MotionEvent.ACTION_UP, 200);
        assertEquals(View.VISIBLE, pb.controlPanel.getVisibility());

        // Full screen, then picture-in-picture, then back: back must leave full screen.
        click(pb.ivFullScreen);
        assertTrue(player.isFullScreen);
        click(pb.ivPip);
        assertTrue(a.isInPictureInPictureMode());
        click(pb.ivBack);
        assertFalse(player.isFullScreen);
    }

    @Test
    public void favouriteErrorReportAndWordDetail() {
        ArticleDetailActivity a = open("13800006006", true);
        waitPlaying();
        ViewMediaPlayerBinding pb = a.getBinding().mediaPlayerView.getBinding();
        click(pb.ivFavorite);
        // The collected flag is set only after the server answers, so the test waits for it before
        // checking the icon and the server's record.
        waitFor(a::getArticleCollected);
        assertTrue(pb.ivFavorite.isSelected());
        assertEquals(1, detail().isCollected());

        click(pb.ivHelp);
        // The help button opens the sentence dialog as a fragment tagged "TranslationDialog"; next
        // then previous must return to the first sentence.
        WordDetailDialog dialog = (WordDetailDialog) a.getSupportFragmentManager().findFragmentByTag("TranslationDialog");
        DialogTranslationBinding db = dialog.getBinding();
        String first = dialog.presenter.getSentence().getText();
        click(db.ivLatterSentence);
        assertNotEquals(first, dialog.presenter.getSentence().getText());
        click(db.ivPreviousSentence);
        assertEquals(first, dialog.presenter.getSentence().getText());

        // Takes the first token that has a word id; every clickable span whose text equals that
        // word is clicked, so a word that appears twice is clicked twice.
        WordBean word = dialog.presenter.getSentence().getTokens().stream().filter(t -> t.getWordId() != null).findFirst().get();
        Spanned sentence = (Spanned) db.tvSentence.getText();
        for (ClickableSpan span : sentence.getSpans(0, sentence.length(), ClickableSpan.class)) {
            if (sentence.subSequence(sentence.getSpanStart(span), sentence.getSpanEnd(span)).toString().equals(word.getText())) span.onClick(db.tvSentence);
        }
        // The definition loads asynchronously; the shown text must equal the token's paraphrase.
        waitFor(() -> db.clWordDefinition.getVisibility() == View.VISIBLE);
        assertEquals(word.getParaphrase(), db.tvWordDefinition.getText().toString());

        click(db.tvReport);
        db.feedbackForm.etContent.setText("The picture does not match the sentence.");
        click(db.feedbackForm.tvSubmit);
        // The success toast appears only after the server takes the report; it is matched by its
        // exact text.
        waitFor(() -> "提交成功，感谢反馈".equals(toast()));
    }

    @Test
    public void wordChallengeIsReportedAsCognitionWithRetryOnFailure() {
        ArticleDetailActivity a = open("13800006003", true);
        finishAnimation(a);
        WordChallengeView challenge = a.getBinding().reviewAnswer;
        List<WordGroupBean> groups = a.getArticleDetail().getWordGroups();
        for (int i = 0; i < groups.size(); i++) {
            boolean last = i == groups.size() - 1;
            // The session is broken just before the last answer, so only the last cognition report
            // fails and brings up the retry dialog.
            if (last) SharedPrefsUtils.putString2("sid", "expired");
            answer(challenge, i != 0);
            // Only the first question is answered wrongly; a wrong answer needs the
            // acknowledgement tap before the next question.
            if (i == 0) click(challenge.binding.ivWrongAnswerAcknowledgement);
        }
        Dialog retry = waitDialog(TwoButtonDialog.class);
        // The real session is restored before tapping retry, so the repeated report succeeds.
        SharedPrefsUtils.putString2("sid", sid);
        click(retry.findViewById(R.id.tvRight));
        waitFor(() -> a.getBinding().followRead.getVisibility() == View.VISIBLE);
        assertEquals(2, detail().getReadStatus().getLevel());
        // With n word groups, the first answered wrongly, the server is expected to hold n-1
        // review groups.
        assertEquals(groups.size() - 1, reviewWords());
    }

    @Test
    public void followReadIsScoredAndUploaded() {
        ArticleDetailActivity a = open("13800006004", true);
        finishAnimation(a);
        finishChallenge(a);
        FollowReadView followRead = a.getBinding().followRead;
        // Next before any recording shows the unfinished prompt instead of moving on; tapping it
        // closes the prompt.
        click(followRead.binding.ivNext);
        assertEquals(View.VISIBLE, followRead.binding.clUnfinishedDialog.getVisibility());
        click(followRead.binding.ivUnfinishedDialog);
        // Amplitude 300 must score under 75 with the second star empty; amplitude 20000 must reach
        // 90 or more with the third star filled.
        record(followRead, 300);
        assertTrue(followRead.score < 75);
        assertEquals(R.drawable.follow_read_star_empty, shadowOf(followRead.binding.ivStar2.getDrawable()).getCreatedFromResId());
        record(followRead, 20000);
        assertTrue(followRead.score >= 90);
        assertEquals(R.drawable.follow_read_star, shadowOf(followRead.binding.ivStar3.getDrawable()).getCreatedFromResId());
        finishFollowRead(a);
        ReadAchievementView panel = a.getBinding().readAchievement;
        // The panel's viewed-word count is the number of word groups, and its new-word list equals
        // the detail's target words.
        assertEquals(String.valueOf(a.getArticleDetail().getWordGroups().size()), panel.binding.tvViewedWords.getText().toString());
        assertEquals(a.getArticleDetail().getTargetWords(), panel.newWordsAdapter.getModels());
    }

    @Test
    public void readAchievementReplaysAndCountsDownToTheNextArticle() {
        ArticleDetailActivity a = open("13800006005", true);
        reachAchievement(a);
        ReadAchievementView panel = a.getBinding().readAchievement;
        // The countdown shows seconds followed by "S"; after two seconds of idling the number must
        // have dropped by 2, e.g. "10S" to "8S".
        int left = Integer.parseInt(panel.binding.tvCountdown.getText().toString().replace("S", ""));
        idle(2000);
        assertEquals((left - 2) + "S", panel.binding.tvCountdown.getText().toString());
        click(panel.binding.tvReplay);
        assertEquals(View.GONE, panel.getVisibility());
        // Replay hides the panel and goes back to level 1 of the same article.
        assertEquals(1, a.getCurrentLevel());
        reachAchievement(a);
        // Ten seconds is enough for the countdown to run out: the next article loads, starting at
        // level 1 and playing.
        idle(10_000);
        waitFor(() -> a.getArticleDetail().getArticleId() != ARTICLE);
        assertEquals(1, a.getCurrentLevel());
        waitPlaying();
    }

    @Test
    public void shareToWechatShowsTheCodesMessageWithoutWechat() {
        ArticleDetailActivity a = open("13800006007", true);
        reachAchievement(a);
        ReadAchievementView panel = a.getBinding().readAchievement;
        click(panel.binding.ivShare);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof WechatShareDialog && share.isShowing());
        // Sharing to friends shows the unavailable message when no WeChat is installed in the test
        // environment.
        click(share.findViewById(R.id.ivShareFriend));
        assertEquals(app.getString(R.string.wechat_share_unavailable), toast());
        click(share.findViewById(R.id.ivClose));
        assertFalse(share.isShowing());
        click(panel.binding.ivExit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void userWithoutVipGetsTheTrialLimitDialog() {
        ArticleDetailActivity a = open("13800006008", false);
        reachAchievement(a);
        // A user without VIP is stopped at continue: the trial-limit dialog's open-VIP button
        // starts VipActivity and finishes this screen.
        click(a.getBinding().readAchievement.binding.tvContinue);
        Dialog dialog = waitDialog(NoVipDialog.class);
        click(dialog.findViewById(R.id.btnOpenVip));
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private String sid;

    /** Logs in as a returning user (guides seen), stores the user as the home screen does, opens the animation. */
    private ArticleDetailActivity open(String phone, boolean vip) {
        // The session id is kept in the field so the retry test can restore it after breaking it.
        sid = LoginSupport.login(phone);
        server.setVipForTest(phone, vip);
        new HomeViewModel().getUserDetail();
        // The stored user's valid flag is expected to be 0 for a VIP user and 1 otherwise; waiting
        // for it means the VIP change has reached the app before the screen opens.
        TestServer.idleUntil(() -> SharedPrefsUtils.getUser() != null && phone.equals(SharedPrefsUtils.getUser().getPhoneNumber())
                && SharedPrefsUtils.getUser().getValid() == (vip ? 0 : 1));
        for (String guide : new String[]{"articleWordListenGuideShown", "articleWordOptionGuideShown", "articleWordWrongAckGuideShown", "followReadGuideShown"}) {
            SharedPrefsUtils.putBoolean2(HomeUiUtilsKt.userScopedKey(guide), true);
        }
        // Recording permission is needed for the follow-read level.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // start() fires its intent from the application context; the shadow captures it and the
        // activity is built from that same intent, so it gets the same extras.
        ArticleDetailActivity.start(app, ARTICLE, "", true, true, false);
        ActivityController<ArticleDetailActivity> controller =
                Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().windowFocusChanged(true);
        ArticleDetailActivity a = controller.get();
        // The detail arrives from the server asynchronously; the tests read it right after open().
        waitFor(() -> a.getArticleDetail() != null);
        return a;
    }

    /** Drags the player's seek bar to the end, as a user skipping ahead. */
    private static void finishAnimation(ArticleDetailActivity a) {
        waitPlaying();
        SeekBar bar = a.getBinding().mediaPlayerView.getBinding().seekBar;
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(bar);
        // Start, set, stop on the listener is the sequence a drag produces; progress 995 is
        // expected to be near enough to the end that level 2 begins.
        bar.setProgress(995);
        seek.onStopTrackingTouch(bar);
        waitFor(() -> a.getCurrentLevel() == 2);
    }

    private static void finishChallenge(ArticleDetailActivity a) {
        for (int i = 0; i < a.getArticleDetail().getWordGroups().size(); i++) answer(a.getBinding().reviewAnswer, true);
        waitFor(() -> a.getBinding().followRead.getVisibility() == View.VISIBLE);
    }

    /** Waits for the question's options (after its word is heard) and taps the right or a wrong one. */
    private static void answer(WordChallengeView challenge, boolean right) {
        // Options show only after the question's word is heard and while the question is
        // unanswered; this wait ties each answer to a fresh question.
        waitFor(() -> challenge.getVisibility() == View.VISIBLE && !challenge.answered && challenge.binding.rvWordOptions.isShown());
        RecyclerView options = challenge.binding.rvWordOptions;
        List<Object> models = challenge.optionAdapter.getModels();
        for (int i = 0; i < models.size(); i++) {
            if (((WordOptionBean) models.get(i)).getCorrect() == right) {
                // Robolectric lays out nothing by itself; without a measure and layout,
                // findViewHolderForAdapterPosition returns null.
                options.measure(0, 0);
                options.layout(0, 0, 1000, 1000);
                click(options.findViewHolderForAdapterPosition(i).itemView);
                // If no option has the wanted correctness, nothing is clicked and the caller's
                // next wait does the failing.
                return;
            }
        }
    }

    /** Records the current word: a second of tone at this amplitude, then silence; waits for its score. */
    private static void record(FollowReadView followRead, int amplitude) {
        // Three seconds at 16000 samples a second: the first 16000 samples are a 220 Hz sine
        // peaking at the given amplitude, the other 32000 stay zero.
        short[] tone = new short[16000 * 3];
        for (int i = 0; i < 16000; i++) tone[i] = (short) (amplitude * Math.sin(i * 2 * Math.PI * 220 / 16000));
        // A one-element array lets the anonymous source move its read position.
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size, tone.length - at[0]);
                // Returns -1 once the tone is used up, as a read past the end of the source.
                if (n <= 0) return -1;
                System.arraycopy(tone, at[0], data, offset, n);
                at[0] += n;
                return n;
            }
        });
        // The result is taken as new only when it differs from the text held before the tap and
        // recording has stopped.
        String before = recording(followRead);
        click(followRead.binding.ivRecordIdle);
        waitFor(() -> !followRead.recording && !recording(followRead).isEmpty() && !recording(followRead).equals(before));
    }

    /** The recording kept for the current word ("" when none). */
    private static String recording(FollowReadView followRead) {
        int i = followRead.currentIndex;
        // recognizedTexts may be shorter than the current index when the word has no result yet;
        // that reads as "".
        return i < followRead.recognizedTexts.size() ? followRead.recognizedTexts.get(i) : "";
    }

    private static void finishFollowRead(ArticleDetailActivity a) {
        FollowReadView followRead = a.getBinding().followRead;
        // Runs until level 3 ends or the view hides, recording only words that have no result yet.
        while (a.getCurrentLevel() == 3 && followRead.getVisibility() == View.VISIBLE) {
            if (recording(followRead).isEmpty()) record(followRead, 20000);
            click(followRead.binding.ivNext);
        }
        waitFor(() -> a.getBinding().readAchievement.getVisibility() == View.VISIBLE);
    }

    private static void reachAchievement(ArticleDetailActivity a) {
        finishAnimation(a);
        finishChallenge(a);
        finishFollowRead(a);
    }

    private static Dialog waitDialog(Class<? extends Dialog> type) {
        // The latest dialog must both be of the given type and showing; an earlier dialog of
        // another type does not count.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static ArticleDetailBean detail() {
        // Asks the server directly with the current session, so it shows what the server recorded,
        // not what the screen shows.
        ZKResponse<ArticleDetailBean> r = call(c -> HomeApiProvider.getHomeApi().getArticleDetail(ARTICLE, c));
        return r.getResponseData();
    }

    private static int reviewWords() {
        ZKResponse<List<WordGroupBean>> r = call(c -> HomeApiProvider.getHomeApi().getWordReviewGroups(10, c));
        // Counts the review groups the server returns.
        return r.getResponseData().size();
    }

    private static void waitPlaying() {
        // A duration above zero means the media is loaded, not merely set to play.
        waitFor(() -> PlaybackManager.state.getValue().isPlaying && PlaybackManager.getDuration() > 0);
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger on the player at this x (px), halfway down. */
    private static void touch(View view, int action, float x) {
        // The y coordinate is half the view's height; the event is recycled after dispatch and the
        // looper idled 50 ms so the view can react.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle(50);
    }

    /** The text of the app's last toast (its own toast layout). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast yet gives ""; the text is read from the app's own toast_text view.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Keyed by identity, so each view instance has its own last-click time.
     */
    private static final Map<View, Long> lastClicks = new IdentityHashMap<>();

    /** Waits out the press effect's click throttle (a second of wall clock a view) first, as a user's taps are apart. */
    private static void click(View v) {
        // Advancing the looper clock alone does not pass the throttle, which reads wall-clock
        // time: e.g. a view last clicked 300 ms ago still waits another 800 ms in sleep.
        idle(1100);
        long wait = lastClicks.getOrDefault(v, 0L) + 1100 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of clicking early.
            throw new AssertionError(e);
        }
        v.performClick();
        // Recorded after the click, so the next click on this view is timed from here.
        lastClicks.put(v, System.currentTimeMillis());
        idle(50);
    }
}
