/*
 * Hosts a two-tab feed screen. A collapsing app bar holds an activity banner above a ViewPager,
 * and the pager's two pages are a recommended list and a followed list, all inside a
 * pull-to-refresh layout. initData builds the child fragments, then the pager adapter, then the
 * listeners, and then asks the presenter for banner activities. showActivities receives that
 * result and posts the banner update to the main thread. currentFragment follows the selected page
 * so a pull reloads only that child, and lifecycle changes and activity results are passed to both
 * children by calling their onActivityResult directly.
 */
package com.obvadex.renrenplay.android.find.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;
import com.obvadex.renrenplay.android.desktop.views.CustomRefreshLayout;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.presenter.DynamicListPresenter;
import com.obvadex.renrenplay.android.find.view.DynamicListView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.SimpleViewpagerIndicator;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment<DynamicListPresenter> implements DynamicListView {

    @BindView(R.id.bannerview_dynamic)
    AutoBannerView bannerview_dynamic;

    @BindView(R.id.indicator_dynamic)
    SimpleViewpagerIndicator indicator_dynamic;

    @BindView(R.id.viewpager_dynamic)
    ViewPager viewpager_dynamic;

    @BindView(R.id.refreshview_dynamic)
    CustomRefreshLayout refreshview_dynamic;

    @BindView(R.id.appbar_dynamic)
    AppBarLayout appbar_dynamic;


    /**
     * The order matches the fragments list built in initFragments, recommend first and follow
     * second, and TabPagerAdapter takes its page count from this array.
     */
    private String[] tabTitles = {"推荐", "关注"};

    /**
     * Holds both child pages, filled once by initFragments. It stays null until initData runs,
     * which is why the forwarding methods test it with ListUtils.isEmpty.
     */
    private List<Fragment> fragments;

    /**
     * The child that a pull-to-refresh reloads. It starts as the recommend page and is replaced in
     * onPageSelected.
     */
    private Fragment currentFragment;


    /**
     * An empty arguments bundle is attached, so getArguments returns a bundle rather than null.
     */
    public static DynamicFragment newInstance() {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each child gets a back-reference to this fragment before it is added. The add order fixes
     * the page indexes: 0 for recommend and 1 for follow.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        RecommendListFragment recommendListFragment = RecommendListFragment.newInstance();
        recommendListFragment.setDynamicFragment(this);
        FollowDynamicListFragment followDynamicListFragment = FollowDynamicListFragment.newInstance();
        followDynamicListFragment.setParentFragment(this);
        fragments.add(recommendListFragment);
        fragments.add(followDynamicListFragment);
        currentFragment = recommendListFragment;
    }

    /**
     * Only the banner activities are requested here; the list data is reloaded through the child
     * fragments. The null check skips the request while no presenter exists.
     */
    private void requestData() {
        if (getPresenter() != null) {
            getPresenter().loadActivities();
        }
    }

    private void initListeners() {
        refreshview_dynamic.setRefreshListener(new CustomRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // The animation is switched on before the reloads start, and the delayed task
                // below switches it off again.
                refreshview_dynamic.setLoadingAnimation(true);
                requestData();
                if (currentFragment != null) {
                    // Each child type has its own reload method, so the type is checked before the
                    // cast; any other fragment type is left untouched.
                    if (currentFragment instanceof RecommendListFragment) {
                        ((RecommendListFragment) currentFragment).refresh();
                    } else if (currentFragment instanceof FollowDynamicListFragment) {
                        ((FollowDynamicListFragment) currentFragment).refreshData();
                    }
                }
                // The spinner is closed after a fixed 500 ms, not when the reloads report back, so
                // it can end before or after the new data arrives.
                refreshview_dynamic.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshview_dynamic.refreshComplete();
                        refreshview_dynamic.setLoadingAnimation(false);
                    }
                }, 500);
            }
        });

        appbar_dynamic.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is enabled only while the app bar is fully expanded (offset 0), so a
                // pull does not compete with the collapse scroll. A zero scroll range still counts
                // as fully expanded.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // For example, with a range of 300 an offset of -150 gives 0.5 and disables
                // refresh, while an offset of 0 gives 0 and enables it.
                if (totalScrollRange == 0 || (float) Math.abs(verticalOffset) / (float) totalScrollRange == 0) {
                    refreshview_dynamic.setEnabled(true);
                } else {
                    refreshview_dynamic.setEnabled(false);
                }
            }
        });


        bannerview_dynamic.setClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String data, int position) {
                // The clicked item's data string goes to the shared UrlJumpManager's
                // handlePushJump with an empty second argument; position is not used.
                UrlJumpManager.getInstance().handlePushJump(data, "");
            }
        });

        indicator_dynamic.setOnItemClickListener(new SimpleViewpagerIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Page changes are observed through the indicator, and only onPageSelected acts on them.
        indicator_dynamic.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // position indexes fragments in the same order as tabTitles. Any exception is
                    // swallowed, and currentFragment then keeps its previous value.
                    currentFragment = fragments.get(position);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViewPager() {
        // A limit of 2 covers both pages, so switching tabs keeps the other list and its scroll
        // state in memory.
        viewpager_dynamic.setOffscreenPageLimit(2);
        // The child fragment manager is used because the pages are nested inside this fragment.
        // The adapter is set before the indicator is attached to the pager.
        viewpager_dynamic.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        indicator_dynamic.setViewPager(viewpager_dynamic);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_dynamic;
    }

    @Override
    protected DynamicListPresenter createPresenter() {
        // This fragment is passed as the view, so the presenter's results come back through
        // showActivities and the other DynamicListView methods below.
        return new DynamicListPresenter(getContext(), this, this.initTag());
    }

    @Override
    public void showRootLayoutStatus(int type) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLayoutStatus(1);
        // The order matters: fragments must exist before the adapter's getItem reads them, and
        // onPageSelected in initListeners indexes the same list.
        initFragments();
        initViewPager();
        initListeners();
        requestData();
    }

    @Override
    public void showActivities(ActivitiesBean activities) {
        // The work is posted to the main handler so the banner is changed on the UI thread,
        // whatever thread delivers the result. The null check covers a post that runs after unbind
        // has cleared the view fields.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (bannerview_dynamic != null) {
                    // A null bean or empty data hides the banner entirely. Otherwise
                    // auto-scrolling is turned on before the data is set.
                    if (activities != null && !ListUtils.isEmpty(activities.data)) {
                        bannerview_dynamic.setVisibility(View.VISIBLE);
                        bannerview_dynamic.setAuto(true);
                        bannerview_dynamic.setData(activities.data);
                    } else {
                        bannerview_dynamic.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * @param lastId   本页最后一个item的id
     */
    @Override
    public void showDynamics(long lastId, List<DynamicBean> dynamics) {

    }

    /**
     * This fragment renders only the banner, so the list callbacks do nothing here.
     */
    @Override
    public void showMoreDynamics(long lastId, List<DynamicBean> dynamics) {
    }

    @Override
    public void showEmptyDynamics() {

    }

    @Override
    public void showDynamicError() {

    }

    @Override
    public void showTopics(TopicListBean topics) {

    }

    @Override
    public void onStateChanged(String likeFlag, int position) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time this fragment is shown again, every child gets request code 9001 with
        // RESULT_OK and an empty Intent. The Intent must not be null, because
        // FollowDynamicListFragment ignores null data; for that code it redraws its list and stops
        // audio.
        if (!hidden && !ListUtils.isEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(9001, Activity.RESULT_OK, new Intent());
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // The same signal is sent on pause, so a child's playback stops when this screen leaves
        // the foreground.
        if (!ListUtils.isEmpty(fragments)){
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(9001, Activity.RESULT_OK, new Intent());
            }
        }
    }

    /**
     * 详情页、图片预览等返回的结果由 FindFragment 转来，交给两个列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are passed unchanged to both children, and each child
        // decides by request code whether to act.
        if (!ListUtils.isEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Forwards a result under DynamicDetailActivity.REQUEST_CODE to every child. FollowDynamicListFragment reads
     * the position, source, action and dynamicId extras from it.
     */
    public void dispatchActivityResult(Intent data) {
        // A null data is passed through as is, and FollowDynamicListFragment then does nothing
        // with it.
        if (!ListUtils.isEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(DynamicDetailActivity.REQUEST_CODE, Activity.RESULT_OK, data);
            }
        }
    }

    /**
     * The page count comes from tabTitles, so it must equal the size of fragments or getItem will go out
     * of range.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Since getCount equals the array length, position is already in range and the modulo
            // never changes it.
            return tabTitles[position % tabTitles.length];
        }
    }
}
