/*
 * A placeholder view that reads its text, icon and layout resource from XML attributes once, in
 * its constructor. It keeps them in final package-private fields so classes in the same package
 * can read them.
 */
package com.alnedex.library.piaxi.ui.custom.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.alnedex.library.piaxi.R;

/**
 * Tab Item
 */
public final class TabItem extends View {
    final CharSequence text;
    final Drawable icon;
    /**
     * 0 when android:layout is not given. text and icon are null when their attributes are absent.
     */
    final int layout;

    public TabItem(Context context) {
        this(context, null);
    }

    @SuppressLint("RestrictedApi")
    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        this.text = attributes.getText(R.styleable.TabItem_android_text);
        this.icon = attributes.getDrawable(R.styleable.TabItem_android_icon);
        this.layout = attributes.getResourceId(R.styleable.TabItem_android_layout, 0);
        // The typed array is recycled only after all three values are copied out.
        attributes.recycle();
    }
}
