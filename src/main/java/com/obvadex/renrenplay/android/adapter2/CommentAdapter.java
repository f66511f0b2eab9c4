/*
 * Binds each comment into an item_comment_layout row through BaseQuickAdapter's convert. A row
 * shows the author's avatar and name, a marker when the author id equals the id given to
 * setCurrentUserId, a relative time, and the text. When the comment has a reply target, the text
 * is prefixed with that user's name. Tapping the avatar or name opens the author's profile.
 * Tapping the row goes to CommentListener.onCommentClick, and long presses on the text, name or
 * row go to onCommentLongClick. Without a listener set, those taps and long presses do nothing.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.CommentBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.tencentsdk.emotion.views.ParsingTextView;

import org.jetbrains.annotations.NotNull;

/**
 * 功能: 评论的
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {

    /**
     * 当前用户id
     */
    private long currentUserId;

    /**
     * 点击事件的回调
     */
    private CommentListener commentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public CommentAdapter() {
        super(R.layout.item_comment_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final CommentBean.DataBean item) {
        ParsingTextView commentView = helper.getView(R.id.tv_comment_msg);
        TextView userNameView = helper.getView(R.id.tv_user_name);
        TextView commentTimeView = helper.getView(R.id.tv_comment_timer);
        TextView originalPosterView = helper.getView(R.id.tv_original_poster);
        ImageView iconView = helper.getView(R.id.iv_comment_head);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_comment_layout);
        // A missing create_user sets the default avatar and clears the name, so a recycled row
        // does not keep the previous author.
        if (item.create_user != null) {
            ImageLoaderUtil.loadImage(item.create_user.avatar, iconView);
            // Concatenating with "" makes a null nick_name show as the text "null" rather than
            // passing null to setText.
            userNameView.setText(item.create_user.nick_name + "");
        } else {
            iconView.setImageResource(R.drawable.default_head);
            userNameView.setText("");
        }
        // currentUserId is 0 until setCurrentUserId is called, so before then only comments with
        // create_user_id 0 show the marker.
        originalPosterView.setVisibility(item.create_user_id == currentUserId ? View.VISIBLE : View.GONE);
        // The pattern tells DateUtils how the created_at string is laid out.
        commentTimeView.setText(DateUtils.formatTimeStringAgo(item.created_at, "yyyy-MM-dd HH:mm:ss"));
        String replyHtml = "";
        if (item.reply_user != null) {
            // The nickname and the content are both html-encoded before going inside font tags, so
            // a name like "a<b" shows literally instead of being read as markup. String.valueOf
            // turns null into "null".
            replyHtml = "<font color='#666666'>回复 </font>" + "<font color='#0A0A0A'>" + TextUtils.htmlEncode(String.valueOf(item.reply_user.nick_name)) + "</font>" + "<font color='#666666'>：" + TextUtils.htmlEncode(String.valueOf(item.content)) + "</font>";
        }
        if (item.reply_user != null) {
            commentView.setText(Html.fromHtml(replyHtml));
        } else {
            // With no reply target the content is set as plain text, and no HTML parsing happens.
            commentView.setText(item.content);
        }
        // All listeners are set again on each bind and capture this row's final item, so a
        // recycled row never reports the comment it showed before.
        commentView.setOnTextViewLongClickListener(new ParsingTextView.OnTextViewLongClickListener() {
            @Override
            public void onTextViewLongClick() {
                if (commentListener != null) {
                    commentListener.onCommentLongClick(item);
                }
            }
        });

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses create_user_id, so the profile opens even when create_user is null.
                ProfileActivity.show(getContext(), item.create_user_id);
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.onCommentClick(item);
                }
            }
        });
        userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.show(getContext(), item.create_user_id);
            }
        });
        userNameView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (commentListener != null) {
                    commentListener.onCommentLongClick(item);
                }
                // Returning true consumes the long press, so the view's click listener does not
                // also fire.
                return true;
            }
        });
        relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (commentListener != null) {
                    commentListener.onCommentLongClick(item);
                }
                return true;
            }
        });

    }


    /**
     * 设置当前用户id
     *
     * @param currentUserId
     */
    public void setCurrentUserId(long currentUserId) {
        // Only rows bound after this call pick up the new id; rows already shown keep their marker
        // until they are rebound.
        this.currentUserId = currentUserId;
    }


    /**
     * 回调监听
     */
    public interface CommentListener {

        /**
         * 点击监听
         *
         * @param childrenBean
         */
        void onCommentClick(CommentBean.DataBean childrenBean);

        /**
         * 长按监听
         *
         * @param childrenBean
         */
        void onCommentLongClick(CommentBean.DataBean childrenBean);
    }


}
