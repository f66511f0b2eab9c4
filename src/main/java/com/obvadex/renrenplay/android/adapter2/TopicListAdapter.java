/*
 * Shows topic names in a RecyclerView and opens a topic's detail screen when its name is tapped.
 * The constructor stores the caller's list itself, so later changes to it appear once the usual
 * RecyclerView notify calls run.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.TopicViewHolder> {
    private List<TopicListBean.DataBean> topics;
    private Context context;

    public TopicListAdapter(Context context, List<TopicListBean.DataBean> topics) {
        this.topics = topics;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, final int position) {
        // position is final so the click listener below can capture it.
        holder.nameText.setText(topics.get(position).name);
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic is read from the list at click time, using the position captured at
                // bind.
                TopicDetailActivity.show(context, topics.get(position).id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // When ListUtils.isEmpty reports the list empty, the adapter shows no rows and size() is
        // never called.
        if (!ListUtils.isEmpty(topics)) {
            return topics.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout params are not applied against the
        // RecyclerView, and it supplies default params.
        View view = View.inflate(context, R.layout.item_topic_layout, null);
        return new TopicViewHolder(view);
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_topic_name);
        }
    }
}
