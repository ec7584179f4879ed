/*
 * Collects string keys and flag values passed between company-detail experience pages. One pair of
 * values, "0" and "1", tells the experience selection page whether to show the template dialog.
 */
package com.dortefen.client.framework.protoconfig.module.compdetail.constant;

/**
 * 企业详情使用的key值
 */
public interface CompanyInfoKey {
    /**
     * The string values, not the constant names, are what sender and receiver match on, so
     * changing a value breaks any side still using the old one.
     */
    String KEY_EXP_FROM = "from";
    String KEY_EXP_TYPE = "jobTypeId";
    String KEY_EXP_INFO = "info";
    String KEY_EXP_LABEL = "labelids";
    /**
     * 发布信息与格式化之后的经验列表
     */
    String KEY_EXP_LIST = "key_exp_list";

    /**
     * 在经验选择页，是否展示模板弹框
     */
    String KEY_EXP_SHOW_DIALOG = "showDialog";
    /**
     * 值为0时，在经验选择页，不需要展示模板弹框，直接跳转上一页
     */
    String VALUE_HIDEN_TEMPLATE_DIALOG = "0";
    /**
     * 值为1时，在经验选择页，需要展示模板弹框
     */
    String VALUE_SHOW_TEMPLATE_DIALOG = "1";

    /**
     * 经验信息是标签
     */
    String KEY_EXP_INFO_TAGS = "infoTags";

    /**
     * 区分是哪个页面进来的
     * <p>
     * 1. true 代表从新用户的列表指引进来的
     * 2. false 代表从经验页面返回经验页面的
     */
    String KEY_EXP_IS_NEW_USER = "KEY_EXP_IS_NEW_USER";


    /**
     * The constant name and its value differ (key_msg_data), so look it up through the constant.
     */
    String KEY_MSG_STR = "key_msg_data";

}
