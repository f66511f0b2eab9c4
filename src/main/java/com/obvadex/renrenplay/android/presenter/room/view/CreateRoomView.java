package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;

/**
 * The view receives either the raw room backgrounds JSON or the loaded room categories.
 */
public interface CreateRoomView extends IBaseView {

    /**
     * 房间背景获取成功
     */
    void onBackgroundsLoaded(String json);

    /**
     * 房间分类获取成功
     */
    void onRoomTypesLoaded(CreateRoomTypeBean createRoomTypeBean);
}
