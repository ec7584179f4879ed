package com.dortefen.bangjob.job.vo;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;

import java.io.Serializable;
import java.util.List;

/**
 * 简历详情底部按钮数据：按钮列表、简历参数、字体和透传字段
 */
public class ResumeDetailDataVo implements Serializable {
    private List<ResumeDetailBtnVo> btnList;
    private ResumeDetailBtnParamVo param;
    private FontBean fontData;
    private String extend;

    public List<ResumeDetailBtnVo> getBtnList() {
        return btnList;
    }

    public ResumeDetailBtnParamVo getParam() {
        return param;
    }

    public FontBean getFontData() {
        return fontData;
    }

    public String getExtend() {
        return extend;
    }
}
