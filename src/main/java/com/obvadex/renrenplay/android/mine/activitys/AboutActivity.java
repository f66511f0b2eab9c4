/*
 * Shows the app version name and contact details and reacts to four tappable entries. The email
 * and QQ titles copy the text beside them to the clipboard, the web title opens the address in
 * PublicWebActivity, and the new-version line opens the upgrade link in the browser. The upgrade
 * banner appears only when initData finds an AppUpgradeBean in the saved-state bundle.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.imsdk.util.ClipboardUtils;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.AppHelper;
import com.obvadex.renrenplay.android.desktop.bean.AppUpgradeBean;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_about_vername)
    TextView tv_about_vername;
    @BindView(R.id.tv_about_email)
    TextView tv_about_email;
    @BindView(R.id.tv_about_qq)
    TextView tv_about_qq;
    @BindView(R.id.tv_about_newversion)
    TextView tv_about_newversion;
    @BindView(R.id.tv_about_web)
    TextView tv_about_web;

    /**
     * Stays null unless restored in initData. The new-version click does nothing while it is null.
     */
    private AppUpgradeBean upgradeBean;
    /**
     * Puts the upgrade info into the intent extras under the same key that initData looks up in
     * savedInstanceState.
     */
    public static void startWithUpgrade(Activity context, AppUpgradeBean upgradeBean) {
        Intent intent = new Intent(context, AboutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("appupgradebean", upgradeBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            upgradeBean = (AppUpgradeBean) savedInstanceState.getSerializable("appupgradebean");
            if (upgradeBean != null) {
                tv_about_newversion.setVisibility(View.VISIBLE);
                tv_about_newversion.setText("有新版本更新V" + upgradeBean.semVersion);
            }
        }
        TitleLayout titleview_about = findViewById(R.id.titleview_about);
        // Only the cancel action is handled, and it closes the page.
        titleview_about.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        // Prefixes the version name with V, so "1.2.0" is shown as "V1.2.0".
        tv_about_vername.setText("V" + AppUtils.instance().getAppVersionName(this));
    }

    /**
     * Wired by the generated binding, which wraps each click in a debouncing listener before
     * calling here.
     */
    @OnClick({R.id.tv_about_emailtitle, R.id.tv_about_webtitle, R.id.tv_about_newversion, R.id.tv_about_qqtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about_emailtitle:
                ClipboardUtils.getInstance().copyTextToClipboard(this, tv_about_email.getText().toString());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_about_webtitle:
                String url = tv_about_web.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    if(!(url.startsWith("http"))){
                        url = "http://" + url;
                    }
                    PublicWebActivity.startWebActivityWithType(this, url, "", 0);
                }
                break;
            case R.id.tv_about_newversion:
                if (upgradeBean != null) {
                    AppHelper.openInBrowser(this, upgradeBean.apiRoot);
                }
                break;
            case R.id.tv_about_qqtitle:
                ClipboardUtils.getInstance().copyTextToClipboard(this, this.tv_about_qq.getText().toString());
                ToastUtils.showShortToast("复制成功");
                break;
        }
    }
}
