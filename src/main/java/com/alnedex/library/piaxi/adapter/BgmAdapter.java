/*
 * Shows one category's BGMs using the adapter's own copies of the BGM list and the collected list.
 * Two single markers, used and selected, sit alongside them, and every match is made by id. Every
 * setter and update method changes that state and then redraws the whole list with
 * notifyDataSetChanged. bindRow turns a BGM plus three flags into a row's text and button
 * visibility; CollectBgmAdapter calls it too. Row, collect and use taps go to OnBgmActionListener
 * with the row position and the BGM.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.library.piaxi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One category's BGM rows in the picker. A row shows the title and length, whether it is
 * collected, and for the selected row its play status and a "use" button; the BGM the script
 * already uses is marked.
 */
public class BgmAdapter extends RecyclerView.Adapter<BgmAdapter.BgmHolder> {
    /**
     * Compared against BgmBean.getPlayStatus in bindRow. STATUS_STOPPED adds no text of its own,
     * so a stopped selected row keeps "使用中" if it is the used BGM, or stays blank.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_STOPPED = 2;

    private final Context context;
    private final List<BgmBean> bgms = new ArrayList<>();
    private final List<BgmBean> collected = new ArrayList<>();
    private final int category;
    private BgmBean usedBgm;
    private BgmBean selectedBgm;
    private OnBgmActionListener listener;

    public BgmAdapter(Context context, List<BgmBean> bgms, List<BgmBean> collected, int category) {
        this.context = context;
        this.category = category;
        // Copies the lists so later changes to the caller's lists do not reach this adapter. A
        // null list leaves the matching list empty.
        if (bgms != null) this.bgms.addAll(bgms);
        if (collected != null) this.collected.addAll(collected);
    }

    public void setUsedBgm(@Nullable BgmBean bgm) {
        this.usedBgm = bgm;
        notifyDataSetChanged();
    }

    public void setSelectedBgm(@Nullable BgmBean bgm) {
        this.selectedBgm = bgm;
        notifyDataSetChanged();
    }

    public void updateCollected(List<BgmBean> list) {
        // The copy is taken before clear(). If the caller passes this adapter's own collected
        // list, clearing first would empty the source and leave nothing to add back.
        List<BgmBean> copy = list == null ? new ArrayList<BgmBean>() : new ArrayList<>(list);
        collected.clear();
        collected.addAll(copy);
        notifyDataSetChanged();
    }

    public void updateBgmList(List<BgmBean> list, List<BgmBean> collectedList) {
        List<BgmBean> copy = list == null ? new ArrayList<BgmBean>() : new ArrayList<>(list);
        bgms.clear();
        bgms.addAll(copy);
        // updateCollected ends with notifyDataSetChanged, so this one call redraws for both lists.
        updateCollected(collectedList);
    }

    public void markCollected(BgmBean bgm) {
        // A BGM whose id is already in the list is not added a second time. The redraw still
        // happens.
        if (!contains(collected, bgm)) {
            collected.add(bgm);
        }
        notifyDataSetChanged();
    }

    public void markUncollected(BgmBean bgm) {
        // Walks backwards so a removal does not shift the next element past the loop. Every entry
        // with the id is removed: with ids [7, 7], index 1 goes first, then index 0.
        for (int i = collected.size() - 1; i >= 0; i--) {
            if (collected.get(i).getId() == bgm.getId()) {
                collected.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnBgmActionListener(OnBgmActionListener listener) {
        this.listener = listener;
    }

    /**
     * Matches by id, not equals(). A null bgm never matches, so the method returns false.
     */
    static boolean contains(List<BgmBean> list, BgmBean bgm) {
        for (BgmBean item : list) {
            if (bgm != null && item.getId() == bgm.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both arguments must be non-null. A null selected or used BGM therefore marks no row.
     */
    static boolean same(BgmBean a, BgmBean b) {
        return a != null && b != null && a.getId() == b.getId();
    }

    /**
     * Fills a row; shared with CollectBgmAdapter.
     */
    static void bindRow(BgmHolder holder, BgmBean bgm, boolean isCollected, boolean selected, boolean used) {
        holder.title.setText(bgm.getTitle());
        // The duration is read as whole seconds. For example, 125 gives "02:05". Minutes are not
        // capped: 3600 gives "60:00".
        holder.duration.setText(String.format(Locale.US, "%02d:%02d", bgm.getDuration() / 60, bgm.getDuration() % 60));
        holder.collect.setText(isCollected ? "已收藏" : "收藏");
        // The status text starts as "使用中" when the row is the used BGM. A selected row then
        // overwrites it with "加载中" or "播放中" when its play status is loading or playing.
        String status = "";
        if (used) {
            status = "使用中";
        }
        if (selected) {
            if (bgm.getPlayStatus() == STATUS_LOADING) {
                status = "加载中";
            } else if (bgm.getPlayStatus() == STATUS_PLAYING) {
                status = "播放中";
            }
        }
        holder.status.setText(status);
        // Only the selected row shows the use button. GONE removes it from the row layout
        // entirely.
        holder.use.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public BgmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BgmHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_bgm_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BgmHolder holder, int position) {
        final BgmBean bgm = bgms.get(position);
        // The position is captured at bind time. Every list change here calls
        // notifyDataSetChanged, which rebinds rows, so the captured index stays current.
        final int index = position;
        bindRow(holder, bgm, contains(collected, bgm), same(bgm, selectedBgm), same(bgm, usedBgm));
        // Listeners are set again on every bind because holders are recycled between rows and must
        // not keep an earlier row's BGM.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onPlayClick(index, bgm);
            }
        });
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onCollectClick(index, bgm);
            }
        });
        holder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onUseClick(index, bgm);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bgms.size();
    }

    public interface OnBgmActionListener {
        void onPlayClick(int position, @Nullable BgmBean bgm);

        void onCollectClick(int position, @Nullable BgmBean bgm);

        void onUseClick(int position, @Nullable BgmBean bgm);
    }

    /**
     * Also used by CollectBgmAdapter. The five ids must exist in piaxi_bgm_item, or the fields are
     * null.
     */
    static class BgmHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView duration;
        final TextView status;
        final TextView collect;
        final TextView use;

        BgmHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.piaxi_bgm_item_title);
            duration = itemView.findViewById(R.id.piaxi_bgm_item_duration);
            status = itemView.findViewById(R.id.piaxi_bgm_item_status);
            collect = itemView.findViewById(R.id.piaxi_bgm_item_collect);
            use = itemView.findViewById(R.id.piaxi_bgm_item_use);
        }
    }
}
