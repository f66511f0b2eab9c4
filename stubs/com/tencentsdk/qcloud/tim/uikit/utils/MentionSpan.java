// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): a tappable @-mention in shown text.
package com.tencentsdk.qcloud.tim.uikit.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MentionSpan extends ClickableSpan {
    private final int color;
    private final View.OnClickListener listener;

    public MentionSpan(String name, String userId, int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
