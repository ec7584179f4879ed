package com.dortefen.bangjob.common.view.observablesscrollview;

import com.dortefen.client.framework.base.RxFragment;

/**
 * 排行榜分页的基类：页面切换时让列表与已收起的头部对齐
 */
public abstract class RankingListBaseFragment extends RxFragment {

    /**
     * 把列表滚动到 scrollY；头部已完全收起（scrollY 达到 threshold）时保持列表当前位置
     */
    public abstract void setScrollY(int scrollY, int threshold);

    public abstract void updateFlexibleSpace(int scrollY);
}
