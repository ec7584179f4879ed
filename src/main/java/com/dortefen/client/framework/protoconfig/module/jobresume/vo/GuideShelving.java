package com.dortefen.client.framework.protoconfig.module.jobresume.vo;

/**
 * 上架引导：作为简历列表的一项插在列表头部，code 为0时提示把 infoId 对应的职位重新上架
 */
public class GuideShelving extends JobResumeListItemVo {
    public int code;
    public String title;
}
