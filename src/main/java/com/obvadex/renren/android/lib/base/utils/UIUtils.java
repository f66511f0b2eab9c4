/*
 * Opens and closes the soft keyboard for a given EditText through InputMethodManager.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 界面工具
 */
public class UIUtils {

    private UIUtils() {
    }

    /**
     * 打开软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field gets focus first, because the input method shows the keyboard for the view
        // that has focus.
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window; the flags are
        // 0.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
