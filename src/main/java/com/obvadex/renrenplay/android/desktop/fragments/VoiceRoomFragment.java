/*
 * Runs the voice-room home screen. It asks a presenter for room types, the user's fixed room and
 * banner activities, and the presenter's callbacks fill a tab pager, the my-room and last-room
 * lists and an activity banner. Each room type gets one tab page, and room lists are cached under
 * the tab index that is current when they arrive, so reselecting a tab can reuse them. The tab
 * list, my room, last room and search all call openRoom, and showRoomDetail then uses flags set
 * just before to pick a stored password, a password prompt or direct entry, always through the
 * phone and real-name checks. Resume, becoming visible, pull-to-refresh and each room detail
 * reload the current list and the fixed room, and the banner is reloaded only while isRefreshing
 * is set.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomBean;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomTypeBean;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;
import com.obvadex.renrenplay.android.desktop.views.CustomRefreshLayout;
import com.obvadex.renrenplay.android.home.adapters.VoiceRoomPagerAdapter;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.main.presenter.VoiceRoomPresenter;
import com.obvadex.renrenplay.android.presenter.view.VoiceRoomView;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.room.activitys.MyFollowVoiceRoomActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomCreateActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;
import com.obvadex.renrenplay.android.room.views.PasswordInputDialog;
import com.obvadex.renrenplay.android.room.views.SearchVoiceRoomDialog;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ResourceUtils;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.util.VoiceRoomStyleHolder;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.adapter4.VoiceRoomListAdapter;
import com.obvadex.renrenplay.android.adapter4.VoiceRoomListAdapter2;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房主页
 */
public class VoiceRoomFragment extends BaseFragment<VoiceRoomPresenter> implements VoiceRoomView {

    /**
     * Static, so the id is shared by every instance of this fragment. It is written in
     * showFixedRoom and compared with the app's current voice room id when the create button is
     * tapped.
     */
    private static long myRoomId;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private VoiceRoomPagerAdapter pagerAdapter;
    @BindView(R.id.sw)
    CustomRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_myroom)
    CommonRecycleView recyclerView_myroom;
    @BindView(R.id.recyclerView_lastroom)
    CommonRecycleView recyclerView_lastroom;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.banner)
    AutoBannerView banner;
    @BindView(R.id.rl_voiceroom_title)
    RelativeLayout rl_voiceroom_title;
    @BindView(R.id.tv_my_room)
    TextView tv_my_room;
    @BindView(R.id.tv_last_room)
    TextView tv_last_room;
    @BindView(R.id.tv_myroom_line)
    TextView tv_myroom_line;
    @BindView(R.id.tv_lastroom_line)
    TextView tv_lastroom_line;
    /**
     * Room types in tab order, so index i matches tab i and tabFragments entry i once
     * showRoomTypes has run. It starts empty, which keeps tab events from changing currentTabIndex
     * before the types arrive.
     */
    private List<VoiceRoomTypeBean.Data> roomTypes;
    private List<VoiceRoomListBean.Data> roomList;
    /**
     * Holds only the fixed room from showFixedRoom. The my-room click reads its password from
     * element 0, so this stays null until a fixed room with a non-zero id arrives.
     */
    private List<FixedRoomBean> fixedRooms;
    /**
     * One-element list for the last-room section, rebuilt on each successful detail lookup.
     */
    private List<VoiceRoomBean.DataEntity> lastRooms;
    private VoiceRoomListAdapter2 myRoomAdapter;
    private VoiceRoomListAdapter lastRoomAdapter;

    /**
     * Selected tab position. It picks the type value sent to the presenter and is also the cache
     * key, so a list response is stored and shown for whichever tab is current when it comes back.
     */
    private int currentTabIndex = 0;
    /**
     * True only while showRoomTypes selects each tab for styling. While it is set, onTabSelected
     * returns before any cache lookup or request.
     */
    private boolean settingUpTabs = false;
    /**
     * Pager pages, one VoiceRoomTabFragment per room type, cast back to that class whenever a list
     * is shown.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private boolean enterWithPassword = false;//进房间带密码
    private String roomPassword = "";//房间密码
    private boolean isSearching = false;//是否搜索房间
    /**
     * Lists keyed by tab index as a string, so tab 2 is stored under "2". It is filled by
     * cacheRoomList and read in onTabSelected.
     */
    private Map<String, List<VoiceRoomListBean.Data>> roomListsByType;
    /**
     * When true, loadPresenterData also reloads banner activities. Resume, pull-to-refresh and a
     * tab page's rooms-ready callback set it true. Becoming visible and each room detail set it
     * false.
     */
    private boolean isRefreshing = false;

    @Override
    protected VoiceRoomPresenter createPresenter() {
        // The presenter receives the host activity, this fragment as its view callbacks and the
        // tag from initTag.
        return new VoiceRoomPresenter(getActivity(), this, initTag());
    }

    /**
     * Left empty, so root layout status calls from the presenter have no effect here.
     */
    @Override
    public void showRootLayoutStatus(int layout) {
    }

    /**
     * 房间列表
     *
     * @param data
     */
    @Override
    public void showRoomList(List<VoiceRoomListBean.Data> data) {
        //缓存房间列表
        cacheRoomList(data);
        ((VoiceRoomTabFragment) tabFragments.get(currentTabIndex)).showRooms(data);
        ((VoiceRoomTabFragment) tabFragments.get(currentTabIndex)).setItemClickListener(new View.OnClickListener() {
            // Installed on the current tab page each time a list arrives. The clicked row's tag
            // must be an Integer room id, because it is cast to int before being turned into a
            // string.
            @Override
            public void onClick(View view) {
                // Clearing the flag makes a missing room report as disbanded rather than as not
                // found.
                isSearching = false;
                getPresenter().openRoom(String.valueOf((int) view.getTag()));
            }
        });
    }


    /**
     * The group id is read from the first group's pivot, so data.getGroup() must hold at least one
     * entry. The group count passed along is the list's size.
     */
    private void enterRoom(VoiceRoomBean.DataEntity data, String password) {
        VoiceRoomMainActivity.start(getActivity(), data.getId(), String.valueOf(data.getUser_id()), password, String.valueOf(data.getGroup().get(0).getPivot().getGroup_id()), data.getName(), data.isAttention(), data.getGroup().size(), 3, data.getLabel_name(), data.getRoom_avatar(), data.getType(), data.getLabel());
    }

    /**
     * 读取上次进入的房间并展示
     */
    private void loadLastRoom() {
        // Every later branch touches the last-room views, so nothing runs while they are unbound.
        if (recyclerView_lastroom == null) {
            return;
        }
        String lastRoomInfo;
        // A non-zero saved id takes priority. It is turned into "userId-roomId" for the current
        // user and then reset to 0, so it is used once and later calls fall back to the saved info
        // string. For example, user 42 with saved id 1001 gives "42-1001".
        if (SPUtil.getLong("my_last_voiceroom_id", 0L) != 0L) {
            lastRoomInfo = UserSessionManager.getInstance().getUserId() + "-" + SPUtil.getLong("my_last_voiceroom_id", 0L);
            SPUtil.putlong("my_last_voiceroom_id", 0L);
        } else {
            lastRoomInfo = SPUtil.getString("my_last_voiceroom_info", "");
        }
        // A string without a dash is ignored, and the section keeps its current visibility.
        if (!TextUtils.isEmpty(lastRoomInfo) && lastRoomInfo.contains("-")) {
            //格式：用户id-房间id
            String[] parts = lastRoomInfo.split("-");
            // An entry saved for a different user is skipped without changing the section's
            // visibility.
            if (!parts[0].equals("" + UserSessionManager.getInstance().getUserId())) {
                return;
            }
            // parts[1] must be numeric, or Long.valueOf throws NumberFormatException. For
            // "42-1001" this gives 1001.
            long lastRoomId = Long.valueOf(parts[1]);
            // Room id 0 means there is no last room, so the title, divider and list are hidden
            // without sending a request.
            if (lastRoomId == 0L) {
                recyclerView_lastroom.setVisibility(View.GONE);
                tv_last_room.setVisibility(View.GONE);
                tv_lastroom_line.setVisibility(View.GONE);
            } else {
                // The room is looked up first, so only a room the server still returns gets shown.
                RoomNetUtils.getRoomDetail(String.valueOf(lastRoomId), new ApiClient.ResultCallback() {
                    @Override
                    public void onFail(int code, String msg, String result) {
                        // The view may be unbound by the time the callback runs, so it is checked
                        // again before hiding.
                        if (recyclerView_lastroom != null) {
                            recyclerView_lastroom.setVisibility(View.GONE);
                            tv_last_room.setVisibility(View.GONE);
                            tv_lastroom_line.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        // A result of any other type is ignored and leaves the section as it was.
                        if (result != null && result instanceof VoiceRoomBean.DataEntity) {
                            if (recyclerView_lastroom != null) {
                                recyclerView_lastroom.setVisibility(View.VISIBLE);
                                tv_last_room.setVisibility(View.VISIBLE);
                                tv_lastroom_line.setVisibility(View.VISIBLE);
                                // The adapter gets a fresh one-element list and is not appended
                                // to.
                                lastRooms = new ArrayList<>();
                                lastRooms.add((VoiceRoomBean.DataEntity) result);
                                lastRoomAdapter.setNewInstance(lastRooms);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 弹输入房间密码窗
     */
    public void showPasswordDialog(VoiceRoomBean.DataEntity data) {
        // The dialog is shown before its listener is attached. The listener reads the typed
        // password from the clicked view's tag as a String, runs the entry checks and closes the
        // dialog whether or not entry went ahead.
        PasswordInputDialog dialog = new PasswordInputDialog(getActivity());
        dialog.show();
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = (String) v.getTag();
                enterRoomWithChecks(data, content);
                dialog.dismiss();
            }
        });
        // Sleeps 100 ms on a background thread and then toggles the soft keyboard on the UI
        // thread, so the keyboard comes up after the dialog is on screen. getActivity() must still
        // be non-null when the inner runnable runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(100);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            }
        }).start();
    }

    /**
     * Shows and auto-scrolls the banner only for a non-empty activity list. For null data or an
     * empty list, the banner's visibility is left as it was.
     */
    @Override
    public void showActivityBanner(ActivitiesBean data) {
        // 活动轮播图
        if (banner != null && data != null && !ListUtils.isEmpty(data.data)) {
            banner.setVisibility(View.VISIBLE);
            banner.setAuto(true);
            banner.setData(data.data);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_voiceroom;
    }

    @Override
    public void showRoomTypes(final List<VoiceRoomTypeBean.Data> data) {
        //缓存房间类型
        VoiceRoomStyleHolder.setTypeList(data);
        // Stored before any tab is selected, so onTabSelected sees a non-empty list and records
        // each selected position as currentTabIndex.
        roomTypes = data;
        for (int i = 0; i < data.size(); i++) {
            VoiceRoomTabFragment f = new VoiceRoomTabFragment();
            f.setTabName(data.get(i).getName());
            f.setRoomsReadyListener(new VoiceRoomTabFragment.OnRoomsReadyListener() {
                @Override
                public void onRoomsReady(CommonRecycleView rv_items) {
                    // Because isRefreshing is set, the banner is reloaded too. The page's refresh
                    // indicator ends right after the requests are sent, not when their results
                    // return.
                    isRefreshing = true;
                    loadRoomList();
                    rv_items.refreshComplete();
                }
            });
            tabFragments.add(f);
            // Tabs are added unselected, so no selection event fires in this loop.
            tab.addTab(tab.newTab(), false);
        }
        pagerAdapter = new VoiceRoomPagerAdapter(tabFragments, getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tab.setupWithViewPager(viewpager, false);
        // Selecting every tab in turn runs the selected and unselected styling for each one. No
        // list is requested while this runs.
        settingUpTabs = true;
        for (int i = 0; i < data.size(); i++) {
            // Text is set before select so onTabSelected can pick the background drawable by name.
            // Each select also unselects the previous tab, restyling it grey, and moves
            // currentTabIndex to i.
            tab.getTabAt(i).setText(data.get(i).getName());
            tab.getTabAt(i).select();
        }
        settingUpTabs = false;
        // Afterwards currentTabIndex is 0. With one type, tab 0 is already selected and the
        // reselect handler does nothing; with more types, the selection event sets it. data must
        // hold at least one type, since tab 0 and data.get(currentTabIndex) are used.
        tab.getTabAt(0).select();
        getPresenter().loadRoomList(data.get(currentTabIndex).getValue());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLayoutStatus(1);
        // Views and adapters are set up before any request, so they exist when presenter callbacks
        // arrive.
        initViews();
        if (getPresenter() != null) {
            getPresenter().loadRoomTypes();
            getPresenter().loadFixedRoom();
            getPresenter().loadActivities();
        }
    }

    private void initViews() {
        adjustTitleMargin();
        // These collections are created here, so the presenter callbacks and the tab listener can
        // rely on them being non-null.
        roomList = new ArrayList<>();
        roomTypes = new ArrayList<>();
        roomListsByType = new HashMap<>();
        recyclerView_myroom.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRoomAdapter = new VoiceRoomListAdapter2(getActivity());
        recyclerView_myroom.setAdapter(myRoomAdapter);
        // Both short lists sit inside the page, so their own pull-refresh and load-more are off
        // and mRefreshLayout handles refreshing.
        recyclerView_myroom.setPullRefreshEnabled(false);
        recyclerView_myroom.setLoadingMoreEnabled(false);
        myRoomAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the fixed room needs a bound phone and then the microphone permission;
                // if either is missing, nothing happens.
                if (EditInfoActivity.checkPhoneBound(getActivity())) {
                    PermissionUtils.getInstance().checkPermission(getActivity(), new PermissionUtils.OnRequestPermissionListener() {
                        @Override
                        public void onResponse(boolean granted) {
                            if (granted) {
                                // Tells the next showRoomDetail to enter with the fixed room's
                                // stored password instead of prompting. fixedRooms is only filled
                                // once showFixedRoom has received a non-zero id.
                                enterWithPassword = true;
                                roomPassword = fixedRooms.get(0).getDetail().getPassword();
                                isSearching = false;
                                if (getPresenter() != null) {
                                    // String.valueOf accepts any tag type here, unlike the casts
                                    // used by the other lists.
                                    getPresenter().openRoom(String.valueOf(view.getTag()));
                                }
                            }
                        }
                    }, Manifest.permission.RECORD_AUDIO);
                }
            }
        });

        recyclerView_lastroom.setLayoutManager(new LinearLayoutManager(getActivity()));
        lastRoomAdapter = new VoiceRoomListAdapter(getActivity());
        recyclerView_lastroom.setAdapter(lastRoomAdapter);
        recyclerView_lastroom.setPullRefreshEnabled(false);
        recyclerView_lastroom.setLoadingMoreEnabled(false);
        lastRoomAdapter.setOnItemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isSearching = false;
                // The last-room row tag must be a Long, or the cast fails.
                long roomId = (long) view.getTag();
                getPresenter().openRoom(String.valueOf(roomId));
            }
        });

        mRefreshLayout.setRefreshListener(new CustomRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshLayout.setLoadingAnimation(true);
                // Reloads the current type's list and the fixed room, plus the banner because
                // isRefreshing is set.
                isRefreshing = true;
                loadRoomList();
                // The animation stops after a fixed 500 ms, independent of when the requests
                // finish.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.refreshComplete();
                        mRefreshLayout.setLoadingAnimation(false);
                    }
                }, 500);
            }

        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Top-level refresh is enabled only when the app bar is fully expanded (offset 0).
                // A scroll range of 0 still counts as fully expanded.
                int max = appBarLayout.getTotalScrollRange();
                //向下滑动时拦截顶部下拉刷新
                mRefreshLayout.setEnabled(max == 0 || (float) Math.abs(i) / max == 0.0F); // 顶部
            }
        });

        setupListeners();
    }

    private void setupListeners() {
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Replaces the tab's view with a 16sp white label whose background depends on the
                // tab name. Any unlisted name gets the default shape, and empty text gets no
                // background.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                textView.setTextSize(16);
                textView.setPadding(3, 5, 3, 5);
                textView.setTextColor(ResourceUtils.getColor(getActivity(), R.color.white));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());

                int drawableid = 0;
                if (!TextUtils.isEmpty(tab.getText())) {
                    switch (tab.getText().toString()) {
                        case "推荐":
                            drawableid = R.drawable.shape_fvr_remen_16;
                            break;
                        case "情感":
                            drawableid = R.drawable.shape_fvr_qinggan_16;
                            break;
                        case "音乐":
                            drawableid = R.drawable.shape_fvr_yinyue_16;
                            break;
                        case "游戏":
                            drawableid = R.drawable.shape_fvr_youxi_16;
                            break;
                        case "连麦聊":
                            drawableid = R.drawable.shape_fvr_guanzhu_16;
                            break;
                        case "交友":
                            drawableid = R.drawable.shape_fvr_jiaoyou_16;
                            break;
                        default:
                            drawableid = R.drawable.shape_fvr_gushi_16;
                            break;
                    }
                    textView.setBackgroundResource(drawableid);
                }
                //把这个view放在tab里面去
                tab.setCustomView(textView);

                // Until room types arrive, roomTypes is empty and currentTabIndex is left
                // unchanged.
                if (roomTypes.size() != 0) {
                    currentTabIndex = tab.getPosition();
                }
                // During setup, only the styling above runs.
                if (settingUpTabs) {
                    return;
                }

                // A type whose list was loaded before shows its cached list.
                List<VoiceRoomListBean.Data> cachedRooms = roomListsByType.get(currentTabIndex + "");
                if (cachedRooms != null && cachedRooms.size() > 0) {
                    // A cache hit shows the stored list without a request. That entry changes only
                    // when a later load completes while this tab is current.
                    myRoomAdapter.setShowType(currentTabIndex);
                    ((VoiceRoomTabFragment) tabFragments.get(currentTabIndex)).showRooms(cachedRooms);
                    return;
                }

                // Reached only when this index has no cached list or an empty one.
                getPresenter().loadRoomList(roomTypes.get(currentTabIndex).getValue());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs always get a 14sp grey label on the same background, whatever
                // their name.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setPadding(3, 5, 3, 5);
                textView.setTextColor(ResourceUtils.getColor(getActivity(), R.color.c_808080));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());
                textView.setBackgroundResource(R.drawable.shape_13_f4f4f4);
                //把这个view放在tab里面去
                tab.setCustomView(textView);
            }
        });


        banner.setClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String url, int type) {
                // The clicked item's url goes to the jump manager with an empty second argument,
                // and the type is not used.
                UrlJumpManager.getInstance().handlePushJump(url, "");
            }
        });
    }

    private void loadRoomList() {
        // The index is checked against the list size, so before types arrive only the fixed room,
        // and the banner when refreshing, are requested.
        if (!ListUtils.isEmpty(roomTypes) && roomTypes.size() > currentTabIndex) {
            getPresenter().loadRoomList(roomTypes.get(currentTabIndex).getValue());
        }
        loadPresenterData();
    }

    private void loadPresenterData() {
        if (getPresenter() != null) {
            // The fixed room is reloaded on every call, and its callback in turn reloads the last
            // room.
            getPresenter().loadFixedRoom();
            if (isRefreshing) {
                getPresenter().loadActivities();
            }
        }
    }

    private void cacheRoomList(List<VoiceRoomListBean.Data> data) {
        // Replaces any earlier list for the current index. The key is the tab position, not the
        // type's value.
        roomListsByType.put(currentTabIndex + "", data);

    }

    public static VoiceRoomFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        VoiceRoomFragment fragment = new VoiceRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFixedRoom(FixedRoomBean data) {
        // The callback is dropped while the my-room list is unbound.
        if (recyclerView_myroom == null) {
            return;
        }
        // A null result or one with id 0 leaves the previous fixed room and myRoomId in place.
        if (data != null && data.getId() != 0) {
            //固定我的房间
            myRoomId = data.getId();
            fixedRooms = new ArrayList<>();
            fixedRooms.add(data);
            myRoomAdapter.setNewInstance(fixedRooms);
        }
        // Runs after every fixed-room result, including an empty one, so the last-room section
        // refreshes along with it.
        loadLastRoom();
    }


    /**
     * 进入房间
     *
     * @param data
     */
    @Override
    public void showRoomDetail(VoiceRoomBean.DataEntity data) {
        // isSearching picks the message: a search reports that the room does not exist, and other
        // entries report that it was disbanded.
        if (data == null) {
            ToastUtils.showLongToast(isSearching ? "房间不存在" : "房间已解散");
        } else {
            // The priority is the stored password from the my-room path first, then a prompt for
            // protected rooms, then entry with an empty password. The flag is cleared before use,
            // so it serves only one entry.
            if (enterWithPassword) {
                enterWithPassword = false;//不再需要密码
                enterRoomWithChecks(data, roomPassword);
            } else if (data.isIs_password()) {
                showPasswordDialog(data);
            } else {
                enterRoomWithChecks(data, "");
            }
        }
        // Every detail result, null included, reloads the current list and the fixed room but not
        // the banner.
        isRefreshing = false;
        loadRoomList();
    }

    /**
     * 进房间之前检查登录、实名状态
     *
     * @param data
     * @param password
     */
    private void enterRoomWithChecks(VoiceRoomBean.DataEntity data, String password) {
        // The real-name check runs only if the phone check passes, and the room opens only when
        // both return true.
        if (EditInfoActivity.checkPhoneBound(getActivity()) && RealnameAuthActivity.checkRealNameAuth(getActivity())) {
            enterRoom(data, password);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible reloads the list and the fixed room without the banner, while hiding
        // triggers nothing extra.
        if (!hidden) {
            isRefreshing = false;
            loadRoomList();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads with isRefreshing set, so the banner is fetched too. Before room types
        // arrive, only the fixed room and banner are requested.
        isRefreshing = true;
        loadRoomList();
    }

    private void adjustTitleMargin() {
        // Uses the status bar height as the title's top margin so the title sits below it. The
        // title's parent must be a LinearLayout for the cast to hold.
        int sbh = ScreenUtils.getStatusBarHeight();
        LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) rl_voiceroom_title.getLayoutParams();
        rlp.setMargins(0, sbh, 0, 0);
        rl_voiceroom_title.setLayoutParams(rlp);
    }

    @OnClick({R.id.btn, R.id.iv_search, R.id.iv_create, R.id.iv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                final SearchVoiceRoomDialog dialog = new SearchVoiceRoomDialog(getContext(), 1);
                dialog.show();
                dialog.setOnSearchListener(new SearchVoiceRoomDialog.VoiceRoomSearchListener() {
                    @Override
                    public void onSearch(String roomId) {
                        // Marks the open as a search, so a missing room reports as not existing.
                        // The keyboard is then toggled 100 ms later, as in showPasswordDialog.
                        isSearching = true;
                        getPresenter().openRoom(roomId);
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(100);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        });
                    }
                }).start();
                break;
            case R.id.iv_create:
                // 已在语音房中：同一房间直接返回，否则确认后退出并创建新房间
                if (PlayApplication.getInVoiceRoom()) {
                    // myRoomId is the user's fixed room, so if that room is already open, its
                    // screen is simply brought back.
                    if (PlayApplication.getVoiceRoomId() == myRoomId) {
                        PlayApplication.startVoiceRoomActivity();
                    } else {
                        CustomTipsDialog tipsDialog = new CustomTipsDialog(getActivity());
                        // The dialog can't be closed by the back key or an outside tap, so only
                        // its buttons close it.
                        tipsDialog.setCanceledOnTouchOutside(false);
                        tipsDialog.setCancelable(false);
                        tipsDialog.showTips("", "确定退出当前房间，创建新房间吗？", true, "确定");
                        tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                            @Override
                            public void onSubmitClick() {
                                tipsDialog.dismiss();
                                // The floating room view has soundEnabled set to 1 and is closed
                                // before the create screen opens with openType 0.
                                FloatViewManager.getInstance().getFloatView().soundEnabled = 1;
                                FloatViewManager.getInstance().getFloatView().close();
                                Intent intent = new Intent(getActivity(), VoiceRoomCreateActivity.class);
                                Bundle openType = new Bundle();
                                openType.putInt("openType", 0);
                                intent.putExtras(openType);
                                startActivity(intent);
                            }
                        });
                        tipsDialog.show();
                    }
                } else {
                    // Outside a room, a showing drag player is closed first, and the create screen
                    // opens only when both account checks pass.
                    if (PlayApplication.isDragPlayerShowing()) {
                        FloatViewManager.getInstance().closeDragView(true);
                    }
                    if (EditInfoActivity.checkPhoneBound(getActivity()) && RealnameAuthActivity.checkRealNameAuth(getActivity())) {
                        Intent intent = new Intent(getActivity(), VoiceRoomCreateActivity.class);
                        Bundle openType = new Bundle();
                        openType.putInt("openType", 0);
                        intent.putExtras(openType);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.iv_follow:
                // Opens the list of voice rooms the user follows.
                MyFollowVoiceRoomActivity.start(getActivity());
                break;
        }

    }

}
