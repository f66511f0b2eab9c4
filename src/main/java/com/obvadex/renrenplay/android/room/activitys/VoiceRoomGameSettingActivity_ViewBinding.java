/*
 * Connects the settings activity to its layout by finding each required view by id and storing it
 * in the activity's matching field. Taps on the two avatars, the two mode icons and the start
 * button are all sent to onViewCLicked through debouncing listeners. unbind reverses this once: it
 * nulls the fields and removes the listeners.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class VoiceRoomGameSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the marker that bindings were already cleared.
   */
  private VoiceRoomGameSettingActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View viewCivHeadUser1;

  private View viewCivHeadUser2;

  private View viewIvSelectGift;

  private View viewIvSelectCount;

  private View viewTvStart;

  @UiThread
  public VoiceRoomGameSettingActivity_ViewBinding(VoiceRoomGameSettingActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomGameSettingActivity_ViewBinding(final VoiceRoomGameSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view has the wrong type, rather than
    // leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_head_user1, "field 'civ_head_user1' and method 'onViewCLicked'");
    target.civ_head_user1 = Utils.castView(view, R.id.civ_head_user1, "field 'civ_head_user1'", CircleImageView.class);
    viewCivHeadUser1 = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables, so one fast
    // double tap cannot send two start requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_head_user2, "field 'civ_head_user2' and method 'onViewCLicked'");
    target.civ_head_user2 = Utils.castView(view, R.id.civ_head_user2, "field 'civ_head_user2'", CircleImageView.class);
    viewCivHeadUser2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_gift, "field 'iv_select_gift' and method 'onViewCLicked'");
    target.iv_select_gift = Utils.castView(view, R.id.iv_select_gift, "field 'iv_select_gift'", ImageView.class);
    viewIvSelectGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_count, "field 'iv_select_count' and method 'onViewCLicked'");
    target.iv_select_count = Utils.castView(view, R.id.iv_select_count, "field 'iv_select_count'", ImageView.class);
    viewIvSelectCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.recyclerView_time = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'recyclerView_time'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewCLicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomGameSettingActivity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.civ_head_user1 = null;
    target.tv_name1 = null;
    target.civ_head_user2 = null;
    target.tv_name2 = null;
    target.iv_select_gift = null;
    target.iv_select_count = null;
    target.recyclerView_time = null;
    target.tv_start = null;

    // Removing each listener breaks the view's reference back to the activity held by the
    // anonymous listener.
    viewCivHeadUser1.setOnClickListener(null);
    viewCivHeadUser1 = null;
    viewCivHeadUser2.setOnClickListener(null);
    viewCivHeadUser2 = null;
    viewIvSelectGift.setOnClickListener(null);
    viewIvSelectGift = null;
    viewIvSelectCount.setOnClickListener(null);
    viewIvSelectCount = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
