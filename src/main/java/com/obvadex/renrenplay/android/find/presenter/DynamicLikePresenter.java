/*
 * Loads one page of likers for a dynamic and passes the result to a DynamicLikeView.
 */
package com.obvadex.renrenplay.android.find.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.api.DynamicApi;
import com.obvadex.renrenplay.android.find.beans.DynamicLikeListBean;
import com.obvadex.renrenplay.android.find.view.DynamicLikeView;
import com.obvadex.renrenplay.android.util.ApiClient.ResultCallback;

public class DynamicLikePresenter extends BasePresenter<DynamicLikeView> {

    public DynamicLikePresenter(@NonNull Context context, DynamicLikeView view, String TAG) {
        super(context, view, TAG);
    }

    public void loadLikes(long dynamicId, int page) {
        DynamicApi.loadLikeList(dynamicId, page, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                // Only a DynamicLikeListBean reaches showDynamicLikes. Another result type, and
                // every failure, produce no view call at all, so the view hears nothing in those
                // cases.
                if (obj != null && obj instanceof DynamicLikeListBean) {
                    if (getBaseView() != null) {
                        DynamicLikeListBean likeListBean = (DynamicLikeListBean) obj;
                        getBaseView().showDynamicLikes(likeListBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {

            }
        });
    }
}
