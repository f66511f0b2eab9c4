/*
 * Shows recommendation rows from a GameHomeBean in one of two modes: user mode uses
 * getRecommendUser with the user layout, and room mode uses getRecommendRoom with the room layout.
 * The mode picks both the backing list and the holder type, and setData switches mode and data
 * together. Game names for each row are found by searching the groups of the bean's first game for
 * the row's label id. Tapping the avatar opens that user's profile, and tapping the rest of the
 * row asks UrlJumpManager to join the row's room.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.xrecyclerview.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeRecommend;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.CircleImageView;

import java.util.List;

/**
 * @Desc: 推荐佳话
 */
public class GameHomeRecommendAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private GameHomeBean gameHomeBean ;
    private List<GameHomeRecommend> recommendList;
    private boolean isUserMode;
    private Activity activity;

    public GameHomeRecommendAdapter(Activity activity,boolean isUserMode, GameHomeBean gameHomeBean) {
        this.activity = activity;
        this.gameHomeBean = gameHomeBean;
        this.isUserMode = isUserMode;
        // The mode decides which of the bean's two lists backs the adapter; the bean must not be
        // null here.
        recommendList = isUserMode ? gameHomeBean.getRecommendUser() : gameHomeBean.getRecommendRoom();
    }

    /**
     * Walks every group of the bean's first game and returns group name plus game name for the
     * first game whose id matches, so group "A" and game "B" give "AB". No match gives an empty
     * string, and the bean's game list needs at least one entry.
     */
    private String getGameFullName(int gameId){
        GameBean gameBean = gameHomeBean.getGame().get(0);
        for (int i = 0;gameBean.group != null && i < gameBean.group.size() ; i++) {
            GameBean.GroupBean groupBean = gameBean.group.get(i);
            List<GameBean> games = groupBean.game;
            for (int j = 0; j < games.size(); j++) {
                GameBean game = games.get(j);
                if(game.id == gameId){
                    return groupBean.name + game.name;
                }
            }
        }
        return "";
    }

    /**
     * Same search as getGameFullName, but it returns only the game name, and "加入" when nothing
     * matches.
     */
    private String getGameName(int gameId){
        GameBean gameBean = gameHomeBean.getGame().get(0);
        for (int i = 0;gameBean.group != null && i < gameBean.group.size() ; i++) {
            GameBean.GroupBean groupBean = gameBean.group.get(i);
            List<GameBean> games = groupBean.game;
            for (int j = 0; j < games.size(); j++) {
                GameBean game = games.get(j);
                if(game.id == gameId){
                    return game.name;
                }
            }
        }
        return "加入";
    }

    /**
     * Captures the context and user id in a new listener so each row opens its own profile.
     */
    private View.OnClickListener createProfileClickListener(final Context context, final long userId){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.show(context,userId);
            }
        };
    }

    @Override
    public int getItemCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    /**
     * Example: recommendType 2 gives (2<<1)|1 = 5 in user mode and 4 in room mode.
     */
    @Override
    public int getItemViewType(int position) {
        // The lowest bit carries the mode so holders from the other mode are never reused.
        return (recommendList.get(position).recommendType << 1) | (isUserMode ? 1 : 0);
    }

    /**
     * Does not notify RecyclerView itself, so the new mode and data show only after a notify call.
     */
    public void setData(boolean isUserMode, GameHomeBean gameHomeBean){
        this.isUserMode = isUserMode;
        this.gameHomeBean = gameHomeBean;
        recommendList = isUserMode ?  gameHomeBean.getRecommendUser() : gameHomeBean.getRecommendRoom();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //3 ：狼人杀； 4：你画我猜 ；5：谁是卧底
        final GameHomeRecommend gameHomeRecommend = recommendList.get(position);
        // The holder's class, not the current mode, decides which fields are filled; a holder of
        // neither class gets only the row click.
        if (holder instanceof UserViewHolder) {
            UserViewHolder viewHolder = (UserViewHolder) holder;
            ImageLoaderUtil.loadImageWithPlaceholder(viewHolder.ivRecommendHead,gameHomeRecommend.avatar,R.drawable.default_head);
            viewHolder.ivRecommendHead.setOnClickListener(createProfileClickListener(activity,gameHomeRecommend.user_id));
            viewHolder.tvRecommendGameName.setText(gameHomeRecommend.nick_name);
            // label holds a game id, which is turned here into the short game name.
            viewHolder.tvRecommendGameMode.setText(getGameName(gameHomeRecommend.label));
        }else if(holder instanceof  RoomViewHolder){
            RoomViewHolder viewHolder = (RoomViewHolder) holder;
            ImageLoaderUtil.loadImageWithPlaceholder(viewHolder.ivGameHomeRecommendRoomHead,gameHomeRecommend.room_avatar,R.drawable.default_head);
            // Room rows also open the profile of user_id, the same field that user rows use.
            viewHolder.ivGameHomeRecommendRoomHead.setOnClickListener(createProfileClickListener(activity,gameHomeRecommend.user_id));
            viewHolder.tvGameHomeRecommendRoomName.setText(gameHomeRecommend.room_name);
            viewHolder.tvGameHomeRecommendRoomNum.setText(getGameFullName(gameHomeRecommend.label));
            viewHolder.tvGameHomeRecommendRoomTime.setText(gameHomeRecommend.created_at);
        }
        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click is set on every row in both modes, and room_id is passed as a string.
                UrlJumpManager.getInstance().checkPermissionAndJoin(activity,""+gameHomeRecommend.room_id);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the mode is checked here, not viewType; the low bit that getItemViewType adds keeps
        // holders of the two modes apart in the reuse pool.
        BaseViewHolder viewHolder = null;
        if(isUserMode){
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_game_home_recommend_user_layout, parent, false);
            viewHolder = new UserViewHolder(view);
        }else {
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_game_home_recommend_room_layout, parent, false);
            viewHolder = new RoomViewHolder(view);
        }
        return viewHolder;
    }

    public static class UserViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_recommend_head)
        CircleImageView ivRecommendHead;
        @BindView(R.id.tv_recommend_game_name)
        TextView tvRecommendGameName;
        @BindView(R.id.tv_recommend_game_mode)
        TextView tvRecommendGameMode;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void setData2View(int position) {
        }
    }

    public static class RoomViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_game_home_recommend_room_head)
        CircleImageView ivGameHomeRecommendRoomHead;
        @BindView(R.id.tv_game_home_recommend_room_name)
        TextView tvGameHomeRecommendRoomName;
        @BindView(R.id.tv_game_home_recommend_room_num)
        TextView tvGameHomeRecommendRoomNum;
        @BindView(R.id.tv_game_home_recommend_room_time)
        TextView tvGameHomeRecommendRoomTime;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void setData2View(int position) {
        }
    }
}
