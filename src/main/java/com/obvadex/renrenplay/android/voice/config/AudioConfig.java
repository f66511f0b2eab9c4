/*
 * Holds fixed audio format constants and sizes recording buffers for mono 16-bit PCM.
 */
package com.obvadex.renrenplay.android.voice.config;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * 音频格式配置
 */
public class AudioConfig {
    public final static int frameSize = 160; //每帧数据 byte 160
    public final static int channelCount = 2;//声道
    public final static int sampleRate = 22050;//采样率

    // 按帧大小向上对齐
    private static int alignToFrame(int bytes) {
        // For 300 bytes, 300 / 160 = 1.875 rounds up to 2 frames, giving 320 bytes; 0 stays 0.
        int frameIndex = (int) Math.ceil(1.0 * bytes / frameSize);
        return frameIndex * frameSize;
    }

    /**
     * 获取最小录音缓冲区大小
     * @param sampleRate 采样率
     */
    public static int getMinBufferSize(int sampleRate) {
        return AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }
}
