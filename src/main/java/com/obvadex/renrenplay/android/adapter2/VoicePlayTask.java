/*
 * Binds one voice post's play control to the shared AudioPlayer. run resets the control the
 * adapter tracked last and makes this row's animation view and duration text the adapter's current
 * ones. If the player is already playing this post's audio for this position, run also registers a
 * VoicePlayerCallback. The callback posts each player event to the main handler as a small
 * runnable. Those runnables start or reset the Lottie animation, count the duration text down, log
 * a finished play, and update the floating voice-room view and other audio sources.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.text.TextUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.tencentsdk.qcloud.tim.uikit.component.GroupChatInfoHolder;

/**
 * 公共语音播放任务
 */
class VoicePlayTask implements Runnable {
    /**
     * Runs for one voice item. The adapter holds a single shared lottieView, statusText and
     * voiceSeconds, so only the latest row tracks playback.
     */
    private DynamicAdapter adapter;
    private LottieAnimationView lottieView;
    private TextView statusText;
    private DynamicVoiceBean voiceBean;
    /**
     * Compared with AudioPlayer's mode to confirm the playing audio belongs to this row.
     */
    private int position;
    /**
     * dynamicId and userId are used only in the completion log.
     */
    private long dynamicId;
    private long userId;

    VoicePlayTask(DynamicAdapter adapter, LottieAnimationView lottieView, TextView statusText, DynamicVoiceBean voiceBean,
                  int position, long dynamicId, long userId) {
        this.adapter = adapter;
        this.lottieView = lottieView;
        this.statusText = statusText;
        this.voiceBean = voiceBean;
        this.position = position;
        this.dynamicId = dynamicId;
        this.userId = userId;
    }

    @Override
    public void run() {
        //先把之前播放的音频控件复原
        if (adapter.lottieView != null && adapter.statusText != null) {
            adapter.lottieView.cancelAnimation();
            adapter.lottieView.setProgress(0.0f);
            // adapter.voiceSeconds still holds the previous task's duration, so the old row shows
            // its full length again, e.g. "12s".
            adapter.statusText.setText(adapter.voiceSeconds + "s");
        }

        // The handover happens before the null check, so a row with no voice bean still becomes
        // the tracked one and gets reset by the next task.
        adapter.lottieView = lottieView;
        adapter.statusText = statusText;
        if (voiceBean == null) return;
        // Stored so the next task can restore this row's text.
        adapter.voiceSeconds = voiceBean.second;
        String url;
        // Every ".spx" in the URL is replaced, e.g. "a/b.spx" becomes "a/b.wav". The check below
        // compares the rewritten URL, so a match needs the player's current URL in its .wav form.
        if (voiceBean.url.contains(".spx")) {
            url = voiceBean.url.replace(".spx", ".wav");
        } else {
            url = voiceBean.url;
        }
        // If any of the three checks fails, no listener is registered and the row stays idle.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(AudioPlayer.getInstance().getCurrentUrl())
                && AudioPlayer.getInstance().getCurrentUrl().equals(url)
                && position == AudioPlayer.getInstance().getMode()) {
            //当前播放的正是这条动态时，监听其播放状态
            AudioPlayer.getInstance().setListener(new VoicePlayerCallback(this));
        }
    }

    /**
     * AudioPlayer 与 VoicePlayTask 的连接类
     */
    class VoicePlayerCallback implements AudioPlayer.Listener {
        final VoicePlayTask task;

        VoicePlayerCallback(VoicePlayTask task) {
            this.task = task;
        }

        @Override
        public void onStart() {
            // Posting to the main handler makes every view update below run on the main thread,
            // whatever thread the player reports from.
            PlayApplication.getMainHandler().post(new OnStartRunnable(this));
        }

        @Override
        public void onStop() {
            PlayApplication.getMainHandler().post(new OnStopRunnable(this));
        }

        @Override
        public void onComplete(int mode) {
            // The mode argument is not used.
            PlayApplication.getMainHandler().post(new OnFinishRunnable(this));
        }

        @Override
        public void onProgress(int progress) {
            PlayApplication.getMainHandler().post(new OnProgressRunnable(this, progress));
        }

        class OnStartRunnable implements Runnable {
            final VoicePlayerCallback callback;

            OnStartRunnable(VoicePlayerCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                // Goes through the task reference, so it animates this task's own view, not
                // whichever row the adapter tracks now.
                callback.task.lottieView.playAnimation();
                if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null
                        && FloatViewManager.getInstance().getFloatView() != null) {
                    // The float view gets state 2 here and state 3 on stop or finish, then refresh
                    // redraws it. This happens only inside a voice room and only when the manager
                    // and its view exist.
                    FloatViewManager.getInstance().getFloatView().state = 2;
                    FloatViewManager.getInstance().getFloatView().refresh();
                }
                if (GroupChatInfoHolder.getInstance().isMute()) {
                    GroupChatInfoHolder.getInstance().mute();
                }
                // VoiceStationPlayer is paused only when it reports being prepared.
                if (VoiceStationPlayer.getInstance().isPrepared()) {
                    VoiceStationPlayer.getInstance().pauseIfPlaying();
                }
                // The drag view is hidden only while the PiaXiSdk player is playing.
                if (PiaXiSdk.getPlayer().isPlaying()) {
                    FloatViewManager.getInstance().hideDragView();
                }
            }
        }

        class OnStopRunnable implements Runnable {
            final VoicePlayerCallback callback;

            OnStopRunnable(VoicePlayerCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                if (task.voiceBean == null) return;
                // Stop resets this task's own views to idle: the animation goes back to frame 0
                // and the text shows the full length.
                task.lottieView.cancelAnimation();
                task.lottieView.setProgress(0.0f);
                task.statusText.setText(task.voiceBean.second + "s");
                if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null
                        && FloatViewManager.getInstance().getFloatView() != null) {
                    FloatViewManager.getInstance().getFloatView().state = 3;
                    FloatViewManager.getInstance().getFloatView().refresh();
                }
            }
        }

        class OnFinishRunnable implements Runnable {
            final VoicePlayerCallback callback;

            OnFinishRunnable(VoicePlayerCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                if (task.voiceBean == null) return;
                //收集数据 播放时长
                Logger.log("audio_ugc_play", "shequ", task.dynamicId, task.userId, task.voiceBean.second);

                // Same reset as on stop, so a finished row looks idle again.
                callback.task.lottieView.cancelAnimation();
                callback.task.lottieView.setProgress(0.0f);
                callback.task.statusText.setText(callback.task.voiceBean.second + "s");

                if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null
                        && FloatViewManager.getInstance().getFloatView() != null) {
                    FloatViewManager.getInstance().getFloatView().state = 3;
                    FloatViewManager.getInstance().getFloatView().refresh();
                }
            }
        }

        class OnProgressRunnable implements Runnable {
            final VoicePlayerCallback callback;
            final int progress;

            OnProgressRunnable(VoicePlayerCallback callback, int progress) {
                this.callback = callback;
                this.progress = progress;
            }

            @Override
            public void run() {
                if (task.voiceBean == null) return;
                // The subtraction happens before string concatenation, and progress/1000 is
                // integer division. For example, second 15 with progress 4500 gives 15 - 4 and
                // shows "11s".
                task.statusText.setText(task.voiceBean.second - progress / 1000 + "s");
            }
        }
    }
}
