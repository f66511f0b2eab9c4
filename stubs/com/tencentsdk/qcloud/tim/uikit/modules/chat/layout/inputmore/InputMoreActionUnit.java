// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): one item of the input's "more" panel.
package com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

public class InputMoreActionUnit {
    private int iconResId;
    private int titleId;
    private int titleColor;
    private View.OnClickListener onClickListener;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
