/*
 * Serves a fixed list of fragments to a ViewPager. It returns each fragment by its position and
 * reports the list size as the page count.
 */
package com.norvera.project.app.bjjz.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
   private final List<Fragment> fragments;

   @Override
   public Fragment getItem(int position) {
      // The position must lie within the list. FragmentPagerAdapter asks for an item only when no
      // fragment exists yet for that position.
      return this.fragments.get(position);
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
      super(fm);
      // Keeps the caller's list itself, not a copy.
      this.fragments = (List<Fragment>) fragments;
   }
}
