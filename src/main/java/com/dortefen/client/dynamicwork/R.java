package com.dortefen.client.dynamicwork;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820629;

        private string() {
        }
    }

    public static final class color {

        public static final int transparent = 2131100961;

        public static final int jobb_primary_color = 2131100573;

        public static final int jobb_secondory_color = 2131100580;

        public static final int jobb_tertiary_color = 2131100581;

        public static final int jobb_quaternary_color = 2131100576;

        public static final int jobb_line_color = 2131100570;

        public static final int jobb_outline_color = 2131100571;

        public static final int jobb_outline_l2_color = 2131100572;

        public static final int jobb_bg_color = 2131100552;

        public static final int jobb_gradientbtn_1_color_start = 2131100559;

        public static final int jobb_gradientbtn_1_color_end = 2131100558;

        public static final int jobb_gradientbtn_color_end = 2131100560;

        public static final int jobb_gradientbtn_color_start = 2131100561;

        public static final int jobb_font_d1_color = 2131100553;

        public static final int jobb_font_d2_color = 2131100554;

        public static final int jobb_font_d3_color = 2131100555;

        public static final int jobb_font_d4_color = 2131100556;

        public static final int jobb_font_l_color = 2131100557;

        public static final int jobb_white_color = 2131100582;

        public static final int job_company_sending_textcolor_selector = 2131100491;

        private color() {
        }
    }

    public static final class drawable {

        public static final int job_kuaizhao_tip_background = 2131233169;

        public static final int tab_ganji_privilege_background = 2131234377;

        public static final int job_blue_bg = 2131233026;

        public static final int item_selected_corner = 2131232995;

        public static final int job_edit_common_bg = 2131233092;

        public static final int kz_blue_background = 2131233433;

        public static final int ic_bc_switch = 2131232360;

        public static final int job_company_sending_selector = 2131233059;

        public static final int company_sending_close = 2131232091;

        public static final int company_sending_open = 2131232092;

        public static final int job_yellow_button_no_corner = 2131233427;

        public static final int job_my_vip_level_arrow = 2131233221;

        public static final int level_silver_card_text_bg = 2131233452;

        public static final int level_gold_card_text_bg = 2131233450;

        public static final int level_platinum_card_text_bg = 2131233451;

        public static final int level_diamond_card_text_bg = 2131233449;

        public static final int level_crown_card_text_bg = 2131233448;

        public static final int level_bronze_card_text_bg = 2131233445;

        public static final int my_privilege_button_background = 2131233734;

        public static final int bronze_upgrade_button_background = 2131231289;

        public static final int silver_upgrade_button_background = 2131234215;

        public static final int gold_upgrade_button_background = 2131232308;

        public static final int diamond_upgrade_button_background = 2131232155;

        public static final int platinum_upgrade_button_background = 2131233953;

        public static final int level_card_op_tv_bg = 2131233446;

        public static final int level_card_right_arrow = 2131233447;

        public static final int card_crown = 2131231368;
        public static final int card_crown_bottom_bg = 2131231369;

        public static final int card_gold = 2131231372;
        public static final int card_gold_bottom_bg = 2131231373;

        public static final int card_bronze = 2131231366;
        public static final int card_bronze_bottom_bg = 2131231367;

        public static final int card_silver = 2131231376;
        public static final int card_silver_bottom_bg = 2131231377;

        public static final int card_platinum = 2131231374;
        public static final int card_platinum_bottom_bg = 2131231375;

        public static final int card_diamond = 2131231370;
        public static final int card_diamond_bottom_bg = 2131231371;

        public static final int noble_tip = 2131233798;

        public static final int discount_no_background = 2131232156;

        public static final int my_tab_banner_position1 = 2131233737;
        public static final int my_tab_banner_position2 = 2131233738;
        public static final int my_tab_banner_fail2 = 2131233736;
        public static final int my_tab_vip_one = 2131233746;
        public static final int my_tab_vip_two = 2131233754;
        public static final int my_tab_vip_three = 2131233752;
        public static final int my_tab_vip_four = 2131233743;
        public static final int my_tab_vip_five = 2131233742;
        public static final int my_tab_vip_six = 2131233748;
        public static final int my_tab_vip_seven = 2131233747;
        public static final int my_tab_vip_eight = 2131233740;
        public static final int my_tab_vip_nine = 2131233745;
        public static final int my_tab_vip_ten = 2131233749;
        public static final int my_tab_vip_eleven = 2131233741;
        public static final int my_tab_vip_twelve = 2131233753;
        public static final int my_tab_vip_thirteen = 2131233750;
        public static final int my_tab_vip_fourteen = 2131233744;
        public static final int my_tab_vip_thirty_two = 2131233751;

        public static final int privilege_enable_background = 2131233956;
        public static final int privilege_item_icon_loading_bg = 2131233957;
        public static final int privilege_select_background = 2131233958;

        public static final int round_bottom_background = 2131234088;

        public static final int fast_recruitment = 2131232207;

        public static final int icon_scan_code = 2131232807;
        public static final int icon_setting_my_resource_arrows = 2131232811;
        public static final int icon_unstrength_right_arrow = 2131232848;

        public static final int setting_fragment_prompt_icon_bg = 2131234142;
        public static final int setting_fragment_prompt_text_bg = 2131234143;
        public static final int setting_job_proxy_arrow = 2131234144;

        public static final int privigele_item_background = 2131233955;

        public static final int aliapy_strengthed_bg = 2131230877;

        public static final int un_strength_bg = 2131234437;
        public static final int alias_ic = 2131230878;
        public static final int authed = 2131230915;
        public static final int noble_right_arrow = 2131233797;

        public static final int first_buy_fail = 2131232269;

        public static final int first_buy_loading = 2131232271;

        public static final int first_buy_discount_icon = 2131232268;

        public static final int first_buy_job_analyse = 2131232270;

        public static final int rsume_first_buy_ic = 2131234093;

        public static final int gray_bg = 2131232315;
        public static final int gray_dot_bg = 2131232318;
        public static final int gray_rect_background = 2131232321;

        public static final int company_alert_tip = 2131232080;
        public static final int company_brown_radius_bg = 2131232087;
        public static final int company_gray_stroke_bg = 2131232088;

        public static final int job_my_company_action_auth = 2131233214;
        public static final int job_my_company_action_bg = 2131233215;
        public static final int job_my_company_action_info = 2131233216;
        public static final int job_my_company_auth_bg = 2131233217;
        public static final int job_my_company_info_bg = 2131233218;
        public static final int job_my_unvip_member_bg = 2131233219;
        public static final int job_my_vip_layout_bg = 2131233220;
        public static final int job_my_vip_level_bg = 2131233222;
        public static final int job_my_vip_source_bg = 2131233223;
        public static final int job_my_vip_source_down = 2131233224;
        public static final int job_my_vip_source_up = 2131233225;

        public static final int job_select_spread_icon = 2131233307;
        public static final int job_select_spread_item_bg = 2131233308;
        public static final int job_setting_area_bg = 2131233310;
        public static final int job_setting_auth_icon = 2131233311;
        public static final int job_setting_coin_go_arrow = 2131233312;
        public static final int job_setting_company_bg = 2131233313;
        public static final int job_setting_error_icon = 2131233314;
        public static final int job_setting_go_coin_bg = 2131233315;
        public static final int job_setting_info_icon = 2131233316;
        public static final int job_setting_live_icon = 2131233317;
        public static final int job_setting_live_right_icon = 2131233318;
        public static final int job_setting_more_black_icon = 2131233319;
        public static final int job_setting_more_icon = 2131233320;
        public static final int job_setting_warn_icon = 2131233321;
        public static final int job_spread_tip_icon = 2131233324;

        public static final int ganji_booth_report_time_bg = 2131232287;
        public static final int ganji_privilege_tab_back = 2131232291;
        public static final int gj_gold_booth_mana_checking_bg = 2131232299;
        public static final int gj_gold_booth_mana_passed_bg = 2131232300;
        public static final int gj_gold_booth_mana_unpassed_bg = 2131232301;

        public static final int bg_fff3f0_ffffff = 2131231052;
        public static final int bg_spread_promotion_tips = 2131231227;
        public static final int booth_arrow = 2131231277;
        public static final int booth_tip_bg = 2131231278;
        public static final int booth_up_arrow = 2131231279;

        public static final int daizhao_textview_bg = 2131232111;
        public static final int expand_tip = 2131232175;
        public static final int f5f6f8_radius_25_bg = 2131232178;
        public static final int fff9f7_radius_13_bg = 2131232252;
        public static final int flaming_icon = 2131232274;

        public static final int ke_fu_phone = 2131233431;
        public static final int mypage_com_inter_icon = 2131233758;
        public static final int mytab_znkf_message_bg = 2131233759;

        public static final int smart_invitation = 2131234224;
        public static final int smart_invitation_item_bg = 2131234225;

        public static final int up_trangle = 2131234442;
        public static final int very_recommend = 2131234452;
        public static final int zcm_package = 2131234779;

        private drawable() {
        }
    }
}
