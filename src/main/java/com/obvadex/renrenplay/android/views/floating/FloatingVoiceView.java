/*
 * Shows a draggable voice-room bubble that expands into a control bar and slides back to a screen
 * side. Touches on the inner container move it within clamped bounds, and a short tap switches
 * between the round layout and the expanded one. On release, EdgeAdsorber animates the container's
 * x toward the nearer edge, and expand and collapse resize the container and hand it to
 * animateLayoutChange for a 200 ms transition. Mic, sound, close, invitation answers, clicks and a
 * drop near the bottom are reported through the notify methods of MagnetView. The static
 * bubbleWidth is read by the snap and invitation code to find the bubble's centre.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.audio.view.CircleProgressView;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.voice.dialogs.VoiceSourceDialog;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;

/**
 * 漂浮的音乐按钮
 */
public class FloatingVoiceView extends MagnetView implements View.OnClickListener {

    /**
     * Width of the bubble in px: 58 dp while collapsed, the target width while expanded. Being
     * static, it is shared by every instance and holds the value from whichever one last expanded
     * or collapsed.
     */
    public static int bubbleWidth;
    //语音播放中
    public static final int STATE_PLAYING = 1;
    //语音暂停中
    public static final int STATE_PAUSED = 2;
    //语音停止
    public static final int STATE_STOPPED = 3;

    /**
     * Set to STATE_PLAYING, STATE_PAUSED or STATE_STOPPED by togglePlayback and stopPlayback; it
     * starts at 0, which togglePlayback leaves unchanged.
     */
    public int playState;
    private float containerY;
    private TextView deleteTextView;
    /**
     * Seat number given to showInvitation; onClick passes it back with the answer.
     */
    private int position;
    private LinearLayout containerLayout;
    private LinearLayout buttonLayout;

    private RelativeLayout bottomInvitation;
    private RelativeLayout topInvitation;
    private final ImageView floatingIcon;//头像
    private final ImageView closeView;//关闭
    private ImageView volumeView;//音量开关
    private ImageView muteView;//静音开关
    private ImageView coverImage;
    /**
     * Width of the collapsed bubble, set to 58 dp in collapse and 0 until then; onTransitionStart
     * subtracts it from targetWidth to find how far left the bar may shift.
     */
    private int expandedWidth;

    /**
     * Container x kept during the drag and during the left-shift timer, so the timer continues
     * from where the finger left the container.
     */
    private float currentX;

    /**
     * Screen height minus 77 dp minus the navigation bar height, set in the constructor; a release
     * with a raw y below it calls notifyDroppedAtBottom. For example, a 2340 px screen at 3x
     * density with a 126 px bar gives 2340 - 231 - 126 = 1983.
     */
    private int bottomLimit;//底部距离
    private int minY;
    /**
     * Starts false, so the mute icon shows until setIsSound or a tap changes it.
     */
    private boolean isSoundOn;//收听电台还是闭麦
    public int micState;//“说话”的状态，1收听 2闭麦

    private CircleProgressView progressView;

    /**
     * Used instead of MagnetView's EdgeScroller for snapping: it moves the container, not this
     * frame.
     */
    protected EdgeAdsorber edgeAdsorber;

    private float touchDownRawX, touchDownRawY;//手指按下的时候rawX//手指按下的时候rawY
    private float viewStartX, viewStartY;//view开始的x，y

    private boolean expanded = false;//是否展开了
    /**
     * Set when a quick tap expands the bar and cleared by the next quick tap, so quick taps
     * alternate between expanding and collapsing.
     */
    private boolean isCollapsedTapped;//是否被弹开
    /**
     * Expanded width in px, 190 dp or 159 dp depending on micState, set in expand.
     */
    private int targetWidth;//目标宽度
    private long touchDownTime;
    //播放属性
    private VoiceSourceDialog roomInfo;
    private ObjectAnimator rotateAnimator;//旋转动画
    private PlayVoiceStationBean station;

    public FloatingVoiceView(@NonNull Context context) {
        super(context, null);
        // Inflates view_floating into this frame, so each findViewById below searches that layout.
        FrameLayout.inflate(context, R.layout.view_floating, this);
        deleteTextView = findViewById(R.id.tv_del_voice);
        floatingIcon = findViewById(R.id.iv_floatingview);
        closeView = findViewById(R.id.iv_close);
        volumeView = findViewById(R.id.iv_voice_volume);
        muteView = findViewById(R.id.iv_voice_mute);
        containerLayout = findViewById(R.id.rl_voice_room_layout);
        buttonLayout = findViewById(R.id.ll_voice_btn_layout);
        topInvitation = findViewById(R.id.rl_top_invitation);
        bottomInvitation = findViewById(R.id.rl_bottom_invitation);
        //每次点击的事件都走这个接口
        findViewById(R.id.iv_top_cancel).setOnClickListener(this);
        findViewById(R.id.iv_top_determine).setOnClickListener(this);
        findViewById(R.id.iv_bottom_cancel).setOnClickListener(this);
        findViewById(R.id.iv_bottom_determine).setOnClickListener(this);
        volumeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 1 (listening) and 2 (mic closed); any other micState, such as 0 or
                // 4, is left unchanged but is still reported.
                if (micState == 1) {
                    volumeView.setImageResource(R.drawable.icon_voice_room_closed_wheat);
                    micState = 2;
                } else if (micState == 2) {
                    volumeView.setImageResource(R.drawable.icon_voice_room_volume);
                    micState = 1;
                }
                notifyMicToggled(micState);
            }
        });
        // isSoundOn is still false here, so the mute icon is set first.
        muteView.setImageResource(isSoundOn ? R.drawable.icon_voice_room_voice :
                R.drawable.icon_voice_room_mute);
        muteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSoundOn) {
                    muteView.setImageResource(R.drawable.icon_voice_room_mute);
                    isSoundOn = false;
                } else {
                    muteView.setImageResource(R.drawable.icon_voice_room_voice);
                    isSoundOn = true;
                }
                notifySoundToggled(isSoundOn);
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close resets displayMode to 0 and reports through notifyClose.
                displayMode = 0;
                notifyClose();
            }
        });
        // 58 dp, the collapsed size; at 3x density this is 174 px.
        bubbleWidth = DimensionUtils.instance().dip2px(getContext(), 58);
        edgeAdsorber = new EdgeAdsorber();
        //最底部的高度
        bottomLimit = ScreenUtils.getScreenHeight(PlayApplication.getInstance()) - DimensionUtils.instance()
                .dip2px(PlayApplication.getInstance(), 21 +
                        56) - ScreenUtils.getNavigationBarHeight();
        // Sets maxX and maxY from this frame's width; the down handler below recomputes maxX from
        // the container.
        updateScreenBounds();
        // Returning true consumes every event on the container, so MagnetView's onTouchEvent never
        // sees these drags and this listener runs its own drag and release logic.
        containerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While an invitation is showing, every touch is swallowed and the bubble stays
                // where it is.
                if (bottomInvitation.getVisibility() == VISIBLE || topInvitation.getVisibility() ==
                        VISIBLE) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownTime = System.currentTimeMillis();
                        updateScreenBounds();
                        // Stops any running snap so it does not move the container under the
                        // finger.
                        edgeAdsorber.cancel();
                        // Overrides the maxX that updateScreenBounds just set from this frame's
                        // width, so the right clamp fits the container.
                        maxX = AppUtils.instance().getScreenWidth(getContext()) - containerLayout
                                .getWidth();
                        maxY = AppUtils.instance().getScreenHeight(getContext());
                        viewStartX = containerLayout.getX();
                        touchDownRawX = event.getRawX();
                        touchDownRawY = event.getRawY();
                        currentX = viewStartX;
                        viewStartY = containerLayout.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Shows the delete hint once the finger has moved more than 100 px down or
                        // right of where it went down.
                        if (deleteTextView != null && (event.getRawY() - touchDownRawY > 100 ||
                                event.getRawX() - touchDownRawX > 100)) {
                            deleteTextView.setVisibility(VISIBLE);
                        }
                        //计算出需要移动的X距离
                        currentX = viewStartX + event.getRawX() - touchDownRawX;
                        // Clamps x to [13, maxX - 13]: with maxX 906, a move to 950 ends at 893.
                        if (currentX < EDGE_MARGIN) {
                            currentX = EDGE_MARGIN;
                        }
                        if (currentX > maxX - EDGE_MARGIN) {
                            currentX = maxX - EDGE_MARGIN;
                        }
                        containerLayout.setX(currentX);
                        //计算需要下移的y距离
                        containerY = viewStartY + event.getRawY() - touchDownRawY;
                        // Clamps y between minY and the screen height less the container height.
                        if (containerY < minY) {
                            containerY = minY;
                        }
                        if (containerY > maxY - containerLayout.getHeight()) {
                            containerY = maxY - containerLayout.getHeight();
                        }
                        containerLayout.setY(containerY);
                        break;
                    }
                    // Timing rules: a press over 100 ms snaps to an edge, under 150 ms while
                    // expanded reports a click and collapses, and at most 100 ms toggles through
                    // isCollapsedTapped. Trace: while collapsed, a 50 ms tap skips the collapse
                    // branch, finds the flag false, expands and sets it true; the next 50 ms tap
                    // collapses, then clears the flag instead of expanding again.
                    case MotionEvent.ACTION_UP: {
                        long time = System.currentTimeMillis();
                        if ((time - touchDownTime) > 100) {
                            snapToEdge();
                        }
                        //点击事件，收起界面
                        if (expanded && time - touchDownTime < 150) {
                            notifyClicked();
                            collapse();
                        }
                        if (deleteTextView != null) {
                            deleteTextView.setVisibility(GONE);
                        }

                        if (time - touchDownTime <= 100) {
                            if (isCollapsedTapped) {
                                isCollapsedTapped = false;
                            } else {
                                expand();
                                isCollapsedTapped = true;
                            }
                        }
                        if (deleteTextView != null) {
                            deleteTextView.setVisibility(GONE);
                        }
                        // The raw y of the finger, not the container's y, decides the drop.
                        if (event.getRawY() > bottomLimit) {
                            notifyDroppedAtBottom();
                        }
                        break;
                    }
                }
                return true;
            }
        });
        // A saved x of 0 is treated as no saved position; floatY supplies y.
        if (VoiceStationPlayer.getInstance().floatX != 0) {
            containerLayout.setX(VoiceStationPlayer.getInstance().floatX);
            containerLayout.setY(VoiceStationPlayer.getInstance().floatY);
            snapToEdge();
        }
    }

    /**
     * 执行布局变化动画，收起状态下结束后吸边
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void animateLayoutChange(final ViewGroup viewGroup) {
        // The transition is started in a later main-thread message, after the caller has already
        // set the new layout params.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                AutoTransition transition = new AutoTransition();
                transition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        // Left x that undoes the bar's growth beyond the collapsed width, e.g. 700
                        // - (570 - 174) = 304 at 3x density.
                        float targetX = currentX - (targetWidth - expandedWidth);
                        AppUtils.instance().getScreenWidth(getContext());
                        // Runs only when the room right of the start x is narrower than the
                        // expanded width. A timer then shifts the container left 1 px per ms until
                        // it fits, reaches targetX or hits 0. For example, 1080 px screen, 570 px
                        // target and start 700 stops at x 510. Nothing shifts while collapsed.
                        if (expanded && (AppUtils.instance().getScreenWidth(getContext()) -
                                viewStartX) < targetWidth) {
                            final Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                               @Override
                                               public void run() {
                                                   currentX = currentX - 1;
                                                   containerLayout.setX(currentX);
                                                   if (expanded && !(targetX == currentX || currentX <= 0 || currentX <= AppUtils.instance().getScreenWidth(getContext()) -
                                                           targetWidth)) {
                                                       handler.postDelayed(this, 1);
                                                   }
                                               }
                                           });
                        }
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // Only a collapse ends with a snap; an expanded bar stays where the shift
                        // left it.
                        if (!expanded) {
                            snapToEdge();
                        }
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
                transition.setDuration(200);
                TransitionManager.beginDelayedTransition(viewGroup, transition);
            }
        });
    }


    /**
     * Hides the buttons and shrinks the container to 58 dp before animating; bubbleWidth and
     * expandedWidth are reset to that size so the snap and the next expand measure from the round
     * bubble.
     */
    private void collapse() {//收缩
        buttonLayout.setVisibility(GONE);
        expanded = false;
        //收起到圆形
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerLayout
                .getLayoutParams();
        layoutParams.width = DimensionUtils.instance().dip2px(getContext(), 58);
        bubbleWidth = DimensionUtils.instance().dip2px(getContext(), 58);
        expandedWidth = DimensionUtils.instance().dip2px(getContext(), 58);

        containerLayout.setLayoutParams(layoutParams);
        animateLayoutChange(containerLayout);
    }

    private void reset() {
    }

    /**
     * Sets only the container's x; the y argument is not applied, so snapping keeps the vertical
     * position.
     */
    private void moveContainer(float x, float y) {
        Log.d("TAGSS", x + "--");
        containerLayout.setX(x);
    }

    /**
     * 隐藏邀请弹窗
     */
    public void hideInvitations() {
        topInvitation.setVisibility(GONE);
        bottomInvitation.setVisibility(GONE);
    }

    /**
     * Uses 190 dp when the mic button applies (micState 1, 2 or 4) and otherwise 159 dp, hiding
     * that button. The padding and the new width are set before animateLayoutChange so the
     * transition animates to them.
     */
    public void expand() {//扩展界面
        expanded = true;
        buttonLayout.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerLayout
                .getLayoutParams();
        if (micState == 1 || micState == 2 || micState == 4) { //收听或者闭麦
            volumeView.setVisibility(VISIBLE);
            targetWidth = DimensionUtils.instance().dip2px(getContext(), 190);
            layoutParams.width = DimensionUtils.instance().dip2px(getContext(), 190);
        } else {
            targetWidth = DimensionUtils.instance().dip2px(getContext(), 159);
            layoutParams.width = DimensionUtils.instance().dip2px(getContext(), 159);
            volumeView.setVisibility(GONE);
        }
        bubbleWidth = targetWidth;
        this.setPadding(0, 0, 0, 0);
        containerLayout.setLayoutParams(layoutParams);
        animateLayoutChange(containerLayout);
    }

    /**
     * 吸边之前，先收起
     */
    @Override
    public void onPreTouch() {
        super.onPreTouch();
        snapToEdge();
        collapse();
        // MagnetView.onTouchEvent calls this before each event that reaches this frame itself;
        // clearing the flag makes the next quick tap on the container expand again.
        isCollapsedTapped = false;
    }

    /**
     * 显示邀请
     */
    public void showInvitation(int howId) {
        // The field keeps the seat for onClick. The local position below is a side flag, 1 when
        // the bubble's centre is in the left half of the screen and 0 otherwise, used only to
        // choose the art and x.
        this.position = howId;
        int position;
        if (containerLayout.getX() + bubbleWidth / 2 < AppUtils.instance().getScreenWidth
                (getContext()) / 2) {
            position = 1;
        } else {
            position = 0;
        }
        bottomInvitation.setVisibility(GONE);
        topInvitation.setVisibility(GONE);
        containerY = containerLayout.getY();
        // The top popup is used when there is room above, meaning the container's y exceeds 87 dp
        // plus the status bar, e.g. 261 + 72 = 333 px at 3x density; it is placed 87 dp above the
        // container. Otherwise the bottom popup goes 58 dp below it.
        if (containerY > DimensionUtils.instance().dip2px(getContext(), 87) + StatusBarUtils.instance()
                .getStatusBarHeight(getContext())) {
            topInvitation.setVisibility(VISIBLE);
            if (position != 0) {
                topInvitation.setBackgroundResource(R.drawable.icon_voice_up_left_pop);
                topInvitation.setX(0);
            } else {
                topInvitation.setBackgroundResource(R.drawable.icon_voice_up_right_pop);
                // A right-side popup starts 123 dp left of the screen's right edge.
                topInvitation.setX(AppUtils.instance().getScreenWidth(getContext()) - DimensionUtils
                        .instance().dip2px(getContext(), 123));
            }
            topInvitation.setY(containerY - DimensionUtils.instance().dip2px(getContext(), 87));
        } else {
            if (position != 0) {
                bottomInvitation.setBackgroundResource(R.drawable.icon_voice_bottom_left_pop);
                bottomInvitation.setX(10);
            } else {
                bottomInvitation.setBackgroundResource(R.drawable.icon_voice_bottom_right_pop);
                bottomInvitation.setX(AppUtils.instance().getScreenWidth(getContext()) -
                        DimensionUtils.instance().dip2px(getContext(), 123));
            }
            bottomInvitation.setY(containerLayout.getY() + DimensionUtils.instance().dip2px(getContext(), 58));
            bottomInvitation.setVisibility(VISIBLE);
        }
    }

    /**
     * Steps the playback state: paused resumes, playing pauses, stopped starts again, and each
     * step is mirrored on rotateAnimator when it exists. Any other value, including the initial 0,
     * changes nothing.
     */
    public void togglePlayback() {
        if (playState == STATE_PAUSED) {
            if (rotateAnimator != null) rotateAnimator.resume();
            playState = STATE_PLAYING;
        } else if (playState == STATE_PLAYING) {
            if (rotateAnimator != null) rotateAnimator.pause();
            playState = STATE_PAUSED;
        } else if (playState == STATE_STOPPED) {
            if (rotateAnimator != null) rotateAnimator.start();
            playState = STATE_PLAYING;
        }
    }

    /**
     * Ends the rotation and marks the state stopped, so the next toggle calls start on the
     * animator rather than resume.
     */
    public void stopPlayback() {
        if (rotateAnimator != null) rotateAnimator.end();
        playState = STATE_STOPPED;
    }

    /**
     * 设置麦位状态
     */
    public void setMicState(int s) {
        // Stores any value, but only 0 (hide) and 1, 2 or 4 (show with a per-state icon) change
        // the button; other values leave it as it is.
        micState = s;
        if (s == 0) {
            volumeView.setVisibility(GONE);
        } else if (s == 1) {
            volumeView.setVisibility(VISIBLE);
            volumeView.setImageResource(R.drawable.icon_voice_room_volume);
        } else if (s == 2) {
            volumeView.setVisibility(VISIBLE);
            volumeView.setImageResource(R.drawable.icon_voice_room_closed_wheat);
        } else if (s == 4) {
            volumeView.setVisibility(VISIBLE);
            volumeView.setImageResource(R.drawable.icon_voice_homeowner_mute);
        }
    }

    @Override
    public void snapToEdge() {
        if (edgeAdsorber != null) {
            edgeAdsorber.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Sends 0 for cancel or 1 for confirm, together with the seat saved by showInvitation;
        // other ids return without notifying.
        int show;
        switch (v.getId()) {
            case R.id.iv_bottom_cancel:
            case R.id.iv_top_cancel:
                topInvitation.setVisibility(GONE);
                bottomInvitation.setVisibility(GONE);
                show = 0;
                break;
            case R.id.iv_bottom_determine:
            case R.id.iv_top_determine:
                topInvitation.setVisibility(GONE);
                bottomInvitation.setVisibility(GONE);
                show = 1;
                break;
            default:
                return;
        }
        notifyInviteChoice(show, position);
    }

    /**
     * Slides the container's x to a screen edge over 400 ms, one step per main-loop message.
     */
    protected class EdgeAdsorber implements Runnable {

        private Handler handler;
        private float startX, startY;
        private long startTime;
        boolean isLeftEdge;

        EdgeAdsorber() {
            handler = new Handler(Looper.getMainLooper());
        }

        /**
         * 取消操作
         */
        private void cancel() {
            handler.removeCallbacks(this);
        }

        /**
         * 吸边开始
         */
        void start() {
            // The side is chosen from the bubble's centre against half the screen width: x 700
            // with a 174 px bubble gives 787, right of 540 on a 1080 px screen.
            isLeftEdge = containerLayout.getX() + bubbleWidth / 2 < AppUtils.instance()
                    .getScreenWidth(getContext()) / 2;
            startX = containerLayout.getX();
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops reposting once the root view has no parent.
            if (FloatingVoiceView.this.getRootView() != null && FloatingVoiceView.this.getRootView()
                    .getParent() != null) {
                // Progress rises from 0 to 1 over 400 ms and is clamped at 1.
                float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400.0F);
                float deltaY = (startY - FloatingVoiceView.this.getY()) * progress;
                if (isLeftEdge) {
                    // Left side: x falls linearly from startX to 0.
                    float deltaX = startX * (1 - progress);
                    FloatingVoiceView.this.moveContainer(deltaX, deltaY);
                } else {
                    // Right side: x rises linearly from startX to the screen width minus
                    // bubbleWidth; the example above gives 700 + 206 * 0.5 = 803 halfway and 906
                    // at the end.
                    float deltaX = (AppUtils.instance().getScreenWidth(getContext()) - startX -
                            bubbleWidth) * progress;
                    FloatingVoiceView.this.moveContainer(startX + deltaX, deltaY);
                }
                // Reposts until progress reaches 1; that last frame lands exactly on the edge.
                if (progress < 1) {
                    handler.post(this);
                }
            }
        }
    }

    @Override
    protected void updateScreenBounds() {
        maxX = AppUtils.instance().getScreenWidth(getContext()) - this.getWidth();
        maxY = AppUtils.instance().getScreenHeight(getContext());
    }

    /**
     * 控制头像
     */
    public void setIconImage(@DrawableRes int res) {
        floatingIcon.setImageResource(res);
    }

    /**
     * 设置头像
     */
    public void setImageHead(String imagUrl) {
        // Loads the avatar with 12 dp rounded corners, passing default_head to the loader.
        ImageLoaderUtil.loadRoundedImage(floatingIcon, imagUrl, DimensionUtils.instance().dip2px(PlayApplication.getInstance(), 12), R.drawable.default_head);
    }

    /**
     * 设置音乐的开关按钮
     */
    public void setIsSound(boolean isSoundOn) {
        // Only sets the flag and icon; it does not call notifySoundToggled, so the listener is not
        // told.
        this.isSoundOn = isSoundOn;
        muteView.setImageResource(isSoundOn ? R.drawable.icon_voice_room_voice :
                R.drawable.icon_voice_room_mute);
    }
}
