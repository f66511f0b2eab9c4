/*
 * Draws a link message as a text view showing the bean's link. The item is made clickable, and its
 * long-click handler consumes the event.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageLinkBean;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class LinkMessageRenderer {
    private static final String TAG = "h";

    public static void render(final ICustomMessageViewGroup holder, final CustomMessageLinkBean bean) {
        View itemView = LayoutInflater.from(PlayApplication.getInstance()).inflate(R.layout.custom_message_link, null, false);
        holder.addMessageContentView(itemView);

        // The link string is shown as plain text; nothing here opens it.
        TextView tv_link = itemView.findViewById(R.id.tv_link);

        tv_link.setText(bean.getLink());

        // Making the item clickable lets it receive the click listener set below.
        itemView.setClickable(true);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    Log.e(TAG, "Do what?");
                    ToastUtils.showShortToast("");
                }
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled here, so the event is not passed
                // on to other long-click handling.
                return true;
            }
        });
    }

}
