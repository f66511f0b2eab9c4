/*
 * Shows a draggable voice station bubble that expands into a control bar and mirrors the shared
 * VoiceStationPlayer. The player's callbacks drive the avatar rotation, progress ring, like icon
 * and play icon, and the buttons send play, next, like and list requests back to the player.
 * Touches on the container move the bar within clamped bounds and save its position on the player,
 * so a new instance can restore it. On release the bar snaps to the nearer side through
 * PositionAnimator, expands on a short tap, or reports a delete when dropped on the delete text.
 * Expanding arms a 10 second timer that collapses and snaps the bar again.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.audio.view.CircleProgressView;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.voice.dialogs.VoiceSourceDialog;
import com.obvadex.renrenplay.android.api.DynamicApi;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音电台悬浮窗
 */
public class StationFloatView extends MagnetView implements View.OnClickListener {

    /**
     * Rotation states read and written by togglePlayback and stopPlayback; the player callbacks
     * set the state just before the one they want, then call togglePlayback to advance it one
     * step.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    /**
     * Static, so shared by every instance: 53dp while collapsed and 218dp while expanded.
     * PositionAnimator uses it both for the bubble's centre and for the right-edge target.
     */
    public static int bubbleWidth;
    /**
     * Starts as STATE_STOPPED, set by initRotation.
     */
    public int playState;
    protected PositionAnimator positionAnimator;
    private boolean isExpanded = false;
    private final ImageView likeButton;
    private final ImageView avatarView;
    private LinearLayout containerLayout;
    /**
     * The four touchStart fields hold the container position and the finger's raw coordinates at
     * ACTION_DOWN; moves are applied as offsets from them.
     */
    private float touchStartViewX;
    private float touchStartRawX;
    private float touchStartRawY;
    private float touchStartViewY;
    private LinearLayout voiceButtonLayout;
    /**
     * True after a short tap has expanded the bar. It lets an avatar tap open the source page and
     * stops another tap from expanding again; the avatar tap, auto-hide and onPreTouch clear it.
     */
    private boolean tapEnabled;
    private Timer hideTimer;
    /**
     * Current container x during a drag, also moved by the left shift in animateLayoutChange.
     */
    private float dragX;
    private float dragY;
    private TextView deleteText;
    private long touchDownTime;
    private MoveListener moveListener;
    /**
     * expandedWidth is set only by expand and collapsedWidth only by collapse, so collapsedWidth
     * stays 0 until the first collapse.
     */
    private int expandedWidth;
    private int collapsedWidth;
    private AutoTransition autoTransition;
    private CircleProgressView progressView;
    private ObjectAnimator rotateAnimator;
    /**
     * Station shown in the bubble; the like button acts on it.
     */
    private PlayVoiceStationBean currentStation;
    private int bottomLimit;
    private final ImageView playButton;
    private VoiceSourceDialog voiceListDialog;
    /**
     * Lowest y a drag may reach, keeping the bar below the status bar.
     */
    private int statusBarHeight3;

    /**
     * Wires buttons and touch handling, registers this view's playback callbacks on the player,
     * shows the player's current station if one is prepared, then restores a saved position.
     */
    public StationFloatView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
        playButton = (ImageView) findViewById(R.id.iv_play_station);
        ImageView nextButton = (ImageView) findViewById(R.id.iv_play_next_song);
        deleteText = (TextView) findViewById(R.id.tv_del_voice);
        likeButton = (ImageView) findViewById(R.id.iv_like);
        ImageView listButton = (ImageView) findViewById(R.id.iv_voice_list);
        avatarView = (ImageView) findViewById(R.id.iv_user_head_head);
        playButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        containerLayout = (LinearLayout) findViewById(R.id.ll_layout);
        voiceButtonLayout = (LinearLayout) findViewById(R.id.ll_voice_btn_layout);
        progressView = (CircleProgressView) findViewById(R.id.cpv_progress);
        progressView.setProgressColor(R.color.c_00D85A);
        progressView.start();
        positionAnimator = new PositionAnimator();
        // Sets maxX and maxY before any touch; ACTION_DOWN recomputes them with the container's
        // width.
        updateScreenBounds();
        bottomLimit = ScreenUtils.getScreenHeight(PlayApplication.getInstance()) - DimensionUtils.instance()
                .dip2px(PlayApplication.getInstance(), 77) - ScreenUtils.getNavigationBarHeight();
        // Matches the collapsed width that collapse sets.
        bubbleWidth = DimensionUtils.instance().dip2px(getContext(), 53);
        statusBarHeight3 = StatusBarUtils.instance().getStatusBarHeight(getContext());
        progressView.setmCircleStoreWidth(DimensionUtils.instance().dip2px(getContext(), 3));
        // Must run before togglePlayback is reached below, because it creates rotateAnimator and
        // sets playState to STATE_STOPPED.
        initRotation();
        VoiceStationPlayer.getInstance().setPlayMode(1)
                .setListener(new VoiceStationPlayer.PlaybackListener() {
                    @Override
                    public void onCompletion(int duration) {
                        progressView.setProgress(0);
                        // When a track finishes, the player is told to advance and the rotation is
                        // reset to stopped.
                        VoiceStationPlayer.getInstance().advance();
                        stopPlayback();
                    }

                    @Override
                    public void onStart(int duration) {
                        // The duration arrives in milliseconds and the ring counts seconds, so
                        // 65000 becomes 65. With a known duration, STATE_STOPPED makes
                        // togglePlayback start the rotation from 0°. A duration of -1 sets
                        // STATE_PAUSED, so the rotation resumes instead. Either way the state ends
                        // PLAYING with the pause icon.
                        if (duration != -1) {
                            progressView.setDuration(duration / 1000);
                            playState = STATE_STOPPED;
                        } else {
                            playState = STATE_PAUSED;
                        }
                        togglePlayback();
                    }

                    @Override
                    public void onTrackChanged(PlayVoiceStationBean station) {
                        currentStation = station;
                        // Resets to a placeholder before loading the new station's avatar.
                        avatarView.setImageResource(R.drawable.icon_splash_male);
                        ImageLoaderUtil.loadImage(avatarView, station.avatar);
                        progressView.setProgress(0);
                        // A like value of 1 shows the liked icon; any other value shows the
                        // not-liked icon.
                        if (station.like == 1) {
                            likeButton.setImageResource(R.drawable.icon_voice_station_like);
                        } else {
                            likeButton.setImageResource(R.drawable.icon_voice_station_not_like);
                        }
                    }

                    @Override
                    public void onPause() {
                        // Setting PLAYING sends togglePlayback down its pause branch, leaving
                        // STATE_PAUSED and the play icon.
                        playState = STATE_PLAYING;
                        togglePlayback();
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The progress update is posted to the main thread handler before it
                        // touches the ring.
                        PlayApplication.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressView.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onStop() {
                        progressView.setProgress(0);
                        stopPlayback();
                    }
                });

        //初始化播放信息
        if (VoiceStationPlayer.getInstance().isPrepared()) {
            // For a player prepared before this view was built, shows the station at the player's
            // current index in its playlist.
            List<PlayVoiceStationBean> stations = VoiceStationPlayer.getInstance().getPlaylist();
            if (!ListUtils.isEmpty(stations)) {
                currentStation = stations.get(VoiceStationPlayer.getInstance().getIndex());
                ImageLoaderUtil.loadImage(avatarView, currentStation.avatar);
                progressView.setProgress(0);
                if (currentStation.like == 1) {
                    likeButton.setImageResource(R.drawable.icon_voice_station_like);
                } else {
                    likeButton.setImageResource(R.drawable.icon_voice_station_not_like);
                }
            }
            // Runs even when the playlist is empty. playState is STATE_STOPPED at this point, so
            // the rotation starts and the pause icon shows.
            togglePlayback();

        }
        // Keeps an open list dialog's selection in step with play mode changes.
        VoiceStationPlayer.getInstance().setModeListener(new VoiceStationPlayer.PlayModeListener() {
            @Override
            public void onModeChanged(int mode) {
                if (voiceListDialog != null) {
                    voiceListDialog.setSelectedType(mode);
                }
            }
        });

        containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        avatarView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_DOWN while tapEnabled is set; otherwise it returns false and
                // leaves the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN && tapEnabled) {
                    // Source type 1 opens a dynamic detail page and type 2 a profile, each with
                    // the player's source id. No page opens when the activity in front already
                    // shows that same id, and other types open nothing.
                    if (VoiceStationPlayer.getInstance().getSourceType() == 1) {
                        if (ActivityStack.getInstance().getCurrentActivity() instanceof DynamicDetailActivity
                                && ((DynamicDetailActivity) ActivityStack.getInstance().getCurrentActivity()).dynamicId
                                == VoiceStationPlayer.getInstance().getSourceId()) {

                        } else {
                            DynamicDetailActivity.start(ActivityStack.getInstance().getCurrentActivity(),
                                    VoiceStationPlayer.getInstance().getSourceId());
                        }

                    } else if (VoiceStationPlayer.getInstance().getSourceType() == 2) {
                        if (ActivityStack.getInstance().getCurrentActivity() instanceof ProfileActivity
                                && ((ProfileActivity) ActivityStack.getInstance().getCurrentActivity()).mUserId
                                == VoiceStationPlayer.getInstance().getSourceId()) {

                        } else {
                            ProfileActivity.show(ActivityStack.getInstance().getCurrentActivity(),
                                    VoiceStationPlayer.getInstance().getSourceId());
                        }
                    }
                    // Whether or not a page opened, the bar collapses and avatar taps stop until
                    // the next tap-expand.
                    collapse();
                    tapEnabled = false;
                    return true;
                }
                return false;
            }
        });

        containerLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Down stops any running snap so the finger takes over, then records the
                        // start point.
                        updateScreenBounds();
                        positionAnimator.cancel();
                        touchDownTime = System.currentTimeMillis();
                        // This replaces the whole-view width used by updateScreenBounds with the
                        // container's width: on a 1080px screen with a 159px container, maxX is
                        // 921.
                        maxX = AppUtils.instance().getScreenWidth(getContext()) - containerLayout.getWidth();
                        maxY = AppUtils.instance().getScreenHeight(getContext());
                        touchStartViewX = containerLayout.getX();
                        touchStartRawX = event.getRawX();
                        touchStartRawY = event.getRawY();
                        dragX = touchStartViewX;
                        touchStartViewY = containerLayout.getY();
                        if (moveListener != null) {
                            moveListener.onDown(event);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // The delete text appears once the finger has gone more than 200px below,
                        // or more than 300px right of, the down point.
                        if (deleteText != null && event.getRawY() - touchStartRawY > 200
                                || event.getRawX() - touchStartRawX > 300
                        ) {
                            deleteText.setVisibility(VISIBLE);
                        }
                        // 更新滑动后的绝对位置坐标
                        dragX = touchStartViewX + (event.getRawX() - touchStartRawX);
                        // 判断是否需要贴边
                        if (dragX < 13) {
                            // x stays 13px inside both edges: with maxX at 921, a drag to 950 is
                            // held at 908 and a drag to 5 is held at 13.
                            dragX = 13;
                        }
                        if (dragX > maxX - 13) {
                            dragX = maxX - 13;
                        }
                        containerLayout.setX(dragX);

                        // y follows the finger with no side margin and is clamped between the
                        // status bar height and the screen height minus the container height.
                        dragY = touchStartViewY + event.getRawY() - touchStartRawY;
                        if (dragY < statusBarHeight3) {
                            dragY = statusBarHeight3;
                        }
                        if (dragY > maxY - containerLayout.getHeight()) {
                            dragY = maxY - containerLayout.getHeight();
                        }
                        containerLayout.setY(dragY);

                        break;
                    case MotionEvent.ACTION_UP:

                        // Saving the position on the player singleton lets a later instance
                        // restore it in the constructor.
                        VoiceStationPlayer.getInstance().floatX = containerLayout.getX();
                        VoiceStationPlayer.getInstance().floatY = containerLayout.getY();

                        // Hold time decides the outcome: over 100ms snaps, and under 300ms expands
                        // unless already expanded, so 100–300ms does both. A 50ms tap only expands
                        // and a 500ms drag only snaps.
                        if (System.currentTimeMillis() - touchDownTime > 100) {
                            snapToEdge();
                        }
                        if (System.currentTimeMillis() - touchDownTime < 300) {
                            if (!tapEnabled) {
                                expand();
                                tapEnabled = true;
                            }
                        }

                        // 删除
                        if (deleteText.getVisibility() == VISIBLE &&
                                containerLayout.getY()
                                        + DimensionUtils.instance().dip2px(PlayApplication.getInstance(), 58)
                                        > deleteText.getY()) {
                            // Reached when the delete text is showing and the bar's top plus 58dp
                            // passes the text's y. The saved position is cleared only when a
                            // listener is set, and a saved position of zero means none.
                            if (moveListener != null) {
                                VoiceStationPlayer.getInstance().floatX = 0;
                                VoiceStationPlayer.getInstance().floatY = 0;
                                moveListener.onDelete();
                            }
                        }
                        // The delete text is hidden after every release, deleted or not.
                        if (deleteText != null) {
                            deleteText.setVisibility(GONE);
                        }

                        break;
                }

                // Every event is consumed, so the container keeps receiving the move and up events
                // of its gesture.
                return true;
            }
        });
        // Both coordinates zero means no saved position, as after a delete; otherwise the bar
        // returns to the saved spot and snaps to a side.
        if (VoiceStationPlayer.getInstance().floatX != 0 || VoiceStationPlayer.getInstance().floatY != 0) {
            containerLayout.setX(VoiceStationPlayer.getInstance().floatX);
            containerLayout.setY(VoiceStationPlayer.getInstance().floatY);
            snapToEdge();
        }

    }

    /**
     * The Timer thread waits 10 seconds, then posts the work to the main handler because it
     * changes views.
     */
    private void startAutoHideTimer() {
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // collapse cancels and clears hideTimer, so a run posted after a collapse
                        // sees null and does nothing.
                        if (hideTimer != null) {
                            collapse();
                            snapToEdge();
                            tapEnabled = false;
                        }
                    }
                });
            }
        }, 10000);
    }

    @TargetApi(19)
    private void animateLayoutChange(ViewGroup viewGroup) {
        autoTransition = new AutoTransition();
        autoTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

                // The left shift stops here: dragX moved left by the width gained on expanding.
                final float startX = dragX - (expandedWidth - collapsedWidth);
                // While expanded and the expanded width does not fit right of the drag start, a
                // 1ms timer shifts the bar left by 1px per tick. It stops at startX, on collapse,
                // or once the whole expanded width fits on screen.
                if (isExpanded && (AppUtils.instance().getScreenWidth(getContext()) - touchStartViewX) < expandedWidth) {

                    // On a 1080px screen with expandedWidth 654px, a touchStartViewX of 600 leaves
                    // 480px, so the shift starts and runs until dragX reaches 426 (1080 − 654), 0
                    // or startX.
                    final Handler shiftHandler = new Handler(Looper.getMainLooper());
                    shiftHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The assignment also updates dragX, so the next tick continues from
                            // the new x.
                            containerLayout.setX(dragX = dragX - 1);
                            if (isExpanded && startX != dragX && dragX > 0 && dragX > AppUtils.instance()
                                    .getScreenWidth(getContext()) - expandedWidth) {
                                shiftHandler.postDelayed(this, 1);
                            }
                        }
                    });
                }
            }

            @Override
            public void onTransitionEnd(Transition transition) {
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
        autoTransition.setDuration(200);
        TransitionManager.beginDelayedTransition(viewGroup, autoTransition);
    }

    private void likeCurrentStation() {
        if (currentStation != null) {
            long id = currentStation.source_id;
            final PlayVoiceStationBean station = currentStation;
            // Sends the opposite of the current state: like 0 sends "1", and any other value sends
            // "0".
            String newLike = currentStation.like == 0 ? "1" : "0";
            // Both like requests share one callback, which updates the station that was tapped.
            ApiClient.ResultCallback likeCallback = new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object list, String msg) {
                    if (TextUtils.equals("0", newLike)) {
                        station.like = 0;
                        // The icon changes only if that station is still the one shown.
                        if (station == currentStation) {
                            likeButton.setImageResource(R.drawable.icon_voice_station_not_like);
                        }
                    } else if (TextUtils.equals("1", newLike)) {
                        if (station == currentStation) {
                            likeButton.setImageResource(R.drawable.icon_voice_station_like);
                        }
                        station.like = 1;
                    }
                }

                // On failure nothing changes; the station keeps its old like value and icon.
                @Override
                public void onFail(int status, String msg, String curTime) {

                }
            };
            // Type 1 likes a dynamic, also passing the author id. Type 2 calls the user API with
            // true when the like is being removed. Other source types send no request.
            if (currentStation.source_type == 1) {
                DynamicApi.likeDynamic(id, currentStation.authorId, newLike, likeCallback);
            } else if (currentStation.source_type == 2) {
                UserApi.likeUser(id, TextUtils.equals("0", newLike), likeCallback);
            }
        }
    }

    private void collapse() {
        // Clearing hideTimer also makes any auto-hide run that is already posted do nothing.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        isExpanded = false;
        voiceButtonLayout.setVisibility(GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.width = DimensionUtils.instance().dip2px(getContext(), 53);
        collapsedWidth = DimensionUtils.instance().dip2px(getContext(), 53);
        bubbleWidth = collapsedWidth;
        containerLayout.setLayoutParams(layoutParams);
        // touchStartViewX is 0 before the first touch, so the current x is taken as the start
        // point for animateLayoutChange's shift.
        if (touchStartViewX == 0) {
            touchStartViewX = containerLayout.getX();
            dragX = touchStartViewX;
        }
        animateLayoutChange(containerLayout);
    }

    private void initRotation() {
        playState = STATE_STOPPED;
        // One full turn every 3 seconds at constant speed, repeating forever from 0°.
        rotateAnimator = ObjectAnimator.ofFloat(avatarView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    private void updatePlayIcon(boolean isPlaying) {
        // Pause icon while playing, play icon otherwise.
        playButton.setImageResource(isPlaying ?
                R.drawable.icon_voice_station_pause : R.drawable.icon_voice_station_play);
    }

    /**
     * Widens the container to 218dp, shows the buttons and arms the 10 second auto-hide; callers
     * set tapEnabled themselves.
     */
    public void expand() {
        isExpanded = true;
        voiceButtonLayout.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
        bubbleWidth = expandedWidth = DimensionUtils.instance().dip2px(getContext(), 218);
        layoutParams.width = DimensionUtils.instance().dip2px(getContext(), 218);
        // The padding is cleared on this whole view, not on the container.
        setPadding(0, 0, 0, 0);
        containerLayout.setLayoutParams(layoutParams);
        animateLayoutChange(containerLayout);
        startAutoHideTimer();
    }

    /**
     * Steps the rotation: STOPPED starts it from 0° and PAUSED resumes it, both ending PLAYING
     * with the pause icon; PLAYING pauses it and ends PAUSED with the play icon; any other value
     * changes nothing.
     */
    public void togglePlayback() {
        if (playState == STATE_STOPPED) {
            rotateAnimator.start();
        } else if (playState == STATE_PAUSED) {
            rotateAnimator.resume();
        } else if (playState == STATE_PLAYING) {
            rotateAnimator.pause();
            playState = STATE_PAUSED;
            updatePlayIcon(false);
            return;
        } else {
            return;
        }
        playState = STATE_PLAYING;
        updatePlayIcon(true);

    }

    /**
     * After MagnetView's onPreTouch, snaps the bar, collapses it and disables avatar taps.
     */
    @Override
    public void onPreTouch() {
        super.onPreTouch();
        snapToEdge();
        collapse();
        tapEnabled = false;
    }

    /**
     * end() jumps the rotation to 360°, which looks the same as 0°, and the STOPPED state makes
     * the next toggle start it afresh.
     */
    public void stopPlayback() {
        rotateAnimator.end();
        playState = STATE_STOPPED;
        updatePlayIcon(false);
    }

    /**
     * Starts a snap from the container's current x.
     */
    @Override
    public void snapToEdge() {
        if (positionAnimator != null) {
            positionAnimator.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_station:
                VoiceStationPlayer.getInstance().playCurrent();
                if (AudioPlayer.getInstance().isPlaying()) {
                    // Stopping AudioPlayer keeps it from playing alongside the station.
                    AudioPlayer.getInstance().stop(true);
                }
                break;
            case R.id.iv_play_next_song:
                // The rotation is reset before the player advances to the next track.
                stopPlayback();
                VoiceStationPlayer.getInstance().advance();
                break;
            case R.id.iv_like:
                if (currentStation != null) {
                    likeCurrentStation();
                }
                break;
            case R.id.iv_voice_list:
                // The dialog is built on the activity in front at first open, and reused for later
                // opens while that activity stays in front. Another activity in front gets a new
                // dialog that keeps the selection.
                if (voiceListDialog == null
                        || voiceListDialog.context != ActivityStack.getInstance().getCurrentActivity()) {
                    // A first dialog starts with type 1 selected; a rebuilt one keeps the old
                    // dialog's selection.
                    int selectedType = voiceListDialog == null ? 1 : voiceListDialog.getSelectedType();
                    voiceListDialog = new VoiceSourceDialog(ActivityStack.getInstance().getCurrentActivity());
                    voiceListDialog.setSelectedType(selectedType);
                    voiceListDialog.setSelectListener(new VoiceSourceDialog.OnTypeSelectListener() {
                        @Override
                        public void onTypeSelected(int type) {
                            // The chosen type becomes the player's play mode.
                            VoiceStationPlayer.getInstance().setPlayMode(type);
                        }
                    });
                }
                voiceListDialog.show();
                break;
        }
    }

    @Override
    protected void updateScreenBounds() {
        // Uses this whole view's width; ACTION_DOWN later replaces maxX using the container's
        // width.
        maxX = AppUtils.instance().getScreenWidth(getContext()) - getWidth();
        maxY = AppUtils.instance().getScreenHeight(getContext());
    }

    public void setOnMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    /**
     * Set through setOnMoveListener: onDown receives each down event on the container, and
     * onDelete fires when the bar is dropped on the delete text.
     */
    public interface MoveListener {

        void onMove(MotionEvent event);

        void onUp(MotionEvent event);

        void onDelete();

        void onDown(MotionEvent event);
    }

    /**
     * Slides the container horizontally to the nearer screen side over 400ms, re-posting itself on
     * the main looper until it is done.
     */
    protected class PositionAnimator implements Runnable {
        private Handler handler = new Handler(Looper.getMainLooper());
        private float targetY;
        private long startTime;
        //观察 贴边动画时 是左贴还是右贴
        boolean leftSide;
        private float startX;

        private void cancel() {
            handler.removeCallbacks(this);
        }

        void start() {
            // The side is chosen by the bubble's centre: x 300 with bubbleWidth 159 gives 300 + 79
            // = 379, which is below half of 1080 (540), so the bar goes left. bubbleWidth / 2 is
            // integer division.
            leftSide = containerLayout.getX() + bubbleWidth / 2 <
                    AppUtils.instance().getScreenWidth(getContext()) / 2;
            startX = containerLayout.getX();
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops once the view is detached, so a removed window is not moved.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }

            // Elapsed fraction of 400ms, capped at 1: after 200ms it is 0.5.
            float deltaT = (System.currentTimeMillis() - startTime) / 400f;
            deltaT = Math.min(1f, deltaT);

            float deltaY = (targetY - getY()) * deltaT;
            if (leftSide) {
                // Going left, x falls linearly from startX to 0: a startX of 300 gives 150 at 0.5.
                float deltaX = startX * (1f - deltaT);
                moveBy(deltaX, deltaY);
            } else {
                // Going right, x rises from startX to the screen width minus bubbleWidth: startX
                // 700, width 1080 and bubble 159 give 700 + 221 × 0.5 = 810.5 at 0.5 and 921 at
                // the end.
                float deltaX = (AppUtils.instance().getScreenWidth(getContext()) - startX - bubbleWidth) * deltaT;
                moveBy(startX + deltaX, deltaY);
            }

            // Re-posts until the fraction reaches 1, so the last run places x exactly on the
            // target.
            if (deltaT < 1f) {
                handler.post(this);
            }
        }
    }

    /**
     * x is an absolute position, not an offset. Only the horizontal position changes; the vertical
     * position stays where the drag left it.
     */
    private void moveBy(float x, float deltaY) {
        containerLayout.setX(x);
    }
}
