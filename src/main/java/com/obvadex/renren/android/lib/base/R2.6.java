package com.obvadex.renren.android.lib.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holds int constants for resources, one nested class per resource kind: string, plurals, layout
 * and style. Every field is static final with a literal value, so each one is a compile-time
 * constant. That lets it appear in annotation arguments and switch case labels. It also means
 * javac copies the number into every class that reads it, so a changed value only reaches callers
 * that are recompiled. The class is final and declares no instance members, so it is only read
 * through its static fields.
 */
public final class R2 {
  /**
   * String constants run from 1877 to 1983 in steps of one, which gives 1983 - 1877 + 1 = 107
   * entries. Their order follows the field names by character code, so
   * "abc_activity_chooser_view_see_all" (1881) comes before
   * "abc_activitychooserview_choose_application" (1882) because '_' sorts below 'c'. Inserting a
   * field in the middle shifts every value after it.
   */
  public static final class string {
    @StringRes public static final int abc_action_bar_home_description = 1877;
    @StringRes public static final int abc_action_bar_up_description = 1878;
    @StringRes public static final int abc_action_menu_overflow_description = 1879;
    @StringRes public static final int abc_action_mode_done = 1880;
    @StringRes public static final int abc_activity_chooser_view_see_all = 1881;
    @StringRes public static final int abc_activitychooserview_choose_application = 1882;
    @StringRes public static final int abc_capital_off = 1883;
    @StringRes public static final int abc_capital_on = 1884;
    @StringRes public static final int abc_font_family_body_1_material = 1885;
    @StringRes public static final int abc_font_family_body_2_material = 1886;
    @StringRes public static final int abc_font_family_button_material = 1887;
    @StringRes public static final int abc_font_family_caption_material = 1888;
    @StringRes public static final int abc_font_family_display_1_material = 1889;
    @StringRes public static final int abc_font_family_display_2_material = 1890;
    @StringRes public static final int abc_font_family_display_3_material = 1891;
    @StringRes public static final int abc_font_family_display_4_material = 1892;
    @StringRes public static final int abc_font_family_headline_material = 1893;
    @StringRes public static final int abc_font_family_menu_material = 1894;
    @StringRes public static final int abc_font_family_subhead_material = 1895;
    @StringRes public static final int abc_font_family_title_material = 1896;
    @StringRes public static final int abc_menu_alt_shortcut_label = 1897;
    @StringRes public static final int abc_menu_ctrl_shortcut_label = 1898;
    @StringRes public static final int abc_menu_delete_shortcut_label = 1899;
    @StringRes public static final int abc_menu_enter_shortcut_label = 1900;
    @StringRes public static final int abc_menu_function_shortcut_label = 1901;
    @StringRes public static final int abc_menu_meta_shortcut_label = 1902;
    @StringRes public static final int abc_menu_shift_shortcut_label = 1903;
    @StringRes public static final int abc_menu_space_shortcut_label = 1904;
    @StringRes public static final int abc_menu_sym_shortcut_label = 1905;
    @StringRes public static final int abc_prepend_shortcut_label = 1906;
    @StringRes public static final int abc_search_hint = 1907;
    @StringRes public static final int abc_searchview_description_clear = 1908;
    @StringRes public static final int abc_searchview_description_query = 1909;
    @StringRes public static final int abc_searchview_description_search = 1910;
    @StringRes public static final int abc_searchview_description_submit = 1911;
    @StringRes public static final int abc_searchview_description_voice = 1912;
    @StringRes public static final int abc_shareactionprovider_share_with = 1913;
    @StringRes public static final int abc_shareactionprovider_share_with_application = 1914;
    @StringRes public static final int abc_toolbar_collapse_description = 1915;
    @StringRes public static final int app_name = 1916;
    @StringRes public static final int appbar_scrolling_view_behavior = 1917;
    /**
     * Several names exist in more than one nested class with different values. For example,
     * obvadex_base_error is 1931 here and 1816 under layout. Always qualify the field with its
     * class, because the two numbers are not interchangeable.
     */
    @StringRes public static final int base_error = 1918;
    @StringRes public static final int base_error_data_refresh = 1919;
    @StringRes public static final int base_nodata = 1920;
    @StringRes public static final int bottom_sheet_behavior = 1921;
    @StringRes public static final int brvah_load_complete = 1922;
    @StringRes public static final int brvah_load_end = 1923;
    @StringRes public static final int brvah_load_failed = 1924;
    @StringRes public static final int brvah_loading = 1925;
    @StringRes public static final int character_counter_content_description = 1926;
    @StringRes public static final int character_counter_overflowed_content_description = 1927;
    @StringRes public static final int character_counter_pattern = 1928;
    @StringRes public static final int chip_text = 1929;
    @StringRes public static final int clear_text_end_icon_content_description = 1930;
    @StringRes public static final int obvadex_base_error = 1931;
    @StringRes public static final int obvadex_base_loading = 1932;
    @StringRes public static final int obvadex_base_nodata = 1933;
    @StringRes public static final int error_icon_content_description = 1934;
    @StringRes public static final int exposed_dropdown_menu_content_description = 1935;
    @StringRes public static final int fab_transformation_scrim_behavior = 1936;
    @StringRes public static final int fab_transformation_sheet_behavior = 1937;
    @StringRes public static final int glide_plus_icon_string = 1938;
    @StringRes public static final int hide_bottom_view_on_scroll_behavior = 1939;
    @StringRes public static final int icon_content_description = 1940;
    @StringRes public static final int load_no_more_comments_item_layout_1 = 1941;
    @StringRes public static final int mtrl_badge_numberless_content_description = 1942;
    @StringRes public static final int mtrl_chip_close_icon_content_description = 1943;
    @StringRes public static final int mtrl_exceed_max_badge_number_suffix = 1944;
    @StringRes public static final int mtrl_picker_a11y_next_month = 1945;
    @StringRes public static final int mtrl_picker_a11y_prev_month = 1946;
    @StringRes public static final int mtrl_picker_announce_current_selection = 1947;
    @StringRes public static final int mtrl_picker_cancel = 1948;
    @StringRes public static final int mtrl_picker_confirm = 1949;
    @StringRes public static final int mtrl_picker_date_header_selected = 1950;
    @StringRes public static final int mtrl_picker_date_header_title = 1951;
    @StringRes public static final int mtrl_picker_date_header_unselected = 1952;
    @StringRes public static final int mtrl_picker_day_of_week_column_header = 1953;
    @StringRes public static final int mtrl_picker_invalid_format = 1954;
    @StringRes public static final int mtrl_picker_invalid_format_example = 1955;
    @StringRes public static final int mtrl_picker_invalid_format_use = 1956;
    @StringRes public static final int mtrl_picker_invalid_range = 1957;
    @StringRes public static final int mtrl_picker_navigate_to_year_description = 1958;
    @StringRes public static final int mtrl_picker_out_of_range = 1959;
    @StringRes public static final int mtrl_picker_range_header_only_end_selected = 1960;
    @StringRes public static final int mtrl_picker_range_header_only_start_selected = 1961;
    @StringRes public static final int mtrl_picker_range_header_selected = 1962;
    @StringRes public static final int mtrl_picker_range_header_title = 1963;
    @StringRes public static final int mtrl_picker_range_header_unselected = 1964;
    @StringRes public static final int mtrl_picker_save = 1965;
    @StringRes public static final int mtrl_picker_text_input_date_hint = 1966;
    @StringRes public static final int mtrl_picker_text_input_date_range_end_hint = 1967;
    @StringRes public static final int mtrl_picker_text_input_date_range_start_hint = 1968;
    @StringRes public static final int mtrl_picker_text_input_day_abbr = 1969;
    @StringRes public static final int mtrl_picker_text_input_month_abbr = 1970;
    @StringRes public static final int mtrl_picker_text_input_year_abbr = 1971;
    @StringRes public static final int mtrl_picker_toggle_to_calendar_input_mode = 1972;
    @StringRes public static final int mtrl_picker_toggle_to_day_selection = 1973;
    @StringRes public static final int mtrl_picker_toggle_to_text_input_mode = 1974;
    @StringRes public static final int mtrl_picker_toggle_to_year_selection = 1975;
    @StringRes public static final int password_toggle_content_description = 1976;
    @StringRes public static final int path_password_eye = 1977;
    @StringRes public static final int path_password_eye_mask_strike_through = 1978;
    @StringRes public static final int path_password_eye_mask_visible = 1979;
    @StringRes public static final int path_password_strike_through = 1980;
    @StringRes public static final int search_menu_title = 1981;
    @StringRes public static final int status_bar_notification_info_overflow = 1982;
    /**
     * This is the last string value, 1983. Nothing in this file uses 1984 through 2594, so style
     * values, which start at 2595, cannot collide with string values.
     */
    @StringRes public static final int string_cancel = 1983;
  }

  /**
   * Holds a single entry. Its value, 1876, sits between the last layout value (1875) and the first
   * string value (1877). This keeps every number in the file unique across all four nested
   * classes.
   */
  public static final class plurals {
    @PluralsRes public static final int mtrl_badge_content_description = 1876;
  }

  /**
   * Layout constants run from 1765 to 1875, one per field, which gives 1875 - 1765 + 1 = 111
   * entries. Like the string entries, they are listed in name order with values rising by one.
   */
  public static final class layout {
    @LayoutRes public static final int abc_action_bar_title_item = 1765;
    @LayoutRes public static final int abc_action_bar_up_container = 1766;
    @LayoutRes public static final int abc_action_menu_item_layout = 1767;
    @LayoutRes public static final int abc_action_menu_layout = 1768;
    @LayoutRes public static final int abc_action_mode_bar = 1769;
    @LayoutRes public static final int abc_action_mode_close_item_material = 1770;
    @LayoutRes public static final int abc_activity_chooser_view = 1771;
    @LayoutRes public static final int abc_activity_chooser_view_list_item = 1772;
    @LayoutRes public static final int abc_alert_dialog_button_bar_material = 1773;
    @LayoutRes public static final int abc_alert_dialog_material = 1774;
    @LayoutRes public static final int abc_alert_dialog_title_material = 1775;
    @LayoutRes public static final int abc_cascading_menu_item_layout = 1776;
    @LayoutRes public static final int abc_dialog_title_material = 1777;
    @LayoutRes public static final int abc_expanded_menu_layout = 1778;
    @LayoutRes public static final int abc_list_menu_item_checkbox = 1779;
    @LayoutRes public static final int abc_list_menu_item_icon = 1780;
    @LayoutRes public static final int abc_list_menu_item_layout = 1781;
    @LayoutRes public static final int abc_list_menu_item_radio = 1782;
    @LayoutRes public static final int abc_popup_menu_header_item_layout = 1783;
    @LayoutRes public static final int abc_popup_menu_item_layout = 1784;
    @LayoutRes public static final int abc_screen_content_include = 1785;
    @LayoutRes public static final int abc_screen_simple = 1786;
    @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 1787;
    @LayoutRes public static final int abc_screen_toolbar = 1788;
    @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 1789;
    @LayoutRes public static final int abc_search_view = 1790;
    @LayoutRes public static final int abc_select_dialog_material = 1791;
    @LayoutRes public static final int abc_tooltip = 1792;
    @LayoutRes public static final int brvah_quick_view_load_more = 1793;
    @LayoutRes public static final int common_loading_footer_layout = 1794;
    @LayoutRes public static final int common_refresh_header_layout = 1795;
    @LayoutRes public static final int custom_dialog = 1796;
    @LayoutRes public static final int design_bottom_navigation_item = 1797;
    @LayoutRes public static final int design_bottom_sheet_dialog = 1798;
    @LayoutRes public static final int design_layout_snackbar = 1799;
    @LayoutRes public static final int design_layout_snackbar_include = 1800;
    @LayoutRes public static final int design_layout_tab_icon = 1801;
    @LayoutRes public static final int design_layout_tab_text = 1802;
    @LayoutRes public static final int design_menu_item_action_area = 1803;
    @LayoutRes public static final int design_navigation_item = 1804;
    @LayoutRes public static final int design_navigation_item_header = 1805;
    @LayoutRes public static final int design_navigation_item_separator = 1806;
    @LayoutRes public static final int design_navigation_item_subheader = 1807;
    @LayoutRes public static final int design_navigation_menu = 1808;
    @LayoutRes public static final int design_navigation_menu_item = 1809;
    @LayoutRes public static final int design_text_input_end_icon = 1810;
    @LayoutRes public static final int design_text_input_start_icon = 1811;
    @LayoutRes public static final int dialog_ios_choose = 1812;
    @LayoutRes public static final int dlg_permission_request = 1813;
    @LayoutRes public static final int obvadex_actionbar = 1814;
    @LayoutRes public static final int obvadex_activity_base = 1815;
    /**
     * This shares its name with string.obvadex_base_error (1931) but is a distinct constant. The
     * same pairing holds for obvadex_base_loading (1817 vs 1932) and obvadex_base_nodata (1818 vs
     * 1933).
     */
    @LayoutRes public static final int obvadex_base_error = 1816;
    @LayoutRes public static final int obvadex_base_loading = 1817;
    @LayoutRes public static final int obvadex_base_nodata = 1818;
    @LayoutRes public static final int obvadex_base_temporary_error = 1819;
    @LayoutRes public static final int obvadex_base_temporary_nodata = 1820;
    @LayoutRes public static final int mtrl_alert_dialog = 1821;
    @LayoutRes public static final int mtrl_alert_dialog_actions = 1822;
    @LayoutRes public static final int mtrl_alert_dialog_title = 1823;
    @LayoutRes public static final int mtrl_alert_select_dialog_item = 1824;
    @LayoutRes public static final int mtrl_alert_select_dialog_multichoice = 1825;
    @LayoutRes public static final int mtrl_alert_select_dialog_singlechoice = 1826;
    @LayoutRes public static final int mtrl_calendar_day = 1827;
    @LayoutRes public static final int mtrl_calendar_day_of_week = 1828;
    @LayoutRes public static final int mtrl_calendar_days_of_week = 1829;
    @LayoutRes public static final int mtrl_calendar_horizontal = 1830;
    @LayoutRes public static final int mtrl_calendar_month = 1831;
    @LayoutRes public static final int mtrl_calendar_month_labeled = 1832;
    @LayoutRes public static final int mtrl_calendar_month_navigation = 1833;
    @LayoutRes public static final int mtrl_calendar_months = 1834;
    @LayoutRes public static final int mtrl_calendar_vertical = 1835;
    @LayoutRes public static final int mtrl_calendar_year = 1836;
    @LayoutRes public static final int mtrl_layout_snackbar = 1837;
    @LayoutRes public static final int mtrl_layout_snackbar_include = 1838;
    @LayoutRes public static final int mtrl_picker_actions = 1839;
    @LayoutRes public static final int mtrl_picker_dialog = 1840;
    @LayoutRes public static final int mtrl_picker_fullscreen = 1841;
    @LayoutRes public static final int mtrl_picker_header_dialog = 1842;
    @LayoutRes public static final int mtrl_picker_header_fullscreen = 1843;
    @LayoutRes public static final int mtrl_picker_header_selection_text = 1844;
    @LayoutRes public static final int mtrl_picker_header_title_text = 1845;
    @LayoutRes public static final int mtrl_picker_header_toggle = 1846;
    @LayoutRes public static final int mtrl_picker_text_input_date = 1847;
    @LayoutRes public static final int mtrl_picker_text_input_date_range = 1848;
    @LayoutRes public static final int notification_action = 1849;
    @LayoutRes public static final int notification_action_tombstone = 1850;
    @LayoutRes public static final int notification_template_custom_big = 1851;
    @LayoutRes public static final int notification_template_icon_group = 1852;
    @LayoutRes public static final int notification_template_part_chronometer = 1853;
    @LayoutRes public static final int notification_template_part_time = 1854;
    @LayoutRes public static final int popu_picker_base = 1855;
    @LayoutRes public static final int renrenwang_actionbar_common = 1856;
    @LayoutRes public static final int renrenwang_base_error = 1857;
    @LayoutRes public static final int renrenwang_base_loading = 1858;
    @LayoutRes public static final int renrenwang_base_nodata = 1859;
    @LayoutRes public static final int select_dialog_item_material = 1860;
    @LayoutRes public static final int select_dialog_multichoice_material = 1861;
    @LayoutRes public static final int select_dialog_singlechoice_material = 1862;
    @LayoutRes public static final int support_simple_spinner_dropdown_item = 1863;
    @LayoutRes public static final int test_action_chip = 1864;
    @LayoutRes public static final int test_design_checkbox = 1865;
    @LayoutRes public static final int test_reflow_chipgroup = 1866;
    @LayoutRes public static final int test_toolbar = 1867;
    @LayoutRes public static final int test_toolbar_custom_background = 1868;
    @LayoutRes public static final int test_toolbar_elevation = 1869;
    @LayoutRes public static final int test_toolbar_surface = 1870;
    @LayoutRes public static final int text_view_with_line_height_from_appearance = 1871;
    @LayoutRes public static final int text_view_with_line_height_from_layout = 1872;
    @LayoutRes public static final int text_view_with_line_height_from_style = 1873;
    @LayoutRes public static final int text_view_with_theme_line_height = 1874;
    /**
     * This is the last layout value, 1875. The next number, 1876, belongs to plurals, so extending
     * this class by one value would collide with plurals.mtrl_badge_content_description.
     */
    @LayoutRes public static final int text_view_without_line_height = 1875;
  }

  /**
   * Style constants run from 2595 to 2663, which gives 2663 - 2595 + 1 = 69 entries. Names use
   * underscores where dotted style names would have dots, because a Java identifier cannot contain
   * '.'.
   */
  public static final class style {
    @StyleRes public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2595;
    @StyleRes public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2596;
    @StyleRes public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2597;
    @StyleRes public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2598;
    @StyleRes public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2599;
    @StyleRes public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2600;
    @StyleRes public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2601;
    @StyleRes public static final int Widget_MaterialComponents_CardView = 2602;
    @StyleRes public static final int Widget_MaterialComponents_CheckedTextView = 2603;
    /**
     * ChipGroup (2604) precedes Chip_Action (2605) because 'G' sorts below '_' by character code.
     * The list is ordered by code, not by the logical grouping of chip styles.
     */
    @StyleRes public static final int Widget_MaterialComponents_ChipGroup = 2604;
    @StyleRes public static final int Widget_MaterialComponents_Chip_Action = 2605;
    @StyleRes public static final int Widget_MaterialComponents_Chip_Choice = 2606;
    @StyleRes public static final int Widget_MaterialComponents_Chip_Entry = 2607;
    @StyleRes public static final int Widget_MaterialComponents_Chip_Filter = 2608;
    @StyleRes public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2609;
    @StyleRes public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2610;
    @StyleRes public static final int Widget_MaterialComponents_CompoundButton_Switch = 2611;
    @StyleRes public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2612;
    @StyleRes public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2613;
    @StyleRes public static final int Widget_MaterialComponents_FloatingActionButton = 2614;
    @StyleRes public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2615;
    @StyleRes public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2616;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar = 2617;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2618;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2619;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2620;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2621;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2622;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2623;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2624;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2625;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2626;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2627;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2628;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2629;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2630;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2631;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2632;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2633;
    @StyleRes public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2634;
    @StyleRes public static final int Widget_MaterialComponents_NavigationView = 2635;
    @StyleRes public static final int Widget_MaterialComponents_PopupMenu = 2636;
    @StyleRes public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2637;
    @StyleRes public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2638;
    @StyleRes public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2639;
    @StyleRes public static final int Widget_MaterialComponents_Snackbar = 2640;
    @StyleRes public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2641;
    @StyleRes public static final int Widget_MaterialComponents_TabLayout = 2642;
    @StyleRes public static final int Widget_MaterialComponents_TabLayout_Colored = 2643;
    @StyleRes public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2644;
    @StyleRes public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2645;
    @StyleRes public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2646;
    @StyleRes public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2647;
    @StyleRes public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2648;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2649;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2650;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2651;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2652;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2653;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2654;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2655;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2656;
    @StyleRes public static final int Widget_MaterialComponents_TextView = 2657;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar = 2658;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar_Primary = 2659;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2660;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar_Surface = 2661;
    /**
     * The lowercase name on the next line comes after all the capitalised Widget_* names because
     * lowercase letters sort after uppercase ones by character code.
     */
    @StyleRes public static final int Widget_Support_CoordinatorLayout = 2662;
    /**
     * This is the last value in the file, 2663. Every number from 1765 to 1983 and from 2595 to
     * 2663 is used exactly once across the four nested classes.
     */
    @StyleRes public static final int popwin_anim_style = 2663;
  }

}
