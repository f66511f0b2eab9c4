/*
 * Wraps two main HTTP API calls in LiveData. Each method creates an empty MutableLiveData, starts
 * the request and returns the holder at once. Callers observe the holder and get the list only
 * when a successful answer sets it.
 */
package com.alnedex.library.piaxi.bgm;

import androidx.lifecycle.MutableLiveData;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryList;
import com.alnedex.android.api.bean.bgm.BgmListBean;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;

import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * BGM 列表与分类数据。
 */
public final class BgmRepository {

    /**
     * The first page of all BGMs (category 0), set once the answer arrives; a failure leaves it
     * empty.
     */
    @Nullable
    public final MutableLiveData<List<BgmBean>> getBgmList() {
        // A new holder is made per call, so calling twice sends two requests and yields two
        // independent LiveData objects.
        final MutableLiveData<List<BgmBean>> bgmList = new MutableLiveData<>();
        PiaXiInstanceApiContext.mainHttpApi().getBgmList(0, -1, 1, 0L).onSuccess(new Function1<BasicBean<BgmListBean>, Unit>() {
            @Override
            public Unit invoke(BasicBean<BgmListBean> bgmListBeanBasicBean) {
                // Stores the page's bgm_list as it arrives. MutableLiveData.setValue must be
                // called on the main thread, so this works only if onSuccess is delivered there.
                bgmList.setValue(bgmListBeanBasicBean.getData().getBgm_list());
                return Unit.INSTANCE;
            }
        }).execute();
        return bgmList;
    }

    /**
     * The BGM categories (/category/list type 2), which the API asks for with no parent.
     */
    @Nullable
    public final MutableLiveData<List<BgmCategoryBean>> getBgmCategories(int parent_id) {
        final MutableLiveData<List<BgmCategoryBean>> categories = new MutableLiveData<>();
        PiaXiInstanceApiContext.mainHttpApi().getBgmCategory().onSuccess(new Function1<BasicBean<BgmCategoryList>, Unit>() {
            @Override
            public Unit invoke(BasicBean<BgmCategoryList> bgmCategoryBasicBean) {
                // Only the category_list of the answer is kept; no value is set when the request
                // fails, so observers keep seeing none.
                categories.setValue(bgmCategoryBasicBean.getData().getCategory_list());
                return Unit.INSTANCE;
            }
        }).execute();
        return categories;
    }
}
