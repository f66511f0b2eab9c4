// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): the chat's title bar (back, title, settings), built in code.
package com.tencentsdk.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
    private final ImageView ivLeft;
    private final TextView tvCenter;
    private final ImageView ivRight;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        ivLeft = new ImageView(context);
        ivLeft.setImageResource(android.R.drawable.ic_media_previous);
        ivLeft.setContentDescription("back");
        addView(ivLeft, new LayoutParams(size, size));
        tvCenter = new TextView(context);
        tvCenter.setGravity(Gravity.CENTER);
        tvCenter.setTextColor(Color.BLACK);
        tvCenter.setTextSize(17);
        addView(tvCenter, new LayoutParams(0, size, 1));
        ivRight = new ImageView(context);
        ivRight.setImageResource(android.R.drawable.ic_menu_more);
        ivRight.setContentDescription("settings");
        addView(ivRight, new LayoutParams(size, size));
    }

    public ImageView getIv_left() {
        return ivLeft;
    }

    public TextView getTv_center() {
        return tvCenter;
    }

    public ImageView getIv_right() {
        return ivRight;
    }
}
