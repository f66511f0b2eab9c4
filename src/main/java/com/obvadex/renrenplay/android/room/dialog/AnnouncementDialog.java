/*
 * Shows an announcement message in a scrollable text view inside a dialog that is 80% of the
 * screen width. The dialog closes on back, on a touch outside, or on a tap of the fold view. The
 * message is set in the constructor, and the window size and dim are applied in initData.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ScreenUtils;

/**
 * @Desc 公告
 */
public class AnnouncementDialog extends BaseDialog {
    private Context context;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * The message goes straight into tv_content. That field must already be bound when
     * super(context) returns, or this line throws NullPointerException.
     */
    public AnnouncementDialog(@NonNull Context context, String msg) {
        super(context);
        this.context = context;
        tv_content.setText(msg);
        // Lets a message longer than the text view's height scroll inside it.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_announcement;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {
        // The fold view is the only control here, and tapping it simply dismisses the dialog.
        findViewById(R.id.tv_voiceroom_notice_fold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The width is 80% of the screen, truncated to an int: a 1080-pixel-wide screen gives
            // 864. The height follows the content, and a dim of 0.3 only lightly darkens what is
            // behind.
            int width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
            params.width = width;

            params.dimAmount = 0.3f;
            window.setAttributes(params);
        }
    }
}
