/*
 * Builds a 93dp-wide popup menu from an array of strings, with one centred text row per item and
 * thin dividers between rows. A tap reports the row through an OnItemViewClickListener and then
 * dismisses the popup. Both constructors set the width and context before building rows into the
 * bound container, so the base constructor must already have bound it. calculatePopupPosition
 * measures the content and decides whether the popup fits below an anchor view or must sit above
 * it.
 */
package com.obvadex.renrenplay.android.home.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.views.BasePopupWindow;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;

public class FilterPopupWindow extends BasePopupWindow{

    @BindView(R.id.ll_homefilter_menucontainer)
    LinearLayout ll_homefilter_menucontainer;

    /**
     * Must be set before addMenuItems runs, because every row and divider is created from it.
     */
    private Context context;
    private OnItemViewClickListener itemClickListener;

    private String[] menuItems;

    /**
     * textColor is a color resource id that is resolved through ContextCompat.getColor, not a
     * packed color value.
     */
    public FilterPopupWindow(Context context,int textColor,String... menuItems) {
        super(context);
        setWidth(DimensionUtils.instance().dip2px(context, 93));
        this.context = context;
        addMenuItems(menuItems,textColor);
    }

    public FilterPopupWindow(Context context,String... menuItems) {
        super(context);
        setWidth(DimensionUtils.instance().dip2px(context, 93));
        this.context = context;
        // Without a color argument, rows use the R.color.c_985701 resource.
        addMenuItems(menuItems,R.color.c_985701);
    }

    @Override
    protected int getContentViews() {
        return R.layout.popup_home_filter;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void addMenuItems(final String[] menuItems,int textColor){
        // Dividers are 2 pixels tall, not 2dp, and span the full width.
        LinearLayout.LayoutParams divLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // A null array adds no rows.
        for (int i = 0;menuItems!=null&&i < menuItems.length;i++){
            final TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(0, DimensionUtils.instance().dip2px(context,7), 0, DimensionUtils.instance().dip2px(context,7));
            tv.setTextColor(ContextCompat.getColor(context,textColor));
            tv.setText(menuItems[i]);
            ll_homefilter_menucontainer.addView(tv,lp);
            // Dividers go only between rows: three items give row, divider, row, divider, row.
            if (i < menuItems.length - 1) {
                View div = new View(context);
                div.setBackgroundColor(ContextCompat.getColor(context, R.color.c_F5F5F5));
                ll_homefilter_menucontainer.addView(div,divLP);
            }
            // Copied into a final local so that each click listener reports its own row's label
            // and index.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemViewClick(view,menuItems[index],index);
                    }
                    // The popup is dismissed after every tap, whether or not a listener is set.
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {

    }

    public int[] calculatePopupPosition(View posView) {
        View contentView = getContentView();
        int popHeight = 0, popWidth = 0;
        boolean showAbove = false;
        int[] outLoc = new int[2];
        int[] pos = new int[2];
        posView.getLocationOnScreen(outLoc);
        int h = posView.getHeight();
        int screenHeight = AppUtils.instance().getScreenHeight(posView.getContext());
        int screenWidth = AppUtils.instance().getScreenWidth(posView.getContext());
        // Measuring with 0 and 0, which means unspecified in both directions, gives the content
        // its natural size even before it is shown.
        contentView.measure(0, 0);
        popHeight = contentView.getMeasuredHeight();
        popWidth = contentView.getMeasuredWidth();
        // Compares the space below the anchor with the popup's height. With a 1920 px screen, an
        // anchor top of 1700 and a height of 100, there are 120 px below, so a 300 px popup goes
        // above at y 1400. Otherwise y is the anchor's bottom edge.
        if (screenHeight - outLoc[1] - h < popHeight) {
            showAbove = true;
        } else {
            showAbove = false;
        }
        if (showAbove) {
            // In both branches pos[0] holds the measured popup width, not an x position.
            pos[0] = popWidth;
            pos[1] = outLoc[1] - popHeight;
        } else {
            pos[0] = popWidth;
            pos[1] = outLoc[1] + h;
        }
        return pos;
    }

    public void setItemClickListener(OnItemViewClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
