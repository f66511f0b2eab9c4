/*
 * Base activity that gives subclasses one lifecycle. onCreate builds a ViewAnimator root holding
 * loading, content, no-data and error children, binds views with ButterKnife, runs the loading and
 * toolbar hooks, creates the presenter once and passes the start extras to initData.
 * showLayoutStatus switches between the children, inflating the no-data and error stubs the first
 * time they are shown. EventBus registration depends on isOpenEventBus at resume; onDestroy undoes
 * registration, the presenter binding and the ButterKnife bindings.
 */
package com.obvadex.renren.android.lib.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 带有presenter的基类activity
 **/
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    private P presenter;

    private Unbinder unbinder;

    /**
     * 辅助状态view: 0 加载中，1 内容，2 无数据，3 错误
     */
    private ViewAnimator mViewAnimator;

    /**
     * 初始化时间
     */
    public long createTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the first log line, because initTag appends createTime to the class name.
        createTime = System.currentTimeMillis();
        L.d(initTag(), "onCreate");
        // Must run before ButterKnife.bind, since it calls setContentView and the bound views only
        // exist after that.
        initLayout();
        // Bound before the hooks below, which use the bound views.
        unbinder = ButterKnife.bind(this);
        initLoadingLayout();
        initToobarData();
        // The presenter is created only when none exists yet; the default createPresenter returns
        // null, which leaves getPresenter null.
        if (null == presenter) {
            presenter = createPresenter();
        }
        initData(getIntent().getExtras());
    }

    /**
     * Same children as the base fragment: 0 loading, 1 content, 2 no-data stub, 3 error stub. The
     * content is shown at first; showLayoutStatus switches.
     */
    private void initLayout() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.obvadex_activity_base, null);
        mViewAnimator = root.findViewById(R.id.activity_base);
        // Inflation order sets the child indexes: loading comes first, so it is index 0, and
        // content is index 1.
        inflater.inflate(getLoadingLayout(), mViewAnimator, true);
        inflater.inflate(getContentLayout(), mViewAnimator, true);
        inflater.inflate(R.layout.obvadex_base_temporary_nodata, mViewAnimator, true);
        inflater.inflate(R.layout.obvadex_base_temporary_error, mViewAnimator, true);
        mViewAnimator.setDisplayedChild(1);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume. The isRegistered test stops a second register call, which
        // EventBus rejects for a subscriber that is already registered.
        if (isOpenEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d(initTag(), "onDestroy");
        // Unregisters without checking isOpenEventBus, so a registration made anywhere is cleaned
        // up.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != presenter) {
            // Clears the presenter's view and context before the reference is dropped, so late
            // results see a null view.
            presenter.unBindPresenter();
            presenter = null;
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    public abstract int getContentLayout();

    /**
     * @param bundle the start Intent's extras (null when it has none)
     */
    public abstract void initData(Bundle bundle);

    /**
     * 创建presenter
     */
    protected P createPresenter() {
        return null;
    }

    protected P getPresenter() {
        return presenter;
    }

    public boolean isOpenEventBus() {
        return false;
    }

    public void initLoadingLayout() {

    }

    public void initToobarData() {

    }

    public void onRefreshViewData() {

    }

    /**
     * The loading layout is read once, in initLayout; overriding it changes child 0.
     */
    public int getLoadingLayout() {
        return R.layout.renrenwang_base_loading;
    }

    /**
     * Put into the error stub on the first showLayoutStatus(3). The refresh button is looked up by
     * the id bt_error_data_refresh inside the inflated view.
     */
    public int getErrorLayout() {
        return R.layout.renrenwang_base_error;
    }

    public int getNoDataLayout() {
        return R.layout.renrenwang_base_nodata;
    }

    /**
     * For example, a class named HomeActivity with createTime 1234 gives the tag HomeActivity1234,
     * which tells two instances of the same activity apart in the log.
     */
    public String initTag() {
        return getClass().getSimpleName() + createTime;
    }

    /**
     * 0 加载中，1 内容，2 无数据，3 错误
     */
    public void showLayoutStatus(int index) {
        // Asking for the child already shown, or calling before initLayout, does nothing.
        if (null == mViewAnimator || mViewAnimator.getDisplayedChild() == index) {
            return;
        }
        if (index == 2) {
            ViewStub stub = mViewAnimator.findViewById(R.id.vs_obvadex_temporary_nodata);
            // A ViewStub removes itself when it is inflated, so the lookup returns null after the
            // first time; the layout is set and inflated only once, and later calls just switch
            // children.
            if (null != stub) {
                stub.setLayoutResource(getNoDataLayout());
                stub.inflate();
            }
        } else if (index == 3) {
            ViewStub stub = mViewAnimator.findViewById(R.id.vs_obvadex_temporary_error);
            if (null != stub) {
                stub.setLayoutResource(getErrorLayout());
                stub.inflate();
                // The refresh click is wired only when the error stub is first inflated. A click
                // shows the loading child, then calls onRefreshViewData.
                View refresh = mViewAnimator.findViewById(R.id.bt_error_data_refresh);
                if (null != refresh) {
                    refresh.setOnClickListener(v -> {
                        showLayoutStatus(0);
                        onRefreshViewData();
                    });
                }
            }
        }
        mViewAnimator.setDisplayedChild(index);
    }

    public void intent2Activity(Class pClass) {
        startActivity(new Intent(this, pClass));
    }

    public void intent2Activity(Class pClass, int requestCode) {
        startActivityForResult(new Intent(this, pClass), requestCode);
    }
}
