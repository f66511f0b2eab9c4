/*
 * Draws a text-link message and opens its URL when the item is tapped. If info is null, the item
 * shows a fallback "unsupported message" text, and tapping it logs an error and shows the same
 * text in a short toast. Otherwise it shows info.text, and tapping builds an ACTION_VIEW intent
 * for info.url and starts it from the application context.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class TextLinkRenderer {
    private static final String TAG = "d";

    public static void render(final ICustomMessageViewGroup holder, final TextLinkInfo info) {
        // The view is inflated without a parent, and the holder attaches it to the message.
        View itemView = LayoutInflater.from(PlayApplication.getInstance()).inflate(R.layout.custom_message_layout, null, false);
        holder.addMessageContentView(itemView);

        TextView text = itemView.findViewById(R.id.test_custom_message_tv);
        if (info == null) {
            text.setText("不支持的自定义消息");
        } else {
            text.setText(info.text);
        }
        itemView.setClickable(true);
        //点击跳转url
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    Log.e(TAG, "Do what?");
                    ToastUtils.showShortToast("不支持的自定义消息");
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(info.url);
                    intent.setData(uri);
                    // The activity is started from the application context, not from an Activity,
                    // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        PlayApplication.getInstance().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No activity to open url", e);
                    }
                }
            }
        });
    }
}
