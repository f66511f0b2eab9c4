/*
 * Receives a list of MallGoodsBean entries for a mall goods screen to display.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.MallGoodsBean;

import java.util.List;

public interface MallGoodsView extends IBaseView {
    void showGoods(List<MallGoodsBean> data);
}
