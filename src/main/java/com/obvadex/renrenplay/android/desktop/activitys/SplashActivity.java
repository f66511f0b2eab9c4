/*
 * Shows a splash screen. Once the presenter delivers recommended players, it picks one by a
 * rotating index kept in SPUtil, fills in the author card and plays that voice clip after a
 * half-second delay on the shared main handler. initData asks the presenter to check permissions.
 * The presenter later calls showRecommendPlayers, which either starts the voice and the download
 * step or routes straight home. The pending playback runnable is the state shared by showing,
 * skipping and destroying: both the skip button and onDestroy cancel it, and skipping also stops
 * the AudioPlayer.
 */
package com.obvadex.renrenplay.android.desktop.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.home.beans.RecommendPlayerBean;
import com.obvadex.renrenplay.android.main.presenter.SplashPresenter;
import com.obvadex.renrenplay.android.presenter.view.RecommendPlayerView;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import java.util.List;

public class SplashActivity extends BaseActivity<SplashPresenter> implements RecommendPlayerView {


    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.tv_jump_over)
    TextView tvJumpOver;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.rl_user_info_layout)
    LinearLayout rlUserInfoLayout;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.rl_head_layout)
    RelativeLayout rlHeadLayout;
    @BindView(R.id.lav_beat)
    LottieAnimationView lavBeat;
    @BindView(R.id.lav_diffusion)
    LottieAnimationView lavDiffusion;
    @BindView(R.id.lav_like)
    LottieAnimationView lavLike;
    @BindView(R.id.rl_voice_layout)
    RelativeLayout rlVoiceLayout;
    @BindView(R.id.rl_like_layout)
    RelativeLayout rlLikeLayout;
    /**
     * These identify the shown voice and are set only in showRecommendPlayers, so a tap on the
     * like area before any voice is shown stores zeros.
     */
    long sourceId;
    int sourceType;
    long ownerUid;
    /**
     * Kept so the delayed playback can be removed from the app-wide main handler; removeCallbacks
     * with this exact instance cancels only this post.
     */
    private Runnable playVoiceRunnable;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Youth mode is re-read only for a logged-in session; otherwise ChatStateHolder.youthModeOn
        // keeps whatever value it already had.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            ChatStateHolder.youthModeOn = UserSessionManager.getInstance().isOpenYouthMode();
        }
        if (getPresenter() != null) {
            getPresenter().checkPermissions(this);
        }
        // Clears the app-wide voice-room flag, which YouthSettingActivity reads before restarting
        // the app.
        PlayApplication.setInVoiceRoom(false);
    }


    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, true);
    }


    private void initViews() {
    }

    @Override
    public void showRootLayoutStatus(int layoutStatus) {


    }

    @Override
    public int getContentLayout() {
        return R.layout.act_splash;
    }


    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this, initTag());
    }

    @Override
    public void onDestroy() {
        cancelPendingPlay();
        super.onDestroy();
    }

    /**
     * Removes the delayed playback if it is still pending and drops the reference, so a second
     * call does nothing. Once the runnable has run, removal has no effect, which is why the skip
     * path also stops the player.
     */
    private void cancelPendingPlay() {
        if (playVoiceRunnable != null) {
            PlayApplication.getMainHandler().removeCallbacks(playVoiceRunnable);
            playVoiceRunnable = null;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before a content view is set; placing these calls
        // ahead of super.onCreate keeps them ahead of anything the base class does there.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // 从后台被带到前台时不再重复显示闪屏
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    @OnClick({R.id.tv_jump_over, R.id.rl_like_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump_over:
                if (getPresenter() != null) {
                    getPresenter().routeOnce(this);
                }
                // Cancelling within the 500 ms delay also means play_voice_index is not advanced.
                cancelPendingPlay();
                AudioPlayer.getInstance().stop(false);
                break;
            case R.id.rl_like_layout:
                // Persists the shown voice's ids under these keys, with the owner stored as
                // ownerUid1; nothing in this class reads them back.
                SPUtil.putlong("sourceId", sourceId);
                SPUtil.putInt("sourceType", sourceType);
                SPUtil.putlong("ownerUid1", ownerUid);
                lavLike.playAnimation();
                break;
            default:
        }
    }

    @Override
    public void showRecommendPlayers(List<RecommendPlayerBean> datas) {
        // Rotates through the list across launches: with a stored index of 3 and two players, 3 %
        // 2 picks the second entry. The list must hold at least one item, since the index is taken
        // modulo its size.
        int index = SPUtil.getInt("play_voice_index", 0);
        RecommendPlayerBean dataBean = datas.get(index % datas.size());
        if (dataBean != null && dataBean.voice != null && dataBean.voice.author != null) {
            rlVoiceLayout.setVisibility(View.VISIBLE);
            final RecommendPlayerBean.VoiceBean voice = dataBean.voice;
            ProfileBean author = voice.author;

            ImageLoaderUtil.loadImageDefault(ivUserHead, author.avatar);
            tvUserName.setText(author.nick_name);
            // An age of 0 hides the age view; any other age is shown as the number with a suffix.
            if (author.age == 0) {
                tvUserAge.setVisibility(View.GONE);
            } else {
                tvUserAge.setText(author.age + "岁");
            }
            lavBeat.playAnimation();
            lavDiffusion.playAnimation();
            // Sex 1 shows the male icon and 0 hides the icon; any other value leaves the layout's
            // default image.
            if (author.sex == 1) {
                ivUserSex.setImageResource(R.drawable.icon_splash_male);
            } else if (author.sex == 0) {
                ivUserSex.setVisibility(View.GONE);
            }
            if (author.area_name != null && !TextUtils.isEmpty(author.area_name.province)) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(author.area_name.province + " · " + author.area_name.city);
            }
            sourceId = voice.source_id;
            sourceType = voice.source_type;
            ownerUid = voice.author_id;
            playVoiceRunnable = new Runnable() {
                @Override
                public void run() {
                    AudioPlayer.getInstance().play(voice.url, voice.id);
                    // The index is advanced only when playback actually starts, so with 3 stored
                    // the next launch reads 4, while a skip inside the delay leaves it at 3.
                    SPUtil.putInt("play_voice_index", index + 1);
                }
            };
            PlayApplication.getMainHandler().postDelayed(playVoiceRunnable, 500);
            // Goes on from the splash once the voice has played.
            if (getPresenter() != null) {
                getPresenter().startDownload(this);
            }
        } else {
            // Without a voice and its author, no clip is played and the presenter routes home.
            if (getPresenter() != null) {
                getPresenter().routeToHome(this);
            }
        }
    }
}
