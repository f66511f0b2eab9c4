package com.obvadex.renren.android.lib.base;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

// Holds the nested color, bool and attr classes with their resource id constants.
public final class R2 {

    /**
     * Each constant here is a compile-time constant because it is static, final and set from an
     * int literal. Java copies such a value into every class that reads it. A class compiled
     * against an older number therefore keeps that number until it is rebuilt, even after this
     * file changes. The same property lets these names appear as annotation arguments and as case
     * labels in a switch, where a field read at run time would not compile. The color ids run from
     * 713 to 945 with no gaps, which makes 233 entries, and each one is one higher than the entry
     * above it in name order.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 713;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 714;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 715;
        @ColorRes
        public static final int abc_btn_colored_text_material = 716;
        @ColorRes
        public static final int abc_color_highlight_material = 717;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 718;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 719;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 720;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 721;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 722;
        @ColorRes
        public static final int abc_primary_text_material_dark = 723;
        @ColorRes
        public static final int abc_primary_text_material_light = 724;
        @ColorRes
        public static final int abc_search_url_text = 725;
        @ColorRes
        public static final int abc_search_url_text_normal = 726;
        @ColorRes
        public static final int abc_search_url_text_pressed = 727;
        @ColorRes
        public static final int abc_search_url_text_selected = 728;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 729;
        @ColorRes
        public static final int abc_secondary_text_material_light = 730;
        @ColorRes
        public static final int abc_tint_btn_checkable = 731;
        @ColorRes
        public static final int abc_tint_default = 732;
        @ColorRes
        public static final int abc_tint_edittext = 733;
        @ColorRes
        public static final int abc_tint_seek_thumb = 734;
        @ColorRes
        public static final int abc_tint_spinner = 735;
        @ColorRes
        public static final int abc_tint_switch_track = 736;
        @ColorRes
        public static final int accent_material_dark = 737;
        @ColorRes
        public static final int accent_material_light = 738;
        @ColorRes
        public static final int background_floating_material_dark = 739;
        @ColorRes
        public static final int background_floating_material_light = 740;
        @ColorRes
        public static final int background_material_dark = 741;
        @ColorRes
        public static final int background_material_light = 742;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 743;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 744;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 745;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 746;
        @ColorRes
        public static final int bright_foreground_material_dark = 747;
        @ColorRes
        public static final int bright_foreground_material_light = 748;
        @ColorRes
        public static final int button_material_dark = 749;
        @ColorRes
        public static final int button_material_light = 750;
        /**
         * The c_ entries run from 751 here to 793 at c_ff1e74, which is 43 entries. They fall
         * between button_material_light and cardview_dark_background because underscore (0x5F)
         * sorts before lowercase a (0x61). For the same reason, c_ precedes cardview.
         */
        @ColorRes
        public static final int c_161616 = 751;
        @ColorRes
        public static final int c_1F1F1F = 752;
        @ColorRes
        public static final int c_232323 = 753;
        @ColorRes
        public static final int c_262626 = 754;
        @ColorRes
        public static final int c_2A73EB = 755;
        @ColorRes
        public static final int c_323232 = 756;
        /**
         * Names of different lengths are compared one character at a time, so length does not
         * decide the order. c_33000000 (757) comes before c_333333 (758) because their third
         * characters are 0 and 3, and 0 sorts first.
         */
        @ColorRes
        public static final int c_33000000 = 757;
        @ColorRes
        public static final int c_333333 = 758;
        @ColorRes
        public static final int c_353535 = 759;
        @ColorRes
        public static final int c_3580F9 = 760;
        @ColorRes
        public static final int c_373737 = 761;
        @ColorRes
        public static final int c_4F4F4F = 762;
        /**
         * Names are ordered by character code, not by case-insensitive spelling. Uppercase letters
         * sort before lowercase ones, so c_4F4F4F (762) comes before c_4c000000 (763). Digits sort
         * before letters, so c_7f000000 (767) comes before c_7fFFFFFF (768). An entry added by
         * hand has to follow the same order if ids are to keep rising with the names.
         */
        @ColorRes
        public static final int c_4c000000 = 763;
        @ColorRes
        public static final int c_687288 = 764;
        @ColorRes
        public static final int c_72000000 = 765;
        @ColorRes
        public static final int c_724300 = 766;
        @ColorRes
        public static final int c_7f000000 = 767;
        @ColorRes
        public static final int c_7fFFFFFF = 768;
        @ColorRes
        public static final int c_8C4309 = 769;
        @ColorRes
        public static final int c_969696 = 770;
        @ColorRes
        public static final int c_999999 = 771;
        @ColorRes
        public static final int c_99f9f9f9 = 772;
        @ColorRes
        public static final int c_B2E2A8 = 773;
        @ColorRes
        public static final int c_B2FFFFFF = 774;
        @ColorRes
        public static final int c_B3D883 = 775;
        @ColorRes
        public static final int c_CC3966FF = 776;
        @ColorRes
        public static final int c_CC41A5FF = 777;
        @ColorRes
        public static final int c_E6E6E6 = 778;
        @ColorRes
        public static final int c_EBF6FC = 779;
        @ColorRes
        public static final int c_F1F1F1 = 780;
        @ColorRes
        public static final int c_F4F4F4 = 781;
        @ColorRes
        public static final int c_F55656 = 782;
        @ColorRes
        public static final int c_F5F5F5 = 783;
        @ColorRes
        public static final int c_F93535 = 784;
        @ColorRes
        public static final int c_F9F9F9 = 785;
        @ColorRes
        public static final int c_FCF7EA = 786;
        @ColorRes
        public static final int c_FCFAF5 = 787;
        @ColorRes
        public static final int c_FDCF44 = 788;
        @ColorRes
        public static final int c_FF64A0 = 789;
        @ColorRes
        public static final int c_FF95A7 = 790;
        @ColorRes
        public static final int c_FFD13D = 791;
        @ColorRes
        public static final int c_b0202020 = 792;
        @ColorRes
        public static final int c_ff1e74 = 793;
        @ColorRes
        public static final int cardview_dark_background = 794;
        @ColorRes
        public static final int cardview_light_background = 795;
        @ColorRes
        public static final int cardview_shadow_end_color = 796;
        @ColorRes
        public static final int cardview_shadow_start_color = 797;
        @ColorRes
        public static final int checkbox_themeable_attribute_color = 798;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 799;
        @ColorRes
        public static final int design_box_stroke_color = 800;
        @ColorRes
        public static final int design_dark_default_color_background = 801;
        @ColorRes
        public static final int design_dark_default_color_error = 802;
        @ColorRes
        public static final int design_dark_default_color_on_background = 803;
        @ColorRes
        public static final int design_dark_default_color_on_error = 804;
        @ColorRes
        public static final int design_dark_default_color_on_primary = 805;
        @ColorRes
        public static final int design_dark_default_color_on_secondary = 806;
        @ColorRes
        public static final int design_dark_default_color_on_surface = 807;
        @ColorRes
        public static final int design_dark_default_color_primary = 808;
        @ColorRes
        public static final int design_dark_default_color_primary_dark = 809;
        @ColorRes
        public static final int design_dark_default_color_primary_variant = 810;
        @ColorRes
        public static final int design_dark_default_color_secondary = 811;
        @ColorRes
        public static final int design_dark_default_color_secondary_variant = 812;
        @ColorRes
        public static final int design_dark_default_color_surface = 813;
        @ColorRes
        public static final int design_default_color_background = 814;
        @ColorRes
        public static final int design_default_color_error = 815;
        @ColorRes
        public static final int design_default_color_on_background = 816;
        @ColorRes
        public static final int design_default_color_on_error = 817;
        @ColorRes
        public static final int design_default_color_on_primary = 818;
        @ColorRes
        public static final int design_default_color_on_secondary = 819;
        @ColorRes
        public static final int design_default_color_on_surface = 820;
        @ColorRes
        public static final int design_default_color_primary = 821;
        @ColorRes
        public static final int design_default_color_primary_dark = 822;
        @ColorRes
        public static final int design_default_color_primary_variant = 823;
        @ColorRes
        public static final int design_default_color_secondary = 824;
        @ColorRes
        public static final int design_default_color_secondary_variant = 825;
        @ColorRes
        public static final int design_default_color_surface = 826;
        @ColorRes
        public static final int design_error = 827;
        @ColorRes
        public static final int design_fab_shadow_end_color = 828;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 829;
        @ColorRes
        public static final int design_fab_shadow_start_color = 830;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 831;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 832;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 833;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 834;
        @ColorRes
        public static final int design_icon_tint = 835;
        @ColorRes
        public static final int design_snackbar_background_color = 836;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 837;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 838;
        @ColorRes
        public static final int dim_foreground_material_dark = 839;
        @ColorRes
        public static final int dim_foreground_material_light = 840;
        @ColorRes
        public static final int error_color_material_dark = 841;
        @ColorRes
        public static final int error_color_material_light = 842;
        @ColorRes
        public static final int foreground_material_dark = 843;
        @ColorRes
        public static final int foreground_material_light = 844;
        @ColorRes
        public static final int highlighted_text_material_dark = 845;
        @ColorRes
        public static final int highlighted_text_material_light = 846;
        @ColorRes
        public static final int material_blue_grey_800 = 847;
        @ColorRes
        public static final int material_blue_grey_900 = 848;
        @ColorRes
        public static final int material_blue_grey_950 = 849;
        @ColorRes
        public static final int material_deep_teal_200 = 850;
        @ColorRes
        public static final int material_deep_teal_500 = 851;
        @ColorRes
        public static final int material_grey_100 = 852;
        @ColorRes
        public static final int material_grey_300 = 853;
        @ColorRes
        public static final int material_grey_50 = 854;
        @ColorRes
        public static final int material_grey_600 = 855;
        @ColorRes
        public static final int material_grey_800 = 856;
        @ColorRes
        public static final int material_grey_850 = 857;
        @ColorRes
        public static final int material_grey_900 = 858;
        @ColorRes
        public static final int material_on_background_disabled = 859;
        @ColorRes
        public static final int material_on_background_emphasis_high_type = 860;
        @ColorRes
        public static final int material_on_background_emphasis_medium = 861;
        @ColorRes
        public static final int material_on_primary_disabled = 862;
        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 863;
        @ColorRes
        public static final int material_on_primary_emphasis_medium = 864;
        @ColorRes
        public static final int material_on_surface_disabled = 865;
        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 866;
        @ColorRes
        public static final int material_on_surface_emphasis_medium = 867;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 868;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 869;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 870;
        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 871;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 872;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 873;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 874;
        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 875;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 876;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 877;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 878;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 879;
        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 880;
        @ColorRes
        public static final int mtrl_calendar_selected_range = 881;
        @ColorRes
        public static final int mtrl_card_view_foreground = 882;
        @ColorRes
        public static final int mtrl_card_view_ripple = 883;
        @ColorRes
        public static final int mtrl_chip_background_color = 884;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 885;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 886;
        @ColorRes
        public static final int mtrl_chip_surface_color = 887;
        @ColorRes
        public static final int mtrl_chip_text_color = 888;
        @ColorRes
        public static final int mtrl_choice_chip_background_color = 889;
        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 890;
        @ColorRes
        public static final int mtrl_choice_chip_text_color = 891;
        @ColorRes
        public static final int mtrl_error = 892;
        @ColorRes
        public static final int mtrl_extended_fab_bg_color_selector = 893;
        @ColorRes
        public static final int mtrl_extended_fab_ripple_color = 894;
        @ColorRes
        public static final int mtrl_extended_fab_text_color_selector = 895;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 896;
        @ColorRes
        public static final int mtrl_filled_background_color = 897;
        @ColorRes
        public static final int mtrl_filled_icon_tint = 898;
        @ColorRes
        public static final int mtrl_filled_stroke_color = 899;
        @ColorRes
        public static final int mtrl_indicator_text_color = 900;
        @ColorRes
        public static final int mtrl_navigation_item_background_color = 901;
        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 902;
        @ColorRes
        public static final int mtrl_navigation_item_text_color = 903;
        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 904;
        @ColorRes
        public static final int mtrl_outlined_icon_tint = 905;
        @ColorRes
        public static final int mtrl_outlined_stroke_color = 906;
        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 907;
        @ColorRes
        public static final int mtrl_scrim_color = 908;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 909;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 910;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 911;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 912;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 913;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 914;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 915;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 916;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 917;
        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 918;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 919;
        @ColorRes
        public static final int notification_action_color_filter = 920;
        @ColorRes
        public static final int notification_icon_bg_color = 921;
        @ColorRes
        public static final int primary_dark_material_dark = 922;
        @ColorRes
        public static final int primary_dark_material_light = 923;
        @ColorRes
        public static final int primary_material_dark = 924;
        @ColorRes
        public static final int primary_material_light = 925;
        @ColorRes
        public static final int primary_text_default_material_dark = 926;
        @ColorRes
        public static final int primary_text_default_material_light = 927;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 928;
        @ColorRes
        public static final int primary_text_disabled_material_light = 929;
        @ColorRes
        public static final int ripple_material_dark = 930;
        @ColorRes
        public static final int ripple_material_light = 931;
        @ColorRes
        public static final int secondary_text_default_material_dark = 932;
        @ColorRes
        public static final int secondary_text_default_material_light = 933;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 934;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 935;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 936;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 937;
        @ColorRes
        public static final int switch_thumb_material_dark = 938;
        @ColorRes
        public static final int switch_thumb_material_light = 939;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 940;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 941;
        @ColorRes
        public static final int test_mtrl_calendar_day = 942;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 943;
        @ColorRes
        public static final int tooltip_background_dark = 944;
        /**
         * The last color, 945, is 0x3B1 in hex. Its upper bytes are zero, so it does not carry the
         * package and type bytes of the 0xPPTTEEEE layout that Android resource ids use. No value
         * in this file does, since none goes above 945.
         */
        @ColorRes
        public static final int tooltip_background_light = 945;
    }

    /**
     * The bool class holds four constants, 709 to 712, directly below the color range. It is the
     * smallest of the three nested classes.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 709;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 710;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 711;
        /**
         * The bool ids end at 712 and the color ids start at 713. The attr ids sit apart at 36 to
         * 132, so no value appears in two of these nested classes. Because of that, one int here
         * names exactly one constant across all three kinds. A switch that mixed kinds would still
         * compile, since Java rejects duplicate case labels and none can arise from these values.
         * If a new entry reused a number from another range, that guarantee would be gone.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 712;
    }

    /**
     * Attr values fill 36 through 132 in name order, one apart. Inserting a name between two
     * existing entries while keeping both rules means renumbering every later attr entry. The new
     * top value must also stay below 709, where the bool range begins, so the ranges do not
     * overlap.
     */
    public static final class attr {
        /**
         * The attr ids are 36 to 132, which is 97 entries. They lie far below the bool and color
         * ranges, so any value in this file under 709 can only be one of these attributes.
         */
        @AttrRes
        public static final int actionBarDivider = 36;
        @AttrRes
        public static final int actionBarItemBackground = 37;
        @AttrRes
        public static final int actionBarPopupTheme = 38;
        @AttrRes
        public static final int actionBarSize = 39;
        @AttrRes
        public static final int actionBarSplitStyle = 40;
        @AttrRes
        public static final int actionBarStyle = 41;
        @AttrRes
        public static final int actionBarTabBarStyle = 42;
        @AttrRes
        public static final int actionBarTabStyle = 43;
        @AttrRes
        public static final int actionBarTabTextStyle = 44;
        @AttrRes
        public static final int actionBarTheme = 45;
        @AttrRes
        public static final int actionBarWidgetTheme = 46;
        @AttrRes
        public static final int actionButtonStyle = 47;
        @AttrRes
        public static final int actionDropDownStyle = 48;
        @AttrRes
        public static final int actionLayout = 49;
        @AttrRes
        public static final int actionMenuTextAppearance = 50;
        @AttrRes
        public static final int actionMenuTextColor = 51;
        @AttrRes
        public static final int actionModeBackground = 52;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 53;
        @AttrRes
        public static final int actionModeCloseDrawable = 54;
        @AttrRes
        public static final int actionModeCopyDrawable = 55;
        @AttrRes
        public static final int actionModeCutDrawable = 56;
        @AttrRes
        public static final int actionModeFindDrawable = 57;
        @AttrRes
        public static final int actionModePasteDrawable = 58;
        @AttrRes
        public static final int actionModePopupWindowStyle = 59;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 60;
        @AttrRes
        public static final int actionModeShareDrawable = 61;
        @AttrRes
        public static final int actionModeSplitBackground = 62;
        @AttrRes
        public static final int actionModeStyle = 63;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 64;
        @AttrRes
        public static final int actionOverflowButtonStyle = 65;
        @AttrRes
        public static final int actionOverflowMenuStyle = 66;
        @AttrRes
        public static final int actionProviderClass = 67;
        @AttrRes
        public static final int actionTextColorAlpha = 68;
        @AttrRes
        public static final int actionViewClass = 69;
        @AttrRes
        public static final int activityChooserViewStyle = 70;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 71;
        @AttrRes
        public static final int alertDialogCenterButtons = 72;
        @AttrRes
        public static final int alertDialogStyle = 73;
        @AttrRes
        public static final int alertDialogTheme = 74;
        @AttrRes
        public static final int allowStacking = 75;
        /**
         * alpha (76) sits between allowStacking (75) and alphabeticModifiers (77). alpha is a
         * prefix of alphabeticModifiers, and the shorter name sorts first when the longer one only
         * adds characters.
         */
        @AttrRes
        public static final int alpha = 76;
        @AttrRes
        public static final int alphabeticModifiers = 77;
        @AttrRes
        public static final int animationMode = 78;
        @AttrRes
        public static final int appBarLayoutStyle = 79;
        @AttrRes
        public static final int arrowHeadLength = 80;
        @AttrRes
        public static final int arrowShaftLength = 81;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 82;
        @AttrRes
        public static final int autoSizeMaxTextSize = 83;
        @AttrRes
        public static final int autoSizeMinTextSize = 84;
        @AttrRes
        public static final int autoSizePresetSizes = 85;
        @AttrRes
        public static final int autoSizeStepGranularity = 86;
        @AttrRes
        public static final int autoSizeTextType = 87;
        @AttrRes
        public static final int background = 88;
        @AttrRes
        public static final int backgroundColor = 89;
        @AttrRes
        public static final int backgroundInsetBottom = 90;
        @AttrRes
        public static final int backgroundInsetEnd = 91;
        @AttrRes
        public static final int backgroundInsetStart = 92;
        @AttrRes
        public static final int backgroundInsetTop = 93;
        @AttrRes
        public static final int backgroundOverlayColorAlpha = 94;
        @AttrRes
        public static final int backgroundSplit = 95;
        @AttrRes
        public static final int backgroundStacked = 96;
        @AttrRes
        public static final int backgroundTint = 97;
        @AttrRes
        public static final int backgroundTintMode = 98;
        @AttrRes
        public static final int badgeGravity = 99;
        @AttrRes
        public static final int badgeStyle = 100;
        @AttrRes
        public static final int badgeTextColor = 101;
        @AttrRes
        public static final int barLength = 102;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 103;
        @AttrRes
        public static final int barrierDirection = 104;
        @AttrRes
        public static final int behavior_autoHide = 105;
        @AttrRes
        public static final int behavior_autoShrink = 106;
        @AttrRes
        public static final int behavior_expandedOffset = 107;
        @AttrRes
        public static final int behavior_fitToContents = 108;
        @AttrRes
        public static final int behavior_halfExpandedRatio = 109;
        @AttrRes
        public static final int behavior_hideable = 110;
        @AttrRes
        public static final int behavior_overlapTop = 111;
        @AttrRes
        public static final int behavior_peekHeight = 112;
        @AttrRes
        public static final int behavior_saveFlags = 113;
        @AttrRes
        public static final int behavior_skipCollapsed = 114;
        @AttrRes
        public static final int borderWidth = 115;
        @AttrRes
        public static final int borderlessButtonStyle = 116;
        @AttrRes
        public static final int bottomAppBarStyle = 117;
        @AttrRes
        public static final int bottomNavigationStyle = 118;
        @AttrRes
        public static final int bottomSheetDialogTheme = 119;
        @AttrRes
        public static final int bottomSheetStyle = 120;
        @AttrRes
        public static final int boxBackgroundColor = 121;
        @AttrRes
        public static final int boxBackgroundMode = 122;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 123;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 124;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 125;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 126;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 127;
        @AttrRes
        public static final int boxStrokeColor = 128;
        @AttrRes
        public static final int boxStrokeWidth = 129;
        @AttrRes
        public static final int boxStrokeWidthFocused = 130;
        @AttrRes
        public static final int buttonBarButtonStyle = 131;
        /**
         * The last attr id is 132. The values 133 through 708 are used by no constant in this
         * file, which is the gap before the bool ids begin at 709.
         */
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 132;
    }
}
