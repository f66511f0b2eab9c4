/*
 * Base Fragment that builds its root view once and turns lifecycle and visibility callbacks into
 * onShow/onHide hooks for subclasses. onCreateView caches the view from createView and reuses it;
 * onDestroyView detaches it from its parent so it can be attached again. Visibility can change
 * through show/hide, setUserVisibleHint or pause/resume. firstShow is shared by all three paths,
 * so only the first onShow call gets true.
 */
package com.alnedex.library.piaxi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Kept after the view is destroyed, so createView runs again only while it keeps returning
     * null.
     */
    protected View rootView = null;

    /**
     * Cleared after the first onShow call, whichever of the three paths makes it.
     */
    private boolean firstShow = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses build the root view here; returning null makes onCreateView fall back to
     * super.onCreateView.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        if (rootView != null) {
            return rootView;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        // 将根布局从父容器移除，避免重复添加到父容器
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        super.onDestroyView();

    }

    /**
     * 当Fragment的显示状态通过show/hide改变时调用
     *
     * @param hidden true 隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onShow(firstShow);
            firstShow = false;
        }
    }


    /**
     * 当Fragment的用户可见状态改变时调用
     *
     * @param isVisibleToUser 是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Compared before super stores the new hint, because getUserVisibleHint returns the new
        // value afterwards; repeated calls with the same value then fire nothing.
        final boolean isChange = (isVisibleToUser != getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        // When not resumed the hint is only stored; onResume later calls onShow if the hint is
        // true and the fragment is not hidden.
        if (isResumed() && isChange) {// 当前Fragment激活才进行操作
            if (getUserVisibleHint()) {// 显示当前Fragment
                onShow(firstShow);
                firstShow = false;
            } else {// 隐藏当前Fragment
                onHide();
            }
        }
    }


    /**
     * Fragment显示于用户时回调
     *
     * @param isFirstVisible true 表示当前Fragment第一次显示
     */
    protected void onShow(Boolean isFirstVisible) {

    }

    /**
     * 当前Fragment对用户不可见时回调
     */
    protected void onHide() {

    }

    /**
     * Fragment的onPause()执行时调用
     */
    @Override
    public void onPause() {
        super.onPause();
        // Uses the same test as onResume, so a pause/resume cycle gives one onHide for each
        // onShow.
        if (getUserVisibleHint() && !isHidden()) {// 当前Fragment可见
            onHide();
        }
    }

    /**
     * Fragment的onResume()执行时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {// 当前Fragment可见
            onShow(firstShow);
            firstShow = false;
        }
    }
}
