/*
 * Renders a person's name once, at construction, into a bitmap in a fixed color at text size 50
 * px. It hands that bitmap to DynamicDrawableSpan as its drawable, so the name shows in text as
 * one image while the span keeps the person object for later lookup.
 */
package com.obvadex.renrenplay.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.AtPersonBean;

public class AtPersonSpan extends DynamicDrawableSpan {

    private Context context;
    private AtPersonBean person;
    private Bitmap bitmap;

    public AtPersonSpan(Context context, AtPersonBean person) {
        this.context = context;
        this.person = person;
        bitmap = createTextBitmap(person.getName());
    }

    /**
     * The width comes from measureText, which is the advance width. The height comes from the
     * glyph bounds of getTextBounds, so the bitmap is only as tall as the ink of this particular
     * name.
     */
    private Bitmap createTextBitmap(String text) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.c_2C2C2C));
        paint.setTextSize(50);
        Rect bounds = new Rect();
        int length = text.length();
        paint.getTextBounds(text, 0, length, bounds);
        float textLength = paint.measureText(text);
        Bitmap result = Bitmap.createBitmap((int) (textLength), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // drawText takes the baseline as y. Because bounds.bottom is the descent below the
        // baseline, putting the baseline at height minus bottom lets descenders end at the
        // bitmap's lower edge.
        canvas.drawText(text, bounds.left, bounds.height() - bounds.bottom, paint);
        return result;
    }

    public AtPersonBean getPerson() {
        return person;
    }

    /**
     * Only the stored object changes here; the bitmap keeps the name that was given to the
     * constructor.
     */
    public void setPerson(AtPersonBean person) {
        this.person = person;
    }

    @Override
    public Drawable getDrawable() {
        // Each call wraps the same bitmap in a new drawable. The explicit bounds matter because
        // DynamicDrawableSpan reads them for the span's width and line height.
        BitmapDrawable result = new BitmapDrawable(context.getResources(), bitmap);
        result.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return result;
    }
}
