/*
 * Inflates one layout per view type, chosen by the subclass, and lets the subclass wrap it in its
 * own holder; binding hands only the position to that holder. Items live in the adapter's own
 * list, which setData replaces as a whole.
 */
package com.obvadex.renren.android.lib.base.views.xrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础adapter：按 getItemLayout 生成条目，绑定时交给 holder 的 setData2View
 */
public abstract class BaseRecycleViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;

    protected OnItemClickListener<T> onItemClickListener;

    private final List<T> data = new ArrayList<>();

    public BaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    public abstract VH onCreateDefaultViewHolder(View view, int viewType);

    public abstract int getItemLayout(int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(getItemLayout(viewType), parent, false);
        return onCreateDefaultViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setData2View(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        // Positions outside 0 to getItemCount() - 1 throw from List.get.
        return data.get(position);
    }

    /**
     * Replaces the items.
     */
    public void setData(List<T> list) {
        // Elements are copied into the adapter's own list, so later changes to the passed list
        // aren't seen; null just empties it, and every row is then rebound.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {

        void onItemClick(T item, int position, int viewType);
    }
}
