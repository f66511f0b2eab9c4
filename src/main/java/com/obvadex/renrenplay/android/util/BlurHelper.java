/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur. One RenderScript context is created
 * per instance and reused by every blur call until release destroys it, so release should be the
 * last call.
 */
package com.obvadex.renrenplay.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

public class BlurHelper {

    private RenderScript renderScript;

    public BlurHelper(Context context) {
        renderScript = RenderScript.create(context);
    }

    /**
     * 模糊图片
     *
     * @param arg 模糊强度
     * @param src 要模糊的图片
     * @return 返回一个模糊后的Bitmap，失败时返回null
     */
    public Bitmap blur(float arg, Bitmap src) {

        Bitmap outBitmap = null;
        Allocation allocationOut = null;
        Type t = null;

        try {
            // The source is copied into a mutable bitmap of the same config. The input is left as
            // it was, and the blurred pixels are written over the copy.
            outBitmap = src.copy(src.getConfig(), true);

            Allocation allocationIn = Allocation.createFromBitmap(renderScript, outBitmap);
            t = allocationIn.getType();
            allocationOut = Allocation.createTyped(renderScript, t);

            // U8_4 means four 8-bit channels, as in ARGB_8888 bitmaps. ScriptIntrinsicBlur accepts
            // a radius above 0 and up to 25. Any other radius throws, and the catch then returns
            // null.
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            intrinsicBlur.setRadius(arg);
            intrinsicBlur.setInput(allocationIn);
            intrinsicBlur.forEach(allocationOut);
            allocationOut.copyTo(outBitmap);

            if (allocationIn != null)
                allocationIn.destroy();

            if (allocationOut != null)
                allocationOut.destroy();

            if (intrinsicBlur != null)
                intrinsicBlur.destroy();

        }catch (Exception e){
            // Any failure, including a null source, ends here with null.
            return null;
        }

        // The type is destroyed only on success. A failure to destroy it is ignored, and the
        // bitmap is still returned.
        if (t!=null){

            try {
               t.destroy();
            }
            catch (Exception e){

            }
        }
        return outBitmap;
    }

    public void release () {
        renderScript.destroy();
    }
}
