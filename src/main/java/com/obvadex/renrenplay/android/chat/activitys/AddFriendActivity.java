/*
 * Shows a paged list of nearby players for adding friends, along with entry points to QR scanning,
 * the user's own QR code and friend search. initData requests location permission. On success, the
 * presenter's locate leads back to onLocationUpdated, which stores the coordinates and asks for a
 * page of players; that page arrives in showPlayMates or onLoadFailed. Pull-to-refresh and
 * load-more reuse the stored coordinates and the shared pageIndex. When
 * ChatStateHolder.youthModeOn is set, the nearby views are hidden and none of this starts. Failure
 * handlers put "去开启" or "重试" on one button, and onViewClicked picks its action from that text.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.adapters.PlayMateAdapter;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;
import com.obvadex.renrenplay.android.friend.presenter.NearbyPlayMatePresenter;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.message.view.NearbyView;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.qrcode.activity.QrCodeActivity;
import com.obvadex.renrenplay.android.qrcode.activity.ScanQrCodeActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：添加好友界面
 */
public class AddFriendActivity extends BaseActivity<NearbyPlayMatePresenter> implements NearbyView {

    @BindView(R.id.rcv_people_nearby)
    CommonRecycleView rcvPeopleNearby;
    @BindView(R.id.tv_start_open_location)
    TextView tvStartOpenLocation;
    @BindView(R.id.ll_get_location_fail_layout)
    LinearLayout llGetLocationFailLayout;
    @BindView(R.id.iv_get_location_status)
    ImageView ivGetLocationStatus;
    @BindView(R.id.tv_location_status)
    TextView tvLocationStatus;
    @BindView(R.id.tv_addfriend_near)
    TextView tv_addfriend_near;
    /**
     * Built over playMates, which showPlayMates clears or extends before calling
     * notifyDataSetChanged; it stays null when youth mode makes initData return early.
     */
    PlayMateAdapter adapter;
    /**
     * The 1-based page of nearby players last requested: refresh sets it to 1, load-more raises it
     * before asking, and a failed later page lowers it again. showPlayMates replaces the list only
     * while it is 1.
     */
    private int pageIndex = 1;
    /**
     * Stored by onLocationUpdated and sent as strings on every refresh and load-more; both stay
     * 0.0 until the first location arrives.
     */
    private double latitude;
    private double longitude;
    private List<PlayMateBean> playMates = new ArrayList<>();

    @Override
    public void showRootLayoutStatus(int type) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleLayout titleLayout = findViewById(R.id.titleview_addfriend);
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });

        // Returning here skips the permission request, the adapter and the listeners, so with
        // youth mode on no location or list request is made.
        if (hideViewsIfDisabled()) return;
        requestLocationPermission();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvPeopleNearby.setLayoutManager(layoutManager);
        adapter = new PlayMateAdapter(false, playMates);
        rcvPeopleNearby.setAdapter(adapter);

        rcvPeopleNearby.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override

            public void onRefresh() {
                // Refresh restarts from page 1 with the last stored coordinates; without a
                // presenter the pull does nothing.
                if (getPresenter() != null) {
                    pageIndex = 1;
                    getPresenter().loadPlayMates(
                            pageIndex,
                            "",
                            "附近",
                            String.valueOf(latitude),
                            String.valueOf(longitude));
                }


            }

            @Override
            public void onLoadMore() {
                if (getPresenter() != null) {
                    // The page number is raised before the request so that onLoadFailed can step
                    // it back if this page fails; for example, a failed page 2 returns pageIndex
                    // to 1.
                    pageIndex++;
                    getPresenter().loadPlayMates(
                            pageIndex,
                            "",
                            "附近",
                            String.valueOf(latitude),
                            String.valueOf(longitude));
                }

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (AddFriendActivity.this.adapter == null || rcvPeopleNearby == null) {
                    return;
                }
                // The click position counts the list's header rows, so the header count is
                // subtracted to get the data index. With one header, position 3 opens the profile
                // of item 2, and only when the data holds more than 2 items.
                if (AddFriendActivity.this.adapter.getData().size() > position - rcvPeopleNearby.getHeadersIncludingRefreshCount()) {
                    //个人资料
                    ProfileActivity.show(AddFriendActivity.this, AddFriendActivity.this.adapter.getData().get(position - rcvPeopleNearby.getHeadersIncludingRefreshCount()).id);
                }
            }
        });
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // Asks for both fine and coarse location. A grant starts locate. A refusal shows the
        // failure layout with the "去开启" button, which onViewClicked turns into a jump to the app's
        // system settings page.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean ret) {
                if (ret) {
                    if (getPresenter() != null) {
                        getPresenter().locate(AddFriendActivity.this);
                    }
                } else {
                    llGetLocationFailLayout.setVisibility(View.VISIBLE);
                    tvStartOpenLocation.setVisibility(View.VISIBLE);
                    tvLocationStatus.setText("无法获得定位权限\n该功能无法使用");
                    tvStartOpenLocation.setText("去开启");
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 标志位开启时，不展示附近的人相关View
     */
    private boolean hideViewsIfDisabled() {

        // Reads the global youth-mode flag; when it is set, the title, failure layout and list are
        // hidden and initData stops after this call.
        boolean isDisAbled = ChatStateHolder.youthModeOn;

        if (isDisAbled) {
            tv_addfriend_near.setVisibility(View.GONE);
            llGetLocationFailLayout.setVisibility(View.GONE);
            rcvPeopleNearby.setVisibility(View.GONE);
        }
        return isDisAbled;
    }

    /**
     * 打开AddFriendActivity，出现在当前界面
     */
    public static void launchFromCurrent() {
        // Prefers the current activity and launches through launchFrom. If there is none, it falls
        // back to the paused activity with FLAG_ACTIVITY_NEW_TASK; with neither, it does nothing.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            activity = ActivityStack.getInstance().getPausedActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, AddFriendActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {

            launchFrom(activity);
        }
    }

    @Override
    public void showPlayMates(List<PlayMateBean> datas) {
        // Results are dropped while the adapter is null, which is the youth-mode case.
        if (adapter != null) {
            // Page 1 replaces the list and later pages append. Both loading indicators are stopped
            // because the same callback serves refresh and load-more, and a successful load hides
            // any failure layout.
            if (pageIndex == 1) {
                playMates.clear();
            }
            playMates.addAll(datas);
            adapter.notifyDataSetChanged();
            if (rcvPeopleNearby != null) {
                rcvPeopleNearby.loadMoreComplete();
                rcvPeopleNearby.refreshComplete();
            }

            if (llGetLocationFailLayout != null) {
                llGetLocationFailLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onLoadFailed() {
        // A failed first page shows the failure layout with "重试", which onViewClicked turns into a
        // new locate call. A failed later page steps the page number back, so the next load-more
        // asks for it again, and stops the loading indicators.
        if (pageIndex == 1) {
            llGetLocationFailLayout.setVisibility(View.VISIBLE);
            tvLocationStatus.setText("无法搜索到附近的人");
            tvStartOpenLocation.setText("重试");
            rcvPeopleNearby.refreshComplete();
        } else {
            pageIndex--;
            rcvPeopleNearby.loadMoreComplete();
            rcvPeopleNearby.refreshComplete();
        }
    }

    /**
     * 打开AddFriendActivity
     */
    public static void launchFrom(Activity activity) {
        activity.startActivity(new Intent(activity, AddFriendActivity.class));
    }

    @Override
    public void onLocationUpdated(double latitude, double longitude) {
        // The coordinates are kept for later refresh and load-more calls. A page is then requested
        // at the current pageIndex, which is 1 unless paging has already moved it.
        llGetLocationFailLayout.setVisibility(View.GONE);
        this.latitude = latitude;
        this.longitude = longitude;
        getPresenter().loadPlayMates(pageIndex, "", "附近", String.valueOf(latitude), String.valueOf(longitude));
    }

    @Override
    public void showLocationSearchFailed() {
        // Setting "重试" here makes the button call locate again when tapped.
        tvLocationStatus.setText("无法搜索到附近的人");
        tvStartOpenLocation.setText("重试");
        llGetLocationFailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings page opened by "去开启" is handled. If fine location is
        // now granted, locating starts; otherwise the failure layout stays as it was.
        if (requestCode == PermissionUtils.PERMISSION_SETTING_REQUEST) {
            boolean hasLocationPermission = PermissionUtils.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocationPermission) {
                if (getPresenter() != null) {
                    getPresenter().locate(this);
                }
            }
        }
    }

    @OnClick({R.id.tv_start_open_location, R.id.tv_start_scan_qr_code, R.id.tv_start_qr_code, R.id.rl_search_layout})
    public void onViewClicked(View view) {
        // Set only for the two QR screens, which are opened after the switch through
        // intent2Activity; the other cases start their own screens.
        Class activityClass = null;
        switch (view.getId()) {
            case R.id.tv_start_scan_qr_code:
                activityClass = ScanQrCodeActivity.class;
                break;
            case R.id.tv_start_qr_code:
                activityClass = QrCodeActivity.class;
                break;
            case R.id.tv_start_open_location:
                // The button's action follows the text the failure handlers last put on it; any
                // other text makes the tap do nothing.
                String statusText = tvStartOpenLocation.getText().toString();
                if (TextUtils.equals(statusText, "去开启")) {
                    //跳转手机设置页面，允许应用数据配置权限等
                    Uri packageURI = Uri.parse("package:"+ getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivityForResult(intent, PermissionUtils.PERMISSION_SETTING_REQUEST);
                } else if (TextUtils.equals(statusText, "重试")) {
                    getPresenter().locate(this);
                }
                break;
            case R.id.rl_search_layout:
                //搜索
                SearchFriendActivity.show(this, 5);
                break;
        }
        if (activityClass != null) {
            intent2Activity(activityClass);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected NearbyPlayMatePresenter createPresenter() {
        // The activity is passed both as the context and as the NearbyView that receives results.
        return new NearbyPlayMatePresenter(this, this, initTag());
    }
}
