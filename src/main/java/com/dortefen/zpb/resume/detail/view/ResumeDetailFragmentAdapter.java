/*
 * Feeds the pager: each page is a new JobBResumeDetailFragment given its resume and index as
 * arguments. It also remembers the primary, currently shown fragment so the activity can route
 * back presses to it. As a FragmentStatePagerAdapter, it may destroy off-screen fragments and keep
 * only their saved state.
 */
package com.dortefen.zpb.resume.detail.view;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dortefen.zpb.resume.common.view.fragment.BaseFragment;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.util.List;

/***
 *  简历详情页
 */

public class ResumeDetailFragmentAdapter extends FragmentStatePagerAdapter {

    private JobBResumeDetailFragment mCurrentFragment;
    /**
     * Kept as passed in; the activity reads this same list for tracing and for callback reporting.
     */
    private List<ResumeDetailVo> mAllResumeVo;

    public ResumeDetailFragmentAdapter(FragmentManager fm, List<ResumeDetailVo> mAllResumeVo) {
        super(fm);
        this.mAllResumeVo = mAllResumeVo;
    }

    public List<ResumeDetailVo> getAllResumeVo() {
        return mAllResumeVo;
    }

    public BaseFragment getCurrentFragment(){
        return mCurrentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        JobBResumeDetailFragment detial = new JobBResumeDetailFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable; the fragment reads it back under the same key, "detail_vo".
        bundle.putSerializable("detail_vo", mAllResumeVo.get(position));
        bundle.putInt("position",position);
        detial.setArguments(bundle);
        return detial;
    }



    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this with the object of the page being shown; the cast holds because
        // getItem creates only this fragment type.
        mCurrentFragment = (JobBResumeDetailFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        if (mAllResumeVo == null) {
            return 0;
        } else {
            return mAllResumeVo.size();
        }
    }

}
