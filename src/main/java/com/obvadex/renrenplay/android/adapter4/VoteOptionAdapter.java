/*
 * Edits the options of a custom vote in place: each row's EditText writes its text back into the
 * caller's options list, which getOptions returns as the same object. Deleting is a two-tap step:
 * the first tap on a row's icon marks its position in selectedPositions and swaps the icon, and
 * the second reports onOptionRemoved and unmarks it; the adapter never removes options itself.
 * Delete icons appear only when there are more than two options.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class VoteOptionAdapter extends RecyclerView.Adapter<VoteOptionAdapter.VoteOptionViewHolder> {

    private Context context;
    private List<String> options;//选项内容
    private List<Integer> selectedPositions;//要删除的下标
    private List<EditText> editTexts;

    private VoteListener voteListener;

    public VoteOptionAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;

        selectedPositions = new ArrayList<>();
        editTexts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (options == null) return 0;
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VoteOptionViewHolder holder, int position) {
        if (options.size() > 2) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        // The icon is reset to the unmarked image first, since a recycled holder may still show
        // the delete image from another row.
        holder.deleteIcon.setImageResource(R.drawable.icon_vr_vote_select);
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (selectedPositions.get(i) == position) {
                holder.deleteIcon.setImageResource(R.drawable.icon_vr_vote_delete);
            }
        }

        // The tag is set before setText, and the watcher added on an earlier bind of this holder is
        // removed first.
        holder.editText.setTag(position);
        // Dropping the earlier watcher keeps the setText below from firing it, which would
        // otherwise write this row's text into the position the holder was bound to before.
        if (holder.textWatcher != null) {
            holder.editText.removeTextChangedListener(holder.textWatcher);
        }

        if (TextUtils.isEmpty(options.get(position))) {
            holder.editText.setText("");
            // The hint numbers options from 1, so position 0 reads as 选项1.
            holder.editText.setHint("选项" + (position + 1) + "，最多15字");
        } else {
            holder.editText.setText(options.get(position));
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the case where the stored option and the new text are both empty, so
                // clearing an already empty field notifies nobody.
                if (TextUtils.isEmpty(options.get((int) holder.editText.getTag())) && TextUtils.isEmpty(s.toString())) {
                    return;
                }

                // Writes only while the holder is still bound to the position captured here;
                // remove then add at the same index replaces the entry and keeps the list size.
                if (position == (int) holder.editText.getTag()) {
                    options.remove(position);
                    options.add(position, s.toString());
                }
                if (voteListener != null) {
                    voteListener.onOptionChanged();
                }
            }
        };
        holder.editText.addTextChangedListener(holder.textWatcher);

        holder.deleteIcon.setTag(position);
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean found = false;
                for (int i = 0; i < selectedPositions.size(); i++) {
                    if (selectedPositions.get(i) == (Integer) v.getTag()) {
                        found = true;
                    }
                }

                if (found) {//已选择
                    if (voteListener != null) {
                        voteListener.onOptionRemoved((int) v.getTag());

                        // The cast to Integer makes this remove the value rather than the element
                        // at that index. Higher marks then shift down by one to follow the removed
                        // row, so marks 1 and 3 become just 2 after row 1 is removed; this
                        // unmarking and shifting runs only when a listener is set.
                        selectedPositions.remove((Integer) v.getTag());
                        for (int i = 0; i < selectedPositions.size(); i++) {
                            if (selectedPositions.get(i) > (int) v.getTag()) {
                                selectedPositions.set(i, selectedPositions.get(i) - 1);
                            }
                        }
                    }

                } else {
                    selectedPositions.add((Integer) v.getTag());
                    // Only a new mark rebinds the rows; the removal branch refreshes nothing
                    // itself.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public VoteOptionViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_vote_options, parent, false);
        return new VoteOptionViewHolder(view);
    }

    public List<String> getOptions() {
        return options;
    }

    public void setVoteListener(VoteListener voteListener) {
        this.voteListener = voteListener;
    }

    class VoteOptionViewHolder extends RecyclerView.ViewHolder {
        private EditText editText;
        private ImageView deleteIcon;
        private TextWatcher textWatcher;

        public VoteOptionViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.et_option);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface VoteListener {
        /**
         * 选项有变化
         */
        void onOptionChanged();

        /**
         * 删除一个选项
         */
        void onOptionRemoved(int position);
    }
}
