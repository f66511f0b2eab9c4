/*
 * Merges one page of the user-center list into a cache model and reports the merged list to the
 * CallBack. loadData builds it with refs to the model it looked up or created, the page number it
 * asked for, and the refresh flag. The model is the instance held in the service's cache map, so
 * while it stays cached, updates made here are seen by getDataList and by later loadData calls.
 * Page bookkeeping lives on the model: after a refresh the next page is 2, and after a load-more
 * it is the requested page plus one.
 */
package com.alnedex.android.api.service.usercenter;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.PageDataBean;
import com.alnedex.android.api.bean.usercenter.UserCenterCacheModel;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.bean.works.RecommendListBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

final class LoadDataSuccessHandler extends Lambda implements Function1 {

    final UserCenterListService.CallBack callBack;

    final String viewPid;

    final Ref.ObjectRef<UserCenterCacheModel> cacheModelRef;
    final boolean isRefresh;
    final Ref.IntRef pageNumRef;

    LoadDataSuccessHandler(Ref.ObjectRef<UserCenterCacheModel> cacheModelRef, boolean isRefresh, Ref.IntRef pageNumRef, UserCenterListService.CallBack callBack, String viewPid) {
        super(1);
        this.cacheModelRef = cacheModelRef;
        this.isRefresh = isRefresh;
        this.pageNumRef = pageNumRef;
        this.callBack = callBack;
        this.viewPid = viewPid;
    }

    @Override
    public Object invoke(Object obj) {
        handleLoadDataResult((BasicBean) obj);
        return Unit.INSTANCE;
    }

    public final void handleLoadDataResult(@NotNull BasicBean<RecommendListBean> it) {
        int code;
        if (it.getCode() == 200) {
            PageDataBean page = it.getData().getPage();
            List<RecommendBean> play_list = it.getData().getPlay_list();
            // A response for another page than the expected one only reports the cached list.
            if (page.getPage_num() != this.cacheModelRef.element.getPage_num()) {
                // A refresh answered with page 1 is still merged when the model expects another
                // page, because a refresh always asks for page 1. For example, if the model
                // expects page 3, a refresh reply for page 1 proceeds to the merge. Any other
                // mismatch, such as a late load-more reply for page 2 after the model moved to 3,
                // reports the cached list unchanged with code 200.
                if (!this.isRefresh || page.getPage_num() != 1) {
                    UserCenterListService.CallBack callBack = this.callBack;
                    if (callBack != null) {
                        code = 200;
                        callBack.onSuccess(code, this.cacheModelRef.element.getDataList(), this.viewPid);
                        return;
                    }
                    return;
                }
            }
            if (!play_list.isEmpty()) {
                if (this.isRefresh) {
                    this.cacheModelRef.element.setPage_num(2);
                    this.cacheModelRef.element.reset(play_list);
                } else {
                    this.cacheModelRef.element.setPage_num(this.pageNumRef.element + 1);
                    this.cacheModelRef.element.addAll(play_list);
                }
                this.cacheModelRef.element.setPage_size(page.getPage_size());
                this.cacheModelRef.element.setSearch_time(page.getSearch_time());
                // A short page marks the end. With page_size 20, a page of 12 items gives code 201
                // and a page of 20 items gives 200.
                code = play_list.size() < page.getPage_size() ? 201 : 200;
                UserCenterListService.CallBack callBack = this.callBack;
                if (callBack != null) {
                    callBack.onSuccess(code, this.cacheModelRef.element.getDataList(), this.viewPid);
                    return;
                }
                return;
            }
            // An empty page reports 201 with the list unchanged and leaves the page number, page
            // size and search time as they were.
            UserCenterListService.CallBack callBack = this.callBack;
            if (callBack != null) {
                callBack.onSuccess(201, this.cacheModelRef.element.getDataList(), this.viewPid);
                return;
            }
            return;
        }
        UserCenterListService.CallBack callBack = this.callBack;
        if (callBack != null) {
            code = it.getCode();
            callBack.onFail(code, "error", this.viewPid);
        }
    }
}
