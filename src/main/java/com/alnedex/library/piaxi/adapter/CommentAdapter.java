/*
 * Shows a list of comments followed by one extra footer row whose text reflects the paging state.
 * The view type comes from the position alone: the last position is the footer (type 1) and every
 * earlier one is a comment row (type 0). Each type gets its own layout, and CommentViewHolder
 * looks up different views for it. Binding a comment row forwards taps on the avatar, content,
 * report icon, long-press and the reply mention to the optional listener, along with the comment
 * and the position it was bound at. The show methods set loadState and redraw every row, while
 * resetLoadState only sets it.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.bean.playdetail.CommentModel;
import com.alnedex.android.api.bean.playdetail.PlayUser;
import com.alnedex.library.piaxi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * When null, every tap is ignored; each handler reads the listener when the tap happens, so it
     * can be set or replaced after rows are bound.
     */
    @Nullable
    private CommentActionListener listener;
    // 1 = no more data, 3 = load failed, anything else = loading
    private int loadState = 1;
    /**
     * Used as the Glide context for avatars and for the footer's loading animation.
     */
    @NotNull
    private Context context;

    /**
     * Held by reference and read by position; the footer row is not in this list, so adapter
     * positions 0 to size-1 map directly onto it.
     */
    @NotNull
    private List<CommentModel> comments;

    static {
        new Companion();
    }

    public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        protected PlaceholderViewHolder() {
            super(null);
        }
    }

    /**
     * Each callback gets the CommentModel and the position captured when the row was bound.
     */
    public interface CommentActionListener {
        void onCommentLongClick(@NotNull CommentModel commentModel, int position);

        void onContentClick(@NotNull CommentModel commentModel, int position);

        void onReplyClick(@NotNull CommentModel commentModel, int position);

        void onReportClick(@NotNull CommentModel commentModel, int position);

        void onUserClick(@NotNull CommentModel commentModel, int position);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Nullable
    public final CommentActionListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable CommentActionListener commentActionListener) {
        this.listener = commentActionListener;
    }

    /**
     * The list is stored as given, so changes the caller makes to it show up after the next notify
     * call.
     */
    public CommentAdapter(@NotNull Context context, @NotNull List<CommentModel> data) {
        this.context = context;
        this.comments = data;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 comments, getItemCount is 4 and only position 3 is the footer; with an empty
        // list, position 0 is the footer.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    @NotNull
    public CommentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The footer layout holds only the status text and loading image, so it is inflated
        // separately from the full comment row.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_play_detail_comment_foot, parent, false);
            return new CommentViewHolder(inflate, viewType);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_play_detail_comment_item, parent, false);
        return new CommentViewHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull CommentViewHolder holder, int position) {
        // The type is recomputed from the position here, which relies on the footer always being
        // the last position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            // Only type 0 reaches here, so position is below comments.size() and get() stays in
            // range.
            CommentModel comment = this.comments.get(position);
            TextView uname = holder.getUname();
            PlayUser comment_user = comment.getComment_user();
            // A comment without a user passes null, which a TextView shows as empty text.
            uname.setText(comment_user != null ? comment_user.getUser_name() : null);
            holder.getTime().setText(comment.getTime());
            String headUrl = null;
            PlayUser comment_user2 = comment.getComment_user();
            if (comment_user2 != null) {
                headUrl = comment_user2.getHead_url();
            }
            // headUrl stays null when the comment has no user.
            Glide.with(this.context).load(headUrl).centerCrop().into(holder.getUic());
            // Holders are recycled, so every bind sets new listeners that replace those capturing
            // an earlier comment and position.
            holder.getUic().setOnClickListener(view -> {
                CommentActionListener actionListener = getListener();
                if (actionListener != null) {
                    actionListener.onUserClick(comment, position);
                }
            });
            holder.getUContent().setOnClickListener(view -> {
                // ignore the click that ends a text selection or a span click
                if (holder.getUContent().getSelectionStart() == -1 && holder.getUContent().getSelectionEnd() == -1) {
                    CommentActionListener actionListener = getListener();
                    if (actionListener != null) {
                        actionListener.onContentClick(comment, position);
                    }
                }
            });
            holder.getReportIv().setOnClickListener(view -> {
                CommentActionListener actionListener = getListener();
                if (actionListener != null) {
                    actionListener.onReportClick(comment, position);
                }
            });
            holder.getUContent().setOnLongClickListener(view -> {
                CommentActionListener actionListener = getListener();
                if (actionListener != null) {
                    actionListener.onCommentLongClick(comment, position);
                }
                // Returning true consumes the long press, so no content click fires after it.
                return true;
            });
            // Comments with level 2 show their content followed by "//@name ", where the "@name"
            // part is tappable and reports a reply click.
            if (comment.getLevel() == 2) {
                ClickableSpan replyAnswerSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NotNull View widget) {
                        CommentActionListener actionListener = getListener();
                        if (actionListener != null) {
                            actionListener.onReplyClick(comment, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NotNull TextPaint ds) {
                        // Draws the mention in a fixed color with no underline, instead of the
                        // default link style.
                        ds.setColor(Color.parseColor("#4A90E2"));
                        ds.setUnderlineText(false);
                    }
                };
                SpannableStringBuilder builder = new SpannableStringBuilder();
                StringBuilder contentBuilder = new StringBuilder();
                contentBuilder.append(comment.getContent());
                contentBuilder.append("//");
                // The content plus "//"; its length is the offset where the mention span starts.
                String roleName = contentBuilder.toString();
                PlayUser reply_user = comment.getReply_user();
                String replyUserName;
                // A missing reply user or name becomes "" so the span length below is still well
                // defined; the text then shows just "@".
                if (reply_user == null || (replyUserName = reply_user.getUser_name()) == null) {
                    replyUserName = "";
                }
                builder.append(roleName);
                StringBuilder mentionBuilder = new StringBuilder();
                mentionBuilder.append("@");
                mentionBuilder.append(replyUserName);
                // For content "hi" and reply name "Bob", the text is "hi//@Bob " and the span runs
                // from 4 to 8, leaving the trailing space outside it.
                builder.append(mentionBuilder.toString());
                builder.append(" ");
                // the span covers "@" plus the reply user's name
                builder.setSpan(replyAnswerSpan, roleName.length(), roleName.length() + replyUserName.length() + 1, 33);
                holder.getUContent().setText(builder);
                // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod; a
                // highlight color of 0 removes the tint when the span is pressed.
                holder.getUContent().setMovementMethod(LinkMovementMethod.getInstance());
                holder.getUContent().setHighlightColor(0);
                // Returns early so the plain setText below does not overwrite the spanned text.
                return;
            }
            // Comments at any other level show their content as plain text.
            holder.getUContent().setText(comment.getContent());
        } else if (this.loadState != 1) {
            if (this.loadState != 3) {
                holder.getUContent().setText("正在加载，请稍后");
                holder.getUic().setVisibility(View.VISIBLE);
                if (this.context != null) {
                    // The loading drawable is played as a GIF in the footer's image view.
                    Glide.with(this.context).asGif().load(Integer.valueOf(R.drawable.piaxi_loading_icon)).into(holder.getUic());
                }
            } else {
                holder.getUContent().setText("加载失败");
                // The icon is hidden in the failed and no-more states, and it is made visible
                // again only in the loading branch.
                holder.getUic().setVisibility(View.GONE);
            }
        } else {
            holder.getUContent().setText("没有更多内容了");
            holder.getUic().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so the count is never zero, even when there are no
        // comments.
        return this.comments.size() + 1;
    }

    /**
     * notifyDataSetChanged rebinds every row, which is how the footer picks up the new state.
     */
    public final void showLoadFailed() {
        this.loadState = 3;
        notifyDataSetChanged();
    }

    /**
     * There is no notify call here, so the footer keeps its old text until something else triggers
     * a rebind.
     */
    public final void resetLoadState() {
        this.loadState = 1;
    }

    /**
     * Any value other than 1 or 3 selects the loading footer; 0 is used here.
     */
    public final void showLoading() {
        this.loadState = 0;
        notifyDataSetChanged();
    }

    /**
     * Uses the same state value as the initial one, so a new adapter already shows the no-more
     * footer.
     */
    public final void showNoMore() {
        this.loadState = 1;
        notifyDataSetChanged();
    }

    /**
     * Which fields get set depends on the type passed to the constructor: a footer holder has only
     * uContent and uic.
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ImageView reportIv;
        @NotNull
        public TextView time;
        @NotNull
        public TextView uContent;
        @NotNull
        public ImageView uic;
        @NotNull
        public TextView uname;

        public CommentViewHolder(@NotNull View itemView, int type) {
            super(itemView);
            if (type == 1) {
                // the footer row only has the status text and the loading image
                this.uContent = itemView.findViewById(R.id.piaxi_play_comment_foot_tv);
                this.uic = itemView.findViewById(R.id.piaxi_loading_ic_gif);
                return;
            }
            // Comment rows set all five views, including the report button and the time text.
            this.uic = itemView.findViewById(R.id.piaxi_play_commit_item_uic);
            this.uname = itemView.findViewById(R.id.piaxi_play_commit_item_uname);
            this.uContent = itemView.findViewById(R.id.piaxi_play_commit_item_content);
            this.time = itemView.findViewById(R.id.piaxi_play_commit_item_time);
            this.reportIv = itemView.findViewById(R.id.piaxi_comment_report_bt);
        }

        @NotNull
        public final ImageView getUic() {
            return this.uic;
        }

        @NotNull
        public final TextView getUname() {
            return this.uname;
        }

        @NotNull
        public final TextView getUContent() {
            return this.uContent;
        }

        @NotNull
        public final TextView getTime() {
            return this.time;
        }

        @NotNull
        public final ImageView getReportIv() {
            return this.reportIv;
        }
    }
}
