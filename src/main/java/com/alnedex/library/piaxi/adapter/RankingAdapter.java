/*
 * Shows a ranking list in a RecyclerView starting from the fourth entry. The constructor copies
 * every entry after the first three into its own list and pads that list with blank UserBean rows
 * up to seven. RankingHolder binds each row with a rank label derived from its position. Clicks on
 * a row go to an optional OnItemClickListener with the adapter position. The listener can be set
 * or replaced at any time, because the click handler reads it only when the click happens.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.keyboard.ImageLoader2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Rows actually displayed. This list is built by the adapter, so later changes to the list
     * passed to the constructor do not show up here.
     */
    private List<UserBean> users;

    public RankingAdapter(
            @Nullable Context context,
            @NotNull List<UserBean> rankingDatas) {
        super();

        this.context = context;
        this.users = new ArrayList<>();
        int size;
        // 从第4名开始
        if (rankingDatas.size() > 3) {
            size = rankingDatas.size();

            // Starts at index 3, so entries 0 to 2 are dropped; for example, 12 entries give 9
            // rows here, and 3 or fewer give none.
            for (int i = 3; i < size; ++i) {
                this.users.add(rankingDatas.get(i));
            }
        }

        // 不足7条时用空数据补齐
        if (this.users.size() < 7) {
            // Pads with empty beans up to 7 rows; for example, 5 entries leave 2 kept rows, so 5
            // blanks are added. Lists already holding 7 or more rows are left as they are.
            size = 7 - this.users.size();

            for (int i = 0; i < size; ++i) {
                this.users.add(new UserBean());
            }
        }

    }

    private RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.piaxi_rangking_list_item, parent, false);
        return new RankingAdapter.RankingHolder(itemView);
    }

    /**
     * Static accessor that the click handler uses to read the current listener at click time;
     * returns null if none has been set.
     */
    @Nullable
    public static final OnItemClickListener getListener(RankingAdapter adapter) {
        return adapter.listener;
    }

    private OnItemClickListener listener;

    public final void setOnItemClickListener(@NotNull OnItemClickListener onitemClickListener) {
        this.listener = onitemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankingAdapter.RankingHolder) {
            RankingAdapter.RankingHolder rankingHolder = (RankingAdapter.RankingHolder) holder;
            // A new click handler is installed on every bind, so a recycled view reports the
            // position it was most recently bound to.
            rankingHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RankingAdapter.OnItemClickListener clickListener = RankingAdapter.getListener(RankingAdapter.this);
                    if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }

                }
            });
            // The position is both the index into users and, inside bind, the source of the
            // displayed rank.
            rankingHolder.bind(this.context, position, this.users.get(position));
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class RankingHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final View itemView;
        private final TextView rankText;
        private final TextView nameText;
        private final ImageView numImage;
        private final ImageView headerImage;

        public RankingHolder(@NotNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            View view = itemView.findViewById(R.id.piaxi_ranking_rank_tv);
            this.rankText = (TextView) view;
            view = itemView.findViewById(R.id.piaxi_ranking_username_tv);
            this.nameText = (TextView) view;
            view = itemView.findViewById(R.id.piaxi_ranking_num_img);
            this.numImage = (ImageView) view;
            view = itemView.findViewById(R.id.piaxi_ranking_user_header_iv);
            this.headerImage = (ImageView) view;
        }

        @NotNull
        public final View getItemView() {
            return this.itemView;
        }

        /**
         * Blank padding rows still bind: they get a rank number, the placeholder name and the
         * default header drawable as the avatar placeholder.
         */
        public final void bind(@Nullable Context context, int position, @NotNull UserBean data
        ) {
            // The numeric rank text shows, while the badge image is hidden but keeps its space.
            this.rankText.setVisibility(View.VISIBLE);
            this.numImage.setVisibility(View.INVISIBLE);
            // Adds 4 because row 0 is the fourth-ranked entry: position 0 shows "4" and position 6
            // shows "10".
            int index = position + 4;
            String rank = String.valueOf(index);
            this.rankText.setText(rank);
            TextView target;
            String name;
            // Empty and null names both fall back to the fixed placeholder text, so padding rows
            // show it too.
            if (TextUtils.isEmpty(data.getUser_name())) {
                target = this.nameText;
                name = "暂无";
            } else {
                target = this.nameText;
                name = data.getUser_name();
            }

            target.setText(name);
            String headUrl = data.getHead_url();
            // Loads the avatar cropped to a circle and shows the default header drawable until the
            // image arrives.
            ImageLoader2.loadCircleImageWithPlaceholder(context, headUrl,
                    R.drawable.defaul_header,
                    this.headerImage);
        }
    }
}
