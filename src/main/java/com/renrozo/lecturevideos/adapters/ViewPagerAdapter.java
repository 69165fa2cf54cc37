/*
 * Feeds a ViewPager2 from a list of ready-made fragments: each page position returns the fragment
 * at that index, and the page count is the list's size.
 */
package com.renrozo.lecturevideos.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of the home screen, one per fragment in the given list, in list order.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragmentsList;

    public ViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Fragment> fragmentsList) {
        super(fragmentManager, lifecycle);
        // The list is kept by reference, so later changes to it show up in getItemCount.
        this.fragmentsList = fragmentsList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance each time; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragmentsList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentsList.size();
    }
}
