/*
 * Holds the integer IDs that Java code passes to drawable-taking platform calls such as
 * Resources.getDrawable(int) or ImageView.setImageResource(int). Each public static final int
 * names one drawable, and its value is what those calls receive. Every value follows the
 * platform's 0xPPTTEEEE layout with package byte 0x7f, type byte 0x08 and a 16-bit entry index, so
 * the constants cover entries 0x0000 through 0x0672. The class keeps no state and runs no code
 * beyond these constants. The private constructor means it is only ever read through its static
 * fields, which are immutable and can be read in any order from any thread.
 */
package com.tormetra.publiccode;

/**
 * Declared final, so it cannot be subclassed, and it holds only static members. Each field is
 * static final int with a literal initializer, which makes it a compile-time constant in Java. A
 * class that reads one gets the number copied into its own bytecode at compile time, so editing a
 * value here changes nothing for callers until they are recompiled as well.
 */
public final class R$drawable {

    /**
     * Entry index 0, the lowest value in the class: 0x7f080000 is 2131230720 in decimal. The top
     * byte 0x7f is below 0x80, so the sign bit is clear and every constant here is a positive int.
     * Signed comparisons and sorts therefore give the same order as the hex digits.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080000;
    /**
     * Values rise strictly from field to field through the whole class, so no two fields share a
     * number. That is what lets any set of these constants serve as distinct case labels in one
     * switch, since case labels need compile-time constants with no duplicates.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080001;
    public static final int abc_btn_borderless_material = 0x7f080002;
    /**
     * abc_btn_check_material is 0x7f080003 and abc_btn_check_material_anim is 0x7f080004. When one
     * name is a prefix of another, the shorter name sorts first and gets the lower value;
     * ascending value order tracks ascending ASCII order of the names.
     */
    public static final int abc_btn_check_material = 0x7f080003;
    public static final int abc_btn_check_material_anim = 0x7f080004;
    /**
     * The _000 and _015 suffixes are part of the names only: the two fields sit on neighbouring
     * entries 0x05 and 0x06. No entry lies between them that would stand for the digits in
     * between.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080006;
    public static final int abc_btn_colored_material = 0x7f080007;
    public static final int abc_btn_default_mtrl_shape = 0x7f080008;
    public static final int abc_btn_radio_material = 0x7f080009;
    public static final int abc_btn_radio_material_anim = 0x7f08000a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000c;
    /**
     * The same holds for _00001 and _00012: they sit on consecutive entries 0x0d and 0x0e. The
     * digits in a name carry no arithmetic link to the ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08000d;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08000e;
    public static final int abc_cab_background_internal_bg = 0x7f08000f;
    public static final int abc_cab_background_top_material = 0x7f080010;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080011;
    public static final int abc_control_background_material = 0x7f080012;
    public static final int abc_dialog_material_background = 0x7f080013;
    public static final int abc_edit_text_material = 0x7f080014;
    /**
     * abc_ic_ab_back_material is entry 0x15, which is 21. Within the abc_ run that starts at entry
     * 0, a field's value minus 0x7f080000 equals its position counted from
     * abc_ab_share_pack_mtrl_alpha.
     */
    public static final int abc_ic_ab_back_material = 0x7f080015;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080016;
    public static final int abc_ic_clear_material = 0x7f080017;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080018;
    public static final int abc_ic_go_search_api_material = 0x7f080019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001b;
    public static final int abc_ic_menu_overflow_material = 0x7f08001c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08001d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08001e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_search_api_material = 0x7f080020;
    public static final int abc_ic_star_black_16dp = 0x7f080021;
    public static final int abc_ic_star_black_36dp = 0x7f080022;
    public static final int abc_ic_star_black_48dp = 0x7f080023;
    public static final int abc_ic_star_half_black_16dp = 0x7f080024;
    public static final int abc_ic_star_half_black_36dp = 0x7f080025;
    public static final int abc_ic_star_half_black_48dp = 0x7f080026;
    public static final int abc_ic_voice_search_api_material = 0x7f080027;
    /**
     * The holo_dark and holo_light pairs sort dark first because 'd' precedes 'l', giving 0x28 and
     * 0x29 here. Both variants are separate constants, and nothing in this class chooses between
     * them.
     */
    public static final int abc_item_background_holo_dark = 0x7f080028;
    public static final int abc_item_background_holo_light = 0x7f080029;
    public static final int abc_list_divider_material = 0x7f08002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002b;
    public static final int abc_list_focused_holo = 0x7f08002c;
    public static final int abc_list_longpressed_holo = 0x7f08002d;
    public static final int abc_list_pressed_holo_dark = 0x7f08002e;
    public static final int abc_list_pressed_holo_light = 0x7f08002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080033;
    public static final int abc_list_selector_holo_dark = 0x7f080034;
    public static final int abc_list_selector_holo_light = 0x7f080035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;
    public static final int abc_popup_background_mtrl_mult = 0x7f080037;
    /**
     * abc_ratingbar_indicator_material is 0x38, abc_ratingbar_material is 0x39 and
     * abc_ratingbar_small_material is 0x3a. "ratingbar_i" sorts before "ratingbar_m" and
     * "ratingbar_s", so the order comes from the letters after the shared part of the name.
     */
    public static final int abc_ratingbar_indicator_material = 0x7f080038;
    public static final int abc_ratingbar_material = 0x7f080039;
    public static final int abc_ratingbar_small_material = 0x7f08003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08003f;
    public static final int abc_seekbar_thumb_material = 0x7f080040;
    public static final int abc_seekbar_tick_mark_material = 0x7f080041;
    public static final int abc_seekbar_track_material = 0x7f080042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080043;
    public static final int abc_spinner_textfield_background_material = 0x7f080044;
    public static final int abc_switch_thumb_material = 0x7f080045;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080046;
    public static final int abc_tab_indicator_material = 0x7f080047;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080048;
    public static final int abc_text_cursor_material = 0x7f080049;
    /**
     * The six text_select_handle constants fill entries 0x4a to 0x4f as left, middle, right, each
     * as dark then light, in plain alphabetical order of the names.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004a;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004b;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004c;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08004d;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    /**
     * abc_vector_test is entry 0x55, which is 85. It closes the abc_ run of 86 constants on lines
     * that fill entries 0 through 85 with no gap.
     */
    public static final int abc_vector_test = 0x7f080055;
    /**
     * about_bg_close at 0x56 follows straight on from 0x55, because "abo" sorts after "abc". An
     * unbroken run here reflects sort order only, not any grouping by prefix.
     */
    public static final int about_bg_close = 0x7f080056;
    public static final int about_bg_close_fbc = 0x7f080057;
    /**
     * The entry jumps from 0x57 (about_bg_close_fbc) to 0x5d, so entries 0x58 through 0x5c, 88 to
     * 92 in decimal, belong to no field in this class. Adding 1 to a known ID does not reliably
     * land on the next constant.
     */
    public static final int activity_download_detail_top_bg = 0x7f08005d;
    public static final int activity_download_detail_top_item_bg = 0x7f08005e;
    public static final int activity_download_down_bg = 0x7f08005f;
    /**
     * activity_download_down_item_bg is 0x61 while the field before it is 0x5f. No field here
     * holds 0x7f080060.
     */
    public static final int activity_download_down_item_bg = 0x7f080061;
    /**
     * 0x62 likewise belongs to no field here: the value goes from 0x61 to 0x63.
     */
    public static final int activity_download_down_item_old_bg = 0x7f080063;
    public static final int activity_download_down_old_bg = 0x7f080064;
    public static final int activity_download_icon_down_array = 0x7f080065;
    public static final int activity_download_icon_up_array = 0x7f080066;
    public static final int activity_edit_photo_selector_public = 0x7f080067;
    /**
     * activity_permission_tips_bg is 0x69, one past the skipped 0x68 after
     * activity_edit_photo_selector_public at 0x67.
     */
    public static final int activity_permission_tips_bg = 0x7f080069;
    /**
     * ad_blocking_close begins at 0x71, so 0x6a through 0x70 are not used by any field in this
     * class.
     */
    public static final int ad_blocking_close = 0x7f080071;
    public static final int ad_blocking_share = 0x7f080072;
    /**
     * adblock_ names (0x75 onward) sort after ad_blocking_ names (0x71, 0x72) because '_' (0x5F)
     * is lower than 'b' (0x62) at the third character. That is why the two families are not
     * interleaved.
     */
    public static final int adblock_btn_left_normaltype = 0x7f080075;
    public static final int adblock_btn_right_normaltype = 0x7f080076;
    public static final int adblock_close_default = 0x7f080077;
    public static final int adblock_close_press = 0x7f080078;
    public static final int adblock_halfangle_left_white = 0x7f080079;
    public static final int adblock_halfangle_right_white = 0x7f08007a;
    public static final int adblocking_text_prompt = 0x7f08007b;
    /**
     * app_web_browser_sm is 0x8e and its _browserplus variant is 0x8f. The longer name extends the
     * shorter, so it gets the next value up.
     */
    public static final int app_web_browser_sm = 0x7f08008e;
    public static final int app_web_browser_sm_browserplus = 0x7f08008f;
    public static final int ask_open_book_cancel_bg = 0x7f080091;
    public static final int ask_open_book_ok_bg = 0x7f080092;
    public static final int back_default = 0x7f080094;
    public static final int back_pressed = 0x7f080095;
    /**
     * The bd_ run fills 83 consecutive entries, from 0x9a here to 0xec at bd_rsp_small_red_heart,
     * with no gap. Within it, value minus 0x7f08009a equals position counted from this line.
     */
    public static final int bd_bg_app_icon = 0x7f08009a;
    public static final int bd_bg_black_round_rectangle = 0x7f08009b;
    public static final int bd_bg_blur_white = 0x7f08009c;
    public static final int bd_bg_hot_recommendation = 0x7f08009d;
    public static final int bd_bg_round_corner_blue = 0x7f08009e;
    public static final int bd_bg_square_round_corner_blue = 0x7f08009f;
    public static final int bd_ic_arrow_up = 0x7f0800a0;
    public static final int bd_ic_black_arrow_left = 0x7f0800a1;
    public static final int bd_ic_black_cross = 0x7f0800a2;
    public static final int bd_ic_black_three_points = 0x7f0800a3;
    public static final int bd_ic_blue_no_ad = 0x7f0800a4;
    public static final int bd_ic_fallback = 0x7f0800a5;
    public static final int bd_ic_fallback_gray = 0x7f0800a6;
    public static final int bd_ic_gift_box = 0x7f0800a7;
    public static final int bd_ic_gift_ribbon = 0x7f0800a8;
    public static final int bd_ic_gold_star = 0x7f0800a9;
    public static final int bd_ic_gray_ad = 0x7f0800aa;
    public static final int bd_ic_gray_ad_logo = 0x7f0800ab;
    /**
     * bd_ic_gray_bqt_logo at 0xac sorts after bd_ic_gray_ad_logo at 0xab because 'b' follows 'a'.
     * The whole bd_ic_gray_ group is ordered letter by letter after the shared part of the name.
     */
    public static final int bd_ic_gray_bqt_logo = 0x7f0800ac;
    public static final int bd_ic_gray_complaints = 0x7f0800ad;
    public static final int bd_ic_gray_cross = 0x7f0800ae;
    /**
     * bd_ic_gray_cross (0xae), then _black_round (0xaf), then _white_oval (0xb0). The bare name
     * comes first because it is a prefix of the other two.
     */
    public static final int bd_ic_gray_cross_black_round = 0x7f0800af;
    public static final int bd_ic_gray_cross_white_oval = 0x7f0800b0;
    public static final int bd_ic_gray_left_quot = 0x7f0800b1;
    public static final int bd_ic_gray_logo = 0x7f0800b2;
    public static final int bd_ic_gray_low_quality = 0x7f0800b3;
    public static final int bd_ic_gray_repeat = 0x7f0800b4;
    public static final int bd_ic_gray_right_quot = 0x7f0800b5;
    public static final int bd_ic_gray_star = 0x7f0800b6;
    public static final int bd_ic_gray_unlike = 0x7f0800b7;
    public static final int bd_ic_guide_circle = 0x7f0800b8;
    public static final int bd_ic_guide_finger = 0x7f0800b9;
    public static final int bd_ic_half_gold_star = 0x7f0800ba;
    public static final int bd_ic_light_gray_cross = 0x7f0800bb;
    public static final int bd_ic_orange_cross = 0x7f0800bc;
    public static final int bd_ic_slide_arrow_duplicate = 0x7f0800bd;
    public static final int bd_ic_slide_arrow_point = 0x7f0800be;
    public static final int bd_ic_stars = 0x7f0800bf;
    public static final int bd_ic_twist_phone = 0x7f0800c0;
    public static final int bd_ic_video_play = 0x7f0800c1;
    public static final int bd_ic_white_ad_gray_bg = 0x7f0800c2;
    public static final int bd_ic_white_ad_logo = 0x7f0800c3;
    public static final int bd_ic_white_ad_logo_gray_bg = 0x7f0800c4;
    public static final int bd_ic_white_answer_error = 0x7f0800c5;
    public static final int bd_ic_white_answer_right = 0x7f0800c6;
    public static final int bd_ic_white_apo = 0x7f0800c7;
    public static final int bd_ic_white_arrow_left = 0x7f0800c8;
    public static final int bd_ic_white_arrow_right = 0x7f0800c9;
    public static final int bd_ic_white_bqt_gray_bg = 0x7f0800ca;
    public static final int bd_ic_white_bqt_logo = 0x7f0800cb;
    public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f0800cc;
    public static final int bd_ic_white_comments = 0x7f0800cd;
    public static final int bd_ic_white_cross = 0x7f0800ce;
    public static final int bd_ic_white_cross_circle_shadow = 0x7f0800cf;
    public static final int bd_ic_white_cross_dark_round = 0x7f0800d0;
    public static final int bd_ic_white_cross_in_circle = 0x7f0800d1;
    public static final int bd_ic_white_dl = 0x7f0800d2;
    public static final int bd_ic_white_finger_shadow = 0x7f0800d3;
    public static final int bd_ic_white_fullscreen_shrink = 0x7f0800d4;
    public static final int bd_ic_white_fullscreen_stretch = 0x7f0800d5;
    public static final int bd_ic_white_link = 0x7f0800d6;
    public static final int bd_ic_white_logo = 0x7f0800d7;
    public static final int bd_ic_white_logo_gray_bg = 0x7f0800d8;
    public static final int bd_ic_white_pause = 0x7f0800d9;
    public static final int bd_ic_white_pause_gray_round = 0x7f0800da;
    public static final int bd_ic_white_play = 0x7f0800db;
    public static final int bd_ic_white_replay = 0x7f0800dc;
    public static final int bd_ic_white_replay_gray_round = 0x7f0800dd;
    public static final int bd_ic_white_shake_gesture = 0x7f0800de;
    /**
     * The speed constants 075, 100, 125, 150, 175 and 200 sit on consecutive entries 0xdf to 0xe4.
     * Every suffix has three digits, so alphabetical order agrees with numeric order here, which
     * is not the case for names whose digit strings differ in length.
     */
    public static final int bd_ic_white_speed075 = 0x7f0800df;
    public static final int bd_ic_white_speed100 = 0x7f0800e0;
    public static final int bd_ic_white_speed125 = 0x7f0800e1;
    public static final int bd_ic_white_speed150 = 0x7f0800e2;
    public static final int bd_ic_white_speed175 = 0x7f0800e3;
    public static final int bd_ic_white_speed200 = 0x7f0800e4;
    public static final int bd_ic_white_three_points = 0x7f0800e5;
    public static final int bd_ic_white_voice = 0x7f0800e6;
    public static final int bd_ic_white_voice_mute = 0x7f0800e7;
    public static final int bd_ic_yellow_dl_black_bg = 0x7f0800e8;
    public static final int bd_ic_yellow_lp_black_bg = 0x7f0800e9;
    public static final int bd_progress_bar_horizontal_blue = 0x7f0800ea;
    public static final int bd_rsp_big_red_heart = 0x7f0800eb;
    public static final int bd_rsp_small_red_heart = 0x7f0800ec;
    /**
     * browser_icon1_image (0x106) sorts before browser_icon_apk (0x107) because '1' is 0x31 and
     * '_' is 0x5F in ASCII. Digits place a name ahead of an underscore at the same position.
     */
    public static final int browser_icon1_image = 0x7f080106;
    public static final int browser_icon_apk = 0x7f080107;
    /**
     * browser_icon_image_loading_li is 0x109, so 0x108 belongs to no field here. The value after
     * 0x107 is not one step up.
     */
    public static final int browser_icon_image_loading_li = 0x7f080109;
    public static final int browser_icon_image_loading_wai = 0x7f08010a;
    /**
     * brvah_ names come after browser_ names because "brv" sorts after "bro" at the third letter.
     * They take 0x10c and 0x10d, and 0x10b is unused in this class.
     */
    public static final int brvah_sample_footer_loading = 0x7f08010c;
    public static final int brvah_sample_footer_loading_progress = 0x7f08010d;
    public static final int btn_adblock_close = 0x7f08010e;
    public static final int btn_adblock_left_select = 0x7f08010f;
    public static final int btn_adblock_right_select = 0x7f080110;
    /**
     * btn_checkbox_checked_mtrl is 0x113 while btn_adblock_right_select is 0x110, so 0x111 and
     * 0x112 hold no field here.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080113;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080114;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080115;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080116;
    /**
     * btn_choose_h and btn_choose_s are 0x117 and 0x118, followed by btn_close_h at 0x119, in
     * plain alphabetical order.
     */
    public static final int btn_choose_h = 0x7f080117;
    public static final int btn_choose_s = 0x7f080118;
    public static final int btn_close_h = 0x7f080119;
    /**
     * btn_radio_off_mtrl is 0x121, eight above btn_close_h at 0x119, so the seven entries 0x11a to
     * 0x120 hold no field here.
     */
    public static final int btn_radio_off_mtrl = 0x7f080121;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080122;
    public static final int btn_radio_on_mtrl = 0x7f080123;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080124;
    /**
     * The btn_search, btn_shut and btn_spacing names run on without gaps from 0x125 to 0x12a.
     * btn_spacing_wide_s at 0x12a is the last btn_ value.
     */
    public static final int btn_search_down_h = 0x7f080125;
    public static final int btn_search_up_h = 0x7f080126;
    public static final int btn_shut_fan_h = 0x7f080127;
    public static final int btn_spacing_moderate_h = 0x7f080128;
    public static final int btn_spacing_narrow_h = 0x7f080129;
    public static final int btn_spacing_wide_s = 0x7f08012a;
    /**
     * cancelation_ (one l) sorts before cancellation_ (two l's) because 'a' is lower than 'l' at
     * the seventh character, so the spellings take 0x12d, 0x12e and then 0x12f.
     */
    public static final int cancelation_continue_button_corners = 0x7f08012d;
    public static final int cancelation_next_button_corners = 0x7f08012e;
    public static final int cancellation_icon_warning = 0x7f08012f;
    /**
     * choice_default_img0 is 0x132 and choice_selection_img1 is 0x133. Their order comes from
     * "default" sorting before "selection", not from the trailing 0 and 1.
     */
    public static final int choice_default_img0 = 0x7f080132;
    public static final int choice_selection_img1 = 0x7f080133;
    public static final int close_fiction_dialog = 0x7f08013d;
    /**
     * closee is 0x140, and the next field, delete_img0, is 0x19a. The 89 entries from 0x141 to
     * 0x199 belong to no field in this class, the widest unused stretch between neighbours here.
     */
    public static final int closee = 0x7f080140;
    /**
     * delete_img0 and delete_img1 are 0x19a and 0x19b. A caller that swaps between them must name
     * both constants, because nothing in this class links them.
     */
    public static final int delete_img0 = 0x7f08019a;
    public static final int delete_img1 = 0x7f08019b;
    public static final int dialog_about_close_bg = 0x7f08019c;
    public static final int dialog_back_ad_loading = 0x7f08019d;
    public static final int dialog_bg = 0x7f08019e;
    public static final int dialog_bookmark_add_button_selector = 0x7f08019f;
    public static final int dialog_bookmark_bg = 0x7f0801a2;
    /**
     * The day and night variants sit side by side: dialog_bookmark_bg at 0x1a2, _night at 0x1a3.
     * Picking one by mode is up to the caller; this class only supplies both numbers.
     */
    public static final int dialog_bookmark_bg_night = 0x7f0801a3;
    public static final int dialog_bookmark_cancel_button_selector = 0x7f0801a6;
    public static final int dialog_bookmark_title_bg = 0x7f0801b2;
    public static final int dialog_bookmark_title_bg_night = 0x7f0801b3;
    /**
     * dialog_bottom_button_on_up_bg (0x1b6) comes before dialog_bottom_replace_usagent_bg (0x1b7)
     * because 'b' sorts before 'r' after "dialog_bottom_".
     */
    public static final int dialog_bottom_button_on_up_bg = 0x7f0801b6;
    public static final int dialog_bottom_replace_usagent_bg = 0x7f0801b7;
    public static final int dialog_loading = 0x7f0801c3;
    public static final int dialog_loading_img = 0x7f0801c4;
    public static final int dialog_main_white_bg = 0x7f0801c5;
    public static final int dialog_privacy_protocol_bt_bg = 0x7f0801c7;
    public static final int dialog_privacy_protocol_bt_left_bg = 0x7f0801c8;
    public static final int dialog_replace_ua_add_button_selector = 0x7f0801ca;
    public static final int dialog_replace_ua_cancel_button_selector = 0x7f0801cb;
    public static final int dialog_request_permission_btn_two_corners = 0x7f0801ce;
    public static final int dialog_request_permission_rl_bg = 0x7f0801d1;
    /**
     * diancai, diancai_pre, dianzan and dianzan_pre take 0x1e4 to 0x1e7. Each _pre form is one
     * above its base name because the base is a prefix of it.
     */
    public static final int diancai = 0x7f0801e4;
    public static final int diancai_pre = 0x7f0801e5;
    public static final int dianzan = 0x7f0801e6;
    public static final int dianzan_pre = 0x7f0801e7;
    public static final int dots_blue = 0x7f0801eb;
    public static final int down_text_back = 0x7f0801ec;
    /**
     * downliad_checkbar_bg is kept with its spelling as it stands. It sorts by those letters and
     * lands at 0x1ef, before download_ names, because 'i' is lower than 'o'.
     */
    public static final int downliad_checkbar_bg = 0x7f0801ef;
    public static final int download_bg_select_n = 0x7f0801f2;
    public static final int download_bg_select_y = 0x7f0801f3;
    public static final int download_file_editname_bg = 0x7f0801f4;
    /**
     * download_no_task is 0x1fa after download_file_editname_bg at 0x1f4. Entries 0x1f5 to 0x1f9
     * hold no field here.
     */
    public static final int download_no_task = 0x7f0801fa;
    public static final int download_progress_close = 0x7f0801fd;
    public static final int download_tv_copy_bg = 0x7f080201;
    public static final int excel_icon = 0x7f080218;
    public static final int excel_icon_copy = 0x7f080219;
    /**
     * Each exit_ button comes as a pair, the plain name first and its _night form next, for
     * example exit_left_btn_bg at 0x21a and exit_left_btn_bg_night at 0x21b.
     */
    public static final int exit_left_btn_bg = 0x7f08021a;
    public static final int exit_left_btn_bg_night = 0x7f08021b;
    public static final int exit_right_btn_bg = 0x7f08021c;
    public static final int exit_right_btn_bg_night = 0x7f08021d;
    /**
     * The exo_ constants fill 83 unbroken entries from 0x21e to 0x270. Within this run, value
     * minus 0x7f08021e is the offset from this line.
     */
    public static final int exo_controls_fastforward = 0x7f08021e;
    public static final int exo_controls_fullscreen_enter = 0x7f08021f;
    public static final int exo_controls_fullscreen_exit = 0x7f080220;
    public static final int exo_controls_next = 0x7f080221;
    public static final int exo_controls_pause = 0x7f080222;
    public static final int exo_controls_play = 0x7f080223;
    public static final int exo_controls_previous = 0x7f080224;
    public static final int exo_controls_repeat_all = 0x7f080225;
    public static final int exo_controls_repeat_off = 0x7f080226;
    public static final int exo_controls_repeat_one = 0x7f080227;
    public static final int exo_controls_rewind = 0x7f080228;
    public static final int exo_controls_shuffle_off = 0x7f080229;
    public static final int exo_controls_shuffle_on = 0x7f08022a;
    public static final int exo_controls_vr = 0x7f08022b;
    public static final int exo_edit_mode_logo = 0x7f08022c;
    public static final int exo_ic_audiotrack = 0x7f08022d;
    public static final int exo_ic_check = 0x7f08022e;
    public static final int exo_ic_chevron_left = 0x7f08022f;
    public static final int exo_ic_chevron_right = 0x7f080230;
    public static final int exo_ic_default_album_image = 0x7f080231;
    public static final int exo_ic_forward = 0x7f080232;
    public static final int exo_ic_fullscreen_enter = 0x7f080233;
    public static final int exo_ic_fullscreen_exit = 0x7f080234;
    public static final int exo_ic_pause_circle_filled = 0x7f080235;
    public static final int exo_ic_play_circle_filled = 0x7f080236;
    public static final int exo_ic_rewind = 0x7f080237;
    public static final int exo_ic_settings = 0x7f080238;
    public static final int exo_ic_skip_next = 0x7f080239;
    public static final int exo_ic_skip_previous = 0x7f08023a;
    public static final int exo_ic_speed = 0x7f08023b;
    public static final int exo_ic_subtitle_off = 0x7f08023c;
    public static final int exo_ic_subtitle_on = 0x7f08023d;
    /**
     * exo_icon_ names (0x23e onward) follow exo_ic_ names because "ic_" sorts before "ico" when
     * '_' is compared with 'o'.
     */
    public static final int exo_icon_circular_play = 0x7f08023e;
    public static final int exo_icon_fastforward = 0x7f08023f;
    public static final int exo_icon_fullscreen_enter = 0x7f080240;
    public static final int exo_icon_fullscreen_exit = 0x7f080241;
    public static final int exo_icon_next = 0x7f080242;
    public static final int exo_icon_pause = 0x7f080243;
    public static final int exo_icon_play = 0x7f080244;
    public static final int exo_icon_previous = 0x7f080245;
    public static final int exo_icon_repeat_all = 0x7f080246;
    public static final int exo_icon_repeat_off = 0x7f080247;
    public static final int exo_icon_repeat_one = 0x7f080248;
    public static final int exo_icon_rewind = 0x7f080249;
    public static final int exo_icon_shuffle_off = 0x7f08024a;
    public static final int exo_icon_shuffle_on = 0x7f08024b;
    public static final int exo_icon_stop = 0x7f08024c;
    public static final int exo_icon_vr = 0x7f08024d;
    public static final int exo_notification_fastforward = 0x7f08024e;
    public static final int exo_notification_next = 0x7f08024f;
    public static final int exo_notification_pause = 0x7f080250;
    public static final int exo_notification_play = 0x7f080251;
    public static final int exo_notification_previous = 0x7f080252;
    public static final int exo_notification_rewind = 0x7f080253;
    public static final int exo_notification_small_icon = 0x7f080254;
    public static final int exo_notification_stop = 0x7f080255;
    public static final int exo_progress = 0x7f080256;
    public static final int exo_progress_thumb = 0x7f080257;
    public static final int exo_ripple_ffwd = 0x7f080258;
    public static final int exo_ripple_rew = 0x7f080259;
    public static final int exo_rounded_rectangle = 0x7f08025a;
    /**
     * exo_styled_controls_ holds the last part of the exo_ run. exo_styled_controls_vr at 0x270 is
     * the highest value with that prefix.
     */
    public static final int exo_styled_controls_audiotrack = 0x7f08025b;
    public static final int exo_styled_controls_check = 0x7f08025c;
    public static final int exo_styled_controls_fastforward = 0x7f08025d;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f08025e;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f08025f;
    public static final int exo_styled_controls_next = 0x7f080260;
    public static final int exo_styled_controls_overflow_hide = 0x7f080261;
    public static final int exo_styled_controls_overflow_show = 0x7f080262;
    public static final int exo_styled_controls_pause = 0x7f080263;
    public static final int exo_styled_controls_play = 0x7f080264;
    public static final int exo_styled_controls_previous = 0x7f080265;
    public static final int exo_styled_controls_repeat_all = 0x7f080266;
    public static final int exo_styled_controls_repeat_off = 0x7f080267;
    public static final int exo_styled_controls_repeat_one = 0x7f080268;
    public static final int exo_styled_controls_rewind = 0x7f080269;
    public static final int exo_styled_controls_settings = 0x7f08026a;
    public static final int exo_styled_controls_shuffle_off = 0x7f08026b;
    public static final int exo_styled_controls_shuffle_on = 0x7f08026c;
    public static final int exo_styled_controls_speed = 0x7f08026d;
    public static final int exo_styled_controls_subtitle_off = 0x7f08026e;
    public static final int exo_styled_controls_subtitle_on = 0x7f08026f;
    public static final int exo_styled_controls_vr = 0x7f080270;
    /**
     * fiction_add_img starts at 0x275, so 0x271 to 0x274 hold no field in this class between
     * exo_styled_controls_vr and here.
     */
    public static final int fiction_add_img = 0x7f080275;
    public static final int fiction_addbutton_shape = 0x7f080276;
    public static final int fiction_addcollection_select = 0x7f080277;
    public static final int fiction_close_img = 0x7f080278;
    public static final int fiction_duigou = 0x7f080279;
    public static final int fiction_exit_bg = 0x7f08027a;
    public static final int fiction_exit_bg_night = 0x7f08027b;
    public static final int fiction_guide_agreeshape = 0x7f08027c;
    /**
     * fiction_guide_img4 is 0x27d and fiction_read_bg is 0x27f, so 0x27e holds no field here.
     */
    public static final int fiction_guide_img4 = 0x7f08027d;
    public static final int fiction_read_bg = 0x7f08027f;
    /**
     * fiction_read_img0 to img3 take 0x280 to 0x283. The digits and the values rise together only
     * because each suffix is a single digit.
     */
    public static final int fiction_read_img0 = 0x7f080280;
    public static final int fiction_read_img1 = 0x7f080281;
    public static final int fiction_read_img2 = 0x7f080282;
    public static final int fiction_read_img3 = 0x7f080283;
    /**
     * The file_icon_ constants fill 35 unbroken entries, 0x284 to 0x2a6. Nothing here maps an
     * extension string to an ID, so any such lookup has to be written as explicit code against
     * these field names.
     */
    public static final int file_icon_bmp = 0x7f080284;
    public static final int file_icon_doc = 0x7f080285;
    public static final int file_icon_docx = 0x7f080286;
    public static final int file_icon_dwg = 0x7f080287;
    public static final int file_icon_dws = 0x7f080288;
    public static final int file_icon_dwt = 0x7f080289;
    public static final int file_icon_dxf = 0x7f08028a;
    public static final int file_icon_folder = 0x7f08028b;
    /**
     * file_icon_folder (0x28b) comes before file_icon_folder_download (0x28c), _qq and _weixin,
     * again because the bare name is a prefix of the longer ones.
     */
    public static final int file_icon_folder_download = 0x7f08028c;
    public static final int file_icon_folder_qq = 0x7f08028d;
    public static final int file_icon_folder_weixin = 0x7f08028e;
    public static final int file_icon_fon = 0x7f08028f;
    public static final int file_icon_font = 0x7f080290;
    public static final int file_icon_gif = 0x7f080291;
    public static final int file_icon_jpg = 0x7f080292;
    public static final int file_icon_jww = 0x7f080293;
    public static final int file_icon_ocf = 0x7f080294;
    public static final int file_icon_other = 0x7f080295;
    public static final int file_icon_pdf = 0x7f080296;
    public static final int file_icon_png = 0x7f080297;
    public static final int file_icon_ppt = 0x7f080298;
    public static final int file_icon_ppts = 0x7f080299;
    public static final int file_icon_pptx = 0x7f08029a;
    public static final int file_icon_rar = 0x7f08029b;
    public static final int file_icon_rtf = 0x7f08029c;
    public static final int file_icon_shp = 0x7f08029d;
    public static final int file_icon_sht = 0x7f08029e;
    public static final int file_icon_shx = 0x7f08029f;
    public static final int file_icon_tif = 0x7f0802a0;
    public static final int file_icon_ttc = 0x7f0802a1;
    public static final int file_icon_ttf = 0x7f0802a2;
    public static final int file_icon_txt = 0x7f0802a3;
    public static final int file_icon_xls = 0x7f0802a4;
    public static final int file_icon_xlsx = 0x7f0802a5;
    public static final int file_icon_zip = 0x7f0802a6;
    /**
     * gdt_ic_express_pause is 0x2c5, well above file_icon_zip at 0x2a6. Entries 0x2a7 to 0x2c4
     * hold no field here.
     */
    public static final int gdt_ic_express_pause = 0x7f0802c5;
    public static final int gdt_ic_express_play = 0x7f0802c6;
    public static final int green_allshape_round4 = 0x7f0802cc;
    public static final int green_shape_round4 = 0x7f0802cd;
    public static final int html_guide_img2 = 0x7f0802de;
    /**
     * ic_arrow starts the ic_ names at 0x2e0. ic_ names take lower values than every icon_ name
     * because '_' is lower than 'o' at the third character.
     */
    public static final int ic_arrow = 0x7f0802e0;
    public static final int ic_bold_normal = 0x7f0802e5;
    public static final int ic_bold_selected = 0x7f0802e6;
    public static final int ic_charpter = 0x7f0802e7;
    public static final int ic_key_add = 0x7f0802f3;
    public static final int ic_key_back = 0x7f0802f4;
    public static final int ic_key_del = 0x7f0802f5;
    public static final int ic_loading = 0x7f0802f6;
    public static final int ic_setting = 0x7f0802ff;
    /**
     * ic_stat_bd_notif_download is 0x302, the last ic_ value. icon_add follows at 0x322, and the
     * 31 entries from 0x303 to 0x321 hold no field here.
     */
    public static final int ic_stat_bd_notif_download = 0x7f080302;
    public static final int icon_add = 0x7f080322;
    public static final int icon_apk = 0x7f080323;
    public static final int icon_bd_logo = 0x7f080326;
    /**
     * Each spacing icon has a day and a _night form on adjacent entries, for example
     * icon_bigspacing at 0x328 and icon_bigspacing_night at 0x329.
     */
    public static final int icon_bigspacing = 0x7f080328;
    public static final int icon_bigspacing_night = 0x7f080329;
    public static final int icon_defaultspacing = 0x7f08032c;
    public static final int icon_defaultspacing_night = 0x7f08032d;
    public static final int icon_folder = 0x7f080331;
    public static final int icon_kuaijin = 0x7f080335;
    public static final int icon_music = 0x7f080336;
    public static final int icon_name_n = 0x7f080338;
    public static final int icon_name_y = 0x7f080339;
    public static final int icon_other = 0x7f08033d;
    public static final int icon_refresh_load = 0x7f080348;
    /**
     * icon_shouhzi2 (0x34e) comes before icon_shouzhi1 (0x34f) because, after "icon_shou", 'h'
     * sorts before 'z'. The trailing digits play no part in the order.
     */
    public static final int icon_shouhzi2 = 0x7f08034e;
    public static final int icon_shouzhi1 = 0x7f08034f;
    public static final int icon_shouzhi3 = 0x7f080350;
    public static final int icon_smallspacing = 0x7f080351;
    public static final int icon_smallspacing_night = 0x7f080352;
    public static final int icon_txt = 0x7f080354;
    public static final int icon_video = 0x7f080356;
    public static final int icon_wd = 0x7f080359;
    public static final int icon_wj = 0x7f08035a;
    public static final int icon_ys = 0x7f08035b;
    public static final int img_propose_browser = 0x7f08035e;
    /**
     * The jz_ constants use 57 entries, 0x371 to 0x3a9, but only 56 lines: 0x3a6 holds no field in
     * this class.
     */
    public static final int jz_add_volume = 0x7f080371;
    public static final int jz_back_normal = 0x7f080372;
    public static final int jz_back_pressed = 0x7f080373;
    public static final int jz_back_sub = 0x7f080374;
    public static final int jz_back_tiny_normal = 0x7f080375;
    public static final int jz_back_tiny_pressed = 0x7f080376;
    public static final int jz_backward_icon = 0x7f080377;
    /**
     * jz_battery_level_10 (0x378), _100 (0x379) and _30 (0x37a) follow string order, not numeric
     * order. Values rise 10, 100, 30, 50, 70, 90 because "100" sorts between "10" and "30".
     */
    public static final int jz_battery_level_10 = 0x7f080378;
    public static final int jz_battery_level_100 = 0x7f080379;
    public static final int jz_battery_level_30 = 0x7f08037a;
    public static final int jz_battery_level_50 = 0x7f08037b;
    public static final int jz_battery_level_70 = 0x7f08037c;
    public static final int jz_battery_level_90 = 0x7f08037d;
    public static final int jz_bottom_bg = 0x7f08037e;
    public static final int jz_bottom_progress = 0x7f08037f;
    public static final int jz_bottom_seek_progress = 0x7f080380;
    public static final int jz_bottom_seek_thumb = 0x7f080381;
    public static final int jz_brightness_video = 0x7f080382;
    public static final int jz_clarity_popwindow_bg = 0x7f080383;
    /**
     * jz_click_back_selector and jz_click_back_tiny_selector take 0x384 and 0x385. "back_s" sorts
     * before "back_t".
     */
    public static final int jz_click_back_selector = 0x7f080384;
    public static final int jz_click_back_tiny_selector = 0x7f080385;
    public static final int jz_click_pause_selector = 0x7f080386;
    public static final int jz_click_play_selector = 0x7f080387;
    public static final int jz_click_replay_selector = 0x7f080388;
    public static final int jz_click_share_selector = 0x7f080389;
    public static final int jz_close_volume = 0x7f08038a;
    public static final int jz_dialog_progress = 0x7f08038b;
    public static final int jz_dialog_progress_bg = 0x7f08038c;
    public static final int jz_enlarge = 0x7f08038d;
    public static final int jz_forward_icon = 0x7f08038e;
    public static final int jz_icon_again = 0x7f08038f;
    public static final int jz_icon_full = 0x7f080390;
    public static final int jz_icon_fulldis = 0x7f080391;
    public static final int jz_icon_lock = 0x7f080392;
    public static final int jz_icon_refresh_bg = 0x7f080393;
    public static final int jz_icon_start = 0x7f080394;
    public static final int jz_icon_start_bg = 0x7f080395;
    public static final int jz_icon_stop = 0x7f080396;
    public static final int jz_icon_unlock = 0x7f080397;
    public static final int jz_loading = 0x7f080398;
    public static final int jz_loading_bg = 0x7f080399;
    public static final int jz_pause_normal = 0x7f08039a;
    public static final int jz_pause_pressed = 0x7f08039b;
    public static final int jz_play_normal = 0x7f08039c;
    public static final int jz_play_pressed = 0x7f08039d;
    public static final int jz_restart_normal = 0x7f08039e;
    public static final int jz_restart_pressed = 0x7f08039f;
    public static final int jz_seek_thumb_normal = 0x7f0803a0;
    public static final int jz_seek_thumb_pressed = 0x7f0803a1;
    public static final int jz_share_normal = 0x7f0803a2;
    public static final int jz_share_pressed = 0x7f0803a3;
    public static final int jz_shrink = 0x7f0803a4;
    public static final int jz_title_bg = 0x7f0803a5;
    /**
     * jz_video_icon_close is 0x3a7 while jz_title_bg is 0x3a5. This is the single entry, 0x3a6,
     * that breaks the jz_ run.
     */
    public static final int jz_video_icon_close = 0x7f0803a7;
    public static final int jz_volume_icon = 0x7f0803a8;
    public static final int jz_volume_progress_bg = 0x7f0803a9;
    /**
     * The ksad_ constants fill 235 unbroken entries, from 0x3aa here to 0x494 at
     * ksad_web_tip_bar_close_button. Value minus 0x7f0803aa gives the offset within the run.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f0803aa;
    public static final int ksad_ad_dislike_gray = 0x7f0803ab;
    public static final int ksad_ad_hand = 0x7f0803ac;
    public static final int ksad_ad_icon = 0x7f0803ad;
    public static final int ksad_ad_live_end = 0x7f0803ae;
    public static final int ksad_api_default_app_icon = 0x7f0803af;
    public static final int ksad_arrow_left = 0x7f0803b0;
    public static final int ksad_author_icon_bg = 0x7f0803b1;
    public static final int ksad_button_bg = 0x7f0803b2;
    public static final int ksad_click_wave_bg = 0x7f0803b3;
    public static final int ksad_close_bg = 0x7f0803b4;
    public static final int ksad_compliance_view_bg = 0x7f0803b5;
    public static final int ksad_compliance_white_bg = 0x7f0803b6;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0803b7;
    public static final int ksad_coupon_dialog_bg = 0x7f0803b8;
    public static final int ksad_default_app_icon = 0x7f0803b9;
    public static final int ksad_download_progress_mask_bg = 0x7f0803ba;
    public static final int ksad_draw_bottom_bg = 0x7f0803bb;
    public static final int ksad_draw_card_close = 0x7f0803bc;
    public static final int ksad_draw_card_white_bg = 0x7f0803bd;
    public static final int ksad_draw_concert_light_bg = 0x7f0803be;
    public static final int ksad_draw_convert_light_press = 0x7f0803bf;
    public static final int ksad_draw_convert_light_unpress = 0x7f0803c0;
    public static final int ksad_draw_convert_normal_bg = 0x7f0803c1;
    public static final int ksad_draw_download_progress = 0x7f0803c2;
    public static final int ksad_feed_actionbar_before_bg = 0x7f0803c3;
    public static final int ksad_feed_actionbar_cover_bg = 0x7f0803c4;
    public static final int ksad_feed_actionbar_cover_normal = 0x7f0803c5;
    public static final int ksad_feed_actionbar_cover_pressed = 0x7f0803c6;
    public static final int ksad_feed_actionbar_h5_cover = 0x7f0803c7;
    public static final int ksad_feed_app_download_before_bg = 0x7f0803c8;
    public static final int ksad_feed_app_h5_before_bg = 0x7f0803c9;
    public static final int ksad_feed_biserial_bg = 0x7f0803ca;
    public static final int ksad_feed_download_progress = 0x7f0803cb;
    public static final int ksad_feed_download_progress_novel = 0x7f0803cc;
    public static final int ksad_feed_immerse_image_bg = 0x7f0803cd;
    public static final int ksad_feed_immerse_video_bg = 0x7f0803ce;
    public static final int ksad_feed_novel_bg = 0x7f0803cf;
    public static final int ksad_feed_novel_bottom_bg = 0x7f0803d0;
    public static final int ksad_feed_shake_bg = 0x7f0803d1;
    public static final int ksad_feed_webview_bg = 0x7f0803d2;
    public static final int ksad_ic_arrow_right = 0x7f0803d3;
    public static final int ksad_ic_arrow_right_main_color = 0x7f0803d4;
    public static final int ksad_ic_clock = 0x7f0803d5;
    public static final int ksad_ic_clock_grey = 0x7f0803d6;
    public static final int ksad_ic_default_user_avatar = 0x7f0803d7;
    public static final int ksad_ic_fire = 0x7f0803d8;
    public static final int ksad_ic_reflux_recommend = 0x7f0803d9;
    public static final int ksad_ic_rotate_line = 0x7f0803da;
    public static final int ksad_ic_rotate_phone = 0x7f0803db;
    public static final int ksad_ic_shake_combo_hand = 0x7f0803dc;
    public static final int ksad_ic_shake_hand = 0x7f0803dd;
    public static final int ksad_ic_shake_phone = 0x7f0803de;
    public static final int ksad_icon_auto_close = 0x7f0803df;
    /**
     * ksad_image_player_sweep1 and sweep2 are 0x3e0 and 0x3e1, one apart, because the names differ
     * only in their last digit.
     */
    public static final int ksad_image_player_sweep1 = 0x7f0803e0;
    public static final int ksad_image_player_sweep2 = 0x7f0803e1;
    public static final int ksad_install_dialog_bg = 0x7f0803e2;
    public static final int ksad_install_tips_bg = 0x7f0803e3;
    public static final int ksad_install_tips_bottom_bg = 0x7f0803e4;
    public static final int ksad_install_tips_btn_install_bg = 0x7f0803e5;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0803e6;
    public static final int ksad_install_tips_ic_close = 0x7f0803e7;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f0803e8;
    public static final int ksad_interstitial_btn_bg = 0x7f0803e9;
    public static final int ksad_interstitial_btn_voice = 0x7f0803ea;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0803eb;
    public static final int ksad_interstitial_close = 0x7f0803ec;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0803ed;
    public static final int ksad_interstitial_left_arrow = 0x7f0803ee;
    public static final int ksad_interstitial_left_slide_bg = 0x7f0803ef;
    public static final int ksad_interstitial_mute = 0x7f0803f0;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f0803f1;
    public static final int ksad_interstitial_right_arrow = 0x7f0803f2;
    public static final int ksad_interstitial_right_slide_bg = 0x7f0803f3;
    public static final int ksad_interstitial_toast_bg = 0x7f0803f4;
    public static final int ksad_interstitial_toast_logo = 0x7f0803f5;
    public static final int ksad_interstitial_unmute = 0x7f0803f6;
    public static final int ksad_interstitial_video_play = 0x7f0803f7;
    public static final int ksad_jinniu_light_sweep = 0x7f0803f8;
    /**
     * ksad_ksad_reward_btn_blue_bg is kept as named, with the doubled prefix. It sorts after
     * ksad_jinniu_light_sweep at 0x3f8 because 'k' follows 'j'.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0803f9;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0803fa;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0803fb;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f0803fc;
    public static final int ksad_live_top_back = 0x7f0803fd;
    public static final int ksad_logo_bg_big_radius = 0x7f0803fe;
    public static final int ksad_logo_gray = 0x7f0803ff;
    public static final int ksad_logo_white = 0x7f080400;
    public static final int ksad_main_color_card_bg = 0x7f080401;
    public static final int ksad_message_toast_2_bg = 0x7f080402;
    public static final int ksad_message_toast_bg = 0x7f080403;
    public static final int ksad_native_video_duration_bg = 0x7f080404;
    public static final int ksad_navi_back_selector = 0x7f080405;
    public static final int ksad_navi_close_selector = 0x7f080406;
    public static final int ksad_navigation_back = 0x7f080407;
    public static final int ksad_navigation_back_pressed = 0x7f080408;
    public static final int ksad_navigation_close = 0x7f080409;
    public static final int ksad_navigation_close_pressed = 0x7f08040a;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f08040b;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08040c;
    public static final int ksad_notification_default_icon = 0x7f08040d;
    public static final int ksad_notification_install_bg = 0x7f08040e;
    public static final int ksad_notification_progress = 0x7f08040f;
    public static final int ksad_notification_small_icon = 0x7f080410;
    public static final int ksad_page_close = 0x7f080411;
    public static final int ksad_photo_video_play_icon_2 = 0x7f080412;
    public static final int ksad_play_again_dialog_img = 0x7f080413;
    public static final int ksad_play_again_dialog_img_bg = 0x7f080414;
    public static final int ksad_playable_pre_tips_bg = 0x7f080415;
    public static final int ksad_reward_apk_stars_divider = 0x7f080416;
    public static final int ksad_reward_apk_tags_divider = 0x7f080417;
    public static final int ksad_reward_call_bg = 0x7f080418;
    public static final int ksad_reward_card_bg = 0x7f080419;
    public static final int ksad_reward_card_close = 0x7f08041a;
    public static final int ksad_reward_card_tag_bg = 0x7f08041b;
    public static final int ksad_reward_card_tag_white_bg = 0x7f08041c;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f08041d;
    public static final int ksad_reward_deep_task_view_bg = 0x7f08041e;
    public static final int ksad_reward_follow_add = 0x7f08041f;
    public static final int ksad_reward_follow_arrow_down = 0x7f080420;
    public static final int ksad_reward_gift = 0x7f080421;
    public static final int ksad_reward_install_btn_bg = 0x7f080422;
    public static final int ksad_reward_jinniu_close = 0x7f080423;
    public static final int ksad_reward_live_action_bottom_bg = 0x7f080424;
    public static final int ksad_reward_live_app_download_bg = 0x7f080425;
    public static final int ksad_reward_live_download_progress = 0x7f080426;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080427;
    public static final int ksad_reward_live_end_bottom_bg = 0x7f080428;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080429;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f08042a;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f08042b;
    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f08042c;
    public static final int ksad_reward_origrin_live_button_bg = 0x7f08042d;
    public static final int ksad_reward_preview_bottom_bg = 0x7f08042e;
    public static final int ksad_reward_preview_close = 0x7f08042f;
    public static final int ksad_reward_preview_top_gift = 0x7f080430;
    public static final int ksad_reward_preview_topbar_progress = 0x7f080431;
    public static final int ksad_reward_red_right_arrow = 0x7f080432;
    public static final int ksad_reward_reflux_recommand = 0x7f080433;
    public static final int ksad_reward_reflux_title_close = 0x7f080434;
    public static final int ksad_reward_step_big_icon_forground = 0x7f080435;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080436;
    public static final int ksad_reward_step_icon_checked = 0x7f080437;
    public static final int ksad_reward_task_dialog_bg = 0x7f080438;
    public static final int ksad_sdk_logo = 0x7f080439;
    public static final int ksad_seconed_confirm_bg = 0x7f08043a;
    public static final int ksad_seekbar_btn_slider = 0x7f08043b;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f08043c;
    public static final int ksad_shake_center_bg = 0x7f08043d;
    public static final int ksad_shake_layout_bg = 0x7f08043e;
    public static final int ksad_shake_tips_bg = 0x7f08043f;
    public static final int ksad_shake_tips_icon_bg = 0x7f080440;
    public static final int ksad_skip_view_bg = 0x7f080441;
    public static final int ksad_slide_hand = 0x7f080442;
    public static final int ksad_slide_hand_bg = 0x7f080443;
    public static final int ksad_slide_square_bg_shape = 0x7f080444;
    public static final int ksad_splash_actionbar_bg = 0x7f080445;
    public static final int ksad_splash_base_arrows = 0x7f080446;
    public static final int ksad_splash_bg_slide = 0x7f080447;
    public static final int ksad_splash_default_bgimg = 0x7f080448;
    public static final int ksad_splash_default_icon = 0x7f080449;
    public static final int ksad_splash_down_highlight_arrow = 0x7f08044a;
    public static final int ksad_splash_endcard_btn_bg = 0x7f08044b;
    public static final int ksad_splash_endcard_close = 0x7f08044c;
    public static final int ksad_splash_endcard_close_bg = 0x7f08044d;
    public static final int ksad_splash_endcard_giftbox = 0x7f08044e;
    public static final int ksad_splash_endcard_title = 0x7f08044f;
    public static final int ksad_splash_float_white_bg = 0x7f080450;
    public static final int ksad_splash_hand = 0x7f080451;
    /**
     * The four corner variants take 0x452 to 0x455 in the order lb, lt, rb, rt, which is
     * alphabetical order of the two-letter suffixes.
     */
    public static final int ksad_splash_hand_lb = 0x7f080452;
    public static final int ksad_splash_hand_lt = 0x7f080453;
    public static final int ksad_splash_hand_rb = 0x7f080454;
    public static final int ksad_splash_hand_rt = 0x7f080455;
    public static final int ksad_splash_left_highlight_arrow = 0x7f080456;
    public static final int ksad_splash_logo = 0x7f080457;
    public static final int ksad_splash_logo_bg = 0x7f080458;
    public static final int ksad_splash_mute = 0x7f080459;
    public static final int ksad_splash_mute_pressed = 0x7f08045a;
    public static final int ksad_splash_right_highlight_arrow = 0x7f08045b;
    public static final int ksad_splash_rotate_combo_left_arrow = 0x7f08045c;
    public static final int ksad_splash_rotate_combo_phone = 0x7f08045d;
    public static final int ksad_splash_rotate_combo_right_arrow = 0x7f08045e;
    public static final int ksad_splash_rotate_type_two = 0x7f08045f;
    public static final int ksad_splash_shake_combo_border = 0x7f080460;
    public static final int ksad_splash_shake_combo_button = 0x7f080461;
    public static final int ksad_splash_side_bg = 0x7f080462;
    public static final int ksad_splash_slide_animation_hand = 0x7f080463;
    public static final int ksad_splash_slide_round_bg = 0x7f080464;
    public static final int ksad_splash_slide_round_white_bg = 0x7f080465;
    public static final int ksad_splash_slide_square_bg = 0x7f080466;
    public static final int ksad_splash_slide_tag = 0x7f080467;
    public static final int ksad_splash_sound_selector = 0x7f080468;
    public static final int ksad_splash_unmute = 0x7f080469;
    public static final int ksad_splash_unmute_pressed = 0x7f08046a;
    public static final int ksad_splash_up_highlight_arrow = 0x7f08046b;
    public static final int ksad_splash_vplus_close = 0x7f08046c;
    public static final int ksad_split_mini_video_close_btn = 0x7f08046d;
    public static final int ksad_star_checked = 0x7f08046e;
    public static final int ksad_star_half = 0x7f08046f;
    public static final int ksad_star_unchecked = 0x7f080470;
    public static final int ksad_tips_card_bg = 0x7f080471;
    public static final int ksad_toast_corner_bg = 0x7f080472;
    public static final int ksad_toast_text = 0x7f080473;
    public static final int ksad_video_actionbar_app_progress = 0x7f080474;
    public static final int ksad_video_actionbar_cover_bg = 0x7f080475;
    public static final int ksad_video_actionbar_cover_normal = 0x7f080476;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f080477;
    public static final int ksad_video_actionbar_h5_bg = 0x7f080478;
    /**
     * ksad_video_app_12_bg, _16_bg and _20_bg take 0x479, 0x47a and 0x47b. All three suffixes have
     * two digits, so string order and numeric order agree.
     */
    public static final int ksad_video_app_12_bg = 0x7f080479;
    public static final int ksad_video_app_16_bg = 0x7f08047a;
    public static final int ksad_video_app_20_bg = 0x7f08047b;
    public static final int ksad_video_btn_bg = 0x7f08047c;
    public static final int ksad_video_closedialog_bg = 0x7f08047d;
    public static final int ksad_video_install_bg = 0x7f08047e;
    /**
     * ksad_video_play_165 and _176 are also equal-length digit suffixes, at 0x47f and 0x480.
     */
    public static final int ksad_video_play_165 = 0x7f08047f;
    public static final int ksad_video_play_176 = 0x7f080480;
    public static final int ksad_video_player_back_btn = 0x7f080481;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080482;
    public static final int ksad_video_player_fullscreen_btn = 0x7f080483;
    public static final int ksad_video_player_pause_btn = 0x7f080484;
    public static final int ksad_video_player_pause_center = 0x7f080485;
    public static final int ksad_video_player_play_btn = 0x7f080486;
    public static final int ksad_video_progress = 0x7f080487;
    public static final int ksad_video_progress_normal = 0x7f080488;
    public static final int ksad_video_reward_deep_task_icon = 0x7f080489;
    public static final int ksad_video_reward_icon = 0x7f08048a;
    public static final int ksad_video_skip_icon = 0x7f08048b;
    public static final int ksad_video_sound_close = 0x7f08048c;
    public static final int ksad_video_sound_open = 0x7f08048d;
    public static final int ksad_video_sound_selector = 0x7f08048e;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08048f;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080490;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080491;
    public static final int ksad_web_reward_task_img = 0x7f080492;
    public static final int ksad_web_reward_task_text_bg = 0x7f080493;
    public static final int ksad_web_tip_bar_close_button = 0x7f080494;
    /**
     * laba_icon at 0x495 follows the last ksad_ value 0x494 directly, so the ksad_ run and the
     * next name share no gap.
     */
    public static final int laba_icon = 0x7f080495;
    /**
     * line (0x49b) sorts before line_drawable (0x49c), and 0x496 to 0x49a hold no field here.
     */
    public static final int line = 0x7f08049b;
    public static final int line_drawable = 0x7f08049c;
    public static final int live_loading_anim = 0x7f08049e;
    public static final int live_loading_background = 0x7f08049f;
    /**
     * loading_bg (0x4a0) precedes loading_black (0x4a1) because 'g' sorts before 'l' after
     * "loading_b".
     */
    public static final int loading_bg = 0x7f0804a0;
    public static final int loading_black = 0x7f0804a1;
    public static final int loading_browser = 0x7f0804a2;
    public static final int loading_dialog_bg = 0x7f0804a3;
    public static final int loading_minibrowser = 0x7f0804a4;
    /**
     * m3u8_error is 0x4ab, so 0x4a5 to 0x4aa hold no field here after loading_minibrowser at
     * 0x4a4.
     */
    public static final int m3u8_error = 0x7f0804ab;
    public static final int m3u8_successful = 0x7f0804ac;
    /**
     * money_btn_play_browserplus is 0x4ba and money_hot1_browserplus is 0x4bc; 0x4bb holds no
     * field here.
     */
    public static final int money_btn_play_browserplus = 0x7f0804ba;
    public static final int money_hot1_browserplus = 0x7f0804bc;
    public static final int news_item_cache_back = 0x7f0804d0;
    public static final int news_item_cache_back_browserplus = 0x7f0804d1;
    public static final int no_image_cancel_selector = 0x7f0804f7;
    /**
     * The notification_ and notify_ names fill twelve unbroken entries, 0x501 to 0x50c.
     * notify_panel_notification_icon_bg sorts last because "notify" follows "notifi".
     */
    public static final int notification_action_background = 0x7f080501;
    public static final int notification_bg = 0x7f080502;
    public static final int notification_bg_low = 0x7f080503;
    public static final int notification_bg_low_normal = 0x7f080504;
    public static final int notification_bg_low_pressed = 0x7f080505;
    public static final int notification_bg_normal = 0x7f080506;
    public static final int notification_bg_normal_pressed = 0x7f080507;
    public static final int notification_icon_background = 0x7f080508;
    public static final int notification_template_icon_bg = 0x7f080509;
    public static final int notification_template_icon_low_bg = 0x7f08050a;
    public static final int notification_tile_bg = 0x7f08050b;
    public static final int notify_panel_notification_icon_bg = 0x7f08050c;
    /**
     * The novel_ and novelread_ constants fill 23 unbroken entries, 0x50e to 0x524. novelread_
     * follows novel_window because '_' (0x5F) is lower than 'r'.
     */
    public static final int novel_bottom_button_bg = 0x7f08050e;
    public static final int novel_catalogue = 0x7f08050f;
    public static final int novel_day_mode = 0x7f080510;
    public static final int novel_error_checkbox = 0x7f080511;
    public static final int novel_error_shape_round4 = 0x7f080512;
    public static final int novel_exit_button_bg = 0x7f080513;
    public static final int novel_exit_rightround_button_bg = 0x7f080514;
    public static final int novel_finish_icon = 0x7f080515;
    public static final int novel_gray_round_bg = 0x7f080516;
    public static final int novel_gray_round_press_bg = 0x7f080517;
    public static final int novel_insert_bookmark = 0x7f080518;
    public static final int novel_night_mode = 0x7f080519;
    public static final int novel_oval_gray_background = 0x7f08051a;
    public static final int novel_select_true = 0x7f08051b;
    public static final int novel_setup = 0x7f08051c;
    /**
     * novel_setup (0x51c) is followed by novel_setup_bg, then the _exit_ forms, and last
     * novel_setup_rightround_exit_bg at 0x521.
     */
    public static final int novel_setup_bg = 0x7f08051d;
    public static final int novel_setup_exit_bg = 0x7f08051e;
    public static final int novel_setup_exit_presson_bg = 0x7f08051f;
    public static final int novel_setup_exit_rightround_presson_bg = 0x7f080520;
    public static final int novel_setup_rightround_exit_bg = 0x7f080521;
    public static final int novel_window = 0x7f080522;
    public static final int novelread_selected = 0x7f080523;
    public static final int novelread_selected_s = 0x7f080524;
    public static final int pdf_icon = 0x7f08052b;
    public static final int popupwindow_selector = 0x7f080545;
    public static final int popupwindow_selector_night = 0x7f080547;
    public static final int pr_choose = 0x7f08054a;
    public static final int pr_choose_d = 0x7f08054b;
    public static final int pr_img1 = 0x7f08054c;
    public static final int pr_img2 = 0x7f08054d;
    public static final int pr_img3 = 0x7f08054e;
    /**
     * Each privacy dialog button has a _myplus and a _safe form, with cancel before sure. The four
     * values run from 0x550 to 0x553.
     */
    public static final int privacy_dialog_cancel_myplus = 0x7f080550;
    public static final int privacy_dialog_cancel_safe = 0x7f080551;
    public static final int privacy_dialog_sure_myplus = 0x7f080552;
    public static final int privacy_dialog_sure_safe = 0x7f080553;
    public static final int privacy_protocol_bg = 0x7f080554;
    public static final int privacy_protocol_bg_ua = 0x7f080555;
    public static final int progress_medium_holo = 0x7f080559;
    public static final int rar_icon = 0x7f080577;
    public static final int rating_off = 0x7f080578;
    public static final int rating_on = 0x7f080579;
    public static final int ratingbar_layer = 0x7f08057a;
    public static final int read_catalogue_day_empty = 0x7f08057b;
    public static final int read_catalogue_day_positive = 0x7f08057c;
    public static final int read_catalogue_day_reverse = 0x7f08057d;
    public static final int read_catalogue_day_roll = 0x7f08057e;
    public static final int read_catalogue_night_positive = 0x7f08057f;
    public static final int read_catalogue_night_reverse = 0x7f080580;
    /**
     * reounded_bg_blue and reounded_bg_white keep the spelling as it stands. They sort by it,
     * landing at 0x581 and 0x582 between read_catalogue_ and request_ names.
     */
    public static final int reounded_bg_blue = 0x7f080581;
    public static final int reounded_bg_white = 0x7f080582;
    public static final int request_permisson_storge_key = 0x7f080587;
    public static final int resource_no_tips = 0x7f08058b;
    public static final int resource_no_tips_night = 0x7f08058c;
    public static final int retry_bg = 0x7f08058d;
    public static final int return_night = 0x7f08058e;
    /**
     * round13_blue_bg (0x58f) and round13_lucency_bg (0x590) come before round_blue_bg (0x591)
     * because the digit '1' is lower than '_' at the sixth character.
     */
    public static final int round13_blue_bg = 0x7f08058f;
    public static final int round13_lucency_bg = 0x7f080590;
    public static final int round_blue_bg = 0x7f080591;
    public static final int round_gray_bg = 0x7f080592;
    public static final int round_gray_click_bg = 0x7f080593;
    public static final int rounded_rectangle_blue_shape = 0x7f080594;
    public static final int script_loading_background = 0x7f08059c;
    public static final int search_img_copy = 0x7f0805a1;
    public static final int searchistory_item_bg_day = 0x7f0805a3;
    public static final int select_pr_dialog = 0x7f0805a6;
    public static final int selector_cancel_browser = 0x7f0805ad;
    public static final int selector_confirm_browser = 0x7f0805ae;
    public static final int selector_itemclick_list = 0x7f0805b0;
    public static final int selector_webview_popu = 0x7f0805b3;
    public static final int setup_list_more = 0x7f0805ba;
    /**
     * shadow (0x5bc), shadow_bottom (0x5bd), shadow_press_selector (0x5be) and shadow_pressed
     * (0x5bf) are in ASCII order. "press_" sorts before "presse" because '_' is lower than 'e'.
     */
    public static final int shadow = 0x7f0805bc;
    public static final int shadow_bottom = 0x7f0805bd;
    public static final int shadow_press_selector = 0x7f0805be;
    public static final int shadow_pressed = 0x7f0805bf;
    public static final int shape_auto_read_thumb = 0x7f0805c3;
    public static final int shape_cancel_bg = 0x7f0805c4;
    public static final int shape_chapter_msg = 0x7f0805c5;
    public static final int shape_chapterweb_back = 0x7f0805c6;
    public static final int shape_chapterweb_back_night = 0x7f0805c7;
    public static final int shape_chaptet_list_bg = 0x7f0805c8;
    public static final int shape_chaptet_list_night_bg = 0x7f0805c9;
    public static final int shape_confirm_bg = 0x7f0805ca;
    public static final int shape_menu_textsetting_selected = 0x7f0805cf;
    public static final int shape_menu_textsetting_unselected = 0x7f0805d0;
    public static final int shape_novel_bg = 0x7f0805d1;
    public static final int shape_novel_error_cursor = 0x7f0805d2;
    public static final int shape_propose_edit_bg = 0x7f0805d3;
    public static final int shape_propose_edit_cursorr = 0x7f0805d4;
    public static final int shape_proposedialog_btn_bg = 0x7f0805d5;
    public static final int shape_refresh = 0x7f0805d8;
    public static final int shape_rv_scrollbar = 0x7f0805d9;
    public static final int shape_seekbar_thumb = 0x7f0805da;
    public static final int shape_webfind = 0x7f0805dc;
    /**
     * share_img is 0x5e0 and share_img1 is 0x5e1, the bare name first because it is a prefix of
     * the other.
     */
    public static final int share_img = 0x7f0805e0;
    public static final int share_img1 = 0x7f0805e1;
    public static final int shift_file_close_bg = 0x7f0805e7;
    public static final int solid_day_round12 = 0x7f0805ea;
    public static final int spinner_48_inner_holo = 0x7f0805ef;
    public static final int spinner_48_outer_holo = 0x7f0805f0;
    public static final int tips_uabrowser = 0x7f0805f8;
    public static final int title_back_bg = 0x7f0805f9;
    /**
     * tooltip_frame_dark and tooltip_frame_light are 0x608 and 0x609, dark first by alphabetical
     * order.
     */
    public static final int tooltip_frame_dark = 0x7f080608;
    public static final int tooltip_frame_light = 0x7f080609;
    public static final int top = 0x7f08060a;
    /**
     * The tt_, ttdownloader_ and txt constants fill 22 unbroken entries, from 0x611 to 0x626.
     */
    public static final int tt_appdownloader_action_bg = 0x7f080611;
    public static final int tt_appdownloader_action_new_bg = 0x7f080612;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080613;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080614;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080615;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080616;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080617;
    /**
     * tt_ks_logo (0x61a) comes before ttdownloader_bg_appinfo_btn (0x61b) because, at the third
     * character, '_' is lower than 'd'.
     */
    public static final int tt_baidu_logo = 0x7f080618;
    public static final int tt_gdt_logo = 0x7f080619;
    public static final int tt_ks_logo = 0x7f08061a;
    public static final int ttdownloader_bg_appinfo_btn = 0x7f08061b;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f08061c;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f08061d;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f08061e;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f08061f;
    public static final int ttdownloader_bg_transparent = 0x7f080620;
    public static final int ttdownloader_bg_white_corner = 0x7f080621;
    public static final int ttdownloader_dash_line = 0x7f080622;
    public static final int ttdownloader_icon_back_arrow = 0x7f080623;
    public static final int ttdownloader_icon_download = 0x7f080624;
    public static final int ttdownloader_icon_yes = 0x7f080625;
    /**
     * txt at 0x626 closes the run that starts at tt_appdownloader_action_bg, because "tx" sorts
     * after "tt".
     */
    public static final int txt = 0x7f080626;
    public static final int txtview_po_seekbar = 0x7f080627;
    public static final int user_agreement_blue = 0x7f08062a;
    public static final int user_agreement_white = 0x7f08062b;
    public static final int user_all_agreement_back_selector = 0x7f08062c;
    /**
     * video_fastforward_bg1 and bg2 are 0x62f and 0x630. 0x631 holds no field here before
     * video_icon_bkplay at 0x632.
     */
    public static final int video_fastforward_bg1 = 0x7f08062f;
    public static final int video_fastforward_bg2 = 0x7f080630;
    public static final int video_icon_bkplay = 0x7f080632;
    public static final int video_icon_downloaded = 0x7f080633;
    public static final int video_icon_downloading = 0x7f080634;
    public static final int video_icon_loading_error = 0x7f080635;
    /**
     * video_icon_loop (0x636) comes before video_icon_loop_1 (0x637), the bare name first because
     * it is a prefix of the other.
     */
    public static final int video_icon_loop = 0x7f080636;
    public static final int video_icon_loop_1 = 0x7f080637;
    public static final int video_icon_play = 0x7f080638;
    public static final int video_item_time_bg = 0x7f08063a;
    public static final int video_loading = 0x7f08063c;
    public static final int video_loading_bg = 0x7f08063d;
    public static final int video_play_bottom_bt = 0x7f08063f;
    public static final int video_play_pressed = 0x7f080640;
    public static final int white_fourround_bg = 0x7f080648;
    public static final int window_dialog_bg = 0x7f08064f;
    public static final int word_icon = 0x7f080650;
    public static final int xiala_icon = 0x7f080652;
    /**
     * The yd_a constants fill 27 unbroken entries, 0x653 to 0x66d, in string order: a1, a10 to
     * a19, a2, a20 to a27, then a3 to a9. The number after "a" cannot be turned into an ID by
     * arithmetic; for example yd_a10 is 0x654, directly after yd_a1.
     */
    public static final int yd_a1 = 0x7f080653;
    public static final int yd_a10 = 0x7f080654;
    public static final int yd_a11 = 0x7f080655;
    public static final int yd_a12 = 0x7f080656;
    public static final int yd_a13 = 0x7f080657;
    public static final int yd_a14 = 0x7f080658;
    public static final int yd_a15 = 0x7f080659;
    public static final int yd_a16 = 0x7f08065a;
    public static final int yd_a17 = 0x7f08065b;
    public static final int yd_a18 = 0x7f08065c;
    public static final int yd_a19 = 0x7f08065d;
    /**
     * yd_a2 is 0x7f08065e, ten entries after yd_a1, because the eleven names yd_a1 and yd_a10 to
     * yd_a19 all sort ahead of it.
     */
    public static final int yd_a2 = 0x7f08065e;
    public static final int yd_a20 = 0x7f08065f;
    public static final int yd_a21 = 0x7f080660;
    public static final int yd_a22 = 0x7f080661;
    public static final int yd_a23 = 0x7f080662;
    public static final int yd_a24 = 0x7f080663;
    public static final int yd_a25 = 0x7f080664;
    public static final int yd_a26 = 0x7f080665;
    public static final int yd_a27 = 0x7f080666;
    /**
     * yd_a3 is 0x667, the first value after yd_a27 at 0x666. a3 to a9 then take 0x667 to 0x66d in
     * single-digit order.
     */
    public static final int yd_a3 = 0x7f080667;
    public static final int yd_a4 = 0x7f080668;
    public static final int yd_a5 = 0x7f080669;
    public static final int yd_a6 = 0x7f08066a;
    public static final int yd_a7 = 0x7f08066b;
    public static final int yd_a8 = 0x7f08066c;
    public static final int yd_a9 = 0x7f08066d;
    /**
     * yd_captcha_anim_loading at 0x66e follows yd_a9 at 0x66d directly, because "yd_c" sorts after
     * "yd_a".
     */
    public static final int yd_captcha_anim_loading = 0x7f08066e;
    public static final int yd_ic_close = 0x7f08066f;
    public static final int yd_ic_error = 0x7f080670;
    public static final int yd_rectangle = 0x7f080671;
    /**
     * zip_icon has the highest entry, 0x672 or 1650, which is 2131232370 in decimal. The 942
     * fields here spread over the 1651 entries from 0 to 1650, so no entry index can be read as a
     * count of constants or a position in the file.
     */
    public static final int zip_icon = 0x7f080672;

    /**
     * A private no-argument constructor with an empty body. It stops any code outside this class
     * from creating an instance, and nothing in the class calls it, so the fields are reached only
     * as static members.
     */
    private R$drawable() {}
}
