/*
 * Callback for a tap on a list item, with its view and position.
 */
package com.obvadex.renrenplay.android.find.widget;

import android.view.View;

public interface OnItemClickListener{
    void onItemClick(View viewItem, int position);
}
