/*
 * Binds the four views of LiveAgreementActivity under a root view and routes clicks on cancel and
 * agree to the activity's onViewClicked; unbind undoes both. cancelView and agreeView are kept
 * only so unbind can remove their listeners. unbind may run once, and a second call throws.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class LiveAgreementActivity_ViewBinding implements Unbinder {
  private LiveAgreementActivity target;

  private View cancelView;

  private View agreeView;

  @UiThread
  public LiveAgreementActivity_ViewBinding(LiveAgreementActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAgreementActivity_ViewBinding(final LiveAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleLayout.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    // This is an untyped lookup followed by a cast, because the plain view is needed again to
    // attach the listener. The message names both the field and the click method, so a missing id
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // Debouncing drops a click arriving before the previous one has been handled, so a quick
    // double tap on agree does not call agreeLive twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    agreeView = view;
    // Agree uses the same handler as cancel; onViewClicked tells them apart by view id.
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
    LiveAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_agreement = null;
    target.tv_cancel = null;
    target.tv_agree = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views no
    // longer lead back to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
