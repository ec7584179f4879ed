/*
 * Page-name strings used as the page part of tracking parameters; every value begins with zp_b_.
 */
package com.dortefen.zpb.settle.in.interf.trace;

/**
 * 页面名称，主要用于在各大广义场景的参数表示做规范，eg: pageTypePageAction
 */
public interface ZpPageType {
    String ZP_B_MAIN = "zp_b_main";
    /**
     * The constant name says publish address, but the value is zp_b_enter_address_location.
     */
    String ZP_B_PUBLISH_ADDRESS_LOCATION = "zp_b_enter_address_location";
    String ZP_B_ENTER_POSITION = "zp_b_enter_position";

    String ZP_B_FIND_TALENTS = "zp_b_find_talents";
    String ZP_B_IM = "zp_b_im";
    String ZP_B_CHAT_LIST = "zp_b_chat_list";
    String ZP_B_ENTER_INFORMATION = "zp_b_enter_information";

    //    打标弹窗
    String ZP_B_TAG_HALFSCREEN = "zp_b_tag_halfscreen";

    //    托管停单重新上架埋点
    String ZP_B_PROMPT = "zp_b_prompt";
}
