/*
 * Forwards image display, pause, resume and memory-clearing requests to an IImageLoaderstrategy,
 * building a new ImageLoader for each call and initialising it with the caller's Activity,
 * Context, Fragment or FragmentActivity. The singleton keeps no loader or other state between
 * calls, so callers can use any overload at any time without setup. getDefaultOptions builds the
 * options that the showImage overloads expect, with cross-fade turned on.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.renren.android.lib.base.utils.glide.IImageLoaderstrategy;
import com.obvadex.renren.android.lib.base.utils.glide.ImageLoader;
import com.obvadex.renren.android.lib.base.utils.glide.ImageLoaderOptions;

public class ImageLoaderManager {

    /**
     * Created lazily by instance(); it is the only state the class holds.
     */
    private static ImageLoaderManager sInstance;

    private ImageLoaderManager() {

    }
    
    /**
     * Only cross-fade is set, so every other option keeps the builder's default value. The result
     * loads nothing by itself until it is passed to one of the showImage overloads.
     */
    public static ImageLoaderOptions getDefaultOptions(@NonNull ImageView target, @NonNull String path){
        return new ImageLoaderOptions.Builder(target, path).isCrossFade(true).build();
    }

    /**
     * The second null check inside the class lock keeps two threads that both saw null from each
     * constructing an instance.
     */
    public static ImageLoaderManager instance() {
        if (null == sInstance) {
            synchronized (ImageLoaderManager.class) {
                if (null == sInstance) {
                    sInstance = new ImageLoaderManager();
                }
            }
        }
        return sInstance;
    }


    public void cleanMemory(Context context) {
        getLoaderstrategy(context).cleanMemory(context);
    }

    public void hideImage(Context context, @NonNull View view, int error) {
        // Each getLoaderstrategy call constructs and initialises a new ImageLoader, so the null
        // check and the forwarded call run on two distinct instances.
        if (getLoaderstrategy(context) != null) {
            getLoaderstrategy(context).hideImage(view, error);
        }
    }

    /**
     * Java picks the most specific overload at compile time: a FragmentActivity argument goes to
     * pause(FragmentActivity), a plain Activity comes here, and something like an Application
     * context goes to pause(Context).
     */
    public void pause(Activity activity) {
        if (getLoaderstrategy(activity) != null) {
            getLoaderstrategy(activity).pause(activity);
        }
    }

    public void pause(Context context) {
        if (getLoaderstrategy(context) != null) {
            getLoaderstrategy(context).pause(context);
        }
    }

    public void pause(Fragment fragment) {
        if (getLoaderstrategy(fragment) != null) {
            getLoaderstrategy(fragment).pause(fragment);
        }
    }

    public void pause(FragmentActivity activity) {
        if (getLoaderstrategy(activity) != null) {
            getLoaderstrategy(activity).pause(activity);
        }
    }


    public void resume(Activity activity) {
        if (getLoaderstrategy(activity) != null) {
            getLoaderstrategy(activity).resume(activity);
        }
    }

    public void resume(Context context) {
        if (getLoaderstrategy(context) != null) {
            getLoaderstrategy(context).resume(context);
        }
    }

    public void resume(Fragment fragment) {
        if (getLoaderstrategy(fragment) != null) {
            getLoaderstrategy(fragment).resume(fragment);
        }
    }

    public void resume(FragmentActivity activity) {
        if (getLoaderstrategy(activity) != null) {
            getLoaderstrategy(activity).resume(activity);
        }
    }

    /**
     * The host argument only decides which init overload the loader receives; the target view and
     * the path both come from options.
     */
    public void showImage(Activity context, @NonNull ImageLoaderOptions options) {
        if (getLoaderstrategy(context) != null) {
            getLoaderstrategy(context).showImage(options);
        }
    }

    public void showImage(Context context, @NonNull ImageLoaderOptions options) {
        if (getLoaderstrategy(context) != null) {
            getLoaderstrategy(context).showImage(options);
        }
    }

    public void showImage(Fragment context, @NonNull ImageLoaderOptions options) {
        if (getLoaderstrategy(context) != null) {
            getLoaderstrategy(context).showImage(options);
        }
    }

    public void showImage(FragmentActivity context, @NonNull ImageLoaderOptions options) {
        if (getLoaderstrategy(context) != null) {
            getLoaderstrategy(context).showImage(options);
        }
    }


    /**
     * Returns a freshly initialised loader on every call, so nothing is cached between requests.
     */
    private IImageLoaderstrategy getLoaderstrategy(Activity activity) {
        ImageLoader loader = new ImageLoader();
        loader.init(activity);
        return loader;
    }

    private IImageLoaderstrategy getLoaderstrategy(Context context) {
        ImageLoader loader = new ImageLoader();
        loader.init(context);
        return loader;
    }

    private IImageLoaderstrategy getLoaderstrategy(Fragment fragment) {
        ImageLoader loader = new ImageLoader();
        loader.init(fragment);
        return loader;
    }

    private IImageLoaderstrategy getLoaderstrategy(FragmentActivity activity) {
        ImageLoader loader = new ImageLoader();
        loader.init(activity);
        return loader;
    }
}
