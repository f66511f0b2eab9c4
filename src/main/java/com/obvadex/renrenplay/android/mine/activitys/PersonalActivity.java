/*
 * Shows a user's profile screen, either the signed-in user's own or someone else's. The static
 * start helpers put a user id or a player id into the intent. initData reads it, decides whether
 * the profile is the user's own, and asks the ProfilePresenter to load it. The presenter answers
 * through the ProfileView callbacks, which fill the views and store the ProfileBean in the profile
 * field. Click handlers and onActivityResult read and patch that field. A main-thread EventBus
 * subscriber reloads the user's own profile. The voice signature plays through the shared
 * AudioPlayer, whose listener is set on each click and cleared in onDestroy.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.mine.beans.GuardUserBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.presenter.ProfilePresenter;
import com.obvadex.renrenplay.android.report.views.ProfileView;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.BlurHelper;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back through ProfileView, and the mini profile dialog receives this activity
 * as its FriendActionListener from the add-friend button. Every view below is bound by ButterKnife
 * from act_personal, so none of them can be used before initData runs.
 */
public class PersonalActivity extends BaseActivity<ProfilePresenter> implements ProfileView,
        MiniProfileDialog.FriendActionListener {
    /**
     * Used by the showRequest helpers with startActivityForResult. The caller can then receive the
     * RESULT_USER_DELETED result that onActivityResult forwards with setResult.
     */
    public static final int REQUEST_CODE_PROFILE = 0x1001;
    /**
     * Handled in onActivityResult. Either a REQUEST_CODE_RELATION_CHANGE result, or RESULT_OK with
     * an "action" extra of 3, switches the button to gift mode.
     */
    public static final int REQUEST_CODE_SETTING = 0x1002;
    //关系变更
    public static final int REQUEST_CODE_RELATION_CHANGE = 0x1003;

    @BindView(R.id.iv_personal_back)
    ImageView iv_personal_back;
    @BindView(R.id.iv_personal_setting)
    ImageView iv_personal_setting;//管理
    @BindView(R.id.iv_personal_head)
    ImageView iv_personal_head;//个人大图头像
    @BindView(R.id.iv_personal_headframe)
    ImageView iv_personal_headframe;//个人头像框
    @BindView(R.id.iv_personal_autograph)
    ImageView iv_personal_autograph;//编辑文本签名

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_personal_relation)
    LinearLayout ll_personal_relation;
    @BindView(R.id.civ_personal_head)
    CircleImageView civ_personal_head;//圆头像
    @BindView(R.id.civ_personal_toolbar_head)
    CircleImageView civ_personal_toolbar_head;//toolbar上的圆头像
    @BindView(R.id.rl_personal_autograph)
    RelativeLayout rl_personal_autograph;//文本签名与标题
    @BindView(R.id.tv_personal_name)
    TextView tv_personal_name;//昵称
    @BindView(R.id.tv_personal_level)
    TextView tv_personal_level;//头级别
    @BindView(R.id.tv_personal_charmscore)
    TextView tv_personal_charmscore;//魅力
    @BindView(R.id.tv_personal_area)
    TextView tv_personal_area;//地区
    @BindView(R.id.tv_personal_area_line)
    TextView tv_personal_area_line;//分割地区


    @BindView(R.id.rl_personal_sound)
    RelativeLayout rl_personal_sound;
    @BindView(R.id.tv_personal_soundcount)
    TextView tv_personal_soundcount;

    @BindView(R.id.rl_personaal_guard)
    RelativeLayout rl_personaal_guard;//守护
    @BindView(R.id.tv_personal_dynamic)
    TextView tv_personal_dynamic;//动态标题
    @BindView(R.id.tv_personal_dynamiccount)
    TextView tv_personal_dynamiccount;//动态数量
    @BindView(R.id.ll_personal_guardlistcontainer)
    LinearLayout ll_personal_guardlistcontainer;//守护列表容器动态加载


    @BindView(R.id.rl_personal_voice_autograph)
    RelativeLayout rl_personal_voice_autograph;//语音签名
    @BindView(R.id.tv_personal_autograph)
    TextView tv_personal_autograph;//文本签名
    @BindView(R.id.tv_personal_autograph_title)
    TextView tv_personal_autograph_title;//文本签名标题
    @BindView(R.id.iv_personal_voice_autograph_more)
    ImageView iv_personal_voice_autograph_more;
    @BindView(R.id.tv_personal_voice_autograph_like)
    TextView tv_personal_voice_autograph_like;


    @BindView(R.id.ll_personal_playing)
    LinearLayout ll_personal_playing;//房间正在玩的游戏
    @BindView(R.id.tv_personal_playing)
    TextView tv_personal_playing;

    @BindView(R.id.ll_personal_gift_addfriend)
    LinearLayout ll_personal_gift_addfriend;
    //送礼物or加好友的按钮状态
    private boolean isAddFriendMode = true;
    @BindView(R.id.tv_personal_gift_addfriend)
    TextView tv_personal_gift_addfriend;


    @BindView(R.id.titlebar_personal)
    Toolbar titlebar_personal;
    @BindView(R.id.toolbar_personal)
    CollapsingToolbarLayout toolbar_personal;

    @BindView(R.id.appbar_personal)
    AppBarLayout appbar_personal;

    @BindView(R.id.scr_personal)
    NestedScrollView scr_personal;

    @BindView(R.id.fl_personal_black)
    FrameLayout fl_personal_black;

    @BindView(R.id.tv_personal_voicesign)
    TextView tv_personal_voicesign;
    @BindView(R.id.tv_personal_voicesign_hint)
    TextView tv_personal_voicesign_hint;
    @BindView(R.id.lottie_personal_voicesign)
    LottieAnimationView lottie_personal_voicesign;

    private BlurHelper voicePlayer;
    /**
     * Set from the cropImage call in the pick/capture branch and read in the REQUEST_CROP branch.
     * A crop result is only applied when this instance stored a uri earlier.
     */
    private Uri photoUri;
    /**
     * Kept so that a 723 request with a 724 result can refresh the balance of the open dialog, and
     * so that onDestroy can dismiss it. Each click on the gift button replaces it.
     */
    private GiveGiftDialog giftDialog;
    /**
     * Null until bindProfile stores it. showRefreshedProfile binds views but never assigns it, and
     * onActivityResult and likeUserSuccess patch its fields in place.
     */
    private ProfileBean profile;
    //用户id
    public long userId;
    //当前用户是否为自己
    private boolean isSelf = false;
    /**
     * Copied from the profile in bindProfile. It is the fallback name for the settings screen and
     * the name passed to DynamicActivity, and it stays null until a full profile is bound.
     */
    private String nickName;
    //是否由语音房间跳转至个人中心（只用于关闭用户资料后回到房间中，非正常使用场景）
    private boolean isFromVoiceRoom = false;

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_personal;
    }

    @Override
    public void initData(Bundle bundle) {
        //获取参数
        if (bundle != null) {
            // Bundle.getLong returns 0 when "user_id" is absent, and that 0 sends the load down
            // the player_id path below.
            this.userId = bundle.getLong("user_id");
            this.isFromVoiceRoom = bundle.getBoolean("isFromVoiceRoom");
            String playerId = bundle.getString("player_id");
            // With no presenter nothing is loaded, but the toolbar, sound row and scroll listener
            // below are still set up, because they do not depend on the profile.
            if (getPresenter() != null) {
                if (userId != 0) {
                    // Own-profile check by numeric id against the signed-in session.
                    this.isSelf = userId == UserSessionManager.getInstance().getUserId();
                    getPresenter().loadProfile(String.valueOf(userId));
                } else {
                    // Null-safe comparison of player ids; the numeric id stays 0 for another user
                    // until the loaded profile supplies it.
                    this.isSelf = TextUtils.equals(UserSessionManager.getInstance().getPlayerId(), playerId);
                    if (isSelf) {
                        // Filling the id here lets later reloads, which use
                        // String.valueOf(userId), work for the user's own profile before any
                        // callback has arrived.
                        userId = UserSessionManager.getInstance().getUserId();
                    }
                    getPresenter().loadProfile(playerId);
                }
            }
        }
        //设置标题栏高度
        setupToolbarHeight();
        //音声显示
        updateSoundVisibility();
        //设置滚动监听
        setupAppBarListener();
    }

    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case checks its own result code. Results with a request code not listed here fall
        // to default and are ignored.
        switch (requestCode) {
            case PersonalSettingActivity.REQUEST_PERSONAL_SETTING:
                if (resultCode == PersonalSettingActivity.RESULT_USER_DELETED) {
                    // The relation is set back and the button reverts to add-friend. The same
                    // result is forwarded to whoever started this screen for a result.
                    resetAddFriendButton();
                    setResult(PersonalSettingActivity.RESULT_USER_DELETED);
                }
                break;
            case EditProfileActivity.REQUEST_CODE_EDIT_PROFILE:
                //编辑返回
                if (resultCode == EditProfileActivity.RESULT_CODE_PROFILE_CHANGED) {
                    if (getPresenter() != null) {
                        // Reloads through the numeric id. The edit screen is only reachable for
                        // the user's own profile, for which initData has already set userId.
                        getPresenter().loadProfile(String.valueOf(userId));
                    }
                }
                break;
            case REQUEST_CODE_SETTING:
                // && binds tighter than ||, so this reads as a relation-change result, or
                // RESULT_OK with non-null data whose "action" extra equals 3.
                if (resultCode == REQUEST_CODE_RELATION_CHANGE
                        || resultCode == RESULT_OK && data != null && data.getIntExtra("action", 0) == 3) {
                    setGiftRelation();
                }
                break;
            case EditInfoActivity.REQUEST_CODE_EDIT_INFO:
                //编辑返回
                if (resultCode == EditInfoActivity.RESULT_CODE_SIGN && data != null) {
                    // Patches the cached autograph and the text view directly instead of reloading
                    // the whole profile.
                    String userAutograph = data.getStringExtra("user_autograph");
                    if (profile != null) {
                        profile.autograph = userAutograph;
                    }
                    if (tv_personal_autograph != null) {
                        showAutographText(userAutograph);
                    }
                }
                break;
            //语音签名编辑
            case EditVoiceAutographActivity.REQUEST_CODE:
                // Creates the voice signature holder when the profile had none, copies in the
                // returned url and duration, and redraws. A duration of 0 (the default when the
                // extra is missing) shows the recording hint; 12 shows "12s".
                if (resultCode == EditVoiceAutographActivity.RESULT_CLEARED && data != null) {
                    //语音录制后发布
                    String voiceUrl = data.getStringExtra("voice_url");
                    int voiceDuration = data.getIntExtra("voice_duration", 0);
                    if (profile != null) {
                        if (profile.voice_signature == null) {
                            profile.voice_signature = new DynamicVoiceBean();
                        }
                        profile.voice_signature.url = voiceUrl;
                        profile.voice_signature.second = voiceDuration;
                        updateVoiceSignature(voiceDuration);
                    }
                }
                break;
            case ImageUtils.REQUEST_PICK_IMAGE:
            case ImageUtils.REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // When the result, or a camera result's intent, carries no data, the uri comes
                    // from the presenter instead.
                    Uri uri = data != null ? data.getData() : getPresenter().getAvatarUri();
                    // Covers a capture result whose intent exists but carries no data uri.
                    if (uri == null && requestCode == ImageUtils.REQUEST_CAPTURE) {
                        uri = getPresenter().getAvatarUri();
                    }
                    if (uri != null) {
                        // Starts the crop step. The uri returned here is what the REQUEST_CROP
                        // branch later loads and uploads.
                        photoUri = ImageUtils.getInstance().cropImage(this, uri, 1, 1, 300, 300);
                    }
                }
                break;
            case ImageUtils.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    if (photoUri != null) {
                        //加载裁剪后的图片
                        ImageLoaderUtil.loadUri(civ_personal_head, photoUri, 0);
                        ImageLoaderUtil.loadUri(civ_personal_toolbar_head, photoUri, 0);
                        if (getPresenter() != null) {
                            getPresenter().uploadAvatar(FileHelper.getPathFromUri(this, photoUri));
                        }
                    }
                }
                break;
            case 723:
                // Only this result code refreshes the dialog balance; the dialog must still be
                // open, which means it was created by the gift button.
                if (resultCode == 724 && giftDialog != null) {
                    giftDialog.refreshBalance();
                }
                break;
            case 909:
                //更新头像框
                if (resultCode == 910) {
                    // The new frame url is read from the session rather than from the result
                    // intent, and it is written both to the cached profile and to the frame image.
                    String url = UserSessionManager.getInstance().getHeadFrame();
                    if (profile != null) {
                        profile.head_frame = UserSessionManager.getInstance().getHeadFrame();
                    }
                    if (iv_personal_headframe != null) {
                        ImageLoaderUtil.loadImageDefault(iv_personal_headframe, url);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * IM消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMsgReceive(EventBusBean eventMessage) {
        // A null event is ignored.
        if (eventMessage == null) {
            return;
        }
        // Only update type 13 on the user's own profile triggers a reload; profiles of other users
        // ignore it.
        if (eventMessage.updateType == 13 && isSelf) {
            if (getPresenter() != null) {
                getPresenter().loadProfile(String.valueOf(userId));
            }
        }
    }

    /**
     * The ids in the annotation must match the R.id cases below. A view left out of that list
     * never reaches this method.
     */
    @OnClick({R.id.iv_personal_back, R.id.iv_personal_setting, R.id.ll_personal_playing, R.id.iv_personal_guard_more, R.id.rl_personal_dynamic, R.id.ll_personal_gift_addfriend, R.id.ll_personal_chat, R.id.rl_personal_autograph,
            R.id.rl_personal_voice_autograph, R.id.tv_personal_voicesign, R.id.tv_personal_voice_autograph_like, R.id.civ_personal_head, R.id.titlebar_personal, R.id.rl_personal_sound, R.id.civ_personal_toolbar_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_voice_autograph_like:
                if (profile != null && getPresenter() != null) {
                    // Sends the current like state. likeUserSuccess receives the new state and
                    // adjusts the count and the label.
                    getPresenter().likeUser(userId, profile.has_like);
                }
                break;
            case R.id.tv_personal_voicesign:
                if (profile == null) {
                    return;
                }
                // Without a profile or a voice signature the click does nothing, and no listener
                // is installed.
                DynamicVoiceBean voice_signature = profile.voice_signature;
                if (voice_signature == null) {
                    return;
                }
                // The full duration in seconds, captured by the listener as the starting point of
                // the countdown and as the label after a stop.
                int AutographSecond = voice_signature.second;
                // The listener is replaced on every click. Because the player is shared, onDestroy
                // clears it so that later callbacks cannot reach this screen's views.
                AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
                    @Override
                    public void onComplete(int secondInt) {
                        if (lottie_personal_voicesign != null) {
                            // On completion the animation is paused, the play icon and the full
                            // duration are restored, and the floating view is given state 3 if the
                            // app is in a voice room.
                            lottie_personal_voicesign.pauseAnimation();
                        }
                        if (tv_personal_voicesign != null) {
                            Drawable drawable = getResources().getDrawable(R.drawable.profile_voice_autograph_play);
                            tv_personal_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            tv_personal_voicesign.setText(AutographSecond + "s");
                        }
                        //更新悬浮窗状态
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null &&
                                FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 3;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }

                    @Override
                    public void onStart() {
                        // Restarts the animation from the beginning and switches the label to the
                        // pause icon.
                        lottie_personal_voicesign.cancelAnimation();
                        lottie_personal_voicesign.playAnimation();
                        Drawable drawable = getResources().getDrawable(R.drawable.profile_voice_autograph_pause);
                        tv_personal_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        //更新悬浮窗状态
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null &&
                                FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 2;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }

                    @Override
                    public void onProgress(int duration) {
                        // Treats the progress value as milliseconds and truncates it to whole
                        // seconds. For example, 3500 with a 10 s signature gives 3, so the label
                        // reads "7s".
                        int progressMin = duration / 1000;
                        int secondsLeft = AutographSecond - progressMin;
                        tv_personal_voicesign.setText(secondsLeft + "s");
                    }

                    @Override
                    public void onStop() {
                        // Stopping cancels rather than pauses the animation; the label gets the
                        // same reset as on completion.
                        if (lottie_personal_voicesign != null) {
                            lottie_personal_voicesign.cancelAnimation();
                        }
                        if (tv_personal_voicesign != null) {
                            Drawable drawable = getResources().getDrawable(R.drawable.profile_voice_autograph_play);
                            tv_personal_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            tv_personal_voicesign.setText(AutographSecond + "s");
                        }
                        //更新悬浮窗状态
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null &&
                                FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 3;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }
                });
                if (profile != null) {
                    // The same label both starts and stops: if the shared player reports that it
                    // is playing, this click stops it instead of starting the signature.
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stop(true);
                    } else {
                        if (profile.voice_signature != null) {
                            AudioPlayer.getInstance().play(profile.voice_signature.url, profile.voice_signature.id);
                        }
                    }
                }
                break;
            case R.id.iv_personal_back:
                onBackPressed();
                break;
            case R.id.iv_personal_setting:
                if (isSelf) {
                    // The user's own profile opens the editor. For other users, the settings
                    // screen gets whether relation is 3 and the nick name, falling back to
                    // nickName when no profile is loaded.
                    EditProfileActivity.start(this);
                } else {
                    PersonalSettingActivity.start(this, userId, profile != null && profile.relation == 3, profile != null ? profile.nick_name : nickName);
                }
                break;
            //更多守护
            case R.id.iv_personal_guard_more:
                if (profile != null) {
                    boolean isme = this.userId == UserSessionManager.getInstance().getUserId();
                    // Builds the guard page query from uid, isme ("true" or "false"), avatar and
                    // the URL-encoded nick name. The page title picks the own or the other wording
                    // from isme.
                    PublicWebActivity.startWebActivityWithType(this, ApiUrls.getWebHost() + "appages/guard?uid=" + userId + "&isme=" + isme + "&avatar=" + profile.avatar + "&nick_name=" + Uri.encode(profile.nick_name), isme ? "我的守护" : "Ta的守护", 2);
                }
                break;
            case R.id.civ_personal_head:
            case R.id.civ_personal_toolbar_head:
                // On the user's own profile, either avatar opens the presenter's avatar menu,
                // anchored on the large round avatar. For other users it opens the avatar in
                // CommonPhotoActivity.
                if (isSelf) {
                    if (getPresenter() != null && profile != null) {
                        getPresenter().showAvatarMenu(this, profile.avatar, civ_personal_head);
                    }
                } else {
                    if (getPresenter() != null && profile != null) {
                        CommonPhotoActivity.startSinglePhoto(this, profile.avatar, civ_personal_head);
                    }
                }
                break;
            case R.id.ll_personal_chat:
                if (profile != null) {
                    // The chat target is the profile's id as a string, with the nick name and
                    // avatar for display.
                    ChatActivity.start(this, profile.nick_name, String.valueOf(profile.id),
                            1, profile.avatar, "", false);
                }
                break;
            //加好友，or送礼物
            case R.id.ll_personal_gift_addfriend:
                if (profile != null) {
                    if (isAddFriendMode) {//加为好友
                        if (getPresenter() != null) {
                            // Add-friend mode opens the mini profile dialog with this activity as
                            // its listener; addFriendSuccess then flips the button to gift mode.
                            getPresenter().showMiniProfile(profile, this);
                        }
                    } else {
                        // A new dialog is made on each click and stored, so the balance refresh
                        // and the dismiss in onDestroy act on the latest one.
                        giftDialog = new GiveGiftDialog(this, 1);
                        giftDialog.bindTargetUser(profile.id, profile.avatar, profile.nick_name, 0L);
                        giftDialog.show();
                    }
                }
                break;
            //正在玩
            case R.id.ll_personal_playing:
                boolean sameRoom = PlayApplication.getVoiceRoomId() == profile.playing.room_id;
                // When the app is no longer in a voice room but the paused activity in the stack
                // is a VoiceRoomMainActivity, that activity is finished first.
                if (!PlayApplication.getInVoiceRoom() && ActivityStack.getInstance().getPausedActivity() instanceof VoiceRoomMainActivity) {
                    ActivityStack.getInstance().getPausedActivity().finish();
                }
                // Returns to the same room only when this screen was opened from the voice room,
                // the profile's room id matches the current one, and the app is still in a room.
                // Otherwise the presenter joins the game room the user is playing in.
                if (isFromVoiceRoom && sameRoom && PlayApplication.getInVoiceRoom()) {
                    startActivity(new Intent(PersonalActivity.this, VoiceRoomMainActivity.class));
                    finish();
                } else {
                    if (profile != null && profile.playing != null) {
                        if (getPresenter() != null) {
                            getPresenter().joinGameRoom(this, profile.playing);
                        }
                    }
                }
                break;
            //动态
            case R.id.rl_personal_dynamic:
                // Passes nickName, which is still null when the full profile has not been bound.
                DynamicActivity.start(this, userId, nickName);
                break;
            //语音播放
            case R.id.rl_personal_sound:
                // The drama entry needs the profile's play_number; without it the click is
                // ignored.
                if (profile != null && !TextUtils.isEmpty(profile.play_number)) {
                    if (getPresenter() != null) {
                        getPresenter().enterDrama(this, profile.play_number, 0);
                    }
                }
                break;
            //点击语音签名
            case R.id.rl_personal_voice_autograph:
                // Only the user's own profile can edit the voice signature. The current url and
                // seconds are passed on, or "" and 0 when there is none.
                if (isSelf) {
                    String url = "";
                    int second = 0;
                    if (profile != null) {
                        DynamicVoiceBean dynamicVoiceBean = profile.voice_signature;
                        if (dynamicVoiceBean != null) {
                            url = dynamicVoiceBean.url;
                            second = dynamicVoiceBean.second;
                        }
                    }
                    // Recording is refused with a long toast while the app is in a voice room.
                    if (PlayApplication.getInVoiceRoom()) {
                        ToastUtils.showLongToast("正在语音房中，不能录制");
                    } else {
                        EditVoiceAutographActivity.start(this, url, second);
                    }
                }
                break;
            //编辑文本签名
            case R.id.rl_personal_autograph:
                if (isSelf) {
                    String text = "";
                    if (profile != null) {
                        text = profile.autograph;
                    }
                    // Starts the sign editor with the current autograph. Its result comes back as
                    // RESULT_CODE_SIGN in onActivityResult.
                    EditInfoActivity.start(this, EditInfoActivity.EDIT_SIGN, text);
                }
                break;
            default:
        }
    }

    /**
     * Full binding used by showProfile: it stores the profile, asks for the sound count, and fills
     * the header, guards, dynamic count, action button and signatures.
     */
    private void bindProfile(ProfileBean profile) {
        if (profile == null) {
            return;
        }

        // The sound count is requested with play_number and comes back through showSoundCount.
        if (getPresenter() != null) {
            getPresenter().loadUserBehavior(profile.play_number);
        }
        this.profile = profile;
        // The user's own profile gets the edit icon and no relation row; other users' profiles
        // show the bottom area and the relation row.
        if (isSelf) {
            iv_personal_setting.setImageResource(R.drawable.personal_edit);//编辑资料
            ll_personal_relation.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            ll_personal_relation.setVisibility(View.VISIBLE);
        }

        // When a head frame exists, the round avatar's border is removed and the frame image is
        // drawn instead.
        if (!TextUtils.isEmpty(profile.head_frame)) {
            civ_personal_head.setBorderWidth(0);
            ImageLoaderUtil.loadImageDefault(iv_personal_headframe, profile.head_frame);//展示头像框
        }

        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_head, profile.avatar, R.drawable.default_head);
        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_toolbar_head, profile.avatar, R.drawable.default_head);
        // The same avatar url also fills the large header image.
        loadHeadImage(profile.avatar);

        nickName = profile.nick_name;
        tv_personal_name.setText(profile.nick_name);
        UserBadgeHelper.getInstance().setLevelBadge(tv_personal_level,
                profile.experience_level);
        tv_personal_charmscore.setText(String.valueOf(profile.charm_score));//魅力
        // The area text joins province and city with no separator; with no province, both the area
        // and its divider are hidden.
        if (profile.area_name != null && !TextUtils.isEmpty(profile.area_name.province)) {
            tv_personal_area.setText(profile.area_name.province + profile.area_name.city);//地区
        } else {
            tv_personal_area.setVisibility(View.GONE);
            tv_personal_area_line.setVisibility(View.GONE);
        }
        // Shown only for other users with a game name, e.g. full_name "X" with number 4 gives
        // "正在玩X（4人）".
        if (!isSelf && profile.playing != null && !TextUtils.isEmpty(profile.playing.full_name)) {//正在玩
            ll_personal_playing.setVisibility(View.VISIBLE);
            tv_personal_playing.setText("正在玩" + profile.playing.full_name + "（" + profile.playing.number + "人）");
        }

        //守护列表
        showGuardList(profile.guard_user_count, profile.guard_users);

        updateDynamicCount(profile.message_count, profile.messages);

        //更新按钮
        Drawable drawable;
        //对方好友？赠送礼物:加为好友
        if (profile.relation == 3) {
            ll_personal_gift_addfriend.setBackgroundResource(R.drawable.gradient_7_a7a4fa_5b7afa);
            drawable = getResources().getDrawable(R.drawable.personal_gift);
            tv_personal_gift_addfriend.setText("送礼物");
            isAddFriendMode = false;
        } else {
            isAddFriendMode = true;
            ll_personal_gift_addfriend.setBackgroundResource(R.drawable.gradient_7_4cc87b_3edd94);
            drawable = getResources().getDrawable(R.drawable.personal_addfriend);
            tv_personal_gift_addfriend.setText("加好友");
        }
        tv_personal_gift_addfriend.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        //语音或者文字签名
        bindSignatures(profile);
    }

    /**
     * Used by showRefreshedProfile. It shows fl_personal_black, hides the settings icon, stops the
     * app bar from collapsing and hides the scrollbar, all before the null check. It then fills
     * only the header, and it never stores the profile.
     */
    private void bindBasicInfo(ProfileBean profile) {
        if (fl_personal_black != null) {
            fl_personal_black.setVisibility(View.VISIBLE);
        }
        if (iv_personal_setting != null) {
            iv_personal_setting.setVisibility(View.GONE);
        }
        //禁止
        if (appbar_personal != null) {
            // The app bar's first child carries AppBarLayout.LayoutParams; setting its scroll
            // flags to 0 keeps it from scrolling or collapsing.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appbar_personal.getChildAt(0).getLayoutParams();
            params.setScrollFlags(0);
        }
        if (scr_personal != null) {
            scr_personal.setVerticalScrollBarEnabled(false);
        }
        if (profile == null) {
            return;
        }
        if (!TextUtils.isEmpty(profile.head_frame)) {
            civ_personal_head.setBorderWidth(0);
            //展示头像框
            ImageLoaderUtil.loadImageDefault(iv_personal_headframe, profile.head_frame);
        }
        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_head, profile.avatar, R.drawable.default_head);
        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_toolbar_head, profile.avatar, R.drawable.default_head);
        loadHeadImage(profile.avatar);
        tv_personal_name.setText(profile.nick_name);
        UserBadgeHelper.getInstance().setLevelBadge(tv_personal_level, profile.experience_level);
        tv_personal_charmscore.setText(String.valueOf(profile.charm_score));//魅力
        if (profile.area_name != null && !TextUtils.isEmpty(profile.area_name.province)) {
            tv_personal_area.setText(profile.area_name.province + profile.area_name.city);
        } else {
            tv_personal_area.setVisibility(View.GONE);
            tv_personal_area_line.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the cached relation to 0 and puts the add-friend text and icon back; the background is
     * left as it is.
     */
    private void resetAddFriendButton() {
        if (profile != null) {
            profile.relation = 0;
        }
        if (tv_personal_gift_addfriend != null) {
            isAddFriendMode = true;
            //更新按钮
            Drawable drawable = getResources().getDrawable(R.drawable.personal_addfriend);
            tv_personal_gift_addfriend.setText("加好友");
            tv_personal_gift_addfriend.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * 文本签名
     *
     * @param autographText
     */
    private void showAutographText(String autographText) {
        // Makes the title, the row and the text visible before setting the text, so an autograph
        // that was hidden becomes visible again.
        tv_personal_autograph_title.setVisibility(View.VISIBLE);
        rl_personal_autograph.setVisibility(View.VISIBLE);
        tv_personal_autograph.setVisibility(View.VISIBLE);
        tv_personal_autograph.setText(autographText);
    }

    private void loadHeadImage(String avatar) {
        ImageLoaderUtil.loadImageDefault(iv_personal_head, avatar);
    }

    /**
     * 更新动态数量
     *
     * @param mesCount
     */
    private void updateDynamicCount(int mesCount, List<DynamicBean> beans) {
        tv_personal_dynamiccount.setText(String.valueOf(mesCount));
    }

    private void updateVoiceSignature(int second) {
        // A duration of 0 shows the recording hint and hides the play label, animation and like
        // button. Any other value shows them and labels the duration, e.g. 8 gives "8s".
        if (second == 0) {
            tv_personal_voicesign_hint.setVisibility(View.VISIBLE);
            tv_personal_voicesign_hint.setText("录制语音签名更容易获得关注哦～");
            tv_personal_voicesign.setVisibility(View.GONE);
            lottie_personal_voicesign.setVisibility(View.GONE);
            tv_personal_voice_autograph_like.setVisibility(View.GONE);
        } else {
            rl_personal_autograph.setVisibility(View.VISIBLE);
            rl_personal_voice_autograph.setVisibility(View.VISIBLE);
            tv_personal_voicesign.setVisibility(View.VISIBLE);
            lottie_personal_voicesign.setVisibility(View.VISIBLE);

            tv_personal_voicesign_hint.setText("");
            // The hint is cleared and made INVISIBLE, not GONE, so it still takes up its space in
            // the layout.
            tv_personal_voicesign_hint.setVisibility(View.INVISIBLE);
            tv_personal_voicesign.setText(second + "s");
            tv_personal_voice_autograph_like.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 语音和文字显示
     *
     * @param profile
     */
    private void bindSignatures(ProfileBean profile) {
        // On the user's own profile, both signature rows and their edit icons are visible even
        // when empty. For other users, an empty autograph hides its title, text and icon.
        if (profile == null) {
            return;
        }
        if (isSelf) {
            //个性签名
            rl_personal_autograph.setVisibility(View.VISIBLE);
            iv_personal_autograph.setVisibility(View.VISIBLE);
            //语音签名
            rl_personal_voice_autograph.setVisibility(View.VISIBLE);
            iv_personal_voice_autograph_more.setVisibility(View.VISIBLE);

            tv_personal_autograph_title.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(profile.autograph)) {
            showAutographText(profile.autograph);
        } else if (!isSelf) {
            tv_personal_autograph_title.setVisibility(View.GONE);
            tv_personal_autograph.setVisibility(View.GONE);
            iv_personal_autograph.setVisibility(View.GONE);
        }
        // A missing voice signature or an empty url shows the hint. Otherwise the duration, the
        // like state and the like count are shown.
        if (profile.voice_signature == null || TextUtils.isEmpty(profile.voice_signature.url)) {
            tv_personal_voicesign_hint.setVisibility(View.VISIBLE);
            tv_personal_voicesign_hint.setText("录制语音签名更容易获得关注哦～");
            tv_personal_voicesign.setVisibility(View.GONE);
            lottie_personal_voicesign.setVisibility(View.GONE);
            tv_personal_voice_autograph_like.setVisibility(View.GONE);
        } else {
            updateVoiceSignature(profile.voice_signature.second);
            tv_personal_voice_autograph_like.setVisibility(View.VISIBLE);
            tv_personal_voice_autograph_like.setSelected(profile.has_like);
            // A count of 0 shows "赞"; a count of 5 shows "5".
            tv_personal_voice_autograph_like.setText(profile.like_count == 0 ? "赞" : String.valueOf(profile.like_count));
        }
    }

    @Override
    public void showRefreshedProfile(ProfileBean profile) {
        // When the screen was opened by player id, the numeric id and the own-profile check are
        // taken from the loaded profile.
        if (this.userId == 0) {
            this.userId = profile.id;
            this.isSelf = userId == UserSessionManager.getInstance().getUserId();
        }
        bindBasicInfo(profile);
    }

    /**
     * 更新守护列表
     *
     * @param guard_user_count
     * @param guardUserBeanList
     */
    private void showGuardList(int guard_user_count, List<GuardUserBean> guardUserBeanList) {
        // An empty or null list returns at once, leaving the section's visibility and any earlier
        // children as they were.
        if (ListUtils.isEmpty(guardUserBeanList)) {
            return;
        }
        rl_bottom.setVisibility(View.VISIBLE);
        rl_personaal_guard.setVisibility(View.VISIBLE);
        ll_personal_guardlistcontainer.removeAllViews();
        // Every guard avatar is a 45 dp square with an 11 dp left margin; one LayoutParams object
        // is shared by all the added children.
        int width = DimensionUtils.instance().dip2px(this, 45);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.leftMargin = DimensionUtils.instance().dip2px(this, 11);
        for (GuardUserBean guardBean : guardUserBeanList) {
            CircleImageView civ = new CircleImageView(this);
            civ.setCornerRadius(width);
            civ.setMinimumWidth(width);
            civ.setMaxHeight(width);
            civ.setMinimumHeight(width);
            civ.setMaxWidth(width);
            civ.setLayoutParams(layoutParams);
            ImageLoaderUtil.loadImageWithPlaceholder(civ, guardBean.avatar, R.drawable.default_head);
            ll_personal_guardlistcontainer.addView(civ);
            civ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each guard avatar opens another profile screen for that guard's user id.
                    PersonalActivity.show(PersonalActivity.this, guardBean.user_id);
                }
            });
        }

        // The "+N" chip appears only when the total exceeds 5 and exceeds the number of avatars
        // shown; a total of 12 with 5 avatars gives "+7".
        if (guard_user_count > 5 && guard_user_count > guardUserBeanList.size()) {
            TextView tv = new TextView(this);
            tv.setText("+" + (guard_user_count - guardUserBeanList.size()));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(ContextCompat.getColor(this, R.color.c_9E5D00));
            tv.setBackgroundResource(R.drawable.shape_oval_f8f8ff);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(layoutParams);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (profile != null) {
                        PublicWebActivity.startWebActivityWithType(PersonalActivity.this, ApiUrls.getWebHost() + "appages/guard?uid=" + userId + "&isme=" + isSelf + "&avatar=" + profile.avatar + "&nick_name=" + Uri.encode(profile.nick_name), isSelf ? "我的守护" : "Ta的守护", 2);
                    }
                }
            });
            ll_personal_guardlistcontainer.addView(tv);
        }
    }

    /**
     * 添加好友成功回调
     */
    @Override
    public void addFriendSuccess() {
        // A successful friend request switches the button to gift mode without reloading the
        // profile.
        setGiftRelation();
    }

    @Override
    public void showSoundCount(int soundCount) {
        if (tv_personal_soundcount != null) {
            tv_personal_soundcount.setText(String.valueOf(soundCount));
        }
    }

    @Override
    public void enterGameRoomSuccess(long roomId, String url, long groupId, String webtitle, String mute, int gameType) {
        // Appends the room id as the query, e.g. a url plus "?room_id=42" for room 42, and passes
        // the remaining values through unchanged.
        PublicWebActivity.startGameRoom(PersonalActivity.this, url + "?room_id=" + roomId, gameType, roomId, groupId, webtitle, mute);
    }

    @Override
    public void showDialog() {
        if (getPresenter() != null) {
            getPresenter().showMiniProfileDialog();
        }
    }

    @Override
    public void showRootLayoutStatus(int status) {
    }

    @Override
    public void updateHeadSuccess(String avatar) {
        // Updates the cached avatar and reloads the three avatar images, each only if it is bound.
        if (profile != null) {
            profile.avatar = avatar;
        }
        if (civ_personal_head != null) {
            ImageLoaderUtil.loadImageDefault(civ_personal_head, avatar);
        }
        if (civ_personal_toolbar_head != null) {
            ImageLoaderUtil.loadImageDefault(civ_personal_toolbar_head, avatar);
        }
        if (iv_personal_head != null) {
            loadHeadImage(avatar);
        }
    }

    @Override
    public void showProfile(ProfileBean profile) {
        // Same id fill-in as showRefreshedProfile, but it then does the full bind, which also
        // stores the profile.
        if (this.userId == 0) {
            this.userId = profile.id;
            this.isSelf = userId == UserSessionManager.getInstance().getUserId();
        }
        bindProfile(profile);
    }

    /**
     * 送礼物？加好友
     */
    private void setGiftRelation() {
        // Setting relation to 3 makes a later settings click pass true. The icon, text and mode
        // change, but the background keeps its current drawable.
        if (profile != null) {
            profile.relation = 3;
        }
        //更新按钮
        Drawable drawable = getResources().getDrawable(R.drawable.personal_gift);
        isAddFriendMode = false;
        if (tv_personal_gift_addfriend != null) {
            tv_personal_gift_addfriend.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_personal_gift_addfriend.setText("送礼物");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback, so the listener's onStop resets the label and the
        // animation.
        AudioPlayer.getInstance().stop(true);
    }

    /**
     * 音声显示
     */
    private void updateSoundVisibility() {
        // The sound row is hidden while ChatStateHolder.youthModeOn is true.
        rl_personal_sound.setVisibility(ChatStateHolder.youthModeOn ? View.GONE : View.VISIBLE);
    }

    /**
     * 根据滚动状态设置透明度
     */
    private void setupAppBarListener() {
        // The toolbar starts fully transparent; the offset listener raises its alpha as the header
        // collapses.
        titlebar_personal.getBackground().setAlpha(0);
        appbar_personal.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // scale is 0 when the header is fully expanded and 1 when it is fully collapsed.
                // An offset of -150 on a range of 300 gives 0.5, so alpha is 127.
                float scale = (float) Math.abs(verticalOffset) / Math.abs(totalScrollRange);

                L.e("scale=" + scale);
                int alpha = (int) (255 * scale);
                titlebar_personal.getBackground().setAlpha(alpha);
                // Below the upper threshold, the toolbar avatar is hidden and white icons are
                // used, and the middle band repeats this. At 0.6 or above, the avatar appears and
                // dark icons are used, so 0.5 still shows white icons.
                if (scale <= 0.39999998f) {
                    civ_personal_toolbar_head.setVisibility(View.GONE);
                    iv_personal_back.setImageResource(R.drawable.back_white);
                    if (isSelf) {
                        iv_personal_setting.setImageResource(R.drawable.personal_edit);
                    } else {
                        iv_personal_setting.setImageResource(R.drawable.setting_white);
                    }
                } else if (scale >= 0.6f) {
                    civ_personal_toolbar_head.setAlpha(scale / 0.39999998f);
                    civ_personal_toolbar_head.setVisibility(View.VISIBLE);
                    iv_personal_back.setImageResource(R.drawable.back_black);
                    if (isSelf) {
                        iv_personal_setting.setImageResource(R.drawable.personal_edit_black);
                    } else {
                        iv_personal_setting.setImageResource(R.drawable.icon_title_menu);
                    }
                } else {
                    civ_personal_toolbar_head.setVisibility(View.GONE);
                    iv_personal_back.setImageResource(R.drawable.back_white);
                    if (isSelf) {
                        iv_personal_setting.setImageResource(R.drawable.personal_edit);
                    } else {
                        iv_personal_setting.setImageResource(R.drawable.setting_white);
                    }
                }
            }
        });
    }

    /**
     * 设置标题栏高度
     */
    private void setupToolbarHeight() {
        int statusBarHeight_personal = ScreenUtils.getStatusBarHeight();
        // Height is the status bar plus 54 dp, and the top padding keeps the content below the
        // status bar. With a 72 px status bar at density 3, this gives 72 + 162 = 234 px.
        int titlebar_personal_height = statusBarHeight_personal + DimensionUtils.instance().dip2px(this, 54);
        titlebar_personal.setMinimumHeight(titlebar_personal_height);
        titlebar_personal.setPadding(0, statusBarHeight_personal, 0, 0);
    }

    @Override
    public void likeUserSuccess(boolean likeStatus) {
        if (profile != null) {
            // The like count is adjusted locally by one in the direction of the new state; a count
            // of 0 or less is shown as "赞". Liking with 0 likes gives "1".
            int likeCount = profile.like_count;
            profile.has_like = likeStatus;
            if (likeStatus) {
                likeCount = likeCount + 1;
            } else {
                likeCount = likeCount - 1;
            }
            profile.like_count = likeCount;
            if (tv_personal_voice_autograph_like != null) {
                tv_personal_voice_autograph_like.setText(likeCount <= 0 ? "赞" : String.valueOf(likeCount));
            }
        }
        if (tv_personal_voice_autograph_like != null) {
            // The selected state follows the new like state even when no profile is cached.
            tv_personal_voice_autograph_like.setSelected(likeStatus);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; when it was opened from the voice room,
        // VoiceRoomMainActivity is then started again.
        super.onBackPressed();
        if (isFromVoiceRoom) {
            startActivity(new Intent(PersonalActivity.this, VoiceRoomMainActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the last gift dialog and clears the shared player's listener so that no
        // callback reaches views of a destroyed screen.
        if (giftDialog != null) {
            giftDialog.dismiss();
            giftDialog = null;
        }
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        AudioPlayer.getInstance().setListener(null);
    }

    public static void show(long userId) {
        // Uses the current activity from ActivityStack, or else the paused one. With neither, it
        // returns without opening anything.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            activity = ActivityStack.getInstance().getPausedActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, PersonalActivity.class);
            intent.putExtra("user_id", userId);
            // Launching from the paused activity adds FLAG_ACTIVITY_NEW_TASK, which the
            // current-activity path through show(Context, long) does not add.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            show(activity, userId);
        }
    }

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so mContext must be a context that can start activities
     * without it, such as an Activity.
     */
    public static void show(Context mContext, long useId) {
        Intent intent = new Intent(mContext, PersonalActivity.class);
        intent.putExtra("user_id", useId);
        mContext.startActivity(intent);
    }

    public static void showFromVoiceRoom(Context mContext, long useId) {
        Intent intent = new Intent(mContext, PersonalActivity.class);
        intent.putExtra("user_id", useId);
        // The extra makes initData set isFromVoiceRoom, so leaving this screen returns to the
        // voice room.
        intent.putExtra("isFromVoiceRoom", true);
        mContext.startActivity(intent);
    }

    public static void showRequest(Activity mContext, long useId) {
        Intent intent = new Intent(mContext, PersonalActivity.class);
        intent.putExtra("user_id", useId);
        // The result comes back to the caller under REQUEST_CODE_PROFILE.
        mContext.startActivityForResult(intent, REQUEST_CODE_PROFILE);
    }

    public static void showRequest(Activity mContext, String playerId) {
        Intent intent = new Intent(mContext, PersonalActivity.class);
        // Opens by player id; initData then resolves the numeric id from the session or from the
        // loaded profile.
        intent.putExtra("player_id", playerId);
        // The launch is skipped when the activity is finishing.
        if (mContext != null && !mContext.isFinishing()) {
            mContext.startActivityForResult(intent, REQUEST_CODE_PROFILE);
        }
    }

    public static void showRequest(String playerId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            // Same fallback as show(long). The paused-activity path uses plain startActivity, so
            // no result returns in that case.
            activity = ActivityStack.getInstance().getPausedActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, PersonalActivity.class);
            intent.putExtra("player_id", playerId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            showRequest(activity, playerId);
        }
    }
}
