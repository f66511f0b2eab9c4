/*
 * Shows collected BGMs with BgmAdapter's row layout and holder, filled by BgmAdapter.bindRow.
 * Unlike BgmAdapter, it keeps no collected list: each row's collected mark comes from the BGM's
 * own isCollect flag. Selected and used rows match by id through BgmAdapter.same. Row and collect
 * taps go to OnCollectActionListener, and the use button is always hidden.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.library.piaxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected BGM list: the same rows as BgmAdapter, the collected mark read from each BGM.
 */
public class CollectBgmAdapter extends RecyclerView.Adapter<BgmAdapter.BgmHolder> {
    private final Context context;
    private final List<BgmBean> bgms = new ArrayList<>();
    private BgmBean usedBgm;
    private BgmBean selectedBgm;
    private OnCollectActionListener listener;

    public CollectBgmAdapter(Context context, List<BgmBean> bgms) {
        this.context = context;
        // Copies the caller's list. A null list leaves the adapter empty.
        if (bgms != null) this.bgms.addAll(bgms);
    }

    public void setUsedBgm(@Nullable BgmBean bgm) {
        this.usedBgm = bgm;
        notifyDataSetChanged();
    }

    public void setSelectedBgm(@Nullable BgmBean bgm) {
        this.selectedBgm = bgm;
        notifyDataSetChanged();
    }

    public void updateBgmList(List<BgmBean> list) {
        // The copy is taken before clear(), so passing this adapter's own list does not empty it.
        List<BgmBean> copy = list == null ? new ArrayList<BgmBean>() : new ArrayList<>(list);
        bgms.clear();
        bgms.addAll(copy);
        notifyDataSetChanged();
    }

    public void setOnCollectActionListener(OnCollectActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BgmAdapter.BgmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BgmAdapter.BgmHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_bgm_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BgmAdapter.BgmHolder holder, int position) {
        final BgmBean bgm = bgms.get(position);
        final int index = position;
        // The collected mark follows the bean's isCollect flag. For the mark to change after a
        // collect tap, the bean's flag must change or the list must be replaced.
        BgmAdapter.bindRow(holder, bgm, bgm.isCollect(), BgmAdapter.same(bgm, selectedBgm), BgmAdapter.same(bgm, usedBgm));
        // bindRow shows the use button on the selected row. Hiding it afterwards overrides that,
        // so no row here ever shows it, and no use listener is set.
        holder.use.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(index, bgm);
            }
        });
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onCollectClick(index, bgm);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bgms.size();
    }

    public interface OnCollectActionListener {
        void onItemClick(int position, @Nullable BgmBean bgm);

        void onCollectClick(int position, @Nullable BgmBean bgm);
    }
}
