/*
 * Shows a friend list, with BaseQuickAdapter binding each FriendListBean to item_friend_list, and
 * also answers the ListAdapterDelegate sticky-header calls. Views added with addStickyHeaderView
 * share one vertical LinearLayout that is handed to the base adapter's header only once. So
 * getHeaderCount is 0 or 1, and each sticky-header lookup uses position minus that count as the
 * data index. getItemIdAt gives a row's group key, and onBindHeaderViewHolder writes that group's
 * letter into the floating header. The mode given at construction decides whether age, sex and
 * charm are shown.
 */
package com.obvadex.renrenplay.android.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.message.contract.ListAdapterDelegate;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class FriendListQuickAdapter extends BaseQuickAdapter<FriendListBean, FriendListQuickAdapter.FriendViewHolder>
        implements ListAdapterDelegate<FriendListQuickAdapter.TextHeaderViewHolder> {

    /**
     * Rows are bound from the base adapter's own list in convert; the sticky-header methods read
     * the same list through getData().
     */
    private Context context;

    /**
     * 数据集合
     */
    private List<FriendListBean> datas = new ArrayList<FriendListBean>();

    /**
     * 自定义Item点击事件
     */
    private OnFriendClickListener onItemClickListener;

    /**
     * 模式
     */
    private int mode;


    /**
     * Mode stays 0 with this constructor, so every row hides the age and charm block.
     */
    public FriendListQuickAdapter(Context context) {
        super(R.layout.item_friend_list);
        this.context = context;
    }

    /**
     * Modes 2, 3 and 5 show age, sex and charm on each row; any other value hides them.
     */
    public FriendListQuickAdapter(Context context, int mode) {
        super(R.layout.item_friend_list);
        this.context = context;
        this.mode = mode;
    }


    /**
     * 头部
     */
    LinearLayout headerLayout;

    /**
     * 底部
     */
    LinearLayout footerLayout;

    /**
     * 是否有头部内容
     *
     * @return 0：没有   1：有
     */
    @Override
    public int getHeaderCount() {
        // The container counts as one row only while it holds a child, so clearHeader brings the
        // count back to 0 even though the container itself remains.
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }


    int TYPE_HEADER = 1;

    int TYPE_FOOTER = 2;

    int TYPE_ITEM = 3;

    @Override
    public long getItemIdAt(int position) {
        // Sticky group key: 1 for the header row, -1 when the list is empty or the position is past
        // its end, else the entry's mAlpha.
        if (position == 0 && getHeaderCount() > 0) {
            return 1;
        } else if (getData().size() == 0) {
            return -1;
        } else if (position - getHeaderCount() >= getData().size()) {
            return -1;
        } else {
            // For example, with a header, position 3 reads entry 2's mAlpha; without one it reads
            // entry 3's.
            return getData().get(position - getHeaderCount()).mAlpha;
        }
    }

    /**
     * 添加头部（BaseQuickAdapter 自己的 addHeaderView 是 final，故另名）
     *
     * @param view 头部布局
     */
    public void addStickyHeaderView(View view) {
        // The container is created and registered with the base adapter only on the first call.
        // Later views are appended to it, so the header stays a single row.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            addHeaderView(headerLayout);
        }
        headerLayout.addView(view);
        // A full refresh lets row binding and the sticky keys pick up the header count, which goes
        // from 0 to 1 on the first view.
        notifyDataSetChanged();
    }

    /**
     * 绑定
     *
     * @param holder vh
     * @param bean   当前数据
     */
    @Override
    protected void convert(@NotNull FriendViewHolder holder, FriendListBean bean) {
        if (holder instanceof FriendViewHolder) {
            int h = getHeaderCount();

            FriendViewHolder vh = holder;

            vh.nameView.setText(bean.nickName);

            // Glide crops the avatar into a circle and ties the load to the adapter's context.
            Glide.with(context).load(bean.avatar).apply(new RequestOptions().transform(new CircleCrop())).into(vh.avatar);

            // Must match the modes named at the second constructor; rows in other modes hide the
            // whole block.
            if (mode == 2 || mode == 3 || mode == 5) {
                vh.ageCharmLayout.setVisibility(View.VISIBLE);
                vh.charmView.setText("" + bean.charm_score);
                UserBadgeHelper.getInstance().setSexBadge(context, vh.ageSexView, bean.age, bean.sex);
            } else {
                vh.ageCharmLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 悬浮头部
     */
    class StickyHeaderViewHolder extends TextHeaderViewHolder {

        StickyHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 文字头部
     */
    class TextHeaderViewHolder extends BaseViewHolder {

        public TextView titleView;

        /**
         * titleView is found in the inflated header_stiky layout and is the view
         * onBindHeaderViewHolder writes the group letter into.
         */
        public TextHeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txShowText);
        }
    }

    /**
     * 正常item
     */
    class FriendViewHolder extends BaseViewHolder {

        public TextView nameView;

        public ImageView avatar;

        private LinearLayout ageCharmLayout;

        private TextView ageSexView;

        private TextView charmView;

        /**
         * Both listeners are set once per holder and read getLayoutPosition at click time. That
         * position counts the header row, so a data index needs getHeaderCount() subtracted.
         */
        public FriendViewHolder(View view) {
            super(view);
            initViews(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            // Avatar taps report the same position as row taps; the view argument lets the
            // listener tell the two apart.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }

        void initViews(View view) {
            ageCharmLayout = view.findViewById(R.id.ll_age_charm_layout);
            ageSexView = view.findViewById(R.id.tv_age_and_sex);
            charmView = view.findViewById(R.id.tv_charm_num);
            avatar = view.findViewById(R.id.iv_user_head);
            nameView = view.findViewById(R.id.tv_friend_name);
        }
    }

    /**
     * 定义自定义item点击事件接口
     */
    public interface OnFriendClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * 为Item设置点击事件
     */
    public void setOnItemClickListener(OnFriendClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 清空头部
     */
    public void clearHeader() {
        // Only the container's children are removed. getHeaderCount then reports 0, and the
        // refresh rebinds rows and sticky headers without the offset.
        if (headerLayout != null) {
            headerLayout.removeAllViews();
        }
        notifyDataSetChanged();
    }

    /**
     * With a header, position 0 hides the sticky view and other positions show the entry's alpha.
     * Without a header, an entry whose mAlpha is 0 shows 最近联系人 and others show their alpha, e.g.
     * position 0 with mAlpha 0 reads 最近联系人.
     */
    @Override
    public void onBindHeaderViewHolder(TextHeaderViewHolder holder, int position) {
        // The entry is taken at position minus getHeaderCount(), the header offset.
        String str = (getHeaderCount() > 0 && position == 0) ? "" : "" + getData().get(position - getHeaderCount()).alpha;

        // Reset to visible first, since a reused sticky view may have been hidden for the header
        // row.
        holder.itemView.setVisibility(View.VISIBLE);

        if (getHeaderCount() > 0) {
            if (position == 0) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(str + "");
            }
        } else {
            if (getData().get(position - getHeaderCount()).mAlpha == 0) {
                holder.titleView.setText("最近联系人");
            } else {
                holder.titleView.setText(str + "");
            }
        }
    }

    /**
     * Inflated with the parent's context but not attached to it, leaving placement to the caller.
     */
    @Override
    public TextHeaderViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_stiky, parent, false);
        return new StickyHeaderViewHolder(view);
    }
}
