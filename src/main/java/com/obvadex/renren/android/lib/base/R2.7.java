package com.obvadex.renren.android.lib.base;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * Every field is a static final int initialised with a literal, so each one is a compile-time
 * constant. Java copies such constants into any class that reads them, which lets them serve as
 * switch case labels and annotation arguments. If a value here changes, every class that reads it
 * must be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * The values in this class continue directly after the last id value. They run from 1744 to
     * 1764 with no gaps, which gives 21 entries. No number is shared with the id class, so a value
     * alone tells you which class it came from.
     */
    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 1744;

        @IntegerRes
        public static final int abc_config_activityShortDur = 1745;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 1746;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 1747;

        @IntegerRes
        public static final int cancel_button_image_alpha = 1748;

        @IntegerRes
        public static final int config_tooltipAnimTime = 1749;

        @IntegerRes
        public static final int design_snackbar_text_max_lines = 1750;

        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 1751;

        @IntegerRes
        public static final int hide_password_duration = 1752;

        @IntegerRes
        public static final int mtrl_badge_max_character_count = 1753;

        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 1754;

        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 1755;

        @IntegerRes
        public static final int mtrl_calendar_header_orientation = 1756;

        @IntegerRes
        public static final int mtrl_calendar_selection_text_lines = 1757;

        @IntegerRes
        public static final int mtrl_calendar_year_selector_span = 1758;

        @IntegerRes
        public static final int mtrl_card_anim_delay_ms = 1759;

        @IntegerRes
        public static final int mtrl_card_anim_duration_ms = 1760;

        @IntegerRes
        public static final int mtrl_chip_anim_duration = 1761;

        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 1762;

        @IntegerRes
        public static final int show_password_duration = 1763;

        /**
         * This is the highest value in the file. A new integer entry placed after it would take
         * 1765 and keep the range free of gaps.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 1764;
    }

    /**
     * The ids run from 1436 to 1743 with no gaps, which gives 308 entries. They end just before
     * the first integer value, so the two classes never overlap. The fields are numbered in plain
     * string order of their names, so a name inserted mid-list would shift every later value by
     * one.
     */
    public static final class id {

        /**
         * Uppercase names come first because they sort before lowercase letters in string order.
         * That is why BOTTOM_END and TOP_START get lower numbers than
         * accessibility_action_clickable_span.
         */
        @IdRes
        public static final int BOTTOM_END = 1436;

        @IdRes
        public static final int BOTTOM_START = 1437;

        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 1438;

        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 1439;

        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 1440;

        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 1441;

        @IdRes
        public static final int TOP_END = 1442;

        @IdRes
        public static final int TOP_START = 1443;

        @IdRes
        public static final int accessibility_action_clickable_span = 1444;

        /**
         * The numbered custom actions follow string order, not numeric order. For example, _0 is
         * 1445, _1 is 1446 and _10 is 1447, so the suffix cannot be turned into the value by
         * simple arithmetic.
         */
        @IdRes
        public static final int accessibility_custom_action_0 = 1445;

        @IdRes
        public static final int accessibility_custom_action_1 = 1446;

        /**
         * Here _10 through _19 take 1447 to 1456 and sit between _1 and _2. Code that walks these
         * actions by adding the suffix to the value of _0 would get the wrong id.
         */
        @IdRes
        public static final int accessibility_custom_action_10 = 1447;

        @IdRes
        public static final int accessibility_custom_action_11 = 1448;

        @IdRes
        public static final int accessibility_custom_action_12 = 1449;

        @IdRes
        public static final int accessibility_custom_action_13 = 1450;

        @IdRes
        public static final int accessibility_custom_action_14 = 1451;

        @IdRes
        public static final int accessibility_custom_action_15 = 1452;

        @IdRes
        public static final int accessibility_custom_action_16 = 1453;

        @IdRes
        public static final int accessibility_custom_action_17 = 1454;

        @IdRes
        public static final int accessibility_custom_action_18 = 1455;

        @IdRes
        public static final int accessibility_custom_action_19 = 1456;

        /**
         * Suffix _2 only appears after all of _10 to _19, which makes it 1457 and not 1447. The
         * same pattern repeats for _3 (1468) after _20 to _29, and for _4 to _9 (1471 to 1476)
         * after _30 and _31.
         */
        @IdRes
        public static final int accessibility_custom_action_2 = 1457;

        @IdRes
        public static final int accessibility_custom_action_20 = 1458;

        @IdRes
        public static final int accessibility_custom_action_21 = 1459;

        @IdRes
        public static final int accessibility_custom_action_22 = 1460;

        @IdRes
        public static final int accessibility_custom_action_23 = 1461;

        @IdRes
        public static final int accessibility_custom_action_24 = 1462;

        @IdRes
        public static final int accessibility_custom_action_25 = 1463;

        @IdRes
        public static final int accessibility_custom_action_26 = 1464;

        @IdRes
        public static final int accessibility_custom_action_27 = 1465;

        @IdRes
        public static final int accessibility_custom_action_28 = 1466;

        @IdRes
        public static final int accessibility_custom_action_29 = 1467;

        @IdRes
        public static final int accessibility_custom_action_3 = 1468;

        /**
         * Suffix _30 and _31 come right after _3 for the same string-order reason. Only then do _4
         * through _9 follow.
         */
        @IdRes
        public static final int accessibility_custom_action_30 = 1469;

        @IdRes
        public static final int accessibility_custom_action_31 = 1470;

        @IdRes
        public static final int accessibility_custom_action_4 = 1471;

        @IdRes
        public static final int accessibility_custom_action_5 = 1472;

        @IdRes
        public static final int accessibility_custom_action_6 = 1473;

        @IdRes
        public static final int accessibility_custom_action_7 = 1474;

        @IdRes
        public static final int accessibility_custom_action_8 = 1475;

        @IdRes
        public static final int accessibility_custom_action_9 = 1476;

        @IdRes
        public static final int action_bar = 1477;

        @IdRes
        public static final int action_bar_activity_content = 1478;

        @IdRes
        public static final int action_bar_container = 1479;

        @IdRes
        public static final int action_bar_root = 1480;

        @IdRes
        public static final int action_bar_spinner = 1481;

        @IdRes
        public static final int action_bar_subtitle = 1482;

        @IdRes
        public static final int action_bar_title = 1483;

        @IdRes
        public static final int action_container = 1484;

        @IdRes
        public static final int action_context_bar = 1485;

        @IdRes
        public static final int action_divider = 1486;

        @IdRes
        public static final int action_image = 1487;

        @IdRes
        public static final int action_menu_divider = 1488;

        @IdRes
        public static final int action_menu_presenter = 1489;

        @IdRes
        public static final int action_mode_bar = 1490;

        @IdRes
        public static final int action_mode_bar_stub = 1491;

        @IdRes
        public static final int action_mode_close_button = 1492;

        @IdRes
        public static final int action_text = 1493;

        @IdRes
        public static final int actions = 1494;

        @IdRes
        public static final int activity_base = 1495;

        @IdRes
        public static final int activity_chooser_view_content = 1496;

        /**
         * Short common words such as add, home, on and off are valid field names here. A field
         * name only has to be unique inside its own nested class, so the same name could also
         * appear in integer without clashing.
         */
        @IdRes
        public static final int add = 1497;

        @IdRes
        public static final int alertTitle = 1498;

        @IdRes
        public static final int async = 1499;

        @IdRes
        public static final int auto = 1500;

        @IdRes
        public static final int blocking = 1501;

        @IdRes
        public static final int bottom = 1502;

        @IdRes
        public static final int bt_error_data_refresh = 1503;

        @IdRes
        public static final int buttonPanel = 1504;

        @IdRes
        public static final int cancel_button = 1505;

        @IdRes
        public static final int center = 1506;

        @IdRes
        public static final int checkbox = 1507;

        @IdRes
        public static final int checked = 1508;

        @IdRes
        public static final int chip = 1509;

        @IdRes
        public static final int chip_group = 1510;

        @IdRes
        public static final int chronometer = 1511;

        @IdRes
        public static final int clear_text = 1512;

        @IdRes
        public static final int confirm_button = 1513;

        @IdRes
        public static final int container = 1514;

        @IdRes
        public static final int content = 1515;

        @IdRes
        public static final int contentPanel = 1516;

        @IdRes
        public static final int coordinator = 1517;

        @IdRes
        public static final int custom = 1518;

        @IdRes
        public static final int customPanel = 1519;

        @IdRes
        public static final int cut = 1520;

        @IdRes
        public static final int dataBinding = 1521;

        @IdRes
        public static final int date_picker_actions = 1522;

        @IdRes
        public static final int decor_content_parent = 1523;

        @IdRes
        public static final int default_activity_button = 1524;

        @IdRes
        public static final int design_bottom_sheet = 1525;

        @IdRes
        public static final int design_menu_item_action_area = 1526;

        @IdRes
        public static final int design_menu_item_action_area_stub = 1527;

        @IdRes
        public static final int design_menu_item_text = 1528;

        @IdRes
        public static final int design_navigation_view = 1529;

        @IdRes
        public static final int dialog_button = 1530;

        @IdRes
        public static final int dropdown_menu = 1531;

        @IdRes
        public static final int edit_query = 1532;

        @IdRes
        public static final int end = 1533;

        @IdRes
        public static final int expand_activities_button = 1534;

        @IdRes
        public static final int expanded_menu = 1535;

        @IdRes
        public static final int fade = 1536;

        @IdRes
        public static final int fill = 1537;

        @IdRes
        public static final int filled = 1538;

        @IdRes
        public static final int filter_chip = 1539;

        @IdRes
        public static final int fixed = 1540;

        @IdRes
        public static final int footer_view_layout = 1541;

        @IdRes
        public static final int forever = 1542;

        @IdRes
        public static final int ghost_view = 1543;

        @IdRes
        public static final int ghost_view_holder = 1544;

        @IdRes
        public static final int glide_custom_view_target_tag = 1545;

        @IdRes
        public static final int gone = 1546;

        @IdRes
        public static final int group_divider = 1547;

        @IdRes
        public static final int home = 1548;

        @IdRes
        public static final int icon = 1549;

        @IdRes
        public static final int icon_group = 1550;

        @IdRes
        public static final int image = 1551;

        @IdRes
        public static final int info = 1552;

        @IdRes
        public static final int invisible = 1553;

        @IdRes
        public static final int italic = 1554;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 1555;

        @IdRes
        public static final int iv_actionbar_common_left = 1556;

        @IdRes
        public static final int iv_actionbar_common_right = 1557;

        @IdRes
        public static final int iv_actionbar_common_right_second = 1558;

        @IdRes
        public static final int iv_actionbar_common_right_third = 1559;

        @IdRes
        public static final int iv_actionbar_common_title = 1560;

        @IdRes
        public static final int iv_footer_loading = 1561;

        @IdRes
        public static final int iv_header_loading = 1562;

        @IdRes
        public static final int iv_permission = 1563;

        @IdRes
        public static final int iv_permission_audio = 1564;

        @IdRes
        public static final int iv_root_layout_error_icon = 1565;

        @IdRes
        public static final int labeled = 1566;

        @IdRes
        public static final int largeLabel = 1567;

        @IdRes
        public static final int left = 1568;

        @IdRes
        public static final int line1 = 1569;

        @IdRes
        public static final int line3 = 1570;

        @IdRes
        public static final int listMode = 1571;

        @IdRes
        public static final int list_item = 1572;

        @IdRes
        public static final int ll_actionbar_common_layout = 1573;

        @IdRes
        public static final int ll_base_content_picker = 1574;

        @IdRes
        public static final int load_more_load_complete_view = 1575;

        @IdRes
        public static final int load_more_load_end_view = 1576;

        @IdRes
        public static final int load_more_load_fail_view = 1577;

        @IdRes
        public static final int load_more_loading_view = 1578;

        @IdRes
        public static final int loading_progress = 1579;

        @IdRes
        public static final int loading_text = 1580;

        @IdRes
        public static final int masked = 1581;

        @IdRes
        public static final int message = 1582;

        @IdRes
        public static final int mini = 1583;

        @IdRes
        public static final int month_grid = 1584;

        @IdRes
        public static final int month_navigation_bar = 1585;

        @IdRes
        public static final int month_navigation_fragment_toggle = 1586;

        @IdRes
        public static final int month_navigation_next = 1587;

        @IdRes
        public static final int month_navigation_previous = 1588;

        @IdRes
        public static final int month_title = 1589;

        @IdRes
        public static final int mtrl_calendar_day_selector_frame = 1590;

        @IdRes
        public static final int mtrl_calendar_days_of_week = 1591;

        @IdRes
        public static final int mtrl_calendar_frame = 1592;

        @IdRes
        public static final int mtrl_calendar_main_pane = 1593;

        @IdRes
        public static final int mtrl_calendar_months = 1594;

        @IdRes
        public static final int mtrl_calendar_selection_frame = 1595;

        @IdRes
        public static final int mtrl_calendar_text_input_frame = 1596;

        @IdRes
        public static final int mtrl_calendar_year_selector_frame = 1597;

        @IdRes
        public static final int mtrl_card_checked_layer_id = 1598;

        @IdRes
        public static final int mtrl_child_content_container = 1599;

        @IdRes
        public static final int mtrl_internal_children_alpha_tag = 1600;

        @IdRes
        public static final int mtrl_picker_fullscreen = 1601;

        @IdRes
        public static final int mtrl_picker_header = 1602;

        @IdRes
        public static final int mtrl_picker_header_selection_text = 1603;

        @IdRes
        public static final int mtrl_picker_header_title_and_selection = 1604;

        @IdRes
        public static final int mtrl_picker_header_toggle = 1605;

        @IdRes
        public static final int mtrl_picker_text_input_date = 1606;

        @IdRes
        public static final int mtrl_picker_text_input_range_end = 1607;

        @IdRes
        public static final int mtrl_picker_text_input_range_start = 1608;

        @IdRes
        public static final int mtrl_picker_title_text = 1609;

        @IdRes
        public static final int multiply = 1610;

        @IdRes
        public static final int navigation_header_container = 1611;

        @IdRes
        public static final int none = 1612;

        @IdRes
        public static final int normal = 1613;

        @IdRes
        public static final int notification_background = 1614;

        @IdRes
        public static final int notification_main_column = 1615;

        @IdRes
        public static final int notification_main_column_container = 1616;

        @IdRes
        public static final int off = 1617;

        @IdRes
        public static final int on = 1618;

        @IdRes
        public static final int onAttachStateChangeListener = 1619;

        @IdRes
        public static final int onDateChanged = 1620;

        @IdRes
        public static final int outline = 1621;

        @IdRes
        public static final int packed = 1622;

        @IdRes
        public static final int parallax = 1623;

        @IdRes
        public static final int parent = 1624;

        @IdRes
        public static final int parentPanel = 1625;

        @IdRes
        public static final int parent_matrix = 1626;

        @IdRes
        public static final int password_toggle = 1627;

        @IdRes
        public static final int percent = 1628;

        @IdRes
        public static final int pin = 1629;

        @IdRes
        public static final int progress_circular = 1630;

        @IdRes
        public static final int progress_horizontal = 1631;

        @IdRes
        public static final int radio = 1632;

        @IdRes
        public static final int right = 1633;

        @IdRes
        public static final int right_icon = 1634;

        @IdRes
        public static final int right_side = 1635;

        @IdRes
        public static final int rl_permission_audio = 1636;

        @IdRes
        public static final int rounded = 1637;

        @IdRes
        public static final int save_non_transition_alpha = 1638;

        @IdRes
        public static final int save_overlay_view = 1639;

        @IdRes
        public static final int scale = 1640;

        @IdRes
        public static final int screen = 1641;

        @IdRes
        public static final int scrollIndicatorDown = 1642;

        @IdRes
        public static final int scrollIndicatorUp = 1643;

        @IdRes
        public static final int scrollView = 1644;

        @IdRes
        public static final int scrollable = 1645;

        @IdRes
        public static final int search_badge = 1646;

        @IdRes
        public static final int search_bar = 1647;

        @IdRes
        public static final int search_button = 1648;

        @IdRes
        public static final int search_close_btn = 1649;

        @IdRes
        public static final int search_edit_frame = 1650;

        @IdRes
        public static final int search_go_btn = 1651;

        @IdRes
        public static final int search_mag_icon = 1652;

        @IdRes
        public static final int search_plate = 1653;

        @IdRes
        public static final int search_src_text = 1654;

        @IdRes
        public static final int search_voice_btn = 1655;

        @IdRes
        public static final int select_dialog_listview = 1656;

        @IdRes
        public static final int selected = 1657;

        @IdRes
        public static final int shortcut = 1658;

        @IdRes
        public static final int slide = 1659;

        @IdRes
        public static final int smallLabel = 1660;

        @IdRes
        public static final int snackbar_action = 1661;

        @IdRes
        public static final int snackbar_text = 1662;

        @IdRes
        public static final int spacer = 1663;

        @IdRes
        public static final int split_action_bar = 1664;

        @IdRes
        public static final int spread = 1665;

        @IdRes
        public static final int spread_inside = 1666;

        @IdRes
        public static final int src_atop = 1667;

        @IdRes
        public static final int src_in = 1668;

        @IdRes
        public static final int src_over = 1669;

        @IdRes
        public static final int start = 1670;

        @IdRes
        public static final int stretch = 1671;

        @IdRes
        public static final int submenuarrow = 1672;

        @IdRes
        public static final int submit_area = 1673;

        @IdRes
        public static final int tabMode = 1674;

        @IdRes
        public static final int tag_accessibility_actions = 1675;

        @IdRes
        public static final int tag_accessibility_clickable_spans = 1676;

        @IdRes
        public static final int tag_accessibility_heading = 1677;

        @IdRes
        public static final int tag_accessibility_pane_title = 1678;

        @IdRes
        public static final int tag_screen_reader_focusable = 1679;

        @IdRes
        public static final int tag_transition_group = 1680;

        @IdRes
        public static final int tag_unhandled_key_event_manager = 1681;

        @IdRes
        public static final int tag_unhandled_key_listeners = 1682;

        @IdRes
        public static final int test_checkbox_android_button_tint = 1683;

        @IdRes
        public static final int test_checkbox_app_button_tint = 1684;

        @IdRes
        public static final int text = 1685;

        @IdRes
        public static final int text2 = 1686;

        @IdRes
        public static final int textSpacerNoButtons = 1687;

        @IdRes
        public static final int textSpacerNoTitle = 1688;

        @IdRes
        public static final int textWatcher = 1689;

        @IdRes
        public static final int text_input_end_icon = 1690;

        @IdRes
        public static final int text_input_start_icon = 1691;

        @IdRes
        public static final int textinput_counter = 1692;

        @IdRes
        public static final int textinput_error = 1693;

        @IdRes
        public static final int textinput_helper_text = 1694;

        @IdRes
        public static final int time = 1695;

        @IdRes
        public static final int title = 1696;

        @IdRes
        public static final int titleDividerNoCustom = 1697;

        @IdRes
        public static final int title_template = 1698;

        @IdRes
        public static final int top = 1699;

        @IdRes
        public static final int topPanel = 1700;

        @IdRes
        public static final int touch_outside = 1701;

        @IdRes
        public static final int transition_current_scene = 1702;

        @IdRes
        public static final int transition_layout_save = 1703;

        @IdRes
        public static final int transition_position = 1704;

        @IdRes
        public static final int transition_scene_layoutid_cache = 1705;

        @IdRes
        public static final int transition_transform = 1706;

        @IdRes
        public static final int tv_actionbar_common_left = 1707;

        @IdRes
        public static final int tv_actionbar_common_right = 1708;

        @IdRes
        public static final int tv_actionbar_common_title = 1709;

        @IdRes
        public static final int tv_dialog_ios_choose_cancel = 1710;

        @IdRes
        public static final int tv_dialog_ios_choose_confirm = 1711;

        @IdRes
        public static final int tv_dialog_ios_choose_msg = 1712;

        @IdRes
        public static final int tv_dialog_ios_choose_title = 1713;

        @IdRes
        public static final int tv_footer_loading = 1714;

        @IdRes
        public static final int tv_header_loading = 1715;

        @IdRes
        public static final int tv_permission_audio = 1716;

        @IdRes
        public static final int tv_permission_audio_content = 1717;

        @IdRes
        public static final int tv_permission_content = 1718;

        @IdRes
        public static final int tv_permission_name = 1719;

        @IdRes
        public static final int tv_permission_next = 1720;

        @IdRes
        public static final int tv_permission_open = 1721;

        @IdRes
        public static final int tv_permission_setting = 1722;

        @IdRes
        public static final int tv_permission_tip = 1723;

        @IdRes
        public static final int tv_permission_title = 1724;

        @IdRes
        public static final int tv_prompt = 1725;

        @IdRes
        public static final int tv_root_layout_error_msg = 1726;

        @IdRes
        public static final int tv_root_layout_no_data_msg = 1727;

        @IdRes
        public static final int unchecked = 1728;

        @IdRes
        public static final int uniform = 1729;

        @IdRes
        public static final int unlabeled = 1730;

        @IdRes
        public static final int up = 1731;

        @IdRes
        public static final int v_actionbar_common_bottom_line = 1732;

        @IdRes
        public static final int v_bg_base_picker = 1733;

        @IdRes
        public static final int v_dialog_ios_choose_bottom_vertical_line = 1734;

        @IdRes
        public static final int v_dialog_ios_choose_title_bottom_line = 1735;

        @IdRes
        public static final int view_offset_helper = 1736;

        @IdRes
        public static final int view_refresh_header = 1737;

        @IdRes
        public static final int visible = 1738;

        @IdRes
        public static final int vs_obvadex_temporary_error = 1739;

        @IdRes
        public static final int vs_obvadex_temporary_loading = 1740;

        @IdRes
        public static final int vs_obvadex_temporary_nodata = 1741;

        @IdRes
        public static final int wrap = 1742;

        /**
         * This is the last id, and its successor value, 1744, is the first integer. Adding an id
         * while keeping both ranges free of gaps would push every integer value up by one.
         */
        @IdRes
        public static final int wrap_content = 1743;
    }
}
