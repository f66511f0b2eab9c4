/*
 * Shows a pull-to-refresh list of notifications and opens whatever a tapped notification points
 * to. initData builds the adapter, wires the listeners and then asks the presenter for the first
 * page. The presenter answers through showNotifications or showNotifyEmpty. notifyBeans is the
 * same list the adapter draws, so pages are merged into it in place and the adapter is told to
 * redraw. lastCreatedAt is passed to each request and updated from each delivered page, so it acts
 * as the paging cursor.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.bean.NotifyBean;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.chat.adapter.NotifyAdapter;
import com.obvadex.renrenplay.android.message.contract.NotifyView;
import com.obvadex.renrenplay.android.friend.presenter.NotifyPresenter;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class NotifyListActivity extends BaseActivity<NotifyPresenter> implements NotifyView {

	@BindView(R.id.crv_notify_list)
	CommonRecycleView crv_message_list;
	/**
	 * The adapter is built on this very list instance, so it must be cleared and added to, never
	 * reassigned, or the adapter would keep drawing the old list.
	 */
	private List<NotifyBean> notifyBeans = new ArrayList<>();
	private NotifyAdapter notifyAdapter;
	/**
	 * Paging cursor handed to loadNotifies: empty before any page arrives, then the created_at of
	 * the last item received.
	 */
	private String lastCreatedAt = "";

	@Override
	protected NotifyPresenter createPresenter() {
		return new NotifyPresenter(this, this, initTag());
	}

	@Override
	public int getContentLayout() {
		return R.layout.act_notify_list;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// setupRecyclerView must run before setupListeners, because setupListeners attaches the
		// item click listener to notifyAdapter, which is created here.
		setupRecyclerView();
		setupListeners();
		loadNotifications(true);
	}

	@Override
	public void showNotifyEmpty() {
		// Both indicators are stopped because this callback does not say whether a refresh or a
		// load-more produced the empty result.
		if (crv_message_list != null) {
			crv_message_list.refreshComplete();
			crv_message_list.loadMoreComplete();
		}
	}

	@Override
	public void showNotifications(boolean isRefresh, List<NotifyBean> data) {
		if (crv_message_list != null) {
			crv_message_list.refreshComplete();
			crv_message_list.loadMoreComplete();
		}
		// A refresh replaces the list, while a load-more appends to it; for example, 20 items
		// followed by a load-more of 20 gives 40 rows.
		if (notifyAdapter != null) {
			if (isRefresh) {
				notifyBeans.clear();
			}
			notifyBeans.addAll(data);
			notifyAdapter.notifyDataSetChanged();
		}
		// The last item of this page becomes the cursor, so the next load-more continues after it.
		lastCreatedAt = data.get(data.size()-1).created_at;
	}

	@Override
	public void showRootLayoutStatus(int state) {

	}

	private void loadNotifications(boolean isRefresh) {
		// With no presenter attached, the request is silently skipped and the list indicators keep
		// their state.
		if (null != getPresenter()) {
			getPresenter().loadNotifies(isRefresh, lastCreatedAt);
		}
	}

	private void setupRecyclerView() {
		crv_message_list.setLayoutManager(new LinearLayoutManager(this));
		notifyAdapter = new NotifyAdapter(notifyBeans);
		crv_message_list.setAdapter(notifyAdapter);
	}

	private void setupListeners() {
		TitleLayout title = findViewById(R.id.titleview_notify_list);
		title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
			@Override
			public void onSave() {

			}

			@Override
			public void onCancel() {
				finish();
			}
		});
		crv_message_list.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onLoadMore() {
				loadNotifications(false);
			}

			@Override
			public void onRefresh() {
				loadNotifications(true);
			}
		});
		notifyAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Adapter positions include the header rows, among them the pull-to-refresh
				// header, so they are subtracted to get the data index; with one such header,
				// tapping position 1 reads item 0.
				NotifyBean notifyBean = notifyAdapter.getData().get(position - crv_message_list.getHeadersIncludingRefreshCount());
				if (notifyBean != null) {
					// Types 7, 3, 6 and 9 have fixed targets; every other type falls to the
					// default branch below.
					switch (notifyBean.type) {
						case 7:
							ProfileActivity.show(NotifyListActivity.this, UserSessionManager.getInstance().getUserId());
							break;
						case 3:
							DynamicDetailActivity.start(NotifyListActivity.this, notifyBean.new_message_id);
							break;
						case 6:
						case 9:
							ToastUtils.showShortToast("该动态已删除");
							break;
						default:
							// The fallback order is new_message_id when it is non-zero, then the
							// id of associatedable, and a "deleted" toast only when both are
							// missing.
							if (notifyBean.new_message_id != 0) {
								DynamicDetailActivity.start(NotifyListActivity.this, notifyBean.new_message_id);
							} else {
								if (notifyBean.associatedable == null) {
									ToastUtils.showShortToast("该动态已删除");
								} else {
									DynamicDetailActivity.start(NotifyListActivity.this, notifyBean.associatedable.id);
								}
							}
					}
				}
			}
		});
	}

	/**
	 * Launches the screen with no extras; all data is loaded through the presenter once it starts.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, NotifyListActivity.class);
		activity.startActivity(intent);
	}
}
