/*
 * Modal for confirming account deletion with an image verification code. The constructor inflates
 * the layout, blocks cancelling by the back key or an outside tap, finds the four views, attaches
 * listeners and then requests the code image from the server. Typing keeps the code field equal to
 * the trimmed input. Pressing delete passes that text to the listener and closes the dialog, while
 * tapping the image fetches a fresh one.
 */
package com.obvadex.renrenplay.android.login.views;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.login.bean.DelAccountCodeBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;

import com.google.gson.Gson;

public class DelAccountCodeDialog extends Dialog {

    private ImageView codeImage;
    private EditText codeInput;
    private TextView deleteButton;
    private TextView cancelButton;

    /**
     * Latest trimmed input, null until the first edit. This typed text, not anything from the
     * server, is what the listener receives.
     */
    private String code;
    private OnCodeConfirmListener listener;

    private Activity activity;

    public interface OnCodeConfirmListener{
        void onCodeConfirm(String code);
    }

    public DelAccountCodeDialog(@NonNull Activity context) {
        super(context);

        View content=LayoutInflater.from(context).inflate(getLayout(),null);
        setContentView(content);
        // With both disabled, only the delete and cancel buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        activity=context;

        // Views are found before listeners are attached and before loading starts, because both
        // steps use these fields.
        bindViews(content);
        bindListeners();
        loadCode();
    }

    private void confirmDelete(){
        // Input that is empty, including whitespace-only input trimmed to empty, shows a toast and
        // keeps the dialog open.
        if (TextUtils.isEmpty(code)){
            ToastUtils.showLongToast("请填写验证码！");
            return;
        }
        if (listener!=null){
            listener.onCodeConfirm(code);
        }

        dismiss();
    }

    private void loadCode(){
        UserApi.fetchDeleteAccountCode(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                Gson gson=new Gson();
                DelAccountCodeBean bean=gson.fromJson(json,DelAccountCodeBean.class);
                // The load counts as a success only when the response carries data.url; otherwise
                // a failure toast is shown. The image is drawn with a corner radius of 3 over a
                // placeholder drawable.
                if (bean.data!=null&&bean.data.url!=null){
                    ImageLoaderUtil.loadRoundedImage(codeImage,bean.data.url,3,R.drawable.shape_3_f7f8f9);
                }else {
                    ToastUtils.showLongToast("获取验证码失败");
                }
            }

            @Override
            public void onFail(int errCode, String msg, String json) {
                // Shows the server's message as is, and any image already loaded stays in place.
                ToastUtils.showLongToast(msg);
            }
        });
    }

    private int getLayout() {
        return R.layout.dialog_del_account_code;
    }

    private void bindListeners() {
        codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image requests a new code image, which replaces the old one on
                // success.
                loadCode();
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so code always matches the field's current trimmed text.
                code=editable.toString().trim();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }
        });
    }

    private void bindViews(View content) {
        codeImage=content.findViewById(R.id.iv_code);
        codeInput=content.findViewById(R.id.et_input_code);
        deleteButton=content.findViewById(R.id.tv_del_account);
        cancelButton=content.findViewById(R.id.tv_cancel);
    }

    public void setOnCodeConfirmListener(OnCodeConfirmListener listener){
        this.listener=listener;
    }
}
