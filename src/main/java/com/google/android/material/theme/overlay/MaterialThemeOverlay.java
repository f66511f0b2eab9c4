package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Utility class including some basic methods to allow overriding Material components themes using
 * theme overlays.
 */
public class MaterialThemeOverlay {

  private MaterialThemeOverlay() {}

  private static final int[] ANDROID_THEME_OVERLAY_ATTRS = {
    android.R.attr.theme, R.attr.theme
  };

  private static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

  /**
   * Tries to resolve the theme, if the theme is set in {@code ANDROID_THEME_OVERLAY_ATTRS}.
   */
  @StyleRes
  private static int obtainAndroidThemeOverlayId(
      @NonNull Context context,
      AttributeSet attrs) {

    TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
    int themeId = array.getResourceId(0, 0);
    int materialThemeId = array.getResourceId(1, 0);
    array.recycle();

    // android:theme wins over the library's own theme attribute. If neither is set this returns 0,
    // and wrap() then applies no extra style.
    return themeId == 0 ? materialThemeId : themeId;
  }

  /**
   * Tries to resolve the theme overlay, if there is one specified in {@code MATERIAL_THEME_OVERLAY_ATTR}. This
   * method may return 0, if there isn't an overlay theme to be read.
   */
  @StyleRes
  private static int obtainMaterialThemeOverlayId(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {

    // Read the theme overlay attribute from the attrs set.
    TypedArray array = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
    int themeOverlayId = array.getResourceId(0, 0);
    array.recycle();

    return themeOverlayId;
  }

  /**
   * Returns a ThemeWrapper using a theme overlay resolved from the given attributes, if the wrapper
   * is necessary.
   */
  @NonNull
  public static Context wrap(
      @NonNull Context originalContext,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    int themeOverlayId = obtainMaterialThemeOverlayId(originalContext, attrs, defStyleAttr, defStyleRes);
    // A context that is already a ContextThemeWrapper built from this same overlay is returned as
    // is, so repeated calls do not stack identical wrappers.
    boolean shouldWrap =
        !(originalContext instanceof ContextThemeWrapper)
            || ((ContextThemeWrapper) originalContext).getThemeResId() != themeOverlayId;
    boolean isValidOverlay = themeOverlayId != 0;
    if (!shouldWrap || !isValidOverlay) {
      return originalContext;
    }

    // The overlay is applied first. The view's own theme is then laid on top with force=true, so
    // an explicit theme attribute overrides matching overlay values.
    Context context = new ContextThemeWrapper(originalContext, themeOverlayId);
    int theme = obtainAndroidThemeOverlayId(originalContext, attrs);
    if (theme != 0) {
      context.getTheme().applyStyle(theme, true);
    }

    return context;
  }
}
