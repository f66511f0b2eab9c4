/*
 * Holds one shared interpolator for tab animations and an integer interpolation helper for values
 * between two endpoints.
 */
package com.alnedex.library.piaxi.ui.custom.tab;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

class TabInterpolators {

  static final Interpolator interpolator;

  static {
    // only the second instance is kept
    new LinearInterpolator();
    interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
    new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
    new DecelerateInterpolator();
  }

  /**
   * Rounds the scaled distance. For example, lerp(10, 20, 0.25) gives 10 + round(2.5) = 13, and
   * the range also works when end is below start.
   */
  static int lerp(int start, int end, float fraction) {
    return start + Math.round(fraction * (end - start));
  }
}
