/*
 * A bottom-sheet menu of seat actions whose labels and visible rows are fixed once, in the
 * constructor, from four flags. Each action row dismisses the sheet and then calls one
 * ShowSeatListener method. In leave-seat mode only the leave and cancel rows remain. Otherwise the
 * seat and mic rows are labelled with the opposite of their current state, and invite appears only
 * for an open seat.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.renrenplay.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShowSeatDialog extends BottomSheetDialog {
    private TextView closeSeatText;
    private TextView closeMicText;
    private TextView inviteText;
    private TextView leaveSeatText;
    private TextView cancelText;
    private boolean seatOpen;
    private boolean micOpen;
    private boolean showInvite;
    private ShowSeatListener listener;
    private boolean leaveSeatMode;

    public ShowSeatDialog(@NonNull Context context, boolean seatOpen, boolean micOpen, boolean leaveSeatMode, boolean showInvite, ShowSeatListener listener) {
        super(context);
        setContentView(R.layout.dialog_show_seat);

        // Makes the sheet container's background transparent so only the layout's own background
        // shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.seatOpen = seatOpen;
        this.micOpen = micOpen;
        this.showInvite = showInvite;
        this.leaveSeatMode = leaveSeatMode;
        // All flags and the listener are stored before initViews, which reads them.
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        closeSeatText = findViewById(R.id.tv_close_seat);
        closeMicText = findViewById(R.id.tv_close_mic);
        inviteText = findViewById(R.id.tv_invite);
        leaveSeatText = findViewById(R.id.tv_leave_seat);
        cancelText = findViewById(R.id.tv_cancel);

        // Labels name the action, the reverse of the state: an open seat offers to close and a
        // closed one to open. The mic label below works the same way.
        if (seatOpen) {
            closeSeatText.setText("关闭座位");
        } else {
            closeSeatText.setText("打开座位");
        }

        if (micOpen) {
            closeMicText.setText("闭麦");
        } else {
            closeMicText.setText("解除闭麦");
        }

        // Invite shows only when both showInvite and seatOpen are true.
        if (showInvite && seatOpen) {
            inviteText.setVisibility(View.VISIBLE);
        } else {
            inviteText.setVisibility(View.GONE);
        }

        // Runs after the invite check, so leave-seat mode hides invite even when showInvite and
        // seatOpen are both true. It also hides the two divider lines.
        if (leaveSeatMode) {
            leaveSeatText.setVisibility(View.VISIBLE);
            closeMicText.setVisibility(View.GONE);
            closeSeatText.setVisibility(View.GONE);
            inviteText.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
        } else {
            leaveSeatText.setVisibility(View.GONE);
        }

        closeSeatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row dismisses first, then calls back. With a null listener the row only
                // closes the sheet.
                dismiss();
                if (listener != null) {
                    // Fires for both labels, so the caller must use its own seat state to know
                    // whether the seat is being closed or opened.
                    listener.onCloseSeat();
                }
            }
        });

        closeMicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCloseMic();
                }
            }
        });

        inviteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onInvite();
                }
            }
        });

        leaveSeatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLeaveSeat();
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ShowSeatListener {
        void onCloseSeat();
        /**
         * Like onCloseSeat, this fires for both mic labels.
         */
        void onCloseMic();
        void onInvite();
        void onLeaveSeat();
    }
}
