/*
 * A ViewPager that accepts only a JobListFragmentAdapter, keeps a typed reference to it, and
 * exposes that adapter's primary item as the page currently shown.
 */
package com.dortefen.bangjob.job.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangjob.job.talents.adapter.JobListFragmentAdapter;

public class TalentViewPager extends ViewPager {

    private JobListFragmentAdapter mJobListFragmentAdapter;

    public TalentViewPager(Context context) {
        super(context);
    }

    public TalentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if(adapter instanceof JobListFragmentAdapter){
            mJobListFragmentAdapter = (JobListFragmentAdapter) adapter;
            super.setAdapter(adapter);
        }
    }

    @Override
    public JobListFragmentAdapter getAdapter() {
        return mJobListFragmentAdapter != null ? mJobListFragmentAdapter : null;
    }

    /**
     * Returns null until a JobListFragmentAdapter has been set.
     */
    public View getCurrentShowView() {
        if (mJobListFragmentAdapter != null) {
            return mJobListFragmentAdapter.getPrimaryItem();
        }
        return null;
    }
}
