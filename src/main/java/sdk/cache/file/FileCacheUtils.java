package sdk.cache.file;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存目录中的文件
 */
public class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * The app's cache folder, ending in a separator so that a file name can be appended.
     */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }

    public static boolean isFileExists(Context context, String name) {
        return new File(getCacheDir(context) + name).exists();
    }

    /**
     * Deletes the folder's content, and the folder itself.
     */
    public static void deleteDir(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
