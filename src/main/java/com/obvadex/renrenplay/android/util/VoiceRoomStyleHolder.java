/*
 * Caches the fetched list of room types in a static field and maps a type value to its name plus
 * one of four backgrounds. The background is chosen by the type's position in the list.
 */
package com.obvadex.renrenplay.android.util;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomTypeStyleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间类型（标签）的名字和底色，房间类型列表取回后缓存于此
 */
public class VoiceRoomStyleHolder {

    private static final int[] BACKGROUNDS = {R.drawable.infra_room_type_bg_0, R.drawable.infra_room_type_bg_1,
            R.drawable.infra_room_type_bg_2, R.drawable.infra_room_type_bg_3};
    private static List<VoiceRoomTypeBean.Data> typeList = new ArrayList<>();

    public static void setTypeList(List<VoiceRoomTypeBean.Data> list) {
        // A null list becomes an empty one; any other list is kept by reference.
        typeList = list == null ? new ArrayList<VoiceRoomTypeBean.Data>() : list;
    }

    /**
     * The type's name on the background of its place in the list; an unknown label gets no text.
     */
    public static VoiceRoomTypeStyleBean getRoomTypeStyle(int label) {
        // The first matching value wins; the entry at index 5 gets BACKGROUNDS[5 % 4], bg_1, and
        // an unknown label gets "" on bg_0.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getValue() == label) {
                return new VoiceRoomTypeStyleBean(typeList.get(i).getName(), BACKGROUNDS[i % BACKGROUNDS.length]);
            }
        }
        return new VoiceRoomTypeStyleBean("", BACKGROUNDS[0]);
    }
}
