// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message element; a download copies the element's file on this device.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class V2TIMElem {

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * Here the UUID is built from the path's hash and file name, not issued by the server as in
     * the Tencent IM SDK.
     */
    static String uuidOf(String path) {
        return path == null ? "" : Integer.toHexString(path.hashCode()) + "_" + new File(path).getName();
    }

    static int sizeOf(String path) {
        return path == null ? 0 : (int) new File(path).length();
    }

    /** Copies the element's local file to the asked path, as a download would. */
    static void download(String from, String to, V2TIMDownloadCallback callback) {
        if (from == null || !new File(from).exists() || to == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "file not found"));
            return;
        }
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_IO_OPERATION_FAILED, e.getMessage()));
            return;
        }
        long size = target.length();
        V2TIMManager.post(() -> {
            // Progress is reported only once, at full size, just before success; the SDK reports
            // progress as the bytes arrive.
            callback.onProgress(new V2ProgressInfo(size, size));
            callback.onSuccess();
        });
    }
}
