/*
 * Shows one work as a page and keeps its controls in step with the PlayerManager singleton.
 * setData fills the static parts from the list entry, then loads the work's detail. The like,
 * comment, role and report buttons need that detail and do nothing until it arrives. playStart
 * registers the view as a player listener and makes its position the player's current index. After
 * that, player callbacks update the button and progress bar only while this page is current.
 * position ties the page to the player, so it must equal the work's index in the player's list.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.playdetail.PlayDetailService;
import com.alnedex.library.piaxi.PiaXiPlayerFacade;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.audio.AudioState;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;
import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * One work on the play detail screen: cover, name and author, a play button with a progress bar
 * driven by PlayerManager, and like, comment, roles and report buttons. Playing a page makes its
 * work PlayerManager's current item.
 */
public class PiaXiPlayDetailItemView extends LinearLayout implements PlayerManager.PlayerViewListener {
    /**
     * The list entry bound last. Until setData runs it is null, and playback does nothing.
     */
    private RecommendBean work;
    @Nullable
    private PiaXiPlayDetailModel playDetailModel;
    private int position;
    private int duration;
    private int currentCaption = -1;
    private int rangeMax;
    private int rangeMin;
    private OnCommitClickListener commitListener;
    private OnReportClickListener reportListener;
    private OnRoleClickListener roleListener;

    public PiaXiPlayDetailItemView(Context context) {
        super(context);
    }

    public PiaXiPlayDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.piaxi_play_item_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles only when the player is prepared and already on this page.
                // Otherwise it starts this page from the beginning.
                if (PlayerManager.instance.isPrepared() && work != null && PlayerManager.instance.getCurrentIndex() == position) {
                    PlayerManager.instance.togglePlayPause();
                } else {
                    playStart();
                }
            }
        });
        findViewById(R.id.piaxi_play_item_comment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commitListener != null && playDetailModel != null) commitListener.onCommitClick(playDetailModel);
            }
        });
        findViewById(R.id.piaxi_play_item_report).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportListener != null && playDetailModel != null) reportListener.onReportClick(view, playDetailModel);
            }
        });
        findViewById(R.id.piaxi_play_item_role).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roleListener != null && playDetailModel != null) roleListener.onRoleClick(view, playDetailModel);
            }
        });
        findViewById(R.id.piaxi_play_item_zan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleZan();
            }
        });
        ((SeekBar) findViewById(R.id.piaxi_play_item_seek)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. setProgress also fires this listener, with fromUser false,
                // and those calls are ignored.
                if (fromUser) seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Nullable
    public PiaXiPlayDetailModel getPlayDetailModel() {
        return playDetailModel;
    }

    public void setData(@NonNull RecommendBean work, int style, int position, int playPosition) {
        this.work = work;
        this.position = position;
        // Cleared first, so buttons that need the detail do nothing until the new work's detail
        // arrives, rather than acting on the previous work's.
        this.playDetailModel = null;
        ((TextView) findViewById(R.id.piaxi_play_item_name)).setText(work.getWork_name());
        if (work.getPlay_user() != null) {
            ((TextView) findViewById(R.id.piaxi_play_item_user_name)).setText(work.getPlay_user().getUser_name());
            Glide.with(getContext()).load(work.getPlay_user().getHead_url()).placeholder(R.drawable.defaul_header)
                    .into((ImageView) findViewById(R.id.piaxi_play_item_user_ic));
        }
        Glide.with(getContext()).load(work.getCover_image()).placeholder(R.drawable.piaxi_defaul_img).centerCrop()
                .into((ImageView) findViewById(R.id.piaxi_play_item_cover));
        // Shows the list's like count and a comment count of 0 until the detail fills in both.
        showCounts(work.getZan_count(), 0);
        final int workId = work.getId();
        AlnedexServiceContext.playDetailService().loadData(workId, PlayerManager.instance.getPageNumber(), new PlayDetailService.CallBack() {
            @Override
            public void onSuccess(@NonNull PiaXiPlayDetailModel model) {
                // A recycled page may be rebound to another work before the answer comes, so the
                // id check drops late answers for the old work. onFail leaves the list's counts on
                // screen.
                if (PiaXiPlayDetailItemView.this.work != null && PiaXiPlayDetailItemView.this.work.getId() == workId) {
                    playDetailModel = model;
                    showCounts(model.getZan_count(), model.getComment_count());
                }
            }

            @Override
            public void onFail(int code, @NonNull String msg) {
            }
        });
    }

    private void showCounts(int zanCount, int commentCount) {
        ((TextView) findViewById(R.id.piaxi_play_item_zan)).setText("赞 " + zanCount);
        ((TextView) findViewById(R.id.piaxi_play_item_comment)).setText("评论 " + commentCount);
    }

    /**
     * The comment sheet's new count.
     */
    public void setCommentCount(int count) {
        if (playDetailModel != null) {
            playDetailModel.setComment_count(count);
            showCounts(playDetailModel.getZan_count(), count);
        }
    }

    private void toggleZan() {
        // A like goes through only on the current page, and only once the detail has loaded.
        if (playDetailModel == null || PlayerManager.instance.getCurrentIndex() != position) {
            return;
        }
        final PiaXiPlayDetailModel detail = playDetailModel;
        AudioState state = new AudioState();
        // completed is true when zan_status is 1, and false for any other value.
        state.setCompleted(playDetailModel.getZan_status() == 1);
        PlayerManager.instance.toggleZan(state, new PiaXiPlayerFacade.AudioCallBack() {
            @Override
            public void onFail(int code, @NonNull String message) {
            }

            @Override
            public void onSuccess() {
                // The new like count is read from the player's list entry at position, so position
                // must index that list.
                showCounts(PlayerManager.instance.getPlayList().get(position).getZan_count(), detail.getComment_count());
            }
        });
    }

    /**
     * Makes this page's work the current item and plays it (its detail is loaded first when not
     * cached).
     */
    public void playStart() {
        if (work == null) {
            return;
        }
        // The listener registration lasts until releasePlayer, so the page keeps hearing callbacks
        // after another page becomes current.
        PlayerManager.instance.addPlayerViewListener(this);
        PlayerManager.instance.setCurrentIndex(position);
        PlayerManager.instance.setPlayId(work.getId());
        PlayerManager.loadDetailFromListener(PlayerManager.instance);
    }

    public void playStop() {
        PlayerManager.instance.pausePlayback();
    }

    public void setProgress(int progress, int duration) {
        this.duration = duration;
        SeekBar seekBar = findViewById(R.id.piaxi_play_item_seek);
        // A negative duration is clamped to 0 for the bar's maximum.
        seekBar.setMax(Math.max(duration, 0));
        seekBar.setProgress(progress);
        ((TextView) findViewById(R.id.piaxi_play_item_time)).setText(time(progress) + "/" + time(duration));
    }

    private static String time(int ms) {
        // For example, 83,500 ms gives 83 s, shown as 01:23. Negative values show 00:00.
        int s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void seekTo(int time) {
        PlayerManager.instance.seekTo(time);
    }

    /**
     * newState 1 is playing; anything else shows the play button.
     */
    public void setPlayerState(int oldState, int newState) {
        ((ImageView) findViewById(R.id.piaxi_play_item_play)).setImageResource(
                newState == 1 ? R.mipmap.piaxi_player_pause_ic : R.mipmap.piaxi_player_start_ic);
    }

    public void releasePlayer() {
        PlayerManager.instance.removePlayerViewListener(this);
    }

    /**
     * The caption line being read moves from lastIndex to curIndex.
     */
    public void playItem(int lastIndex, int curIndex) {
        currentCaption = curIndex;
    }

    public void playRevisedItem(int lastIndex, int curIndex, int reviseIndex) {
        currentCaption = reviseIndex;
    }

    public void setPlayRange(int max, int min) {
        rangeMax = max;
        rangeMin = min;
    }

    public void setOnCommitBtnClick(@Nullable OnCommitClickListener listener) {
        this.commitListener = listener;
    }

    public void setOnReportBtnClick(@Nullable OnReportClickListener listener) {
        this.reportListener = listener;
    }

    public void setOnRoleBtnClick(@Nullable OnRoleClickListener listener) {
        this.roleListener = listener;
    }

    private boolean isCurrent() {
        // Current means this page's position equals the player's current index. The work itself is
        // not compared.
        return work != null && PlayerManager.instance.getCurrentIndex() == position;
    }

    @Override
    public void onProgress(int currentPosition) {
        // Every registered page hears every callback, so each page checks isCurrent before
        // touching its bar.
        if (isCurrent()) setProgress(currentPosition, PlayerManager.instance.getDuration());
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onComplete() {
        // Only newState picks the icon, so oldState has no effect on what is shown.
        if (isCurrent()) setPlayerState(1, 0);
    }

    @Override
    public void onPreparing() {
    }

    @Override
    public void onStart() {
        // A registered page that is not current is set to the play icon when another page starts.
        setPlayerState(0, isCurrent() ? 1 : 0);
    }

    @Override
    public void onStop() {
        // Stop and pause show the play icon on every registered page, whether current or not.
        setPlayerState(1, 0);
    }

    @Override
    public void onPause() {
        setPlayerState(1, 0);
    }

    public interface OnCommitClickListener {
        void onCommitClick(@NonNull PiaXiPlayDetailModel model);
    }

    public interface OnReportClickListener {
        void onReportClick(@NonNull View view, @NonNull PiaXiPlayDetailModel model);
    }

    public interface OnRoleClickListener {
        void onRoleClick(@NonNull View view, @NonNull PiaXiPlayDetailModel model);
    }
}
