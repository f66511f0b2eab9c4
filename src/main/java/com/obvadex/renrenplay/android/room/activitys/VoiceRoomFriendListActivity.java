/*
 * Lists users linked to a voice room or group. Depending on the openType mode, tapping a user
 * invites them to a seat or opens their profile. Loading runs as a callback chain with
 * AudienceListPresenter: loadUserList starts with the owner, showOwnerUsers moves on to seat
 * holders, and showSeatUsers requests seats one id at a time. Visitor or group member lists
 * follow, and the last step ends the refresh. userList is the adapter's backing list, changed in
 * place, and the refreshing flag blocks a manual reload while one runs.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.SearchUserInfoBean;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.room.bean.VRUserEventBusBean;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.adapter4.FriendListAdapter;
import com.obvadex.renrenplay.android.presenter3.AudienceListPresenter;
import com.obvadex.renrenplay.android.presenter.room.view.UserSearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements UserSearchView so the presenter can deliver results through the show callbacks below.
 */
public class VoiceRoomFriendListActivity extends BaseActivity<AudienceListPresenter> implements UserSearchView {


    @BindView(R.id.titleview_voiceroom_visitor)
    TitleLayout titleview_voiceroom_visitor;

    @BindView(R.id.recyclerView)
    CommonRecycleView recyclerView;
    @BindView(R.id.et_voiceroom_visitor)
    EditText et_voiceroom_visitor;

    /**
     * Room id, seat number and id lists, as restored in initData or replaced by EventBus events.
     * seatNumber is used only for invites in mode 1.
     */
    private long roomId;
    private int seatNumber;
    private List<String> visitorIds;
    /**
     * Mode: 1 is seat invite, 2 is room visitors and 3 is group members. It is 0 when none is set;
     * then refresh posts nothing and loadUserList does nothing.
     */
    private int openType = 0;

    private List<SearchUserInfoBean> userList;
    private FriendListAdapter adapter;
    /**
     * True from onRefresh until a finishing callback ends the refresh. The title-bar save action
     * is ignored while it is set.
     */
    private boolean refreshing = false;
    private long groupId;
    private String ownerId;
    private List<String> seatIds;
    /**
     * The position in seatIds of the seat currently being loaded. The seat walk fetches one id per
     * presenter call.
     */
    private int seatIndex = 0;

    /**
     * Mode 2 launcher: it passes the room id, owner, seat holders and audience ids.
     */
    public static void startForVisitors(Context context, long roomId, ArrayList<String> audienceIds, String ownerId
            , ArrayList<String> seatIds) {
        Intent intent = new Intent(context, VoiceRoomFriendListActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("openType", 2);
        intent.putExtra("owner_id", ownerId);
        intent.putStringArrayListExtra("seat_ids", seatIds);
        intent.putStringArrayListExtra("visitor_ids", audienceIds);
        context.startActivity(intent);
    }

    /**
     * Mode 1 launcher: it passes no owner or seat ids, so in this mode the list comes from
     * audience ids and a tap invites that user to seatNumber.
     */
    public static void startForSeatInvite(Context context, long roomId, int seatNumber, ArrayList<String> audienceIds) {
        Intent intent = new Intent(context, VoiceRoomFriendListActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("seat_number", seatNumber);
        intent.putStringArrayListExtra("visitor_ids", audienceIds);
        intent.putExtra("openType", 1);
        context.startActivity(intent);
    }

    /**
     * Mode 3 launcher: it passes a group instead of a room and no visitor ids.
     */
    public static void startForGroup(Context context, long groupId, String ownerId, ArrayList<String> seatIds) {
        Intent intent = new Intent(context, VoiceRoomFriendListActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("openType", 3);
        intent.putExtra("owner_id", ownerId);
        intent.putStringArrayListExtra("seat_ids", seatIds);
        context.startActivity(intent);
    }

    @Override
    protected AudienceListPresenter createPresenter() {
        return new AudienceListPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_voice_room_friend_list;
    }


    /**
     * The mode and ids are read only from savedInstanceState. With a null bundle, the title setup
     * and the initial load are skipped, and the list stays empty until a refresh or an EventBus
     * event fills it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getLong("room_id");
            seatNumber = savedInstanceState.getInt("seat_number");
            visitorIds = savedInstanceState.getStringArrayList("visitor_ids");
            openType = savedInstanceState.getInt("openType");
            groupId = savedInstanceState.getLong("group_id");
            ownerId = savedInstanceState.getString("owner_id");
            seatIds = savedInstanceState.getStringArrayList("seat_ids");
            if (openType == 1) {
                titleview_voiceroom_visitor.setTitle("邀请上麦");
            } else {
                titleview_voiceroom_visitor.setTitle("在线用户");
                if (openType == 3) {
                    // Mode 3 shows no search box.
                    et_voiceroom_visitor.setVisibility(View.GONE);
                }
            }
            // Mode 1 loads audience ids directly, while modes 2 and 3 go through the owner and
            // seat chain.
            if (getPresenter() != null) {
                if (openType == 1) {
                    getPresenter().loadAudience(visitorIds);
                } else {
                    loadUserList();
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);

        // A new list is made here after any load above, and the adapter wraps this list. Later
        // callbacks change userList in place and call notifyDataSetChanged.
        userList = new ArrayList<>();

        adapter = new FriendListAdapter(userList);

        recyclerView.setAdapter(adapter);
        initListeners();
    }

    /**
     * Chooses the chain's first step: the owner if known, else the first seat, else visitors in
     * mode 2 or group members in mode 3. Example: with ownerId empty and seatIds [a, b], this
     * loads seat a, and showSeatUsers then continues with b.
     */
    private void loadUserList() {
        if (!(openType == 2 || openType == 3)) {
            return;
        }
        // Clearing instead of replacing keeps the adapter pointing at the same list.
        if (userList == null) {
            userList = new ArrayList<>();
        } else {
            userList.clear();
        }
        if (!TextUtils.isEmpty(ownerId)) {
            getPresenter().loadUserInfo(ownerId);
        } else if (!ListUtils.isEmpty(seatIds)) {
            // Starts the seat walk at index 0; showSeatUsers advances seatIndex.
            seatIndex = 0;
            List<String> currentSeatIds = new ArrayList<>();
            currentSeatIds.add(seatIds.get(seatIndex));
            getPresenter().loadUsersInfo(currentSeatIds);
        } else {
            if (openType == 2) {
                // Loads the visitors, or with none ends the refresh.
                showUserIds(visitorIds);
            } else if (openType == 3) {
                getPresenter().loadGroupMembers(groupId, seatIds, ownerId);
            }
        }
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    private void initListeners() {
        // The title bar's save action works as a manual reload and does nothing while a refresh is
        // running.
        titleview_voiceroom_visitor.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                if (refreshing) {
                    return;
                }
                if (recyclerView != null) {
                    recyclerView.refresh();
                }
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        // onRefresh does not call the presenter. It posts an update event with a per-mode code
        // (1028, 1029 or 1030), and mode 0 posts nothing.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                // Ask the room to post a fresh user list for the current mode
                EventBusBean eventBusBean;
                if (openType == 1) {
                    eventBusBean = new EventBusBean();
                    eventBusBean.updateType = 1028;
                } else if (openType == 2) {
                    eventBusBean = new EventBusBean();
                    eventBusBean.updateType = 1029;
                } else if (openType == 3) {
                    eventBusBean = new EventBusBean();
                    eventBusBean.updateType = 1030;
                } else {
                    return;
                }
                EventBus.getDefault().post(eventBusBean);
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Adapter positions include the refresh header and any other headers, so
                // subtracting them gives the data index. Example: position 1 with one refresh
                // header gives index 0. Results out of range, such as a tap on a header, are
                // ignored.
                int currentPosition = position - recyclerView.getHeadersIncludingRefreshCount();
                if (currentPosition < 0 || currentPosition >= adapter.getData().size()) {
                    return;
                }
                SearchUserInfoBean searchUserInfoBean = (SearchUserInfoBean) adapter.getData().get(currentPosition);
                if (searchUserInfoBean == null) {
                    return;
                }
                // The profile identifier is parsed as a long. A non-numeric identifier throws
                // NumberFormatException here, and ids of zero or less are ignored.
                long identifier = Long.parseLong(searchUserInfoBean.getTimUserProfile().getIdentifier());
                if (identifier > 0) {
                    // Mode 1 invites the user to seatNumber in roomId; every other mode opens the
                    // user's profile.
                    if (openType == 1) {
                        if (getPresenter() != null) {
                            getPresenter().inviteMember(roomId, identifier, seatNumber);
                        }
                    } else {
                        ProfileActivity.show(VoiceRoomFriendListActivity.this, identifier);
                    }
                }

            }
        });
        et_voiceroom_visitor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is empty after trimming, such as "  ", restores the full userList in
                // the adapter. Any other text asks the presenter to filter userList by nickname.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim())) {
                    if (getPresenter() != null) {
                        getPresenter().filterByNickName(s.toString(), userList);
                    }
                } else {
                    if (adapter != null) {
                        adapter.setNewInstance(userList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Back always starts VoiceRoomMainActivity and then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(VoiceRoomFriendListActivity.this,
                VoiceRoomMainActivity.class);
        startActivity(intent);
        VoiceRoomFriendListActivity.this.finish();
    }


    /**
     * Any List<String> posted on the default EventBus reaches this method, but only mode 1 acts on
     * it, by reloading the audience from those ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserList(List<String> ids) {
        if (openType == 1) {
            if (getPresenter() != null) {
                getPresenter().loadAudience(ids);
            }
        }
    }

    /**
     * Replaces all three id lists and restarts the chain. loadUserList ignores the call in modes
     * other than 2 and 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllUserList(VRUserEventBusBean vrUserEventBusBean) {
        if (vrUserEventBusBean != null) {
            ownerId = vrUserEventBusBean.ownerId;
            seatIds = vrUserEventBusBean.seatIds;
            visitorIds = vrUserEventBusBean.visitorIds;
            loadUserList();
        }
    }

    @Override
    public void showRootLayoutStatus(int rootLayoutStatus) {

    }

    /**
     * Audience step of the chain. In mode 1 it replaces the list; in other modes it appends after
     * the owner and seat rows. The refresh ends inside runOnUiThread, so the adapter and view are
     * updated on the main thread.
     */
    @Override
    public void showSearchUsers(List<SearchUserInfoBean> list) {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        if (openType == 1) {
            userList.clear();
        }
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // userRole records where a row came from: 0 here, 1 for the first entry in
                // showOwnerUsers, 2 for rows added in showSeatUsers.
                list.get(i).userRole = 0;
            }
            userList.addAll(list);
        }
        // Cleared before the UI update is posted, so the next save tap can start a new refresh.
        refreshing = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * Owner step: it clears the list so a reload starts fresh and marks the first entry as the
     * owner. It then goes on to seats, to visitors in mode 2 when there are visitor ids, or to
     * group members in mode 3, and otherwise ends the refresh.
     */
    @Override
    public void showOwnerUsers(List<SearchUserInfoBean> list) {
        if (userList == null) {
            userList = new ArrayList<>();
        } else {
            userList.clear();
        }
        if (!ListUtils.isEmpty(list)) {
            list.get(0).userRole = 1;
            userList.addAll(list);
        }
        if (!ListUtils.isEmpty(seatIds)) {
            seatIndex = 0;
            List<String> currentSeatIds = new ArrayList<>();
            currentSeatIds.add(seatIds.get(seatIndex));
            if (getPresenter() != null) {
                getPresenter().loadUsersInfo(currentSeatIds);
            }
        } else if (openType == 2 && !ListUtils.isEmpty(visitorIds)) {
            if (getPresenter() != null) {
                getPresenter().loadAudience(visitorIds);
            }
        } else if (openType == 3) {
            if (getPresenter() != null) {
                getPresenter().loadGroupMembers(groupId, seatIds, ownerId);
            }
        } else {
            refreshing = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (recyclerView != null) {
                        recyclerView.refreshComplete();
                    }
                }
            });
        }
    }

    /**
     * Shows a filtered list by swapping the adapter's data without touching userList, which is why
     * clearing the search box can restore the full list.
     */
    @Override
    public void showFollowUsers(List<SearchUserInfoBean> list) {
        if (adapter != null) {
            adapter.setNewInstance(list);
        }
    }

    /**
     * Appends one seat's users, then asks for the next seat until the last index. Example: with 3
     * seat ids, requests go out for indices 0, 1 and 2. On the third reply the check 2 < 2 fails,
     * and the chain moves to visitors, to group members or to the end of the refresh. seatIds must
     * be non-null here.
     */
    @Override
    public void showSeatUsers(List<SearchUserInfoBean> list) {
        if (!ListUtils.isEmpty(list)) {
            if (userList == null) {
                userList = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                list.get(i).userRole = 2;
            }
            userList.addAll(list);
        }
        if (seatIndex < seatIds.size() - 1) {
            seatIndex++;
            if (getPresenter() != null) {
                List<String> currentSeatIds = new ArrayList<>();
                currentSeatIds.add(seatIds.get(seatIndex));
                getPresenter().loadUsersInfo(currentSeatIds);
            }
            return;
        }
        if (openType == 2 && !ListUtils.isEmpty(visitorIds)) {
            if (getPresenter() != null) {
                getPresenter().loadAudience(visitorIds);
            }
        } else if (openType == 3) {
            if (getPresenter() != null) {
                getPresenter().loadGroupMembers(groupId, seatIds, ownerId);
            }
        } else {
            refreshing = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (recyclerView != null) {
                        recyclerView.refreshComplete();
                    }
                }
            });
        }
    }

    /**
     * With ids, it loads the audience. With none, it ends the refresh directly on the calling
     * thread, unlike the other finishing branches, which use runOnUiThread.
     */
    @Override
    public void showUserIds(List<String> list) {
        if (!ListUtils.isEmpty(list)) {
            if (getPresenter() != null) {
                getPresenter().loadAudience(list);
            }
        } else {
            refreshing = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (recyclerView != null) {
                recyclerView.refreshComplete();
            }
        }
    }
}
