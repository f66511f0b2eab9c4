/*
 * Shows a paged feed of one user's dynamics. The presenter loads each page and calls back into the
 * DynamicListView methods here, which fill or extend the adapter list and stop the refresh and
 * load-more spinners. Paging state is pageIndex plus the lastSeq cursor from the last response,
 * and every reload from the top first resets them to 1 and 0. Changes reported by the detail or
 * photo screens, and local delete or count events, all go through onActivityResult, which patches
 * the adapter in place or reloads, then sets a result for the screen that started this one.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.presenter.DynamicPresenter;
import com.obvadex.renrenplay.android.report.views.DynamicListView;
import com.obvadex.renrenplay.android.adapter2.DynamicAdapter;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.activity.SendDynamicActivity;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.ShareFriendView;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人动态
 */
public class DynamicActivity extends BaseActivity<DynamicPresenter> implements DynamicListView {

    @BindView(R.id.titleview_dynamic)
    TitleLayout titleview_dynamic;
    @BindView(R.id.rcv_dynamic_list)
    CommonRecycleView rcvDynamicList;

    /**
     * Result code sent back to the caller of start when a dynamic was deleted from this screen or
     * one it opened.
     */
    public static final int RESULT_DYNAMIC_DELETED = 0x1010;

    private long userId;
    private String nickName;
    /**
     * Cursor taken from the last successful response and sent with the next page request; 0 means
     * start from the top.
     */
    private long lastSeq;
    /**
     * 1-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * After a first-page load this is the list handed to the adapter, so later pages append to it
     * directly.
     */
    private List<DynamicBean> dynamicList;
    private DynamicAdapter adapter;


    private void initListeners() {
        titleview_dynamic.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });

        rcvDynamicList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops both paging values so the first page replaces the whole
                // list in getDynamicListSuccess.
                pageIndex = 1;
                lastSeq = 0;
                getPresenter().loadDynamicList(userId, pageIndex, lastSeq);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so a failed load-more must undo it;
                // getDynamicListFail does that.
                pageIndex++;
                getPresenter().loadDynamicList(userId, pageIndex, lastSeq);
            }
        });

        adapter.setListener(new DynamicActionListener() {
            @Override
            public void onCommentClick(int action, int position, DynamicBean dynamicBean) {
                // Action codes are 0 for the author's profile card, 2 and 3 for the detail screen
                // with different options, and 4 for the topic; other codes are ignored.
                switch (action) {
                    case 0:
                        //打开个人信息卡片
                       showMiniProfile(dynamicBean);
                        break;
                    case 2:
                        //打开动态详情
                       DynamicDetailActivity.startWithOptions(DynamicActivity.this, dynamicBean.id, position,1,true);
                        break;
                    case 3:
                        DynamicDetailActivity.startWithOptions(DynamicActivity.this, dynamicBean.id, position,4,false);
                        break;
                    case 4:
                        // Opens only the first topic, so this action assumes the item has at least
                        // one topic.
                        TopicDetailActivity.launch(DynamicActivity.this, dynamicBean.topic.get(0).id);
                        break;
                }
            }

            @Override
            public void onPictureClick(int type, ArrayList<DynamicPictureBean> pictures, DynamicBean bean, ImageView mainPicture) {
                if (getPresenter() != null) {
                    getPresenter().openPhotoPreview(DynamicActivity.this, bean, mainPicture, type, 5);
                }
            }

            @Override
            public void onVoiceClick(int type, DynamicBean itemBean, LottieAnimationView mainLottieLike, TextView mainTvLikeCount) {
                if (adapter != null) {
                    // Starts the item's voice clip from offset 0, then rebinds all rows so each
                    // voice row redraws its play state.
                    adapter.playVoice(itemBean.id, itemBean.create_user_id, itemBean.voice, 0, mainLottieLike, mainTvLikeCount);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 启动该页面
     */
    public static void start(Activity activity, long userId, String nickName) {
        Intent intent = new Intent(activity, DynamicActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickName);
        // Opened for a result with request code 4098, so RESULT_DYNAMIC_DELETED, 4099 and
        // RESULT_SEND_OK set here reach the calling activity.
        activity.startActivityForResult(intent, 4098);
    }

    @Override
    public void onDynamicDeleted(int position) {
        //以 action 1 交给 onActivityResult 处理
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // Source 4 marks the event as raised on this screen, so onActivityResult removes the row
        // locally instead of reloading.
        intent.putExtra("source", 4);
        intent.putExtra("action", 1);
        dispatchResult(intent);
    }

    @Override
    public void showTotalCount(int position) {
        //以 action 2 交给 onActivityResult 处理
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("source", 4);
        // Action 2 makes onActivityResult reload from the first page.
        intent.putExtra("action", 2);
        dispatchResult(intent);
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userId and nickName are restored only from the saved state here; with no saved state
        // userId keeps its current value, and the first load below is skipped while it is 0.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong("userId");
            nickName = savedInstanceState.getString("nickName");
        }
        // Another user's nickname titles the page only when it is non-empty and the id is not the
        // signed-in user's; otherwise the own-dynamics title is used.
        if(!TextUtils.isEmpty(nickName) && userId!= UserSessionManager.getInstance().getUserId()){
            titleview_dynamic.setTitle(nickName + "的动态");
        }else {
            titleview_dynamic.setTitle("我的动态");
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        adapter = new DynamicAdapter(this, 0, null);
        rcvDynamicList.setLayoutManager(mLayoutManager);
        rcvDynamicList.setAdapter(adapter);
        // Must run after the adapter exists, because initListeners sets its listener.
        initListeners();
        if(userId!=0 && getPresenter()!=null){
            getPresenter().loadDynamicList(userId, pageIndex, lastSeq);
        }
    }

    /**
     * 以请求码 1001 交给 onActivityResult 处理
     */
    public void dispatchResult(Intent intent) {
        // Sends locally built results through the same path as results coming back from the detail
        // screen, with a fixed RESULT_OK.
        onActivityResult(DynamicDetailActivity.REQUEST_CODE, RESULT_OK, intent);
    }

    @Override
    public void getDynamicListSuccess(DynamicListBean data) {
        if (data != null) {
            lastSeq = data.lastSeq;
            // A first page replaces the list: dynamicList ends up as the returned list, and the
            // adapter is cleared and given that list.
            if (pageIndex == 1) {
                if (dynamicList == null) {
                    dynamicList = new ArrayList<>();
                } else {
                    dynamicList.clear();
                }
                dynamicList = data.data;
                adapter.getData().clear();
                adapter.setNewInstance(dynamicList);
            } else {
                // A later page appends only non-empty results, so an empty page leaves the list
                // unchanged.
                if (!ListUtils.isEmpty(data.data)) {
                    if (dynamicList == null) {
                        dynamicList = new ArrayList<>();
                        adapter.setNewInstance(dynamicList);
                    }
                    dynamicList.addAll(data.data);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Both spinners are stopped whichever load ran, and also when data is null.
        if (rcvDynamicList != null) {
            rcvDynamicList.loadMoreComplete();
            rcvDynamicList.refreshComplete();
        }
    }

    @Override
    public void getDynamicListFail() {
        // Rolls back the increment from onLoadMore; for example a failed request for page 3
        // returns pageIndex to 2, so the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (rcvDynamicList != null) {
            rcvDynamicList.loadMoreComplete();
            rcvDynamicList.refreshComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A friend was picked to share with, so a share view is built from the returned dynamic
        // and friend details.
        if (requestCode == MyFriendActivity.REQUEST_MY_FRIEND) {
            if (data != null) {
                DynamicBean dynamicBean = (DynamicBean) data.getSerializableExtra("dynamicBean");
                String userName = data.getStringExtra("userName");
                String userHead = data.getStringExtra("userHead");
                long id = data.getLongExtra("userId", 0L);
                ShareFriendView shareFriendView = new ShareFriendView(this, dynamicBean, userHead, userName, id);
                shareFriendView.show();
            }
        } else if (requestCode == DynamicDetailActivity.REQUEST_CODE || requestCode == CommonPhotoActivity.REQUEST_CODE) {
            if (data == null) {
                return;
            }
            int position = data.getIntExtra("position", -1);
            long dynamicId = data.getLongExtra("dynamicId", 0);
            int action = data.getIntExtra("action", -1);
            // Records the last action in this activity's own intent.
            getIntent().putExtra("action", action);
            if (action == 1) {
                // Set for both sources, so the caller learns about a deletion even when only the
                // local row is removed.
                setResult(RESULT_DYNAMIC_DELETED);
                int source = data.getIntExtra("source", -1);
                if (source == 4) {
                    // The bounds check skips removal when the position is stale or -1 because it
                    // was missing from the result.
                    if (adapter != null && position >= 0 && position < adapter.getData().size()) {
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                // A deletion reported from another source is handled by reloading the first page
                // instead of removing a row.
                pageIndex = 1;
                lastSeq = 0;
                getPresenter().loadDynamicList(userId, pageIndex, lastSeq);
            } else if (action == 2) {
                pageIndex = 1;
                lastSeq = 0;
                getPresenter().loadDynamicList(userId, pageIndex, lastSeq);
            } else if (action == 3) {
                int source = data.getIntExtra("source", -1);
                // Relation updates are applied only to events raised from this screen.
                if (source != 4) {
                    return;
                }
                if (adapter != null && position >= 0 && position < adapter.getData().size()) {
                    adapter.getData().get(position).relation = 3;
                    adapter.notifyDataSetChanged();
                }
            } else {
                int commentCount = data.getIntExtra("commentCount", 0);
                int likeCount = data.getIntExtra("likeCount", 0);
                int isLike = data.getIntExtra("isLike", 0);
                // Counts are copied only if the row at position still holds the same dynamic id,
                // so a list changed since the detail screen opened is not written to the wrong
                // item.
                if (adapter != null && position >= 0 && position < adapter.getData().size() && adapter.getData().get(position).id == dynamicId) {
                    adapter.getData().get(position).is_like = isLike;
                    adapter.getData().get(position).like_count = likeCount;
                    adapter.getData().get(position).comment_count = commentCount;
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 4104) {
            if (resultCode == SendDynamicActivity.RESULT_SEND_OK) {
                if (userId == UserSessionManager.getInstance().getUserId()) {
                    pageIndex = 1;
                    lastSeq = 0;
                    getPresenter().loadDynamicList(userId, pageIndex, lastSeq);
                }
                setResult(SendDynamicActivity.RESULT_SEND_OK);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped when the screen leaves the foreground, and rows are rebound so voice
        // items redraw as stopped.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(false);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示Profile 卡片
     */
  private void showMiniProfile(DynamicBean dynamicBean) {
        // Nothing happens when the item has no author profile.
        if(dynamicBean != null && dynamicBean.create_user != null){
            ProfileBean createUser = dynamicBean.create_user;
            getPresenter().showMiniProfile(createUser, new MiniProfileDialog.FriendActionListener() {
                @Override
                public void addFriendSuccess() {
                    setResult(4099);
                    // Finds the row by the same bean object, so if the list was reloaded since the
                    // card opened, no row is marked.
                    int itemPosition = adapter.getItemPosition(dynamicBean);
                    if (itemPosition >= 0) {
                        adapter.getData().get(itemPosition).relation = 3;
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void showDialog() {
                    if (getPresenter() != null) {
                        getPresenter().showProfile();
                    }
                }
            });
        }
    }
}
