/*
 * Shows toasts on the activity ActivityStack reports as current. When there is none, it drops the
 * message unless it is one of two fixed texts, which it keeps in lastMessage instead.
 */
package com.obvadex.renrenplay.android.util;

import android.widget.Toast;

public class ToastUtils {

    private ToastUtils(){
        // Throwing here blocks instantiation, even through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String lastMessage = "";

    public static void showToast(String message,int duration) {
        if (ActivityStack.getInstance().getCurrentActivity() == null){
            // On this path message must be non-null, or equals throws.
            if (!message.equals("你已成为房主")){
                if (!message.equals("分享成功")){
                    return;
                }
            }

            lastMessage = message;
            return;
        }
        Toast.makeText(ActivityStack.getInstance().getCurrentActivity(), message, duration).show();
    }

    public static void showLongToast(String message){
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String message){
        showToast(message, Toast.LENGTH_SHORT);
    }
}
