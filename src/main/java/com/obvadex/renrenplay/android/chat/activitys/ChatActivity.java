/*
 * Hosts the chat room for one conversation. The caller's details travel as a serialized ChatInfo
 * under "chatInfo", and loadChatInfo puts a ChatRoomFragment built from that bundle into the
 * layout, both on creation and when a new intent arrives. While the screen is visible, the peer's
 * id is registered with PlayApplication; onStop replaces it with an empty string, and onResume
 * registers it again.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chatroom.ChatRoomFragment;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * @Description: 聊天室页面
 */
public class ChatActivity extends BaseActivity {
    /**
     * The last loaded conversation, kept so that onResume can register its peer id again.
     */
    private ChatInfo chatInfo;
    private Fragment chatFragment;

    @Override
    public int getContentLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadChatInfo(getIntent());
    }

    private void loadChatInfo(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras or no ChatInfo, no fragment is placed and the peer id is left unchanged.
        if (bundle != null) {
            chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (chatInfo == null) {
                return;
            }
            PlayApplication.setChatPeerId(chatInfo.getId());
            chatFragment = new ChatRoomFragment();
            // The fragment receives the whole bundle, and replace swaps out any fragment from an
            // earlier intent. commitAllowingStateLoss lets the transaction run even after the
            // activity's state has been saved.
            chatFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
        }
    }

    /**
     * 跳转聊天页面
     *
     * @param context 上下文
     */
    public static void start(Context context, String chatName, String chatId, int type, String faceUrl, String conversationId, boolean topChat) {
        Intent intent = new Intent(context, ChatActivity.class);
        ChatInfo info = new ChatInfo();
        info.setChatName(chatName);
        info.setId(chatId);
        info.setType(type);
        info.setFaceUrl(faceUrl);
        if (!TextUtils.isEmpty(conversationId)) {
            info.setConversationId(conversationId);
        } else {
            // When conversationId is empty, setConversationId() receives "c2c_" followed by chatId. For example, chatId "42"
            // gives "c2c_42".
            info.setConversationId("c2c_" + chatId);
        }

        info.setTopChat(topChat);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadChatInfo(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chatInfo != null) {
            PlayApplication.setChatPeerId(chatInfo.getId());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlayApplication.setChatPeerId("");
    }
}
