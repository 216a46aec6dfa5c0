/*
 * Holds a fixed table of 2582 named int constants whose values run consecutively from 0x7f090000
 * to 0x7f090a15, with no state, logic or methods besides a private constructor. Each value uses
 * the packed Android resource-identifier layout: 0x7f in the top byte, 0x09 in the next, and an
 * entry index in the low 16 bits, so the index is the value minus 0x7f090000. Entries are ordered
 * by comparing names character by character on raw character codes, and the values climb in that
 * same order. That puts digits (0x30–0x39) first, then capitals (0x41–0x5a), then underscore
 * (0x5f), then lowercase letters (0x61–0x7a). Each field is a static final int with a constant
 * initializer, so Java copies the number into every class that reads it when that class is
 * compiled, and a class built against a different table keeps its own numbers.
 */
package com.solsatra.uabrowser;

/**
 * Declared final and given only static members, so nothing can extend it and no instance carries
 * data. Every read goes straight to a class field such as ALT or zoom, and there is no setup order
 * or shared mutable state to respect.
 */
public final class R$id {
  /**
   * Index 0: the value equals the base 0x7f090000 exactly, which is 2131296256 in decimal. It
   * leads the table because its first character, capital A (0x41), is lower than the first
   * character of any other name. Names that start with a lowercase letter come after every
   * capital-led name, since lowercase codes start at 0x61.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Index 1. The four BaseQuickAdapter_ names take indices 1 to 4 in the order databinding,
   * dragging, swiping, viewholder. databinding precedes dragging because the two words differ at
   * their second letter, where a (0x61) is below r (0x72).
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090001;

  /**
   * These values are compile-time constants, so they can serve as case labels in a Java switch.
   * The 2582 values are consecutive and so all different, which means two labels naming different
   * fields never collide.
   */
  public static final int BaseQuickAdapter_dragging_support = 0x7f090002;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090003;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;

  /**
   * CTRL (index 5) sorts ahead of CurByteTextView (index 6) because the comparison is decided at
   * the second character: capital T is 0x54, while lowercase u is 0x75.
   */
  public static final int CTRL = 0x7f090005;

  public static final int CurByteTextView = 0x7f090006;

  /**
   * FUNCTION is index 7 and FixedBehind is index 8, because at the second character capital U
   * (0x55) is below lowercase i (0x69). FixedBehind then precedes FixedFront because B (0x42) is
   * below F (0x46), giving 0x7f090008 and 0x7f090009.
   */
  public static final int FUNCTION = 0x7f090007;

  public static final int FixedBehind = 0x7f090008;

  public static final int FixedFront = 0x7f090009;

  /**
   * META (0x0a), MatchLayout (0x0b) and MenuGridView (0x0c) are ordered by their second characters
   * E, a and e, whose codes are 0x45, 0x61 and 0x65. As a result, an all-capital name lands before
   * mixed-case names that share its first letter.
   */
  public static final int META = 0x7f09000a;

  public static final int MatchLayout = 0x7f09000b;

  public static final int MenuGridView = 0x7f09000c;

  /**
   * Rename is index 13 (0x0d). It sits between MenuGridView and SHIFT purely by its first letter,
   * since R (0x52) falls between M (0x4d) and S (0x53). Its decimal value is 2131296256 + 13 =
   * 2131296269.
   */
  public static final int Rename = 0x7f09000d;

  /**
   * SHIFT (0x0e), SYM (0x0f) and Scale (0x10) show two rules at once. H (0x48) comes before Y
   * (0x59) at the second character, and the lowercase c of Scale (0x63) puts it after both
   * all-capital names. Scale is also the first entry whose index needs two hex digits: 0x10 = 16.
   */
  public static final int SHIFT = 0x7f09000e;

  public static final int SYM = 0x7f09000f;

  public static final int Scale = 0x7f090010;

  /**
   * Translate is index 17 (0x11), the last capital-led name. The lowercase names begin immediately
   * after it at about_version_code with index 18. The capital section therefore spans exactly 18
   * values, from 0x7f090000 through 0x7f090011.
   */
  public static final int Translate = 0x7f090011;

  public static final int about_version_code = 0x7f090012;

  /**
   * accessibility_action_clickable_span (0x13) precedes the accessibility_custom_action_ run.
   * After the shared accessibility_ prefix, a (0x61) of action is below c (0x63) of custom.
   */
  public static final int accessibility_action_clickable_span = 0x7f090013;

  /**
   * This starts 32 names, accessibility_custom_action_0 through _31, which occupy 0x14 to 0x33.
   * Their values follow string order, not the numeric suffix: after _0 and _1 come _10 to _19,
   * then _2, _20 to _29, _3, _30, _31, and finally _4 to _9. The formula 0x14 + n gives the right
   * value only for n = 0 and n = 1.
   */
  public static final int accessibility_custom_action_0 = 0x7f090014;

  public static final int accessibility_custom_action_1 = 0x7f090015;

  /**
   * _10 lands at 0x16, directly after _1 at 0x15. The string _1 is a prefix of _10, and a shorter
   * string that is a prefix of a longer one always sorts first.
   */
  public static final int accessibility_custom_action_10 = 0x7f090016;

  public static final int accessibility_custom_action_11 = 0x7f090017;

  public static final int accessibility_custom_action_12 = 0x7f090018;

  public static final int accessibility_custom_action_13 = 0x7f090019;

  public static final int accessibility_custom_action_14 = 0x7f09001a;

  public static final int accessibility_custom_action_15 = 0x7f09001b;

  public static final int accessibility_custom_action_16 = 0x7f09001c;

  public static final int accessibility_custom_action_17 = 0x7f09001d;

  public static final int accessibility_custom_action_18 = 0x7f09001e;

  public static final int accessibility_custom_action_19 = 0x7f09001f;

  /**
   * _2 has value 0x20 (index 32), one above _19 at 0x1f. Its digit 2 (0x32) is compared against
   * the 1 (0x31) that opens every _1x suffix, so the whole _10 to _19 group sits between _1 and
   * _2.
   */
  public static final int accessibility_custom_action_2 = 0x7f090020;

  public static final int accessibility_custom_action_20 = 0x7f090021;

  public static final int accessibility_custom_action_21 = 0x7f090022;

  public static final int accessibility_custom_action_22 = 0x7f090023;

  public static final int accessibility_custom_action_23 = 0x7f090024;

  public static final int accessibility_custom_action_24 = 0x7f090025;

  public static final int accessibility_custom_action_25 = 0x7f090026;

  public static final int accessibility_custom_action_26 = 0x7f090027;

  public static final int accessibility_custom_action_27 = 0x7f090028;

  public static final int accessibility_custom_action_28 = 0x7f090029;

  public static final int accessibility_custom_action_29 = 0x7f09002a;

  /**
   * _3 is 0x2b, following _29 at 0x2a. The span from _2 (0x20) to _3 is eleven values: _2 itself
   * plus the ten names _20 to _29.
   */
  public static final int accessibility_custom_action_3 = 0x7f09002b;

  public static final int accessibility_custom_action_30 = 0x7f09002c;

  public static final int accessibility_custom_action_31 = 0x7f09002d;

  /**
   * From _4 onward there are no two-digit suffixes. So _4 to _9 take the six consecutive values
   * 0x2e to 0x33, and their order matches numeric order again.
   */
  public static final int accessibility_custom_action_4 = 0x7f09002e;

  public static final int accessibility_custom_action_5 = 0x7f09002f;

  public static final int accessibility_custom_action_6 = 0x7f090030;

  public static final int accessibility_custom_action_7 = 0x7f090031;

  public static final int accessibility_custom_action_8 = 0x7f090032;

  /**
   * _9 closes the run at 0x33 (index 51). The range holds 0x33 − 0x14 + 1 = 32 values, exactly the
   * 32 custom-action names, so no other name falls inside it.
   */
  public static final int accessibility_custom_action_9 = 0x7f090033;

  /**
   * action0 (0x34) sorts before action_bar (0x35) because at the seventh character the digit 0
   * (0x30) is below the underscore (0x5f).
   */
  public static final int action0 = 0x7f090034;

  public static final int action_bar = 0x7f090035;

  public static final int action_bar_activity_content = 0x7f090036;

  public static final int action_bar_container = 0x7f090037;

  public static final int action_bar_root = 0x7f090038;

  public static final int action_bar_spinner = 0x7f090039;

  public static final int action_bar_subtitle = 0x7f09003a;

  public static final int action_bar_title = 0x7f09003b;

  public static final int action_container = 0x7f09003c;

  public static final int action_context_bar = 0x7f09003d;

  public static final int action_divider = 0x7f09003e;

  public static final int action_image = 0x7f09003f;

  public static final int action_menu_divider = 0x7f090040;

  public static final int action_menu_presenter = 0x7f090041;

  /**
   * action_mode_bar and action_mode_bar_stub are consecutive (0x42, 0x43). The shorter name is a
   * prefix of the longer one, so it comes first and no other entry falls between them.
   */
  public static final int action_mode_bar = 0x7f090042;

  public static final int action_mode_bar_stub = 0x7f090043;

  public static final int action_mode_close_button = 0x7f090044;

  public static final int action_text = 0x7f090045;

  /**
   * actions (0x46) follows action_text (0x45) rather than preceding the action_ names, because at
   * the seventh character underscore (0x5f) is below s (0x73). It ends the action-prefixed run
   * that began with action0 at 0x34: 19 values in all.
   */
  public static final int actions = 0x7f090046;

  /**
   * This is the first of 121 consecutive names beginning with activity_, which occupy 0x47 through
   * 0xbf (decimal indices 71 to 191). The block is contiguous because ordering by character codes
   * keeps every name with a shared prefix together.
   */
  public static final int activity_addfile_ad_close = 0x7f090047;

  public static final int activity_bookmark_ad_close = 0x7f090048;

  public static final int activity_bookmark_ad_rl1 = 0x7f090049;

  public static final int activity_cancellation_continue = 0x7f09004a;

  public static final int activity_cancellation_next = 0x7f09004b;

  public static final int activity_cancellation_tv = 0x7f09004c;

  public static final int activity_capture_title = 0x7f09004d;

  /**
   * activity_change_search_engine (0x4e) sorts before the activity_choice_ names because change
   * and choice first differ at their third letter, where a (0x61) is below o (0x6f).
   */
  public static final int activity_change_search_engine = 0x7f09004e;

  /**
   * The activity_choice_city_ group runs from 0x4f to 0x61, 19 names. The activity_choice_input_
   * names follow at 0x62 because city begins with c and input with i.
   */
  public static final int activity_choice_city_back_iv = 0x7f09004f;

  public static final int activity_choice_city_back_rl = 0x7f090050;

  public static final int activity_choice_city_cancel = 0x7f090051;

  public static final int activity_choice_city_content_hot_city = 0x7f090052;

  public static final int activity_choice_city_content_search_list_view = 0x7f090053;

  public static final int activity_choice_city_content_search_no_result = 0x7f090054;

  public static final int activity_choice_city_content_search_result = 0x7f090055;

  public static final int activity_choice_city_first_line = 0x7f090056;

  public static final int activity_choice_city_gps_location = 0x7f090057;

  public static final int activity_choice_city_hot_city_gird_view = 0x7f090058;

  public static final int activity_choice_city_hot_city_icon = 0x7f090059;

  public static final int activity_choice_city_hot_city_rl = 0x7f09005a;

  public static final int activity_choice_city_hot_city_title = 0x7f09005b;

  public static final int activity_choice_city_input_rl = 0x7f09005c;

  public static final int activity_choice_city_title_tv = 0x7f09005d;

  public static final int activity_choice_city_top_rl = 0x7f09005e;

  public static final int activity_choice_city_weather_location_area = 0x7f09005f;

  public static final int activity_choice_city_weather_location_gps = 0x7f090060;

  public static final int activity_choice_city_weather_location_icon = 0x7f090061;

  public static final int activity_choice_input_et = 0x7f090062;

  public static final int activity_choice_input_icon = 0x7f090063;

  public static final int activity_choice_input_rl = 0x7f090064;

  /**
   * activity_chooser_view_content (0x65) falls after activity_choice_input_rl (0x64) and before
   * activity_clear_cache_auto_iv (0x66). choi versus choo splits on i (0x69) versus o (0x6f), and
   * cho versus cle splits on h versus l.
   */
  public static final int activity_chooser_view_content = 0x7f090065;

  public static final int activity_clear_cache_auto_iv = 0x7f090066;

  public static final int activity_clear_cache_auto_rl = 0x7f090067;

  public static final int activity_clear_cache_auto_tv = 0x7f090068;

  public static final int activity_clear_cache_button = 0x7f090069;

  public static final int activity_clear_cache_iv1 = 0x7f09006a;

  public static final int activity_clear_cache_iv2 = 0x7f09006b;

  public static final int activity_clear_cache_iv3 = 0x7f09006c;

  /**
   * activity_clear_cache_iv5 is 0x6d, just one above iv3 at 0x6c. No name ends in iv4, and because
   * the values are dense, a missing suffix number leaves no hole in the numbering. The same holds
   * for rl5 at 0x72, which follows rl3 at 0x71.
   */
  public static final int activity_clear_cache_iv5 = 0x7f09006d;

  public static final int activity_clear_cache_ll = 0x7f09006e;

  public static final int activity_clear_cache_rl1 = 0x7f09006f;

  public static final int activity_clear_cache_rl2 = 0x7f090070;

  public static final int activity_clear_cache_rl3 = 0x7f090071;

  public static final int activity_clear_cache_rl5 = 0x7f090072;

  public static final int activity_clear_cache_tv = 0x7f090073;

  /**
   * The activity_download_detail_ group covers 0x74 to 0x7c, nine entries. _top_data_rb (0x78)
   * precedes _top_name_rb (0x79) because d is below n. _top_rg (0x7a) precedes _top_rg_ll (0x7b)
   * by the shorter-prefix rule.
   */
  public static final int activity_download_detail_iv = 0x7f090074;

  public static final int activity_download_detail_line1 = 0x7f090075;

  public static final int activity_download_detail_line2 = 0x7f090076;

  public static final int activity_download_detail_recyclerView = 0x7f090077;

  public static final int activity_download_detail_top_data_rb = 0x7f090078;

  public static final int activity_download_detail_top_name_rb = 0x7f090079;

  public static final int activity_download_detail_top_rg = 0x7f09007a;

  public static final int activity_download_detail_top_rg_ll = 0x7f09007b;

  public static final int activity_download_detail_top_size_rg = 0x7f09007c;

  /**
   * The activity_download_manager_ entries take 0x7d to 0x80, ending with _rg. downloaded (0x7d)
   * precedes downloading (0x7e) because after the shared download, e (0x65) is below i (0x69).
   */
  public static final int activity_download_manager_downloaded = 0x7f09007d;

  public static final int activity_download_manager_downloading = 0x7f09007e;

  public static final int activity_download_manager_file_manager = 0x7f09007f;

  public static final int activity_download_manager_rg = 0x7f090080;

  /**
   * activity_download_phone (0x81) and activity_download_sdcard (0x84) each head a trio with _img
   * and _txt, giving 0x81–0x83 and 0x84–0x86. In each trio img precedes txt because i comes before
   * t.
   */
  public static final int activity_download_phone = 0x7f090081;

  public static final int activity_download_phone_img = 0x7f090082;

  public static final int activity_download_phone_txt = 0x7f090083;

  public static final int activity_download_sdcard = 0x7f090084;

  public static final int activity_download_sdcard_img = 0x7f090085;

  public static final int activity_download_sdcard_txt = 0x7f090086;

  /**
   * activity_edit_photo_choice_all (0x87) precedes _rl1 to _rl4 (0x88–0x8b) because c is below r.
   * Those four digit suffixes keep numeric order, so rlN = 0x87 + N.
   */
  public static final int activity_edit_photo_choice_all = 0x7f090087;

  public static final int activity_edit_photo_rl1 = 0x7f090088;

  public static final int activity_edit_photo_rl2 = 0x7f090089;

  public static final int activity_edit_photo_rl3 = 0x7f09008a;

  public static final int activity_edit_photo_rl4 = 0x7f09008b;

  public static final int activity_feed_back_webview = 0x7f09008c;

  /**
   * activity_firstlogin (0x8d) is directly followed by activity_firstlogin_iv (0x8e) and _rl
   * (0x8f). A bare name takes the value just before its own underscore forms.
   */
  public static final int activity_firstlogin = 0x7f09008d;

  public static final int activity_firstlogin_iv = 0x7f09008e;

  public static final int activity_firstlogin_rl = 0x7f09008f;

  public static final int activity_game_error_back = 0x7f090090;

  public static final int activity_game_error_content = 0x7f090091;

  public static final int activity_game_error_refresh = 0x7f090092;

  /**
   * activity_hwtxtplay_Clipboar (0x93) and its _click variant precede activity_hwtxtplay_bottom
   * (0x95) because capital C (0x43) is below lowercase b (0x62). A capital anywhere in the name,
   * not only at its start, can decide the position.
   */
  public static final int activity_hwtxtplay_Clipboar = 0x7f090093;

  public static final int activity_hwtxtplay_Clipboar_click = 0x7f090094;

  public static final int activity_hwtxtplay_bottom = 0x7f090095;

  public static final int activity_hwtxtplay_chapter_menutext = 0x7f090096;

  public static final int activity_hwtxtplay_chapter_msg = 0x7f090097;

  public static final int activity_hwtxtplay_chaptername = 0x7f090098;

  public static final int activity_hwtxtplay_cover = 0x7f090099;

  public static final int activity_hwtxtplay_menu_bottom = 0x7f09009a;

  public static final int activity_hwtxtplay_menu_top = 0x7f09009b;

  public static final int activity_hwtxtplay_progress_text = 0x7f09009c;

  /**
   * activity_hwtxtplay_readerView (0x9d) follows _progress_text (0x9c) because r is above p. The
   * hwtxtplay run spans 0x93 to 0xa0, 14 values, and closes with _top.
   */
  public static final int activity_hwtxtplay_readerView = 0x7f09009d;

  public static final int activity_hwtxtplay_selected_text = 0x7f09009e;

  public static final int activity_hwtxtplay_setting_text = 0x7f09009f;

  public static final int activity_hwtxtplay_top = 0x7f0900a0;

  public static final int activity_ifeng = 0x7f0900a1;

  public static final int activity_main_lable_ll = 0x7f0900a2;

  public static final int activity_main_lable_sure = 0x7f0900a3;

  public static final int activity_nightmode = 0x7f0900a4;

  public static final int activity_ori = 0x7f0900a5;

  public static final int activity_set_default = 0x7f0900a6;

  public static final int activity_set_up_center = 0x7f0900a7;

  /**
   * activity_setting_ad_second_rl (0xa8) sorts ahead of activity_setting_ad_top_button (0xa9)
   * because s precedes t. activity_set_default and activity_set_up_center (0xa6, 0xa7) come before
   * both, because after set, underscore (0x5f) is below t (0x74).
   */
  public static final int activity_setting_ad_second_rl = 0x7f0900a8;

  public static final int activity_setting_ad_top_button = 0x7f0900a9;

  public static final int activity_setting_ad_top_rl = 0x7f0900aa;

  public static final int activity_share_cancal = 0x7f0900ab;

  public static final int activity_share_choice_share_content = 0x7f0900ac;

  public static final int activity_share_choice_share_type = 0x7f0900ad;

  public static final int activity_share_circle = 0x7f0900ae;

  public static final int activity_share_line = 0x7f0900af;

  public static final int activity_share_main_layout = 0x7f0900b0;

  public static final int activity_share_more = 0x7f0900b1;

  public static final int activity_share_wechat = 0x7f0900b2;

  public static final int activity_shield_ad_line = 0x7f0900b3;

  public static final int activity_shield_ad_tv1 = 0x7f0900b4;

  public static final int activity_shield_ad_tvcontent = 0x7f0900b5;

  public static final int activity_shield_ad_webview = 0x7f0900b6;

  public static final int activity_shield_ad_webview_rl = 0x7f0900b7;

  public static final int activity_ua = 0x7f0900b8;

  public static final int activity_upload_ad = 0x7f0900b9;

  public static final int activity_upload_ad_close = 0x7f0900ba;

  public static final int activity_upload_ad_tv1 = 0x7f0900bb;

  public static final int activity_upload_ad_tv2 = 0x7f0900bc;

  public static final int activity_upload_ad_tv3 = 0x7f0900bd;

  public static final int activity_upload_ad_tv5 = 0x7f0900be;

  public static final int activity_upload_ad_webview = 0x7f0900bf;

  public static final int adapter_chapterlist_index = 0x7f0900c0;

  public static final int adapter_chapterlist_progress = 0x7f0900c1;

  public static final int adapter_chapterlist_title = 0x7f0900c2;

  public static final int add = 0x7f0900c3;

  public static final int add_bookmark_content = 0x7f0900c4;

  public static final int add_cortoon_icon = 0x7f0900c5;

  public static final int add_file_or_collecturl_cancel = 0x7f0900c6;

  public static final int add_script_click = 0x7f0900c7;

  public static final int add_script_save_click = 0x7f0900c8;

  public static final int addcollect_layout = 0x7f0900c9;

  public static final int addcollect_url_text = 0x7f0900ca;

  public static final int addfile_text = 0x7f0900cb;

  public static final int agreement_page_headlayout = 0x7f0900cc;

  public static final int alertTitle = 0x7f0900cd;

  public static final int all = 0x7f0900ce;

  public static final int all_linear_add_file_or_collecturl = 0x7f0900cf;

  public static final int all_linear_export_or_import = 0x7f0900d0;

  public static final int allagreement_webview = 0x7f0900d1;

  public static final int alllayout_relativelayout = 0x7f0900d2;

  public static final int always = 0x7f0900d3;

  public static final int android_select = 0x7f0900d4;

  public static final int android_ua = 0x7f0900d5;

  public static final int android_ua_tv = 0x7f0900d6;

  public static final int ask_del_collect_cancel = 0x7f0900d7;

  public static final int ask_del_collect_title = 0x7f0900d8;

  public static final int ask_del_collect_yes = 0x7f0900d9;

  public static final int ask_export_collect_cancel = 0x7f0900da;

  public static final int ask_export_collect_title = 0x7f0900db;

  public static final int ask_export_collect_yes = 0x7f0900dc;

  public static final int ask_export_title = 0x7f0900dd;

  public static final int ask_hintfolder_url_no = 0x7f0900de;

  public static final int ask_hintfolder_url_yes = 0x7f0900df;

  public static final int ask_open_book_cancel = 0x7f0900e0;

  public static final int ask_open_book_ok = 0x7f0900e1;

  public static final int async = 0x7f0900e2;

  public static final int aut_name = 0x7f0900e3;

  public static final int auto = 0x7f0900e4;

  public static final int auto_focus = 0x7f0900e5;

  public static final int autoplaying = 0x7f0900e6;

  public static final int back = 0x7f0900e7;

  public static final int backLay = 0x7f0900e8;

  public static final int back_tiny = 0x7f0900e9;

  public static final int backtotop = 0x7f0900ea;

  public static final int baidu_searchengine = 0x7f0900eb;

  public static final int baidu_select_img = 0x7f0900ec;

  public static final int baiduimg_search = 0x7f0900ed;

  public static final int banner_full_tk_card_view = 0x7f0900ee;

  public static final int barrier = 0x7f0900ef;

  public static final int base_mianbg = 0x7f0900f0;

  public static final int basefragment_top_alllayout = 0x7f0900f1;

  public static final int battery_level = 0x7f0900f2;

  public static final int battery_time_layout = 0x7f0900f3;

  public static final int bbbb = 0x7f0900f4;

  public static final int beauty_diancai = 0x7f0900f5;

  public static final int beauty_diancai_quantity = 0x7f0900f6;

  public static final int beauty_dianzan = 0x7f0900f7;

  public static final int beauty_dianzan_quantity = 0x7f0900f8;

  public static final int beauty_ima = 0x7f0900f9;

  public static final int beginning = 0x7f0900fa;

  public static final int big_img = 0x7f0900fb;

  public static final int big_source = 0x7f0900fc;

  public static final int big_time = 0x7f0900fd;

  public static final int big_title = 0x7f0900fe;

  public static final int blocking = 0x7f0900ff;

  public static final int bold = 0x7f090100;

  public static final int both = 0x7f090101;

  public static final int bottom = 0x7f090102;

  public static final int bottom_cartoon = 0x7f090103;

  public static final int bottom_layout = 0x7f090104;

  public static final int bottom_line = 0x7f090105;

  public static final int bottom_new_dialog = 0x7f090106;

  public static final int bottom_photo_view = 0x7f090107;

  public static final int bottom_progress = 0x7f090108;

  public static final int bottom_seek_progress = 0x7f090109;

  public static final int brightness_progressbar = 0x7f09010a;

  public static final int browserp_relat = 0x7f09010b;

  public static final int btn_action = 0x7f09010c;

  public static final int btn_ad_blocking_close = 0x7f09010d;

  public static final int btn_ad_blocking_shape = 0x7f09010e;

  public static final int btn_advice = 0x7f09010f;

  public static final int btn_can_login_cancel = 0x7f090110;

  public static final int btn_can_login_sure = 0x7f090111;

  public static final int btn_cancel = 0x7f090112;

  public static final int btn_cn = 0x7f090113;

  public static final int btn_com = 0x7f090114;

  public static final int btn_copy_download_url = 0x7f090115;

  public static final int btn_download_filename_cancal = 0x7f090116;

  public static final int btn_download_filename_exit = 0x7f090117;

  public static final int btn_exit = 0x7f090118;

  public static final int btn_find_down = 0x7f090119;

  public static final int btn_find_up = 0x7f09011a;

  public static final int btn_lay = 0x7f09011b;

  public static final int btn_net = 0x7f09011c;

  public static final int btn_ok = 0x7f09011d;

  public static final int btn_retry = 0x7f09011e;

  public static final int btn_slash = 0x7f09011f;

  public static final int btn_sure = 0x7f090120;

  public static final int btn_unrar = 0x7f090121;

  public static final int btn_video_history_del_all = 0x7f090122;

  public static final int btn_www = 0x7f090123;

  public static final int button1 = 0x7f090124;

  public static final int button2 = 0x7f090125;

  public static final int buttonPanel = 0x7f090126;

  public static final int button_friends_delete = 0x7f090127;

  public static final int button_guide_iknow = 0x7f090128;

  public static final int cancel_action = 0x7f090129;

  public static final int cancel_close = 0x7f09012a;

  public static final int cancel_save = 0x7f09012b;

  public static final int cancel_tv = 0x7f09012c;

  public static final int cancel_upload = 0x7f09012d;

  public static final int capture_light = 0x7f09012e;

  public static final int card_layout = 0x7f09012f;

  public static final int card_re = 0x7f090130;

  public static final int center = 0x7f090131;

  public static final int center_horizontal = 0x7f090132;

  public static final int center_title = 0x7f090133;

  public static final int center_vertical = 0x7f090134;

  public static final int chains = 0x7f090135;

  public static final int chapter_name = 0x7f090136;

  public static final int chapter_progress = 0x7f090137;

  public static final int checkbox = 0x7f090138;

  public static final int checkbox_download = 0x7f090139;

  public static final int checked = 0x7f09013a;

  public static final int child_btn = 0x7f09013b;

  public static final int child_date = 0x7f09013c;

  public static final int child_img = 0x7f09013d;

  public static final int child_is_download_video = 0x7f09013e;

  public static final int child_name = 0x7f09013f;

  public static final int child_play_download_video = 0x7f090140;

  public static final int child_progress = 0x7f090141;

  public static final int child_size = 0x7f090142;

  public static final int child_status = 0x7f090143;

  public static final int child_time = 0x7f090144;

  public static final int chose_collect_site_layout = 0x7f090145;

  public static final int chose_folder_layout = 0x7f090146;

  public static final int chose_folder_recyclerview_show = 0x7f090147;

  public static final int chronometer = 0x7f090148;

  public static final int chuanshanjia = 0x7f090149;

  public static final int chuanshanjia_b = 0x7f09014a;

  public static final int circle = 0x7f09014b;

  public static final int city_weather_home = 0x7f09014c;

  public static final int cl_chose_ninety_day = 0x7f09014d;

  public static final int cl_chose_seven_day = 0x7f09014e;

  public static final int cl_chose_thirty_day = 0x7f09014f;

  public static final int cl_top_layout = 0x7f090150;

  public static final int clarity = 0x7f090151;

  public static final int cleardefault_tv = 0x7f090152;

  public static final int cleardefault_tv2 = 0x7f090153;

  public static final int click_home = 0x7f090154;

  public static final int click_view = 0x7f090155;

  public static final int clip_horizontal = 0x7f090156;

  public static final int clip_vertical = 0x7f090157;

  public static final int closeFile = 0x7f090158;

  public static final int closeHintAllView = 0x7f090159;

  public static final int closeHintView = 0x7f09015a;

  public static final int close_bottomdialog = 0x7f09015b;

  public static final int close_bottomdialog1 = 0x7f09015c;

  public static final int close_home = 0x7f09015d;

  public static final int close_myself_videoplayer = 0x7f09015e;

  public static final int close_videoplayer_autoplaying = 0x7f09015f;

  public static final int close_videoplayer_keepsuspend = 0x7f090160;

  public static final int code_fixed_picture = 0x7f090161;

  public static final int collapseActionView = 0x7f090162;

  public static final int collect_ad_new_et_title = 0x7f090163;

  public static final int collect_ad_new_et_website = 0x7f090164;

  public static final int collect_ad_new_et_website_del = 0x7f090165;

  public static final int collect_alllayout_editurl = 0x7f090166;

  public static final int collect_editor_checkbox = 0x7f090167;

  public static final int collect_editor_fixedview = 0x7f090168;

  public static final int collect_fixed_website = 0x7f090169;

  public static final int collect_showlist_folder_title = 0x7f09016a;

  public static final int collect_title_layout = 0x7f09016b;

  public static final int commend_bottomdialog = 0x7f09016c;

  public static final int commend_bottomdialog1 = 0x7f09016d;

  public static final int compile_script_message = 0x7f09016e;

  public static final int config_landscape = 0x7f09016f;

  public static final int config_portrait = 0x7f090170;

  public static final int config_sennor = 0x7f090171;

  public static final int confirm_edit = 0x7f090172;

  public static final int confirm_tv = 0x7f090173;

  public static final int cons_refresh = 0x7f090174;

  public static final int constra_news = 0x7f090175;

  public static final int container = 0x7f090176;

  public static final int container_panel = 0x7f090177;

  public static final int content = 0x7f090178;

  public static final int contentPanel = 0x7f090179;

  public static final int content_layout = 0x7f09017a;

  public static final int content_status = 0x7f09017b;

  public static final int content_text = 0x7f09017c;

  public static final int convert = 0x7f09017d;

  public static final int create_newfilefolder = 0x7f09017e;

  public static final int current = 0x7f09017f;

  public static final int custom = 0x7f090180;

  public static final int customPanel = 0x7f090181;

  public static final int custom_button = 0x7f090182;

  public static final int customer_notice = 0x7f090183;

  public static final int cy_plugin_appbase_ll = 0x7f090184;

  public static final int cy_plugin_cancle = 0x7f090185;

  public static final int cy_plugin_close = 0x7f090186;

  public static final int cy_plugin_content = 0x7f090187;

  public static final int cy_plugin_downloading_finishrl = 0x7f090188;

  public static final int cy_plugin_downloading_rl = 0x7f090189;

  public static final int cy_plugin_downloading_subrl = 0x7f09018a;

  public static final int cy_plugin_item_appname = 0x7f09018b;

  public static final int cy_plugin_item_appsize = 0x7f09018c;

  public static final int cy_plugin_item_description = 0x7f09018d;

  public static final int cy_plugin_item_download = 0x7f09018e;

  public static final int cy_plugin_item_downnum = 0x7f09018f;

  public static final int cy_plugin_item_finishrate = 0x7f090190;

  public static final int cy_plugin_item_logo = 0x7f090191;

  public static final int cy_plugin_item_rl = 0x7f090192;

  public static final int cy_plugin_item_speed = 0x7f090193;

  public static final int cy_plugin_item_typeimage = 0x7f090194;

  public static final int cy_plugin_item_typepercent = 0x7f090195;

  public static final int cy_plugin_layout_enabled = 0x7f090196;

  public static final int cy_plugin_more_app_webview = 0x7f090197;

  public static final int cy_plugin_nofipb = 0x7f090198;

  public static final int cy_plugin_notifiimage = 0x7f090199;

  public static final int cy_plugin_notifititle = 0x7f09019a;

  public static final int cy_plugin_ok = 0x7f09019b;

  public static final int cy_plugin_pb = 0x7f09019c;

  public static final int cy_plugin_share_recommd = 0x7f09019d;

  public static final int cy_plugin_share_reddotimg = 0x7f09019e;

  public static final int cy_plugin_title = 0x7f09019f;

  public static final int cy_plugin_xlistview_footer_content = 0x7f0901a0;

  public static final int cy_plugin_xlistview_footer_hint_textview = 0x7f0901a1;

  public static final int cy_plugin_xlistview_footer_progressbar = 0x7f0901a2;

  public static final int cy_plugin_xlistview_header_content = 0x7f0901a3;

  public static final int cy_plugin_xlistview_header_hint_textview = 0x7f0901a4;

  public static final int cy_plugin_xlistview_header_text = 0x7f0901a5;

  public static final int dailog_download_title_rl = 0x7f0901a6;

  public static final int dash_line = 0x7f0901a7;

  public static final int decode = 0x7f0901a8;

  public static final int decode_failed = 0x7f0901a9;

  public static final int decode_succeeded = 0x7f0901aa;

  public static final int decor_content_parent = 0x7f0901ab;

  public static final int default_activity_button = 0x7f0901ac;

  public static final int default_oppo = 0x7f0901ad;

  public static final int delete_dialog_left = 0x7f0901ae;

  public static final int delete_dialog_right = 0x7f0901af;

  public static final int delete_dialog_title = 0x7f0901b0;

  public static final int delete_home = 0x7f0901b1;

  public static final int delete_iv = 0x7f0901b2;

  public static final int delete_tv = 0x7f0901b3;

  public static final int desc = 0x7f0901b4;

  public static final int deta_cons = 0x7f0901b5;

  public static final int deta_load = 0x7f0901b6;

  public static final int deta_thim_tv = 0x7f0901b7;

  public static final int deta_title_text = 0x7f0901b8;

  public static final int dialog_about_cancellation_close_iv = 0x7f0901b9;

  public static final int dialog_about_cancellation_konwn = 0x7f0901ba;

  public static final int dialog_about_cancellation_second_ll = 0x7f0901bb;

  public static final int dialog_about_cancellation_second_tv = 0x7f0901bc;

  public static final int dialog_about_cancellation_tv = 0x7f0901bd;

  public static final int dialog_ad_filefolder_bt_add = 0x7f0901be;

  public static final int dialog_ad_filefolder_bt_cancel = 0x7f0901bf;

  public static final int dialog_ad_filefolder_et = 0x7f0901c0;

  public static final int dialog_ad_web_bt_add = 0x7f0901c1;

  public static final int dialog_ad_web_bt_cancel = 0x7f0901c2;

  public static final int dialog_ad_web_content = 0x7f0901c3;

  public static final int dialog_ad_web_et = 0x7f0901c4;

  public static final int dialog_ad_web_line = 0x7f0901c5;

  public static final int dialog_ask_export_filead_close = 0x7f0901c6;

  public static final int dialog_bottom_replace_useagent_tv = 0x7f0901c7;

  public static final int dialog_button = 0x7f0901c8;

  public static final int dialog_close = 0x7f0901c9;

  public static final int dialog_download_app_tv1 = 0x7f0901ca;

  public static final int dialog_download_cancal = 0x7f0901cb;

  public static final int dialog_download_content_rl = 0x7f0901cc;

  public static final int dialog_download_filename_button_rl = 0x7f0901cd;

  public static final int dialog_download_filename_cancal_button = 0x7f0901ce;

  public static final int dialog_download_filename_content = 0x7f0901cf;

  public static final int dialog_download_filename_name = 0x7f0901d0;

  public static final int dialog_download_filename_notify_content = 0x7f0901d1;

  public static final int dialog_download_filename_notify_iv = 0x7f0901d2;

  public static final int dialog_download_filename_rl = 0x7f0901d3;

  public static final int dialog_download_filename_rl_notify = 0x7f0901d4;

  public static final int dialog_download_filename_rl_size = 0x7f0901d5;

  public static final int dialog_download_filename_size_content = 0x7f0901d6;

  public static final int dialog_download_filename_size_name = 0x7f0901d7;

  public static final int dialog_download_filename_sure_button = 0x7f0901d8;

  public static final int dialog_download_title = 0x7f0901d9;

  public static final int dialog_exit_app_bt_clear_cancal = 0x7f0901da;

  public static final int dialog_exit_app_bt_clear_ll = 0x7f0901db;

  public static final int dialog_exit_app_bt_exit = 0x7f0901dc;

  public static final int dialog_exit_app_close = 0x7f0901dd;

  public static final int dialog_exit_app_rl1 = 0x7f0901de;

  public static final int dialog_exit_app_rl_clear_history = 0x7f0901df;

  public static final int dialog_exit_app_rl_clear_history_iv = 0x7f0901e0;

  public static final int dialog_exit_app_rl_clear_line = 0x7f0901e1;

  public static final int dialog_exit_app_rl_clear_no_notice = 0x7f0901e2;

  public static final int dialog_exit_app_rl_clear_no_notice_iv = 0x7f0901e3;

  public static final int dialog_exit_app_tv1 = 0x7f0901e4;

  public static final int dialog_export_filesuccess_ad_close = 0x7f0901e5;

  public static final int dialog_install_button = 0x7f0901e6;

  public static final int dialog_install_cancel = 0x7f0901e7;

  public static final int dialog_install_content = 0x7f0901e8;

  public static final int dialog_install_content_des = 0x7f0901e9;

  public static final int dialog_install_content_icon = 0x7f0901ea;

  public static final int dialog_install_content_iv = 0x7f0901eb;

  public static final int dialog_install_content_name = 0x7f0901ec;

  public static final int dialog_install_content_other = 0x7f0901ed;

  public static final int dialog_install_sure = 0x7f0901ee;

  public static final int dialog_install_title = 0x7f0901ef;

  public static final int dialog_install_title_rl = 0x7f0901f0;

  public static final int dialog_loading_view = 0x7f0901f1;

  public static final int dialog_notice_video_view_iv1 = 0x7f0901f2;

  public static final int dialog_notice_video_view_ll = 0x7f0901f3;

  public static final int dialog_notice_video_view_ll_i_know = 0x7f0901f4;

  public static final int dialog_notice_video_view_ll_no_notice = 0x7f0901f5;

  public static final int dialog_notice_video_view_tv1 = 0x7f0901f6;

  public static final int dialog_notice_video_view_tv2 = 0x7f0901f7;

  public static final int dialog_replace_ua_bt_sure = 0x7f0901f8;

  public static final int dialog_replace_ua_bt_unshow = 0x7f0901f9;

  public static final int dialog_replace_ua_web_line = 0x7f0901fa;

  public static final int dialog_request_bt_set = 0x7f0901fb;

  public static final int dialog_request_permission_bt = 0x7f0901fc;

  public static final int dialog_request_permission_bt_exit = 0x7f0901fd;

  public static final int dialog_request_permission_bt_sure_continue = 0x7f0901fe;

  public static final int dialog_request_permission_cancel = 0x7f0901ff;

  public static final int dialog_request_permission_content = 0x7f090200;

  public static final int dialog_request_permission_content2 = 0x7f090201;

  public static final int dialog_request_permission_iv1 = 0x7f090202;

  public static final int dialog_request_permission_iv2 = 0x7f090203;

  public static final int dialog_request_permission_iv3 = 0x7f090204;

  public static final int dialog_request_permission_line = 0x7f090205;

  public static final int dialog_request_permission_line2 = 0x7f090206;

  public static final int dialog_request_permission_list_iv1 = 0x7f090207;

  public static final int dialog_request_permission_list_iv2 = 0x7f090208;

  public static final int dialog_request_permission_list_iv3 = 0x7f090209;

  public static final int dialog_request_permission_list_rl = 0x7f09020a;

  public static final int dialog_request_permission_list_tv = 0x7f09020b;

  public static final int dialog_request_permission_next = 0x7f09020c;

  public static final int dialog_request_permission_notice_ll = 0x7f09020d;

  public static final int dialog_request_permission_rl1 = 0x7f09020e;

  public static final int dialog_request_permission_rl1_next1 = 0x7f09020f;

  public static final int dialog_request_permission_rl1_next_ll = 0x7f090210;

  public static final int dialog_request_permission_rl1_next_ll_exit = 0x7f090211;

  public static final int dialog_request_permission_rl2 = 0x7f090212;

  public static final int dialog_request_permission_rl2_iv1 = 0x7f090213;

  public static final int dialog_request_permission_rl2_ll = 0x7f090214;

  public static final int dialog_request_permission_rl2_ll_exit = 0x7f090215;

  public static final int dialog_request_permission_rl2_ll_set = 0x7f090216;

  public static final int dialog_request_permission_rl2_tv2 = 0x7f090217;

  public static final int dialog_request_permission_rl2_tv3 = 0x7f090218;

  public static final int dialog_request_permission_rl2_tv4 = 0x7f090219;

  public static final int dialog_request_permission_top_icon = 0x7f09021a;

  public static final int dialog_request_permission_top_iv = 0x7f09021b;

  public static final int dialog_request_permission_top_name = 0x7f09021c;

  public static final int dialog_request_permission_tv1 = 0x7f09021d;

  public static final int dialog_request_position_permission_list_rl = 0x7f09021e;

  public static final int dialog_request_position_permission_list_tv = 0x7f09021f;

  public static final int dialog_request_position_permission_next = 0x7f090220;

  public static final int dialog_screen_capture_fastbrowser_download = 0x7f090221;

  public static final int dialog_screen_capture_fastbrowser_rl = 0x7f090222;

  public static final int dialog_screen_capture_fastbrowser_save = 0x7f090223;

  public static final int dialog_screen_capture_fastbrowser_total_rl = 0x7f090224;

  public static final int dialog_screen_capture_iv = 0x7f090225;

  public static final int dialog_screen_capture_iv_close = 0x7f090226;

  public static final int dialog_unrecognized_bt_sure = 0x7f090227;

  public static final int dialog_unrecognized_title = 0x7f090228;

  public static final int dimensions = 0x7f090229;

  public static final int direct = 0x7f09022a;

  public static final int disableHome = 0x7f09022b;

  public static final int disabled = 0x7f09022c;

  public static final int divideLine_ad = 0x7f09022d;

  public static final int divideLine_s = 0x7f09022e;

  public static final int divideLine_third = 0x7f09022f;

  public static final int divideLine_video = 0x7f090230;

  public static final int dl_catalogue = 0x7f090231;

  public static final int down_text = 0x7f090232;

  public static final int download_dialog_show_progress_iv_bg = 0x7f090233;

  public static final int download_dialog_show_progress_iv_close = 0x7f090234;

  public static final int download_dialog_show_progress_tv1 = 0x7f090235;

  public static final int download_dialog_show_progress_tv2 = 0x7f090236;

  public static final int download_manger_relativelayout = 0x7f090237;

  public static final int download_no_task_iv = 0x7f090238;

  public static final int download_no_task_rl = 0x7f090239;

  public static final int download_position = 0x7f09023a;

  public static final int download_showdetails_kindsof_type = 0x7f09023b;

  public static final int downloaded_file_manager = 0x7f09023c;

  public static final int downloaded_file_manager_recyclerview = 0x7f09023d;

  public static final int downloaded_listView = 0x7f09023e;

  public static final int downloaded_relativeLayout = 0x7f09023f;

  public static final int downloading_listView = 0x7f090240;

  public static final int downloading_relativeLayout = 0x7f090241;

  public static final int drag_area = 0x7f090242;

  public static final int duration_image_tip = 0x7f090243;

  public static final int duration_progressbar = 0x7f090244;

  public static final int ed_propose = 0x7f090245;

  public static final int edit_download_filename = 0x7f090246;

  public static final int edit_query = 0x7f090247;

  public static final int encode_failed = 0x7f090248;

  public static final int encode_succeeded = 0x7f090249;

  public static final int end = 0x7f09024a;

  public static final int end_padder = 0x7f09024b;

  public static final int ensure_close = 0x7f09024c;

  public static final int error_close = 0x7f09024d;

  public static final int error_connection_ll = 0x7f09024e;

  public static final int error_connection_switch = 0x7f09024f;

  public static final int error_data_img = 0x7f090250;

  public static final int error_dialog_title_layout = 0x7f090251;

  public static final int error_img = 0x7f090252;

  public static final int error_line = 0x7f090253;

  public static final int error_refresh = 0x7f090254;

  public static final int error_refresh_img = 0x7f090255;

  public static final int error_str = 0x7f090256;

  public static final int error_wifi_img = 0x7f090257;

  public static final int error_wifi_switch = 0x7f090258;

  public static final int et_find = 0x7f090259;

  public static final int et_input_password = 0x7f09025a;

  public static final int exit_icon = 0x7f09025b;

  public static final int exo_ad_overlay = 0x7f09025c;

  public static final int exo_artwork = 0x7f09025d;

  public static final int exo_basic_controls = 0x7f09025e;

  public static final int exo_bottom_bar = 0x7f09025f;

  public static final int exo_buffering = 0x7f090260;

  public static final int exo_center_view = 0x7f090261;

  public static final int exo_center_view_background = 0x7f090262;

  public static final int exo_check = 0x7f090263;

  public static final int exo_content_frame = 0x7f090264;

  public static final int exo_controller = 0x7f090265;

  public static final int exo_controller_placeholder = 0x7f090266;

  public static final int exo_duration = 0x7f090267;

  public static final int exo_embedded_transport_controls = 0x7f090268;

  public static final int exo_error_message = 0x7f090269;

  public static final int exo_extra_controls = 0x7f09026a;

  public static final int exo_extra_controls_scroll_view = 0x7f09026b;

  public static final int exo_ffwd = 0x7f09026c;

  public static final int exo_ffwd_with_amount = 0x7f09026d;

  public static final int exo_fullscreen = 0x7f09026e;

  public static final int exo_icon = 0x7f09026f;

  public static final int exo_main_text = 0x7f090270;

  public static final int exo_minimal_controls = 0x7f090271;

  public static final int exo_next = 0x7f090272;

  public static final int exo_overflow_hide = 0x7f090273;

  public static final int exo_overflow_show = 0x7f090274;

  public static final int exo_overlay = 0x7f090275;

  public static final int exo_pause = 0x7f090276;

  public static final int exo_play = 0x7f090277;

  public static final int exo_play_pause = 0x7f090278;

  public static final int exo_position = 0x7f090279;

  public static final int exo_prev = 0x7f09027a;

  public static final int exo_progress = 0x7f09027b;

  public static final int exo_progress_placeholder = 0x7f09027c;

  public static final int exo_repeat_toggle = 0x7f09027d;

  public static final int exo_rew = 0x7f09027e;

  public static final int exo_rew_with_amount = 0x7f09027f;

  public static final int exo_settings = 0x7f090280;

  public static final int exo_settings_listview = 0x7f090281;

  public static final int exo_shuffle = 0x7f090282;

  public static final int exo_shutter = 0x7f090283;

  public static final int exo_sub_text = 0x7f090284;

  public static final int exo_subtitle = 0x7f090285;

  public static final int exo_subtitles = 0x7f090286;

  public static final int exo_text = 0x7f090287;

  public static final int exo_time = 0x7f090288;

  public static final int exo_time_interpunct = 0x7f090289;

  public static final int exo_track_selection_view = 0x7f09028a;

  public static final int exo_vr = 0x7f09028b;

  public static final int expand_activities_button = 0x7f09028c;

  public static final int expanded_menu = 0x7f09028d;

  public static final int export_text = 0x7f09028e;

  public static final int express_ad_container = 0x7f09028f;

  public static final int express_ad_container_line = 0x7f090290;

  public static final int express_ad_iv = 0x7f090291;

  public static final int express_ad_juhe_co = 0x7f090292;

  public static final int express_ad_juhe_container_line = 0x7f090293;

  public static final int express_ad_title = 0x7f090294;

  public static final int fiction_ad_container = 0x7f090295;

  public static final int fiction_collectionhistory_text = 0x7f090296;

  public static final int fiction_guide_vg = 0x7f090297;

  public static final int fiction_name = 0x7f090298;

  public static final int fileName = 0x7f090299;

  public static final int file_manager_rl_item = 0x7f09029a;

  public static final int file_popwindow_converview = 0x7f09029b;

  public static final int fill = 0x7f09029c;

  public static final int fill_horizontal = 0x7f09029d;

  public static final int fill_vertical = 0x7f09029e;

  public static final int fit = 0x7f09029f;

  public static final int fixed_bottombar_container = 0x7f0902a0;

  public static final int fixed_bottombar_container_menu = 0x7f0902a1;

  public static final int fixed_checkbox_split_line_three = 0x7f0902a2;

  public static final int fixed_checkbox_split_line_two = 0x7f0902a3;

  public static final int fixed_code_img_one = 0x7f0902a4;

  public static final int fixed_code_img_two = 0x7f0902a5;

  public static final int fixed_export_text = 0x7f0902a6;

  public static final int fixed_exportsuccess_icon = 0x7f0902a7;

  public static final int fixed_front_folder_icon = 0x7f0902a8;

  public static final int fixed_height = 0x7f0902a9;

  public static final int fixed_hint_message = 0x7f0902aa;

  public static final int fixed_item_site = 0x7f0902ab;

  public static final int fixed_item_site_left = 0x7f0902ac;

  public static final int fixed_mainbg_item = 0x7f0902ad;

  public static final int fixed_one_layout_text = 0x7f0902ae;

  public static final int fixed_place_text = 0x7f0902af;

  public static final int fixed_progress_bar = 0x7f0902b0;

  public static final int fixed_slash = 0x7f0902b1;

  public static final int fixed_tip_no_resource = 0x7f0902b2;

  public static final int fixed_titlebar_container = 0x7f0902b3;

  public static final int fixed_top_chose_collect_layout = 0x7f0902b4;

  public static final int fixed_top_layout = 0x7f0902b5;

  public static final int fixed_txt_icon = 0x7f0902b6;

  public static final int fixed_view_bottom = 0x7f0902b7;

  public static final int fixed_width = 0x7f0902b8;

  public static final int fixed_xml_title = 0x7f0902b9;

  public static final int fl_emty = 0x7f0902ba;

  public static final int fl_inner = 0x7f0902bb;

  public static final int flip = 0x7f0902bc;

  public static final int float_close = 0x7f0902bd;

  public static final int float_drag = 0x7f0902be;

  public static final int float_screen = 0x7f0902bf;

  public static final int float_start = 0x7f0902c0;

  public static final int float_suspend = 0x7f0902c1;

  public static final int folder_add_new_collecturl = 0x7f0902c2;

  public static final int folder_bottom_navigation_layout = 0x7f0902c3;

  public static final int folder_detail_notice_lay = 0x7f0902c4;

  public static final int folder_edit_collecturl = 0x7f0902c5;

  public static final int folder_item_edit_page_allselect = 0x7f0902c6;

  public static final int folder_item_edit_page_del = 0x7f0902c7;

  public static final int folder_item_edit_page_ok = 0x7f0902c8;

  public static final int folder_item_edit_page_shift = 0x7f0902c9;

  public static final int folder_item_synchronization_edit_ll = 0x7f0902ca;

  public static final int folder_name = 0x7f0902cb;

  public static final int folder_name_bottom = 0x7f0902cc;

  public static final int folder_name_init_show = 0x7f0902cd;

  public static final int folder_select = 0x7f0902ce;

  public static final int folder_show_listview = 0x7f0902cf;

  public static final int folder_title_add_or_change = 0x7f0902d0;

  public static final int fontsize_large_txt = 0x7f0902d1;

  public static final int fontsize_largest_txt = 0x7f0902d2;

  public static final int fontsize_middle_txt = 0x7f0902d3;

  public static final int fontsize_small_txt = 0x7f0902d4;

  public static final int forever = 0x7f0902d5;

  public static final int frag_wrapper = 0x7f0902d6;

  public static final int fragment = 0x7f0902d7;

  public static final int fragment_adblock_wl_add_button = 0x7f0902d8;

  public static final int fragment_adblock_wl_add_label = 0x7f0902d9;

  public static final int fragment_adblock_wl_item_remove = 0x7f0902da;

  public static final int fragment_adblock_wl_item_title = 0x7f0902db;

  public static final int fragment_adblock_wl_listview = 0x7f0902dc;

  public static final int fragment_container = 0x7f0902dd;

  public static final int fragment_container_view_tag = 0x7f0902de;

  public static final int fragment_gridview = 0x7f0902df;

  public static final int fragment_img = 0x7f0902e0;

  public static final int fragment_listview = 0x7f0902e1;

  public static final int fragment_notice_lay = 0x7f0902e2;

  public static final int fragment_txt = 0x7f0902e3;

  public static final int fram = 0x7f0902e4;

  public static final int frame = 0x7f0902e5;

  public static final int frame_ad_block = 0x7f0902e6;

  public static final int frame_webfind = 0x7f0902e7;

  public static final int framelayout = 0x7f0902e8;

  public static final int fullscreen = 0x7f0902e9;

  public static final int fullscreen_custom_content = 0x7f0902ea;

  public static final int fullscreen_video = 0x7f0902eb;

  public static final int fullscreen_video_std = 0x7f0902ec;

  public static final int game_home = 0x7f0902ed;

  public static final int game_home_iv = 0x7f0902ee;

  public static final int game_home_tv = 0x7f0902ef;

  public static final int glide_custom_view_target_tag = 0x7f0902f0;

  public static final int glide_tag = 0x7f0902f1;

  public static final int gone = 0x7f0902f2;

  public static final int goto_folder_bottom_cancel = 0x7f0902f3;

  public static final int goto_folder_bottom_recyclerView = 0x7f0902f4;

  public static final int goto_uploaderror = 0x7f0902f5;

  public static final int grideview_mainbg_item = 0x7f0902f6;

  public static final int gridv_img = 0x7f0902f7;

  public static final int gridv_text = 0x7f0902f8;

  public static final int gridview = 0x7f0902f9;

  public static final int gridview_home = 0x7f0902fa;

  public static final int gridview_item_bottom_line = 0x7f0902fb;

  public static final int gridview_item_icon = 0x7f0902fc;

  public static final int gridview_item_left_line = 0x7f0902fd;

  public static final int gridview_item_name = 0x7f0902fe;

  public static final int group_arrow = 0x7f0902ff;

  public static final int group_divider = 0x7f090300;

  public static final int group_name = 0x7f090301;

  public static final int groups = 0x7f090302;

  public static final int hand_left = 0x7f090303;

  public static final int hand_right = 0x7f090304;

  public static final int hasDefault = 0x7f090305;

  public static final int hasNotDefault = 0x7f090306;

  public static final int head_div_porthole = 0x7f090307;

  public static final int hintOpensetupStorePermission = 0x7f090308;

  public static final int hintOpensetupStorePermissionView = 0x7f090309;

  public static final int hint_home = 0x7f09030a;

  public static final int hint_main_content = 0x7f09030b;

  public static final int hint_setDefault = 0x7f09030c;

  public static final int history_list = 0x7f09030d;

  public static final int home = 0x7f09030e;

  public static final int homeAsUp = 0x7f09030f;

  public static final int home_header_grideview = 0x7f090310;

  public static final int home_header_hot_rl = 0x7f090311;

  public static final int home_header_rview = 0x7f090312;

  public static final int home_news_list_ll = 0x7f090313;

  public static final int home_pager_layout = 0x7f090314;

  public static final int horizontal = 0x7f090315;

  public static final int hot_video_Img = 0x7f090316;

  public static final int hot_video_tx = 0x7f090317;

  public static final int hwtxtreader_menu_style1 = 0x7f090318;

  public static final int hwtxtreader_menu_style2 = 0x7f090319;

  public static final int hwtxtreader_menu_style3 = 0x7f09031a;

  public static final int hwtxtreader_menu_style4 = 0x7f09031b;

  public static final int hwtxtreader_menu_style5 = 0x7f09031c;

  public static final int icon = 0x7f09031d;

  public static final int icon_frame = 0x7f09031e;

  public static final int icon_group = 0x7f09031f;

  public static final int icon_iv_home = 0x7f090320;

  public static final int icon_iv_home_del_item = 0x7f090321;

  public static final int icon_iv_home_item = 0x7f090322;

  public static final int icon_iv_web = 0x7f090323;

  public static final int icon_weather_home = 0x7f090324;

  public static final int ifRoom = 0x7f090325;

  public static final int ifengnews_header = 0x7f090326;

  public static final int ifengnews_home = 0x7f090327;

  public static final int ifengnews_home_hint = 0x7f090328;

  public static final int ifengnews_home_list = 0x7f090329;

  public static final int ifengnews_home_list_ll = 0x7f09032a;

  public static final int ifengnews_home_title = 0x7f09032b;

  public static final int ifengnews_more = 0x7f09032c;

  public static final int image = 0x7f09032d;

  public static final int imageView = 0x7f09032e;

  public static final int image_2x_speed = 0x7f09032f;

  public static final int image_ad_blocking_close = 0x7f090330;

  public static final int image_advertising = 0x7f090331;

  public static final int image_bigpicture = 0x7f090332;

  public static final int image_collectionhistory_amend = 0x7f090333;

  public static final int image_collectionhistory_site = 0x7f090334;

  public static final int image_container = 0x7f090335;

  public static final int image_conter = 0x7f090336;

  public static final int image_fiction_collectionhistory = 0x7f090337;

  public static final int image_fiction_display_type = 0x7f090338;

  public static final int image_fiction_guide1 = 0x7f090339;

  public static final int image_left = 0x7f09033a;

  public static final int image_news_control_display = 0x7f09033b;

  public static final int image_popup = 0x7f09033c;

  public static final int image_right = 0x7f09033d;

  public static final int imageview_search_location = 0x7f09033e;

  public static final int img_add_bookmark = 0x7f09033f;

  public static final int img_arrows = 0x7f090340;

  public static final int img_back = 0x7f090341;

  public static final int img_btn_close = 0x7f090342;

  public static final int img_content = 0x7f090343;

  public static final int img_download = 0x7f090344;

  public static final int img_exit = 0x7f090345;

  public static final int img_fiction_space = 0x7f090346;

  public static final int img_fullscreen = 0x7f090347;

  public static final int img_history = 0x7f090348;

  public static final int img_image = 0x7f090349;

  public static final int img_open_bookmark = 0x7f09034a;

  public static final int img_readingmode = 0x7f09034b;

  public static final int img_refresh = 0x7f09034c;

  public static final int img_setting = 0x7f09034d;

  public static final int img_share = 0x7f09034e;

  public static final int img_toolbox = 0x7f09034f;

  public static final int img_useragent = 0x7f090350;

  public static final int img_webfind = 0x7f090351;

  public static final int import_text = 0x7f090352;

  public static final int include_bottom_customer = 0x7f090353;

  public static final int include_bottom_more_menu_ad = 0x7f090354;

  public static final int include_bottom_name = 0x7f090355;

  public static final int include_fragment = 0x7f090356;

  public static final int index_image_setup = 0x7f090357;

  public static final int indication = 0x7f090358;

  public static final int info = 0x7f090359;

  public static final int inpput_quick_iv = 0x7f09035a;

  public static final int inpput_quick_line1 = 0x7f09035b;

  public static final int inpput_quick_line2 = 0x7f09035c;

  public static final int inpput_quick_rl1 = 0x7f09035d;

  public static final int inpput_quick_tv = 0x7f09035e;

  public static final int input_quick_bar = 0x7f09035f;

  public static final int input_url_clear = 0x7f090360;

  public static final int input_url_edit = 0x7f090361;

  public static final int input_url_go = 0x7f090362;

  public static final int input_url_rl = 0x7f090363;

  public static final int invisible = 0x7f090364;

  public static final int italic = 0x7f090365;

  public static final int item_add = 0x7f090366;

  public static final int item_add_folder = 0x7f090367;

  public static final int item_delete_all = 0x7f090368;

  public static final int item_download_file_manager_iv = 0x7f090369;

  public static final int item_download_file_manager_name = 0x7f09036a;

  public static final int item_download_file_manager_num = 0x7f09036b;

  public static final int item_edit_page_allselect = 0x7f09036c;

  public static final int item_edit_page_del = 0x7f09036d;

  public static final int item_edit_page_ok = 0x7f09036e;

  public static final int item_edit_page_shift = 0x7f09036f;

  public static final int item_editor = 0x7f090370;

  public static final int item_first_line = 0x7f090371;

  public static final int item_fragment_listview_ll = 0x7f090372;

  public static final int item_hot_city_title = 0x7f090373;

  public static final int item_icon = 0x7f090374;

  public static final int item_icon_single = 0x7f090375;

  public static final int item_import_export = 0x7f090376;

  public static final int item_lay = 0x7f090377;

  public static final int item_main_lable_tv = 0x7f090378;

  public static final int item_novel_img = 0x7f090379;

  public static final int item_novel_sort = 0x7f09037a;

  public static final int item_novel_tv = 0x7f09037b;

  public static final int item_open = 0x7f09037c;

  public static final int item_phone_position = 0x7f09037d;

  public static final int item_play_bar = 0x7f09037e;

  public static final int item_search_city_name = 0x7f09037f;

  public static final int item_setting_ad_delete_domain = 0x7f090380;

  public static final int item_setting_ad_domain = 0x7f090381;

  public static final int item_setting_ad_time = 0x7f090382;

  public static final int item_setting_restoreWeb_btn = 0x7f090383;

  public static final int item_settings_autonovel = 0x7f090384;

  public static final int item_settings_cancellation_name_iv = 0x7f090385;

  public static final int item_settings_cancellation_name_tv = 0x7f090386;

  public static final int item_settings_config_ori = 0x7f090387;

  public static final int item_settings_default = 0x7f090388;

  public static final int item_settings_feedback = 0x7f090389;

  public static final int item_settings_name_iv = 0x7f09038a;

  public static final int item_settings_name_tv = 0x7f09038b;

  public static final int item_settings_position_sd = 0x7f09038c;

  public static final int item_settings_push_btn = 0x7f09038d;

  public static final int item_settings_report_name_iv = 0x7f09038e;

  public static final int item_settings_report_name_tv = 0x7f09038f;

  public static final int item_settings_search_ori = 0x7f090390;

  public static final int item_settings_shareinfosdk2_name_iv = 0x7f090391;

  public static final int item_settings_shareinfosdk2_name_tv = 0x7f090392;

  public static final int item_settings_shareinfosdk_name_iv = 0x7f090393;

  public static final int item_settings_shareinfosdk_name_tv = 0x7f090394;

  public static final int item_settings_show_image_btn = 0x7f090395;

  public static final int item_settings_state_fontsize = 0x7f090396;

  public static final int item_settings_state_version = 0x7f090397;

  public static final int item_settings_ua = 0x7f090398;

  public static final int item_synchronization_bookmark = 0x7f090399;

  public static final int item_synchronization_bookmark_ll = 0x7f09039a;

  public static final int item_synchronization_edit_ll = 0x7f09039b;

  public static final int item_title = 0x7f09039c;

  public static final int item_title_single = 0x7f09039d;

  public static final int item_touch_helper_previous_elevation = 0x7f09039e;

  public static final int item_url = 0x7f09039f;

  public static final int item_video_speed_line1 = 0x7f0903a0;

  public static final int item_video_speed_line2 = 0x7f0903a1;

  public static final int item_video_speed_tv = 0x7f0903a2;

  public static final int iv_adblock = 0x7f0903a3;

  public static final int iv_adblock_guide = 0x7f0903a4;

  public static final int iv_adblock_switch = 0x7f0903a5;

  public static final int iv_app_icon = 0x7f0903a6;

  public static final int iv_back = 0x7f0903a7;

  public static final int iv_back2 = 0x7f0903a8;

  public static final int iv_chapter_sort = 0x7f0903a9;

  public static final int iv_checked = 0x7f0903aa;

  public static final int iv_detail_back = 0x7f0903ab;

  public static final int iv_error = 0x7f0903ac;

  public static final int iv_file_icon = 0x7f0903ad;

  public static final int iv_load = 0x7f0903ae;

  public static final int iv_loading = 0x7f0903af;

  public static final int iv_loading_chapter = 0x7f0903b0;

  public static final int iv_loading_novel = 0x7f0903b1;

  public static final int iv_menu_home = 0x7f0903b2;

  public static final int iv_novel_guide = 0x7f0903b3;

  public static final int iv_privacy_back = 0x7f0903b4;

  public static final int iv_propose = 0x7f0903b5;

  public static final int iv_propose_close = 0x7f0903b6;

  public static final int iv_read_close = 0x7f0903b7;

  public static final int iv_read_play = 0x7f0903b8;

  public static final int iv_right = 0x7f0903b9;

  public static final int iv_video = 0x7f0903ba;

  public static final int iv_video_history_back = 0x7f0903bb;

  public static final int iv_video_history_del = 0x7f0903bc;

  public static final int js_text_html_code = 0x7f0903bd;

  public static final int jztv_video = 0x7f0903be;

  public static final int keepsuspend = 0x7f0903bf;

  public static final int ksad_activity_apk_info_area_native = 0x7f0903c0;

  public static final int ksad_ad_biserial_info_container = 0x7f0903c1;

  public static final int ksad_ad_btn_sub_title = 0x7f0903c2;

  public static final int ksad_ad_btn_title = 0x7f0903c3;

  public static final int ksad_ad_cover = 0x7f0903c4;

  public static final int ksad_ad_desc = 0x7f0903c5;

  public static final int ksad_ad_desc_layout = 0x7f0903c6;

  public static final int ksad_ad_developer_text = 0x7f0903c7;

  public static final int ksad_ad_dislike = 0x7f0903c8;

  public static final int ksad_ad_dislike_logo = 0x7f0903c9;

  public static final int ksad_ad_download_container = 0x7f0903ca;

  public static final int ksad_ad_endcard_appdesc = 0x7f0903cb;

  public static final int ksad_ad_endcard_appname = 0x7f0903cc;

  public static final int ksad_ad_endcard_appversion = 0x7f0903cd;

  public static final int ksad_ad_endcard_close_root = 0x7f0903ce;

  public static final int ksad_ad_endcard_icon = 0x7f0903cf;

  public static final int ksad_ad_endcard_line = 0x7f0903d0;

  public static final int ksad_ad_endcard_logo = 0x7f0903d1;

  public static final int ksad_ad_endcard_second = 0x7f0903d2;

  public static final int ksad_ad_endcard_title_view = 0x7f0903d3;

  public static final int ksad_ad_h5_container = 0x7f0903d4;

  public static final int ksad_ad_image = 0x7f0903d5;

  public static final int ksad_ad_image_left = 0x7f0903d6;

  public static final int ksad_ad_image_mid = 0x7f0903d7;

  public static final int ksad_ad_image_right = 0x7f0903d8;

  public static final int ksad_ad_info = 0x7f0903d9;

  public static final int ksad_ad_interstitial_logo = 0x7f0903da;

  public static final int ksad_ad_label_play_bar = 0x7f0903db;

  public static final int ksad_ad_land_page_native = 0x7f0903dc;

  public static final int ksad_ad_light_convert_btn = 0x7f0903dd;

  public static final int ksad_ad_normal_container = 0x7f0903de;

  public static final int ksad_ad_normal_convert_btn = 0x7f0903df;

  public static final int ksad_ad_normal_des = 0x7f0903e0;

  public static final int ksad_ad_normal_logo = 0x7f0903e1;

  public static final int ksad_ad_normal_title = 0x7f0903e2;

  public static final int ksad_ad_novel_container = 0x7f0903e3;

  public static final int ksad_ad_title = 0x7f0903e4;

  public static final int ksad_app_ad_desc = 0x7f0903e5;

  public static final int ksad_app_container = 0x7f0903e6;

  public static final int ksad_app_desc = 0x7f0903e7;

  public static final int ksad_app_download = 0x7f0903e8;

  public static final int ksad_app_download_btn = 0x7f0903e9;

  public static final int ksad_app_download_count = 0x7f0903ea;

  public static final int ksad_app_icon = 0x7f0903eb;

  public static final int ksad_app_introduce = 0x7f0903ec;

  public static final int ksad_app_name = 0x7f0903ed;

  public static final int ksad_app_score = 0x7f0903ee;

  public static final int ksad_app_title = 0x7f0903ef;

  public static final int ksad_author_animator = 0x7f0903f0;

  public static final int ksad_author_animator2 = 0x7f0903f1;

  public static final int ksad_author_arrow_down = 0x7f0903f2;

  public static final int ksad_author_btn_follow = 0x7f0903f3;

  public static final int ksad_author_icon = 0x7f0903f4;

  public static final int ksad_author_icon_frame = 0x7f0903f5;

  public static final int ksad_author_icon_layout = 0x7f0903f6;

  public static final int ksad_author_icon_outer = 0x7f0903f7;

  public static final int ksad_author_name_txt = 0x7f0903f8;

  public static final int ksad_author_name_txt_landscape = 0x7f0903f9;

  public static final int ksad_auto_close_btn = 0x7f0903fa;

  public static final int ksad_auto_close_text = 0x7f0903fb;

  public static final int ksad_back_icon = 0x7f0903fc;

  public static final int ksad_banner_base_content = 0x7f0903fd;

  public static final int ksad_banner_button_base = 0x7f0903fe;

  public static final int ksad_banner_item_button = 0x7f0903ff;

  public static final int ksad_banner_item_close = 0x7f090400;

  public static final int ksad_banner_item_content = 0x7f090401;

  public static final int ksad_banner_item_des = 0x7f090402;

  public static final int ksad_banner_item_image = 0x7f090403;

  public static final int ksad_banner_item_image_bg = 0x7f090404;

  public static final int ksad_banner_item_info = 0x7f090405;

  public static final int ksad_banner_item_title = 0x7f090406;

  public static final int ksad_banner_logo = 0x7f090407;

  public static final int ksad_blur_end_cover = 0x7f090408;

  public static final int ksad_blur_video_cover = 0x7f090409;

  public static final int ksad_card_ad_desc = 0x7f09040a;

  public static final int ksad_card_app_close = 0x7f09040b;

  public static final int ksad_card_app_container = 0x7f09040c;

  public static final int ksad_card_app_desc = 0x7f09040d;

  public static final int ksad_card_app_download_btn = 0x7f09040e;

  public static final int ksad_card_app_download_count = 0x7f09040f;

  public static final int ksad_card_app_icon = 0x7f090410;

  public static final int ksad_card_app_name = 0x7f090411;

  public static final int ksad_card_app_score = 0x7f090412;

  public static final int ksad_card_app_score_container = 0x7f090413;

  public static final int ksad_card_close = 0x7f090414;

  public static final int ksad_card_h5_container = 0x7f090415;

  public static final int ksad_card_h5_open_btn = 0x7f090416;

  public static final int ksad_card_logo = 0x7f090417;

  public static final int ksad_card_tips_root = 0x7f090418;

  public static final int ksad_card_tips_title = 0x7f090419;

  public static final int ksad_card_tips_view = 0x7f09041a;

  public static final int ksad_center = 0x7f09041b;

  public static final int ksad_click_mask = 0x7f09041c;

  public static final int ksad_close_btn = 0x7f09041d;

  public static final int ksad_common_app_action = 0x7f09041e;

  public static final int ksad_common_app_card_land_stub = 0x7f09041f;

  public static final int ksad_common_app_card_root = 0x7f090420;

  public static final int ksad_common_app_card_stub = 0x7f090421;

  public static final int ksad_common_app_desc = 0x7f090422;

  public static final int ksad_common_app_desc2 = 0x7f090423;

  public static final int ksad_common_app_icon = 0x7f090424;

  public static final int ksad_common_app_install_container = 0x7f090425;

  public static final int ksad_common_app_logo = 0x7f090426;

  public static final int ksad_common_app_name = 0x7f090427;

  public static final int ksad_common_app_tags = 0x7f090428;

  public static final int ksad_compliance_left_view = 0x7f090429;

  public static final int ksad_compliance_right_view = 0x7f09042a;

  public static final int ksad_compliance_splash_endcard = 0x7f09042b;

  public static final int ksad_compliance_view = 0x7f09042c;

  public static final int ksad_container = 0x7f09042d;

  public static final int ksad_continue_btn = 0x7f09042e;

  public static final int ksad_coupon_dialog_bg = 0x7f09042f;

  public static final int ksad_coupon_dialog_btn_action = 0x7f090430;

  public static final int ksad_coupon_dialog_card = 0x7f090431;

  public static final int ksad_coupon_dialog_content = 0x7f090432;

  public static final int ksad_coupon_dialog_desc = 0x7f090433;

  public static final int ksad_coupon_dialog_title = 0x7f090434;

  public static final int ksad_data_flow_container = 0x7f090435;

  public static final int ksad_data_flow_play_btn = 0x7f090436;

  public static final int ksad_data_flow_play_tip = 0x7f090437;

  public static final int ksad_detail_call_btn = 0x7f090438;

  public static final int ksad_detail_close_btn = 0x7f090439;

  public static final int ksad_detail_reward_deep_task_view = 0x7f09043a;

  public static final int ksad_detail_reward_deep_task_view_playend = 0x7f09043b;

  public static final int ksad_detail_reward_icon = 0x7f09043c;

  public static final int ksad_download_bar = 0x7f09043d;

  public static final int ksad_download_bar_cover = 0x7f09043e;

  public static final int ksad_download_container = 0x7f09043f;

  public static final int ksad_download_control_bg_image = 0x7f090440;

  public static final int ksad_download_control_btn = 0x7f090441;

  public static final int ksad_download_control_view = 0x7f090442;

  public static final int ksad_download_icon = 0x7f090443;

  public static final int ksad_download_install = 0x7f090444;

  public static final int ksad_download_name = 0x7f090445;

  public static final int ksad_download_percent_num = 0x7f090446;

  public static final int ksad_download_progress = 0x7f090447;

  public static final int ksad_download_progress_cover = 0x7f090448;

  public static final int ksad_download_size = 0x7f090449;

  public static final int ksad_download_status = 0x7f09044a;

  public static final int ksad_download_tips_web_card_webView = 0x7f09044b;

  public static final int ksad_download_title_view = 0x7f09044c;

  public static final int ksad_draw_h5_logo = 0x7f09044d;

  public static final int ksad_draw_tailframe_logo = 0x7f09044e;

  public static final int ksad_end_close_btn = 0x7f09044f;

  public static final int ksad_end_left_call_btn = 0x7f090450;

  public static final int ksad_end_reward_icon = 0x7f090451;

  public static final int ksad_end_reward_icon_layout = 0x7f090452;

  public static final int ksad_end_right_call_btn = 0x7f090453;

  public static final int ksad_exit_intercept_content = 0x7f090454;

  public static final int ksad_exit_intercept_content_layout = 0x7f090455;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f090456;

  public static final int ksad_fans_count = 0x7f090457;

  public static final int ksad_fans_hot_icon = 0x7f090458;

  public static final int ksad_feed_ad_label = 0x7f090459;

  public static final int ksad_feed_biserial_image = 0x7f09045a;

  public static final int ksad_feed_biserial_video = 0x7f09045b;

  public static final int ksad_feed_bottombar_container = 0x7f09045c;

  public static final int ksad_feed_logo = 0x7f09045d;

  public static final int ksad_feed_novel_image = 0x7f09045e;

  public static final int ksad_feed_novel_video = 0x7f09045f;

  public static final int ksad_feed_shake_bg = 0x7f090460;

  public static final int ksad_feed_shake_icon = 0x7f090461;

  public static final int ksad_feed_video_container = 0x7f090462;

  public static final int ksad_foreground_cover = 0x7f090463;

  public static final int ksad_h5_ad_desc = 0x7f090464;

  public static final int ksad_h5_container = 0x7f090465;

  public static final int ksad_h5_desc = 0x7f090466;

  public static final int ksad_h5_open = 0x7f090467;

  public static final int ksad_h5_open_btn = 0x7f090468;

  public static final int ksad_h5_open_cover = 0x7f090469;

  public static final int ksad_hand = 0x7f09046a;

  public static final int ksad_hand_slide_hand = 0x7f09046b;

  public static final int ksad_hand_slide_tail = 0x7f09046c;

  public static final int ksad_image_container = 0x7f09046d;

  public static final int ksad_info_container = 0x7f09046e;

  public static final int ksad_inside_circle = 0x7f09046f;

  public static final int ksad_install_cancel = 0x7f090470;

  public static final int ksad_install_tips_close = 0x7f090471;

  public static final int ksad_install_tips_content = 0x7f090472;

  public static final int ksad_install_tips_icon = 0x7f090473;

  public static final int ksad_install_tips_install = 0x7f090474;

  public static final int ksad_install_tv = 0x7f090475;

  public static final int ksad_interstitial_aggregate_convert = 0x7f090476;

  public static final int ksad_interstitial_aggregate_cut = 0x7f090477;

  public static final int ksad_interstitial_aggregate_refresh = 0x7f090478;

  public static final int ksad_interstitial_auto_close = 0x7f090479;

  public static final int ksad_interstitial_close_outer = 0x7f09047a;

  public static final int ksad_interstitial_count_down = 0x7f09047b;

  public static final int ksad_interstitial_desc = 0x7f09047c;

  public static final int ksad_interstitial_download_btn = 0x7f09047d;

  public static final int ksad_interstitial_full_bg = 0x7f09047e;

  public static final int ksad_interstitial_intercept_app_icon = 0x7f09047f;

  public static final int ksad_interstitial_intercept_app_title = 0x7f090480;

  public static final int ksad_interstitial_intercept_dialog_btn_continue = 0x7f090481;

  public static final int ksad_interstitial_intercept_dialog_btn_deny = 0x7f090482;

  public static final int ksad_interstitial_intercept_dialog_desc = 0x7f090483;

  public static final int ksad_interstitial_intercept_dialog_detail = 0x7f090484;

  public static final int ksad_interstitial_logo = 0x7f090485;

  public static final int ksad_interstitial_mute = 0x7f090486;

  public static final int ksad_interstitial_name = 0x7f090487;

  public static final int ksad_interstitial_native = 0x7f090488;

  public static final int ksad_interstitial_native_container = 0x7f090489;

  public static final int ksad_interstitial_native_video_container = 0x7f09048a;

  public static final int ksad_interstitial_play_end = 0x7f09048b;

  public static final int ksad_interstitial_playable_timer = 0x7f09048c;

  public static final int ksad_interstitial_playing = 0x7f09048d;

  public static final int ksad_interstitial_tail_frame = 0x7f09048e;

  public static final int ksad_interstitial_toast_container = 0x7f09048f;

  public static final int ksad_interstitial_video_blur = 0x7f090490;

  public static final int ksad_js_container = 0x7f090491;

  public static final int ksad_js_full_card = 0x7f090492;

  public static final int ksad_js_interact = 0x7f090493;

  public static final int ksad_js_live_card = 0x7f090494;

  public static final int ksad_js_reward_card = 0x7f090495;

  public static final int ksad_js_reward_image_card = 0x7f090496;

  public static final int ksad_js_task = 0x7f090497;

  public static final int ksad_js_tk_back_dialog = 0x7f090498;

  public static final int ksad_js_topfloor = 0x7f090499;

  public static final int ksad_kwad_titlebar = 0x7f09049a;

  public static final int ksad_kwad_titlebar_title = 0x7f09049b;

  public static final int ksad_kwad_web_navi_back = 0x7f09049c;

  public static final int ksad_kwad_web_navi_close = 0x7f09049d;

  public static final int ksad_kwad_web_title_bar = 0x7f09049e;

  public static final int ksad_land_page_logo = 0x7f09049f;

  public static final int ksad_land_page_root = 0x7f0904a0;

  public static final int ksad_landing_page_container = 0x7f0904a1;

  public static final int ksad_landing_page_root = 0x7f0904a2;

  public static final int ksad_landing_page_webview = 0x7f0904a3;

  public static final int ksad_left_slide = 0x7f0904a4;

  public static final int ksad_live_actionbar_btn = 0x7f0904a5;

  public static final int ksad_live_author_icon = 0x7f0904a6;

  public static final int ksad_live_bg_img = 0x7f0904a7;

  public static final int ksad_live_container = 0x7f0904a8;

  public static final int ksad_live_end_bg_mantle = 0x7f0904a9;

  public static final int ksad_live_end_bottom_action_btn = 0x7f0904aa;

  public static final int ksad_live_end_bottom_action_btn_landscape = 0x7f0904ab;

  public static final int ksad_live_end_bottom_des_btn = 0x7f0904ac;

  public static final int ksad_live_end_bottom_des_btn_landscape = 0x7f0904ad;

  public static final int ksad_live_end_bottom_divider = 0x7f0904ae;

  public static final int ksad_live_end_bottom_divider_landscape = 0x7f0904af;

  public static final int ksad_live_end_bottom_title = 0x7f0904b0;

  public static final int ksad_live_end_bottom_title_landscape = 0x7f0904b1;

  public static final int ksad_live_end_detail_layout = 0x7f0904b2;

  public static final int ksad_live_end_detail_layout_landscape = 0x7f0904b3;

  public static final int ksad_live_end_detail_like_person_count = 0x7f0904b4;

  public static final int ksad_live_end_detail_like_person_count_landscape = 0x7f0904b5;

  public static final int ksad_live_end_detail_watch_person_count = 0x7f0904b6;

  public static final int ksad_live_end_detail_watch_person_count_landscape = 0x7f0904b7;

  public static final int ksad_live_end_detail_watch_time = 0x7f0904b8;

  public static final int ksad_live_end_detail_watch_time_landscape = 0x7f0904b9;

  public static final int ksad_live_end_page_author_icon = 0x7f0904ba;

  public static final int ksad_live_end_page_author_icon_landscape = 0x7f0904bb;

  public static final int ksad_live_end_page_bg = 0x7f0904bc;

  public static final int ksad_live_end_page_bg_landscape = 0x7f0904bd;

  public static final int ksad_live_end_page_close_btn = 0x7f0904be;

  public static final int ksad_live_end_page_layout_root = 0x7f0904bf;

  public static final int ksad_live_end_page_layout_root_landscape = 0x7f0904c0;

  public static final int ksad_live_end_text = 0x7f0904c1;

  public static final int ksad_live_end_top_divider = 0x7f0904c2;

  public static final int ksad_live_end_top_divider_landscape = 0x7f0904c3;

  public static final int ksad_live_end_txt = 0x7f0904c4;

  public static final int ksad_live_end_txt_landscape = 0x7f0904c5;

  public static final int ksad_live_subscribe_dialog_btn_close = 0x7f0904c6;

  public static final int ksad_live_subscribe_dialog_btn_continue = 0x7f0904c7;

  public static final int ksad_live_subscribe_dialog_btn_deny = 0x7f0904c8;

  public static final int ksad_live_subscribe_dialog_content = 0x7f0904c9;

  public static final int ksad_live_subscribe_dialog_content_txt = 0x7f0904ca;

  public static final int ksad_live_subscribe_dialog_icon = 0x7f0904cb;

  public static final int ksad_live_subscribe_dialog_title = 0x7f0904cc;

  public static final int ksad_live_subscribe_dialog_vide_detail = 0x7f0904cd;

  public static final int ksad_live_subscribe_end_btn_close = 0x7f0904ce;

  public static final int ksad_live_subscribe_end_btn_subscribe = 0x7f0904cf;

  public static final int ksad_live_subscribe_end_icon = 0x7f0904d0;

  public static final int ksad_live_subscribe_end_root = 0x7f0904d1;

  public static final int ksad_live_subscribe_end_start_time = 0x7f0904d2;

  public static final int ksad_live_subscribe_end_subscribe_count = 0x7f0904d3;

  public static final int ksad_live_subscribe_end_title = 0x7f0904d4;

  public static final int ksad_live_video_container = 0x7f0904d5;

  public static final int ksad_logo_container = 0x7f0904d6;

  public static final int ksad_logo_icon = 0x7f0904d7;

  public static final int ksad_logo_text = 0x7f0904d8;

  public static final int ksad_manual_tips_view = 0x7f0904d9;

  public static final int ksad_message_toast_txt = 0x7f0904da;

  public static final int ksad_middle_end_card = 0x7f0904db;

  public static final int ksad_middle_end_card_webview_container = 0x7f0904dc;

  public static final int ksad_multi_ad_container = 0x7f0904dd;

  public static final int ksad_multi_ad_indicator = 0x7f0904de;

  public static final int ksad_native_container_stub = 0x7f0904df;

  public static final int ksad_no_title_common_content_layout = 0x7f0904e0;

  public static final int ksad_no_title_common_content_text = 0x7f0904e1;

  public static final int ksad_no_title_common_dialog_layout = 0x7f0904e2;

  public static final int ksad_no_title_common_negative_btn = 0x7f0904e3;

  public static final int ksad_no_title_common_positive_btn = 0x7f0904e4;

  public static final int ksad_normal_text = 0x7f0904e5;

  public static final int ksad_origin_live_bottom_layout = 0x7f0904e6;

  public static final int ksad_origin_live_bottom_text = 0x7f0904e7;

  public static final int ksad_outside_circle = 0x7f0904e8;

  public static final int ksad_play_detail_top_toolbar = 0x7f0904e9;

  public static final int ksad_play_end_top_toolbar = 0x7f0904ea;

  public static final int ksad_play_end_web_card_container = 0x7f0904eb;

  public static final int ksad_play_right_area = 0x7f0904ec;

  public static final int ksad_play_right_area_bg_img = 0x7f0904ed;

  public static final int ksad_play_right_area_container = 0x7f0904ee;

  public static final int ksad_play_web_card_webView = 0x7f0904ef;

  public static final int ksad_playabale_end_blur_img = 0x7f0904f0;

  public static final int ksad_playabale_end_btn_action = 0x7f0904f1;

  public static final int ksad_playabale_end_btn_container = 0x7f0904f2;

  public static final int ksad_playabale_end_card = 0x7f0904f3;

  public static final int ksad_playabale_end_content = 0x7f0904f4;

  public static final int ksad_playabale_end_desc = 0x7f0904f5;

  public static final int ksad_playabale_end_icon = 0x7f0904f6;

  public static final int ksad_playabale_end_title = 0x7f0904f7;

  public static final int ksad_playabale_logo = 0x7f0904f8;

  public static final int ksad_playabale_middle_divider = 0x7f0904f9;

  public static final int ksad_playabale_try = 0x7f0904fa;

  public static final int ksad_playabel_pre_tips_icon = 0x7f0904fb;

  public static final int ksad_playabel_pre_tips_text = 0x7f0904fc;

  public static final int ksad_playable_activity_root = 0x7f0904fd;

  public static final int ksad_playable_end_stub = 0x7f0904fe;

  public static final int ksad_playable_end_tags = 0x7f0904ff;

  public static final int ksad_playable_pre_tips_root = 0x7f090500;

  public static final int ksad_playable_pre_tips_stub = 0x7f090501;

  public static final int ksad_playable_webview = 0x7f090502;

  public static final int ksad_playend_native_container = 0x7f090503;

  public static final int ksad_playend_native_jinniu = 0x7f090504;

  public static final int ksad_pre_form_card = 0x7f090505;

  public static final int ksad_preload_left_container = 0x7f090506;

  public static final int ksad_preload_right_container = 0x7f090507;

  public static final int ksad_preview_topbar_close = 0x7f090508;

  public static final int ksad_preview_topbar_progress = 0x7f090509;

  public static final int ksad_preview_topbar_reward_count = 0x7f09050a;

  public static final int ksad_preview_topbar_reward_gift_icon = 0x7f09050b;

  public static final int ksad_preview_topbar_reward_tips = 0x7f09050c;

  public static final int ksad_preview_webview_container = 0x7f09050d;

  public static final int ksad_product_price = 0x7f09050e;

  public static final int ksad_progress_bar = 0x7f09050f;

  public static final int ksad_progress_bg = 0x7f090510;

  public static final int ksad_push_ad_contaiber = 0x7f090511;

  public static final int ksad_recycler_container = 0x7f090512;

  public static final int ksad_recycler_view = 0x7f090513;

  public static final int ksad_reward_apk_info_card_h5 = 0x7f090514;

  public static final int ksad_reward_apk_info_card_native_container = 0x7f090515;

  public static final int ksad_reward_apk_info_card_root = 0x7f090516;

  public static final int ksad_reward_apk_info_desc = 0x7f090517;

  public static final int ksad_reward_apk_info_desc_2 = 0x7f090518;

  public static final int ksad_reward_apk_info_icon = 0x7f090519;

  public static final int ksad_reward_apk_info_install_action = 0x7f09051a;

  public static final int ksad_reward_apk_info_install_container = 0x7f09051b;

  public static final int ksad_reward_apk_info_install_start = 0x7f09051c;

  public static final int ksad_reward_apk_info_name = 0x7f09051d;

  public static final int ksad_reward_apk_info_score = 0x7f09051e;

  public static final int ksad_reward_apk_info_stub = 0x7f09051f;

  public static final int ksad_reward_apk_info_tags = 0x7f090520;

  public static final int ksad_reward_app_download_btn = 0x7f090521;

  public static final int ksad_reward_btn_for_live_cover = 0x7f090522;

  public static final int ksad_reward_close_extend_dialog_btn_continue = 0x7f090523;

  public static final int ksad_reward_close_extend_dialog_btn_deny = 0x7f090524;

  public static final int ksad_reward_close_extend_dialog_gift = 0x7f090525;

  public static final int ksad_reward_close_extend_dialog_play_time_tips = 0x7f090526;

  public static final int ksad_reward_deep_task_count_down = 0x7f090527;

  public static final int ksad_reward_deep_task_count_down_playend = 0x7f090528;

  public static final int ksad_reward_deep_task_sound_switch = 0x7f090529;

  public static final int ksad_reward_jinniu_btn_buy = 0x7f09052a;

  public static final int ksad_reward_jinniu_card = 0x7f09052b;

  public static final int ksad_reward_jinniu_coupon = 0x7f09052c;

  public static final int ksad_reward_jinniu_coupon_layout = 0x7f09052d;

  public static final int ksad_reward_jinniu_coupon_prefix = 0x7f09052e;

  public static final int ksad_reward_jinniu_desc = 0x7f09052f;

  public static final int ksad_reward_jinniu_dialog_btn_close = 0x7f090530;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7f090531;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7f090532;

  public static final int ksad_reward_jinniu_dialog_desc = 0x7f090533;

  public static final int ksad_reward_jinniu_dialog_detail = 0x7f090534;

  public static final int ksad_reward_jinniu_dialog_icon = 0x7f090535;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7f090536;

  public static final int ksad_reward_jinniu_dialog_title = 0x7f090537;

  public static final int ksad_reward_jinniu_end_btn_buy = 0x7f090538;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f090539;

  public static final int ksad_reward_jinniu_end_card = 0x7f09053a;

  public static final int ksad_reward_jinniu_end_card_root = 0x7f09053b;

  public static final int ksad_reward_jinniu_end_desc = 0x7f09053c;

  public static final int ksad_reward_jinniu_end_icon = 0x7f09053d;

  public static final int ksad_reward_jinniu_end_price = 0x7f09053e;

  public static final int ksad_reward_jinniu_end_title = 0x7f09053f;

  public static final int ksad_reward_jinniu_icon = 0x7f090540;

  public static final int ksad_reward_jinniu_light_sweep = 0x7f090541;

  public static final int ksad_reward_jinniu_price = 0x7f090542;

  public static final int ksad_reward_jinniu_price_layout = 0x7f090543;

  public static final int ksad_reward_jinniu_right_label = 0x7f090544;

  public static final int ksad_reward_jinniu_root = 0x7f090545;

  public static final int ksad_reward_jinniu_text_area = 0x7f090546;

  public static final int ksad_reward_jinniu_title = 0x7f090547;

  public static final int ksad_reward_land_page_open_colon = 0x7f090548;

  public static final int ksad_reward_land_page_open_desc = 0x7f090549;

  public static final int ksad_reward_land_page_open_minute = 0x7f09054a;

  public static final int ksad_reward_land_page_open_second = 0x7f09054b;

  public static final int ksad_reward_land_page_open_tip = 0x7f09054c;

  public static final int ksad_reward_live_kwai_logo = 0x7f09054d;

  public static final int ksad_reward_live_subscribe_badge = 0x7f09054e;

  public static final int ksad_reward_live_subscribe_btn_follow = 0x7f09054f;

  public static final int ksad_reward_live_subscribe_count = 0x7f090550;

  public static final int ksad_reward_live_subscribe_desc = 0x7f090551;

  public static final int ksad_reward_live_subscribe_follower_area = 0x7f090552;

  public static final int ksad_reward_live_subscribe_follower_icon1 = 0x7f090553;

  public static final int ksad_reward_live_subscribe_follower_icon2 = 0x7f090554;

  public static final int ksad_reward_live_subscribe_follower_icon3 = 0x7f090555;

  public static final int ksad_reward_live_subscribe_icon = 0x7f090556;

  public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f090557;

  public static final int ksad_reward_live_subscribe_name = 0x7f090558;

  public static final int ksad_reward_live_subscribe_right = 0x7f090559;

  public static final int ksad_reward_live_subscribe_root = 0x7f09055a;

  public static final int ksad_reward_live_subscribe_stub = 0x7f09055b;

  public static final int ksad_reward_order_btn_buy = 0x7f09055c;

  public static final int ksad_reward_order_card = 0x7f09055d;

  public static final int ksad_reward_order_coupon = 0x7f09055e;

  public static final int ksad_reward_order_coupon_list = 0x7f09055f;

  public static final int ksad_reward_order_dialog_btn_close = 0x7f090560;

  public static final int ksad_reward_order_dialog_btn_deny = 0x7f090561;

  public static final int ksad_reward_order_dialog_btn_view_detail = 0x7f090562;

  public static final int ksad_reward_order_dialog_desc = 0x7f090563;

  public static final int ksad_reward_order_dialog_icon = 0x7f090564;

  public static final int ksad_reward_order_end_btn_buy = 0x7f090565;

  public static final int ksad_reward_order_end_btn_close = 0x7f090566;

  public static final int ksad_reward_order_end_card = 0x7f090567;

  public static final int ksad_reward_order_end_card_root = 0x7f090568;

  public static final int ksad_reward_order_end_desc = 0x7f090569;

  public static final int ksad_reward_order_end_icon = 0x7f09056a;

  public static final int ksad_reward_order_end_price = 0x7f09056b;

  public static final int ksad_reward_order_end_title = 0x7f09056c;

  public static final int ksad_reward_order_icon = 0x7f09056d;

  public static final int ksad_reward_order_kwai_logo = 0x7f09056e;

  public static final int ksad_reward_order_price = 0x7f09056f;

  public static final int ksad_reward_order_root = 0x7f090570;

  public static final int ksad_reward_order_text_area = 0x7f090571;

  public static final int ksad_reward_order_title = 0x7f090572;

  public static final int ksad_reward_origin_live_base1 = 0x7f090573;

  public static final int ksad_reward_origin_live_base_stub = 0x7f090574;

  public static final int ksad_reward_origin_live_end_page_stub = 0x7f090575;

  public static final int ksad_reward_origin_live_end_page_stub_landscape = 0x7f090576;

  public static final int ksad_reward_origin_live_relative = 0x7f090577;

  public static final int ksad_reward_origin_live_root = 0x7f090578;

  public static final int ksad_reward_origin_live_shop_stub = 0x7f090579;

  public static final int ksad_reward_play_layout = 0x7f09057a;

  public static final int ksad_reward_preview_hand_slide = 0x7f09057b;

  public static final int ksad_reward_preview_hand_slide_container = 0x7f09057c;

  public static final int ksad_reward_preview_logo = 0x7f09057d;

  public static final int ksad_reward_preview_topbar = 0x7f09057e;

  public static final int ksad_reward_right_arrow = 0x7f09057f;

  public static final int ksad_reward_task_dialog_abandon = 0x7f090580;

  public static final int ksad_reward_task_dialog_continue = 0x7f090581;

  public static final int ksad_reward_task_dialog_icon = 0x7f090582;

  public static final int ksad_reward_task_dialog_steps = 0x7f090583;

  public static final int ksad_reward_task_dialog_title = 0x7f090584;

  public static final int ksad_reward_task_step_item_icon = 0x7f090585;

  public static final int ksad_reward_task_step_item_icon_text = 0x7f090586;

  public static final int ksad_reward_task_step_item_text = 0x7f090587;

  public static final int ksad_reward_text_aera = 0x7f090588;

  public static final int ksad_reward_time_close_dialog_btn_continue = 0x7f090589;

  public static final int ksad_reward_time_close_dialog_btn_deny = 0x7f09058a;

  public static final int ksad_reward_time_close_dialog_desc = 0x7f09058b;

  public static final int ksad_reward_time_close_dialog_detail = 0x7f09058c;

  public static final int ksad_reward_time_close_dialog_icon = 0x7f09058d;

  public static final int ksad_reward_time_close_dialog_play_time_tips = 0x7f09058e;

  public static final int ksad_reward_time_close_dialog_title = 0x7f09058f;

  public static final int ksad_right_area_webview = 0x7f090590;

  public static final int ksad_right_area_webview_container = 0x7f090591;

  public static final int ksad_right_close = 0x7f090592;

  public static final int ksad_right_slide = 0x7f090593;

  public static final int ksad_root_container = 0x7f090594;

  public static final int ksad_rotate_action = 0x7f090595;

  public static final int ksad_rotate_combo_action_text = 0x7f090596;

  public static final int ksad_rotate_combo_layout = 0x7f090597;

  public static final int ksad_rotate_combo_root = 0x7f090598;

  public static final int ksad_rotate_combo_rotate_view = 0x7f090599;

  public static final int ksad_rotate_combo_slide_action_text = 0x7f09059a;

  public static final int ksad_rotate_combo_slide_arrow_bottom = 0x7f09059b;

  public static final int ksad_rotate_combo_slide_arrow_top = 0x7f09059c;

  public static final int ksad_rotate_combo_slide_round_img = 0x7f09059d;

  public static final int ksad_rotate_layout = 0x7f09059e;

  public static final int ksad_rotate_root = 0x7f09059f;

  public static final int ksad_rotate_text = 0x7f0905a0;

  public static final int ksad_rotate_view = 0x7f0905a1;

  public static final int ksad_score_fifth = 0x7f0905a2;

  public static final int ksad_score_fourth = 0x7f0905a3;

  public static final int ksad_second_confirm_cancle = 0x7f0905a4;

  public static final int ksad_second_confirm_content_view = 0x7f0905a5;

  public static final int ksad_second_confirm_ensure = 0x7f0905a6;

  public static final int ksad_second_confirm_root_view = 0x7f0905a7;

  public static final int ksad_shake_action = 0x7f0905a8;

  public static final int ksad_shake_center_circle_area = 0x7f0905a9;

  public static final int ksad_shake_center_circle_area_bg = 0x7f0905aa;

  public static final int ksad_shake_center_icon = 0x7f0905ab;

  public static final int ksad_shake_center_root = 0x7f0905ac;

  public static final int ksad_shake_center_sub_title = 0x7f0905ad;

  public static final int ksad_shake_center_title = 0x7f0905ae;

  public static final int ksad_shake_combo_button_background = 0x7f0905af;

  public static final int ksad_shake_combo_button_spread = 0x7f0905b0;

  public static final int ksad_shake_combo_layout = 0x7f0905b1;

  public static final int ksad_shake_combo_root = 0x7f0905b2;

  public static final int ksad_shake_combo_shake_icon = 0x7f0905b3;

  public static final int ksad_shake_combo_shake_main_text = 0x7f0905b4;

  public static final int ksad_shake_combo_slide_action_text = 0x7f0905b5;

  public static final int ksad_shake_combo_slide_arrow_bottom = 0x7f0905b6;

  public static final int ksad_shake_combo_slide_arrow_top = 0x7f0905b7;

  public static final int ksad_shake_combo_slide_popup_view = 0x7f0905b8;

  public static final int ksad_shake_combo_sub_text = 0x7f0905b9;

  public static final int ksad_shake_layout = 0x7f0905ba;

  public static final int ksad_shake_root = 0x7f0905bb;

  public static final int ksad_shake_text = 0x7f0905bc;

  public static final int ksad_shake_tips_label = 0x7f0905bd;

  public static final int ksad_shake_view = 0x7f0905be;

  public static final int ksad_skip_icon = 0x7f0905bf;

  public static final int ksad_skip_view_area = 0x7f0905c0;

  public static final int ksad_skip_view_divider = 0x7f0905c1;

  public static final int ksad_skip_view_skip = 0x7f0905c2;

  public static final int ksad_skip_view_timer = 0x7f0905c3;

  public static final int ksad_slide_combo_action_sub_text = 0x7f0905c4;

  public static final int ksad_slide_combo_action_text = 0x7f0905c5;

  public static final int ksad_slide_combo_layout = 0x7f0905c6;

  public static final int ksad_slide_combo_root = 0x7f0905c7;

  public static final int ksad_slide_combo_round_bg = 0x7f0905c8;

  public static final int ksad_slide_combo_slide_hand = 0x7f0905c9;

  public static final int ksad_slide_layout = 0x7f0905ca;

  public static final int ksad_space = 0x7f0905cb;

  public static final int ksad_splash_actionbar_full_screen = 0x7f0905cc;

  public static final int ksad_splash_actionbar_native = 0x7f0905cd;

  public static final int ksad_splash_actionbar_native_root = 0x7f0905ce;

  public static final int ksad_splash_actionbar_native_stub = 0x7f0905cf;

  public static final int ksad_splash_actionbar_text = 0x7f0905d0;

  public static final int ksad_splash_background = 0x7f0905d1;

  public static final int ksad_splash_circle_skip_left_view = 0x7f0905d2;

  public static final int ksad_splash_circle_skip_right_view = 0x7f0905d3;

  public static final int ksad_splash_default_desc = 0x7f0905d4;

  public static final int ksad_splash_default_icon = 0x7f0905d5;

  public static final int ksad_splash_default_image_view = 0x7f0905d6;

  public static final int ksad_splash_default_image_view_container = 0x7f0905d7;

  public static final int ksad_splash_default_img = 0x7f0905d8;

  public static final int ksad_splash_default_tips = 0x7f0905d9;

  public static final int ksad_splash_default_title = 0x7f0905da;

  public static final int ksad_splash_end_card_giftbox_view = 0x7f0905db;

  public static final int ksad_splash_end_card_native_bg = 0x7f0905dc;

  public static final int ksad_splash_end_card_native_dialog_root = 0x7f0905dd;

  public static final int ksad_splash_end_card_native_root = 0x7f0905de;

  public static final int ksad_splash_end_card_native_view = 0x7f0905df;

  public static final int ksad_splash_endcard_actionbar = 0x7f0905e0;

  public static final int ksad_splash_endcard_close_img = 0x7f0905e1;

  public static final int ksad_splash_endcard_view_stub = 0x7f0905e2;

  public static final int ksad_splash_foreground = 0x7f0905e3;

  public static final int ksad_splash_left_top_root = 0x7f0905e4;

  public static final int ksad_splash_logo_container = 0x7f0905e5;

  public static final int ksad_splash_preload_left_tips = 0x7f0905e6;

  public static final int ksad_splash_preload_right_tips = 0x7f0905e7;

  public static final int ksad_splash_right_top_root = 0x7f0905e8;

  public static final int ksad_splash_root_container = 0x7f0905e9;

  public static final int ksad_splash_skip_left_view = 0x7f0905ea;

  public static final int ksad_splash_skip_right_view = 0x7f0905eb;

  public static final int ksad_splash_slideTouchView = 0x7f0905ec;

  public static final int ksad_splash_slideView = 0x7f0905ed;

  public static final int ksad_splash_slide_actiontext = 0x7f0905ee;

  public static final int ksad_splash_slide_title = 0x7f0905ef;

  public static final int ksad_splash_slideview_root = 0x7f0905f0;

  public static final int ksad_splash_sound = 0x7f0905f1;

  public static final int ksad_splash_video_player = 0x7f0905f2;

  public static final int ksad_splash_webview_container = 0x7f0905f3;

  public static final int ksad_split_land_ad_feed_video = 0x7f0905f4;

  public static final int ksad_split_mini_close_btn = 0x7f0905f5;

  public static final int ksad_split_texture = 0x7f0905f6;

  public static final int ksad_status_tv = 0x7f0905f7;

  public static final int ksad_tf_h5_ad_desc = 0x7f0905f8;

  public static final int ksad_tf_h5_open_btn = 0x7f0905f9;

  public static final int ksad_title = 0x7f0905fa;

  public static final int ksad_tk_dialog_container = 0x7f0905fb;

  public static final int ksad_tk_root_container = 0x7f0905fc;

  public static final int ksad_tk_view = 0x7f0905fd;

  public static final int ksad_toast_view = 0x7f0905fe;

  public static final int ksad_top_flag_layout = 0x7f0905ff;

  public static final int ksad_top_layout = 0x7f090600;

  public static final int ksad_top_left = 0x7f090601;

  public static final int ksad_top_toolbar_close_tip = 0x7f090602;

  public static final int ksad_total_count_down_text = 0x7f090603;

  public static final int ksad_video_app_tail_frame = 0x7f090604;

  public static final int ksad_video_blur_bg = 0x7f090605;

  public static final int ksad_video_complete_app_container = 0x7f090606;

  public static final int ksad_video_complete_app_icon = 0x7f090607;

  public static final int ksad_video_complete_h5_container = 0x7f090608;

  public static final int ksad_video_container = 0x7f090609;

  public static final int ksad_video_control_button = 0x7f09060a;

  public static final int ksad_video_control_container = 0x7f09060b;

  public static final int ksad_video_control_fullscreen = 0x7f09060c;

  public static final int ksad_video_control_fullscreen_container = 0x7f09060d;

  public static final int ksad_video_control_fullscreen_title = 0x7f09060e;

  public static final int ksad_video_control_play_button = 0x7f09060f;

  public static final int ksad_video_control_play_duration = 0x7f090610;

  public static final int ksad_video_control_play_status = 0x7f090611;

  public static final int ksad_video_control_play_total = 0x7f090612;

  public static final int ksad_video_count_down = 0x7f090613;

  public static final int ksad_video_cover = 0x7f090614;

  public static final int ksad_video_cover_image = 0x7f090615;

  public static final int ksad_video_error_container = 0x7f090616;

  public static final int ksad_video_fail_tip = 0x7f090617;

  public static final int ksad_video_first_frame = 0x7f090618;

  public static final int ksad_video_first_frame_container = 0x7f090619;

  public static final int ksad_video_h5_tail_frame = 0x7f09061a;

  public static final int ksad_video_immerse_text = 0x7f09061b;

  public static final int ksad_video_immerse_text_container = 0x7f09061c;

  public static final int ksad_video_network_unavailable = 0x7f09061d;

  public static final int ksad_video_play_bar_app_landscape = 0x7f09061e;

  public static final int ksad_video_play_bar_app_portrait = 0x7f09061f;

  public static final int ksad_video_play_bar_h5 = 0x7f090620;

  public static final int ksad_video_player = 0x7f090621;

  public static final int ksad_video_progress = 0x7f090622;

  public static final int ksad_video_root_container = 0x7f090623;

  public static final int ksad_video_sound_switch = 0x7f090624;

  public static final int ksad_video_tail_frame = 0x7f090625;

  public static final int ksad_video_tail_frame_container = 0x7f090626;

  public static final int ksad_video_text_below = 0x7f090627;

  public static final int ksad_video_text_below_action_bar = 0x7f090628;

  public static final int ksad_video_text_below_action_icon = 0x7f090629;

  public static final int ksad_video_text_below_action_icon_layout = 0x7f09062a;

  public static final int ksad_video_text_below_action_title = 0x7f09062b;

  public static final int ksad_video_tf_logo = 0x7f09062c;

  public static final int ksad_video_thumb_container = 0x7f09062d;

  public static final int ksad_video_thumb_image = 0x7f09062e;

  public static final int ksad_video_thumb_img = 0x7f09062f;

  public static final int ksad_video_thumb_left = 0x7f090630;

  public static final int ksad_video_thumb_mid = 0x7f090631;

  public static final int ksad_video_thumb_right = 0x7f090632;

  public static final int ksad_video_webView = 0x7f090633;

  public static final int ksad_video_webview = 0x7f090634;

  public static final int ksad_web_bottom_card_webView = 0x7f090635;

  public static final int ksad_web_card_container = 0x7f090636;

  public static final int ksad_web_card_frame = 0x7f090637;

  public static final int ksad_web_card_webView = 0x7f090638;

  public static final int ksad_web_default_bottom_card_webView = 0x7f090639;

  public static final int ksad_web_download_container = 0x7f09063a;

  public static final int ksad_web_download_progress = 0x7f09063b;

  public static final int ksad_web_exit_intercept_negative_btn = 0x7f09063c;

  public static final int ksad_web_exit_intercept_positive_btn = 0x7f09063d;

  public static final int ksad_web_reward_task_layout = 0x7f09063e;

  public static final int ksad_web_reward_task_text = 0x7f09063f;

  public static final int ksad_web_tip_bar = 0x7f090640;

  public static final int ksad_web_tip_bar_textview = 0x7f090641;

  public static final int ksad_web_tip_close_btn = 0x7f090642;

  public static final int ksad_web_video_seek_bar = 0x7f090643;

  public static final int kwad_actionbar_des_text = 0x7f090644;

  public static final int kwad_actionbar_title = 0x7f090645;

  public static final int landscape = 0x7f090646;

  public static final int landscape_slect = 0x7f090647;

  public static final int large_selector_img = 0x7f090648;

  public static final int largest_selector_img = 0x7f090649;

  public static final int launch_product_query = 0x7f09064a;

  public static final int lay = 0x7f09064b;

  public static final int layout = 0x7f09064c;

  public static final int layout_bottom = 0x7f09064d;

  public static final int layout_header_home = 0x7f09064e;

  public static final int layout_nonews = 0x7f09064f;

  public static final int layout_small_left_funcation = 0x7f090650;

  public static final int layout_std_speed_download_iv = 0x7f090651;

  public static final int layout_std_speed_lock = 0x7f090652;

  public static final int layout_std_speed_music_icon = 0x7f090653;

  public static final int layout_std_speed_repeat_iv = 0x7f090654;

  public static final int layout_std_speed_right_btn = 0x7f090655;

  public static final int layout_std_speed_screen_capture = 0x7f090656;

  public static final int layout_top = 0x7f090657;

  public static final int lazy_layout_scrollView = 0x7f090658;

  public static final int lazy_novel = 0x7f090659;

  public static final int lazy_novel_grid = 0x7f09065a;

  public static final int lazy_novel_header = 0x7f09065b;

  public static final int lazy_novel_img_grid = 0x7f09065c;

  public static final int lazy_novel_more = 0x7f09065d;

  public static final int lazy_other_grid = 0x7f09065e;

  public static final int lazy_other_header = 0x7f09065f;

  public static final int lazy_other_ll = 0x7f090660;

  public static final int lazy_ser_img = 0x7f090661;

  public static final int lazy_ser_tv = 0x7f090662;

  public static final int lazy_service_grid = 0x7f090663;

  public static final int lazy_service_header = 0x7f090664;

  public static final int lazy_service_more = 0x7f090665;

  public static final int lazy_sort_grid = 0x7f090666;

  public static final int lazy_sort_header = 0x7f090667;

  public static final int lazy_sort_ll = 0x7f090668;

  public static final int lazy_tel_grid = 0x7f090669;

  public static final int lazy_tel_header = 0x7f09066a;

  public static final int lazy_tel_ll = 0x7f09066b;

  public static final int left = 0x7f09066c;

  public static final int left_icon = 0x7f09066d;

  public static final int left_tv = 0x7f09066e;

  public static final int lfrecycler = 0x7f09066f;

  public static final int line = 0x7f090670;

  public static final int line1 = 0x7f090671;

  public static final int line2 = 0x7f090672;

  public static final int line3 = 0x7f090673;

  public static final int line_nav = 0x7f090674;

  public static final int linear = 0x7f090675;

  public static final int linear_2x_guide_home = 0x7f090676;

  public static final int linear_2x_speed = 0x7f090677;

  public static final int linear_ad_block_shape_home = 0x7f090678;

  public static final int linear_ad_blocking_content1 = 0x7f090679;

  public static final int linear_ad_blocking_content2 = 0x7f09067a;

  public static final int linear_ad_blocking_content3 = 0x7f09067b;

  public static final int linear_bigadandnews = 0x7f09067c;

  public static final int linear_bottom = 0x7f09067d;

  public static final int linear_download_cancel = 0x7f09067e;

  public static final int linear_download_option_home = 0x7f09067f;

  public static final int linear_download_select_all = 0x7f090680;

  public static final int linear_download_select_rename = 0x7f090681;

  public static final int linear_fiction_icon = 0x7f090682;

  public static final int linear_item_home = 0x7f090683;

  public static final int linear_news = 0x7f090684;

  public static final int linear_no_image_home = 0x7f090685;

  public static final int linear_permission_privacy_home = 0x7f090686;

  public static final int linear_privacy_tips_home = 0x7f090687;

  public static final int linear_pro_video = 0x7f090688;

  public static final int linear_select_download_shape = 0x7f090689;

  public static final int linear_video = 0x7f09068a;

  public static final int linearlayout_bottom_item_home = 0x7f09068b;

  public static final int linearlayout_refresh_view = 0x7f09068c;

  public static final int linears = 0x7f09068d;

  public static final int linesssss = 0x7f09068e;

  public static final int listMode = 0x7f09068f;

  public static final int list_item = 0x7f090690;

  public static final int list_mainbg_item = 0x7f090691;

  public static final int live_progress_cancel = 0x7f090692;

  public static final int ll = 0x7f090693;

  public static final int llBottom = 0x7f090694;

  public static final int llCategory = 0x7f090695;

  public static final int ll_adblock_empty = 0x7f090696;

  public static final int ll_chapter_sort = 0x7f090697;

  public static final int ll_convert = 0x7f090698;

  public static final int ll_convert_error = 0x7f090699;

  public static final int ll_convertling = 0x7f09069a;

  public static final int ll_cover = 0x7f09069b;

  public static final int ll_download = 0x7f09069c;

  public static final int ll_end = 0x7f09069d;

  public static final int ll_feedback = 0x7f09069e;

  public static final int ll_layout = 0x7f09069f;

  public static final int ll_loaded_fair = 0x7f0906a0;

  public static final int ll_loading = 0x7f0906a1;

  public static final int ll_loading_novel = 0x7f0906a2;

  public static final int ll_more = 0x7f0906a3;

  public static final int ll_novel_erroe = 0x7f0906a4;

  public static final int ll_readnovel = 0x7f0906a5;

  public static final int ll_show_detail_day = 0x7f0906a6;

  public static final int ll_toolbox = 0x7f0906a7;

  public static final int ll_video_history = 0x7f0906a8;

  public static final int llmoveLayout = 0x7f0906a9;

  public static final int loadView = 0x7f0906aa;

  public static final int load_more_load_complete_view = 0x7f0906ab;

  public static final int load_more_load_end_view = 0x7f0906ac;

  public static final int load_more_load_fail_view = 0x7f0906ad;

  public static final int load_more_loading_view = 0x7f0906ae;

  public static final int load_name = 0x7f0906af;

  public static final int load_video_timeout_layout = 0x7f0906b0;

  public static final int load_video_timeout_layout_close = 0x7f0906b1;

  public static final int load_video_timeout_layout_line = 0x7f0906b2;

  public static final int load_video_timeout_layout_text = 0x7f0906b3;

  public static final int load_video_timeout_layout_text_click_play_in_web = 0x7f0906b4;

  public static final int load_video_timeout_layout_text_click_retry = 0x7f0906b5;

  public static final int loading = 0x7f0906b6;

  public static final int loading_home = 0x7f0906b7;

  public static final int loading_icon = 0x7f0906b8;

  public static final int loading_progress = 0x7f0906b9;

  public static final int loading_text = 0x7f0906ba;

  public static final int loc_service_no = 0x7f0906bb;

  public static final int loc_service_sure = 0x7f0906bc;

  public static final int loc_service_tv = 0x7f0906bd;

  public static final int login_dialog_left = 0x7f0906be;

  public static final int login_dialog_message = 0x7f0906bf;

  public static final int login_dialog_password = 0x7f0906c0;

  public static final int login_dialog_right = 0x7f0906c1;

  public static final int login_dialog_title = 0x7f0906c2;

  public static final int logobg = 0x7f0906c3;

  public static final int mTextView = 0x7f0906c4;

  public static final int main_cont = 0x7f0906c5;

  public static final int main_content = 0x7f0906c6;

  public static final int main_copy = 0x7f0906c7;

  public static final int main_rl = 0x7f0906c8;

  public static final int main_title_content_fl = 0x7f0906c9;

  public static final int main_title_search_content = 0x7f0906ca;

  public static final int manualOnly = 0x7f0906cb;

  public static final int maskLayout = 0x7f0906cc;

  public static final int media_actions = 0x7f0906cd;

  public static final int menuLayout = 0x7f0906ce;

  public static final int menu_goback = 0x7f0906cf;

  public static final int menu_goback_img = 0x7f0906d0;

  public static final int menu_goforward = 0x7f0906d1;

  public static final int menu_goforward_img = 0x7f0906d2;

  public static final int menu_home = 0x7f0906d3;

  public static final int menu_more = 0x7f0906d4;

  public static final int menu_more_img = 0x7f0906d5;

  public static final int menu_new_window = 0x7f0906d6;

  public static final int menu_no_cache = 0x7f0906d7;

  public static final int menu_nogoback = 0x7f0906d8;

  public static final int menu_nogoback_img = 0x7f0906d9;

  public static final int menu_nogoforward = 0x7f0906da;

  public static final int menu_nogoforward_img = 0x7f0906db;

  public static final int merge_filefolder = 0x7f0906dc;

  public static final int message = 0x7f0906dd;

  public static final int message_tv = 0x7f0906de;

  public static final int middle = 0x7f0906df;

  public static final int middle_selector_img = 0x7f0906e0;

  public static final int mineisDefault = 0x7f0906e1;

  public static final int money_activity_Agreement = 0x7f0906e2;

  public static final int money_activity_registered_Agreement = 0x7f0906e3;

  public static final int money_activity_user_Agreement = 0x7f0906e4;

  public static final int money_back_iv = 0x7f0906e5;

  public static final int money_back_tv = 0x7f0906e6;

  public static final int monospace = 0x7f0906e7;

  public static final int more_download_notice = 0x7f0906e8;

  public static final int more_image_notice = 0x7f0906e9;

  public static final int more_notice = 0x7f0906ea;

  public static final int more_setting_notice = 0x7f0906eb;

  public static final int msg_dialog_close = 0x7f0906ec;

  public static final int msg_dialog_left = 0x7f0906ed;

  public static final int msg_dialog_left_zoom = 0x7f0906ee;

  public static final int msg_dialog_ll = 0x7f0906ef;

  public static final int msg_dialog_ll_zoom = 0x7f0906f0;

  public static final int msg_dialog_message = 0x7f0906f1;

  public static final int msg_dialog_message_size = 0x7f0906f2;

  public static final int msg_dialog_right = 0x7f0906f3;

  public static final int msg_dialog_right_zoom = 0x7f0906f4;

  public static final int msg_dialog_title = 0x7f0906f5;

  public static final int multiply = 0x7f0906f6;

  public static final int music_audio_bg = 0x7f0906f7;

  public static final int myGuideShadowView_home1 = 0x7f0906f8;

  public static final int myNestedScrollParent = 0x7f0906f9;

  public static final int nac_item_main = 0x7f0906fa;

  public static final int name_video_tx = 0x7f0906fb;

  public static final int nav_add = 0x7f0906fc;

  public static final int nav_item_close_image = 0x7f0906fd;

  public static final int nav_item_title = 0x7f0906fe;

  public static final int nav_list = 0x7f0906ff;

  public static final int nav_over = 0x7f090700;

  public static final int nav_screen = 0x7f090701;

  public static final int nav_tab_view_cover = 0x7f090702;

  public static final int net_dialog_cover_view = 0x7f090703;

  public static final int never = 0x7f090704;

  public static final int new_bottom_dialog = 0x7f090705;

  public static final int news_csj_ad_item_framelayout = 0x7f090706;

  public static final int news_csj_ad_item_framelayout_line = 0x7f090707;

  public static final int news_fiction_adhome = 0x7f090708;

  public static final int news_frame = 0x7f090709;

  public static final int news_home = 0x7f09070a;

  public static final int news_homeframe = 0x7f09070b;

  public static final int news_item_big_image = 0x7f09070c;

  public static final int news_item_title = 0x7f09070d;

  public static final int news_splitline = 0x7f09070e;

  public static final int news_titlebar = 0x7f09070f;

  public static final int news_titlebar_line = 0x7f090710;

  public static final int news_view = 0x7f090711;

  public static final int nightmode_seekbar = 0x7f090712;

  public static final int no_connection_image = 0x7f090713;

  public static final int none = 0x7f090714;

  public static final int normal = 0x7f090715;

  public static final int notice_cancle = 0x7f090716;

  public static final int notice_sure = 0x7f090717;

  public static final int notice_tx = 0x7f090718;

  public static final int notice_video_ll_pc = 0x7f090719;

  public static final int notice_video_ll_phone = 0x7f09071a;

  public static final int notification_background = 0x7f09071b;

  public static final int notification_container = 0x7f09071c;

  public static final int notification_large_icon1 = 0x7f09071d;

  public static final int notification_large_icon2 = 0x7f09071e;

  public static final int notification_main_column = 0x7f09071f;

  public static final int notification_main_column_container = 0x7f090720;

  public static final int notification_text = 0x7f090721;

  public static final int notification_title = 0x7f090722;

  public static final int notify_des = 0x7f090723;

  public static final int notify_icon = 0x7f090724;

  public static final int notify_imag = 0x7f090725;

  public static final int notify_layout = 0x7f090726;

  public static final int notify_time2 = 0x7f090727;

  public static final int notify_title = 0x7f090728;

  public static final int novel_bottom_layout = 0x7f090729;

  public static final int novel_catalog = 0x7f09072a;

  public static final int novel_daynight_mode = 0x7f09072b;

  public static final int novel_daynight_mode_layout = 0x7f09072c;

  public static final int novel_daynight_mode_text = 0x7f09072d;

  public static final int novel_erroe_other_message = 0x7f09072e;

  public static final int novel_error_contents_lost = 0x7f09072f;

  public static final int novel_error_messy_code = 0x7f090730;

  public static final int novel_error_other = 0x7f090731;

  public static final int novel_error_page_turning = 0x7f090732;

  public static final int novel_fixed_child_one = 0x7f090733;

  public static final int novel_fixed_child_three = 0x7f090734;

  public static final int novel_fixed_child_two = 0x7f090735;

  public static final int novel_home = 0x7f090736;

  public static final int novel_insert_bookmark = 0x7f090737;

  public static final int novel_messycode_text = 0x7f090738;

  public static final int novel_needshow_layout = 0x7f090739;

  public static final int novel_nocontexts_text = 0x7f09073a;

  public static final int novel_nopage_text = 0x7f09073b;

  public static final int novel_open_newwindow = 0x7f09073c;

  public static final int novel_other_message_text = 0x7f09073d;

  public static final int novel_setup = 0x7f09073e;

  public static final int novel_setuppager_layout = 0x7f09073f;

  public static final int novel_showall_chapterlist = 0x7f090740;

  public static final int novel_showsetup = 0x7f090741;

  public static final int novel_start_self_motion_readbook = 0x7f090742;

  public static final int novel_window = 0x7f090743;

  public static final int novel_window_number = 0x7f090744;

  public static final int oauth_always = 0x7f090745;

  public static final int oauth_always_tv = 0x7f090746;

  public static final int oauth_cancel = 0x7f090747;

  public static final int oauth_cancel_tv = 0x7f090748;

  public static final int oauth_no = 0x7f090749;

  public static final int oauth_once = 0x7f09074a;

  public static final int oauth_once_tv = 0x7f09074b;

  public static final int oauth_popwindow_converview = 0x7f09074c;

  public static final int oauth_title = 0x7f09074d;

  public static final int oblique_line = 0x7f09074e;

  public static final int off = 0x7f09074f;

  public static final int on = 0x7f090750;

  public static final int onclick_item_all_layout = 0x7f090751;

  public static final int one = 0x7f090752;

  public static final int op = 0x7f090753;

  public static final int openSystemPermission = 0x7f090754;

  public static final int openSystemPermissionTx = 0x7f090755;

  public static final int open_album = 0x7f090756;

  public static final int oppo_set_bt = 0x7f090757;

  public static final int oppo_three_tx = 0x7f090758;

  public static final int oppo_three_tx1 = 0x7f090759;

  public static final int ori_cutup = 0x7f09075a;

  public static final int ori_name = 0x7f09075b;

  public static final int osearch_name_sesarch = 0x7f09075c;

  public static final int packed = 0x7f09075d;

  public static final int page_five = 0x7f09075e;

  public static final int page_four = 0x7f09075f;

  public static final int page_mode = 0x7f090760;

  public static final int page_one = 0x7f090761;

  public static final int page_three = 0x7f090762;

  public static final int page_two = 0x7f090763;

  public static final int pager = 0x7f090764;

  public static final int paizhao_upload = 0x7f090765;

  public static final int parent = 0x7f090766;

  public static final int parentPanel = 0x7f090767;

  public static final int pay = 0x7f090768;

  public static final int pc_select = 0x7f090769;

  public static final int pc_ua = 0x7f09076a;

  public static final int pc_ua_tv = 0x7f09076b;

  public static final int percent = 0x7f09076c;

  public static final int percent_night = 0x7f09076d;

  public static final int permission_content = 0x7f09076e;

  public static final int permission_list = 0x7f09076f;

  public static final int permission_title = 0x7f090770;

  public static final int photo_checkbox = 0x7f090771;

  public static final int photo_grid = 0x7f090772;

  public static final int photo_image = 0x7f090773;

  public static final int photo_no_data = 0x7f090774;

  public static final int photo_no_data_image_view = 0x7f090775;

  public static final int photo_op = 0x7f090776;

  public static final int photo_op_cancle = 0x7f090777;

  public static final int photo_op_delete = 0x7f090778;

  public static final int photo_op_shape = 0x7f090779;

  public static final int photo_wall_bottom = 0x7f09077a;

  public static final int photo_wall_bottom_delete = 0x7f09077b;

  public static final int photo_wall_bottom_rotate = 0x7f09077c;

  public static final int photo_wall_bottom_set_screen = 0x7f09077d;

  public static final int photo_wall_bottom_share = 0x7f09077e;

  public static final int photo_wall_center_vp = 0x7f09077f;

  public static final int photo_wall_top = 0x7f090780;

  public static final int photo_wall_top_back = 0x7f090781;

  public static final int photo_wall_top_tv = 0x7f090782;

  public static final int pinfo1 = 0x7f090783;

  public static final int pinfo2 = 0x7f090784;

  public static final int pinfo3 = 0x7f090785;

  public static final int pinfo4 = 0x7f090786;

  public static final int pla_video = 0x7f090787;

  public static final int play_cons = 0x7f090788;

  public static final int playback_recycler = 0x7f090789;

  public static final int pm_weather_home = 0x7f09078a;

  public static final int popu_toolbox = 0x7f09078b;

  public static final int popul_no_cache = 0x7f09078c;

  public static final int popul_no_cache_img = 0x7f09078d;

  public static final int popup_add_bookmark = 0x7f09078e;

  public static final int popup_download = 0x7f09078f;

  public static final int popup_exit = 0x7f090790;

  public static final int popup_exit_img = 0x7f090791;

  public static final int popup_fullscreen = 0x7f090792;

  public static final int popup_history = 0x7f090793;

  public static final int popup_image = 0x7f090794;

  public static final int popup_model = 0x7f090795;

  public static final int popup_model_img = 0x7f090796;

  public static final int popup_noPic = 0x7f090797;

  public static final int popup_noPic_img = 0x7f090798;

  public static final int popup_open_bookmark = 0x7f090799;

  public static final int popup_refresh = 0x7f09079a;

  public static final int popup_setting = 0x7f09079b;

  public static final int popup_share = 0x7f09079c;

  public static final int popup_useragent = 0x7f09079d;

  public static final int popup_webfind = 0x7f09079e;

  public static final int port_cancel = 0x7f09079f;

  public static final int portrait = 0x7f0907a0;

  public static final int portrait_slect = 0x7f0907a1;

  public static final int preview_view = 0x7f0907a2;

  public static final int privacy_protocol_dialog_detail = 0x7f0907a3;

  public static final int privacy_protocol_dialog_exit = 0x7f0907a4;

  public static final int privacy_protocol_dialog_sure = 0x7f0907a5;

  public static final int privacy_user_agreement_cb = 0x7f0907a6;

  public static final int privacy_webview = 0x7f0907a7;

  public static final int problemDialogBg = 0x7f0907a8;

  public static final int product_des = 0x7f0907a9;

  public static final int product_price = 0x7f0907aa;

  public static final int product_subject = 0x7f0907ab;

  public static final int progr = 0x7f0907ac;

  public static final int progr_video = 0x7f0907ad;

  public static final int progress = 0x7f0907ae;

  public static final int progressBar1 = 0x7f0907af;

  public static final int progressBar_bright = 0x7f0907b0;

  public static final int progressBar_volume = 0x7f0907b1;

  public static final int progress_bar = 0x7f0907b2;

  public static final int progress_bar_title = 0x7f0907b3;

  public static final int progress_circular = 0x7f0907b4;

  public static final int progress_fullscreen = 0x7f0907b5;

  public static final int progress_horizontal = 0x7f0907b6;

  public static final int progress_indicator = 0x7f0907b7;

  public static final int promptTV = 0x7f0907b8;

  public static final int pullDownFromTop = 0x7f0907b9;

  public static final int pullFromEnd = 0x7f0907ba;

  public static final int pullFromStart = 0x7f0907bb;

  public static final int pullUpFromBottom = 0x7f0907bc;

  public static final int pull_to_refresh_image = 0x7f0907bd;

  public static final int pull_to_refresh_loadmore_text = 0x7f0907be;

  public static final int pull_to_refresh_progress = 0x7f0907bf;

  public static final int pull_to_refresh_sub_text = 0x7f0907c0;

  public static final int pull_to_refresh_text = 0x7f0907c1;

  public static final int qqicon_log = 0x7f0907c2;

  public static final int quit = 0x7f0907c3;

  public static final int radio = 0x7f0907c4;

  public static final int rate = 0x7f0907c5;

  public static final int ratingbar = 0x7f0907c6;

  public static final int recommend_window = 0x7f0907c7;

  public static final int recycler = 0x7f0907c8;

  public static final int recyclerView_list_home = 0x7f0907c9;

  public static final int recycler_deta = 0x7f0907ca;

  public static final int recycler_view = 0x7f0907cb;

  public static final int recycvler_playback = 0x7f0907cc;

  public static final int refresh_btn = 0x7f0907cd;

  public static final int refresh_layout_swipe = 0x7f0907ce;

  public static final int relativeLayout_fragment_web = 0x7f0907cf;

  public static final int relative_ad_block_dialog_home = 0x7f0907d0;

  public static final int relative_ad_content_home = 0x7f0907d1;

  public static final int relative_ad_description_home = 0x7f0907d2;

  public static final int relative_addbookguide_home = 0x7f0907d3;

  public static final int relative_addbookmark_prompt_home = 0x7f0907d4;

  public static final int relative_agreement_home = 0x7f0907d5;

  public static final int relative_bottom_home = 0x7f0907d6;

  public static final int relative_bottom_user_icon = 0x7f0907d7;

  public static final int relative_bottomview_new_folder = 0x7f0907d8;

  public static final int relative_download_path_home = 0x7f0907d9;

  public static final int relative_editlist_home = 0x7f0907da;

  public static final int relative_fiction_guide_home3 = 0x7f0907db;

  public static final int relative_item_bg = 0x7f0907dc;

  public static final int relative_news_item_big_image = 0x7f0907dd;

  public static final int relative_privacyagreement_home = 0x7f0907de;

  public static final int relative_useragreement_home = 0x7f0907df;

  public static final int relative_video_home = 0x7f0907e0;

  public static final int relative_weather = 0x7f0907e1;

  public static final int relative_xs_settting_colour1 = 0x7f0907e2;

  public static final int relative_xs_settting_colour1_iSelect = 0x7f0907e3;

  public static final int relative_xs_settting_colour2 = 0x7f0907e4;

  public static final int relative_xs_settting_colour2_iSelect = 0x7f0907e5;

  public static final int relative_xs_settting_colour3 = 0x7f0907e6;

  public static final int relative_xs_settting_colour3_iSelect = 0x7f0907e7;

  public static final int relative_xs_settting_colour4 = 0x7f0907e8;

  public static final int relative_xs_settting_colour4_iSelect = 0x7f0907e9;

  public static final int replay_text = 0x7f0907ea;

  public static final int restart_preview = 0x7f0907eb;

  public static final int result_copy = 0x7f0907ec;

  public static final int result_line = 0x7f0907ed;

  public static final int result_search = 0x7f0907ee;

  public static final int result_txt = 0x7f0907ef;

  public static final int retry_btn = 0x7f0907f0;

  public static final int retry_layout = 0x7f0907f1;

  public static final int return_scan_result = 0x7f0907f2;

  public static final int retv = 0x7f0907f3;

  public static final int right = 0x7f0907f4;

  public static final int right_icon = 0x7f0907f5;

  public static final int right_side = 0x7f0907f6;

  public static final int right_tv = 0x7f0907f7;

  public static final int rili_touch_rl = 0x7f0907f8;

  public static final int riqi_home = 0x7f0907f9;

  public static final int riqi_tv_home = 0x7f0907fa;

  public static final int rlSearchbox = 0x7f0907fb;

  public static final int rl_Weather = 0x7f0907fc;

  public static final int rl_adblock_close = 0x7f0907fd;

  public static final int rl_catalogue = 0x7f0907fe;

  public static final int rl_close = 0x7f0907ff;

  public static final int rl_content = 0x7f090800;

  public static final int rl_fiction = 0x7f090801;

  public static final int rl_float = 0x7f090802;

  public static final int rl_history = 0x7f090803;

  public static final int rl_loading = 0x7f090804;

  public static final int rl_menu = 0x7f090805;

  public static final int rl_novel_guide = 0x7f090806;

  public static final int rl_readnovel = 0x7f090807;

  public static final int rl_reduce = 0x7f090808;

  public static final int rl_video_history = 0x7f090809;

  public static final int root = 0x7f09080a;

  public static final int root_mask = 0x7f09080b;

  public static final int rotate = 0x7f09080c;

  public static final int round_rect = 0x7f09080d;

  public static final int rv_adblock_domain = 0x7f09080e;

  public static final int rv_adblock_rule = 0x7f09080f;

  public static final int rv_chapter = 0x7f090810;

  public static final int rv_chapter_list = 0x7f090811;

  public static final int rv_file_list = 0x7f090812;

  public static final int rv_file_path = 0x7f090813;

  public static final int rv_message_list = 0x7f090814;

  public static final int rv_readspeed = 0x7f090815;

  public static final int rv_video_history = 0x7f090816;

  public static final int sale_home = 0x7f090817;

  public static final int sans = 0x7f090818;

  public static final int save_pwd_dialog_rl2 = 0x7f090819;

  public static final int save_pwd_dialog_rl3 = 0x7f09081a;

  public static final int save_pwd_dialog_tv1 = 0x7f09081b;

  public static final int save_pwd_dialog_tv2 = 0x7f09081c;

  public static final int save_pwd_dialog_tv3 = 0x7f09081d;

  public static final int screen = 0x7f09081e;

  public static final int script_domain = 0x7f09081f;

  public static final int script_domain_edittext = 0x7f090820;

  public static final int script_jshtml_edittext = 0x7f090821;

  public static final int script_list = 0x7f090822;

  public static final int script_title = 0x7f090823;

  public static final int script_title_edittext = 0x7f090824;

  public static final int scrollIndicatorDown = 0x7f090825;

  public static final int scrollIndicatorUp = 0x7f090826;

  public static final int scrollView = 0x7f090827;

  public static final int scrollbottom = 0x7f090828;

  public static final int scrollbotton = 0x7f090829;

  public static final int scrollview = 0x7f09082a;

  public static final int search_badge = 0x7f09082b;

  public static final int search_baidu = 0x7f09082c;

  public static final int search_baidu_tv = 0x7f09082d;

  public static final int search_bar = 0x7f09082e;

  public static final int search_book_contents_failed = 0x7f09082f;

  public static final int search_book_contents_succeeded = 0x7f090830;

  public static final int search_button = 0x7f090831;

  public static final int search_cancel = 0x7f090832;

  public static final int search_close_btn = 0x7f090833;

  public static final int search_edit = 0x7f090834;

  public static final int search_edit_alllayout = 0x7f090835;

  public static final int search_edit_frame = 0x7f090836;

  public static final int search_go = 0x7f090837;

  public static final int search_go_btn = 0x7f090838;

  public static final int search_img = 0x7f090839;

  public static final int search_img2 = 0x7f09083a;

  public static final int search_img_relative = 0x7f09083b;

  public static final int search_lay_right = 0x7f09083c;

  public static final int search_lunar = 0x7f09083d;

  public static final int search_mag_icon = 0x7f09083e;

  public static final int search_plate = 0x7f09083f;

  public static final int search_popwindow_converview = 0x7f090840;

  public static final int search_scan = 0x7f090841;

  public static final int search_scan_relative = 0x7f090842;

  public static final int search_sougou = 0x7f090843;

  public static final int search_sougou_tv = 0x7f090844;

  public static final int search_src_text = 0x7f090845;

  public static final int search_tv = 0x7f090846;

  public static final int search_voice_btn = 0x7f090847;

  public static final int seek_auto_read = 0x7f090848;

  public static final int seekbar = 0x7f090849;

  public static final int seekbar_value = 0x7f09084a;

  public static final int select_dialog_listview = 0x7f09084b;

  public static final int sennor = 0x7f09084c;

  public static final int sensor_slect = 0x7f09084d;

  public static final int serif = 0x7f09084e;

  public static final int setbaidu_search = 0x7f09084f;

  public static final int setdefault_tv = 0x7f090850;

  public static final int setsougou_search = 0x7f090851;

  public static final int settingVideoPlayerAutoSwitch = 0x7f090852;

  public static final int settingVideoPlayerSuspendSwitch = 0x7f090853;

  public static final int settingVideoPlayerSwitch = 0x7f090854;

  public static final int setting_autonovel = 0x7f090855;

  public static final int setting_cancellation = 0x7f090856;

  public static final int setting_clearcache = 0x7f090857;

  public static final int setting_config = 0x7f090858;

  public static final int setting_config_tv = 0x7f090859;

  public static final int setting_default = 0x7f09085a;

  public static final int setting_feedback = 0x7f09085b;

  public static final int setting_feedback_tv = 0x7f09085c;

  public static final int setting_fontsize = 0x7f09085d;

  public static final int setting_push = 0x7f09085e;

  public static final int setting_recommend = 0x7f09085f;

  public static final int setting_recommend_tv = 0x7f090860;

  public static final int setting_report = 0x7f090861;

  public static final int setting_restoreWeb = 0x7f090862;

  public static final int setting_script_rl = 0x7f090863;

  public static final int setting_search = 0x7f090864;

  public static final int setting_search_tv = 0x7f090865;

  public static final int setting_shareinfosdk = 0x7f090866;

  public static final int setting_shareinfosdk2 = 0x7f090867;

  public static final int setting_shield_ad_rl = 0x7f090868;

  public static final int setting_shield_ad_tv = 0x7f090869;

  public static final int setting_show_image = 0x7f09086a;

  public static final int setting_ua = 0x7f09086b;

  public static final int setting_ua_tv = 0x7f09086c;

  public static final int setting_version = 0x7f09086d;

  public static final int shapeLoadingView = 0x7f09086e;

  public static final int share = 0x7f09086f;

  public static final int shortcut = 0x7f090870;

  public static final int showCustom = 0x7f090871;

  public static final int showHome = 0x7f090872;

  public static final int showNovelTextSize = 0x7f090873;

  public static final int showTitle = 0x7f090874;

  public static final int show_bottom_menu = 0x7f090875;

  public static final int single_cardview = 0x7f090876;

  public static final int single_img = 0x7f090877;

  public static final int single_imgstv = 0x7f090878;

  public static final int single_item_image = 0x7f090879;

  public static final int single_item_text = 0x7f09087a;

  public static final int single_item_texts = 0x7f09087b;

  public static final int single_item_title = 0x7f09087c;

  public static final int single_layout = 0x7f09087d;

  public static final int single_source = 0x7f09087e;

  public static final int single_time = 0x7f09087f;

  public static final int single_title = 0x7f090880;

  public static final int small_ad = 0x7f090881;

  public static final int small_selector_img = 0x7f090882;

  public static final int small_window_layout = 0x7f090883;

  public static final int sort_sites_total = 0x7f090884;

  public static final int sougou_searchengine = 0x7f090885;

  public static final int sougou_select_img = 0x7f090886;

  public static final int sougouimg_search = 0x7f090887;

  public static final int sound = 0x7f090888;

  public static final int sound_rl = 0x7f090889;

  public static final int space_title_tv = 0x7f09088a;

  public static final int spacer = 0x7f09088b;

  public static final int speed_recyclerView = 0x7f09088c;

  public static final int speed_recyclerView_line1 = 0x7f09088d;

  public static final int speed_recyclerView_rl = 0x7f09088e;

  public static final int spherical_gl_surface_view = 0x7f09088f;

  public static final int spinner = 0x7f090890;

  public static final int splashAdTV = 0x7f090891;

  public static final int splash_end_card_view = 0x7f090892;

  public static final int splash_full_tk_play_card_view = 0x7f090893;

  public static final int splash_play_card_view = 0x7f090894;

  public static final int splash_tk_play_card_view = 0x7f090895;

  public static final int splashcontainer = 0x7f090896;

  public static final int splashcontainerdAdRL = 0x7f090897;

  public static final int split = 0x7f090898;

  public static final int split_action_bar = 0x7f090899;

  public static final int spread = 0x7f09089a;

  public static final int spread_inside = 0x7f09089b;

  public static final int srL_catalogue = 0x7f09089c;

  public static final int src_atop = 0x7f09089d;

  public static final int src_in = 0x7f09089e;

  public static final int src_over = 0x7f09089f;

  public static final int srl_classics_arrow = 0x7f0908a0;

  public static final int srl_classics_progress = 0x7f0908a1;

  public static final int srl_classics_title = 0x7f0908a2;

  public static final int srl_tag = 0x7f0908a3;

  public static final int standard = 0x7f0908a4;

  public static final int start = 0x7f0908a5;

  public static final int start_bottom = 0x7f0908a6;

  public static final int start_layout = 0x7f0908a7;

  public static final int start_layout_bottom = 0x7f0908a8;

  public static final int status_bar_latest_event_content = 0x7f0908a9;

  public static final int store_cancal_button = 0x7f0908aa;

  public static final int store_sure_button = 0x7f0908ab;

  public static final int store_tip_content = 0x7f0908ac;

  public static final int submenuarrow = 0x7f0908ad;

  public static final int submit_area = 0x7f0908ae;

  public static final int success_share_collect_file = 0x7f0908af;

  public static final int sure_no_resource = 0x7f0908b0;

  public static final int surface_container = 0x7f0908b1;

  public static final int surface_view = 0x7f0908b2;

  public static final int swipref = 0x7f0908b3;

  public static final int switchWidget = 0x7f0908b4;

  public static final int switch_language_rbtn = 0x7f0908b5;

  public static final int switch_language_tv = 0x7f0908b6;

  public static final int tabMode = 0x7f0908b7;

  public static final int tab_cons = 0x7f0908b8;

  public static final int tab_count = 0x7f0908b9;

  public static final int tab_view = 0x7f0908ba;

  public static final int tabbar = 0x7f0908bb;

  public static final int tabs = 0x7f0908bc;

  public static final int tag_accessibility_actions = 0x7f0908bd;

  public static final int tag_accessibility_clickable_spans = 0x7f0908be;

  public static final int tag_accessibility_heading = 0x7f0908bf;

  public static final int tag_accessibility_pane_title = 0x7f0908c0;

  public static final int tag_screen_reader_focusable = 0x7f0908c1;

  public static final int tag_transition_group = 0x7f0908c2;

  public static final int tag_unhandled_key_event_manager = 0x7f0908c3;

  public static final int tag_unhandled_key_listeners = 0x7f0908c4;

  public static final int taobao_home = 0x7f0908c5;

  public static final int tel_home_lazy = 0x7f0908c6;

  public static final int tel_icon = 0x7f0908c7;

  public static final int tel_icon_padding = 0x7f0908c8;

  public static final int tel_title = 0x7f0908c9;

  public static final int tel_title_padding = 0x7f0908ca;

  public static final int temp_ad = 0x7f0908cb;

  public static final int text = 0x7f0908cc;

  public static final int text2 = 0x7f0908cd;

  public static final int textSpacerNoButtons = 0x7f0908ce;

  public static final int textSpacerNoTitle = 0x7f0908cf;

  public static final int text_ty = 0x7f0908d0;

  public static final int texture_view = 0x7f0908d1;

  public static final int third_img1 = 0x7f0908d2;

  public static final int third_img2 = 0x7f0908d3;

  public static final int third_img3 = 0x7f0908d4;

  public static final int third_ll = 0x7f0908d5;

  public static final int third_ll2 = 0x7f0908d6;

  public static final int third_source = 0x7f0908d7;

  public static final int third_time = 0x7f0908d8;

  public static final int third_title = 0x7f0908d9;

  public static final int thirdpic_baidu_iv = 0x7f0908da;

  public static final int thumb = 0x7f0908db;

  public static final int time = 0x7f0908dc;

  public static final int time_video_tx = 0x7f0908dd;

  public static final int tipTextView = 0x7f0908de;

  public static final int tip_content = 0x7f0908df;

  public static final int tip_dialog_rl = 0x7f0908e0;

  public static final int tips_background = 0x7f0908e1;

  public static final int title = 0x7f0908e2;

  public static final int titleDividerNoCustom = 0x7f0908e3;

  public static final int title_bar = 0x7f0908e4;

  public static final int title_bigpicture = 0x7f0908e5;

  public static final int title_bottomdialog = 0x7f0908e6;

  public static final int title_bottomdialog1 = 0x7f0908e7;

  public static final int title_confirm = 0x7f0908e8;

  public static final int title_engine = 0x7f0908e9;

  public static final int title_file = 0x7f0908ea;

  public static final int title_icon = 0x7f0908eb;

  public static final int title_lay_input_url = 0x7f0908ec;

  public static final int title_lay_search = 0x7f0908ed;

  public static final int title_lay_website = 0x7f0908ee;

  public static final int title_left_tv = 0x7f0908ef;

  public static final int title_right_cancel_download = 0x7f0908f0;

  public static final int title_right_tv = 0x7f0908f1;

  public static final int title_search = 0x7f0908f2;

  public static final int title_template = 0x7f0908f3;

  public static final int title_title_tv = 0x7f0908f4;

  public static final int title_top_earth_search = 0x7f0908f5;

  public static final int title_top_earth_url = 0x7f0908f6;

  public static final int title_tv_name = 0x7f0908f7;

  public static final int title_tv_name_item = 0x7f0908f8;

  public static final int title_tv_playback = 0x7f0908f9;

  public static final int title_tv_web = 0x7f0908fa;

  public static final int title_video_tx = 0x7f0908fb;

  public static final int title_weather_home = 0x7f0908fc;

  public static final int titlebar = 0x7f0908fd;

  public static final int titleyy = 0x7f0908fe;

  public static final int toast = 0x7f0908ff;

  public static final int toast_img = 0x7f090900;

  public static final int toastlayout = 0x7f090901;

  public static final int today_date = 0x7f090902;

  public static final int today_lunar_date = 0x7f090903;

  public static final int top = 0x7f090904;

  public static final int topPanel = 0x7f090905;

  public static final int top_chose_collect_icon = 0x7f090906;

  public static final int top_chose_collect_layout = 0x7f090907;

  public static final int total = 0x7f090908;

  public static final int tt_appdownloader_action = 0x7f090909;

  public static final int tt_appdownloader_desc = 0x7f09090a;

  public static final int tt_appdownloader_download_progress = 0x7f09090b;

  public static final int tt_appdownloader_download_progress_new = 0x7f09090c;

  public static final int tt_appdownloader_download_size = 0x7f09090d;

  public static final int tt_appdownloader_download_status = 0x7f09090e;

  public static final int tt_appdownloader_download_success = 0x7f09090f;

  public static final int tt_appdownloader_download_success_size = 0x7f090910;

  public static final int tt_appdownloader_download_success_status = 0x7f090911;

  public static final int tt_appdownloader_download_text = 0x7f090912;

  public static final int tt_appdownloader_icon = 0x7f090913;

  public static final int tt_appdownloader_root = 0x7f090914;

  public static final int tt_mediation_gdt_developer_view_logo_tag_key = 0x7f090915;

  public static final int tt_mediation_gdt_developer_view_root_tag_key = 0x7f090916;

  public static final int tt_mediation_gdt_developer_view_tag_key = 0x7f090917;

  public static final int tvAddress = 0x7f090918;

  public static final int tvPmDescription = 0x7f090919;

  public static final int tvPmNumber = 0x7f09091a;

  public static final int tvTemperature = 0x7f09091b;

  public static final int tvWeather = 0x7f09091c;

  public static final int tv_2x_speed = 0x7f09091d;

  public static final int tv_act_setting_red = 0x7f09091e;

  public static final int tv_ad_block_content1 = 0x7f09091f;

  public static final int tv_ad_block_total = 0x7f090920;

  public static final int tv_adblock_count = 0x7f090921;

  public static final int tv_adblock_description2 = 0x7f090922;

  public static final int tv_adblock_domain = 0x7f090923;

  public static final int tv_adblock_title = 0x7f090924;

  public static final int tv_addbookmark_guide = 0x7f090925;

  public static final int tv_addbookmark_title = 0x7f090926;

  public static final int tv_app_detail = 0x7f090927;

  public static final int tv_app_developer = 0x7f090928;

  public static final int tv_app_name = 0x7f090929;

  public static final int tv_app_privacy = 0x7f09092a;

  public static final int tv_app_version = 0x7f09092b;

  public static final int tv_auto_read_exit = 0x7f09092c;

  public static final int tv_back_web = 0x7f09092d;

  public static final int tv_bookmarks_homepage = 0x7f09092e;

  public static final int tv_bottom_full_screen = 0x7f09092f;

  public static final int tv_bottom_image_4g = 0x7f090930;

  public static final int tv_bottom_image_no = 0x7f090931;

  public static final int tv_bottom_no_picture = 0x7f090932;

  public static final int tv_bottom_no_trace = 0x7f090933;

  public static final int tv_bottom_useragent = 0x7f090934;

  public static final int tv_brightness = 0x7f090935;

  public static final int tv_calculate = 0x7f090936;

  public static final int tv_cancel = 0x7f090937;

  public static final int tv_cannelfind = 0x7f090938;

  public static final int tv_catalogure_empty = 0x7f090939;

  public static final int tv_catalogure_fair = 0x7f09093a;

  public static final int tv_chapter = 0x7f09093b;

  public static final int tv_chapter_nav = 0x7f09093c;

  public static final int tv_chapter_nav_title = 0x7f09093d;

  public static final int tv_chapter_sort = 0x7f09093e;

  public static final int tv_chaptes = 0x7f09093f;

  public static final int tv_collect_content = 0x7f090940;

  public static final int tv_collections = 0x7f090941;

  public static final int tv_confirm = 0x7f090942;

  public static final int tv_content = 0x7f090943;

  public static final int tv_convertfair = 0x7f090944;

  public static final int tv_current = 0x7f090945;

  public static final int tv_dayornight = 0x7f090946;

  public static final int tv_default = 0x7f090947;

  public static final int tv_delect_favorite = 0x7f090948;

  public static final int tv_detele = 0x7f090949;

  public static final int tv_domain = 0x7f09094a;

  public static final int tv_download_dialogtitle = 0x7f09094b;

  public static final int tv_download_path = 0x7f09094c;

  public static final int tv_drag = 0x7f09094d;

  public static final int tv_duration = 0x7f09094e;

  public static final int tv_edit_favorite_name = 0x7f09094f;

  public static final int tv_empty = 0x7f090950;

  public static final int tv_favorite_down = 0x7f090951;

  public static final int tv_favorite_up = 0x7f090952;

  public static final int tv_feedback_act_setting_red = 0x7f090953;

  public static final int tv_fiction_amplification = 0x7f090954;

  public static final int tv_fiction_dialog_no = 0x7f090955;

  public static final int tv_fiction_dialog_ok = 0x7f090956;

  public static final int tv_fiction_exit_prompt = 0x7f090957;

  public static final int tv_fiction_item_content = 0x7f090958;

  public static final int tv_fiction_item_title = 0x7f090959;

  public static final int tv_fiction_item_url = 0x7f09095a;

  public static final int tv_fiction_space_ll = 0x7f09095b;

  public static final int tv_fiction_space_ll_three = 0x7f09095c;

  public static final int tv_fiction_space_ll_two = 0x7f09095d;

  public static final int tv_fiction_tableOfContents = 0x7f09095e;

  public static final int tv_fiction_zoomout = 0x7f09095f;

  public static final int tv_file_date = 0x7f090960;

  public static final int tv_file_name = 0x7f090961;

  public static final int tv_file_size = 0x7f090962;

  public static final int tv_find_count = 0x7f090963;

  public static final int tv_give_up = 0x7f090964;

  public static final int tv_goal = 0x7f090965;

  public static final int tv_grade = 0x7f090966;

  public static final int tv_grade_no = 0x7f090967;

  public static final int tv_grade_title = 0x7f090968;

  public static final int tv_is_suspended = 0x7f090969;

  public static final int tv_loading = 0x7f09096a;

  public static final int tv_loading_nav = 0x7f09096b;

  public static final int tv_message = 0x7f09096c;

  public static final int tv_no_image_canle = 0x7f09096d;

  public static final int tv_novel_hide = 0x7f09096e;

  public static final int tv_novel_loading = 0x7f09096f;

  public static final int tv_number_collections = 0x7f090970;

  public static final int tv_oauth_no_content = 0x7f090971;

  public static final int tv_path = 0x7f090972;

  public static final int tv_permission_description = 0x7f090973;

  public static final int tv_permission_title = 0x7f090974;

  public static final int tv_pick = 0x7f090975;

  public static final int tv_privac_line = 0x7f090976;

  public static final int tv_privacyagreement = 0x7f090977;

  public static final int tv_prompt = 0x7f090978;

  public static final int tv_propose = 0x7f090979;

  public static final int tv_ratio = 0x7f09097a;

  public static final int tv_readaloud = 0x7f09097b;

  public static final int tv_review = 0x7f09097c;

  public static final int tv_scenario = 0x7f09097d;

  public static final int tv_shield = 0x7f09097e;

  public static final int tv_sort_chapter = 0x7f09097f;

  public static final int tv_speed = 0x7f090980;

  public static final int tv_speed_hint_end = 0x7f090981;

  public static final int tv_speed_hint_start = 0x7f090982;

  public static final int tv_status = 0x7f090983;

  public static final int tv_survey = 0x7f090984;

  public static final int tv_switch = 0x7f090985;

  public static final int tv_tab_news_data_content = 0x7f090986;

  public static final int tv_tab_title = 0x7f090987;

  public static final int tv_title = 0x7f090988;

  public static final int tv_toolbox = 0x7f090989;

  public static final int tv_updata_dialog_n_up = 0x7f09098a;

  public static final int tv_updata_dialog_title = 0x7f09098b;

  public static final int tv_updata_dialog_version = 0x7f09098c;

  public static final int tv_updata_dialog_y_up = 0x7f09098d;

  public static final int tv_use = 0x7f09098e;

  public static final int tv_use_goal = 0x7f09098f;

  public static final int tv_use_scenario = 0x7f090990;

  public static final int tv_useragreement = 0x7f090991;

  public static final int tv_useragreement_line = 0x7f090992;

  public static final int tv_value = 0x7f090993;

  public static final int tv_video_info = 0x7f090994;

  public static final int tv_volume = 0x7f090995;

  public static final int tv_wd_Interval = 0x7f090996;

  public static final int tv_webfind = 0x7f090997;

  public static final int txtreader_menu_title = 0x7f090998;

  public static final int txtreadr_menu_chapter_next = 0x7f090999;

  public static final int txtreadr_menu_chapter_pre = 0x7f09099a;

  public static final int txtreadr_menu_seekbar = 0x7f09099b;

  public static final int txtreadr_menu_textsetting1 = 0x7f09099c;

  public static final int txtreadr_menu_textsetting1_bold = 0x7f09099d;

  public static final int txtreadr_menu_textsetting2 = 0x7f09099e;

  public static final int txtreadr_menu_textsetting2_cover = 0x7f09099f;

  public static final int txtreadr_menu_textsetting2_shear = 0x7f0909a0;

  public static final int txtreadr_menu_textsetting2_translate = 0x7f0909a1;

  public static final int txtreadr_menu_textsize = 0x7f0909a2;

  public static final int txtreadr_menu_textsize_add = 0x7f0909a3;

  public static final int txtreadr_menu_textsize_del = 0x7f0909a4;

  public static final int ua_name = 0x7f0909a5;

  public static final int uesrcentre_back = 0x7f0909a6;

  public static final int uesrcentre_login = 0x7f0909a7;

  public static final int uesrcentre_login_img = 0x7f0909a8;

  public static final int uesrcentre_login_name = 0x7f0909a9;

  public static final int unchecked = 0x7f0909aa;

  public static final int uniform = 0x7f0909ab;

  public static final int up = 0x7f0909ac;

  public static final int updata_dialog_bt = 0x7f0909ad;

  public static final int updata_dialog_tx = 0x7f0909ae;

  public static final int updata_dialog_version = 0x7f0909af;

  public static final int updata_loading_layout = 0x7f0909b0;

  public static final int updata_loading_progress = 0x7f0909b1;

  public static final int uploadNovelError = 0x7f0909b2;

  public static final int upload_paizhao_file = 0x7f0909b3;

  public static final int upload_xaingce_file = 0x7f0909b4;

  public static final int upush_notification1 = 0x7f0909b5;

  public static final int upush_notification2 = 0x7f0909b6;

  public static final int url_video_image = 0x7f0909b7;

  public static final int useLogo = 0x7f0909b8;

  public static final int user_agree_linearlayout = 0x7f0909b9;

  public static final int usercentre_login_progress = 0x7f0909ba;

  public static final int usercentre_logined = 0x7f0909bb;

  public static final int usercentre_progress = 0x7f0909bc;

  public static final int usercentre_qq = 0x7f0909bd;

  public static final int usercentre_weixin = 0x7f0909be;

  public static final int v_dot = 0x7f0909bf;

  public static final int vertical = 0x7f0909c0;

  public static final int vi = 0x7f0909c1;

  public static final int videoTotalControl = 0x7f0909c2;

  public static final int video_bottom_play_icon = 0x7f0909c3;

  public static final int video_bottom_play_music_ic = 0x7f0909c4;

  public static final int video_container = 0x7f0909c5;

  public static final int video_cover = 0x7f0909c6;

  public static final int video_current_time = 0x7f0909c7;

  public static final int video_decoder_gl_surface_view = 0x7f0909c8;

  public static final int video_game_notice = 0x7f0909c9;

  public static final int video_guide = 0x7f0909ca;

  public static final int video_item = 0x7f0909cb;

  public static final int video_iv_close = 0x7f0909cc;

  public static final int video_iv_close_rl = 0x7f0909cd;

  public static final int video_night_cons = 0x7f0909ce;

  public static final int video_no_net_click_tv_top = 0x7f0909cf;

  public static final int video_quality_wrapper_area = 0x7f0909d0;

  public static final int video_rm = 0x7f0909d1;

  public static final int video_setup_ratia = 0x7f0909d2;

  public static final int video_size_class_five = 0x7f0909d3;

  public static final int video_size_class_four = 0x7f0909d4;

  public static final int video_size_class_one = 0x7f0909d5;

  public static final int video_size_class_three = 0x7f0909d6;

  public static final int video_size_class_two = 0x7f0909d7;

  public static final int video_speed_one = 0x7f0909d8;

  public static final int video_speed_three = 0x7f0909d9;

  public static final int video_speed_two = 0x7f0909da;

  public static final int video_start_loading_back = 0x7f0909db;

  public static final int video_stretch_default = 0x7f0909dc;

  public static final int video_stretch_fitfullscreen = 0x7f0909dd;

  public static final int video_stretch_fullscreen = 0x7f0909de;

  public static final int video_title = 0x7f0909df;

  public static final int video_vi = 0x7f0909e0;

  public static final int video_view = 0x7f0909e1;

  public static final int viewFileDateAndSize = 0x7f0909e2;

  public static final int view_bottom = 0x7f0909e3;

  public static final int view_hor = 0x7f0909e4;

  public static final int view_hover = 0x7f0909e5;

  public static final int view_reporter = 0x7f0909e6;

  public static final int view_s = 0x7f0909e7;

  public static final int view_stub_action_bar = 0x7f0909e8;

  public static final int view_stub_action_bar_landscape = 0x7f0909e9;

  public static final int view_ver = 0x7f0909ea;

  public static final int viewfinder_view = 0x7f0909eb;

  public static final int visible_removing_fragment_view_tag = 0x7f0909ec;

  public static final int volume = 0x7f0909ed;

  public static final int volume_control = 0x7f0909ee;

  public static final int volume_image_tip = 0x7f0909ef;

  public static final int volume_progressbar = 0x7f0909f0;

  public static final int volume_rl = 0x7f0909f1;

  public static final int vvvv = 0x7f0909f2;

  public static final int web_error_layout = 0x7f0909f3;

  public static final int web_error_view = 0x7f0909f4;

  public static final int web_translate_button = 0x7f0909f5;

  public static final int web_translate_icon = 0x7f0909f6;

  public static final int web_view = 0x7f0909f7;

  public static final int weblink_name = 0x7f0909f8;

  public static final int website_cancel = 0x7f0909f9;

  public static final int website_edit = 0x7f0909fa;

  public static final int website_edit_rl = 0x7f0909fb;

  public static final int website_lay_right = 0x7f0909fc;

  public static final int website_refresh = 0x7f0909fd;

  public static final int website_search = 0x7f0909fe;

  public static final int website_top_earth = 0x7f0909ff;

  public static final int website_url_lay_right = 0x7f090a00;

  public static final int webview = 0x7f090a01;

  public static final int webview_deta = 0x7f090a02;

  public static final int webview_fg = 0x7f090a03;

  public static final int webview_popu_lay_backgroundopen = 0x7f090a04;

  public static final int webview_popu_lay_cancle = 0x7f090a05;

  public static final int webview_popu_lay_down = 0x7f090a06;

  public static final int webview_popu_lay_newopen = 0x7f090a07;

  public static final int webview_popu_lay_qr_code = 0x7f090a08;

  public static final int webview_popu_lay_shiled_ad = 0x7f090a09;

  public static final int webview_wrapper = 0x7f090a0a;

  public static final int weixinicon_log = 0x7f090a0b;

  public static final int wendu_weather_home = 0x7f090a0c;

  public static final int when_playing = 0x7f090a0d;

  public static final int withText = 0x7f090a0e;

  public static final int wrap = 0x7f090a0f;

  public static final int wrap_content = 0x7f090a10;

  public static final int xiangce_upload = 0x7f090a11;

  public static final int xlistview_header_arrow = 0x7f090a12;

  public static final int xlistview_header_progressbar = 0x7f090a13;

  public static final int xlistview_header_time = 0x7f090a14;

  public static final int zoom = 0x7f090a15;

  private R$id() {}
}
