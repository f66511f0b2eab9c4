/*
 * Runs on the main thread after a complete GIF download. It joins the directory and the file name,
 * has the task's ImageUtils scan that path with the task's activity, and then shows the success
 * toast.
 */
package com.obvadex.renrenplay.android.util;

class MediaScanRunnable implements Runnable {

    final GifDownloadTask gifDownloadTask;
    final String imagePath;
    final String fileName;

    MediaScanRunnable(GifDownloadTask gifDownloadTask, String imagePath, String fileName) {
        this.gifDownloadTask = gifDownloadTask;
        this.imagePath = imagePath;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        gifDownloadTask.imageUtils.scanMediaFile(gifDownloadTask.activity, imagePath + fileName);
        ToastUtils.showShortToast("保存成功");
    }
}
