/*
 * Supplies a list of fragments to a view pager and uses each page's tabName as its title.
 */
package com.obvadex.renrenplay.android.home.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvadex.renrenplay.android.desktop.fragments.VoiceRoomTabFragment;

import java.util.List;

public class VoiceRoomPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public VoiceRoomPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing here.
        return (fragments != null && !fragments.isEmpty()) ? fragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment in the list must be a VoiceRoomTabFragment, or this cast throws.
        VoiceRoomTabFragment fragment = (VoiceRoomTabFragment) fragments.get(position);
        return fragment.tabName;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
