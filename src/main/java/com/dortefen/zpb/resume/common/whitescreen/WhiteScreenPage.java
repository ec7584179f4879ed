/*
 * Defines string names for app pages, each built by putting the shared "zpb_" prefix in front, so
 * every name here starts with it.
 */
package com.dortefen.zpb.resume.common.whitescreen;

public class WhiteScreenPage {

    /**
     * Changing this prefix renames every constant below; for example, ZPB_FIND_TALENT_PAGE is
     * currently "zpb_find_talent_page".
     */
    public static final String Page_Prefix = "zpb_";

    /**
     * 搜索结果页
     */
    public static final String ZPB_SEARCH_RESULT_PAGE = Page_Prefix + "search_result_page";

    /**
     * 查找人才页
     */
    public static final String ZPB_FIND_TALENT_PAGE = Page_Prefix + "find_talent_page";

    /**
     * 聊天页-访客意向
     */
    public static final String ZPB_MSG_INTENTION_VISITOR_PAGE = Page_Prefix + "msg_intention_visitor_page";

    /**
     * 聊天页-电话意向
     */
    public static final String ZPB_MSG_INTENTION_CALL_PAGE = Page_Prefix + "msg_intention_call_page";

    /**
     * 聊天页-下载意向
     */
    public static final String ZPB_MSG_INTENTION_DOWNLOAD_PAGE = Page_Prefix + "msg_intention_download_page";
    /**
     * 聊天页-谁投递了我
     */
    public static final String ZPB_MSG_INTENTION_DELIVER_PAGE = Page_Prefix + "msg_intention_deliver_page";
    

}
