/*
 * Orders lists of vote entries by the votes of each list's first entry, most votes first.
 */
package com.obvadex.renrenplay.android.ui.helper;

import com.obvadex.renrenplay.android.room.bean.VoiceRoomCustomVoteBean;

import java.util.Comparator;
import java.util.List;

public class VoteListComparator implements Comparator<List<VoiceRoomCustomVoteBean.DataBean>> {

    // 按首项票数从高到低排序
    @Override
    public int compare(List<VoiceRoomCustomVoteBean.DataBean> first, List<VoiceRoomCustomVoteBean.DataBean> second) {
        // For example, lists headed by 5 and 8 votes give 8-5=3, so the 8-vote list sorts first.
        // Both lists must be non-empty.
        return second.get(0).getVotes() - first.get(0).getVotes();
    }
}
