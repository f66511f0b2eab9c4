/*
 * A LiveData whose value type is the class itself; it keeps no other state.
 */
package com.alnedex.library.piaxi;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

public final class ListLiveData extends LiveData<ListLiveData> {

    public ListLiveData() {
        new ArrayList<>();
    }

}
