/*
 * Reuses DynamicAdapter's rows and actions for the recommend list. It adapts an
 * OnDynamicItemClickListener into the DynamicActionListener the base adapter calls. Picture and
 * voice taps are forwarded unchanged, and comment actions are forwarded as item clicks.
 */
package com.obvadex.renrenplay.android.dynamic.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.adapter2.DynamicAdapter;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.fragments.DynamicFragment;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.listener.OnDynamicItemClickListener;

import java.util.ArrayList;

/**
 * 推荐列表的动态适配器：条目与操作同 DynamicAdapter，点击回调为 OnDynamicItemClickListener
 */
public class DynamicListAdapter extends DynamicAdapter {

    public DynamicListAdapter(Activity activity, int source, DynamicFragment fragment) {
        super(activity, source, fragment);
    }

    /**
     * Wraps the given listener in a new DynamicActionListener and hands that to the base adapter
     * through setListener.
     */
    public void setOnDynamicItemClickListener(final OnDynamicItemClickListener listener) {
        // Every callback calls listener directly, so the listener passed in must be able to take
        // events as soon as they fire.
        setListener(new DynamicActionListener() {
            @Override
            public void onPictureClick(int position, ArrayList<DynamicPictureBean> pictures, DynamicBean dynamic, ImageView ivPicture) {
                listener.onPictureClick(position, pictures, dynamic, ivPicture);
            }

            @Override
            public void onVoiceClick(int position, DynamicBean dynamic, LottieAnimationView voiceAnimation, TextView voiceTimer) {
                listener.onVoiceClick(position, dynamic, voiceAnimation, voiceTimer);
            }

            @Override
            public void onCommentClick(int type, int position, DynamicBean dynamic) {
                // Comment actions arrive as item clicks; type is passed on so the listener can
                // tell which action it was.
                listener.onItemClick(type, position, dynamic);
            }
        });
    }
}
