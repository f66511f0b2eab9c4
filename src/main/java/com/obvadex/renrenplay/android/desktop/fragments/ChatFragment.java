/*
 * Shows the chat home screen: a header with new-friend, latest-notice, system-notice and
 * sound-room rows above a paged, swipe-to-delete conversation list. initData sets the title
 * margin, adds the header, builds the list and then asks the app-wide conversation manager for the
 * first page. Page results, removals and the system-notice preview come in through public methods.
 * Each of them posts its view work to the main handler. Presenter callbacks update the header
 * badges and the global unread counters held on PlayApplication. refreshData re-requests those
 * counts on each resume and pull-to-refresh. Youth mode hides the sound-room row and skips loading
 * its message.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter.ConversationListAdapter;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.activitys.FriendApplyActivity;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.activitys.NotifyListActivity;
import com.obvadex.renrenplay.android.chat.activitys.SystemNotifyActivity;
import com.obvadex.renrenplay.android.chat.bean.ConversationBean;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.views.AddFriendPopupDialog;
import com.obvadex.renrenplay.android.friend.presenter.MessagePresenter;
import com.obvadex.renrenplay.android.message.contract.MessageView;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.views.SlideRecyclerView;
import com.alnedex.android.api.bean.message.NewMessageBean;
import com.tencent.imsdk.v2.V2TIMConversation;

import d.n.emotion.render.RichTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 聊天主页
 */
public class ChatFragment extends BaseFragment<MessagePresenter> implements MessageView, View.OnClickListener {
    @BindView(R.id.rl_chat_title)
    RelativeLayout rl_chat_title;
    @BindView(R.id.iv_chat_more)
    ImageView iv_chat_more;
    @BindView(R.id.srv_chat)
    SlideRecyclerView srv_chat;

    private ConversationListAdapter adapter;
    private RelativeLayout newFriendLayout;
    //新朋友、最新通知未读提示
    private TextView newFriendCountView = null;
    private TextView notifyCountView = null;
    //系统消息通知
    private TextView sysNotifyContentView = null;
    private TextView sysNotifyUnreadView = null;
    //最后一条系统消息
    private V2TIMConversation latestConversation = null;
    //声房推送消息内容
    private TextView soundCountView = null;
    private TextView soundContentView = null;
    //列表数据源
    private List<ConversationBean> conversations = new ArrayList();
    /**
     * Start index of the next page request. It is 0 on the first load and after pull-to-refresh,
     * and grows by pageSize on each load-more: 0, 50, 100 and so on.
     */
    private int offset = 0;
    //分页长度
    private int pageSize = 50;
    private boolean firstLoad = true;
    //最后一条声房消息ID
    private int lastSoundId;

    /**
     * 分页加载聊天数据
     */
    private void loadConversations(int offset) {
        // Only starts the request on the conversation manager with the given start index and page
        // size; nothing is returned here.
        PlayApplication.getConversationManager().getConversationList(offset, pageSize);
    }

    /**
     * 初始化聊天列表RecyclerView
     */
    private void initRecyclerView() {
        srv_chat.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh list is created and given to the adapter in the same step, so the adapter and
        // the fragment share one instance.
        conversations = new ArrayList<>();
        adapter = new ConversationListAdapter(getActivity(), conversations);
        srv_chat.setAdapter(adapter);
        //分页加载
        srv_chat.setLoadingMoreEnabled(true);
        srv_chat.setPullRefreshEnabled(true);
        srv_chat.setLoadingListener(new XRecyclerView.LoadingListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page and also re-requests the header
                // counts through refreshData.
                offset = 0;
                loadConversations(offset);
                refreshData();
            }

            // 上拉加载更多
            @Override
            public void onLoadMore() {
                // Load-more advances by one page before requesting, so the second request starts
                // at 50.
                offset += pageSize;
                loadConversations(offset);
            }

        });
        //点击事件
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores the item position in the view's tag. The range check skips
                // taps whose tag falls outside the current list.
                int pos = (int) v.getTag();
                if (pos >= 0 && pos < conversations.size()) {
                    ConversationBean convBean = conversations.get(pos);
                    if (convBean != null) {
                        ChatActivity.start(getActivity(), convBean.nick_name, convBean.user_id, convBean.type,
                                convBean.avatar, convBean.conversation_id, convBean.isTopChat);
                    }
                }
            }
        });
        //删除点击事件
        adapter.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local list is not changed here. The entry is dropped only when
                // removeConversation runs, and closeActiveItem just folds the swiped row back.
                int pos = (int) v.getTag();
                // 删除会话
                PlayApplication.getConversationManager().deleteConversation(conversations.get(pos).conversation_id);
                srv_chat.closeActiveItem();
            }
        });
    }

    public static ChatFragment newInstance() {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Header counts are re-requested each time the fragment resumes, not only when it is
        // created.
        super.onResume();
        //刷新界面
        refreshData();
    }


    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(getActivity(), this, initTag());
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // Nothing is loaded while the presenter is null. Results come back through the MessageView
        // callbacks in this class.
        if (getPresenter() != null) {
            getPresenter().loadSoundUnread();
            getPresenter().loadApplyCount();
            //青少年模式下不加载声房推送消息
            if (!ChatStateHolder.youthModeOn) {
                getPresenter().loadNewMessage();
            }
        }
    }

    /**
     * 添加头部View
     */
    private void addHeaderView() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_list_head, null);
        newFriendCountView = header.findViewById(R.id.tv_chat_newfriend_count);
        notifyCountView = header.findViewById(R.id.tv_chat_notify_count);
        sysNotifyContentView = header.findViewById(R.id.tv_chat_sysnotify_content);
        sysNotifyUnreadView = header.findViewById(R.id.tv_chat_sysnotify_unreadcount);
        newFriendLayout = header.findViewById(R.id.rl_chat_newfriend);
        //新朋友
        newFriendLayout.setOnClickListener(this::onClick);
        //最新通知
        header.findViewById(R.id.rl_chat_notify).setOnClickListener(this::onClick);
        //系统消息
        header.findViewById(R.id.rl_chat_sysnotify).setOnClickListener(this::onClick);
        //声房推送
        RelativeLayout soundLayout = header.findViewById(R.id.rl_chat_sound);
        soundLayout.setOnClickListener(this::onClick);
        soundContentView = header.findViewById(R.id.tv_chat_sound_content);
        soundCountView = header.findViewById(R.id.tv_chat_sysnotify_soundcount);
        // initData calls this before initRecyclerView, so the header is attached before the
        // adapter is set.
        srv_chat.addHeaderView(header);
        //青少年模式下，不显示声房推送
        soundLayout.setVisibility(ChatStateHolder.youthModeOn ? View.GONE : View.VISIBLE);
    }

    /**
     * 动态调整Title与状态栏的距离
     */
    private void adjustTitleMargin() {
        //获取状态栏的高度
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        //动态调整Title与状态栏的距离
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_chat_title.getLayoutParams();
        // Pushes the title down by the status bar height, so a 63 px bar gives a 63 px top margin.
        // The cast assumes the title's parent is a RelativeLayout.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        rl_chat_title.setLayoutParams(layoutParams);
    }


    /**
     * 显示更多弹出框
     */
    private void showMoreMenu() {
        Dialog dialog = new AddFriendPopupDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Places the popup relative to the screen size. On a 1080 x 2340 display, x is 972 and y
        // is 81 (81.9 truncated by the int cast).
        params.x = (int) (display.getWidth() * 0.900);
        params.y = (int) (display.getHeight() * 0.035);
        window.setAttributes(params);
        dialog.show();
        // Gravity is set after show, so the TOP placement is applied to the window that is already
        // showing.
        window.setGravity(Gravity.TOP);
    }

    @Override
    public void onNewMessage(NewMessageBean message) {
        if (message == null) return;

        // Views are changed only inside the posted Runnable on the main thread, whatever thread
        // calls this. A null message returns before anything is posted.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                lastSoundId = message.getId();
                // The badge shows when the stored last-read id differs from the newest id. A
                // stored 12 with message id 15 shows it, equal ids hide it, and with nothing
                // stored the default is 0.
                int lastReadId = SPUtil.getInt("sound_read_lastid", 0);
                soundCountView.setVisibility(lastReadId == lastSoundId ? View.GONE : View.VISIBLE);
                soundContentView.setText(message.getContent());
            }
        });
    }

    public void updateConversations(List<ConversationBean> list) {
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Replaces the whole list with the given list rather than appending to it. It then
                // ends both the load-more and refresh indicators.
                conversations.clear();
                conversations.addAll(list);
                if (firstLoad) {
                    firstLoad = false;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (null != srv_chat) {
                    srv_chat.loadMoreComplete();
                    srv_chat.refreshComplete();
                }
            }
        });
    }

    public void removeConversation(String conversationId) {
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only the first matching id is removed. The break right after remove is required,
                // because the for-each iterator would throw ConcurrentModificationException on its
                // next step.
                for (ConversationBean conv : conversations) {
                    if (TextUtils.equals(conv.conversation_id, conversationId)) {
                        conversations.remove(conv);
                        break;
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void completeRefresh() {
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != srv_chat) {
                    srv_chat.loadMoreComplete();
                    srv_chat.refreshComplete();
                }
            }
        });
    }

    public void updateSystemNotify(List<V2TIMConversation> v2TIMConversations, List<String> str, int unNum) {
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only the first element of each list is used. The first conversation becomes the
                // target of the system-notice row, and the first string, parsed as HTML, becomes
                // its preview. Empty lists leave the previous values in place.
                if (!ListUtils.isEmpty(v2TIMConversations)) {
                    latestConversation = v2TIMConversations.get(0);
                }
                if (sysNotifyContentView != null && !ListUtils.isEmpty(str)) {
                    sysNotifyContentView.setText(RichTextHelper.getInstance().fromHtml(str.get(0), null));
                }
                if (sysNotifyUnreadView != null) {
                    // The unread badge is hidden for zero or negative counts and shows the number
                    // otherwise.
                    if (unNum > 0) {
                        sysNotifyUnreadView.setVisibility(View.VISIBLE);
                        sysNotifyUnreadView.setText(String.valueOf(unNum));
                    } else {
                        sysNotifyUnreadView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void showApplyCount(int count) {
        // The global friend-request counter and the activity's total badge change only when the
        // fragment is hosted in DesktopActivity. The header badge is updated either way.
        if (getActivity() instanceof DesktopActivity) {
            PlayApplication.friendRequestCount = count;
            ((DesktopActivity) getActivity()).setChatUnReadCount();
        }
        if (newFriendCountView != null) {
            if (count > 0) {
                // With no pending requests, the whole new-friend row is hidden, not only the
                // number.
                newFriendLayout.setVisibility(View.VISIBLE);
                newFriendCountView.setText(String.valueOf(count));
            } else {
                newFriendLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSoundCount(int count) {
        if (getActivity() instanceof DesktopActivity) {
            // Same pattern as showApplyCount, but it stores the notice unread count and drives the
            // latest-notice badge. That row stays visible at zero.
            PlayApplication.noticeUnreadCount = count;
            ((DesktopActivity) getActivity()).setChatUnReadCount();
        }
        if (notifyCountView != null) {
            if (count > 0) {
                notifyCountView.setVisibility(View.VISIBLE);
                notifyCountView.setText(String.valueOf(count));
            } else {
                notifyCountView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. The header is added to the list before the adapter is set, and the
        // first page is requested last with offset 0.
        showLayoutStatus(1);
        //动态调整Title与状态栏的距离
        adjustTitleMargin();
        //设置头部view
        addHeaderView();
        //初始化RecyclerView
        initRecyclerView();
        //加载聊天数据
        loadConversations(offset);
    }

    @OnClick({R.id.iv_chat_more, R.id.iv_chat_myfriend})
    public void viewClick(View view) {
        // Handles the two title icons wired by the view binding. Header rows go to onClick
        // instead.
        switch (view.getId()) {
            case R.id.iv_chat_myfriend://我的好友
                MyFriendActivity.show(getActivity(), MyFriendActivity.OPEN_TYPE_MY_FREND);
                break;
            case R.id.iv_chat_more://更多
                showMoreMenu();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chat_newfriend:
                //新朋友
                FriendApplyActivity.start(getActivity());
                break;
            case R.id.rl_chat_notify:
                //最新通知
                NotifyListActivity.start(getActivity());
                break;
            case R.id.rl_chat_sysnotify:
                //系统消息
                SystemNotifyActivity.start(getActivity(), latestConversation == null ? "administrator" : latestConversation.getUserID());
                break;
            case R.id.rl_chat_sound: {
                //声房推送
                if (getPresenter() != null) {
                    // Hands the newest push id and the badge view to the presenter, which handles
                    // the rest.
                    getPresenter().leaveSoundRoom(getActivity(), lastSoundId, soundCountView);
                }
            }
            break;
        }
    }

}
