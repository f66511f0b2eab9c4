/*
 * Sets up the chat screen of the UI kit and draws the app's own custom message types in it.
 * bindChatLayout styles the message list, installs CustomMessageDrawer and stores the input
 * layout. configureInputMore and release depend on that stored layout and do nothing until
 * bindChatLayout has run. The gift and card actions in the input panel report clicks through the
 * ChatActionListener, which is read when the click happens. CustomMessageDrawer parses each custom
 * element's JSON payload and hands it to one renderer, chosen by which key the payload contains.
 */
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
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TUI UI kit 自定义聊天页面实现自定义的地方
 */
public class ChatCustomizer {
    private static final String TAG = "a";

    /**
     * Stays null until bindChatLayout runs, so every method that uses it checks for null first.
     */
    private InputLayout inputLayout;// 输入控件
    private Context context;
    /**
     * May be null; the click handlers read this field when a click happens, so a listener set
     * after configureInputMore still receives the clicks.
     */
    private ChatActionListener actionListener;

    public ChatCustomizer(Context context) {
        this.context = context;
    }

    // 设置输入控件的状态
    private void setInputEnabled(boolean enabled) {
        // Audio and emoji input are switched together; enabled is inverted because the kit's
        // methods take a "disable" flag.
        if (inputLayout != null) {
            inputLayout.disableAudioInput(!enabled);
            inputLayout.disableEmojiInput(!enabled);
        }
    }


    /**
     * Rebuilds the input panel's custom actions. With enabledSendCard false, audio, emoji and
     * photo sending are disabled and the card item is shown gray with no click listener. The gift
     * item is added and clickable in both cases.
     */
    public void configureInputMore(boolean enabledSendCard) {
        if (inputLayout == null) return;
        setInputEnabled(enabledSendCard);
        // Clearing first means a repeated call replaces the two items instead of appending
        // duplicates, and the gift item always comes before the card item.
        inputLayout.clearCustomActionList();
        inputLayout.disableSendPhotoAction(!enabledSendCard);
        //添加礼物更多项
        InputMoreActionUnit itemGift = new InputMoreActionUnit();
        itemGift.setIconResId(R.drawable.icon_chat_send_pricent);
        itemGift.setTitleId(R.string.chat_send_pricent);
        itemGift.setTitleColor(Color.parseColor("#5B5B5B"));
        itemGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSendPricent();
                }
            }
        });
        inputLayout.addAction(itemGift);
        //添加名片更多项
        InputMoreActionUnit itemCard = new InputMoreActionUnit();
        itemCard.setTitleId(R.string.chat_send_card);
        if (enabledSendCard) {
            itemCard.setIconResId(R.drawable.icon_chat_send_card);
            itemCard.setTitleColor(Color.parseColor("#5B5B5B"));
            itemCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onSendCard();
                    }
                }
            });
        } else {
            // No click listener is set in this branch, so the gray card item never calls
            // onSendCard.
            itemCard.setIconResId(R.drawable.icon_chat_send_card_gray);
            itemCard.setTitleColor(Color.parseColor("#B0B0B0"));
        }
        inputLayout.addAction(itemCard);
    }

    // 渲染 Chat 页面
    public void bindChatLayout(ChatLayout chatLayout) {
        //配置消息列表属性
        MessageLayoutUI messageLayoutUI = chatLayout.getMessageLayout();
        messageLayoutUI.setAvatar(R.drawable.default_head);
        messageLayoutUI.setAvatarRadius(30);
        messageLayoutUI.setAvatarSize(new int[]{45, 45});
        messageLayoutUI.setChatContextFontSize(14);//消息字体大小
        // Colors are ARGB ints with full alpha (0xFF). The right side uses an amber text color and
        // the left side uses gray.
        messageLayoutUI.setRightChatContentFontColor(0xFF9E5D00);
        messageLayoutUI.setLeftChatContentFontColor(0xFF5A5A5A);
        messageLayoutUI.setChatTimeFontSize(11);//消息时间文字字体大小
        messageLayoutUI.setChatTimeFontColor(0xFF939393);
        // 自定义消息渲染监听，新增的自定义消息类型都在这里渲染
        messageLayoutUI.setOnCustomMessageDrawListener(new CustomMessageDrawer());

        //配置输入框
        inputLayout = chatLayout.getInputLayout();
        inputLayout.disableCaptureAction();
        inputLayout.disableVideoRecordAction();
    }

    /**
     * Only hides the soft keyboard. The stored layout and listener are kept.
     */
    public void release() {
        if (inputLayout != null) {
            inputLayout.hideSoftInput();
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

    /**
     * Declared as an inner class so the game-room and shared-post branches can use the outer
     * ChatCustomizer's context; the gift branch uses the context passed to onDraw instead.
     */
    public class CustomMessageDrawer implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup holder, MessageInfo message, Context context) {

            // Elements that are not custom are left to the kit's own drawing.
            if (message.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem v2TIMCustomElem = message.getTimMessage().getCustomElem();

            try {
                // The payload is parsed once only to test for keys. The first four branches then
                // parse the raw bytes again with Gson, and the last two reuse
                // lastValue.toString().
                JSONObject lastValue = new JSONObject(new String(v2TIMCustomElem.getData()));
                // Branch order decides the type. A payload that has both "gift_content" and "link"
                // is drawn as a gift, and the customMessageType values are tested only when none
                // of the four keys is present.
                if (lastValue.has("gift_content")) {
                    CustomMessageGiftBean bean = new Gson().fromJson(new String(v2TIMCustomElem.getData()), CustomMessageGiftBean.class);
                    if (bean != null) {
                        GiftMessageRenderer.render(holder,bean,message,context);
                    }
                }//自定义Link
                else if (lastValue.has("link")) {
                    CustomMessageLinkBean bean = new Gson().fromJson(new String(v2TIMCustomElem.getData()), CustomMessageLinkBean.class);
                    if (bean != null) {
                        LinkMessageRenderer.render(holder, bean);
                    }
                }//自定义Card
                else if (lastValue.has("card_userId")) {
                    CustomMessageCardBean bean = new Gson().fromJson(new String(v2TIMCustomElem.getData()), CustomMessageCardBean.class);
                    if (bean != null) {
                        CustomMessageCardRenderer.render(holder, bean);
                    }
                } //自定义GameRoom
                else if (lastValue.has("gameroom_gameId")) {
                    CustomMessageGameRoomBean bean = new Gson().fromJson(new String(v2TIMCustomElem.getData()), CustomMessageGameRoomBean.class);
                    if (bean != null) {
                        GameRoomMessageRenderer.render(holder, bean, ChatCustomizer.this.context);
                    }
                } else if (lastValue.optInt("customMessageType") == 53) {
                    ShareDynamicBean bean = new Gson().fromJson(lastValue.toString(), ShareDynamicBean.class);
                    if (bean != null) {
                        ShareDynamicMessageBuilder.bindShareDynamic(holder,bean, ChatCustomizer.this.context,message);
                    }
                }else if (lastValue.optInt("customMessageType") == 54) {
                    CustomMessageTipsBean bean = new Gson().fromJson(lastValue.toString(), CustomMessageTipsBean.class);
                    // Type 54 tips are drawn only on messages sent by the current user. On other
                    // messages nothing is added.
                    if (message.isSelf() && bean != null) {
                        TipsMessageBuilder.bindTips(holder, bean);
                    }
                }
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }

        }
    }
}
