/*
 * Shows works in a RecyclerView as a header row, one card per work and a footer row that reports
 * loading state, and is built for a staggered grid where the header and footer span the full
 * width. The item count and view type are both derived from the works list, so adapter position p
 * maps to works index p - 1, and the header and footer exist only while the list is non-empty. The
 * footer text follows the mode field, which the show and hide methods set before redrawing
 * everything. Each card's cover height is scaled from a width*height pair read out of the cover
 * URL's size= parameter, and clicks report the works index to WorksClickListener.
 */
package com.alnedex.library.piaxi.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.library.piaxi.R;

import java.util.List;

public class WorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WorksClickListener listener;
    /**
     * Footer state read at bind time: 0 is loading, 1 is no more, 3 is load failed, 4 is hidden,
     * and any other value shows the pull-up prompt. It starts as hidden.
     */
    private int mode = 4;
    /**
     * Held by reference, so clear() empties the caller's list as well.
     */
    private List<RecommendBean> works;
    /**
     * Width in pixels given to every cover image, computed once in the constructor from the
     * display width at that moment.
     */
    private int itemWidth = 0;

    public WorksAdapter(Context context, List<RecommendBean> works) {
        this.context = context;
        this.works = works;
        // The context must be an Activity, because any other Context makes the cast below throw
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context)
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
        // Half of the display width minus 50 pixels, using integer division; for example, a 1080
        // px wide display gives (1080 - 50) / 2 = 515.
        itemWidth = (dm.widthPixels - 50) / 2;
    }


    /**
     * View type 0 builds a work card and 2 builds the empty header; every other value, which from
     * getItemViewType can only be 1, builds the footer.
     */
    private RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {

            View rootView = LayoutInflater
                    .from(parent.getContext()).
                            inflate(R.layout.piaxi_works_item, parent, false);
            // Replaces the inflated params with match-parent width and wrap-content height.
            ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rootView.setLayoutParams(param);
            return new WorksHolder(rootView);
        } else if (viewType == 2) {
            View v = LayoutInflater
                    .from(context)
                    .inflate(R.layout.piaxi_works_detail_null_header, parent, false);
            return new HeaderHolder(v);
        } else {
            View v = LayoutInflater
                    .from(context)
                    .inflate(R.layout.piaxi_play_detail_comment_foot, parent, false);
            return new FooterHolder(v);
        }
    }

    /**
     * Empties the shared list, so getItemCount returns 0 and the header and footer disappear along
     * with the cards.
     */
    public void clear() {
        works.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list shows no header or footer either, so the adapter draws nothing.
        if (works.isEmpty()) {
            return 0;
        } else {
            // Adds one row before the works and one after; for example, 3 works give 5 rows: 0 is
            // the header, 1 to 3 are cards and 4 is the footer.
            return works.size() + 2;
        }
    }

    // 根据position返回item类型：最后一个为尾部(1)，首个为头部(2)，其余为作品(0)
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The footer test comes first. With at least one work the count is 3 or more, so the first
        // and last positions never coincide.
        if (position == getItemCount() - 1) {
            viewType = 1;
        } else if (position == 0) {
            viewType = 2;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    public interface WorksClickListener {
        void onItemClick(int position);

        void onItemLongClick(RecommendBean data, int position);
    }

    public void setOnItemClickListener(WorksClickListener listener) {
        this.listener = listener;
    }


    /**
     * Each of the four mode setters changes mode and then rebinds every row, not just the footer.
     */
    public void hideFooter() {

        mode = 4;
        notifyDataSetChanged();
    }

    public void showLoadFailed() {
        mode = 3;
        notifyDataSetChanged();
    }

    public void showLoading() {
        mode = 0;
        notifyDataSetChanged();
    }

    public void showNoMore() {
        mode = 1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            switch (mode) {
                case 0:
                    // loading
                    footerHolder.text.setText("正在加载，请稍后");
                    footerHolder.text.setVisibility(View.VISIBLE);
                    footerHolder.loadingIcon.setVisibility(View.VISIBLE);
                    // Only this full bind loads the animated GIF into the icon; the payload bind
                    // below only switches the icon's visibility.
                    Glide.with(this.context).asGif().load(R.drawable.piaxi_loading_icon).into(footerHolder.loadingIcon);
                    break;
                case 1:
                    // no more
                    footerHolder.text.setText("没有更多内容了");
                    footerHolder.text.setVisibility(View.VISIBLE);
                    footerHolder.loadingIcon.setVisibility(View.GONE);
                    break;
                case 3:
                    // load failed
                    footerHolder.text.setText("加载失败");
                    footerHolder.text.setVisibility(View.VISIBLE);
                    footerHolder.loadingIcon.setVisibility(View.GONE);
                    break;
                case 4:
                    // 隐藏
                    footerHolder.text.setVisibility(View.GONE);
                    footerHolder.loadingIcon.setVisibility(View.GONE);
                    break;
                default:
                    // loading more
                    footerHolder.text.setText("上拉加载更多");
                    footerHolder.text.setVisibility(View.VISIBLE);
                    footerHolder.loadingIcon.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof WorksHolder) {
            WorksHolder viewHolder = (WorksHolder) holder;
            // 第一个item为头部，数据下标需减一
            final int index = position - 1;
            final RecommendBean data = works.get(index);

            String str = data.getCover_image();

            String picSize;
            // Takes the text after the first "size=" up to the next "&"; for example,
            // "...size=300*400&q=1" gives "300*400". A URL without "size=" defaults to 1*1.
            String[] splitarr = str.split("size=");
            if (splitarr.length > 1) {
                String[] strs2 = splitarr[1].split("&");
                if (strs2.length > 0) {
                    picSize = splitarr[1].split("&")[0];
                } else {
                    //没有取到，赋默认值
                    picSize = "1*1";
                }
            } else {
                picSize = "1*1";
            }

            // picSize has the form "width*height", so index 0 is the width and index 1 the height.
            int coverHeight = Integer.parseInt(picSize.split("\\*")[1]);
            int coverWidth = Integer.parseInt(picSize.split("\\*")[0]);
            // Keeps the cover's aspect ratio at the fixed item width, using integer math; for
            // example, itemWidth 515 and size 300*400 give 515 * 400 / 300 = 686. The 1*1 default
            // gives a square.
            int realHeight = itemWidth * coverHeight / coverWidth;
            ViewGroup.LayoutParams param = viewHolder.coverImage.getLayoutParams();
            param.height = realHeight;
            param.width = itemWidth;
            viewHolder.coverImage.setLayoutParams(param);
            Glide.with(context)
                    .load(data.getCover_image())
                    .centerCrop()
                    .into(viewHolder.coverImage);
            viewHolder.nameText.setText(data.getWork_name());
            Glide.with(context)
                    .load(data.getPlay_user().getHead_url())
                    .placeholder(R.drawable.defaul_header)
                    .centerCrop()
                    .into(viewHolder.headImage);
            viewHolder.userNameText.setText(data.getPlay_user().getUser_name());

            // State 2 shows the delete overlay, and every other state hides it, which also resets
            // views reused from a state-2 item.
            if(data.getState() == 2){
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.deleteView.setVisibility(View.GONE);
            }



            viewHolder.userNameText.setText(data.getPlay_user().getUser_name());
            // Clicks report the works index rather than the adapter position, so callers can index
            // their works list directly.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(index);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(data, index);
                    // Returning false marks the long press as not handled, so releasing the touch
                    // can also fire the click handler above.
                    return false;
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads this is a full rebind; any payload runs the path below instead, which
        // sets the same fields but starts no footer GIF load.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof FooterHolder) {
                FooterHolder footerHolder = (FooterHolder) holder;

                switch (mode) {
                    case 0:
                        // loading
                        footerHolder.text.setText("正在加载，请稍后");
                        footerHolder.text.setVisibility(View.VISIBLE);
                        footerHolder.loadingIcon.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // no more
                        footerHolder.text.setText("没有更多内容了");
                        footerHolder.text.setVisibility(View.VISIBLE);
                        footerHolder.loadingIcon.setVisibility(View.GONE);
                        break;
                    case 3:
                        // load failed
                        footerHolder.text.setText("加载失败");
                        footerHolder.text.setVisibility(View.VISIBLE);
                        footerHolder.loadingIcon.setVisibility(View.GONE);
                        break;
                    case 4:
                        // 隐藏
                        footerHolder.text.setVisibility(View.GONE);
                        footerHolder.loadingIcon.setVisibility(View.GONE);
                        break;
                    default:
                        // loading more
                        footerHolder.text.setText("上拉加载更多");
                        footerHolder.text.setVisibility(View.VISIBLE);
                        footerHolder.loadingIcon.setVisibility(View.GONE);
                        break;
                }
            } else if (holder instanceof WorksHolder) {
                WorksHolder viewHolder = (WorksHolder) holder;
                // Row 0 is the header here too, so the works index is one less.
                final int index = position - 1;
                final RecommendBean data = works.get(index);
                String[] sizeSplit = data.getCover_image().split("size=");
                // Unlike the full bind, this only checks that "size=" is present; the piece before
                // the first "&" is read as "width*height", with 1*1 as the fallback.
                String[] picSize = sizeSplit.length > 1 ? sizeSplit[1].split("&") : new String[]{"1*1"};
                //picSize 格式为 "宽*高"
                int coverHeight = Integer.parseInt(picSize[0].split("\\*")[1]);
                int coverWidth = Integer.parseInt(picSize[0].split("\\*")[0]);
                // Uses the same aspect-ratio scaling as the full bind; for example, a 2*1 cover
                // gets half of itemWidth as its height.
                int realHeight = itemWidth * coverHeight / coverWidth;
                ViewGroup.LayoutParams param = viewHolder.coverImage.getLayoutParams();
                param.height = realHeight;
                param.width = itemWidth;
                viewHolder.coverImage.setLayoutParams(param);
                Glide.with(context)
                        .load(data.getCover_image())
                        .centerCrop()
                        .into(viewHolder.coverImage);
                viewHolder.nameText.setText(data.getWork_name());
                Glide.with(context)
                        .load(data.getPlay_user().getHead_url())
                        .placeholder(R.drawable.defaul_header)
                        .centerCrop()
                        .into(viewHolder.headImage);
                viewHolder.userNameText.setText(data.getPlay_user().getUser_name());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(index);
                    }
                });

                viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onItemLongClick(data, index);
                        return false;
                    }
                });

                int state = data.getState();
                View deleteView = viewHolder.deleteView;
                if(state == 2){
                    deleteView.setVisibility(View.VISIBLE);
                }else {
                    deleteView.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            int position = holder.getLayoutPosition();
            // 头部和尾部占满整行
            if (getItemViewType(position) == 1 || getItemViewType(position) == 2) {
                p.setFullSpan(true);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clears the pending Glide load for the cover so that a late result cannot land in a view
        // that has been rebound to another work.
        super.onViewRecycled(holder);
        if (holder instanceof WorksHolder) {
            WorksHolder vh = (WorksHolder) holder;
            ImageView coverImage = vh.coverImage;//获取其中的视图

            if (coverImage != null) {
                Glide.with(context).clear(coverImage);//如果视图不为空，复用之前先停止之前的请求
            }
        }
    }

    /**
     * Footer row: a status text and a loading icon, each shown or hidden according to mode at bind
     * time.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView loadingIcon;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.piaxi_play_comment_foot_tv);
            this.loadingIcon = itemView.findViewById(R.id.piaxi_loading_ic_gif);
        }
    }

    /**
     * The header row binds no data; its layout is shown as inflated.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the card's child views once, so each bind uses the stored references.
     */
    public static class WorksHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView coverImage;
        TextView nameText;
        ImageView headImage;
        TextView userNameText;
        View deleteView;

        public WorksHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.works_cover_image);
            nameText = itemView.findViewById(R.id.works_name_text);
            headImage = itemView.findViewById(R.id.head_image);
            userNameText = itemView.findViewById(R.id.user_name_text);
            deleteView = itemView.findViewById(R.id.piaxi_works_delete_view);
        }
    }
}
