/*
 * Shows one avatar per V2TIMGroupMemberInfo from the Tencent IM SDK, each in an item_vr_last_user
 * view. Taps are forwarded to an OnAvatarClickListener registered through setListener. The tapped
 * view carries its adapter position as its tag, so the listener maps a tap back to a member by
 * indexing the same list it passed in.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LastUserAdapter extends RecyclerView.Adapter<LastUserAdapter.LastUserViewHolder> {

    private List<V2TIMGroupMemberInfo> users;

    private OnAvatarClickListener listener;

    public LastUserAdapter(List<V2TIMGroupMemberInfo> users) {
        this.users = users;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LastUserViewHolder holder, int position) {
        ImageLoaderUtil.loadImageWithPlaceholder(holder.avatarView, users.get(position).getFaceUrl(), R.drawable.default_head);
        // The position is stored as an Integer tag at bind time. It only stays accurate while the
        // list is not changed without a rebind.
        holder.avatarView.setTag(position);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so a listener set after binding
                // still works. With none set, taps do nothing.
                if (listener != null) listener.onAvatarClick(v);
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public LastUserViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params declared on the item's root are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.item_vr_last_user, null);
        return new LastUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (users == null) return 0;
        return users.size();
    }

    public void setListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    public class LastUserViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatarView;

        public LastUserViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_userhead);

        }
    }

    /**
     * Receives the tapped avatar view; its tag holds the Integer adapter position.
     */
    public interface OnAvatarClickListener {

        void onAvatarClick(View view);

    }
}
