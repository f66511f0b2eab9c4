/*
 * Screen contract for nearby companions. The presenter reports the located coordinates, a failed
 * location search, the companions it found, or a load that found none or failed.
 */
package com.obvadex.renrenplay.android.message.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;

import java.util.List;

/**
 * 附近的陪玩页面
 */
public interface NearbyView extends IBaseView {

    void onLocationUpdated(double latitude, double longitude);

    void showLocationSearchFailed();

    void showPlayMates(List<PlayMateBean> datas);

    /**
     * 没有搜到附近的人或请求失败
     */
    void onLoadFailed();
}
