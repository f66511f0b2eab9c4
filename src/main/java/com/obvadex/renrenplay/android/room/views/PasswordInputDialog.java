/*
 * A password dialog for entering a room. A VerifyCodeView collects the code, and the code reaches
 * the caller as the tag of the view passed to its listener. This happens either when the code view
 * reports the code finished or when the enter button is tapped.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

/**
 * 密码弹窗
 */
public class PasswordInputDialog extends BaseDialog {

    private Context context;
    /**
     * Called without a null check on enter and on code finish, so setListener must run before
     * either can happen.
     */
    private View.OnClickListener listener;
    private VerifyCodeView verifyCodeView;
    /**
     * Starts empty and is set only by onCodeFinished.
     */
    private String code = "";

    public PasswordInputDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        // initListener uses verifyCodeView, so this lookup must run first.
        verifyCodeView = view.findViewById(R.id.verify_code);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_input_pwd_enterroom;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While code is still empty the toast shows and the listener is not called. Once
                // onCodeFinished has set any code, this check passes.
                if (TextUtils.isEmpty(code) && code.length() < 4) {
                    ToastUtils.showShortToast("请填写密码");
                    return;
                }
                view.setTag(code);
                listener.onClick(view);
                dismiss();
            }
        });

        verifyCodeView.setOnCodeFinishListener(new VerifyCodeView.OnCodeFinishListener() {
            @Override
            public void onDelete() {

            }

            @Override
            public void onCodeFinished(String code) {
                PasswordInputDialog.this.code = code;
                verifyCodeView.setTag(PasswordInputDialog.this.code);
                listener.onClick(verifyCodeView);
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
