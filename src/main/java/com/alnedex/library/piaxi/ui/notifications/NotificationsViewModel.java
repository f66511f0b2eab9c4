/*
 * Holds a fixed notifications-screen label. The constructor fills a MutableLiveData with the
 * label, and getText returns the same object through the read-only LiveData type, so observers get
 * the value without being able to change it.
 */
package com.alnedex.library.piaxi.ui.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class NotificationsViewModel extends ViewModel {

    private final MutableLiveData<String> mutableText;

    @NotNull
    private final LiveData<String> text;

    public NotificationsViewModel() {
        MutableLiveData<String> data = new MutableLiveData<>();
        data.setValue("This is notifications Fragment");
        this.mutableText = data;
        this.text = this.mutableText;
    }

    @NotNull
    public final LiveData<String> getText() {
        return this.text;
    }
}
