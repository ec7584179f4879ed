package com.dortefen.bangjob.job.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dortefen.bangjob.common.view.observablesscrollview.RankingListViewFragment;
import com.dortefen.bangjob.job.model.vo.PositionTitleList;

import java.util.List;

/**
 * 排行榜分页：每个职位一页，标题为职位名；新建的页面从当前头部滚动位置开始
 */
public class NavigationAdapter extends FragmentStatePagerAdapter {
    private final List<PositionTitleList> mPositions;
    private final SparseArray<Fragment> mPages = new SparseArray<>();
    private int mScrollY;

    public NavigationAdapter(FragmentManager fm, List<PositionTitleList> positions) {
        super(fm);
        mPositions = positions;
    }

    public void setScrollY(int scrollY) {
        mScrollY = scrollY;
    }

    @Override
    public Fragment getItem(int position) {
        return RankingListViewFragment.newInstance(mPositions.get(position), mScrollY);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        mPages.put(position, (Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mPages.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getItemAt(int position) {
        return mPages.get(position);
    }

    @Override
    public int getCount() {
        return mPositions == null ? 0 : mPositions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPositions.get(position).getPositionName();
    }
}
