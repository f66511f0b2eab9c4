/*
 * Gathers bitmap helpers: decoding from resources or files with subsampling and EXIF rotation,
 * drawing views and drawables into bitmaps, rounding corners, writing bitmaps or content URIs to
 * PNG files in the FileUtils image directory, and telling the media scanner about saved files.
 * saveImage is the entry point for saving a remote image. After a permission check it runs
 * GifDownloadTask for paths ending in "gif" and BitmapSaveThread for everything else, and both
 * report back on the main handler. The gallery and crop methods only launch activities; their
 * results reach the caller's onActivityResult under the request codes below.
 */
package com.obvadex.renrenplay.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Passed to startActivityForResult; the calling activity compares the returned requestCode
     * with these to tell pick, capture and crop results apart.
     */
    public static final int REQUEST_PICK_IMAGE = 0x212;

    public static final int REQUEST_CAPTURE = 0x213;

    public static final int REQUEST_CROP = 0x214;

    private static ImageUtils instance;

    /**
     * Created on the first scanMediaFile call and reused by later calls on the same instance.
     */
    private MediaScannerConnection scannerConnection;

    /**
     * Builds a new object on every call and overwrites the static field, so callers do not share
     * one scanner connection.
     */
    public static ImageUtils getInstance() {
        instance = new ImageUtils();
        return instance;
    }

    /**
     * Needs options already filled by a bounds-only decode. On heaps of 32 MB or less it takes the
     * ceiling of the larger side ratio, which shrinks more; otherwise it rounds each ratio and
     * keeps the smaller one. The result is never below 2, so even a small image is halved. For
     * example, a 1000 wide by 3000 high image with a 720x540 request gives ratios 1.39 and 5.56,
     * so a small heap yields max(2,6)=6 and a large heap yields min(1,6)=1, raised to 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            float fh = (float) height / reqHeight;
            if (Runtime.getRuntime().maxMemory() <= 32 * 1024 * 1024) {
                inSampleSize = (int) Math.max(Math.ceil(fh), Math.ceil((float) width / reqWidth));
            } else {
                inSampleSize = Math.min(Math.round(fh), Math.round((float) width / reqWidth));
            }

        }
        if (inSampleSize < 2) {
            inSampleSize = 2;
        }
        return inSampleSize;
    }

    private boolean isGif(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return false;
        Uri uri = Uri.parse(imageUrl);
        String imagePath = uri.getPath();
        return !TextUtils.isEmpty(imagePath) && imagePath.toLowerCase().endsWith("gif");
    }

    /**
     * 获取图片旋转角度
     *
     * @param filePath 图片路径
     * @return 旋转角度
     */
    private int getExifRotation(String filePath) {
        // Flipped and transposed orientations, missing tags and unreadable files all give 0, which
        // means no rotation.
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 根据图片旋转角度，旋转bitmap
     *
     * @param rotation 旋转角度
     * @param bitmap   源bitmap
     * @return 旋转后的bitmap
     */
    private Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        // The filtered createBitmap returns a new bitmap and leaves the source alone. Because
        // loadBitmapFromPath calls this only for 90, 180 or 270, the source can be recycled
        // afterwards.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Each call starts a new thread; there is no pool and no cancellation.
     */
    private void downloadGif(Activity activity, final String url) {
        new Thread(new GifDownloadTask(this, url, activity)).start();
    }

    private void loadAndSaveBitmap(Activity activity, final String url) {
        new BitmapSaveThread(this, activity, url).start();
    }

    /**
     * 将view绘制成bitmap并保存到本地
     *
     * @param activity    上下文
     * @param view        要截图的view
     * @param savePicture 是否提示保存成功并通知媒体库
     * @return 截图bitmap，view没有尺寸时为null
     */
    public Bitmap captureView(Context activity, View view, boolean savePicture) {
        // The bitmap is always written to disk when the view has a size. RGB_565 has no alpha
        // channel, so transparent parts of the view come out black.
        int originalWidth = view.getWidth();
        int originalHeight = view.getHeight();
        Bitmap bitmap = null;
        if (originalWidth > 0 && originalHeight > 0) {
            bitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            String path = saveBitmap(bitmap);
            if (savePicture) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showShortToast("保存失败");
                } else {
                    ToastUtils.showShortToast("保存成功");
                    scanMediaFile(activity, path);
                }
                view.destroyDrawingCache();
            }
        } else {
            // A view that has not been laid out has zero size, and that case toasts a failure even
            // when savePicture is false.
            ToastUtils.showShortToast("保存失败");
        }
        return bitmap;
    }

    /**
     * 圖片的壓縮，利用位圖解碼生成縮略圖
     *
     * @param res
     * @param resId
     * @param reqHeight 需要顯示的圖片高度
     * @param reqWidth  需要顯示的圖片寬度
     * @return
     */
    public Bitmap decodeSampledResource(Resources res, int resId, int reqHeight, int reqWidth) {
        // The first decode only reads the dimensions into options; the second decodes the pixels
        // with the computed sample size. Because the helper returns at least 2, each side comes
        // out at most half its original size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Requires positive intrinsic width and height; drawables without an intrinsic size cannot be
     * turned into a bitmap this way. An alpha-capable config is used unless the drawable reports
     * that it is opaque.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Copies the URI's bytes unchanged into a new file named with the current milliseconds and
     * ".png", then broadcasts a scan request for it. On an IOException the file is deleted and
     * null is returned.
     */
    public File saveUriToFile(Uri uri) {
        File imageFile = null;
        try {
            imageFile = new File(
                    FileUtils.instance().getImagePath(),
                    System.currentTimeMillis() + ".png");
            if (!imageFile.exists()) {
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(imageFile);
                 InputStream inputStream = PlayApplication.getInstance().getContentResolver().openInputStream(uri)) {
                byte[] buffer = new byte[1024];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imageFile));
            PlayApplication.getInstance().sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            imageFile.delete();
            imageFile = null;
        }
        return imageFile;
    }


    /**
     * 画圆角矩形
     *
     * @param bitmap 待转换bitmap
     * @param radius 圆角弧度
     * @param whRate 未使用
     * @return 圆角bitmap
     */
    public Bitmap toRoundedCorner(Bitmap bitmap, float radius, int whRate) {
        // The rounded rectangle, drawn in the paint's default opaque color, acts as a mask. SRC_IN
        // then keeps the source only where the mask has alpha, which leaves the corners
        // transparent in the ARGB_8888 result. The source bitmap is not recycled.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Bitmap newBitmap
                = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, w, h);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rect, paint);

        return newBitmap;
    }

    /**
     * 圆角矩形图片
     *
     * @param mContext   上下文
     * @param resourceId 图片资源ID
     * @return 圆角Drawable
     */
    public Drawable getRoundedDrawable(Context mContext, int resourceId, float radius) {
        // Decodes the resource at full size, with no subsampling.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resourceId);
        bitmap = toRoundedCorner(bitmap, radius, 1);
        return new BitmapDrawable(bitmap);
    }

    /**
     * 从本地路径获取图片资源
     *
     * @param path
     * @param needCompress 是否需要压缩
     * @return
     */
    public Bitmap loadBitmapFromPath(String path, boolean needCompress) {
        // Returns null if any step throws. When needCompress is false, no sample size is set, so
        // the file decodes at full size.
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
            // outHeight for the size steps below.
            bitmap = BitmapFactory.decodeFile(path, opts);
            File file = new File(path);
            if (needCompress) {
                if (file.length() >= 50 * 1024 * 1024) {
                    opts.inSampleSize = 4;
                } else if (file.length() >= 10 * 1024 * 1024) {
                    opts.inSampleSize = 3;
                } else if (file.length() >= 3 * 1024 * 1024) {
                    opts.inSampleSize = 2;
                } else {
                    opts.inSampleSize = 1;
                }
                // The height that keeps the aspect ratio at a width of 720. For a 4000x3000 file
                // of 4 MB this gives 720/4000*3000=540. The helper then returns 6 on a large heap,
                // and with a size factor of 2 the divisor becomes 2*6+1=13.
                int reqHeight = (int) (720 / (float) opts.outWidth * opts.outHeight);
                // Below 3 MB the size factor is 1, so the divisor is the helper's value plus 1.
                opts.inSampleSize = opts.inSampleSize
                        * calculateInSampleSize(opts, 720, reqHeight) + 1;
            }
            opts.inJustDecodeBounds = false;
            // EXIF is read separately because the decoded pixels are stored unrotated; rotating by
            // this angle makes the image upright.
            int rotation = getExifRotation(path);
            bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap != null && rotation != 0) {
                Bitmap rotateBitmap = rotateBitmap(rotation, bitmap);
                bitmap.recycle();
                bitmap = rotateBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    public String saveBitmap(Bitmap bitmap) {
        // The name comes from the current milliseconds; any file already at that path is removed
        // before writing.
        String filePath = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
        final File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        return saveBitmapToPath(filePath, bitmap);
    }

    /**
     * Output is always PNG, so .jpg and .jpeg names are rewritten to .png, for example "/a/b.jpg"
     * becomes "/a/b.png". The replace works on the whole string. It returns the path actually
     * written, or "" on any failure, which is what callers test with isEmpty.
     */
    public String saveBitmapToPath(String filePath, Bitmap bitmap) {
        if (filePath.endsWith(".jpeg") || filePath.endsWith(".jpg")) {
            filePath = filePath.replace(".jpeg", ".png").replace(".jpg", ".png");
        }
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            BufferedOutputStream bufferedOutputStream =
                    new BufferedOutputStream(fileOutputStream);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
            } finally {
                bufferedOutputStream.close();
            }
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * An empty URL does nothing, and a denied permission gives no feedback. Both branches do their
     * network work off the main thread.
     */
    public void saveImage(Activity activity, final String url) {
        if (TextUtils.isEmpty(url)) return;
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean granted) {
                if (granted) {
                    final boolean gif = isGif(url);
                    if (gif) {
                        downloadGif(activity, url);
                    } else {
                        loadAndSaveBitmap(activity, url);
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Uses two routes, a scanner connection and a scan broadcast, each in its own try block so
     * that a failure in one still lets the other run. The connection disconnects itself once its
     * scan completes, and connect is called on every invocation.
     */
    public void scanMediaFile(Context context, String path) {
        try {
            if (scannerConnection == null) {
                scannerConnection = new MediaScannerConnection(
                        context,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                scannerConnection.scanFile(path, null);
                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                scannerConnection.disconnect();
                            }
                        });
            }
            scannerConnection.connect();
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(path)));
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the image picker only if the storage permissions are granted. The chosen image comes
     * back to the activity's onActivityResult under REQUEST_PICK_IMAGE.
     */
    public void pickImageFromGallery(Activity activity) {
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean granted) {
                if (granted) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The returned URI names a file that exists only after the crop activity finishes with
     * REQUEST_CROP. Because return-data is false, the result is written to that file, not to the
     * intent extras. The return is null if building or launching the intent fails.
     */
    public Uri cropImage(Activity activity, Uri srcUri, int aspectX, int aspectY, int outputX, int outputY) {
        Uri destUri = null;
        try {
            // The destination is a new path named with the current milliseconds; the crop activity
            // creates the file there.
            String imagePath = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
            destUri = Uri.fromFile(
                    new File(imagePath));
            Intent intent = new Intent("com.android.camera.action.CROP");
            // These flags let the crop activity read the source URI and write to the output URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(srcUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("return-data", false);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            destUri = null;
        }
        return destUri;
    }
}
