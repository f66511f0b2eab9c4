/*
 * Base Fragment that runs a fixed setup order and, when fragmentState returns true, wraps the
 * content in a ViewAnimator with loading, content, no-data and error pages. onCreateView inflates
 * the layout and binds ButterKnife views. onActivityCreated then calls initLoadingLayout,
 * initToobarData, bindPresenter and initData in that order, so the presenter exists before data
 * loading starts. setUserVisibleHint and onActivityCreated together decide when
 * onFragmentVisibleChange fires for lazy loading. onDestroyView undoes the bindings and clears the
 * root view. Image loading pauses and resumes with the fragment, and there are helpers for
 * fragment transactions and for starting activities.
 */
package com.obvadex.renren.android.lib.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.presenters.ObvaDexIView;
import com.obvadex.renren.android.lib.base.utils.ImageLoaderManager;
import com.obvadex.renren.android.lib.base.utils.L;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 基类fragment
 **/
public abstract class ObvaDexBaseFragment extends Fragment implements ObvaDexIView {

    /**
     * fragment 根view
     */
    public View mContextView;

    /**
     * Set in onCreateView and released in onDestroyView, which calls unbind directly and so relies
     * on onCreateView having run.
     */
    private Unbinder unbinder;

    /**
     * 是否是第一次加载
     */
    public boolean isFirstInit = false;

    /**
     * 辅助状态view
     */
    private ViewAnimator mViewAnimator;

    /**
     * 是否可见
     */
    private boolean isFragmentVisible;

    /**
     * 初始化时间
     */
    public long createTime;

    /**
     * Subclasses return true to have the fragment registered with the default EventBus in onResume
     * and unregistered in onDestroyView.
     */
    @Override
    public boolean isOpenEventBus() {
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.d(initTag(), "onCreateView");
        // createTime feeds initTag, so each view instance logs under its own tag, such as
        // "HomeFragment12345".
        createTime = System.currentTimeMillis();
        initLayout(inflater, container);
        // Binding must follow initLayout because it needs the inflated root in mContextView.
        unbinder = ButterKnife.bind(this, mContextView);
        return mContextView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.d(initTag(), "onActivityCreated");
        initLoadingLayout();
        initToobarData();
        bindPresenter();
        initData(getArguments());
        // Replays a visibility hint that arrived before the view existed. setUserVisibleHint
        // raised the flag but returned early, so the visible callback fires here once views and
        // data are set up. It is skipped while isFirstInit is true, a public flag that this class
        // only ever resets to false.
        if (isFragmentVisible && !isFirstInit) {
            onFragmentVisibleChange(true);
        }
    }

    /**
     * 初始化布局同时加上加载，无数据，错误的视图
     */
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        // The four inflations add the ViewAnimator's children in order: 0 loading, 1 content, 2
        // no-data placeholder, 3 error placeholder. These are the indices showLayoutStatus uses.
        if (fragmentState()) {
            mContextView = inflater.inflate(R.layout.obvadex_activity_base, container, false);
            mViewAnimator = mContextView.findViewById(R.id.activity_base);
            inflater.inflate(getLoadingLayout(), mViewAnimator, true);
            inflater.inflate(getContentLayout(), mViewAnimator, true);
            inflater.inflate(getTemporaryNoDataLayout(), mViewAnimator, true);
            inflater.inflate(getTemporaryErrorLayout(), mViewAnimator, true);
        } else {
            // Here the content layout itself is the root and mViewAnimator stays null, which
            // showLayoutStatus and initErrorCotinueLoad both guard against.
            mContextView = inflater.inflate(getContentLayout(), container, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d(initTag(), "onResume");
        if (isOpenEventBus()) {
            // Checked because onResume runs on every return to the foreground while unregistering
            // happens only in onDestroyView, and EventBus throws if the same subscriber is
            // registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        //恢复图片加载
        ImageLoaderManager.instance().resume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停图片加载
        ImageLoaderManager.instance().pause(this);
    }


    @Override
    public void onRefreshViewData() {

    }


    /**
     * 初始化loading页面(可自定义)
     */
    @Override
    public void initLoadingLayout() {

    }

    /**
     * 初始化toobar(可自定义)
     */
    @Override
    public void initToobarData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.d(initTag(), "onDestroyView");
        if (isOpenEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        unBindPresenter();
        unbinder.unbind();
        // Reset so that, if the view is rebuilt, onActivityCreated can fire the visible callback
        // again.
        isFirstInit = false;
        // Nulled so setErrorLayoutMsg, setRefreshDataText and setUserVisibleHint treat the
        // fragment as having no view until onCreateView runs again.
        mContextView = null;
    }

    /**
     * 在这里实现Fragment数据的缓加
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The flag is raised even when there is no view yet, so onActivityCreated can replay
            // the callback later.
            isFragmentVisible = true;
        }
        // Before onCreateView or after onDestroyView, only the flag is recorded.
        if (mContextView == null) {
            return;
        }
        //可见
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            return;
        }
        // The hidden callback fires only after an earlier visible state and then lowers the flag,
        // so repeated false hints do nothing. Repeated true hints, by contrast, fire each time.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    /**
     * 是否可见状态
     * 是否需要懒加载
     *
     * @param isVisible
     */

    protected void onFragmentVisibleChange(boolean isVisible) {
    }


    @Override
    public Context getContext() {
        // Returns the host activity, which is null once detached. The intent2Activity helpers
        // start activities through this value.
        return getActivity();
    }


    /**
     * 为错误页的刷新按钮设置点击事件
     */
    @Override
    public void initErrorCotinueLoad() {
        if (!fragmentState()) {
            return;
        }
        // The button is looked up only after showLayoutStatus has inflated the error layout into
        // the stub.
        View refreshButton = mViewAnimator.findViewById(R.id.bt_error_data_refresh);
        if (refreshButton == null) {
            return;
        }
        // A click switches to loading page 0 first, then asks the subclass to reload through
        // onRefreshViewData.
        refreshButton.setOnClickListener(v -> {
            //之前的视图需要变换，0为加载中
            showLayoutStatus(0);
            onRefreshViewData();
        });
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int getLoadingLayout() {
        return R.layout.obvadex_base_loading;
    }

    @Override
    public int getErrorLayout() {
        return R.layout.obvadex_base_error;
    }

    @Override
    public int getNoDataLayout() {
        return R.layout.obvadex_base_nodata;
    }

    @Override
    public int getTemporaryErrorLayout() {
        return R.layout.obvadex_base_temporary_error;
    }

    @Override
    public int getTemporaryNoDataLayout() {
        return R.layout.obvadex_base_temporary_nodata;
    }


    /**
     * 0 加载中，1 内容，2 无数据，3 错误
     */
    @Override
    public void showLayoutStatus(int index) {
        if (!fragmentState()) {
            return;
        }
        if (null == mViewAnimator) {
            return;
        }
        // A request for the page already shown is ignored, so no stub inflation or listener setup
        // happens in that case.
        if (mViewAnimator.getDisplayedChild() == index) {
            return;
        }
        // Pages 2 and 3 start as ViewStub placeholders. The first switch to one inflates the real
        // layout from getNoDataLayout or getErrorLayout, after which the stub id is gone and this
        // step is skipped. For example, the first call with 3 inflates the error layout; a later
        // call with 3, after showing 1, just switches the page and sets the refresh listener
        // again.
        if (index == 2) {
            ViewStub layout_view = mViewAnimator.findViewById(R.id.vs_obvadex_temporary_nodata);
            if (null != layout_view) {
                layout_view.setLayoutResource(getNoDataLayout());
                layout_view.inflate();
            }
        } else if (index == 3) {
            ViewStub layout_view = mViewAnimator.findViewById(R.id.vs_obvadex_temporary_error);
            if (null != layout_view) {
                layout_view.setLayoutResource(getErrorLayout());
                layout_view.inflate();
            }
            //初始化错误页的重新加载
            initErrorCotinueLoad();
        }
        // The index is used as given. BaseFragment maps its extra codes 4 to 6 onto 3 before
        // calling here.
        mViewAnimator.setDisplayedChild(index);
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public void unBindPresenter() {

    }

    /**
     * 初始化tag
     */
    @Override
    public String initTag() {
        // Combines the class name with createTime so logs from separate view instances can be told
        // apart. Before onCreateView runs, createTime is 0.
        return getClass().getSimpleName()+createTime;
    }


    @Override
    public void addFragment(int frameId, Fragment fragment, @Nullable String tag) {
        // Uses the host activity's fragment manager rather than this fragment's child manager, so
        // frameId must be a container in the activity's view hierarchy. commit schedules the
        // change rather than applying it at once.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(frameId, fragment, tag);
        transaction.commit();
    }


    @Override
    public void replaceFragment(int frameId, Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.commit();
    }


    @Override
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }


    @Override
    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }


    @Override
    public void intent2Activity(Class pClass) {
        Intent intent = new Intent(getContext(), pClass);
        getContext().startActivity(intent);
    }


    @Override
    public void intent2Activity(Class pClass, Bundle bundle) {
        Intent intent = new Intent(getContext(), pClass);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }


    /**
     * Goes through the fragment's own startActivityForResult, so the result comes back to this
     * fragment's onActivityResult with requestCode.
     */
    @Override
    public void intent2Activity(Class pClass, int requestCode) {
        Intent intent = new Intent(getContext(), pClass);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void intent2Activity(Class pClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), pClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

}
