package com.dortefen.jobb.information.vo;

import com.dortefen.jobb.information.vo.protoconfig.CompanyImageVo;

/**
 * 公共图库中的一张图片及其选中状态
 */
public class CompanyAlbumPicVoCommon {

    private CompanyImageVo.CommonBean commonBean;
    private boolean select;

    public CompanyAlbumPicVoCommon(CompanyImageVo.CommonBean commonBean) {
        this.commonBean = commonBean;
    }

    public CompanyImageVo.CommonBean getCommonBean() {
        return commonBean;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
