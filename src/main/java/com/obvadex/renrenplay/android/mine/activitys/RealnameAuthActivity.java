/*
 * Shows the user's real-name verification status and lets an unverified user submit a name and ID
 * number. initData wires the title bar and input listeners, then loadRealNameInfo fetches the
 * stored record behind a loading dialog. An empty real_name reveals the form; any other value
 * shows the verified name and ID. Submitting requires the privacy checkbox to be ticked and the ID
 * to pass InputValidator. On success the session and cached user are marked verified and the form
 * is swapped for the result views. The single loadingDialog field is created by the first load,
 * reused by submit and cleared in onDestroy.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.InputValidator;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.beans.RealNameAuthBean;
import com.obvadex.renrenplay.android.mine.views.RealnameAuthDialog;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.LoadingDialog;
import com.obvadex.renrenplay.android.views.MyEditText;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

/**
 *@description  实名认证
 */
public class RealnameAuthActivity extends BaseActivity {

    @BindView(R.id.met_realnameauth_name)
    MyEditText met_realnameauth_name;

    @BindView(R.id.met_realnameauth_id)
    MyEditText met_realnameauth_id;


    @BindView(R.id.tv_realnameauth_check)
    TextView tv_realnameauth_check;

    @BindView(R.id.tv_realnameauth_submit)
    TextView tv_realnameauth_submit;

    @BindView(R.id.tv_realnameauth_tips)
    TextView tv_realnameauth_tips;

    @BindView(R.id.tv_realnameauth_phoneline)
    View tv_realnameauth_phoneline;

    @BindView(R.id.tv_realnameauth_idline)
    View tv_realnameauth_idline;

    @BindView(R.id.checkbox_realnameauth)
    CheckBox checkbox_realnameauth;

    @BindView(R.id.tv_realnameauth_privacy)
    TextView tv_realnameauth_privacy;

    @BindView(R.id.iv_realnameauth)
    ImageView iv_realnameauth;

    @BindView(R.id.tv_realnameauth_success)
    TextView tv_realnameauth_success;

    @BindView(R.id.tv_realnameauth_realname)
    TextView tv_realnameauth_realname;

    @BindView(R.id.tv_realnameauth_realid)
    TextView tv_realnameauth_realid;

    /**
     * Created in loadRealNameInfo and reused by submitRealNameAuth, which only shows it when
     * non-null; after onDestroy sets it to null, late API callbacks skip their dismiss calls.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getContentLayout() {
        return R.layout.act_realname_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners are attached before the request starts, so the input fields already react to
        // edits when the response reveals the form.
        setupListeners();
        loadRealNameInfo();
    }
    @OnClick({R.id.tv_realnameauth_privacy, R.id.tv_realnameauth_submit})
    public void onViewClicked(View view) {
        // Both bound click targets arrive here through the view binding, and the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.tv_realnameauth_privacy:
                 // The ID field is upper-cased here, as the focus-loss handler does, before the
                 // privacy page opens in the in-app web view.
                 String text=met_realnameauth_id.getText().toString();
                 if(!TextUtils.isEmpty(text)){
                     met_realnameauth_id.setText(text.toUpperCase());
                 }
                PublicWebActivity.startWebActivityWithType(this,"http://app.example/legal/privatepolicy.html", "隐私政策",0);
                break;
            case R.id.tv_realnameauth_submit:
                // The checkbox is tested first, so an unchecked box only shows a toast and returns
                // without validating or sending anything.
                if (!checkbox_realnameauth.isChecked()) {
                    ToastUtils.showShortToast("请阅读并同意隐私协议");
                    return;
                }
                String idcard = met_realnameauth_id.getText().toString().trim();
                // Only the trimmed ID number goes through InputValidator; the name is trimmed and
                // sent as typed, with the text watchers keeping submit disabled while either field
                // is blank.
                if (InputValidator.isValidText(idcard)) {
                    String name = met_realnameauth_name.getText().toString().trim();
                    submitRealNameAuth(name, idcard);
                } else {
                    // A failed check shows the inline hint; the text watchers hide it again on the
                    // next non-blank edit of either field.
                    tv_realnameauth_check.setVisibility(View.VISIBLE);
                }
                break;
            default:
        }

    }
    /**
     * 展示实名控制信息
     */
    private void showRealNameInfo(String realName, String idcard) {
        // Used both for an existing record and after a successful submit; it also sets the session
        // flag so that checkRealNameAuth passes without another request.
        iv_realnameauth.setVisibility(View.VISIBLE);
        tv_realnameauth_success.setVisibility(View.VISIBLE);
        tv_realnameauth_realname.setVisibility(View.VISIBLE);
        tv_realnameauth_realid.setVisibility(View.VISIBLE);
        tv_realnameauth_realname.setText("真实姓名：" + realName);
        tv_realnameauth_realid.setText("身份证号：" + idcard);
        UserSessionManager.getInstance().setRealNameAuth(true);
    }
    /**
     * 设置标题栏和输入框的监听
     * */
    private void setupListeners() {
        TitleLayout titleLayout = findViewById(R.id.titleview_realnameauth);
        // Only the cancel action does anything here, closing the page; onSave is left empty.
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
            }

            @Override
            public void onCancel() {
                RealnameAuthActivity.this.finish();
            }
        });
        met_realnameauth_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Whitespace-only text counts as empty, e.g. a name of three spaces trims to an
                // empty string and disables submit.
                if (TextUtils.isEmpty(str.toString()) || TextUtils.isEmpty(str.toString().trim())) {
                    tv_realnameauth_submit.setEnabled(false);
                } else {
                    tv_realnameauth_check.setVisibility(View.GONE);
                    // Submit is enabled only when both this field and the ID field are non-blank;
                    // the ID watcher below applies the same test with the two fields swapped.
                    if (!TextUtils.isEmpty(met_realnameauth_id.getText().toString()) && !TextUtils.isEmpty(met_realnameauth_id.getText().toString().trim())) {
                        tv_realnameauth_submit.setEnabled(true);
                    } else {
                        tv_realnameauth_submit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        met_realnameauth_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Mirror of the name watcher: a blank ID disables submit, otherwise submit follows
                // whether the name is non-blank.
                if (TextUtils.isEmpty(str.toString()) || TextUtils.isEmpty(str.toString().trim())) {
                    tv_realnameauth_submit.setEnabled(false);
                } else {
                    tv_realnameauth_check.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(met_realnameauth_name.getText().toString()) && !TextUtils.isEmpty(met_realnameauth_name.getText().toString().trim())) {
                        tv_realnameauth_submit.setEnabled(true);
                    } else {
                        tv_realnameauth_submit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        met_realnameauth_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When focus leaves the field (b is false), the text is upper-cased, e.g. "ab12"
                // becomes "AB12"; the setText call fires the ID text watcher again, which
                // re-evaluates the submit state.
                if (!b) {
                    String text = met_realnameauth_id.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        met_realnameauth_id.setText(text.toUpperCase());
                    }
                }
            }
        });
    }

    /**
     * 加载实名认证信息
     */
    private void loadRealNameInfo() {
        // The dialog created here is stored in the field so submitRealNameAuth can show it again.
        loadingDialog = LoadingDialog.showLoadingCancelable(RealnameAuthActivity.this, false);
        UserApi.getRealNameAuth(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String data) {
                // On failure the dialog is only dismissed, and the views keep the visibility they
                // have in the layout.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Object data, String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Data of any other type leaves the page unchanged. A null or empty real_name
                // means no record yet, so the form is shown; otherwise the stored name and ID are
                // displayed.
                if (data != null && data instanceof RealNameAuthBean) {
                    RealNameAuthBean authBean = (RealNameAuthBean) data;
                    if (TextUtils.isEmpty(authBean.real_name)) {
                        showAuthForm();
                    } else {
                        showRealNameInfo(authBean.real_name, authBean.id_card_number);
                    }
                }
            }
        });
    }


    /**
     * 隐藏认证相关的View
     */
    private void hideAuthViews() {
        // Called only after a successful submit, just before the result views are shown, so the
        // form and the result are not visible together.
        met_realnameauth_id.setVisibility(View.GONE);
        met_realnameauth_name.setVisibility(View.GONE);
        tv_realnameauth_submit.setVisibility(View.GONE);
        tv_realnameauth_tips.setVisibility(View.GONE);
        tv_realnameauth_phoneline.setVisibility(View.GONE);
        tv_realnameauth_idline.setVisibility(View.GONE);
        tv_realnameauth_check.setVisibility(View.GONE);
        tv_realnameauth_privacy.setVisibility(View.GONE);
        checkbox_realnameauth.setVisibility(View.GONE);
    }

    /**
     *展示实名控制项目
     */
    private void showAuthForm() {
        met_realnameauth_id.setVisibility(View.VISIBLE);
        met_realnameauth_name.setVisibility(View.VISIBLE);
        tv_realnameauth_submit.setVisibility(View.VISIBLE);
        tv_realnameauth_tips.setVisibility(View.VISIBLE);
        tv_realnameauth_phoneline.setVisibility(View.VISIBLE);
        tv_realnameauth_idline.setVisibility(View.VISIBLE);
        checkbox_realnameauth.setVisibility(View.VISIBLE);
        tv_realnameauth_privacy.setVisibility(View.VISIBLE);
        // The prefix 我已阅读并同意 is 7 characters and the whole text is 13, so the colour span covers
        // indices 7 to 13, which is the bracketed policy title.
        SpannableString spanText = new SpannableString("我已阅读并同意《隐私政策》");
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD13D")), "我已阅读并同意".length(), spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_realnameauth_privacy.setText(spanText);
    }

    /**
     * 打开实名认证页面
     */
    public static void launch(Activity activity) {
        // No extras are passed, because the page loads its state itself in initData.
        Intent intent = new Intent(activity, RealnameAuthActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 提交实名认证
     */
    private void submitRealNameAuth(String name, String idCard) {
        // Reuses the dialog from loadRealNameInfo; if it was never created, the request runs
        // without one.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        UserApi.submitRealName(name, idCard, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The server message is shown as-is, and the form stays in place so the user can
                // submit again.
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                //真名认证成功
                UserSessionManager.getInstance().setRealNameAuth(true);
                // The cached last user also receives the verified flag; when no user is cached,
                // only the session flag changes.
                UserBean lastUser = UserCache.getInstance().getLastUser();
                if (lastUser != null) {
                    lastUser.real_name_auth = true;
                    UserCache.getInstance().updateUser(lastUser);
                }
                // The session and cache are marked verified whatever the type of data; only the
                // swap from form to result views depends on it being a RealNameAuthBean.
                if (data != null && data instanceof RealNameAuthBean) {
                    hideAuthViews();
                    RealNameAuthBean authBean = (RealNameAuthBean) data;
                    showRealNameInfo(authBean.real_name, authBean.id_card_number);
                }
            }
        });
    }

    /**
     * 检查实名认证状态
     */
    public static boolean checkRealNameAuth(Activity activity) {
        // Gate for callers: true means they may proceed, false means the verification dialog has
        // been shown instead.
        if (UserSessionManager.getInstance().isRealNameAuth()) {
            return true;
        } else {
            //未认证
            RealnameAuthDialog authDialog = new RealnameAuthDialog(activity);
            authDialog.show();
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after dismiss makes any API callback that arrives later skip its own
        // dismiss call.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
