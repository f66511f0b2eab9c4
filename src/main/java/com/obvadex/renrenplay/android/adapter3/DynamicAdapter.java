/*
 * Binds each DynamicBean into a compact row that shows only one preview: a voice duration, a
 * thumbnail or a line of text. convert first hides all three preview views and then reveals the
 * one the bean calls for, so a recycled row does not keep a preview from the item it showed
 * before. Taps on the row container, and on the text when it is shown, go to the
 * DynamicClickListener registered through setListener. The item's position is looked up when the
 * tap happens.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.tencentsdk.emotion.views.ParsingTextView;

import org.jetbrains.annotations.NotNull;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {


   /**
    * Null until setListener is called; every click handler checks it, so taps before registration
    * do nothing.
    */
   private DynamicClickListener listener;
    /**
     * Pixel corner radius for the thumbnail; convert rewrites it from 2dp right before each image
     * load.
     */
    private int imageRadius = 2;


    public DynamicAdapter() {
        super(R.layout.item_personal_dynamic);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final DynamicBean bean) {
        ParsingTextView dynamicContent = helper.getView(R.id.tv_personal_minidynamic_content);
        ImageView dynmaicPic = helper.getView(R.id.iv_personal_minidynamic_pic);
        LinearLayout dynamicVoice = helper.getView(R.id.ll_personal_minidynamic_voice);

        // All three previews start hidden because rows are recycled; each branch below turns on
        // only the view it needs.
        dynmaicPic.setVisibility(View.GONE);
        dynamicVoice.setVisibility(View.GONE);
        dynamicContent.setVisibility(View.GONE);

        //语音
        if (bean.type == 3 && bean.voice != null) {
            // Type 3 with voice data shows only the duration, e.g. voice.second 12 is shown as
            // "12s", while the picture and text stay hidden.
            dynamicVoice.setVisibility(View.VISIBLE);
            //语音时长
            TextView mDynamic_voice_duration = helper.getView(R.id.tv_personal_minidynamic_voice);
            DynamicVoiceBean voice = bean.voice;
            if (voice != null) {
                mDynamic_voice_duration.setText(voice.second+"s");
            }

        } else {
            dynamicVoice.setVisibility(View.GONE);
            // The first picture's mini url is used when the list is non-empty, otherwise the
            // link's picture. A non-empty list whose first entry or its mini is null leaves picUrl
            // empty without trying the link, and the text path below runs instead.
            String picUrl = "";
            if (!ListUtils.isEmpty(bean.pictures)) {
                if (bean.pictures.get(0) != null) {
                    if (bean.pictures.get(0).mini != null)
                        picUrl = bean.pictures.get(0).mini.url;
                }
            } else if (bean.link != null) {
                //通过网页链接分享过来的的地址链接得到传递过来的图片内容
                picUrl = bean.link.link_pic;
            }


            //加载图片
            if (!TextUtils.isEmpty(picUrl)) {
                // A found picture wins over text: the content view stays hidden. The radius is 2dp
                // converted to pixels with the adapter's context.
                dynmaicPic.setVisibility(View.VISIBLE);
                imageRadius = DimensionUtils.instance().dip2px(getContext(), 2);
                ImageLoaderUtil.loadRoundedImage(dynmaicPic, picUrl, imageRadius, R.drawable.default_head);
            } else {
                dynmaicPic.setVisibility(View.GONE);

                // With no picture, non-empty content text takes precedence over the type 4 label.
                if (!TextUtils.isEmpty(bean.content)) {
                    dynamicContent.setVisibility(View.VISIBLE);
                    dynamicContent.setParsedText(3, bean.content);
                    // getItemPosition(bean) is evaluated at tap time, so the index reflects where
                    // the bean sits in the data at that moment.
                    dynamicContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onItemClick(getItemPosition(bean), bean);
                            }
                        }
                    });
                } else if (bean.type == 4) {
                    // Type 4 with no picture and no content shows a fixed "reposted a dynamic"
                    // label instead of leaving the row blank.
                    dynamicContent.setVisibility(View.VISIBLE);
                    dynamicContent.setText("转发了动态");
                    dynamicContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onItemClick(getItemPosition(bean), bean);
                            }
                        }
                    });
                } else {
                    dynamicContent.setVisibility(View.GONE);
                }
            }
        }

        // The whole-row handler is set on every bind, so voice rows and picture-only rows are
        // clickable too.
        LinearLayout llLayout = helper.getView(R.id.ll_item_layout);
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(getItemPosition(bean), bean);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setListener(DynamicClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bean's index in the adapter data together with the bean itself.
     */
    public interface DynamicClickListener {
        void onItemClick(int position, DynamicBean bean);
    }
}
