/*
 * Full-screen pager for a dynamic's pictures or a single avatar. The static starters pack the
 * pictures and report details into the Intent. initData drops placeholder entries, maps the tapped
 * index onto the remaining list, and wires up a PhotoPagerAdapter. A tap or pull-down on a page
 * finishes the screen, and a long press may open a report. showIndex keeps the "n/total" counter
 * in step with the pager.
 */
package com.obvadex.renrenplay.android.photo.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.gesture.photo.PhotoPagerAdapter;
import com.obvadex.renrenplay.android.mine.activitys.ReportActivity;
import com.obvadex.renrenplay.android.photo.view.PlayPhotoView;
import com.obvadex.renrenplay.android.photo.view.SlideStateViewPager;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;

import java.util.ArrayList;

/**
 * 图片浏览：动态图片或单张头像；长按可举报动态，单击或下拉关闭。
 * 以 2014 启动，不改动动态，所以不带回结果。
 */
public class CommonPhotoActivity extends BaseActivity {
    public static final int REQUEST_CODE = 2014;

    private ArrayList<DynamicPictureBean> pictures;
    private int position;
    private long dynamicId;
    private long creatorId;
    private String reportName;
    private String reportContent;
    private TextView indexView;

    /**
     * 预览动态图片
     *
     * @param position 点击的图片下标（含占位格）；单图时为动态在列表中的位置，显示第一张
     */
    public static void startPhotoActivity(Activity activity, ArrayList<DynamicPictureBean> pictures, int position, long dynamicId,
                                          long creatorId, int sourcePage, ImageView imageView, String reportName, String reportContent) {
        // Nothing opens for a null or empty list, so callers need not check first.
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, CommonPhotoActivity.class);
        intent.putExtra("pictures", pictures);
        intent.putExtra("position", position);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("creatorId", creatorId);
        intent.putExtra("reportName", reportName);
        intent.putExtra("reportContent", reportContent);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startDynamicPictures(Activity activity, ArrayList<DynamicPictureBean> pictures, int position, long dynamicId,
                                            long creatorId, int sourcePage, ImageView imageView, String reportName, String reportContent) {
        startPhotoActivity(activity, pictures, position, dynamicId, creatorId, sourcePage, imageView, reportName, reportContent);
    }

    /**
     * 预览单张图片（头像）
     */
    public static void startSinglePhoto(Context context, String url, ImageView imageView) {
        // The url is wrapped as the origin of a single picture, so the placeholder filter in
        // initData keeps it.
        DynamicPictureBean bean = new DynamicPictureBean();
        bean.origin = new DynamicPictureBean.Picture();
        bean.origin.url = url;
        ArrayList<DynamicPictureBean> list = new ArrayList<>();
        list.add(bean);
        Intent intent = new Intent(context, CommonPhotoActivity.class);
        // No position, dynamicId or creatorId extras are set, so initData reads 0 for each. The
        // pager opens on the only picture and the report menu stays off.
        intent.putExtra("pictures", list);
        // A non-Activity Context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startSinglePicture(Activity activity, String url, ImageView imageView) {
        startSinglePhoto(activity, url, imageView);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_common_photo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives null, which the loop below treats as an empty list.
        ArrayList<DynamicPictureBean> all = (ArrayList<DynamicPictureBean>) intent.getSerializableExtra("pictures");
        position = intent.getIntExtra("position", 0);
        dynamicId = intent.getLongExtra("dynamicId", 0);
        creatorId = intent.getLongExtra("creatorId", 0);
        reportName = intent.getStringExtra("reportName");
        reportContent = intent.getStringExtra("reportContent");
        // 两张或四张图时列表里插有没有原图的空白占位，浏览时跳过
        pictures = new ArrayList<>();
        // current ends as the filtered index of the last kept picture at or before position. With
        // [A, placeholder, B, C] and position 2, current is 1 (pointing at B) and pictures becomes
        // [A, B, C]. A position past the end lands on the last kept picture, which for a single
        // picture is the first.
        int current = 0;
        for (int i = 0; all != null && i < all.size(); i++) {
            if (all.get(i).origin == null) {
                continue;
            }
            if (i <= position) {
                current = pictures.size();
            }
            pictures.add(all.get(i));
        }
        indexView = findViewById(R.id.tv_photo_index);
        SlideStateViewPager pager = findViewById(R.id.vp_photo);
        PhotoPagerAdapter<DynamicPictureBean> adapter = new PhotoPagerAdapter<>(this, pictures);
        // Pull-down to close is enabled on every page, and every way of closing just finishes the
        // screen with no result set.
        adapter.setFinishTouchEnable(true);
        adapter.setFinishTouchListener(new PlayPhotoView.PhotoViewListener() {
            @Override
            public void onFinishTouch() {
                finish();
            }
        });
        adapter.setItemListener(new PhotoPagerAdapter.OnPhotoClickListener<DynamicPictureBean>() {
            @Override
            public void onItemClick(View view, DynamicPictureBean item, int position) {
                finish();
            }

            @Override
            public void onItemLongClick(View view, DynamicPictureBean item, int position) {
                showReportMenu();
            }
        });
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        // The pager jumps without animation to the mapped picture. showIndex is then called
        // directly, because the page listener is not relied on to report the starting page.
        pager.setCurrentItem(current, false);
        showIndex(current);
    }

    private void showIndex(int index) {
        // Index 1 of 5 shows "2/5". With a single picture the counter is hidden.
        indexView.setText((index + 1) + "/" + pictures.size());
        indexView.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 别人的动态图片可举报
     */
    private void showReportMenu() {
        // No menu appears for pictures without a dynamic (dynamicId 0, as from startSinglePhoto)
        // or for the signed-in user's own dynamic.
        if (dynamicId == 0 || creatorId == UserSessionManager.getInstance().getUserId()) {
            return;
        }
        BottomMenuDialog menu = new BottomMenuDialog(this, getString(R.string.report));
        menu.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String data, int index) {
                // Whichever entry is tapped opens the report screen with the dynamic, its creator
                // and the report texts received in the Intent.
                ReportActivity.startForDynamic(CommonPhotoActivity.this, dynamicId, creatorId, reportName, reportContent);
            }
        });
        menu.show();
    }
}
