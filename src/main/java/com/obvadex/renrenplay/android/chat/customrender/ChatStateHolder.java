/*
 * Holds process-wide static chat state: the intent key for chat info, a youth-mode flag that
 * starts as false, and shared lists of open mall and backpack activity instances.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import com.obvadex.renrenplay.android.mine.activitys.BackPackActivity;
import com.obvadex.renrenplay.android.mine.activitys.MallHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 用于保存聊天的状态数据
 */
public class ChatStateHolder {
    public static final String KEY_CHAT_INFO = "chatInfo";
    public static boolean youthModeOn = false;

    //商城页面的
    public static List<MallHomeActivity> mallActivities = new ArrayList<>();

    //背包页面的
    public static List<BackPackActivity> backPackActivities = new ArrayList<>();
}
