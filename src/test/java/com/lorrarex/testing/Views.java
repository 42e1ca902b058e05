package com.lorrarex.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** View-tree lookups the screen tests share. */
public final class Views {
    /** The first view under {@code v} (itself included) that is a TextView showing exactly {@code text}. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
