/*
 * Binds HomeFragment's layout views to the fragment's fields and sends clicks on eight of those
 * views to target.onViewCkicked, then undoes all of it in unbind. The constructor looks up each
 * view by id under source, and for each clickable view it also keeps an untyped reference in its
 * own field. unbind uses the fragment reference and those eight references to clear the fragment's
 * fields and detach the listeners. The constructor runs first and unbind may run once: a second
 * call throws because the fragment reference is already null.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.views.VerticalDragFrameLayout;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it goes back to null in unbind, and that null is the marker that makes a
   * second unbind throw.
   */
  private HomeFragment fragment;

  /**
   * The eight View fields below hold the clicked views only so that unbind can remove their
   * listeners after the fragment's typed fields are cleared.
   */
  private View headClickView;

  private View userNameView;

  private View goldView;

  private View diamondView;

  private View topMenuView;

  private View taskView;

  private View rankingView;

  private View roleUnityView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    fragment = target;

    target.rl_home_unitycontainer = Utils.findRequiredViewAsType(source, R.id.rl_home_unitycontainer, "field 'rl_home_unitycontainer'", RelativeLayout.class);
    View view;
    // The lookup and the cast are split so the same untyped view can be stored in headClickView
    // for unbind and also assigned, cast, to the fragment field.
    view = Utils.findRequiredView(source, R.id.civ_home_list_user_head, "field 'civ_home_list_user_head' and method 'onViewCkicked'");
    target.civ_home_list_user_head = Utils.castView(view, R.id.civ_home_list_user_head, "field 'civ_home_list_user_head'", CircleImageView.class);
    headClickView = view;
    // DebouncingOnClickListener drops clicks that come before the pending one is handled, so a fast
    // double tap reaches onViewCkicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
    target.tv_home_level = Utils.findRequiredViewAsType(source, R.id.tv_home_level, "field 'tv_home_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_list_user_name, "field 'tv_home_list_user_name' and method 'onViewCkicked'");
    target.tv_home_list_user_name = Utils.castView(view, R.id.tv_home_list_user_name, "field 'tv_home_list_user_name'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_user_gold, "field 'tv_home_user_gold' and method 'onViewCkicked'");
    target.tv_home_user_gold = Utils.castView(view, R.id.tv_home_user_gold, "field 'tv_home_user_gold'", TextView.class);
    goldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_user_diamond, "field 'tv_home_user_diamond' and method 'onViewCkicked'");
    target.tv_home_user_diamond = Utils.castView(view, R.id.tv_home_user_diamond, "field 'tv_home_user_diamond'", TextView.class);
    diamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
    target.rl_home_head = Utils.findRequiredViewAsType(source, R.id.rl_home_head, "field 'rl_home_head'", RelativeLayout.class);
    target.tv_home_task_count = Utils.findRequiredViewAsType(source, R.id.tv_home_task_count, "field 'tv_home_task_count'", TextView.class);
    target.tv_home_ranking_count = Utils.findRequiredViewAsType(source, R.id.tv_home_ranking_count, "field 'tv_home_ranking_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_menu, "field 'tv_top_menu' and method 'onViewCkicked'");
    target.tv_top_menu = Utils.castView(view, R.id.tv_top_menu, "field 'tv_top_menu'", TextView.class);
    topMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_task, "field 'tv_home_task' and method 'onViewCkicked'");
    target.tv_home_task = Utils.castView(view, R.id.tv_home_task, "field 'tv_home_task'", TextView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_ranking, "field 'tv_home_ranking' and method 'onViewCkicked'");
    target.tv_home_ranking = Utils.castView(view, R.id.tv_home_ranking, "field 'tv_home_ranking'", TextView.class);
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", CommonRecycleView.class);
    target.drag_layout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'drag_layout'", VerticalDragFrameLayout.class);
    // iv_home_roleunity gets no fragment field, only a click listener, so roleUnityView is the
    // sole reference to it that this class keeps.
    view = Utils.findRequiredView(source, R.id.iv_home_roleunity, "method 'onViewCkicked'");
    roleUnityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCkicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is nulled, so the fields can still be
    // cleared through it afterwards.
    HomeFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.rl_home_unitycontainer = null;
    target.civ_home_list_user_head = null;
    target.tv_home_level = null;
    target.tv_home_list_user_name = null;
    target.tv_home_user_gold = null;
    target.tv_home_user_diamond = null;
    target.rl_home_head = null;
    target.tv_home_task_count = null;
    target.tv_home_ranking_count = null;
    target.tv_top_menu = null;
    target.tv_home_task = null;
    target.tv_home_ranking = null;
    target.rv_home = null;
    target.drag_layout = null;

    // Each anonymous listener captured target, so clearing the listeners as well as the fields
    // stops these views from keeping the fragment reachable.
    headClickView.setOnClickListener(null);
    headClickView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    goldView.setOnClickListener(null);
    goldView = null;
    diamondView.setOnClickListener(null);
    diamondView = null;
    topMenuView.setOnClickListener(null);
    topMenuView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    roleUnityView.setOnClickListener(null);
    roleUnityView = null;
  }
}
