package com.obvadex.renren.android.lib.base;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * R2 holds resource constants as static final ints with literal initializers, which makes them
 * compile-time constants. They can therefore appear in annotation arguments and switch case
 * labels. Java also copies their values into each caller's bytecode, so changing a number here
 * does not reach callers already compiled until they are rebuilt.
 */
public final class R2 {
  /**
   * Attribute constants. The values run from 492 to 708 in steps of one, in the same order as the
   * names sorted alphabetically, so no two fields here share a value.
   */
  public static final class attr {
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
