/*
 * Bottom sheet that offers impeach, exit, attention and cancel rows and reports the first three to
 * a listener supplied by the caller. The constructor sets the layout, makes the sheet container
 * transparent and then binds views, and bindViews depends on that order. Rows are shown or hidden
 * based on the given text and owner flag. Each action dismisses the sheet before the listener is
 * called.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VoiceRoomBottomDialog extends BottomSheetDialog {

    private TextView impeachView;
    private TextView exitView;
    private TextView attentionView;
    private TextView cancelView;
    private ImageView closeIcon;
    private String attentionText;
    private boolean isRoomOwner = false;
    private RoomActionListener listener;

    public VoiceRoomBottomDialog(Context context, String attentionText, boolean isRoomOwner, RoomActionListener listener) {
        super(context);
        this.attentionText = attentionText;
        this.listener = listener;
        this.isRoomOwner = isRoomOwner;
        setContentView(R.layout.dialog_voiceroom_view_bottom_dialog);
        // design_bottom_sheet is the Material bottom sheet's own container; clearing its
        // background lets the layout's own background show.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindViews();
    }

    public void bindViews() {
        impeachView = findViewById(R.id.tv_impeach_room);
        exitView = findViewById(R.id.tv_exit_room);
        attentionView = findViewById(R.id.tv_attention_room);
        cancelView = findViewById(R.id.tv_cancel);
        closeIcon = findViewById(R.id.iv1);

        // TextUtils.isEmpty also treats null as empty, so a null text hides the attention row.
        if (!TextUtils.isEmpty(attentionText)) {
            attentionView.setVisibility(View.VISIBLE);
            attentionView.setText(attentionText);
        } else{
            attentionView.setVisibility(View.GONE);
        }
        // A room owner sees neither the impeach row nor the iv1 icon.
        if (isRoomOwner){
            impeachView.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
        } else{
            impeachView.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
        }
        impeachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler dismisses first and calls the listener only if one was given, so a
                // null listener still closes the sheet.
                dismiss();
                if (null != listener) {
                    listener.onImpeach();
                }
            }
        });

        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onExit();
                }
            }
        });

        attentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onAttention();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * One callback per action row; cancel has none because it only dismisses.
     */
    public interface RoomActionListener {
        void onImpeach();

        void onExit();

        void onAttention();

    }
}
