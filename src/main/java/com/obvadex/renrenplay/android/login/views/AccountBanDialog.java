/*
 * Shows a modal describing an account ban (user id, reason, ban start and reopen time) and lets
 * the user close it or save an image of its content. The constructor fills the text views straight
 * from the bean. The click handler, wired by the binding class, sends the close icon to dismiss
 * and the screenshot label to a capture of the content layout that runs only after a storage
 * permission check.
 */
package com.obvadex.renrenplay.android.login.views;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.login.bean.AccountBannedBean;
import com.obvadex.renrenplay.android.util.ImageUtils;

public class AccountBanDialog extends BaseDialog {

    /**
     * Kept so the permission request in saveScreenshot runs against the hosting activity that was
     * passed in.
     */
    private Activity activity;

    public AccountBanDialog(@NonNull Activity context, AccountBannedBean bannedBean) {
        super(context);
        activity=context;
        // Runs right after super(context), so it relies on the layout's views already being
        // findable; a null bean leaves the layout's own default texts in place.
        showBanInfo(bannedBean);
    }

    @OnClick({R.id.iv_accountbanned_close, R.id.tv_accountbanned_screenshot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_accountbanned_close:
                dismiss();
                break;
            case R.id.tv_accountbanned_screenshot:
                saveScreenshot();
                break;
            default:
                break;
        }
    }

    private void saveScreenshot() {
        LinearLayout content = findViewById(R.id.ll_accountbanned_content);
        // The capture only happens if the permission check reports success for both storage
        // permissions; on refusal nothing is saved and no message is shown.
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean isSuccess) {
                if (isSuccess){
                    ImageUtils.getInstance().captureView(getContext(),content,true);
                }
            }
        },Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void showBanInfo(AccountBannedBean bannedBean) {
        if (bannedBean==null){
            return;
        }
        ((TextView)findViewById(R.id.tv_accountbanned_uid2)).setText(String.valueOf(bannedBean.user_id));
        ((TextView)findViewById(R.id.tv_accountbanned_reason2)).setText(bannedBean.reason);
        ((TextView)findViewById(R.id.tv_accountbanned_bantime2)).setText(bannedBean.start_time);
        ((TextView)findViewById(R.id.tv_accountbanned_reopentime2)).setText(bannedBean.end_time);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_accountbanned;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View content) {

    }

    @Override
    protected void initData() {
        // Tapping outside and the back key both close the dialog, as well as the close icon.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
