// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): the chat's message list, built in code. Text shows as text, custom messages through the drawer, other kinds as a label; row 0 is the list's header.
package com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencentsdk.qcloud.tim.uikit.component.link.LinkUtils;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageHelper;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageLayout extends MessageLayoutUI {
    private static final long TIME_GAP_SECONDS = 5 * 60;

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MessageInfo messageInfo);

        void onAvatarClick(View view, int position, MessageInfo messageInfo);

        void onItemLongClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new Adapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The shown messages, oldest first. */
    public List<MessageInfo> getMessages() {
        return messages;
    }

    /** Shows the messages given, oldest first, in place of the ones shown. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        refresh();
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        refresh();
    }

    public void refresh() {
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size());
        }
    }

    /** Offers to copy a text message or delete the message at that index of the shown messages. */
    public void showPopMenu(int index, MessageInfo info, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        V2TIMMessage message = info.getTimMessage();
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            menu.getMenu().add("复制").setOnMenuItemClickListener(item -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getTextElem().getText()));
                return true;
            });
        }
        menu.getMenu().add("删除").setOnMenuItemClickListener(item -> {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    if (index >= 0 && index < messages.size() && messages.get(index) == info) {
                        messages.remove(index);
                    } else {
                        messages.remove(info);
                    }
                    refresh();
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            return true;
        });
        menu.show();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String label(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                return "[位置]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return "[表情]";
            default:
                return "[自定义消息]";
        }
    }

    private class Holder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final TextView time;
        final LinearLayout line;
        final FrameLayout avatarBox;
        final ImageView avatarView;
        final ImageView frameView;
        final FrameLayout bubble;
        final FrameLayout whole;

        Holder(LinearLayout row) {
            super(row);
            Context context = row.getContext();
            time = new TextView(context);
            time.setGravity(Gravity.CENTER);
            row.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            line = new LinearLayout(context);
            line.setPadding(dp(10), dp(6), dp(10), dp(6));
            row.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatarBox = new FrameLayout(context);
            avatarView = new ImageView(context);
            avatarBox.addView(avatarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameView = new ImageView(context);
            avatarBox.addView(frameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bubble = new FrameLayout(context);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            whole = new FrameLayout(context);
            row.addView(whole, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageItemView(View view) {
            line.setVisibility(GONE);
            whole.addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            bubble.removeAllViews();
            bubble.addView(view);
        }

        void bind(int position, MessageInfo info, V2TIMMessage previous) {
            V2TIMMessage message = info.getTimMessage();
            boolean self = info.isSelf();
            time.setTextSize(chatTimeFontSize);
            time.setTextColor(chatTimeFontColor);
            time.setText(DateFormat.format("yyyy-MM-dd HH:mm", new Date(message.getTimestamp() * 1000)));
            time.setVisibility(previous == null || message.getTimestamp() - previous.getTimestamp() > TIME_GAP_SECONDS ? VISIBLE : GONE);
            line.setVisibility(VISIBLE);
            line.setGravity(self ? Gravity.END : Gravity.START);
            line.removeAllViews();
            whole.removeAllViews();
            bubble.removeAllViews();
            bubble.setBackgroundColor(self ? 0xFFFFE9B3 : Color.WHITE);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(avatarSize[0]), dp(avatarSize[1]));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.setMargins(dp(8), 0, dp(8), 0);
            if (self) {
                line.addView(bubble, bubbleParams);
                line.addView(avatarBox, avatarParams);
            } else {
                line.addView(avatarBox, avatarParams);
                line.addView(bubble, bubbleParams);
            }
            if (avatarRadius > 0) {
                Glide.with(avatarView).load(message.getFaceUrl()).placeholder(avatar).error(avatar)
                        .transform(new RoundedCorners(dp(avatarRadius))).into(avatarView);
            } else {
                Glide.with(avatarView).load(message.getFaceUrl()).placeholder(avatar).error(avatar).into(avatarView);
            }
            String frame = MessageHelper.getHeadFrame(self);
            if (frame == null || frame.isEmpty()) {
                Glide.with(frameView).clear(frameView);
            } else {
                Glide.with(frameView).load(frame).into(frameView);
            }
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(this, info, itemView.getContext());
            }
            if (line.getVisibility() == VISIBLE && bubble.getChildCount() == 0) {
                TextView text = new TextView(itemView.getContext());
                text.setTextSize(chatContextFontSize);
                text.setTextColor(self ? rightChatContentFontColor : leftChatContentFontColor);
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    LinkUtils.setText(text, message.getTextElem().getText());
                } else {
                    text.setText(label(message));
                }
                bubble.addView(text);
            }
            bubble.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, info);
                }
            });
            bubble.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, position, info);
                }
                return true;
            });
            avatarBox.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onAvatarClick(v, position, info);
                }
            });
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int HEADER = 0;
        private static final int MESSAGE = 1;

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER : MESSAGE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(header) {
                };
            }
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Holder) {
                MessageInfo previous = position > 1 ? messages.get(position - 2) : null;
                ((Holder) holder).bind(position, messages.get(position - 1), previous == null ? null : previous.getTimMessage());
            }
        }

        @Override
        public int getItemCount() {
            return messages.size() + 1;
        }
    }
}
