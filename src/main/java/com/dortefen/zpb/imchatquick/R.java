package com.dortefen.zpb.imchatquick;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int side_scale = 2130969743;
        public static final int spacing = 2130969756;
        public static final int zpb_quick_avatarSize = 2130970153;

        private attr() {
        }
    }

    public static final class color {
        public static final int c_ffffff_40 = 2131099759;
        public static final int c_ffffff_60 = 2131099760;
        public static final int jobb_bg_color = 2131100552;
        public static final int jobb_font_d1_color = 2131100553;
        public static final int jobb_font_d2_color = 2131100554;
        public static final int jobb_font_d3_color = 2131100555;
        public static final int jobb_font_d4_color = 2131100556;
        public static final int jobb_font_l_color = 2131100557;
        public static final int jobb_gradientbtn_1_color_end = 2131100558;
        public static final int jobb_gradientbtn_1_color_start = 2131100559;
        public static final int jobb_gradientbtn_color_end = 2131100560;
        public static final int jobb_gradientbtn_color_start = 2131100561;
        public static final int jobb_im_quick_bg = 2131100566;
        public static final int jobb_im_quick_bg_end = 2131100567;
        public static final int jobb_im_quick_bg_start = 2131100568;
        public static final int jobb_im_quick_unread = 2131100569;
        public static final int jobb_line_color = 2131100570;
        public static final int jobb_outline_color = 2131100571;
        public static final int jobb_primary_color = 2131100573;
        public static final int jobb_quaternary_color = 2131100576;
        public static final int jobb_secondory_3_color = 2131100579;
        public static final int jobb_secondory_color = 2131100580;
        public static final int jobb_tertiary_color = 2131100581;
        public static final int zpb_resume_phone_number_dark = 2131101317;

        private color() {
        }
    }

    public static final class drawable {
        public static final int clean_all_text = 2131231518;
        public static final int ic_quick_back = 2131232469;
        public static final int ic_greet_headbar_pop_bg = 2131232427;
        public static final int ic_quick_age = 2131232467;
        public static final int ic_quick_arrow_right = 2131232468;
        public static final int ic_quick_cyy_edit = 2131232470;
        public static final int ic_quick_down = 2131232471;
        public static final int ic_quick_education = 2131232472;
        public static final int ic_quick_experiences = 2131232473;
        public static final int ic_quick_unfit = 2131232478;
        public static final int icon_add_gray = 2131232517;
        public static final int icon_add_orange = 2131232518;
        public static final int icon_reply_delete = 2131232786;
        public static final int icon_reply_edit = 2131232787;
        public static final int im_text_item_left = 2131232921;
        public static final int man_header_icon = 2131233672;
        public static final int quick_empty_bg = 2131233997;
        public static final int shape_bg_eeeeef = 2131234156;
        public static final int shape_bg_f5f5f5_12dp = 2131234157;
        public static final int shape_bg_ffe0da_fafafa = 2131234158;
        public static final int shape_bg_ffffff_12dp = 2131234159;
        public static final int shape_bg_jobb_bg_color_solid_12dp = 2131234160;
        public static final int shape_bg_jobb_ececec_12dp = 2131234161;
        public static final int shape_bg_jobb_primary_8dp = 2131234162;
        public static final int shape_bg_jobb_primary_solid_9dp = 2131234163;
        public static final int shape_btn_f6893a_ff552e_8dp = 2131234168;
        public static final int shape_red_dot_ff552e = 2131234181;
        public static final int zpb_im_quick_btn_goto_gray = 2131234967;
        public static final int zpb_im_quick_top_bg = 2131234968;
        public static final int zpb_quick_bg_insurance_tag = 2131235405;
        public static final int zpb_quick_card_resume_call = 2131235406;
        public static final int zpb_quick_card_resume_profession = 2131235407;
        public static final int zpb_quick_card_resume_school = 2131235408;
        public static final int zpb_quick_ic_arrow_small = 2131235409;
        public static final int zpb_quick_ic_close = 2131235410;
        public static final int zpb_quick_ic_describe_tip = 2131235411;
        public static final int zpb_quick_ic_dialog_close = 2131235412;
        public static final int zpb_quick_ic_greet_question = 2131235413;
        public static final int zpb_quick_ic_help = 2131235414;
        public static final int zpb_quick_ic_select_job_right = 2131235415;
        public static final int zpb_quick_ic_switch_button = 2131235416;
        public static final int zpb_quick_ic_switch_off = 2131235417;
        public static final int zpb_quick_ic_switch_on = 2131235418;
        public static final int zpb_quick_icon_sys_action_right_black_arrow = 2131235419;
        public static final int zpb_quick_im_express_reply_order = 2131235420;
        public static final int zpb_quick_item_quick_user_head1 = 2131235421;
        public static final int zpb_quick_item_quick_user_head2 = 2131235422;
        public static final int zpb_quick_job_corner_8dp = 2131235423;
        public static final int zpb_quick_msg_left_bg = 2131235424;
        public static final int zpb_quick_msg_right_bg = 2131235425;
        public static final int zpb_quick_msg_to_chat_detail = 2131235426;
        public static final int zpb_quick_right_arrow = 2131235427;
        public static final int zpb_quick_workbench_right_arrow = 2131235428;
        public static final int zpb_search_no_data = 2131235511;
        public static final int zpb_sys_actb_common_ic_help = 2131235561;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ask_mgr_top_back_btn = 2131296579;
        public static final int ask_mgr_top_sort_btn = 2131296580;
        public static final int ask_top_back_btn = 2131296581;
        public static final int ask_top_right_btn = 2131296582;
        public static final int barrier_rt = 2131296664;
        public static final int btn_right_top = 2131296860;
        public static final int card_btn_interview = 2131296955;
        public static final int card_btn_jump_chat = 2131296956;
        public static final int card_btn_unfit = 2131296957;
        public static final int card_data_layout = 2131296960;
        public static final int card_im_chat = 2131296962;
        public static final int card_im_header_sdv = 2131296963;
        public static final int card_im_job_tv = 2131296964;
        public static final int card_im_name_tv = 2131296965;
        public static final int card_im_online_status = 2131296966;
        public static final int card_im_resume_btn = 2131296967;
        public static final int card_im_tip_detail = 2131296968;
        public static final int card_im_top_name_layout = 2131296969;
        public static final int cl_quick_reply_reward = 2131297147;
        public static final int cl_reply_tip_layout = 2131297148;
        public static final int clickView = 2131297152;
        public static final int comm_dialog_btn = 2131297379;
        public static final int comm_dialog_btn_left = 2131297381;
        public static final int comm_dialog_btn_lr_layout = 2131297382;
        public static final int comm_dialog_btn_right = 2131297383;
        public static final int comm_dialog_close_btn = 2131297384;
        public static final int comm_dialog_content = 2131297385;
        public static final int comm_dialog_title = 2131297387;
        public static final int containerLinear = 2131297762;
        public static final int edit_text = 2131297979;
        public static final int empty_img = 2131298001;
        public static final int empty_text = 2131298005;
        public static final int head_bar = 2131298488;
        public static final int head_bar_bottom_hint_view = 2131298489;
        public static final int head_bar_left_button = 2131298491;
        public static final int head_bar_right_button = 2131298494;
        public static final int head_bar_subtitle_tv = 2131298497;
        public static final int head_bar_text_view = 2131298498;
        public static final int head_bar_title_layout = 2131298499;
        public static final int head_container = 2131298500;
        public static final int im_block_empty = 2131298593;
        public static final int im_block_rv = 2131298594;
        public static final int im_block_top_back = 2131298595;
        public static final int im_progress_bar = 2131298624;
        public static final int im_progress_text_view = 2131298625;
        public static final int imb_item_btn_remove = 2131298657;
        public static final int imb_item_sdv_head = 2131298658;
        public static final int imb_item_second_layout = 2131298659;
        public static final int imb_item_tv_desc = 2131298660;
        public static final int imb_item_tv_name = 2131298661;
        public static final int imb_item_tv_target_city = 2131298662;
        public static final int imb_item_tv_target_salary = 2131298663;
        public static final int img_clear = 2131298674;
        public static final int img_reply_drag = 2131298703;
        public static final int insurance_arrow = 2131298772;
        public static final int insurance_des = 2131298773;
        public static final int insurance_layout = 2131298774;
        public static final int insurance_tip_txt_view = 2131298775;
        public static final int item_add_icon = 2131298817;
        public static final int item_add_text = 2131298818;
        public static final int iv_reply_tip_close = 2131299010;
        public static final int iv_resume_card_call = 2131299011;
        public static final int iv_right_arrow = 2131299014;
        public static final int iv_to_chat_detail = 2131299049;
        public static final int job_ji_jian_publish_info_edit = 2131299472;
        public static final int job_ji_jian_publish_job_info_headbar = 2131299474;
        public static final int job_publish_tip = 2131299746;
        public static final int layout_body = 2131300070;
        public static final int layout_empty_view = 2131300119;
        public static final int layout_error = 2131300120;
        public static final int left_recyclerview = 2131300241;
        public static final int linearLayout = 2131300279;
        public static final int ll_main_title = 2131300437;
        public static final int loop_avatar = 2131300558;
        public static final int mark_recycler_view = 2131300605;
        public static final int no_data_layout = 2131300860;
        public static final int progress_ly = 2131301314;
        public static final int quick_card_rv = 2131301436;
        public static final int quick_msg_txt = 2131301447;
        public static final int quick_resume_card_view = 2131301449;
        public static final int quick_title_layout = 2131301452;
        public static final int quick_title_un_handle_num_tv = 2131301453;
        public static final int quick_top_back = 2131301454;
        public static final int rc_flow_remark_type = 2131301466;
        public static final int recycler_view = 2131301544;
        public static final int remind_check = 2131301566;
        public static final int replay_msg_list = 2131301579;
        public static final int replay_txt = 2131301580;
        public static final int resp_rate_enter_arrow_iv = 2131301607;
        public static final int resp_rate_enter_count_tv = 2131301608;
        public static final int resp_rate_enter_layout = 2131301609;
        public static final int resp_rate_enter_user_head1 = 2131301610;
        public static final int resp_rate_enter_user_head2 = 2131301611;
        public static final int resp_rate_help_btn = 2131301612;
        public static final int resp_rate_process_bar = 2131301613;
        public static final int resp_rate_process_layout = 2131301614;
        public static final int resp_rate_process_tv = 2131301615;
        public static final int resume_card_bottom_container = 2131301631;
        public static final int resume_card_call = 2131301632;
        public static final int resume_card_job_name = 2131301633;
        public static final int resume_card_name = 2131301634;
        public static final int resume_card_personal_info = 2131301635;
        public static final int resume_card_phone_bg = 2131301636;
        public static final int resume_card_phone_number = 2131301637;
        public static final int resume_card_profession = 2131301638;
        public static final int resume_card_profession_info = 2131301639;
        public static final int resume_card_school = 2131301640;
        public static final int right_recyclerview = 2131301707;
        public static final int rootView = 2131301786;
        public static final int sd_quick_reply_reward = 2131301874;
        public static final int sd_reply_tip_image_0 = 2131301875;
        public static final int sd_reply_tip_image_1 = 2131301876;
        public static final int select_item = 2131301978;
        public static final int select_job_item_right = 2131301979;
        public static final int select_job_item_tv = 2131301980;
        public static final int sendcard_check = 2131302009;
        public static final int sendcard_container = 2131302010;
        public static final int setting_fast_message_content = 2131302018;
        public static final int setting_fast_message_edit_layout = 2131302019;
        public static final int srl_root = 2131302135;
        public static final int sv_container = 2131302212;
        public static final int textViewLeft = 2131302377;
        public static final int textViewRight = 2131302378;
        public static final int tv_add_greet = 2131302587;
        public static final int tv_cotent = 2131302748;
        public static final int tv_jump_btn = 2131302934;
        public static final int tv_main_title = 2131302953;
        public static final int tv_random_title = 2131303052;
        public static final int tv_refersh = 2131303068;
        public static final int tv_reply_tip_defi_desc = 2131303071;
        public static final int tv_reply_tip_desc = 2131303072;
        public static final int tv_reply_tip_subtitle_0 = 2131303073;
        public static final int tv_reply_tip_subtitle_1 = 2131303074;
        public static final int tv_reply_tip_title = 2131303075;
        public static final int tv_sendcard_title = 2131303115;
        public static final int tv_sub_title = 2131303135;
        public static final int tv_sub_title_help = 2131303136;
        public static final int tv_tip = 2131303171;
        public static final int tv_update_greet = 2131303208;
        public static final int txt_count = 2131303276;
        public static final int txt_count_max = 2131303277;
        public static final int txt_reply_content = 2131303333;
        public static final int txt_reply_delete = 2131303335;
        public static final int txt_reply_delete_icon = 2131303336;
        public static final int txt_reply_edit = 2131303337;
        public static final int txt_reply_edit_icon = 2131303338;
        public static final int v_reply_tip_divider_0 = 2131303526;
        public static final int v_reply_tip_divider_1 = 2131303527;
        public static final int words_number = 2131303808;
        public static final int words_number_max = 2131303809;
        public static final int zpb_quick_ai_chat = 2131304011;

        private id() {
        }
    }

    public static final class layout {
        public static final int act_im_block_list = 2131492892;
        public static final int activity_chat_quick_handler = 2131492914;
        public static final int layout_chat_quick_card = 2131494278;
        public static final int layout_empty_view = 2131494293;
        public static final int layout_head_bar = 2131494297;
        public static final int layout_im_block_list_item = 2131494298;
        public static final int layout_item_select_job = 2131494305;
        public static final int zpb_card_replay_item = 2131494812;
        public static final int zpb_quick_activity_common_ask_edit = 2131494983;
        public static final int zpb_quick_activity_common_ask_mgr = 2131494984;
        public static final int zpb_quick_activity_custom_greet = 2131494985;
        public static final int zpb_quick_activity_greet_poplayout = 2131494986;
        public static final int zpb_quick_activity_greeting_list = 2131494987;
        public static final int zpb_quick_activity_greetings_list = 2131494988;
        public static final int zpb_quick_busy_progress_dialog = 2131494989;
        public static final int zpb_quick_chat_list_work_bench = 2131494990;
        public static final int zpb_quick_comm_center_dialog = 2131494991;
        public static final int zpb_quick_im_flow_filter_popup_layout_item = 2131494992;
        public static final int zpb_quick_item_greet_left = 2131494993;
        public static final int zpb_quick_item_greet_right = 2131494994;
        public static final int zpb_quick_job_b_card_resume = 2131494995;
        public static final int zpb_quick_layout_commask_add = 2131494996;
        public static final int zpb_quick_layout_commask_normal = 2131494997;
        public static final int zpb_quick_layout_im_flow_filter = 2131494998;
        public static final int zpb_quick_layout_resp_rate = 2131494999;
        public static final int zpb_quick_msg_left = 2131495000;
        public static final int zpb_quick_msg_left_resume = 2131495001;
        public static final int zpb_quick_msg_right = 2131495002;
        public static final int zpb_quick_msg_right_resume = 2131495003;
        public static final int zpb_quick_progress_dialog = 2131495004;
        public static final int zpb_quick_reply_query_dialog = 2131495005;
        public static final int zpb_quick_reply_reward_dialog = 2131495006;
        public static final int zpb_quick_reply_tips_dialog = 2131495007;

        private layout() {
        }
    }

    public static final class string {
        public static final int zpb_quick_loading_tip = 2131823734;

        private string() {
        }
    }

    public static final class style {
        public static final int zpb_quick_job_dialog_common = 2131887305;
        public static final int zpb_quick_job_dialog_common_transparent = 2131887306;
        public static final int zpb_quick_loading_dialog = 2131887307;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] MultiplePageRecyclerView = new int[]{2130969743, 2130969756};
        public static final int MultiplePageRecyclerView_side_scale = 0;
        public static final int MultiplePageRecyclerView_spacing = 1;
        public static final int zpb_quick_LoopScrollAvatar_zpb_quick_avatarSize = 0;
        public static final int[] zpb_quick_LoopScrollAvatar = new int[]{2130970153};

        private styleable() {
        }
    }
}
