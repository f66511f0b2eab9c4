package com.alnedex.library.piaxi.keyboard;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast longToast;
    private static Toast shortToast;

    /**
     * 防止与其他的Toast冲突即时更新Text 使Toast不会一个接着一个显示
     */
    public static void showLongToast(Context context, String text) {
        try {
            // One long toast is built from the application context and only its text changes later, so
            // calls replace rather than queue.
            if (longToast == null) {
                longToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
            }
            longToast.setText(text);
            longToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 防止与其他的Toast冲突即时更新Text 使Toast不会一个接着一个显示
     */
    public static void showShortToast(Context context, String text) {
        // The previous short toast is cancelled and a new centred one shown.
        if (shortToast != null) {
            shortToast.cancel();
        }
        shortToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        shortToast.setGravity(Gravity.CENTER, 0, 0);
        shortToast.setText(text);
        shortToast.show();
    }

}
