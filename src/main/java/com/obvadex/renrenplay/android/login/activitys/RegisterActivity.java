/*
 * Collects the remaining profile details after sign-up and hands them to a ProfilePresenter, which
 * calls back through the VerifyView methods to fill the screen. The avatar path runs from a bottom
 * menu through a permission check to the gallery or camera. From there it goes through
 * onActivityResult to a crop step and finally to the presenter's upload. Each nickname edit, each
 * shown city and each complete tap re-runs validateNickName, which keeps the complete button's
 * selected state in step with the presenter's check. Once the presenter reports the profile saved,
 * the cached user is updated, a stamp animation plays and the screen finishes with RESULT_OK.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.widget.ResultCallback;
import com.obvadex.renrenplay.android.account.view.VerifyView;
import com.obvadex.renrenplay.android.profile.presenter.ProfilePresenter;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.util.ClickThrottle;
import com.obvadex.renrenplay.android.util.DurationUtils;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.CircleImageView;

/**
 * Screen for completing a new profile: showSex sets the sex label, showNickName fills the nickname
 * box, showAvatar sets the avatar, showCity sets the city and onProfileSaved ends registration.
 */
public class RegisterActivity extends BaseActivity<ProfilePresenter> implements VerifyView {
    /**
     * Request code used by start when the caller is an Activity; SelectFigureActivity compares
     * against it in onActivityResult and finishes itself when this screen returns RESULT_OK.
     */
    public static final int REQUEST_REGISTER = 10221;
    public static final int REQUEST_PICK_AVATAR = 10222;

    @BindView(R.id.iv_register_head)
    CircleImageView ivRegisterHead;
    @BindView(R.id.iv_register_generate_nick_name)
    LottieAnimationView generateNickName;
    @BindView(R.id.et_register_nick_name)
    EditText etRegisterNickName;
    @BindView(R.id.tv_register_sex)
    TextView tvRegisterSex;
    @BindView(R.id.tv_register_city)
    TextView tvRegisterCity;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.iv_register_signet)
    ImageView ivRegisterSignet;
    @BindView(R.id.tv_register_back)
    TextView tvRegisterBack;
    @BindView(R.id.tv_register_complete)
    TextView tvRegisterComplete;

    /**
     * Output file Uri handed to the camera app; it is kept in a field because the capture result
     * can arrive without usable Intent data, and onActivityResult then reads it back from here.
     */
    private Uri cameraImageUri;
    /**
     * Uri returned by cropImage, remembered between the pick or capture result and the later
     * REQUEST_CROP result; that later result is ignored while this is null.
     */
    private Uri croppedImageUri;

    /**
     * Packs the four values under the keys nick_name, avatar, sex and goods. The screen is started
     * for a result only when the context is an Activity, so only then can the caller learn that
     * registration finished.
     */
    public static void start(Context context, String nickname, String avatarUrl, int sex, String goods) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("nick_name", nickname);
        intent.putExtra("avatar", avatarUrl);
        intent.putExtra("sex", sex);
        intent.putExtra("goods", goods);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_REGISTER);
        } else {
            context.startActivity(intent);
        }
    }

    @OnClick({R.id.iv_register_head, R.id.iv_register_generate_nick_name, R.id.layout_register_city, R.id.tv_register_back, R.id.tv_register_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_register_head:
                // The picker opens only when ClickThrottle.isGlobalRapidClick returns false, on
                // top of the debouncing already done by the bound click listener.
                if (!ClickThrottle.isGlobalRapidClick()) {
                    showAvatarPicker();
                }
                break;
            case R.id.iv_register_generate_nick_name:
                // Asks the presenter for a generated nickname, which comes back through
                // showNickName, and replays the Lottie icon from progress 0 to 1; initData leaves
                // it parked at progress 1.
                getPresenter().loadAutoNickName();
                generateNickName.setMinAndMaxProgress(0, 1);
                generateNickName.setProgress(0);
                generateNickName.playAnimation();
                break;
            case R.id.layout_register_city:
                getPresenter().showAddressPicker(this);
                break;
            case R.id.tv_register_back:
                // Finishes without calling setResult, so the caller sees RESULT_CANCELED and
                // SelectFigureActivity stays open.
                finish();
                break;
            case R.id.tv_register_complete:
                // validateNickName returns null or an empty string when the presenter accepts the
                // name; only then is the profile submitted, otherwise the message is shown as a
                // short toast.
                String errorMsg = validateNickName();
                if (TextUtils.isEmpty(errorMsg)) {
                    getPresenter().submitProfile(this);
                } else {
                    com.tencentsdk.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage(errorMsg);
                }
                break;
        }
    }

    /**
     * 显示头像选择框
     */
    private void showAvatarPicker() {
        BottomMenuDialog dialog = new BottomMenuDialog(this, "从相册选择", "拍照");
        // The same permission check covers the camera and both storage permissions for either menu
        // item, and a denial does nothing. Item 0 opens the gallery and item 1 the camera.
        dialog.setOnItemViewClickListener((view, item, position) -> PermissionUtils.getInstance().checkPermission(this, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean isGranted) {
                if (isGranted) {
                    if (position == 0) {
                        ImageUtils.getInstance().pickImageFromGallery(RegisterActivity.this);
                    } else if (position == 1) {
                        // Builds a unique file name from the image folder, the current time in
                        // milliseconds and a .png suffix, then turns it into the Uri the camera
                        // app is told to write to.
                        String path = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                        cameraImageUri = FileHelper.getUriForFile(path);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The read grant flag is added only on Android N (API 24) and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                    }
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        dialog.show();
    }

    /**
     * 播放个人信息完成动画
     *
     * @param callback 动画播放完毕后的回调
     */
    private void playSignetAnimation(ResultCallback<Boolean> callback) {
        // Stamp effect: the signet shrinks from 1.5 times to normal size while fading in from
        // fully transparent, with all three animators running together for 300 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivRegisterSignet, "scaleX", 1.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivRegisterSignet, "scaleY", 1.5f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivRegisterSignet, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(alpha).with(scaleY).with(scaleX);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The signet becomes visible only when the animation begins, so it stays hidden
                // until onProfileSaved starts it.
                ivRegisterSignet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Completion is reported as soon as the set ends; onProfileSaved uses this
                // callback to set the result and finish.
                callback.onResult(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    @Override
    public void showSex(int sex) {
        // Sex code 1 shows 男; any other value, including 0, shows 女.
        tvRegisterSex.setText(sex == 1 ? "男" : "女");
    }

    @Override
    public void showRootLayoutStatus(int visibility) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.act_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.instance().setStatusBarTransparent(this);
        getPresenter().initFromBundle(savedInstanceState);
        // Shows today's date as yyyy-MM-dd; the millisecond clock is divided by 1000 so the
        // formatter receives seconds.
        tvRegisterDate.setText(DurationUtils.formatTimestamp(System.currentTimeMillis() / 1000, "yyyy-MM-dd"));
        // Parks the Lottie icon on its last frame until the generate button replays it.
        generateNickName.setProgress(1);
        tvRegisterBack.setSelected(true);

        // Revalidates on every keystroke, so the complete button's selected state always follows
        // the current text.
        etRegisterNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateNickName();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pick and capture results share one branch that resolves an image Uri and starts
        // cropping; the crop result then uploads the cropped file.
        switch (requestCode) {
            case ImageUtils.REQUEST_PICK_IMAGE:
            case ImageUtils.REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // Camera results with EXTRA_OUTPUT often have no Intent, so the stored
                    // cameraImageUri is used. For a camera result an Intent without data also falls
                    // back to cameraImageUri.
                    Uri imageUri = data != null ? data.getData() : cameraImageUri;
                    if (imageUri == null && requestCode == ImageUtils.REQUEST_CAPTURE) {
                        imageUri = cameraImageUri;
                    }
                    if (imageUri != null) {
                        // The Uri returned by cropImage is stored so the later REQUEST_CROP branch
                        // can turn it into a file path for upload.
                        croppedImageUri = ImageUtils.getInstance().cropImage(this, imageUri, 1, 1, 300, 300);
                    }
                }
                break;
            case ImageUtils.REQUEST_CROP:
                if (resultCode == RESULT_OK && croppedImageUri != null) {
                    if (getPresenter() != null) {
                        // The cropped Uri is converted to a file path before the upload; with a
                        // null presenter the upload is skipped.
                        getPresenter().uploadAvatar(FileHelper.getPathFromUri(this, croppedImageUri));
                    }
                }
                break;
        }
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this, this, initTag());
    }

    @Override
    public void showNickName(String nickName) {
        etRegisterNickName.setText(nickName);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // With no URL the default head follows the presenter's sex: 1 picks the male drawable and
        // any other value picks the female one.
        if (TextUtils.isEmpty(avatarUrl)) {
            ivRegisterHead.setImageResource(getPresenter().getSex() == 1 ? R.drawable.default_head_man : R.drawable.default_head_women);
        } else {
            ImageLoaderUtil.loadImageDefault(ivRegisterHead, avatarUrl);
        }
    }

    @Override
    public void onProfileSaved() {
        // The cached last user is marked as no longer needing improvement and written back before
        // the animation starts, so the cache is already updated when the animation ends and the
        // screen finishes.
        UserBean user = UserCache.getInstance().getLastUser();
        user.need_improve = false;
        UserCache.getInstance().updateUser(user);
        playSignetAnimation(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void showCity(String city) {
        tvRegisterCity.setText(city);
        // Showing a city also refreshes the complete button's state from the current nickname.
        validateNickName();
    }

    /**
     * 检查用户昵称
     */
    private String validateNickName() {
        // Asks the presenter to check the current text and marks the complete button selected only
        // when no error comes back; the same message is returned for callers to display.
        String nickname = etRegisterNickName.getText().toString();
        String errorMsg = getPresenter().checkNickName(nickname);
        tvRegisterComplete.setSelected(TextUtils.isEmpty(errorMsg));
        return errorMsg;
    }
}
