/*
 * Shows the home screen for one game type: a header image, one or two grids of game modes, the
 * user's level and win rate, and lists of recommended rooms and users. The activity does not load
 * data itself. createPresenter builds GameHomePresenter, initData passes it the saved state, and
 * the presenter calls back into showGameDetail, showGameHome, showGameHomeRecommend, showRecord
 * and showHomeEmpty to fill the layout. A refresh button is disabled when tapped, and in this
 * class it is re-enabled only when the matching show method receives a non-empty list. Most clicks
 * are forwarded to the presenter.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.game.presenter.GameHomePresenter;
import com.obvadex.renrenplay.android.game.view.GameHomeView;
import com.obvadex.renrenplay.android.home.adapters.GameHomeAdapter;
import com.obvadex.renrenplay.android.home.adapters.GameHomeRecommendAdapter;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

/**
 * 游戏首页
 */
public class GameHomeActivity extends BaseActivity<GameHomePresenter> implements GameHomeView {

    /**
     * Request code used only when show starts this screen from an Activity, so that caller
     * receives the result under this code.
     */
    public static final int REQUEST_CODE_GAME_HOME = 1022; // 游戏首页
    public static final int REQUEST_CODE_GAME_RESULT = 1023;

    /**
     * Intent extra key under which show stores the game type as a long, always 3, 4 or 5 because
     * show filters out other values.
     */
    public static final String EXTRA_GAME_TYPE = "game_type";

    @BindView(R.id.tv_game_home_search_room)
    TextView tvGameHomeSearchRoom; // 查找房间
    @BindView(R.id.iv_game_home_head_bg)
    ImageView ivGameHomeHeadBg; // 首页头图
    @BindView(R.id.iv_game_home_user_bg)
    ImageView ivGameHomeUserBg; // 用户背景
    @BindView(R.id.iv_game_home_user_head)
    CircleImageView ivGameHomeUserHead; // 用户头像
    @BindView(R.id.tv_game_home_user_level)
    TextView tvGameHomeUserLevel; // 用户等级
    @BindView(R.id.tv_game_home_user_win_rate)
    TextView tvGameHomeUserWinRate; // 用户胜率
    @BindView(R.id.iv_game_home_user_record)
    ImageView ivGameHomeUserRecord; // 战绩
    @BindView(R.id.iv_game_home_user_advance)
    ImageView ivGameHomeUserAdvance;
    @BindView(R.id.tv_game_home_create_room)
    TextView tvGameHomeCreateRoom; // 创建房间
    @BindView(R.id.tv_game_home_canon_mode)
    TextView tvGameHomeCanonMode; // 规范模式
    @BindView(R.id.rv_game_home_canon_mode)
    RecyclerView rvGameHomeCanonMode;
    @BindView(R.id.tv_game_home_other_mode)
    TextView tvGameHomeOtherMode; // 其它模式
    @BindView(R.id.rv_game_home_other_mode)
    RecyclerView rvGameHomeOtherMode;
    @BindView(R.id.tv_game_home_hot_room)
    TextView tvGameHomeHotRoom; // 热门房间
    @BindView(R.id.tv_game_home_refresh_hot_room)
    TextView tvGameHomeRefreshHotRoom; // 刷新热门房间
    @BindView(R.id.rv_game_home_hot_room)
    RecyclerView rvGameHomeHotRoom; // 热门房间列表
    @BindView(R.id.tv_game_home_friend)
    TextView tvGameHomeFriend; // 好友
    @BindView(R.id.tv_game_home_refresh_friend)
    TextView tvGameHomeRefreshFriend; // 刷新好友
    @BindView(R.id.rv_game_home_friend)
    RecyclerView rvGameHomeFriend; // 好友列表

    /**
     * Opens the screen without a caller-supplied Context. It uses the foreground activity from
     * ActivityStack and falls back to the paused one. If both are null, the overload below returns
     * without starting anything.
     */
    public static void show(long type) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        show(activity == null ? ActivityStack.getInstance().getPausedActivity() : activity, type);
    }

    /**
     * A null context is ignored, so a launch requested while no activity is tracked does nothing.
     */
    public static void show(Context context, long type) {
        if (context == null) {
            return;
        }
        // Only types 3, 4 and 5 start the screen, and any other value is dropped silently. These
        // are the same ids that showGameDetail has themes for.
        if (type == 3 || type == 4 || type == 5) {
            Intent intent = new Intent(context, GameHomeActivity.class);
            intent.putExtra(EXTRA_GAME_TYPE, type);
            // An Activity caller uses startActivityForResult so it gets a result back. Any other
            // context falls through to a plain startActivity.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE_GAME_HOME);
                return;
            }
            context.startActivity(intent);
        }
    }

    /**
     * Moves the back button down by the status bar height read from StatusBarUtils. The cast
     * requires the button's parent to be a RelativeLayout; any other parent throws a
     * ClassCastException here.
     */
    private void applyStatusBarMargin() {
        ImageView backView = findViewById(R.id.iv_game_home_back);
        int height = StatusBarUtils.instance().getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        layoutParams.topMargin = height;
        backView.setLayoutParams(layoutParams);
    }

    /**
     * Fills one mode section with the group's name and a two-column grid of its games. Focus is
     * turned off on the grid so the list does not take focus inside the page.
     */
    private void setupGameGroup(TextView tvGame, RecyclerView rvGame, GameBean.GroupBean group) {
        tvGame.setText(group.name);
        tvGame.setVisibility(View.VISIBLE);
        rvGame.setVisibility(View.VISIBLE);
        rvGame.setLayoutManager(new GridLayoutManager(this, 2));
        rvGame.setAdapter(new GameHomeAdapter(this, group.game));
        rvGame.setFocusable(false);
        rvGame.setFocusableInTouchMode(false);
    }

    @Override
    public void showGameHome(GameHomeBean bean) {
        // A missing or empty recommended-room list hides the whole hot-room section, including its
        // refresh button.
        if (ListUtils.isEmpty(bean.getRecommendRoom())) {
            tvGameHomeHotRoom.setVisibility(View.GONE);
            tvGameHomeRefreshHotRoom.setVisibility(View.GONE);
            rvGameHomeHotRoom.setVisibility(View.GONE);
        } else {
            tvGameHomeHotRoom.setVisibility(View.VISIBLE);
            tvGameHomeRefreshHotRoom.setVisibility(View.VISIBLE);
            // Re-enables the refresh button that onViewClicked disabled before requesting more
            // rooms.
            tvGameHomeRefreshHotRoom.setEnabled(true);
            rvGameHomeHotRoom.setVisibility(View.VISIBLE);
            // On a refresh, the existing adapter is reused: its data is replaced and it is
            // notified. On the first call, a vertical list and a new adapter are built instead.
            // The same adapter class also serves the friend list, with false passed here and true
            // there.
            RecyclerView.Adapter adapter = rvGameHomeHotRoom.getAdapter();
            if (adapter != null && adapter instanceof GameHomeRecommendAdapter) {
                ((GameHomeRecommendAdapter) adapter).setData(false, bean);
                adapter.notifyDataSetChanged();
            } else {
                rvGameHomeHotRoom.setLayoutManager(new LinearLayoutManager(this));
                adapter = new GameHomeRecommendAdapter(this, false, bean);
                rvGameHomeHotRoom.setAdapter(adapter);
                rvGameHomeHotRoom.setFocusable(false);
                rvGameHomeHotRoom.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public void showHomeEmpty() {
        // The presenter reports an empty home, and only the help icon is hidden in response.
        findViewById(R.id.iv_game_home_help).setVisibility(View.GONE);
    }

    @Override
    public void showGameDetail(GameBean bean) {
        // With no mode groups the method returns before anything changes, so the header size, mode
        // sections and theme keep their layout defaults.
        if (ListUtils.isEmpty(bean.group)) {
            return;
        }
        // 加载头图
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // The header takes 6/11 of the screen height in integer math. For example, 2200 px gives
        // 1200 px, and 1920 px gives 11520 / 11 = 1047 px after truncation.
        int targetHeight = screenHeight * 6 / 11;
        ViewGroup.LayoutParams layoutParams = ivGameHomeHeadBg.getLayoutParams();
        layoutParams.height = targetHeight;
        ivGameHomeHeadBg.setLayoutParams(layoutParams);
        ImageLoaderUtil.loadImage(ivGameHomeHeadBg, bean.img.second_background_image);
        // 加载游戏模式
        GameBean.GroupBean canonGroup = null;
        // With one group, only the standard-mode section is filled. With two or more, the first
        // two groups fill both sections and any further groups are not shown.
        if (bean.group.size() == 1) {
            canonGroup = bean.group.get(0);
            setupGameGroup(tvGameHomeCanonMode, rvGameHomeCanonMode, canonGroup);
        } else {
            canonGroup = bean.group.get(0);
            setupGameGroup(tvGameHomeCanonMode, rvGameHomeCanonMode, canonGroup);
            GameBean.GroupBean otherGroup = bean.group.get(1);
            setupGameGroup(tvGameHomeOtherMode, rvGameHomeOtherMode, otherGroup);
        }
        // 加载游戏主题
        int colorId = 0;
        // The theme is chosen by bean.id. Ids 3, 4 and 5 each set their own card background,
        // search and refresh icons, and accent colour. Any other id returns before colours are
        // applied, so the text keeps its layout colour.
        if (bean.id == 3) {
            // 游戏UI
            ivGameHomeUserBg.setImageResource(R.drawable.bg_game_3_home_user_card);
            tvGameHomeSearchRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_search_game_3, 0);
            tvGameHomeRefreshFriend.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_game_3_refresh, 0);
            tvGameHomeRefreshHotRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_game_3_refresh, 0);
            colorId = R.color.c_6EAEFF;
        } else if (bean.id == 4) {
            // 游戏UI
            ivGameHomeUserBg.setImageResource(R.drawable.bg_game_4_home_user_card);
            tvGameHomeSearchRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_search_game_4, 0);
            tvGameHomeRefreshFriend.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_game_4_refresh, 0);
            tvGameHomeRefreshHotRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_game_4_refresh, 0);
            colorId = R.color.c_FEA33F;
        } else if (bean.id == 5) {
            // 游戏UI
            ivGameHomeUserBg.setImageResource(R.drawable.bg_game_5_home_user_card);
            tvGameHomeSearchRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_search_game_5, 0);
            tvGameHomeRefreshFriend.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_game_5_refresh, 0);
            tvGameHomeRefreshHotRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_game_5_refresh, 0);
            colorId = R.color.c_8794FB;
        } else {
            return;
        }
        // Applies the chosen accent colour to all three text buttons whose icons were just set.
        tvGameHomeSearchRoom.setTextColor(ContextCompat.getColor(this, colorId));
        tvGameHomeRefreshFriend.setTextColor(ContextCompat.getColor(this, colorId));
        tvGameHomeRefreshHotRoom.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void showGameHomeRecommend(GameHomeBean bean) {
        // A missing or empty recommended-user list hides the friend section together with its
        // refresh button.
        if (ListUtils.isEmpty(bean.getRecommendUser())) {
            tvGameHomeFriend.setVisibility(View.GONE);
            tvGameHomeRefreshFriend.setVisibility(View.GONE);
            rvGameHomeFriend.setVisibility(View.GONE);
        } else {
            tvGameHomeFriend.setVisibility(View.VISIBLE);
            tvGameHomeRefreshFriend.setVisibility(View.VISIBLE);
            // Re-enables the friend refresh button that was disabled on tap.
            tvGameHomeRefreshFriend.setEnabled(true);
            rvGameHomeFriend.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = rvGameHomeFriend.getAdapter();
            if (adapter != null && adapter instanceof GameHomeRecommendAdapter) {
                ((GameHomeRecommendAdapter) adapter).setData(true, bean);
                adapter.notifyDataSetChanged();
            } else {
                // The first call builds a horizontal list. Later calls reuse the adapter through
                // setData(true, ...).
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvGameHomeFriend.setLayoutManager(layoutManager);
                adapter = new GameHomeRecommendAdapter(this, true, bean);
                rvGameHomeFriend.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showRecord(GameHomeBean.Record record) {
        // 头像
        ImageLoaderUtil.loadImageWithDefault(ivGameHomeUserHead, UserSessionManager.getInstance().getAvatar(), R.drawable.default_head);
        // 等级
        String level = "lv." + UserSessionManager.getInstance().getExperienceLevel();
        SpannableString levelSpan = new SpannableString(level);
        // The 21dp size covers index 2 to the end, so the "lv" prefix keeps the normal text size.
        // For level 12, the text "lv.12" enlarges ".12".
        levelSpan.setSpan(new AbsoluteSizeSpan(DimensionUtils.instance().dip2px(this, 21)), 2, levelSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGameHomeUserLevel.setText(levelSpan);
        // 胜率
        String winRate = record.win_rate > 0 ? record.win_rate + "%" : "0%";
        SpannableString winRateSpan = new SpannableString(winRate);
        // The size span covers everything except the trailing "%". For example, "57%" enlarges
        // "57".
        winRateSpan.setSpan(new AbsoluteSizeSpan(DimensionUtils.instance().dip2px(this, 21)), 0, winRateSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGameHomeUserWinRate.setText(winRateSpan);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_game_home_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The margin is applied before the presenter starts, so the back button is already offset
        // when data arrives.
        applyStatusBarMargin(); // 状态栏
        if (getPresenter() != null) {
            getPresenter().initWithArguments(savedInstanceState);
        }
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @Override
    protected GameHomePresenter createPresenter() {
        // The activity is passed both as the context and as the GameHomeView the presenter calls
        // back.
        return new GameHomePresenter(this, this, initTag());
    }

    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, false);
    }

    @OnClick({
            R.id.iv_game_home_help, R.id.iv_game_home_user_advance, R.id.iv_game_home_back, R.id.iv_game_home_user_head,
            R.id.tv_game_home_search_room, R.id.layout_game_home_user_record, R.id.tv_game_home_create_room,
            R.id.tv_game_home_refresh_hot_room, R.id.tv_game_home_refresh_friend
    })
    public void onViewClicked(View view) {
        // Help and the advance icon both open the game intro. The other ids each map to one action
        // below.
        switch (view.getId()) {
            case R.id.iv_game_home_help:
            case R.id.iv_game_home_user_advance:
                getPresenter().showGameIntro(this);
                break;
            case R.id.iv_game_home_back:
                finish();
                break;
            case R.id.iv_game_home_user_head:
                ProfileActivity.show(this, UserSessionManager.getInstance().getUserId());
                break;
            case R.id.tv_game_home_search_room:
                getPresenter().showSearchDialog(this);
                break;
            // Builds the record page URL from the user id, URL-encoded avatar and nickname, and
            // the level from UserCache. If no user is cached, the level is sent as 0.
            case R.id.layout_game_home_user_record:
                UserBean userBean = UserCache.getInstance().getUser();
                long uid = UserSessionManager.getInstance().getUserId();
                String avatar = UserSessionManager.getInstance().getAvatar();
                String nickname = UserSessionManager.getInstance().getUserName();
                String dstUrl = ApiUrls.getWebHost() + "appages/record" + "?uid=" + uid + "&avatar=" + Uri.encode(avatar) + "&nick_name=" + Uri.encode(nickname) + "&level=" + ((userBean != null) ? userBean.experience_level : 0);
                PublicWebActivity.startWebActivityWithType(this, dstUrl, "我的战绩", 2);
                break;
            case R.id.tv_game_home_create_room:
                getPresenter().enterFirstGame(this);
                break;
            case R.id.tv_game_home_refresh_hot_room:
                // The button is disabled before the request so repeated taps cannot start
                // overlapping loads. showGameHome enables it again only if rooms come back. On an
                // empty result the section is hidden instead.
                tvGameHomeRefreshHotRoom.setEnabled(false);
                getPresenter().loadMoreRooms();
                break;
            case R.id.tv_game_home_refresh_friend:
                // Same guard for the friend list, which showGameHomeRecommend lifts when users
                // arrive.
                tvGameHomeRefreshFriend.setEnabled(false);
                getPresenter().loadMoreUsers();
                break;
        }
    }
}
