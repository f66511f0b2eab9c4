/*
 * Builds and restyles page-indicator bars inside a LinearLayout. The selected bar is dp_22 wide
 * and every other bar is dp_5 wide; all are dp_5 tall with a dp_14 right margin and share one
 * background shape. addIndicator is called once per page with that page's index, so only index 0
 * starts wide, and updateIndicator restyles all bars when the page changes. A null layout is
 * ignored.
 */
package com.obvadex.renrenplay.android.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.obvadex.renrenplay.android.R;

public class IndicatorUtils {

    public static void addIndicator(Context context, int currentPosition, LinearLayout llIndicator) {
        if (llIndicator == null) {
            return;
        }
        View indicator = new View(context);
        indicator.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_ffd13d_3));
        llIndicator.addView(indicator);
        // The params exist only after addView, and LinearLayout gives its children
        // LinearLayout.LayoutParams, which is why addView has to come first and why the cast
        // works.
        LinearLayout.LayoutParams params
                = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        params.width = (int) (currentPosition == 0 ? context.getResources().getDimension(R.dimen.dp_22) : context.getResources().getDimension(R.dimen.dp_5));
        params.height = (int) context.getResources().getDimension(R.dimen.dp_5);
        params.rightMargin = (int) context.getResources().getDimension(R.dimen.dp_14);
        indicator.setLayoutParams(params);
    }

    public static void updateIndicator(Context context, int position, LinearLayout llIndicator) {
        if (llIndicator == null) {
            return;
        }
        // Every child is treated as an indicator, so the layout must hold only these views.
        for (int i = 0; i < llIndicator.getChildCount(); i++) {
            View view = llIndicator.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = (int) (i == position ? context.getResources().getDimension(R.dimen.dp_22) : context.getResources().getDimension(R.dimen.dp_5));
            params.height = (int) context.getResources().getDimension(R.dimen.dp_5);
            params.rightMargin = (int) context.getResources().getDimension(R.dimen.dp_14);
            view.setLayoutParams(params);
        }
    }
}
