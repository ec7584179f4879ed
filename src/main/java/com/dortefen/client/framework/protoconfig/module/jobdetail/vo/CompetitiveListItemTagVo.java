package com.dortefen.client.framework.protoconfig.module.jobdetail.vo;

import java.io.Serializable;

/**
 * 职位标签：显示文字与业务类型
 */
public class CompetitiveListItemTagVo implements Serializable {
    public String showTxt;
    public int bsType;
}
