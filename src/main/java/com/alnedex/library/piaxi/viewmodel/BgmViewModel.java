package com.alnedex.library.piaxi.viewmodel;

import androidx.lifecycle.k0;
import androidx.lifecycle.y;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryBean;
import com.alnedex.library.piaxi.bgm.BgmRepository;

import java.util.List;

import n.e.a.d_2;
import n.e.a.e_2;

public final class BgmViewModel extends k0 {

    private y<BgmBean> currentBgm;

    private y<BgmBean> selectedBgm;

    private BgmRepository repository;


    @d_2
    public final y<BgmBean> getCurrentBgm() {
        return this.currentBgm;
    }

    @d_2
    public final y<BgmBean> getSelectedBgm() {
        return this.selectedBgm;
    }

    /**
     * Delegates to the repository, so the returned holder and its contents are whatever the
     * repository provides.
     */
    @e_2
    public final y<List<BgmBean>> getBgmList() {
        return repository.getBgmList();
    }

    @e_2
    public final y<List<BgmCategoryBean>> getBgmCategories(int dramaId) {
        return repository.getBgmCategories(dramaId);
    }

}
