/*
 * Shows two anchored drop-down menus over an activity and dims that activity's window while either
 * one is open. The recommend menu reports the tapped item to the caller's listener and keeps its
 * window in a shared field until it is dismissed. The scan menu builds a new window on each call
 * and starts the chosen screen itself. Both menus call dimWindow when shown and restoreWindowAlpha
 * from their dismiss listener, so every path that closes a menu brings back full opacity.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.activitys.AddFriendActivity;
import com.obvadex.renrenplay.android.qrcode.activity.QrCodeActivity;
import com.obvadex.renrenplay.android.qrcode.activity.ScanQrCodeActivity;

public class PopupManager {
    private static PopupManager instance;

    /**
     * Shared by showRecommendPopup and its click handlers, which dismiss the menu through this
     * field.
     */
    private PopupWindow popupWindow;

    /**
     * Lazily creates the one shared instance. The second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    // 显示推荐列表popu
    public void showRecommendPopup(View view, Activity context, OnPopupItemClickListener listener) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_recommend_voice, null);
        TextView tv_scan_qr_code = contentView.findViewById(R.id.tv_scan_qr_code);
        TextView tv_add_friend = contentView.findViewById(R.id.tv_add_friend);
        // A new 117 × 90 dp focusable window is built with this call's view whenever none is held.
        // It is released again when dismissed.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView,
                    DimensionUtils.instance().dip2px(context, 117),
                    DimensionUtils.instance().dip2px(context, 90), true);
            popupWindow.setTouchable(true);
            // An empty ColorDrawable is transparent, so the window shows only the inflated layout.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        // Drops below the anchor, shifted 14 dp right and 10 dp down.
        popupWindow.showAsDropDown(view, DimensionUtils.instance().dip2px(context, 14),
                DimensionUtils.instance().dip2px(context, 10));

        // Only the dismiss listener set next undoes this dim.
        dimWindow(context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindowAlpha(context);
                // Clearing the field makes the next showRecommendPopup create a window again.
                popupWindow = null;
            }
        });
        tv_scan_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the menu first, then swaps the two items' text colors to mark this
                // one, and reports index 0.
                popupWindow.dismiss();
                tv_scan_qr_code.setTextColor(Color.parseColor("#924D16"));
                tv_add_friend.setTextColor(Color.parseColor("#8D8D8D"));
                if (listener != null) {
                    listener.onItemClick(0);
                }
            }
        });
        tv_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_scan_qr_code.setTextColor(Color.parseColor("#8D8D8D"));
                tv_add_friend.setTextColor(Color.parseColor("#924D16"));
                // Works like the scan item but reports index 1.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(1);
                }
            }
        });
    }

    // 显示扫码、加好友、我的二维码popu
    public void showScanAddFriendPopup(View view, Activity context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_scan_qr_add_friend, null);
        TextView tv_scan_qr_code = contentView.findViewById(R.id.tv_scan_qr_code);
        TextView tv_add_friend = contentView.findViewById(R.id.tv_add_friend);
        TextView tv_my_qr_code = contentView.findViewById(R.id.tv_my_qr_code);
        // Uses the same width and offsets as the recommend menu but is 130 dp tall to fit the
        // third item. It is never stored, so its listeners close it through this local reference.
        PopupWindow window = new PopupWindow(contentView,
                DimensionUtils.instance().dip2px(context, 117),
                DimensionUtils.instance().dip2px(context, 130), true);
        window.setTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAsDropDown(view, DimensionUtils.instance().dip2px(context, 14),
                DimensionUtils.instance().dip2px(context, 10));
        dimWindow(context);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindowAlpha(context);
            }
        });
        tv_scan_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // Each item closes the menu before starting its screen from the given activity.
                ScanQrCodeActivity.launch(context);
            }
        });
        tv_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                AddFriendActivity.launchFrom(context);
            }
        });
        tv_my_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent intent = new Intent(context, QrCodeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 调整窗口透明度
     */
    private void dimWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The 0.8 alpha applies to the whole activity window, not to the popup.
        lp.alpha = 0.8f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 恢复窗口透明度
     */
    private void restoreWindowAlpha(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // An alpha of 1 brings the window back to full opacity.
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Receives 0 for the scan item and 1 for the add-friend item of the recommend menu.
     */
    public interface OnPopupItemClickListener {
        void onItemClick(int postion);
    }
}
