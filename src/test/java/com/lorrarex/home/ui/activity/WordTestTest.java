/*
 * Drives the word test, the review and the vocabulary check end to end under Robolectric. Each
 * test logs in with its own phone number and seeds the server with direct API calls. It then
 * builds each activity from the intent the previous screen recorded and clicks through it. All
 * clicks go through click, which advances the emulated clock and waits past each view's wall-clock
 * throttle. The answer helpers find a right or wrong option row by laying out the RecyclerView and
 * matching adapter positions to the question's options.
 */
package com.lorrarex.home.ui.activity;

import static com.lorrarex.testing.TestServer.call;
import static com.lorrarex.testing.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.bean.User;
import com.lorrarex.common.http.ZKResponse;
import com.lorrarex.home.api.HomeApiProvider;
import com.lorrarex.home.bean.WordCognitionReportReqBean;
import com.lorrarex.home.bean.WordGroupBean;
import com.lorrarex.home.bean.WordOptionBean;
import com.lorrarex.home.bean.WordTestReportReqBean;
import com.lorrarex.home.databinding.ActivityWordReviewBinding;
import com.lorrarex.home.databinding.ActivityWordTestBinding;
import com.lorrarex.home.databinding.FragmentWordTestQuestionBinding;
import com.lorrarex.home.databinding.ViewWordReviewCompleteBinding;
import com.lorrarex.home.ui.dialog.ChallengeDialog;
import com.lorrarex.home.ui.dialog.ReTestDialog;
import com.lorrarex.home.ui.fragment.MineFragment;
import com.lorrarex.home.ui.fragment.WordTestQuestionFragment;
import com.lorrarex.home.ui.widget.WordChallengeView;
import com.lorrarex.home.utils.VoicePlayer;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Word test, word review and the vocabulary check, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WordTestTest {
    @BeforeClass
    public static void startServer() {
        // The server is a JVM-wide singleton, so only the first call starts it; every call
        // re-points the API url property at it.
        TestServer.start();
    }

    @Test
    public void wordTestRunsToTooDifficultAndCompletes() {
        LoginSupport.login("13900139001");
        Activity host = host();
        WordTestActivity.Companion.start(host);
        // Under Robolectric, start only records an intent on the host; building from next(host)
        // creates the activity, and setup takes it to resume so the challenge dialog is already
        // showing.
        ActivityController<WordTestActivity> c = Robolectric.buildActivity(WordTestActivity.class, next(host)).setup();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ChallengeDialog && tip.isShowing());
        click(tip.findViewById(R.id.ivStart));
        // Questions load over the network on another thread, so the main looper is spun until
        // question 0 exists.
        TestServer.idleUntil(() -> c.get().getQuestion(0) != null);
        ActivityWordTestBinding b = c.get().getBinding();
        assertEquals(c.get().getQuestion(0).getTargetWord(), b.tvSpeakerTip.getText().toString());
        click(b.ivSpeaker);
        // Clicking the speaker must have created the shared player.
        assertNotNull(VoicePlayer.player);

        answer(c.get(), 0, true);
        TestServer.idleUntil(() -> "已答1题".contentEquals(b.tvTotalAnswerNum.getText()));
        // Moves the emulated clock 2.6 s so work scheduled after the answer falls due before the
        // correct count is read.
        idle(2600);
        assertEquals("答对1题", b.tvTotalAnswerCorrectNum.getText().toString());
        answer(c.get(), 1, false);
        // A wrong answer vibrates, and the shadow keeps the last requested duration, 150 ms.
        assertEquals(150, shadowOf(c.get().getSystemService(Vibrator.class)).getMilliseconds());
        TestServer.idleUntil(() -> "已答2题".contentEquals(c.get().getBinding().tvTotalAnswerNum.getText()));

        // Recreating checks that both counts and the pager position survive a configuration
        // change; after two answers the pager sits on item 2.
        c.recreate();
        WordTestActivity a = c.get();
        ActivityWordTestBinding rb = a.getBinding();
        assertEquals("已答2题", rb.tvTotalAnswerNum.getText().toString());
        assertEquals("答对1题", rb.tvTotalAnswerCorrectNum.getText().toString());
        assertEquals(2, rb.viewPager.getCurrentItem());
        click(rb.tvPreviousQuestion);
        assertEquals(1, rb.viewPager.getCurrentItem());
        click(rb.tvNextQuestion);
        assertEquals(2, rb.viewPager.getCurrentItem());

        // Back opens an exit dialog; choosing to resume must close it and leave the activity
        // running.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        click(exit.findViewById(R.id.ivResumeTest));
        assertTrue(!exit.isShowing() && !a.isFinishing());

        // The test expects this click alone to raise the answered count to 3, before the question
        // at index 3 is answered wrong.
        click(rb.tvNextQuestion);
        TestServer.idleUntil(() -> "已答3题".contentEquals(rb.tvTotalAnswerNum.getText()));
        answer(a, 3, false);
        // Waits for a newly shown dialog other than the exit one; its end button finishes the
        // activity.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != exit && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivEnd));
        TestServer.idleUntil(a::isFinishing);
        // After ending this way the user's test field reads 2.
        assertEquals(2, user().getTest());

        // The finished activity's recorded intent opens the completion screen, whose
        // watch-animation button starts HomeActivity and finishes.
        Intent done = shadowOf(a).getNextStartedActivity();
        WordTestCompleteActivity complete = Robolectric.buildActivity(WordTestCompleteActivity.class, done).setup().get();
        click(complete.getBinding().ivWatchAnimation);
        assertEquals(HomeActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        assertTrue(complete.isFinishing());
    }

    @Test
    public void reviewOfTenWordsEndsWithItsSummary() {
        LoginSupport.login("13900139002");
        List<WordCognitionReportReqBean> known = new ArrayList<>();
        // Twelve test groups are reported as known, each with its target word id in both id slots;
        // the review below answers ten questions.
        for (WordGroupBean g : testGroups().subList(0, 12)) {
            known.add(new WordCognitionReportReqBean(g.getTargetWordId(), g.getTargetWordId(), true, 1, null, null));
        }
        call(cont -> HomeApiProvider.getHomeApi().reportWordCognition(known, cont));
        HomeActivity home = home();
        // The review is entered from the Mine tab's consolidate card, and its intent is read back
        // from the home activity.
        click(mine(home).getBinding().consolidateCard);
        WordReviewActivity a = Robolectric.buildActivity(WordReviewActivity.class, next(home)).setup().get();
        ActivityWordReviewBinding b = a.getBinding();
        // The loading banner shows the stage and level first; 1.6 s of clock lets it give way to
        // the questions.
        assertEquals("巩固阶段 · 关卡02", b.wordChallengeLoading.binding.tvWordChallengeLoadingLevel.getText().toString());
        idle(1600);
        int correct = answerAll(b, 10);
        ViewWordReviewCompleteBinding done = b.reviewComplete.binding;
        assertEquals("10", done.tvReviewCount.getText().toString());
        assertEquals(String.valueOf(correct), done.tvCorrectCount.getText().toString());
        // Only the mm:ss shape of the elapsed time is checked, since its value depends on timing.
        assertTrue(done.tvReviewTime.getText().toString().matches("\\d\\d:\\d\\d"));

        click(done.btnContinueReview);
        idle(1600);
        // Continuing must hide the summary and load a new group into the same challenge view.
        TestServer.idleUntil(() -> b.reviewComplete.getVisibility() == View.GONE && b.reviewAnswer.currentGroup != null);
        click(b.btnBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void vocabularyCheckReportsTheUnverifiedWords() {
        LoginSupport.login("13900139003");
        // Three test answers plus completeWordTest leave words to verify; the check is reached
        // through the Mine tab, the growth record and its dialog's resume button.
        for (WordGroupBean g : testGroups().subList(0, 3)) {
            call(cont -> HomeApiProvider.getHomeApi().reportWordTest(new WordTestReportReqBean(g.getTargetWordId(), g.getTargetWordId(), true, null), cont));
        }
        call(cont -> HomeApiProvider.getHomeApi().completeWordTest(cont));
        HomeActivity home = home();
        click(mine(home).getBinding().menuRead.getRoot());
        GrowthRecordActivity growth = Robolectric.buildActivity(GrowthRecordActivity.class, next(home)).setup().get();
        click(growth.getBinding().ivGoToVerifyWord);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivResumeTest));
        WordReviewActivity a = Robolectric.buildActivity(WordReviewActivity.class, next(growth)).setup().get();
        ActivityWordReviewBinding b = a.getBinding();
        int correct = answerAll(b, 3);
        assertEquals("词汇量检测", b.reviewAnswer.binding.tvTitle.getText().toString());
        // In this mode the summary keeps the continue button INVISIBLE. The server then counts no
        // unverified words and as many verified words as were answered right.
        assertEquals(View.INVISIBLE, b.reviewComplete.binding.btnContinueReview.getVisibility());
        User user = user();
        assertEquals(0L, user.getUnverifiedWordCount());
        assertEquals((long) correct, user.getVerifiedWordCount());
        click(b.reviewComplete.binding.btnWatchAnimation);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retestPassesTheSumThenResetsAndRestartsTheTest() {
        LoginSupport.login("13900139004");
        // One reported answer and a completed test put the account where the word menu offers a
        // retest.
        WordGroupBean g = testGroups().get(0);
        call(cont -> HomeApiProvider.getHomeApi().reportWordTest(new WordTestReportReqBean(g.getTargetWordId(), g.getTargetWordId(), true, null), cont));
        call(cont -> HomeApiProvider.getHomeApi().completeWordTest(cont));
        Context ctx = ApplicationProvider.getApplicationContext();
        HomeActivity home = home();
        click(mine(home).getBinding().menuWord.getRoot());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivReTestWord));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.word_retest_confirmation), ((TextView) confirm.findViewById(R.id.tvContent)).getText().toString());
        click(confirm.findViewById(R.id.tvRight));

        ReTestDialog sum = (ReTestDialog) ShadowDialog.getLatestDialog();
        // First a wrong sum, correctAnswer + 1: a toast reports it, the dialog stays open and the
        // test field stays 2. Then the right sum resets the field to 0 and starts WordTestActivity
        // from home.
        sum.binding.valEt.setText(String.valueOf(sum.correctAnswer + 1));
        click(sum.binding.leftBtn);
        // The toast uses a custom view, so its text is read from the toast_text view inside it.
        assertEquals(ctx.getString(R.string.jisuan_dialog_wrong_result),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertTrue(sum.isShowing() && user().getTest() == 2);
        sum.binding.valEt.setText(String.valueOf(sum.correctAnswer));
        click(sum.binding.leftBtn);
        // peek leaves the intent recorded so next(home) on the following line can still consume
        // it.
        TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(WordTestActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals(0, user().getTest());
    }

    /** Answers every question as it is revealed, right and wrong in turn, up to the summary; returns how many were right. */
    private static int answerAll(ActivityWordReviewBinding b, int count) {
        WordChallengeView view = b.reviewAnswer;
        int right = 0;
        for (int i = 0; i < count; i++) {
            int index = i;
            // Advances the clock until the view shows question i with pendingReveal false, so its
            // options take a click.
            playUntil(() -> view.currentGroup != null && view.currentIndex == index && !view.pendingReveal);
            RecyclerView rv = view.binding.rvWordOptions;
            // Even indexes are answered right and odd ones wrong; 10 questions give 5 right, 3
            // give 2.
            boolean pickRight = i % 2 == 0;
            click(option(rv, view.currentGroup.getOptions(), pickRight));
            if (pickRight) {
                right++;
            } else {
                // A wrong answer shows an acknowledgement that must be clicked before the view
                // moves on.
                TestServer.idleUntil(() -> view.binding.ivWrongAnswerAcknowledgement.getVisibility() == View.VISIBLE);
                click(view.binding.ivWrongAnswerAcknowledgement);
            }
            idle(2600);
        }
        playUntil(() -> b.reviewComplete.getVisibility() == View.VISIBLE);
        return right;
    }

    private static void answer(WordTestActivity a, int index, boolean right) {
        // Runs pending main-looper work so the pager has created this page's fragment.
        idle(0);
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, here the
        // position.
        WordTestQuestionFragment page = (WordTestQuestionFragment) a.getSupportFragmentManager().findFragmentByTag("f" + index);
        RecyclerView rv = ((FragmentWordTestQuestionBinding) page.getBinding()).rvWordOptions;
        click(option(rv, a.getQuestion(index).getOptions(), right));
    }

    private static View option(RecyclerView rv, List<WordOptionBean> options, boolean right) {
        // The list is measured and laid out at a fixed 1600 by 900 so its rows exist as children.
        // Each child's adapter position maps back to its option, and the first child whose correct
        // flag equals right is returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1600, 900);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (options.get(rv.getChildAdapterPosition(child)).getCorrect() == right) return child;
        }
        // Reached when no laid-out row carries the wanted flag.
        throw new AssertionError("no option shown");
    }

    private static List<WordGroupBean> testGroups() {
        // Reads the groups straight from the API, blocking until the answer arrives.
        ZKResponse<List<WordGroupBean>> r = call(cont -> HomeApiProvider.getHomeApi().getWordTestGroups(cont));
        return r.getData();
    }

    private static User user() {
        ZKResponse<User> r = call(cont -> HomeApiProvider.getHomeApi().getDetail(cont));
        return r.getData();
    }

    /** The screen the word test is opened from. */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the app from its launcher, logged in: it goes on to the home screen. */
    private static HomeActivity home() {
        Context ctx = ApplicationProvider.getApplicationContext();
        // The launcher intent builds LoginPhoneActivity; HomeActivity is then built from the
        // intent the launcher recorded.
        LoginPhoneActivity launcher = Robolectric.buildActivity(LoginPhoneActivity.class,
                ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())).setup().get();
        return Robolectric.buildActivity(HomeActivity.class, next(launcher)).setup().get();
    }

    private static MineFragment mine(HomeActivity home) {
        // Clicking the tab makes the pager create the Mine page, tagged f3 for position 3.
        click(home.getBinding().tabMine);
        return (MineFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
    }

    private static Intent next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so successive calls yield later
        // intents, then null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lets time pass (the players run on the emulated clock) until the condition holds. */
    private static void playUntil(java.util.function.BooleanSupplier condition) {
        TestServer.idleUntil(() -> {
            // Each round moves the clock 100 ms before checking, whereas idleUntil alone only runs
            // work already due.
            idle(100);
            return condition.getAsBoolean();
        });
    }

    /**
     * Keys each view to the wall-clock time of its last click; weak keys let views of finished
     * activities be collected.
     */
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    /** Clicks as a user does: a while after the last click, so throttled views (timed by the wall clock) take it. */
    private static void click(View v) {
        idle(1100);
        // Example: a view clicked at 5000 ms and again at 5400 ms sleeps 700 ms, so 1100 ms of
        // real time lie between the clicks.
        long wait = LAST_CLICK.getOrDefault(v, 0L) + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        LAST_CLICK.put(v, System.currentTimeMillis());
        v.performClick();
        // Runs what the click posted to the main looper before the caller checks results.
        idle(0);
    }
}
