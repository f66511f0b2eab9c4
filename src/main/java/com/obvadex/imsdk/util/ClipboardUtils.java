/*
 * Wraps the system clipboard for copying plain text and for reading the first clip item as text,
 * through one shared instance. The constructor fetches the clipboard service from the SDK's global
 * context, so that context must be available before the first getInstance call. Each method falls
 * back to the caller's context only if that first lookup gave null.
 */
package com.obvadex.imsdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obvadex.imsdk.IMSDK;

public class ClipboardUtils {

    private ClipboardManager clipboardManager;
    private static ClipboardUtils clipboardUtils;

    /**
     * The lock is taken on every call, not only the first, so the instance is created once even
     * under concurrent callers.
     */
    public static ClipboardUtils getInstance() {
        synchronized (ClipboardUtils.class) {
            if (clipboardUtils == null) {
                clipboardUtils = new ClipboardUtils();
            }
        }

        return clipboardUtils;
    }

    public ClipboardUtils() {
        clipboardManager = (ClipboardManager)
                IMSDK.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 把文字复制到剪切板
     *
     * @param content
     */
    public void copyTextToClipboard(Context context, String content) {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (clipboardManager == null) {
            return;
        }

        // Setting the primary clip replaces whatever was on the clipboard before.
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * 获取剪切板上的内容
     *
     * @return
     */
    public String getClipboardContent(Context context) {
        String content = null;
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (clipboardManager == null) {
            return null;
        }

        ClipData clipData = clipboardManager.getPrimaryClip();
        // Only the first item is read; an absent or empty clip, or an item that cannot be coerced
        // to text, leaves the result null.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                CharSequence csq = clipData.getItemAt(0).coerceToText(context);
                if (csq != null) {
                    content = csq.toString();
                }
            }
        }
        return content;
    }

}
