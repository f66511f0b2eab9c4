/*
 * The contract a base fragment fulfills: lifecycle and layout hooks, layout ids for the loading,
 * error and no-data states, switching the state by index, presenter binding, fragment transactions
 * and activity launching.
 */
package com.obvadex.renren.android.lib.base.presenters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 基类fragment的约定
 */
public interface ObvaDexIView {

    boolean isOpenEventBus();

    void onRefreshViewData();

    void initLoadingLayout();

    void initToobarData();

    void initErrorCotinueLoad();

    /**
     * true 时内容包在加载、无数据、错误的视图切换器中
     */
    boolean fragmentState();

    int getLoadingLayout();

    int getErrorLayout();

    int getNoDataLayout();

    int getTemporaryErrorLayout();

    int getTemporaryNoDataLayout();

    /**
     * Index 0 is loading, 1 content, 2 no data and 3 error, as in BaseActivity.
     */
    void showLayoutStatus(int index);

    void bindPresenter();

    void unBindPresenter();

    String initTag();

    void addFragment(int frameId, Fragment fragment, String tag);

    void replaceFragment(int frameId, Fragment fragment);

    void showFragment(Fragment fragment);

    void hideFragment(Fragment fragment);

    void intent2Activity(Class pClass);

    void intent2Activity(Class pClass, Bundle bundle);

    void intent2Activity(Class pClass, int requestCode);

    void intent2Activity(Class pClass, Bundle bundle, int requestCode);

    int getContentLayout();

    /**
     * The bundle may be null when no arguments were given.
     */
    void initData(Bundle bundle);

    void onBIDiyEvent(Context context, String key);

    Context getContext();
}
