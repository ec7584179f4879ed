/*
 * Collects fixed string keys for tracking points, grouped mainly by value prefix: "zpb_remote_",
 * "zpb_common_video_", "zpb_audit_" and "zpb_self_audit_", plus a few "zp_b_" keys. All members
 * are static final String literals, so Java inlines each value into the classes that read it, and
 * a changed value only reaches them after they are recompiled. Most values are the constant name
 * in lower case. ZPB_AUDIT_SELF_BACK_BUTTON_CLICK and ZPB_SELF_AUDIT_BACK_CLICK hold the same
 * string, so records made with either cannot be told apart.
 */
package com.dortefen.jobb.audit.config;

/**
 * @描述：埋点常量
 */
public class TraceLogData {

    //    企业实名认证
    public static final String ZP_B_AUDIT = "zp_b_enterprise_audit";

    public static final String ZPB_REMOTE_FACADE_AI_RESULT = "zpb_remote_facade_ai_result";

    /**
     * From here down to the permission key, every value starts with "zpb_remote_", so a prefix
     * filter on that string selects them together with the AI result key above.
     */
    public static final String ZPB_REMOTE_READY_ALERT_SHOW = "zpb_remote_ready_alert_show";
    public static final String ZPB_REMOTE_BACKWARD_CLICK = "zpb_remote_backward_click";
    public static final String ZPB_REMOTE_FORMAL_ENTER = "zpb_remote_formal_enter";
    public static final String ZPB_REMOTE_PERMISSION_NOT_OPEN = "zpb_remote_permission_not_open";
    /**
     * Page-level keys use "zp_b_", with an underscore after zp, and end in "_page", unlike the
     * "zpb_" event keys; a filter on "zpb_remote_" misses this one.
     */
    public static final String ZP_B_AI_REMOTE_PAGE = "zp_b_ai_remote_page";


    /**
     * Same "zp_b_..._page" shape as the remote page key, while the common-video event keys around
     * it share the separate prefix "zpb_common_video_".
     */
    public static final String ZP_B_AI_COMMON_VIDEO_PAGE = "zp_b_ai_common_video_page";

    //    进入普通视频弹窗页面
    public static final String ZPB_COMMON_VIDEO_ENTER = "zpb_common_video_enter";
    /**
     * Each common-video key is "zpb_common_video_" plus an action part such as "play_pause" or
     * "load_fail", so only the suffix after that prefix varies.
     */
    public static final String ZPB_COMMON_VIDEO_BACK = "zpb_common_video_back";
    public static final String ZPB_COMMON_VIDEO_PLAY_START = "zpb_common_video_play_start";
    public static final String ZPB_COMMON_VIDEO_PLAY_RESUME = "zpb_common_video_play_resume";
    public static final String ZPB_COMMON_VIDEO_PLAY_DRAG = "zpb_common_video_play_drag";
    public static final String ZPB_COMMON_VIDEO_PLAY_PAUSE = "zpb_common_video_play_pause";
    public static final String ZPB_COMMON_VIDEO_PLAY_COMPLETE = "zpb_common_video_play_complete";
    public static final String ZPB_COMMON_VIDEO_APP_BACKGROUND = "zpb_common_video_app_background";
    public static final String ZPB_COMMON_VIDEO_LOAD_FAIL = "zpb_common_video_load_fail";

    /**
     * A third "zp_b_..._page" key; the two click keys after it start with
     * "zpb_remote_guide_video_", so they fall under the remote prefix group.
     */
    public static final String ZP_B_AI_GUIDE_VIDEO_PAGE = "zp_b_ai_guide_video_page";
    public static final String ZPB_REMOTE_GUIDE_VIDEO_START_CLICK = "zpb_remote_guide_video_start_click";
    public static final String ZPB_REMOTE_GUIDE_VIDEO_REPLAY_CLICK = "zpb_remote_guide_video_replay_click";

    /**
     * Material keys use two prefixes, "zpb_remote_material_" for the select pair and
     * "zpb_remote_guide_sheet_material_" for the sheet pair, so gathering all of them needs a
     * substring match on "material", not a prefix match.
     */
    public static final String ZPB_REMOTE_MATERIAL_SELECT_VIEW = "zpb_remote_material_select_view";
    public static final String ZPB_REMOTE_MATERIAL_SELECT = "zpb_remote_material_select";
    public static final String ZPB_REMOTE_GUIDE_SHEET_MATERIAL_SHOW = "zpb_remote_guide_sheet_material_show";
    public static final String ZPB_REMOTE_MUTI_PIC_UPLOAD_CLICK = "zpb_remote_muti_pic_upload_click";
    public static final String ZPB_REMOTE_GUIDE_SHEET_MATERIAL_CLOSE_CLICK = "zpb_remote_guide_sheet_material_close_click";
    public static final String ZPB_REMOTE_PROLOGUE_MATERIAL_GUIDE_CLICK = "zpb_remote_prologue_material_guide_click";
    public static final String ZPB_REMOTE_MANUAL_BOOK_CLICK = "zpb_remote_manual_book_click";
    public static final String ZPB_REMOTE_DIGITAL_GREETING = "zpb_remote_digital_greeting";
    public static final String ZPB_REMOTE_EXAMPLE_CLICK = "zpb_remote_example_click";
    public static final String ZPB_REMOTE_EXIT_FORCE_CLICK = "zpb_remote_exit_force_click";
    public static final String ZPB_REMOTE_CALL_END_CLICK = "zpb_remote_call_end_click";
    public static final String ZPB_REMOTE_SUPPORT_SKIP_CLICK = "zpb_remote_support_skip_click";
    public static final String ZPB_REMOTE_SUPPORT_REASON_SHOW = "zpb_remote_support_reason_show";
    public static final String ZPB_REMOTE_1MIN_NO_REPLY = "zpb_remote_1min_no_reply";
    public static final String ZPB_REMOTE_3MIN_AUTO_END = "zpb_remote_3min_auto_end";

    /**
     * Shares "zpb_remote_prologue_" with the material and door guide click keys, so all three
     * match that prefix.
     */
    public static final String ZPB_REMOTE_PROLOGUE_VOICE_BAR_SHOW = "zpb_remote_prologue_voice_bar_show";

    /**
     * Door keys mirror the material guide keys: one "prologue_..._guide_click" entry, then a
     * "guide_sheet_door_" show key and close-click key.
     */
    public static final String ZPB_REMOTE_PROLOGUE_DOOR_GUIDE_CLICK = "zpb_remote_prologue_door_guide_click";
    public static final String ZPB_REMOTE_GUIDE_SHEET_DOOR_SHOW = "zpb_remote_guide_sheet_door_show";
    public static final String ZPB_REMOTE_GUIDE_SHEET_DOOR_CLOSE_CLICK = "zpb_remote_guide_sheet_door_close_click";

    /**
     * Shares "zpb_remote_digital_" with the greeting and shoot-guide keys, so one prefix filter
     * returns all three.
     */
    public static final String ZPB_REMOTE_DIGITAL_LAUNCH_RESULT = "zpb_remote_digital_launch_result";

    public static final String ZPB_REMOTE_DIGITAL_SHOOT_GUIDE = "zpb_remote_digital_shoot_guide";

    // 实名认证
    public static final String ZPB_AUDIT_USE_CAMERA = "zpb_audit_use_camera"; //拍照
    /**
     * The value is the camera key above with "_cancel" appended, so a prefix match on
     * "zpb_audit_use_camera" returns both.
     */
    public static final String ZPB_AUDIT_USE_CAMERA_CANCEL = "zpb_audit_use_camera_cancel"; //取消拍照

    //公司实名认证的时候点击城市
    public static final String ZPB_AUDIT_PLACE_CITY_CHOOSED_CLICK = "zpb_audit_place_city_choosed_click";


    //实名数字人 地址编辑页填写后下一页按钮
    public static final String ZPB_AUDIT_EDIT_CLOSE = "zpb_audit_edit_close";

    //实名进入默认地址列表
    public static final String ZPB_AUDIT_CITY_LIST_EXPO = "zpb_audit_city_list_expo";

    //选择工作地点 文案提示点击
    public static final String AUDIT_ADDRESS_CLICK = "zpb_audit_address_click";
    /**
     * The address-click key above lacks ZPB_ in its name, yet like this one its value starts
     * "zpb_audit_"; the constant prefix does not predict the value prefix.
     */
    public static final String ZPB_AUDIT_CHOOSE_PLACE_EXPO = "zpb_audit_choose_place_expo";


    /**
     * "zpb_audit_choose_place_" keys run on to the choose-place sure click, with the
     * "zpb_audit_area_" keys interleaved between them.
     */
    public static final String ZPB_AUDIT_CHOOSE_PLACE_AREA_CLICK = "zpb_audit_choose_place_area_click";

    public static final String ZPB_AUDIT_AREA_AREA_ITEM_CLICK = "zpb_audit_area_area_item_click";

    public static final String ZPB_AUDIT_AREA_BUSI_ITEM_CLICK = "zpb_audit_area_busi_item_click";

    public static final String ZPB_AUDIT_AREA_SURE_CLICK = "zpb_audit_area_sure_click";

    public static final String ZPB_AUDIT_AREA_EXPO = "zpb_audit_area_expo";

    /**
     * Sits under "zpb_audit_choose_place_", not under the "zpb_audit_choose_work_place_" group
     * below, even though it mentions a work address.
     */
    public static final String ZPB_AUDIT_CHOOSE_PLACE_WORK_ADDRESS_CLICK = "zpb_audit_choose_place_work_address_click";

    public static final String ZPB_AUDIT_CHOOSE_PLACE_SURE_CLICK = "zpb_audit_choose_place_sure_click";

    //  选择工作地点页面
    public static final String ZPB_AUDIT_CHOOSE_WORK_PLACE_EXPO = "zpb_audit_choose_work_place_expo";

    /**
     * Because "work_" comes before "place", "zpb_audit_choose_place_" is not a prefix of these
     * values, and filters for the two groups do not overlap.
     */
    public static final String ZPB_AUDIT_CHOOSE_WORK_PLACE_SEARCH_CLICK = "zpb_audit_choose_work_place_search_click";


    public static final String ZPB_AUDIT_CHOOSE_WORK_PLACE_SURE_CLICK = "zpb_audit_choose_work_place_sure_click";


    public static final String ZPB_AUDIT_CHOOSE_WORK_PLACE_CITY_CLICK = "zpb_audit_choose_work_place_city_click";

    //    公司地址识别结果弹框
    public static final String ZPB_AUDIT_AI_DIALOG_SHOW = "zpb_audit_ai_dialog_show"; // 地址识别结果

    /**
     * This value ends "click_close" while the continue and accept keys end "_click", so a suffix
     * filter on "_click" misses it.
     */
    public static final String ZPB_AUDIT_AI_DIALOG_CLICK_CLOSE = "zpb_audit_ai_dialog_click_close"; // 公司地址识别结果弹窗-× 点击

    public static final String ZPB_AUDIT_AI_DIALOG_CONTINUE_CLICK = "zpb_audit_ai_dialog_continue_click"; // 公司地址识别结果弹窗-继续编辑地址 点击

    public static final String ZPB_AUDIT_AI_DIALOG_ACCEPT_CLICK = "zpb_audit_ai_dialog_accept_click"; // 公司地址识别结果弹窗-确认提交地址 点击

    /*==========B端实名认证提交信息 埋点==========*/
    //自助认证填写页浏览
    public static final String ZPB_AUDIT_SELF_PAGE_SHOW = "zpb_self_audit_apply_page_show";

    //自助认证电子资讯填写页提交按钮点击
    public static final String ZPB_AUDIT_SELF_SUBMIT_BUTTON_CLICK = "zpb_self_audit_submit_click";

    //其他认证页面头部左侧返回按钮点击
    public static final String ZPB_AUDIT_SELF_BACK_BUTTON_CLICK = "zpb_self_audit_back_click";

    //再次申请弹窗 点击放弃
    public static final String ZPB_AUDIT_SUBMIT_CANCELBTN_CLICK = "zpb_self_audit_submit_cancelbtn_click";

    //提示点击确认提交
    public static final String ZPB_AUDIT_SELF_SUBMIT_DIALOG_SHOW = "zpb_self_audit_submit_dialog_show";

    //点击再次申请浏览
    public static final String ZPB_AUDIT_AGAIN_APPLY_SHOW = "zpb_audit_again_apply_show";

    //点击再次申请弹窗 点击确定
    public static final String ZPB_AUDIT_AGAIN_APPLY_CLICK = "zpb_audit_again_apply_click";

    /**
     * In this block, names begin ZPB_AUDIT_ or ZPB_AUDIT_SELF_, but every value except the
     * again-apply pair begins "zpb_self_audit_", e.g. "zpb_self_audit_submit_okbtn_click", paired
     * with the cancel key "zpb_self_audit_submit_cancelbtn_click".
     */
    public static final String ZPB_AUDIT_SELF_SUBMIT_DIALOG_OK_CLICK = "zpb_self_audit_submit_okbtn_click";

    /*==========B端自助认证新版 埋点==========*/
    //返回按钮点击
    public static final String ZPB_SELF_AUDIT_BACK_CLICK = "zpb_self_audit_back_click";
    //文字识别入口
    public static final String ZPB_SELF_AUDIT_TEXT_CLICK = "zpb_self_audit_text_click";
    //选项入口
    public static final String ZPB_SELF_AUDIT_OPT_CLICK = "zpb_self_audit_opt_click";
    //添加照片入口
    public static final String ZPB_SELF_AUDIT_ADDPIC_CLICK = "zpb_self_audit_addpic_click";
    //下一步点击
    public static final String ZPB_SELF_AUDIT_NEXT_CLICK = "zpb_self_audit_next_click";
    //使用相机点击
    public static final String ZPB_SELF_AUDIT_USE_CAMERA = "zpb_self_audit_use_camera";
    //使用相机点击-无图片，点击取消
    public static final String ZPB_SELF_AUDIT_USE_CAMERA_CLICK_CANCEL = "zpb_self_audit_use_camera_click_cancel";
    //使用相机点击-无图片，点击重新选择
    public static final String ZPB_SELF_AUDIT_USE_CAMERA_CLICK_CONFIRM = "zpb_self_audit_use_camera_click_confirm";
    //拍照指南页展示
    public static final String ZPB_SELF_AUDIT_PHOTO_DEMO_OPEN = "zpb_self_audit_photo_demo_open";
//    拍照指南-点击好的
    public static final String ZPB_SELF_AUDIT_PHOTO_DEMO_OK = "zpb_self_audit_photo_demo_ok";
    //拍照指南-点击我知道了
    public static final String ZPB_SELF_AUDIT_PHOTO_DEMO_OK_CAMERA = "zpb_self_audit_photo_demo_ok_camera";
    //拍照指南-点击关闭
    public static final String ZPB_SELF_AUDIT_PHOTO_DEMO_PAGE_CLOSE = "zpb_self_audit_photo_demo_page_close";
    //拍照指南-点击×
    public static final String ZPB_SELF_AUDIT_PHOTO_DEMO_CLICK_CLOSE = "zpb_self_audit_photo_demo_click_close";
    //再次申请弹窗-点击放弃
    public static final String ZPB_SELF_AUDIT_REAPPLY_CANCELBTN_CLICK = "zpb_self_audit_reapply_cancelbtn_click";
    //再次申请弹窗-点击确定
    public static final String ZPB_SELF_AUDIT_REAPPLY_OKBTN_CLICK = "zpb_self_audit_reapply_okbtn_click";
}
