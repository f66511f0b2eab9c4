/*
 * Shows the paged list of likes on one dynamic post. initData sets up the list view and adapter,
 * installs a refresh and load-more listener, and requests page 1 through the presenter. The
 * presenter answers through showDynamicLikes, which replaces or extends dataList depending on the
 * shared pageIndex. Pull-to-refresh resets pageIndex to 1 and load-more increments it before its
 * request, so each response is read against the page most recently requested.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter2.LikeListAdapter;
import com.obvadex.renrenplay.android.find.beans.DynamicLikeListBean;
import com.obvadex.renrenplay.android.find.presenter.DynamicLikePresenter;
import com.obvadex.renrenplay.android.find.view.DynamicLikeView;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：动态点赞列表
 */
public class DynamicLikeListActivity extends BaseActivity<DynamicLikePresenter> implements DynamicLikeView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcv_like)
    CommonRecycleView rcvLike;
    private LikeListAdapter adapter;
    /**
     * After page 1 this list is shared with the adapter, and later pages change it in place.
     */
    private List<DynamicLikeListBean.DataBean> dataList;
    private long dynamicId;
    /**
     * 1-based page number of the latest request, which showDynamicLikes reads to decide between
     * replacing and appending.
     */
    private int pageIndex = 1;

    /**
     * Passes the post id in the "dynamicId" extra.
     */
    public static void start(Activity activity, long dynamicId) {
        Intent intent = new Intent(activity, DynamicLikeListActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        activity.startActivity(intent);
    }

    @Override
    protected DynamicLikePresenter createPresenter() {
        return new DynamicLikePresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_like_list;
    }

    @Override
    public void showDynamicLikes(DynamicLikeListBean listBean) {
        // The first page starts a fresh list and hands it to the adapter. Later pages append to
        // that same list and redraw the whole list.
        if (pageIndex == 1) {
            dataList = new ArrayList<>();
            dataList.addAll(listBean.data);
            adapter.setNewInstance(dataList);
        } else {
            dataList.addAll(listBean.data);
            adapter.notifyDataSetChanged();
        }
        // Both loading indicators are ended because this one callback answers both refresh and
        // load-more requests.
        rcvLike.loadMoreComplete();
        rcvLike.refreshComplete();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dynamicId = savedInstanceState.getLong("dynamicId");
        }
        adapter = new LikeListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvLike.setLayoutManager(layoutManager);
        rcvLike.setAdapter(adapter);
        dataList = new ArrayList<>();
        rcvLike.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getPresenter().loadLikes(dynamicId, pageIndex);
            }

            @Override
            public void onLoadMore() {
                // Increments before requesting, so after pages 1 and 2 have loaded the next call
                // asks for page 3.
                pageIndex++;
                getPresenter().loadLikes(dynamicId, pageIndex);
            }
        });
        getPresenter().loadLikes(dynamicId, pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void showRootLayoutStatus(int LayoutStatus) {

    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
