/*
 * Builds a dialog anchored to the bottom of the screen whose content is a vertical list of text
 * rows: one row per item given to the constructor, then a gray "取消" row. Tapping an item row first
 * dismisses the dialog, then reports the row's view, text and index to the listener set through
 * setOnItemViewClickListener. The cancel row only dismisses. The window is stretched to full width
 * and wraps its height, and a touch outside it also closes the dialog.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;

/**
 * 底部菜单：一列选项加“取消”，点选项关闭并回调（文字和位置）
 */
public class BottomMenuDialog extends Dialog {

    /**
     * Read at click time rather than at construction, so it may be set after the dialog is built;
     * while it is null, item taps only dismiss.
     */
    private OnItemViewClickListener listener;

    public BottomMenuDialog(Context context, String... items) {
        super(context, R.style.shareBottomDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.length; i++) {
            // Copied for the lambda; position is the index into items, so the cancel row, which
            // has its own listener, is never reported.
            final int position = i;
            final String item = items[i];
            addRow(layout, item).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemViewClick(v, item, position);
                }
            });
        }
        TextView cancel = addRow(layout, "取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> dismiss());
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        // getWindow can return null; the gravity and size are applied only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private TextView addRow(LinearLayout layout, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setGravity(Gravity.CENTER);
        // Converts 50 dp to pixels, e.g. density 3 gives rows 150 px tall; the cast drops any
        // fractional pixel.
        int height = (int) (50 * getContext().getResources().getDisplayMetrics().density);
        layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
