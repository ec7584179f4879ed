package com.dortefen.bangbang.uicomponents.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的页码指示器：绑定 pager 后随翻页更新
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    void notifyDataSetChanged();
}
