package com.obvadex.renren.android.lib.base;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Holds int constants named after drawable and dimen resources, grouped in nested classes by
 * resource type. Every field is static final and set from a literal, so each is a compile-time
 * constant. That lets the fields appear in annotation arguments and switch case labels, which
 * plain runtime fields cannot. Callers get the number copied into their own class files. Changing
 * a value here does nothing for a caller until that caller is compiled again.
 */
public final class R2 {
	/**
	 * Drawable constants run from 1277 to 1435 in steps of one, in alphabetical order of name,
	 * with no gaps. A new entry would shift every later number if that order is kept. Any caller
	 * built against the old numbers would then point at the wrong name without any error.
	 */
	public static final class drawable {

		@DrawableRes
		public static final int abc_ab_share_pack_mtrl_alpha = 1277;
		@DrawableRes
		public static final int abc_action_bar_item_background_material = 1278;
		@DrawableRes
		public static final int abc_btn_borderless_material = 1279;
		@DrawableRes
		public static final int abc_btn_check_material = 1280;
		@DrawableRes
		public static final int abc_btn_check_material_anim = 1281;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_000 = 1282;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_015 = 1283;
		@DrawableRes
		public static final int abc_btn_colored_material = 1284;
		@DrawableRes
		public static final int abc_btn_default_mtrl_shape = 1285;
		@DrawableRes
		public static final int abc_btn_radio_material = 1286;
		@DrawableRes
		public static final int abc_btn_radio_material_anim = 1287;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_000 = 1288;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_015 = 1289;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1290;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1291;
		@DrawableRes
		public static final int abc_cab_background_internal_bg = 1292;
		@DrawableRes
		public static final int abc_cab_background_top_material = 1293;
		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha = 1294;
		@DrawableRes
		public static final int abc_control_background_material = 1295;
		@DrawableRes
		public static final int abc_dialog_material_background = 1296;
		@DrawableRes
		public static final int abc_edit_text_material = 1297;
		@DrawableRes
		public static final int abc_ic_ab_back_material = 1298;
		@DrawableRes
		public static final int abc_ic_arrow_drop_right_black_24dp = 1299;
		@DrawableRes
		public static final int abc_ic_clear_material = 1300;
		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1301;
		@DrawableRes
		public static final int abc_ic_go_search_api_material = 1302;
		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1303;
		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha = 1304;
		@DrawableRes
		public static final int abc_ic_menu_overflow_material = 1305;
		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1306;
		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1307;
		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha = 1308;
		@DrawableRes
		public static final int abc_ic_search_api_material = 1309;
		@DrawableRes
		public static final int abc_ic_star_black_16dp = 1310;
		@DrawableRes
		public static final int abc_ic_star_black_36dp = 1311;
		@DrawableRes
		public static final int abc_ic_star_black_48dp = 1312;
		@DrawableRes
		public static final int abc_ic_star_half_black_16dp = 1313;
		@DrawableRes
		public static final int abc_ic_star_half_black_36dp = 1314;
		@DrawableRes
		public static final int abc_ic_star_half_black_48dp = 1315;
		@DrawableRes
		public static final int abc_ic_voice_search_api_material = 1316;
		@DrawableRes
		public static final int abc_item_background_holo_dark = 1317;
		@DrawableRes
		public static final int abc_item_background_holo_light = 1318;
		@DrawableRes
		public static final int abc_list_divider_material = 1319;
		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha = 1320;
		@DrawableRes
		public static final int abc_list_focused_holo = 1321;
		@DrawableRes
		public static final int abc_list_longpressed_holo = 1322;
		@DrawableRes
		public static final int abc_list_pressed_holo_dark = 1323;
		@DrawableRes
		public static final int abc_list_pressed_holo_light = 1324;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark = 1325;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light = 1326;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark = 1327;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light = 1328;
		@DrawableRes
		public static final int abc_list_selector_holo_dark = 1329;
		@DrawableRes
		public static final int abc_list_selector_holo_light = 1330;
		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1331;
		@DrawableRes
		public static final int abc_popup_background_mtrl_mult = 1332;
		@DrawableRes
		public static final int abc_ratingbar_indicator_material = 1333;
		@DrawableRes
		public static final int abc_ratingbar_material = 1334;
		@DrawableRes
		public static final int abc_ratingbar_small_material = 1335;
		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha = 1336;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1337;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1338;
		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha = 1339;
		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha = 1340;
		@DrawableRes
		public static final int abc_seekbar_thumb_material = 1341;
		@DrawableRes
		public static final int abc_seekbar_tick_mark_material = 1342;
		@DrawableRes
		public static final int abc_seekbar_track_material = 1343;
		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha = 1344;
		@DrawableRes
		public static final int abc_spinner_textfield_background_material = 1345;
		@DrawableRes
		public static final int abc_switch_thumb_material = 1346;
		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha = 1347;
		@DrawableRes
		public static final int abc_tab_indicator_material = 1348;
		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha = 1349;
		@DrawableRes
		public static final int abc_text_cursor_material = 1350;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_dark = 1351;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_light = 1352;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_dark = 1353;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_light = 1354;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_dark = 1355;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_light = 1356;
		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha = 1357;
		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha = 1358;
		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha = 1359;
		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha = 1360;
		@DrawableRes
		public static final int abc_textfield_search_material = 1361;
		@DrawableRes
		public static final int abc_vector_test = 1362;
		/**
		 * The abc_-prefixed entries end here. From this point the names follow the same
		 * alphabetical numbering with no break.
		 */
		@DrawableRes
		public static final int anim_jvhua_loading = 1363;
		@DrawableRes
		public static final int avd_hide_password = 1364;
		@DrawableRes
		public static final int avd_show_password = 1365;
		@DrawableRes
		public static final int bg_customer_toast = 1366;
		@DrawableRes
		public static final int bg_popu_ios_single_choose = 1367;
		@DrawableRes
		public static final int brvah_sample_footer_loading = 1368;
		@DrawableRes
		public static final int brvah_sample_footer_loading_progress = 1369;
		@DrawableRes
		public static final int btn_checkbox_checked_mtrl = 1370;
		@DrawableRes
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1371;
		@DrawableRes
		public static final int btn_checkbox_unchecked_mtrl = 1372;
		@DrawableRes
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1373;
		@DrawableRes
		public static final int btn_radio_off_mtrl = 1374;
		@DrawableRes
		public static final int btn_radio_off_to_on_mtrl_animation = 1375;
		@DrawableRes
		public static final int btn_radio_on_mtrl = 1376;
		@DrawableRes
		public static final int btn_radio_on_to_off_mtrl_animation = 1377;
		@DrawableRes
		public static final int common_ic_wu_content = 1378;
		@DrawableRes
		public static final int common_ic_wuwangluo = 1379;
		@DrawableRes
		public static final int design_bottom_navigation_item_background = 1380;
		@DrawableRes
		public static final int design_fab_background = 1381;
		@DrawableRes
		public static final int design_ic_visibility = 1382;
		@DrawableRes
		public static final int design_ic_visibility_off = 1383;
		@DrawableRes
		public static final int design_password_eye = 1384;
		@DrawableRes
		public static final int design_snackbar_background = 1385;
		@DrawableRes
		public static final int ic_calendar_black_24dp = 1386;
		@DrawableRes
		public static final int ic_clear_black_24dp = 1387;
		@DrawableRes
		public static final int ic_edit_black_24dp = 1388;
		@DrawableRes
		public static final int ic_keyboard_arrow_left_black_24dp = 1389;
		@DrawableRes
		public static final int ic_keyboard_arrow_right_black_24dp = 1390;
		@DrawableRes
		public static final int ic_menu_arrow_down_black_24dp = 1391;
		@DrawableRes
		public static final int ic_menu_arrow_up_black_24dp = 1392;
		@DrawableRes
		public static final int ic_mtrl_checked_circle = 1393;
		@DrawableRes
		public static final int ic_mtrl_chip_checked_black = 1394;
		@DrawableRes
		public static final int ic_mtrl_chip_checked_circle = 1395;
		@DrawableRes
		public static final int ic_mtrl_chip_close_circle = 1396;
		@DrawableRes
		public static final int icon_renrenwang_progressbar = 1397;
		@DrawableRes
		public static final int icon_toast_success = 1398;
		@DrawableRes
		public static final int loading_juhua = 1399;
		@DrawableRes
		public static final int mtrl_dialog_background = 1400;
		@DrawableRes
		public static final int mtrl_dropdown_arrow = 1401;
		@DrawableRes
		public static final int mtrl_ic_arrow_drop_down = 1402;
		@DrawableRes
		public static final int mtrl_ic_arrow_drop_up = 1403;
		@DrawableRes
		public static final int mtrl_ic_cancel = 1404;
		@DrawableRes
		public static final int mtrl_ic_error = 1405;
		@DrawableRes
		public static final int mtrl_popupmenu_background = 1406;
		@DrawableRes
		public static final int mtrl_popupmenu_background_dark = 1407;
		@DrawableRes
		public static final int mtrl_tabs_default_indicator = 1408;
		@DrawableRes
		public static final int navigation_empty_icon = 1409;
		@DrawableRes
		public static final int notification_action_background = 1410;
		@DrawableRes
		public static final int notification_bg = 1411;
		@DrawableRes
		public static final int notification_bg_low = 1412;
		@DrawableRes
		public static final int notification_bg_low_normal = 1413;
		@DrawableRes
		public static final int notification_bg_low_pressed = 1414;
		@DrawableRes
		public static final int notification_bg_normal = 1415;
		@DrawableRes
		public static final int notification_bg_normal_pressed = 1416;
		@DrawableRes
		public static final int notification_icon_background = 1417;
		@DrawableRes
		public static final int notification_template_icon_bg = 1418;
		@DrawableRes
		public static final int notification_template_icon_low_bg = 1419;
		@DrawableRes
		public static final int notification_tile_bg = 1420;
		@DrawableRes
		public static final int notify_panel_notification_icon_bg = 1421;
		@DrawableRes
		public static final int permission_audio = 1422;
		@DrawableRes
		public static final int permission_camera = 1423;
		@DrawableRes
		public static final int permission_device = 1424;
		@DrawableRes
		public static final int permission_location = 1425;
		@DrawableRes
		public static final int permission_storage = 1426;
		@DrawableRes
		public static final int renrenwang_bg_common_refresh = 1427;
		@DrawableRes
		public static final int renrenwang_progress_bar_anim = 1428;
		@DrawableRes
		public static final int shaoe_dialog_ios_choose_bg = 1429;
		@DrawableRes
		public static final int shape_7_ffd13d = 1430;
		@DrawableRes
		public static final int shape_9_ffffff = 1431;
		@DrawableRes
		public static final int shape_stoke_7_999999 = 1432;
		@DrawableRes
		public static final int test_custom_background = 1433;
		@DrawableRes
		public static final int tooltip_frame_dark = 1434;
		/**
		 * 1435 is the last drawable number. It stays well clear of the dimen range, 946 to 1095,
		 * so no number belongs to both classes.
		 */
		@DrawableRes
		public static final int tooltip_frame_light = 1435;
	}

	/**
	 * Dimen constants fill 946 to 1095, one number per name. Numbers are given in alphabetical
	 * order of name, but the fields are not all declared in that order. The two
	 * compat_notification_large_icon entries come first in the source even though their numbers
	 * fall in the middle.
	 */
	public static final class dimen {
		/**
		 * Declared first, but numbered 1034 and 1035. Those numbers belong between
		 * compat_control_corner_material at 1033 and def_height at 1036. Moving this field in the
		 * source has no effect on its value. Only the literal decides it.
		 */
		@DimenRes
		public static final int compat_notification_large_icon_max_height = 1034;

		@DimenRes
		public static final int compat_notification_large_icon_max_width = 1035;

		/**
		 * The sequence really starts here at 946 and rises by one for each field down to
		 * compat_control_corner_material.
		 */
		@DimenRes
		public static final int abc_action_bar_content_inset_material = 946;

		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 947;

		@DimenRes
		public static final int abc_action_bar_default_height_material = 948;

		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 949;

		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 950;

		@DimenRes
		public static final int abc_action_bar_elevation_material = 951;

		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 952;

		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 953;

		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 954;

		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 955;

		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 956;

		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 957;

		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 958;

		@DimenRes
		public static final int abc_action_button_min_height_material = 959;

		@DimenRes
		public static final int abc_action_button_min_width_material = 960;

		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 961;

		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 962;

		@DimenRes
		public static final int abc_alert_dialog_button_dimen = 963;

		@DimenRes
		public static final int abc_button_inset_horizontal_material = 964;

		@DimenRes
		public static final int abc_button_inset_vertical_material = 965;

		@DimenRes
		public static final int abc_button_padding_horizontal_material = 966;

		@DimenRes
		public static final int abc_button_padding_vertical_material = 967;

		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 968;

		@DimenRes
		public static final int abc_config_prefDialogWidth = 969;

		@DimenRes
		public static final int abc_control_corner_material = 970;

		@DimenRes
		public static final int abc_control_inset_material = 971;

		@DimenRes
		public static final int abc_control_padding_material = 972;

		@DimenRes
		public static final int abc_dialog_corner_radius_material = 973;

		@DimenRes
		public static final int abc_dialog_fixed_height_major = 974;

		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 975;

		@DimenRes
		public static final int abc_dialog_fixed_width_major = 976;

		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 977;

		@DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 978;

		@DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 979;

		@DimenRes
		public static final int abc_dialog_min_width_major = 980;

		@DimenRes
		public static final int abc_dialog_min_width_minor = 981;

		@DimenRes
		public static final int abc_dialog_padding_material = 982;

		@DimenRes
		public static final int abc_dialog_padding_top_material = 983;

		@DimenRes
		public static final int abc_dialog_title_divider_material = 984;

		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 985;

		@DimenRes
		public static final int abc_disabled_alpha_material_light = 986;

		@DimenRes
		public static final int abc_dropdownitem_icon_width = 987;

		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 988;

		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 989;

		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 990;

		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 991;

		@DimenRes
		public static final int abc_edit_text_inset_top_material = 992;

		@DimenRes
		public static final int abc_floating_window_z = 993;

		@DimenRes
		public static final int abc_list_item_height_large_material = 994;

		@DimenRes
		public static final int abc_list_item_height_material = 995;

		@DimenRes
		public static final int abc_list_item_height_small_material = 996;

		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 997;

		@DimenRes
		public static final int abc_panel_menu_list_width = 998;

		@DimenRes
		public static final int abc_progress_bar_height_material = 999;

		@DimenRes
		public static final int abc_search_view_preferred_height = 1000;

		@DimenRes
		public static final int abc_search_view_preferred_width = 1001;

		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 1002;

		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 1003;

		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 1004;

		@DimenRes
		public static final int abc_switch_padding = 1005;

		@DimenRes
		public static final int abc_text_size_body_1_material = 1006;

		@DimenRes
		public static final int abc_text_size_body_2_material = 1007;

		@DimenRes
		public static final int abc_text_size_button_material = 1008;

		@DimenRes
		public static final int abc_text_size_caption_material = 1009;

		@DimenRes
		public static final int abc_text_size_display_1_material = 1010;

		@DimenRes
		public static final int abc_text_size_display_2_material = 1011;

		@DimenRes
		public static final int abc_text_size_display_3_material = 1012;

		@DimenRes
		public static final int abc_text_size_display_4_material = 1013;

		@DimenRes
		public static final int abc_text_size_headline_material = 1014;

		@DimenRes
		public static final int abc_text_size_large_material = 1015;

		@DimenRes
		public static final int abc_text_size_medium_material = 1016;

		@DimenRes
		public static final int abc_text_size_menu_header_material = 1017;

		@DimenRes
		public static final int abc_text_size_menu_material = 1018;

		@DimenRes
		public static final int abc_text_size_small_material = 1019;

		@DimenRes
		public static final int abc_text_size_subhead_material = 1020;

		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 1021;

		@DimenRes
		public static final int abc_text_size_title_material = 1022;

		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 1023;

		@DimenRes
		public static final int action_bar_size = 1024;

		@DimenRes
		public static final int appcompat_dialog_background_inset = 1025;

		@DimenRes
		public static final int cardview_compat_inset_shadow = 1026;

		@DimenRes
		public static final int cardview_default_elevation = 1027;

		@DimenRes
		public static final int cardview_default_radius = 1028;

		@DimenRes
		public static final int compat_button_inset_horizontal_material = 1029;

		@DimenRes
		public static final int compat_button_inset_vertical_material = 1030;

		@DimenRes
		public static final int compat_button_padding_horizontal_material = 1031;

		@DimenRes
		public static final int compat_button_padding_vertical_material = 1032;

		/**
		 * After 1033 the next field below is 1036. The missing 1034 and 1035 are the two
		 * compat_notification entries declared at the top. They are not free numbers, and a new
		 * field must not reuse them. Two equal constants used as case labels in one switch would
		 * not compile. Used elsewhere, they would make two names stand for the same resource.
		 */
		@DimenRes
		public static final int compat_control_corner_material = 1033;

		/**
		 * Numbering resumes at 1036 and continues without gaps to 1095.
		 */
		@DimenRes
		public static final int def_height = 1036;

		@DimenRes
		public static final int default_dimension = 1037;

		@DimenRes
		public static final int design_appbar_elevation = 1038;

		@DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 1039;

		@DimenRes
		public static final int design_bottom_navigation_active_item_min_width = 1040;

		@DimenRes
		public static final int design_bottom_navigation_active_text_size = 1041;

		@DimenRes
		public static final int design_bottom_navigation_elevation = 1042;

		@DimenRes
		public static final int design_bottom_navigation_height = 1043;

		@DimenRes
		public static final int design_bottom_navigation_icon_size = 1044;

		@DimenRes
		public static final int design_bottom_navigation_item_max_width = 1045;

		@DimenRes
		public static final int design_bottom_navigation_item_min_width = 1046;

		@DimenRes
		public static final int design_bottom_navigation_margin = 1047;

		@DimenRes
		public static final int design_bottom_navigation_shadow_height = 1048;

		@DimenRes
		public static final int design_bottom_navigation_text_size = 1049;

		@DimenRes
		public static final int design_bottom_sheet_elevation = 1050;

		@DimenRes
		public static final int design_bottom_sheet_modal_elevation = 1051;

		@DimenRes
		public static final int design_bottom_sheet_peek_height_min = 1052;

		@DimenRes
		public static final int design_fab_border_width = 1053;

		@DimenRes
		public static final int design_fab_elevation = 1054;

		@DimenRes
		public static final int design_fab_image_size = 1055;

		@DimenRes
		public static final int design_fab_size_mini = 1056;

		@DimenRes
		public static final int design_fab_size_normal = 1057;

		@DimenRes
		public static final int design_fab_translation_z_hovered_focused = 1058;

		@DimenRes
		public static final int design_fab_translation_z_pressed = 1059;

		@DimenRes
		public static final int design_navigation_elevation = 1060;

		@DimenRes
		public static final int design_navigation_icon_padding = 1061;

		@DimenRes
		public static final int design_navigation_icon_size = 1062;

		@DimenRes
		public static final int design_navigation_item_horizontal_padding = 1063;

		@DimenRes
		public static final int design_navigation_item_icon_padding = 1064;

		@DimenRes
		public static final int design_navigation_max_width = 1065;

		@DimenRes
		public static final int design_navigation_padding_bottom = 1066;

		@DimenRes
		public static final int design_navigation_separator_vertical_padding = 1067;

		@DimenRes
		public static final int design_snackbar_action_inline_max_width = 1068;

		@DimenRes
		public static final int design_snackbar_action_text_color_alpha = 1069;

		@DimenRes
		public static final int design_snackbar_background_corner_radius = 1070;

		@DimenRes
		public static final int design_snackbar_elevation = 1071;

		@DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 1072;

		@DimenRes
		public static final int design_snackbar_max_width = 1073;

		@DimenRes
		public static final int design_snackbar_min_width = 1074;

		@DimenRes
		public static final int design_snackbar_padding_horizontal = 1075;

		@DimenRes
		public static final int design_snackbar_padding_vertical = 1076;

		@DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 1077;

		@DimenRes
		public static final int design_snackbar_text_size = 1078;

		@DimenRes
		public static final int design_tab_max_width = 1079;

		@DimenRes
		public static final int design_tab_scrollable_min_width = 1080;

		@DimenRes
		public static final int design_tab_text_size = 1081;

		@DimenRes
		public static final int design_tab_text_size_2line = 1082;

		@DimenRes
		public static final int design_textinput_caption_translate_y = 1083;

		@DimenRes
		public static final int disabled_alpha_material_dark = 1084;

		@DimenRes
		public static final int disabled_alpha_material_light = 1085;

		/**
		 * These names are used as they stand. Their number comes from alphabetical position, like
		 * every other entry, and not from anything in the name.
		 */
		@DimenRes
		public static final int dp_10 = 1086;

		@DimenRes
		public static final int dp_4 = 1087;

		@DimenRes
		public static final int dp_40 = 1088;

		@DimenRes
		public static final int fastscroll_default_thickness = 1089;

		@DimenRes
		public static final int fastscroll_margin = 1090;

		@DimenRes
		public static final int fastscroll_minimum_range = 1091;

		@DimenRes
		public static final int highlight_alpha_material_colored = 1092;

		@DimenRes
		public static final int highlight_alpha_material_dark = 1093;

		@DimenRes
		public static final int highlight_alpha_material_light = 1094;

		/**
		 * 1095 is the last dimen number. It sits below the first drawable number, 1277. Any
		 * numbers added to either class have to keep the two ranges from meeting.
		 */
		@DimenRes
		public static final int hint_alpha_material_dark = 1095;
	}

}
