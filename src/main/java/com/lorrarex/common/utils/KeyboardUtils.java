/*
 * Hides the soft keyboard for the window that holds the given EditText.
 */
package com.lorrarex.common.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {
    public static void hideKeyboard(Context context, EditText editText) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder windowToken = editText.getWindowToken();
            // Flag 0 asks for no special hide behavior; any exception, such as one from a null
            // context, is printed and ignored.
            imm.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
