/*
 * A ViewModel with no fields or methods; its constructor creates one ListLiveData object.
 */
package com.alnedex.library.piaxi.viewmodel;

import androidx.lifecycle.ViewModel;

import com.alnedex.library.piaxi.ListLiveData;

public final class PiaXiEntryViewModel extends ViewModel {
    public PiaXiEntryViewModel() {
        new ListLiveData();
    }
}
