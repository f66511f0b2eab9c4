/*
 * Binds the views of EditProfileActivity's layout to that activity's fields and sends taps on
 * thirteen views to its onViewCicked method, then undoes both on unbind. The two-argument
 * constructor looks up each id under a source view. It either stores the view on the target or
 * only keeps it in a private field, and attaches a debouncing click listener that forwards to the
 * target. unbind may run once after construction: it nulls the target's view fields, detaches
 * every listener it attached, and clears its own references.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private EditProfileActivity target;

  /**
   * Each View field here holds a view that got a click listener, kept only so unbind can remove
   * that listener. The row views among them are never stored on the activity.
   */
  private View viewGold;

  private View viewVoiceSign;

  private View viewDiamond;

  private View viewHead;

  private View viewName;

  private View viewQrcode;

  private View viewPhone;

  private View viewSex;

  private View viewBirthday;

  private View viewArea;

  private View viewSign;

  private View viewWealth;

  /**
   * Holds the rl_editprofile_voicesign row, separate from viewVoiceSign, which holds the
   * tv_editprofile_voicesign text view; both forward to the same handler.
   */
  private View viewVoiceSignRow;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id and casts it to the given class. A missing view or a
    // wrong type raises an exception carrying the quoted description, so the layout must contain
    // all of these ids.
    target.civ_editprofile_head = Utils.findRequiredViewAsType(source, R.id.civ_editprofile_head, "field 'civ_editprofile_head'", CircleImageView.class);
    target.tv_editprofile_name = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_name, "field 'tv_editprofile_name'", TextView.class);
    target.tv_editprofile_phone = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_phone, "field 'tv_editprofile_phone'", TextView.class);
    target.tv_editprofile_sex = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_sex, "field 'tv_editprofile_sex'", TextView.class);
    target.tv_editprofile_birthday = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_birthday, "field 'tv_editprofile_birthday'", TextView.class);
    target.tv_editprofile_sign = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_sign, "field 'tv_editprofile_sign'", TextView.class);
    target.tv_editprofile_area = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_area, "field 'tv_editprofile_area'", TextView.class);
    View view;
    // Views that are both a field and a click target are looked up once, cast into the field, then
    // reused for the listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_editprofile_gold, "field 'tv_editprofile_gold' and method 'onViewCicked'");
    target.tv_editprofile_gold = Utils.castView(view, R.id.tv_editprofile_gold, "field 'tv_editprofile_gold'", TextView.class);
    // Kept so unbind can detach this listener later.
    viewGold = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap calls onViewCicked once. The clicked view is passed on so the handler can
    // tell the source by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editprofile_voicesign, "field 'tv_editprofile_voicesign' and method 'onViewCicked'");
    target.tv_editprofile_voicesign = Utils.castView(view, R.id.tv_editprofile_voicesign, "field 'tv_editprofile_voicesign'", TextView.class);
    viewVoiceSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    target.tv_editprofile_voicesign_hint = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_voicesign_hint, "field 'tv_editprofile_voicesign_hint'", TextView.class);
    target.lottie_editprofile_voicesign = Utils.findRequiredViewAsType(source, R.id.lottie_editprofile_voicesign, "field 'lottie_editprofile_voicesign'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_editprofile_diamond, "field 'tv_editprofile_diamond' and method 'onViewCicked'");
    target.tv_editprofile_diamond = Utils.castView(view, R.id.tv_editprofile_diamond, "field 'tv_editprofile_diamond'", TextView.class);
    viewDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    // From here on the ids are rows used only as click targets, so they are found without a cast
    // and not written to the activity.
    view = Utils.findRequiredView(source, R.id.rl_editprofile_head, "method 'onViewCicked'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_name, "method 'onViewCicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_qrcode, "method 'onViewCicked'");
    viewQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_phone, "method 'onViewCicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_sex, "method 'onViewCicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_birthday, "method 'onViewCicked'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_area, "method 'onViewCicked'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_sign, "method 'onViewCicked'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_wealth, "method 'onViewCicked'");
    viewWealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_voicesign, "method 'onViewCicked'");
    viewVoiceSignRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree.
    target.civ_editprofile_head = null;
    target.tv_editprofile_name = null;
    target.tv_editprofile_phone = null;
    target.tv_editprofile_sex = null;
    target.tv_editprofile_birthday = null;
    target.tv_editprofile_sign = null;
    target.tv_editprofile_area = null;
    target.tv_editprofile_gold = null;
    target.tv_editprofile_voicesign = null;
    target.tv_editprofile_voicesign_hint = null;
    target.lottie_editprofile_voicesign = null;
    target.tv_editprofile_diamond = null;

    // Each anonymous listener captures target, so listeners left on the views would keep the
    // activity reachable from them.
    viewGold.setOnClickListener(null);
    viewGold = null;
    viewVoiceSign.setOnClickListener(null);
    viewVoiceSign = null;
    viewDiamond.setOnClickListener(null);
    viewDiamond = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewWealth.setOnClickListener(null);
    viewWealth = null;
    viewVoiceSignRow.setOnClickListener(null);
    viewVoiceSignRow = null;
  }
}
