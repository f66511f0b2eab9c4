/*
 * A picture or video picked on the device, with its size, duration, edit and thumbnail paths and
 * selection state. The media kind comes from pictureType through MediaTypeUtils.getType, where 1
 * is read as image and 2 as video. Equality and the hash depend only on path, so two instances
 * with the same path count as one in lists and sets.
 */
package com.obvadex.renrenplay.android.find.beans;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.find.selector.MediaType;
import com.obvadex.renrenplay.android.find.selector.MediaTypeUtils;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    public String path; //本地路径
    public long duration;//视频时长
    public int mimeType;//媒体类型
    public String pictureType;//媒体类型
    public int width, height; // 宽高
    public boolean isImage = true;  //是否是图片
    public String editPath; //编辑路径
    public String faceUrl;
    public long fileSize = 0; //文件大小
    public boolean isChecked;
    public int filterPos = 0;    // 视频滤镜下标 默认
    public String thumbPath;     // 视频缩略图路径
    public int videoWidth, videoHeight;

    public int position;
    public boolean newMake = false;
    public int drawable;

    /**
     * This constructor sets only the path, so isImage keeps its default of true and pictureType
     * stays null.
     */
    public LocalMedia(String path) {
        this.path = path;
    }

    public LocalMedia(String path, long duration, int mimeType, String pictureType, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
        /**
         * 通过type值得到媒体类型
         */
        this.isImage = MediaTypeUtils.getType(pictureType) == 1;

    }

    public String getPath() {
        return path;
    }

    public boolean isGif() {
        // Checks only the end of the path, ignoring case, so "a.GIF" counts but "a.gif.jpg" does
        // not.
        return !TextUtils.isEmpty(path) && path.toLowerCase().endsWith("gif");
    }

    public long getDuration() {
        return duration;
    }

    public int getDurationSeconds() {
        // Divides by 1000 and truncates: 2500 gives 2, and anything under 1000 gives 0.
        return duration == 0 ? 0 : (int) (duration / 1000);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 获取媒体类型
     */
    public MediaType getMediaType() {
        int type = MediaTypeUtils.getType(pictureType);
        // Each call overwrites mimeType with the code just looked up.
        mimeType = type;
        switch (type) {
            case 1://图片
                return MediaType.IMAGE;
            case 2://视频
                return MediaType.VIDEO;
            // Any code other than 1 or 2 falls back to IMAGE.
            default:
                return MediaType.IMAGE;
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LocalMedia) {
            LocalMedia media = (LocalMedia) o;
            // TextUtils.equals treats two null paths as equal, and hashCode below agrees by giving
            // 0 for a null path.
            return TextUtils.equals(media.getPath(), path);
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
