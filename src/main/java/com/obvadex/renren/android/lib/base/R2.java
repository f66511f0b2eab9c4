package com.obvadex.renren.android.lib.base;

import androidx.annotation.u0;

/**
 * Every member here is a static final int with a literal value, so Java treats each one as a
 * compile-time constant. Code that reads one gets the number copied in when it is compiled, so
 * changing a value here has no effect on that code until it is compiled again.
 */
public final class R2 {
  /**
   * Holds only constants and no instance state. Because each field is final and set from a
   * literal, these names can be used as switch case labels and annotation arguments, which a
   * non-final field could not be.
   */
  public static final class styleable {
    /**
     * No two constants in this class share a value. Both BottomSheetBehavior entries, at 2932 and
     * 2933, come before the CardView run that starts at 2934.
     */
    @u0
    public static final int BottomSheetBehavior_Layout_shapeAppearance =
        2932;

    @u0
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay =
        2933;

    @u0
    public static final int ButtonBarLayout_allowStacking = 2934;

    /**
     * CardView_android_minHeight is 2935. The same suffix appears as
     * ConstraintLayout_Layout_android_minHeight at 3022 and ConstraintSet_android_minHeight at
     * 3095, and the three cannot be swapped for one another.
     */
    @u0
    public static final int CardView_android_minHeight = 2935;

    @u0
    public static final int CardView_android_minWidth = 2936;

    @u0
    public static final int CardView_cardBackgroundColor = 2937;

    @u0
    public static final int CardView_cardCornerRadius = 2938;

    @u0
    public static final int CardView_cardElevation = 2939;

    @u0
    public static final int CardView_cardMaxElevation = 2940;

    @u0
    public static final int CardView_cardPreventCornerOverlap = 2941;

    @u0
    public static final int CardView_cardUseCompatPadding = 2942;

    @u0
    public static final int CardView_contentPadding = 2943;

    @u0
    public static final int CardView_contentPaddingBottom = 2944;

    @u0
    public static final int CardView_contentPaddingLeft = 2945;

    @u0
    public static final int CardView_contentPaddingRight = 2946;

    @u0
    public static final int CardView_contentPaddingTop = 2947;

    /**
     * The Chip entries run without a gap from 2948 to 2987, and the ChipGroup entries continue
     * straight on from 2988.
     */
    @u0
    public static final int Chip_android_checkable = 2948;

    @u0
    public static final int Chip_android_ellipsize = 2949;

    @u0
    public static final int Chip_android_maxWidth = 2950;

    @u0
    public static final int Chip_android_text = 2951;

    @u0
    public static final int Chip_android_textAppearance = 2952;

    @u0
    public static final int Chip_android_textColor = 2953;

    @u0
    public static final int Chip_checkedIcon = 2954;

    @u0
    public static final int Chip_checkedIconEnabled = 2955;

    @u0
    public static final int Chip_checkedIconVisible = 2956;

    @u0
    public static final int Chip_chipBackgroundColor = 2957;

    @u0
    public static final int Chip_chipCornerRadius = 2958;

    @u0
    public static final int Chip_chipEndPadding = 2959;

    @u0
    public static final int Chip_chipIcon = 2960;

    @u0
    public static final int Chip_chipIconEnabled = 2961;

    @u0
    public static final int Chip_chipIconSize = 2962;

    @u0
    public static final int Chip_chipIconTint = 2963;

    @u0
    public static final int Chip_chipIconVisible = 2964;

    @u0
    public static final int Chip_chipMinHeight = 2965;

    @u0
    public static final int Chip_chipMinTouchTargetSize = 2966;

    @u0
    public static final int Chip_chipStartPadding = 2967;

    @u0
    public static final int Chip_chipStrokeColor = 2968;

    @u0
    public static final int Chip_chipStrokeWidth = 2969;

    @u0
    public static final int Chip_chipSurfaceColor = 2970;

    @u0
    public static final int Chip_closeIcon = 2971;

    @u0
    public static final int Chip_closeIconEnabled = 2972;

    @u0
    public static final int Chip_closeIconEndPadding = 2973;

    @u0
    public static final int Chip_closeIconSize = 2974;

    @u0
    public static final int Chip_closeIconStartPadding = 2975;

    @u0
    public static final int Chip_closeIconTint = 2976;

    @u0
    public static final int Chip_closeIconVisible = 2977;

    @u0
    public static final int Chip_ensureMinTouchTargetSize = 2978;

    /**
     * Chip_hideMotionSpec is 2979, while ExtendedFloatingActionButton_hideMotionSpec is 3181.
     * Matching suffixes never mean matching values here.
     */
    @u0
    public static final int Chip_hideMotionSpec = 2979;

    @u0
    public static final int Chip_iconEndPadding = 2980;

    @u0
    public static final int Chip_iconStartPadding = 2981;

    @u0
    public static final int Chip_rippleColor = 2982;

    /**
     * This shares its suffix with BottomSheetBehavior_Layout_shapeAppearance but is a different
     * number, 2983 against 2932. Always use the name with the right prefix.
     */
    @u0
    public static final int Chip_shapeAppearance = 2983;

    @u0
    public static final int Chip_shapeAppearanceOverlay = 2984;

    @u0
    public static final int Chip_showMotionSpec = 2985;

    @u0
    public static final int Chip_textEndPadding = 2986;

    @u0
    public static final int Chip_textStartPadding = 2987;

    /**
     * ChipGroup_checkedChip at 2988 is exactly one past Chip_textStartPadding at 2987.
     */
    @u0
    public static final int ChipGroup_checkedChip = 2988;

    @u0
    public static final int ChipGroup_chipSpacing = 2989;

    @u0
    public static final int ChipGroup_chipSpacingHorizontal = 2990;

    @u0
    public static final int ChipGroup_chipSpacingVertical = 2991;

    @u0
    public static final int ChipGroup_singleLine = 2992;

    @u0
    public static final int ChipGroup_singleSelection = 2993;

    /**
     * This sits at 2994, between ChipGroup_singleSelection at 2993 and the first
     * CollapsingToolbarLayout entry at 2995.
     */
    @u0
    public static final int CircleLoadingView_circle_progress_color =
        2994;

    /**
     * The values do not follow the order of the declarations. collapseMode is 3011, one past
     * CollapsingToolbarLayout_toolbarId at 3010, even though it is declared before the
     * CollapsingToolbarLayout entries that run from 2995 to 3010. Code must not assume that
     * sorting the names sorts the numbers.
     */
    @u0
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode =
        3011;

    /**
     * This is 3012 and pairs with collapseMode at 3011. The nested Layout group takes the numbers
     * after its parent's own run.
     */
    @u0
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier =
        3012;

    @u0
    public static final int CollapsingToolbarLayout_collapsedTitleGravity =
        2995;

    @u0
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance =
        2996;

    @u0
    public static final int CollapsingToolbarLayout_contentScrim = 2997;

    @u0
    public static final int CollapsingToolbarLayout_expandedTitleGravity =
        2998;

    @u0
    public static final int CollapsingToolbarLayout_expandedTitleMargin =
        2999;

    @u0
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom =
        3000;

    @u0
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd =
        3001;

    @u0
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart =
        3002;

    @u0
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop =
        3003;

    @u0
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance =
        3004;

    @u0
    public static final int CollapsingToolbarLayout_scrimAnimationDuration =
        3005;

    @u0
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger =
        3006;

    @u0
    public static final int CollapsingToolbarLayout_statusBarScrim =
        3007;

    @u0
    public static final int CollapsingToolbarLayout_title = 3008;

    @u0
    public static final int CollapsingToolbarLayout_titleEnabled =
        3009;

    @u0
    public static final int CollapsingToolbarLayout_toolbarId =
        3010;

    /**
     * The ColorStateListItem entries are 3013 to 3015. They resume right after the nested
     * CollapsingToolbarLayout_Layout pair at 3011 and 3012, not after
     * CollapsingToolbarLayout_toolbarId.
     */
    @u0
    public static final int ColorStateListItem_alpha = 3013;

    @u0
    public static final int ColorStateListItem_android_alpha = 3014;

    @u0
    public static final int ColorStateListItem_android_color = 3015;

    @u0
    public static final int CompoundButton_android_button = 3016;

    @u0
    public static final int CompoundButton_buttonCompat = 3017;

    @u0
    public static final int CompoundButton_buttonTint = 3018;

    @u0
    public static final int CompoundButton_buttonTintMode = 3019;

    /**
     * The ConstraintLayout_Layout run covers 3020 to 3079, which is 60 values. The two placeholder
     * entries follow at 3080 and 3081.
     */
    @u0
    public static final int ConstraintLayout_Layout_android_maxHeight =
        3020;

    @u0
    public static final int ConstraintLayout_Layout_android_maxWidth =
        3021;

    @u0
    public static final int ConstraintLayout_Layout_android_minHeight =
        3022;

    @u0
    public static final int ConstraintLayout_Layout_android_minWidth =
        3023;

    @u0
    public static final int ConstraintLayout_Layout_android_orientation =
        3024;

    @u0
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets =
        3025;

    @u0
    public static final int ConstraintLayout_Layout_barrierDirection =
        3026;

    @u0
    public static final int ConstraintLayout_Layout_chainUseRtl =
        3027;

    @u0
    public static final int ConstraintLayout_Layout_constraintSet =
        3028;

    @u0
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 3029;

    @u0
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 3030;

    @u0
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 3031;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 3032;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 3033;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 3034;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 3035;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 3036;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 3037;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 3038;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 3039;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 3040;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 3041;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 3042;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 3043;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 3044;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 3045;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 3046;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 3047;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 3048;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 3049;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 3050;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 3051;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 3052;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 3053;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 3054;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 3055;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 3056;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 3057;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 3058;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 3059;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 3060;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 3061;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 3062;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 3063;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 3064;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 3065;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 3066;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 3067;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 3068;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 3069;

    @u0
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 3070;

    @u0
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 3071;

    @u0
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 3072;

    @u0
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 3073;

    @u0
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 3074;

    @u0
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 3075;

    @u0
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 3076;

    @u0
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 3077;

    @u0
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 3078;

    @u0
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 3079;

    @u0
    public static final int ConstraintLayout_placeholder_content = 3080;

    @u0
    public static final int ConstraintLayout_placeholder_emptyVisibility = 3081;

    /**
     * ConstraintSet repeats most of the ConstraintLayout_Layout suffixes under different numbers,
     * from 3082 to 3161. One example is constraintCircle, which is 3037 with the Layout prefix and
     * 3120 with the Set prefix.
     */
    @u0
    public static final int ConstraintSet_android_alpha = 3082;

    /**
     * ConstraintSet_android_elevation is 3083, which is separate from
     * ExtendedFloatingActionButton_elevation at 3179 and FloatingActionButton_elevation at 3189.
     */
    @u0
    public static final int ConstraintSet_android_elevation = 3083;

    @u0
    public static final int ConstraintSet_android_id = 3084;

    @u0
    public static final int ConstraintSet_android_layout_height = 3085;

    @u0
    public static final int ConstraintSet_android_layout_marginBottom = 3086;

    @u0
    public static final int ConstraintSet_android_layout_marginEnd = 3087;

    @u0
    public static final int ConstraintSet_android_layout_marginLeft = 3088;

    @u0
    public static final int ConstraintSet_android_layout_marginRight = 3089;

    @u0
    public static final int ConstraintSet_android_layout_marginStart = 3090;

    @u0
    public static final int ConstraintSet_android_layout_marginTop = 3091;

    @u0
    public static final int ConstraintSet_android_layout_width = 3092;

    @u0
    public static final int ConstraintSet_android_maxHeight = 3093;

    @u0
    public static final int ConstraintSet_android_maxWidth = 3094;

    @u0
    public static final int ConstraintSet_android_minHeight = 3095;

    @u0
    public static final int ConstraintSet_android_minWidth = 3096;

    @u0
    public static final int ConstraintSet_android_orientation = 3097;

    @u0
    public static final int ConstraintSet_android_rotation = 3098;

    @u0
    public static final int ConstraintSet_android_rotationX = 3099;

    @u0
    public static final int ConstraintSet_android_rotationY = 3100;

    @u0
    public static final int ConstraintSet_android_scaleX = 3101;

    @u0
    public static final int ConstraintSet_android_scaleY = 3102;

    @u0
    public static final int ConstraintSet_android_transformPivotX = 3103;

    @u0
    public static final int ConstraintSet_android_transformPivotY = 3104;

    @u0
    public static final int ConstraintSet_android_translationX = 3105;

    @u0
    public static final int ConstraintSet_android_translationY = 3106;

    @u0
    public static final int ConstraintSet_android_translationZ = 3107;

    @u0
    public static final int ConstraintSet_android_visibility = 3108;

    @u0
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 3109;

    @u0
    public static final int ConstraintSet_barrierDirection = 3110;

    @u0
    public static final int ConstraintSet_chainUseRtl = 3111;

    @u0
    public static final int ConstraintSet_constraint_referenced_ids = 3112;

    @u0
    public static final int ConstraintSet_layout_constrainedHeight = 3113;

    @u0
    public static final int ConstraintSet_layout_constrainedWidth = 3114;

    @u0
    public static final int ConstraintSet_layout_constraintBaseline_creator = 3115;

    @u0
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 3116;

    @u0
    public static final int ConstraintSet_layout_constraintBottom_creator = 3117;

    @u0
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 3118;

    @u0
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 3119;

    /**
     * This is 3120. Its ConstraintLayout_Layout counterpart is 3037, an offset of 83 between the
     * two prefixes. Other pairs do not keep that gap, because ConstraintSet has android_* entries
     * that the Layout prefix lacks.
     */
    @u0
    public static final int ConstraintSet_layout_constraintCircle = 3120;

    @u0
    public static final int ConstraintSet_layout_constraintCircleAngle = 3121;

    @u0
    public static final int ConstraintSet_layout_constraintCircleRadius = 3122;

    @u0
    public static final int ConstraintSet_layout_constraintDimensionRatio = 3123;

    @u0
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 3124;

    @u0
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 3125;

    @u0
    public static final int ConstraintSet_layout_constraintGuide_begin = 3126;

    @u0
    public static final int ConstraintSet_layout_constraintGuide_end = 3127;

    @u0
    public static final int ConstraintSet_layout_constraintGuide_percent = 3128;

    @u0
    public static final int ConstraintSet_layout_constraintHeight_default = 3129;

    @u0
    public static final int ConstraintSet_layout_constraintHeight_max = 3130;

    @u0
    public static final int ConstraintSet_layout_constraintHeight_min = 3131;

    @u0
    public static final int ConstraintSet_layout_constraintHeight_percent = 3132;

    @u0
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 3133;

    @u0
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 3134;

    @u0
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 3135;

    @u0
    public static final int ConstraintSet_layout_constraintLeft_creator = 3136;

    @u0
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 3137;

    @u0
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 3138;

    @u0
    public static final int ConstraintSet_layout_constraintRight_creator = 3139;

    @u0
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 3140;

    @u0
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 3141;

    @u0
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 3142;

    @u0
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 3143;

    @u0
    public static final int ConstraintSet_layout_constraintTop_creator = 3144;

    @u0
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 3145;

    @u0
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 3146;

    @u0
    public static final int ConstraintSet_layout_constraintVertical_bias = 3147;

    @u0
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 3148;

    @u0
    public static final int ConstraintSet_layout_constraintVertical_weight = 3149;

    @u0
    public static final int ConstraintSet_layout_constraintWidth_default = 3150;

    @u0
    public static final int ConstraintSet_layout_constraintWidth_max = 3151;

    @u0
    public static final int ConstraintSet_layout_constraintWidth_min = 3152;

    @u0
    public static final int ConstraintSet_layout_constraintWidth_percent = 3153;

    @u0
    public static final int ConstraintSet_layout_editor_absoluteX = 3154;

    @u0
    public static final int ConstraintSet_layout_editor_absoluteY = 3155;

    @u0
    public static final int ConstraintSet_layout_goneMarginBottom = 3156;

    @u0
    public static final int ConstraintSet_layout_goneMarginEnd = 3157;

    @u0
    public static final int ConstraintSet_layout_goneMarginLeft = 3158;

    @u0
    public static final int ConstraintSet_layout_goneMarginRight = 3159;

    @u0
    public static final int ConstraintSet_layout_goneMarginStart = 3160;

    @u0
    public static final int ConstraintSet_layout_goneMarginTop = 3161;

    /**
     * The CoordinatorLayout_Layout group starts at 3164. The two numbers before it, 3162 and 3163,
     * belong to the parent's own entries declared further down.
     */
    @u0
    public static final int CoordinatorLayout_Layout_android_layout_gravity =
        3164;

    @u0
    public static final int CoordinatorLayout_Layout_layout_anchor =
        3165;

    @u0
    public static final int CoordinatorLayout_Layout_layout_anchorGravity =
        3166;

    @u0
    public static final int CoordinatorLayout_Layout_layout_behavior =
        3167;

    @u0
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges =
        3168;

    @u0
    public static final int CoordinatorLayout_Layout_layout_insetEdge =
        3169;

    @u0
    public static final int CoordinatorLayout_Layout_layout_keyline =
        3170;

    /**
     * keylines is 3162 and statusBarBackground is 3163, which come before the
     * CoordinatorLayout_Layout group at 3164 to 3170 even though they are declared after it. The
     * parent's own entries take the lower numbers.
     */
    @u0
    public static final int CoordinatorLayout_keylines = 3162;

    @u0
    public static final int CoordinatorLayout_statusBarBackground =
        3163;

    /**
     * The DrawerArrowToggle entries are 3171 to 3178. They follow directly after
     * CoordinatorLayout_Layout_layout_keyline at 3170.
     */
    @u0
    public static final int DrawerArrowToggle_arrowHeadLength = 3171;

    @u0
    public static final int DrawerArrowToggle_arrowShaftLength = 3172;

    @u0
    public static final int DrawerArrowToggle_barLength =
        3173;

    @u0
    public static final int DrawerArrowToggle_color =
        3174;

    @u0
    public static final int DrawerArrowToggle_drawableSize =
        3175;

    @u0
    public static final int DrawerArrowToggle_gapBetweenBars =
        3176;

    @u0
    public static final int DrawerArrowToggle_spinBars =
        3177;

    @u0
    public static final int DrawerArrowToggle_thickness =
        3178;

    /**
     * autoHide is 3184 and autoShrink is 3185, one and two past shrinkMotionSpec at 3183.
     * Declaration order puts this Behavior group first, but numerically it comes after the
     * parent's entries.
     */
    @u0
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide =
        3184;

    @u0
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink =
        3185;

    /**
     * The ExtendedFloatingActionButton entries of its own run from 3179 to 3183, in declaration
     * order. Its Behavior group follows them at 3184.
     */
    @u0
    public static final int ExtendedFloatingActionButton_elevation = 3179;

    @u0
    public static final int ExtendedFloatingActionButton_extendMotionSpec =
        3180;

    @u0
    public static final int ExtendedFloatingActionButton_hideMotionSpec =
        3181;

    @u0
    public static final int ExtendedFloatingActionButton_showMotionSpec =
        3182;

    @u0
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec =
        3183;

    /**
     * This is 3202, well past FloatingActionButton_elevation at 3189, even though it is declared
     * first in the FloatingActionButton group. Do not infer its value from its neighbours.
     */
    @u0
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide =
        3202;

    /**
     * The FloatingActionButton entries shown here run from 3186 to 3189. They start one past
     * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink at 3185.
     */
    @u0
    public static final int FloatingActionButton_backgroundTint =
        3186;

    @u0
    public static final int FloatingActionButton_backgroundTintMode =
        3187;

    @u0
    public static final int FloatingActionButton_borderWidth =
        3188;

    /**
     * This shares its suffix with ExtendedFloatingActionButton_elevation but holds 3189 rather
     * than 3179.
     */
    @u0
    public static final int FloatingActionButton_elevation =
        3189;
  }
}
