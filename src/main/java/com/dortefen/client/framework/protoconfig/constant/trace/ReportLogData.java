package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Each field is static final with a literal initializer, so javac copies the string into every
 * class that reads it. After changing a value, recompile every module that uses the field, or the
 * old string stays in bytecode built earlier. Every value in this class is distinct, so each
 * string maps back to exactly one field. Keep new values distinct too.
 */
public class ReportLogData {

    /**
     * The value keeps the mixed-case "topTip". String.equals is case-sensitive, so changing the
     * case produces a different key.
     */
    public static final String AUTH_GUIDE_TOP_TIP_SHOW = "auth_guide_topTip_show";
    public static final String AUTH_GUIDE_TOP_TIP_CLICK = "auth_guide_tipTip_click";
    public static final String AUTH_GUIDE_ALERT_SHOW = "auth_guide_alert_show";
    public static final String AUTH_GUIDE_ALERT_CONFIRM = "auth_guide_alert_confirm";
    public static final String AUTH_GUIDE_ALERT_CANCEL = "auth_guide_alert_cancel";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_SHOW = "auth_guide_pub_succ_tip_show";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_CONFIRM = "auth_guide_pub_succ_tip_confirm";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_CANCEL = "auth_guide_pub_succ_tip_cancel";

    public static final String AUTH_LIST_BACK_CLICK = "auth_list_back_click";
    public static final String AUTH_PAGE_AUTH_CLICK = "auth_page_auth_click";
    public static final String AUTH_PAGE_SKIP_CLICK = "auth_page_skip_click";
    public static final String AUTH_PAGE_SHOW = "auth_page_show";
    public static final String AUTH_PAGE_LIST_ITEM_CLICK = "auth_page_list_item_click";
    public static final String AUTH_PAGE_LIST_ITEM_SHOW = "auth_page_list_item_show";
    public static final String AUTH_PAGE_LIST_SHOW = "auth_page_list_show";


    public static final String AUTHENTICATION_TIP_DIALOG_CLICK = "authentication_tip_dialog_click";

    public static final String BANGJOB_SMARTINVITE_CLICK_FROM_ASSISTANT = "bangjob_smartInvite_click_from_assistant";
    public static final String BANGJOB_SMARTINVITE_CLICK_FROM_LIST = "bangjob_smartInvite_click_from_list";


    /**
     * Neither value shares words with its field name. Only the string exists at runtime. Renaming
     * the field leaves the key unchanged, while editing the value changes the key even though the
     * name stays the same.
     */
    public static final String BJOB_AUTHEN_BIND_SHOWEN_58_2GJ="bjob_gj_resume_down_allow_show";
    public static final String BJOB_AUTHEN_BIND_CONFIRM_58_2GJ="bjob_gj_resume_down_allow_ok_click";

    public static final String BBJOB_PUB_GUIDE_SHOW_COMP_PUB_SUCCESS = "bbjob_pub_guide_show_comp_pub_success";
    public static final String BBJOB_PUB_GUIDE_SHOW_RADAR_PUB_SUCCESS = "bbjob_pub_guide_show_radar_pub_success";

    /**
     * Field names and values follow different patterns in this block. Match on the value, and
     * never derive the value from the field name.
     */
    public static final String BJOB_58_RESUME_DETAIL_SHOW_58="bjob_jlx_58_show";
    public static final String BJOB_58_RESUME_DETAIL_PHONE_58="bjob_jlxq_chaklxfs_58_click";
    /**
     * In these six fields, names containing MEMBER map to "_vip_" values and the others map to
     * "_novip_". The name suffixes RECOMMEND and MORE map to "buy_click" and "list_click".
     */
    public static final String BJOB_BUY_GJ_RESUME_GUIDE_58_2GJ ="bjob_gj_resume_resource_novip_show";
    public static final String BJOB_BUY_GJ_RESUME_BY_RECOMMEND_58_2GJ ="bjob_gj_resume_resource_novip_buy_click";
    public static final String BJOB_BUY_GJ_RESUME_BY_MORE_58_2GJ ="bjob_gj_resume_resource_novip_list_click";
    public static final String BJOB_BUY_GJ_RESUME_MEMBER_GUIDE_58_2GJ ="bjob_gj_resume_resource_vip_show";
    public static final String BJOB_BUY_GJ_RESUME_MEMBER_BY_RECOMMEND_58_2GJ ="bjob_gj_resume_resource_vip_buy_click";
    public static final String BJOB_BUY_GJ_RESUME_MEMBER_BY_MORE_58_2GJ ="bjob_gj_resume_resource_vip_list_click";

    public static final String BJOB_ANALYSIS_PAGE_SHOW="bjob_competitve_show";

    public static final String BJOB_AI_INTERVIEW_CARD_CLICK_TO_WORD="bjob_ai_interview_card_click_to_word";

    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_CHANGE_SUBJECT="bjob_ai_interview_play_detail_change_subject";

    public static final String BJOB_AI_INTERVIEW_WORD_BUTTON_SHOW="bjob_ai_interview_word_button_show";
    public static final String BJOB_AI_INTERVIEW_WORD_BUTTON_CLICK="bjob_ai_interview_word_button_click";
    public static final String BJOB_AI_INTERVIEW_WORD_BUTTON_RETRACT="bjob_ai_interview_word_button_retract";

    /**
     * The value keeps the capital T in "videoText".
     */
    public static final String BJOB_AI_INTERVIEW_VIDEOTEXT_SHOW="bjob_ai_interview_videoText_show";

    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_USER_ICON_CLICK="bjob_ai_interview_play_detail_user_icon_click";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_USER_ICON_CLICK_RESUME="bjob_ai_interview_play_detail_user_icon_click_resume";

    public static final String BJOB_AI_INTERVIEW_MARK_BUTTON_SHOW="bjob_ai_interview_mark_button_show";
    public static final String BJOB_AI_INTERVIEW_MARK_BUTTON_RETRACT="bjob_ai_interview_mark_button_retract";
    public static final String BJOB_AI_INTERVIEW_MARK_WINDOW_SUIT_CLICK="bjob_ai_interview_mark_window_suit_click";
    public static final String BJOB_AI_INTERVIEW_MARK_WINDOW_UNSUIT_CLICK="bjob_ai_interview_mark_window_unsuit_click";

    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_NETWORK_TIP = "bjob_ai_interview_play_detail_network_tip";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_NETWORK_TIP_EXIT = "bjob_ai_interview_play_detail_network_tip_exit";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_NETWORK_TIP_PLAY = "bjob_ai_interview_play_detail_network_tip_play";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_SCROLL = "bjob_ai_interview_play_detail_scroll";

    public static final String BJOB_AI_INTER_ROOM_ENTRY_CLICK = "bjob_ai_inter_room_entry_click";

    public static final String BJOB_AI_INTER_ROOM_MAIN_SHOW = "bjob_ai_inter_room_main_show";
    public static final String BJOB_AI_INTER_ROOM_MAIN_BTN_OPEN_CLICK = "bjob_ai_inter_room_main_btn_open_click";
    public static final String BJOB_AI_INTER_ROOM_MAIN_TOAST_OPEN_FAIL_SHOW = "bjob_ai_inter_room_main_toast_open_fail_show";

    public static final String BJOB_AI_INTER_ROOM_LIST_EMPTY_STATE_GUIDE_SHOW = "bjob_ai_inter_room_list_empty_state_guide_show";
    public static final String BJOB_AI_INTER_ROOM_LIST_EMPTY_STATE_GUIDE_CLICK = "bjob_ai_inter_room_list_empty_state_guide_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_CLOSE_STATE_GUIDE_CLICK = "bjob_ai_inter_room_list_close_state_guide_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_CLOSE_STATE_GUIDE_SHOW = "bjob_ai_inter_room_list_close_state_guide_show";

    public static final String BJOB_AI_INTER_ROOM_LIST_VIDEO_CLICK = "bjob_ai_inter_room_list_video_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_PHONE_CLICK = "bjob_ai_inter_room_list_phone_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_RESUME_DETAIL_CLICK = "bjob_ai_inter_room_list_resume_detail_click";

    public static final String BJOB_AI_INTER_ROOM_PLAYER_BACKBTN_MARK_SUIT_CLICK = "bjob_ai_inter_room_player_backbtn_mark_suit_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_BACKBTN_MARK_NOTSUIT_CLICK = "bjob_ai_inter_room_player_backbtn_mark_notsuit_click";

    public static final String BJOB_AI_INTER_ROOM_PLAYER_MORE_BTN_CILCK = "bjob_ai_inter_room_player_more_btn_cilck";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_MORE_SUIT_CILCK = "bjob_ai_inter_room_player_more_suit_cilck";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_MORE_NOTSUIT_CILCK = "bjob_ai_inter_room_player_more_notsuit_cilck";

    public static final String BJOB_AI_INTER_ROOM_PLAYER_JB_SHOW = "bjob_ai_inter_room_player_jb_show";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_JB_SUBMIT_CLICK = "bjob_ai_inter_room_player_jb_submit_click";

    public static final String BJOB_AI_INTER_ROOM_PLAYER_CHECK_QUESTION_CLICK = "bjob_ai_inter_room_player_check_question_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_PAGE_SHOW = "bjob_ai_inter_room_player_play_finish_page_show";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_REPLAY_CLICK = "bjob_ai_inter_room_player_play_finish_replay_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_MARK_SUIT_CLICK = "bjob_ai_inter_room_player_play_finish_mark_suit_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_MARK_NOTSUIT_CLICK = "bjob_ai_inter_room_player_play_finish_mark_notsuit_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_NEXT_CLICK = "bjob_ai_inter_room_player_play_finish_next_click";

    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_BTN_MORE_CLOSE_CLICK = "bjob_ai_inter_room_job_list_btn_more_close_click";
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_BTN_MORE_OPTION_CLICK = "bjob_ai_inter_room_job_list_btn_more_option_click";
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_BTN_MORE_CLICK = "bjob_ai_inter_room_job_list_btn_more_click";

    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_OPTION_COMMIT_CLICK = "bjob_ai_inter_room_job_list_dialog_option_commit_click";
    /**
     * CONFIRM in the field name corresponds to "commit" in the value. This matches the
     * "option_commit" key on the line above.
     */
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_CLOSE_CONFIRM_CLICK = "bjob_ai_inter_room_job_list_dialog_close_commit_click";

    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_SUCCESS_SHOW = "bjob_ai_inter_room_job_list_dialog_success_show";
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_SUCCESS_BTN_CLICK = "bjob_ai_inter_room_job_list_dialog_success_btn_click";

    /**
     * From here through the configdetail, invite, mark and videoplay fields, the values start with
     * "aiinterview_" rather than "bjob_". A prefix test on "bjob_" matches none of them, even
     * though the field names start with BJOB_.
     */
    public static final String BJOB_AI_INTERVIEW_ACTIVITY_PAGE_CREATE="aiinterview_activity_page_create";

    public static final String BJOB_AI_INTERVIEW_QAEDIT_PAGE_CREATE="aiinterview_qaedit_page_create";
    public static final String BJOB_AI_INTERVIEW_QAEDIT_PAGE_SAVE_BTN_CLK="aiinterview_qaedit_page_save_btn_clk";
    public static final String BJOB_AI_INTERVIEW_QAEDIT_PAGE_CANCEL_BTN_CLK="aiinterview_qaedit_page_cancel_btn_clk";

    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_CREATE="aiinterview_configlist_page_create";
    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_CELL_CLK="aiinterview_configlist_page_cell_clk";
    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_BACK_BTN_CLK="aiinterview_configlist_page_back_btn_clk";
    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_TITLE_BTN_CLICK="aiinterview_configlist_page_title_btn_click";

    public static final String BJOB_AI_INTERVIEW_INVITE_PAGE_EDIT_BTN_CLK="aiinterview_invite_page_edit_btn_clk";
    public static final String BJOB_AI_INTERVIEW_INVITE_PAGE_SEND_BTN_CLK="aiinterview_invite_page_send_btn_clk";
    public static final String BJOB_AI_INTERVIEW_INVITE_PAGE_CLOSE_BTN_CLK="aiinterview_invite_page_close_btn_clk";

    public static final String BJOB_AI_INTERVIEW_MARK_PAGE_SUIT_BTN_CLK="aiinterview_mark_page_suit_btn_clk";
    public static final String BJOB_AI_INTERVIEW_MARK_PAGE_UNSUIT_BTN_CLK="aiinterview_mark_page_unsuit_btn_clk";
    public static final String BJOB_AI_INTERVIEW_MARK_PAGE_CLOSE_BTN_CLK="aiinterview_mark_page_close_btn_clk";

    public static final String BJOB_AI_INTERVIEW_CONFIGDETAIL_PAGE_CREATE="aiinterview_configdetail_page_create";
    public static final String BJOB_AI_INTERVIEW_CONFIGDETAIL_PAGE_SAVE_BTN_CLK="aiinterview_configdetail_page_save_btn_clk";

    public static final String BJOB_AI_INTERVIEW_VIDEOPLAY_PAGE_MARK_CONFIRM_BTN_CLK="aiinterview_videoplay_page_mark_confirm_btn_clk";
    public static final String BJOB_AI_INTERVIEW_VIDEOPLAY_PAGE_BACK_BTN_CLK="aiinterview_videoplay_page_back_btn_clk";

    /**
     * These values start with "zcm_", not "bjob_", so grouping by the BJOB_AI_INTER_ field prefix
     * does not carry over to the strings.
     */
    public static final String BJOB_AI_INTER_RANK_DIALOG_CHAT1_CLICK="zcm_jiliwechat1_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_CHAT2_CLICK="zcm_jiliwechat2_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_SHARE_CLICK="zcm_jilishare_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_CLOSE_CLICK="zcm_jiliclick_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_SHOW="zcm_jilitc_show";

    /**
     * The value contains "_time_", which the field name lacks. Compare against the string itself.
     */
    public static final String BJOB_CHAT_INVITATION_ALERT_SHOW="bjob_chat_invitation_time_alert_show";

    public static final String BJOB_CHAT_NOANSWER_SUM="bjob_chat_noanswer_sum";

    public static final String BJOB_CHAT_POST_LINK_CLICK = "bjob_chat_post_link_click";
    public static final String BJOB_CHAT_POST_LIST_SHOW = "bjob_chat_post_list_show";

    public static final String BJOB_CHAT_TOOL_TAKE_PHOTO_BTN_CLICK="bjob_chat_tool_take_photo_btn_click";
    public static final String BJOB_CHAT_TOOL_SEND_PIC_BTN_CLICK="bjob_chat_tool_send_pic_btn_click";
    public static final String BJOB_CHAT_TOOL_INFO_BTN_CLICK="bjob_chat_tool_info_btn_click";

    public static final String BJOB_CHAT_UPLOAD_PIC_BACK_BTN_CLICK="bjob_chat_upload_pic_back_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_PREVIEW_BTN_CLICK="bjob_chat_upload_pic_preview_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_CANCLE_BTN_CLICK="bjob_chat_upload_pic_cancle_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_DONE_BTN_CLICK="bjob_chat_upload_pic_done_btn_click";

    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_SHOW = "behavior_guide_positionchoose_show";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_SEARCH = "behavior_guide_positionchoose_search";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_CLOSE = "behavior_guide_positionchoose_close";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_CLK = "behavior_guide_positionchoose_clk";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_RESULTCLK = "behavior_guide_positionchoose_resultclk";
    public static final String BEHAVIOR_GUIDE_OTHERPOSITION_CLK = "behavior_guide_otherposition_clk";


    public static final String BJOB_BUSINESS_ENTRY_CLICK="bjob_business_entry_click";
    /**
     * Unlike the entry key above, the two assistant values have no "bjob_" prefix.
     */
    public static final String BJOB_ASSISTANT_PAGE_CREATE="assistant_page_create";
    public static final String BJOB_ASSISTANT_PAGE_CELL_CLK="assistant_page_cell_clk";


    public static final String BJOB_CHAT_RECEIVE_CANCEL_SUM="bjob_chat_receive_cancel_sum";
    public static final String BJOB_CHAT_START_CANCEL_SUM="bjob_chat_start_cancel_sum";
    public static final String BJOB_CHAT_RECEIVE_REFUSED_SUM="bjob_chat_receive_refused_sum";
    public static final String BJOB_CHAT_START_REFUSED_SUM="bjob_chat_start_refused_sum";
    public static final String BJOB_CHAT_START_SUCCESS_SUM="bjob_chat_start_success_sum";

    public static final String BJOB_BS_IM_INTER_SHOW = "bjob_bs_im_inter_show";
    public static final String BJOB_BS_IM_INTER_CLICK = "bjob_bs_im_inter_click";

    public static final String BJOB_CHAT_FASTASK_VIDEO_INTERVIEW_CLICK = "bjob_chat_fastask_video_interview_click";

    public static final String BJOB_CHAT_FACE_LOOK_RESUME_CLICK = "bjob_chat_face_look_resume_click";

    public static final String BJOB_CHAT_FACE_VOICE_HANDSFREE_ON_CLICK = "bjob_chat_face_voice_handsfree_on_click";
    public static final String BJOB_CHAT_FACE_VOICE_HANDSFREE_OFF_CLICK = "bjob_chat_face_voice_handsfree_off_click";

    public static final String BJOB_CHAT_FACE_VIDEO_CV_CLICK = "bjob_chat_face_video_cv_click";

    public static final String BJOB_CHAT_VOICE_ANSWER_CANCEL_CLICK = "bjob_chat_voice_answer_cancel_click";
    public static final String BJOB_CHAT_VIDEO_SHOW_CANCEL_CLICK = "bjob_chat_video_show_cancel_click";
    public static final String BJOB_CHAT_VIDEO_SHOW_ACCEPT_CLICK = "bjob_chat_video_show_accept_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_VOICE_CLICK = "bjob_chat_video_answer_voice_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_CANCEL_CLICK = "bjob_chat_video_answer_cancel_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_RETRACT_CLICK = "bjob_chat_video_answer_retract_click";
    public static final String BJOB_CHAT_VIDEO_SEND_VOICE_CLICK = "bjob_chat_video_send_voice_click";
    public static final String BJOB_CHAT_VIDEO_SEND_CANCEL_CLICK = "bjob_chat_video_send_cancel_click";
    public static final String BJOB_CHAT_VIDEO_ANSWER_CAMERA_CLICK = "bjob_chat_video_answer_camera_click";
    public static final String BJOB_CHAT_VIDEO_SHOW_VOICE_CLICK = "bjob_chat_video_show_voice_click";
    public static final String BJOB_CHAT_VIDEO_MSG_CLICK = "bjob_chat_video_msg_click";

    public static final String BJOB_CHAT_CONNECT_SUCCESS_TIME = "bjob_chat_connect_success_time";
    public static final String BJOB_CHAT_VIDEO_CALL_TIME = "bjob_chat_video_call_time";


    public static final String BJOB_CHAT_VIDEO_ICON_CLICK = "bjob_chat_video_icon_click";
    /**
     * The value joins "videotip" without an underscore, while the field name splits VIDEO_TIP. A
     * search for "video_tip" does not find either key.
     */
    public static final String BJOB_CHAT_VIDEO_TIP_CLICK = "bjob_chat_videotip_click";
    public static final String BJOB_CHAT_VIDEO_TIP_SHOW = "bjob_chat_videotip_show";


    /**
     * The values keep the mixed-case "headPortrait". The only difference between the two keys is
     * the "_b_" or "_c_" segment.
     */
    public static final String BJOB_CHAT_B_HEADPORTRAIT_IMG_CLICK = "bjob_chat_b_headPortrait_img_click";
    public static final String BJOB_CHAT_C_HEADPORTRAIT_IMG_CLICK = "bjob_chat_c_headPortrait_img_click";

    public static final String BJOB_CALL_PAY_ORDER_EMPTY = "bjob_call_pay_order_empty";

    /**
     * All six values start with "zcm_rank_". BJOB_58 appears only in the field names.
     */
    public static final String BJOB_58_ZCM_RANK_BD_SHOW = "zcm_rank_bd_show";
    public static final String BJOB_58_ZCM_RANK_ZDYD1_CLICK = "zcm_rank_zdyd1_click";
    public static final String BJOB_58_ZCM_RANK_ZDYD1_SHOW = "zcm_rank_zdyd1_show";
    public static final String BJOB_58_ZCM_RANK_ZDYD2_SHOW = "zcm_rank_zdyd2_show";
    public static final String BJOB_58_ZCM_RANK_JZYD_SHOW = "zcm_rank_jzyd_show";
    public static final String BJOB_58_ZCM_RANK_JZYD_CLICK = "zcm_rank_jzyd_click";

    /**
     * This value starts with "zcm_msg_", although the field name sits with the BJOB_AI_INTER_ROOM_
     * group. It is the only value in this class containing "airoom".
     */
    public static final String BJOB_AI_INTER_ROOM_LIST_SETTING_CLICK = "zcm_msg_interview_airoom_setting_b_click";

}
