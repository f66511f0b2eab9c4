/*
 * Lists the user's friends with a letter index bar and section headers. The same screen also acts
 * as a picker for sharing a card, sharing a post, or choosing a friend, as set by the open_type
 * extra. Each onResume asks the presenter for cached friends; showFriends rebuilds the letter
 * index, then loadFriends makes a follow-up request that depends on the mode. A tap on a row
 * either opens a profile or chat, or returns the chosen friend to the caller through setResult.
 * The search screen is started with request 1101, and its result is forwarded in onActivityResult.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.desktop.views.CustomRefreshLayout;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.chat.adapter.FriendStickyAdapter;
import com.obvadex.renrenplay.android.message.contract.FriendListView;
import com.obvadex.renrenplay.android.friend.presenter.ContactSelectPresenter;
import com.obvadex.renrenplay.android.friend.widget.decoration.SectionDecoration;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.views.FastIndexBar;
import com.obvadex.renrenplay.android.views.FriendIndexScrollListener;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友列表
 */
public class MyFriendActivity extends BaseActivity<ContactSelectPresenter> implements FriendListView, FastIndexBar.OnLetterChangeListener {

    @BindView(R.id.titleview_myfriend)
    TitleLayout titleview_myfriend;
    @BindView(R.id.rv_contactList)
    RecyclerView rv_contactList;
    @BindView(R.id.fib_indexBar)
    FastIndexBar fibIndexBar;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.refreshview_myfriend)
    CustomRefreshLayout refreshview_myfriend;

    /**
     * Set only in OPEN_TYPE_MY_FREND mode, when the new-friend header is added; in other modes
     * both stay null.
     */
    private TextView newFriendCountView;
    private ImageView newFriendMoreView;

    private FriendStickyAdapter adapter;
    /**
     * Set from the presenter's list in showFriends. showMoreFriends inserts at its front.
     */
    private List<FriendListBean> friends;

    private List<String> letters;           // 字母列表

    /**
     * Maps each index letter to the position of the first friend with that letter in friends.
     */
    private Map<String, Integer> letterPositions;

    private FriendIndexScrollListener indexHelper;

    public static final int REQUEST_MY_FRIEND = 827;

    /**
     * A separate copy, so rows that showMoreFriends inserts into friends never reach the search
     * screen.
     */
    private List<FriendListBean> friendsForSearch; // 跳转搜索页面使用的好友数据


    // 打开MyFriend页面
    public final static int OPEN_TYPE_MY_FREND = 0;

    /**
     * Modes 1 to 4 make the screen return a chosen friend to its caller, or share to one, instead
     * of opening a chat.
     */
    public final static int OPEN_TYPE_SEND_PIC = 1;

    public final static int OPEN_TYPE_SHARE_CARD = 2;

    /**
     * 分享动态好友选择
     */
    public final static int OPEN_TYPE_SHARE_DYNAMIC = 3;

    /**
     * 选择好友
     */
    public final static int OPEN_TYPE_SELECT_FRIEND = 4;


    /**
     * Also used when the intent has no open_type extra.
     */
    private int openType = OPEN_TYPE_MY_FREND;

    private DynamicBean dynamicBean;


    /**
     * Launches from the foreground activity if there is one. Otherwise it falls back to the paused
     * activity and adds FLAG_ACTIVITY_NEW_TASK; with neither, nothing starts.
     */
    public static void startFromCurrent(int openType) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            activity = ActivityStack.getInstance().getPausedActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, MyFriendActivity.class);
            intent.putExtra("open_type", openType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, REQUEST_MY_FRIEND);
        } else {
            show(activity, openType);
        }
    }


    public static void startForDynamic(Activity activity, DynamicBean dynamicBean) {
        Intent intent = new Intent(activity, MyFriendActivity.class);
        intent.putExtra("open_type", OPEN_TYPE_SHARE_DYNAMIC);
        intent.putExtra("dynamicBean", dynamicBean);
        activity.startActivityForResult(intent, REQUEST_MY_FRIEND);
    }

    public static void startForSelect(Activity activity) {
        Intent intent = new Intent(activity, MyFriendActivity.class);
        intent.putExtra("open_type", OPEN_TYPE_SELECT_FRIEND);
        activity.startActivityForResult(intent, REQUEST_MY_FRIEND);
    }

    public static void show(Activity fromActivity, int openType) {
        Intent intent = new Intent(fromActivity, MyFriendActivity.class);
        intent.putExtra("open_type", openType);
        fromActivity.startActivityForResult(intent, REQUEST_MY_FRIEND);
    }

    @Override
    protected ContactSelectPresenter createPresenter() {
        return new ContactSelectPresenter(this, this, initTag());
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            openType = getIntent().getIntExtra("open_type", 0);
            if (openType == OPEN_TYPE_SHARE_DYNAMIC) {
                // 设置标题
                titleview_myfriend.setTitle("选择好友");
                // Kept so it can be returned with the chosen friend and passed on to the search
                // screen.
                dynamicBean = (DynamicBean) getIntent().getSerializableExtra("dynamicBean");
            } else if (openType == OPEN_TYPE_SHARE_CARD) {
                // 设置标题
                titleview_myfriend.setTitle("联系人");
            } else if (openType == OPEN_TYPE_SELECT_FRIEND) {
                // 设置标题
                titleview_myfriend.setTitle("选择好友");
            }
        }

        // initContactList creates the adapter, which setupListeners and addNewFriendHeader both
        // use, so it must run first.
        initContactList();
        setupListeners();

        addNewFriendHeader();
    }

    private void initContactList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_contactList.setLayoutManager(layoutManager);

        adapter = new FriendStickyAdapter(this);
        rv_contactList.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(rv_contactList);

        indexHelper = new FriendIndexScrollListener();
        // Links the index bar and the list so they can follow each other during scrolling.
        indexHelper.bind(fibIndexBar, rv_contactList);

        SectionDecoration decoration = new SectionDecoration(adapter);
        rv_contactList.addItemDecoration(decoration);
    }

    private void addNewFriendHeader() {
        // Only the plain friend list gets the header, so the adapter has no header count in the
        // picker modes.
        if (openType == OPEN_TYPE_MY_FREND) {
            // 在好友列表中插入新的好友界面条目
            // 添加一个HeaderView
            View headerView = LayoutInflater.from(this).inflate(R.layout.head_myfriend, null);
            newFriendCountView = headerView.findViewById(R.id.tv_myfriend_newfriend_count);
            newFriendMoreView = headerView.findViewById(R.id.iv_myfriend_newfriend_more);
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入新的朋友页面
                    FriendApplyActivity.start(MyFriendActivity.this);

                }
            });

            adapter.addHeaderView(headerView);
        }
    }

    private void loadFriends() {
        if (getPresenter() != null) {
            // My-friend mode fetches the new-application count for the header. Card sharing loads
            // contacts with "0", post sharing and selection use "1", and OPEN_TYPE_SEND_PIC makes
            // no further request.
            if (openType == OPEN_TYPE_MY_FREND) {
                getPresenter().loadFriendCount();
            } else if (openType == OPEN_TYPE_SHARE_CARD) {
                getPresenter().loadContacts("0");
            } else if (openType == OPEN_TYPE_SHARE_DYNAMIC || openType == OPEN_TYPE_SELECT_FRIEND) {
                getPresenter().loadContacts("1");
            }
        }
    }

    private void setupListeners() {
        titleview_myfriend.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void onSave() {

            }
        });

        fibIndexBar.setOnLetterChangeListener(this);

        rv_contactList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv_contactList.getLayoutManager();
                // Pull-to-refresh is allowed only while the top row is visible; a result of -1,
                // meaning nothing is visible, also allows it.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //根据第一个可见的item的position位置，如果大于0，就禁止刷新。反之则允许。
                if (firstVisibleItem <= 0) {
                    //可刷新
                    refreshview_myfriend.setEnabled(true);
                } else {
                    //不可刷新
                    refreshview_myfriend.setEnabled(false);
                }
            }
        });

        refreshview_myfriend.setRefreshListener(new CustomRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshview_myfriend.setLoadingAnimation(true);
                if (getPresenter() != null) {
                    // Refresh reloads from the cache only, and the animation is stopped after a
                    // fixed 500 ms whether or not the data has arrived.
                    getPresenter().loadFriendsFromCache();
                }
                refreshview_myfriend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshview_myfriend.refreshComplete();
                        refreshview_myfriend.setLoadingAnimation(false);
                    }
                }, 500);

            }
        });

        adapter.setOnItemClickListener(new FriendStickyAdapter.OnFriendItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (adapter == null) {
                    return;
                }
                // Subtracting adapter.getHeaderCount() turns the adapter position into an index into
                // getDatas(). Taps outside that range are ignored.
                int dataPosition = position - adapter.getHeaderCount();
                if (dataPosition < 0 || dataPosition >= adapter.getDatas().size()) {
                    return;
                }

                FriendListBean bean = adapter.getDatas().get(dataPosition);
                if (bean == null) {
                    return;
                }

                if (openType == OPEN_TYPE_MY_FREND) {
                    // In my-friend mode a tap on the avatar opens the profile, and a tap anywhere
                    // else on the row opens a chat.
                    if (v.getId() == R.id.iv_user_head) {
                        ProfileActivity.showRequest(MyFriendActivity.this, bean.id);
                    } else {
                        if (getPresenter() != null) {
                            getPresenter().openChat(MyFriendActivity.this, bean.id, bean.nickName, bean.avatar);
                        }
                    }

                } else if (openType == OPEN_TYPE_SHARE_CARD) {
                    if (getPresenter() != null) {
                        getPresenter().returnSelectedFriend(MyFriendActivity.this, bean.id, bean.nickName);
                    }
                } else if (openType == OPEN_TYPE_SHARE_DYNAMIC) {
                    // Reuses the launching intent as the result, adding the chosen friend and the
                    // post being shared.
                    Intent intent = getIntent();
                    intent.putExtra("userName", bean.nickName);
                    intent.putExtra("userHead", bean.avatar);
                    intent.putExtra("userId", bean.id);
                    intent.putExtra("dynamicBean", dynamicBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (openType == OPEN_TYPE_SELECT_FRIEND) {
                    Intent intent = getIntent();
                    intent.putExtra("userName", bean.nickName);
                    intent.putExtra("userHead", bean.avatar);
                    intent.putExtra("userId", bean.id);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Reached by OPEN_TYPE_SEND_PIC and by any other unlisted open type.
                    if (getPresenter() != null) {
                        getPresenter().shareCard(MyFriendActivity.this, bean.id, bean.nickName);
                    }
                }
            }
        });
    }

    @Override
    public void showFriends(List<FriendListBean> list) {
        // Given an empty list, the index bar and list are hidden, but friends and friendsForSearch
        // keep their previous contents.
        if (!ListUtils.isEmpty(list)) {
            // Given a non-empty list, friends takes the list itself, while friendsForSearch gets a
            // copy.
            friendsForSearch = new ArrayList<>();
            friendsForSearch.addAll(list);
            friends = list;

            fibIndexBar.setVisibility(View.VISIBLE);
            rv_contactList.setVisibility(View.VISIBLE);
            buildIndex();
        } else {
            fibIndexBar.setVisibility(View.GONE);
            // Clears the index helper as well, so it does not keep letters for friends that are no
            // longer shown.
            indexHelper.setFriends(new ArrayList<>());
            rv_contactList.setVisibility(View.GONE);
        }
        // 好友列表处理完后，按打开方式继续加载
        loadFriends();
    }


    private void buildIndex() {
        letterPositions = new HashMap<>();
        letters = new ArrayList<>();

        // Keeps the letters in the order they first appear, with the first index of each. For
        // example, alphas A, A, B give letters [A, B] and positions {A=0, B=2}.
        for (int i = 0; i < friends.size(); i++) {
            FriendListBean bean = friends.get(i);

            // 记录每个字母及其第一次出现的位置
            String firstLetter = bean.alpha + "";
            if (!letters.contains(firstLetter + "")) {
                letters.add(firstLetter + "");
            }

            if (!letterPositions.containsKey(firstLetter + "")) {
                letterPositions.put(firstLetter + "", i);
            }
        }

        fibIndexBar.setData(letters);

        // friends.get(0) cannot fail here, because showFriends calls this only with a non-empty
        // list.
        fibIndexBar.setCurrentText(friends.get(0).alpha + "");

        indexHelper.setFriends(friends);

        adapter.setDatas(friends);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLetterChanged(String letter, boolean isPressedDown) {
        int position = letterPositions.get(letter);

        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv_contactList.getLayoutManager();

        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();

        int lastPosition = mLayoutManager.findLastVisibleItemPosition();

        // If the target is at or above the first visible row, or below the last, it is jumped to
        // directly with a zero offset. Otherwise the list scrolls by the child's top so the row
        // lands at the top. For example, first=5 and position=8 use child index 3.
        if (position <= firstPosition || position > lastPosition) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            int top = rv_contactList.getChildAt(position - firstPosition).getTop();
            rv_contactList.scrollBy(0, top);
        }

        // While a letter is held, it is shown enlarged in tvSelected; on release the overlay
        // hides.
        if (isPressedDown) {
            tvSelected.setVisibility(View.VISIBLE);
            tvSelected.setText(letter);
        } else {
            tvSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFriendCount(int count) {
        // The guard covers the picker modes, where no header exists.
        if (newFriendCountView != null) {
            // A positive count shows the number and hides the arrow; zero or less shows the arrow
            // instead.
            if (count > 0) {
                newFriendCountView.setVisibility(View.VISIBLE);
                newFriendCountView.setText(String.valueOf(count));
                newFriendMoreView.setVisibility(View.GONE);
            } else {
                newFriendCountView.setVisibility(View.GONE);
                newFriendMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FriendApplyActivity.REQUEST_APPLY) {
            if (resultCode == FriendApplyActivity.RESULT_APPLY_CHANGED) {
                if (getPresenter() != null) {
                    getPresenter().loadFriendCount();
                }
            }
        } else if (requestCode == 1101) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Picture sending returns the long user_id, and card sharing copies userName
                    // and userId into a new result. Post sharing and selection pass the search
                    // result through unchanged. My-friend mode returns without finishing.
                    if (openType == OPEN_TYPE_SEND_PIC) {
                        long userId = data.getLongExtra("user_id", 0);
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("user_id", userId);
                        setResult(RESULT_OK, intent);

                    } else if (openType == OPEN_TYPE_SHARE_CARD) {
                        Intent intent = new Intent(this, ChatActivity.class);
                        String userName = data.getStringExtra("userName");
                        String userId = data.getStringExtra("userId");
                        intent.putExtra("userName", userName);
                        intent.putExtra("userId", userId);
                        setResult(RESULT_OK, intent);
                    } else if (openType == OPEN_TYPE_SHARE_DYNAMIC || openType == OPEN_TYPE_SELECT_FRIEND) {
                        setResult(RESULT_OK, data);

                    } else {
                        return;
                    }
                    finish();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            // Reloads every time the screen returns, which also brings back changes made on
            // screens opened from here.
            getPresenter().loadFriendsFromCache();
        }
    }

    @Override
    public void showMoreFriends(List<FriendListBean> list) {
        // Only the first 10 are kept. A list of 15 is copied down to its first 10, so the caller's
        // list is left unchanged.
        if (list.size() > 10) {
            list = new ArrayList<>(list.subList(0, 10));
        }
        if (friends == null) {
            friends = new ArrayList<>();
        }
        // Index 0 puts the new rows in front of the existing friends.
        friends.addAll(0, list);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_search_layout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_search_layout) {
            // 跳转到好友搜索页面
            Intent intent;
            // The picker modes start search for a result under 1101 and pass the open type as
            // "type". My-friend mode uses SearchFriendActivity.start and expects no result.
            if (openType == OPEN_TYPE_SEND_PIC || openType == OPEN_TYPE_SHARE_CARD) {
                intent = new Intent(this, SearchFriendActivity.class);
                intent.putExtra("bean", (Serializable) friendsForSearch);
            } else if (openType == OPEN_TYPE_SHARE_DYNAMIC) {
                intent = new Intent(this, SearchFriendActivity.class);
                intent.putExtra("bean", (Serializable) friendsForSearch);
                intent.putExtra("dynamicBean", dynamicBean);
            } else if (openType == OPEN_TYPE_SELECT_FRIEND) {
                intent = new Intent(this, SearchFriendActivity.class);
                intent.putExtra("bean", (Serializable) friendsForSearch);
            } else {
                SearchFriendActivity.start(MyFriendActivity.this, friendsForSearch);
                return;
            }
            intent.putExtra("type", openType);
            startActivityForResult(intent, 1101);
        }
    }
}
