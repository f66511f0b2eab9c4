// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a sound element, held as the local recording.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final String uuid;
    private final int dataSize;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.uuid = uuidOf(path);
        this.dataSize = sizeOf(path);
        this.duration = duration;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getDuration() {
        return duration;
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        download(this.path, path, callback);
    }
}
