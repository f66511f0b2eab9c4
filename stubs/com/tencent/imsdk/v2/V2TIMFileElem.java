// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a file element, held as the local file.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    private final String path;
    private final String fileName;
    private final String uuid;
    private final int fileSize;

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        this.uuid = uuidOf(path);
        this.fileSize = sizeOf(path);
    }

    public String getUUID() {
        return uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void downloadFile(String path, V2TIMDownloadCallback callback) {
        download(this.path, path, callback);
    }
}
