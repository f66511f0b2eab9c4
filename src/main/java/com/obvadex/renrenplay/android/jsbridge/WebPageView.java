package com.obvadex.renrenplay.android.jsbridge;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

/**
 * The web page screen as the image picker sees it: told when a pick for the page's file chooser
 * ends without a picture.
 */
public interface WebPageView extends IBaseView {

    void onPickCancelled();
}
