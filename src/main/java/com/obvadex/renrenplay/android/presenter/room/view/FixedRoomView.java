package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;

/**
 * Loads room categories and the hosted fixed room; a failed fixed-room load passes text instead of
 * a bean.
 */
public interface FixedRoomView extends IBaseView {

    /**
     * 房间分类获取成功
     */
    void onRoomTypesLoaded(CreateRoomTypeBean createRoomTypeBean);

    /**
     * 主持固定房间加载成功
     */
    void onFixedRoomLoaded(FixedRoomBean fixedRoomBean);

    /**
     * 主持固定房间加载失败
     */
    void onFixedRoomFailed(String failText);
}
