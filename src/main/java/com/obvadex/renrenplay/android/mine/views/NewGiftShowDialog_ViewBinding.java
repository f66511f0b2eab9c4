/*
 * Binds the gift show dialog's frame-animation surface and icon image from its layout, and clears
 * both fields in unbind. No clicks are bound here because the dialog sets its own listeners. A
 * second unbind throws.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.AnimationSurfaceView;

public class NewGiftShowDialog_ViewBinding implements Unbinder {
  private NewGiftShowDialog target;

  @UiThread
  public NewGiftShowDialog_ViewBinding(NewGiftShowDialog target) {
    // The decor view of the dialog's window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGiftShowDialog_ViewBinding(NewGiftShowDialog target, View source) {
    this.target = target;

    // Both lookups are required and throw if the id is missing or the view class differs.
    target.surface_giftshow = Utils.findRequiredViewAsType(source, R.id.surface_giftshow, "field 'surface_giftshow'", AnimationSurfaceView.class);
    target.iv_giftshow = Utils.findRequiredViewAsType(source, R.id.iv_giftshow, "field 'iv_giftshow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftShowDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.surface_giftshow = null;
    target.iv_giftshow = null;
  }
}
