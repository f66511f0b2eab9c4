/*
 * Shows the signed-in user's profile and lets each field be edited, keeping one UserBean in the
 * user field and the views in step. Data arrives through bindUserInfo, first from UserCache at
 * startup and later from the presenter through showUserInfo. Edits go out to other screens or
 * presenter pickers and come back through onActivityResult or the view callbacks, which update
 * both the bean and the matching label. Several of those paths set profileChanged, and finish
 * turns it into a result code for the caller that opened the page with start. Voice signature
 * playback goes through the shared AudioPlayer, which is stopped in onPause and unhooked in
 * onDestroy.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.presenter.UserInfoPresenter;
import com.obvadex.renrenplay.android.qrcode.activity.QrCodeActivity;
import com.obvadex.renrenplay.android.report.views.EditProfileView;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Description: 个人信息编辑页
 */
public class EditProfileActivity extends BaseActivity<UserInfoPresenter> implements EditProfileView {
    /**
     * Request code used by start; a caller that launches with it gets RESULT_CODE_PROFILE_CHANGED
     * back from finish when a tracked edit happened during this visit.
     */
    public static final int REQUEST_CODE_EDIT_PROFILE = 710;
    public static final int RESULT_CODE_PROFILE_CHANGED = 711;

    @BindView(R.id.civ_editprofile_head)
    CircleImageView civ_editprofile_head;
    @BindView(R.id.lottie_editprofile_voicesign)
    LottieAnimationView lottie_editprofile_voicesign;
    @BindView(R.id.tv_editprofile_name)
    TextView tv_editprofile_name;
    @BindView(R.id.tv_editprofile_sign)
    TextView tv_editprofile_sign;
    /**
     * Profile being shown and edited; set by bindUserInfo and may stay null when neither the
     * presenter nor UserCache has a user, so handlers check it before use.
     */
    private UserBean user;
    @BindView(R.id.tv_editprofile_area)
    TextView tv_editprofile_area;
    @BindView(R.id.tv_editprofile_birthday)
    TextView tv_editprofile_birthday;
    @BindView(R.id.tv_editprofile_gold)
    TextView tv_editprofile_gold;
    @BindView(R.id.tv_editprofile_diamond)
    TextView tv_editprofile_diamond;
    @BindView(R.id.tv_editprofile_voicesign)
    TextView tv_editprofile_voicesign;
    @BindView(R.id.tv_editprofile_voicesign_hint)
    TextView tv_editprofile_voicesign_hint;
    @BindView(R.id.tv_editprofile_phone)
    TextView tv_editprofile_phone;
    @BindView(R.id.tv_editprofile_sex)
    TextView tv_editprofile_sex;

    /**
     * Uri returned by the crop request, kept between the pick or capture result and the crop
     * result so the REQUEST_CROP branch knows which file to upload.
     */
    private Uri croppedAvatarUri;
    /**
     * Set by avatar upload, location, nickname, signature and voice signature changes, and read
     * only in finish.
     */
    private boolean profileChanged = false;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_edit_profile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupTitleBar();//标题
        // Passing null makes bindUserInfo fall back to the cached last user, so the page fills
        // before the presenter loads anything.
        bindUserInfo(null);
    }


    private void setupTitleBar() {
        TitleLayout layout = findViewById(R.id.titleview_editprofile);
        layout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
            }

            @Override
            public void onCancel() {
                // Goes through the overridden finish below, so cancelling still reports
                // profileChanged.
                finish();
            }
        });
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void showError(int errorMessageRes, String msg) {

    }

    @Override
    public void updateHeadSuccess(String url) {
        profileChanged = true;
        // Bean and view are updated separately so a later rebind or editor launch sees the new
        // avatar URL.
        if (user != null) {
            user.avatar = url;
        }
        if (civ_editprofile_head != null) {
            ImageLoaderUtil.loadImageDefault(civ_editprofile_head, url);
        }
    }

    @Override
    public void showNickname(String nickname) {

    }

    @Override
    public void showAutograph(String autograph) {

    }

    @Override
    public void showSex(String sex) {
        if (user != null) {
            // The sex code arrives as a numeric string such as "1" or "2"; Integer.parseInt throws
            // NumberFormatException on a non-numeric string.
            user.sex = Integer.parseInt(sex);
        }

        if (tv_editprofile_sex != null) {
            // Only "1" shows 男 and every other value shows 女 here, whereas bindUserInfo shows 未填写
            // for codes other than 1 and 2.
            tv_editprofile_sex.setText(TextUtils.equals("1", sex) ? "男" : "女");
        }
    }

    @Override
    public void showLocation(String province, String city) {
        profileChanged = true;
        if (user != null) {
            user.city = city;
            user.province = province;
        }

        if (tv_editprofile_area != null) {
            // Province and city are joined with one space, the same format bindUserInfo uses.
            tv_editprofile_area.setText(province + " " + city);
        }
    }

    @Override
    public void showPhoneBound(String mobile) {

    }

    @Override
    public void showBirthday(String birthday) {
        if (user != null) {
            user.birthday = birthday;
        }

        if (tv_editprofile_birthday != null) {
            tv_editprofile_birthday.setText(birthday);
        }
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onPhoneVerified() {

    }

    @Override
    public void showNicknameSaved(String nickname) {

    }

    @Override
    public void clearEditState() {

    }

    @Override
    public void showUserInfo(UserBean user) {
        bindUserInfo(user);
    }

    /**
     * 更新语音签名
     */
    private void updateVoiceSignature(int duration) {
        // Zero means no voice signature: the hint replaces the duration label and the animation is
        // hidden; a duration of 8 instead shows "8s" with the animation visible.
        if (duration == 0) {
            tv_editprofile_voicesign_hint.setVisibility(View.VISIBLE);
            tv_editprofile_voicesign_hint.setText("设置语音签名，展示独特自己");
            tv_editprofile_voicesign.setVisibility(View.GONE);
        } else {
            tv_editprofile_voicesign_hint.setText("");
            // INVISIBLE rather than GONE keeps the hint's space in the layout while a duration is
            // shown.
            tv_editprofile_voicesign_hint.setVisibility(View.INVISIBLE);
            tv_editprofile_voicesign.setVisibility(View.VISIBLE);
            tv_editprofile_voicesign.setText(duration + "s");
        }
        lottie_editprofile_voicesign.setVisibility(duration == 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void finish() {
        // setResult is called only when something changed; otherwise the caller receives Android's
        // default RESULT_CANCELED.
        if (profileChanged) {
            setResult(RESULT_CODE_PROFILE_CHANGED);
        }
        super.finish();
    }

    /**
     * 显示语音播放控件状态
     */
    private void showVoicePlaying() {
        if (lottie_editprofile_voicesign != null) {
            // Cancelling first makes the animation restart from the beginning each time playback
            // starts.
            lottie_editprofile_voicesign.cancelAnimation();
            lottie_editprofile_voicesign.playAnimation();
        }

        if (tv_editprofile_voicesign != null) {
            Drawable icon = getResources().getDrawable(R.drawable.profile_voice_autograph_pause);
            tv_editprofile_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
    }

    /**
     * 显示语音停止播放控件状态
     */
    private void showVoiceStopped(int voiceDuration) {
        if (lottie_editprofile_voicesign != null) {
            lottie_editprofile_voicesign.cancelAnimation();
        }

        if (tv_editprofile_voicesign != null) {
            Drawable icon = getResources().getDrawable(R.drawable.profile_voice_autograph_play);
            tv_editprofile_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            // Resets the label to the full length after the countdown written by onProgress.
            tv_editprofile_voicesign.setText(voiceDuration + "s");
        }
    }

    /**
     * 更新页面的头像、简称、id、等级信息等
     */
    public void bindUserInfo(UserBean user) {
        // A null argument means use the last user held by UserCache.
        if (user == null) {
            user = UserCache.getInstance().getLastUser();  // 数据的来源，UserCache对象
        }

        // Assigned before the null check, so a missing user clears the field and later handlers
        // take their null branches.
        this.user = user;

        if (user == null) {
            return;
        }

        //头像
        ImageLoaderUtil.loadImageDefault(civ_editprofile_head, user.avatar);

        //简称
        tv_editprofile_name.setText(user.nick_name);

        //id
        TextView tv_id = findViewById(R.id.tv_editprofile_id);
        tv_id.setText(user.play_number);

        //手机
        String phone = user.mobile;
        // Only an 11-character number is masked: "13812345678" becomes "+86 138****5678", keeping
        // the first three and last four digits; other lengths leave the label unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            tv_editprofile_phone.setText("+86 " + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }

        //性别
        int sex = user.sex;
        // 1 and 2 are the only recognised codes; 0 or any other value shows 未填写.
        String str_sex = sex == 1 ? "男" : (sex == 2 ? "女" : "未填写");
        tv_editprofile_sex.setText(str_sex);

        //生日
        tv_editprofile_birthday.setText(TextUtils.isEmpty(user.birthday) ? "未填写" : user.birthday);

        //个人签名
        if (!TextUtils.isEmpty(user.autograph)) {
            // The signature, like the area below, is written only when non-empty, so an empty
            // value leaves whatever text the label already holds.
            tv_editprofile_sign.setVisibility(View.VISIBLE);
            tv_editprofile_sign.setText(user.autograph);
        }

        //等级
        TextView tv_editprofile_level = findViewById(R.id.tv_editprofile_level);
        UserBadgeHelper.getInstance().setLevelBadge(tv_editprofile_level, user.experience_level);

        TextView tv_editprofile_levelupgrade = findViewById(R.id.tv_editprofile_levelupgrade);
        // upgrade_by is shown as is inside the hint, so 120 gives "(还差120经验值升级)".
        tv_editprofile_levelupgrade.setText("(还差" + user.upgrade_by + "经验值升级)");

        //地区
        if (!TextUtils.isEmpty(user.province)) {
            tv_editprofile_area.setText(user.province + " " + user.city);
        }

        //金币 / 钻石
        tv_editprofile_gold.setText(String.valueOf(user.gold_coin)); //金币
        tv_editprofile_diamond.setText(String.valueOf(user.diamond)); //钻石

        updateVoiceSignature(user.voice_signature_second);
    }

    public static void start(Activity from) {
        Intent intent = new Intent(from, EditProfileActivity.class);
        // The outcome comes back in the caller's onActivityResult under REQUEST_CODE_EDIT_PROFILE.
        from.startActivityForResult(intent, REQUEST_CODE_EDIT_PROFILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ImageUtils.REQUEST_PICK_IMAGE:
            case ImageUtils.REQUEST_CAPTURE: {//拍照或相册选图
                if (resultCode == RESULT_OK) {
                    // A result with an Intent takes its Uri; with no Intent, or a camera Intent
                    // without one, the Uri comes from the presenter's camera capture instead.
                    Uri fileUri = data != null ? data.getData() : getPresenter().getCameraUri();
                    // A capture result whose Intent carries no data Uri falls back to the
                    // presenter's camera Uri; a gallery pick without one is skipped.
                    if (fileUri == null && requestCode == ImageUtils.REQUEST_CAPTURE) {
                        fileUri = getPresenter().getCameraUri();
                    }
                    if (fileUri != null) {
                        // The crop screen's answer comes back as REQUEST_CROP below, where this
                        // stored Uri is turned into a file path and uploaded.
                        croppedAvatarUri = ImageUtils.getInstance().cropImage(this, fileUri, 1, 1, 300, 300);
                    }
                }
                break;
            }
            case ImageUtils.REQUEST_CROP: {//裁剪完成
                // Upload runs only when the step above stored a crop Uri and a presenter exists.
                if (resultCode == RESULT_OK && croppedAvatarUri != null && getPresenter() != null) {
                    getPresenter().uploadAvatar(FileHelper.getPathFromUri(this, croppedAvatarUri));
                }
                break;
            }
            case EditInfoActivity.REQUEST_CODE_EDIT_INFO: {//昵称、签名、手机号
                // The nickname result carries no extra; the new name is read back from
                // UserSessionManager.
                if (resultCode == EditInfoActivity.RESULT_CODE_NICKNAME) {
                    profileChanged = true;
                    if (tv_editprofile_name != null) {
                        tv_editprofile_name.setText(UserSessionManager.getInstance().getUserName());
                    }
                } else if (resultCode == EditInfoActivity.RESULT_CODE_SIGN) {
                    if (data == null) {
                        break;
                    }
                    profileChanged = true;

                    // The new signature text comes in the user_autograph extra and is shown
                    // directly on the label.
                    String autograph = data.getStringExtra("user_autograph");
                    if (tv_editprofile_sign == null) {
                        break;
                    }

                    tv_editprofile_sign.setVisibility(View.VISIBLE);
                    tv_editprofile_sign.setText(autograph);
                } else if (resultCode == EditInfoActivity.RESULT_CODE_PHONE) {
                    if (data == null) {
                        break;
                    }

                    String phone = data.getStringExtra("user_phone");
                    // Same 11-character masking as bindUserInfo; a missing, empty or differently
                    // sized number leaves the label alone.
                    if ((tv_editprofile_phone == null) || TextUtils.isEmpty(phone) || phone.length() != 11) {
                        break;
                    }

                    tv_editprofile_phone.setText("+86 " + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
                }
                break;
            }
            case EditVoiceAutographActivity.REQUEST_CODE: {//语音签名
                // Voice data is copied into the bean so the playback tap and the next editor
                // launch use it; missing extras give a null URL and zero duration and id, which
                // brings back the empty hint.
                if (resultCode == EditVoiceAutographActivity.RESULT_CLEARED && data != null) {
                    String url = data.getStringExtra("voice_url");
                    int duration = data.getIntExtra("voice_duration", 0);
                    long voiceId = data.getLongExtra("voice_id", 0L);
                    if (user != null) {
                        user.voice_signature_url = url;
                        user.voice_signature_second = duration;
                        user.voice_signature_id = voiceId;
                    }
                    profileChanged = true;
                    updateVoiceSignature(duration);
                }
                break;
            }
            case 723: {//金币 / 钻石变化
                // On this result the gold and diamond counts are reread from UserSessionManager
                // rather than taken from the Intent.
                if (724 == resultCode) {
                    if (tv_editprofile_gold != null) {
                        tv_editprofile_gold.setText(String.valueOf(UserSessionManager.getInstance().getGoldCoin()));
                    }

                    if (tv_editprofile_diamond != null) {
                        tv_editprofile_diamond.setText(String.valueOf(UserSessionManager.getInstance().getDiamond()));
                    }
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMsgReceive(EventBusBean bean) {
        if (bean == null) {
            return;
        }

        // Only events with updateType 13 trigger a reload from the presenter; all others are
        // ignored.
        if (bean.updateType == 13) {
            if (getPresenter() != null) {
                getPresenter().loadUserInfo();
            }
        }
    }

    /**
     * 页面点击事件处理
     *
     * @param view 控件
     */
    @OnClick({R.id.rl_editprofile_head, R.id.rl_editprofile_name, R.id.rl_editprofile_area, R.id.rl_editprofile_voicesign,
            R.id.rl_editprofile_wealth, R.id.rl_editprofile_qrcode, R.id.rl_editprofile_phone, R.id.rl_editprofile_birthday,
            R.id.rl_editprofile_sign, R.id.rl_editprofile_sex, R.id.tv_editprofile_gold, R.id.tv_editprofile_diamond,
            R.id.tv_editprofile_voicesign})
    public void onViewCicked(View view) {
        // Each row either opens an editor screen, whose answer arrives in onActivityResult, or
        // hands work to the presenter.
        switch (view.getId()) {
            case R.id.rl_editprofile_head://头像
                if (getPresenter() != null) {
                    getPresenter().showAvatarMenu(this, UserSessionManager.getInstance().getAvatar(), civ_editprofile_head);
                }
                break;
            case R.id.rl_editprofile_name://昵称
                // An empty string is passed when no user is loaded, as in the signature and voice
                // branches below.
                EditInfoActivity.start(this, EditInfoActivity.EDIT_NICKNAME, user == null ? "" : user.nick_name);
                break;

            case R.id.rl_editprofile_wealth:
            case R.id.tv_editprofile_diamond://钻石
                RechargeActivity.startRecharge(this);
                break;
            case R.id.tv_editprofile_gold://金币
                MoreGoodsActivity.openIfAllowed(this);
                break;
            case R.id.rl_editprofile_phone://手机号
                if (user == null) {
                    return;
                }
                // With no bound mobile this opens the bind flow with an empty value, otherwise the
                // change flow with the current number.
                EditInfoActivity.start(this, TextUtils.isEmpty(user.mobile) ? EditInfoActivity.BIND_PHONE : EditInfoActivity.CHANGE_PHONE,
                        TextUtils.isEmpty(user.mobile) ? "" : user.mobile);
                break;
            case R.id.rl_editprofile_voicesign://语音签名
                // Recording is refused with a toast while the application reports being in a voice
                // room.
                if (PlayApplication.getInVoiceRoom()) {
                    ToastUtils.showLongToast("正在语音房中，不能录制");
                    return;
                }
                EditVoiceAutographActivity.start(this,
                        user != null ? user.voice_signature_url : "",
                        user == null ? 0 : user.voice_signature_second);
                break;
            case R.id.tv_editprofile_voicesign://语音签名展示控件
                if (user == null) {
                    return;
                }

                if (TextUtils.isEmpty(user.voice_signature_url)) {
                    return;
                }

                // Duration is captured once so the listener's countdown and reset use the value
                // from the time of the tap.
                final int voiceSecond = user.voice_signature_second;
                // The listener is replaced on every tap, before the play or stop toggle, so
                // callbacks from this play or stop reach this page.
                AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
                    @Override
                    public void onStart() {
                        showVoicePlaying();
                    }

                    @Override
                    public void onStop() {
                        showVoiceStopped(voiceSecond);
                    }

                    @Override
                    public void onComplete(int cause) {
                        showVoiceStopped(voiceSecond);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Progress is divided by 1000 into whole seconds and subtracted from the
                        // total: voiceSecond 15 and progress 4500 give s = 4 and "11s".
                        int s = progress / 1000;
                        int secondRemain = voiceSecond - s;
                        tv_editprofile_voicesign.setText(secondRemain + "s");
                    }
                });

                // A tap while the shared player is playing stops it; otherwise it plays this
                // user's signature by URL and id.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stop(true);
                } else {
                    if (user != null) {
                        AudioPlayer.getInstance().play(user.voice_signature_url, user.voice_signature_id);
                    }
                }
                break;
            case R.id.rl_editprofile_qrcode://二维码
                intent2Activity(QrCodeActivity.class);
                break;
            case R.id.rl_editprofile_sex://性别
                if (getPresenter() != null && user != null) {
                    // The current code is passed so the picker can start from it; the choice comes
                    // back through showSex.
                    getPresenter().selectSex(user.sex);
                }
                break;
            case R.id.rl_editprofile_sign://签名
                EditInfoActivity.start(this, EditInfoActivity.EDIT_SIGN, user == null ? "" : user.autograph);
                break;
            case R.id.rl_editprofile_birthday://生日
                if (getPresenter() != null) {
                    getPresenter().selectBirthday(this);
                }
                break;
            case R.id.rl_editprofile_area://地区
                if (getPresenter() != null) {
                    getPresenter().selectAddress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared player whenever the page leaves the foreground, so the signature does
        // not keep playing behind another screen.
        AudioPlayer.getInstance().stop(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener leaves the shared player with no reference to this destroyed page
        // or its views.
        AudioPlayer.getInstance().setListener(null);
    }
}
