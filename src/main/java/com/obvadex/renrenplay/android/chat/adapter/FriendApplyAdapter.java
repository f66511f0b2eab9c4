/*
 * Binds each friend request to an item_add_friend_list row. The row shows the requester's avatar,
 * name, quoted message, relative time, area, level badge, and an age chip coloured by sex. The
 * request's status decides whether the accept and ignore buttons or a result label are shown. Taps
 * on the row, on accept or on ignore go to one listener set through setOnApplyActionListener, with
 * action codes 0, 1 and 2 and the row's adapter position. A request whose request_user is null
 * only logs and binds nothing.
 */
package com.obvadex.renrenplay.android.chat.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendApplyBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FriendApplyAdapter extends BaseQuickAdapter<FriendApplyBean, BaseViewHolder> {

    /**
     * The single receiver for all three row actions. It is null until setOnApplyActionListener is
     * called, and each click handler checks it at click time, so a listener set after rows were
     * bound still gets their clicks.
     */
    private OnApplyActionListener listener;

    public FriendApplyAdapter(@Nullable List<FriendApplyBean> data) {
        super(R.layout.item_add_friend_list, data);
    }

    /**
     * Fills one recycled row. A null item or a null request_user returns before any view is
     * touched.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, FriendApplyBean item) {
        if (item == null) {
            return;
        }

        ProfileBean requestUser = item.request_user;

        if (requestUser == null) {
            L.e("getAddFriendListSuccess", "requestUser == null");
            return;
        }

        RelativeLayout llItemLayout = helper.getView(R.id.ll_item_layout);
        CircleImageView civAddFriendHead = helper.getView(R.id.civ_addfriend_head);
        TextView textUserName = helper.getView(R.id.tv_user_name);
        TextView textAddWording = helper.getView(R.id.tv_addWording);
        TextView textAccept = helper.getView(R.id.tv_accept);
        TextView textIgnore = helper.getView(R.id.tv_ignore);
        TextView textAddTime = helper.getView(R.id.tv_add_time);
        TextView textResult = helper.getView(R.id.tv_process_result);
        TextView tvLevel = helper.getView(R.id.tv_friendapply_level);
        TextView tvAge = helper.getView(R.id.tv_friendapply_age);
        TextView tvArea = helper.getView(R.id.tv_friendapply_area);

        ImageLoaderUtil.loadImageDefault(civAddFriendHead, requestUser.avatar);

        textUserName.setText(StringUtils.instance().formartEmptyString(requestUser.nick_name));

        // The message is wrapped in curly quotation marks, e.g. a wording of 你好 shows as “你好”.
        String wording = "“" + StringUtils.instance().formartEmptyString(item.wording) + "”";
        textAddWording.setText(wording);

        //当status==0，未处理，显示同意、拒绝；当status==1，已同意，提示已同意；当status==2，已拒绝，提示已拒绝
        if (item.status == 0) {
            textAccept.setVisibility(View.VISIBLE);
            textIgnore.setVisibility(View.VISIBLE);
            textResult.setVisibility(View.GONE);
        } else if (item.status == 1) {
            textAccept.setVisibility(View.GONE);
            textIgnore.setVisibility(View.GONE);
            textResult.setVisibility(View.VISIBLE);
            textResult.setText("已接受");
        } else if (item.status == 2) {
            textAccept.setVisibility(View.GONE);
            textIgnore.setVisibility(View.GONE);
            textResult.setVisibility(View.VISIBLE);
            textResult.setText("已拒绝");
        }

        textAddTime.setText(DateUtils.formatTimeStringAgo(item.created_at, "yyyy-MM-dd HH:mm:ss"));

        // The area chip shows only when area_name is present. A province ending in 省 or 市 and a
        // city ending in 市 or 区 have those characters dropped before the two are joined with a
        // middle dot, e.g. 广东省 and 深圳市 give 广东·深圳.
        if (requestUser.area_name != null) {
            tvArea.setVisibility(View.VISIBLE);
            String province = requestUser.area_name.province;
            if (!TextUtils.isEmpty(province) && (province.endsWith("省") || province.endsWith("市"))) {
                province = province.replace("省", "").replace("市", "");
            }
            String city = requestUser.area_name.city;
            if (!TextUtils.isEmpty(city) && (city.endsWith("市") || city.endsWith("区"))) {
                city = city.replace("市", "").replace("区", "");
            }
            tvArea.setText(province + "·" + city);
        } else {
            tvArea.setVisibility(View.GONE);
        }
        // Chosen below from sex and placed on the age chip's left side; a null value clears any
        // icon a recycled row still carried.
        Drawable drawable;
        //经验等级
        UserBadgeHelper.getInstance().setLevelBadge(tvLevel, requestUser.experience_level);

        tvAge.setText(String.valueOf(requestUser.age));
        //1男性 2女性
        if (requestUser.sex == 1) {
            drawable = getContext().getResources().getDrawable(R.drawable.sex_man_white);
            tvAge.setBackgroundResource(R.drawable.shape_2_3e67ff);
        } else if (requestUser.sex == 2) {
            drawable = getContext().getResources().getDrawable(R.drawable.sex_woman_white);
            tvAge.setBackgroundResource(R.drawable.shape_2_ff6191);
        } else {
            // Any sex value other than 1 or 2 gets no icon but the same pink background as value
            // 2.
            drawable = null;
            tvAge.setBackgroundResource(R.drawable.shape_2_ff6191);
        }
        // WithIntrinsicBounds sizes the icon from the drawable itself, so no separate setBounds
        // call is needed.
        tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Read once at bind time and captured by all three click handlers below, so every click
        // reports the position the row had when it was last bound.
        int adapterPosition = helper.getAdapterPosition();

        // Action 0 is a tap anywhere on the row outside the two buttons' own handlers.
        llItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onApplyAction(0, item, adapterPosition);
                }
            }
        });

        // Action 1 is accept.
        textAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onApplyAction(1, item, adapterPosition);
                }
            }
        });

        // Action 2 is ignore.
        textIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onApplyAction(2, item, adapterPosition);
                }
            }
        });

    }

    public void setOnApplyActionListener(OnApplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * The action is 0 for a row tap, 1 for accept and 2 for ignore. The item is the bound request,
     * and the position is the adapter position read when the row was bound.
     */
    public interface OnApplyActionListener {

        void onApplyAction(int action, FriendApplyBean item, int position);

    }
}
