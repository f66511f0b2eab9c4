package com.alnedex.android.basics.service.third.network;

/**
 * Upload progress: bytes sent so far and the total to send.
 */
public interface ProgressListener {
    void onProgress(long current, long total);
}
