package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 筛选栏中的单项入口（如“精选”、邀约限制）：显示名称，点击打开 url
 */
public class AtterntionFilterVo implements Serializable {
    public String name;
    public String url;
}
