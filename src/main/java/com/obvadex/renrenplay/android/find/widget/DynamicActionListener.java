package com.obvadex.renrenplay.android.find.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;

import java.util.ArrayList;

/**
 * Callbacks for taps on a dynamic's pictures, voice clip and comment entry; the views are passed
 * so the handler can update them.
 */
public interface DynamicActionListener{
    void onPictureClick(int position, ArrayList<DynamicPictureBean> pictures, DynamicBean dynamic, ImageView ivPicture);
    void onVoiceClick(int position, DynamicBean dynamic, LottieAnimationView voiceAnimation, TextView voiceTimer);
    void onCommentClick(int action, int position, DynamicBean dynamic);
}
