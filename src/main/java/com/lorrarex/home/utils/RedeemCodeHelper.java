package com.lorrarex.home.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.http.httpbase.ext.ViewUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RedeemCodeHelper {
    public static volatile String cachedCode;
    public static final RedeemCodeHelper INSTANCE = new RedeemCodeHelper();

    public static void saveRedeemedCode(String code) {
        wb.j_2.f(code, "code");
        if (!dc.j_2.w(code)) {
            SharedPrefsUtils.putString2("redeemedCode", code);
        }
    }

    /**
     * Returns the first code-pattern match in the trimmed text of the first clipboard item.
     * Returns null without consent, on an empty or unreadable clipboard, with no match, or on a
     * bad pattern.
     */
    public static String getClipboardCode(Context context) {
        wb.j_2.f(context, "context");
        // The clipboard is only read after the user has agreed to the protocol
        if (!SharedPrefsUtils.getBoolean("agreeProtocol", false)) {
            return null;
        }
        String clipText = null;
        // The system may refuse clipboard access. Any failure is only logged and treated as no
        // code.
        try {
            Object systemService = context.getSystemService("clipboard");
            ClipboardManager manager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            if (manager != null && manager.hasPrimaryClip()) {
                ClipData primaryClip = manager.getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    CharSequence sequence = primaryClip.getItemAt(0).coerceToText(context);
                    if (sequence != null) {
                        String trimmed = dc.n_2.i0(sequence.toString()).toString();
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
        // A stored regex overrides the default. A value for which dc.j_2.w is true falls back to
        // the default.
        String regex = SharedPrefsUtils.getString2("redemptionCodeRegex", null);
        if (dc.j_2.w(regex)) {
            regex = null;
        }
        Object result;
        try {
            // The default matches exactly 10 ASCII letters or digits not touching another one. For
            // example, "code: AB12CD34EF!" yields "AB12CD34EF", but an 11-character run yields
            // nothing.
            Pattern pattern = Pattern.compile(regex == null ? "(?<![A-Za-z0-9])[A-Za-z0-9]{10}(?![A-Za-z0-9])" : regex);
            wb.j_2.e(pattern, "compile(...)");
            Matcher matcher = pattern.matcher(clipText);
            wb.j_2.e(matcher, "matcher(...)");
            dc.c_2 matchResult;
            if (!matcher.find(0)) {
                matchResult = null;
            } else {
                matchResult = new dc.c_2(matcher, clipText);
            }
            if (matchResult != null) {
                result = matchResult.a.group();
                wb.j_2.e(result, "group(...)");
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = kb.j_2.a(e);
        }
        Throwable failure = kb.i_2.a(result);
        if (failure != null) {
            ViewUtils.logWarning("兑换码正则解析失败: " + failure.getMessage());
        }
        return (String) (!(result instanceof kb.i_2.a_2) ? result : null);
    }
}
