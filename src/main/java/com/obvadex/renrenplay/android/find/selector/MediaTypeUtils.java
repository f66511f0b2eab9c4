package com.obvadex.renrenplay.android.find.selector;

/**
 * 媒体类型判断
 */
public class MediaTypeUtils {

    /**
     * @param pictureType MediaType 名称或 MediaStore 的 mime 类型
     * @return 1 图片，2 视频
     */
    public static int getType(String pictureType) {
        if (pictureType != null && (pictureType.startsWith("video") || pictureType.equals(MediaType.VIDEO.name()))) {
            return 2;
        }
        return 1;
    }
}
