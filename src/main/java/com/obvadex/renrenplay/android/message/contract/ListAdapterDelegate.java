package com.obvadex.renrenplay.android.message.contract;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds, binds and identifies rows by position for a RecyclerView adapter.
 */
public interface ListAdapterDelegate<VH extends RecyclerView.e0> {

    VH createViewHolder(ViewGroup parent);

    void bindViewHolder(VH viewHolder, int position);

    long getItemIdAt(int position);

    int getItemCount();

    int getCount();
}
