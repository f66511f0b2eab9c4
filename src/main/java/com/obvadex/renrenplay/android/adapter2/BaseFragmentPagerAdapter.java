/*
 * Feeds a ViewPager with fragment pages whose views already exist. instantiateItem asks the
 * subclass's getItem for a fragment and adds that fragment's view to the container. destroyItem
 * removes the view and calls the fragment's onDestroyView and onDetach directly, with no
 * FragmentManager involved. setPrimaryItem records the page being shown and adds it to a lazily
 * created set, and destroyItem prunes that set. No pager state is saved or restored.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * 功能: fragmentPagerAdapter适配器
 */
public abstract class BaseFragmentPagerAdapter extends PagerAdapter {
    private static final String TAG = "RRFragmentAdapter";
    private Activity activity;

    private LayoutInflater inflater = null;

    private Fragment currentFragment = null;
    private boolean flag = false;

    /**
     * Created on the first setPrimaryItem call. It holds fragments that have been primary and not
     * yet destroyed; as a HashSet it keeps one entry per fragment.
     */
    private Set<Fragment> attachedFragments = null;
    private View view;


    public BaseFragmentPagerAdapter(Activity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BaseFragmentPagerAdapter(Activity activity, View.OnClickListener listener, View view) {

        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // The view leaves the container before the fragment's teardown callbacks run, so the pager
        // never holds a view whose fragment is already detached.
        container.removeView(fragment.getView());
        fragment.onDestroyView();
        fragment.onDetach();
        if (attachedFragments != null) {
            attachedFragments.remove(fragment);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // The fragment itself is returned as the page key; destroyItem and setPrimaryItem cast it
        // back to Fragment.
        container.addView(fragment.getView());
        return fragment;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the ViewPager no adapter state to keep, which matches the empty
        // restoreState.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (currentFragment != fragment) {
            currentFragment = fragment;
        }
        if (attachedFragments == null) {
            attachedFragments = new HashSet<>();
        }
        // The ViewPager calls this repeatedly for the same page, and the set ignores the repeated
        // adds.
        attachedFragments.add(currentFragment);
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }


    /**
     * Must return a fragment whose view is already created, because instantiateItem adds getView()
     * straight to the container.
     */
    public abstract Fragment getItem(int position);


}
