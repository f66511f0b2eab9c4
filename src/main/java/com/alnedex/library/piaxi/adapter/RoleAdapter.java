/*
 * Lists role items, each showing the role's name and icon next to the name and head image of the
 * user on that role. Both images are loaded with Glide over a shared placeholder. Only a tap on
 * the user image is reported to the optional listener, along with the item and its position.
 */
package com.alnedex.library.piaxi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.bean.playdetail.PlayDetailRoltItem;
import com.alnedex.android.api.bean.playdetail.PlayUser;
import com.alnedex.library.piaxi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.RoleViewHolder> {
    @Nullable
    private RoleClickListener listener;
    /**
     * Held by reference; the row count is its size, with one row per role item.
     */
    @NotNull
    private List<PlayDetailRoltItem> roles;

    /**
     * Called only for taps on the user image, not for taps on the rest of the row.
     */
    public interface RoleClickListener {
        void onRoleClick(@NotNull PlayDetailRoltItem playDetailRoltItem, int position);
    }

    public static final class RoleViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private ImageView roleIcon;
        @NotNull
        private final TextView roleName;
        @NotNull
        private ImageView userIcon;
        @NotNull
        private TextView userName;

        public RoleViewHolder(@NotNull View itemView) {
            super(itemView);
            this.userIcon = itemView.findViewById(R.id.piaxi_role_item_usericon);
            this.userName = itemView.findViewById(R.id.piaxi_role_item_user_name);
            this.roleIcon = itemView.findViewById(R.id.piaxi_role_item_roleicon);
            this.roleName = itemView.findViewById(R.id.piaxi_role_item_role_name);
        }

        @NotNull
        public final ImageView getUserIcon() {
            return this.userIcon;
        }

        @NotNull
        public final TextView getUserName() {
            return this.userName;
        }

        @NotNull
        public final ImageView getRoleIcon() {
            return this.roleIcon;
        }

        @NotNull
        public final TextView getRoleName() {
            return this.roleName;
        }
    }

    @NotNull
    public final List<PlayDetailRoltItem> getRoles() {
        return this.roles;
    }

    @Nullable
    public final RoleClickListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable RoleClickListener roleClickListener) {
        this.listener = roleClickListener;
    }

    public RoleAdapter(@NotNull List<PlayDetailRoltItem> data) {
        this.roles = data;
    }

    @Override
    @NotNull
    public RoleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_play_detail_more_role_item, parent, false);
        return new RoleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull RoleViewHolder holder, int position) {
        // A role with no user gets a null name, which the TextView shows as empty.
        PlayUser role_user = this.roles.get(position).getRole_user();
        holder.getUserName().setText(role_user != null ? role_user.getUser_name() : null);
        holder.getRoleName().setText(this.roles.get(position).getName());
        PlayUser role_user2 = this.roles.get(position).getRole_user();
        // The placeholder is shown while the user's head image loads, and the request uses the row
        // view's own context.
        Glide.with(holder.itemView.getContext()).load(role_user2 != null ? role_user2.getHead_url() : null).placeholder(R.drawable.piaxi_player_view_ic_bg).centerCrop().into(holder.getUserIcon());
        // The role icon uses the same placeholder and center crop as the user image.
        Glide.with(holder.itemView.getContext()).load(this.roles.get(position).getIcon()).placeholder(R.drawable.piaxi_player_view_ic_bg).centerCrop().into(holder.getRoleIcon());
        // Each bind replaces the recycled view's listener; the position is captured now, and the
        // item is read from roles again when the tap happens.
        holder.getUserIcon().setOnClickListener(clicked -> {
            // If no listener is set when the tap happens, the tap is ignored.
            RoleClickListener clickListener = getListener();
            if (clickListener != null) {
                clickListener.onRoleClick(getRoles().get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.roles.size();
    }
}
