package com.obvadex.renrenplay.android.chat.customrender;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageCardBean;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageGameRoomBean;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageGiftBean;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageLinkBean;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageTipsBean;
import com.obvadex.renrenplay.android.find.beans.ShareDynamicBean;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.inputmore.c_2;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.b.a_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TUI UI kit 自定义聊天页面实现自定义的地方
 */
public class ChatCustomizer {
    private static final String TAG = "a";

    private InputLayout inputLayout;// 输入控件
    private Context context;
    private ChatActionListener actionListener;

    public ChatCustomizer(Context context) {
        this.context = context;
    }

    // 设置输入控件的状态
    private void setInputEnabled(boolean enabled) {
        if (inputLayout != null) {
            inputLayout.f(!enabled);
            inputLayout.b(!enabled);
        }
    }


    public void configureInputMore(boolean enabledSendCard) {
        if (inputLayout == null) return;
        setInputEnabled(enabledSendCard);
        inputLayout.o();
        inputLayout.a(!enabledSendCard);
        //添加礼物更多项
        c_2 itemGift = new c_2();
        itemGift.g(R.drawable.icon_chat_send_pricent);
        itemGift.j(R.string.chat_send_pricent);
        itemGift.i(Color.parseColor("#5B5B5B"));
        itemGift.h(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSendPricent();
                }
            }
        });
        inputLayout.k(itemGift);
        //添加名片更多项
        c_2 itemCard = new c_2();
        itemCard.j(R.string.chat_send_card);
        if (enabledSendCard) {
            itemCard.g(R.drawable.icon_chat_send_card);
            itemCard.i(Color.parseColor("#5B5B5B"));
            itemCard.h(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onSendCard();
                    }
                }
            });
        } else {
            itemCard.g(R.drawable.icon_chat_send_card_gray);
            itemCard.i(Color.parseColor("#B0B0B0"));
        }
        inputLayout.k(itemCard);
    }

    // 渲染 Chat 页面
    public void bindChatLayout(ChatLayout chatLayout) {
        //配置消息列表属性
        MessageLayoutUI messageLayoutUI = chatLayout.getMessageLayout();
        messageLayoutUI.setAvatar(R.drawable.default_head);
        messageLayoutUI.setAvatarRadius(30);
        messageLayoutUI.setAvatarSize(new int[]{45, 45});
        messageLayoutUI.setChatContextFontSize(14);//消息字体大小
        messageLayoutUI.setRightChatContentFontColor(0xFF9E5D00);
        messageLayoutUI.setLeftChatContentFontColor(0xFF5A5A5A);
        messageLayoutUI.setChatTimeFontSize(11);//消息时间文字字体大小
        messageLayoutUI.setChatTimeFontColor(0xFF939393);
        // 自定义消息渲染监听，新增的自定义消息类型都在这里渲染
        messageLayoutUI.setOnCustomMessageDrawListener(new CustomMessageDrawer());

        //配置输入框
        inputLayout = chatLayout.getInputLayout();
        inputLayout.e();
        inputLayout.h();
    }

    public void release() {
        if (inputLayout != null) {
            inputLayout.Q();
        }
    }

    public void setActionListener(ChatActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ChatActionListener {
        /**
         * 聊天获取点击送礼物回调
         **/
        void onSendPricent();

        /**
         * 聊天获取点击送名片回调
         **/
        void onSendCard();
    }

    public class CustomMessageDrawer implements com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.b.b {

        @Override
        public void a(a_2 holder, d.n.b.a.a.e.b.b message, Context context) {

            if (message.o().getElemType() != 2) {
                return;
            }
            V2TIMCustomElem v2TIMCustomElem = message.o().getCustomElem();

            try {
                JSONObject lastValue = new JSONObject(new String(v2TIMCustomElem.getData()));
                if (lastValue.has("gift_content")) {
                    CustomMessageGiftBean bean = new d.f.d.f_2().n(new String(v2TIMCustomElem.getData()), CustomMessageGiftBean.class);
                    if (bean != null) {
                        GiftMessageRenderer.render(holder,bean,message,context);
                    }
                }//自定义Link
                else if (lastValue.has("link")) {
                    CustomMessageLinkBean bean = new d.f.d.f_2().n(new String(v2TIMCustomElem.getData()), CustomMessageLinkBean.class);
                    if (bean != null) {
                        LinkMessageRenderer.render(holder, bean);
                    }
                }//自定义Card
                else if (lastValue.has("card_userId")) {
                    CustomMessageCardBean bean = new d.f.d.f_2().n(new String(v2TIMCustomElem.getData()), CustomMessageCardBean.class);
                    if (bean != null) {
                        CustomMessageCardRenderer.render(holder, bean);
                    }
                } //自定义GameRoom
                else if (lastValue.has("gameroom_gameId")) {
                    CustomMessageGameRoomBean bean = new d.f.d.f_2().n(new String(v2TIMCustomElem.getData()), CustomMessageGameRoomBean.class);
                    if (bean != null) {
                        GameRoomMessageRenderer.render(holder, bean, ChatCustomizer.this.context);
                    }
                } else if (lastValue.optInt("customMessageType") == 53) {
                    ShareDynamicBean bean = new d.f.d.f_2().n(lastValue.toString(), ShareDynamicBean.class);
                    if (bean != null) {
                        ShareDynamicMessageBuilder.bindShareDynamic(holder,bean, ChatCustomizer.this.context,message);
                    }
                }else if (lastValue.optInt("customMessageType") == 54) {
                    CustomMessageTipsBean bean = new d.f.d.f_2().n(lastValue.toString(), CustomMessageTipsBean.class);
                    if (message.u() && bean != null) {
                        TipsMessageBuilder.bindTips(holder, bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
