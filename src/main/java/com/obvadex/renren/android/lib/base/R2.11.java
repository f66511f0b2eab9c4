package com.obvadex.renren.android.lib.base;

import androidx.annotation.AttrRes;

/**
 * Holds only static int constants and is never instantiated. Every field is a compile-time
 * constant, so javac copies its value into any class that reads it. Changing a number here has no
 * effect on already compiled callers until they are rebuilt. Being constants, these fields can
 * also be used as annotation arguments and as switch case labels, which fields assigned at run
 * time cannot.
 */
public final class R2 {

    /**
     * Attribute ids, one per name. They run consecutively from 133 up to 491 with no gaps or
     * repeats, which makes 359 entries (491 - 133 + 1). Any switch over these values depends on
     * them staying distinct. Two fields with the same value used as case labels in one switch
     * would fail to compile.
     */
    public static final class attr {
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 133;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 134;
        @AttrRes
        public static final int buttonBarStyle = 135;
        @AttrRes
        public static final int buttonCompat = 136;
        @AttrRes
        public static final int buttonGravity = 137;
        @AttrRes
        public static final int buttonIconDimen = 138;
        @AttrRes
        public static final int buttonPanelSideLayout = 139;
        @AttrRes
        public static final int buttonStyle = 140;
        @AttrRes
        public static final int buttonStyleSmall = 141;
        @AttrRes
        public static final int buttonTint = 142;
        @AttrRes
        public static final int buttonTintMode = 143;
        @AttrRes
        public static final int cardBackgroundColor = 144;
        @AttrRes
        public static final int cardCornerRadius = 145;
        @AttrRes
        public static final int cardElevation = 146;
        @AttrRes
        public static final int cardForegroundColor = 147;
        @AttrRes
        public static final int cardMaxElevation = 148;
        @AttrRes
        public static final int cardPreventCornerOverlap = 149;
        @AttrRes
        public static final int cardUseCompatPadding = 150;
        @AttrRes
        public static final int cardViewStyle = 151;
        @AttrRes
        public static final int chainUseRtl = 152;
        @AttrRes
        public static final int checkboxStyle = 153;
        @AttrRes
        public static final int checkedButton = 154;
        @AttrRes
        public static final int checkedChip = 155;
        @AttrRes
        public static final int checkedIcon = 156;
        @AttrRes
        public static final int checkedIconEnabled = 157;
        @AttrRes
        public static final int checkedIconTint = 158;
        @AttrRes
        public static final int checkedIconVisible = 159;
        @AttrRes
        public static final int checkedTextViewStyle = 160;
        @AttrRes
        public static final int chipBackgroundColor = 161;
        @AttrRes
        public static final int chipCornerRadius = 162;
        @AttrRes
        public static final int chipEndPadding = 163;
        @AttrRes
        public static final int chipGroupStyle = 164;
        @AttrRes
        public static final int chipIcon = 165;
        @AttrRes
        public static final int chipIconEnabled = 166;
        @AttrRes
        public static final int chipIconSize = 167;
        @AttrRes
        public static final int chipIconTint = 168;
        @AttrRes
        public static final int chipIconVisible = 169;
        @AttrRes
        public static final int chipMinHeight = 170;
        @AttrRes
        public static final int chipMinTouchTargetSize = 171;
        @AttrRes
        public static final int chipSpacing = 172;
        @AttrRes
        public static final int chipSpacingHorizontal = 173;
        @AttrRes
        public static final int chipSpacingVertical = 174;
        @AttrRes
        public static final int chipStandaloneStyle = 175;
        @AttrRes
        public static final int chipStartPadding = 176;
        @AttrRes
        public static final int chipStrokeColor = 177;
        @AttrRes
        public static final int chipStrokeWidth = 178;
        @AttrRes
        public static final int chipStyle = 179;
        @AttrRes
        public static final int chipSurfaceColor = 180;
        /**
         * Names with underscores sit among the camel-case names in plain character order. Here 'i'
         * comes before 'l', so circle_progress_color (181) falls before closeIcon (182).
         */
        @AttrRes
        public static final int circle_progress_color = 181;
        @AttrRes
        public static final int closeIcon = 182;
        @AttrRes
        public static final int closeIconEnabled = 183;
        @AttrRes
        public static final int closeIconEndPadding = 184;
        @AttrRes
        public static final int closeIconSize = 185;
        @AttrRes
        public static final int closeIconStartPadding = 186;
        @AttrRes
        public static final int closeIconTint = 187;
        @AttrRes
        public static final int closeIconVisible = 188;
        @AttrRes
        public static final int closeItemLayout = 189;
        @AttrRes
        public static final int collapseContentDescription = 190;
        @AttrRes
        public static final int collapseIcon = 191;
        @AttrRes
        public static final int collapsedTitleGravity = 192;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 193;
        @AttrRes
        public static final int color = 194;
        @AttrRes
        public static final int colorAccent = 195;
        @AttrRes
        public static final int colorBackgroundFloating = 196;
        @AttrRes
        public static final int colorButtonNormal = 197;
        @AttrRes
        public static final int colorControlActivated = 198;
        @AttrRes
        public static final int colorControlHighlight = 199;
        @AttrRes
        public static final int colorControlNormal = 200;
        @AttrRes
        public static final int colorError = 201;
        @AttrRes
        public static final int colorOnBackground = 202;
        @AttrRes
        public static final int colorOnError = 203;
        @AttrRes
        public static final int colorOnPrimary = 204;
        @AttrRes
        public static final int colorOnPrimarySurface = 205;
        @AttrRes
        public static final int colorOnSecondary = 206;
        @AttrRes
        public static final int colorOnSurface = 207;
        @AttrRes
        public static final int colorPrimary = 208;
        @AttrRes
        public static final int colorPrimaryDark = 209;
        @AttrRes
        public static final int colorPrimarySurface = 210;
        @AttrRes
        public static final int colorPrimaryVariant = 211;
        @AttrRes
        public static final int colorSecondary = 212;
        @AttrRes
        public static final int colorSecondaryVariant = 213;
        @AttrRes
        public static final int colorSurface = 214;
        @AttrRes
        public static final int colorSwitchThumbNormal = 215;
        @AttrRes
        public static final int commitIcon = 216;
        @AttrRes
        public static final int constraintSet = 217;
        /**
         * Ordering is by raw character code, not by word. Uppercase letters come before '_', and
         * '_' comes before lowercase letters. That is why constraintSet gets 217 and
         * constraint_referenced_ids gets 218.
         */
        @AttrRes
        public static final int constraint_referenced_ids = 218;
        @AttrRes
        public static final int content = 219;
        @AttrRes
        public static final int contentDescription = 220;
        @AttrRes
        public static final int contentInsetEnd = 221;
        @AttrRes
        public static final int contentInsetEndWithActions = 222;
        @AttrRes
        public static final int contentInsetLeft = 223;
        @AttrRes
        public static final int contentInsetRight = 224;
        @AttrRes
        public static final int contentInsetStart = 225;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 226;
        @AttrRes
        public static final int contentPadding = 227;
        @AttrRes
        public static final int contentPaddingBottom = 228;
        @AttrRes
        public static final int contentPaddingLeft = 229;
        @AttrRes
        public static final int contentPaddingRight = 230;
        @AttrRes
        public static final int contentPaddingTop = 231;
        @AttrRes
        public static final int contentScrim = 232;
        @AttrRes
        public static final int controlBackground = 233;
        @AttrRes
        public static final int coordinatorLayoutStyle = 234;
        @AttrRes
        public static final int cornerFamily = 235;
        @AttrRes
        public static final int cornerFamilyBottomLeft = 236;
        @AttrRes
        public static final int cornerFamilyBottomRight = 237;
        @AttrRes
        public static final int cornerFamilyTopLeft = 238;
        @AttrRes
        public static final int cornerFamilyTopRight = 239;
        @AttrRes
        public static final int cornerRadius = 240;
        @AttrRes
        public static final int cornerSize = 241;
        @AttrRes
        public static final int cornerSizeBottomLeft = 242;
        @AttrRes
        public static final int cornerSizeBottomRight = 243;
        @AttrRes
        public static final int cornerSizeTopLeft = 244;
        @AttrRes
        public static final int cornerSizeTopRight = 245;
        @AttrRes
        public static final int counterEnabled = 246;
        @AttrRes
        public static final int counterMaxLength = 247;
        @AttrRes
        public static final int counterOverflowTextAppearance = 248;
        @AttrRes
        public static final int counterOverflowTextColor = 249;
        @AttrRes
        public static final int counterTextAppearance = 250;
        @AttrRes
        public static final int counterTextColor = 251;
        @AttrRes
        public static final int customNavigationLayout = 252;
        @AttrRes
        public static final int dayInvalidStyle = 253;
        @AttrRes
        public static final int daySelectedStyle = 254;
        @AttrRes
        public static final int dayStyle = 255;
        @AttrRes
        public static final int dayTodayStyle = 256;
        @AttrRes
        public static final int defaultQueryHint = 257;
        @AttrRes
        public static final int dialogCornerRadius = 258;
        @AttrRes
        public static final int dialogPreferredPadding = 259;
        @AttrRes
        public static final int dialogTheme = 260;
        @AttrRes
        public static final int displayOptions = 261;
        @AttrRes
        public static final int divider = 262;
        @AttrRes
        public static final int dividerHorizontal = 263;
        @AttrRes
        public static final int dividerPadding = 264;
        @AttrRes
        public static final int dividerVertical = 265;
        @AttrRes
        public static final int drawableBottomCompat = 266;
        @AttrRes
        public static final int drawableEndCompat = 267;
        @AttrRes
        public static final int drawableLeftCompat = 268;
        @AttrRes
        public static final int drawableRightCompat = 269;
        @AttrRes
        public static final int drawableSize = 270;
        @AttrRes
        public static final int drawableStartCompat = 271;
        @AttrRes
        public static final int drawableTint = 272;
        @AttrRes
        public static final int drawableTintMode = 273;
        @AttrRes
        public static final int drawableTopCompat = 274;
        @AttrRes
        public static final int drawerArrowStyle = 275;
        @AttrRes
        public static final int dropDownListViewStyle = 276;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 277;
        @AttrRes
        public static final int editTextBackground = 278;
        @AttrRes
        public static final int editTextColor = 279;
        @AttrRes
        public static final int editTextStyle = 280;
        @AttrRes
        public static final int elevation = 281;
        @AttrRes
        public static final int elevationOverlayColor = 282;
        @AttrRes
        public static final int elevationOverlayEnabled = 283;
        @AttrRes
        public static final int emptyVisibility = 284;
        @AttrRes
        public static final int endIconCheckable = 285;
        @AttrRes
        public static final int endIconContentDescription = 286;
        @AttrRes
        public static final int endIconDrawable = 287;
        @AttrRes
        public static final int endIconMode = 288;
        @AttrRes
        public static final int endIconTint = 289;
        @AttrRes
        public static final int endIconTintMode = 290;
        @AttrRes
        public static final int enforceMaterialTheme = 291;
        @AttrRes
        public static final int enforceTextAppearance = 292;
        @AttrRes
        public static final int ensureMinTouchTargetSize = 293;
        @AttrRes
        public static final int errorEnabled = 294;
        @AttrRes
        public static final int errorIconDrawable = 295;
        @AttrRes
        public static final int errorIconTint = 296;
        @AttrRes
        public static final int errorIconTintMode = 297;
        @AttrRes
        public static final int errorTextAppearance = 298;
        @AttrRes
        public static final int errorTextColor = 299;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 300;
        @AttrRes
        public static final int expanded = 301;
        @AttrRes
        public static final int expandedTitleGravity = 302;
        @AttrRes
        public static final int expandedTitleMargin = 303;
        @AttrRes
        public static final int expandedTitleMarginBottom = 304;
        @AttrRes
        public static final int expandedTitleMarginEnd = 305;
        @AttrRes
        public static final int expandedTitleMarginStart = 306;
        @AttrRes
        public static final int expandedTitleMarginTop = 307;
        @AttrRes
        public static final int expandedTitleTextAppearance = 308;
        @AttrRes
        public static final int extendMotionSpec = 309;
        @AttrRes
        public static final int extendedFloatingActionButtonStyle = 310;
        @AttrRes
        public static final int fabAlignmentMode = 311;
        @AttrRes
        public static final int fabAnimationMode = 312;
        @AttrRes
        public static final int fabCradleMargin = 313;
        @AttrRes
        public static final int fabCradleRoundedCornerRadius = 314;
        @AttrRes
        public static final int fabCradleVerticalOffset = 315;
        @AttrRes
        public static final int fabCustomSize = 316;
        @AttrRes
        public static final int fabSize = 317;
        @AttrRes
        public static final int fastScrollEnabled = 318;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 319;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 320;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 321;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 322;
        @AttrRes
        public static final int firstBaselineToTopHeight = 323;
        @AttrRes
        public static final int floatingActionButtonStyle = 324;
        @AttrRes
        public static final int font = 325;
        @AttrRes
        public static final int fontFamily = 326;
        @AttrRes
        public static final int fontProviderAuthority = 327;
        @AttrRes
        public static final int fontProviderCerts = 328;
        @AttrRes
        public static final int fontProviderFetchStrategy = 329;
        @AttrRes
        public static final int fontProviderFetchTimeout = 330;
        @AttrRes
        public static final int fontProviderPackage = 331;
        @AttrRes
        public static final int fontProviderQuery = 332;
        @AttrRes
        public static final int fontStyle = 333;
        @AttrRes
        public static final int fontVariationSettings = 334;
        @AttrRes
        public static final int fontWeight = 335;
        @AttrRes
        public static final int foregroundInsidePadding = 336;
        @AttrRes
        public static final int gapBetweenBars = 337;
        @AttrRes
        public static final int goIcon = 338;
        @AttrRes
        public static final int headerLayout = 339;
        @AttrRes
        public static final int height = 340;
        @AttrRes
        public static final int helperText = 341;
        @AttrRes
        public static final int helperTextEnabled = 342;
        @AttrRes
        public static final int helperTextTextAppearance = 343;
        @AttrRes
        public static final int helperTextTextColor = 344;
        @AttrRes
        public static final int hideMotionSpec = 345;
        @AttrRes
        public static final int hideOnContentScroll = 346;
        @AttrRes
        public static final int hideOnScroll = 347;
        @AttrRes
        public static final int hintAnimationEnabled = 348;
        @AttrRes
        public static final int hintEnabled = 349;
        @AttrRes
        public static final int hintTextAppearance = 350;
        @AttrRes
        public static final int hintTextColor = 351;
        @AttrRes
        public static final int homeAsUpIndicator = 352;
        @AttrRes
        public static final int homeLayout = 353;
        @AttrRes
        public static final int hoveredFocusedTranslationZ = 354;
        @AttrRes
        public static final int icon = 355;
        @AttrRes
        public static final int iconEndPadding = 356;
        @AttrRes
        public static final int iconGravity = 357;
        @AttrRes
        public static final int iconPadding = 358;
        @AttrRes
        public static final int iconSize = 359;
        @AttrRes
        public static final int iconStartPadding = 360;
        @AttrRes
        public static final int iconTint = 361;
        @AttrRes
        public static final int iconTintMode = 362;
        @AttrRes
        public static final int iconifiedByDefault = 363;
        @AttrRes
        public static final int imageButtonStyle = 364;
        @AttrRes
        public static final int indeterminateProgressStyle = 365;
        @AttrRes
        public static final int initialActivityCount = 366;
        @AttrRes
        public static final int insetForeground = 367;
        @AttrRes
        public static final int isLightTheme = 368;
        @AttrRes
        public static final int isMaterialTheme = 369;
        @AttrRes
        public static final int itemBackground = 370;
        @AttrRes
        public static final int itemFillColor = 371;
        @AttrRes
        public static final int itemHorizontalPadding = 372;
        @AttrRes
        public static final int itemHorizontalTranslationEnabled = 373;
        @AttrRes
        public static final int itemIconPadding = 374;
        @AttrRes
        public static final int itemIconSize = 375;
        @AttrRes
        public static final int itemIconTint = 376;
        @AttrRes
        public static final int itemMaxLines = 377;
        @AttrRes
        public static final int itemPadding = 378;
        @AttrRes
        public static final int itemRippleColor = 379;
        @AttrRes
        public static final int itemShapeAppearance = 380;
        @AttrRes
        public static final int itemShapeAppearanceOverlay = 381;
        @AttrRes
        public static final int itemShapeFillColor = 382;
        @AttrRes
        public static final int itemShapeInsetBottom = 383;
        @AttrRes
        public static final int itemShapeInsetEnd = 384;
        @AttrRes
        public static final int itemShapeInsetStart = 385;
        @AttrRes
        public static final int itemShapeInsetTop = 386;
        @AttrRes
        public static final int itemSpacing = 387;
        @AttrRes
        public static final int itemStrokeColor = 388;
        @AttrRes
        public static final int itemStrokeWidth = 389;
        @AttrRes
        public static final int itemTextAppearance = 390;
        @AttrRes
        public static final int itemTextAppearanceActive = 391;
        @AttrRes
        public static final int itemTextAppearanceInactive = 392;
        @AttrRes
        public static final int itemTextColor = 393;
        @AttrRes
        public static final int keylines = 394;
        @AttrRes
        public static final int labelVisibilityMode = 395;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 396;
        /**
         * A name that is a prefix of another sorts first, and the '_' rule above still applies. So
         * layout is 397, layoutManager is 398 because 'M' comes before '_', layout_anchor is 399,
         * and layout_anchorGravity is 400.
         */
        @AttrRes
        public static final int layout = 397;
        @AttrRes
        public static final int layoutManager = 398;
        @AttrRes
        public static final int layout_anchor = 399;
        @AttrRes
        public static final int layout_anchorGravity = 400;
        @AttrRes
        public static final int layout_behavior = 401;
        @AttrRes
        public static final int layout_collapseMode = 402;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 403;
        @AttrRes
        public static final int layout_constrainedHeight = 404;
        @AttrRes
        public static final int layout_constrainedWidth = 405;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 406;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 407;
        @AttrRes
        public static final int layout_constraintBottom_creator = 408;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 409;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 410;
        @AttrRes
        public static final int layout_constraintCircle = 411;
        @AttrRes
        public static final int layout_constraintCircleAngle = 412;
        @AttrRes
        public static final int layout_constraintCircleRadius = 413;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 414;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 415;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 416;
        @AttrRes
        public static final int layout_constraintGuide_begin = 417;
        @AttrRes
        public static final int layout_constraintGuide_end = 418;
        @AttrRes
        public static final int layout_constraintGuide_percent = 419;
        @AttrRes
        public static final int layout_constraintHeight_default = 420;
        @AttrRes
        public static final int layout_constraintHeight_max = 421;
        @AttrRes
        public static final int layout_constraintHeight_min = 422;
        @AttrRes
        public static final int layout_constraintHeight_percent = 423;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 424;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 425;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 426;
        @AttrRes
        public static final int layout_constraintLeft_creator = 427;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 428;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 429;
        @AttrRes
        public static final int layout_constraintRight_creator = 430;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 431;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 432;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 433;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 434;
        @AttrRes
        public static final int layout_constraintTop_creator = 435;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 436;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 437;
        @AttrRes
        public static final int layout_constraintVertical_bias = 438;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 439;
        @AttrRes
        public static final int layout_constraintVertical_weight = 440;
        @AttrRes
        public static final int layout_constraintWidth_default = 441;
        @AttrRes
        public static final int layout_constraintWidth_max = 442;
        @AttrRes
        public static final int layout_constraintWidth_min = 443;
        @AttrRes
        public static final int layout_constraintWidth_percent = 444;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 445;
        @AttrRes
        public static final int layout_editor_absoluteX = 446;
        @AttrRes
        public static final int layout_editor_absoluteY = 447;
        @AttrRes
        public static final int layout_goneMarginBottom = 448;
        @AttrRes
        public static final int layout_goneMarginEnd = 449;
        @AttrRes
        public static final int layout_goneMarginLeft = 450;
        @AttrRes
        public static final int layout_goneMarginRight = 451;
        @AttrRes
        public static final int layout_goneMarginStart = 452;
        @AttrRes
        public static final int layout_goneMarginTop = 453;
        @AttrRes
        public static final int layout_insetEdge = 454;
        @AttrRes
        public static final int layout_keyline = 455;
        @AttrRes
        public static final int layout_optimizationLevel = 456;
        @AttrRes
        public static final int layout_scrollFlags = 457;
        @AttrRes
        public static final int layout_scrollInterpolator = 458;
        @AttrRes
        public static final int liftOnScroll = 459;
        @AttrRes
        public static final int liftOnScrollTargetViewId = 460;
        @AttrRes
        public static final int lineHeight = 461;
        @AttrRes
        public static final int lineSpacing = 462;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 463;
        @AttrRes
        public static final int listChoiceIndicatorMultipleAnimated = 464;
        @AttrRes
        public static final int listChoiceIndicatorSingleAnimated = 465;
        @AttrRes
        public static final int listDividerAlertDialog = 466;
        @AttrRes
        public static final int listItemLayout = 467;
        @AttrRes
        public static final int listLayout = 468;
        @AttrRes
        public static final int listMenuViewStyle = 469;
        @AttrRes
        public static final int listPopupWindowStyle = 470;
        @AttrRes
        public static final int listPreferredItemHeight = 471;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 472;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 473;
        @AttrRes
        public static final int listPreferredItemPaddingEnd = 474;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 475;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 476;
        @AttrRes
        public static final int listPreferredItemPaddingStart = 477;
        @AttrRes
        public static final int logo = 478;
        @AttrRes
        public static final int logoDescription = 479;
        @AttrRes
        public static final int materialAlertDialogBodyTextStyle = 480;
        @AttrRes
        public static final int materialAlertDialogTheme = 481;
        @AttrRes
        public static final int materialAlertDialogTitleIconStyle = 482;
        @AttrRes
        public static final int materialAlertDialogTitlePanelStyle = 483;
        @AttrRes
        public static final int materialAlertDialogTitleTextStyle = 484;
        @AttrRes
        public static final int materialButtonOutlinedStyle = 485;
        @AttrRes
        public static final int materialButtonStyle = 486;
        @AttrRes
        public static final int materialButtonToggleGroupStyle = 487;
        @AttrRes
        public static final int materialCalendarDay = 488;
        @AttrRes
        public static final int materialCalendarFullscreenTheme = 489;
        @AttrRes
        public static final int materialCalendarHeaderConfirmButton = 490;
        /**
         * Highest value in this block.
         */
        @AttrRes
        public static final int materialCalendarHeaderDivider = 491;
    }
}
