/*
 * Shows the subtitle line for the current playback frame over the player, with an optional
 * translation line below it, in a display mode that sets visibility and styling. The constructor
 * sizes both text views from a stored preference and applies the starting mode. Callers then pass
 * frames to updateSubtitleText, which looks up the active entry in subtitles and rebuilds the
 * spans only when the text changes or force is set. changeSubtitlesType switches the mode and
 * notifies the two optional callbacks. findNearestSubtitle serves callers that need a neighbouring
 * entry even when the frame falls between entries.
 */
package com.lorrarex.home.media.player.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.bean.ArticleEnglishTextBean;
import com.lorrarex.home.databinding.ViewMediaSubtitleBinding;
import com.lorrarex.home.media.player.runtime.SubtitlesType;
import com.lorrarex.home.media.player.utils.PlayerViewUtilsKt;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import com.lorrarex.home.utils.HomeUiUtilsKt;
import com.lorrarex.home.utils.TagSpan;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZKMediaSubtitleView extends ConstraintLayout {

    public final ViewMediaSubtitleBinding binding;

    public ZKMediaSubtitleView(Context context, @Nullable AttributeSet attrs) {
        // defaultFlag is 0, so no default style attribute is applied beyond what attrs supplies.
        super(context, attrs, defaultFlag);
        // The view is inflated with attachToParent true, so the layout's views become children of
        // this view. binding must exist before the sizing below.
        binding = ViewMediaSubtitleBinding.inflate(LayoutInflater.from(context), this, true);
        subtitles = Collections.emptyList();
        currentSubtitlesType = SubtitlesType.NONE;
        // Any stored value other than "small" or "large", including a missing value, falls to the
        // medium branch.
        String subtitleFontSize = SharedPrefsUtils.getString2("subtitleFontSize", "medium");
        boolean isTablet = HomeUiUtilsKt.isTabletLayout();
        float fontSize;
        if (Objects.equals(subtitleFontSize, "small")) {
            fontSize = isTablet ? 24f : 16f;
        } else if (Objects.equals(subtitleFontSize, "large")) {
            fontSize = isTablet ? 32f : 24f;
        } else {
            fontSize = isTablet ? 28f : 20f;
        }
        // Sizes are chosen in dp and converted here because setTextSize is given pixels. For
        // example, "medium" on a phone gives 20dp, which becomes 20 times the display density in
        // px.
        fontSize = ViewUtils.dpToPxFloat(fontSize);
        binding.tvSubtitles.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        binding.tvTranslationSubtitles.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // The callback fields are still null here, so the starting NONE mode hides the view
        // without notifying anyone. Listeners set later get nothing until the next mode change.
        setCurrentSubtitlesType(currentSubtitlesType);
    }

    /**
     * The lookup methods search this list in order. It starts empty, so lookups return null until
     * a list is assigned.
     */
    public List<ArticleEnglishTextBean> subtitles;
    public SubtitlesType currentSubtitlesType;
    @Nullable
    public Function1<? super Boolean, Unit> onBilingualTipVisibilityChanged;
    @Nullable
    public Function1<? super SubtitlesType, Unit> onTypeChanged;

    /**
     * Applies visibility for the mode and records it, then fires the tip callback and then the
     * type callback. Both callbacks fire even when the new mode equals the old one.
     */
    private void setCurrentSubtitlesType(SubtitlesType type) {
        // A software layer is used only for VOCABULARY, the mode in which updateSubtitleText adds
        // BlurMaskFilter spans, because hardware-accelerated drawing does not render blur mask
        // filters.
        binding.tvSubtitles.setLayerType(type == SubtitlesType.VOCABULARY ? LAYER_TYPE_SOFTWARE : LAYER_TYPE_NONE, null);
        // 0: hidden, 1 and 2: original text only, 3: original text with translation
        switch (type.ordinal()) {
            case 0 -> ViewUtils.setGone(ZKMediaSubtitleView.this);
            case 1, 2 -> {
                ViewUtils.setVisible(ZKMediaSubtitleView.this);
                ViewUtils.setVisible(binding.tvSubtitles);
                ViewUtils.setGone(binding.tvTranslationSubtitles);
            }
            case 3 -> {
                // In this branch the whole view and both lines depend on the bilingual preference.
                // When it is off, everything is gone and the tip computed below is shown instead.
                boolean visible = SharedPrefsUtils.getBoolean2("bilingualSubtitleEnabled", false);
                ViewUtils.setVisibleOrGone(ZKMediaSubtitleView.this, visible);
                ViewUtils.setVisibleOrGone(binding.tvSubtitles, visible);
                ViewUtils.setVisibleOrGone(binding.tvTranslationSubtitles, visible);
            }
        }
        currentSubtitlesType = type;
        if (onBilingualTipVisibilityChanged != null) {
            // The tip shows exactly when the mode is BILINGUAL and the preference is off, which is
            // the same rule updateSubtitleText applies on every call.
            boolean show = type == SubtitlesType.BILINGUAL
                    && !SharedPrefsUtils.getBoolean2("bilingualSubtitleEnabled", false);
            onBilingualTipVisibilityChanged.invoke(show);
        }
        if (onTypeChanged != null) {
            onTypeChanged.invoke(type);
        }
    }

    public SubtitlesType getCurrentSubtitlesType() {
        return currentSubtitlesType;
    }

    public Function1<Boolean, Unit> getOnBilingualTipVisibilityChanged() {
        return (Function1<Boolean, Unit>) onBilingualTipVisibilityChanged;
    }

    public Function1<SubtitlesType, Unit> getOnTypeChanged() {
        return (Function1<SubtitlesType, Unit>) onTypeChanged;
    }

    public void setOnBilingualTipVisibilityChanged(Function1<? super Boolean, Unit> onBilingualTipVisibilityChanged) {
        this.onBilingualTipVisibilityChanged = onBilingualTipVisibilityChanged;
    }

    public void setOnTypeChanged(Function1<? super SubtitlesType, Unit> onTypeChanged) {
        this.onTypeChanged = onTypeChanged;
    }

    /**
     * Returns the first entry whose range holds the frame, with the start inclusive and the end
     * exclusive: for an entry spanning 1000 to 2500, frame 2500 is outside it. Entries missing
     * either bound are skipped, and an empty list or no match gives null.
     */
    public ArticleEnglishTextBean findSubtitleAt(long currentFrame) {
        for (var subtitle : subtitles) {
            var startFrame = subtitle.getStartFrame();
            var endFrame = subtitle.getEndFrame();
            if (startFrame != null && endFrame != null &&
                    startFrame <= currentFrame && currentFrame < endFrame) {
                return subtitle;
            }
        }
        return null;
    }

    /**
     * Falls back in three tiers: the active entry, else the latest entry that has already started,
     * else the earliest entry still ahead. With entries starting at 1000 (ending 2000) and 3000,
     * frame 2500 yields the 1000 entry, and frame 500 also yields it as the next one to come.
     * Returns null only when no entry has a start frame.
     */
    public ArticleEnglishTextBean findNearestSubtitle(long currentFrame) {
        var nearest = findSubtitleAt(currentFrame);
        if (nearest != null) {
            return nearest;
        }
        // latest subtitle that has already started
        long nearestStart = Long.MIN_VALUE;
        for (var subtitle : subtitles) {
            var startFrame = subtitle.getStartFrame();
            if (startFrame != null && startFrame <= currentFrame
                    && (nearest == null || startFrame > nearestStart)) {
                nearest = subtitle;
                nearestStart = startFrame;
            }
        }
        if (nearest != null) {
            return nearest;
        }
        // otherwise the earliest subtitle still to come
        nearestStart = Long.MAX_VALUE;
        for (var subtitle : subtitles) {
            var startFrame = subtitle.getStartFrame();
            if (startFrame != null && startFrame > currentFrame
                    && (nearest == null || startFrame < nearestStart)) {
                nearest = subtitle;
                nearestStart = startFrame;
            }
        }
        return nearest;
    }

    /**
     * Holds the last entry drawn by updateSubtitleText. Its text is compared against the next
     * entry to skip rebuilding identical spans.
     */
    public ArticleEnglishTextBean currentSubtitle;

    /**
     * force rebuilds the spans even when the text is unchanged, which matters when only the
     * styling inputs differ from the last draw.
     */
    public void updateSubtitleText(long currentFrame, boolean force) {
        boolean hasBilingual = currentSubtitlesType == SubtitlesType.BILINGUAL &&
                !SharedPrefsUtils.getBoolean2("bilingualSubtitleEnabled", false);
        // The tip callback fires on every call, not only on mode changes, so its receiver gets
        // repeated identical values.
        if (onBilingualTipVisibilityChanged != null) {
            onBilingualTipVisibilityChanged.invoke(hasBilingual);
        }
        // While the tip is shown or the mode is NONE, the text views keep whatever they last
        // showed.
        if (hasBilingual || currentSubtitlesType == SubtitlesType.NONE) {
            return;
        }
        var subtitle = findSubtitleAt(currentFrame);
        if (subtitle == null) {
            // Clearing currentSubtitle here makes the next entry draw even if its text matches the
            // entry before the gap.
            currentSubtitle = null;
            binding.tvSubtitles.setText("");
            binding.tvTranslationSubtitles.setText("");
            return;
        }
        // Equality is by text, not by entry, so two consecutive entries with identical text keep
        // the existing spans unless force is set.
        if (!force && Objects.equals(subtitle.getText(), currentSubtitle != null ? currentSubtitle.getText() : null)) {
            return;
        }
        currentSubtitle = subtitle;
        int globalSubtitleColor = PlayerViewUtilsKt.subtitleColor();
        boolean needTag = currentSubtitlesType == SubtitlesType.VOCABULARY;
        var builder = binding.tvSubtitles;
        var spannableBuilder = new SpannableStringBuilder();
        for (var token : subtitle.getTokens()) {
            // A space goes before a token only when all of these hold: its category is not -1, it
            // is non-empty, it does not start with whitespace, and the text so far is non-empty
            // and does not end in whitespace. So "good" then "day" gives "good day", while a
            // following token of category -1 is joined with no space.
            if (!Objects.equals(token.getWordCategory(), -1) && !token.getText().isEmpty()
                    && !IoUtilKt.isWhitespaceOrSpace(token.getText().charAt(0))
                    && spannableBuilder.length() > 0
                    && !IoUtilKt.isWhitespaceOrSpace(spannableBuilder.charAt(spannableBuilder.length() - 1))
            ) {
                spannableBuilder.append(" ");
            }
            if (token.isVocabulary()) {
                var text = token.getText();
                if (needTag) {
                    int start = spannableBuilder.length();
                    spannableBuilder.append(text);
                    // In VOCABULARY mode, target words are drawn through TagSpan with the subtitle
                    // colour and two 5dp values.
                    var tagSpan = new TagSpan(globalSubtitleColor, ViewUtils.dpToPx(5), ViewUtils.dpToPx(5));
                    // INCLUSIVE_EXCLUSIVE keeps the span's end fixed, so tokens appended
                    // afterwards do not pick up this span.
                    spannableBuilder.setSpan(tagSpan, start, spannableBuilder.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    Object[] spans = new Object[2];
                    // Outside VOCABULARY mode, target words get the white shadow from
                    // ShadowCharacterStyle plus the subtitle colour, both over the same range.
                    spans[0] = new ShadowCharacterStyle();
                    spans[1] = new ForegroundColorSpan(globalSubtitleColor);
                    int start = spannableBuilder.length();
                    spannableBuilder.append(text);
                    for (var span : spans) {
                        spannableBuilder.setSpan(span, start, spannableBuilder.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {

                if (needTag) {
                    // Other words are blurred with a radius of a quarter of the text size, so 60px
                    // text gives a 15px blur and only the target words stay readable.
                    float radius = builder.getTextSize() * 0.25f;
                    var blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
                    var blurStyle = new MaskFilterSpan(blurMaskFilter);
                    var start = spannableBuilder.length();
                    var colorSpan = new ForegroundColorSpan(Color.WHITE);
                    start = spannableBuilder.length();
                    spannableBuilder.append(token.getText());
                    spannableBuilder.setSpan(colorSpan, start, spannableBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableBuilder.setSpan(blurStyle, start, spannableBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    var colorSpan = new ForegroundColorSpan(Color.WHITE);
                    var start = spannableBuilder.length();
                    spannableBuilder.append(token.getText());
                    spannableBuilder.setSpan(colorSpan, start, spannableBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // An immutable copy is handed to the view, so the displayed text does not depend on the
        // builder afterwards.
        builder.setText(new SpannedString(spannableBuilder));
        // The translation line is refreshed every time, even when the current mode keeps it gone.
        binding.tvTranslationSubtitles.setText(subtitle.getChineseText());
    }

    /**
     * Only visibility and the callbacks change here. The current line keeps its old spans until
     * updateSubtitleText rebuilds them.
     */
    public void changeSubtitlesType(SubtitlesType type) {
        setCurrentSubtitlesType(type);
    }

    public static final int defaultFlag = 0;
}
