/*
 * Saves a redeemed code in shared preferences and pulls a candidate redemption code out of the
 * clipboard. getClipboardCode reads only after the protocol has been agreed and takes the trimmed
 * text of the first clip item. It returns the first match of a stored or default regex. Read
 * errors and bad patterns are logged as warnings and give null.
 */
package com.lorrarex.home.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.http.httpbase.ext.ViewUtils;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RedeemCodeHelper {
    public static volatile String cachedCode;
    public static final RedeemCodeHelper INSTANCE = new RedeemCodeHelper();

    public static void saveRedeemedCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Blank codes, including whitespace-only ones, are not saved, so an earlier stored code
        // stays.
        if (!StringsKt.isBlank(code)) {
            SharedPrefsUtils.putString2("redeemedCode", code);
        }
    }

    public static String getClipboardCode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The clipboard is only read after the user has agreed to the protocol
        if (!SharedPrefsUtils.getBoolean("agreeProtocol", false)) {
            return null;
        }
        String clipText = null;
        try {
            // "clipboard" is Context.CLIPBOARD_SERVICE; the instanceof check gives null rather
            // than a ClassCastException for any other service object.
            Object systemService = context.getSystemService("clipboard");
            ClipboardManager manager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            if (manager != null && manager.hasPrimaryClip()) {
                ClipData primaryClip = manager.getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    // Only the first item is read; coerceToText turns non-text clips such as URIs
                    // or intents into text.
                    CharSequence sequence = primaryClip.getItemAt(0).coerceToText(context);
                    if (sequence != null) {
                        String trimmed = StringsKt.trim((CharSequence) sequence.toString()).toString();
                        // Whitespace-only clipboard text leaves clipText null, so the method
                        // returns before any regex work.
                        if (trimmed.length() > 0) {
                            clipText = trimmed;
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            ViewUtils.logWarning("读取剪贴板被系统限制: " + e.getMessage());
        } catch (Exception e) {
            ViewUtils.logWarning("读取剪贴板失败: " + e.getMessage());
        }
        if (clipText == null) {
            return null;
        }
        // A stored regex overrides the default. A value for which StringsKt.isBlank is true falls back to
        // the default.
        String regex = SharedPrefsUtils.getString2("redemptionCodeRegex", null);
        if (regex != null && StringsKt.isBlank(regex)) {
            regex = null;
        }
        Object result;
        try {
            // The default matches exactly ten ASCII letters or digits that do not touch another
            // letter or digit. For example, "code: AB12CD34EF!" yields AB12CD34EF, while a run of
            // eleven such characters yields nothing.
            Pattern pattern = Pattern.compile(regex == null ? "(?<![A-Za-z0-9])[A-Za-z0-9]{10}(?![A-Za-z0-9])" : regex);
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Matcher matcher = pattern.matcher(clipText);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            MatchResult matchResult;
            // find(0) scans from the first character, so only the earliest match is returned.
            if (!matcher.find(0)) {
                matchResult = null;
            } else {
                matchResult = matcher.toMatchResult();
            }
            if (matchResult != null) {
                result = matchResult.group();
                Intrinsics.checkNotNullExpressionValue(result, "group(...)");
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // Any throwable here, such as a PatternSyntaxException from a malformed stored regex,
            // is wrapped as a Kotlin Result failure instead of being thrown.
            result = ResultKt.createFailure(e);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            ViewUtils.logWarning("兑换码正则解析失败: " + failure.getMessage());
        }
        // A failure gives null; otherwise the result is the matched text, or null when nothing
        // matched.
        return (String) (!(result instanceof Result.Failure) ? result : null);
    }
}
