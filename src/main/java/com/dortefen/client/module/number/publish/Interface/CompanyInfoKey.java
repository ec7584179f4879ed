/*
 * Keys, fixed values, and request and result codes shared by the company information pages, used
 * as extras and parameters passed between screens.
 */
package com.dortefen.client.module.number.publish.Interface;

/**
 * desc   : 企业信息页面使用的
 */
public interface CompanyInfoKey {
    //企业列表中企业信息是否城市不匹配的key
    int CITY_NOT_MODIFY_TYPE = 0;
    String KEY_EXP_INFO = "info";
    String KEY_EXP_FROM = "from";
    String KEY_EXP_INFO_TAGS = "infoTags";
    String KEY_EXP_SHOW_DIALOG = "showDialog";
    /**
     * String flags for the showDialog parameter: "1" shows the template dialog and "0" hides it.
     */
    String VALUE_SHOW_TEMPLATE_DIALOG = "1";
    String VALUE_HIDEN_TEMPLATE_DIALOG = "0";
    String KEY_EXP_TYPE = "jobTypeId";// 需求类型
    String KEY_EXP_LABEL = "labelids";// 特色标签
    String KEY_MSG_STR = "key_msg_data";//企业页面传getExpStandardUtils参数的key
    String KEY_EXP_LIST = "key_exp_list";
    String EXTRA_STORE = "extra_store";
    String EXTRA_CONTACTS = "extra_contacts";
    /**
     * The area extra is stored under the short key "vo", unlike the other extra keys.
     */
    String EXTRA_AREA = "vo";
    String EXTRA_ADDRESS = "extra_address";
    String EXTRA_AUTO_SAVE = "EXTRA_AUTO_SAVE";
    // 企业名称
    String EXTRA_TITLE = "extra_title";

    int RESULT_DISTRICT = 299;// 区域选择结果码（企业模式）
    int RESULT_MODIFY_MAP = 399;// 修改地图返回结果码（企业模式）
    int REQUEST_CODE_SELECT_MAP_AREA = 1;// 打开查询地址地图的请求码
}
