/*
 * Fills ChatSettingActivity's 19 view fields from the layout and sends clicks on eight of those
 * views to its onViewClicked, and unbind clears the fields and those eight listeners. Each
 * clickable view is found once, cast into its field and also kept in a private holder, so unbind
 * can detach its listener after the target reference is dropped. The one-argument constructor
 * starts the lookup at the window's decor view, so the content view must already be set. unbind
 * may run only once, because a second call throws.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value here marks the binding as released.
   */
  private ChatSettingActivity target;

  private View viewBack;

  private View viewSwichTop;

  private View viewSwichNoTips;

  private View viewReport;

  private View viewAddBlacklist;

  private View viewDelete;

  private View viewUserInfo;

  private View viewChatSearchHistory;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, and castView then fails if the view is
    // not the declared type. The description strings only name the field and handler in those
    // error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    // Every listener here is debouncing, so a second quick tap on any of them is dropped until the
    // main thread's next pass. This keeps a double tap from, for example, opening two confirm
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_swich_top, "field 'iv_swich_top' and method 'onViewClicked'");
    target.iv_swich_top = Utils.castView(view, R.id.iv_swich_top, "field 'iv_swich_top'", ImageView.class);
    viewSwichTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_no_tips = Utils.findRequiredViewAsType(source, R.id.tv_no_tips, "field 'tv_no_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_swich_no_tips, "field 'iv_swich_no_tips' and method 'onViewClicked'");
    target.iv_swich_no_tips = Utils.castView(view, R.id.iv_swich_no_tips, "field 'iv_swich_no_tips'", ImageView.class);
    viewSwichNoTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onViewClicked'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_blacklist, "field 'tv_add_blacklist' and method 'onViewClicked'");
    target.tv_add_blacklist = Utils.castView(view, R.id.tv_add_blacklist, "field 'tv_add_blacklist'", TextView.class);
    viewAddBlacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onViewClicked'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one step and still fails when the view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
    target.tvSetTop = Utils.findRequiredViewAsType(source, R.id.tv_set_top, "field 'tvSetTop'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.ivAddBlacklist = Utils.findRequiredViewAsType(source, R.id.iv_add_blacklist, "field 'ivAddBlacklist'", ImageView.class);
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    target.ivLine3 = Utils.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_search_history, "field 'll_chat_search_history' and method 'onViewClicked'");
    target.ll_chat_search_history = Utils.castView(view, R.id.ll_chat_search_history, "field 'll_chat_search_history'", LinearLayout.class);
    viewChatSearchHistory = view;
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
    ChatSettingActivity target = this.target;
    // A second call throws here, before it can reach the listener holders that the first call set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.civ_head = null;
    target.tv_name = null;
    target.iv_swich_top = null;
    target.tv_no_tips = null;
    target.iv_swich_no_tips = null;
    target.tv_report = null;
    target.tv_add_blacklist = null;
    target.tv_delete = null;
    target.ll_user_info = null;
    target.tvTitle = null;
    target.ivRightArrow = null;
    target.ivLine1 = null;
    target.tvSetTop = null;
    target.ivReport = null;
    target.ivAddBlacklist = null;
    target.ivLine2 = null;
    target.ivLine3 = null;
    target.ll_chat_search_history = null;

    // Listeners are removed before the holders are cleared, so the views stop referencing
    // listeners that capture the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSwichTop.setOnClickListener(null);
    viewSwichTop = null;
    viewSwichNoTips.setOnClickListener(null);
    viewSwichNoTips = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewAddBlacklist.setOnClickListener(null);
    viewAddBlacklist = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewChatSearchHistory.setOnClickListener(null);
    viewChatSearchHistory = null;
  }
}
