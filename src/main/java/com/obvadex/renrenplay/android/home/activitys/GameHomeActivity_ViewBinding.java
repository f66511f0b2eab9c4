/*
 * Connects the views of the game home screen's layout to the fields of GameHomeActivity, and sends
 * clicks on nine views to the activity's onViewClicked. The constructor finds each required view
 * under a root view and checks it has the declared type. Views that get a click listener are also
 * kept in this object's own fields, so unbind can detach them later. unbind nulls the activity's
 * view fields and removes every listener it set; it works once, and a second call throws
 * IllegalStateException.
 */
package com.obvadex.renrenplay.android.home.activitys;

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

public class GameHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind. After unbind it is null, and that null marks this
   * binding as already cleared.
   */
  private GameHomeActivity target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind can remove that
   * listener again.
   */
  private View viewUserAdvance;

  private View viewHelp;

  private View viewBack;

  private View viewCreateRoom;

  private View viewUserHead;

  private View viewSearchRoom;

  private View viewUserRecord;

  private View viewRefreshHotRoom;

  private View viewRefreshFriend;

  @UiThread
  public GameHomeActivity_ViewBinding(GameHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameHomeActivity_ViewBinding(final GameHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts in one step; the quoted text goes into the
    // error raised when the id is missing or the view has another type.
    target.ivGameHomeHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_game_home_head_bg, "field 'ivGameHomeHeadBg'", ImageView.class);
    target.ivGameHomeUserBg = Utils.findRequiredViewAsType(source, R.id.iv_game_home_user_bg, "field 'ivGameHomeUserBg'", ImageView.class);
    View view;
    // Views that are both a field and a click target are found once; castView type-checks the view
    // for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_game_home_user_head, "field 'ivGameHomeUserHead' and method 'onViewClicked'");
    target.ivGameHomeUserHead = Utils.castView(view, R.id.iv_game_home_user_head, "field 'ivGameHomeUserHead'", CircleImageView.class);
    viewUserHead = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts after a click, so a fast double tap reaches onViewClicked once. The clicked
    // view is passed on so onViewClicked can tell the nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGameHomeUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_game_home_user_level, "field 'tvGameHomeUserLevel'", TextView.class);
    target.tvGameHomeUserWinRate = Utils.findRequiredViewAsType(source, R.id.tv_game_home_user_win_rate, "field 'tvGameHomeUserWinRate'", TextView.class);
    target.ivGameHomeUserRecord = Utils.findRequiredViewAsType(source, R.id.iv_game_home_user_record, "field 'ivGameHomeUserRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_game_home_user_advance, "field 'ivGameHomeUserAdvance' and method 'onViewClicked'");
    target.ivGameHomeUserAdvance = Utils.castView(view, R.id.iv_game_home_user_advance, "field 'ivGameHomeUserAdvance'", ImageView.class);
    viewUserAdvance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGameHomeCanonMode = Utils.findRequiredViewAsType(source, R.id.rv_game_home_canon_mode, "field 'rvGameHomeCanonMode'", RecyclerView.class);
    target.rvGameHomeOtherMode = Utils.findRequiredViewAsType(source, R.id.rv_game_home_other_mode, "field 'rvGameHomeOtherMode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_home_create_room, "field 'tvGameHomeCreateRoom' and method 'onViewClicked'");
    target.tvGameHomeCreateRoom = Utils.castView(view, R.id.tv_game_home_create_room, "field 'tvGameHomeCreateRoom'", TextView.class);
    viewCreateRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_home_refresh_friend, "field 'tvGameHomeRefreshFriend' and method 'onViewClicked'");
    target.tvGameHomeRefreshFriend = Utils.castView(view, R.id.tv_game_home_refresh_friend, "field 'tvGameHomeRefreshFriend'", TextView.class);
    viewRefreshFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGameHomeFriend = Utils.findRequiredViewAsType(source, R.id.rv_game_home_friend, "field 'rvGameHomeFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_home_refresh_hot_room, "field 'tvGameHomeRefreshHotRoom' and method 'onViewClicked'");
    target.tvGameHomeRefreshHotRoom = Utils.castView(view, R.id.tv_game_home_refresh_hot_room, "field 'tvGameHomeRefreshHotRoom'", TextView.class);
    viewRefreshHotRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGameHomeHotRoom = Utils.findRequiredViewAsType(source, R.id.rv_game_home_hot_room, "field 'rvGameHomeHotRoom'", RecyclerView.class);
    target.tvGameHomeCanonMode = Utils.findRequiredViewAsType(source, R.id.tv_game_home_canon_mode, "field 'tvGameHomeCanonMode'", TextView.class);
    target.tvGameHomeOtherMode = Utils.findRequiredViewAsType(source, R.id.tv_game_home_other_mode, "field 'tvGameHomeOtherMode'", TextView.class);
    target.tvGameHomeFriend = Utils.findRequiredViewAsType(source, R.id.tv_game_home_friend, "field 'tvGameHomeFriend'", TextView.class);
    target.tvGameHomeHotRoom = Utils.findRequiredViewAsType(source, R.id.tv_game_home_hot_room, "field 'tvGameHomeHotRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_home_search_room, "field 'tvGameHomeSearchRoom' and method 'onViewClicked'");
    target.tvGameHomeSearchRoom = Utils.castView(view, R.id.tv_game_home_search_room, "field 'tvGameHomeSearchRoom'", TextView.class);
    viewSearchRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, help and the user-record layout have no field on the activity; only their click
    // listener is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_game_home_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_home_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_game_home_user_record, "method 'onViewClicked'");
    viewUserRecord = view;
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
    GameHomeActivity target = this.target;
    // Makes unbind single-use; the target is taken into a local first so it can still be cleared
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so code that runs after unbind must not
    // use them.
    target.ivGameHomeHeadBg = null;
    target.ivGameHomeUserBg = null;
    target.ivGameHomeUserHead = null;
    target.tvGameHomeUserLevel = null;
    target.tvGameHomeUserWinRate = null;
    target.ivGameHomeUserRecord = null;
    target.ivGameHomeUserAdvance = null;
    target.rvGameHomeCanonMode = null;
    target.rvGameHomeOtherMode = null;
    target.tvGameHomeCreateRoom = null;
    target.tvGameHomeRefreshFriend = null;
    target.rvGameHomeFriend = null;
    target.tvGameHomeRefreshHotRoom = null;
    target.rvGameHomeHotRoom = null;
    target.tvGameHomeCanonMode = null;
    target.tvGameHomeOtherMode = null;
    target.tvGameHomeFriend = null;
    target.tvGameHomeHotRoom = null;
    target.tvGameHomeSearchRoom = null;

    // Each listener captures the activity, so removing it breaks the link from the views back to
    // the activity. The views themselves are nulled after that.
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewUserAdvance.setOnClickListener(null);
    viewUserAdvance = null;
    viewCreateRoom.setOnClickListener(null);
    viewCreateRoom = null;
    viewRefreshFriend.setOnClickListener(null);
    viewRefreshFriend = null;
    viewRefreshHotRoom.setOnClickListener(null);
    viewRefreshHotRoom = null;
    viewSearchRoom.setOnClickListener(null);
    viewSearchRoom = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewUserRecord.setOnClickListener(null);
    viewUserRecord = null;
  }
}
