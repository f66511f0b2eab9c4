// Stands in for the emotion kit fork (com.tencentsdk.emotion): the emoji panel, a grid of the emoji codes of d.n.emotion with delete and send.
package com.tencentsdk.emotion.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import d.n.emotion.render.EmojiCache;

/**
 * One tap on an emoji hands its code ("[f000]") to the listener; "删除" and "发送" below.
 */
public class PlayEmotionView extends LinearLayout {

    private static final int COLUMNS = 7;
    private OnEmotionClickListener listener;

    public PlayEmotionView(Context context) {
        this(context, null);
    }

    public PlayEmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F8F9"));
        float density = getResources().getDisplayMetrics().density;
        int cell = (int) (44 * density);

        EmojiCache.getInstance();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (final String name : EmojiCache.emojiNames) {
            ImageView image = new ImageView(context);
            image.setImageBitmap(EmojiCache.getBitmap(name));
            image.setPadding(cell / 5, cell / 5, cell / 5, cell / 5);
            image.setContentDescription(name);
            image.setOnClickListener(v -> {
                if (listener != null) listener.onEmotionClick(name);
            });
            grid.addView(image, new ViewGroup.LayoutParams(cell, cell));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        addButton(bar, "删除", Color.parseColor("#999999")).setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick();
        });
        addButton(bar, "发送", Color.parseColor("#FF7A45")).setOnClickListener(v -> {
            if (listener != null) listener.onSendClick();
        });
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
    }

    private TextView addButton(LinearLayout bar, String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        bar.addView(button, new LayoutParams((int) (64 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setOnEmotionClickListener(OnEmotionClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmotionClickListener {
        void onEmotionClick(String emotion);

        default void onDeleteClick() {
        }

        void onSendClick();
    }
}
