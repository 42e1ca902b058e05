/*
 * Caps an input field at 300 Unicode code points, counting a surrogate pair such as an emoji as
 * one. Each edit is trimmed or rejected before it is applied.
 */
package com.lorrarex.home.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxCodePointsFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int maxCodePoints = 300;
        int existingCodePoints = Character.codePointCount(dest, 0, dest.length());
        int newCodePoints = Character.codePointCount(dest, dstart, dend);
        // Room left is the limit minus the current length plus the span being replaced. For
        // example, with 298 existing and 2 replaced, 300 - 298 + 2 = 4.
        int allowedCodePoints = (maxCodePoints - existingCodePoints) + newCodePoints;

        if (allowedCodePoints <= 0) {
            return "";
        }
        int insertCodePoints = Character.codePointCount(source, start, end);
        if (insertCodePoints <= allowedCodePoints) {
            // Returning null tells Android to accept the source unchanged.
            return null;
        } else {
            // Cuts the insert at a code-point boundary, so a surrogate pair is never split.
            int maxIndex = Character.offsetByCodePoints(source, start, allowedCodePoints);
            return source.subSequence(start, maxIndex);
        }
    }
}
