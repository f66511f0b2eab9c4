/*
 * A floating mini player for a voice station that can be dragged around the screen. It inflates
 * its layout, wires the play/pause, next, previous and like buttons to the PiaXi player, and keeps
 * the spinning head image and the circular progress ring updated through a PiaxiManager listener.
 * Dragging the container clamps it to the screen. On release it stores the drop position in
 * VoiceStationPlayer, snaps to the nearer side edge through SnapAnimator, and on a short tap
 * expands into a wider panel. The panel collapses on a head tap, on onPreTouch, or after 10
 * seconds via a Timer. playState drives syncRotation, which keeps the rotation and the play icon
 * in step.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.audio.view.CircleProgressView;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.PiaxiManager;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.alnedex.library.piaxi.PiaXiPlayerFacade;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.audio.AudioState;

import org.jetbrains.annotations.NotNull;

import java.util.Timer;
import java.util.TimerTask;

/**
 * maxX, maxY, onPreTouch, updateScreenBounds and snapToEdge are not declared in this class, so
 * they are inherited from or overridden against MagnetView.
 */
public class FloatVoiceStationView extends MagnetView implements View.OnClickListener {
    private final ImageView headView;
    private final ImageView playStationButton;
    private final ImageView nextSongButton;
    private final ImageView upSongButton;
    /**
     * playState values read by syncRotation: PAUSED pauses the head rotation, PLAYING resumes it,
     * and IDLE starts it from the beginning.
     */
    public static final int STATE_PAUSED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_IDLE = 3;
    private final ImageView likeButton;
    private ObjectAnimator rotateAnimator;
    private LinearLayout container;
    private final PiaXiPlayerFacade playerController;
    public int playState;
    private AudioState currentSong;
    /**
     * True while the wide panel is shown. A short tap sets it; a head touch, the auto-collapse and
     * onPreTouch clear it.
     */
    private boolean expanded;
    /**
     * Pixel widths written by expand and collapse and read by animateResize; collapsedWidth stays
     * 0 until collapse first runs.
     */
    private int expandedWidth;
    private int collapsedWidth;
    /**
     * Container x during a drag. The right-edge shift runnable in animateResize also decrements
     * it, so both share one value.
     */
    private float currentX;
    /**
     * Non-null only while an auto-collapse is pending. collapse cancels and nulls it, and the
     * posted runnable checks it before acting.
     */
    private Timer hideTimer;
    private AutoTransition autoTransition;
    private boolean voiceButtonsVisible = false;
    private LinearLayout voiceButtonLayout;
    protected SnapAnimator snapAnimator;
    private int usableHeight;
    private CircleProgressView progressView;
    private TextView deleteText;
    /**
     * Upper bound for dragging, so the panel cannot move under the status bar.
     */
    private int statusBarHeight2;
    private PlayVoiceStationBean station;
    /**
     * Container position and raw touch position captured on ACTION_DOWN; every move is computed as
     * an offset from them, not from the previous event.
     */
    private float viewStartX;
    private float viewStartY;
    private float touchStartX;
    private float touchStartY;
    private long touchDownTime;
    private float dragY;
    /**
     * The order matters: the views are looked up before the listeners reference them, and the
     * stored position is restored last, after the touch handling and snapAnimator exist.
     */
    public FloatVoiceStationView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.float_window_ss_play_view, this);
        playStationButton = (ImageView) findViewById(R.id.iv_play_station);
        nextSongButton = (ImageView) findViewById(R.id.iv_play_next_song);
        upSongButton = (ImageView) findViewById(R.id.iv_play_up_song);
        deleteText = (TextView) findViewById(R.id.tv_del_voice);
        likeButton = (ImageView) findViewById(R.id.iv_like);
        headView = (ImageView) findViewById(R.id.iv_user_head_head);

        playStationButton.setOnClickListener(this);
        nextSongButton.setOnClickListener(this);
        upSongButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        this.container = (LinearLayout) findViewById(R.id.ll_layout);
        voiceButtonLayout = (LinearLayout) findViewById(R.id.ll_voice_btn_layout);
        playerController = PiaXiSdk.getPlayer();
        snapAnimator = new SnapAnimator();
        progressView = (CircleProgressView) findViewById(R.id.cpv_progress);
        progressView.setProgressColor(R.color.c_00D85A);
        progressView.start();
        // The ring stroke is 3dp, converted to pixels for the current density.
        progressView.setmCircleStoreWidth(DimensionUtils.instance().dip2px(getContext(), 3f));
        updateScreenBounds();
        usableHeight = ScreenUtils.getScreenHeight(PlayApplication.getInstance()) - DimensionUtils.instance().dip2px(PlayApplication.getInstance(), 77) - ScreenUtils.getNavigationBarHeight();
        // The panel starts collapsed at 53dp. The field is static, so this also resets the width
        // that other instances see.
        currentWidth = DimensionUtils.instance().dip2px(getContext(), 53);
        statusBarHeight2 = StatusBarUtils.instance().getStatusBarHeight(getContext());
        initRotateAnimator();
        // onReady resets the icons and the ring. onProgress hands its values to the main handler,
        // so the ring is updated on that handler's thread whichever thread reports progress.
        PiaxiManager.getInstance().setListener(new PiaxiManager.PiaxiStateListener() {
            @Override
            public void onReady() {
                refreshIcons();
                progressView.setProgress(0);
            }

            @Override
            public void onProgress(final int position, final int totalLength) {
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setDuration(totalLength);
                        // position is scaled by 1000 before it is set, while totalLength is passed
                        // to setDuration unchanged.
                        progressView.setProgress(position * 1000);
                    }
                });
            }
        });
        // Brings the icons in line with whatever session PiaxiManager already holds when the view
        // is created.
        refreshIcons();
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only ACTION_DOWN while expanded is consumed here: it rebinds the player to the current
        // activity and collapses. Any other event returns false and passes on.
        headView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && expanded) {
                    expanded = false;
                    PiaXiSdk.getPlayer().bindContext(ActivityStack.getInstance().getCurrentActivity());
                    collapse();
                    return true;
                }
                return false;
            }
        });
        // Returns true for every action, so the container consumes the whole gesture.
        container.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Cancelling the snap stops a running edge animation from fighting the new
                        // drag.
                        updateScreenBounds();
                        snapAnimator.cancelSnap();
                        touchDownTime = System.currentTimeMillis();
                        // Bounds use the container's width here, overriding the value
                        // updateScreenBounds computed from this view's width.
                        maxX = AppUtils.instance().getScreenWidth(getContext()) - container.getWidth();
                        maxY = AppUtils.instance().getScreenHeight(getContext());
                        viewStartX = container.getX();
                        touchStartX = event.getRawX();
                        touchStartY = event.getRawY();
                        currentX = viewStartX;
                        viewStartY = container.getY();
                        if (moveListener != null) {
                            moveListener.onDown(event);
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The delete hint appears once the finger has moved more than 200px down
                        // or more than 300px right from where the touch started.
                        if ((deleteText != null && (event.getRawY() - touchStartY > 200)) || (event.getRawX() - touchStartX > 300)) {
                            deleteText.setVisibility(View.VISIBLE);
                        }
                        // x follows the finger and is kept at least 13px inside each side. For
                        // example, viewStartX 100 with the finger moved 120px left gives -20,
                        // which is clamped to 13.
                        currentX = viewStartX + event.getRawX() - touchStartX;
                        if (currentX < 13) {
                            currentX = 13;
                        }
                        if (currentX > maxX - 13) {
                            currentX = maxX - 13;
                        }
                        container.setX(currentX);
                        // y is clamped between the status bar height and maxY minus the container
                        // height, so the whole panel stays visible.
                        dragY = viewStartY + event.getRawY() - touchStartY;
                        if (dragY < statusBarHeight2) {
                            dragY = statusBarHeight2;
                        }
                        if (dragY > maxY - container.getHeight()) {
                            dragY = maxY - container.getHeight();
                        }
                        container.setY(dragY);
                        break;

                    case MotionEvent.ACTION_UP:
                        // The drop position is stored in floatX and floatY and
                        // restored by the constructor.
                        VoiceStationPlayer.getInstance().floatX = container.getX();
                        VoiceStationPlayer.getInstance().floatY = container.getY();
                        // The hold time selects the action. Over 100 ms it snaps; under 300 ms it
                        // expands if collapsed. A 200 ms tap does both, and a 50 ms tap only
                        // expands.
                        if (System.currentTimeMillis() - touchDownTime > 100) {
                            snapToEdge();
                        }
                        if (System.currentTimeMillis() - touchDownTime < 300) {
                            if (!expanded) {
                                FloatVoiceStationView.this.expand();
                                expanded = true;
                            }
                        }
                        if (deleteText.getVisibility() == View.VISIBLE) {
                            // A drop counts as a delete when the container's top plus 58dp passes
                            // the hint's y. The stored position is zeroed so the next instance
                            // does not restore it, and then the listener is told.
                            if (deleteText.getY() != 0 && container.getY() + DimensionUtils.instance().dip2px(PlayApplication.getInstance(), 58) > deleteText.getY() && FloatVoiceStationView.this.moveListener != null) {
                                VoiceStationPlayer.getInstance().floatX = 0;
                                VoiceStationPlayer.getInstance().floatY = 0;
                                FloatVoiceStationView.this.moveListener.onDeleteArea();
                            }
                        }
                        // The hint is hidden on every release, whether or not it triggered a
                        // delete.
                        if (deleteText != null) {
                            deleteText.setVisibility(View.GONE);
                        }
                        break;
                }
                return true;
            }
        });
        // 0,0 means no position is stored, because the delete path zeroes it. Otherwise the panel
        // reappears where it was dropped and snaps to an edge.
        if (VoiceStationPlayer.getInstance().floatX != 0 || VoiceStationPlayer.getInstance().floatY != 0) {
            container.setX(VoiceStationPlayer.getInstance().floatX);
            container.setY(VoiceStationPlayer.getInstance().floatY);
            snapToEdge();
        }
    }

    // Collapses the expanded panel again after 10 seconds.
    private void scheduleAutoCollapse() {
        // The TimerTask runs on the Timer's own thread, so the collapse is posted to the main
        // handler. If collapse already ran, the nulled hideTimer makes the post do nothing.
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (hideTimer != null) {
                            collapse();
                            snapToEdge();
                            expanded = false;
                        }
                    }
                });
            }
        }, 10000L);
    }

    /**
     * Starts a 200 ms AutoTransition on viewGroup, so the width change just applied through layout
     * params animates. Its start callback shifts an expanding panel away from the right edge.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void animateResize(ViewGroup viewGroup) {
        autoTransition = new AutoTransition();
        autoTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

                // stopX is the x where the right-side shift stops: currentX minus the width gained
                // by expanding.
                final float stopX = currentX - (expandedWidth - collapsedWidth);
                // Near the right edge the expanded panel is shifted left step by step so it stays on screen.
                if (voiceButtonsVisible && AppUtils.instance().getScreenWidth(getContext()) - viewStartX < expandedWidth) {

                    // Moves the panel 1px left every millisecond until it collapses or reaches stopX, x 0, or
                    // screenWidth minus expandedWidth, whichever comes first.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            container.setX(currentX -= 1);
                            // Example: screen 1080px, viewStartX 900, expandedWidth 654,
                            // collapsedWidth 159. 1080 minus 900 is 180, less than 654, so the
                            // shift runs. stopX is 405, but the loop ends first at 426, which is
                            // 1080 minus 654.
                            if (!voiceButtonsVisible || stopX == currentX || currentX <= 0 || currentX <= AppUtils.instance().getScreenWidth(
                                    getContext()) - expandedWidth) {
                                return;
                            }
                            container.postDelayed(this, 1);
                        }
                    });

                }

            }

            public void onTransitionEnd(Transition transition) {
            }

            public void onTransitionCancel(Transition transition) {
            }

            public void onTransitionPause(Transition transition) {
            }

            public void onTransitionResume(Transition transition) {
            }
        });
        autoTransition.setDuration(200);
        TransitionManager.beginDelayedTransition(viewGroup, autoTransition);
    }

    private void collapse() {
        // Cancelling first keeps a pending auto-collapse from running again after this manual
        // collapse.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        voiceButtonsVisible = false;
        voiceButtonLayout.setVisibility(View.GONE);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = DimensionUtils.instance().dip2px(getContext(), 53);
        currentWidth = collapsedWidth = DimensionUtils.instance().dip2px(getContext(), 53);
        container.setLayoutParams(layoutParams);
        // viewStartX is 0 before any drag, so the current container x becomes the base for the
        // right-edge check in animateResize.
        if (viewStartX == 0) {
            viewStartX = container.getX();
            currentX = viewStartX;
        }
        animateResize(container);
    }

    /**
     * One full turn every 3 seconds at constant speed, restarting without end. playState starts as
     * IDLE.
     */
    private void initRotateAnimator() {
        playState = STATE_IDLE;
        rotateAnimator = ObjectAnimator.ofFloat(headView, "rotation", 0, 360);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Resets to IDLE, which restarts the rotation and shows the pause icon. The like, next and
     * previous icons follow the session's isCompleted, isPlaying and isPrepared flags. With no
     * session, those icons keep their previous images.
     */
    private void refreshIcons() {
        playState = STATE_IDLE;
        syncRotation();
        setPlayIcon(true);
        currentSong = PiaxiManager.getInstance().getSession();
        if (currentSong != null) {
            likeButton.setImageResource(currentSong.isCompleted() ? R.drawable.icon_voice_station_like : R.drawable.icon_voice_station_not_like);
            nextSongButton.setImageResource(currentSong.isPlaying() ? R.drawable.icon_voice_station_next_song : R.drawable.icon_voice_not_next);
            upSongButton.setImageResource(currentSong.isPrepared() ? R.drawable.icon_voice_station_up_song : R.drawable.icon_voice_not_up);
            ImageLoaderUtil.loadImageDefault(headView,currentSong.getAudioUrl());
        }
    }

    /**
     * true shows the pause drawable and false shows the play drawable.
     */
    private void setPlayIcon(boolean on) {
        playStationButton.setImageResource(on ? R.drawable.icon_voice_station_pause : R.drawable.icon_voice_station_play);
    }


    private void moveBy(float x, float y) {
        container.setX(x);
    }

    /**
     * Widens the container to 218dp, clears this view's padding, animates the resize and arms the
     * 10-second auto-collapse.
     */
    public void expand() {
        voiceButtonsVisible = true;
        voiceButtonLayout.setVisibility(View.VISIBLE);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        currentWidth = expandedWidth = DimensionUtils.instance().dip2px(getContext(), 218);
        layoutParams.width = DimensionUtils.instance().dip2px(getContext(), 218);
        this.setPadding(0, 0, 0, 0);
        container.setLayoutParams(layoutParams);
        animateResize(container);
        scheduleAutoCollapse();
    }

    public void pausePlayback() {
        // Posted to the main handler. The state becomes PAUSED only if the player was playing.
        // setPlayIcon(false) is followed by syncRotation, so the final icon depends on playState.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (PiaXiSdk.getPlayer().isPlaying()) {
                    PiaXiSdk.getPlayer().pause();
                    playState = STATE_PAUSED;
                }
                setPlayIcon(false);
                syncRotation();
            }
        });

    }

    /**
     * IDLE starts the animator from the beginning and PLAYING resumes it, both ending with the
     * pause icon. PAUSED pauses it and shows the play icon. Any other value leaves everything
     * unchanged.
     */
    public void syncRotation() {
        if (playState == STATE_IDLE) {
            rotateAnimator.start();
        } else if (playState == STATE_PAUSED) {
            rotateAnimator.pause();
            setPlayIcon(false);
            return;
        } else if (playState == STATE_PLAYING) {
            rotateAnimator.resume();
        } else {
            return;
        }
        setPlayIcon(true);
    }

    /**
     * Before a touch handled by the superclass, the panel snaps to an edge and is collapsed.
     */
    @Override
    public void onPreTouch() {
        super.onPreTouch();
        snapToEdge();
        collapse();
        expanded = false;
    }


    /**
     * Stops the rotation and returns to IDLE with the play icon, so the next syncRotation restarts
     * the spin from the beginning.
     */
    public void resetRotation() {
        rotateAnimator.end();
        playState = STATE_IDLE;
        setPlayIcon(false);
    }

    @Override
    public void snapToEdge() {
        // snapAnimator is assigned only after super(context) returns, so a call made before that
        // finds it null and is skipped.
        if (snapAnimator != null) {
            snapAnimator.startSnap();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_station:
                // The facade's reset is PlayerManager.togglePlayPause, so the play button pauses or
                // resumes the work; icon and state then come from isPlaying.
                if (playerController != null) {
                    playerController.reset();
                }
                setPlayIcon(PiaXiSdk.getPlayer().isPlaying());
                if (PiaXiSdk.getPlayer().isPlaying()) {
                    playState = STATE_PLAYING;
                } else {
                    playState = STATE_PAUSED;
                }
                syncRotation();
                break;
            case R.id.iv_play_next_song:
                // Next and previous first set PAUSED, which pauses the spin and shows the play
                // icon. They then act only when the flag that enabled that button's icon in
                // refreshIcons is true.
                playState = STATE_PAUSED;
                syncRotation();
                // The facade's setPlayStateListener and addPlayStateListener are PlayerManager's
                // playNext and playPrevious: next and previous move to that work, and the callback
                // refreshes the icons once it is prepared.
                if (currentSong != null && currentSong.isPlaying()) {
                    if (playerController != null) {
                        playerController.setPlayStateListener(new PiaXiPlayerFacade.PlayCallBack() {
                            @Override
                            public void onPlayChanged() {
                                refreshIcons();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_play_up_song:
                playState = STATE_PAUSED;
                syncRotation();
                if (currentSong != null && currentSong.isPrepared()) {
                    if (playerController != null) {
                        playerController.addPlayStateListener(new PiaXiPlayerFacade.PlayCallBack() {
                            @Override
                            public void onPlayChanged() {
                                refreshIcons();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_like:
                if (playerController != null) {
                    // song captures the session at click time. If currentSong changes before the
                    // callback, only that older session's flag flips and the button is left alone.
                    final AudioState song = currentSong;
                    playerController.load(currentSong, new PiaXiPlayerFacade.AudioCallBack() {
                        @Override
                        public void onSuccess() {
                            // The facade's load is PlayerManager.toggleZan. The like flag is
                            // toggled only after the like or unlike succeeds; on failure the
                            // player's message is shown as a toast.
                            if (song != null) {
                                song.setCompleted(!song.isCompleted());
                                if (song == currentSong) {
                                    likeButton.setImageResource(song.isCompleted() ? R.drawable.icon_voice_station_like : R.drawable.icon_voice_station_not_like);
                                }
                            }
                        }

                        @Override
                        public void onFail(int i, @NotNull String s) {
                            ToastUtils.showShortToast(s);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    // Slides the view to the nearer horizontal screen edge over 400 ms.
    protected class SnapAnimator implements Runnable {
        private float startX;
        private float startY;
        private Handler handler;
        private long startTime;
        /**
         * Decided once per snap in startSnap; every run() frame uses the same direction.
         */
        boolean snapLeft;

        SnapAnimator() {
            // Bound to the main looper, so every run() frame executes on the main thread.
            handler = new Handler(Looper.getMainLooper());
        }


        private void cancelSnap() {
            handler.removeCallbacks(this);
        }

        void startSnap() {
            // The centre uses integer halves of the width and the screen. For example, x 400 with
            // width 159 gives 479; on a 1080px screen the half is 540, so it snaps left.
            float centerX = FloatVoiceStationView.this.container.getX() + currentWidth / 2;
            snapLeft = centerX < AppUtils.instance().getScreenWidth(getContext()) / 2;

            startX = FloatVoiceStationView.this.container.getX();
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Frames stop once the view is no longer attached, since no repost happens.
            if (getRootView() != null && getRootView().getParent() != null) {
                // Fraction of the 400 ms elapsed, capped at 1, so the last frame lands exactly on
                // the target.
                float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400f);
                float deltaY = (startY - getY()) * progress;
                if (snapLeft) {
                    // Moves linearly from startX toward 0. For example, startX 300 at progress 0.5
                    // gives 150.
                    float x = 0 + startX * (1 - progress);
                    moveBy(x, deltaY);
                } else {
                    // distance is how far startX lies from x = screenWidth - currentWidth. For
                    // example, with 1080px, a 159px width and startX 600, distance is 321, and
                    // progress 0.5 gives 760.5.
                    float distance = AppUtils.instance().getScreenWidth(getContext()) - startX - currentWidth;

                    float x = 0 + startX + distance * progress;
                    moveBy(x, deltaY);
                }
                // Reposts itself while unfinished, giving one frame per trip through the main
                // message queue.
                if (progress < 1) handler.post(this);
            }
        }
    }

    @Override
    protected void updateScreenBounds() {
        maxX = AppUtils.instance().getScreenWidth(getContext()) - getWidth();
        maxY = AppUtils.instance().getScreenHeight(getContext());
    }

    /**
     * Optional, and null-checked before each use. Only onDown and onDeleteArea are called from
     * this class.
     */
    private MoveListener moveListener;

    public void setOnMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Static, so every instance shares it. The constructor, expand and collapse write it, and
     * startSnap reads it to find the panel's centre and its right-edge target.
     */
    public static int currentWidth;

    public interface MoveListener {

        void onDown(MotionEvent event);
        void onUp(MotionEvent event);
        void onDeleteArea();
        void onMove(MotionEvent event);

    }
}
