/*
 * Lists tag strings as clickable text items in a RecyclerView. Each bind sets the text and a click
 * handler that reports the item position to the OnTagClickListener given through
 * setOnTagClickListener. The list passed to the constructor or to setTags is held by reference,
 * and setTags redraws every item.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.library.piaxi.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> tags;
    private OnTagClickListener listener;

    public TagAdapter(Context context, List<String> tags) {
        this.tags = tags;
    }


    private RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater
                .from(parent.getContext()).
                        inflate(R.layout.piaxi_release_tag_item, null);
        // The view is inflated with no parent, so it gets no layout params from the XML root;
        // wrap-content params are set here so each tag sizes to its own text.
        ViewGroup.LayoutParams param =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(param);
        return new TagHolder(rootView);

    }

    public interface OnTagClickListener{
        void onTagClick(int position);
    }

    public void setOnTagClickListener(OnTagClickListener listener){
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return tags.size();
    }


    public static class TagHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        public TagHolder(View itemView) {
            super(itemView);
            this.tagText = itemView.findViewById(R.id.piaxi_item_string);
        }
    }

    public void setTags(List<String>tags){
        this.tags = tags;
        // Triggers a full rebind because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof TagHolder) {
            TagHolder viewHolder = (TagHolder) holder;
            viewHolder.tagText.setText(tags.get(position));
            // The handler is set on the text view rather than the whole item, so only taps on the
            // text report a click. It reports the position captured at this bind.
            viewHolder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagClick(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
