/*
 * Connects the six views of the search screen to the activity's fields and sends clicks on the
 * add-more-friends text to onViewClicked. Views are looked up under the given source view, which
 * is the window's decor view when the one-argument constructor is used. Every lookup is required,
 * so an absent id or a view of the wrong type raises an error naming the field. unbind clears the
 * fields and detaches the click listener; it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class SearchFriendActivity_ViewBinding implements Unbinder {
	private SearchFriendActivity target;

	/**
	 * Kept only so unbind can remove the click listener it set.
	 */
	private View addMoreFriendView;

	@UiThread
	public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
		this.target = target;

		target.titleview_search_friend = Utils.findRequiredViewAsType(source, R.id.titleview_search_friend, "field 'titleview_search_friend'", TitleLayout.class);
		target.etInputSearchContent = Utils.findRequiredViewAsType(source, R.id.et_input_search_content, "field 'etInputSearchContent'", EditText.class);
		target.rcvSearchList = Utils.findRequiredViewAsType(source, R.id.rcv_search_list, "field 'rcvSearchList'", RecyclerView.class);
		target.rlNotSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_not_search_result, "field 'rlNotSearchResult'", LinearLayout.class);
		target.tvSearchNotFriend = Utils.findRequiredViewAsType(source, R.id.tv_search_not_friend, "field 'tvSearchNotFriend'", TextView.class);
		View view;
		// One lookup serves two purposes, the field and the click handler, so both are named in
		// the error text.
		view = Utils.findRequiredView(source, R.id.tv_add_more_friend, "field 'tvAddMoreFriend' and method 'onViewClicked'");
		target.tvAddMoreFriend = Utils.castView(view, R.id.tv_add_more_friend, "field 'tvAddMoreFriend'", TextView.class);
		addMoreFriendView = view;
		// A debouncing listener is used so that rapid repeated taps do not each start the
		// add-friend screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchFriendActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleview_search_friend = null;
		target.etInputSearchContent = null;
		target.rcvSearchList = null;
		target.rlNotSearchResult = null;
		target.tvSearchNotFriend = null;
		target.tvAddMoreFriend = null;

		// The listener is detached before the reference is dropped, so the view no longer calls
		// into the released activity.
		addMoreFriendView.setOnClickListener(null);
		addMoreFriendView = null;
	}
}
