/*
 * Binds the views of a voice-room settings screen to fields of VoiceRoomSettingActivity and sends
 * clicks on thirteen of them to the activity's one onViewClicked(View) handler. The two-argument
 * constructor looks up each view by resource id under a root view and assigns it to the matching
 * activity field. For each clickable view, it also keeps the view in a private field and attaches
 * a debouncing click listener. unbind undoes this by nulling the activity's fields, removing each
 * stored listener and dropping the stored views, and it may be called only once per instance.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class VoiceRoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is the only record that the bindings are gone, so a
   * second unbind call throws instead of silently doing nothing.
   */
  private VoiceRoomSettingActivity target;

  /**
   * Each private view field holds a view that got a click listener, so unbind can remove that
   * listener after the activity's own reference to the same view has been nulled.
   */
  private View viewCopyRoomId;

  private View viewRoomName;

  private View viewSwitchPassword;

  private View viewRoomPwd;

  private View viewRoomPublic;

  private View viewPublicContent;

  private View viewRoomModel;

  private View viewRoomLabel;

  private View viewRoomBg;

  private View viewSwitchQueue;

  private View viewCloseRoom;

  private View viewRoomImg;

  private View viewUpdateRoom;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise each required lookup below throws.
   */
  @UiThread
  public VoiceRoomSettingActivity_ViewBinding(VoiceRoomSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomSettingActivity_ViewBinding(final VoiceRoomSettingActivity target, View source) {
    this.target = target;

    // Reused as a temporary for every clickable lookup, because the untyped View is needed both
    // for the cast into the activity field and for storing in the listener field.
    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view is not the
    // given class, and the quoted description becomes part of that exception message.
    target.titleview_setting = Utils.findRequiredViewAsType(source, R.id.titleview_setting, "field 'titleview_setting'", TitleLayout.class);
    target.tv_room_id = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tv_room_id'", TextView.class);
    // Unlike plain fields, clickable views are first found as raw Views and then cast, so the same
    // object can also be kept in viewCopyRoomId and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_roomid, "field 'tv_copy_roomid' and method 'onViewClicked'");
    target.tv_copy_roomid = Utils.castView(view, R.id.tv_copy_roomid, "field 'tv_copy_roomid'", TextView.class);
    viewCopyRoomId = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked once; the handler gets v so it can
    // tell the source apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room_name, "field 'rl_room_name' and method 'onViewClicked'");
    target.rl_room_name = Utils.castView(view, R.id.rl_room_name, "field 'rl_room_name'", RelativeLayout.class);
    viewRoomName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only bound, with no listener: taps on the name area reach the handler through the enclosing
    // rl_room_name row, and this field is used just to show text.
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_swich_password, "field 'iv_swich_password' and method 'onViewClicked'");
    target.iv_swich_password = Utils.castView(view, R.id.iv_swich_password, "field 'iv_swich_password'", ImageView.class);
    viewSwitchPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room_pwd, "field 'rl_room_pwd' and method 'onViewClicked'");
    target.rl_room_pwd = Utils.castView(view, R.id.rl_room_pwd, "field 'rl_room_pwd'", RelativeLayout.class);
    viewRoomPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password text is display-only; both the switch icon and the rl_room_pwd row above route
    // clicks to the shared handler.
    target.tv_room_pwd = Utils.findRequiredViewAsType(source, R.id.tv_room_pwd, "field 'tv_room_pwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_public, "field 'rl_room_public' and method 'onViewClicked'");
    target.rl_room_public = Utils.castView(view, R.id.rl_room_public, "field 'rl_room_public'", RelativeLayout.class);
    viewRoomPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public_content, "field 'tv_public_content' and method 'onViewClicked'");
    target.tv_public_content = Utils.castView(view, R.id.tv_public_content, "field 'tv_public_content'", TextView.class);
    viewPublicContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room_model, "field 'rl_room_model' and method 'onViewClicked'");
    target.rl_room_model = Utils.castView(view, R.id.rl_room_model, "field 'rl_room_model'", RelativeLayout.class);
    viewRoomModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_room_model = Utils.findRequiredViewAsType(source, R.id.tv_room_model, "field 'tv_room_model'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_label, "field 'rl_room_label' and method 'onViewClicked'");
    target.rl_room_label = Utils.castView(view, R.id.rl_room_label, "field 'rl_room_label'", RelativeLayout.class);
    viewRoomLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_room_label = Utils.findRequiredViewAsType(source, R.id.tv_room_label, "field 'tv_room_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_bg, "field 'rl_room_bg' and method 'onViewClicked'");
    target.rl_room_bg = Utils.castView(view, R.id.rl_room_bg, "field 'rl_room_bg'", RelativeLayout.class);
    viewRoomBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_room_bg = Utils.findRequiredViewAsType(source, R.id.tv_room_bg, "field 'tv_room_bg'", TextView.class);
    // This row is bound without a listener, unlike the other rl_ rows; the queue setting reacts
    // only to taps on the iv_swich_queue icon below it.
    target.rl_room_swich_queue = Utils.findRequiredViewAsType(source, R.id.rl_room_swich_queue, "field 'rl_room_swich_queue'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_swich_queue, "field 'iv_swich_queue' and method 'onViewClicked'");
    target.iv_swich_queue = Utils.castView(view, R.id.iv_swich_queue, "field 'iv_swich_queue'", ImageView.class);
    viewSwitchQueue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_room, "field 'tv_close_room' and method 'onViewClicked'");
    target.tv_close_room = Utils.castView(view, R.id.tv_close_room, "field 'tv_close_room'", TextView.class);
    viewCloseRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room_img, "field 'rl_room_img' and method 'onViewClicked'");
    target.rl_room_img = Utils.castView(view, R.id.rl_room_img, "field 'rl_room_img'", RelativeLayout.class);
    viewRoomImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The room image is bound for display only, and clicks on it are handled through the
    // rl_room_img row bound just above.
    target.iv_room_img = Utils.findRequiredViewAsType(source, R.id.iv_room_img, "field 'iv_room_img'", ImageView.class);
    // This is the last clickable binding; the order of bindings does not affect behaviour, but a
    // missing id anywhere stops construction with an exception before later fields are set.
    view = Utils.findRequiredView(source, R.id.tv_update_room, "field 'tv_update_room' and method 'onViewClicked'");
    target.tv_update_room = Utils.castView(view, R.id.tv_update_room, "field 'tv_update_room'", TextView.class);
    viewUpdateRoom = view;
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
    VoiceRoomSettingActivity target = this.target;
    // The guard reads the field into a local first, so the rest of the method works on that local
    // even after the field is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field lets the old view tree be collected while the activity itself
    // stays alive.
    target.titleview_setting = null;
    target.tv_room_id = null;
    target.tv_copy_roomid = null;
    target.rl_room_name = null;
    target.tv_room_name = null;
    target.iv_swich_password = null;
    target.rl_room_pwd = null;
    target.tv_room_pwd = null;
    target.rl_room_public = null;
    target.tv_public_content = null;
    target.rl_room_model = null;
    target.tv_room_model = null;
    target.rl_room_label = null;
    target.tv_room_label = null;
    target.rl_room_bg = null;
    target.tv_room_bg = null;
    target.rl_room_swich_queue = null;
    target.iv_swich_queue = null;
    target.tv_close_room = null;
    target.rl_room_img = null;
    target.iv_room_img = null;
    target.tv_update_room = null;

    // Each anonymous listener captures the final target parameter, so a listener left on a view
    // would keep the activity reachable from that view; clearing it breaks that link before the
    // stored view reference is dropped.
    viewCopyRoomId.setOnClickListener(null);
    viewCopyRoomId = null;
    viewRoomName.setOnClickListener(null);
    viewRoomName = null;
    viewSwitchPassword.setOnClickListener(null);
    viewSwitchPassword = null;
    viewRoomPwd.setOnClickListener(null);
    viewRoomPwd = null;
    viewRoomPublic.setOnClickListener(null);
    viewRoomPublic = null;
    viewPublicContent.setOnClickListener(null);
    viewPublicContent = null;
    viewRoomModel.setOnClickListener(null);
    viewRoomModel = null;
    viewRoomLabel.setOnClickListener(null);
    viewRoomLabel = null;
    viewRoomBg.setOnClickListener(null);
    viewRoomBg = null;
    viewSwitchQueue.setOnClickListener(null);
    viewSwitchQueue = null;
    viewCloseRoom.setOnClickListener(null);
    viewCloseRoom = null;
    viewRoomImg.setOnClickListener(null);
    viewRoomImg = null;
    // Calling unbind after a failed constructor would hit a null stored view here or earlier,
    // because construction stops at the first missing id.
    viewUpdateRoom.setOnClickListener(null);
    viewUpdateRoom = null;
  }
}
