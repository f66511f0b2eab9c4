/*
 * Fills recommended-player rows with the avatar, nickname, a sex icon beside the name, an optional
 * signature and the game the user is playing. Taps on the play button go to a
 * GamePlayUserClickListener.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.GamePlayUserBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

public class RecommendGameUserAdapter extends BaseQuickAdapter<GamePlayUserBean, BaseViewHolder> {

    /**
     * Stays null until set, and taps before then do nothing.
     */
    private GamePlayUserClickListener playListener;

    public RecommendGameUserAdapter() {
        super(R.layout.item_home_recommend_gameuser);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GamePlayUserBean item) {
        ImageView civHead = helper.getView(R.id.civ_home_recommend_head);
        ImageLoaderUtil.loadImageWithPlaceholder(civHead, item.avatar, R.drawable.default_head);
        TextView tvName = helper.getView(R.id.tv_home_recommend_uname);
        tvName.setText(item.nick_name);
        Drawable sexIcon = null;
        // Sex 1 and 2 pick an icon. Any other value leaves sexIcon null, which clears the
        // right-hand drawable a recycled row may still carry.
        switch (item.sex) {
            case 1:
                sexIcon = getContext().getResources().getDrawable(R.drawable.sex_man);
                break;
            case 2:
                sexIcon = getContext().getResources().getDrawable(R.drawable.sex_woman);
                break;
        }
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, sexIcon, null);
        TextView tvSign = helper.getView(R.id.tv_home_recommend_sign);
        // Visibility is set both ways because rows are reused.
        if (TextUtils.isEmpty(item.autograph)) {
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(item.autograph);
        }
        // game_name goes straight into the text, so a null name shows as the word null.
        helper.setText(R.id.tv_home_recommend_gamename, "正在玩" + item.game_name + "...");
        helper.getView(R.id.tv_home_recommend_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListener != null) {
                    playListener.onPlayClick(item);
                }
            }
        });
    }

    /**
     * 参与游戏的回调接口
     */
    public interface GamePlayUserClickListener {

        void onPlayClick(GamePlayUserBean playUserBean);
    }

    public void setPlayListener(GamePlayUserClickListener playListener) {
        // A null argument is ignored, so this cannot clear a listener once one is set.
        if (playListener != null) {
            this.playListener = playListener;
        }
    }
}
