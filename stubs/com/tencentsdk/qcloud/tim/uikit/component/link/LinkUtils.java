// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): makes the web links in message text tappable.
package com.tencentsdk.qcloud.tim.uikit.component.link;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

public class LinkUtils {
    private static OnLinkClickListener listener;

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    public static void setOnLinkClickListener(OnLinkClickListener linkClickListener) {
        listener = linkClickListener;
    }

    /** Shows the text with each web link handed to the listener when tapped. */
    public static void setText(TextView view, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        boolean found = false;
        while (matcher.find()) {
            String url = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onLinkClick(url);
                    }
                }
            }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        view.setText(spannable);
        if (found) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
