package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Every field is a compile-time String constant, so the Java compiler copies the literal into each
 * class that reads it. A changed value reaches a reader only after that reader is recompiled.
 * Values are matched by String equality, which is case-sensitive, so the mixed-case values below
 * must stay exactly as written.
 */
public class ReportLogData {
    //简历下载暗码弹窗展示
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_SHOW = "bjob_resume_download_check_show";
    //输入暗码
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_VALIDATECODE_CLICK = "bjob_resume_download_check_validatecode_click";
    //输入暗码弹窗确定
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_CONFIRM_CLICK = "bjob_resume_download_check_confirm_click";
    //输入暗码弹窗取消
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_CANCELL_CLICK = "bjob_resume_download_check_cancell_click";

    //简历推荐弹窗展示与沟通点击
    public static final String BJOB_RESUME_RECOMMED_ALERT_SHOW = "bjob_resume_recommed_alert_show";
    /**
     * This is the click key of the recommendation popup. The heading comment above the show key
     * covers both keys.
     */
    public static final String BJOB_RESUME_RECOMMED_ALERT_CHAT_CLICK = "bjob_resume_recommed_alert_chat_click";
    //沟通成功提示
    public static final String BJOB_RESUME_RECOMMED_TOAST_COMMUNICATION_SUCCESS = "bjob_resume_recommed_toast_communication_success";

    //余额不足提示
    public static final String BJOB_RESUME_RECOMMED_TOAST_INSUFFICIENT_BALANCE = "bjob_resume_recommed_toast_insufficient_balance";

    //未勾选列表项提示
    public static final String BJOB_RESUME_RECOMMED_TOAST_UNCHECKED_ITEM = "bjob_resume_recommed_toast_unchecked_item";

    //快速邀约卡片曝光
    public static final String BJOB_RESUME_QUICK_INVITE_VIEW = "bjob_resume_quick_invite_view";

    //超级套餐卡片点击
    public static final String BJOB_RESUME_SUPER_PACKAGE_VIEW_CLICK = "bjob_resume_super_package_view_click";

    //超级套餐卡片曝光
    public static final String BJOB_RESUME_SUPER_PACKAGE_VIEW = "bjob_resume_super_package_view";

    //更多简历卡片点击
    public static final String BJOB_SEARCH_MORE_RESUME_VIEW_CLICK = "bjob_search_more_resume_view_click";

    //搜索框点击
    public static final String BJOB_SEARCH_RESUME_VIEW_SEARCH_CLICK = "bjob_search_resume_view_search_click";

    //	搜索页面展示
    public static final String BJOB_SEARCH_RESUME_PAGE_SHOW = "bjob_search_resume_page_show";

    //	搜索页面-搜索键
    public static final String BJOB_SEARCH_RESUME_BTN_SEARCH_CLICK = "bjob_search_resume_btn_search_click";

    //	搜索页面-最近浏览标签
    public static final String BJOB_SEARCH_RECENTLY_BROWSE_LABEL_CLICK = "bjob_search_recently_browse_label_click";

    //	搜索页面-猜你想找标签
    public static final String BJOB_SEARCH_YOU_FIND_LABEL_CLICK = "bjob_search_you_find_label_click";

    //	搜索页面-热门岗位标签
    public static final String BJOB_SEARCH_HOT_JOB_LABEL_CLICK = "bjob_search_hot_job_label_click";

    //	搜索页面-城市点击
    public static final String BJOB_SEARCH_RESUME_CITY_CLICK = "bjob_search_resume_city_click";

    //	搜索页面-排序点击
    public static final String BJOB_SEARCH_RESUME_SOFT_CLICK = "bjob_search_resume_soft_click";

    //签署弹窗展示
    public static final String BJOB_SIGN_DIALOG_SHOW = "bjob_sign_dialog_show";

    //置顶弹窗展示
    public static final String BJOB_YJYH_DIALOG_SETTOP_SHOW = "bjob_yjyh_dialog_settop_show";
    //点击置顶
    public static final String BJOB_YJYH_DIALOG_SETTOP_CLICK = "bjob_yjyh_dialog_settop_click";
    //点击关闭
    public static final String BJOB_YJYH_DIALOG_SETTOP_CLOSE = "bjob_yjyh_dialog_settop_close";
    //未通过提示消息发送
    public static final String BJOB_SEND_NOPASS_TIP_MESSAGE = "bjob_send_nopass_tip_message";

    public static final String BJOB_W_CHANGJWTRK_SHOW = "bjob_w_changjwtrk_show";

    public static final String BJOB_W_CHANGJWTRK_CLICK = "bjob_w_changjwtrk_click";

    public static final String BJOB_W_WTAB_CLICK = "bjob_w_wtab_click";

    //	顶部横幅展示、点击与关闭
    public static final String BJOB_TOPBANNER_SHOW = "bjob_topbanner_show";
    /**
     * The top banner heading above covers this click key as well as the close key on the next
     * line.
     */
    public static final String BJOB_TOPBANNER_CLICK = "bjob_topbanner_click";
    /**
     * This close click key belongs to the same top banner group as the show and click keys just
     * above it.
     */
    public static final String BJOB_TOPBANNER_CLOSE_CLICK = "bjob_topbanner_close_click";
    //	头像确认弹窗
    //	展示
    public static final String BJOB_UMC_CHOICE_AVATAR_DIALOG_SHOW = "zcm_mine_avatar_comfirm_show";
    //	关闭
    public static final String BJOB_UMC_CHOICE_AVATAR_CLOSE_CLICK = "zcm_mine_avatar_comfirm_close_click";
    //	重新上传
    public static final String BJOB_UMC_CHOICE_AVATAR_REUPLOAD_CLICK = "zcm_mine_avatar_comfirm_reupload_click";
    //	确定
    public static final String BJOB_UMC_CHOICE_AVATAR_CONFIRM_CLICK = "zcm_mine_avatar_comfirm_sure_click";
    //	上传失败错误码
    public static final String BJOB_UMC_UPLOAD_ERROR_CODE = "bjob_umc_upload_error_code";

    //营业执照认证-再次认证点击
    public static final String BJOB_RZ_LICENSE_AUTH_AGAIN_CLICK = "bjob_rz_license_auth_again_click";
    //认证列表-常见问题点击
    public static final String BJOB_RZ_PAGE_QA_BTN_CLK = "auth_list_qa_click";
    //认证页展示
    public static final String BJOB_RZ_PAGE_SHOW = "bjob_rz_page_show";
    //认证公司邮箱认证页-展示
    public static final String BJOB_RZ_EMAIL_AUTH_CREATE = "ompany_email_auth_page_create";
    //认证公司邮箱认证页-返回
    public static final String BJOB_RZ_EMAIL_AUTH_BACK_CLK = "company_email_auth_back_click";
    //认证公司邮箱认证页-清空邮箱输入
    public static final String BJOB_RZ_EMAIL_AUTH_CLEAR_CLK = "company_email_clear_txt_click";
    //认证公司邮箱认证页-发送验证码
    public static final String BJOB_RZ_EMAIL_AUTH_SEND_CLK = "company_email_send_email_code_click";
    //认证公司手机号认证页-展示
    public static final String BJOB_RZ_PHONE_AUTH_CREATE = "company_phone_auth_page_create";
    //认证公司手机号认证页-返回
    public static final String BJOB_RZ_PHONE_AUTH_BACK_CLK = "company_phone_auth_back_click";
    //认证公司手机号认证页-清空手机号输入
    public static final String BJOB_RZ_PHONE_AUTH_CLEAR_CLK = "company_phone_auth_clear_txt_click";
    //认证公司手机号认证页-发送验证码
    public static final String BJOB_RZ_PHONE_AUTH_SEND_CLK = "company_phone_auth_send_code_click";
    //认证成功提示页面展示
    public static final String BJOB_RZ_VERIFY_SUCCESS_PAGE_CREATE = "zcm_verification_success_page_create";
    //认证成功提示页面确定按钮点击
    public static final String BJOB_RZ_VERIFY_SUCCESS_CONFORM_CLK = "zcm_verification_success_conform_click";

    public static final String BJOB_YAOYUE_NEW = "bjob_yaoyue_new";

    //	简历详情分享-短信分享
    public static final String BJOB_RS_URLSHARE_CLICK = "bjob_rs_urlshare_click";
    //	简历详情分享-微信分享
    public static final String BJOB_RS_WXSHARE_CLICK = "bjob_rs_wxshare_click";
    //	简历详情分享-QQ分享
    public static final String BJOB_RS_QQSHARE_CLICK = "bjob_rs_qqshare_click";
    //	简历详情-左滑动
    public static final String BJOB_RESUMEDETAIL_LEFTSLIDE = "bjob_resumedetail_leftslide";
    //	简历详情-右滑动
    public static final String BJOB_RESUMEDETAIL_RIGHTSLIDE = "bjob_resumedetail_rightslide";
    //	简历详情-分享按钮点击
    public static final String BJOB_RESUMEDETAIL_SHARE_CLICK = "bjob_rs_sharebutton_click";
    //	简历详情-每日分享用户数超限
    public static final String BJOB_RESUMEDETAIL_SHAREUSER_LIMIT = "bjob_rs_dailyuserlimit";
    //	简历详情-每日分享简历数超限
    public static final String BJOB_RESUMEDETAIL_SHARERESUME_LIMIT = "bjob_rs_dailyresumelimit";

    public static final String BJOB_SHENHEFAIL_ALERT_SHOW = "bjob_shenhefail_alert_show";

    public static final String BJOB_QZZ_DOWNLOAD_LIST_CLICK = "bjob_qzz_download_list_click";
    /**
     * The name carries one more Z than its value. Searches for this event should use the value
     * bjob_qzzgl_fenz_list_click.
     */
    public static final String BJOB_QZZZGL_FENZ_LIST_CLICK = "bjob_qzzgl_fenz_list_click";
    public static final String BJOB_QZZ_TOUDI_LIST_CLICK = "bjob_qzz_toudi_list_click";
    public static final String BJOB_QZZ_DOWNLOAD_PHONE_CLICK = "bjob_qzz_download_phone_click";
    public static final String BJOB_QZZ_DOWNLOAD_DELETE_CLICK = "bjob_qzz_download_delete_click";
    public static final String BJOB_QZZGL_FENZ_PHONE_CLICK = "bjob_qzzgl_fenz_phone_click";
    public static final String BJOB_QZZGL_XIAZ_CLICK = "bjob_qzzgl_xiaz_click";
    public static final String BJOB_QZZGL_FENZ_CLICK = "bjob_qzzgl_fenz_click";
    /**
     * This exposure key keeps the bjob_qzzgl prefix, while the download exposure key on the next
     * line uses zcm_gl. Both prefixes occur in the same group.
     */
    public static final String BJOB_QZZGL_TOUD_EXPOSURE = "bjob_qzzgl_toud_exposure";  //投递曝光
    /**
     * The value starts with zcm_gl, not the bjob_qzzgl prefix the name suggests. Search reported
     * data by the value, not by a prefix taken from the name.
     */
    public static final String BJOB_QZZGL_XIAZ_EXPOSURE = "zcm_gl_download_exposure";    //下载曝光
    public static final String BJOB_QZZGL_FENZ_SHOW = "bjob_qzzgl_fenz_show";
    public static final String BJOB_QZZGL_TOUD_SHOW = "bjob_qzzgl_toud_show";
    public static final String BJOB_QZZGL_XIAZ_SHOW = "bjob_qzzgl_xiaz_show";
    public static final String BJOB_QZZ_PHONE_CLICK = "bjob_qzz_phone_click";
    public static final String BJOB_QZZGL_TOUD_CLICK = "bjob_qzzgl_toud_click";
    /**
     * The value uses the zcm_gl prefix while the name reads BJOB_QZZGL, so the name cannot be used
     * to predict the key string.
     */
    public static final String BJOB_QZZGL_TOUD_FILTER_TABCLICK = "zcm_gl_toudi_screen_tab_click";
    public static final String BJOB_QZZ_DELETE_CLICK = "bjob_qzz_delete_click";

    public static final String BJOB_QYZL_SAVESUCCESS_SHOW = "bjob_qyzl_savesuccess_show";
    public static final String BJOB_QYZL_SAVEWINDOWNO_CLICK = "bjob_qyzl_savewindowno_click";
    public static final String BJOB_QYZL_SAVEWINDOWYES_CLICK = "bjob_qyzl_savewindowyes_click";
    public static final String BJOB_QYZL_SAVEWINDOW_SHOW = "bjob_qyzl_savewindow_show";
    public static final String BJOB_QYZL_SAVE_CLICK = "bjob_qyzl_save_click";
    public static final String BJOB_QYZL_TPSCSCPZ_CLICK = "bjob_qyzl_tpscscpz_click";
    public static final String BJOB_QYZL_TPSCSCXC_CLICK = "bjob_qyzl_tpscscxc_click";
    public static final String BJOB_QYZL_TPSCSC_SHOW = "bjob_qyzl_tpscsc_show";
    public static final String BJOB_QYZL_ZZ_COUNT_ALL = "bjob_qyzl_zz_count_all";
    public static final String BJOB_QZFB_TSDWTC_NOXG_CLICK = "bjob_qzfb_tsdwtc_noxg_click";
    public static final String BJOB_QZFB_TSDWTC_SHOW = "bjob_qzfb_tsdwtc_show";
    public static final String BJOB_QZFB_TSDWTC_XG_CLICK = "bjob_qzfb_tsdwtc_xg_click";
    public static final String BJOB_QZFB_ZWJJ_ZZ = "bjob_qzfb_zwjj_zz";
    public static final String BJOB_RS_PHONEPROTECTED_CANCEL_CLICK = "bjob_rs_phoneprotected_cancel_click";
    public static final String BJOB_RS_PHONEPROTECTED_SHARE_CLICK = "bjob_rs_phoneprotected_share_click";
    public static final String BJOB_RS_PHONEPROTECTED_SHOW = "bjob_rs_phoneprotected_show";
    public static final String BJOB_SC_ADD_MYNUMBER_ONCLICK = "bjob_sc_add_mynumber_onclick";
    public static final String BJOB_SC_ADD_MYNUMBER_SUCCESS = "bjob_sc_add_mynumber_success";
    public static final String BJOB_SC_ADD_NONUMBER_CANCLE = "bjob_sc_add_nonumber_cancle";
    public static final String BJOB_SC_ADD_NONUMBER_ONCLICK = "bjob_sc_add_nonumber_onclick";
    public static final String BJOB_SC_ADD_NONUMBER_SHOW = "bjob_sc_add_nonumber_show";
    public static final String BJOB_SC_ADD_NONUMBER_SUCCESS = "bjob_sc_add_nonumber_success";
    public static final String BJOB_SC_ADD_SCNUMBER_SUCCESS = "bjob_sc_add_scnumber_success";
    public static final String BJOB_SC_DELETE_MYNUMBER_SUCCESS = "bjob_sc_delete_mynumber_success";
    public static final String BJOB_SC_MODIFY_MYNUMBER_SUCCESS = "bjob_sc_modify_mynumber_success";
    public static final String BJOB_SC_PHONE_PROTECT_CLICK = "bjob_sc_phone_protect_click";
    public static final String BJOB_SC_SECERCT_NUMBER_ADD_CLICK = "bjob_sc_secerct_number_add_click";
    /**
     * This key is followed by the two login failure keys, whose values differ only in their last
     * segments.
     */
    public static final String BJOB_SDK_LOGIN_ENTER_TABLE_FROMLOADING = "bjob_sdk_login_enter_table_fromloading";
    /**
     * The value is spelled faild, while the next key spells failed. Matching is exact, so each
     * spelling must be kept as it stands.
     */
    public static final String BJOB_SDK_LOGIN_FAILD = "bjob_sdk_login_faild";
    public static final String BJOB_SDK_LOGIN_FAILED_TYPE_PERSON = "bjob_sdk_login_failed_type_person";
    public static final String BJOB_SECRET_CALL_DIALOG_CONFIRM_CLICK = "bjob_secret_call_dialog_confirm_click";
    public static final String BJOB_SECRET_CALL_DIALOG_SHOW = "bjob_secret_call_dialog_show";
    public static final String BJOB_SECRET_CONNECT_CALL_DIALOG_CONFIRM_CLICK = "bjob_secret_connect_call_dialog_confirm_click";
    public static final String BJOB_SECRET_CONNECT_CALL_DIALOG_SHOW = "bjob_secret_connect_call_dialog_show";
    public static final String BJOB_SECRET_CONNECT_DIALOG_SHOW = "bjob_secret_connect_dialog_show";
    public static final String BJOB_SELECT_CITY_INPUTLIST_ITEM_CLICK = "bjob_select_city_inputlist_item_click";
    public static final String BJOB_SELECT_CITY_INPUT_CLICK = "bjob_select_city_input_click";
    public static final String BJOB_SELECT_CITY_LIST_ITEM_CLICK = "bjob_select_city_list_item_click";
    public static final String BJOB_SELECT_JOB_MATCH_CLICK = "bjob_select_job_match_click";
    public static final String BJOB_SELECT_JOB_MATCH_SHOW = "bjob_select_job_match_show";
    /**
     * The value has no bjob_ prefix and contains camelCase. Because equality is case-sensitive, an
     * all-lower-case job_selectposition_position_click would be a different key.
     */
    public static final String BJOB_SELECT_POSITION_POSITION_CLICK = "job_selectPosition_position_click";
    /**
     * This uses the same job_selectPosition camelCase prefix as the position click key above.
     */
    public static final String BJOB_SELECT_POSITION_SHOW = "job_selectPosition_show";
    public static final String BJOB_SHARE_JOB_POSTER_CLICK = "bjob_share_job_poster_click";
    public static final String BJOB_SKIP_RESUME_DETAIL_INVALID = "bjob_skip_resume_detail_invalid";
    public static final String BJOB_STARTUP = "bjob_startup";
    public static final String BJOB_STARTUP_TIME = "bjob_startup_time";
    public static final String BJOB_TAB_ME_PAGE_SHOW = "bjob_tab_me_page_show";
    public static final String BJOB_TAB_PUBLISH_CLICK = "bjob_tab_publish_click";
    public static final String BJOB_TAB_PUBLISH_FULLTIME_CLICK = "bjob_tab_publish_fulltime_click";
    /**
     * The name contains TAB_ but the value does not, unlike the fulltime and parttime keys on
     * either side of it.
     */
    public static final String BJOB_TAB_PUBLISH_NEW_PARTTIME_CLICK = "bjob_publish_new_parttime_click";
    public static final String BJOB_TAB_PUBLISH_PARTTIME_CLICK = "bjob_tab_publish_parttime_click";
    public static final String BJOB_TAB_PUBLISH_TWO_BUTTON = "bjob_tab_publish_two_button";
    public static final String BJOB_UPGRADE_OPTIMIZE_REFRESH_JOB_SUCCESS = "bjob_upgrade_optimize_refresh_job_success";
    public static final String BJOB_VERIFY_LICENCE_CHOSE_LONGTERM = "bjob_verify_licence_chose_longterm";
    public static final String BJOB_WEIZP_ASSISTANT_CLICK = "bjob_weizp_assistant_click";
    public static final String BJOB_WRTC_STATE = "bjob_wrtc_state";
    public static final String BJOB_XG_FAB_CLICK = "bjob_xg_fab_click";
    public static final String BJOB_XG_QUX_CLICK = "bjob_xg_qux_click";
    public static final String BJOB_XG_TUIC_CLICK = "bjob_xg_tuic_click";
    public static final String BJOB_XTXXXQY_FENXAN_CLICK = "bjob_xtxxxqy_fenxan_click";
    public static final String BJOB_XTXXXQY_XITXXXQY_SHOW = "bjob_xtxxxqy_xitxxxqy_show";
    public static final String BJOB_XTXX_XITXXYM_SHOW = "bjob_xtxx_xitxxym_show";
    public static final String BJOB_XXL_CHANGAN_CLICK = "bjob_xxl_changan_click";
    public static final String BJOB_XXL_CHANGAN_OK_CLICK = "bjob_xxl_changan_ok_click";
    public static final String BJOB_XXL_CHANGAN_QX_CLICK = "bjob_xxl_changan_qx_click";
    public static final String BJOB_XXL_XIAOXLBANNER_CLICK = "bjob_xxl_xiaoxlbanner_click";
    public static final String BJOB_XXL_XIAOXLBANNER_SHOW = "bjob_xxl_xiaoxlbanner_show";
    public static final String BJOB_XXL_XXTAB_CLICK = "bjob_xxl_xxtab_click";
    public static final String BJOB_XXL_YUNYWICON_CLICK = "bjob_xxl_yunywicon_click";
    public static final String BJOB_XXL_YUNYWICON_SHOW = "bjob_xxl_yunywicon_show";
    public static final String BJOB_XXL_YUNYWLAUNCH_CLICK = "bjob_xxl_yunywlaunch_click";
    public static final String BJOB_XXL_YUNYWLAUNCH_SHOW = "bjob_xxl_yunywlaunch_show";
    public static final String BJOB_XXL_ZUOH_CLICK = "bjob_xxl_zuoh_click";
    public static final String BJOB_YQBD_FASYQ_CLICK = "bjob_yqbd_fasyq_click";
    public static final String BJOB_YYLIST_MBGQ_SHOW = "bjob_yylist_mbgq_show";
    public static final String BJOB_YYTC_BOTTOMAD_CLICK = "bjob_yytc_bottomad_click";
    public static final String BJOB_YYTC_BOTTOMAD_CLOSE_CLICK = "bjob_yytc_bottomad_close_click";
    public static final String BJOB_YYTC_BOTTOMAD_SHOW = "bjob_yytc_bottomad_show";
    public static final String BJOB_YYTC_YUNYTC_CLICK = "bjob_yytc_yunytc_click";
    public static final String BJOB_YYTC_YUNYTC_SHOW = "bjob_yytc_yunytc_show";
    /**
     * The value drops the b of bjob and contains camelCase segments (companyEdit, showTrade), so
     * it does not follow the lower-case pattern of its neighbours.
     */
    public static final String BJOB_ZCM_COMPANY_EDIT_SHOW_TRADE_CLICK = "job_zcm_companyEdit_showTrade_click";
    public static final String BJOB_ZTD_JIPIN_OFFSHELF = "bjob_ztd_jipin_offshelf";
    public static final String BJOB_ZTD_JIPIN_ONSHELF_ONCLICK = "bjob_ztd_jipin_onshelf_onclick";
    public static final String BJOB_ZTD_OFFSHELF_FAIL = "bjob_ztd_offshelf_fail";
    public static final String BJOB_ZTD_OFFSHELF_ONCLICK = "bjob_ztd_offshelf_onclick";
    public static final String BJOB_ZTD_OFFSHELF_SUCCESS = "bjob_ztd_offshelf_success";
    public static final String BJOB_ZTD_ONSHELF_ONCLICK = "bjob_ztd_onshelf_onclick";
    public static final String BJOB_ZTD_ONSHELF_SUCCESS = "bjob_ztd_onshelf_success";
    public static final String BJOB_ZWGL_FENX_CLICK = "bjob_zwgl_fenx_click";
    public static final String BJOB_ZWGL_GUANB_CLICK = "bjob_zwgl_guanb_click";
    public static final String BJOB_ZWGL_HUIF_CLICK = "bjob_zwgl_huif_click";
    public static final String BJOB_ZWGL_SHUAX_CLICK = "bjob_zwgl_shuax_click";
    public static final String BJOB_ZWGL_SHUAX_SUCCESS_SHOW = "bjob_zwgl_shuax_success_show";
    public static final String BJOB_ZWGL_TUIG_CLICK = "bjob_zwgl_tuig_click";
    public static final String BJOB_ZWGL_XIUG_CLICK = "bjob_zwgl_xiug_click";
    public static final String BJOB_ZWSS_GJC = "bjob_zwss_gjc";
    /**
     * This key and the two after it put an upper-case letter inside the value (positionDetail,
     * resumeDetail). Lower-casing them would produce different keys.
     */
    public static final String BJOB_ZXGT_POSITIONDETAIL_CLICK = "bjob_zxgt_positionDetail_click";
    public static final String BJOB_ZXGT_RESUMEDETAIL_CLICK = "bjob_zxgt_resumeDetail_click";
    public static final String BJOB_ZXGT_RESUMEDETAIL_SHOW = "bjob_zxgt_resumeDetail_show";
    public static final String BJOB_ZXGT_SEARCH_CLICK = "bjob_zxgt_search_click";
    public static final String BJOB_ZXQZZ_JLXQ_YY_CLICK = "bjob_zxqzz_jlxq_yy_click";
    public static final String BJOB_ZZ_PUSH_CLICK = "bjob_zz_push_click";
    public static final String BLACKLIST_REMOVE_CANCEL_CLICK = "blacklist_remove_cancel_click";
    public static final String BLACKLIST_REMOVE_RECONFIRM_CLICK = "blacklist_remove_reconfirm_click";
    public static final String BLOCK_EFFECT_PAYWALL_CONVERT = "block_effect_paywall_convert";
    public static final String BUY_SUPER_CHAT_GUIDE_BUY_BOTTON_CLICKED = "buy_super_chat_guide_buy_botton_clicked";
    /**
     * One camelCase segment (jumpSuperChat) sits inside an otherwise lower-case value. It must be
     * kept as written for exact matching.
     */
    public static final String BUY_SUPER_CHAT_GUIDE_JUMPSUPERCHAT_CLICKED = "buy_super_chat_guide_jumpSuperChat_clicked";
    public static final String BUY_SUPER_CHAT_GUIDE_MORE_BOTTON_CLICKED = "buy_super_chat_guide_more_botton_clicked";
    public static final String BUY_SUPER_CHAT_GUIDE_PRODUCT_SELECT = "buy_super_chat_guide_product_select";
    public static final String BUY_SUPER_CHAT_GUIDE_PROTOCOL_BOTTON_CLICKED = "buy_super_chat_guide_protocol_botton_clicked";
    /**
     * The value contains the camelCase segment checkMark, while the other buy_super_chat_guide
     * keys are all lower case.
     */
    public static final String BUY_SUPER_CHAT_GUIDE_PROTOCOL_CHECKMARK_CLICKED = "buy_super_chat_guide_protocol_checkMark_clicked";
}
