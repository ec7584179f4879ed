package com.dortefen.bangjob.job.talents.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.bangjob.job.vo.JobPositionListBean;

import java.util.List;

/**
 * 人才页各职位的列表
 */
public class JobListFragmentAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager mFragmentManager;
    private final List<? extends Fragment> mFragments;
    private final List<JobPositionListBean.JobPositionBean> mInfoList;
    private Fragment mPrimaryFragment;

    public JobListFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments,
                                  List<JobPositionListBean.JobPositionBean> infoList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fm;
        mFragments = fragments;
        mInfoList = infoList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mInfoList != null && position < mInfoList.size() && mInfoList.get(position) != null) {
            return mInfoList.get(position).infoName;
        }
        return "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mPrimaryFragment = object instanceof Fragment ? (Fragment) object : null;
    }

    /**
     * 当前展示页的View
     */
    public View getPrimaryItem() {
        return mPrimaryFragment != null ? mPrimaryFragment.getView() : null;
    }

    /**
     * 移除已添加的页面
     */
    public void clear() {
        if (mFragments == null || mFragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null && fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        mPrimaryFragment = null;
    }
}
