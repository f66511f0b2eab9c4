/*
 * Looks up twenty-five views by id under a root view and stores each into the matching field of a
 * ChangeVRItemActivity, then clears those same fields in unbind. The one-argument constructor uses
 * the activity's window decor view as the root and hands off to the two-argument one, which does
 * every lookup at once. The binder keeps the activity only between construction and unbind. unbind
 * may run just once, since a second call finds target null and throws.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

public class ChangeVRItemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ChangeVRItemActivity target;

  @UiThread
  public ChangeVRItemActivity_ViewBinding(ChangeVRItemActivity target) {
    // The decor view is the top of the activity's window, so any id from the layout the activity
    // has set is reachable from it. The content view must already be set when this runs, or the
    // required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeVRItemActivity_ViewBinding(ChangeVRItemActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id under source and of the given class. A missing id
    // or a different type throws with the quoted field name in the message, so a layout edit that
    // drops or retypes one of these ids breaks construction.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleLayout.class);
    // recyclerView_bg is the only list bound as CommonRecycleView; recyclerView_label,
    // recyclerView_model and recyclerView_times are bound as plain RecyclerView, so each field's
    // declared type must match.
    target.recyclerView_bg = Utils.findRequiredViewAsType(source, R.id.recyclerView_bg, "field 'recyclerView_bg'", CommonRecycleView.class);
    target.recyclerView_label = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerView_label'", RecyclerView.class);
    target.tv_label_desc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tv_label_desc'", TextView.class);
    target.rl_room_type = Utils.findRequiredViewAsType(source, R.id.rl_room_type, "field 'rl_room_type'", RelativeLayout.class);
    target.rl_normal_room = Utils.findRequiredViewAsType(source, R.id.rl_normal_room, "field 'rl_normal_room'", RelativeLayout.class);
    target.tv_normal_title = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tv_normal_title'", TextView.class);
    target.tv_normal_desc = Utils.findRequiredViewAsType(source, R.id.tv_normal_desc, "field 'tv_normal_desc'", TextView.class);
    target.rl_fixed_room = Utils.findRequiredViewAsType(source, R.id.rl_fixed_room, "field 'rl_fixed_room'", RelativeLayout.class);
    target.tv_fixed_title = Utils.findRequiredViewAsType(source, R.id.tv_fixed_title, "field 'tv_fixed_title'", TextView.class);
    target.tv_fixed_desc = Utils.findRequiredViewAsType(source, R.id.tv_fixed_desc, "field 'tv_fixed_desc'", TextView.class);
    target.rl_room_pwd = Utils.findRequiredViewAsType(source, R.id.rl_room_pwd, "field 'rl_room_pwd'", RelativeLayout.class);
    // verify_code must be a VerifyCodeView in the layout, not a plain EditText.
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", VerifyCodeView.class);
    target.rl_room_public = Utils.findRequiredViewAsType(source, R.id.rl_room_public, "field 'rl_room_public'", RelativeLayout.class);
    target.et_public_input = Utils.findRequiredViewAsType(source, R.id.et_public_input, "field 'et_public_input'", EditText.class);
    target.tv_public_count = Utils.findRequiredViewAsType(source, R.id.tv_public_count, "field 'tv_public_count'", TextView.class);
    target.rl_room_name = Utils.findRequiredViewAsType(source, R.id.rl_room_name, "field 'rl_room_name'", RelativeLayout.class);
    target.et_room_name = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'et_room_name'", EditText.class);
    target.recyclerView_model = Utils.findRequiredViewAsType(source, R.id.recyclerView_model, "field 'recyclerView_model'", RecyclerView.class);
    target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
    target.et_vote_title_input = Utils.findRequiredViewAsType(source, R.id.et_vote_title_input, "field 'et_vote_title_input'", EditText.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    target.tv_add_option = Utils.findRequiredViewAsType(source, R.id.tv_add_option, "field 'tv_add_option'", TextView.class);
    target.recyclerView_times = Utils.findRequiredViewAsType(source, R.id.recyclerView_times, "field 'recyclerView_times'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled before any view is cleared, so a repeated
    // unbind fails at the check instead of clearing twice.
    ChangeVRItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned, so the activity stops referencing these
    // views after unbinding. A field added to the constructor needs a matching line here.
    target.title = null;
    target.recyclerView_bg = null;
    target.recyclerView_label = null;
    target.tv_label_desc = null;
    target.rl_room_type = null;
    target.rl_normal_room = null;
    target.tv_normal_title = null;
    target.tv_normal_desc = null;
    target.rl_fixed_room = null;
    target.tv_fixed_title = null;
    target.tv_fixed_desc = null;
    target.rl_room_pwd = null;
    target.verify_code = null;
    target.rl_room_public = null;
    target.et_public_input = null;
    target.tv_public_count = null;
    target.rl_room_name = null;
    target.et_room_name = null;
    target.recyclerView_model = null;
    target.rl_vote = null;
    target.et_vote_title_input = null;
    target.ll_options = null;
    target.tv_add_option = null;
    target.recyclerView_times = null;
    target.tv_commit = null;
  }
}
