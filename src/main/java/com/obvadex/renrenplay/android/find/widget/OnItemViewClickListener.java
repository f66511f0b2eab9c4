/*
 * Callback for a tap on a view inside a list item, with a string payload and a position.
 */
package com.obvadex.renrenplay.android.find.widget;

import android.view.View;

public interface OnItemViewClickListener{
    void onItemViewClick(View view, String data, int position);
}
