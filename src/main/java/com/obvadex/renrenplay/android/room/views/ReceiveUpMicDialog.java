/*
 * A yes/no dialog for a mic-link request. Each button tags itself with an Integer, 1 or 0, hands
 * itself to the caller's listener, then dismisses, so the caller reads the answer from getTag.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;

/**
 * 是否接受连麦弹窗
 */
public class ReceiveUpMicDialog extends BaseDialog {

    /**
     * Both buttons call it without a null check, so setListener must be called before the user can
     * tap either one.
     */
    private View.OnClickListener listener;


    public ReceiveUpMicDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_recive_up_mic;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(1);//同意
                // The listener runs before dismiss, while the dialog is still open.
                listener.onClick(view);
                dismiss();
            }
        });

        findViewById(R.id.tv_unagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(0);//拒绝
                listener.onClick(view);
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }

}
