/*
 * Shows a small menu dialog with three text entries (add friend, scan a QR code, show my QR code),
 * each of which closes the dialog and then starts its screen from the dialog's context. The
 * constructor inflates the layout, sets it as content, keeps the context and wires the three click
 * listeners, in that order.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.activitys.AddFriendActivity;
import com.obvadex.renrenplay.android.qrcode.activity.QrCodeActivity;
import com.obvadex.renrenplay.android.qrcode.activity.ScanQrCodeActivity;

/**
 * 添加好友的弹框
 */
public class AddFriendPopupDialog extends Dialog {

    /**
     * Context the dialog was built with; the scan and add-friend handlers cast it to Activity, so
     * it must be an Activity or those taps throw ClassCastException.
     */
    private Context context;

    public AddFriendPopupDialog(@NonNull Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);

        this.context = context;

        bindClicks(view);

    }

    private int getLayoutId() {
        return R.layout.pop_scan_qr_add_friend;
    }

    private void bindClicks(View view) {
        TextView mTvAddFriends = view.findViewById(R.id.tv_add_friend);
        TextView mTvScanQrCode = view.findViewById(R.id.tv_scan_qr_code);
        TextView mTvMyQrCode = view.findViewById(R.id.tv_my_qr_code);

        mTvScanQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ScanQrCodeActivity.launch((Activity) context);
            }
        });

        mTvAddFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AddFriendActivity.launchFrom((Activity) context);
            }
        });

        mTvMyQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only this entry starts its screen with a plain Intent on the context, so it
                // needs no Activity cast.
                Intent intent = new Intent(context, QrCodeActivity.class);
                context.startActivity(intent);
            }
        });
    }

}
