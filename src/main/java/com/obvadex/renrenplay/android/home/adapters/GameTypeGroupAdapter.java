/*
 * Shows game groups, each row holding a name and a two-column grid of that group's games, with a
 * single selection kept across every group. A click in any inner grid first checks the user's
 * level. It then either clears the clicked game, or clears every game's flag and marks the clicked
 * one, saving the group and item indices in the user session. In both cases the game is then
 * reported to the listener.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.HomeGameDialog;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GameTypeGroupAdapter extends BaseQuickAdapter<GameBean.GroupBean, BaseViewHolder> {

    private HomeGameDialog.GameActionListener listener;
    /**
     * The experience level is read once at construction, so a later level change is not seen by
     * this adapter.
     */
    private int userLevel;
    private long groupId;

    public GameTypeGroupAdapter(long groupId,HomeGameDialog.GameActionListener listener) {
        super(R.layout.item_game_type_list);
        this.listener = listener;
        userLevel = UserSessionManager.getInstance().getExperienceLevel();
        this.groupId = groupId;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GameBean.GroupBean item) {

        holder.setText(R.id.tv_game_type_list_name, item.name);

        RecyclerView rvGameTypeItem = holder.getView(R.id.rv_game_type_list);

        // A fresh grid manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous group's games or click handler.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvGameTypeItem.setLayoutManager(layoutManager);
        GameTypeItemAdapter itemAdapter = new GameTypeItemAdapter();
        rvGameTypeItem.setAdapter(itemAdapter);

        itemAdapter.setNewInstance(item.game);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameBean gameInfo = itemAdapter.getData().get(position);
                if (gameInfo == null) {
                    return;
                }
                // Games above the user's level are refused before any selection change. For
                // example, minimum_level 5 with userLevel 3 shows the toast and returns.
                if (gameInfo.minimum_level > userLevel) {
                    ToastUtils.showShortToast("您的等级不够进入该房间哦");
                    return;
                }
                if (gameInfo.isSelected) {
                    itemAdapter.getData().get(position).isSelected = false;
                    itemAdapter.notifyItemChanged(position);
                } else {
                    // Selecting clears the flag on every game of every group first, which keeps at
                    // most one game selected across the whole list.
                    List<GameBean.GroupBean> dataList = getData();
                    if (!ListUtils.isEmpty(dataList)) {
                        for (int j = 0; j < dataList.size(); j++) {
                            List<GameBean> gameInfos = dataList.get(j).game;
                            if (!ListUtils.isEmpty(gameInfos)) {
                                for (int k = 0; k < gameInfos.size(); k++) {
                                    getData().get(j).game.get(k).isSelected = false;
                                }
                            }
                        }
                    }
                    // The row position is read at click time rather than at bind time, so it
                    // matches the group's current place in the outer list.
                    int pos = holder.getAdapterPosition();
                    getData().get(pos).game.get(position).isSelected = true;
                    UserSessionManager.getInstance().saveGameIndex(groupId,pos,position);
                    // Rebinding the whole outer list rebuilds every inner grid, which repaints the
                    // cleared flags.
                    notifyDataSetChanged();
                }

                // The listener is reached after both selecting and deselecting, always with the
                // clicked game.
                if (listener != null) {
                    listener.onItemClick(gameInfo);
                }

            }
        });
    }

}
