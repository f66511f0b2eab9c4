// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a video element, held as the local video and snapshot.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

public class V2TIMVideoElem extends V2TIMElem {
    private final String videoPath;
    private final String snapshotPath;
    private final String videoUUID;
    private final String snapshotUUID;
    private final int videoSize;
    private final int snapshotSize;
    private final int snapshotWidth;
    private final int snapshotHeight;
    private final int duration;

    V2TIMVideoElem(String videoPath, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.videoUUID = uuidOf(videoPath);
        this.snapshotUUID = uuidOf(snapshotPath);
        this.videoSize = sizeOf(videoPath);
        this.snapshotSize = sizeOf(snapshotPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (snapshotPath != null) {
            BitmapFactory.decodeFile(snapshotPath, options);
        }
        this.snapshotWidth = Math.max(options.outWidth, 0);
        this.snapshotHeight = Math.max(options.outHeight, 0);
        this.duration = duration;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public int getDuration() {
        return duration;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public int getSnapshotSize() {
        return snapshotSize;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    /**
     * Only the snapshot can be fetched in this stub; the SDK's class also has downloadVideo and
     * getters for the local video and snapshot paths.
     */
    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        download(snapshotPath, path, callback);
    }
}
