/*
 * Screen for recording, replaying, deleting and saving a voice signature. start opens it for a
 * result, passing the current URL and duration as extras. initData restores a saved voice from the
 * bundle, and RecordingView callbacks deliver new recordings into voicePath and voiceDuration. Two
 * panels swap visibility: rl_voiceautograph shows a finished voice with its countdown and lottie
 * animation, recordingview_voice shows the recorder, and the player listener updates whichever one
 * is visible. Saving either uploads the new file and submits its URL and length, or, after a saved
 * voice was deleted, asks the server to delete it and returns RESULT_CLEARED.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.api.PostApi;
import com.obvadex.renrenplay.android.audio.view.RecordingView;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import com.google.gson.Gson;

public class EditVoiceAutographActivity extends BaseActivity{

    /**
     * Request code passed by start, so the launching activity can match this screen's result.
     */
    public static final int REQUEST_CODE = 811;
    /**
     * Result code set only by finishWithClearedVoice, with an empty URL and a zero duration and id
     * in the data.
     */
    public static final int RESULT_CLEARED = 812;

    @BindView(R.id.recordingview_voice)
    RecordingView recordingview_voice;
    @BindView(R.id.tv_voiceautograph_duration)
    TextView tv_voiceautograph_duration;
    @BindView(R.id.iv_voiceautograph_play)
    ImageView iv_voiceautograph_play;
    @BindView(R.id.rl_voiceautograph)
    RelativeLayout rl_voiceautograph;
    @BindView(R.id.iv_voiceautograph_del)
    ImageView iv_voiceautograph_del;
    @BindView(R.id.lottie_voiceautograph)
    LottieAnimationView lottie_voiceautograph;

    private String voicePath; //本次录音的地址
    private int voiceDuration; //本次录音时长
    private String savedUrl; //已保存的录音
    private int savedDuration; //已保存的录音时长
    private boolean voiceDeleted = false; //录音是否已清除


    /**
     * Uses startActivityForResult on the given activity, so a result set here reaches that
     * activity under REQUEST_CODE.
     */
    public static void start(BaseActivity activity, String voiceUrl, int voiceDuration) {
        Intent intent = new Intent(activity, EditVoiceAutographActivity.class);
        intent.putExtra("voice_url", voiceUrl);
        intent.putExtra("voice_duration", voiceDuration);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public int getContentLayout() {
        return R.layout.act_edit_voice_autograph;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a restored bundle with a non-empty voice_url switches to the playback panel;
        // otherwise the recorder stays showing and savedUrl stays null.
        if (savedInstanceState != null) {
            savedUrl = savedInstanceState.getString("voice_url");
            savedDuration = savedInstanceState.getInt("voice_duration");
            if (!TextUtils.isEmpty(savedUrl)) {
                showRecordedVoice(savedDuration);
            }
        }

        setupListeners();
    }

    private void setupListeners() {
        ((TitleLayout) findViewById(R.id.titleview_voice_autograph)).setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                saveVoice();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        recordingview_voice.setOnSendVoiceListener(new RecordingView.OnSendVoiceListener() {
            @Override
            public void onRecordStateChanged(boolean isRecording) {

            }

            @Override
            public void onPlay(String voice) {
                // Plays the just-recorded file with its own length; togglePlayback's listener
                // updates whichever panel is visible.
                togglePlayback(voice, voiceDuration);
            }

            @Override
            public void onSend(String voice, long duration) {
                // Stops any playback before the recording is replaced, so the next tap on play
                // starts the new file.
                AudioPlayer.getInstance().stop(false);
                iv_voiceautograph_play.setImageResource(R.drawable.profile_voice_autograph_play);
                voicePath = voice;
                // duration is cut to whole seconds by integer division: 5800 becomes 5.
                voiceDuration = (int)(duration / 1000);
                // Switches to the playback panel, which hides the recorder until the voice is
                // deleted.
                showRecordedVoice(voiceDuration);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen pauses. The lottie null check covers a pause after
        // the views were unbound.
        AudioPlayer.getInstance().stop(false);
        if (lottie_voiceautograph != null) {
            lottie_voiceautograph.pauseAnimation();
        }
    }

    @OnClick({R.id.iv_voiceautograph_play, R.id.iv_voiceautograph_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_voiceautograph_play:
                String audioFile;
                int second;
                // A new recording in voicePath wins over savedUrl, so after recording, the play
                // button replays the new file rather than the saved one.
                if (!TextUtils.isEmpty(voicePath)) {
                    audioFile = voicePath;
                    second = voiceDuration;
                } else {
                    audioFile = savedUrl;
                    second = savedDuration;
                }
                togglePlayback(audioFile, second);
                break;
            case R.id.iv_voiceautograph_del:
                confirmDeleteVoice();
                break;
        }
    }

    //切换录音播放状态
    private void togglePlayback(String voice, int second) {
        // The singleton holds one listener, so it is replaced on every toggle. second is captured
        // so the countdown and the reset label use the length of the file now being played.
        AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
            @Override
            public void onStart() {
                // The null checks cover callbacks after the views were unbound, and isFinishing
                // drops updates while the screen is closing.
                if (rl_voiceautograph != null && recordingview_voice != null) {
                    if (isFinishing()) {
                        return;
                    }
                    // The two panels are expected to be in opposite states; when both are visible
                    // or both gone, neither branch runs and the callback does nothing.
                    if (rl_voiceautograph.getVisibility() == View.VISIBLE
                            && recordingview_voice.getVisibility() == View.GONE) {
                        lottie_voiceautograph.cancelAnimation();
                        lottie_voiceautograph.playAnimation();
                        iv_voiceautograph_play.setImageResource(R.drawable.profile_voice_autograph_pause);
                    } else if (recordingview_voice.getVisibility() == View.VISIBLE
                            && rl_voiceautograph.getVisibility() == View.GONE) {
                        recordingview_voice.startPlayState();
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
                if (rl_voiceautograph != null && recordingview_voice != null) {
                    if (isFinishing()) {
                        return;
                    }
                    if (rl_voiceautograph.getVisibility() == View.VISIBLE
                            && recordingview_voice.getVisibility() == View.GONE) {
                        // Counts down in whole seconds: with second 10 and progress 3500, 3500 /
                        // 1000 is 3 by integer division, so the label reads 7s.
                        tv_voiceautograph_duration.setText((second - progress / 1000) + "s");
                    } else if (recordingview_voice.getVisibility() == View.VISIBLE
                            && rl_voiceautograph.getVisibility() == View.GONE) {
                        recordingview_voice.setProgress(progress);
                    }
                }
            }

            @Override
            public void onStop() {
                // Stop and completion both restore the full-length label and the play icon, or
                // reset the recorder's play state.
                resetPlaybackView(second);
            }

            @Override
            public void onComplete(int errorCode) {
                resetPlaybackView(second);
            }
        });
        // One toggle per tap, decided by the player itself: a tap while it plays stops it, any
        // other tap plays. The listener above switches the play/pause icon.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(true);
        } else {
            AudioPlayer.getInstance().play(voice, 0L);
        }
    }

    //确认删除录音
    private void confirmDeleteVoice() {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(this);
        customTipsDialog.showTips("", "确定要删除吗", true, "确定");
        customTipsDialog.show();
        customTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
            @Override
            public void onSubmitClick() {
                // Stops playback first so the deleted voice is not still playing once the recorder
                // is shown again.
                AudioPlayer.getInstance().stop(true);
                // Only the path is cleared here. The local file is deleted after a successful
                // upload, not on delete.
                voicePath = "";
                // voiceDeleted is set only when a saved voice existed. Deleting a fresh recording
                // that never reached the server makes save show the no-recording toast instead of
                // calling the delete endpoint.
                if(!TextUtils.isEmpty(savedUrl)) {
                    savedUrl = "";
                    voiceDeleted = true;
                }
                rl_voiceautograph.setVisibility(View.GONE);
                iv_voiceautograph_del.setVisibility(View.GONE);
                recordingview_voice.setVisibility(View.VISIBLE);
                customTipsDialog.dismiss();
            }
        });
    }

    //显示已录制的语音
    private void showRecordedVoice(int duration) {
        // Skips all updates if the views are not bound; only tv_voiceautograph_duration is
        // checked, and the other views are expected to be bound along with it.
        if(tv_voiceautograph_duration != null) {
            tv_voiceautograph_duration.setText(duration + "s");
            rl_voiceautograph.setVisibility(View.VISIBLE);
            iv_voiceautograph_del.setVisibility(View.VISIBLE);
            recordingview_voice.setVisibility(View.GONE);
        }
    }

    //重置播放视图
    private void resetPlaybackView(int duration) {
        if (rl_voiceautograph != null && recordingview_voice != null) {
            if (isFinishing()) {
                return;
            }
            if (rl_voiceautograph.getVisibility() == View.VISIBLE
                    && recordingview_voice.getVisibility() == View.GONE) {
                if (lottie_voiceautograph != null) {
                    lottie_voiceautograph.cancelAnimation();
                }
                if (iv_voiceautograph_play != null) {
                    iv_voiceautograph_play.setImageResource(R.drawable.profile_voice_autograph_play);
                }
                if (tv_voiceautograph_duration != null) {
                    tv_voiceautograph_duration.setText(duration + "s");
                }
            } else if (recordingview_voice.getVisibility() == View.VISIBLE
                    && rl_voiceautograph.getVisibility() == View.GONE) {
                if (recordingview_voice != null) {
                    recordingview_voice.resetPlayState();
                }
            }
        }
    }

    //保存录音
    private void saveVoice() {
        // The mobile-binding check comes first, so a user without a bound mobile goes to
        // EditInfoActivity and nothing is uploaded or deleted.
        if(!UserSessionManager.getInstance().isMobileBound()) {
            EditInfoActivity.start(this, EditInfoActivity.BIND_PHONE, "");
        } else {
            // Three outcomes: a new recording is uploaded and then submitted; no recording after
            // deleting a saved one clears it on the server; otherwise a toast says there is no
            // recording.
            if(!TextUtils.isEmpty(voicePath)) {
                PostApi.uploadHeadImage(voicePath, new StringActionListener() {
                    @Override
                    public void onSuccess(String s) {
                        // The local file is removed once the upload reports success, before the
                        // response is parsed.
                        FileUtils.instance().deleteFile(voicePath);
                        try {
                            // The response is parsed into url, second and id. Any exception thrown
                            // while parsing or reading those fields shows the upload-failed toast
                            // instead.
                            DynamicVoiceBean dynamicVoiceBean = new Gson().fromJson(s, DynamicVoiceBean.class);
                            submitVoiceAutograph(dynamicVoiceBean.url, dynamicVoiceBean.second, dynamicVoiceBean.id);
                        } catch (Exception e) {
                            ToastUtils.showShortToast("上传语音失败");
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        ToastUtils.showShortToast(StringUtils.instance().formartEmptyString(s));
                    }
                });
            } else {
                if(voiceDeleted) {
                    finishWithClearedVoice();
                } else {
                    ToastUtils.showShortToast("您还没有录音");
                }
            }
        }
    }

    //清除录音并退出
    private void finishWithClearedVoice() {
        // The result is set and the screen finished only when the server succeeds; on failure a
        // toast shows and the user stays here and can save again.
        UserApi.deleteVoiceSign(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String message) {
                Intent intent = new Intent();
                intent.putExtra("voice_url", "");
                intent.putExtra("voice_duration", 0);
                intent.putExtra("voice_id", 0);
                setResult(RESULT_CLEARED, intent);
                finish();
            }

            @Override
            public void onFail(int code, String message, String url) {
                ToastUtils.showShortToast(message);
            }
        });
    }

    //提交语音签名
    private void submitVoiceAutograph(String url, int second, long id) {
        // Only the uploaded URL and its length in seconds are sent; every other profile argument
        // is passed as an empty string.
        UserApi.updateProfileAndSubmit("", "", "", "", "", "", "", url, second, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String message) {
              ToastUtils.showShortToast("修改已提交，稍后会自动生效");
              // Finishes without setResult, so the caller gets the default result rather than
              // RESULT_CLEARED.
              finish();
            }

            @Override
            public void onFail(int code, String message, String url) {
                ToastUtils.showShortToast(message);
            }
        });
    }
}
