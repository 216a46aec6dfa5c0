/*
 * Maps drawable names to the int resource IDs that Android uses to find drawable assets at
 * runtime, so callers pass a field such as error_img to a Context, Resources or view method
 * instead of a raw number. Every value has the form 0x7f07XXXX: the top byte 0x7f is the
 * application package, the next byte 0x07 is the drawable type, and the low 16 bits are the entry
 * index. Most fields are constant variables. Thirteen are blank finals that the static initializer
 * at the bottom fills in. The class holds no mutable state, and nothing here depends on call order
 * beyond ordinary class initialization.
 */
package com.ld.errorlibrary;

/**
 * Being final with a private constructor, the class is a pure namespace of IDs. Fields are listed
 * in ascending name order, and their entry indices rise in that same order, though not always by
 * one. Each value must equal the matching entry in the app's packaged resource table. Editing a
 * number here without that change makes a lookup resolve to a different drawable, or throw
 * Resources.NotFoundException if no entry exists at that index.
 */
public final class R$drawable {
  /**
   * This holds entry index 0, the lowest value in the table. 0x7f070000 is 2130706432 + 458752 =
   * 2131165184 in decimal. Because the top byte 0x7f is below 0x80, every ID here is a positive
   * int, so signed comparisons, sorting and use as map keys order them as the hex suggests.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070000;
  public static final int abc_action_bar_item_background_material=0x7f070001;
  /**
   * Within this run each name's ID is one more than the previous one (0x...00, 0x...01, 0x...02).
   * That step comes only from sorted name order, not from any link between the drawables. Code
   * must take each ID from its own field and never compute it by adding an offset to another
   * field.
   */
  public static final int abc_btn_borderless_material=0x7f070002;
  public static final int abc_btn_check_material=0x7f070003;
  public static final int abc_btn_check_material_anim=0x7f070004;
  public static final int abc_btn_check_to_on_mtrl_000=0x7f070005;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f070006;
  public static final int abc_btn_colored_material=0x7f070007;
  public static final int abc_btn_default_mtrl_shape=0x7f070008;
  public static final int abc_btn_radio_material=0x7f070009;
  public static final int abc_btn_radio_material_anim=0x7f07000a;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f07000b;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f07000c;
  /**
   * The numeric suffixes 00001 and 00012 are part of the names only. They differ by 11, while the
   * IDs 0x...0d and 0x...0e differ by 1. Do not read the digits in a name as an offset into the ID
   * range.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07000d;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f07000e;
  public static final int abc_cab_background_internal_bg=0x7f07000f;
  public static final int abc_cab_background_top_material=0x7f070010;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f070011;
  public static final int abc_control_background_material=0x7f070012;
  public static final int abc_dialog_material_background=0x7f070013;
  public static final int abc_edit_text_material=0x7f070014;
  public static final int abc_ic_ab_back_material=0x7f070015;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070016;
  public static final int abc_ic_clear_material=0x7f070017;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070018;
  public static final int abc_ic_go_search_api_material=0x7f070019;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07001a;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07001b;
  public static final int abc_ic_menu_overflow_material=0x7f07001c;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07001d;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f07001e;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f07001f;
  public static final int abc_ic_search_api_material=0x7f070020;
  public static final int abc_ic_star_black_16dp=0x7f070021;
  public static final int abc_ic_star_black_36dp=0x7f070022;
  public static final int abc_ic_star_black_48dp=0x7f070023;
  public static final int abc_ic_star_half_black_16dp=0x7f070024;
  public static final int abc_ic_star_half_black_36dp=0x7f070025;
  public static final int abc_ic_star_half_black_48dp=0x7f070026;
  public static final int abc_ic_voice_search_api_material=0x7f070027;
  public static final int abc_item_background_holo_dark=0x7f070028;
  public static final int abc_item_background_holo_light=0x7f070029;
  public static final int abc_list_divider_material=0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha=0x7f07002b;
  public static final int abc_list_focused_holo=0x7f07002c;
  public static final int abc_list_longpressed_holo=0x7f07002d;
  public static final int abc_list_pressed_holo_dark=0x7f07002e;
  public static final int abc_list_pressed_holo_light=0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light=0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark=0x7f070032;
  public static final int abc_list_selector_disabled_holo_light=0x7f070033;
  public static final int abc_list_selector_holo_dark=0x7f070034;
  public static final int abc_list_selector_holo_light=0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070036;
  public static final int abc_popup_background_mtrl_mult=0x7f070037;
  public static final int abc_ratingbar_indicator_material=0x7f070038;
  public static final int abc_ratingbar_material=0x7f070039;
  public static final int abc_ratingbar_small_material=0x7f07003a;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f07003f;
  public static final int abc_seekbar_thumb_material=0x7f070040;
  public static final int abc_seekbar_tick_mark_material=0x7f070041;
  public static final int abc_seekbar_track_material=0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha=0x7f070043;
  public static final int abc_spinner_textfield_background_material=0x7f070044;
  public static final int abc_switch_thumb_material=0x7f070045;
  public static final int abc_switch_track_mtrl_alpha=0x7f070046;
  public static final int abc_tab_indicator_material=0x7f070047;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f070048;
  public static final int abc_text_cursor_material=0x7f070049;
  public static final int abc_text_select_handle_left_mtrl_dark=0x7f07004a;
  public static final int abc_text_select_handle_left_mtrl_light=0x7f07004b;
  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f07004c;
  public static final int abc_text_select_handle_middle_mtrl_light=0x7f07004d;
  public static final int abc_text_select_handle_right_mtrl_dark=0x7f07004e;
  public static final int abc_text_select_handle_right_mtrl_light=0x7f07004f;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f070050;
  public static final int abc_textfield_default_mtrl_alpha=0x7f070051;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070052;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f070053;
  public static final int abc_textfield_search_material=0x7f070054;
  /**
   * The abc_ names end here at index 0x55 = 85. The 86 fields from abc_ab_share_pack_mtrl_alpha to
   * here fill indices 0 through 85 with no missing value.
   */
  public static final int abc_vector_test=0x7f070055;
  public static final int about_bg_close=0x7f070056;
  /**
   * The suffix _fbc makes this name sort right after about_bg_close, so the two IDs are adjacent:
   * 0x...56 and 0x...57.
   */
  public static final int about_bg_close_fbc=0x7f070057;
  /**
   * The index jumps from 0x57 to 0x5d here, so 0x58 through 0x5c have no field in this class. A
   * loop over a numeric range of IDs would pass through values that no name here stands for. Any
   * scan or lookup should start from the declared fields.
   */
  public static final int activity_download_detail_top_bg=0x7f07005d;
  public static final int activity_download_detail_top_item_bg=0x7f07005e;
  public static final int activity_download_down_bg=0x7f07005f;
  /**
   * 0x60 is skipped between activity_download_down_bg (0x5f) and this entry (0x61), and 0x62 is
   * skipped before the next line. Adjacent names are therefore not guaranteed adjacent IDs, even
   * inside one name prefix.
   */
  public static final int activity_download_down_item_bg=0x7f070061;
  public static final int activity_download_down_item_old_bg=0x7f070063;
  public static final int activity_download_down_old_bg=0x7f070064;
  public static final int activity_download_icon_down_array=0x7f070065;
  public static final int activity_download_icon_up_array=0x7f070066;
  public static final int activity_edit_photo_selector_public=0x7f070067;
  public static final int activity_permission_tips_bg=0x7f070069;
  /**
   * Eight indices, 0x69 to 0x71, lie between activity_permission_tips_bg and this field, which
   * shows that gaps can span several entries at once.
   */
  public static final int ad_blocking_close=0x7f070071;
  public static final int ad_blocking_share=0x7f070072;
  public static final int adblock_btn_left_normaltype=0x7f070075;
  public static final int adblock_btn_right_normaltype=0x7f070076;
  public static final int adblock_close_default=0x7f070077;
  public static final int adblock_close_press=0x7f070078;
  public static final int adblock_halfangle_left_white=0x7f070079;
  public static final int adblock_halfangle_right_white=0x7f07007a;
  public static final int adblocking_text_prompt=0x7f07007b;
  /**
   * The two app_web_browser_sm names stay adjacent (0x8e, 0x8f) because the second one extends the
   * first with a suffix. A name sorts immediately before any longer name that begins with it, as
   * long as no name in between shares that prefix.
   */
  public static final int app_web_browser_sm=0x7f07008e;
  public static final int app_web_browser_sm_browserplus=0x7f07008f;
  public static final int ask_open_book_cancel_bg=0x7f070091;
  public static final int ask_open_book_ok_bg=0x7f070092;
  public static final int back_default=0x7f070094;
  public static final int back_pressed=0x7f070095;
  /**
   * The bd_ names run from 0x9a (154) to 0xec (236). That is 236 - 154 + 1 = 83 values, which
   * matches the 83 fields, so this whole run has no missing index.
   */
  public static final int bd_bg_app_icon=0x7f07009a;
  public static final int bd_bg_black_round_rectangle=0x7f07009b;
  public static final int bd_bg_blur_white=0x7f07009c;
  public static final int bd_bg_hot_recommendation=0x7f07009d;
  public static final int bd_bg_round_corner_blue=0x7f07009e;
  public static final int bd_bg_square_round_corner_blue=0x7f07009f;
  public static final int bd_ic_arrow_up=0x7f0700a0;
  public static final int bd_ic_black_arrow_left=0x7f0700a1;
  public static final int bd_ic_black_cross=0x7f0700a2;
  public static final int bd_ic_black_three_points=0x7f0700a3;
  public static final int bd_ic_blue_no_ad=0x7f0700a4;
  public static final int bd_ic_fallback=0x7f0700a5;
  public static final int bd_ic_fallback_gray=0x7f0700a6;
  public static final int bd_ic_gift_box=0x7f0700a7;
  public static final int bd_ic_gift_ribbon=0x7f0700a8;
  public static final int bd_ic_gold_star=0x7f0700a9;
  public static final int bd_ic_gray_ad=0x7f0700aa;
  public static final int bd_ic_gray_ad_logo=0x7f0700ab;
  public static final int bd_ic_gray_bqt_logo=0x7f0700ac;
  public static final int bd_ic_gray_complaints=0x7f0700ad;
  public static final int bd_ic_gray_cross=0x7f0700ae;
  public static final int bd_ic_gray_cross_black_round=0x7f0700af;
  public static final int bd_ic_gray_cross_white_oval=0x7f0700b0;
  public static final int bd_ic_gray_left_quot=0x7f0700b1;
  public static final int bd_ic_gray_logo=0x7f0700b2;
  public static final int bd_ic_gray_low_quality=0x7f0700b3;
  public static final int bd_ic_gray_repeat=0x7f0700b4;
  public static final int bd_ic_gray_right_quot=0x7f0700b5;
  public static final int bd_ic_gray_star=0x7f0700b6;
  public static final int bd_ic_gray_unlike=0x7f0700b7;
  public static final int bd_ic_guide_circle=0x7f0700b8;
  public static final int bd_ic_guide_finger=0x7f0700b9;
  public static final int bd_ic_half_gold_star=0x7f0700ba;
  public static final int bd_ic_light_gray_cross=0x7f0700bb;
  public static final int bd_ic_orange_cross=0x7f0700bc;
  public static final int bd_ic_slide_arrow_duplicate=0x7f0700bd;
  public static final int bd_ic_slide_arrow_point=0x7f0700be;
  public static final int bd_ic_stars=0x7f0700bf;
  public static final int bd_ic_twist_phone=0x7f0700c0;
  public static final int bd_ic_video_play=0x7f0700c1;
  public static final int bd_ic_white_ad_gray_bg=0x7f0700c2;
  public static final int bd_ic_white_ad_logo=0x7f0700c3;
  public static final int bd_ic_white_ad_logo_gray_bg=0x7f0700c4;
  public static final int bd_ic_white_answer_error=0x7f0700c5;
  public static final int bd_ic_white_answer_right=0x7f0700c6;
  public static final int bd_ic_white_apo=0x7f0700c7;
  public static final int bd_ic_white_arrow_left=0x7f0700c8;
  public static final int bd_ic_white_arrow_right=0x7f0700c9;
  public static final int bd_ic_white_bqt_gray_bg=0x7f0700ca;
  public static final int bd_ic_white_bqt_logo=0x7f0700cb;
  public static final int bd_ic_white_bqt_logo_gray_bg=0x7f0700cc;
  public static final int bd_ic_white_comments=0x7f0700cd;
  public static final int bd_ic_white_cross=0x7f0700ce;
  public static final int bd_ic_white_cross_circle_shadow=0x7f0700cf;
  public static final int bd_ic_white_cross_dark_round=0x7f0700d0;
  public static final int bd_ic_white_cross_in_circle=0x7f0700d1;
  public static final int bd_ic_white_dl=0x7f0700d2;
  public static final int bd_ic_white_finger_shadow=0x7f0700d3;
  public static final int bd_ic_white_fullscreen_shrink=0x7f0700d4;
  public static final int bd_ic_white_fullscreen_stretch=0x7f0700d5;
  public static final int bd_ic_white_link=0x7f0700d6;
  public static final int bd_ic_white_logo=0x7f0700d7;
  public static final int bd_ic_white_logo_gray_bg=0x7f0700d8;
  public static final int bd_ic_white_pause=0x7f0700d9;
  public static final int bd_ic_white_pause_gray_round=0x7f0700da;
  public static final int bd_ic_white_play=0x7f0700db;
  public static final int bd_ic_white_replay=0x7f0700dc;
  public static final int bd_ic_white_replay_gray_round=0x7f0700dd;
  public static final int bd_ic_white_shake_gesture=0x7f0700de;
  /**
   * The speed digits sort as text, so 075 comes before 100 because '0' is less than '1'. That is
   * why the IDs rise from 0x...df for speed075 to 0x...e4 for speed200. Any mapping from a
   * playback rate to one of these fields should name each field explicitly rather than derive it
   * from a number.
   */
  public static final int bd_ic_white_speed075=0x7f0700df;
  public static final int bd_ic_white_speed100=0x7f0700e0;
  public static final int bd_ic_white_speed125=0x7f0700e1;
  public static final int bd_ic_white_speed150=0x7f0700e2;
  public static final int bd_ic_white_speed175=0x7f0700e3;
  public static final int bd_ic_white_speed200=0x7f0700e4;
  public static final int bd_ic_white_three_points=0x7f0700e5;
  public static final int bd_ic_white_voice=0x7f0700e6;
  public static final int bd_ic_white_voice_mute=0x7f0700e7;
  public static final int bd_ic_yellow_dl_black_bg=0x7f0700e8;
  public static final int bd_ic_yellow_lp_black_bg=0x7f0700e9;
  public static final int bd_progress_bar_horizontal_blue=0x7f0700ea;
  public static final int bd_rsp_big_red_heart=0x7f0700eb;
  public static final int bd_rsp_small_red_heart=0x7f0700ec;
  /**
   * This is a blank final, so its value 0x7f070105 comes from the static block below. In numeric
   * order it still sits between bd_rsp_small_red_heart (0x...ec) and browser_icon1_image
   * (0x...106), matching its alphabetical place. Because it is not a constant expression, it
   * cannot be a switch case label or an annotation value.
   */
  public static final int brightbit;
  /**
   * Apart from brightbit at 0x105, the indices 0xed through 0x104 have no field here. That is 24
   * unused slots between the bd_ run and this entry.
   */
  public static final int browser_icon1_image=0x7f070106;
  public static final int browser_icon_apk=0x7f070107;
  public static final int browser_icon_image_loading_li=0x7f070109;
  public static final int browser_icon_image_loading_wai=0x7f07010a;
  public static final int brvah_sample_footer_loading=0x7f07010c;
  public static final int brvah_sample_footer_loading_progress=0x7f07010d;
  public static final int btn_adblock_close=0x7f07010e;
  public static final int btn_adblock_left_select=0x7f07010f;
  public static final int btn_adblock_right_select=0x7f070110;
  /**
   * Index 0x111 and 0x112 are absent. btn_adblock_right_select ends at 0x110, and the checkbox
   * names start at 0x113.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f070113;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070114;
  public static final int btn_checkbox_unchecked_mtrl=0x7f070115;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070116;
  /**
   * btn_choose_h and btn_choose_s (0x117, 0x118) are adjacent because the single-letter suffixes h
   * and s sort next to each other. btn_close_h follows at 0x119.
   */
  public static final int btn_choose_h=0x7f070117;
  public static final int btn_choose_s=0x7f070118;
  public static final int btn_close_h=0x7f070119;
  /**
   * The index jumps from 0x119 to 0x121 here, leaving 0x11a through 0x120 without a field in this
   * class.
   */
  public static final int btn_radio_off_mtrl=0x7f070121;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f070122;
  public static final int btn_radio_on_mtrl=0x7f070123;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f070124;
  public static final int btn_search_down_h=0x7f070125;
  public static final int btn_search_up_h=0x7f070126;
  public static final int btn_shut_fan_h=0x7f070127;
  public static final int btn_spacing_moderate_h=0x7f070128;
  public static final int btn_spacing_narrow_h=0x7f070129;
  public static final int btn_spacing_wide_s=0x7f07012a;
  public static final int cancelation_continue_button_corners=0x7f07012d;
  public static final int cancelation_next_button_corners=0x7f07012e;
  public static final int cancellation_icon_warning=0x7f07012f;
  public static final int choice_default_img0=0x7f070132;
  public static final int choice_selection_img1=0x7f070133;
  /**
   * This is also a blank final, set to 0x7f070138 in the static block. That value lies between
   * choice_selection_img1 (0x133) and close_fiction_dialog (0x13d), so sorted name order and
   * numeric order still agree for it.
   */
  public static final int cirebit;
  public static final int close_fiction_dialog=0x7f07013d;
  public static final int closee=0x7f070140;
  /**
   * These three fields get 0x174, 0x175 and 0x176 from the static block and sit directly before
   * data_one at 0x177. Because of that, a switch over the data_ IDs can list data_one, data_two
   * and data_three as case labels but not these three.
   */
  public static final int data_animation;
  public static final int data_close_animation;
  public static final int data_four;
  /**
   * Text order puts four, one, three, two in that sequence, so data_one is 0x177, data_three is
   * 0x178 and data_two is 0x179. data_two is larger than data_three, and code that steps through
   * these by adding 1 would visit them out of their numeric-word order.
   */
  public static final int data_one=0x7f070177;
  public static final int data_three=0x7f070178;
  public static final int data_two=0x7f070179;
  public static final int delete_img0=0x7f07019a;
  public static final int delete_img1=0x7f07019b;
  public static final int dialog_about_close_bg=0x7f07019c;
  public static final int dialog_back_ad_loading=0x7f07019d;
  public static final int dialog_bg=0x7f07019e;
  public static final int dialog_bookmark_add_button_selector=0x7f07019f;
  public static final int dialog_bookmark_bg=0x7f0701a2;
  /**
   * A _night name always follows its base name directly, since the base is a prefix of it. Here
   * that gives 0x1a2 for the base and 0x1a3 for the night variant. Code that picks between them
   * should reference both fields rather than add 1.
   */
  public static final int dialog_bookmark_bg_night=0x7f0701a3;
  public static final int dialog_bookmark_cancel_button_selector=0x7f0701a6;
  /**
   * Twelve indices, 0x1a7 through 0x1b1, lie between dialog_bookmark_cancel_button_selector and
   * this field without a name here.
   */
  public static final int dialog_bookmark_title_bg=0x7f0701b2;
  public static final int dialog_bookmark_title_bg_night=0x7f0701b3;
  public static final int dialog_bottom_button_on_up_bg=0x7f0701b6;
  public static final int dialog_bottom_replace_usagent_bg=0x7f0701b7;
  public static final int dialog_loading=0x7f0701c3;
  public static final int dialog_loading_img=0x7f0701c4;
  public static final int dialog_main_white_bg=0x7f0701c5;
  public static final int dialog_privacy_protocol_bt_bg=0x7f0701c7;
  public static final int dialog_privacy_protocol_bt_left_bg=0x7f0701c8;
  public static final int dialog_replace_ua_add_button_selector=0x7f0701ca;
  public static final int dialog_replace_ua_cancel_button_selector=0x7f0701cb;
  public static final int dialog_request_permission_btn_two_corners=0x7f0701ce;
  public static final int dialog_request_permission_rl_bg=0x7f0701d1;
  /**
   * The pair diancai and diancai_pre (0x1e4, 0x1e5) and the pair dianzan and dianzan_pre (0x1e6,
   * 0x1e7) each keep the base-then-suffix adjacency.
   */
  public static final int diancai=0x7f0701e4;
  public static final int diancai_pre=0x7f0701e5;
  public static final int dianzan=0x7f0701e6;
  public static final int dianzan_pre=0x7f0701e7;
  public static final int dots_blue=0x7f0701eb;
  public static final int down_text_back=0x7f0701ec;
  /**
   * The name is spelled downliad_ and is used exactly as written. Searching for "download" will
   * not find this field.
   */
  public static final int downliad_checkbar_bg=0x7f0701ef;
  public static final int download_bg_select_n=0x7f0701f2;
  public static final int download_bg_select_y=0x7f0701f3;
  public static final int download_file_editname_bg=0x7f0701f4;
  public static final int download_no_task=0x7f0701fa;
  public static final int download_progress_close=0x7f0701fd;
  public static final int download_tv_copy_bg=0x7f070201;
  /**
   * The error_button_back names form a run from 0x209 to 0x20e. Two of them are blank finals
   * assigned in the static block, so this run mixes values fixed into callers with values read
   * from this class at runtime.
   */
  public static final int error_button_back=0x7f070209;
  public static final int error_button_back_night=0x7f07020a;
  public static final int error_button_back_press=0x7f07020b;
  public static final int error_button_back_press_night=0x7f07020c;
  /**
   * This field and the next get 0x20d and 0x20e from the static block. Those values fall between
   * error_button_back_press_night (0x20c) and error_img (0x20f). Leaving either assignment out of
   * the static block would fail the definite-assignment rule for blank finals.
   */
  public static final int error_button_back_seletor;
  public static final int error_button_back_seletor_night;
  public static final int error_img=0x7f07020f;
  /**
   * error_net_move (0x210) and error_net_wifi (0x212) are blank finals, but error_net_src between
   * them (0x211) is a constant. A switch can use error_net_src as a case label; its two neighbours
   * need if/else comparisons instead.
   */
  public static final int error_net_move;
  public static final int error_net_src=0x7f070211;
  public static final int error_net_wifi;
  public static final int error_refresh=0x7f070213;
  /**
   * error_refresh (0x213), error_switch_close (0x214) and error_tip_text (0x215) continue the
   * error_ run without a gap, so the error_ names fill 0x209 through 0x215 completely.
   */
  public static final int error_switch_close=0x7f070214;
  public static final int error_tip_text=0x7f070215;
  public static final int excel_icon=0x7f070218;
  public static final int excel_icon_copy=0x7f070219;
  public static final int exit_left_btn_bg=0x7f07021a;
  public static final int exit_left_btn_bg_night=0x7f07021b;
  public static final int exit_right_btn_bg=0x7f07021c;
  public static final int exit_right_btn_bg_night=0x7f07021d;
  /**
   * The exo_ names span 0x21e (542) to 0x270 (624). That is 624 - 542 + 1 = 83 indices for 83
   * fields, another run with no missing index.
   */
  public static final int exo_controls_fastforward=0x7f07021e;
  public static final int exo_controls_fullscreen_enter=0x7f07021f;
  public static final int exo_controls_fullscreen_exit=0x7f070220;
  public static final int exo_controls_next=0x7f070221;
  public static final int exo_controls_pause=0x7f070222;
  public static final int exo_controls_play=0x7f070223;
  public static final int exo_controls_previous=0x7f070224;
  public static final int exo_controls_repeat_all=0x7f070225;
  public static final int exo_controls_repeat_off=0x7f070226;
  public static final int exo_controls_repeat_one=0x7f070227;
  public static final int exo_controls_rewind=0x7f070228;
  public static final int exo_controls_shuffle_off=0x7f070229;
  public static final int exo_controls_shuffle_on=0x7f07022a;
  public static final int exo_controls_vr=0x7f07022b;
  public static final int exo_edit_mode_logo=0x7f07022c;
  public static final int exo_ic_audiotrack=0x7f07022d;
  public static final int exo_ic_check=0x7f07022e;
  public static final int exo_ic_chevron_left=0x7f07022f;
  public static final int exo_ic_chevron_right=0x7f070230;
  public static final int exo_ic_default_album_image=0x7f070231;
  public static final int exo_ic_forward=0x7f070232;
  public static final int exo_ic_fullscreen_enter=0x7f070233;
  public static final int exo_ic_fullscreen_exit=0x7f070234;
  public static final int exo_ic_pause_circle_filled=0x7f070235;
  public static final int exo_ic_play_circle_filled=0x7f070236;
  public static final int exo_ic_rewind=0x7f070237;
  public static final int exo_ic_settings=0x7f070238;
  public static final int exo_ic_skip_next=0x7f070239;
  public static final int exo_ic_skip_previous=0x7f07023a;
  public static final int exo_ic_speed=0x7f07023b;
  public static final int exo_ic_subtitle_off=0x7f07023c;
  public static final int exo_ic_subtitle_on=0x7f07023d;
  public static final int exo_icon_circular_play=0x7f07023e;
  public static final int exo_icon_fastforward=0x7f07023f;
  public static final int exo_icon_fullscreen_enter=0x7f070240;
  public static final int exo_icon_fullscreen_exit=0x7f070241;
  public static final int exo_icon_next=0x7f070242;
  public static final int exo_icon_pause=0x7f070243;
  public static final int exo_icon_play=0x7f070244;
  public static final int exo_icon_previous=0x7f070245;
  public static final int exo_icon_repeat_all=0x7f070246;
  public static final int exo_icon_repeat_off=0x7f070247;
  public static final int exo_icon_repeat_one=0x7f070248;
  public static final int exo_icon_rewind=0x7f070249;
  public static final int exo_icon_shuffle_off=0x7f07024a;
  public static final int exo_icon_shuffle_on=0x7f07024b;
  public static final int exo_icon_stop=0x7f07024c;
  public static final int exo_icon_vr=0x7f07024d;
  public static final int exo_notification_fastforward=0x7f07024e;
  public static final int exo_notification_next=0x7f07024f;
  public static final int exo_notification_pause=0x7f070250;
  public static final int exo_notification_play=0x7f070251;
  public static final int exo_notification_previous=0x7f070252;
  public static final int exo_notification_rewind=0x7f070253;
  public static final int exo_notification_small_icon=0x7f070254;
  public static final int exo_notification_stop=0x7f070255;
  public static final int exo_progress=0x7f070256;
  public static final int exo_progress_thumb=0x7f070257;
  public static final int exo_ripple_ffwd=0x7f070258;
  public static final int exo_ripple_rew=0x7f070259;
  public static final int exo_rounded_rectangle=0x7f07025a;
  public static final int exo_styled_controls_audiotrack=0x7f07025b;
  public static final int exo_styled_controls_check=0x7f07025c;
  public static final int exo_styled_controls_fastforward=0x7f07025d;
  public static final int exo_styled_controls_fullscreen_enter=0x7f07025e;
  public static final int exo_styled_controls_fullscreen_exit=0x7f07025f;
  public static final int exo_styled_controls_next=0x7f070260;
  public static final int exo_styled_controls_overflow_hide=0x7f070261;
  public static final int exo_styled_controls_overflow_show=0x7f070262;
  public static final int exo_styled_controls_pause=0x7f070263;
  public static final int exo_styled_controls_play=0x7f070264;
  public static final int exo_styled_controls_previous=0x7f070265;
  public static final int exo_styled_controls_repeat_all=0x7f070266;
  public static final int exo_styled_controls_repeat_off=0x7f070267;
  public static final int exo_styled_controls_repeat_one=0x7f070268;
  public static final int exo_styled_controls_rewind=0x7f070269;
  public static final int exo_styled_controls_settings=0x7f07026a;
  public static final int exo_styled_controls_shuffle_off=0x7f07026b;
  public static final int exo_styled_controls_shuffle_on=0x7f07026c;
  public static final int exo_styled_controls_speed=0x7f07026d;
  public static final int exo_styled_controls_subtitle_off=0x7f07026e;
  public static final int exo_styled_controls_subtitle_on=0x7f07026f;
  public static final int exo_styled_controls_vr=0x7f070270;
  public static final int fiction_add_img=0x7f070275;
  public static final int fiction_addbutton_shape=0x7f070276;
  public static final int fiction_addcollection_select=0x7f070277;
  public static final int fiction_close_img=0x7f070278;
  public static final int fiction_duigou=0x7f070279;
  public static final int fiction_exit_bg=0x7f07027a;
  public static final int fiction_exit_bg_night=0x7f07027b;
  public static final int fiction_guide_agreeshape=0x7f07027c;
  public static final int fiction_guide_img4=0x7f07027d;
  /**
   * Index 0x27e is missing between fiction_guide_img4 (0x27d) and fiction_read_bg (0x27f). The
   * fiction_read_img0 to img3 entries that follow are consecutive, 0x280 to 0x283.
   */
  public static final int fiction_read_bg=0x7f07027f;
  public static final int fiction_read_img0=0x7f070280;
  public static final int fiction_read_img1=0x7f070281;
  public static final int fiction_read_img2=0x7f070282;
  public static final int fiction_read_img3=0x7f070283;
  /**
   * The file_icon_ names cover 0x284 (644) to 0x2a6 (678), which is 35 indices for 35 fields with
   * none missing. Code that maps a file extension to an icon should still use an explicit table of
   * these fields, because the order is alphabetical by extension name, not grouped by kind.
   */
  public static final int file_icon_bmp=0x7f070284;
  public static final int file_icon_doc=0x7f070285;
  public static final int file_icon_docx=0x7f070286;
  public static final int file_icon_dwg=0x7f070287;
  public static final int file_icon_dws=0x7f070288;
  public static final int file_icon_dwt=0x7f070289;
  public static final int file_icon_dxf=0x7f07028a;
  public static final int file_icon_folder=0x7f07028b;
  public static final int file_icon_folder_download=0x7f07028c;
  public static final int file_icon_folder_qq=0x7f07028d;
  public static final int file_icon_folder_weixin=0x7f07028e;
  public static final int file_icon_fon=0x7f07028f;
  public static final int file_icon_font=0x7f070290;
  public static final int file_icon_gif=0x7f070291;
  public static final int file_icon_jpg=0x7f070292;
  public static final int file_icon_jww=0x7f070293;
  public static final int file_icon_ocf=0x7f070294;
  public static final int file_icon_other=0x7f070295;
  public static final int file_icon_pdf=0x7f070296;
  public static final int file_icon_png=0x7f070297;
  public static final int file_icon_ppt=0x7f070298;
  public static final int file_icon_ppts=0x7f070299;
  public static final int file_icon_pptx=0x7f07029a;
  public static final int file_icon_rar=0x7f07029b;
  public static final int file_icon_rtf=0x7f07029c;
  public static final int file_icon_shp=0x7f07029d;
  public static final int file_icon_sht=0x7f07029e;
  public static final int file_icon_shx=0x7f07029f;
  public static final int file_icon_tif=0x7f0702a0;
  public static final int file_icon_ttc=0x7f0702a1;
  public static final int file_icon_ttf=0x7f0702a2;
  public static final int file_icon_txt=0x7f0702a3;
  public static final int file_icon_xls=0x7f0702a4;
  public static final int file_icon_xlsx=0x7f0702a5;
  public static final int file_icon_zip=0x7f0702a6;
  /**
   * Thirty indices, 0x2a7 through 0x2c4, have no field here between zip-adjacent file_icon_
   * entries and this one.
   */
  public static final int gdt_ic_express_pause=0x7f0702c5;
  public static final int gdt_ic_express_play=0x7f0702c6;
  public static final int green_allshape_round4=0x7f0702cc;
  public static final int green_shape_round4=0x7f0702cd;
  /**
   * This is the last blank final in the middle of the list, set to 0x2ce in the static block. It
   * fits between green_shape_round4 (0x2cd) and html_guide_img2 (0x2de), matching its sorted
   * position.
   */
  public static final int greybit;
  public static final int html_guide_img2=0x7f0702de;
  public static final int ic_arrow=0x7f0702e0;
  public static final int ic_bold_normal=0x7f0702e5;
  public static final int ic_bold_selected=0x7f0702e6;
  public static final int ic_charpter=0x7f0702e7;
  public static final int ic_key_add=0x7f0702f3;
  public static final int ic_key_back=0x7f0702f4;
  public static final int ic_key_del=0x7f0702f5;
  public static final int ic_loading=0x7f0702f6;
  public static final int ic_setting=0x7f0702ff;
  public static final int ic_stat_bd_notif_download=0x7f070302;
  /**
   * The index jumps from ic_stat_bd_notif_download at 0x302 to 0x322 here, a span of 31 indices
   * with no field in this class.
   */
  public static final int icon_add=0x7f070322;
  public static final int icon_apk=0x7f070323;
  public static final int icon_bd_logo=0x7f070326;
  public static final int icon_bigspacing=0x7f070328;
  public static final int icon_bigspacing_night=0x7f070329;
  public static final int icon_defaultspacing=0x7f07032c;
  public static final int icon_defaultspacing_night=0x7f07032d;
  public static final int icon_folder=0x7f070331;
  public static final int icon_kuaijin=0x7f070335;
  public static final int icon_music=0x7f070336;
  public static final int icon_name_n=0x7f070338;
  public static final int icon_name_y=0x7f070339;
  public static final int icon_other=0x7f07033d;
  public static final int icon_refresh_load=0x7f070348;
  /**
   * icon_shouhzi2 (0x34e) sorts before icon_shouzhi1 (0x34f) because after "icon_shou" the letter
   * h comes before z. The trailing digits 2, 1 and 3 therefore do not match the ID order. Each of
   * these three fields has to be referenced by its exact name.
   */
  public static final int icon_shouhzi2=0x7f07034e;
  public static final int icon_shouzhi1=0x7f07034f;
  public static final int icon_shouzhi3=0x7f070350;
  public static final int icon_smallspacing=0x7f070351;
  public static final int icon_smallspacing_night=0x7f070352;
  public static final int icon_txt=0x7f070354;
  public static final int icon_video=0x7f070356;
  public static final int icon_wd=0x7f070359;
  public static final int icon_wj=0x7f07035a;
  public static final int icon_ys=0x7f07035b;
  public static final int img_propose_browser=0x7f07035e;
  /**
   * The jz_ names run from 0x371 (881) to 0x3a9 (937). That is 57 indices for 56 fields, and the
   * one missing value is 0x3a6, between jz_title_bg and jz_video_icon_close.
   */
  public static final int jz_add_volume=0x7f070371;
  public static final int jz_back_normal=0x7f070372;
  public static final int jz_back_pressed=0x7f070373;
  public static final int jz_back_sub=0x7f070374;
  public static final int jz_back_tiny_normal=0x7f070375;
  public static final int jz_back_tiny_pressed=0x7f070376;
  public static final int jz_backward_icon=0x7f070377;
  /**
   * Battery levels sort as text: _10 is 0x378, _100 is 0x379, then _30, _50, _70 and _90. The full
   * level therefore sits second, not last. Code that picks an icon from a percentage must map
   * ranges to these fields explicitly; for example, 100 must map to 0x...379, not to the highest
   * ID in the run.
   */
  public static final int jz_battery_level_10=0x7f070378;
  public static final int jz_battery_level_100=0x7f070379;
  public static final int jz_battery_level_30=0x7f07037a;
  public static final int jz_battery_level_50=0x7f07037b;
  public static final int jz_battery_level_70=0x7f07037c;
  public static final int jz_battery_level_90=0x7f07037d;
  public static final int jz_bottom_bg=0x7f07037e;
  public static final int jz_bottom_progress=0x7f07037f;
  public static final int jz_bottom_seek_progress=0x7f070380;
  public static final int jz_bottom_seek_thumb=0x7f070381;
  public static final int jz_brightness_video=0x7f070382;
  public static final int jz_clarity_popwindow_bg=0x7f070383;
  public static final int jz_click_back_selector=0x7f070384;
  public static final int jz_click_back_tiny_selector=0x7f070385;
  public static final int jz_click_pause_selector=0x7f070386;
  public static final int jz_click_play_selector=0x7f070387;
  public static final int jz_click_replay_selector=0x7f070388;
  public static final int jz_click_share_selector=0x7f070389;
  public static final int jz_close_volume=0x7f07038a;
  public static final int jz_dialog_progress=0x7f07038b;
  public static final int jz_dialog_progress_bg=0x7f07038c;
  public static final int jz_enlarge=0x7f07038d;
  public static final int jz_forward_icon=0x7f07038e;
  public static final int jz_icon_again=0x7f07038f;
  public static final int jz_icon_full=0x7f070390;
  public static final int jz_icon_fulldis=0x7f070391;
  public static final int jz_icon_lock=0x7f070392;
  public static final int jz_icon_refresh_bg=0x7f070393;
  public static final int jz_icon_start=0x7f070394;
  public static final int jz_icon_start_bg=0x7f070395;
  public static final int jz_icon_stop=0x7f070396;
  public static final int jz_icon_unlock=0x7f070397;
  public static final int jz_loading=0x7f070398;
  public static final int jz_loading_bg=0x7f070399;
  public static final int jz_pause_normal=0x7f07039a;
  public static final int jz_pause_pressed=0x7f07039b;
  public static final int jz_play_normal=0x7f07039c;
  public static final int jz_play_pressed=0x7f07039d;
  public static final int jz_restart_normal=0x7f07039e;
  public static final int jz_restart_pressed=0x7f07039f;
  public static final int jz_seek_thumb_normal=0x7f0703a0;
  public static final int jz_seek_thumb_pressed=0x7f0703a1;
  public static final int jz_share_normal=0x7f0703a2;
  public static final int jz_share_pressed=0x7f0703a3;
  public static final int jz_shrink=0x7f0703a4;
  public static final int jz_title_bg=0x7f0703a5;
  public static final int jz_video_icon_close=0x7f0703a7;
  public static final int jz_volume_icon=0x7f0703a8;
  public static final int jz_volume_progress_bg=0x7f0703a9;
  /**
   * The ksad_ names cover 0x3aa (938) to 0x494 (1172). That is 1172 - 938 + 1 = 235 indices for
   * 235 fields, the longest run in this class without a missing index.
   */
  public static final int ksad_ad_dislike_bottom=0x7f0703aa;
  public static final int ksad_ad_dislike_gray=0x7f0703ab;
  public static final int ksad_ad_hand=0x7f0703ac;
  public static final int ksad_ad_icon=0x7f0703ad;
  public static final int ksad_ad_live_end=0x7f0703ae;
  public static final int ksad_api_default_app_icon=0x7f0703af;
  public static final int ksad_arrow_left=0x7f0703b0;
  public static final int ksad_author_icon_bg=0x7f0703b1;
  public static final int ksad_button_bg=0x7f0703b2;
  public static final int ksad_click_wave_bg=0x7f0703b3;
  public static final int ksad_close_bg=0x7f0703b4;
  public static final int ksad_compliance_view_bg=0x7f0703b5;
  public static final int ksad_compliance_white_bg=0x7f0703b6;
  public static final int ksad_coupon_dialog_action_btn_bg=0x7f0703b7;
  public static final int ksad_coupon_dialog_bg=0x7f0703b8;
  public static final int ksad_default_app_icon=0x7f0703b9;
  public static final int ksad_download_progress_mask_bg=0x7f0703ba;
  public static final int ksad_draw_bottom_bg=0x7f0703bb;
  public static final int ksad_draw_card_close=0x7f0703bc;
  public static final int ksad_draw_card_white_bg=0x7f0703bd;
  public static final int ksad_draw_concert_light_bg=0x7f0703be;
  public static final int ksad_draw_convert_light_press=0x7f0703bf;
  public static final int ksad_draw_convert_light_unpress=0x7f0703c0;
  public static final int ksad_draw_convert_normal_bg=0x7f0703c1;
  public static final int ksad_draw_download_progress=0x7f0703c2;
  public static final int ksad_feed_actionbar_before_bg=0x7f0703c3;
  public static final int ksad_feed_actionbar_cover_bg=0x7f0703c4;
  public static final int ksad_feed_actionbar_cover_normal=0x7f0703c5;
  public static final int ksad_feed_actionbar_cover_pressed=0x7f0703c6;
  public static final int ksad_feed_actionbar_h5_cover=0x7f0703c7;
  public static final int ksad_feed_app_download_before_bg=0x7f0703c8;
  public static final int ksad_feed_app_h5_before_bg=0x7f0703c9;
  public static final int ksad_feed_biserial_bg=0x7f0703ca;
  public static final int ksad_feed_download_progress=0x7f0703cb;
  public static final int ksad_feed_download_progress_novel=0x7f0703cc;
  public static final int ksad_feed_immerse_image_bg=0x7f0703cd;
  public static final int ksad_feed_immerse_video_bg=0x7f0703ce;
  public static final int ksad_feed_novel_bg=0x7f0703cf;
  public static final int ksad_feed_novel_bottom_bg=0x7f0703d0;
  public static final int ksad_feed_shake_bg=0x7f0703d1;
  public static final int ksad_feed_webview_bg=0x7f0703d2;
  public static final int ksad_ic_arrow_right=0x7f0703d3;
  public static final int ksad_ic_arrow_right_main_color=0x7f0703d4;
  public static final int ksad_ic_clock=0x7f0703d5;
  public static final int ksad_ic_clock_grey=0x7f0703d6;
  public static final int ksad_ic_default_user_avatar=0x7f0703d7;
  public static final int ksad_ic_fire=0x7f0703d8;
  public static final int ksad_ic_reflux_recommend=0x7f0703d9;
  public static final int ksad_ic_rotate_line=0x7f0703da;
  public static final int ksad_ic_rotate_phone=0x7f0703db;
  public static final int ksad_ic_shake_combo_hand=0x7f0703dc;
  public static final int ksad_ic_shake_hand=0x7f0703dd;
  public static final int ksad_ic_shake_phone=0x7f0703de;
  public static final int ksad_icon_auto_close=0x7f0703df;
  public static final int ksad_image_player_sweep1=0x7f0703e0;
  public static final int ksad_image_player_sweep2=0x7f0703e1;
  public static final int ksad_install_dialog_bg=0x7f0703e2;
  public static final int ksad_install_tips_bg=0x7f0703e3;
  public static final int ksad_install_tips_bottom_bg=0x7f0703e4;
  public static final int ksad_install_tips_btn_install_bg=0x7f0703e5;
  public static final int ksad_install_tips_btn_install_bottom_bg=0x7f0703e6;
  public static final int ksad_install_tips_ic_close=0x7f0703e7;
  public static final int ksad_interstitial_actionbar_app_progress=0x7f0703e8;
  public static final int ksad_interstitial_btn_bg=0x7f0703e9;
  public static final int ksad_interstitial_btn_voice=0x7f0703ea;
  public static final int ksad_interstitial_btn_watch_continue_bg=0x7f0703eb;
  public static final int ksad_interstitial_close=0x7f0703ec;
  public static final int ksad_interstitial_intercept_dialog_bg=0x7f0703ed;
  public static final int ksad_interstitial_left_arrow=0x7f0703ee;
  public static final int ksad_interstitial_left_slide_bg=0x7f0703ef;
  public static final int ksad_interstitial_mute=0x7f0703f0;
  public static final int ksad_interstitial_playable_timer_bg=0x7f0703f1;
  public static final int ksad_interstitial_right_arrow=0x7f0703f2;
  public static final int ksad_interstitial_right_slide_bg=0x7f0703f3;
  public static final int ksad_interstitial_toast_bg=0x7f0703f4;
  public static final int ksad_interstitial_toast_logo=0x7f0703f5;
  public static final int ksad_interstitial_unmute=0x7f0703f6;
  public static final int ksad_interstitial_video_play=0x7f0703f7;
  public static final int ksad_jinniu_light_sweep=0x7f0703f8;
  /**
   * These three names begin with ksad_ksad_ as written. They sort after ksad_jinniu_light_sweep
   * and before ksad_live_icon_corner_badge_bg, keeping the run contiguous.
   */
  public static final int ksad_ksad_reward_btn_blue_bg=0x7f0703f9;
  public static final int ksad_ksad_reward_follow_btn_follow_bg=0x7f0703fa;
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg=0x7f0703fb;
  public static final int ksad_live_icon_corner_badge_bg=0x7f0703fc;
  public static final int ksad_live_top_back=0x7f0703fd;
  public static final int ksad_logo_bg_big_radius=0x7f0703fe;
  public static final int ksad_logo_gray=0x7f0703ff;
  public static final int ksad_logo_white=0x7f070400;
  public static final int ksad_main_color_card_bg=0x7f070401;
  public static final int ksad_message_toast_2_bg=0x7f070402;
  public static final int ksad_message_toast_bg=0x7f070403;
  public static final int ksad_native_video_duration_bg=0x7f070404;
  public static final int ksad_navi_back_selector=0x7f070405;
  public static final int ksad_navi_close_selector=0x7f070406;
  public static final int ksad_navigation_back=0x7f070407;
  public static final int ksad_navigation_back_pressed=0x7f070408;
  public static final int ksad_navigation_close=0x7f070409;
  public static final int ksad_navigation_close_pressed=0x7f07040a;
  public static final int ksad_notification_control_btn_bg_checked=0x7f07040b;
  public static final int ksad_notification_control_btn_bg_unchecked=0x7f07040c;
  public static final int ksad_notification_default_icon=0x7f07040d;
  public static final int ksad_notification_install_bg=0x7f07040e;
  public static final int ksad_notification_progress=0x7f07040f;
  public static final int ksad_notification_small_icon=0x7f070410;
  public static final int ksad_page_close=0x7f070411;
  public static final int ksad_photo_video_play_icon_2=0x7f070412;
  public static final int ksad_play_again_dialog_img=0x7f070413;
  public static final int ksad_play_again_dialog_img_bg=0x7f070414;
  public static final int ksad_playable_pre_tips_bg=0x7f070415;
  public static final int ksad_reward_apk_stars_divider=0x7f070416;
  public static final int ksad_reward_apk_tags_divider=0x7f070417;
  public static final int ksad_reward_call_bg=0x7f070418;
  public static final int ksad_reward_card_bg=0x7f070419;
  public static final int ksad_reward_card_close=0x7f07041a;
  public static final int ksad_reward_card_tag_bg=0x7f07041b;
  public static final int ksad_reward_card_tag_white_bg=0x7f07041c;
  public static final int ksad_reward_deep_task_icon_bg=0x7f07041d;
  public static final int ksad_reward_deep_task_view_bg=0x7f07041e;
  public static final int ksad_reward_follow_add=0x7f07041f;
  public static final int ksad_reward_follow_arrow_down=0x7f070420;
  public static final int ksad_reward_gift=0x7f070421;
  public static final int ksad_reward_install_btn_bg=0x7f070422;
  public static final int ksad_reward_jinniu_close=0x7f070423;
  public static final int ksad_reward_live_action_bottom_bg=0x7f070424;
  public static final int ksad_reward_live_app_download_bg=0x7f070425;
  public static final int ksad_reward_live_download_progress=0x7f070426;
  public static final int ksad_reward_live_end_bottom_action_btn_bg=0x7f070427;
  public static final int ksad_reward_live_end_bottom_bg=0x7f070428;
  public static final int ksad_reward_live_end_bottom_des_btn_bg=0x7f070429;
  public static final int ksad_reward_open_land_page_time_bg=0x7f07042a;
  public static final int ksad_reward_order_card_coupon_divider=0x7f07042b;
  public static final int ksad_reward_origrin_live_actionbar_bg=0x7f07042c;
  public static final int ksad_reward_origrin_live_button_bg=0x7f07042d;
  public static final int ksad_reward_preview_bottom_bg=0x7f07042e;
  public static final int ksad_reward_preview_close=0x7f07042f;
  public static final int ksad_reward_preview_top_gift=0x7f070430;
  public static final int ksad_reward_preview_topbar_progress=0x7f070431;
  public static final int ksad_reward_red_right_arrow=0x7f070432;
  public static final int ksad_reward_reflux_recommand=0x7f070433;
  public static final int ksad_reward_reflux_title_close=0x7f070434;
  public static final int ksad_reward_step_big_icon_forground=0x7f070435;
  public static final int ksad_reward_step_icon_bg_unchecked=0x7f070436;
  public static final int ksad_reward_step_icon_checked=0x7f070437;
  public static final int ksad_reward_task_dialog_bg=0x7f070438;
  public static final int ksad_sdk_logo=0x7f070439;
  public static final int ksad_seconed_confirm_bg=0x7f07043a;
  public static final int ksad_seekbar_btn_slider=0x7f07043b;
  public static final int ksad_seekbar_btn_slider_gray=0x7f07043c;
  public static final int ksad_shake_center_bg=0x7f07043d;
  public static final int ksad_shake_layout_bg=0x7f07043e;
  public static final int ksad_shake_tips_bg=0x7f07043f;
  public static final int ksad_shake_tips_icon_bg=0x7f070440;
  public static final int ksad_skip_view_bg=0x7f070441;
  public static final int ksad_slide_hand=0x7f070442;
  public static final int ksad_slide_hand_bg=0x7f070443;
  public static final int ksad_slide_square_bg_shape=0x7f070444;
  public static final int ksad_splash_actionbar_bg=0x7f070445;
  public static final int ksad_splash_base_arrows=0x7f070446;
  public static final int ksad_splash_bg_slide=0x7f070447;
  public static final int ksad_splash_default_bgimg=0x7f070448;
  public static final int ksad_splash_default_icon=0x7f070449;
  public static final int ksad_splash_down_highlight_arrow=0x7f07044a;
  public static final int ksad_splash_endcard_btn_bg=0x7f07044b;
  public static final int ksad_splash_endcard_close=0x7f07044c;
  public static final int ksad_splash_endcard_close_bg=0x7f07044d;
  public static final int ksad_splash_endcard_giftbox=0x7f07044e;
  public static final int ksad_splash_endcard_title=0x7f07044f;
  public static final int ksad_splash_float_white_bg=0x7f070450;
  public static final int ksad_splash_hand=0x7f070451;
  public static final int ksad_splash_hand_lb=0x7f070452;
  public static final int ksad_splash_hand_lt=0x7f070453;
  public static final int ksad_splash_hand_rb=0x7f070454;
  public static final int ksad_splash_hand_rt=0x7f070455;
  public static final int ksad_splash_left_highlight_arrow=0x7f070456;
  public static final int ksad_splash_logo=0x7f070457;
  public static final int ksad_splash_logo_bg=0x7f070458;
  public static final int ksad_splash_mute=0x7f070459;
  public static final int ksad_splash_mute_pressed=0x7f07045a;
  public static final int ksad_splash_right_highlight_arrow=0x7f07045b;
  public static final int ksad_splash_rotate_combo_left_arrow=0x7f07045c;
  public static final int ksad_splash_rotate_combo_phone=0x7f07045d;
  public static final int ksad_splash_rotate_combo_right_arrow=0x7f07045e;
  public static final int ksad_splash_rotate_type_two=0x7f07045f;
  public static final int ksad_splash_shake_combo_border=0x7f070460;
  public static final int ksad_splash_shake_combo_button=0x7f070461;
  public static final int ksad_splash_side_bg=0x7f070462;
  public static final int ksad_splash_slide_animation_hand=0x7f070463;
  public static final int ksad_splash_slide_round_bg=0x7f070464;
  public static final int ksad_splash_slide_round_white_bg=0x7f070465;
  public static final int ksad_splash_slide_square_bg=0x7f070466;
  public static final int ksad_splash_slide_tag=0x7f070467;
  public static final int ksad_splash_sound_selector=0x7f070468;
  public static final int ksad_splash_unmute=0x7f070469;
  public static final int ksad_splash_unmute_pressed=0x7f07046a;
  public static final int ksad_splash_up_highlight_arrow=0x7f07046b;
  public static final int ksad_splash_vplus_close=0x7f07046c;
  public static final int ksad_split_mini_video_close_btn=0x7f07046d;
  public static final int ksad_star_checked=0x7f07046e;
  public static final int ksad_star_half=0x7f07046f;
  public static final int ksad_star_unchecked=0x7f070470;
  public static final int ksad_tips_card_bg=0x7f070471;
  public static final int ksad_toast_corner_bg=0x7f070472;
  public static final int ksad_toast_text=0x7f070473;
  public static final int ksad_video_actionbar_app_progress=0x7f070474;
  public static final int ksad_video_actionbar_cover_bg=0x7f070475;
  public static final int ksad_video_actionbar_cover_normal=0x7f070476;
  public static final int ksad_video_actionbar_cover_pressed=0x7f070477;
  public static final int ksad_video_actionbar_h5_bg=0x7f070478;
  public static final int ksad_video_app_12_bg=0x7f070479;
  public static final int ksad_video_app_16_bg=0x7f07047a;
  public static final int ksad_video_app_20_bg=0x7f07047b;
  public static final int ksad_video_btn_bg=0x7f07047c;
  public static final int ksad_video_closedialog_bg=0x7f07047d;
  public static final int ksad_video_install_bg=0x7f07047e;
  /**
   * The 165 and 176 suffixes are part of the names. Their IDs are simply consecutive (0x47f,
   * 0x480), with no numeric relation to the suffix values.
   */
  public static final int ksad_video_play_165=0x7f07047f;
  public static final int ksad_video_play_176=0x7f070480;
  public static final int ksad_video_player_back_btn=0x7f070481;
  public static final int ksad_video_player_exit_fullscreen_btn=0x7f070482;
  public static final int ksad_video_player_fullscreen_btn=0x7f070483;
  public static final int ksad_video_player_pause_btn=0x7f070484;
  public static final int ksad_video_player_pause_center=0x7f070485;
  public static final int ksad_video_player_play_btn=0x7f070486;
  public static final int ksad_video_progress=0x7f070487;
  public static final int ksad_video_progress_normal=0x7f070488;
  public static final int ksad_video_reward_deep_task_icon=0x7f070489;
  public static final int ksad_video_reward_icon=0x7f07048a;
  public static final int ksad_video_skip_icon=0x7f07048b;
  public static final int ksad_video_sound_close=0x7f07048c;
  public static final int ksad_video_sound_open=0x7f07048d;
  public static final int ksad_video_sound_selector=0x7f07048e;
  public static final int ksad_web_exit_intercept_dialog_bg=0x7f07048f;
  public static final int ksad_web_exit_intercept_negative_btn_bg=0x7f070490;
  public static final int ksad_web_exit_intercept_positive_btn_bg=0x7f070491;
  public static final int ksad_web_reward_task_img=0x7f070492;
  public static final int ksad_web_reward_task_text_bg=0x7f070493;
  public static final int ksad_web_tip_bar_close_button=0x7f070494;
  /**
   * laba_icon at 0x495 follows directly after the last ksad_ entry at 0x494. After it, 0x496
   * through 0x49a have no field in this class.
   */
  public static final int laba_icon=0x7f070495;
  public static final int line=0x7f07049b;
  public static final int line_drawable=0x7f07049c;
  public static final int live_loading_anim=0x7f07049e;
  public static final int live_loading_background=0x7f07049f;
  public static final int loading_bg=0x7f0704a0;
  public static final int loading_black=0x7f0704a1;
  public static final int loading_browser=0x7f0704a2;
  public static final int loading_dialog_bg=0x7f0704a3;
  public static final int loading_minibrowser=0x7f0704a4;
  public static final int m3u8_error=0x7f0704ab;
  public static final int m3u8_successful=0x7f0704ac;
  public static final int money_btn_play_browserplus=0x7f0704ba;
  public static final int money_hot1_browserplus=0x7f0704bc;
  public static final int news_item_cache_back=0x7f0704d0;
  public static final int news_item_cache_back_browserplus=0x7f0704d1;
  public static final int no_image_cancel_selector=0x7f0704f7;
  /**
   * The notification_ names and notify_panel_notification_icon_bg fill 0x501 through 0x50c, which
   * is 12 indices for 12 fields.
   */
  public static final int notification_action_background=0x7f070501;
  public static final int notification_bg=0x7f070502;
  public static final int notification_bg_low=0x7f070503;
  public static final int notification_bg_low_normal=0x7f070504;
  public static final int notification_bg_low_pressed=0x7f070505;
  public static final int notification_bg_normal=0x7f070506;
  public static final int notification_bg_normal_pressed=0x7f070507;
  public static final int notification_icon_background=0x7f070508;
  public static final int notification_template_icon_bg=0x7f070509;
  public static final int notification_template_icon_low_bg=0x7f07050a;
  public static final int notification_tile_bg=0x7f07050b;
  public static final int notify_panel_notification_icon_bg=0x7f07050c;
  /**
   * The novel_ and novelread_ names cover 0x50e (1294) to 0x524 (1316). That is 23 indices for 23
   * fields, so this run has no gap either.
   */
  public static final int novel_bottom_button_bg=0x7f07050e;
  public static final int novel_catalogue=0x7f07050f;
  public static final int novel_day_mode=0x7f070510;
  public static final int novel_error_checkbox=0x7f070511;
  public static final int novel_error_shape_round4=0x7f070512;
  public static final int novel_exit_button_bg=0x7f070513;
  public static final int novel_exit_rightround_button_bg=0x7f070514;
  public static final int novel_finish_icon=0x7f070515;
  public static final int novel_gray_round_bg=0x7f070516;
  public static final int novel_gray_round_press_bg=0x7f070517;
  public static final int novel_insert_bookmark=0x7f070518;
  public static final int novel_night_mode=0x7f070519;
  public static final int novel_oval_gray_background=0x7f07051a;
  public static final int novel_select_true=0x7f07051b;
  public static final int novel_setup=0x7f07051c;
  public static final int novel_setup_bg=0x7f07051d;
  public static final int novel_setup_exit_bg=0x7f07051e;
  public static final int novel_setup_exit_presson_bg=0x7f07051f;
  public static final int novel_setup_exit_rightround_presson_bg=0x7f070520;
  public static final int novel_setup_rightround_exit_bg=0x7f070521;
  public static final int novel_window=0x7f070522;
  public static final int novelread_selected=0x7f070523;
  public static final int novelread_selected_s=0x7f070524;
  public static final int pdf_icon=0x7f07052b;
  /**
   * popupwindow_selector is 0x545 and its _night variant is 0x547. Index 0x546 between them has no
   * field here, so the usual base-plus-one pattern for night variants does not hold for this pair.
   */
  public static final int popupwindow_selector=0x7f070545;
  public static final int popupwindow_selector_night=0x7f070547;
  public static final int pr_choose=0x7f07054a;
  public static final int pr_choose_d=0x7f07054b;
  public static final int pr_img1=0x7f07054c;
  public static final int pr_img2=0x7f07054d;
  public static final int pr_img3=0x7f07054e;
  /**
   * The four privacy_dialog_ names sort by action first and then suffix (cancel_myplus,
   * cancel_safe, sure_myplus, sure_safe), giving 0x550 through 0x553. Choosing between them by
   * flavour must name each field.
   */
  public static final int privacy_dialog_cancel_myplus=0x7f070550;
  public static final int privacy_dialog_cancel_safe=0x7f070551;
  public static final int privacy_dialog_sure_myplus=0x7f070552;
  public static final int privacy_dialog_sure_safe=0x7f070553;
  public static final int privacy_protocol_bg=0x7f070554;
  public static final int privacy_protocol_bg_ua=0x7f070555;
  public static final int progress_medium_holo=0x7f070559;
  /**
   * Thirty indices, 0x55a through 0x576, lie between progress_medium_holo and this field without a
   * name in this class.
   */
  public static final int rar_icon=0x7f070577;
  public static final int rating_off=0x7f070578;
  public static final int rating_on=0x7f070579;
  public static final int ratingbar_layer=0x7f07057a;
  public static final int read_catalogue_day_empty=0x7f07057b;
  public static final int read_catalogue_day_positive=0x7f07057c;
  public static final int read_catalogue_day_reverse=0x7f07057d;
  public static final int read_catalogue_day_roll=0x7f07057e;
  public static final int read_catalogue_night_positive=0x7f07057f;
  public static final int read_catalogue_night_reverse=0x7f070580;
  /**
   * The reounded_ spelling is used as written. These two IDs sort after read_catalogue_ and before
   * request_permisson_storge_key, so a search for "rounded" will not find them.
   */
  public static final int reounded_bg_blue=0x7f070581;
  public static final int reounded_bg_white=0x7f070582;
  public static final int request_permisson_storge_key=0x7f070587;
  public static final int resource_no_tips=0x7f07058b;
  public static final int resource_no_tips_night=0x7f07058c;
  public static final int retry_bg=0x7f07058d;
  public static final int return_night=0x7f07058e;
  public static final int round13_blue_bg=0x7f07058f;
  public static final int round13_lucency_bg=0x7f070590;
  public static final int round_blue_bg=0x7f070591;
  public static final int round_gray_bg=0x7f070592;
  public static final int round_gray_click_bg=0x7f070593;
  public static final int rounded_rectangle_blue_shape=0x7f070594;
  public static final int script_loading_background=0x7f07059c;
  public static final int search_img_copy=0x7f0705a1;
  public static final int searchistory_item_bg_day=0x7f0705a3;
  public static final int select_pr_dialog=0x7f0705a6;
  public static final int selector_cancel_browser=0x7f0705ad;
  public static final int selector_confirm_browser=0x7f0705ae;
  public static final int selector_itemclick_list=0x7f0705b0;
  public static final int selector_webview_popu=0x7f0705b3;
  public static final int setup_list_more=0x7f0705ba;
  public static final int shadow=0x7f0705bc;
  public static final int shadow_bottom=0x7f0705bd;
  public static final int shadow_press_selector=0x7f0705be;
  public static final int shadow_pressed=0x7f0705bf;
  public static final int shape_auto_read_thumb=0x7f0705c3;
  public static final int shape_cancel_bg=0x7f0705c4;
  public static final int shape_chapter_msg=0x7f0705c5;
  public static final int shape_chapterweb_back=0x7f0705c6;
  public static final int shape_chapterweb_back_night=0x7f0705c7;
  public static final int shape_chaptet_list_bg=0x7f0705c8;
  public static final int shape_chaptet_list_night_bg=0x7f0705c9;
  public static final int shape_confirm_bg=0x7f0705ca;
  public static final int shape_menu_textsetting_selected=0x7f0705cf;
  public static final int shape_menu_textsetting_unselected=0x7f0705d0;
  public static final int shape_novel_bg=0x7f0705d1;
  public static final int shape_novel_error_cursor=0x7f0705d2;
  public static final int shape_propose_edit_bg=0x7f0705d3;
  public static final int shape_propose_edit_cursorr=0x7f0705d4;
  public static final int shape_proposedialog_btn_bg=0x7f0705d5;
  /**
   * Indices 0x5d6 and 0x5d7 are absent between shape_proposedialog_btn_bg (0x5d5) and
   * shape_refresh (0x5d8).
   */
  public static final int shape_refresh=0x7f0705d8;
  public static final int shape_rv_scrollbar=0x7f0705d9;
  public static final int shape_seekbar_thumb=0x7f0705da;
  public static final int shape_webfind=0x7f0705dc;
  public static final int share_img=0x7f0705e0;
  public static final int share_img1=0x7f0705e1;
  public static final int shift_file_close_bg=0x7f0705e7;
  public static final int solid_day_round12=0x7f0705ea;
  public static final int spinner_48_inner_holo=0x7f0705ef;
  public static final int spinner_48_outer_holo=0x7f0705f0;
  public static final int tips_uabrowser=0x7f0705f8;
  public static final int title_back_bg=0x7f0705f9;
  /**
   * The index jumps from 0x5f9 to 0x608 here, leaving fourteen indices without a field.
   */
  public static final int tooltip_frame_dark=0x7f070608;
  public static final int tooltip_frame_light=0x7f070609;
  public static final int top=0x7f07060a;
  public static final int tt_appdownloader_action_bg=0x7f070611;
  public static final int tt_appdownloader_action_new_bg=0x7f070612;
  public static final int tt_appdownloader_ad_detail_download_progress=0x7f070613;
  public static final int tt_appdownloader_detail_download_success_bg=0x7f070614;
  public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f070615;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f070616;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f070617;
  public static final int tt_baidu_logo=0x7f070618;
  public static final int tt_gdt_logo=0x7f070619;
  public static final int tt_ks_logo=0x7f07061a;
  /**
   * The ttdownloader_ names fill 0x61b to 0x625, which is 11 indices for 11 fields. txt at 0x626
   * continues straight on from them.
   */
  public static final int ttdownloader_bg_appinfo_btn=0x7f07061b;
  public static final int ttdownloader_bg_appinfo_dialog=0x7f07061c;
  public static final int ttdownloader_bg_button_blue_corner=0x7f07061d;
  public static final int ttdownloader_bg_kllk_btn1=0x7f07061e;
  public static final int ttdownloader_bg_kllk_btn2=0x7f07061f;
  public static final int ttdownloader_bg_transparent=0x7f070620;
  public static final int ttdownloader_bg_white_corner=0x7f070621;
  public static final int ttdownloader_dash_line=0x7f070622;
  public static final int ttdownloader_icon_back_arrow=0x7f070623;
  public static final int ttdownloader_icon_download=0x7f070624;
  public static final int ttdownloader_icon_yes=0x7f070625;
  public static final int txt=0x7f070626;
  public static final int txtview_po_seekbar=0x7f070627;
  public static final int user_agreement_blue=0x7f07062a;
  public static final int user_agreement_white=0x7f07062b;
  public static final int user_all_agreement_back_selector=0x7f07062c;
  public static final int video_fastforward_bg1=0x7f07062f;
  public static final int video_fastforward_bg2=0x7f070630;
  public static final int video_icon_bkplay=0x7f070632;
  public static final int video_icon_downloaded=0x7f070633;
  public static final int video_icon_downloading=0x7f070634;
  public static final int video_icon_loading_error=0x7f070635;
  public static final int video_icon_loop=0x7f070636;
  public static final int video_icon_loop_1=0x7f070637;
  public static final int video_icon_play=0x7f070638;
  public static final int video_item_time_bg=0x7f07063a;
  public static final int video_loading=0x7f07063c;
  public static final int video_loading_bg=0x7f07063d;
  public static final int video_play_bottom_bt=0x7f07063f;
  public static final int video_play_pressed=0x7f070640;
  /**
   * white_fourround_bg at 0x648 is followed by the wifi_ blank finals at 0x649 to 0x64b, so this
   * constant is the last inlined value before the second group that the static block assigns.
   */
  public static final int white_fourround_bg=0x7f070648;
  /**
   * These three get 0x649, 0x64a and 0x64b from the static block and sit directly before wifi_one
   * (0x64c). Like the data_ trio, they cannot be switch case labels, while wifi_one, wifi_two and
   * wifi_three can.
   */
  public static final int wifi_animation;
  public static final int wifi_close_animation;
  public static final int wifi_four;
  /**
   * The same text ordering as the data_ names applies: wifi_one is 0x64c, wifi_three is 0x64d and
   * wifi_two is 0x64e. Stepping by 1 from wifi_one reaches three before two.
   */
  public static final int wifi_one=0x7f07064c;
  public static final int wifi_three=0x7f07064d;
  public static final int wifi_two=0x7f07064e;
  public static final int window_dialog_bg=0x7f07064f;
  public static final int word_icon=0x7f070650;
  public static final int xiala_icon=0x7f070652;
  /**
   * yd_a1 through yd_a27 sort as text, so yd_a10 to yd_a19 come right after yd_a1. As a result
   * yd_a2 is 0x65e, which is 0x65e - 0x653 = 11 above yd_a1, not 1. Any loop over these by number
   * needs an explicit array of the fields in the wanted order.
   */
  public static final int yd_a1=0x7f070653;
  public static final int yd_a10=0x7f070654;
  public static final int yd_a11=0x7f070655;
  public static final int yd_a12=0x7f070656;
  public static final int yd_a13=0x7f070657;
  public static final int yd_a14=0x7f070658;
  public static final int yd_a15=0x7f070659;
  public static final int yd_a16=0x7f07065a;
  public static final int yd_a17=0x7f07065b;
  public static final int yd_a18=0x7f07065c;
  public static final int yd_a19=0x7f07065d;
  public static final int yd_a2=0x7f07065e;
  public static final int yd_a20=0x7f07065f;
  public static final int yd_a21=0x7f070660;
  public static final int yd_a22=0x7f070661;
  public static final int yd_a23=0x7f070662;
  public static final int yd_a24=0x7f070663;
  public static final int yd_a25=0x7f070664;
  public static final int yd_a26=0x7f070665;
  public static final int yd_a27=0x7f070666;
  public static final int yd_a3=0x7f070667;
  public static final int yd_a4=0x7f070668;
  public static final int yd_a5=0x7f070669;
  public static final int yd_a6=0x7f07066a;
  public static final int yd_a7=0x7f07066b;
  public static final int yd_a8=0x7f07066c;
  /**
   * yd_a9 at 0x66d closes this run. The 27 yd_a names fill 0x653 to 0x66d, which is 27 consecutive
   * indices.
   */
  public static final int yd_a9=0x7f07066d;
  public static final int yd_captcha_anim_loading=0x7f07066e;
  public static final int yd_ic_close=0x7f07066f;
  public static final int yd_ic_error=0x7f070670;
  public static final int yd_rectangle=0x7f070671;
  /**
   * This is the highest entry here: 0x672 is 6*256 + 7*16 + 2 = 1650. The 970 fields in this class
   * spread over the 1651 indices from 0 to 1650, so about 681 indices have no name here. Any check
   * that an ID belongs to this class should compare against the declared fields rather than this
   * numeric range.
   */
  public static final int zip_icon=0x7f070672;

  // Assigned at class init, so these are not compile-time constants.
  static {
    // Each blank final must be assigned exactly once before this block finishes, so removing or
    // duplicating one of these lines fails compilation. The block runs on the first active use of
    // the class, such as reading one of these thirteen fields. Reading a constant field like
    // error_img from another class does not start it, because that value is fixed into the caller
    // at build time.
    brightbit=0x7f070105;
    cirebit=0x7f070138;
    data_animation=0x7f070174;
    data_close_animation=0x7f070175;
    data_four=0x7f070176;
    // These two values fill the slot between error_button_back_press_night (0x20c) and error_img
    // (0x20f). The night variant again follows its base by one.
    error_button_back_seletor=0x7f07020d;
    error_button_back_seletor_night=0x7f07020e;
    // error_net_move and error_net_wifi take 0x210 and 0x212, on either side of the constant
    // error_net_src at 0x211. Changing either value here takes effect for callers without
    // rebuilding them, unlike a change to a constant field.
    error_net_move=0x7f070210;
    error_net_wifi=0x7f070212;
    // greybit gets 0x2ce, the index directly after green_shape_round4 (0x2cd), in keeping with its
    // sorted position.
    greybit=0x7f0702ce;
    // The wifi_ trio takes 0x649 to 0x64b, the three indices just before wifi_one at 0x64c.
    // Together with the data_ trio, these are the only places where three consecutive IDs are all
    // non-constant.
    wifi_animation=0x7f070649;
    wifi_close_animation=0x7f07064a;
    wifi_four=0x7f07064b;
  }

  /**
   * The private no-argument constructor stops any instance from being created, since the class
   * only serves static ID lookups. Together with final, this means nothing outside can add state
   * or override members.
   */
  private R$drawable() {}
}
