/*
 * Prompts for real-name verification. The confirm view opens the verification activity and closes
 * the dialog, while the cancel view only closes it.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;

public class RealnameAuthDialog extends BaseDialog {

    /**
     * Kept so the verification screen is launched from the hosting activity.
     */
    private Activity activity;

    public RealnameAuthDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_realname_auth;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_realnameauth_auth, R.id.tv_realnameauth_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no break here, control falls through to the cancel case after launching, so the
            // dialog also closes.
            case R.id.tv_realnameauth_auth:
                // 实名
                RealnameAuthActivity.launch(activity);
            case R.id.tv_realnameauth_cancel:
                dismiss();
                break;
        }
    }
}
