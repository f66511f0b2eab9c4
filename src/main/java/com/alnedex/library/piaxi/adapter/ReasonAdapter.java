/*
 * Shows each ReasonModel's reason text as a single row and passes the tapped item and its position
 * to an optional listener.
 */
package com.alnedex.library.piaxi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.reason.ReasonModel;
import com.alnedex.library.piaxi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {
    @Nullable
    private ReasonClickListener listener;
    /**
     * Held by reference; the row count equals its size, and rows are read from it by position both
     * when binding and when a tap happens.
     */
    @NotNull
    private List<ReasonModel> reasons;

    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final TextView reasonTv;

        public ReasonViewHolder(@NotNull View itemView) {
            super(itemView);
            // The holder keeps only the reason text view; taps are taken on the whole row view
            // instead.
            this.reasonTv = itemView.findViewById(R.id.piaxi_play_report_tv);
        }

        @NotNull
        public final TextView getReasonTv() {
            return this.reasonTv;
        }
    }

    public interface ReasonClickListener {
        void onReasonClick(@NotNull ReasonModel reasonModel, int position);
    }

    @NotNull
    public final List<ReasonModel> getReasons() {
        return this.reasons;
    }

    @Nullable
    public final ReasonClickListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable ReasonClickListener reasonClickListener) {
        this.listener = reasonClickListener;
    }

    public ReasonAdapter(@NotNull List<ReasonModel> data) {
        this.reasons = data;
    }

    @Override
    @NotNull
    public ReasonViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_play_detail_report_item, parent, false);
        return new ReasonViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull ReasonViewHolder holder, int position) {
        // Each bind sets the row's text and replaces the click listener left on the recycled view.
        holder.getReasonTv().setText(this.reasons.get(position).getReason());
        holder.itemView.setOnClickListener(view -> {
            // The listener is read when the tap happens, so a null listener means taps do nothing.
            ReasonClickListener clickListener = getListener();
            if (clickListener != null) {
                // The position is captured at bind time, but the item is read from the list when
                // the tap happens.
                clickListener.onReasonClick(getReasons().get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.reasons.size();
    }
}
