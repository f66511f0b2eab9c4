package com.obvadex.renren.android.lib.base;

/**
 * Holds resource identifiers as int constants grouped by resource type. Every field is public
 * static final with a literal initializer, so each is a compile-time constant that javac copies
 * into any class that reads it. Changing a value here therefore has no effect on already compiled
 * callers until they are rebuilt too.
 */
public final class R2 {

    /**
     * Identifiers for style resources only. Names are listed in ascending character-code order,
     * not case-insensitive order: "CommonProgressDialog" comes before "Common_Dialog" because 'P'
     * sorts below '_', and "TestThemeWithLineHeightDisabled" comes before
     * "Test_ShapeAppearanceOverlay..." for the same reason. Values rise by exactly one per field
     * in that same order, so the sorted list and the numbering line up.
     */
    public static final class style {
        /**
         * First value of the run. The block covers 2117 through 2357 with no gaps or repeats,
         * which gives 2357 - 2117 + 1 = 241 fields. Two fields sharing a number would make them
         * indistinguishable to any code that compares or switches on these ints, so a new entry
         * needs a number outside that run or a full renumbering.
         */
        @androidx.annotation.t0
        public static final int Base_V23_Theme_AppCompat_Light = 2117;

        @androidx.annotation.t0
        public static final int Base_V26_Theme_AppCompat = 2118;

        @androidx.annotation.t0
        public static final int Base_V26_Theme_AppCompat_Light = 2119;

        @androidx.annotation.t0
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2120;

        @androidx.annotation.t0
        public static final int Base_V28_Theme_AppCompat = 2121;

        @androidx.annotation.t0
        public static final int Base_V28_Theme_AppCompat_Light = 2122;

        @androidx.annotation.t0
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2123;

        @androidx.annotation.t0
        public static final int Base_V7_Theme_AppCompat = 2124;

        @androidx.annotation.t0
        public static final int Base_V7_Theme_AppCompat_Dialog = 2125;

        @androidx.annotation.t0
        public static final int Base_V7_Theme_AppCompat_Light = 2126;

        @androidx.annotation.t0
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2127;

        @androidx.annotation.t0
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2128;

        @androidx.annotation.t0
        public static final int Base_V7_Widget_AppCompat_EditText = 2129;

        @androidx.annotation.t0
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2130;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionBar = 2131;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2133;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2134;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2135;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionButton = 2136;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2137;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2138;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActionMode = 2139;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2140;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2141;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Button = 2142;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ButtonBar = 2143;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2144;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Button_Borderless = 2145;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2146;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2147;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Button_Colored = 2148;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Button_Small = 2149;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2150;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2151;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2152;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2153;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2154;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2155;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_EditText = 2156;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ImageButton = 2157;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2158;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2159;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2160;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2161;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2162;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2163;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2164;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2165;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ListMenuView = 2166;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2167;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ListView = 2168;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2169;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ListView_Menu = 2170;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_PopupMenu = 2171;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2172;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_PopupWindow = 2173;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ProgressBar = 2174;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2175;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_RatingBar = 2176;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2177;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2178;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_SearchView = 2179;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2180;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_SeekBar = 2181;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2182;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Spinner = 2183;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2184;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_TextView = 2185;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2186;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Toolbar = 2187;

        @androidx.annotation.t0
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2188;

        @androidx.annotation.t0
        public static final int Base_Widget_Design_TabLayout = 2189;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2190;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 2191;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_Chip = 2192;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_PopupMenu = 2193;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2194;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2195;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2196;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 2197;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 2198;

        @androidx.annotation.t0
        public static final int Base_Widget_MaterialComponents_TextView = 2199;

        /**
         * The numbering continues straight from the Base_ group (2199) into the next name (2200).
         * Groups get no separate ranges, so the value alone does not tell which prefix a style
         * belongs to.
         */
        @androidx.annotation.t0
        public static final int BottomDialogWindowAnim = 2200;

        @androidx.annotation.t0
        public static final int CardView = 2201;

        @androidx.annotation.t0
        public static final int CardView_Dark = 2202;

        @androidx.annotation.t0
        public static final int CardView_Light = 2203;

        @androidx.annotation.t0
        public static final int CommonProgressDialog = 2204;

        @androidx.annotation.t0
        public static final int Common_Dialog = 2205;

        @androidx.annotation.t0
        public static final int ObvaDex_Layout = 2206;

        @androidx.annotation.t0
        public static final int ObvaDex_Layout_Match_Wrap = 2207;

        @androidx.annotation.t0
        public static final int ObvaDex_Layout_Wrap = 2208;

        @androidx.annotation.t0
        public static final int ObvaDex_Layout_Wrap_Match = 2209;

        @androidx.annotation.t0
        public static final int EmptyTheme = 2210;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents = 2211;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2212;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2213;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2214;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2215;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2216;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2217;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2218;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2219;

        @androidx.annotation.t0
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2220;

        @androidx.annotation.t0
        public static final int Platform_AppCompat = 2221;

        @androidx.annotation.t0
        public static final int Platform_AppCompat_Light = 2222;

        @androidx.annotation.t0
        public static final int Platform_MaterialComponents = 2223;

        @androidx.annotation.t0
        public static final int Platform_MaterialComponents_Dialog = 2224;

        @androidx.annotation.t0
        public static final int Platform_MaterialComponents_Light = 2225;

        @androidx.annotation.t0
        public static final int Platform_MaterialComponents_Light_Dialog = 2226;

        @androidx.annotation.t0
        public static final int Platform_ThemeOverlay_AppCompat = 2227;

        @androidx.annotation.t0
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2228;

        @androidx.annotation.t0
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2229;

        @androidx.annotation.t0
        public static final int Platform_V21_AppCompat = 2230;

        @androidx.annotation.t0
        public static final int Platform_V21_AppCompat_Light = 2231;

        @androidx.annotation.t0
        public static final int Platform_V25_AppCompat = 2232;

        @androidx.annotation.t0
        public static final int Platform_V25_AppCompat_Light = 2233;

        @androidx.annotation.t0
        public static final int Platform_Widget_AppCompat_Spinner = 2234;

        @androidx.annotation.t0
        public static final int RenRenProgressbar1 = 2235;

        @androidx.annotation.t0
        public static final int RenRenProgressbar2 = 2236;

        @androidx.annotation.t0
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2237;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2238;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2239;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2240;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2241;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2242;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2243;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2244;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2245;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2246;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2247;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2248;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2249;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2250;

        @androidx.annotation.t0
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2251;

        @androidx.annotation.t0
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2252;

        @androidx.annotation.t0
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2253;

        /**
         * "ShapeAppearanceOverlay" sorts before "ShapeAppearance_MaterialComponents" at 463
         * because 'O' is below '_'. Any hand edit that re-sorts these lines must keep each name
         * paired with its own number rather than renumbering by position.
         */
        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay = 2254;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2255;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_BottomRightCut = 2256;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_Cut = 2257;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2258;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2259;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2260;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2261;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2262;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2263;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2264;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2265;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2266;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_TopLeftCut = 2267;

        @androidx.annotation.t0
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2268;

        @androidx.annotation.t0
        public static final int ShapeAppearance_MaterialComponents = 2269;

        @androidx.annotation.t0
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2270;

        @androidx.annotation.t0
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2271;

        @androidx.annotation.t0
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2272;

        @androidx.annotation.t0
        public static final int ShapeAppearance_MaterialComponents_Test = 2273;

        @androidx.annotation.t0
        public static final int TestStyleWithLineHeight = 2274;

        @androidx.annotation.t0
        public static final int TestStyleWithLineHeightAppearance = 2275;

        @androidx.annotation.t0
        public static final int TestStyleWithThemeLineHeightAttribute = 2276;

        @androidx.annotation.t0
        public static final int TestStyleWithoutLineHeight = 2277;

        @androidx.annotation.t0
        public static final int TestThemeWithLineHeight = 2278;

        @androidx.annotation.t0
        public static final int TestThemeWithLineHeightDisabled = 2279;

        @androidx.annotation.t0
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2280;

        @androidx.annotation.t0
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2281;

        @androidx.annotation.t0
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2282;

        @androidx.annotation.t0
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2283;

        @androidx.annotation.t0
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2284;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat = 2285;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Body1 = 2286;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Body2 = 2287;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Button = 2288;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Caption = 2289;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Display1 = 2290;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Display2 = 2291;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Display3 = 2292;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Display4 = 2293;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Headline = 2294;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Inverse = 2295;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Large = 2296;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Large_Inverse = 2297;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2298;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2299;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2300;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2301;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Medium = 2302;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2303;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Menu = 2304;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2305;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2306;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Small = 2307;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Small_Inverse = 2308;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Subhead = 2309;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2310;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Title = 2311;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Title_Inverse = 2312;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Tooltip = 2313;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2314;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2315;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2316;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2317;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2318;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2319;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2320;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2321;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2322;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_Button = 2323;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2324;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2325;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2326;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2327;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2328;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2329;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2330;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_Switch = 2331;

        @androidx.annotation.t0
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2332;

        @androidx.annotation.t0
        public static final int TextAppearance_Compat_Notification = 2333;

        @androidx.annotation.t0
        public static final int TextAppearance_Compat_Notification_Info = 2334;

        @androidx.annotation.t0
        public static final int TextAppearance_Compat_Notification_Line2 = 2335;

        @androidx.annotation.t0
        public static final int TextAppearance_Compat_Notification_Time = 2336;

        @androidx.annotation.t0
        public static final int TextAppearance_Compat_Notification_Title = 2337;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2338;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_Counter = 2339;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_Counter_Overflow = 2340;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_Error = 2341;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_HelperText = 2342;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_Hint = 2343;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_Snackbar_Message = 2344;

        @androidx.annotation.t0
        public static final int TextAppearance_Design_Tab = 2345;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Badge = 2346;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Body1 = 2347;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Body2 = 2348;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Button = 2349;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Caption = 2350;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Chip = 2351;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Headline1 = 2352;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Headline2 = 2353;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Headline3 = 2354;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Headline4 = 2355;

        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Headline5 = 2356;

        /**
         * Last value in the block (2357). A caller that assumes a contiguous range of style
         * identifiers stops here, and a field appended after it would be 2358 to keep the run
         * unbroken.
         */
        @androidx.annotation.t0
        public static final int TextAppearance_MaterialComponents_Headline6 = 2357;
    }
}
