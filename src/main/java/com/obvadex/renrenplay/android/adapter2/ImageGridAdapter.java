/*
 * Shows the pictures of one DynamicBean post in a grid, and each cell loads its picture's
 * middle-size URL into a RoundedImageView. Taps go to a DynamicActionListener together with the
 * tapped position, the whole picture list and the owning post.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.RoundedImageView;

import java.util.ArrayList;

/**
 * 描述:九宫格图片Adapter
 */

public class ImageGridAdapter extends BaseQuickAdapter<DynamicPictureBean, BaseViewHolder> {
    /**
     * Mode 1 forces every cell to a 91dp square. Other values keep the size from the layout file.
     */
    private int imageMode;
    private DynamicActionListener listener;
    private DynamicBean dynamicBean;

    public ImageGridAdapter(int mode, ArrayList<DynamicPictureBean> list,DynamicBean dynamicBean) {
        super(R.layout.item_multi_image_layout, list);
        this.dynamicBean = dynamicBean;
        imageMode=mode;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final DynamicPictureBean bean) {
        RoundedImageView imageView = holder.getView(R.id.iv_image);
        if (imageMode == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = DimensionUtils.instance().dip2px(getContext(), 91);
            params.height = DimensionUtils.instance().dip2px(getContext(), 91);
            imageView.setLayoutParams(params);
        }

        if (bean != null) {
            // Only a non-empty middle URL is loaded. The same test gates the click below, so cells
            // without one do not respond to taps.
            if (bean.middle != null && !TextUtils.isEmpty(bean.middle.url)) {
                ImageLoaderUtil.loadImageDefault(imageView, bean.middle.url);
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it matches the
                // cell's current place in the list.
                int adapterPosition = holder.getAdapterPosition();
                if (bean != null && bean.middle != null && !TextUtils.isEmpty(bean.middle.url) && listener != null) {
                    // The cast requires the backing list to be an ArrayList, which the constructor
                    // supplies.
                    listener.onPictureClick(adapterPosition,(ArrayList<DynamicPictureBean>) getData(),dynamicBean,imageView);
                }
            }
        });
    }

    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }
}
