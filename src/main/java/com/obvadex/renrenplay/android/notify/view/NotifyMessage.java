/*
 * Shows one in-app banner at a time at the top of the given Activity's content frame. show builds
 * the views in code, removes any earlier banner first, and posts a delayed hide on a main-looper
 * Handler. A tap, a later show and the timer all go through hide, which clears pending hides and
 * detaches the banner. The single shared instance holds the current banner between calls.
 */
package com.obvadex.renrenplay.android.notify.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

/**
 * 应用内消息横幅：在当前界面顶部显示头像、标题和内容，点击打开 intent，3 秒后收起
 */
public class NotifyMessage {

    private static final long SHOW_MILLIS = 3000;
    /**
     * Only one instance exists, so showing a banner in a new screen also removes the banner left
     * in the previous one.
     */
    private static final NotifyMessage INSTANCE = new NotifyMessage();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View banner;

    public static NotifyMessage getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the banner shown before. userId and type are carried for the caller's bookkeeping.
     */
    public void show(final Activity activity, String userId, String title, String content, String icon,
                     final Intent intent, int type) {
        // hide runs first so the old banner and its pending timer are gone before the new one is
        // added. Without it, the stale delayed hide would cut the new banner short.
        hide();
        ViewGroup root = activity.findViewById(android.R.id.content);
        // An Activity without a content frame gets no banner, but the earlier banner has still
        // been removed.
        if (root == null) {
            return;
        }
        // Sizes are in dp scaled by density: 12dp padding and a 40dp avatar, for example 36px and
        // 120px at density 3.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#F2FFFFFF"));
        int padding = (int) (12 * density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView head = new ImageView(activity);
        layout.addView(head, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderUtil.loadImageDefault(head, icon);
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setMaxLines(1);
        texts.addView(titleView);
        texts.addView(contentView);
        layout.addView(texts);
        // A tap hides the banner first, so it disappears even when there is no intent to start.
        layout.setOnClickListener(v -> {
            hide();
            if (intent != null) {
                activity.startActivity(intent);
            }
        });
        // The banner is added last to the content FrameLayout, so it is drawn over the screen's
        // own views, full width and as tall as its content.
        root.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner = layout;
        handler.postDelayed(this::hide, SHOW_MILLIS);
    }

    private void hide() {
        // Removing every callback also cancels the delayed hide, so no pending hide outlives its
        // banner.
        handler.removeCallbacksAndMessages(null);
        // The banner is detached only while it still has a ViewGroup parent, so repeated calls do
        // nothing.
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }
}
