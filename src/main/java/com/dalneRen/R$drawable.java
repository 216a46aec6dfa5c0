/*
 * Maps names to 993 fixed int ids, each packing the package byte 0x7f, the type byte 0x07 and a
 * 16-bit entry index, so 0x7f070056 carries entry 86. The class runs no code: it has no methods,
 * cannot be instantiated or subclassed, and every value is a compile-time constant that javac
 * copies into the classes that read it. Ids climb as the names climb in character-code order, yet
 * many indices between 0 and 1650 have no field here. Callers must therefore use each constant by
 * name and never derive one id from another.
 */
package com.dalneRen;

/**
 * Declared final and given only a private constructor, so the type is purely a holder of static
 * constants. No instance or subclass can exist, and every member is reached as R$drawable.name.
 */
public final class R$drawable {
  /**
   * Entry index 0 and the smallest value in the class. Masking with 0xffff gives 0x0000, (id >>>
   * 16) & 0xff gives 0x07, and id >>> 24 gives 0x7f. In decimal it is 127 * 16777216 + 7 * 65536 =
   * 2131165184. Since every other field is larger, all ids here are positive ints.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;

  /**
   * Index 1. In this opening run a field's index equals its position in the file minus one, but
   * that pairing breaks at the first skipped index further down, so position in the file is no
   * guide to the value.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070001;

  /**
   * A static final int set from a literal, like every field here, and therefore a compile-time
   * constant. javac writes the number itself into any class that reads it, and the same property
   * lets these fields serve as case labels in a switch.
   */
  public static final int abc_btn_borderless_material = 0x7f070002;

  /**
   * Values rise strictly from one field to the next through the whole class, so no two fields
   * share an id. A reverse lookup from id to name is therefore unambiguous, and any set of these
   * fields can appear together as switch labels without a duplicate-label compile error.
   */
  public static final int abc_btn_check_material = 0x7f070003;

  /**
   * A name that extends another by a suffix sorts right after it. "abc_btn_check_material" is a
   * prefix of this name, so it takes 0x03 and this one 0x04. The next name, with "to_on", comes
   * third because 'm' (0x6d) sorts below 't' (0x74).
   */
  public static final int abc_btn_check_material_anim = 0x7f070004;

  /**
   * The "000" and "015" suffixes are compared as characters, not numbers: '0' sorts below '1', so
   * this field gets 0x05 and the "015" field 0x06. The order matches the numbers only because both
   * suffixes are padded to the same width of three digits.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;

  /**
   * Every value here starts with 0x7f, so none equals 0. A variable holding one of these ids can
   * use 0 to mean "no resource" without clashing with any field in the class.
   */
  public static final int abc_btn_colored_material = 0x7f070007;

  /**
   * If a number here is edited, classes already compiled against the old number keep using it,
   * because the constant was copied into them. They pick up the change only when recompiled, so a
   * value change needs every reader rebuilt.
   */
  public static final int abc_btn_default_mtrl_shape = 0x7f070008;

  public static final int abc_btn_radio_material = 0x7f070009;

  public static final int abc_btn_radio_material_anim = 0x7f07000a;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;

  /**
   * The suffixes "00001" and "00012" differ by 11, yet the ids 0x0d and 0x0e differ by 1. A number
   * inside a name says nothing about the spacing of the ids.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;

  public static final int abc_cab_background_internal_bg = 0x7f07000f;

  public static final int abc_cab_background_top_material = 0x7f070010;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;

  public static final int abc_control_background_material = 0x7f070012;

  public static final int abc_dialog_material_background = 0x7f070013;

  public static final int abc_edit_text_material = 0x7f070014;

  public static final int abc_ic_ab_back_material = 0x7f070015;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;

  public static final int abc_ic_clear_material = 0x7f070017;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;

  public static final int abc_ic_go_search_api_material = 0x7f070019;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;

  public static final int abc_ic_menu_overflow_material = 0x7f07001c;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;

  public static final int abc_ic_search_api_material = 0x7f070020;

  /**
   * All three "star_black" sizes (0x21 to 0x23) come before any "star_half" size (0x24 to 0x26),
   * because 'b' sorts below 'h'. The size in the name never affects the order across the two
   * groups.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070021;

  public static final int abc_ic_star_black_36dp = 0x7f070022;

  public static final int abc_ic_star_black_48dp = 0x7f070023;

  public static final int abc_ic_star_half_black_16dp = 0x7f070024;

  public static final int abc_ic_star_half_black_36dp = 0x7f070025;

  public static final int abc_ic_star_half_black_48dp = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_switch_thumb_material = 0x7f070045;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070046;

  public static final int abc_tab_indicator_material = 0x7f070047;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070048;

  public static final int abc_text_cursor_material = 0x7f070049;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004a;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004b;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004e;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_material = 0x7f070054;

  /**
   * Index 0x55, or 85, the last of the fields whose names begin with "abc_". Each one from 0x00 up
   * to here is one above the field before it.
   */
  public static final int abc_vector_test = 0x7f070055;

  public static final int about_bg_close = 0x7f070056;

  /**
   * Index 0x57 ends an unbroken run from 0x00: all 88 indices from 0 to 87 have a field. This is
   * the only stretch where counting fields from the top gives the right number.
   */
  public static final int about_bg_close_fbc = 0x7f070057;

  /**
   * The index jumps from 0x57 to 0x5d, so the five indices 0x58 to 0x5c have no field in this
   * class. Adding 1 to about_bg_close_fbc does not reach this id; it gives a number that names
   * nothing declared here.
   */
  public static final int activity_download_detail_top_bg = 0x7f07005d;

  /**
   * The platform resolves an id like this against the resource table packaged with the app. If a
   * hand-edited number matched no entry there, Resources.getDrawable would throw
   * Resources.NotFoundException instead of returning a drawable.
   */
  public static final int activity_download_detail_top_item_bg = 0x7f07005e;

  public static final int activity_download_down_bg = 0x7f07005f;

  /**
   * Index 0x61 follows 0x5f directly in the file, so 0x60 has no field here even inside a run of
   * similar names.
   */
  public static final int activity_download_down_item_bg = 0x7f070061;

  public static final int activity_download_down_item_old_bg = 0x7f070063;

  public static final int activity_download_down_old_bg = 0x7f070064;

  public static final int activity_download_icon_down_array = 0x7f070065;

  public static final int activity_download_icon_up_array = 0x7f070066;

  public static final int activity_edit_photo_selector_public = 0x7f070067;

  /**
   * Index 0x69 follows 0x67, so 0x68 is absent. Gaps of one index appear throughout the class,
   * between names that otherwise look like neighbours.
   */
  public static final int activity_permission_tips_bg = 0x7f070069;

  /**
   * "ad_blocking" sorts before "adblock" because '_' (0x5f) is below 'b' (0x62). Indices 0x6a to
   * 0x70, seven values, have no field before this one.
   */
  public static final int ad_blocking_close = 0x7f070071;

  public static final int ad_blocking_share = 0x7f070072;

  /**
   * Index 0x75 follows 0x72, so 0x73 and 0x74 are absent between the "ad_blocking" and "adblock"
   * names.
   */
  public static final int adblock_btn_left_normaltype = 0x7f070075;

  public static final int adblock_btn_right_normaltype = 0x7f070076;

  public static final int adblock_close_default = 0x7f070077;

  public static final int adblock_close_press = 0x7f070078;

  public static final int adblock_halfangle_left_white = 0x7f070079;

  public static final int adblock_halfangle_right_white = 0x7f07007a;

  /**
   * "adblocking" comes after every "adblock_" name because '_' (0x5f) sorts below 'i' (0x69). That
   * places it at 0x7b, the end of this group.
   */
  public static final int adblocking_text_prompt = 0x7f07007b;

  /**
   * From 0x7b to 0x8e is a step of 19, so 18 indices (0x7c to 0x8d) have no field here, one of the
   * wider gaps early in the class.
   */
  public static final int app_web_browser_sm = 0x7f07008e;

  public static final int app_web_browser_sm_browserplus = 0x7f07008f;

  public static final int ask_open_book_cancel_bg = 0x7f070091;

  public static final int ask_open_book_ok_bg = 0x7f070092;

  public static final int back_default = 0x7f070094;

  public static final int back_pressed = 0x7f070095;

  /**
   * Index 0x9a, after four absent indices (0x96 to 0x99). It opens a contiguous block of 83 "bd_"
   * fields that ends at 0xec, because 0xec - 0x9a = 82.
   */
  public static final int bd_bg_app_icon = 0x7f07009a;

  public static final int bd_bg_black_round_rectangle = 0x7f07009b;

  public static final int bd_bg_blur_white = 0x7f07009c;

  public static final int bd_bg_hot_recommendation = 0x7f07009d;

  public static final int bd_bg_round_corner_blue = 0x7f07009e;

  public static final int bd_bg_square_round_corner_blue = 0x7f07009f;

  /**
   * Every "bd_bg_" name takes a lower index than every "bd_ic_" name because 'b' sorts below 'i'.
   * The switch from one to the other falls between 0x9f and 0xa0.
   */
  public static final int bd_ic_arrow_up = 0x7f0700a0;

  public static final int bd_ic_black_arrow_left = 0x7f0700a1;

  public static final int bd_ic_black_cross = 0x7f0700a2;

  public static final int bd_ic_black_three_points = 0x7f0700a3;

  public static final int bd_ic_blue_no_ad = 0x7f0700a4;

  public static final int bd_ic_fallback = 0x7f0700a5;

  public static final int bd_ic_fallback_gray = 0x7f0700a6;

  public static final int bd_ic_gift_box = 0x7f0700a7;

  public static final int bd_ic_gift_ribbon = 0x7f0700a8;

  public static final int bd_ic_gold_star = 0x7f0700a9;

  /**
   * Index 0xaa. The longer name that extends it with "_logo" sits directly after it at 0xab, the
   * same prefix rule that orders the other base and suffixed pairs.
   */
  public static final int bd_ic_gray_ad = 0x7f0700aa;

  public static final int bd_ic_gray_ad_logo = 0x7f0700ab;

  public static final int bd_ic_gray_bqt_logo = 0x7f0700ac;

  public static final int bd_ic_gray_complaints = 0x7f0700ad;

  public static final int bd_ic_gray_cross = 0x7f0700ae;

  public static final int bd_ic_gray_cross_black_round = 0x7f0700af;

  public static final int bd_ic_gray_cross_white_oval = 0x7f0700b0;

  public static final int bd_ic_gray_left_quot = 0x7f0700b1;

  public static final int bd_ic_gray_logo = 0x7f0700b2;

  public static final int bd_ic_gray_low_quality = 0x7f0700b3;

  public static final int bd_ic_gray_repeat = 0x7f0700b4;

  public static final int bd_ic_gray_right_quot = 0x7f0700b5;

  public static final int bd_ic_gray_star = 0x7f0700b6;

  public static final int bd_ic_gray_unlike = 0x7f0700b7;

  public static final int bd_ic_guide_circle = 0x7f0700b8;

  public static final int bd_ic_guide_finger = 0x7f0700b9;

  public static final int bd_ic_half_gold_star = 0x7f0700ba;

  public static final int bd_ic_light_gray_cross = 0x7f0700bb;

  public static final int bd_ic_orange_cross = 0x7f0700bc;

  public static final int bd_ic_slide_arrow_duplicate = 0x7f0700bd;

  public static final int bd_ic_slide_arrow_point = 0x7f0700be;

  public static final int bd_ic_stars = 0x7f0700bf;

  public static final int bd_ic_twist_phone = 0x7f0700c0;

  public static final int bd_ic_video_play = 0x7f0700c1;

  /**
   * Within "bd_ic_white_ad", the name ending "gray_bg" (0xc2) comes before "logo" (0xc3) and
   * "logo_gray_bg" (0xc4). This follows from 'g' < 'l' and then the prefix rule, not from any
   * grouping by meaning.
   */
  public static final int bd_ic_white_ad_gray_bg = 0x7f0700c2;

  public static final int bd_ic_white_ad_logo = 0x7f0700c3;

  public static final int bd_ic_white_ad_logo_gray_bg = 0x7f0700c4;

  public static final int bd_ic_white_answer_error = 0x7f0700c5;

  public static final int bd_ic_white_answer_right = 0x7f0700c6;

  public static final int bd_ic_white_apo = 0x7f0700c7;

  public static final int bd_ic_white_arrow_left = 0x7f0700c8;

  public static final int bd_ic_white_arrow_right = 0x7f0700c9;

  public static final int bd_ic_white_bqt_gray_bg = 0x7f0700ca;

  public static final int bd_ic_white_bqt_logo = 0x7f0700cb;

  public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f0700cc;

  public static final int bd_ic_white_comments = 0x7f0700cd;

  public static final int bd_ic_white_cross = 0x7f0700ce;

  public static final int bd_ic_white_cross_circle_shadow = 0x7f0700cf;

  public static final int bd_ic_white_cross_dark_round = 0x7f0700d0;

  public static final int bd_ic_white_cross_in_circle = 0x7f0700d1;

  public static final int bd_ic_white_dl = 0x7f0700d2;

  public static final int bd_ic_white_finger_shadow = 0x7f0700d3;

  public static final int bd_ic_white_fullscreen_shrink = 0x7f0700d4;

  public static final int bd_ic_white_fullscreen_stretch = 0x7f0700d5;

  public static final int bd_ic_white_link = 0x7f0700d6;

  public static final int bd_ic_white_logo = 0x7f0700d7;

  public static final int bd_ic_white_logo_gray_bg = 0x7f0700d8;

  public static final int bd_ic_white_pause = 0x7f0700d9;

  public static final int bd_ic_white_pause_gray_round = 0x7f0700da;

  public static final int bd_ic_white_play = 0x7f0700db;

  public static final int bd_ic_white_replay = 0x7f0700dc;

  public static final int bd_ic_white_replay_gray_round = 0x7f0700dd;

  public static final int bd_ic_white_shake_gesture = 0x7f0700de;

  /**
   * The six speed fields run consecutively from 0xdf to 0xe4. Their three-digit suffixes (075 to
   * 200) keep character order equal to numeric order, but each should still be used by name rather
   * than as an offset from this one.
   */
  public static final int bd_ic_white_speed075 = 0x7f0700df;

  public static final int bd_ic_white_speed100 = 0x7f0700e0;

  public static final int bd_ic_white_speed125 = 0x7f0700e1;

  public static final int bd_ic_white_speed150 = 0x7f0700e2;

  public static final int bd_ic_white_speed175 = 0x7f0700e3;

  public static final int bd_ic_white_speed200 = 0x7f0700e4;

  public static final int bd_ic_white_three_points = 0x7f0700e5;

  public static final int bd_ic_white_voice = 0x7f0700e6;

  public static final int bd_ic_white_voice_mute = 0x7f0700e7;

  public static final int bd_ic_yellow_dl_black_bg = 0x7f0700e8;

  public static final int bd_ic_yellow_lp_black_bg = 0x7f0700e9;

  public static final int bd_progress_bar_horizontal_blue = 0x7f0700ea;

  public static final int bd_rsp_big_red_heart = 0x7f0700eb;

  /**
   * Index 0xec, 236 in decimal, closes the 83-field "bd_" block begun at 0x9a.
   */
  public static final int bd_rsp_small_red_heart = 0x7f0700ec;

  /**
   * A step from 0xec to 0x106 leaves 25 indices (0xed to 0x105) with no field here, the first gap
   * of more than twenty. "browser_icon1" precedes "browser_icon_" because '1' (0x31) sorts below
   * '_' (0x5f).
   */
  public static final int browser_icon1_image = 0x7f070106;

  public static final int browser_icon_apk = 0x7f070107;

  /**
   * Index 0x109 follows 0x107, so 0x108 is absent between two "browser_icon" names.
   */
  public static final int browser_icon_image_loading_li = 0x7f070109;

  public static final int browser_icon_image_loading_wai = 0x7f07010a;

  public static final int brvah_sample_footer_loading = 0x7f07010c;

  public static final int brvah_sample_footer_loading_progress = 0x7f07010d;

  public static final int btn_adblock_close = 0x7f07010e;

  public static final int btn_adblock_left_select = 0x7f07010f;

  public static final int btn_adblock_right_select = 0x7f070110;

  /**
   * Index 0x113 follows 0x110, leaving 0x111 and 0x112 without fields.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070113;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070114;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070115;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070116;

  public static final int btn_choose_h = 0x7f070117;

  public static final int btn_choose_s = 0x7f070118;

  public static final int btn_close_h = 0x7f070119;

  /**
   * A step from 0x119 to 0x121 leaves seven indices (0x11a to 0x120) absent before the radio
   * button names.
   */
  public static final int btn_radio_off_mtrl = 0x7f070121;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070122;

  public static final int btn_radio_on_mtrl = 0x7f070123;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070124;

  public static final int btn_search_down_h = 0x7f070125;

  public static final int btn_search_up_h = 0x7f070126;

  public static final int btn_shut_fan_h = 0x7f070127;

  public static final int btn_spacing_moderate_h = 0x7f070128;

  public static final int btn_spacing_narrow_h = 0x7f070129;

  public static final int btn_spacing_wide_s = 0x7f07012a;

  public static final int cancelation_continue_button_corners = 0x7f07012d;

  public static final int cancelation_next_button_corners = 0x7f07012e;

  public static final int cancellation_icon_warning = 0x7f07012f;

  public static final int choice_default_img0 = 0x7f070132;

  public static final int choice_selection_img1 = 0x7f070133;

  /**
   * "close1" sorts before "close_fiction_dialog" because '1' (0x31) is below '_' (0x5f). Indices
   * 0x134 to 0x13b, eight values, have no field before it.
   */
  public static final int close1 = 0x7f07013c;

  public static final int close_fiction_dialog = 0x7f07013d;

  /**
   * "closee" (0x140) comes after "close_fiction_dialog" (0x13d) because '_' (0x5f) sorts below 'e'
   * (0x65). The indices 0x13e and 0x13f between them are absent.
   */
  public static final int closee = 0x7f070140;

  /**
   * Opens a contiguous block of 42 fields from 0x149 to 0x172 (0x172 - 0x149 = 41). Names spelled
   * "plgin" and "plguin" sort ahead of "plugin" because 'g' is below 'u'.
   */
  public static final int cy_plgin_downicon = 0x7f070149;

  public static final int cy_plgin_line = 0x7f07014a;

  public static final int cy_plguin_dialog = 0x7f07014b;

  public static final int cy_plugin_app_bg = 0x7f07014c;

  public static final int cy_plugin_app_bg_bottom = 0x7f07014d;

  public static final int cy_plugin_back = 0x7f07014e;

  public static final int cy_plugin_dialog_bg = 0x7f07014f;

  public static final int cy_plugin_dialog_night_bg = 0x7f070150;

  /**
   * The six "cy_plugin_down_" fields (0x151 to 0x156) all precede the "cy_plugin_download_"
   * fields, because '_' (0x5f) sorts below 'l' (0x6c).
   */
  public static final int cy_plugin_down_free = 0x7f070151;

  public static final int cy_plugin_down_install = 0x7f070152;

  public static final int cy_plugin_down_open = 0x7f070153;

  public static final int cy_plugin_down_pause = 0x7f070154;

  public static final int cy_plugin_down_retry = 0x7f070155;

  public static final int cy_plugin_down_update = 0x7f070156;

  public static final int cy_plugin_download_back = 0x7f070157;

  public static final int cy_plugin_download_backpress = 0x7f070158;

  /**
   * Each base name is immediately followed by its "press" variant, here 0x159 then 0x15a. The base
   * is a prefix of the variant, so the two stay adjacent.
   */
  public static final int cy_plugin_download_free = 0x7f070159;

  public static final int cy_plugin_download_freepress = 0x7f07015a;

  public static final int cy_plugin_download_install = 0x7f07015b;

  public static final int cy_plugin_download_installpress = 0x7f07015c;

  public static final int cy_plugin_download_open = 0x7f07015d;

  public static final int cy_plugin_download_openpress = 0x7f07015e;

  public static final int cy_plugin_download_pause = 0x7f07015f;

  public static final int cy_plugin_download_pausepress = 0x7f070160;

  public static final int cy_plugin_download_retry = 0x7f070161;

  public static final int cy_plugin_download_retrypress = 0x7f070162;

  public static final int cy_plugin_download_update = 0x7f070163;

  public static final int cy_plugin_download_updatepress = 0x7f070164;

  public static final int cy_plugin_ic_launcher = 0x7f070165;

  public static final int cy_plugin_notification_bg = 0x7f070166;

  public static final int cy_plugin_progressbar = 0x7f070167;

  public static final int cy_plugin_proloading = 0x7f070168;

  public static final int cy_plugin_recommend_default = 0x7f070169;

  public static final int cy_plugin_recomment_press = 0x7f07016a;

  public static final int cy_plugin_reddot = 0x7f07016b;

  public static final int cy_plugin_refresh = 0x7f07016c;

  public static final int cy_plugin_store_sel = 0x7f07016d;

  public static final int cy_plugin_title_back = 0x7f07016e;

  public static final int cy_plugin_title_text_left_back = 0x7f07016f;

  public static final int cy_plugin_title_text_right_back = 0x7f070170;

  public static final int cy_plugin_xlistbar = 0x7f070171;

  public static final int cy_plugin_xlistview_arrow = 0x7f070172;

  /**
   * Index 0x19a follows 0x172, so 39 indices (0x173 to 0x199) have no field here, the widest gap
   * in the first half of the class.
   */
  public static final int delete_img0 = 0x7f07019a;

  public static final int delete_img1 = 0x7f07019b;

  public static final int dialog_about_close_bg = 0x7f07019c;

  public static final int dialog_back_ad_loading = 0x7f07019d;

  public static final int dialog_bg = 0x7f07019e;

  public static final int dialog_bookmark_add_button_selector = 0x7f07019f;

  public static final int dialog_bookmark_bg = 0x7f0701a2;

  public static final int dialog_bookmark_bg_night = 0x7f0701a3;

  public static final int dialog_bookmark_cancel_button_selector = 0x7f0701a6;

  /**
   * A step from 0x1a6 to 0x1b2 leaves 11 indices (0x1a7 to 0x1b1) absent inside the
   * "dialog_bookmark" names.
   */
  public static final int dialog_bookmark_title_bg = 0x7f0701b2;

  public static final int dialog_bookmark_title_bg_night = 0x7f0701b3;

  public static final int dialog_bottom_button_on_up_bg = 0x7f0701b6;

  public static final int dialog_bottom_replace_usagent_bg = 0x7f0701b7;

  public static final int dialog_closebg = 0x7f0701b8;

  public static final int dialog_closebg_press = 0x7f0701b9;

  /**
   * Index 0x1c3 follows 0x1b9; the nine indices 0x1ba to 0x1c2 have no field.
   */
  public static final int dialog_loading = 0x7f0701c3;

  public static final int dialog_loading_img = 0x7f0701c4;

  public static final int dialog_main_white_bg = 0x7f0701c5;

  public static final int dialog_privacy_protocol_bt_bg = 0x7f0701c7;

  public static final int dialog_privacy_protocol_bt_left_bg = 0x7f0701c8;

  public static final int dialog_replace_ua_add_button_selector = 0x7f0701ca;

  public static final int dialog_replace_ua_cancel_button_selector = 0x7f0701cb;

  public static final int dialog_request_permission_btn_two_corners = 0x7f0701ce;

  public static final int dialog_request_permission_rl_bg = 0x7f0701d1;

  /**
   * From 0x1d1 to 0x1e4 is a step of 19, so 18 indices (0x1d2 to 0x1e3) are absent before this
   * one.
   */
  public static final int diancai = 0x7f0701e4;

  public static final int diancai_pre = 0x7f0701e5;

  public static final int dianzan = 0x7f0701e6;

  public static final int dianzan_pre = 0x7f0701e7;

  public static final int dots_blue = 0x7f0701eb;

  public static final int down_text_back = 0x7f0701ec;

  /**
   * This name sorts between "down_text_back" (0x1ec) and "download_bg_select_n" (0x1f2). "down_"
   * is below "downl" because '_' < 'l', and "downli" is below "downlo" because 'i' < 'o'.
   */
  public static final int downliad_checkbar_bg = 0x7f0701ef;

  public static final int download_bg_select_n = 0x7f0701f2;

  public static final int download_bg_select_y = 0x7f0701f3;

  public static final int download_file_editname_bg = 0x7f0701f4;

  public static final int download_no_task = 0x7f0701fa;

  public static final int download_progress_close = 0x7f0701fd;

  public static final int download_tv_copy_bg = 0x7f070201;

  /**
   * Index 0x218 follows 0x201, leaving 22 indices (0x202 to 0x217) absent. From here to 0x270
   * every index has a field: 89 in a row.
   */
  public static final int excel_icon = 0x7f070218;

  public static final int excel_icon_copy = 0x7f070219;

  public static final int exit_left_btn_bg = 0x7f07021a;

  public static final int exit_left_btn_bg_night = 0x7f07021b;

  public static final int exit_right_btn_bg = 0x7f07021c;

  public static final int exit_right_btn_bg_night = 0x7f07021d;

  /**
   * First of 83 consecutive "exo_" fields ending at 0x270. Sub-groups follow character order:
   * "controls" < "edit" < "ic" < "icon" < "notification" < "progress" < "ripple" < "rounded" <
   * "styled".
   */
  public static final int exo_controls_fastforward = 0x7f07021e;

  public static final int exo_controls_fullscreen_enter = 0x7f07021f;

  public static final int exo_controls_fullscreen_exit = 0x7f070220;

  public static final int exo_controls_next = 0x7f070221;

  public static final int exo_controls_pause = 0x7f070222;

  public static final int exo_controls_play = 0x7f070223;

  public static final int exo_controls_previous = 0x7f070224;

  public static final int exo_controls_repeat_all = 0x7f070225;

  public static final int exo_controls_repeat_off = 0x7f070226;

  public static final int exo_controls_repeat_one = 0x7f070227;

  public static final int exo_controls_rewind = 0x7f070228;

  public static final int exo_controls_shuffle_off = 0x7f070229;

  public static final int exo_controls_shuffle_on = 0x7f07022a;

  public static final int exo_controls_vr = 0x7f07022b;

  public static final int exo_edit_mode_logo = 0x7f07022c;

  public static final int exo_ic_audiotrack = 0x7f07022d;

  public static final int exo_ic_check = 0x7f07022e;

  public static final int exo_ic_chevron_left = 0x7f07022f;

  public static final int exo_ic_chevron_right = 0x7f070230;

  public static final int exo_ic_default_album_image = 0x7f070231;

  public static final int exo_ic_forward = 0x7f070232;

  public static final int exo_ic_fullscreen_enter = 0x7f070233;

  public static final int exo_ic_fullscreen_exit = 0x7f070234;

  public static final int exo_ic_pause_circle_filled = 0x7f070235;

  public static final int exo_ic_play_circle_filled = 0x7f070236;

  public static final int exo_ic_rewind = 0x7f070237;

  public static final int exo_ic_settings = 0x7f070238;

  public static final int exo_ic_skip_next = 0x7f070239;

  public static final int exo_ic_skip_previous = 0x7f07023a;

  public static final int exo_ic_speed = 0x7f07023b;

  public static final int exo_ic_subtitle_off = 0x7f07023c;

  public static final int exo_ic_subtitle_on = 0x7f07023d;

  /**
   * Every "exo_ic_" name (0x22d to 0x23d) precedes every "exo_icon_" name (0x23e onward), because
   * '_' (0x5f) sorts below 'o' (0x6f).
   */
  public static final int exo_icon_circular_play = 0x7f07023e;

  public static final int exo_icon_fastforward = 0x7f07023f;

  public static final int exo_icon_fullscreen_enter = 0x7f070240;

  public static final int exo_icon_fullscreen_exit = 0x7f070241;

  public static final int exo_icon_next = 0x7f070242;

  public static final int exo_icon_pause = 0x7f070243;

  public static final int exo_icon_play = 0x7f070244;

  public static final int exo_icon_previous = 0x7f070245;

  public static final int exo_icon_repeat_all = 0x7f070246;

  public static final int exo_icon_repeat_off = 0x7f070247;

  public static final int exo_icon_repeat_one = 0x7f070248;

  public static final int exo_icon_rewind = 0x7f070249;

  public static final int exo_icon_shuffle_off = 0x7f07024a;

  public static final int exo_icon_shuffle_on = 0x7f07024b;

  public static final int exo_icon_stop = 0x7f07024c;

  public static final int exo_icon_vr = 0x7f07024d;

  public static final int exo_notification_fastforward = 0x7f07024e;

  public static final int exo_notification_next = 0x7f07024f;

  public static final int exo_notification_pause = 0x7f070250;

  public static final int exo_notification_play = 0x7f070251;

  public static final int exo_notification_previous = 0x7f070252;

  public static final int exo_notification_rewind = 0x7f070253;

  public static final int exo_notification_small_icon = 0x7f070254;

  public static final int exo_notification_stop = 0x7f070255;

  /**
   * Index 0x256. Its extension "_thumb" follows at 0x257 by the prefix rule.
   */
  public static final int exo_progress = 0x7f070256;

  public static final int exo_progress_thumb = 0x7f070257;

  public static final int exo_ripple_ffwd = 0x7f070258;

  public static final int exo_ripple_rew = 0x7f070259;

  public static final int exo_rounded_rectangle = 0x7f07025a;

  public static final int exo_styled_controls_audiotrack = 0x7f07025b;

  public static final int exo_styled_controls_check = 0x7f07025c;

  public static final int exo_styled_controls_fastforward = 0x7f07025d;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f07025e;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f07025f;

  public static final int exo_styled_controls_next = 0x7f070260;

  public static final int exo_styled_controls_overflow_hide = 0x7f070261;

  public static final int exo_styled_controls_overflow_show = 0x7f070262;

  public static final int exo_styled_controls_pause = 0x7f070263;

  public static final int exo_styled_controls_play = 0x7f070264;

  public static final int exo_styled_controls_previous = 0x7f070265;

  public static final int exo_styled_controls_repeat_all = 0x7f070266;

  public static final int exo_styled_controls_repeat_off = 0x7f070267;

  public static final int exo_styled_controls_repeat_one = 0x7f070268;

  public static final int exo_styled_controls_rewind = 0x7f070269;

  public static final int exo_styled_controls_settings = 0x7f07026a;

  public static final int exo_styled_controls_shuffle_off = 0x7f07026b;

  public static final int exo_styled_controls_shuffle_on = 0x7f07026c;

  public static final int exo_styled_controls_speed = 0x7f07026d;

  public static final int exo_styled_controls_subtitle_off = 0x7f07026e;

  public static final int exo_styled_controls_subtitle_on = 0x7f07026f;

  public static final int exo_styled_controls_vr = 0x7f070270;

  /**
   * Index 0x275 follows 0x270, so four indices (0x271 to 0x274) have no field.
   */
  public static final int fiction_add_img = 0x7f070275;

  public static final int fiction_addbutton_shape = 0x7f070276;

  public static final int fiction_addcollection_select = 0x7f070277;

  public static final int fiction_close_img = 0x7f070278;

  public static final int fiction_duigou = 0x7f070279;

  public static final int fiction_exit_bg = 0x7f07027a;

  public static final int fiction_exit_bg_night = 0x7f07027b;

  public static final int fiction_guide_agreeshape = 0x7f07027c;

  public static final int fiction_guide_img4 = 0x7f07027d;

  /**
   * Index 0x27f follows 0x27d, so 0x27e is absent inside the run of "fiction_" names.
   */
  public static final int fiction_read_bg = 0x7f07027f;

  /**
   * The four "fiction_read_img" fields, suffixed 0 to 3, are consecutive (0x280 to 0x283).
   * Single-digit suffixes keep character and numeric order the same.
   */
  public static final int fiction_read_img0 = 0x7f070280;

  public static final int fiction_read_img1 = 0x7f070281;

  public static final int fiction_read_img2 = 0x7f070282;

  public static final int fiction_read_img3 = 0x7f070283;

  /**
   * Opens a contiguous block of 35 fields from 0x284 to 0x2a6 (0x2a6 - 0x284 = 34).
   */
  public static final int file_icon_bmp = 0x7f070284;

  public static final int file_icon_doc = 0x7f070285;

  public static final int file_icon_docx = 0x7f070286;

  public static final int file_icon_dwg = 0x7f070287;

  public static final int file_icon_dws = 0x7f070288;

  public static final int file_icon_dwt = 0x7f070289;

  public static final int file_icon_dxf = 0x7f07028a;

  public static final int file_icon_folder = 0x7f07028b;

  public static final int file_icon_folder_download = 0x7f07028c;

  public static final int file_icon_folder_qq = 0x7f07028d;

  public static final int file_icon_folder_weixin = 0x7f07028e;

  /**
   * "file_icon_fon" (0x28f) precedes "file_icon_font" (0x290) because it is a prefix of it, even
   * though the two differ only by one final letter.
   */
  public static final int file_icon_fon = 0x7f07028f;

  public static final int file_icon_font = 0x7f070290;

  public static final int file_icon_gif = 0x7f070291;

  public static final int file_icon_jpg = 0x7f070292;

  public static final int file_icon_jww = 0x7f070293;

  public static final int file_icon_ocf = 0x7f070294;

  public static final int file_icon_other = 0x7f070295;

  public static final int file_icon_pdf = 0x7f070296;

  public static final int file_icon_png = 0x7f070297;

  /**
   * "ppt" (0x298), "ppts" (0x299) and "pptx" (0x29a) stay consecutive: the shortest first by the
   * prefix rule, then 's' before 'x'.
   */
  public static final int file_icon_ppt = 0x7f070298;

  public static final int file_icon_ppts = 0x7f070299;

  public static final int file_icon_pptx = 0x7f07029a;

  public static final int file_icon_rar = 0x7f07029b;

  public static final int file_icon_rtf = 0x7f07029c;

  public static final int file_icon_shp = 0x7f07029d;

  public static final int file_icon_sht = 0x7f07029e;

  public static final int file_icon_shx = 0x7f07029f;

  public static final int file_icon_tif = 0x7f0702a0;

  public static final int file_icon_ttc = 0x7f0702a1;

  public static final int file_icon_ttf = 0x7f0702a2;

  public static final int file_icon_txt = 0x7f0702a3;

  public static final int file_icon_xls = 0x7f0702a4;

  public static final int file_icon_xlsx = 0x7f0702a5;

  public static final int file_icon_zip = 0x7f0702a6;

  /**
   * Index 0x2c5 follows 0x2a6, so 30 indices (0x2a7 to 0x2c4) have no field here.
   */
  public static final int gdt_ic_express_pause = 0x7f0702c5;

  public static final int gdt_ic_express_play = 0x7f0702c6;

  public static final int green_allshape_round4 = 0x7f0702cc;

  public static final int green_shape_round4 = 0x7f0702cd;

  /**
   * Index 0x2de follows 0x2cd, leaving 16 indices (0x2ce to 0x2dd) absent.
   */
  public static final int html_guide_img2 = 0x7f0702de;

  public static final int ic_arrow = 0x7f0702e0;

  public static final int ic_bold_normal = 0x7f0702e5;

  public static final int ic_bold_selected = 0x7f0702e6;

  public static final int ic_charpter = 0x7f0702e7;

  public static final int ic_key_add = 0x7f0702f3;

  public static final int ic_key_back = 0x7f0702f4;

  public static final int ic_key_del = 0x7f0702f5;

  public static final int ic_loading = 0x7f0702f6;

  public static final int ic_setting = 0x7f0702ff;

  public static final int ic_stat_bd_notif_download = 0x7f070302;

  /**
   * Index 0x322 follows 0x302, so 31 indices (0x303 to 0x321) are absent before the "icon_" names
   * start.
   */
  public static final int icon_add = 0x7f070322;

  public static final int icon_apk = 0x7f070323;

  public static final int icon_bd_logo = 0x7f070326;

  public static final int icon_bigspacing = 0x7f070328;

  public static final int icon_bigspacing_night = 0x7f070329;

  public static final int icon_defaultspacing = 0x7f07032c;

  public static final int icon_defaultspacing_night = 0x7f07032d;

  public static final int icon_folder = 0x7f070331;

  public static final int icon_kuaijin = 0x7f070335;

  public static final int icon_music = 0x7f070336;

  public static final int icon_name_n = 0x7f070338;

  public static final int icon_name_y = 0x7f070339;

  public static final int icon_other = 0x7f07033d;

  public static final int icon_refresh_load = 0x7f070348;

  /**
   * "icon_shouhzi2" (0x34e) precedes "icon_shouzhi1" (0x34f) because 'h' sorts below 'z'. The
   * digit at the end plays no part in their order.
   */
  public static final int icon_shouhzi2 = 0x7f07034e;

  public static final int icon_shouzhi1 = 0x7f07034f;

  public static final int icon_shouzhi3 = 0x7f070350;

  public static final int icon_smallspacing = 0x7f070351;

  public static final int icon_smallspacing_night = 0x7f070352;

  public static final int icon_txt = 0x7f070354;

  public static final int icon_video = 0x7f070356;

  public static final int icon_wd = 0x7f070359;

  public static final int icon_wj = 0x7f07035a;

  public static final int icon_ys = 0x7f07035b;

  public static final int img_propose_browser = 0x7f07035e;

  /**
   * Opens a contiguous block of 53 fields from 0x371 to 0x3a5 (0x3a5 - 0x371 = 52).
   */
  public static final int jz_add_volume = 0x7f070371;

  public static final int jz_back_normal = 0x7f070372;

  public static final int jz_back_pressed = 0x7f070373;

  public static final int jz_back_sub = 0x7f070374;

  public static final int jz_back_tiny_normal = 0x7f070375;

  public static final int jz_back_tiny_pressed = 0x7f070376;

  public static final int jz_backward_icon = 0x7f070377;

  /**
   * The battery names sort as strings: "10" (0x378), then "100" (0x379), then "30" (0x37a), "50",
   * "70" and "90". Code mapping a level to one of these must name each field, since index order is
   * not numeric order.
   */
  public static final int jz_battery_level_10 = 0x7f070378;

  public static final int jz_battery_level_100 = 0x7f070379;

  public static final int jz_battery_level_30 = 0x7f07037a;

  public static final int jz_battery_level_50 = 0x7f07037b;

  public static final int jz_battery_level_70 = 0x7f07037c;

  public static final int jz_battery_level_90 = 0x7f07037d;

  public static final int jz_bottom_bg = 0x7f07037e;

  public static final int jz_bottom_progress = 0x7f07037f;

  public static final int jz_bottom_seek_progress = 0x7f070380;

  public static final int jz_bottom_seek_thumb = 0x7f070381;

  public static final int jz_brightness_video = 0x7f070382;

  public static final int jz_clarity_popwindow_bg = 0x7f070383;

  public static final int jz_click_back_selector = 0x7f070384;

  public static final int jz_click_back_tiny_selector = 0x7f070385;

  public static final int jz_click_pause_selector = 0x7f070386;

  public static final int jz_click_play_selector = 0x7f070387;

  public static final int jz_click_replay_selector = 0x7f070388;

  public static final int jz_click_share_selector = 0x7f070389;

  public static final int jz_close_volume = 0x7f07038a;

  public static final int jz_dialog_progress = 0x7f07038b;

  public static final int jz_dialog_progress_bg = 0x7f07038c;

  public static final int jz_enlarge = 0x7f07038d;

  public static final int jz_forward_icon = 0x7f07038e;

  public static final int jz_icon_again = 0x7f07038f;

  public static final int jz_icon_full = 0x7f070390;

  public static final int jz_icon_fulldis = 0x7f070391;

  public static final int jz_icon_lock = 0x7f070392;

  public static final int jz_icon_refresh_bg = 0x7f070393;

  public static final int jz_icon_start = 0x7f070394;

  public static final int jz_icon_start_bg = 0x7f070395;

  public static final int jz_icon_stop = 0x7f070396;

  public static final int jz_icon_unlock = 0x7f070397;

  public static final int jz_loading = 0x7f070398;

  public static final int jz_loading_bg = 0x7f070399;

  public static final int jz_pause_normal = 0x7f07039a;

  public static final int jz_pause_pressed = 0x7f07039b;

  public static final int jz_play_normal = 0x7f07039c;

  public static final int jz_play_pressed = 0x7f07039d;

  public static final int jz_restart_normal = 0x7f07039e;

  public static final int jz_restart_pressed = 0x7f07039f;

  public static final int jz_seek_thumb_normal = 0x7f0703a0;

  public static final int jz_seek_thumb_pressed = 0x7f0703a1;

  public static final int jz_share_normal = 0x7f0703a2;

  public static final int jz_share_pressed = 0x7f0703a3;

  public static final int jz_shrink = 0x7f0703a4;

  public static final int jz_title_bg = 0x7f0703a5;

  /**
   * Index 0x3a7 follows 0x3a5, so 0x3a6 has no field and the block above ends at 0x3a5.
   */
  public static final int jz_video_icon_close = 0x7f0703a7;

  public static final int jz_volume_icon = 0x7f0703a8;

  public static final int jz_volume_progress_bg = 0x7f0703a9;

  /**
   * Index 0x3aa starts the largest contiguous block in the class, 235 fields through 0x494 (1172 -
   * 938 = 234). Because it follows 0x3a9 directly, that block merges with the 0x3a7 to 0x3a9
   * fields before it.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0703aa;

  public static final int ksad_ad_dislike_gray = 0x7f0703ab;

  public static final int ksad_ad_hand = 0x7f0703ac;

  public static final int ksad_ad_icon = 0x7f0703ad;

  public static final int ksad_ad_live_end = 0x7f0703ae;

  public static final int ksad_api_default_app_icon = 0x7f0703af;

  public static final int ksad_arrow_left = 0x7f0703b0;

  public static final int ksad_author_icon_bg = 0x7f0703b1;

  public static final int ksad_button_bg = 0x7f0703b2;

  public static final int ksad_click_wave_bg = 0x7f0703b3;

  public static final int ksad_close_bg = 0x7f0703b4;

  public static final int ksad_compliance_view_bg = 0x7f0703b5;

  public static final int ksad_compliance_white_bg = 0x7f0703b6;

  /**
   * The name with "action_btn_bg" (0x3b7) precedes the one with "bg" (0x3b8) because 'a' sorts
   * below 'b' at the first differing character.
   */
  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0703b7;

  public static final int ksad_coupon_dialog_bg = 0x7f0703b8;

  public static final int ksad_default_app_icon = 0x7f0703b9;

  public static final int ksad_download_progress_mask_bg = 0x7f0703ba;

  public static final int ksad_draw_bottom_bg = 0x7f0703bb;

  public static final int ksad_draw_card_close = 0x7f0703bc;

  public static final int ksad_draw_card_white_bg = 0x7f0703bd;

  public static final int ksad_draw_concert_light_bg = 0x7f0703be;

  public static final int ksad_draw_convert_light_press = 0x7f0703bf;

  public static final int ksad_draw_convert_light_unpress = 0x7f0703c0;

  public static final int ksad_draw_convert_normal_bg = 0x7f0703c1;

  public static final int ksad_draw_download_progress = 0x7f0703c2;

  public static final int ksad_feed_actionbar_before_bg = 0x7f0703c3;

  public static final int ksad_feed_actionbar_cover_bg = 0x7f0703c4;

  public static final int ksad_feed_actionbar_cover_normal = 0x7f0703c5;

  public static final int ksad_feed_actionbar_cover_pressed = 0x7f0703c6;

  public static final int ksad_feed_actionbar_h5_cover = 0x7f0703c7;

  public static final int ksad_feed_app_download_before_bg = 0x7f0703c8;

  public static final int ksad_feed_app_h5_before_bg = 0x7f0703c9;

  public static final int ksad_feed_biserial_bg = 0x7f0703ca;

  public static final int ksad_feed_download_progress = 0x7f0703cb;

  public static final int ksad_feed_download_progress_novel = 0x7f0703cc;

  public static final int ksad_feed_immerse_image_bg = 0x7f0703cd;

  public static final int ksad_feed_immerse_video_bg = 0x7f0703ce;

  public static final int ksad_feed_novel_bg = 0x7f0703cf;

  public static final int ksad_feed_novel_bottom_bg = 0x7f0703d0;

  public static final int ksad_feed_shake_bg = 0x7f0703d1;

  public static final int ksad_feed_webview_bg = 0x7f0703d2;

  public static final int ksad_ic_arrow_right = 0x7f0703d3;

  public static final int ksad_ic_arrow_right_main_color = 0x7f0703d4;

  public static final int ksad_ic_clock = 0x7f0703d5;

  public static final int ksad_ic_clock_grey = 0x7f0703d6;

  public static final int ksad_ic_default_user_avatar = 0x7f0703d7;

  public static final int ksad_ic_fire = 0x7f0703d8;

  public static final int ksad_ic_reflux_recommend = 0x7f0703d9;

  public static final int ksad_ic_rotate_line = 0x7f0703da;

  public static final int ksad_ic_rotate_phone = 0x7f0703db;

  public static final int ksad_ic_shake_combo_hand = 0x7f0703dc;

  public static final int ksad_ic_shake_hand = 0x7f0703dd;

  public static final int ksad_ic_shake_phone = 0x7f0703de;

  public static final int ksad_icon_auto_close = 0x7f0703df;

  public static final int ksad_image_player_sweep1 = 0x7f0703e0;

  public static final int ksad_image_player_sweep2 = 0x7f0703e1;

  public static final int ksad_install_dialog_bg = 0x7f0703e2;

  public static final int ksad_install_tips_bg = 0x7f0703e3;

  public static final int ksad_install_tips_bottom_bg = 0x7f0703e4;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0703e5;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0703e6;

  public static final int ksad_install_tips_ic_close = 0x7f0703e7;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0703e8;

  public static final int ksad_interstitial_btn_bg = 0x7f0703e9;

  public static final int ksad_interstitial_btn_voice = 0x7f0703ea;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0703eb;

  public static final int ksad_interstitial_close = 0x7f0703ec;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0703ed;

  public static final int ksad_interstitial_left_arrow = 0x7f0703ee;

  public static final int ksad_interstitial_left_slide_bg = 0x7f0703ef;

  public static final int ksad_interstitial_mute = 0x7f0703f0;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0703f1;

  public static final int ksad_interstitial_right_arrow = 0x7f0703f2;

  public static final int ksad_interstitial_right_slide_bg = 0x7f0703f3;

  public static final int ksad_interstitial_toast_bg = 0x7f0703f4;

  public static final int ksad_interstitial_toast_logo = 0x7f0703f5;

  public static final int ksad_interstitial_unmute = 0x7f0703f6;

  public static final int ksad_interstitial_video_play = 0x7f0703f7;

  public static final int ksad_jinniu_light_sweep = 0x7f0703f8;

  /**
   * "ksad_ksad_" follows "ksad_jinniu_" (0x3f8) because 'j' sorts below 'k'. The repeated prefix
   * has no effect on the rule.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0703f9;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0703fa;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0703fb;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f0703fc;

  public static final int ksad_live_top_back = 0x7f0703fd;

  public static final int ksad_logo_bg_big_radius = 0x7f0703fe;

  public static final int ksad_logo_gray = 0x7f0703ff;

  /**
   * The index passes from 0x3ff to 0x400, that is 1023 to 1024. It only carries into the next hex
   * digit: the 16-bit entry field holds up to 0xffff (65535), far above the 1650 reached in this
   * class.
   */
  public static final int ksad_logo_white = 0x7f070400;

  public static final int ksad_main_color_card_bg = 0x7f070401;

  public static final int ksad_message_toast_2_bg = 0x7f070402;

  public static final int ksad_message_toast_bg = 0x7f070403;

  public static final int ksad_native_video_duration_bg = 0x7f070404;

  public static final int ksad_navi_back_selector = 0x7f070405;

  public static final int ksad_navi_close_selector = 0x7f070406;

  public static final int ksad_navigation_back = 0x7f070407;

  public static final int ksad_navigation_back_pressed = 0x7f070408;

  public static final int ksad_navigation_close = 0x7f070409;

  public static final int ksad_navigation_close_pressed = 0x7f07040a;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f07040b;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f07040c;

  public static final int ksad_notification_default_icon = 0x7f07040d;

  public static final int ksad_notification_install_bg = 0x7f07040e;

  public static final int ksad_notification_progress = 0x7f07040f;

  public static final int ksad_notification_small_icon = 0x7f070410;

  public static final int ksad_page_close = 0x7f070411;

  public static final int ksad_photo_video_play_icon_2 = 0x7f070412;

  public static final int ksad_play_again_dialog_img = 0x7f070413;

  public static final int ksad_play_again_dialog_img_bg = 0x7f070414;

  public static final int ksad_playable_pre_tips_bg = 0x7f070415;

  public static final int ksad_reward_apk_stars_divider = 0x7f070416;

  public static final int ksad_reward_apk_tags_divider = 0x7f070417;

  public static final int ksad_reward_call_bg = 0x7f070418;

  public static final int ksad_reward_card_bg = 0x7f070419;

  public static final int ksad_reward_card_close = 0x7f07041a;

  public static final int ksad_reward_card_tag_bg = 0x7f07041b;

  public static final int ksad_reward_card_tag_white_bg = 0x7f07041c;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f07041d;

  public static final int ksad_reward_deep_task_view_bg = 0x7f07041e;

  public static final int ksad_reward_follow_add = 0x7f07041f;

  public static final int ksad_reward_follow_arrow_down = 0x7f070420;

  public static final int ksad_reward_gift = 0x7f070421;

  public static final int ksad_reward_install_btn_bg = 0x7f070422;

  public static final int ksad_reward_jinniu_close = 0x7f070423;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f070424;

  public static final int ksad_reward_live_app_download_bg = 0x7f070425;

  public static final int ksad_reward_live_download_progress = 0x7f070426;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f070427;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f070428;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f070429;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f07042a;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f07042b;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f07042c;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f07042d;

  public static final int ksad_reward_preview_bottom_bg = 0x7f07042e;

  public static final int ksad_reward_preview_close = 0x7f07042f;

  public static final int ksad_reward_preview_top_gift = 0x7f070430;

  public static final int ksad_reward_preview_topbar_progress = 0x7f070431;

  public static final int ksad_reward_red_right_arrow = 0x7f070432;

  public static final int ksad_reward_reflux_recommand = 0x7f070433;

  public static final int ksad_reward_reflux_title_close = 0x7f070434;

  public static final int ksad_reward_step_big_icon_forground = 0x7f070435;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f070436;

  public static final int ksad_reward_step_icon_checked = 0x7f070437;

  public static final int ksad_reward_task_dialog_bg = 0x7f070438;

  public static final int ksad_sdk_logo = 0x7f070439;

  public static final int ksad_seconed_confirm_bg = 0x7f07043a;

  public static final int ksad_seekbar_btn_slider = 0x7f07043b;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f07043c;

  public static final int ksad_shake_center_bg = 0x7f07043d;

  public static final int ksad_shake_layout_bg = 0x7f07043e;

  public static final int ksad_shake_tips_bg = 0x7f07043f;

  public static final int ksad_shake_tips_icon_bg = 0x7f070440;

  public static final int ksad_skip_view_bg = 0x7f070441;

  public static final int ksad_slide_hand = 0x7f070442;

  public static final int ksad_slide_hand_bg = 0x7f070443;

  public static final int ksad_slide_square_bg_shape = 0x7f070444;

  public static final int ksad_splash_actionbar_bg = 0x7f070445;

  public static final int ksad_splash_base_arrows = 0x7f070446;

  public static final int ksad_splash_bg_slide = 0x7f070447;

  public static final int ksad_splash_default_bgimg = 0x7f070448;

  public static final int ksad_splash_default_icon = 0x7f070449;

  public static final int ksad_splash_down_highlight_arrow = 0x7f07044a;

  public static final int ksad_splash_endcard_btn_bg = 0x7f07044b;

  public static final int ksad_splash_endcard_close = 0x7f07044c;

  public static final int ksad_splash_endcard_close_bg = 0x7f07044d;

  public static final int ksad_splash_endcard_giftbox = 0x7f07044e;

  public static final int ksad_splash_endcard_title = 0x7f07044f;

  public static final int ksad_splash_float_white_bg = 0x7f070450;

  public static final int ksad_splash_hand = 0x7f070451;

  public static final int ksad_splash_hand_lb = 0x7f070452;

  public static final int ksad_splash_hand_lt = 0x7f070453;

  public static final int ksad_splash_hand_rb = 0x7f070454;

  public static final int ksad_splash_hand_rt = 0x7f070455;

  public static final int ksad_splash_left_highlight_arrow = 0x7f070456;

  public static final int ksad_splash_logo = 0x7f070457;

  public static final int ksad_splash_logo_bg = 0x7f070458;

  public static final int ksad_splash_mute = 0x7f070459;

  public static final int ksad_splash_mute_pressed = 0x7f07045a;

  public static final int ksad_splash_right_highlight_arrow = 0x7f07045b;

  public static final int ksad_splash_rotate_combo_left_arrow = 0x7f07045c;

  public static final int ksad_splash_rotate_combo_phone = 0x7f07045d;

  public static final int ksad_splash_rotate_combo_right_arrow = 0x7f07045e;

  public static final int ksad_splash_rotate_type_two = 0x7f07045f;

  public static final int ksad_splash_shake_combo_border = 0x7f070460;

  public static final int ksad_splash_shake_combo_button = 0x7f070461;

  public static final int ksad_splash_side_bg = 0x7f070462;

  public static final int ksad_splash_slide_animation_hand = 0x7f070463;

  public static final int ksad_splash_slide_round_bg = 0x7f070464;

  public static final int ksad_splash_slide_round_white_bg = 0x7f070465;

  public static final int ksad_splash_slide_square_bg = 0x7f070466;

  public static final int ksad_splash_slide_tag = 0x7f070467;

  public static final int ksad_splash_sound_selector = 0x7f070468;

  public static final int ksad_splash_unmute = 0x7f070469;

  public static final int ksad_splash_unmute_pressed = 0x7f07046a;

  public static final int ksad_splash_up_highlight_arrow = 0x7f07046b;

  public static final int ksad_splash_vplus_close = 0x7f07046c;

  public static final int ksad_split_mini_video_close_btn = 0x7f07046d;

  public static final int ksad_star_checked = 0x7f07046e;

  public static final int ksad_star_half = 0x7f07046f;

  public static final int ksad_star_unchecked = 0x7f070470;

  public static final int ksad_tips_card_bg = 0x7f070471;

  public static final int ksad_toast_corner_bg = 0x7f070472;

  public static final int ksad_toast_text = 0x7f070473;

  public static final int ksad_video_actionbar_app_progress = 0x7f070474;

  public static final int ksad_video_actionbar_cover_bg = 0x7f070475;

  public static final int ksad_video_actionbar_cover_normal = 0x7f070476;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f070477;

  public static final int ksad_video_actionbar_h5_bg = 0x7f070478;

  /**
   * The suffixes "12", "16" and "20" are all two digits wide, so their ids (0x479 to 0x47b) follow
   * numeric order too.
   */
  public static final int ksad_video_app_12_bg = 0x7f070479;

  public static final int ksad_video_app_16_bg = 0x7f07047a;

  public static final int ksad_video_app_20_bg = 0x7f07047b;

  public static final int ksad_video_btn_bg = 0x7f07047c;

  public static final int ksad_video_closedialog_bg = 0x7f07047d;

  public static final int ksad_video_install_bg = 0x7f07047e;

  public static final int ksad_video_play_165 = 0x7f07047f;

  public static final int ksad_video_play_176 = 0x7f070480;

  public static final int ksad_video_player_back_btn = 0x7f070481;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070482;

  public static final int ksad_video_player_fullscreen_btn = 0x7f070483;

  public static final int ksad_video_player_pause_btn = 0x7f070484;

  public static final int ksad_video_player_pause_center = 0x7f070485;

  public static final int ksad_video_player_play_btn = 0x7f070486;

  public static final int ksad_video_progress = 0x7f070487;

  public static final int ksad_video_progress_normal = 0x7f070488;

  public static final int ksad_video_reward_deep_task_icon = 0x7f070489;

  public static final int ksad_video_reward_icon = 0x7f07048a;

  public static final int ksad_video_skip_icon = 0x7f07048b;

  public static final int ksad_video_sound_close = 0x7f07048c;

  public static final int ksad_video_sound_open = 0x7f07048d;

  public static final int ksad_video_sound_selector = 0x7f07048e;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f07048f;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f070490;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f070491;

  public static final int ksad_web_reward_task_img = 0x7f070492;

  public static final int ksad_web_reward_task_text_bg = 0x7f070493;

  /**
   * Index 0x494 ends the 235-field block begun at 0x3aa, and laba_icon continues it at 0x495.
   */
  public static final int ksad_web_tip_bar_close_button = 0x7f070494;

  public static final int laba_icon = 0x7f070495;

  /**
   * Index 0x49b follows 0x495, so five indices (0x496 to 0x49a) have no field. "line" precedes
   * "line_drawable" by the prefix rule.
   */
  public static final int line = 0x7f07049b;

  public static final int line_drawable = 0x7f07049c;

  public static final int live_loading_anim = 0x7f07049e;

  public static final int live_loading_background = 0x7f07049f;

  public static final int loading_bg = 0x7f0704a0;

  public static final int loading_black = 0x7f0704a1;

  public static final int loading_browser = 0x7f0704a2;

  public static final int loading_dialog_bg = 0x7f0704a3;

  public static final int loading_minibrowser = 0x7f0704a4;

  /**
   * Index 0x4ab follows 0x4a4, leaving six indices absent. "m3u8" sorts before "money" (0x4ba)
   * because '3' (0x33) is below 'o' (0x6f).
   */
  public static final int m3u8_error = 0x7f0704ab;

  public static final int m3u8_successful = 0x7f0704ac;

  public static final int money_btn_play_browserplus = 0x7f0704ba;

  public static final int money_hot1_browserplus = 0x7f0704bc;

  public static final int must_updata_bt_bg = 0x7f0704c3;

  public static final int must_updata_img = 0x7f0704c4;

  public static final int new_bullet_box = 0x7f0704cd;

  public static final int news_item_cache_back = 0x7f0704d0;

  public static final int news_item_cache_back_browserplus = 0x7f0704d1;

  /**
   * Index 0x4f6 follows 0x4d1, so 36 indices (0x4d2 to 0x4f5) have no field, the widest gap in the
   * second half of the class.
   */
  public static final int no_connection_image = 0x7f0704f6;

  public static final int no_image_cancel_selector = 0x7f0704f7;

  /**
   * Opens a contiguous block of 12 fields from 0x501 to 0x50c.
   */
  public static final int notification_action_background = 0x7f070501;

  public static final int notification_bg = 0x7f070502;

  public static final int notification_bg_low = 0x7f070503;

  public static final int notification_bg_low_normal = 0x7f070504;

  public static final int notification_bg_low_pressed = 0x7f070505;

  public static final int notification_bg_normal = 0x7f070506;

  public static final int notification_bg_normal_pressed = 0x7f070507;

  public static final int notification_icon_background = 0x7f070508;

  public static final int notification_template_icon_bg = 0x7f070509;

  public static final int notification_template_icon_low_bg = 0x7f07050a;

  public static final int notification_tile_bg = 0x7f07050b;

  public static final int notify_panel_notification_icon_bg = 0x7f07050c;

  /**
   * Index 0x50e follows 0x50c, so 0x50d is absent. From here 23 consecutive fields run to 0x524.
   */
  public static final int novel_bottom_button_bg = 0x7f07050e;

  public static final int novel_catalogue = 0x7f07050f;

  public static final int novel_day_mode = 0x7f070510;

  public static final int novel_error_checkbox = 0x7f070511;

  public static final int novel_error_shape_round4 = 0x7f070512;

  public static final int novel_exit_button_bg = 0x7f070513;

  public static final int novel_exit_rightround_button_bg = 0x7f070514;

  public static final int novel_finish_icon = 0x7f070515;

  public static final int novel_gray_round_bg = 0x7f070516;

  public static final int novel_gray_round_press_bg = 0x7f070517;

  public static final int novel_insert_bookmark = 0x7f070518;

  public static final int novel_night_mode = 0x7f070519;

  public static final int novel_oval_gray_background = 0x7f07051a;

  public static final int novel_select_true = 0x7f07051b;

  public static final int novel_setup = 0x7f07051c;

  public static final int novel_setup_bg = 0x7f07051d;

  public static final int novel_setup_exit_bg = 0x7f07051e;

  public static final int novel_setup_exit_presson_bg = 0x7f07051f;

  public static final int novel_setup_exit_rightround_presson_bg = 0x7f070520;

  public static final int novel_setup_rightround_exit_bg = 0x7f070521;

  public static final int novel_window = 0x7f070522;

  /**
   * "novelread" comes after every "novel_" name because '_' (0x5f) sorts below 'r' (0x72). That
   * puts it at 0x523, ahead of only its own "_s" variant.
   */
  public static final int novelread_selected = 0x7f070523;

  public static final int novelread_selected_s = 0x7f070524;

  public static final int pdf_icon = 0x7f07052b;

  public static final int photo_checked_selected = 0x7f07052e;

  /**
   * Index 0x530 follows 0x52e, so 0x52f has no field between the selected and unselected pair.
   */
  public static final int photo_checked_unselected = 0x7f070530;

  /**
   * Index 0x545 follows 0x530, leaving 20 indices (0x531 to 0x544) absent.
   */
  public static final int popupwindow_selector = 0x7f070545;

  public static final int popupwindow_selector_night = 0x7f070547;

  public static final int pr_choose = 0x7f07054a;

  public static final int pr_choose_d = 0x7f07054b;

  public static final int pr_img1 = 0x7f07054c;

  public static final int pr_img2 = 0x7f07054d;

  public static final int pr_img3 = 0x7f07054e;

  public static final int privacy_dialog_cancel_myplus = 0x7f070550;

  public static final int privacy_dialog_cancel_safe = 0x7f070551;

  public static final int privacy_dialog_sure_myplus = 0x7f070552;

  public static final int privacy_dialog_sure_safe = 0x7f070553;

  public static final int privacy_protocol_bg = 0x7f070554;

  public static final int privacy_protocol_bg_ua = 0x7f070555;

  public static final int progress_medium_holo = 0x7f070559;

  /**
   * Index 0x577 follows 0x559, so 29 indices (0x55a to 0x576) have no field here.
   */
  public static final int rar_icon = 0x7f070577;

  public static final int rating_off = 0x7f070578;

  public static final int rating_on = 0x7f070579;

  public static final int ratingbar_layer = 0x7f07057a;

  public static final int read_catalogue_day_empty = 0x7f07057b;

  public static final int read_catalogue_day_positive = 0x7f07057c;

  public static final int read_catalogue_day_reverse = 0x7f07057d;

  public static final int read_catalogue_day_roll = 0x7f07057e;

  public static final int read_catalogue_night_positive = 0x7f07057f;

  public static final int read_catalogue_night_reverse = 0x7f070580;

  /**
   * "reounded" sorts between "read_" (0x580) and "request" (0x587) because 'a' < 'o' < 'q' at the
   * third character. Its position follows the spelling as it stands.
   */
  public static final int reounded_bg_blue = 0x7f070581;

  public static final int reounded_bg_white = 0x7f070582;

  public static final int request_permisson_storge_key = 0x7f070587;

  public static final int resource_no_tips = 0x7f07058b;

  public static final int resource_no_tips_night = 0x7f07058c;

  public static final int retry_bg = 0x7f07058d;

  public static final int return_night = 0x7f07058e;

  /**
   * "round13_" names (0x58f and 0x590) precede "round_" names (0x591 onward) because '1' (0x31)
   * sorts below '_' (0x5f).
   */
  public static final int round13_blue_bg = 0x7f07058f;

  public static final int round13_lucency_bg = 0x7f070590;

  public static final int round_blue_bg = 0x7f070591;

  public static final int round_gray_bg = 0x7f070592;

  public static final int round_gray_click_bg = 0x7f070593;

  public static final int rounded_rectangle_blue_shape = 0x7f070594;

  public static final int script_loading_background = 0x7f07059c;

  public static final int search_img_copy = 0x7f0705a1;

  public static final int searchistory_item_bg_day = 0x7f0705a3;

  public static final int select_pr_dialog = 0x7f0705a6;

  public static final int selector_cancel_browser = 0x7f0705ad;

  public static final int selector_confirm_browser = 0x7f0705ae;

  public static final int selector_itemclick_list = 0x7f0705b0;

  public static final int selector_webview_popu = 0x7f0705b3;

  public static final int setup_list_more = 0x7f0705ba;

  public static final int shadow = 0x7f0705bc;

  public static final int shadow_bottom = 0x7f0705bd;

  /**
   * "shadow_press_selector" (0x5be) precedes "shadow_pressed" (0x5bf) because, after the shared
   * "shadow_press", '_' (0x5f) sorts below 'e' (0x65).
   */
  public static final int shadow_press_selector = 0x7f0705be;

  public static final int shadow_pressed = 0x7f0705bf;

  public static final int shape_auto_read_thumb = 0x7f0705c3;

  public static final int shape_cancel_bg = 0x7f0705c4;

  public static final int shape_chapter_msg = 0x7f0705c5;

  public static final int shape_chapterweb_back = 0x7f0705c6;

  public static final int shape_chapterweb_back_night = 0x7f0705c7;

  public static final int shape_chaptet_list_bg = 0x7f0705c8;

  public static final int shape_chaptet_list_night_bg = 0x7f0705c9;

  public static final int shape_confirm_bg = 0x7f0705ca;

  public static final int shape_menu_textsetting_selected = 0x7f0705cf;

  public static final int shape_menu_textsetting_unselected = 0x7f0705d0;

  public static final int shape_novel_bg = 0x7f0705d1;

  public static final int shape_novel_error_cursor = 0x7f0705d2;

  public static final int shape_propose_edit_bg = 0x7f0705d3;

  public static final int shape_propose_edit_cursorr = 0x7f0705d4;

  public static final int shape_proposedialog_btn_bg = 0x7f0705d5;

  public static final int shape_refresh = 0x7f0705d8;

  public static final int shape_rv_scrollbar = 0x7f0705d9;

  public static final int shape_seekbar_thumb = 0x7f0705da;

  public static final int shape_webfind = 0x7f0705dc;

  public static final int share_img = 0x7f0705e0;

  public static final int share_img1 = 0x7f0705e1;

  public static final int shift_file_close_bg = 0x7f0705e7;

  public static final int solid_day_round12 = 0x7f0705ea;

  public static final int spinner_48_inner_holo = 0x7f0705ef;

  public static final int spinner_48_outer_holo = 0x7f0705f0;

  public static final int tips_uabrowser = 0x7f0705f8;

  public static final int title_back_bg = 0x7f0705f9;

  /**
   * Index 0x608 follows 0x5f9, so 14 indices (0x5fa to 0x607) are absent before this one.
   */
  public static final int tooltip_frame_dark = 0x7f070608;

  public static final int tooltip_frame_light = 0x7f070609;

  public static final int top = 0x7f07060a;

  /**
   * Index 0x611 follows 0x60a, leaving six indices absent. "tt_" names precede "ttdownloader"
   * names because '_' (0x5f) sorts below 'd' (0x64), and 22 consecutive fields run from here
   * through 0x626.
   */
  public static final int tt_appdownloader_action_bg = 0x7f070611;

  public static final int tt_appdownloader_action_new_bg = 0x7f070612;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070613;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f070614;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f070615;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070616;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f070617;

  public static final int tt_baidu_logo = 0x7f070618;

  public static final int tt_gdt_logo = 0x7f070619;

  public static final int tt_ks_logo = 0x7f07061a;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f07061b;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f07061c;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f07061d;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f07061e;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f07061f;

  public static final int ttdownloader_bg_transparent = 0x7f070620;

  public static final int ttdownloader_bg_white_corner = 0x7f070621;

  public static final int ttdownloader_dash_line = 0x7f070622;

  public static final int ttdownloader_icon_back_arrow = 0x7f070623;

  public static final int ttdownloader_icon_download = 0x7f070624;

  public static final int ttdownloader_icon_yes = 0x7f070625;

  /**
   * "txt" follows every "tt" name because 't' sorts below 'x' at the second character. It precedes
   * "txtview_po_seekbar" (0x627) by the prefix rule.
   */
  public static final int txt = 0x7f070626;

  public static final int txtview_po_seekbar = 0x7f070627;

  public static final int user_agreement_blue = 0x7f07062a;

  public static final int user_agreement_white = 0x7f07062b;

  public static final int user_all_agreement_back_selector = 0x7f07062c;

  public static final int video_fastforward_bg1 = 0x7f07062f;

  public static final int video_fastforward_bg2 = 0x7f070630;

  public static final int video_icon_bkplay = 0x7f070632;

  public static final int video_icon_downloaded = 0x7f070633;

  public static final int video_icon_downloading = 0x7f070634;

  public static final int video_icon_loading_error = 0x7f070635;

  public static final int video_icon_loop = 0x7f070636;

  public static final int video_icon_loop_1 = 0x7f070637;

  public static final int video_icon_play = 0x7f070638;

  public static final int video_item_time_bg = 0x7f07063a;

  public static final int video_loading = 0x7f07063c;

  public static final int video_loading_bg = 0x7f07063d;

  public static final int video_play_bottom_bt = 0x7f07063f;

  public static final int video_play_pressed = 0x7f070640;

  public static final int white_fourround_bg = 0x7f070648;

  public static final int window_dialog_bg = 0x7f07064f;

  public static final int word_icon = 0x7f070650;

  public static final int xiala_icon = 0x7f070652;

  /**
   * The 27 "yd_a" fields are consecutive from 0x653 to 0x666 but ordered as strings: a1, a10 to
   * a19, a2, a20 to a27, then a3 to a9. Frame n is not yd_a1 plus n - 1; yd_a2 is 0x65e, eleven
   * above this one.
   */
  public static final int yd_a1 = 0x7f070653;

  public static final int yd_a10 = 0x7f070654;

  public static final int yd_a11 = 0x7f070655;

  public static final int yd_a12 = 0x7f070656;

  public static final int yd_a13 = 0x7f070657;

  public static final int yd_a14 = 0x7f070658;

  public static final int yd_a15 = 0x7f070659;

  public static final int yd_a16 = 0x7f07065a;

  public static final int yd_a17 = 0x7f07065b;

  public static final int yd_a18 = 0x7f07065c;

  public static final int yd_a19 = 0x7f07065d;

  /**
   * Index 0x65e comes right after yd_a19 (0x65d). A one-character suffix sorts after every
   * two-character suffix that begins with a smaller digit.
   */
  public static final int yd_a2 = 0x7f07065e;

  public static final int yd_a20 = 0x7f07065f;

  public static final int yd_a21 = 0x7f070660;

  public static final int yd_a22 = 0x7f070661;

  public static final int yd_a23 = 0x7f070662;

  public static final int yd_a24 = 0x7f070663;

  public static final int yd_a25 = 0x7f070664;

  public static final int yd_a26 = 0x7f070665;

  public static final int yd_a27 = 0x7f070666;

  /**
   * Index 0x667 follows yd_a27 (0x666), so yd_a3 is 20 above yd_a1 even though the names differ by
   * two.
   */
  public static final int yd_a3 = 0x7f070667;

  public static final int yd_a4 = 0x7f070668;

  public static final int yd_a5 = 0x7f070669;

  public static final int yd_a6 = 0x7f07066a;

  public static final int yd_a7 = 0x7f07066b;

  public static final int yd_a8 = 0x7f07066c;

  public static final int yd_a9 = 0x7f07066d;

  /**
   * "yd_captcha" follows yd_a9 (0x66d) directly at 0x66e because 'a' sorts below 'c'.
   */
  public static final int yd_captcha_anim_loading = 0x7f07066e;

  public static final int yd_ic_close = 0x7f07066f;

  public static final int yd_ic_error = 0x7f070670;

  public static final int yd_rectangle = 0x7f070671;

  /**
   * The highest value here, index 0x672 (1650), or 2131166834 in decimal. Of the 1651 indices from
   * 0 to 1650, 993 have a field in this class and 658 do not.
   */
  public static final int zip_icon = 0x7f070672;

  /**
   * The only constructor, with no arguments and an empty body. Being private, it stops code
   * outside the class from creating an instance; without it, javac would add a public default
   * constructor and new R$drawable() would compile.
   */
  private R$drawable() {}
}
