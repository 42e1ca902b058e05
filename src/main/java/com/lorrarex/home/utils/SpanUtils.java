/*
 * Builds a label of the form "累计 N suffix" in which only the number is bold, colored and,
 * optionally, drawn in a given typeface. BoldTypefaceSpan applies that typeface with fake bold and
 * font variation settings. It does so in both the draw and measure callbacks, so layout widths
 * match what is drawn.
 */
package com.lorrarex.home.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SpanUtils {

    public static final class BoldTypefaceSpan extends MetricAffectingSpan {
        public final Typeface typeface;

        public BoldTypefaceSpan(Typeface typeface) {
            Intrinsics.checkNotNullParameter(typeface, "typeface");
            this.typeface = typeface;
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "textPaint");
            textPaint.setTypeface(this.typeface);
            textPaint.setFakeBoldText(true);
            // Requests weight 700 on the wght axis and 100 on the BEVL axis of the typeface.
            textPaint.setFontVariationSettings("'wght' 700, 'BEVL' 100");
        }

        @Override
        public final void updateMeasureState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "textPaint");
            // The same settings as in updateDrawState, so the text is measured with the width it
            // will be drawn at.
            textPaint.setTypeface(this.typeface);
            textPaint.setFakeBoldText(true);
            textPaint.setFontVariationSettings("'wght' 700, 'BEVL' 100");
        }
    }

    public static SpannableString makeCumulativeSpan(Long count, String suffix, Typeface typeface) {
        // count must be non-null; calling toString on null throws NullPointerException.
        String countText = count.toString();
        String text = "累计 " + countText + " " + suffix;
        // indexOf finds the first occurrence, which is the count because the prefix has no digits.
        // For example, count 12 with suffix days gives "累计 12 days", and the spans cover indices 3
        // to 5.
        int start = text.indexOf(countText);
        int end = countText.length() + start;
        SpannableString spannableString = new SpannableString(text);
        // Text inserted at either edge is not styled.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a typeface the number is still bold through the StyleSpan alone.
        if (typeface != null) {
            spannableString.setSpan(new BoldTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new ForegroundColorSpan(-12040120), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
