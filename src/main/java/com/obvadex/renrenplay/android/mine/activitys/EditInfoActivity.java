/*
 * Edits the user's nickname or signature, or runs the SMS flow that binds a phone number or swaps
 * the bound one. The edit type picks which section setupEditMode builds. The title bar's save
 * button validates the input and sends it to the presenter's saveUserInfo. In the phone modes, the
 * presenter's callbacks (onCodeSent, onPhoneVerified, showPhoneBound, showError, clearEditState)
 * drive the screen forward. The shared fields phoneState and step record which phone screen is
 * showing: showCodeSent moves step forward, and onBackPressed walks it back one screen at a time.
 * A finished bind returns the new number to the caller with RESULT_CODE_PHONE.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.InputValidator;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.presenter.UserInfoPresenter;
import com.obvadex.renrenplay.android.report.views.EditProfileView;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.views.BindPhoneDialog;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.MyEditText;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 编辑资料
 * 1、修改昵称、编辑签名
 * 2、绑定、换绑手机号
 */
public class EditInfoActivity extends BaseActivity<UserInfoPresenter> implements EditProfileView {

    /**
     * Limits the int passed to start and setupEditMode to the four edit constants below; with
     * SOURCE retention, only lint checks it.
     */
    @IntDef(value = {EDIT_NICKNAME, EDIT_SIGN, CHANGE_PHONE, BIND_PHONE})
    @Retention(RetentionPolicy.SOURCE) public @interface EditType {
    }

    /**
     * Request code used by start, so the calling Activity can tell this screen's result apart; a
     * finished bind answers with RESULT_CODE_PHONE and a "user_phone" extra.
     */
    public static final int REQUEST_CODE_EDIT_INFO = 810;
    public static final int RESULT_CODE_NICKNAME = 811;
    public static final int RESULT_CODE_SIGN = 812;
    public static final int RESULT_CODE_PHONE = 813;

    @BindView(R.id.titleview_editinfo) TitleLayout titleview_editinfo; // 标题栏

    @BindView(R.id.et_editinfo_nickname) EditText et_editinfo_nickname; // 昵称edittext
    @BindView(R.id.tv_editinfo_autonickname) TextView tv_editinfo_autonickname; // 获取自动昵称
    @BindView(R.id.ll_editinfo_nickname) LinearLayout ll_editinfo_nickname; // 昵称父容器
    @BindView(R.id.tv_editinfo_nameline) View tv_editinfo_nameline; // 昵称分割线

    @BindView(R.id.met_editinfo_sign) MyEditText met_editinfo_sign; // 编辑签名/简介

    @BindView(R.id.tv_editinfo_phonetips) TextView tv_editinfo_phonetips; // 手机号/验证码提示文字
    @BindView(R.id.et_editinfo_phone) EditText et_editinfo_phone; // 手机号edittext
    @BindView(R.id.ll_editinfo_phone) LinearLayout ll_editinfo_phone; // 手机输入的父容器
    @BindView(R.id.verifycode_editinfo_editphone) VerifyCodeView verifycode_editinfo_editphone; // 验证码edittext
    @BindView(R.id.tv_editinfo_sendcode) TextView tv_editinfo_sendcode; // 发送验证码
    @BindView(R.id.tv_editinfo_editphone) TextView tv_editinfo_editphone; // 输入电话提示文字

    public static final int EDIT_NICKNAME = 710;
    public static final int EDIT_SIGN = 711;
    public static final int CHANGE_PHONE = 712;
    public static final int BIND_PHONE = 713;
    /**
     * Set in onPhoneVerified and written back into the input when the user backs out of step 3.
     */
    private String oldPhone; // 换绑之前的旧手机号
    /**
     * Also passed to sendVerifyCode as the kind of code to send; 0 means no phone flow is running,
     * so back press leaves the screen directly.
     */
    private int phoneState = 0; // 当前是哪个修改手机号界面(2-更换绑定  3-绑定新手机 4-绑定手机)
    /**
     * showCodeSent moves it 1→2, 3→4 and 11→12, showPhoneBound sets 5 or 13, and onBackPressed
     * reads it to choose the previous screen.
     */
    private int step = 0; // 换绑/绑定流程(1-原手机输入界面 2-原手机验证码界面 3-新手机输入界面 4-新手机验证码界面  11-绑定新手机界面 12-绑定新手机验证码界面)
    /**
     * Assigned only when a send-code click passes validatePhone; the code-finished listener and
     * the "sent to" message both read it.
     */
    private String phoneNumber; // 需要绑定/换绑的手机号
    private CountDownTimer countDownTimer; // 验证码计时器
    /**
     * Current value handed in by the caller: it prefills the nickname or signature field and is
     * the old value that validateNewNickname compares against.
     */
    private String fillText;
    /**
     * Chooses which section is shown and which branch onSave runs; it stays 0 unless restored from
     * a saved-state bundle.
     */
    private int editType;

    /**
     * Returns true when the session reports a bound phone; otherwise opens this screen in
     * BIND_PHONE mode for a result and returns false, so the caller can stop its own action.
     */
    public static boolean checkPhoneBound(Activity context) {
        if (UserSessionManager.getInstance().isMobileBound()) {
            return true;
        }
        start(context, BIND_PHONE, "");
        return false;
    }

    /**
     * Puts the type and fill text under "edit_type" and "edit_fill", the same keys initData
     * restores from, and starts for a result with REQUEST_CODE_EDIT_INFO.
     */
    public static void start(Activity context, @EditType int type, String fillText) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("edit_type", type);
        intent.putExtra("edit_fill", fillText);
        context.startActivityForResult(intent, REQUEST_CODE_EDIT_INFO);
    }

    @Override protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this, initTag());
    }

    @Override public int getContentLayout() {
        return R.layout.act_edit_info;
    }


    /**
     * Rebuilds the chosen section only when a saved-state bundle is present, reading the same keys
     * start writes.
     */
    @Override public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            editType = savedInstanceState.getInt("edit_type");
            fillText = savedInstanceState.getString("edit_fill");
            setupEditMode(editType);
        }
        // Runs with or without a bundle, so the title bar, signature limit, timer and code
        // listeners always exist.
        bindListeners();
    }

    /**
     * 初始化以及赋值界面
     */
    private void setupEditMode(@EditType int type) {
        // Any other value, including the default 0, builds no section and leaves phoneState at 0.
        switch (type) {
            case EDIT_NICKNAME:
                showNicknameEdit();
                break;
            case EDIT_SIGN:
                showSignEdit();
                break;
            case CHANGE_PHONE:
                showChangePhone();
                break;
            case BIND_PHONE:
                showBindPhone();
                break;
            default:
                break;
        }
    }

    /**
     * 添加监听器
     */
    private void bindListeners() {
        titleview_editinfo.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {

            // Only the nickname and signature modes save here; the phone modes hide the save
            // button and finish through the code flow instead.
            @Override public void onSave() {
                switch (editType) {
                    case EDIT_NICKNAME:
                        // An account without a bound phone is sent to the bind screen first, and
                        // nothing is saved.
                        if (!UserSessionManager.getInstance().isMobileBound()) {
                            EditInfoActivity.start(EditInfoActivity.this, BIND_PHONE, "");
                            return;
                        }
                        String nicknameStr = et_editinfo_nickname.getText().toString();
                        // The validator gets the untrimmed input plus the old nickname; a false
                        // result stops the save.
                        if (!InputValidator.validateNewNickname(nicknameStr, fillText)) {
                            return;
                        }
                        // Trimmed only after validation; the nickname goes in the first argument
                        // and every other field is an empty string.
                        nicknameStr = nicknameStr.trim();
                        if (getPresenter() != null) {
                            getPresenter().saveUserInfo(nicknameStr, "", "", "", "", "", "");
                        }
                        break;
                    case EDIT_SIGN:
                        if (!UserSessionManager.getInstance().isMobileBound()) {
                            EditInfoActivity.start(EditInfoActivity.this, BIND_PHONE, "");
                            return;
                        }
                        // A whitespace-only signature is rejected, but the untrimmed text is what
                        // gets sent.
                        if (TextUtils.isEmpty(met_editinfo_sign.getText().toString().trim())) {
                            ToastUtils.showShortToast("签名不能为空");
                            return;
                        }
                        if (getPresenter() != null) {
                            // The signature is the fourth argument; showAutograph closes the
                            // screen when the presenter reports it.
                            getPresenter().saveUserInfo("", "", "", met_editinfo_sign.getText().toString(), "", "", "");
                        }
                        break;
                }
            }

            @Override public void onCancel() {
                onBackPressed();
            }
        });
        met_editinfo_sign.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                // textLength counts how many of the count newly inserted characters are kept; it
                // shrinks until the text fits.
                int textLength = count;
                if (count > 0) {
                    try {
                        String fitsFormatText;
                        // 逐个尝试缩短新增内容的长度，使整段文本适应最大长度
                        while (true) {
                            // Keeps the text before the insert, the first textLength inserted
                            // characters, and everything after the insert. For example, "xyz"
                            // pasted at start 2 into "ab" tries "abxyz", then "abxy", and so on.
                            String newStr = s.toString().substring(0, start + textLength) + s.toString().substring(start + count);
                            // The cap is 500 UTF-8 bytes; a Chinese character takes 3 bytes, so
                            // 166 of them (498 bytes) fit.
                            if (newStr.getBytes("utf-8").length < 501) {
                                fitsFormatText = newStr;
                                break;
                            }
                            // 新增内容已全部移除，停止尝试
                            if (textLength-- <= 0) {
                                fitsFormatText = newStr;
                                break;
                            }
                        }
                        // The setText call re-enters this watcher with the whole shortened text as
                        // the insert; that text already fits, so the first check matches and no
                        // further setText happens.
                        if (!fitsFormatText.equals(s.toString())) {
                            met_editinfo_sign.setText(fitsFormatText);
                            // Puts the caret right after the last inserted character that was
                            // kept.
                            met_editinfo_sign.setSelection(start + textLength);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // A single 30-second timer ticking once a second. onCodeSent starts it; each tick disables
        // the send button and shows the seconds left, and onFinish re-enables it.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override public void onTick(long startTick) {
                tv_editinfo_sendcode.setEnabled(false);
                tv_editinfo_sendcode.setText((startTick / 1000) + "s");
            }

            @Override public void onFinish() {
                tv_editinfo_sendcode.setEnabled(true);
                tv_editinfo_sendcode.setText("获取验证码");
            }
        };
        et_editinfo_phone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入新手机号或绑定手机号界面
                if (phoneState == 3 || phoneState == 4) {
                    Editable editable = et_editinfo_phone.getText();
                    String userInputPhone = editable.toString();
                    if (userInputPhone.replaceAll(" ", "").length() > 11) {
                        ToastUtils.showShortToast("请输入大陆地区手机号");
                        // The caret position is saved before setText moves it, then clamped to the
                        // shorter text.
                        int pos = Selection.getSelectionEnd(editable);
                        // Drops the final character of the text. setText re-enters this watcher,
                        // which removes one more character per pass until 11 digits remain; for
                        // example, a pasted 13-digit number loses two.
                        String inputPhone = userInputPhone.substring(0, userInputPhone.length() - 1);
                        et_editinfo_phone.setText(inputPhone);
                        editable = et_editinfo_phone.getText();
                        int length = editable.length();
                        Selection.setSelection(editable, pos > length ? length : pos);
                    }
                } else if (phoneState == 2) {
                    if (et_editinfo_phone.getText().toString().replaceAll(" ", "").length() < 11) {
                        tv_editinfo_sendcode.setEnabled(false);
                        tv_editinfo_sendcode.setSelected(false);
                    } else {
                        tv_editinfo_sendcode.setEnabled(true);
                        tv_editinfo_sendcode.setSelected(true);
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        verifycode_editinfo_editphone.setOnCodeFinishListener(new VerifyCodeView.OnCodeFinishListener() {
            @Override public void onDelete() {
            }

            // A complete code verifies the old number while phoneState is 2; in every other state
            // it binds phoneNumber.
            @Override public void onCodeFinished(String verifyCode) {
                if (getPresenter() != null) {
                    if (phoneState == 2) {
                        getPresenter().verifyPhone(phoneNumber, verifyCode);
                    } else {
                        getPresenter().bindMobile(phoneNumber, verifyCode);
                    }
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    private void showNicknameEdit() {
        titleview_editinfo.setTitle("修改昵称");
        ll_editinfo_nickname.setVisibility(View.VISIBLE);
        tv_editinfo_nameline.setVisibility(View.VISIBLE);
        // Prefills the field only when the caller passed a current nickname.
        if (!TextUtils.isEmpty(fillText)) {
            et_editinfo_nickname.setText(fillText);
        }
        // Adds another watcher on each call. It cuts input longer than 10 UTF-16 characters down
        // to the first 10; the setText re-entry then sees exactly 10 and stops.
        et_editinfo_nickname.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                String inputNickname = s.toString();
                if (!TextUtils.isEmpty(inputNickname) && inputNickname.length() > 10) {
                    ToastUtils.showShortToast("长度必须在2-10个字之间");
                    String nickname = inputNickname.substring(0, 10);
                    et_editinfo_nickname.setText(nickname);
                    et_editinfo_nickname.setSelection(nickname.length());
                }
            }
        });
    }

    /**
     * 编辑个性签名/简介
     */
    private void showSignEdit() {
        titleview_editinfo.setTitle("修改签名");
        met_editinfo_sign.setVisibility(View.VISIBLE);
        // This setText also runs through the signature watcher, so an overlong fill text is cut to
        // 500 bytes.
        if (!TextUtils.isEmpty(fillText)) {
            met_editinfo_sign.setText(fillText);
        }
    }

    /**
     * The auto-nickname button asks the presenter for a name, which arrives through showNickname.
     * The send button strips spaces and validates the number; only a valid number is stored in
     * phoneNumber and sent with phoneState as the code kind.
     */
    @OnClick({R.id.tv_editinfo_autonickname, R.id.tv_editinfo_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_editinfo_autonickname:
                if (getPresenter() != null) {
                    getPresenter().fetchAutoNickName();
                }
                break;
            case R.id.tv_editinfo_sendcode:
                String phone = et_editinfo_phone.getText().toString().replaceAll(" ", "");
                if (InputValidator.validatePhone(phone)) {
                    phoneNumber = phone;
                    if (getPresenter() != null) {
                        getPresenter().sendVerifyCode(phone, phoneState);
                    }
                }
                break;
        }
    }

    @Override public void showLocation(String province, String city) {

    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @Override public void showNicknameSaved(String nickname) {
        finish();
    }

    @Override public void showNickname(String nickname) {
        // Null check because the bound views can already be cleared when the presenter answers.
        if (et_editinfo_nickname != null) {
            et_editinfo_nickname.setText(nickname);
        }
    }

    /**
     * Step is set to 5 or 13 so a back press leaves the screen. The dialog's OK button returns the
     * number under "user_phone" with RESULT_CODE_PHONE and then closes the screen.
     */
    @Override public void showPhoneBound(String mobile) {
        BindPhoneDialog dialog = new BindPhoneDialog(this);
        if (editType == CHANGE_PHONE) {
            dialog.setTitleText("更换成功！");
            step = 5; // 更换成功
        } else {
            step = 13; // 绑定成功
            dialog.setTitleText("绑定成功！");
        }
        dialog.show();
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("user_phone", mobile);
                setResult(RESULT_CODE_PHONE, intent);
                finish();
            }
        });
    }

    @Override public void showAutograph(String autograph) {
        finish();
    }

    @Override public void showSex(String sex) {

    }

    @Override public void showBirthday(String birthday) {

    }

    @Override public void showRootLayoutStatus(int type) {

    }

    /**
     * Clears the number, stops the countdown and re-enables the send button.
     */
    @Override public void clearEditState() {
        resetPhoneInput();
    }

    @Override public void showUserInfo(UserBean userBean) {

    }

    /**
     * Only codes 512 and 509 reset the phone input; any other error leaves the screen as it is.
     */
    @Override public void showError(int code, String message) {
        if (code == 512 || code == 509) {
            resetPhoneInput();
        }
    }

    /**
     * Remembers the verified old number for back navigation, then moves to new-number entry
     * (phoneState 3, step 3).
     */
    @Override public void onPhoneVerified() {
        oldPhone = phoneNumber;
        showNewPhone();
    }

    @Override public void updateHeadSuccess(String url) {

    }

    /**
     * Starts the countdown first, then swaps the number field for the code input.
     */
    @Override public void onCodeSent() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        showCodeSent();
    }

    /**
     * 重置输入布局
     */
    private void resetPhoneInput() {
        // Each view is null-checked because this can run after the bindings are cleared.
        if (et_editinfo_phone != null) {
            // 清空输入
            et_editinfo_phone.setText("");
        }
        if (countDownTimer != null) {
            // 停止定时器
            countDownTimer.cancel();
        }
        if (tv_editinfo_sendcode != null) {
            // 重置可用状态
            tv_editinfo_sendcode.setText("发送验证码");
            tv_editinfo_sendcode.setEnabled(true);
        }
    }

    /**
     * 绑定手机
     */
    private void showBindPhone() {
        // Bind mode: phoneState 4 and step 11, with no save button and the code input hidden until
        // a code is sent.
        titleview_editinfo.setTitle("绑定手机");
        titleview_editinfo.setSaveVisibility(false);
        tv_editinfo_phonetips.setVisibility(View.VISIBLE);
        ll_editinfo_phone.setVisibility(View.VISIBLE);
        tv_editinfo_sendcode.setVisibility(View.VISIBLE);
        tv_editinfo_editphone.setVisibility(View.VISIBLE);
        tv_editinfo_editphone.setText("输入手机号");
        tv_editinfo_phonetips.setText("通过短信验证后可以绑定");
        verifycode_editinfo_editphone.setVisibility(View.GONE);

        phoneState = 4;
        step = 11; // 绑定新手机界面
        verifycode_editinfo_editphone.clearFocus();
        et_editinfo_phone.requestFocus();
    }

    /**
     * 更换手机
     */
    private void showChangePhone() {
        titleview_editinfo.setTitle("更换手机");
        titleview_editinfo.setSaveVisibility(false);
        tv_editinfo_phonetips.setVisibility(View.VISIBLE);
        tv_editinfo_phonetips.setText("通过短信验证后可以换绑");
        ll_editinfo_phone.setVisibility(View.VISIBLE);
        tv_editinfo_sendcode.setVisibility(View.VISIBLE);
        tv_editinfo_editphone.setVisibility(View.VISIBLE);
        tv_editinfo_editphone.setText("输入原手机号");
        // Clears the code digits so a later showCodeSent starts from an empty input.
        verifycode_editinfo_editphone.clearCode(); // 更换手机初始化验证码输入框数字为空
        verifycode_editinfo_editphone.setVisibility(View.GONE);

        phoneState = 2;
        step = 1; // 原手机输入界面
        // The selected state follows whether the field holds any non-blank text; the phone watcher
        // later updates enabled and selected by digit count.
        if (et_editinfo_phone.getText() == null || TextUtils.isEmpty(et_editinfo_phone.getText().toString()) || TextUtils.isEmpty(et_editinfo_phone.getText().toString().trim())) {
            tv_editinfo_sendcode.setSelected(false);
        } else {
            tv_editinfo_sendcode.setSelected(true);
        }
        verifycode_editinfo_editphone.clearFocus();
        et_editinfo_phone.requestFocus();
    }

    /**
     * 新手机号输入
     */
    private void showNewPhone() {
        // Stops the old number's countdown so the send button is usable right away for the new
        // number.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        phoneState = 3;
        step = 3;
        tv_editinfo_editphone.setText("输入新手机号");
        tv_editinfo_phonetips.setText("请输入你要绑定的新手机号");
        et_editinfo_phone.setText("");
        tv_editinfo_sendcode.setText("获取验证码");
        tv_editinfo_sendcode.setEnabled(true);
        verifycode_editinfo_editphone.setVisibility(View.GONE);
        ll_editinfo_phone.setVisibility(View.VISIBLE);

        verifycode_editinfo_editphone.clearFocus();
        et_editinfo_phone.requestFocus();
    }

    /**
     * 显示已发送验证码界面
     */
    private void showCodeSent() {
        // Advances step only from the three number-entry steps; any other value stays as it is.
        if (step == 1) {
            step = 2; // 原手机验证码界面
        } else if (step == 3) {
            step = 4; // 新手机验证码界面
        } else if (step == 11) {
            step = 12; // 绑定新手机验证码界面
        }
        tv_editinfo_phonetips.setText("验证码已发送至" + phoneNumber);
        tv_editinfo_editphone.setText("输入短信验证码");
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        ll_editinfo_phone.setVisibility(View.INVISIBLE);
        verifycode_editinfo_editphone.setVisibility(View.VISIBLE);

        // 清空验证码数字再获取焦点，确保每次都是从空开始输入
        verifycode_editinfo_editphone.clearCode();
        et_editinfo_phone.clearFocus();
        verifycode_editinfo_editphone.requestFocus();
    }

    @Override public void onBackPressed() {
        // phoneState is 0 outside the phone flow, and nickname or signature editing leaves the
        // screen normally.
        if (phoneState != 2 && phoneState != 3 && phoneState != 4) {
            // 不在换绑/绑定流程中，直接返回
            super.onBackPressed();
            return;
        }
        // 换绑/绑定流程中的返回特殊处理
        switch (step) {
            case 1:
                super.onBackPressed();
                break;
            case 2:
                // showChangePhone already resets step to 1 and phoneState to 2.
                showChangePhone();
                step = 1; // 返回上一级
                break;
            case 3:
                showChangePhone(); // 返回到原手机输入界面
                // Filled in after showChangePhone, so the phone watcher runs in state 2 and
                // enables the send button for the 11-digit old number.
                et_editinfo_phone.setText(oldPhone); // 输入显示为原手机号
                step = 1; // 原手机输入界面
                break;
            case 4:
                showNewPhone(); // 返回到新手机输入界面
                // showNewPhone cleared the field, so the last new number is written back in.
                et_editinfo_phone.setText(phoneNumber); // 输入显示为新手机号
                step = 3; // 新手机输入界面
                break;
            case 5:
                // Step 5 and step 13 come only from showPhoneBound, so after a success the back
                // press simply leaves.
                super.onBackPressed();
                break;
            case 11:
                super.onBackPressed();
                break;
            case 12:
                showBindPhone(); // 返回到绑定新手机输入界面
                step = 11; // 绑定新手机输入界面
                break;
            case 13:
                super.onBackPressed();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancelled and nulled so pending ticks don't touch views after the Activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
