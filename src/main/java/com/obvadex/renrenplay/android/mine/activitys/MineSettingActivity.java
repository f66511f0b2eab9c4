/*
 * Runs the settings screen. It shows the combined size of the app's external cache and external
 * files directories and can clear both. It asks AppUpgradePresenter for update info and shows a
 * marker when info arrives. It routes taps on the settings rows to other screens, dialogs or web
 * pages. initData must run first because it sets the two paths that updateCacheSize and the
 * clear-cache row depend on.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.bean.AppUpgradeBean;
import com.obvadex.renrenplay.android.presenter.AppUpgradePresenter;
import com.obvadex.renrenplay.android.report.views.AppUpgradeView;
import com.obvadex.renrenplay.android.login.activitys.DelAccountActivity;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

public class MineSettingActivity extends BaseActivity<AppUpgradePresenter> implements AppUpgradeView {

    @BindView(R.id.tv_minesetting_cache)
    TextView tv_minesetting_cache;
    @BindView(R.id.tv_minesetting_update)
    TextView tv_minesetting_update;
    /**
     * Set in initData from the application's external cache directory. updateCacheSize measures
     * this path together with externalFilesPath, and the clear-cache row deletes both.
     */
    private String cachePath;
    private String externalFilesPath;
    /**
     * Holds the logout confirmation so onDestroy can dismiss it. Each logout tap replaces it with
     * a new dialog.
     */
    private CustomTipsDialog tipsDialog;

    @BindView(R.id.tv_minesetting_test)
    TextView tv_minesetting_test;

    /**
     * 更新版本信息
     */
    private AppUpgradeBean upgradeInfo;

    /**
     * Opening goes through BaseActivity.intent2Activity, so the caller must be a BaseActivity.
     */
    public static void start(BaseActivity context) {
        context.intent2Activity(MineSettingActivity.class);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_mine_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //标题及青少年模式
        initTitleAndYouthMode();
        //配置文件路径
        cachePath = PlayApplication.getInstance().getExternalCacheDir().getPath();
        externalFilesPath = PlayApplication.getInstance().getExternalFilesDir(null).getPath();
        // Needs both paths set on the lines above.
        updateCacheSize();

        //获取更新信息
        if (getPresenter() != null) {
            // A reply, if one comes, arrives through showUpgrade.
            getPresenter().checkUpgrade(this);
        }

    }

    /**
     * Sums the two directory sizes and formats the total once, so 3 MB of cache plus 5 MB of files
     * shows as a single figure for 8 MB.
     */
    private void updateCacheSize() {

        //缓存大小计算
        long cacheSize = FileHelper.getFileSize(cachePath);
        long ExterSize = FileHelper.getFileSize(externalFilesPath);
        tv_minesetting_cache.setText(FileHelper.formatSize(cacheSize + ExterSize));
    }

    /**
     * 标题及青少年模式
     */
    private void initTitleAndYouthMode() {
        //关闭
        TitleLayout titleLayout = findViewById(R.id.titleview_minesetting);
        // Cancel closes the screen through onBackPressed. Save has no action on this screen.
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });

        // The label is chosen once, from ChatStateHolder.youthModeOn, when the screen is built.
        TextView tv_minesetting_youthmode = findViewById(R.id.tv_minesetting_youthmode);

        String text = "开启青少年模式";
        if (ChatStateHolder.youthModeOn) {
            text = "退出青少年模式";
        }
        tv_minesetting_youthmode.setText(text);
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @OnClick({R.id.tv_minesetting_logout, R.id.rl_minesetting_privicy, R.id.rl_minesetting_userprotocal,
            R.id.rl_minesetting_privacyprotocal,
            R.id.rl_minesetting_clearcache, R.id.rl_minesetting_about, R.id.rl_minesetting_youthmode, R.id.rl_minesetting_delAccount, R.id.tv_minesetting_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minesetting_test:
                // Sharing needs a bound phone. If checkPhoneBound returns false, the click ends
                // here.
                boolean phoneBound = EditInfoActivity.checkPhoneBound(MineSettingActivity.this);
                if (!phoneBound) {
                    return;
                }

                // Every channel in SHARE_NAMES is offered. The callback is attached after show,
                // and any pick shares the same fixed image file from the image directory with
                // empty text.
                final ShareDialog shareDialog = new ShareDialog(MineSettingActivity.this);
                shareDialog.setVisibleItems(ShareDialog.SHARE_NAMES);
                shareDialog.show();
                shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                    @Override
                    public void onShareSelected(int shareItemIndex, final String shareChannelName) {
                        String str = FileUtils.instance().getImagePath() + "1595418738539.png";
                        shareDialog.shareByPlatform(shareItemIndex, str, "");
                    }
                });
                break;

            case R.id.rl_minesetting_delAccount:
                //删除账号
                DelAccountActivity.start(this);
                break;
            case R.id.rl_minesetting_youthmode://青少年模式

                // The presenter owns the youth-mode dialog. The label here is not refreshed
                // afterwards, because initTitleAndYouthMode runs only from initData.
                if (getPresenter() != null) {
                    getPresenter().showYouthDialog(this);
                }
                break;
            case R.id.tv_minesetting_logout:
                //退出登录
                tipsDialog = new CustomTipsDialog(this);
                // The dialog is shown only while the activity is not finishing, and anything
                // thrown by show is ignored. The submit listener is attached in either case.
                tipsDialog.showTips("", "确定要退出当前账号？", true, "");
                try {
                    if (!isFinishing()) {
                        tipsDialog.show();
                    }
                } catch (Exception e) {
                } catch (Error e) {
                }
                // On confirm, logs out through getTxManager when it is non-null, then ends the
                // session through UserSessionManager.
                tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                    @Override
                    public void onSubmitClick() {
                        if (PlayApplication.getTxManager() != null) {
                            PlayApplication.getTxManager().logout();
                        }

                        UserSessionManager.getInstance().logout(MineSettingActivity.this);
                    }
                });
                break;
            case R.id.rl_minesetting_privicy:
                //隐私设置
                intent2Activity(PrivacySettingActivity.class);
                break;
            case R.id.rl_minesetting_userprotocal:
                //用户协议

                PublicWebActivity.startWebActivityWithType(MineSettingActivity.this, "http://play.example/legal/eula.html", "用户协议", 0);
                break;
            case R.id.rl_minesetting_privacyprotocal:
                //隐私政策
                PublicWebActivity.startWebActivityWithType(MineSettingActivity.this, "http://play.example/legal/privatepolicy.html", "隐私政策", 0);

                break;
            case R.id.rl_minesetting_clearcache:
                //清除缓存
                FileUtils.instance().deleteDirectory(cachePath);
                // Both directories are deleted, and the label is set to 0MB without measuring them
                // again.
                FileUtils.instance().deleteDirectory(externalFilesPath);

                ToastUtils.showShortToast("清理完成");
                tv_minesetting_cache.setText("0MB");
                break;
            // upgradeInfo stays null until showUpgrade receives a non-null bean, so About may open
            // with no upgrade data.
            case R.id.rl_minesetting_about:
                //关于
                AboutActivity.startWithUpgrade(this, upgradeInfo);
                break;
        }
    }

    @Override
    public void showUpgrade(AppUpgradeBean appUpgradeBean) {
        // A null bean leaves the stored info and the marker unchanged. A non-null bean is kept for
        // the About row and makes the marker visible.
        if (appUpgradeBean != null) {
            upgradeInfo = appUpgradeBean;
            if (tv_minesetting_update != null) {
                tv_minesetting_update.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected AppUpgradePresenter createPresenter() {
        return new AppUpgradePresenter(this, this, initTag());
    }

    /**
     * Dismisses a logout dialog that is still showing before super.onDestroy, so the dialog does
     * not outlive the window.
     */
    @Override
    public void onDestroy() {
        //取消正在显示的Dialog对象
        if (tipsDialog != null) {
            if (tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
            tipsDialog = null;
        }
        super.onDestroy();
    }

}
