package com.dortefen.client.module.job.detail.vo;

import java.util.List;

/**
 * 58新业务上架预检：shelfupType 1 直接上架，2 直接消耗简历，其它弹选项
 */
public class JobWubaShelfPreVo {
    public int shelfupType;
    public String popWindowTitle;
    public String popWindowContent;
    public List<JobWubaShelfPreItemVo> shelfupTypeList;
}
