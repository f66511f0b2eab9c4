/*
 * Feeds a ViewPager with picture pages, each backed by a reusable PhotoHolder. instantiateItem
 * takes a holder whose layout is not attached to the pager, or inflates a new one and keeps it in
 * holders. bindHolder then wires the click listeners, resets the photo view and starts a Glide
 * load, whose download progress reaches the page's progress bar through a ProgressInterceptor
 * listener keyed by the URL. setPrimaryItem records the page in focus as currentHolder. Subclasses
 * can add one extra view per page through createExtraHolder and fill it on each bind through
 * bindExtra.
 */
package com.obvadex.renrenplay.android.gesture.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvadex.renren.android.lib.base.glide.GlideApp;
import com.obvadex.renren.android.lib.base.glide.ProgressInterceptor;
import com.obvadex.renren.android.lib.base.glide.ProgressListener;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.photo.view.PlayPhotoView;
import com.obvadex.renrenplay.android.photo.view.RoteProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览分页适配器，页面 holder 可复用
 */
public class PhotoPagerAdapter<T extends DynamicPictureBean> extends PagerAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    public boolean zoomEnabled = false;
    public boolean dragEnabled = false;
    private boolean finishTouchEnabled;
    protected PlayPhotoView.PhotoViewListener finishTouchListener;
    protected List<T> items;
    /**
     * Every holder ever created. destroyItem only detaches a holder's layout, so the list never
     * shrinks, and the detached entries are what findReusableHolder hands back.
     */
    private List<PhotoHolder> holders = new ArrayList<>();
    /**
     * Set by setPrimaryItem and null until the pager has called it once.
     */
    private PhotoHolder currentHolder;

    /**
     * Wraps one inflated page layout and the views found in it. The same holder is rebound to
     * different items as pages scroll.
     */
    public static class PhotoHolder {
        public PlayPhotoView photoView;
        public RoteProgressBar progressBar;
        public FrameLayout container;
        public ExtraHolder extraHolder;


        public PhotoHolder(FrameLayout layout, ExtraHolder extraHolder) {
            this.container = layout;
            this.photoView = (PlayPhotoView) layout.findViewById(R.id.photo_original);
            this.progressBar = (RoteProgressBar) layout.findViewById(R.id.photo_progress_loading);
            this.extraHolder = extraHolder;
            if (extraHolder != null && extraHolder.view != null) {
                // A view can have only one parent, so the extra view is detached from its old
                // parent before being inserted at child index 1. In a FrameLayout that draws it
                // above the first child and below any later ones.
                if(extraHolder.view.getParent() instanceof ViewGroup){
                    ((ViewGroup)extraHolder.view.getParent()).removeView(extraHolder.view);
                }
                layout.addView(extraHolder.view, 1);
            }
        }
    }

    public static class ExtraHolder {
        public View view;

        public ExtraHolder(View view) {
            this.view = view;
        }
    }

    /**
     * Reads currentHolder, so it depends on setPrimaryItem having run.
     */
    public PlayPhotoView getCurrentPhotoView() {
        return currentHolder.photoView;
    }

    public PhotoHolder getCurrentHolder() {
        return currentHolder;
    }

    public void setFinishTouchEnable(boolean finishTouchEnabled) {
        this.finishTouchEnabled = finishTouchEnabled;
    }
    private DynamicPictureBean currentBean;

    public void setCurrentBean(DynamicPictureBean bean) {
        this.currentBean = bean;

    }

    public void setFinishTouchListener(PlayPhotoView.PhotoViewListener finishTouchListener) {
        this.finishTouchListener = finishTouchListener;
    }

    public PhotoPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }
    private OnPhotoClickListener<T> itemListener;

    public void setItemListener(OnPhotoClickListener<T> l) {
        itemListener = l;
    }

    /**
     * Only the layout is removed from the pager. The holder stays in holders, and once detached it
     * can be handed to the next instantiateItem. Failures are printed and ignored.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            container.removeView(((PhotoHolder) object).container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
        // destroy and re-instantiate all attached pages, rebinding them to the current items.
        return POSITION_NONE;
    }

    /**
     * Final, so subclasses customise pages through bindHolder, createExtraHolder and bindExtra
     * instead. The holder itself is returned as the page key, and isViewFromObject matches it
     * through its container.
     */
    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoHolder h = findReusableHolder(container);
        if (h == null) {
            FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.item_photo_item_layout, container, false);
            h = new PhotoHolder(layout, createExtraHolder());
            holders.add(h);
        }
        bindHolder(h, items.get(position), position);
        container.addView(h.container);
        return h;
    }

    private PhotoHolder findReusableHolder(ViewGroup container) {
        int i = 0;
        // Linear scan for the first holder whose layout is not a child of this pager, such as one
        // removed by destroyItem. With three pages attached and a fourth holder detached, the
        // fourth is returned. Null means a new holder must be inflated.
        for (i = 0; i < holders.size(); i++) {
            PhotoHolder h = holders.get(i);
            if (h.container.getParent() != container) {
                return h;
            }
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        if (object instanceof PhotoHolder) {
            return view == ((PhotoHolder) object).container;
        } else {
            return view == object;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes back the key from instantiateItem, so the cast holds for pages built
        // here.
        this.currentHolder = (PhotoHolder) object;
    }

    protected void bindHolder(PhotoHolder holder, T item, int position) {
        // setTransitionName exists only from Lollipop on. Every page gets the same transition
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.photoView.setTransitionName(context.getString(R.string.transtion_image));
        }

        holder.photoView.setFinishTouchEnable(finishTouchEnabled);

        // The listeners capture this bind's item and position. Rebinding a reused holder replaces
        // them, so clicks report the item now shown.
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(view, item, position);
                }
            }
        });

        holder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemLongClick(view, item, position);
                }
                // Returning false leaves the long press unconsumed, so the view may also deliver
                // the ordinary click when the finger lifts.
                return false;
            }
        });
        holder.photoView.setFinishTouchListener(finishTouchListener);
        // Runs on every bind because a reused holder may still carry the state of its previous
        // item. It runs before loadImage, which reads the view's current drawable for the
        // placeholder.
        holder.photoView.reset();
        loadImage(holder.photoView, holder.progressBar, item, position);
        bindExtra(holder.extraHolder, item, position);
    }

    /**
     * The default null gives pages no extra view. This is called once per newly inflated holder,
     * while bindExtra runs on every bind.
     */
    protected ExtraHolder createExtraHolder() {
        return null;
    }

    protected void bindExtra(ExtraHolder holder, T item, int positon) {

    }

    /**
     * Progress updates and the final image are posted to the main handler so the views are touched
     * on the main thread. Only updates with isDone false move the bar, and the URL's listener is
     * removed on the main thread after success or failure.
     */
    private void loadImage(PlayPhotoView imageView, RoteProgressBar progressBar, T item, int position) {
        imageView.setImageUrl(item.origin.url);
        progressBar.setVisibility(View.VISIBLE);
        final String url = item.origin.url;
        ProgressInterceptor.addListener(url, new ProgressListener() {
            @Override
            public void onLoadProgress(final boolean isDone, final int progress) {
                L.e("isDone=" + isDone + ",progress=" + progress);
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDone){
                            progressBar.setProgress(progress);
                        }
                    }
                });                }

            @Override
            public void onLoadFailed() {

            }
        });
        // A copy of whatever drawable the view holds right now, possibly the previous page's image,
        // serves as the placeholder.
        GlideApp.with(context).load(item.origin.url).placeholder(copyPlaceholder(imageView.getDrawable())).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Expects a listener under this URL. The listener is removed after a failure as
                // well as after success.
                ProgressInterceptor.LISTENER_MAP.get(url).onLoadFailed();
                L.e("onLoadFailed:isFirst=" + isFirstResource + "," + e.getMessage());
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressInterceptor.removeListener(url);
                    }
                });

                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                L.e("onResourceReady");
                // Returning false below lets Glide also hand the drawable to the target. This
                // block then hides the bar and sets the drawable again, between prepareImageChange
                // and applyImageChange.
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        imageView.prepareImageChange();
                        imageView.setImageDrawable(resource);
                        imageView.applyImageChange();
                        imageView.refreshDisplay();
                        ProgressInterceptor.removeListener(url);

                    }
                });
                return false;
            }
        }).into(imageView);
    }

    /**
     * Returns a new immutable copy of the bitmap. A null, non-bitmap or recycled drawable gives
     * null, meaning no placeholder. A bitmap with no reported config is copied as ARGB_8888.
     */
    private Drawable copyPlaceholder(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
                return new BitmapDrawable(context.getResources(), bitmap.copy(config, false));
            }
        }
        return null;
    }

    /**
     * Receives taps and long presses on a page's photo view, with the item and position bound to
     * that page.
     */
    public interface OnPhotoClickListener<T extends DynamicPictureBean> {
        void onItemClick(View view, T item, int position);

        void onItemLongClick(View view, T item, int position);
    }
}
