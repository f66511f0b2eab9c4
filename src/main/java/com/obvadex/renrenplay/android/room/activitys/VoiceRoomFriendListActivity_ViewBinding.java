/*
 * Binds the friend list activity's title bar, recycler view and search box from its layout, and
 * clears them again in unbind.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class VoiceRoomFriendListActivity_ViewBinding implements Unbinder {
    private VoiceRoomFriendListActivity target;

    @UiThread
    public VoiceRoomFriendListActivity_ViewBinding(VoiceRoomFriendListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has another type, so all three fields
     * are non-null after construction.
     */
    @UiThread
    public VoiceRoomFriendListActivity_ViewBinding(VoiceRoomFriendListActivity target, View source) {
        this.target = target;

        target.titleview_voiceroom_visitor = Utils.findRequiredViewAsType(source,
                R.id.titleview_voiceroom_visitor, "field 'titleview_voiceroom_visitor'", TitleLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", CommonRecycleView.class);
        target.et_voiceroom_visitor = Utils.findRequiredViewAsType(source,
                R.id.et_voiceroom_visitor, "field 'et_voiceroom_visitor'", EditText.class);
    }

    /**
     * this.target is nulled first, so a second call throws instead of clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        VoiceRoomFriendListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleview_voiceroom_visitor = null;
        target.recyclerView = null;
        target.et_voiceroom_visitor = null;
    }
}
