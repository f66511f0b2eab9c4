package com.obvadex.renren.android.lib.base;

import androidx.annotation.DimenRes;

/**
 * Holds int constants only, with no state or behavior, and the class is final. Every field is
 * static final with a literal initializer, so it is a compile-time constant, and the Java compiler
 * copies the number into each class that reads it. A class compiled against an older value keeps
 * the old number until it is recompiled too. Change values here only together with a rebuild of
 * every user.
 */
public final class R2 {
    /**
     * Because the fields are compile-time constants, they may appear where Java requires a
     * constant expression, such as annotation attribute values and switch case labels. Values run
     * from 1096 to 1276 with no gap or repeat, one per field, 181 fields in all, assigned in
     * alphabetical order of the field names. Keep them distinct: two names sharing a number could
     * not be told apart by code that switches on or looks up by that number. Under this ordering,
     * adding a name in the middle of the alphabet would shift every later value by one.
     */
    public static final class dimen {
        /**
         * The annotation only lets lint check that an int used as a dimension resource id comes
         * from a dimen constant. It changes nothing at run time and does not check the number
         * itself.
         */
        @DimenRes
        public static final int hint_alpha_material_light = 1096;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 1097;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 1098;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1099;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 1100;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 1101;
        /**
         * The material_emphasis names, like the hint alpha names above, are still typed as dimen
         * here. Lint therefore accepts them wherever a dimension id is expected, whatever their
         * names suggest.
         */
        @DimenRes
        public static final int material_emphasis_disabled = 1102;
        @DimenRes
        public static final int material_emphasis_high_type = 1103;
        @DimenRes
        public static final int material_emphasis_medium = 1104;
        @DimenRes
        public static final int material_text_view_test_line_height = 1105;
        @DimenRes
        public static final int material_text_view_test_line_height_override = 1106;
        /**
         * The four inset sides take 1107 to 1110 in the order bottom, end, start, top, which is
         * alphabetical rather than geometric. Code that derives a side's value as a base plus an
         * offset must use that order.
         */
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_bottom = 1107;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_end = 1108;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_start = 1109;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_top = 1110;
        @DimenRes
        public static final int mtrl_alert_dialog_picker_background_inset = 1111;
        @DimenRes
        public static final int mtrl_badge_horizontal_edge_offset = 1112;
        @DimenRes
        public static final int mtrl_badge_long_text_horizontal_padding = 1113;
        @DimenRes
        public static final int mtrl_badge_radius = 1114;
        @DimenRes
        public static final int mtrl_badge_text_horizontal_edge_offset = 1115;
        @DimenRes
        public static final int mtrl_badge_text_size = 1116;
        @DimenRes
        public static final int mtrl_badge_with_text_radius = 1117;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1118;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_bottom_margin = 1119;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 1120;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1121;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1122;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 1123;
        /**
         * Names sharing a prefix are not grouped by meaning beyond what the alphabet gives. For
         * example, mtrl_btn_z lands at 1145, after mtrl_btn_text_size at 1144, not beside the
         * other mtrl_btn elevation and z entries.
         */
        @DimenRes
        public static final int mtrl_btn_corner_radius = 1124;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 1125;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 1126;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 1127;
        @DimenRes
        public static final int mtrl_btn_elevation = 1128;
        @DimenRes
        public static final int mtrl_btn_focused_z = 1129;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 1130;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 1131;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 1132;
        @DimenRes
        public static final int mtrl_btn_inset = 1133;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 1134;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 1135;
        @DimenRes
        public static final int mtrl_btn_padding_left = 1136;
        @DimenRes
        public static final int mtrl_btn_padding_right = 1137;
        @DimenRes
        public static final int mtrl_btn_padding_top = 1138;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 1139;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 1140;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 1141;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 1142;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 1143;
        @DimenRes
        public static final int mtrl_btn_text_size = 1144;
        @DimenRes
        public static final int mtrl_btn_z = 1145;
        @DimenRes
        public static final int mtrl_calendar_action_height = 1146;
        @DimenRes
        public static final int mtrl_calendar_action_padding = 1147;
        @DimenRes
        public static final int mtrl_calendar_bottom_padding = 1148;
        @DimenRes
        public static final int mtrl_calendar_content_padding = 1149;
        @DimenRes
        public static final int mtrl_calendar_day_corner = 1150;
        @DimenRes
        public static final int mtrl_calendar_day_height = 1151;
        @DimenRes
        public static final int mtrl_calendar_day_horizontal_padding = 1152;
        @DimenRes
        public static final int mtrl_calendar_day_today_stroke = 1153;
        @DimenRes
        public static final int mtrl_calendar_day_vertical_padding = 1154;
        @DimenRes
        public static final int mtrl_calendar_day_width = 1155;
        @DimenRes
        public static final int mtrl_calendar_days_of_week_height = 1156;
        @DimenRes
        public static final int mtrl_calendar_dialog_background_inset = 1157;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding = 1158;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding_fullscreen = 1159;
        @DimenRes
        public static final int mtrl_calendar_header_divider_thickness = 1160;
        @DimenRes
        public static final int mtrl_calendar_header_height = 1161;
        @DimenRes
        public static final int mtrl_calendar_header_height_fullscreen = 1162;
        @DimenRes
        public static final int mtrl_calendar_header_selection_line_height = 1163;
        @DimenRes
        public static final int mtrl_calendar_header_text_padding = 1164;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_bottom = 1165;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_top = 1166;
        @DimenRes
        public static final int mtrl_calendar_landscape_header_width = 1167;
        @DimenRes
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 1168;
        @DimenRes
        public static final int mtrl_calendar_month_horizontal_padding = 1169;
        @DimenRes
        public static final int mtrl_calendar_month_vertical_padding = 1170;
        @DimenRes
        public static final int mtrl_calendar_navigation_bottom_padding = 1171;
        @DimenRes
        public static final int mtrl_calendar_navigation_height = 1172;
        @DimenRes
        public static final int mtrl_calendar_navigation_top_padding = 1173;
        @DimenRes
        public static final int mtrl_calendar_pre_l_text_clip_padding = 1174;
        @DimenRes
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 1175;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 1176;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 1177;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_top = 1178;
        @DimenRes
        public static final int mtrl_calendar_text_input_padding_top = 1179;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top = 1180;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 1181;
        @DimenRes
        public static final int mtrl_calendar_year_corner = 1182;
        @DimenRes
        public static final int mtrl_calendar_year_height = 1183;
        @DimenRes
        public static final int mtrl_calendar_year_horizontal_padding = 1184;
        @DimenRes
        public static final int mtrl_calendar_year_vertical_padding = 1185;
        @DimenRes
        public static final int mtrl_calendar_year_width = 1186;
        @DimenRes
        public static final int mtrl_card_checked_icon_margin = 1187;
        @DimenRes
        public static final int mtrl_card_checked_icon_size = 1188;
        @DimenRes
        public static final int mtrl_card_corner_radius = 1189;
        @DimenRes
        public static final int mtrl_card_dragged_z = 1190;
        @DimenRes
        public static final int mtrl_card_elevation = 1191;
        @DimenRes
        public static final int mtrl_card_spacing = 1192;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 1193;
        @DimenRes
        public static final int mtrl_chip_text_size = 1194;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 1195;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 1196;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 1197;
        @DimenRes
        public static final int mtrl_extended_fab_bottom_padding = 1198;
        @DimenRes
        public static final int mtrl_extended_fab_corner_radius = 1199;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_elevation = 1200;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_translation_z = 1201;
        @DimenRes
        public static final int mtrl_extended_fab_elevation = 1202;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding = 1203;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding_icon = 1204;
        @DimenRes
        public static final int mtrl_extended_fab_icon_size = 1205;
        @DimenRes
        public static final int mtrl_extended_fab_icon_text_spacing = 1206;
        @DimenRes
        public static final int mtrl_extended_fab_min_height = 1207;
        @DimenRes
        public static final int mtrl_extended_fab_min_width = 1208;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding = 1209;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding_icon = 1210;
        @DimenRes
        public static final int mtrl_extended_fab_top_padding = 1211;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_base = 1212;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 1213;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_pressed = 1214;
        @DimenRes
        public static final int mtrl_fab_elevation = 1215;
        @DimenRes
        public static final int mtrl_fab_min_touch_target = 1216;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 1217;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 1218;
        @DimenRes
        public static final int mtrl_high_ripple_default_alpha = 1219;
        @DimenRes
        public static final int mtrl_high_ripple_focused_alpha = 1220;
        @DimenRes
        public static final int mtrl_high_ripple_hovered_alpha = 1221;
        @DimenRes
        public static final int mtrl_high_ripple_pressed_alpha = 1222;
        @DimenRes
        public static final int mtrl_large_touch_target = 1223;
        @DimenRes
        public static final int mtrl_low_ripple_default_alpha = 1224;
        @DimenRes
        public static final int mtrl_low_ripple_focused_alpha = 1225;
        @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha = 1226;
        @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha = 1227;
        @DimenRes
        public static final int mtrl_min_touch_target_size = 1228;
        @DimenRes
        public static final int mtrl_navigation_elevation = 1229;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 1230;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 1231;
        @DimenRes
        public static final int mtrl_navigation_item_icon_size = 1232;
        @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin = 1233;
        @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin = 1234;
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 1235;
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 1236;
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 1237;
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 1238;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 1239;
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 1240;
        @DimenRes
        public static final int mtrl_snackbar_margin = 1241;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 1242;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 1243;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 1244;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 1245;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 1246;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 1247;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 1248;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 1249;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 1250;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 1251;
        @DimenRes
        public static final int notification_action_icon_size = 1252;
        @DimenRes
        public static final int notification_action_text_size = 1253;
        @DimenRes
        public static final int notification_big_circle_margin = 1254;
        @DimenRes
        public static final int notification_content_margin_start = 1255;
        @DimenRes
        public static final int notification_large_icon_height = 1256;
        @DimenRes
        public static final int notification_large_icon_width = 1257;
        @DimenRes
        public static final int notification_main_column_padding_top = 1258;
        @DimenRes
        public static final int notification_media_narrow_margin = 1259;
        @DimenRes
        public static final int notification_right_icon_size = 1260;
        @DimenRes
        public static final int notification_right_side_padding_top = 1261;
        @DimenRes
        public static final int notification_small_icon_background_padding = 1262;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 1263;
        @DimenRes
        public static final int notification_subtext_size = 1264;
        @DimenRes
        public static final int notification_top_pad = 1265;
        @DimenRes
        public static final int notification_top_pad_large_text = 1266;
        /**
         * sp_14 sits between notification_top_pad_large_text and test_mtrl_calendar_day_cornerSize
         * only because the order is by name. Its value of 1267 follows 1266 directly.
         */
        @DimenRes
        public static final int sp_14 = 1267;
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 1268;
        @DimenRes
        public static final int tooltip_corner_radius = 1269;
        @DimenRes
        public static final int tooltip_horizontal_padding = 1270;
        @DimenRes
        public static final int tooltip_margin = 1271;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 1272;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 1273;
        @DimenRes
        public static final int tooltip_vertical_padding = 1274;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 1275;
        /**
         * This is the last entry, at 1276. A new name sorting after this one would take 1277 under
         * the same scheme, without disturbing any earlier value.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 1276;
    }
}
