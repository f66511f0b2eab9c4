/*
 * Floating mini player that shows the current item's cover, a circular progress ring and
 * play/pause, close and expand buttons. It registers a listener with the PlayerManager singleton
 * while attached to a window and unregisters it on detach. Player events drive the cover image, a
 * long rotation-style animation on the cover, the start/pause icon and the progress ring. Tapping
 * expand reveals the play/pause and close buttons, and a HideControlsTask posted hideDelay later
 * collapses them again. Tapping the cover opens the detail activity for the manager's current list
 * position.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;

import org.jetbrains.annotations.NotNull;

/**
 * 显示当前播放的封面、进度和播放控制的视图
 */
public final class PiaXiPlayerView extends ConstraintLayout {

    @NotNull
    public ImageView iconView;
    @NotNull
    public ImageView startView;
    @NotNull
    public ImageView closeView;
    @NotNull
    public ImageView openView;
    /**
     * Started on the cover while playing and cleared on pause, preparing and detach; initView sets
     * its duration to 30 seconds.
     */
    private final Animation loadingAnim;
    @NotNull
    public PiaXiCircleProgressView progressView;
    /**
     * Milliseconds from the last control tap until hideRunnable collapses the buttons.
     */
    private final long hideDelay;
    // 收起播放/关闭按钮并显示展开按钮
    private Runnable hideRunnable;
    /**
     * Created in bindListeners and passed to PlayerManager in onAttachedToWindow and
     * onDetachedFromWindow, so the same object is added and removed.
     */
    private PlayerManager.PlayerViewListener playerListener;

    /**
     * Builds the listener that onAttachedToWindow registers with PlayerManager, and wires the
     * buttons. Each player event updates the cover, loadingAnim, the start icon and progressView
     * together.
     */
    private void bindListeners() {
        playerListener = new PlayerManager.PlayerViewListener() {
            @Override
            public void onLoading() {
                // A new item is loading, so the ring restarts at 0 and the cover shows the new
                // item's image, still while the animation is cleared.
                progressView.setProgress(0.0F);
                PiaXiPlayDetailModel model = PlayerManager.instance.getCurrentDetail();
                Glide.with(getContext()).load(model != null ? model.getCover_image() : null).centerCrop().into(iconView);
                iconView.clearAnimation();
                startView.setImageResource(R.mipmap.piaxi_player_start_ic);
            }

            @Override
            public void onStart() {
                // Playback start makes the whole view visible again, even after onPreparing hid
                // it.
                progressView.setProgress(0.0F);
                PiaXiPlayDetailModel model = PlayerManager.instance.getCurrentDetail();
                Glide.with(getContext()).load(model != null ? model.getCover_image() : null).centerCrop().into(iconView);
                iconView.startAnimation(loadingAnim);
                startView.setImageResource(R.mipmap.piaxi_player_pause_ic);
                PiaXiPlayerView.this.show();
            }

            @Override
            public void onStop() {
                startView.setImageResource(R.mipmap.piaxi_player_start_ic);
                // Resource 0 clears the cover image.
                iconView.setImageResource(0);
                progressView.setProgress(0.0F);
            }

            @Override
            public void onPause() {
                iconView.clearAnimation();
                startView.setImageResource(R.mipmap.piaxi_player_start_ic);
            }

            @Override
            public void onProgress(int progress) {
                PiaXiPlayerView.this.show();
                // Converts position to a 0..1 fraction: progress 30000 with duration 120000 gives
                // 0.25; a duration of 0 or less gives 0.
                float p = PlayerManager.instance.getDuration() > 0 ? 1.0F * (float) progress / (float) PlayerManager.instance.getDuration() : 0;
                progressView.setProgress(p);
            }

            @Override
            public void onComplete() {
                progressView.setProgress(1.0F);
                iconView.setImageResource(0);
            }

            @Override
            public void onPreparing() {
                // Resets the manager and hides the whole view; the next onStart or onProgress
                // shows it again.
                PlayerManager.instance.reset();
                iconView.clearAnimation();
                PiaXiPlayerView.this.hide();
            }
        };
        // The icon follows the state after the toggle. The pending hide is removed and posted
        // again, so the buttons collapse 1000 ms after the last tap.
        this.startView.setOnClickListener((v) -> {
            PlayerManager.instance.togglePlayPause();
            if (PlayerManager.instance.isPlaying()) {

                this.startView.setImageResource(R.mipmap.piaxi_player_pause_ic);
            } else {
                this.startView.setImageResource(R.mipmap.piaxi_player_start_ic);
            }

            this.getHandler().removeCallbacks(this.hideRunnable);
            this.getHandler().postDelayed(this.hideRunnable, this.hideDelay);
        });
        this.closeView.setOnClickListener(CloseClickListener.INSTANCE);
        // The extra keys "type", "postion" and "from" are the names the detail activity reads, so
        // they must stay as spelled.
        this.iconView.setOnClickListener((view) -> {
            Intent intent = new Intent(this.getContext(), PiaXiPlayDetailActivity.class);
            intent.putExtra("type", PlayerManager.instance.getPageNumber());
            intent.putExtra("postion", PlayerManager.instance.getCurrentIndex());
            intent.putExtra("from", PlayerManager.instance.getListSource());
            this.getContext().startActivity(intent);
            this.getHandler().removeCallbacks(this.hideRunnable);
            this.getHandler().postDelayed(this.hideRunnable, this.hideDelay);
        });
        // Shows the two controls and schedules their collapse after hideDelay.
        this.openView.setOnClickListener((v) -> {
            this.openView.setVisibility(GONE);
            this.startView.setVisibility(VISIBLE);
            this.closeView.setVisibility(VISIBLE);
            this.getHandler().postDelayed(this.hideRunnable, this.hideDelay);
        });
    }

    /**
     * Called during construction, before any listener is registered, to match the state the player
     * is already in.
     */
    private void bindPlayState() {
        if (PlayerManager.instance.isPlaying()) {
            PiaXiPlayDetailModel model = PlayerManager.instance.getCurrentDetail();
            Glide.with(getContext()).load(model != null ? model.getCover_image() : null).centerCrop().into(iconView);

            if (PlayerManager.instance.isPlaying()) {
                iconView.startAnimation(loadingAnim);
            }
            startView.setImageResource(R.mipmap.piaxi_player_pause_ic);
        } else {
            // When nothing is playing the whole mini player is hidden, not just its controls.
            hide();
        }
    }

    /**
     * Hides the entire view; HideControlsTask, by contrast, only collapses the buttons.
     */
    private void hide() {
        setVisibility(View.GONE);
    }

    public final void show() {
        setVisibility(View.VISIBLE);
    }

    public PiaXiPlayerView(@NotNull Context context) {
        super(context);
        // loadingAnim, hideDelay and hideRunnable must be set before initView, which sets the
        // animation's duration and wires handlers that use all three.
        this.loadingAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.piaxi_detail_loading);
        this.hideDelay = 1000L;
        this.hideRunnable = new HideControlsTask(this);
        this.initView(context);
    }

    public PiaXiPlayerView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.loadingAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.piaxi_detail_loading);
        this.hideDelay = 1000L;
        this.hideRunnable = new HideControlsTask(this);
        this.initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on every attach, as onDetachedFromWindow unregisters.
        PlayerManager.instance.addPlayerViewListener(this.playerListener);
        // onDetachedFromWindow cleared the animation, so it is restarted if playback continues.
        if (PlayerManager.instance.isPlaying()) {
            this.iconView.startAnimation(loadingAnim);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.piaxi_player_layout, this, true);
        this.iconView = (ImageView) this.findViewById(R.id.piaxi_player_ic);
        this.startView = (ImageView) this.findViewById(R.id.piaxi_player_start_iv);
        this.closeView = (ImageView) this.findViewById(R.id.piaxi_player_close_iv);
        this.openView = (ImageView) this.findViewById(R.id.piaxi_player_open);
        this.progressView = (PiaXiCircleProgressView) this.findViewById(R.id.piaxi_player_circle_progress);
        this.loadingAnim.setDuration(30000L);
        this.bindListeners();
        this.bindPlayState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation and unregisters, so player events no longer reach a view that is off
        // screen.
        this.iconView.clearAnimation();
        PlayerManager.instance.removePlayerViewListener(this.playerListener);
    }

    @NotNull
    public final ImageView getCloseView() {
        return this.closeView;
    }

    /**
     * Replacing a view through a setter does not move the click listeners set in bindListeners;
     * HideControlsTask reads the new view through the getters.
     */
    public final void setCloseView(@NotNull ImageView closeView) {
        this.closeView = closeView;
    }

    @NotNull
    public final ImageView getIconView() {
        return this.iconView;
    }

    public final void setIconView(@NotNull ImageView iconView) {
        this.iconView = iconView;
    }

    @NotNull
    public final ImageView getOpenView() {
        return this.openView;
    }

    public final void setOpenView(@NotNull ImageView openView) {
        this.openView = openView;
    }

    @NotNull
    public final PiaXiCircleProgressView getProgressView() {
        return this.progressView;
    }

    public final void setProgressView(@NotNull PiaXiCircleProgressView progressView) {
        this.progressView = progressView;
    }

    @NotNull
    public final ImageView getStartView() {
        return this.startView;
    }

    public final void setStartView(@NotNull ImageView startView) {
        this.startView = startView;
    }
}
