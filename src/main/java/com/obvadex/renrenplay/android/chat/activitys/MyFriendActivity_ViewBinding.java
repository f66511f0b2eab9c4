/*
 * Finds the five views that MyFriendActivity marks with @BindView in the layout and routes clicks
 * on the search layout to its onViewClicked. unbind clears those fields and the click listener,
 * and can run only once.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.CustomRefreshLayout;
import com.obvadex.renrenplay.android.views.FastIndexBar;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
    private MyFriendActivity target;

    /**
     * Held only so that unbind can remove the click listener set on this view.
     */
    private View searchLayoutView;

    @UiThread
    public MyFriendActivity_ViewBinding(MyFriendActivity target) {
        // With no explicit root, lookups go through the window's decor view, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendActivity_ViewBinding(MyFriendActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type.
        target.titleview_myfriend = Utils.findRequiredViewAsType(source, R.id.titleview_myfriend, "field 'titleview_myfriend'", TitleLayout.class);
        target.rv_contactList = Utils.findRequiredViewAsType(source, R.id.rv_contactList, "field 'rv_contactList'", RecyclerView.class);
        target.fibIndexBar = Utils.findRequiredViewAsType(source, R.id.fib_indexBar, "field 'fibIndexBar'", FastIndexBar.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.refreshview_myfriend = Utils.findRequiredViewAsType(source, R.id.refreshview_myfriend, "field 'refreshview_myfriend'", CustomRefreshLayout.class);
        View view;
        // The search layout is not stored on the activity; it is needed only as a click source for
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_search_layout, "method 'onViewClicked'");
        searchLayoutView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so one tap starts the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendActivity target = this.target;
        // A second call throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleview_myfriend = null;
        target.rv_contactList = null;
        target.fibIndexBar = null;
        target.tvSelected = null;
        target.refreshview_myfriend = null;

        // Removing the listener stops clicks from reaching the activity after unbind.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
