/*
 * Connects MineSettingActivity's three TextView fields and its onViewClicked handler to views in
 * the layout. The constructor resolves each id in the source view and throws if a required view is
 * missing or of the wrong type. It gives the test row and eight settings rows one debouncing click
 * listener each, and every listener calls onViewClicked. One reference per clickable view is kept
 * so unbind can remove the listeners. unbind also clears the activity's fields and throws if it
 * runs twice.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  /**
   * Each of these fields holds one clickable view. Only testClickView also backs an activity
   * field; the others exist so unbind can reach their views.
   */
  private View testClickView;

  private View logoutClickView;

  private View privacyClickView;

  private View userProtocolClickView;

  private View privacyProtocolClickView;

  private View clearCacheClickView;

  private View aboutClickView;

  private View youthModeClickView;

  private View delAccountClickView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Uses the window's decor view, so binding must follow setting the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // The cache and update labels are bound without click handlers. The youth-mode label is not
    // bound here; the activity finds it itself with findViewById.
    target.tv_minesetting_cache = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_cache, "field 'tv_minesetting_cache'", TextView.class);
    target.tv_minesetting_update = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_update, "field 'tv_minesetting_update'", TextView.class);
    // The test row is both a field and a click target, so it is found once and then cast. The
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_minesetting_test, "field 'tv_minesetting_test' and method 'onViewClicked'");
    target.tv_minesetting_test = Utils.castView(view, R.id.tv_minesetting_test, "field 'tv_minesetting_test'", TextView.class);
    testClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, which guards rows such as logout against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows with only a click handler are looked up without a type check, since any View can take a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_minesetting_logout, "method 'onViewClicked'");
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minesetting_privicy, "method 'onViewClicked'");
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minesetting_userprotocal, "method 'onViewClicked'");
    userProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minesetting_privacyprotocal, "method 'onViewClicked'");
    privacyProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minesetting_clearcache, "method 'onViewClicked'");
    clearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minesetting_about, "method 'onViewClicked'");
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minesetting_youthmode, "method 'onViewClicked'");
    youthModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minesetting_delAccount, "method 'onViewClicked'");
    delAccountClickView = view;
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
    MineSettingActivity target = this.target;
    // A null target means unbind has already run, so it throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // showUpgrade checks tv_minesetting_update for null, so a presenter reply that arrives after
    // unbind changes nothing.
    target.tv_minesetting_cache = null;
    target.tv_minesetting_update = null;
    target.tv_minesetting_test = null;

    // Removing all nine listeners stops the rows from calling into the activity once it is
    // unbound.
    testClickView.setOnClickListener(null);
    testClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    userProtocolClickView.setOnClickListener(null);
    userProtocolClickView = null;
    privacyProtocolClickView.setOnClickListener(null);
    privacyProtocolClickView = null;
    clearCacheClickView.setOnClickListener(null);
    clearCacheClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    youthModeClickView.setOnClickListener(null);
    youthModeClickView = null;
    delAccountClickView.setOnClickListener(null);
    delAccountClickView = null;
  }
}
