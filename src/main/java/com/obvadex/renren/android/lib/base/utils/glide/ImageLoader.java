/*
 * Implements the loading strategy on Glide. init stores a host in one of four fields, which
 * persist across calls, and getRequestManager picks the first non-null of them. Each showImage
 * turns an ImageLoaderOptions into Glide RequestOptions, a transformation list and a
 * RequestBuilder, then loads into the options' ImageView. If init was never called there is no
 * request manager and showImage does nothing. pause and resume act on the host they are given
 * rather than the stored one.
 */
package com.obvadex.renren.android.lib.base.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obvadex.renren.android.lib.base.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description Glide框架加载图片实现类
 */
public class ImageLoader implements IImageLoaderstrategy {
    /**
     * Bound hosts, set by the init overloads and never cleared here, so once a Context is set it
     * keeps precedence over the other three.
     */
    private Context context;
    private FragmentActivity fragmentActivity;
    private Fragment fragment;
    private Activity activity;

    /**
     * 获取加载器
     */
    private RequestBuilder getRequestBuilder(final ImageLoaderOptions options) {
        RequestBuilder builder = null;
        // Null when no host has been bound through init; showImage then returns without loading.
        if (getRequestManager() == null) {
            return builder;
        }
        // asGif and asBitmap fix the resource type, so listener callbacks receive a GIF drawable
        // or a Bitmap respectively.
        if (options.isAsGif()) {
            //设置加载Gif图
            builder = getRequestManager().asGif();
        } else {
            //设置获取Bitmap
            builder = getRequestManager().asBitmap();
        }
        // A non-empty url wins over a resource id even when both are set.
        if (!TextUtils.isEmpty(options.getUrl())) {
            builder.load(options.getUrl());
            L.d("图片加载路径", options.getUrl());
        } else if (options.getResource() != -1) {
            builder.load(options.getResource());
        } else {
            // With neither a url nor a resource (the Builder's -1 means unset), an empty string
            // is still loaded, so into() always has a model.
            builder.load("");
        }
        return builder;
    }

    /**
     * 获取请求管理器
     */
    private RequestManager getRequestManager() {
        RequestManager mManager = null;

        // Order of precedence is Context, then FragmentActivity, then Fragment, then Activity;
        // only the first non-null host is used.
        if (context != null) {
            mManager = Glide.with(context);
        } else if (fragmentActivity != null) {
            mManager = Glide.with(fragmentActivity);
        } else if (fragment != null) {
            mManager = Glide.with(fragment);
        } else if (activity != null) {
            mManager = Glide.with(activity);
        }
        return mManager;

    }

    @Override
    public void cleanMemory(Context context) {
        // Glide's clearMemory must run on the main thread, so calls from any other thread do
        // nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    @Override
    public void hideImage(@NonNull View view, int state) {
        // state is passed straight to setVisibility, for example View.GONE.
        view.setVisibility(state);
    }

    @Override
    public void init(Activity context) {
        activity = context;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void init(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void init(FragmentActivity context) {
        fragmentActivity = context;
    }

    @Override
    public void pause(Activity activity) {
        // Pauses requests tied to the given host, independent of the host stored by init.
        Glide.with(activity).pauseRequests();
    }

    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void pause(Fragment fragment) {
        Glide.with(fragment).pauseRequests();
    }

    @Override
    public void pause(FragmentActivity context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Activity activity) {
        Glide.with(activity).resumeRequests();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void resume(Fragment fragment) {
        Glide.with(fragment).resumeRequests();
    }

    @Override
    public void resume(FragmentActivity context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void showImage(@NonNull final ImageLoaderOptions options) {
        //根据配置生成请求参数
        RequestOptions resultOptions = new RequestOptions();
        //默认图片
        if (options.getHolderDrawable() != -1) {
            // Drawable ids are compared with -1 because the Builder uses -1 for an unset drawable.
            resultOptions.placeholder(options.getHolderDrawable());
        }
        //加载失败图片（error 用于加载失败，fallback 只用于空地址）
        if (options.getErrorDrawable() != -1) {
            resultOptions.error(options.getErrorDrawable());
        }
        //磁盘缓存策略
        if (options.getDiskCacheStrategy() != ImageLoaderOptions.DiskCacheStrategy.DEFAULT) {
            //不缓存
            if (ImageLoaderOptions.DiskCacheStrategy.NONE == options.getDiskCacheStrategy()) {
                resultOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            } else if (ImageLoaderOptions.DiskCacheStrategy.All == options.getDiskCacheStrategy()) {
                //缓存全部 原始图片和处理图片都缓存
                resultOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            } else if (ImageLoaderOptions.DiskCacheStrategy.SOURCE == options.getDiskCacheStrategy()) {
                // SOURCE maps to Glide's DATA, caching the original data, and RESULT below maps to
                // RESOURCE, caching the transformed image.
                resultOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            } else if (ImageLoaderOptions.DiskCacheStrategy.RESULT == options.getDiskCacheStrategy()) {
                // Any value not matched by these branches leaves Glide's own default strategy in
                // place.
                resultOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            }
        }
        //跳过内存缓存
        if (options.isSkipMemoryCache()) {
            resultOptions.skipMemoryCache(true);
        }
        //设置图片大小
        if (options.getImageSize() != null) {
            // ImageSize already holds pixels, converted from dp in its constructor.
            resultOptions.override(options.getImageSize().getWidth(), options.getImageSize().getHeight());
        }
        //设置图片填充方式
        if (options.isCenterCrop()) {
            resultOptions.centerCrop();
        }
        //改变解码格式,减小图片占用空间
        if (options.isChangeDecodeFormat()) {
            // RGB_565 uses two bytes per pixel instead of four; the Builder turns this on unless
            // setChangeDecodeFormat(false) is called.
            resultOptions.format(DecodeFormat.PREFER_RGB_565);
        }

        // Filled in the order blur, then CenterCrop with RoundedCorners, then CircleCrop; each
        // step works on the previous step's output.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (options.isBlurImage()) {
            // A Fragment-only binding has no Context here, so no blur is added in that case.
            if (context != null) {
                transformations.add(new GlideBlurTransform(options.getBlurValue(), context));
            } else if (fragmentActivity != null) {
                transformations.add(new GlideBlurTransform(options.getBlurValue(), fragmentActivity));
            } else if (activity != null) {
                transformations.add(new GlideBlurTransform(options.getBlurValue(), activity));
            }
        }
        if (options.needImageRadius()) {
            // Cropping before rounding makes the corners follow the cropped output size.
            transformations.add(new CenterCrop());
            transformations.add(new RoundedCorners(options.getImageRadius()));
        }
        if (options.isCircle()) {
            transformations.add(new CircleCrop());
        }

        if (transformations.size() > 0) {
            // transforms() replaces the transformation set by centerCrop() above, so CenterCrop is
            // re-added at the front to keep it; for example blur plus center crop gives
            // CenterCrop, then blur.
            if (options.isCenterCrop()) {
                transformations.add(0, new CenterCrop());
            }
            resultOptions.transforms(transformations.toArray(new Transformation[transformations.size()]));
        }


        RequestBuilder builder = getRequestBuilder(options);
        if (builder == null) {
            return;
        }

        // A listener is attached only when a callback was set on the Builder.
        if (options.getLoaderResultCallBack() != null) {
            builder.listener(new RequestListener() {
                /**
                 * 加载失败监听
                 * @return 返回false，不拦截后续处理
                 */
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    if (options.getLoaderResultCallBack() != null) {
                        options.getLoaderResultCallBack().onFail();
                    }
                    // Returning false lets Glide go on to show the error drawable.
                    return false;
                }

                /**
                 * 资源加载成功监听
                 */
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (options.getLoaderResultCallBack() != null) {
                        options.getLoaderResultCallBack().onSuccess();
                    }
                    // Returning false lets Glide set the resource on the ImageView as usual.
                    return false;
                }
            });
        }

        // The options are applied after the model and listener are set, and the load targets the
        // ImageView from the options.
        builder.apply(resultOptions).into(options.getViewContainer());


    }


}
