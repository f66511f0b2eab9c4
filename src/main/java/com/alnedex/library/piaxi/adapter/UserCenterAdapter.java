/*
 * Shows a list of RecommendBean works in a RecyclerView, followed by one extra footer row whose
 * text reflects a paging state. The caller supplies data with setItems and moves the footer
 * between loading, no-more, idle and failed with showLoading, showNoMore, resetState and
 * showLoadError, each of which redraws every row. getItemViewType marks the last position as the
 * footer (type 1) and all earlier positions as work rows (type 0). onCreateViewHolder and the view
 * holder pick layouts and child views by that type, and onBindViewHolder fills them. Clicks and
 * long clicks on a work row go to the optional UserCenterItemListener.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.library.piaxi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class UserCenterAdapter extends RecyclerView.Adapter<UserCenterAdapter.UserCenterViewHolder> {
    @Nullable
    private Context context;
    @NotNull
    private List<RecommendBean> items = new ArrayList<>();
    // footer state: 0 loading, 1 no more data, 2 idle, 3 load failed
    private int footerState = 2;
    /**
     * Receives row clicks and long clicks; while it is null, taps on rows do nothing.
     */
    @Nullable
    private UserCenterItemListener listener;

    static {
        new Companion();
    }

    /**
     * The context is used only for Glide loads; if it is null, covers and the loading animation
     * are not loaded, but text is still bound.
     */
    public UserCenterAdapter(@Nullable Context context) {
        this.context = context;
    }


    /**
     * Returns the footer to idle, which shows the pull-up-to-load-more text; notifyDataSetChanged
     * rebinds every row, not just the footer.
     */
    public final void resetState() {
        this.footerState = 2;
        this.notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NotNull UserCenterAdapter.UserCenterViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NotNull UserCenterAdapter.UserCenterViewHolder viewHolder, final int position) {

        // Positions below items.size() are work rows; the last position is the footer and never
        // reads from items.
        if (getItemViewType(position) == 0) {


            final RecommendBean model = this.items.get(position);


            Context ctx = this.context;
            if (ctx != null) {
                Glide.with(ctx).load(this.items.get(position).getCover_image()).centerCrop().into(viewHolder.getIcon());
            }

            viewHolder.getNum().setText(String.valueOf(this.items.get(position).getZan_count()));
            viewHolder.getTitle().setText(this.items.get(position).getWork_name());

            // Both branches set visibility because holders are reused: a holder that hid the badge
            // for a state-1 work must show it again when rebound to a work with any other state.
            if (this.items.get(position).getState() == 1) {
                viewHolder.getTib().setVisibility(View.GONE);
                viewHolder.getTibBg().setVisibility(View.GONE);
            } else {
                viewHolder.getTib().setVisibility(View.VISIBLE);
                viewHolder.getTibBg().setVisibility(View.VISIBLE);
            }
            // model and position are captured at bind time, so the listener receives the values
            // from this holder's most recent bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (listener != null) {
                        listener.onItemClick(model, position);
                    }
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View it) {
                    if (listener != null) {
                        listener.onItemLongClick(model, position);
                    }

                    // Returning true consumes the long press, so no ordinary click is delivered
                    // for the same touch.
                    return true;
                }
            });
        } else {
            // Footer text and icon follow footerState: 0 shows loading text with an animated GIF,
            // 1 shows no more content, 3 shows load failed, and 2 or any other value falls to
            // default, pull up to load more. The non-loading cases hide the icon so a GIF from an
            // earlier loading bind does not stay visible.
            switch (this.footerState) {
                case 0:
                    viewHolder.getTitle().setText("正在加载，请稍后");
                    viewHolder.getIcon().setVisibility(View.VISIBLE);
                    if (this.context != null) {
                        Context ctx = this.context;
                        Glide.with(ctx).asGif().load(R.drawable.piaxi_loading_icon).into(
                                viewHolder.getIcon());
                    }
                    break;
                case 1:
                    viewHolder.getTitle().setText("没有更多内容了");
                    viewHolder.getIcon().setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.getTitle().setText("上拉加载更多");
                    viewHolder.getIcon().setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.getTitle().setText("加载失败");
                    viewHolder.getIcon().setVisibility(View.GONE);
                    break;
            }
        }
    }

    public final void showLoading() {
        this.footerState = 0;
        this.notifyDataSetChanged();
    }

    public final void showNoMore() {
        this.footerState = 1;
        this.notifyDataSetChanged();
    }

    public final void showLoadError() {
        this.footerState = 3;
        this.notifyDataSetChanged();
    }

    public static final class Companion {

        private Companion() {
        }
    }

    @Override
    @NotNull
    public UserCenterAdapter.UserCenterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        UserCenterAdapter.UserCenterViewHolder itemView;
        // Type 1 inflates the footer layout and type 0 the work-row layout; the holder gets the
        // same type so it looks up the matching child views.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.piaxi_play_detail_comment_foot, parent, false);
            itemView = new UserCenterAdapter.UserCenterViewHolder(view, viewType);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.piaxi_user_center_list_item, parent, false);
            itemView = new UserCenterAdapter.UserCenterViewHolder(view, viewType);
        }

        return itemView;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only if the RecyclerView already has a GridLayoutManager
        // when the adapter is attached. With a span count of 3, the footer gets span 3 and fills
        // its own row, while each work row gets 1.
        if (manager != null && manager instanceof GridLayoutManager) {
            // the footer spans the whole row
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return UserCenterAdapter.this.getItemViewType(position) == 1 ? ((GridLayoutManager) manager).getSpanCount() : 1;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One slot beyond the items is reserved for the footer: 5 items give a count of 6 with the
        // footer at position 5, and an empty list gives 1, the footer alone at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 1 : 0;
    }

    /**
     * For footer holders only title and icon are looked up, so num, tib and tibBg stay null and
     * are read only when binding work rows.
     */
    public static final class UserCenterViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ImageView icon;
        @NotNull
        public TextView num;
        @NotNull
        public TextView tib;
        @NotNull
        public View tibBg;
        @NotNull
        private TextView title;


        public UserCenterViewHolder(@NotNull View itemView, int viewType) {
            super(itemView);

            View view;
            if (viewType == 1) {
                // In the footer layout, title is the status text and icon is the view that shows
                // the loading GIF.
                view = itemView.findViewById(R.id.piaxi_play_comment_foot_tv);
                this.title = (TextView) view;
                view = itemView.findViewById(R.id.piaxi_loading_ic_gif);
                this.icon = (ImageView) view;
            } else {
                view = itemView.findViewById(R.id.piaxi_user_center_item_ic);
                this.icon = (ImageView) view;
                view = itemView.findViewById(R.id.piaxi_user_center_item_num_tv);
                this.num = (TextView) view;
                view = itemView.findViewById(R.id.piaxi_user_center_title_tv);
                this.title = (TextView) view;
                view = itemView.findViewById(R.id.piaxi_user_center_tib_tv);
                this.tib = (TextView) view;
                view = itemView.findViewById(R.id.piaxi_user_center_tib_bg);
                this.tibBg = view;
            }
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final TextView getNum() {
            return this.num;
        }

        @NotNull
        public final TextView getTib() {
            return this.tib;
        }

        @NotNull
        public final View getTibBg() {
            return this.tibBg;
        }

        @NotNull
        public final TextView getTitle() {
            return this.title;
        }
    }

    public interface UserCenterItemListener {
        void onItemLongClick(@NotNull RecommendBean model, int position);

        void onItemClick(@NotNull RecommendBean model, int position);
    }


    /**
     * Keeps the given list itself and does not notify; rows change on the next notify call, such
     * as one made by a footer-state method.
     */
    public final void setItems(@NotNull List<RecommendBean> items) {
        this.items = items;
    }

    @Nullable
    public final UserCenterItemListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable UserCenterItemListener listener) {
        this.listener = listener;
    }
}
