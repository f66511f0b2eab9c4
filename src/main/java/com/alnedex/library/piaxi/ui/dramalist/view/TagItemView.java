package com.alnedex.library.piaxi.ui.dramalist.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnedex.library.piaxi.R;

import k.q2.t.i0;

import n.e.a.d_2;

/**
 * 剧本标签条目：按类型显示不同的文字颜色和背景
 **/
public final class TagItemView extends ConstraintLayout {
    @d_2()
    public TextView title;

    public TagItemView(@d_2() Context context) {
        super(context);
        initView(context);
    }

    public TagItemView(@d_2() Context context, @d_2() AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private final void initView(Context context) {
        // The tag's TextView can only be looked up after inflating into this view.
        LayoutInflater.from(context).inflate(R.layout.piaxi_drama_list_c_tag_item, this, true);
        View view = this.findViewById(R.id.piaxi_drama_list_tag_tv);
        i0.h(view, "findViewById(R.id.piaxi_drama_list_tag_tv)");
        this.title = (TextView)view;
    }

    @d_2()
    public final TextView getTitle() {
        TextView titleView = this.title;
        if (titleView == null) {
            i0.Q("title");
        }

        return titleView;
    }

    public final void setTitle(@d_2() TextView title) {
        i0.q(title, "<set-?>");
        this.title = title;
    }

    public final void bindTag(@d_2() String name, int line) {
        i0.q(name, "name");
        TextView titleView = this.title;
        if (titleView == null) {
            i0.Q("title");
        }

        titleView.setText((CharSequence)name);
        // Every branch sets both text colour and background, so a reused view never keeps the
        // previous tag's look.
        switch(line) {
            case 0:
                titleView = this.title;
                if (titleView == null) {
                    i0.Q("title");
                }

                // Colour strings are #AARRGGBB; the leading FF makes the text fully opaque.
                titleView.setTextColor(Color.parseColor("#FFFE9870"));
                titleView = this.title;
                if (titleView == null) {
                    i0.Q("title");
                }

                titleView.setBackgroundResource(R.drawable.piaxi_drama_item_tag_bg_o);
                return;
            case 1:
                titleView = this.title;
                if (titleView == null) {
                    i0.Q("title");
                }

                titleView.setTextColor(Color.parseColor("#FF8AD594"));
                titleView = this.title;
                if (titleView == null) {
                    i0.Q("title");
                }

                titleView.setBackgroundResource(R.drawable.piaxi_drama_item_tag_bg_g);
                return;
            case 2:
            default:
                titleView = this.title;
                if (titleView == null) {
                    i0.Q("title");
                }

                titleView.setTextColor(Color.parseColor("#FF1989FA"));
                titleView = this.title;
                if (titleView == null) {
                    i0.Q("title");
                }

                titleView.setBackgroundResource(R.drawable.piaxi_drama_item_tag_bg_b);
        }
    }

}
