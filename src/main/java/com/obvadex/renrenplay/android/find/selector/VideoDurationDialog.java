/*
 * Dialog that shows a fixed note on the allowed video length range and closes when its outer
 * layout is tapped.
 */
package com.obvadex.renrenplay.android.find.selector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;

/**
 * 功能:提示视频时长范围的对话框，点击后关闭
 */

public class VideoDurationDialog extends Dialog {
    public VideoDurationDialog(Context context) {
        super(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.popup_reason, null);
        setContentView(view);
        RelativeLayout lyOut = view.findViewById(R.id.lyOut);
        TextView txShowText = view.findViewById(R.id.txShowText);
        // The text is set in code and replaces whatever popup_reason shows in that view.
        txShowText.setText("视频时长只支持 \n3s-600s");
        lyOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
