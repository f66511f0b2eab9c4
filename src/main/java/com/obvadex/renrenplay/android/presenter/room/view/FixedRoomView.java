package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;

/**
 * Loads room categories and the hosted fixed room; an uploaded room avatar comes back as its URL.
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
     * 房间头像上传成功
     */
    void onAvatarUploaded(String avatarUrl);
}
