package com.alnedex.library.piaxi.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the fragments in the given list, in list order. getItem returns the fragment at a
 * position and getCount returns the list size.
 */
public final class FragmentListPagerAdapter2 extends androidx.fragment.app.FragmentPagerAdapter {
    @NotNull
    private List<Fragment> fragments = new ArrayList();


    @Override
    @NotNull
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public FragmentListPagerAdapter2(@NotNull FragmentManager fm, @NotNull List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Stores the caller's list itself, not a copy, so getItem and getCount see later changes.
        this.fragments = fragmentList;
    }

    public FragmentListPagerAdapter2(@NotNull FragmentManager fm, int behavior, @NotNull List<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragments = fragmentList;
    }

}
