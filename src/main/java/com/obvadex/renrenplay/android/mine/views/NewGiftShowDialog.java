/*
 * Plays gift effects one at a time from a first-in, first-out queue inside a single shared dialog.
 * addGift appends to pendingGifts and calls playNextGift, which takes the head gift and chooses
 * one of two paths. It plays the gift's frame sequence in a window sized to the animation, or,
 * without an enabled animation, flies and fades the icon in a full-screen window. When playback
 * ends, onPlaybackEnd may wait the animation's delay on the main handler. onGiftFinished then
 * clears the current gift and plays the next one, dismissing once the queue is empty. A tap on
 * either view ends the current gift early.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.download.bean.GiftDownloadBean;
import com.obvadex.renrenplay.android.update.download.GiftPackageManager;
import com.obvadex.renrenplay.android.mine.beans.GiftShowBean;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.AnimationSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物动效展示弹窗，按先入先出的顺序依次播放动效
 */
public class NewGiftShowDialog extends BaseDialog {

    /**
     * Handed out by getInstance and reset to null by dismiss, so the next getInstance builds a new
     * dialog for the activity passed at that time.
     */
    private static NewGiftShowDialog instance;

    @BindView(R.id.surface_giftshow)
    AnimationSurfaceView surface_giftshow;

    @BindView(R.id.iv_giftshow)
    ImageView iv_giftshow;

    private Activity activity;

    // 将要播放的礼物列表
    private List<GiftShowBean> pendingGifts;
    // 当前正在播放的礼物
    private GiftShowBean currentGift;
    // 当前正在播放的礼物的动效信息
    private GiftDownloadBean.AnimateBean currentAnimate;
    // 等待间隔结束后结束当前礼物的回调
    private Runnable delayedFinish;

    public NewGiftShowDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.pendingGifts = new ArrayList<>();
        this.currentGift = null;
        this.currentAnimate = null;
    }

    /**
     * The activity argument is used only when a new instance is built; an existing instance keeps
     * its original activity.
     */
    public static NewGiftShowDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new NewGiftShowDialog(activity);
        }
        return instance;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_gift_show;
    }

    @Override
    protected void initView(View view_Root) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both views end the current gift on tap, skipping the rest of its animation and any
        // pending delay.
        iv_giftshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGiftFinished();
            }
        });
        surface_giftshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGiftFinished();
            }
        });
    }

    /**
     * Fades the icon out over 800 ms and keeps it invisible afterwards; the end of this fade
     * reports the icon playback as finished.
     */
    private void fadeOutIcon() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                alphaAnimation.setDuration(800L);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setRepeatCount(0);
                iv_giftshow.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        L.e("播放平移动画开始");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        L.e("播放平移动画结束");
                        onPlaybackEnd();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * 定制本窗口为全屏显示模式
     */
    private void setFullScreenWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dimAmount of 0 leaves the screen behind undimmed.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.f;
            window.setAttributes(lp);
        }
    }

    /**
     * 根据当前动效的宽高属性定制本窗口的宽高尺寸
     * 其中屏幕高度参数决定窗口的高度，屏幕宽度将作为窗口宽度的上限值（窗口宽度不可超过屏幕宽度）
     *
     * 详细过程：窗口高度取动画配置参数percentage占比的屏幕高度，
     *         窗口宽度则按照动画显示比例换算求得。同时要与屏幕宽度取较小值，避免窗口宽度过大溢出屏幕
     */
    private void sizeWindowToAnimation() {
        // Example: a screen height of 2000 and a percentage of 50 give a height of 1000. A 720 by
        // 1280 animation gives 1000 * 720 / 1280 = 562 in integer math, well under a 1080-wide
        // screen. A 1600 by 900 animation gives 1777, which is capped to 1080.
        int animateHeight = ScreenUtils.getScreenHeight(context) * currentAnimate.percentage / 100;
        int animateWidth  = animateHeight * currentAnimate.width / currentAnimate.height;
        int dialogWidth   = Math.min(ScreenUtils.getScreenWidth(context), animateWidth);
        Window window     = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = animateHeight;
            lp.width  = dialogWidth;
            lp.dimAmount = 0.f;
            window.setAttributes(lp);
        }
    }

    /**
     * 播放待显示的礼物效果
     */
    private void playNextGift() {
        // While a gift is on screen, new calls only return; the queued gift is picked up later
        // through onGiftFinished.
        if (instance.isShowing() && currentGift != null) {
            L.e("在播放礼物动效");
            // 礼物动画正在播放
            return ;
        }
        // Dismissing also resets the shared instance.
        if (ListUtils.isEmpty(pendingGifts)) {
            // 待播放的礼物为空，不再播放
            dismiss();
            return ;
        }

        // 取出队首礼物
        currentGift = pendingGifts.get(0);
        pendingGifts.remove(0);
        if (currentGift == null) {
            // 本次播放不予考虑
            dismiss();
            return ;
        }

        int giftId = currentGift.gift_id;
        L.e("开始判断进行显示动画id=" + currentGift.gift_id);
        currentAnimate = GiftPackageManager.getInstance().readGiftInfo(giftId);
        // A missing config, or either open flag at 0, falls back to the static icon; with no icon
        // url the dialog is simply dismissed.
        if (currentAnimate == null || currentAnimate.open == 0 || currentGift.open == 0) {
            // 动画配置信息无效的情况 或 动画配置不予播放的情况
            if (TextUtils.isEmpty(currentGift.gift_url)) {
                // 礼物小图标也无法显示的情况，结束显示
                dismiss();
            } else {
                // 引入全屏界面，显示静态图
                setFullScreenWindow();
                playStaticImage(currentGift.gift_url);
            }
        } else {
            // 定制本窗口的尺寸与动画保持一致
            sizeWindowToAnimation();
            // Sizing happens before show below, so the window opens at the animation's size.
            playFrameAnimation(giftId);
        }

        // 当下的页面有效且弹窗未被关闭的情况下才可显示弹窗
        if (instance != null && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            instance.show();
        }
    }

    /**
     * 显示礼物缩略图的平移动画
     */
    private void playStaticImage(String giftUrl) {
        // 显示图标动画的视图
        surface_giftshow.setVisibility(View.GONE);
        iv_giftshow.setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadImageDefault(iv_giftshow, giftUrl);

        // Grows the icon from nothing to half size over 900 ms. The translation moves it from a
        // vertical offset of the parent's full height to 20% of it, decelerating, with a constant
        // horizontal offset of 20% of the parent width.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 0.5F, 0.0F, 0.5F, 1, 0.5F, 1, 0.5F);
        scaleAnimation.setDuration(900L);
        scaleAnimation.setRepeatCount(0);

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.2F,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.2F, TranslateAnimation.RELATIVE_TO_PARENT, 1.0F,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.2F);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setDuration(900L);
        translateAnimation.setRepeatCount(0);

        // With false, each child keeps its own interpolator, so only the translation decelerates.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        iv_giftshow.startAnimation(animationSet);

        // Only the translation's end starts the fade; both parts last 900 ms, so they end
        // together.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                L.e("播放平移动画开始");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (iv_giftshow != null) {
                    iv_giftshow.clearAnimation();
                }
                fadeOutIcon();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 根据图片序列进行动画播放
     */
    private void playFrameAnimation(int giftId) {
        List<String> filePathList = GiftPackageManager.getInstance().listImageFiles(giftId);
        // With no frames on disk, dismissing clears the shared instance, which stops playNextGift
        // from showing the dialog.
        if (ListUtils.isEmpty(filePathList)) {
            // 图片资源不存在时关闭弹窗
            dismiss();
            return;
        }

        // 根据动画配置获取准确合理的间隔时间
        int animateGap = 100;
        if (currentAnimate != null) {
            int calcGap = 1000 / currentAnimate.fps;
            animateGap  = calcGap == 0 ? animateGap : calcGap;
        }

        // 显示图标动画的视图
        surface_giftshow.setVisibility(View.VISIBLE);
        iv_giftshow.setVisibility(View.GONE);
        // 按照图像序列播放帧动画
        surface_giftshow.setmBitmapResourcePath(filePathList);
        surface_giftshow.setGapTime(animateGap);
        surface_giftshow.startFrameAnimation();
        // 监听播放状态
        surface_giftshow.setOnFrameFinisedListener(new AnimationSurfaceView.OnFrameFinishedListener() {
            @Override
            public void onStart() {
                L.e("播放帧动画开始");
            }

            @Override
            public void onStop() {
                L.e("播放帧动画结束");
                onPlaybackEnd();
            }
        });
    }

    /**
     * 清除当前礼物，并播放下一个动画
     */
    private void onGiftFinished() {
        // Cancelling the pending delayed finish keeps a tap during the wait from advancing the
        // queue a second time.
        if (delayedFinish != null) {
            PlayApplication.getMainHandler().removeCallbacks(delayedFinish);
            delayedFinish = null;
        }
        // currentGift is cleared first so that playNextGift passes its busy check.
        currentGift = null;
        currentAnimate = null;
        if (!ListUtils.isEmpty(pendingGifts)) {
            L.e("结束一个动画，开始另一个动画");
            playNextGift();
        } else {
            L.e("动画全部结束");
            dismiss();
        }
    }

    /**
     * 本次播放结束后等待一个间隔时间，而后播放下一个礼物动画
     * 如果是纯图标显示，则会直接跳过等待间隔
     */
    private void onPlaybackEnd() {
        // With a config present, a positive delay defers onGiftFinished by that many ms, while a
        // delay of 0 finishes at once. Without a config, the icon's held fade state is cleared and
        // the icon is hidden before finishing.
        boolean callFinishedDirectly = true;
        if (currentAnimate != null) {
            // 停止帧动画
            surface_giftshow.stopFrameAnimation();
            if (currentAnimate.delay > 0) {
                // 播放动画之间的时间间隔
                final int sleepTime = currentAnimate.delay;
                delayedFinish = new Runnable() {
                    @Override
                    public void run() {
                        onGiftFinished();
                    }
                };
                PlayApplication.getMainHandler().postDelayed(delayedFinish, sleepTime);
                callFinishedDirectly = false;
            }
        } else {
            // 清空可能残留的动画信息
            if (iv_giftshow != null) {
                iv_giftshow.clearAnimation();
                iv_giftshow.setVisibility(View.GONE);
            }
        }

        if (callFinishedDirectly) {
            onGiftFinished();
        }
    }

    /**
     * 追加一件礼物进入播放队列
     */
    public void addGift(int giftId, String giftUrl, int isOpen) {
        // A gift id of 0 is not queued, but the queue is still tried.
        if (giftId != 0) {
            L.e("添加礼物：" + giftId);
            GiftShowBean giftShowBean = new GiftShowBean(giftId, giftUrl, isOpen);
            pendingGifts.add(giftShowBean);
        }

        // 尝试播放队列中的下一个礼物
        playNextGift();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it cannot cut playback short; other keys report unhandled.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference lets getInstance create a fresh dialog next time.
        instance = null;
    }
}
