/*
 * Binds voice-room chat messages to item_vr_message rows. The viewer's own messages get a faint
 * dark background. Each row shows either a guest label or a numeric level badge, and either a chat
 * line "name : content" or a system line "name sysContent". The message bean itself is stored as
 * the row's tag and handed to the single click listener.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomMsgBean;

import org.jetbrains.annotations.NotNull;

public class VrMessageAdapter extends BaseQuickAdapter<VoiceRoomMsgBean, BaseViewHolder> {

    private View.OnClickListener clickListener;

    public VrMessageAdapter() {
        super(R.layout.item_vr_message);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NotNull BaseViewHolder holder, VoiceRoomMsgBean voiceRoomMsgBean) {
        long userId = voiceRoomMsgBean.userId;
        long uId = UserSessionManager.getInstance().getUserId();
        View linearLayout = holder.getView(R.id.ll_message);
        // Compares the message's sender with the logged-in user id from UserSessionManager to
        // highlight the viewer's own messages.
        if (userId == uId) {
            linearLayout.setBackground(getContext().getDrawable(R.drawable.shape_2_black));
            // An alpha of 20 out of 255 keeps the dark background barely visible.
            holder.getView(R.id.ll_message).getBackground().setAlpha(20);
        } else {
            // Clearing the background keeps a recycled row from keeping the own-message highlight.
            linearLayout.setBackground(null);
        }
        // Guests show the text "嘉宾" on shape_2_fc5f4d instead of a level number.
        if (voiceRoomMsgBean.isGuest) {
            holder.setText(R.id.tv_level_content, "嘉宾");
            holder.getView(R.id.tv_level_content).setBackground(getContext().getDrawable(R.drawable.shape_2_fc5f4d));
        } else {
            // Levels 1 to 19 use shape_2_ff6191. Every other value, including 0, negatives and 20
            // and above, uses shape_2_6188ff. E.g. level 20 gets the 6188ff style.
            if (voiceRoomMsgBean.userLevel > 0 && voiceRoomMsgBean.userLevel < 20) {
                holder.getView(R.id.tv_level_content).setBackground(getContext().getDrawable(R.drawable.shape_2_ff6191));
            } else {
                holder.getView(R.id.tv_level_content).setBackground(getContext().getDrawable(R.drawable.shape_2_6188ff));
            }
            holder.setText(R.id.tv_level_content, voiceRoomMsgBean.userLevel + "");
        }

        // A null or empty sysContent marks an ordinary chat message. Otherwise the row becomes a
        // system line and the chat view is hidden.
        if (TextUtils.isEmpty(voiceRoomMsgBean.sysContent)) {
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_system_content).setVisibility(View.GONE);
            holder.setText(R.id.tv_content, voiceRoomMsgBean.userName + " : " + voiceRoomMsgBean.content);
        } else {
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.getView(R.id.tv_system_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_system_content, voiceRoomMsgBean.userName + " " + voiceRoomMsgBean.sysContent);
        }

        // The whole bean is the tag, so the listener can read sender and content from the clicked
        // view.
        holder.itemView.setTag(voiceRoomMsgBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setClickListener can be called after the
                // rows are bound.
                clickListener.onClick(v);
            }
        });
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
