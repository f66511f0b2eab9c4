/*
 * Binds GameMathDialog's button container by id and clears it on unbind. The one-argument
 * constructor searches the dialog window's decor view, so the window must exist with its content
 * already set. The lookup throws if the id is missing or the view is not a LinearLayout.
 */
package com.obvadex.renrenplay.android.home.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class GameMathDialog_ViewBinding implements Unbinder {
  private GameMathDialog target;

  @UiThread
  public GameMathDialog_ViewBinding(GameMathDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameMathDialog_ViewBinding(GameMathDialog target, View source) {
    this.target = target;

    target.ll_gamematch_menus = Utils.findRequiredViewAsType(source, R.id.ll_gamematch_menus, "field 'll_gamematch_menus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameMathDialog target = this.target;
    // target is cleared before the field, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_gamematch_menus = null;
  }
}
