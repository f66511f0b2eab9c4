/*
 * Shows a list of log strings one per item_vr_trtc_log row. Each row simply displays the string at
 * its position.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TrtcLogAdapter extends RecyclerView.Adapter<TrtcLogAdapter.LogViewHolder> {

    private List<String> logs;

    public TrtcLogAdapter(List<String> logs) {
        this.logs = logs;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LogViewHolder holder, int position) {
        // The text is read from the list at bind time, so appended lines appear once the caller
        // notifies the adapter.
        holder.logView.setText(logs.get(position));
    }

    @NonNull
    @NotNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its XML layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vr_trtc_log, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (logs == null) return 0;
        return logs.size();
    }

    class LogViewHolder extends RecyclerView.ViewHolder {

        TextView logView;

        public LogViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            logView = itemView.findViewById(R.id.tv_logs);
        }
    }
}
