package com.dortefen.client.module.job.detail.vo;

import java.util.List;

/**
 * 上架预检结果
 */
public class JobShelfPreVo {
    public List<JobShelfPreItemVo> shelfupTypeList;
}
