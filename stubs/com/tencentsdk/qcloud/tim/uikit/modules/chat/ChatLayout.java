// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): one chat's screen (title, notice, banner, messages, greetings, input), built in code. It shows the chat's history, sends what is typed or handed to it and adds the chat's incoming messages.
package com.tencentsdk.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencentsdk.qcloud.tim.uikit.component.NoticeLayout;
import com.tencentsdk.qcloud.tim.uikit.component.TitleLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageHelper;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencentsdk.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int HISTORY_PAGE = 20;

    private TitleLayout titleBar;
    private NoticeLayout noticeLayout;
    private TextView banner;
    private MessageLayout messageLayout;
    private RecyclerView greetList;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private OnRecordingChangeListener recordingChangeListener;

    public interface OnRecordingChangeListener {
        void onRecordingStart();
    }

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && belongs(msg)) {
                messageLayout.addMessage(new MessageInfo(msg));
                markRead();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the parts once; later calls keep them. */
    public void initView() {
        if (titleBar != null) {
            return;
        }
        Context context = getContext();
        titleBar = new TitleLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        noticeLayout = new NoticeLayout(context);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        banner = new TextView(context);
        banner.setBackgroundColor(0xFFFFE0E0);
        banner.setTextColor(0xFFD03030);
        banner.setVisibility(GONE);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        greetList = new RecyclerView(context);
        greetList.setVisibility(GONE);
        addView(greetList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout = new InputLayout(context);
        inputLayout.setOnSendTextListener(text -> sendMessage(MessageHelper.buildTextMessage(text), false));
        inputLayout.setOnRecordingStartListener(() -> {
            if (recordingChangeListener != null) {
                recordingChangeListener.onRecordingStart();
            }
        });
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the chat: its name, its latest messages, and from now on its incoming ones. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.getTv_center().setText(info.getChatName());
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage message : list) {
                    infos.add(new MessageInfo(message));
                }
                Collections.reverse(infos);
                messageLayout.setMessages(infos);
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载消息失败 " + code + " " + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), HISTORY_PAGE, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), HISTORY_PAGE, null, history);
        }
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean belongs(V2TIMMessage message) {
        return isGroup() ? chatInfo.getId().equals(message.getGroupID())
                : message.getGroupID() == null && chatInfo.getId().equals(message.getUserID());
    }

    private void markRead() {
        if (!isGroup()) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    public void setOnRecordingChangeListener(OnRecordingChangeListener listener) {
        recordingChangeListener = listener;
    }

    public TitleLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public RecyclerView getRv_chatmsg_greet() {
        return greetList;
    }

    public void showBanner(boolean show, String text) {
        banner.setText(text);
        banner.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideGreetList() {
        greetList.setVisibility(GONE);
    }

    /** Sends the message to this chat and shows it; a failure is shown as a toast. */
    public void sendMessage(MessageInfo info, boolean retry) {
        // retry is ignored here: unlike TUIKit's ChatLayout, where a retry resends a message
        // already in the list, every call adds the message to the list again.
        if (info == null || chatInfo == null) {
            return;
        }
        messageLayout.addMessage(info);
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        messageLayout.refresh();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        messageLayout.refresh();
                        ToastUtil.toastShortMessage("发送失败 " + code + " " + desc);
                    }
                });
    }

    public void destroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
    }
}
