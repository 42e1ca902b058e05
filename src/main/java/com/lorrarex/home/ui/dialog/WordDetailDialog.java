/*
 * Shows one sentence of an article as tappable words in a dialog, with optional Chinese
 * translation, audio playback and an error-report form. A TranslationPresenter supplies the
 * current sentence and moves between sentences; updateSentenceView rebuilds the spans, navigation
 * arrows and translation state after each move. Tapping a word launches a word-detail request
 * through HomeViewModel, and enough distinct taps reveal the translate button in non-bilingual
 * mode. The report button swaps the sentence area for a feedback form whose submission goes
 * through the same view model, and audio clips are chained one after another through VoicePlayer.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.base.fragment.ZKBaseDialogFragment;
import com.lorrarex.common.utils.KeyboardUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.bean.ArticleEnglishTextBean;
import com.lorrarex.home.bean.ArticleFeedbackReqBean;
import com.lorrarex.home.bean.WordBean;
import com.lorrarex.home.databinding.DialogTranslationBinding;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import com.lorrarex.home.media.player.utils.PlayerViewUtilsKt;
import com.lorrarex.common.base.viewmodel.RequestExtKt;
import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.ui.viewmodel.SubmitArticleFeedback;
import com.lorrarex.home.ui.viewmodel.WordDetailRequest;
import com.lorrarex.home.utils.VoicePlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class WordDetailDialog extends ZKBaseDialogFragment<DialogTranslationBinding, HomeViewModel> {

    /**
     * Source of sentences and navigation for the dialog; the dialog reads the current sentence
     * from it and asks it to move, then re-renders itself.
     */
    public interface TranslationPresenter {

        ArticleEnglishTextBean getSentence();

        boolean hasPrevious();

        boolean hasNext();

        void previousSentence();

        void nextSentence();

        void close();

        Long getArticleId();

        long getSentenceIndex();
    }

    /**
     * Lowercased, trimmed texts of the words tapped in the current sentence; cleared on every
     * render, so duplicates such as "The" and "the" count once per sentence.
     */
    public final LinkedHashSet<String> clickedWords = new LinkedHashSet();

    /**
     * Number of tappable words in the current sentence, used to derive how many distinct taps
     * reveal the translate button.
     */
    public int wordCount;

    /**
     * Held only as a plain field and cleared in onDetach, so it is not restored with the fragment;
     * onStart dismisses the dialog when it is missing.
     */
    public TranslationPresenter presenter;

    /**
     * Article and sentence captured when the report form opens, sent with the feedback on submit.
     */
    public long articleId;
    public long sentenceIndex;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onStart() {
        super.onStart();
        var dialog = getDialog();
        if (dialog != null) {
            var window = dialog.getWindow();
            if (window != null) {
                // Applies raw soft-input flag values to the dialog window.
                window.setSoftInputMode(32 | 3);
            }
        }
        // Without a presenter there is no sentence to show, for example after the fragment is
        // recreated, so the dialog closes itself.
        if (presenter == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        presenter = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TranslationDialogTheme);
        // Not cancelable, so back presses and outside taps do not dismiss it; the close icon is
        // the way out.
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Hides the keyboard and stops audio before the view goes away, while the binding is
            // still usable.
            KeyboardUtils.hideKeyboard(getActivity(), getBinding().feedbackForm.etContent);
        }
        stopAudio();
        super.onDestroyView();
    }

    @Override
    public void onCreateObserver() {
        // Wires the feedback request's completion, success and error callbacks to handler objects
        // each time the state is observed.
        observeState(getViewModel().feedbackState, state -> {
            state.onComplete = new SetLoadingAction(WordDetailDialog.this);
            state.onSuccess = new FeedbackSuccessHandler(WordDetailDialog.this);
            state.onError = new FeedbackErrorHandler(WordDetailDialog.this);
            return Unit.INSTANCE;
        });
        observeState(getViewModel().wordDetailState, state -> {
            state.onSuccess = new TranslationDisplayHandler(WordDetailDialog.this);
            state.setOnError(WordDetailErrorHandler.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initViewObservable() {
        getBinding().tvSentence.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvSentence.setHighlightColor(Color.TRANSPARENT);
        ViewUtils.setOnClick(getBinding().ivClose, it -> {
            stopAudio();
            dismiss();
            if (presenter != null) {
                presenter.close();
            }
            return null;
        });
        ViewUtils.setOnClick(getBinding().tvReport, it -> {
            // Reporting needs a positive article id; a null or non-positive id shows a toast and
            // leaves the form closed.
            Long articleId = presenter != null ? presenter.getArticleId() : null;
            if (articleId == null || articleId <= 0) {
                ToastUtils.showToast("动画信息不可用，请重新打开动画后重试");
                return null;
            }
            stopAudio();
            WordDetailDialog.this.articleId = articleId;
            WordDetailDialog.this.sentenceIndex = presenter != null ? presenter.getSentenceIndex() : 0;
            // A negative index from the presenter is clamped to 0 before submission.
            if (WordDetailDialog.this.sentenceIndex < 0) WordDetailDialog.this.sentenceIndex = 0;
            ViewUtils.setGone(getBinding().clTranslationContent);
            ViewUtils.setVisible(getBinding().feedbackForm.getRoot());
            // Arrows become invisible rather than gone, so they keep their layout space while the
            // form is open.
            ViewUtils.setInvisible(getBinding().ivPreviousSentence);
            ViewUtils.setInvisible(getBinding().ivLatterSentence);
            return null;
        });
        ViewUtils.setOnClick(getBinding().feedbackForm.tvCancel, it -> {
            resetFeedbackForm(WordDetailDialog.this);
            return null;
        });
        ViewUtils.setOnClick(getBinding().feedbackForm.tvSubmit, it -> {
            String text = getBinding().feedbackForm.etContent.getText().toString();
            // 只去除首尾的空格字符
            int start = 0;
            // Trims only ASCII spaces, e.g. "  ab c " gives start 2 and end 5, so content is "ab
            // c"; an all-space or empty text ends with start past end and yields "".
            int end = text.length() - 1;
            while (start <= end && text.charAt(start) == ' ') {
                start++;
            }
            while (end >= start && text.charAt(end) == ' ') {
                end--;
            }
            String content = text.substring(start, end + 1);
            // Tabs or newlines survive the trim, but isBlank still rejects text made only of
            // whitespace.
            if (StringsKt.isBlank(content)) {
                ToastUtils.showToast("请输入错误信息后再提交");
                return null;
            }
            // Counts code points, so an emoji made of a surrogate pair counts as one character
            // toward the limit of 300.
            if (content.codePointCount(0, content.length()) > 300) {
                ToastUtils.showToast("错误信息最多300字");
                return null;
            }
            HomeViewModel viewModel = getViewModel();
            ArticleFeedbackReqBean bean = new ArticleFeedbackReqBean(articleId, sentenceIndex, content);
            var job = viewModel.feedbackJob;
            // Only one submission runs at a time; taps while the previous job is active are
            // ignored.
            if (job == null || !job.isActive()) {
                viewModel.feedbackJob = RequestExtKt.launchRequest(viewModel, new SubmitArticleFeedback(bean, null),
                        viewModel.feedbackState, true);
            }
            return null;
        });
        getBinding().feedbackForm.etContent.setFilters(new InputFilter[]{new MaxCodePointsFilter()});
        ViewUtils.setOnClick(getBinding().ivPlay, it -> {
            ArticleEnglishTextBean sentence = presenter != null ? presenter.getSentence() : null;
            // 仅在双语模式或译文已展开时附带中文音频
            var includeChineseAudio = isBilingualMode() || getBinding().tvTranslation.getVisibility() == View.VISIBLE;
            // The Chinese clip is added only when included; nulls and blanks are dropped later in
            // playAudio, so e.g. an English-only request plays one clip.
            var audios = IoUtilKt.listOfArray(new String[]{sentence != null ? sentence.getEnglishAudio() : null, includeChineseAudio ? sentence != null ? sentence.getChineseAudio() : null : null});
            playAudio(WordDetailDialog.this, audios, getBinding().ivPlay);
            return null;
        });
        // Pressing the translate button reveals the translation and switches the icon to its
        // selected state; updateSentenceView resets both.
        ViewUtils.bindPressEffect(getBinding().ivTranslateSentence, it -> {
            getBinding().ivTranslateSentence.setImageResource(R.drawable.ic_translate_sentence_selected_btn);
            ViewUtils.setVisible(getBinding().tvTranslation);
            return null;
        });
        ViewUtils.setOnClick(getBinding().ivPreviousSentence,
                it -> {
                    // Moving to another sentence hides the word definition and the translate
                    // button and stops audio before the presenter moves, then the view is rebuilt
                    // for the new sentence.
                    ViewUtils.setGone(getBinding().clWordDefinition);
                    ViewUtils.setGone(getBinding().ivTranslateSentence);
                    stopAudio();
                    if (presenter != null) {
                        presenter.previousSentence();
                    }
                    updateSentenceView();
                    return null;
                });
        ViewUtils.setOnClick(getBinding().ivLatterSentence,
                it -> {
                    ViewUtils.setGone(getBinding().clWordDefinition);
                    ViewUtils.setGone(getBinding().ivTranslateSentence);
                    stopAudio();
                    if (presenter != null) {
                        presenter.nextSentence();
                    }
                    updateSentenceView();
                    return null;
                });
        updateSentenceView();
    }

    /**
     * Rebuilds everything that depends on the current sentence: arrow enabled state and icons, the
     * word-count threshold, the tappable sentence text and the translation.
     */
    public void updateSentenceView() {
        var sentence = presenter != null ? presenter.getSentence() : null;
        var hasPrevious = presenter != null && presenter.hasPrevious();
        var hasNext = presenter != null && presenter.hasNext();

        getBinding().ivPreviousSentence.setEnabled(hasPrevious);
        getBinding().ivPreviousSentence.setImageResource(
                hasPrevious ? R.drawable.ic_previous_sentence_btn : R.drawable.ic_previous_sentence_disabled_btn);
        getBinding().ivLatterSentence.setEnabled(hasNext);
        getBinding().ivLatterSentence.setImageResource(
                hasNext ? R.drawable.ic_latter_sentence_btn : R.drawable.ic_latter_sentence_disabled_btn);

        clickedWords.clear();
        var tokens = sentence != null ? sentence.getTokens() : null;
        if (tokens == null) {
            tokens = Collections.emptyList();
        }
        // 只统计可点击的单词，过滤条件与点击回调一致，用于计算显示译文按钮的阈值。
        int count = 0;
        // Same test as in the span's onClick, so wordCount matches the words whose taps can be
        // counted.
        for (WordBean t : tokens) {
            boolean isVocabulary =
                    (t.getWordCategory() == null || t.getWordCategory() != -1)
                            && !"punctuation".equals(t.getType())
                            && !StringsKt.isBlank(t.getText());
            if (isVocabulary) {
                count++;
            }
        }
        wordCount = count;
        boolean bilingual = isBilingualMode();

        var keybuDescriptionColor = PlayerViewUtilsKt.subtitleColor();
        var tvSentence = getBinding().tvSentence;
        var sb = new SpannableStringBuilder();
        if (tokens != null) {
            for (WordBean token : tokens) {
                // 相邻的单词之间补一个空格
                if ((token.getWordCategory() == null || token.getWordCategory() != -1)
                        && token.getText().length() > 0
                        && !IoUtilKt.isWhitespaceOrSpace(StringsKt.first(token.getText()))
                        && sb.length() > 0
                        && !IoUtilKt.isWhitespaceOrSpace(StringsKt.last(sb))) {
                    sb.append(" ");
                }
                var clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull
                    TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull
                    View p0) {
                        // Taps are ignored while the loading view is shown, so a word-detail
                        // request cannot be launched over one in progress.
                        if (getLoadingView() != null && getLoadingView().getVisibility() == View.VISIBLE) {
                            return;
                        }

                        var currentToken = token;
                        if ((currentToken.getWordCategory() == null || currentToken.getWordCategory() != -1)
                                && !"punctuation".equals(currentToken.getType())
                                && !StringsKt.isBlank(currentToken.getText())) {
                            boolean justAdded = clickedWords.add(StringsKt.trim((CharSequence) currentToken.getText()).toString().toLowerCase(Locale.ROOT));
                            if (justAdded) {
                                // With up to four tappable words the threshold is half rounded up
                                // (3 words gives 2, 1 word gives 1); with more it is fixed at 3.
                                var clickedThreshold = wordCount <= 4 ? (wordCount + 1) / 2 : 3;
                                // In bilingual mode the translation is already shown, so the
                                // button stays hidden.
                                boolean ivVisibility = !isBilingualMode() && clickedWords.size() >= clickedThreshold;
                                ViewUtils.setVisibleOrGone(getBinding().ivTranslateSentence, ivVisibility);
                            }

                            var wordId = currentToken.getWordId();
                            // A missing or non-positive word id is treated as no detail and only
                            // shows a toast.
                            if (wordId == null || wordId <= 0) {
                                wordId = null;
                            }
                            if (wordId == null) {
                                ToastUtils.showToast("暂无单词详情");
                            } else {
                                HomeViewModel viewModel = getViewModel();
                                long id = wordId;
                                if (id > 0) {
                                    RequestExtKt.launchRequest(viewModel, new WordDetailRequest(id, null),
                                            viewModel.wordDetailState, true);
                                }
                            }
                        }
                    }
                };

                // Taken after the optional space, so the clickable range covers the token text but
                // not the space before it.
                int start = sb.length();
                // Vocabulary tokens use the subtitle color; other tokens use a fixed dark gray.
                if (token.isVocabulary()) {
                    var colorSpan = new ForegroundColorSpan(keybuDescriptionColor);
                    int tokenStart = sb.length();
                    sb.append(token.getText());
                    sb.setSpan(colorSpan, tokenStart, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    var colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    int tokenStart = sb.length();
                    sb.append(token.getText());
                    sb.setSpan(colorSpan, tokenStart, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // 整个单词范围都可点击；无 wordId 时在点击回调中提示。
                sb.setSpan(clickableSpan, start, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // The builder is copied into an immutable SpannedString before being set on the view.
        var spanned = new SpannedString(sb);
        tvSentence.setText(spanned);

        var tvTranslation = getBinding().tvTranslation;
        String chineseText = sentence != null ? sentence.getChineseText() : null;
        tvTranslation.setText(chineseText == null ? "" : chineseText);
        // The translation text is always set but only visible in bilingual mode; otherwise it
        // appears through the translate button.
        ViewUtils.setVisibleOrGone(tvTranslation, bilingual);
        // The translate button starts hidden with its unselected icon for every sentence, matching
        // the cleared clickedWords.
        ViewUtils.setGone(getBinding().ivTranslateSentence);
        getBinding().ivTranslateSentence.setImageResource(R.drawable.ic_translate_sentence_btn);
        getBinding().tvSentence.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvSentence.setHighlightColor(Color.TRANSPARENT);
    }

    public boolean isBilingualMode() {
        var arguments = getArguments();
        // Defaults to false when the dialog has no arguments or the key is absent.
        return arguments != null && arguments.getBoolean("bilingualMode");
    }

    public void stopAudio() {
        // The end callback is cleared before release, so the callback of a stopped chain is no
        // longer registered; both speaker icons return to idle.
        VoicePlayer.onPlayEnd = null;
        VoicePlayer.release();
        getBinding().ivPlay.setImageResource(R.drawable.ic_word_challenge_speaker_idle_new);
        getBinding().ivWordPlay.setImageResource(R.drawable.ic_word_challenge_speaker_idle_new);
    }

    public static void playAudio(WordDetailDialog dialog, @NonNull List<String> audios, ImageView iv) {
        var activity = dialog.getActivity();
        if (activity != null) {
            // Stops any playing clip first, which also resets both icons; the playing icon is then
            // set only on the tapped view.
            dialog.stopAudio();
            var filteredAudios = new ArrayList<String>();
            for (String it : audios) {
                if (it != null) {
                    filteredAudios.add(it);
                }
            }
            var finalAudios = new ArrayList<String>();
            for (String it : filteredAudios) {
                if (!StringsKt.isBlank(it)) {
                    finalAudios.add(it);
                }
            }
            // If every entry was null or blank, nothing plays and a toast is shown instead.
            if (finalAudios.isEmpty()) {
                ToastUtils.showToast("暂无发音音频");
            } else {
                iv.setImageResource(R.drawable.ic_word_challenge_speaker_playing_new);
                playAudioAt(0, activity, dialog, finalAudios);
            }
        }
    }

    public static void setLoading(WordDetailDialog dialog, boolean loading) {
        // While loading, the form inputs and the close icon are disabled so the dialog cannot be
        // edited or closed mid-request.
        dialog.getBinding().feedbackForm.tvSubmit.setEnabled(!loading);
        dialog.getBinding().feedbackForm.tvCancel.setEnabled(!loading);
        dialog.getBinding().feedbackForm.etContent.setEnabled(!loading);
        dialog.getBinding().ivClose.setEnabled(!loading);
    }

    /**
     * Reverses the report button's layout change: clears and hides the form, restores the sentence
     * area and shows the arrows again, whose enabled state was left as updateSentenceView set it.
     */
    public static void resetFeedbackForm(WordDetailDialog dialog) {
        var activity = dialog.getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity, dialog.getBinding().feedbackForm.etContent);
        }
        dialog.getBinding().feedbackForm.etContent.clearFocus();
        var text = dialog.getBinding().feedbackForm.etContent.getText();
        if (text != null) {
            text.clear();
        }
        var root = dialog.getBinding().feedbackForm.getRoot();
        ViewUtils.setGone(root);
        var clTranslationContent = dialog.getBinding().clTranslationContent;
        ViewUtils.setVisible(clTranslationContent);
        var ivPreviousSentence = dialog.getBinding().ivPreviousSentence;
        ViewUtils.setVisible(ivPreviousSentence);
        var ivLatterSentence = dialog.getBinding().ivLatterSentence;
        ViewUtils.setVisible(ivLatterSentence);
    }

    public static void playAudioAt(int i, Activity activity, WordDetailDialog dialog, List<String> list) {
        // Stops the chain once the dialog's view is gone, so later end callbacks do not touch a
        // destroyed binding.
        if (dialog.getView() == null) {
            return;
        }
        // Past the last clip the chain ends through stopAudio, which returns the speaker icons to
        // idle.
        if (i >= list.size()) {
            dialog.stopAudio();
            return;
        }
        // When one item ends the next one starts.
        VoicePlayer.play(activity, list.get(i), false, () -> {
            playAudioAt(i + 1, activity, dialog, list);
            return Unit.INSTANCE;
        });
    }

}
