/*
 * Searches friends or users, with the behaviour picked by the integer searchType. initData reads
 * the type and, for most types, a friend list from its saved-state bundle, sets the title, then
 * builds the adapter with that type and wires the listeners. Each text change is debounced through
 * searchHandler: user search and dynamic forwarding send the text to the presenter, while the
 * other types filter the local friend list. Tapping a result either returns the chosen friend to
 * the caller through setResult, shares a card, or opens a profile or chat, depending on
 * searchType.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.chat.adapter.FriendStickyAdapter;
import com.obvadex.renrenplay.android.message.contract.ContactView;
import com.obvadex.renrenplay.android.friend.presenter.SearchFriendPresenter;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述 搜索好友的界面
 *
 */
public class SearchFriendActivity extends BaseActivity<SearchFriendPresenter> implements ContactView {
	@BindView(R.id.titleview_search_friend)
	TitleLayout titleview_search_friend;
	@BindView(R.id.et_input_search_content)
	EditText etInputSearchContent;
	@BindView(R.id.rcv_search_list)
	RecyclerView rcvSearchList;
	@BindView(R.id.rl_not_search_result)
	LinearLayout rlNotSearchResult;
	@BindView(R.id.tv_search_not_friend)
	TextView tvSearchNotFriend;
	@BindView(R.id.tv_add_more_friend)
	TextView tvAddMoreFriend;

	private FriendStickyAdapter friendAdapter;
	/**
	 * Local source for filtering; it stays null when no bundle was given, and filterFriends then
	 * returns without changing anything.
	 */
	private List<FriendListBean> friendList;
	/**
	 * 查找好友标记
	 */
	private int searchType;

	/**
	 * Values 1 to 5 choose the mode; 0, the default when no bundle is read, takes the final "my
	 * friends" and profile or chat branches.
	 */
	private static final int TYPE_AT = 1;

	private static final int TYPE_SEARCH_CONTACT = 2;

	/**
	 * 选好友 标记
	 */
	private static final int TYPE_SELECT_FRIEND = 3;

	private static final int TYPE_TRANSMIT_DYNAMIC = 4;

	/**
	 * 搜索用户标记
	 */
	private static final int TYPE_SEARCH_USER = 5;

	/**
	 * Filled only for TYPE_SELECT_FRIEND and sent back unchanged in that mode's result intent.
	 */
	private DynamicBean dynamicBean;


	/**
	 * The message code and delay used for debouncing; removing messages with this code cancels a
	 * search that has not run yet.
	 */
	private final int searchMessageWhat = 1;
	private final int searchDelayMillis = 300;

	/**
	 * 处理搜索 handler
	 */
	private Handler searchHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == searchMessageWhat) {
				Bundle data = msg.getData();
				String text = data.getString("text");

				// User search and dynamic forwarding query the server, while every other type
				// searches the local friendList.
				if (searchType != TYPE_SEARCH_USER && searchType != TYPE_TRANSMIT_DYNAMIC) {
					// Empty text with friends present clears the results and offers the add-more
					// link instead of listing everyone; empty text with no friends reaches
					// filterFriends, which returns at once.
					if (TextUtils.isEmpty(text) && !ListUtils.isEmpty(friendList)) {
						friendAdapter.setDatas(new ArrayList<>());
						tvAddMoreFriend.setVisibility(View.VISIBLE);
						tvSearchNotFriend.setVisibility(View.GONE);
					} else {
						filterFriends(text);
					}
				} else {
					if (TextUtils.isEmpty(text)) {
						tvSearchNotFriend.setVisibility(View.GONE);
						friendAdapter.setDatas(new ArrayList<>());
					} else {
						// Non-empty text is handed to the presenter for a remote search.
						getPresenter().searchFriends(text);
					}
				}
			}
		}
	};

	@Override
	protected SearchFriendPresenter createPresenter() {
		return new SearchFriendPresenter(this, this, initTag());
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_search_friend;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		// Only the saved-state bundle is read here, so without one searchType stays 0 and
		// friendList stays null.
		if (savedInstanceState != null) {
			searchType = savedInstanceState.getInt("type");
			if (searchType == TYPE_SEARCH_USER) {
				titleview_search_friend.setTitle("搜索用户");
				tvAddMoreFriend.setVisibility(View.GONE);
			} else {
				if (searchType == TYPE_SEARCH_CONTACT) {
					titleview_search_friend.setTitle("联系人");
					friendList = (List<FriendListBean>) savedInstanceState.getSerializable("bean");
				} else if (searchType == TYPE_SELECT_FRIEND) {
					titleview_search_friend.setTitle("选择好友");
					dynamicBean = (DynamicBean) savedInstanceState.getSerializable("dynamicBean");
					friendList = (List<FriendListBean>) savedInstanceState.getSerializable("bean");
				} else if (searchType == TYPE_TRANSMIT_DYNAMIC) {
					titleview_search_friend.setTitle("选择好友");
					friendList = (List<FriendListBean>) savedInstanceState.getSerializable("bean");
				} else {
					titleview_search_friend.setTitle("我的好友");
					// The default branch accepts a missing "bean" key and uses an empty list
					// instead.
					if (!savedInstanceState.containsKey("bean")) {
						friendList = new ArrayList<>();
					} else {
						friendList = (List<FriendListBean>) savedInstanceState.getSerializable("bean");
					}
				}
			}
		}

		// The adapter takes searchType when it is constructed, so this must come after the type is
		// read; it must also come before setupListeners, which attaches the click listener to
		// friendAdapter.
		setupRecyclerView();

		setupListeners();
	}

	@Override
	public void showRootLayoutStatus(int state) {

	}

	@Override
	public void showContacts(List<FriendListBean> list) {
		// The null checks cover a presenter callback arriving after the views were cleared by
		// unbind.
		if (tvSearchNotFriend != null) {
			tvSearchNotFriend.setVisibility(View.GONE);
		}
		if (friendAdapter != null) {
			friendAdapter.setDatas(list);
		}
	}

	@Override
	public void showContactsEmpty() {
		if (tvSearchNotFriend != null) {
			tvSearchNotFriend.setVisibility(View.VISIBLE);
		}
		if (friendAdapter != null) {
			// Any searched-player header left from an earlier search is removed, so an empty
			// result shows nothing at all.
			friendAdapter.clearHeader();
			friendAdapter.setDatas(new ArrayList<>());
		}
	}

	/**
	 * Only the first entry of data is shown, as a header card above the list carrying its avatar,
	 * nickname and play number; tapping the card opens that user's profile.
	 */
	@Override
	public void appendContacts(List<FriendListBean> data) {
		if (tvSearchNotFriend != null) {
			tvSearchNotFriend.setVisibility(View.GONE);
		}
		//显示搜索到的用户
		FriendListBean bean = data.get(0);
		// The view is inflated without a parent, because addHeaderView attaches it afterwards.
		View view = LayoutInflater.from(this).inflate(R.layout.head_seach_player, null);
		CircleImageView imgHead = view.findViewById(R.id.civ_seachplayer_head);
		ImageLoaderUtil.loadImageDefault(imgHead, bean.avatar);
		TextView tvName = view.findViewById(R.id.tv_seachplayer_name);
		tvName.setText(bean.nickName);
		TextView tvId = view.findViewById(R.id.tv_seachplayer_id);
		tvId.setText("爱玩号 " + bean.play_number);
		if (friendAdapter != null) {
			// Clearing first keeps at most one header, however many searches run.
			friendAdapter.clearHeader();
			friendAdapter.addHeaderView(view);
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ProfileActivity.show(SearchFriendActivity.this, bean.id);
			}
		});
	}

	/**
	 * 初始化 recycleView 和 recycleView adapter
	 */
	private void setupRecyclerView() {
		rcvSearchList.setLayoutManager(new LinearLayoutManager(this));
		friendAdapter = new FriendStickyAdapter(this, searchType);
		rcvSearchList.setAdapter(friendAdapter);
	}

	/**
	 * 设置 点击事件
	 */
	private void setupListeners() {
		titleview_search_friend.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
			@Override
			public void onSave() {

			}

			@Override
			public void onCancel() {
				onBackPressed();
			}
		});
		//搜索
		etInputSearchContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				//停止输入 300 毫秒后再搜索
				if (searchHandler.hasMessages(searchMessageWhat)) {
					searchHandler.removeMessages(searchMessageWhat);
				}
				// Each keystroke sends a new message that carries the text at that moment; typing
				// "ab" quickly queues "a", then cancels it and queues "ab", so only "ab" is
				// searched.
				Bundle data = new Bundle();
				data.putString("text", s.toString());
				Message msg = new Message();
				msg.what = searchMessageWhat;
				msg.setData(data);
				searchHandler.sendMessageDelayed(msg, searchDelayMillis);
			}
		});
		friendAdapter.setOnItemClickListener(new FriendStickyAdapter.OnFriendItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The adapter position counts the searched-player header row (getHeaderCount()), so it is
				// subtracted for the data index. Positions outside the current data are rejected,
				// since the list can change between a tap and its handling.
				if (friendAdapter != null) {
					position -= friendAdapter.getHeaderCount();
				}
				if (friendAdapter != null && position >= 0 && position < friendAdapter.getDatas().size()) {
					FriendListBean bean = friendAdapter.getDatas().get(position);
					// In TYPE_AT mode the presenter shares the chosen friend as a card instead of
					// returning a result.
					if (searchType == TYPE_AT) {
						if (getPresenter() != null) {
							getPresenter().shareCard(SearchFriendActivity.this, bean.id, bean.nickName);
						}
					} else if (searchType == TYPE_SEARCH_CONTACT) {
						// The launching intent is reused as the result, so its original extras go
						// back to the caller too; this mode sends userId as a String.
						final Intent intent = getIntent();
						intent.putExtra("userName", bean.nickName);
						intent.putExtra("userId", String.valueOf(bean.id));
						setResult(Activity.RESULT_OK, intent);
						finish();
					} else if (searchType == TYPE_SELECT_FRIEND) {
						// This mode sends userId as bean.id itself, not a String, so the caller
						// must read it with the matching getter.
						Intent intent = getIntent();
						intent.putExtra("userName", bean.nickName);
						intent.putExtra("dynamicBean", dynamicBean);
						intent.putExtra("userId", bean.id);
						setResult(Activity.RESULT_OK, intent);
						finish();
					} else if (searchType == TYPE_TRANSMIT_DYNAMIC) {
						Intent intent = getIntent();
						intent.putExtra("userName", bean.nickName);
						intent.putExtra("userId", bean.id);
						intent.putExtra("userHead", bean.avatar);
						setResult(Activity.RESULT_OK, intent);
						finish();
					} else {
						// In the default mode, a tap on the avatar opens the profile, and a tap
						// anywhere else in the row opens a chat.
						if (view.getId() == R.id.iv_user_head) {
							ProfileActivity.show(SearchFriendActivity.this, bean.id);
						} else {
							getPresenter().openChat(SearchFriendActivity.this, bean.id, bean.nickName, bean.avatar);
						}
					}
				}
			}
		});
	}

	/**
	 * 搜索好友
	 *
	 * @param searchText 搜索内容
	 */
	private void filterFriends(String searchText) {
		// A nickname matches when it contains the text, and a play number matches only when it is
		// exactly equal to it; for example, "ly" finds "Lily", and "1001" finds play number "1001"
		// but not "10012".
		if (ListUtils.isEmpty(friendList)) {
			return;
		}
		List<FriendListBean> datas = new ArrayList<>();
		for (int i = 0; i < friendList.size(); i++) {
			if (!TextUtils.isEmpty(friendList.get(i).nickName) && friendList.get(i).nickName.length() >= searchText.length() && friendList.get(i).nickName.contains(searchText)) {
				datas.add(friendList.get(i));
			}
			if (!TextUtils.isEmpty(friendList.get(i).play_number) && friendList.get(i).play_number.length() >= searchText.length() && friendList.get(i).play_number.equals(searchText)) {
				datas.add(friendList.get(i));
			}
		}
		friendAdapter.setDatas(datas);
		// With no matches, the list is hidden and both the not-found text and the add-more link
		// are shown; any match reverses all three.
		if (ListUtils.isEmpty(datas)) {
			rcvSearchList.setVisibility(View.GONE);
			tvAddMoreFriend.setVisibility(View.VISIBLE);
			tvSearchNotFriend.setVisibility(View.VISIBLE);
		} else {
			tvAddMoreFriend.setVisibility(View.GONE);
			tvSearchNotFriend.setVisibility(View.GONE);
			rcvSearchList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The cast means the caller must pass a list that is Serializable at runtime, such as an
	 * ArrayList, or the cast throws ClassCastException.
	 */
	public static void start(Activity activity, List<FriendListBean> list) {
		Intent intent = new Intent(activity, SearchFriendActivity.class);
		intent.putExtra("bean", (Serializable) list);
		activity.startActivity(intent);
	}

	/**
	 * 显示搜索界面
	 *
	 * @param activity 启动该 activity 所在界面
	 * @param type     搜索好友用途
	 */
	public static void show(Activity activity, int type) {
		// Only the mode is passed; the screen is given no friend list or dynamic here.
		Intent intent = new Intent(activity, SearchFriendActivity.class);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	@OnClick({R.id.tv_add_more_friend})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_add_more_friend:
				// Opens the add-friend screen from here.
				AddFriendActivity.launchFrom(this);
				break;
			default:
				break;
		}
	}
}
