/*
 * Shows an empty-list placeholder. It inflates the voiceroom_list_empty layout into itself and
 * lets callers change the image, the tip text and the tip color.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obvadex.renrenplay.android.R;

public class EmptyView extends RelativeLayout{
    ImageView imageView;
    TextView textView;

    public EmptyView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.voiceroom_list_empty, null);
        imageView = view.findViewById(R.id.iv_nodata);
        textView = view.findViewById(R.id.tv_nodata);
        addView(view,new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTipText(String tip,@ColorInt int colorInt){
        if(textView != null){
            textView.setText(tip);
            // A color of 0 leaves the layout's own text color in place, so callers can change only
            // the text.
            if(colorInt != 0){
                textView.setTextColor(colorInt);
            }
        }
    }

    public void setImage(int res){
        if(imageView!=null){
            imageView.setImageResource(res);
        }
    }
}
