/*
 * Two JPEG helpers. compressToLimit re-encodes a bitmap at falling quality until it fits about 256
 * KB, then decodes the result back into a bitmap. saveBitmap writes a bitmap to a path as a
 * full-quality JPEG, creating missing parent directories first.
 */
package com.alnedex.library.piaxi.keyboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils2 {

    /**
     * 压缩图片到指定大小
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps through 80, 70 and so on down to 0, so at most eight re-encodes follow the
        // first one. If even quality 0 exceeds 256 KB, the loop stops anyway and those bytes are
        // used.
        while (baos.toByteArray().length > 256 * 1024 && quality > 0) {     // 循环判断如果压缩后图片是否大于256KB，大于继续压缩
            quality -= 10;                                 // 每次都减少10
            baos.reset();                                 // 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());  // 把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned bitmap is a new decoded copy, carrying JPEG artifacts and no alpha channel;
        // the input bitmap is not changed.
        bitmap = BitmapFactory.decodeStream(isBm, null, null);                  // 把ByteArrayInputStream数据生成图片

        return bitmap;
    }

    /**
     * bitmap保存到指定的文件目录中
     */
    public static boolean saveBitmap(Bitmap bitmap, String imgPath) {

        File file = new File(imgPath);
        File tempDir = new File(file.getParent());
        if (!tempDir.exists()) tempDir.mkdirs();

        FileOutputStream fos = null;

        try {

            file.createNewFile();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Returns true only when compress, flush and close finish without an IOException; an
            // IOException is printed and the method returns false.
            return true;

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {

                if (fos != null) {
                    fos.flush();
                    fos.close();
                }

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        return false;

    }
}
