package com.obvadex.renrenplay.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renrenplay.android.PlayApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * 文件路径、大小和解压
 */
public class FileHelper {

    /**
     * A content:// Uri for a file of this app, through the FileProvider.
     */
    public static Uri getUriForFile(String path) {
        // FileProvider throws IllegalArgumentException when the path lies outside the roots
        // configured for that authority.
        return FileProvider.getUriForFile(PlayApplication.getInstance(), ApiUrls.fileProviderAuthority, new File(path));
    }

    /**
     * The file path behind a file:// or a media content:// Uri; null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every non-file Uri is queried for the DATA column; a provider without that column gives
        // a null path.
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // A failing query is only logged and falls through to null, the same result as a
            // missing row.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Bytes of a file, or of everything under a folder.
     */
    public static long getFileSize(String path) {
        // A null path gives 0, and so does a missing path, because it is not a file and listFiles
        // returns null.
        return path == null ? 0 : size(new File(path));
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * 1536 → "1.50KB".
     */
    public static String formatSize(long bytes) {
        // Counts below 1024 keep whole bytes, e.g. 512 → "512B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // The loop divides at least once: 1536 → 1.5 KB → "1.50KB"; 5·1024³ divides three times →
        // "5.00GB"; it stops at TB, so 2048 TB stays "2048.00TB".
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static void unzip(File zipFile, String targetDir) throws IOException {
        // try-with-resources closes the stream even when unZipFile throws.
        try (InputStream in = new FileInputStream(zipFile)) {
            FileUtils.instance().unZipFile(in, targetDir);
        }
    }
}
