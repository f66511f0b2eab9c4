/*
 * Holds four MutableLiveData values, for the current, selected and played BGM and an integer
 * status, and exposes them through getters. Views that share this ViewModel can therefore observe
 * and set the same values. List and category data come from a BgmRepository created along with the
 * view model.
 */
package com.alnedex.library.piaxi.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryBean;
import com.alnedex.library.piaxi.bgm.BgmRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BgmViewModel extends ViewModel {

    private MutableLiveData<BgmBean> currentBgm = new MutableLiveData<>();

    private MutableLiveData<BgmBean> selectedBgm = new MutableLiveData<>();

    private MutableLiveData<BgmBean> playBgm = new MutableLiveData<>();

    private MutableLiveData<Integer> bgmStatusData = new MutableLiveData<>();

    private BgmRepository repository = new BgmRepository();


    @NotNull
    public final MutableLiveData<BgmBean> getCurrentBgm() {
        return this.currentBgm;
    }

    @NotNull
    public final MutableLiveData<BgmBean> getSelectedBgm() {
        return this.selectedBgm;
    }

    @NotNull
    public final MutableLiveData<BgmBean> getPlayBgm() {
        return this.playBgm;
    }

    @NotNull
    public final MutableLiveData<Integer> getBgmStatusData() {
        return this.bgmStatusData;
    }

    /**
     * Both data getters pass the call straight to the repository and return its result; the view
     * model stores no list of its own.
     */
    @Nullable
    public final MutableLiveData<List<BgmBean>> getBgmList() {
        return repository.getBgmList();
    }

    @Nullable
    public final MutableLiveData<List<BgmCategoryBean>> getBgmCategories(int dramaId) {
        return repository.getBgmCategories(dramaId);
    }

}
