/*
 * Marker view type with no methods, used by SimplePresenter.
 */
package com.obvadex.renrenplay.android.account.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public  interface  PresenterView extends IBaseView {
    //不用写方法
}
