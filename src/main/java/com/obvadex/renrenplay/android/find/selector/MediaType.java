/*
 * Picker modes and their mapping to MediaLoader's query code: VIDEO gives 2, IMAGE and ONLY_IMAGE
 * give 1, and ALL or null give 0.
 */
package com.obvadex.renrenplay.android.find.selector;

/**
 * 媒体选择类型
 */
public enum MediaType {
    ALL, IMAGE, VIDEO, ONLY_IMAGE;

    /**
     * MediaLoader 的查询类型：0 图片和视频，1 图片，2 视频
     */
    public static int getTypeCode(MediaType type) {
        if (type == VIDEO) {
            return 2;
        }
        if (type == IMAGE || type == ONLY_IMAGE) {
            return 1;
        }
        return 0;
    }
}
