/*
 * Looks up the fragment for the pager's current page by calling getItem on its adapter, for
 * fragment pager and fragment state pager adapters alike.
 */
package com.dortefen.zpb.resume.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerUtil {


    public static Fragment findCurrentFragment(ViewPager viewPager) {
        int currentItem = viewPager.getCurrentItem();
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return null;
        }
        try {
            if (adapter instanceof FragmentStatePagerAdapter) {
                FragmentStatePagerAdapter statePagerAdapter = (FragmentStatePagerAdapter) adapter;
                // The result is whatever the adapter's getItem returns for the current index.
                return statePagerAdapter.getItem(currentItem);
            } else if (adapter instanceof FragmentPagerAdapter) {
                FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) adapter;
                return pagerAdapter.getItem(currentItem);
            }
        } catch (Exception e) {

        }
        // Also reached for any other adapter type and when getItem throws.
        return null;
    }
}
