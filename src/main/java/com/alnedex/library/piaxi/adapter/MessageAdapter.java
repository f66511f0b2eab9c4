/*
 * Lists one kind of message from a MessageBean, chosen by the messageType fixed at construction.
 * Likes (1) and comments (2) share a row layout with avatar, nickname, cover and text, while any
 * other type uses a system-notice row. getItemCount, onCreateViewHolder and onBindViewHolder each
 * branch on messageType, so one adapter never mixes row kinds. Row taps go to an optional
 * MessageActionListener, which receives only the message type and row position, not the item.
 * Setting a new MessageBean redraws every row.
 */
package com.alnedex.library.piaxi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.message.MessageBean;
import com.alnedex.android.api.bean.message.data.CommentBean;
import com.alnedex.android.api.bean.message.data.SystemMessageBean;
import com.alnedex.android.api.bean.message.data.ZanMessageBean;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.keyboard.ImageLoader2;
import com.alnedex.library.piaxi.keyboard.TimeUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setListener is called; every click handler checks for null and otherwise does
     * nothing.
     */
    private MessageAdapter.MessageActionListener listener;
    /**
     * May be null; it is only handed to ImageLoader2 when comment and like rows load images.
     */
    private Context context;
    // 1: likes, 2: comments, 4: system messages
    private int messageType;
    /**
     * Holds all three lists; messageType decides which one is read.
     */
    private @NonNull MessageBean messageBean;

    public final void setMessageBean(@NonNull MessageBean messageBean) {
        Intrinsics.checkParameterIsNotNull(messageBean, "messageBean");
        this.messageBean = messageBean;
        // All rows are rebound because both the count and the items of the chosen list may have
        // changed.
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        // A raw List, since the three lists hold different item types and only size() is needed
        // here.
        List list;
        if (this.messageType == 2) {
            if (this.messageBean.getComment_list() == null) {
                return 0;
            }

            list = this.messageBean.getComment_list();
        } else if (this.messageType == 1) {
            if (this.messageBean.getZan_list() == null) {
                return 0;
            }

            list = this.messageBean.getZan_list();
        } else if (this.messageType == 4) {
            if (this.messageBean.getSystem_list() == null) {
                return 0;
            }

            list = this.messageBean.getSystem_list();
        } else {
            // A missing list counts as zero rows rather than failing.
            if (this.messageBean.getComment_list() == null) {
                return 0;
            }

            list = this.messageBean.getComment_list();
        }

        return list.size();
    }

    public final void setListener(@NonNull MessageAdapter.MessageActionListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType is ignored: every row of one adapter gets the same holder type, chosen by
        // messageType.
        return this.createItemViewHolder(parent, this.messageType);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Types 1 and 2 are bound as comment rows and all others as system rows; the instanceof
        // checks guard each cast.
        if (this.messageType == 1 || this.messageType == 2) {
            if (holder instanceof MessageAdapter.CommentViewHolder) {
                MessageAdapter.CommentViewHolder commentViewHolder = (MessageAdapter.CommentViewHolder)holder;
                // Handlers are reattached on every bind so the captured position belongs to the
                // row now shown; a tap on the row body reports onItemClick.
                commentViewHolder.getRootView().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        MessageAdapter.MessageActionListener listener = MessageAdapter.this.listener;
                        if (listener != null) {
                            listener.onItemClick(MessageAdapter.this.messageType, position);
                        }

                    }
                }));
                // A tap on the cover image reports onReplyClick.
                commentViewHolder.getCoverImage().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        MessageAdapter.MessageActionListener listener = MessageAdapter.this.listener;
                        if (listener != null) {
                            listener.onReplyClick(MessageAdapter.this.messageType, position);
                        }

                    }
                }));
                // The avatar and the nickname both report onLikeClick, so the listener receives
                // the same call for either.
                commentViewHolder.getHeadsetImage().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        MessageAdapter.MessageActionListener listener = MessageAdapter.this.listener;
                        if (listener != null) {
                            listener.onLikeClick(MessageAdapter.this.messageType, position);
                        }

                    }
                }));
                commentViewHolder.getNicknameView().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        MessageAdapter.MessageActionListener listener = MessageAdapter.this.listener;
                        if (listener != null) {
                            listener.onLikeClick(MessageAdapter.this.messageType, position);
                        }

                    }
                }));
                // Binding runs after the clicks are wired; the type is passed so the holder reads
                // the like list for 1 and the comment list otherwise.
                commentViewHolder.bind(this.messageBean, this.messageType, position);
            }
        } else if (holder instanceof MessageAdapter.SystemViewHolder) {
            ((MessageAdapter.SystemViewHolder)holder).getRootView().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                // System rows react only to taps on the whole row, reported as onItemClick.
                public final void onClick(View it) {
                    MessageAdapter.MessageActionListener listener = MessageAdapter.this.listener;
                    if (listener != null) {
                        listener.onItemClick(MessageAdapter.this.messageType, position);
                    }

                }
            }));
            ((MessageAdapter.SystemViewHolder)holder).bind(this.messageBean, this.messageType, position);
        }

    }

    private final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int messageType) {
        // Same split as onBindViewHolder: types 1 and 2 get the like/comment layout, and any other
        // type gets the system layout.
        if (messageType == 1 || messageType == 2) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_message_zan_comment_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…ment_item, parent, false)");
            return (RecyclerView.ViewHolder)(new MessageAdapter.CommentViewHolder(inflate));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_message_system_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…stem_item, parent, false)");
            return (RecyclerView.ViewHolder)(new MessageAdapter.SystemViewHolder(view));
        }
    }

    /**
     * messageType has no setter, so showing another kind of message needs a new adapter.
     */
    public MessageAdapter(@Nullable Context context, @NonNull MessageBean messageBean, int messageType) {
        super();
        Intrinsics.checkParameterIsNotNull(messageBean, "messageBean");
        this.context = context;
        this.messageType = messageType;
        this.messageBean = messageBean;
    }

    /**
     * Every callback receives the adapter's messageType and the row's adapter position, not the
     * item itself.
     */
    public interface MessageActionListener {
        void onItemClick(int type, int position);

        void onReplyClick(int type, int position);

        void onLikeClick(int type, int position);
    }

    /**
     * Static because it uses nothing from the adapter; all data comes in through bind.
     */
    public static final class SystemViewHolder extends RecyclerView.ViewHolder {
        private @NonNull View rootView;
        private @NonNull TextView contentView;
        private @NonNull TextView timeView;
        private @NonNull TextView reasonView;

        @NonNull
        public final View getRootView() {
            return this.rootView;
        }

        @SuppressLint({"SetTextI18n"})
        public final void bind(@NonNull MessageBean messageBean, int type, int position) {
            Intrinsics.checkParameterIsNotNull(messageBean, "messageBean");
            // Reads system_list whatever type is passed, so position must be valid for that list.
            Object item = messageBean.getSystem_list().get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "messageBean.system_list[position]");
            SystemMessageBean sysBean = (SystemMessageBean)item;
            // The raw content is set first, so system types without a case below, such as 5 or 6,
            // show it unchanged.
            this.contentView.setText(sysBean.getContent());
            // Types 1, 2, 3, 4 and 7 wrap the content in a fixed removal notice that names the
            // kind of item. For type 3 the content follows a colon instead of sitting inside title
            // brackets.
            switch(sysBean.getSystem_type()) {
                case 1:
                    this.contentView.setText("你的剧本《" + sysBean.getContent() + "》审核未通过,已被下架删除");
                    break;
                case 2:
                    this.contentView.setText("你的作品《" + sysBean.getContent() + "》审核未通过,已被下架删除");
                    break;
                case 3:
                    this.contentView.setText("你的评论：" + sysBean.getContent() + "。存在违规内容,已被下架删除");
                    break;
                case 4:
                    this.contentView.setText("你的BGM《" + sysBean.getContent() + "》审核未通过,已被下架删除");
                    break;
                case 7:
                    this.contentView.setText("你的半成品作品《" + sysBean.getContent() + "》审核未通过,已被下架删除");
            }

            // message_time is turned into display text by TimeUtils.formatDate, unlike comment and
            // like rows, which show their time strings as stored.
            this.timeView.setText(TimeUtils.formatDate(sysBean.getMessage_time()));
            // Both branches set visibility because a recycled row may have shown a reason before;
            // a null or empty reason hides the line.
            if (TextUtils.isEmpty(sysBean.getReason())) {
                this.reasonView.setVisibility(View.GONE);
            } else {
                this.reasonView.setVisibility(View.VISIBLE);
                // The reason is shown after a fixed label prefix.
                this.reasonView.setText("下架原因:" + sysBean.getReason());
            }

        }

        public SystemViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.rootView = itemView;
            View view = itemView.findViewById(R.id.piaxi_comment_context);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.piaxi_comment_context)");
            this.contentView = (TextView)view;
            view = itemView.findViewById(R.id.piaxi_comment_time);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.piaxi_comment_time)");
            this.timeView = (TextView)view;
            view = itemView.findViewById(R.id.piaxi_comment_suggist);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.piaxi_comment_suggist)");
            this.reasonView = (TextView)view;
        }
    }

    /**
     * An inner class rather than a static one because bind uses the adapter's context for image
     * loading.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        private @NonNull View rootView;
        private @NonNull ImageView headsetImage;
        private @NonNull ImageView coverImage;
        private @NonNull TextView nicknameView;
        private @NonNull TextView contentView;
        private @NonNull TextView timeView;

        @NonNull
        public final View getRootView() {
            return this.rootView;
        }

        @NonNull
        public final ImageView getHeadsetImage() {
            return this.headsetImage;
        }

        @NonNull
        public final ImageView getCoverImage() {
            return this.coverImage;
        }

        @NonNull
        public final TextView getNicknameView() {
            return this.nicknameView;
        }

        @SuppressLint({"SetTextI18n"})
        public final void bind(@NonNull MessageBean messageBean, int type, int position) {
            Intrinsics.checkParameterIsNotNull(messageBean, "messageBean");
            CommentBean commentBean;
            ZanMessageBean zanMessageBean;
            if (type == 1) {
                // Like rows come from zan_list; when that list is null, getItemCount reports 0
                // rows, so bind is not reached.
                zanMessageBean = messageBean.getZan_list().get(position);
                Intrinsics.checkExpressionValueIsNotNull(zanMessageBean, "zanMessageBean");
                // With no liking user, the avatar and name are cleared so a recycled row does not
                // keep the previous user's.
                if (zanMessageBean.getZan_user() != null) {
                    ImageLoader2.loadCircleImage(MessageAdapter.this.context, zanMessageBean.getZan_user().getHead_url(), this.headsetImage);
                    this.nicknameView.setText(zanMessageBean.getZan_user().getUser_name());
                } else {
                    this.headsetImage.setImageDrawable(null);
                    this.nicknameView.setText("");
                }

                // The cover comes from the liked play and goes through loadTransformed, while
                // avatars use loadCircleImage.
                ImageLoader2.loadTransformed(MessageAdapter.this.context, zanMessageBean.getPlay().getCover_image(), this.coverImage);
                // Like rows always show the same fixed text instead of any message content.
                this.contentView.setText("赞了你的作品");
                // create_time is displayed exactly as stored.
                this.timeView.setText(zanMessageBean.getCreate_time());
            } else {
                // Every type other than 1 lands here, so type 2 reads comment_list.
                commentBean = messageBean.getComment_list().get(position);
                // A null entry returns early, before any view is changed.
                if (commentBean == null) {
                    return;
                }

                ImageLoader2.loadTransformed(MessageAdapter.this.context, commentBean.getCover_image(), this.coverImage);
                // Level 2 adds a reply prefix to the content; level 1 and every other level show
                // the bare content and otherwise do the same work.
                if (commentBean.getLevel() == 1) {
                    this.contentView.setText(commentBean.getContent());
                    // When comment_user is null, the nickname and avatar are not touched.
                    if (commentBean.getComment_user() != null) {
                        this.nicknameView.setText(commentBean.getComment_user().getUser_name());
                        ImageLoader2.loadCircleImage(MessageAdapter.this.context, commentBean.getComment_user().getHead_url(), this.headsetImage);
                    }
                } else if (commentBean.getLevel() == 2) {
                    this.contentView.setText("回复了你: " + commentBean.getContent());
                    if (commentBean.getComment_user() != null) {
                        this.nicknameView.setText(commentBean.getComment_user().getUser_name());
                        ImageLoader2.loadCircleImage(MessageAdapter.this.context, commentBean.getComment_user().getHead_url(), this.headsetImage);
                    }
                } else {
                    this.contentView.setText(commentBean.getContent());
                    if (commentBean.getComment_user() != null) {
                        this.nicknameView.setText(commentBean.getComment_user().getUser_name());
                        ImageLoader2.loadCircleImage(MessageAdapter.this.context, commentBean.getComment_user().getHead_url(), this.headsetImage);
                    }
                }

                // The comment's time string is displayed exactly as stored.
                this.timeView.setText(commentBean.getTime());
            }

        }

        /**
         * Each child view is looked up once; rootView is the whole row and receives the
         * onItemClick tap.
         */
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.rootView = itemView;
            View view = itemView.findViewById(R.id.piaxi_comment_headset);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.piaxi_comment_headset)");
            this.headsetImage = (ImageView)view;
            view = itemView.findViewById(R.id.piaxi_comment_cover_img);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.….piaxi_comment_cover_img)");
            this.coverImage = (ImageView)view;
            view = itemView.findViewById(R.id.piaxi_comment_nickname);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.piaxi_comment_nickname)");
            this.nicknameView = (TextView)view;
            view = itemView.findViewById(R.id.piaxi_comment_context);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.piaxi_comment_context)");
            this.contentView = (TextView)view;
            view = itemView.findViewById(R.id.piaxi_comment_time);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.piaxi_comment_time)");
            this.timeView = (TextView)view;
        }
    }
}
