/*
 * Shows the signed-in user's avatar, nickname, level badge and a QR code for a link that carries
 * the user's id, and lets the user save a copy of that card. initData takes the user from
 * UserCache, fills the on-screen views and calls renderShareCard. That method inflates a second,
 * detached card from include_qr_code with the same data and sizes it to the screen. The download
 * button asks for storage permissions and, once they are granted, passes that detached card, held
 * in shareLayout, to ImageUtils for capture. When no user is cached, nothing is filled and
 * shareLayout stays null.
 */
package com.obvadex.renrenplay.android.qrcode.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.presenter2.RequestPresenter;
import com.obvadex.renrenplay.android.view.ContentView;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.QrCodeHelper;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;

import com.google.zxing.WriterException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 个人二维码界面
 */

public class QrCodeActivity extends BaseActivity<RequestPresenter>
        implements ContentView {


    @BindView(R.id.iv_back)ImageView ivBack;
    @BindView(R.id.tv_download_qr_code)ImageView tvDownloadQrCode;
    @BindView(R.id.iv_user_head)ImageView ivUserHead;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tv_experience_level) TextView tvExperienceLevel;
    @BindView(R.id.iv_qr_code) ImageView ivQrCode;

    /**
     * Detached card built by renderShareCard and used only as the capture source; this class never
     * adds it to the window.
     */
    private LinearLayout shareLayout;

    private UserBean user;

    @Override
    public void showRootLayoutStatus(int showLoadingStatus) {

    }

    @Override
    public int getContentLayout(){
        return R.layout.activity_qr_code;
    }

    @Override
    protected RequestPresenter createPresenter() {
        return new RequestPresenter(this,this, initTag());
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        user = UserCache.getInstance().getLastUser();
        if(user != null){
            ImageLoaderUtil.loadImage(user.avatar, ivUserHead);
            tvUserName.setText(user.nick_name);
            UserBadgeHelper.getInstance().setLevelBadge(tvExperienceLevel,user.experience_level);
        }
        if(user != null){
            // The same url feeds both the visible QR code and the one on the share card, so both
            // scan to the same link.
            String url = "http://play.example/?userId="+user.id+"&type=1";
            renderShareCard(user,url);

            try {
                // Encoded as a square of 163 dp per side, converted to pixels for this screen; on
                // WriterException the image view stays empty.
                Bitmap qrCode = QrCodeHelper.getInstance().encodeQrCode(url, DimensionUtils.instance().dip2px(this,163), DimensionUtils.instance().dip2px(this,163));
                ivQrCode.setImageBitmap(qrCode);
            } catch (WriterException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * With EXACTLY specs the view is given its size outright, so on a 1080 by 1920 screen the card
     * is measured and laid out at 1080 by 1920 whatever its content needs; the final layout call
     * uses that measured size.
     */
    private void measureAndLayout(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void renderShareCard(UserBean user, String href) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Inflated with no parent, so the root's layout params are dropped and the card has no
        // size until measureAndLayout runs.
        shareLayout = (LinearLayout) LayoutInflater
                .from(this)
                .inflate(R.layout.include_qr_code, null, false);

        ((TextView) shareLayout.findViewById(R.id.tv_user_name)).setText(user.nick_name);
        UserBadgeHelper.getInstance().setLevelBadge(
                (TextView) shareLayout.findViewById(R.id.tv_experience_level),
                user.experience_level);
        ImageLoaderUtil.loadImage(user.avatar, (ImageView) shareLayout.findViewById(R.id.iv_user_head));

        ImageView ivQrCode = (ImageView) shareLayout.findViewById(R.id.iv_qr_code);
        try {
            Bitmap qrCode = QrCodeHelper.getInstance().encodeQrCode(
                    href,
                    DimensionUtils.instance().dip2px(this, 163),
                    DimensionUtils.instance().dip2px(this, 163));
            ivQrCode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Sizes are fixed here, after the texts and images are set. The detached view gets no
        // later layout pass.
        measureAndLayout(shareLayout, screenWidth, screenHeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the click handler through QrCodeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_download_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_download_qr_code: {
                // RxPermissions emits a single true only when both permissions are granted; a
                // refusal does nothing and shows no message.
                new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Captures shareLayout rather than the on-screen views, so the
                                // saved image has the full-screen card layout.
                                ImageUtils.getInstance().captureView(QrCodeActivity.this, shareLayout, true);
                            }
                        }
                    });
               
                break;
            }
        }
    }
}
