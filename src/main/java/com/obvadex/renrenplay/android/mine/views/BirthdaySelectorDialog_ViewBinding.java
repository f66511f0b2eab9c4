/*
 * Binds BirthdaySelectorDialog's three picker fields and sends clicks on the cancel and finish
 * views to its onViewClicked. The two clickable views are kept in fields so unbind can detach
 * their listeners. Unbind also nulls the picker fields and throws if it is called a second time.
 * Every lookup is required, so a missing id fails during binding rather than later.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.PickerView;

/**
 * 生日选择框
 *
 */
public class BirthdaySelectorDialog_ViewBinding implements Unbinder {
  private BirthdaySelectorDialog target;

  private View viewBirthdayCancel;
  private View viewBirthdayFinish;

  @UiThread
  public BirthdaySelectorDialog_ViewBinding(BirthdaySelectorDialog target) {
    // Searches from the dialog window's decor view, so the content must already be set on the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdaySelectorDialog_ViewBinding(final BirthdaySelectorDialog target, View source) {
    this.target = target;

    target.pickerview_year =
        Utils.findRequiredViewAsType(source, R.id.pickerview_year, "field 'pickerview_year'", PickerView.class);
    target.pickerview_month =
        Utils.findRequiredViewAsType(source, R.id.pickerview_month, "field 'pickerview_month'", PickerView.class);
    target.pickerview_day =
        Utils.findRequiredViewAsType(source, R.id.pickerview_day, "field 'pickerview_day'", PickerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_birthday_cancel, "method 'onViewClicked'");
    viewBirthdayCancel = view;
    // DebouncingOnClickListener drops a click that arrives before the next frame after another bound
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday_finish, "method 'onViewClicked'");
    viewBirthdayFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdaySelectorDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.pickerview_year = null;
    target.pickerview_month = null;
    target.pickerview_day = null;

    // Detaching the listeners stops these views from holding a reference to the dialog after
    // unbind.
    viewBirthdayCancel.setOnClickListener(null);
    viewBirthdayCancel = null;
    viewBirthdayFinish.setOnClickListener(null);
    viewBirthdayFinish = null;
  }
}
