// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): short toasts.
package com.tencentsdk.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencentsdk.qcloud.tim.uikit.TUIKit;

/**
 * Toasts via the main looper; nothing without an app context.
 */
public class ToastUtil {
    public static void toastShortMessage(String message) {
        Context context = TUIKit.getAppContext();
        if (context != null) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }
}
