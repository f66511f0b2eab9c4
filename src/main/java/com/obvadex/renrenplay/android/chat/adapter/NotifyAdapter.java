/*
 * Fills each notification row in a list from a NotifyBean: the operator's name, avatar and friend
 * badge, the parsed content text and a relative time, then a right-hand preview chosen by the
 * notification type and by the state of the associated post. Every optional view is hidden before
 * the type branches run, so each branch only switches on what it needs. Tapping the avatar opens
 * the operator's profile by operator_id. Type 7 shows only a fixed icon; types 1 to 6, 8 and 9 go
 * on to the associated-post preview; any other type shows just the common fields.
 */
package com.obvadex.renrenplay.android.chat.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.NotifyBean;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.LinkBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.tencentsdk.emotion.views.ParsingTextView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<NotifyBean, BaseViewHolder> {

    /**
     * The list goes to the base adapter, and each item is rendered with the item_notify layout.
     */
    public NotifyAdapter(@NonNull List<NotifyBean> data) {
        super(R.layout.item_notify, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NotifyBean item) {
        // A missing operator_user yields an empty name here, and an empty avatar url below,
        // instead of a crash.
        helper.setText(R.id.tv_notify_name, item.operator_user == null ? "" : item.operator_user.nick_name);
        ParsingTextView tv_notify_content = helper.getView(R.id.tv_notify_content);
        // Content is made visible again because some branches below set it INVISIBLE, and this row
        // view may be reused from such an item.
        tv_notify_content.setVisibility(View.VISIBLE);
        tv_notify_content.setParsedText(2, item.content);
        // created_at must match the pattern given here for the relative-time formatting to parse
        // it.
        helper.setText(R.id.tv_notify_time, DateUtils.formatTimeStringAgo(item.created_at, "yyyy-MM-dd HH:mm:ss"));
        CircleImageView civ_notify_head = helper.getView(R.id.civ_notify_head);
        ImageLoaderUtil.loadImageDefault(civ_notify_head, item.operator_user == null ? "" : item.operator_user.avatar);
        civ_notify_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.show(getContext(), item.operator_id);
            }
        });
        // An is_friend value of 1 shows the badge; any other value hides it.
        helper.setVisible(R.id.tv_notify_isfriend, item.is_friend == 1);
        ImageView iv_notify_pic = helper.getView(R.id.iv_notify_pic);
        // Views recycled from an earlier row keep their old visibility, so all four optional views
        // are hidden first and each branch shows only what it uses.
        iv_notify_pic.setVisibility(View.GONE);
        TextView tv_notify_commentdel = helper.getView(R.id.tv_notify_commentdel);
        tv_notify_commentdel.setVisibility(View.GONE);
        TextView tv_notify_dynamicdel = helper.getView(R.id.tv_notify_dynamicdel);
        tv_notify_dynamicdel.setVisibility(View.GONE);
        ParsingTextView tv_notify_text = helper.getView(R.id.tv_notify_text);
        tv_notify_text.setVisibility(View.GONE);

        if (item.type == 7) {
            iv_notify_pic.setVisibility(View.VISIBLE);
            iv_notify_pic.setImageResource(R.drawable.notify_voice_like);
        } else if (item.type == 6 || item.type == 5 || item.type == 4 || item.type == 3 || item.type == 2
                || item.type == 1 || item.type == 8 || item.type == 9) {
            if (item.type == 5 || item.type == 9) {
                tv_notify_commentdel.setVisibility(View.VISIBLE);
                tv_notify_commentdel.setText(item.content);
                // For types 5 and 9 the content text moves into the notice view; INVISIBLE rather
                // than GONE keeps the content's space in the layout.
                tv_notify_content.setVisibility(View.INVISIBLE);
            } else if (item.type == 4 || item.type == 8) {
                String name = item.content;
                //设置金黄色
                SpannableStringBuilder style = new SpannableStringBuilder(name);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#9E5D00"));
                // Only the single "@" character gets the colour: for "@Ann" start is 0 and the
                // span covers index 0 to 1. If there is no "@", or it is the last character, no
                // span is set. For example, in "hi@" start 2 plus 1 equals the length 3.
                int start = name.indexOf("@");
                if (start >= 0 && start + 1 < style.length()) {
                    style.setSpan(foregroundColorSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv_notify_content.setParsedText(2, style);
            } else {
                DynamicBean message = item.message;
                DynamicBean asociate = item.associatedable;
                // The message post is checked before the associated one. If either has status 2 or
                // 3, the content is replaced by a deleted-post notice; otherwise the content set
                // earlier stays.
                if (message != null && (message.status == 2 || message.status == 3)) {
                    tv_notify_commentdel.setVisibility(View.VISIBLE);
                    tv_notify_commentdel.setText("该动态已删除");
                    tv_notify_content.setVisibility(View.INVISIBLE);
                } else if (asociate != null && (asociate.status == 2 || asociate.status == 3)) {
                    tv_notify_commentdel.setVisibility(View.VISIBLE);
                    tv_notify_commentdel.setText("该动态已删除");
                    tv_notify_content.setVisibility(View.INVISIBLE);
                }
            }

            DynamicBean asociate = item.associatedable;
            // This preview check runs for every type in this branch, apart from the checks above.
            // A null associated post is treated like one with status 2 or 3.
            if (asociate == null || asociate.status == 2 || asociate.status == 3) {
                //被删除
                tv_notify_dynamicdel.setVisibility(View.VISIBLE);
            } else {
                // asociate.type picks the preview: 1 and 4 show its text, 2 the first picture, 3 a
                // fixed icon and 5 the link picture. Any other value leaves every preview hidden.
                if (asociate.type == 1) {
                    tv_notify_text.setVisibility(View.VISIBLE);
                    tv_notify_text.setParsedText(3, asociate.content);
                } else if (asociate.type == 2) {
                    //图片动态
                    iv_notify_pic.setVisibility(View.VISIBLE);
                    if (!ListUtils.isEmpty(asociate.pictures)) {
                        // Uses the first picture's middle-size url, or an empty url when that size
                        // is missing, with corner radius 18 and no error drawable.
                        ImageLoaderUtil.loadRoundedImage(iv_notify_pic, asociate.pictures.get(0).middle == null ? "" : asociate.pictures.get(0).middle.url, 18, 0);
                    } else {
                        ImageLoaderUtil.loadRoundedImage(iv_notify_pic, "", 18, 0);
                    }
                } else if (asociate.type == 3) {
                    //语音动态
                    iv_notify_pic.setVisibility(View.VISIBLE);
                    iv_notify_pic.setImageResource(R.drawable.notify_voice_dynamic);
                } else if (asociate.type == 5) {
                    //链接
                    iv_notify_pic.setVisibility(View.VISIBLE);
                    LinkBean linkBean = asociate.link;
                    if (linkBean != null) {
                        String url = "";
                        // Both branches load the same link_pic; only link_type "2" adds a fallback
                        // error drawable, and other link types pass 0.
                        int phErrorId = 0;
                        if (TextUtils.equals("2", linkBean.link_type)) {
                            url = asociate.link.link_pic;
                            phErrorId = R.drawable.topic_default_img;
                        } else {
                            url = asociate.link.link_pic;
                        }
                        ImageLoaderUtil.loadRoundedImage(iv_notify_pic, url, 18, phErrorId);
                    } else {
                        ImageLoaderUtil.loadRoundedImage(iv_notify_pic, "", 18, 0);
                    }
                } else if (asociate.type == 4) {
                    tv_notify_text.setVisibility(View.VISIBLE);
                    // An empty reposted text falls back to a fixed label, so the preview is never
                    // blank.
                    String content = TextUtils.isEmpty(asociate.content) ? "转发了动态" : asociate.content;
                    tv_notify_text.setParsedText(3, content);
                }
            }

        }
    }
}
