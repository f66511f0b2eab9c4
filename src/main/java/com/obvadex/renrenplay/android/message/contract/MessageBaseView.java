/*
 * View type with no callbacks of its own, used by EmptyMessagePresenter.
 */
package com.obvadex.renrenplay.android.message.contract;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface MessageBaseView extends IBaseView {
}
