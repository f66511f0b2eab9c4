/*
 * Binds FriendListBean rows into item_gameplaying views and implements LoadMoreModule for
 * load-more support. convert fills in the name, signature, sex icon, avatar and an online label,
 * and wires up row and checkbox clicks. A per-adapter online flag, not each item, decides the
 * status shown on every row. An edit-mode flag set by the caller decides whether checkboxes show
 * and whether a row tap toggles selection. Selection is written back to the item's isCheck field
 * and reported to an optional FriendCheckListener.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import java.util.List;

/**
 * 好友列表Adapter
 */
public class FriendListAdapter extends BaseQuickAdapter<FriendListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, checkboxes show and a row tap flips its check. Setting it does not rebind, so
     * visible rows change only after the caller refreshes the adapter.
     */
    private boolean editMode;
    private FriendCheckListener checkListener;
    /**
     * Fixed by the constructor for the adapter's lifetime, so every row shows the same online or
     * offline label.
     */
    private boolean online = false;

    public FriendListAdapter(boolean online) {
        super(R.layout.item_gameplaying);
        this.online = online;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendListBean item) {
        if (item == null) {
            return;
        }
        // Checkboxes show only in edit mode, and the distance text is always hidden in this list.
        helper.setGone(R.id.cb_check, !editMode);
        helper.setGone(R.id.tv_gameplaying_distance, true);
        helper.setText(R.id.tv_gameplaying_name, item.nickName);
        helper.setGone(R.id.tv_gameplaying_sign, TextUtils.isEmpty(item.autoGraph));
        helper.setText(R.id.tv_gameplaying_sign, item.autoGraph);

        TextView onlineTv = helper.getView(R.id.tv_gameplaying_online);

        Drawable drawable;
        if (online) {
            onlineTv.setText("在线");
            drawable = getContext().getResources().getDrawable(R.drawable.shape_oval_7_02d200);
        } else {
            onlineTv.setText("离线");
            drawable = getContext().getResources().getDrawable(R.drawable.shape_oval_7_a6a6a6);
        }
        // Bounds are set to the intrinsic size because setCompoundDrawables draws nothing without
        // them.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        onlineTv.setCompoundDrawables(drawable, null, null, null);

        LinearLayout layout = helper.getView(R.id.ll_item_layout);
        CheckBox checkBox = helper.getView(R.id.cb_check);
        checkBox.setChecked(item.isCheck);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode the tap only notifies the listener. Inside it, the checkbox
                // and the item's isCheck are flipped first, so the listener sees the new value.
                if (editMode) {
                    checkBox.setChecked(!checkBox.isChecked());
                    List<FriendListBean> data = getData();
                    data.get(getItemPosition(item)).isCheck = checkBox.isChecked();
                }
                if (checkListener != null) {
                    checkListener.onCheck(item);
                }
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(checkBox.isChecked());
                List<FriendListBean> data = getData();
                data.get(getItemPosition(item)).isCheck = checkBox.isChecked();
                if (checkListener != null) {
                    checkListener.onCheck(item);
                }
            }
        });
        setOnItemChildClick(layout, getItemPosition(item));

        // Sex 0 hides the icon, 1 shows the male drawable, and any other value shows the female
        // drawable.
        if (item.sex == 0) {
            helper.setVisible(R.id.iv_gameplaying_sex, false);
        } else {
            helper.setVisible(R.id.iv_gameplaying_sex, true);
            helper.setImageResource(R.id.iv_gameplaying_sex, item.sex == 1 ? R.drawable.sex_man : R.drawable.sex_woman);
        }

        ImageLoaderUtil.loadImageWithPlaceholder((ImageView) helper.getView(R.id.civ_gameplaying_head), item.avatar, R.drawable.default_head);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setCheckListener(FriendCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface FriendCheckListener {
        void onCheck(FriendListBean item);
    }
}
