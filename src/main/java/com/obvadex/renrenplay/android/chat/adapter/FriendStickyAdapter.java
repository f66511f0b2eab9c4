/*
 * A plain RecyclerView adapter for a friend list that also answers the ListAdapterDelegate
 * sticky-header calls. Data comes in through setDatas, and header and footer views are collected
 * into two lazily created vertical LinearLayouts, each counting as one row while it has children.
 * getItemCount, getItemViewType and onBindViewHolder all turn a position into a data index by
 * subtracting getHeaderCount. getItemIdAt and onBindHeaderViewHolder use the same offset for the
 * floating letter header. Every change to the data, header or footer triggers
 * notifyDataSetChanged.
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

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.message.contract.ListAdapterDelegate;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表（悬浮头）
 */
public class FriendStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ListAdapterDelegate<RecyclerView.ViewHolder> {

    /**
     * Rows run: optional header row at position 0, then one row per datas entry, then an optional
     * footer row; a data index is position minus getHeaderCount().
     */
    private Context context;

    /**
     * 数据集合
     */
    private List<FriendListBean> datas = new ArrayList<FriendListBean>();

    /**
     * 自定义Item点击事件
     */
    private OnFriendItemClickListener itemClickListener;

    /**
     * 模式
     */
    private int mode;


    /**
     * Mode stays 0 with this constructor, so every row hides the age and charm block.
     */
    public FriendStickyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Modes 2, 3 and 5 show age, sex and charm on each row; any other value hides them.
     */
    public FriendStickyAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Returns the adapter's own list object rather than a copy, so edits made through it show only
     * after a refresh.
     */
    public List<FriendListBean> getDatas() {
        return datas;
    }

    /**
     * 设置数据并刷新界面
     *
     * @param datas 数据集合
     */
    public void setDatas(List<FriendListBean> datas) {
        // A null list is ignored and the previous data stays. Otherwise the given list is kept by
        // reference, not copied.
        if (datas == null) return;

        this.datas = datas;
        notifyDataSetChanged();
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
        // The header row exists only while its container holds a child, so this is always 0 or 1.
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * 是否有底部内容
     *
     * @return 0：没有   1：有
     */
    public int getFooterCount() {
        // Uses the same rule as the header: the footer row exists only while its container holds a
        // child.
        if (footerLayout == null || footerLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }


    int TYPE_HEADER = 1;

    int TYPE_FOOTER = 2;

    int TYPE_ITEM = 3;

    /**
     * Creates the floating header view. onBindHeaderViewHolder casts the holder it receives to
     * TextHeaderViewHolder, so holders passed back to it must come from here.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_stiky, parent, false);
        return new StickyHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The header row gets an empty title; other rows read the alpha of the entry at position
        // minus the header count.
        String str = (getHeaderCount() > 0 && position == 0) ? "" : "" + datas.get(position - getHeaderCount()).alpha;

        // Reset to visible first, since a reused sticky view may have been hidden for the header
        // row.
        vh.itemView.setVisibility(View.VISIBLE);

        if (getHeaderCount() > 0) {
            if (position == 0) {
                vh.itemView.setVisibility(View.GONE);
            } else {
                ((TextHeaderViewHolder) vh).titleView.setText(str + "");
            }
        } else {
            // Without a header, group key 0 is labelled 最近联系人 instead of its letter.
            if (datas.get(position - getHeaderCount()).mAlpha == 0) {
                ((TextHeaderViewHolder) vh).titleView.setText("最近联系人");
            } else {
                ((TextHeaderViewHolder) vh).titleView.setText(str + "");
            }
        }
    }

    @Override
    public long getItemIdAt(int position) {
        // Group key for the sticky header: 1 for the header row, -1 on empty data or past the last
        // entry, else the entry's mAlpha. For example, with a header and 4 entries, position 5 is
        // the footer and gives -1.
        if (position == 0 && getHeaderCount() > 0) {
            return 1;
        } else if (datas.size() == 0) {
            return -1;
        } else if (position - getHeaderCount() >= datas.size()) {
            return -1;
        } else {
            return datas.get(position - getHeaderCount()).mAlpha;
        }
    }

    /**
     * 添加脚部
     *
     * @param view 脚部布局
     */
    public void addFooterView(View view) {
        // The container is made once and reused, so all footer views stack vertically in one
        // footer row.
        if (footerLayout == null) {
            footerLayout = new LinearLayout(context);
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    /**
     * 添加头部
     *
     * @param view 头部布局
     */
    public void addHeaderView(View view) {
        // The container is made once and reused, so all header views stack vertically in one
        // header row at position 0.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(view);
        notifyDataSetChanged();
    }

    /**
     * 获取数量
     *
     * @return 数量
     */
    @Override
    public int getItemCount() {
        // Header and footer rows are added around the data. For example, 5 entries with a header
        // and no footer give 6, and empty data with both give 2.
        return (ListUtils.isEmpty(datas) ? getHeaderCount() : datas.size() + getHeaderCount()) + getFooterCount();
    }

    /**
     * 返回item类型标示
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with a header and 3 entries, position 0 is the header, positions 1 to 3 are
        // items and position 4 is the footer.
        if (position == 0 && getHeaderCount() > 0) {
            return TYPE_HEADER;
        } else if (position >= datas.size() + getHeaderCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 根据类型标示返回holder
     *
     * @param parent
     * @param viewType 返回标示
     * @return holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the shared containers directly rather than inflating new
        // views.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerLayout);
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerLayout);
        }

        // Inflated with no parent, so the row's root layout params are not taken from the
        // RecyclerView.
        View view = View.inflate(context, R.layout.item_friend_list, null);
        return new FriendViewHolder(view);
    }

    /**
     * 绑定
     *
     * @param holder   vh
     * @param position 当前索引
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are already filled through their containers, so only friend rows
        // are bound here.
        if (holder instanceof FriendViewHolder) {
            int h = getHeaderCount();
            // For example, with a header, position 1 binds datas entry 0.
            FriendListBean bean = datas.get(position - h);
            FriendViewHolder vh = (FriendViewHolder) holder;

            vh.nameView.setText(bean.nickName);

            // default_head is passed as the placeholder image for the avatar.
            ImageLoaderUtil.loadImageWithPlaceholder(vh.avatar, bean.avatar, R.drawable.default_head);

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
     * 头部
     */
    class HeaderViewHolder extends TextHeaderViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 文字头部
     */
    class TextHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextHeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txShowText);
        }
    }


    /**
     * 脚部
     */
    class FooterViewHolder extends EmptyViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Empty
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 正常item
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView avatar;

        private LinearLayout ageCharmLayout;

        private TextView ageSexView;

        private TextView charmView;

        public FriendViewHolder(View view) {
            super(view);
            initViews(view);
            // Listeners are set once per holder; the position is read at click time and includes
            // the header row, so subtract getHeaderCount() for a datas index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            // Avatar taps report the same position as row taps; the view argument lets the
            // listener tell the two apart.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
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
    public interface OnFriendItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * 为Item设置点击事件
     *
     * @param itemClickListener Item点击事件
     */
    public void setOnItemClickListener(OnFriendItemClickListener itemClickListener) {
        // Replaces any earlier listener. Each holder's click handlers read this field at click
        // time, so existing rows use the new one at once.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 清空头部
     */
    public void clearHeader() {
        // Only the header's children are removed, and the footer stays. getHeaderCount drops to 0,
        // so after the refresh each data index is the position itself.
        if (headerLayout != null) {
            headerLayout.removeAllViews();
        }
        notifyDataSetChanged();
    }

}
