/*
 * Connects the crv_notify_list view to the activity's crv_message_list field and clears that field
 * on unbind. The one-argument constructor searches the window's decor view. unbind may run only
 * once, and a second call throws IllegalStateException.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class NotifyListActivity_ViewBinding implements Unbinder {
	private NotifyListActivity target;

	@UiThread
	public NotifyListActivity_ViewBinding(NotifyListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NotifyListActivity_ViewBinding(NotifyListActivity target, View source) {
		this.target = target;

		// The lookup is required, and the quoted field text is used in the error raised when the
		// id is absent or has another type.
		target.crv_message_list = Utils.findRequiredViewAsType(source, R.id.crv_notify_list, "field 'crv_message_list'", CommonRecycleView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NotifyListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.crv_message_list = null;
	}
}
