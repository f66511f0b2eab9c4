/*
 * A confirm dialog built on BaseDialog. getContentLayout supplies its layout. initListener wires a
 * commit button, which hands the tap to the caller's listener, and a cancel button, which only
 * closes the dialog.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;

/**
 * 切换模式
 */
public class ChangeModelDialog extends BaseDialog {

    private Context context;
    private View.OnClickListener listener;

    public ChangeModelDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Set this before the user can tap commit. Without a listener, commit neither calls back nor
     * closes the dialog.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_vr_change_model;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The caller's handler runs before dismiss, while the dialog is still showing.
                    listener.onClick(view);
                    dismiss();
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
