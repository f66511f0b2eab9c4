/*
 * Callbacks through which VoiceRoomPresenter hands voice-room data to the screen. The presenter
 * calls showRoomList and showRoomTypes only with non-null data from a response whose code is
 * RESULT_OK. showRoomDetail, by contrast, receives null when the detail request fails.
 */
package com.obvadex.renrenplay.android.presenter.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomBean;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomTypeBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;

import java.util.List;

public interface VoiceRoomView extends IBaseView {
    /**
     * 展示房间列表
     *
     * @param data
     */
    void showRoomList(List<VoiceRoomListBean.Data> data);

    /**
     * 展示banner
     *
     * @param data
     */
    void showActivityBanner(ActivitiesBean data);

    /**
     * 加载房间类型
     *
     * @param data
     */
    void showRoomTypes(List<VoiceRoomTypeBean.Data> data);

    /**
     * 展示快速加入房间
     *
     * @param data
     */
    void showFixedRoom(FixedRoomBean data);

    /**
     * 展示进入房间详情
     *
     * @param data
     */
    void showRoomDetail(VoiceRoomBean.DataEntity data);
}
