/*
 * Shows blocked friends, one row per FriendListBean with avatar and nickname, and reports taps on
 * a row's remove button to a listener set from outside.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 黑名单列表
 */
public class BlacklistAdapter extends BaseQuickAdapter<FriendListBean, BaseViewHolder> {

    /**
     * Optional, and read at click time, so a listener set after binding still gets the taps.
     */
    private OnItemViewClickListener removeListener;

    public BlacklistAdapter() {
        super(R.layout.item_blacklist);
    }

    public void setRemoveListener(OnItemViewClickListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FriendListBean bean) {
        // A null item returns early, leaving the row's views as they were last bound.
        if (bean == null) return;
        ImageLoaderUtil.loadImageDefault(helper.getView(R.id.civ_blacklist_head), bean.avatar);
        helper.setText(R.id.tv_blacklist_name, bean.nickName);
        // The remove button hands the row's position to the listener, which asks before removing.
        helper.getView(R.id.tv_blacklist_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeListener != null) {
                    // The id is sent as a string, and the position is looked up at click time, so
                    // it follows rows removed since binding.
                    removeListener.onItemViewClick(v, String.valueOf(bean.id), getItemPosition(bean));
                }
            }
        });
    }
}
