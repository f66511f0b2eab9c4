/*
 * Holds a fixed home-screen text as LiveData. The constructor seeds a MutableLiveData with the
 * text, and getText hands out the same object typed as read-only LiveData, so observers can read
 * it but not set it.
 */
package com.alnedex.library.piaxi.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> mutableText;

    @NotNull
    private final LiveData<String> text;

    public HomeViewModel() {
        MutableLiveData<String> data = new MutableLiveData<>();
        data.setValue("This is home Fragment");
        this.mutableText = data;
        this.text = this.mutableText;
    }

    @NotNull
    public final LiveData<String> getText() {
        return this.text;
    }
}
