/*
 * Shows a cancelable dialog telling the user how to take the account out of youth mode, sized to
 * 78% of screen width. It notifies a listener when OK is tapped. initData sets the cancel rules,
 * resizes the window and fills the text; the OK handler cancels the dialog before calling the
 * listener.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ScreenUtils;

/**
 * 重置青少年模式
 */

public class ResetYouthModelDialog extends BaseDialog {

    /**
     * May be null; the OK handler checks it before calling.
     */
    private OnResetConfirmedListener callback;

    public ResetYouthModelDialog(@NonNull Context context, OnResetConfirmedListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_youthmodel_reset;
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void initData() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width is 78% of screen width truncated to int; a 1080-pixel screen gives 842.4,
            // stored as 842.
            params.width = (int) ((ScreenUtils.getScreenWidth(getContext())) * 0.78);
            window.setAttributes(params);
        }

        fillContent();
    }

    private void fillContent() {
        TextView tvContent = findViewById(R.id.tv_youth_reset_content);
        // Built as HTML so the br tags become line breaks and the font tag colors the contact line
        // when Html.fromHtml renders it.
        StringBuilder content = new StringBuilder();
        content.append("请将符合以下条件的照片发送至").append("<br>")
                .append("<font color=#F54E64>").append("service@contact.example").append("</font>")
                .append("，并注明您的爱玩帐号（绑定手机号）：").append("<br>")
                .append("1. 身份证号真实有效，且已经成年；").append("<br>")
                .append("2. 书写“解锁爱玩帐号”").append("<br>")
                .append("3. 手持身份证及所书写内容拍照，务必保证身份证及本人成象清晰。").append("<br><br>")
                .append("爱玩会在收到邮件后1-3个工作日内将您的帐号回复到非青少年模式。");

        tvContent.setText(Html.fromHtml(content.toString()));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_youthreset_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_youthreset_ok:
                // cancel rather than dismiss, so a cancel listener on the dialog also runs;
                // onConfirm is called only after the dialog is closed.
                cancel();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    public interface OnResetConfirmedListener {
        void onConfirm();
    }
}
