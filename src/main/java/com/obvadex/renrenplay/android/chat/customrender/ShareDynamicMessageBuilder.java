/*
 * Renders a shared post inside a chat message. The layout is inflated and attached to the holder,
 * then filled from the ShareDynamicBean according to dynamic_newsType, and finally given a click
 * handler that branches on the same type. For type 5, the link model string is parsed into a
 * LinkBean twice: once while binding and again inside the click handler. The name line's top
 * margin is set after the switch, because it depends on whether any step made the content text
 * visible.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.LinkBean;
import com.obvadex.renrenplay.android.find.beans.ShareDynamicBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class ShareDynamicMessageBuilder {

    public static void bindShareDynamic(com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup message,
            ShareDynamicBean dynamicBean, Context context, com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo messageInfo) {
        // Inflated from the application context with no parent; the view goes to message.addMessageContentView before
        // any field is filled.
        View contentView = LayoutInflater.from(PlayApplication.getInstance()).inflate(R.layout.custom_message_share_dynamic, null, false);
        message.addMessageContentView(contentView);


        RelativeLayout rlShareLayout = contentView.findViewById(R.id.rl_share_layout);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvContent = contentView.findViewById(R.id.tv_msg);
        CircleImageView ivAvatar = contentView.findViewById(R.id.iv_user_head);
        ImageView ivShare = contentView.findViewById(R.id.iv_msg_avatar);

        // The bubble background depends on messageInfo.isSelf(): one drawable when true, the other when
        // false.
        rlShareLayout.setBackgroundResource(messageInfo.isSelf() ? R.drawable.chat_bubble_mine_white : R.drawable.chat_bubble_other);
        // Content text is shown only when dynamic_content is non-empty. Otherwise its visibility
        // stays as the layout defines it, and that visibility later decides the name margin.
        if (!TextUtils.isEmpty(dynamicBean.dynamic_content)) {
            tvContent.setText(dynamicBean.dynamic_content);
            tvContent.setVisibility(View.VISIBLE);
        }

        tvTitle.setVisibility(View.VISIBLE);
        // The nickname is wrapped as "@", then the name, then a full-width colon, so nickname Tom
        // becomes "@Tom：". For type 5 links of type "1" or "2", this text is overwritten below.
        tvName.setText("@" + dynamicBean.dynamic_nickName + "：");
        tvName.setVisibility(View.VISIBLE);

        // Types 1 to 3 share one title and differ only in the image. Type 1 loads dynamic_pic into
        // the circular avatar, type 2 loads it into ivShare with 5dp rounded corners, and type 3
        // shows a fixed voice icon. Type 5 is a link. Any other value sets no title text and shows
        // no image.
        switch (dynamicBean.dynamic_newsType) {
            case 1:
                tvTitle.setText("分享动态");
                ImageLoaderUtil.loadImageDefault(ivAvatar, dynamicBean.dynamic_pic);
                ivAvatar.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTitle.setText("分享动态");
                ImageLoaderUtil.loadRoundedImage(ivShare, dynamicBean.dynamic_pic, DimensionUtils.instance().dip2px(context, 5), 0);
                ivShare.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("分享动态");
                ivShare.setImageResource(R.drawable.icon_share_voice);
                ivShare.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Gson returns null for a null or empty link model, which is handled just below.
                // Malformed JSON throws from this call instead.
                LinkBean linkBean = new com.google.gson.Gson().fromJson(dynamicBean.dynamic_linkModel, LinkBean.class);
                if (linkBean == null) {
                    // Leaving here skips the content and image updates, so the bubble keeps the
                    // nickname line set above and gets no title text.
                    break;
                }
                // TextUtils.equals is null-safe, so a missing link_type falls to the last branch,
                // which loads the link image without changing the title or name. Type "2" passes
                // topic_default_img as the last argument, while the other branches pass 0.
                if (TextUtils.equals("1", linkBean.link_type)) {
                    tvTitle.setText("语音房邀请");
                    tvName.setText("【语音房】 房间号 " + linkBean.link_name);
                    ImageLoaderUtil.loadRoundedImage(ivShare, linkBean.link_pic, DimensionUtils.instance().dip2px(context, 5), 0);
                } else if (TextUtils.equals("2", linkBean.link_type)) {
                    tvTitle.setText("分享话题");
                    tvName.setText("#" + linkBean.link_name);
                    ImageLoaderUtil.loadRoundedImage(ivShare, linkBean.link_pic, DimensionUtils.instance().dip2px(context, 5), R.drawable.topic_default_img);
                } else {
                    ImageLoaderUtil.loadRoundedImage(ivShare, linkBean.link_pic, DimensionUtils.instance().dip2px(context, 5), 0);
                }
                tvContent.setText(dynamicBean.dynamic_content);
                tvContent.setText(linkBean.link_desc);
                tvContent.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        // When content is showing, the name has no top margin. Without content, the name is pushed
        // down 20dp, converted to pixels for this context.
        if (tvContent.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams nameparams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            nameparams.topMargin = DimensionUtils.instance().dip2px(context, 0);
            tvName.setLayoutParams(nameparams);
        } else {
            RelativeLayout.LayoutParams nameparams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            nameparams.topMargin = DimensionUtils.instance().dip2px(context, 20);
            tvName.setLayoutParams(nameparams);

        }

        // Type 5 opens a voice room for link type "1" (its id passed as a string) or a topic page
        // for "2". It does nothing for other link types or a null parse. All other types open the
        // post detail by dynamic_newsId. Both Activity casts fail on click unless context is an
        // Activity.
        rlShareLayout.setOnClickListener(v -> {
            if (dynamicBean.dynamic_newsType == 5) {
                LinkBean linkBean = new com.google.gson.Gson().fromJson(dynamicBean.dynamic_linkModel, LinkBean.class);
                if (linkBean != null) {
                    if (TextUtils.equals("1", linkBean.link_type)) {
                        UrlJumpManager.getInstance().joinVoiceRoom((Activity) context,
                                String.valueOf(linkBean.link_id));
                    } else if (TextUtils.equals("2", linkBean.link_type)) {
                        TopicDetailActivity.show(context, linkBean.link_id);
                    }
                }
            } else {
                DynamicDetailActivity.start((Activity) context, dynamicBean.dynamic_newsId);
            }

        });

    }
}
