/*
 * Connects GameRoomUserDialog's view fields to the layout by id and sends clicks on the avatar and
 * on the add-friend text to onViewClicked. The one-argument constructor looks the views up in the
 * dialog window's decor view and hands off to the two-argument one, which does all the lookups.
 * unbind nulls the fields, removes both click listeners and may run only once.
 */
package com.obvadex.renrenplay.android.webview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class GameRoomUserDialog_ViewBinding implements Unbinder
{
	private GameRoomUserDialog	target;

	/**
	 * Kept so unbind can detach the click listeners from exactly these two views.
	 */
	private View				headView;
	private View				addFriendView;

	@UiThread
	public GameRoomUserDialog_ViewBinding(GameRoomUserDialog target)
	{
		// getWindow() must be non-null here, so the dialog needs a window before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GameRoomUserDialog_ViewBinding(final GameRoomUserDialog target, View source)
	{
		this.target = target;

		View view;
		// Throws if the id is missing from the layout; the message names the field and the method
		// it feeds, for the error text.
		view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
		target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
		headView = view;
		// ButterKnife's debouncing listener drops a click that follows another too quickly.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.iv_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'iv_head_frame'", ImageView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
		target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
		target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'onViewClicked'");
		target.tv_add_friend = Utils.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
		addFriendView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		GameRoomUserDialog target = this.target;
		// A second unbind finds target null and throws instead of clearing again.
		if (null == target)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared first so any later call fails the check above.
		this.target = null;

		target.civ_head = null;
		target.iv_head_frame = null;
		target.tv_name = null;
		target.tv_level = null;
		target.tv_sex = null;
		target.tv_addr = null;
		target.tv_add_friend = null;
		target.ll_center = null;

		headView.setOnClickListener(null);
		headView = null;
		addFriendView.setOnClickListener(null);
		addFriendView = null;
	}
}
