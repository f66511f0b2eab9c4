/*
 * Connects GameRoomSettingActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each view by id and stores it in the activity's field. It also attaches
 * listeners that forward to onCheckedChanged or onViewClicked, and it keeps the views that
 * received listeners so unbind can detach them later. unbind reverses all of this and may run only
 * once per binding.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.FlowRadioGroup;
import com.obvadex.renrenplay.android.views.MyEditText;
import com.obvadex.renrenplay.android.views.SwitchButton;

public class GameRoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private GameRoomSettingActivity target;

  /**
   * Views that received listeners are kept here so unbind can still remove those listeners after
   * the activity's fields have been nulled.
   */
  private View viewMinLevel;

  private View viewRoomIdCopy;

  private View viewNotice;

  private View viewStranger;

  private View viewPwd;

  @UiThread
  public GameRoomSettingActivity_ViewBinding(GameRoomSettingActivity target) {
    // With no explicit source view, lookups run against the window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRoomSettingActivity_ViewBinding(final GameRoomSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has an
    // unexpected type, so each of these views must exist. The quoted description names the field
    // in that error.
    target.tv_gameroomsetting_rooid = Utils.findRequiredViewAsType(source, R.id.tv_gameroomsetting_rooid, "field 'tv_gameroomsetting_rooid'", TextView.class);
    target.et_gameroomsetting_name = Utils.findRequiredViewAsType(source, R.id.et_gameroomsetting_name, "field 'et_gameroomsetting_name'", MyEditText.class);
    target.et_gameroomsetting_pwd = Utils.findRequiredViewAsType(source, R.id.et_gameroomsetting_pwd, "field 'et_gameroomsetting_pwd'", MyEditText.class);
    // Each switch gets a check listener that calls the activity's onCheckedChanged, replacing any
    // listener already set. The cast requires SwitchButton to be a CompoundButton.
    view = Utils.findRequiredView(source, R.id.sb_gameroomsetting_stranger, "field 'sb_gameroomsetting_stranger' and method 'onCheckedChanged'");
    target.sb_gameroomsetting_stranger = Utils.castView(view, R.id.sb_gameroomsetting_stranger, "field 'sb_gameroomsetting_stranger'", SwitchButton.class);
    viewStranger = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_gameroomsetting_pwd, "field 'sb_gameroomsetting_pwd' and method 'onCheckedChanged'");
    target.sb_gameroomsetting_pwd = Utils.castView(view, R.id.sb_gameroomsetting_pwd, "field 'sb_gameroomsetting_pwd'", SwitchButton.class);
    viewPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    target.tv_gameroomsetting_minlevel = Utils.findRequiredViewAsType(source, R.id.tv_gameroomsetting_minlevel, "field 'tv_gameroomsetting_minlevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gameroomsetting_minlevel, "field 'rl_gameroomsetting_minlevel' and method 'onViewClicked'");
    target.rl_gameroomsetting_minlevel = Utils.castView(view, R.id.rl_gameroomsetting_minlevel, "field 'rl_gameroomsetting_minlevel'", RelativeLayout.class);
    viewMinLevel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_gameroomsetting_gamename = Utils.findRequiredViewAsType(source, R.id.tv_gameroomsetting_gamename, "field 'tv_gameroomsetting_gamename'", TextView.class);
    target.tv_gameroomsetting_notice = Utils.findRequiredViewAsType(source, R.id.tv_gameroomsetting_notice, "field 'tv_gameroomsetting_notice'", TextView.class);
    target.rg_gameroomsetting_roomtype = Utils.findRequiredViewAsType(source, R.id.rg_gameroomsetting_roomtype, "field 'rg_gameroomsetting_roomtype'", FlowRadioGroup.class);
    // The copy button and the notice row have no fields. They are looked up only so click handlers
    // can be attached.
    view = Utils.findRequiredView(source, R.id.tv_gameroomsetting_rooidcopy, "method 'onViewClicked'");
    viewRoomIdCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gameroomsetting_notice, "method 'onViewClicked'");
    viewNotice = view;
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
    GameRoomSettingActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_gameroomsetting_rooid = null;
    target.et_gameroomsetting_name = null;
    target.et_gameroomsetting_pwd = null;
    target.sb_gameroomsetting_stranger = null;
    target.sb_gameroomsetting_pwd = null;
    target.tv_gameroomsetting_minlevel = null;
    target.rl_gameroomsetting_minlevel = null;
    target.tv_gameroomsetting_gamename = null;
    target.tv_gameroomsetting_notice = null;
    target.rg_gameroomsetting_roomtype = null;

    ((CompoundButton) viewStranger).setOnCheckedChangeListener(null);
    viewStranger = null;
    ((CompoundButton) viewPwd).setOnCheckedChangeListener(null);
    viewPwd = null;
    viewMinLevel.setOnClickListener(null);
    viewMinLevel = null;
    viewRoomIdCopy.setOnClickListener(null);
    viewRoomIdCopy = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
  }
}
