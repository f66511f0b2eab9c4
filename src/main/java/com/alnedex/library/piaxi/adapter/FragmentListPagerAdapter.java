package com.alnedex.library.piaxi.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * getCount() returns the size of fragments, and getItem(position) returns the fragment at that index.
 */
public final class FragmentListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
   private @NonNull List<Fragment> fragments;

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   @NonNull
   public Fragment getItem(int position) {
      return this.fragments.get(position);
   }

   protected FragmentListPagerAdapter() {
      super(null);
   }
}
