/*
 * Builds a recording panel in code: a time label and three text buttons stacked vertically. One
 * tap on the record button starts recording to an AAC file in the app's audio folder, and the next
 * tap stops it. While recording, a Runnable updates the elapsed seconds once a second. After a
 * stop that succeeds, the play and send buttons appear and hand the file path to the listener. The
 * listener also hears each start and stop, and the host reports preview playback back through
 * setProgress, startPlayState and resetPlayState.
 */
package com.obvadex.renrenplay.android.audio.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.utils.FileUtils;

import java.io.File;

/**
 * 录音面板：点击开始录音，再点击停止；录好后可试听、发送或重录。
 */
public class RecordingView extends LinearLayout {

    /**
     * The host implements this to play and send the recorded file; the view does no playback
     * itself.
     */
    public interface OnSendVoiceListener {
        /**
         * @param path 录音文件
         * @param ms   录音时长（毫秒）
         */
        void onSend(String path, long ms);

        void onPlay(String path);

        void onRecordStateChanged(boolean recording);
    }

    private final TextView timeView;
    private final TextView recordButton;
    private final TextView playButton;
    private final TextView sendButton;
    private OnSendVoiceListener listener;
    private MediaRecorder recorder;
    private String fileName;
    private String path;
    private long startTime;
    private long duration;

    /**
     * Reposts itself every second until stopRecord removes it; it shows whole seconds since
     * startTime.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeView.setText((SystemClock.elapsedRealtime() - startTime) / 1000 + "s");
            postDelayed(this, 1000);
        }
    };

    public RecordingView(Context context) {
        this(context, null);
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        timeView = addText("0s");
        recordButton = addText("点击录音");
        playButton = addText("试听");
        sendButton = addText("发送");
        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null recorder means recording is under way, so the same button toggles
                // between start and stop.
                if (recorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlay(path);
                }
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSend(path, duration);
                }
            }
        });
        // Play and send stay hidden until a recording has finished without error.
        showRecorded(false);
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void showRecorded(boolean recorded) {
        playButton.setVisibility(recorded ? VISIBLE : GONE);
        sendButton.setVisibility(recorded ? VISIBLE : GONE);
    }

    public void setOnSendVoiceListener(OnSendVoiceListener listener) {
        this.listener = listener;
    }

    /**
     * 下一次录音的文件名
     */
    public void setFileName(String fileName) {
        // The name stays in use for each later recording until it is replaced; while it is null, a
        // timestamped .m4a name is built instead.
        this.fileName = fileName;
    }

    private void startRecord() {
        File dir = new File(FileUtils.instance().getAudioPath());
        dir.mkdirs();
        String name = fileName != null ? fileName : "voice_" + System.currentTimeMillis() + ".m4a";
        path = new File(dir, name).getPath();
        // MediaRecorder needs this order: source, format, encoder, output file, then prepare and
        // start.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            showRecorded(false);
            return;
        }
        // The clock starts only after start() succeeds, so setup time is not counted in the
        // duration.
        startTime = SystemClock.elapsedRealtime();
        // Hides play and send from any earlier take, since the file at path is being rewritten.
        showRecorded(false);
        recordButton.setText("点击停止");
        post(tick);
        if (listener != null) {
            listener.onRecordStateChanged(true);
        }
    }

    private void stopRecord() {
        removeCallbacks(tick);
        // Duration is taken before stop(), so it covers the time up to the tap.
        duration = SystemClock.elapsedRealtime() - startTime;
        boolean ok = true;
        try {
            // stop() can throw a RuntimeException; the take then counts as failed and play and
            // send stay hidden.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            ok = false;
        }
        // The recorder is released and nulled either way, so the next tap starts a new recording.
        recorder.release();
        recorder = null;
        timeView.setText(duration / 1000 + "s");
        recordButton.setText("重录");
        showRecorded(ok);
        if (listener != null) {
            listener.onRecordStateChanged(false);
        }
    }

    /**
     * 试听中的进度（毫秒）
     */
    public void setProgress(int ms) {
        // Whole seconds, truncated: 2999 ms shows "2s".
        timeView.setText(ms / 1000 + "s");
    }

    public void startPlayState() {
        playButton.setText("播放中");
    }

    public void resetPlayState() {
        playButton.setText("试听");
        // Puts the label back to the recorded length once the preview ends.
        timeView.setText(duration / 1000 + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window while recording still stops the recorder and tells the listener.
        if (recorder != null) {
            stopRecord();
        }
    }
}
