// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an image element, held as the local picture.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists only the original local picture, while the SDK's list for a received image also holds
 * thumbnail and large versions.
 */
public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;

    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        imageList.add(new V2TIMImage(path));
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final String path;
        private final String uuid;
        private final int type = V2TIM_IMAGE_TYPE_ORIGIN;
        private final int size;
        private final int width;
        private final int height;

        V2TIMImage(String path) {
            this.path = path;
            this.uuid = uuidOf(path);
            this.size = sizeOf(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            if (path != null) {
                BitmapFactory.decodeFile(path, options);
            }
            this.width = Math.max(options.outWidth, 0);
            this.height = Math.max(options.outHeight, 0);
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(this.path, path, callback);
        }
    }
}
