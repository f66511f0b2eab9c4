package com.obvadex.renrenplay.android.presenter.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;

import java.util.List;

/**
 * User center view: list entries, dynamics and visit count are each pushed separately.
 */
public interface UserCenterView extends IBaseView {
    void showUserCenterList(List<UserCenterNew> list);

    void showDynamics(List<DynamicBean> list);

    void showVisitCount(int visitCount);
}
