package com.obvadex.renren.android.lib.base;

import androidx.annotation.t0;
import androidx.annotation.u0;

/**
 * Holds only static final int fields set from literals, so each is a compile-time constant. The
 * compiler copies the number into every class that reads it, so a changed value reaches those
 * classes only after they are recompiled. Being constants, they can also appear in annotation
 * values and switch case labels. If two constants with the same number are used as case labels in
 * one switch, compilation fails, so every value here stays distinct. The style block covers 1984
 * to 2116, which is 133 entries. The styleable block covers 3480 to 3604, which is 125 entries.
 * The two ranges do not overlap.
 */
public final class R2 {

    /**
     * Style resources
     */
    public static final class style {
        
        /** AlertDialog_AppCompat style */
        @t0
        public static final int AlertDialog_AppCompat = 1984;
        
        /** AlertDialog_AppCompat_Light style */
        @t0
        public static final int AlertDialog_AppCompat_Light = 1985;
        
        /** Animation_AppCompat_Dialog style */
        @t0
        public static final int Animation_AppCompat_Dialog = 1986;
        
        /** Animation_AppCompat_DropDownUp style */
        @t0
        public static final int Animation_AppCompat_DropDownUp = 1987;
        
        /** Animation_AppCompat_Tooltip style */
        @t0
        public static final int Animation_AppCompat_Tooltip = 1988;
        
        /** Animation_Design_BottomSheetDialog style */
        @t0
        public static final int Animation_Design_BottomSheetDialog = 1989;
        
        /** Animation_MaterialComponents_BottomSheetDialog style */
        @t0
        public static final int Animation_MaterialComponents_BottomSheetDialog = 1990;
        
        /** Base_AlertDialog_AppCompat style */
        @t0
        public static final int Base_AlertDialog_AppCompat = 1991;
        
        /** Base_AlertDialog_AppCompat_Light style */
        @t0
        public static final int Base_AlertDialog_AppCompat_Light = 1992;
        
        /** Base_Animation_AppCompat_Dialog style */
        @t0
        public static final int Base_Animation_AppCompat_Dialog = 1993;
        
        /** Base_Animation_AppCompat_DropDownUp style */
        @t0
        public static final int Base_Animation_AppCompat_DropDownUp = 1994;
        
        /** Base_Animation_AppCompat_Tooltip style */
        @t0
        public static final int Base_Animation_AppCompat_Tooltip = 1995;
        
        /** Base_CardView style */
        @t0
        public static final int Base_CardView = 1996;
        
        /** Base_DialogWindowTitleBackground_AppCompat style */
        @t0
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1997;
        
        /** Base_DialogWindowTitle_AppCompat style */
        @t0
        public static final int Base_DialogWindowTitle_AppCompat = 1998;
        
        /** Base_MaterialAlertDialog_MaterialComponents_Title_Icon style */
        @t0
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 1999;
        
        /** Base_MaterialAlertDialog_MaterialComponents_Title_Panel style */
        @t0
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2000;
        
        /** Base_MaterialAlertDialog_MaterialComponents_Title_Text style */
        @t0
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2001;
        
        /** Base_TextAppearance_AppCompat style */
        @t0
        public static final int Base_TextAppearance_AppCompat = 2002;
        
        /** Base_TextAppearance_AppCompat_Body1 style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Body1 = 2003;
        
        /** Base_TextAppearance_AppCompat_Body2 style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Body2 = 2004;
        
        /** Base_TextAppearance_AppCompat_Button style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Button = 2005;
        
        /** Base_TextAppearance_AppCompat_Caption style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Caption = 2006;
        
        /** Base_TextAppearance_AppCompat_Display1 style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Display1 = 2007;
        
        /** Base_TextAppearance_AppCompat_Display2 style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Display2 = 2008;
        
        /** Base_TextAppearance_AppCompat_Display3 style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Display3 = 2009;
        
        /** Base_TextAppearance_AppCompat_Display4 style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Display4 = 2010;
        
        /** Base_TextAppearance_AppCompat_Headline style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Headline = 2011;
        
        /** Base_TextAppearance_AppCompat_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Inverse = 2012;
        
        /** Base_TextAppearance_AppCompat_Large style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Large = 2013;
        
        /** Base_TextAppearance_AppCompat_Large_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2014;
        
        /** Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2015;
        
        /** Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2016;
        
        /** Base_TextAppearance_AppCompat_Medium style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Medium = 2017;
        
        /** Base_TextAppearance_AppCompat_Medium_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2018;
        
        /** Base_TextAppearance_AppCompat_Menu style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Menu = 2019;
        
        /** Base_TextAppearance_AppCompat_SearchResult style */
        @t0
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2020;
        
        /** Base_TextAppearance_AppCompat_SearchResult_Subtitle style */
        @t0
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2021;
        
        /** Base_TextAppearance_AppCompat_SearchResult_Title style */
        @t0
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2022;
        
        /** Base_TextAppearance_AppCompat_Small style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Small = 2023;
        
        /** Base_TextAppearance_AppCompat_Small_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2024;
        
        /** Base_TextAppearance_AppCompat_Subhead style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Subhead = 2025;
        
        /** Base_TextAppearance_AppCompat_Subhead_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2026;
        
        /** Base_TextAppearance_AppCompat_Title style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Title = 2027;
        
        /** Base_TextAppearance_AppCompat_Title_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2028;
        
        /** Base_TextAppearance_AppCompat_Tooltip style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2029;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Menu style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2030;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2031;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2032;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Title style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2033;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2034;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2035;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionMode_Title style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2036;
        
        /** Base_TextAppearance_AppCompat_Widget_Button style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2037;
        
        /** Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2038;
        
        /** Base_TextAppearance_AppCompat_Widget_Button_Colored style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2039;
        
        /** Base_TextAppearance_AppCompat_Widget_Button_Inverse style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2040;
        
        /** Base_TextAppearance_AppCompat_Widget_DropDownItem style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2041;
        
        /** Base_TextAppearance_AppCompat_Widget_PopupMenu_Header style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2042;
        
        /** Base_TextAppearance_AppCompat_Widget_PopupMenu_Large style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2043;
        
        /** Base_TextAppearance_AppCompat_Widget_PopupMenu_Small style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2044;
        
        /** Base_TextAppearance_AppCompat_Widget_Switch style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2045;
        
        /** Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem style */
        @t0
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2046;
        
        /** Base_TextAppearance_MaterialComponents_Badge style */
        @t0
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2047;
        
        /** Base_TextAppearance_MaterialComponents_Button style */
        @t0
        public static final int Base_TextAppearance_MaterialComponents_Button = 2048;
        
        /** Base_TextAppearance_MaterialComponents_Headline6 style */
        @t0
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2049;
        
        /** Base_TextAppearance_MaterialComponents_Subtitle2 style */
        @t0
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2050;
        
        /** Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item style */
        @t0
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2051;
        
        /** Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle style */
        @t0
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2052;
        
        /** Base_TextAppearance_Widget_AppCompat_Toolbar_Title style */
        @t0
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2053;
        
        /** Base_ThemeOverlay_AppCompat style */
        @t0
        public static final int Base_ThemeOverlay_AppCompat = 2054;
        
        /** Base_ThemeOverlay_AppCompat_ActionBar style */
        @t0
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2055;
        
        /** Base_ThemeOverlay_AppCompat_Dark style */
        @t0
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2056;
        
        /** Base_ThemeOverlay_AppCompat_Dark_ActionBar style */
        @t0
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2057;
        
        /** Base_ThemeOverlay_AppCompat_Dialog style */
        @t0
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2058;
        
        /** Base_ThemeOverlay_AppCompat_Dialog_Alert style */
        @t0
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2059;
        
        /** Base_ThemeOverlay_AppCompat_Light style */
        @t0
        public static final int Base_ThemeOverlay_AppCompat_Light = 2060;
        
        /** Base_ThemeOverlay_MaterialComponents_Dialog style */
        @t0
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2061;
        
        /** Base_ThemeOverlay_MaterialComponents_Dialog_Alert style */
        @t0
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2062;
        
        /** Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog style */
        @t0
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2063;
        
        /** Base_Theme_AppCompat style */
        @t0
        public static final int Base_Theme_AppCompat = 2064;
        
        /** Base_Theme_AppCompat_CompactMenu style */
        @t0
        public static final int Base_Theme_AppCompat_CompactMenu = 2065;
        
        /** Base_Theme_AppCompat_Dialog style */
        @t0
        public static final int Base_Theme_AppCompat_Dialog = 2066;
        
        /** Base_Theme_AppCompat_DialogWhenLarge style */
        @t0
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2067;
        
        /** Base_Theme_AppCompat_Dialog_Alert style */
        @t0
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2068;
        
        /** Base_Theme_AppCompat_Dialog_FixedSize style */
        @t0
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2069;
        
        /** Base_Theme_AppCompat_Dialog_MinWidth style */
        @t0
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2070;
        
        /** Base_Theme_AppCompat_Light style */
        @t0
        public static final int Base_Theme_AppCompat_Light = 2071;
        
        /** Base_Theme_AppCompat_Light_DarkActionBar style */
        @t0
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2072;
        
        /** Base_Theme_AppCompat_Light_Dialog style */
        @t0
        public static final int Base_Theme_AppCompat_Light_Dialog = 2073;
        
        /** Base_Theme_AppCompat_Light_DialogWhenLarge style */
        @t0
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2074;
        
        /** Base_Theme_AppCompat_Light_Dialog_Alert style */
        @t0
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2075;
        
        /** Base_Theme_AppCompat_Light_Dialog_FixedSize style */
        @t0
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2076;
        
        /** Base_Theme_AppCompat_Light_Dialog_MinWidth style */
        @t0
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2077;
        
        /** Base_Theme_MaterialComponents style */
        @t0
        public static final int Base_Theme_MaterialComponents = 2078;
        
        /** Base_Theme_MaterialComponents_Bridge style */
        @t0
        public static final int Base_Theme_MaterialComponents_Bridge = 2079;
        
        /** Base_Theme_MaterialComponents_CompactMenu style */
        @t0
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2080;
        
        /** Base_Theme_MaterialComponents_Dialog style */
        @t0
        public static final int Base_Theme_MaterialComponents_Dialog = 2081;
        
        /** Base_Theme_MaterialComponents_DialogWhenLarge style */
        @t0
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2082;
        
        /** Base_Theme_MaterialComponents_Dialog_Alert style */
        @t0
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2083;
        
        /** Base_Theme_MaterialComponents_Dialog_Bridge style */
        @t0
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2084;
        
        /** Base_Theme_MaterialComponents_Dialog_FixedSize style */
        @t0
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2085;
        
        /** Base_Theme_MaterialComponents_Dialog_MinWidth style */
        @t0
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2086;
        
        /** Base_Theme_MaterialComponents_Light style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light = 2087;
        
        /** Base_Theme_MaterialComponents_Light_Bridge style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2088;
        
        /** Base_Theme_MaterialComponents_Light_DarkActionBar style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2089;
        
        /** Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2090;
        
        /** Base_Theme_MaterialComponents_Light_Dialog style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2091;
        
        /** Base_Theme_MaterialComponents_Light_DialogWhenLarge style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2092;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_Alert style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2093;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_Bridge style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2094;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_FixedSize style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2095;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_MinWidth style */
        @t0
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2096;
        
        /** Base_V14_ThemeOverlay_MaterialComponents_Dialog style */
        @t0
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2097;
        
        /** Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert style */
        @t0
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2098;
        
        /** Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog style */
        @t0
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2099;
        
        /** Base_V14_Theme_MaterialComponents style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents = 2100;
        
        /** Base_V14_Theme_MaterialComponents_Bridge style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2101;
        
        /** Base_V14_Theme_MaterialComponents_Dialog style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2102;
        
        /** Base_V14_Theme_MaterialComponents_Dialog_Bridge style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2103;
        
        /** Base_V14_Theme_MaterialComponents_Light style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Light = 2104;
        
        /** Base_V14_Theme_MaterialComponents_Light_Bridge style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2105;
        
        /** Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2106;
        
        /** Base_V14_Theme_MaterialComponents_Light_Dialog style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2107;
        
        /** Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge style */
        @t0
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2108;
        
        /** Base_V21_ThemeOverlay_AppCompat_Dialog style */
        @t0
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2109;
        
        /** Base_V21_Theme_AppCompat style */
        @t0
        public static final int Base_V21_Theme_AppCompat = 2110;
        
        /** Base_V21_Theme_AppCompat_Dialog style */
        @t0
        public static final int Base_V21_Theme_AppCompat_Dialog = 2111;
        
        /** Base_V21_Theme_AppCompat_Light style */
        @t0
        public static final int Base_V21_Theme_AppCompat_Light = 2112;
        
        /** Base_V21_Theme_AppCompat_Light_Dialog style */
        @t0
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2113;
        
        /** Base_V22_Theme_AppCompat style */
        @t0
        public static final int Base_V22_Theme_AppCompat = 2114;
        
        /** Base_V22_Theme_AppCompat_Light style */
        @t0
        public static final int Base_V22_Theme_AppCompat_Light = 2115;
        
        /** Base_V23_Theme_AppCompat style */
        @t0
        public static final int Base_V23_Theme_AppCompat = 2116;
        
    }
    
    /**
     * Styleable resources
     */
    public static final class styleable {
        
        /** TabLayout styleable - Attributes for TabLayout component */
        @u0
        public static final int TabLayout_tabInlineLabel = 3480;
        /**
         * The TabLayout entries run from 3480 to 3493, which is 14 values. Each is one above the
         * one before, in alphabetical order of the attribute name. The next group starts at 3494,
         * so adding an entry here without renumbering everything after it would reuse a value
         * taken by TextAppearance.
         */
        @u0
        public static final int TabLayout_tabMaxWidth = 3481;
        @u0
        public static final int TabLayout_tabMinWidth = 3482;
        @u0
        public static final int TabLayout_tabMode = 3483;
        @u0
        public static final int TabLayout_tabPadding = 3484;
        @u0
        public static final int TabLayout_tabPaddingBottom = 3485;
        @u0
        public static final int TabLayout_tabPaddingEnd = 3486;
        @u0
        public static final int TabLayout_tabPaddingStart = 3487;
        @u0
        public static final int TabLayout_tabPaddingTop = 3488;
        @u0
        public static final int TabLayout_tabRippleColor = 3489;
        @u0
        public static final int TabLayout_tabSelectedTextColor = 3490;
        @u0
        public static final int TabLayout_tabTextAppearance = 3491;
        @u0
        public static final int TabLayout_tabTextColor = 3492;
        @u0
        public static final int TabLayout_tabUnboundedRipple = 3493;
        
        /** TextAppearance styleable */
        @u0
        public static final int TextAppearance_android_fontFamily = 3494;
        /**
         * TextAppearance spans 3494 to 3509, which is 16 values. Names with the android_ prefix
         * sort ahead of unprefixed ones, so android_typeface is 3505 and fontFamily is 3506.
         * TextAppearance_android_fontFamily (3494) and TextAppearance_fontFamily (3506) are
         * separate constants with different numbers, and one cannot stand in for the other.
         */
        @u0
        public static final int TextAppearance_android_shadowColor = 3495;
        @u0
        public static final int TextAppearance_android_shadowDx = 3496;
        @u0
        public static final int TextAppearance_android_shadowDy = 3497;
        @u0
        public static final int TextAppearance_android_shadowRadius = 3498;
        @u0
        public static final int TextAppearance_android_textColor = 3499;
        @u0
        public static final int TextAppearance_android_textColorHint = 3500;
        @u0
        public static final int TextAppearance_android_textColorLink = 3501;
        @u0
        public static final int TextAppearance_android_textFontWeight = 3502;
        @u0
        public static final int TextAppearance_android_textSize = 3503;
        @u0
        public static final int TextAppearance_android_textStyle = 3504;
        @u0
        public static final int TextAppearance_android_typeface = 3505;
        @u0
        public static final int TextAppearance_fontFamily = 3506;
        @u0
        public static final int TextAppearance_fontVariationSettings = 3507;
        @u0
        public static final int TextAppearance_textAllCaps = 3508;
        @u0
        public static final int TextAppearance_textLocale = 3509;
        
        /** TextInputLayout styleable - Attributes for TextInputLayout component */
        @u0
        public static final int TextInputLayout_android_hint = 3510;
        /**
         * TextInputLayout is the largest group, from 3510 to 3559, which is 50 values.
         * TextInputLayout_android_textColorHint is 3511 while TextAppearance_android_textColorHint
         * is 3500. The same attribute suffix gets a different number in each group, so the group
         * prefix decides which constant to use.
         */
        @u0
        public static final int TextInputLayout_android_textColorHint = 3511;
        @u0
        public static final int TextInputLayout_boxBackgroundColor = 3512;
        @u0
        public static final int TextInputLayout_boxBackgroundMode = 3513;
        @u0
        public static final int TextInputLayout_boxCollapsedPaddingTop = 3514;
        @u0
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 3515;
        @u0
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 3516;
        @u0
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 3517;
        @u0
        public static final int TextInputLayout_boxCornerRadiusTopStart = 3518;
        @u0
        public static final int TextInputLayout_boxStrokeColor = 3519;
        @u0
        public static final int TextInputLayout_boxStrokeWidth = 3520;
        @u0
        public static final int TextInputLayout_boxStrokeWidthFocused = 3521;
        @u0
        public static final int TextInputLayout_counterEnabled = 3522;
        @u0
        public static final int TextInputLayout_counterMaxLength = 3523;
        @u0
        public static final int TextInputLayout_counterOverflowTextAppearance = 3524;
        @u0
        public static final int TextInputLayout_counterOverflowTextColor = 3525;
        @u0
        public static final int TextInputLayout_counterTextAppearance = 3526;
        @u0
        public static final int TextInputLayout_counterTextColor = 3527;
        @u0
        public static final int TextInputLayout_endIconCheckable = 3528;
        @u0
        public static final int TextInputLayout_endIconContentDescription = 3529;
        @u0
        public static final int TextInputLayout_endIconDrawable = 3530;
        @u0
        public static final int TextInputLayout_endIconMode = 3531;
        @u0
        public static final int TextInputLayout_endIconTint = 3532;
        @u0
        public static final int TextInputLayout_endIconTintMode = 3533;
        @u0
        public static final int TextInputLayout_errorEnabled = 3534;
        @u0
        public static final int TextInputLayout_errorIconDrawable = 3535;
        @u0
        public static final int TextInputLayout_errorIconTint = 3536;
        @u0
        public static final int TextInputLayout_errorIconTintMode = 3537;
        @u0
        public static final int TextInputLayout_errorTextAppearance = 3538;
        @u0
        public static final int TextInputLayout_errorTextColor = 3539;
        @u0
        public static final int TextInputLayout_helperText = 3540;
        @u0
        public static final int TextInputLayout_helperTextEnabled = 3541;
        @u0
        public static final int TextInputLayout_helperTextTextAppearance = 3542;
        @u0
        public static final int TextInputLayout_helperTextTextColor = 3543;
        @u0
        public static final int TextInputLayout_hintAnimationEnabled = 3544;
        @u0
        public static final int TextInputLayout_hintEnabled = 3545;
        @u0
        public static final int TextInputLayout_hintTextAppearance = 3546;
        @u0
        public static final int TextInputLayout_hintTextColor = 3547;
        @u0
        public static final int TextInputLayout_passwordToggleContentDescription = 3548;
        @u0
        public static final int TextInputLayout_passwordToggleDrawable = 3549;
        @u0
        public static final int TextInputLayout_passwordToggleEnabled = 3550;
        @u0
        public static final int TextInputLayout_passwordToggleTint = 3551;
        @u0
        public static final int TextInputLayout_passwordToggleTintMode = 3552;
        @u0
        public static final int TextInputLayout_shapeAppearance = 3553;
        @u0
        public static final int TextInputLayout_shapeAppearanceOverlay = 3554;
        @u0
        public static final int TextInputLayout_startIconCheckable = 3555;
        @u0
        public static final int TextInputLayout_startIconContentDescription = 3556;
        @u0
        public static final int TextInputLayout_startIconDrawable = 3557;
        @u0
        public static final int TextInputLayout_startIconTint = 3558;
        @u0
        public static final int TextInputLayout_startIconTintMode = 3559;
        
        /** ThemeEnforcement styleable */
        @u0
        public static final int ThemeEnforcement_android_textAppearance = 3560;
        /**
         * ThemeEnforcement has three consecutive values, 3560 to 3562. The alphabetical order puts
         * the android_ entry first, at 3560.
         */
        @u0
        public static final int ThemeEnforcement_enforceMaterialTheme = 3561;
        @u0
        public static final int ThemeEnforcement_enforceTextAppearance = 3562;
        
        /** Toolbar styleable */
        @u0
        public static final int Toolbar_android_gravity = 3563;
        /**
         * Toolbar spans 3563 to 3592, which is 30 values. Toolbar_titleMargin (3585) and
         * Toolbar_titleMargins (3590) differ by one letter but are distinct constants. The four
         * titleMarginBottom, End, Start and Top entries sort between them.
         */
        @u0
        public static final int Toolbar_android_minHeight = 3564;
        @u0
        public static final int Toolbar_buttonGravity = 3565;
        @u0
        public static final int Toolbar_collapseContentDescription = 3566;
        @u0
        public static final int Toolbar_collapseIcon = 3567;
        @u0
        public static final int Toolbar_contentInsetEnd = 3568;
        @u0
        public static final int Toolbar_contentInsetEndWithActions = 3569;
        @u0
        public static final int Toolbar_contentInsetLeft = 3570;
        @u0
        public static final int Toolbar_contentInsetRight = 3571;
        @u0
        public static final int Toolbar_contentInsetStart = 3572;
        @u0
        public static final int Toolbar_contentInsetStartWithNavigation = 3573;
        @u0
        public static final int Toolbar_logo = 3574;
        @u0
        public static final int Toolbar_logoDescription = 3575;
        @u0
        public static final int Toolbar_maxButtonHeight = 3576;
        @u0
        public static final int Toolbar_menu = 3577;
        @u0
        public static final int Toolbar_navigationContentDescription = 3578;
        @u0
        public static final int Toolbar_navigationIcon = 3579;
        @u0
        public static final int Toolbar_popupTheme = 3580;
        @u0
        public static final int Toolbar_subtitle = 3581;
        @u0
        public static final int Toolbar_subtitleTextAppearance = 3582;
        @u0
        public static final int Toolbar_subtitleTextColor = 3583;
        @u0
        public static final int Toolbar_title = 3584;
        @u0
        public static final int Toolbar_titleMargin = 3585;
        @u0
        public static final int Toolbar_titleMarginBottom = 3586;
        @u0
        public static final int Toolbar_titleMarginEnd = 3587;
        @u0
        public static final int Toolbar_titleMarginStart = 3588;
        @u0
        public static final int Toolbar_titleMarginTop = 3589;
        @u0
        public static final int Toolbar_titleMargins = 3590;
        @u0
        public static final int Toolbar_titleTextAppearance = 3591;
        @u0
        public static final int Toolbar_titleTextColor = 3592;
        
        /** View styleable */
        @u0
        public static final int View_android_focusable = 3593;
        /**
         * View spans 3593 to 3597. View_android_theme (3594) and View_theme (3597) are separate
         * values, and so are View_paddingStart and View_paddingEnd.
         */
        @u0
        public static final int View_android_theme = 3594;
        @u0
        public static final int View_paddingEnd = 3595;
        @u0
        public static final int View_paddingStart = 3596;
        @u0
        public static final int View_theme = 3597;
        
        /** ViewBackgroundHelper styleable */
        @u0
        public static final int ViewBackgroundHelper_android_background = 3598;
        /**
         * ViewBackgroundHelper takes three values, 3598 to 3600. ViewPager2 follows with a single
         * entry at 3601.
         */
        @u0
        public static final int ViewBackgroundHelper_backgroundTint = 3599;
        @u0
        public static final int ViewBackgroundHelper_backgroundTintMode = 3600;
        
        /** ViewPager2 styleable */
        @u0
        public static final int ViewPager2_android_orientation = 3601;
        
        /** ViewStubCompat styleable */
        @u0
        public static final int ViewStubCompat_android_id = 3602;
        /**
         * ViewStubCompat closes the class with 3602 to 3604. 3604 is the highest value in either
         * nested class.
         */
        @u0
        public static final int ViewStubCompat_android_inflatedId = 3603;
        @u0
        public static final int ViewStubCompat_android_layout = 3604;
        
    }
}
