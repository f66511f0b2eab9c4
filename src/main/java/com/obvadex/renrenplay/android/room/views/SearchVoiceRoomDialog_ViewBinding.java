package com.obvadex.renrenplay.android.room.views;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.i_2;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.obvadex.renrenplay.android.R;

public class SearchVoiceRoomDialog_ViewBinding implements Unbinder {
    private SearchVoiceRoomDialog target;

    @w0
    public SearchVoiceRoomDialog_ViewBinding(SearchVoiceRoomDialog target) {
        // Binds against the dialog's decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @w0
    public SearchVoiceRoomDialog_ViewBinding(SearchVoiceRoomDialog target, View source) {
        this.target = target;

        target.et_input_search = g_2.f(source, R.id.et_input_search, "field 'et_input_search'", EditText.class);
    }

    @Override
    @i_2
    public void unbind() {
        SearchVoiceRoomDialog target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input_search = null;
    }
}
