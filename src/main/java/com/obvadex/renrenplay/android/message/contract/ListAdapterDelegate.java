package com.obvadex.renrenplay.android.message.contract;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds and binds the section headers of a RecyclerView adapter and identifies its rows by position.
 */
public interface ListAdapterDelegate<VH extends RecyclerView.ViewHolder> {

    VH createViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH viewHolder, int position);

    long getItemIdAt(int position);

    int getItemCount();

    int getHeaderCount();
}
