/*
 * Exposes a fixed greeting string to observers through read-only LiveData.
 */
package com.alnedex.library.piaxi.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class DashboardViewModel extends ViewModel {

    /**
     * The writable holder is private. Observers only get the LiveData view of the same object, so
     * they cannot change the value.
     */
    private final MutableLiveData<String> mutableText;
    @NotNull
    private final LiveData<String> text;

    @NotNull
    public final LiveData<String> getText() {
        return this.text;
    }

    public DashboardViewModel() {
        mutableText = new MutableLiveData<>();
        // The value is set in the constructor, so the first observer receives it at once.
        mutableText.setValue("This is dashboard Fragment");
        text = mutableText;
    }
}
