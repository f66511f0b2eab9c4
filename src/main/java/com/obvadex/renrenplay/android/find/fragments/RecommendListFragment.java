/*
 * Shows a paged feed of posts in a recycler view and fetches each page through the presenter,
 * which answers through the result callbacks below. The fields page and lastId form a shared
 * paging cursor. Refresh resets both, load-more advances page, and each result stores the lastId
 * it returns. A page-1 recommended result replaces the adapter's list and requests topics, and the
 * topic result inserts a card into that same list. Taps on rows, pictures and voice clips go to
 * detail screens, the presenter or the adapter, and results returned from detail and photo screens
 * patch rows in place.
 */
package com.obvadex.renrenplay.android.find.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.common.manager.DynamicStateManager;
import com.obvadex.renrenplay.android.dynamic.adapter.DynamicListAdapter;
import com.obvadex.renrenplay.android.dynamic.presenter.RecommendListPresenter;
import com.obvadex.renrenplay.android.dynamic.view.RecommendListView;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.listener.OnDynamicItemClickListener;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

import java.util.ArrayList;
import java.util.List;

public class RecommendListFragment extends BaseFragment<RecommendListPresenter> implements RecommendListView {
    private DynamicListAdapter adapter;
    /**
     * Cursor taken from the last result and sent with the next page request; refresh and the
     * reload in onActivityResult set it back to 0.
     */
    private long lastId;
    /**
     * After a page-1 result this is the same list object the adapter holds, so addAll on later
     * pages changes the adapter's data directly.
     */
    private List<DynamicBean> dynamicList;
    /**
     * Handed to the adapter in initData, so it reaches the adapter only if set before initData
     * runs.
     */
    private DynamicFragment dynamicFragment;
    @BindView(R.id.rcv_dynamic)
    CommonRecycleView rcvDynamic;
    /**
     * Page 1 means the next result replaces the list; any higher page appends to it.
     */
    private int page = 1;
    /**
     * 1 selects the recommended feed for load-more and refresh, and any other value selects the
     * followed feed; this class never changes it from 1.
     */
    private int listType = 1;

    public static RecommendListFragment newInstance() {
        RecommendListFragment fragment = new RecommendListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Sets a listener on the adapter, so it must run after initData has created the adapter.
     */
    private void initListener() {
        rcvDynamic.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (getPresenter() != null) {
                    // Incremented before the request; onLoadFailed does not roll it back, so after
                    // a failure the next load-more asks for the following page.
                    page++;
                    if (listType == 1) {
                        getPresenter().getRecommendDynamicList(page, lastId);
                    } else {
                        getPresenter().getFollowDynamicList(page, lastId);
                    }
                }
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        adapter.setOnDynamicItemClickListener(new OnDynamicItemClickListener() {
            @Override
            public void onItemClick(int type, int position, DynamicBean bean) {
                // Type 0 opens the poster's mini profile, 2 and 3 open the detail screen with the
                // last flag true or false, and 4 opens a topic. The source value 2 passed here is
                // the one onActivityResult accepts.
                if (type == 0) {
                    showMiniProfile(bean);
                } else if (type == 2) {
                    DynamicDetailActivity.startWithOptions(getActivity(), bean.id, position, 2, true);
                } else if (type == 3) {
                    DynamicDetailActivity.startWithOptions(getActivity(), bean.id, position, 2, false);
                } else if (type == 4) {
                    // Expects the post to carry at least one topic; only the first is opened.
                    TopicDetailActivity.launch(getActivity(), bean.topic.get(0).id);
                }
            }

            @Override
            public void onPictureClick(int position, ArrayList<DynamicPictureBean> pictures, DynamicBean bean, ImageView imageView) {
                if (getPresenter() != null) {
                    getPresenter().previewPicture(getActivity(), bean, imageView, position, 2);
                }
            }

            @Override
            public void onVoiceClick(int position, DynamicBean bean, LottieAnimationView animationView, TextView textView) {
                if (adapter != null && bean != null) {
                    adapter.playVoice(bean.id, bean.create_user_id, bean.voice, 0, animationView, textView);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showMiniProfile(DynamicBean bean) {
        // A post with no creator does nothing on tap.
        ProfileBean createUser = bean.create_user;
        if (createUser != null) {
            getPresenter().showMiniProfile(createUser, new MiniProfileDialog.FriendActionListener() {
                @Override
                public void addFriendSuccess() {
                    // Finds the item by the bean passed in rather than a stored position, so it
                    // still works if rows shifted while the dialog was open; a bean no longer in
                    // the list is skipped.
                    int position = adapter.getItemPosition(bean);
                    if (position < 0) return;
                    // Same relation value 3 that onActivityResult writes for action 3.
                    adapter.getData().get(position).relation = 3;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void showDialog() {
                    if (getPresenter() != null) {
                        getPresenter().showDialog();
                    }
                }
            });
        }
    }

    public void refresh() {
        if (getPresenter() != null) {
            // Resetting to page 1 and cursor 0 makes the result handler replace the list instead
            // of appending.
            page = 1;
            lastId = 0L;
            if (listType == 1) {
                getPresenter().getRecommendDynamicList(page, lastId);
            } else {
                getPresenter().getFollowDynamicList(page, lastId);
            }
        }
    }

    public void setDynamicFragment(DynamicFragment dynamicFragment) {
        this.dynamicFragment = dynamicFragment;
    }

    /**
     * Stops both spinners because either a refresh or a load-more may be pending.
     */
    @Override
    public void onLoadFinished() {
        rcvDynamic.loadMoreComplete();
        rcvDynamic.refreshComplete();
    }

    @Override
    public void onActivitiesResult(ActivitiesBean bean) {
    }

    @Override
    public void onFollowDynamicListResult(long lastId, List<DynamicBean> list) {
        // The cursor is stored even when the adapter is null.
        this.lastId = lastId;
        if (adapter != null) {
            if (page == 1) {
                // Adopts the result list object itself, so dynamicList and the adapter share it
                // for later appends.
                dynamicList = list;
                adapter.setNewInstance(list);
            } else {
                dynamicList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
        rcvDynamic.loadMoreComplete();
        rcvDynamic.refreshComplete();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_follow;
    }

    @Override
    public void onLikeResult(String state, int position) {
        DynamicBean bean;
        // State "0" unlikes and "1" likes; for example a count of 5 with "1" becomes 6 and is_like
        // becomes 1. Any other state only redraws.
        if (TextUtils.equals("0", state)) {
            bean = adapter.getData().get(position);
            bean.is_like = 0;
            bean.like_count = bean.like_count - 1;
        } else if (TextUtils.equals("1", state)) {
            bean = adapter.getData().get(position);
            bean.is_like = 1;
            bean.like_count = bean.like_count + 1;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecommendDynamicListResult(long lastId, List<DynamicBean> list) {
        this.lastId = lastId;
        if (adapter != null) {
            if (page == 1) {
                // Requests the topics that onTopicListResult inserts into this first page.
                getPresenter().loadTopicList(1);
                if (dynamicList == null) {
                    dynamicList = new ArrayList<>();
                } else {
                    dynamicList.clear();
                }
                dynamicList = list;
                adapter.getData().clear();
                // Hands the same list object to the adapter, so later addAll and topic inserts
                // show up after notifyDataSetChanged.
                adapter.setNewInstance(dynamicList);
            } else {
                dynamicList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
        rcvDynamic.loadMoreComplete();
        rcvDynamic.refreshComplete();
    }

    @Override
    public void initData(Bundle bundle) {
        showLayoutStatus(1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new DynamicListAdapter(getActivity(), 2, dynamicFragment);
        rcvDynamic.setLayoutManager(manager);
        rcvDynamic.setAdapter(adapter);
        // With pull refresh off, reloads from the top come through the public refresh method.
        rcvDynamic.setPullRefreshEnabled(false);
        if (getPresenter() != null) {
            // The first request always uses the recommended feed, with page 1 and cursor 0.
            getPresenter().getRecommendDynamicList(page, lastId);
        }
        // Placed after the adapter is created because initListener sets a listener on it.
        initListener();
    }

    @Override
    public void onTopicListResult(TopicListBean bean) {
        DynamicBean topicItem = new DynamicBean();
        topicItem.topicData = bean.data;
        // Only a first page that has posts gets a topic card. With 10 posts the card lands at
        // index 3 as the fourth row; with 4 posts it is appended as the fifth.
        if (adapter != null && page == 1 && !ListUtils.isEmpty(dynamicList)) {
            // Insert the topic card as the fourth item when the list is long enough
            if (dynamicList.size() > 4) {
                dynamicList.add(3, topicItem);
            } else {
                dynamicList.add(topicItem);
            }
            // dynamicList is already the adapter's list, which setNewInstance would leave
            // unannounced; the list is redrawn instead.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        // Both screens return the same extras: action, source, position and dynamicId.
        if (requestCode == DynamicDetailActivity.REQUEST_CODE || requestCode == CommonPhotoActivity.REQUEST_CODE) {
            int action = intent.getIntExtra("action", -1);
            int source = intent.getIntExtra("source", -1);
            int position = intent.getIntExtra("position", -1);
            long dynamicId = intent.getLongExtra("dynamicId", 0L);
            // Action 3 sets the row's relation to 3, but only when the result came from source 2.
            if (action == 3) {
                if (source != 2 || adapter == null) {
                    return;
                }
                adapter.getData().get(position).relation = 3;
                adapter.notifyDataSetChanged();
                return;
            }
            // Any other action, including the -1 default when none was sent, copies the counts
            // back to the row.
            if (action != 2 && action != 1) {
                if (source != 2) {
                    return;
                }
                int commentCount = intent.getIntExtra("commentCount", 0);
                int likeCount = intent.getIntExtra("likeCount", 0);
                int isLike = intent.getIntExtra("isLike", 0);
                if (adapter == null) {
                    return;
                }
                // Counts are copied only when the row at that position still holds the same post
                // id, so a row that moved keeps its own values.
                if (adapter.getData().get(position).id == dynamicId) {
                    adapter.getData().get(position).like_count = likeCount;
                    adapter.getData().get(position).is_like = isLike;
                    adapter.getData().get(position).comment_count = commentCount;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // Action 1 from source 2 removes the row at the returned position.
            if (action == 1 && source == 2) {
                if (adapter == null) {
                    return;
                }
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                return;
            }
            // Reached for action 2, and for action 1 from another source: the cursor is reset and
            // the list is reloaded with lastId sent as "0".
            page = 1;
            lastId = 0L;
            if (getPresenter() == null) {
                return;
            }
            getPresenter().getDynamicList(page, String.valueOf(lastId));
        } else if (requestCode == 9001) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                DynamicStateManager.getInstance().setChanged(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // On becoming visible, the list is redrawn only if DynamicStateManager flags a change,
            // and that flag is then cleared; on hiding, it is always redrawn.
            if (DynamicStateManager.getInstance().isChanged() && adapter != null) {
                adapter.notifyDataSetChanged();
                DynamicStateManager.getInstance().setChanged(false);
            }
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showRootLayoutStatus(int status) {
    }

    @Override
    public void onLoadFailed() {
        // rcvDynamic is null after the view binding's unbind, so the spinners are stopped only
        // while it is bound.
        if (rcvDynamic != null) {
            rcvDynamic.loadMoreComplete();
            rcvDynamic.refreshComplete();
        }
    }

    @Override
    protected RecommendListPresenter createPresenter() {
        return new RecommendListPresenter(getActivity(), this, initTag());
    }
}
