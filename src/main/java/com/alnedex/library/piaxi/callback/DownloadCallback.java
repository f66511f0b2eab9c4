/*
 * Reports a download's progress, then either its error or its finished file.
 */
package com.alnedex.library.piaxi.callback;

import java.io.File;

public interface DownloadCallback {
    void onProgress(int progress);
    void onError(Exception e);
    void onComplete(File outputFile);
}
