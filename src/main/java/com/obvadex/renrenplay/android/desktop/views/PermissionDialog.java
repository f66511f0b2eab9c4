/*
 * Shows a permission prompt that can't be cancelled, with two choices. Both store false under
 * "applaunch_request_permission" and dismiss. "Next" then calls the optional click listener at
 * once. "Request" asks for seven runtime permissions and calls the listener only when the
 * permission helper reports back, granted or not. The listener is set separately through
 * setClickListener and may be null.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.AgreementTextHelper;

/**
 * 启动页，权限申请弹框
 */
public class PermissionDialog extends BaseDialog {

    private Activity activity;
    private View.OnClickListener clickListener;

    public PermissionDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        //需要设置剩余协议部分内容
        TextView tvProtocal = findViewById(R.id.tv_permission_protocal);
        AgreementTextHelper.setAgreementHintText(activity, tvProtocal);
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_permission;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected void initData() {
        // Neither back press nor an outside touch closes the dialog, so the user must tap one of
        // the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_permission_next, R.id.tv_permission_request})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_permission_next:
                // Both branches write the same value, so the stored flag ends the same whichever
                // button is tapped.
                SPUtil.putBoolean("applaunch_request_permission", false);
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case R.id.tv_permission_request:
                SPUtil.putBoolean("applaunch_request_permission", false);
                dismiss();
                PermissionUtils.getInstance().requestPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
                    @Override
                    public void onResponse(boolean isAgree) {
                        // The result is only logged; the listener below runs for a grant and a
                        // denial alike and receives the tapped request view.
                        L.e("isagree:" + isAgree);
                        if (clickListener != null) {
                            clickListener.onClick(view);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
                break;
            default:
                break;
        }
    }
}
