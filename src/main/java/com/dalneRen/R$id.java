/*
 * Holds fixed int identifiers for Android id resources, one public constant per name, so Java code
 * can pass a name instead of a raw number to platform calls such as View.findViewById or
 * View.setTag(int, Object). Nothing here changes at run time, and there are no methods and no call
 * order to respect. Every field is a compile-time constant read statically, and the blocked
 * constructor leaves the type usable only as a namespace. The values share the high bits 0x7F09
 * and rise in the ASCII order of the names. Their low bits skip numbers, so each id must be taken
 * from its own field rather than computed from another.
 */
package com.dalneRen;

/**
 * Final with a private constructor, so the class can be neither subclassed nor instantiated. Each
 * member is a static final int with a literal initializer, which makes it a compile-time constant.
 * The Java compiler copies such values into every class that reads them, so changing a number here
 * has no effect on already-compiled callers until they are rebuilt.
 */
public final class R$id {

    /**
     * The only constructor, and private, so `new R$id()` fails to compile outside this class. No
     * factory method exists either, so no instance is ever created. The empty body is enough
     * because the class has no instance fields to set.
     */
    private R$id() {
    }

    /**
     * The first value, 2131296257, is 0x7F090001: the top byte 0x7F, the next byte 0x09 and the
     * low 16 bits 0x0001. Every constant below shares the 0x7F09 prefix, so the low half alone
     * tells them apart. A top byte of 0x7F also keeps each value a positive Java int, since a top
     * byte of 0x80 or more would set the sign bit.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    /**
     * The four BaseQuickAdapter_* names hold 2131296257 through 2131296260, entries 1 to 4 with no
     * break. This run and the other short ones noted below are the only places where adding 1 to a
     * neighbour gives the right id.
     */
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * The value jumps from 2131296260 to 2131296264 here, skipping three numbers. Any code that
     * derives one id by adding an offset to another would land on a number that no field in this
     * table holds.
     */
    public static final int FixedBehind = 2131296264;
    public static final int FixedFront = 2131296265;
    /**
     * Names that begin with an upper-case letter come before all lower-case ones because the
     * sequence follows ASCII order, in which 'B', 'F', 'M', 'S' and 'T' are all below 'a'. That is
     * why MatchLayout and Translate get smaller numbers than accessibility_*.
     */
    public static final int MatchLayout = 2131296267;
    public static final int Scale = 2131296272;
    /**
     * Scale and Translate are consecutive, 2131296272 and 2131296273. Being int constants, they
     * can serve as switch case labels, and the compiler rejects duplicate labels. No two fields
     * here share a value, because each value is larger than the one above it.
     */
    public static final int Translate = 2131296273;
    /**
     * 2131296275 is 0x7F090013, entry 19. It sits before the custom-action block because the names
     * are compared character by character and "action_c" wins over "custom" at the ninth
     * character.
     */
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * The 32 accessibility_custom_action_* ids fill 2131296276..2131296307 without a break, but in
     * string order rather than numeric order. So accessibility_custom_action_0 + 2 gives
     * 2131296278, which is accessibility_custom_action_10, not accessibility_custom_action_2. Each
     * suffix must be looked up by its own field, or through a table built from these fields.
     */
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    /**
     * accessibility_custom_action_10 is 2131296278, offset 22 (0x16). It falls between _1 and _2
     * because the character '0' after "_1" sorts before the end-of-name point where _2 differs.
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
     * accessibility_custom_action_2 is 2131296288, which is accessibility_custom_action_0 + 12.
     * The ten names _10 through _19 and _1 itself all come before it, shifting every later suffix.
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
    /**
     * accessibility_custom_action_3 = 2131296299 = _0 + 23. The ten names _20 through _29 sit
     * between _2 and _3, so the distance from _2 to _3 is 11 rather than 1.
     */
    public static final int accessibility_custom_action_3 = 2131296299;
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    /**
     * From accessibility_custom_action_4 (2131296302) to accessibility_custom_action_9
     * (2131296307) the suffixes are single digits with nothing between them. Only within this
     * stretch does each step of 1 in the suffix match a step of 1 in the value.
     */
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    /**
     * accessibility_custom_action_9 ends the block at 2131296307, which is 0x7F090033 (offset 51).
     * Counting 0 through 31 gives 32 names, and 2131296307 − 2131296276 + 1 = 32, so the block has
     * no holes.
     */
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * action0 (2131296308) sorts before action_bar because the digit '0' (ASCII 48) is below '_'
     * (ASCII 95). action0 and action_* are unrelated keys despite the shared stem.
     */
    public static final int action0 = 2131296308;
    /**
     * The action_bar* names run 2131296309..2131296315 without a break, and action_container
     * through action_text continue to 2131296325. That is 17 consecutive values, but the order
     * follows spelling rather than any screen layout.
     */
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
    public static final int action_menu_presenter = 2131296321;
    public static final int action_mode_bar = 2131296322;
    public static final int action_mode_bar_stub = 2131296323;
    public static final int action_mode_close_button = 2131296324;
    public static final int action_text = 2131296325;
    /**
     * After actions at 2131296326, the next value is 2131296330, skipping 2131296327..2131296329.
     * This is another place where neighbour arithmetic fails.
     */
    public static final int actions = 2131296326;
    public static final int activity_cancellation_continue = 2131296330;
    public static final int activity_cancellation_next = 2131296331;
    public static final int activity_cancellation_tv = 2131296332;
    /**
     * activity_chooser_view_content (2131296357) is 25 above activity_cancellation_tv
     * (2131296332). Names that look related can still be far apart numerically, so grouping by
     * prefix says nothing about closeness of value.
     */
    public static final int activity_chooser_view_content = 2131296357;
    /**
     * The activity_download_detail_* and activity_download_manager_* names hold 2131296372 through
     * 2131296384 without a break, 13 ids ordered by suffix spelling.
     */
    public static final int activity_download_detail_iv = 2131296372;
    public static final int activity_download_detail_line1 = 2131296373;
    public static final int activity_download_detail_line2 = 2131296374;
    public static final int activity_download_detail_recyclerView = 2131296375;
    /**
     * Within the top_* suffixes, "data_rb" (2131296376) precedes "name_rb" (2131296377), and
     * "size_rg" (2131296380) comes last. The ordering rule compares letters one by one, which puts
     * rg before rg_ll and both before size_rg.
     */
    public static final int activity_download_detail_top_data_rb = 2131296376;
    public static final int activity_download_detail_top_name_rb = 2131296377;
    public static final int activity_download_detail_top_rg = 2131296378;
    public static final int activity_download_detail_top_rg_ll = 2131296379;
    public static final int activity_download_detail_top_size_rg = 2131296380;
    public static final int activity_download_manager_downloaded = 2131296381;
    public static final int activity_download_manager_downloading = 2131296382;
    public static final int activity_download_manager_file_manager = 2131296383;
    public static final int activity_download_manager_rg = 2131296384;
    /**
     * The activity_edit_photo_* names take 2131296391..2131296395; choice_all precedes the
     * rl1..rl4 run because 'c' is below 'r'.
     */
    public static final int activity_edit_photo_choice_all = 2131296391;
    public static final int activity_edit_photo_rl1 = 2131296392;
    public static final int activity_edit_photo_rl2 = 2131296393;
    public static final int activity_edit_photo_rl3 = 2131296394;
    public static final int activity_edit_photo_rl4 = 2131296395;
    /**
     * activity_hwtxtplay_Clipboar (2131296403) and its _click variant come before
     * activity_hwtxtplay_bottom (2131296405) because upper-case 'C' (ASCII 67) sorts below
     * lower-case 'b' (ASCII 98). Names are case-sensitive, so a differently cased spelling is a
     * different field or none at all.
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
    /**
     * activity_hwtxtplay_readerView (2131296413) keeps its mixed case. A lookup by this id returns
     * only the view whose layout declared exactly this name.
     */
    public static final int activity_hwtxtplay_readerView = 2131296413;
    public static final int activity_hwtxtplay_selected_text = 2131296414;
    public static final int activity_hwtxtplay_setting_text = 2131296415;
    public static final int activity_hwtxtplay_top = 2131296416;
    /**
     * adapter_chapterlist_index, _progress and _title are 2131296448..2131296450, offset 0xC0 to
     * 0xC2. The jump from 2131296416 just above spans 32 numbers.
     */
    public static final int adapter_chapterlist_index = 2131296448;
    public static final int adapter_chapterlist_progress = 2131296449;
    public static final int adapter_chapterlist_title = 2131296450;
    /**
     * View.findViewById returns null when no descendant carries the requested id. A constant
     * existing here therefore does not guarantee that a view with it is present in whatever layout
     * was inflated, and callers need a null check or a layout known to hold it.
     */
    public static final int add = 2131296451;
    public static final int agreement_page_headlayout = 2131296460;
    public static final int alertTitle = 2131296461;
    public static final int allagreement_webview = 2131296465;
    /**
     * always (2131296467) and the later names forever, never, auto and when_playing are single
     * words scattered across the table by spelling. Their values bear no relation to one another
     * beyond ascending order.
     */
    public static final int always = 2131296467;
    public static final int ask_open_book_cancel = 2131296480;
    public static final int ask_open_book_ok = 2131296481;
    public static final int async = 2131296482;
    public static final int aut_name = 2131296483;
    public static final int auto = 2131296484;
    /**
     * back, backLay, back_tiny and backtotop are 2131296487..2131296490. The bare prefix "back"
     * sorts first, then 'L' (76) before '_' (95) before 't' (116).
     */
    public static final int back = 2131296487;
    public static final int backLay = 2131296488;
    public static final int back_tiny = 2131296489;
    public static final int backtotop = 2131296490;
    /**
     * banner_full_tk_card_view (2131296494) stands alone in its prefix. A lookup with it succeeds
     * only against views built from a layout naming this exact id.
     */
    public static final int banner_full_tk_card_view = 2131296494;
    public static final int battery_level = 2131296498;
    public static final int battery_time_layout = 2131296499;
    public static final int beauty_diancai = 2131296501;
    public static final int beauty_diancai_quantity = 2131296502;
    public static final int beauty_dianzan = 2131296503;
    public static final int beauty_dianzan_quantity = 2131296504;
    public static final int beauty_ima = 2131296505;
    /**
     * blocking is 2131296511 = 0x7F0900FF, offset 255, and the next field bold is 0x7F090100,
     * offset 256. The low 16 bits carry over a byte boundary without touching the 0x09 byte. That
     * byte would change only after 65,535 entries, and this table stops at offset 2581.
     */
    public static final int blocking = 2131296511;
    public static final int bold = 2131296512;
    public static final int bottom = 2131296514;
    /**
     * bottom_progress and bottom_seek_progress are consecutive at 2131296520 and 2131296521, yet
     * they are six above bottom (2131296514). The stem "bottom" alone is not a run.
     */
    public static final int bottom_progress = 2131296520;
    public static final int bottom_seek_progress = 2131296521;
    public static final int brightness_progressbar = 2131296522;
    public static final int browserp_relat = 2131296523;
    /**
     * The btn_* names cover 2131296524..2131296545 with holes, for example 2131296530 to
     * 2131296533 between btn_cancel and btn_copy_download_url.
     */
    public static final int btn_action = 2131296524;
    public static final int btn_ad_blocking_close = 2131296525;
    public static final int btn_ad_blocking_shape = 2131296526;
    public static final int btn_advice = 2131296527;
    public static final int btn_can_login_cancel = 2131296528;
    public static final int btn_can_login_sure = 2131296529;
    public static final int btn_cancel = 2131296530;
    public static final int btn_copy_download_url = 2131296533;
    /**
     * btn_download_filename_cancal (2131296534) and btn_download_filename_exit (2131296535) are
     * used with the spelling shown. A name differing by one letter compiles only if such a field
     * exists, so a wrong spelling fails to build rather than silently picking another view.
     */
    public static final int btn_download_filename_cancal = 2131296534;
    public static final int btn_download_filename_exit = 2131296535;
    public static final int btn_find_down = 2131296537;
    public static final int btn_find_up = 2131296538;
    public static final int btn_ok = 2131296541;
    public static final int btn_sure = 2131296544;
    public static final int btn_unrar = 2131296545;
    /**
     * button1 and button2 are 2131296548 and 2131296549, and buttonPanel follows at 2131296550.
     * 'P' (80) sorts after the digits and before '_', which puts button_guide_iknow at 2131296552.
     */
    public static final int button1 = 2131296548;
    public static final int button2 = 2131296549;
    public static final int buttonPanel = 2131296550;
    public static final int button_guide_iknow = 2131296552;
    /**
     * cancel_action, cancel_close, cancel_tv and cancel_upload are 2131296553..2131296557, with
     * 2131296555 skipped between close and tv.
     */
    public static final int cancel_action = 2131296553;
    public static final int cancel_close = 2131296554;
    public static final int cancel_tv = 2131296556;
    public static final int cancel_upload = 2131296557;
    public static final int card_layout = 2131296559;
    public static final int card_re = 2131296560;
    public static final int chapter_name = 2131296566;
    public static final int chapter_progress = 2131296567;
    /**
     * checkbox (2131296568) and checked (2131296570) are near each other, while unchecked lies far
     * away at 2131298730. Opposite states share no numeric pattern.
     */
    public static final int checkbox = 2131296568;
    public static final int checked = 2131296570;
    public static final int chronometer = 2131296584;
    /**
     * chuanshanjia and chuanshanjia_b are consecutive, 2131296585 and 2131296586. The shorter name
     * sorts first because a string that is a prefix of another sorts before it.
     */
    public static final int chuanshanjia = 2131296585;
    public static final int chuanshanjia_b = 2131296586;
    /**
     * cl_chose_ninety_day, cl_chose_seven_day and cl_chose_thirty_day are 2131296589..2131296591.
     * The order is alphabetical (n, s, t), not the numeric order of the day counts.
     */
    public static final int cl_chose_ninety_day = 2131296589;
    public static final int cl_chose_seven_day = 2131296590;
    public static final int cl_chose_thirty_day = 2131296591;
    public static final int cl_top_layout = 2131296592;
    public static final int clarity = 2131296593;
    public static final int closeHintView = 2131296602;
    /**
     * config_landscape, config_portrait and config_sennor are 2131296623..2131296625. The names
     * landscape_slect, portrait_slect and sensor_slect hold the very different values 2131297863,
     * 2131298209 and 2131298381. The two sets are distinct keys and cannot be swapped.
     */
    public static final int config_landscape = 2131296623;
    public static final int config_portrait = 2131296624;
    public static final int config_sennor = 2131296625;
    public static final int confirm_tv = 2131296627;
    public static final int cons_refresh = 2131296628;
    public static final int constra_news = 2131296629;
    /**
     * content (2131296632) precedes contentPanel (2131296633), then content_layout, content_status
     * and content_text run to 2131296636. Upper-case 'P' sorts ahead of '_'.
     */
    public static final int content = 2131296632;
    public static final int contentPanel = 2131296633;
    public static final int content_layout = 2131296634;
    public static final int content_status = 2131296635;
    public static final int content_text = 2131296636;
    public static final int current = 2131296639;
    public static final int custom = 2131296640;
    public static final int customPanel = 2131296641;
    /**
     * The cy_plugin_* block fills 2131296644 (0x184) through 2131296677 (0x1A5) with no holes: 34
     * names for 34 consecutive numbers. It is one of the longest unbroken runs in the table.
     */
    public static final int cy_plugin_appbase_ll = 2131296644;
    public static final int cy_plugin_cancle = 2131296645;
    public static final int cy_plugin_close = 2131296646;
    public static final int cy_plugin_content = 2131296647;
    public static final int cy_plugin_downloading_finishrl = 2131296648;
    public static final int cy_plugin_downloading_rl = 2131296649;
    public static final int cy_plugin_downloading_subrl = 2131296650;
    /**
     * The cy_plugin_item_* names are 2131296651..2131296661. "appname" precedes "appsize", and
     * "typeimage" precedes "typepercent", purely by letter order.
     */
    public static final int cy_plugin_item_appname = 2131296651;
    public static final int cy_plugin_item_appsize = 2131296652;
    public static final int cy_plugin_item_description = 2131296653;
    public static final int cy_plugin_item_download = 2131296654;
    public static final int cy_plugin_item_downnum = 2131296655;
    public static final int cy_plugin_item_finishrate = 2131296656;
    public static final int cy_plugin_item_logo = 2131296657;
    public static final int cy_plugin_item_rl = 2131296658;
    public static final int cy_plugin_item_speed = 2131296659;
    public static final int cy_plugin_item_typeimage = 2131296660;
    public static final int cy_plugin_item_typepercent = 2131296661;
    public static final int cy_plugin_layout_enabled = 2131296662;
    public static final int cy_plugin_more_app_webview = 2131296663;
    public static final int cy_plugin_nofipb = 2131296664;
    public static final int cy_plugin_notifiimage = 2131296665;
    public static final int cy_plugin_notifititle = 2131296666;
    public static final int cy_plugin_ok = 2131296667;
    public static final int cy_plugin_pb = 2131296668;
    public static final int cy_plugin_share_recommd = 2131296669;
    public static final int cy_plugin_share_reddotimg = 2131296670;
    public static final int cy_plugin_title = 2131296671;
    /**
     * cy_plugin_xlistview_footer_* and cy_plugin_xlistview_header_* (2131296672..2131296677) are
     * separate from xlistview_header_arrow and its neighbours near the end
     * (2131298834..2131298836). Both sets exist, so code must pick the one its layout declares.
     */
    public static final int cy_plugin_xlistview_footer_content = 2131296672;
    public static final int cy_plugin_xlistview_footer_hint_textview = 2131296673;
    public static final int cy_plugin_xlistview_footer_progressbar = 2131296674;
    public static final int cy_plugin_xlistview_header_content = 2131296675;
    public static final int cy_plugin_xlistview_header_hint_textview = 2131296676;
    public static final int cy_plugin_xlistview_header_text = 2131296677;
    /**
     * dailog_download_title_rl is referenced with this spelling. It sorts before dash_line because
     * "dai" precedes "das" at the third character.
     */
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
     * The dialog_about_cancellation_* ids run 2131296697..2131296701, close_iv first and the bare
     * _tv last, since '_' (95) sorts below 't'.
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
    /**
     * dialog_exit_app_bt_clear_ll (2131296731) is followed by dialog_loading_view at 2131296753, a
     * jump of 22.
     */
    public static final int dialog_exit_app_bt_clear_ll = 2131296731;
    public static final int dialog_loading_view = 2131296753;
    public static final int dialog_replace_ua_bt_sure = 2131296760;
    public static final int dialog_replace_ua_bt_unshow = 2131296761;
    public static final int dialog_replace_ua_web_line = 2131296762;
    /**
     * The dialog_request_permission_* names span 2131296764..2131296774 with holes at 2131296767,
     * 2131296768 and 2131296770. Suffixes such as content2 and iv2 do not imply that content1 or
     * iv1 fields exist here.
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
     * divideLine_s, divideLine_third and divideLine_video are 2131296814..2131296816 and sort
     * after all the dialog_* names, because 'v' follows 'a' at the fourth letter.
     */
    public static final int divideLine_s = 2131296814;
    public static final int divideLine_third = 2131296815;
    public static final int divideLine_video = 2131296816;
    public static final int down_text = 2131296818;
    /**
     * The download_dialog_show_progress_* ids are 2131296819..2131296822. "iv_bg" precedes
     * "iv_close", then tv1 and tv2.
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
     * downloaded_file_manager and downloaded_file_manager_recyclerview are 2131296828 and
     * 2131296829. They are two distinct keys, so looking up the shorter one never returns the
     * recycler registered under the longer one.
     */
    public static final int downloaded_file_manager = 2131296828;
    public static final int downloaded_file_manager_recyclerview = 2131296829;
    public static final int downloaded_listView = 2131296830;
    public static final int downloaded_relativeLayout = 2131296831;
    /**
     * downloading_listView and downloading_relativeLayout (2131296832..833) sort after every
     * downloaded_* id because 'i' follows 'e' at the ninth character.
     */
    public static final int downloading_listView = 2131296832;
    public static final int downloading_relativeLayout = 2131296833;
    public static final int duration_image_tip = 2131296835;
    public static final int duration_progressbar = 2131296836;
    public static final int ed_propose = 2131296837;
    public static final int edit_download_filename = 2131296838;
    public static final int edit_query = 2131296839;
    public static final int end = 2131296842;
    public static final int end_padder = 2131296843;
    public static final int ensure_close = 2131296844;
    public static final int et_find = 2131296857;
    public static final int et_input_password = 2131296858;
    /**
     * The exo_* names fill 2131296860 (0x25C) through 2131296907 (0x28B): 48 consecutive values
     * for 48 fields. Inside the run, order is by spelling, so exo_ffwd precedes
     * exo_ffwd_with_amount and exo_pause precedes exo_play.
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
     * exo_ffwd (2131296876) and exo_ffwd_with_amount (2131296877) are adjacent because the shorter
     * name is a prefix of the longer. exo_rew and exo_rew_with_amount pair the same way at
     * 2131296894 and 2131296895.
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
    public static final int exo_pause = 2131296886;
    /**
     * exo_play (2131296887) and exo_play_pause (2131296888) are different ids. A layout that
     * declares only one of them makes a lookup of the other return null.
     */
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
     * exo_subtitle (2131296901) and exo_subtitles (2131296902) differ by one trailing letter and
     * one in value. They are separate fields with no fallback from one to the other.
     */
    public static final int exo_subtitle = 2131296901;
    public static final int exo_subtitles = 2131296902;
    public static final int exo_text = 2131296903;
    public static final int exo_time = 2131296904;
    public static final int exo_time_interpunct = 2131296905;
    public static final int exo_track_selection_view = 2131296906;
    public static final int exo_vr = 2131296907;
    public static final int expand_activities_button = 2131296908;
    public static final int expanded_menu = 2131296909;
    /**
     * The express_ad_* ids are 2131296911..2131296916. container_line follows container, and
     * juhe_co precedes juhe_container_line by letter order.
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
     * The fixed_* names are scattered from 2131296930 to 2131296953, for example fixed_height at
     * 2131296937 and fixed_tip_no_resource at 2131296946. The prefix groups names but not numbers.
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
     * glide_custom_view_target_tag is 2131297008 = 0x7F0902F0. The same reasoning about
     * View.setTag(int, Object) keys given for the tag_* block applies to it.
     */
    public static final int glide_custom_view_target_tag = 2131297008;
    public static final int gone = 2131297010;
    public static final int goto_uploaderror = 2131297013;
    public static final int group_divider = 2131297024;
    public static final int hintOpensetupStorePermission = 2131297032;
    public static final int home = 2131297038;
    public static final int horizontal = 2131297045;
    public static final int hot_video_Img = 2131297046;
    public static final int hot_video_tx = 2131297047;
    /**
     * hwtxtreader_menu_style1 through hwtxtreader_menu_style5 are 2131297048..2131297052. Here the
     * suffixes are single digits, so style1 + n − 1 does equal style n, but only up to 5.
     */
    public static final int hwtxtreader_menu_style1 = 2131297048;
    public static final int hwtxtreader_menu_style2 = 2131297049;
    public static final int hwtxtreader_menu_style3 = 2131297050;
    public static final int hwtxtreader_menu_style4 = 2131297051;
    public static final int hwtxtreader_menu_style5 = 2131297052;
    public static final int icon = 2131297053;
    public static final int icon_group = 2131297055;
    /**
     * image (2131297069) and the image_* ids that follow hold distinct values. The bare word is a
     * separate key, not a parent of the suffixed names.
     */
    public static final int image = 2131297069;
    public static final int image_ad_blocking_close = 2131297072;
    public static final int image_advertising = 2131297073;
    public static final int image_bigpicture = 2131297074;
    public static final int image_conter = 2131297078;
    public static final int image_fiction_guide1 = 2131297081;
    public static final int image_left = 2131297082;
    public static final int image_popup = 2131297084;
    public static final int image_right = 2131297085;
    /**
     * img_arrows, img_back, img_btn_close and img_content are 2131297088..2131297091. They are
     * unrelated to the iv_* and image_* sets, which hold other numbers.
     */
    public static final int img_arrows = 2131297088;
    public static final int img_back = 2131297089;
    public static final int img_btn_close = 2131297090;
    public static final int img_content = 2131297091;
    public static final int index_image_setup = 2131297111;
    public static final int indication = 2131297112;
    public static final int info = 2131297113;
    public static final int invisible = 2131297124;
    public static final int italic = 2131297125;
    public static final int item_fragment_listview_ll = 2131297138;
    public static final int item_icon = 2131297140;
    public static final int item_lay = 2131297143;
    public static final int item_play_bar = 2131297150;
    public static final int item_title = 2131297180;
    /**
     * item_touch_helper_previous_elevation is 2131297182 = 0x7F09039E. It is an ordinary id-typed
     * constant, and its long name sorts it just before item_url.
     */
    public static final int item_touch_helper_previous_elevation = 2131297182;
    public static final int item_url = 2131297183;
    /**
     * The iv_* names run 2131297190..2131297206 with holes, for example 2131297201..2131297203
     * between iv_loading_chapter and iv_privacy_back.
     */
    public static final int iv_app_icon = 2131297190;
    public static final int iv_back = 2131297191;
    public static final int iv_back2 = 2131297192;
    public static final int iv_chapter_sort = 2131297193;
    public static final int iv_checked = 2131297194;
    public static final int iv_detail_back = 2131297195;
    public static final int iv_error = 2131297196;
    public static final int iv_file_icon = 2131297197;
    public static final int iv_load = 2131297198;
    public static final int iv_loading = 2131297199;
    public static final int iv_loading_chapter = 2131297200;
    public static final int iv_privacy_back = 2131297204;
    public static final int iv_propose = 2131297205;
    public static final int iv_propose_close = 2131297206;
    public static final int jztv_video = 2131297214;
    /**
     * The ksad_* block runs from 2131297216 (0x3C0) to 2131297859 (0x643): 644 fields and 644
     * consecutive numbers with no holes. It is the largest unbroken run here, ordered strictly by
     * spelling.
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
    public static final int ksad_ad_image = 2131297237;
    /**
     * ksad_ad_image_left, _mid and _right are 2131297238..2131297240. Alphabetical order happens
     * to match left-middle-right here, but nothing in the table enforces that for other names.
     */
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
     * ksad_author_animator and ksad_author_animator2 are 2131297264 and 2131297265. The unnumbered
     * name comes first, as a prefix of the numbered one.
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
     * ksad_author_name_txt and ksad_author_name_txt_landscape (2131297272, 2131297273) are
     * separate keys. Choosing the portrait or landscape id depends on which layout is inflated,
     * and a mismatch makes the lookup return null.
     */
    public static final int ksad_author_name_txt = 2131297272;
    public static final int ksad_author_name_txt_landscape = 2131297273;
    public static final int ksad_auto_close_btn = 2131297274;
    public static final int ksad_auto_close_text = 2131297275;
    public static final int ksad_back_icon = 2131297276;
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
    /**
     * ksad_card_logo (2131297303) sits between ksad_card_h5_open_btn and ksad_card_tips_root
     * because 'l' falls between 'h' and 't'.
     */
    public static final int ksad_card_logo = 2131297303;
    public static final int ksad_card_tips_root = 2131297304;
    public static final int ksad_card_tips_title = 2131297305;
    public static final int ksad_card_tips_view = 2131297306;
    public static final int ksad_center = 2131297307;
    public static final int ksad_click_mask = 2131297308;
    public static final int ksad_close_btn = 2131297309;
    public static final int ksad_common_app_action = 2131297310;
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
    public static final int ksad_coupon_dialog_bg = 2131297327;
    public static final int ksad_coupon_dialog_btn_action = 2131297328;
    public static final int ksad_coupon_dialog_card = 2131297329;
    public static final int ksad_coupon_dialog_content = 2131297330;
    public static final int ksad_coupon_dialog_desc = 2131297331;
    public static final int ksad_coupon_dialog_title = 2131297332;
    public static final int ksad_data_flow_container = 2131297333;
    public static final int ksad_data_flow_play_btn = 2131297334;
    public static final int ksad_data_flow_play_tip = 2131297335;
    /**
     * ksad_detail_call_btn, ksad_detail_close_btn and the reward_* detail ids take
     * 2131297336..2131297340. "deep_task_view_playend" follows "deep_task_view" as its extension.
     */
    public static final int ksad_detail_call_btn = 2131297336;
    public static final int ksad_detail_close_btn = 2131297337;
    public static final int ksad_detail_reward_deep_task_view = 2131297338;
    public static final int ksad_detail_reward_deep_task_view_playend = 2131297339;
    public static final int ksad_detail_reward_icon = 2131297340;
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
    /**
     * ksad_download_progress (2131297351) and ksad_download_progress_cover (2131297352) are
     * neighbours, yet ksad_web_download_progress is far away at 2131297851. The same trailing
     * words in different prefixes name different ids.
     */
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
     * The ksad_interstitial_* names span 2131297398..2131297424, 27 consecutive values. The
     * "intercept_dialog_btn_continue" and "_deny" pair lands in c-before-d order.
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
    public static final int ksad_js_container = 2131297425;
    public static final int ksad_js_full_card = 2131297426;
    public static final int ksad_js_interact = 2131297427;
    public static final int ksad_js_live_card = 2131297428;
    public static final int ksad_js_reward_card = 2131297429;
    public static final int ksad_js_reward_image_card = 2131297430;
    public static final int ksad_js_task = 2131297431;
    /**
     * ksad_js_tk_back_dialog (2131297432) and ksad_js_topfloor (2131297433) are adjacent because
     * 'k' sorts before 'o' at the ninth character.
     */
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
     * The ksad_live_end_* names alternate plain and _landscape forms, for example
     * ksad_live_end_bottom_action_btn at 2131297450 and its _landscape twin at 2131297451. Each
     * twin is exactly one above its plain form in this stretch, but that holds only while no other
     * name sorts between them.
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
    public static final int ksad_live_end_page_close_btn = 2131297470;
    /**
     * ksad_live_end_page_layout_root (2131297471) and its _landscape form (2131297472) are split
     * from ksad_live_end_page_close_btn (2131297470) only by spelling. The page's layout decides
     * which of them is present.
     */
    public static final int ksad_live_end_page_layout_root = 2131297471;
    public static final int ksad_live_end_page_layout_root_landscape = 2131297472;
    public static final int ksad_live_end_text = 2131297473;
    public static final int ksad_live_end_top_divider = 2131297474;
    public static final int ksad_live_end_top_divider_landscape = 2131297475;
    public static final int ksad_live_end_txt = 2131297476;
    public static final int ksad_live_end_txt_landscape = 2131297477;
    /**
     * The ksad_live_subscribe_dialog_* ids are 2131297478..2131297485, and the _end_* ids continue
     * through 2131297492. "vide_detail" keeps the spelling shown; a lookup must use exactly this
     * field.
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
    /**
     * ksad_no_title_common_negative_btn and ksad_no_title_common_positive_btn are 2131297507 and
     * 2131297508. The two are distinct, so swapping them in a click handler compiles and silently
     * binds the wrong button.
     */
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
    public static final int ksad_playabale_end_blur_img = 2131297520;
    /**
     * ksad_playabale_* (2131297520..2131297530), ksad_playabel_* (2131297531..2131297532) and
     * ksad_playable_* (2131297533..2131297538) are three separately spelled groups. They sort
     * apart because 'a' < 'e' < 'l' at the tenth and eleventh characters, and each name resolves
     * only to its own value.
     */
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
    /**
     * The ksad_reward_apk_info_* names run 2131297556..2131297568. desc precedes desc_2, and
     * install_action, install_container and install_start follow alphabetically.
     */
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
    public static final int ksad_reward_close_extend_dialog_btn_continue = 2131297571;
    public static final int ksad_reward_close_extend_dialog_btn_deny = 2131297572;
    public static final int ksad_reward_close_extend_dialog_gift = 2131297573;
    public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131297574;
    public static final int ksad_reward_deep_task_count_down = 2131297575;
    public static final int ksad_reward_deep_task_count_down_playend = 2131297576;
    public static final int ksad_reward_deep_task_sound_switch = 2131297577;
    /**
     * The ksad_reward_jinniu_* ids span 2131297578..2131297607, thirty consecutive values. Dialog,
     * end-card and inline variants are separate keys despite shared endings such as btn_buy.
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
     * ksad_reward_live_subscribe_follower_icon1..icon3 are 2131297619..2131297621, consecutive
     * with single-digit suffixes, so icon1 + k − 1 gives icon k for k from 1 to 3.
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
     * The ksad_reward_order_* ids run 2131297628..2131297650. ksad_reward_order_btn_buy and
     * ksad_reward_order_end_btn_buy (2131297628 and 2131297637) are distinct keys.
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
    public static final int ksad_reward_origin_live_base1 = 2131297651;
    public static final int ksad_reward_origin_live_base_stub = 2131297652;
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
    public static final int ksad_reward_task_dialog_abandon = 2131297664;
    public static final int ksad_reward_task_dialog_continue = 2131297665;
    public static final int ksad_reward_task_dialog_icon = 2131297666;
    public static final int ksad_reward_task_dialog_steps = 2131297667;
    public static final int ksad_reward_task_dialog_title = 2131297668;
    public static final int ksad_reward_task_step_item_icon = 2131297669;
    public static final int ksad_reward_task_step_item_icon_text = 2131297670;
    public static final int ksad_reward_task_step_item_text = 2131297671;
    /**
     * ksad_reward_text_aera (2131297672) is used with the spelling shown. It sorts after
     * ksad_reward_task_* because 'e' follows 'a' at the fourteenth character.
     */
    public static final int ksad_reward_text_aera = 2131297672;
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
    public static final int ksad_rotate_combo_slide_arrow_bottom = 2131297691;
    public static final int ksad_rotate_combo_slide_arrow_top = 2131297692;
    public static final int ksad_rotate_combo_slide_round_img = 2131297693;
    public static final int ksad_rotate_layout = 2131297694;
    public static final int ksad_rotate_root = 2131297695;
    public static final int ksad_rotate_text = 2131297696;
    public static final int ksad_rotate_view = 2131297697;
    /**
     * ksad_score_fifth (2131297698) precedes ksad_score_fourth (2131297699) because "fi" sorts
     * before "fo". The order of ordinal words is alphabetical, not counting order.
     */
    public static final int ksad_score_fifth = 2131297698;
    public static final int ksad_score_fourth = 2131297699;
    public static final int ksad_second_confirm_cancle = 2131297700;
    public static final int ksad_second_confirm_content_view = 2131297701;
    public static final int ksad_second_confirm_ensure = 2131297702;
    public static final int ksad_second_confirm_root_view = 2131297703;
    /**
     * ksad_shake_action through ksad_shake_view take 2131297704..2131297726. The combo_* sub-run
     * sorts between center_* and layout because 'c', 'o' comes after 'c', 'e'.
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
    public static final int ksad_splash_actionbar_full_screen = 2131297740;
    public static final int ksad_splash_actionbar_native = 2131297741;
    public static final int ksad_splash_actionbar_native_root = 2131297742;
    public static final int ksad_splash_actionbar_native_stub = 2131297743;
    public static final int ksad_splash_actionbar_text = 2131297744;
    public static final int ksad_splash_background = 2131297745;
    /**
     * ksad_splash_circle_skip_left_view and _right_view (2131297746, 2131297747) are separate from
     * ksad_splash_skip_left_view and _right_view (2131297770, 2131297771). The extra "circle_"
     * segment makes different ids.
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
     * ksad_splash_slideTouchView (2131297772) and ksad_splash_slideView (2131297773) come before
     * ksad_splash_slide_actiontext (2131297774). Upper-case 'T' (84) and 'V' (86) are both below
     * '_' (95).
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
    public static final int ksad_video_app_tail_frame = 2131297796;
    public static final int ksad_video_blur_bg = 2131297797;
    public static final int ksad_video_complete_app_container = 2131297798;
    public static final int ksad_video_complete_app_icon = 2131297799;
    public static final int ksad_video_complete_h5_container = 2131297800;
    /**
     * ksad_video_container (2131297801) and ksad_video_control_* (2131297802..2131297810) meet at
     * "cont"; 'a' sorts before 'r' at the next character, which places container first.
     */
    public static final int ksad_video_container = 2131297801;
    public static final int ksad_video_control_button = 2131297802;
    public static final int ksad_video_control_container = 2131297803;
    public static final int ksad_video_control_fullscreen = 2131297804;
    public static final int ksad_video_control_fullscreen_container = 2131297805;
    public static final int ksad_video_control_fullscreen_title = 2131297806;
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
     * ksad_video_webView is 2131297843 (0x633), and the next field, ksad_video_webview, is
     * 2131297844 (0x634). The names differ only in the case of one letter, and Java treats them as
     * unrelated fields. Using one where the other is meant compiles and looks up a different view.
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
     * ksad_web_video_seek_bar at 2131297859 (0x643) closes the unbroken ksad_* run that began at
     * 2131297216.
     */
    public static final int ksad_web_video_seek_bar = 2131297859;
    /**
     * kwad_actionbar_des_text and kwad_actionbar_title continue directly from the ksad_* block at
     * 2131297860 and 2131297861, because "kw" sorts after "ks".
     */
    public static final int kwad_actionbar_des_text = 2131297860;
    public static final int kwad_actionbar_title = 2131297861;
    /**
     * landscape_slect (2131297863), portrait_slect (2131298209) and sensor_slect (2131298381)
     * share a suffix but lie 346 and 172 numbers apart. The first letter alone decides where each
     * lands.
     */
    public static final int landscape_slect = 2131297863;
    public static final int layout = 2131297868;
    public static final int layout_bottom = 2131297869;
    public static final int layout_top = 2131297879;
    /**
     * left and left_icon are 2131297900 and 2131297901. Their counterparts right, right_icon and
     * right_side are 2131298292..2131298294, so no fixed distance links a left id to its right id.
     */
    public static final int left = 2131297900;
    public static final int left_icon = 2131297901;
    public static final int lfrecycler = 2131297903;
    /**
     * line is 2131297904, and line1, line2 and line3 are 2131297905..2131297907, with line_nav
     * following at 2131297908. Digits sort before '_', which puts the numbered forms between the
     * bare word and line_nav.
     */
    public static final int line = 2131297904;
    public static final int line1 = 2131297905;
    public static final int line2 = 2131297906;
    public static final int line3 = 2131297907;
    public static final int line_nav = 2131297908;
    public static final int linear = 2131297909;
    /**
     * The linear_* names range from 2131297912 to 2131297930 with holes, for example 2131297917
     * between linear_bigadandnews and linear_download_cancel. linears and linesssss follow at
     * 2131297933 and 2131297934.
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
    /**
     * The ll_* ids are 2131297943..2131297958, and ll_convert, ll_convert_error and ll_convertling
     * take 2131297944..2131297946. The bare form sorts first, then '_' (95) before 'l' (108).
     */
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
     * load_more_load_complete_view, _end_view, _fail_view and load_more_loading_view are
     * 2131297963..2131297966. "load_" sorts before "loadi" because '_' (95) is below 'i' (105).
     */
    public static final int load_more_load_complete_view = 2131297963;
    public static final int load_more_load_end_view = 2131297964;
    public static final int load_more_load_fail_view = 2131297965;
    public static final int load_more_loading_view = 2131297966;
    public static final int load_name = 2131297967;
    /**
     * loading (2131297974) through loading_text (2131297978) run without a break. loading_home
     * sorts before loading_icon and loading_progress by their first differing letter.
     */
    public static final int loading = 2131297974;
    public static final int loading_home = 2131297975;
    public static final int loading_icon = 2131297976;
    public static final int loading_progress = 2131297977;
    public static final int loading_text = 2131297978;
    public static final int loc_service_no = 2131297979;
    public static final int loc_service_sure = 2131297980;
    public static final int loc_service_tv = 2131297981;
    /**
     * mTextView (2131297988) sorts before media_actions (2131297997) because upper-case 'T' (84)
     * is below 'e' (101).
     */
    public static final int mTextView = 2131297988;
    public static final int media_actions = 2131297997;
    public static final int message = 2131298013;
    public static final int message_tv = 2131298014;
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
     * news_csj_ad_item_framelayout and its _line form are 2131298054 and 2131298055.
     * news_item_big_image at 2131298060 is unrelated to relative_news_item_big_image at
     * 2131298269.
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
    public static final int no_connection_image = 2131298067;
    public static final int none = 2131298068;
    public static final int normal = 2131298069;
    public static final int notice_cancle = 2131298070;
    public static final int notice_sure = 2131298071;
    public static final int notice_tx = 2131298072;
    public static final int notification_background = 2131298075;
    public static final int notification_container = 2131298076;
    public static final int notification_main_column = 2131298079;
    public static final int notification_main_column_container = 2131298080;
    public static final int notification_title = 2131298082;
    /**
     * The novel_* ids run 2131298094..2131298112 with holes, for example 2131298099..2131298103
     * between novel_error_page_turning and novel_messycode_text.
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
     * The oauth_* names take 2131298117..2131298125, nine consecutive values. Each plain name
     * precedes its _tv form, for example oauth_always (2131298117) and oauth_always_tv
     * (2131298118).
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
     * photo_op_cancle, photo_op_delete and photo_op_shape follow photo_op at
     * 2131298166..2131298169. The bare name is a separate id, not a container key for the others.
     */
    public static final int photo_op = 2131298166;
    public static final int photo_op_cancle = 2131298167;
    public static final int photo_op_delete = 2131298168;
    public static final int photo_op_shape = 2131298169;
    /**
     * pinfo1 through pinfo4 are 2131298179..2131298182, a consecutive run whose single-digit
     * suffixes match their offsets from pinfo1.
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
     * The privacy_protocol_dialog_* ids (2131298211..2131298213) and privacy_user_agreement_cb and
     * privacy_webview (2131298214, 2131298215) are five consecutive values. "detail", "exit" and
     * "sure" fall in letter order.
     */
    public static final int privacy_protocol_dialog_detail = 2131298211;
    public static final int privacy_protocol_dialog_exit = 2131298212;
    public static final int privacy_protocol_dialog_sure = 2131298213;
    public static final int privacy_user_agreement_cb = 2131298214;
    public static final int privacy_webview = 2131298215;
    public static final int progr = 2131298220;
    public static final int progr_video = 2131298221;
    /**
     * progress (2131298222), progressBar1 (2131298223) and progress_bar (2131298226) differ only
     * in case and separators. Each is its own id, so a layout declaring one does not answer to the
     * others.
     */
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
    /**
     * The relative_* names run 2131298256..2131298271 with holes at 2131298261..2131298263 and
     * 2131298268.
     */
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
    public static final int replay_text = 2131298282;
    public static final int retry_btn = 2131298288;
    public static final int retry_layout = 2131298289;
    public static final int retv = 2131298291;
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
     * scrollIndicatorDown (2131298341) precedes scrollIndicatorUp (2131298342) by letter order,
     * and both precede scrollView because 'I' sorts before 'V'.
     */
    public static final int scrollIndicatorDown = 2131298341;
    public static final int scrollIndicatorUp = 2131298342;
    public static final int scrollView = 2131298343;
    /**
     * scrollbottom (2131298344 = 0x828) and scrollbotton (2131298345 = 0x829) are distinct fields
     * whose names differ in the last letter. Each matches only a view declared with that exact
     * spelling.
     */
    public static final int scrollbottom = 2131298344;
    public static final int scrollbotton = 2131298345;
    /**
     * The search_* ids spread from 2131298347 to 2131298375 with many holes, for example
     * 2131298348..2131298349 after search_badge. The stem "search" does not form a dense run.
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
     * The single_* names fill 2131298422..2131298432 without a break. single_item_text and
     * single_item_texts are adjacent but separate keys.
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
    public static final int splashAdTV = 2131298449;
    public static final int splash_end_card_view = 2131298450;
    public static final int splash_full_tk_play_card_view = 2131298451;
    public static final int splash_play_card_view = 2131298452;
    public static final int splash_tk_play_card_view = 2131298453;
    public static final int splashcontainerdAdRL = 2131298455;
    public static final int split_action_bar = 2131298457;
    public static final int spread = 2131298458;
    public static final int spread_inside = 2131298459;
    public static final int srL_catalogue = 2131298460;
    /**
     * src_atop, src_in and src_over are 2131298461..2131298463, consecutive by letter order a, i,
     * o.
     */
    public static final int src_atop = 2131298461;
    public static final int src_in = 2131298462;
    public static final int src_over = 2131298463;
    public static final int srl_classics_arrow = 2131298464;
    public static final int srl_classics_progress = 2131298465;
    public static final int srl_classics_title = 2131298466;
    /**
     * srl_tag (2131298467) follows srl_classics_* (2131298464..2131298466). A lookup with it finds
     * only views declared under this exact name.
     */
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
     * The tag_* names fill 2131298493 (0x8BD) through 2131298500 (0x8C4), eight in a row. Used as
     * keys for View.setTag(int, Object), they meet the platform rule that a key's top byte be at
     * least 2, since these values carry 0x7F there. A plain small int key such as 1 would be
     * rejected with IllegalArgumentException.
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
     * text (2131298508), text2 (2131298509), textSpacerNoButtons and textSpacerNoTitle run
     * consecutively to 2131298511. The digit '2' sorts below 'S', which in turn sorts below '_',
     * placing text_ty at 2131298512.
     */
    public static final int text = 2131298508;
    public static final int text2 = 2131298509;
    public static final int textSpacerNoButtons = 2131298510;
    public static final int textSpacerNoTitle = 2131298511;
    public static final int text_ty = 2131298512;
    public static final int texture_view = 2131298513;
    /**
     * third_img1, third_img2 and third_img3 are 2131298514..2131298516, so third_img1 + k − 1
     * gives third_img k for k from 1 to 3.
     */
    public static final int third_img1 = 2131298514;
    public static final int third_img2 = 2131298515;
    public static final int third_img3 = 2131298516;
    public static final int third_ll = 2131298517;
    public static final int third_ll2 = 2131298518;
    public static final int third_source = 2131298519;
    public static final int third_time = 2131298520;
    public static final int third_title = 2131298521;
    /**
     * thirdpic_baidu_iv (2131298522) follows third_title (2131298521) because '_' (95) is below
     * 'p' (112) at the sixth character.
     */
    public static final int thirdpic_baidu_iv = 2131298522;
    public static final int thumb = 2131298523;
    public static final int time = 2131298524;
    public static final int time_video_tx = 2131298525;
    public static final int tipTextView = 2131298526;
    public static final int tip_content = 2131298527;
    public static final int tip_dialog_rl = 2131298528;
    public static final int tips_background = 2131298529;
    /**
     * title (2131298530) and titleDividerNoCustom (2131298531) come before title_bar (2131298532)
     * because upper-case 'D' sorts below '_'. The later title_* names jump to 2131298547 and
     * beyond.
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
     * The tt_appdownloader_* ids run 2131298569 (0x909) through 2131298580. The three
     * tt_mediation_*_tag_key ids continue to 2131298583 (0x917), making 15 consecutive values.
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
     * The tt_mediation_gdt_developer_view_*_tag_key values 2131298581..2131298583 have top byte
     * 0x7F, which meets the View.setTag key rule explained above. They differ from each other only
     * in the low bits, so each key stores its own tag.
     */
    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131298581;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131298582;
    public static final int tt_mediation_gdt_developer_view_tag_key = 2131298583;
    /**
     * The tv_* block spans 2131298591..2131298709 with many holes, for example 2131298593 between
     * tv_ad_block_total and tv_adblock_description2. tv_ad_block_* and tv_adblock_* are different
     * spellings with different values.
     */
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
    /**
     * tv_cancel (2131298615) and tv_cannelfind (2131298616) are consecutive because "canc" sorts
     * before "cann". tv_confirm at 2131298626 is the nearest name of the opposite meaning.
     */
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
    public static final int tv_favorite_down = 2131298641;
    public static final int tv_favorite_up = 2131298642;
    /**
     * tv_fiction_dialog_no (2131298645) and tv_fiction_dialog_ok (2131298646) are adjacent by
     * letter order. Binding a click handler to the wrong one still compiles.
     */
    public static final int tv_fiction_dialog_no = 2131298645;
    public static final int tv_fiction_dialog_ok = 2131298646;
    public static final int tv_fiction_exit_prompt = 2131298647;
    public static final int tv_fiction_item_content = 2131298648;
    public static final int tv_fiction_item_title = 2131298649;
    public static final int tv_fiction_item_url = 2131298650;
    /**
     * tv_file_date, tv_file_name and tv_file_size are 2131298656..2131298658, ordered d, n, s.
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
    public static final int tv_privac_line = 2131298678;
    public static final int tv_privacyagreement = 2131298679;
    public static final int tv_prompt = 2131298680;
    public static final int tv_propose = 2131298681;
    public static final int tv_scenario = 2131298685;
    public static final int tv_sort_chapter = 2131298687;
    public static final int tv_speed_hint_end = 2131298689;
    public static final int tv_speed_hint_start = 2131298690;
    public static final int tv_status = 2131298691;
    public static final int tv_survey = 2131298692;
    public static final int tv_tab_title = 2131298695;
    public static final int tv_title = 2131298696;
    /**
     * tv_updata_dialog_n_up, _title, _version and _y_up are 2131298698..2131298701. The two choice
     * buttons sit at the ends of this run only because 'n' and 'y' bracket 't' and 'v'.
     */
    public static final int tv_updata_dialog_n_up = 2131298698;
    public static final int tv_updata_dialog_title = 2131298699;
    public static final int tv_updata_dialog_version = 2131298700;
    public static final int tv_updata_dialog_y_up = 2131298701;
    public static final int tv_use_goal = 2131298703;
    public static final int tv_use_scenario = 2131298704;
    public static final int tv_useragreement = 2131298705;
    public static final int tv_useragreement_line = 2131298706;
    public static final int tv_value = 2131298707;
    public static final int tv_volume = 2131298709;
    /**
     * txtreader_menu_title (2131298712) precedes every txtreadr_menu_* id (2131298713..2131298724)
     * because "txtreade" and "txtreadr" differ at the eighth character, where 'e' sorts before
     * 'r'. The two spellings are separate name groups.
     */
    public static final int txtreader_menu_title = 2131298712;
    public static final int txtreadr_menu_chapter_next = 2131298713;
    public static final int txtreadr_menu_chapter_pre = 2131298714;
    public static final int txtreadr_menu_seekbar = 2131298715;
    /**
     * txtreadr_menu_textsetting1 and its _bold form, then txtreadr_menu_textsetting2 and its
     * _cover, _shear and _translate forms, run 2131298716..2131298721. Each plain setting name
     * comes just before its suffixed forms.
     */
    public static final int txtreadr_menu_textsetting1 = 2131298716;
    public static final int txtreadr_menu_textsetting1_bold = 2131298717;
    public static final int txtreadr_menu_textsetting2 = 2131298718;
    public static final int txtreadr_menu_textsetting2_cover = 2131298719;
    public static final int txtreadr_menu_textsetting2_shear = 2131298720;
    public static final int txtreadr_menu_textsetting2_translate = 2131298721;
    /**
     * txtreadr_menu_textsize, txtreadr_menu_textsize_add and txtreadr_menu_textsize_del are
     * 2131298722..2131298724, with the add/del pair in a-before-d order.
     */
    public static final int txtreadr_menu_textsize = 2131298722;
    public static final int txtreadr_menu_textsize_add = 2131298723;
    public static final int txtreadr_menu_textsize_del = 2131298724;
    public static final int unchecked = 2131298730;
    public static final int uniform = 2131298731;
    public static final int up = 2131298732;
    /**
     * updata_dialog_bt, _tx and _version, then updata_loading_layout and updata_loading_progress,
     * fill 2131298733..2131298737. These are separate from the tv_updata_dialog_* ids.
     */
    public static final int updata_dialog_bt = 2131298733;
    public static final int updata_dialog_tx = 2131298734;
    public static final int updata_dialog_version = 2131298735;
    public static final int updata_loading_layout = 2131298736;
    public static final int updata_loading_progress = 2131298737;
    public static final int url_video_image = 2131298743;
    public static final int user_agree_linearlayout = 2131298745;
    public static final int vertical = 2131298752;
    public static final int vi = 2131298753;
    /**
     * The video_* names spread from 2131298758 to 2131298785 with holes, for example
     * 2131298770..2131298782 between video_rm and video_title.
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
     * view_stub_action_bar and view_stub_action_bar_landscape are 2131298792 and 2131298793. As
     * with other portrait/landscape pairs, the id to look up depends on which layout is present.
     */
    public static final int view_stub_action_bar = 2131298792;
    public static final int view_stub_action_bar_landscape = 2131298793;
    public static final int view_ver = 2131298794;
    /**
     * volume_image_tip (2131298799) and volume_progressbar (2131298800) match the duration_* and
     * brightness_* ids only in naming pattern. Their numbers are unrelated.
     */
    public static final int volume_image_tip = 2131298799;
    public static final int volume_progressbar = 2131298800;
    public static final int web_view = 2131298807;
    public static final int webview_deta = 2131298818;
    public static final int when_playing = 2131298829;
    public static final int wrap = 2131298831;
    public static final int wrap_content = 2131298832;
    /**
     * xlistview_header_arrow, _progressbar and _time are 2131298834..2131298836. They are distinct
     * from the cy_plugin_xlistview_header_* ids near the top.
     */
    public static final int xlistview_header_arrow = 2131298834;
    public static final int xlistview_header_progressbar = 2131298835;
    public static final int xlistview_header_time = 2131298836;
    /**
     * zoom is the largest value, 2131298837 = 0x7F090A15, offset 2581 from 0x7F090000.
     * Integer.MAX_VALUE is 2147483647, which leaves 16,184,810 of room, so every value here fits a
     * signed int without overflow.
     */
    public static final int zoom = 2131298837;

}
