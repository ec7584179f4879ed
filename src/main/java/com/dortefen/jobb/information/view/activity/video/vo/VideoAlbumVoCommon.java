package com.dortefen.jobb.information.view.activity.video.vo;

import com.dortefen.jobb.information.vo.protoconfig.CompanyVideoNewVo;

/**
 * 公共视频库中的一个视频及其选中状态
 */
public class VideoAlbumVoCommon {

    private CompanyVideoNewVo.CommonBean commonBean;
    private boolean select;

    public VideoAlbumVoCommon(CompanyVideoNewVo.CommonBean commonBean) {
        this.commonBean = commonBean;
    }

    public CompanyVideoNewVo.CommonBean getCommonBean() {
        return commonBean;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
