/*
 * Holds one conversation row for a list. parseIMBean copies the IM SDK conversation's last
 * message, avatar, ids, name, unread count, draft, type and receive option into the bean it is
 * given. It then reads two boolean flags from per-login-user SharedPreferences files. It fills and
 * returns hisBean, not this, so a caller can refresh an existing row in place. isHideUnreadCount
 * is not set by the method.
 */
package com.obvadex.renrenplay.android.chat.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencentsdk.qcloud.tim.uikit.TUIKit;
import com.tencentsdk.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencentsdk.qcloud.tim.uikit.utils.SharedPreferenceUtils;

public class ConversationBean {

    public String avatar;
    public String conversation_id;
    public V2TIMMessage last_message;
    public String nick_name;
    public String user_id;
    //草稿
    public String draft_text;
    public long draft_timestamp;
    public String group_id;
    public int type;
    public int unreadCount;
    public boolean isTopChat;
    public boolean isUnDisturb;
    public int recv_opt;
    public boolean isHideUnreadCount;


    public ConversationBean parseIMBean(ConversationBean hisBean, V2TIMConversation imBean) {
        // Both user_id and the two flag lookups use the conversation's user id as key, so flags
        // are stored per peer.
        String conversationID = imBean.getUserID();

        hisBean.last_message = imBean.getLastMessage();
        hisBean.avatar = imBean.getFaceUrl();
        hisBean.conversation_id = imBean.getConversationID();
        hisBean.nick_name = imBean.getShowName();
        hisBean.unreadCount = imBean.getUnreadCount();
        hisBean.user_id = conversationID;
        hisBean.draft_text = imBean.getDraftText();
        hisBean.draft_timestamp = imBean.getDraftTimestamp();
        hisBean.group_id = imBean.getGroupID();
        hisBean.type = imBean.getType();
        hisBean.recv_opt = imBean.getRecvOpt();

        // The file name combines the IM app id, the login user and a suffix, so flags are kept
        // apart per logged-in user.
        SharedPreferences noTips = TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId() + "-" + V2TIMManager.getInstance().getLoginUser() + "no_tips_list", Context.MODE_PRIVATE);
        // getData returns an Object cast to Boolean; a key never written yields the Boolean.FALSE
        // default.
        hisBean.isUnDisturb = (Boolean) SharedPreferenceUtils.getData(noTips, conversationID, Boolean.FALSE);

        SharedPreferences sharedPreferences = TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId() + "-" + V2TIMManager.getInstance().getLoginUser() + "is_top_chat", Context.MODE_PRIVATE);
        // Same lookup in a separate is_top_chat file; a non-Boolean value under the key would make
        // the cast throw.
        hisBean.isTopChat = (Boolean) SharedPreferenceUtils.getData(sharedPreferences, conversationID, Boolean.FALSE);

        return hisBean;
    }
}
