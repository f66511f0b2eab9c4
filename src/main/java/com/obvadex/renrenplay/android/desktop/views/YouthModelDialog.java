/*
 * Shows a youth-mode prompt that the user can neither back out of nor close by tapping outside.
 * Its two buttons either open the youth settings screen or just close the dialog. initData sets
 * the cancel rules and sizes the window to 78% of screen width with wrapped height.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.activitys.YouthSettingActivity;
import com.obvadex.renrenplay.android.util.ScreenUtils;

/**
 * 青少年模式弹框
 */
public class YouthModelDialog extends BaseDialog {

    public YouthModelDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_youth_model;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected void initData() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The size is applied only when a window is returned.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Truncated to int, so a 720-pixel screen gives 561.6 and a width of 561.
            params.width = (int) ((ScreenUtils.getScreenWidth(getContext())) * 0.78);
            window.setAttributes(params);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_youthmodel_next, R.id.tv_youthmodel_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_youthmodel_setting:
                YouthSettingActivity.show(getContext());
                // falls through: opening the settings also closes the dialog
            case R.id.tv_youthmodel_next:
                dismiss();
                break;
            default:
                break;
        }
    }
}
