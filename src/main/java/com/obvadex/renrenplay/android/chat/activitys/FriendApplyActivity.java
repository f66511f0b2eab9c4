/*
 * Shows a paged list of incoming friend applications and lets the user open an applicant's
 * profile, accept or reject. initData builds the adapter over applyList, wires the listeners, then
 * asks the presenter for page 1. The presenter answers through showApplies or showApplyEmpty,
 * which replace or append rows depending on pageIndex. Accept and reject go through the presenter,
 * whose callbacks update the row and set RESULT_APPLY_CHANGED so the launching screen can refresh.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendApplyBean;
import com.obvadex.renrenplay.android.chat.adapter.FriendApplyAdapter;
import com.obvadex.renrenplay.android.message.contract.FriendApplyView;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.friend.presenter.FriendApplyPresenter;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请列表页面
 */
public class FriendApplyActivity extends BaseActivity<FriendApplyPresenter> implements FriendApplyView {
    /**
     * start() uses this request code, and MyFriendActivity matches it in onActivityResult.
     */
    public static final int REQUEST_APPLY = 825;
    /**
     * Set as the result after any accept or reject, so the caller reloads its new-friend count.
     */
    public static final int RESULT_APPLY_CHANGED = 826;

    @BindView(R.id.crv_friend_apply)
    CommonRecycleView crv_friend_apply;

    private FriendApplyAdapter adapter;
    /**
     * The adapter is built on this same list, so clearing or adding to it followed by
     * notifyDataSetChanged changes the rows shown.
     */
    private List<FriendApplyBean> applyList = new ArrayList<>();

    /**
     * 1-based page number. Refresh resets it to 1, load-more raises it before the request, and
     * showApplyEmpty lowers it again when a later page comes back empty.
     */
    private int pageIndex = 1;

    public static void start(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, FriendApplyActivity.class);
        fromActivity.startActivityForResult(intent, REQUEST_APPLY);
    }

    @Override
    protected FriendApplyPresenter createPresenter() {
        return new FriendApplyPresenter(this, this, initTag());
    }

    @Override
    public void showRootLayoutStatus(int status) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_friend_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        crv_friend_apply.setLayoutManager(layoutManager);

        adapter = new FriendApplyAdapter(applyList);
        crv_friend_apply.setAdapter(adapter);
        // Must run after the adapter exists, because it registers the action listener on the
        // adapter.
        setupListeners();

        loadApplies();
    }


    private void setupListeners() {
        TitleLayout titleLayoutview_title = findViewById(R.id.titleview_friend_apply);
        titleLayoutview_title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void onSave() {
                // The title bar's right-hand action opens the add-friend screen instead of saving
                // anything.
                AddFriendActivity.launchFrom(FriendApplyActivity.this);
            }
        });

        crv_friend_apply.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadApplies();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadApplies();
            }
        });

        adapter.setOnApplyActionListener(new FriendApplyAdapter.OnApplyActionListener() {
            @Override
            public void onApplyAction(int clickType, FriendApplyBean bean, int position) {
                if (bean == null) {
                    return;
                }
                // 0：打开资料页，1：同意，2：拒绝
                if (clickType == 0) {
                    ProfileActivity.show(FriendApplyActivity.this, bean.request_user_id);
                } else if (clickType == 1) {
                    if (getPresenter() != null) {
                        // The adapter position counts the list's headers, including the refresh
                        // header. Subtracting them gives a data index, so with two headers
                        // position 3 becomes 1, the index that onApplyAccepted and onApplyRejected
                        // read from adapter.getData().
                        getPresenter().handleApply(bean.id, true, position - crv_friend_apply.getHeadersIncludingRefreshCount());
                    }
                } else if (clickType == 2) {
                    if (getPresenter() != null) {
                        getPresenter().handleApply(bean.id, false, position - crv_friend_apply.getHeadersIncludingRefreshCount());
                    }
                }
            }
        });
    }

    private void loadApplies() {
        if (getPresenter() != null) {
            getPresenter().loadApplies(pageIndex);
        }
    }


    @Override
    public void showApplies(List<FriendApplyBean> list) {
        if (crv_friend_apply != null) {
            // Both indicators are stopped whatever triggered the load, so neither refresh nor
            // load-more keeps spinning.
            crv_friend_apply.refreshComplete();
            crv_friend_apply.loadMoreComplete();
        }
        if (adapter != null) {
            // Page 1 replaces the list; any later page is appended after the rows already loaded.
            if (pageIndex == 1) {
                applyList.clear();
            }
            applyList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showApplyEmpty() {
        // An empty page stops the indicators. An empty page 1 clears the rows already shown; a
        // later one steps the page number back, so the next load-more asks for it again.
        if (crv_friend_apply != null) {
            crv_friend_apply.refreshComplete();
            crv_friend_apply.loadMoreComplete();
        }
        if (adapter != null && pageIndex == 1) {
            applyList.clear();
            adapter.notifyDataSetChanged();
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onApplyRejected(int position) {
        setResult(RESULT_APPLY_CHANGED);
        if (adapter != null) {
            // Rejection marks the row with status 2, acceptance with status 1, and the adapter
            // redraws the whole list.
            adapter.getData().get(position).status = 2;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onApplyAccepted(int position) {
        setResult(RESULT_APPLY_CHANGED);
        if (adapter != null) {
            adapter.getData().get(position).status = 1;
            adapter.notifyDataSetChanged();
        }
        // After an accept, the shared friend cache fetches the list again so the new friend shows
        // up elsewhere.
        FriendCache.getInstance().fetchFriendList(null, null);
    }
}
