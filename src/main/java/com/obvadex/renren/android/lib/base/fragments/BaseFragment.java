/*
 * Adds a presenter and state-page behaviour on top of ObvaDexBaseFragment. Subclasses supply a
 * presenter by overriding createPresenter; bindPresenter calls it once per view lifetime and
 * unBindPresenter releases it. fragmentState returns true, so the base class builds the animator
 * holding the loading, content, no-data and error pages. showLayoutStatus adds codes 4, 5 and 6,
 * which reuse error page 3 with different text. Image memory is cleared both on stop and when the
 * view is destroyed.
 */
package com.obvadex.renren.android.lib.base.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ImageLoaderManager;

/**
 * @Description 带有presenter的fragment
 **/
public abstract class BaseFragment<P extends BasePresenter> extends  ObvaDexBaseFragment {

    private P presenter;

    @Override
    public void bindPresenter() {
        super.bindPresenter();
        // Created only when absent. unBindPresenter nulls the field, so a rebuilt view gets a
        // fresh presenter from createPresenter.
        if (null == presenter) {
            presenter = createPresenter();
        }
    }

    /**
     * 创建presenter
     */
    protected P createPresenter() {
        // The default gives no presenter. getPresenter then returns null, and unBindPresenter
        // skips the release.
        return null;
    }

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public void unBindPresenter() {
        super.unBindPresenter();
        if (null != getPresenter()) {
            getPresenter().unBindPresenter();
            presenter = null;
        }
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public int getLoadingLayout() {
        return R.layout.renrenwang_base_loading;
    }

    @Override
    public int getErrorLayout() {
        return R.layout.renrenwang_base_error;
    }

    @Override
    public int getNoDataLayout() {
        return R.layout.renrenwang_base_nodata;
    }

    @Override
    public void initLoadingLayout() {
        super.initLoadingLayout();
    }

    /**
     * 设置加载隐藏页
     *
     * @param msg 提示語
     * @param icon
     */
    public void setErrorLayoutMsg(String msg, @DrawableRes int icon) {
        // The message and icon views exist only after the base class has inflated the error stub.
        // Before that both lookups return null and each part is skipped.
        if (!fragmentState()) {
            return;
        }
        if (null == mContextView) {
            return;
        }
        TextView textView = mContextView.findViewById(R.id.tv_root_layout_error_msg);

        if (null != textView) {
            textView.setText(msg);
        }
        ImageView imageView = mContextView.findViewById(R.id.iv_root_layout_error_icon);
        if (null != imageView) {
            imageView.setImageResource(icon);
        }
    }

    /**
     * 设置刷新的文字描述
     *
     * @param msg
     */
    public void setRefreshDataText(String msg) {
        if (null == mContextView) {
            return;
        }
        // The refresh button lives inside the error layout, so nothing changes until error page 3
        // has been shown once.
        TextView textView = mContextView.findViewById(R.id.bt_error_data_refresh);

        if (null != textView) {
            textView.setText(msg);
        }
    }

    /**
     * 显示layout的状态
     * 4、5、6 都显示错误页(3)，只是提示不同
     *
     * @param index 角标
     */
    @Override
    public void showLayoutStatus(int index) {
        // The base call runs first so the error stub is inflated before its views are looked up.
        // For example, 5 displays child 3 and then sets the network-error text and icon.
        super.showLayoutStatus((index == 4 || index == 5 || index == 6) ? 3 : index);
        switch (index) {
            case 4:
                setErrorLayoutMsg("加载失败，请稍后重试", R.drawable.common_ic_wu_content);
                break;
            case 5:
                //网络异常
                setErrorLayoutMsg("网络异常，请稍后重试", R.drawable.common_ic_wuwangluo);
                break;
            case 3:
                setErrorLayoutMsg("加载失败，请稍后重试", R.drawable.common_ic_wu_content);
                break;
            case 6:
                //未登录
                setErrorLayoutMsg("暂未登录,请登录", R.drawable.common_ic_wu_content);
                setRefreshDataText("去登录");
                // Returns early so the login label on the button is not overwritten by the reload
                // label below.
                return;
            default:
                // Codes 0, 1, 2 and any others only switch the page and leave the error text and
                // button label as they were.
                return;
        }
        setRefreshDataText("重新加载");
    }

    @Override
    public void onDestroyView() {
        ImageLoaderManager.instance().cleanMemory(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        ImageLoaderManager.instance().cleanMemory(getActivity());
    }

    @Override
    public void onBIDiyEvent(Context context, String key) {

    }

}
