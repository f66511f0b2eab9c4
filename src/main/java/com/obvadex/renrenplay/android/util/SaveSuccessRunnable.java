package com.obvadex.renrenplay.android.util;

import android.text.TextUtils;

/**
 * Posted by BitmapSaveThread to the main thread. An empty path means the PNG write failed, and in
 * that case nothing is shown; otherwise it toasts success and asks the thread's ImageUtils to scan
 * the file.
 */
class SaveSuccessRunnable implements Runnable {

    final BitmapSaveThread bitmapSaveThread;
    final String path;

    SaveSuccessRunnable(BitmapSaveThread bitmapSaveThread, String path) {
        this.bitmapSaveThread = bitmapSaveThread;
        this.path = path;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(path)) {
            ToastUtils.showShortToast("保存成功");
            bitmapSaveThread.imageUtils.scanMediaFile(bitmapSaveThread.activity, path);
        }
    }
}
