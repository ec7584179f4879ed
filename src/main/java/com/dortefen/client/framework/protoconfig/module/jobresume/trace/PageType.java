/*
 * Fixed page-type strings for delivery, download and group list and detail pages, plus an IM page.
 * DELIVERY_LIST has the same value "delivery-list" as ResumeSource.DELIVERY_LIST, so the two
 * compare equal.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume.trace;

public interface PageType {
    //-委派投递列表页
    String DELIVERY_LIST = "delivery-list";
    //-委派投递详情页
    String DELIVERY_DETAIL = "delivery-detail";
    //-络脉投递列表页
    String MANAGE_DELIVERY_LIST = "manage-delivery-list";
    //-络脉投递详情页
    String MANAGE_DELIVERY_DETAIL = "manage-delivery-detail";
    //-络脉下载列表页
    String MANAGE_DOWNLOAD_LIST = "manage-download-list";
    //-络脉下载详情页
    String MANAGE_DOWNLOAD_DETAIL = "manage-download-detail";
    //-络脉分组页
    String MANAGE_GROUP_LIST = "manage-group-list";

    String ZCM_IM = "zcm-im";
}
