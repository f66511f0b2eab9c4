/*
 * Holds an immutable set of image-load settings built through the nested Builder. The constructors
 * require the ImageView and either a url or a resource id, and chained setters fill in
 * placeholders, cache policy, size, cropping, blur and a result callback. build copies every
 * Builder field into a new options object that ImageLoader reads through getters. -1 marks an
 * unset drawable or resource id, and dp values for size and corner radius are converted to pixels
 * when they are set.
 */
package com.obvadex.renren.android.lib.base.utils.glide;

import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.config.ObvaDexBaseModuleHelper;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;

public class ImageLoaderOptions {
    private boolean asGif = false;//是否只加载GIF
    private int holderDrawable;//默认图片
    private int errorDrawable;//加载错误图片
    private int resource;//Resource Id 图片。
    private boolean isCrossFade = true;//实现图片淡入淡出动画
    private String url;//图片地址
    private boolean isSkipMemoryCache = false;//是否跳过内存缓存
    private ImageView viewContainer;//图片显示控件
    /**
     * One of the DiskCacheStrategy constants below; DEFAULT leaves Glide's own policy.
     */
    private int mDiskCacheStrategy = DiskCacheStrategy.DEFAULT;//磁盘缓存策略
    private boolean blurImage = false;//是否实现高斯模糊
    private int blurValue;//模糊值
    private boolean isCircle = false;//是否实现圆形裁剪

    /**
     * Radius in pixels, already converted by imageRadiusDp or imageRadiusPx.
     */
    private int imageRadius = 0;//图片圆角半径
    private boolean isCenterCrop = false;//是否使用CenterCrop
    private boolean isAsBitMap = false;//加载图片的类型
    private boolean isChangeDecodeFormat = true;//改变图片的解码格式
    private ImageSize imageSize;//设置图片大小
    private LoaderResultCallBack loaderResultCallBack;//图片加载结果回调


    /**
     * The field initializers above are overwritten here, so the Builder's defaults are the ones
     * that apply; for example isCrossFade ends up false unless it was set.
     */
    private ImageLoaderOptions(Builder builder) {
        asGif = builder.asGif;
        errorDrawable = builder.errorDrawable;
        holderDrawable = builder.holderDrawable;
        imageSize = builder.mImageSize;
        isCrossFade = builder.isCrossFade;
        isSkipMemoryCache = builder.isSkipMemoryCache;
        mDiskCacheStrategy = builder.mDiskCacheStrategy;
        url = builder.url;
        resource = builder.resource;
        viewContainer = builder.mViewContainer;
        blurImage = builder.blurImage;
        loaderResultCallBack = builder.loaderResultCallBack;
        isCircle = builder.isCircle;
        blurValue = builder.blurValue;
        imageRadius = builder.imageRadius;
        isCenterCrop = builder.isCenterCrop;
        isAsBitMap = builder.isAsBitMap;
        isChangeDecodeFormat = builder.isChangeDecodeFormat;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public int getDiskCacheStrategy() {
        return mDiskCacheStrategy;
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public int getHolderDrawable() {
        return holderDrawable;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public LoaderResultCallBack getLoaderResultCallBack() {
        return loaderResultCallBack;
    }

    public int getResource() {
        return resource;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getViewContainer() {
        return viewContainer;
    }

    public boolean isAsBitMap() {
        return isAsBitMap;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public boolean isBlurImage() {
        return blurImage;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isChangeDecodeFormat() {
        return isChangeDecodeFormat;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isSkipMemoryCache() {
        return isSkipMemoryCache;
    }

    public boolean needImageRadius() {
        // A zero or negative radius means ImageLoader adds no rounded corners.
        return imageRadius > 0;
    }

    /**
     * NONE, All, SOURCE and RESULT map to Glide's NONE, ALL, DATA and RESOURCE in ImageLoader,
     * while DEFAULT sets nothing.
     */
    public static class DiskCacheStrategy {
        public static int NONE = 1;//不进行磁盘缓存
        public static int All = 0;//缓存原始数据与裁剪后的数据
        public static int SOURCE = 2;
        public static int RESULT = 3;
        public static int DEFAULT = 4;//使用Glide默认策略
    }

    /**
     * 图片大小
     */
    public static final class ImageSize {
        private int width = 0;//宽度
        private int height = 0;//高度

        //宽度和高度是用dp为单位的
        public ImageSize(int width, int height) {
            // dp is turned into pixels with dip2px, multiplied by the module helper's scale and
            // truncated; for example if dip2px gives 300 and the scale is 1.5 the width is 450,
            // and a product of 299.9 would become 299.
            this.width = (int) (DimensionUtils.instance().dip2px(ObvaDexBaseModuleHelper.instance().getContext(), width) * ObvaDexBaseModuleHelper.instance().getScale());
            this.height = (int) (DimensionUtils.instance().dip2px(ObvaDexBaseModuleHelper.instance().getContext(), height) * ObvaDexBaseModuleHelper.instance().getScale());
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

    }

    /**
     * 建造图片加载建造者类
     */
    public static final class Builder {
        private ImageView mViewContainer;
        /**
         * -1 marks an unset drawable or resource id; ImageLoader checks for it before using the
         * value.
         */
        private int holderDrawable = -1;
        private int resource = -1;
        private int errorDrawable = -1;
        private String url;
        private boolean asGif = false;
        private boolean isCrossFade = false;
        private boolean isSkipMemoryCache = false;
        private boolean blurImage = false;
        private int mDiskCacheStrategy = DiskCacheStrategy.DEFAULT;
        /**
         * Blur radius used when blurImage(true) is set without a call to blurValue.
         */
        private int blurValue = 15;
        private int imageRadius = 0;//图片圆角半径
        private LoaderResultCallBack loaderResultCallBack;//图片加载结果回调
        private ImageSize mImageSize;
        private boolean isCircle = false;//是否实现圆形裁剪
        private boolean isAsBitMap = false;//加载图片的类型
        private boolean isCenterCrop = false;//是否使用CenterCrop
        private boolean isChangeDecodeFormat=true;//是否改变图片解码格式
        /**
         * Leaves url null, so ImageLoader loads the resource id.
         */
        public Builder(@NonNull ImageView container, @NonNull int resource) {
            this.resource = resource;
            this.mViewContainer = container;
        }

        /**
         * Leaves resource at -1; if url is null or empty, ImageLoader falls back to loading an
         * empty string.
         */
        public Builder(@NonNull ImageView container, @NonNull String url) {
            this.url = url;
            this.mViewContainer = container;
        }

        /**
         * 设置是否只加载Gif
         */
        public Builder asGif(boolean asGif) {
            this.asGif = asGif;
            return this;
        }

        /**
         * 设置是否实现高斯模糊
         *
         * @param blurImageValue 是否实现模糊
         */
        public Builder blurImage(boolean blurImageValue) {
            this.blurImage = blurImageValue;
            return this;
        }

        /**
         * 设置模糊值
         *
         * @param blurValue 模糊值
         */
        public Builder blurValue(@IntRange(from = 0, to = Long.MAX_VALUE) int blurValue) {
            this.blurValue = blurValue;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }

        /**
         * 磁盘缓存策略，参考DiskCacheStrategy。
         *
         * @param type DiskCacheStrategy中的取值
         * @return builder
         */
        public Builder diskCacheStrategy(int type) {
            // Expects one of the DiskCacheStrategy constants; other values end up setting no
            // strategy.
            this.mDiskCacheStrategy = type;
            return this;
        }

        /**
         * 加载错误页面
         */
        public Builder error(@DrawableRes int errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        /**
         * 图片加载成功与失败回调
         */
        public Builder error(LoaderResultCallBack loaderResultCallBack) {
            // This error overload sets the success and failure callback, not a drawable.
            this.loaderResultCallBack = loaderResultCallBack;
            return this;
        }

        /**
         * 设置圆角半径，单位dp
         */
        public Builder imageRadiusDp(@Dimension(unit = Dimension.DP) int radius) {
            // Converts dp to pixels at call time using the module helper's context.
            this.imageRadius = DimensionUtils.instance().dip2px(ObvaDexBaseModuleHelper.instance().getContext(), radius);
            return this;
        }

        /**
         * 设置加载图片的类型为Bitmap
         */
        public Builder isAsBitMap() {
            isAsBitMap = true;
            return this;
        }

        /**
         * 设置圆角半径，单位px
         */
        public Builder imageRadiusPx(@Dimension(unit = Dimension.PX) int radius) {
            // COMPLEX_UNIT_PX returns the value unchanged, so 12 stays 12; it needs the container
            // given to the constructor to be non-null.
            this.imageRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, radius, mViewContainer.getContext().getApplicationContext().getResources().getDisplayMetrics());
            return this;
        }

        /**
         * 是否裁切
         */
        public Builder isCenterCrop(boolean centerCrop) {
            // When other transformations are present, ImageLoader puts CenterCrop first in that
            // list.
            this.isCenterCrop = centerCrop;
            return this;
        }

        /**
         * 圆形裁剪
         */
        public Builder isCircle() {
            // CircleCrop is added after any blur and rounded-corner steps.
            this.isCircle = true;
            return this;
        }

        /**
         * 是否实现图片淡入淡出动画
         *
         * @param crossFade true,表示实现，false,表示不实现
         * @return Builder
         */
        public Builder isCrossFade(boolean crossFade) {
            this.isCrossFade = crossFade;
            return this;
        }

        public Builder isSkipMemoryCache(boolean skipMemoryCache) {
            this.isSkipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder override(int width,int height) {
            // Width and height are in dp; ImageSize converts them to pixels right away.
            this.mImageSize = new ImageSize(width, height);
            return this;
        }

        /**
         * 默认加载图片
         */
        public Builder placeholder(@DrawableRes int holderDrawable) {
            this.holderDrawable = holderDrawable;
            return this;
        }

        /**
         * 设置改变图片解码格式
         */
        public Builder setChangeDecodeFormat( boolean changeDecodeFormat) {
            // Defaults to true, so RGB_565 decoding stays on unless it is turned off here.
            isChangeDecodeFormat = changeDecodeFormat;
            return this;
        }
    }
}
