/*
 * Receives one page of likers loaded by DynamicLikePresenter.loadLikes.
 */
package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicLikeListBean;

public interface DynamicLikeView extends IBaseView {

    void showDynamicLikes(DynamicLikeListBean dynamicLikeListBean);

}
