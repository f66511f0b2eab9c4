package com.obvadex.renren.android.lib.base;

import androidx.annotation.AnyRes;

/**
 * Every member is static, so this class is only reached through its nested class, as in
 * R2.styleable.MenuItem_android_id. Each field is a static final int set from a literal, which
 * makes it a compile-time constant. javac copies the number into every class that reads it, so a
 * changed value here reaches callers only after they are recompiled too. Because they are constant
 * expressions, these fields may also appear as switch case labels and as annotation attribute
 * values, which a non-constant field may not.
 */
public final class R2 {
    /**
     * Names have the form Group_attribute, where the group part may itself hold underscores, as in
     * LinearLayoutCompat_Layout. Each group's values form one consecutive run; for example
     * SearchView_android_focusable through SearchView_voiceIcon take 3404 through 3420. Every
     * value in this class is distinct. Keep any added value distinct as well, since javac rejects
     * two case labels with the same value in one switch. Fields are declared in alphabetical order
     * of their full names, but the numbers follow another order. When one group name is a prefix
     * of another, the shorter group gets the lower numbers yet is declared later, because '_'
     * sorts after letters in ASCII. So a field's value can't be inferred from its position in the
     * file.
     */
    public static final class styleable {
        @AnyRes
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 3190;
        @AnyRes
        public static final int FloatingActionButton_fabCustomSize = 3191;
        @AnyRes
        public static final int FloatingActionButton_fabSize = 3192;
        @AnyRes
        public static final int FloatingActionButton_hideMotionSpec = 3193;
        @AnyRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 3194;
        @AnyRes
        public static final int FloatingActionButton_maxImageSize = 3195;
        @AnyRes
        public static final int FloatingActionButton_pressedTranslationZ = 3196;
        @AnyRes
        public static final int FloatingActionButton_rippleColor = 3197;
        @AnyRes
        public static final int FloatingActionButton_shapeAppearance = 3198;
        @AnyRes
        public static final int FloatingActionButton_shapeAppearanceOverlay = 3199;
        @AnyRes
        public static final int FloatingActionButton_showMotionSpec = 3200;
        @AnyRes
        public static final int FloatingActionButton_useCompatPadding = 3201;
        /**
         * No field in this class holds 3202. FloatingActionButton_useCompatPadding ends its run at
         * 3201, and this run starts at 3203.
         */
        @AnyRes
        public static final int FlowLayout_itemSpacing = 3203;
        @AnyRes
        public static final int FlowLayout_lineSpacing = 3204;
        /**
         * Declared before FontFamily_ by name order, but numbered above it: 3211 through 3220 here
         * against 3205 through 3210 there.
         */
        @AnyRes
        public static final int FontFamilyFont_android_font = 3211;
        @AnyRes
        public static final int FontFamilyFont_android_fontStyle = 3212;
        @AnyRes
        public static final int FontFamilyFont_android_fontVariationSettings = 3213;
        @AnyRes
        public static final int FontFamilyFont_android_fontWeight = 3214;
        @AnyRes
        public static final int FontFamilyFont_android_ttcIndex = 3215;
        @AnyRes
        public static final int FontFamilyFont_font = 3216;
        @AnyRes
        public static final int FontFamilyFont_fontStyle = 3217;
        @AnyRes
        public static final int FontFamilyFont_fontVariationSettings = 3218;
        @AnyRes
        public static final int FontFamilyFont_fontWeight = 3219;
        @AnyRes
        public static final int FontFamilyFont_ttcIndex = 3220;
        /**
         * This run, 3205 through 3210, sits between FlowLayout_lineSpacing at 3204 and
         * FontFamilyFont_android_font at 3211.
         */
        @AnyRes
        public static final int FontFamily_fontProviderAuthority = 3205;
        @AnyRes
        public static final int FontFamily_fontProviderCerts = 3206;
        @AnyRes
        public static final int FontFamily_fontProviderFetchStrategy = 3207;
        @AnyRes
        public static final int FontFamily_fontProviderFetchTimeout = 3208;
        @AnyRes
        public static final int FontFamily_fontProviderPackage = 3209;
        @AnyRes
        public static final int FontFamily_fontProviderQuery = 3210;
        @AnyRes
        public static final int ForegroundLinearLayout_android_foreground = 3221;
        @AnyRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 3222;
        @AnyRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 3223;
        /**
         * GradientColorItem_ is declared first, but its values 3236 and 3237 come after the whole
         * GradientColor_ run of 3224 through 3235.
         */
        @AnyRes
        public static final int GradientColorItem_android_color = 3236;
        @AnyRes
        public static final int GradientColorItem_android_offset = 3237;
        @AnyRes
        public static final int GradientColor_android_centerColor = 3224;
        @AnyRes
        public static final int GradientColor_android_centerX = 3225;
        @AnyRes
        public static final int GradientColor_android_centerY = 3226;
        @AnyRes
        public static final int GradientColor_android_endColor = 3227;
        @AnyRes
        public static final int GradientColor_android_endX = 3228;
        @AnyRes
        public static final int GradientColor_android_endY = 3229;
        @AnyRes
        public static final int GradientColor_android_gradientRadius = 3230;
        @AnyRes
        public static final int GradientColor_android_startColor = 3231;
        @AnyRes
        public static final int GradientColor_android_startX = 3232;
        @AnyRes
        public static final int GradientColor_android_startY = 3233;
        @AnyRes
        public static final int GradientColor_android_tileMode = 3234;
        @AnyRes
        public static final int GradientColor_android_type = 3235;
        @AnyRes
        public static final int LinearConstraintLayout_android_orientation = 3238;
        /**
         * LinearLayoutCompat_Layout_ takes 3248 through 3251, above the plain LinearLayoutCompat_
         * run of 3239 through 3247 declared below it.
         */
        @AnyRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 3248;
        @AnyRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 3249;
        @AnyRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 3250;
        @AnyRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 3251;
        @AnyRes
        public static final int LinearLayoutCompat_android_baselineAligned = 3239;
        @AnyRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3240;
        @AnyRes
        public static final int LinearLayoutCompat_android_gravity = 3241;
        @AnyRes
        public static final int LinearLayoutCompat_android_orientation = 3242;
        @AnyRes
        public static final int LinearLayoutCompat_android_weightSum = 3243;
        @AnyRes
        public static final int LinearLayoutCompat_divider = 3244;
        @AnyRes
        public static final int LinearLayoutCompat_dividerPadding = 3245;
        @AnyRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 3246;
        @AnyRes
        public static final int LinearLayoutCompat_showDividers = 3247;
        @AnyRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 3252;
        @AnyRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 3253;
        /**
         * MaterialAlertDialogTheme_ takes 3258 through 3262, just after the MaterialAlertDialog_
         * run of 3254 through 3257.
         */
        @AnyRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 3258;
        @AnyRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 3259;
        @AnyRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 3260;
        @AnyRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 3261;
        @AnyRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 3262;
        @AnyRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 3254;
        @AnyRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 3255;
        @AnyRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 3256;
        @AnyRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 3257;
        /**
         * MaterialButtonToggleGroup_ takes 3283 and 3284, following the MaterialButton_ run of
         * 3263 through 3282.
         */
        @AnyRes
        public static final int MaterialButtonToggleGroup_checkedButton = 3283;
        @AnyRes
        public static final int MaterialButtonToggleGroup_singleSelection = 3284;
        @AnyRes
        public static final int MaterialButton_android_checkable = 3263;
        @AnyRes
        public static final int MaterialButton_android_insetBottom = 3264;
        @AnyRes
        public static final int MaterialButton_android_insetLeft = 3265;
        @AnyRes
        public static final int MaterialButton_android_insetRight = 3266;
        @AnyRes
        public static final int MaterialButton_android_insetTop = 3267;
        @AnyRes
        public static final int MaterialButton_backgroundTint = 3268;
        @AnyRes
        public static final int MaterialButton_backgroundTintMode = 3269;
        @AnyRes
        public static final int MaterialButton_cornerRadius = 3270;
        @AnyRes
        public static final int MaterialButton_elevation = 3271;
        @AnyRes
        public static final int MaterialButton_icon = 3272;
        @AnyRes
        public static final int MaterialButton_iconGravity = 3273;
        @AnyRes
        public static final int MaterialButton_iconPadding = 3274;
        @AnyRes
        public static final int MaterialButton_iconSize = 3275;
        @AnyRes
        public static final int MaterialButton_iconTint = 3276;
        @AnyRes
        public static final int MaterialButton_iconTintMode = 3277;
        @AnyRes
        public static final int MaterialButton_rippleColor = 3278;
        @AnyRes
        public static final int MaterialButton_shapeAppearance = 3279;
        @AnyRes
        public static final int MaterialButton_shapeAppearanceOverlay = 3280;
        @AnyRes
        public static final int MaterialButton_strokeColor = 3281;
        @AnyRes
        public static final int MaterialButton_strokeWidth = 3282;
        /**
         * MaterialCalendarItem_ takes 3294 through 3303, above the MaterialCalendar_ run of 3285
         * through 3293 declared after it.
         */
        @AnyRes
        public static final int MaterialCalendarItem_android_insetBottom = 3294;
        @AnyRes
        public static final int MaterialCalendarItem_android_insetLeft = 3295;
        @AnyRes
        public static final int MaterialCalendarItem_android_insetRight = 3296;
        @AnyRes
        public static final int MaterialCalendarItem_android_insetTop = 3297;
        @AnyRes
        public static final int MaterialCalendarItem_itemFillColor = 3298;
        @AnyRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 3299;
        @AnyRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 3300;
        @AnyRes
        public static final int MaterialCalendarItem_itemStrokeColor = 3301;
        @AnyRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 3302;
        @AnyRes
        public static final int MaterialCalendarItem_itemTextColor = 3303;
        @AnyRes
        public static final int MaterialCalendar_android_windowFullscreen = 3285;
        @AnyRes
        public static final int MaterialCalendar_dayInvalidStyle = 3286;
        @AnyRes
        public static final int MaterialCalendar_daySelectedStyle = 3287;
        @AnyRes
        public static final int MaterialCalendar_dayStyle = 3288;
        @AnyRes
        public static final int MaterialCalendar_dayTodayStyle = 3289;
        @AnyRes
        public static final int MaterialCalendar_rangeFillColor = 3290;
        @AnyRes
        public static final int MaterialCalendar_yearSelectedStyle = 3291;
        @AnyRes
        public static final int MaterialCalendar_yearStyle = 3292;
        @AnyRes
        public static final int MaterialCalendar_yearTodayStyle = 3293;
        @AnyRes
        public static final int MaterialCardView_android_checkable = 3304;
        @AnyRes
        public static final int MaterialCardView_cardForegroundColor = 3305;
        @AnyRes
        public static final int MaterialCardView_checkedIcon = 3306;
        @AnyRes
        public static final int MaterialCardView_checkedIconTint = 3307;
        @AnyRes
        public static final int MaterialCardView_rippleColor = 3308;
        @AnyRes
        public static final int MaterialCardView_shapeAppearance = 3309;
        @AnyRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 3310;
        @AnyRes
        public static final int MaterialCardView_state_dragged = 3311;
        @AnyRes
        public static final int MaterialCardView_strokeColor = 3312;
        @AnyRes
        public static final int MaterialCardView_strokeWidth = 3313;
        @AnyRes
        public static final int MaterialCheckBox_buttonTint = 3314;
        @AnyRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 3315;
        @AnyRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 3316;
        @AnyRes
        public static final int MaterialShape_shapeAppearance = 3317;
        @AnyRes
        public static final int MaterialShape_shapeAppearanceOverlay = 3318;
        @AnyRes
        public static final int MaterialTextAppearance_android_lineHeight = 3319;
        @AnyRes
        public static final int MaterialTextAppearance_lineHeight = 3320;
        @AnyRes
        public static final int MaterialTextView_android_lineHeight = 3321;
        @AnyRes
        public static final int MaterialTextView_android_textAppearance = 3322;
        @AnyRes
        public static final int MaterialTextView_lineHeight = 3323;
        @AnyRes
        public static final int MaxHeightRecyclerView_maxHeight = 3324;
        @AnyRes
        public static final int MenuGroup_android_checkableBehavior = 3325;
        @AnyRes
        public static final int MenuGroup_android_enabled = 3326;
        @AnyRes
        public static final int MenuGroup_android_id = 3327;
        @AnyRes
        public static final int MenuGroup_android_menuCategory = 3328;
        @AnyRes
        public static final int MenuGroup_android_orderInCategory = 3329;
        @AnyRes
        public static final int MenuGroup_android_visible = 3330;
        @AnyRes
        public static final int MenuItem_actionLayout = 3331;
        @AnyRes
        public static final int MenuItem_actionProviderClass = 3332;
        @AnyRes
        public static final int MenuItem_actionViewClass = 3333;
        @AnyRes
        public static final int MenuItem_alphabeticModifiers = 3334;
        @AnyRes
        public static final int MenuItem_android_alphabeticShortcut = 3335;
        @AnyRes
        public static final int MenuItem_android_checkable = 3336;
        @AnyRes
        public static final int MenuItem_android_checked = 3337;
        @AnyRes
        public static final int MenuItem_android_enabled = 3338;
        @AnyRes
        public static final int MenuItem_android_icon = 3339;
        @AnyRes
        public static final int MenuItem_android_id = 3340;
        @AnyRes
        public static final int MenuItem_android_menuCategory = 3341;
        @AnyRes
        public static final int MenuItem_android_numericShortcut = 3342;
        @AnyRes
        public static final int MenuItem_android_onClick = 3343;
        @AnyRes
        public static final int MenuItem_android_orderInCategory = 3344;
        @AnyRes
        public static final int MenuItem_android_title = 3345;
        @AnyRes
        public static final int MenuItem_android_titleCondensed = 3346;
        @AnyRes
        public static final int MenuItem_android_visible = 3347;
        @AnyRes
        public static final int MenuItem_contentDescription = 3348;
        @AnyRes
        public static final int MenuItem_iconTint = 3349;
        @AnyRes
        public static final int MenuItem_iconTintMode = 3350;
        @AnyRes
        public static final int MenuItem_numericModifiers = 3351;
        @AnyRes
        public static final int MenuItem_showAsAction = 3352;
        @AnyRes
        public static final int MenuItem_tooltipText = 3353;
        @AnyRes
        public static final int MenuView_android_headerBackground = 3354;
        @AnyRes
        public static final int MenuView_android_horizontalDivider = 3355;
        @AnyRes
        public static final int MenuView_android_itemBackground = 3356;
        @AnyRes
        public static final int MenuView_android_itemIconDisabledAlpha = 3357;
        @AnyRes
        public static final int MenuView_android_itemTextAppearance = 3358;
        @AnyRes
        public static final int MenuView_android_verticalDivider = 3359;
        @AnyRes
        public static final int MenuView_android_windowAnimationStyle = 3360;
        @AnyRes
        public static final int MenuView_preserveIconSpacing = 3361;
        @AnyRes
        public static final int MenuView_subMenuArrow = 3362;
        @AnyRes
        public static final int NavigationView_android_background = 3363;
        @AnyRes
        public static final int NavigationView_android_fitsSystemWindows = 3364;
        @AnyRes
        public static final int NavigationView_android_maxWidth = 3365;
        @AnyRes
        public static final int NavigationView_elevation = 3366;
        @AnyRes
        public static final int NavigationView_headerLayout = 3367;
        @AnyRes
        public static final int NavigationView_itemBackground = 3368;
        @AnyRes
        public static final int NavigationView_itemHorizontalPadding = 3369;
        @AnyRes
        public static final int NavigationView_itemIconPadding = 3370;
        @AnyRes
        public static final int NavigationView_itemIconSize = 3371;
        @AnyRes
        public static final int NavigationView_itemIconTint = 3372;
        @AnyRes
        public static final int NavigationView_itemMaxLines = 3373;
        @AnyRes
        public static final int NavigationView_itemShapeAppearance = 3374;
        @AnyRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 3375;
        @AnyRes
        public static final int NavigationView_itemShapeFillColor = 3376;
        @AnyRes
        public static final int NavigationView_itemShapeInsetBottom = 3377;
        @AnyRes
        public static final int NavigationView_itemShapeInsetEnd = 3378;
        @AnyRes
        public static final int NavigationView_itemShapeInsetStart = 3379;
        @AnyRes
        public static final int NavigationView_itemShapeInsetTop = 3380;
        @AnyRes
        public static final int NavigationView_itemTextAppearance = 3381;
        @AnyRes
        public static final int NavigationView_itemTextColor = 3382;
        @AnyRes
        public static final int NavigationView_menu = 3383;
        /**
         * A single-field group with 3387. It follows the PopupWindow_ run of 3384 through 3386,
         * although it is declared before that run.
         */
        @AnyRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 3387;
        @AnyRes
        public static final int PopupWindow_android_popupAnimationStyle = 3384;
        @AnyRes
        public static final int PopupWindow_android_popupBackground = 3385;
        @AnyRes
        public static final int PopupWindow_overlapAnchor = 3386;
        @AnyRes
        public static final int RecycleListView_paddingBottomNoButtons = 3388;
        @AnyRes
        public static final int RecycleListView_paddingTopNoTitle = 3389;
        @AnyRes
        public static final int RecyclerView_android_clipToPadding = 3390;
        @AnyRes
        public static final int RecyclerView_android_descendantFocusability = 3391;
        @AnyRes
        public static final int RecyclerView_android_orientation = 3392;
        @AnyRes
        public static final int RecyclerView_fastScrollEnabled = 3393;
        @AnyRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3394;
        @AnyRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 3395;
        @AnyRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 3396;
        @AnyRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 3397;
        @AnyRes
        public static final int RecyclerView_layoutManager = 3398;
        @AnyRes
        public static final int RecyclerView_reverseLayout = 3399;
        @AnyRes
        public static final int RecyclerView_spanCount = 3400;
        @AnyRes
        public static final int RecyclerView_stackFromEnd = 3401;
        @AnyRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 3402;
        @AnyRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 3403;
        @AnyRes
        public static final int SearchView_android_focusable = 3404;
        @AnyRes
        public static final int SearchView_android_imeOptions = 3405;
        @AnyRes
        public static final int SearchView_android_inputType = 3406;
        @AnyRes
        public static final int SearchView_android_maxWidth = 3407;
        @AnyRes
        public static final int SearchView_closeIcon = 3408;
        @AnyRes
        public static final int SearchView_commitIcon = 3409;
        @AnyRes
        public static final int SearchView_defaultQueryHint = 3410;
        @AnyRes
        public static final int SearchView_goIcon = 3411;
        @AnyRes
        public static final int SearchView_iconifiedByDefault = 3412;
        @AnyRes
        public static final int SearchView_layout = 3413;
        @AnyRes
        public static final int SearchView_queryBackground = 3414;
        @AnyRes
        public static final int SearchView_queryHint = 3415;
        @AnyRes
        public static final int SearchView_searchHintIcon = 3416;
        @AnyRes
        public static final int SearchView_searchIcon = 3417;
        @AnyRes
        public static final int SearchView_submitBackground = 3418;
        @AnyRes
        public static final int SearchView_suggestionRowLayout = 3419;
        @AnyRes
        public static final int SearchView_voiceIcon = 3420;
        @AnyRes
        public static final int ShapeAppearance_cornerFamily = 3421;
        @AnyRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 3422;
        @AnyRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 3423;
        @AnyRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 3424;
        @AnyRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 3425;
        @AnyRes
        public static final int ShapeAppearance_cornerSize = 3426;
        @AnyRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 3427;
        @AnyRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 3428;
        @AnyRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 3429;
        @AnyRes
        public static final int ShapeAppearance_cornerSizeTopRight = 3430;
        /**
         * SnackbarLayout_ takes 3433 through 3438, after the Snackbar_ pair at 3431 and 3432.
         */
        @AnyRes
        public static final int SnackbarLayout_actionTextColorAlpha = 3433;
        @AnyRes
        public static final int SnackbarLayout_android_maxWidth = 3434;
        @AnyRes
        public static final int SnackbarLayout_animationMode = 3435;
        @AnyRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 3436;
        @AnyRes
        public static final int SnackbarLayout_elevation = 3437;
        @AnyRes
        public static final int SnackbarLayout_maxActionInlineWidth = 3438;
        @AnyRes
        public static final int Snackbar_snackbarButtonStyle = 3431;
        @AnyRes
        public static final int Snackbar_snackbarStyle = 3432;
        @AnyRes
        public static final int Spinner_android_dropDownWidth = 3439;
        @AnyRes
        public static final int Spinner_android_entries = 3440;
        @AnyRes
        public static final int Spinner_android_popupBackground = 3441;
        @AnyRes
        public static final int Spinner_android_prompt = 3442;
        @AnyRes
        public static final int Spinner_popupTheme = 3443;
        /**
         * StateListDrawableItem_android_drawable is 3450, one past the StateListDrawable_ run of
         * 3444 through 3449.
         */
        @AnyRes
        public static final int StateListDrawableItem_android_drawable = 3450;
        @AnyRes
        public static final int StateListDrawable_android_constantSize = 3444;
        @AnyRes
        public static final int StateListDrawable_android_dither = 3445;
        @AnyRes
        public static final int StateListDrawable_android_enterFadeDuration = 3446;
        @AnyRes
        public static final int StateListDrawable_android_exitFadeDuration = 3447;
        @AnyRes
        public static final int StateListDrawable_android_variablePadding = 3448;
        @AnyRes
        public static final int StateListDrawable_android_visible = 3449;
        @AnyRes
        public static final int SwitchCompat_android_textOff = 3451;
        @AnyRes
        public static final int SwitchCompat_android_textOn = 3452;
        @AnyRes
        public static final int SwitchCompat_android_thumb = 3453;
        @AnyRes
        public static final int SwitchCompat_showText = 3454;
        @AnyRes
        public static final int SwitchCompat_splitTrack = 3455;
        @AnyRes
        public static final int SwitchCompat_switchMinWidth = 3456;
        @AnyRes
        public static final int SwitchCompat_switchPadding = 3457;
        @AnyRes
        public static final int SwitchCompat_switchTextAppearance = 3458;
        @AnyRes
        public static final int SwitchCompat_thumbTextPadding = 3459;
        @AnyRes
        public static final int SwitchCompat_thumbTint = 3460;
        @AnyRes
        public static final int SwitchCompat_thumbTintMode = 3461;
        @AnyRes
        public static final int SwitchCompat_track = 3462;
        @AnyRes
        public static final int SwitchCompat_trackTint = 3463;
        @AnyRes
        public static final int SwitchCompat_trackTintMode = 3464;
        @AnyRes
        public static final int SwitchMaterial_useMaterialThemeColors = 3465;
        @AnyRes
        public static final int TabItem_android_icon = 3466;
        @AnyRes
        public static final int TabItem_android_layout = 3467;
        @AnyRes
        public static final int TabItem_android_text = 3468;
        @AnyRes
        public static final int TabLayout_tabBackground = 3469;
        @AnyRes
        public static final int TabLayout_tabContentStart = 3470;
        @AnyRes
        public static final int TabLayout_tabGravity = 3471;
        @AnyRes
        public static final int TabLayout_tabIconTint = 3472;
        @AnyRes
        public static final int TabLayout_tabIconTintMode = 3473;
        @AnyRes
        public static final int TabLayout_tabIndicator = 3474;
        @AnyRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 3475;
        @AnyRes
        public static final int TabLayout_tabIndicatorColor = 3476;
        @AnyRes
        public static final int TabLayout_tabIndicatorFullWidth = 3477;
        @AnyRes
        public static final int TabLayout_tabIndicatorGravity = 3478;
        /**
         * 3479 is the highest value in this class, and 3190 at the top is the lowest.
         */
        @AnyRes
        public static final int TabLayout_tabIndicatorHeight = 3479;
    }

}
