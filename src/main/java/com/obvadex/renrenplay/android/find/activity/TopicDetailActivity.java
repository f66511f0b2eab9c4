/*
 * Shows one topic's header and a paged feed of its posts, and lets the user publish into the topic
 * or share it. initData builds the adapter, wires the listeners, then asks DynamicPresenter for
 * the topic and the first feed page. The presenter answers through the TopicView callbacks, which
 * fill the header, replace or append feed items and end the list's refresh and load-more
 * indicators. page and lastSeq are shared by the loading listener, the feed callback and the
 * result handlers, and every reload resets page to 1. Results from the publish screen, the friend
 * picker and the post detail screen refresh the feed or patch it in place.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.adapter2.DynamicAdapter;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.beans.LinkBean;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.find.presenter.DynamicPresenter;
import com.obvadex.renrenplay.android.find.view.TopicView;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.mine.activitys.DynamicActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.obvadex.renrenplay.android.views.ShareFriendView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity<DynamicPresenter> implements TopicView {
    @BindView(R.id.tv_topicdetail_name)
    TextView tv_topicdetail_name;
    @BindView(R.id.tv_topicdetail_count)
    TextView tv_topicdetail_count;
    @BindView(R.id.tv_topicdetail_desc)
    TextView tv_topicdetail_desc;
    @BindView(R.id.rv_topicdetail)
    CommonRecycleView rv_topicdetail;
    @BindView(R.id.iv_topicdetail_publish)
    ImageView iv_topicdetail_publish;
    @BindView(R.id.tv_topicdetail_title)
    TextView tv_topicdetail_title;
    @BindView(R.id.iv_topicdetail_bg)
    ImageView iv_topicdetail_bg;
    @BindView(R.id.iv_topicdetail_titlebg)
    ImageView iv_topicdetail_titlebg;
    @BindView(R.id.toolbar_topicdetail)
    CollapsingToolbarLayout toolbar_topicdetail;
    @BindView(R.id.rl_topicdetail_empty)
    RelativeLayout rl_topicdetail_empty;


    /**
     * Set by showTopicDetail and null until then; the publish and share actions pass it on or read
     * its fields.
     */
    private TopicBean topic;
    /**
     * Sent with the topic request and with every feed request; initData restores it from the saved
     * state bundle under "topic_id".
     */
    private long topicId;
    /**
     * Cursor taken from the last feed response and sent with the next request; it is 0 for the
     * first load.
     */
    private long lastSeq = 0;
    /**
     * 1-based page number. onRefresh and a successful publish reset it to 1, and onLoadMore
     * increments it. getDynamicListSuccess reads it to choose between replacing and appending
     * items.
     */
    private int page = 1;

    private DynamicAdapter adapter;
    /**
     * Backing list for the feed: on page 1 it becomes the response's list, and later pages are
     * appended to it.
     */
    private List<DynamicBean> dynamics;


    @Override
    public int getContentLayout() {
        return R.layout.act_topic_detail;
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter(this, this, initTag());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            topicId = savedInstanceState.getLong("topic_id");
        }
        // Keeps the collapsed title background invisible until the app bar offset listener raises
        // its alpha.
        iv_topicdetail_titlebg.setAlpha(0);

        rv_topicdetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initListeners runs, because initListeners attaches the
        // post action listener to it.
        adapter = new DynamicAdapter(this, 5, null);
        rv_topicdetail.setAdapter(adapter);

        initListeners();
        //load data
        if (getPresenter() != null) {
            getPresenter().loadTopic(topicId);
        }
        // On the first load this requests page 1 with lastSeq 0.
        loadDynamics();

        // Hides the publish button while the list is dragged or settling and shows it again once
        // scrolling stops.
        rv_topicdetail.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        iv_topicdetail_publish.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        iv_topicdetail_publish.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, false);
    }

    private void initListeners() {
        // toolbar滚动回调
        AppBarLayout appbar_topicdetail = findViewById(R.id.appbar_topicdetail);
        appbar_topicdetail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // scale is the collapsed fraction: 0 when the bar is fully expanded and 1 when it
                // is fully collapsed. For example, an offset of -150 with a scroll range of 300
                // gives 0.5, so the title background alpha becomes 127.
                int scrollRange = Math.abs(appBarLayout.getTotalScrollRange());
                float scale = Math.abs(verticalOffset) / (float) (scrollRange);
                L.e("scale=" + scale);
                iv_topicdetail_titlebg.setAlpha((int) (scale * 255));
                // The title only shows once scale reaches 0.6; below that it is gone.
                if (scale > 0.39999998f && scale >= 0.6f) {
                    tv_topicdetail_title.setAlpha(scale / 0.39999998f);
                    tv_topicdetail_title.setVisibility(View.VISIBLE);
                } else {
                    tv_topicdetail_title.setVisibility(View.GONE);
                }
            }
        });
        // 加载更多
        rv_topicdetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh starts again from page 1, so the response replaces the list
                // instead of adding to it.
                page = 1;
                loadDynamics();
            }

            @Override
            public void onLoadMore() {
                // page advances before the request goes out, and the request pairs it with the
                // lastSeq from the previous response.
                page++;
                loadDynamics();
            }
        });
        // recycler滚动处理
        rv_topicdetail.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (iv_topicdetail_publish.getVisibility() == View.GONE) {
                            iv_topicdetail_publish.setVisibility(View.VISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (iv_topicdetail_publish.getVisibility() == View.VISIBLE) {
                            iv_topicdetail_publish.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // 动态点击回调
        adapter.setListener(new DynamicActionListener() {
            @Override
            public void onCommentClick(int action, int pos, DynamicBean bean) {
                // Actions 2 and 3 both open the post detail screen and differ only in the last
                // flag; any other action is ignored.
                switch (action) {
                    case 2:
                        DynamicDetailActivity.startWithOptions(TopicDetailActivity.this, bean.id, pos, 5, true);
                        break;
                    case 3:
                        DynamicDetailActivity.startWithOptions(TopicDetailActivity.this, bean.id, pos, 5, false);
                        break;
                }
            }

            @Override
            public void onVoiceClick(int pos, DynamicBean bean, LottieAnimationView lottieAnimationView, TextView tv) {
                // 播放声音
                if (adapter != null) {
                    adapter.playVoice(bean.id, bean.create_user_id, bean.voice, 0, lottieAnimationView, tv);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPictureClick(int pos, ArrayList<DynamicPictureBean> imgs, DynamicBean bean, ImageView imgView) {
                if (getPresenter() != null) {
                    getPresenter().openDynamicPreview(TopicDetailActivity.this, bean, imgView, pos, 6);
                }
            }
        });
    }

    private void loadDynamics() {
        if (getPresenter() != null) {
            // Reads the current page and lastSeq, so callers must set page before calling.
            getPresenter().loadDynamicList(topicId, page, lastSeq);
        }
    }

    @Override
    public void showTopicDetail(TopicBean bean) {
        // 隐藏空白布局
        if (rl_topicdetail_empty != null && rl_topicdetail_empty.getVisibility() == View.VISIBLE) {
            // Topic data has arrived, so the error layout shown by showTopicError is no longer
            // needed.
            rl_topicdetail_empty.setVisibility(View.GONE);
        }
        if (bean != null) {
            // Kept so the publish button and the share channels can use it.
            this.topic = bean;
            // For example, a message_count of 12 shows "12条动态".
            tv_topicdetail_count.setText(bean.message_count + "条动态");
            tv_topicdetail_desc.setText(bean.desc);
            tv_topicdetail_name.setText("#" + bean.name);
            toolbar_topicdetail.setTitle("#" + bean.name);
            tv_topicdetail_title.setText("#" + bean.name);

            // The same background URL feeds both the expanded header image and the collapsed title
            // bar image, with topic_bg as the placeholder.
            ImageLoaderUtil.loadImageWithPlaceholder(iv_topicdetail_bg, bean.background,R.drawable.topic_bg);
            ImageLoaderUtil.loadImageWithPlaceholder(iv_topicdetail_titlebg, bean.background, R.drawable.topic_bg);
        }
    }

    /**
     * Hides the error layout and ends both list indicators, leaving the feed items unchanged.
     */
    @Override
    public void showTopicEmpty() {
        // 隐藏空白布局
        if (rl_topicdetail_empty != null && rl_topicdetail_empty.getVisibility() == View.VISIBLE) {
            rl_topicdetail_empty.setVisibility(View.GONE);
        }
        // 设置通知刷新完毕
        if (rv_topicdetail != null) {
            rv_topicdetail.refreshComplete();
            rv_topicdetail.loadMoreComplete();
        }
    }

    @Override
    public void showRootLayoutStatus(int type) {

    }

    /**
     * Shows the full-screen empty layout, which has its own back button; onViewClicked handles
     * that button.
     */
    @Override
    public void showTopicError() {
        if (rl_topicdetail_empty != null) {
            rl_topicdetail_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDynamicListSuccess(DynamicListBean bean) {
        // 隐藏空白布局
        if (rl_topicdetail_empty != null && rl_topicdetail_empty.getVisibility() == View.VISIBLE) {
            rl_topicdetail_empty.setVisibility(View.GONE);
        }

        if (bean != null) {
            // Stores the cursor that the next page request will send.
            lastSeq = bean.lastSeq;
        }
        // An empty page leaves the current items untouched but still falls through to end the
        // indicators.
        if (!ListUtils.isEmpty(bean.data)) {
            if (adapter != null) {
                if (dynamics == null) {
                    dynamics = new ArrayList<>();
                }
                // Page 1 hands the response list to the adapter as its new content; later pages
                // are added to dynamics and the adapter is notified.
                if (page == 1) {
                    //第一页
                    if (dynamics == null) {
                        dynamics = new ArrayList<>();
                    } else {
                        dynamics.clear();
                    }
                    dynamics = bean.data;
                    adapter.getData().clear();
                    adapter.setNewInstance(dynamics);
                } else {
                    dynamics.addAll(bean.data);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // 设置通知刷新完毕
        if (rv_topicdetail != null) {
            rv_topicdetail.refreshComplete();
            rv_topicdetail.loadMoreComplete();
        }
    }

    /**
     * One handler serves both back buttons, publish and share; the binding class routes all four
     * click targets here.
     */
    @OnClick({R.id.iv_topicdetail_back, R.id.iv_topicdetail_publish, R.id.iv_topicdetail_empty_back, R.id.iv_share_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topicdetail_back://返回
            case R.id.iv_topicdetail_empty_back://空白布局返回
                finish();
                break;
            case R.id.iv_topicdetail_publish:
                // 先判断有没有登录
                if (EditInfoActivity.checkPhoneBound(this)) {
                    if (ChatStateHolder.youthModeOn) {
                        ToastUtils.showShortToast("青少年模式下不能使用此功能");
                        return;
                    }
                    // 再跳转到发布页面
                    SendDynamicActivity.startWithTopicForResult(this, topic);
                }
                break;
            case R.id.iv_share_topic:
                if(ChatStateHolder.youthModeOn){
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                // The dialog is limited to two channels: sending to a friend and sharing as a
                // post.
                ShareDialog shareDialog = new ShareDialog(this, 2);
                shareDialog.setVisibleItems("爱玩好友","分享到动态");
                shareDialog.show();
                shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                    @Override
                    public void onShareSelected(int channelType, String channelName) {
                            switch (channelType) {
                                // Sends the topic to a friend as a type 5 post whose link is built
                                // from topic fields, so nothing is sent until showTopicDetail
                                // has set topic.
                                case ShareDialog.TYPE_PLAY_FRIEND:
                                    if (topic == null) {
                                        break;
                                    }
                                    //跳转到朋友选择页面
                                    DynamicBean bean = new DynamicBean();
                                    bean.type = 5;
                                    bean.create_user = new ProfileBean();
                                    bean.link = new LinkBean();
                                    bean.link.link_pic = topic.pic;
                                    bean.link.link_type = "2";
                                    bean.link.link_desc = topic.desc;
                                    bean.link.link_name = topic.name;
                                    bean.link.link_id = topic.id;
                                    MyFriendActivity.startForDynamic(TopicDetailActivity.this, bean);
                                    break;
                                case ShareDialog.TYPE_SHARE_DYNAMIC:
                                    // Sharing as a post is also gated on checkPhoneBound; youth
                                    // mode was already checked before the dialog opened.
                                    if (EditInfoActivity.checkPhoneBound(TopicDetailActivity.this)) {
                                        SendDynamicActivity.startWithTopic(TopicDetailActivity.this, topic);
                                    }
                                    break;
                            }
                        }

                });
                break;
        }
    }

    /**
     * Starts this screen for a result with request code 4104 and passes the id as the "topic_id"
     * extra.
     */
    public static void launch(Activity activity, long topicId) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic_id", topicId);
        activity.startActivityForResult(intent, 4104);
    }

    /**
     * 兼容非Activity跳转
     */
    public static void show(long topicId) {
        // Uses the current activity if there is one. Otherwise it starts from the paused activity
        // with FLAG_ACTIVITY_NEW_TASK, and does nothing if neither exists.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            activity = ActivityStack.getInstance().getPausedActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, TopicDetailActivity.class);
            intent.putExtra("topic_id", topicId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            show(activity, topicId);
        }
    }

    /**
     * A plain start that expects no result; the caller supplies the context.
     */
    public static void show(Context context, long topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // A successful publish reloads the feed from page 1 and passes RESULT_SEND_OK back to
            // this screen's own caller.
            case SendDynamicActivity.REQUEST_SEND_DYNAMIC:
                if (resultCode == SendDynamicActivity.RESULT_SEND_OK) {
                    page = 1;
                    loadDynamics();
                    setResult(SendDynamicActivity.RESULT_SEND_OK);
                }
                break;
            case MyFriendActivity.REQUEST_MY_FRIEND:
                // The friend picker's result carries the chosen friend's name, head image and id
                // plus the post built for sharing; all of them go to a ShareFriendView.
                if (intent == null) break;
                String name = intent.getStringExtra("userName");
                String userHead = intent.getStringExtra("userHead");
                long userId = intent.getLongExtra("userId", 0);
                DynamicBean bean = (DynamicBean) intent.getSerializableExtra("dynamicBean");
                ShareFriendView shareFriendView = new ShareFriendView(this, bean, userHead, name, userId);
                shareFriendView.show();
                break;
            default:
                break;
        }
    }

    /**
     * Applies a result from the post detail screen. Action 2 reloads from page 1, and action 3
     * sets relation to 3 on the item at position. Action 1 removes that item and marks this
     * screen's result as deleted. Any other action copies the comment count, like count and like
     * flag back to the item. Every branch except the reload then redraws the list.
     */
    public void handleDynamicResult(Intent intent){
        int pos = intent.getIntExtra("position", -1);
        int action = intent.getIntExtra("action", -1);
        if(action == 2){
            page = 1;
            loadDynamics();
        }else {
            if(action == 3){
                if(adapter == null){
                    return;
                }
                adapter.getData().get(pos).relation = 3;
            }else if(action == 1){
                setResult(DynamicActivity.RESULT_DYNAMIC_DELETED);
                if(adapter == null){
                    return;
                }
                adapter.getData().remove(pos);
            }else{
                int commentCount = intent.getIntExtra("commentCount", 0);
                int likeCount = intent.getIntExtra("likeCount", 0);
                int isLike = intent.getIntExtra("isLike", 0);
                adapter.getData().get(pos).comment_count = commentCount;
                adapter.getData().get(pos).like_count = likeCount;
                adapter.getData().get(pos).is_like = isLike;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
