package com.lenovo.club.app;

/**
 * Every field is a public static final int with a literal initializer, so each is a compile-time
 * constant. Java copies such values into the classes that read them, so changing a number here has
 * no effect on other classes until they are recompiled too.
 */
public final class R2 {


    /**
     * Each value is a constant expression, so it can be used in annotation arguments and as a
     * switch case label. Making a field non-final, or setting it from a method call, would break
     * both of those uses.
     */
    public static final class styleable {

        /**
         * The values in this block run from 20547 to 20885 with no gaps and no repeats, across 339
         * fields. Repeating a number would make two names indistinguishable. It would also make
         * any switch that lists both fail to compile with a duplicate case label.
         */
        public static final int SlidingSubTabLayout_tl_indicator_margin_bottom = 20547;
        public static final int SlidingSubTabLayout_tl_indicator_margin_left = 20548;
        public static final int SlidingSubTabLayout_tl_indicator_margin_right = 20549;
        public static final int SlidingSubTabLayout_tl_indicator_margin_top = 20550;
        public static final int SlidingSubTabLayout_tl_indicator_style = 20551;
        public static final int SlidingSubTabLayout_tl_indicator_width = 20552;
        public static final int SlidingSubTabLayout_tl_indicator_width_equal_title = 20553;
        public static final int SlidingSubTabLayout_tl_minheight = 20554;
        public static final int SlidingSubTabLayout_tl_subTextSelectColor = 20555;
        public static final int SlidingSubTabLayout_tl_subTextUnselectColor = 20556;
        public static final int SlidingSubTabLayout_tl_subtextsize = 20557;
        public static final int SlidingSubTabLayout_tl_tab_padding = 20558;
        public static final int SlidingSubTabLayout_tl_tab_space_equal = 20559;
        public static final int SlidingSubTabLayout_tl_tab_width = 20560;
        public static final int SlidingSubTabLayout_tl_textAllCaps = 20561;
        public static final int SlidingSubTabLayout_tl_textBold = 20562;
        public static final int SlidingSubTabLayout_tl_textSelectColor = 20563;
        public static final int SlidingSubTabLayout_tl_textSelectSize = 20564;
        public static final int SlidingSubTabLayout_tl_textUnselectColor = 20565;
        public static final int SlidingSubTabLayout_tl_textsize = 20566;
        public static final int SlidingSubTabLayout_tl_underline_color = 20567;
        public static final int SlidingSubTabLayout_tl_underline_gravity = 20568;
        public static final int SlidingSubTabLayout_tl_underline_height = 20569;
        public static final int SlidingTabLayout_tl_divider_color = 20570;
        public static final int SlidingTabLayout_tl_divider_padding = 20571;
        public static final int SlidingTabLayout_tl_divider_width = 20572;
        public static final int SlidingTabLayout_tl_indicator_color = 20573;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 20574;
        public static final int SlidingTabLayout_tl_indicator_gravity = 20575;
        public static final int SlidingTabLayout_tl_indicator_height = 20576;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 20577;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 20578;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 20579;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 20580;
        public static final int SlidingTabLayout_tl_indicator_style = 20581;
        public static final int SlidingTabLayout_tl_indicator_width = 20582;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 20583;
        public static final int SlidingTabLayout_tl_tab_padding = 20584;
        public static final int SlidingTabLayout_tl_tab_space_equal = 20585;
        public static final int SlidingTabLayout_tl_tab_width = 20586;
        public static final int SlidingTabLayout_tl_textAllCaps = 20587;
        public static final int SlidingTabLayout_tl_textBold = 20588;
        public static final int SlidingTabLayout_tl_textSelectColor = 20589;
        public static final int SlidingTabLayout_tl_textUnselectColor = 20590;
        public static final int SlidingTabLayout_tl_textsize = 20591;
        public static final int SlidingTabLayout_tl_underline_color = 20592;
        public static final int SlidingTabLayout_tl_underline_gravity = 20593;
        public static final int SlidingTabLayout_tl_underline_height = 20594;

        /**
         * Within a group, the android_ attributes take the lowest numbers. Here clipChildren and
         * clipToPadding get 20595 and 20596, ahead of every srl attribute.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 20595;
        public static final int SmartRefreshLayout_android_clipToPadding = 20596;
        public static final int SmartRefreshLayout_srlAccentColor = 20597;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 20598;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 20599;
        public static final int SmartRefreshLayout_srlDragRate = 20600;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 20601;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 20602;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 20603;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 20604;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 20605;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 20606;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 20607;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 20608;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 20609;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 20610;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 20611;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 20612;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 20613;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 20614;
        public static final int SmartRefreshLayout_srlEnableRefresh = 20615;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 20616;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 20617;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 20618;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 20619;
        public static final int SmartRefreshLayout_srlFooterHeight = 20620;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 20621;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 20622;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 20623;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 20624;
        public static final int SmartRefreshLayout_srlHeaderHeight = 20625;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 20626;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 20627;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 20628;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 20629;
        public static final int SmartRefreshLayout_srlPrimaryColor = 20630;
        public static final int SmartRefreshLayout_srlReboundDuration = 20631;
        /**
         * These two names start with SmartRefreshLayout_Layout_, not just SmartRefreshLayout_, and
         * take 20632 and 20633 right after the srl attributes. Any code that matches names by
         * prefix would count them in both groups.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 20632;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 20633;
        public static final int Snackbar_snackbarButtonStyle = 20634;
        public static final int Snackbar_snackbarStyle = 20635;
        public static final int Snackbar_snackbarTextViewStyle = 20636;
        /**
         * Fields are listed by name, but numbers are not assigned in name order.
         * SnackbarLayout_android_maxWidth is 20637, lower than actionTextColorAlpha at 20638, even
         * though it is listed second. Code should rely on the value, not on the position in this
         * file, and reordering lines here changes nothing.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 20638;
        public static final int SnackbarLayout_android_maxWidth = 20637;
        public static final int SnackbarLayout_animationMode = 20639;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 20640;
        public static final int SnackbarLayout_backgroundTint = 20641;
        public static final int SnackbarLayout_backgroundTintMode = 20642;
        public static final int SnackbarLayout_elevation = 20643;
        public static final int SnackbarLayout_maxActionInlineWidth = 20644;
        public static final int SnackbarLayout_shapeAppearance = 20645;
        public static final int SnackbarLayout_shapeAppearanceOverlay = 20646;
        /**
         * Spinner_android_dropDownWidth is 20650, after the other three android attributes at
         * 20647–20649, while popupTheme takes 20651. Sorting by name gives a different sequence
         * from sorting by value.
         */
        public static final int Spinner_android_dropDownWidth = 20650;
        public static final int Spinner_android_entries = 20647;
        public static final int Spinner_android_popupBackground = 20648;
        public static final int Spinner_android_prompt = 20649;
        public static final int Spinner_popupTheme = 20651;
        public static final int SplitPairFilter_primaryActivityName = 20652;
        public static final int SplitPairFilter_secondaryActivityAction = 20653;
        public static final int SplitPairFilter_secondaryActivityName = 20654;
        public static final int SplitPairRule_animationBackgroundColor = 20655;
        public static final int SplitPairRule_clearTop = 20656;
        public static final int SplitPairRule_finishPrimaryWithSecondary = 20657;
        public static final int SplitPairRule_finishSecondaryWithPrimary = 20658;
        public static final int SplitPairRule_splitLayoutDirection = 20659;
        public static final int SplitPairRule_splitMaxAspectRatioInLandscape = 20660;
        public static final int SplitPairRule_splitMaxAspectRatioInPortrait = 20661;
        public static final int SplitPairRule_splitMinHeightDp = 20662;
        public static final int SplitPairRule_splitMinSmallestWidthDp = 20663;
        public static final int SplitPairRule_splitMinWidthDp = 20664;
        public static final int SplitPairRule_splitRatio = 20665;
        public static final int SplitPairRule_tag = 20666;
        public static final int SplitPlaceholderRule_animationBackgroundColor = 20667;
        public static final int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 20668;
        public static final int SplitPlaceholderRule_placeholderActivityName = 20669;
        public static final int SplitPlaceholderRule_splitLayoutDirection = 20670;
        public static final int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 20671;
        public static final int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 20672;
        public static final int SplitPlaceholderRule_splitMinHeightDp = 20673;
        public static final int SplitPlaceholderRule_splitMinSmallestWidthDp = 20674;
        public static final int SplitPlaceholderRule_splitMinWidthDp = 20675;
        public static final int SplitPlaceholderRule_splitRatio = 20676;
        public static final int SplitPlaceholderRule_stickyPlaceholder = 20677;
        public static final int SplitPlaceholderRule_tag = 20678;
        public static final int State_android_id = 20679;
        public static final int State_constraints = 20680;
        /**
         * The StateListDrawable values are not in listing order. dither is 20681, visible 20682,
         * variablePadding 20683, constantSize 20684, then enterFadeDuration 20685 and
         * exitFadeDuration 20686.
         */
        public static final int StateListDrawable_android_constantSize = 20684;
        public static final int StateListDrawable_android_dither = 20681;
        public static final int StateListDrawable_android_enterFadeDuration = 20685;
        public static final int StateListDrawable_android_exitFadeDuration = 20686;
        public static final int StateListDrawable_android_variablePadding = 20683;
        public static final int StateListDrawable_android_visible = 20682;
        public static final int StateListDrawableItem_android_drawable = 20687;
        public static final int StateSet_defaultState = 20688;
        public static final int SubsamplingScaleImageView_assetName = 20689;
        public static final int SubsamplingScaleImageView_panEnabled = 20690;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 20691;
        public static final int SubsamplingScaleImageView_src = 20692;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 20693;
        public static final int SubsamplingScaleImageView_zoomEnabled = 20694;
        public static final int SwipeCaptchaView_captchaHeight = 20695;
        public static final int SwipeCaptchaView_captchaWidth = 20696;
        public static final int SwipeCaptchaView_matchDeviation = 20697;
        public static final int SwipeMenuLayout_ios = 20698;
        public static final int SwipeMenuLayout_leftSwipe = 20699;
        public static final int SwipeMenuLayout_swipeEnable = 20700;
        /**
         * SwitchCompat_android_textOn is 20701 and textOff is 20702, the reverse of how they are
         * listed. The android_ attributes still come before showText at 20704 and the rest.
         */
        public static final int SwitchCompat_android_textOff = 20702;
        public static final int SwitchCompat_android_textOn = 20701;
        public static final int SwitchCompat_android_thumb = 20703;
        public static final int SwitchCompat_showText = 20704;
        public static final int SwitchCompat_splitTrack = 20705;
        public static final int SwitchCompat_switchMinWidth = 20706;
        public static final int SwitchCompat_switchPadding = 20707;
        public static final int SwitchCompat_switchTextAppearance = 20708;
        public static final int SwitchCompat_thumbTextPadding = 20709;
        public static final int SwitchCompat_thumbTint = 20710;
        public static final int SwitchCompat_thumbTintMode = 20711;
        public static final int SwitchCompat_track = 20712;
        public static final int SwitchCompat_trackTint = 20713;
        public static final int SwitchCompat_trackTintMode = 20714;
        public static final int SwitchMaterial_useMaterialThemeColors = 20715;
        public static final int TabItem_android_icon = 20716;
        public static final int TabItem_android_layout = 20717;
        public static final int TabItem_android_text = 20718;
        public static final int TabLayout_tabBackground = 20719;
        public static final int TabLayout_tabContentStart = 20720;
        public static final int TabLayout_tabGravity = 20721;
        public static final int TabLayout_tabIconTint = 20722;
        public static final int TabLayout_tabIconTintMode = 20723;
        public static final int TabLayout_tabIndicator = 20724;
        public static final int TabLayout_tabIndicatorAnimationDuration = 20725;
        public static final int TabLayout_tabIndicatorAnimationMode = 20726;
        public static final int TabLayout_tabIndicatorColor = 20727;
        public static final int TabLayout_tabIndicatorFullWidth = 20728;
        public static final int TabLayout_tabIndicatorGravity = 20729;
        public static final int TabLayout_tabIndicatorHeight = 20730;
        public static final int TabLayout_tabInlineLabel = 20731;
        public static final int TabLayout_tabMaxWidth = 20732;
        public static final int TabLayout_tabMinWidth = 20733;
        public static final int TabLayout_tabMode = 20734;
        public static final int TabLayout_tabPadding = 20735;
        public static final int TabLayout_tabPaddingBottom = 20736;
        public static final int TabLayout_tabPaddingEnd = 20737;
        public static final int TabLayout_tabPaddingStart = 20738;
        public static final int TabLayout_tabPaddingTop = 20739;
        public static final int TabLayout_tabRippleColor = 20740;
        public static final int TabLayout_tabSelectedTextColor = 20741;
        public static final int TabLayout_tabTextAppearance = 20742;
        public static final int TabLayout_tabTextColor = 20743;
        public static final int TabLayout_tabUnboundedRipple = 20744;
        /**
         * TagGroup_Themes_tagGroupStyle is listed first but has the highest number, 20755. It
         * follows TagGroup_atg_verticalSpacing at 20754, so the TagGroup_ names cover 20745–20755
         * together.
         */
        public static final int TagGroup_Themes_tagGroupStyle = 20755;
        public static final int TagGroup_atg_background = 20745;
        public static final int TagGroup_atg_checkedBackground = 20746;
        public static final int TagGroup_atg_checkedMarkerColor = 20747;
        public static final int TagGroup_atg_checkedTextColor = 20748;
        public static final int TagGroup_atg_horizontalPadding = 20749;
        public static final int TagGroup_atg_horizontalSpacing = 20750;
        public static final int TagGroup_atg_textColor = 20751;
        public static final int TagGroup_atg_textSize = 20752;
        public static final int TagGroup_atg_verticalPadding = 20753;
        public static final int TagGroup_atg_verticalSpacing = 20754;
        /**
         * In TextAppearance the twelve android_ attributes take 20756–20767, with textSize lowest
         * and textFontWeight highest. The four remaining attributes follow at 20768–20771. Listing
         * is alphabetical, so fontFamily (20766) appears above shadowColor (20762).
         */
        public static final int TextAppearance_android_fontFamily = 20766;
        public static final int TextAppearance_android_shadowColor = 20762;
        public static final int TextAppearance_android_shadowDx = 20763;
        public static final int TextAppearance_android_shadowDy = 20764;
        public static final int TextAppearance_android_shadowRadius = 20765;
        public static final int TextAppearance_android_textColor = 20759;
        public static final int TextAppearance_android_textColorHint = 20760;
        public static final int TextAppearance_android_textColorLink = 20761;
        public static final int TextAppearance_android_textFontWeight = 20767;
        public static final int TextAppearance_android_textSize = 20756;
        public static final int TextAppearance_android_textStyle = 20758;
        public static final int TextAppearance_android_typeface = 20757;
        public static final int TextAppearance_fontFamily = 20768;
        public static final int TextAppearance_fontVariationSettings = 20769;
        public static final int TextAppearance_textAllCaps = 20770;
        public static final int TextAppearance_textLocale = 20771;
        /**
         * TextEffects follows the same pattern. The android_ attributes are 20772–20780, starting
         * with textSize, and borderRound through textOutlineThickness follow at 20781–20785.
         */
        public static final int TextEffects_android_fontFamily = 20780;
        public static final int TextEffects_android_shadowColor = 20776;
        public static final int TextEffects_android_shadowDx = 20777;
        public static final int TextEffects_android_shadowDy = 20778;
        public static final int TextEffects_android_shadowRadius = 20779;
        public static final int TextEffects_android_text = 20775;
        public static final int TextEffects_android_textSize = 20772;
        public static final int TextEffects_android_textStyle = 20774;
        public static final int TextEffects_android_typeface = 20773;
        public static final int TextEffects_borderRound = 20781;
        public static final int TextEffects_borderRoundPercent = 20782;
        public static final int TextEffects_textFillColor = 20783;
        public static final int TextEffects_textOutlineColor = 20784;
        public static final int TextEffects_textOutlineThickness = 20785;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 20786;
        /**
         * TextInputLayout's seven android_ attributes take 20787–20793, with enabled lowest and
         * minEms highest. The box, counter, icon, hint, text and shape attributes follow in name
         * order from 20794 to 20853.
         */
        public static final int TextInputLayout_android_enabled = 20787;
        public static final int TextInputLayout_android_hint = 20791;
        public static final int TextInputLayout_android_maxEms = 20792;
        public static final int TextInputLayout_android_maxWidth = 20789;
        public static final int TextInputLayout_android_minEms = 20793;
        public static final int TextInputLayout_android_minWidth = 20790;
        public static final int TextInputLayout_android_textColorHint = 20788;
        public static final int TextInputLayout_boxBackgroundColor = 20794;
        public static final int TextInputLayout_boxBackgroundMode = 20795;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 20796;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 20797;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 20798;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 20799;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 20800;
        public static final int TextInputLayout_boxStrokeColor = 20801;
        public static final int TextInputLayout_boxStrokeErrorColor = 20802;
        public static final int TextInputLayout_boxStrokeWidth = 20803;
        public static final int TextInputLayout_boxStrokeWidthFocused = 20804;
        public static final int TextInputLayout_counterEnabled = 20805;
        public static final int TextInputLayout_counterMaxLength = 20806;
        public static final int TextInputLayout_counterOverflowTextAppearance = 20807;
        public static final int TextInputLayout_counterOverflowTextColor = 20808;
        public static final int TextInputLayout_counterTextAppearance = 20809;
        public static final int TextInputLayout_counterTextColor = 20810;
        public static final int TextInputLayout_endIconCheckable = 20811;
        public static final int TextInputLayout_endIconContentDescription = 20812;
        public static final int TextInputLayout_endIconDrawable = 20813;
        public static final int TextInputLayout_endIconMode = 20814;
        public static final int TextInputLayout_endIconTint = 20815;
        public static final int TextInputLayout_endIconTintMode = 20816;
        public static final int TextInputLayout_errorContentDescription = 20817;
        public static final int TextInputLayout_errorEnabled = 20818;
        public static final int TextInputLayout_errorIconDrawable = 20819;
        public static final int TextInputLayout_errorIconTint = 20820;
        public static final int TextInputLayout_errorIconTintMode = 20821;
        public static final int TextInputLayout_errorTextAppearance = 20822;
        public static final int TextInputLayout_errorTextColor = 20823;
        public static final int TextInputLayout_expandedHintEnabled = 20824;
        public static final int TextInputLayout_helperText = 20825;
        public static final int TextInputLayout_helperTextEnabled = 20826;
        public static final int TextInputLayout_helperTextTextAppearance = 20827;
        public static final int TextInputLayout_helperTextTextColor = 20828;
        public static final int TextInputLayout_hintAnimationEnabled = 20829;
        public static final int TextInputLayout_hintEnabled = 20830;
        public static final int TextInputLayout_hintTextAppearance = 20831;
        public static final int TextInputLayout_hintTextColor = 20832;
        public static final int TextInputLayout_passwordToggleContentDescription = 20833;
        public static final int TextInputLayout_passwordToggleDrawable = 20834;
        public static final int TextInputLayout_passwordToggleEnabled = 20835;
        public static final int TextInputLayout_passwordToggleTint = 20836;
        public static final int TextInputLayout_passwordToggleTintMode = 20837;
        public static final int TextInputLayout_placeholderText = 20838;
        public static final int TextInputLayout_placeholderTextAppearance = 20839;
        public static final int TextInputLayout_placeholderTextColor = 20840;
        public static final int TextInputLayout_prefixText = 20841;
        public static final int TextInputLayout_prefixTextAppearance = 20842;
        public static final int TextInputLayout_prefixTextColor = 20843;
        public static final int TextInputLayout_shapeAppearance = 20844;
        public static final int TextInputLayout_shapeAppearanceOverlay = 20845;
        public static final int TextInputLayout_startIconCheckable = 20846;
        public static final int TextInputLayout_startIconContentDescription = 20847;
        public static final int TextInputLayout_startIconDrawable = 20848;
        public static final int TextInputLayout_startIconTint = 20849;
        public static final int TextInputLayout_startIconTintMode = 20850;
        public static final int TextInputLayout_suffixText = 20851;
        public static final int TextInputLayout_suffixTextAppearance = 20852;
        public static final int TextInputLayout_suffixTextColor = 20853;
        public static final int Theme_customImageViewStyle = 20854;
        /**
         * ThemeEnforcement_android_textAppearance takes 20855, before the two enforce attributes
         * at 20856 and 20857. This matches the android_-first numbering used in the other groups.
         */
        public static final int ThemeEnforcement_android_textAppearance = 20855;
        public static final int ThemeEnforcement_enforceMaterialTheme = 20856;
        public static final int ThemeEnforcement_enforceTextAppearance = 20857;
        public static final int ToggleButton_clubBorderWidth = 20858;
        public static final int ToggleButton_offBorderColor = 20859;
        public static final int ToggleButton_offColor = 20860;
        public static final int ToggleButton_onColor = 20861;
        public static final int ToggleButton_spotColor = 20862;
        public static final int ToggleButton_spotOffColor = 20863;
        public static final int Toolbar_android_gravity = 20864;
        public static final int Toolbar_android_minHeight = 20865;
        public static final int Toolbar_buttonGravity = 20866;
        public static final int Toolbar_collapseContentDescription = 20867;
        public static final int Toolbar_collapseIcon = 20868;
        public static final int Toolbar_contentInsetEnd = 20869;
        public static final int Toolbar_contentInsetEndWithActions = 20870;
        public static final int Toolbar_contentInsetLeft = 20871;
        public static final int Toolbar_contentInsetRight = 20872;
        public static final int Toolbar_contentInsetStart = 20873;
        public static final int Toolbar_contentInsetStartWithNavigation = 20874;
        public static final int Toolbar_logo = 20875;
        public static final int Toolbar_logoDescription = 20876;
        public static final int Toolbar_maxButtonHeight = 20877;
        public static final int Toolbar_menu = 20878;
        public static final int Toolbar_navigationContentDescription = 20879;
        public static final int Toolbar_navigationIcon = 20880;
        public static final int Toolbar_popupTheme = 20881;
        public static final int Toolbar_subtitle = 20882;
        public static final int Toolbar_subtitleTextAppearance = 20883;
        public static final int Toolbar_subtitleTextColor = 20884;
        /**
         * 20885 is the highest value in this block. A field placed after it keeps the no-repeat
         * rule only if its number is not already used above.
         */
        public static final int Toolbar_title = 20885;

    }

}
