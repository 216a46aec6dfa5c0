/*
 * Gives each view name and layout-value name a fixed int, so Android code can pass a name rather
 * than a raw number to APIs such as View.findViewById and View.setId, or compare it with
 * View.getId. The class holds no mutable state. Its only members are public static final int
 * fields, and the private constructor at the end keeps it from being instantiated, so every read
 * is a static field access. Names run in ASCII order and values rise with that order. Capital
 * letters sort before the underscore, digits sort before both, lowercase letters sort after the
 * underscore, and a name always comes before any longer name it is a prefix of.
 */
package com.ld.errorlibrary;

/**
 * The class is final, so no subclass can add ids or hide these ones, and the type acts only as a
 * holder of constants. Each field is a static final int with a literal initializer, which makes it
 * a compile-time constant. Java copies the number into every class that reads it, so such a class
 * keeps the old number until it is recompiled. Because these are constant expressions, they can
 * also serve as case labels in a switch on a view id.
 */
public final class R$id {
	/**
	 * This field and the next sit ahead of the sorted run, but the value is not out of place.
	 * 2131296849 falls exactly between error_data_img (2131296848) and error_img (2131296850),
	 * which is the slot this name takes in ASCII order. Java gives each field the literal written
	 * here, so moving the line changes no number.
	 */
	public static final int error_dialog_title_layout = 2131296849;
	/**
	 * 2131298051 sits one below never (2131298052) and above name_video_tx (2131298043). That
	 * matches name order, because "net" sorts before "nev", which sorts before "new". Any code
	 * that compares ids by size sees this field where its name places it, not where the line
	 * stands.
	 */
	public static final int net_dialog_cover_view = 2131298051;

	/**
	 * These four consecutive values, 2131296257 to 2131296260, are the lowest in the class. Names
	 * that begin with a capital sort before every lowercase-initial name. That is why this group
	 * and FixedBehind through Translate come before accessibility_action_clickable_span.
	 */
	public static final int BaseQuickAdapter_databinding_support = 2131296257;
	public static final int BaseQuickAdapter_dragging_support = 2131296258;
	public static final int BaseQuickAdapter_swiping_support = 2131296259;
	public static final int BaseQuickAdapter_viewholder_support = 2131296260;
	/**
	 * FixedBehind is 2131296264 and FixedFront is 2131296265, ordered by their fifth letters, 'B'
	 * (66) before 'F' (70). Their neighbours in value come from the sort, not from any link
	 * between the names.
	 */
	public static final int FixedBehind = 2131296264;
	public static final int FixedFront = 2131296265;
	public static final int MatchLayout = 2131296267;
	public static final int Scale = 2131296272;
	/**
	 * Translate, at 2131296273, is the last name that starts with a capital letter. Every
	 * lowercase-initial field below holds a larger value, starting with
	 * accessibility_action_clickable_span at 2131296275.
	 */
	public static final int Translate = 2131296273;
	public static final int accessibility_action_clickable_span = 2131296275;
	/**
	 * The 32 fields accessibility_custom_action_0 through _31 take the unbroken range 2131296276
	 * to 2131296307. They are ordered as strings, not as numbers. A test of 2131296276 <= id <=
	 * 2131296307 therefore matches exactly these fields, but adding an index to _0 does not find
	 * the field with that suffix.
	 */
	public static final int accessibility_custom_action_0 = 2131296276;
	public static final int accessibility_custom_action_1 = 2131296277;
	/**
	 * _10 takes 2131296278, right after _1 (2131296277), because the string "10" sorts before "2".
	 * Worked example: accessibility_custom_action_0 + 2 gives 2131296278, which is _10, not _2.
	 */
	public static final int accessibility_custom_action_10 = 2131296278;
	public static final int accessibility_custom_action_11 = 2131296279;
	public static final int accessibility_custom_action_12 = 2131296280;
	public static final int accessibility_custom_action_13 = 2131296281;
	public static final int accessibility_custom_action_14 = 2131296282;
	public static final int accessibility_custom_action_15 = 2131296283;
	public static final int accessibility_custom_action_16 = 2131296284;
	public static final int accessibility_custom_action_17 = 2131296285;
	public static final int accessibility_custom_action_18 = 2131296286;
	public static final int accessibility_custom_action_19 = 2131296287;
	/**
	 * _2 is 2131296288, which is _0 + 12. Between them sit _1 and the ten names _10 to _19. Code
	 * that maps an action index to its id needs an explicit table rather than arithmetic.
	 */
	public static final int accessibility_custom_action_2 = 2131296288;
	public static final int accessibility_custom_action_20 = 2131296289;
	public static final int accessibility_custom_action_21 = 2131296290;
	public static final int accessibility_custom_action_22 = 2131296291;
	public static final int accessibility_custom_action_23 = 2131296292;
	public static final int accessibility_custom_action_24 = 2131296293;
	public static final int accessibility_custom_action_25 = 2131296294;
	public static final int accessibility_custom_action_26 = 2131296295;
	public static final int accessibility_custom_action_27 = 2131296296;
	public static final int accessibility_custom_action_28 = 2131296297;
	public static final int accessibility_custom_action_29 = 2131296298;
	public static final int accessibility_custom_action_3 = 2131296299;
	/**
	 * _30 (2131296300) and _31 (2131296301) come right after _3 and before _4 (2131296302), for
	 * the same string-order reason as _10 to _19 after _1.
	 */
	public static final int accessibility_custom_action_30 = 2131296300;
	public static final int accessibility_custom_action_31 = 2131296301;
	public static final int accessibility_custom_action_4 = 2131296302;
	public static final int accessibility_custom_action_5 = 2131296303;
	public static final int accessibility_custom_action_6 = 2131296304;
	public static final int accessibility_custom_action_7 = 2131296305;
	public static final int accessibility_custom_action_8 = 2131296306;
	/**
	 * _9, at 2131296307, is the highest of the 32 custom-action ids, even though _31 has the
	 * largest number in its name.
	 */
	public static final int accessibility_custom_action_9 = 2131296307;
	/**
	 * action0 through actions fill 2131296308 to 2131296326 with no value skipped: 19 fields on 19
	 * consecutive ints. action0 comes before action_bar because the digit '0' (48) sorts below the
	 * underscore (95).
	 */
	public static final int action0 = 2131296308;
	public static final int action_bar = 2131296309;
	public static final int action_bar_activity_content = 2131296310;
	public static final int action_bar_container = 2131296311;
	public static final int action_bar_root = 2131296312;
	public static final int action_bar_spinner = 2131296313;
	public static final int action_bar_subtitle = 2131296314;
	public static final int action_bar_title = 2131296315;
	public static final int action_container = 2131296316;
	public static final int action_context_bar = 2131296317;
	public static final int action_divider = 2131296318;
	public static final int action_image = 2131296319;
	public static final int action_menu_divider = 2131296320;
	/**
	 * action_menu_divider (2131296320) comes before action_menu_presenter (2131296321) and
	 * action_mode_bar (2131296322). The letter after "action_me" versus "action_mo" decides it:
	 * 'e' sorts below 'o'.
	 */
	public static final int action_menu_presenter = 2131296321;
	public static final int action_mode_bar = 2131296322;
	public static final int action_mode_bar_stub = 2131296323;
	public static final int action_mode_close_button = 2131296324;
	public static final int action_text = 2131296325;
	/**
	 * actions (2131296326) follows action_text (2131296325) because the underscore (95) sorts
	 * below 's' (115). Every "action_" name therefore comes before the plain plural.
	 */
	public static final int actions = 2131296326;
	/**
	 * The three cancellation ids are 2131296330, 2131296331 and 2131296332, in the order continue,
	 * next, tv. Values follow the suffix spelling, so nothing about screen order or button role
	 * can be read from which id is smaller.
	 */
	public static final int activity_cancellation_continue = 2131296330;
	public static final int activity_cancellation_next = 2131296331;
	public static final int activity_cancellation_tv = 2131296332;
	public static final int activity_chooser_view_content = 2131296357;
	/**
	 * The nine download_detail ids run from 2131296372 to 2131296380. The names top_rg, top_rg_ll
	 * and top_size_rg come in that order: a prefix sorts before its extension, and "rg" sorts
	 * before "size" because 'r' is below 's'.
	 */
	public static final int activity_download_detail_iv = 2131296372;
	public static final int activity_download_detail_line1 = 2131296373;
	public static final int activity_download_detail_line2 = 2131296374;
	public static final int activity_download_detail_recyclerView = 2131296375;
	public static final int activity_download_detail_top_data_rb = 2131296376;
	public static final int activity_download_detail_top_name_rb = 2131296377;
	public static final int activity_download_detail_top_rg = 2131296378;
	public static final int activity_download_detail_top_rg_ll = 2131296379;
	public static final int activity_download_detail_top_size_rg = 2131296380;
	/**
	 * The manager group continues directly at 2131296381 to 2131296384 after detail's last value,
	 * 2131296380, since "detail" sorts below "manager". All thirteen activity_download_ ids
	 * together fill 2131296372 to 2131296384.
	 */
	public static final int activity_download_manager_downloaded = 2131296381;
	public static final int activity_download_manager_downloading = 2131296382;
	public static final int activity_download_manager_file_manager = 2131296383;
	public static final int activity_download_manager_rg = 2131296384;
	/**
	 * The five edit_photo ids run from 2131296391 to 2131296395. choice_all comes first because
	 * 'c' sorts below 'r', and rl1 to rl4 follow in digit order, which is safe here only because
	 * each suffix is a single digit.
	 */
	public static final int activity_edit_photo_choice_all = 2131296391;
	public static final int activity_edit_photo_rl1 = 2131296392;
	public static final int activity_edit_photo_rl2 = 2131296393;
	public static final int activity_edit_photo_rl3 = 2131296394;
	public static final int activity_edit_photo_rl4 = 2131296395;
	/**
	 * The fourteen hwtxtplay ids run from 2131296403 to 2131296416. Clipboar comes before bottom
	 * because the capital 'C' (67) sorts below the lowercase 'b' (98), and Clipboar precedes
	 * Clipboar_click because it is that name's prefix.
	 */
	public static final int activity_hwtxtplay_Clipboar = 2131296403;
	public static final int activity_hwtxtplay_Clipboar_click = 2131296404;
	public static final int activity_hwtxtplay_bottom = 2131296405;
	public static final int activity_hwtxtplay_chapter_menutext = 2131296406;
	public static final int activity_hwtxtplay_chapter_msg = 2131296407;
	public static final int activity_hwtxtplay_chaptername = 2131296408;
	public static final int activity_hwtxtplay_cover = 2131296409;
	public static final int activity_hwtxtplay_menu_bottom = 2131296410;
	public static final int activity_hwtxtplay_menu_top = 2131296411;
	public static final int activity_hwtxtplay_progress_text = 2131296412;
	public static final int activity_hwtxtplay_readerView = 2131296413;
	public static final int activity_hwtxtplay_selected_text = 2131296414;
	public static final int activity_hwtxtplay_setting_text = 2131296415;
	public static final int activity_hwtxtplay_top = 2131296416;
	/**
	 * The three chapter list ids are 2131296448, 2131296449 and 2131296450, in the order index,
	 * progress, title.
	 */
	public static final int adapter_chapterlist_index = 2131296448;
	public static final int adapter_chapterlist_progress = 2131296449;
	public static final int adapter_chapterlist_title = 2131296450;
	public static final int add = 2131296451;
	public static final int agreement_page_headlayout = 2131296460;
	public static final int alertTitle = 2131296461;
	public static final int allagreement_webview = 2131296465;
	public static final int always = 2131296467;
	/**
	 * cancel (2131296480) sorts below ok (2131296481). A smaller id here says nothing about which
	 * control the code treats as positive or negative.
	 */
	public static final int ask_open_book_cancel = 2131296480;
	public static final int ask_open_book_ok = 2131296481;
	public static final int async = 2131296482;
	public static final int aut_name = 2131296483;
	public static final int auto = 2131296484;
	/**
	 * Four names that share the stem "back" take 2131296487 to 2131296490 in the order back,
	 * backLay, back_tiny, backtotop. That follows from 'L' (76) < '_' (95) < 't' (116) in the
	 * fifth character.
	 */
	public static final int back = 2131296487;
	public static final int backLay = 2131296488;
	public static final int back_tiny = 2131296489;
	public static final int backtotop = 2131296490;
	public static final int banner_full_tk_card_view = 2131296494;
	public static final int battery_level = 2131296498;
	public static final int battery_time_layout = 2131296499;
	/**
	 * The beauty ids come in pairs where each name_quantity field is its base plus one: diancai
	 * 2131296501 and diancai_quantity 2131296502, then dianzan 2131296503 and dianzan_quantity
	 * 2131296504.
	 */
	public static final int beauty_diancai = 2131296501;
	public static final int beauty_diancai_quantity = 2131296502;
	public static final int beauty_dianzan = 2131296503;
	public static final int beauty_dianzan_quantity = 2131296504;
	public static final int beauty_ima = 2131296505;
	public static final int blocking = 2131296511;
	public static final int bold = 2131296512;
	public static final int bottom = 2131296514;
	/**
	 * bottom_progress (2131296520), bottom_seek_progress (2131296521) and brightness_progressbar
	 * (2131296522) are adjacent only through the sort. Their values reflect no grouping in the
	 * names.
	 */
	public static final int bottom_progress = 2131296520;
	public static final int bottom_seek_progress = 2131296521;
	public static final int brightness_progressbar = 2131296522;
	public static final int browserp_relat = 2131296523;
	public static final int btn_action = 2131296524;
	public static final int btn_ad_blocking_close = 2131296525;
	public static final int btn_ad_blocking_shape = 2131296526;
	public static final int btn_advice = 2131296527;
	/**
	 * btn_can_login_cancel (2131296528) and btn_can_login_sure (2131296529) come before btn_cancel
	 * (2131296530). After "btn_can" the underscore (95) sorts below 'c' (99).
	 */
	public static final int btn_can_login_cancel = 2131296528;
	public static final int btn_can_login_sure = 2131296529;
	public static final int btn_cancel = 2131296530;
	public static final int btn_copy_download_url = 2131296533;
	/**
	 * The two filename ids are 2131296534 and 2131296535. The name btn_download_filename_cancal
	 * must be used exactly as spelled, because a constant named btn_download_filename_cancel would
	 * be a different identifier.
	 */
	public static final int btn_download_filename_cancal = 2131296534;
	public static final int btn_download_filename_exit = 2131296535;
	/**
	 * find_down (2131296537) sorts below find_up (2131296538). tv_favorite_down and tv_favorite_up
	 * repeat that down-then-up order further on.
	 */
	public static final int btn_find_down = 2131296537;
	public static final int btn_find_up = 2131296538;
	public static final int btn_ok = 2131296541;
	public static final int btn_sure = 2131296544;
	public static final int btn_unrar = 2131296545;
	/**
	 * button1 (2131296548), button2 (2131296549), buttonPanel (2131296550) and button_guide_iknow
	 * (2131296552) show all three classes of the seventh character in order: digit, then capital,
	 * then underscore.
	 */
	public static final int button1 = 2131296548;
	public static final int button2 = 2131296549;
	public static final int buttonPanel = 2131296550;
	public static final int button_guide_iknow = 2131296552;
	public static final int cancel_action = 2131296553;
	public static final int cancel_close = 2131296554;
	public static final int cancel_tv = 2131296556;
	public static final int cancel_upload = 2131296557;
	public static final int card_layout = 2131296559;
	public static final int card_re = 2131296560;
	public static final int chapter_name = 2131296566;
	public static final int chapter_progress = 2131296567;
	public static final int checkbox = 2131296568;
	/**
	 * checked is 2131296570, while unchecked sits far off at 2131298730, because ids follow
	 * full-name order. Names that belong together can hold values that are nowhere near each
	 * other.
	 */
	public static final int checked = 2131296570;
	public static final int chronometer = 2131296584;
	public static final int chuanshanjia = 2131296585;
	public static final int chuanshanjia_b = 2131296586;
	/**
	 * The day options take 2131296589, 2131296590 and 2131296591 in the order ninety, seven,
	 * thirty, because the order is alphabetical. Walking the ids upward yields 90, 7, 30 as the
	 * numbers in the names, so any ordering by day count must be coded explicitly.
	 */
	public static final int cl_chose_ninety_day = 2131296589;
	public static final int cl_chose_seven_day = 2131296590;
	public static final int cl_chose_thirty_day = 2131296591;
	public static final int cl_top_layout = 2131296592;
	public static final int clarity = 2131296593;
	public static final int closeHintView = 2131296602;
	/**
	 * config_landscape, config_portrait and config_sennor are 2131296623, 2131296624 and
	 * 2131296625. The names landscape_slect, portrait_slect and sensor_slect, which share words
	 * with them, land at 2131297863, 2131298209 and 2131298381.
	 */
	public static final int config_landscape = 2131296623;
	public static final int config_portrait = 2131296624;
	public static final int config_sennor = 2131296625;
	public static final int confirm_tv = 2131296627;
	public static final int cons_refresh = 2131296628;
	public static final int constra_news = 2131296629;
	/**
	 * content (2131296632), contentPanel (2131296633), content_layout (2131296634), content_status
	 * (2131296635) and content_text (2131296636) are consecutive. The capital 'P' sorts before the
	 * underscore, so contentPanel comes second.
	 */
	public static final int content = 2131296632;
	public static final int contentPanel = 2131296633;
	public static final int content_layout = 2131296634;
	public static final int content_status = 2131296635;
	public static final int content_text = 2131296636;
	public static final int current = 2131296639;
	public static final int custom = 2131296640;
	public static final int customPanel = 2131296641;
	public static final int dailog_download_title_rl = 2131296678;
	public static final int dash_line = 2131296679;
	public static final int decor_content_parent = 2131296683;
	public static final int default_activity_button = 2131296684;
	public static final int delete_tv = 2131296691;
	public static final int desc = 2131296692;
	public static final int deta_cons = 2131296693;
	public static final int deta_load = 2131296694;
	public static final int deta_thim_tv = 2131296695;
	public static final int deta_title_text = 2131296696;
	/**
	 * The five dialog_about_cancellation ids run from 2131296697 to 2131296701. The suffix konwn
	 * sorts between close_iv and second_ll and is used as spelled.
	 */
	public static final int dialog_about_cancellation_close_iv = 2131296697;
	public static final int dialog_about_cancellation_konwn = 2131296698;
	public static final int dialog_about_cancellation_second_ll = 2131296699;
	public static final int dialog_about_cancellation_second_tv = 2131296700;
	public static final int dialog_about_cancellation_tv = 2131296701;
	public static final int dialog_bottom_replace_useagent_tv = 2131296711;
	public static final int dialog_button = 2131296712;
	public static final int dialog_download_app_tv1 = 2131296714;
	public static final int dialog_download_content_rl = 2131296716;
	public static final int dialog_exit_app_bt_clear_ll = 2131296731;
	public static final int dialog_loading_view = 2131296753;
	/**
	 * dialog_replace_ua_bt_sure, bt_unshow and web_line are 2131296760, 2131296761 and 2131296762.
	 * dialog_bottom_replace_useagent_tv is 2131296711, far from them, because its name begins with
	 * "dialog_b".
	 */
	public static final int dialog_replace_ua_bt_sure = 2131296760;
	public static final int dialog_replace_ua_bt_unshow = 2131296761;
	public static final int dialog_replace_ua_web_line = 2131296762;
	/**
	 * bt (2131296764), bt_exit (2131296765) and bt_sure_continue (2131296766) follow the rule that
	 * a prefix comes before its extensions, then alphabetical order among the extensions.
	 */
	public static final int dialog_request_permission_bt = 2131296764;
	public static final int dialog_request_permission_bt_exit = 2131296765;
	public static final int dialog_request_permission_bt_sure_continue = 2131296766;
	public static final int dialog_request_permission_content2 = 2131296769;
	public static final int dialog_request_permission_iv2 = 2131296771;
	public static final int dialog_request_permission_iv3 = 2131296772;
	public static final int dialog_request_permission_line = 2131296773;
	public static final int dialog_request_permission_line2 = 2131296774;
	/**
	 * divideLine_s, divideLine_third and divideLine_video are 2131296814, 2131296815 and
	 * 2131296816. The capital 'L' inside the name only affects ordering against other names that
	 * start with "divide".
	 */
	public static final int divideLine_s = 2131296814;
	public static final int divideLine_third = 2131296815;
	public static final int divideLine_video = 2131296816;
	public static final int down_text = 2131296818;
	/**
	 * The four download progress dialog ids, iv_bg, iv_close, tv1 and tv2, are the consecutive
	 * values 2131296819 to 2131296822.
	 */
	public static final int download_dialog_show_progress_iv_bg = 2131296819;
	public static final int download_dialog_show_progress_iv_close = 2131296820;
	public static final int download_dialog_show_progress_tv1 = 2131296821;
	public static final int download_dialog_show_progress_tv2 = 2131296822;
	public static final int download_manger_relativelayout = 2131296823;
	public static final int download_no_task_iv = 2131296824;
	public static final int download_no_task_rl = 2131296825;
	public static final int download_showdetails_kindsof_type = 2131296827;
	/**
	 * All downloaded_ ids (2131296828 to 2131296831) come before the downloading_ ids (2131296832
	 * and 2131296833), because 'e' sorts below 'i' at the ninth letter.
	 */
	public static final int downloaded_file_manager = 2131296828;
	public static final int downloaded_file_manager_recyclerview = 2131296829;
	public static final int downloaded_listView = 2131296830;
	public static final int downloaded_relativeLayout = 2131296831;
	public static final int downloading_listView = 2131296832;
	public static final int downloading_relativeLayout = 2131296833;
	/**
	 * duration_image_tip and duration_progressbar (2131296835, 2131296836) have the same suffixes
	 * as volume_image_tip and volume_progressbar (2131298799, 2131298800). In each pair the
	 * progressbar id is one above the image_tip id.
	 */
	public static final int duration_image_tip = 2131296835;
	public static final int duration_progressbar = 2131296836;
	public static final int ed_propose = 2131296837;
	public static final int edit_download_filename = 2131296838;
	public static final int edit_query = 2131296839;
	public static final int end = 2131296842;
	public static final int end_padder = 2131296843;
	public static final int ensure_close = 2131296844;
	/**
	 * error_close through error_wifi_switch, together with error_dialog_title_layout near the top,
	 * fill 2131296845 to 2131296856: twelve fields on twelve consecutive values. A test on that
	 * range also matches the dialog title field even though it is declared apart.
	 */
	public static final int error_close = 2131296845;
	public static final int error_connection_ll = 2131296846;
	public static final int error_connection_switch = 2131296847;
	public static final int error_data_img = 2131296848;
	public static final int error_img = 2131296850;
	public static final int error_line = 2131296851;
	public static final int error_refresh = 2131296852;
	public static final int error_refresh_img = 2131296853;
	public static final int error_str = 2131296854;
	public static final int error_wifi_img = 2131296855;
	public static final int error_wifi_switch = 2131296856;
	public static final int et_find = 2131296857;
	public static final int et_input_password = 2131296858;
	/**
	 * The 48 exo_ fields, from exo_ad_overlay to exo_vr, fill 2131296860 to 2131296907 with no
	 * value skipped. A single range test can tell whether an id belongs to this group.
	 */
	public static final int exo_ad_overlay = 2131296860;
	public static final int exo_artwork = 2131296861;
	public static final int exo_basic_controls = 2131296862;
	public static final int exo_bottom_bar = 2131296863;
	public static final int exo_buffering = 2131296864;
	public static final int exo_center_view = 2131296865;
	public static final int exo_center_view_background = 2131296866;
	public static final int exo_check = 2131296867;
	public static final int exo_content_frame = 2131296868;
	public static final int exo_controller = 2131296869;
	public static final int exo_controller_placeholder = 2131296870;
	public static final int exo_duration = 2131296871;
	public static final int exo_embedded_transport_controls = 2131296872;
	public static final int exo_error_message = 2131296873;
	public static final int exo_extra_controls = 2131296874;
	public static final int exo_extra_controls_scroll_view = 2131296875;
	/**
	 * exo_ffwd (2131296876) is followed by exo_ffwd_with_amount (2131296877), and exo_rew
	 * (2131296894) by exo_rew_with_amount (2131296895). In both pairs the longer name holds the
	 * base value plus one.
	 */
	public static final int exo_ffwd = 2131296876;
	public static final int exo_ffwd_with_amount = 2131296877;
	public static final int exo_fullscreen = 2131296878;
	public static final int exo_icon = 2131296879;
	public static final int exo_main_text = 2131296880;
	public static final int exo_minimal_controls = 2131296881;
	public static final int exo_next = 2131296882;
	public static final int exo_overflow_hide = 2131296883;
	public static final int exo_overflow_show = 2131296884;
	public static final int exo_overlay = 2131296885;
	/**
	 * exo_pause (2131296886), exo_play (2131296887) and exo_play_pause (2131296888) are three
	 * separate ids. A handler that acts on one of them does not receive clicks for the others.
	 */
	public static final int exo_pause = 2131296886;
	public static final int exo_play = 2131296887;
	public static final int exo_play_pause = 2131296888;
	public static final int exo_position = 2131296889;
	public static final int exo_prev = 2131296890;
	public static final int exo_progress = 2131296891;
	public static final int exo_progress_placeholder = 2131296892;
	public static final int exo_repeat_toggle = 2131296893;
	public static final int exo_rew = 2131296894;
	public static final int exo_rew_with_amount = 2131296895;
	public static final int exo_settings = 2131296896;
	public static final int exo_settings_listview = 2131296897;
	public static final int exo_shuffle = 2131296898;
	public static final int exo_shutter = 2131296899;
	public static final int exo_sub_text = 2131296900;
	/**
	 * exo_subtitle (2131296901) and exo_subtitles (2131296902) differ only by a final 's' but are
	 * different numbers. Choosing the wrong one compiles cleanly and matches a different view.
	 */
	public static final int exo_subtitle = 2131296901;
	public static final int exo_subtitles = 2131296902;
	public static final int exo_text = 2131296903;
	public static final int exo_time = 2131296904;
	public static final int exo_time_interpunct = 2131296905;
	public static final int exo_track_selection_view = 2131296906;
	public static final int exo_vr = 2131296907;
	/**
	 * expand_activities_button (2131296908) continues directly after exo_vr (2131296907), because
	 * "exo" sorts below "exp".
	 */
	public static final int expand_activities_button = 2131296908;
	public static final int expanded_menu = 2131296909;
	/**
	 * The six express_ad ids run from 2131296911 to 2131296916. container precedes container_line,
	 * and juhe_co precedes juhe_container_line, because each is a prefix of the next.
	 */
	public static final int express_ad_container = 2131296911;
	public static final int express_ad_container_line = 2131296912;
	public static final int express_ad_iv = 2131296913;
	public static final int express_ad_juhe_co = 2131296914;
	public static final int express_ad_juhe_container_line = 2131296915;
	public static final int express_ad_title = 2131296916;
	public static final int fiction_ad_container = 2131296917;
	public static final int fiction_name = 2131296920;
	public static final int fill = 2131296924;
	public static final int fit = 2131296927;
	/**
	 * The lowercase fixed_ fields start at 2131296930, while FixedBehind and FixedFront sit at
	 * 2131296264 and 2131296265. Case alone separates them by hundreds of values.
	 */
	public static final int fixed_checkbox_split_line_three = 2131296930;
	public static final int fixed_checkbox_split_line_two = 2131296931;
	public static final int fixed_height = 2131296937;
	public static final int fixed_tip_no_resource = 2131296946;
	public static final int fixed_txt_icon = 2131296950;
	public static final int fixed_width = 2131296952;
	public static final int fixed_xml_title = 2131296953;
	public static final int forever = 2131296981;
	public static final int fram = 2131296996;
	public static final int frame = 2131296997;
	public static final int fullscreen = 2131297001;
	/**
	 * View.setTag(int, Object) throws IllegalArgumentException for a key whose value shifted right
	 * by 24 bits is below 2. For 2131297008 that shift gives 127, so the field is accepted there
	 * as a tag key.
	 */
	public static final int glide_custom_view_target_tag = 2131297008;
	public static final int gone = 2131297010;
	public static final int goto_uploaderror = 2131297013;
	public static final int group_divider = 2131297024;
	public static final int hintOpensetupStorePermission = 2131297032;
	public static final int home = 2131297038;
	/**
	 * horizontal is 2131297045 and vertical is 2131298752. Names used as a pair get no shared or
	 * adjacent values.
	 */
	public static final int horizontal = 2131297045;
	public static final int hot_video_Img = 2131297046;
	public static final int hot_video_tx = 2131297047;
	/**
	 * The five menu style ids are 2131297048 to 2131297052. style1 + (n - 1) yields styleN only
	 * because no suffix has two digits; a name ending in "10" would sort between style1 and
	 * style2.
	 */
	public static final int hwtxtreader_menu_style1 = 2131297048;
	public static final int hwtxtreader_menu_style2 = 2131297049;
	public static final int hwtxtreader_menu_style3 = 2131297050;
	public static final int hwtxtreader_menu_style4 = 2131297051;
	public static final int hwtxtreader_menu_style5 = 2131297052;
	public static final int icon = 2131297053;
	public static final int icon_group = 2131297055;
	public static final int image = 2131297069;
	public static final int image_ad_blocking_close = 2131297072;
	public static final int image_advertising = 2131297073;
	public static final int image_bigpicture = 2131297074;
	public static final int image_conter = 2131297078;
	/**
	 * image_fiction_guide1 (2131297081), image_left (2131297082), image_popup (2131297084) and
	 * image_right (2131297085) rise alphabetically. image_left and image_right are not adjacent.
	 */
	public static final int image_fiction_guide1 = 2131297081;
	public static final int image_left = 2131297082;
	public static final int image_popup = 2131297084;
	public static final int image_right = 2131297085;
	public static final int img_arrows = 2131297088;
	public static final int img_back = 2131297089;
	public static final int img_btn_close = 2131297090;
	public static final int img_content = 2131297091;
	public static final int indication = 2131297112;
	public static final int info = 2131297113;
	public static final int invisible = 2131297124;
	public static final int italic = 2131297125;
	public static final int item_fragment_listview_ll = 2131297138;
	public static final int item_icon = 2131297140;
	public static final int item_lay = 2131297143;
	public static final int item_play_bar = 2131297150;
	public static final int item_title = 2131297180;
	public static final int item_touch_helper_previous_elevation = 2131297182;
	public static final int item_url = 2131297183;
	public static final int iv_app_icon = 2131297190;
	/**
	 * iv_back (2131297191), iv_back2 (2131297192) and iv_chapter_sort (2131297193) show a suffixed
	 * copy of a name landing right after the base name.
	 */
	public static final int iv_back = 2131297191;
	public static final int iv_back2 = 2131297192;
	public static final int iv_chapter_sort = 2131297193;
	public static final int iv_checked = 2131297194;
	public static final int iv_detail_back = 2131297195;
	public static final int iv_error = 2131297196;
	public static final int iv_file_icon = 2131297197;
	/**
	 * iv_load (2131297198), iv_loading (2131297199) and iv_loading_chapter (2131297200) form a
	 * prefix chain, so each longer name takes the next value.
	 */
	public static final int iv_load = 2131297198;
	public static final int iv_loading = 2131297199;
	public static final int iv_loading_chapter = 2131297200;
	public static final int iv_privacy_back = 2131297204;
	public static final int iv_propose = 2131297205;
	public static final int iv_propose_close = 2131297206;
	/**
	 * jztv_video, at 2131297214, is the last field before the ksad_ block.
	 */
	public static final int jztv_video = 2131297214;
	/**
	 * The 644 ksad_ fields fill 2131297216 to 2131297859 without a skipped value. Then
	 * kwad_actionbar_des_text (2131297860) and kwad_actionbar_title (2131297861) follow, because
	 * 's' sorts below 'w'. A range test on 2131297216 to 2131297861 matches exactly those 646
	 * fields.
	 */
	public static final int ksad_activity_apk_info_area_native = 2131297216;
	public static final int ksad_ad_biserial_info_container = 2131297217;
	public static final int ksad_ad_btn_sub_title = 2131297218;
	public static final int ksad_ad_btn_title = 2131297219;
	public static final int ksad_ad_cover = 2131297220;
	public static final int ksad_ad_desc = 2131297221;
	public static final int ksad_ad_desc_layout = 2131297222;
	public static final int ksad_ad_developer_text = 2131297223;
	public static final int ksad_ad_dislike = 2131297224;
	public static final int ksad_ad_dislike_logo = 2131297225;
	public static final int ksad_ad_download_container = 2131297226;
	/**
	 * The nine endcard ids run from 2131297227 to 2131297235, from appdesc to title_view.
	 */
	public static final int ksad_ad_endcard_appdesc = 2131297227;
	public static final int ksad_ad_endcard_appname = 2131297228;
	public static final int ksad_ad_endcard_appversion = 2131297229;
	public static final int ksad_ad_endcard_close_root = 2131297230;
	public static final int ksad_ad_endcard_icon = 2131297231;
	public static final int ksad_ad_endcard_line = 2131297232;
	public static final int ksad_ad_endcard_logo = 2131297233;
	public static final int ksad_ad_endcard_second = 2131297234;
	public static final int ksad_ad_endcard_title_view = 2131297235;
	public static final int ksad_ad_h5_container = 2131297236;
	/**
	 * ksad_ad_image (2131297237) is followed by _left, _mid and _right (2131297238 to 2131297240).
	 * Here alphabetical order happens to match left-to-right reading order; ksad_video_thumb_left,
	 * _mid and _right repeat it at 2131297840 to 2131297842.
	 */
	public static final int ksad_ad_image = 2131297237;
	public static final int ksad_ad_image_left = 2131297238;
	public static final int ksad_ad_image_mid = 2131297239;
	public static final int ksad_ad_image_right = 2131297240;
	public static final int ksad_ad_info = 2131297241;
	public static final int ksad_ad_interstitial_logo = 2131297242;
	public static final int ksad_ad_label_play_bar = 2131297243;
	public static final int ksad_ad_land_page_native = 2131297244;
	public static final int ksad_ad_light_convert_btn = 2131297245;
	public static final int ksad_ad_normal_container = 2131297246;
	public static final int ksad_ad_normal_convert_btn = 2131297247;
	public static final int ksad_ad_normal_des = 2131297248;
	public static final int ksad_ad_normal_logo = 2131297249;
	public static final int ksad_ad_normal_title = 2131297250;
	public static final int ksad_ad_novel_container = 2131297251;
	public static final int ksad_ad_title = 2131297252;
	public static final int ksad_app_ad_desc = 2131297253;
	public static final int ksad_app_container = 2131297254;
	public static final int ksad_app_desc = 2131297255;
	public static final int ksad_app_download = 2131297256;
	public static final int ksad_app_download_btn = 2131297257;
	public static final int ksad_app_download_count = 2131297258;
	public static final int ksad_app_icon = 2131297259;
	public static final int ksad_app_introduce = 2131297260;
	public static final int ksad_app_name = 2131297261;
	public static final int ksad_app_score = 2131297262;
	public static final int ksad_app_title = 2131297263;
	/**
	 * ksad_author_animator (2131297264) and ksad_author_animator2 (2131297265) are distinct. The
	 * digit-suffixed copy takes the value one higher.
	 */
	public static final int ksad_author_animator = 2131297264;
	public static final int ksad_author_animator2 = 2131297265;
	public static final int ksad_author_arrow_down = 2131297266;
	public static final int ksad_author_btn_follow = 2131297267;
	public static final int ksad_author_icon = 2131297268;
	public static final int ksad_author_icon_frame = 2131297269;
	public static final int ksad_author_icon_layout = 2131297270;
	public static final int ksad_author_icon_outer = 2131297271;
	/**
	 * ksad_author_name_txt (2131297272) has a _landscape partner at 2131297273. Orientation
	 * partners in this class sit one above their base whenever no other name sorts between them.
	 */
	public static final int ksad_author_name_txt = 2131297272;
	public static final int ksad_author_name_txt_landscape = 2131297273;
	public static final int ksad_auto_close_btn = 2131297274;
	public static final int ksad_auto_close_text = 2131297275;
	public static final int ksad_back_icon = 2131297276;
	/**
	 * The eleven banner ids are 2131297277 to 2131297287. ksad_banner_logo, the last, sorts after
	 * every ksad_banner_item_ name because 'l' is above 'i'.
	 */
	public static final int ksad_banner_base_content = 2131297277;
	public static final int ksad_banner_button_base = 2131297278;
	public static final int ksad_banner_item_button = 2131297279;
	public static final int ksad_banner_item_close = 2131297280;
	public static final int ksad_banner_item_content = 2131297281;
	public static final int ksad_banner_item_des = 2131297282;
	public static final int ksad_banner_item_image = 2131297283;
	public static final int ksad_banner_item_image_bg = 2131297284;
	public static final int ksad_banner_item_info = 2131297285;
	public static final int ksad_banner_item_title = 2131297286;
	public static final int ksad_banner_logo = 2131297287;
	public static final int ksad_blur_end_cover = 2131297288;
	public static final int ksad_blur_video_cover = 2131297289;
	/**
	 * The seventeen ksad_card_ ids run from 2131297290 to 2131297306. ksad_card_app_score precedes
	 * ksad_card_app_score_container as its prefix.
	 */
	public static final int ksad_card_ad_desc = 2131297290;
	public static final int ksad_card_app_close = 2131297291;
	public static final int ksad_card_app_container = 2131297292;
	public static final int ksad_card_app_desc = 2131297293;
	public static final int ksad_card_app_download_btn = 2131297294;
	public static final int ksad_card_app_download_count = 2131297295;
	public static final int ksad_card_app_icon = 2131297296;
	public static final int ksad_card_app_name = 2131297297;
	public static final int ksad_card_app_score = 2131297298;
	public static final int ksad_card_app_score_container = 2131297299;
	public static final int ksad_card_close = 2131297300;
	public static final int ksad_card_h5_container = 2131297301;
	public static final int ksad_card_h5_open_btn = 2131297302;
	public static final int ksad_card_logo = 2131297303;
	public static final int ksad_card_tips_root = 2131297304;
	public static final int ksad_card_tips_title = 2131297305;
	public static final int ksad_card_tips_view = 2131297306;
	public static final int ksad_center = 2131297307;
	public static final int ksad_click_mask = 2131297308;
	public static final int ksad_close_btn = 2131297309;
	public static final int ksad_common_app_action = 2131297310;
	/**
	 * card_land_stub (2131297311), card_root (2131297312) and card_stub (2131297313) are sorted on
	 * the first letter after "card_": 'l', 'r', 's'.
	 */
	public static final int ksad_common_app_card_land_stub = 2131297311;
	public static final int ksad_common_app_card_root = 2131297312;
	public static final int ksad_common_app_card_stub = 2131297313;
	public static final int ksad_common_app_desc = 2131297314;
	public static final int ksad_common_app_desc2 = 2131297315;
	public static final int ksad_common_app_icon = 2131297316;
	public static final int ksad_common_app_install_container = 2131297317;
	public static final int ksad_common_app_logo = 2131297318;
	public static final int ksad_common_app_name = 2131297319;
	public static final int ksad_common_app_tags = 2131297320;
	public static final int ksad_compliance_left_view = 2131297321;
	public static final int ksad_compliance_right_view = 2131297322;
	public static final int ksad_compliance_splash_endcard = 2131297323;
	public static final int ksad_compliance_view = 2131297324;
	public static final int ksad_container = 2131297325;
	public static final int ksad_continue_btn = 2131297326;
	/**
	 * The six coupon dialog ids, bg, btn_action, card, content, desc and title, are the
	 * consecutive values 2131297327 to 2131297332.
	 */
	public static final int ksad_coupon_dialog_bg = 2131297327;
	public static final int ksad_coupon_dialog_btn_action = 2131297328;
	public static final int ksad_coupon_dialog_card = 2131297329;
	public static final int ksad_coupon_dialog_content = 2131297330;
	public static final int ksad_coupon_dialog_desc = 2131297331;
	public static final int ksad_coupon_dialog_title = 2131297332;
	public static final int ksad_data_flow_container = 2131297333;
	public static final int ksad_data_flow_play_btn = 2131297334;
	public static final int ksad_data_flow_play_tip = 2131297335;
	public static final int ksad_detail_call_btn = 2131297336;
	public static final int ksad_detail_close_btn = 2131297337;
	/**
	 * ksad_detail_reward_deep_task_view (2131297338) and its _playend variant (2131297339) are
	 * adjacent. ksad_reward_deep_task_count_down and its _playend variant repeat the plus-one
	 * pattern at 2131297575 and 2131297576.
	 */
	public static final int ksad_detail_reward_deep_task_view = 2131297338;
	public static final int ksad_detail_reward_deep_task_view_playend = 2131297339;
	public static final int ksad_detail_reward_icon = 2131297340;
	/**
	 * The sixteen ksad_download_ ids run from 2131297341 (bar) to 2131297356 (title_view).
	 * bar_cover sorts right after bar, and control_bg_image comes before control_btn.
	 */
	public static final int ksad_download_bar = 2131297341;
	public static final int ksad_download_bar_cover = 2131297342;
	public static final int ksad_download_container = 2131297343;
	public static final int ksad_download_control_bg_image = 2131297344;
	public static final int ksad_download_control_btn = 2131297345;
	public static final int ksad_download_control_view = 2131297346;
	public static final int ksad_download_icon = 2131297347;
	public static final int ksad_download_install = 2131297348;
	public static final int ksad_download_name = 2131297349;
	public static final int ksad_download_percent_num = 2131297350;
	public static final int ksad_download_progress = 2131297351;
	public static final int ksad_download_progress_cover = 2131297352;
	public static final int ksad_download_size = 2131297353;
	public static final int ksad_download_status = 2131297354;
	public static final int ksad_download_tips_web_card_webView = 2131297355;
	public static final int ksad_download_title_view = 2131297356;
	public static final int ksad_draw_h5_logo = 2131297357;
	public static final int ksad_draw_tailframe_logo = 2131297358;
	public static final int ksad_end_close_btn = 2131297359;
	public static final int ksad_end_left_call_btn = 2131297360;
	public static final int ksad_end_reward_icon = 2131297361;
	public static final int ksad_end_reward_icon_layout = 2131297362;
	public static final int ksad_end_right_call_btn = 2131297363;
	public static final int ksad_exit_intercept_content = 2131297364;
	public static final int ksad_exit_intercept_content_layout = 2131297365;
	public static final int ksad_exit_intercept_dialog_layout = 2131297366;
	public static final int ksad_fans_count = 2131297367;
	public static final int ksad_fans_hot_icon = 2131297368;
	public static final int ksad_feed_ad_label = 2131297369;
	public static final int ksad_feed_biserial_image = 2131297370;
	public static final int ksad_feed_biserial_video = 2131297371;
	public static final int ksad_feed_bottombar_container = 2131297372;
	public static final int ksad_feed_logo = 2131297373;
	public static final int ksad_feed_novel_image = 2131297374;
	public static final int ksad_feed_novel_video = 2131297375;
	public static final int ksad_feed_shake_bg = 2131297376;
	public static final int ksad_feed_shake_icon = 2131297377;
	public static final int ksad_feed_video_container = 2131297378;
	public static final int ksad_foreground_cover = 2131297379;
	public static final int ksad_h5_ad_desc = 2131297380;
	public static final int ksad_h5_container = 2131297381;
	public static final int ksad_h5_desc = 2131297382;
	public static final int ksad_h5_open = 2131297383;
	public static final int ksad_h5_open_btn = 2131297384;
	public static final int ksad_h5_open_cover = 2131297385;
	/**
	 * ksad_hand, ksad_hand_slide_hand and ksad_hand_slide_tail are 2131297386, 2131297387 and
	 * 2131297388. "hand" sorts below "tail", so the two slide ids follow that order.
	 */
	public static final int ksad_hand = 2131297386;
	public static final int ksad_hand_slide_hand = 2131297387;
	public static final int ksad_hand_slide_tail = 2131297388;
	public static final int ksad_image_container = 2131297389;
	public static final int ksad_info_container = 2131297390;
	public static final int ksad_inside_circle = 2131297391;
	public static final int ksad_install_cancel = 2131297392;
	public static final int ksad_install_tips_close = 2131297393;
	public static final int ksad_install_tips_content = 2131297394;
	public static final int ksad_install_tips_icon = 2131297395;
	public static final int ksad_install_tips_install = 2131297396;
	public static final int ksad_install_tv = 2131297397;
	/**
	 * The 27 ksad_interstitial_ ids fill 2131297398 to 2131297424. The aggregate_ entries come
	 * first because "ag" is the lowest spelling among the suffixes.
	 */
	public static final int ksad_interstitial_aggregate_convert = 2131297398;
	public static final int ksad_interstitial_aggregate_cut = 2131297399;
	public static final int ksad_interstitial_aggregate_refresh = 2131297400;
	public static final int ksad_interstitial_auto_close = 2131297401;
	public static final int ksad_interstitial_close_outer = 2131297402;
	public static final int ksad_interstitial_count_down = 2131297403;
	public static final int ksad_interstitial_desc = 2131297404;
	public static final int ksad_interstitial_download_btn = 2131297405;
	public static final int ksad_interstitial_full_bg = 2131297406;
	/**
	 * The intercept entries take 2131297407 to 2131297412. btn_continue (2131297409) sorts below
	 * btn_deny (2131297410); the same continue-then-deny order recurs for the reward dialogs.
	 */
	public static final int ksad_interstitial_intercept_app_icon = 2131297407;
	public static final int ksad_interstitial_intercept_app_title = 2131297408;
	public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131297409;
	public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131297410;
	public static final int ksad_interstitial_intercept_dialog_desc = 2131297411;
	public static final int ksad_interstitial_intercept_dialog_detail = 2131297412;
	public static final int ksad_interstitial_logo = 2131297413;
	public static final int ksad_interstitial_mute = 2131297414;
	public static final int ksad_interstitial_name = 2131297415;
	public static final int ksad_interstitial_native = 2131297416;
	public static final int ksad_interstitial_native_container = 2131297417;
	public static final int ksad_interstitial_native_video_container = 2131297418;
	public static final int ksad_interstitial_play_end = 2131297419;
	public static final int ksad_interstitial_playable_timer = 2131297420;
	public static final int ksad_interstitial_playing = 2131297421;
	public static final int ksad_interstitial_tail_frame = 2131297422;
	public static final int ksad_interstitial_toast_container = 2131297423;
	public static final int ksad_interstitial_video_blur = 2131297424;
	/**
	 * The nine ksad_js_ ids run from 2131297425 (container) to 2131297433 (topfloor). reward_card
	 * precedes reward_image_card because 'c' sorts below 'i'.
	 */
	public static final int ksad_js_container = 2131297425;
	public static final int ksad_js_full_card = 2131297426;
	public static final int ksad_js_interact = 2131297427;
	public static final int ksad_js_live_card = 2131297428;
	public static final int ksad_js_reward_card = 2131297429;
	public static final int ksad_js_reward_image_card = 2131297430;
	public static final int ksad_js_task = 2131297431;
	public static final int ksad_js_tk_back_dialog = 2131297432;
	public static final int ksad_js_topfloor = 2131297433;
	public static final int ksad_kwad_titlebar = 2131297434;
	public static final int ksad_kwad_titlebar_title = 2131297435;
	public static final int ksad_kwad_web_navi_back = 2131297436;
	public static final int ksad_kwad_web_navi_close = 2131297437;
	public static final int ksad_kwad_web_title_bar = 2131297438;
	public static final int ksad_land_page_logo = 2131297439;
	public static final int ksad_land_page_root = 2131297440;
	public static final int ksad_landing_page_container = 2131297441;
	public static final int ksad_landing_page_root = 2131297442;
	public static final int ksad_landing_page_webview = 2131297443;
	public static final int ksad_left_slide = 2131297444;
	public static final int ksad_live_actionbar_btn = 2131297445;
	public static final int ksad_live_author_icon = 2131297446;
	public static final int ksad_live_bg_img = 2131297447;
	public static final int ksad_live_container = 2131297448;
	/**
	 * Every ksad_live_end_ name that has a _landscape twin gets the base plus one. Example:
	 * bottom_action_btn is 2131297450 and its landscape twin is 2131297451; watch_time is
	 * 2131297464 and its twin is 2131297465.
	 */
	public static final int ksad_live_end_bg_mantle = 2131297449;
	public static final int ksad_live_end_bottom_action_btn = 2131297450;
	public static final int ksad_live_end_bottom_action_btn_landscape = 2131297451;
	public static final int ksad_live_end_bottom_des_btn = 2131297452;
	public static final int ksad_live_end_bottom_des_btn_landscape = 2131297453;
	public static final int ksad_live_end_bottom_divider = 2131297454;
	public static final int ksad_live_end_bottom_divider_landscape = 2131297455;
	public static final int ksad_live_end_bottom_title = 2131297456;
	public static final int ksad_live_end_bottom_title_landscape = 2131297457;
	public static final int ksad_live_end_detail_layout = 2131297458;
	public static final int ksad_live_end_detail_layout_landscape = 2131297459;
	public static final int ksad_live_end_detail_like_person_count = 2131297460;
	public static final int ksad_live_end_detail_like_person_count_landscape = 2131297461;
	public static final int ksad_live_end_detail_watch_person_count = 2131297462;
	public static final int ksad_live_end_detail_watch_person_count_landscape = 2131297463;
	public static final int ksad_live_end_detail_watch_time = 2131297464;
	public static final int ksad_live_end_detail_watch_time_landscape = 2131297465;
	public static final int ksad_live_end_page_author_icon = 2131297466;
	public static final int ksad_live_end_page_author_icon_landscape = 2131297467;
	public static final int ksad_live_end_page_bg = 2131297468;
	public static final int ksad_live_end_page_bg_landscape = 2131297469;
	/**
	 * close_btn, at 2131297470, has no twin, so the next pair starts at 2131297471 (layout_root)
	 * with its landscape twin at 2131297472. The plus-one rule holds, but even and odd values no
	 * longer mark base versus landscape.
	 */
	public static final int ksad_live_end_page_close_btn = 2131297470;
	public static final int ksad_live_end_page_layout_root = 2131297471;
	public static final int ksad_live_end_page_layout_root_landscape = 2131297472;
	public static final int ksad_live_end_text = 2131297473;
	public static final int ksad_live_end_top_divider = 2131297474;
	public static final int ksad_live_end_top_divider_landscape = 2131297475;
	public static final int ksad_live_end_txt = 2131297476;
	public static final int ksad_live_end_txt_landscape = 2131297477;
	/**
	 * The subscribe dialog ids fill 2131297478 to 2131297485 and the subscribe end ids fill
	 * 2131297486 to 2131297492. "dialog" sorts below "end", so the two groups meet with no gap.
	 */
	public static final int ksad_live_subscribe_dialog_btn_close = 2131297478;
	public static final int ksad_live_subscribe_dialog_btn_continue = 2131297479;
	public static final int ksad_live_subscribe_dialog_btn_deny = 2131297480;
	public static final int ksad_live_subscribe_dialog_content = 2131297481;
	public static final int ksad_live_subscribe_dialog_content_txt = 2131297482;
	public static final int ksad_live_subscribe_dialog_icon = 2131297483;
	public static final int ksad_live_subscribe_dialog_title = 2131297484;
	public static final int ksad_live_subscribe_dialog_vide_detail = 2131297485;
	public static final int ksad_live_subscribe_end_btn_close = 2131297486;
	public static final int ksad_live_subscribe_end_btn_subscribe = 2131297487;
	public static final int ksad_live_subscribe_end_icon = 2131297488;
	public static final int ksad_live_subscribe_end_root = 2131297489;
	public static final int ksad_live_subscribe_end_start_time = 2131297490;
	public static final int ksad_live_subscribe_end_subscribe_count = 2131297491;
	public static final int ksad_live_subscribe_end_title = 2131297492;
	public static final int ksad_live_video_container = 2131297493;
	public static final int ksad_logo_container = 2131297494;
	public static final int ksad_logo_icon = 2131297495;
	public static final int ksad_logo_text = 2131297496;
	public static final int ksad_manual_tips_view = 2131297497;
	public static final int ksad_message_toast_txt = 2131297498;
	public static final int ksad_middle_end_card = 2131297499;
	public static final int ksad_middle_end_card_webview_container = 2131297500;
	public static final int ksad_multi_ad_container = 2131297501;
	public static final int ksad_multi_ad_indicator = 2131297502;
	public static final int ksad_native_container_stub = 2131297503;
	public static final int ksad_no_title_common_content_layout = 2131297504;
	public static final int ksad_no_title_common_content_text = 2131297505;
	public static final int ksad_no_title_common_dialog_layout = 2131297506;
	public static final int ksad_no_title_common_negative_btn = 2131297507;
	public static final int ksad_no_title_common_positive_btn = 2131297508;
	public static final int ksad_normal_text = 2131297509;
	public static final int ksad_origin_live_bottom_layout = 2131297510;
	public static final int ksad_origin_live_bottom_text = 2131297511;
	public static final int ksad_outside_circle = 2131297512;
	public static final int ksad_play_detail_top_toolbar = 2131297513;
	public static final int ksad_play_end_top_toolbar = 2131297514;
	public static final int ksad_play_end_web_card_container = 2131297515;
	public static final int ksad_play_right_area = 2131297516;
	public static final int ksad_play_right_area_bg_img = 2131297517;
	public static final int ksad_play_right_area_container = 2131297518;
	public static final int ksad_play_web_card_webView = 2131297519;
	/**
	 * playabale (2131297520 to 2131297530), playabel (2131297531 and 2131297532) and playable
	 * (2131297533 to 2131297538) follow one another, because after "playab" the letters 'a', 'e'
	 * and 'l' rise in that order.
	 */
	public static final int ksad_playabale_end_blur_img = 2131297520;
	public static final int ksad_playabale_end_btn_action = 2131297521;
	public static final int ksad_playabale_end_btn_container = 2131297522;
	public static final int ksad_playabale_end_card = 2131297523;
	public static final int ksad_playabale_end_content = 2131297524;
	public static final int ksad_playabale_end_desc = 2131297525;
	public static final int ksad_playabale_end_icon = 2131297526;
	public static final int ksad_playabale_end_title = 2131297527;
	public static final int ksad_playabale_logo = 2131297528;
	public static final int ksad_playabale_middle_divider = 2131297529;
	public static final int ksad_playabale_try = 2131297530;
	public static final int ksad_playabel_pre_tips_icon = 2131297531;
	public static final int ksad_playabel_pre_tips_text = 2131297532;
	public static final int ksad_playable_activity_root = 2131297533;
	public static final int ksad_playable_end_stub = 2131297534;
	public static final int ksad_playable_end_tags = 2131297535;
	public static final int ksad_playable_pre_tips_root = 2131297536;
	public static final int ksad_playable_pre_tips_stub = 2131297537;
	public static final int ksad_playable_webview = 2131297538;
	public static final int ksad_playend_native_container = 2131297539;
	public static final int ksad_playend_native_jinniu = 2131297540;
	public static final int ksad_pre_form_card = 2131297541;
	public static final int ksad_preload_left_container = 2131297542;
	public static final int ksad_preload_right_container = 2131297543;
	public static final int ksad_preview_topbar_close = 2131297544;
	public static final int ksad_preview_topbar_progress = 2131297545;
	public static final int ksad_preview_topbar_reward_count = 2131297546;
	public static final int ksad_preview_topbar_reward_gift_icon = 2131297547;
	public static final int ksad_preview_topbar_reward_tips = 2131297548;
	public static final int ksad_preview_webview_container = 2131297549;
	public static final int ksad_product_price = 2131297550;
	public static final int ksad_progress_bar = 2131297551;
	public static final int ksad_progress_bg = 2131297552;
	public static final int ksad_push_ad_contaiber = 2131297553;
	public static final int ksad_recycler_container = 2131297554;
	public static final int ksad_recycler_view = 2131297555;
	public static final int ksad_reward_apk_info_card_h5 = 2131297556;
	public static final int ksad_reward_apk_info_card_native_container = 2131297557;
	public static final int ksad_reward_apk_info_card_root = 2131297558;
	public static final int ksad_reward_apk_info_desc = 2131297559;
	public static final int ksad_reward_apk_info_desc_2 = 2131297560;
	public static final int ksad_reward_apk_info_icon = 2131297561;
	public static final int ksad_reward_apk_info_install_action = 2131297562;
	public static final int ksad_reward_apk_info_install_container = 2131297563;
	public static final int ksad_reward_apk_info_install_start = 2131297564;
	public static final int ksad_reward_apk_info_name = 2131297565;
	public static final int ksad_reward_apk_info_score = 2131297566;
	public static final int ksad_reward_apk_info_stub = 2131297567;
	public static final int ksad_reward_apk_info_tags = 2131297568;
	public static final int ksad_reward_app_download_btn = 2131297569;
	public static final int ksad_reward_btn_for_live_cover = 2131297570;
	/**
	 * The four close_extend_dialog ids run from 2131297571 to 2131297574, in the order
	 * btn_continue, btn_deny, gift, play_time_tips.
	 */
	public static final int ksad_reward_close_extend_dialog_btn_continue = 2131297571;
	public static final int ksad_reward_close_extend_dialog_btn_deny = 2131297572;
	public static final int ksad_reward_close_extend_dialog_gift = 2131297573;
	public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131297574;
	public static final int ksad_reward_deep_task_count_down = 2131297575;
	public static final int ksad_reward_deep_task_count_down_playend = 2131297576;
	public static final int ksad_reward_deep_task_sound_switch = 2131297577;
	/**
	 * The thirty ksad_reward_jinniu_ fields fill 2131297578 to 2131297607 with no value skipped,
	 * from btn_buy to title. The dialog_ and end_ subgroups sit inside that span in name order.
	 */
	public static final int ksad_reward_jinniu_btn_buy = 2131297578;
	public static final int ksad_reward_jinniu_card = 2131297579;
	public static final int ksad_reward_jinniu_coupon = 2131297580;
	public static final int ksad_reward_jinniu_coupon_layout = 2131297581;
	public static final int ksad_reward_jinniu_coupon_prefix = 2131297582;
	public static final int ksad_reward_jinniu_desc = 2131297583;
	public static final int ksad_reward_jinniu_dialog_btn_close = 2131297584;
	public static final int ksad_reward_jinniu_dialog_btn_continue = 2131297585;
	public static final int ksad_reward_jinniu_dialog_btn_deny = 2131297586;
	public static final int ksad_reward_jinniu_dialog_desc = 2131297587;
	public static final int ksad_reward_jinniu_dialog_detail = 2131297588;
	public static final int ksad_reward_jinniu_dialog_icon = 2131297589;
	public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131297590;
	public static final int ksad_reward_jinniu_dialog_title = 2131297591;
	public static final int ksad_reward_jinniu_end_btn_buy = 2131297592;
	public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131297593;
	public static final int ksad_reward_jinniu_end_card = 2131297594;
	public static final int ksad_reward_jinniu_end_card_root = 2131297595;
	public static final int ksad_reward_jinniu_end_desc = 2131297596;
	public static final int ksad_reward_jinniu_end_icon = 2131297597;
	public static final int ksad_reward_jinniu_end_price = 2131297598;
	public static final int ksad_reward_jinniu_end_title = 2131297599;
	public static final int ksad_reward_jinniu_icon = 2131297600;
	public static final int ksad_reward_jinniu_light_sweep = 2131297601;
	public static final int ksad_reward_jinniu_price = 2131297602;
	public static final int ksad_reward_jinniu_price_layout = 2131297603;
	public static final int ksad_reward_jinniu_right_label = 2131297604;
	public static final int ksad_reward_jinniu_root = 2131297605;
	public static final int ksad_reward_jinniu_text_area = 2131297606;
	public static final int ksad_reward_jinniu_title = 2131297607;
	public static final int ksad_reward_land_page_open_colon = 2131297608;
	public static final int ksad_reward_land_page_open_desc = 2131297609;
	public static final int ksad_reward_land_page_open_minute = 2131297610;
	public static final int ksad_reward_land_page_open_second = 2131297611;
	public static final int ksad_reward_land_page_open_tip = 2131297612;
	public static final int ksad_reward_live_kwai_logo = 2131297613;
	public static final int ksad_reward_live_subscribe_badge = 2131297614;
	public static final int ksad_reward_live_subscribe_btn_follow = 2131297615;
	public static final int ksad_reward_live_subscribe_count = 2131297616;
	public static final int ksad_reward_live_subscribe_desc = 2131297617;
	public static final int ksad_reward_live_subscribe_follower_area = 2131297618;
	/**
	 * The three follower icons, icon1 to icon3, are 2131297619, 2131297620 and 2131297621.
	 */
	public static final int ksad_reward_live_subscribe_follower_icon1 = 2131297619;
	public static final int ksad_reward_live_subscribe_follower_icon2 = 2131297620;
	public static final int ksad_reward_live_subscribe_follower_icon3 = 2131297621;
	public static final int ksad_reward_live_subscribe_icon = 2131297622;
	public static final int ksad_reward_live_subscribe_kwai_logo = 2131297623;
	public static final int ksad_reward_live_subscribe_name = 2131297624;
	public static final int ksad_reward_live_subscribe_right = 2131297625;
	public static final int ksad_reward_live_subscribe_root = 2131297626;
	public static final int ksad_reward_live_subscribe_stub = 2131297627;
	/**
	 * The 23 ksad_reward_order_ fields fill 2131297628 to 2131297650 with no skipped value. Their
	 * suffix set closely follows the jinniu group, but the two groups share no values.
	 */
	public static final int ksad_reward_order_btn_buy = 2131297628;
	public static final int ksad_reward_order_card = 2131297629;
	public static final int ksad_reward_order_coupon = 2131297630;
	public static final int ksad_reward_order_coupon_list = 2131297631;
	public static final int ksad_reward_order_dialog_btn_close = 2131297632;
	public static final int ksad_reward_order_dialog_btn_deny = 2131297633;
	public static final int ksad_reward_order_dialog_btn_view_detail = 2131297634;
	public static final int ksad_reward_order_dialog_desc = 2131297635;
	public static final int ksad_reward_order_dialog_icon = 2131297636;
	public static final int ksad_reward_order_end_btn_buy = 2131297637;
	public static final int ksad_reward_order_end_btn_close = 2131297638;
	public static final int ksad_reward_order_end_card = 2131297639;
	public static final int ksad_reward_order_end_card_root = 2131297640;
	public static final int ksad_reward_order_end_desc = 2131297641;
	public static final int ksad_reward_order_end_icon = 2131297642;
	public static final int ksad_reward_order_end_price = 2131297643;
	public static final int ksad_reward_order_end_title = 2131297644;
	public static final int ksad_reward_order_icon = 2131297645;
	public static final int ksad_reward_order_kwai_logo = 2131297646;
	public static final int ksad_reward_order_price = 2131297647;
	public static final int ksad_reward_order_root = 2131297648;
	public static final int ksad_reward_order_text_area = 2131297649;
	public static final int ksad_reward_order_title = 2131297650;
	/**
	 * origin_live_base1 (2131297651) comes before origin_live_base_stub (2131297652) because the
	 * digit '1' (49) sorts below the underscore (95).
	 */
	public static final int ksad_reward_origin_live_base1 = 2131297651;
	public static final int ksad_reward_origin_live_base_stub = 2131297652;
	/**
	 * end_page_stub (2131297653) and end_page_stub_landscape (2131297654) form another
	 * base-and-twin pair with a difference of one.
	 */
	public static final int ksad_reward_origin_live_end_page_stub = 2131297653;
	public static final int ksad_reward_origin_live_end_page_stub_landscape = 2131297654;
	public static final int ksad_reward_origin_live_relative = 2131297655;
	public static final int ksad_reward_origin_live_root = 2131297656;
	public static final int ksad_reward_origin_live_shop_stub = 2131297657;
	public static final int ksad_reward_play_layout = 2131297658;
	public static final int ksad_reward_preview_hand_slide = 2131297659;
	public static final int ksad_reward_preview_hand_slide_container = 2131297660;
	public static final int ksad_reward_preview_logo = 2131297661;
	public static final int ksad_reward_preview_topbar = 2131297662;
	public static final int ksad_reward_right_arrow = 2131297663;
	/**
	 * The task dialog ids take 2131297664 to 2131297668 and the step item ids follow at 2131297669
	 * to 2131297671. "task_d" sorts below "task_s".
	 */
	public static final int ksad_reward_task_dialog_abandon = 2131297664;
	public static final int ksad_reward_task_dialog_continue = 2131297665;
	public static final int ksad_reward_task_dialog_icon = 2131297666;
	public static final int ksad_reward_task_dialog_steps = 2131297667;
	public static final int ksad_reward_task_dialog_title = 2131297668;
	public static final int ksad_reward_task_step_item_icon = 2131297669;
	public static final int ksad_reward_task_step_item_icon_text = 2131297670;
	public static final int ksad_reward_task_step_item_text = 2131297671;
	public static final int ksad_reward_text_aera = 2131297672;
	/**
	 * The seven time_close_dialog ids run from 2131297673 to 2131297679, beginning with
	 * btn_continue and btn_deny as in the other reward dialogs.
	 */
	public static final int ksad_reward_time_close_dialog_btn_continue = 2131297673;
	public static final int ksad_reward_time_close_dialog_btn_deny = 2131297674;
	public static final int ksad_reward_time_close_dialog_desc = 2131297675;
	public static final int ksad_reward_time_close_dialog_detail = 2131297676;
	public static final int ksad_reward_time_close_dialog_icon = 2131297677;
	public static final int ksad_reward_time_close_dialog_play_time_tips = 2131297678;
	public static final int ksad_reward_time_close_dialog_title = 2131297679;
	public static final int ksad_right_area_webview = 2131297680;
	public static final int ksad_right_area_webview_container = 2131297681;
	public static final int ksad_right_close = 2131297682;
	public static final int ksad_right_slide = 2131297683;
	public static final int ksad_root_container = 2131297684;
	public static final int ksad_rotate_action = 2131297685;
	public static final int ksad_rotate_combo_action_text = 2131297686;
	public static final int ksad_rotate_combo_layout = 2131297687;
	public static final int ksad_rotate_combo_root = 2131297688;
	public static final int ksad_rotate_combo_rotate_view = 2131297689;
	public static final int ksad_rotate_combo_slide_action_text = 2131297690;
	/**
	 * rotate_combo_slide_arrow_bottom (2131297691) and _top (2131297692) sort bottom first. The
	 * shake_combo arrows repeat this at 2131297718 and 2131297719.
	 */
	public static final int ksad_rotate_combo_slide_arrow_bottom = 2131297691;
	public static final int ksad_rotate_combo_slide_arrow_top = 2131297692;
	public static final int ksad_rotate_combo_slide_round_img = 2131297693;
	public static final int ksad_rotate_layout = 2131297694;
	public static final int ksad_rotate_root = 2131297695;
	public static final int ksad_rotate_text = 2131297696;
	public static final int ksad_rotate_view = 2131297697;
	/**
	 * ksad_score_fifth is 2131297698 and ksad_score_fourth is 2131297699, because "fi" sorts below
	 * "fo". Ids do not follow the ordinal meaning of the names.
	 */
	public static final int ksad_score_fifth = 2131297698;
	public static final int ksad_score_fourth = 2131297699;
	/**
	 * The four second_confirm ids, cancle, content_view, ensure and root_view, are the consecutive
	 * values 2131297700 to 2131297703. The names must be written as spelled here.
	 */
	public static final int ksad_second_confirm_cancle = 2131297700;
	public static final int ksad_second_confirm_content_view = 2131297701;
	public static final int ksad_second_confirm_ensure = 2131297702;
	public static final int ksad_second_confirm_root_view = 2131297703;
	/**
	 * The 23 ksad_shake_ fields fill 2131297704 to 2131297726 with no skipped value. center_ names
	 * come before combo_ names because 'e' sorts below 'o'.
	 */
	public static final int ksad_shake_action = 2131297704;
	public static final int ksad_shake_center_circle_area = 2131297705;
	public static final int ksad_shake_center_circle_area_bg = 2131297706;
	public static final int ksad_shake_center_icon = 2131297707;
	public static final int ksad_shake_center_root = 2131297708;
	public static final int ksad_shake_center_sub_title = 2131297709;
	public static final int ksad_shake_center_title = 2131297710;
	public static final int ksad_shake_combo_button_background = 2131297711;
	public static final int ksad_shake_combo_button_spread = 2131297712;
	public static final int ksad_shake_combo_layout = 2131297713;
	public static final int ksad_shake_combo_root = 2131297714;
	public static final int ksad_shake_combo_shake_icon = 2131297715;
	public static final int ksad_shake_combo_shake_main_text = 2131297716;
	public static final int ksad_shake_combo_slide_action_text = 2131297717;
	public static final int ksad_shake_combo_slide_arrow_bottom = 2131297718;
	public static final int ksad_shake_combo_slide_arrow_top = 2131297719;
	public static final int ksad_shake_combo_slide_popup_view = 2131297720;
	public static final int ksad_shake_combo_sub_text = 2131297721;
	public static final int ksad_shake_layout = 2131297722;
	public static final int ksad_shake_root = 2131297723;
	public static final int ksad_shake_text = 2131297724;
	public static final int ksad_shake_tips_label = 2131297725;
	public static final int ksad_shake_view = 2131297726;
	/**
	 * The five skip view ids run from 2131297727 (skip_icon) to 2131297731 (skip_view_timer).
	 */
	public static final int ksad_skip_icon = 2131297727;
	public static final int ksad_skip_view_area = 2131297728;
	public static final int ksad_skip_view_divider = 2131297729;
	public static final int ksad_skip_view_skip = 2131297730;
	public static final int ksad_skip_view_timer = 2131297731;
	public static final int ksad_slide_combo_action_sub_text = 2131297732;
	public static final int ksad_slide_combo_action_text = 2131297733;
	public static final int ksad_slide_combo_layout = 2131297734;
	public static final int ksad_slide_combo_root = 2131297735;
	public static final int ksad_slide_combo_round_bg = 2131297736;
	public static final int ksad_slide_combo_slide_hand = 2131297737;
	public static final int ksad_slide_layout = 2131297738;
	public static final int ksad_space = 2131297739;
	/**
	 * The forty ksad_splash_ fields fill 2131297740 to 2131297779 with no skipped value, from
	 * actionbar_full_screen to webview_container.
	 */
	public static final int ksad_splash_actionbar_full_screen = 2131297740;
	public static final int ksad_splash_actionbar_native = 2131297741;
	public static final int ksad_splash_actionbar_native_root = 2131297742;
	public static final int ksad_splash_actionbar_native_stub = 2131297743;
	public static final int ksad_splash_actionbar_text = 2131297744;
	public static final int ksad_splash_background = 2131297745;
	/**
	 * circle_skip_left_view and circle_skip_right_view (2131297746, 2131297747) and skip_left_view
	 * and skip_right_view (2131297770, 2131297771) each keep left below right.
	 */
	public static final int ksad_splash_circle_skip_left_view = 2131297746;
	public static final int ksad_splash_circle_skip_right_view = 2131297747;
	public static final int ksad_splash_default_desc = 2131297748;
	public static final int ksad_splash_default_icon = 2131297749;
	public static final int ksad_splash_default_image_view = 2131297750;
	public static final int ksad_splash_default_image_view_container = 2131297751;
	public static final int ksad_splash_default_img = 2131297752;
	public static final int ksad_splash_default_tips = 2131297753;
	public static final int ksad_splash_default_title = 2131297754;
	public static final int ksad_splash_end_card_giftbox_view = 2131297755;
	public static final int ksad_splash_end_card_native_bg = 2131297756;
	public static final int ksad_splash_end_card_native_dialog_root = 2131297757;
	public static final int ksad_splash_end_card_native_root = 2131297758;
	public static final int ksad_splash_end_card_native_view = 2131297759;
	public static final int ksad_splash_endcard_actionbar = 2131297760;
	public static final int ksad_splash_endcard_close_img = 2131297761;
	public static final int ksad_splash_endcard_view_stub = 2131297762;
	public static final int ksad_splash_foreground = 2131297763;
	public static final int ksad_splash_left_top_root = 2131297764;
	public static final int ksad_splash_logo_container = 2131297765;
	public static final int ksad_splash_preload_left_tips = 2131297766;
	public static final int ksad_splash_preload_right_tips = 2131297767;
	public static final int ksad_splash_right_top_root = 2131297768;
	public static final int ksad_splash_root_container = 2131297769;
	public static final int ksad_splash_skip_left_view = 2131297770;
	public static final int ksad_splash_skip_right_view = 2131297771;
	/**
	 * slideTouchView (2131297772), slideView (2131297773) and slide_actiontext (2131297774) are
	 * ordered by the capitals 'T' (84) and 'V' (86) and then the underscore (95).
	 */
	public static final int ksad_splash_slideTouchView = 2131297772;
	public static final int ksad_splash_slideView = 2131297773;
	public static final int ksad_splash_slide_actiontext = 2131297774;
	public static final int ksad_splash_slide_title = 2131297775;
	public static final int ksad_splash_slideview_root = 2131297776;
	public static final int ksad_splash_sound = 2131297777;
	public static final int ksad_splash_video_player = 2131297778;
	public static final int ksad_splash_webview_container = 2131297779;
	public static final int ksad_split_land_ad_feed_video = 2131297780;
	public static final int ksad_split_mini_close_btn = 2131297781;
	public static final int ksad_split_texture = 2131297782;
	public static final int ksad_status_tv = 2131297783;
	public static final int ksad_tf_h5_ad_desc = 2131297784;
	public static final int ksad_tf_h5_open_btn = 2131297785;
	public static final int ksad_title = 2131297786;
	public static final int ksad_tk_dialog_container = 2131297787;
	public static final int ksad_tk_root_container = 2131297788;
	public static final int ksad_tk_view = 2131297789;
	public static final int ksad_toast_view = 2131297790;
	public static final int ksad_top_flag_layout = 2131297791;
	public static final int ksad_top_layout = 2131297792;
	public static final int ksad_top_left = 2131297793;
	public static final int ksad_top_toolbar_close_tip = 2131297794;
	public static final int ksad_total_count_down_text = 2131297795;
	/**
	 * The 49 ksad_video_ fields fill 2131297796 to 2131297844 with no skipped value.
	 */
	public static final int ksad_video_app_tail_frame = 2131297796;
	public static final int ksad_video_blur_bg = 2131297797;
	public static final int ksad_video_complete_app_container = 2131297798;
	public static final int ksad_video_complete_app_icon = 2131297799;
	public static final int ksad_video_complete_h5_container = 2131297800;
	public static final int ksad_video_container = 2131297801;
	public static final int ksad_video_control_button = 2131297802;
	public static final int ksad_video_control_container = 2131297803;
	public static final int ksad_video_control_fullscreen = 2131297804;
	public static final int ksad_video_control_fullscreen_container = 2131297805;
	public static final int ksad_video_control_fullscreen_title = 2131297806;
	/**
	 * The play_button, play_duration, play_status and play_total ids are 2131297807 to 2131297810,
	 * in alphabetical order of their suffixes.
	 */
	public static final int ksad_video_control_play_button = 2131297807;
	public static final int ksad_video_control_play_duration = 2131297808;
	public static final int ksad_video_control_play_status = 2131297809;
	public static final int ksad_video_control_play_total = 2131297810;
	public static final int ksad_video_count_down = 2131297811;
	public static final int ksad_video_cover = 2131297812;
	public static final int ksad_video_cover_image = 2131297813;
	public static final int ksad_video_error_container = 2131297814;
	public static final int ksad_video_fail_tip = 2131297815;
	public static final int ksad_video_first_frame = 2131297816;
	public static final int ksad_video_first_frame_container = 2131297817;
	public static final int ksad_video_h5_tail_frame = 2131297818;
	public static final int ksad_video_immerse_text = 2131297819;
	public static final int ksad_video_immerse_text_container = 2131297820;
	public static final int ksad_video_network_unavailable = 2131297821;
	/**
	 * play_bar_app_landscape (2131297822) comes before play_bar_app_portrait (2131297823), and
	 * play_bar_h5 (2131297824) follows them both.
	 */
	public static final int ksad_video_play_bar_app_landscape = 2131297822;
	public static final int ksad_video_play_bar_app_portrait = 2131297823;
	public static final int ksad_video_play_bar_h5 = 2131297824;
	public static final int ksad_video_player = 2131297825;
	public static final int ksad_video_progress = 2131297826;
	public static final int ksad_video_root_container = 2131297827;
	public static final int ksad_video_sound_switch = 2131297828;
	public static final int ksad_video_tail_frame = 2131297829;
	public static final int ksad_video_tail_frame_container = 2131297830;
	public static final int ksad_video_text_below = 2131297831;
	public static final int ksad_video_text_below_action_bar = 2131297832;
	public static final int ksad_video_text_below_action_icon = 2131297833;
	public static final int ksad_video_text_below_action_icon_layout = 2131297834;
	public static final int ksad_video_text_below_action_title = 2131297835;
	public static final int ksad_video_tf_logo = 2131297836;
	public static final int ksad_video_thumb_container = 2131297837;
	public static final int ksad_video_thumb_image = 2131297838;
	public static final int ksad_video_thumb_img = 2131297839;
	public static final int ksad_video_thumb_left = 2131297840;
	public static final int ksad_video_thumb_mid = 2131297841;
	public static final int ksad_video_thumb_right = 2131297842;
	/**
	 * ksad_video_webView (2131297843) and ksad_video_webview (2131297844) differ only in the case
	 * of one letter. Java treats them as unrelated constants, so the exact spelling picks which
	 * view is addressed.
	 */
	public static final int ksad_video_webView = 2131297843;
	public static final int ksad_video_webview = 2131297844;
	public static final int ksad_web_bottom_card_webView = 2131297845;
	public static final int ksad_web_card_container = 2131297846;
	public static final int ksad_web_card_frame = 2131297847;
	public static final int ksad_web_card_webView = 2131297848;
	public static final int ksad_web_default_bottom_card_webView = 2131297849;
	public static final int ksad_web_download_container = 2131297850;
	public static final int ksad_web_download_progress = 2131297851;
	public static final int ksad_web_exit_intercept_negative_btn = 2131297852;
	public static final int ksad_web_exit_intercept_positive_btn = 2131297853;
	public static final int ksad_web_reward_task_layout = 2131297854;
	public static final int ksad_web_reward_task_text = 2131297855;
	public static final int ksad_web_tip_bar = 2131297856;
	public static final int ksad_web_tip_bar_textview = 2131297857;
	public static final int ksad_web_tip_close_btn = 2131297858;
	/**
	 * ksad_web_video_seek_bar, at 2131297859, closes the ksad_ range. The two kwad_ fields right
	 * after it continue the count without a break.
	 */
	public static final int ksad_web_video_seek_bar = 2131297859;
	public static final int kwad_actionbar_des_text = 2131297860;
	public static final int kwad_actionbar_title = 2131297861;
	/**
	 * landscape_slect is 2131297863. Its counterparts portrait_slect and sensor_slect sit at
	 * 2131298209 and 2131298381, each placed by its own first letter.
	 */
	public static final int landscape_slect = 2131297863;
	public static final int layout = 2131297868;
	public static final int layout_bottom = 2131297869;
	public static final int layout_top = 2131297879;
	public static final int left = 2131297900;
	public static final int left_icon = 2131297901;
	public static final int lfrecycler = 2131297903;
	/**
	 * line (2131297904) is followed by line1, line2 and line3 (2131297905 to 2131297907), then
	 * line_nav (2131297908) and linear (2131297909). Digits sort before the underscore, which
	 * sorts before 'a'.
	 */
	public static final int line = 2131297904;
	public static final int line1 = 2131297905;
	public static final int line2 = 2131297906;
	public static final int line3 = 2131297907;
	public static final int line_nav = 2131297908;
	public static final int linear = 2131297909;
	/**
	 * linear_ad_block_shape_home (2131297912) precedes the three linear_ad_blocking_content ids
	 * (2131297913 to 2131297915), since after "block" the underscore (95) sorts below 'i' (105).
	 */
	public static final int linear_ad_block_shape_home = 2131297912;
	public static final int linear_ad_blocking_content1 = 2131297913;
	public static final int linear_ad_blocking_content2 = 2131297914;
	public static final int linear_ad_blocking_content3 = 2131297915;
	public static final int linear_bigadandnews = 2131297916;
	public static final int linear_download_cancel = 2131297918;
	public static final int linear_download_option_home = 2131297919;
	public static final int linear_download_select_all = 2131297920;
	public static final int linear_download_select_rename = 2131297921;
	public static final int linear_news = 2131297924;
	public static final int linear_no_image_home = 2131297925;
	public static final int linear_permission_privacy_home = 2131297926;
	public static final int linear_privacy_tips_home = 2131297927;
	public static final int linear_pro_video = 2131297928;
	public static final int linear_select_download_shape = 2131297929;
	public static final int linear_video = 2131297930;
	public static final int linears = 2131297933;
	public static final int linesssss = 2131297934;
	public static final int listMode = 2131297935;
	public static final int list_item = 2131297936;
	public static final int live_progress_cancel = 2131297938;
	public static final int ll_chapter_sort = 2131297943;
	public static final int ll_convert = 2131297944;
	public static final int ll_convert_error = 2131297945;
	public static final int ll_convertling = 2131297946;
	public static final int ll_download = 2131297948;
	public static final int ll_end = 2131297949;
	public static final int ll_feedback = 2131297950;
	public static final int ll_layout = 2131297951;
	public static final int ll_loaded_fair = 2131297952;
	public static final int ll_loading = 2131297953;
	public static final int ll_novel_erroe = 2131297956;
	public static final int ll_show_detail_day = 2131297958;
	public static final int loadView = 2131297962;
	/**
	 * The four load_more_ ids, load_complete, load_end, load_fail and loading, are 2131297963 to
	 * 2131297966. The order is alphabetical, not the order of any loading states.
	 */
	public static final int load_more_load_complete_view = 2131297963;
	public static final int load_more_load_end_view = 2131297964;
	public static final int load_more_load_fail_view = 2131297965;
	public static final int load_more_loading_view = 2131297966;
	public static final int load_name = 2131297967;
	/**
	 * loading, loading_home, loading_icon, loading_progress and loading_text hold 2131297974 to
	 * 2131297978, with the base name first.
	 */
	public static final int loading = 2131297974;
	public static final int loading_home = 2131297975;
	public static final int loading_icon = 2131297976;
	public static final int loading_progress = 2131297977;
	public static final int loading_text = 2131297978;
	/**
	 * loc_service_no, sure and tv are 2131297979, 2131297980 and 2131297981.
	 */
	public static final int loc_service_no = 2131297979;
	public static final int loc_service_sure = 2131297980;
	public static final int loc_service_tv = 2131297981;
	/**
	 * mTextView (2131297988) sorts after loc_service_tv and before media_actions (2131297997),
	 * because the capital 'T' (84) in the second position sorts below 'e' (101).
	 */
	public static final int mTextView = 2131297988;
	public static final int media_actions = 2131297997;
	public static final int message = 2131298013;
	public static final int message_tv = 2131298014;
	/**
	 * money_activity_Agreement (2131298018) comes before money_activity_registered_Agreement and
	 * money_activity_user_Agreement (2131298019, 2131298020), because the capital 'A' sorts below
	 * 'r' and 'u'.
	 */
	public static final int money_activity_Agreement = 2131298018;
	public static final int money_activity_registered_Agreement = 2131298019;
	public static final int money_activity_user_Agreement = 2131298020;
	public static final int money_back_iv = 2131298021;
	public static final int money_back_tv = 2131298022;
	public static final int monospace = 2131298023;
	public static final int multiply = 2131298038;
	public static final int myGuideShadowView_home1 = 2131298040;
	public static final int name_video_tx = 2131298043;
	public static final int never = 2131298052;
	/**
	 * news_csj_ad_item_framelayout (2131298054) and its _line variant (2131298055) form a
	 * base-and-suffix pair. The names are used as they stand.
	 */
	public static final int news_csj_ad_item_framelayout = 2131298054;
	public static final int news_csj_ad_item_framelayout_line = 2131298055;
	public static final int news_fiction_adhome = 2131298056;
	public static final int news_frame = 2131298057;
	public static final int news_item_big_image = 2131298060;
	public static final int news_item_title = 2131298061;
	public static final int news_titlebar = 2131298063;
	public static final int news_titlebar_line = 2131298064;
	public static final int news_view = 2131298065;
	public static final int none = 2131298068;
	public static final int normal = 2131298069;
	public static final int notification_background = 2131298075;
	public static final int notification_container = 2131298076;
	public static final int notification_main_column = 2131298079;
	public static final int notification_main_column_container = 2131298080;
	public static final int notification_title = 2131298082;
	/**
	 * novel_erroe_other_message (2131298094) sorts before all novel_error_ ids (2131298095 onward)
	 * because 'e' is below 'r'. The two spellings must not be swapped when referenced.
	 */
	public static final int novel_erroe_other_message = 2131298094;
	public static final int novel_error_contents_lost = 2131298095;
	public static final int novel_error_messy_code = 2131298096;
	public static final int novel_error_other = 2131298097;
	public static final int novel_error_page_turning = 2131298098;
	public static final int novel_messycode_text = 2131298104;
	public static final int novel_nocontexts_text = 2131298106;
	public static final int novel_nopage_text = 2131298107;
	public static final int novel_other_message_text = 2131298109;
	public static final int novel_showall_chapterlist = 2131298112;
	/**
	 * The nine oauth_ fields fill 2131298117 to 2131298125 with no skipped value. always, cancel
	 * and once each have a _tv partner one higher; no has none.
	 */
	public static final int oauth_always = 2131298117;
	public static final int oauth_always_tv = 2131298118;
	public static final int oauth_cancel = 2131298119;
	public static final int oauth_cancel_tv = 2131298120;
	public static final int oauth_no = 2131298121;
	public static final int oauth_once = 2131298122;
	public static final int oauth_once_tv = 2131298123;
	public static final int oauth_popwindow_converview = 2131298124;
	public static final int oauth_title = 2131298125;
	public static final int off = 2131298127;
	public static final int on = 2131298128;
	public static final int op = 2131298131;
	public static final int openSystemPermission = 2131298132;
	public static final int packed = 2131298141;
	public static final int parent = 2131298150;
	public static final int parentPanel = 2131298151;
	public static final int percent = 2131298156;
	public static final int permission_content = 2131298158;
	public static final int permission_list = 2131298159;
	public static final int permission_title = 2131298160;
	/**
	 * photo_op (2131298166) heads photo_op_cancle, photo_op_delete and photo_op_shape (2131298167
	 * to 2131298169) as their shared prefix.
	 */
	public static final int photo_op = 2131298166;
	public static final int photo_op_cancle = 2131298167;
	public static final int photo_op_delete = 2131298168;
	public static final int photo_op_shape = 2131298169;
	/**
	 * pinfo1 through pinfo4 take 2131298179 to 2131298182, so pinfo1 + (n - 1) gives pinfoN for n
	 * from 1 to 4.
	 */
	public static final int pinfo1 = 2131298179;
	public static final int pinfo2 = 2131298180;
	public static final int pinfo3 = 2131298181;
	public static final int pinfo4 = 2131298182;
	public static final int pla_video = 2131298183;
	public static final int play_cons = 2131298184;
	public static final int playback_recycler = 2131298185;
	public static final int portrait_slect = 2131298209;
	/**
	 * The three privacy_protocol_dialog ids (2131298211 to 2131298213) are followed by
	 * privacy_user_agreement_cb (2131298214) and privacy_webview (2131298215).
	 */
	public static final int privacy_protocol_dialog_detail = 2131298211;
	public static final int privacy_protocol_dialog_exit = 2131298212;
	public static final int privacy_protocol_dialog_sure = 2131298213;
	public static final int privacy_user_agreement_cb = 2131298214;
	public static final int privacy_webview = 2131298215;
	/**
	 * progr (2131298220), progr_video (2131298221), progress (2131298222) and progressBar1
	 * (2131298223) follow the rule that the underscore (95) sorts below 'e' (101). progress_bar,
	 * at 2131298226, comes after progressBar1 because 'B' is below '_'.
	 */
	public static final int progr = 2131298220;
	public static final int progr_video = 2131298221;
	public static final int progress = 2131298222;
	public static final int progressBar1 = 2131298223;
	public static final int progress_bar = 2131298226;
	public static final int progress_circular = 2131298228;
	public static final int progress_horizontal = 2131298230;
	public static final int promptTV = 2131298232;
	public static final int pull_to_refresh_loadmore_text = 2131298238;
	public static final int radio = 2131298244;
	public static final int ratingbar = 2131298246;
	public static final int recycler_deta = 2131298250;
	public static final int recycvler_playback = 2131298252;
	public static final int refresh_btn = 2131298253;
	public static final int relative_ad_block_dialog_home = 2131298256;
	public static final int relative_ad_content_home = 2131298257;
	public static final int relative_ad_description_home = 2131298258;
	public static final int relative_addbookguide_home = 2131298259;
	public static final int relative_addbookmark_prompt_home = 2131298260;
	public static final int relative_bottomview_new_folder = 2131298264;
	public static final int relative_download_path_home = 2131298265;
	public static final int relative_editlist_home = 2131298266;
	public static final int relative_fiction_guide_home3 = 2131298267;
	public static final int relative_news_item_big_image = 2131298269;
	public static final int relative_privacyagreement_home = 2131298270;
	public static final int relative_useragreement_home = 2131298271;
	/**
	 * retry_btn and retry_layout are adjacent at 2131298288 and 2131298289, and replay_text
	 * (2131298282) comes earlier only because "rep" sorts below "ret".
	 */
	public static final int replay_text = 2131298282;
	public static final int retry_btn = 2131298288;
	public static final int retry_layout = 2131298289;
	public static final int retv = 2131298291;
	/**
	 * right, right_icon and right_side are 2131298292 to 2131298294, and left and left_icon are
	 * 2131297900 and 2131297901. The two families match in shape but not in spacing.
	 */
	public static final int right = 2131298292;
	public static final int right_icon = 2131298293;
	public static final int right_side = 2131298294;
	public static final int rl_catalogue = 2131298302;
	public static final int rl_close = 2131298303;
	public static final int rl_content = 2131298304;
	public static final int rl_fiction = 2131298305;
	public static final int root = 2131298314;
	public static final int rv_chapter = 2131298320;
	public static final int rv_chapter_list = 2131298321;
	public static final int rv_file_list = 2131298322;
	public static final int rv_file_path = 2131298323;
	public static final int rv_message_list = 2131298324;
	public static final int sans = 2131298328;
	public static final int screen = 2131298334;
	/**
	 * scrollIndicatorDown (2131298341), scrollIndicatorUp (2131298342) and scrollView (2131298343)
	 * come before scrollbottom, because the capitals 'I' and 'V' sort below lowercase 'b'.
	 */
	public static final int scrollIndicatorDown = 2131298341;
	public static final int scrollIndicatorUp = 2131298342;
	public static final int scrollView = 2131298343;
	/**
	 * scrollbottom (2131298344) and scrollbotton (2131298345) differ only in their last letter and
	 * are separate ids.
	 */
	public static final int scrollbottom = 2131298344;
	public static final int scrollbotton = 2131298345;
	/**
	 * The search_ ids range from search_badge (2131298347) to search_voice_btn (2131298375) in
	 * alphabetical order of their suffixes.
	 */
	public static final int search_badge = 2131298347;
	public static final int search_bar = 2131298350;
	public static final int search_button = 2131298353;
	public static final int search_close_btn = 2131298355;
	public static final int search_edit_frame = 2131298358;
	public static final int search_go_btn = 2131298360;
	public static final int search_mag_icon = 2131298366;
	public static final int search_plate = 2131298367;
	public static final int search_src_text = 2131298373;
	public static final int search_voice_btn = 2131298375;
	public static final int seek_auto_read = 2131298376;
	public static final int select_dialog_listview = 2131298379;
	public static final int sensor_slect = 2131298381;
	public static final int serif = 2131298382;
	public static final int shapeLoadingView = 2131298414;
	public static final int shortcut = 2131298416;
	public static final int show_bottom_menu = 2131298421;
	/**
	 * The eleven single_ fields fill 2131298422 to 2131298432 with no skipped value, from
	 * single_cardview to single_title.
	 */
	public static final int single_cardview = 2131298422;
	public static final int single_img = 2131298423;
	public static final int single_imgstv = 2131298424;
	public static final int single_item_image = 2131298425;
	public static final int single_item_text = 2131298426;
	public static final int single_item_texts = 2131298427;
	public static final int single_item_title = 2131298428;
	public static final int single_layout = 2131298429;
	public static final int single_source = 2131298430;
	public static final int single_time = 2131298431;
	public static final int single_title = 2131298432;
	public static final int spacer = 2131298443;
	public static final int spherical_gl_surface_view = 2131298447;
	/**
	 * splashAdTV (2131298449), splash_end_card_view (2131298450) and splashcontainerdAdRL
	 * (2131298455) are ordered 'A' (65), then '_' (95), then 'c' (99) at the seventh character.
	 */
	public static final int splashAdTV = 2131298449;
	public static final int splash_end_card_view = 2131298450;
	public static final int splash_full_tk_play_card_view = 2131298451;
	public static final int splash_play_card_view = 2131298452;
	public static final int splash_tk_play_card_view = 2131298453;
	public static final int splashcontainerdAdRL = 2131298455;
	public static final int split_action_bar = 2131298457;
	/**
	 * spread (2131298458) and spread_inside (2131298459) are followed by srL_catalogue
	 * (2131298460). It sorts before src_atop (2131298461) because the capital 'L' is below 'c',
	 * while srl_classics_arrow (2131298464) comes after every src_ name.
	 */
	public static final int spread = 2131298458;
	public static final int spread_inside = 2131298459;
	public static final int srL_catalogue = 2131298460;
	public static final int src_atop = 2131298461;
	public static final int src_in = 2131298462;
	public static final int src_over = 2131298463;
	public static final int srl_classics_arrow = 2131298464;
	public static final int srl_classics_progress = 2131298465;
	public static final int srl_classics_title = 2131298466;
	public static final int srl_tag = 2131298467;
	public static final int start = 2131298469;
	public static final int start_layout = 2131298471;
	public static final int status_bar_latest_event_content = 2131298473;
	public static final int submenuarrow = 2131298477;
	public static final int submit_area = 2131298478;
	public static final int sure_no_resource = 2131298480;
	public static final int surface_container = 2131298481;
	public static final int surface_view = 2131298482;
	public static final int swipref = 2131298483;
	public static final int tabMode = 2131298487;
	public static final int tab_cons = 2131298488;
	/**
	 * The eight tag_ fields fill 2131298493 to 2131298500 with no skipped value. Shifted right by
	 * 24 bits each gives 127, so each is accepted as a setTag key.
	 */
	public static final int tag_accessibility_actions = 2131298493;
	public static final int tag_accessibility_clickable_spans = 2131298494;
	public static final int tag_accessibility_heading = 2131298495;
	public static final int tag_accessibility_pane_title = 2131298496;
	public static final int tag_screen_reader_focusable = 2131298497;
	public static final int tag_transition_group = 2131298498;
	public static final int tag_unhandled_key_event_manager = 2131298499;
	public static final int tag_unhandled_key_listeners = 2131298500;
	/**
	 * text (2131298508), text2, textSpacerNoButtons, textSpacerNoTitle, text_ty and texture_view
	 * (2131298513) are ordered digit, then capital, then underscore, then 'u' at the fifth
	 * character.
	 */
	public static final int text = 2131298508;
	public static final int text2 = 2131298509;
	public static final int textSpacerNoButtons = 2131298510;
	public static final int textSpacerNoTitle = 2131298511;
	public static final int text_ty = 2131298512;
	public static final int texture_view = 2131298513;
	/**
	 * The eight third_ fields fill 2131298514 to 2131298521: img1 to img3, ll, ll2, source, time,
	 * title.
	 */
	public static final int third_img1 = 2131298514;
	public static final int third_img2 = 2131298515;
	public static final int third_img3 = 2131298516;
	public static final int third_ll = 2131298517;
	public static final int third_ll2 = 2131298518;
	public static final int third_source = 2131298519;
	public static final int third_time = 2131298520;
	public static final int third_title = 2131298521;
	public static final int thirdpic_baidu_iv = 2131298522;
	public static final int thumb = 2131298523;
	public static final int time = 2131298524;
	public static final int time_video_tx = 2131298525;
	public static final int tipTextView = 2131298526;
	public static final int tip_content = 2131298527;
	public static final int tip_dialog_rl = 2131298528;
	public static final int tips_background = 2131298529;
	/**
	 * title is 2131298530, titleDividerNoCustom is 2131298531 and title_bar is 2131298532. The
	 * capital 'D' puts the long camel-case name between the base and every title_ name.
	 */
	public static final int title = 2131298530;
	public static final int titleDividerNoCustom = 2131298531;
	public static final int title_bar = 2131298532;
	public static final int title_bigpicture = 2131298533;
	public static final int title_template = 2131298547;
	public static final int title_title_tv = 2131298548;
	public static final int title_tv_playback = 2131298553;
	public static final int title_video_tx = 2131298555;
	public static final int titleyy = 2131298558;
	public static final int top = 2131298564;
	public static final int topPanel = 2131298565;
	public static final int total = 2131298568;
	/**
	 * The twelve tt_appdownloader_ fields fill 2131298569 to 2131298580. download_progress
	 * precedes download_progress_new, and download_success precedes its _size and _status
	 * variants.
	 */
	public static final int tt_appdownloader_action = 2131298569;
	public static final int tt_appdownloader_desc = 2131298570;
	public static final int tt_appdownloader_download_progress = 2131298571;
	public static final int tt_appdownloader_download_progress_new = 2131298572;
	public static final int tt_appdownloader_download_size = 2131298573;
	public static final int tt_appdownloader_download_status = 2131298574;
	public static final int tt_appdownloader_download_success = 2131298575;
	public static final int tt_appdownloader_download_success_size = 2131298576;
	public static final int tt_appdownloader_download_success_status = 2131298577;
	public static final int tt_appdownloader_download_text = 2131298578;
	public static final int tt_appdownloader_icon = 2131298579;
	public static final int tt_appdownloader_root = 2131298580;
	/**
	 * The three tag-key fields are 2131298581, 2131298582 and 2131298583, in the order
	 * logo_tag_key, root_tag_key, tag_key. A shift right by 24 bits gives 127 for each, so
	 * View.setTag(int, Object) accepts them.
	 */
	public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131298581;
	public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131298582;
	public static final int tt_mediation_gdt_developer_view_tag_key = 2131298583;
	public static final int tv_ad_block_content1 = 2131298591;
	public static final int tv_ad_block_total = 2131298592;
	public static final int tv_adblock_description2 = 2131298594;
	public static final int tv_addbookmark_guide = 2131298597;
	public static final int tv_addbookmark_title = 2131298598;
	public static final int tv_app_detail = 2131298599;
	public static final int tv_app_developer = 2131298600;
	public static final int tv_app_name = 2131298601;
	public static final int tv_app_privacy = 2131298602;
	public static final int tv_app_version = 2131298603;
	public static final int tv_auto_read_exit = 2131298604;
	public static final int tv_back_web = 2131298605;
	public static final int tv_bookmarks_homepage = 2131298606;
	public static final int tv_bottom_image_4g = 2131298608;
	public static final int tv_bottom_image_no = 2131298609;
	public static final int tv_brightness = 2131298613;
	public static final int tv_calculate = 2131298614;
	public static final int tv_cancel = 2131298615;
	public static final int tv_cannelfind = 2131298616;
	public static final int tv_catalogure_empty = 2131298617;
	public static final int tv_catalogure_fair = 2131298618;
	public static final int tv_chapter = 2131298619;
	public static final int tv_chapter_nav = 2131298620;
	public static final int tv_chapter_nav_title = 2131298621;
	public static final int tv_chapter_sort = 2131298622;
	public static final int tv_chaptes = 2131298623;
	public static final int tv_collect_content = 2131298624;
	public static final int tv_collections = 2131298625;
	public static final int tv_confirm = 2131298626;
	public static final int tv_content = 2131298627;
	public static final int tv_convertfair = 2131298628;
	public static final int tv_current = 2131298629;
	public static final int tv_delect_favorite = 2131298632;
	public static final int tv_download_dialogtitle = 2131298635;
	public static final int tv_download_path = 2131298636;
	public static final int tv_duration = 2131298638;
	public static final int tv_edit_favorite_name = 2131298639;
	public static final int tv_empty = 2131298640;
	/**
	 * tv_favorite_down (2131298641) sorts below tv_favorite_up (2131298642), the same down-then-up
	 * order as btn_find_down and btn_find_up.
	 */
	public static final int tv_favorite_down = 2131298641;
	public static final int tv_favorite_up = 2131298642;
	/**
	 * tv_fiction_dialog_no, dialog_ok, exit_prompt, item_content, item_title and item_url are the
	 * consecutive values 2131298645 to 2131298650.
	 */
	public static final int tv_fiction_dialog_no = 2131298645;
	public static final int tv_fiction_dialog_ok = 2131298646;
	public static final int tv_fiction_exit_prompt = 2131298647;
	public static final int tv_fiction_item_content = 2131298648;
	public static final int tv_fiction_item_title = 2131298649;
	public static final int tv_fiction_item_url = 2131298650;
	/**
	 * tv_file_date, tv_file_name and tv_file_size are 2131298656 to 2131298658, alphabetical by
	 * suffix.
	 */
	public static final int tv_file_date = 2131298656;
	public static final int tv_file_name = 2131298657;
	public static final int tv_file_size = 2131298658;
	public static final int tv_find_count = 2131298659;
	public static final int tv_give_up = 2131298660;
	public static final int tv_goal = 2131298661;
	public static final int tv_is_suspended = 2131298665;
	public static final int tv_loading = 2131298666;
	public static final int tv_loading_nav = 2131298667;
	public static final int tv_no_image_canle = 2131298669;
	public static final int tv_novel_hide = 2131298670;
	public static final int tv_novel_loading = 2131298671;
	public static final int tv_number_collections = 2131298672;
	public static final int tv_oauth_no_content = 2131298673;
	public static final int tv_path = 2131298674;
	public static final int tv_permission_description = 2131298675;
	public static final int tv_permission_title = 2131298676;
	/**
	 * tv_privac_line (2131298678) sorts before tv_privacyagreement (2131298679) because after
	 * "privac" the underscore (95) is below 'y' (121).
	 */
	public static final int tv_privac_line = 2131298678;
	public static final int tv_privacyagreement = 2131298679;
	public static final int tv_prompt = 2131298680;
	public static final int tv_propose = 2131298681;
	public static final int tv_scenario = 2131298685;
	public static final int tv_sort_chapter = 2131298687;
	/**
	 * tv_speed_hint_end (2131298689) comes before tv_speed_hint_start (2131298690): "end" sorts
	 * below "start".
	 */
	public static final int tv_speed_hint_end = 2131298689;
	public static final int tv_speed_hint_start = 2131298690;
	public static final int tv_status = 2131298691;
	public static final int tv_survey = 2131298692;
	public static final int tv_tab_title = 2131298695;
	public static final int tv_title = 2131298696;
	/**
	 * tv_use_goal and tv_use_scenario (2131298703, 2131298704) are distinct from tv_goal
	 * (2131298661) and tv_scenario (2131298685). The shorter names sort earlier on their first
	 * letter after "tv_".
	 */
	public static final int tv_use_goal = 2131298703;
	public static final int tv_use_scenario = 2131298704;
	public static final int tv_useragreement = 2131298705;
	public static final int tv_useragreement_line = 2131298706;
	public static final int tv_value = 2131298707;
	public static final int tv_volume = 2131298709;
	/**
	 * txtreader_menu_title (2131298712) comes before every txtreadr_menu_ id (2131298713 to
	 * 2131298724), since 'e' sorts below 'r'. The two prefixes are distinct spellings and must be
	 * used exactly.
	 */
	public static final int txtreader_menu_title = 2131298712;
	public static final int txtreadr_menu_chapter_next = 2131298713;
	public static final int txtreadr_menu_chapter_pre = 2131298714;
	public static final int txtreadr_menu_seekbar = 2131298715;
	/**
	 * textsetting1 (2131298716), textsetting1_bold, textsetting2 and its three variants, then
	 * textsize (2131298722) with _add and _del show the rules together: digits sort before the
	 * underscore, and "te" sorts below "ti".
	 */
	public static final int txtreadr_menu_textsetting1 = 2131298716;
	public static final int txtreadr_menu_textsetting1_bold = 2131298717;
	public static final int txtreadr_menu_textsetting2 = 2131298718;
	public static final int txtreadr_menu_textsetting2_cover = 2131298719;
	public static final int txtreadr_menu_textsetting2_shear = 2131298720;
	public static final int txtreadr_menu_textsetting2_translate = 2131298721;
	public static final int txtreadr_menu_textsize = 2131298722;
	public static final int txtreadr_menu_textsize_add = 2131298723;
	public static final int txtreadr_menu_textsize_del = 2131298724;
	public static final int unchecked = 2131298730;
	public static final int uniform = 2131298731;
	public static final int up = 2131298732;
	public static final int url_video_image = 2131298743;
	public static final int user_agree_linearlayout = 2131298745;
	public static final int vertical = 2131298752;
	public static final int vi = 2131298753;
	/**
	 * The video_ ids range from video_cover (2131298758) to video_view (2131298785), in
	 * alphabetical order of their suffixes.
	 */
	public static final int video_cover = 2131298758;
	public static final int video_current_time = 2131298759;
	public static final int video_decoder_gl_surface_view = 2131298760;
	public static final int video_item = 2131298763;
	public static final int video_night_cons = 2131298766;
	public static final int video_quality_wrapper_area = 2131298768;
	public static final int video_rm = 2131298769;
	public static final int video_title = 2131298783;
	public static final int video_vi = 2131298784;
	public static final int video_view = 2131298785;
	public static final int viewFileDateAndSize = 2131298786;
	public static final int view_hor = 2131298788;
	public static final int view_reporter = 2131298790;
	public static final int view_s = 2131298791;
	/**
	 * view_stub_action_bar (2131298792) and view_stub_action_bar_landscape (2131298793) follow the
	 * same base-plus-one pattern as the other landscape twins.
	 */
	public static final int view_stub_action_bar = 2131298792;
	public static final int view_stub_action_bar_landscape = 2131298793;
	public static final int view_ver = 2131298794;
	public static final int volume_image_tip = 2131298799;
	public static final int volume_progressbar = 2131298800;
	public static final int web_view = 2131298807;
	public static final int webview_deta = 2131298818;
	public static final int when_playing = 2131298829;
	/**
	 * wrap (2131298831) and wrap_content (2131298832) are separate ids; the longer one follows its
	 * prefix.
	 */
	public static final int wrap = 2131298831;
	public static final int wrap_content = 2131298832;
	/**
	 * zoom, at 2131298837, is the highest value. It lies 2580 above the lowest,
	 * BaseQuickAdapter_databinding_support at 2131296257, so every id here fits well within a
	 * positive int.
	 */
	public static final int zoom = 2131298837;

	/**
	 * The private constructor takes no arguments and has an empty body. It only stops code outside
	 * the class from creating instances, which would carry no state since every field is static.
	 */
	private R$id() {
	}
}
