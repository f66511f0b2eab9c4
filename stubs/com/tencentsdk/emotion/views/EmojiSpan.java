// Stands in for the emotion kit fork (com.tencentsdk.emotion): the span that shows one emoji image.
package com.tencentsdk.emotion.views;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable, ALIGN_BOTTOM);
    }
}
