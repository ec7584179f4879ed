package com.dortefen.client.module.number.NRPublish.view.base;

import com.dortefen.client.module.number.NRPublish.bean.pageList.PageDetailsVo;
import com.dortefen.client.module.number.publish.view.fragment.base.ZPBPublishBaseFragment;

/**
 * 发布流程每一步的Fragment基类
 */
public class ZPBNRBaseFragment extends ZPBPublishBaseFragment {

    private PageDetailsVo pageDetailsVo;

    public PageDetailsVo getPageDetailsVo() {
        return pageDetailsVo;
    }

    public void setPageDetailsVo(PageDetailsVo pageDetailsVo) {
        this.pageDetailsVo = pageDetailsVo;
    }

    /**
     * 切换到本页时由Activity调用
     */
    public void onPageUserVisible(String pageName) {
    }

    /**
     * 离开本页时由Activity调用
     */
    public void onPageUserGone(String pageName) {
    }
}
