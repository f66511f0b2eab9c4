/*
 * Manages an app-specific folder tree under external storage and saves bitmaps into it. Every path
 * derives from the storage root plus appName, so setAppName or initFileDir changes every later
 * path; initFileDir also creates the root, download, image and voice folders. Other helpers
 * create, check and delete single files and directories, and scanMedia announces a new file to the
 * media scanner through a connection shared across calls.
 */
package com.obvadex.imsdk.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {
    private final static String TAG = "FileUtil";
    private static FileUtils sInstance;
    private String appName = "playapp";
    private String downloadPath;

    private FileUtils() {
    }

    public static FileUtils instance() {
        if (sInstance == null) {
            synchronized (FileUtils.class) {
                if (sInstance == null) sInstance = new FileUtils();
            }
        }
        return sInstance;
    }

    /**
     * bitmap保存成文件
     *
     * @param bitMap
     * @return
     */
    private String saveBitmap(String path, Bitmap bitMap, int quality) {
        // The bitmap is always written as PNG, so a .jpg or .jpeg name is rewritten to .png to
        // match the content, and the rewritten path is what gets returned.
        if (path.endsWith(".jpeg") || path.endsWith(".jpg")) {
            path = path.replace(".jpeg", ".png").replace(".jpg", ".png");
        }
        try {
            File f = new File(path);
            File parentDir = f.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            if (!f.exists()) {
                f.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(path);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            try {
                // PNG is lossless, so Android's compress ignores the quality argument for this
                // format; the stream is closed in finally even if compressing throws.
                bitMap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty string signals an I/O failure; success returns the possibly renamed path.
        return "";
    }

    /**
     * 创建文件路径
     *
     * @param filePath
     * @throws Exception
     */
    public void checkLocalFilePath(String filePath) throws Exception {
        if (TextUtils.isEmpty(filePath)) {
            throw new Exception("文件路径不能传递空的老哥");
        }
        //获取父路径
        File parent = new File(filePath.substring(0, (filePath.lastIndexOf("/") + 1)));
        //获取文件路径
        File file = new File(filePath);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // The I/O error is rethrown after printing, so callers learn the file could not be
                // created, while an empty path fails earlier with its own exception.
                throw e;
            }
        }
    }

    /**
     * 创建文件目录
     *
     * @param path
     */
    public void creatDir(String path) {
        try {
            File dirPath = new File(path);
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件
     *
     * @param filePath
     * @return
     */
    public boolean deleteFile(String filePath) {
        String msg = "";
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // Returns the delete result directly, so a missing file gives false without a log
                // line; only an empty path or an exception reaches the warning below.
                return file.delete();
            } catch (Exception e) {
                msg = new StringBuilder().append("Exception at deleteFile(String). path=")
                        .append(filePath).append(e).toString();
            }
        } else {
            msg = "Argument 'filePath' is null or empty at deleteFile(String)";
        }
        Log.w(TAG, msg);
        return false;
    }

    /**
     * 获取程序名称
     *
     * @return
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 程序文件根目录
     *
     * @return
     */
    public String getAppRootPath() {
        // With the default name this is the external storage path, a separator, then "playapp";
        // the download, image and voice paths each add a subfolder and a trailing separator to it.
        return new StringBuilder().append(getSDFilePaht()).append(File.separator).append(appName).toString();
    }

    /**
     * 程序下载缓存目录
     *
     * @return
     */
    public String getDownloadPath() {
        return new StringBuilder().append(getAppRootPath()).append(File.separator)
                .append("download").append(File.separator).toString();
    }

    /**
     * 获取图片存储目录
     *
     * @return
     */
    public String getImagePath() {
        return new StringBuilder().append(getAppRootPath()).append(File.separator)
                .append("image").append(File.separator).toString();
    }

    /**
     * 获取SD卡路径
     *
     * @return 路径
     */
    public String getSDFilePaht() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 获取录音存储文件目录
     *
     * @return
     */
    public String getVoicePath() {
        return new StringBuilder().append(getAppRootPath()).append(File.separator)
                .append("voice").append(File.separator).toString();
    }

    /**
     * 初始化文件目录
     */
    public void initFileDir(String appName) {
        // The name is stored before any path is built, so all four directories land under the new
        // name; mkdirs also creates missing parents.
        this.appName = appName;

        File file = new File(getAppRootPath());
        if (!file.exists()) file.mkdirs();

        file = new File(getDownloadPath());
        if (!file.exists()) file.mkdirs();

        file = new File(getImagePath());
        if (!file.exists()) file.mkdirs();

        file = new File(getVoicePath());
        if (!file.exists()) file.mkdirs();
    }

    /**
     * 文件是否存在
     *
     * @param path
     * @return
     */
    public boolean isFileExist(String path) {
        String msg = "";
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                return file.exists();
            } catch (Exception e) {
                msg = new StringBuilder().append("Unexpected exception at checkExist(String), path=")
                        .append(path).append(e).toString();
            }
        } else {
            msg = "Argument 'path' is null or empty at checkExist(String)";
        }
        Log.w(TAG, msg);
        return false;
    }

    /**
     * bitmap保存成文件quality -> 质量压缩
     *
     * @param bitMap
     * @param quality 压缩质量
     * @return
     */
    public String saveBitmap(Bitmap bitMap, int quality) {
        // The file name is the current time in milliseconds; any file already at that path is
        // deleted before the private overload writes it again.
        String path = instance().getImagePath() + System.currentTimeMillis() + ".png";
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        return saveBitmap(path, bitMap, quality);
    }

    /**
     * 质量压缩bitmap保存成文件
     *
     * @param bitMap
     * @return
     */
    public String saveBitmap(String path, Bitmap bitMap) {
        return saveBitmap(path, bitMap, 100);
    }

    /**
     * Shared by every call: the connection is built once, and scanPath holds the most recent path
     * for the connected callback to scan.
     */
    private static MediaScannerConnection mediaScanner;
    private static String scanPath;

    /**
     * 扫描文件
     *
     * @param context
     * @param filePath
     */
    public void scanMedia(Context context, String filePath) {
        try {
            // The path must be set before connecting because onMediaScannerConnected reads this
            // static field, not the argument; a later call made before the connection completes
            // changes which file is scanned.
            scanPath = filePath;
            if (mediaScanner == null) {
                mediaScanner = new MediaScannerConnection(context,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                // Disconnecting after each scan lets the next call's connect start
                                // a fresh connection on the same object.
                                mediaScanner.disconnect();
                            }

                            @Override
                            public void onMediaScannerConnected() {
                                mediaScanner.scanFile(scanPath, null);
                            }
                        });
            }
            mediaScanner.connect();
        } catch (Exception e) {
        }

        // The broadcast is sent in addition to the scanner connection; exceptions in either step
        // are swallowed so the other still runs.
        try {
            Intent scanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(filePath)));
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
        }
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
