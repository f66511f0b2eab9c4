package com.obvadex.renren.android.lib.base;

import androidx.annotation.StyleRes;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * javac copies the value into every class that reads it instead of loading it from R2 at run time.
 * A changed value therefore reaches only code that is recompiled against the new R2.
 */
public final class R2 {

    /**
     * Because these are constants rather than plain static fields, the values can be used as
     * annotation arguments and as case labels in a switch statement. If two fields shared a value,
     * such a switch would fail to compile with a duplicate label. All 237 values here are distinct
     * and run without gaps from 2358 to 2594.
     */
    public static final class style {
        /**
         * StyleRes marks the int as a reference to a style resource. Android lint can then flag a
         * call that passes another resource type or an arbitrary int where a style is expected.
         * The annotation changes nothing about the value itself.
         */
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Overline = 2358;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 2359;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 2360;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2361;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2362;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2363;
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 2364;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 2365;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 2366;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2367;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 2368;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2369;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 2370;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2371;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 2372;
        @StyleRes
        public static final int ThemeOverlay_Design_TextInputEditText = 2373;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents = 2374;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 2375;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2376;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2377;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2378;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2379;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2380;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2381;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2382;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2383;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2384;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2385;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark = 2386;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2387;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2388;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog = 2389;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2390;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light = 2391;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2392;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2393;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2394;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2395;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2396;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2397;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2398;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2399;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2400;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2401;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2402;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2403;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2404;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2405;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2406;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2407;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2408;
        /**
         * Fields are sorted by the character codes of their names, and each value is one more than
         * the one before. That is why every ThemeOverlay_ entry comes before Theme_: the letter O
         * sorts ahead of the underscore. For example,
         * ThemeOverlay_MaterialComponents_Toolbar_Surface is 2408 and Theme_AppCompat is 2409.
         */
        @StyleRes
        public static final int Theme_AppCompat = 2409;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 2410;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 2411;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2412;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 2413;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2414;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2415;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2416;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2417;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 2418;
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 2419;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 2420;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 2421;
        @StyleRes
        public static final int Theme_AppCompat_Light = 2422;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 2423;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 2424;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2425;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2426;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2427;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 2428;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 2429;
        @StyleRes
        public static final int Theme_Design = 2430;
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog = 2431;
        @StyleRes
        public static final int Theme_Design_Light = 2432;
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 2433;
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar = 2434;
        @StyleRes
        public static final int Theme_Design_NoActionBar = 2435;
        @StyleRes
        public static final int Theme_MaterialComponents = 2436;
        @StyleRes
        public static final int Theme_MaterialComponents_BottomSheetDialog = 2437;
        @StyleRes
        public static final int Theme_MaterialComponents_Bridge = 2438;
        @StyleRes
        public static final int Theme_MaterialComponents_CompactMenu = 2439;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight = 2440;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2441;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Bridge = 2442;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2443;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2444;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog = 2445;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2446;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2447;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2448;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2449;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2450;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2451;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2452;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2453;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2454;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2455;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog = 2456;
        @StyleRes
        public static final int Theme_MaterialComponents_DialogWhenLarge = 2457;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert = 2458;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2459;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Bridge = 2460;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 2461;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2462;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 2463;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2464;
        @StyleRes
        public static final int Theme_MaterialComponents_Light = 2465;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BarSize = 2466;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2467;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Bridge = 2468;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 2469;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2470;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog = 2471;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2472;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2473;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2474;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2475;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2476;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2477;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2478;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2479;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_LargeTouch = 2480;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar = 2481;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2482;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar = 2483;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2484;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 2485;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 2486;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 2487;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 2488;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 2489;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 2490;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2491;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 2492;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 2493;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 2494;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 2495;
        @StyleRes
        public static final int Widget_AppCompat_Button = 2496;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 2497;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2498;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 2499;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2500;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2501;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 2502;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 2503;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2504;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2505;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 2506;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 2507;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2508;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 2509;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 2510;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 2511;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2512;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2513;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2514;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2515;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2516;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2517;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2518;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2519;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 2520;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2521;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2522;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2523;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2524;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2525;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2526;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2527;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2528;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 2529;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2530;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 2531;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2532;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 2533;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 2534;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 2535;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 2536;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 2537;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 2538;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2539;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 2540;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 2541;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2542;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 2543;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 2544;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 2545;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 2546;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 2547;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 2548;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 2549;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 2550;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 2551;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2552;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 2553;
        @StyleRes
        public static final int Widget_AppCompat_TextView = 2554;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2555;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 2556;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2557;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 2558;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 2559;
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 2560;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView = 2561;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 2562;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 2563;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 2564;
        @StyleRes
        public static final int Widget_Design_NavigationView = 2565;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 2566;
        @StyleRes
        public static final int Widget_Design_Snackbar = 2567;
        @StyleRes
        public static final int Widget_Design_TabLayout = 2568;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 2569;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Primary = 2570;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2571;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Solid = 2572;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Surface = 2573;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2574;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2575;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2576;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2577;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2578;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2579;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2580;
        @StyleRes
        public static final int Widget_MaterialComponents_Badge = 2581;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar = 2582;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2583;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2584;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView = 2585;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2586;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2587;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet = 2588;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 2589;
        @StyleRes
        public static final int Widget_MaterialComponents_Button = 2590;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_Icon = 2591;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 2592;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2593;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton = 2594;
    }
}
