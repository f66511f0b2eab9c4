/*
 * Binds the views of a MineFragment's layout to the fragment's fields and sends clicks on eighteen
 * views to its single onViewClicked handler, then undoes all of it on unbind. The constructor
 * looks up each id in the source hierarchy, writes fourteen typed references into the fragment and
 * attaches a debouncing click listener to eighteen views, keeping those views in its own fields.
 * unbind is meant to run once after the constructor: it clears the fragment's fields, detaches
 * every listener and drops the kept views, and a second call throws.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.MyEditText;

//=======================================================================
public class MineFragment_ViewBinding implements Unbinder {
  //-----------------------------------------------------------------------
  private MineFragment fragment;
  /**
   * Views that got a click listener, kept so unbind can remove each listener; six of them are also
   * stored in a fragment field, the other twelve are held only here.
   */
  private View mineHeadView;
  private View mineNameView;
  private View mineIdView;
  private View testView;
  private View mineQrcodeView;
  private View mineSoundLayout;
  private View settingLayout;
  private View editView;
  private View dynamicLayout;
  private View visitorLayout;
  private View recordLayout;
  private View authLayout;
  private View giftLayout;
  private View profileView;
  private View mallLayout;
  private View bagLayout;
  private View feedbackLayout;
  private View goodLayout;

  //-----------------------------------------------------------------------
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // Kept so unbind can reach the fragment's fields, and doubles as the bound flag that unbind
    // checks.
    this.fragment = target;
    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from source, so a layout missing any of these ids fails at bind time rather than with a
    // later null.
    view = Utils.findRequiredView(source, R.id.civ_mine_head, "field 'civ_mine_head' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and throws if the layout declares
    // another type; the same view object then goes to the fragment field, to the kept field and to
    // the listener.
    target.civ_mine_head = Utils.castView(view, R.id.civ_mine_head, "field 'civ_mine_head'", CircleImageView.class);
    this.mineHeadView = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell clicks apart by
    // the view passed in, for example by its id. The debouncing base class drops a click that
    // arrives before its posted re-enable has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get only a fragment field: lookup and type check
    // happen in one call, no listener is set and nothing is kept here, so unbind just nulls the
    // field.
    target.iv_mine_headframe = Utils.findRequiredViewAsType(source, R.id.iv_mine_headframe, "field 'iv_mine_headframe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tv_mine_name' and method 'onViewClicked'");
    target.tv_mine_name = Utils.castView(view, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    this.mineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_id, "field 'tv_mine_id' and method 'onViewClicked'");
    target.tv_mine_id = Utils.castView(view, R.id.tv_mine_id, "field 'tv_mine_id'", TextView.class);
    this.mineIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_mine_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_mine_dynamic, "field 'rv_mine_dynamic'", RecyclerView.class);
    target.tv_mine_authed = Utils.findRequiredViewAsType(source, R.id.tv_mine_authed, "field 'tv_mine_authed'", TextView.class);
    target.tv_mine_visitor_unread = Utils.findRequiredViewAsType(source, R.id.tv_mine_visitor_unread, "field 'tv_mine_visitor_unread'", TextView.class);
    target.iv_mine_visitor_more = Utils.findRequiredViewAsType(source, R.id.iv_mine_visitor_more, "field 'iv_mine_visitor_more'", ImageView.class);
    target.et_mine_test = Utils.findRequiredViewAsType(source, R.id.et_mine_test, "field 'et_mine_test'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'onViewClicked'");
    target.tv_test = Utils.castView(view, R.id.tv_test, "field 'tv_test'", TextView.class);
    this.testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_mine_bg = Utils.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'iv_mine_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_qrcode, "field 'iv_mine_qrcode' and method 'onViewClicked'");
    target.iv_mine_qrcode = Utils.castView(view, R.id.iv_mine_qrcode, "field 'iv_mine_qrcode'", ImageView.class);
    this.mineQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_mine_sound = Utils.findRequiredViewAsType(source, R.id.rv_mine_sound, "field 'rv_mine_sound'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_sound, "field 'rl_mine_sound' and method 'onViewClicked'");
    target.rl_mine_sound = Utils.castView(view, R.id.rl_mine_sound, "field 'rl_mine_sound'", RelativeLayout.class);
    this.mineSoundLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views carry only a click listener: the description names just the method,
    // the fragment gets no field for them, and this binding's own field is the only reference
    // kept.
    view = Utils.findRequiredView(source, R.id.rl_mine_setting, "method 'onViewClicked'");
    this.settingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_edit, "method 'onViewClicked'");
    this.editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_dynamic, "method 'onViewClicked'");
    this.dynamicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_visitor, "method 'onViewClicked'");
    this.visitorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_record, "method 'onViewClicked'");
    this.recordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_auth, "method 'onViewClicked'");
    this.authLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_gift, "method 'onViewClicked'");
    this.giftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_profile, "method 'onViewClicked'");
    this.profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_mall, "method 'onViewClicked'");
    this.mallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_bag, "method 'onViewClicked'");
    this.bagLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "method 'onViewClicked'");
    this.feedbackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_good, "method 'onViewClicked'");
    this.goodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  //-----------------------------------------------------------------------
  @Override
  @CallSuper
  public void unbind() {
    // Reading the fragment into a local lets the field be cleared first while the teardown still
    // has a handle on the target.
    MineFragment t = this.fragment;
    // A null fragment means unbind already ran, so a second call fails here instead of calling
    // setOnClickListener on view fields that are already null.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    // Only the fragment's fields are nulled; the views stay in the layout, so fragment code that
    // reads these fields after unbind, such as a late callback, will see null.
    t.civ_mine_head = null;
    t.iv_mine_headframe = null;
    t.tv_mine_name = null;
    t.tv_mine_id = null;
    t.rv_mine_dynamic = null;
    t.tv_mine_authed = null;
    t.tv_mine_visitor_unread = null;
    t.iv_mine_visitor_more = null;
    t.et_mine_test = null;
    t.tv_test = null;
    t.iv_mine_bg = null;
    t.iv_mine_qrcode = null;
    t.rv_mine_sound = null;
    t.rl_mine_sound = null;
    // Each listener is removed before the reference is dropped, because the anonymous listener
    // captures the fragment and the view holds the listener; left attached, it would keep the
    // fragment reachable through the view and let a click reach onViewClicked after unbind.
    this.mineHeadView.setOnClickListener(null);
    this.mineHeadView = null;
    this.mineNameView.setOnClickListener(null);
    this.mineNameView = null;
    this.mineIdView.setOnClickListener(null);
    this.mineIdView = null;
    this.testView.setOnClickListener(null);
    this.testView = null;
    this.mineQrcodeView.setOnClickListener(null);
    this.mineQrcodeView = null;
    this.mineSoundLayout.setOnClickListener(null);
    this.mineSoundLayout = null;
    this.settingLayout.setOnClickListener(null);
    this.settingLayout = null;
    this.editView.setOnClickListener(null);
    this.editView = null;
    this.dynamicLayout.setOnClickListener(null);
    this.dynamicLayout = null;
    this.visitorLayout.setOnClickListener(null);
    this.visitorLayout = null;
    this.recordLayout.setOnClickListener(null);
    this.recordLayout = null;
    this.authLayout.setOnClickListener(null);
    this.authLayout = null;
    this.giftLayout.setOnClickListener(null);
    this.giftLayout = null;
    this.profileView.setOnClickListener(null);
    this.profileView = null;
    this.mallLayout.setOnClickListener(null);
    this.mallLayout = null;
    this.bagLayout.setOnClickListener(null);
    this.bagLayout = null;
    this.feedbackLayout.setOnClickListener(null);
    this.feedbackLayout = null;
    // Last of the eighteen; after this the binding holds no view or fragment reference and cannot
    // be rebound, since only the constructor fills these fields.
    this.goodLayout.setOnClickListener(null);
    this.goodLayout = null;
  }
}
//=======================================================================
