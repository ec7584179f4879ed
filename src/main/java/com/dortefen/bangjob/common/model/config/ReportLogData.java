/*
 * Defines a flat table of string keys, one per public static String field, for other code to pass
 * wherever such a key is expected; the class has no methods and no instance state, so everything
 * it offers is in its static fields. Most values are lowercase, underscore-separated and begin
 * with bjob_ or zcm_, and end in a segment such as click, show, success or fail, while some carry
 * no common prefix at all. Fields declared final with a literal initializer are compile-time
 * constants that javac copies into each caller, whereas the non-final ones are read from this
 * class at run time and can be reassigned by any code. Related keys are gathered most reliably by
 * their value stems, since a field name and its value do not always use the same letters. The
 * block from AUTH_GUIDE_ALERT_CANCEL to ZCM_POSITIONINFO_SEND_CLICK is ordered by field name, and
 * the rest is grouped by shared value stems.
 */
package com.dortefen.bangjob.common.model.config;

/**
 * Every member is static, so callers write ReportLogData.NAME and never need an instance. Values
 * are compared as ordinary Java strings, so any match against them is exact and case-sensitive,
 * and a key that differs by one character is a different key.
 */
public class ReportLogData {

    /**
     * A public static final String with a literal initializer is a compile-time constant, so javac
     * copies its text into every class that names it. After a value here is changed, classes
     * compiled against the old text keep using it until they are recompiled too.
     */
    public static final String BJOB_KZ_ZF_SUCCESS = "bjob_kz_zf_success";
    public static final String BJOB_KZ_ZF_FAILED = "bjob_kz_zf_failed";
    /**
     * The four bjob_kz_fastpay values share one stem and add _pay, _pay_success and _back. A
     * startsWith check on bjob_kz_fastpay therefore selects exactly these four among the values in
     * this class.
     */
    public static final String BJOB_KZ_FASTPAY = "bjob_kz_fastpay";
    public static final String BJOB_KZ_FASTPAY_PAY = "bjob_kz_fastpay_pay";
    public static final String BJOB_KZ_FASTPAY_PAY_SUCCESS = "bjob_kz_fastpay_pay_success";
    public static final String BJOB_KZ_FASTPAY_BACK = "bjob_kz_fastpay_back";

    /**
     * Two dialog sets sit here, back_dialog and save_dialog, each with a show key and two button
     * keys. Each value is matched letter for letter, so editing any of them changes the key that
     * every caller emits.
     */
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_CANCLE = "bjob_location_edit_back_dialog_cancle";
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_SAVE = "bjob_location_edit_back_dialog_save";
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_SHOW = "bjob_location_edit_back_dialog_show";
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_CANCLE = "bjob_location_edit_save_dialog_cancle";
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_OK = "bjob_location_edit_save_dialog_ok";
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_SHWO = "bjob_location_edit_save_dialog_shwo";

    /**
     * These values share the bjob_kzfb_ stem with the hxr keys just below and with
     * BJOB_KZFB_FL_CLICK, BJOB_KZFB_RS_CLICK and BJOB_KZFB_YX_CLICK much further down, so
     * searching by value prefix finds them all even though they sit apart in the file.
     */
    public static final String BJOB_KZFB_INFO_CLICK = "bjob_kzfb_info_click";
    public static final String BJOB_KZFB_ZWLB_CLICK = "bjob_kzfb_zwlb_click";
    public static final String BJOB_KZFB_KZ_ALERT = "bjob_kzfb_kz_alert";
    public static final String BJOB_KZFB_FB_BTN_CLICK = "bjob_kzfb_fb_btn_click";
    public static final String BJOB_KZFB_FB_QX_CLICK = "bjob_kzfb_fb_qx_click";
    /**
     * The choice keys share bjob_kzfb_choice_, while the two alert_ keys after them use the
     * separate stem bjob_kzfb_alert_, so a prefix match on choice_ leaves those out.
     */
    public static final String BJOB_KZFB_CHOICE_ALERT = "bjob_kzfb_choice_alert";
    public static final String BJOB_KZFB_CHOICE_KZ = "bjob_kzfb_choice_kz";
    public static final String BJOB_KZFB_CHOICE_PT = "bjob_kzfb_choice_pt";
    public static final String BJOB_KZFB_QUESTION_CLICK = "bjob_kzfb_question_click";
    public static final String BJOB_KZFB_CHOICE_GB_BTN_CLICK = "bjob_kzfb_choice_gb_btn_click";
    public static final String BJOB_KZFB_CHOICE_BG_CLICK = "bjob_kzfb_choice_bg_click";
    public static final String BJOB_KZFB_ALERT_KZ_CLICK = "bjob_kzfb_alert_kz_click";
    public static final String BJOB_KZFB_ALERT_QX_CLICK = "bjob_kzfb_alert_qx_click";

    /**
     * Three detail values share bjob_kzfb_hxrdetail_notreach_, so startsWith on that text returns
     * all three. The plain notreach_click value is not a prefix of the _ok_click or _phone_click
     * values, because they diverge right after notreach_.
     */
    public static final String BJOB_KZFB_HXRLIST_FAILITEM_CLICK = "bjob_kzfb_hxrlist_failitem_click";
    public static final String BJOB_KZFB_HXRDETAIL_SHOW = "bjob_kzfb_hxrdetail_show";
    public static final String BJOB_KZFB_HXRDETAIL_DATEBTN_CLICK = "bjob_kzfb_hxrdetail_datebtn_click";
    public static final String BJOB_KZFB_HXRDETAIL_PHONEBTN_CLICK = "bjob_kzfb_hxrdetail_phonebtn_click";
    public static final String BJOB_KZFB_HXRDETAIL_NOTREACH_CLICK = "bjob_kzfb_hxrdetail_notreach_click";
    public static final String BJOB_KZFB_HXRDETAIL_NOTREACH_OK_CLICK = "bjob_kzfb_hxrdetail_notreach_ok_click";
    public static final String BJOB_KZFB_HXRDETAIL_NOTREACH_PHONE_CLICK = "bjob_kzfb_hxrdetail_notreach_phone_click";

    /**
     * BJOB_KZZW_XG_CLICK, BJOB_KZZW_XG_QX_CLICK and BJOB_KZZW_XG_KF_CLICK share bjob_kzzw_xg_, so
     * that text selects those three and none of the other bjob_kzzw_ keys.
     */
    public static final String BJOB_KZZW_XQ_SHOW = "bjob_kzzw_xq_show";
    public static final String BJOB_KZZW_YYMS_CLICK = "bjob_kzzw_yyms_click";
    public static final String BJOB_KZZW_XG_CLICK = "bjob_kzzw_xg_click";
    public static final String BJOB_KZZW_XG_QX_CLICK = "bjob_kzzw_xg_qx_click";
    public static final String BJOB_KZZW_XG_KF_CLICK = "bjob_kzzw_xg_kf_click";
    public static final String BJOB_KZZW_HXR_CLICK = "bjob_kzzw_hxr_click";
    /**
     * These follow the same four-part shape as the bjob_kz_fastpay keys above: a bare key, then
     * _pay, _pay_success and _back.
     */
    public static final String BJOB_KZ_SERVICEINTRODUCE = "bjob_kz_serviceintroduce";
    public static final String BJOB_KZ_SERVICEINTRODUCE_PAY = "bjob_kz_serviceintroduce_pay";
    public static final String BJOB_KZ_SERVICEINTRODUCE_PAY_SUCCESS = "bjob_kz_serviceintroduce_pay_success";
    public static final String BJOB_KZ_SERVICEINTRODUCE_BACK = "bjob_kz_serviceintroduce_back";

    /**
     * BJOB_KZHXR_LBX_CLICK's value ends in hxr_lbx_click, the same ending used by the two
     * bjob_kzqzz_ lbx keys below.
     */
    public static final String BJOB_KZHXR_YY_CLICK = "bjob_kzhxr_yy_click";
    public static final String BJOB_KZHXR_LBX_CLICK = "bjob_kzhxr_lbx_click";

    public static final String BJOB_KZQZZ_HXR_CLICK = "bjob_kzqzz_hxr_click";
    /**
     * An endsWith check on hxr_lbx_click matches this value, BJOB_KZQZZ_HXR_LBX_CLICK and
     * BJOB_KZHXR_LBX_CLICK alike. For example, bjob_kzhxr_lbx_click ends in those same thirteen
     * characters.
     */
    public static final String BJOB_KZQZZ_HXR_LBX_CLICK = "bjob_kzqzz_hxr_lbx_click";
    public static final String BJOB_KZQZZ_XXL_HXR_LBX_CLICK = "bjob_kzqzz_xxl_hxr_lbx_click";

    /**
     * Both values end in _rk_click, and so do BJOB_WDMB_RK_CLICK and BJOB_QYZL_RK_CLICK elsewhere,
     * so matching on that ending alone spans several unrelated stems.
     */
    public static final String BJOB_KZWD_RK_CLICK = "bjob_kzwd_rk_click";
    public static final String BJOB_KZXXL_RK_CLICK = "bjob_kzxxl_rk_click";

    /**
     * The eight values share bjob_kzmsyq_ and differ only in the one segment before _click.
     */
    public static final String BJOB_KZMSYQ_MSDZ_CLICK = "bjob_kzmsyq_msdz_click";
    public static final String BJOB_KZMSYQ_LXR_CLICK = "bjob_kzmsyq_lxr_click";
    public static final String BJOB_KZMSYQ_SJ_CLICK = "bjob_kzmsyq_sj_click";
    public static final String BJOB_KZMSYQ_DH_CLICK = "bjob_kzmsyq_dh_click";
    public static final String BJOB_KZMSYQ_FS_CLICK = "bjob_kzmsyq_fs_click";
    public static final String BJOB_KZMSYQ_FH_CLICK = "bjob_kzmsyq_fh_click";
    public static final String BJOB_KZMSYQ_QD_CLICK = "bjob_kzmsyq_qd_click";
    public static final String BJOB_KZMSYQ_QX_CLICK = "bjob_kzmsyq_qx_click";

    /**
     * The company name, company address, person identity and person name fields each get violate,
     * violatestr, min and max keys here, plus a separate _click key further down. Each _violate
     * value is a prefix of its _violatestr twin, so startsWith on bjob_grzl_company_name_violate
     * matches both keys.
     */
    public static final String BJOB_GRZL_PAGE_SHOW = "bjob_grzl_page_show";
    /**
     * Three of the four headimg values share bjob_grzl_headimg_upload_, and third_get does not, so
     * a prefix match on upload_ skips it.
     */
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_SUCCESS = "bjob_grzl_headimg_upload_success";
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_FAIL = "bjob_grzl_headimg_upload_fail";
    public static final String BJOB_GRZL_HEADIMG_THIRD_GET = "bjob_grzl_headimg_third_get";
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_CLICK = "bjob_grzl_headimg_upload_click";
    public static final String BJOB_GRZL_COMPANY_NAME_VIOLATE = "bjob_grzl_company_name_violate";
    public static final String BJOB_GRZL_COMPANY_NAME_VIOLATESTR = "bjob_grzl_company_name_violatestr";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_VIOLATE = "bjob_grzl_company_address_violate";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_VIOLATESTR = "bjob_grzl_company_address_violatestr";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_MIN = "bjob_grzl_company_address_min";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_MAX = "bjob_grzl_company_address_max";
    public static final String BJOB_GRZL_COMPANY_NAME_MIN = "bjob_grzl_company_name_min";
    public static final String BJOB_GRZL_COMPANY_NAME_MAX = "bjob_grzl_company_name_max";
    public static final String BJOB_GRZL_PERSON_IDENTITY_VIOLATE = "bjob_grzl_person_identity_violate";
    public static final String BJOB_GRZL_PERSON_IDENTITY_VIOLATESTR = "bjob_grzl_person_identity_violatestr";
    public static final String BJOB_GRZL_PERSON_IDENTITY_MIN = "bjob_grzl_person_identity_min";
    public static final String BJOB_GRZL_PERSON_IDENTITY_MAX = "bjob_grzl_person_identity_max";
    public static final String BJOB_GRZL_PERSON_NAME_VIOLATE = "bjob_grzl_person_name_violate";
    public static final String BJOB_GRZL_PERSON_NAME_VIOLATESTR = "bjob_grzl_person_name_violatestr";
    public static final String BJOB_GRZL_PERSON_NAME_MIN = "bjob_grzl_person_name_min";
    public static final String BJOB_GRZL_PERSON_NAME_MAX = "bjob_grzl_person_name_max";
    /**
     * This value begins with bjob_grzl_person_identity_, so a prefix match meant for the identity
     * field also returns this type click, the identity click and the four identity validation
     * keys.
     */
    public static final String BJOB_GRZL_PERSON_IDENTITY_TYPE_CLICK = "bjob_grzl_person_identity_type_click";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_CLICK = "bjob_grzl_company_address_click";
    public static final String BJOB_GRZL_COMPANY_NAME_CLICK = "bjob_grzl_company_name_click";
    public static final String BJOB_GRZL_PERSON_IDENTITY_CLICK = "bjob_grzl_person_identity_click";
    public static final String BJOB_GRZL_PERSON_NAME_CLICK = "bjob_grzl_person_name_click";
    public static final String BJOB_GRZL_SAVE_SUCCESS = "bjob_grzl_save_success";
    public static final String BJOB_GRZL_ENTRY_CLICK = "bjob_grzl_entry_click";


    /**
     * BJOB_JZ_QYWTG_SHOW and BJOB_JZ_QYWTG_QXG_CLICK share bjob_jz_qywtg_, and BJOB_JZ_CJQY_SHOW
     * stands alone under bjob_jz_.
     */
    public static final String BJOB_JZ_CJQY_SHOW = "bjob_jz_cjqy_show";
    public static final String BJOB_JZ_QYWTG_SHOW = "bjob_jz_qywtg_show";
    public static final String BJOB_JZ_QYWTG_QXG_CLICK = "bjob_jz_qywtg_qxg_click";
    /**
     * The bjob_qrc_ values here are separate from the bjob_newqrc_ values at the end of the class,
     * because bjob_qrc_ is not a prefix of bjob_newqrc_. A prefix search for one group never
     * returns the other.
     */
    public static final String BJOB_QRC_JIANGLIXIANGQING_QIANGREN_CLICK = "bjob_qrc_jianglixiangqing_qiangren_click";
    public static final String BJOB_QRC_LIXIAN_QUYOUHUA_CLICK = "bjob_qrc_lixian_quyouhua_click";
    public static final String BJOB_QRC_LIXIAN_SHOW = "bjob_qrc_lixian_show";
    public static final String BJOB_QRC_XIAOXILIU_QRC_CLICK = "bjob_qrc_xiaoxiliu_qrc_click";
    public static final String BJOB_QRC_XIAOXILIU_QRC_SHOW = "bjob_qrc_xiaoxiliu_qrc_show";
    /**
     * Three zaixian values differ in the segment before _click (danqiang, qianglixia,
     * yijianqiang), and a fourth ends in zhiweixuanze_click.
     */
    public static final String BJOB_QRC_ZAIXIAN_DANQIANG_CLICK = "bjob_qrc_zaixian_danqiang_click";
    public static final String BJOB_QRC_ZAIXIAN_QIANGLIXIA_CLICK = "bjob_qrc_zaixian_qianglixia_click";
    public static final String BJOB_QRC_ZAIXIAN_YIJIANQIANG_CLICK = "bjob_qrc_zaixian_yijianqiang_click";
    public static final String BJOB_QRC_ZAIXIAN_ZHIWEIXUANZE_CLICK = "bjob_qrc_zaixian_zhiweixuanze_click";

    /**
     * The two tap keys below end in _onclick, so endsWith("_click") is false for them. The last
     * six characters of bjob_sc_add_mynumber_onclick are nclick, not _click.
     */
    public static final String BJOB_SC_MYNUMBER_PAGE_SHOW = "bjob_sc_mynumber_page_show";
    public static final String BJOB_SC_ADD_MYNUMBER_ONCLICK = "bjob_sc_add_mynumber_onclick";
    /**
     * The add, modify and delete outcome values all end in _mynumber_success, so a suffix match on
     * that text selects these three.
     */
    public static final String BJOB_SC_ADD_MYNUMBER_SUCCESS = "bjob_sc_add_mynumber_success";
    public static final String BJOB_SC_MODIFY_MYNUMBER_SUCCESS = "bjob_sc_modify_mynumber_success";
    public static final String BJOB_SC_DELETE_MYNUMBER_SUCCESS = "bjob_sc_delete_mynumber_success";
    /**
     * The nonumber set has its own onclick, cancle and success keys and does not share the
     * _mynumber_ segment.
     */
    public static final String BJOB_SC_ADD_NONUMBER_ONCLICK = "bjob_sc_add_nonumber_onclick";
    public static final String BJOB_SC_ADD_NONUMBER_CANCLE = "bjob_sc_add_nonumber_cancle";
    public static final String BJOB_SC_ADD_NONUMBER_SUCCESS = "bjob_sc_add_nonumber_success";

    /**
     * Unlike the fields around it, this one is not final. Any code can assign it a new value at
     * run time, and readers see whatever was assigned last. Because it is not a compile-time
     * constant, it cannot serve as a case label in a switch on strings.
     */
    public static String BJOB_YRC_YIQD_SHOW = "bjob_yrc_yiqd_show";

    /**
     * BJOB_YAOYUE_NEW and BJOB_JIANLI_NEW end in new rather than an action segment such as _click
     * or _show.
     */
    public static final String BJOB_YAOYUE_NEW = "bjob_yaoyue_new";
    public static final String BJOB_JLMY_YQCGY_SHOW = "bjob_jlmy_yqcgy_show";
    public static final String BJOB_JIANLI_NEW = "bjob_jianli_new";

    public static final String BJOB_JLMY_YQCGY_YQ_CLICK = "bjob_jlmy_yqcgy_yq_click";
    /**
     * This key is final, while its click counterpart BJOB_NEWQRC_ZAIXIAN_QUANQIANG_CLICK near the
     * end of the class is not. Only this one can be a switch case label.
     */
    public static final String BJOB_NEWQRC_ZAIXIAN_QUANQIANG_SHOW = "bjob_newqrc_zaixian_quanqiang_show";
    public static final String BJOB_JOBMANAGE_SHOW = "bjob_jobmanage_show";
    /**
     * Every field from here through BJOB_ZTXQ_ZHANXIAN, and on through
     * BJOB_CJWTXQY_CHANGJWTMY_SHOW, is non-final. Each can be reassigned at run time and none can
     * be a switch case label.
     */
    public static String BJOB_XXL_QUANZRK_CLICK = "bjob_xxl_quanzrk_click";
    public static String BJOB_SX_SIXRK_CLICK = "bjob_sx_sixrk_click";
    /**
     * Eight values share bjob_ztlb_ and each ends in _click.
     */
    public static String BJOB_ZTLB_ZHUANGT_CLICK = "bjob_ztlb_zhuangt_click";
    public static String BJOB_ZTLB_ZANHPRK_CLICK = "bjob_ztlb_zanhprk_click";
    public static String BJOB_ZTLB_FAZT_CLICK = "bjob_ztlb_fazt_click";
    public static String BJOB_ZTLB_DIANZAN_CLICK = "bjob_ztlb_dianzan_click";
    public static String BJOB_ZTLB_PINGLAN_CLICK = "bjob_ztlb_pinglan_click";
    public static String BJOB_ZTLB_CHAKDT_CLICK = "bjob_ztlb_chakdt_click";
    public static String BJOB_ZTLB_CHAKQBPL_CLICK = "bjob_ztlb_chakqbpl_click";
    public static String BJOB_ZTLB_DIANQT_CLICK = "bjob_ztlb_dianqt_click";
    /**
     * Seven bjob_ztxq_ click values sit here, and BJOB_ZTXQ_ZHANXIAN below continues the stem
     * without a _click ending.
     */
    public static String BJOB_ZTXQ_DIANZAN_CLICK = "bjob_ztxq_dianzan_click";
    public static String BJOB_ZTXQ_PINGLAN_CLICK = "bjob_ztxq_pinglan_click";
    public static String BJOB_ZTXQ_TONGHPLTAB_CLICK = "bjob_ztxq_tonghpltab_click";
    public static String BJOB_ZTXQ_TONGHDZTAB_CLICK = "bjob_ztxq_tonghdztab_click";
    public static String BJOB_ZTXQ_SHURKI_CLICK = "bjob_ztxq_shurki_click";
    public static String BJOB_ZTXQ_PINGLLB_CLICK = "bjob_ztxq_pingllb_click";
    public static String BJOB_ZTXQ_JUBAN_CLICK = "bjob_ztxq_juban_click";
    public static String BJOB_ZHPL_QINGKAN_CLICK = "bjob_zhpl_qingkan_click";
    public static String BJOB_ZHPL_JINRXQ_CLICK = "bjob_zhpl_jinrxq_click";
    /**
     * This value begins bjob_fb_, the same stem as BJOB_FB_SUCCESS and the other bjob_fb_ keys in
     * the sorted block.
     */
    public static String BJOB_FB_TIANJTP_CLICK = "bjob_fb_tianjtp_click";
    public static String BJOB_W_WODQZ_CLICK = "bjob_w_wodqz_click";
    public static String BJOB_WDQZ_QUANZKG_CLICK = "bjob_wdqz_quanzkg_click";
    public static String BJOB_KANKQTZTAN_CLICK = "bjob_kankqtztan_click";
    /**
     * Several unrelated fields separate this key from the other bjob_ztxq_ keys, so a search by
     * value prefix is the dependable way to collect the whole group.
     */
    public static String BJOB_ZTXQ_ZHANXIAN = "bjob_ztxq_zhanxian";

    /**
     * bjob_xtxx_ and bjob_xtxxxqy_ are distinct stems, because the character after bjob_xtxx is _
     * in one and x in the other. A prefix search on the first does not return the second.
     */
    public static String BJOB_XTXX_XITXXYM_SHOW = "bjob_xtxx_xitxxym_show";

    public static String BJOB_XTXXXQY_XITXXXQY_SHOW = "bjob_xtxxxqy_xitxxxqy_show";
    public static String BJOB_XTXXXQY_FENXAN_CLICK = "bjob_xtxxxqy_fenxan_click";

    /**
     * Show and click keys come in pairs for yunywicon, xiaoxlbanner and, under bjob_yytc_, yunytc,
     * while yunywlaunch has only a click key.
     */
    public static String BJOB_XXL_YUNYWICON_SHOW = "bjob_xxl_yunywicon_show";
    public static String BJOB_XXL_YUNYWICON_CLICK = "bjob_xxl_yunywicon_click";
    public static String BJOB_XXL_YUNYWLAUNCH_CLICK = "bjob_xxl_yunywlaunch_click";
    public static String BJOB_XXL_XIAOXLBANNER_SHOW = "bjob_xxl_xiaoxlbanner_show";
    public static String BJOB_XXL_XIAOXLBANNER_CLICK = "bjob_xxl_xiaoxlbanner_click";
    public static String BJOB_YYTC_YUNYTC_SHOW = "bjob_yytc_yunytc_show";
    public static String BJOB_YYTC_YUNYTC_CLICK = "bjob_yytc_yunytc_click";

    /**
     * The bjob_w_ keys here pair a show key with a click key for yunywrk and for changjwtrk.
     */
    public static String BJOB_W_YUNYWRK_SHOW = "bjob_w_yunywrk_show";
    public static String BJOB_W_YUNYWRK_CLICK = "bjob_w_yunywrk_click";

    public static String BJOB_W_CHANGJWTRK_SHOW = "bjob_w_changjwtrk_show";

    public static String BJOB_W_CHANGJWTRK_CLICK = "bjob_w_changjwtrk_click";

    public static String BJOB_LTCK_JIAH_CLICK = "bjob_ltck_jiah_click";

    /**
     * The value contains an uppercase M. String.equals and switch on strings are case-sensitive,
     * so a lookup that lowercases keys first will not find this one.
     */
    public static String BJOB_CJWTXQY_CHANGJWTMY_SHOW = "bjob_cjwtxqy_changjwtMy_show";

    /**
     * Fields are final again from here, so they are compile-time constants like the block at the
     * top.
     */
    public static final String BJOB_GOMODIFY_BTN_CLICK = "bjob_gomodify_btn_click";
    public static final String BJOB_FIND_PASSWORD_BTN_CLICK = "bjob_find_password_btn_click";

    /**
     * bjob_identify_rl_auth_click is a prefix of bjob_identify_rl_auth_click_again, so startsWith
     * on the shorter value matches both keys.
     */
    public static final String BJOB_IDENTIFY_RL_PAGE_SHOW = "bjob_identify_rl_page_show";
    public static final String BJOB_IDENTIFY_RL_AUTH_SUCCEED = "bjob_identify_rl_auth_succeed";
    public static final String BJOB_IDENTIFY_RL_AUTH_FAIL = "bjob_identify_rl_auth_fail";
    public static final String BJOB_IDENTIFY_RL_AUTH_CLICK = "bjob_identify_rl_auth_click";
    public static final String BJOB_IDENTIFY_RL_AUTH_CLICK_AGAIN = "bjob_identify_rl_auth_click_again";
    public static final String BJOB_IDENTIFY_RL_CANCEL = "bjob_identify_rl_cancel";

    /**
     * BJOB_ME_PERSON_AUTH_MFHQ_CLICK and BJOB_ME_PERSON_AUTH_HQFL_CLICK share
     * bjob_me_person_auth_, and the other three values here have no auth_ segment.
     */
    public static final String BJOB_ME_COMPANY_HOME_CLICK = "bjob_me_company_home_click";
    public static final String BJOB_ME_PERSON_HEAD_CLICK = "bjob_me_person_head_click";
    public static final String BJOB_ME_PERSON_EDIT_CLICK = "bjob_me_person_edit_click";
    public static final String BJOB_ME_PERSON_AUTH_MFHQ_CLICK = "bjob_me_person_auth_mfhq_click";
    public static final String BJOB_ME_PERSON_AUTH_HQFL_CLICK = "bjob_me_person_auth_hqfl_click";

    public static final String BJOB_QUANZ_ZAN_SHOW = "bjob_quanz_zan_show";
    /**
     * BJOB_QUANZ_SPL ends without an action segment, unlike its bjob_quanz_ neighbours.
     */
    public static final String BJOB_QUANZ_SPL = "bjob_quanz_spl";
    public static final String BJOB_QUANZ_HFP_CLICK = "bjob_quanz_hfp_click";
    public static final String BJOB_QUANZ_PHONE_CLICK = "bjob_quanz_phone_click";
    public static final String BJOB_QUANZ_ADDRESS_CLICK = "bjob_quanz_address_click";
    public static final String BJOB_QUANZ_DELETE_CLICK = "bjob_quanz_delete_click";

    public static final String BJOB_QUICK_ANSWER_BUTTON = "bjob_quick_answer_button";

    public static final String BJOB_QUANZ_FDT_HT_CLICK = "bjob_quanz_fdt_ht_click";
    public static final String BJOB_QUANZ_FDT_HTGS = "bjob_quanz_fdt_htgs";
    /**
     * bjob_quanz_fdt_ht is a prefix of every other value in this block. For example,
     * bjob_quanz_fdt_htgs and bjob_quanz_fdt_ht_click both start with it, so
     * startsWith(BJOB_QUANZ_FDT_HT) returns all eight.
     */
    public static final String BJOB_QUANZ_FDT_HT = "bjob_quanz_fdt_ht";
    public static final String BJOB_QUANZ_FDT_HT_SCYX = "bjob_quanz_fdt_ht_scyx";
    public static final String BJOB_QUANZ_FDT_HT_CJCF = "bjob_quanz_fdt_ht_cjcf";
    /**
     * bjob_quanz_fdt_ht_cj is likewise a prefix of bjob_quanz_fdt_ht_cjcf, so a prefix match on
     * the former returns both.
     */
    public static final String BJOB_QUANZ_FDT_HT_CJ = "bjob_quanz_fdt_ht_cj";
    public static final String BJOB_QUANZ_FDT_HT_REMEN = "bjob_quanz_fdt_ht_remen";
    public static final String BJOB_QUANZ_FDT_HT_ZJ = "bjob_quanz_fdt_ht_zj";

    /**
     * BJOB_QYZL_RK_CLICK in the sorted block shares the bjob_qyzl_rk_ stem with this show key.
     */
    public static final String BJOB_QYZL_RK_SHOW = "bjob_qyzl_rk_show";
    public static final String BJOB_QYZL_ZZ_COUNT_ALL = "bjob_qyzl_zz_count_all";

    /**
     * These four field names drop the BJOB_ prefix, but their values still begin with bjob_, so
     * code that filters by value prefix counts them with the bjob_ keys.
     */
    public static final String COMMENT_DIALOG_SHOW = "bjob_comment_dialog_show";
    public static final String COMMENT_DIALOG_GOOD_CLICK = "bjob_comment_dialog_good_click";
    public static final String COMMENT_DIALOG_BAD_CLICK = "bjob_comment_dialog_bad_click";
    public static final String COMMENT_DIALOG_CANCEL_CLICK = "bjob_comment_dialog_cancel_click";

    /**
     * The fields in this block are non-final, except BJOB_ZWGL_XIUG_CLICK, which is final. Among
     * them, that one alone can be a switch case label.
     */
    public static String BJOB_GL_GUANL_CLICK = "bjob_gl_guanl_click";

    public static String BJOB_GL_ZHIWGL_CLICK = "bjob_gl_zhiwgl_click";

    public static String BJOB_GL_QIUZZGL_CLICK = "bjob_gl_qiuzzgl_click";

    public static String BJOB_GL_CHAZL_CLICK = "bjob_gl_chazl_click";

    public static String BJOB_ZWGL_JIANL_CLICK = "bjob_zwgl_jianl_click";
    /**
     * Three values share bjob_zwgl_shuax_. The plain bjob_zwgl_shuax_click is not a prefix of the
     * success_show or more_click values.
     */
    public static String BJOB_ZWGL_SHUAX_CLICK = "bjob_zwgl_shuax_click";
    public static String BJOB_ZWGL_SHUAX_SUCCESS_SHOW = "bjob_zwgl_shuax_success_show";
    public static String BJOB_ZWGL_SHUAX_MORE_CLICK = "bjob_zwgl_shuax_more_click";
    public static String BJOB_ZWGL_TUIG_CLICK = "bjob_zwgl_tuig_click";
    public static String BJOB_ZWGL_GUANB_CLICK = "bjob_zwgl_guanb_click";
    public static String BJOB_ZWGL_HUIF_CLICK = "bjob_zwgl_huif_click";
    public static String BJOB_ZWGL_FENX_CLICK = "bjob_zwgl_fenx_click";
    /**
     * This field is final, which sets it apart from the non-final bjob_gl_ and bjob_zwgl_ fields
     * around it.
     */
    public static final String BJOB_ZWGL_XIUG_CLICK = "bjob_zwgl_xiug_click";
    public static String BJOB_ZWGL_ZHIWLX_CLICK = "bjob_zwgl_zhiwlx_click";
    public static String BJOB_ZWGL_QUANZ_CLICK = "bjob_zwgl_quanz_click";
    public static String BJOB_ZWGL_ZHIWZT_CLICK = "bjob_zwgl_zhiwzt_click";

    public static final String BJOB_ZWSS_GJC = "bjob_zwss_gjc";

    public static final String BJOB_JLXQ_CHAKLXFS_CLICK = "bjob_jlxq_chaklxfs_click";
    public static final String BJOB_JLXQ_ZAIXJT_CLICK = "bjob_jlxq_zaixjt_click";
    public static final String BJOB_JLXQ_JIANLXZTC_QX_CLICK = "bjob_jlxq_jianlxztc_qx_click";
    /**
     * bjob_jlx_, bjob_jlxq_ and bjob_jlxqy_ are three distinct stems, and none is a prefix of
     * another. For example, bjob_jlx_ and bjob_jlxq_ differ at the character after jlx.
     */
    public static final String BJOB_JLX_SHOW = "bjob_jlx_show";
    public static final String BJOB_JLXQY_YQTSTCZDLAN_CLICK = "bjob_jlxqy_yqtstczdlan_click";
    public static final String BJOB_JLLB_JIANLLBJLDJ_CLICK = "bjob_jllb_jianllbjldj_click";
    public static final String BJOB_JLXQY_YQTSTC_SHOW = "bjob_jlxqy_yqtstc_show";
    /**
     * The field name lacks the leading B, but the value begins bjob_jlxq_, the same stem as
     * BJOB_JLXQ_CHAKLXFS_CLICK. A search by field-name prefix BJOB_JLXQ misses it, while a search
     * by value finds it.
     */
    public static final String JOB_JLXQ_DADH_CLICK = "bjob_jlxq_dadh_click";


    public static final String BJOB_IM_SYJL_CLICK = "bjob_im_syjl_click";

    public static final String BJOB_W_WTAB_CLICK = "bjob_w_wtab_click";


    /**
     * XXL_YINGPJL_CLICK, XXL_WEITTD_CLICK and XXL_WUZWFC_SHOW have no BJOB_ in their names, yet
     * their values start with bjob_xxl_ like the field on this line.
     */
    public static final String BJOB_XXL_ZUOH_CLICK = "bjob_xxl_zuoh_click";
    public static final String XXL_YINGPJL_CLICK = "bjob_xxl_yingpjl_click";
    public static final String XXL_WEITTD_CLICK = "bjob_xxl_weittd_click";
    public static final String XXL_WUZWFC_SHOW = "bjob_xxl_wuzwfc_show";

    /**
     * All three values share bjob_xxl_changan_, but the plain click value is not a prefix of the
     * _qx_click or _ok_click values.
     */
    public static final String BJOB_XXL_CHANGAN_CLICK = "bjob_xxl_changan_click";
    public static final String BJOB_XXL_CHANGAN_QX_CLICK = "bjob_xxl_changan_qx_click";
    public static final String BJOB_XXL_CHANGAN_OK_CLICK = "bjob_xxl_changan_ok_click";

    public static final String BJOB_XXL_XXTAB_CLICK = "bjob_xxl_xxtab_click";
    /**
     * The two click keys after this one run gb and qkk straight onto qyzlydfc with no underscore.
     * bjob_xxl_qyzlydfc matches all three values, while bjob_xxl_qyzlydfc_ matches only this show
     * key.
     */
    public static final String BJOB_XXL_QYZLYDFC_SHOW = "bjob_xxl_qyzlydfc_show";
    public static final String BJOB_XXL_QYZLYDFCGB_CLICK = "bjob_xxl_qyzlydfcgb_click";
    public static final String BJOB_XXL_QYZLYDFCQKK_CLICK = "bjob_xxl_qyzlydfcqkk_click";

    public static final String BJOB_MESSAGE_TAB_PUBLISHGUIDE_SHOW = "bjob_message_tab_publishguide_show";
    public static final String BJOB_MESSAGE_TAB_PUBLISHGUIDE_CLOSE_CLICK = "bjob_message_tab_publishguide_close_click";

    /**
     * BJOB_PTFB_NRBG and BJOB_PTFB_SUCCESS have no action suffix, and the other four bjob_ptfb_
     * values in this block end in _click.
     */
    public static final String BJOB_PTFB_NRBG = "bjob_ptfb_nrbg";
    public static final String BJOB_PTFB_SUCCESS = "bjob_ptfb_success";
    public static final String BJOB_PTFB_TUIC_CLICK = "bjob_ptfb_tuic_click";
    public static final String BJOB_PTFB_FABAN_CLICK = "bjob_ptfb_faban_click";
    public static final String BJOB_PTFB_QUX_CLICK = "bjob_ptfb_qux_click";
    public static final String BJOB_PTFB_BAOCCG_CLICK = "bjob_ptfb_baoccg_click";


    /**
     * This field and the one after it hold equal strings, so String.equals cannot tell which field
     * a key came from. A switch on strings cannot list both either, because two case labels with
     * the same value do not compile.
     */
    public static final String BJOB_PTFB_YEMZX_SHOW = "bjob_ptfb_yemzx_show";
    // Shares its key with BJOB_PTFB_YEMZX_SHOW
    public static final String BJOB_PTFB_YEMZX_CLICK = "bjob_ptfb_yemzx_show";

    /**
     * BJOB_PTFB_ZWSS_SHOW and BJOB_PTFB_ZWSS_MINGC_CLICK share bjob_ptfb_zwss_, and
     * BJOB_PTFB_ZWPT_SHOW uses bjob_ptfb_zwpt_.
     */
    public static final String BJOB_PTFB_ZWSS_SHOW = "bjob_ptfb_zwss_show";
    public static final String BJOB_PTFB_ZWPT_SHOW = "bjob_ptfb_zwpt_show";
    public static final String BJOB_PTFB_ZWSS_MINGC_CLICK = "bjob_ptfb_zwss_mingc_click";

    /**
     * These three extend the bjob_kzfb_ stem from the block near the top of the class.
     */
    public static final String BJOB_KZFB_FL_CLICK = "bjob_kzfb_fl_click";
    public static final String BJOB_KZFB_RS_CLICK = "bjob_kzfb_rs_click";
    public static final String BJOB_KZFB_YX_CLICK = "bjob_kzfb_yx_click";

    public static final String BJOB_ONRENZHEN_BTN_CLICK = "bjob_onrenzhen_btn_click";
    public static final String BJOB_ONRENZHEN_SXALERT_SHOW = "bjob_onrenzhen_sxalert_show";

    /**
     * BJOB_PLFB_GSZL_BACKCLICK in the sorted block also starts with bjob_plfb_gszl_.
     * BJOB_PLFB_GONGSZL_SHOW does not, because its value reads gongszl.
     */
    public static final String BJOB_PLFB_GSZL_QUX_CLICK = "bjob_plfb_gszl_qux_click";
    public static final String BJOB_PLFB_GSZL_WOYZR_CLICK = "bjob_plfb_gszl_woyzr_click";
    public static final String BJOB_PLFB_GSZL_FANH_CLICK = "bjob_plfb_gszl_fanh_click";
    public static final String BJOB_PLFB_GSZL_TUIC_CLICK = "bjob_plfb_gszl_tuic_click";

    /**
     * BJOB_PLFB_XZZW_BACKCLICK and the two xiayb keys in the sorted block also start with
     * bjob_plfb_xzzw_.
     */
    public static final String BJOB_PLFB_XZZW_QUX_CLICK = "bjob_plfb_xzzw_qux_click";
    public static final String BJOB_PLFB_XZZW_FANH_CLICK = "bjob_plfb_xzzw_fanh_click";
    /**
     * BJOB_PLFB_SUCCESS sits among the xzzw keys, but its value has no xzzw segment.
     */
    public static final String BJOB_PLFB_SUCCESS = "bjob_plfb_success";
    public static final String BJOB_PLFB_XZZW_TUIC_CLICK = "bjob_plfb_xzzw_tuic_click";


    /**
     * skipclick and backclick have no underscore before click, so among these three
     * endsWith("_click") holds only for BJOB_PLFB_XUANZHY_CLICK. BJOB_PLFB_XUANZHY_SHOW in the
     * sorted block also uses the bjob_plfb_xuanzhy_ stem.
     */
    public static final String BJOB_PLFB_XUANZHY_SKIPCLICK = "bjob_plfb_xuanzhy_skipclick";
    public static final String BJOB_PLFB_XUANZHY_BACKCLICK = "bjob_plfb_xuanzhy_backclick";
    public static final String BJOB_PLFB_XUANZHY_CLICK = "bjob_plfb_xuanzhy_click";


    /**
     * Four separate keys end in _footprint: this one, RECV_FOOTPRINT, CLICK_FOOTPRINT and
     * SHOW_FOOTPRINT. They are defined far apart from one another.
     */
    public static final String MESSAGE_CLICK_FOOTPRINT = "bjob_message_click_footprint";

    /**
     * Ten values share bjob_wdmb_, and BJOB_WDMB_SHOW is the only one among them without a _click
     * ending.
     */
    public static final String BJOB_WDMB_SHOW = "bjob_wdmb_show";
    public static final String BJOB_WDMB_RK_CLICK = "bjob_wdmb_rk_click";
    public static final String BJOB_WDMB_MBSM_CLICK = "bjob_wdmb_mbsm_click";
    public static final String BJOB_WDMB_QRC_CLICK = "bjob_wdmb_qrc_click";
    public static final String BJOB_WDMB_KTL_CLICK = "bjob_wdmb_ktl_click";
    public static final String BJOB_WDMB_JLMY_CLICK = "bjob_wdmb_jlmy_click";
    public static final String BJOB_WDMB_JXGM_CLICK = "bjob_wdmb_jxgm_click";
    public static final String BJOB_WDMB_GM_CLICK = "bjob_wdmb_gm_click";
    public static final String BJOB_WDMB_MFHDMB_CLICK = "bjob_wdmb_mfhdmb_click";
    public static final String BJOB_WDMB_MBMX_CLICK = "bjob_wdmb_mbmx_click";

    /**
     * Nine values after this one share bjob_gl_zw_, and bjob_gl_zw_yjyh_show is the only one of
     * them ending in _show. bjob_gl_zwtab_click starts with bjob_gl_zw but not with bjob_gl_zw_,
     * so the trailing underscore keeps it out of that group.
     */
    public static final String BJOB_GL_WYZR_CLICK = "bjob_gl_wyzr_click";
    public static final String BJOB_GL_ZW_QZ_CLICK = "bjob_gl_zw_qz_click";
    public static final String BJOB_GL_ZW_JZTG_CLICK = "bjob_gl_zw_jztg_click";
    public static final String BJOB_GL_ZW_ZD_CLICK = "bjob_gl_zw_zd_click";
    public static final String BJOB_GL_ZW_ZWZT_CLICK = "bjob_gl_zw_zwzt_click";
    public static final String BJOB_GL_ZW_CAP_CLICK = "bjob_gl_zw_cap_click";
    public static final String BJOB_GL_ZW_ZWLX_CLICK = "bjob_gl_zw_zwlx_click";
    public static final String BJOB_GL_ZW_ZNTG_CLICK = "bjob_gl_zw_zntg_click";
    public static final String BJOB_GL_ZW_JPZW_CLICK = "bjob_gl_zw_jpzw_click";
    public static final String BJOB_GL_ZW_YJYH_SHOW = "bjob_gl_zw_yjyh_show";

    public static final String BJOB_GL_ZWTAB_CLICK = "bjob_gl_zwtab_click";
    public static final String BJOB_GL_QZZTAB_CLICK = "bjob_gl_qzztab_click";

    /**
     * The bjob_xg_ block here and the bjob_jjfb_ block below each have qux, tuic and fab click
     * keys, in that order.
     */
    public static final String BJOB_XG_QUX_CLICK = "bjob_xg_qux_click";
    public static final String BJOB_XG_TUIC_CLICK = "bjob_xg_tuic_click";
    public static final String BJOB_XG_FAB_CLICK = "bjob_xg_fab_click";
    /**
     * These names drop BJOB_, but both values begin with bjob_w_fx_.
     */
    public static final String W_FX_FANH_CLICK = "bjob_w_fx_fanh_click";
    public static final String W_FX_FENX_CLICK = "bjob_w_fx_fenx_click";


    public static final String BJOB_JJFB_QUX_CLICK = "bjob_jjfb_qux_click";
    public static final String BJOB_JJFB_TUIC_CLICK = "bjob_jjfb_tuic_click";
    public static final String BJOB_JJFB_FAB_CLICK = "bjob_jjfb_fab_click";

    /**
     * The digit is part of each stem, from bjob_mz_qybh1_ through bjob_mz_qybh4_. Numbers 1 and 2
     * have only a show key, while 3 and 4 each add a cancel and an auth click key.
     */
    public static final String BJOB_MZ_QYBH1_SHOW = "bjob_mz_qybh1_show";

    public static final String BJOB_MZ_QYBH2_SHOW = "bjob_mz_qybh2_show";

    public static final String BJOB_MZ_QYBH3_SHOW = "bjob_mz_qybh3_show";
    public static final String BJOB_MZ_QYBH3_CANCEL_CLICK = "bjob_mz_qybh3_cancel_click";
    public static final String BJOB_MZ_QYBH3_AUTH_CLICK = "bjob_mz_qybh3_auth_click";

    public static final String BJOB_MZ_QYBH4_SHOW = "bjob_mz_qybh4_show";
    public static final String BJOB_MZ_QYBH4_CANCEL_CLICK = "bjob_mz_qybh4_cancel_click";
    public static final String BJOB_MZ_QYBH4_AUTH_CLICK = "bjob_mz_qybh4_auth_click";

    public static final String BJOB_ZXQZZ_JLXQ_YY_CLICK = "bjob_zxqzz_jlxq_yy_click";

    /**
     * bjob_tab_publish_ begins every value in this block except BJOB_WUBA_PROMOTION_CLICK. The
     * plain bjob_tab_publish_click is not a prefix of the others, because they insert a word
     * before the ending. The two_button and three_button values have no _click ending.
     */
    public static final String BJOB_TAB_PUBLISH_CLICK = "bjob_tab_publish_click";
    /**
     * JOB_TAB_PUBLISH_PARTTIME_CLICK in the sorted block holds this same text without the leading
     * b, so the two are different keys.
     */
    public static final String BJOB_TAB_PUBLISH_PARTTIME_CLICK = "bjob_tab_publish_parttime_click";
    public static final String BJOB_TAB_PUBLISH_FULLTIME_CLICK = "bjob_tab_publish_fulltime_click";
    public static final String BJOB_TAB_PUBLISH_KUAIZHAO_CLICK = "bjob_tab_publish_kuaizhao_click";
    public static final String BJOB_TAB_PUBLISH_TWO_BUTTON = "bjob_tab_publish_two_button";
    public static final String BJOB_TAB_PUBLISH_THREE_BUTTON = "bjob_tab_publish_three_button";
    public static final String BJOB_WUBA_PROMOTION_CLICK = "bjob_wuba_promotion_click";

    /**
     * This field is non-final. The three BJOB_MIANSBD*_CLICK values in the sorted block run
     * address, job and time straight onto miansbd, so bjob_miansbd is a common prefix of all four
     * values, while bjob_miansbd_ matches only this one.
     */
    public static String BJOB_MIANSBD_SHOW = "bjob_miansbd_show";

    public static final String BJOB_LT_KZHF_CLICK = "bjob_lt_kzhf_click";
    public static final String BJOB_LT_MORE_CLICK = "bjob_lt_more_click";
    /**
     * bjob_lt_jinru has no action suffix, unlike the five bjob_lt_ click keys around it.
     */
    public static final String BJOB_LT_JINRU = "bjob_lt_jinru";
    public static final String BJOB_LT_YUYIN_CLICK = "bjob_lt_yuyin_click";
    public static final String BJOB_LT_AZSH_CLICK = "bjob_lt_azsh_click";
    public static final String BJOB_LT_BJKJHF_CLICK = "bjob_lt_bjkjhf_click";


    /**
     * RECV_FOOTPRINT and CLICK_FOOTPRINT are non-final, so they can be reassigned and cannot be
     * switch case labels. BJOB_BUSINESS_ENTRY_CLICK after them is final.
     */
    public static String RECV_FOOTPRINT = "bjob_recv_footprint";
    public static String CLICK_FOOTPRINT = "bjob_click_footprint";
    public static final String BJOB_BUSINESS_ENTRY_CLICK = "bjob_business_entry_click";
    /**
     * bjob_infooptimization_me_uploadimage_ begins the success, failed and click values, while the
     * createcompany, companyhome and appear values branch off earlier.
     */
    public static final String BJOB_INFOOPTIMIZATION_ME_CREATECOMPANY_APPEAR = "bjob_infooptimization_me_createcompany_appear";
    public static final String BJOB_INFOOPTIMIZATION_ME_COMPANYHOME_CLICK = "bjob_infooptimization_me_companyhome_click";
    public static final String BJOB_INFOOPTIMIZATION_ME_UPLOADIMAGE_SUCCESS = "bjob_infooptimization_me_uploadimage_success";
    public static final String BJOB_INFOOPTIMIZATION_ME_UPLOADIMAGE_FAILED = "bjob_infooptimization_me_uploadimage_failed";
    public static final String BJOB_INFOOPTIMIZATION_ME_UPLOADIMAGE_CLICK = "bjob_infooptimization_me_uploadimage_click";
    public static final String BJOB_INFOOPTIMIZATION_ME_APPEAR = "bjob_infooptimization_me_appear";

    public static final String BJOB_INFOOPTIMIZATION_COMPANY_COMPANYHOME_APPEAR = "bjob_infooptimization_company_companyhome_appear";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_CAMERA_CLICK = "bjob_infooptimization_company_camera_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_UPLOADIMAGE_SUCCESS = "bjob_infooptimization_company_uploadimage_success";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_UPLOADIMAGE_FAILED = "bjob_infooptimization_company_uploadimage_failed";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_UPLOADOIMAGE_CLICK = "bjob_infooptimization_company_uploadoimage_click";
    /**
     * Introduce, welfare and address each have an add…_click key and a save…_click key, both under
     * bjob_infooptimization_company_.
     */
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_ADDINTRODUCE_CLICK = "bjob_infooptimization_company_addintroduce_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEINTRODUCE_CLICK = "bjob_infooptimization_company_saveintroduce_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_ADDWELFARE_CLICK = "bjob_infooptimization_company_addwelfare_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEWELFARE_CLICK = "bjob_infooptimization_company_savewelfare_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_ADDADDRESS_CLICK = "bjob_infooptimization_company_addaddress_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEADDRESS_CLICK = "bjob_infooptimization_company_saveaddress_click";
    /**
     * This value ends in _drag, not _click or _show.
     */
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_LOADMOREFRESH_DRAG = "bjob_infooptimization_company_loadmorefresh_drag";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_FRESHLIST_CLICK = "bjob_infooptimization_company_freshlist_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_ADDFRESH_CLICK = "bjob_infooptimization_company_addfresh_click";
    /**
     * W_GONGSZL_CLICK and W_FENX_CLICK drop BJOB_ from their names, but their values begin with
     * bjob_w_.
     */
    public static final String W_GONGSZL_CLICK = "bjob_w_gongszl_click";
    public static final String W_FENX_CLICK = "bjob_w_fenx_click";

    /**
     * The value has neither a bjob_ nor a zcm_ prefix, so prefix-based grouping leaves it on its
     * own.
     */
    public static final String DAILY_REPORT_CLICK = "daily_report_click";

    /**
     * _xg_click and _noxg_click are different endings. bjob_qzfb_tsdwtc_xg_ is not a prefix of the
     * noxg value.
     */
    public static final String BJOB_QZFB_TSDWTC_SHOW = "bjob_qzfb_tsdwtc_show";

    public static final String BJOB_QZFB_TSDWTC_XG_CLICK = "bjob_qzfb_tsdwtc_xg_click";

    public static final String BJOB_QZFB_TSDWTC_NOXG_CLICK = "bjob_qzfb_tsdwtc_noxg_click";

    public static final String BJOB_ENTER_SUCCESS = "bjob_enter_success";

    public static final String START_LOGIN_GUIDE = "start_login_guide";

    /**
     * This one field is non-final among the final fields around it, so it can be reassigned and
     * cannot be a switch case label.
     */
    public static String BJOB_DITU_CLICK = "bjob_ditu_click";

    /**
     * All six values begin with resumeinvite_ and carry no bjob_ or zcm_ prefix.
     */
    public static final String RESUMEINVITE_PUBLISH = "resumeinvite_publish";
    public static final String RESUMEINVITE_EDIT = "resumeinvite_edit";
    public static final String RESUMEINVITE_CELLCLICK = "resumeinvite_cellclick";
    public static final String RESUMEINVITE_DIRECTINVITE = "resumeinvite_directinvite";
    public static final String RESUMEINVITE_INVITE_BUTTON_CLICK = "resumeinvite_invite_button_click";
    public static final String RESUMEINVITE_INVITESUCCESS = "resumeinvite_invitesuccess";

    /**
     * The four values begin with smart_service_, and the next block's values begin with
     * tab_authentication_guide_ or download_tips_. None of them carries bjob_ or zcm_.
     */
    public static final String SMART_SERVICE_SHOW = "smart_service_show";
    public static final String SMART_SERVICE_MATCH = "smart_service_match";
    public static final String SMART_SERVICE_SEND = "smart_service_send";
    public static final String SMART_SERVICE_SPAN_CLICK = "smart_service_span_click";

    public static final String TAB_AUTHENTICATION_GUIDE_SHOW = "tab_authentication_guide_show";
    public static final String TAB_AUTHENTICATION_GUIDE_CLICK = "tab_authentication_guide_click";
    public static final String TAB_AUTHENTICATION_GUIDE_CLOSE = "tab_authentication_guide_close";
    public static final String DOWNLOAD_TIPS_SHOW = "download_tips_show";
    public static final String DOWNLOAD_TIPS_SUCCESS = "download_tips_success";
    /**
     * The value includes a chat_ segment, so it starts with bjob_inviteguide_chat_, like
     * BJOB_INVITEGUIDE_CHAT_BUBBLE_CLICK and BJOB_INVITEGUIDE_CHAT_CLOSE_CLICK.
     */
    public static final String BJOB_INVITEGUIDE_SUCCESS_LAYER_SHOW = "bjob_inviteguide_chat_success_layer_show";

    /**
     * The three values share guide_register_or_login_push_ and end in success, trigger and click.
     */
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_SUCCESS = "guide_register_or_login_push_success";
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_TRIGGER = "guide_register_or_login_push_trigger";
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_CLICK = "guide_register_or_login_push_click";
    /**
     * The three values share new_publish_success_ and end in sharetoweixin, accomplish and show.
     */
    public static final String NEW_PUBLISH_SUCCESS_SHARETOWEIXIN = "new_publish_success_sharetoweixin";
    public static final String NEW_PUBLISH_SUCCESS_ACCOMPLISH = "new_publish_success_accomplish";
    public static final String NEW_PUBLISH_SUCCESS_SHOW = "new_publish_success_show";

    public static final String JOB_WRONG_IM_ENTERANCE = "job_wrong_im_enterance";
    /**
     * These three names start with GL_, but their values start with bjob_gl_, the same stem as
     * BJOB_GL_WYZR_CLICK and the other bjob_gl_ keys.
     */
    public static final String GL_ZAICJC_CLICK = "bjob_gl_zaicjc_click";
    public static final String GL_YIJYH_CLICK = "bjob_gl_yijyh_click";
    public static final String GL_DINGZYH_CLICK = "bjob_gl_dingzyh_click";

    /**
     * These fields are non-final, except BJOB_QZFB_ZWJJ_ZZ, which is final.
     * BJOB_LTCK_MIANSYQICON_CLICK holds an uppercase I, so exact-case matching applies to it.
     */
    public static String BJOB_LTCK_SHOUDYQ_MAN = "bjob_ltck_shoudyq_man";
    public static String BJOB_LTCK_MIANSYQICON_CLICK = "bjob_ltck_miansyqIcon_click";
    public static String BJOB_LTCK_MIANSYQK_SEND = "bjob_ltck_miansyqk_send";
    public static String BJOB_LTCK_YAOQ_TRIGGER = "bjob_ltck_yaoq_trigger";

    /**
     * This key is the one final field among the non-final ones around it, so only it can be a
     * switch case label here.
     */
    public static final String BJOB_QZFB_ZWJJ_ZZ = "bjob_qzfb_zwjj_zz";
    public static String BJOB_MESSAGEMSYQ_SEND = "bjob_messagemsyq_send";
    public static String BJOB_YQBD_FASYQ_CLICK = "bjob_yqbd_fasyq_click";
    /**
     * The value contains uppercase URL, so a case-sensitive comparison against an all-lowercase
     * string will not match it.
     */
    public static String BJOB_MESSAGEURL_CLICK = "bjob_messageURL_click";
    public static String BJOB_YQBD_QITCZ_MAN = "bjob_yqbd_qitcz_man";
    public static String BJOB_WEIXMSYQ_SEND = "bjob_weixmsyq_send";

    //company
    public static final String BJOB_COMPANY_EDIT_IDENTITY_CLICK = "bjob_company_edit_identity_click";
    /**
     * The company edit values share bjob_company_edit_, and bjob_company_edit_headimg_ begins the
     * upload_success, upload_fail and click keys.
     */
    public static final String BJOB_COMPANY_EDIT_NAME_CLICK = "bjob_company_edit_name_click";
    public static final String BJOB_COMPANY_EDIT_HEADIMG_UPLOAD_SUCCESS = "bjob_company_edit_headimg_upload_success";
    public static final String BJOB_COMPANY_EDIT_HEADIMG_UPLOAD_FAIL = "bjob_company_edit_headimg_upload_fail";
    public static final String BJOB_COMPANY_EDIT_HEADIMG_CLICK = "bjob_company_edit_headimg_click";
    /**
     * bjob_create_company_suc_pub_fail starts with bjob_create_company_ but not with
     * bjob_create_company_success, because suc is a separate segment.
     */
    public static final String BJOB_CREATE_COMPANY_FAIL = "bjob_create_company_fail";
    public static final String BJOB_CREATE_COMPANY_SUCCESS = "bjob_create_company_success";
    public static final String BJOB_CREATE_COMPANY_SUC_PUB_FAIL = "bjob_create_company_suc_pub_fail";
    /**
     * company_homepage_share_click is not a prefix of company_homepage_share_channel_click,
     * because channel comes before click in the longer value.
     */
    public static final String COMPANY_HOMEPAGE_SHARE_CLICK = "company_homepage_share_click";
    public static final String COMPANY_HOMEPAGE_SHARE_CHANNEL_CLICK = "company_homepage_share_channel_click";
    public static final String COMPANY_NAME_CLICK = "company_name_click";
    public static final String COMPANY_NAME_GO_AUTHENTICATION_CLICK = "company_name_go_authenticaion_click";
    /**
     * The authentication guide and tip dialog values pair a show key with a click key, and none of
     * them carries bjob_ or zcm_.
     */
    public static final String PUBLISH_SUCCESS_AUTHENTICATION_GUIDE_SHOW = "publish_success_authentication_guide_show";
    public static final String PUBLISH_SUCCESS_AUTHENTICATION_GUIDE_CLICK = "publish_success_authentication_guide_click";
    public static final String AUTHENTICATION_TIP_DIALOG_SHOW = "authentication_tip_dialog_show";
    public static final String AUTHENTICATION_TIP_DIALOG_CLICK = "authentication_tip_dialog_click";


    public static final String BJOB_GET_FREE_CATCOIN_CLICK = "bjob_get_free_catcoin_click";

    /*zcm*/
    public static final String ZCM = "zcm_";
    /**
     * ZCM, declared just above, ends in an underscore. As a result, ZCM + "chat_show" equals
     * ZCM_CHAT_SHOW's value and ZCM + "cat_coin_buy" equals ZCM_CAT_COIN_BUY's, yet the ZCM_
     * fields are written out as literals rather than built from it. Here, each plain guide value
     * is a prefix of its _click twin, while the list guide value is not a prefix of the all_list
     * guide value.
     */
    public static final String ZCM_DROP_RESUME_LIST_GUIDE_CLICK = "zcm_drop_resume_list_guide_click";
    public static final String ZCM_DROP_RESUME_LIST_GUIDE = "zcm_drop_resume_list_guide";
    public static final String ZCM_DROP_RESUME_ALL_LIST_GUIDE_CLICK = "zcm_drop_resume_all_list_guide_click";
    public static final String ZCM_DROP_RESUME_ALL_LIST_GUIDE = "zcm_drop_resume_all_list_guide";
    /**
     * These two values carry no zcm_ prefix, though they sit in the zcm block.
     */
    public static final String INTEREST_ME_GUIDE_CAT_COIN_CARD_CLICK = "interest_me_guide_cat_coin_card_click";
    public static final String INTEREST_ME_GUIDE_CAT_COIN_CARD_SHOW = "interest_me_guide_cat_coin_card_show";
    /**
     * This value equals ZCM_INVITE_CARD_CLICK's value in the sorted block, so String.equals treats
     * them as one key. A switch on strings cannot list both as case labels.
     */
    public static final String INVITE_CARD_CLICK = "zcm_invite_card_click";

    /**
     * The send and receive values share zcm_im_crate_.
     */
    public static final String ZCM_IM_CRATE_SEND = "zcm_im_crate_send";
    public static final String ZCM_IM_CRATE_RECEIVE = "zcm_im_crate_receive";
    /**
     * Every value from here through ZCM_CHAT_RIGHTRESUME_CLICK begins with zcm_chat_.
     * zcm_chat_resumecard_click is not a prefix of the _phone_click and _sms_click values, which
     * insert a segment before click.
     */
    public static final String ZCM_CHAT_SHOW = "zcm_chat_show";
    public static final String ZCM_CHAT_FASTREPLY_CLICK = "zcm_chat_fastreply_click";
    public static final String ZCM_CHAT_INVITEINTERVIEW_CLICK = "zcm_chat_inviteinterview_click";
    public static final String ZCM_CHAT_SENDPOSITION_CLICK = "zcm_chat_sendposition_click";
    public static final String ZCM_CHAT_POSITIONCARD_CLICK = "zcm_chat_positioncard_click";
    public static final String ZCM_CHAT_RESUMECARD_CLICK = "zcm_chat_resumecard_click";
    public static final String ZCM_CHAT_RESUMECARD_PHONE_CLICK = "zcm_chat_resumecard_phone_click";
    public static final String ZCM_CHAT_RESUMECARD_SMS_CLICK = "zcm_chat_resumecard_sms_click";
    public static final String ZCM_CHAT_INVITERESUMECARD_CLICK = "zcm_chat_inviteresumecard_click";
    public static final String ZCM_CHAT_COMPANYHEAD_CLICK = "zcm_chat_companyhead_click";
    public static final String ZCM_CHAT_IMAGE_CLICK = "zcm_chat_image_click";
    public static final String ZCM_CHAT_CARMERA_CLICK = "zcm_chat_carmera_click";
    public static final String ZCM_CHAT_TOGGLE_CLICK = "zcm_chat_toggle_click";
    public static final String ZCM_CHAT_RIGHTRESUME_CLICK = "zcm_chat_rightresume_click";
    /**
     * The values from here through ZCM_IM_DO_DELETE_INVALID_MB_ACTION begin with zcm_im_. The
     * registerclick value fails endsWith("_click"), and the last value ends in _action.
     */
    public static final String ZCM_IM_RESUME_CARD_CLICK = "zcm_im_resume_card_click";
    public static final String ZCM_IM_LAHEI_MESSAGE_SHOW = "zcm_im_lahei_message_show";
    public static final String ZCM_IM_INVITE_CLICK = "zcm_im_invite_click";
    public static final String ZCM_IM_CHAT_IMTOKENFAIL_SHOW = "zcm_im_chat_imtokenfail_show";
    public static final String ZCM_IM_CHAT_IMTOKENFAIL_REGISTERCLICK = "zcm_im_chat_imtokenfail_registerclick";
    public static final String ZCM_IM_OFFLINE_INFO = "zcm_im_offline_info";
    public static final String ZCM_IM_CHAT_JIANLISUOYAO = "zcm_im_chat_jianlisuoyao";
    public static final String ZCM_IM_CHAT_NETWORKANOMALY_SHOW = "zcm_im_chat_networkanomaly_show";
    public static final String ZCM_IM_DO_DELETE_INVALID_MB_ACTION = "zcm_im_do_delete_invalid_mb_action";
    public static final String ZCM_MSG_CHAT_CLICK = "zcm_msg_chat_click";
    public static final String ZCM_MSG_ASSITANT_CLICK = "zcm_msg_assitant_click";

    /**
     * All five values end in andj with no underscore before it, so neither endsWith("_click") nor
     * endsWith("_dj") is true for any of them.
     */
    public static final String ZCM_WDJF_TJSPANDJ = "zcm_wdjf_tjspandj";
    public static final String ZCM_WDJF_ZQJFANDJ = "zcm_wdjf_zqjfandj";
    public static final String ZCM_WDJF_JFMXANDJ = "zcm_wdjf_jfmxandj";
    public static final String ZCM_WDJF_JFSCANDJ = "zcm_wdjf_jfscandj";
    public static final String ZCM_WDJF_DHJLANDJ = "zcm_wdjf_dhjlandj";

    /**
     * ZCM_KPDHZHANSHI has no underscore after kpdh, so zcm_kpdh_ matches only the qx and yp keys.
     */
    public static final String ZCM_KPDH_QXANDJ = "zcm_kpdh_qxandj";
    public static final String ZCM_KPDH_YPANDJ = "zcm_kpdh_ypandj";
    public static final String ZCM_KPDHZHANSHI = "zcm_kpdhzhanshi";
    public static final String ZCM_CJANDJ = "zcm_cjandj";
    public static final String ZCM_JFSCRKDJ = "zcm_jfscrkdj";
    /**
     * ZCM_JFRWZX's value runs its letters together, so it is not among the four zcm_jfrw_ values
     * that follow.
     */
    public static final String ZCM_JFRWZX = "zcm_jfrwzx";
    public static final String ZCM_JFRW_SPCKANDJ = "zcm_jfrw_spckandj";
    public static final String ZCM_JFRW_QAANDJ = "zcm_jfrw_qaandj";
    public static final String ZCM_JFRW_QWCANDJ = "zcm_jfrw_qwcandj";
    public static final String ZCM_JFRW_JFQYDJ = "zcm_jfrw_jfqydj";

    /**
     * zcm_wcrwtz_dbtc is a common prefix of these three values, which end in dj, zx and qxdj.
     */
    public static final String ZCM_WCRWTZ_DBTCDJ = "zcm_wcrwtz_dbtcdj";
    public static final String ZCM_WCRWTZ_DBTCZX = "zcm_wcrwtz_dbtczx";
    public static final String ZCM_WCRWTZ_DBTCQXDJ = "zcm_wcrwtz_dbtcqxdj";
    public static final String ZCM_WD_WDRWDJ = "zcm_wd_wdrwdj";
    public static final String ZCM_WD_JFSCDJ = "zcm_wd_jfscdj";
    public static final String ZCM_WENDABIANJI_FANHUIDJ = "zcm_wendabianji_fanhuidj";
    public static final String ZCM_WENDAFENXIANGDJ = "zcm_wendafenxiangdj";

    public static final String ZCM_RESUME_DETAIL_DOWNLOAD_GUIDE_CLICK = "zcm_resume_detail_download_guide_click";

    public static final String BJOB_INVITEGUIDE_CHAT_BUBBLE_CLICK = "bjob_inviteguide_chat_bubble_click";

    // 聊天界面
    public static final String BJOB_CHAT_B_HEADPORTRAIT_IMG_CLICK = "bjob_chat_b_headPortrait_img_click";
    /**
     * The two headPortrait values differ only in the b or c segment and contain an uppercase P, so
     * exact-case matching applies.
     */
    public static final String BJOB_CHAT_C_HEADPORTRAIT_IMG_CLICK = "bjob_chat_c_headPortrait_img_click";
    /**
     * Six values end in _sum, one each for receive_cancel, receive_refused, noanswer,
     * start_success, start_refused and start_cancel.
     */
    public static final String BJOB_CHAT_RECEIVE_CANCEL_SUM = "bjob_chat_receive_cancel_sum";
    public static final String BJOB_CHAT_RECEIVE_REFUSED_SUM = "bjob_chat_receive_refused_sum";
    public static final String BJOB_CHAT_NOANSWER_SUM = "bjob_chat_noanswer_sum";
    public static final String BJOB_CHAT_START_SUCCESS_SUM = "bjob_chat_start_success_sum";
    public static final String BJOB_CHAT_START_REFUSED_SUM = "bjob_chat_start_refused_sum";
    public static final String BJOB_CHAT_START_CANCEL_SUM = "bjob_chat_start_cancel_sum";
    /**
     * BJOB_CHAT_VIDEO_CALL_TIME and BJOB_CHAT_VOICE_CALL_TIME end in _call_time rather than an
     * action segment.
     */
    public static final String BJOB_CHAT_VIDEO_CALL_TIME = "bjob_chat_video_call_time";
    /**
     * The value contains a time_ segment, bjob_chat_invitation_time_alert_show, that does not
     * appear in the field name.
     */
    public static final String BJOB_CHAT_INVITATION_ALERT_SHOW = "bjob_chat_invitation_time_alert_show";
    /**
     * The video keys split into show_, send_ and answer_ sub-stems under bjob_chat_video_, while
     * the voice keys below use send_ and answer_ only.
     */
    public static final String BJOB_CHAT_VIDEO_SHOW_ACCEPT_CLICK = "bjob_chat_video_show_accept_click";
    public static final String BJOB_CHAT_VIDEO_SHOW_CANCEL_CLICK = "bjob_chat_video_show_cancel_click";
    public static final String BJOB_CHAT_VIDEO_SHOW_VOICE_CLICK = "bjob_chat_video_show_voice_click";
    public static final String BJOB_CHAT_VIDEO_SEND_VOICE_CLICK = "bjob_chat_video_send_voice_click";
    public static final String BJOB_CHAT_VIDEO_SEND_CANCEL_CLICK = "bjob_chat_video_send_cancel_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_VOICE_CLICK = "bjob_chat_video_answer_voice_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_RETRACT_CLICK = "bjob_chat_video_answer_retract_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_CANCEL_CLICK = "bjob_chat_video_answer_cancel_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_CAMERA_CLICK = "bjob_chat_video_answer_camera_click";
    public static final String BJOB_CHAT_VOICE_CALL_TIME = "bjob_chat_voice_call_time";
    public static final String BJOB_CHAT_VOICE_SEND_CANCEL_CLICK = "bjob_chat_voice_send_cancel_click";
    public static final String BJOB_CHAT_VOICE_ANSWER_HF_CLICK = "bjob_chat_voice_answer_hf_click";
    public static final String BJOB_CHAT_VOICE_ANSWER_RETRACT_CLICK = "bjob_chat_voice_answer_retract_click";
    public static final String BJOB_CHAT_VOICE_ANSWER_MUTE_CLICK = "bjob_chat_voice_answer_mute_click";
    public static final String BJOB_CHAT_VOICE_ANSWER_CANCEL_CLICK = "bjob_chat_voice_answer_cancel_click";

    /**
     * The upload_pic_ values have back, preview, cancle and done button keys, and the tool_ values
     * have send_pic, take_photo and info button keys.
     */
    public static final String BJOB_CHAT_VIDEO_MSG_CLICK = "bjob_chat_video_msg_click";
    public static final String BJOB_CHAT_VIDEO_ICON_CLICK = "bjob_chat_video_icon_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_BACK_BTN_CLICK = "bjob_chat_upload_pic_back_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_PREVIEW_BTN_CLICK = "bjob_chat_upload_pic_preview_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_CANCLE_BTN_CLICK = "bjob_chat_upload_pic_cancle_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_DONE_BTN_CLICK = "bjob_chat_upload_pic_done_btn_click";
    public static final String BJOB_CHAT_TOOL_SEND_PIC_BTN_CLICK = "bjob_chat_tool_send_pic_btn_click";
    public static final String BJOB_CHAT_TOOL_TAKE_PHOTO_BTN_CLICK = "bjob_chat_tool_take_photo_btn_click";
    public static final String BJOB_CHAT_TOOL_INFO_BTN_CLICK = "bjob_chat_tool_info_btn_click";

    public static final String BJOB_CHAT_POST_LIST_SHOW = "bjob_chat_post_list_show";
    public static final String BJOB_CHAT_POST_LINK_CLICK = "bjob_chat_post_link_click";

    /**
     * bjob_manage_unread_click is not a prefix of bjob_manage_unread_hxr_click. Both hxr and tdjl
     * have a has_ key and a no_ key.
     */
    public static final String BJOB_MANAGE_JOB_CARD_CLICK = "bjob_manage_job_card_click";
    public static final String BJOB_MANAGE_TOTOP_CLICK = "bjob_manage_totop_click";
    public static final String BJOB_MANAGE_UNREAD_CLICK = "bjob_manage_unread_click";
    public static final String BJOB_MANAGE_HAS_HXR_CLICK = "bjob_manage_has_hxr_click";
    public static final String BJOB_MANAGE_NO_HXR_CLICK = "bjob_manage_no_hxr_click";
    public static final String BJOB_MANAGE_UNREAD_HXR_CLICK = "bjob_manage_unread_hxr_click";
    public static final String BJOB_MANAGE_HAS_TDJL_CLICK = "bjob_manage_has_tdjl_click";
    public static final String BJOB_MANAGE_NO_TDJL_CLICK = "bjob_manage_no_tdjl_click";


    /**
     * bjob_select_city_input_click is not a prefix of bjob_select_city_inputlist_item_click,
     * because the longer value runs list onto input.
     */
    public static final String BJOB_SELECT_CITY_INPUT_CLICK = "bjob_select_city_input_click";
    public static final String BJOB_SELECT_CITY_LIST_ITEM_CLICK = "bjob_select_city_list_item_click";
    public static final String BJOB_SELECT_CITY_INPUTLIST_ITEM_CLICK = "bjob_select_city_inputlist_item_click";

    public static final String ZCM_LOGIN_PAGE_PHONE_SHOW = "zcm_login_page_phone_show";

    public static final String BJOB_GMJLTC_GOUMJLTCY_SHOW = "bjob_gmjltc_goumjltcy_show";

    /**
     * From here through ZCM_POSITIONINFO_SEND_CLICK, fields follow character-code order of their
     * names, with underscore sorting after letters and digits. For example,
     * BJOB_CONTINUEREFRESH_ROW_CLICK comes before BJOB_CONTINUE_BUYBTN_CLICK because R sorts
     * before _. A new field here keeps the order by going where its name sorts.
     */
    public static final String AUTH_GUIDE_ALERT_CANCEL = "auth_guide_alert_cancel";
    public static final String AUTH_GUIDE_ALERT_CONFIRM = "auth_guide_alert_confirm";
    public static final String AUTH_GUIDE_ALERT_SHOW = "auth_guide_alert_show";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_CANCEL = "auth_guide_pub_succ_tip_cancel";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_CONFIRM = "auth_guide_pub_succ_tip_confirm";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_SHOW = "auth_guide_pub_succ_tip_show";
    /**
     * The values hold mixed case: tipTip in the click key and topTip in the show key. Each must be
     * matched exactly as written.
     */
    public static final String AUTH_GUIDE_TOP_TIP_CLICK = "auth_guide_tipTip_click";
    public static final String AUTH_GUIDE_TOP_TIP_SHOW = "auth_guide_topTip_show";
    public static final String AUTH_LIST_BACK_CLICK = "auth_list_back_click";
    public static final String AUTH_LIST_COMPANY_SHOW_CLICK = "auth_list_company_show_click";
    public static final String AUTH_LIST_ENTRY_CLICK = "auth_list_entry_click";
    public static final String AUTH_LIST_PERSON_SHOW_CLICK = "auth_list_person_show_click";
    /**
     * The value starts with bbjob_, so startsWith("bjob_") is false for it.
     * BJOB_PUB_GUIDE_SHOW_RADAR_SKIPBTN holds a bjob_pub_guide_show_radar_ value instead.
     */
    public static final String BBJOB_PUB_GUIDE_SHOW_RADAR_PUB_SUCCESS = "bbjob_pub_guide_show_radar_pub_success";
    public static final String BJOB_BATCHROBTAB_SHOW = "bjob_batchrobtab_show";
    public static final String BJOB_CALL_COMING_DIALOG_SHOW = "bjob_call_coming_dialog_show";
    /**
     * bjob_coin_abtest_payview_pay_ begins the btn_click and enter values, and
     * bjob_coin_abtest_pay_dialog_ begins the buy and close values. The two stems part after pay.
     */
    public static final String BJOB_COIN_ABTEST_CHAT_MASK_SHOW = "bjob_coin_abtest_chat_mask_show";
    public static final String BJOB_COIN_ABTEST_PAYVIEW_PAY_BTN_CLICK = "bjob_coin_abtest_payview_pay_btn_click";
    public static final String BJOB_COIN_ABTEST_PAYVIEW_PAY_ENTER = "bjob_coin_abtest_payview_pay_enter";
    public static final String BJOB_COIN_ABTEST_PAY_DIALOG_BUY_CLICK = "bjob_coin_abtest_pay_dialog_buy_click";
    public static final String BJOB_COIN_ABTEST_PAY_DIALOG_CLOSE_CLICK = "bjob_coin_abtest_pay_dialog_close_click";
    public static final String BJOB_COIN_ABTEST_PAY_SUCCESS = "bjob_coin_abtest_pay_success";
    public static final String BJOB_COIN_DEFICIENCY_PAY_SHOW = "bjob_coin_deficiency_pay_show";
    public static final String BJOB_COIN_FIRST_BUY_CLICK = "bjob_coin_first_buy_click";
    public static final String BJOB_COIN_FIRST_PAY_CLICK = "bjob_coin_first_pay_click";
    public static final String BJOB_COIN_FIRST_PAY_SHOW = "bjob_coin_first_pay_show";
    public static final String BJOB_COIN_FIRST_PAY_SUCCESS = "bjob_coin_first_pay_success";
    public static final String BJOB_COIN_FIRST_SHOW = "bjob_coin_first_show";
    /**
     * Eighteen values share bjob_combopack_. The three paysuccessview_ values do not end in
     * _click.
     */
    public static final String BJOB_COMBOPACK_CALL_CLICK = "bjob_combopack_call_click";
    public static final String BJOB_COMBOPACK_ENTRYVIEW_ENTRYCLICK = "bjob_combopack_entryview_entryclick";
    public static final String BJOB_COMBOPACK_HOMEPAGE_SHOW = "bjob_combopack_homepage_show";
    public static final String BJOB_COMBOPACK_INVITE_APPLIER_WITH_PHOTO_BUTTON_CLICK = "bjob_combopack_invite_applier_with_photo_button_click";
    public static final String BJOB_COMBOPACK_INVITE_CLICK = "bjob_combopack_invite_click";
    public static final String BJOB_COMBOPACK_INVITE_PRIVILEGE_BUTTON_CLICK = "bjob_combopack_invite_privilege_button_click";
    public static final String BJOB_COMBOPACK_INVITE_RESUME_APPLIER_BUTTON_CLICK = "bjob_combopack_invite_resume_applier_button_click";
    public static final String BJOB_COMBOPACK_JINPIN_CLICK = "bjob_combopack_jinpin_click";
    public static final String BJOB_COMBOPACK_JINPIN_REFRESH_CLICK = "bjob_combopack_jinpin_refresh_click";
    public static final String BJOB_COMBOPACK_PAYSUCCESSVIEW_SHADOWNBTN = "bjob_combopack_paysuccessview_shadownbtn";
    public static final String BJOB_COMBOPACK_PAYSUCCESSVIEW_TOMAINPAGE = "bjob_combopack_paysuccessview_tomainpage";
    public static final String BJOB_COMBOPACK_PAYSUCCESSVIEW_VIEW = "bjob_combopack_paysuccessview_view";
    public static final String BJOB_COMBOPACK_PAYSUCCESS_CALL_CLICK = "bjob_combopack_paysuccess_call_click";
    public static final String BJOB_COMBOPACK_PAYSUCCESS_RZ_CLICK = "bjob_combopack_paysuccess_rz_click";
    public static final String BJOB_COMBOPACK_POSITION_PRIVILEGE_BUTTON_CLICK = "bjob_combopack_position_privilege_button_click";
    public static final String BJOB_COMBOPACK_RZ_CLICK = "bjob_combopack_rz_click";
    public static final String BJOB_COMBOPACK_SERVICE_INTRO_CLICK = "bjob_combopack_service_intro_click";
    public static final String BJOB_COMBOPACK_SET_BOUTIQUE_POSITION_BUTTON_CLICK = "bjob_combopack_set_boutique_position_button_click";
    public static final String BJOB_CONTINUEREFRESH_ROW_CLICK = "bjob_continuerefresh_row_click";
    public static final String BJOB_CONTINUE_BUYBTN_CLICK = "bjob_continue_buybtn_click";
    public static final String BJOB_COURSE_STRATEGY_SHOW = "bjob_course_strategy_show";
    /**
     * dgq, dgyy and dzh here, and plq and plyy further down, each have the same four keys:
     * _failed_cz_click, _failed_qx_click, _failed_tip and _success_tip. The tip keys carry no
     * action suffix.
     */
    public static final String BJOB_DGQ_FAILED_CZ_CLICK = "bjob_dgq_failed_cz_click";
    public static final String BJOB_DGQ_FAILED_QX_CLICK = "bjob_dgq_failed_qx_click";
    public static final String BJOB_DGQ_FAILED_TIP = "bjob_dgq_failed_tip";
    public static final String BJOB_DGQ_SUCCESS_TIP = "bjob_dgq_success_tip";
    public static final String BJOB_DGYY_FAILED_CZ_CLICK = "bjob_dgyy_failed_cz_click";
    public static final String BJOB_DGYY_FAILED_QX_CLICK = "bjob_dgyy_failed_qx_click";
    public static final String BJOB_DGYY_FAILED_TIP = "bjob_dgyy_failed_tip";
    public static final String BJOB_DGYY_SUCCESS_TIP = "bjob_dgyy_success_tip";
    public static final String BJOB_DZH_FAILED_CZ_CLICK = "bjob_dzh_failed_cz_click";
    public static final String BJOB_DZH_FAILED_QX_CLICK = "bjob_dzh_failed_qx_click";
    public static final String BJOB_DZH_FAILED_TIP = "bjob_dzh_failed_tip";
    public static final String BJOB_DZH_SUCCESS_TIP = "bjob_dzh_success_tip";
    /**
     * The three js values and the three native values end in the same company_home, resume_deliver
     * and setting segments.
     */
    public static final String BJOB_ENTER_JS_COMPANY_HOME = "bjob_enter_js_company_home";
    public static final String BJOB_ENTER_JS_RESUME_DELIVER = "bjob_enter_js_resume_deliver";
    public static final String BJOB_ENTER_JS_SETTING = "bjob_enter_js_setting";
    public static final String BJOB_ENTER_NATIVE_COMPANY_HOME = "bjob_enter_native_company_home";
    public static final String BJOB_ENTER_NATIVE_RESUME_DELIVER = "bjob_enter_native_resume_deliver";
    public static final String BJOB_ENTER_NATIVE_SETTING = "bjob_enter_native_setting";
    public static final String BJOB_FA_FAILED = "bjob_fa_failed";
    /**
     * The three values differ only in the three letters before fbdfjqzz_show.
     */
    public static final String BJOB_FBCG_JIJFBDFJQZZ_SHOW = "bjob_fbcg_jijfbdfjqzz_show";
    public static final String BJOB_FBCG_PILFBDFJQZZ_SHOW = "bjob_fbcg_pilfbdfjqzz_show";
    public static final String BJOB_FBCG_PUTFBDFJQZZ_SHOW = "bjob_fbcg_putfbdfjqzz_show";
    public static final String BJOB_FBCG_WZP_SHARE = "bjob_fbcg_wzp_share";
    /**
     * bjob_fb_ and bjob_fbcg_ are separate stems, since bjob_fb_ has an underscore where
     * bjob_fbcg_ has a c.
     */
    public static final String BJOB_FB_FABCG_SHOW = "bjob_fb_fabcg_show";
    public static final String BJOB_FB_FAILED = "bjob_fb_failed";
    public static final String BJOB_FB_FBCG_GUANLZW_SHOW = "bjob_fb_fbcg_guanlzw_show";
    public static final String BJOB_FB_FBCG_WANSZL_SHOW = "bjob_fb_fbcg_wanszl_show";
    public static final String BJOB_FB_FBCG_XIAZJL_SHOW = "bjob_fb_fbcg_xiazjl_show";
    public static final String BJOB_FB_SUCCESS = "bjob_fb_success";
    /**
     * Every value from here through BJOB_FJQZZ_YDSXTC_SHOW begins with bjob_fjqzz_.
     * bjob_fjqzz_click is not a prefix of any of the others.
     */
    public static final String BJOB_FJQZZ_CLICK = "bjob_fjqzz_click";
    public static final String BJOB_FJQZZ_DWSB2NO_CLICK = "bjob_fjqzz_dwsb2no_click";
    public static final String BJOB_FJQZZ_DWSB2YES_CLICK = "bjob_fjqzz_dwsb2yes_click";
    public static final String BJOB_FJQZZ_DWSB2_SHOW = "bjob_fjqzz_dwsb2_show";
    /**
     * bjob_fjqzz_ktl is a prefix of both bjob_fjqzz_ktltab_click and the bjob_fjqzz_ktl_ values.
     * Using bjob_fjqzz_ktl_ leaves out the tab key.
     */
    public static final String BJOB_FJQZZ_KTLTAB_CLICK = "bjob_fjqzz_ktltab_click";
    public static final String BJOB_FJQZZ_KTL_CHAT = "bjob_fjqzz_ktl_chat";
    public static final String BJOB_FJQZZ_KTL_DZH_CLICK = "bjob_fjqzz_ktl_dzh_click";
    public static final String BJOB_FJQZZ_KTL_DZH_SHOW = "bjob_fjqzz_ktl_dzh_show";
    /**
     * The digit 1 and the no and yes endings run straight onto fcts, so bjob_fjqzz_ktl_fcts1
     * prefixes all three values while bjob_fjqzz_ktl_fcts1_ matches only the show key.
     */
    public static final String BJOB_FJQZZ_KTL_FCTS1NO_CLICK = "bjob_fjqzz_ktl_fcts1no_click";
    public static final String BJOB_FJQZZ_KTL_FCTS1YES_CLICK = "bjob_fjqzz_ktl_fcts1yes_click";
    public static final String BJOB_FJQZZ_KTL_FCTS1_SHOW = "bjob_fjqzz_ktl_fcts1_show";
    public static final String BJOB_FJQZZ_KTL_JLXQY_CLICK = "bjob_fjqzz_ktl_jlxqy_click";
    public static final String BJOB_FJQZZ_KTL_LLQZZ = "bjob_fjqzz_ktl_llqzz";
    public static final String BJOB_FJQZZ_KTL_NULLQKK = "bjob_fjqzz_ktl_nullqkk";
    public static final String BJOB_FJQZZ_KTL_PUSH_DJ = "bjob_fjqzz_ktl_push_dj";
    public static final String BJOB_FJQZZ_KTL_PUSH_TS = "bjob_fjqzz_ktl_push_ts";
    public static final String BJOB_FJQZZ_KTL_QZZCF = "bjob_fjqzz_ktl_qzzcf";
    public static final String BJOB_FJQZZ_KTL_SX_CLICK = "bjob_fjqzz_ktl_sx_click";
    public static final String BJOB_FJQZZ_KTL_YL_CLICK = "bjob_fjqzz_ktl_yl_click";
    public static final String BJOB_FJQZZ_KTL_ZPFJS = "bjob_fjqzz_ktl_zpfjs";
    public static final String BJOB_FJQZZ_PLQTAB_CLICK = "bjob_fjqzz_plqtab_click";
    /**
     * The plq keys repeat the fcts1no, fcts1yes and fcts1_show pattern of the ktl keys under
     * bjob_fjqzz_plq_.
     */
    public static final String BJOB_FJQZZ_PLQ_FCTS1NO_CLICK = "bjob_fjqzz_plq_fcts1no_click";
    public static final String BJOB_FJQZZ_PLQ_FCTS1YES_CLICK = "bjob_fjqzz_plq_fcts1yes_click";
    public static final String BJOB_FJQZZ_PLQ_FCTS1_SHOW = "bjob_fjqzz_plq_fcts1_show";
    public static final String BJOB_FJQZZ_PLQ_YQ_CLICK = "bjob_fjqzz_plq_yq_click";
    /**
     * The age and more keys each have an _ok_click follow-up. bjob_fjqzz_sjllb_yqsxbox has no
     * action suffix itself and is a prefix of its _qkk_click and _qx_click values.
     */
    public static final String BJOB_FJQZZ_SJLLB_AGE_CLICK = "bjob_fjqzz_sjllb_age_click";
    public static final String BJOB_FJQZZ_SJLLB_AGE_OK_CLICK = "bjob_fjqzz_sjllb_age_ok_click";
    public static final String BJOB_FJQZZ_SJLLB_AREA_CLICK = "bjob_fjqzz_sjllb_area_click";
    public static final String BJOB_FJQZZ_SJLLB_BOTTOM_CLOSE_CLICK = "bjob_fjqzz_sjllb_bottom_close_click";
    public static final String BJOB_FJQZZ_SJLLB_BOTTOM_SHOW = "bjob_fjqzz_sjllb_bottom_show";
    public static final String BJOB_FJQZZ_SJLLB_CHAT_CLICK = "bjob_fjqzz_sjllb_chat_click";
    public static final String BJOB_FJQZZ_SJLLB_CITY_CLICK = "bjob_fjqzz_sjllb_city_click";
    public static final String BJOB_FJQZZ_SJLLB_JOB_CLICK = "bjob_fjqzz_sjllb_job_click";
    public static final String BJOB_FJQZZ_SJLLB_JY_CLICK = "bjob_fjqzz_sjllb_jy_click";
    public static final String BJOB_FJQZZ_SJLLB_MORE_CLICK = "bjob_fjqzz_sjllb_more_click";
    public static final String BJOB_FJQZZ_SJLLB_MORE_OK_CLICK = "bjob_fjqzz_sjllb_more_ok_click";
    public static final String BJOB_FJQZZ_SJLLB_YQBUTTON_CLICK = "bjob_fjqzz_sjllb_yqbutton_click";
    public static final String BJOB_FJQZZ_SJLLB_YQSXBOX = "bjob_fjqzz_sjllb_yqsxbox";
    public static final String BJOB_FJQZZ_SJLLB_YQSXBOX_QKK_CLICK = "bjob_fjqzz_sjllb_yqsxbox_qkk_click";
    public static final String BJOB_FJQZZ_SJLLB_YQSXBOX_QX_CLICK = "bjob_fjqzz_sjllb_yqsxbox_qx_click";
    /**
     * bjob_fjqzz_sjl is a prefix of the sjllb_, sjltab, sjlxq_ and sjl_ values alike. Adding the
     * next letter or an underscore selects one sub-group.
     */
    public static final String BJOB_FJQZZ_SJLTAB_CLICK = "bjob_fjqzz_sjltab_click";
    public static final String BJOB_FJQZZ_SJLXQ_CKDHBUTTON_CLICK = "bjob_fjqzz_sjlxq_ckdhbutton_click";
    public static final String BJOB_FJQZZ_SJLXQ_YQBUTTON_CLICK = "bjob_fjqzz_sjlxq_yqbutton_click";
    public static final String BJOB_FJQZZ_SJL_RMBQ_CLICK = "bjob_fjqzz_sjl_rmbq_click";
    public static final String BJOB_FJQZZ_SJL_SEARCHBOX_CLICK = "bjob_fjqzz_sjl_searchbox_click";
    public static final String BJOB_FJQZZ_SJL_SEARCHBUTTON_CLICK = "bjob_fjqzz_sjl_searchbutton_click";
    public static final String BJOB_FJQZZ_SJL_XZJLSUCCESS = "bjob_fjqzz_sjl_xzjlsuccess";
    public static final String BJOB_FJQZZ_SJL_YQSUCCESS = "bjob_fjqzz_sjl_yqsuccess";
    public static final String BJOB_FJQZZ_SJL_ZJBQ_CLICK = "bjob_fjqzz_sjl_zjbq_click";
    public static final String BJOB_FJQZZ_YDDLNO_CLICK = "bjob_fjqzz_yddlno_click";
    public static final String BJOB_FJQZZ_YDDLYES_CLICK = "bjob_fjqzz_yddlyes_click";
    public static final String BJOB_FJQZZ_YDDL_SHOW = "bjob_fjqzz_yddl_show";
    /**
     * The ydfbtc and ydsxtc groups each have a _show key and two click keys whose segments run
     * onto the stem. Both groups share the zkkan_click ending.
     */
    public static final String BJOB_FJQZZ_YDFBTCLJFBAN_CLICK = "bjob_fjqzz_ydfbtcljfban_click";
    public static final String BJOB_FJQZZ_YDFBTCZKKAN_CLICK = "bjob_fjqzz_ydfbtczkkan_click";
    public static final String BJOB_FJQZZ_YDFBTC_SHOW = "bjob_fjqzz_ydfbtc_show";
    public static final String BJOB_FJQZZ_YDSXTCLJSXAN_CLICK = "bjob_fjqzz_ydsxtcljsxan_click";
    public static final String BJOB_FJQZZ_YDSXTCZKKAN_CLICK = "bjob_fjqzz_ydsxtczkkan_click";
    public static final String BJOB_FJQZZ_YDSXTC_SHOW = "bjob_fjqzz_ydsxtc_show";
    public static final String BJOB_FREEREFRESHTIP_CLOSE_CLICK = "bjob_freerefreshtip_close_click";
    public static final String BJOB_FREEREFRESHTIP_CONTINUEREFRESH_CLICK = "bjob_freerefreshtip_continuerefresh_click";
    public static final String BJOB_FREEREFRESHTIP_SHOW = "bjob_freerefreshtip_show";
    public static final String BJOB_FULL_TIME_PUBLISH = "bjob_full_time_publish";
    /**
     * bjob_gl_guide_ and bjob_gl_newguide_ are separate stems. BJOB_GL_NULL_WYZR_CLICK ends like
     * BJOB_GL_WYZR_CLICK, with null_ inserted.
     */
    public static final String BJOB_GL_GUIDE_CLICK = "bjob_gl_guide_click";
    public static final String BJOB_GL_GUIDE_SHOW = "bjob_gl_guide_show";
    public static final String BJOB_GL_NEWGUIDE_CLOSE_CLICK = "bjob_gl_newguide_close_click";
    public static final String BJOB_GL_NEWGUIDE_FIRST_CLICK = "bjob_gl_newguide_first_click";
    public static final String BJOB_GL_NEWGUIDE_SECOND_CLICK = "bjob_gl_newguide_second_click";
    public static final String BJOB_GL_NEWGUIDE_SHOW = "bjob_gl_newguide_show";
    public static final String BJOB_GL_NULL_WYZR_CLICK = "bjob_gl_null_wyzr_click";
    /**
     * The binding and validate groups each have show, cancel, obtain_code, publish and sms_arrive
     * keys. The imagecode group has arrive, cancel, confirm and show keys.
     */
    public static final String BJOB_GOKU_BINDING_CANCEL_CLICK = "bjob_goku_binding_cancel_click";
    public static final String BJOB_GOKU_BINDING_OBTAIN_CODE_CLICK = "bjob_goku_binding_obtain_code_click";
    public static final String BJOB_GOKU_BINDING_PUBLISH_CLICK = "bjob_goku_binding_publish_click";
    public static final String BJOB_GOKU_BINDING_SHOW = "bjob_goku_binding_show";
    public static final String BJOB_GOKU_BINDING_SMS_ARRIVE = "bjob_goku_binding_sms_arrive";
    public static final String BJOB_GOKU_IMAGECODE_ARRIVE = "bjob_goku_imagecode_arrive";
    public static final String BJOB_GOKU_IMAGECODE_CANCEL_CLICK = "bjob_goku_imagecode_cancel_click";
    public static final String BJOB_GOKU_IMAGECODE_CONFIRM_CLICK = "bjob_goku_imagecode_confirm_click";
    public static final String BJOB_GOKU_IMAGECODE_SHOW = "bjob_goku_imagecode_show";
    public static final String BJOB_GOKU_VALIDATE_CANCEL_CLICK = "bjob_goku_validate_cancel_click";
    public static final String BJOB_GOKU_VALIDATE_OBTAIN_CODE_CLICK = "bjob_goku_validate_obtain_code_click";
    public static final String BJOB_GOKU_VALIDATE_PUBLISH_CLICK = "bjob_goku_validate_publish_click";
    public static final String BJOB_GOKU_VALIDATE_SHOW = "bjob_goku_validate_show";
    /**
     * The value ends in _sms_arrive, the same ending as BJOB_GOKU_BINDING_SMS_ARRIVE.
     */
    public static final String BJOB_GOKU_VALIDATE_SMS = "bjob_goku_validate_sms_arrive";
    public static final String BJOB_HDMB_QFB_CLICK = "bjob_hdmb_qfb_click";
    public static final String BJOB_HDMB_QWSQY_CLICK = "bjob_hdmb_qwsqy_click";
    public static final String BJOB_HTTP_ERROR = "bjob_http_error";
    public static final String BJOB_INTEREST_ME_SETTOP_CLICK = "bjob_interest_me_settop_click";
    public static final String BJOB_INTEREST_ME_SETTOP_SHOW = "bjob_interest_me_settop_show";
    public static final String BJOB_INVITEGUIDE_CHAT_CLOSE_CLICK = "bjob_inviteguide_chat_close_click";
    public static final String BJOB_INVITEGUIDE_CHAT_MIAOCOIN_CLICK = "bjob_inviteguide_chat_miaocoin_click";
    public static final String BJOB_INVITEGUIDE_CHAT_POP_CLOSE_CLICK = "bjob_inviteguide_chat_pop_close_click";
    public static final String BJOB_INVITEGUIDE_LIST_CLOSE_CLICK = "bjob_inviteguide_list_close_click";
    public static final String BJOB_INVITE_CARD_ALLCONFIRM_CLICK = "bjob_invite_card_allconfirm_click";
    public static final String BJOB_INVITE_CARD_ITEM_CLICK = "bjob_invite_card_item_click";
    /**
     * The catmoney values have a fail group with cancel, ok and show keys, and a separate
     * success_show key.
     */
    public static final String BJOB_INVITE_CATMONEY_FAIL_CANEL_CLICK = "bjob_invite_catmoney_fail_canel_click";
    public static final String BJOB_INVITE_CATMONEY_FAIL_OK_CLICK = "bjob_invite_catmoney_fail_ok_click";
    public static final String BJOB_INVITE_CATMONEY_FAIL_SHOW = "bjob_invite_catmoney_fail_show";
    public static final String BJOB_INVITE_CATMONEY_SUCCESS_SHOW = "bjob_invite_catmoney_success_show";
    public static final String BJOB_INVITE_CHANGE_TO_CARD = "bjob_invite_change_to_card";
    public static final String BJOB_INVITE_CHANGE_TO_LIST = "bjob_invite_change_to_list";
    public static final String BJOB_INVITE_CONFIRM_CLICK = "bjob_invite_confirm_click";
    public static final String BJOB_INVITE_GUIDE_CLOSE_CLICK = "bjob_invite_guide_close_click";
    public static final String BJOB_INVITE_GUIDE_PUB_CLICK = "bjob_invite_guide_pub_click";
    public static final String BJOB_INVITE_GUIDE_SHOW = "bjob_invite_guide_show";
    /**
     * bjob_invite_needbuycatcoin_click is not a prefix of the close_click value, because close
     * comes before click there.
     */
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_CLICK = "bjob_invite_needbuycatcoin_click";
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_CLOSE_CLICK = "bjob_invite_needbuycatcoin_close_click";
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_DIALOG_SHOW = "bjob_invite_needbuycatcoin_dialog_show";
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_SUCCESS = "bjob_invite_needbuycatcoin_success";
    public static final String BJOB_INVITE_NOFIT_CLICK = "bjob_invite_nofit_click";
    public static final String BJOB_INVITE_PAGE_SHOW_PUB_GUIDE = "bjob_invite_page_show_pub_guide";
    public static final String BJOB_INVITE_SUCCESS_CHAT = "bjob_invite_success_chat";
    public static final String BJOB_INVITE_SUCCESS_CONTINUE = "bjob_invite_success_continue";
    /**
     * These join the qux, tuic and fab keys that share bjob_jjfb_ earlier in the class.
     */
    public static final String BJOB_JJFB_SUCCESS = "bjob_jjfb_success";
    public static final String BJOB_JJFB_ZHIW_CLICK = "bjob_jjfb_zhiw_click";
    public static final String BJOB_JJFB_ZHIW_SHOW = "bjob_jjfb_zhiw_show";
    public static final String BJOB_JLTX_CLICK = "bjob_jltx_click";
    public static final String BJOB_JOBDATA_SUCCESS = "bjob_jobdata_success";
    /**
     * The joblist entry keys have click, close and show, while the resumelist entry keys further
     * down have only click and show.
     */
    public static final String BJOB_JOBLIST_KZ_ENTRY_CLICK = "bjob_joblist_kz_entry_click";
    public static final String BJOB_JOBLIST_KZ_ENTRY_CLOSE = "bjob_joblist_kz_entry_close";
    public static final String BJOB_JOBLIST_KZ_ENTRY_SHOW = "bjob_joblist_kz_entry_show";
    public static final String BJOB_JOBSEEKERDATA_SUCCESS = "bjob_jobseekerdata_success";
    public static final String BJOB_JOB_UPGRADE_CLICK = "bjob_job_upgrade_click";
    public static final String BJOB_KZPAY_NO_ACTION_CLICK = "bjob_kzpay_no_action_click";
    public static final String BJOB_KZPAY_PUBLISHVIEW_SHOW = "bjob_kzpay_publishview_show";
    public static final String BJOB_KZPAY_SCUESSVIEW_LICENSEBTN_CLICK = "bjob_kzpay_scuessview_licensebtn_click";
    public static final String BJOB_KZPAY_SCUESSVIEW_PUBLISHBTN_CLICK = "bjob_kzpay_scuessview_publishbtn_click";
    public static final String BJOB_KZPAY_SCUESSVIEW_SHOW = "bjob_kzpay_scuessview_show";
    public static final String BJOB_LEGAL_AUTH_NEXT_STEP_CLICK = "bjob_legal_auth_next_step_click";
    public static final String BJOB_LEGAL_AUTH_SHOW = "bjob_legal_auth_show";
    /**
     * qq, weibo and weixin each have a bjob_login3rd_login_ key and a bjob_login3rd_login_succeed_
     * key.
     */
    public static final String BJOB_LOGIN3RD_LOGIN_QQ = "bjob_login3rd_login_qq";
    public static final String BJOB_LOGIN3RD_LOGIN_SUCCEED_QQ = "bjob_login3rd_login_succeed_qq";
    public static final String BJOB_LOGIN3RD_LOGIN_SUCCEED_WEIBO = "bjob_login3rd_login_succeed_weibo";
    public static final String BJOB_LOGIN3RD_LOGIN_SUCCEED_WEIXIN = "bjob_login3rd_login_succeed_weixin";
    public static final String BJOB_LOGIN3RD_LOGIN_WEIBO = "bjob_login3rd_login_weibo";
    public static final String BJOB_LOGIN3RD_LOGIN_WEIXIN = "bjob_login3rd_login_weixin";
    /**
     * bjob_login_bindphone_page_bind is a prefix of the bindbtn, binded_dialog_ and bind_success
     * values.
     */
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDBTN = "bjob_login_bindphone_page_bindbtn";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDED_DIALOG_OKBTN = "bjob_login_bindphone_page_binded_dialog_okbtn";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDED_DIALOG_SHOW = "bjob_login_bindphone_page_binded_dialog_show";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BIND_SUCCESS = "bjob_login_bindphone_page_bind_success";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_OBTIONBTN = "bjob_login_bindphone_page_obtionbtn";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_SHOW = "bjob_login_bindphone_page_show";
    public static final String BJOB_LOGIN_FAIL = "bjob_login_fail";
    public static final String BJOB_LOGIN_GIFT_CLOSE_CLICK = "bjob_login_gift_close_click";
    public static final String BJOB_LOGIN_GIFT_ENTRANCE_CLICK = "bjob_login_gift_entrance_click";
    /**
     * The digits 1, 2 and 3 each have four keys: push_N, push_m_show_N, push_ok_N and push_show_N.
     * The digit is the last character of each value, so endsWith("_1") selects the first set of
     * four among these keys.
     */
    public static final String BJOB_LOGIN_GUIDE_PUSH_1 = "bjob_login_guide_push_1";
    public static final String BJOB_LOGIN_GUIDE_PUSH_2 = "bjob_login_guide_push_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_3 = "bjob_login_guide_push_3";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_1 = "bjob_login_guide_push_m_show_1";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_2 = "bjob_login_guide_push_m_show_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_3 = "bjob_login_guide_push_m_show_3";
    public static final String BJOB_LOGIN_GUIDE_PUSH_OK_1 = "bjob_login_guide_push_ok_1";
    public static final String BJOB_LOGIN_GUIDE_PUSH_OK_2 = "bjob_login_guide_push_ok_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_OK_3 = "bjob_login_guide_push_ok_3";
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_1 = "bjob_login_guide_push_show_1";
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_2 = "bjob_login_guide_push_show_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_3 = "bjob_login_guide_push_show_3";
    public static final String BJOB_LOGIN_REGISTER_BTN_CLICK = "bjob_login_register_btn_click";
    public static final String BJOB_LOGIN_SIGIN_CLICK = "bjob_login_sigin_click";
    public static final String BJOB_LOGIN_SUCCESS = "bjob_login_success";
    public static final String BJOB_LOGIN_ZSMB_SHOW = "bjob_login_zsmb_show";
    public static final String BJOB_MANAGE_TAB_AUTHGUIDE_CLICK = "bjob_manage_tab_authguide_click";
    public static final String BJOB_MANAGE_TAB_AUTHGUIDE_SHOW = "bjob_manage_tab_authguide_show";
    public static final String BJOB_MANAGMENT_JOB_TAB_OPTIMIZE_AUTHEN_CLICK = "bjob_management_job_tab_optimize_authen_click";
    public static final String BJOB_MANAGMENT_JOB_TAB_UPGRADE_OPTIMIZE_CLICK = "bjob_management_job_tab_upgrade_optimize_click";
    /**
     * Three values hold an uppercase A (defaultAddress, inputAddress, searchAddress), so
     * case-sensitive matching applies.
     */
    public static final String BJOB_MAPVIEW_DEFAULTADDRESS = "bjob_mapview_defaultAddress";
    public static final String BJOB_MAPVIEW_INPUTADDRESS = "bjob_mapview_inputAddress";
    public static final String BJOB_MAPVIEW_SEARCHADDRESS = "bjob_mapview_searchAddress";
    public static final String BJOB_MAPVIEW_SHOW = "bjob_mapview_show";
    /**
     * These values use the same _zf_failed and _zf_success endings as BJOB_KZ_ZF_SUCCESS at the
     * top and the BJOB_ZCMTC_ZF_ keys below.
     */
    public static final String BJOB_MB_ZF_FAILED = "bjob_mb_zf_failed";
    public static final String BJOB_MB_ZF_SUCCESS = "bjob_mb_zf_success";
    public static final String BJOB_MIANSBDADDRESS_CLICK = "bjob_miansbdaddress_click";
    public static final String BJOB_MIANSBDJOB_CLICK = "bjob_miansbdjob_click";
    public static final String BJOB_MIANSBDTIME_CLICK = "bjob_miansbdtime_click";
    public static final String BJOB_MY_CATCOIN_BACK_CLICK = "bjob_my_catcoin_back_click";
    /**
     * bjob_optimize_data_refresh_show and bjob_optimize_data_show end in _show, and the other
     * three values are click keys.
     */
    public static final String BJOB_OPTIMIZE_DATA_COMPLETE_CLICK = "bjob_optimize_data_complete_click";
    public static final String BJOB_OPTIMIZE_DATA_DAILY_CLICK = "bjob_optimize_data_daily_click";
    public static final String BJOB_OPTIMIZE_DATA_REFRESH_SHOW = "bjob_optimize_data_refresh_show";
    public static final String BJOB_OPTIMIZE_DATA_SHOW = "bjob_optimize_data_show";
    public static final String BJOB_OPTIMIZE_DATA_UPLOAD_CLICK = "bjob_optimize_data_upload_click";
    public static final String BJOB_PLFB_GONGSZL_SHOW = "bjob_plfb_gongszl_show";
    public static final String BJOB_PLFB_GSZL_BACKCLICK = "bjob_plfb_gszl_backclick";
    public static final String BJOB_PLFB_XUANZHY_SHOW = "bjob_plfb_xuanzhy_show";
    public static final String BJOB_PLFB_XUANZZW_SHOW = "bjob_plfb_xuanzzw_show";
    public static final String BJOB_PLFB_XZZW_BACKCLICK = "bjob_plfb_xzzw_backclick";
    public static final String BJOB_PLFB_XZZW_XIAYB_CHANGE_CLICK = "bjob_plfb_xzzw_xiayb_change_click";
    public static final String BJOB_PLFB_XZZW_XIAYB_SELECT_CLICK = "bjob_plfb_xzzw_xiayb_select_click";
    /**
     * plq and plyy repeat the four-key failed and success pattern used by dgq, dgyy and dzh.
     */
    public static final String BJOB_PLQ_FAILED_CZ_CLICK = "bjob_plq_failed_cz_click";
    public static final String BJOB_PLQ_FAILED_QX_CLICK = "bjob_plq_failed_qx_click";
    public static final String BJOB_PLQ_FAILED_TIP = "bjob_plq_failed_tip";
    public static final String BJOB_PLQ_SUCCESS_TIP = "bjob_plq_success_tip";
    public static final String BJOB_PLYY_FAILED_CZ_CLICK = "bjob_plyy_failed_cz_click";
    public static final String BJOB_PLYY_FAILED_QX_CLICK = "bjob_plyy_failed_qx_click";
    public static final String BJOB_PLYY_FAILED_TIP = "bjob_plyy_failed_tip";
    public static final String BJOB_PLYY_SUCCESS_TIP = "bjob_plyy_success_tip";
    public static final String BJOB_PUBLISH_BTN_CLICK = "bjob_publish_btn_click";
    public static final String BJOB_PUBLISH_SELECT_OTHER = "bjob_publish_select_other";
    public static final String BJOB_PUBLISH_SELECT_POSITION = "bjob_publish_select_position";
    public static final String BJOB_PUB_GUIDE_SHOW_RADAR_SKIPBTN = "bjob_pub_guide_show_radar_skipbtn";
    public static final String BJOB_PUB_NO_COMPANYINFO_PAGE = "bjob_pub_no_companyinfo_page";
    /**
     * bjob_push_click is not a prefix of the bjob_push_part_time_ values.
     * BJOB_PUSH_PART_TIME_NUMBER ends in _number rather than an action segment.
     */
    public static final String BJOB_PUSH_CLICK = "bjob_push_click";
    public static final String BJOB_PUSH_PART_TIME_NUMBER = "bjob_push_part_time_number";
    public static final String BJOB_PUSH_PART_TIME_SHOW = "bjob_push_part_time_show";
    public static final String BJOB_PUSH_PART_TIME_SUBMIT_SUCCESS = "bjob_push_part_time_submit_success";
    public static final String BJOB_QRC_QIANGDAO_SHOW = "bjob_qrc_qiangdao_show";
    public static final String BJOB_QRC_QIANGDAO_ZHAOGENGDUO_CLICK = "bjob_qrc_qiangdao_zhaogengduo_click";
    /**
     * bjob_qygl_serach_ begins three values, ending in auth_click, modify_click and show.
     */
    public static final String BJOB_QYGL_AUTH_CLICK = "bjob_qygl_auth_click";
    public static final String BJOB_QYGL_CLOSE_CLICK = "bjob_qygl_close_click";
    public static final String BJOB_QYGL_DIALOG_SHOW = "bjob_qygl_dialog_show";
    public static final String BJOB_QYGL_ENTNAME_CLICK = "bjob_qygl_entname_click";
    public static final String BJOB_QYGL_SERACH_AUTH_CLICK = "bjob_qygl_serach_auth_click";
    public static final String BJOB_QYGL_SERACH_MODIFY_CLICK = "bjob_qygl_serach_modify_click";
    public static final String BJOB_QYGL_SERACH_SHOW = "bjob_qygl_serach_show";
    /**
     * Address, the base form and intro each have an _illegal_save key and an _illegal_save_success
     * key. Each _illegal_save value is a prefix of its _success twin.
     */
    public static final String BJOB_QYZL_ADDRESS_ILLEGAL_SAVE = "bjob_qyzl_address_illegal_save";
    public static final String BJOB_QYZL_ADDRESS_ILLEGAL_SAVE_SUCCESS = "bjob_qyzl_address_illegal_save_success";
    /**
     * bjob_qyzl_gsfl is a prefix of the gsfldan_, gsflfinish_ and gsfl_ values, and gshy and gsjj
     * work the same way with their run-on endings.
     */
    public static final String BJOB_QYZL_GSFLDAN_CLICK = "bjob_qyzl_gsfldan_click";
    public static final String BJOB_QYZL_GSFLDAN_SHOW = "bjob_qyzl_gsfldan_show";
    public static final String BJOB_QYZL_GSFLFINISH_CLICK = "bjob_qyzl_gsflfinish_click";
    public static final String BJOB_QYZL_GSFL_SHOW = "bjob_qyzl_gsfl_show";
    public static final String BJOB_QYZL_GSHYFINISH_CLICK = "bjob_qyzl_gshyfinish_click";
    public static final String BJOB_QYZL_GSHY_SHOW = "bjob_qyzl_gshy_show";
    public static final String BJOB_QYZL_GSJJFH_CLICK = "bjob_qyzl_gsjjfh_click";
    public static final String BJOB_QYZL_GSJJHYG_CLICK = "bjob_qyzl_gsjjhyg_click";
    public static final String BJOB_QYZL_GSJJRK_CLICK = "bjob_qyzl_gsjjrk_click";
    public static final String BJOB_QYZL_GSJJWC_CLICK = "bjob_qyzl_gsjjwc_click";
    public static final String BJOB_QYZL_GSJJ_SHOW = "bjob_qyzl_gsjj_show";
    public static final String BJOB_QYZL_GSXZZZ_SHOW = "bjob_qyzl_gsxzzz_show";
    public static final String BJOB_QYZL_GZDDZZ_SHOW = "bjob_qyzl_gzddzz_show";
    public static final String BJOB_QYZL_ILLEGAL_SAVE = "bjob_qyzl_illegal_save";
    public static final String BJOB_QYZL_ILLEGAL_SAVE_SUCCESS = "bjob_qyzl_illegal_save_success";
    public static final String BJOB_QYZL_INTRO_ILLEGAL_SAVE = "bjob_qyzl_intro_illegal_save";
    public static final String BJOB_QYZL_INTRO_ILLEGAL_SAVE_SUCCESS = "bjob_qyzl_intro_illegal_save_success";
    /**
     * bjob_qyzl_savewindow is a prefix of the no, yes and _show values. bjob_qyzl_save_click is
     * not a prefix of any of them.
     */
    public static final String BJOB_QYZL_QYZL_SHOW = "bjob_qyzl_qyzl_show";
    public static final String BJOB_QYZL_RK_CLICK = "bjob_qyzl_rk_click";
    public static final String BJOB_QYZL_SAVEFAIL_SHOW = "bjob_qyzl_savefail_show";
    public static final String BJOB_QYZL_SAVESUCCESS_SHOW = "bjob_qyzl_savesuccess_show";
    public static final String BJOB_QYZL_SAVEWINDOWNO_CLICK = "bjob_qyzl_savewindowno_click";
    public static final String BJOB_QYZL_SAVEWINDOWYES_CLICK = "bjob_qyzl_savewindowyes_click";
    public static final String BJOB_QYZL_SAVEWINDOW_SHOW = "bjob_qyzl_savewindow_show";
    public static final String BJOB_QYZL_SAVE_CLICK = "bjob_qyzl_save_click";
    public static final String BJOB_QYZL_SSHYZZ_SHOW = "bjob_qyzl_sshyzz_show";
    /**
     * bjob_qyzl_tpsc is a prefix of the tpscscpz, tpscscxc, tpscsc_show and tpsc_click values.
     */
    public static final String BJOB_QYZL_TPSCSCPZ_CLICK = "bjob_qyzl_tpscscpz_click";
    public static final String BJOB_QYZL_TPSCSCXC_CLICK = "bjob_qyzl_tpscscxc_click";
    public static final String BJOB_QYZL_TPSCSC_SHOW = "bjob_qyzl_tpscsc_show";
    public static final String BJOB_QYZL_TPSC_CLICK = "bjob_qyzl_tpsc_click";
    /**
     * dianh, fenz, jiaot, toud and xiaz each have a click key and a show key. jingy, nianl, xuel
     * and zhiwsx have a click key only.
     */
    public static final String BJOB_QZZGL_DIANH_CLICK = "bjob_qzzgl_dianh_click";
    public static final String BJOB_QZZGL_DIANH_SHOW = "bjob_qzzgl_dianh_show";
    public static final String BJOB_QZZGL_FENZ_CLICK = "bjob_qzzgl_fenz_click";
    public static final String BJOB_QZZGL_FENZ_SHOW = "bjob_qzzgl_fenz_show";
    public static final String BJOB_QZZGL_JIAOT_CLICK = "bjob_qzzgl_jiaot_click";
    public static final String BJOB_QZZGL_JIAOT_SHOW = "bjob_qzzgl_jiaot_show";
    public static final String BJOB_QZZGL_JINGY_CLICK = "bjob_qzzgl_jingy_click";
    public static final String BJOB_QZZGL_NIANL_CLICK = "bjob_qzzgl_nianl_click";
    public static final String BJOB_QZZGL_TOUD_CLICK = "bjob_qzzgl_toud_click";
    public static final String BJOB_QZZGL_TOUD_SHOW = "bjob_qzzgl_toud_show";
    public static final String BJOB_QZZGL_XIAZ_CLICK = "bjob_qzzgl_xiaz_click";
    public static final String BJOB_QZZGL_XIAZ_SHOW = "bjob_qzzgl_xiaz_show";
    public static final String BJOB_QZZGL_XUEL_CLICK = "bjob_qzzgl_xuel_click";
    public static final String BJOB_QZZGL_ZHIWSX_CLICK = "bjob_qzzgl_zhiwsx_click";
    public static final String BJOB_QZZ_DOWNLOAD_LIST_CLICK = "bjob_qzz_download_list_click";
    public static final String BJOB_QZZ_DOWNLOAD_PHONE_CLICK = "bjob_qzz_download_phone_click";
    /**
     * The value reads bjob_qzz_hxr_, so a value search on hxr finds it while a search of field
     * names for HXR does not.
     */
    public static final String BJOB_QZZ_HXX_KNOWNDETAIL_CLICK = "bjob_qzz_hxr_knowndetail_click";
    public static final String BJOB_QZZ_PHONE_CLICK = "bjob_qzz_phone_click";
    public static final String BJOB_QZZ_TOUDI_LIST_CLICK = "bjob_qzz_toudi_list_click";
    public static final String BJOB_RADARGUIDEANIMATION_SHOW = "bjob_radarguideanimation_show";
    public static final String BJOB_RADAR_GUIDE_AUTHENTICATION_DIALOG = "bjob_radar_guide_authentication_dialog";
    public static final String BJOB_RADAR_GUIDE_AUTHENTICATION_DIALOG_OK = "bjob_radar_guide_authentication_dialog_ok";
    public static final String BJOB_RADAR_GUIDE_HOT_JOB_CLICK = "bjob_radar_guide_hot_job_click";
    public static final String BJOB_RADAR_GUIDE_SEARCH_CLICK = "bjob_radar_guide_search_click";
    /**
     * The three share fields below hold bjob_rs_ values, so by value they group with the BJOB_RS_
     * fields rather than with bjob_resumedetail_.
     */
    public static final String BJOB_RESUMEDETAIL_LEFTSLIDE = "bjob_resumedetail_leftslide";
    public static final String BJOB_RESUMEDETAIL_RIGHTSLIDE = "bjob_resumedetail_rightslide";
    public static final String BJOB_RESUMEDETAIL_SHARERESUME_LIMIT = "bjob_rs_dailyresumelimit";
    public static final String BJOB_RESUMEDETAIL_SHAREUSER_LIMIT = "bjob_rs_dailyuserlimit";
    public static final String BJOB_RESUMEDETAIL_SHARE_CLICK = "bjob_rs_sharebutton_click";
    public static final String BJOB_RESUMELIST_KZ_ENTRY_CLICK = "bjob_resumelist_kz_entry_click";
    public static final String BJOB_RESUMELIST_KZ_ENTRY_SHOW = "bjob_resumelist_kz_entry_show";
    public static final String BJOB_RESUME_DETAIL_JOB_INFO = "bjob_resume_job_detail_info";
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_CANCELL_CLICK = "bjob_resume_download_check_cancell_click";
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_CONFIRM_CLICK = "bjob_resume_download_check_confirm_click";
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_SHOW = "bjob_resume_download_check_show";
    public static final String BJOB_RESUME_DOWNLOAD_CHECK_VALIDATECODE_CLICK = "bjob_resume_download_check_validatecode_click";
    public static final String BJOB_RESUME_QUICK_INVITE_VIEW = "bjob_resume_quick_invite_view";
    public static final String BJOB_RESUME_SUPER_PACKAGE_VIEW = "bjob_resume_super_package_view";
    public static final String BJOB_RESUME_SUPER_PACKAGE_VIEW_CLICK = "bjob_resume_super_package_view_click";
    public static final String BJOB_RS_PHONEPROTECTED_CANCEL_CLICK = "bjob_rs_phoneprotected_cancel_click";
    public static final String BJOB_RS_PHONEPROTECTED_SHARE_CLICK = "bjob_rs_phoneprotected_share_click";
    public static final String BJOB_RS_PHONEPROTECTED_SHOW = "bjob_rs_phoneprotected_show";
    public static final String BJOB_RS_QQSHARE_CLICK = "bjob_rs_qqshare_click";
    public static final String BJOB_RS_WXSHARE_CLICK = "bjob_rs_wxshare_click";
    /**
     * Email, gongka, license, mingpian, zhima and zzzm each have a _page_show key, an
     * _auth_again_click key and _submit_fail and _submit_suc outcomes under bjob_rz_.
     * BJOB_RZ_PAGE_SHOW has no type segment at all.
     */
    public static final String BJOB_RZ_EMAIL_AUTH_AGAIN_CLICK = "bjob_rz_email_auth_again_click";
    public static final String BJOB_RZ_EMAIL_PAGE_SHOW = "bjob_rz_email_page_show";
    public static final String BJOB_RZ_EMAIL_SUBMIT_CLICK = "bjob_rz_email_submit_click";
    public static final String BJOB_RZ_EMAIL_SUBMIT_FAIL = "bjob_rz_email_submit_fail";
    public static final String BJOB_RZ_EMAIL_SUBMIT_SUC = "bjob_rz_email_submit_suc";
    public static final String BJOB_RZ_GONGKA_AUTH_AGAIN_CLICK = "bjob_rz_gongka_auth_again_click";
    public static final String BJOB_RZ_GONGKA_CXSC_CLICK = "bjob_rz_gongka_cxsc_click";
    public static final String BJOB_RZ_GONGKA_DELETE_CLICK = "bjob_rz_gongka_delete_click";
    public static final String BJOB_RZ_GONGKA_EDIT_CLICK = "bjob_rz_gongka_edit_click";
    public static final String BJOB_RZ_GONGKA_PAGE_SHOW = "bjob_rz_gongka_page_show";
    public static final String BJOB_RZ_GONGKA_SUBMIT_CLICK = "bjob_rz_gongka_submit_click";
    public static final String BJOB_RZ_GONGKA_SUBMIT_FAIL = "bjob_rz_gongka_submit_fail";
    public static final String BJOB_RZ_GONGKA_SUBMIT_SUC = "bjob_rz_gongka_submit_suc";
    public static final String BJOB_RZ_GONGKA_XZSC_CLICK = "bjob_rz_gongka_xzsc_click";
    public static final String BJOB_RZ_LICENSE_AUTH_AGAIN_CLICK = "bjob_rz_license_auth_again_click";
    public static final String BJOB_RZ_LICENSE_AUTH_CLICK = "bjob_rz_license_auth_click";
    public static final String BJOB_RZ_LICENSE_EX_CLICK_BIG = "bjob_rz_license_ex_click_big";
    public static final String BJOB_RZ_LICENSE_ONE_PHOTO_CLICK = "bjob_rz_license_one_photo_click";
    public static final String BJOB_RZ_LICENSE_PAGE_SHOW = "bjob_rz_license_page_show";
    public static final String BJOB_RZ_LICENSE_PHOTO_DELETE = "bjob_rz_license_photo_delete";
    /**
     * bjob_rz_license_photo_too_small is a prefix of the too_small2, too_small_cancel and
     * too_small_ok values.
     */
    public static final String BJOB_RZ_LICENSE_PHOTO_TOO_SMALL = "bjob_rz_license_photo_too_small";
    public static final String BJOB_RZ_LICENSE_PHOTO_TOO_SMALL2 = "bjob_rz_license_photo_too_small2";
    public static final String BJOB_RZ_LICENSE_PHOTO_TOO_SMALL_CANCEL = "bjob_rz_license_photo_too_small_cancel";
    public static final String BJOB_RZ_LICENSE_PHOTO_TOO_SMALL_OK = "bjob_rz_license_photo_too_small_ok";
    public static final String BJOB_RZ_LICENSE_SUBMIT_FAIL = "bjob_rz_license_submit_fail";
    public static final String BJOB_RZ_LICENSE_SUBMIT_SUC = "bjob_rz_license_submit_suc";
    public static final String BJOB_RZ_LICENSE_TWO_PHOTO_CLICK = "bjob_rz_license_two_photo_click";
    public static final String BJOB_RZ_MINGPIAN_AUTH_AGAIN_CLICK = "bjob_rz_mingpian_auth_again_click";
    public static final String BJOB_RZ_MINGPIAN_CXSC_CLICK = "bjob_rz_mingpian_cxsc_click";
    public static final String BJOB_RZ_MINGPIAN_DELETE_CLICK = "bjob_rz_mingpian_delete_click";
    public static final String BJOB_RZ_MINGPIAN_EDIT_CLICK = "bjob_rz_mingpian_edit_click";
    public static final String BJOB_RZ_MINGPIAN_PAGE_SHOW = "bjob_rz_mingpian_page_show";
    public static final String BJOB_RZ_MINGPIAN_SUBMIT_CLICK = "bjob_rz_mingpian_submit_click";
    public static final String BJOB_RZ_MINGPIAN_SUBMIT_FAIL = "bjob_rz_mingpian_submit_fail";
    public static final String BJOB_RZ_MINGPIAN_SUBMIT_SUC = "bjob_rz_mingpian_submit_suc";
    public static final String BJOB_RZ_MINGPIAN_XZSC_CLICK = "bjob_rz_mingpian_xzsc_click";
    public static final String BJOB_RZ_PAGE_SHOW = "bjob_rz_page_show";
    public static final String BJOB_RZ_ZHIMA_AUTH_AGAIN_CLICK = "bjob_rz_zhima_auth_again_click";
    public static final String BJOB_RZ_ZHIMA_AUTH_CLICK = "bjob_rz_zhima_auth_click";
    public static final String BJOB_RZ_ZHIMA_PAGE_SHOW = "bjob_rz_zhima_page_show";
    public static final String BJOB_RZ_ZHIMA_SUBMIT_FAIL = "bjob_rz_zhima_submit_fail";
    public static final String BJOB_RZ_ZHIMA_SUBMIT_SUC = "bjob_rz_zhima_submit_suc";
    public static final String BJOB_RZ_ZZZM_AUTH_AGAIN_CLICK = "bjob_rz_zzzm_auth_again_click";
    public static final String BJOB_RZ_ZZZM_CXSC_CLICK = "bjob_rz_zzzm_cxsc_click";
    public static final String BJOB_RZ_ZZZM_DELETE_CLICK = "bjob_rz_zzzm_delete_click";
    public static final String BJOB_RZ_ZZZM_EDIT_CLICK = "bjob_rz_zzzm_edit_click";
    public static final String BJOB_RZ_ZZZM_PAGE_SHOW = "bjob_rz_zzzm_page_show";
    public static final String BJOB_RZ_ZZZM_SUBMIT_CLICK = "bjob_rz_zzzm_submit_click";
    public static final String BJOB_RZ_ZZZM_SUBMIT_FAIL = "bjob_rz_zzzm_submit_fail";
    public static final String BJOB_RZ_ZZZM_SUBMIT_SUC = "bjob_rz_zzzm_submit_suc";
    public static final String BJOB_RZ_ZZZM_XZSC_CLICK = "bjob_rz_zzzm_xzsc_click";
    /**
     * bjob_sdk_login_ and bjob_sdlogin_ are separate stems, and neither is a prefix of the other.
     */
    public static final String BJOB_SDK_LOGIN_ENTER_LOADING = "bjob_sdk_login_enter_loading";
    public static final String BJOB_SDK_LOGIN_ENTER_TABLE_FROMLOADING = "bjob_sdk_login_enter_table_fromloading";
    public static final String BJOB_SDK_LOGIN_FAILD = "bjob_sdk_login_faild";
    public static final String BJOB_SDK_LOGIN_FAILED_TYPE_PERSON = "bjob_sdk_login_failed_type_person";
    public static final String BJOB_SDK_LOGIN_LOADING_TIME = "bjob_sdk_login_loading_time";
    public static final String BJOB_SDLOGIN_BACK_CLICK = "bjob_sdlogin_back_click";
    public static final String BJOB_SDLOGIN_FAIL = "bjob_sdlogin_fail";
    public static final String BJOB_SDLOGIN_LOGIN_CLICK = "bjob_sdlogin_login_click";
    public static final String BJOB_SDLOGIN_SUCCESS = "bjob_sdlogin_success";
    public static final String BJOB_SDLOGIN_SYQTZHDL_CLICK = "bjob_sdlogin_syqtzhdl_click";
    public static final String BJOB_SEARCH_HOT_JOB_LABEL_CLICK = "bjob_search_hot_job_label_click";
    public static final String BJOB_SEARCH_MORE_RESUME_VIEW_CLICK = "bjob_search_more_resume_view_click";
    public static final String BJOB_SEARCH_RECENTLY_BROWSE_LABEL_CLICK = "bjob_search_recently_browse_label_click";
    public static final String BJOB_SEARCH_RESUME_BTN_SEARCH_CLICK = "bjob_search_resume_btn_search_click";
    public static final String BJOB_SEARCH_RESUME_CITY_CLICK = "bjob_search_resume_city_click";
    public static final String BJOB_SEARCH_RESUME_PAGE_SHOW = "bjob_search_resume_page_show";
    public static final String BJOB_SEARCH_RESUME_SOFT_CLICK = "bjob_search_resume_soft_click";
    public static final String BJOB_SEARCH_RESUME_VIEW_SEARCH_CLICK = "bjob_search_resume_view_search_click";
    public static final String BJOB_SEARCH_YOU_FIND_LABEL_CLICK = "bjob_search_you_find_label_click";
    public static final String BJOB_SECRET_CALL_DIALOG_CONFIRM_CLICK = "bjob_secret_call_dialog_confirm_click";
    public static final String BJOB_SECRET_CALL_DIALOG_SHOW = "bjob_secret_call_dialog_show";
    public static final String BJOB_SEND_NOPASS_TIP_MESSAGE = "bjob_send_nopass_tip_message";
    /**
     * The four values share bjob_settop_listview_ and end in empty, error, item_click and show.
     */
    public static final String BJOB_SETTOP_LISTVIEW_EMPTY = "bjob_settop_listview_empty";
    public static final String BJOB_SETTOP_LISTVIEW_ERROR = "bjob_settop_listview_error";
    public static final String BJOB_SETTOP_LISTVIEW_ITEM_CLICK = "bjob_settop_listview_item_click";
    public static final String BJOB_SETTOP_LISTVIEW_SHOW = "bjob_settop_listview_show";
    public static final String BJOB_SHENHEFAIL_ALERT_SHOW = "bjob_shenhefail_alert_show";
    public static final String BJOB_SIGN_DIALOG_SHOW = "bjob_sign_dialog_show";
    public static final String BJOB_STARTUP = "bjob_startup";
    public static final String BJOB_THIRD_LOGIN_FAIL = "bjob_third_login_fail";
    public static final String BJOB_THIRD_LOGIN_SUCCESS = "bjob_third_login_success";
    /**
     * These four values end in _ck, so a check for _click does not match them.
     */
    public static final String BJOB_UNINSTALL_CANCEL_CK = "bjob_uninstall_cancel_ck";
    public static final String BJOB_UNINSTALL_OK_CK = "bjob_uninstall_ok_ck";
    public static final String BJOB_UPDATE_CANCEL_CK = "bjob_update_cancel_ck";
    public static final String BJOB_UPDATE_OK_CK = "bjob_update_ok_ck";
    /**
     * putaway and refresh_job each have a _click key and a _success key.
     */
    public static final String BJOB_UPGRADE_OPTIMIZE_ALTER_JOB_CLICK = "bjob_upgrade_optimize_alter_job_click";
    public static final String BJOB_UPGRADE_OPTIMIZE_CAT_JOB_SEARCH_CLICK = "bjob_upgrade_optimize_cat_job_search_click";
    public static final String BJOB_UPGRADE_OPTIMIZE_ClOD_JOB_SEARCH_CLICK = "bjob_upgrade_optimize_clod_job_search_click";
    public static final String BJOB_UPGRADE_OPTIMIZE_DOWNLOAD_JOB_SEARCH_CLICK = "bjob_upgrade_optimize_download_job_search_click";
    public static final String BJOB_UPGRADE_OPTIMIZE_PUTAWAY_CLICK = "bjob_upgrade_optimize_putaway_click";
    public static final String BJOB_UPGRADE_OPTIMIZE_PUTAWAY_SUCCESS = "bjob_upgrade_optimize_putaway_success";
    public static final String BJOB_UPGRADE_OPTIMIZE_REFRESH_JOB_CLICK = "bjob_upgrade_optimize_refresh_job_click";
    public static final String BJOB_UPGRADE_OPTIMIZE_REFRESH_JOB_SUCCESS = "bjob_upgrade_optimize_refresh_job_success";
    public static final String BJOB_UPGRADE_OPTIMIZE_SLIDESHOW_CLICK = "bjob_upgrade_optimize_slideshow_click";
    public static final String BJOB_UPGRADE_OPTIMIZE_STICK_JOB_CLICK = "bjob_upgrade_optimize_stick_job_click";
    public static final String BJOB_VERIFY_LICENCE_CHOSE_LONGTERM = "bjob_verify_licence_chose_longterm";
    public static final String BJOB_VERIFY_LICENCE_SHOW = "bjob_verify_licence_show";
    public static final String BJOB_WEIZP_ASSISTANT_CLICK = "bjob_weizp_assistant_click";
    public static final String BJOB_WEIZP_ENTRY_CLICK = "bjob_weizp_entry_click";
    public static final String BJOB_YYLIST_MBGQ_CLICK = "bjob_yylist_mbgq_click";
    public static final String BJOB_YYLIST_MBGQ_SHOW = "bjob_yylist_mbgq_show";
    public static final String BJOB_ZCMTC_ZF_FAILED = "bjob_zcmtc_zf_failed";
    public static final String BJOB_ZCMTC_ZF_SUCCESS = "bjob_zcmtc_zf_success";
    /**
     * onshelf and offshelf each have _onclick, _success and _fail keys. The jipin_ variants add an
     * offshelf key with no suffix and an onshelf_onclick key.
     */
    public static final String BJOB_ZTD_JIPIN_OFFSHELF = "bjob_ztd_jipin_offshelf";
    public static final String BJOB_ZTD_JIPIN_ONSHELF_ONCLICK = "bjob_ztd_jipin_onshelf_onclick";
    public static final String BJOB_ZTD_OFFSHELF_FAIL = "bjob_ztd_offshelf_fail";
    public static final String BJOB_ZTD_OFFSHELF_ONCLICK = "bjob_ztd_offshelf_onclick";
    public static final String BJOB_ZTD_OFFSHELF_SUCCESS = "bjob_ztd_offshelf_success";
    public static final String BJOB_ZTD_ONSHELF_FAIL = "bjob_ztd_onshelf_fail";
    public static final String BJOB_ZTD_ONSHELF_ONCLICK = "bjob_ztd_onshelf_onclick";
    public static final String BJOB_ZTD_ONSHELF_SUCCESS = "bjob_ztd_onshelf_success";
    public static final String BJOB_ZZ_PUSH_CLICK = "bjob_zz_push_click";
    /**
     * chooseposition_click is not a prefix of chooseposition_publish_click.
     */
    public static final String CHOOSEPOSITION_CLICK = "chooseposition_click";
    public static final String CHOOSEPOSITION_PUBLISH_CLICK = "chooseposition_publish_click";
    /**
     * The trailing underscore means appending text gives an underscore-joined key. For example,
     * CLICK_JOBID + "123" gives click_jobid_123.
     */
    public static final String CLICK_JOBID = "click_jobid_";
    public static final String CLICK_RESUME_SERRCH = "click_resume_search";
    public static final String COINDEFICIENCY = "coindeficiency";
    public static final String DOWNLOAD_SHOW_CLICK = "download_show_click";
    public static final String FILL_AREA_PUBLISH_CLICK = "fill_area_publish_click";
    public static final String FILL_AREA_PUBLISH_SHOW = "fill_area_publish_show";
    /**
     * These three end in an underscore like CLICK_JOBID. For example, FILTER_SEX + "1" gives
     * filter_sex_1.
     */
    public static final String FILTER_EXPERIENCE = "filter_experience_";
    public static final String FILTER_RECOMMEND = "filter_recommend_";
    public static final String FILTER_SEX = "filter_sex_";
    public static final String FIRST_BUY_ENTRY_CLICK = "first_buy_entry_click";
    public static final String FIRST_BUY_ENTRY_SHOW = "first_buy_entry_show";
    public static final String GUIDE_58_CLICK = "guide_58_click";
    public static final String GUIDE_QQ_CLICK = "guide_qq_click";
    public static final String GUIDE_WB_CLICK = "guide_wb_click";
    public static final String GUIDE_WX_CLICK = "guide_wx_click";
    public static final String INSTALLED = "bjob_installed";
    /**
     * interviewer_list_tab_ begins the all, collected and invited show values. These are separate
     * from interviewer_list_all_show and interviewer_list_invited_show, which have no tab_
     * segment.
     */
    public static final String INTERVIEWER_LIST_ALL_SHOW = "interviewer_list_all_show";
    public static final String INTERVIEWER_LIST_BUY_BUTTON_CLICK = "interviewer_list_buy_button_click";
    public static final String INTERVIEWER_LIST_DELETE_CLICK = "interviewer_list_delete_click";
    public static final String INTERVIEWER_LIST_HEADER_JOB_FILTER_CLICK = "interviewer_list_header_job_filter_click";
    public static final String INTERVIEWER_LIST_HEADER_NO_JOB_CLICK = "interviewer_list_header_no_job_click";
    public static final String INTERVIEWER_LIST_INTERVIEW_SHOW = "interviewer_list_interview_show";
    public static final String INTERVIEWER_LIST_INVITED_SHOW = "interviewer_list_invited_show";
    public static final String INTERVIEWER_LIST_INVITE_CLICK = "interviewer_list_invite_click";
    /**
     * A check for a _show ending does not match this value, because it ends in _buy_click.
     */
    public static final String INTERVIEWER_LIST_LEFTNUM_EQUAL_ZERO_BUY_SHOW = "interviewer_list_leftnum_equal_zero_buy_click";
    public static final String INTERVIEWER_LIST_LEFTNUM_EQUAL_ZERO_SHOW = "interviewer_list_leftnum_equal_zero_show";
    public static final String INTERVIEWER_LIST_MESSAGE_SHOW = "interviewer_list_message_show";
    public static final String INTERVIEWER_LIST_PHONE_CLICK = "interviewer_list_phone_click";
    /**
     * interviewer_list_refresh is a prefix of interviewer_list_refresh_jump_page_show.
     */
    public static final String INTERVIEWER_LIST_REFRESH = "interviewer_list_refresh";
    public static final String INTERVIEWER_LIST_REFRESH_JUMP_PAGE_SHOW = "interviewer_list_refresh_jump_page_show";
    public static final String INTERVIEWER_LIST_TAB_ALL_SHOW = "interviewer_list_tab_all_show";
    public static final String INTERVIEWER_LIST_TAB_COLLECTED_SHOW = "interviewer_list_tab_collected_show";
    public static final String INTERVIEWER_LIST_TAB_INVITED_SHOW = "interviewer_list_tab_invited_show";
    /**
     * The INVITE_ names drop ZCM_, but their values start with zcm_invite_. emptyList, LatestList,
     * nearestList and recommendList hold uppercase letters, so exact-case matching applies.
     */
    public static final String INVITE_EMPTYLIST = "zcm_invite_emptyList";
    public static final String INVITE_GOOD_CARD_CLICK = "zcm_invite_good_card_click";
    public static final String INVITE_LATESTLIST = "zcm_invite_LatestList";
    public static final String INVITE_NEARESTLIST = "zcm_invite_nearestList";
    public static final String INVITE_POST = "zcm_invite_post";
    public static final String INVITE_RECOMMENDLIST = "zcm_invite_recommendList";
    public static final String INVITE_SUCCESS = "zcm_invite_success";
    public static final String INVITE_TAB = "zcm_invite_tab";
    /**
     * JOBLIST_SHARE_CLK and the JOB_POST_SUCCESS_ click keys end in _clk, so endsWith("_click") is
     * false for them.
     */
    public static final String JOBLIST_SHARE_CLK = "zcm_joblist_share_clk";
    public static final String JOB_POST_SUCCESS_CONFIRM_CLK = "zcm_job_post_success_confirm_clk";
    public static final String JOB_POST_SUCCESS_SHARE_CLK = "zcm_job_post_success_share_clk";
    public static final String JOB_POST_SUCCESS_SHARE_TO_CLK = "zcm_job_post_success_share_to_clk";
    public static final String JOB_POST_SUCCESS_SHOW = "zcm_job_post_success_show";
    /**
     * The value begins with bjob_qrc_lixian_, so it groups with BJOB_QRC_LIXIAN_SHOW and
     * BJOB_QRC_LIXIAN_QUYOUHUA_CLICK near the top.
     */
    public static final String JOB_QRC_LIXIAN_ZHEDIETIAO_CLICK = "bjob_qrc_lixian_zhedietiao_click";
    public static final String JOB_TAB_PUBLISH_PARTTIME_CLICK = "job_tab_publish_parttime_click";
    /**
     * kzpublish_publish has no action suffix. The company keys end in _show, and the internum keys
     * end in cancel and finish.
     */
    public static final String KZPUBLISH_COMPANY_ADDRESS_SHOW = "kzpublish_company_address_show";
    public static final String KZPUBLISH_COMPANY_NAME_SHOW = "kzpublish_company_name_show";
    public static final String KZPUBLISH_INTERNUM_CANCEL = "kzpublish_internum_cancel";
    public static final String KZPUBLISH_INTERNUM_FINISH = "kzpublish_internum_finish";
    public static final String KZPUBLISH_PUBLISH = "kzpublish_publish";
    /**
     * The values in this block start with login_ and carry no bjob_ prefix. login_phone_ begins
     * the click, getcode_click and success values.
     */
    public static final String LOGIN_58_SUCCESS = "login_58_success";
    public static final String LOGIN_PASSWORD_UPDATE_CLICK = "login_password_update_click";
    public static final String LOGIN_PASSWORD_UPDATE_SUCCESS = "login_password_update_success";
    public static final String LOGIN_PHONE_CLICK = "login_phone_click";
    public static final String LOGIN_PHONE_GET_CODE_CLICK = "login_phone_getcode_click";
    public static final String LOGIN_PHONE_SUCCESS = "login_phone_success";
    public static final String LOGIN_QQ_SUCCESS = "login_qq_success";
    public static final String LOGIN_REGISTER_CLICK = "login_register_click";
    public static final String LOGIN_REGISTER_SUCCESS = "login_register_success";
    public static final String LOGIN_SD_SUCCESS = "login_sd_success";
    public static final String LOGIN_WB_SUCCESS = "login_wb_success";
    public static final String LOGIN_WX_SUCCESS = "login_wx_success";
    /**
     * The digits 5, 8 and 10 each have an _alert_show key and an _authbtn_click key. The field
     * order puts 10 first because the character 1 sorts before 5.
     */
    public static final String PUB_LIMIT_10_ALERT_SHOW = "pub_limit_10_alert_show";
    public static final String PUB_LIMIT_10_AUTHBTN_CLICK = "pub_limit_10_authbtn_click";
    public static final String PUB_LIMIT_5_ALERT_SHOW = "pub_limit_5_alert_show";
    public static final String PUB_LIMIT_5_AUTHBTN_CLICK = "pub_limit_5_authbtn_click";
    public static final String PUB_LIMIT_8_ALERT_SHOW = "pub_limit_8_alert_show";
    public static final String PUB_LIMIT_8_AUTHBTN_CLICK = "pub_limit_8_authbtn_click";
    public static final String PUB_SUCCESS_SALARY_TIP_CLOSE_CLICK = "pub_success_salary_tip_close_click";
    public static final String PUB_SUCCESS_SALARY_TIP_SHOW = "pub_success_salary_tip_show";
    /**
     * The four values share refresh_ and carry no bjob_ or zcm_ prefix.
     */
    public static final String REFRESH_GET_NEW_DATA = "refresh_get_new_data";
    public static final String REFRESH_NO_MORE_DATA = "refresh_no_more_data";
    public static final String REFRESH_PULL_FROM_START = "refresh_pull_from_start";
    public static final String REFRESH_SHOW_LEAST_RESUME_TIPS = "refresh_show_least_resume_tips";
    /**
     * The name has no ZCM_ prefix, but the value starts with zcm_. SHARE_COIN_NOTICE_SHOW below is
     * the same.
     */
    public static final String RESUMEDETAIL_PHONE_CLICK = "zcm_resumedetail_phone_click";
    public static final String RESUMEPACKAGE = "resume_package";
    public static final String RUNNING_BUT_NOT_REGISTER_OR_LOGIN = "running_but_not_register_or_login";
    public static final String SHARE_COIN_NOTICE_SHOW = "zcm_share_coin_notice_show";
    public static final String SHOW_FOOTPRINT = "bjob_show_footprint";
    public static final String VIDEO_INTERVIEW_UP_LIMIT_CLICK = "video_interview_up_limit_click";
    public static final String VIDEO_INTERVIEW_UP_LIMIT_SHOW = "video_interview_up_limit_show";
    /**
     * These two values are lowercase letters with no underscores. They differ only in their last
     * two letters.
     */
    public static final String XXLJFRWRKDJ = "xxljfrwrkdj";
    public static final String XXLJFRWRKZX = "xxljfrwrkzx";
    public static final String ZCM_CAT_COIN_BUY = "zcm_cat_coin_buy";
    public static final String ZCM_CAT_COIN_CANCEL = "zcm_cat_coin_cancel";
    public static final String ZCM_CAT_COIN_SHOW = "zcm_cat_coin_show";
    public static final String ZCM_CUSTOM_COLLEGE_CLICK = "zcm_custom_college_click";
    /**
     * zcm_iminterested_nojob_ begins four values. zcm_iminterested_viewclick has no underscore
     * before click, unlike zcm_iminterested_view_show.
     */
    public static final String ZCM_IMINTERESTED_CLICK = "zcm_iminterested_click";
    public static final String ZCM_IMINTERESTED_NOJOB_MANAGECLICK = "zcm_iminterested_nojob_manageclick";
    public static final String ZCM_IMINTERESTED_NOJOB_PUBLISHCLICK = "zcm_iminterested_nojob_publishclick";
    public static final String ZCM_IMINTERESTED_NOJOB_SETTOPCLICK = "zcm_iminterested_nojob_settopclick";
    public static final String ZCM_IMINTERESTED_NOJOB_SHOW = "zcm_iminterested_nojob_show";
    public static final String ZCM_IMINTERESTED_NOVIEW_SHOW = "zcm_iminterested_noview_show";
    public static final String ZCM_IMINTERESTED_VIEWCLICK = "zcm_iminterested_viewclick";
    public static final String ZCM_IMINTERESTED_VIEW_SHOW = "zcm_iminterested_view_show";
    public static final String ZCM_IMRESUME_CLICK = "zcm_imresume_click";
    public static final String ZCM_IMRESUME_GETRESUME_SHOW = "zcm_imresume_getresume_show";
    public static final String ZCM_IMRESUME_NOJOB_PUBLISHCLICK = "zcm_imresume_nojob_publishclick";
    public static final String ZCM_IMRESUME_NOJOB_SHOW = "zcm_imresume_nojob_show";
    public static final String ZCM_IMRESUME_NORESUME_INVITECLICK = "zcm_imresume_noresume_inviteclick";
    public static final String ZCM_IMRESUME_NORESUME_SHOW = "zcm_imresume_noresume_show";
    public static final String ZCM_IMRESUME_RESUMECLICK = "zcm_imresume_resumeclick";
    public static final String ZCM_IMZPFB_CLICK = "zcm_imzpfb_click";
    /**
     * The five values share zcm_interview_ and each ends in _click.
     */
    public static final String ZCM_INTERVIEW_ADDRESS_CLICK = "zcm_interview_address_click";
    public static final String ZCM_INTERVIEW_CANCEL_CLICK = "zcm_interview_cancel_click";
    public static final String ZCM_INTERVIEW_CONTACT_CLICK = "zcm_interview_contact_click";
    public static final String ZCM_INTERVIEW_PHONE_CLICK = "zcm_interview_phone_click";
    public static final String ZCM_INTERVIEW_TIME_CONFIRM_CLICK = "zcm_interview_time_confirm_click";
    /**
     * This value equals INVITE_CARD_CLICK's in the zcm block above, so the two fields produce one
     * and the same key.
     */
    public static final String ZCM_INVITE_CARD_CLICK = "zcm_invite_card_click";
    /**
     * zcm_joblist_share_ begins both this value and JOBLIST_SHARE_CLK's.
     */
    public static final String ZCM_JOBLIST_SHARE_SUCCESS = "zcm_joblist_share_success";
    public static final String ZCM_JOB_SHARE_CLICK = "zcm_job_share_click";
    public static final String ZCM_LOGIN_FENGJIN_TIP_SHOW = "zcm_login_fengjin_tip_show";
    public static final String ZCM_LOGIN_PAGE_SHOW = "zcm_login_page_show";
    public static final String ZCM_LOGIN_SDK_USER_ACTION = "zcm_login_sdk_user_action";
    public static final String ZCM_MONEYJOB_ENTRANCE_CLICK = "zcm_moneyjob_entrance_click";
    /**
     * This value begins with the full text of ZCM_PAY_SDK_START_SYMBOL followed by data, so
     * startsWith on that symbol matches it.
     */
    public static final String ZCM_PAY_SDK_DETAIL_INFO = "zcm_58pay_data";
    /**
     * The value ends in an underscore and itself begins with ZCM's text. For example,
     * ZCM_PAY_SDK_START_SYMBOL + "data" reproduces ZCM_PAY_SDK_DETAIL_INFO's value.
     */
    public static final String ZCM_PAY_SDK_START_SYMBOL = "zcm_58pay_";
    /**
     * The three values share zcm_positioninfo_ and end in cancel, select and send clicks.
     */
    public static final String ZCM_POSITIONINFO_CANCEL_CLICK = "zcm_positioninfo_cancel_click";
    public static final String ZCM_POSITIONINFO_SELECT_CLICK = "zcm_positioninfo_select_click";
    public static final String ZCM_POSITIONINFO_SEND_CLICK = "zcm_positioninfo_send_click";

    /**
     * Every field from here to the end is non-final. Each can be reassigned at run time and none
     * can be a switch case label.
     */
    public static String BJOB_USER_LOGIN_WITHOUT_REMEMBER_PWD = "bjob_user_login_without_remember_pwd";
    /**
     * Under bjob_newqrc_zaixian_, danqiang_click and danqiang_fail form one click and fail pair,
     * and quanqiang_click and quanqiang_fail form another.
     */
    public static String BJOB_NEWQRC_XIAOXILIU_QRC_SHOW = "bjob_newqrc_xiaoxiliu_qrc_show";
    public static String BJOB_NEWQRC_XIAOXILIU_QRC_CLICK = "bjob_newqrc_xiaoxiliu_qrc_click";
    public static String BJOB_NEWQRC_ZAIXIAN_DANQIANG_CLICK = "bjob_newqrc_zaixian_danqiang_click";
    public static String BJOB_NEWQRC_ZAIXIAN_QUANQIANG_CLICK = "bjob_newqrc_zaixian_quanqiang_click";
    public static String BJOB_NEWQRC_ZAIXIAN_ZHIWEIXUANZE_CLICK = "bjob_newqrc_zaixian_zhiweixuanze_click";
    public static String BJOB_NEWQRC_ZAIXIAN_QUANXUAN_CLICK = "bjob_newqrc_zaixian_quanxuan_click";
    public static String BJOB_NEWQRC_JIEGUO_CHAZHAOGENGDUO_CLICK = "bjob_newqrc_jieguo_chazhaogengduo_click";
    public static String BJOB_NEWQRC_QIANGDAO_KAPIAN_CLICK = "bjob_newqrc_qiangdao_kapian_click";
    public static String BJOB_NEWQRC_ZAIXIAN_DANQIANG_FAIL = "bjob_newqrc_zaixian_danqiang_fail";
    public static String BJOB_NEWQRC_ZAIXIAN_QUANQIANG_FAIL = "bjob_newqrc_zaixian_quanqiang_fail";
    /**
     * This value, bjob_newqrc_zaixian_fangkekapian_click and bjob_newqrc_qiangdao_kapian_click all
     * end in kapian_click.
     */
    public static String BJOB_NEWQRC_ZAIXIAN_KAPIAN_CLICK = "bjob_newqrc_zaixian_kapian_click";
    public static String BJOB_NEWQRC_ZAIXIAN_FANGKEKAPIAN_CLICK = "bjob_newqrc_zaixian_fangkekapian_click";
    /**
     * The BJOB_REGISTER_ names are not reflected in their values. GETCODE, IMGCODE_SHOW,
     * IMGCODE_CLOSE and IMGCODE_REFRESH hold bjob_tpyzm_ values. REGBTN, REG_SUCCESS and
     * IMGCODE_OK hold bjob_zc_ values, the same stem as BJOB_ZC_ZHUCJM_SHOW and
     * BJOB_ZC_DENGLAN_CLICK.
     */
    public static String BJOB_REGISTER_GETCODE_CLICK = "bjob_tpyzm_yanzbhq_click";
    public static String BJOB_REGISTER_REGBTN_CLICK = "bjob_zc_zhucan_click";
    public static String BJOB_REGISTER_REG_SUCCESS = "bjob_zc_fromzctodl";
    public static String BJOB_REGISTER_IMGCODE_SHOW = "bjob_tpyzm_tupyzm_show";
    public static String BJOB_REGISTER_IMGCODE_CLOSE = "bjob_tpyzm_guanb_click";
    public static String BJOB_REGISTER_IMGCODE_REFRESH = "bjob_tpyzm_shuax_click";
    public static String BJOB_REGISTER_IMGCODE_OK = "bjob_zc_huoqyzman_click";
    public static String BJOB_ZC_ZHUCJM_SHOW = "bjob_zc_zhucjm_show";
    public static String BJOB_ZC_DENGLAN_CLICK = "bjob_zc_denglan_click";
    /**
     * bjob_circlelist is a prefix of both bjob_circlelist_show and bjob_circlelistdata_success,
     * but bjob_circlelist_ is a prefix of only the first. The two circledetail values follow the
     * same shape.
     */
    public static String BJOB_CIRCLELIST_SHOW = "bjob_circlelist_show";
    public static String BJOB_CIRCLELISTDATA_SUCCESS = "bjob_circlelistdata_success";
    public static String BJOB_CIRCLEDETAIL_SHOW = "bjob_circledetail_show";
    public static String BJOB_CIRCLEDETAILDATA_SUCCESS = "bjob_circledetaildata_success";

}
