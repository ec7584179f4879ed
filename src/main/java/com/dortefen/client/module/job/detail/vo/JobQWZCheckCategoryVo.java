/*
 * Holds a cross-category flag and the route of the related dialog.
 */
package com.dortefen.client.module.job.detail.vo;

public class JobQWZCheckCategoryVo {

    //是否跨行业
    public boolean isCrossCate;

    //跨行业弹窗路由地址
    public String jumpUrl;
}
