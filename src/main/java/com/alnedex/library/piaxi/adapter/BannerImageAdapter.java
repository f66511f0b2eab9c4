/*
 * Feeds BannerBean items to the youth banner library and builds one full-size ImageView per page.
 * Glide loads each bean's banner image URL into that page. The library's own click listener is
 * registered once, in the constructor. It forwards only the page position to an
 * OnBannerClickListener that may be set or replaced later.
 */
package com.alnedex.library.piaxi.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.BannerBean;
import com.alnedex.library.piaxi.R;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * The works home banner: one image a page; a tap reports the page's position in the list.
 */
public class BannerImageAdapter extends BannerAdapter<BannerBean, BannerImageAdapter.ImageHolder> {
    private final Context context;
    /**
     * Null until setOnBannerClickListener is called. Any tap before that is silently dropped by
     * the null check below.
     */
    private OnBannerClickListener onBannerClickListener;

    public BannerImageAdapter(Context context, List<BannerBean> banners) {
        super(banners);
        this.context = context;
        // Registered once here. It reads onBannerClickListener at tap time, so a listener set
        // after construction still receives clicks.
        setOnBannerListener(new OnBannerListener<BannerBean>() {
            @Override
            public void OnBannerClick(BannerBean data, int position) {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(position);
                }
            }
        });
    }

    public void updateBanners(List<BannerBean> banners) {
        // Hands the new list to the library's BannerAdapter; this class keeps no list of its own.
        setDatas(banners);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the banner page. CENTER_CROP then
        // crops any overflow instead of leaving empty bars.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // Uses the adapter's stored context rather than the holder's. The placeholder shows until
        // the image loads.
        Glide.with(context).load(data.getBanner_image()).placeholder(R.drawable.piaxi_defaul_img).into((ImageView) holder.itemView);
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(@NonNull ImageView view) {
            super(view);
        }
    }
}
