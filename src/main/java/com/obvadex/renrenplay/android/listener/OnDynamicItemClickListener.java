/*
 * Callbacks from the dynamic list to its screen: taps named by a type code, a picture tap with all
 * of the dynamic's pictures and the tapped ImageView, and a voice tap with its animation and text
 * views.
 */
package com.obvadex.renrenplay.android.listener;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;

import java.util.ArrayList;

/**
 * 动态列表条目的点击：type 0 头像，2 评论，3 条目，4 话题；图片；语音
 */
public interface OnDynamicItemClickListener {
    void onItemClick(int type, int position, DynamicBean bean);

    void onPictureClick(int position, ArrayList<DynamicPictureBean> pictures, DynamicBean bean, ImageView imageView);

    void onVoiceClick(int position, DynamicBean bean, LottieAnimationView animationView, TextView textView);
}
