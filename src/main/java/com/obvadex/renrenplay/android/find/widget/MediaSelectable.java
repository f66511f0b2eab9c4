/*
 * Contract for a pickable media item: its thumbnail, checked state, a replaceable file path and a
 * size.
 */
package com.obvadex.renrenplay.android.find.widget;

import android.graphics.drawable.Drawable;

public interface MediaSelectable{
    Drawable getThumbnail();
    boolean isChecked();
    void setChecked(boolean selected);
    String getPath();
    void setPath(String newPath);
    int getSize();
}
