/*
 * Shows the discovery screen: a ViewPager of child tabs with an indicator, and title buttons for
 * the floating sound-room view and for publishing. The tabs are a dynamic feed plus, outside youth
 * mode, a works page from PiaXiSdk. initData builds the child list before the pager, because the
 * pager adapter reads the titles and fragments. Activity results are forwarded to every child, and
 * so are becoming visible and pausing, which both send a fixed request code. A listener set on the
 * FloatViewManager singleton swaps the title icon and is removed in onDestroyView.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.activity.SendDynamicActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.fragments.DynamicFragment;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.home.views.FilterPopupWindow;
import com.obvadex.renrenplay.android.update.download.NetworkHelper;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.ShareFriendView;
import com.obvadex.renrenplay.android.views.SimpleViewpagerIndicator;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.tencentsdk.qcloud.tim.uikit.component.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 发现
 */
public class FindFragment extends BaseFragment {
    /**
     * Child pages in tab order. The pager adapter and every result-forwarding loop read this list.
     */
    private List<Fragment> fragments;
    /**
     * 声声入戏页Fragment
     */
    private Fragment worksFragment;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    SimpleViewpagerIndicator indicator;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_play_radio_station)
    ImageView ivPlayRadioStation;
    @BindView(R.id.rl_find_title)
    RelativeLayout rl_find_title;
    /**
     * Tab titles. getCount uses this length, so it must match the size of fragments; initFragments
     * cuts both down to one entry in youth mode.
     */
    String[] titles = {"广场", "声声入戏"};


    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Titles and pages depend on the same youth-mode flag, which keeps them at one title per
        // page.
        if (ChatStateHolder.youthModeOn) {
            //青少年模式下只有 动态页
            titles = new String[]{"广场"};
        }
        fragments = new ArrayList<>();
        DynamicFragment dynamicFragment = DynamicFragment.newInstance();
        fragments.add(dynamicFragment);
        if (!ChatStateHolder.youthModeOn) {
            //青少年模式不展示声声入戏
            worksFragment = PiaXiSdk.getWorksFragment();
            fragments.add(worksFragment);
        }
    }


    /**
     * 动态调整Title与状态栏的距离
     */
    private void adjustTitleMargin() {
        //获取状态栏的高度
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        //动态调整Title与状态栏的距离
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_find_title.getLayoutParams();
        // Pushes the title below the status bar. The cast assumes the title sits in a
        // LinearLayout.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        rl_find_title.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        // A limit of 2 covers every other page, since there are at most two, so the tabs are kept
        // alive when switching.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new FindPagerAdapter(getChildFragmentManager()));
        indicator.setViewPager(viewpager);
        indicator.setOnItemClickListener(new SimpleViewpagerIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 2) {
                    Logger.log("pub_audio", "shequ");
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initFragments must run before initViewPager, because the adapter reads titles and
        // fragments as soon as it is set.
        showLayoutStatus(1);
        //动态调整Title与状态栏的距离
        adjustTitleMargin();
        //初始化Fragment
        initFragments();
        //初始化ViewPager
        initViewPager();
        //设置声房悬浮窗状态监听，切换标题图标
        FloatViewManager.getInstance().setVisibilityListener(new FloatViewManager.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // The icon tracks whether the floating sound-room view is visible. The listener is
                // held by a singleton, so onDestroyView clears it.
                ivPlayRadioStation.setImageResource(isVisible ? R.drawable.icon_find_title_voice_playing : R.drawable.icon_find_title_voice);
            }
        });
    }

    @Override
    public void onDestroyView() {
        FloatViewManager.getInstance().setVisibilityListener(null);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A friend chosen for sharing comes back under REQUEST_MY_FRIEND, and its extras build a
        // ShareFriendView. userId is 0 when that extra is absent, and a null Intent shows nothing.
        if (requestCode == MyFriendActivity.REQUEST_MY_FRIEND) {
            if (data != null) {
                DynamicBean dynamicBean = (DynamicBean) data.getSerializableExtra("dynamicBean");
                String userName = data.getStringExtra("userName");
                String userHead = data.getStringExtra("userHead");
                long userId = data.getLongExtra("userId", 0);

                ShareFriendView shareFriendView = new ShareFriendView(getActivity(), dynamicBean,
                        userHead, userName, userId);
                shareFriendView.show();
            }
        } else {//给要刷新的tab分发onActivityResult返回处理
            if (!ListUtils.isEmpty(fragments)) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public void onVisible() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the tab becomes visible again, each child receives a result with code 9001,
        // RESULT_OK and an empty Intent. onPause sends the same result.
        if (!hidden) {
            if (!ListUtils.isEmpty(fragments)) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    fragment.onActivityResult(9001, Activity.RESULT_OK, new Intent());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ListUtils.isEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                fragment.onActivityResult(9001, Activity.RESULT_OK, new Intent());
            }
        }
    }

    @OnClick({R.id.iv_send, R.id.iv_play_radio_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_radio_station://直播、声房
                // Without a network connection, a toast is shown and nothing else happens.
                if (!NetworkHelper.isNetworkAvailable()) {
                    ToastUtils.showLongToast("当前网络连接不可用");
                    return;
                }
                // Already in a room: the existing floating view is set to state 4 and redrawn
                // instead of attaching a new one.
                if (PlayApplication.getInVoiceRoom()) {//进房中
                    if (FloatViewManager.getInstance().getFloatView() != null) {
                        FloatViewManager.getInstance().getFloatView().state = 4;
                        FloatViewManager.getInstance().getFloatView().refresh();
                    }
                } else {//未进房，显示悬浮球
                    // Not in a room: the draggable player and any playing audio are stopped first.
                    // The station float is then flagged as showing and attached to this activity.
                    if (PlayApplication.isDragPlayerShowing()) {
                        FloatViewManager.getInstance().closeDragView(true);
                    }
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stopPlay();
                    }
                    PlayApplication.setStationFloatShowing(true);
                    //悬浮窗声房
                    FloatViewManager.getInstance().attach(getActivity());
                }
                break;
            case R.id.iv_send://动态或声声入戏
                // Youth mode blocks the publish menu entirely.
                if (ChatStateHolder.youthModeOn){
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                FilterPopupWindow popupWindow = new FilterPopupWindow(getActivity(), R.color.black, new String[]{"发动态", "声声作品"});
                // The drop-down sits 14 dp to the right of and 5 dp below the send icon, converted
                // to pixels for the current screen.
                popupWindow.showAsDropDown(ivSend, DimensionUtils.instance().dip2px(getActivity(), 14), DimensionUtils.instance().dip2px(getActivity(), 5));
                popupWindow.setItemClickListener(new OnItemViewClickListener() {
                    @Override
                    public void onItemViewClick(View itemView, String value, int position) {
                        // Menu positions follow the label array: 0 opens the post editor and 1
                        // goes through checkExitRoom.
                        switch (position) {
                            case 0:
                                SendDynamicActivity.startSendForResult(getActivity());
                                break;
                            case 1:
                                checkExitRoom(getActivity());
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 检验是否退出声房
     */
    private void checkExitRoom(Activity activity) {
        // Leaving an active room asks for confirmation first, and the message differs when the
        // user is the host.
        if (PlayApplication.getInVoiceRoom()) {
            //进声房中打开，给出提示框
            CustomTipsDialog dialog = new CustomTipsDialog(activity);
            dialog.showTips("", PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入声声入戏吗？", true, "确定");
            dialog.show();
            dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    //点击确定后，退出声房，进入声声入戏
                    if (FloatViewManager.getInstance() != null
                            && FloatViewManager.getInstance().getFloatView() != null) {
                        // On confirm, the floating view is set to state 1 and redrawn before the
                        // drama list opens. This whole step runs only when a float view exists.
                        FloatViewManager.getInstance().getFloatView().state = 1;
                        FloatViewManager.getInstance().getFloatView().refresh();
                        PiaXiSdk.openDramaList(activity);
                        dialog.dismiss();
                    }
                }
            });
        } else {
            //未进声房时，直接进入声声入戏
            if (PlayApplication.isStationFloatShowing()) FloatViewManager.getInstance().closeScrollDragView();
            PiaXiSdk.openDramaList(activity);

        }
    }

    public void dispatchActivityResult(Intent data) {
        // Forwards the data to every child as a DynamicDetailActivity.REQUEST_CODE result with
        // RESULT_OK. Nothing happens while fragments is null or empty.
        if (!ListUtils.isEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                fragment.onActivityResult(DynamicDetailActivity.REQUEST_CODE, Activity.RESULT_OK, data);
            }
        }
    }

    /**
     * Reads the outer fragment's titles and fragments directly, so it must be created after
     * initFragments.
     */
    class FindPagerAdapter extends FragmentPagerAdapter {
        FindPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside titles: position 1 with a single title gives index
            // 0.
            return titles[position % titles.length];
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
