package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * 打点上报的事件名常量
 */
public class ReportLogData {

    //======================================origin_chat================================================
    //以下为 session 消息相关（origin/chat/）


    /**
     * 首码展示
     */
    public static final String ZCM_CRM_CONVERSATION_SESSION_SHOW = "zcm_crm_conversation_session_show";
    /**
     * 点击
     */
    public static final String ZCM_CRM_CONVERSATION_RIGHT_TOP_CLICK = "zcm_crm_conversation_right_top_click";
    /**
     * 入口点击
     */
    public static final String ZCM_CRM_CONVERSATION_ENTRY_CLICK = "zcm_crm_conversation_entry_click";


    /**
     * 在下载页点击微信交换弹窗退出按钮
     */
    public static final String ZCM_DOWNLOAD_EXCHANGE_WX_ALERT_CANCEL_CLICK = "zcm_download_exchange_wx_alert_cancel_click";
    /**
     * 在下载页点击微信交换弹窗确定按钮
     */
    public static final String ZCM_DOWNLOAD_EXCHANGE_WX_ALERT_DEFINE_CLICK = "zcm_download_exchange_wx_alert_define_click";
    /**
     * 下载页微信交换弹窗展示
     */
    public static final String ZCM_DOWNLOAD_EXCHANGE_WX_ALERT_SHOW = "zcm_download_exchange_wx_alert_show";
    /**
     * 点击，底部浮窗点击上报
     */
    public static final String ZCM_DIBUFUCHUANG_CLICK = "zcm_dibufuchuang_click";
    /**
     * 展现，底部浮窗展现上报
     */
    public static final String ZCM_DIBUFUCHUANG_SHOW = "zcm_dibufuchuang_show";

    /**
     * 管理首页-进入联系我，点击置顶电话标签项上报对应职位ID
     */
    public static final String ZCM_FJQZZ_BANNER_CLICK = "zcm_fjqzz_banner_click";
    /**
     * 管理首页-进入联系我，关闭置顶电话标签项上报对应职位ID
     */
    public static final String ZCM_FJQZZ_BANNER_CLOSE = "zcm_fjqzz_banner_close";
    /**
     * 管理首页-进入联系我，展现置顶电话标签项上报对应职位ID
     */
    public static final String ZCM_FJQZZ_BANNER_SHOW = "zcm_fjqzz_banner_show";
    /**
     * 管理首页-进入联系我，进入被顶电话简历列表为空位showlog，事件点 zcm_fjqzz_null_show
     */
    public static final String ZCM_FJQZZ_NULL_SHOW = "zcm_fjqzz_null_show";
    /**
     * 进入联系我-展现-上报职位ID
     */
    public static final String ZCM_GJZQ_BANNER_SHOW = "zcm_gjzq_banner_show";
    /**
     * 进入联系我-点击-上报职位ID
     */
    public static final String ZCM_GJZQ_BANNER_CLICK = "zcm_gjzq_banner_click";
    /**
     * 进入联系我-删除-上报职位ID
     */
    public static final String ZCM_GJZQ_BANNER_CLOSE = "zcm_gjzq_banner_close";

    /**
     * 岗位管理，点击推广引导气泡
     */
    public static final String ZCM_GLZW_TGYDQP_CLICK = "zcm_glzw_tgydqp_click";
    /**
     * 岗位管理，展示推广引导气泡
     */
    public static final String ZCM_GLZW_TGYDQP_SHOW = "zcm_glzw_tgydqp_show";
    /**
     * 岗位管理，立即推广展示
     */
    public static final String ZCM_GLZW_LJTG_SHOW = "zcm_glzw_ljtg_show";
    /**
     * 岗位管理，立即推广点击
     */
    public static final String ZCM_GLZW_LJTG_CLICK = "zcm_glzw_ljtg_click";

    /**
     * 管理 - 投递列表拨打电话弹窗展示
     */
    public static final String ZCM_GL_TOUDI_LIST_CALLPHONE_SHOW = "zcm_gl_toudi_list_callpop_show";
    /**
     * 管理 - 投递列表拨打电话弹窗确认
     */
    public static final String ZCM_GL_TOUDI_LIST_CALLPHONE_YES = "zcm_gl_toudi_list_callpop_yes";
    /**
     * 荣誉周报弹框页面展现
     */
    public static final String ZCM_HONOUR_WEEK_ALERT_SHOW = "zcm_ryzbtc_show";
    /**
     * 荣誉周报弹框点击分享微信
     */
    public static final String ZCM_HONOUR_WEEK_ALERT_SHARE_WX_CLICK = "zcm_ryzbtcwx1_click";
    /**
     * 荣誉周报弹框点击分享朋友圈
     */
    public static final String ZCM_HONOUR_WEEK_ALERT_SHARE_PYQ_CLICK = "zcm_ryzbtcwx2_click";
    /**
     * 荣誉周报弹框点击分享
     */
    public static final String ZCM_HONOUR_WEEK_ALERT_SHARE_CLICK = "zcm_ryzbtcshare_click";
    /**
     * 荣誉周报弹框点击关闭
     */
    public static final String ZCM_HONOUR_WEEK_ALERT_CLOSE_CLICK = "zcm_ryzbtcclose_click";

    /**
     * IM简历获取展示
     */
    public static final String ZCM_IMRESUME_GETRESUME_SHOW = "zcm_imresume_getresume_show";
    /**
     * IM简历点击
     */
    public static final String ZCM_IMRESUME_RESUMECLICK = "zcm_imresume_resumeclick";
    /**
     * IM简历电话点击
     */
    public static final String ZCM_IMRESUME_PHONE_CLICK = "zcm_imresume_phone_click";
    /**
     * 管理气泡展示
     */
    public static final String ZCM_GUANLIQIPAO_SHOW = "zcm_guanliqipao_show";
    /**
     * 管理气泡点击
     */
    public static final String ZCM_GUANLIQIPAO_CLICK = "zcm_guanliqipao_click";

    /**
     * 地区更多简历点击
     */
    public static final String ZCM_GANJI_REGION_MORE_RESUME_CLICK = "zcm_ganji_region_more_resume_click";

    /**
     * 对我感兴趣：顶部数量不足提示展示
     */
    public static final String ZCM_IMINTERESTED_TOP_NOTENOUGH_SHOW = "zcm_iminterested_top_notenough_show";

    /**
     * 添加回复文案消息弹窗展示
     */
    public static final String ZCM_IM_ADD_REPLY_TIP_MESSAGE_SHOW = "zcm_im_add_reply_tip_message_show";

    /**
     * IM详情简历卡片展示
     */
    public static final String ZCM_IM_DETAIL_RESUME_CARD_SHOW = "zcm_im_detail_resume_card_show";

    /**
     * 点击复制交换微信弹窗的复制按钮
     */
    public static final String ZCM_IM_COPY_WX_CARD_CLICK = "zcm_im_copy_wx_card_click";

    /**
     * 交换微信卡片出现
     */
    public static final String ZCM_IM_COPY_WX_CARD_SHOW = "zcm_im_copy_wx_card_show";

    /**
     * 图片列表展示
     */
    public static final String ZCM_IMAGELIST_SHOW = "zcm_imagelist_show";

    /**
     * 不合适会话列表页面创建曝光
     */
    public static final String ZCM_IM_UNFIT_CONVERSATION_LIST_PAGE_CREATE = "zcm_im_unfit_conversation_list_page_create";


    /**
     * DeepLink打开页点返回按钮上报
     */
    public static final String ZCM_DEEPLINK_OPEN_BACKCLK = "zcm_link_open_back_click";
    /**
     * DeepLink打开页返回按钮展示上报
     */
    public static final String ZCM_DEEPLINK_OPEN_BACKSHOW = "zcm_link_open_back_show";

    /**
     * DeepLink打开页点关闭按钮上报
     */
    public static final String ZCM_DEEPLINK_OPEN_CLOSECLK = "zcm_link_open_close_click";

    /**
     * 不合适候选人标注流程中，点击标注按钮
     */
    public static final String ZCM_CONVERSATION_MARK_HANDLEVIEW_CLICK = "zcm_conversation_mark_handleview_click";

    /**
     * 需求：不合适候选人反馈弹窗展示
     */
    public static final String ZCM_CONVERSATION_MARK_UNFIT_REASON_SHOW = "zcm_conversation_mark_unfit_reason_show";

    /**
     * 需求：不合适候选人反馈弹窗点击提交按钮
     */
    public static final String ZCM_CONVERSATION_MARK_UNFIT_REASONS_SUBMIT = "zcm_conversation_mark_unfit_reasons_submit";

    /**
     * 需求：不合适候选人联盟入口点击
     */
    public static final String ZCM_CONVERSATION_MARK_BUTTON_CLICK = "zcm_conversation_mark_button_click";

    /**
     * 需求：不合适候选人联盟入口展示
     */
    public static final String ZCM_CONVERSATION_MARK_BUTTON_SHOW = "zcm_conversation_mark_button_show";

    /**
     * 需求：不合适候选人 会话列表展示合适运营卡片
     */
    public static final String ZCM_CONVERSATION_INTEREST_CARD_SHOW = "zcm_conversation_interest_card_show";


    /**
     * 需求：不合适候选人，点击不合适运营卡片（除了下面两个）
     */
    public static final String ZCM_CONVERSATION_INTEREST_CARD_UNFIT_CLICK = "zcm_conversation_interest_card_unfit_click";

    /**
     * 需求：不合适候选人，点击不合适运营卡片（找回入口）
     */
    public static final String ZCM_CONVERSATION_INTEREST_CARD_CHAT_CLICK = "zcm_conversation_interest_card_chat_click";

    /**
     * 需求：不合适的候选人，弹出不合适运营卡片反馈弹窗
     */
    public static final String ZCM_CONVERSATION_INTEREST_CARD_UNFIT_REASON_SHOW = "zcm_conversation_interest_card_unfit_reason_show";


    //公司店铺弹窗
    public static final String ZCM_COMPANY_SHOP_POP_SHOW = "zcm_company_shop_pop_show";
    /**
     * As with most constants here, the value is the constant name in lowercase. The value is the
     * reported event name, so renaming the constant does not change what is reported.
     */
    public static final String ZCM_COMPANY_SHOP_POP_SELECTED_CLICK = "zcm_company_shop_pop_selected_click";
    public static final String ZCM_COMPANY_SHOP_POP_DELETE_CLICK = "zcm_company_shop_pop_delete_click";

    //图片裁剪页
    public static final String ZCM_CROP_IMAGE_CANCEL_CLK = "zcm_crop_imgae_cancel_clk";
    public static final String ZCM_CROP_IMAGE_CONFIRM_CLK = "zcm_crop_image_confirm_clk";
    public static final String ZCM_CROP_IMAGE_PAGE_CREATE = "zcm_crop_image_page_create";

    //视频剪辑、编辑页
    public static final String ZCM_CUT_VIDEO_BACK_CLK = "zcm_video_clip_back_btn_clk";
    /**
     * The values say "video_clip" where the constant names say CUT_VIDEO. The back value above
     * ends in "back_btn_clk" and this one ends in "next_click", so the two clicks do not share a
     * suffix.
     */
    public static final String ZCM_CUT_VIDEO_NEXT_CLK = "zcm_video_clip_next_click";
    /**
     * Unlike its neighbours, this value follows the constant's own wording ("cut_video").
     */
    public static final String ZCM_CUT_VIDEO_PAGE_CREATE = "zcm_cut_video_page_create";
    /**
     * The constant says EDIT_VIDEO, but the value orders the words as "video_edit".
     */
    public static final String ZCM_EDIT_VIDEO_PAGE_CREATE = "zcm_video_edit_page_create";

    //投递简历列表引导
    public static final String ZCM_DROP_RESUME_ALL_LIST_GUIDE = "zcm_drop_resume_all_list_guide";
    /**
     * Each guide event comes as a show and click pair. The ALL_LIST and plain LIST values differ
     * only by "all_", so the two must not be swapped.
     */
    public static final String ZCM_DROP_RESUME_ALL_LIST_GUIDE_CLICK = "zcm_drop_resume_all_list_guide_click";
    public static final String ZCM_DROP_RESUME_LIST_GUIDE = "zcm_drop_resume_list_guide";
    public static final String ZCM_DROP_RESUME_LIST_GUIDE_CLICK = "zcm_drop_resume_list_guide_click";

    //IM锁定弹窗
    public static final String ZCM_DWGXQ_IMLOCKPOPUP_CONFIRM_CLICK = "zcm_dwgxq_imlockpopup_confirm_click";
    /**
     * The popup show, its confirm click above and the lock-entry click below are three distinct
     * events under the same "dwgxq" prefix.
     */
    public static final String ZCM_DWGXQ_IMLOCKPOPUP_SHOW = "zcm_dwgxq_imlockpopup_show";
    public static final String ZCM_DWGXQ_IMLOCK_CLICK = "zcm_dwgxq_imlock_click";

    //免费简历弹窗
    public static final String ZCM_FREE_RESUME_ALERT_CLOSE_CLICK = "zcm_free_resume_alert_close_click";
    public static final String ZCM_FREE_RESUME_ALERT_COMMUNICATE_CLICK = "zcm_free_resume_alert_communicate_click";
    /**
     * SUCCESS is a separate event from the COMMUNICATE click just above. One click and one success
     * are two reports, not one.
     */
    public static final String ZCM_FREE_RESUME_ALERT_COMMUNICATE_SUCCESS = "zcm_free_resume_alert_communicate_success";
    public static final String ZCM_FREE_RESUME_ALERT_SHOW = "zcm_free_resume_alert_show";

    /**
     * 职位详情页删除点击
     */
    public static final String ZCM_GJ_POSITION_DETAIL_DELETE_CLICK = "zcm_gj_position_detail_delete_click";

    //功能页弹窗
    public static final String ZCM_GONGNENGPAGE_ACCEPTCLICK = "zcm-gongnengpage-GBF-acceptclick";
    /**
     * The values in this group, including ZCM_GONGNENGPAGE_ACCEPTCLICK above, use hyphens and an
     * uppercase "GBF" instead of underscores. That constant's name leaves out GBF, but its value
     * keeps it. Changing case or separators yields a different event name.
     */
    public static final String ZCM_GONGNENGPAGE_GBF_REFUSECLICK = "zcm-gongnengpage-GBF-refuseclick";
    public static final String ZCM_GONGNENGPAGE_GBF_SHOW = "zcm-gongnengpage-GBF-show";
    public static final String ZCM_GONGNENGPAGE_GBF_XIEYICLICK = "zcm-gongnengpage-GBF-xieyiclick";

    //引导认证、绑定微信、上框引导
    public static final String ZCM_GUIDE_AUTH_NEW_DIALOG_GO_AUTH_CLICK = "zcm_guide_auth_new_dialog_go_auth_click";
    public static final String ZCM_GUIDE_AUTH_NEW_DIALOG_SHOW = "zcm_guide_auth_new_dialog_show";
    public static final String ZCM_GUIDE_BINDING_WX_ALERT_CLOSE_CLICK = "zcm_guide_binding_wx_alert_close_click";
    public static final String ZCM_GUIDE_BINDING_WX_ALERT_GO_CLICK = "zcm_guide_binding_wx_alert_go_click";
    public static final String ZCM_GUIDE_BINDING_WX_ALERT_SHOW = "zcm_guide_binding_wx_alert_show";
    public static final String ZCM_GUIDE_UPPER_FRAME_CLICK = "zcm_guide_upper_frame_click";
    public static final String ZCM_GUIDE_UPPER_FRAME_SHOW = "zcm_guide_upper_frame_show";

    //对我感兴趣
    public static final String ZCM_IMINTERESTED_CLICK = "zcm_iminterested_click";
    /**
     * Each NOJOB value pairs a show with the manage or publish click made from that state. NOVIEW
     * and VIEW are separate show events.
     */
    public static final String ZCM_IMINTERESTED_NOJOB_MANAGECLICK = "zcm_iminterested_nojob_manageclick";
    public static final String ZCM_IMINTERESTED_NOJOB_PUBLISHCLICK = "zcm_iminterested_nojob_publishclick";
    public static final String ZCM_IMINTERESTED_NOJOB_SHOW = "zcm_iminterested_nojob_show";
    public static final String ZCM_IMINTERESTED_NOVIEW_SHOW = "zcm_iminterested_noview_show";
    public static final String ZCM_IMINTERESTED_VIEWCLICK = "zcm_iminterested_viewclick";
    public static final String ZCM_IMINTERESTED_VIEW_SHOW = "zcm_iminterested_view_show";

    //IM简历
    public static final String ZCM_IMRESUME_CLICK = "zcm_imresume_click";
    /**
     * These values use the same NOJOB and NORESUME state words as the interest group above, but
     * with the "imresume" prefix, so the names stay distinct.
     */
    public static final String ZCM_IMRESUME_NOJOB_PUBLISHCLICK = "zcm_imresume_nojob_publishclick";
    public static final String ZCM_IMRESUME_NOJOB_SHOW = "zcm_imresume_nojob_show";
    public static final String ZCM_IMRESUME_NORESUME_INVITECLICK = "zcm_imresume_noresume_inviteclick";
    public static final String ZCM_IMRESUME_NORESUME_SHOW = "zcm_imresume_noresume_show";

    //IM AI邀约提示、AI语音
    public static final String ZCM_IM_AI_INVITE_TIPS_CLK = "zcm_im_ai_invite_tips_clk";
    /**
     * The TIPS events and the VOICE_LOSE events each form a show, click and close set. Keep each
     * suffix with its own prefix.
     */
    public static final String ZCM_IM_AI_INVITE_TIPS_CLOSE = "zcm_im_ai_invite_tips_close";
    public static final String ZCM_IM_AI_INVITE_TIPS_SHOW = "zcm_im_ai_invite_tips_show";
    public static final String ZCM_IM_AI_VOICE_LOSE_CLOSE_CLK = "zcm_im_ai_voice_lose_close_clk";
    public static final String ZCM_IM_AI_VOICE_LOSE_INVITE_CLK = "zcm_im_ai_voice_lose_invite_clk";
    public static final String ZCM_IM_AI_VOICE_LOSE_SHOW = "zcm_im_ai_voice_lose_show";

    //IM申请交换微信弹窗
    public static final String ZCM_IM_APPLY_EXCHANGE_WX_ALERT_DEFINE_CLICK = "zcm_im_apply_exchange_wx_alert_define_click";
    /**
     * The value ends in "cancel_click", so this constant reports the dialog's cancel click. The
     * string, not the constant name, is the event name that gets reported.
     */
    public static final String ZCM_IM_APPLY_EXCHANGE_WX_ALERT_POSITION_CLICK = "zcm_im_apply_exchange_wx_alert_cancel_click";
    /**
     * The show value pairs with the define click and the cancel-valued constant above it.
     */
    public static final String ZCM_IM_APPLY_EXCHANGE_WX_ALERT_SHOW = "zcm_im_apply_exchange_wx_alert_show";

    //IM聊天页
    public static final String ZCM_IM_CHAT_IMTOKENFAIL_REGISTERCLICK = "zcm_im_chat_imtokenfail_registerclick";
    /**
     * The register click is reported from the token-failure state whose show event follows.
     */
    public static final String ZCM_IM_CHAT_IMTOKENFAIL_SHOW = "zcm_im_chat_imtokenfail_show";
    public static final String ZCM_IM_CHAT_JIANLISUOYAO = "zcm_im_chat_jianlisuoyao";
    public static final String ZCM_IM_CHAT_NETWORKANOMALY_SHOW = "zcm_im_chat_networkanomaly_show";
    /**
     * RECEIVE and SEND form a pair that differs only in the last word of the value.
     */
    public static final String ZCM_IM_CRATE_RECEIVE = "zcm_im_crate_receive";
    public static final String ZCM_IM_CRATE_SEND = "zcm_im_crate_send";

    //IM下载简历
    public static final String ZCM_IM_DOWN_RESUME_BACK_CLICK = "zcm_im_down_resume_back_click";
    public static final String ZCM_IM_DOWN_RESUME_CLICK = "zcm_im_down_resume_click";
    public static final String ZCM_IM_DOWN_RESUME_SUCCESS = "zcm_im_down_resume_success";
    /**
     * This constant sits in the download-resume group, but its value has no "down_resume" part and
     * names a separate action.
     */
    public static final String ZCM_IM_DO_DELETE_INVALID_MB_ACTION = "zcm_im_do_delete_invalid_mb_action";

    //IM交换微信
    public static final String ZCM_IM_EXCHANGE_WX_BTN_CLICK = "zcm_im_exchange_wx_btn_click";
    /**
     * The card's cancel and define clicks are separate from the button click above, which has its
     * own value.
     */
    public static final String ZCM_IM_EXCHANGE_WX_CARD_CANCEL_CLICK = "zcm_im_exchange_wx_card_cancel_click";
    public static final String ZCM_IM_EXCHANGE_WX_CARD_DEFINE_CLICK = "zcm_im_exchange_wx_card_define_click";
    public static final String ZCM_IM_EXCHANGE_WX_CARD_SHOW = "zcm_im_exchange_wx_card_show";

    //IM虚假消息
    public static final String ZCM_IM_FALSE_MESSAGE_CLICK = "zcm_im_false_message_click";
    public static final String ZCM_IM_FALSE_MESSAGE_POP_CLICK = "zcm_im_false_message_pop_click";

    //IM快捷处理
    public static final String ZCM_IM_FASTHANDLE_ADD_REPLY_CLICK = "zcm_im_fastHandle_add_reply_click";
    /**
     * Most values in this group spell "fastHandle" with a capital H, but
     * ZCM_IM_FASTHANDLE_MSG_DATA and ZCM_IM_FAST_HANDLE_PROGRESS use lowercase "fasthandle". The
     * two spellings are different strings, so keep each one exactly as written.
     */
    public static final String ZCM_IM_FASTHANDLE_CANCEL_QUICK_REPLY_CLICK = "zcm_im_fastHandle_cancel_quick_reply_click";
    public static final String ZCM_IM_FASTHANDLE_COMMON_MESSAGE_BUTTON_CLICK = "zcm_im_fastHandle_common_message_button_click";
    public static final String ZCM_IM_FASTHANDLE_COMMON_MESSAGE_CLICK = "zcm_im_fastHandle_common_message_click";
    public static final String ZCM_IM_FASTHANDLE_CONTINUE_COMMUNICATE_CLICK = "zcm_im_fastHandle_continue_communicate_click";
    public static final String ZCM_IM_FASTHANDLE_KEYBOARD_BUTTON_CLICK = "zcm_im_fastHandle_keyboard_button_click";
    /**
     * The lowercase "fasthandle" here differs from the "fastHandle" used by its neighbours.
     * Changing the case would produce a different event name.
     */
    public static final String ZCM_IM_FASTHANDLE_MSG_DATA = "zcm_im_fasthandle_msg_data";
    /**
     * This value and the next two have no "zcm_" prefix, unlike the rest of the fast-handle group.
     * A search or filter on "zcm_" will not find these three events.
     */
    public static final String ZCM_IM_FASTHANDLE_PAGE_CREATE = "fasthandle_page_create";
    public static final String ZCM_IM_FASTHANDLE_PAGE_LEFT_BTN_CLK = "fasthandle_page_left_btn_clk";
    public static final String ZCM_IM_FASTHANDLE_PAGE_RIGHT_BTN_CLK = "fasthandle_page_right_btn_clk";
    public static final String ZCM_IM_FASTHANDLE_QUICK_REPLY_CLICK = "zcm_im_fastHandle_quick_reply_click";
    public static final String ZCM_IM_FASTHANDLE_TEXTVIEW_CLICK = "zcm_im_fastHandle_textview_click";
    public static final String ZCM_IM_FAST_HANDLE_COMPLETE_SHOW = "zcm_im_fastHandle_complete_show";
    public static final String ZCM_IM_FAST_HANDLE_ENTRANCE_CLICK = "zcm_im_fastHandle_entrance_click";
    public static final String ZCM_IM_FAST_HANDLE_ENTRANCE_SHOW = "zcm_im_fastHandle_entrance_show";
    public static final String ZCM_IM_FAST_HANDLE_PAGE_SHOW = "zcm_im_fastHandle_page_show";
    public static final String ZCM_IM_FAST_HANDLE_PHONE_CLICK = "zcm_im_fastHandle_phone_click";
    /**
     * This value also uses lowercase "fasthandle", while the entrance, page and phone values
     * beside it use "fastHandle".
     */
    public static final String ZCM_IM_FAST_HANDLE_PROGRESS = "zcm_im_fasthandle_progress";
    public static final String ZCM_IM_FAST_HANDLE_UNFIT_CLICK = "zcm_im_fastHandle_unfit_click";

    /**
     * IM获取联系方式提示展示
     */
    public static final String ZCM_IM_GET_CONTACT_DETAIL_TIP_SHOW = "zcm_im_get_contact_detail_tip_show";

    //IM猜你想回卡片
    public static final String ZCM_IM_GUESS_REPLY_CARD_AUTO_DISMISS = "zcm_im_guess_reply_card_auto_dismiss";
    /**
     * AUTO_DISMISS is reported apart from the CLOSE click, so a card dismissed without a tap has
     * its own event name.
     */
    public static final String ZCM_IM_GUESS_REPLY_CARD_CLOSE_CLK = "zcm_im_guess_reply_card_close_clk";
    public static final String ZCM_IM_GUESS_REPLY_CARD_EDIT_CLK = "zcm_im_guess_reply_card_edit_clk";
    public static final String ZCM_IM_GUESS_REPLY_CARD_SEND_CLK = "zcm_im_guess_reply_card_send_clk";
    public static final String ZCM_IM_GUESS_REPLY_CARD_SHOW = "zcm_im_guess_reply_card_show";

    //IM会话列表
    public static final String ZCM_IM_LAHEI_MESSAGE_SHOW = "zcm_im_lahei_message_show";
    public static final String ZCM_IM_LIST_FACE_INTER_CLICK = " zcm_im_list_face_inter_click";
    /**
     * The value says "conversation_unfit" while the constant says LIST_UNFIT, so it does not share
     * the "zcm_im_list_" prefix of its group.
     */
    public static final String ZCM_IM_LIST_UNFIT_CLICK = "zcm_im_conversation_unfit_click";

    //IM消息长按功能
    public static final String ZCM_IM_MESSAGE_FUNCTION_ADD_REPLY_CLK = "zcm_im_message_function_add_reply_clk";
    /**
     * The add-reply and copy clicks follow the long-press menu show event below.
     */
    public static final String ZCM_IM_MESSAGE_FUNCTION_COPY_CLK = "zcm_im_message_function_copy_clk";
    public static final String ZCM_IM_MESSAGE_FUNCTION_SHOW = "zcm_im_message_function_show";

    //IM在线语音
    public static final String ZCM_IM_ONLINE_VOICE_CALL_CLK = "zcm_im_online_voice_call_clk";
    /**
     * The call and close clicks both belong to the tips shown by the TIPS_SHOW event below.
     */
    public static final String ZCM_IM_ONLINE_VOICE_CLOSE_CLK = "zcm_im_online_voice_close_clk";
    public static final String ZCM_IM_ONLINE_VOICE_TIPS_SHOW = "zcm_im_online_voice_tips_show";

    //IM其他
    public static final String ZCM_IM_POST_CARD_SHOW = "zcm_im_post_card_show";
    public static final String ZCM_IM_SDK_TIP_SHOW = "zcm_im_sdk_tip_show";
    public static final String ZCM_IM_TIPS = "zcm_im_tips";
    public static final String ZCM_IM_UNKNOWN_MSG = "zcm_im_unknown_msg";
    /**
     * This is a separate event name from ZCM_IM_UNKNOWN_MSG above, not a variant of it. Both can
     * be reported for the same message.
     */
    public static final String ZCM_IM_UNKNOWN_MSG_AFTER_FILTER = "zcm_im_unknown_msg_after_filter";
    /**
     * The value contains an uppercase M and a hyphen ("done_Mark-clk"), so it does not match an
     * all-lowercase, underscore-only form of the same words.
     */
    public static final String ZCM_IM_VOICE_DONE_MARK_CLK = "zcm_im_voice_done_Mark-clk";
    public static final String ZCM_IM_VOICE_DONE_SHOW = "zcm_im_voice_done_show";

    //意向投递
    public static final String ZCM_INTENTION_POST_CALLPOP_SHOW = "zcm_intention_post_callpop_show";
    public static final String ZCM_INTENTION_POST_CALLPOP_YES = "zcm_intention_post_callpop_yes";
    /**
     * The constant names in this group end in CLK, but their values end in "click". Look these
     * events up by value, not by constant name.
     */
    public static final String ZCM_INTENTION_POST_CHAT_CLK = "zcm_intention_post_chat_click";
    public static final String ZCM_INTENTION_POST_FEEDBACK_CLK = "zcm_intention_post_feedback_click";
    /**
     * DONE is its own event, separate from the feedback click above.
     */
    public static final String ZCM_INTENTION_POST_FEEDBACK_DONE = "zcm_intention_post_feedback_done";
    public static final String ZCM_INTENTION_UNFIT_CLK = "zcm_intention_unfit_click";
    public static final String ZCM_INTENTION_UNFIT_SHOW = "zcm_intention_unfit_show";

    /**
     * 对我感兴趣列表项展示
     */
    public static final String ZCM_INTEREST_ME_ITEM_SHOW = "zcm_interest_me_item_show";

    //面试
    public static final String ZCM_INTERVIEW_ADDRESS_CLICK = "zcm_interview_address_click";
    /**
     * The AGREE_LIST and COMPLETE_LIST values each pair a list with its click event. The AI values
     * below use a "_show" or "_clk" suffix instead of "_click".
     */
    public static final String ZCM_INTERVIEW_AGREE_LIST_CLICK = "zcm_interview_agree_list_click";
    public static final String ZCM_INTERVIEW_AGREE_LIST_SHOW = "zcm_interview_agree_list_show";
    public static final String ZCM_INTERVIEW_AI_CARD_SHOW = "zcm_interview_ai_card_show";
    /**
     * The constant name reads VDEO, while the value reads "video_clk"; the value is what gets
     * reported.
     */
    public static final String ZCM_INTERVIEW_AI_CARD_VDEO_CLK = "zcm_interview_ai_card_video_clk";
    public static final String ZCM_INTERVIEW_AI_INTER_ROOM_LIST_SHOW = "zcm_interview_ai_inter_room_list_show";
    public static final String ZCM_INTERVIEW_AI_TIPS_SHOW = "zcm_interview_ai_tips_show";
    public static final String ZCM_INTERVIEW_CANCEL_CLICK = "zcm_interview_cancel_click";
    public static final String ZCM_INTERVIEW_COMPLETE_LIST_CLICK = "zcm_interview_complete_list_click";

}
