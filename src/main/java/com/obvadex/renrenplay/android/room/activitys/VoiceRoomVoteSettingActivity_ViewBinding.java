/*
 * Binds the vote activity's views by resource id into its annotated fields and attaches click
 * listeners. The tab, start and add-option views are clicked through debouncing listeners that
 * call onViewCLicked. unbind clears those fields and listeners, and can run only once per binding.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class VoiceRoomVoteSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; set to null to mark the binding as released.
   */
  private VoiceRoomVoteSettingActivity target;

  /**
   * The four clickable views are held here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewTabGuestVote;

  private View viewTabCustomVote;

  private View viewStartVote;

  private View viewAddOption;

  @UiThread
  public VoiceRoomVoteSettingActivity_ViewBinding(VoiceRoomVoteSettingActivity target) {
    // For an activity, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomVoteSettingActivity_ViewBinding(final VoiceRoomVoteSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or the view has the wrong type,
    // naming the field in the message.
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", TitleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_guest_vote, "field 'tv_tab_guest_vote' and method 'onViewCLicked'");
    target.tv_tab_guest_vote = Utils.castView(view, R.id.tv_tab_guest_vote, "field 'tv_tab_guest_vote'", TextView.class);
    viewTabGuestVote = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted reset,
    // so a quick double tap reaches onViewCLicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_custom_vote, "field 'tv_tab_custom_vote' and method 'onViewCLicked'");
    target.tv_tab_custom_vote = Utils.castView(view, R.id.tv_tab_custom_vote, "field 'tv_tab_custom_vote'", TextView.class);
    viewTabCustomVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.recycler_users = Utils.findRequiredViewAsType(source, R.id.recycler_users, "field 'recycler_users'", RecyclerView.class);
    target.recyclerView_time = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'recyclerView_time'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_vote, "field 'tv_start_vote' and method 'onViewCLicked'");
    target.tv_start_vote = Utils.castView(view, R.id.tv_start_vote, "field 'tv_start_vote'", TextView.class);
    viewStartVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.ll_vote_content = Utils.findRequiredViewAsType(source, R.id.ll_vote_content, "field 'll_vote_content'", LinearLayout.class);
    target.ll_custom_content = Utils.findRequiredViewAsType(source, R.id.ll_custom_content, "field 'll_custom_content'", LinearLayout.class);
    target.et_vote_title_input = Utils.findRequiredViewAsType(source, R.id.et_vote_title_input, "field 'et_vote_title_input'", EditText.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_option, "field 'tv_add_option' and method 'onViewCLicked'");
    target.tv_add_option = Utils.castView(view, R.id.tv_add_option, "field 'tv_add_option'", TextView.class);
    viewAddOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.recycler_option = Utils.findRequiredViewAsType(source, R.id.recycler_option, "field 'recycler_option'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomVoteSettingActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlelayout = null;
    target.tv_tab_guest_vote = null;
    target.tv_tab_custom_vote = null;
    target.recycler_users = null;
    target.recyclerView_time = null;
    target.tv_start_vote = null;
    target.ll_vote_content = null;
    target.ll_custom_content = null;
    target.et_vote_title_input = null;
    target.ll_options = null;
    target.tv_add_option = null;
    target.recycler_option = null;

    // Detaching the listeners removes their references to the target, so the views no longer hold
    // the activity.
    viewTabGuestVote.setOnClickListener(null);
    viewTabGuestVote = null;
    viewTabCustomVote.setOnClickListener(null);
    viewTabCustomVote = null;
    viewStartVote.setOnClickListener(null);
    viewStartVote = null;
    viewAddOption.setOnClickListener(null);
    viewAddOption = null;
  }
}
