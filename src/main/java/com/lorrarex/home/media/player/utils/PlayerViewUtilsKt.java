/*
 * Reads the subtitle color preference and builds option popups. createOptionView makes one
 * tappable text row per choice. createPopup stacks the given rows in a vertical list on a
 * translucent black background and shows it at once, shifted up from an anchor text view. The
 * returned window lets the caller dismiss it later.
 */
package com.lorrarex.home.media.player.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewUtilsKt {
    public static final int subtitleColor() {
        // Only a #RRGGBB value is kept; an #AARRGGBB string or a color name falls back to the
        // default, even though parseColor would accept it.
        String string = SharedPrefsUtils.getString2("subtitleWordColor", "#F90303");
        Pattern compile = Pattern.compile("#[0-9a-fA-F]{6}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (!compile.matcher(string).matches()) {
            string = null;
        }
        return Color.parseColor(string != null ? string : "#F90303");
    }

    public static final TextView createOptionView(Context context, String str, boolean selected, int width, Function0<Unit> onClick) {
        TextView textView = new TextView(context);
        textView.setText(str);
        // 17 is Gravity.CENTER, centering the text both ways. On the next line, -1 is opaque white
        // for the selected row, and other rows use white at about 70 percent alpha.
        textView.setGravity(17);
        textView.setTextColor(selected ? -1 : Color.parseColor("#B3FFFFFF"));
        textView.setTextSize(14.0f);
        // width is used as pixels as given, while the height converts 38dp to pixels.
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewUtils.dpToPx(38)));
        textView.setOnClickListener(v -> onClick.invoke());
        return textView;
    }

    public static final PopupWindow createPopup(Context context, TextView textView, int width, int xOffset, ArrayList<View> arrayList) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.parseColor("#CC000000"));
        Iterator<View> it = arrayList.iterator();
        while (it.hasNext()) {
            // A view that already has a parent throws when added here, so pass freshly built
            // option views.
            linearLayout.addView(it.next());
        }
        // Passing true makes the popup focusable so it receives touches.
        PopupWindow popupWindow = new PopupWindow(linearLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with focus and the transparent background drawable set next, this lets a tap
        // outside dismiss the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The negative y offset lifts the popup 190dp from the anchor's bottom edge.
        popupWindow.showAsDropDown(textView, xOffset, -ViewUtils.dpToPx(190));
        return popupWindow;
    }
}
