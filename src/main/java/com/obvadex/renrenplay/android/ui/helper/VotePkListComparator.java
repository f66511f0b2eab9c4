/*
 * Orders vote PK lists by their first entry's votes, highest first, so 30 comes before 12. An
 * empty list throws on get(0).
 */
package com.obvadex.renrenplay.android.ui.helper;

import com.obvadex.renrenplay.android.room.bean.VoiceRoomVotePKBean;

import java.util.Comparator;
import java.util.List;

public class VotePkListComparator implements Comparator<List<VoiceRoomVotePKBean.DataBean>> {
    @Override
    public int compare(List<VoiceRoomVotePKBean.DataBean> o1, List<VoiceRoomVotePKBean.DataBean> o2) {
        return o2.get(0).getVotes() - o1.get(0).getVotes();
    }
}
