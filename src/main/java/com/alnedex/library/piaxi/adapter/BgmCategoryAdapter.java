/*
 * Lists BGM categories by name and marks one row by showing its line view. The selected field
 * holds a row index, starting at -1 so no row is marked. A row tap and a direct call to
 * selectCategory go through the same path: store the index, redraw, then tell the listener. Either
 * way the listener hears one event.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.bgm.BgmCategoryBean;
import com.alnedex.library.piaxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The BGM picker's category column; the selected category is underlined. selectCategory acts
 * like a tap on that row.
 */
public class BgmCategoryAdapter extends RecyclerView.Adapter<BgmCategoryAdapter.CategoryHolder> {
    private final Context context;
    private final List<BgmCategoryBean> categories = new ArrayList<>();
    /**
     * Holds a row index, not a category id. It is not checked against the list size, and
     * setCategories does not change it.
     */
    private int selected = -1;
    private OnCategoryClickListener listener;

    public BgmCategoryAdapter(Context context, List<BgmCategoryBean> categories) {
        this.context = context;
        if (categories != null) this.categories.addAll(categories);
    }

    public void setCategories(List<BgmCategoryBean> list) {
        // Copies before clearing, so passing this adapter's own list still works. Unlike the
        // constructor, this method has no null check.
        List<BgmCategoryBean> copy = new ArrayList<>(list);
        categories.clear();
        categories.addAll(copy);
        notifyDataSetChanged();
    }

    public void selectCategory(int index) {
        // A tap on the row that is already selected still redraws and notifies the listener again.
        selected = index;
        notifyDataSetChanged();
        // The listener is called after notifyDataSetChanged has been posted, so it sees the new
        // selection in the field.
        if (listener != null) {
            listener.onCategoryClick(index);
        }
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_drama_list_classif_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, final int position) {
        holder.name.setText(categories.get(position).getName());
        // INVISIBLE instead of GONE keeps the line's space in every row. Names therefore do not
        // shift when the selection moves.
        holder.line.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position is captured as a final parameter. A redraw after any change
                // rebinds it.
                selectCategory(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int index);
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View line;

        CategoryHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.piaxi_classify_item_name);
            line = itemView.findViewById(R.id.piaxi_classify_item_name_line);
        }
    }
}
