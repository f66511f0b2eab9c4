/*
 * Turns a photo file into a smaller, upright PNG in the app cache. compressImage reads the EXIF
 * rotation and decodes the file with a sample size picked from its size on disk. It then rotates
 * the bitmap and writes it through saveBitmapAsPng to a timestamped path from createPhotoFilePath.
 * Each step hands its bitmap to the next, and rotateBitmap and saveBitmapAsPng recycle the bitmap
 * they are given, so callers must not use it afterwards.
 */
package com.alnedex.library.piaxi.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {

    // bitmap实际占用存储空间大小
    public static int getBitmapByteCount(Bitmap bitmap){
        // Picks the size call the running API level offers; on the oldest levels it multiplies row
        // bytes by height, so 100 rows of 400 bytes give 40000.
        int byteCount;
        if (Build.VERSION.SDK_INT >= 19) {
            byteCount = bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= 12) {
            byteCount = bitmap.getByteCount();
        } else {
            byteCount = bitmap.getRowBytes() * bitmap.getHeight();
        }

        return byteCount;
    }

    // 获取文件大小
    public static long getFileSize(File file)throws IOException {
        long size = 0;

        if (file.exists()) {
            // The size is whatever available() reports on a freshly opened stream over the file.
            FileInputStream fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            // A missing file is created empty and reported as size 0, so later calls find an
            // existing zero-length file.
            file.createNewFile();
            Log.e("获取文件大小","文件不存在!");
        }

        return size;
    }

    // 旋转相片
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        //rotate image
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(angle);
        Bitmap rotatedBitmap = null;
        try {
            // An out-of-memory error here leaves rotatedBitmap null, and the original is then
            // returned unrotated.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
        } catch (OutOfMemoryError e) {
            // fall back to the original bitmap
        }
        if (rotatedBitmap == null) {
            rotatedBitmap = bitmap;
        }
        // Only a new bitmap causes the source to be recycled; if createBitmap handed back the same
        // object, recycling it would leave the caller holding a dead result.
        if (bitmap != rotatedBitmap) {
            bitmap.recycle();
         }
        return rotatedBitmap;
    }

    /**
     * 高效读取图片
     * */
    public static Bitmap decodeSampledBitmap(String imagePath) throws IOException{

        File file = new File(imagePath);
        Bitmap bitmap;

        //实例化一个Options，这是一个加载bitmap是的配置对象
        BitmapFactory.Options options = new BitmapFactory.Options();

        //选择是否根据文件大小来加载和内存缓存图片压缩
        if (getFileSize(file)/1024/1024 > 1 && getFileSize(file)/1024/1024 <= 3) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = 3;
        } else if (getFileSize(file)/1024/1024 > 3) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = 5;
        }

        //返回bitmap
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }

    /**
     * 获取缓存目录路径
     */
    private static String getCacheDirPath(Context ctx) {
        //判断内存卡是否可用，可用则使用内存卡的缓存目录
        File cacheDir;
        // The external cache is chosen when storage is mounted or built in; otherwise the internal
        // cache is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            cacheDir = ctx.getExternalCacheDir();
        }else {
            cacheDir = ctx.getCacheDir();
        }
        return cacheDir.getPath();
    }

    /**
     * Bitmap存储为png文件
     *
     * @param bitmap bitmap
     * @return 返回文件路径
     */
    public static String saveBitmapAsPng(Bitmap bitmap, Context ctx) {
        String filePath = createPhotoFilePath(ctx);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // Both sizes come from the bitmap's memory footprint, not from any file size, and are
            // truncated by integer division.
            int bitmapMB = getBitmapByteCount(bitmap)/1024/1024; // bitmap占用存储空间大小，M为单位
            int bitmapKB = getBitmapByteCount(bitmap)/1024; // kb为单位
            // An integer size of exactly 1 or 5 MB matches no megabyte branch and falls to the
            // kilobyte branch, where it is above 500 KB and gets quality 60.
            if (bitmapMB > 1 && bitmapMB <= 3) {
                //根据图片大小压缩质量
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);// (0 - 100)压缩文件
            } else if (bitmapMB > 3 && bitmapMB < 5) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, out);// (0 - 100)压缩文件
            } else if (bitmapMB > 5) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 20, out);// (0 - 100)压缩文件
            } else {
                //压缩图片质量0~100，数值越小，质量越低，为0的时候为空
                if (bitmapKB > 500) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
                } else if (bitmapKB > 100 && bitmapKB <= 500) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one while opening the output file, yields null instead of a
            // path.
            return null;
        } finally {
            // save memory
            try {
                if (out != null) {
                    out.close();
                }
                // The bitmap is recycled on every path, success or failure, so the caller gives up
                // ownership of it here.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 压缩并旋转图片。返回压缩图片的路径
     */
    public static String compressImage(String imgPath, Context ctx) throws IOException{
        // Exif中读取旋转度
        int angle = readExifRotation(imgPath);
        // 按照路径读取文件
        Bitmap bitmap = decodeSampledBitmap(imgPath);
        if (bitmap == null) {
            return null;
        }
        // 旋转图片
        bitmap = rotateBitmap(angle, bitmap);
        // 保存为png文件
        return saveBitmapAsPng(bitmap, ctx);
    }

    /**
     * 从路径读取旋转度
     */
    public static int readExifRotation(String imgPath) {
        int angle = 0;
        ExifInterface ei;
        try {
            ei = new ExifInterface(imgPath);
            int orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to angles; flipped or transposed orientations, a
            // missing tag and an unreadable file all give 0.
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {
           e.printStackTrace();
        }
        return angle;
    }

    /**
     * 创建图片文件路径
     */
    public static String createPhotoFilePath(Context ctx) {
        String cachePath = getCacheDirPath(ctx);
        // The folder is created on demand under the cache picked by getCacheDirPath.
        File photoDir = new File(cachePath+ "/MyPhoto");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }

        //创建给照片命名的时间戳
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // Names have one-second resolution, so two calls within the same second return the same
        // path and the later write replaces the earlier file.
        String timestamp = timeStampFormat.format(new Date(System.currentTimeMillis()));
        String fileName = "/" + timestamp + ".png";
        return photoDir + fileName;
    }
}
