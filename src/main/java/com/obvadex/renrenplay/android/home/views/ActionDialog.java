/*
 * Shows a list of ActionBean banners in a cancelable, full-width dialog as a carousel paged by
 * hand, with the next and previous banners peeking in from the sides. The constructor hands the
 * data to the bound AutoBannerView. initView sets up paging and clicks, and initData sizes and
 * dims the window. Tapping a banner sends its URL to UrlJumpManager and then closes the dialog.
 */
package com.obvadex.renrenplay.android.home.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;
import com.obvadex.renrenplay.android.home.beans.ActionBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.util.UrlJumpManager;

import java.util.List;

public class ActionDialog extends BaseDialog{

    @BindView(R.id.bannerview_action)
    AutoBannerView bannerview_action;

    /**
     * bannerview_action is used as soon as super(context) returns, so the base dialog must have
     * inflated and bound the layout by then. A null or empty list leaves the banner view without
     * data.
     */
    public ActionDialog(@NonNull Context context, List<ActionBean> banners) {
        super(context);
        setBannerData(banners);
    }

    private void setBannerData(List<ActionBean> banners){
        if (!ListUtils.isEmpty(banners)){
            bannerview_action.setData(banners);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_action;
    }

    @Override
    protected void initView(View view) {
        // Auto-scrolling is off, so pages change only when the user swipes.
        bannerview_action.setAuto(false);
        ViewPager vp = bannerview_action.getViewPager();
        if (vp != null) {
            vp.setPageMargin(DimensionUtils.instance().dip2px(getContext(), 20));
            // Padding clipping is off, with 40dp of padding on each side and a 20dp page margin,
            // so parts of the previous and next banners show beside the current one.
            vp.setClipToPadding(false);
            vp.setPadding(DimensionUtils.instance().dip2px(getContext(), 40), 0, DimensionUtils.instance().dip2px(getContext(), 40), 0);
        }
        bannerview_action.setClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String url, int position) {
                // The second argument is an empty string. The cancel() that follows closes the
                // dialog after every jump.
                UrlJumpManager.getInstance().handlePushJump(url, "");
                cancel();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A dim amount of 0.8 darkens the screen behind the dialog strongly.
            params.dimAmount = 0.8f;
            window.setAttributes(params);
        }
    }
}
