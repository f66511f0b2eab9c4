package com.obvadex.renrenplay.android.chat.customrender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageGiftBean;
import com.obvadex.renrenplay.android.mine.views.NewGiftShowDialog;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class GiftMessageRenderer {
    public static void render(ICustomMessageViewGroup holder, CustomMessageGiftBean bean, com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo message, Context context) {
        View itemView = LayoutInflater.from(PlayApplication.getInstance()).inflate(R.layout.custom_message_gift, null, false);
        holder.addMessageContentView(itemView);

        LinearLayout ll_base = itemView.findViewById(R.id.ll_base);
        TextView tv_msg = itemView.findViewById(R.id.tv_msg);
        ImageView iv_pic_left = itemView.findViewById(R.id.iv_pic_left);
        ImageView iv_pic_right = itemView.findViewById(R.id.iv_pic_right);
        if (bean == null) {
            tv_msg.setText("不支持的自定义消息");
        } else {
            if (bean.getGive_user() != null && bean.getGive_user().id == UserSessionManager.getInstance().getUserId()) {
                tv_msg.setText(bean.getGive_content());
            } else if (bean.getReceive_user() != null && bean.getReceive_user().id == UserSessionManager.getInstance().getUserId()) {
                tv_msg.setText(bean.getReceive_content());
            }
        }
        // 根据消息方向调整礼物图片的位置
        if (message.isSelf()) {
            ll_base.removeView(iv_pic_right);
            ll_base.removeView(tv_msg);
            ll_base.removeView(iv_pic_left);
            ll_base.addView(iv_pic_left);
            ll_base.addView(tv_msg);
            ImageLoaderUtil.loadImageDefault(iv_pic_left,bean.getGift_icon());
        } else {
            ll_base.removeView(tv_msg);
            ll_base.removeView(iv_pic_left);
            ll_base.addView(tv_msg);
            ll_base.removeView(iv_pic_right);
            ll_base.addView(iv_pic_right);
            ImageLoaderUtil.loadImageDefault(iv_pic_right, bean.getGift_icon());
            //显示礼物弹窗
            if (!message.isRead()) {
                NewGiftShowDialog.getInstance(ActivityStack.getInstance().getCurrentActivity()).
                        addGift((int) bean.getGift_id(),bean.getGift_icon(),-1);
            }
        }
    }
}
