/*
 * Pages through a list of resumes, building one detail fragment per position on demand.
 * setResumeData supplies the list and a shared Intent, and until it is called getCount returns 0,
 * so the pager requests no pages. getItem picks the fragment type from the item's resumeBrand.
 * setPrimaryItem records the page currently shown so callers can reach it through
 * getCurrentFragment.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dortefen.bangjob.job.fragment.JobResumeDetailFragment;
import com.dortefen.bangjob.job.fragment.YCResumeDetailFragment;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import java.util.List;

public class ResumeDetailFragmentAdapter extends FragmentStatePagerAdapter {
    private List<JobResumeListItemVo> mAllResumeVo;
    private Intent mIntent;
    private RxFragment mCurrentFragment;

    public ResumeDetailFragmentAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    /**
     * Replaces the list and the intent without calling notifyDataSetChanged.
     */
    public void setResumeData(List<JobResumeListItemVo> allResumeVo, Intent intent) {
        mAllResumeVo = allResumeVo;
        mIntent = intent;
    }

    public List<JobResumeListItemVo> getAllResumeVo() {
        return mAllResumeVo;
    }

    public RxFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        RxFragment fragment;
        JobResumeListItemVo jobResumeListItemVo = mAllResumeVo.get(position);
        // Brand 3 gets a fragment fed only by arguments; other brands, and null items, take the
        // intent path below.
        if(jobResumeListItemVo != null && jobResumeListItemVo.resumeBrand == 3) {
            fragment = new YCResumeDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("resume_id", jobResumeListItemVo.resumeID);
            bundle.putSerializable("info_id", String.valueOf(jobResumeListItemVo.infoId));
            bundle.putSerializable("series_id", jobResumeListItemVo.seriesId);
            bundle.putSerializable("slot_id", jobResumeListItemVo.slotId);
            fragment.setArguments(bundle);
        } else {
            // Every fragment built on this path receives the same Intent object, so its detail_vo
            // extra holds the item from the most recent getItem call; the position is passed
            // separately.
            mIntent.putExtra("detail_vo", mAllResumeVo.get(position));
            fragment = new JobResumeDetailFragment();
            ((JobResumeDetailFragment) fragment).setParams(mIntent, position);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Both fragment types are stored as RxFragment, which this cast relies on.
        mCurrentFragment = (RxFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (mAllResumeVo == null) {
            return 0;
        }

        return mAllResumeVo.size();
    }
}
