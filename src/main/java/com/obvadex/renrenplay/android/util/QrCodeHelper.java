/*
 * Encodes text into a black-and-white QR bitmap and decodes QR codes from images given by content
 * uri. Decoding loads the image, converts its ARGB pixels to an NV21-style YUV buffer, then hands
 * only the luminance plane to the QR reader, returning an empty string when nothing is read.
 * Encoding is the only instance method, reached through a lazily created shared instance.
 */
package com.obvadex.renrenplay.android.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.obvadex.renrenplay.android.PlayApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.util.Hashtable;

public class QrCodeHelper {

    private static QrCodeHelper instance;

    /**
     * 二维码扫描
     *
     * @param data   byte
     * @param width  width
     * @param height height
     * @return String
     */
    private static String decodeYuv(byte[] data, int width, int height) {
        // The empty string is the result for null data, non-positive dimensions, no code found and
        // any decoding exception alike.
        String result = "";
        QRCodeReader reader;
        Result decodeResult;
        if (data == null || width <= 0 || height <= 0) {
            return result;
        }
        try {
            reader = new QRCodeReader();

            // Only the first width*height bytes, the Y plane, are read; the crop covers the whole
            // frame, and the last argument mirrors each row horizontally.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, true);
            // HybridBinarizer picks black and white thresholds per local block, which copes with
            // uneven lighting in photos.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            decodeResult = reader.decode(bitmap);
            if (decodeResult != null) {
                result = decodeResult.getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the full Y plane first, then interleaved V,U pairs taken from the top-left pixel of
     * each 2x2 block, the NV21 order. Integer BT.601 coefficients map full-range RGB to video
     * range: white (255,255,255) gives Y = ((220*255+128)>>8)+16 = 235 and U = V = 128, while
     * black gives Y = 16. Alpha is dropped.
     */
    private static void convertRgbToYuv(byte[] output, int[] input, int width, int height) {
        int frameSize = width * height;
        int yIndex = 0;
        int uvIndex = frameSize;
        int R, G, B, Y, U, V;
        int index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (input[index] & 0xff0000) >> 16;   // r of ARGB
                G = (input[index] & 0xff00) >> 8;      // g of ARGB
                B = input[index] & 0xff;               // b of ARGB
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // Clamping keeps each value within a byte before the narrowing cast.
                Y = Math.max(0, Math.min(Y, 255));
                U = Math.max(0, Math.min(U, 255));
                V = Math.max(0, Math.min(V, 255));

                output[yIndex++] = (byte) Y;

                // Only even rows and columns contribute chroma, so a 3x3 image writes 4 V,U pairs.
                if (j % 2 == 0 && i % 2 == 0) {
                    output[uvIndex++] = (byte) V;
                    output[uvIndex++] = (byte) U;
                }
                index++;
            }
        }
    }

    public static byte[] bitmapToYuv(Bitmap bitmap) {
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int[] argb = new int[bitmapWidth * bitmapHeight];
            bitmap.getPixels(argb, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            int length = bitmapWidth * bitmapHeight;
            // Chroma space is half of the area rounded up to even sides: 3x3 rounds to 4x4, giving
            // 9 + 8 = 17 bytes, which holds the 9 Y bytes plus 4 V,U pairs.
            byte[] yuv = new byte[length + ((bitmapWidth % 2 == 0 ? bitmapWidth : bitmapWidth + 1)
                    * (bitmapHeight % 2 == 0 ? bitmapHeight : bitmapHeight + 1) / 2)];
            convertRgbToYuv(yuv, argb, bitmapWidth, bitmapHeight);
            // Recycles the caller's bitmap, so it must not be drawn or read after this call.
            bitmap.recycle();
            return yuv;
        }

        return null;
    }

    public static QrCodeHelper getInstance() {
        // Taking the class lock on every call keeps two threads from each creating an instance.
        synchronized (QrCodeHelper.class) {
            if (instance == null) {
                instance = new QrCodeHelper();
            }
        }
        return instance;
    }

    /**
     * 从图片 uri 中识别二维码
     *
     * @param uri uri
     * @return String
     * @throws IOException IOException
     */
    public static String decodeFromUri(Uri uri) throws IOException {
        String result = "";
        // Loads the image at full size through the app-wide content resolver; an unreadable uri
        // throws IOException to the caller.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(PlayApplication.getInstance().getContentResolver(), uri);
        if (bitmap != null) {
            // Dimensions are read before bitmapToYuv, which recycles the bitmap.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            byte[] data = bitmapToYuv(bitmap);
            result = decodeYuv(data, width, height);
            Log.d("TAGSS", result + "----");
            bitmap.recycle();
        }
        return result;
    }

    /**
     * 生成二维码
     *
     * @param content 内容
     * @param width   宽
     * @param height  高
     * @return Bitmap
     * @throws WriterException writerException
     */
    public Bitmap encodeQrCode(String content, int width, int height) throws WriterException {
        // UTF-8 lets non-ASCII content encode correctly, M is the error-correction level, and
        // MARGIN 1 keeps a one-module quiet zone.
        Hashtable<EncodeHintType, Object> hintMap = new Hashtable<>();
        hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // 二维码边框
        hintMap.put(EncodeHintType.MARGIN, 1);
        // 生成bitMatrix包含以及数据信息的矩阵
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = multiFormatWriter.encode(content,
                BarcodeFormat.QR_CODE, width, height, hintMap);
        // Sizes come from the matrix, since the encoder may return a matrix larger than requested
        // when the code needs more modules.
        int bitWidth = bitMatrix.getWidth();
        int bitHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitWidth * bitHeight];
        for (int i = 0; i < bitHeight; i++) {
            for (int j = 0; j < bitWidth; j++) {
                // get takes column then row; set modules become opaque black and the rest opaque
                // white, stored in row-major order.
                if (bitMatrix.get(j, i)) {
                    pixels[i * bitWidth + j] = 0xff000000;
                } else {
                    pixels[i * bitWidth + j] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, bitWidth, 0, 0,
                bitWidth, bitHeight);
        return bitmap;
    }
}
