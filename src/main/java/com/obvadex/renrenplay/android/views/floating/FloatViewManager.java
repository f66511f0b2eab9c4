/*
 * Keeps one process-wide manager that owns up to three overlay views (a float view, a drag view
 * and a scroll drag view) and moves them into the content FrameLayout of the current activity.
 * attach is the per-activity entry point: it binds the float view through attachToLayout, then
 * adds the other two views only while the PlayApplication flags say they are showing. The bound
 * layout is held weakly in parentLayout, which addToParent, remove, detach and the attach methods
 * all read or replace. The cached icon, head URL, sound and mic values reach the float view when
 * showFloatView first builds it.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.DrawableRes;

import androidx.core.view.ViewCompat;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.api.AudioFocusHelper;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.alnedex.library.piaxi.PiaXiSdk;

import java.lang.ref.WeakReference;

public class FloatViewManager implements FloatViewBuilder {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile FloatViewManager instance;

    @DrawableRes
    private int iconRes = R.drawable.icon_add_friend;

    /**
     * Layout params for the float view; setLayoutParams replaces them and also applies them to a
     * live float view.
     */
    private ViewGroup.LayoutParams floatParams;
    private ViewGroup.LayoutParams scrollParams;
    private ViewGroup.LayoutParams dragParams;
    /**
     * Weak so this singleton does not keep a finished activity's layout alive; get() may return
     * null once that layout is collected.
     */
    private WeakReference<FrameLayout> parentLayout;
    /**
     * soundEnabled, headImageUrl and micState are cached so showFloatView can apply them when it
     * creates the float view.
     */
    private boolean soundEnabled;
    private String headImageUrl;
    private int micState;
    /**
     * Built lazily by showFloatView or injected by setFloatView; the methods below cast it to
     * FloatingVoiceView.
     */
    private MagnetView floatView;
    private FloatVoiceStationView dragView;
    private StationFloatView scrollDragView;
    private String tag;
    /**
     * Read by attachFloatView and attachScrollDragView as the layout to move their view into;
     * while it is null they only re-add views to the bound layout.
     */
    private FrameLayout contentLayout;
    /**
     * Told true when the scroll drag view is attached and false when it is closed.
     */
    private VisibilityListener listener;


    private FloatViewManager() {
        // All three start as full-screen params with zero margins, and each view gets its own
        // params object.
        floatParams = createFloatParams();
        scrollParams = createDragParams();
        dragParams = createDragParams();
    }


    private FrameLayout.LayoutParams createDragParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // rightMargin still holds its default of 0 here, so all four margins end up 0 and the view
        // fills its parent.
        layoutParams.setMargins(0, 0, layoutParams.rightMargin, 0);

        return layoutParams;
    }

    /**
     * Does nothing when no layout is bound or the bound one has been collected. Otherwise it first
     * detaches the view from any old parent, because addView throws if the child already has a
     * parent.
     */
    private void addToParent(View view) {
        if (getParentLayout() == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        getParentLayout().addView(view);
    }

    /**
     * Last touch-down coordinates, written by the onDown callbacks of both drag views.
     */
    float downY;
    float downX;

    /**
     * Builds the drag view once and reuses it, but every call re-adds it to the bound layout.
     * closeDragView nulls the field, so the next call builds a fresh view.
     */
    private void showDragView() {
        if (dragView == null) {
            dragView = new FloatVoiceStationView(PlayApplication.getInstance());
            dragView.setCancelIntercept(true);
            dragView.setOnMoveListener(new FloatVoiceStationView.MoveListener() {
                @Override
                public void onDeleteArea() {
                    // Dropping the view in the delete area closes it with release set, which also
                    // stops a playing PiaXi player.
                    closeDragView(true);
                }

                @Override
                public void onMove(MotionEvent event) {

                }

                @Override
                public void onUp(MotionEvent event) {

                }

                @Override
                public void onDown(MotionEvent event) {
                    downY = event.getY();
                    downX = event.getX();
                }
            });
            dragView.setScrollX(true);
            dragView.setLayoutParams(dragParams);

        }
        addToParent(dragView);

    }

    /**
     * Follows the same reuse pattern as showDragView, but uses the scroll params and a delete
     * callback that runs closeScrollDragView.
     */
    private void showScrollDragView() {
        if (scrollDragView == null) {
            scrollDragView = new StationFloatView(PlayApplication.getInstance());
            scrollDragView.setCancelIntercept(true);
            scrollDragView.setOnMoveListener(new StationFloatView.MoveListener() {
                @Override
                public void onDelete() {
                    closeScrollDragView();
                }

                @Override
                public void onMove(MotionEvent event) {

                }

                @Override
                public void onUp(MotionEvent event) {

                }

                @Override
                public void onDown(MotionEvent event) {
                    downY = event.getY();
                    downX = event.getX();
                }
            });
            scrollDragView.setScrollX(true);
            scrollDragView.setLayoutParams(scrollParams);

        }
        addToParent(scrollDragView);
    }

    /**
     * Synchronized and guarded so at most one float view is built. Once floatView is set, later
     * calls change nothing, not even the view's parent.
     */
    private void showFloatView() {
        synchronized (this) {
            if (floatView != null) {
                return;
            }
            floatView = new FloatingVoiceView(PlayApplication.getInstance());
            floatView.setCancelIntercept(true);
            floatView.setLayoutParams(floatParams);

            // setIconRes, setHeadImageUrl and setProgress only cache their values, so they reach
            // the view only if they are called before it is built here.
            FloatingVoiceView floatingVoiceView = (FloatingVoiceView) floatView;
            floatingVoiceView.setIconImage(iconRes);
            floatingVoiceView.setImageHead(headImageUrl);
            floatingVoiceView.setIsSound(soundEnabled);
            floatingVoiceView.setMicState(micState);

            addToParent(floatView);
        }
    }

    /**
     * The unsynchronized check keeps the common path lock-free, and the second check inside the
     * lock stops two racing threads from each building a manager.
     */
    public static FloatViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the activity's android.R.id.content view as a FrameLayout. It returns null for a
     * null activity or on any exception, such as a failed cast. Each call also installs a
     * decor-view touch listener that returns false: it consumes no touches, but it replaces any
     * earlier listener.
     */
    private FrameLayout getContentLayout(Activity act) {
        if (act == null) {
            return null;
        }
        try {
            ViewGroup viewGroup = act.getWindow().getDecorView().findViewById(android.R.id.content);
            FrameLayout frameLayout = (FrameLayout) viewGroup;
            act.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            return frameLayout;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null both when nothing is bound and when the weakly held layout has been collected.
     */
    private FrameLayout getParentLayout() {
        if (parentLayout == null) {
            return null;
        }
        return parentLayout.get();
    }

    private FrameLayout.LayoutParams createFloatParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, layoutParams.rightMargin, 0);

        return layoutParams;
    }

    public MagnetView getFloatView() {
        return floatView;
    }

    /**
     * Like updateState and setProgressValue, acts only on an existing float view and does nothing
     * before show.
     */
    public void stopFloatView() {
        if (floatView != null) {
            ((FloatingVoiceView) floatView).hideInvitations();
        }
    }


    public void release() {
    }

    public void updateState(int status) {
        if (floatView != null) {
            ((FloatingVoiceView) floatView).showInvitation(status);
        }
    }

    /**
     * Unlike the other setters, this one both caches the value for a later showFloatView and
     * pushes it to a live view.
     */
    public void setSoundEnabled(boolean isOpen) {
        this.soundEnabled = isOpen;
        if (floatView != null) {
            ((FloatingVoiceView) floatView).setIsSound(soundEnabled);
        }
    }


    public void setVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
    }


    public void hideDragView() {
        if (dragView != null) {
            dragView.pausePlayback();
        }
    }

    /**
     * Pushes the mic state to a live view without caching it; setProgress does the reverse.
     */
    public void setProgressValue(int micState) {
        if (floatView != null) {
            ((FloatingVoiceView) floatView).setMicState(micState);
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    /**
     * Does nothing unless the drag player is showing. When contentLayout is null, the binding is left as
     * it was.
     */
    public FloatViewManager attachFloatView() {
        // attach only calls this while the flag is set; this check covers direct callers.
        if (!PlayApplication.isDragPlayerShowing()) {
            return this;
        }
        AudioFocusHelper.getInstance(PlayApplication.getInstance()).requestFocus();
        showDragView();
        // With a content layout set, the drag view is taken out of the old bound layout, added to
        // the content layout, and that layout becomes the bound one. Returning early when the view
        // is already there avoids a second addView.
        if (contentLayout != null && dragView != null) {
            if (dragView.getParent() == contentLayout) {
                return this;
            } else if (getParentLayout() != null && dragView.getParent() == getParentLayout()) {
                getParentLayout().removeView(dragView);
            }
            // 绑定layout
            parentLayout = new WeakReference<>(contentLayout);
            contentLayout.addView(dragView);
        } else if (contentLayout != null) {
            parentLayout = new WeakReference<>(contentLayout);

        }
        return this;
    }

    /**
     * Removal targets the current activity's content layout, and GONE also hides the view wherever
     * it is still attached. Nulling the field makes showDragView build a new view next time.
     */
    public void closeDragView(boolean release) {
        AudioFocusHelper.getInstance(PlayApplication.getInstance()).abandonFocus();
        removeFromActivity(ActivityStack.getInstance().getCurrentActivity());
        if (dragView != null) {
            dragView.setVisibility(View.GONE);
        }
        dragView = null;
        // With release false, PiaXi playback keeps running.
        if (release) {
            if (PiaXiSdk.getPlayer().isPlaying()){
                PiaXiSdk.getPlayer().stop();
            }
        }
        PlayApplication.setDragPlayerShowing(false);
    }

    /**
     * Besides removing the views, this resets the stored float position on VoiceStationPlayer to
     * 0,0 and stops its playback. It then clears the station flag and tells the listener false.
     */
    public void closeScrollDragView() {
        AudioFocusHelper.getInstance(PlayApplication.getInstance()).abandonFocus();
        removeFromActivity(ActivityStack.getInstance().getCurrentActivity());

        scrollDragView = null;
        VoiceStationPlayer.getInstance().floatX = 0;
        VoiceStationPlayer.getInstance().floatY = 0;
        VoiceStationPlayer.getInstance().stopPlayback(false);

        PlayApplication.setStationFloatShowing(false);
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    /**
     * Binds the float view first. The scroll drag view is added only while the station float is
     * showing, and the drag view only while the drag player is showing.
     */
    @Override
    public FloatViewManager attach(Activity activity) {
        // A null content layout still replaces the binding, which leaves getParentLayout null
        // until a later attach.
        attachToLayout(getContentLayout(activity));
        if (PlayApplication.isStationFloatShowing()) {
            attachScrollDragView(activity);
        }
        if (PlayApplication.isDragPlayerShowing()) {
            attachFloatView();
        }
        return this;
    }

    @Override
    public FloatViewManager setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    @Override
    public FloatViewManager removeFromLayout(FrameLayout layout) {
        // Each view is removed only while it is attached to a window; views never shown, or
        // already detached, are skipped.
        if (floatView != null && layout != null && ViewCompat.isAttachedToWindow(floatView)) {
            layout.removeView(floatView);
        }
        if (scrollDragView != null && layout != null && ViewCompat.isAttachedToWindow(scrollDragView)) {
            layout.removeView(scrollDragView);
        }
        if (dragView != null && layout != null && ViewCompat.isAttachedToWindow(dragView)) {
            layout.removeView(dragView);
        }
        return this;
    }

    @Override
    public FloatViewManager setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        return this;
    }

    @Override
    public FloatViewManager setFloatView(MagnetView magnetView) {
        // Replaces the float view without adding it anywhere or applying cached values;
        // showFloatView then treats it as already built.
        this.floatView = magnetView;
        return this;
    }

    @Override
    public FloatViewManager detach(Activity activity) {
        // Only the scroll drag view is removed here; the float and drag views stay in the layout.
        // The binding is cleared only when it points at this activity's layout. So if activity B
        // attached after A, detaching A keeps B's binding.
        FrameLayout containerView = getContentLayout(activity);
        if (scrollDragView != null && containerView != null && ViewCompat.isAttachedToWindow(scrollDragView)) {
            containerView.removeView(scrollDragView);
        }
        if (getParentLayout() == containerView) {
            this.parentLayout = null;
        }
        return this;
    }

    @Override
    public FloatViewManager show() {
        showFloatView();
        return this;
    }

    @Override
    public MagnetView getView() {
        return floatView;
    }

    @Override
    public FloatViewManager setMagnetListener(MagnetViewListener listener) {
        // The listener goes through a static MagnetView method, so it is not per view. Without a
        // float view it is silently dropped.
        if (floatView != null) {
            MagnetView.setMagnetViewListener(listener);
        }
        return this;
    }

    @Override
    public FloatViewManager removeFromActivity(Activity activity) {
        removeFromLayout(getContentLayout(activity));
        return this;

    }

    @Override
    public FloatViewManager setProgress(int progress) {
        // Only caches the value for the next showFloatView; a live view is updated through
        // setProgressValue.
        this.micState = progress;
        return this;

    }

    @Override
    public FloatViewManager setTitleRes(@LayoutRes int titleRes) {
        return this;
    }

    @Override
    public FloatViewManager setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public FloatViewManager attachToLayout(FrameLayout layout) {
        // Moves the float view into layout unless it is already there, and binds layout either
        // way. With no float view yet, only the binding changes, so a later show adds the view to
        // that layout.
        if (layout != null && floatView != null) {
            if (floatView.getParent() == layout) {
                return this;
            } else if (floatView.getParent() != null) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
            }

            // 绑定layout
            parentLayout = new WeakReference<>(layout);
            layout.addView(floatView);
        } else {
            parentLayout = new WeakReference<>(layout);
        }
        return this;
    }

    @Override
    public FloatViewManager attachScrollDragView(Activity activity) {
        // Focus is requested and the listener is told true on every call, before the view is built
        // and even when it is already attached.
        AudioFocusHelper.getInstance(PlayApplication.getInstance()).requestFocus();
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
        showScrollDragView();

        if (contentLayout != null && scrollDragView != null) {
            if (scrollDragView.getParent() == contentLayout) {
                return this;
            } else if (getParentLayout() != null && scrollDragView.getParent() == getParentLayout()) {
                getParentLayout().removeView(scrollDragView);
            }

            // 绑定layout
            parentLayout = new WeakReference<>(contentLayout);
            contentLayout.addView(scrollDragView);
        } else if (contentLayout != null) {
            parentLayout = new WeakReference<>(contentLayout);

        }
        return this;

    }

    @Override
    public FloatViewManager setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Stored for a float view built later, and applied at once to a live one.
        this.floatParams = layoutParams;
        if (floatView != null) {
            floatView.setLayoutParams(layoutParams);
        }
        return this;

    }

    @Override
    public FloatViewManager remove() {
        // Posted to the main looper so the removal runs on the UI thread, after the current
        // message, whatever thread calls this. The float view is dropped even if it was not
        // attached, so the next show builds a new one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (floatView != null) {
                    if (ViewCompat.isAttachedToWindow(floatView) && getParentLayout() != null) {
                        getParentLayout().removeView(floatView);
                    }
                    floatView = null;
                }
            }
        });
        return this;

    }
}
