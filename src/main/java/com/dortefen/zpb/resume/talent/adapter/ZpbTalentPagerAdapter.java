/*
 * Supplies one fragment per tab to a ViewPager and caches each fragment by its tab's info id. A
 * tab whose id survives a setTabItems call therefore gets back the same fragment instance. Because
 * getItemPosition always reports POSITION_NONE, every notifyDataSetChanged makes the pager drop
 * and re-request all pages, and the cache decides which of them are reused. clear removes the
 * cached fragments from the FragmentManager in one transaction, then empties both the cache and
 * the tab list.
 */
package com.dortefen.zpb.resume.talent.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.talent.bean.Info;
import com.dortefen.zpb.resume.talent.protocol.ITalentResumeListContainer;
import com.dortefen.zpb.resume.util.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZpbTalentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Entries leave only through clear or a failed finishUpdate; setTabItems keeps them, even for
     * ids no longer among the tabs.
     */
    private final Map<String, Fragment> cachedPages = new HashMap<>();
    private FragmentManager mFragmentManager;
    private final List<TabItem> tabItems = new ArrayList<>();
    private final Context mContext;
    private FragmentTransaction mCurTransaction;
    private final ITalentResumeListContainer resumeListContainerImpl;

    public ZpbTalentPagerAdapter(Context context, FragmentManager fm, ITalentResumeListContainer containerImpl) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT); //只有当前页的Fragment会进入RESUMED状态
        mContext = context;
        mFragmentManager = fm;
        resumeListContainerImpl = containerImpl;
    }


    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter.
     */
    public void setTabItems(List<TabItem> items) {
        tabItems.clear();
        tabItems.addAll(items);
        notifyDataSetChanged();
    }

    public List<TabItem> getTabItems() {
        return tabItems;
    }

    /**
     * Returns the first tab whose info id equals posId, else 0. For example, posId "7" with tab
     * ids "3","7" gives 1, while an unknown or empty posId falls back to the first tab.
     */
    public int getIndexFormPosId(String posId) {
        int index = 0;
        if (ArrayUtils.isEmpty(tabItems)) {
            return index;
        }
        for (int i = 0, size = tabItems.size(); i < size; i++) {
            TabItem tabItem = tabItems.get(i);
            if (tabItem != null && tabItem.info != null && !TextUtils.isEmpty(tabItem.info.getInfoId()) && TextUtils.equals(tabItem.info.getInfoId(), posId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int pos) {
        log("getItem called with: pos = [" + pos + "]");
        TabItem tabItem = ArrayUtils.getItem(tabItems, pos);
        // 缓存Fragment
        if (tabItem != null && tabItem.info != null && !TextUtils.isEmpty(tabItem.info.getInfoId())) {
            String key = tabItem.info.getInfoId();
            // A cached hit returns the very instance built earlier for this info id, even at a
            // different position.
            Fragment mFragment = cachedPages.get(key);
            if (mFragment != null) {
                log("getItem cachefragment: " + pos);
                return mFragment;
            } else {
                Fragment newFragment = Fragment.instantiate(mContext, tabItem.className, tabItem.args);
                newFragment.setArguments(tabItem.args);
                cachedPages.put(key, newFragment);
                log("getItem newFragment: " + pos);
                return newFragment;
            }
        } else {
            // A tab without an info id gets a fresh blank Fragment on every call, and it is never
            // cached.
            return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // If the pager's commit fails, the error is logged and the cache is emptied, so later
        // getItem calls build new fragments instead of reusing these.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            Logger.e("PositionTab", "ZpbTalentPagerAdapter finishUpdate error: " + e.getMessage(), e);
            cachedPages.clear();
        }
    }

    public void clear() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        try {
            for (Map.Entry<String, Fragment> entry : cachedPages.entrySet()) {
                if (entry == null) {
                    continue;
                }
                Fragment fragment = entry.getValue();
                if (fragment != null)
                    mCurTransaction.remove(fragment);
            }
            // Runs the removals at once and does not throw when state has already been saved.
            mCurTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            Logger.e(e);
        }
        // Reset even when the commit failed, so the next clear starts a new transaction.
        mCurTransaction = null;
        cachedPages.clear();
        tabItems.clear();
    }

    private void log(String message) {
    }

    public static class TabItem {

        public String className;
        public Bundle args;
        public Info info;

        /**
         * The info is stored in args under "arg_info", using a new Bundle when none is given; a
         * Bundle that is passed in is modified in place.
         */
        public TabItem(String className, Bundle args, Info info) {
            this.className = className;
            if (args == null) {
                args = new Bundle();
            }
            args.putSerializable("arg_info", info);
            this.args = args;
            this.info = info;
        }

    }
}
