/*
 * Binds a two-column grid of game tiles. Each tile gets side padding based on its column, a
 * background image sized from the screen width, and a lock icon when the user's experience level
 * is below the game's minimum. Tapping a locked tile shows a toast; otherwise the game bean
 * handles the tap with the activity. The game list is kept by reference and only read.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;

import java.util.List;

/**
 * @Desc: 游戏
 */
public class GameHomeAdapter extends RecyclerView.Adapter<GameHomeAdapter.ViewHolder> {

    private Activity activity;
    private List<GameBean> games;

    public GameHomeAdapter(Activity activity, List<GameBean> games) {
        this.activity = activity;
        this.games = games;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //间距相关
        int padding = DimensionUtils.instance().dip2px(activity, 15);
        int divide_padding = DimensionUtils.instance().dip2px(activity, 10);
        int left;
        int right;

        // Even positions are the left column, with 15dp on the outer side and 5dp toward the gap,
        // so two neighbouring tiles leave a 10dp gap; odd positions mirror this.
        if (position % 2 == 0) {
            left = padding;
            right = divide_padding / 2;
        } else {
            left = divide_padding / 2;
            right = padding;
        }
        holder.itemView.setPadding(left, 0, right, divide_padding);
        //展示数据
        final GameBean gameBean = games.get(position);
        // Default image passed to the loader, chosen by game id; any id other than 3, 4 or 5
        // passes 0.
        int defImageId = 0;
        if (gameBean.id == 3) {
            defImageId = R.drawable.home_game_wolfkilling_bg;
        } else if(gameBean.id == 4){
            defImageId = R.drawable.bg_msg_game_guess;
        }else if(gameBean.id == 5){
            defImageId = R.drawable.bg_msg_game_undercover;
        }

        //重新设置尺寸
        ViewGroup.LayoutParams layoutParams = holder.ivGameBg.getLayoutParams();
        // Height is three fifths of one column's width, and the two columns share the screen width
        // minus three 15dp paddings. Example: a 1080px screen with 45px padding gives (1080-135)/2
        // = 472, then 472*3/5 = 283 with integer division.
        int gameBgHeight = (ScreenUtils.getScreenWidth(activity) - padding * 3) / 2 * 3 / 5;
        // Layout params are replaced only when the height differs, which avoids a relayout on
        // every bind.
        if (gameBgHeight != layoutParams.height) {
            layoutParams.height = gameBgHeight;
            holder.ivGameBg.setLayoutParams(layoutParams);
        }
        ImageLoaderUtil.loadRoundedImage(
                holder.ivGameBg,
                gameBean.img.second_background_image,
                10,
                defImageId
        );
        // The level is read once per bind and the click listener uses this captured value, so a
        // level change shows only after the item is bound again.
        final int level = UserSessionManager.getInstance().getExperienceLevel();
        if (level < gameBean.minimum_level) {
            holder.ivGameLock.setVisibility(View.VISIBLE);
        } else {
            holder.ivGameLock.setVisibility(View.GONE);
        }

        //游戏点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (level < gameBean.minimum_level) {
                    ToastUtils.showLongToast("您的级别不够");
                } else {
                    gameBean.eventGame(activity);
                }

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_game_home_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return games == null ? 0 : games.size();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_game_bg)
        ImageView ivGameBg;
        @BindView(R.id.iv_game_lock)
        ImageView ivGameLock;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData2View(int position) {
        }
    }
}
