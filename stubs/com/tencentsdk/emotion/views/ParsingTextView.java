// Stands in for the emotion kit fork (com.tencentsdk.emotion): a TextView that shows the emoji codes ([name]) and @name(uid) mentions of d.n.emotion.
package com.tencentsdk.emotion.views;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import d.n.emotion.render.RichTextHelper;

/**
 * Text set on it goes through RichTextHelper.buildRichText: emoji codes become images, mentions
 * become clickable names (type 1 adds "："), reported to the listener.
 */
public class ParsingTextView extends AppCompatTextView {

    private boolean ready;
    private int type;
    private int atTextColor = android.R.color.holo_blue_dark;
    private RichTextHelper.RichTextListener atSpanListener;
    private OnTextViewLongClickListener longClickListener;

    public ParsingTextView(Context context) {
        this(context, null);
    }

    public ParsingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ready = true;
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnLongClickListener(v -> {
            if (longClickListener == null) {
                return false;
            }
            longClickListener.onTextViewLongClick();
            return true;
        });
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType bufferType) {
        if (!ready || TextUtils.isEmpty(text)) {
            super.setText(text, bufferType);
            return;
        }
        super.setText(RichTextHelper.getInstance().buildRichText(getContext(), text, type, atTextColor, atSpanListener), bufferType);
    }

    public void setParsedText(int type, CharSequence text) {
        this.type = type;
        setText(text);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Colour resource of the mentions.
     */
    public void setATTextColor(int colorRes) {
        this.atTextColor = colorRes;
    }

    public void setOnAtSpanListener(RichTextHelper.RichTextListener listener) {
        this.atSpanListener = listener;
    }

    public void setOnTextViewLongClickListener(OnTextViewLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnTextViewLongClickListener {
        void onTextViewLongClick();
    }
}
