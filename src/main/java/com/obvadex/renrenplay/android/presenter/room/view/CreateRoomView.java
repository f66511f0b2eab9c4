package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;

/**
 * The view receives either a failure text or the loaded room categories.
 */
public interface CreateRoomView extends IBaseView {

    /**
     * 创建房间失败
     */
    void onCreateFailed(String failText);

    /**
     * 房间分类获取成功
     */
    void onRoomTypesLoaded(CreateRoomTypeBean createRoomTypeBean);
}
