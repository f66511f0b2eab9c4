/*
 * Shows works as rows with the play user's avatar, the user name and the work title, followed by
 * one footer row that reports paging state. setItems supplies the data, and showLoading,
 * showNoMore, showLoadError and resetState set footerState and redraw all rows. The last position
 * is view type 1 (footer) and all earlier positions are type 0; onCreateViewHolder and
 * PlayViewHolder choose layout and child views by that type. Row taps and avatar taps go to
 * separate methods of the optional OnPlayItemClickListener.
 */
package com.alnedex.library.piaxi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.library.piaxi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PiaXiSamePlayAdapter extends RecyclerView.Adapter<PiaXiSamePlayAdapter.PlayViewHolder> {
    @Nullable
    private Context context;
    @NotNull
    private List<RecommendBean> items = new ArrayList<>();
    // footer state: 0 loading, 1 no more data, 2 idle, 3 load failed
    private int footerState = 2;
    /**
     * While null, row and avatar taps are ignored.
     */
    @Nullable
    private OnPlayItemClickListener listener;

    static {
        new Companion();
    }

    /**
     * The context is needed only for Glide; if it is null, avatars and the loading GIF are skipped
     * while text is still set.
     */
    public PiaXiSamePlayAdapter(@Nullable Context context) {
        this.context = context;
    }


    public final void resetState() {
        this.footerState = 2;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull PlayViewHolder viewHolder, final int position) {
        // Only positions before the footer index read from items; the footer index equals
        // items.size().
        if (getItemViewType(position) == 0) {


            final RecommendBean model = this.items.get(position);


            Context ctx = this.context;
            if (ctx != null) {
                RequestManager requestManager = Glide.with(ctx);
                // The avatar comes from the work's play user, and the same user supplies the name
                // set below.
                UserBean playUser = model.getPlay_user();
                requestManager.load(playUser.getHead_url()).centerCrop().into(viewHolder.getIcon());
            }

            TextView userNameView = viewHolder.getUserName();
            UserBean playUser = model.getPlay_user();
            userNameView.setText(playUser.getUser_name());

            viewHolder.getTitle().setText(model.getWork_name());

            // model and position are those of this bind, captured by both listeners.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (listener != null) {
                        listener.onItemClick(model, position);
                    }
                }
            });

            // The avatar has its own listener, so a tap on it is handled by the avatar view and
            // reaches onIconClick instead of onItemClick.
            viewHolder.getIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (listener != null) {
                        listener.onIconClick(model, position);
                    }
                }
            });
        } else {
            // State 0 shows loading text with a GIF, 1 shows no more content, 3 shows load failed,
            // and 2 or any unknown value falls to default, pull up to load more. Hiding the icon
            // in the non-loading states clears a GIF left by an earlier loading bind.
            switch (this.footerState) {
                case 0:
                    viewHolder.getTitle().setText("正在加载，请稍后");
                    viewHolder.getIcon().setVisibility(View.VISIBLE);


                    if (this.context != null) {
                        Glide.with(this.context).asGif().load(R.drawable.piaxi_loading_icon).into(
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
    public PiaXiSamePlayAdapter.PlayViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        PiaXiSamePlayAdapter.PlayViewHolder vh;
        // The footer uses the comment-foot layout; type 0 inflates the same-play item layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.piaxi_play_detail_comment_foot, parent, false);
            vh = new PiaXiSamePlayAdapter.PlayViewHolder(view, viewType);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.piaxi_same_play_list_item, parent, false);
            vh = new PiaXiSamePlayAdapter.PlayViewHolder(view, viewType);
        }

        return vh;
    }

    @Override
    public int getItemCount() {
        // Reserves one slot for the footer: 4 items give 5 rows with the footer at position 4, and
        // no items give a single footer row at position 0.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == this.getItemCount() - 1 ? 1 : 0;
    }

    /**
     * For footer holders only title and icon are looked up, so userName stays null and is read
     * only when binding work rows.
     */
    public static final class PlayViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ImageView icon;
        @NotNull
        public TextView userName;
        @NotNull
        private TextView title;


        public PlayViewHolder(@NotNull View itemView, int viewType) {
            super(itemView);

            View view;
            if (viewType == 1) {
                view = itemView.findViewById(R.id.piaxi_play_comment_foot_tv);
                this.title = (TextView) view;
                view = itemView.findViewById(R.id.piaxi_loading_ic_gif);
                this.icon = (ImageView) view;
            } else {
                view = itemView.findViewById(R.id.piaxi_same_play_list_item_ic);
                this.icon = (ImageView) view;
                view = itemView.findViewById(R.id.piaxi_same_play_list_item_usname);
                this.userName = (TextView) view;
                view = itemView.findViewById(R.id.piaxi_same_play_list_item_title);
                this.title = (TextView) view;
            }
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final TextView getTitle() {
            return this.title;
        }

        @NotNull
        public final TextView getUserName() {
            return this.userName;
        }
    }

    public interface OnPlayItemClickListener {
        void onItemClick(@NotNull RecommendBean model, int position);

        void onIconClick(@NotNull RecommendBean model, int position);
    }


    /**
     * Keeps the given list itself and does not notify; the rows change once a notify call runs,
     * for example from a footer-state method.
     */
    public final void setItems(@NotNull List<RecommendBean> items) {
        this.items = items;
    }

    @Nullable
    public final OnPlayItemClickListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable OnPlayItemClickListener listener) {
        this.listener = listener;
    }
}
