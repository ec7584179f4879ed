/*
 * Defines route paths for company-detail screens as strings built from two prefixes: /compdtl for
 * detail and editing pages and /compdtlselect for selection pages. It also holds the keys for
 * arguments handed to those pages.
 */
package com.dortefen.client.framework.protoconfig.module.compdetail.router;

public interface CompDetailRouterPath {
    String COMP_DETAIL = "/compdtl";
    String COMP_DETAIL_SELECT = "/compdtlselect";

    /**
     * Resolves to /compdtlselect/personal_identity_select_activity; changing COMP_DETAIL_SELECT
     * moves every selection route with it.
     */
    String PERSONAL_IDENTITY_SELECT_ACTIVITY = COMP_DETAIL_SELECT + "/personal_identity_select_activity";

    // 身份选择   路径下特有的属性值
    String KEY_IDENTITY_SELECT_INIT = "param_string_init_value";

    // 公司详情主页面
    String COMPANY_DETAIL_MAIN_ACTIVITY = COMP_DETAIL + "/company_main_detail";
    // 门店管理主页面
    String STORE_MANAGER_MAIN_ACTIVITY = COMP_DETAIL + "/store_main_detail";
    //公司画廊界面
    String COMPANY_DETAIL_DRAW_ACTIVITY = COMP_DETAIL + "/company_draw_detail";

    //公司画廊点击跳转大图界面
    String COMPANY_PIC_DETAIL = COMP_DETAIL + "/company_pic_detail";

    // 企业编辑主页
    String COMPANY_DETAIL_ACTIVITY = COMP_DETAIL + "/company_detail";

    // 商家简介编辑页
    String COMP_DETAIL_INTRO_EDIT = COMP_DETAIL + "/intro_edit";


    // 填写地址
    String COMP_FILL_AREA_ACTIVITY = COMP_DETAIL + "/fill_area";

    // 设置公司信息
    String SETTING_COMPANY_ACTIVITY = COMP_DETAIL + "/setting_company";
    // 选择名字
    String COMPANY_NAME_SELECT_ACTIVITY = COMP_DETAIL_SELECT + "/company_name_select_activity";
    //选择标签
    String COMPANY_SELECT_LABEL_ACTIVITY = COMP_DETAIL_SELECT + "/select_label";

    /**
     * The value is just "name", so it matches any other extra stored under that plain key.
     */
    String KEY_NAME_SELECT_NAME = "name";

    String KEY_SETTING_COMPANY_VO = "key_setting_company_vo";
    /**
     * 企业标签List
     */
    String KEY_SELECT_LABEL_CONTENT = "key_select_ladel_content";

    String KEY_SELECT_LABEL_ID = "key_select_ladel_id";

    String KEY_SELECT_LABEL_NAME = "key_select_ladel_name";

    /**
     * select_label Title
     */
    String KEY_SELECT_LABEL_TITLE = "key_select_ladel_title";

    String KEY_COMPANY_VIDEO_DATA = "key_company_video_data";
    String KEY_COMPANY_PIC_DATA = "key_company_pic_data";

    /**
     * Builds /compdtl/setting_base_info, which puts it in the /compdtl group with the other detail
     * routes even though it is declared after the keys.
     */
    String SETTING_BASE_INFO_ACTIVITY = COMP_DETAIL + "/setting_base_info";
}
