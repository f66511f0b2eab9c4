/*
 * Shows the followed feed as a paged list with load-more, taps through to detail, topic and photo
 * preview screens, voice playback and a mini profile. initData sets up the adapter and listeners
 * and requests page 1. The presenter answers through showDynamics or showEmptyDynamics, which
 * replace the rows on page 1 and append them otherwise. page and lastId form the paging cursor:
 * load-more increments page and sends the last id from the previous response, while refreshData
 * and several activity results reset them to 1 and 0. exposedIds records which items have been
 * logged as displayed, so each id is logged once until the next refresh.
 */
package com.obvadex.renrenplay.android.find.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter2.DynamicAdapter;
import com.obvadex.renrenplay.android.find.presenter.DynamicListPresenter;
import com.obvadex.renrenplay.android.find.view.DynamicListView;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FollowDynamicListFragment extends BaseFragment<DynamicListPresenter> implements DynamicListView {

    @BindView(R.id.rcv_dynamic)
    CommonRecycleView rcvDynamic;
    private LinearLayoutManager layoutManager;

    /**
     * Set from the first-page response. Later pages are appended here, and the adapter is then
     * notified.
     */
    private List<DynamicBean> dynamics;


    /**
     * Cursor from the latest response, sent with the next page request. It is reset to 0 together
     * with page 1 for a fresh load.
     */
    private long lastId;

    /**
     * showDynamics and showEmptyDynamics compare this with 1 to choose between replacing and
     * appending.
     */
    private int page = 1;
    private DynamicAdapter adapter;

    /**
     * Must be set through setParentFragment before initData, which hands it to the adapter.
     */
    private DynamicFragment parentFragment;

    /**
     * Updated only by setUserVisibleHint. Exposure logging on scroll is skipped while it is false.
     */
    private boolean isVisibleToUser;

    //已经曝光的动态id
    private Set<Long> exposedIds;

    /**
     * The number of header rows, including the refresh header, that sit before the data rows. It
     * is subtracted from recycler positions to get indexes into the adapter data.
     */
    private int headerCount;

    public static FollowDynamicListFragment newInstance() {
        FollowDynamicListFragment fragment = new FollowDynamicListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Nothing happens when the item has no create_user. When a friend is added, the bean is looked
     * up again in the adapter, and a negative position means it is no longer listed, so nothing is
     * changed.
     */
    private void showMiniProfile(DynamicBean bean) {
        ProfileBean userBean = bean.create_user;
        if (userBean != null) {
            getPresenter().showMiniProfile(userBean, new MiniProfileDialog.FriendActionListener() {
                @Override
                public void addFriendSuccess() {
                    int position = adapter.getItemPosition(bean);
                    if (position < 0) return;
                    adapter.getData().get(position).relation = 3;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void showDialog() {
                    if (getPresenter() != null) {
                        getPresenter().showProfileDialog();
                    }
                }
            });
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_follow;
    }

    @Override
    protected DynamicListPresenter createPresenter() {
        return new DynamicListPresenter(getActivity(), this, this.initTag());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        exposedIds = new HashSet<>();

        showLayoutStatus(1);

        layoutManager = new LinearLayoutManager(getActivity());

        // The value 1 passed here is also the source given to previewPhotos and
        // DynamicDetailActivity. onActivityResult applies in-place updates only when the returned
        // source is 1.
        adapter = new DynamicAdapter(getActivity(), 1, parentFragment);

        rcvDynamic.setLayoutManager(layoutManager);
        rcvDynamic.setAdapter(adapter);

        // Pull refresh is off in the list itself, because DynamicFragment's refresh layout calls
        // refreshData instead.
        rcvDynamic.setPullRefreshEnabled(false);
        rcvDynamic.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (getPresenter() != null) {
                    // page is incremented before the request, so showDynamics sees a page above 1
                    // and appends.
                    page++;
                    getPresenter().loadDynamicList(page, lastId);
                }
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        rcvDynamic.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isVisibleToUser) {
                    if (rcvDynamic != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rcvDynamic.getLayoutManager();
                        if (layoutManager != null && adapter != null && !ListUtils.isEmpty(adapter.getData())) {
                            // Only the last visible row is checked on each scroll event. For
                            // example, with headerCount 1 and a last visible position of 5, data
                            // index 4 is logged if its id is new.
                            int lastPosition = layoutManager.findLastVisibleItemPosition() - headerCount;
                            if (lastPosition < adapter.getData().size()) {
                                DynamicBean bean = adapter.getData().get(lastPosition);
                                if (bean != null && exposedIds != null && !exposedIds.contains(bean.id)) {
                                    Logger.log("ugc_display", "shequ", String.valueOf(bean.id), String.valueOf(bean.create_user_id));
                                    exposedIds.add(bean.id);
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The first page is requested before the header count is read and the action listener is
        // attached.
        getPresenter().loadDynamicList(page, lastId);

        headerCount = rcvDynamic.getHeadersIncludingRefreshCount();
        adapter.setListener(new DynamicActionListener() {
            @Override
            public void onCommentClick(int type, int position, DynamicBean bean) {
                switch (type) {
                    case 0:
                        //点击头像
                        showMiniProfile(bean);
                        break;
                    case 2:
                        // Cases 2 and 3 both open the detail screen with the item's position and
                        // source 1. They differ only in the final boolean.
                        DynamicDetailActivity.startWithOptions(getActivity(), bean.id, position, 1, true);
                        break;
                    case 3:
                        DynamicDetailActivity.startWithOptions(getActivity(), bean.id, position, 1, false);
                        break;
                    case 4:
                        // Opens the first topic of the item.
                        TopicDetailActivity.launch(getActivity(), (bean.topic.get(0).id));
                        break;
                }
            }

            @Override
            public void onPictureClick(int position, ArrayList<DynamicPictureBean> mList, DynamicBean bean, ImageView view) {
                if (getPresenter() != null) {
                    getPresenter().previewPhotos(getActivity(), bean, view, position, 1);
                }

            }

            @Override
            public void onVoiceClick(int position, DynamicBean bean, LottieAnimationView lottieView, TextView tvVoiceStatus) {
                // Playback is handled by the adapter, which receives the views to animate and
                // update.
                adapter.playVoice(bean.id, bean.create_user_id, bean.voice, position, lottieView, tvVoiceStatus);
            }
        });
    }

    public void refreshData() {
        if (getPresenter() != null) {
            page = 1;
            lastId = 0L;
            // Clearing exposedIds lets items be logged again after a refresh.
            exposedIds.clear();
            getPresenter().loadDynamicList(page, lastId);
        }
    }

    @Override
    public void showRootLayoutStatus(int type) {

    }

    /**
     * @param lastId  当前页最后一条的id
     */
    @Override
    public void showDynamics(long lastId, List<DynamicBean> datalis) {
        // lastId is stored before the adapter check, so the next load-more uses it even when no
        // adapter exists.
        this.lastId = lastId;

        if (adapter != null) {
            if (page == 1) {
                if (dynamics == null) {
                    dynamics = new ArrayList<>();
                } else {
                    dynamics.clear();
                }
                dynamics = datalis;
                adapter.getData().clear();
                adapter.setNewInstance(dynamics);
            } else {
                dynamics.addAll(datalis);
                adapter.notifyDataSetChanged();
            }
        }

        if (rcvDynamic != null) {
            // Both completion calls are made, so whichever loading state is active, load-more or
            // refresh, ends.
            rcvDynamic.loadMoreComplete();
            rcvDynamic.refreshComplete();
        }

    }

    @Override
    public void showActivities(ActivitiesBean activities) {

    }

    /**
     * @param lastId   本页最后一个item的id
     */
    @Override
    public void showMoreDynamics(long lastId, List<DynamicBean> datalis) {

    }

    @Override
    public void showEmptyDynamics() {
        // An empty first page clears the list. An empty later page keeps the existing rows and
        // only ends the loading state.
        if (adapter != null && page == 1) {
            adapter.setNewInstance(new ArrayList<>());
        }

        if (rcvDynamic != null) {
            rcvDynamic.loadMoreComplete();
            rcvDynamic.refreshComplete();
        }
    }

    @Override
    public void showDynamicError() {

    }

    @Override
    public void showTopics(TopicListBean topics) {

    }

    @Override
    public void onStateChanged(String likeFlag, int position) {
        // "0" clears the like and decrements the count, and "1" sets it and increments. Any other
        // flag leaves the data unchanged but still redraws. position indexes the adapter data
        // directly.
        if (adapter != null) {
            if (TextUtils.equals("0", likeFlag)) {
                adapter.getData().get(position).is_like = 0;
                adapter.getData().get(position).like_count--;
            } else if (TextUtils.equals("1", likeFlag)) {
                adapter.getData().get(position).is_like = 1;
                adapter.getData().get(position).like_count++;
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a null Intent are ignored entirely, which is why DynamicFragment sends a
        // new Intent with code 9001.
        if (data != null) {
            switch (requestCode) {
                case DynamicDetailActivity.REQUEST_CODE:
                case CommonPhotoActivity.REQUEST_CODE:
                    // When an extra is absent, position, source and action default to -1 and
                    // dynamicId to 0.
                    int position = data.getIntExtra("position", -1);
                    int from = data.getIntExtra("source", -1);
                    int action = data.getIntExtra("action", -1);
                    long dynamicId = data.getLongExtra("dynamicId", 0);
                    // Action 2 reloads from the first page whatever the source.
                    if (action == 2) {
                        lastId = 0;
                        page = 1;
                        if (getPresenter() == null) return;
                        getPresenter().loadDynamicList(page, lastId);
                    } else if (action == 3) {
                        //关注后处理数据

                        if (from != 1) {
                            return;
                        }
                        if (adapter == null) {
                            return;
                        }
                        adapter.getData().get(position).relation = 3;
                        adapter.notifyDataSetChanged();
                        return;
                    } else if (action == 1) {
                        // With source 1 the row at position is removed in place. With any other
                        // source the list is reloaded from page 1.
                        if (from == 1) {
                            if (adapter == null) {
                                return;
                            }
                            adapter.getData().remove(position);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        page = 1;
                        lastId = 0;
                        if (getPresenter() == null) return;
                        getPresenter().loadDynamicList(page, lastId);
                    } else {
                        // For the remaining actions, the counts are copied only when position is
                        // in range and the row there still has the returned dynamicId. For
                        // example, if position 3 now holds a different id, no field changes,
                        // though the list is still redrawn.
                        if (from != 1) {
                            return;
                        }
                        int newCommentCount = data.getIntExtra("commentCount", 0);
                        int newLikeCount = data.getIntExtra("likeCount", 0);
                        int newLike = data.getIntExtra("isLike", 0);
                        if (adapter == null || position < 0 || position >= adapter.getData().size()) {
                            return;
                        }
                        if (adapter.getData().get(position).id == dynamicId) {
                            adapter.getData().get(position).like_count = newLikeCount;
                            adapter.getData().get(position).is_like = newLike;
                            adapter.getData().get(position).comment_count = newCommentCount;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                // For code 9001 the list is redrawn and audio playback is stopped; both are
                // skipped while no adapter exists.
                case 9001:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        AudioPlayer.getInstance().stop(false);
                    }
                    break;
            }
        }
    }

    public void setParentFragment(DynamicFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Can be called before the views are bound, hence the null checks on rcvDynamic and adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {

            LinearLayoutManager layoutManager = rcvDynamic != null ? (LinearLayoutManager) rcvDynamic.getLayoutManager() : null;
            if (layoutManager != null && adapter != null && !ListUtils.isEmpty(adapter.getData())) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Logs data rows 0 up to lastPosition - 2, capped by the data size. For example,
                // with lastPosition 4, rows 0 to 2 are logged if not yet exposed.
                if (lastPosition >= 2) {
                    for (int i = 0; i < lastPosition - 1; i++) {
                        if (i <= adapter.getData().size() - 1 && !exposedIds.contains(adapter.getData().get(i).id)) {
                            Logger.log("ugc_display", "shequ", String.valueOf(adapter.getData().get(i).id), String.valueOf(adapter.getData().get(i).create_user_id));
                            exposedIds.add(adapter.getData().get(i).id);
                        }
                    }
                }
            }

            // Any voice still playing is stopped when this page becomes visible.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stop(false);
            }
        } else {
            if (adapter != null) {
                // When hidden, the list is only redrawn.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
