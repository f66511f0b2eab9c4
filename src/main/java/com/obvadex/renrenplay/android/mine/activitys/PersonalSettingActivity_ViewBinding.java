/*
 * Wires PersonalSettingActivity's fields and handlers to its layout views in the ButterKnife
 * binding style. The constructor looks up each required view in the source view, stores it in the
 * matching activity field, and attaches listeners that forward every check change to
 * onCheckedChanged and every click to onViewClicked. Each view is also kept in a private field so
 * unbind can detach its listener later. unbind clears the activity fields and the listeners and
 * may run only once; a second call throws.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.SwitchButton;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private PersonalSettingActivity target;

  /**
   * Kept apart from the activity fields because unbind nulls those fields first but still needs
   * the views to remove their listeners.
   */
  private View blackView;
  private View invisibleView;
  private View baninviteView;
  private View bandynamicView;

  private View deleteView;
  private View reportView;

  @UiThread
  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
    // The single-argument form searches the window's whole decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // missing from source, and castView fails the same way if the view is not a SwitchButton.
    view = Utils.findRequiredView(source, R.id.sb_personalsetting_black, "field 'sb_personalsetting_black' and method 'onCheckedChanged'");
    target.sb_personalsetting_black = Utils.castView(view, R.id.sb_personalsetting_black, "field 'sb_personalsetting_black'", SwitchButton.class);
    blackView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // All four switches share one handler, and onCheckedChanged tells them apart by
                // view id.
                target.onCheckedChanged(p0, p1);
              }
            });

    view = Utils.findRequiredView(source, R.id.sb_personalsetting_invisible, "field 'sb_personalsetting_invisible' and method 'onCheckedChanged'");
    target.sb_personalsetting_invisible = Utils.castView(view, R.id.sb_personalsetting_invisible, "field 'sb_personalsetting_invisible'", SwitchButton.class);
    invisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });

    view = Utils.findRequiredView(source, R.id.sb_personalsetting_baninvite, "field 'sb_personalsetting_baninvite' and method 'onCheckedChanged'");
    target.sb_personalsetting_baninvite = Utils.castView(view, R.id.sb_personalsetting_baninvite, "field 'sb_personalsetting_baninvite'", SwitchButton.class);
    baninviteView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });

    view = Utils.findRequiredView(source, R.id.sb_personalsetting_bandynamic, "field 'sb_personalsetting_bandynamic' and method 'onCheckedChanged'");
    target.sb_personalsetting_bandynamic = Utils.castView(view, R.id.sb_personalsetting_bandynamic, "field 'sb_personalsetting_bandynamic'", SwitchButton.class);
    bandynamicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });

    // The delete entry is both a field and a click target, so it is cast to TextView before its
    // listener is set.
    view = Utils.findRequiredView(source, R.id.tv_personal_delete, "field 'tv_personal_delete' and method 'onViewClicked'");
    target.tv_personal_delete = Utils.castView(view, R.id.tv_personal_delete, "field 'tv_personal_delete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot trigger the delete
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The report entry has no field in the activity, so it is looked up only for its click
    // listener and reportView is the one reference kept.
    view = Utils.findRequiredView(source, R.id.tv_personalsetting_report,
            "method 'onViewClicked'");
    reportView = view;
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
    PersonalSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener calls with the
    // views already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail fast at the check above.
    this.target = null;

    // From here the activity's view fields are null, which is why showEmptyState checks
    // tv_personal_delete before using it.
    target.sb_personalsetting_black = null;
    target.sb_personalsetting_invisible = null;
    target.sb_personalsetting_baninvite = null;
    target.sb_personalsetting_bandynamic = null;
    target.tv_personal_delete = null;

    ((CompoundButton) blackView).setOnCheckedChangeListener(null);
    ((CompoundButton) invisibleView).setOnCheckedChangeListener(null);
    ((CompoundButton) baninviteView).setOnCheckedChangeListener(null);
    ((CompoundButton) bandynamicView).setOnCheckedChangeListener(null);

    // Removing the listeners stops clicks or check changes from calling into an activity whose
    // view fields are cleared.
    deleteView.setOnClickListener(null);
    reportView.setOnClickListener(null);
    blackView = invisibleView = baninviteView = bandynamicView = deleteView = reportView = null;
  }
}
