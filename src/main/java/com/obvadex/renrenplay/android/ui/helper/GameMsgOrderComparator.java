/*
 * Sorts game messages by ascending order value: order 1 comes before 3, because 1 - 3 is negative.
 */
package com.obvadex.renrenplay.android.ui.helper;

import com.obvadex.renrenplay.android.room.bean.VoiceRoomGameMsgBean;

import java.util.Comparator;

public class GameMsgOrderComparator implements Comparator<VoiceRoomGameMsgBean> {
    @Override
    public int compare(VoiceRoomGameMsgBean o1, VoiceRoomGameMsgBean o2) {
        return o1.order - o2.order;
    }
}
