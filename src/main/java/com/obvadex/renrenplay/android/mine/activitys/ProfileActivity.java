/*
 * Shows one user's profile page, either another user's or the signed-in user's own, and it works
 * through a presenter that reports back via the view callbacks. The static launchers put a numeric
 * user id or a player id into the intent, and loadProfile asks the presenter for the profile by
 * whichever is known. The reply arrives as getUserInfo, blackUser or noUser, and these draw a
 * normal, blacked-out or locked page in turn. The dynamics list is paged with pageIndex and the
 * lastSeq cursor. A shared Unity view is embedded in the header and driven through UnityPlayer
 * messages, and results from the screens this page opens patch the cached profile and list in
 * place.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter2.DynamicAdapter;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.activity.SendDynamicActivity;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.presenter.ProfilePresenter2;
import com.obvadex.renrenplay.android.report.views.ProfileView2;
import com.obvadex.renrenplay.android.mine.beans.GuardUserBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.ShareFriendView;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class serves as the presenter's view through ProfileView2 and receives callbacks from the
 * mini profile dialog through FriendActionListener; showMiniProfile is handed this instance for
 * that purpose.
 */
public class ProfileActivity extends BaseActivity<ProfilePresenter2> implements ProfileView2, MiniProfileDialog.FriendActionListener {

    /**
     * Request code used by showRequest when it starts this screen for a result; onActivityResult
     * also handles it when a child screen returns result 4098 carrying the time a gift was sent.
     */
    public static final int REQUEST_CODE = 4097;
    /**
     * Request code for the add-friend flow; a result of PERSONAL_ADD_FRIEND_RESULT, or RESULT_OK
     * with action 3, switches the buttons to the friend state.
     */
    public static final int PERSONAL_ADD_FRIEND_REQUEST = 4098;
    public static final int PERSONAL_ADD_FRIEND_RESULT = 4099;
    @BindView(R.id.appbar_personal)
    AppBarLayout appbar_personal;
    @BindView(R.id.civ_personal_head)
    CircleImageView civ_personal_head;
    @BindView(R.id.civ_personal_toolbar_head)
    CircleImageView civ_personal_toolbar_head;
    @BindView(R.id.crv_personal_dynamiclist)
    CommonRecycleView crv_personal_dynamiclist;
    @BindView(R.id.fl_personal_black)
    FrameLayout fl_personal_black;
    @BindView(R.id.iv_personal_back)
    ImageView iv_personal_back;
    @BindView(R.id.iv_personal_setting)
    ImageView iv_personal_setting;
    @BindView(R.id.iv_profile_charm)
    ImageView iv_profile_charm;
    @BindView(R.id.iv_profile_playing_bg)
    ImageView iv_profile_playing_bg;
    @BindView(R.id.ll_personal_chat)
    LinearLayout ll_personal_chat;
    @BindView(R.id.ll_personal_gift_addfriend)
    LinearLayout ll_personal_gift_addfriend;
    @BindView(R.id.ll_personal_guardlistcontainer)
    LinearLayout ll_personal_guardlistcontainer;
    @BindView(R.id.ll_personal_relation)
    LinearLayout ll_personal_relation;
    @BindView(R.id.lottie_personal_voicesign)
    LottieAnimationView lottie_personal_voicesign;
    @BindView(R.id.rl_personaal_guard)
    RelativeLayout rl_personaal_guard;
    @BindView(R.id.rl_personal_playing)
    RelativeLayout rl_personal_playing;
    @BindView(R.id.rl_personal_unity)
    RelativeLayout rl_personal_unity;
    @BindView(R.id.rl_personal_voice_autograph_container)
    RelativeLayout rl_personal_voice_autograph_container;
    @BindView(R.id.rl_profile_shengsheng)
    RelativeLayout rl_profile_shengsheng;
    @BindView(R.id.scr_personal)
    NestedScrollView scr_personal;
    @BindView(R.id.swiperefresh_profile)
    SwipeRefreshLayout swiperefresh_profile;
    @BindView(R.id.titlebar_personal)
    Toolbar titlebar_personal;
    @BindView(R.id.toolbar_personal)
    CollapsingToolbarLayout toolbar_personal;
    @BindView(R.id.tv_personal_area)
    TextView tv_personal_area;
    @BindView(R.id.tv_personal_area_line)
    TextView tv_personal_area_line;
    @BindView(R.id.tv_personal_autograph)
    TextView tv_personal_autograph;
    @BindView(R.id.tv_personal_charm)
    TextView tv_personal_charm;
    @BindView(R.id.tv_personal_dynamic_empty)
    TextView tv_personal_dynamic_empty;
    @BindView(R.id.tv_personal_level)
    TextView tv_personal_level;
    @BindView(R.id.tv_personal_name)
    TextView tv_personal_name;
    @BindView(R.id.tv_personal_voice_autograph_like)
    TextView tv_personal_voice_autograph_like;
    @BindView(R.id.tv_personal_voicesign)
    TextView tv_personal_voicesign;
    @BindView(R.id.tv_profile_chat)
    TextView tv_profile_chat;
    @BindView(R.id.tv_profile_gift)
    TextView tv_profile_gift;
    @BindView(R.id.tv_profile_playing)
    TextView tv_profile_playing;
    @BindView(R.id.tv_profile_playing_name)
    TextView tv_profile_playing_name;
    @BindView(R.id.tv_profile_playing_title)
    TextView tv_profile_playing_title;
    @BindView(R.id.tv_profile_samedress)
    TextView tv_profile_samedress;
    @BindView(R.id.tv_profile_shengsheng_count)
    TextView tv_profile_shengsheng_count;
    @BindView(R.id.view_personal_guard_line)
    View view_personal_guard_line;
    @BindView(R.id.view_personal_playing_line)
    View view_personal_playing_line;
    /**
     * 当前页面的uid
     */
    public long mUserId;
    /**
     * Player id of the profile; when the screen opens by numeric id it stays empty until a profile
     * response fills it from play_number.
     */
    private String playerId;
    private String nickName;
    /**
     * 是否是自己的个人信息
     */
    private boolean isSelf = false;
    /**
     * Output uri of the avatar crop, set when a picked or captured image is sent to cropping and
     * read when REQUEST_CROP returns, so it links those two results.
     */
    private Uri avatarUri;
    /**
     * Kept so onActivityResult can refresh the dialog's balance and onDestroy can dismiss it; each
     * gift click replaces it with a new dialog.
     */
    private GiveGiftDialog giftDialog;
    private DynamicAdapter dynamicAdapter;
    private List<DynamicBean> dynamicList;
    /**
     * Current dynamics page, starting at 0 until a first-page load sets it to 1; onLoadMore
     * increments it and getDynamicListFail steps it back after a failed later page.
     */
    private int pageIndex = 0;
    /**
     * Cursor returned with each dynamics page and sent with the next load-more request; every
     * first-page reload resets it to 0.
     */
    private long lastSeq = 0L;
    /**
     * Set by showFromVoiceRoom through the bundle; it makes back navigation reopen the voice room
     * and changes how a click on the playing card behaves.
     */
    private boolean isFromVoiceRoom = false;
    /**
     * Profile last bound; most click handlers do nothing while it is null, and noUser clears it.
     */
    private ProfileBean profile;
    //当前用户性别
    private int sex = -1;
    //是否被对方拉黑
    private boolean isBlocked = false;
    //没有查找到id对应的用户
    private boolean noUserFound = false;

    /**
     * Opens a profile from code that holds no context, using the foreground activity. When there
     * is none it falls back to the paused activity and adds FLAG_ACTIVITY_NEW_TASK; when neither
     * exists the call does nothing.
     */
    public static void show(long userId) {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (null == currentActivity) {
            currentActivity = ActivityStack.getInstance().getPausedActivity();
            if (null == currentActivity) {
                return;
            }
            Intent intent = new Intent(currentActivity, ProfileActivity.class);
            intent.putExtra("user_id", userId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);
            return;
        }

        // With a current activity present, the launch goes through the context overload, so no
        // new-task flag is added.
        show(currentActivity, userId);
    }

    public static void show(Context context, long userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Unlike show, this adds the isFromVoiceRoom extra, which affects onBackPressed and the
     * playing-card click.
     */
    public static void showFromVoiceRoom(Context context, long userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("isFromVoiceRoom", true);
        context.startActivity(intent);
    }

    /**
     * Started for a result under REQUEST_CODE, so whatever this screen sets with setResult goes
     * back to the caller's onActivityResult.
     */
    public static void showRequest(Activity context, long userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Opens by player id, leaving user_id out, so loadProfile takes its player-id path and mUserId
     * stays 0 until a response supplies it.
     */
    public static void showRequest(Activity context, String playerId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("player_id", playerId);
        if (null == context || context.isFinishing()) {
            return;
        }
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Works like show(long) but carries a player id; a foreground activity leads to the for-result
     * overload, and the paused-activity fallback uses a plain new-task start.
     */
    public static void showRequest(String playerId) {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (null == currentActivity) {
            currentActivity = ActivityStack.getInstance().getPausedActivity();
            if (null == currentActivity) {
                return;
            }
            Intent intent = new Intent(currentActivity, ProfileActivity.class);
            intent.putExtra("player_id", playerId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);
            return;
        }

        showRequest(currentActivity, playerId);
    }

    @Override
    protected ProfilePresenter2 createPresenter() {
        return new ProfilePresenter2(this, this, initTag());
    }

    @Override
    public void addFriendSuccess() {
        // After the presenter reports success, relation is set to 3 and the add button is hidden
        // through showFriendState.
        showFriendState();
    }

    @Override
    public void blackUser(ProfileBean profileBean, boolean isBlocked) {
        //用playerId获取用户信息不为空，此时mUserId为0需要更新一下
        if (mUserId == 0) {
            mUserId = profileBean.id;
        }

        // Fills the player id when the screen opened by numeric id, so later sound-count loads and
        // Unity state messages have a value.
        if (TextUtils.isEmpty(playerId)) {
            playerId = profileBean.play_number;
        }

        // The profile and flag are cached before drawing, so later clicks see the blocked state,
        // for example the same-dress toast picks its text from isBlocked.
        this.profile = profileBean;
        this.isBlocked = isBlocked;
        showBlockedProfile(profileBean);
        showRefreshLoading(false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events with ACTION_MULTIPLE go to the embedded Unity view whenever one exists; all
        // other events take the normal dispatch path.
        if (PlayApplication.getInstance().getUnityView(this) != null && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return PlayApplication.getInstance().getUnityView(this).injectEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void enterGameRoomSuccess(long hostId, String type_name, long game_id, String game_name, String cover, int conch_need) {
        //规范url格式
        String url = type_name;
        // The room id is added as a query parameter; for type_name T and hostId 42 the page opened
        // is T?room_id=42.
        url += "?room_id=" + hostId;
        PublicWebActivity.startGameRoom(this, url, conch_need, hostId, game_id, game_name, cover);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_profile;
    }


    @Override
    public void getDynamicListFail() {
        // This undoes the increment made by onLoadMore, so the next load-more asks for the same
        // page again; for example, a failure on page 3 returns pageIndex to 2. Page 1 is never
        // decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (null != crv_personal_dynamiclist) {
            crv_personal_dynamiclist.loadMoreComplete();
            crv_personal_dynamiclist.refreshComplete();
        }

        // showEmptyDynamic shows the hint only when pageIndex is 1, so a failed later page leaves
        // the rows already loaded untouched.
        showRefreshLoading(false);
        showEmptyDynamic();
    }

    @Override
    public void getDynamicListSuccess(DynamicListBean dynamicListBean) {
        showRefreshLoading(false);
        if (dynamicListBean != null) {
            // The cursor is saved before the branches, so a later page's lastSeq comes from the
            // most recent successful response of any page.
            lastSeq = dynamicListBean.lastSeq;
            // Page 1 replaces the whole list and the adapter's data, while any other page appends
            // to dynamicList and refreshes the adapter.
            if (pageIndex == 1) {
                if (dynamicList == null) {
                    dynamicList = new ArrayList<>();
                } else {
                    dynamicList.clear();
                }
                // dynamicList now points at the response's own list. If the response data is null,
                // an empty list takes its place, the empty hint is shown and the adapter receives it.
                this.dynamicList = dynamicListBean.data != null ? dynamicListBean.data : new ArrayList<>();
                if (ListUtils.isEmpty(dynamicList)) {
                    showEmptyDynamic();
                } else {
                    if (null != tv_personal_dynamic_empty) {
                        tv_personal_dynamic_empty.setVisibility(View.GONE);
                    }
                }

                // The adapter's old data is cleared before the new list is installed, so rows from
                // a previous user or a deleted dynamic do not remain.
                dynamicAdapter.getData().clear();
                dynamicAdapter.setNewInstance(dynamicList);
            } else {
                // An empty or null later page changes nothing except completing the loading
                // indicators below.
                if (!ListUtils.isEmpty(dynamicListBean.data)) {
                    if (null != tv_personal_dynamic_empty) {
                        tv_personal_dynamic_empty.setVisibility(View.GONE);
                    }

                    dynamicList.addAll(dynamicListBean.data);
                    dynamicAdapter.notifyDataSetChanged();
                }
            }
        }

        // Both indicators are completed on every path, including a null response, so the list does
        // not stay in a loading state.
        if (null != crv_personal_dynamiclist) {
            crv_personal_dynamiclist.loadMoreComplete();
            crv_personal_dynamiclist.refreshComplete();
        }
    }

    public void getLoadScene() {

    }

    @Override
    public void showSoundCount(int soundCount) {
        if (null != rl_personal_playing) {
            // A null rl_personal_playing means the views are not bound, and then the count is
            // ignored. With a count of 7 the section shows "7个创作".
            if (soundCount > 0) {
                showShengshengCount();
                tv_profile_shengsheng_count.setText(soundCount + "个创作");
            } else {
                rl_profile_shengsheng.setVisibility(View.GONE);

                // The title and divider are shared by the playing card and this section, so they
                // are hidden only when the playing card is hidden as well.
                if (rl_personal_playing.getVisibility() == View.GONE) {
                    view_personal_playing_line.setVisibility(View.GONE);
                    tv_profile_playing_title.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getUserInfo(ProfileBean profileBean, boolean isBlocked) {
        //用playerId获取用户信息不为空，此时mUserId为0需要更新一下
        if (mUserId == 0) {
            mUserId = profileBean.id;
        }

        // Same fill-in as in blackUser: a profile found by numeric id supplies the player id the
        // later calls need.
        if (TextUtils.isEmpty(playerId)) {
            playerId = profileBean.play_number;
        }

        // The flag goes to bindProfile unchanged, and in bindProfile a true value triggers loading
        // of the sound count and the first dynamics page.
        bindProfile(profileBean, isBlocked);
    }

    @Override
    public void getUserInfoFail() {
        // Only the spinner is stopped; the page keeps whatever it showed before the failed load.
        showRefreshLoading(false);
    }

    public void getUserToken() {
        // Gives the Unity HttpTool object an Authorization header name and a "Bearer <access
        // token>" value, then sends the viewed user's state.
        UnityPlayer.UnitySendMessage("HttpTool", "SetHeaderName", "Authorization");
        UnityPlayer.UnitySendMessage("HttpTool", "SetHeaderValue", "Bearer " + UserSessionManager.getInstance().getAccessToken());

        sendUnityUserState();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The ids are read from the bundle passed in, and the profile is loaded only when that
        // bundle is non-null.
        if (savedInstanceState != null) {
            mUserId = savedInstanceState.getLong("user_id");
            isFromVoiceRoom = savedInstanceState.getBoolean("isFromVoiceRoom");
            playerId = savedInstanceState.getString("player_id");

            // This runs before the title bar adjustment below, because loadProfile sets isSelf
            // synchronously and adjustTitleBarHeight reads isSelf to decide whether to add the
            // bottom margin.
            loadProfile();
        }

        //动态变更标题栏高度
        adjustTitleBarHeight();

        //初始化动态列表
        initDynamicList();

        // The listeners are attached after initDynamicList because they call setListener on
        // dynamicAdapter, which is created there.
        initListeners();
    }

    @Override
    public void initToobarData() {
        // The second argument is passed to the status bar helper as true; its meaning is defined
        // inside StatusBarUtils.
        StatusBarUtils.instance().initState(this, true);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void likeUserSuccess(boolean like) {
        if (profile != null) {
            // The count changes locally by one and no refetch follows; an unlike from 0 gives -1,
            // which is shown as "赞" because the test is <= 0.
            int likeCount = profile.like_count;
            profile.has_like = like;
            if (like) {
                ++likeCount;
            } else {
                --likeCount;
            }

            profile.like_count = likeCount;
            if (tv_personal_voice_autograph_like != null) {
                tv_personal_voice_autograph_like.setText(likeCount <= 0 ? "赞" : String.valueOf(likeCount));
            }
        }

        // The selected state is set even when no profile is cached, so the button still matches
        // the server's answer.
        if (tv_personal_voice_autograph_like != null) {
            tv_personal_voice_autograph_like.setSelected(like);
        }
    }

    @Override
    public void noUser() {
        //标记不用执行其他接口
        noUserFound = true;
        // Clearing profile makes most click handlers return early, and the flag makes onResume
        // skip its reloads and the Unity reattach.
        profile = null;
        if (swiperefresh_profile == null) {
            return;
        }

        // The updates run through runOnUiThread so the view changes happen on the main thread
        // whatever thread delivered the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRefreshLoading(false);
                swiperefresh_profile.setEnabled(false);
                if (null != appbar_personal) {
                    // Scroll flags 0 fix the collapsing header in place, so the empty page cannot
                    // be collapsed.
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appbar_personal.getChildAt(0).getLayoutParams();
                    layoutParams.setScrollFlags(0);
                }

                findViewById(R.id.view_personal_line).setVisibility(View.GONE);
                findViewById(R.id.tv_personal_dynamic).setVisibility(View.GONE);
                // The Unity view is taken out of the header; onResume returns before
                // attachUnityView while noUserFound is set, so it is not put back.
                rl_personal_unity.removeAllViews();

                // showLockedCover ends by calling hideOptionalViews, so the dynamics, guard and
                // relation sections are hidden as well.
                showLockedCover();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case updates local state from what the child screen returned; most cases need a
        // specific result code, and several also need non-null data.
        switch (requestCode) {
            // A result of 724 refreshes the open gift dialog's balance; any other result here is
            // ignored.
            case 723:
                if (resultCode == 724) {
                    if (null != giftDialog) {
                        giftDialog.refreshBalance();
                    }
                }
                break;
            // Reloads the profile by numeric id with false as the second argument, while
            // loadProfile passes true.
            case EditProfileActivity.REQUEST_CODE_EDIT_PROFILE:
                if (resultCode == EditProfileActivity.RESULT_CODE_PROFILE_CHANGED) {
                    if (null != getPresenter()) {
                        getPresenter().loadUserInfo(String.valueOf(mUserId), false);
                    }
                }
                break;
            // After the other user is deleted in settings, the add-friend state is restored and
            // the same result is passed on to this screen's caller.
            case PersonalSettingActivity.REQUEST_PERSONAL_SETTING:
                if (resultCode == PersonalSettingActivity.RESULT_USER_DELETED) {
                    showAddFriendState();
                    setResult(PersonalSettingActivity.RESULT_USER_DELETED);
                }
                break;
            // Both image sources lead into the crop step; the cropped image is uploaded when
            // REQUEST_CROP returns.
            case ImageUtils.REQUEST_PICK_IMAGE:
            case ImageUtils.REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // When data is null, or a camera result carries no uri, the image is taken from
                    // the uri the presenter prepared for the camera. The image is cropped to a 1:1
                    // ratio at 300x300, and the crop's uri is kept for the upload under code 532.
                    Uri cameraUri = null != data ? data.getData() : getPresenter().getCameraImageUri();
                    if (null == cameraUri && requestCode == ImageUtils.REQUEST_CAPTURE) {
                        cameraUri = getPresenter().getCameraImageUri();
                    }
                    if (null != cameraUri) {
                        avatarUri = ImageUtils.getInstance().cropImage(this, cameraUri, 1, 1, 300, 300);
                    }
                }
                break;
            case ImageUtils.REQUEST_CROP:
                // The upload needs both RESULT_OK and the uri saved at the crop step; the path is
                // resolved from that uri through FileHelper.
                if (resultCode == RESULT_OK && null != avatarUri) {
                    if (null != getPresenter()) {
                        getPresenter().updateProfileImage(FileHelper.getPathFromUri(this, avatarUri));
                    }
                }
                break;
            case REQUEST_CODE:
                // Data must carry the send time. The charm score is refreshed once at least 4000
                // ms have passed since the gift, so a gift sent 1500 ms ago is refreshed after a
                // further 2500 ms.
                if (resultCode == 4098 && null != data) {
                    long sendGiftTime = data.getLongExtra("sendgift_time", 0L);
                    long elapsed = System.currentTimeMillis() - sendGiftTime;
                    if (null != getPresenter()) {
                        // When the send-time extra is missing it defaults to 0, so elapsed is huge
                        // and the refresh runs immediately.
                        if (elapsed >= 4000L) {
                            getPresenter().refreshCharmScore(mUserId);
                        } else {
                            //送礼后等满4秒再刷新魅力值
                            PlayApplication.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getPresenter().refreshCharmScore(mUserId);
                                }
                            }, 4000L - elapsed);
                        }
                    }
                }
                break;
            case DynamicDetailActivity.REQUEST_CODE:
            case CommonPhotoActivity.REQUEST_CODE:
                // When this returns early, onActivityResult ends without reaching any case below.
                if (null == data) {
                    return;
                }

                int position = data.getIntExtra("position", -1);
                long dynamicId = data.getLongExtra("dynamicId", 0L);
                int action = data.getIntExtra("action", -1);
                // The action is copied into this screen's own intent, so it can be read later by
                // whatever reads getIntent.
                getIntent().putExtra("action", action);

                // Action 1 marks a deletion and sets the result for this screen's caller. A source
                // other than 4 reloads the first page; source 4 removes the row locally.
                // onCommentClick passes 4 or 1 as the fourth argument when it opens the detail
                // screen.
                if (action == 1) {
                    setResult(DynamicActivity.RESULT_DYNAMIC_DELETED);
                    if (data.getIntExtra("source", -1) != 4) {
                        if (null != getPresenter()) {
                            pageIndex = 1;
                            lastSeq = 0L;
                            getPresenter().loadDynamicList(mUserId, pageIndex, lastSeq);
                        }
                        return;
                    }
                    // The bounds check keeps a stale position from throwing if the list changed
                    // while the child screen was open.
                    if (null != dynamicAdapter && position >= 0 && position < dynamicAdapter.getData().size()) {
                        dynamicAdapter.getData().remove(position);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                } else if (action == 2) {
                    // Action 2 resets paging and reloads the first page from the server.
                    if (null != getPresenter()) {
                        pageIndex = 1;
                        lastSeq = 0L;
                        getPresenter().loadDynamicList(mUserId, pageIndex, lastSeq);
                    }
                } else if (action == 3) {
                    // Action 3 sets relation 3 on the row, but only for source 4; other sources
                    // change nothing.
                    if (data.getIntExtra("source", -1) != 4) {
                        return;
                    }
                    if (null != dynamicAdapter && position >= 0 && position < dynamicAdapter.getData().size()) {
                        dynamicAdapter.getData().get(position).relation = 3;
                        dynamicAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any other action copies the comment count, like count and like state back
                    // onto the row. The copy is made only when the row at that position still has
                    // the returned dynamic id, so a shifted list is not patched at the wrong row.
                    int commentCount = data.getIntExtra("commentCount", 0);
                    int likeCount = data.getIntExtra("likeCount", 0);
                    int isLike = data.getIntExtra("isLike", 0);

                    if (null != dynamicAdapter && position >= 0 && position < dynamicAdapter.getData().size() && dynamicAdapter.getData().get(position).id == dynamicId) {
                        dynamicAdapter.getData().get(position).is_like = isLike;
                        dynamicAdapter.getData().get(position).like_count = likeCount;
                        dynamicAdapter.getData().get(position).comment_count = commentCount;
                        dynamicAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case PERSONAL_ADD_FRIEND_REQUEST: //申请添加对方为好友
                // The friend state is shown for either a PERSONAL_ADD_FRIEND_RESULT result, or
                // RESULT_OK with an action extra of 3.
                if (resultCode == PERSONAL_ADD_FRIEND_RESULT) { //对方已通过,已添加为好友
                    showFriendState();
                } else if (resultCode == RESULT_OK) {
                    if (null != data) {
                        int addFriendResult = data.getIntExtra("action", 0);
                        if (addFriendResult == 3) {
                            showFriendState();
                        }
                    }
                }
                break;
            case EditInfoActivity.REQUEST_CODE_EDIT_INFO:
                // The new self-introduction is written into the cached profile and shown; a null
                // autograph string is stored as it is.
                if (resultCode == EditInfoActivity.RESULT_CODE_SIGN && null != data) {
                    String autograph = data.getStringExtra("user_autograph");
                    if (null != profile) {
                        profile.autograph = autograph;
                    }
                    if (null != tv_personal_autograph) {
                        setAutograph(autograph);
                    }
                }
                break;
            case MyFriendActivity.REQUEST_MY_FRIEND:
                if (null == data) {
                    return;
                }

                // Builds and shows a share view for the dynamic and the friend chosen on the
                // friend list; extras that are absent arrive as null or 0.
                DynamicBean dynamicBean = (DynamicBean) data.getSerializableExtra("dynamicBean");
                String userName = data.getStringExtra("userName");
                String userHead = data.getStringExtra("userHead");
                long userId = data.getLongExtra("userId", 0);
                ShareFriendView shareFriendView = new ShareFriendView(this, dynamicBean, userHead, userName, userId);
                shareFriendView.show();
                break;
            case EditVoiceAutographActivity.REQUEST_CODE:
                // With RESULT_CLEARED, the url and duration returned replace the cached voice
                // signature; a duration of 0 hides the section through showVoiceSignature.
                if (resultCode == EditVoiceAutographActivity.RESULT_CLEARED) {
                    if (null == data) {
                        return;
                    }
                    String url = data.getStringExtra("voice_url");//声音地址
                    int second = data.getIntExtra("voice_duration", 0);//声音时长

                    if (null != profile) {
                        // A profile with no voice signature yet gets a new bean, so the fields
                        // below can be assigned.
                        if (null == profile.voice_signature) {
                            profile.voice_signature = new DynamicVoiceBean();
                        }
                        profile.voice_signature.url = url;
                        profile.voice_signature.second = second;
                        showVoiceSignature(second);
                    }
                }
                break;
            case 909:
                // On result 910 the head frame is copied from the session into the cached profile;
                // the view is not redrawn here.
                if (resultCode == 910) {
                    UserSessionManager.getInstance().getHeadFrame();
                    if (null != profile) {
                        profile.head_frame = UserSessionManager.getInstance().getHeadFrame();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The voice room screen is opened after the normal back handling, so users who came from a
        // room go back to it.
        if (isFromVoiceRoom) {
            Intent intent = new Intent(this, VoiceRoomMainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration, low-memory, trim and focus callbacks are all passed to the Unity view
        // whenever the application has one for this activity.
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).configurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the reference dropped here, so a later result cannot touch a
        // dialog of a destroyed screen.
        if (null != giftDialog) {
            giftDialog.dismiss();
            giftDialog = null;
        }
        // The audio listener refers to this screen's views, so it is removed when the screen is
        // destroyed.
        AudioPlayer.getInstance().setListener(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMsgReceive(EventBusBean bean) {
        if (bean == null) {
            return;
        }
        // Bus events are delivered on the main thread. Only update types 1, 12 and 13 are handled,
        // and only while the page shows the signed-in user.
        switch (bean.updateType) {
            case 1:
            case 12:
                // Types 1 and 12 reload the first dynamics page, resetting the cursor.
                if (isSelf) {
                    pageIndex = 1;
                    lastSeq = 0L;
                    if (null != getPresenter()) {
                        getPresenter().loadDynamicList(mUserId, pageIndex, lastSeq);
                    }
                }
                break;
            // Type 13 reloads the user's profile by numeric id.
            case 13:
                if (isSelf) {
                    if (null != getPresenter()) {
                        getPresenter().loadUserInfo(String.valueOf(mUserId), false);
                    }
                }
                break;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).lowMemory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Voice playback is stopped when the screen leaves the foreground, and the list is
        // refreshed so row play states are redrawn.
        AudioPlayer.getInstance().stop(true);

        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(false);
            if (null != dynamicAdapter) {
                dynamicAdapter.notifyDataSetChanged();
            }
        }

        // The Unity view is paused together with the screen and resumed in onResume.
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once no user was found, nothing is reloaded and the Unity view stays detached.
        if (noUserFound) {
            return;
        }

        // On each return to the screen the sound count is reloaded for the signed-in user's own
        // page, but only once a player id is known.
        if (isSelf && !TextUtils.isEmpty(playerId) && getPresenter() != null) {
            getPresenter().loadSoundCount(playerId);
        }

        // The shared Unity view is moved into this header, given the viewed user's state, and then
        // resumed.
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            attachUnityView();
            sendUnityUserState();
            PlayApplication.getInstance().getUnityView(this).resume();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Of the trim levels, only TRIM_MEMORY_RUNNING_CRITICAL is passed on as low memory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL && PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).lowMemory();
        }
    }

    @OnClick({R.id.iv_personal_back, R.id.rl_profile_shengsheng, R.id.iv_personal_setting, R.id.tv_profile_gift, R.id.tv_profile_samedress, R.id.ll_personal_gift_addfriend, R.id.rl_personal_playing, R.id.ll_personal_chat, R.id.tv_personal_voice_autograph_like, R.id.rl_personal_voice_autograph_container, R.id.tv_personal_voicesign, R.id.civ_personal_head, R.id.tv_personal_dynamic_empty, R.id.iv_personal_guard_more, R.id.civ_personal_toolbar_head, R.id.titlebar_personal})
    public void onViewClicked(View view) {
        // Many handlers return early while profile or the presenter is null, which covers taps
        // made before the first profile arrives.
        switch (view.getId()) {
            case R.id.iv_personal_back:
                onBackPressed();
                break;
            case R.id.iv_personal_guard_more:
                if (profile != null) {
                    // Guard page address built from the web host with uid, isme, avatar and
                    // nick_name as query parameters; only the nickname goes through Uri.encode.
                    String url = ApiUrls.getWebHost() + "appages/guard" + "?uid=" + mUserId + "&isme=" + isSelf + "&avatar=" + profile.avatar + "&nick_name=" + Uri.encode(profile.nick_name);
                    PublicWebActivity.startWebActivityWithType(ProfileActivity.this, url, isSelf ? "我的守护" : "Ta的守护", 2);
                }
                break;
            case R.id.iv_personal_setting:
                // The signed-in user goes to edit mode; others get settings with a friend flag
                // derived from relation 3, and with the bound nickname when no profile is cached.
                if (isSelf) {
                    EditProfileActivity.start(this);
                } else {
                    PersonalSettingActivity.start(this, mUserId, profile != null && profile.relation == 3, profile != null ? profile.nick_name : nickName);
                }
                break;
            case R.id.civ_personal_head:
            case R.id.civ_personal_toolbar_head:
                if (null == getPresenter() || null == profile) {
                    return;
                }

                // Tapping one's own avatar opens the change menu, which later leads to the pick,
                // capture and crop results; another user's avatar opens in the photo viewer.
                if (isSelf) {
                    getPresenter().showAvatarMenu(this, profile.avatar, civ_personal_head);
                } else {
                    CommonPhotoActivity.startSinglePhoto(this, profile.avatar, civ_personal_head);
                }
                break;
            case R.id.tv_profile_samedress:
                if (profile == null) {
                    return;
                }

                // While the black cover is visible, buying the same outfit is refused with a
                // toast; isBlocked chooses which side did the blocking.
                if (null != fl_personal_black && fl_personal_black.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShortToast(isBlocked ? "您已被对方拉黑，无法购买同款" : "您已拉黑对方，无法购买同款");
                    return;
                }
                SameClosingActivity.start(this);
                break;
            case R.id.tv_profile_gift: //赠送礼物
            {
                if (profile == null) {
                    return;
                }
                // A new dialog is made on each tap and kept in giftDialog for the balance refresh
                // and dismissal.
                giftDialog = new GiveGiftDialog(this, 1);
                giftDialog.bindTargetUser(profile.id, profile.avatar, profile.nick_name, 0L);
                giftDialog.show();
                giftDialog.setSendCallback(new GiveGiftDialog.GiftSendCallback() {
                    @Override
                    public void onGiftShown(String giftId, int btnId, String toolName) {
                        // On sending a gift, Unity gets motion "24" and is set back to "0" 10000
                        // ms later; the charm score is refreshed after 4000 ms, the same wait used
                        // in onActivityResult.
                        UnityPlayer.UnitySendMessage("AnimC", "OnSelectMotion", "24");
                        PlayApplication.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UnityPlayer.UnitySendMessage("AnimC", "OnSelectMotion", "0");
                            }
                        }, 10000);

                        PlayApplication.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getPresenter()) {
                                    getPresenter().refreshCharmScore(mUserId);
                                }
                            }
                        }, 4000);

                    }

                    @Override
                    public void onMultiSend(int count) {
                    }
                });
            }
            break;
            case R.id.ll_personal_chat: //私聊
                if (profile != null) {
                    ChatActivity.start(this, profile.nick_name, profile.id + "", 1, profile.avatar, "", false);
                }
                break;
            case R.id.ll_personal_gift_addfriend:
                // The add-friend button opens the mini profile dialog, with this screen as its
                // friend listener.
                if (profile == null || null == getPresenter()) {
                    return;
                }
                getPresenter().showMiniProfile(profile, this);
                break;
            case R.id.tv_personal_voice_autograph_like:
                if (null == getPresenter() || profile == null) {
                    return;
                }
                // The current like state is passed in, and the result comes back through
                // likeUserSuccess.
                getPresenter().toggleLike(mUserId, profile.has_like);
                break;
            case R.id.rl_personal_voice_autograph_container:
            case R.id.tv_personal_voicesign:
                if (profile == null || profile.voice_signature == null) {
                    return;
                }

                // Voice-signature taps send Unity motion "91"; stop and complete send "0" again.
                UnityPlayer.UnitySendMessage("AnimC", "OnSelectMotion", "91");
                final int soundTime = profile.voice_signature.second;
                // A new listener replaces the previous one on each tap. Start pauses the voice
                // station and hides the drag player, start sets the float view state to 2, and
                // stop or complete sets it to 3 and restores the play icon and the full duration.
                AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
                    @Override
                    public void onComplete(int duration) {
                        UnityPlayer.UnitySendMessage("AnimC", "OnSelectMotion", "0");
                        if (null != lottie_personal_voicesign) {
                            lottie_personal_voicesign.pauseAnimation();
                        }
                        if (null != tv_personal_voicesign) {
                            Drawable topDrawable = getResources().getDrawable(R.drawable.profile_voice_autograph_play);
                            tv_personal_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
                            tv_personal_voicesign.setText(soundTime + "s");
                        }
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 3;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }

                    @Override
                    public void onProgress(int currentTime) {
                        // Progress arrives in milliseconds and is turned into whole seconds left;
                        // for a 12 s signature at 4500 ms the text shows 12 - 4 = 8s.
                        int remainTime = soundTime - (currentTime / 1000);
                        tv_personal_voicesign.setText(remainTime + "s");
                    }

                    @Override
                    public void onStart() {
                        if (VoiceStationPlayer.getInstance().isPrepared()) {
                            VoiceStationPlayer.getInstance().pauseIfPlaying();
                        }
                        if (PlayApplication.isDragPlayerShowing()) {
                            FloatViewManager.getInstance().hideDragView();
                        }
                        lottie_personal_voicesign.cancelAnimation();
                        lottie_personal_voicesign.playAnimation();
                        Drawable topDrawable = getResources().getDrawable(R.drawable.profile_voice_autograph_pause);
                        tv_personal_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 2;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }

                    @Override
                    public void onStop() {
                        UnityPlayer.UnitySendMessage("AnimC", "OnSelectMotion", "0");
                        if (null != lottie_personal_voicesign) {
                            lottie_personal_voicesign.cancelAnimation();
                        }
                        if (null != tv_personal_voicesign) {
                            Drawable topDrawable = getResources().getDrawable(R.drawable.profile_voice_autograph_play);
                            tv_personal_voicesign.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
                            tv_personal_voicesign.setText(soundTime + "s");
                        }
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 3;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }
                });
                // A second tap while audio plays stops it and goes to onStop; otherwise playback
                // starts with the signature's url and id.
                if (profile != null) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stop(true);
                    } else if (profile.voice_signature != null) {
                        AudioPlayer.getInstance().play(profile.voice_signature.url, profile.voice_signature.id);
                    }
                }
                break;
            case R.id.tv_personal_dynamic_empty:
                // Only on one's own page does the empty hint open the screen for posting a
                // dynamic.
                if (isSelf) {
                    SendDynamicActivity.startSendForResult(this);
                }
                break;
            case R.id.rl_personal_playing:
                if (profile == null) {
                    return;
                }
                // sameRoom compares getVoiceRoomId with the room id shown.
                boolean sameRoom = PlayApplication.getVoiceRoomId().longValue() == profile.playing.room_id;//是相同房间
                // When not currently in a voice room, a paused voice room screen left on the stack
                // is finished before a room is joined.
                if (!PlayApplication.getInVoiceRoom() && ActivityStack.getInstance().getPausedActivity() instanceof VoiceRoomMainActivity) {
                    ActivityStack.getInstance().getPausedActivity().finish();
                }
                // If the screen was opened from the same room the user is still in, it goes back
                // to that room rather than joining again.
                if (isFromVoiceRoom && sameRoom && PlayApplication.getInVoiceRoom()) {//如果是从语音房间进入,并且房间和历史房间一致，直接finish
                    Intent intent = new Intent(this, VoiceRoomMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (profile != null && profile.playing != null && null != getPresenter()) {
                        getPresenter().joinRoom(this, profile.playing);
                    }
                }
                break;
            case R.id.rl_profile_shengsheng:
                // The shengsheng section opens the voice game by the profile's player number, with
                // 0 as the last argument.
                if (profile != null && !TextUtils.isEmpty(profile.play_number) && null != getPresenter()) {
                    getPresenter().enterVoiceGame(this, profile.play_number, 0);
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).windowFocusChanged(hasFocus);
        }
    }

    @Override
    public void showDialog() {
        if (null != getPresenter()) {
            // The dialog is shown through the presenter, which holds the mini profile state.
            getPresenter().showMiniProfileDialog();
        }
    }

    /**
     * 显示隐藏刷新Loading
     *
     * @param show true 显示 false 隐藏
     */
    public void showRefreshLoading(boolean show) {
        if (null != swiperefresh_profile) {
            swiperefresh_profile.setRefreshing(show);
        }
    }

    @Override
    public void showRootLayoutStatus(int layoutEmpty) {
    }

    @Override
    public void updateHeadSuccess(String url) {
        if (null != profile) {
            profile.avatar = url;
        }
        if (null != civ_personal_head) {
            ImageLoaderUtil.loadImageDefault(civ_personal_head, url);
        }
        if (null != civ_personal_toolbar_head) {
            ImageLoaderUtil.loadImageDefault(civ_personal_toolbar_head, url);
        }
    }

    @Override
    public void updateUserCharmScore(final long charmScore, final ProfileBean.CharmBean charmBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The update runs through runOnUiThread so the badge views change on the main
                // thread whatever thread reported the score.
                UserBadgeHelper.getInstance().setCharmInfo(iv_profile_charm, tv_personal_charm, charmScore, charmBean);
            }
        });
    }

    private void showGuardList(int total, final List<GuardUserBean> guards) {
        // An empty guard list leaves the guard section as it was; bindProfile hides it first
        // through its own paths only on the blocked and locked pages.
        if (ListUtils.isEmpty(guards)) {
            return;
        }

        //页面已经销毁
        if (ll_personal_guardlistcontainer == null) {
            return;
        }

        // The section and its divider become visible, and old avatars are removed, so a refresh
        // does not add duplicates.
        rl_personaal_guard.setVisibility(View.VISIBLE);
        view_personal_guard_line.setVisibility(View.VISIBLE);
        ll_personal_guardlistcontainer.removeAllViews();

        // Each avatar is 45 dp square with an 11 dp left margin; every child shares this one
        // params object.
        int size = DimensionUtils.instance().dip2px(this, 45);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.leftMargin = DimensionUtils.instance().dip2px(this, 11);

        // Each guard avatar opens that guard's profile through the context overload of show.
        for (final GuardUserBean guard : guards) {
            CircleImageView circleImageView = new CircleImageView(this);
            circleImageView.setCornerRadius(size);
            circleImageView.setMinimumWidth(size);
            circleImageView.setMaxHeight(size);
            circleImageView.setMinimumHeight(size);
            circleImageView.setMaxWidth(size);
            circleImageView.setLayoutParams(layoutParams);

            ImageLoaderUtil.loadImageWithPlaceholder(circleImageView, guard.avatar, R.drawable.default_head);

            ll_personal_guardlistcontainer.addView(circleImageView);
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.show(ProfileActivity.this, guard.user_id);
                }
            });
        }

        // A "+N" tile is added only when the total is above 5 and above the number of avatars
        // shown; for a total of 8 with 5 avatars it reads "+3".
        if (total <= 5 || total <= guards.size()) {
            return;
        }

        TextView textView = new TextView(this);
        textView.setText("+" + (total - guards.size()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(ContextCompat.getColor(this, R.color.c_C8C8D0));
        textView.setBackgroundResource(R.drawable.shape_oval_f8f8ff);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != profile) {
                    String url = ApiUrls.getWebHost() + "appages/guard" + "?uid=" + mUserId + "&isme=" + isSelf + "&avatar=" + profile.avatar + "&nick_name=" + Uri.encode(profile.nick_name);
                    PublicWebActivity.startWebActivityWithType(ProfileActivity.this, url, isSelf ? "我的守护" : "Ta的守护", 2);
                }
            }
        });

        ll_personal_guardlistcontainer.addView(textView);
    }

    private void showNormalCover() {
        // Restores the gift and same-dress buttons, the level and charm badges, and removes the
        // covers that showLockedCover puts up.
        tv_profile_gift.setBackgroundResource(R.drawable.profile_gift);
        tv_profile_gift.setText("送礼");

        tv_profile_samedress.setBackgroundResource(R.drawable.profile_same_dress);
        tv_profile_samedress.setText("买同款");

        //语音认证
        findViewById(R.id.tv_profile_voice_autograph_cover).setVisibility(View.GONE);
        tv_personal_level.setVisibility(View.VISIBLE);
        tv_personal_charm.setVisibility(View.VISIBLE);
        iv_profile_charm.setVisibility(View.VISIBLE);

        findViewById(R.id.view_profile_name_cover).setVisibility(View.GONE);
        findViewById(R.id.view_profile_info_cover).setVisibility(View.GONE);
    }

    /**
     * 隐藏可选控件
     */
    private void hideOptionalViews() {
        //隐藏语音签名整个部分
        rl_personal_voice_autograph_container.setVisibility(View.GONE);
        // Together these hide every optional section and leave only the header.
        tv_personal_voice_autograph_like.setVisibility(View.GONE);
        //隐藏自我介绍
        tv_personal_autograph.setVisibility(View.GONE);
        //隐藏正在玩等title栏
        tv_profile_playing_title.setVisibility(View.GONE);
        //隐藏正在玩
        rl_personal_playing.setVisibility(View.GONE);
        //隐藏声圣
        rl_profile_shengsheng.setVisibility(View.GONE);
        //隐藏顶部分割线
        view_personal_playing_line.setVisibility(View.GONE);
        //隐藏守护面板
        rl_personaal_guard.setVisibility(View.GONE);
        // The adapter then gets a fresh empty list, so no rows from an earlier profile remain
        // under a blocked or locked page.
        view_personal_guard_line.setVisibility(View.GONE);


        //更新动态列表
        dynamicAdapter.setNewInstance(new ArrayList<DynamicBean>());
        //隐藏空动态
        tv_personal_dynamic_empty.setVisibility(View.GONE);
        //隐藏送礼和chat之类
        ll_personal_relation.setVisibility(View.GONE);
    }

    private void initDynamicList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        crv_personal_dynamiclist.setLayoutManager(layoutManager);
        // The adapter starts with no data; the first page is installed through setNewInstance in
        // getDynamicListSuccess.
        dynamicAdapter = new DynamicAdapter(this, 0, null);
        crv_personal_dynamiclist.setAdapter(dynamicAdapter);
        // The list's own pull-to-refresh is turned off, so refreshing goes through the
        // SwipeRefreshLayout and loadProfile.
        crv_personal_dynamiclist.setPullRefreshEnabled(false);
    }

    private void initListeners() {
        // The title bar starts fully transparent and becomes opaque as the header collapses.
        titlebar_personal.getBackground().setAlpha(0);
        swiperefresh_profile.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProfile();
            }
        });
        appbar_personal.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction collapsed is offset over scroll range; with a 500 px range and
                // offset -350 it is 0.7. With both at 0 the float result is NaN, every comparison
                // fails, the last branch runs, and the cast alpha is 0.
                int totalHeight = Math.abs(appBarLayout.getTotalScrollRange());
                float alpha = (float) Math.abs(verticalOffset) / totalHeight;

                titlebar_personal.getBackground().setAlpha((int) (255 * alpha));
                // Up to about 0.4, and in the band between 0.4 and 0.6, the white icons show and
                // the toolbar avatar is hidden; from 0.6 the dark icons and the avatar appear.
                if (alpha <= 0.39999998f) {
                    civ_personal_toolbar_head.setVisibility(View.GONE);
                    iv_personal_back.setImageResource(R.drawable.back_white);
                    if (!isSelf) {
                        iv_personal_setting.setImageResource(R.drawable.setting_white);
                    } else {
                        iv_personal_setting.setImageResource(R.drawable.personal_edit);
                    }
                } else if (alpha >= 0.6f) {
                    // The avatar's alpha is the fraction over 0.39999998, so at 0.7 it is about
                    // 1.75.
                    civ_personal_toolbar_head.setAlpha(alpha / 0.39999998f);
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
                    if (!isSelf) {
                        iv_personal_setting.setImageResource(R.drawable.setting_white);
                    } else {
                        iv_personal_setting.setImageResource(R.drawable.personal_edit);
                    }
                }
                //动态禁用刷新
                if (verticalOffset >= 0) {
                    // Swipe refresh is enabled only while the header is fully expanded, at an
                    // offset of 0, so pulling down inside a collapsed page scrolls rather than
                    // refreshes.
                    swiperefresh_profile.setEnabled(true);
                } else {
                    swiperefresh_profile.setEnabled(false);
                }
            }
        });
        crv_personal_dynamiclist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (null != getPresenter()) {
                    // The refresh path always sends cursor 0 and page 1, which matches the reset
                    // state.
                    pageIndex = 1;
                    lastSeq = 0L;
                    getPresenter().loadDynamicList(mUserId, pageIndex, 0L);
                }
            }

            @Override
            public void onLoadMore() {
                if (null != getPresenter()) {
                    // The page is incremented before the request; getDynamicListFail steps it back
                    // if the request fails.
                    pageIndex++;
                    getPresenter().loadDynamicList(mUserId, pageIndex, lastSeq);
                }

            }
        });
        dynamicAdapter.setListener(new DynamicActionListener() {
            @Override
            public void onPictureClick(int position, ArrayList<DynamicPictureBean> picture, DynamicBean item, ImageView targetView) {
                if (null == getPresenter()) {
                    return;
                }
                getPresenter().showDynamicPictures(ProfileActivity.this, item, targetView, position, 5);
            }

            @Override
            public void onCommentClick(int type, int position, DynamicBean item) {
                // Type 4 opens the first topic of the dynamic, type 3 opens the detail with source
                // 4, and type 2 with source 1 and true; the source comes back in onActivityResult.
                switch (type) {
                    case 4:
                        TopicDetailActivity.launch(ProfileActivity.this, item.topic.get(0).id);
                        break;
                    case 3:
                        DynamicDetailActivity.startWithOptions(ProfileActivity.this, item.id, position, 4, false);
                        break;
                    case 2:
                        DynamicDetailActivity.startWithOptions(ProfileActivity.this, item.id, position, 1, true);
                        break;
                }
            }

            @Override
            public void onVoiceClick(final int position, final DynamicBean item, LottieAnimationView lottie, TextView tv_likecount) {
                if (null == dynamicAdapter) {
                    return;
                }
                // The adapter plays the voice, then the whole list is redrawn so other rows reset
                // their play state.
                dynamicAdapter.playVoice(item.id, item.create_user_id, item.voice, 0, lottie, tv_likecount);
                dynamicAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadProfile() {
        if (null != getPresenter()) {
            // A numeric id decides isSelf by comparison with the session user id; without one, the
            // player id is compared, and for one's own page the session's numeric id is filled in
            // before the request.
            if (mUserId != 0) {
                isSelf = mUserId == UserSessionManager.getInstance().getUserId();
                getPresenter().loadUserInfo(String.valueOf(mUserId), true);
            } else {
                isSelf = TextUtils.equals(UserSessionManager.getInstance().getPlayerId(), playerId);
                if (isSelf) {
                    mUserId = UserSessionManager.getInstance().getUserId();
                }
                getPresenter().loadUserInfo(playerId, true);
            }
        }
    }

    private void bindAutographAndVoice(ProfileBean profileBean) {
        // A null profile leaves the autograph and voice views as they were.
        if (null == profileBean) {
            return;
        }

        //自我介绍
        if (!TextUtils.isEmpty(profileBean.autograph)) {
            setAutograph(profileBean.autograph);
        } else {
            tv_personal_autograph.setVisibility(View.GONE);
        }

        //语音签名
        if (profileBean.voice_signature != null && !TextUtils.isEmpty(profileBean.voice_signature.url)) {
            showVoiceSignature(profileBean.voice_signature.second);
            tv_personal_voice_autograph_like.setSelected(profileBean.has_like);
            // Here only a count of exactly 0 shows "赞"; likeUserSuccess also shows it for negative
            // counts.
            tv_personal_voice_autograph_like.setText(profileBean.like_count == 0 ? "赞" : String.valueOf(profileBean.like_count));
        } else {
            rl_personal_voice_autograph_container.setVisibility(View.GONE);
            tv_personal_voice_autograph_like.setVisibility(View.GONE);
        }
    }

    private void showBlockedProfile(ProfileBean profileBean) {
        // The blocked page shows the black cover, hides settings and fixes the header with scroll
        // flags 0; a null profile stops right after these changes.
        if (null != fl_personal_black) {
            fl_personal_black.setVisibility(View.VISIBLE);
        }

        if (null != iv_personal_setting) {
            iv_personal_setting.setVisibility(View.GONE);
        }
        if (null != appbar_personal) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appbar_personal.getChildAt(0).getLayoutParams();
            layoutParams.setScrollFlags(0);
        }
        showNormalCover();

        if (null == profileBean) {
            return;
        }
        // sex starts at -1, so the Unity state message with user_id, play_number and sex is sent
        // once, on the first profile bound.
        if (sex == -1) {
            sex = profileBean.sex;
            UnityPlayer.UnitySendMessage("LoadScene", "SetState", "other:" + profileBean.user_id + "," + profileBean.play_number + "," + sex);
        }

        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_head, profileBean.avatar, R.drawable.default_head);
        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_toolbar_head, profileBean.avatar, R.drawable.default_head);
        tv_personal_name.setText(profileBean.nick_name);

        UserBadgeHelper.getInstance().setLevelBadge(tv_personal_level, profileBean.experience_level);
        UserBadgeHelper.getInstance().setCharmInfo(iv_profile_charm, tv_personal_charm, profileBean.charm_score, profileBean.charm_icon);

        ProfileBean.Area area = profileBean.area_name;
        if (null != area && !TextUtils.isEmpty(area.province)) {
            tv_personal_area.setText(profileBean.area_name.province + profileBean.area_name.city);
        } else {
            tv_personal_area.setVisibility(View.GONE);
            tv_personal_area_line.setVisibility(View.GONE);
        }

        // The same-dress button appears only when the viewer's sex equals the profile's.
        if (UserSessionManager.getInstance().getSex() == profileBean.sex) {
            tv_profile_samedress.setVisibility(View.VISIBLE);
        } else {
            tv_profile_samedress.setVisibility(View.GONE);
        }

        // Last step, so every optional section stays hidden on the blocked page even if earlier
        // steps showed something.
        hideOptionalViews();
    }

    private void sendUnityUserState() {
        // mUserId of 0 or less is sent as an empty uid; for example, id 1001, player p7 and sex 1
        // give "other:1001,p7,1". Nothing is sent while sex is still -1.
        String other_uid = (mUserId > 0) ? String.valueOf(mUserId) : "";
        if (null != profile) {
            sex = profile.sex;
        }
        if (sex != -1) {
            UnityPlayer.UnitySendMessage("LoadScene", "SetState", "other:" + other_uid + "," + playerId + "," + sex);
        }
    }

    private void adjustTitleBarHeight() {
        // The bar is the status bar height plus 54 dp, and top padding keeps its content below the
        // status bar; a 72 px status bar at density 3 gives 72 + 162 = 234 px.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        int height = statusBarHeight + DimensionUtils.instance().dip2px(this, 54);
        titlebar_personal.setMinimumHeight(height);
        titlebar_personal.setPadding(0, statusBarHeight, 0, 0);

        //对方页面的时候需要向上移动一下
        if (!isSelf) {
            // Another user's page gets a 100 dp bottom margin on the scroll view, which is the
            // space taken by the relation buttons that bindProfile shows only on other users'
            // pages.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) scr_personal.getLayoutParams();
            layoutParams.bottomMargin = DimensionUtils.instance().dip2px(this, 100);
            scr_personal.setLayoutParams(layoutParams);
        }
    }

    private void attachUnityView() {
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            // A view can have only one parent, so the shared Unity view is removed from wherever
            // it was before being added here.
            ViewParent parent = PlayApplication.getInstance().getUnityView(this).getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(PlayApplication.getInstance().getUnityView(this));
            }

            rl_personal_unity.addView(PlayApplication.getInstance().getUnityView(this));
        }
    }

    private void bindProfile(ProfileBean profileBean, boolean isBlocked) {
        // Views not yet bound or already unbound stop the binding; a bound page first drops the
        // black cover and shows settings.
        if (null == fl_personal_black) {
            return;
        }

        fl_personal_black.setVisibility(View.GONE);
        iv_personal_setting.setVisibility(View.VISIBLE);

        showNormalCover();

        if (null != appbar_personal) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appbar_personal.getChildAt(0).getLayoutParams();
            // Scroll flags 3 combine the library's scroll (1) and exit-until-collapsed (2) flags,
            // turning back on the collapsing that the blocked and no-user pages turned off.
            layoutParams.setScrollFlags(3);
        }

        if (null == profileBean) {
            return;
        }

        // As in showBlockedProfile, the first bound profile fixes sex and sends the Unity state
        // message once.
        if (sex == -1) {
            sex = profileBean.sex;
            UnityPlayer.UnitySendMessage("LoadScene", "SetState", "other:" + profileBean.user_id + "," + profileBean.play_number + "," + sex);
        }

        // Sound count and the first dynamics page load only when the flag passed in is true;
        // getUserInfo forwards its own flag here.
        if (null != getPresenter() && isBlocked) {
            getPresenter().loadSoundCount(profileBean.play_number);
            pageIndex = 1;
            lastSeq = 0L;
            getPresenter().loadDynamicList(mUserId, pageIndex, lastSeq);
        }

        // The playing title and divider are hidden first and shown again below only when a section
        // needs them.
        profile = profileBean;
        //隐藏正在玩等title栏
        tv_profile_playing_title.setVisibility(View.GONE);
        //隐藏顶部分割线
        view_personal_playing_line.setVisibility(View.GONE);

        // One's own page hides gift, same-dress and relation buttons; other pages show them, with
        // same-dress only for matching sex.
        if (isSelf) {
            iv_personal_setting.setImageResource(R.drawable.personal_edit);

            ll_personal_relation.setVisibility(View.GONE);
            tv_profile_gift.setVisibility(View.GONE);
            tv_profile_samedress.setVisibility(View.GONE);
        } else {
            ll_personal_relation.setVisibility(View.VISIBLE);

            tv_profile_gift.setVisibility(View.VISIBLE);

            if (UserSessionManager.getInstance().getSex() == profileBean.sex) {
                tv_profile_samedress.setVisibility(View.VISIBLE);
            } else {
                tv_profile_samedress.setVisibility(View.GONE);
            }
        }

        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_head, profileBean.avatar, R.drawable.default_head);
        ImageLoaderUtil.loadImageWithPlaceholder(civ_personal_toolbar_head, profileBean.avatar, R.drawable.default_head);
        nickName = profileBean.nick_name;
        tv_personal_name.setText(nickName);

        UserBadgeHelper.getInstance().setLevelBadge(tv_personal_level, profileBean.experience_level);
        UserBadgeHelper.getInstance().setCharmInfo(iv_profile_charm, tv_personal_charm, profileBean.charm_score, profileBean.charm_icon);

        ProfileBean.Area area = profileBean.area_name;
        if (null != area && !TextUtils.isEmpty(area.province)) {
            tv_personal_area.setText(profileBean.area_name.province + profileBean.area_name.city);
        } else {
            tv_personal_area.setVisibility(View.GONE);
            tv_personal_area_line.setVisibility(View.GONE);
        }
        // The playing card needs a non-zero room id; a null playing or room id 0 hides it.
        if (profileBean.playing != null && profileBean.playing.room_id != 0) {//如果有房间代玩
            if (!isSelf) {//自己页面没有这个title
                tv_profile_playing_title.setVisibility(View.VISIBLE);
                view_personal_playing_line.setVisibility(View.VISIBLE);
            }

            if (isSelf && profileBean.playing.is_voice == 1 && profileBean.playing.room_user_id == mUserId/*是否是个人声音电台*/) {
                //是声音电台，但是自己播则跳过不展示
                rl_personal_playing.setVisibility(View.GONE);
            } else {
                rl_personal_playing.setVisibility(View.VISIBLE);
            }
            tv_profile_playing_name.setText(profileBean.playing.full_name);

            if (isSelf) {//自己页面没有代玩显示
                tv_profile_playing.setVisibility(View.GONE);
            } else {
                tv_profile_playing.setVisibility(View.VISIBLE);
                // The label reads "TA的房间" when it is a voice room owned by the viewed id,
                // otherwise "跟房".
                tv_profile_playing.setText(profileBean.playing.is_voice == 1 && profileBean.playing.room_user_id == mUserId ? "TA的房间" : "跟房");
                GradientDrawable background = (GradientDrawable) tv_profile_playing.getBackground();

                // Colors use #AARRGGBB, and B3 gives an alpha of 179 of 255; is_voice 1 is checked
                // before types 3, 4 and 5, and any other type keeps the default color and voice
                // image.
                String backgroundColor = "#B362C8FF";
                int resource = R.drawable.personal_voice_bg;
                if (profileBean.playing.is_voice == 1) {
                    backgroundColor = "#B3636EFF";
                    resource = R.drawable.personal_voice_bg;
                } else if (profileBean.playing.type == 3) {
                    backgroundColor = "#B362C8FF";
                    resource = R.drawable.personal_werewolf_bg;
                } else if (profileBean.playing.type == 4) {
                    backgroundColor = "#B3FFAECE";
                    resource = R.drawable.personal_guessdraw_bg;
                } else if (profileBean.playing.type == 5) {
                    backgroundColor = "#B3A37DFD";
                    resource = R.drawable.personal_undercover_bg;
                }
                // The button background is cast to GradientDrawable, so the layout must give it a
                // shape background.
                background.setColor(Color.parseColor(backgroundColor));
                ImageLoaderUtil.loadRoundedResource(iv_profile_playing_bg, resource, DimensionUtils.instance().dip2px(this, 6), false, false, false, false);
            }
        } else {
            rl_personal_playing.setVisibility(View.GONE);
        }
        ImageLoaderUtil.loadRoundedResource(findViewById(R.id.iv_profile_shengsheng), R.drawable.personal_shengsheng_bg, DimensionUtils.instance().dip2px(this, 6), false, false, false, false);

        // showGuardList returns without changes for an empty guard list, so the section keeps its
        // previous visibility.
        showGuardList(profileBean.guard_user_count, profileBean.guard_users);

        // relation 3 picks the friend state; any other value resets relation to 0 through
        // showAddFriendState.
        if (profileBean.relation == 3) {
            //已添加为好友
            showFriendState();
        } else {
            //添加好友
            showAddFriendState();
        }

        //语音认证
        bindAutographAndVoice(profileBean);
    }

    /**
     * 显示声圣
     */
    private void showShengshengCount() {
        // The section stays hidden while ChatStateHolder.youthModeOn is set.
        if (ChatStateHolder.youthModeOn) {
            rl_profile_shengsheng.setVisibility(View.GONE);
        } else {
            if (!isSelf) {//自己页面没有这个title
                tv_profile_playing_title.setVisibility(View.VISIBLE);
            }
            rl_profile_shengsheng.setVisibility(View.VISIBLE);
            view_personal_playing_line.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 显示添加好友状态
     */
    private void showAddFriendState() {
        // relation is set to 0 so the settings screen and later binds see the user as a
        // non-friend.
        if (null != profile) {
            profile.relation = 0;
        }
        if (null != ll_personal_gift_addfriend) {
            ll_personal_gift_addfriend.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.personal_chat);
            tv_profile_chat.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_profile_chat.setTextColor(getResources().getColor(R.color.white));
            ll_personal_chat.setBackgroundResource(R.drawable.gradient_7_ffd13d_ffa81e);
            // With the add button showing, the chat button gets an icon, white text, a gradient
            // and a 43 dp minimum height.
            ll_personal_chat.setMinimumHeight(DimensionUtils.instance().dip2px(this, 43));
        }
    }

    /**
     * 设置自我介绍
     */
    private void setAutograph(String autograph) {
        tv_personal_autograph.setVisibility(View.VISIBLE);
        tv_personal_autograph.setText(autograph);
    }

    /**
     * Clears the button labels, the level and charm badges and the name, and puts the covers up;
     * INVISIBLE keeps the badges' space in the layout.
     */
    private void showLockedCover() {
        tv_profile_gift.setBackgroundResource(R.drawable.profile_gift_cover);
        tv_profile_gift.setText("");

        tv_profile_samedress.setBackgroundResource(R.drawable.profile_gift_cover);
        tv_profile_samedress.setText("");

        //语音认证
        findViewById(R.id.tv_profile_voice_autograph_cover).setVisibility(View.VISIBLE);
        tv_personal_level.setVisibility(View.INVISIBLE);
        tv_personal_charm.setVisibility(View.INVISIBLE);
        iv_profile_charm.setVisibility(View.INVISIBLE);

        findViewById(R.id.view_profile_name_cover).setVisibility(View.VISIBLE);
        findViewById(R.id.view_profile_info_cover).setVisibility(View.VISIBLE);

        tv_personal_name.setText("");

        hideOptionalViews();
    }

    /**
     * 空动态处理
     */
    private void showEmptyDynamic() {
        //只有第一页返回数据无动态的时候显示空动态，展示无动态
        if (pageIndex == 1) {
            // The hint text is set only on one's own page; other users get an empty string.
            tv_personal_dynamic_empty.setVisibility(View.VISIBLE);
            tv_personal_dynamic_empty.setText(isSelf ? "还没动态，快去发布一条吧" : "");
        }
    }

    /**
     * 显示已添加好友状态
     */
    private void showFriendState() {
        if (null != profile) {
            // relation 3 makes the settings click pass the friend flag.
            profile.relation = 3;
        }

        if (null != ll_personal_gift_addfriend) {
            ll_personal_gift_addfriend.setVisibility(View.GONE);
            tv_profile_chat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_profile_chat.setTextColor(getResources().getColor(R.color.c_724300));
            ll_personal_chat.setBackgroundResource(R.drawable.shape_7_ffd13d);
            // With the add button gone, the chat button has no icon, dark text and a 53 dp minimum
            // height, filling the freed space.
            ll_personal_chat.setMinimumHeight(DimensionUtils.instance().dip2px(this, 53));
        }
    }

    /**
     * 显示语音认证的时长控件
     *
     * @param second 语音认证时长
     */
    private void showVoiceSignature(int second) {
        // A duration of 0 hides the whole voice section and like button; any other value shows it,
        // with the duration in seconds, such as "12s".
        if (second == 0) {
            rl_personal_voice_autograph_container.setVisibility(View.GONE);
            tv_personal_voice_autograph_like.setVisibility(View.GONE);
        } else {
            rl_personal_voice_autograph_container.setVisibility(View.VISIBLE);
            tv_personal_voice_autograph_like.setVisibility(View.VISIBLE);

            tv_personal_voicesign.setText(second + "s");
        }
    }
}
