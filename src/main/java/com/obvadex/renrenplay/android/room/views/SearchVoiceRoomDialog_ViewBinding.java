/*
 * Butter Knife binder for SearchVoiceRoomDialog. It finds the search EditText by id under a root
 * view, stores it in the dialog's field, and clears that field again on unbind. Unbind works only
 * once.
 */
package com.obvadex.renrenplay.android.room.views;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class SearchVoiceRoomDialog_ViewBinding implements Unbinder {
    private SearchVoiceRoomDialog target;

    @UiThread
    public SearchVoiceRoomDialog_ViewBinding(SearchVoiceRoomDialog target) {
        // Uses the dialog window's decor view as the root for the id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchVoiceRoomDialog_ViewBinding(SearchVoiceRoomDialog target, View source) {
        this.target = target;

        target.et_input_search = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'et_input_search'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVoiceRoomDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input_search = null;
    }
}
