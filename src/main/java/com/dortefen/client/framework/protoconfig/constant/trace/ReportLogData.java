/*
 * Declares the event-name strings used for tracking, as one public static final String field per
 * key and nothing else: the class has no methods, no mutable state and no control flow. The value
 * text, not the field name, is what any recorded event carries, and the values follow no single
 * scheme. Prefixes include bjob_, zcm_, zp_, job_, b_ and bare words, and some values use hyphens
 * or upper-case letters. Each field is initialised from a literal, so it is a compile-time
 * constant that javac copies into every class referring to it. Classes that refer to a field must
 * be recompiled after its value changes.
 */
package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * All members are static constants, so code reaches them through the class name or a static import
 * and never needs an object. Because no constructor is declared, Java still supplies a public
 * no-argument one, but an instance would hold nothing the static fields do not. Field values are
 * String literals, which the JVM interns, so two fields with equal text share one String object.
 * Comparisons should still use equals, because strings built at run time are not interned and ==
 * would fail on them.
 */
public class ReportLogData {

    /**
     * The eight auth_guide_ values split into three surfaces: a top tip (show, click), an alert
     * (show, confirm, cancel) and a pub_succ tip (show, confirm, cancel). Every show value ends
     * _show and every action ends with its own verb, so a suffix filter on _show returns one row
     * per surface. The camel-case topTip segment is part of the key. String.equals and hashCode
     * are case-sensitive, so a lower-case spelling such as auth_guide_toptip_show would count as a
     * different event.
     */
    public static final String AUTH_GUIDE_TOP_TIP_SHOW = "auth_guide_topTip_show";
    public static final String AUTH_GUIDE_TOP_TIP_CLICK = "auth_guide_tipTip_click";
    public static final String AUTH_GUIDE_ALERT_SHOW = "auth_guide_alert_show";
    public static final String AUTH_GUIDE_ALERT_CONFIRM = "auth_guide_alert_confirm";
    public static final String AUTH_GUIDE_ALERT_CANCEL = "auth_guide_alert_cancel";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_SHOW = "auth_guide_pub_succ_tip_show";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_CONFIRM = "auth_guide_pub_succ_tip_confirm";
    public static final String AUTH_GUIDE_PUB_SUCC_TIP_CANCEL = "auth_guide_pub_succ_tip_cancel";

    /**
     * These seven values use two stems. The back click sits under auth_list_ and the other six sit
     * under auth_page_, so a prefix query on auth_page_ returns six rows and misses the back
     * click. Within auth_page_, list_item_show, list_item_click and list_show share list_. A
     * startsWith check on auth_page_list_ therefore matches three values, and exact matching is
     * needed to separate list_show from list_item_show.
     */
    public static final String AUTH_LIST_BACK_CLICK = "auth_list_back_click";
    public static final String AUTH_PAGE_AUTH_CLICK = "auth_page_auth_click";
    public static final String AUTH_PAGE_SKIP_CLICK = "auth_page_skip_click";
    public static final String AUTH_PAGE_SHOW = "auth_page_show";
    public static final String AUTH_PAGE_LIST_ITEM_CLICK = "auth_page_list_item_click";
    public static final String AUTH_PAGE_LIST_ITEM_SHOW = "auth_page_list_item_show";
    public static final String AUTH_PAGE_LIST_SHOW = "auth_page_list_show";


    /**
     * The value spells out authentication instead of using the auth_ stem above. As a worked
     * check, "authentication_tip_dialog_click".startsWith("auth") is true, but startsWith("auth_")
     * is false because the fifth character is e, not an underscore. A filter written for the auth_
     * family therefore leaves this value out.
     */
    public static final String AUTHENTICATION_TIP_DIALOG_CLICK = "authentication_tip_dialog_click";

    public static final String BANGJOB_SMARTINVITE_CLICK_FROM_ASSISTANT = "bangjob_smartInvite_click_from_assistant";
    public static final String BANGJOB_SMARTINVITE_CLICK_FROM_LIST = "bangjob_smartInvite_click_from_list";


    /**
     * The field names and their values share almost no words here. BJOB_AUTHEN_BIND_SHOWEN_58_2GJ
     * holds a bjob_gj_resume_down_allow_ value, and the confirm field ends _ok_click. Code
     * searches should use the field name and log searches should use the value. Renaming a field
     * leaves the value unchanged, and editing a value leaves the name unchanged.
     */
    public static final String BJOB_AUTHEN_BIND_SHOWEN_58_2GJ="bjob_gj_resume_down_allow_show";
    public static final String BJOB_AUTHEN_BIND_CONFIRM_58_2GJ="bjob_gj_resume_down_allow_ok_click";

    /**
     * Both values begin with bbjob_, a different prefix from the bjob_ carried by most constants
     * here, and they differ only in comp versus radar before _pub_success. A prefix query on bjob_
     * does not return either value, because the second character of bbjob_ is b rather than j.
     */
    public static final String BBJOB_PUB_GUIDE_SHOW_COMP_PUB_SUCCESS = "bbjob_pub_guide_show_comp_pub_success";
    public static final String BBJOB_PUB_GUIDE_SHOW_RADAR_PUB_SUCCESS = "bbjob_pub_guide_show_radar_pub_success";

    /**
     * Two stems appear in this run. The resume-detail pair uses bjob_jlx_ and bjob_jlxq_ and keeps
     * 58 in its values. The six purchase values use bjob_gj_resume_resource_ and split into novip_
     * and vip_ branches, each with _show, _buy_click and _list_click. Because the text novip_
     * contains vip_, a substring search for vip_ matches all six values. A prefix search on
     * bjob_gj_resume_resource_vip_ matches only the vip branch.
     */
    public static final String BJOB_58_RESUME_DETAIL_SHOW_58="bjob_jlx_58_show";
    public static final String BJOB_58_RESUME_DETAIL_PHONE_58="bjob_jlxq_chaklxfs_58_click";
    public static final String BJOB_BUY_GJ_RESUME_GUIDE_58_2GJ ="bjob_gj_resume_resource_novip_show";
    public static final String BJOB_BUY_GJ_RESUME_BY_RECOMMEND_58_2GJ ="bjob_gj_resume_resource_novip_buy_click";
    public static final String BJOB_BUY_GJ_RESUME_BY_MORE_58_2GJ ="bjob_gj_resume_resource_novip_list_click";
    public static final String BJOB_BUY_GJ_RESUME_MEMBER_GUIDE_58_2GJ ="bjob_gj_resume_resource_vip_show";
    public static final String BJOB_BUY_GJ_RESUME_MEMBER_BY_RECOMMEND_58_2GJ ="bjob_gj_resume_resource_vip_buy_click";
    public static final String BJOB_BUY_GJ_RESUME_MEMBER_BY_MORE_58_2GJ ="bjob_gj_resume_resource_vip_list_click";

    /**
     * The field says analysis page, but the value is bjob_competitve_show. It therefore shares the
     * bjob_competitve_ stem with the competitiveness constants declared further down, such as
     * BJOB_COMPETITVE_AUTH_SHOW and BJOB_COMPETITIVE_POSITION_CLICK. A prefix query on that stem
     * returns this page view together with those values.
     */
    public static final String BJOB_ANALYSIS_PAGE_SHOW="bjob_competitve_show";

    /**
     * This is the first of the bjob_ai_interview_ values, a family that also covers play detail,
     * word buttons, video text, marks and network tips further down. Its value ends
     * _click_to_word, so a suffix filter on _click misses it while a substring filter on _click_
     * catches it.
     */
    public static final String BJOB_AI_INTERVIEW_CARD_CLICK_TO_WORD="bjob_ai_interview_card_click_to_word";

    /**
     * play_detail_ recurs in the user-icon, network-tip and scroll values below. A prefix query on
     * bjob_ai_interview_play_detail_ returns this change_subject event along with all of them, and
     * each further word narrows the set.
     */
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_CHANGE_SUBJECT="bjob_ai_interview_play_detail_change_subject";

    /**
     * The word_button values end _show, _click and _retract. The mark_button pair below reuses
     * _show and _retract but has no plain _click; mark choices are recorded instead through the
     * two mark_window values that end _suit_click and _unsuit_click.
     */
    public static final String BJOB_AI_INTERVIEW_WORD_BUTTON_SHOW="bjob_ai_interview_word_button_show";
    public static final String BJOB_AI_INTERVIEW_WORD_BUTTON_CLICK="bjob_ai_interview_word_button_click";
    public static final String BJOB_AI_INTERVIEW_WORD_BUTTON_RETRACT="bjob_ai_interview_word_button_retract";

    /**
     * videoText keeps an upper-case T inside an otherwise lower-case value. Keys compare character
     * by character, so bjob_ai_interview_videotext_show would count as a separate event. Copy this
     * value exactly when matching it elsewhere.
     */
    public static final String BJOB_AI_INTERVIEW_VIDEOTEXT_SHOW="bjob_ai_interview_videoText_show";

    /**
     * The second value is the first with _resume appended, so
     * "..._user_icon_click_resume".startsWith("..._user_icon_click") is true. A prefix filter on
     * the first string therefore counts both events, and only exact equality separates the plain
     * icon click from the resume variant.
     */
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_USER_ICON_CLICK="bjob_ai_interview_play_detail_user_icon_click";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_USER_ICON_CLICK_RESUME="bjob_ai_interview_play_detail_user_icon_click_resume";

    /**
     * unsuit is a substring of neither suit nor unsuit's sibling, but suit is a substring of
     * unsuit. A contains("suit") filter over these window values matches both the suit and the
     * unsuit click. Matching on _suit_click with its leading underscore keeps them apart, since
     * unsuit_click has n, not an underscore, before suit.
     */
    public static final String BJOB_AI_INTERVIEW_MARK_BUTTON_SHOW="bjob_ai_interview_mark_button_show";
    public static final String BJOB_AI_INTERVIEW_MARK_BUTTON_RETRACT="bjob_ai_interview_mark_button_retract";
    public static final String BJOB_AI_INTERVIEW_MARK_WINDOW_SUIT_CLICK="bjob_ai_interview_mark_window_suit_click";
    public static final String BJOB_AI_INTERVIEW_MARK_WINDOW_UNSUIT_CLICK="bjob_ai_interview_mark_window_unsuit_click";

    /**
     * network_tip has a base value and two children that end _exit and _play. The base string is a
     * prefix of both children, so startsWith on it counts three events. Only equals reports the
     * base tip alone. The scroll value shares play_detail_ but not network_tip, so it falls
     * outside that filter.
     */
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_NETWORK_TIP = "bjob_ai_interview_play_detail_network_tip";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_NETWORK_TIP_EXIT = "bjob_ai_interview_play_detail_network_tip_exit";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_NETWORK_TIP_PLAY = "bjob_ai_interview_play_detail_network_tip_play";
    public static final String BJOB_AI_INTERVIEW_PLAY_DETAIL_SCROLL = "bjob_ai_interview_play_detail_scroll";

    /**
     * bjob_ai_inter_room_ is a separate stem from bjob_ai_interview_. A query on bjob_ai_interview
     * misses every room event. A query on bjob_ai_inter matches both families, because the word
     * interview begins with the letters inter.
     */
    public static final String BJOB_AI_INTER_ROOM_ENTRY_CLICK = "bjob_ai_inter_room_entry_click";

    /**
     * The main screen has a show value, an open-button click and a toast shown when opening fails.
     * All three sit under bjob_ai_inter_room_main_, so that prefix isolates the main screen from
     * the list and player values that follow.
     */
    public static final String BJOB_AI_INTER_ROOM_MAIN_SHOW = "bjob_ai_inter_room_main_show";
    public static final String BJOB_AI_INTER_ROOM_MAIN_BTN_OPEN_CLICK = "bjob_ai_inter_room_main_btn_open_click";
    public static final String BJOB_AI_INTER_ROOM_MAIN_TOAST_OPEN_FAIL_SHOW = "bjob_ai_inter_room_main_toast_open_fail_show";

    /**
     * Four guide values combine the empty and close states with show and click. The close pair is
     * declared click first, but declaration order has no effect on the values or on how the fields
     * are resolved.
     */
    public static final String BJOB_AI_INTER_ROOM_LIST_EMPTY_STATE_GUIDE_SHOW = "bjob_ai_inter_room_list_empty_state_guide_show";
    public static final String BJOB_AI_INTER_ROOM_LIST_EMPTY_STATE_GUIDE_CLICK = "bjob_ai_inter_room_list_empty_state_guide_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_CLOSE_STATE_GUIDE_CLICK = "bjob_ai_inter_room_list_close_state_guide_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_CLOSE_STATE_GUIDE_SHOW = "bjob_ai_inter_room_list_close_state_guide_show";

    /**
     * The three list actions share bjob_ai_inter_room_list_ and end video_click, phone_click and
     * resume_detail_click. The empty and close guide values above share the same list_ stem, so a
     * list_ prefix filter returns all seven.
     */
    public static final String BJOB_AI_INTER_ROOM_LIST_VIDEO_CLICK = "bjob_ai_inter_room_list_video_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_PHONE_CLICK = "bjob_ai_inter_room_list_phone_click";
    public static final String BJOB_AI_INTER_ROOM_LIST_RESUME_DETAIL_CLICK = "bjob_ai_inter_room_list_resume_detail_click";

    /**
     * The same suit or notsuit choice is recorded under three stems: player_backbtn_mark_,
     * player_more_ and player_play_finish_mark_. A count over one stem covers only that entry
     * point. Combining entry points needs all three pairs.
     */
    public static final String BJOB_AI_INTER_ROOM_PLAYER_BACKBTN_MARK_SUIT_CLICK = "bjob_ai_inter_room_player_backbtn_mark_suit_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_BACKBTN_MARK_NOTSUIT_CLICK = "bjob_ai_inter_room_player_backbtn_mark_notsuit_click";

    public static final String BJOB_AI_INTER_ROOM_PLAYER_MORE_BTN_CILCK = "bjob_ai_inter_room_player_more_btn_cilck";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_MORE_SUIT_CILCK = "bjob_ai_inter_room_player_more_suit_cilck";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_MORE_NOTSUIT_CILCK = "bjob_ai_inter_room_player_more_notsuit_cilck";

    /**
     * The jb pair shares bjob_ai_inter_room_player_jb_ and ends _show and _submit_click. jb is
     * used as written and not expanded.
     */
    public static final String BJOB_AI_INTER_ROOM_PLAYER_JB_SHOW = "bjob_ai_inter_room_player_jb_show";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_JB_SUBMIT_CLICK = "bjob_ai_inter_room_player_jb_submit_click";

    /**
     * check_question_click belongs to the player, but not to play_finish. The five values after it
     * share bjob_ai_inter_room_player_play_finish_: a page show, replay, the suit and notsuit
     * marks, and next. A prefix filter on play_finish_ returns those five and excludes this one.
     */
    public static final String BJOB_AI_INTER_ROOM_PLAYER_CHECK_QUESTION_CLICK = "bjob_ai_inter_room_player_check_question_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_PAGE_SHOW = "bjob_ai_inter_room_player_play_finish_page_show";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_REPLAY_CLICK = "bjob_ai_inter_room_player_play_finish_replay_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_MARK_SUIT_CLICK = "bjob_ai_inter_room_player_play_finish_mark_suit_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_MARK_NOTSUIT_CLICK = "bjob_ai_inter_room_player_play_finish_mark_notsuit_click";
    public static final String BJOB_AI_INTER_ROOM_PLAYER_PLAY_FINISH_NEXT_CLICK = "bjob_ai_inter_room_player_play_finish_next_click";

    /**
     * The three job_list more-button values differ only in their last words: close_click,
     * option_click and a bare btn_more_click. The bare value's text is
     * bjob_ai_inter_room_job_list_btn_more_click, which is not a prefix of the other two, because
     * they continue with _close and _option before _click.
     */
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_BTN_MORE_CLOSE_CLICK = "bjob_ai_inter_room_job_list_btn_more_close_click";
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_BTN_MORE_OPTION_CLICK = "bjob_ai_inter_room_job_list_btn_more_option_click";
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_BTN_MORE_CLICK = "bjob_ai_inter_room_job_list_btn_more_click";

    /**
     * The two dialog values share bjob_ai_inter_room_job_list_dialog_ and both end _commit_click.
     * Only the middle word, option or close, tells them apart.
     */
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_OPTION_COMMIT_CLICK = "bjob_ai_inter_room_job_list_dialog_option_commit_click";
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_CLOSE_CONFIRM_CLICK = "bjob_ai_inter_room_job_list_dialog_close_commit_click";

    /**
     * The success dialog pair adds _success_show and _success_btn_click under the same
     * job_list_dialog_ stem. A filter on bjob_ai_inter_room_job_list_dialog_ therefore returns
     * these two plus the two commit clicks above.
     */
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_SUCCESS_SHOW = "bjob_ai_inter_room_job_list_dialog_success_show";
    public static final String BJOB_AI_INTER_ROOM_JOB_LIST_DIALOG_SUCCESS_BTN_CLICK = "bjob_ai_inter_room_job_list_dialog_success_btn_click";

    /**
     * Despite BJOB_ in the field names, these values start with aiinterview_ and have no bjob_
     * prefix. They also abbreviate click as clk. The page groups that follow (activity, qaedit,
     * configlist, invite, mark, configdetail, videoplay) fall outside any prefix query for the
     * bjob_ai_interview_ family.
     */
    public static final String BJOB_AI_INTERVIEW_ACTIVITY_PAGE_CREATE="aiinterview_activity_page_create";

    /**
     * The qaedit page records its creation and two button clicks. The save and cancel values
     * differ only in save versus cancel before _btn_clk.
     */
    public static final String BJOB_AI_INTERVIEW_QAEDIT_PAGE_CREATE="aiinterview_qaedit_page_create";
    public static final String BJOB_AI_INTERVIEW_QAEDIT_PAGE_SAVE_BTN_CLK="aiinterview_qaedit_page_save_btn_clk";
    public static final String BJOB_AI_INTERVIEW_QAEDIT_PAGE_CANCEL_BTN_CLK="aiinterview_qaedit_page_cancel_btn_clk";

    /**
     * The configlist page has one page_create and three clicks. The title button value ends _click
     * in full while its siblings end _clk, so a suffix filter on _clk returns two of these three
     * clicks.
     */
    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_CREATE="aiinterview_configlist_page_create";
    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_CELL_CLK="aiinterview_configlist_page_cell_clk";
    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_BACK_BTN_CLK="aiinterview_configlist_page_back_btn_clk";
    public static final String BJOB_AI_INTERVIEW_CONFIGLIST_PAGE_TITLE_BTN_CLICK="aiinterview_configlist_page_title_btn_click";

    /**
     * The invite page has edit, send and close button values but no page_create value in this
     * class. Every one of the three ends _btn_clk.
     */
    public static final String BJOB_AI_INTERVIEW_INVITE_PAGE_EDIT_BTN_CLK="aiinterview_invite_page_edit_btn_clk";
    public static final String BJOB_AI_INTERVIEW_INVITE_PAGE_SEND_BTN_CLK="aiinterview_invite_page_send_btn_clk";
    public static final String BJOB_AI_INTERVIEW_INVITE_PAGE_CLOSE_BTN_CLK="aiinterview_invite_page_close_btn_clk";

    /**
     * The mark page values mirror the suit and unsuit choices of the bjob_ai_interview_ mark
     * window, but they sit under aiinterview_mark_page_. Counting marks across both families needs
     * both stems.
     */
    public static final String BJOB_AI_INTERVIEW_MARK_PAGE_SUIT_BTN_CLK="aiinterview_mark_page_suit_btn_clk";
    public static final String BJOB_AI_INTERVIEW_MARK_PAGE_UNSUIT_BTN_CLK="aiinterview_mark_page_unsuit_btn_clk";
    public static final String BJOB_AI_INTERVIEW_MARK_PAGE_CLOSE_BTN_CLK="aiinterview_mark_page_close_btn_clk";

    public static final String BJOB_AI_INTERVIEW_CONFIGDETAIL_PAGE_CREATE="aiinterview_configdetail_page_create";
    public static final String BJOB_AI_INTERVIEW_CONFIGDETAIL_PAGE_SAVE_BTN_CLK="aiinterview_configdetail_page_save_btn_clk";

    /**
     * The videoplay page values end _mark_confirm_btn_clk and _back_btn_clk. Both start
     * aiinterview_videoplay_page_, so that prefix isolates them from the other aiinterview_ pages.
     */
    public static final String BJOB_AI_INTERVIEW_VIDEOPLAY_PAGE_MARK_CONFIRM_BTN_CLK="aiinterview_videoplay_page_mark_confirm_btn_clk";
    public static final String BJOB_AI_INTERVIEW_VIDEOPLAY_PAGE_BACK_BTN_CLK="aiinterview_videoplay_page_back_btn_clk";

    /**
     * These values use a zcm_jili stem and contain none of the words rank, dialog or ai that
     * appear in the field names. The two chat fields hold zcm_jiliwechat1_click and
     * zcm_jiliwechat2_click, which differ only in the digit. The show value ends zcm_jilitc_show.
     */
    public static final String BJOB_AI_INTER_RANK_DIALOG_CHAT1_CLICK="zcm_jiliwechat1_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_CHAT2_CLICK="zcm_jiliwechat2_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_SHARE_CLICK="zcm_jilishare_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_CLOSE_CLICK="zcm_jiliclick_click";
    public static final String BJOB_AI_INTER_RANK_DIALOG_SHOW="zcm_jilitc_show";

    /**
     * The field name drops the word time, but the value keeps it as
     * bjob_chat_invitation_time_alert_show. Searching logs for invitation_alert finds nothing,
     * because _time_ sits between the two words.
     */
    public static final String BJOB_CHAT_INVITATION_ALERT_SHOW="bjob_chat_invitation_time_alert_show";

    /**
     * This value and the five further down end _sum instead of an action verb such as show or
     * click. A suffix filter on _sum gathers all six of them.
     */
    public static final String BJOB_CHAT_NOANSWER_SUM="bjob_chat_noanswer_sum";

    /**
     * The two post values share bjob_chat_post_ and end link_click and list_show. Neither string
     * is a prefix of the other.
     */
    public static final String BJOB_CHAT_POST_LINK_CLICK = "bjob_chat_post_link_click";
    public static final String BJOB_CHAT_POST_LIST_SHOW = "bjob_chat_post_list_show";

    /**
     * The chat tool values cover taking a photo, sending a picture and an info button. All three
     * share bjob_chat_tool_ and end _btn_click.
     */
    public static final String BJOB_CHAT_TOOL_TAKE_PHOTO_BTN_CLICK="bjob_chat_tool_take_photo_btn_click";
    public static final String BJOB_CHAT_TOOL_SEND_PIC_BTN_CLICK="bjob_chat_tool_send_pic_btn_click";
    public static final String BJOB_CHAT_TOOL_INFO_BTN_CLICK="bjob_chat_tool_info_btn_click";

    /**
     * The upload-picture page has back, preview, cancel and done buttons. All four values share
     * bjob_chat_upload_pic_ and end _btn_click. The middle words are copied exactly as written.
     */
    public static final String BJOB_CHAT_UPLOAD_PIC_BACK_BTN_CLICK="bjob_chat_upload_pic_back_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_PREVIEW_BTN_CLICK="bjob_chat_upload_pic_preview_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_CANCLE_BTN_CLICK="bjob_chat_upload_pic_cancle_btn_click";
    public static final String BJOB_CHAT_UPLOAD_PIC_DONE_BTN_CLICK="bjob_chat_upload_pic_done_btn_click";

    /**
     * The positionchoose values share behavior_guide_positionchoose_ and end show, search, close,
     * clk and resultclk. clk is a suffix of resultclk, so an endsWith("clk") check matches both
     * clicks. The otherposition value starts with behavior_guide_ as well, as do the
     * ZCM_USERGUIDE_ values near the end of the class, so a behavior_guide_ prefix query gathers
     * all of them.
     */
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_SHOW = "behavior_guide_positionchoose_show";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_SEARCH = "behavior_guide_positionchoose_search";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_CLOSE = "behavior_guide_positionchoose_close";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_CLK = "behavior_guide_positionchoose_clk";
    public static final String BEHAVIOR_GUIDE_POSITIONCHOOSE_RESULTCLK = "behavior_guide_positionchoose_resultclk";
    public static final String BEHAVIOR_GUIDE_OTHERPOSITION_CLK = "behavior_guide_otherposition_clk";


    /**
     * The business entry value keeps bjob_, but the two assistant values start with
     * assistant_page_ and have no bjob_ prefix, even though their fields begin BJOB_. The
     * assistant cell value abbreviates click as clk.
     */
    public static final String BJOB_BUSINESS_ENTRY_CLICK="bjob_business_entry_click";
    public static final String BJOB_ASSISTANT_PAGE_CREATE="assistant_page_create";
    public static final String BJOB_ASSISTANT_PAGE_CELL_CLK="assistant_page_cell_clk";


    /**
     * These five _sum values combine receive and start with cancel and refused, plus one
     * start_success value. receive_ and start_ are the only words that separate them from the
     * cancel and refused counterparts on each side.
     */
    public static final String BJOB_CHAT_RECEIVE_CANCEL_SUM="bjob_chat_receive_cancel_sum";
    public static final String BJOB_CHAT_START_CANCEL_SUM="bjob_chat_start_cancel_sum";
    public static final String BJOB_CHAT_RECEIVE_REFUSED_SUM="bjob_chat_receive_refused_sum";
    public static final String BJOB_CHAT_START_REFUSED_SUM="bjob_chat_start_refused_sum";
    public static final String BJOB_CHAT_START_SUCCESS_SUM="bjob_chat_start_success_sum";

    /**
     * The bs_im_inter pair ends _show and _click under bjob_bs_im_inter_. bs is used as written.
     */
    public static final String BJOB_BS_IM_INTER_SHOW = "bjob_bs_im_inter_show";
    public static final String BJOB_BS_IM_INTER_CLICK = "bjob_bs_im_inter_click";

    public static final String BJOB_CHAT_FASTASK_VIDEO_INTERVIEW_CLICK = "bjob_chat_fastask_video_interview_click";

    /**
     * face_look_resume_click starts the bjob_chat_face_ family. The handsfree pair and the
     * video_cv value below share the same prefix.
     */
    public static final String BJOB_CHAT_FACE_LOOK_RESUME_CLICK = "bjob_chat_face_look_resume_click";

    /**
     * The handsfree pair differs only in on versus off before _click. A substring check for "_on"
     * would also hit other strings, so exact comparison is the reliable test for the on value.
     */
    public static final String BJOB_CHAT_FACE_VOICE_HANDSFREE_ON_CLICK = "bjob_chat_face_voice_handsfree_on_click";
    public static final String BJOB_CHAT_FACE_VOICE_HANDSFREE_OFF_CLICK = "bjob_chat_face_voice_handsfree_off_click";

    public static final String BJOB_CHAT_FACE_VIDEO_CV_CLICK = "bjob_chat_face_video_cv_click";

    /**
     * The first value is a voice_answer event. The other ten are video_ events arranged under
     * show_, answer_ and send_ sub-stems, plus video_msg. The voice constants further down, such
     * as BJOB_CHAT_VOICE_SEND_CANCEL_CLICK, share the bjob_chat_voice_ stem with this first value.
     */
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

    /**
     * The two time values end _time, not show or click. The voice-call time constant declared
     * below, bjob_chat_voice_call_time, has the same shape, and a suffix filter on _call_time
     * returns the video and voice call times together.
     */
    public static final String BJOB_CHAT_CONNECT_SUCCESS_TIME = "bjob_chat_connect_success_time";
    public static final String BJOB_CHAT_VIDEO_CALL_TIME = "bjob_chat_video_call_time";


    /**
     * The icon value is bjob_chat_video_icon_click, but the two tip fields hold videotip with no
     * underscore. As a worked check, "bjob_chat_videotip_show".startsWith("bjob_chat_video_") is
     * false, because the character after video is t. Prefix queries on bjob_chat_video_ therefore
     * return the icon click and miss the tip pair.
     */
    public static final String BJOB_CHAT_VIDEO_ICON_CLICK = "bjob_chat_video_icon_click";
    public static final String BJOB_CHAT_VIDEO_TIP_CLICK = "bjob_chat_videotip_click";
    public static final String BJOB_CHAT_VIDEO_TIP_SHOW = "bjob_chat_videotip_show";


    /**
     * Both values keep the camel-case headPortrait segment. They differ only in the single letter
     * b or c after bjob_chat_, which is why the middle of the key, not its ends, separates them.
     */
    public static final String BJOB_CHAT_B_HEADPORTRAIT_IMG_CLICK = "bjob_chat_b_headPortrait_img_click";
    public static final String BJOB_CHAT_C_HEADPORTRAIT_IMG_CLICK = "bjob_chat_c_headPortrait_img_click";

    public static final String BJOB_CALL_PAY_ORDER_EMPTY = "bjob_call_pay_order_empty";

    /**
     * The rank values start zcm_rank_ rather than bjob_, although the fields are prefixed
     * BJOB_58_. The zdyd1, zdyd2 and jzyd groups each end _show or _click. zdyd1 has both, zdyd2
     * only a show and jzyd both.
     */
    public static final String BJOB_58_ZCM_RANK_BD_SHOW = "zcm_rank_bd_show";
    public static final String BJOB_58_ZCM_RANK_ZDYD1_CLICK = "zcm_rank_zdyd1_click";
    public static final String BJOB_58_ZCM_RANK_ZDYD1_SHOW = "zcm_rank_zdyd1_show";
    public static final String BJOB_58_ZCM_RANK_ZDYD2_SHOW = "zcm_rank_zdyd2_show";
    public static final String BJOB_58_ZCM_RANK_JZYD_SHOW = "zcm_rank_jzyd_show";
    public static final String BJOB_58_ZCM_RANK_JZYD_CLICK = "zcm_rank_jzyd_click";

    /**
     * The value has no ai_inter_room words. It is zcm_msg_interview_airoom_setting_b_click, so
     * searches for the ai_inter_room family in logs do not return this setting click.
     */
    public static final String BJOB_AI_INTER_ROOM_LIST_SETTING_CLICK = "zcm_msg_interview_airoom_setting_b_click";

	
	// 直聘顶部聊天通话时长
	public final static String BJOB_CHAT_VOICE_CALL_TIME = "bjob_chat_voice_call_time";
	// 直聘顶部聊天发起通话弹框取消点击
	public final static String BJOB_CHAT_VOICE_SEND_CANCEL_CLICK = "bjob_chat_voice_send_cancel_click";
	// 直聘顶部聊天接听通话弹框收起点击
	public final static String BJOB_CHAT_VOICE_ANSWER_RETRACT_CLICK = "bjob_chat_voice_answer_retract_click";
	// 直聘顶部聊天接听通话弹框免提点击
	public final static String BJOB_CHAT_VOICE_ANSWER_HF_CLICK = "bjob_chat_voice_answer_hf_click";
	// 直聘顶部聊天接听通话弹框静音点击
	public final static String BJOB_CHAT_VOICE_ANSWER_MUTE_CLICK = "bjob_chat_voice_answer_mute_click";

	/**
	 * From here some fields are declared final static instead of static final. Modifier order has
	 * no effect in Java, and the fields remain compile-time constants with the same inlining
	 * behaviour as the rest.
	 */
	public final static String BJOB_ENTER_SUCCESS = "bjob_enter_success";
	public final static String BJOB_ENTER_JS_SETTING = "bjob_enter_js_setting";
	public final static String BJOB_FIRST_STARTED = "bjob_first_started";
	// 全职岗位发布
	public final static String BJOB_FULL_TIME_PUBLISH = "bjob_full_time_publish";

	/**
	 * The enter values share bjob_enter_: success, js_setting and native_resume_deliver.
	 * bjob_first_started and bjob_full_time_publish sit between them in the source, but their
	 * values share no stem with these.
	 */
	public final static String BJOB_ENTER_NATIVE_RESUME_DELIVER = "bjob_enter_native_resume_deliver";
	// 发布成功
	public final static String BJOB_FB_SUCCESS = "bjob_fb_success";
	// 发布失败
	public final static String BJOB_FB_FAILED = "bjob_fb_failed";
	/**
	 * The value bjob_fa_failed differs from the publish-failure value bjob_fb_failed by one
	 * letter. An exact match is therefore the only way to keep the two keys apart, since neither
	 * is a prefix of the other.
	 */
	public final static String BJOB_FA_FAILED = "bjob_fa_failed";

	//赶集简历下载绑定手机展示
	public final static String BJOB_GJ_RESUME_BIND_PHONE_58_2GJ = "bjob_gj_resume_down_bind_phone_show";

	/**
	 * The dgyy values share bjob_dgyy_ and end success_tip and failed_qx_click. dgyy and qx are
	 * used as written.
	 */
	public final static String BJOB_DGYY_SUCCESS_TIP = "bjob_dgyy_success_tip";
	public final static String BJOB_DGYY_FAILED_QX_CLICK = "bjob_dgyy_failed_qx_click";
	//新建企业页点击"创建并发布"按钮
	public final static String BJOB_COMPANY_CREATE_AND_PUBLISH_CLK = "zcm_company_info_create_and_publish_btn_clk";
	//新建企业成功
	public final static String BJOB_CREATE_COMPANY_SUCCESS = "bjob_create_company_success";
	//新建企业失败
	public static final String BJOB_CREATE_COMPANY_FAIL = "bjob_create_company_fail";
	//新建企业成功但发布失败
	public final static String BJOB_CREATE_COMPANY_SUC_PUB_FAIL = "bjob_create_company_suc_pub_fail";
	//场景化模板入口点击
	public final static String BJOB_EDIT_TEMPLATE_ENTER_CLICK = "zcm_publish_summary_template_enter_click";
	//模板页面点击“更换”按钮
	public final static String BJOB_EDIT_TEMPLATE_CHANGE_CLICK = "zcm_publish_summary_template_page_change_click";
	//确认应用场景化模板
	public final static String BJOB_EDIT_TEMPLATE_CONFIRM_CLICK = "zcm_publish_summary_template_page_confirm_click";

	/**
	 * zhimian and cvcard are used as written. The value sits under bjob_cv_ and shares no stem
	 * with the other chat or resume constants nearby.
	 */
	public final static String BJOB_CV_ZHIMIAN_CVCARD_CLICK = "bjob_cv_zhimian_cvcard_click";

	// 直聘底部实时聊聊卡片展示
	public final static String BJOB_FJQZZ_SJLLB_BOTTOM_SHOW = "bjob_fjqzz_sjllb_bottom_show";
	// 直聘底部实时聊聊卡片点击
	public final static String BJOB_FJQZZ_SJLLB_CHAT_CLICK = "bjob_fjqzz_sjllb_chat_click";
	// 直聘底部实时聊聊列表岗位点击
	public final static String BJOB_FJQZZ_SJLLB_JOB_CLICK = "bjob_fjqzz_sjllb_job_click";
	// 直聘底部实时聊聊列表点击地域筛选
	public final static String BJOB_FJQZZ_SJLLB_AREA_CLICK = "bjob_fjqzz_sjllb_area_click";
	// 直聘底部实时聊聊列表点击更多筛选
	public final static String BJOB_FJQZZ_SJLLB_MORE_CLICK = "bjob_fjqzz_sjllb_more_click";
	// 直聘底部实时聊聊列表点击年龄排序
	public final static String BJOB_FJQZZ_SJLLB_AGE_CLICK = "bjob_fjqzz_sjllb_age_click";
	// 直聘底部实时聊聊列表排序筛选确定
	public final static String BJOB_FJQZZ_SJLLB_SORT_OK_CLICK = "bjob_fjqzz_sjllb_sort_ok_click";
	// 直聘底部实时聊聊列表更多筛选确定
	public final static String BJOB_FJQZZ_SJLLB_MORE_OK_CLICK = "bjob_fjqzz_sjllb_more_ok_click";

	/**
	 * The age_ok value completes the age_click entry declared above. Both sit under
	 * bjob_fjqzz_sjllb_, so that prefix returns every real-time chat list event, including the
	 * later bottom_close value held in ZCM_BJOB_FJQZZ_SJLLB_BOTTOM_CLOSE_CLICK.
	 */
	public final static String BJOB_FJQZZ_SJLLB_AGE_OK_CLICK = "bjob_fjqzz_sjllb_age_ok_click";

	// 直聘底部实时聊聊列表邀请按钮点击
	public final static String BJOB_FJQZZ_SJLLB_YQBUTTON_CLICK = "bjob_fjqzz_sjllb_yqbutton_click";

	/**
	 * This value uses bjob_fjqzz_sjl_ with no trailing lb. As a worked check,
	 * "bjob_fjqzz_sjl_zjbq_click".startsWith("bjob_fjqzz_sjllb_") is false, so the list filter
	 * above leaves it out.
	 */
	public final static String BJOB_FJQZZ_SJL_ZJBQ_CLICK = "bjob_fjqzz_sjl_zjbq_click";


	// 引导发布弹窗展示
	public final static String BJOB_FJQZZ_YDFBTC_SHOW = "bjob_fjqzz_ydfbtc_show";
	// 引导发布弹窗立即发布按钮点击
	public final static String BJOB_FJQZZ_YDFBTCLJFBAN_CLICK = "bjob_fjqzz_ydfbtcljfban_click";
	// 引导发布弹窗再看看按钮点击
	public final static String BJOB_FJQZZ_YDFBTCZKKAN_CLICK = "bjob_fjqzz_ydfbtczkkan_click";

	/**
	 * bjob_fjqzz_click is the bare parent of the fjqzz values. Any prefix query on bjob_fjqzz_
	 * returns it along with the sjllb, sjl and ydfbtc values.
	 */
	public final static String BJOB_FJQZZ_CLICK = "bjob_fjqzz_click";
	//地图入口点击
	public final static String BJOB_DITU_CLICK = "bjob_ditu_click";
	// 竞争力认证展示
	public final static String BJOB_COMPETITVE_AUTH_SHOW = "bjob_competitve_auth_show";
	// 竞争力认证点击
	public final static String BJOB_COMPETITVE_AUTH_CLICK = "bjob_competitve_auth_click";
	// 点击竞争力
	public final static String BJOB_COMPETITIVE_GUIDE_ACTION_CLICK = "bjob_competitve_guide_action_click";
	// 竞争力展示
	public final static String BJOB_COMPETITIVE_GUIDE_ACTION_SHOW = "bjob_competitve_guide_action_show";
	// 竞争力 未完善专业
	public final static String BJOB_COMPETITIVE_HAS_NOT_PROFESSION = "bjob_competitve_has_not_profession";
	// 竞争力 未获取公司城市
	public final static String BJOB_COMPETITIVE_HAS_NOT_COMPANY_CITY = "bjob_competitve_has_not_company_city";
	// 竞争力 仅有兼职职位
	public final static String BJOB_COMPETITIVE_ONLY_PART_TIME_POSITION = "bjob_competitve_only_part_time_position";
	// 竞争力 未设置职位
	public final static String BJOB_COMPETITIVE_HAS_NOT_POSITION = "bjob_competitve_has_not_position";
	// 竞争力职位点击
	public final static String BJOB_COMPETITIVE_POSITION_CLICK = "bjob_competitve_position_click";
	//信息完善弹框曝光
	public final static String BJOB_DISCOVERY_INFOFILL_ALERT_SHOW = "bjob_discovery_infofill_alert_show";
	//信息完善弹框-去完善点击
	public final static String BJOB_DISCOVERY_INFOFILL_ALERT_FILL_CLICK = "bjob_discovery_infofill_alert_fill_click";
	//信息完善弹框-取消点击
	public final static String BJOB_DISCOVERY_INFOFILL_ALERT_CANCEL_CLICK = "bjob_discovery_infofill_alert_cancel_click";
	//内容为空toast 曝光
	public final static String BJOB_DISCOVERY_CONTENT_EMPTY_TOAST_SHOW = "bjob_discovery_content_empty_toast_show";
	//内容超过上限toast 曝光
	public final static String BJOB_DISCOVERY_WORD_LIMIT_TOAST_SHOW = "bjob_discovery_word_limit_toast_show";
	//直聘发现发布页面“发布”按钮点击
	public final static String BJOB_DISCOVERY_PUB_PAGE_BTN_CLICK = "bjob_discovery_pub_page_btn_click";
	//直聘发现发布页面“发布”成功曝光
	public final static String BJOB_DISCOVERY_PUB_PAGE_SUCCESS_SHOW = "bjob_discovery_pub_page_success_show";
	//直聘发现，入口小红点直接点击
	public final static String BJOB_DISCOVERY_MSG_RM_RECEIVE_CLICK = "bjob_discovery_msg_rm_receive_click";
	//直聘发现，入口小红点展示
	public final static String BJOB_DISCOVERY_MSG_RM_SHOW = "bjob_discovery_msg_rm_show";
	//直聘消息中心发现页面“收到的点赞”点击
	public final static String BJOB_DISCOVERY_MSG_PRAISE_CLICK = "bjob_discovery_msg_praise_click";
	//直聘发现，消息中心，收到的点赞页面展现
	public final static String BJOB_DISCOVERY_MSG_PRAISE_PAGE_SHOW = "bjob_discovery_msg_praise_page_show";
	//直聘发现，消息中心，收到的评论页面展现
	public final static String BJOB_DISCOVERY_MSG_COM_PAGE_SHOW = "bjob_discovery_msg_com_page_show";
	//直聘发现，消息中心发现页面“收到的评论”点击
	public final static String BJOB_DISCOVERY_MSG_COM_CLICK = "bjob_discovery_msg_com_click";
	//继续刷新行点击
	public final static String BJOB_CONTINUEREFRESH_ROW_CLICK = "bjob_continuerefresh_row_click";
	//免费刷新提示-继续刷新点击
	public final static String BJOB_FREEREFRESHTIP_CONTINUEREFRESH_CLICK = "bjob_freerefreshtip_continuerefresh_click";
	//免费刷新提示-关闭点击
	public final static String BJOB_FREEREFRESHTIP_CLOSE_CLICK = "bjob_freerefreshtip_close_click";
	//免费刷新提示-曝光
	public final static String BJOB_FREEREFRESHTIP_SHOW = "bjob_freerefreshtip_show";
	// 推广引导点击
	public static final String BJOB_GL_PROMOTION_GUIDE_CLICK = "bjob_gl_promotion_guide_click";

	// 引导曝光
	public static final String BJOB_GL_GUIDE_SHOW = "bjob_gl_guide_show";
	// 引导点击
	public static final String BJOB_GL_GUIDE_CLICK = "bjob_gl_guide_click";

	// 管理点击
	public static final String BJOB_GL_GUANL_CLICK = "bjob_gl_guanl_click";
	// 企业logo
	public static final String BJOB_COMP_LOGO_CANCEL = "bjob_comp_logo_cancel";
	/**
	 * The comp_logo values come in two parallel sets. The plain set holds cancel, open_overview,
	 * reupload and update. The second set inserts _no_value_ after logo and adds show and click. A
	 * prefix query on bjob_comp_logo_ returns both sets, while bjob_comp_logo_no_value_ isolates
	 * the second.
	 */
	public static final String BJOB_COMP_LOGO_OPEN_OVERVIEW = "bjob_comp_logo_open_overview";
	public static final String BJOB_COMP_LOGO_REUPLOAD = "bjob_comp_logo_reupload";
	public static final String BJOB_COMP_LOGO_UPDATE = "bjob_comp_logo_update";
	public static final String BJOB_COMP_LOGO_NO_VALUE_CANCEL = "bjob_comp_logo_no_value_cancel";
	public static final String BJOB_COMP_LOGO_NO_VALUE_OPEN_OVERVIEW = "bjob_comp_logo_no_value_open_overview";
	public static final String BJOB_COMP_LOGO_NO_VALUE_REUPLOAD = "bjob_comp_logo_no_value_reupload";
	public static final String BJOB_COMP_LOGO_NO_VALUE_UPDATE = "bjob_comp_logo_no_value_update";
	public static final String BJOB_COMP_LOGO_NO_VALUE_SHOW = "bjob_comp_logo_no_value_show";
	public static final String BJOB_COMP_LOGO_NO_VALUE_CLICK = "bjob_comp_logo_no_value_click";

	// 常见问题展示
	public static final String BJOB_CJWTXQY_CHANGJWTMY_SHOW = "bjob_cjwtxqy_changjwtMy_show";
	//金币不足充值曝光
	public static final String BJOB_COIN_DEFICIENCY_PAY_SHOW = "bjob_coin_deficiency_pay_show";

	//发布地点点击
	public static final String BJOB_EDIT_PUBLISHPLACE_CLICK = "bjob_edit_publishplace_click";
	//发布地点说明点击
	public static final String BJOB_EDIT_PUBLISHPLACE_EXPLAIN_CLICK = "bjob_edit_publishplace_explain_click";
	//发布地点选择展示
	public static final String BJOB_EDIT_PUBLISHPLACE_SELECTION_SHOW = "bjob_edit_publishplace_selection_show";
	//发布地点选择-切换城市点击
	public static final String BJOB_EDIT_PUBLISHPLACE_SELECTION_SWITCH_CITY_CLICK = "bjob_edit_publishplace_selection_switch_city_click";
	//工作地点说明按钮点击
	public static final String BJOB_EDIT_WORKPLACE_EXPLAIN_CLICK = "bjob_edit_workplace_explain_click";
	//工作地点列表-新建工作地点点击
	public static final String BJOB_EDIT_WORKPLACE_LIST_NEW_WORKPLACE_CLICK = "bjob_edit_workplace_list_new_workplace_click";
	//工作地点列表展示
	public static final String BJOB_EDIT_WORKPLACE_LIST_SHOW = "bjob_edit_workplace_list_show";

	// 套餐
	public static final String BJOB_COMBOPACK_CALL_CLICK = "bjob_combopack_call_click";
	/**
	 * The combopack values share bjob_combopack_ but mix endings. Most end _click, while the
	 * refresh and set buttons end _btn_clk, so a suffix filter on _click returns only some of
	 * them.
	 */
	public static final String BJOB_COMBOPACK_CATERING_JINPIN_REFRESH_BTN_CLK = "bjob_combopack_catering_jinpin_refresh_btn_clk";
	public static final String BJOB_COMBOPACK_HOMEPAGE_SHOW = "bjob_combopack_homepage_show";
	public static final String BJOB_COMBOPACK_INVITE_CLICK = "bjob_combopack_invite_click";
	public static final String BJOB_COMBOPACK_JINPIN_CLICK = "bjob_combopack_jinpin_click";
	public static final String BJOB_COMBOPACK_RZ_CLICK = "bjob_combopack_rz_click";
	public static final String BJOB_COMBOPACK_SERVICE_INTRO_CLICK = "bjob_combopack_service_intro_click";
	public static final String BJOB_COMBOPACK_SET_BTN_CLK = "bjob_combopack_set_btn_clk";

	// 企业认领
	public static final String BJOB_COMPANY_CLAIM_LEFTBUTTON_CLICK = "bjob_company_claim_leftButton_click";
	/**
	 * The two button values keep the camel-case leftButton and rightButton segments. A
	 * case-insensitive consumer would still keep the two apart, but an exact comparison must keep
	 * the capital B.
	 */
	public static final String BJOB_COMPANY_CLAIM_PAGE_SHOW = "bjob_company_claim_page_show";
	public static final String BJOB_COMPANY_CLAIM_RIGHTBUTTON_CLICK = "bjob_company_claim_rightButton_click";

	// 企业详情
	public static final String BJOB_COMPANY_BASE_INFO_AUTH_CLICK = "bjob_compdtl_baseinfo_auth_click";
	/**
	 * These fields say COMPANY_DETAIL, but their values use the compdtl_ stem under bjob_.
	 * BJOB_COMPDTL_PIC_EDIT_CLICK and BJOB_COMPDTL_PIC_TIP_CLICK at the end of the run use the
	 * same stem, so a bjob_compdtl_ prefix query returns the base info, connect, feature, intro,
	 * pic and welfare values together.
	 */
	public static final String BJOB_COMPANY_DETAIL_BASEINFO_CLICK = "bjob_compdtl_baseinfo_click";
	public static final String BJOB_COMPANY_DETAIL_BASEINFO_SAVE = "bjob_compdtl_baseinfo_save";
	public static final String BJOB_COMPANY_DETAIL_CONNECT_EIDT_CLICK = "bjob_compdtl_connect_edit_click";
	public static final String BJOB_COMPANY_DETAIL_CONNECT_SAVE_CLICK = "bjob_compdtl_connect_save_click";
	public static final String BJOB_COMPANY_DETAIL_FEATURE_ADD_SELF_TAG_CLICK = "bjob_compdtl_feature_add_self_tag_click";
	public static final String BJOB_COMPANY_DETAIL_FEATURE_EIDT_CLICK = "bjob_compdtl_feature_edit_click";
	public static final String BJOB_COMPANY_DETAIL_FEATURE_SAVE_CLICK = "bjob_compdtl_feature_save_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_EIDT_CLICK = "bjob_compdtl_intro_edit_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_EXP_CLICK = "bjob_compdtl_intro_exp_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_SAVE_CLICK = "bjob_compdtl_intro_save_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_TAG_CLICK = "bjob_compdtl_intro_tag_click";
	public static final String BJOB_COMPANY_DETAIL_MAIN_PAGE_SHOW = "job_compdtl_mainpage_show";
	public static final String BJOB_COMPANY_DETAIL_PIC_SAVE_CLICK = "bjob_compdtl_pic_save_click";
	public static final String BJOB_COMPANY_DETAIL_PIC_TAG_CLICK = "bjob_compdtl_pic_tag_click";
	public static final String BJOB_COMPANY_DETAIL_WELFARE_ADD_SELF_TAG_CLICK = "bjob_compdtl_welfare_add_self_tag_click";
	public static final String BJOB_COMPANY_DETAIL_WELFARE_EIDT_CLICK = "bjob_compdtl_welfare_edit_click";
	public static final String BJOB_COMPANY_DETAIL_WELFARE_SAVE_CLICK = "bjob_compdtl_welfare_save_click";
	public static final String BJOB_COMPDTL_PIC_EDIT_CLICK = "bjob_compdtl_pic_edit_click";
	public static final String BJOB_COMPDTL_PIC_TIP_CLICK = "bjob_compdtl_pic_tip_click";

	// 企业相册图片编辑
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_ADD_TAP = "bjob_company_dictionary_image_edit_add_tap";
	/**
	 * The image-edit values end in _tap or _move_image rather than _click. A click-based suffix
	 * filter misses every one of them, and bjob_company_dictionary_image_edit_ is the prefix that
	 * gathers them.
	 */
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_DELETE_TAP = "bjob_company_dictionary_image_edit_delete_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_IMAGE_TAP = "bjob_company_dictionary_image_edit_image_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_MOVE_IMAGE = "bjob_company_dictionary_image_edit_move_image";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_TAG_CONFIRM_TAP = "bjob_company_dictionary_image_edit_tag_confirm_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_TAG_EDIT_TAP = "bjob_company_dictionary_image_edit_tag_edit_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_TAG_ITEM_TAP = "bjob_company_dictionary_image_edit_tag_item_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_UPLOAD_TAP = "bjob_company_dictionary_image_edit_upload_tap";

	// 企业编辑
	public static final String BJOB_COMPANY_EDIT_HEADIMG_CLICK = "bjob_company_edit_headimg_click";
	/**
	 * The headimg values share bjob_company_edit_headimg_ and end click, upload_fail and
	 * upload_success. The trade value switches to a camel-case companyEdit segment, so the
	 * bjob_company_edit_ prefix does not return it.
	 */
	public static final String BJOB_COMPANY_EDIT_HEADIMG_UPLOAD_FAIL = "bjob_company_edit_headimg_upload_fail";
	public static final String BJOB_COMPANY_EDIT_HEADIMG_UPLOAD_SUCCESS = "bjob_company_edit_headimg_upload_success";
	public static final String BJOB_COMPANY_EDIT_TRADE_CLICK = "bjob_companyEdit_trade_click";

	// 筛选弹框
	public static final String BJOB_DEFOM_PAGE_TYPESELECT = "bjob_defom_page_typeselect";
	/**
	 * The five filter-dialog values share bjob_deformalert_ and end close_click, level_click,
	 * show, sure_click and type_click. The page values below use bjob_deform_page_, so neither
	 * prefix returns the other group.
	 */
	public static final String BJOB_DEFORMALERT_CLOSE_CLICK = "bjob_deformalert_close_click";
	public static final String BJOB_DEFORMALERT_LEVEL_CLICK = "bjob_deformalert_level_click";
	public static final String BJOB_DEFORMALERT_SHOW = "bjob_deformalert_show";
	public static final String BJOB_DEFORMALERT_SURE_CLICK = "bjob_deformalert_sure_click";
	public static final String BJOB_DEFORMALERT_TYPE_CLICK = "bjob_deformalert_type_click";

	// 筛选页面
	public static final String BJOB_DEFORM_PAGE_CHAT_CLICK = "bjob_deform_page_chat_click";
	/**
	 * The page values pair a select event with an item click for level and type. City and job have
	 * only a select, job also has jobitem_click, and chat and resume clicks sit alongside them.
	 * Every one of these shares bjob_deform_page_.
	 */
	public static final String BJOB_DEFORM_PAGE_CITYSELECT = "bjob_deform_page_cityselect";
	public static final String BJOB_DEFORM_PAGE_JOBITEM_CLICK = "bjob_deform_page_jobitem_click";
	public static final String BJOB_DEFORM_PAGE_JOBSELECT = "bjob_deform_page_jobselect";
	public static final String BJOB_DEFORM_PAGE_LEVELITEM_CLICK = "bjob_deform_page_levelitem_click";
	public static final String BJOB_DEFORM_PAGE_LEVELSELECT = "bjob_deform_page_levelselect";
	public static final String BJOB_DEFORM_PAGE_RESUME_CLICK = "bjob_deform_page_resume_click";
	public static final String BJOB_DEFORM_PAGE_SHOW = "bjob_deform_page_show";
	public static final String BJOB_DEFORM_PAGE_TYPEITEM_CLICK = "bjob_deform_page_typeitem_click";

	// 流量详情
	public static final String BJOB_DETAIL_FLOW_DETAIL_CLICK = "bjob_detail_flow_detail_click";
	/**
	 * The flow detail pair differs only in click versus show after bjob_detail_flow_detail_.
	 */
	public static final String BJOB_DETAIL_FLOW_DETAIL_SHOW = "bjob_detail_flow_detail_show";

	// 隐私弹框
	public static final String BJOB_DOWN_PRIVACY_DIALOG_ACCEPT_CLICK = "bjob_down_privacy_dialog_accept_click";
	/**
	 * The privacy dialog values share bjob_down_privacy_dialog_ and end accept_click,
	 * privacy_click, protocol_click and show.
	 */
	public static final String BJOB_DOWN_PRIVACY_DIALOG_PRIVACY_CLICK = "bjob_down_privacy_dialog_privacy_click";
	public static final String BJOB_DOWN_PRIVACY_DIALOG_PROTOCOL_CLICK = "bjob_down_privacy_dialog_protocol_click";
	public static final String BJOB_DOWN_PRIVACY_DIALOG_SHOW = "bjob_down_privacy_dialog_show";

	// 标签编辑
	public static final String BJOB_EDIT_TAG_VIEW_CLICK = "bjob_edit_tag_view_clickk";
	/**
	 * This show value pairs with the tag-view click field above. Both start bjob_edit_tag_view_,
	 * so that prefix returns the pair.
	 */
	public static final String BJOB_EDIT_TAG_VIEW_SHOW = "bjob_edit_tag_view_show";

	// 快速上拉购买
	public static final String BJOB_FASTPULLON_BUY_BACK_CLICK = "bjob_fastPullOn_buy_back_click";
	/**
	 * The buy values keep the camel-case fastPullOn segment, along with morePackage and stayPage.
	 * The edit and use groups below share bjob_fastPullOn_, so that prefix returns all three
	 * groups, and bjob_fastPullOn_buy_ narrows it to these eight.
	 */
	public static final String BJOB_FASTPULLON_BUY_CLICK = "bjob_fastPullOn_buy_click";
	public static final String BJOB_FASTPULLON_BUY_CLOSE_CLICK = "bjob_fastPullOn_buy_close_click";
	public static final String BJOB_FASTPULLON_BUY_LEAVE_CLICK = "bjob_fastPullOn_buy_leave_click";
	public static final String BJOB_FASTPULLON_BUY_MOREPACKAGE_CLICK = "bjob_fastPullOn_buy_morePackage_click";
	public static final String BJOB_FASTPULLON_BUY_PAGE_SHOW = "bjob_fastPullOn_buy_page_show";
	public static final String BJOB_FASTPULLON_BUY_STAYPAGE_SHOW = "bjob_fastPullOn_buy_stayPage_show";
	public static final String BJOB_FASTPULLON_BUY_ZHIDING_CLICK = "bjob_fastPullOn_buy_zhiding_click";

	// 快速上拉编辑
	public static final String BJOB_FASTPULLON_EDIT_ALERT_SHOW = "bjob_fastPullOn_edit_alert_show";
	/**
	 * The edit values include a return alert with show, sure and cancel variants under
	 * bjob_fastPullOn_edit_return_alert_. The pullDown segment keeps its upper-case D.
	 */
	public static final String BJOB_FASTPULLON_EDIT_BACK_CLICK = "bjob_fastPullOn_edit_back_click";
	public static final String BJOB_FASTPULLON_EDIT_PULLDOWN_CLICK = "bjob_fastPullOn_edit_pullDown_click";
	public static final String BJOB_FASTPULLON_EDIT_RETURN_ALERT_CANCLE_CLICK = "bjob_fastPullOn_edit_return_alert_cancle_click";
	public static final String BJOB_FASTPULLON_EDIT_RETURN_ALERT_SHOW = "bjob_fastPullOn_edit_return_alert_show";
	public static final String BJOB_FASTPULLON_EDIT_RETURN_ALERT_SURE_CLICK = "bjob_fastPullOn_edit_return_alert_sure_click";

	// 快速上拉使用
	public static final String BJOB_FASTPULLON_USE_PAGE_CANCEL_CLICK = "bjob_fastPullOn_use_page_cancel_click";
	/**
	 * The use-page values share bjob_fastPullOn_use_page_ and end cancel, close, show, top and
	 * use, with every action carrying _click except show.
	 */
	public static final String BJOB_FASTPULLON_USE_PAGE_CLOSE_CLICK = "bjob_fastPullOn_use_page_close_click";
	public static final String BJOB_FASTPULLON_USE_PAGE_SHOW = "bjob_fastPullOn_use_page_show";
	public static final String BJOB_FASTPULLON_USE_PAGE_TOP_CLICK = "bjob_fastPullOn_use_page_top_click";
	public static final String BJOB_FASTPULLON_USE_PAGE_USE_CLICK = "bjob_fastPullOn_use_page_use_click";

    /**
     * 营销工具相关
     */
    public static final String BJOB_GL_PROMOTION_GUIDE_SHOW = "bjob_gl_promotion_guide_show";
    /**
     * These management-tab values share bjob_gl_. The ZPZT_TAB field holds bjob_zwgl_zpzt_click,
     * which lacks the gl_zw_ sequence. A bjob_gl_zw_ prefix query therefore returns zpzt_click,
     * zwzt_click and zwzt_tab_click but not this one.
     */
    public static final String BJOB_GL_QZZTAB_CLICK = "bjob_gl_qzztab_click";
    //招聘管理tab -【职位】标签点击
    public static final String BJOB_GL_ZWTAB_CLICK = "bjob_gl_zwtab_click";
    //招聘管理职位tab 置顶推广点击
    public static final String BJOB_GL_ZW_ZPZT_CLICK = "bjob_gl_zw_zpzt_click";
    //招聘管理职位tab 置顶推广点击(新)
    public static final String BJOB_GL_ZW_ZPZT_TAB_CLICK = "bjob_zwgl_zpzt_click";
    //招聘管理职位tab 置顶引导点击
    public static final String BJOB_GL_ZW_ZWZT_CLICK = "bjob_gl_zw_zwzt_click";

    /// 简历过来不错人才不要的多入口
    public static final String BJOB_GMJLTC_GOUMJLTCY_SHOW = "bjob_gmjltc_goumjltcy_show";
    /**
     * Three resume-detail clicks share bjob_jlxq_. The four values after them share bjob_jlmy_,
     * and the yqcgy pair adds a _show and a _yq_click. These abbreviations are used as written.
     */
    public static final String BJOB_JLXQ_ZAIXJT_CLICK = "bjob_jlxq_zaixjt_click";
    public static final String BJOB_JLXQ_DADH_CLICK = "bjob_jlxq_dadh_click";
    public static final String BJOB_JLXQ_CHAKLXFS_CLICK = "bjob_jlxq_chaklxfs_click";

    public static final String BJOB_JLMY_CKQTRC_CLICK = "bjob_jlmy_ckqtrc_click";
    public static final String BJOB_JLMY_JXGT_CLICK = "bjob_jlmy_jxgt_click";
    public static final String BJOB_JLMY_YQCGY_SHOW = "bjob_jlmy_yqcgy_show";
    public static final String BJOB_JLMY_YQCGY_YQ_CLICK = "bjob_jlmy_yqcgy_yq_click";

    /**
     * bjob_gl_zw_zwzt_tab_click extends the zwzt value declared above by _tab. As a worked check,
     * "bjob_gl_zw_zwzt_click" is not a prefix of it, because zwzt is followed by _tab rather than
     * _click, so the two keys do not overlap under startsWith.
     */
    public static final String BJOB_IM_SYJL_CLICK = "bjob_im_syjl_click";
    public static final String BJOB_GL_ZW_ZWZT_TAB_CLICK = "bjob_gl_zw_zwzt_tab_click";

    /**
     * kzfb and pt are used as written. The value has no action suffix such as _show or _click.
     */
    public static final String BJOB_KZFB_CHOICE_PT = "bjob_kzfb_choice_pt";
    // 十字星页面点击 - 批量回复
    public static final String BJOB_LT_KZHF_CLICK = "bjob_lt_kzhf_click";
    // 十字星页面点击 - 语音播报
    public static final String BJOB_LT_YUYIN_CLICK = "bjob_lt_yuyin_click";
    // 十字星页面点击 - 安装摄像头
    public static final String BJOB_LT_AZSH_CLICK = "bjob_lt_azsh_click";
    // 十字星页面点击 - 更多
    public static final String BJOB_LT_MORE_CLICK = "bjob_lt_more_click";

    // -- 会聊模板相关 --
    public static final String BJOB_HDMB_QFB_CLICK = "bjob_hdmb_qfb_click";
    /**
     * The hdmb pair differs only in qfb versus qwsqy before _click. Both start bjob_hdmb_.
     */
    public static final String BJOB_HDMB_QWSQY_CLICK = "bjob_hdmb_qwsqy_click";
    // 聊天窗口 -- 面试邀请icon点击数
    public static final String BJOB_LTCK_MIANSYQICON_CLICK = "bjob_ltck_miansyqIcon_click";
    /**
     * The ltck values share bjob_ltck_. The face-invite icon keeps a camel-case miansyqIcon, and
     * yaoq_trigger ends with trigger instead of a click or show verb.
     */
    public static final String BJOB_LTCK_JIAH_CLICK = "bjob_ltck_jiah_click";
    public static final String BJOB_LTCK_YAOQ_TRIGGER = "bjob_ltck_yaoq_trigger";

    // 58主动登陆
    public static final String BJOB_LOGIN_58_CLICK = "bjob_login_58_click";
    // 登陆成功
    public static final String BJOB_LOGIN_SUCCESS = "bjob_login_success";

    // 登录绑定手机号页
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_SHOW = "bjob_login_bindphone_page_show";
    /**
     * The bind-phone page has six values under bjob_login_bindphone_page_: a show, an obtion
     * button, a bind button, a bind success and a binded dialog show and ok button. The dialog
     * values extend the page prefix with binded_dialog_, so the page prefix returns them too.
     */
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_OBTIONBTN = "bjob_login_bindphone_page_obtionbtn";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDBTN = "bjob_login_bindphone_page_bindbtn";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BIND_SUCCESS = "bjob_login_bindphone_page_bind_success";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDED_DIALOG_SHOW = "bjob_login_bindphone_page_binded_dialog_show";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDED_DIALOG_OKBTN = "bjob_login_bindphone_page_binded_dialog_okbtn";

    // 登录礼包
    public static final String BJOB_LOGIN_GIFT_ENTRANCE_CLICK = "bjob_login_gift_entrance_click";
    /**
     * The gift pair differs only in entrance versus close before _click.
     */
    public static final String BJOB_LOGIN_GIFT_CLOSE_CLICK = "bjob_login_gift_close_click";

    // 登录引导推送
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_1 = "bjob_login_guide_push_show_1";
    /**
     * Six values form a two-by-three grid, with or without m_ and index 1, 2 or 3. The index is
     * baked into each literal, so choosing one by number means selecting among these fields.
     * Building "bjob_login_guide_push_show_" + n produces the same text only when n is 1, 2 or 3.
     */
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_2 = "bjob_login_guide_push_show_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_3 = "bjob_login_guide_push_show_3";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_1 = "bjob_login_guide_push_m_show_1";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_2 = "bjob_login_guide_push_m_show_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_3 = "bjob_login_guide_push_m_show_3";

    // -- 个人资料 --
    public static final String BJOB_GRZL_ENTRY_CLICK = "bjob_grzl_entry_click";
    /**
     * The grzl values cover entry, save, page show, headimg upload and third-party fetch, and then
     * identity, name, company name and address fields. All share bjob_grzl_, except the page back
     * value held by BJOB_GRZL_PAGE_BACK_CLK.
     */
    public static final String BJOB_GRZL_SAVE_SUCCESS = "bjob_grzl_save_success";
    public static final String BJOB_GRZL_PAGE_SHOW = "bjob_grzl_page_show";
    // 头像
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_CLICK = "bjob_grzl_headimg_upload_click";
    public static final String BJOB_GRZL_HEADIMG_THIRD_GET = "bjob_grzl_headimg_third_get";
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_SUCCESS = "bjob_grzl_headimg_upload_success";
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_FAIL = "bjob_grzl_headimg_upload_fail";
    /**
     * The back click value is gj_bjob_create_company_back_click. It starts with gj_ and names
     * create_company, so a bjob_grzl_ prefix query does not return it even though its field sits
     * in this group.
     */
    public static final String BJOB_GRZL_PAGE_BACK_CLK = "gj_bjob_create_company_back_click";
    // 个人身份
    public static final String BJOB_GRZL_PERSON_IDENTITY_CLICK = "bjob_grzl_person_identity_click";
    /**
     * bjob_grzl_person_identity_violate is a prefix of bjob_grzl_person_identity_violatestr, so
     * startsWith on the first matches both. Exact equality is needed to count the click-time check
     * apart from the save-time check.
     */
    public static final String BJOB_GRZL_PERSON_IDENTITY_MAX = "bjob_grzl_person_identity_max";
    public static final String BJOB_GRZL_PERSON_IDENTITY_MIN = "bjob_grzl_person_identity_min";
    public static final String BJOB_GRZL_PERSON_IDENTITY_VIOLATE = "bjob_grzl_person_identity_violate"; //点击身份触发违规语拦截
    public static final String BJOB_GRZL_PERSON_IDENTITY_VIOLATESTR = "bjob_grzl_person_identity_violatestr"; //保存按钮触发违规语拦截
    public static final String BJOB_GRZL_PERSON_IDENTITY_TYPE_CLICK = "bjob_grzl_person_identity_type_click"; //选择身份
    // 个人姓名
    public static final String BJOB_GRZL_PERSON_NAME_CLICK = "bjob_grzl_person_name_click";
    /**
     * The name field has the same five endings as identity except type_click: click, max, min,
     * violate and violatestr. As above, violate is a prefix of violatestr.
     */
    public static final String BJOB_GRZL_PERSON_NAME_MAX = "bjob_grzl_person_name_max";
    public static final String BJOB_GRZL_PERSON_NAME_MIN = "bjob_grzl_person_name_min";
    public static final String BJOB_GRZL_PERSON_NAME_VIOLATE = "bjob_grzl_person_name_violate";
    public static final String BJOB_GRZL_PERSON_NAME_VIOLATESTR = "bjob_grzl_person_name_violatestr";
    // 公司名字
    public static final String BJOB_GRZL_COMPANY_NAME_CLICK = "bjob_grzl_company_name_click";
    /**
     * The company name field has click, max, min and violatestr but no plain _violate value. A
     * filter on _violate with startsWith still matches its violatestr value, so the two are not
     * interchangeable.
     */
    public static final String BJOB_GRZL_COMPANY_NAME_MAX = "bjob_grzl_company_name_max";
    public static final String BJOB_GRZL_COMPANY_NAME_MIN = "bjob_grzl_company_name_min";
    public static final String BJOB_GRZL_COMPANY_NAME_VIOLATESTR = "bjob_grzl_company_name_violatestr";
    // 公司地址
    public static final String BJOB_GRZL_COMPANY_ADDRESS_CLICK = "bjob_grzl_company_address_click";
    /**
     * The address field has click, max, min and violate but no violatestr. Its violate value is
     * therefore the only violation key for addresses in this class.
     */
    public static final String BJOB_GRZL_COMPANY_ADDRESS_MAX = "bjob_grzl_company_address_max";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_MIN = "bjob_grzl_company_address_min";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_VIOLATE = "bjob_grzl_company_address_violate";

    // 公司信息优化
    public static final String BJOB_INFOOPTIMIZATION_ME_COMPANYHOME_CLICK = "bjob_infooptimization_me_companyhome_click";
    /**
     * The infooptimization values share bjob_infooptimization_. One is a me_ value and five are
     * company_ values. The image pair differs only in success versus failed after uploadimage_.
     */
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEADDRESS_CLICK = "bjob_infooptimization_company_saveaddress_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEINTRODUCE_CLICK = "bjob_infooptimization_company_saveintroduce_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEWELFARE_CLICK = "bjob_infooptimization_company_savewelfare_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_UPLOADIMAGE_SUCCESS = "bjob_infooptimization_company_uploadimage_success";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_UPLOADIMAGE_FAILED = "bjob_infooptimization_company_uploadimage_failed";

    public static final String BJOB_JZ_QYWTG_QXG_CLICK = "bjob_jz_qywtg_qxg_click";

    // 外部添加简历
    public static final String BJOB_JIANLI_NEW = "bjob_jianli_new";

    // filter条件出现
    public static final String BJOB_JLX_SHOW = "bjob_jlx_show";

    // 兼职直通车标识列表页展示
    public static final String BJOB_JZ_CJQY_SHOW = "bjob_jz_cjqy_show";

    // 转化率/消化率差（90%）的岗位的文案判断成功
    public static final String BJOB_JOBDATA_SUCCESS = "bjob_jobdata_success";

    public static final String BJOB_JOBMANAGE_SHOW = "bjob_jobmanage_show";

    // 职位概览 地址异常提示
    public static final String BJOB_JOB_OVERVIEW_BADADDRESS_TIP_SHOW = "bjob_job_overview_badaddress_tip_show";
    /**
     * The address-warning pair shares bjob_job_overview_badaddress_tip_ and ends show and close.
     */
    public static final String BJOB_JOB_OVERVIEW_BADADDRESS_TIP_CLOSE = "bjob_job_overview_badaddress_tip_close";

    // 人岗匹配-入口
    public static final String BJOB_JOB_MATCH_SHOW = "bjob_job_match_show";
    // 人岗匹配-立即匹配
    public static final String BJOB_JOB_MATCH_CLICK = "bjob_job_match_click";

    // 职位管理页冲刺榜第一入口
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_SHOW = "job_management_genius_dialog_show";
    /**
     * These four values start job_management_genius_dialog_, without the b in bjob. A prefix query
     * on bjob_management_ returns the tip and onshelve values below but none of these.
     */
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_CLOSE_CLICK = "job_management_genius_dialog_close_click";
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_INVITE_CLICK = "job_management_genius_dialog_invite_click";
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_MORE_CLICK = "job_management_genius_dialog_more_click";

    // 职位管理页职位管家入口
    public static final String BJOB_MANAGEMENT_TIP_SHOW = "bjob_management_tip_show";
    /**
     * The tip pair and the onshelve value share bjob_management_. The onshelve click here lives
     * under item_, while the fulltime and parttime onshelve values further down sit directly under
     * management_.
     */
    public static final String BJOB_MANAGEMENT_TIP_CLICK = "bjob_management_tip_click";
    // 职位管理页上架按钮
    public static final String BJOB_MANAGEMENT_ITEM_ONSHELVE_CLICK = "bjob_management_item_onshelve_click";

    // 榜单入口
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_SHOW = "job_invite_list_genius_dialog_show";
    /**
     * The invite-list dialog mirrors the management dialog above with show, close_click,
     * invite_click and more_click. It also uses the job_ prefix without a b.
     */
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_CLOSE_CLICK = "job_invite_list_genius_dialog_close_click";
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_INVITE_CLICK = "job_invite_list_genius_dialog_invite_click";
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_MORE_CLICK = "job_invite_list_genius_dialog_more_click";

    // 发布页商招入口
    public static final String BJOB_INVITE_BUSINESS_SHOW = "job_invite_business_show";
    /**
     * The business entry values start job_invite_business_ and end show, click and close. The
     * similarly named interest_business pair below starts bjob_, so the two groups sit under
     * different prefixes.
     */
    public static final String BJOB_INVITE_BUSINESS_CLICK = "job_invite_business_click";
    public static final String BJOB_INVITE_BUSINESS_CLOSE = "job_invite_business_close";

    // 商招sea自动化
    public static final String BJOB_INTEREST_BUSINESS_SHOW = "bjob_interest_business_show";
    /**
     * The interest_business pair differs only in show versus click. The interest_me values below
     * share bjob_interest_, so a prefix on bjob_interest_ returns both groups.
     */
    public static final String BJOB_INTEREST_BUSINESS_CLICK = "bjob_interest_business_click";

    // 金币置顶
    public static final String BJOB_MANAGEMENT_ITEM_BUSINESS_CLICK = "bjob_management_item_business_click";

    // 曝光关注页自动化
    public static final String BJOB_INTEREST_ME_PAGE_SHOW = "bjob_interest_me_page_show";
    /**
     * The interest_me settop pair and the page, invite and visitor clicks share bjob_interest_me_.
     * page_click_invite extends page_ with click_invite rather than ending in _show.
     */
    public static final String BJOB_INTEREST_ME_SETTOP_CLICK = "bjob_interest_me_settop_click";
    public static final String BJOB_INTEREST_ME_SETTOP_SHOW = "bjob_interest_me_settop_show";
    public static final String BJOB_INTEREST_ME_PAGE_CLICK_INVITE = "bjob_interest_me_page_click_invite";
    public static final String BJOB_INTEREST_ME_VISITOR_CLICK = "bjob_interest_me_visitor_click";

    public static final String BJOB_INTER_GATHER_PAGE_SHOW = "bjob_inter_gather_page_show";

    /**
     * gomodify_btn_click stands alone, with no neighbouring show value under the same stem.
     */
    public static final String BJOB_GOMODIFY_BTN_CLICK = "bjob_gomodify_btn_click";

    // 曝光投递
    public static final String BJOB_INVITE_PAGE_SHOW_PUB_GUIDE = "bjob_invite_page_show_pub_guide";//发布页引导曝光页
    /**
     * The catmoney and needbuycatcoin values share bjob_invite_. Because
     * needbuycatcoin_dialog_show, needbuycatcoin_click, needbuycatcoin_success and
     * needbuycatcoin_close_click all begin bjob_invite_needbuycatcoin_, that prefix gathers the
     * whole insufficient-coin window.
     */
    public static final String BJOB_INVITE_CATMONEY_SUCCESS_SHOW = "bjob_invite_catmoney_success_show";//金币够/金币不开启
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_DIALOG_SHOW = "bjob_invite_needbuycatcoin_dialog_show";//金币不足点击购买窗口
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_CLICK = "bjob_invite_needbuycatcoin_click";//金币不足窗口_购买入口
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_SUCCESS = "bjob_invite_needbuycatcoin_success";//金币不足窗口_购买成功
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_CLOSE_CLICK = "bjob_invite_needbuycatcoin_close_click";//金币不足窗口_关闭

    public static final String BJOB_INVITE_SALE_CATCOIN_DIALOG_SHOW = "bjob_invite_sale_catcoin_dialog_show";//金币活动
    /**
     * The sale_catcoin values add a second purchase path, with a dialog show, buy click and buy
     * success under bjob_invite_sale_catcoin_. They stay apart from needbuycatcoin_ because sale_
     * comes first.
     */
    public static final String BJOB_INVITE_SALE_CATCOIN_BUY_CLICK = "bjob_invite_sale_catcoin_buy_click";//金币购买入口
    public static final String BJOB_INVITE_SALE_CATCOIN_BUY_SUCCESS = "bjob_invite_sale_catcoin_buy_success";//金币购买成功

    //最新版本金币置顶
    public static final String BJOB_MANAGEMENT_FULLTIME_ONSHELVE_SHOW = "bjob_management_fulltime_onshelve_show";
    /**
     * The onshelve values combine fulltime and parttime with show and click. fulltime_normal adds
     * a third pair. As a worked check, bjob_management_fulltime_ is a prefix of both
     * fulltime_onshelve and fulltime_normal_onshelve, so that filter returns four values.
     */
    public static final String BJOB_MANAGEMENT_PARTTIME_ONSHELVE_SHOW = "bjob_management_parttime_onshelve_show";
    public static final String BJOB_MANAGEMENT_FULLTIME_ONSHELVE_CLICK = "bjob_management_fulltime_onshelve_click";
    public static final String BJOB_MANAGEMENT_PARTTIME_ONSHELVE_CLICK = "bjob_management_parttime_onshelve_click";
    public static final String BJOB_MANAGEMENT_FULLTIME_NORMAL_ONSHELVE_SHOW = "bjob_management_fulltime_normal_onshelve_show";
    public static final String BJOB_MANAGEMENT_FULLTIME_NORMAL_ONSHELVE_CLICK = "bjob_management_fulltime_normal_onshelve_click";
    /**
     * The delete guide dialog pair shares bjob_management_delete_guide_dialog_. The delete button
     * click below shares only bjob_management_delete_.
     */
    public static final String BJOB_MANAGEMENT_DELETE_GUIDE_DIALOG_SHOW = "bjob_management_delete_guide_dialog_show";
    public static final String BJOB_MANAGEMENT_DELETE_GUIDE_DIALOG_CLICK = "bjob_management_delete_guide_dialog_click";

    public static final String BJOB_MANAGEMENT_DELETE_BTN_CLICK = "bjob_management_delete_btn_click";

    // 公司位置编辑
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_SHOW = "bjob_location_edit_save_dialog_show";
    /**
     * The save dialog ends ok and cancle, while the back dialog ends cancle and save. The shared
     * word save appears in both dialogs, so bjob_location_edit_save_dialog_ and
     * bjob_location_edit_back_dialog_ are the prefixes that separate them.
     */
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_OK = "bjob_location_edit_save_dialog_ok";
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_CANCLE = "bjob_location_edit_save_dialog_cancle";
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_SHOW = "bjob_location_edit_back_dialog_show";
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_CANCLE = "bjob_location_edit_back_dialog_cancle";
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_SAVE = "bjob_location_edit_back_dialog_save";

    /**
     * The position_auth pair differs only in show versus click under bjob_manager_, with an r, not
     * the bjob_management_ stem used above.
     */
    public static final String BJOB_MANAGER_POSITION_AUTH_SHOW = "bjob_manager_position_auth_show";
    public static final String BJOB_MANAGER_POSITION_AUTH_CLICK = "bjob_manager_position_auth_click";

    public static final String BJOB_LOGIN_SIGIN_CLICK = "bjob_login_sigin_click";

    //移动校验预登录
    public static final String BJOB_LOGIN_GATEWAY_BTN_CLICK = "bjob_login_gateway_btn_click";//新安全认证


    /**
     * The three pop-up values share bjob_guide_job_management_pop_ups_ and end show, goto_click
     * and cancel_click.
     */
    public static final String BJOB_GUIDE_JOB_MANAGEMENT_POP_UPS_SHOW = "bjob_guide_job_management_pop_ups_show"; //正常弹窗展示（满足停留时间、最新职位>10）
    public static final String BJOB_GUIDE_JOB_MANAGEMENT_POP_UPS_GOTO_CLICK = "bjob_guide_job_management_pop_ups_goto_click"; //引导弹窗点击-立即前往
    public static final String BJOB_GUIDE_JOB_MANAGEMENT_POP_UPS_CANCEL_CLICK = "bjob_guide_job_management_pop_ups_cancel_click"; //引导弹窗点击-放弃奖励

    // 招聘
    public static final String BJOB_MANAGE_HEADER_SXZPAY_SHOW = "bjob_manage_header_sxzpay_show";
    /**
     * The sxzpay values share bjob_manage_ and the sxzpay_ word. The header one ends _show, and
     * the list pair ends _show and _click.
     */
    public static final String BJOB_MANAGE_LIST_SXZPAY_SHOW = "bjob_manage_list_sxzpay_show";
    public static final String BJOB_MANAGE_LIST_SXZPAY_CLICK = "bjob_manage_list_sxzpay_click";

    // 职位海报分享
    public static final String BJOB_JOB_POSTER_SHARE_CLICK = "bjob_job_poster_share_click";
    /**
     * The poster values share bjob_job_poster_. share_click is a prefix of neither share_success
     * nor save_addr_success, and awand has no action suffix.
     */
    public static final String BJOB_JOB_POSTER_SHARE_SUCCESS = "bjob_job_poster_share_success";
    public static final String BJOB_JOB_POSTER_AWAND = "bjob_job_poster_awand";
    public static final String BJOB_JOB_POSTER_SAVE_ADDR_SUCCESS = "bjob_job_poster_save_addr_success";

    //trueid
    public static final String BJOB_GOKU_BINDING_SHOW                   = "bjob_goku_binding_show";                 // 是否绑定手机号 页面显示
    /**
     * The spaces before each equals sign only align the source and have no effect on the values.
     * The binding group shares bjob_goku_binding_ and ends show, obtain_code_click, publish_click,
     * cancel_click and sms_arrive.
     */
    public static final String BJOB_GOKU_BINDING_OBTAIN_CODE_CLICK      = "bjob_goku_binding_obtain_code_click";    // 是否绑定手机号 获取验证码
    public static final String BJOB_GOKU_BINDING_PUBLISH_CLICK          = "bjob_goku_binding_publish_click";        // 是否绑定手机号 去发布
    public static final String BJOB_GOKU_BINDING_CANCEL_CLICK           = "bjob_goku_binding_cancel_click";         // 是否绑定手机号 取消
    public static final String BJOB_GOKU_BINDING_SMS_ARRIVE             = "bjob_goku_binding_sms_arrive";           // 是否绑定手机号 短信发送成功

    /**
     * The validate group mirrors binding, but its SMS field is named BJOB_GOKU_VALIDATE_SMS while
     * its value ends _sms_arrive. Matching by value needs the full sms_arrive text.
     */
    public static final String BJOB_GOKU_VALIDATE_SHOW                  = "bjob_goku_validate_show";                // 安全验证 页面显示
    public static final String BJOB_GOKU_VALIDATE_SMS                   = "bjob_goku_validate_sms_arrive";          // 安全验证 短信发送成功
    public static final String BJOB_GOKU_VALIDATE_OBTAIN_CODE_CLICK     = "bjob_goku_validate_obtain_code_click";   // 安全验证 获取验证码
    public static final String BJOB_GOKU_VALIDATE_PUBLISH_CLICK         = "bjob_goku_validate_publish_click";       // 安全验证 去发布
    public static final String BJOB_GOKU_VALIDATE_CANCEL_CLICK          = "bjob_goku_validate_cancel_click";        // 安全验证 取消

    /**
     * The imagecode group shares bjob_goku_imagecode_ and ends show, arrive, confirm_click and
     * cancel_click.
     */
    public static final String BJOB_GOKU_IMAGECODE_SHOW                 = "bjob_goku_imagecode_show";               // 图形验证码 页面显示
    public static final String BJOB_GOKU_IMAGECODE_ARRIVE               = "bjob_goku_imagecode_arrive";             // 图形验证码 短信发送成功
    public static final String BJOB_GOKU_IMAGECODE_CONFIRM_CLICK        = "bjob_goku_imagecode_confirm_click";      // 图形验证码 确定
    public static final String BJOB_GOKU_IMAGECODE_CANCEL_CLICK         = "bjob_goku_imagecode_cancel_click";       // 图形验证码 取消

    /**
     * Both card values share bjob_manage_job_card_. The resume variant extends it with resume_
     * before _click, so a prefix on the plain card value's stem returns both.
     */
    public static final String BJOB_MANAGE_JOB_CARD_CLICK               = "bjob_manage_job_card_click";             // 更多页面选项卡片 点击
    public static final String BJOB_MANAGE_JOB_CARD_RESUME_CLICK        = "bjob_manage_job_card_resume_click";      // 更多页面选选卡片 查看简历

    // 招聘管家pagedata相关
    public static final String BJOB_MANAGE_TAB_AUTHGUIDE_SHOW           = "bjob_manage_tab_authguide_show";
    /**
     * The auth guide pair sits under bjob_manage_tab_, while the header values below sit under
     * bjob_manager_tab_header_, with an extra r. A query on bjob_manage_tab matches neither header
     * value.
     */
    public static final String BJOB_MANAGE_TAB_AUTHGUIDE_CLICK          = "bjob_manage_tab_authguide_click";
    public static final String BJOB_MANAGER_TAB_HEADER_SHOW             = "bjob_manager_tab_header_show";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_INFO_SHOW    = "bjob_manager_tab_header_top_info_show";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_INFO_CLICK   = "bjob_manager_tab_header_top_info_click";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_AUTH_SHOW    = "bjob_manager_tab_header_top_auth_show";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_AUTH_CLICK   = "bjob_manager_tab_header_top_auth_click";
    public static final String BJOB_MANAGER_TAB_HEADER_BOTTOM_GUIDE_SHOW    = "bjob_manager_tab_header_bottom_guide_show";
    public static final String BJOB_MANAGER_TAB_HEADER_BOTTOM_GUIDE_CLICK   = "bjob_manager_tab_header_bottom_guide_click";
    public static final String BJOB_MANAGER_TAB_HEADER_SCORE_CLICK      = "bjob_manager_tab_header_score_click";
    public static final String BJOB_MANAGER_TAB_HEADER_RESUME_CLICK     = "bjob_manager_tab_header_resume_click";
    public static final String BJOB_MANAGER_TAB_HEADER_JOB_CLICK        = "bjob_manager_tab_header_job_click";
    public static final String BJOB_MANAGER_TAB_HEADER_COMPETE_ANALYSE_CLICK    = "bjob_manager_tab_header_compete_analyse_click";
    public static final String BJOB_MANAGER_TAB_HEADER_ZHAOPIN_CLICK    = "bjob_manager_tab_header_zhaopin_click";
    /**
     * This value has no action suffix and is bjob_manager_tab_header_top_info. It is an exact
     * prefix of both bjob_manager_tab_header_top_info_show and _top_info_click, so startsWith on
     * it counts three events and only equals isolates it.
     */
    public static final String BJOB_MANAGER_TAB_SHOW                    = "bjob_manager_tab_header_top_info";

    /**
     * The tdjl pair differs only in has versus no after bjob_manage_.
     */
    public static final String BJOB_MANAGE_HAS_TDJL_CLICK = "bjob_manage_has_tdjl_click";
    public static final String BJOB_MANAGE_NO_TDJL_CLICK = "bjob_manage_no_tdjl_click";

    /**
     * 公司管理页 重新编辑按钮点击
     */
    public final static String BJOB_QYGL_SERACH_MODIFY_CLICK = "bjob_qygl_serach_modify_click";

    /**
     * 微聊消息 未读点击
     */
    public final static String BJOB_MSG_UNREADCOUNT = "bjob_msg_unreadcount";

    /**
     * 企业生命周期里程碑弹窗展示
     */
    public final static String BJOB_QYZL_GZDDZZ_SHOW="bjob_qyzl_gzddzz_show";

    /**
     * 企业生命周期 刷新企业魔码展示
     */

    public final static String BJOB_QYZL_SAVEFAIL_SHOW="bjob_qyzl_savefail_show";
    /**
     * 首页置顶 完整版提示
     */
    public final static String BJOB_MANAGE_TOTOP_CLICK="bjob_manage_totop_click";
    /**
     *首页 聊一聊未读数红点
     */
    public final static String BJOB_MANAGE_UNREAD_CLICK="bjob_manage_unread_click";

    /**
     * 开通猫盟下钻，展示产品二次购买弹窗间隔上报
     */
    public final static String BJOB_NOBI_LITTLECOMBO_GUIDE_SHOW="bjob_nobi_littlecombo_guide_show";

    /**
     * 开通猫盟下钻，点击产品二次购买弹窗间隔上报
     */

    public final static String BJOB_NOBI_LITTLECOMBO_GUIDE_CLICK="bjob_nobi_littlecombo_guide_click";

    /**
     * 开通猫盟下钻，点击莫比首次权益介绍页间隔上报
     */

    public final static String BJOB_NOBI_INAPP_GUIDE_CLICK="bjob_nobi_inapp_guide_click";

    /**
     * 开通猫盟下钻，展示莫比首次权益介绍页间隔上报
     */

    public final static String BJOB_NOBI_INAPP_GUIDE_SHOW="bjob_nobi_inapp_guide_show";


    /**
     * 开通猫盟下钻，展示权益上限二次购买弹窗
     */
    public final static String BJOB_NOBI_UPLIMIT_GUIDE_SHOW="bjob_nobi_uplimit_guide_show";

    /**
     * 开通猫盟下钻，点击权益上限二次购买弹窗
     */

    public final static String BJOB_NOBI_UPLIMIT_GUIDE_CLICK="bjob_nobi_uplimit_guide_click";

    /**
     * 招才猫首页点击开通猫盟
     */

    public final static String BJOB_NOBI_UPLIMIT_CAT_CLICK="bjob_nobi_uplimit_cat_click";


    /**
     * 招才猫首页展示开通猫盟
     */

    public final static String BJOB_NOBI_UPLIMIT_CAT_SHOW="bjob_nobi_uplimit_cat_show";


    /**
     * 开通猫盟下钻，点击权益了解更多
     */
    public final static String BJOB_NOBI_LITTLECOMBO_MOREPRIVILEGE_CLICK = "bjob_nobi_littlecombo_moreprivilege_click";

    /**
     * 开通猫盟下钻，点击莫比权益页了解更多
     */

    public final static String BJOB_NOBI_UPLIMIT_MOREPRIVILEGE_CLICK = "bjob_nobi_uplimit_moreprivilege_click";

  //--------------------------------专属聊一聊主页---------------------------------------
  /**
   * 聊一聊，选择职位
   */
  public final static String BJOB_PUBLISH_SELECT_POSITION = "bjob_publish_select_position";
  /**
   * 发布按钮点击
   */
  public final static String BJOB_PUBLISH_BTN_CLICK = "bjob_publish_btn_click";
  /**
   * 延迟发布引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_COIN_RESUME_SHOW = "bjob_publish_guide_coin_resume_show";
  /**
   * The coin guide values share bjob_publish_guide_coin_ and end resume_show, item_click and
   * invite_click. The resume guide values below share bjob_publish_guide_resume_, so the two
   * groups do not overlap.
   */
  public final static String BJOB_PUBLISH_GUIDE_COIN_ITEM_CLICK = "bjob_publish_guide_coin_item_click";
  public final static String BJOB_PUBLISH_GUIDE_COIN_INVITE_CLICK = "bjob_publish_guide_coin_invite_click";
  /**
   * 前进式引导页
   */
  public final static String BJOB_PUBLISH_TEMPLATE_GUIDE_CLICK = "zcm_publish_summary_template_guide_click";
  /**
   * 简历上传引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_RESUME_SHOW = "bjob_publish_guide_resume_show";
  /**
   * The resume guide has a show, a plain click and an item click. bjob_publish_guide_resume_click
   * is not a prefix of bjob_publish_guide_resume_item_click, because click and item_ differ after
   * resume_.
   */
  public final static String BJOB_PUBLISH_GUIDE_RESUME_CLICK = "bjob_publish_guide_resume_click";
  public final static String BJOB_PUBLISH_GUIDE_RESUME_ITEM_CLICK = "bjob_publish_guide_resume_item_click";
  /**
   * 定向活动发布成功页
   */
  public final static String BJOB_NEW_USER_ACTIVITY_PUBLISH_SUCCEED = "bjob_new_user_activity_publish_succeed";
  /**
   * 定向活动发布成功页
   */
  public final static String BJOB_NEW_USER_ACTIVITY_PUBLISH_SHOW = "bjob_new_user_activity_publish_show";
  /**
   * 企业认证引导
   */
  public final static String BJOB_PUBLISH_GUIDE_CAP_SHOW = "bjob_publish_guide_cap_show";
  /**
   * The cap guide pair differs only in show versus click after bjob_publish_guide_cap_.
   */
  public final static String BJOB_PUBLISH_GUIDE_CAP_CLICK = "bjob_publish_guide_cap_click";
  /**
   * 招聘有礼
   */
  public final static String BJOB_NEW_USER_SHOW = "zcm_new_user_banner_show";
  /**
   * Both values use zcm_new_user_banner_, even though their fields begin BJOB_NEW_USER_. Log
   * searches under bjob_new_user_ return the activity publish values above and not this banner
   * pair.
   */
  public final static String BJOB_NEW_USER_CLICK = "zcm_new_user_banner_click";
  /**
   * 招聘有礼&招才猫 结束Title
   */
  public final static String BJOB_NEW_REFRESH_DIALOG_SHOW = "bjob_new_refresh_dialog_show";
  /**
   * The refresh dialog pair differs only in show versus click after bjob_new_refresh_dialog_.
   */
  public final static String BJOB_NEW_REFRESH_DIALOG_CLICK = "bjob_new_refresh_dialog_click";
  /**
   * 发布成功，匹配tag
   */
  public final static String BJOB_PUBLISH_TAG_VIEW_SHOW = "bjob_publish_tag_view_show";
  /**
   * The tag view pair shares bjob_publish_tag_view_. The edit-page tag view earlier uses
   * bjob_edit_tag_view_, a separate stem.
   */
  public final static String BJOB_PUBLISH_TAG_VIEW_CLICK = "bjob_publish_tag_view_click";
  /**
   * 配额引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_PASSING_SHOW = "bjob_publish_guide_passing_show";
  /**
   * passing_show and notpass_show are separate outcomes, and only the notpass branch has follow-up
   * clicks, change and manage. Their shared prefix bjob_publish_guide_notpass_ returns all three
   * notpass values.
   */
  public final static String BJOB_PUBLISH_GUIDE_NOTPASS_SHOW = "bjob_publish_guide_notpass_show";
  public final static String BJOB_PUBLISH_GUIDE_NOTPASS_CHANGE_CLICK = "bjob_publish_guide_notpass_change_click";
  public final static String BJOB_PUBLISH_GUIDE_NOTPASS_MANAGE_CLICK = "bjob_publish_guide_notpass_manage_click";
  /**
   * 预约刷新引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_REFRESH_SHOW = "bjob_publish_guide_refresh_show";
  /**
   * The refresh guide pair differs only in show versus click after bjob_publish_guide_refresh_.
   */
  public final static String BJOB_PUBLISH_GUIDE_REFRESH_CLICK = "bjob_publish_guide_refresh_click";
  /**
   * 购买职位置顶引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_BUY_TOP_SHOW = "bjob_publish_guide_buy_top_show";
  /**
   * The buy_top pair and the nores_top pair below both end _top_show and _top_click. buy versus
   * nores is the only part that separates them.
   */
  public final static String BJOB_PUBLISH_GUIDE_BUY_TOP_CLICK = "bjob_publish_guide_buy_top_click";
  /**
   * 无简历立即投递引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_NORES_TOP_SHOW = "bjob_publish_guide_nores_top_show";
  public final static String BJOB_PUBLISH_GUIDE_NORES_TOP_CLICK = "bjob_publish_guide_nores_top_click";
  /**
   * 名片引导
   */
  public final static String BJOB_POSITION_GUIDE_PULL_SHOW = "bjob_position_guide_pull_show";
  /**
   * 营销服务聊一聊
   */
  public final static String BJOB_NEW_PUBLISH_STRATEGY_C_OPEN = "bjob_new_publish_strategy_c_open";
  /**
   * 新发布详情页 展示
   */
  public final static String BJOB_NEW_PUB_DETAIL_SHOW = "bjob_new_pub_detail_show";
  /**
   * 新发布详情页 发布点击
   */
  public final static String BJOB_NEW_PUB_DETAIL_PUBLISH_CLICK = "bjob_new_pub_detail_publish_click";

/***************************************发布门户新埋点 start*************************************/

/**************基本信息页********************/
  public final static String BJOB_PTFB_SUCCESS = "bjob_ptfb_success";//发布成功
  /**
   * These publish-portal values share bjob_ptfb_. Most end _click or _show, but bjob_ptfb_success
   * and bjob_ptfb_nrbg have no action suffix. A suffix filter on _click or _show therefore leaves
   * out those two.
   */
  public final static String BJOB_PTFB_BAOCCG_CLICK = "bjob_ptfb_baoccg_click";//保存成功点击
  public final static String BJOB_PTFB_ZWPT_SHOW = "bjob_ptfb_zwpt_show";//发布页 招聘平台选择框
  public final static String BJOB_PTFB_QUX_CLICK = "bjob_ptfb_qux_click";//发布页 取消平台
  public final static String BJOB_PTFB_TUIC_CLICK = "bjob_ptfb_tuic_click";//发布页 退出咨询发布
  public final static String BJOB_PTFB_YEMZX_CLICK = "bjob_ptfb_yemzx_click";//页面咨询点击
  public final static String BJOB_PTFB_YEMZX_SHOW = "bjob_ptfb_yemzx_show";//页面咨询展现
  public final static String BJOB_PTFB_ZWSS_SHOW = "bjob_ptfb_zwss_show";//职位搜索列表展现
  public final static String BJOB_PTFB_ZWSS_MINGC_CLICK = "bjob_ptfb_zwss_mingc_click";//职位搜索列表未找到职位名称
  public final static String BJOB_PTFB_NRBG = "bjob_ptfb_nrbg";//填基本信息页 内容编辑
/***************************************发布门户 end*************************************/

  public final static String BJOB_PUBLISH_LIMIT_DIALOG_SHOW = "bjob_publish_limit_dialog_show";
  /**
   * The limit dialog pair differs only in show versus click after bjob_publish_limit_dialog_.
   */
  public final static String BJOB_PUBLISH_LIMIT_DIALOG_CLICK = "bjob_publish_limit_dialog_click";

  public static final String BJOB_PUBLISH_RECOMMEND_POSITION_CLICK = "bjob_publish_recommend_position_click";

//  个人信息编辑
  public static final String BJOB_PERSON_INFO_EDIT_PAGE_SHOW = "zcm_personal_info_show";
  /**
   * The personal info values start zcm_personal_info_ although the fields begin
   * BJOB_PERSON_INFO_EDIT_. The identity click value spells identify, so searches for identity
   * within this stem find nothing.
   */
  public static final String BJOB_PERSON_INFO_EDIT_BACK_CLICK = "zcm_personal_info_back_click";
  public static final String BJOB_PERSON_INFO_EDIT_HAED_CLICK = "zcm_personal_info_avatar_click";
  public static final String BJOB_PERSON_INFO_EDIT_NAME_CLICK = "zcm_personal_info_name_click";
  public static final String BJOB_PERSON_INFO_EDIT_IDENTITY_CLICK = "zcm_personal_info_identify_click";
  public static final String BJOB_PERSON_INFO_EDIT_SAVE_CLICK = "zcm_personal_info_save_click";

//  有头像，无头像展现
  public static final String BJOB_PERSON_INFO_HAS_NOT_AVATAR_SHOW = "zcm_personal_info_has_avatar_show";
  /**
   * The two avatar fields and their values are declared as written. Each value begins
   * zcm_personal_info_, and has_avatar_show differs from has_not_avatar_show only by the inserted
   * not_.
   */
  public static final String BJOB_PERSON_INFO_HAS_AVATAR_SHOW = "zcm_personal_info_has_not_avatar_show";

  //发布引导页面展现
  public static final String BJOB_PUB_GUIDE_SHOW_JOB_TAG_PAGE = "bjob_pub_guide_show_job_tag_page";

  //职责标签页面 跳过按钮点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_SKIP_BTN_CLICK = "bjob_pub_guide_job_tag_skip_btn_click";

  //职责标签页面 标签点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_TAG_CLICK = "bjob_pub_guide_job_tag_tag_click";

  //职责标签页面 添加按钮点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_ADD_BTN_CLICK = "bjob_pub_guide_job_tag_add_btn_click";

  //职责标签页面 下一步按钮点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_NEXT_BTN_CLICK = "bjob_pub_guide_job_tag_next_btn_click";

  //添加标签页面展现
  public static final String BJOB_PUB_GUIDE_SHOW_ADD_JOB_TAG_PAGE = "bjob_pub_guide_show_add_job_tag_page";

  //添加标签页面 标签点击
  public static final String BJOB_PUB_GUIDE_ADD_TAG_ITEM_CLICK = "bjob_pub_guide_add_tag_item_click";

  //添加标签页面 取消按钮点击
  public static final String BJOB_PUB_GUIDE_ADD_TAG_CANCEL_BTN_CLICK = "bjob_pub_guide_add_tag_cancel_btn_click";

  //编辑标签页面展现
  public static final String BJOB_PUB_GUIDE_SHOW_EDIT_JOB_TAG_PAGE = "bjob_pub_guide_show_edit_job_tag_page";

  //编辑标签页面 职位名称点击
  public static final String BJOB_PUB_GUIDE_EDIT_TAG_JOB_NAME_CLICK = "bjob_pub_guide_edit_tag_job_name_click";

  //编辑标签页面 取消按钮点击
  public static final String BJOB_PUB_GUIDE_EDIT_TAG_CANCEL_BTN_CLICK = "bjob_pub_guide_edit_tag_cancel_btn_click";

  //编辑标签页面 确定按钮点击
  public static final String BJOB_PUB_GUIDE_EDIT_TAG_OK_BTN_CLICK = "bjob_pub_guide_edit_tag_ok_btn_click";

  //公司创建页面展示技术
  public static final String BJOB_PUB_GUIDE_SHOW_COMP_CREATE_PAGE = "bjob_pub_guide_show_comp_create_page";

  //公司创建页面 条目点击
  public static final String BJOB_PUB_GUIDE_COMP_ITEM_CLICK = "bjob_pub_guide_comp_item_click";

  //公司创建页面 跳过按钮点击
  public static final String BJOB_PUB_GUIDE_COMP_SKIP_BTN_CLICK = "bjob_pub_guide_comp_skip_btn_click";

  //公司创建页面 下一步按钮点击
  public static final String BJOB_PUB_GUIDE_COMP_NEXT_BTN_CLICK_AB = "bjob_pub_guide_comp_next_btn_click_ab";

  //公司创建页面展示A/B
  public static final String BJOB_PUB_GUIDE_SHOW_COMP_CREATE_PAGE_AB = "bjob_pub_guide_show_comp_create_page_ab";

  //公司创建页面 跳过按钮点击
  public static final String BJOB_PUB_GUIDE_COMP_SKIP_BTN_CLICK_AB = "bjob_pub_guide_comp_skip_btn_click_ab";

  //吧我帮发布至近三"跳过"按钮点击
  public static final String BJOB_PUB_GUIDE_SHOW_S_B_SKIPBTN = "bjob_pub_guide_show_s_b_skipbtn";

  //公司信息推荐页面展示
  public static final String BJOB_PUB_GUIDE_SHOW_COMP_RECOM_CREATE_PAGE = "bjob_pub_guide_show_comp_recom_create_page";

  //无公司信息页面展示
  public static final String BJOB_PUB_NO_COMPANYINFO_PAGE = "bjob_pub_no_companyinfo_page";

  //提交后发布成功提示页面展示
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_BUSSINESS_PAGE = "bjob_pub_guide_show_publish_success_bussiness_page";

  //提交后发布成功提示页面 公司认证+商家通按钮点击
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_BUSSINESS_BTN_CLICK = "bjob_pub_guide_show_publish_success_bussiness_btn_click";

  //提交后发布成功提示页面 公司认证按钮点击
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS_AUTH_BTN_CLICK = "bjob_pub_guide_publish_success_auth_btn_click";

  //公司认证完成页面展示 更换公司信息（公司认证 展示 更换公司信息 点击）
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_AUTH_PAGE = "bjob_pub_guide_show_publish_success_auth_page";

  //公司认证完成页面 继续按钮点击
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS_AUTHEN_CLOSE_BTN_CLICK = "bjob_pub_guide_publish_success_authen_close_btn_click";

  //公司认证未完成页面展示 取消商家通按钮点击
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_UNAUTH_PAGE = "bjob_pub_guide_show_publish_success_unauth_page";

  //公司认证未完成页面 继续按钮点击
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS_UNAUTHEN_CLOSE_BTN_CLICK = "bjob_pub_guide_publish_success_unauthen_close_btn_click";

  /**
   * The publish success and failure values share bjob_pub_guide_publish_. Many of the success-page
   * values above also begin bjob_pub_guide_publish_success_, so a prefix on
   * bjob_pub_guide_publish_success returns this bare success value together with them.
   */
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS = "bjob_pub_guide_publish_success";

  /**
   * bjob_pub_guide_publish_failure is the only failure value under this stem. It is not a prefix
   * match for any success value, because the letters after publish_ differ.
   */
  public static final String BJOB_PUB_GUIDE_PUBLISH_FAILURE = "bjob_pub_guide_publish_failure";

  /**
   * 概览页弹窗展示
   */
  public static final String BJOB_PUB_OVERVIEW_DIALOG_SHOW = "bjob_pub_overview_dialog_show";
  /**
   * 概览页弹窗编辑点击
   */
  public static final String BJOB_PUB_OVERVIEW_DIALOG_EDIT_CLICK = "bjob_pub_overview_dialog_edit_click";
  /**
   * 概览页弹窗发布点击
   */
  public static final String BJOB_PUB_OVERVIEW_DIALOG_PUBLISH_CLICK = "bjob_pub_overview_dialog_publish_click";
  /**
   * 招聘地址弹窗展示
   */
  public static final String BJOB_PULLDOWN_ALERT_SHOW = "bjob_pullDown_alert_show";
  /**
   * 招聘地址弹窗确认点击
   */
  public static final String BJOB_PULLDOWN_ALERT_CONFIRM_CLICK = "bjob_pullDown_alert_confirm_click";
  /**
   * 招聘地址弹窗取消点击
   */
  public static final String BJOB_PULLDOWN_ALERT_CANCEL_CLICK = "bjob_pullDown_alert_cancel_click";
  /**
   * 推送点击
   */
  public static final String BJOB_PUSH_CLICK = "bjob_push_click";
  /**
   * 兼职页弹窗展示
   */
  public static final String BJOB_PUSH_PART_TIME_SHOW = "bjob_push_part_time_show";
  /**
   * 兼职页 推送人数
   */
  public static final String BJOB_PUSH_PART_TIME_NUMBER = "bjob_push_part_time_number";
  /**
   * 兼职弹窗 查看发布记录
   */
  public static final String BJOB_PUSH_PART_TIME_SUBMIT_SUCCESS = "bjob_push_part_time_submit_success";

  /**
   * 零点起飞页 展示
   */
  public static final String BJOB_ONRENZHEN_SXALERT_SHOW = "bjob_onrenzhen_sxalert_show";
  /**
   * 零点起飞页 点击
   */
  public static final String BJOB_ONRENZHEN_BTN_CLICK = "bjob_onrenzhen_btn_click";


  /**
   * 我的猫币页 返回按钮 点击
   */
  public static final String BJOB_MY_CATCOIN_BACK_CLICK = "bjob_my_catcoin_back_click";


  /**
   * 职位推广页 速挂弹窗 导量标识展现
   */
  public static final String BJOB_POSITIONDETAIL_SPEEDACCELERATE_TITLE_SHOW = "job_positiondetail_speedaccelerate_title_show";
  /**
   * 职位推广页 速挂弹窗 导量标识点击
   */
  public static final String BJOB_POSITIONDETAIL_SPEEDACCELERATE_MARK_CLICK = "job_positiondetail_speedaccelerate_mark_click";
  /**
   * 职位推广页 速挂弹窗 展示
   */
  public static final String BJOB_POSITION_SPEEDACCELERATE_WINDOW_SHOW = "job_position_speedaccelerate_window_show";
  /**
   * 职位推广页 速挂弹窗 按钮点击
   */
  public static final String BJOB_POSITION_SPEEDACCELERATE_WINDOW_BTN_CLICK = "job_position_speedaccelerate_window_btn_click";
  /**
   * 职位推广页 速挂弹窗 关闭返回点击
   */
  public static final String BJOB_POSITION_SPEEDACCELERATE_WINDOW_CLOSE_CLICK = "job_position_speedaccelerate_window_close_click";
  /**
   * 城市招聘 大图直播弹窗展示
   */
  public final static String BJOB_MIANSBD_SHOW = "bjob_miansbd_show";
  /**
   * 城市招聘 大图直播信息点击
   */
  public final static String BJOB_MIANSBDADDRESS_CLICK = "bjob_miansbdaddress_click";
  /**
   * 城市招聘 大图直播岗位点击
   */
  public final static String BJOB_MIANSBDJOB_CLICK = "bjob_miansbdjob_click";
  /**
   * 城市招聘 大图直播时间点击
   */
  public final static String BJOB_MIANSBDTIME_CLICK = "bjob_miansbdtime_click";

  /**
   * 企业管理 多人面 列表展示
   */
  public final static String BJOB_MULTIINTER_MANAGE_WAIT_LIST_SHOW = "bjob_multiinter_manage_wait_list_show";
  /**
   * The multi-interview manage values share bjob_multiinter_manage_. The create button further on
   * is multiinter_manager_page_create_btn_clk, with no bjob_ prefix and manager spelled with an r,
   * so it falls outside this prefix.
   */
  public final static String BJOB_MULTIINTER_MANAGE_WAIT_ENTER_CLICK = "bjob_multiinter_manage_wait_enter_click";
  public final static String BJOB_MULTIINTER_MANAGE_FINISH_LIST_SHOW = "bjob_multiinter_manage_finish_list_show";
  public final static String BJOB_MULTIINTER_MANAGE_ROOMNO_ENTER_CLICK = "bjob_multiinter_manage_roomno_enter_click";
  /**管理页 创建按钮点击*/
  public final static String BJOB_MULTIINTER_MANAGER_PAGE_CREATE_BTN_CLK = "multiinter_manager_page_create_btn_clk";

  /**
   * 发起多人面 - 派发成功页面展现
   */
  public final static String BJOB_MULTIINTER_CREATE_SUCCESS_SHOW = "bjob_multiinter_create_success_show";

  /**
   * 多人面房间 - 静音点击
   */
  public final static String BJOB_MULTIINTER_ROOM_MUTE_CLICK = "bjob_multiinter_room_mute_click";

  /**
   * 多人面房间 - 取消静音点击
   */
  public final static String BJOB_MULTIINTER_ROOM_CANCEL_MUTE_CLICK = "bjob_multiinter_room_cancel_mute_click";

  /**
   * 多人面房间 - 打开摄像头 点击
   */
  public final static String BJOB_MULTIINTER_ROOM_OPEN_CAMERA_CLICK = "bjob_multiinter_room_open_camera_click";

  /**
   * 多人面房间 - 关闭摄像头
   */
  public final static String BJOB_MULTIINTER_ROOM_CLOSE_CAMERA_CLICK = "bjob_multiinter_room_close_camera_click";

  /**
   * 多人面房间 - 添加成员
   */
  public final static String BJOB_MULTIINTER_ROOM_ADD_MEMEBER_CLICK = "bjob_multiinter_room_add_memeber_click";

  /**
   * 多人面房间 - 单视频切换点击
   */
  public final static String BJOB_MULTIINTER_ROOM_SINGLE_VIDEO_CLICK = "bjob_multiinter_room_single_video_click";

  /**
   * 多人面房间 - 展示
   */
  public final static String BJOB_MULTIINTER_ROOM_SHOW = "bjob_multiinter_room_show";

/**
 * start 招才猫 - 多人面 - 创建后续
 * */
  /**多人面创建页面展现*/
  public final static String BJOB_MULTIINTER_CREATE_MAIN_SHOW = "bjob_multiinter_create_main_show";
  /**创建页 返回按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_BACK_BTN_CLK = "multiinter_create_page_back_btn_clk";
  /**创建页 职位按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_JOBSELECT_BTN_CLK = "multiinter_create_page_jobselect_btn_clk";
  /**创建页 候选人按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_WORKERSELECT_BTN_CLK = "multiinter_create_page_workerselect_btn_clk";
  /**创建页 时间按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_TIMESELECT_BTN_CLK = "multiinter_create_page_timeselect_btn_clk";
  /**创建页 完成按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_COMPLETE_BTN_CLK = "multiinter_create_page_complete_btn_clk";
  /**创建完成页 创建按钮点击*/
  public final static String BJOB_MULTIINTER_CREATECOMPLETE_PAGE_CREATE_BTN_CLK = "multiinter_createcomplete_page_create_btn_clk";
  /**创建完成页 发起按钮点击*/
  public final static String BJOB_MULTIINTER_CREATECOMPLETE_PAGE_COMPLETE_BTN_CLK = "multiinter_createcomplete_page_complete_btn_clk";

  /**多人面职位选择页展现*/
  public final static String BJOB_MULTIINTER_CREATE_CHOOSE_JOB_SHOW = "bjob_multiinter_create_choose_job_show";
  /**职位选择页 关闭按钮点击*/
  public final static String BJOB_MULTIINTER_JOBSELECT_PAGE_CLOSE_BTN_CLK = "multiinter_jobselect_page_close_btn_clk";
  /**职位选择页 职位点击*/
  public final static String BJOB_MULTIINTER_JOBSELECT_PAGE_CELL_CLK = "multiinter_jobselect_page_cell_clk";

  /** 邀约候选人列表 我邀约的*/
  public final static String BJOB_MULTIINTER_CREATE_USER_GT_LIST_SHOW = "bjob_multiinter_create_user_gt_list_show";
  /** 邀约候选人列表 推荐的*/
  public final static String BJOB_MULTIINTER_CREATE_USER_TD_LIST_SHOW = "bjob_multiinter_create_user_td_list_show";
  /** 邀约候选人列表 续展候选人*/
  public final static String BJOB_MULTIINTER_CREATE_USER_XZ_LIST_SHOW = "bjob_multiinter_create_user_xz_list_show";

  /**候选人选择页 删除按钮点击*/
  public final static String BJOB_MULTIINTER_WORKERLIST_PAGE_REMOVE_BTN_CLK = "multiinter_workerlist_page_remove_btn_clk";
  /**候选人选择页 完成按钮点击*/
  public final static String BJOB_MULTIINTER_WORKERLIST_PAGE_COMPLETE_BTN_CLK = "multiinter_workerlist_page_complete_btn_clk";

/***************** 招才猫 - 多人面 - 创建后续*****************/

  /** 招聘角色弹窗 - 进来弹窗展示 */
  public final static String BJOB_NEW_CREATE_STAY_WINDOW_SHOW = "job_new_create_stay_window_show";
  /** 招聘角色弹窗 - 继续按钮点击 */
  public final static String BJOB_NEW_CREATE_STAY_WINDOW_CONTINUE_CLICK = "job_new_create_stay_window_continue_click";
  /** 招聘角色弹窗 - 放弃按钮点击 */
  public final static String BJOB_NEW_CREATE_STAY_WINDOW_GIVEUP_CLICK = "job_new_create_stay_window_giveup_click";

/**
 * **************** 企业实名制 start ****************
 * */
  public final static String BJOB_QYGL_AUTH_CLICK = "bjob_qygl_auth_click";
  /**
   * The qygl values share bjob_qygl_. serach_auth_click and serach_show share bjob_qygl_serach_,
   * and the modify click declared earlier as BJOB_QYGL_SERACH_MODIFY_CLICK shares it too. The
   * serach_ spelling must be copied exactly when matching these keys.
   */
  public final static String BJOB_QYGL_SERACH_AUTH_CLICK = "bjob_qygl_serach_auth_click";
  public final static String BJOB_QYGL_CLOSE_CLICK = "bjob_qygl_close_click";
  /**企业实名制认证弹窗展示*/
  public final static String BJOB_QYGL_DIALOG_SHOW = "bjob_qygl_dialog_show";

  /**
   * 企业实名制 - 手工录入 弹窗 展示
   */
  public final static String BJOB_QYGL_SERACH_SHOW = "bjob_qygl_serach_show";

  /**
   * 企业实名制 - 手工录入 弹窗 点击
   * 搜索公司名称点击
   */
  public final static String BJOB_QYGL_ENTNAME_CLICK = "bjob_qygl_entname_click";
/**
 * **************** 企业实名制 end ****************
 * */

  /**
   * 点击id ：bjob_qyzl_qyzl_show
   */
  public final static String BJOB_QYZL_QYZL_SHOW = "bjob_qyzl_qyzl_show";
  /**
   * bjob_qyzl_gsfldan_click sits beside the qyzl show value under bjob_qyzl_. The later qyzl
   * values share the same stem, including the savesuccess, savewindow and tpscsc groups further
   * down.
   */
  public final static String BJOB_QYZL_GSFLDAN_CLICK = "bjob_qyzl_gsfldan_click";
  /**
   * 点击id ：企业介绍展现
   */
  public final static String BJOB_QYZL_GSJJ_SHOW = "bjob_qyzl_gsjj_show";
  /**
   * 点击id ：企业介绍编辑页面防护
   */
  public final static String BJOB_QYZL_GSJJFH_CLICK = "bjob_qyzl_gsjjfh_click";
  /**
   * 点击id ：企业介绍编辑页面宏扬光
   */
  public final static String BJOB_QYZL_GSJJHYG_CLICK = "bjob_qyzl_gsjjhyg_click";

  /**
   * 点击id ：组织架构的保存按钮
   */
  public final static String BJOB_QYZL_GSHYFINISH_CLICK = "bjob_qyzl_gshyfinish_click";

  /**
   * 点击id ：企业核心维度调研结果保存
   */
  public final static String BJOB_QYZL_ILLEGAL_SAVE_SUCCESS = "bjob_qyzl_illegal_save_success";
  /**
   * 点击id ：企业核心维度调研结果保存失败
   */
  public final static String BJOB_QYZL_ILLEGAL_SAVE = "bjob_qyzl_illegal_save";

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
     * The recommend alert pair shares bjob_resume_recommed_alert_, and the toast values below
     * share bjob_resume_recommed_toast_. Both stems are spelled recommed, so a search for
     * recommend in these keys finds nothing.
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

    /**
     * The changjwtrk pair differs only in show versus click after bjob_w_. bjob_w_wtab_click
     * shares the bjob_w_ prefix with them.
     */
    public static final String BJOB_W_CHANGJWTRK_SHOW = "bjob_w_changjwtrk_show";

    public static final String BJOB_W_CHANGJWTRK_CLICK = "bjob_w_changjwtrk_click";

    public static final String BJOB_W_WTAB_CLICK = "bjob_w_wtab_click";

    //	顶部横幅展示、点击与关闭
    public static final String BJOB_TOPBANNER_SHOW = "bjob_topbanner_show";
    /**
     * The top banner values share bjob_topbanner_. close_click extends the stem with close_, so
     * bjob_topbanner_click is not a prefix of it.
     */
    public static final String BJOB_TOPBANNER_CLICK = "bjob_topbanner_click";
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

    /**
     * bjob_yaoyue_new has no action suffix. A filter on _show or _click never returns it.
     */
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

    /**
     * bjob_shenhefail_alert_show stands alone under its stem. shenhefail is used as written.
     */
    public static final String BJOB_SHENHEFAIL_ALERT_SHOW = "bjob_shenhefail_alert_show";

    /**
     * This group mixes bjob_qzz_ and bjob_qzzgl_ stems. Two of its fields hold zcm_gl_ values:
     * BJOB_QZZGL_XIAZ_EXPOSURE is zcm_gl_download_exposure and BJOB_QZZGL_TOUD_FILTER_TABCLICK is
     * zcm_gl_toudi_screen_tab_click. A prefix query on bjob_qzz therefore misses those two.
     */
    public static final String BJOB_QZZ_DOWNLOAD_LIST_CLICK = "bjob_qzz_download_list_click";
    public static final String BJOB_QZZZGL_FENZ_LIST_CLICK = "bjob_qzzgl_fenz_list_click";
    public static final String BJOB_QZZ_TOUDI_LIST_CLICK = "bjob_qzz_toudi_list_click";
    public static final String BJOB_QZZ_DOWNLOAD_PHONE_CLICK = "bjob_qzz_download_phone_click";
    public static final String BJOB_QZZ_DOWNLOAD_DELETE_CLICK = "bjob_qzz_download_delete_click";
    public static final String BJOB_QZZGL_FENZ_PHONE_CLICK = "bjob_qzzgl_fenz_phone_click";
    public static final String BJOB_QZZGL_XIAZ_CLICK = "bjob_qzzgl_xiaz_click";
    public static final String BJOB_QZZGL_FENZ_CLICK = "bjob_qzzgl_fenz_click";
    public static final String BJOB_QZZGL_TOUD_EXPOSURE = "bjob_qzzgl_toud_exposure";  //投递曝光
    public static final String BJOB_QZZGL_XIAZ_EXPOSURE = "zcm_gl_download_exposure";    //下载曝光
    public static final String BJOB_QZZGL_FENZ_SHOW = "bjob_qzzgl_fenz_show";
    public static final String BJOB_QZZGL_TOUD_SHOW = "bjob_qzzgl_toud_show";
    public static final String BJOB_QZZGL_XIAZ_SHOW = "bjob_qzzgl_xiaz_show";
    public static final String BJOB_QZZ_PHONE_CLICK = "bjob_qzz_phone_click";
    public static final String BJOB_QZZGL_TOUD_CLICK = "bjob_qzzgl_toud_click";
    public static final String BJOB_QZZGL_TOUD_FILTER_TABCLICK = "zcm_gl_toudi_screen_tab_click";
    public static final String BJOB_QZZ_DELETE_CLICK = "bjob_qzz_delete_click";

    /**
     * From here to the buy_super_chat values, fields are ordered roughly by name rather than by
     * feature, so related keys may sit apart. The qyzl save values (savesuccess_show,
     * savewindowno_click, savewindowyes_click, savewindow_show, save_click) share bjob_qyzl_save,
     * which matches all five under startsWith.
     */
    public static final String BJOB_QYZL_SAVESUCCESS_SHOW = "bjob_qyzl_savesuccess_show";
    public static final String BJOB_QYZL_SAVEWINDOWNO_CLICK = "bjob_qyzl_savewindowno_click";
    public static final String BJOB_QYZL_SAVEWINDOWYES_CLICK = "bjob_qyzl_savewindowyes_click";
    public static final String BJOB_QYZL_SAVEWINDOW_SHOW = "bjob_qyzl_savewindow_show";
    public static final String BJOB_QYZL_SAVE_CLICK = "bjob_qyzl_save_click";
    public static final String BJOB_QYZL_TPSCSCPZ_CLICK = "bjob_qyzl_tpscscpz_click";
    public static final String BJOB_QYZL_TPSCSCXC_CLICK = "bjob_qyzl_tpscscxc_click";
    public static final String BJOB_QYZL_TPSCSC_SHOW = "bjob_qyzl_tpscsc_show";
    public static final String BJOB_QYZL_ZZ_COUNT_ALL = "bjob_qyzl_zz_count_all";
    /**
     * The qzfb values share bjob_qzfb_. tsdwtc_ covers a show and two clicks, xg and noxg, and
     * zwjj_zz ends without an action verb.
     */
    public static final String BJOB_QZFB_TSDWTC_NOXG_CLICK = "bjob_qzfb_tsdwtc_noxg_click";
    public static final String BJOB_QZFB_TSDWTC_SHOW = "bjob_qzfb_tsdwtc_show";
    public static final String BJOB_QZFB_TSDWTC_XG_CLICK = "bjob_qzfb_tsdwtc_xg_click";
    public static final String BJOB_QZFB_ZWJJ_ZZ = "bjob_qzfb_zwjj_zz";
    /**
     * The phoneprotected values share bjob_rs_phoneprotected_ and end cancel_click, share_click
     * and show. The rs_ stem also holds the share values declared with the resume-detail group.
     */
    public static final String BJOB_RS_PHONEPROTECTED_CANCEL_CLICK = "bjob_rs_phoneprotected_cancel_click";
    public static final String BJOB_RS_PHONEPROTECTED_SHARE_CLICK = "bjob_rs_phoneprotected_share_click";
    public static final String BJOB_RS_PHONEPROTECTED_SHOW = "bjob_rs_phoneprotected_show";
    /**
     * The sc values share bjob_sc_. The add_ values split into mynumber_, nonumber_ and scnumber_
     * sub-stems, and delete and modify apply only to mynumber. The spelling secerct in the
     * number-add value must be matched exactly.
     */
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
     * The SDK login values share bjob_sdk_login_. The failure values are spelled faild and
     * failed_type_person, and since neither is a prefix of the other, both spellings are needed to
     * count every failure key.
     */
    public static final String BJOB_SDK_LOGIN_ENTER_TABLE_FROMLOADING = "bjob_sdk_login_enter_table_fromloading";
    public static final String BJOB_SDK_LOGIN_FAILD = "bjob_sdk_login_faild";
    public static final String BJOB_SDK_LOGIN_FAILED_TYPE_PERSON = "bjob_sdk_login_failed_type_person";
    /**
     * The secret call values share bjob_secret_. connect_call_dialog_ and connect_dialog_ are
     * different sub-stems, so bjob_secret_connect_ returns three values while
     * bjob_secret_connect_dialog_ returns one.
     */
    public static final String BJOB_SECRET_CALL_DIALOG_CONFIRM_CLICK = "bjob_secret_call_dialog_confirm_click";
    public static final String BJOB_SECRET_CALL_DIALOG_SHOW = "bjob_secret_call_dialog_show";
    public static final String BJOB_SECRET_CONNECT_CALL_DIALOG_CONFIRM_CLICK = "bjob_secret_connect_call_dialog_confirm_click";
    public static final String BJOB_SECRET_CONNECT_CALL_DIALOG_SHOW = "bjob_secret_connect_call_dialog_show";
    public static final String BJOB_SECRET_CONNECT_DIALOG_SHOW = "bjob_secret_connect_dialog_show";
    /**
     * The three select-city values share bjob_select_city_. input_click is not a prefix of
     * inputlist_item_click, because the character after input is _ in one and l in the other.
     */
    public static final String BJOB_SELECT_CITY_INPUTLIST_ITEM_CLICK = "bjob_select_city_inputlist_item_click";
    public static final String BJOB_SELECT_CITY_INPUT_CLICK = "bjob_select_city_input_click";
    public static final String BJOB_SELECT_CITY_LIST_ITEM_CLICK = "bjob_select_city_list_item_click";
    public static final String BJOB_SELECT_JOB_MATCH_CLICK = "bjob_select_job_match_click";
    public static final String BJOB_SELECT_JOB_MATCH_SHOW = "bjob_select_job_match_show";
    /**
     * These two fields begin BJOB_SELECT_POSITION_, but their values start job_selectPosition_
     * with a camel-case P and no b. Neither a bjob_ prefix nor a lower-case selectposition search
     * returns them.
     */
    public static final String BJOB_SELECT_POSITION_POSITION_CLICK = "job_selectPosition_position_click";
    public static final String BJOB_SELECT_POSITION_SHOW = "job_selectPosition_show";
    public static final String BJOB_SHARE_JOB_POSTER_CLICK = "bjob_share_job_poster_click";
    public static final String BJOB_SKIP_RESUME_DETAIL_INVALID = "bjob_skip_resume_detail_invalid";
    /**
     * bjob_startup is a prefix of bjob_startup_time, so startsWith on the first counts both keys.
     * Only equals isolates the plain startup event.
     */
    public static final String BJOB_STARTUP = "bjob_startup";
    public static final String BJOB_STARTUP_TIME = "bjob_startup_time";
    public static final String BJOB_TAB_ME_PAGE_SHOW = "bjob_tab_me_page_show";
    /**
     * The tab publish values share bjob_tab_publish_, except BJOB_TAB_PUBLISH_NEW_PARTTIME_CLICK,
     * whose value bjob_publish_new_parttime_click drops tab_. A bjob_tab_publish_ prefix query
     * therefore returns four of these five.
     */
    public static final String BJOB_TAB_PUBLISH_CLICK = "bjob_tab_publish_click";
    public static final String BJOB_TAB_PUBLISH_FULLTIME_CLICK = "bjob_tab_publish_fulltime_click";
    public static final String BJOB_TAB_PUBLISH_NEW_PARTTIME_CLICK = "bjob_publish_new_parttime_click";
    public static final String BJOB_TAB_PUBLISH_PARTTIME_CLICK = "bjob_tab_publish_parttime_click";
    public static final String BJOB_TAB_PUBLISH_TWO_BUTTON = "bjob_tab_publish_two_button";
    public static final String BJOB_UPGRADE_OPTIMIZE_REFRESH_JOB_SUCCESS = "bjob_upgrade_optimize_refresh_job_success";
    public static final String BJOB_VERIFY_LICENCE_CHOSE_LONGTERM = "bjob_verify_licence_chose_longterm";
    public static final String BJOB_WEIZP_ASSISTANT_CLICK = "bjob_weizp_assistant_click";
    public static final String BJOB_WRTC_STATE = "bjob_wrtc_state";
    /**
     * The xg values share bjob_xg_ and end fab_click, qux_click and tuic_click. These words are
     * used as written.
     */
    public static final String BJOB_XG_FAB_CLICK = "bjob_xg_fab_click";
    public static final String BJOB_XG_QUX_CLICK = "bjob_xg_qux_click";
    public static final String BJOB_XG_TUIC_CLICK = "bjob_xg_tuic_click";
    public static final String BJOB_XTXXXQY_FENXAN_CLICK = "bjob_xtxxxqy_fenxan_click";
    public static final String BJOB_XTXXXQY_XITXXXQY_SHOW = "bjob_xtxxxqy_xitxxxqy_show";
    public static final String BJOB_XTXX_XITXXYM_SHOW = "bjob_xtxx_xitxxym_show";
    /**
     * The xxl values share bjob_xxl_. The changan trio has a base click plus ok and qx clicks, and
     * the base value is not a prefix of the other two. The xiaoxlbanner, yunywicon and yunywlaunch
     * pairs each end _click and _show.
     */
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
    /**
     * bjob_yqbd_fasyq_click and bjob_yylist_mbgq_show stand alone under their own stems. The yytc
     * values that follow share bjob_yytc_.
     */
    public static final String BJOB_YQBD_FASYQ_CLICK = "bjob_yqbd_fasyq_click";
    public static final String BJOB_YYLIST_MBGQ_SHOW = "bjob_yylist_mbgq_show";
    /**
     * The yytc bottom ad has click, close_click and show under bjob_yytc_bottomad_. The yunytc
     * pair shares bjob_yytc_yunytc_.
     */
    public static final String BJOB_YYTC_BOTTOMAD_CLICK = "bjob_yytc_bottomad_click";
    public static final String BJOB_YYTC_BOTTOMAD_CLOSE_CLICK = "bjob_yytc_bottomad_close_click";
    public static final String BJOB_YYTC_BOTTOMAD_SHOW = "bjob_yytc_bottomad_show";
    public static final String BJOB_YYTC_YUNYTC_CLICK = "bjob_yytc_yunytc_click";
    public static final String BJOB_YYTC_YUNYTC_SHOW = "bjob_yytc_yunytc_show";
    /**
     * The company-edit value is job_zcm_companyEdit_showTrade_click. It starts with job_ and keeps
     * two camel-case segments, so searches by bjob_ or zcm_ prefix miss it.
     */
    public static final String BJOB_ZCM_COMPANY_EDIT_SHOW_TRADE_CLICK = "job_zcm_companyEdit_showTrade_click";
    /**
     * The ztd values share bjob_ztd_. The jipin_ sub-stem has offshelf and onshelf_onclick, while
     * the plain values cover offshelf and onshelf with onclick, success and, for offshelf, fail.
     */
    public static final String BJOB_ZTD_JIPIN_OFFSHELF = "bjob_ztd_jipin_offshelf";
    public static final String BJOB_ZTD_JIPIN_ONSHELF_ONCLICK = "bjob_ztd_jipin_onshelf_onclick";
    public static final String BJOB_ZTD_OFFSHELF_FAIL = "bjob_ztd_offshelf_fail";
    public static final String BJOB_ZTD_OFFSHELF_ONCLICK = "bjob_ztd_offshelf_onclick";
    public static final String BJOB_ZTD_OFFSHELF_SUCCESS = "bjob_ztd_offshelf_success";
    public static final String BJOB_ZTD_ONSHELF_ONCLICK = "bjob_ztd_onshelf_onclick";
    public static final String BJOB_ZTD_ONSHELF_SUCCESS = "bjob_ztd_onshelf_success";
    /**
     * The zwgl values share bjob_zwgl_ and each names one job-management action before _click.
     * shuax also has a success_show variant, and bjob_zwgl_shuax_click is not a prefix of it.
     */
    public static final String BJOB_ZWGL_FENX_CLICK = "bjob_zwgl_fenx_click";
    public static final String BJOB_ZWGL_GUANB_CLICK = "bjob_zwgl_guanb_click";
    public static final String BJOB_ZWGL_HUIF_CLICK = "bjob_zwgl_huif_click";
    public static final String BJOB_ZWGL_SHUAX_CLICK = "bjob_zwgl_shuax_click";
    public static final String BJOB_ZWGL_SHUAX_SUCCESS_SHOW = "bjob_zwgl_shuax_success_show";
    public static final String BJOB_ZWGL_TUIG_CLICK = "bjob_zwgl_tuig_click";
    public static final String BJOB_ZWGL_XIUG_CLICK = "bjob_zwgl_xiug_click";
    public static final String BJOB_ZWSS_GJC = "bjob_zwss_gjc";
    /**
     * The zxgt values keep the camel-case positionDetail and resumeDetail segments.
     * resumeDetail_click and resumeDetail_show differ only in the last word.
     */
    public static final String BJOB_ZXGT_POSITIONDETAIL_CLICK = "bjob_zxgt_positionDetail_click";
    public static final String BJOB_ZXGT_RESUMEDETAIL_CLICK = "bjob_zxgt_resumeDetail_click";
    public static final String BJOB_ZXGT_RESUMEDETAIL_SHOW = "bjob_zxgt_resumeDetail_show";
    public static final String BJOB_ZXGT_SEARCH_CLICK = "bjob_zxgt_search_click";
    public static final String BJOB_ZXQZZ_JLXQ_YY_CLICK = "bjob_zxqzz_jlxq_yy_click";
    public static final String BJOB_ZZ_PUSH_CLICK = "bjob_zz_push_click";
    /**
     * The blacklist pair shares blacklist_remove_ and ends cancel_click and reconfirm_click.
     * Neither value carries a bjob_ or zcm_ prefix.
     */
    public static final String BLACKLIST_REMOVE_CANCEL_CLICK = "blacklist_remove_cancel_click";
    public static final String BLACKLIST_REMOVE_RECONFIRM_CLICK = "blacklist_remove_reconfirm_click";
    public static final String BLOCK_EFFECT_PAYWALL_CONVERT = "block_effect_paywall_convert";
    /**
     * The buy_super_chat_guide_ values include camel-case jumpSuperChat and checkMark segments and
     * the word botton. A search for button inside these keys finds none of the three button
     * values, so the exact spelling has to be used.
     */
    public static final String BUY_SUPER_CHAT_GUIDE_BUY_BOTTON_CLICKED = "buy_super_chat_guide_buy_botton_clicked";
    public static final String BUY_SUPER_CHAT_GUIDE_JUMPSUPERCHAT_CLICKED = "buy_super_chat_guide_jumpSuperChat_clicked";
    public static final String BUY_SUPER_CHAT_GUIDE_MORE_BOTTON_CLICKED = "buy_super_chat_guide_more_botton_clicked";
    public static final String BUY_SUPER_CHAT_GUIDE_PRODUCT_SELECT = "buy_super_chat_guide_product_select";
    public static final String BUY_SUPER_CHAT_GUIDE_PROTOCOL_BOTTON_CLICKED = "buy_super_chat_guide_protocol_botton_clicked";
    public static final String BUY_SUPER_CHAT_GUIDE_PROTOCOL_CHECKMARK_CLICKED = "buy_super_chat_guide_protocol_checkMark_clicked";

    /**
     * The view pair completes the buy_super_chat_guide_ group with close_click and show.
     */
    public static final String BUY_SUPER_CHAT_GUIDE_VIEW_CLOSE_CLICK = "buy_super_chat_guide_view_close_click";
    public static final String BUY_SUPER_CHAT_GUIDE_VIEW_SHOW = "buy_super_chat_guide_view_show";

    //Find talents - chat today filter - show
    public static final String B_FIND_TALENTS_CHAT_TODAY_FILTER_SHOW = "b_find_talents_Chat_Today_filter_show";
    //Find talents - chat today filter - click
    public static final String B_FIND_TALENTS_CHAT_TODAY_FILTER_CLICK = "b_find_talents_Chat_Today_filter_click";

    /**
     * These talents-search values keep the mixed-case Chat_Today segment, as do the find_talents
     * values above and below. Keys are case-sensitive, so chat_today in lower case matches none of
     * them.
     */
    public static final String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_CLICK = "b_talents_search_result_Chat_Today_filter_click";
    public static final String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_SHOW = "b_talents_search_result_Chat_Today_filter_show";
    public static final String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_CLICK = "b_talents_search_result_excellent_resume_filter_click";
    public static final String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_QMARK_CLICK = "b_talents_search_result_excellent_resume_filter_qmark_click";
    public static final String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_SHOW = "b_talents_search_result_excellent_resume_filter_show";

    public static final String B_WX_NOT_INSTALLED_SHOW = "b_wx_not_Installed_show";

    /**
     * The all-resource values share b_all_resource_ and end view, card_click, close_click,
     * return_click and disable_click. The select-resource values below use b_select_resource_, so
     * neither prefix returns the other.
     */
    public static final String B_ALL_RESOURCE_VIEW = "b_all_resource_view";
    public static final String B_ALL_RESOURCE_CARD_CLICK = "b_all_resource_card_click";
    public static final String B_ALL_RESOURCE_CLOSE_CLICK = "b_all_resource_close_click";
    public static final String B_ALL_RESOURCE_RETURN_CLICK = "b_all_resource_return_click";
    public static final String B_ALL_RESOURCE_DISABLE_CLICK = "b_all_resource_disable_click";

    /**
     * The select-resource group has a view, card, close, chat button and disable click. The
     * autouse values below extend the same prefix with autouse_.
     */
    public static final String B_SELECT_RESOURCE_DISABLE_CLICK = "b_select_resource_disable_click";
    public static final String B_SELECT_RESOURCE_VIEW = "b_select_resource_view";
    public static final String B_SELECT_RESOURCE_CARD_CLICK = "b_select_resource_card_click";
    public static final String B_SELECT_RESOURCE_CLOSE_CLICK = "b_select_resource_close_click";
    public static final String B_SELECT_RESOURCE_CHAT_BUTTON_CLICK = "b_select_resource_chat_button_click";

    /**
     * autouse_click is not a prefix of autouse_explain_click, because the character after autouse_
     * is c in one and e in the other. The explain values themselves nest: explain_ is a prefix of
     * explain_iknow_click and explain_view.
     */
    public static final String B_SELECT_RESOURCE_AUTOUSE_CLICK = "b_select_resource_autouse_click";//Select resource - auto-use checkbox - click
    public static final String B_SELECT_RESOURCE_AUTOUSE_EXPLAIN_CLICK = "b_select_resource_autouse_explain_click";//Select resource - auto-use explanation icon - click
    public static final String B_SELECT_RESOURCE_AUTOUSE_EXPLAIN_IKNOW_CLICK = "b_select_resource_autouse_explain_iknow_click";//Select resource - auto-use explanation "I know" button - click
    public static final String B_SELECT_RESOURCE_AUTOUSE_EXPLAIN_VIEW = "b_select_resource_autouse_explain_view";//Select resource - auto-use explanation - view

    /**
     * These three chat values start b_chat_. aihr_card_show, pre_invite_expo and detail_sign_click
     * share nothing beyond that prefix.
     */
    public static final String B_CHAT_AIHR_CARD_SHOW = "b_chat_aihr_card_show";
    public static final String B_CHAT_PRE_INVITE_EXPO = "b_chat_pre_invite_expo";
    public static final String B_CHAT_DETAIL_SIGN_CLICK = "b_chat_detail_sign_click";

    /**
     * The chat-list values share b_chat_list_. huifulv_expo and huifulvnote_click both begin
     * b_chat_list_huifulv, so a prefix on that text returns both, and the response alert pair sits
     * under b_chat_list_response_alert_.
     */
    public static final String B_CHAT_LIST_HUIFULV_EXPO                = "b_chat_list_huifulv_expo";
    public static final String B_CHAT_LIST_HUIFULVNOTE_CLICK           = "b_chat_list_huifulvnote_click";
    public static final String B_CHAT_LIST_RESPONSE_ALERT_SHOW         = "b_chat_list_response_alert_show";
    public static final String B_CHAT_LIST_RESPONSE_ALERT_BTN_CLICK    = "b_chat_list_response_alert_btn_click";
    public static final String B_CHAT_LIST_SESSION_EXPO                = "b_chat_list_session_expo";
    public static final String B_CHAT_LIST_FILTER_CLICK                = "b_chat_list_filter_click";
    public static final String B_CHAT_LIST_DAIHUIFU_CLICK              = "b_chat_list_daihuifu_click";

    //Cross-job human review pop-up - view
    public static final String CROSSJOB_HUMAN_REVIEW_POPUP_VIEW = "crossjob_human_review_popup_view";

    /**
     * The chat quick and top view values share chat_ with no b_ prefix. Each pair differs only in
     * show versus click.
     */
    public static final String CHAT_BOTTOM_QUICK_SHOW = "chat_bottom_quick_show";
    public static final String CHAT_BOTTOM_QUICK_CLICK = "chat_bottom_quick_click";
    public static final String CHAT_TOP_VIEW_SHOW = "chat_top_view_show";
    public static final String CHAT_TOP_VIEW_CLICK = "chat_top_view_click";

    /**
     * This qmark value extends the talents-search Chat_Today filter family declared above. As a
     * worked check, "b_talents_search_result_Chat_Today_filter_click" is not a prefix of
     * "..._filter_qmark_click", because click and qmark differ after filter_.
     */
    public static final String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_QMARK_CLICK = "b_talents_search_result_Chat_Today_filter_qmark_click";

    //Chat detail settings - block - click
    public static final String CHAT_B_DETAI_SETTINGBLOCK_CLICK = "chat_b_detai_settingblock_click";
    //Chat detail settings - block - show
    public static final String CHAT_B_DETAI_SETTINGBLOCK_SHOW = "chat_b_detai_settingblock_show";

    //Chat detail settings page - show
    public static final String CHAT_B_DETAI_SETTING_SHOW = "chat_b_detai_setting_show";
    //Chat detail settings page - do not disturb - click
    public static final String CHAT_B_DETAI_SETTINGDISTURB_CLICK = "chat_b_detai_settingdisturb_click";
    //Chat detail settings - click
    public static final String CHAT_B_DETAI_SETTING_CLICK = "chat_b_detai_setting_click";

    /**
     * The value is common_chat_upload_pic_preview_btn_click. It differs from the
     * BJOB_CHAT_UPLOAD_PIC_PREVIEW_BTN_CLICK value only in the common_ prefix that replaces bjob_,
     * so the two count as separate keys.
     */
    public static final String CHAT_CLICK_PIC_PREVIEW_BTN = "common_chat_upload_pic_preview_btn_click";
    /**
     * The gateway phone alert values start login_gateway_pre_phone_, but only the show value keeps
     * _alert_. The change and again clicks use login_gateway_pre_phone_change_click and
     * _again_click, so filtering on the alert_ text returns only the show.
     */
    public static final String GATEWAY_PRE_PHONE_ALERT_SHOW = "login_gateway_pre_phone_alert_show";//One click login popup window - Show
    public static final String GATEWAY_PRE_PHONE_ALERT_CHANGE_CLICK = "login_gateway_pre_phone_change_click";//One click login popup window - Change number click
    public static final String GATEWAY_PRE_PHONE_ALERT_AGAIN_CLICK = "login_gateway_pre_phone_again_click";//One click login popup window - Retry click

    /**
     * These values keep mixed-case SelectedResume and QuestionMark segments under fujinqiuzhizhe_.
     * Lower-casing them would change the keys.
     */
    public static final String FUJINQIUZHIZHE_SELECTEDRESUME_CLICK = "fujinqiuzhizhe_SelectedResume_click";
    public static final String FUJINQIUZHIZHE_SELECTEDRESUME_QUESTIONMARK_CLICK = "fujinqiuzhizhe_SelectedResume_QuestionMark_click";
    public static final String FUJINQIUZHIZHE_SELECTEDRESUME_SHOW = "fujinqiuzhizhe_SelectedResume_show";

    /**
     * Both values begin with a capital D and keep GuideProduct in Pascal case. Any case-folding
     * before comparison would alter them.
     */
    public static final String DOWNLOADEDRESUMES_GUIDEPRODUCT_SHOW = "DownloadedResumes_GuideProduct_show";
    public static final String DOWNLOADEDRESUMES_GUIDEPRODUCT_CLICK = "DownloadedResumes_GuideProduct_click";

    /**
     * The download values share download_. tips_show and tips_success share download_tips_, while
     * show_click ends differently.
     */
    public static final String DOWNLOAD_SHOW_CLICK = "download_show_click";
    public static final String DOWNLOAD_TIPS_SHOW = "download_tips_show";
    public static final String DOWNLOAD_TIPS_SUCCESS = "download_tips_success";

    /**
     * The filter values share filter_ and differ only in the last word: recommend, education,
     * experience or sex.
     */
    public static final String FILTER_RECOMMEND = "filter_recommend";
    public static final String FILTER_EDUCATION = "filter_education";
    public static final String FILTER_EXPERIENCE = "filter_experience";
    public static final String FILTER_SEX = "filter_sex";
    //Company info page - show
    public static final String COMPANY_INFO_SHOW = "company_info_show";
    /**
     * The company info values share company_info_. submit_toast1 and submit_toast2 both begin with
     * the submit value's text, so startsWith("company_info_submit") counts all three.
     * B_JOB_LIST_PUW_SHOW and its click, declared between them, use b_job_list_puw_.
     */
    public static final String COMPANY_INFO_SUBMIT = "company_info_submit";
    public static final String COMPANY_INFO_SUBMIT_TOAST1 = "company_info_submit_toast1";
    public static final String COMPANY_INFO_SUBMIT_TOAST2 = "company_info_submit_toast2";
    public static final String B_JOB_LIST_PUW_SHOW = "b_job_list_puw_show";
    public static final String B_JOB_LIST_PUW_CLICK = "b_job_list_puw_click";
    public static final String COMPANY_INFO_DETAIL_ADDRESS_CLICK = "company_info_detail_address_click";
    public static final String COMPANY_INFO_ADDRESS_CHOOSE_CLICK = "company_info_address_choose_click";
    //Chat detail - new position tooltip - show
    public static final String B_CHAT_DETAIL_NEWPOSITIONTOOLTIP_CV_EXPO = "b_chat_detail_newpositiontooltip_cv_expo";
    //Chat detail - new position tooltip - click
    public static final String B_CHAT_DETAIL_NEWPOSITIONTOOLTIP_CV_CLICK = "b_chat_detail_newpositiontooltip_cv_click";
    //Chat detail - new position tooltip arrow - click
    public static final String B_CHAT_DETAIL_NEWPOSITIONTOOLTIPARROW_CV_CLICK = "b_chat_detail_newpositiontooltiparrow_cv_click";
    /**
     * b_intention_list_applicantlist_tab_click stands alone under b_intention_list_.
     */
    public static final String B_INTENTION_LIST_APPLICANTLIST_TAB_CLICK = "b_intention_list_applicantlist_tab_click";
    //Position management list - start recruitment
    public static final String B_POSITION_MANAGEMENT_LIST_START_RECRUITMENT_SHOW = "b_position_management_list_start_recruitment_show";
    /**
     * The start and stop recruitment pairs share b_position_management_list_. start_recruitment_
     * and stop_recruitment_ are the only parts that separate them.
     */
    public static final String B_POSITION_MANAGEMENT_LIST_START_RECRUITMENT_CLICK = "b_position_management_list_start_recruitment_click";
    //Position management list - stop recruitment
    public static final String B_POSITION_MANAGEMENT_LIST_STOP_RECRUITMENT_SHOW = "b_position_management_list_stop_recruitment_show";
    public static final String B_POSITION_MANAGEMENT_LIST_STOP_RECRUITMENT_CLICK = "b_position_management_list_stop_recruitment_click";
    /**
     * The QWZ fields abbreviate values that spell out quanwangzhao. The icon show value is
     * ...quanwangzhaoicon_show, the question-mark click is ...quanwangzhao_wenhao_click and the
     * dialog show is ...quanwangzhaotanchuang_show. Searching the abbreviation finds none of them.
     */
    public static final String B_POSITION_MANAGEMENT_LIST_QWZ_SHOW = "b_position_management_list_quanwangzhaoicon_show";
    public static final String B_POSITION_MANAGEMENT_LIST_QWZ_WENHAO_CLICK = "b_position_management_list_quanwangzhao_wenhao_click";
    public static final String B_POSITION_MANAGEMENT_LIST_QWZTC_SHOW = "b_position_management_list_quanwangzhaotanchuang_show";
    /**
     * The pop values share b_position_management_list_xinsanleiandchaojizhiding_pop_ and end show,
     * cancel_click, xinsanlei_click and chaojizhiding_click.
     */
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_SHOW = "b_position_management_list_xinsanleiandchaojizhiding_pop_show";
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_CANCEL_CLICK = "b_position_management_list_xinsanleiandchaojizhiding_pop_cancel_click";
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_XINSANLEI_CLICK = "b_position_management_list_xinsanleiandchaojizhiding_pop_xinsanlei_click";
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_CHAOJIZHIDING_CLICK = "b_position_management_list_xinsanleiandchaojizhiding_pop_chaojizhiding_click";
    /**
     * wubaicon_show sits under b_position_management_list_ with no separator between wuba and
     * icon.
     */
    public static final String B_POSITION_MANAGEMENT_LIST_WUBAICON_SHOW = "b_position_management_list_wubaicon_show";
    /**
     * This qmark value extends the find_talents Chat_Today filter family declared above and keeps
     * its mixed case.
     */
    public static final String B_FIND_TALENTS_CHAT_TODAY_FILTER_QMARK_CLICK = "b_find_talents_Chat_Today_filter_qmark_click";

    //Position management list - take-down dialog
    public static final String GANJI_XIA_JIA_DIALOG_SHOW = "b_position_management_list_ganjixiajiatanchuang_show";
    /**
     * The take-down dialog values share b_position_management_list_ganjixiajiatanchuang_, while
     * the fields use the GANJI_XIA_JIA_ names. Both the confirm and the cancel values end _click.
     */
    public static final String GANJI_XIA_JIA_CONFIRM_CLICK = "b_position_management_list_ganjixiajiatanchuang_confirm_click";
    public static final String GANJI_XIA_JIA_CANCEL_CLICK = "b_position_management_list_ganjixiajiatanchuang_cancel_click";

    //Floating card - Show the floating card
    public static final String GENERAL_HEADCARD_SHOW = "general_headcard_show";
    //Floating card - Click on the floating card content
    public static final String GENERAL_HEADCARD_CLICK = "general_headcard_click";
    //main card - display
    public static final String GENERAL_CARD_SHOW = "general_card_show";
    //main card - click
    public static final String GENERAL_CARD_CLICK = "general_card_click";
    //Card button - click
    public static final String GENERAL_BUTTON_CLICK = "general_button_click";
    //Chat list - quick handle - show
    public static final String IM_LIST_QUICK_HANDLE_VIEW = "im_list_quick_handle_view";
    //Chat list - quick handle - click
    public static final String IM_LIST_QUICK_HANDLE_CLICK = "im_list_quick_handle_click";

    //Company info - company name - click
    public static final String COMPANY_NAME_CLICK = "company_name_click";
    //Company info - company name - go to authentication click
    public static final String COMPANY_NAME_GO_AUTHENTICATION_CLICK = "company_name_go_authenticaion_click";

    /**
     * The company address values share company_address_ and end show, skip_click, search_click,
     * city_click, finish_click and return_click. The company name values above start
     * company_name_.
     */
    public static final String COMPANY_ADDRESS_SHOW = "company_address_show";
    public static final String COMPANY_ADDRESS_SKIP_CLICK = "company_address_skip_click";
    public static final String COMPANY_ADDRESS_SEARCH_CLICK = "company_address_search_click";
    public static final String COMPANY_ADDRESS_CITY_CLICK = "company_address_city_click";
    public static final String COMPANY_ADDRESS_FINISH_CLICK = "company_address_finish_click";
    public static final String COMPANY_ADDRESS_RETURN_CLICK = "company_address_return_click";

    /**
     * COINDEFICIENCY holds a single lower-case word with no prefix. hos_chat_tool_send_hos_info
     * shares no stem with any other value here.
     */
    public static final String COINDEFICIENCY = "coindeficiency";
    public static final String HOS_CHAT_TOOL_SEND_HOS_INFO = "hos_chat_tool_send_hos_info";

    /**
     * The comment dialog values start bjob_comment_dialog_ although their fields begin
     * COMMENT_DIALOG_. They end show, good_click, bad_click and cancel_click.
     */
    public static final String COMMENT_DIALOG_SHOW = "bjob_comment_dialog_show";
    public static final String COMMENT_DIALOG_GOOD_CLICK = "bjob_comment_dialog_good_click";
    public static final String COMMENT_DIALOG_BAD_CLICK = "bjob_comment_dialog_bad_click";
    public static final String COMMENT_DIALOG_CANCEL_CLICK = "bjob_comment_dialog_cancel_click";

    /**
     * The field names say LEFT and RIGHT, but the values end negative_click and positive_click
     * under common_alert_dilaog_. Matching by value has to use negative and positive.
     */
    public static final String COMMON_ALERT_DILAOG_SHOW = "common_alert_dilaog_show";
    public static final String COMMON_ALERT_DILAOG_LEFT_CLICK = "common_alert_dilaog_negative_click";
    public static final String COMMON_ALERT_DILAOG_RIGHT_CLICK = "common_alert_dilaog_positive_click";

    /**
     * The field is DAILY_REPORT_CLICK, but the value begins new_, as new_daily_report_click.
     */
    public static final String DAILY_REPORT_CLICK = "new_daily_report_click";

    /**
     * The exchange values share b_chat_detail_ and then split into apply_exchange_wechat_cv_,
     * exchange_wechat_cv_, exchange_wechat_toast_ and input_wechat_popup_. apply_exchange values
     * do not start with exchange_, so a prefix on b_chat_detail_exchange_ returns only the
     * non-apply ones.
     */
    public static final String B_CHAT_DETAIL_APPLY_EXCHANGE_WECHAT_CV_EXPO = "b_chat_detail_apply_exchange_wechat_cv_expo";
    public static final String B_CHAT_DETAIL_APPLY_EXCHANGE_WECHAT_CV_NO_CLICK = "b_chat_detail_apply_exchange_wechat_cv_no_click";
    public static final String B_CHAT_DETAIL_APPLY_EXCHANGE_WECHAT_CV_YES_CLICK = "b_chat_detail_apply_exchange_wechat_cv_yes_click";
    public static final String B_CHAT_DETAIL_EXCHANGE_WECHAT_CV_COPY_CLICK = "b_chat_detail_exchange_wechat_cv_copy_click";
    public static final String B_CHAT_DETAIL_EXCHANGE_WECHAT_CV_EXPO = "b_chat_detail_exchange_wechat_cv_expo";
    public static final String B_CHAT_DETAIL_EXCHANGE_WECHAT_TOAST_EXPO = "b_chat_detail_exchange_wechat_toast_expo";
    public static final String B_CHAT_DETAIL_INPUT_WECHAT_POPUP_EXPO = "b_chat_detail_input_wechat_popup_expo";
    public static final String B_CHAT_DETAIL_INPUT_WECHAT_POPUP_NO_CLICK = "b_chat_detail_input_wechat_popup_no_click";
    public static final String B_CHAT_DETAIL_INPUT_WECHAT_POPUP_YES_CLICK = "b_chat_detail_input_wechat_popup_yes_click";
    /**
     * The position_mutable pair differs only in show versus click after
     * b_chat_detail_input_func_position_mutable_.
     */
    public static final String B_CHAT_DETAIL_INPUT_FUNC_POSITION_MUTABLE_SHOW = "b_chat_detail_input_func_position_mutable_show";
    public static final String B_CHAT_DETAIL_INPUT_FUNC_POSITION_MUTABLE_CLICK = "b_chat_detail_input_func_position_mutable_click";

    //WebView url blocked
    public static final String DEV_WEBVIEW_URL_BLOCKED = "dev_webview_url_blocked";
    //Which URLs will be loaded
    public static final String DEV_WEBVIEW_LOADED_URLS = "dev_webview_loaded_urls";
    //Mini card
    public static final String DEV_MINI_CARD = "dev_mini_card";
    //info selection
    public static final String INFO_CHOOSE_CLICK = "info_choose_click";
    //info selection - other
    public static final String INFO_CHOOSE_OTHER_CLICK = "info_choose_other_click";
    //info selection - other - hot
    public static final String INFO_CHOOSE_OTHER_HOT_CLICK = "info_choose_other_hot_click";
    //info selection - other - input cancel
    public static final String INFO_CHOOSE_OTHER_INPUT_CANCEL_CLICK = "info_choose_other_input_cancel_click";
    //info selection - other - level 2
    public static final String INFO_CHOOSE_OTHER_LEVEL2_CLICK = "info_choose_other_level2_click";
    /**
     * gj_message_remind_action and imsetting_qrcodeviewcontroller_show stand alone. The remind
     * show value declared further down shares gj_message_remind_ with the first one.
     */
    public static final String GJ_MESSAGE_REMIND_ACTION = "gj_message_remind_action";
    public static final String IMSETTING_QRCODEVIEWCONTROLLER_SHOW = "imsetting_qrcodeviewcontroller_show";
    //Fast handle - switch click
    public static final String FAST_HANDLE_SWITCH_CLICK = "fast_handle_switch_click";
    //Fast handle - switch to interview
    public static final String FAST_HANDLE_SWITCH_INTERVIEW = "fast_handle_switch_interview";
    //Fast handle - switch to resume
    public static final String FAST_HANDLE_SWITCH_RESUME = "fast_handle_switch_resume";
    /**
     * The fast interview values share fast_interview_. click_full, click_suitable,
     * click_not_suitable and click_detail all begin fast_interview_click_. click_suitable is not a
     * prefix of click_not_suitable, because not_ comes before suitable.
     */
    public static final String FAST_INTERVIEW_CARD_SHOW = "fast_interview_card_show";
    public static final String FAST_INTERVIEW_CLICK_FULL = "fast_interview_click_full";
    public static final String FAST_INTERVIEW_CLICK_SUITABLE = "fast_interview_click_suitable";
    public static final String FAST_INTERVIEW_CLICK_NOT_SUITABLE = "fast_interview_click_not_suitable";
    public static final String FAST_INTERVIEW_CLICK_DETAIL = "fast_interview_click_detail";
    public static final String FAST_INTERVIEW_PAGE_SHOW = "fast_interview_page_show";
    public static final String FAST_INTERVIEW_VOICE_CLOSE = "fast_interview_voice_close";
    public static final String FAST_INTERVIEW_VOICE_OPEN = "fast_interview_voice_open";
    /**
     * These four values carry no common prefix: fill_area_publish_click, chooseposition_click,
     * chooseposition_publish_click and click_jobid. chooseposition_click is not a prefix of
     * chooseposition_publish_click, since the text after chooseposition_ differs.
     */
    public static final String FILL_AREA_PUBLISH_CLICK = "fill_area_publish_click";
    public static final String CHOOSEPOSITION_CLICK = "chooseposition_click";
    public static final String CHOOSEPOSITION_PUBLISH_CLICK = "chooseposition_publish_click";
    public static final String CLICK_JOBID = "click_jobid";
    //WeChat exchange intercept alert - show
    public static final String IM_WX_EXCHANGE_INTERCEPT_ALERT_SHOW = "im_wx_exchange_intercept_alert_show";
    //WeChat exchange intercept alert - confirm
    public static final String IM_WX_EXCHANGE_INTERCEPT_ALERT_CONFIRM = "im_wx_exchange_intercept_alert_confirm";
    //WeChat exchange intercept alert - cancel
    public static final String IM_WX_EXCHANGE_INTERCEPT_ALERT_CANCEL = "im_wx_exchange_intercept_alert_cancel";

    //resume search
    public static final String CLICK_RESUME_SERRCH = "click_resume_search";

    /**
     * gj_message_remind_show pairs by stem with the gj_message_remind_action value declared above.
     */
    public static final String GJ_MESSAGE_REMIND_SHOW = "gj_message_remind_show";
    //Function guide card - show
    public static final String IM_FUNCTION_GUIDE_CARD_SHOW = "im_function_guide_card_show";
    //Function guide card - click
    public static final String IM_FUNCTION_GUIDE_CARD_CLICK = "im_function_guide_card_click";
    /**
     * These IM values use the zcm_im_ prefix although their fields start IM_. The
     * unfitConversation value keeps a camel-case C, so it does not match the lower-case
     * zcm_im_unfit_conversation_list_page_create declared further down.
     */
    public static final String IM_MSG_UNFIT_TIP_CLICK = "zcm_im_msg_unfit_tip_click";
    /*Online push display*/
    public static final String IM_ONLINE_PUSH_SHOW = "zcm_im_online_push_show";
    /*Online push click*/
    public static final String IM_ONLINE_PUSH_CLICK = "zcm_im_online_push_click";
    /**
     * The chat values share zcm_im_chat_. fast_reply_click is not a prefix of
     * edit_fast_reply_click or new_fast_reply_click, because those insert a word before fast_. The
     * right-button values split into unfit and cancel_unfit.
     */
    public static final String IM_CHAT_ASK_CLICK = "zcm_im_chat_ask_click";
    public static final String IM_CHAT_NOT_SUITABLE_CLICK = "zcm_im_chat_not_suitable_click";
    public static final String IM_CHAT_EDIT_FAST_REPLY_CLICK = "zcm_im_chat_edit_fast_reply_click";
    public static final String IM_CHAT_FAST_REPLY_CLICK = "zcm_im_chat_fast_reply_click";
    public static final String IM_CHAT_NEW_FAST_REPLY_CLICK = "zcm_im_chat_new_fast_reply_click";
    public static final String IM_CHAT_RIGHT_BUTTON_UNFIT_CLICK = "zcm_im_chat_right_button_unfit_click";
    public static final String IM_CHAT_RIGHT_BUTTON_CANCEL_UNFIT_CLICK = "zcm_im_chat_right_button_cancel_unfit_click";
    public static final String IM_UNFIT_CONVERSATION_ITEM_CLICK = "zcm_im_unfitConversation_item_click";

    /*Fast reply list page*/
    public static final String IM_CHAT_REPLYLIST_PAGE_CREATE = "replylist_page_create";
    /**
     * The reply list values start replylist_page_ and abbreviate click as clk, with no zcm_
     * prefix. The edit-reply values below start editreply_page_.
     */
    public static final String IM_CHAT_REPLYLIST_PAGE_BACK_BTN_CLK = "replylist_page_back_btn_clk";
    public static final String IM_CHAT_REPLYLIST_PAGE_EDIT_BTN_CLK = "replylist_page_edit_btn_clk";
    /*Fast reply edit page*/
    public static final String IM_CHAT_EDITREPLY_PAGE_CREATE = "editreply_page_create";
    /**
     * The edit-reply page has a page_create plus back, clear and delete buttons, each ending
     * _btn_clk under editreply_page_.
     */
    public static final String IM_CHAT_EDITREPLY_PAGE_BACK_BTN_CLK = "editreply_page_back_btn_clk";
    public static final String IM_CHAT_EDITREPLY_PAGE_CLEAR_BTN_CLK = "editreply_page_clear_btn_clk";
    public static final String IM_CHAT_EDITREPLY_PAGE_DELETE_BTN_CLK = "editreply_page_delete_btn_clk";

    //Gateway login - pre-fetch phone number - request
    public static final String GATEWAY_PRE_PHONE_REQUEST = "login_gateway_pre_phone_request";
    //Gateway login - pre-fetch phone number - error
    public static final String GATEWAY_PRE_PHONE_ERROR = "login_gateway_pre_phone_error";
    //Gateway login - pre-fetch phone number - show
    public static final String GATEWAY_PRE_PHONE_NUM_SHOW = "login_gateway_pre_phone_show";
    /**
     * guide_gateway_click starts with guide_, while the phone and account clicks start
     * login_gateway_. A login_gateway_ prefix query returns the latter two, the pre_phone values
     * and the login button value, but not this one.
     */
    public static final String GUIDE_GATEWAY_CLICK = "guide_gateway_click";
    public static final String GATEWAY_PHONE_CLICK = "login_gateway_phone_click";
    public static final String GATEWAY_ACCOUNT_CLICK = "login_gateway_account_click";
    //Gateway login - one click login button - click
    public static final String GATEWAY_LOGIN_BTN_CLICK = "login_gateway_login_btn_click";
    /**
     * login_gateway_process_error shares login_gateway_ with the pre-phone error value above. Only
     * process versus pre_phone separates them.
     */
    public static final String GATEWAY_LOGIN_PROCESS_ERROR = "login_gateway_process_error";

    /*Guide register or login push*/
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_TRIGGER = "guide_register_or_login_push_trigger";
    /**
     * The guide push values share guide_register_or_login_push_ and end trigger, click and
     * success.
     */
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_CLICK = "guide_register_or_login_push_click";
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_SUCCESS = "guide_register_or_login_push_success";

    /**
     * The cmp_page_recommend values end show, item_select and skip, so none of them uses a _click
     * suffix.
     */
    public static final String CMP_PAGE_RECOMMEND_SHOW = "cmp_page_recommend_show";
    public static final String CMP_PAGE_RECOMMEND_ITEM_SELECT = "cmp_page_recommend_item_select";
    public static final String CMP_PAGE_RECOMMEND_SKIP = "cmp_page_recommend_skip";

	/**
	 * zcm_invite_emptyList keeps a camel-case L and is a prefix of the
	 * ZCM_INVITE_EMPTYLIST_GUIDE_CLICK value zcm_invite_emptyList_guide_click. startsWith on it
	 * counts both, so equals is needed to isolate this event.
	 */
	public static final String INVITE_TAB = "zcm_invite_tab";//C端邀请tab
	public static final String INVITE_EMPTYLIST = "zcm_invite_emptyList"; //无在线职位引导点击
	public static final String JOBLIST_SHARE_CLK = "zcm_joblist_share_clk";//邀请职位点击分享
	public static final String INVITE_SUCCESS = "zcm_invite_success";//邀请投递
	public static final String INVITE_CARD_CLICK = "zcm_invite_card_click";//管理页卡片邀请投递点击

	/**
	 * The field is INSTALLED and the value is bjob_installed.
	 */
	public static final String INSTALLED = "bjob_installed";

	//功能列表
	public static final String IPACK_INSTALL="ipack_install";
	/**
	 * The ipack values share ipack_ and end install, logger and use_ipack. None of them has a show
	 * or click suffix.
	 */
	public static final String IPACK_LOGGER="ipack_logger";
	public static final String IPACK_USE_IPACK="ipack_use_ipack";

	//发布页
	public final static String INFO_PUBLISH_SKIP_CLICK = "info_publish_skip_click";
	/**
	 * The publish-page values mostly share info_publish_. The two INFO_CHOOSE_OTHER_ values
	 * between them share info_choose_other_ with the level and return values declared earlier,
	 * which the info_publish_ prefix does not return.
	 */
	public final static String INFO_PUBLISH_SHOW = "info_publish_show";
	public final static String INFO_PUBLISH_INDUSTRY = "info_publish_industry";
	public final static String INFO_CHOOSE_OTHER_LEVEL3_CLICK = "info_choose_other_level3_click";
	public final static String INFO_CHOOSE_OTHER_RETURN_CLICK = "info_choose_other_return_click";

	/**
	 * The page values share info_publish_page_. The field QUICKPUB_CLCK holds
	 * info_publish_page_quickpub_click, with click spelled in full in the value.
	 */
	public final static String INFO_PUBLISH_PAGE_SHOW = "info_publish_page_show";
	public final static String INFO_PUBLISH_PAGE_EDIT_CLICK = "info_publish_page_edit_click";
	public final static String INFO_PUBLISH_PAGE_QUICKPUB_CLCK = "info_publish_page_quickpub_click";
	public final static String INFO_PUBLISH_PAGE_CLOSE_CLICK = "info_publish_page_close_click";


	// 智能邀约
	public final static String INTEREST_ME_GUIDE_CAT_COIN_CARD_CLICK = "interest_me_guide_cat_coin_card_click";
	/**
	 * The interest_me guide values share interest_me_guide_. cat_coin_card_click and drop_show
	 * have no other overlap.
	 */
	public final static String INTEREST_ME_GUIDE_DROP_SHOW = "interest_me_guide_drop_show";

	//感兴趣信息点击
	public final static String JOB_INTEREST_INFO_CLICK = "job_interest_info_click";
	/**
	 * job_interest_info_click and job_interest_topInfo_click share job_interest_. The second keeps
	 * a camel-case I.
	 */
	public final static String JOB_INTEREST_TOPINFO_CLICK = "job_interest_topInfo_click";

	//职位信息曝光、分享
	public final static String JOB_INFOMATION_EXPOSURE_SHOW = "job_infomation_exposure_show";
	/**
	 * The infomation values share job_infomation_, spelled without an r. exposure_show and
	 * exposure_click pair up, and share_click sits alongside.
	 */
	public final static String JOB_INFOMATION_EXPOSURE_CLICK = "job_infomation_exposure_click";
	public final static String JOB_INFOMATION_SHARE_CLICK = "job_infomation_share_click";

	//职位发布美化
	public final static String JOB_PUBLISH_GUIDE_GQ_CPC_SHOW = "job_publish_guide_gq_cpc_show"; //竞价排名
	/**
	 * The GQ values combine cpc, top and cap with show and click under job_publish_guide_gq_, six
	 * values in all.
	 */
	public final static String JOB_PUBLISH_GUIDE_GQ_CPC_CLICK = "job_publish_guide_gq_cpc_click";//竞价排名
	public final static String JOB_PUBLISH_GUIDE_GQ_TOP_SHOW = "job_publish_guide_gq_top_show";//卡片顶部
	public final static String JOB_PUBLISH_GUIDE_GQ_TOP_CLICK = "job_publish_guide_gq_top_click";//卡片顶部
	public final static String JOB_PUBLISH_GUIDE_GQ_CAP_SHOW = "job_publish_guide_gq_cap_show";//卡片胶囊
	public final static String JOB_PUBLISH_GUIDE_GQ_CAP_CLICK = "job_publish_guide_gq_cap_click";//卡片胶囊

	//AI招聘(Job App B端需求列表)
	public static final String JOB_AJHR_BATCHCHANGE_PAGE_CELL_CLK = "ajhr_batchchange_page_cell_clk";//批量编辑页(essay)cell点击
	/**
	 * The batchchange values start ajhr_batchchange_page_, while the single-edit values below
	 * start aihr_singleedit_page_. The ajhr and aihr spellings must be matched exactly, since a
	 * search for either misses the other.
	 */
	public static final String JOB_AJHR_BATCHCHANGE_PAGE_CONFIRM_BTN_CLK = "ajhr_batchchange_page_confirm_btn_clk";//批量编辑页(essay)确定按钮点击
	public static final String JOB_AJHR_BATCHCHANGE_PAGE_CANCEL_BTN_CLK = "ajhr_batchchange_page_cancel_btn_clk";//批量编辑页(essay)关闭按钮点击
//	AI招聘(Job App B端单个编辑页)
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_CELL_CLK = "aihr_singleedit_page_cell_clk";//单编编辑页(essay)cell点击
	/**
	 * The single-edit values share aihr_singleedit_page_ and end _btn_clk, apart from the cell
	 * value, which ends _cell_clk.
	 */
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_SAVE_BTN_CLK = "aihr_singleedit_page_save_btn_clk";//单编编辑页(essay)保存按钮点击
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_SWITCH_BTN_CLK = "aihr_singleedit_page_switch_btn_clk";//单编编辑页(essay)开关按钮点击
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_TITLE_BTN_CLK = "aihr_singleedit_page_title_btn_clk";//单编编辑页(essay)右侧标题点击
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_BATCHCHANGE_BTN_CLK = "aihr_singleedit_page_batchchange_btn_clk";//单编编辑页(essay)批量编辑 点击
//	AI招聘(Job App B端AIbot说明页)
	public static final String JOB_AIHR_SAY_PAGE_CREATE = "aihr_say_page_create";
	/**
	 * The say page has page_create and cell_clk under aihr_say_page_.
	 */
	public static final String JOB_AIHR_SAY_PAGE_CELL_CLK = "aihr_say_page_cell_clk";

//	AI招聘(求职端专区页面)
    public final static String JOB_AIHR_ZDHF_TOP_BTN_CLICK = "job_aihr_zdhf_top_btn_click"; //自动回复卡片“帮选岗”
	/**
	 * These AI-hiring values share job_aihr_. zdhf and zdwx sub-stems recur through the next
	 * block, and each setting has a zdhf and a zdwx twin that differ only in those four letters.
	 */
	public final static String JOB_AIHR_ZDHF_HAIL_CLICK = "job_aihr_zdhf_hail_click"; // 自动回复，招呼语文案
	public final static String JOB_AIHR_TOP_ZDWX_BTN_CLICK = "job_aihr_top_zdwx_btn_click"; //自动问询卡片“帮选岗”
//	AI招聘(求职端职位设置页面)
	public final static String JOB_AIHR_ZDWX_SETTING_BTN_CLICK = "job_aihr_zdwx_setting_btn_click"; //自动问询点问题角标
	/**
	 * The setting values pair each zdwx action with its zdhf twin: setting_btn_click,
	 * save_setting_btn_click, position_select_click, module_switch_click, module_edit_click and
	 * the module-edit dialog buttons. Only the zdwx side has a delete button and a custom-question
	 * value.
	 */
	public final static String JOB_AIHR_ZDWX_SAVE_SETTING_BTN_CLICK = "job_aihr_zdwx_save_setting_btn_click"; //自动问询点保存按钮
	public final static String JOB_AIHR_ZDHF_SETTING_BTN_CLICK = "job_aihr_zdhf_setting_btn_click"; //自动回复点问题角标
	public final static String JOB_AIHR_ZDHF_SAVE_SETTING_BTN_CLICK = "job_aihr_zdhf_save_setting_btn_click"; //自动回复点保存按钮
	public final static String JOB_AIHR_ZDHF_POSITION_SELECT_CLICK = "job_aihr_zdhf_position_select_click"; //自动回复选择职位
	public final static String JOB_AIHR_ZDWX_POSITION_SELECT_CLICK = "job_aihr_zdwx_position_select_click"; //自动问询选择职位
	public final static String JOB_AIHR_ZDHF_MODULE_SWITCH_CLICK = "job_aihr_zdhf_module_switch_click"; //自动回复点模块开关
	public final static String JOB_AIHR_ZDWX_MODULE_SWITCH_CLICK = "job_aihr_zdwx_module_switch_click"; //自动问询点模块开关
	public final static String JOB_AIHR_ZDHF_MODULE_EDIT_CLICK = "job_aihr_zdhf_module_edit_click"; //自动回复点模块编辑按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_CLICK = "job_aihr_zdwx_module_edit_click"; //自动问询点模块编辑按钮
	public final static String JOB_AIHR_ZDHF_MODULE_EDIT_SAVE_BTN_CLICK = "job_aihr_zdhf_module_edit_save_btn_click"; //自动回复模块点编辑弹窗保存按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_SAVE_BTN_CLICK = "job_aihr_zdwx_module_edit_save_btn_click"; //自动问询模块点编辑弹窗保存按钮
	public final static String JOB_AIHR_ZDHF_MODULE_EDIT_CANCEL_BTN_CLICK = "job_aihr_zdhf_module_edit_cancel_btn_click"; //自动回复模块点编辑弹窗取消按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_CANCEL_BTN_CLICK = "job_aihr_zdwx_module_edit_cancel_btn_click"; //自动问询模块点编辑弹窗取消按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_DELETE_BTN_CLICK = "job_aihr_zdwx_module_edit_delete_btn_click"; //自动问询模块点编辑弹窗删除按钮点击
	public final static String JOB_AIHR_ZDWX_ADD_CUSTOM_QUESTION_CLICK = "job_aihr_zdwx_add_custom_question_click"; //自动问询点新增自定义问题
	/**
	 * The page show and switch values again pair zdhf with zdwx. position_switch_ covers a job and
	 * plain switch_ covers the company, so bjob-style prefix queries on job_aihr_zdhf_switch_
	 * return only the company-level pair.
	 */
	public final static String JOB_AIHR_ZDHF_PAGE_SHOW = "job_aihr_zdhf_page_show"; //自动回复页面展示
	public final static String JOB_AIHR_ZDWX_PAGE_SHOW = "job_aihr_zdwx_page_show"; //自动问询页面展示
	public final static String JOB_AIHR_ZDHF_POSITION_SWITCH_CLOSE = "job_aihr_zdhf_position_switch_close"; //自动回复职位开关关闭
	public final static String JOB_AIHR_ZDWX_POSITION_SWITCH_OPEN = "job_aihr_zdwx_position_switch_open"; //自动问询职位开关打开
	public final static String JOB_AIHR_ZDWX_POSITION_SWITCH_CLOSE = "job_aihr_zdwx_position_switch_close"; //自动问询职位开关关闭
	public final static String JOB_AIHR_ZDHF_POSITION_SWITCH_OPEN = "job_aihr_zdhf_position_switch_open"; //自动回复职位开关打开
	public final static String JOB_AIHR_ZDHF_SWITCH_OPEN = "job_aihr_zdhf_switch_open"; //自动回复公司开关打开
	public final static String JOB_AIHR_ZDHF_SWITCH_CLOSE = "job_aihr_zdhf_switch_close"; //自动回复公司开关关闭
	public final static String JOB_AIHR_ZDWX_SWITCH_OPEN = "job_aihr_zdwx_switch_open"; //自动问询公司开关打开
	public final static String JOB_AIHR_ZDWX_SWITCH_CLOSE = "job_aihr_zdwx_switch_close"; //自动问询公司开关关闭
//	AI招聘(求职端，平台近期活动弹窗)
	public final static String JOB_AIHR_INTRO_SHOW = "job_aihr_intro_show"; //AIHR弹窗展示
	/**
	 * The intro values share job_aihr_intro_ for the show, tab and function events.
	 * global_setting_click and the two quick_start values share only job_aihr_.
	 */
	public final static String JOB_AIHR_INTRO_TAB_CLICK = "job_aihr_intro_tab_click"; //AIHR弹窗tab点击
	public final static String JOB_AIHR_INTRO_FUNCTION_CLICK = "job_aihr_intro_function_click"; //AIHR弹窗功能点击
	public final static String JOB_AIHR_GLOBAL_SETTING_CLICK = "job_aihr_global_setting_click"; //AIHR弹窗全局设置点击
	public final static String JOB_AIHR_ZDHF_QUICK_START = "job_aihr_zdhf_quick_start"; //AIHR弹窗一键启动（自动回复）
	public final static String JOB_AIHR_ZDWX_QUICK_START = "job_aihr_zdwx_quick_start"; //AIHR弹窗一键启动（自动问询）
//	AI招聘(求职端，AI消息-招呼语信息页）
	public final static String JOB_MSG_AIHR_ENTRY_CLICK = "job_msg_aihr_entry_click"; //管理页AIHRtip点击
	/**
	 * job_msg_aihr_entry_click starts job_msg_, while the three tip values and the funtool value
	 * start job_im_aihr_. The four values after them return to job_aihr_.
	 */
	public final static String JOB_IM_AIHR_ZDHF_TIP_CLICK = "job_im_aihr_zdhf_tip_click"; //聊天页自动回复tip点击
	public final static String JOB_IM_AIHR_ZDWX_TIP_CLICK = "job_im_aihr_zdwx_tip_click"; //聊天页自动问询tip点击
	public final static String JOB_IM_AIHR_DESC_TIP_CLICK = "job_im_aihr_desc_tip_click"; //聊天页招呼语文案点击
	public final static String JOB_IM_AIHR_FUNTOOL_BTN_CLICK = "job_im_aihr_funtool_btn_click"; //聊天页AI招聘按钮点击
	/**
	 * The ask and reply values mirror each other: _apply, _select_job_show, _page_show, _open and
	 * _close, each once under job_aihr_ask_ and once under job_aihr_reply_.
	 */
	public final static String JOB_AIHR_ASK_APPLY = "job_aihr_ask_apply"; //自动问询,投递页下拉框点击
	public final static String JOB_AIHR_REPLY_APPLY = "job_aihr_reply_apply"; //自动回复,投递页下拉框点击
	public final static String JOB_AIHR_REPLY_SELECT_JOB_SHOW = "job_aihr_reply_select_job_show"; //自动回复,选择该职位投递弹窗展示
	public final static String JOB_AIHR_ASK_SELECT_JOB_SHOW = "job_aihr_ask_select_job_show"; //自动问询,选择该职位投递弹窗展示
	public final static String JOB_AIHR_ASK_PAGE_SHOW = "job_aihr_ask_page_show"; //自动问询,页面展示
	public final static String JOB_AIHR_ASK_OPEN = "job_aihr_ask_open"; //自动问询,打开
	public final static String JOB_AIHR_ASK_CLOSE = "job_aihr_ask_close"; //自动问询,关闭
	public final static String JOB_AIHR_REPLY_PAGE_SHOW = "job_aihr_reply_page_show"; //自动回复,页面展示
	public final static String JOB_AIHR_REPLY_OPEN = "job_aihr_reply_open"; //自动回复,打开
	public final static String JOB_AIHR_REPLY_CLOSE = "job_aihr_reply_close"; //自动回复,关闭

//	AI招聘管理页推广弹窗
	public final static String JOB_AIHR_MANAGEMENT_PROMOTION_DIALOG_SHOW = "job_aihr_management_promotion_dialog_show"; //AI招聘管理页审核弹窗推广展示
	/**
	 * The promotion dialog values share job_aihr_management_promotion_dialog_ and end show,
	 * close_click and btn_click. The job-list cell value below starts aihr_joblist_page_, without
	 * job_.
	 */
	public final static String JOB_AIHR_MANAGEMENT_PROMOTION_DIALOG_CLOSE_CLICK = "job_aihr_management_promotion_dialog_close_click"; //AI招聘管理页审核弹窗推广关闭点击
	public final static String JOB_AIHR_MANAGEMENT_PROMOTION_DIALOG_BTN_CLICK = "job_aihr_management_promotion_dialog_btn_click"; //AI招聘管理页审核弹窗推广按钮点击
	public final static String JOB_AIHR_JOBLIST_PAGE_CELL_CLICK = "aihr_joblist_page_cell_click"; //职位列表点击


	//自动评论
	public final static String JOB_AIHR_COMMENT_DIALOG_SHOW = "job_aihr_comment_dialog_show"; //自动评论弹窗显示
	/**
	 * The comment dialog values share job_aihr_comment_dialog_ and end show, close, item_click and
	 * submit.
	 */
	public final static String JOB_AIHR_COMMENT_DIALOG_CLOSE = "job_aihr_comment_dialog_close"; //自动评论弹窗关闭
	public final static String JOB_AIHR_COMMENT_DIALOG_ITEM_CLICK = "job_aihr_comment_dialog_item_click"; //自动评论弹窗item点击
	public final static String JOB_AIHR_COMMENT_DIALOG_SUBMIT = "job_aihr_comment_dialog_submit"; //自动评论弹窗提交按钮点击

//	首页AIHR推广提示
	public final static String JOB_AIHR_OVERVIEW_PROMOTION_TIPS_SHOW = "job_aihr_overview_promotion_tips_show";
	/**
	 * The overview tip pair differs only in show versus close_click after
	 * job_aihr_overview_promotion_tips_.
	 */
	public final static String JOB_AIHR_OVERVIEW_PROMOTION_TIPS_CLOSE_CLICK = "job_aihr_overview_promotion_tips_close_click";
	//AI招聘-企业群发引导hover
	public final static String JOB_PUBLISH_IMPROVE_DIALOG_SHOW = "job_publish_improve_dialog_show";//弹窗展现
	/**
	 * The improve dialog values share job_publish_improve_dialog_. The address and management
	 * guide values below share job_publish_improve_ but not dialog_.
	 */
	public final static String JOB_PUBLISH_IMPROVE_DIALOG_BTN_CLICK = "job_publish_improve_dialog_btn_click";//弹窗按钮点击
	public final static String JOB_PUBLISH_IMPROVE_DIALOG_CLOSE_CLICK = "job_publish_improve_dialog_close_click";//弹窗×点击
	//AI招聘-完善职位引导&台卡/地址补充引导
	public final static String JOB_PUBLISH_IMPROVE_CHOICE_ADDRESS_PAGE_LATLNG_0_SHOW = "job_publish_improve_choice_address_page_latlng_0_show";//（地址补充引导曝光）选择地址页进入，定位失败(-107)
	public final static String JOB_PUBLISH_IMPROVE_MANAGEMENT_GUIDE_SHOW = "job_publish_improve_management_guide_show";//（管理页引导曝光）发布流程结束后至管理页曝光&点击
	public final static String JOB_PUBLISH_IMPROVE_MANAGEMENT_GUIDE_CLICK = "job_publish_improve_management_guide_click";//（管理页引导曝光）发布流程结束后至管理页曝光&点击
//	AI招聘(自动回复)
	public static final String JOB_AIHR_ZDHF_ALERT_PUBLISH_CLICK = "job_aihr_zdhf_alert_publish_click";
	/**
	 * The zdhf alert and main page values share job_aihr_zdhf_ with the settings values above. A
	 * prefix query on job_aihr_zdhf_ therefore returns these together with every zdhf setting
	 * value.
	 */
	public static final String JOB_AIHR_ZDHF_MAIN_PAGE_SHOW = "job_aihr_zdhf_main_page_show";

	/**
	 * job_heart_beat_img_show is the only value under its stem.
	 */
	public static final String JOB_HEART_BEAT_IMG_SHOW = "job_heart_beat_img_show"; //点赞图标显示

	//简历详情bs
	public static final String JOB_RESUME_DETAIL_BS_CLICK = "job_resume_detail_bs_click";
	/**
	 * The resume detail pair differs only in click versus show after job_resume_detail_bs_.
	 */
	public static final String JOB_RESUME_DETAIL_BS_SHOW = "job_resume_detail_bs_show";

	//人才雷达
	public static final String JOB_RESUME_TALENT_RADAR_AD_SHOW = "job_resume_talent_radar_ad_show"; //广告展示

	/**
	 * The talent radar ad pair shares job_resume_talent_radar_ad_. The text values further down
	 * share job_resume_talent_radar_text_, and both stems begin job_resume_talent_radar_.
	 */
	public static final String JOB_RESUME_TALENT_RADAR_AD_CLICK = "job_resume_talent_radar_ad_click"; //广告点击

	// 发布成功页
	public final static String JOB_PUBLISH_SUCCESS_SHARE_SHOW = "job_publish_success_share_show";//发布成功跳转分享页二维码曝光
	/**
	 * The publish-success values share job_publish_success_. click is not a prefix of right_click,
	 * and share_show is the third key.
	 */
	public final static String JOB_PUBLISH_SUCCESS_CLICK = "job_publish_success_click";//发布成功页「查看本职位」点击
	public final static String JOB_PUBLISH_SUCCESS_RIGHT_CLICK = "job_publish_success_right_click";//发布成功页临时红包右侧点击
//	消息B端数据权益
	public final static String JOB_RECRESUME_PAGE_SHOW = "job_recresume_page_show";//真实消息页曝光
	/**
	 * PAGE_SHOW, PAGE_SHOW1 and PAGE_SHOW2 hold job_recresume_page_show, ..._show1 and ..._show2.
	 * The first is a prefix of the other two, so startsWith counts three events. The item and down
	 * clicks repeat this with suffixes 1 and 2.
	 */
	public final static String JOB_RECRESUME_PAGE_SHOW1 = "job_recresume_page_show1";//沟通意向页曝光
	public final static String JOB_RECRESUME_PAGE_SHOW2 = "job_recresume_page_show2";//面试邀请页曝光
	/**
	 * This field sits among job_recresume_ values but holds
	 * zcm_msg_intention_talent_list_empty_b_click. A job_recresume_ prefix query does not return
	 * it.
	 */
	public final static String JOB_RECRESUME_NO_DATA_CLICK = "zcm_msg_intention_talent_list_empty_b_click";//消息意向页职位占比无数据引导
	public final static String JOB_RECRESUME_ITEM_CLICK = "job_recresume_item_click";//真实消息点击历史列表
	public final static String JOB_RECRESUME_ITEM_CLICK1 = "job_recresume_item_click1";//真实消息点击沟通历史
	public final static String JOB_RECRESUME_ITEM_CLICK2 = "job_recresume_item_click2";//真实消息点击面试邀约历史
	public final static String JOB_RECRESUME_RIGHT_CLICK = "job_recresume_right_click";//真实消息点击全部购买
	public final static String JOB_RECRESUME_ENTRANCE_CLICK = "job_recresume_entrance_click";//永久入口点击
	public final static String JOB_RECRESUME_DOWN_CLICK = "job_recresume_down_click";
	public final static String JOB_RECRESUME_DOWN_CLICK1 = "job_recresume_down_click1";
	public final static String JOB_RECRESUME_DOWN_CLICK2= "job_recresume_down_click2";

	//月卡弹窗优惠折扣,求职意向弹窗相关曝光点击埋点
	public final static String JOB_RESUME_DISCOUNTALERT_SHOW = "job_resume_discountAlert_show";
	/**
	 * The discount alert values keep a camel-case discountAlert segment. The recommend alert
	 * values below keep recommendAlert, morePackage, buySuccess and buyFail.
	 */
	public final static String JOB_RESUME_DISCOUNTALERT_CLOSE = "job_resume_discountAlert_close";
	public final static String JOB_RESUME_DISCOUNTALERT_MORE = "job_resume_discountAlert_more";

	/**
	 * job_resume_recommendAlert_buy is a prefix of both buySuccess and buyFail, so startsWith on
	 * it counts three events. Only equals counts the buy click alone.
	 */
	public final static String JOB_RESUME_RECOMMENDALERT_SHOW = "job_resume_recommendAlert_show";
	public final static String JOB_RESUME_RECOMMENDALERT_CLOSE = "job_resume_recommendAlert_close";
	public final static String JOB_RESUME_RECOMMENDALERT_BUY = "job_resume_recommendAlert_buy";
	public final static String JOB_RESUME_RECOMMENDALERT_MOREPACKAGE= "job_resume_recommendAlert_morePackage";
	public final static String JOB_RESUME_RECOMMENDALERT_BUYSUCCESS= "job_resume_recommendAlert_buySuccess";
	public final static String JOB_RESUME_RECOMMENDALERT_BUYFAIL= "job_resume_recommendAlert_buyFail";

	/**
	 * The survey pull value starts job_position_. The post-success and bottom dialog values that
	 * follow start job_post_ or job_bottom_, so they share no stem with it.
	 */
	public static final String JOB_POSITION_SURVEY_PULL_SHOW = "job_position_survey_pull_show";//入口-意向人才曝光

	public static final String JOB_POST_SUCCESS_PAGE_GUIDE_BTN_CLICK = "job_post_success_page_guide_btn_click";//发布成功点引导，出问卷弹窗顶部一屏

	public static final String JOB_BOTTOM_DIALOG_SHOW = "job_bottom_dialog_show";//出问卷弹窗曝光

	public static final String JOB_BOTTOM_DIALOG_CLICK = "job_bottom_dialog_click";//出问卷弹窗点击提交

	/**
	 * The field is JOB_POST_SUCCESS_SHOW, but the value begins zcm_, as zcm_job_post_success_show.
	 * A job_post_ prefix query does not return it.
	 */
	public static final String JOB_POST_SUCCESS_SHOW = "zcm_job_post_success_show";//“发布成功”上方引导卡片展示

	/**
	 * The effect-data pair differs only in show versus click after job_effectdata_entry_.
	 */
	public static final String JOB_EFFECTDATA_ENTRY_SHOW = "job_effectdata_entry_show";//求职端入口曝光

	public static final String JOB_EFFECTDATA_ENTRY_CLICK = "job_effectdata_entry_click";//求职端入口点击

	/**
	 * The cosume dialog values share job_post_cosume_dialog_ and end show, ok and cancel. cosume
	 * is used as written.
	 */
	public static final String JOB_POST_COSUME_DIALOG_SHOW = "job_post_cosume_dialog_show";

	public static final String JOB_POST_COSUME_DIALOG_OK = "job_post_cosume_dialog_ok";

	public static final String JOB_POST_COSUME_DIALOG_CANCEL = "job_post_cosume_dialog_cancel";


	//职场动态
	public static final String JOBDISCOVERY_NAMECARD_RMSENDMES_BTN_CLK = "jobdiscovery_namecard_rmsendmes_btn_clk";        //发消息 添加按钮
	/**
	 * The jobdiscovery values mostly end _btn_clk or _page_create. Several begin jobdiscoverytopic
	 * or jobdiscoveryrmmsgView without an underscore after discovery, so a prefix on jobdiscovery_
	 * misses them while jobdiscovery without the underscore returns every one.
	 */
	public static final String JOBDISCOVERY_VC_FEEDMSG_BTN_CLK = "jobdiscovery_vc_feedmsg_btn_clk";        //向TA提问按钮
	public static final String JOBDISCOVERY_PL_MSG_BTN_CLK = "jobdiscovery_pl_msg_btn_clk";                 //评论 发消息按钮
	public static final String JOBDISCOVERY_DZ_MSG_BTN_CLK = "jobdiscovery_dz_msg_btn_clk";                 //点赞 发消息按钮
	public static final String JOBDISCOVERY_RM_MSG_BTN_CLK = "jobdiscovery_rm_msg_btn_clk";                 //钮扣 发消息按钮
	public static final String JOBDISCOVERYRMMSGVIEW_CELL_MSG_BTN_CLK = "jobdiscoveryrmmsgView_cell_msg_btn_clk";   //消息列表cell 发消息按钮

	public static final String JOBDISCOVERY_FEEDMSGCONTAINER_MSG_BTN_CLK = "jobdiscovery_feedmsgcontainer_msg_btn_clk";    //点击动态列表，发消息按钮点击
	public static final String JOBDISCOVERY_FEEDMSGCONTAINER_NOTIFY_BTN_CLK = "jobdiscovery_feedmsgcontainer_notify_btn_clk"; //点击批量通知，批量通知按钮点击
	/**
	 * The feedmsgcontainer values share jobdiscovery_feedmsgcontainer_ and end msg_btn_clk,
	 * notify_btn_clk and page_create.
	 */
	public static final String JOBDISCOVERY_FEEDMSGCONTAINER_PAGE_CREATE = "jobdiscovery_feedmsgcontainer_page_create"; // 点击动态列表按钮，响应
	public static final String JOBDISCOVERY_NAMECARD_RM_BTN_CLK = "jobdiscovery_namecard_rm_btn_clk";      // 钮扣 点击数
	public static final String JOBDISCOVERY_PUBLISH_PAGE_CREATE = "jobdiscovery_publish_page_create";             //发布des页响应
	public static final String JOBDISCOVERY_PUBLISH_TOPIC_MORE_BTN_CLK = "jobdiscovery_publish_topic_more_btn_clk"; //话题区域，更多按钮点击数
	public static final String JOBDISCOVERY_PUBLISH_ADDPHOTOS_BTN_CLK = "jobdiscovery_publish_addphotos_btn_clk";   //添加照片按钮点击数
	/**
	 * The commenter field is JOBDISCOVERY_DYNAMIC_COMMENTER_CLICK, but its value ends _clk, as
	 * jobdiscovery_dynamic_commenter_clk. Most of its neighbours also end _clk.
	 */
	public static final String JOBDISCOVERY_DYNAMIC_COMMENTER_CLICK = "jobdiscovery_dynamic_commenter_clk";  //专业度/独特性/贴近度，点击人名和头像
	public static final String JOBDISCOVERY_NAMECARDINFOMINE_PAGE_CREATE = "jobdiscovery_namecardinfomine_page_create";           // 我的名片信息页进入
	public static final String JOBDISCOVERY_NAMECARDINFOMINE_DONE_BTN_CLLK = "jobdiscovery_namecardinfomine_done_btn_clk";       // 我的名片信息页完成按钮点击数
	/**
	 * The topicdetail values share jobdiscovery_topicdetail_ and end hot_btn_clk, new_btn_clk and
	 * share_btn_clk. The share field is named ..._BTN_CLICK while its value ends _btn_clk.
	 */
	public static final String JOBDISCOVERY_TOPICDETAIL_HOT_BTN_CLK = "jobdiscovery_topicdetail_hot_btn_clk";         //切换到最热按钮点击数量（话题详情页）
	public static final String JOBDISCOVERY_TOPICDETAIL_NEW_BTN_CLK = "jobdiscovery_topicdetail_new_btn_clk";         //切换到最新按钮点击数量（话题详情页）
	public static final String JOBDISCOVERY_MY_DYNAMIC_MORE_CLK = "jobdiscovery_my_dynamic_more_clk";         //我的动态--查看更多
	public static final String JOBDISCOVERY_TOPICDETAIL_SHARE_BTN_CLICK = "jobdiscovery_topicdetail_share_btn_clk";         //分享按钮点击数量（话题详情页）
	public static final String JOBDISCOVERY_TOPICSEARCH_BTN_CLK = "jobdiscovery_topicsearch_btn_clk";// 话题搜索，搜索按钮点击
	/**
	 * These three values start jobdiscoverytopiccategories_ with no underscore between discovery
	 * and topic. The page_create value further down starts jobdiscoverytopic_topiccategories_,
	 * which shares only the first seventeen letters with them.
	 */
	public static final String JOBDISCOVERYTOPICCATEGORIES_TOPICLEFT_BTN_CLK = "jobdiscoverytopiccategories_topicleft_btn_clk";// 话题分类，切换到左按钮点击
	public static final String JOBDISCOVERYTOPICCATEGORIES_TOPICRIGHT_BTN_CLK = "jobdiscoverytopiccategories_topicright_btn_clk";// 话题分类，切换到右按钮点击
	public static final String JOBDISCOVERYTOPICCATEGORIES_TOPICSEARCH_BTN_CLK = "jobdiscoverytopiccategories_topicsearch_btn_clk";// 话题分类，搜索按钮点击
	/**
	 * The page_create values here share jobdiscovery_ and end page_create. A suffix filter on
	 * _page_create also returns the publish, namecardinfomine and feedmsgcontainer page values
	 * declared above.
	 */
	public static final String JOBDISCOVERY_DYNAMIC_DETAIL_DET_BTN_CLK  ="jobdiscovery_dynamic_detail_det_btn_clk"; // 动态详情，点击查看量动态详情
	public static final String JOBDISCOVERY_INTERACTION_PAGE_CREATE  ="jobdiscovery_interaction_page_create"; //点击统计页面
	public static final String JOBDISCOVERY_COMMUNITY_SERVICES_PAGE_CREATE  ="jobdiscovery_community_services_page_create"; //点击查看置社区服务数埋点
	public static final String JOBDISCOVERY_TOPICFEEDLIST_PAGE_CREATE  ="jobdiscovery_topicfeedlist_page_create"; //话题详情页进入
	public static final String JOBDISCOVERY_NAMECARDINFO_PAGE_CREATE  ="jobdiscovery_namecardinfo_page_create"; //他人名片页进入
	public static final String JOBDISCOVERY_TOPICSEARCH_PAGE_CREATE  ="jobdiscovery_topicsearch_page_create"; //话题搜索页页进入
	public static final String JOBDISCOVERYTOPIC_TOPICCATEGORIES_PAGE_CREATE  ="jobdiscoverytopic_topiccategories_page_create"; //话题分类页进入

    /**
     * The new-publish values share new_publish_success_ and end show, sharetoweixin and
     * accomplish. The salary tip pair uses pub_success_salary_tip_.
     */
    public final static String NEW_PUBLISH_SUCCESS_SHOW = "new_publish_success_show";
    public final static String NEW_PUBLISH_SUCCESS_SHARETOWEIXIN = "new_publish_success_sharetoweixin";
    public final static String NEW_PUBLISH_SUCCESS_ACCOMPLISH = "new_publish_success_accomplish";
    public final static String PUB_SUCCESS_SALARY_TIP_SHOW = "pub_success_salary_tip_show";
    public final static String PUB_SUCCESS_SALARY_TIP_CLOSE_CLICK = "pub_success_salary_tip_close_click";

    /**
     * The refresh values share refresh_. Each describes one list state: least-resume tips, pull
     * from start, new data or no more data.
     */
    public final static String REFRESH_SHOW_LEAST_RESUME_TIPS = "refresh_show_least_resume_tips";
    public final static String REFRESH_PULL_FROM_START = "refresh_pull_from_start";
    public final static String REFRESH_GET_NEW_DATA = "refresh_get_new_data";
    public final static String REFRESH_NO_MORE_DATA = "refresh_no_more_data";

    /**
     * The login click values start login_process_ for qq, wb and wx, but the matching success
     * values start login_qq_, login_wx_ and login_wb_ without process_. Counting clicks against
     * successes needs both stems.
     */
    public final static String LOGIN_QQ_CLICK = "login_process_qq_click";
    public final static String LOGIN_WB_CLICK = "login_process_wb_click";
    public final static String LOGIN_WX_CLICK = "login_process_wx_click";
    /**
     * The phone values share login_phone_. getcode_click and account_btn_click extend it, and
     * login_phone_click is not a prefix of login_phone_success.
     */
    public final static String LOGIN_PHONE_CLICK = "login_phone_click";
    public final static String LOGIN_PHONE_GET_CODE_CLICK = "login_phone_getcode_click";
    public final static String LOGIN_PHONE_ACCOUNT_BTN_CLICK = "login_phone_account_btn_click";
    public final static String LOGIN_QQ_SUCCESS = "login_qq_success";
    public final static String LOGIN_WX_SUCCESS = "login_wx_success";
    public final static String LOGIN_WB_SUCCESS = "login_wb_success";
    public final static String LOGIN_PHONE_SUCCESS = "login_phone_success";
    /**
     * The success values each end _success after login_ and a source word: register, sd, 58 or
     * phone. The password update pair shares login_password_update_.
     */
    public final static String LOGIN_REGISTER_SUCCESS = "login_register_success";
    public final static String LOGIN_SD_SUCCESS = "login_sd_success";
    public final static String LOGIN_58_SUCCESS = "login_58_success";
    public final static String LOGIN_PASSWORD_UPDATE_CLICK = "login_password_update_click";
    public final static String LOGIN_PASSWORD_UPDATE_SUCCESS = "login_password_update_success";
    public final static String LOGIN_REGISTER_CLICK = "login_register_click";
    public final static String START_LOGIN_GUIDE = "start_login_guide";


    /**
     * zcm_abi_info has no show or click suffix.
     */
    public final static String ZCM_ABI_INFO = "zcm_abi_info";
    /**
     * The value zcm_ ends with an underscore and names no event by itself. Concatenating it with a
     * suffix yields a zcm_ key: "zcm_" + "app_launch" equals the ZCM_APP_LAUNCH value
     * zcm_app_launch.
     */
    public final static String ZCM = "zcm_";
    /**
     * The dialog values share start_job_consume_resource_dialog_ and end show, confirm and cancel.
     * The confirm field is named ..._DIALOG_confirm in mixed case, and Java identifiers are
     * case-sensitive, so references must use that exact spelling.
     */
    public static final String START_JOB_CONSUME_RESOURCE_DIALOG_SHOW = "start_job_consume_resource_dialog_show";
    public static final String START_JOB_CONSUME_RESOURCE_DIALOG_confirm = "start_job_consume_resource_dialog_confirm";
    public static final String START_JOB_CONSUME_RESOURCE_DIALOG_CANCEL = "start_job_consume_resource_dialog_cancel";
    //从非注册登录页面，没有注册登录，直接开机
    public static final String RUNNING_BUT_NOT_REGISTER_OR_LOGIN = "running_but_not_register_or_login";

    //拍照开始拍照点击,不支持拍照的
    public static final String NOT_SUPPORT_ACTION_IMAGE_CAPTURE = "not_support_action_image_capture";

    /**
     * The app values share zcm_app_ and end launch, external_launch and login_page. zcm_app_launch
     * is not a prefix of zcm_app_external_launch, because external_ comes before launch.
     */
    public static final String ZCM_APP_LAUNCH = "zcm_app_launch";
    public static final String ZCM_APP_EXTERNAL_LAUNCH = "zcm_app_external_launch";
    public static final String ZCM_APP_LOGIN_PAGE = "zcm_app_login_page";

    public static final String MY_TAB_USER_ICON_GUIDE_MAST_SHOW = "my_tab_user_icon_guide_mast_show";
    public static final String MY_TAB_USER_ICON_GUIDE_MAST_CLICK = "my_tab_user_icon_guide_mast_click";
    /**
     * This field is prefixed ZCM_ but holds bjob_jlmy_jianllby_show, which sits with the other
     * bjob_jlmy_ values declared earlier.
     */
    public static final String ZCM_BJOB_JLMY_JIANLLBY_SHOW = "bjob_jlmy_jianllby_show";
    //AI主动沟通-列表刷新弹窗show
    public static final String ZCM_AI_REFRESH_LIST_SHOW = "zcm_ai_refresh_list_show";
    /**
     * The AI refresh values share zcm_ai_refresh_. list_ and pop_ sub-stems each have a show and a
     * button click.
     */
    public static final String ZCM_AI_REFRESH_LIST_REFRESH_BUTTON_CLICK = "zcm_ai_refresh_list_refresh_button_click";
    public static final String ZCM_AI_REFRESH_POP_SHOW = "zcm_ai_refresh_pop_show";
    public static final String ZCM_AI_REFRESH_POP_BUTTON_CLICK = "zcm_ai_refresh_pop_button_click";

    /**
     * 职位发布成功
     **/
    public static final String NEW_BX_VIEW = "new_bx_view";
    /**
     * The bx values pair new and old with view and click. new_bx_ and old_bx_ are the prefixes
     * that separate the two versions.
     */
    public static final String NEW_BX_CLICK = "new_bx_click";
    public static final String OLD_BX_VIEW = "old_bx_view";
    public static final String OLD_BX_CLICK = "old_bx_click";

    /**
     * 通知管理
     **/
    public final static String TIP_SYSTEM_MSG_SHOW = "tip_system_msg_show";
    /**
     * The system message pair ends show and touched under tip_system_msg_.
     */
    public final static String TIP_SYSTEM_MSG_TOUCHED = "tip_system_msg_touched";

    /**
     * 招聘管理-黄页产品引导
     **/
    public final static String SEARCHRESULT_GUIDEPRODUCT_SHOW = "SearchResult_GuideProduct_show";
    /**
     * This click pairs with the show value declared above as SearchResult_GuideProduct_show. Both
     * keep Pascal-case segments.
     */
    public final static String SEARCHRESULT_GUIDEPRODUCT_CLICK = "SearchResult_GuideProduct_click";
    /**
     * video_interview_up_limit_show stands alone under its stem.
     */
    public final static String VIDEO_INTERVIEW_UP_LIMIT_SHOW = "video_interview_up_limit_show";

    /**
     * 优惠券相关
     **/
    public final static String YHQ_WINDS_VIEW = "job_b_coupon_winds_view";
    /**
     * The coupon fields are named YHQ_WINDS_, but their values are job_b_coupon_winds_view and
     * job_b_coupon_winds_click.
     */
    public final static String YHQ_WINDS_CLICK = "job_b_coupon_winds_click";
    /**
     * 发布条数限制
     **/
    //5发布弹窗展现
    public final static String PUB_LIMIT_5_ALERT_SHOW = "pub_limit_5_alert_show";
    //5发布弹窗按钮点击
    public final static String PUB_LIMIT_5_AUTHBTN_CLICK = "pub_limit_5_authbtn_click";
    //8发布弹窗展现
    public final static String PUB_LIMIT_8_ALERT_SHOW = "pub_limit_8_alert_show";
    //8发布弹窗按钮点击
    public final static String PUB_LIMIT_8_AUTHBTN_CLICK = "pub_limit_8_authbtn_click";
    //10发布弹窗展现
    public final static String PUB_LIMIT_10_ALERT_SHOW = "pub_limit_10_alert_show";
    //10发布弹窗按钮点击
    public final static String PUB_LIMIT_10_AUTHBTN_CLICK = "pub_limit_10_authbtn_click";

    /**
     * tab_authentication_guide_click and the two publish_success_authentication_guide_ values
     * share authentication_guide_ in the middle but not at the start. A prefix query returns one
     * group or the other, never both.
     */
    public final static String TAB_AUTHENTICATION_GUIDE_CLICK = "tab_authentication_guide_click";
    public final static String PUBLISH_SUCCESS_AUTHENTICATION_GUIDE_SHOW = "publish_success_authentication_guide_show";
    public final static String PUBLISH_SUCCESS_AUTHENTICATION_GUIDE_CLICK = "publish_success_authentication_guide_click";

    //无效IM数据统计日志
    public final static String JOB_WRONG_IM_ENTERANCE = "job_wrong_im_enterance";

    /**
     * 职位管理 停招 在招 基本保持一致， 只是替换埋点的上下文
     */
    //在招
    public final static String WUBA_GANJI_XIAJIA_DIALOG_SHOW = "b_position_management_list_wubaganjixiajiatanchuang_show";
    /**
     * The wubaganji take-down dialog values share
     * b_position_management_list_wubaganjixiajiatanchuang_ and end show, confirm_click and
     * cancel_click. They are separate keys from the ganjixiajiatanchuang values declared earlier.
     */
    public final static String WUBA_GANJI_XIAJIA_CONFIRM_CLICK = "b_position_management_list_wubaganjixiajiatanchuang_confirm_click";
    public final static String WUBA_GANJI_XIAJIA_CANCEL_CLICK = "b_position_management_list_wubaganjixiajiatanchuang_cancel_click";
    //停招
    public final static String XIN_SAN_LEI_XIA_JIA_DIALOG_SHOW = "b_position_management_list_xinsanleixiajiatanchuang_show";
    /**
     * The xinsanlei take-down dialog follows the same pattern as the one above, with show,
     * confirm_click and cancel_click under b_position_management_list_xinsanleixiajiatanchuang_.
     */
    public final static String XIN_SAN_LEI_XIA_JIA_DIALOG_CONFIRM_CLICK = "b_position_management_list_xinsanleixiajiatanchuang_confirm_click";
    public final static String XIN_SAN_LEI_XIA_JIA_DIALOG_CANCEL_CLICK = "b_position_management_list_xinsanleixiajiatanchuang_cancel_click";

    //我的分享返现
    public final static String W_FX_FANH_CLICK = "bjob_w_fx_fanh_click";

    /**
     * These two values are the lower-case forms of their field names and differ only in their last
     * two letters.
     */
    public final static String XXLJFRWRKZX = "xxljfrwrkzx";
    public final static String XXLJFRWRKDJ = "xxljfrwrkdj";

    /**
     * The announcement pair shares zcm_announcement_pop_ and ends show and clk.
     */
    public final static String ZCM_ANNOUNCEMENT_POP_SHOW = "zcm_announcement_pop_show";
    public final static String ZCM_ANNOUNCEMENT_POP_CLK = "zcm_announcement_pop_clk";

    //AI提问卡片浮窗show
    public final static String ZCM_AIASK_CARD_SHOW = "AI-QArecorder_show";
    //AI提问卡片浮窗 click
    public final static String ZCM_AIASK_CARD_CLICK = "AI-QArecorder_click";

    /**
     * The field XXL_WUZWFC_SHOW holds bjob_xxl_wuzwfc_show, which carries the bjob_xxl_ prefix
     * shared with the xxl values declared earlier.
     */
    public final static String XXL_WUZWFC_SHOW = "bjob_xxl_wuzwfc_show";

    /**
     * The tagquery pair differs only in view versus click after new_tagquery_. The bottom close
     * value after it holds bjob_fjqzz_sjllb_bottom_close_click and belongs with the sjllb values
     * declared near the top.
     */
    public final static String NEW_TAGQUERY_VIEW = "new_tagquery_view";
    public final static String NEW_TAGQUERY_CLICK = "new_tagquery_click";
    public static final String ZCM_BJOB_FJQZZ_SJLLB_BOTTOM_CLOSE_CLICK = "bjob_fjqzz_sjllb_bottom_close_click";

    /**
     * The self-audit fields are named ZCM_AUDIT_SELF_, but most values start zcm_self_audit_,
     * putting self before audit. The submit dialog values end okbtn_click and cancelbtn_click. The
     * zcm_audit_ values further down use the other word order.
     */
    public final static String ZCM_AUDIT_SELF_PROMISE_WINDOW_SHOW = "zcm_self_audit_promise_window_show";
    public final static String ZCM_AUDIT_SELF_PROMISE_BUTTON_CLICK = "zcm_self_audit_promise_button_click";
    public final static String ZCM_AUDIT_SELF_PAGE_SHOW = "zcm_self_audit_apply_page_show";
    public final static String ZCM_AUDIT_SELF_WORD_COPY_CLICK = "zcm_self_audit_copy_word_click";
    public final static String ZCM_AUDIT_SELF_SAVE_BUTTON_CLICK = "zcm_self_audit_save_click";
    public final static String ZCM_AUDIT_SELF_BACK_BUTTON_CLICK = "zcm_self_audit_back_click";
    public final static String ZCM_AUDIT_SELF_SUBMIT_BUTTON_CLICK = "zcm_self_audit_submit_click";
    public final static String ZCM_AUDIT_SELF_SUBMIT_DIALOG_SHOW = "zcm_self_audit_submit_dialog_show";
    public final static String ZCM_AUDIT_SELF_SUBMIT_DIALOG_OK_CLICK = "zcm_self_audit_submit_okbtn_click";
    public final static String ZCM_AUDIT_SELF_SUBMIT_DIALOG_CANCLE_CLICK = "zcm_self_audit_submit_cancelbtn_click";


    /**
     * The business-select pair shares zcm_business_select_pop_window_item_ and ends show and
     * click.
     */
    public final static String ZCM_BS_SELECT_POP_WINDOW_ITEM_SHOW = "zcm_business_select_pop_window_item_show";
    public final static String ZCM_BS_SELECT_POP_WINDOW_ITEM_CLICK = "zcm_business_select_pop_window_item_click";


    /**
     * zcm_afresh_send_message has no action suffix.
     */
    public final static String ZCM_AFRESH_SEND_MESSAGE = "zcm_afresh_send_message";

    /**
     * The WX alert values share zcm_attention_wx_alert_ and end show, right_click and left_click.
     */
    public final static String ZCM_ATTENTION_WX_ALERT_SHOW = "zcm_attention_wx_alert_show";
    public final static String ZCM_ATTENTION_WX_ALERT_RIGHT_CLICK = "zcm_attention_wx_alert_right_click";
    public final static String ZCM_ATTENTION_WX_ALERT_LEFT_CLICK = "zcm_attention_wx_alert_left_click";

    public final static String SHARE_COIN_NOTICE_SHOW = "zcm_share_coin_notice_show";

    /**
     * The business group values share zcm_business_group_. The jobList segment keeps a capital L,
     * and noData and buyBtn are camel case too.
     */
    public final static String ZCM_BUSINESS_GROUP_JOBLIST_NODATA_SHOW = "zcm_business_group_jobList_noData_show";
    public final static String ZCM_BUSINESS_GROUP_JOBLIST_NODATA_CLICK = "zcm_business_group_jobList_noData_click";

    public final static String ZCM_BUSINESS_GROUP_JOBLIST_BUYBTN_SHOW = "zcm_business_group_jobList_buyBtn_show";
    public final static String ZCM_BUSINESS_GROUP_JOBLIST_BUYBTN_CLICK = "zcm_business_group_jobList_buyBtn_click";

    public final static String ZCM_BUSINESS_GROUP_BACK_CLICK = "zcm_business_group_back_click";

    /**
     * The field is ZCM_BUSINESS_FLOAT_CLOSE, but the value is zcm_dibufuchuang_close, which shares
     * its stem with the ZCM_DIBUFUCHUANG_ click and show values declared further down.
     */
    public static final String ZCM_BUSINESS_FLOAT_CLOSE = "zcm_dibufuchuang_close";

    /**
     * The BC change values share zcm_bc_change_ and end show, b_click and c_click.
     */
    public final static String ZCM_BC_CHANGE_SHOW = "zcm_bc_change_show";
    public final static String ZCM_BC_CHANGE_B_CLICK = "zcm_bc_change_b_click";
    public final static String ZCM_BC_CHANGE_C_CLICK = "zcm_bc_change_c_click";

    //职位审核
    public final static String ZCM_AUDIT_ADDRESS_CLICK = "zcm_audit_address_click";

    /**
     * The job-audit values share zcm_audit_. The apply values split into cancel_apply_,
     * apply_enter_, again_apply_ and apply_page_show. Since apply_ appears after cancel_ and
     * again_, a prefix on zcm_audit_apply_ returns only apply_enter and apply_page.
     */
    public final static String ZCM_AUDIT_CANCEL_APPLY_SHOW = "zcm_audit_cancel_apply_show";
    public final static String ZCM_AUDIT_CANCEL_APPLY_CLICK = "zcm_audit_cancel_apply_click";

    public final static String ZCM_AUDIT_APPLY_ENTER_CLICK = "zcm_audit_apply_enter_click";
    public final static String ZCM_AUDIT_APPLY_ENTER_SHOW = "zcm_audit_apply_enter_show";

    public final static String ZCM_AUDIT_AGAIN_APPLY_SHOW = "zcm_audit_again_apply_show";
    public final static String ZCM_AUDIT_AGAIN_APPLY_CLICK = "zcm_audit_again_apply_click";

    public final static String ZCM_AUDIT_AUTH_ITEM_CLICK = "zcm_audit_auth_item_click";
    public final static String ZCM_AUDIT_BROWSE_CONFIRM_CLICK = "zcm_audit_browse_confirm_click";

    public final static String ZCM_AUDIT_VERIFICATION_CODE_SEND_CLICK = "zcm_audit_verification_code_send_click";

    public final static String ZCM_AUDIT_AGREE_CLICK = "zcm_audit_agree_click";
    public final static String ZCM_AUDIT_PROMISE_WINDOW_SHOW = "zcm_audit_promise_window_show";
    public final static String ZCM_AUDIT_PROMISE_BUTTON_CLICK = "zcm_audit_promise_button_click";

    public final static String ZCM_AUDIT_APPLY_PAGE_SHOW = "zcm_audit_apply_page_show";

    /**
     * The cancel dialog and the submit values each pair a show with okbtn and cancelbtn clicks.
     * zcm_audit_submit_button_click sits beside them under zcm_audit_submit_.
     */
    public final static String ZCM_AUDIT_CANCEL_DIALOG_SHOW = "zcm_audit_cancel_dialog_show";
    public final static String ZCM_AUDIT_CANCEL_OKBTN_CLICK = "zcm_audit_cancel_okbtn_click";
    public final static String ZCM_AUDIT_CANCEL_CANCELBTN_CLICK = "zcm_audit_cancel_cancelbtn_click";

    public final static String ZCM_AUDIT_SUBMIT_BUTTON_CLICK = "zcm_audit_submit_button_click";
    public final static String ZCM_AUDIT_SUBMIT_DIALOG_SHOW = "zcm_audit_submit_dialog_show";
    public final static String ZCM_AUDIT_SUBMIT_OKBTN_CLICK = "zcm_audit_submit_okbtn_click";
    public final static String ZCM_AUDIT_SUBMIT_CANCELBTN_CLICK = "zcm_audit_submit_cancelbtn_click";


    /**
     * The zcmxk values start zcmxk_ with no underscore between zcm and xk. A zcm_ prefix query
     * returns none of them. The zhiweibianji values end _srl_click, each with a different middle
     * abbreviation.
     */
    public final static String ZCMXK_ZHIWEIBIANJI_SHOW = "zcmxk_zhiweibianji_show";
    public final static String ZCMXK_ZHIWEIBIANJI_DJZWLBSRL_CLICK = "zcmxk_zhiweibianji_djzwlbsrl_click";

    public final static String ZCMXK_ZHIWEIBIANJI_DJFLDYSRL_CLICK = "zcmxk_zhiweibianji_djfldysrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJGZDDSRL_CLICK = "zcmxk_zhiweibianji_djgzddsrl_click";

    public final static String ZCMXK_ZHIWEIBIANJI_DJYXSRL_CLICK = "zcmxk_zhiweibianji_djyxsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJGZNXSRL_CLICK = "zcmxk_zhiweibianji_djgznxsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJXLYQSRL_CLICK = "zcmxk_zhiweibianji_djxlyqsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJWYZPSRL_CLICK = "zcmxk_zhiweibianji_djwyzpsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJZWMSSRL_CLICK = "zcmxk_zhiweibianji_djzwmssrl_click";

    /**
     * The address, company and quick-publish values share zcmxk_ but not zhiweibianji_, and each
     * ends _srl_click.
     */
    public final static String ZCMXK_GONGZUODIZHI_DJXXDZSRL_CLICK = "zcmxk_gongzuodizhi_djxxdzsrl_click";
    public final static String ZCMXK_QIYEXINXI_DJGSMCSRL_CLICK = "zcmxk_qiyexinxi_djgsmcsrl_click";
    public final static String ZCMXK_KUAISUFABU_DJZWMCSRL_CLICK = "zcmxk_kuaisufabu_djzwmcsrl_click";

    /**
     * The area values share zcmxk_qiyexinxi_area_. changecity has no click suffix, while city_clk
     * and region_clk end in clk. The three values after close share zcmxk_qiyexinxi_ without
     * area_.
     */
    public final static String ZCMXK_QIYEXINXI_AREA_CHANGECITY = "zcmxk_qiyexinxi_area_changecity";

    public final static String ZCMXK_QIYEXINXI_AREA_SHOW = "zcmxk_qiyexinxi_area_show";
    public final static String ZCMXK_QIYEXINXI_AREA_AREACLK = "zcmxk_qiyexinxi_area_areaclk";
    public final static String ZCMXK_QIYEXINXI_AREA_CITY_CLK = "zcmxk_qiyexinxi_area_city_clk";

    public final static String ZCMXK_QIYEXINXI_AREA_REGION_CLK = "zcmxk_qiyexinxi_area_region_clk";
    public final static String ZCMXK_QIYEXINXI_AREA_CLOSE = "zcmxk_qiyexinxi_area_close";


    public final static String ZCMXK_QIYEXINXI_NEEDHELP_CLK = "zcmxk_qiyexinxi_needhelp_clk";
    public final static String ZCMXK_QIYEXINXI_CONSULT_CLK = "zcmxk_qiyexinxi_consult_clk";
    public final static String ZCMXK_QIYEXINXI_QUIT_CLK = "zcmxk_qiyexinxi_quit_clk";

    /**
     * The field is KEY_BJOB_SHARE_JOB_MSG_SUCCESS, but its value is bjob_share_job_msg_success
     * with no key_ prefix.
     */
    public static final String KEY_BJOB_SHARE_JOB_MSG_SUCCESS = "bjob_share_job_msg_success";


    // 新手任务

    //列表页	展示
    public final static String NEW_USER_GUIDE_VIEW = "zp_b_job_list_newguidance_view";
    //跳转页面点击
    public final static String NEW_USER_GUIDE_JUMP_PAGE_CLICK = "zp_b_job_list_newguidance_jump_click";

    //历史消息列表页头像、昵称点击
    public final static String MESSAGE_CLICK_FOOTPRINT = "bjob_message_click_footprint";

    /**
     * The talent radar text values share job_resume_talent_radar_text_ and end click, close and
     * show. The ad pair declared above shares job_resume_talent_radar_.
     */
    public static final String JOB_RESUME_TALENT_RADAR_TEXT_CLICK = "job_resume_talent_radar_text_click";
    public static final String JOB_RESUME_TALENT_RADAR_TEXT_CLOSE = "job_resume_talent_radar_text_close";
    public static final String JOB_RESUME_TALENT_RADAR_TEXT_SHOW = "job_resume_talent_radar_text_show";

    /**
     * The score task values share job_scoretask_ and end _clicked, not _click. The goods card
     * field carries a 1 that its value job_scoretask_goods_card_clicked does not.
     */
    public static final String JOB_SCORETASK_GOODS_CARD1_CLICKED = "job_scoretask_goods_card_clicked";
    public static final String JOB_SCORETASK_OPERATION_LABEL_CLICKED = "job_scoretask_operation_label_clicked";
    public static final String JOB_SCORETASK_TODAY_SCORE_CLICKED = "job_scoretask_today_score_clicked";
    public static final String JOB_SCORETASK_TOTAL_SCORE_CLICKED = "job_scoretask_total_score_clicked";

    /**
     * job_search_ganji_filter_button_clicked also ends _clicked, so a suffix filter on _click
     * misses it.
     */
    public static final String JOB_SEARCH_GANJI_FILTER_BUTTON_CLICKED = "job_search_ganji_filter_button_clicked";

    /**
     * The noble values share noble_. The dialog fields say IN_TAB_MINE, but their values end
     * _in_mine. The status values pair each resource with _click and _guide.
     */
    public static final String NOBLE_DEGRADE_DIALOG_CLICK_IN_TAB_MINE = "noble_degrade_dialog_click_in_mine";
    public static final String NOBLE_DEGRADE_DIALOG_SHOW_IN_TAB_MINE = "noble_degrade_dialog_show_in_mine";
    public static final String NOBLE_STATUS_58_CASH_EXPEND_CLICK = "noble_status_58_cash_expend_click";
    public static final String NOBLE_STATUS_58_CASH_EXPEND_GUIDE = "noble_status_58_cash_expend_guide";
    public static final String NOBLE_STATUS_COIN_EXPEND_CLICK = "noble_status_coin_expend_click";
    public static final String NOBLE_STATUS_COIN_EXPEND_GUIDE = "noble_status_coin_expend_guide";
    /**
     * Each noble_status_ action has a _click and a _guide value: degrade, expend, flock,
     * promotion_coin_expend, refresh_point_expend, resume_expend, upgrade, coin_expend and
     * 58_cash_expend. The EXPENT field holds the expend click.
     */
    public static final String NOBLE_STATUS_DEGRADE_CLICK = "noble_status_degrade_click";
    public static final String NOBLE_STATUS_DEGRADE_GUIDE = "noble_status_degrade_guide";
    public static final String NOBLE_STATUS_EXPEND_GUIDE = "noble_status_expend_guide";
    public static final String NOBLE_STATUS_EXPENT_CLICK = "noble_status_expend_click";
    public static final String NOBLE_STATUS_FLOCK_CLICK = "noble_status_flock_click";
    public static final String NOBLE_STATUS_FLOCK_GUIDE = "noble_status_flock_guide";
    public static final String NOBLE_STATUS_PROMOTION_COIN_EXPEND_CLICK = "noble_status_promotion_coin_expend_click";
    public static final String NOBLE_STATUS_PROMOTION_COIN_EXPEND_GUIDE = "noble_status_promotion_coin_expend_guide";
    public static final String NOBLE_STATUS_REFRESH_POINT_EXPEND_CLICK = "noble_status_refresh_point_expend_click";
    public static final String NOBLE_STATUS_REFRESH_POINT_EXPEND_GUIDE = "noble_status_refresh_point_expend_guide";
    public static final String NOBLE_STATUS_RESUME_EXPEND_CLICK = "noble_status_resume_expend_click";
    public static final String NOBLE_STATUS_RESUME_EXPEND_GUIDE = "noble_status_resume_expend_guide";
    public static final String NOBLE_STATUS_UPGRADE_CLICK = "noble_status_upgrade_click";
    public static final String NOBLE_STATUS_UPGRADE_GUIDE = "noble_status_upgrade_guide";
    public static final String NOBLE_UPGRADE_DIALOG_CLICK_IN_TAB_MINE = "noble_upgrade_dialog_click_in_mine";
    public static final String NOBLE_UPGRADE_DIALOG_SHOW_IN_TAB_MINE = "noble_upgrade_dialog_show_in_mine";

    /**
     * recommend_deliver_keyboard_click is the only value under recommend_deliver_.
     */
    public static final String RECOMMEND_DELIVER_KEYBOARD_CLICK = "recommend_deliver_keyboard_click";

    /**
     * The resumeinvite values share resumeinvite_. cellclick has no separator, and
     * invite_button_click and invitesuccess both follow resumeinvite_invite.
     * startsWith("resumeinvite_invite") therefore matches both.
     */
    public static final String RESUMEINVITE_CELLCLICK = "resumeinvite_cellclick";
    public static final String RESUMEINVITE_EDIT = "resumeinvite_edit";
    public static final String RESUMEINVITE_INVITESUCCESS = "resumeinvite_invitesuccess";
    public static final String RESUMEINVITE_INVITE_BUTTON_CLICK = "resumeinvite_invite_button_click";

    /**
     * The visitor list values share visitor_list_dynamic_text_operation_ and end click,
     * close_click and show.
     */
    public static final String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_CLICK = "visitor_list_dynamic_text_operation_click";
    public static final String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_CLOSE_CLICK = "visitor_list_dynamic_text_operation_close_click";
    public static final String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_SHOW = "visitor_list_dynamic_text_operation_show";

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
     * The shop pop values share zcm_company_shop_pop_ and end show, selected_click and
     * delete_click.
     */
    public static final String ZCM_COMPANY_SHOP_POP_SELECTED_CLICK = "zcm_company_shop_pop_selected_click";
    public static final String ZCM_COMPANY_SHOP_POP_DELETE_CLICK = "zcm_company_shop_pop_delete_click";

    //图片裁剪页
    public static final String ZCM_CROP_IMAGE_CANCEL_CLK = "zcm_crop_imgae_cancel_clk";
    /**
     * The crop image values share zcm_crop_ and end cancel_clk, confirm_clk and page_create. The
     * word after crop_ is spelled differently in the cancel value, so only zcm_crop_ gathers all
     * three.
     */
    public static final String ZCM_CROP_IMAGE_CONFIRM_CLK = "zcm_crop_image_confirm_clk";
    public static final String ZCM_CROP_IMAGE_PAGE_CREATE = "zcm_crop_image_page_create";

    //视频剪辑、编辑页
    public static final String ZCM_CUT_VIDEO_BACK_CLK = "zcm_video_clip_back_btn_clk";
    /**
     * These video fields are named ZCM_CUT_VIDEO_ and ZCM_EDIT_VIDEO_, but only one value keeps
     * zcm_cut_video_. The others use zcm_video_clip_ and zcm_video_edit_, so no single prefix
     * below zcm_ gathers all four.
     */
    public static final String ZCM_CUT_VIDEO_NEXT_CLK = "zcm_video_clip_next_click";
    public static final String ZCM_CUT_VIDEO_PAGE_CREATE = "zcm_cut_video_page_create";
    public static final String ZCM_EDIT_VIDEO_PAGE_CREATE = "zcm_video_edit_page_create";

    //投递简历列表引导
    public static final String ZCM_DROP_RESUME_ALL_LIST_GUIDE = "zcm_drop_resume_all_list_guide";
    /**
     * The drop-resume guide values share zcm_drop_resume_. all_list_guide and list_guide each have
     * a plain value and a _click variant, and the plain value is a prefix of its click.
     */
    public static final String ZCM_DROP_RESUME_ALL_LIST_GUIDE_CLICK = "zcm_drop_resume_all_list_guide_click";
    public static final String ZCM_DROP_RESUME_LIST_GUIDE = "zcm_drop_resume_list_guide";
    public static final String ZCM_DROP_RESUME_LIST_GUIDE_CLICK = "zcm_drop_resume_list_guide_click";

    //IM锁定弹窗
    public static final String ZCM_DWGXQ_IMLOCKPOPUP_CONFIRM_CLICK = "zcm_dwgxq_imlockpopup_confirm_click";
    /**
     * The IM lock values share zcm_dwgxq_imlock. imlockpopup_ covers show and confirm_click, and
     * imlock_click sits beside them. A prefix on zcm_dwgxq_imlock returns all three.
     */
    public static final String ZCM_DWGXQ_IMLOCKPOPUP_SHOW = "zcm_dwgxq_imlockpopup_show";
    public static final String ZCM_DWGXQ_IMLOCK_CLICK = "zcm_dwgxq_imlock_click";

    //免费简历弹窗
    public static final String ZCM_FREE_RESUME_ALERT_CLOSE_CLICK = "zcm_free_resume_alert_close_click";
    /**
     * The free-resume alert values share zcm_free_resume_alert_. communicate_click is not a prefix
     * of communicate_success, since click and success differ.
     */
    public static final String ZCM_FREE_RESUME_ALERT_COMMUNICATE_CLICK = "zcm_free_resume_alert_communicate_click";
    public static final String ZCM_FREE_RESUME_ALERT_COMMUNICATE_SUCCESS = "zcm_free_resume_alert_communicate_success";
    public static final String ZCM_FREE_RESUME_ALERT_SHOW = "zcm_free_resume_alert_show";

    /**
     * 职位详情页删除点击
     */
    public static final String ZCM_GJ_POSITION_DETAIL_DELETE_CLICK = "zcm_gj_position_detail_delete_click";

    //功能页弹窗
    public static final String ZCM_GONGNENGPAGE_ACCEPTCLICK = "zcm-gongnengpage-GBF-acceptclick";
    /**
     * These values are hyphen-separated and keep an upper-case GBF segment: zcm-gongnengpage-GBF-.
     * A zcm_ prefix query does not return them, because the fourth character is a hyphen.
     */
    public static final String ZCM_GONGNENGPAGE_GBF_REFUSECLICK = "zcm-gongnengpage-GBF-refuseclick";
    public static final String ZCM_GONGNENGPAGE_GBF_SHOW = "zcm-gongnengpage-GBF-show";
    public static final String ZCM_GONGNENGPAGE_GBF_XIEYICLICK = "zcm-gongnengpage-GBF-xieyiclick";

    //引导认证、绑定微信、上框引导
    public static final String ZCM_GUIDE_AUTH_NEW_DIALOG_GO_AUTH_CLICK = "zcm_guide_auth_new_dialog_go_auth_click";
    /**
     * The guide values share zcm_guide_. auth_new_dialog_, binding_wx_alert_ and upper_frame_ each
     * group their own show and click events.
     */
    public static final String ZCM_GUIDE_AUTH_NEW_DIALOG_SHOW = "zcm_guide_auth_new_dialog_show";
    public static final String ZCM_GUIDE_BINDING_WX_ALERT_CLOSE_CLICK = "zcm_guide_binding_wx_alert_close_click";
    public static final String ZCM_GUIDE_BINDING_WX_ALERT_GO_CLICK = "zcm_guide_binding_wx_alert_go_click";
    public static final String ZCM_GUIDE_BINDING_WX_ALERT_SHOW = "zcm_guide_binding_wx_alert_show";
    public static final String ZCM_GUIDE_UPPER_FRAME_CLICK = "zcm_guide_upper_frame_click";
    public static final String ZCM_GUIDE_UPPER_FRAME_SHOW = "zcm_guide_upper_frame_show";

    //对我感兴趣
    public static final String ZCM_IMINTERESTED_CLICK = "zcm_iminterested_click";
    /**
     * The interested values share zcm_iminterested_. nojob_ covers show, manageclick and
     * publishclick, and view_show, viewclick and noview_show cover the view states. The word view
     * is also inside noview, so contains("view_show") matches both of those shows.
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
     * The IM resume values share zcm_imresume_. The nojob_ and noresume_ branches each have a show
     * and a click, and zcm_imresume_click is the bare click.
     */
    public static final String ZCM_IMRESUME_NOJOB_PUBLISHCLICK = "zcm_imresume_nojob_publishclick";
    public static final String ZCM_IMRESUME_NOJOB_SHOW = "zcm_imresume_nojob_show";
    public static final String ZCM_IMRESUME_NORESUME_INVITECLICK = "zcm_imresume_noresume_inviteclick";
    public static final String ZCM_IMRESUME_NORESUME_SHOW = "zcm_imresume_noresume_show";

    //IM AI邀约提示、AI语音
    public static final String ZCM_IM_AI_INVITE_TIPS_CLK = "zcm_im_ai_invite_tips_clk";
    /**
     * The AI invite tip values share zcm_im_ai_invite_tips_, and the voice-lose values share
     * zcm_im_ai_voice_lose_. clk is used for clicks and close appears both as an action and inside
     * close_clk.
     */
    public static final String ZCM_IM_AI_INVITE_TIPS_CLOSE = "zcm_im_ai_invite_tips_close";
    public static final String ZCM_IM_AI_INVITE_TIPS_SHOW = "zcm_im_ai_invite_tips_show";
    public static final String ZCM_IM_AI_VOICE_LOSE_CLOSE_CLK = "zcm_im_ai_voice_lose_close_clk";
    public static final String ZCM_IM_AI_VOICE_LOSE_INVITE_CLK = "zcm_im_ai_voice_lose_invite_clk";
    public static final String ZCM_IM_AI_VOICE_LOSE_SHOW = "zcm_im_ai_voice_lose_show";

    //IM申请交换微信弹窗
    public static final String ZCM_IM_APPLY_EXCHANGE_WX_ALERT_DEFINE_CLICK = "zcm_im_apply_exchange_wx_alert_define_click";
    /**
     * The field says POSITION_CLICK, but the value ends _cancel_click. It is paired with the
     * define click under zcm_im_apply_exchange_wx_alert_.
     */
    public static final String ZCM_IM_APPLY_EXCHANGE_WX_ALERT_POSITION_CLICK = "zcm_im_apply_exchange_wx_alert_cancel_click";
    public static final String ZCM_IM_APPLY_EXCHANGE_WX_ALERT_SHOW = "zcm_im_apply_exchange_wx_alert_show";

    //IM聊天页
    public static final String ZCM_IM_CHAT_IMTOKENFAIL_REGISTERCLICK = "zcm_im_chat_imtokenfail_registerclick";
    /**
     * The chat values share zcm_im_chat_. The two crate values start zcm_im_crate_ and end receive
     * and send.
     */
    public static final String ZCM_IM_CHAT_IMTOKENFAIL_SHOW = "zcm_im_chat_imtokenfail_show";
    public static final String ZCM_IM_CHAT_JIANLISUOYAO = "zcm_im_chat_jianlisuoyao";
    public static final String ZCM_IM_CHAT_NETWORKANOMALY_SHOW = "zcm_im_chat_networkanomaly_show";
    public static final String ZCM_IM_CRATE_RECEIVE = "zcm_im_crate_receive";
    public static final String ZCM_IM_CRATE_SEND = "zcm_im_crate_send";

    //IM下载简历
    public static final String ZCM_IM_DOWN_RESUME_BACK_CLICK = "zcm_im_down_resume_back_click";
    /**
     * The down-resume values share zcm_im_down_resume_. The plain click is not a prefix of
     * back_click, since back_ comes first. The delete-invalid value starts zcm_im_do_.
     */
    public static final String ZCM_IM_DOWN_RESUME_CLICK = "zcm_im_down_resume_click";
    public static final String ZCM_IM_DOWN_RESUME_SUCCESS = "zcm_im_down_resume_success";
    public static final String ZCM_IM_DO_DELETE_INVALID_MB_ACTION = "zcm_im_do_delete_invalid_mb_action";

    //IM交换微信
    public static final String ZCM_IM_EXCHANGE_WX_BTN_CLICK = "zcm_im_exchange_wx_btn_click";
    /**
     * The exchange WX values share zcm_im_exchange_wx_. The card values cover show, cancel_click
     * and define_click, and btn_click sits beside them.
     */
    public static final String ZCM_IM_EXCHANGE_WX_CARD_CANCEL_CLICK = "zcm_im_exchange_wx_card_cancel_click";
    public static final String ZCM_IM_EXCHANGE_WX_CARD_DEFINE_CLICK = "zcm_im_exchange_wx_card_define_click";
    public static final String ZCM_IM_EXCHANGE_WX_CARD_SHOW = "zcm_im_exchange_wx_card_show";

    //IM虚假消息
    public static final String ZCM_IM_FALSE_MESSAGE_CLICK = "zcm_im_false_message_click";
    /**
     * The false message values share zcm_im_false_message_. zcm_im_false_message_click is not a
     * prefix of the pop_click value.
     */
    public static final String ZCM_IM_FALSE_MESSAGE_POP_CLICK = "zcm_im_false_message_pop_click";

    //IM快捷处理
    public static final String ZCM_IM_FASTHANDLE_ADD_REPLY_CLICK = "zcm_im_fastHandle_add_reply_click";
    /**
     * Most fast-handle values keep camel-case fastHandle, but msg_data, progress and the three
     * page values use lower-case fasthandle. The page values also drop zcm_im_. A search for
     * zcm_im_fastHandle_ therefore misses the lower-case ones.
     */
    public static final String ZCM_IM_FASTHANDLE_CANCEL_QUICK_REPLY_CLICK = "zcm_im_fastHandle_cancel_quick_reply_click";
    public static final String ZCM_IM_FASTHANDLE_COMMON_MESSAGE_BUTTON_CLICK = "zcm_im_fastHandle_common_message_button_click";
    public static final String ZCM_IM_FASTHANDLE_COMMON_MESSAGE_CLICK = "zcm_im_fastHandle_common_message_click";
    public static final String ZCM_IM_FASTHANDLE_CONTINUE_COMMUNICATE_CLICK = "zcm_im_fastHandle_continue_communicate_click";
    public static final String ZCM_IM_FASTHANDLE_KEYBOARD_BUTTON_CLICK = "zcm_im_fastHandle_keyboard_button_click";
    public static final String ZCM_IM_FASTHANDLE_MSG_DATA = "zcm_im_fasthandle_msg_data";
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
    public static final String ZCM_IM_FAST_HANDLE_PROGRESS = "zcm_im_fasthandle_progress";
    public static final String ZCM_IM_FAST_HANDLE_UNFIT_CLICK = "zcm_im_fastHandle_unfit_click";

    /**
     * IM获取联系方式提示展示
     */
    public static final String ZCM_IM_GET_CONTACT_DETAIL_TIP_SHOW = "zcm_im_get_contact_detail_tip_show";

    //IM猜你想回卡片
    public static final String ZCM_IM_GUESS_REPLY_CARD_AUTO_DISMISS = "zcm_im_guess_reply_card_auto_dismiss";
    /**
     * The guess-reply card values share zcm_im_guess_reply_card_. auto_dismiss records a close
     * without a click, and close_clk, edit_clk and send_clk record the clicks.
     */
    public static final String ZCM_IM_GUESS_REPLY_CARD_CLOSE_CLK = "zcm_im_guess_reply_card_close_clk";
    public static final String ZCM_IM_GUESS_REPLY_CARD_EDIT_CLK = "zcm_im_guess_reply_card_edit_clk";
    public static final String ZCM_IM_GUESS_REPLY_CARD_SEND_CLK = "zcm_im_guess_reply_card_send_clk";
    public static final String ZCM_IM_GUESS_REPLY_CARD_SHOW = "zcm_im_guess_reply_card_show";

    //IM会话列表
    public static final String ZCM_IM_LAHEI_MESSAGE_SHOW = "zcm_im_lahei_message_show";
    /**
     * The list unfit field holds zcm_im_conversation_unfit_click, which drops list_. The
     * face-inter click keeps zcm_im_list_.
     */
    public static final String ZCM_IM_LIST_FACE_INTER_CLICK = "zcm_im_list_face_inter_click";
    public static final String ZCM_IM_LIST_UNFIT_CLICK = "zcm_im_conversation_unfit_click";

    //IM消息长按功能
    public static final String ZCM_IM_MESSAGE_FUNCTION_ADD_REPLY_CLK = "zcm_im_message_function_add_reply_clk";
    /**
     * The message-function values share zcm_im_message_function_ and end add_reply_clk, copy_clk
     * and show.
     */
    public static final String ZCM_IM_MESSAGE_FUNCTION_COPY_CLK = "zcm_im_message_function_copy_clk";
    public static final String ZCM_IM_MESSAGE_FUNCTION_SHOW = "zcm_im_message_function_show";

    //IM在线语音
    public static final String ZCM_IM_ONLINE_VOICE_CALL_CLK = "zcm_im_online_voice_call_clk";
    /**
     * The online voice values share zcm_im_online_voice_ and end call_clk, close_clk and
     * tips_show.
     */
    public static final String ZCM_IM_ONLINE_VOICE_CLOSE_CLK = "zcm_im_online_voice_close_clk";
    public static final String ZCM_IM_ONLINE_VOICE_TIPS_SHOW = "zcm_im_online_voice_tips_show";

    //IM其他
    public static final String ZCM_IM_POST_CARD_SHOW = "zcm_im_post_card_show";
    /**
     * zcm_im_unknown_msg is a prefix of zcm_im_unknown_msg_after_filter, so startsWith on it
     * counts both. The voice-done mark value contains an upper-case M and a hyphen, and both
     * characters must be matched exactly.
     */
    public static final String ZCM_IM_SDK_TIP_SHOW = "zcm_im_sdk_tip_show";
    public static final String ZCM_IM_TIPS = "zcm_im_tips";
    public static final String ZCM_IM_UNKNOWN_MSG = "zcm_im_unknown_msg";
    public static final String ZCM_IM_UNKNOWN_MSG_AFTER_FILTER = "zcm_im_unknown_msg_after_filter";
    public static final String ZCM_IM_VOICE_DONE_MARK_CLK = "zcm_im_voice_done_Mark-clk";
    public static final String ZCM_IM_VOICE_DONE_SHOW = "zcm_im_voice_done_show";

    //意向投递
    public static final String ZCM_INTENTION_POST_CALLPOP_SHOW = "zcm_intention_post_callpop_show";
    /**
     * The intention values share zcm_intention_. post_ covers the call pop, chat and feedback
     * events, and unfit_ has a click and a show. The value of each chat and feedback field ends
     * _click although the field ends _CLK.
     */
    public static final String ZCM_INTENTION_POST_CALLPOP_YES = "zcm_intention_post_callpop_yes";
    public static final String ZCM_INTENTION_POST_CHAT_CLK = "zcm_intention_post_chat_click";
    public static final String ZCM_INTENTION_POST_FEEDBACK_CLK = "zcm_intention_post_feedback_click";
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
     * The interview values share zcm_interview_. The ai_ sub-stem covers a card show, a card video
     * click, a room list show and a tips show. The agree and complete lists each have click and
     * show.
     */
    public static final String ZCM_INTERVIEW_AGREE_LIST_CLICK = "zcm_interview_agree_list_click";
    public static final String ZCM_INTERVIEW_AGREE_LIST_SHOW = "zcm_interview_agree_list_show";
    public static final String ZCM_INTERVIEW_AI_CARD_SHOW = "zcm_interview_ai_card_show";
    public static final String ZCM_INTERVIEW_AI_CARD_VDEO_CLK = "zcm_interview_ai_card_video_clk";
    public static final String ZCM_INTERVIEW_AI_INTER_ROOM_LIST_SHOW = "zcm_interview_ai_inter_room_list_show";
    public static final String ZCM_INTERVIEW_AI_TIPS_SHOW = "zcm_interview_ai_tips_show";
    public static final String ZCM_INTERVIEW_CANCEL_CLICK = "zcm_interview_cancel_click";
    public static final String ZCM_INTERVIEW_COMPLETE_LIST_CLICK = "zcm_interview_complete_list_click";

    // interview
    /**
     * 详情页点击确定，确定踢人,删除消息
     */
    public final static String ZCM_INTERVIEW_DETAIL_HANDLE_CLICK = "zcm_interview_detail_handle_click";
    /**
     * 候选人详情页面显示
     */
    public final static String ZCM_INTERVIEW_DETAIL_RESUME_CREATE = "zcm_schedule_interview_detail_page_create";
    /**
     * 候选人详情页面返回按钮点击
     */
    public final static String ZCM_INTERVIEW_DETAIL_RESUME_BACK_CLK = "zcm_schedule_interview_detail_page_back_btn_clk";

    /**
     * 候选人详情页面点击候选人
     */
    public final static String ZCM_INTERVIEW_DETAIL_RESUME_INTERVIEW_CELL_CLK = "zcm_schedule_interview_detail_page_cell_clk";

    /**
     * The condition page values start condition_page_ with no zcm_ prefix, although their fields
     * begin ZCM_INTERVIEW_.
     */
    public final static String ZCM_INTERVIEW_CONDITION_PAGE_CREATE = "condition_page_create";

    public final static String ZCM_INTERVIEW_CONDITION_PAGE_RESET_BTN_CLK = "condition_page_reset_btn_clk";

    /**
     * 职位列表刷新按钮展示
     */
    public final static String ZCM_JOB_LIST_AI_REFRESH_BUTTON_SHOW = "zcm_job_list_ai_refresh_button_show";
    /**
     * 职位列表刷新按钮点击
     */
    public final static String ZCM_JOB_LIST_AI_REFRESH_BUTTON_CLICK = "zcm_job_list_ai_refresh_button_click";
    /**
     * 直播配置
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_FILTER_CREATE = "live_filter_page_create";
    /**
     * The live configuration values mix stems: live_filter_ and live_open_privacy_ without zcm_,
     * and zcm_live_config_ for the rest. A zcm_live_config_ prefix query misses the filter page
     * and privacy values.
     */
    public final static String ZCM_LIVE_CONFIG_PRIVACY_PROTOCOL_CLICK = "live_open_privacy_btn_clk";

    public final static String ZCM_LIVE_CONFIG_VIEW_FILTER_CLICK = "zcm_live_config_view_filter_click";

    /**
     * live_filter_cell_clk pairs with the live_filter_page_create value above, and both drop the
     * zcm_ prefix. The dismiss and add-title values return to zcm_live_config_.
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_FILTER_ITEM_CLK = "live_filter_cell_clk";
    public final static String ZCM_LIVE_CONFIG_DIALOG_DISMISS_CLICK = "zcm_live_config_dialog_dismiss_click";
    public final static String ZCM_LIVE_CONFIG_ADD_TITLE_CLICK = "zcm_live_config_add_title_click";

    public final static String ZCM_LIVE_CONFIG_ADD_COVER_CLICK = "zcm_live_config_add_cover_click";
    /**
     * 跳转预约详情页
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_APPOINT_CLICK = "zcm_live_config_view_appoint_click";
    /**
     * 开启直播
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_START_CLICK = "zcm_live_config_view_start_click";

    /**
     * The config view values share zcm_live_config_view_. show, back_click, switch_camera_click
     * and mirror_click follow the filter, appoint and start values declared above under the same
     * prefix.
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_SHOW = "zcm_live_config_view_show";

    public final static String ZCM_LIVE_CONFIG_VIEW_BACK_CLICK = "zcm_live_config_view_back_click";
    public final static String ZCM_LIVE_CONFIG_VIEW_SWITCH_CAMERA_CLICK = "zcm_live_config_view_switch_camera_click";

    public final static String ZCM_LIVE_CONFIG_VIEW_MIRROR_CLICK = "zcm_live_config_view_mirror_click";

    public final static String ZCM_LIVE_CONFIG_POSITION_ITEM_CLICK = "zcm_live_config_position_item_click";

    public final static String ZCM_LIVE_CONFIG_CONFIRM_START_LIVE_CLICK = "zcm_live_config_confirm_start_live_click";

    public final static String ZCM_LIVE_CONFIG_VIEW_PROTOCOL_CLICK = "zcm_live_config_view_protocol_click";
    /**
     * 弹幕列表页面创建
     */
    public final static String ZCM_LIVE_CHOSEN_COMMENT_CREATE = "live_com_page_create";
    /**
     * 弹幕列表右上角按钮点击
     */
    public final static String ZCM_LIVE_CHOSEN_COMMENT_RIGHT_BTN_CLK = "live_com_right_corner_btn_clk";

    /**
     * The chosen comment values share zcm_live_chosen_comment_ and end show, more_click, no_data
     * and item_click. The page values declared above for the same screen start live_com_.
     */
    public final static String ZCM_LIVE_CHOSEN_COMMENT_SHOW = "zcm_live_chosen_comment_show";
    public final static String ZCM_LIVE_CHOSEN_COMMENT_MORE_CLICK = "zcm_live_chosen_comment_more_click";
    public final static String ZCM_LIVE_CHOSEN_COMMENT_NO_DATA = "zcm_live_chosen_comment_no_data";
    public final static String ZCM_LIVE_CHOSEN_COMMENT_ITEM_CLICK = "zcm_live_chosen_comment_item_click";
    /**
     * 主播端精选观众列表页面创建
     */
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_CREATE = "live_audi_page_create";
    /**
     * 右上角按钮点击
     */
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_RIGHT_BTN_CLK = "live_audi_right_corner_btn_clk";
    /**
     * The chosen audience values share zcm_live_chosen_audience_, while the page and right-button
     * values above use live_audi_. Counting every audience event needs both stems.
     */
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_ITEM_CLICK = "zcm_live_chosen_audience_item_click";
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_NO_DATA = "zcm_live_chosen_audience_no_data";

    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_SHOW = "zcm_live_chosen_audience_show";

    /**
     * The appoint values share zcm_live_appoint_, but the dialog page value is
     * live_appoint_page_create without zcm_. A prefix on live_appoint_ returns only that page
     * value.
     */
    public final static String ZCM_LIVE_APPOINT_ADD_COVER_CLICK = "zcm_live_appoint_add_cover_click";

    public final static String ZCM_LIVE_APPOINT_ADD_TITLE_CLICK = "zcm_live_appoint_add_title_click";

    public final static String ZCM_LIVE_APPOINT_DIALOG_CREATE = "live_appoint_page_create";

    public final static String ZCM_LIVE_APPOINT_NEXT_CLICK = "zcm_live_appoint_next_click";
    public final static String ZCM_LIVE_APPOINT_DIALOG_DISMISS_CLICK = "zcm_live_appoint_dialog_dismiss_click";
    public final static String ZCM_LIVE_APPOINT_CANCEL_CLICK = "zcm_live_appoint_cancel_click";
    public final static String ZCM_LIVE_APPOINT_POSITION_CLICK = "zcm_live_appoint_position_click";
    public final static String ZCM_LIVE_APPOINT_CONFIRM_LIVE_CLICK = "zcm_live_appoint_confirm_live_click";

    /**
     * The explain card pair shares zcm_live_explain_position_card_ and ends next_click and
     * close_click.
     */
    public final static String ZCM_LIVE_EXPLAIN_POSITION_CARD_NEXT_CLICK = "zcm_live_explain_position_card_next_click";

    public final static String ZCM_LIVE_EXPLAIN_POSITION_CARD_CLOSE_CLICK = "zcm_live_explain_position_card_close_click";

    /**
     * These live values share zcm_live_. backcarmera is spelled as written in both its values, and
     * the hide-blur value below is live_hide_blur_btn_clk without zcm_.
     */
    public final static String ZCM_LIVE_POSITION_SHELF_SHOW = "zcm_live_position_shelf_show";
    public final static String ZCM_LIVE_CONFIG_SHELF_POSITION_BTN_CLICK = "zcm_live_config_shelf_position_btn_click";
    public final static String ZCM_LIVE_POSITION_SHELF_IMAGE_UPLOAD_TIP_SHOW = "zcm_live_position_shelf_image_upload_tip_show";
    public final static String ZCM_LIVE_NETWORK_DISCONNECTION_CONFIRM_CLICK = "zcm_live_network_disconnection_confirm_click";
    public final static String ZCM_LIVE_PREPARE_BACKCARMERA_SHOW = "zcm_live_prepare_backcarmera_show";
    public final static String ZCM_LIVE_PREPARE_BACKCARMERA_START_CLICK = "zcm_live_prepare_backcarmera_start_click";
    public final static String ZCM_LIVE_PREPARE_BLUR_SHOW = "zcm_live_prepare_blur_show";
    public final static String ZCM_LIVE_PREPARE_BLUR_START_CLICK = "zcm_live_prepare_blur_start_click";
    /**
     * 关闭模糊视图关闭按钮
     */
    public final static String ZCM_LIVE_PREPARE_HIDE_BLUR_CLICK = "live_hide_blur_btn_clk";


    /**
     * The message flow values mix zcm_live_msg_flow_ with live_msg_page_create and
     * live_msg_cell_clk, which drop zcm_. The assistant icon value shares zcm_live_msg_ only.
     */
    public final static String ZCM_LIVE_MSG_FLOW_VIDEO_CLICK = "zcm_live_msg_flow_video_click";
    /**
     * 直播管理
     */
    public final static String ZCM_LIVE_MSG_FLOW_CREATE = "live_msg_page_create";
    /**
     * 主播端直播管理cell点击
     */
    public final static String ZCM_LIVE_MSG_FLOW_ITEM_CLK = "live_msg_cell_clk";
    //点击直播小助手icon
    public final static String ZCM_LIVE_MSG_ASSISTANT_CLICK = "zcm_live_msg_assistant_click";

    /**
     * The live button click and go-live click share zcm_live_msg_flow_ and differ in live_button
     * versus go_live.
     */
    public final static String ZCM_LIVE_MSG_FLOW_LIVE_BUTTON_CLICK = "zcm_live_msg_flow_live_button_click";

    public final static String ZCM_LIVE_MSG_FLOW_GO_LIVE_CLICK = "zcm_live_msg_flow_go_live_click";

    /**
     * zcm_live_manual_click is not a prefix of zcm_live_manual_item_click, because item_ comes
     * before click.
     */
    public final static String ZCM_LIVE_MANUAL_ITEM_CLICK = "zcm_live_manual_item_click";

    public final static String ZCM_LIVE_MANUAL_CLICK = "zcm_live_manual_click";

    /**
     * The guide close click is the only value under zcm_live_guide_.
     */
    public final static String ZCM_LIVE_GUIDE_CLOSE_CLICK = "zcm_live_guide_close_click";
    /**
     * 主播端直播结束页面创建
     */
    public final static String ZCM_LIVE_END_PAGE_CREATE = "live_over_page_create";
    /**
     * 主播端直播结束页面直播间精选观众数据列表
     */
    public final static String ZCM_LIVE_END_AUDIENCE_CLICK = "zcm_live_end_audience_click";
    /**
     * 主播端直播结束页面直播间精选弹幕数据列表
     */
    public final static String ZCM_LIVE_END_COMMENT_CLICK = "zcm_live_end_comment_click";

    /**
     * The end-page values share zcm_live_end_ and cover close, my_live, deal_resume and the
     * audience and comment lists. The page-create value declared above for this screen is
     * live_over_page_create.
     */
    public final static String ZCM_LIVE_END_CLOSE_CLICK = "zcm_live_end_close_click";

    public final static String ZCM_LIVE_END_MY_LIVE_CLICK = "zcm_live_end_my_live_click";

    public final static String ZCM_LIVE_END_DEAL_RESUME_CLICK = "zcm_live_end_deal_resume_click";

    /**
     * The back toast pair shares zcm_live_back_toast_ and ends show and click_live.
     */
    public final static String ZCM_LIVE_BACK_TOAST_SHOW = "zcm_live_back_toast_show";

    public final static String ZCM_LIVE_BACK_TOAST_CLICK_LIVE = "zcm_live_back_toast_click_live";

    /**
     * The position-details values share zcm_live_positon_details_live_, spelled positon as
     * written, although their fields say POSITION.
     */
    public final static String ZCM_LIVE_POSITION_DETAILS_LIVE_SHOW = "zcm_live_positon_details_live_show";

    public final static String ZCM_LIVE_POSITION_DETAILS_LIVE_CLICK = "zcm_live_positon_details_live_click";

    /**
     * The my-live values share zcm_live_my_live_. The resume tip value ends resume_num_tips_click,
     * which no other my-live value shares.
     */
    public final static String ZCM_LIVE_MY_LIVE_AUDIENCE_CLICK = "zcm_live_my_live_audience_click";

    public final static String ZCM_LIVE_MY_LIVE_COURSE_CLICK = "zcm_live_my_live_course_click";

    public final static String ZCM_LIVE_MY_LIVE_COMMENT_CLICK = "zcm_live_my_live_comment_click";

    public final static String ZCM_LIVE_MY_LIVE_BACK_CLICK = "zcm_live_my_live_back_click";

    public final static String ZCM_LIVE_MY_LIVE_TO_LIVE_CLICK = "zcm_live_my_live_to_live_click";
    /**
     * 我的直播，返回按钮上候选人数量提示点击
     */
    public final static String ZCM_LIVE_MY_LIVE_RESUME_TIP_CLK = "zcm_live_my_live_resume_num_tips_click";

    public final static String ZCM_LIVE_MY_LIVE_SHOW = "zcm_live_my_live_show";

    public final static String ZCM_LIVE_MY_LIVE_COURSE_SHOW = "zcm_live_my_live_course_show";

    /**
     * 直播运营礼物展示
     */
    public final static String ZCM_LIVE_OPERATION_GIFT_SHOW = "zcm_live_operation_gift_show";

    /**
     * These interview values return to zcm_interview_. detail_ covers join_room,
     * cancel_inter_page_show, cancel_inter_click, multi_add_member_click, end_show,
     * resume_chat_click and the plain detail show, so a zcm_interview_detail_ prefix query returns
     * all of them.
     */
    public final static String ZCM_INTERVIEW_PHONE_CLICK = "zcm_interview_phone_click";

    public final static String ZCM_INTERVIEW_CONTACT_CLICK = "zcm_interview_contact_click";

    public final static String ZCM_INTERVIEW_DETAIL_JOIN_ROOM_CLICK = "zcm_interview_detail_join_room_click";

    public final static String ZCM_INTERVIEW_DETAIL_CANCEL_INTER_PAGE_SHOW = "zcm_interview_detail_cancel_inter_page_show";

    public final static String ZCM_INTERVIEW_DETAIL_CANCEL_INTER_CLICK = "zcm_interview_detail_cancel_inter_click";

    public final static String ZCM_INTERVIEW_DETAIL_MULTI_ADD_MEMBER_CLICK = "zcm_interview_detail_multi_add_member_click";

    public final static String ZCM_INTERVIEW_SELECT_PAGE_CLICK = "zcm_interview_select_page_click";

    public final static String ZCM_INTERVIEW_COMPLETE_LIST_SHOW = "zcm_interview_complete_list_show";

    public final static String ZCM_INTERVIEW_DETAIL_END_SHOW = "zcm_interview_detail_end_show";

    public final static String ZCM_INTERVIEW_DETAIL_RESUME_CHAT_CLICK = "zcm_interview_detail_resume_chat_click";

    public final static String ZCM_INTERVIEW_COMPLETE_LIST_MARKER_CLICK = "zcm_interview_complete_list_marker_click";

    public final static String ZCM_INTERVIEW_SELECT_CONFIRM_CLICK = "zcm_interview_select_confirm_click";

    /**
     * The time page values share zcm_interview_time_ and end page_show and confirm_click. The tab
     * picker values below share zcm_interview_tab_picker_.
     */
    public final static String ZCM_INTERVIEW_TIME_PAGE_SHOW = "zcm_interview_time_page_show";

    public final static String ZCM_INTERVIEW_TIME_CONFIRM_CLICK = "zcm_interview_time_confirm_click";
    public final static String ZCM_INTERVIEW_DETAIL_SHOW = "zcm_interview_detail_show";
    public final static String ZCM_INTERVIEW_TAB_PICKER_SHOW = "zcm_interview_tab_picker_show";
    public final static String ZCM_INTERVIEW_TAB_PICKER_CONFIRM_CLICK = "zcm_interview_tab_picker_confirm_click";

    /**
     * zcm_interview_tab_picker_confirm_click is a prefix of
     * zcm_interview_tab_picker_confirm_no_suitable_click? No, it is not: confirm_click and
     * confirm_no_ differ after confirm_. A prefix on zcm_interview_tab_picker_confirm_ returns
     * both.
     */
    public final static String ZCM_INTERVIEW_TAB_PICKER_BTN_CLICK = "zcm_interview_tab_picker_btn_click";
    public final static String ZCM_INTERVIEW_TAB_PICKER_CONFIRM_NO_SUITABLE_CLICK = "zcm_interview_tab_picker_confirm_no_suitable_click";


    /**
     * The invite values share zcm_invite_. The by_job_view_ values cover show, click and
     * first_scroll, and the commen alert values cover show and left and right clicks.
     */
    public final static String ZCM_INVITE_SUCCESS_LIST_PAGE_SELECT_ALL_CLK = "zcm_invite_success_list_page_select_all_clk";
    public final static String ZCM_INVITE_BY_JOB_VIEW_SHOW = "zcm_invite_by_job_view_show";

    public final static String ZCM_INVITE_BY_JOB_VIEW_CLICK = "zcm_invite_by_job_view_click";

    public final static String ZCM_INVITE_BY_JOB_VIEW_FIRST_SCROLL = "zcm_invite_by_job_view_first_scroll";

    public final static String ZCM_INVITE_COMMEN_ALERT_SHOW = "zcm_invite_commen_alert_show";
    public final static String ZCM_INVITE_COMMEN_LEFT_ALERT_CLICK = "zcm_invite_commen_left_alert_click";
    public final static String ZCM_INVITE_COMMEN_RIGHT_ALERT_CLICK = "zcm_invite_commen_right_alert_click";
    /**
     * The emptyList guide click keeps the camel-case L and begins with the INVITE_EMPTYLIST value
     * zcm_invite_emptyList, so startsWith on that value counts this click too.
     */
    public final static String ZCM_INVITE_EMPTYLIST_GUIDE_CLICK = "zcm_invite_emptyList_guide_click";
    public final static String ZCM_INVITE_GANJI_GUIDE_CLICK = "zcm_invite_ganji_guide_click";

    /**
     * The protect-phone values share zcm_job_. add_protect_phone_num_ covers page_create, clear
     * and confirm button, add_protect_name_clear_clk sits beside them, and
     * protect_phone_num_page_create drops add_.
     */
    public final static String ZCM_JOB_ADD_PROTECT_PHONE_NUM_PAGE_CREATE = "zcm_job_add_protect_phone_num_page_create";
    public final static String ZCM_JOB_ADD_PROTECT_PHONE_NUM_CLEAR_CLK = "zcm_job_add_protect_phone_num_clear_clk";
    public final static String ZCM_JOB_ADD_PROTECT_PHONE_NUM_CONFRIM_BTN_CLK = "zcm_job_add_protect_phone_num_confrim_btn_clk";
    public final static String ZCM_JOB_ADD_PROTECT_NAME_CLEAR_CLK = "zcm_job_add_protect_name_clear_clk";

    public final static String ZCM_JOB_PROTECT_PHONE_NUM_PAGE_CREATE = "zcm_job_protect_phone_num_page_create";

    /**
     * The CPC pay pair shares zcm_job_detail_cpc_pay_ and ends show and positive_click.
     */
    public final static String ZCM_JOB_DETAIL_CPC_PAY_SHOW = "zcm_job_detail_cpc_pay_show";
    public final static String ZCM_JOB_DETAIL_CPC_PAY_POSITIVE_CLICK = "zcm_job_detail_cpc_pay_positive_click";

    public final static String ZCM_JOB_SHARE_CLICK = "zcm_job_share_click";

    /**
     * These values keep their abbreviations as written: zcm_kpdh_ covers two clicks and zcm_jfrw_
     * one click, while zcm_kpdhzhanshi, zcm_jfrwzx and zcm_jfscrkdj have no separator before the
     * abbreviation.
     */
    public final static String ZCM_KPDHZHANSHI = "zcm_kpdhzhanshi";
    public final static String ZCM_KPDH_YPANDJ = "zcm_kpdh_ypandj";
    public final static String ZCM_KPDH_QXANDJ = "zcm_kpdh_qxandj";
    public final static String ZCM_JFRW_QWCANDJ = "zcm_jfrw_qwcandj";
    public final static String ZCM_JFRWZX = "zcm_jfrwzx";
    public final static String ZCM_JFSCRKDJ = "zcm_jfscrkdj";
    /**
     * zcm_joblist_share_success completes the JOBLIST_SHARE_CLK value zcm_joblist_share_clk
     * declared earlier. Neither is a prefix of the other.
     */
    public final static String ZCM_JOBLIST_SHARE_SUCCESS = "zcm_joblist_share_success";
    /**
     * 上架职位 成功toast显示
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_SUCCEED_BS_SHOW = "zcm_job_put_on_shelf_succeed_bs_show";

    /**
     * 上架职位 成功toast立即反馈按钮点击
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_SUCCEED_BS_CLICK = "zcm_job_put_on_shelf_succeed_bs_click";

    /**
     * 上架职位 失败toast显示
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_FAILURE_BS_SHOW = "zcm_job_put_on_shelf_failure_bs_show";

    /**
     * 上架职位 失败toast立即反馈按钮点击
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_FAILURE_BS_CLICK = "zcm_job_put_on_shelf_failure_bs_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗显示
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_SHOW = "zcm_job_new_shelf_dialog_show";

    /**
     * 有资质已上架岗位列表新增引导弹窗关闭按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_CLOSE_CLICK = "zcm_job_new_shelf_dialog_close_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗左按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_LEFT_CLICK = "zcm_job_new_shelf_dialog_left_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗右按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_RIGHT_CLICK = "zcm_job_new_shelf_dialog_right_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗底部按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_BOTTOM_BUSINESS_BTN_CLICK = "zcm_job_new_shelf_dialog_bottom_business_btn_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗点击确定引导
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_OK_CLICK = "zcm_job_detail_new_shelf_dialog_ok_click";

    /**
     * app 如果水印非默认水印并且评级有异常需要库户点击评级入口
     */
    public final static String ZCM_JOB_MANAGER_TAB_JOB_SEO_CLICK = "zcm_job_manager_tab_job_seo_click";

    /**
     * app 如果水印非默认水印并且评级有异常时的曝光
     */
    public final static String ZCM_JOB_MANAGER_TAB_JOB_SEO_SHOW = "zcm_job_manager_tab_job_seo_show";


    /**
     * 关键词联想页面-点击已存在的关键词搜索
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_EXIST_DATA_SHOW = "zcm_keyword_association_page_exist_data_show";
    /**
     * 关键词联想页面-点击不存在的关键词搜索
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_UNEXIST_DATA_SHOW = "zcm_keyword_association_page_unexist_data_show";
    /**
     * 关键词联想页面-点击联想出来的关键词搜索
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_CELL_CLK = "zcm_keyword_association_page_cell_clk";

    /**
     * 关键词联想页面-点击清空历史搜索按钮
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_CLEAN_BTN_CLK = "zcm_keyword_association_page_clean_btn_clk";

    /**
     * 个人资质-展示有资质个人版认证创建中的expense新增弹窗
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_SHOW = "zcm_license_auth_ing_pub_guide_show";

    /**
     * 个人资质-有资质个人版认证创建中的Expense新增弹窗点击引导 发个人版岗位“去看看”
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_BTN_CLICK = "zcm_license_auth_ing_pub_guide_btn_click";

    /**
     * 个人资质-有资质个人版认证创建中的Expense新增弹窗点击引导 发个人版岗位“下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_ing_pub_guide_finish_btn_click";

    /**
     * 个人资质-有资质个人版认证创建中的Expense新增弹窗点击引导 发个人版岗位标签引导
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_JOB_TAG_CLICK = "zcm_license_auth_ing_pub_guide_job_tag_click";
    /**
     * 个人资质-展示有资质个人版认证失败弹窗
     */
    public final static String ZCM_LICENSE_AUTH_FAIL_SHOW = "zcm_license_auth_fail_show";

    /**
     * 个人资质-有资质个人版认证失败弹窗点击引导 “知道了”
     */
    public final static String ZCM_LICENSE_AUTH_FAIL_FINISH_BTN_CLICK = "zcm_license_auth_fail_finish_btn_click";

    /**
     * 个人资质-展示有资质更换岗位引导弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_CHANGE_JOB_GUIDE_SHOW = "zcm_license_auth_success_change_job_guide_show";

    /**
     * 个人资质-有资质更换岗位弹窗点击引导 “去看看”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_CHANGE_JOB_GUIDE_BTN_CLICK = "zcm_license_auth_success_change_job_guide_btn_click";

    /**
     * 个人资质-有资质更换岗位弹窗点击引导 “下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_CHANGE_JOB_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_success_change_job_guide_finish_btn_click";
    /**
     * 个人资质-展示有资质创建个人版岗位认证成功弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PUB_JOB_GUIDE_SHOW = "zcm_license_auth_success_pub_job_guide_show";

    /**
     * 个人资质-有资质创建个人版岗位弹窗点击引导“去发布”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PUB_JOB_GUIDE_BTN_CLICK = "zcm_license_auth_success_pub_job_guide_btn_click";

    /**
     * 个人资质-有资质创建个人版岗位弹窗点击引导“下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PUB_JOB_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_success_pub_job_guide_finish_btn_click";

    /**
     * 个人资质-展示有资质埋点bean不足去引导弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_SHOW = "zcm_license_auth_success_invite_guide_show";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击引导“去充值”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_BTN_CLICK = "zcm_license_auth_success_invite_guide_btn_click";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击引导“下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_success_invite_guide_finish_btn_click";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗标记成功引导弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_SUCCESS_SHOW = "zcm_license_auth_success_invite_guide_success_show";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗直邀列表
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PAGE_INVITE_GUIDE_LISTVIEW_CLICK = "zcm_license_auth_success_page_invite_guide_listView_click";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击结果
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_BEAN_LIMIT_TOAST_SHOW = "zcm_license_auth_success_invite_guide_bean_limit_toast_show";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击未选中候选人后结果
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_NO_SELECT_TOAST_SHOW = "zcm_license_auth_success_invite_guide_no_select_toast_show";

    /**
     * 个人资质-有资质认证个人版岗位审核中引导弹窗展示
     */
    public final static String ZCM_LICENSE_AUTH_ING_WAIT_GUIDE_SHOW = "zcm_license_auth_ing_wait_guide_show";

    /**
     * 个人资质-有资质认证个人版岗位审核中引导弹窗点击 “我知道了”
     */
    public final static String ZCM_LICENSE_AUTH_ING_WAIT_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_ing_wait_guide_finish_btn_click";

    //直播---start
    public static final String ZCM_LIVE_PREPARE_IDENTIFYAUTH_ALERT_SHOW = "zcm_live_prepare_identifyauth_alert_show";
    /**
     * The identify-auth alert values share zcm_live_prepare_identifyauth_alert_ and end show,
     * cancel_click and toauth_click.
     */
    public static final String ZCM_LIVE_PREPARE_IDENTIFYAUTH_ALERT_CANCEL_CLICK = "zcm_live_prepare_identifyauth_alert_cancel_click";
    public static final String ZCM_LIVE_PREPARE_IDENTIFYAUTH_ALERT_TOAUTH_CLICK = "zcm_live_prepare_identifyauth_alert_toauth_click";

    /**
     * The publish live pair shares zcm_live_publish_live_. The strategy page values start
     * live_strategy_ without zcm_, and the stop dialog pair shares zcm_live_stop_dialog_.
     */
    public static final String ZCM_LIVE_PUBLISH_LIVE_SHOW = "zcm_live_publish_live_show";
    public static final String ZCM_LIVE_PUBLISH_LIVE_CLICK = "zcm_live_publish_live_click";
    public static final String ZCM_LIVE_STRATEGY_PAGE_CREATE = "live_strategy_page_create";
    public static final String ZCM_LIVE_STRATEGY_BACK_CLK = "live_strategy_back_btn_clk";
    public static final String ZCM_LIVE_STOP_DIALOG_CLICK = "zcm_live_stop_dialog_click";
    public static final String ZCM_LIVE_STOP_DIALOG_CLOSE_CLICK = "zcm_live_stop_dialog_close_click";

    /**
     * The pushing page value is live_pushing_page_create, but the rest of the pushing values start
     * zcm_live_pushing_. A prefix on zcm_live_pushing_ misses the page value.
     */
    public static final String ZCM_LIVE_PUSHING_CREATE = "live_pushing_page_create";

    /**
     * The close values nest: zcm_live_pushing_close_click sits beside two close_dialog_ values.
     * close_click is not a prefix of them, since click and dialog differ after close_.
     */
    public static final String ZCM_LIVE_PUSHING_CLOSE_CLICK = "zcm_live_pushing_close_click";
    public static final String ZCM_LIVE_PUSHING_CLOSE_DIALOG_CANCEL_CLICK = "zcm_live_pushing_close_dialog_cancel_click";
    public static final String ZCM_LIVE_PUSHING_CLOSE_DIALOG_CONFIRM_CLICK = "zcm_live_pushing_close_dialog_confirm_click";
    public static final String ZCM_LIVE_PUSHING_SHARE_QQ_CLICK = "zcm_live_pushing_share_qq_click";

    /**
     * The share values share zcm_live_pushing_share_. wechat_ is a prefix of both wechat_click and
     * wechat_moments_click, so startsWith("zcm_live_pushing_share_wechat") counts both.
     */
    public static final String ZCM_LIVE_PUSHING_SHARE_WECHAT_MOMENTS_CLICK = "zcm_live_pushing_share_wechat_moments_click";
    public static final String ZCM_LIVE_PUSHING_SHARE_WECHAT_CLICK = "zcm_live_pushing_share_wechat_click";
    public static final String ZCM_LIVE_PUSHING_SHARE_CLICK = "zcm_live_pushing_share_click";
    public static final String ZCM_LIVE_PUSHING_FILTER_CLICK = "zcm_live_pushing_filter_click";
    public static final String ZCM_LIVE_PUSHING_MIRROR_CLICK = "zcm_live_pushing_mirror_click";

    /**
     * explain_position_click and position_click both end position_click. An endsWith check on
     * position_click matches both, and the add_position values below end differently.
     */
    public static final String ZCM_LIVE_PUSHING_EXPLAIN_POSITION_CLICK = "zcm_live_pushing_explain_position_click";

    public static final String ZCM_LIVE_PUSHING_POSITION_CLICK = "zcm_live_pushing_position_click";

    /**
     * The add-position values share zcm_live_pushing_add_position_ and end previous_click,
     * item_click and confirm_click. The bare add_position_click is not a prefix of them.
     */
    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_PREVIOUS_CLICK = "zcm_live_pushing_add_position_previous_click";

    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_ITEM_CLICK = "zcm_live_pushing_add_position_item_click";
    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_CLICK = "zcm_live_pushing_add_position_click";
    public static final String ZCM_LIVE_PUSHING_SWITCH_CAMERA_CLICK = "zcm_live_pushing_switch_camera_click";

    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_CONFIRM_CLICK = "zcm_live_pushing_add_position_confirm_click";

    /**
     * The dialog dismiss values share _dialog_dismiss_click and differ only in position versus
     * explain. The custom exit dialog pair shares zcm_live_pushing_custom_exit_dialog_.
     */
    public static final String ZCM_LIVE_PUSHING_POSITION_DIALOG_DISMISS_CLICK = "zcm_live_pushing_position_dialog_dismiss_click";

    public static final String ZCM_LIVE_PUSHING_EXPLAIN_DIALOG_DISMISS_CLICK = "zcm_live_pushing_explain_dialog_dismiss_click";
    public static final String ZCM_LIVE_PUSHING_CUSTOM_EXIT_DIALOG_SHOW = "zcm_live_pushing_custom_exit_dialog_show";
    public static final String ZCM_LIVE_PUSHING_CUSTOM_EXIT_DIALOG_CANCEL_CLICK = "zcm_live_pushing_custom_exit_dialog_cancel_click";

    /**
     * These two page values start live_ without zcm_: live_add_position_page_create and
     * live_position_page_create.
     */
    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_DIALOG_CREATE = "live_add_position_page_create";
    public static final String ZCM_LIVE_PUSHING_EXPLAIN_DIALOG_CREATE  = "live_position_page_create";


    //直播---end

    //登录---log
    public static final String ZCM_LOGIN_WECHAT_SHOW = "zcm_login_wechat_show";
    /**
     * The login values share zcm_login_. agreeremind_ has show and clk, and the SDK user action
     * has no show or click suffix.
     */
    public static final String ZCM_LOGIN_FENGJIN_TIP_SHOW = "zcm_login_fengjin_tip_show";
    public static final String ZCM_LOGIN_AGREEREMIND_SHOW = "zcm_login_agreeremind_show";
    public static final String ZCM_LOGIN_AGREEREMIND_CLK = "zcm_login_agreeremind_clk";
    public static final String ZCM_LOGIN_SDK_USER_ACTION = "zcm_login_sdk_user_action";

    /**
     * The login page values share zcm_login_page_, while the phone variants share
     * zcm_login_phone_page_. The gateway field holds ZCM_GateWay_Login_Page_Show in mixed case,
     * which a lower-case comparison would not match.
     */
    public static final String ZCM_LOGIN_PAGE_SHOW = "zcm_login_page_show";
    public static final String ZCM_LOGIN_PAGE_PHONE_SHOW = "zcm_login_page_phone_show";
    public static final String ZCM_LOGIN_PAGE_PW_VISIABLE_BTN_CLICK = "zcm_login_page_pw_visiable_btn_click";
    public static final String ZCM_LOGIN_PAGE_ACCOUNT_DELETE_BTN_CLICK = "zcm_login_page_account_delete_btn_click";
    public static final String ZCM_LOGIN_PAGE_ACCOUNT_MORE_BTN_SHOW = "zcm_login_page_account_more_btn_show";
    public static final String ZCM_LOGIN_PAGE_ACCOUNT_MORE_BTN_CLICK = "zcm_login_page_account_more_btn_click";
    public static final String ZCM_LOGIN_PHONE_PAGE_ACCOUNT_DELETE_BTN_CLICK = "zcm_login_phone_page_account_delete_btn_click";
    public static final String ZCM_LOGIN_PHONE_PAGE_ACCOUNT_MORE_BTN_SHOW = "zcm_login_phone_page_account_more_btn_show";
    public static final String ZCM_LOGIN_PAGE_GATEWAY_SHOW = "ZCM_GateWay_Login_Page_Show";
    public static final String ZCM_LOGIN_PHONE_PAGE_ACCOUNT_MORE_BTN_CLICK = "zcm_login_phone_page_account_more_btn_click";

    /**
     * zcm_login_account_complaint_click shares only zcm_login_ with the page values above.
     */
    public static final String ZCM_LOGIN_ACCOUNT_COMPLAINT_CLICK = "zcm_login_account_complaint_click";


    //登录--新埋点修改---start
    //密码登录页
    public static final String ZCM_LOGINPAGEACCOUNT_SHOW = "zcm-loginpageaccount-show";
    /**
     * These values are hyphen-separated under zcm-loginpageaccount-. As a worked check,
     * "zcm-loginpageaccount-show".startsWith("zcm_") is false, because the fourth character is a
     * hyphen, so underscore-based prefix queries miss them.
     */
    public static final String ZCM_LOGINPAGEACCOUNT_XIEYICLICK = "zcm-loginpageaccount-xieyiclick";
    public static final String ZCM_LOGINPAGEACCOUNT_LOGINCLICK= "zcm-loginpageaccount-loginclick";
    public static final String ZCM_LOGINPAGEACCOUNT_ACCOUNTCLICK = "zcm-loginpageaccount-accountclick";
    public static final String ZCM_LOGINPAGEACCOUNT_PWDCLICK = "zcm-loginpageaccount-pwdclick";
    public static final String ZCM_LOGINPAGEACCOUNT_PHONECLICK = "zcm-loginpageaccount-phoneclick";
    public static final String ZCM_LOGINPAGEACCOUNT_FINDPWD = "zcm-loginpageaccount-findpwdclick";
    public static final String ZCM_LOGINPAGEACCOUNT_YOUKECLICK = "zcm-loginpageaccount-youkeclick";

    //短信验证码登陆页
    public static final String ZCM_LOGINPAGEPHONE_SHOW = "zcm-loginpagephone-show";
    /**
     * The SMS login page values are hyphen-separated under zcm-loginpagephone-. The login-click
     * field is named ZCM_LOGINPAGEPHONE_loginclick in mixed case, and references must match that
     * spelling.
     */
    public static final String ZCM_LOGINPAGEPHONE_XIEYICLICK = "zcm-loginpagephone-xieyiclick";
    public static final String ZCM_LOGINPAGEPHONE_loginclick= "zcm-loginpagephone-loginclick";
    public static final String ZCM_LOGINPAGEPHONE_PINGETCLICK = "zcm-loginpagephone-pingetclick";
    public static final String ZCM_LOGINPAGEPHONE_PHONECLICK = "zcm-loginpagephone-phoneclick";
    public static final String ZCM_LOGINPAGEPHONE_PINCLICK = "zcm-loginpagephone-pinclick";
    public static final String ZCM_LOGINPAGEPHONE_ACCOUNTCLICK = "zcm-loginpagephone-accountclick";
    public static final String ZCM_LOGINPAGEPHONE_YOUKECLICK = "zcm-loginpagephone-youkeclick";


    /**
     * zcm_nearby_p_show shares zcm_nearby_ with the header and nodata values below.
     */
    public static final String ZCM_NEARBY_P_SHOW = "zcm_nearby_p_show";


    //埋点清理
    public static final String ZCM_NEARBY_HEADER_COMPANY_B_CLICK = "zcm_nearby_header_company_b_click";
    /**
     * The nearby values end _b_click. The msg values in this run share zcm_msg_ and also end
     * _b_click, a suffix that sets them apart from most zcm_msg_ values later on.
     */
    public static final String ZCM_NEARBY_HEADER_TITLE_B_CLICK = "zcm_nearby_header_title_b_click";
    public static final String ZCM_NEARBY_NODATA_B_CLICK = "zcm_nearby_nodata_b_click";
    public static final String ZCM_MSG_INTERVIEW_CLICK = "zcm_msg_interview_tab_b_click";
    public static final String ZCM_MSG_TALK_LIST_INTERACT_CLICK = "zcm_msg_talk_list_interact_b_click";
    public static final String ZCM_MSG_HEADER_COMPANY_CLICK = "zcm_msg_header_company_b_click";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_CALL_CLICK = "zcm_msg_intention_talent_list_call_b_click";
    //埋点清理


    public static final String ZCM_MAIN_MSG_PAGE_TAB_TALK_LIST_CLICK = "zcm_main_msg_page_tab_talk_list_click";


    /**
     * The message remind values pair pushsetting and wechat with show and clk under
     * zcm_message_remind_.
     */
    public static final String ZCM_MESSAGE_REMIND_PUSHSETTING_SHOW = "zcm_message_remind_pushsetting_show";
    public static final String ZCM_MESSAGE_REMIND_PUSHSETTING_CLK = "zcm_message_remind_pushsetting_clk";
    public static final String ZCM_MESSAGE_REMIND_WECHAT_SHOW = "zcm_message_remind_wechat_show";
    public static final String ZCM_MESSAGE_REMIND_WECHAT_CLK = "zcm_message_remind_wechat_clk";

    //公司信息首页
    public static final String ZCM_MINE_COMPANYINFO_POSITION_PAGE_CREATE = "mine_companyinfo_position_page_create";

    /**
     * The supercard pair shares zcm_mgr_position_sueprcard_ and ends show and click. sueprcard is
     * matched exactly as written.
     */
    public static final String ZCM_MGR_POSITION_SUEPRCARD_SHOW = "zcm_mgr_position_sueprcard_show";
    public static final String ZCM_MGR_POSITION_SUEPRCARD_CLICK = "zcm_mgr_position_sueprcard_click";

    //我的 - 暴击币
    public static final String ZCM_MY_CAT_COIN_PAGE_CREATE = "zcm_my_cat_coin_page_create";


    //位置权限提示相关打点
    public static final String ZCM_LOCATION_PERMISSION_TIP_SHOW = "zcm_location_permission_tip_show";
    /**
     * The location permission pair differs only in show versus click after
     * zcm_location_permission_tip_.
     */
    public static final String ZCM_LOCATION_PERMISSION_TIP_CLICK = "zcm_location_permission_tip_click";


    //登录--新埋点修改---end


    //埋点清理 start
    public static final String ZCM_MSG_INTENTION_CLICK = "zcm_msg_intention_click";
    /**
     * The intention values share zcm_msg_intention_. talent_ and interest_ sub-stems each cover
     * filter, list, tab and banner events, and topbanner_click is not a prefix of
     * topbanner_close_click.
     */
    public static final String ZCM_MSG_INTENTION_TALENT_FILTER_CLICK = "zcm_msg_intention_talent_filter_click";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_ITEM_SHOW = "zcm_msg_intention_talent_list_item_show";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_ITEM_CLICK = "zcm_msg_intention_talent_list_item_click";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_DOWNLOAD_CLICK = "zcm_msg_intention_talent_list_download_click";
    public static final String ZCM_MSG_INTENTION_TALENT_TAB_CLICK = "zcm_msg_intention_talent_tab_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_SHOW = "zcm_msg_intention_interest_show";
    public static final String ZCM_MSG_INTENTION_INTEREST_RECOMMEND_LIST_CLICK = "zcm_msg_intention_interest_recommend_list_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_TOPBANNER_SHOW = "zcm_msg_intention_interest_topbanner_show";
    public static final String ZCM_MSG_INTENTION_INTEREST_TOPBANNER_CLICK = "zcm_msg_intention_interest_topbanner_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_TOPBANNER_CLOSE_CLICK = "zcm_msg_intention_interest_topbanner_close_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_TAB_CLICK = "zcm_msg_intention_interest_tab_click";
    //埋点清理 end


    public static final String ZCM_MY_TAB_PAGE_MODULE_SHOW = "zcm_my_tab_page_module_show";


    /**
     * nearby_communicate_positionlist_page_create has no zcm_ prefix although its field begins
     * ZCM_.
     */
    public static final String ZCM_NEARBY_COMMUNICATE_POSITIONLIST_PAGE_CREATE = "nearby_communicate_positionlist_page_create";

    //设置微信号 start
    public static final String ZCM_MODIFY_WX_ALERT_SHOW = "zcm_modify_wx_alert_show";
    /**
     * The modify-WX alert values share zcm_modify_wx_alert_ and end show, cancel_click and
     * define_click.
     */
    public static final String ZCM_MODIFY_WX_ALERT_CANCEL_CLICK = "zcm_modify_wx_alert_cancel_click";
    public static final String ZCM_MODIFY_WX_ALERT_DEFINE_CLICK = "zcm_modify_wx_alert_define_click";
    //设置微信号 end

    //社区聊天打点 start
    public static final String ZCM_MSG_CHAT_CLICK = "zcm_msg_chat_click";
    /**
     * zcm_msg_chat_click, zcm_msg_chat_show and zcm_msg_chat_item_show share zcm_msg_chat_. The
     * chat values further down begin zcm_msg_zcm_msg_chat_, which zcm_msg_chat_ does not prefix,
     * because zcm_ follows msg_ there.
     */
    public static final String ZCM_MSG_CHAT_SHOW = "zcm_msg_chat_show";
    public static final String ZCM_MSG_CHAT_ITEM_SHOW = "zcm_msg_chat_item_show";
    //社区聊天打点 end

    //发帖超人 start
    public static final String ZCM_NEARBY_SUPER_CHAT_JOB_PAGE = "zcm_nearby_super_chat_job_page";
    /**
     * The super-chat values share zcm_nearby_super_chat_. job_page has no action suffix, and the
     * tip dialog pair ends show and confirm.
     */
    public static final String ZCM_NEARBY_SUPER_CHAT_TIP_DIALOG_SHOW = "zcm_nearby_super_chat_tip_dialog_show";
    public static final String ZCM_NEARBY_SUPER_CHAT_TIP_DIALOG_CONFIRM = "zcm_nearby_super_chat_tip_dialog_confirm";
    public static final String ZCM_NEARBY_SUPER_CHAT_JOB_CLICK = "zcm_nearby_super_chat_job_click";
    //发帖超人 end

    // 我要招聘 start

    public static final String ZCM_MSG_LIST_TOP_CARD_SHOW = "zcm_msg_list_top_card_show";
    /**
     * The list values share zcm_msg_list_. The select_result_page_ values share
     * zcm_msg_select_result_page_, and all_job_btn_click is not a prefix of
     * all_job_window_btn_click.
     */
    public static final String ZCM_MSG_LIST_TOP_CARD_CLICK = "zcm_msg_list_top_card_click";
    public static final String ZCM_MSG_LIST_TOP_CARD_CLOSE_CLICK = "zcm_msg_list_top_card_close_click";
    public static final String ZCM_MSG_LIST_SELECT_BTN_CLICK = "zcm_msg_list_select_btn_click";
    public static final String ZCM_MSG_LIST_FAST_POSITIONING_SHOW = "zcm_msg_list_fast_positioning_show";
    public static final String ZCM_MSG_LIST_FAST_POSITIONING_CLICK = "zcm_msg_list_fast_positioning_click";
    public static final String ZCM_MSG_LIST_ALL_JOB_BTN_CLICK = "zcm_msg_list_all_job_btn_click";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_SHOW = "zcm_msg_select_result_page_show";
    public static final String ZCM_MSG_RECOMMEND_ONLINE_BTN_CLICK = "zcm_msg_recommend_online_btn_click";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_SELECT_BTN_CLICK = "zcm_msg_select_result_page_select_btn_click";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_NO_DATA_SHOW = "zcm_msg_select_result_page_no_data_show";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_JOB_BTN_CLICK = "zcm_msg_select_result_page_job_btn_click";
    public static final String ZCM_MSG_LIST_SELECT_WINDOW_RESET_CLICK = "zcm_msg_list_select_window_reset_click";
    public static final String ZCM_MSG_LIST_SELECT_WINDOW_SURE_CLICK = "zcm_msg_list_select_window_sure_click";
    public static final String ZCM_MSG_LIST_ALL_JOB_WINDOW_BTN_CLICK = "zcm_msg_list_all_job_window_btn_click";
    // 我要招聘 end

    public static final String ZCM_MSG_ASSITANT_CLICK = "zcm_msg_assitant_click";
    /**
     * The field is ZCM_MSG_INTENT_EXPOSURE, but the value spells intention, as
     * zcm_msg_intention_exposure.
     */
    public static final String ZCM_MSG_INTENT_EXPOSURE = "zcm_msg_intention_exposure";

    /**
     * These resume values share zcm_msg_intention_resume_. topbanner_click is not a prefix of
     * topbanner_close_click. The post and recommend shows share zcm_msg_intention_.
     */
    public static final String ZCM_MSG_INTENTION_POST_SHOW = "zcm_msg_intention_post_show";
    public static final String ZCM_MSG_INTENTION_RECOMMEND_SHOW = "zcm_msg_intention_recommend_show";
    public static final String ZCM_MSG_INTENTION_RESUME_TOPBANNER_SHOW = "zcm_msg_intention_resume_topbanner_show";
    public static final String ZCM_MSG_INTENTION_RESUME_TOPBANNER_CLOSE_CLICK = "zcm_msg_intention_resume_topbanner_close_click";
    public static final String ZCM_MSG_INTENTION_RESUME_TOPBANNER_CLICK = "zcm_msg_intention_resume_topbanner_click";
    public static final String ZCM_MSG_INTENTION_RESUME_TAB_CLICK = "zcm_msg_intention_resume_tab_click";


    /**
     * The retrance fields hold zcm_im_list_resume_show and zcm_im_list_resume_click, which share
     * no words with their names after ZCM_MSG_.
     */
    public static final String ZCM_MSG_INTENT_RETRANCE_ITEM_SHOW="zcm_im_list_resume_show";
    public static final String ZCM_MSG_INTENT_RETRANCE_ITEM_CLK="zcm_im_list_resume_click";

    /**
     * The mbal pair differs only in show versus click after zcm_mbal_hdrk_.
     */
    public static final String ZCM_MBAL_HDRK_SHOW = "zcm_mbal_hdrk_show";
    public static final String ZCM_MBAL_HDRK_CLICK = "zcm_mbal_hdrk_click";


    /**
     * These values repeat zcm_msg_ twice, as zcm_msg_zcm_msg_chat_. The bottom ad and top banner
     * each have show, click and close_click, and the task item only has a show.
     */
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TASK_ITEM_SHOW = "zcm_msg_zcm_msg_chat_task_item_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOTTOMAD_SHOW="zcm_msg_zcm_msg_chat_bottomad_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOTTOMAD_CLICK="zcm_msg_zcm_msg_chat_bottomad_click";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOTTOMAD_CLOSE_CLICK="zcm_msg_zcm_msg_chat_bottomad_close_click";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TOPBANNER_SHOW="zcm_msg_zcm_msg_chat_topbanner_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TOPBANNER_CLOSE_CLICK="zcm_msg_zcm_msg_chat_topbanner_close_click";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TOPBANNER_CLICK="zcm_msg_zcm_msg_chat_topbanner_click";


    /**
     * The make-post values share zcm_make_post_. page_create sits beside preview and award button
     * clicks.
     */
    public static final String ZCM_MAKE_POST_PAGE_CREATE = "zcm_make_post_page_create";
    public static final String ZCM_MAKE_POST_PREVIEW_BTN_CLK = "zcm_make_post_preview_btn_clk";
    public static final String ZCM_MAKE_POST_AWARD_BTN_CLK = "zcm_make_post_award_btn_clk";


    /**
     * The boss, live and assistant item shows share zcm_msg_zcm_msg_chat_ with the banner values
     * above.
     */
    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOSS_ITEM_SHOW = "zcm_msg_zcm_msg_chat_boss_item_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_LIVE_ITEM_SHOW = "zcm_msg_zcm_msg_chat_live_item_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_ASSISTANT_ITEM_SHOW = "zcm_msg_zcm_msg_chat_assistant_item_show";

    //管理-投递列表
    public static final String ZCM_MANAGE_APPLY_CHAT_CLK = "zcm_gl_toudi_list_chat_click";
    public static final String ZCM_MANAGE_APPLY_FEEDBACK_CLK = "zcm_gl_toudi_list_feedback_click";
    public static final String ZCM_MANAGE_APPLY_FEEDBACK_DONE = "zcm_gl_toudi_list_feedback_done";
    public static final String ZCM_MANAGE_APPLY_UNFIT_CLK = "zcm_gl_toudi_list_unfit_click";
    public static final String ZCM_MANAGE_APPLY_UNFIT_SHOW = "zcm_gl_toudi_list_unfit_show";

    //管理-下载列表
    public static final String ZCM_MANAGE_DOWN_CHAT_CLK = "zcm_gl_download_list_chat_click";
    public static final String ZCM_MANAGE_DOWN_FEEDBACK_CLK = "zcm_gl_download_list_feedback_click";
    public static final String ZCM_MANAGE_DOWN_FEEDBACK_DONE = "zcm_gl_download_list_feedback_done";
    public static final String ZCM_MANAGE_DOWN_UNFIT_CLK = "zcm_gl_download_list_unfit_click";
    public static final String ZCM_MANAGE_DOWN_UNFIT_SHOW = "zcm_gl_download_list_unfit_show";

    //管理-餐饮
    public static final String ZCM_MANAGE_CATERING_ALERT_CONFIRM_CLK = "zcm_gj_canyin_setting_type_alert_submit_btn_click";
    public static final String ZCM_MANAGE_CATERING_ALERT_ITEM_CLK = "zcm_gj_canyin_setting_type_alert_item_btn_click";
    public static final String ZCM_MANAGE_CATERING_ALERT_SKIP_CLK = "zcm_gj_canyin_setting_type_alert_jump_btn_click";
    public static final String ZCM_MANAGE_CATERING_CARD_BTN_CLICK = "zcm_manage_gj_canyin_card_btn_click";
    public static final String ZCM_MANAGE_CATERING_CARD_CLICK = "zcm_manage_gj_canyin_card_click";
    public static final String ZCM_MANAGE_CATERING_CARD_SHOW = "zcm_manage_gj_canyin_card_show";
    public static final String ZCM_MANAGE_CATERING_ENTRANCE_CLICK = "zcm_manage_gj_canyin_entrance_click";
    public static final String ZCM_MANAGE_CATERING_ENTRANCE_SHOW = "zcm_manage_gj_canyin_entrance_show";
    public static final String ZCM_MANAGE_CATERING_PAGE_SHOW = "zcm_manage_gj_canyin_page_show";

    /**
     * The float window values share zcm_new_floatwindow_ and end show, click and close.
     */
    public final static String ZCM_NEW_FLOATWINDOW_SHOW = "zcm_new_floatwindow_show";
    public final static String ZCM_NEW_FLOATWINDOW_CLICK = "zcm_new_floatwindow_click";
    public final static String ZCM_NEW_FLOATWINDOW_CLOSE = "zcm_new_floatwindow_close";

    /**
     * The UG values share zcm_new_ug_. The address field name says ONE_PB, but its value is
     * zcm_new_ug_one_address_click.
     */
    public final static String ZCM_NEW_UG_JOB_SELECT_PAGE_SHOW = "zcm_new_ug_job_select_page_show";
    public final static String ZCM_NEW_UG_ONE_PB_ADDRESS_CLICK = "zcm_new_ug_one_address_click";
    public final static String ZCM_NEW_UG_SELECT_JSP_CLOSE_CLICK = "zcm_new_ug_select_jsp_close_click";

    /**
     * The field is ZCM_PERMISSION_IS_OPEN, but its value is zcm_permission_status.
     */
    public final static String ZCM_PERMISSION_IS_OPEN = "zcm_permission_status";

    /**
     * These fields use mixed-case BindWx names, but their values are zcm_im_reach_alert_show,
     * zcm_im_reach_alert_unlock_click and zcm_im_reach_alert_close. None of the values contains
     * bind or wx.
     */
    public final static String ZCM_NOTIFY_BindWx_GUIDE_SHOW = "zcm_im_reach_alert_show";
    public final static String ZCM_NOTIFY_BindWx_GUIDE_CLICK = "zcm_im_reach_alert_unlock_click";
    public final static String ZCM_NOTIFY_BindWx_GUIDE_CLOSE = "zcm_im_reach_alert_close";
    public final static String ZCM_NO_ADD_WX_TOAST_SHOW = "zcm_no_add_wx_toast_show";

    /**
     * The shelves values share zcm_put_job_shelves_ and end dialog_show and put_up_click.
     */
    public final static String ZCM_PUT_JOB_SHELVES_DIALOG_SHOW = "zcm_put_job_shelves_dialog_show";//职位管理 职位上架弹框 曝光
    public final static String ZCM_PUT_JOB_SHELVES_PUT_UP_CLICK = "zcm_put_job_shelves_put_up_click";//职位管理 职位上架弹框 点击

    public final static String ZCM_PUSH_IN_APP_TIPS_SHOW = "zcm_push_in_app_tips_show"; //消息推送开关tips弹窗 曝光
    public final static String ZCM_PUSH_IN_APP_TIPS_CLICK = "zcm_push_in_app_tips_click"; // 消息推送开关tips弹窗 点击

    /**
     * The privacy setting fields hold zcm_privacy_authorization_setting_page_ values. The item
     * field's value ends cell_clk, while its name says ITEM.
     */
    public final static String ZCM_PRIVACY_AUTHORIZATION_SETTING_PAGE_ITEM_CLK = "zcm_privacy_authorization_setting_page_cell_clk";//系统权限设置页面卡片点击
    public final static String ZCM_PRIVACY_AUTHORIZATION_SETTING_PAGE_CREATE = "zcm_privacy_authorization_setting_page_create";//系统权限设置页面页面创建

    public final static String ZCM_PERSONAL_SERVICE_ITEM_CLICK = "zcm_personal_service_item_click";//点击系统权限管理页面的服务卡片
    public final static String ZCM_PERSONAL_SERVICE_SHOW = "zcm_personal_service_show";//系统权限管理页面服务卡片曝光

    /**
     * The GJ button pair uses zcm_position_ganji_bottom_btn_, while the company info, company pic
     * and widget values use zcm_position_gj_. The shelf pair uses
     * zcm_position_ganji_bottom_wuba_pulloff_. Three stems therefore cover the preview page.
     */
    public final static String ZCM_POSITION_GJ_BTN_CLICK = "zcm_position_ganji_bottom_btn_click";//兼职职位预览页底部按钮点击
    public final static String ZCM_POSITION_GJ_BTN_SHOW = "zcm_position_ganji_bottom_btn_show";//兼职职位预览页底部按钮曝光
    public final static String ZCM_POSITION_GJ_COMPANY_INFO_CLICK = "zcm_position_gj_company_info_click";//兼职职位预览页企业信息点击
    public final static String ZCM_POSITION_GJ_COMPANY_PIC_CLICK = "zcm_position_gj_company_pic_click";//兼职职位预览页商家图片点击
    public final static String ZCM_POSITION_GJ_WUBA_SHELF_SHOW = "zcm_position_ganji_bottom_wuba_pulloff_show";//兼职下架58引导曝光
    public final static String ZCM_POSITION_GJ_WUBA_SHELF_CLICK = "zcm_position_ganji_bottom_wuba_pulloff_click";//兼职下架58引导点击
    public final static String ZCM_POSITION_GJ_WIDGET_EDIT_CLICK = "zcm_position_gj_widget_edit_click";//兼职挂件编辑点击
    /**
     * The poster fields are named ZCM_POSTER_, but the first two values begin bjob_job_poster_, so
     * they sit with the BJOB_JOB_POSTER_ values declared earlier. The preview page value starts
     * zcm_poster_.
     */
    public final static String ZCM_POSTER_CHOSE_SHOW = "bjob_job_poster_chose_show";//招聘宣传卡选择模式
    public final static String ZCM_POSTER_TEMPLETE_CLICK = "bjob_job_poster_template_click";//招聘宣传卡模板选择点击
    public final static String ZCM_POSTER_PREVIEW_PAGE_CREATE = "zcm_poster_preview_page_create";//招聘宣传卡预览页面
    /**
     * The online chat values share zcm_onlinechat_. buyalert_ has a show and a tobuy click, and
     * consumealert_ has a show and confirm and cancel clicks.
     */
    public final static String ZCM_ONLINECHAT_BUYALERT_SHOW = "zcm_onlinechat_buyalert_show"; //用户购买咨询卡弹窗--页面曝光
    public final static String ZCM_ONLINECHAT_BUYALERT_TOBUY_CLICK = "zcm_onlinechat_buyalert_tobuy_click"; //用户购买咨询卡弹窗--点击去购买按钮
    public final static String ZCM_ONLINECHAT_CONSUMEALERT_SHOW = "zcm_onlinechat_consumealert_show"; //确认发送限时在线咨询弹框--页面曝光
    public final static String ZCM_ONLINECHAT_CONSUMEALERT_CONFIRM_CLICK = "zcm_onlinechat_consumealert_confirm_click";
    public final static String ZCM_ONLINECHAT_CONSUMEALERT_CANCEL_CLICK = "zcm_onlinechat_consumealert_cancel_click";
    /**
     * The PB values share zcm_pb_new_bus_. czk_ covers buy, use, useresult and the left and right
     * links. The JUMP_CKL field holds a value ending jump_click.
     */
    public final static String ZCM_PB_NEW_BUS_GUIDE_PAGE_SHOW = "zcm_pb_new_bus_guide_page_show";
    public final static String ZCM_PB_NEW_BUS_GUIDE_PAGE_FINISH_CLK = "zcm_pb_new_bus_guide_page_finish_click";
    public final static String ZCM_PB_NEW_BUS_NO_BUS_SHOW = "zcm_pb_new_bus_no_bus_show";
    public final static String ZCM_PB_NEW_BUS_OTHER_BUS_SHOW = "zcm_pb_new_bus_other_bus_show";
    public final static String ZCM_PB_NEW_BUS_OTHER_BUS_CLK = "zcm_pb_new_bus_other_bus_click";
    public final static String ZCM_PB_NEW_BUS_CZK_BUY_SHOW = "zcm_pb_new_bus_czk_buy_show";
    public final static String ZCM_PB_NEW_BUS_CZK_BUY_CLK = "zcm_pb_new_bus_czk_buy_click";
    public final static String ZCM_PB_NEW_BUS_CZK_LEFT_LINK_CLK = "zcm_pb_new_bus_czk_left_link_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USE_SHOW = "zcm_pb_new_bus_czk_use_show";
    public final static String ZCM_PB_NEW_BUS_CZK_RIGHT_LINK_CLK = "zcm_pb_new_bus_czk_right_link_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USE_CLK = "zcm_pb_new_bus_czk_use_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USERESULT_SHOW = "zcm_pb_new_bus_czk_useresult_show";
    public final static String ZCM_PB_NEW_BUS_CZK_USERESULT_JUMP_CKL = "zcm_pb_new_bus_czk_useresult_jump_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USERESULT_CON_CLK = "zcm_pb_new_bus_czk_useresult_confirm_click";
    public final static String ZCM_PUBSUCCESS_AUTH_GUIDE_PAGE_CREATE = "zcm_pubsuccess_auth_guide_page_create";//发布职位页实名认证引导弹框页面创建
    public final static String ZCM_PUBLISH_SUMMARY_TEMPLATE_PAGE_CREATE = "zcm_publish_summary_template_page_create";//职位摘要模板选择页面创建

    /**
     * The position values drop zcm_: position_analyze_, position_promote_ and
     * position_guide_add_tag_ each end _btn_clk. The aihrtip pair returns to
     * zcm_position_mgr_list_.
     */
    public final static String ZCM_POSITION_ANALYZE_PUSHZHUANQU_BTN_CLK = "position_analyze_pushzhuanqu_btn_clk";//投稿职位分析页面上点击“一键推送同城同类圈子”“立即推送”按钮
    public final static String ZCM_POSITION_PROMOTE_PUBLISH_BTN_CLK = "position_promote_publish_btn_clk";//重新发布按钮点击
    public final static String ZCM_POSITION_GUIDE_ADD_TAG_PUBLISH_BTN_CLK = "position_guide_add_tag_publish_btn_clk";//立即发布按钮点击
    public final static String ZCM_POSITION_MGR_LIST_AIHRTIP_SHOW = "zcm_position_mgr_list_aihrtip_show";//职位管理列表页AI小红点曝光
    public final static String ZCM_POSITION_MGR_LIST_AIHRTIP_CLICK = "zcm_position_mgr_list_aihrtip_click";//职位管理列表页AI小红点点击
    public final static String ZCM_POSITION_PUBLISH_WORKPLACE_NEW_PAGE_CREATE = "position_publish_workplace_new_page_create";//我的工作圈是什么?页面创建
    public final static String ZCM_POSITION_RESUME_LIST_PAGE_CREATE = "zcm_position_resume_list_page_create"; //【投递】页面创建
    public final static String ZCM_POSITION_RESUME_LIST_EXPOSURE = "zcm_position_resume_list_exposure"; //【投递】列表页-列表曝光
    /**
     * The kpdh values share zcm_kpdh_dialog_ and end show, click and close.
     */
    public final static String ZCM_PKDH_DIALOG_SHOW = "zcm_kpdh_dialog_show";//金牌KP电话承接弹框曝光
    public final static String ZCM_PKDH_DIALOG_CLICK = "zcm_kpdh_dialog_click";//金牌KP电话承接弹框点击
    public final static String ZCM_PKDH_DIALOG_CLOSE = "zcm_kpdh_dialog_close";//金牌KP电话承接弹框关闭

    /**
     * The pre-shelf values share zcm_position_pre_. The delete value is
     * zcm_position_pre_delete_click, so it falls outside a zcm_position_pre_shelf_ prefix query.
     */
    public final static String ZCM_POSITION_PRE_SHELF_CLOSE_CLICK = "zcm_position_pre_shelf_close_click";//招聘管理职位下架->立即下载弹框中关闭按钮点击
    public final static String ZCM_POSITION_PRE_DELETE_CLICK = "zcm_position_pre_delete_click";//招聘管理职位下架->立即下载弹框中删除按钮点击
    public final static String ZCM_POSITION_PRE_SHELF_CLICK = "zcm_position_pre_shelf_click";//招聘管理职位下架->立即下载弹框中点击下架按钮

    /**
     * The WUBA values share zcm_position_wuba_. shelf_confirm_dialog_, downshelf_dialog_,
     * preshelf_dialog_ and shelf_failed_dialog_ each group their own events.
     */
    public final static String ZCM_POSITION_WUBA_SHELF_CONFIRM_DIALOG_SHOW = "zcm_position_wuba_shelf_confirm_dialog_show";//招聘管理职位58下架->确认弹窗曝光
    public final static String ZCM_POSITION_WUBA_SHELF_CONFIRM_DIALOG_CLICK = "zcm_position_wuba_shelf_confirm_dialog_click";//招聘管理职位58下架->确认弹窗点击
    public final static String ZCM_POSITION_WUBA_DOWNSHELF_DIALOG_SHOW = "zcm_position_wuba_downshelf_dialog_show";//招聘管理58下架弹框新
    public final static String ZCM_POSITION_WUBA_DOWNSHELF_DIALOG_CLICK = "zcm_position_wuba_downshelf_dialog_click";//招聘管理58下架弹框新
    public final static String ZCM_POSITION_WUBA_PRESHELF_DIALOG_SHOW = "zcm_position_wuba_preshelf_dialog_show";//招聘管理提前预约下架弹框新
    public final static String ZCM_POSITION_WUBA_PRESHELF_DIALOG_CLICK = "zcm_position_wuba_preshelf_dialog_click";//招聘管理提前预约下架弹框新
    public final static String ZCM_POSITION_WUBA_PRESHELF_DIALOG_CLOSE = "zcm_position_wuba_preshelf_dialog_close";//招聘管理提前预约下架弹框新

    public final static String ZCM_POSITION_WUBA_SHELF_FAILED_DIALOG_SHOW = "zcm_position_wuba_shelf_failed_dialog_show";//招聘管理弹窗失败58跳转弹框曝光
    public final static String ZCM_POSITION_WUBA_SHELF_FAILED_DIALOG_CLICK = "zcm_position_wuba_shelf_failed_dialog_click";//招聘管理弹窗失败点击跳转58到下架页
    /**
     * The survey values share zcm_position_survey_. onshelf_separate_platform_ and
     * offshelf_sueprcard_ each have show and click. The mgr values that follow share
     * zcm_position_mgr_.
     */
    public final static String ZCM_POSITION_SURVEY_ONSHELF_SEPARATE_PLATFORM_SHOW = "zcm_position_survey_onshelf_separate_platform_show";//职位概览神策分平台上架曝光
    public final static String ZCM_POSITION_SURVEY_ONSHELF_SEPARATE_PLATFORM_CLICK = "zcm_position_survey_onshelf_separate_platform_click";//职位概览神策 新上架点击
    public final static String ZCM_POSITION_SURVEY_OFFSHELF_SUEPRCARD_SHOW = "zcm_position_survey_offshelf_sueprcard_show";//神策下架文案卡片曝光
    public final static String ZCM_POSITION_SURVEY_OFFSHELF_SUEPRCARD_CLICK = "zcm_position_survey_offshelf_sueprcard_click";//神策下架文案卡片点击
    public final static String ZCM_POSITION_MGR_JOB_STATE_CLICK = "zcm_position_mgr_job_state_click";//职位管理列表页三态筛选点击
    public final static String ZCM_POSITION_MGR_RECRUITMENT_STATE_CLICK = "zcm_position_mgr_recruitment_state_click";//职位管理列表页招聘状态点击
    public final static String ZCM_POSITION_MGR_LIST_SHELF_CLICK = "zcm_position_mgr_list_shelf_click";//职位管理列表页下架点击
    public final static String ZCM_POSITION_MGR_LIST_BOTTOM_BTN_CLICK = "zcm_position_mgr_list_bottom_btn_click";//职位管理列表页底部按钮点击
    public final static String ZCM_POSITION_MGR_SELECTED_CLICK = "zcm_position_mgr_selected_click";//职位管理选择复选按钮点击

    /**
     * The edit button values start position_edit_ without zcm_ and end _btn_clk. The page value is
     * position_edit_page_create.
     */
    public final static String ZCM_POSITION_EDIT_WELFARE_BTN_CLK = "position_edit_welfare_btn_clk";//招聘管理新版职位编辑页、联系方式弹框“有福利吗？”点击
    public final static String ZCM_POSITION_EDIT_WORKPLACE_BTN_CLK = "position_edit_workplace_btn_clk";//招聘管理-职位编辑页、联系方式弹框“在哪上班？”点击
    public final static String ZCM_POSITION_EDIT_EDUCATION_BTN_CLK = "position_edit_education_btn_clk";//招聘管理-职位编辑页、联系方式弹框 “最低学历/不限学历?”点击
    public final static String ZCM_POSITION_EDIT_EXPERIENCE_BTN_CLK = "position_edit_experience_btn_clk";//招聘管理-职位编辑页、联系方式弹框 “工作经验/不限经验?”点击
    public final static String ZCM_POSITION_EDIT_TYPE_BTN_CLK = "position_edit_type_btn_clk";//招聘管理-职位编辑页-“职位类型?”点击
    public final static String ZCM_POSITION_EDIT_SUMMARY_BTN_CLK = "position_edit_summary_btn_clk";//招聘管理-职位编辑页-“职位摘要?”点击
    public final static String ZCM_POSITION_EDIT_PAGE_CREATE = "position_edit_page_create";

    /**
     * The workplace values start position_workplace_ without zcm_. mapedit_ covers the map editor,
     * including its search, POI list and permission dialog events.
     */
    public final static String ZCM_POSITION_WORKPLACE_SAVE_CLICK = "position_workplace_save_click";//招聘管理职位编辑页上班地区保存按钮点击
    public final static String ZCM_POSITION_WORKPLACE_TOPBTN_SHOW = "position_workplace_topbtn_show";//招聘管理工作地址修改框地址说明提示按钮曝光
    public final static String ZCM_POSITION_WORKPLACE_TOPBTN_CLICK = "position_workplace_topbtn_click";//招聘管理工作地址修改框地址说明提示按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_SHOW = "position_workplace_mapedit_show";//招聘管理地图打点修改页面曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_CANCLE_CLICK = "position_workplace_mapedit_cancle_click";//招聘管理地图打点修改页面-取消按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_CLEAR_CLICK = "position_workplace_mapedit_clear_click";//招聘管理地图打点修改页面-清除按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_CONFIRM_CLICK = "position_workplace_mapedit_confirm_click";//招聘管理地图打点修改页面-确认修改按钮点击
    /**
     * mapedit_search_click is not a prefix of mapedit_search_list_click or
     * mapedit_search_empty_show, because click and list_ differ after search_. A prefix on
     * position_workplace_mapedit_search_ returns all four search values.
     */
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_CLICK = "position_workplace_mapedit_search_click";//招聘管理打点地图搜索按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_POI_LIST_SHOW = "position_workplace_mapedit_poi_list_show";//招聘管理地图poi列表曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_POI_LIST_CLICK = "position_workplace_mapedit_poi_list_click";//招聘管理地图poi列表点击
    public static final String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_LIST_CLICK = "position_workplace_mapedit_search_list_click";//招聘管理地图poi搜索列表点击
    public static final String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_LIST_SHOW = "position_workplace_mapedit_search_list_show";//招聘管理地图poi搜索列表曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_EMPTY_SHOW = "position_workplace_mapedit_search_empty_show";//招聘管理地图搜索无结果曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_PERDIALOG_SHOW = "position_workplace_mapedit_perdialog_show";//招聘管理定位权限拦截弹框曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_PERDIALOG_SET = "position_workplace_mapedit_perdialog_set";//招聘管理定位权限拦截弹框前往设置点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_PERDIALOG_CANCLE = "position_workplace_mapedit_perdialog_cancle";//招聘管理定位权限拦截弹框-我知道了点击

    /**
     * The choose values share position_workplace_choose. choosearea_btn_clk and
     * choosearea_location_btn_clk both start position_workplace_choosearea_, so that prefix
     * returns both.
     */
    public final static String ZCM_POSITION_WORKPLACE_CHECK_TIP_SHOW = "position_workplace_check_tip_show";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSEAREA_BTN_CLK = "position_workplace_choosearea_btn_clk";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSEAREA_LOCATION_BTN_CLK = "position_workplace_choosearea_location_btn_clk";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSECITY_BTN_CLK = "position_workplace_choosecity_btn_clk";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSECITY_PAGE_CREATE = "position_workplace_choosecity_page_create";
    /**
     * The ganji pair shares zcm_position_ganji_ and ends show and close. The bottom-button values
     * declared earlier share the same prefix.
     */
    public final static String ZCM_POSITION_GANJI_SHOW = "zcm_position_ganji_show";
    public final static String ZCM_POSITION_GANJI_CLOSE = "zcm_position_ganji_close";

    /**
     * The publish shunt and block values pair show with pay_click under zcm_publish_shunt_ and
     * zcm_publish_block_.
     */
    public final static String ZCM_PUBLISH_SHUNT_SHOW = "zcm_publish_shunt_show"; // 同城/58/赶集新发布职位全置顶分流引导--弹窗展示
    public final static String ZCM_PUBLISH_BLOCK_SHOW = "zcm_publish_block_show"; //同城/58/赶集新发布职位全置顶分流引导--弹窗拦截
    public final static String ZCM_PUBLISH_SHUNT_PAY_CLICK = "zcm_publish_shunt_pay_click"; //同城/58/赶集新发布职位全置顶分流引导--点击支付
    public final static String ZCM_PUBLISH_BLOCK_PAY_CLICK = "zcm_publish_block_pay_click"; //同城/58/赶集新发布职位全置顶分流引导--弹窗拦截点击”我知道了“

    /**
     * zcm_push_permission_switch has no action suffix. The refresh success pop pair shares
     * zcm_new_refresh_success_pop_.
     */
    public final static String ZCM_PUSH_PERMISSION_SWITCH = "zcm_push_permission_switch";
    public final static String ZCM_NEW_REFRESH_SUCCESS_POP_SHOW = "zcm_new_refresh_success_pop_show";
    public final static String ZCM_NEW_REFRESH_SUCCESS_POP_BUTTON_CLICK = "zcm_new_refresh_success_pop_button_click";

    public final static String ZCM_PUBLISH_SUCCESS_CALL_CLICK = "zcm_publish_success_call_click";

    /**
     * The DZFGS fields hold zcm_ctfabu_daizhaogongsi_ values ending click, select and show. The
     * not-login fields hold login_account_notlogin_btn_click, login_phone_notlogin_btn_click and
     * login_gateway_notlogin_btn_click, which share notlogin_btn_click but no zcm_ prefix.
     */
    public final static String ZCM_PUBLISH_DZFGS_CLK = "zcm_ctfabu_daizhaogongsi_click";
    public final static String ZCM_PUBLISH_DZFGS_SEL = "zcm_ctfabu_daizhaogongsi_select";
    public final static String ZCM_PUBLISH_DZFGS_SHOW = "zcm_ctfabu_daizhaogongsi_show";
    public final static String ZCM_NOTLOGIN_PAGE_ACCOUNT_CLK = "login_account_notlogin_btn_click";
    public final static String ZCM_NOTLOGIN_PAGE_PHONE_CLK = "login_phone_notlogin_btn_click";
    public final static String ZCM_NOTLOGIN_PAGE_GATEWAY_CLK = "login_gateway_notlogin_btn_click";
    /**
     * The store guide fields are named ZCM_OVERVIEW_, but their values start
     * zcm_survey_page_store_guide_ and end show, sure_click and cancel_click.
     */
    public static final String ZCM_OVERVIEW_STORE_GUIDE_SHOW = "zcm_survey_page_store_guide_show";
    public static final String ZCM_OVERVIEW_STORE_GUIDE_CLK = "zcm_survey_page_store_guide_sure_click";
    public static final String ZCM_OVERVIEW_STORE_GUIDE_CLOSE = "zcm_survey_page_store_guide_cancel_click";
    public static final String ZCM_NORMAL_PUBLISH_SALARY_VIEW_NEG_BTN_CLK = "zcm_normal_publish_salary_view_neg_btn_clk";
    public static final String ZCM_PHONEPROTECTED_CLICK = "zcm_phoneprotected_click";
    public static final String ZCM_QUICK_ALL_MSG_REPLY_TOAST_SHOW = "zcm_quick_all_msg_reply_toast_show";
    /**
     * The position info values share zcm_positioninfo_ and end cancel_click, send_click and
     * select_click.
     */
    public final static String ZCM_POSITIONINFO_CANCEL_CLICK = "zcm_positioninfo_cancel_click";
    public final static String ZCM_POSITIONINFO_SEND_CLICK = "zcm_positioninfo_send_click";
    public final static String ZCM_POSITIONINFO_SELECT_CLICK = "zcm_positioninfo_select_click";
    public static final String ZCM_POSITIONTAB_OPERATION_SHOW = "zcm_positiontab_operation_show";//招聘tab运营卡片曝光
    public static final String ZCM_POSITIONTAB_OPERATION_CLICK = "zcm_positiontab_operation_click";//招聘tab运营卡片点击
    /**
     * The value zcm_58pay_ ends with an underscore and names no event by itself. Joined with a
     * suffix it becomes a full key, for example "zcm_58pay_" + "x" equals "zcm_58pay_x".
     */
    public static final String ZCM_PAY_SDK_START_SYMBOL = "zcm_58pay_";
    /**
     * These fields say ZCM_POSITIONOPT_, but most values start zcmpositionopt_ with no separator
     * after zcm. The report entry pair starts zcm_positionopt_ instead, so a zcm_ prefix query
     * returns only those two.
     */
    public static final String ZCM_POSITIONOPT_OVERVIEW_SHOW = "zcmpositionopt_overview_show";//首页曝光
    public static final String ZCM_POSITIONOPT_WBPREVIEW_CLICK = "zcmpositionopt_wbpreview_click";//58职位预览
    public static final String ZCM_POSITIONOPT_BUSS_SHOW = "zcmpositionopt_buss_show";//后台改单曝光
    public static final String ZCM_POSITIONOPT_GUIDETOIMPROVE_SHOW = "zcmpositionopt_guidetoimprove_show";//引导去改善页面(完正确完整曝光)
    public static final String ZCM_POSITIONOPT_GUIDETOSHARE_SHOW = "zcmpositionopt_guidetoshare_show";//引导去分享页面(置顶后)
    public static final String ZCM_POSITIONOPT_SHARE_CLICK = "zcmpositionopt_share_click";//分享弹窗(底部"分享求推荐")
    public static final String ZCM_POSITIONOPT_GUIDETOSHARE_CLICK = "zcmpositionopt_guidetoshare_click";//引导去分享页面点击(没有置顶机会)
    public static final String ZCM_POSITIONOPT_PULLONTOGJ_BUTTON_SHOW = "zcmpositionopt_pullontogj_button_show";//在职下架至兼职(上架)按钮曝光
    public static final String ZCM_POSITIONOPT_PULLONTOGJ_BUTTON_CLICK = "zcmpositionopt_pullontogj_button_click";//在职下架至兼职(上架)按钮点击
    public static final String ZCM_POSITIONOPT_PULLTOGJ_SUCCESS_TIP_SHOW = "zcmpositionopt_pulltogj_success_tip_show";//下架至兼职，服务端接口处理成功后tip
    public static final String ZCM_POSITIONOPT_PULLTOGJ_FAILURETORETRY_SHOW = "zcmpositionopt_pulltogj_failuretoretry_show";//下架至兼职，服务端接口处理失败时弹窗(重新操作按钮)
    public static final String ZCM_POSITIONOPT_INVITE_CLICK = "zcmpositionopt_invite_click";//招募邀请点击职位优选首页
    public final static String ZCM_POSITIONOPT_INVITE_SUCCESS_TIP_SHOW = "zcmpositionopt_invite_success_tip_show";//招募邀请成功弹窗(赠送次数用完)
    public static final String ZCM_POSITIONOPT_EDIT_CLICK = "zcmpositionopt_edit_click";//修改至完整正确点击（完整正确曝光弹窗）
    public static final String ZCM_POSITIONOPT_GUIDETOIMPROVE_CLICK = "zcmpositionopt_guidetoimprove_click";//引导去改善页点击（内容不完整，不正确点击）
    public static final String ZCM_POSITIONOPT_GJPREVIEW_CLICK = "zcmpositionopt_gjpreview_click";//兼职预览(降级下架,修改传包弹窗) 点击 
    public static final String ZCM_POSITIONOPT_CLOSE_CLICK = "zcmpositionopt_close_click";//修改传包弹窗 点击 
    public final static String ZCM_POSITIONOPT_EFFECTANALYSIS_OPEN_CLICK = "zcmpositionopt_effectanalysis_open_click";//职位优选效果分析页点击
    public final static String ZCM_POSITIONOPT_INVITE_NOCOIN_RECHARGE_CLICK = "zcmpositionopt_invite_nocoin_recharge_click";//招募邀请无赠送豆弹窗充值点击
    /**
     * The field is ZCM_POSITIONOPT_REOVER_CLICK, and its value is zcmpositionopt_recover_click.
     */
    public final static String ZCM_POSITIONOPT_REOVER_CLICK = "zcmpositionopt_recover_click";//因后台修改被下架，内容给完整正确即弹窗，(点击后的)操作按钮（确认修改/重试） 点击
    public final static String ZCM_POSITIONOPT_TEXTTODOWNLOAD_SHOW = "zcmpositionopt_texttodownload_show";//文案曝光
    public final static String ZCM_POSITIONOPT_TEXTTOINVITE_SHOW = "zcmpositionopt_texttoinvite_show";//文案曝光
    public final static String ZCM_POSITIONOPT_REPORT_ENTRY_CLICK = "zcm_positionopt_report_click";//智投简历-职位效果分析入口点击
    public final static String ZCM_POSITIONOPT_REPORT_ENTRY_SHOW = "zcm_positionopt_report_show";//智投简历-职位效果分析入口曝光
    public static final String ZCM_POSITIONOPT_WBPREVIEW_SHARE_CLICK = "zcmpositionopt_wbpreview_share_click";
    public static final String ZCM_POSITIONOPT_BUSS_CLICK = "zcmpositionopt_buss_click";
    public static final String ZCM_POSITIONOPT_SHARE_SUCCESS_SHOW = "zcmpositionopt_share_success_show";
    public static final String ZCM_POSITIONOPT_INVITE_NOCOIN_ALERT_SHOW = "zcmpositionopt_invite_nocoin_alert_show";
    public final static String ZCM_POSITIONOPT_RESUMEREC_CHECKMORE_CLICK = "zcmpositionopt_resumerec_checkmore_click";

    /**
     * zcm_report_id has no action suffix. The ZCM_USERGUIDE_ fields that follow hold
     * behavior_guide_ values, which share that stem with the positionchoose values declared near
     * the top of the class.
     */
    public static final String ZCM_REPORT_ID = "zcm_report_id";
    public static final String ZCM_USERGUIDE_SHELF_SHOW = "behavior_guide_position_page_create";
    public static final String ZCM_USERGUIDE_SHELF_BTN_CLK = "behavior_guide_position_item_clk";
    public static final String ZCM_USERGUIDE_PUBLISH_SHOW = "behavior_guide_publish_page_create";
    public static final String ZCM_USERGUIDE_PUBLISH_CATE_CLK = "behavior_guide_publish_category_clk";
    public static final String ZCM_USERGUIDE_INVITE_SHOW = "behavior_guide_resume_page_create";
    public static final String ZCM_USERGUIDE_INVITE_BTN_CLK = "behavior_guide_resume_invite_clk";
    public static final String ZCM_USERGUIDE_INVITE_SUCCESS = "behavior_guide_resume_invite_success_tip";
    public static final String ZCM_USERGUIDE_INVITE_INSUFFICIENT = "behavior_guide_resume_insufficient_balance_tip";
    public static final String ZCM_USERGUIDE_PUBLISH_SUCCESS = "behavior_guide_publish_success_tip";
    public static final String ZCM_USERGUIDE_PUBLISH_FAIL = "behavior_guide_publish_fail_tip";
    public static final String ZCM_USERGUIDE_SKIP_CLK = "behavior_guide_pass_clk";
    public static final String ZCM_USERGUIDE_RETENTION_SHOW = "behavior_guide_close_alert_show";
    public static final String ZCM_USERGUIDE_RETENTION_EXIT_CLK = "behavior_guide_close_alert_quit_clk";
    public static final String ZCM_USERGUIDE_RETENTION_CONTINUE_CLK = "behavior_guide_close_alert_continue_clk";
    public static final String ZCM_USERGUIDE_WXCUSTOMER_SERVICE_SHOW = "behavior_guide_wxcustomer_service_show";
    public static final String ZCM_USERGUIDE_WXCUSTOMER_SERVICE_CLICK = "behavior_guide_wxcustomer_service_click";


    // 个人入驻认证
    public static final String ZCM_USERGUIDE_AUTH_SHOW = "behavior_guide_auth_page_create";
    /**
     * The auth values share behavior_guide_auth_. The fail page, other and reauth values all begin
     * behavior_guide_auth_fail_, so that prefix returns all three.
     */
    public static final String ZCM_USERGUIDE_AUTH_FAIL_SHOW = "behavior_guide_auth_fail_page_create";
    public static final String ZCM_USERGUIDE_AUTH_SUCCESS_TIP = "behavior_guide_auth_success_tip";
    public static final String ZCM_USERGUIDE_COM_SHOW = "behavior_guide_company_page_create";
    public static final String ZCM_USERGUIDE_COM_ADDR_CLK = "behavior_guide_company_addr_clk";
    public static final String ZCM_USERGUIDE_COM_NEXT_CLK = "behavior_guide_company_next_clk";
    public static final String ZCM_USERGUIDE_AUTH_ITEM_CLK = "behavior_guide_auth_item_clk";
    public static final String ZCM_USERGUIDE_AUTH_OTHER_CLK = "behavior_guide_auth_fail_other_clk";
    public static final String ZCM_USERGUIDE_REAUTH_CLK = "behavior_guide_auth_fail_reauth_clk";
    public static final String ZCM_USERGUIDE_PUBLISH_SEARCH_ITEM_CLK = "behavior_guide_publish_search_item_clk";
    // 新版邀约引导相关
    public static final String ZCM_USERGUIDE_NEW_INVITE_SHOW = "behavior_guide_new_invite_page_show";
    /**
     * The new invite values share behavior_guide_new_invite_. Most continue with page_, but
     * finish_click does not, so a prefix on behavior_guide_new_invite_page_ returns six of the
     * seven.
     */
    public static final String ZCM_USERGUIDE_NEW_INVITE_SINGLE_CLK = "behavior_guide_new_invite_page_single_btn_click";
    public static final String ZCM_USERGUIDE_NEW_INVITE_BATCH_CLK = "behavior_guide_new_invite_page_batch_btn_click";
    public static final String ZCM_USERGUIDE_NEW_INVITE_SUCCESS = "behavior_guide_new_invite_page_invite_success";
    public static final String ZCM_USERGUIDE_NEW_INVITE_REWARD = "behavior_guide_new_invite_page_get_reward";
    public static final String ZCM_USERGUIDE_NEW_INVITE_FINISH_CLK = "behavior_guide_new_invite_finish_click";
    public static final String ZCM_USERGUIDE_NEW_INVITE_NO_RESOURCE = "behavior_guide_new_invite_page_no_resource_toast_show";
    /**
     * zcm_guide_entrance_selected is the only value that uses selected as its final word.
     */
    public static final String ZCM_USERGUIDE_ENTRANCE_SELECTED = "zcm_guide_entrance_selected";

    // scan
    public static final String ZCM_SCAN_ONLY_OPEN_FLASHLIGHT_BTN_CLK = "zcm_scan_only_open_flashlight_btn_clk";
    // 任务系统
    public static final String ZCM_TASK_WEEK_RECEIVE_CLICK = "job_task_week_receive_click";
    /**
     * The task values mix job_task_, task_page_ and zcm_task_ prefixes. The sign-in window show
     * begins job_task_sign_in_, while the sign button value begins zcm_task_sign_.
     */
    public static final String ZCM_TASK_SIGN_IN_WINDOW_SHOW = "job_task_sign_in_window_show";
    public static final String ZCM_TASK_PAGE_BACK_BTN_CLK = "task_page_back_btn_clk";
    public static final String ZCM_TASK_PAGE_EXPLAIN_BTN_CLK = "task_page_explain_btn_clk";
    public static final String ZCM_TASK_SIGN_BTN_CLICK = "zcm_task_sign_btn_click";
    public static final String ZCM_TASK_ACTIVITIES_BTN_CLICK = "zcm_task_activities_btn_click";
    public static final String ZCM_TASK_EXCHANGE_BTN_CLICK = "zcm_task_exchange_btn_click";
    public static final String ZCM_TASK_BUBBLE_BTN_CLICK = "zcm_task_bubble_btn_click";
    public static final String ZCM_TASK_PRODUCT_IMAGE_CLICK = "zcm_task_product_image_click";

    /**
     * The my-score values share zcm_task_my_, with the word after my_ spelled as written.
     */
    public static final String ZCM_TASK_MY_SCORE_PAGE_CREATE = "zcm_task_my_scroe_page_create";
    public static final String ZCM_TASK_MY_SCORE_PAGE_BACK_BTN_CLK = "zcm_task_my_scroe_page_back_btn_clk";
    public static final String ZCM_TASK_MY_SCORE_PAGE_SCORE_DESCRIPTION_BTN_CLK = "zcm_task_my_scroe_page_score_description_btn_clk";

    /**
     * zcm_task_operation has no action suffix. zcm_task_gold_ingot_click shares only zcm_task_.
     */
    public static final String ZCM_TASK_OPERATION = "zcm_task_operation";
    public static final String ZCM_TASK_GOLD_INGOT_CLICK = "zcm_task_gold_ingot_click";

    // share for video
    public static final String ZCM_VIDEOPLAYER_SHARE_ITEM_CLICK = "zcm_videoplayer_share_item_click";
    public static final String ZCM_VIDEOPLAYER_SHARE_ITEM_SUCCESS = "zcm_videoplayer_share_item_success";
    public static final String ZCM_SEND_WX_TOAST_SHOW = "zcm_send_wx_toast_show";

    // video upload
    public static final String ZCM_VIDEOLIST_LOCAL_CLICK = "zcm_videolist_local_click";
    public static final String ZCM_VIDEOLIST_SHOOT_CLICK = "zcm_videolist_shoot_click";

    public static final String ZCM_VIDEOLIST_ITEM_CLICK = "zcm_videolist_item_click";
    public static final String ZCM_VIDEOLIST_BOTTOM_CLICK = "zcm_videolist_bottom_click";
    public static final String ZCM_VIDEOLIST_RIGHTTOP_CLICK = "zcm_videolist_righttop_click";

    public static final String ZCM_VIDEOLIST_UPLOAD_SELECT_LOCAL_SHOW = "zcm_videolist_upload_select_local_show";
    public static final String ZCM_VIDEOLIST_LOCAL_VIDEO_CLICK = "zcm_videolist_local_video_click";
    public static final String ZCM_VIDEOLIST_PHOTO_ALBUM_CLICK = "zcm_videolist_photo_album_click";


    // 指纹解密
    public static final String ZCM_USE_AUTH_ID_GET_ERROR = "zcm_use_auth_id_get_error";

    // 视频列表
    public static final String ZCM_VIDEOLIST_SHOW = "zcm_videolist_show";
    /**
     * zcm_videolist_show is not a prefix of upload_guide_show or empty_show, since its text ends
     * in show right after zcm_videolist_. The prefix zcm_videolist_ returns every video-list
     * value.
     */
    public static final String ZCM_VIDEOLIST_UPLOAD_GUIDE_SHOW = "zcm_videolist_upload_guide_show";
    public static final String ZCM_VIDEOLIST_EMPTY_SHOW = "zcm_videolist_empty_show";

    // 投递引导视频
    public static final String ZCM_RESUME_DELIVER_VIDEO_GUIDE_SHOW = "zcm_resume_deliver_video_guide_show";
    /**
     * The deliver guide pair shares zcm_resume_deliver_video_guide_. The player values share
     * zcm_video_player_, and delete_click, delete_ok and delete_dialog_show all begin
     * zcm_video_player_delete_.
     */
    public static final String ZCM_RESUME_DELIVER_VIDEO_GUIDE_CLICK = "zcm_resume_deliver_video_guide_click";
    public static final String ZCM_VIDEO_PLAYER_SHOW = "zcm_video_player_show";
    public static final String ZCM_VIDEO_PLAYER_MENU_CLICK = "zcm_video_player_menu_click";
    public static final String ZCM_VIDEO_PLAYER_DELETE_CLICK = "zcm_video_player_delete_click";
    public static final String ZCM_VIDEO_PLAYER_DELETE_OK = "zcm_video_player_delete_ok";

    public static final String ZCM_VIDEO_PLAYER_SHARE_CLICK = "zcm_video_player_share_click";
    public static final String ZCM_VIDEO_PLAYER_DELETE_DIALOG_SHOW = "zcm_video_player_delete_dialog_show";

    //视频拍摄编辑upload
    public static final String ZCM_VIDEO_EDITOR_COVER_CLICK = "zcm_video_editor_cover_click";
    /**
     * The editor values share zcm_video_editor_. filter_click is not a prefix of
     * filter_type_click, and the music values follow the same pattern.
     */
    public static final String ZCM_VIDEO_EDITOR_FILTER_CLICK = "zcm_video_editor_filter_click";
    public static final String ZCM_VIDEO_EDITOR_MUSIC_CLICK = "zcm_video_editor_music_click";
    public static final String ZCM_VIDEO_EDITOR_FILTER_TYPE_CLICK = "zcm_video_editor_filter_type_click";
    public static final String ZCM_VIDEO_EDITOR_MUSIC_TYPE_CLICK = "zcm_video_editor_music_type_click";
    public static final String ZCM_VIDEO_EDITOR_NEXT_CLICK = "zcm_video_editor_next_click";

    // 编辑完成后页面
    public static final String ZCM_VIDEO_EDITOR_BOOTTOM_BTN_CLICK = "zcm_video_edit_page_bottom_btn_clk";
    /**
     * zcm_video_photo_library_show sits with the editor page values. The bottom button field above
     * holds zcm_video_edit_page_bottom_btn_clk, under zcm_video_edit_, not zcm_video_editor_.
     */
    public static final String ZCM_VIDEO_PHOTO_LIBRARY_SHOW = "zcm_video_photo_library_show";

    // 视频播放页面
    public static final String ZCM_VIDEOPLAY_PAGE_BACK_CLK = "videoplay_page_back_clk";

    /**
     * The select picture values share zcm_select_picture_. folder_clk is not a prefix of
     * folder_cancel_clk.
     */
    public static final String ZCM_SELECT_PICTURE_PAGE_CREATE = "zcm_select_picture_page_create";
    public static final String ZCM_SELECT_PICTURE_CLK = "zcm_select_picture_clk";
    public static final String ZCM_SELECT_PICTURE_FOLDER_CLK = "zcm_select_picture_folder_clk";
    public static final String ZCM_SELECT_PICTURE_FOLDER_CANCEL_CLK = "zcm_select_picture_folder_cancel_clk";
    //视频选择器点击
    public static final String ZCM_VIDEO_PICKER_PAGE_CLK = "zcm_video_picker_page_clk";

    /**
     * The skylight pair differs only in show versus click.
     */
    public static final String ZCM_SKYLIGHT_SHOW = "zcm_skylight_show";
    public static final String ZCM_SKYLIGHT_CLICK = "zcm_skylight_click";

    /**
     * These four values share no stem beyond zcm_. The task system and task mall clicks both end
     * _click_from_fujinqiuzhizhelist.
     */
    public static final String ZCM_SIGN_ALERT_CLICK = "zcm_sign_alert_click";
    public static final String ZCM_RWXT_SIGN_CLICK = "zcm_rwxt_sign_click";
    public static final String ZCM_TASKSYSTEM_CLICK_FROM_FUJINQIUZHIZHELIST = "zcm_tasksystem_click_from_fujinqiuzhizhelist";
    public static final String ZCM_TASKMALL_CLICK_FROM_FUJINQIUZHIZHELIST = "zcm_taskmall_click_from_fujinqiuzhizhelist";

    /**
     * The resume list manager values share zcm_resumelistmanager_ and end phone_click and
     * resumeclick.
     */
    public static final String ZCM_RESUMELISTMANAGER_PHONE_CLICK = "zcm_resumelistmanager_phone_click";
    public static final String ZCM_RESUMELISTMANAGER_RESUMECLICK = "zcm_resumelistmanager_resumeclick";

    /* 扫码投简历 */

    public static final String ZCM_QUICK_SIGN_SUCCESS_TOAST_SHOW = "zcm_quick_sign_success_toast_show";
    /**
     * The field is ZCM_QUICK_REPLY_SUCCESS, but its value ends _toast_show. It shares zcm_quick_
     * with the sign, publish summary and send values.
     */
    public static final String ZCM_QUICK_REPLY_SUCCESS = "zcm_quick_reply_success_toast_show";
    public static final String ZCM_QUICK_PUBLISH_SUMMARY_PAGE_CREATE = "zcm_quick_publish_summary_page_create";
    public static final String ZCM_QUICK_SEND_BUTTON_CLICK = "zcm_quick_send_button_click";

    /**
     * 职位下架成功弹窗
     */
    public static final String ZCM_SHELF_ALERT_CLOSE = "zcm_postion_pull_shelf_success_alert_close_button_click";

    //固定金额推人预投模块
    public static final String ZCM_UPPER_FRAME_SHUNT_SHOW = "zcm_upper_frame_shunt_show";
    /**
     * The upper frame values pair shunt and block with show and pay_click under zcm_upper_frame_.
     */
    public static final String ZCM_UPPER_FRAME_SHUNT_PAY_CLICK = "zcm_upper_frame_shunt_pay_click";

    // 不限人数推人预投vip用户
    public static final String ZCM_UPPER_FRAME_BLOCK_SHOW = "zcm_upper_frame_block_show";
    public static final String ZCM_UPPER_FRAME_BLOCK_PAY_CLICK = "zcm_upper_frame_block_pay_click";

    /**
     * zcm_rank_publish_click shares zcm_rank_ with the BJOB_58_ZCM_RANK_ values declared near the
     * top.
     */
    public static final String ZCM_RANK_PUBLISH_CLICK = "zcm_rank_publish_click";

    public static final String ZCM_RESUME_DETAIL_IMPROPER_REASON_CLICK = "zcm_resume_detail_improper_reason_click";

    //截屏录屏alert
    public static final String ZCM_SCREENSHOT_TEMPLATE_SHARE_SHOW = "zcm_share_image_page_show";
    /**
     * The screenshot template fields hold zcm_share_image_page_ values that end show,
     * share_platform_click and back_click.
     */
    public static final String ZCM_SCREENSHOT_TEMPLATE_PLATFORM_CLK = "zcm_share_image_page_share_platform_click";
    public static final String ZCM_SCREENSHOT_TEMPLATE_BACK_CLK = "zcm_share_image_page_back_click";
    //简历详情投递引导页相关
    public static final String ZCM_RESUME_DETAIL_PAGE_CREATE = "zcm_resume_detail_page_create";
    /**
     * The resume detail values share zcm_resume_detail_. The feedback field named
     * ZCM_RESUNE_DETAIL_FEEDBACK_CLICK holds zcm_resume_detail_feedback_click. A separate
     * zcm_resume_detail_resume_feedback_click value exists beside it.
     */
    public static final String ZCM_RESUME_DETAIL_BOTTOM_CALLPOP_YES = "zcm_resume_detail_bottom_callpop_yes";
    public static final String ZCM_RESUME_DETAIL_PAGE_BACK_BTN_CLK = "zcm_resume_detail_page_back_btn_clk";
    public static final String ZCM_RESUME_DETAIL_BOTTOM_CHAT_CLICK = "zcm_resume_detail_bottom_chat_click";
    public static final String ZCM_RESUNE_DETAIL_FEEDBACK_CLICK = "zcm_resume_detail_feedback_click";
    public static final String ZCM_RESUME_DETAIL_BOTTOM_CALLPOP_SHOW = "zcm_resume_detail_bottom_callpop_show";
    public static final String ZCM_RESUME_DETAIL_SELECT_STATE_CLICK = "zcm_resume_detail_select_state_click";
    public static final String ZCM_RESUME_DETAIL_RESUME_FEEDBACK_CLICK = "zcm_resume_detail_resume_feedback_click";

    //简历下载页相关
    public static final String ZCM_RESUME_DETAIL_DOWNLOAD_PAGE_CREATE = "zcm_resume_detail_download_page_create";

    /**
     * 列表页相关
     */
    public static final String ZCM_RESUME_SEARCH_LIST_ITEM_SHOW = "zcm_resume_search_list_item_show";
    /**
     * The list values share zcm_resume_. search_list_item_ and nearby_list_item_ each have show
     * and click, and nearby_education_filter_click is not a prefix of its item variant.
     */
    public static final String ZCM_RESUME_SEARCH_LIST_ITEM_CLICK = "zcm_resume_search_list_item_click";
    public static final String ZCM_RESUME_NEARBY_ITEM_INVITE_BTN_CLICK = "zcm_resume_nearby_item_invite_btn_click";
    public static final String ZCM_RESUME_NEARBY_LIST_ITEM_SHOW = "zcm_resume_nearby_list_item_show";
    public static final String ZCM_RESUME_NEARBY_EDUCATION_FILTER_CLICK = "zcm_resume_nearby_education_filter_click";
    public static final String ZCM_RESUME_NEARBY_EDUCATION_FILTER_ITEM_CLICK = "zcm_resume_nearby_education_filter_item_click";
    public static final String ZCM_RESUME_NEARBY_LIST_ITEM_CLICK = "zcm_resume_nearby_list_item_click";
    public static final String ZCM_RESUME_REC_NULL_VIEW = "zcm_resume_rec_null_view";
    public static final String ZCM_RESUME_REC_NULL_VIEW_GUIDE_CLICK = "zcm_resume_rec_null_view_guide_click";


    //填写验证码页面
    public static final String ZCM_VERIFICATION_CODE_PAGE_SHOW = "zcm_verification_code_page_show";
    /**
     * The verification page show starts zcm_, but the confirm and resend values start
     * verification_ without zcm_.
     */
    public static final String ZCM_VERIFICATION_CODE_PAGE_CONFIRM_CLK = "verification_code_confirm_btn_clk";
    public static final String ZCM_VERIFICATION_CODE_PAGE_RESEND_CLK = "verification_resend_code_btn_clk";

    /**
     * The register values share zcm_register_page_. The field GET_VERIFYCODE names a value without
     * get_, and every button value ends _btn_click.
     */
    public static final String ZCM_REGISTER_PAGE_GET_VERIFYCODE_BTN_CLICK = "zcm_register_page_verifycode_btn_click";
    public static final String ZCM_REGISTER_PAGE_GET_VOICECODE_BTN_CLICK = "zcm_register_page_voicecode_btn_click";
    public static final String ZCM_REGISTER_PAGE_REGISTER_BTN_CLICK = "zcm_register_page_register_btn_click";
    public static final String ZCM_REGISTER_PAGE_PROTOCOL_BTN_CLICK = "zcm_register_page_protocol_btn_click";
    public static final String ZCM_REGISTER_PAGE_DELETE_PHONE_BTN_CLICK = "zcm_register_page_delete_phone_btn_click";

    //设置页面
    public static final String ZCM_SETTING_PAGE_LOGOUT_BTN_CLK = "zcm_setting_page_logout_btn_clk";
    /**
     * The setting page values share zcm_setting_page_ and end logout_btn_clk and cell_clk.
     */
    public static final String ZCM_SETTING_PAGE_CELL_CLK = "zcm_setting_page_cell_clk";

    //通知栏
    public static final String ZCM_REMIND_PAGE_CREATE = "zcm_remind_page_create";
    /**
     * The remind values share zcm_remind_page_ and end _clk, except page_create. The not-disturb
     * field abbreviates its name, while its value spells msg_not_disturb_clk.
     */
    public static final String ZCM_REMIND_PAGE_MSG_NOT_DISTUB_CLK = "zcm_remind_page_msg_not_disturb_clk";
    public static final String ZCM_REMIND_PAGE_NOTIFICATION_SETTING_CLK = "zcm_remind_page_notification_settings_clk";
    public static final String ZCM_REMIND_PAGE_SOUND_REMINDER_CLK = "zcm_remind_page_sound_reminder_clk";
    public static final String ZCM_REMIND_PAGE_VIBRATION_REMINDER_CLK = "zcm_remind_page_vibration_reminder_clk";
    public static final String ZCM_REMIND_PAGE_OFFICE_ASSISTANT_CLK = "zcm_remind_page_office_assistant_clk";
    public static final String ZCM_REMINDER_PAGE_VISITOR_FOOTPRINT_MSG_REMINDER_CLK = "zcm_remind_page_visitor_footprint_msg_reminder_clk";

    //不使用密信的弹窗
    public static final String ZCM_SECRET_NOT_USE_DIALOG_CLOSE = "zcm_secret_not_use_dialog_close";
    /**
     * The not-use dialog pair shares zcm_secret_not_use_dialog_. The DISPL field holds the full
     * word display.
     */
    public static final String ZCM_SECRET_NOT_USE_DIALOG_DISPL = "zcm_secret_not_use_dialog_display";

    /**
     * 回收简历项目，导入去勾选页埋点
     */
    public static final String ZCM_SOLICITATION_INITIATED = "zcm_solicitation_initiated";

    /**
     * zcm_sprivacy_agreement_management_item_click is spelled as written, with sprivacy.
     */
    public static final String ZCM_SPRIVACY_AGREEMENT_MANAGEMENT_ITEM_CLICK = "zcm_sprivacy_agreement_management_item_click";

    //我的-设置-关于
    public static final String ZCM_SETTING_ABOUT_PAGE_CREATE = "zcm_setting_about_page_create";
    /**
     * The about values share zcm_setting_about_. The personal information and cat money clicks
     * each end _clk.
     */
    public static final String ZCM_SETTING_ABOUT_PERSONAL_INFORMATION_PROTECT_CLK = "zcm_setting_about_personal_information_protect_clk";
    /** 退款费用说明 */
    public static final String ZCM_SETTING_ABOUT_JOB_MY_CAT_MONEY_USING_CLK = "zcm_setting_about_job_my_cat_money_using_clk";

    /** 常用语 */
    public static final String ZCM_REPLY_EDIT_PAGE_SAVE_BUTTON_CLICK = "zcm_reply_edit_page_save_button_click";
    /**
     * The reply values share zcm_reply_. edit_page_ and manage_page_ are separate sub-stems, and
     * the delete dialog confirm value ends _dialog_confirm_button_click.
     */
    public static final String ZCM_REPLY_MANAGE_PAGE_SAVE_BUTTON_CLICK = "zcm_reply_manage_page_save_button_click";
    public static final String ZCM_REPLY_MANAGE_PAGE_SORT_BUTTON_CLICK = "zcm_reply_manage_page_sort_button_click";
    public static final String ZCM_REPLY_MANAGE_PAGE_DELETE_DIALOG_CONFIRM_BUTTON_CLICK = "zcm_reply_manage_page_delete_dialog_confirm_button_click";

    /**  设为好评 */
    public static final String ZCM_SET_GOOD_PAGE_CREATE = "zcm_set_good_page_create";

    // 限时特惠
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_SHOW = "zcm_sf_flash_sale_list_entrance_show";
    /**
     * The flash sale values share zcm_sf_flash_sale_. list_entrance_ covers show, buy_click,
     * close_click and detail_click, and right_corner_click sits beside them.
     */
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_BUY_CLICK = "zcm_sf_flash_sale_list_entrance_buy_click";
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_CLOSE_CLICK = "zcm_sf_flash_sale_list_entrance_close_click";
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_DETAIL_CLICK = "zcm_sf_flash_sale_list_entrance_detail_click";
    public static final String ZCM_SF_FLASH_SALE_RIGHT_CORNER_CLICK = "zcm_sf_flash_sale_right_corner_click";

    // 门店图片上传
    public static final String ZCM_STORE_IMAGE_UPLOAD_SHOW = "zcm_image_upload_page_show";
    /**
     * These fields are named ZCM_STORE_IMAGE_UPLOAD_, but their values start
     * zcm_image_upload_page_. The dialog values share zcm_image_upload_page_upload_alert_.
     */
    public static final String ZCM_STORE_IMAGE_UPLOAD_ADD_CLK = "zcm_image_upload_page_add_btn_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DEL_CLK = "zcm_image_upload_page_delete_btn_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_SAVE_CLK = "zcm_image_upload_page_upload_btn_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DIALOG_SHOW = "zcm_image_upload_page_upload_alert_show";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DIALOG_CAMERA = "zcm_image_upload_page_upload_alert_camera_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DIALOG_PHOTO = "zcm_image_upload_page_upload_alert_photo_click";

    // 门店管理
    public static final String ZCM_STORE_MAIN_PAGE_SHOW = "zcm_store_mgr_page_show";
    /**
     * The store fields hold zcm_store_mgr_page_ values ending show and store_mgr_click.
     */
    public static final String ZCM_STORE_MAIN_PAGE_ACTION_CLK = "zcm_store_mgr_page_store_mgr_click";

    // 调研过期
    public static final String ZCM_SURVEY_EXPIRE_SHOW = "zcm_survey_expire_show";
    /**
     * The survey expire pair differs only in show versus click.
     */
    public static final String ZCM_SURVEY_EXPIRE_CLICK = "zcm_survey_expire_click";

    public static final String ZCM_SYS_MSG_CVIDEO_FAIL_SHOW = "zcm_sys_msg_cvideo_fail_show";
    /**
     * The CVIDEO fail pair differs only in show versus click after zcm_sys_msg_cvideo_fail_.
     */
    public static final String ZCM_SYS_MSG_CVIDEO_FAIL_CLICK = "zcm_sys_msg_cvideo_fail_click";

    public static final String ZP_PUBLISH_HOT_CATE_VIEW_SHOW = "zp_publish_cate_recommend_view_show"; //发布后，发布成功弹窗页面显示
    /**
     * The HOT_CATE fields hold zp_publish_cate_ values: recommend_view_show, recommend_btn_click,
     * recommend_other_btn_click and select_search_click. recommend_btn_click is not a prefix of
     * recommend_other_btn_click.
     */
    public static final String ZP_PUBLISH_HOT_CATE_ITEM_CLICK = "zp_publish_cate_recommend_btn_click"; //发布后，发布成功弹窗页面 选择职类 热门职类含量点击
    public static final String ZP_PUBLISH_HOT_CATE_OTHER_CLICK = "zp_publish_cate_recommend_other_btn_click"; //发布后，发布成功弹窗页面 选择职类 其他含量点击
    /*发布成功后在弹窗中选品系列*/

    public static final String ZP_PUBLISH_HOT_CATE_SEARCH_CLICK = "zp_publish_cate_select_search_click"; //发布后，发布成功弹窗页面 选择职类 搜索含量点击

    /**
     * The tag area values share zp_b_find_talents_tagarea_ and end view, click and close_click.
     */
    public static final String ZP_INVITE_GUIDE_TAG_VIEW = "zp_b_find_talents_tagarea_view"; // 标签区域曝光

    public static final String ZP_INVITE_GUIDE_TAG_CLICK = "zp_b_find_talents_tagarea_click"; // 标签区域点击

    public static final String ZP_INVITE_GUIDE_TAG_CLOSE_CLK = "zp_b_find_talents_tagarea_close_click"; // 标签区域点击关闭按钮


    public static final String ZP_B_RTAC_EXPO = "zp_b_rtac_expo"; // 大厅大顶导曝光

    /**
     * The rtac pair ends expo and click under zp_b_rtac_.
     */
    public static final String ZP_B_RTAC_CLICK = "zp_b_rtac_click"; // 点击大厅大顶导

    public static final String ZP_B_GZT_EXPO = "zp_b_gzt_expo"; // 消息tab会话列表页到院

    /**
     * The gzt values share zp_b_gzt_. zp_b_gzt_new is a prefix of zp_b_gzt_new_click, so
     * startsWith on the first counts both, while equals separates them.
     */
    public static final String ZP_B_GZT_KEYBANNER_CLICK = "zp_b_gzt_keybanner_click"; // 消息tab会话列表页主推位点击

    public static final String ZP_B_GZT_CKJL_CLICK = "zp_b_gzt_ckjl_click"; // 聊天记录点击

    public static final String ZP_B_GZT_XGTS_CLICK = "zp_b_gzt_xgts_click"; // 新关系提示点击

    public static final String ZP_B_GZT_HHXX_CLICK = "zp_b_gzt_hhxx_click"; // 会话列表会话单元点击

    public static final String ZP_B_GZT_NEW = "zp_b_gzt_new"; // 不能打招呼的会话单元点击

    /**
     * The tanchuang pair ends expo and click. The baoxiantag values also come as click and expo,
     * so matching on _expo gathers the exposures of several gzt units.
     */
    public static final String ZP_B_GZT_TANCHUANG_EXPO = "zp_b_gzt_tanchuang_expo"; // 左滑会话单元弹窗到院

    public static final String ZP_B_GZT_TANCHUANG_CLICK = "zp_b_gzt_tanchuang_click"; // 左滑会话单元弹窗点击

    public static final String ZP_B_GZT_BAOXIANTAG_CLICK = "zp_b_gzt_baoxiantag_click"; //  企服标签点击


    public static final String ZP_B_GZT_NEW_CLICK = "zp_b_gzt_new_click"; //  新元素

    public static final String ZP_B_GZT_BAOXIANTAG_EXPO = "zp_b_gzt_baoxiantag_expo"; //  企服标签曝光

    /**
     * The talents values share zp_b_gzt_talents_. They are also matched by a zp_b_gzt_ prefix
     * query, which returns them together with the session-list values above.
     */
    public static final String ZP_B_GZT_TALENTS_EXPO = "zp_b_gzt_talents_expo"; // 消息tab会话列表页看人才到院

    public static final String ZP_B_GZT_TALENTS_KEYBANNER_CLICK = "zp_b_gzt_talents_keybanner_click"; // 消息tab会话列表页看人才主推位点击

    public static final String ZP_B_GZT_TALENTS_TAGQUERY_CLICK = "zp_b_gzt_talents_tagquery_click"; // 看人才标签查询按钮点击

    public static final String ZP_B_GZT_TALENTS_CKJL_CLICK = "zp_b_gzt_talents_ckjl_click"; // 看人才聊天记录点击

    public static final String ZP_B_GZT_TALENTS_HFXX_CLICK = "zp_b_gzt_talents_hfxx_click";  // 会话列表会话单元点击

    /**
     * The yindao pair differs only in expo versus click after zp_b_gzt_yindao_.
     */
    public static final String ZP_B_GZT_YINDAO_EXPO = "zp_b_gzt_yindao_expo"; // 引导浮层到院

    public static final String ZP_B_GZT_YINDAO_CLICK = "zp_b_gzt_yindao_click"; // 引导浮层点击

    public static final String ZP_B_GZT_TALENTS_BAOXIANTAG_CLICK = "zp_b_gzt_talents_baoxiantag_click"; //  保险标签点击

    public static final String ZP_B_GZT_TALENTS_TAGQUERY_EXPO = "zp_b_gzt_talents_tagquery_expo"; //  查人标签单元曝光

    public static final String ZP_B_GZT_TALENTS_BAOXIANTAG_EXPO = "zp_b_gzt_talents_baoxiantag_expo"; //  保险标签曝光


    /**
     * The XKYD fields say MAIN, but their values start zp_b_xkyd_ without it. The job button pair
     * maps to guide_bt_show and guide_bt_click.
     */
    public static final String ZP_B_MAIN_XKYD_EXPO = "zp_b_xkyd_expo";

    public static final String ZP_B_MAIN_XKYD_JOB_CLICK = "zp_b_xkyd_job_click"; // 职位卡片点击

    public static final String ZP_B_MAIN_XKYD_JOB_BUTTON_SHOW = "zp_b_xkyd_guide_bt_show"; // 意向岗位
    public static final String ZP_B_MAIN_XKYD_JOB_BUTTON_CLICK = "zp_b_xkyd_guide_bt_click"; // 意向岗位详发布

    /**
     * yddh_expo, xunzhang_expo and realease_click share zp_b_xkyd_. realease is spelled as written
     * in the value.
     */
    public static final String ZP_B_MAIN_XKYD_YDDH_EXPO = "zp_b_xkyd_yddh_expo"; // 限定档位职位卡片曝光

    public static final String ZP_B_MAIN_XKYD_XUNZHANG_EXPO = "zp_b_xkyd_xunzhang_expo"; // 寻找山海卡片曝光

    public static final String ZP_B_MAIN_XKYD_REALEASE_CLICK = "zp_b_xkyd_realease_click"; // 发布职位入口点击

    /**
     * The jianlituijian values share zp_b_jianlituijian_weiliao. weiliao_ covers the card and
     * weiliaotanchuang_ covers the dialog, and the second begins with the first's text, so
     * startsWith on zp_b_jianlituijian_weiliao returns both.
     */
    public static final String ZP_B_JIANLITUIJIAN_WEILIAO_EXPO = "zp_b_jianlituijian_weiliao_expo";//卡片曝光

    public static final String ZP_B_JIANLITUIJIAN_WEILIAO_CLICK = "zp_b_jianlituijian_weiliao_click";//点击去撩

    public static final String ZP_B_JIANLITUIJIAN_WEILIAO_CLOSE_CLICK = "zp_b_jianlituijian_weiliao_close_click";//点击x按钮

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_EXPO = "zp_b_jianlituijian_weiliaotanchuang_expo";//弹窗曝光

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_CLOSE_CLICK = "zp_b_jianlituijian_weiliaotanchuang_close_click";//弹窗x按钮点击

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_JIANLI_CLICK = "zp_b_jianlituijian_weiliaotanchuang_jianli_click";//卡片简历

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_KAILIAO_CLICK = "zp_b_jianlituijian_weiliaotanchuang_kailiao_click";//卡片开聊按钮点击

    /**
     * zp_b_xkyd_certification_click joins the xkyd values above under the same prefix.
     */
    public static final String ZP_B_MAIN_XKYD_CERTIFICATION_CLICK = "zp_b_xkyd_certification_click";//认证信息定制

    /**
     * The ZHI_WEI_SHANG_YE fields hold b_position_management_list_zhiweishangyetanchuang_ values.
     * The promotion value ends promotion_management with no click or show suffix.
     */
    public static final String ZHI_WEI_SHANG_YE_DIALOG_SHOW = "b_position_management_list_zhiweishangyetanchuang_show";//智投上页弹窗曝光
    public static final String ZHI_WEI_SHANG_YE_DIALOG_PROMOT_MANAGE = "b_position_management_list_zhiweishangyetanchuang_promotion_management";//智投上页弹窗点击了解推广管理功能按钮
    public static final String ZHI_WEI_SHANG_YE_DIALOG_CANCEL_CLICK = "b_position_management_list_zhiweishangyetanchuang_cancel_click";//智投上页弹窗点击了关闭按钮

    /**
     * The coupon pair shares zp_b_xkyd_job_coupon_ and ends expo and click.
     */
    public static final String ZP_B_MAIN_XKYD_JOB_COUPPON_EXPO = "zp_b_xkyd_job_coupon_expo";//职位卡片内红包按钮曝光
    public static final String ZP_B_MAIN_XKYD_JOB_COUPPON_CLICK = "zp_b_xkyd_job_coupon_click";//职位卡片内红包按钮点击

    /**
     * The two AI interview card stems differ: zpb_imcard_aiInterview_ uses zpb_ and a camel-case
     * I, while zp_b_imcard_aiinterview_item_ uses zp_b_ and lower case. Neither prefix returns the
     * other's values.
     */
    public static final String ZPB_IMCARD_AIINTERVIEW_SHOW = "zpb_imcard_aiInterview_show";

    public static final String ZPB_IMCARD_AIINTERVIEW_CLICK = "zpb_imcard_aiInterview_click";

    public static final String ZP_B_IMCARD_AIINTERVIEW_ITEM_SHOW = "zp_b_imcard_aiinterview_item_show";
    public static final String ZP_B_IMCARD_AIINTERVIEW_ITEM_CLICK = "zp_b_imcard_aiinterview_item_click";

    /**
     * zpb_ai_inter_auto_open_msg_receive uses the zpb_ prefix and ends receive rather than show or
     * click.
     */
    public static final String ZPB_AI_INTER_AUTO_OPEN_MSG_RECEIVE = "zpb_ai_inter_auto_open_msg_receive";

    /**
     * The crossjob values share zp_b_position_detail_crossjob_ and end button_click, view and
     * close_button_click.
     */
    public static final String ZP_B_POSITION_DETAIL_CROSSJOB_BUTTON_CLICK = "zp_b_position_detail_crossjob_button_click";//跨行聊天区入口点击
    public static final String ZP_B_POSITION_DETAIL_CROSSJOB_VIEW = "zp_b_position_detail_crossjob_view";//跨行聊天区入口view
    public static final String ZP_B_POSITION_DETAIL_CROSSJOB_CLOSE_BUTTON_CLICK = "zp_b_position_detail_crossjob_close_button_click";//跨行聊天区入口close点击

    /**
     * The field name matches its value exactly and is written in lower case, unlike the other
     * fields. Java identifiers are case-sensitive, so references must use the lower-case name.
     */
    public static final String bjob_web_common_page = "bjob_web_common_page";

    /**
     * The field is ZCM_WEB_VIEW_TRACE, but its value is web_view_log.
     */
    public static final String ZCM_WEB_VIEW_TRACE = "web_view_log";

    /**
     * The invite card pair shares zp_invite_card_b_ and ends show and click.
     */
    public static final String ZP_INVITE_CARD_B_SHOW = "zp_invite_card_b_show";//招人首页招人卡片位
    public static final String ZP_INVITE_CARD_B_CLICK = "zp_invite_card_b_click";

    /**
     * zp_b_find_talents_rightswinds_view shares zp_b_find_talents_ with the tag area values. The
     * cvcard values share zp_b_cvcard_new_, and zp_b_cvcard_new_click is not a prefix of
     * new_call_click.
     */
    public static final String ZP_B_FIND_TALENTS_RIGHTS_WINDS_VIEW = "zp_b_find_talents_rightswinds_view";//查人标签单元曝光
    public static final String ZP_B_CVCARD_NEW_EXPO = "zp_b_cvcard_new_expo";//新简历单元曝光
    public static final String ZP_B_CVCARD_NEW_CALL_CLICK = "zp_b_cvcard_new_call_click";//拨打电话按钮点击
    public static final String ZP_B_CVCARD_NEW_CLICK = "zp_b_cvcard_new_click"; //查人列表页新简历单元点击


    //简历搜索工作台事件
    public static final String ZP_B_FINDLIST_EXPAND_EXPO = "zp_b_findlist_expand_expo";//意向职位组合单元曝光
    public static final String ZP_B_FINDLIST_EXPAND_CLICK = "zp_b_findlist_expand_click"; //意向职位组合条目点击

    /**
     * The publish tab pair differs only in show versus click after zp_b_publish_tab_.
     */
    public static final String ZP_B_PUBLISH_TAB_SHOW = "zp_b_publish_tab_show";
    public static final String ZP_B_PUBLISH_TAB_CLICK = "zp_b_publish_tab_click";


    /**
     * The 60stc values share zp_b_zhaorencai_60stc_. button_expo and button_click share
     * zp_b_zhaorencai_60stc_button_, and the page expo sits beside them.
     */
    public static final String ZP_B_ZHAORENCAI_60STC_BUTTON_EXPO = "zp_b_zhaorencai_60stc_button_expo";//60秒招人才悬浮按钮曝光
    public static final String ZP_B_ZHAORENCAI_60STC_EXPO = "zp_b_zhaorencai_60stc_expo";//60秒招人才页面曝光
    public static final String ZP_B_ZHAORENCAI_60STC_BUTTON_CLICK = "zp_b_zhaorencai_60stc_button_click";//60秒招人才悬浮按钮点击

    /**
     * The load-no-more pair ends view and click under zp_b_load_no_more_bt_.
     */
    public static final String ZP_B_LOAD_NO_MORE_BT_VIEW = "zp_b_load_no_more_bt_view";//到底底导曝光
    public static final String ZP_B_LOAD_NO_MORE_BT_CLICK = "zp_b_load_no_more_bt_click";

    /**
     * The tip pair differs only in click versus show after zp_tip_b_.
     */
    public static final String ZP_TIP_B_CLICK = "zp_tip_b_click";
    public static final String ZP_TIP_B_SHOW = "zp_tip_b_show";

    /**
     * The common sheet values share zp_b_common_sheet_. show_view, left_click, right_click and the
     * rules value make up the four sheet events.
     */
    public static final String ZP_B_COMMON_SHEET_SHOW_VIEW = "zp_b_common_sheet_show_view";
    public static final String ZP_B_COMMON_SHEET_LEFT_CLICK = "zp_b_common_sheet_left_click";
    public static final String ZP_B_COMMON_SHEET_RIGHT_CLICK = "zp_b_common_sheet_right_click";
    public static final String ZP_B_COMMON_SHEET_RULE_CLICK = "zp_b_common_sheet_rules_click";

    /**
     * The select video pair shares zcm_video_select_video_. The select photos value shares
     * zcm_video_select_, and the library finish value sits under zcm_video_video_.
     */
    public static final String ZCM_VIDEO_SELECT_VIDEO_SHOW = "zcm_video_select_video_show";//视频智能生成视频选择页
    public static final String ZCM_VIDEO_SELECT_VIDEO_CLICK = "zcm_video_select_video_click";//视频智能生成视频选择页点击按钮


    public static final String ZCM_VIDEO_SELECT_PHOTOS_SHOW = "zcm_video_select_photos_show";///视频智能生成照片选择页
    public static final String ZCM_VIDEO_VIDEO_LIBRARY_FINISH = "zcm_video_video_library_finish";///开始制作按钮点击

    /**
     * The record values share zcm_video_record_. drop_record_ and delete_section_ each have a show
     * and two clicks, and filter_click is not a prefix of filter_select_click.
     */
    public static final String ZCM_VIDEO_RECORD_SHOW = "zcm_video_record_show";///拍摄页
    public static final String ZCM_VIDEO_RECORD_CLOSE_CLICK = "zcm_video_record_close_click";///拍摄页点击关闭
    public static final String ZCM_VIDEO_RECORD_DROP_RECORD_SHOW = "zcm_video_record_drop_record_show";///放弃拍摄二次确认框
    public static final String ZCM_VIDEO_RECORD_DROP_RECORD_CONFIRM_CLICK = "zcm_video_record_drop_record_confirm_click";///确定放弃拍摄
    public static final String ZCM_VIDEO_RECORD_DROP_RECORD_CONTINUE_CLICK = "zcm_video_record_drop_record_continue_click";///继续拍摄
    public static final String ZCM_VIDEO_RECORD_FLASH_CLICK = "zcm_video_record_flash_click";///开关闪光灯
    public static final String ZCM_VIDEO_RECORD_CAMERA_SWITCH_CLICK = "zcm_video_record_camera_switch_click";///切换摄像头
    public static final String ZCM_VIDEO_RECORD_FILTER_CLICK = "zcm_video_record_filter_click";///选择滤镜
    public static final String ZCM_VIDEO_RECORD_FILTER_SELECT_CLICK = "zcm_video_record_filter_select_click";///选择滤镜具体选项
    public static final String ZCM_VIDEO_RECORD_START_CLICK = "zcm_video_record_start_click";///开始拍摄
    public static final String ZCM_VIDEO_RECORD_PAUSE_CLICK = "zcm_video_record_pause_click";///暂停拍摄
    public static final String ZCM_VIDEO_RECORD_FINISH_CLICK = "zcm_video_record_finish_click";///完成拍摄
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_CLICK = "zcm_video_record_delete_section_click";///删除片段
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_SHOW = "zcm_video_record_delete_section_show";///删除片段上一步确认框
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_RESERVE_CLICK = "zcm_video_record_delete_section_reserve_click";///不删除片段
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_CONFIRM_CLICK = "zcm_video_record_delete_section_confirm_click";///确定删除片段


    /**
     * The upload values share zcm_video_upload_. notify_view_ has a show and a click, and the back
     * field holds a value ending back_btn_clk.
     */
    public static final String ZCM_VIDEO_SET_FIRST_CLICK = "zcm_video_set_first_click";///视频封面设置
    public static final String ZCM_VIDEO_UPLOAD_SHOW = "zcm_video_upload_show";///视频上传页
    public static final String ZCM_VIDEO_UPLOAD_BACK_CLK = "zcm_video_upload_back_btn_clk";///点击回退按钮
    public static final String ZCM_VIDEO_UPLOAD_UPLOAD_CLICK = "zcm_video_upload_upload_click";///点击上传发布
    public static final String ZCM_VIDEO_UPLOAD_CANCEL_CLK = "zcm_video_upload_cancel_clk";///点击放弃发布
    public static final String ZCM_VIDEO_UPLOAD_NOTIFY_VIEW_SHOW = "zcm_video_upload_notify_view_show";///视频生成提示语补位条
    public static final String ZCM_VIDEO_UPLOAD_NOTIFY_VIEW_CLICK = "zcm_video_upload_notify_view_click";
    public static final String ZCM_VIDEO_UPLOAD_DEFAULT_TAG_UNSELECT = "zcm_video_upload_default_tag_unselect";///清空视频标签点击
    public static final String ZCM_VIDEO_UPLOAD_SUCCESS = "zcm_video_upload_success";///视频发布成功
    //视频上传自定义标签
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_SHOW = "zcm_video_upload_custom_tag_show";///添加自定义标签弹窗
    /**
     * The custom tag values share zcm_video_upload_custom_tag_ and end show, click, cancel,
     * confirm and add.
     */
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_CLICK = "zcm_video_upload_custom_tag_click";
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_CANCEL = "zcm_video_upload_custom_tag_cancel";
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_CONFIRM = "zcm_video_upload_custom_tag_confirm";
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_ADD = "zcm_video_upload_custom_tag_add";

    /**
     * 游客页公共打点
     */
    public static final String ZCM_YOUKEPAGE_SHOW = "zcm-youkepage-show";
    /**
     * These values are hyphen-separated under zcm-youkepage-. The login guide values further down
     * use underscores, as zcm_youkepage_loginguide_show, so a query on zcm-youkepage misses them
     * and one on zcm_youkepage misses these five.
     */
    public static final String ZCM_YOUKEPAGE_ZHIWEICLICK = "zcm-youkepage-zhiweiclick";
    public static final String ZCM_YOUKEPAGE_JIANLICLICK = "zcm-youkepage-jianliclick";
    public static final String ZCM_YOUKEPAGE_WODECLICK = "zcm-youkepage-wodeclick";
    public static final String ZCM_YOUKEPAGE_LIEBIAOCLICK = "zcm-youkepage-liebiaoclick";

    /**
     * One declaration defines two constants separated by a comma. Both get the same public static
     * final String modifiers, and the javadoc inside the statement applies only by position.
     */
    public static final String

        /**
         * 我的
         */
        ZCM_VISITOR_MINE_SHOW = "zcm_visitor_mine_show",
            ZCM_VISITOR_MINE_FUNCTION_PARTS_CLICK = "zcm_visitor_mine_function_parts_click";

    /**
     * The field name ends with a lower-case _click. Java identifiers are case-sensitive, so code
     * must reference ZCM_VISITOR_MINE_LOGIN_BTN_click exactly.
     */
    public static final String ZCM_VISITOR_MINE_LOGIN_BTN_click = "zcm_visitor_mine_login_btn_click";

    /**
     * The nologin dialog values share zcm_visitor_nologin_dialog_ for show and cancel. The login
     * click value begins zcm_vistor_ as written, so the shared prefix does not return it.
     */
    public static final String ZCM_VISITOR_NOLOGIN_DIALOG_SHOW = "zcm_visitor_nologin_dialog_show";
    public static final String ZCM_VISITOR_NOLOGIN_DIALOG_CANCEL_CLICK = "zcm_visitor_nologin_dialog_cancel_click";
    public static final String ZCM_VISITOR_NOLOGIN_DIALOG_LOGIN_CLICK = "zcm_vistor_nologin_dialog_login_click";

    /**
     * 简历详情页打点
     */
    public static final String ZCM_VISITOR_RESUME_DETAIL_SHOW = "zcm_visitor_resume_detail_show";
    /**
     * The resume detail values share zcm_visitor_resume_detail_. The alert values extend it with
     * alert_ for show, cancel_click and login_click.
     */
    public static final String ZCM_VISITOR_RESUME_DETAIL_ALERT_SHOW = "zcm_visitor_resume_detail_alert_show";
    public static final String ZCM_VISITOR_RESUME_DETAIL_ALERT_CANCEL_CLICK = "zcm_visitor_resume_detail_alert_cancel_click";
    public static final String ZCM_VISITOR_RESUME_DETAIL_ALERT_LOGIN_CLICK = "zcm_visitor_resume_detail_alert_login_click";

    /**
     * push落地页打点
     */
    public static final String ZCM_VISITOR_RESUME_BOTTOM_ALERT_SHOW = "zcm_visitor_resume_bottom_alert_show";

    /**
     * The bottom alert pair shares zcm_visitor_resume_bottom_alert_. The detainment alert values
     * share zcm_visitor_detainment_alert_ and end show, agree_click and cancel_click.
     */
    public static final String ZCM_VISITOR_RESUME_BOTTOM_ALERT_CLICK = "zcm_visitor_resume_bottom_alert_click";
    public static final String ZCM_VISITOR_DETAINMENT_ALERT_SHOW = "zcm_visitor_detainment_alert_show";
    public static final String ZCM_VISITOR_DETAINMENT_ALERT_AGREE_CLICK = "zcm_visitor_detainment_alert_agree_click";

    public static final String ZCM_VISITOR_DETAINMENT_ALERT_CANCEL_CLICK = "zcm_visitor_detainment_alert_cancel_click";

    /**
     * These values stand alone under their stems: vip_right_guide_btn_click and
     * withdraw_privacy_btn_click.
     */
    public static final String ZCM_VIP_RIGHT_GUIDE_BTN_CLICK = "zcm_vip_right_guide_btn_click";

    public static final String ZCM_WITHDRAW_PRIVACY_BTN_CLICK = "zcm_withdraw_privacy_btn_click";

    /**
     * The yemianweikong pair differs only in show versus click.
     */
    public static final String ZCM_YEMIANWEIKONG_SHOW = "zcm_yemianweikong_show";
    public static final String ZCM_YEMIANWEIKONG_CLICK = "zcm_yemianweikong_click";

    /**
     * 游客页公共打点 登录页面打点
     */
    public static final String

            ZCM_YOUKEPAGE_LOGINGUIDE_SHOW = "zcm_youkepage_loginguide_show",
            ZCM_YOUKEPAGE_LOGINGUIDE_CLK = "zcm_youkepage_loginguide_clk";

    /**
     * The shikan pair shares zcm_zspt_shikan_ and ends cancelbtn_click and okbtn_click.
     */
    public static final String ZCM_ZSPT_SHIKAN_CANCELBTN_CLICK = "zcm_zspt_shikan_cancelbtn_click";
    public static final String ZCM_ZSPT_SHIKAN_OKBTN_CLICK = "zcm_zspt_shikan_okbtn_click";

    /**
     * 我发布的职位 职位详情页删除按钮点击
     */
    public static final String ZCM_WB_POSITION_DETAIL_DELETE_CLICK = "zcm_wb_position_detail_delete_click";

    /**
     * IM详情页电话按钮的点击量
     */
    public static final String ZP_B_CHAT_DETAIL_CALL_BTN_CLICK = "zp_b_chat_detail_call_btn_click";

    /**
     * The extra space before the equals sign has no effect on the value. The call button pair
     * shares zp_b_chat_detail_call_btn_ and ends click and show.
     */
    public static final String ZP_B_CHAT_DETAIL_CALL_BTN_SHOW  = "zp_b_chat_detail_call_btn_show";

    /**
     * The profile pair differs only in the letter b or c after zp_b_chat_detail_.
     */
    public static final String ZP_B_CHAT_DETAIL_B_PROFILE_CLICK = "zp_b_chat_detail_b_profile_click";
    public static final String ZP_B_CHAT_DETAIL_C_PROFILE_CLICK = "zp_b_chat_detail_c_profile_click";

    /**
     * The filling number values share zp_b_chat_detail_filling_number_ and end cancel_click,
     * confirm_click and popup_show.
     */
    public static final String ZP_B_CHAT_DETAIL_FILLING_NUMBER_CANCEL_CLICK = "zp_b_chat_detail_filling_number_cancel_click";

    public static final String ZP_B_CHAT_DETAIL_FILLING_NUMBER_CONFIRM_CLICK = "zp_b_chat_detail_filling_number_confirm_click";
    public static final String ZP_B_CHAT_DETAIL_FILLING_NUMBER_POPUP_SHOW = "zp_b_chat_detail_filling_number_popup_show";

    /**
     * 换电卡入口打点
     */
    public static final String ZP_B_CHAT_DETAIL_NUMBER_MANAGE_CLICK = "zp_b_chat_detail_number_manage_click";

    /**
     * The swap values share zp_b_chat_detail_number_swap_ and end cancel_click, confirm_click and
     * show. The manage click above shares zp_b_chat_detail_number_.
     */
    public static final String ZP_B_CHAT_DETAIL_NUMBER_SWAP_CANCEL_CLICK = "zp_b_chat_detail_number_swap_cancel_click";

    public static final String ZP_B_CHAT_DETAIL_NUMBER_SWAP_CONFIRM_CLICK = "zp_b_chat_detail_number_swap_confirm_click";

    public static final String ZP_B_CHAT_DETAIL_NUMBER_SWAP_SHOW = "zp_b_chat_detail_number_swap_show";

    /**
     * zp_b_chat_detail_top_summary_click shares only zp_b_chat_detail_ with its neighbours.
     */
    public static final String ZP_B_CHAT_DETAIL_TOP_SUMMARY_CLICK = "zp_b_chat_detail_top_summary_click";

    /**
     * The resume card pair differs only in click versus show after zp_b_chat_detail_resume_card_.
     */
    public static final String ZP_B_CHAT_DETAIL_RESUME_CARD_CLICK = "zp_b_chat_detail_resume_card_click";
    public static final String ZP_B_CHAT_DETAIL_RESUME_CARD_SHOW = "zp_b_chat_detail_resume_card_show";

    /**
     * im新增任务条打点
     */
    public static final String ZP_B_CHAT_DETAIL_PHONE_EXCHANGE_CLICK = "zp_b_chat_detail_phone_exchange_click";
    /**
     * The exchange pair differs only in phone versus wechat after zp_b_chat_detail_.
     */
    public static final String ZP_B_CHAT_DETAIL_WECHAT_EXCHANGE_CLICK = "zp_b_chat_detail_wechat_exchange_click";

    /**
     * zcm_visitor_job_click_to_gateway_page shares zcm_visitor_ with the visitor values above but
     * ends with a page name instead of a click or show suffix.
     */
    public static final String ZCM_VISITOR_JOB_CLICK_TO_GATEWAY_PAGE = "zcm_visitor_job_click_to_gateway_page"; // 游客页点击求职到大厅网关打点

    /**
     * The yxyd pair differs only in click versus show.
     */
    public static final String ZCM_YXYD_CLICK = "zcm_yxyd_click";

    public static final String ZCM_YXYD_SHOW = "zcm_yxyd_show";

    /**
     * The zd pair shares zcm_zd_ljtg_ and ends show and click.
     */
    public static final String ZCM_ZD_LJTG_SHOW = "zcm_zd_ljtg_show";
    public static final String ZCM_ZD_LJTG_CLICK = "zcm_zd_ljtg_click";

    /**
     * The tuijiantiao pair differs only in show versus click after zcm_zwgailan_tuijiantiao_.
     */
    public static final String ZCM_ZWGAILAN_TUIJIANTIAO_SHOW = "zcm_zwgailan_tuijiantiao_show";
    public static final String ZCM_ZWGAILAN_TUIJIANTIAO_CLICK = "zcm_zwgailan_tuijiantiao_click";

    /**
     * The field is ZCM_ZWGL_MORECHOICE_CLICK, but its value is
     * zcm_zwgl_selectproduct_morechoice_click, with selectproduct_ between zwgl_ and morechoice.
     */
    public static final String ZCM_ZWGL_MORECHOICE_CLICK="zcm_zwgl_selectproduct_morechoice_click";


    /**
     * These values are the lower-case forms of their field names. The wdjf values share zcm_wdjf_
     * and each ends in andj.
     */
    public static final String ZCM_YYPH_YDTC="zcm_yyph_ydtc";
    public static final String ZCM_WDJF_ZQJFANDJ="zcm_wdjf_zqjfandj";
    public static final String ZCM_WDJF_TJSPANDJ="zcm_wdjf_tjspandj";
    public static final String ZCM_WDJF_JFMXANDJ="zcm_wdjf_jfmxandj";
    public static final String ZCM_WDJF_JFSCANDJ="zcm_wdjf_jfscandj";
    /**
     * The wcrwtz pair shares zcm_wcrwtz_dbtc and differs only in dj versus zx.
     */
    public static final String ZCM_WCRWTZ_DBTCDJ="zcm_wcrwtz_dbtcdj";

    public static final String ZCM_WCRWTZ_DBTCZX="zcm_wcrwtz_dbtczx";
}
