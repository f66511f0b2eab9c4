/*
 * Shows a settings drop-down beneath an anchor view and passes which of its entries was tapped to
 * one listener. A single shared instance is created lazily in getInstance. setListener must be
 * called before any entry is clicked, because each click handler calls the listener directly. Each
 * showPopup call inflates a fresh layout and PopupWindow and dims the host activity's window. The
 * dismiss listener restores full opacity.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;

public class RoomSettingPopup {
   private static RoomSettingPopup instance;
    private RoomSettingListener listener;

    public static RoomSettingPopup getInstance() {
   		// Checked twice: the outer test skips locking once the instance exists, and the inner test
   		// stops a thread that waited on the lock from creating a second one.
   		if(instance==null){
   			synchronized(RoomSettingPopup.class){
      	  		if(instance==null){
    				instance=new RoomSettingPopup();
      	  		}
      	  	}
		}
		return instance;
   	}

    /**
     * 昏暗背景
     */
    private void dimWindow(Activity activity) {
        WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
        // Lowering the whole window's alpha to 0.8 fades the activity behind the popup;
        // restoreAlpha sets it back to 1.
        windowParams.alpha = 0.8f;
        activity.getWindow().setAttributes(windowParams);
    }

    /**
     * 恢复背景
     */
    private void restoreAlpha(Activity activity) {
        WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
        windowParams.alpha = 1f;
        activity.getWindow().setAttributes(windowParams);
    }

    public void setListener(RoomSettingListener listener) {
        this.listener = listener;
    }

    /**
     * isAttention decides whether the unfollow entry is shown at all; the listener set earlier
     * receives whichever entry is tapped.
     */
    public void showPopup(View anchorView, Activity activity,boolean isAttention) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_voiceroom_setting, null);

        TextView tvImpeach = contentView.findViewById(R.id.tv_impeach_room);
        TextView tvExitRoom = contentView.findViewById(R.id.tv_exit_room);
        TextView tvUnattention = contentView.findViewById(R.id.tv_unattention_room);
        if (isAttention) {
            tvUnattention.setVisibility(View.VISIBLE);
        } else {
            tvUnattention.setVisibility(View.GONE);
        }


        // The popup size is fixed in dp (117 by 135) and converted to pixels for the device; the
        // 14 and 10 dp offsets shift it right and down from the anchor's lower-left corner.
        int width = DimensionUtils.instance().dip2px(activity, 117);
        int heigth = DimensionUtils.instance().dip2px(activity, 135);
        // The last argument makes the window focusable, and the empty ColorDrawable background
        // lets touches outside the popup dismiss it.
        PopupWindow popupWindow = new PopupWindow(contentView, width, heigth, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int paddingX = DimensionUtils.instance().dip2px(activity, 14);
        int paddingY = DimensionUtils.instance().dip2px(activity, 10);
        popupWindow.showAsDropDown(anchorView, paddingX, paddingY);
        dimWindow(activity);

        // Restoring alpha here, rather than in each click handler, also covers dismissal by an
        // outside touch or the back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreAlpha(activity);
            }
        });

        tvImpeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the listener is told, so the listener's work runs
                // with the popup gone.
                popupWindow.dismiss();
                listener.onImpeach();
            }
        });

        tvExitRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onExit();
            }
        });

        tvUnattention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onUnfollow();
            }
        });
    }

    /**
     * One callback per entry, each called after the popup has been dismissed.
     */
    public interface RoomSettingListener {
        void onImpeach();

        void onUnfollow();

        void onExit();
    }
}
