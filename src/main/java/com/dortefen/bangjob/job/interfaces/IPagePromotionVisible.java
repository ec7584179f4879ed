package com.dortefen.bangjob.job.interfaces;

import com.dortefen.bangjob.job.model.vo.BusinessTabListVo;

/**
 * 推广页的子页面被切换到时回调
 */
public interface IPagePromotionVisible {
    void onPageUserVisible(BusinessTabListVo tab);
}
