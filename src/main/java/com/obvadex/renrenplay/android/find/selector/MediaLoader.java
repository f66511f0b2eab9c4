/*
 * Reads the device's images, videos or both from MediaStore on a background thread and hands the
 * result to the main thread. query selects rows by media type and walks them newest first. It
 * builds one folder per parent directory, plus a leading folder that holds every item. load wraps
 * query so the Callback runs through the Activity's runOnUiThread. Each folder's position and
 * count are filled in only after all rows are read.
 */
package com.obvadex.renrenplay.android.find.selector;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obvadex.renrenplay.android.find.beans.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从 MediaStore 读取设备上的图片/视频，按所在目录分组；第 0 个文件夹为全部媒体
 */
public class MediaLoader {
    private final Activity activity;
    /**
     * 0 图片和视频，1 图片，2 视频（见 MediaType.getTypeCode）
     */
    private final int typeCode;

    public interface Callback {
        void onLoaded(List<MediaFolder> folders);
    }

    public MediaLoader(Activity activity, int typeCode) {
        this.activity = activity;
        this.typeCode = typeCode;
    }

    /**
     * 在后台线程查询，结果在主线程回调
     */
    public void load(final Callback callback) {
        // Each call starts its own thread, so two load calls run two queries side by side and each
        // callback gets its own list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaFolder> folders = query();
                // The callback is posted to the UI thread so it may touch views. The list is fully
                // built before posting, so nothing reads it while the query is still filling it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(folders);
                    }
                });
            }
        }).start();
    }

    private List<MediaFolder> query() {
        List<MediaFolder> folders = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        String selection;
        String[] args;
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        // typeCode 0 asks for images or videos. Any other value asks for one kind: 2 means video
        // and everything else means image, so both 1 and unknown codes give images.
        if (typeCode == 0) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{image, video};
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{typeCode == 2 ? video : image};
        }
        // Rows come newest first (DATE_ADDED descending). This sets the order of items in each
        // folder, the order in which folders first appear in byDir, and each folder's cover.
        Cursor cursor = activity.getContentResolver().query(uri, projection, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, the same result as a device with no matching media.
        if (cursor == null) {
            return folders;
        }
        MediaFolder all = new MediaFolder();
        all.name = typeCode == 2 ? "所有视频" : "所有照片";
        // LinkedHashMap keeps folders in the order their directories are first met. With
        // newest-first rows, a folder whose newest item is more recent comes earlier.
        Map<String, MediaFolder> byDir = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped and appear in no folder, not even the
                // all-media one.
                if (path == null) {
                    continue;
                }
                String mime = cursor.getString(1);
                // Column indexes follow the projection order: 0 path, 1 mime, 2 duration, 3 width,
                // 4 height. A null mime still yields type 1 from getType.
                LocalMedia media = new LocalMedia(path, cursor.getLong(2), MediaTypeUtils.getType(mime), mime,
                        cursor.getInt(3), cursor.getInt(4));
                all.images.add(media);
                File dir = new File(path).getParentFile();
                // A path with no parent directory is grouped under the key "" with an empty name.
                String dirPath = dir == null ? "" : dir.getPath();
                MediaFolder folder = byDir.get(dirPath);
                if (folder == null) {
                    folder = new MediaFolder();
                    folder.path = dirPath;
                    folder.name = dir == null ? "" : dir.getName();
                    // The first row met for a directory is its newest item, so it becomes that
                    // folder's cover.
                    folder.cover = path;
                    byDir.put(dirPath, folder);
                }
                folder.images.add(media);
            }
        } finally {
            cursor.close();
        }
        // With no usable rows the list stays empty, and no all-media folder is added.
        if (all.images.isEmpty()) {
            return folders;
        }
        // The all-media folder's cover is its newest item. It goes first, so index 0 is always the
        // all folder whenever any media exists.
        all.cover = all.images.get(0).path;
        folders.add(all);
        folders.addAll(byDir.values());
        // position is each folder's index in the returned list, and count is its item total. For
        // example, rows in /a, /b, /a give [all(3), a(2), b(1)] with positions 0, 1, 2.
        for (int i = 0; i < folders.size(); i++) {
            folders.get(i).position = i;
            folders.get(i).count = folders.get(i).images.size();
        }
        return folders;
    }
}
