/*
 * Tag chip view that shows one text label and styles it by an integer style code. Both
 * constructors call initView, which inflates the layout into this ConstraintLayout and caches its
 * TextView before any bind. bindTag sets the text, then a text color and background drawable as a
 * pair. getTitle throws Kotlin's UninitializedPropertyAccessException if the field is null.
 */
package com.alnedex.library.piaxi.ui.dramalist.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnedex.library.piaxi.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 剧本标签条目：按类型显示不同的文字颜色和背景
 **/
public final class TagItemView extends ConstraintLayout {
    /**
     * The only child view used; setTitle can swap it, and bindTag then styles the new view.
     */
    @NotNull
    public TextView title;

    public TagItemView(@NotNull Context context) {
        super(context);
        initView(context);
    }

    public TagItemView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private final void initView(Context context) {
        // attachToRoot is true, so the inflated views are children of this view and findViewById
        // can reach them.
        LayoutInflater.from(context).inflate(R.layout.piaxi_drama_list_c_tag_item, this, true);
        View view = this.findViewById(R.id.piaxi_drama_list_tag_tv);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.piaxi_drama_list_tag_tv)");
        this.title = (TextView)view;
    }

    @NotNull
    public final TextView getTitle() {
        TextView titleView = this.title;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }

        return titleView;
    }

    public final void setTitle(@NotNull TextView title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    /**
     * Codes 0 and 1 each have their own color and background pair. Code 2 and every other value,
     * such as -1 or 5, share the third pair, so no code leaves the previous style in place.
     */
    public final void bindTag(@NotNull String name, int line) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        TextView titleView = this.title;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }

        // Every branch below sets both the color and the background, so binding the same view
        // again fully replaces its old style.
        titleView.setText(name);
        switch(line) {
            case 0:
                titleView = this.title;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }

                // Color.parseColor reads the string as #AARRGGBB; a malformed string would throw
                // IllegalArgumentException.
                titleView.setTextColor(Color.parseColor("#FFFE9870"));
                titleView = this.title;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }

                titleView.setBackgroundResource(R.drawable.piaxi_drama_item_tag_bg_o);
                return;
            case 1:
                titleView = this.title;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }

                titleView.setTextColor(Color.parseColor("#FF8AD594"));
                titleView = this.title;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }

                titleView.setBackgroundResource(R.drawable.piaxi_drama_item_tag_bg_g);
                return;
            case 2:
            // Merged with case 2 so that unknown codes fall back to this style instead of keeping
            // the previous one.
            default:
                titleView = this.title;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }

                titleView.setTextColor(Color.parseColor("#FF1989FA"));
                titleView = this.title;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }

                titleView.setBackgroundResource(R.drawable.piaxi_drama_item_tag_bg_b);
        }
    }

}
