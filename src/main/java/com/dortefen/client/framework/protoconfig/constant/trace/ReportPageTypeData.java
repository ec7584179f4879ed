/*
 * Collects page-type strings as public static final compile-time constants; the class has no state
 * or methods, so callers only read these exact values.
 */
package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Describe：记录需要携带的pageType的字段
 */
public class ReportPageTypeData {

    public static final String ZP_B_SELECT_RESOURCE = "zp_b_select_resource";//人才中心

    public static final String ZP_B_ALL_RESOURCE = "zp_b_all_resource";//人才中心 普通用户

    public static final String ZP_B_POSITION_MANAGEMENT = "zp_b_position_management_list";//职位列表页

    public static final String IM = "im";//IM
}
