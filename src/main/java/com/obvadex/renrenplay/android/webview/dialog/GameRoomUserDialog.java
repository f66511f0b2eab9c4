/*
 * Shows a full-width card for another user in a game room: avatar with optional frame, nickname,
 * level and sex badges, and province plus city. showProfile stores the user id and profile, then
 * refreshView fills the views and asks the shared IM friendship manager about the relation to that
 * user; the asynchronous answer decides whether the add-friend area is visible. Tapping the
 * add-friend text opens a MiniProfileDialog for the same user and closes this card. refreshView
 * writes to the fields filled by GameRoomUserDialog_ViewBinding, so those must be bound before
 * showProfile is called.
 */
package com.obvadex.renrenplay.android.webview.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameRoomUserDialog extends BaseDialog
{
	/**
	 * Kept apart from the base dialog's context and used to build the MiniProfileDialog.
	 */
	private Context					context;
	/**
	 * Id of the user on the card; it is also compared with the session user so nobody is offered
	 * themselves as a friend.
	 */
	private long					userId;

	@BindView(R.id.civ_head)
	CircleImageView					civ_head;
	@BindView(R.id.iv_head_frame)
	ImageView						iv_head_frame;
	@BindView(R.id.tv_name)
	TextView						tv_name;
	@BindView(R.id.tv_level)
	TextView						tv_level;
	@BindView(R.id.tv_sex)
	TextView						tv_sex;
	@BindView(R.id.tv_addr)
	TextView						tv_addr;
	@BindView(R.id.tv_add_friend)
	TextView						tv_add_friend;
	@BindView(R.id.ll_center)
	LinearLayout					ll_center;

	/**
	 * Set only by showProfile and read without null checks, so it and its area_name must be
	 * non-null when refreshView runs.
	 */
	private ProfileBean				profile;

	public GameRoomUserDialog(@NotNull @NonNull Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	public int getContentLayout()
	{
		return R.layout.dialog_gameroom_userinfo;
	}

	@Override
	protected void initView(View view)
	{

	}

	private void refreshView()
	{

		// The receiver is installed before checkFriend is sent so the reply has a handler; only a
		// successful check changes the view, and on an error ll_center keeps whatever visibility
		// it already had.
		PlayApplication.getTxManager().setFriendShipRecver(new TXManager.FriendShipRecver()
		{

			@Override
			public void onGetBlackListSuccess(List<V2TIMFriendInfo> list)
			{
			}

			@Override
			public void onGetBlackListError(int code, String msg)
			{
			}

			@Override
			public void onCheckFriendSuccess(V2TIMFriendCheckResult info)
			{
				// the "add friend" area is shown only for relation types 0 and 2, and never for oneself
				if(info.getResultType()==V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE
						||
						info.getResultType()==V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST){
					// Even when the relation would allow adding, the area is hidden if the card
					// shows the logged-in user.
					if(userId==UserSessionManager.getInstance().getUserId()){
						ll_center.setVisibility(View.GONE);
					}else {
						ll_center.setVisibility(View.VISIBLE);
					}
				}else {
					ll_center.setVisibility(View.GONE);
				}
			}

			@Override
			public void onCheckFriendError(int code, String msg)
			{
			}
		});
		// The numeric id is sent as text, so 1024 becomes "1024".
		PlayApplication.getTxManager().checkFriend(String.valueOf(userId), 2);

		// The frame is loaded and the avatar border is set to 0 only when a frame URL exists;
		// otherwise the avatar keeps its border from the layout.
		if (!TextUtils.isEmpty(profile.head_frame))
		{
			ImageLoaderUtil.loadImageDefault(iv_head_frame, profile.head_frame);
			civ_head.setBorderWidth(0);
		}

		ImageLoaderUtil.loadImageWithPlaceholder(civ_head, profile.avatar, R.drawable.default_head);
		tv_name.setText(profile.nick_name);

		UserBadgeHelper.getInstance().setLevelBadge(tv_level, profile.experience_level);
		UserBadgeHelper.getInstance().setSexBadge(super.context, tv_sex, profile.age, profile.sex);
		// Province and city are joined with no separator, so "A" and "B" give "AB".
		tv_addr.setText(profile.area_name.province + profile.area_name.city);
	}

	/**
	 * Entry point for callers, who pass the id and its profile together.
	 */
	public void showProfile(long userId, ProfileBean profile)
	{
		this.userId = userId;
		this.profile = profile;

		refreshView();
	}

	@Override
	protected void initData()
	{
		// The card closes on back and on a tap outside, spans the screen width, wraps its height
		// and dims what is behind it to 30%.
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		if (null != window)
		{
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.dimAmount = 0.3f;
			window.setAttributes(attributes);
		}
	}

	@Override
	protected void initListener()
	{

	}

	/**
	 * The avatar is routed here too but has no case, so a tap on it does nothing.
	 */
	@OnClick({ R.id.civ_head, R.id.tv_add_friend })
	public void onViewClicked(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_add_friend:
				// Profile loading starts here, the listener reloads it when the mini dialog asks
				// and closes that dialog after a friend is added, and this card is dismissed
				// straight away.
				MiniProfileDialog miniProfileDialog = new MiniProfileDialog(context, userId);
				miniProfileDialog.setListener(new MiniProfileDialog.FriendActionListener()
				{
					@Override
					public void showDialog()
					{
						miniProfileDialog.loadProfile(userId);
					}

					@Override
					public void addFriendSuccess()
					{
						miniProfileDialog.dismiss();
					}
				});
				miniProfileDialog.loadProfile(userId);
				dismiss();
				break;
		}
	}
}
