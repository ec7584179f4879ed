package com.dortefen.bangjob.job.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortefen.bangjob.job.interfaces.IPagePromotionVisible;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广页的分页适配器，每个标签一页
 */
public class PromotionTopAdapter extends FragmentPagerAdapter {

    private List<Fragment> pages = new ArrayList<>();

    public PromotionTopAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPages(List<Fragment> pages) {
        this.pages = pages == null ? new ArrayList<>() : pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * 位置越界或页面不能接收切换通知时返回 null
     */
    public IPagePromotionVisible safeGetPage(int position) {
        if (position < 0 || position >= pages.size()) {
            return null;
        }
        Fragment page = pages.get(position);
        return page instanceof IPagePromotionVisible ? (IPagePromotionVisible) page : null;
    }
}
