/*
 * Builds the large floating view as a MagnetView by inflating its layout into itself, passing null
 * as the second super argument.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.content.Context;
import android.widget.FrameLayout;

import com.obvadex.renrenplay.android.R;

public class BigFloatView extends MagnetView {

    public BigFloatView(Context context) {
        super(context,null);
        FrameLayout.inflate(context, R.layout.view_big_floating, this);
    }
}
