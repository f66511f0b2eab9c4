package com.obvadex.renrenplay.android.find.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;

import java.util.ArrayList;

/**
 * Callbacks for taps on a dynamic's pictures, like button and comment entry; the views are passed
 * so the handler can update them.
 */
public interface DynamicActionListener{
    void onPictureClick(int dynamicType, ArrayList<DynamicPictureBean> pictures, DynamicBean dynamic, ImageView ivPicture);
    void onLikeClick(int itemViewType, DynamicBean dynamic, LottieAnimationView ivLike, TextView tvLike);
    void onCommentClick(int itemViewType, int position, DynamicBean dynamic);
}
