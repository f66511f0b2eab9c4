package com.alnedex.library.piaxi.bgm;

import androidx.lifecycle.MutableLiveData;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryBean;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * BGM 列表与分类数据。
 */
public final class BgmRepository {

    @Nullable
    public final MutableLiveData<List<BgmBean>> getBgmList() {
        throw null;
    }

    @Nullable
    public final MutableLiveData<List<BgmCategoryBean>> getBgmCategories(int parent_id) {
        throw null;
    }
}
