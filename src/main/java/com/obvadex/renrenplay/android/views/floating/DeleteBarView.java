/*
 * Inflates the delete bar layout and keeps its text view's height in static fields, so every
 * instance shares one hideOffset and one deleteBarHeight.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;

/**
 * 删除控件
 */
public class DeleteBarView extends LinearLayout {

    private TextView deleteText;

    public static int hideOffset;

    public static int deleteBarHeight;

    public DeleteBarView(Context context) {
        super(context);
        LinearLayout.inflate(context, R.layout.float_window_delete,this);
        deleteText = findViewById(R.id.delete_textview);
        // Static, so each new instance resets the shared value to -1.
        hideOffset = -1;
        // A freshly inflated view has not been laid out yet, so this reads 0; the listener below
        // stores the real height on every layout of the text.
        deleteBarHeight = deleteText.getHeight();
        deleteText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                deleteBarHeight = bottom - top;
            }
        });
    }

    public TextView getTextView() {
        return deleteText;
    }
}
