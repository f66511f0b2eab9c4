/*
 * Binds a FindFragment's views, found under the given root view, into the fragment's fields and
 * sends clicks on the send and radio-station icons to the fragment's onViewClicked. The
 * constructor looks up each required view and keeps the two clickable ones, so that unbind can
 * later detach their listeners. unbind clears the fields and listeners, and may run only once.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.SimpleViewpagerIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept here, apart from the fragment's field, so unbind can still remove its listener after
   * nulling the fragment's fields.
   */
  private View viewIvSend;

  private View viewIvPlayRadioStation;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.rl_find_title = Utils.findRequiredViewAsType(source, R.id.rl_find_title, "field 'rl_find_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    viewIvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets the one shared handler tell the two icons apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_radio_station, "field 'ivPlayRadioStation' and method 'onViewClicked'");
    target.ivPlayRadioStation = Utils.castView(view, R.id.iv_play_radio_station, "field 'ivPlayRadioStation'", ImageView.class);
    viewIvPlayRadioStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SimpleViewpagerIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_find_title = null;
    target.ivSend = null;
    target.ivPlayRadioStation = null;
    target.indicator = null;
    target.viewpager = null;

    // Removing the listeners drops the references they hold to the fragment.
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
    viewIvPlayRadioStation.setOnClickListener(null);
    viewIvPlayRadioStation = null;
  }
}
