/*
 * Fills the business-card message layout from a CustomMessageCardBean. It shows the avatar (with
 * the default head as placeholder), a gender icon, the nickname, the member level and the charm
 * value.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageCardBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMessageCardRenderer {
    public static void render(final ICustomMessageViewGroup holder, CustomMessageCardBean bean) {
        // The view is inflated with the application context and no parent. Attaching it is left to
        // the holder through addMessageContentView.
        View itemView = LayoutInflater.from(PlayApplication.getInstance()).inflate(R.layout.custom_message_card, null, false);
        holder.addMessageContentView(itemView);

        CircleImageView civ_head = itemView.findViewById(R.id.civ_head);
        ImageView iv_gender = itemView.findViewById(R.id.iv_gender);
        TextView tv_name = itemView.findViewById(R.id.tv_name);
        TextView tv_level = itemView.findViewById(R.id.tv_level);
        TextView tv_charm = itemView.findViewById(R.id.tv_charm);

        ImageLoaderUtil.loadImageWithPlaceholder(civ_head, bean.getCard_avatar(), R.drawable.default_head);

        // Only the value 1 picks the male icon. Any other value, including 0 or an unknown one,
        // shows the female icon.
        iv_gender.setImageResource(bean.getCard_gender() == 1 ? R.drawable.sex_man : R.drawable.sex_woman);
        tv_name.setText(bean.getCard_nick_name());
        // For example, a level of 5 is shown as "5级".
        tv_level.setText(bean.getCard_member_level()+"级");
        // Concatenating with an empty string passes text to setText, so a numeric value is not
        // read as a string resource id.
        tv_charm.setText(bean.getCard_charm()+"");


    }
}
