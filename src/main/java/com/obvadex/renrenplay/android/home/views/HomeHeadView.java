/*
 * Builds the header shown above the home feed by inflating one layout and wiring its sections: a
 * two-column game grid, a sound card with top-user avatars, a horizontal live-room list, a banner
 * and a recommended-player list with an error row. The owner pushes data in through the public
 * setters and receives clicks through the single HeadClickListener set with
 * setOnHeadViewClickListener. Most clicks are only forwarded to that listener, but banner taps,
 * player rows and avatar taps open their targets directly. The setters for live rooms and players
 * read ChatStateHolder.youthModeOn each time they run, so those sections hide or show again on the
 * next call.
 */
package com.obvadex.renrenplay.android.home.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.BaseRecycleViewAdapter;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.bean.LiveInTheRoomBean;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.home.adapters.HomeGameListAdapter;
import com.obvadex.renrenplay.android.home.adapters.LiveInRoomAdapter;
import com.obvadex.renrenplay.android.home.adapters.RecommendGameUserAdapter;
import com.obvadex.renrenplay.android.home.beans.ActionBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GamePlayUserBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.alnedex.android.api.bean.usercenter.PiaXiUserTopListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each view reference is found once in bindViews. The setters then only change visibility and
 * adapter data, and never inflate again.
 */
public class HomeHeadView extends LinearLayout implements View.OnClickListener {

    private TextView recommendTitle;
    private TextView recommendFriendMore;
    private TextView liveMoreButton;
    private RecyclerView gameList;
    private HomeGameListAdapter gameAdapter;

    private RelativeLayout soundContainer;
    private ImageView soundBg;
    private LinearLayout soundUserContainer;
    private RecyclerView liveInRoomList;
    private LiveInRoomAdapter liveInRoomAdapter;
    private AutoBannerView banner;

    private RecyclerView playingList;
    private RecommendGameUserAdapter playingAdapter;

    private RelativeLayout recommendError;
    private TextView recommendErrorText;
    /**
     * Stays null until setOnHeadViewClickListener is called. Every forwarding path checks it
     * first, so clicks made before then are dropped.
     */
    private HeadClickListener clickListener;

    private TextView playingTitle;
    private TextView playingRefresh;

    public HomeHeadView(Context context) {
        this(context, null);
    }

    public HomeHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so inflation and binding run once whichever
     * constructor is used.
     */
    public HomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the layout root's own params are not used. The view is
        // added with MATCH_PARENT width and WRAP_CONTENT height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_headview, null);
        addView(view, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        // bindViews must run before bindListeners, because it creates the adapters and finds the
        // banner that bindListeners attaches listeners to. Swapping the two calls would
        // dereference null fields.
        bindViews(view);
        bindListeners();
    }

    private void bindViews(View view) {
        recommendTitle = view.findViewById(R.id.tv_home_recommend);
        liveMoreButton = view.findViewById(R.id.tv_more_live_in_the_room);
        liveInRoomList = view.findViewById(R.id.rv_home_live_in_room);

        recommendFriendMore = view.findViewById(R.id.tv_more_recommend_friend);
        // Each button registered with this::onClick ends in HeadClickListener.onViewClick with the
        // clicked view, so the receiver tells the buttons apart by view id.
        recommendFriendMore.setOnClickListener(this::onClick);

        liveMoreButton.setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_search_game).setOnClickListener(this::onClick);
        gameList = view.findViewById(R.id.rv_home_gamelist);
        // Two columns that fill vertically, so items of different heights pack in a staggered way.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gameList.setLayoutManager(gridLayoutManager);
        gameAdapter = new HomeGameListAdapter(getContext());
        gameList.setAdapter(gameAdapter);


        soundContainer = view.findViewById(R.id.rl_home_shengsheng);
        soundContainer.setOnClickListener(this::onClick);
        // The sound card's height is a fifth of the screen width after removing 28dp. For example,
        // on a 1080 px screen where 28dp is 84 px, the height is (1080 - 84) / 5 = 199 px after
        // integer division.
        int width = (ScreenUtils.getScreenWidth(getContext()) - DimensionUtils.instance().dip2px(getContext(), 28)) / 5;
        // The cast requires the sound card's parent in the layout to be a RelativeLayout. With any
        // other parent it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) soundContainer.getLayoutParams();
        layoutParams.height = width;
        soundContainer.setLayoutParams(layoutParams);
        soundBg = view.findViewById(R.id.iv_home_shengsheng_bg);
        // Shows the bundled background with 6dp corners until setGames loads a remote image.
        // setGames also uses the same drawable as its placeholder.
        ImageLoaderUtil.loadRoundedResource(soundBg, R.drawable.home_game_sound_bg, DimensionUtils.instance().dip2px(getContext(), 6), false, false, false, false);
        soundUserContainer = view.findViewById(R.id.ll_home_shengsheng_usercontainer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveInRoomList.setLayoutManager(layoutManager);
        liveInRoomAdapter = new LiveInRoomAdapter(getContext());
        liveInRoomList.setAdapter(liveInRoomAdapter);

        banner = view.findViewById(R.id.banner_home);

        // This id is the same view stored later in playingRefresh, so a refresh tap reaches
        // onViewClick like the other header buttons.
        view.findViewById(R.id.tv_home_playing_refresh).setOnClickListener(this::onClick);
        playingList = view.findViewById(R.id.rv_home_playing);
        LinearLayoutManager playingListLayoutManager = new LinearLayoutManager(getContext());
        playingList.setLayoutManager(playingListLayoutManager);
        playingAdapter = new RecommendGameUserAdapter();
        playingList.setAdapter(playingAdapter);

        recommendError = view.findViewById(R.id.rl_home_recommend_error);
        recommendErrorText = view.findViewById(R.id.tv_home_recommend_error);

        // Kept as fields only so setPlayingUsers can hide the title and refresh button in youth
        // mode and show them again otherwise.
        playingTitle = view.findViewById(R.id.tv_home_playing);
        playingRefresh = view.findViewById(R.id.tv_home_playing_refresh);

    }

    private void bindListeners() {
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked position is turned into the GameBean held by the adapter, so the
                // listener receives the data item and not the row view.
                if (clickListener != null && gameAdapter != null) {
                    GameBean game = gameAdapter.getItem(position);
                    clickListener.onGameClick(game);
                }
            }
        });
        liveInRoomAdapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<LiveInTheRoomBean>() {
            @Override
            public void onItemClick(LiveInTheRoomBean item, int position, int viewType) {
                if (clickListener != null && liveInRoomAdapter != null) {
                    // This adapter already passes the bound item, so no position lookup is needed.
                    clickListener.onLiveRoomClick(item);
                }
            }
        });
        banner.setClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View itemView, String model, int position) {
                // The banner item's model string goes straight to the URL jump handler with an
                // empty second argument. Banner taps never reach clickListener.
                UrlJumpManager.getInstance().handlePushJump(model, "");
            }
        });

        playingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a player row opens that user's profile directly, bypassing
                // clickListener. Only the adapter's separate play action goes through onUserClick.
                GamePlayUserBean userBean = playingAdapter.getData().get(position);
                ProfileActivity.show(userBean.user_id);
            }
        });
        playingAdapter.setPlayListener(new RecommendGameUserAdapter.GamePlayUserClickListener() {
            @Override
            public void onPlayClick(GamePlayUserBean item) {
                if (clickListener != null) {
                    clickListener.onUserClick(item);
                }
            }
        });
    }

    /**
     * Rebuilds the avatar strip in the sound card. A null or empty list returns early and keeps
     * any avatars already shown, so one set cannot be cleared with an empty list. Avatars are 38dp
     * square with an 11dp right margin, except the one at index 1, which is 48dp.
     */
    public void setTopUsers(List<PiaXiUserTopListBean> topUsers) {
        if (ListUtils.isEmpty(topUsers)) {
            return;
        }
        if (soundUserContainer == null) return;
        soundUserContainer.removeAllViews();
        int commonWidth = DimensionUtils.instance().dip2px(getContext(), 38);
        int focusWidth = DimensionUtils.instance().dip2px(getContext(), 48);
        int margin = DimensionUtils.instance().dip2px(getContext(), 11);
        for (int i = 0; i < topUsers.size(); i++) {
            PiaXiUserTopListBean bean = topUsers.get(i);
            if (bean == null || bean.getUser() == null) {
                // A null entry, or an entry without a user, ends the loop rather than being
                // skipped, so only the users before it are shown.
                break;
            }
            int width = commonWidth;
            if (i == 1) {
                width = focusWidth;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            layoutParams.rightMargin = margin;

            CircleImageView head = new CircleImageView(getContext());
            // The corner radius equals the side length, and the min and max sizes are all set to
            // the same width so the avatar stays square.
            head.setCornerRadius(width);
            head.setMinimumWidth(width);
            head.setMaxHeight(width);
            head.setMinimumHeight(width);
            head.setMaxWidth(width);
            head.setLayoutParams(layoutParams);
            ImageLoaderUtil.loadImageWithPlaceholder(head, bean.getUser().getHead_url(), R.drawable.default_head);
            soundUserContainer.addView(head);
            // The listener captures this iteration's bean. A user with an empty pid shows a "user
            // does not exist" toast; otherwise the profile request starts from whichever activity
            // ActivityStack reports as current.
            head.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == bean || null == bean.getUser() || TextUtils.isEmpty(bean.getUser().getPid())) {
                        ToastUtils.showShortToast("用户不存在");
                    } else {
                        ProfileActivity.showRequest(ActivityStack.getInstance().getCurrentActivity(), bean.getUser().getPid());
                    }
                }
            });
        }
    }

    /**
     * Any positive bannerVisible shows the banner with the new data. Zero or a negative value
     * hides it and leaves its previous data in place.
     */
    public void setBanner(int bannerVisible, List<ActionBean> data) {
        if (bannerVisible > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setData(data);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * The game list is replaced outright. The sound card is shown only when isSound is true, and
     * only then is headUrl loaded into its background, with the bundled drawable as placeholder
     * and 6dp corners.
     */
    public void setGames(List<GameBean> games, boolean isSound, String headUrl) {
        if (gameAdapter != null) {
            gameAdapter.setNewInstance(games);
        }
        if (soundContainer != null) {
            soundContainer.setVisibility(isSound ? VISIBLE : GONE);
            if (isSound) {
                ImageLoaderUtil.loadRoundedImage(soundBg, headUrl, DimensionUtils.instance().dip2px(getContext(), 6), R.drawable.home_game_sound_bg);
            }
        }
    }

    /**
     * Non-empty data always shows the list and hides the error row. Empty data without forceReset
     * changes only the title and refresh button, so the list or error row from the previous call
     * stays on screen.
     */
    public void setPlayingUsers(List<GamePlayUserBean> playUserBeans, boolean forceReset, boolean emptyResult) {
        // While ChatStateHolder.youthModeOn is set, the whole recommended-player section is hidden and
        // the list is left untouched.
        if (ChatStateHolder.youthModeOn) {
            playingTitle.setVisibility(GONE);
            playingRefresh.setVisibility(GONE);
            playingList.setVisibility(GONE);
            recommendError.setVisibility(GONE);
        } else {
            playingTitle.setVisibility(VISIBLE);
            playingRefresh.setVisibility(VISIBLE);
            if (ListUtils.isEmpty(playUserBeans)) {
                if (forceReset) {
                    // With forceReset and no data, the adapter is cleared and the error row is
                    // shown. emptyResult selects the message.
                    playingList.setVisibility(GONE);
                    recommendError.setVisibility(VISIBLE);
                    String errorText = "网络加载异常";
                    if (emptyResult) {
                        errorText = "没有符合条件的推荐";
                    }
                    recommendErrorText.setText(errorText);
                    if (playingAdapter != null) {
                        // An empty list is set, so stale players are not shown again if the list
                        // view is made visible later.
                        playingAdapter.setNewInstance(new ArrayList<>());
                    }
                }
            } else {
                playingList.setVisibility(VISIBLE);
                if (playingAdapter != null) {
                    playingAdapter.setNewInstance(playUserBeans);
                }
                recommendError.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onViewClick(v);
        }
    }

    /**
     * A null recommendTitle means the views were never bound, so the call does nothing. Empty data
     * hides the section but leaves the adapter's old items in place.
     */
    public void setLiveInTheRoom(List<LiveInTheRoomBean> data) {
        if (recommendTitle == null) {
            return;
        }
        if (ChatStateHolder.youthModeOn) {
            recommendTitle.setVisibility(GONE);
            liveMoreButton.setVisibility(GONE);
            liveInRoomList.setVisibility(GONE);
        } else {
            if (!ListUtils.isEmpty(data)) {
                recommendTitle.setVisibility(VISIBLE);
                liveMoreButton.setVisibility(VISIBLE);
                liveInRoomList.setVisibility(VISIBLE);
                liveInRoomAdapter.setData(data);
            } else {
                recommendTitle.setVisibility(View.GONE);
                liveMoreButton.setVisibility(View.GONE);
                liveInRoomList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns forwarding off.
     */
    public void setOnHeadViewClickListener(HeadClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * onViewClick carries the clicked button. The other three carry the data item behind a game
     * tile, a player's play action or a live-room entry.
     */
    public interface HeadClickListener {
        void onViewClick(View view);

        void onGameClick(GameBean item);

        void onUserClick(GamePlayUserBean item);

        void onLiveRoomClick(LiveInTheRoomBean item);
    }
}
