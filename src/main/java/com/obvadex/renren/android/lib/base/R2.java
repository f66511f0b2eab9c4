package com.obvadex.renren.android.lib.base;

import androidx.annotation.AnimRes;
import androidx.annotation.AnyRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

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
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearance =
        2932;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay =
        2933;

    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 2934;

    /**
     * CardView_android_minHeight is 2935. The same suffix appears as
     * ConstraintLayout_Layout_android_minHeight at 3022 and ConstraintSet_android_minHeight at
     * 3095, and the three cannot be swapped for one another.
     */
    @StyleableRes
    public static final int CardView_android_minHeight = 2935;

    @StyleableRes
    public static final int CardView_android_minWidth = 2936;

    @StyleableRes
    public static final int CardView_cardBackgroundColor = 2937;

    @StyleableRes
    public static final int CardView_cardCornerRadius = 2938;

    @StyleableRes
    public static final int CardView_cardElevation = 2939;

    @StyleableRes
    public static final int CardView_cardMaxElevation = 2940;

    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 2941;

    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 2942;

    @StyleableRes
    public static final int CardView_contentPadding = 2943;

    @StyleableRes
    public static final int CardView_contentPaddingBottom = 2944;

    @StyleableRes
    public static final int CardView_contentPaddingLeft = 2945;

    @StyleableRes
    public static final int CardView_contentPaddingRight = 2946;

    @StyleableRes
    public static final int CardView_contentPaddingTop = 2947;

    /**
     * The Chip entries run without a gap from 2948 to 2987, and the ChipGroup entries continue
     * straight on from 2988.
     */
    @StyleableRes
    public static final int Chip_android_checkable = 2948;

    @StyleableRes
    public static final int Chip_android_ellipsize = 2949;

    @StyleableRes
    public static final int Chip_android_maxWidth = 2950;

    @StyleableRes
    public static final int Chip_android_text = 2951;

    @StyleableRes
    public static final int Chip_android_textAppearance = 2952;

    @StyleableRes
    public static final int Chip_android_textColor = 2953;

    @StyleableRes
    public static final int Chip_checkedIcon = 2954;

    @StyleableRes
    public static final int Chip_checkedIconEnabled = 2955;

    @StyleableRes
    public static final int Chip_checkedIconVisible = 2956;

    @StyleableRes
    public static final int Chip_chipBackgroundColor = 2957;

    @StyleableRes
    public static final int Chip_chipCornerRadius = 2958;

    @StyleableRes
    public static final int Chip_chipEndPadding = 2959;

    @StyleableRes
    public static final int Chip_chipIcon = 2960;

    @StyleableRes
    public static final int Chip_chipIconEnabled = 2961;

    @StyleableRes
    public static final int Chip_chipIconSize = 2962;

    @StyleableRes
    public static final int Chip_chipIconTint = 2963;

    @StyleableRes
    public static final int Chip_chipIconVisible = 2964;

    @StyleableRes
    public static final int Chip_chipMinHeight = 2965;

    @StyleableRes
    public static final int Chip_chipMinTouchTargetSize = 2966;

    @StyleableRes
    public static final int Chip_chipStartPadding = 2967;

    @StyleableRes
    public static final int Chip_chipStrokeColor = 2968;

    @StyleableRes
    public static final int Chip_chipStrokeWidth = 2969;

    @StyleableRes
    public static final int Chip_chipSurfaceColor = 2970;

    @StyleableRes
    public static final int Chip_closeIcon = 2971;

    @StyleableRes
    public static final int Chip_closeIconEnabled = 2972;

    @StyleableRes
    public static final int Chip_closeIconEndPadding = 2973;

    @StyleableRes
    public static final int Chip_closeIconSize = 2974;

    @StyleableRes
    public static final int Chip_closeIconStartPadding = 2975;

    @StyleableRes
    public static final int Chip_closeIconTint = 2976;

    @StyleableRes
    public static final int Chip_closeIconVisible = 2977;

    @StyleableRes
    public static final int Chip_ensureMinTouchTargetSize = 2978;

    /**
     * Chip_hideMotionSpec is 2979, while ExtendedFloatingActionButton_hideMotionSpec is 3181.
     * Matching suffixes never mean matching values here.
     */
    @StyleableRes
    public static final int Chip_hideMotionSpec = 2979;

    @StyleableRes
    public static final int Chip_iconEndPadding = 2980;

    @StyleableRes
    public static final int Chip_iconStartPadding = 2981;

    @StyleableRes
    public static final int Chip_rippleColor = 2982;

    /**
     * This shares its suffix with BottomSheetBehavior_Layout_shapeAppearance but is a different
     * number, 2983 against 2932. Always use the name with the right prefix.
     */
    @StyleableRes
    public static final int Chip_shapeAppearance = 2983;

    @StyleableRes
    public static final int Chip_shapeAppearanceOverlay = 2984;

    @StyleableRes
    public static final int Chip_showMotionSpec = 2985;

    @StyleableRes
    public static final int Chip_textEndPadding = 2986;

    @StyleableRes
    public static final int Chip_textStartPadding = 2987;

    /**
     * ChipGroup_checkedChip at 2988 is exactly one past Chip_textStartPadding at 2987.
     */
    @StyleableRes
    public static final int ChipGroup_checkedChip = 2988;

    @StyleableRes
    public static final int ChipGroup_chipSpacing = 2989;

    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 2990;

    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 2991;

    @StyleableRes
    public static final int ChipGroup_singleLine = 2992;

    @StyleableRes
    public static final int ChipGroup_singleSelection = 2993;

    /**
     * This sits at 2994, between ChipGroup_singleSelection at 2993 and the first
     * CollapsingToolbarLayout entry at 2995.
     */
    @StyleableRes
    public static final int CircleLoadingView_circle_progress_color =
        2994;

    /**
     * The values do not follow the order of the declarations. collapseMode is 3011, one past
     * CollapsingToolbarLayout_toolbarId at 3010, even though it is declared before the
     * CollapsingToolbarLayout entries that run from 2995 to 3010. Code must not assume that
     * sorting the names sorts the numbers.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode =
        3011;

    /**
     * This is 3012 and pairs with collapseMode at 3011. The nested Layout group takes the numbers
     * after its parent's own run.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier =
        3012;

    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleGravity =
        2995;

    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance =
        2996;

    @StyleableRes
    public static final int CollapsingToolbarLayout_contentScrim = 2997;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleGravity =
        2998;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMargin =
        2999;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom =
        3000;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd =
        3001;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart =
        3002;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop =
        3003;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance =
        3004;

    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimAnimationDuration =
        3005;

    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger =
        3006;

    @StyleableRes
    public static final int CollapsingToolbarLayout_statusBarScrim =
        3007;

    @StyleableRes
    public static final int CollapsingToolbarLayout_title = 3008;

    @StyleableRes
    public static final int CollapsingToolbarLayout_titleEnabled =
        3009;

    @StyleableRes
    public static final int CollapsingToolbarLayout_toolbarId =
        3010;

    /**
     * The ColorStateListItem entries are 3013 to 3015. They resume right after the nested
     * CollapsingToolbarLayout_Layout pair at 3011 and 3012, not after
     * CollapsingToolbarLayout_toolbarId.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 3013;

    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 3014;

    @StyleableRes
    public static final int ColorStateListItem_android_color = 3015;

    @StyleableRes
    public static final int CompoundButton_android_button = 3016;

    @StyleableRes
    public static final int CompoundButton_buttonCompat = 3017;

    @StyleableRes
    public static final int CompoundButton_buttonTint = 3018;

    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 3019;

    /**
     * The ConstraintLayout_Layout run covers 3020 to 3079, which is 60 values. The two placeholder
     * entries follow at 3080 and 3081.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight =
        3020;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth =
        3021;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight =
        3022;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth =
        3023;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation =
        3024;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets =
        3025;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection =
        3026;

    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl =
        3027;

    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet =
        3028;

    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 3029;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 3030;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 3031;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 3032;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 3033;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 3034;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 3035;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 3036;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 3037;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 3038;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 3039;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 3040;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 3041;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 3042;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 3043;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 3044;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 3045;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 3046;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 3047;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 3048;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 3049;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 3050;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 3051;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 3052;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 3053;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 3054;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 3055;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 3056;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 3057;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 3058;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 3059;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 3060;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 3061;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 3062;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 3063;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 3064;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 3065;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 3066;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 3067;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 3068;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 3069;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 3070;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 3071;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 3072;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 3073;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 3074;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 3075;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 3076;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 3077;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 3078;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 3079;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 3080;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility = 3081;

    /**
     * ConstraintSet repeats most of the ConstraintLayout_Layout suffixes under different numbers,
     * from 3082 to 3161. One example is constraintCircle, which is 3037 with the Layout prefix and
     * 3120 with the Set prefix.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha = 3082;

    /**
     * ConstraintSet_android_elevation is 3083, which is separate from
     * ExtendedFloatingActionButton_elevation at 3179 and FloatingActionButton_elevation at 3189.
     */
    @StyleableRes
    public static final int ConstraintSet_android_elevation = 3083;

    @StyleableRes
    public static final int ConstraintSet_android_id = 3084;

    @StyleableRes
    public static final int ConstraintSet_android_layout_height = 3085;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom = 3086;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd = 3087;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft = 3088;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight = 3089;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart = 3090;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop = 3091;

    @StyleableRes
    public static final int ConstraintSet_android_layout_width = 3092;

    @StyleableRes
    public static final int ConstraintSet_android_maxHeight = 3093;

    @StyleableRes
    public static final int ConstraintSet_android_maxWidth = 3094;

    @StyleableRes
    public static final int ConstraintSet_android_minHeight = 3095;

    @StyleableRes
    public static final int ConstraintSet_android_minWidth = 3096;

    @StyleableRes
    public static final int ConstraintSet_android_orientation = 3097;

    @StyleableRes
    public static final int ConstraintSet_android_rotation = 3098;

    @StyleableRes
    public static final int ConstraintSet_android_rotationX = 3099;

    @StyleableRes
    public static final int ConstraintSet_android_rotationY = 3100;

    @StyleableRes
    public static final int ConstraintSet_android_scaleX = 3101;

    @StyleableRes
    public static final int ConstraintSet_android_scaleY = 3102;

    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX = 3103;

    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY = 3104;

    @StyleableRes
    public static final int ConstraintSet_android_translationX = 3105;

    @StyleableRes
    public static final int ConstraintSet_android_translationY = 3106;

    @StyleableRes
    public static final int ConstraintSet_android_translationZ = 3107;

    @StyleableRes
    public static final int ConstraintSet_android_visibility = 3108;

    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 3109;

    @StyleableRes
    public static final int ConstraintSet_barrierDirection = 3110;

    @StyleableRes
    public static final int ConstraintSet_chainUseRtl = 3111;

    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids = 3112;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 3113;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 3114;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 3115;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 3116;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 3117;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 3118;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 3119;

    /**
     * This is 3120. Its ConstraintLayout_Layout counterpart is 3037, an offset of 83 between the
     * two prefixes. Other pairs do not keep that gap, because ConstraintSet has android_* entries
     * that the Layout prefix lacks.
     */
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 3120;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 3121;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 3122;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 3123;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 3124;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 3125;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 3126;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 3127;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 3128;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 3129;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 3130;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 3131;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 3132;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 3133;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 3134;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 3135;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 3136;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 3137;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 3138;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 3139;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 3140;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 3141;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 3142;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 3143;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator = 3144;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 3145;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 3146;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias = 3147;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 3148;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight = 3149;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default = 3150;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max = 3151;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min = 3152;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent = 3153;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX = 3154;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY = 3155;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom = 3156;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd = 3157;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft = 3158;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight = 3159;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart = 3160;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 3161;

    /**
     * The CoordinatorLayout_Layout group starts at 3164. The two numbers before it, 3162 and 3163,
     * belong to the parent's own entries declared further down.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity =
        3164;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor =
        3165;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity =
        3166;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior =
        3167;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges =
        3168;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge =
        3169;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline =
        3170;

    /**
     * keylines is 3162 and statusBarBackground is 3163, which come before the
     * CoordinatorLayout_Layout group at 3164 to 3170 even though they are declared after it. The
     * parent's own entries take the lower numbers.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 3162;

    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground =
        3163;

    /**
     * The DrawerArrowToggle entries are 3171 to 3178. They follow directly after
     * CoordinatorLayout_Layout_layout_keyline at 3170.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 3171;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 3172;

    @StyleableRes
    public static final int DrawerArrowToggle_barLength =
        3173;

    @StyleableRes
    public static final int DrawerArrowToggle_color =
        3174;

    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize =
        3175;

    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars =
        3176;

    @StyleableRes
    public static final int DrawerArrowToggle_spinBars =
        3177;

    @StyleableRes
    public static final int DrawerArrowToggle_thickness =
        3178;

    /**
     * autoHide is 3184 and autoShrink is 3185, one and two past shrinkMotionSpec at 3183.
     * Declaration order puts this Behavior group first, but numerically it comes after the
     * parent's entries.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide =
        3184;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink =
        3185;

    /**
     * The ExtendedFloatingActionButton entries of its own run from 3179 to 3183, in declaration
     * order. Its Behavior group follows them at 3184.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation = 3179;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec =
        3180;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec =
        3181;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec =
        3182;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec =
        3183;

    /**
     * This is 3202, well past FloatingActionButton_elevation at 3189, even though it is declared
     * first in the FloatingActionButton group. Do not infer its value from its neighbours.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide =
        3202;

    /**
     * The FloatingActionButton entries shown here run from 3186 to 3189. They start one past
     * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink at 3185.
     */
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint =
        3186;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode =
        3187;

    @StyleableRes
    public static final int FloatingActionButton_borderWidth =
        3188;

    /**
     * This shares its suffix with ExtendedFloatingActionButton_elevation but holds 3189 rather
     * than 3179.
     */
    @StyleableRes
    public static final int FloatingActionButton_elevation =
        3189;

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
    

    
    /**
     * Styleable resources
     */
        
        /** TabLayout styleable - Attributes for TabLayout component */
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 3480;
        /**
         * The TabLayout entries run from 3480 to 3493, which is 14 values. Each is one above the
         * one before, in alphabetical order of the attribute name. The next group starts at 3494,
         * so adding an entry here without renumbering everything after it would reuse a value
         * taken by TextAppearance.
         */
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 3481;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 3482;
        @StyleableRes
        public static final int TabLayout_tabMode = 3483;
        @StyleableRes
        public static final int TabLayout_tabPadding = 3484;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 3485;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 3486;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 3487;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 3488;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 3489;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 3490;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 3491;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 3492;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 3493;
        
        /** TextAppearance styleable */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 3494;
        /**
         * TextAppearance spans 3494 to 3509, which is 16 values. Names with the android_ prefix
         * sort ahead of unprefixed ones, so android_typeface is 3505 and fontFamily is 3506.
         * TextAppearance_android_fontFamily (3494) and TextAppearance_fontFamily (3506) are
         * separate constants with different numbers, and one cannot stand in for the other.
         */
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 3495;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 3496;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 3497;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 3498;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 3499;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 3500;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 3501;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 3502;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 3503;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 3504;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 3505;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 3506;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 3507;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 3508;
        @StyleableRes
        public static final int TextAppearance_textLocale = 3509;
        
        /** TextInputLayout styleable - Attributes for TextInputLayout component */
        @StyleableRes
        public static final int TextInputLayout_android_hint = 3510;
        /**
         * TextInputLayout is the largest group, from 3510 to 3559, which is 50 values.
         * TextInputLayout_android_textColorHint is 3511 while TextAppearance_android_textColorHint
         * is 3500. The same attribute suffix gets a different number in each group, so the group
         * prefix decides which constant to use.
         */
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 3511;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 3512;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 3513;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 3514;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 3515;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 3516;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 3517;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 3518;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 3519;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 3520;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 3521;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 3522;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 3523;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 3524;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 3525;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 3526;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 3527;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 3528;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 3529;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 3530;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 3531;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 3532;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 3533;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 3534;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 3535;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 3536;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 3537;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 3538;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 3539;
        @StyleableRes
        public static final int TextInputLayout_helperText = 3540;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 3541;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 3542;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 3543;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 3544;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 3545;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 3546;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 3547;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 3548;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 3549;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 3550;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 3551;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 3552;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 3553;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 3554;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 3555;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 3556;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 3557;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 3558;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 3559;
        
        /** ThemeEnforcement styleable */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 3560;
        /**
         * ThemeEnforcement has three consecutive values, 3560 to 3562. The alphabetical order puts
         * the android_ entry first, at 3560.
         */
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 3561;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 3562;
        
        /** Toolbar styleable */
        @StyleableRes
        public static final int Toolbar_android_gravity = 3563;
        /**
         * Toolbar spans 3563 to 3592, which is 30 values. Toolbar_titleMargin (3585) and
         * Toolbar_titleMargins (3590) differ by one letter but are distinct constants. The four
         * titleMarginBottom, End, Start and Top entries sort between them.
         */
        @StyleableRes
        public static final int Toolbar_android_minHeight = 3564;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 3565;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 3566;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 3567;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 3568;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 3569;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 3570;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 3571;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 3572;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 3573;
        @StyleableRes
        public static final int Toolbar_logo = 3574;
        @StyleableRes
        public static final int Toolbar_logoDescription = 3575;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 3576;
        @StyleableRes
        public static final int Toolbar_menu = 3577;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 3578;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 3579;
        @StyleableRes
        public static final int Toolbar_popupTheme = 3580;
        @StyleableRes
        public static final int Toolbar_subtitle = 3581;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 3582;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 3583;
        @StyleableRes
        public static final int Toolbar_title = 3584;
        @StyleableRes
        public static final int Toolbar_titleMargin = 3585;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 3586;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 3587;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 3588;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 3589;
        @StyleableRes
        public static final int Toolbar_titleMargins = 3590;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 3591;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 3592;
        
        /** View styleable */
        @StyleableRes
        public static final int View_android_focusable = 3593;
        /**
         * View spans 3593 to 3597. View_android_theme (3594) and View_theme (3597) are separate
         * values, and so are View_paddingStart and View_paddingEnd.
         */
        @StyleableRes
        public static final int View_android_theme = 3594;
        @StyleableRes
        public static final int View_paddingEnd = 3595;
        @StyleableRes
        public static final int View_paddingStart = 3596;
        @StyleableRes
        public static final int View_theme = 3597;
        
        /** ViewBackgroundHelper styleable */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 3598;
        /**
         * ViewBackgroundHelper takes three values, 3598 to 3600. ViewPager2 follows with a single
         * entry at 3601.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 3599;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 3600;
        
        /** ViewPager2 styleable */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 3601;
        
        /** ViewStubCompat styleable */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 3602;
        /**
         * ViewStubCompat closes the class with 3602 to 3604. 3604 is the highest value in either
         * nested class.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 3603;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 3604;
        
    
  }

    /**
     * Style resources
     */
    public static final class style {
        
        /** AlertDialog_AppCompat style */
        @StyleRes
        public static final int AlertDialog_AppCompat = 1984;
        
        /** AlertDialog_AppCompat_Light style */
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 1985;
        
        /** Animation_AppCompat_Dialog style */
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 1986;
        
        /** Animation_AppCompat_DropDownUp style */
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 1987;
        
        /** Animation_AppCompat_Tooltip style */
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 1988;
        
        /** Animation_Design_BottomSheetDialog style */
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 1989;
        
        /** Animation_MaterialComponents_BottomSheetDialog style */
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 1990;
        
        /** Base_AlertDialog_AppCompat style */
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 1991;
        
        /** Base_AlertDialog_AppCompat_Light style */
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 1992;
        
        /** Base_Animation_AppCompat_Dialog style */
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 1993;
        
        /** Base_Animation_AppCompat_DropDownUp style */
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 1994;
        
        /** Base_Animation_AppCompat_Tooltip style */
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 1995;
        
        /** Base_CardView style */
        @StyleRes
        public static final int Base_CardView = 1996;
        
        /** Base_DialogWindowTitleBackground_AppCompat style */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1997;
        
        /** Base_DialogWindowTitle_AppCompat style */
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 1998;
        
        /** Base_MaterialAlertDialog_MaterialComponents_Title_Icon style */
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 1999;
        
        /** Base_MaterialAlertDialog_MaterialComponents_Title_Panel style */
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2000;
        
        /** Base_MaterialAlertDialog_MaterialComponents_Title_Text style */
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2001;
        
        /** Base_TextAppearance_AppCompat style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 2002;
        
        /** Base_TextAppearance_AppCompat_Body1 style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 2003;
        
        /** Base_TextAppearance_AppCompat_Body2 style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 2004;
        
        /** Base_TextAppearance_AppCompat_Button style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 2005;
        
        /** Base_TextAppearance_AppCompat_Caption style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 2006;
        
        /** Base_TextAppearance_AppCompat_Display1 style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 2007;
        
        /** Base_TextAppearance_AppCompat_Display2 style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 2008;
        
        /** Base_TextAppearance_AppCompat_Display3 style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 2009;
        
        /** Base_TextAppearance_AppCompat_Display4 style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 2010;
        
        /** Base_TextAppearance_AppCompat_Headline style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 2011;
        
        /** Base_TextAppearance_AppCompat_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 2012;
        
        /** Base_TextAppearance_AppCompat_Large style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 2013;
        
        /** Base_TextAppearance_AppCompat_Large_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2014;
        
        /** Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2015;
        
        /** Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2016;
        
        /** Base_TextAppearance_AppCompat_Medium style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 2017;
        
        /** Base_TextAppearance_AppCompat_Medium_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2018;
        
        /** Base_TextAppearance_AppCompat_Menu style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 2019;
        
        /** Base_TextAppearance_AppCompat_SearchResult style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2020;
        
        /** Base_TextAppearance_AppCompat_SearchResult_Subtitle style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2021;
        
        /** Base_TextAppearance_AppCompat_SearchResult_Title style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2022;
        
        /** Base_TextAppearance_AppCompat_Small style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 2023;
        
        /** Base_TextAppearance_AppCompat_Small_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2024;
        
        /** Base_TextAppearance_AppCompat_Subhead style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 2025;
        
        /** Base_TextAppearance_AppCompat_Subhead_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2026;
        
        /** Base_TextAppearance_AppCompat_Title style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 2027;
        
        /** Base_TextAppearance_AppCompat_Title_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2028;
        
        /** Base_TextAppearance_AppCompat_Tooltip style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2029;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Menu style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2030;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2031;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2032;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Title style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2033;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2034;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2035;
        
        /** Base_TextAppearance_AppCompat_Widget_ActionMode_Title style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2036;
        
        /** Base_TextAppearance_AppCompat_Widget_Button style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2037;
        
        /** Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2038;
        
        /** Base_TextAppearance_AppCompat_Widget_Button_Colored style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2039;
        
        /** Base_TextAppearance_AppCompat_Widget_Button_Inverse style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2040;
        
        /** Base_TextAppearance_AppCompat_Widget_DropDownItem style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2041;
        
        /** Base_TextAppearance_AppCompat_Widget_PopupMenu_Header style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2042;
        
        /** Base_TextAppearance_AppCompat_Widget_PopupMenu_Large style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2043;
        
        /** Base_TextAppearance_AppCompat_Widget_PopupMenu_Small style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2044;
        
        /** Base_TextAppearance_AppCompat_Widget_Switch style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2045;
        
        /** Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem style */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2046;
        
        /** Base_TextAppearance_MaterialComponents_Badge style */
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2047;
        
        /** Base_TextAppearance_MaterialComponents_Button style */
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 2048;
        
        /** Base_TextAppearance_MaterialComponents_Headline6 style */
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2049;
        
        /** Base_TextAppearance_MaterialComponents_Subtitle2 style */
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2050;
        
        /** Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item style */
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2051;
        
        /** Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle style */
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2052;
        
        /** Base_TextAppearance_Widget_AppCompat_Toolbar_Title style */
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2053;
        
        /** Base_ThemeOverlay_AppCompat style */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 2054;
        
        /** Base_ThemeOverlay_AppCompat_ActionBar style */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2055;
        
        /** Base_ThemeOverlay_AppCompat_Dark style */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2056;
        
        /** Base_ThemeOverlay_AppCompat_Dark_ActionBar style */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2057;
        
        /** Base_ThemeOverlay_AppCompat_Dialog style */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2058;
        
        /** Base_ThemeOverlay_AppCompat_Dialog_Alert style */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2059;
        
        /** Base_ThemeOverlay_AppCompat_Light style */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 2060;
        
        /** Base_ThemeOverlay_MaterialComponents_Dialog style */
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2061;
        
        /** Base_ThemeOverlay_MaterialComponents_Dialog_Alert style */
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2062;
        
        /** Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog style */
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2063;
        
        /** Base_Theme_AppCompat style */
        @StyleRes
        public static final int Base_Theme_AppCompat = 2064;
        
        /** Base_Theme_AppCompat_CompactMenu style */
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 2065;
        
        /** Base_Theme_AppCompat_Dialog style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 2066;
        
        /** Base_Theme_AppCompat_DialogWhenLarge style */
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2067;
        
        /** Base_Theme_AppCompat_Dialog_Alert style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2068;
        
        /** Base_Theme_AppCompat_Dialog_FixedSize style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2069;
        
        /** Base_Theme_AppCompat_Dialog_MinWidth style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2070;
        
        /** Base_Theme_AppCompat_Light style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 2071;
        
        /** Base_Theme_AppCompat_Light_DarkActionBar style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2072;
        
        /** Base_Theme_AppCompat_Light_Dialog style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 2073;
        
        /** Base_Theme_AppCompat_Light_DialogWhenLarge style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2074;
        
        /** Base_Theme_AppCompat_Light_Dialog_Alert style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2075;
        
        /** Base_Theme_AppCompat_Light_Dialog_FixedSize style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2076;
        
        /** Base_Theme_AppCompat_Light_Dialog_MinWidth style */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2077;
        
        /** Base_Theme_MaterialComponents style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 2078;
        
        /** Base_Theme_MaterialComponents_Bridge style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 2079;
        
        /** Base_Theme_MaterialComponents_CompactMenu style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2080;
        
        /** Base_Theme_MaterialComponents_Dialog style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 2081;
        
        /** Base_Theme_MaterialComponents_DialogWhenLarge style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2082;
        
        /** Base_Theme_MaterialComponents_Dialog_Alert style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2083;
        
        /** Base_Theme_MaterialComponents_Dialog_Bridge style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2084;
        
        /** Base_Theme_MaterialComponents_Dialog_FixedSize style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2085;
        
        /** Base_Theme_MaterialComponents_Dialog_MinWidth style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2086;
        
        /** Base_Theme_MaterialComponents_Light style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 2087;
        
        /** Base_Theme_MaterialComponents_Light_Bridge style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2088;
        
        /** Base_Theme_MaterialComponents_Light_DarkActionBar style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2089;
        
        /** Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2090;
        
        /** Base_Theme_MaterialComponents_Light_Dialog style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2091;
        
        /** Base_Theme_MaterialComponents_Light_DialogWhenLarge style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2092;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_Alert style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2093;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_Bridge style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2094;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_FixedSize style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2095;
        
        /** Base_Theme_MaterialComponents_Light_Dialog_MinWidth style */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2096;
        
        /** Base_V14_ThemeOverlay_MaterialComponents_Dialog style */
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2097;
        
        /** Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert style */
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2098;
        
        /** Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog style */
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2099;
        
        /** Base_V14_Theme_MaterialComponents style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 2100;
        
        /** Base_V14_Theme_MaterialComponents_Bridge style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2101;
        
        /** Base_V14_Theme_MaterialComponents_Dialog style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2102;
        
        /** Base_V14_Theme_MaterialComponents_Dialog_Bridge style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2103;
        
        /** Base_V14_Theme_MaterialComponents_Light style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 2104;
        
        /** Base_V14_Theme_MaterialComponents_Light_Bridge style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2105;
        
        /** Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2106;
        
        /** Base_V14_Theme_MaterialComponents_Light_Dialog style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2107;
        
        /** Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge style */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2108;
        
        /** Base_V21_ThemeOverlay_AppCompat_Dialog style */
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2109;
        
        /** Base_V21_Theme_AppCompat style */
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 2110;
        
        /** Base_V21_Theme_AppCompat_Dialog style */
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 2111;
        
        /** Base_V21_Theme_AppCompat_Light style */
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 2112;
        
        /** Base_V21_Theme_AppCompat_Light_Dialog style */
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2113;
        
        /** Base_V22_Theme_AppCompat style */
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 2114;
        
        /** Base_V22_Theme_AppCompat_Light style */
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 2115;
        
        /** Base_V23_Theme_AppCompat style */
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 2116;
        

    /**
     * Identifiers for style resources only. Names are listed in ascending character-code order,
     * not case-insensitive order: "CommonProgressDialog" comes before "Common_Dialog" because 'P'
     * sorts below '_', and "TestThemeWithLineHeightDisabled" comes before
     * "Test_ShapeAppearanceOverlay..." for the same reason. Values rise by exactly one per field
     * in that same order, so the sorted list and the numbering line up.
     */
        /**
         * First value of the run. The block covers 2117 through 2357 with no gaps or repeats,
         * which gives 2357 - 2117 + 1 = 241 fields. Two fields sharing a number would make them
         * indistinguishable to any code that compares or switches on these ints, so a new entry
         * needs a number outside that run or a full renumbering.
         */
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 2117;

        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 2118;

        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 2119;

        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2120;

        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 2121;

        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 2122;

        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2123;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 2124;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 2125;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 2126;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2127;

        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2128;

        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 2129;

        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2130;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 2131;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2133;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2134;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2135;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 2136;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2137;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2138;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 2139;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2140;

        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2141;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 2142;

        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 2143;

        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2144;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 2145;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2146;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2147;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 2148;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 2149;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2150;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2151;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2152;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2153;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2154;

        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2155;

        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 2156;

        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 2157;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2158;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2159;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2160;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2161;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2162;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2163;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2164;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2165;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 2166;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2167;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 2168;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2169;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 2170;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 2171;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2172;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 2173;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 2174;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2175;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 2176;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2177;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2178;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 2179;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2180;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 2181;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2182;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 2183;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2184;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 2185;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2186;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 2187;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2188;

        @StyleRes
        public static final int Base_Widget_Design_TabLayout = 2189;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2190;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 2191;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 2192;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 2193;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2194;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2195;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2196;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 2197;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 2198;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 2199;

        /**
         * The numbering continues straight from the Base_ group (2199) into the next name (2200).
         * Groups get no separate ranges, so the value alone does not tell which prefix a style
         * belongs to.
         */
        @StyleRes
        public static final int BottomDialogWindowAnim = 2200;

        @StyleRes
        public static final int CardView = 2201;

        @StyleRes
        public static final int CardView_Dark = 2202;

        @StyleRes
        public static final int CardView_Light = 2203;

        @StyleRes
        public static final int CommonProgressDialog = 2204;

        @StyleRes
        public static final int Common_Dialog = 2205;

        @StyleRes
        public static final int ObvaDex_Layout = 2206;

        @StyleRes
        public static final int ObvaDex_Layout_Match_Wrap = 2207;

        @StyleRes
        public static final int ObvaDex_Layout_Wrap = 2208;

        @StyleRes
        public static final int ObvaDex_Layout_Wrap_Match = 2209;

        @StyleRes
        public static final int EmptyTheme = 2210;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 2211;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2212;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2213;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2214;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2215;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2216;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2217;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2218;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2219;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2220;

        @StyleRes
        public static final int Platform_AppCompat = 2221;

        @StyleRes
        public static final int Platform_AppCompat_Light = 2222;

        @StyleRes
        public static final int Platform_MaterialComponents = 2223;

        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 2224;

        @StyleRes
        public static final int Platform_MaterialComponents_Light = 2225;

        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 2226;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 2227;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2228;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2229;

        @StyleRes
        public static final int Platform_V21_AppCompat = 2230;

        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 2231;

        @StyleRes
        public static final int Platform_V25_AppCompat = 2232;

        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 2233;

        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 2234;

        @StyleRes
        public static final int RenRenProgressbar1 = 2235;

        @StyleRes
        public static final int RenRenProgressbar2 = 2236;

        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2237;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2238;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2239;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2240;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2241;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2242;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2243;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2244;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2245;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2246;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2247;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2248;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2249;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2250;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2251;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2252;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2253;

        /**
         * "ShapeAppearanceOverlay" sorts before "ShapeAppearance_MaterialComponents" at 463
         * because 'O' is below '_'. Any hand edit that re-sorts these lines must keep each name
         * paired with its own number rather than renumbering by position.
         */
        @StyleRes
        public static final int ShapeAppearanceOverlay = 2254;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2255;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 2256;

        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 2257;

        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2258;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2259;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2260;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2261;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2262;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2263;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2264;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2265;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2266;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 2267;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2268;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 2269;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2270;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2271;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2272;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 2273;

        @StyleRes
        public static final int TestStyleWithLineHeight = 2274;

        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 2275;

        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 2276;

        @StyleRes
        public static final int TestStyleWithoutLineHeight = 2277;

        @StyleRes
        public static final int TestThemeWithLineHeight = 2278;

        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 2279;

        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2280;

        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2281;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2282;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2283;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2284;

        @StyleRes
        public static final int TextAppearance_AppCompat = 2285;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 2286;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 2287;

        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 2288;

        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 2289;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 2290;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 2291;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 2292;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 2293;

        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 2294;

        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 2295;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 2296;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 2297;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2298;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2299;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2300;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2301;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 2302;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2303;

        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 2304;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2305;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2306;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 2307;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 2308;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 2309;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2310;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 2311;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 2312;

        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 2313;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2314;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2315;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2316;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2317;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2318;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2319;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2320;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2321;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2322;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 2323;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2324;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2325;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2326;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2327;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2328;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2329;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2330;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 2331;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2332;

        @StyleRes
        public static final int TextAppearance_Compat_Notification = 2333;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 2334;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 2335;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 2336;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 2337;

        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2338;

        @StyleRes
        public static final int TextAppearance_Design_Counter = 2339;

        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 2340;

        @StyleRes
        public static final int TextAppearance_Design_Error = 2341;

        @StyleRes
        public static final int TextAppearance_Design_HelperText = 2342;

        @StyleRes
        public static final int TextAppearance_Design_Hint = 2343;

        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 2344;

        @StyleRes
        public static final int TextAppearance_Design_Tab = 2345;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Badge = 2346;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body1 = 2347;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body2 = 2348;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Button = 2349;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Caption = 2350;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Chip = 2351;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline1 = 2352;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline2 = 2353;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline3 = 2354;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline4 = 2355;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline5 = 2356;

        /**
         * Last value in the block (2357). A caller that assumes a contiguous range of style
         * identifiers stops here, and a field appended after it would be 2358 to keep the run
         * unbroken.
         */
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline6 = 2357;
    

    /**
     * Because these are constants rather than plain static fields, the values can be used as
     * annotation arguments and as case labels in a switch statement. If two fields shared a value,
     * such a switch would fail to compile with a duplicate label. All 237 values here are distinct
     * and run without gaps from 2358 to 2594.
     */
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
    

  /**
   * Style constants run from 2595 to 2663, which gives 2663 - 2595 + 1 = 69 entries. Names use
   * underscores where dotted style names would have dots, because a Java identifier cannot contain
   * '.'.
   */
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

	/**
	 * Drawable constants run from 1277 to 1435 in steps of one, in alphabetical order of name,
	 * with no gaps. A new entry would shift every later number if that order is kept. Any caller
	 * built against the old numbers would then point at the wrong name without any error.
	 */
	public static final class drawable {

		@DrawableRes
		public static final int abc_ab_share_pack_mtrl_alpha = 1277;
		@DrawableRes
		public static final int abc_action_bar_item_background_material = 1278;
		@DrawableRes
		public static final int abc_btn_borderless_material = 1279;
		@DrawableRes
		public static final int abc_btn_check_material = 1280;
		@DrawableRes
		public static final int abc_btn_check_material_anim = 1281;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_000 = 1282;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_015 = 1283;
		@DrawableRes
		public static final int abc_btn_colored_material = 1284;
		@DrawableRes
		public static final int abc_btn_default_mtrl_shape = 1285;
		@DrawableRes
		public static final int abc_btn_radio_material = 1286;
		@DrawableRes
		public static final int abc_btn_radio_material_anim = 1287;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_000 = 1288;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_015 = 1289;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1290;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1291;
		@DrawableRes
		public static final int abc_cab_background_internal_bg = 1292;
		@DrawableRes
		public static final int abc_cab_background_top_material = 1293;
		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha = 1294;
		@DrawableRes
		public static final int abc_control_background_material = 1295;
		@DrawableRes
		public static final int abc_dialog_material_background = 1296;
		@DrawableRes
		public static final int abc_edit_text_material = 1297;
		@DrawableRes
		public static final int abc_ic_ab_back_material = 1298;
		@DrawableRes
		public static final int abc_ic_arrow_drop_right_black_24dp = 1299;
		@DrawableRes
		public static final int abc_ic_clear_material = 1300;
		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1301;
		@DrawableRes
		public static final int abc_ic_go_search_api_material = 1302;
		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1303;
		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha = 1304;
		@DrawableRes
		public static final int abc_ic_menu_overflow_material = 1305;
		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1306;
		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1307;
		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha = 1308;
		@DrawableRes
		public static final int abc_ic_search_api_material = 1309;
		@DrawableRes
		public static final int abc_ic_star_black_16dp = 1310;
		@DrawableRes
		public static final int abc_ic_star_black_36dp = 1311;
		@DrawableRes
		public static final int abc_ic_star_black_48dp = 1312;
		@DrawableRes
		public static final int abc_ic_star_half_black_16dp = 1313;
		@DrawableRes
		public static final int abc_ic_star_half_black_36dp = 1314;
		@DrawableRes
		public static final int abc_ic_star_half_black_48dp = 1315;
		@DrawableRes
		public static final int abc_ic_voice_search_api_material = 1316;
		@DrawableRes
		public static final int abc_item_background_holo_dark = 1317;
		@DrawableRes
		public static final int abc_item_background_holo_light = 1318;
		@DrawableRes
		public static final int abc_list_divider_material = 1319;
		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha = 1320;
		@DrawableRes
		public static final int abc_list_focused_holo = 1321;
		@DrawableRes
		public static final int abc_list_longpressed_holo = 1322;
		@DrawableRes
		public static final int abc_list_pressed_holo_dark = 1323;
		@DrawableRes
		public static final int abc_list_pressed_holo_light = 1324;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark = 1325;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light = 1326;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark = 1327;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light = 1328;
		@DrawableRes
		public static final int abc_list_selector_holo_dark = 1329;
		@DrawableRes
		public static final int abc_list_selector_holo_light = 1330;
		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1331;
		@DrawableRes
		public static final int abc_popup_background_mtrl_mult = 1332;
		@DrawableRes
		public static final int abc_ratingbar_indicator_material = 1333;
		@DrawableRes
		public static final int abc_ratingbar_material = 1334;
		@DrawableRes
		public static final int abc_ratingbar_small_material = 1335;
		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha = 1336;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1337;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1338;
		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha = 1339;
		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha = 1340;
		@DrawableRes
		public static final int abc_seekbar_thumb_material = 1341;
		@DrawableRes
		public static final int abc_seekbar_tick_mark_material = 1342;
		@DrawableRes
		public static final int abc_seekbar_track_material = 1343;
		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha = 1344;
		@DrawableRes
		public static final int abc_spinner_textfield_background_material = 1345;
		@DrawableRes
		public static final int abc_switch_thumb_material = 1346;
		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha = 1347;
		@DrawableRes
		public static final int abc_tab_indicator_material = 1348;
		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha = 1349;
		@DrawableRes
		public static final int abc_text_cursor_material = 1350;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_dark = 1351;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_light = 1352;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_dark = 1353;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_light = 1354;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_dark = 1355;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_light = 1356;
		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha = 1357;
		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha = 1358;
		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha = 1359;
		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha = 1360;
		@DrawableRes
		public static final int abc_textfield_search_material = 1361;
		@DrawableRes
		public static final int abc_vector_test = 1362;
		/**
		 * The abc_-prefixed entries end here. From this point the names follow the same
		 * alphabetical numbering with no break.
		 */
		@DrawableRes
		public static final int anim_jvhua_loading = 1363;
		@DrawableRes
		public static final int avd_hide_password = 1364;
		@DrawableRes
		public static final int avd_show_password = 1365;
		@DrawableRes
		public static final int bg_customer_toast = 1366;
		@DrawableRes
		public static final int bg_popu_ios_single_choose = 1367;
		@DrawableRes
		public static final int brvah_sample_footer_loading = 1368;
		@DrawableRes
		public static final int brvah_sample_footer_loading_progress = 1369;
		@DrawableRes
		public static final int btn_checkbox_checked_mtrl = 1370;
		@DrawableRes
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1371;
		@DrawableRes
		public static final int btn_checkbox_unchecked_mtrl = 1372;
		@DrawableRes
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1373;
		@DrawableRes
		public static final int btn_radio_off_mtrl = 1374;
		@DrawableRes
		public static final int btn_radio_off_to_on_mtrl_animation = 1375;
		@DrawableRes
		public static final int btn_radio_on_mtrl = 1376;
		@DrawableRes
		public static final int btn_radio_on_to_off_mtrl_animation = 1377;
		@DrawableRes
		public static final int common_ic_wu_content = 1378;
		@DrawableRes
		public static final int common_ic_wuwangluo = 1379;
		@DrawableRes
		public static final int design_bottom_navigation_item_background = 1380;
		@DrawableRes
		public static final int design_fab_background = 1381;
		@DrawableRes
		public static final int design_ic_visibility = 1382;
		@DrawableRes
		public static final int design_ic_visibility_off = 1383;
		@DrawableRes
		public static final int design_password_eye = 1384;
		@DrawableRes
		public static final int design_snackbar_background = 1385;
		@DrawableRes
		public static final int ic_calendar_black_24dp = 1386;
		@DrawableRes
		public static final int ic_clear_black_24dp = 1387;
		@DrawableRes
		public static final int ic_edit_black_24dp = 1388;
		@DrawableRes
		public static final int ic_keyboard_arrow_left_black_24dp = 1389;
		@DrawableRes
		public static final int ic_keyboard_arrow_right_black_24dp = 1390;
		@DrawableRes
		public static final int ic_menu_arrow_down_black_24dp = 1391;
		@DrawableRes
		public static final int ic_menu_arrow_up_black_24dp = 1392;
		@DrawableRes
		public static final int ic_mtrl_checked_circle = 1393;
		@DrawableRes
		public static final int ic_mtrl_chip_checked_black = 1394;
		@DrawableRes
		public static final int ic_mtrl_chip_checked_circle = 1395;
		@DrawableRes
		public static final int ic_mtrl_chip_close_circle = 1396;
		@DrawableRes
		public static final int icon_renrenwang_progressbar = 1397;
		@DrawableRes
		public static final int icon_toast_success = 1398;
		@DrawableRes
		public static final int loading_juhua = 1399;
		@DrawableRes
		public static final int mtrl_dialog_background = 1400;
		@DrawableRes
		public static final int mtrl_dropdown_arrow = 1401;
		@DrawableRes
		public static final int mtrl_ic_arrow_drop_down = 1402;
		@DrawableRes
		public static final int mtrl_ic_arrow_drop_up = 1403;
		@DrawableRes
		public static final int mtrl_ic_cancel = 1404;
		@DrawableRes
		public static final int mtrl_ic_error = 1405;
		@DrawableRes
		public static final int mtrl_popupmenu_background = 1406;
		@DrawableRes
		public static final int mtrl_popupmenu_background_dark = 1407;
		@DrawableRes
		public static final int mtrl_tabs_default_indicator = 1408;
		@DrawableRes
		public static final int navigation_empty_icon = 1409;
		@DrawableRes
		public static final int notification_action_background = 1410;
		@DrawableRes
		public static final int notification_bg = 1411;
		@DrawableRes
		public static final int notification_bg_low = 1412;
		@DrawableRes
		public static final int notification_bg_low_normal = 1413;
		@DrawableRes
		public static final int notification_bg_low_pressed = 1414;
		@DrawableRes
		public static final int notification_bg_normal = 1415;
		@DrawableRes
		public static final int notification_bg_normal_pressed = 1416;
		@DrawableRes
		public static final int notification_icon_background = 1417;
		@DrawableRes
		public static final int notification_template_icon_bg = 1418;
		@DrawableRes
		public static final int notification_template_icon_low_bg = 1419;
		@DrawableRes
		public static final int notification_tile_bg = 1420;
		@DrawableRes
		public static final int notify_panel_notification_icon_bg = 1421;
		@DrawableRes
		public static final int permission_audio = 1422;
		@DrawableRes
		public static final int permission_camera = 1423;
		@DrawableRes
		public static final int permission_device = 1424;
		@DrawableRes
		public static final int permission_location = 1425;
		@DrawableRes
		public static final int permission_storage = 1426;
		@DrawableRes
		public static final int renrenwang_bg_common_refresh = 1427;
		@DrawableRes
		public static final int renrenwang_progress_bar_anim = 1428;
		@DrawableRes
		public static final int shaoe_dialog_ios_choose_bg = 1429;
		@DrawableRes
		public static final int shape_7_ffd13d = 1430;
		@DrawableRes
		public static final int shape_9_ffffff = 1431;
		@DrawableRes
		public static final int shape_stoke_7_999999 = 1432;
		@DrawableRes
		public static final int test_custom_background = 1433;
		@DrawableRes
		public static final int tooltip_frame_dark = 1434;
		/**
		 * 1435 is the last drawable number. It stays well clear of the dimen range, 946 to 1095,
		 * so no number belongs to both classes.
		 */
		@DrawableRes
		public static final int tooltip_frame_light = 1435;
	}

	/**
	 * Dimen constants fill 946 to 1095, one number per name. Numbers are given in alphabetical
	 * order of name, but the fields are not all declared in that order. The two
	 * compat_notification_large_icon entries come first in the source even though their numbers
	 * fall in the middle.
	 */
	public static final class dimen {
		/**
		 * Declared first, but numbered 1034 and 1035. Those numbers belong between
		 * compat_control_corner_material at 1033 and def_height at 1036. Moving this field in the
		 * source has no effect on its value. Only the literal decides it.
		 */
		@DimenRes
		public static final int compat_notification_large_icon_max_height = 1034;

		@DimenRes
		public static final int compat_notification_large_icon_max_width = 1035;

		/**
		 * The sequence really starts here at 946 and rises by one for each field down to
		 * compat_control_corner_material.
		 */
		@DimenRes
		public static final int abc_action_bar_content_inset_material = 946;

		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 947;

		@DimenRes
		public static final int abc_action_bar_default_height_material = 948;

		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 949;

		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 950;

		@DimenRes
		public static final int abc_action_bar_elevation_material = 951;

		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 952;

		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 953;

		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 954;

		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 955;

		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 956;

		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 957;

		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 958;

		@DimenRes
		public static final int abc_action_button_min_height_material = 959;

		@DimenRes
		public static final int abc_action_button_min_width_material = 960;

		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 961;

		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 962;

		@DimenRes
		public static final int abc_alert_dialog_button_dimen = 963;

		@DimenRes
		public static final int abc_button_inset_horizontal_material = 964;

		@DimenRes
		public static final int abc_button_inset_vertical_material = 965;

		@DimenRes
		public static final int abc_button_padding_horizontal_material = 966;

		@DimenRes
		public static final int abc_button_padding_vertical_material = 967;

		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 968;

		@DimenRes
		public static final int abc_config_prefDialogWidth = 969;

		@DimenRes
		public static final int abc_control_corner_material = 970;

		@DimenRes
		public static final int abc_control_inset_material = 971;

		@DimenRes
		public static final int abc_control_padding_material = 972;

		@DimenRes
		public static final int abc_dialog_corner_radius_material = 973;

		@DimenRes
		public static final int abc_dialog_fixed_height_major = 974;

		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 975;

		@DimenRes
		public static final int abc_dialog_fixed_width_major = 976;

		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 977;

		@DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 978;

		@DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 979;

		@DimenRes
		public static final int abc_dialog_min_width_major = 980;

		@DimenRes
		public static final int abc_dialog_min_width_minor = 981;

		@DimenRes
		public static final int abc_dialog_padding_material = 982;

		@DimenRes
		public static final int abc_dialog_padding_top_material = 983;

		@DimenRes
		public static final int abc_dialog_title_divider_material = 984;

		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 985;

		@DimenRes
		public static final int abc_disabled_alpha_material_light = 986;

		@DimenRes
		public static final int abc_dropdownitem_icon_width = 987;

		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 988;

		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 989;

		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 990;

		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 991;

		@DimenRes
		public static final int abc_edit_text_inset_top_material = 992;

		@DimenRes
		public static final int abc_floating_window_z = 993;

		@DimenRes
		public static final int abc_list_item_height_large_material = 994;

		@DimenRes
		public static final int abc_list_item_height_material = 995;

		@DimenRes
		public static final int abc_list_item_height_small_material = 996;

		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 997;

		@DimenRes
		public static final int abc_panel_menu_list_width = 998;

		@DimenRes
		public static final int abc_progress_bar_height_material = 999;

		@DimenRes
		public static final int abc_search_view_preferred_height = 1000;

		@DimenRes
		public static final int abc_search_view_preferred_width = 1001;

		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 1002;

		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 1003;

		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 1004;

		@DimenRes
		public static final int abc_switch_padding = 1005;

		@DimenRes
		public static final int abc_text_size_body_1_material = 1006;

		@DimenRes
		public static final int abc_text_size_body_2_material = 1007;

		@DimenRes
		public static final int abc_text_size_button_material = 1008;

		@DimenRes
		public static final int abc_text_size_caption_material = 1009;

		@DimenRes
		public static final int abc_text_size_display_1_material = 1010;

		@DimenRes
		public static final int abc_text_size_display_2_material = 1011;

		@DimenRes
		public static final int abc_text_size_display_3_material = 1012;

		@DimenRes
		public static final int abc_text_size_display_4_material = 1013;

		@DimenRes
		public static final int abc_text_size_headline_material = 1014;

		@DimenRes
		public static final int abc_text_size_large_material = 1015;

		@DimenRes
		public static final int abc_text_size_medium_material = 1016;

		@DimenRes
		public static final int abc_text_size_menu_header_material = 1017;

		@DimenRes
		public static final int abc_text_size_menu_material = 1018;

		@DimenRes
		public static final int abc_text_size_small_material = 1019;

		@DimenRes
		public static final int abc_text_size_subhead_material = 1020;

		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 1021;

		@DimenRes
		public static final int abc_text_size_title_material = 1022;

		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 1023;

		@DimenRes
		public static final int action_bar_size = 1024;

		@DimenRes
		public static final int appcompat_dialog_background_inset = 1025;

		@DimenRes
		public static final int cardview_compat_inset_shadow = 1026;

		@DimenRes
		public static final int cardview_default_elevation = 1027;

		@DimenRes
		public static final int cardview_default_radius = 1028;

		@DimenRes
		public static final int compat_button_inset_horizontal_material = 1029;

		@DimenRes
		public static final int compat_button_inset_vertical_material = 1030;

		@DimenRes
		public static final int compat_button_padding_horizontal_material = 1031;

		@DimenRes
		public static final int compat_button_padding_vertical_material = 1032;

		/**
		 * After 1033 the next field below is 1036. The missing 1034 and 1035 are the two
		 * compat_notification entries declared at the top. They are not free numbers, and a new
		 * field must not reuse them. Two equal constants used as case labels in one switch would
		 * not compile. Used elsewhere, they would make two names stand for the same resource.
		 */
		@DimenRes
		public static final int compat_control_corner_material = 1033;

		/**
		 * Numbering resumes at 1036 and continues without gaps to 1095.
		 */
		@DimenRes
		public static final int def_height = 1036;

		@DimenRes
		public static final int default_dimension = 1037;

		@DimenRes
		public static final int design_appbar_elevation = 1038;

		@DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 1039;

		@DimenRes
		public static final int design_bottom_navigation_active_item_min_width = 1040;

		@DimenRes
		public static final int design_bottom_navigation_active_text_size = 1041;

		@DimenRes
		public static final int design_bottom_navigation_elevation = 1042;

		@DimenRes
		public static final int design_bottom_navigation_height = 1043;

		@DimenRes
		public static final int design_bottom_navigation_icon_size = 1044;

		@DimenRes
		public static final int design_bottom_navigation_item_max_width = 1045;

		@DimenRes
		public static final int design_bottom_navigation_item_min_width = 1046;

		@DimenRes
		public static final int design_bottom_navigation_margin = 1047;

		@DimenRes
		public static final int design_bottom_navigation_shadow_height = 1048;

		@DimenRes
		public static final int design_bottom_navigation_text_size = 1049;

		@DimenRes
		public static final int design_bottom_sheet_elevation = 1050;

		@DimenRes
		public static final int design_bottom_sheet_modal_elevation = 1051;

		@DimenRes
		public static final int design_bottom_sheet_peek_height_min = 1052;

		@DimenRes
		public static final int design_fab_border_width = 1053;

		@DimenRes
		public static final int design_fab_elevation = 1054;

		@DimenRes
		public static final int design_fab_image_size = 1055;

		@DimenRes
		public static final int design_fab_size_mini = 1056;

		@DimenRes
		public static final int design_fab_size_normal = 1057;

		@DimenRes
		public static final int design_fab_translation_z_hovered_focused = 1058;

		@DimenRes
		public static final int design_fab_translation_z_pressed = 1059;

		@DimenRes
		public static final int design_navigation_elevation = 1060;

		@DimenRes
		public static final int design_navigation_icon_padding = 1061;

		@DimenRes
		public static final int design_navigation_icon_size = 1062;

		@DimenRes
		public static final int design_navigation_item_horizontal_padding = 1063;

		@DimenRes
		public static final int design_navigation_item_icon_padding = 1064;

		@DimenRes
		public static final int design_navigation_max_width = 1065;

		@DimenRes
		public static final int design_navigation_padding_bottom = 1066;

		@DimenRes
		public static final int design_navigation_separator_vertical_padding = 1067;

		@DimenRes
		public static final int design_snackbar_action_inline_max_width = 1068;

		@DimenRes
		public static final int design_snackbar_action_text_color_alpha = 1069;

		@DimenRes
		public static final int design_snackbar_background_corner_radius = 1070;

		@DimenRes
		public static final int design_snackbar_elevation = 1071;

		@DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 1072;

		@DimenRes
		public static final int design_snackbar_max_width = 1073;

		@DimenRes
		public static final int design_snackbar_min_width = 1074;

		@DimenRes
		public static final int design_snackbar_padding_horizontal = 1075;

		@DimenRes
		public static final int design_snackbar_padding_vertical = 1076;

		@DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 1077;

		@DimenRes
		public static final int design_snackbar_text_size = 1078;

		@DimenRes
		public static final int design_tab_max_width = 1079;

		@DimenRes
		public static final int design_tab_scrollable_min_width = 1080;

		@DimenRes
		public static final int design_tab_text_size = 1081;

		@DimenRes
		public static final int design_tab_text_size_2line = 1082;

		@DimenRes
		public static final int design_textinput_caption_translate_y = 1083;

		@DimenRes
		public static final int disabled_alpha_material_dark = 1084;

		@DimenRes
		public static final int disabled_alpha_material_light = 1085;

		/**
		 * These names are used as they stand. Their number comes from alphabetical position, like
		 * every other entry, and not from anything in the name.
		 */
		@DimenRes
		public static final int dp_10 = 1086;

		@DimenRes
		public static final int dp_4 = 1087;

		@DimenRes
		public static final int dp_40 = 1088;

		@DimenRes
		public static final int fastscroll_default_thickness = 1089;

		@DimenRes
		public static final int fastscroll_margin = 1090;

		@DimenRes
		public static final int fastscroll_minimum_range = 1091;

		@DimenRes
		public static final int highlight_alpha_material_colored = 1092;

		@DimenRes
		public static final int highlight_alpha_material_dark = 1093;

		@DimenRes
		public static final int highlight_alpha_material_light = 1094;

		/**
		 * 1095 is the last dimen number. It sits below the first drawable number, 1277. Any
		 * numbers added to either class have to keep the two ranges from meeting.
		 */
		@DimenRes
		public static final int hint_alpha_material_dark = 1095;

    /**
     * Because the fields are compile-time constants, they may appear where Java requires a
     * constant expression, such as annotation attribute values and switch case labels. Values run
     * from 1096 to 1276 with no gap or repeat, one per field, 181 fields in all, assigned in
     * alphabetical order of the field names. Keep them distinct: two names sharing a number could
     * not be told apart by code that switches on or looks up by that number. Under this ordering,
     * adding a name in the middle of the alphabet would shift every later value by one.
     */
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

    /**
     * Attribute ids, one per name. They run consecutively from 133 up to 491 with no gaps or
     * repeats, which makes 359 entries (491 - 133 + 1). Any switch over these values depends on
     * them staying distinct. Two fields with the same value used as case labels in one switch
     * would fail to compile.
     */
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
    

  /**
   * Attribute constants. The values run from 492 to 708 in steps of one, in the same order as the
   * names sorted alphabetically, so no two fields here share a value.
   */
    @AttrRes
    public static final int materialCalendarHeaderLayout=492;
    @AttrRes
    public static final int materialCalendarHeaderSelection=493;
    @AttrRes
    public static final int materialCalendarHeaderTitle=494;
    @AttrRes
    public static final int materialCalendarHeaderToggleButton=495;
    @AttrRes
    public static final int materialCalendarStyle=496;
    @AttrRes
    public static final int materialCalendarTheme=497;
    @AttrRes
    public static final int materialCardViewStyle=498;
    @AttrRes
    public static final int materialThemeOverlay=499;
    @AttrRes
    public static final int maxActionInlineWidth=500;
    @AttrRes
    public static final int maxButtonHeight=501;
    @AttrRes
    public static final int maxCharacterCount=502;
    @AttrRes
    public static final int maxHeight=503;
    @AttrRes
    public static final int maxImageSize=504;
    @AttrRes
    public static final int measureWithLargestChild=505;
    @AttrRes
    public static final int menu=506;
    @AttrRes
    public static final int minTouchTargetSize=507;
    @AttrRes
    public static final int multiChoiceItemLayout=508;
    @AttrRes
    public static final int navigationContentDescription=509;
    @AttrRes
    public static final int navigationIcon=510;
    @AttrRes
    public static final int navigationMode=511;
    @AttrRes
    public static final int navigationViewStyle=512;
    @AttrRes
    public static final int number=513;
    @AttrRes
    public static final int numericModifiers=514;
    @AttrRes
    public static final int overlapAnchor=515;
    @AttrRes
    public static final int paddingBottomNoButtons=516;
    @AttrRes
    public static final int paddingEnd=517;
    @AttrRes
    public static final int paddingStart=518;
    @AttrRes
    public static final int paddingTopNoTitle=519;
    @AttrRes
    public static final int panelBackground=520;
    @AttrRes
    public static final int panelMenuListTheme=521;
    @AttrRes
    public static final int panelMenuListWidth=522;
    @AttrRes
    public static final int passwordToggleContentDescription=523;
    @AttrRes
    public static final int passwordToggleDrawable=524;
    @AttrRes
    public static final int passwordToggleEnabled=525;
    @AttrRes
    public static final int passwordToggleTint=526;
    @AttrRes
    public static final int passwordToggleTintMode=527;
    @AttrRes
    public static final int popupMenuBackground=528;
    @AttrRes
    public static final int popupMenuStyle=529;
    @AttrRes
    public static final int popupTheme=530;
    @AttrRes
    public static final int popupWindowStyle=531;
    @AttrRes
    public static final int preserveIconSpacing=532;
    @AttrRes
    public static final int pressedTranslationZ=533;
    @AttrRes
    public static final int progressBarPadding=534;
    @AttrRes
    public static final int progressBarStyle=535;
    @AttrRes
    public static final int queryBackground=536;
    @AttrRes
    public static final int queryHint=537;
    @AttrRes
    public static final int radioButtonStyle=538;
    @AttrRes
    public static final int rangeFillColor=539;
    @AttrRes
    public static final int ratingBarStyle=540;
    @AttrRes
    public static final int ratingBarStyleIndicator=541;
    @AttrRes
    public static final int ratingBarStyleSmall=542;
    @AttrRes
    public static final int recyclerViewStyle=543;
    @AttrRes
    public static final int reverseLayout=544;
    @AttrRes
    public static final int rippleColor=545;
    @AttrRes
    public static final int scrimAnimationDuration=546;
    @AttrRes
    public static final int scrimBackground=547;
    @AttrRes
    public static final int scrimVisibleHeightTrigger=548;
    @AttrRes
    public static final int searchHintIcon=549;
    @AttrRes
    public static final int searchIcon=550;
    @AttrRes
    public static final int searchViewStyle=551;
    @AttrRes
    public static final int seekBarStyle=552;
    @AttrRes
    public static final int selectableItemBackground=553;
    @AttrRes
    public static final int selectableItemBackgroundBorderless=554;
    @AttrRes
    public static final int shapeAppearance=555;
    @AttrRes
    public static final int shapeAppearanceLargeComponent=556;
    @AttrRes
    public static final int shapeAppearanceMediumComponent=557;
    @AttrRes
    public static final int shapeAppearanceOverlay=558;
    @AttrRes
    public static final int shapeAppearanceSmallComponent=559;
    @AttrRes
    public static final int showAsAction=560;
    @AttrRes
    public static final int showDividers=561;
    @AttrRes
    public static final int showMotionSpec=562;
    @AttrRes
    public static final int showText=563;
    @AttrRes
    public static final int showTitle=564;
    @AttrRes
    public static final int shrinkMotionSpec=565;
    @AttrRes
    public static final int singleChoiceItemLayout=566;
    @AttrRes
    public static final int singleLine=567;
    @AttrRes
    public static final int singleSelection=568;
    @AttrRes
    public static final int snackbarButtonStyle=569;
    @AttrRes
    public static final int snackbarStyle=570;
    @AttrRes
    public static final int spanCount=571;
    @AttrRes
    public static final int spinBars=572;
    @AttrRes
    public static final int spinnerDropDownItemStyle=573;
    @AttrRes
    public static final int spinnerStyle=574;
    @AttrRes
    public static final int splitTrack=575;
    @AttrRes
    public static final int srcCompat=576;
    @AttrRes
    public static final int stackFromEnd=577;
    @AttrRes
    public static final int startIconCheckable=578;
    @AttrRes
    public static final int startIconContentDescription=579;
    @AttrRes
    public static final int startIconDrawable=580;
    @AttrRes
    public static final int startIconTint=581;
    @AttrRes
    public static final int startIconTintMode=582;
    /**
     * The underscore names fall where plain character order puts them. "star" sorts before "stat",
     * so the startIcon entries come first. "state_" sorts before "statu", so the state_ entries
     * sit ahead of statusBar at 583 to 588.
     */
    @AttrRes
    public static final int state_above_anchor=583;
    @AttrRes
    public static final int state_collapsed=584;
    @AttrRes
    public static final int state_collapsible=585;
    @AttrRes
    public static final int state_dragged=586;
    @AttrRes
    public static final int state_liftable=587;
    @AttrRes
    public static final int state_lifted=588;
    @AttrRes
    public static final int statusBarBackground=589;
    @AttrRes
    public static final int statusBarForeground=590;
    @AttrRes
    public static final int statusBarScrim=591;
    @AttrRes
    public static final int strokeColor=592;
    @AttrRes
    public static final int strokeWidth=593;
    @AttrRes
    public static final int subMenuArrow=594;
    @AttrRes
    public static final int submitBackground=595;
    @AttrRes
    public static final int subtitle=596;
    @AttrRes
    public static final int subtitleTextAppearance=597;
    @AttrRes
    public static final int subtitleTextColor=598;
    @AttrRes
    public static final int subtitleTextStyle=599;
    @AttrRes
    public static final int suggestionRowLayout=600;
    @AttrRes
    public static final int switchMinWidth=601;
    @AttrRes
    public static final int switchPadding=602;
    @AttrRes
    public static final int switchStyle=603;
    @AttrRes
    public static final int switchTextAppearance=604;
    @AttrRes
    public static final int tabBackground=605;
    @AttrRes
    public static final int tabContentStart=606;
    @AttrRes
    public static final int tabGravity=607;
    @AttrRes
    public static final int tabIconTint=608;
    @AttrRes
    public static final int tabIconTintMode=609;
    @AttrRes
    public static final int tabIndicator=610;
    @AttrRes
    public static final int tabIndicatorAnimationDuration=611;
    @AttrRes
    public static final int tabIndicatorColor=612;
    @AttrRes
    public static final int tabIndicatorFullWidth=613;
    @AttrRes
    public static final int tabIndicatorGravity=614;
    @AttrRes
    public static final int tabIndicatorHeight=615;
    @AttrRes
    public static final int tabInlineLabel=616;
    @AttrRes
    public static final int tabMaxWidth=617;
    @AttrRes
    public static final int tabMinWidth=618;
    @AttrRes
    public static final int tabMode=619;
    @AttrRes
    public static final int tabPadding=620;
    @AttrRes
    public static final int tabPaddingBottom=621;
    @AttrRes
    public static final int tabPaddingEnd=622;
    @AttrRes
    public static final int tabPaddingStart=623;
    @AttrRes
    public static final int tabPaddingTop=624;
    @AttrRes
    public static final int tabRippleColor=625;
    @AttrRes
    public static final int tabSelectedTextColor=626;
    @AttrRes
    public static final int tabStyle=627;
    @AttrRes
    public static final int tabTextAppearance=628;
    @AttrRes
    public static final int tabTextColor=629;
    @AttrRes
    public static final int tabUnboundedRipple=630;
    @AttrRes
    public static final int textAllCaps=631;
    @AttrRes
    public static final int textAppearanceBody1=632;
    @AttrRes
    public static final int textAppearanceBody2=633;
    @AttrRes
    public static final int textAppearanceButton=634;
    @AttrRes
    public static final int textAppearanceCaption=635;
    @AttrRes
    public static final int textAppearanceHeadline1=636;
    @AttrRes
    public static final int textAppearanceHeadline2=637;
    @AttrRes
    public static final int textAppearanceHeadline3=638;
    @AttrRes
    public static final int textAppearanceHeadline4=639;
    @AttrRes
    public static final int textAppearanceHeadline5=640;
    @AttrRes
    public static final int textAppearanceHeadline6=641;
    @AttrRes
    public static final int textAppearanceLargePopupMenu=642;
    @AttrRes
    public static final int textAppearanceLineHeightEnabled=643;
    @AttrRes
    public static final int textAppearanceListItem=644;
    @AttrRes
    public static final int textAppearanceListItemSecondary=645;
    @AttrRes
    public static final int textAppearanceListItemSmall=646;
    @AttrRes
    public static final int textAppearanceOverline=647;
    @AttrRes
    public static final int textAppearancePopupMenuHeader=648;
    @AttrRes
    public static final int textAppearanceSearchResultSubtitle=649;
    @AttrRes
    public static final int textAppearanceSearchResultTitle=650;
    @AttrRes
    public static final int textAppearanceSmallPopupMenu=651;
    @AttrRes
    public static final int textAppearanceSubtitle1=652;
    @AttrRes
    public static final int textAppearanceSubtitle2=653;
    @AttrRes
    public static final int textColorAlertDialogListItem=654;
    @AttrRes
    public static final int textColorSearchUrl=655;
    @AttrRes
    public static final int textEndPadding=656;
    @AttrRes
    public static final int textInputStyle=657;
    @AttrRes
    public static final int textLocale=658;
    @AttrRes
    public static final int textStartPadding=659;
    /**
     * "theme" is a distinct entry from themeLineHeight at 661. Lookups by name must match the full
     * name, not a prefix.
     */
    @AttrRes
    public static final int theme=660;
    @AttrRes
    public static final int themeLineHeight=661;
    @AttrRes
    public static final int thickness=662;
    @AttrRes
    public static final int thumbTextPadding=663;
    @AttrRes
    public static final int thumbTint=664;
    @AttrRes
    public static final int thumbTintMode=665;
    @AttrRes
    public static final int tickMark=666;
    @AttrRes
    public static final int tickMarkTint=667;
    @AttrRes
    public static final int tickMarkTintMode=668;
    @AttrRes
    public static final int tint=669;
    @AttrRes
    public static final int tintMode=670;
    @AttrRes
    public static final int title=671;
    @AttrRes
    public static final int titleEnabled=672;
    @AttrRes
    public static final int titleMargin=673;
    @AttrRes
    public static final int titleMarginBottom=674;
    @AttrRes
    public static final int titleMarginEnd=675;
    @AttrRes
    public static final int titleMarginStart=676;
    @AttrRes
    public static final int titleMarginTop=677;
    @AttrRes
    public static final int titleMargins=678;
    @AttrRes
    public static final int titleTextAppearance=679;
    @AttrRes
    public static final int titleTextColor=680;
    @AttrRes
    public static final int titleTextStyle=681;
    @AttrRes
    public static final int toolbarId=682;
    @AttrRes
    public static final int toolbarNavigationButtonStyle=683;
    @AttrRes
    public static final int toolbarStyle=684;
    @AttrRes
    public static final int tooltipForegroundColor=685;
    @AttrRes
    public static final int tooltipFrameBackground=686;
    @AttrRes
    public static final int tooltipText=687;
    @AttrRes
    public static final int track=688;
    @AttrRes
    public static final int trackTint=689;
    @AttrRes
    public static final int trackTintMode=690;
    @AttrRes
    public static final int ttcIndex=691;
    @AttrRes
    public static final int useCompatPadding=692;
    @AttrRes
    public static final int useMaterialThemeColors=693;
    @AttrRes
    public static final int viewInflaterClass=694;
    @AttrRes
    public static final int voiceIcon=695;
    @AttrRes
    public static final int windowActionBar=696;
    @AttrRes
    public static final int windowActionBarOverlay=697;
    @AttrRes
    public static final int windowActionModeOverlay=698;
    @AttrRes
    public static final int windowFixedHeightMajor=699;
    @AttrRes
    public static final int windowFixedHeightMinor=700;
    @AttrRes
    public static final int windowFixedWidthMajor=701;
    @AttrRes
    public static final int windowFixedWidthMinor=702;
    @AttrRes
    public static final int windowMinWidthMajor=703;
    @AttrRes
    public static final int windowMinWidthMinor=704;
    @AttrRes
    public static final int windowNoTitle=705;
    @AttrRes
    public static final int yearSelectedStyle=706;
    @AttrRes
    public static final int yearStyle=707;
    /**
     * This is the highest attribute value, 708. A name sorting after yearTodayStyle would continue
     * at 709. A name sorting earlier would shift every later value up by one.
     */
    @AttrRes
    public static final int yearTodayStyle=708;
  
    }

  /**
   * Animation constants, numbered 1 to 35 in name order. Together with the attribute range of 492
   * to 708, the two classes use non-overlapping numbers. A value seen alone therefore identifies
   * which of these two groups it came from.
   */
  public static final class anim {
    @AnimRes
    public static final int abc_fade_in=1;
    @AnimRes
    public static final int abc_fade_out=2;
    @AnimRes
    public static final int abc_grow_fade_in_from_bottom=3;
    @AnimRes
    public static final int abc_popup_enter=4;
    @AnimRes
    public static final int abc_popup_exit=5;
    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom=6;
    @AnimRes
    public static final int abc_slide_in_bottom=7;
    @AnimRes
    public static final int abc_slide_in_top=8;
    @AnimRes
    public static final int abc_slide_out_bottom=9;
    @AnimRes
    public static final int abc_slide_out_top=10;
    @AnimRes
    public static final int abc_tooltip_enter=11;
    @AnimRes
    public static final int abc_tooltip_exit=12;
    /**
     * The long btn_checkbox and btn_radio names each map to a single number like any other entry.
     * Their length has no effect on the value, which comes only from alphabetical position, e.g.
     * 13 through 24 for this block.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;
    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;
    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation=15;
    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;
    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;
    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation=18;
    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation=19;
    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;
    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;
    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation=22;
    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;
    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;
    @AnimRes
    public static final int design_bottom_sheet_slide_in=25;
    @AnimRes
    public static final int design_bottom_sheet_slide_out=26;
    @AnimRes
    public static final int design_snackbar_in=27;
    @AnimRes
    public static final int design_snackbar_out=28;
    @AnimRes
    public static final int dialog_enter_anim=29;
    @AnimRes
    public static final int dialog_exit_anim=30;
    /**
     * The two obvadex_base_popwin entries take 31 and 32 because they sort after dialog_exit_anim
     * and before mtrl_bottom_sheet_slide_in. Adding any name that sorts before them would move
     * them to 32 and 33 and renumber everything after.
     */
    @AnimRes
    public static final int obvadex_base_popwin_in=31;
    @AnimRes
    public static final int obvadex_base_popwin_out=32;
    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in=33;
    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out=34;
    @AnimRes
    public static final int mtrl_card_lowers_interpolator=35;
  }
}
