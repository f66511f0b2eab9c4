/*
 * Draws each voice room seat as being invited, locked, or open. An open seat may hold a user,
 * shown with an avatar, an optional frame, a name, a mute icon or a speaking animation, and a
 * one-shot GIF emotion. Each bind first resets every view to the empty-seat look, because holders
 * are reused, and then applies the seat's state. When an emotion GIF finishes, the seat's
 * playInteractiveEmotion flag is cleared and the listener set with setEmotionFinishedListener
 * receives the row position.
 */
package com.obvadex.renrenplay.android.adapter4;

import org.jetbrains.annotations.NotNull;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatEntity;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <p>
 * 描述：房间座位列表
 */
public class VoiceRoomSeatAdapter extends BaseQuickAdapter<VoiceRoomSeatEntity, BaseViewHolder> {

    private OnEmotionFinishedListener emotionFinishedListener;

    public VoiceRoomSeatAdapter() {
        super(R.layout.item_voiceroom_seat_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VoiceRoomSeatEntity seat) {
        if (seat == null) {
            return;
        }
        CircleImageView headImage = holder.getView(R.id.img_head);
        CircleImageView mSeatHead = holder.getView(R.id.civ_seat_head);
        TextView nameText = holder.getView(R.id.tv_name);
        ImageView voiceIcon = holder.getView(R.id.iv_voice);
        ImageView mFrameImag = holder.getView(R.id.iv_frame);
        LottieAnimationView voiceAnim = holder.getView(R.id.lav_voice);
        ImageView mInteractiveEmotion = holder.getView(R.id.iv_seat_emotion);

        // Reset block: without it a recycled holder would keep another seat's avatar, frame, name,
        // mute icon or running animation.
        headImage.setBackgroundResource(0);
        headImage.setImageResource(R.drawable.icon_seat_normal);
        mSeatHead.setImageResource(0);
        nameText.setText("");
        voiceIcon.setVisibility(View.GONE);
        mFrameImag.setVisibility(View.GONE);
        mInteractiveEmotion.setVisibility(View.GONE);
        if (voiceAnim.isAnimating()) {
            voiceAnim.cancelAnimation();
        }
        voiceAnim.setVisibility(View.GONE);

        // Order matters: calling wins over closed, and only a seat that is neither shows mute
        // state or user data.
        if (seat.isCalling()) {
            //邀请中
            headImage.setImageResource(R.drawable.icon_seat_loading);
            mSeatHead.setVisibility(View.GONE);
            nameText.setText("正在邀请...");
        } else if (seat.isClose()) {
            headImage.setImageResource(R.drawable.icon_seat_lock);
            mSeatHead.setVisibility(View.GONE);
        } else {
            // This sets the mute icon for unoccupied open seats too; for occupied seats it is
            // decided again below.
            if (seat.isMute()) {
                //静音
                voiceIcon.setVisibility(View.VISIBLE);
                voiceIcon.setImageResource(R.drawable.icon_vr_seat_no_voice);
            }
            if (seat.isUsed()) {
                mSeatHead.setVisibility(View.VISIBLE);
                //有人
                ImageLoaderUtil.loadImageWithPlaceholder(mSeatHead, seat.getUserAvatar(), R.drawable.default_head);
                // With a frame, the frame image sits over the head and the base circle is cleared;
                // without one, the base circle gets the shape_32_33ffffff background instead.
                if (!TextUtils.isEmpty(seat.getFrame())) {
                    //有头像框
                    mFrameImag.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadImageDefault(mFrameImag, seat.getFrame());
                    headImage.setImageResource(0);
                    headImage.setBackgroundResource(0);
                } else {
                    mFrameImag.setVisibility(View.GONE);
                    headImage.setImageResource(0);
                    headImage.setBackgroundResource(R.drawable.shape_32_33ffffff);
                }
                // Falls back to the numeric user id when the name is null or empty.
                nameText.setText(TextUtils.isEmpty(seat.getUserName()) ? String.valueOf(seat.getUserId()) : seat.getUserName());
                // isMute or isMuteByOwner shows the muted icon and no animation; otherwise
                // isMuteBySelf hides the speaking animation, and in the remaining case the
                // animation loops. Example: all three false plays it endlessly.
                if (seat.isMute() || seat.isMuteByOwner()) {
                    voiceIcon.setVisibility(View.VISIBLE);
                    voiceIcon.setImageResource(R.drawable.icon_vr_seat_no_voice);
                } else {
                    voiceIcon.setVisibility(View.GONE);
                    if (seat.isMuteBySelf()) {
                        if (voiceAnim.isAnimating()) {
                            voiceAnim.cancelAnimation();
                        }
                        voiceAnim.setVisibility(View.GONE);
                    } else {
                        voiceAnim.setVisibility(View.VISIBLE);
                        voiceAnim.playAnimation();
                        voiceAnim.loop(true);
                    }
                }
                // A GIF still running from an earlier binding of this view is stopped before the
                // new one loads; the cast requires the view's current drawable to be a GifDrawable
                // or null.
                if (seat.playInteractiveEmotion) {
                    mInteractiveEmotion.clearAnimation();
                    GifDrawable drawable = (GifDrawable) mInteractiveEmotion.getDrawable();
                    if (drawable != null && drawable.isRunning()) {
                        drawable.stop();
                    }
                    mInteractiveEmotion.setVisibility(View.VISIBLE);
                    // When playback completes, the callback hides the view and clears the flag on
                    // the seat bean, so a later rebind does not start the GIF again.
                    ImageLoaderUtil.loadGif(mInteractiveEmotion, seat.emotionUrl, new ImageLoaderUtil.GifPlayCallback() {
                        @Override
                        public void onPlayComplete(String url) {
                            GifDrawable drawable = (GifDrawable) mInteractiveEmotion.getDrawable();
                            if (drawable != null && drawable.isRunning()) {
                                drawable.stop();
                            }
                            mInteractiveEmotion.clearAnimation();
                            mInteractiveEmotion.setVisibility(View.GONE);

                            seat.playInteractiveEmotion = false;
                            if (emotionFinishedListener != null) {
                                // The position is read when the callback runs, not captured at
                                // bind time; it is NO_POSITION (-1) if the holder is no longer
                                // bound.
                                emotionFinishedListener.onEmotionFinished(holder.getAdapterPosition());
                            }
                        }
                    });
                }
            }
        }
    }

    public void setEmotionFinishedListener(OnEmotionFinishedListener listener) {
        this.emotionFinishedListener = listener;
    }

    /**
     * Callback for the end of a seat's emotion GIF, given that seat's adapter position.
     */
    public interface OnEmotionFinishedListener {
        void onEmotionFinished(int pos);
    }


}
