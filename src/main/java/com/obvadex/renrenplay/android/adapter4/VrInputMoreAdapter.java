/*
 * Builds the grid of extra input options, each with a name, an icon resource and an isEnable flag
 * from VoiceRoomInputMoreBean. Disabled options are dimmed to half alpha. A tap is routed by
 * adapter position to one of four InputMoreListener callbacks, so the list order decides which
 * callback each option triggers.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomInputMoreBean;

import org.jetbrains.annotations.NotNull;

public class VrInputMoreAdapter extends BaseQuickAdapter<VoiceRoomInputMoreBean, BaseViewHolder> {

    private InputMoreListener listener;

    public VrInputMoreAdapter() {
        super(R.layout.item_vr_input_more);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VoiceRoomInputMoreBean voiceRoomInputMoreBean) {
        holder.setText(R.id.tv_name, voiceRoomInputMoreBean.getName());
        ImageView imgView = holder.getView(R.id.iv_img);
        imgView.setImageResource(voiceRoomInputMoreBean.getSource());
        // Enabled icons are fully opaque and disabled ones are drawn at 0.5 alpha.
        imgView.setAlpha(voiceRoomInputMoreBean.isEnable ? 1.f : .5f);
        // The adapter position captured at bind time decides which callback a later tap fires.
        holder.itemView.setTag(holder.getAdapterPosition());
        holder.itemView.setEnabled(voiceRoomInputMoreBean.isEnable);
        holder.itemView.setClickable(voiceRoomInputMoreBean.isEnable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Positions 0 to 3 map to the first through fourth callbacks. Any position
                    // from 4 up does nothing. With no listener set, taps are ignored.
                    switch ((int) v.getTag()) {
                        case 0:
                            listener.onFirstOptionClick();
                            break;
                        case 1:
                            listener.onSecondOptionClick();
                            break;
                        case 2:
                            listener.onThirdOptionClick();
                            break;
                        case 3:
                            listener.onFourthOptionClick();
                    }
                }
            }
        });
    }

    public void setListener(InputMoreListener listener) {
        this.listener = listener;
    }

    public interface InputMoreListener {

        void onFirstOptionClick();

        void onSecondOptionClick();

        void onThirdOptionClick();

        void onFourthOptionClick();

    }

}
