/*
 * Shows one gift banner: a sender row (avatar, nickname, gift line) with a gift icon and a combo
 * count. setModel fills the views. createGiftAnimation builds one sequenced AnimatorSet: the
 * sender row slides in, then the gift, then the count pulses and climbs, then the view slides out
 * and resets. The animation listeners share comboCount and animating: animating turns true when
 * the first step starts and false when the whole set ends, so isAnimating() tells a caller whether
 * this banner is still busy.
 */
package com.obvadex.renrenplay.android.room.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.GiftSendModel;
import com.obvadex.renrenplay.android.ui.helper.AnimationUtils2;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class GiftFrameLayout extends FrameLayout {

    private LayoutInflater inflater;
    RelativeLayout personLayout;
    ImageView giftImage;
    StrokeTextView numText;
    /**
     * Combo shown as "x N". It starts at 1, goes up by one on each pulse repeat, and is set back
     * to 1 when the set ends, so the next run starts again from "x 1".
     */
    int comboCount = 1;
    /**
     * Holds the last non-zero gift_number passed to setModel; a model with 0 leaves the old value
     * in place.
     */
    int giftNumber = 0;
    CircleImageView userHeader;
    TextView nicknameText;
    TextView signText;
    private boolean animating = false;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = LayoutInflater.from(context);
        initView();
    }


    private void initView() {
        // Inflated with attachToRoot false and then added with addView below, so the child gets
        // layout params from this FrameLayout without being attached twice.
        View mainView = inflater.inflate(R.layout.gift_show_layout,
                this, false);
        personLayout = mainView.findViewById(R.id.animation_person_rl);
        giftImage = mainView.findViewById(R.id.animation_gift);
        numText = mainView.findViewById(R.id.animation_num);
        userHeader = mainView.findViewById(R.id.gift_userheader_iv);
        nicknameText = mainView.findViewById(R.id.gift_usernickname_tv);
        signText = mainView.findViewById(R.id.gift_usersign_tv);
        addView(mainView);
    }

    public void hideGiftViews() {
        giftImage.setVisibility(View.INVISIBLE);
        numText.setVisibility(View.INVISIBLE);
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Builds and starts five steps run in order: person in, gift in, count pulse, slide
     * out, reset. getWidth() is read here, so a view not yet laid out (width 0) starts the
     * slide-in at 0 and shows no slide.
     */
    public AnimatorSet createGiftAnimation(final int animTime) {
        hideGiftViews();
        // Starts a full view width to the left, so the row enters from off screen over 400 ms and
        // overshoots slightly before settling at 0.
        ObjectAnimator inAnimator = AnimationUtils2.createTranslateXAnimator(personLayout,
                -getWidth(), 0, 400, new OvershootInterpolator());
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility and alpha are restored here because the previous run's out step left
                // the view invisible and faded.
                setVisibility(View.VISIBLE);
                setAlpha(1);
                animating = true;
                numText.setText("x 1");
                L.i("TAG", "flyFromLtoR A start," + animTime);
            }
        });
        ObjectAnimator giftInAnimator = AnimationUtils2.createTranslateXAnimator(giftImage,
                -getWidth(), 0, 400, new DecelerateInterpolator());
        giftInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                giftImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The count appears only once the gift icon has landed; hideGiftViews at the start
                // hid it along with the icon.
                numText.setVisibility(View.VISIBLE);
            }
        });
        // As many 310 ms pulses as fit in animTime.
        ObjectAnimator attackAnimator = AnimationUtils2.createPulseAnimator(numText, animTime / 310 - 1);
        attackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Pre-increment, so the first repeat shows "x 2" right after the "x 1" set when
                // the row slides in.
                numText.setText("x " + (++comboCount));
            }
        });
        ObjectAnimator outAnimator = AnimationUtils2.createSlideFadeAnimator(this, 0, -100, 300, 400);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the whole banner after the slide-out, so it takes no visual space until
                // the next run's first step makes it visible again.
                setVisibility(INVISIBLE);
            }
        });

        // A short final step on the already hidden view, run last in the sequence before the set's
        // end listener fires.
        ObjectAnimator resetAnimator = AnimationUtils2.createSlideFadeAnimator(this, 100, 0, 20, 0);

        AnimatorSet rtnSet = AnimationUtils2.playInSequence(
                inAnimator, giftInAnimator, attackAnimator, outAnimator, resetAnimator
        );
        rtnSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only after all five steps, which keeps isAnimating() true through the out
                // and reset steps.
                comboCount = 1;
                animating = false;
            }
        });
        return rtnSet;
    }

    public void setModel(GiftSendModel giftSendModel) {
        ImageLoaderUtil.loadImageDefault(userHeader, giftSendModel.give_user.avatar);
        int number = giftSendModel.gift_number;
        if (0 != number) {
            giftNumber = number;
        }

        nicknameText.setText(giftSendModel.give_user.nick_name);
        String gift_content = "送给<font color=\"#FFD03D\">" + giftSendModel.gift_content + "</font>";
        // fromHtml turns the font tag into a colored span, so only gift_content is drawn in the
        // highlight color and the leading text keeps the default color.
        signText.setText(Html.fromHtml(gift_content));
        ImageLoaderUtil.loadImageDefault(giftImage, giftSendModel.gift_icon);
    }
}
