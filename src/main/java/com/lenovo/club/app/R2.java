package com.lenovo.club.app;

/**
 * Each constant pairs a group prefix with an attribute name. All are static final int constant
 * expressions, so the compiler copies the number into every class that reads it. A changed value
 * only takes effect in those classes once they are compiled again. The same property lets the
 * constants serve as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Every value in this class is unique, and the name, not the position, decides the number. The
     * same attribute name in two groups gets two numbers: srlAccentColor is 18931 under
     * ClassicsFooter and 18949 under ClassicsHeader. Do not copy a value from one group to
     * another.
     */
    public static final class styleable {
        /**
         * Groups take consecutive blocks starting here at 18843. Capability holds 18843 and 18844,
         * and CardView continues at 18845.
         */
        public static final int Capability_queryPatterns = 18843;
        public static final int Capability_shortcutMatchRequired = 18844;

        /**
         * Source order and numeric order differ here. android_minHeight is 18846 but is written
         * above android_minWidth, which is 18845. Within a group the android_-prefixed entries
         * take the lowest numbers, and not in alphabetical order.
         */
        public static final int CardView_android_minHeight = 18846;

        public static final int CardView_android_minWidth = 18845;

        /**
         * After its two android_ entries, CardView runs alphabetically from 18847 to 18857, 11
         * entries.
         */
        public static final int CardView_cardBackgroundColor = 18847;
        public static final int CardView_cardCornerRadius = 18848;
        public static final int CardView_cardElevation = 18849;
        public static final int CardView_cardMaxElevation = 18850;
        public static final int CardView_cardPreventCornerOverlap = 18851;
        public static final int CardView_cardUseCompatPadding = 18852;
        public static final int CardView_contentPadding = 18853;
        public static final int CardView_contentPaddingBottom = 18854;
        public static final int CardView_contentPaddingLeft = 18855;
        public static final int CardView_contentPaddingRight = 18856;
        public static final int CardView_contentPaddingTop = 18857;

        public static final int Carousel_carousel_backwardTransition = 18858;
        public static final int Carousel_carousel_emptyViewsBehavior = 18859;
        public static final int Carousel_carousel_firstView = 18860;
        public static final int Carousel_carousel_forwardTransition = 18861;
        public static final int Carousel_carousel_infinite = 18862;
        public static final int Carousel_carousel_nextState = 18863;
        public static final int Carousel_carousel_previousState = 18864;
        public static final int Carousel_carousel_touchUpMode = 18865;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 18866;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 18867;

        /**
         * android_checkMark takes 18868, the first number of this group, ahead of checkMarkCompat
         * at 18869.
         */
        public static final int CheckedTextView_android_checkMark = 18868;
        public static final int CheckedTextView_checkMarkCompat = 18869;
        public static final int CheckedTextView_checkMarkTint = 18870;
        public static final int CheckedTextView_checkMarkTintMode = 18871;
        /**
         * ChipGroup is written above Chip_ because '_' sorts after 'G' in plain character order.
         * Its numbers, 18914 to 18920, still come after Chip's whole block, 18872 to 18913. Lines
         * are ordered by full name, but numbers are handed out per group.
         */
        public static final int ChipGroup_checkedChip = 18914;
        public static final int ChipGroup_chipSpacing = 18915;
        public static final int ChipGroup_chipSpacingHorizontal = 18916;
        public static final int ChipGroup_chipSpacingVertical = 18917;
        public static final int ChipGroup_selectionRequired = 18918;
        public static final int ChipGroup_singleLine = 18919;
        public static final int ChipGroup_singleSelection = 18920;

        /**
         * Chip's seven android_ entries hold 18872 to 18878 in this order: textAppearance,
         * textSize, textColor, ellipsize, maxWidth, text, checkable. The rest run alphabetically
         * from checkedIcon at 18879 to textStartPadding at 18913. That gives 18913 - 18872 + 1 =
         * 42 entries.
         */
        public static final int Chip_android_checkable = 18878;
        public static final int Chip_android_ellipsize = 18875;
        public static final int Chip_android_maxWidth = 18876;
        public static final int Chip_android_text = 18877;
        public static final int Chip_android_textAppearance = 18872;
        public static final int Chip_android_textColor = 18874;
        public static final int Chip_android_textSize = 18873;
        public static final int Chip_checkedIcon = 18879;
        public static final int Chip_checkedIconEnabled = 18880;
        public static final int Chip_checkedIconTint = 18881;
        public static final int Chip_checkedIconVisible = 18882;
        public static final int Chip_chipBackgroundColor = 18883;
        public static final int Chip_chipCornerRadius = 18884;
        public static final int Chip_chipEndPadding = 18885;
        public static final int Chip_chipIcon = 18886;
        public static final int Chip_chipIconEnabled = 18887;
        public static final int Chip_chipIconSize = 18888;
        public static final int Chip_chipIconTint = 18889;
        public static final int Chip_chipIconVisible = 18890;
        public static final int Chip_chipMinHeight = 18891;
        public static final int Chip_chipMinTouchTargetSize = 18892;
        public static final int Chip_chipStartPadding = 18893;
        public static final int Chip_chipStrokeColor = 18894;
        public static final int Chip_chipStrokeWidth = 18895;
        public static final int Chip_chipSurfaceColor = 18896;
        public static final int Chip_closeIcon = 18897;
        public static final int Chip_closeIconEnabled = 18898;
        public static final int Chip_closeIconEndPadding = 18899;
        public static final int Chip_closeIconSize = 18900;
        public static final int Chip_closeIconStartPadding = 18901;
        public static final int Chip_closeIconTint = 18902;
        public static final int Chip_closeIconVisible = 18903;
        public static final int Chip_ensureMinTouchTargetSize = 18904;
        public static final int Chip_hideMotionSpec = 18905;
        public static final int Chip_iconEndPadding = 18906;
        public static final int Chip_iconStartPadding = 18907;
        public static final int Chip_rippleColor = 18908;
        public static final int Chip_shapeAppearance = 18909;
        public static final int Chip_shapeAppearanceOverlay = 18910;
        public static final int Chip_showMotionSpec = 18911;
        public static final int Chip_textEndPadding = 18912;
        public static final int Chip_textStartPadding = 18913;

        /**
         * Two-entry groups such as this one and ClipImageView still get their own consecutive
         * pair, here 18921 and 18922.
         */
        public static final int CircleImageView_border_color = 18921;
        public static final int CircleImageView_border_width = 18922;

        public static final int CircleIndicator_ci_gravity = 18923;
        public static final int CircleIndicator_ci_height = 18924;
        public static final int CircleIndicator_ci_margin = 18925;
        public static final int CircleIndicator_ci_orientation = 18926;
        public static final int CircleIndicator_ci_width = 18927;

        public static final int CircularProgressIndicator_indicatorDirectionCircular = 18928;
        public static final int CircularProgressIndicator_indicatorInset = 18929;
        public static final int CircularProgressIndicator_indicatorSize = 18930;

        /**
         * ClassicsFooter holds 18 entries, 18931 to 18948. Only the footer has srlTextNothing. The
         * two groups share attribute names but never share numbers.
         */
        public static final int ClassicsFooter_srlAccentColor = 18931;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 18932;
        public static final int ClassicsFooter_srlDrawableArrow = 18933;
        public static final int ClassicsFooter_srlDrawableArrowSize = 18934;
        public static final int ClassicsFooter_srlDrawableMarginRight = 18935;
        public static final int ClassicsFooter_srlDrawableProgress = 18936;
        public static final int ClassicsFooter_srlDrawableProgressSize = 18937;
        public static final int ClassicsFooter_srlDrawableSize = 18938;
        public static final int ClassicsFooter_srlFinishDuration = 18939;
        public static final int ClassicsFooter_srlPrimaryColor = 18940;
        public static final int ClassicsFooter_srlTextFailed = 18941;
        public static final int ClassicsFooter_srlTextFinish = 18942;
        public static final int ClassicsFooter_srlTextLoading = 18943;
        public static final int ClassicsFooter_srlTextNothing = 18944;
        public static final int ClassicsFooter_srlTextPulling = 18945;
        public static final int ClassicsFooter_srlTextRefreshing = 18946;
        public static final int ClassicsFooter_srlTextRelease = 18947;
        public static final int ClassicsFooter_srlTextSizeTitle = 18948;
        /**
         * ClassicsHeader holds 22 entries, 18949 to 18970. Only the header has srlEnableLastTime,
         * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate. The header's
         * 22 is the footer's 18, minus the one footer-only entry, plus these five.
         */
        public static final int ClassicsHeader_srlAccentColor = 18949;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 18950;
        public static final int ClassicsHeader_srlDrawableArrow = 18951;
        public static final int ClassicsHeader_srlDrawableArrowSize = 18952;
        public static final int ClassicsHeader_srlDrawableMarginRight = 18953;
        public static final int ClassicsHeader_srlDrawableProgress = 18954;
        public static final int ClassicsHeader_srlDrawableProgressSize = 18955;
        public static final int ClassicsHeader_srlDrawableSize = 18956;
        public static final int ClassicsHeader_srlEnableLastTime = 18957;
        public static final int ClassicsHeader_srlFinishDuration = 18958;
        public static final int ClassicsHeader_srlPrimaryColor = 18959;
        public static final int ClassicsHeader_srlTextFailed = 18960;
        public static final int ClassicsHeader_srlTextFinish = 18961;
        public static final int ClassicsHeader_srlTextLoading = 18962;
        public static final int ClassicsHeader_srlTextPulling = 18963;
        public static final int ClassicsHeader_srlTextRefreshing = 18964;
        public static final int ClassicsHeader_srlTextRelease = 18965;
        public static final int ClassicsHeader_srlTextSecondary = 18966;
        public static final int ClassicsHeader_srlTextSizeTime = 18967;
        public static final int ClassicsHeader_srlTextSizeTitle = 18968;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 18969;
        public static final int ClassicsHeader_srlTextUpdate = 18970;

        public static final int ClipImageView_civClipPadding = 18971;
        public static final int ClipImageView_civMaskColor = 18972;

        public static final int ClockFaceView_clockFaceBackgroundColor = 18973;
        public static final int ClockFaceView_clockNumberTextColor = 18974;

        public static final int ClockHandView_clockHandColor = 18975;
        public static final int ClockHandView_materialCircleRadius = 18976;
        public static final int ClockHandView_selectorSize = 18977;

        /**
         * android_src again takes the lowest number of its group, 18978. The bga_iv_ entries
         * follow alphabetically up to 18983.
         */
        public static final int ClubImageView_android_src = 18978;
        public static final int ClubImageView_bga_iv_borderColor = 18979;
        public static final int ClubImageView_bga_iv_borderWidth = 18980;
        public static final int ClubImageView_bga_iv_cornerRadius = 18981;
        public static final int ClubImageView_bga_iv_isCircle = 18982;
        public static final int ClubImageView_bga_iv_isSquare = 18983;

        /**
         * CollapsingToolbarLayout covers 18984 to 19007, 24 entries.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 18984;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 18985;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 18986;
        public static final int CollapsingToolbarLayout_contentScrim = 18987;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 18988;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 18989;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 18990;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 18991;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 18992;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 18993;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 18994;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 18995;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 18996;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 18997;
        public static final int CollapsingToolbarLayout_maxLines = 18998;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 18999;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 19000;
        public static final int CollapsingToolbarLayout_statusBarScrim = 19001;
        public static final int CollapsingToolbarLayout_title = 19002;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 19003;
        public static final int CollapsingToolbarLayout_titleEnabled = 19004;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 19005;
        public static final int CollapsingToolbarLayout_titleTextEllipsize = 19006;
        public static final int CollapsingToolbarLayout_toolbarId = 19007;
        /**
         * CollapsingToolbarLayout_Layout counts as its own group, with its own two numbers, 19008
         * and 19009. It directly follows the parent block, so the parent cannot grow without
         * renumbering it.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 19008;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 19009;

        /**
         * alpha at 19013 and android_alpha at 19011 are distinct entries, as are lStar at 19014
         * and android_lStar at 19012. android_color holds 19010, the group's lowest number, though
         * it is written third.
         */
        public static final int ColorStateListItem_alpha = 19013;
        public static final int ColorStateListItem_android_alpha = 19011;
        public static final int ColorStateListItem_android_color = 19010;
        public static final int ColorStateListItem_android_lStar = 19012;
        public static final int ColorStateListItem_lStar = 19014;

        /**
         * CommonTabLayout runs strictly alphabetically from 19015 to 19046, 32 entries. It has no
         * android_ entries to place first.
         */
        public static final int CommonTabLayout_tl_divider_color = 19015;
        public static final int CommonTabLayout_tl_divider_padding = 19016;
        public static final int CommonTabLayout_tl_divider_width = 19017;
        public static final int CommonTabLayout_tl_iconGravity = 19018;
        public static final int CommonTabLayout_tl_iconHeight = 19019;
        public static final int CommonTabLayout_tl_iconMargin = 19020;
        public static final int CommonTabLayout_tl_iconVisible = 19021;
        public static final int CommonTabLayout_tl_iconWidth = 19022;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 19023;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 19024;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 19025;
        public static final int CommonTabLayout_tl_indicator_color = 19026;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 19027;
        public static final int CommonTabLayout_tl_indicator_gravity = 19028;
        public static final int CommonTabLayout_tl_indicator_height = 19029;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 19030;
        public static final int CommonTabLayout_tl_indicator_margin_left = 19031;
        public static final int CommonTabLayout_tl_indicator_margin_right = 19032;
        public static final int CommonTabLayout_tl_indicator_margin_top = 19033;
        public static final int CommonTabLayout_tl_indicator_style = 19034;
        public static final int CommonTabLayout_tl_indicator_width = 19035;
        public static final int CommonTabLayout_tl_tab_padding = 19036;
        public static final int CommonTabLayout_tl_tab_space_equal = 19037;
        public static final int CommonTabLayout_tl_tab_width = 19038;
        public static final int CommonTabLayout_tl_textAllCaps = 19039;
        public static final int CommonTabLayout_tl_textBold = 19040;
        public static final int CommonTabLayout_tl_textSelectColor = 19041;
        public static final int CommonTabLayout_tl_textUnselectColor = 19042;
        public static final int CommonTabLayout_tl_textsize = 19043;
        public static final int CommonTabLayout_tl_underline_color = 19044;
        public static final int CommonTabLayout_tl_underline_gravity = 19045;
        public static final int CommonTabLayout_tl_underline_height = 19046;

        /**
         * CommonTitleBar holds 19047 to 19052 in alphabetical order.
         */
        public static final int CommonTitleBar_baseStyle = 19047;
        public static final int CommonTitleBar_leftBtnIcon = 19048;
        public static final int CommonTitleBar_leftBtnTxt = 19049;
        public static final int CommonTitleBar_rightBtnIcon = 19050;
        public static final int CommonTitleBar_rightBtnTxt = 19051;
        public static final int CommonTitleBar_titleTxt = 19052;

        /**
         * android_button takes 19053, ahead of buttonCompat, buttonTint and buttonTintMode. This
         * group ends at 19056.
         */
        public static final int CompoundButton_android_button = 19053;
        public static final int CompoundButton_buttonCompat = 19054;
        public static final int CompoundButton_buttonTint = 19055;
        public static final int CompoundButton_buttonTintMode = 19056;
        /**
         * This block starts at 19181, not at 19057, so the values here do not form one unbroken
         * range. Code that walks the numbers as a contiguous run, or that derives one group's
         * values from another's, would break at this jump.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 19203;
        /**
         * ConstraintLayout_Layout's 25 android_ entries fill 19181 to 19205, ordered by neither
         * name nor source position. For example, orientation is 19181, layout_width is 19188 and
         * elevation is 19203. Check each number by its name before reordering or editing these
         * lines.
         */
        public static final int ConstraintLayout_Layout_android_layout_height = 19189;
        public static final int ConstraintLayout_Layout_android_layout_margin = 19190;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 19194;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 19202;
        /**
         * marginHorizontal at 19204 and marginVertical at 19205 are the last two android_ numbers.
         * They sit after elevation at 19203, not beside the other margins at 19190 to 19194.
         */
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 19204;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 19191;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 19193;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 19201;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 19192;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 19205;
        public static final int ConstraintLayout_Layout_android_layout_width = 19188;
        public static final int ConstraintLayout_Layout_android_maxHeight = 19196;
        public static final int ConstraintLayout_Layout_android_maxWidth = 19195;
        public static final int ConstraintLayout_Layout_android_minHeight = 19198;
        public static final int ConstraintLayout_Layout_android_minWidth = 19197;
        public static final int ConstraintLayout_Layout_android_orientation = 19181;
        public static final int ConstraintLayout_Layout_android_padding = 19182;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 19186;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 19200;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 19183;
        public static final int ConstraintLayout_Layout_android_paddingRight = 19185;
        public static final int ConstraintLayout_Layout_android_paddingStart = 19199;
        public static final int ConstraintLayout_Layout_android_paddingTop = 19184;
        public static final int ConstraintLayout_Layout_android_visibility = 19187;
        /**
         * From here the group is alphabetical, running from barrierAllowsGoneWidgets at 19206 to
         * layout_editor_absoluteY at 19285. That gives 19285 - 19206 + 1 = 80 entries.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 19206;
        public static final int ConstraintLayout_Layout_barrierDirection = 19207;
        public static final int ConstraintLayout_Layout_barrierMargin = 19208;
        public static final int ConstraintLayout_Layout_chainUseRtl = 19209;
        public static final int ConstraintLayout_Layout_circularflow_angles = 19210;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 19211;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 19212;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 19213;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 19214;
        public static final int ConstraintLayout_Layout_constraintSet = 19215;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 19216;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 19217;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 19218;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 19219;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 19220;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 19221;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 19222;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 19223;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 19224;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 19225;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 19226;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 19227;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 19228;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 19229;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 19230;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 19231;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 19232;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 19233;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 19234;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 19235;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 19236;
        public static final int ConstraintLayout_Layout_layoutDescription = 19237;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 19238;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 19239;
        /**
         * The baseline, bottom, left, right and top constraints each have a _creator entry that
         * sorts first in its run. constraintBaseline_creator is 19240, just before toBaselineOf at
         * 19241.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 19240;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 19241;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 19242;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 19243;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 19244;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 19245;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 19246;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 19247;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 19248;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 19249;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 19250;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 19251;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 19252;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 19253;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 19254;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 19255;
        /**
         * constraintHeight at 19256 sorts before its suffixed forms _default, _max, _min and
         * _percent, at 19257 to 19260. constraintWidth follows the same pattern from 19279 to
         * 19283.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 19256;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 19257;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 19258;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 19259;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 19260;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 19261;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 19262;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 19263;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 19264;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 19265;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 19266;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 19267;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 19268;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 19269;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 19270;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 19271;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 19272;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 19273;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 19274;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 19275;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 19276;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 19277;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 19278;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 19279;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 19280;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 19281;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 19282;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 19283;
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY hold the two highest numbers in the
         * class, 19284 and 19285.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 19284;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 19285;

/**
 * Every field is a public static final int with a literal initializer, so each is a compile-time
 * constant. Java copies such values into the classes that read them, so changing a number here has
 * no effect on other classes until they are recompiled too.
 */

    /**
     * Each value is a constant expression, so it can be used in annotation arguments and as a
     * switch case label. Making a field non-final, or setting it from a method call, would break
     * both of those uses.
     */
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

/**
 * Each constant is a compile-time constant, so classes that use it copy the number into their own
 * bytecode at compile time. After any value here changes, every class that reads it must be
 * recompiled, or it keeps using the old number.
 */
  /**
   * Every value in this class is distinct, and each one grows by one from the previous value,
   * apart from the gap noted below. If two names shared a value, code that branches on the number
   * could not tell the two styles apart. That includes a switch, which would also fail to compile
   * with duplicate case labels.
   */
  public static final class style {
    /**
     * The values run from 0x4425 to 0x454e. Hex arithmetic on a value works only where the step of
     * one holds. For example, 0x4425 + 3 is 0x4428, which is Base_V28_Theme_AppCompat_Light.
     */
    public static final int Base_V26_Theme_AppCompat_Light=0x4425;

    public static final int Base_V26_Widget_AppCompat_Toolbar=0x4426;

    public static final int Base_V28_Theme_AppCompat=0x4427;

    public static final int Base_V28_Theme_AppCompat_Light=0x4428;

    public static final int Base_V7_Theme_AppCompat=0x4429;

    public static final int Base_V7_Theme_AppCompat_Dialog=0x442a;

    public static final int Base_V7_Theme_AppCompat_Light=0x442b;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x442c;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x442d;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x442e;

    public static final int Base_V7_Widget_AppCompat_EditText=0x442f;

    public static final int Base_V7_Widget_AppCompat_Toolbar=0x4430;

    public static final int Base_Widget_AppCompat_ActionBar=0x4431;

    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x4432;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x4433;

    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x4434;

    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x4435;

    public static final int Base_Widget_AppCompat_ActionButton=0x4436;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x4437;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x4438;

    public static final int Base_Widget_AppCompat_ActionMode=0x4439;

    public static final int Base_Widget_AppCompat_ActivityChooserView=0x443a;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x443b;

    public static final int Base_Widget_AppCompat_Button=0x443c;

    /**
     * The value order does not follow the line order. ButterKnife-style code uses R2 values as
     * annotation arguments, which must be constants. ButtonBar is 0x4442 and its AlertDialog
     * variant is 0x4443. They sit above the Button_ variants, which hold 0x443d through 0x4441. Do
     * not work out a value from the line above or below it.
     */
    public static final int Base_Widget_AppCompat_ButtonBar=0x4442;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x4443;

    /**
     * The Button_ run, from Borderless at 0x443d to Small at 0x4441, is five values. It fills the
     * gap between Button at 0x443c and ButtonBar at 0x4442. A new Button_ entry cannot slot in
     * here without renumbering the entries that follow.
     */
    public static final int Base_Widget_AppCompat_Button_Borderless=0x443d;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x443e;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x443f;

    public static final int Base_Widget_AppCompat_Button_Colored=0x4440;

    public static final int Base_Widget_AppCompat_Button_Small=0x4441;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x4444;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x4445;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x4446;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x4447;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x4448;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x4449;

    public static final int Base_Widget_AppCompat_EditText=0x444a;

    public static final int Base_Widget_AppCompat_ImageButton=0x444b;

    public static final int Base_Widget_AppCompat_Light_ActionBar=0x444c;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x444d;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x444e;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x444f;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x4450;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x4451;

    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x4452;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x4453;

    public static final int Base_Widget_AppCompat_ListMenuView=0x4454;

    public static final int Base_Widget_AppCompat_ListPopupWindow=0x4455;

    public static final int Base_Widget_AppCompat_ListView=0x4456;

    public static final int Base_Widget_AppCompat_ListView_DropDown=0x4457;

    public static final int Base_Widget_AppCompat_ListView_Menu=0x4458;

    public static final int Base_Widget_AppCompat_PopupMenu=0x4459;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x445a;

    public static final int Base_Widget_AppCompat_PopupWindow=0x445b;

    public static final int Base_Widget_AppCompat_ProgressBar=0x445c;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x445d;

    public static final int Base_Widget_AppCompat_RatingBar=0x445e;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x445f;

    public static final int Base_Widget_AppCompat_RatingBar_Small=0x4460;

    public static final int Base_Widget_AppCompat_SearchView=0x4461;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x4462;

    public static final int Base_Widget_AppCompat_SeekBar=0x4463;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x4464;

    public static final int Base_Widget_AppCompat_Spinner=0x4465;

    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x4466;

    public static final int Base_Widget_AppCompat_TextView=0x4467;

    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x4468;

    public static final int Base_Widget_AppCompat_Toolbar=0x4469;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x446a;

    public static final int Base_Widget_Design_TabLayout=0x446b;

    /**
     * The Material3 base styles continue the same sequence. They do not start a new range, so the
     * MaterialComponents entries below them move whenever one is added or removed here.
     */
    public static final int Base_Widget_Material3_ActionBar_Solid=0x446c;

    public static final int Base_Widget_Material3_ActionMode=0x446d;

    public static final int Base_Widget_Material3_CardView=0x446e;

    public static final int Base_Widget_Material3_Chip=0x446f;

    public static final int Base_Widget_Material3_CollapsingToolbar=0x4470;

    public static final int Base_Widget_Material3_CompoundButton_CheckBox=0x4471;

    public static final int Base_Widget_Material3_CompoundButton_RadioButton=0x4472;

    public static final int Base_Widget_Material3_CompoundButton_Switch=0x4473;

    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=0x4474;

    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=0x4475;

    public static final int Base_Widget_Material3_FloatingActionButton=0x4476;

    public static final int Base_Widget_Material3_FloatingActionButton_Large=0x4477;

    public static final int Base_Widget_Material3_FloatingActionButton_Small=0x4478;

    public static final int Base_Widget_Material3_Light_ActionBar_Solid=0x4479;

    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=0x447a;

    public static final int Base_Widget_Material3_Snackbar=0x447b;

    public static final int Base_Widget_Material3_TabLayout=0x447c;

    public static final int Base_Widget_Material3_TabLayout_OnSurface=0x447d;

    public static final int Base_Widget_Material3_TabLayout_Secondary=0x447e;

    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x447f;

    public static final int Base_Widget_MaterialComponents_CheckedTextView=0x4480;

    public static final int Base_Widget_MaterialComponents_Chip=0x4481;

    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x4482;

    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=0x4483;

    public static final int Base_Widget_MaterialComponents_PopupMenu=0x4484;

    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x4485;

    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x4486;

    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x4487;

    public static final int Base_Widget_MaterialComponents_Slider=0x4488;

    public static final int Base_Widget_MaterialComponents_Snackbar=0x4489;

    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x448a;

    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x448b;

    public static final int Base_Widget_MaterialComponents_TextView=0x448c;

    /**
     * No constant in this class holds 0x448d. The sequence jumps from
     * Base_Widget_MaterialComponents_TextView at 0x448c to BlueTheme at 0x448e. Code that loops
     * over the range cannot assume every value in it has a name here.
     */
    public static final int BlueTheme=0x448e;

    public static final int CardView=0x448f;

    public static final int CardView_Dark=0x4490;

    public static final int CardView_Light=0x4491;

    public static final int CircleShapeableImageView=0x4492;

    public static final int CustomProgressDialog=0x4493;

    public static final int CustomSubmitProgressDialog=0x4494;

    public static final int Custom_Progress=0x4495;

    public static final int Dislpay_View_Setting=0x4496;

    public static final int HomePageLinearLayoutItem=0x4497;

    public static final int JPushTheme=0x4498;

    public static final int LenovoSDKDialog=0x4499;

    public static final int ListLineBgTheme=0x449a;

    public static final int ListLineBgThemeBlue=0x449b;

    public static final int ListLineBgThemeRed=0x449c;

    public static final int LoadingDialog=0x449d;

    public static final int MaterialAlertDialog_Material3=0x449e;

    public static final int MaterialAlertDialog_Material3_Body_Text=0x449f;

    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked=0x44a0;

    public static final int MaterialAlertDialog_Material3_Title_Icon=0x44a1;

    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked=0x44a2;

    public static final int MaterialAlertDialog_Material3_Title_Panel=0x44a3;

    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked=0x44a4;

    public static final int MaterialAlertDialog_Material3_Title_Text=0x44a5;

    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked=0x44a6;

    public static final int MaterialAlertDialog_MaterialComponents=0x44a7;

    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x44a8;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x44a9;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x44aa;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x44ab;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x44ac;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x44ad;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x44ae;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x44af;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x44b0;

    public static final int MyDialogStyle=0x44b1;

    public static final int OverflowButton=0x44b2;

    public static final int PageMainBgTheme=0x44b3;

    public static final int PageMainBgThemeBlue=0x44b4;

    public static final int PageMainBgThemeRed=0x44b5;

    public static final int PageTopTitleImageViewTheme=0x44b6;

    public static final int PageTopTitleImageViewThemeBlack=0x44b7;

    public static final int PageTopTitleLayoutTheme=0x44b8;

    public static final int PageTopTitleLayoutThemeBlack=0x44b9;

    public static final int PageTopTitleLayoutThemeBlue=0x44ba;

    public static final int PageTopTitleLayoutThemeRed=0x44bb;

    public static final int PageTopTitleSegmentTheme=0x44bc;

    public static final int PageTopTitleSegmentThemeBlue=0x44bd;

    public static final int PersonalNickImgDialogStyle=0x44be;

    public static final int Platform_AppCompat=0x44bf;

    public static final int Platform_AppCompat_Light=0x44c0;

    public static final int Platform_MaterialComponents=0x44c1;

    public static final int Platform_MaterialComponents_Dialog=0x44c2;

    public static final int Platform_MaterialComponents_Light=0x44c3;

    public static final int Platform_MaterialComponents_Light_Dialog=0x44c4;

    public static final int Platform_ThemeOverlay_AppCompat=0x44c5;

    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x44c6;

    public static final int Platform_ThemeOverlay_AppCompat_Light=0x44c7;

    public static final int Platform_V21_AppCompat=0x44c8;

    public static final int Platform_V21_AppCompat_Light=0x44c9;

    public static final int Platform_V25_AppCompat=0x44ca;

    public static final int Platform_V25_AppCompat_Light=0x44cb;

    public static final int Platform_Widget_AppCompat_Spinner=0x44cc;

    public static final int PopupAnimation=0x44cd;

    public static final int PopupAnimationScale=0x44ce;

    public static final int PopupAnimationSlide=0x44cf;

    public static final int PopupAnimationTop=0x44d0;

    public static final int PopupAnimationZoom=0x44d1;

    /**
     * PopupAnimation_Live is 0x44d2. That is one above PopupAnimationZoom, even though its name
     * shares the prefix of PopupAnimation at 0x44cd. Names that look related do not hold adjacent
     * values.
     */
    public static final int PopupAnimation_Live=0x44d2;

    public static final int PopupMenu_ListPopupWindow=0x44d3;

    public static final int ProcessAwakenDialog=0x44d4;

    public static final int RedTheme=0x44d5;

    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x44d6;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x44d7;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x44d8;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x44d9;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x44da;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x44db;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x44dc;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x44dd;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x44de;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x44df;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x44e0;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x44e1;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x44e2;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x44e3;

    /**
     * SearchView_MagIcon is 0x44e4. It follows the Search_DropDown entries, which hold 0x44df to
     * 0x44e3. The Search_DropDown group is contiguous, so a range check over it must stop at
     * 0x44e3.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x44e4;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x44e5;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x44e6;

    /**
     * The ShapeAppearance_ entries hold 0x44e7 through 0x4502. The ShapeAppearanceOverlay_ entries
     * follow directly, from 0x4503 to 0x4513. A test of whether a value falls in either group
     * needs those two bounds, not a check on the name prefix.
     */
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape=0x44e7;

    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape=0x44e8;

    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape=0x44e9;

    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape=0x44ea;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge=0x44eb;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall=0x44ec;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full=0x44ed;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large=0x44ee;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium=0x44ef;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None=0x44f0;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small=0x44f1;

    public static final int ShapeAppearance_Material3_Corner_ExtraLarge=0x44f2;

    public static final int ShapeAppearance_Material3_Corner_ExtraSmall=0x44f3;

    public static final int ShapeAppearance_Material3_Corner_Full=0x44f4;

    public static final int ShapeAppearance_Material3_Corner_Large=0x44f5;

    public static final int ShapeAppearance_Material3_Corner_Medium=0x44f6;

    public static final int ShapeAppearance_Material3_Corner_None=0x44f7;

    public static final int ShapeAppearance_Material3_Corner_Small=0x44f8;

    public static final int ShapeAppearance_Material3_LargeComponent=0x44f9;

    public static final int ShapeAppearance_Material3_MediumComponent=0x44fa;

    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator=0x44fb;

    public static final int ShapeAppearance_Material3_SmallComponent=0x44fc;

    public static final int ShapeAppearance_Material3_Tooltip=0x44fd;

    public static final int ShapeAppearance_MaterialComponents=0x44fe;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x44ff;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x4500;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x4501;

    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x4502;

    public static final int ShapeAppearanceOverlay_Material3_Button=0x4503;

    public static final int ShapeAppearanceOverlay_Material3_Chip=0x4504;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom=0x4505;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Left=0x4506;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Right=0x4507;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Top=0x4508;

    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton=0x4509;

    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item=0x450a;

    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3=0x450b;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x450c;

    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x450d;

    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x450e;

    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x450f;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x4510;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x4511;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x4512;

    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x4513;

    public static final int SheetStyle=0x4514;

    public static final int SlideInOut=0x4515;

    public static final int SmartRefreshStyle=0x4516;

    public static final int SpinnerDropDownListView=0x4517;

    public static final int SubTitle=0x4518;

    public static final int TabLayoutTextStyle=0x4519;

    /**
     * The TextAppearance_AppCompat entries begin at 0x451a, and the Compat_Notification entries
     * end the class at 0x454e. A new constant added after the last line would take the next free
     * value, 0x454f. That holds only if nothing above it moves.
     */
    public static final int TextAppearance_AppCompat=0x451a;

    public static final int TextAppearance_AppCompat_Body1=0x451b;

    public static final int TextAppearance_AppCompat_Body2=0x451c;

    public static final int TextAppearance_AppCompat_Button=0x451d;

    public static final int TextAppearance_AppCompat_Caption=0x451e;

    public static final int TextAppearance_AppCompat_Display1=0x451f;

    public static final int TextAppearance_AppCompat_Display2=0x4520;

    public static final int TextAppearance_AppCompat_Display3=0x4521;

    public static final int TextAppearance_AppCompat_Display4=0x4522;

    public static final int TextAppearance_AppCompat_Headline=0x4523;

    public static final int TextAppearance_AppCompat_Inverse=0x4524;

    public static final int TextAppearance_AppCompat_Large=0x4525;

    public static final int TextAppearance_AppCompat_Large_Inverse=0x4526;

    /**
     * Light_SearchResult_Subtitle is 0x4527 and comes right after Large_Inverse at 0x4526. The
     * Light entries sort between Large and Medium, not next to the other SearchResult entries at
     * 0x452e and 0x452f.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x4527;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x4528;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x4529;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x452a;

    public static final int TextAppearance_AppCompat_Medium=0x452b;

    public static final int TextAppearance_AppCompat_Medium_Inverse=0x452c;

    public static final int TextAppearance_AppCompat_Menu=0x452d;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x452e;

    public static final int TextAppearance_AppCompat_SearchResult_Title=0x452f;

    public static final int TextAppearance_AppCompat_Small=0x4530;

    public static final int TextAppearance_AppCompat_Small_Inverse=0x4531;

    public static final int TextAppearance_AppCompat_Subhead=0x4532;

    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x4533;

    public static final int TextAppearance_AppCompat_Title=0x4534;

    public static final int TextAppearance_AppCompat_Title_Inverse=0x4535;

    public static final int TextAppearance_AppCompat_Tooltip=0x4536;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x4537;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x4538;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x4539;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x453a;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x453b;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x453c;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x453d;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x453e;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x453f;

    public static final int TextAppearance_AppCompat_Widget_Button=0x4540;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x4541;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x4542;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x4543;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x4544;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x4545;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x4546;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x4547;

    public static final int TextAppearance_AppCompat_Widget_Switch=0x4548;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x4549;

    public static final int TextAppearance_Compat_Notification=0x454a;

    public static final int TextAppearance_Compat_Notification_Info=0x454b;

    public static final int TextAppearance_Compat_Notification_Info_Media=0x454c;

    public static final int TextAppearance_Compat_Notification_Line2=0x454d;

    /**
     * This is the highest value in the class. Code that sizes a lookup from the lowest to the
     * highest value needs 0x454e - 0x4425 + 1 = 298 slots. One slot, the one at 0x448d, has no
     * name here.
     */
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x454e;

// Resource identifier constants for text appearances and themes.

    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. Such values can appear in annotation arguments and switch case
     * labels. They are also copied into each class that reads them, so changing a number here has
     * no effect on those classes until they are recompiled.
     */
        /**
         * The values run from 17743 to 18027 with no gaps: 285 fields and 285 distinct numbers, so
         * each number is used exactly once. A new entry has to take a number outside this range,
         * or every later value has to be renumbered, to keep them distinct.
         */
        public static final int TextAppearance_Compat_Notification_Media=17743;
        public static final int TextAppearance_Compat_Notification_Time=17744;
        public static final int TextAppearance_Compat_Notification_Time_Media=17745;
        public static final int TextAppearance_Compat_Notification_Title=17746;
        public static final int TextAppearance_Compat_Notification_Title_Media=17747;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=17748;
        public static final int TextAppearance_Design_Counter=17749;
        public static final int TextAppearance_Design_Counter_Overflow=17750;
        public static final int TextAppearance_Design_Error=17751;
        public static final int TextAppearance_Design_HelperText=17752;
        public static final int TextAppearance_Design_Hint=17753;
        public static final int TextAppearance_Design_Placeholder=17754;
        public static final int TextAppearance_Design_Prefix=17755;
        public static final int TextAppearance_Design_Snackbar_Message=17756;
        public static final int TextAppearance_Design_Suffix=17757;
        public static final int TextAppearance_Design_Tab=17758;
        public static final int TextAppearance_M3_Sys_Typescale_BodyLarge=17759;
        public static final int TextAppearance_M3_Sys_Typescale_BodyMedium=17760;
        public static final int TextAppearance_M3_Sys_Typescale_BodySmall=17761;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge=17762;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium=17763;
        public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall=17764;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge=17765;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium=17766;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall=17767;
        public static final int TextAppearance_M3_Sys_Typescale_LabelLarge=17768;
        public static final int TextAppearance_M3_Sys_Typescale_LabelMedium=17769;
        public static final int TextAppearance_M3_Sys_Typescale_LabelSmall=17770;
        public static final int TextAppearance_M3_Sys_Typescale_TitleLarge=17771;
        public static final int TextAppearance_M3_Sys_Typescale_TitleMedium=17772;
        public static final int TextAppearance_M3_Sys_Typescale_TitleSmall=17773;
        public static final int TextAppearance_Material3_ActionBar_Subtitle=17774;
        public static final int TextAppearance_Material3_ActionBar_Title=17775;
        public static final int TextAppearance_Material3_BodyLarge=17776;
        public static final int TextAppearance_Material3_BodyMedium=17777;
        public static final int TextAppearance_Material3_BodySmall=17778;
        public static final int TextAppearance_Material3_DisplayLarge=17779;
        public static final int TextAppearance_Material3_DisplayMedium=17780;
        public static final int TextAppearance_Material3_DisplaySmall=17781;
        public static final int TextAppearance_Material3_HeadlineLarge=17782;
        public static final int TextAppearance_Material3_HeadlineMedium=17783;
        public static final int TextAppearance_Material3_HeadlineSmall=17784;
        public static final int TextAppearance_Material3_LabelLarge=17785;
        public static final int TextAppearance_Material3_LabelMedium=17786;
        public static final int TextAppearance_Material3_LabelSmall=17787;
        public static final int TextAppearance_Material3_MaterialTimePicker_Title=17788;
        public static final int TextAppearance_Material3_TitleLarge=17789;
        public static final int TextAppearance_Material3_TitleMedium=17790;
        public static final int TextAppearance_Material3_TitleSmall=17791;
        public static final int TextAppearance_MaterialComponents_Badge=17792;
        public static final int TextAppearance_MaterialComponents_Body1=17793;
        public static final int TextAppearance_MaterialComponents_Body2=17794;
        public static final int TextAppearance_MaterialComponents_Button=17795;
        public static final int TextAppearance_MaterialComponents_Caption=17796;
        public static final int TextAppearance_MaterialComponents_Chip=17797;
        public static final int TextAppearance_MaterialComponents_Headline1=17798;
        public static final int TextAppearance_MaterialComponents_Headline2=17799;
        public static final int TextAppearance_MaterialComponents_Headline3=17800;
        public static final int TextAppearance_MaterialComponents_Headline4=17801;
        public static final int TextAppearance_MaterialComponents_Headline5=17802;
        public static final int TextAppearance_MaterialComponents_Headline6=17803;
        public static final int TextAppearance_MaterialComponents_Overline=17804;
        public static final int TextAppearance_MaterialComponents_Subtitle1=17805;
        public static final int TextAppearance_MaterialComponents_Subtitle2=17806;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title=17807;
        public static final int TextAppearance_MaterialComponents_Tooltip=17808;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=17809;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=17810;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=17811;
        /**
         * From here on, Theme_* entries are numbered straight on from the TextAppearance_* block,
         * 17811 followed by 17812. The two groups share one sequence rather than each starting at
         * its own base.
         */
        public static final int Theme_Activity_Translucent=17812;
        public static final int Theme_AppCompat=17813;
        public static final int Theme_AppCompat_CompactMenu=17814;
        public static final int Theme_AppCompat_DayNight=17815;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=17816;
        public static final int Theme_AppCompat_DayNight_Dialog=17817;
        /**
         * Numbering does not follow the order the fields are written in. This DialogWhenLarge
         * entry is 17820, after the Dialog_Alert (17818) and Dialog_MinWidth (17819) entries
         * listed below it. Code must not assume that a field's neighbour holds the next number.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=17820;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=17818;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=17819;
        public static final int Theme_AppCompat_DayNight_NoActionBar=17821;
        public static final int Theme_AppCompat_Dialog=17822;
        /**
         * Same out-of-order pattern: DialogWhenLarge is 17825, while the Dialog_Alert and
         * Dialog_MinWidth entries below it hold 17823 and 17824.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=17825;
        public static final int Theme_AppCompat_Dialog_Alert=17823;
        public static final int Theme_AppCompat_Dialog_MinWidth=17824;
        public static final int Theme_AppCompat_Empty=17826;
        public static final int Theme_AppCompat_Light=17827;
        public static final int Theme_AppCompat_Light_DarkActionBar=17828;
        public static final int Theme_AppCompat_Light_Dialog=17829;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=17832;
        public static final int Theme_AppCompat_Light_Dialog_Alert=17830;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=17831;
        public static final int Theme_AppCompat_Light_NoActionBar=17833;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen=17834;
        public static final int Theme_AppCompat_NoActionBar=17835;
        public static final int Theme_AppStartLoad=17836;
        public static final int Theme_Design=17837;
        public static final int Theme_Design_BottomSheetDialog=17838;
        public static final int Theme_Design_Light=17839;
        public static final int Theme_Design_Light_BottomSheetDialog=17840;
        public static final int Theme_Design_Light_NoActionBar=17841;
        public static final int Theme_Design_NoActionBar=17842;
        public static final int Theme_Material3_Dark=17843;
        public static final int Theme_Material3_Dark_BottomSheetDialog=17844;
        public static final int Theme_Material3_Dark_Dialog=17845;
        public static final int Theme_Material3_Dark_DialogWhenLarge=17848;
        public static final int Theme_Material3_Dark_Dialog_Alert=17846;
        public static final int Theme_Material3_Dark_Dialog_MinWidth=17847;
        public static final int Theme_Material3_Dark_NoActionBar=17849;
        public static final int Theme_Material3_DayNight=17850;
        public static final int Theme_Material3_DayNight_BottomSheetDialog=17851;
        public static final int Theme_Material3_DayNight_Dialog=17852;
        public static final int Theme_Material3_DayNight_DialogWhenLarge=17855;
        public static final int Theme_Material3_DayNight_Dialog_Alert=17853;
        public static final int Theme_Material3_DayNight_Dialog_MinWidth=17854;
        public static final int Theme_Material3_DayNight_NoActionBar=17856;
        public static final int Theme_Material3_DynamicColors_Dark=17857;
        public static final int Theme_Material3_DynamicColors_DayNight=17858;
        public static final int Theme_Material3_DynamicColors_Light=17859;
        public static final int Theme_Material3_Light=17860;
        public static final int Theme_Material3_Light_BottomSheetDialog=17861;
        public static final int Theme_Material3_Light_Dialog=17862;
        public static final int Theme_Material3_Light_DialogWhenLarge=17865;
        public static final int Theme_Material3_Light_Dialog_Alert=17863;
        public static final int Theme_Material3_Light_Dialog_MinWidth=17864;
        public static final int Theme_Material3_Light_NoActionBar=17866;
        public static final int Theme_MaterialComponents=17867;
        public static final int Theme_MaterialComponents_BottomSheetDialog=17868;
        public static final int Theme_MaterialComponents_Bridge=17869;
        public static final int Theme_MaterialComponents_CompactMenu=17870;
        public static final int Theme_MaterialComponents_DayNight=17871;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=17872;
        public static final int Theme_MaterialComponents_DayNight_Bridge=17873;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=17874;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=17875;
        public static final int Theme_MaterialComponents_DayNight_Dialog=17876;
        /**
         * This DialogWhenLarge entry sits eight numbers past its textual neighbour. It is 17884,
         * after the seven DayNight_Dialog_* entries below it (17877 to 17883), which include the
         * Bridge and FixedSize variants.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=17884;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=17877;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=17878;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=17879;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=17880;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=17881;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=17882;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=17883;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=17885;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=17886;
        public static final int Theme_MaterialComponents_Dialog=17887;
        /**
         * Same eight-number offset: 17895 follows the seven Dialog_* entries below it (17888 to
         * 17894).
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge=17895;
        public static final int Theme_MaterialComponents_Dialog_Alert=17888;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=17889;
        public static final int Theme_MaterialComponents_Dialog_Bridge=17890;
        public static final int Theme_MaterialComponents_Dialog_FixedSize=17891;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=17892;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=17893;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=17894;
        public static final int Theme_MaterialComponents_Light=17896;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=17897;
        public static final int Theme_MaterialComponents_Light_Bridge=17898;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=17899;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=17900;
        public static final int Theme_MaterialComponents_Light_Dialog=17901;
        /**
         * Same offset again: 17909 follows the Light_Dialog_* entries below it (17902 to 17908).
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=17909;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=17902;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=17903;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=17904;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=17905;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=17906;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=17907;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=17908;
        public static final int Theme_MaterialComponents_Light_NoActionBar=17910;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=17911;
        public static final int Theme_MaterialComponents_NoActionBar=17912;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=17913;
        public static final int Theme_Transparent=17914;
        /**
         * The ThemeOverlay_* block continues the same sequence, 17914 followed by 17915. Inserting
         * a field earlier in the class would shift every number from that point down through this
         * block.
         */
        public static final int ThemeOverlay_AppCompat=17915;
        public static final int ThemeOverlay_AppCompat_ActionBar=17916;
        public static final int ThemeOverlay_AppCompat_Dark=17917;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=17918;
        public static final int ThemeOverlay_AppCompat_DayNight=17919;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=17920;
        public static final int ThemeOverlay_AppCompat_Dialog=17921;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=17922;
        public static final int ThemeOverlay_AppCompat_Light=17923;
        public static final int ThemeOverlay_Design_TextInputEditText=17924;
        public static final int ThemeOverlay_Material3=17925;
        public static final int ThemeOverlay_Material3_ActionBar=17926;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView=17927;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox=17928;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense=17929;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox=17930;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense=17931;
        public static final int ThemeOverlay_Material3_BottomAppBar=17932;
        public static final int ThemeOverlay_Material3_BottomAppBar_Legacy=17933;
        public static final int ThemeOverlay_Material3_BottomSheetDialog=17934;
        public static final int ThemeOverlay_Material3_Button=17935;
        public static final int ThemeOverlay_Material3_Button_ElevatedButton=17936;
        public static final int ThemeOverlay_Material3_Button_IconButton=17937;
        public static final int ThemeOverlay_Material3_Button_IconButton_Filled=17938;
        public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal=17939;
        public static final int ThemeOverlay_Material3_Button_TextButton=17940;
        public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar=17941;
        public static final int ThemeOverlay_Material3_Button_TonalButton=17942;
        public static final int ThemeOverlay_Material3_Chip=17943;
        public static final int ThemeOverlay_Material3_Chip_Assist=17944;
        public static final int ThemeOverlay_Material3_Dark=17945;
        public static final int ThemeOverlay_Material3_Dark_ActionBar=17946;
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog=17947;
        public static final int ThemeOverlay_Material3_Dialog=17948;
        public static final int ThemeOverlay_Material3_Dialog_Alert=17949;
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework=17950;
        public static final int ThemeOverlay_Material3_DynamicColors_Dark=17951;
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight=17952;
        public static final int ThemeOverlay_Material3_DynamicColors_Light=17953;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary=17954;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary=17955;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface=17956;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary=17957;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary=17958;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary=17959;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface=17960;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary=17961;
        public static final int ThemeOverlay_Material3_HarmonizedColors=17962;
        public static final int ThemeOverlay_Material3_HarmonizedColors_Empty=17963;
        public static final int ThemeOverlay_Material3_Light=17964;
        public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework=17965;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog=17966;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered=17967;
        public static final int ThemeOverlay_Material3_MaterialCalendar=17968;
        public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen=17969;
        public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton=17970;
        public static final int ThemeOverlay_Material3_MaterialTimePicker=17971;
        public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText=17972;
        public static final int ThemeOverlay_Material3_NavigationView=17973;
        public static final int ThemeOverlay_Material3_Snackbar=17974;
        public static final int ThemeOverlay_Material3_TextInputEditText=17975;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox=17976;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense=17977;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox=17978;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense=17979;
        public static final int ThemeOverlay_Material3_Toolbar_Surface=17980;
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon=17981;
        public static final int ThemeOverlay_MaterialComponents=17982;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=17983;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=17984;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=17985;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=17986;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=17987;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=17988;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=17989;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=17990;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=17991;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=17992;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=17993;
        public static final int ThemeOverlay_MaterialComponents_Dark=17994;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=17995;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=17996;
        public static final int ThemeOverlay_MaterialComponents_Dialog=17997;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=17998;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=17999;
        public static final int ThemeOverlay_MaterialComponents_Light=18000;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=18001;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=18002;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=18003;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=18004;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=18005;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=18006;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=18007;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=18008;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=18009;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=18010;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=18011;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=18012;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=18013;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=18014;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=18015;
        public static final int ThemeOverlay_MaterialComponents_TimePicker=18016;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=18017;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText=18018;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary=18019;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=18020;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=18021;
        /**
         * The entries from here to the end do not follow the TextAppearance/Theme/ThemeOverlay
         * naming, but they still continue the same numbering, 18021 followed by 18022.
         */
        public static final int TitleStyle=18022;
        public static final int ToolbarStyle=18023;
        public static final int Translucent_NoTitle=18024;
        public static final int Transparent=18025;
        public static final int TransparentBottomSheetStyle=18026;
        /**
         * This is the highest value in the class, 18027. Any value above it is not yet taken by a
         * field in this class.
         */
        public static final int UMSAppBaseTheme=18027;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such constants into any class that reads them when that class is compiled.
 * Changing a number here therefore does not reach code already compiled against the old value;
 * those callers must be rebuilt too. The same property lets these fields be used as annotation
 * arguments and as switch case labels.
 */

  /**
   * The style and string classes use ranges that do not overlap: strings run from 13777 to 13947
   * and styles from 18323 to 18512. No number shown here is reused in either class. A new entry
   * must keep that property, or two names will map to the same identifier.
   */
    /**
     * The style values begin at 18323 and then jump to 18326 on the next field. No field in this
     * class holds 18324 or 18325. The class has 188 fields spread over 18323 to 18512, a span of
     * 190 values. Do not treat the values as a dense array index, and do not derive one value from
     * another by adding an offset.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 18323;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 18326;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 18327;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 18328;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 18329;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 18330;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 18331;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 18332;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 18333;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 18334;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 18335;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 18336;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 18337;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 18338;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 18339;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 18340;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 18341;
    public static final int Widget_MaterialComponents_MaterialDivider = 18342;
    public static final int Widget_MaterialComponents_NavigationRailView = 18343;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 18344;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 18345;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 18346;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 18347;
    public static final int Widget_MaterialComponents_NavigationView = 18348;
    public static final int Widget_MaterialComponents_PopupMenu = 18349;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 18350;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 18351;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 18352;
    public static final int Widget_MaterialComponents_ProgressIndicator = 18353;
    public static final int Widget_MaterialComponents_ShapeableImageView = 18354;
    public static final int Widget_MaterialComponents_Slider = 18355;
    public static final int Widget_MaterialComponents_Snackbar = 18356;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 18357;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 18358;
    public static final int Widget_MaterialComponents_TabLayout = 18359;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 18360;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 18361;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 18362;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 18363;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 18364;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 18365;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 18366;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 18367;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 18368;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 18369;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 18370;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 18371;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 18372;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 18373;
    public static final int Widget_MaterialComponents_TextView = 18374;
    public static final int Widget_MaterialComponents_TimePicker = 18375;
    public static final int Widget_MaterialComponents_TimePicker_Button = 18376;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 18377;
    public static final int Widget_MaterialComponents_TimePicker_Display = 18378;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 18379;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 18380;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 18381;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 18382;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 18383;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 18384;
    public static final int Widget_MaterialComponents_Toolbar = 18385;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 18386;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 18387;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 18388;
    public static final int Widget_MaterialComponents_Tooltip = 18389;
    /**
     * From here on the style names leave the Widget_MaterialComponents_ prefix. The values keep
     * counting up by one, 18390 and onward, so adding a name in the middle shifts nothing only if
     * its number is chosen outside the existing range.
     */
    public static final int Widget_ProgressBar = 18390;
    public static final int Widget_SeekBar_Normal = 18391;
    public static final int Widget_Support_CoordinatorLayout = 18392;
    /**
     * Lowercase style names begin here. They follow all Widget_ names because lowercase letters
     * sort after uppercase ones. This name takes 18393, one past the last Widget_ entry at 18392.
     */
    public static final int alert_dialog_style = 18393;
    public static final int anim_popup_dir = 18394;
    public static final int app_base_theme = 18395;
    public static final int chinaums_scrollbar_style = 18396;
    /**
     * This group shares a common prefix and occupies 18397 to 18430. Within the group the only
     * departure from one-per-step order is the text_limit entry further down.
     */
    public static final int com_lenovo_lsf_button = 18397;
    public static final int com_lenovo_lsf_button_commit = 18398;
    public static final int com_lenovo_lsf_button_commit_blue = 18399;
    public static final int com_lenovo_lsf_button_send = 18400;
    public static final int com_lenovo_lsf_common_relativelayout = 18401;
    public static final int com_lenovo_lsf_content = 18402;
    public static final int com_lenovo_lsf_content_left = 18403;
    public static final int com_lenovo_lsf_divider_content = 18404;
    public static final int com_lenovo_lsf_divider_line = 18405;
    public static final int com_lenovo_lsf_divider_title = 18406;
    public static final int com_lenovo_lsf_edit = 18407;
    public static final int com_lenovo_lsf_head_text = 18408;
    public static final int com_lenovo_lsf_login_tilt_textview = 18409;
    public static final int com_lenovo_lsf_login_title_back_imageview = 18410;
    public static final int com_lenovo_lsf_login_title_logo_imageview = 18411;
    public static final int com_lenovo_lsf_regist_editext_hint_style = 18412;
    public static final int com_lenovo_lsf_setting_icon = 18413;
    public static final int com_lenovo_lsf_setting_item = 18414;
    public static final int com_lenovo_lsf_setting_item_feed = 18415;
    public static final int com_lenovo_lsf_setting_item_title = 18416;
    public static final int com_lenovo_lsf_text = 18417;
    public static final int com_lenovo_lsf_text_edit = 18418;
    public static final int com_lenovo_lsf_text_error = 18419;
    public static final int com_lenovo_lsf_text_hint = 18420;
    /**
     * This field breaks the otherwise sorted numbering. It holds 18424, while the three entries
     * after it hold 18421 to 18423 and the next entry holds 18425. Do not renumber or reorder
     * entries on the assumption that value order follows name order. Keep each existing name
     * paired with its exact number.
     */
    public static final int com_lenovo_lsf_text_limit = 18424;
    public static final int com_lenovo_lsf_text_resend = 18421;
    public static final int com_lenovo_lsf_text_tip = 18422;
    public static final int com_lenovo_lsf_text_white = 18423;
    public static final int com_lenovo_lsf_theme_dialog = 18425;
    public static final int com_lenovo_lsf_ui = 18426;
    public static final int com_lenovo_lsf_ui_dialog = 18427;
    public static final int com_lenovo_lsf_ui_no_title = 18428;
    public static final int com_lenovo_lsf_ui_no_title_transparent = 18429;
    public static final int com_lenovo_lsf_verifycode_title_textview = 18430;
    public static final int custom_dialog2 = 18431;
    public static final int default_animation = 18432;
    public static final int dialog_animation = 18433;
    public static final int dialog_bottom = 18434;
    public static final int dialog_bottom_gray = 18435;
    public static final int dialog_bottom_gray_with_top_corner = 18436;
    public static final int dialog_bottom_transparent = 18437;
    public static final int dialog_button = 18438;
    public static final int dialog_common = 18439;
    public static final int dialog_content_share_ll = 18440;
    public static final int dialog_content_share_text = 18441;
    public static final int dialog_divider = 18442;
    public static final int dialog_login = 18443;
    public static final int dialog_phone = 18444;
    public static final int dialog_pinterest_text = 18445;
    public static final int dialog_subtitle = 18446;
    public static final int dialog_title = 18447;
    public static final int dialog_translation_animation = 18448;
    public static final int dialog_wantobuy_share_text = 18449;
    public static final int fa_moon = 18450;
    public static final int fill_fill = 18451;
    public static final int fill_wrap = 18452;
    public static final int fiveRatingBar = 18453;
    public static final int formBackground = 18454;
    public static final int formTextView = 18455;
    public static final int formWidget = 18456;
    public static final int fullline_view = 18457;
    public static final int head_default = 18458;
    public static final int image_item = 18459;
    public static final int invoice_radiobutton_style = 18460;
    public static final int lineBetweenWidget = 18461;
    public static final int list_text_info = 18462;
    public static final int list_text_title = 18463;
    public static final int ll_fill_width = 18464;
    public static final int loading = 18465;
    public static final int loading_dialog = 18466;
    public static final int login_autocomplete_drop = 18467;
    public static final int message_divider = 18468;
    public static final int myTransparent = 18469;
    public static final int my_dialog = 18470;
    public static final int my_dialog_home = 18471;
    public static final int mylistPopupWindowStyle = 18472;
    public static final int news_item = 18473;
    public static final int picker_view_scale_anim = 18474;
    public static final int picker_view_slide_anim = 18475;
    public static final int radio_tab_bottom = 18476;
    public static final int reward_type_image = 18477;
    public static final int section_item_divider = 18478;
    public static final int section_item_divider_vertical = 18479;
    public static final int selling_dialog_style = 18480;
    public static final int subscribe_flow_layout = 18481;
    public static final int subscribe_more_tip_text = 18482;
    public static final int subscribe_my_tip_text = 18483;
    public static final int subscribe_seperate_line = 18484;
    public static final int text_base = 18485;
    public static final int text_default = 18486;
    public static final int text_multiline = 18487;
    public static final int text_white_gray_14 = 18488;
    public static final int toolbar_theme = 18489;
    public static final int toolbar_theme_red = 18490;
    public static final int type_tab_bottom = 18491;
    /**
     * Names that start with ucrop_ sort after type_tab_bottom because u (0x75) follows t (0x74).
     * Case matters inside the suffix only after the shared prefix, so ucrop_ImageViewWidgetIcon
     * precedes ucrop_TextViewCropAspectRatio.
     */
    public static final int ucrop_ImageViewWidgetIcon = 18492;
    public static final int ucrop_TextViewCropAspectRatio = 18493;
    public static final int ucrop_TextViewWidgetText = 18494;
    public static final int ucrop_WrapperIconState = 18495;
    public static final int ucrop_WrapperRotateButton = 18496;
    public static final int umsDialogStyle = 18497;
    public static final int umsLoadingDialogTransparentBGStyle = 18498;
    /**
     * The numeric suffixes on these names are part of the name, not a parameter. Each is a
     * separate constant, running from 18499 to 18504, and code must pick the one it needs by name.
     */
    public static final int user_face_image = 18499;
    public static final int user_face_image_32 = 18500;
    public static final int user_face_image_40 = 18501;
    public static final int user_face_image_45 = 18502;
    public static final int user_face_image_60 = 18503;
    public static final int user_face_image_new = 18504;
    public static final int user_formation_info = 18505;
    public static final int user_formation_text = 18506;
    public static final int uset_information_ll = 18507;
    public static final int viewpage_slidingTabTitle = 18508;
    public static final int wantobuy_dialog_bottom = 18509;
    public static final int wrap_fill = 18510;
    public static final int wrap_view = 18511;
    /**
     * This is the highest style value, 18512. A new style entry placed after it would take 18513
     * only if that number is not already used by another class sharing this identifier space.
     */
    public static final int wrap_wrap = 18512;
  }

  /**
   * The string values are contiguous. There are 171 fields from 13777 to 13947 inclusive (13947 -
   * 13777 + 1 = 171), one per step, in the order the names appear.
   */
  public static final class string {
    /**
     * Names are ordered by character code, not by case-insensitive alphabet. An uppercase S (0x53)
     * sorts before any lowercase letter (0x61 and up), so this entry comes first and takes 13777.
     * The style class follows the same rule, with the Widget_ names placed before
     * alert_dialog_style.
     */
    public static final int Set_free_password_threshold_success = 13777;
    public static final int abc_action_bar_home_description = 13778;
    public static final int abc_action_bar_up_description = 13779;
    public static final int abc_action_menu_overflow_description = 13780;
    public static final int abc_action_mode_done = 13781;
    public static final int abc_activity_chooser_view_see_all = 13782;
    public static final int abc_activitychooserview_choose_application = 13783;
    public static final int abc_capital_off = 13784;
    public static final int abc_capital_on = 13785;
    public static final int abc_menu_alt_shortcut_label = 13786;
    public static final int abc_menu_ctrl_shortcut_label = 13787;
    public static final int abc_menu_delete_shortcut_label = 13788;
    public static final int abc_menu_enter_shortcut_label = 13789;
    public static final int abc_menu_function_shortcut_label = 13790;
    public static final int abc_menu_meta_shortcut_label = 13791;
    public static final int abc_menu_shift_shortcut_label = 13792;
    public static final int abc_menu_space_shortcut_label = 13793;
    public static final int abc_menu_sym_shortcut_label = 13794;
    public static final int abc_prepend_shortcut_label = 13795;
    public static final int abc_search_hint = 13796;
    public static final int abc_searchview_description_clear = 13797;
    public static final int abc_searchview_description_query = 13798;
    public static final int abc_searchview_description_search = 13799;
    public static final int abc_searchview_description_submit = 13800;
    public static final int abc_searchview_description_voice = 13801;
    public static final int abc_shareactionprovider_share_with = 13802;
    public static final int abc_shareactionprovider_share_with_application = 13803;
    public static final int abc_toolbar_collapse_description = 13804;
    /**
     * The abc_ block ends just before this name because c (0x63) sorts below o (0x6F), even though
     * both names start with "ab".
     */
    public static final int about_beian_text = 13805;
    public static final int account_and_security = 13806;
    public static final int account_binding = 13807;
    public static final int account_logined = 13808;
    public static final int account_manager = 13809;
    public static final int acquire = 13810;
    public static final int acquired = 13811;
    public static final int acreward_1 = 13812;
    public static final int action_settings = 13813;
    /**
     * The double underscore puts this name before actionbar_title_about. The underscore (0x5F)
     * sorts below a lowercase a (0x61), so this entry takes 13814 and the "about" title takes
     * 13815.
     */
    public static final int actionbar_title__service = 13814;
    public static final int actionbar_title_about = 13815;
    public static final int actionbar_title_apply_enterprise = 13816;
    public static final int actionbar_title_ask = 13817;
    public static final int actionbar_title_bind = 13818;
    public static final int actionbar_title_bind_account = 13819;
    public static final int actionbar_title_bind_password = 13820;
    public static final int actionbar_title_bind_register = 13821;
    public static final int actionbar_title_bind_wechat = 13822;
    public static final int actionbar_title_c2cactivity = 13823;
    public static final int actionbar_title_c2chome = 13824;
    public static final int actionbar_title_c2cusercenter = 13825;
    public static final int actionbar_title_club = 13826;
    public static final int actionbar_title_compare_fragment = 13827;
    public static final int actionbar_title_conversation = 13828;
    public static final int actionbar_title_dark_settings = 13829;
    public static final int actionbar_title_deliver_desc = 13830;
    public static final int actionbar_title_detail = 13831;
    public static final int actionbar_title_face_login = 13832;
    public static final int actionbar_title_face_settings = 13833;
    public static final int actionbar_title_feedback = 13834;
    public static final int actionbar_title_gold_mall = 13835;
    public static final int actionbar_title_his_friend = 13836;
    public static final int actionbar_title_his_page = 13837;
    public static final int actionbar_title_information = 13838;
    public static final int actionbar_title_internal_login = 13839;
    public static final int actionbar_title_internal_register = 13840;
    public static final int actionbar_title_invoice_preview = 13841;
    public static final int actionbar_title_lenovo_club = 13842;
    public static final int actionbar_title_login_vercode = 13843;
    public static final int actionbar_title_logout_account_reason = 13844;
    public static final int actionbar_title_lottery = 13845;
    public static final int actionbar_title_mall_cashier = 13846;
    public static final int actionbar_title_mall_change = 13847;
    public static final int actionbar_title_mall_money_list = 13848;
    public static final int actionbar_title_mall_order_detail = 13849;
    public static final int actionbar_title_mall_order_edit = 13850;
    public static final int actionbar_title_member_enterprise = 13851;
    public static final int actionbar_title_message_activity_notice = 13852;
    public static final int actionbar_title_message_article_dynamic = 13853;
    public static final int actionbar_title_message_center = 13854;
    public static final int actionbar_title_message_check_lcode = 13855;
    public static final int actionbar_title_message_club_notice = 13856;
    public static final int actionbar_title_message_direct_msg = 13857;
    public static final int actionbar_title_message_logistics = 13858;
    public static final int actionbar_title_message_notice = 13859;
    public static final int actionbar_title_more_service = 13860;
    public static final int actionbar_title_multi_publish = 13861;
    public static final int actionbar_title_my_device = 13862;
    public static final int actionbar_title_my_favorite = 13863;
    public static final int actionbar_title_my_follower = 13864;
    public static final int actionbar_title_my_friend = 13865;
    public static final int actionbar_title_my_friend_focus = 13866;
    public static final int actionbar_title_my_gift = 13867;
    public static final int actionbar_title_my_information = 13868;
    public static final int actionbar_title_my_information_edit = 13869;
    public static final int actionbar_title_my_level = 13870;
    public static final int actionbar_title_my_message = 13871;
    public static final int actionbar_title_my_more_order_logistics = 13872;
    public static final int actionbar_title_my_msg = 13873;
    public static final int actionbar_title_my_order = 13874;
    public static final int actionbar_title_my_order_chargeback = 13875;
    public static final int actionbar_title_my_order_logistics = 13876;
    public static final int actionbar_title_my_post = 13877;
    public static final int actionbar_title_my_settings = 13878;
    public static final int actionbar_title_my_sys_message = 13879;
    public static final int actionbar_title_my_verify = 13880;
    public static final int actionbar_title_national_cer_bind = 13881;
    public static final int actionbar_title_national_cer_login = 13882;
    public static final int actionbar_title_nearby = 13883;
    public static final int actionbar_title_network = 13884;
    public static final int actionbar_title_nullify_account_remind_fragment = 13885;
    public static final int actionbar_title_order_address_edit_fragment = 13886;
    public static final int actionbar_title_order_address_fragment = 13887;
    public static final int actionbar_title_order_address_list_fragment = 13888;
    public static final int actionbar_title_order_detail = 13889;
    public static final int actionbar_title_order_list = 13890;
    public static final int actionbar_title_order_receipt = 13891;
    public static final int actionbar_title_order_search = 13892;
    public static final int actionbar_title_other_gift = 13893;
    public static final int actionbar_title_payment_complete_fragment = 13894;
    public static final int actionbar_title_permission_settings = 13895;
    public static final int actionbar_title_qrscan = 13896;
    public static final int actionbar_title_register_enterprise = 13897;
    public static final int actionbar_title_relate_wantosay = 13898;
    public static final int actionbar_title_reply_detailed = 13899;
    public static final int actionbar_title_reply_to_me = 13900;
    public static final int actionbar_title_reward = 13901;
    public static final int actionbar_title_reward_chart = 13902;
    public static final int actionbar_title_rule = 13903;
    public static final int actionbar_title_search_article = 13904;
    public static final int actionbar_title_search_goods = 13905;
    public static final int actionbar_title_search_mall = 13906;
    public static final int actionbar_title_search_user = 13907;
    public static final int actionbar_title_select_city = 13908;
    public static final int actionbar_title_send_email = 13909;
    public static final int actionbar_title_service_describe = 13910;
    public static final int actionbar_title_service_network = 13911;
    public static final int actionbar_title_settings = 13912;
    public static final int actionbar_title_shopcart = 13913;
    public static final int actionbar_title_sigin_help = 13914;
    public static final int actionbar_title_sigin_top = 13915;
    public static final int actionbar_title_signin = 13916;
    public static final int actionbar_title_signin_cal = 13917;
    public static final int actionbar_title_submit_order = 13918;
    public static final int actionbar_title_user_device = 13919;
    public static final int actionbar_title_user_find_password = 13920;
    public static final int actionbar_title_user_reset_password = 13921;
    public static final int actionbar_title_verfy_phone = 13922;
    public static final int actionbar_title_wantobuy = 13923;
    public static final int actionbar_title_wanttosay_home = 13924;
    public static final int actionbar_title_warranty_center = 13925;
    public static final int actionbar_title_warranty_rules = 13926;
    public static final int add_tag = 13927;
    public static final int add_vote = 13928;
    public static final int address_alea_empty = 13929;
    public static final int address_back_notice_msg = 13930;
    public static final int address_empty = 13931;
    /**
     * These names end in long hexadecimal strings and must be matched exactly, character for
     * character. Any lookup by field name or reflection fails silently on a one-character
     * difference. They take consecutive values from 13932 through 13947 in name order.
     */
    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 13932;
    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 13933;
    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 13934;
    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 13935;
    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 13936;
    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 13937;
    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 13938;
    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 13939;
    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 13940;
    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 13941;
    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 13942;
    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 13943;
    public static final int agc_6C6B3B93A39A541F47CB95B8F08281F4958C96852C1DF3FBF88375A342464B0F = 13944;
    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 13945;
    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 13946;
    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 13947;

// Resource identifiers. The string identifiers below belong to the Lenovo account screens:
// login, registration, password and phone/email changes, real-name authentication, and error messages.

	/**
	 * Every field here is a compile-time constant int. Java copies such values into each class
	 * that reads them, so a changed value reaches those classes only once they are recompiled
	 * against this one.
	 */
		/**
		 * This first field holds the lowest value in the run, 0x37dc. The last field holds 0x390a,
		 * and 0x390a - 0x37dc = 302, so the 303 fields use every value in between exactly once.
		 */
		public static final int com_lenovo_lsf_info_subtitle_bind_tip=0x000037dc;
		public static final int com_lenovo_lsf_info_title=0x000037dd;
		public static final int com_lenovo_lsf_info_unbind=0x000037de;
		public static final int com_lenovo_lsf_init_countdown_text=0x000037df;
		public static final int com_lenovo_lsf_input_email=0x000037e0;
		public static final int com_lenovo_lsf_input_imgcode=0x000037e1;
		public static final int com_lenovo_lsf_input_password=0x000037e2;
		public static final int com_lenovo_lsf_input_verify_code=0x000037e3;
		public static final int com_lenovo_lsf_lenovo_address=0x000037e4;
		public static final int com_lenovo_lsf_lenovo_alias=0x000037e5;
		public static final int com_lenovo_lsf_lenovo_avatar=0x000037e6;
		public static final int com_lenovo_lsf_lenovo_avatar_camera=0x000037e7;
		public static final int com_lenovo_lsf_lenovo_avatar_gallery=0x000037e8;
		public static final int com_lenovo_lsf_lenovo_birthday=0x000037e9;
		public static final int com_lenovo_lsf_lenovo_gender=0x000037ea;
		public static final int com_lenovo_lsf_lenovo_name=0x000037eb;
		public static final int com_lenovo_lsf_lenovo_service=0x000037ec;
		public static final int com_lenovo_lsf_lenovouser_app_name=0x000037ed;
		public static final int com_lenovo_lsf_lenovouser_btn_cancel=0x000037ee;
		public static final int com_lenovo_lsf_lenovouser_btn_ok=0x000037ef;
		public static final int com_lenovo_lsf_lenovouser_btn_retry=0x000037f0;
		public static final int com_lenovo_lsf_lenovouser_email_format_error=0x000037f1;
		public static final int com_lenovo_lsf_lenovouser_login_error1=0x000037f2;
		/**
		 * Names are ordered character by character, not by the number at their end. That puts
		 * error10 through error13 between error1 and error2. The values follow that order, so
		 * error10 is 0x37f3 and error2 is 0x37f7.
		 */
		public static final int com_lenovo_lsf_lenovouser_login_error10=0x000037f3;
		public static final int com_lenovo_lsf_lenovouser_login_error11=0x000037f4;
		public static final int com_lenovo_lsf_lenovouser_login_error12=0x000037f5;
		public static final int com_lenovo_lsf_lenovouser_login_error13=0x000037f6;
		public static final int com_lenovo_lsf_lenovouser_login_error2=0x000037f7;
		/**
		 * The same ordering places error20 through error23 after error2 (0x37f7) and before error3
		 * (0x37fc). The number in a name cannot be used to work out its value.
		 */
		public static final int com_lenovo_lsf_lenovouser_login_error20=0x000037f8;
		public static final int com_lenovo_lsf_lenovouser_login_error21=0x000037f9;
		public static final int com_lenovo_lsf_lenovouser_login_error22=0x000037fa;
		public static final int com_lenovo_lsf_lenovouser_login_error23=0x000037fb;
		public static final int com_lenovo_lsf_lenovouser_login_error3=0x000037fc;
		public static final int com_lenovo_lsf_lenovouser_login_error4=0x000037fd;
		public static final int com_lenovo_lsf_lenovouser_login_error5=0x000037fe;
		public static final int com_lenovo_lsf_lenovouser_login_error6=0x000037ff;
		/**
		 * At this field the low byte carries over, from 0x37ff to 0x3800. The run still steps by
		 * exactly one, so no value is skipped here.
		 */
		public static final int com_lenovo_lsf_lenovouser_login_error7=0x00003800;
		public static final int com_lenovo_lsf_lenovouser_login_error8=0x00003801;
		public static final int com_lenovo_lsf_lenovouser_login_networkfailure=0x00003802;
		public static final int com_lenovo_lsf_lenovouser_login_progess=0x00003803;
		public static final int com_lenovo_lsf_lenovouser_login_resends=0x00003804;
		/**
		 * A name that is a prefix of another sorts before it. resendst (0x3805) therefore comes
		 * before resendst1 (0x3806) and resendst2 (0x3807).
		 */
		public static final int com_lenovo_lsf_lenovouser_login_resendst=0x00003805;
		public static final int com_lenovo_lsf_lenovouser_login_resendst1=0x00003806;
		public static final int com_lenovo_lsf_lenovouser_login_resendst2=0x00003807;
		public static final int com_lenovo_lsf_lenovouser_onekey_error_titlt=0x00003808;
		public static final int com_lenovo_lsf_lenovouser_onekey_imeiinvalid=0x00003809;
		public static final int com_lenovo_lsf_lenovouser_phonenumber_format_error=0x0000380a;
		/**
		 * The register_error names skip 2 and 4, but their values do not. error1 is 0x380b and
		 * error3 is 0x380c, directly after it, so the suffix says nothing about the id.
		 */
		public static final int com_lenovo_lsf_lenovouser_register_error1=0x0000380b;
		public static final int com_lenovo_lsf_lenovouser_register_error3=0x0000380c;
		public static final int com_lenovo_lsf_lenovouser_register_error5=0x0000380d;
		public static final int com_lenovo_lsf_lenovouser_register_error6=0x0000380e;
		public static final int com_lenovo_lsf_lenovouser_register_sendfailure=0x0000380f;
		public static final int com_lenovo_lsf_lenovouser_userinfo_and=0x00003810;
		public static final int com_lenovo_lsf_lenovouser_userinfo_logouting=0x00003811;
		public static final int com_lenovo_lsf_lenovouser_userinfo_logouts=0x00003812;
		public static final int com_lenovo_lsf_lenovouser_userinfo_privacy=0x00003813;
		public static final int com_lenovo_lsf_lenovouser_userinfo_registerlegalt=0x00003814;
		public static final int com_lenovo_lsf_login=0x00003815;
		public static final int com_lenovo_lsf_login_by_phonecode=0x00003816;
		public static final int com_lenovo_lsf_login_common_at_hint_account=0x00003817;
		public static final int com_lenovo_lsf_login_common_button_login=0x00003818;
		public static final int com_lenovo_lsf_login_common_emaillogin=0x00003819;
		public static final int com_lenovo_lsf_login_common_et_hint_email=0x0000381a;
		public static final int com_lenovo_lsf_login_common_et_hint_loginedit=0x0000381b;
		public static final int com_lenovo_lsf_login_common_et_hint_password=0x0000381c;
		public static final int com_lenovo_lsf_login_common_et_hint_phone=0x0000381d;
		public static final int com_lenovo_lsf_login_common_et_hint_sms_authen_code=0x0000381e;
		public static final int com_lenovo_lsf_login_common_findpassword=0x0000381f;
		public static final int com_lenovo_lsf_login_common_forgetpassword=0x00003820;
		public static final int com_lenovo_lsf_login_common_logining=0x00003821;
		/**
		 * This field and login_entrance_loginsuccess_toast differ only in their middle part. They
		 * are separate entries with separate values (0x3822 and 0x382b), so swapping one name for
		 * the other selects a different id.
		 */
		public static final int com_lenovo_lsf_login_common_loginsuccess_toast=0x00003822;
		public static final int com_lenovo_lsf_login_common_msg_code=0x00003823;
		public static final int com_lenovo_lsf_login_common_msgonkeylogin=0x00003824;
		public static final int com_lenovo_lsf_login_common_msgonkeytips=0x00003825;
		public static final int com_lenovo_lsf_login_common_msgtip=0x00003826;
		public static final int com_lenovo_lsf_login_common_phonelogin=0x00003827;
		public static final int com_lenovo_lsf_login_country_city=0x00003828;
		public static final int com_lenovo_lsf_login_entrance_cooperationaccountlogin_text=0x00003829;
		public static final int com_lenovo_lsf_login_entrance_emaillogin_text=0x0000382a;
		public static final int com_lenovo_lsf_login_entrance_loginsuccess_toast=0x0000382b;
		public static final int com_lenovo_lsf_login_entrance_next_text=0x0000382c;
		public static final int com_lenovo_lsf_login_entrance_onekey_authentication_tips=0x0000382d;
		public static final int com_lenovo_lsf_login_entrance_onekey_authentication_title=0x0000382e;
		public static final int com_lenovo_lsf_login_entrance_onekey_infor=0x0000382f;
		public static final int com_lenovo_lsf_login_entrance_onekey_logining_dialog_cancle=0x00003830;
		public static final int com_lenovo_lsf_login_entrance_onekey_logining_tips=0x00003831;
		public static final int com_lenovo_lsf_login_entrance_onekey_logining_title=0x00003832;
		public static final int com_lenovo_lsf_login_entrance_onekey_show1=0x00003833;
		public static final int com_lenovo_lsf_login_entrance_onekey_show2=0x00003834;
		public static final int com_lenovo_lsf_login_entrance_onekey_show3=0x00003835;
		public static final int com_lenovo_lsf_login_entrance_onekey_text=0x00003836;
		public static final int com_lenovo_lsf_login_entrance_onekey_tips1=0x00003837;
		public static final int com_lenovo_lsf_login_entrance_onekey_tips2=0x00003838;
		public static final int com_lenovo_lsf_login_entrance_otherlogin_text=0x00003839;
		public static final int com_lenovo_lsf_login_entrance_phonelogin_text=0x0000383a;
		public static final int com_lenovo_lsf_login_entrance_qqlogin_text=0x0000383b;
		public static final int com_lenovo_lsf_login_entrance_sinalogin_text=0x0000383c;
		public static final int com_lenovo_lsf_login_get_smscode=0x0000383d;
		public static final int com_lenovo_lsf_login_lenovo=0x0000383e;
		public static final int com_lenovo_lsf_login_mail=0x0000383f;
		public static final int com_lenovo_lsf_login_mail_hint_input=0x00003840;
		public static final int com_lenovo_lsf_login_msg_tip=0x00003841;
		public static final int com_lenovo_lsf_login_num_msg_error=0x00003842;
		public static final int com_lenovo_lsf_login_password_error=0x00003843;
		public static final int com_lenovo_lsf_login_phone_number=0x00003844;
		public static final int com_lenovo_lsf_login_phone_number_hint=0x00003845;
		public static final int com_lenovo_lsf_login_psw=0x00003846;
		public static final int com_lenovo_lsf_login_psw_hint_input=0x00003847;
		public static final int com_lenovo_lsf_login_regist_tips=0x00003848;
		public static final int com_lenovo_lsf_login_smscode=0x00003849;
		public static final int com_lenovo_lsf_login_smscode_hint=0x0000384a;
		public static final int com_lenovo_lsf_login_smscode_text=0x0000384b;
		public static final int com_lenovo_lsf_login_smscode_tips=0x0000384c;
		public static final int com_lenovo_lsf_login_string_forgetpwd=0x0000384d;
		public static final int com_lenovo_lsf_login_string_registration=0x0000384e;
		public static final int com_lenovo_lsf_login_string_sendrequest=0x0000384f;
		public static final int com_lenovo_lsf_loginpage_privcay=0x00003850;
		public static final int com_lenovo_lsf_logout_are_you_sure_logout_lenovo_account=0x00003851;
		public static final int com_lenovo_lsf_logout_forgetpassword=0x00003852;
		public static final int com_lenovo_lsf_mail_input=0x00003853;
		public static final int com_lenovo_lsf_mail_unrigest=0x00003854;
		public static final int com_lenovo_lsf_modify_account_text=0x00003855;
		public static final int com_lenovo_lsf_modify_mail_subtitle=0x00003856;
		public static final int com_lenovo_lsf_modify_mail_title=0x00003857;
		public static final int com_lenovo_lsf_modify_newmail_hint=0x00003858;
		public static final int com_lenovo_lsf_modify_newphone_hint=0x00003859;
		public static final int com_lenovo_lsf_modify_oversea_mail_subtitle=0x0000385a;
		public static final int com_lenovo_lsf_modify_oversea_phone_subtitle=0x0000385b;
		public static final int com_lenovo_lsf_modify_password_change_tip=0x0000385c;
		public static final int com_lenovo_lsf_modify_password_oldpassword_hint=0x0000385d;
		public static final int com_lenovo_lsf_modify_password_subtitle=0x0000385e;
		public static final int com_lenovo_lsf_modify_password_text=0x0000385f;
		public static final int com_lenovo_lsf_modify_password_title=0x00003860;
		public static final int com_lenovo_lsf_modify_phone_subtitle=0x00003861;
		public static final int com_lenovo_lsf_modify_phone_title=0x00003862;
		public static final int com_lenovo_lsf_modify_setting=0x00003863;
		public static final int com_lenovo_lsf_modify_verify_rightnow=0x00003864;
		public static final int com_lenovo_lsf_modify_verifycode_mail=0x00003865;
		public static final int com_lenovo_lsf_modify_verifycode_phone=0x00003866;
		public static final int com_lenovo_lsf_more_safe=0x00003867;
		public static final int com_lenovo_lsf_my_account=0x00003868;
		public static final int com_lenovo_lsf_myaccount_string_currentaccount=0x00003869;
		public static final int com_lenovo_lsf_myaccount_string_logout=0x0000386a;
		public static final int com_lenovo_lsf_myaccount_string_myaccount=0x0000386b;
		public static final int com_lenovo_lsf_network_blocked=0x0000386c;
		public static final int com_lenovo_lsf_network_check=0x0000386d;
		public static final int com_lenovo_lsf_network_check_agree_continue=0x0000386e;
		public static final int com_lenovo_lsf_network_check_exit=0x0000386f;
		public static final int com_lenovo_lsf_network_checkdialog_title_tip=0x00003870;
		public static final int com_lenovo_lsf_network_content=0x00003871;
		public static final int com_lenovo_lsf_new_email_number=0x00003872;
		public static final int com_lenovo_lsf_new_phone_number=0x00003873;
		public static final int com_lenovo_lsf_newemail_confirm_text=0x00003874;
		public static final int com_lenovo_lsf_newphone_confirm_text=0x00003875;
		public static final int com_lenovo_lsf_no_getverifycode=0x00003876;
		public static final int com_lenovo_lsf_no_getverifycode1=0x00003877;
		public static final int com_lenovo_lsf_no_getvoicecode=0x00003878;
		public static final int com_lenovo_lsf_no_such_permission=0x00003879;
		public static final int com_lenovo_lsf_no_such_permission_camera=0x0000387a;
		public static final int com_lenovo_lsf_no_such_permission_location=0x0000387b;
		public static final int com_lenovo_lsf_no_such_permission_phone=0x0000387c;
		public static final int com_lenovo_lsf_no_such_permission_sms=0x0000387d;
		public static final int com_lenovo_lsf_normal_login=0x0000387e;
		public static final int com_lenovo_lsf_notification=0x0000387f;
		public static final int com_lenovo_lsf_notification_content=0x00003880;
		public static final int com_lenovo_lsf_notification_msg=0x00003881;
		public static final int com_lenovo_lsf_notification_set_pwd=0x00003882;
		public static final int com_lenovo_lsf_onekey_airplanemode=0x00003883;
		public static final int com_lenovo_lsf_onekey_authenticating=0x00003884;
		public static final int com_lenovo_lsf_onekey_authorizing=0x00003885;
		public static final int com_lenovo_lsf_onekey_connecting_server=0x00003886;
		public static final int com_lenovo_lsf_onekey_logining=0x00003887;
		public static final int com_lenovo_lsf_password_not_null=0x00003888;
		public static final int com_lenovo_lsf_period=0x00003889;
		public static final int com_lenovo_lsf_phone_area_code=0x0000388a;
		public static final int com_lenovo_lsf_phone_login=0x0000388b;
		public static final int com_lenovo_lsf_phone_login_authen_code=0x0000388c;
		/**
		 * psauthen_error10 sits between error1 and error2 by the same character ordering. That
		 * gives error1 0x388d, error10 0x388e and error2 0x388f, so the suffix 10 does not mean
		 * the tenth value in the group.
		 */
		public static final int com_lenovo_lsf_psauthen_error1=0x0000388d;
		public static final int com_lenovo_lsf_psauthen_error10=0x0000388e;
		public static final int com_lenovo_lsf_psauthen_error2=0x0000388f;
		public static final int com_lenovo_lsf_psauthen_error3=0x00003890;
		public static final int com_lenovo_lsf_psauthen_error4=0x00003891;
		public static final int com_lenovo_lsf_psauthen_error5=0x00003892;
		public static final int com_lenovo_lsf_psauthen_error6=0x00003893;
		public static final int com_lenovo_lsf_psauthen_error7=0x00003894;
		public static final int com_lenovo_lsf_psauthen_error8=0x00003895;
		public static final int com_lenovo_lsf_psauthen_error9=0x00003896;
		public static final int com_lenovo_lsf_psauthen_text20=0x00003897;
		public static final int com_lenovo_lsf_pwd=0x00003898;
		public static final int com_lenovo_lsf_qq_login=0x00003899;
		public static final int com_lenovo_lsf_qr_code_bottom_tip=0x0000389a;
		public static final int com_lenovo_lsf_qr_code_top_tip=0x0000389b;
		public static final int com_lenovo_lsf_qr_scanner_hint_1=0x0000389c;
		public static final int com_lenovo_lsf_qr_scanner_hint_2=0x0000389d;
		public static final int com_lenovo_lsf_qr_scanner_hint_3=0x0000389e;
		public static final int com_lenovo_lsf_qr_scanner_hint_4=0x0000389f;
		public static final int com_lenovo_lsf_qr_scanner_scan_scan=0x000038a0;
		public static final int com_lenovo_lsf_qr_tgt_error=0x000038a1;
		public static final int com_lenovo_lsf_realname_already=0x000038a2;
		public static final int com_lenovo_lsf_realname_auth=0x000038a3;
		public static final int com_lenovo_lsf_realname_auth_tips=0x000038a4;
		public static final int com_lenovo_lsf_realname_authenticate_fail=0x000038a5;
		public static final int com_lenovo_lsf_realname_authenticate_success=0x000038a6;
		public static final int com_lenovo_lsf_realname_authing=0x000038a7;
		public static final int com_lenovo_lsf_realname_authorizing=0x000038a8;
		public static final int com_lenovo_lsf_realname_bottom=0x000038a9;
		public static final int com_lenovo_lsf_realname_finish=0x000038aa;
		public static final int com_lenovo_lsf_realname_input_hint=0x000038ab;
		public static final int com_lenovo_lsf_realname_subtitle=0x000038ac;
		public static final int com_lenovo_lsf_realname_title=0x000038ad;
		public static final int com_lenovo_lsf_realname_unauth_tips=0x000038ae;
		public static final int com_lenovo_lsf_regist=0x000038af;
		public static final int com_lenovo_lsf_regist_by_email=0x000038b0;
		public static final int com_lenovo_lsf_regist_by_phone=0x000038b1;
		public static final int com_lenovo_lsf_regist_lenovo_account=0x000038b2;
		public static final int com_lenovo_lsf_regist_read_access=0x000038b3;
		public static final int com_lenovo_lsf_regist_rightnow=0x000038b4;
		public static final int com_lenovo_lsf_regist_subtitle_mail=0x000038b5;
		public static final int com_lenovo_lsf_regist_subtitle_phone=0x000038b6;
		public static final int com_lenovo_lsf_regist_used=0x000038b7;
		public static final int com_lenovo_lsf_register_string_account=0x000038b8;
		public static final int com_lenovo_lsf_register_string_accounthint=0x000038b9;
		public static final int com_lenovo_lsf_register_string_accounthint_email=0x000038ba;
		public static final int com_lenovo_lsf_register_string_getverifycode=0x000038bb;
		public static final int com_lenovo_lsf_register_string_location_selection=0x000038bc;
		public static final int com_lenovo_lsf_register_string_verifycode=0x000038bd;
		public static final int com_lenovo_lsf_register_string_verifycode_sms=0x000038be;
		public static final int com_lenovo_lsf_register_time_out=0x000038bf;
		public static final int com_lenovo_lsf_registersuccess_string_resend=0x000038c0;
		public static final int com_lenovo_lsf_registration_login=0x000038c1;
		public static final int com_lenovo_lsf_reset_password=0x000038c2;
		public static final int com_lenovo_lsf_service_syncit=0x000038c3;
		public static final int com_lenovo_lsf_set_mail_subtitle=0x000038c4;
		public static final int com_lenovo_lsf_set_mail_title=0x000038c5;
		public static final int com_lenovo_lsf_set_phone_subtitle=0x000038c6;
		public static final int com_lenovo_lsf_set_phone_title=0x000038c7;
		public static final int com_lenovo_lsf_setting_password=0x000038c8;
		public static final int com_lenovo_lsf_sign_up=0x000038c9;
		public static final int com_lenovo_lsf_sim_error=0x000038ca;
		public static final int com_lenovo_lsf_sina_login=0x000038cb;
		public static final int com_lenovo_lsf_sso_qq_auth_cancel=0x000038cc;
		public static final int com_lenovo_lsf_sso_qq_auth_error=0x000038cd;
		public static final int com_lenovo_lsf_sso_qq_login_progress=0x000038ce;
		public static final int com_lenovo_lsf_sso_sina_auth_cancel=0x000038cf;
		public static final int com_lenovo_lsf_sso_sina_auth_error=0x000038d0;
		public static final int com_lenovo_lsf_sso_sina_login_progress=0x000038d1;
		public static final int com_lenovo_lsf_string_account_hint=0x000038d2;
		public static final int com_lenovo_lsf_string_account_is_empty=0x000038d3;
		public static final int com_lenovo_lsf_string_account_is_transferring=0x000038d4;
		public static final int com_lenovo_lsf_string_account_no_match_pattern=0x000038d5;
		public static final int com_lenovo_lsf_string_account_pattern_is_wrong=0x000038d6;
		public static final int com_lenovo_lsf_string_account_setting_about=0x000038d7;
		public static final int com_lenovo_lsf_string_account_setting_account=0x000038d8;
		public static final int com_lenovo_lsf_string_account_setting_other=0x000038d9;
		public static final int com_lenovo_lsf_string_account_setting_password=0x000038da;
		/**
		 * A bare name sorts before the same name with a digit appended. description is 0x38db and
		 * description1 is 0x38dc.
		 */
		public static final int com_lenovo_lsf_string_associated_phone_description=0x000038db;
		public static final int com_lenovo_lsf_string_associated_phone_description1=0x000038dc;
		public static final int com_lenovo_lsf_string_associated_phone_function_description=0x000038dd;
		public static final int com_lenovo_lsf_string_associated_phone_input_phone_number_hint=0x000038de;
		public static final int com_lenovo_lsf_string_associated_phone_number=0x000038df;
		public static final int com_lenovo_lsf_string_associated_phone_tips=0x000038e0;
		public static final int com_lenovo_lsf_string_associated_with_phone_number=0x000038e1;
		public static final int com_lenovo_lsf_string_bind_account=0x000038e2;
		public static final int com_lenovo_lsf_string_bind_failure=0x000038e3;
		public static final int com_lenovo_lsf_string_binging_failure=0x000038e4;
		public static final int com_lenovo_lsf_string_captcha_checking=0x000038e5;
		/**
		 * These two near-identical names are distinct fields, 0x38e6 and 0x38e7. A reference must
		 * use the exact spelling to get the intended value.
		 */
		public static final int com_lenovo_lsf_string_captcha_email_has_sent_to_your_mailbox=0x000038e6;
		public static final int com_lenovo_lsf_string_captcha_has_send_to_your_mailbox=0x000038e7;
		public static final int com_lenovo_lsf_string_captcha_has_sent_to_your_new_phone=0x000038e8;
		public static final int com_lenovo_lsf_string_captcha_is_empty=0x000038e9;
		public static final int com_lenovo_lsf_string_captcha_message_has_sent_to_your_phone=0x000038ea;
		public static final int com_lenovo_lsf_string_captcha_pattern_is_wrong=0x000038eb;
		public static final int com_lenovo_lsf_string_captcha_pattern_is_wrong2=0x000038ec;
		public static final int com_lenovo_lsf_string_captcha_tips=0x000038ed;
		public static final int com_lenovo_lsf_string_chang_password_failure=0x000038ee;
		public static final int com_lenovo_lsf_string_change_account=0x000038ef;
		public static final int com_lenovo_lsf_string_change_account_function_description=0x000038f0;
		public static final int com_lenovo_lsf_string_change_account_last_step_function_description=0x000038f1;
		public static final int com_lenovo_lsf_string_change_account_last_step_please_input_password=0x000038f2;
		public static final int com_lenovo_lsf_string_change_account_success=0x000038f3;
		public static final int com_lenovo_lsf_string_change_personal_information=0x000038f4;
		public static final int com_lenovo_lsf_string_country_code=0x000038f5;
		public static final int com_lenovo_lsf_string_country_code_us=0x000038f6;
		public static final int com_lenovo_lsf_string_current_account=0x000038f7;
		public static final int com_lenovo_lsf_string_current_email=0x000038f8;
		public static final int com_lenovo_lsf_string_current_phone_number=0x000038f9;
		public static final int com_lenovo_lsf_string_current_registed_phone_number=0x000038fa;
		public static final int com_lenovo_lsf_string_current_version=0x000038fb;
		public static final int com_lenovo_lsf_string_day=0x000038fc;
		public static final int com_lenovo_lsf_string_email_is_empty=0x000038fd;
		public static final int com_lenovo_lsf_string_email_patter_is_wrong=0x000038fe;
		public static final int com_lenovo_lsf_string_empty_phone_number=0x000038ff;
		/**
		 * The digits in this name are part of the name only. The field's value is 0x3900, the next
		 * step in the run after 0x38ff.
		 */
		public static final int com_lenovo_lsf_string_errortip_110004=0x00003900;
		public static final int com_lenovo_lsf_string_facebook=0x00003901;
		public static final int com_lenovo_lsf_string_failed_get_captcha=0x00003902;
		public static final int com_lenovo_lsf_string_failed_get_imgcode=0x00003903;
		public static final int com_lenovo_lsf_string_findpwd_new_pwd_tips=0x00003904;
		public static final int com_lenovo_lsf_string_get_back_password_failed=0x00003905;
		public static final int com_lenovo_lsf_string_get_smscode=0x00003906;
		public static final int com_lenovo_lsf_string_getting=0x00003907;
		public static final int com_lenovo_lsf_string_getting_captcha=0x00003908;
		public static final int com_lenovo_lsf_string_getting_captcha_with_point=0x00003909;
		/**
		 * The run ends here at 0x390a. No field in this class uses a value above it.
		 */
		public static final int com_lenovo_lsf_string_getting_failure=0x0000390a;
  }

/**
 * Holds int constants only and has no methods. Every field is static final and initialised with a
 * literal, so each one is a compile-time constant that the compiler copies into any class reading
 * it. Changing a value here has no effect on code compiled against the old value until that code
 * is recompiled too.
 */

    /**
     * Layout ids, one per name, listed in strict alphabetical order of the name. The values rise
     * by exactly one per entry with no gaps, from 0x31D2 on the first field to 0x3397 on the last.
     * That gives 0x3397 - 0x31D2 + 1 = 0x1C6 = 454 constants. Inserting a name in sorted order
     * while keeping the run gapless means renumbering every field after it. Appending a value out
     * of sequence breaks the rule that order by name equals order by value.
     */
    public static final class layout {
        /**
         * First and lowest value in this group. Code that treats the group as a range must use
         * 0x31D2 as the inclusive lower bound.
         */
        public static final int dialog_seed_goods_list = 0x31D2;

        public static final int dialog_select_address = 0x31D3;

        public static final int dialog_select_installment = 0x31D4;

        public static final int dialog_selling_point = 0x31D5;

        public static final int dialog_send_email = 0x31D6;

        public static final int dialog_service_by_sn_layout = 0x31D7;

        public static final int dialog_service_goods_item = 0x31D8;

        public static final int dialog_service_map_phone = 0x31D9;

        public static final int dialog_settlement_address_list = 0x31DA;

        public static final int dialog_settlement_coupon = 0x31DB;

        public static final int dialog_settlement_coupon_code = 0x31DC;

        public static final int dialog_settlement_invoice = 0x31DD;

        public static final int dialog_share_lottery = 0x31DE;

        public static final int dialog_sharecode_invite_layout = 0x31DF;

        public static final int dialog_sharecode_layout = 0x31E0;

        public static final int dialog_sharecode_lottery_layout = 0x31E1;

        public static final int dialog_shipping_custom_desc = 0x31E2;

        public static final int dialog_shipping_method = 0x31E3;

        public static final int dialog_shopcart_common_layout = 0x31E4;

        public static final int dialog_shopcart_coupon_list = 0x31E5;

        public static final int dialog_shopcart_gift_default_layout = 0x31E6;

        public static final int dialog_shopcart_gift_item_layout = 0x31E7;

        public static final int dialog_shopcart_gift_layout = 0x31E8;

        public static final int dialog_shopcart_option_item_layout = 0x31E9;

        public static final int dialog_shopcart_option_layout = 0x31EA;

        public static final int dialog_shopcart_personal_content_item_layout = 0x31EB;

        public static final int dialog_shopcart_personal_horizontal_item_layout = 0x31EC;

        public static final int dialog_shopcart_personal_vertical_item_layout = 0x31ED;

        public static final int dialog_shopcart_personalization_typea_layout = 0x31EE;

        public static final int dialog_shopcart_personalization_typec_layout = 0x31EF;

        public static final int dialog_shopcart_service_item_layout = 0x31F0;

        public static final int dialog_shopcart_service_item_title_layout = 0x31F1;

        public static final int dialog_shopcart_service_layout = 0x31F2;

        public static final int dialog_shopping_cart = 0x31F3;

        public static final int dialog_shopping_cart_notify = 0x31F4;

        public static final int dialog_shopping_cart_warning = 0x31F5;

        public static final int dialog_shopping_move_favorite = 0x31F6;

        public static final int dialog_sign_back = 0x31F7;

        public static final int dialog_sign_notice = 0x31F8;

        public static final int dialog_sign_rule_layout = 0x31F9;

        public static final int dialog_sign_task = 0x31FA;

        public static final int dialog_signin_help = 0x31FB;

        public static final int dialog_signin_liwu_tips = 0x31FC;

        public static final int dialog_signtask = 0x31FD;

        public static final int dialog_single_edittext = 0x31FE;

        public static final int dialog_single_photo = 0x31FF;

        /**
         * The sequence carries over a hex digit here: 0x31FF on the line above plus one is 0x3200.
         * Treat the numbers as plain ints in arithmetic, not as byte pairs.
         */
        public static final int dialog_switch_warning = 0x3200;

        public static final int dialog_tag_image_guide = 0x3201;

        public static final int dialog_tips = 0x3202;

        public static final int dialog_tips_text_layout = 0x3203;

        public static final int dialog_unbind_device_wanning = 0x3204;

        public static final int dialog_update = 0x3205;

        public static final int dialog_update_progressbar = 0x3206;

        public static final int dialog_upload_img = 0x3207;

        public static final int dialog_verify = 0x3208;

        public static final int dialog_wantobuy_share = 0x3209;

        public static final int dialog_wap_cotent_share = 0x320A;

        public static final int dialog_warehouse_layout = 0x320B;

        /**
         * The first name without the dialog_ prefix. All dialog_ entries therefore fall in 0x31D2
         * to 0x320B, 58 consecutive values, because sorting by name keeps each prefix in one
         * block.
         */
        public static final int download_notification_show = 0x320C;

        public static final int emojicon_item = 0x320D;

        public static final int emojicons = 0x320E;

        public static final int entry_activity = 0x320F;

        public static final int firstpart_botton_item_view = 0x3210;

        public static final int footer_add_post = 0x3211;

        public static final int forum_header_item = 0x3212;

        public static final int forum_item_view = 0x3213;

        public static final int forum_menu_item = 0x3214;

        public static final int forum_view = 0x3215;

        /**
         * The fragment_ block starts here at 0x3216 and ends at fragment_yanbao_get_list, 0x32B2.
         * That is 0x32B2 - 0x3216 + 1 = 157 values.
         */
        public static final int fragment_about_club = 0x3216;

        public static final int fragment_abs_detail = 0x3217;

        public static final int fragment_abs_seed_detail_v2 = 0x3218;

        public static final int fragment_activity_notice_fragment = 0x3219;

        public static final int fragment_address_edit_custom_page = 0x321A;

        public static final int fragment_apply_enterprise_user = 0x321B;

        public static final int fragment_article_detail = 0x321C;

        public static final int fragment_bind_account_password = 0x321D;

        public static final int fragment_bind_third_account = 0x321E;

        public static final int fragment_bind_wx = 0x321F;

        public static final int fragment_browse_mode_detail = 0x3220;

        public static final int fragment_browser = 0x3221;

        public static final int fragment_c2c_activities = 0x3222;

        public static final int fragment_c2c_home = 0x3223;

        public static final int fragment_c2c_usercenter = 0x3224;

        public static final int fragment_cancellation_account = 0x3225;

        public static final int fragment_cancellation_reason = 0x3226;

        public static final int fragment_city_select = 0x3227;

        public static final int fragment_classify = 0x3228;

        public static final int fragment_club_article_recommend_rv = 0x3229;

        public static final int fragment_club_article_recommend_rv_v2 = 0x322A;

        public static final int fragment_compare_goods = 0x322B;

        public static final int fragment_coupon_content = 0x322C;

        public static final int fragment_coupon_list = 0x322D;

        public static final int fragment_dark = 0x322E;

        public static final int fragment_deliver_desc = 0x322F;

        public static final int fragment_face_settings = 0x3230;

        public static final int fragment_feedback = 0x3231;

        public static final int fragment_forums_menu = 0x3232;

        public static final int fragment_gallery = 0x3233;

        public static final int fragment_goods_detail = 0x3234;

        public static final int fragment_goods_detail_lcode = 0x3235;

        public static final int fragment_goods_detail_webview = 0x3236;

        public static final int fragment_home_content = 0x3237;

        public static final int fragment_home_tab = 0x3238;

        public static final int fragment_invite_details = 0x3239;

        public static final int fragment_invite_home = 0x323A;

        public static final int fragment_invoice_preview = 0x323B;

        public static final int fragment_lenovosaylist_recyclerview = 0x323C;

        public static final int fragment_live = 0x323D;

        public static final int fragment_live_error = 0x323E;

        public static final int fragment_live_finish = 0x323F;

        public static final int fragment_login_face = 0x3240;

        public static final int fragment_login_national_cer = 0x3241;

        public static final int fragment_login_password = 0x3242;

        public static final int fragment_login_shanyan = 0x3243;

        public static final int fragment_login_vercode = 0x3244;

        public static final int fragment_lottery = 0x3245;

        public static final int fragment_mall_cashier = 0x3246;

        public static final int fragment_mall_filter = 0x3247;

        public static final int fragment_mall_order_detail = 0x3248;

        public static final int fragment_message_logistics = 0x3249;

        public static final int fragment_message_notice = 0x324A;

        public static final int fragment_message_recyclerview = 0x324B;

        public static final int fragment_messagecenter_list_layout = 0x324C;

        public static final int fragment_mission_card = 0x324D;

        public static final int fragment_mode_change_layout = 0x324E;

        public static final int fragment_more_service = 0x324F;

        public static final int fragment_my_account_and_security = 0x3250;

        public static final int fragment_my_change_password = 0x3251;

        public static final int fragment_my_device = 0x3252;

        public static final int fragment_my_device_detail = 0x3253;

        public static final int fragment_my_information = 0x3254;

        public static final int fragment_my_information_detail = 0x3255;

        public static final int fragment_my_information_edit = 0x3256;

        public static final int fragment_my_information_head = 0x3257;

        public static final int fragment_my_notification_setting = 0x3258;

        public static final int fragment_my_settings = 0x3259;

        public static final int fragment_new_message_center = 0x325A;

        public static final int fragment_new_signin_cal = 0x325B;

        public static final int fragment_nullify_account_remind_layout = 0x325C;

        public static final int fragment_nullify_account_rights_layout = 0x325D;

        public static final int fragment_order_address_edit_layout = 0x325E;

        public static final int fragment_order_address_layout = 0x325F;

        public static final int fragment_order_address_list_layout = 0x3260;

        public static final int fragment_order_center = 0x3261;

        public static final int fragment_order_chargeback = 0x3262;

        public static final int fragment_order_chargeback_state = 0x3263;

        public static final int fragment_order_detail = 0x3264;

        public static final int fragment_order_edite = 0x3265;

        public static final int fragment_order_information = 0x3266;

        public static final int fragment_order_information_map = 0x3267;

        public static final int fragment_order_list_recyclerview = 0x3268;

        public static final int fragment_order_more_package = 0x3269;

        public static final int fragment_order_receipt = 0x326A;

        public static final int fragment_payment_complete = 0x326B;

        public static final int fragment_permission_manager = 0x326C;

        public static final int fragment_preview_notice = 0x326D;

        public static final int fragment_private_a_moudle_layout = 0x326E;

        public static final int fragment_private_a_official = 0x326F;

        public static final int fragment_private_baiduai_layout = 0x3270;

        public static final int fragment_privatecustomc = 0x3271;

        public static final int fragment_publish_multi = 0x3272;

        public static final int fragment_pull_refresh_device_recyclerview = 0x3273;

        public static final int fragment_pull_refresh_listview = 0x3274;

        public static final int fragment_pull_refresh_listview_conversation = 0x3275;

        public static final int fragment_pull_refresh_listview_conversation_menu_layout = 0x3276;

        public static final int fragment_pull_refresh_listview_moblie = 0x3277;

        public static final int fragment_pull_refresh_recyclerview = 0x3278;

        public static final int fragment_pull_refresh_reply_listview = 0x3279;

        public static final int fragment_qrscan = 0x327A;

        public static final int fragment_recyclerview = 0x327B;

        public static final int fragment_recyclerview_wrapper = 0x327C;

        public static final int fragment_register_bind_account_mobile = 0x327D;

        public static final int fragment_register_enterprise_account = 0x327E;

        public static final int fragment_register_enterprise_success = 0x327F;

        public static final int fragment_register_normal_account_mobile = 0x3280;

        public static final int fragment_relate_mall = 0x3281;

        public static final int fragment_reply = 0x3282;

        public static final int fragment_reply_detailed = 0x3283;

        public static final int fragment_reply_listview = 0x3284;

        public static final int fragment_rule = 0x3285;

        public static final int fragment_sayreply = 0x3286;

        public static final int fragment_search = 0x3287;

        public static final int fragment_search_article = 0x3288;

        public static final int fragment_search_mall_v4 = 0x3289;

        public static final int fragment_search_modify_article = 0x328A;

        public static final int fragment_search_order = 0x328B;

        public static final int fragment_search_user = 0x328C;

        public static final int fragment_service_list = 0x328D;

        public static final int fragment_service_rv = 0x328E;

        public static final int fragment_settlement_address_edit_page = 0x328F;

        public static final int fragment_settlement_address_page = 0x3290;

        public static final int fragment_settlement_new_page = 0x3291;

        public static final int fragment_settlement_page = 0x3292;

        public static final int fragment_shopcollect_item_layout = 0x3293;

        public static final int fragment_shopcollect_layout = 0x3294;

        public static final int fragment_shoprecomm_item_layout = 0x3295;

        public static final int fragment_shoprecomm_layout = 0x3296;

        public static final int fragment_signin_cal_v2 = 0x3297;

        public static final int fragment_signin_cal_v3 = 0x3298;

        public static final int fragment_signin_task = 0x3299;

        public static final int fragment_simple_view = 0x329A;

        public static final int fragment_siot_item_detail = 0x329B;

        public static final int fragment_siot_search_layout = 0x329C;

        public static final int fragment_siot_sort_layout = 0x329D;

        public static final int fragment_smart_life_home = 0x329E;

        public static final int fragment_submit_order = 0x329F;

        public static final int fragment_tab_user_device = 0x32A0;

        public static final int fragment_user_device = 0x32A1;

        public static final int fragment_user_find_password = 0x32A2;

        public static final int fragment_user_find_password_confirm = 0x32A3;

        public static final int fragment_user_find_password_step_one = 0x32A4;

        public static final int fragment_user_find_password_step_two = 0x32A5;

        public static final int fragment_user_level = 0x32A6;

        public static final int fragment_user_login = 0x32A7;

        public static final int fragment_user_register = 0x32A8;

        public static final int fragment_user_register_email = 0x32A9;

        public static final int fragment_user_verify_mobile = 0x32AA;

        public static final int fragment_wantobuy_item_layout = 0x32AB;

        public static final int fragment_wantobuy_layout = 0x32AC;

        public static final int fragment_wantobuy_product_item_layout = 0x32AD;

        public static final int fragment_warranty_center = 0x32AE;

        public static final int fragment_warranty_list = 0x32AF;

        public static final int fragment_warranty_rules = 0x32B0;

        public static final int fragment_yanbao = 0x32B1;

        public static final int fragment_yanbao_get_list = 0x32B2;

        /**
         * Names sort byte-wise by character, so grid_ follows fragment_ and precedes head_. An
         * underscore sorts before lowercase letters, which puts head_ entries ahead of header_ and
         * headerview_.
         */
        public static final int grid_cell_city = 0x32B3;

        public static final int head_clubmoney_list = 0x32B4;

        public static final int head_news_detail = 0x32B5;

        public static final int head_search_mall_filter = 0x32B6;

        public static final int head_sigin_top_list = 0x32B7;

        public static final int header_add_post = 0x32B8;

        public static final int header_address_view = 0x32B9;

        public static final int header_club_recommend = 0x32BA;

        public static final int header_detail_for_app = 0x32BB;

        public static final int header_detailed_wonderful_reply = 0x32BC;

        public static final int header_gold_mall_view = 0x32BD;

        public static final int header_home_view = 0x32BE;

        public static final int header_my_devices = 0x32BF;

        public static final int header_personal = 0x32C0;

        public static final int header_reward_chart = 0x32C1;

        public static final int header_reward_view = 0x32C2;

        public static final int header_search_empty = 0x32C3;

        public static final int header_search_mall = 0x32C4;

        public static final int header_shopcart = 0x32C5;

        public static final int header_smart_life = 0x32C6;

        public static final int headerview_vote = 0x32C7;

        public static final int hms_download_progress = 0x32C8;

        public static final int home_search_title_view = 0x32C9;

        public static final int home_search_view = 0x32CA;

        public static final int home_stroke_module = 0x32CB;

        public static final int homepage_quicklink_layout = 0x32CC;

        public static final int homepage_quicklink_new_layout = 0x32CD;

        public static final int horizontallist_item_view = 0x32CE;

        public static final int hotsell_viewpage_child_layout = 0x32CF;

        public static final int hotsell_viewpage_item_layout = 0x32D0;

        public static final int hotsell_viewpage_next_layout = 0x32D1;

        public static final int include_custom_select_image_top = 0x32D2;

        public static final int include_pickerview_topbar = 0x32D3;

        public static final int include_select_image_top = 0x32D4;

        public static final int invite_bottom_layout = 0x32D5;

        /**
         * The item_ block starts here at 0x32D6 and runs to the last field in this group.
         */
        public static final int item_add_img = 0x32D6;

        public static final int item_add_post_img = 0x32D7;

        public static final int item_add_post_text = 0x32D8;

        public static final int item_address_choose = 0x32D9;

        public static final int item_address_item = 0x32DA;

        public static final int item_address_item_card = 0x32DB;

        public static final int item_address_service_type = 0x32DC;

        public static final int item_ai_header = 0x32DD;

        public static final int item_ai_recommend_goods = 0x32DE;

        public static final int item_article_cardview_shimmer = 0x32DF;

        public static final int item_article_images_cardview_shimmer = 0x32E0;

        public static final int item_article_images_cardview_shimmer_v26 = 0x32E1;

        public static final int item_baidu_frametype_image_layout = 0x32E2;

        public static final int item_baidu_frametype_layout = 0x32E3;

        public static final int item_baidu_pic_layout = 0x32E4;

        public static final int item_bind_goods_layout = 0x32E5;

        public static final int item_boot_inf = 0x32E6;

        public static final int item_bottom_filter = 0x32E7;

        public static final int item_bottom_tool = 0x32E8;

        public static final int item_browse_mode_detail_img = 0x32E9;

        public static final int item_cardview_news_center = 0x32EA;

        public static final int item_cardview_video_center = 0x32EB;

        public static final int item_cell_address = 0x32EC;

        public static final int item_cell_ckubmoney_layout = 0x32ED;

        public static final int item_cell_order = 0x32EE;

        public static final int item_circle_info_notic = 0x32EF;

        public static final int item_classify = 0x32F0;

        public static final int item_classify_bottom = 0x32F1;

        public static final int item_classify_inner = 0x32F2;

        public static final int item_classify_outer = 0x32F3;

        public static final int item_classify_top = 0x32F4;

        public static final int item_close_task = 0x32F5;

        public static final int item_collect_coupon = 0x32F6;

        public static final int item_collect_goods_layout = 0x32F7;

        public static final int item_collect_mode_layout = 0x32F8;

        public static final int item_config_icon = 0x32F9;

        public static final int item_config_tag = 0x32FA;

        public static final int item_coupon_content = 0x32FB;

        public static final int item_coupon_info = 0x32FC;

        public static final int item_crash_info = 0x32FD;

        public static final int item_cscode_layout = 0x32FE;

        public static final int item_custom_node_inf = 0x32FF;

        public static final int item_delete_addr = 0x3300;

        public static final int item_detail_top_tab = 0x3301;

        public static final int item_device_service = 0x3302;

        public static final int item_discount_coupon = 0x3303;

        public static final int item_discount_coupon_card = 0x3304;

        public static final int item_discount_desc = 0x3305;

        public static final int item_discount_desc_item = 0x3306;

        public static final int item_discount_desc_item_coupon_desc = 0x3307;

        public static final int item_discount_gift = 0x3308;

        public static final int item_discount_label = 0x3309;

        public static final int item_discount_price_rule_bottom_tip = 0x330A;

        public static final int item_emoji = 0x330B;

        public static final int item_feed_goods_item = 0x330C;

        public static final int item_feed_video_item = 0x330D;

        public static final int item_follow = 0x330E;

        public static final int item_follow_v2 = 0x330F;

        public static final int item_forum_subject = 0x3310;

        public static final int item_gallery = 0x3311;

        public static final int item_gallery_recycler = 0x3312;

        public static final int item_gift = 0x3313;

        public static final int item_goods_bottom_number_desc = 0x3314;

        public static final int item_goods_choose_commonpent_inner = 0x3315;

        public static final int item_goods_choose_component = 0x3316;

        public static final int item_goods_comment = 0x3317;

        public static final int item_goods_config_address_info = 0x3318;

        public static final int item_goods_config_core_num = 0x3319;

        public static final int item_goods_config_core_part_custom_simple = 0x331A;

        public static final int item_goods_config_core_part_pic = 0x331B;

        public static final int item_goods_config_core_part_pic_inner = 0x331C;

        public static final int item_goods_config_core_part_pic_inner_empty = 0x331D;

        public static final int item_goods_config_custom_list = 0x331E;

        public static final int item_goods_config_service_simple = 0x331F;

        public static final int item_goods_config_title_list_simple = 0x3320;

        public static final int item_goods_configure = 0x3321;

        public static final int item_goods_detail_banner = 0x3322;

        public static final int item_goods_detail_desc_ad = 0x3323;

        public static final int item_goods_detail_desc_image = 0x3324;

        public static final int item_goods_detail_desc_video = 0x3325;

        public static final int item_goods_detail_more_item = 0x3326;

        public static final int item_goods_divide_period_inner = 0x3327;

        public static final int item_goods_divide_service = 0x3328;

        public static final int item_goods_empty = 0x3329;

        /**
         * A trailing digit is part of the name and sorts as a character, not as a number. The same
         * holds for the numbered item_lenovosay_home_content_ entries below, which sort correctly
         * only while the suffix stays a single digit. A suffix of 10 would sort before 2.
         */
        public static final int item_goods_expand_simple_0 = 0x332A;

        public static final int item_goods_service_select = 0x332B;

        public static final int item_goods_top_desc = 0x332C;

        public static final int item_grid_photopick_gridlist = 0x332D;

        public static final int item_grid_user_photopick_gridlist = 0x332E;

        public static final int item_gridview = 0x332F;

        public static final int item_gv_goods = 0x3330;

        public static final int item_hl_article = 0x3331;

        public static final int item_hl_goods = 0x3332;

        public static final int item_hl_goods_header = 0x3333;

        public static final int item_hl_search_goods = 0x3334;

        public static final int item_hl_seckill_a_header = 0x3335;

        public static final int item_hl_seckill_b_header = 0x3336;

        public static final int item_home_adposter_child_header = 0x3337;

        public static final int item_home_brand = 0x3338;

        public static final int item_home_buy = 0x3339;

        public static final int item_home_capsule_five = 0x333A;

        public static final int item_home_capsule_four = 0x333B;

        public static final int item_home_capsule_one = 0x333C;

        public static final int item_home_capsule_three = 0x333D;

        public static final int item_home_capsule_two = 0x333E;

        public static final int item_home_column_n = 0x333F;

        public static final int item_home_day_goods = 0x3340;

        public static final int item_home_header = 0x3341;

        public static final int item_home_hotlist_child_header = 0x3342;

        public static final int item_home_multi_column = 0x3343;

        public static final int item_home_multi_header = 0x3344;

        public static final int item_home_new_user_multi_layout = 0x3345;

        public static final int item_home_notic = 0x3346;

        public static final int item_home_recommend_scroll_notic = 0x3347;

        public static final int item_home_seckill_child_header = 0x3348;

        public static final int item_home_seckill_header = 0x3349;

        public static final int item_home_smart_choose_goods = 0x334A;

        public static final int item_home_stroke = 0x334B;

        public static final int item_home_tab_viewpager = 0x334C;

        public static final int item_hotlist_layout = 0x334D;

        public static final int item_hrv_activity_tag = 0x334E;

        public static final int item_hrv_search_n_module = 0x334F;

        public static final int item_hrv_search_tag = 0x3350;

        public static final int item_input_sn = 0x3351;

        public static final int item_installment_pay = 0x3352;

        public static final int item_invite_group = 0x3353;

        public static final int item_invite_group_more = 0x3354;

        public static final int item_invoice_history = 0x3355;

        public static final int item_kar_dom = 0x3356;

        public static final int item_lenovosay_comment = 0x3357;

        public static final int item_lenovosay_home_content = 0x3358;

        /**
         * Numbered suffixes _1 through _9 take consecutive values 0x3359 through 0x3361, right
         * after the unsuffixed name. An unsuffixed name sorts before any longer name that shares
         * its prefix.
         */
        public static final int item_lenovosay_home_content_1 = 0x3359;

        public static final int item_lenovosay_home_content_2 = 0x335A;

        public static final int item_lenovosay_home_content_3 = 0x335B;

        public static final int item_lenovosay_home_content_4 = 0x335C;

        public static final int item_lenovosay_home_content_5 = 0x335D;

        public static final int item_lenovosay_home_content_6 = 0x335E;

        public static final int item_lenovosay_home_content_7 = 0x335F;

        public static final int item_lenovosay_home_content_8 = 0x3360;

        public static final int item_lenovosay_home_content_9 = 0x3361;

        public static final int item_lenovosay_home_follow = 0x3362;

        public static final int item_lenovosay_wonderful = 0x3363;

        public static final int item_list_cell_detail = 0x3364;

        public static final int item_list_gold_mall = 0x3365;

        public static final int item_list_report = 0x3366;

        public static final int item_live_comment = 0x3367;

        public static final int item_live_merchandise = 0x3368;

        public static final int item_live_merchandise_for_landscape_dialog = 0x3369;

        public static final int item_live_mix_tip = 0x336A;

        public static final int item_login = 0x336B;

        public static final int item_logistics = 0x336C;

        public static final int item_mall_filter = 0x336D;

        public static final int item_mall_filter_price = 0x336E;

        public static final int item_mall_third_type_grid = 0x336F;

        public static final int item_manage_option = 0x3370;

        public static final int item_mem_inf = 0x3371;

        public static final int item_message_center_activity = 0x3372;

        public static final int item_message_center_common = 0x3373;

        public static final int item_message_center_img_activity = 0x3374;

        public static final int item_message_center_notice = 0x3375;

        public static final int item_message_coupon = 0x3376;

        public static final int item_message_logistics = 0x3377;

        public static final int item_message_logistics_no_img = 0x3378;

        public static final int item_message_no_img = 0x3379;

        public static final int item_message_notice = 0x337A;

        public static final int item_message_notice_small_pic = 0x337B;

        public static final int item_message_notification_setting = 0x337C;

        public static final int item_messagecenter_list_v2 = 0x337D;

        public static final int item_method_cost = 0x337E;

        public static final int item_moderator_view = 0x337F;

        public static final int item_my_gallery_recycler = 0x3380;

        public static final int item_network_phone = 0x3381;

        public static final int item_notice_ads = 0x3382;

        public static final int item_notice_style = 0x3383;

        public static final int item_option_goods = 0x3384;

        public static final int item_order_address_layout = 0x3385;

        public static final int item_order_detail_recharge_info = 0x3386;

        public static final int item_order_more_package = 0x3387;

        public static final int item_order_status_area_common_logistic = 0x3388;

        public static final int item_order_status_area_omo = 0x3389;

        public static final int item_order_status_area_omo_2 = 0x338A;

        public static final int item_param_goods = 0x338B;

        public static final int item_permission_manager = 0x338C;

        public static final int item_personal_title = 0x338D;

        public static final int item_plat_pay = 0x338E;

        public static final int item_popupwindows = 0x338F;

        public static final int item_private_a_official_cate = 0x3390;

        public static final int item_private_a_official_pic = 0x3391;

        public static final int item_private_a_official_price = 0x3392;

        public static final int item_purchase_instruction = 0x3393;

        public static final int item_quick_link_new_layout = 0x3394;

        public static final int item_receive_warranty_choose = 0x3395;

        public static final int item_recommend_ad_active_item = 0x3396;

        /**
         * Last and highest value, 0x3397. Code that treats the group as a range must use it as the
         * inclusive upper bound. No two fields here share a value. A duplicate would still compile
         * as a field, but two case labels using the same constant in one switch would be rejected
         * by the compiler.
         */
        public static final int item_recommend_buzz_container = 0x3397;

    /**
     * Values run from 13666 to 13774 without gaps in name order, giving 109 constants. This is the
     * highest of the three ranges here, above integer's 12405 to 12482 and id's 7676 to 7948.
     */
        /**
         * The first name here begins with srl_. Names that sort before it have no constant in this
         * class, so referring to one does not compile.
         */
        public static final int srl_classics_footer = 13666;
        public static final int srl_classics_header = 13667;
        public static final int subscribe_category_item = 13668;
        public static final int support_simple_spinner_dropdown_item = 13669;
        public static final int tab_indicator = 13670;
        public static final int tab_indicator_bg = 13671;
        public static final int tab_indicator_new = 13672;
        public static final int tou_layout = 13673;
        public static final int ucrop_activity_photobox = 13674;
        public static final int ucrop_aspect_ratio = 13675;
        public static final int ucrop_controls = 13676;
        public static final int ucrop_layout_rotate_wheel = 13677;
        public static final int ucrop_layout_scale_wheel = 13678;
        public static final int ucrop_view = 13679;
        public static final int upsdk_app_dl_progress_dialog = 13680;
        public static final int upsdk_ota_update_view = 13681;
        public static final int user_birthday_layout = 13682;
        public static final int user_device_bind_item = 13683;
        public static final int user_device_bind_item_child = 13684;
        public static final int user_device_bind_success_layout = 13685;
        /**
         * The view_ group runs in text order from 13686 to 13764.
         * view_checkout_goods_service_for_settle sits between _service and _service_or_gift_item
         * because "_f" sorts before "_o".
         */
        public static final int view_add_option_vote = 13686;
        public static final int view_amount_control = 13687;
        public static final int view_base_toast = 13688;
        public static final int view_bottom_wheel_option = 13689;
        public static final int view_cancellation_reason_layout = 13690;
        public static final int view_cell_city = 13691;
        public static final int view_cell_location_city = 13692;
        public static final int view_checkout_carriage_fee_item = 13693;
        public static final int view_checkout_goods_combined = 13694;
        public static final int view_checkout_goods_combined_item = 13695;
        public static final int view_checkout_goods_deliver_one = 13696;
        public static final int view_checkout_goods_gift = 13697;
        public static final int view_checkout_goods_multi = 13698;
        public static final int view_checkout_goods_multi_item = 13699;
        public static final int view_checkout_goods_one = 13700;
        public static final int view_checkout_goods_personalizations = 13701;
        public static final int view_checkout_goods_service = 13702;
        public static final int view_checkout_goods_service_for_settle = 13703;
        public static final int view_checkout_goods_service_or_gift_item = 13704;
        public static final int view_checkout_goods_shipping = 13705;
        public static final int view_checkout_goods_sn = 13706;
        public static final int view_checkout_goods_support_return = 13707;
        public static final int view_checkout_main_goods = 13708;
        public static final int view_checkout_main_goods_deliver = 13709;
        public static final int view_comment = 13710;
        public static final int view_custom_bottom = 13711;
        public static final int view_deliver_info = 13712;
        public static final int view_dialog_checkout_goods_collocation_item = 13713;
        public static final int view_dialog_checkout_goods_cto = 13714;
        public static final int view_dialog_checkout_goods_cto_item = 13715;
        public static final int view_dialog_checkout_goods_item = 13716;
        public static final int view_dialog_checkout_goods_personalizations = 13717;
        public static final int view_dialog_checkout_package_goods_item = 13718;
        public static final int view_dialog_checkout_package_goods_top = 13719;
        public static final int view_dialog_header = 13720;
        /**
         * view_dialog_item_checkout_goods_normal comes after view_dialog_header because "hea"
         * sorts before "ite". Prefix groups are ordered character by character, not by meaning.
         */
        public static final int view_dialog_item_checkout_goods_normal = 13721;
        public static final int view_dialog_item_checkout_goods_package = 13722;
        public static final int view_drawable_overlay = 13723;
        public static final int view_emoji = 13724;
        public static final int view_error_layout = 13725;
        public static final int view_follow_action = 13726;
        public static final int view_guide_home = 13727;
        public static final int view_installment_pay = 13728;
        public static final int view_invoice_history = 13729;
        public static final int view_label = 13730;
        public static final int view_label_bottom = 13731;
        public static final int view_label_layout = 13732;
        public static final int view_letter_overlay = 13733;
        public static final int view_live_small_window = 13734;
        public static final int view_living_entry = 13735;
        public static final int view_mydonut_progress = 13736;
        public static final int view_new_function_guide = 13737;
        public static final int view_notice_switch = 13738;
        public static final int view_order_logistics_header = 13739;
        public static final int view_order_receipt_header = 13740;
        public static final int view_order_recommend_header = 13741;
        public static final int view_param_goods = 13742;
        public static final int view_pdf_page = 13743;
        public static final int view_preview_video = 13744;
        public static final int view_progress_dialog = 13745;
        public static final int view_recommend_plates = 13746;
        public static final int view_result_option_vote = 13747;
        public static final int view_result_vote_postdetail = 13748;
        public static final int view_search_content_layout = 13749;
        public static final int view_search_history_layout = 13750;
        public static final int view_search_sort_layout = 13751;
        public static final int view_search_tag_layout = 13752;
        public static final int view_select_option_vote = 13753;
        public static final int view_select_text_operate = 13754;
        public static final int view_select_vote_postdetail = 13755;
        public static final int view_settlement_address_list = 13756;
        public static final int view_sku_select_goods = 13757;
        public static final int view_subject_menu = 13758;
        public static final int view_submit_votey = 13759;
        public static final int view_tags_menu = 13760;
        public static final int view_title_bar = 13761;
        public static final int view_top_goods_detail = 13762;
        public static final int view_transient_notification = 13763;
        public static final int view_webview_audio = 13764;
        public static final int wantobuy_banner_item = 13765;
        public static final int wantobuy_title = 13766;
        public static final int warehouse_address_edit_item_layout = 13767;
        public static final int warehouse_address_edit_layout = 13768;
        public static final int warehouse_address_list_page = 13769;
        public static final int welfare_layout = 13770;
        public static final int widget_give_a_like_view = 13771;
        public static final int widget_play_back_controller_view = 13772;
        public static final int xtoast_bottom = 13773;
        /**
         * Last entry of layout and of the file at 13774. A value above this is not defined by any
         * class here.
         */
        public static final int xtoast_normal = 13774;
    }

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. It can be used in switch case labels and annotation values. It is also copied into
 * each class that reads it, so changing a number here has no effect on already compiled users
 * until they are rebuilt too.
 */
    /**
     * Values run from 12405 to 12482 without gaps, one per name in name order, giving 78
     * constants. The number is a key, not the quantity a name suggests: m3_sys_motion_duration_100
     * holds 12420, not 100.
     */
    public static final class integer {
        /**
         * Because values follow name order with no gaps, a new name can't be slotted in without
         * renumbering every later entry. Every compiled user of a renumbered constant then keeps
         * the old number until it is recompiled.
         */
        public static final int abc_config_activityDefaultDur = 12405;
        public static final int abc_config_activityShortDur = 12406;
        public static final int animation_default_duration = 12407;
        public static final int app_bar_elevation_anim_duration = 12408;
        public static final int bottom_sheet_slide_duration = 12409;
        public static final int cancel_button_image_alpha = 12410;
        public static final int config_tooltipAnimTime = 12411;
        public static final int design_snackbar_text_max_lines = 12412;
        public static final int design_tab_indicator_anim_duration_ms = 12413;
        public static final int hide_password_duration = 12414;
        public static final int m3_btn_anim_delay_ms = 12415;
        public static final int m3_btn_anim_duration_ms = 12416;
        public static final int m3_card_anim_delay_ms = 12417;
        public static final int m3_card_anim_duration_ms = 12418;
        public static final int m3_chip_anim_duration = 12419;
        /**
         * Names are ordered as text, not by their numeric suffix, so _100 is followed by _1000 and
         * only then _150. Code must not derive one of these constants from another by adding an
         * offset.
         */
        public static final int m3_sys_motion_duration_100 = 12420;
        public static final int m3_sys_motion_duration_1000 = 12421;
        public static final int m3_sys_motion_duration_150 = 12422;
        public static final int m3_sys_motion_duration_200 = 12423;
        public static final int m3_sys_motion_duration_250 = 12424;
        public static final int m3_sys_motion_duration_300 = 12425;
        public static final int m3_sys_motion_duration_350 = 12426;
        public static final int m3_sys_motion_duration_400 = 12427;
        public static final int m3_sys_motion_duration_450 = 12428;
        /**
         * _50 sorts after _450 as text, which is why it sits here and holds 12429 rather than
         * coming first in the run.
         */
        public static final int m3_sys_motion_duration_50 = 12429;
        public static final int m3_sys_motion_duration_500 = 12430;
        public static final int m3_sys_motion_duration_550 = 12431;
        public static final int m3_sys_motion_duration_600 = 12432;
        public static final int m3_sys_motion_duration_700 = 12433;
        public static final int m3_sys_motion_duration_800 = 12434;
        public static final int m3_sys_motion_duration_900 = 12435;
        /**
         * The extra_long, long, medium and short groups are likewise in text order, not in order
         * of the durations their names imply.
         */
        public static final int m3_sys_motion_duration_extra_long1 = 12436;
        public static final int m3_sys_motion_duration_extra_long2 = 12437;
        public static final int m3_sys_motion_duration_extra_long3 = 12438;
        public static final int m3_sys_motion_duration_extra_long4 = 12439;
        public static final int m3_sys_motion_duration_long1 = 12440;
        public static final int m3_sys_motion_duration_long2 = 12441;
        public static final int m3_sys_motion_duration_long3 = 12442;
        public static final int m3_sys_motion_duration_long4 = 12443;
        public static final int m3_sys_motion_duration_medium1 = 12444;
        public static final int m3_sys_motion_duration_medium2 = 12445;
        public static final int m3_sys_motion_duration_medium3 = 12446;
        public static final int m3_sys_motion_duration_medium4 = 12447;
        public static final int m3_sys_motion_duration_short1 = 12448;
        public static final int m3_sys_motion_duration_short2 = 12449;
        public static final int m3_sys_motion_duration_short3 = 12450;
        public static final int m3_sys_motion_duration_short4 = 12451;
        public static final int material_motion_duration_long_1 = 12452;
        public static final int material_motion_duration_long_2 = 12453;
        public static final int material_motion_duration_medium_1 = 12454;
        public static final int material_motion_duration_medium_2 = 12455;
        public static final int material_motion_duration_short_1 = 12456;
        public static final int material_motion_duration_short_2 = 12457;
        public static final int material_motion_path = 12458;
        public static final int mtrl_badge_max_character_count = 12459;
        public static final int mtrl_btn_anim_delay_ms = 12460;
        public static final int mtrl_btn_anim_duration_ms = 12461;
        public static final int mtrl_calendar_header_orientation = 12462;
        public static final int mtrl_calendar_selection_text_lines = 12463;
        public static final int mtrl_calendar_year_selector_span = 12464;
        public static final int mtrl_card_anim_delay_ms = 12465;
        public static final int mtrl_card_anim_duration_ms = 12466;
        public static final int mtrl_chip_anim_duration = 12467;
        public static final int mtrl_switch_thumb_motion_duration = 12468;
        public static final int mtrl_switch_thumb_post_morphing_duration = 12469;
        public static final int mtrl_switch_thumb_pre_morphing_duration = 12470;
        public static final int mtrl_switch_thumb_pressed_duration = 12471;
        /**
         * These four viewport names are keys like the rest. 12472 to 12475 are not sizes or
         * coordinates and must not be used in arithmetic.
         */
        public static final int mtrl_switch_thumb_viewport_center_coordinate = 12472;
        public static final int mtrl_switch_thumb_viewport_size = 12473;
        public static final int mtrl_switch_track_viewport_height = 12474;
        public static final int mtrl_switch_track_viewport_width = 12475;
        public static final int mtrl_tab_indicator_anim_duration_ms = 12476;
        /**
         * These hold 12477, 12478 and 12479. They are not interchangeable with the platform View
         * visibility values 0, 4 and 8, so code must not pass one where the other is expected.
         */
        public static final int mtrl_view_gone = 12477;
        public static final int mtrl_view_invisible = 12478;
        public static final int mtrl_view_visible = 12479;
        public static final int show_password_duration = 12480;
        public static final int status_bar_notification_info_maxnum = 12481;
        /**
         * Last entry of integer. The next class starts at 7676, so the id, integer and layout
         * ranges never overlap and no value here also appears in id or layout.
         */
        public static final int ucrop_progress_loading_anim_time = 12482;
    }

    /**
     * Values run from 7676 to 7948 without gaps in name order, giving 273 constants. Any two names
     * in this class therefore hold different numbers, so they can share one switch without
     * duplicate case labels.
     */
    public static final class id {
        /**
         * Names starting with a capital letter come first because capitals sort before lower-case
         * letters in character order. For the same reason FUNCTION comes before FixedBehind and
         * META before MatchLayout.
         */
        public static final int ALT = 7676;
        public static final int BLOCK = 7677;
        public static final int BOTH = 7678;
        public static final int BOTTOM = 7679;
        public static final int BOTTOM_END = 7680;
        public static final int BOTTOM_START = 7681;
        public static final int CTRL = 7682;
        public static final int FUNCTION = 7683;
        /**
         * FixedBehind follows FUNCTION because 'U' sorts before 'i'. Mixed-case names do not group
         * by their lower-cased form.
         */
        public static final int FixedBehind = 7684;
        public static final int FixedFront = 7685;
        public static final int Full = 7686;
        public static final int Half = 7687;
        public static final int Head_list_id = 7688;
        public static final int LEFT = 7689;
        public static final int META = 7690;
        public static final int MatchLayout = 7691;
        public static final int NONE = 7692;
        public static final int NORMAL = 7693;
        public static final int NO_DEBUG = 7694;
        public static final int RIGHT = 7695;
        public static final int SELECT = 7696;
        public static final int SHIFT = 7697;
        public static final int SHOW_ALL = 7698;
        public static final int SHOW_PATH = 7699;
        public static final int SHOW_PROGRESS = 7700;
        public static final int SYM = 7701;
        public static final int Scale = 7702;
        public static final int TOP = 7703;
        public static final int TOP_END = 7704;
        public static final int TOP_START = 7705;
        public static final int TRIANGLE = 7706;
        public static final int Translate = 7707;
        public static final int about_page_arraw = 7708;
        public static final int about_page_rl = 7709;
        public static final int ac_active = 7710;
        public static final int ac_all = 7711;
        public static final int ac_all_layout = 7712;
        public static final int ac_cancel = 7713;
        public static final int ac_name_phone = 7714;
        public static final int ac_ok = 7715;
        public static final int ac_resend_btn = 7716;
        public static final int ac_title = 7717;
        public static final int ac_titlelayout = 7718;
        public static final int ac_verify_code_etext = 7719;
        public static final int accelerate = 7720;
        public static final int accessibility_action_clickable_span = 7721;
        /**
         * The 32 accessibility_custom_action names cover 7722 to 7753 in text order: 0, 1, 10 to
         * 19, 2, 20 to 29, 3, 30, 31, 4 to 9. An index can't be turned into a constant by adding
         * it to a base. For example, accessibility_custom_action_2 is 7734, not 7724, and _10 is
         * 7724.
         */
        public static final int accessibility_custom_action_0 = 7722;
        public static final int accessibility_custom_action_1 = 7723;
        public static final int accessibility_custom_action_10 = 7724;
        public static final int accessibility_custom_action_11 = 7725;
        public static final int accessibility_custom_action_12 = 7726;
        public static final int accessibility_custom_action_13 = 7727;
        public static final int accessibility_custom_action_14 = 7728;
        public static final int accessibility_custom_action_15 = 7729;
        public static final int accessibility_custom_action_16 = 7730;
        public static final int accessibility_custom_action_17 = 7731;
        public static final int accessibility_custom_action_18 = 7732;
        public static final int accessibility_custom_action_19 = 7733;
        /**
         * _2 comes only after _10 through _19 in text order, so its value is 12 above _0 rather
         * than 2.
         */
        public static final int accessibility_custom_action_2 = 7734;
        public static final int accessibility_custom_action_20 = 7735;
        public static final int accessibility_custom_action_21 = 7736;
        public static final int accessibility_custom_action_22 = 7737;
        public static final int accessibility_custom_action_23 = 7738;
        public static final int accessibility_custom_action_24 = 7739;
        public static final int accessibility_custom_action_25 = 7740;
        public static final int accessibility_custom_action_26 = 7741;
        public static final int accessibility_custom_action_27 = 7742;
        public static final int accessibility_custom_action_28 = 7743;
        public static final int accessibility_custom_action_29 = 7744;
        public static final int accessibility_custom_action_3 = 7745;
        public static final int accessibility_custom_action_30 = 7746;
        public static final int accessibility_custom_action_31 = 7747;
        public static final int accessibility_custom_action_4 = 7748;
        public static final int accessibility_custom_action_5 = 7749;
        public static final int accessibility_custom_action_6 = 7750;
        public static final int accessibility_custom_action_7 = 7751;
        public static final int accessibility_custom_action_8 = 7752;
        public static final int accessibility_custom_action_9 = 7753;
        /**
         * accountName and accountPassword come before account_and_security_cl because 'N' and 'P'
         * sort before '_' in character order.
         */
        public static final int accountName = 7754;
        public static final int accountPassword = 7755;
        public static final int account_and_security_cl = 7756;
        public static final int account_binding = 7757;
        public static final int account_binding_ok = 7758;
        public static final int account_bingding_scrollview = 7759;
        public static final int account_binging_edit_account = 7760;
        public static final int account_binging_edit_password = 7761;
        public static final int account_binging_input_layout = 7762;
        public static final int account_logined_tv = 7763;
        public static final int account_logo = 7764;
        public static final int account_title_tv = 7765;
        public static final int accountbinding_title_back = 7766;
        public static final int accountbinding_title_layout = 7767;
        public static final int accountbinding_title_text = 7768;
        /**
         * action and action0 through actionUp come before action_bar. Digits and capitals sort
         * ahead of '_', which in turn sorts ahead of lower-case letters.
         */
        public static final int action = 7769;
        public static final int action0 = 7770;
        public static final int actionDown = 7771;
        public static final int actionDownUp = 7772;
        public static final int actionUp = 7773;
        public static final int action_bar = 7774;
        public static final int action_bar_activity_content = 7775;
        public static final int action_bar_container = 7776;
        public static final int action_bar_root = 7777;
        public static final int action_bar_spinner = 7778;
        public static final int action_bar_subtitle = 7779;
        public static final int action_bar_title = 7780;
        public static final int action_container = 7781;
        public static final int action_context_bar = 7782;
        public static final int action_desc = 7783;
        public static final int action_divider = 7784;
        public static final int action_image = 7785;
        public static final int action_img = 7786;
        public static final int action_layout = 7787;
        public static final int action_menu_divider = 7788;
        public static final int action_menu_presenter = 7789;
        public static final int action_mode_bar = 7790;
        public static final int action_mode_bar_stub = 7791;
        public static final int action_mode_close_button = 7792;
        public static final int action_text = 7793;
        public static final int action_tv = 7794;
        public static final int actionbarLayoutId = 7795;
        public static final int actions = 7796;
        public static final int activity_chooser_view_content = 7797;
        public static final int activity_root = 7798;
        public static final int acv_amount_controller = 7799;
        public static final int acv_package_amount = 7800;
        public static final int add = 7801;
        public static final int add_say_product_tv = 7802;
        public static final int address_info = 7803;
        public static final int address_page_arraw = 7804;
        public static final int address_page_rl = 7805;
        public static final int adjacent = 7806;
        public static final int again_upload_text = 7807;
        public static final int agreement_cb = 7808;
        public static final int agreement_layout = 7809;
        public static final int agreement_text = 7810;
        public static final int alertTitle = 7811;
        public static final int alert_dialog_pb_loading = 7812;
        public static final int alias_info = 7813;
        public static final int aligned = 7814;
        public static final int aliplay_page_arraw = 7815;
        public static final int aliplay_page_rl = 7816;
        public static final int all = 7817;
        public static final int allStates = 7818;
        public static final int allsize_textview = 7819;
        public static final int always = 7820;
        public static final int alwaysAllow = 7821;
        public static final int alwaysDisallow = 7822;
        public static final int alwaysScroll = 7823;
        public static final int androidx_window_activity_scope = 7824;
        public static final int animateToEnd = 7825;
        public static final int animateToStart = 7826;
        public static final int antiClockwise = 7827;
        public static final int anticipate = 7828;
        public static final int app_bar = 7829;
        public static final int app_bar_layout = 7830;
        public static final int appsize_textview = 7831;
        public static final int arc = 7832;
        public static final int arrow_delay_invoice_time = 7833;
        public static final int articleProgress = 7834;
        public static final int article_image_preview = 7835;
        public static final int article_image_preview_btn = 7836;
        public static final int asConfigured = 7837;
        public static final int async = 7838;
        public static final int at_account = 7839;
        public static final int authentication_time_hour_tv = 7840;
        public static final int authentication_time_ll = 7841;
        public static final int authentication_time_tv = 7842;
        public static final int authentication_tv = 7843;
        public static final int auto = 7844;
        public static final int autoComplete = 7845;
        public static final int autoCompleteToEnd = 7846;
        public static final int autoCompleteToStart = 7847;
        public static final int auto_focus = 7848;
        public static final int av_first_photo = 7849;
        public static final int av_second_photo = 7850;
        public static final int av_third_photo = 7851;
        public static final int available_item_checkbox = 7852;
        public static final int available_item_count = 7853;
        public static final int available_item_count_add = 7854;
        public static final int available_item_count_reduce = 7855;
        public static final int available_item_delete_layout = 7856;
        public static final int available_item_fix = 7857;
        public static final int available_item_img = 7858;
        public static final int available_item_price = 7859;
        public static final int available_item_title = 7860;
        public static final int available_option_meal_layout = 7861;
        public static final int available_option_meal_lv = 7862;
        public static final int available_option_meal_tv = 7863;
        public static final int available_service_gift_lv = 7864;
        public static final int available_sevice_gift_layout = 7865;
        public static final int available_sevice_layout = 7866;
        public static final int available_title_bar_layout = 7867;
        public static final int available_title_bar_tag = 7868;
        public static final int available_title_bar_tv = 7869;
        public static final int avatarView = 7870;
        public static final int avatar_arrow_tv = 7871;
        public static final int avatar_icon = 7872;
        public static final int avatar_info = 7873;
        public static final int avatar_iv = 7874;
        public static final int avatar_rl = 7875;
        public static final int award_arrow_img = 7876;
        public static final int award_list_container = 7877;
        public static final int award_name_tv = 7878;
        public static final int award_tips_tv = 7879;
        /**
         * Names here are used exactly as spelled. A lookup under a corrected spelling would be a
         * different name and would not resolve to 7880.
         */
        public static final int b_account_bindingclearAccountName = 7880;
        public static final int b_account_bindingshowPW = 7881;
        public static final int b_clearAccountName = 7882;
        public static final int b_done = 7883;
        public static final int b_findPW = 7884;
        public static final int b_login = 7885;
        public static final int b_showPW = 7886;
        public static final int b_showPW_again = 7887;
        /**
         * Shorter names sort before longer ones that extend them, so back precedes back_icon,
         * back_image_view and back_view.
         */
        public static final int back = 7888;
        public static final int back_icon = 7889;
        public static final int back_image_view = 7890;
        public static final int back_view = 7891;
        public static final int baidu_ai_agreement_cb = 7892;
        public static final int baidu_ai_agreement_layout = 7893;
        public static final int baidu_ai_agreement_text = 7894;
        public static final int baidu_ai_button_layout = 7895;
        public static final int baidu_ai_clear = 7896;
        public static final int baidu_ai_confirm = 7897;
        public static final int baidu_ai_confirm_layer = 7898;
        public static final int baidu_ai_confirm_layout = 7899;
        public static final int baidu_ai_create_layout = 7900;
        public static final int baidu_ai_crop_img = 7901;
        public static final int baidu_ai_edit_num = 7902;
        public static final int baidu_ai_edit_sum = 7903;
        public static final int baidu_ai_error = 7904;
        public static final int baidu_ai_et = 7905;
        public static final int baidu_ai_frame_type = 7906;
        public static final int baidu_ai_frametype_rv = 7907;
        public static final int baidu_ai_handle_img_layout = 7908;
        public static final int baidu_ai_handle_layout = 7909;
        public static final int baidu_ai_image_clear = 7910;
        public static final int baidu_ai_image_edit_num = 7911;
        public static final int baidu_ai_image_edit_sum = 7912;
        public static final int baidu_ai_image_et = 7913;
        public static final int baidu_ai_image_frametype_rv = 7914;
        public static final int baidu_ai_image_image_layout = 7915;
        public static final int baidu_ai_image_layout = 7916;
        public static final int baidu_ai_image_style_title = 7917;
        public static final int baidu_ai_image_weight_layout = 7918;
        public static final int baidu_ai_loading = 7919;
        public static final int baidu_ai_logo_iv = 7920;
        public static final int baidu_ai_pic = 7921;
        public static final int baidu_ai_pic_layer = 7922;
        public static final int baidu_ai_pic_layer_layout = 7923;
        public static final int baidu_ai_pic_layer_text = 7924;
        public static final int baidu_ai_pic_rv = 7925;
        public static final int baidu_ai_pic_title = 7926;
        public static final int baidu_ai_prompt_layout = 7927;
        public static final int baidu_ai_recommend_refresh = 7928;
        public static final int baidu_ai_recreate = 7929;
        public static final int baidu_ai_seekbar = 7930;
        public static final int baidu_ai_seekbar_max = 7931;
        public static final int baidu_ai_seekbar_min = 7932;
        public static final int baidu_ai_seekbar_scale = 7933;
        public static final int baidu_ai_style_title = 7934;
        public static final int baidu_ai_text_image_layout = 7935;
        public static final int baidu_ai_upload_image_delete = 7936;
        public static final int baidu_ai_upload_image_layout = 7937;
        public static final int baidu_ai_upload_image_reload = 7938;
        public static final int baidu_ai_upload_image_tips = 7939;
        public static final int baidu_ai_upload_image_view = 7940;
        public static final int baidu_dialog_recreate_know_tv = 7941;
        public static final int baidu_dialog_recreate_msg = 7942;
        public static final int baidu_dialog_recreate_tv = 7943;
        public static final int baidu_keywords_group = 7944;
        public static final int baidu_keywords_layout = 7945;
        public static final int baidu_pic_bg = 7946;
        public static final int baiying_service_code = 7947;
        /**
         * Last entry of id at 7948. The following values up to 12404 are not used by any class in
         * this file.
         */
        public static final int baiying_service_count = 7948;
        public static final int btn_ok = 20886;
        public static final int c2c_emptylayout = 20887;
        public static final int c2c_rcv = 20888;
        public static final int c2c_srl = 20889;
        public static final int et_itcode = 20890;
        public static final int et_verify_code = 20891;
        public static final int itemds_db_pro_img = 20892;
        public static final int itemds_db_pro_name = 20893;
        public static final int itemds_db_pro_price = 20894;
        public static final int itemsd_tv_msg = 20895;
        public static final int iv_bind_cancel = 20896;
        public static final int iv_token = 20897;
        public static final int tv_content = 20898;
        public static final int tv_count = 20899;
        public static final int tv_rank_index = 20900;
        public static final int tv_redirect_mailbox = 20901;
        public static final int tv_user_name = 20902;
        public static final int tv_verifycode = 20903;
        public static final int userFace = 20904;
    }

/**
 * Every member is a static final int initialised with a literal, so each one is a compile-time
 * constant. Java copies such values into any class that reads them, so after a value changes here,
 * every class that uses it must be recompiled or it keeps the old number. Being constants also
 * lets them appear as switch case labels and annotation element values, which an ordinary field
 * could not.
 */
    /**
     * Code refers to these entries as R2.color.<name>. Renaming this nested class or any member
     * breaks every such reference at compile time. Changing only a number breaks nothing at
     * compile time but changes which entry the name stands for.
     */
    public static final class color {
        /**
         * The color values run without a gap from 1898 here to 2376 at the end of this class, one
         * number per name in the order listed. Inserting a name in the middle and renumbering
         * shifts every value after it by one.
         */
        public static final int ababab = 1898;
        public static final int abc_background_cache_hint_selector_material_dark = 1899;
        public static final int abc_background_cache_hint_selector_material_light = 1900;
        public static final int abc_btn_colored_borderless_text_material = 1901;
        public static final int abc_btn_colored_text_material = 1902;
        public static final int abc_color_highlight_material = 1903;
        public static final int abc_decor_view_status_guard = 1904;
        public static final int abc_decor_view_status_guard_light = 1905;
        public static final int abc_hint_foreground_material_dark = 1906;
        public static final int abc_hint_foreground_material_light = 1907;
        public static final int abc_primary_text_disable_only_material_dark = 1908;
        public static final int abc_primary_text_disable_only_material_light = 1909;
        public static final int abc_primary_text_material_dark = 1910;
        public static final int abc_primary_text_material_light = 1911;
        public static final int abc_search_url_text = 1912;
        public static final int abc_search_url_text_normal = 1913;
        public static final int abc_search_url_text_pressed = 1914;
        public static final int abc_search_url_text_selected = 1915;
        public static final int abc_secondary_text_material_dark = 1916;
        public static final int abc_secondary_text_material_light = 1917;
        public static final int abc_tint_btn_checkable = 1918;
        public static final int abc_tint_default = 1919;
        public static final int abc_tint_edittext = 1920;
        public static final int abc_tint_seek_thumb = 1921;
        public static final int abc_tint_spinner = 1922;
        public static final int abc_tint_switch_track = 1923;
        public static final int accent = 1924;
        public static final int accent_blue = 1925;
        public static final int accent_material_dark = 1926;
        public static final int accent_material_light = 1927;
        public static final int accent_red = 1928;
        public static final int actionbar_background = 1929;
        public static final int actionbar_item_background_normal = 1930;
        public static final int actionbar_item_background_pressed = 1931;
        public static final int activity_bg_light_red = 1932;
        public static final int activity_bg_red_start = 1933;
        public static final int activity_bg_yellow_end = 1934;
        public static final int activity_bg_yellow_start = 1935;
        public static final int activity_bord_red = 1936;
        public static final int activity_goods_black = 1937;
        public static final int activity_txt_red = 1938;
        public static final int adadad = 1939;
        public static final int advert_page_bg = 1940;
        public static final int advert_page_text = 1941;
        public static final int albumback = 1942;
        public static final int aliceblue = 1943;
        public static final int alpha_black_10 = 1944;
        public static final int androidx_core_ripple_material_light = 1945;
        public static final int androidx_core_secondary_text_default_material_light = 1946;
        public static final int antiquewhite = 1947;
        public static final int apm_color_line = 1948;
        public static final int apm_color_normal = 1949;
        public static final int apm_color_red = 1950;
        public static final int aqua = 1951;
        public static final int aquamarine = 1952;
        public static final int ash_color = 1953;
        public static final int azure = 1954;
        /**
         * Names made of hex-like digits are plain identifiers, as here. The number assigned has no
         * arithmetic link to the characters in the name: this entry is 1955.
         */
        public static final int b3e2da50 = 1955;
        public static final int background_floating_material_dark = 1956;
        public static final int background_floating_material_light = 1957;
        public static final int background_material_dark = 1958;
        public static final int background_material_light = 1959;
        public static final int background_tab_pressed = 1960;
        public static final int background_window = 1961;
        public static final int base_end_color_default = 1962;
        public static final int base_end_color_pressed = 1963;
        public static final int base_start_color_default = 1964;
        public static final int base_start_color_pressed = 1965;
        public static final int bdbdbd = 1966;
        public static final int beige = 1967;
        public static final int bgColor_overlay = 1968;
        public static final int bg_btn_bind_color = 1969;
        public static final int bg_btn_default_color = 1970;
        public static final int bg_dark_red_e2 = 1971;
        public static final int bg_deep = 1972;
        public static final int bg_froum = 1973;
        public static final int bg_gray = 1974;
        public static final int bg_gray_dfd9d9 = 1975;
        public static final int bg_gray_ee = 1976;
        public static final int bg_gray_ef = 1977;
        public static final int bg_gray_white = 1978;
        public static final int bg_guide = 1979;
        public static final int bg_header_device = 1980;
        public static final int bg_light_red_10 = 1981;
        public static final int bg_main = 1982;
        public static final int bg_mall_filter_color = 1983;
        public static final int bg_me_header = 1984;
        public static final int bg_me_sign_color = 1985;
        public static final int bg_me_txt_color = 1986;
        public static final int bg_me_txt_color10 = 1987;
        public static final int bg_menu = 1988;
        public static final int bg_praise_default = 1989;
        public static final int bg_praise_press = 1990;
        public static final int bg_pressed = 1991;
        public static final int bg_red = 1992;
        public static final int bg_red_e2 = 1993;
        public static final int bg_reward_chart = 1994;
        public static final int bg_rv_color = 1995;
        public static final int bg_tag_group = 1996;
        public static final int bg_tag_group_2 = 1997;
        public static final int bg_touch = 1998;
        public static final int bg_white = 1999;
        public static final int bga_pp_activity_bg = 2000;
        public static final int bga_pp_btn_confirm_disabled = 2001;
        public static final int bga_pp_btn_confirm_enabled = 2002;
        public static final int bga_pp_btn_confirm_pressed = 2003;
        public static final int bga_pp_colorPrimary = 2004;
        public static final int bga_pp_colorPrimaryDark = 2005;
        public static final int bga_pp_image_dealt = 2006;
        public static final int bga_pp_image_dealt2 = 2007;
        public static final int bga_pp_loading_progress_centerColor = 2008;
        public static final int bga_pp_loading_progress_endColor = 2009;
        public static final int bga_pp_loading_progress_startColor = 2010;
        public static final int bga_pp_navigationBarColor = 2011;
        public static final int bga_pp_photo_selected_mask = 2012;
        public static final int bill_tableview_text_color = 2013;
        public static final int bind_ext_txt = 2014;
        public static final int bind_ext_txt_chage = 2015;
        public static final int bind_tab_line = 2016;
        public static final int bisque = 2017;
        public static final int black = 2018;
        /**
         * Names that differ only in separators or digit grouping are distinct constants. black10
         * is 2019 and black_10 is 2021, so swapping one for the other selects a different entry.
         */
        public static final int black10 = 2019;
        public static final int black25 = 2020;
        public static final int black_10 = 2021;
        public static final int black_12 = 2022;
        public static final int black_20 = 2023;
        public static final int black_282626 = 2024;
        public static final int black_30 = 2025;
        public static final int black_333333 = 2026;
        public static final int black_40 = 2027;
        public static final int black_50 = 2028;
        public static final int black_60 = 2029;
        public static final int black_70 = 2030;
        public static final int black_80 = 2031;
        public static final int blanchedalmond = 2032;
        public static final int blue = 2033;
        public static final int blue_press = 2034;
        public static final int blue_release = 2035;
        public static final int blueviolet = 2036;
        public static final int bord_line_b2 = 2037;
        public static final int bord_line_cc = 2038;
        public static final int border_btn_default_color = 2039;
        public static final int bottom_tab_selected_default_color = 2040;
        public static final int bottom_tab_unselected_default_color = 2041;
        public static final int brand_background = 2042;
        public static final int bright_foreground_disabled_material_dark = 2043;
        public static final int bright_foreground_disabled_material_light = 2044;
        public static final int bright_foreground_inverse_material_dark = 2045;
        public static final int bright_foreground_inverse_material_light = 2046;
        public static final int bright_foreground_material_dark = 2047;
        public static final int bright_foreground_material_light = 2048;
        public static final int brown = 2049;
        public static final int browser_actions_bg_grey = 2050;
        public static final int browser_actions_divider_color = 2051;
        public static final int browser_actions_text_color = 2052;
        public static final int browser_actions_title_color = 2053;
        public static final int btn_default_grey_pressed = 2054;
        public static final int btn_red_default = 2055;
        public static final int btn_red_press = 2056;
        public static final int btn_text_red = 2057;
        public static final int burlywood = 2058;
        public static final int button_background_color_selector = 2059;
        public static final int button_material_dark = 2060;
        public static final int button_material_light = 2061;
        /**
         * Names are sorted by character code, not case-insensitively. Digits sort before uppercase
         * letters, uppercase sorts before lowercase, and '_' sorts between them. That is why
         * cB3d8d8d8 through cFFE8E8 come before ca7a7a7 and cadetblue. Keep that order when adding
         * a name, since the numbers follow the listing order.
         */
        public static final int c0000ff80 = 2062;
        public static final int c008a1c = 2063;
        public static final int c040406 = 2064;
        public static final int c070707 = 2065;
        public static final int c11ffee = 2066;
        public static final int c13282A = 2067;
        public static final int c2077ff = 2068;
        public static final int c212121 = 2069;
        public static final int c252525 = 2070;
        public static final int c292929 = 2071;
        public static final int c2c_activitiy_using_color = 2072;
        public static final int c2c_product_price_color = 2073;
        public static final int c2c_recommend_color = 2074;
        public static final int c2c_recommend_color_20 = 2075;
        public static final int c32b5ff = 2076;
        /**
         * A mixed-case name such as c3362D3 keeps its exact spelling; Java identifiers are
         * case-sensitive, so c3362d3 would be a different, undeclared name.
         */
        public static final int c3362D3 = 2077;
        public static final int c344a83 = 2078;
        public static final int c37c22 = 2079;
        public static final int c3bd8ff = 2080;
        public static final int c3d3d3d = 2081;
        public static final int c454545 = 2082;
        public static final int c47557d = 2083;
        public static final int c47D29C = 2084;
        public static final int c4a4a4a = 2085;
        public static final int c4c4c4 = 2086;
        public static final int c505050 = 2087;
        /**
         * c53c1cf (2088) and color_53C1CF (2191) share the same digits but are separate constants
         * with separate values. Treat them as unrelated when matching or replacing references.
         */
        public static final int c53c1cf = 2088;
        public static final int c55585b = 2089;
        public static final int c5878C8 = 2090;
        public static final int c5afff3 = 2091;
        public static final int c5dedff = 2092;
        public static final int c5e5e5e = 2093;
        public static final int c606060 = 2094;
        public static final int c6392ad = 2095;
        public static final int c6a6a6a = 2096;
        public static final int c6d5531 = 2097;
        public static final int c6e584b = 2098;
        public static final int c757575 = 2099;
        public static final int c767676 = 2100;
        public static final int c767676_50 = 2101;
        public static final int c7a9bee = 2102;
        public static final int c7e7e7e = 2103;
        public static final int c808080 = 2104;
        public static final int c82d4a0 = 2105;
        public static final int c834949 = 2106;
        public static final int c838383 = 2107;
        public static final int c869799 = 2108;
        public static final int c88ffb4 = 2109;
        public static final int c8a8a8a = 2110;
        public static final int c8d4242 = 2111;
        public static final int c947261 = 2112;
        public static final int c979797 = 2113;
        public static final int c995330 = 2114;
        public static final int c999999 = 2115;
        public static final int c9a4c00 = 2116;
        /**
         * This is where the sort switches from digits to uppercase letters after the 'c' prefix.
         * cB3d8d8d8 precedes cC1C1C1, which precedes ca7a7a7 further down.
         */
        public static final int cB3d8d8d8 = 2117;
        public static final int cC1C1C1 = 2118;
        public static final int cEB4929_50 = 2119;
        public static final int cFF4F4F = 2120;
        public static final int cFF5B5B = 2121;
        public static final int cFF7D6B = 2122;
        public static final int cFFA84F = 2123;
        public static final int cFFE8E8 = 2124;
        public static final int ca7a7a7 = 2125;
        public static final int cadetblue = 2126;
        public static final int call_notification_answer_color = 2127;
        public static final int call_notification_decline_color = 2128;
        public static final int cardview_dark_background = 2129;
        public static final int cardview_light_background = 2130;
        public static final int cardview_shadow_end_color = 2131;
        public static final int cardview_shadow_start_color = 2132;
        public static final int cashier_installment_tips = 2133;
        public static final int category_subscribe_text = 2134;
        public static final int cb2b2b2 = 2135;
        public static final int cbdbdbd = 2136;
        public static final int cc6c6c6 = 2137;
        public static final int cd7d7d7 = 2138;
        public static final int cd8d8d8 = 2139;
        public static final int cdfdfdf = 2140;
        public static final int ce6e6e6 = 2141;
        public static final int ce7e7e7 = 2142;
        public static final int cee3100 = 2143;
        public static final int ceeeeee = 2144;
        public static final int cef1e0b = 2145;
        public static final int cf2f7f9 = 2146;
        public static final int cf3f5ff = 2147;
        public static final int cf4364c = 2148;
        public static final int cf4faff = 2149;
        public static final int cf7f7f7 = 2150;
        public static final int cf8f8f8 = 2151;
        public static final int cf9f9f9 = 2152;
        public static final int cfdeaed = 2153;
        public static final int cff2f2f = 2154;
        public static final int cff2f2f_80 = 2155;
        public static final int cff8200 = 2156;
        public static final int cff9f9f = 2157;
        public static final int cffada0 = 2158;
        public static final int cffb6b6 = 2159;
        public static final int cffd6d6 = 2160;
        public static final int cffefd6 = 2161;
        public static final int cfff4f2 = 2162;
        public static final int cfff7f7 = 2163;
        public static final int cfff8f8 = 2164;
        public static final int chartreuse = 2165;
        public static final int chinaums_gray_line = 2166;
        public static final int chocolate = 2167;
        public static final int classify_menu_tag_color = 2168;
        public static final int club_background = 2169;
        public static final int club_history_time = 2170;
        public static final int colorAccent = 2171;
        public static final int colorPrimary = 2172;
        public static final int colorPrimaryDark = 2173;
        /**
         * The color_ prefix group repeats the same rule: upper-case suffixes from color_12A8FF
         * through color_FFFEE5 come first, then lower-case ones from color_a1a1a1 on.
         */
        public static final int color_12A8FF = 2174;
        public static final int color_1A32B7FF = 2175;
        public static final int color_1AFF5F5F = 2176;
        public static final int color_28B0FD = 2177;
        public static final int color_2a2927 = 2178;
        public static final int color_2f2f2f = 2179;
        public static final int color_32F9FF = 2180;
        public static final int color_343434 = 2181;
        public static final int color_373737 = 2182;
        public static final int color_3A99E9 = 2183;
        /**
         * color_3C4463 (2184) and color_3c4463 (2186) differ only in letter case. They are two
         * constants with two different values, so a case-changing search-and-replace would
         * silently retarget references.
         */
        public static final int color_3C4463 = 2184;
        public static final int color_3D3E3E = 2185;
        public static final int color_3c4463 = 2186;
        public static final int color_434343 = 2187;
        public static final int color_454545 = 2188;
        public static final int color_4b4f5a = 2189;
        public static final int color_5280F6 = 2190;
        public static final int color_53C1CF = 2191;
        public static final int color_5F667E = 2192;
        public static final int color_606060 = 2193;
        public static final int color_62B1FF = 2194;
        public static final int color_63686c = 2195;
        public static final int color_666666 = 2196;
        public static final int color_6C3933 = 2197;
        public static final int color_6C5757 = 2198;
        public static final int color_6e6e6e = 2199;
        public static final int color_727A8E = 2200;
        public static final int color_757984 = 2201;
        public static final int color_7CC17C = 2202;
        public static final int color_7ec99e = 2203;
        public static final int color_82D4A0 = 2204;
        public static final int color_848484 = 2205;
        public static final int color_86615C = 2206;
        public static final int color_8C7272 = 2207;
        public static final int color_8CFF32 = 2208;
        public static final int color_979797 = 2209;
        /**
         * An eight-character suffix like this one is still just part of the name. Its value is
         * 2210, the next number in sequence, like every other entry.
         */
        public static final int color_B3FF1806 = 2210;
        public static final int color_B99BFF = 2211;
        public static final int color_C7D6FA = 2212;
        public static final int color_D7D4CF = 2213;
        public static final int color_D7FFF1 = 2214;
        public static final int color_DB3B3B = 2215;
        public static final int color_DCF941 = 2216;
        public static final int color_E0C2C2 = 2217;
        public static final int color_E2E2E2 = 2218;
        public static final int color_E75454 = 2219;
        public static final int color_E8E8E8 = 2220;
        public static final int color_EAF0FF = 2221;
        public static final int color_EDE8F1 = 2222;
        public static final int color_EDEDED = 2223;
        public static final int color_EDFAF4 = 2224;
        public static final int color_F1F1F1 = 2225;
        public static final int color_F1F5FF = 2226;
        public static final int color_F3F3F3 = 2227;
        public static final int color_F4F4F4 = 2228;
        public static final int color_F4F7FD = 2229;
        public static final int color_F56946 = 2230;
        public static final int color_F7F7F7 = 2231;
        public static final int color_FC4C6E = 2232;
        public static final int color_FDE5CA = 2233;
        /**
         * As with the other hex-like names, the value 2234 is positional, not derived from the
         * suffix.
         */
        public static final int color_FF1806 = 2234;
        public static final int color_FF3330 = 2235;
        public static final int color_FF4A60A5 = 2236;
        public static final int color_FF5B2B = 2237;
        public static final int color_FF5F5F = 2238;
        public static final int color_FF7474 = 2239;
        public static final int color_FF7827 = 2240;
        public static final int color_FFB1B1 = 2241;
        public static final int color_FFE7E4 = 2242;
        public static final int color_FFE9EE = 2243;
        public static final int color_FFF4F4 = 2244;
        public static final int color_FFFCF8 = 2245;
        public static final int color_FFFEE5 = 2246;
        /**
         * The first lower-case color_ suffix. It sorts after every upper-case one, so color_a1a1a1
         * (2247) has a higher number than color_FFFEE5 (2246).
         */
        public static final int color_a1a1a1 = 2247;
        public static final int color_b5b5b5 = 2248;
        public static final int color_bdbdbd = 2249;
        public static final int color_blue_light_3295E8 = 2250;
        public static final int color_bottom_line = 2251;
        public static final int color_bottom_load = 2252;
        public static final int color_d15964 = 2253;
        public static final int color_e47f4d = 2254;
        public static final int color_ef1e0b = 2255;
        public static final int color_error = 2256;
        public static final int color_f4f6f7 = 2257;
        public static final int color_ff2f2f = 2258;
        public static final int color_ff4311 = 2259;
        public static final int color_home_module_sub_title = 2260;
        public static final int color_home_top_nav_slide_default = 2261;
        public static final int color_hotsell_item_subtitle = 2262;
        public static final int color_hotsell_item_title = 2263;
        public static final int color_hotsell_product_title_tv = 2264;
        public static final int color_hotsell_tag_tv = 2265;
        public static final int color_img_default = 2266;
        public static final int color_line = 2267;
        public static final int color_line_80 = 2268;
        public static final int color_login = 2269;
        public static final int color_reward_second_chart = 2270;
        public static final int color_right = 2271;
        public static final int color_safeagreement_agree = 2272;
        public static final int color_safeagreement_cancel = 2273;
        public static final int color_safeagreement_line = 2274;
        public static final int color_tip = 2275;
        public static final int color_title_bg = 2276;
        public static final int color_txt_tip = 2277;
        /**
         * This run shares one long prefix, and each name still gets its own consecutive value,
         * 2278 through 2311. Length makes no difference to the numbering.
         */
        public static final int com_lenovo_lsf_account_setting_item_function_description_font_color = 2278;
        public static final int com_lenovo_lsf_account_setting_subtitle_font_color = 2279;
        public static final int com_lenovo_lsf_appcolor = 2280;
        public static final int com_lenovo_lsf_change_account_function_description_font_color = 2281;
        public static final int com_lenovo_lsf_classical_blue = 2282;
        public static final int com_lenovo_lsf_color_text_gray = 2283;
        public static final int com_lenovo_lsf_content_text_color = 2284;
        public static final int com_lenovo_lsf_content_text_font_color = 2285;
        public static final int com_lenovo_lsf_default_listview_item_pressed_color = 2286;
        public static final int com_lenovo_lsf_devider_between_title_and_content = 2287;
        public static final int com_lenovo_lsf_divider_color = 2288;
        public static final int com_lenovo_lsf_edittext_font_color = 2289;
        public static final int com_lenovo_lsf_edittext_hint_font_color = 2290;
        public static final int com_lenovo_lsf_error_tip_font_color = 2291;
        public static final int com_lenovo_lsf_find_pwd_captcha_font_color = 2292;
        public static final int com_lenovo_lsf_item = 2293;
        public static final int com_lenovo_lsf_list_item_gray = 2294;
        public static final int com_lenovo_lsf_list_item_white = 2295;
        public static final int com_lenovo_lsf_my_account_content_account_description_font_color = 2296;
        public static final int com_lenovo_lsf_my_account_set_item_tip_font_color = 2297;
        public static final int com_lenovo_lsf_next_button = 2298;
        public static final int com_lenovo_lsf_rank_listview_divider_color = 2299;
        public static final int com_lenovo_lsf_registed_email = 2300;
        public static final int com_lenovo_lsf_result_view = 2301;
        public static final int com_lenovo_lsf_set_safemail_confirm_email_account_font_color = 2302;
        public static final int com_lenovo_lsf_setup_wizard_btn_color = 2303;
        public static final int com_lenovo_lsf_text_ripple_musk = 2304;
        public static final int com_lenovo_lsf_title_bg = 2305;
        public static final int com_lenovo_lsf_title_color = 2306;
        public static final int com_lenovo_lsf_transparent = 2307;
        public static final int com_lenovo_lsf_transparent_color = 2308;
        public static final int com_lenovo_lsf_viewfinder_frame = 2309;
        public static final int com_lenovo_lsf_viewfinder_mask = 2310;
        public static final int com_lenovo_lsf_white = 2311;
        public static final int come_from_device_clickable = 2312;
        public static final int comment_yellow = 2313;
        public static final int common_background = 2314;
        public static final int common_bg = 2315;
        public static final int common_bg_bright = 2316;
        public static final int common_bg_line = 2317;
        public static final int common_bg_transparent = 2318;
        public static final int common_divider_line = 2319;
        public static final int common_enable_gray = 2320;
        public static final int common_list_header_bg = 2321;
        public static final int common_main_black = 2322;
        public static final int common_main_color = 2323;
        public static final int common_main_color_blue = 2324;
        public static final int common_main_color_red = 2325;
        public static final int common_main_dark_color = 2326;
        public static final int common_main_dark_color_blue = 2327;
        public static final int common_main_dark_color_red = 2328;
        public static final int common_main_gray = 2329;
        public static final int common_main_gray_1 = 2330;
        public static final int common_main_gray_2 = 2331;
        public static final int common_main_white = 2332;
        public static final int common_title_bg = 2333;
        public static final int common_title_txt = 2334;
        public static final int coral = 2335;
        public static final int corner_color = 2336;
        public static final int cornflowerblue = 2337;
        public static final int cornsilk = 2338;
        public static final int counter_grid_bg = 2339;
        public static final int counter_item_text_disable = 2340;
        public static final int counter_item_text_normal = 2341;
        public static final int crimson = 2342;
        public static final int crop__button_bar = 2343;
        public static final int crop__button_text = 2344;
        public static final int crop__selector_focused = 2345;
        public static final int crop__selector_pressed = 2346;
        public static final int crop_bg = 2347;
        public static final int cyan = 2348;
        public static final int d18985 = 2349;
        public static final int d1ff00 = 2350;
        public static final int d6d6d6 = 2351;
        public static final int dark_blue = 2352;
        public static final int dark_red = 2353;
        public static final int dark_selector_drawable = 2354;
        public static final int dark_toolbar = 2355;
        public static final int darkblue = 2356;
        public static final int darkcyan = 2357;
        public static final int darkgoldenrod = 2358;
        /**
         * darkgray (2359) and darkgrey (2361) are distinct constants, as are darkslategray and
         * darkslategrey further down. Code that uses one spelling does not reach the other's
         * value.
         */
        public static final int darkgray = 2359;
        public static final int darkgreen = 2360;
        public static final int darkgrey = 2361;
        public static final int darkkhaki = 2362;
        public static final int darkmagenta = 2363;
        public static final int darkolivegreen = 2364;
        public static final int darkorange = 2365;
        public static final int darkorchid = 2366;
        public static final int darkred = 2367;
        public static final int darksalmon = 2368;
        public static final int darkseagreen = 2369;
        public static final int darkslateblue = 2370;
        public static final int darkslategray = 2371;
        public static final int darkslategrey = 2372;
        public static final int darkturquoise = 2373;
        public static final int darkviolet = 2374;
        public static final int day_colorPrimary = 2375;
        /**
         * This is the highest color value, 2376. In every case shown, all values are distinct. A
         * switch over these names needs that, because two case labels with equal constant values
         * will not compile.
         */
        public static final int day_colorPrimaryDark = 2376;

    /**
     * The color values run from 3651 to 3706, one apart, in the same character-code order as the
     * other blocks. Because the range starts far above the attr range, a color value and an attr
     * value can never be equal.
     */
        public static final int upsdk_color_gray_1 = 3651;
        public static final int upsdk_color_gray_10 = 3652;
        public static final int upsdk_color_gray_7 = 3653;
        public static final int url_color = 3654;
        public static final int user_auth_bg_red = 3655;
        public static final int user_center_bg = 3656;
        public static final int user_device_prebind_header_bg_color = 3657;
        public static final int user_device_prebind_header_tv_color = 3658;
        public static final int user_find_password_confirm_text = 3659;
        public static final int user_find_password_text_color = 3660;
        public static final int view_bg = 3661;
        public static final int viewfinder_frame = 3662;
        public static final int viewfinder_laser = 3663;
        public static final int viewfinder_mask = 3664;
        public static final int viewpage_selector_slide_title = 3665;
        public static final int viewpager_bg_gred = 3666;
        public static final int violet = 3667;
        public static final int vip_app_price_desc_color = 3668;
        public static final int vip_member_price_desc_color = 3669;
        public static final int vote_seletion_bg = 3670;
        public static final int wantobuy_item_article_owner_color = 3671;
        public static final int wantobuy_item_title_color = 3672;
        public static final int wantobuy_product_title_color = 3673;
        public static final int wanttosay_home_text_color = 3674;
        /**
         * Suffixes such as _333, _999 and _e2a are only part of each field's name. The int value
         * is always the next number in sequence and does not encode the suffix.
         */
        public static final int wanttosay_home_text_color_333 = 3675;
        public static final int wanttosay_home_text_color_999 = 3676;
        public static final int wanttosay_home_text_color_e2a = 3677;
        public static final int warranty_category_title = 3678;
        public static final int warranty_copy_btn_color = 3679;
        public static final int warranty_list_blue_bg = 3680;
        public static final int warranty_list_red_bg = 3681;
        public static final int warranty_list_red_color = 3682;
        public static final int warranty_sn_date_color = 3683;
        public static final int warranty_title_color = 3684;
        public static final int weak = 3685;
        public static final int webview_detail_top_unselected_color = 3686;
        public static final int welcome = 3687;
        public static final int wheat = 3688;
        public static final int wheel_page_bord = 3689;
        /**
         * Digits sort by character, not by numeric value. So white9 (3700) falls between white80
         * and white90, and white90 takes the next number, 3701.
         */
        public static final int white = 3690;
        public static final int white10 = 3691;
        public static final int white20 = 3692;
        public static final int white30 = 3693;
        public static final int white40 = 3694;
        public static final int white50 = 3695;
        public static final int white54 = 3696;
        public static final int white60 = 3697;
        public static final int white70 = 3698;
        public static final int white80 = 3699;
        public static final int white9 = 3700;
        public static final int white90 = 3701;
        public static final int white_f5 = 3702;
        public static final int white_gray = 3703;
        public static final int whitesmoke = 3704;
        public static final int wpay = 3705;
        public static final int yellow = 3706;
    }

    /**
     * The dimen values start at 5071, well clear of the color range 1898–2376, so a number
     * identifies one entry across both classes. They follow the same sorted, consecutive scheme
     * from 5071 through 5081.
     */
    public static final class dimen {
        /**
         * The first dimen entry, 5071. The names here are also sorted by character code, and each
         * is one more than the one before.
         */
        public static final int ui_10_dip = 5071;
        public static final int upsdk_margin_l = 5072;
        public static final int upsdk_margin_m = 5073;
        public static final int upsdk_margin_xs = 5074;
        public static final int upsdk_master_body_2 = 5075;
        public static final int upsdk_master_subtitle = 5076;
        public static final int viewpager_header_height = 5077;
        public static final int wallet_content_height = 5078;
        public static final int wallet_header_size = 5079;
        public static final int wp_sample_corner = 5080;
        /**
         * The last dimen value, 5081. Adding a name that sorts after this one continues the
         * sequence without shifting any existing value.
         */
        public static final int xlarge_text_size = 5081;
    }

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into each class that uses it. If a value changes here, classes
 * compiled earlier keep the old number until they are recompiled too.
 */

    /**
     * The name bool is a legal identifier, because Java's keyword is boolean. The values here run
     * from 1891 to 1897, one per field, in name order.
     */
    public static final class bool {
        /**
         * Entries are kept in name order, and each value is one more than the one above. A new
         * entry placed in the middle would have to shift every value after it, so each field's
         * number depends on its position.
         */
        public static final int abc_action_bar_embed_tabs = 1891;
        public static final int abc_config_actionMenuItemAllCaps = 1892;
        public static final int isCropTablet = 1893;
        public static final int isGalleryTablet = 1894;
        public static final int isTablet = 1895;
        public static final int mtrl_btn_textappearance_all_caps = 1896;
        public static final int pickerview_customTextSize = 1897;
    }

    /**
     * The attr values start at 161 and go up by one per field, ending at 615. Names are compared
     * by character code, so a name's position is what fixes its number.
     */
    public static final class attr {
        /**
         * Uppercase letters sort before lowercase ones, so SharedValue and SharedValueId come
         * first and take the lowest numbers in the block.
         */
        public static final int SharedValue = 161;
        public static final int SharedValueId = 162;
        public static final int actionBarDivider = 163;
        public static final int actionBarItemBackground = 164;
        public static final int actionBarPopupTheme = 165;
        public static final int actionBarSize = 166;
        public static final int actionBarSplitStyle = 167;
        public static final int actionBarStyle = 168;
        public static final int actionBarTabBarStyle = 169;
        public static final int actionBarTabStyle = 170;
        public static final int actionBarTabTextStyle = 171;
        public static final int actionBarTheme = 172;
        public static final int actionBarWidgetTheme = 173;
        public static final int actionButtonStyle = 174;
        public static final int actionDropDownStyle = 175;
        public static final int actionLayout = 176;
        public static final int actionMenuTextAppearance = 177;
        public static final int actionMenuTextColor = 178;
        public static final int actionModeBackground = 179;
        public static final int actionModeCloseButtonStyle = 180;
        public static final int actionModeCloseContentDescription = 181;
        public static final int actionModeCloseDrawable = 182;
        public static final int actionModeCopyDrawable = 183;
        public static final int actionModeCutDrawable = 184;
        public static final int actionModeFindDrawable = 185;
        public static final int actionModePasteDrawable = 186;
        public static final int actionModePopupWindowStyle = 187;
        public static final int actionModeSelectAllDrawable = 188;
        public static final int actionModeShareDrawable = 189;
        public static final int actionModeSplitBackground = 190;
        public static final int actionModeStyle = 191;
        public static final int actionModeTheme = 192;
        public static final int actionModeWebSearchDrawable = 193;
        public static final int actionOverflowButtonStyle = 194;
        public static final int actionOverflowMenuStyle = 195;
        public static final int actionProviderClass = 196;
        public static final int actionTextColorAlpha = 197;
        public static final int actionViewClass = 198;
        public static final int activityAction = 199;
        public static final int activityChooserViewStyle = 200;
        public static final int activityName = 201;
        public static final int alertDialogButtonGroupStyle = 202;
        public static final int alertDialogCenterButtons = 203;
        public static final int alertDialogStyle = 204;
        public static final int alertDialogTheme = 205;
        public static final int allRadius = 206;
        public static final int allowStacking = 207;
        public static final int allowWidthFull = 208;
        public static final int alpha = 209;
        public static final int alphabeticModifiers = 210;
        public static final int altSrc = 211;
        public static final int alwaysExpand = 212;
        public static final int animAlphaStart = 213;
        public static final int animDuration = 214;
        public static final int animateCircleAngleTo = 215;
        public static final int animateRelativeTo = 216;
        public static final int animationBackgroundColor = 217;
        public static final int animationMode = 218;
        public static final int any_corner = 219;
        public static final int appBarLayoutStyle = 220;
        public static final int applyMotionScene = 221;
        public static final int arcMode = 222;
        public static final int arrowHeadLength = 223;
        public static final int arrowShaftLength = 224;
        public static final int assetFileName = 225;
        public static final int assetName = 226;
        public static final int atg_background = 227;
        public static final int atg_checkedBackground = 228;
        public static final int atg_checkedMarkerColor = 229;
        public static final int atg_checkedTextColor = 230;
        public static final int atg_horizontalPadding = 231;
        public static final int atg_horizontalSpacing = 232;
        public static final int atg_textColor = 233;
        public static final int atg_textSize = 234;
        public static final int atg_verticalPadding = 235;
        public static final int atg_verticalSpacing = 236;
        public static final int attributeName = 237;
        public static final int autoCompleteMode = 238;
        public static final int autoCompleteTextViewStyle = 239;
        public static final int autoSizeMaxTextSize = 240;
        public static final int autoSizeMinTextSize = 241;
        public static final int autoSizePresetSizes = 242;
        public static final int autoSizeStepGranularity = 243;
        public static final int autoSizeTextType = 244;
        public static final int autoTransition = 245;
        public static final int background = 246;
        public static final int backgroundColor = 247;
        public static final int backgroundInsetBottom = 248;
        public static final int backgroundInsetEnd = 249;
        public static final int backgroundInsetStart = 250;
        public static final int backgroundInsetTop = 251;
        public static final int backgroundOverlayColorAlpha = 252;
        public static final int backgroundSplit = 253;
        public static final int backgroundStacked = 254;
        public static final int backgroundTint = 255;
        public static final int backgroundTintMode = 256;
        public static final int badgeGravity = 257;
        public static final int badgeRadius = 258;
        public static final int badgeStyle = 259;
        public static final int badgeTextColor = 260;
        public static final int badgeWidePadding = 261;
        public static final int badgeWithTextRadius = 262;
        public static final int barLength = 263;
        public static final int barrierAllowsGoneWidgets = 264;
        public static final int barrierDirection = 265;
        public static final int barrierMargin = 266;
        public static final int baseStyle = 267;
        public static final int behavior_autoHide = 268;
        public static final int behavior_autoShrink = 269;
        public static final int behavior_draggable = 270;
        public static final int behavior_expandedOffset = 271;
        public static final int behavior_fitToContents = 272;
        public static final int behavior_halfExpandedRatio = 273;
        public static final int behavior_hideable = 274;
        public static final int behavior_overlapTop = 275;
        public static final int behavior_peekHeight = 276;
        public static final int behavior_saveFlags = 277;
        public static final int behavior_skipCollapsed = 278;
        /**
         * By character code an underscore comes before a lowercase letter. That is why every bg_
         * name sits above the bga_ names that follow.
         */
        public static final int bg_border_color = 279;
        public static final int bg_border_width = 280;
        public static final int bg_color = 281;
        public static final int bg_fail_border_color = 282;
        public static final int bg_fail_color = 283;
        public static final int bg_success_border_color = 284;
        public static final int bg_success_color = 285;
        public static final int bga_iv_borderColor = 286;
        public static final int bga_iv_borderWidth = 287;
        public static final int bga_iv_cornerRadius = 288;
        public static final int bga_iv_isCircle = 289;
        public static final int bga_iv_isSquare = 290;
        public static final int bga_snpl_isPlusSwitchOpened = 291;
        public static final int bga_snpl_isSortable = 292;
        public static final int blendSrc = 293;
        public static final int block_color = 294;
        public static final int block_drawable = 295;
        public static final int block_init_color = 296;
        /**
         * In the same ordering, bordWidth comes before borderRound because 'W' is lower than 'e'.
         * Likewise borderWidth comes before border_color because 'W' is lower than '_'.
         */
        public static final int bordWidth = 297;
        public static final int borderRound = 298;
        public static final int borderRoundPercent = 299;
        /**
         * The names borderWidth, border_width, bordWidth and clubBorderWidth are separate fields
         * with separate values. Code that checks for one of them does not match the others.
         */
        public static final int borderWidth = 300;
        public static final int border_color = 301;
        public static final int border_inside_color = 302;
        public static final int border_outside_color = 303;
        public static final int border_thickness = 304;
        public static final int border_width = 305;
        public static final int borderlessButtonStyle = 306;
        public static final int bottomAppBarStyle = 307;
        public static final int bottomInsetScrimEnabled = 308;
        public static final int bottomLeftRadius = 309;
        public static final int bottomNavigationStyle = 310;
        public static final int bottomRightRadius = 311;
        public static final int bottomSheetDialogTheme = 312;
        public static final int bottomSheetDragHandleStyle = 313;
        public static final int bottomSheetStyle = 314;
        public static final int boxBackgroundColor = 315;
        public static final int boxBackgroundMode = 316;
        public static final int boxCollapsedPaddingTop = 317;
        public static final int boxCornerRadiusBottomEnd = 318;
        public static final int boxCornerRadiusBottomStart = 319;
        public static final int boxCornerRadiusTopEnd = 320;
        public static final int boxCornerRadiusTopStart = 321;
        public static final int boxStrokeColor = 322;
        public static final int boxStrokeErrorColor = 323;
        public static final int boxStrokeWidth = 324;
        public static final int boxStrokeWidthFocused = 325;
        public static final int brightness = 326;
        public static final int buttonBarButtonStyle = 327;
        public static final int buttonBarNegativeButtonStyle = 328;
        public static final int buttonBarNeutralButtonStyle = 329;
        public static final int buttonBarPositiveButtonStyle = 330;
        public static final int buttonBarStyle = 331;
        public static final int buttonCompat = 332;
        public static final int buttonGravity = 333;
        public static final int buttonIcon = 334;
        public static final int buttonIconDimen = 335;
        public static final int buttonIconTint = 336;
        public static final int buttonIconTintMode = 337;
        public static final int buttonPanelSideLayout = 338;
        public static final int buttonStyle = 339;
        public static final int buttonStyleSmall = 340;
        public static final int buttonTint = 341;
        public static final int buttonTintMode = 342;
        public static final int button_enable = 343;
        public static final int button_text = 344;
        public static final int captchaHeight = 345;
        public static final int captchaWidth = 346;
        public static final int cardBackgroundColor = 347;
        public static final int cardCornerRadius = 348;
        public static final int cardElevation = 349;
        public static final int cardForegroundColor = 350;
        public static final int cardMaxElevation = 351;
        public static final int cardPreventCornerOverlap = 352;
        public static final int cardUseCompatPadding = 353;
        public static final int cardViewStyle = 354;
        public static final int carousel_backwardTransition = 355;
        public static final int carousel_emptyViewsBehavior = 356;
        public static final int carousel_firstView = 357;
        public static final int carousel_forwardTransition = 358;
        public static final int carousel_infinite = 359;
        public static final int carousel_nextState = 360;
        public static final int carousel_previousState = 361;
        public static final int carousel_touchUpMode = 362;
        public static final int carousel_touchUp_dampeningFactor = 363;
        public static final int carousel_touchUp_velocityThreshold = 364;
        public static final int centerIfNoTextEnabled = 365;
        public static final int chainUseRtl = 366;
        public static final int checkMarkCompat = 367;
        public static final int checkMarkTint = 368;
        public static final int checkMarkTintMode = 369;
        public static final int checkboxStyle = 370;
        public static final int checkedButton = 371;
        public static final int checkedChip = 372;
        public static final int checkedIcon = 373;
        public static final int checkedIconEnabled = 374;
        public static final int checkedIconGravity = 375;
        public static final int checkedIconMargin = 376;
        public static final int checkedIconSize = 377;
        public static final int checkedIconTint = 378;
        public static final int checkedIconVisible = 379;
        public static final int checkedState = 380;
        public static final int checkedTextViewStyle = 381;
        public static final int chipBackgroundColor = 382;
        public static final int chipCornerRadius = 383;
        public static final int chipEndPadding = 384;
        public static final int chipGroupStyle = 385;
        public static final int chipIcon = 386;
        public static final int chipIconEnabled = 387;
        public static final int chipIconSize = 388;
        public static final int chipIconTint = 389;
        public static final int chipIconVisible = 390;
        public static final int chipMinHeight = 391;
        public static final int chipMinTouchTargetSize = 392;
        public static final int chipSpacing = 393;
        public static final int chipSpacingHorizontal = 394;
        public static final int chipSpacingVertical = 395;
        public static final int chipStandaloneStyle = 396;
        public static final int chipStartPadding = 397;
        public static final int chipStrokeColor = 398;
        public static final int chipStrokeWidth = 399;
        public static final int chipStyle = 400;
        public static final int chipSurfaceColor = 401;
        public static final int ci_gravity = 402;
        public static final int ci_height = 403;
        public static final int ci_margin = 404;
        public static final int ci_orientation = 405;
        public static final int ci_width = 406;
        /**
         * The names circle_radius and circleRadius are also separate constants, 410 and 409. Using
         * the wrong spelling gives a different number, and the compiler does not catch it.
         */
        public static final int circle = 407;
        public static final int circleColor = 408;
        public static final int circleRadius = 409;
        public static final int circle_radius = 410;
        public static final int circle_radius_offset = 411;
        public static final int circularProgressIndicatorStyle = 412;
        public static final int circularflow_angles = 413;
        public static final int circularflow_defaultAngle = 414;
        public static final int circularflow_defaultRadius = 415;
        public static final int circularflow_radiusInDP = 416;
        public static final int circularflow_viewCenter = 417;
        public static final int civClipPadding = 418;
        public static final int civMaskColor = 419;
        public static final int clearTop = 420;
        public static final int clearsTag = 421;
        public static final int clickAction = 422;
        public static final int clickable = 423;
        public static final int clockFaceBackgroundColor = 424;
        public static final int clockHandColor = 425;
        public static final int clockIcon = 426;
        public static final int clockNumberTextColor = 427;
        public static final int closeIcon = 428;
        public static final int closeIconEnabled = 429;
        public static final int closeIconEndPadding = 430;
        public static final int closeIconSize = 431;
        public static final int closeIconStartPadding = 432;
        public static final int closeIconTint = 433;
        public static final int closeIconVisible = 434;
        public static final int closeItemLayout = 435;
        public static final int clubBorderWidth = 436;
        public static final int collapseContentDescription = 437;
        public static final int collapseDrawable = 438;
        public static final int collapseIcon = 439;
        public static final int collapsedSize = 440;
        public static final int collapsedTitleGravity = 441;
        public static final int collapsedTitleTextAppearance = 442;
        public static final int collapsedTitleTextColor = 443;
        public static final int collapsingToolbarLayoutLargeSize = 444;
        public static final int collapsingToolbarLayoutLargeStyle = 445;
        public static final int collapsingToolbarLayoutMediumSize = 446;
        public static final int collapsingToolbarLayoutMediumStyle = 447;
        public static final int collapsingToolbarLayoutStyle = 448;
        /**
         * The field color shares its name with the nested class color below. Code in this file
         * that writes a bare color inside attr gets the field. The class has to be reached as
         * R2.color.
         */
        public static final int color = 449;
        public static final int colorAccent = 450;
        public static final int colorBackgroundFloating = 451;
        public static final int colorButtonNormal = 452;
        public static final int colorContainer = 453;
        public static final int colorControlActivated = 454;
        public static final int colorControlHighlight = 455;
        public static final int colorControlNormal = 456;
        public static final int colorError = 457;
        public static final int colorErrorContainer = 458;
        public static final int colorOnBackground = 459;
        public static final int colorOnContainer = 460;
        public static final int colorOnContainerUnchecked = 461;
        public static final int colorOnError = 462;
        public static final int colorOnErrorContainer = 463;
        public static final int colorOnPrimary = 464;
        public static final int colorOnPrimaryContainer = 465;
        public static final int colorOnPrimarySurface = 466;
        public static final int colorOnSecondary = 467;
        public static final int colorOnSecondaryContainer = 468;
        public static final int colorOnSurface = 469;
        public static final int colorOnSurfaceInverse = 470;
        public static final int colorOnSurfaceVariant = 471;
        public static final int colorOnTertiary = 472;
        public static final int colorOnTertiaryContainer = 473;
        public static final int colorOutline = 474;
        public static final int colorPrimary = 475;
        public static final int colorPrimaryContainer = 476;
        public static final int colorPrimaryDark = 477;
        public static final int colorPrimaryInverse = 478;
        public static final int colorPrimarySurface = 479;
        public static final int colorPrimaryVariant = 480;
        public static final int colorSecondary = 481;
        public static final int colorSecondaryContainer = 482;
        public static final int colorSecondaryVariant = 483;
        public static final int colorSurface = 484;
        public static final int colorSurfaceInverse = 485;
        public static final int colorSurfaceVariant = 486;
        public static final int colorSwitchThumbNormal = 487;
        public static final int colorTertiary = 488;
        public static final int colorTertiaryContainer = 489;
        public static final int commitIcon = 490;
        public static final int constraintRotate = 491;
        public static final int constraintSet = 492;
        public static final int constraintSetEnd = 493;
        public static final int constraintSetStart = 494;
        public static final int constraint_referenced_ids = 495;
        public static final int constraint_referenced_tags = 496;
        public static final int constraints = 497;
        public static final int content = 498;
        public static final int contentDescription = 499;
        public static final int contentInsetEnd = 500;
        public static final int contentInsetEndWithActions = 501;
        public static final int contentInsetLeft = 502;
        public static final int contentInsetRight = 503;
        public static final int contentInsetStart = 504;
        public static final int contentInsetStartWithNavigation = 505;
        public static final int contentPadding = 506;
        public static final int contentPaddingBottom = 507;
        public static final int contentPaddingEnd = 508;
        public static final int contentPaddingLeft = 509;
        public static final int contentPaddingRight = 510;
        public static final int contentPaddingStart = 511;
        public static final int contentPaddingTop = 512;
        public static final int contentPaddings = 513;
        public static final int contentScrim = 514;
        public static final int contrast = 515;
        public static final int controlBackground = 516;
        public static final int coordinatorLayoutStyle = 517;
        public static final int cornerFamily = 518;
        public static final int cornerFamilyBottomLeft = 519;
        public static final int cornerFamilyBottomRight = 520;
        public static final int cornerFamilyTopLeft = 521;
        public static final int cornerFamilyTopRight = 522;
        public static final int cornerRadius = 523;
        public static final int cornerSize = 524;
        public static final int cornerSizeBottomLeft = 525;
        public static final int cornerSizeBottomRight = 526;
        public static final int cornerSizeTopLeft = 527;
        public static final int cornerSizeTopRight = 528;
        public static final int corner_color = 529;
        public static final int corner_radius = 530;
        public static final int counterEnabled = 531;
        public static final int counterMaxLength = 532;
        public static final int counterOverflowTextAppearance = 533;
        public static final int counterOverflowTextColor = 534;
        public static final int counterTextAppearance = 535;
        public static final int counterTextColor = 536;
        public static final int crossfade = 537;
        public static final int currentState = 538;
        public static final int curveFit = 539;
        public static final int customBoolean = 540;
        public static final int customColorDrawableValue = 541;
        public static final int customColorValue = 542;
        public static final int customDimension = 543;
        public static final int customFloatValue = 544;
        public static final int customImageViewStyle = 545;
        public static final int customIntegerValue = 546;
        public static final int customNavigationLayout = 547;
        public static final int customPixelDimension = 548;
        public static final int customReference = 549;
        public static final int customStringValue = 550;
        public static final int dampingDirection = 551;
        public static final int dampingFactor = 552;
        public static final int dayInvalidStyle = 553;
        public static final int daySelectedStyle = 554;
        public static final int dayStyle = 555;
        public static final int dayTodayStyle = 556;
        public static final int defaultDrawable = 557;
        public static final int defaultDuration = 558;
        public static final int defaultQueryHint = 559;
        public static final int defaultState = 560;
        public static final int delay_time = 561;
        public static final int deltaPolarAngle = 562;
        public static final int deltaPolarRadius = 563;
        public static final int deriveConstraintsFrom = 564;
        public static final int descInfoColor = 565;
        public static final int descinfo = 566;
        public static final int dialogCornerRadius = 567;
        public static final int dialogPreferredPadding = 568;
        public static final int dialogTheme = 569;
        public static final int disableViewPager = 570;
        public static final int displayOptions = 571;
        public static final int divider = 572;
        public static final int dividerColor = 573;
        public static final int dividerHorizontal = 574;
        public static final int dividerInsetEnd = 575;
        public static final int dividerInsetStart = 576;
        public static final int dividerPadding = 577;
        public static final int dividerThickness = 578;
        public static final int dividerVertical = 579;
        public static final int donut_background_color = 580;
        public static final int donut_circle_starting_degree = 581;
        public static final int donut_finished_color = 582;
        public static final int donut_finished_stroke_width = 583;
        public static final int donut_inner_bottom_text = 584;
        public static final int donut_inner_bottom_text_color = 585;
        public static final int donut_inner_bottom_text_size = 586;
        public static final int donut_inner_drawable = 587;
        public static final int donut_max = 588;
        public static final int donut_prefix_text = 589;
        public static final int donut_progress = 590;
        public static final int donut_show_text = 591;
        public static final int donut_suffix_text = 592;
        public static final int donut_text = 593;
        public static final int donut_text_color = 594;
        public static final int donut_text_size = 595;
        public static final int donut_unfinished_color = 596;
        public static final int donut_unfinished_stroke_width = 597;
        public static final int dot_bg_color = 598;
        public static final int dot_bg_height = 599;
        public static final int dot_measure = 600;
        public static final int dot_number = 601;
        public static final int dot_right_margin = 602;
        public static final int dot_right_padding = 603;
        public static final int dot_showNumber = 604;
        public static final int dot_text_color = 605;
        public static final int dot_text_size = 606;
        public static final int dot_top_margin = 607;
        public static final int dragDirection = 608;
        public static final int dragScale = 609;
        public static final int dragThreshold = 610;
        public static final int drager_bg_color = 611;
        public static final int drawPath = 612;
        public static final int drawableBottomCompat = 613;
        public static final int drawableEndCompat = 614;
        public static final int drawableLeftCompat = 615;

    /**
     * There are 320 fields numbered 1571 to 1890 (1890 − 1571 + 1 = 320), gap-free and in name
     * order. These names mix capitals, small letters, digits and underscores, and the order is by
     * character code, not case-blind dictionary order. The examples below show where the two
     * differ.
     */
        public static final int swipeEnable = 1571;
        public static final int switchMinWidth = 1572;
        public static final int switchPadding = 1573;
        public static final int switchStyle = 1574;
        public static final int switchTextAppearance = 1575;
        public static final int tabBackground = 1576;
        public static final int tabContentStart = 1577;
        public static final int tabGravity = 1578;
        public static final int tabIconTint = 1579;
        public static final int tabIconTintMode = 1580;
        public static final int tabIndicator = 1581;
        public static final int tabIndicatorAnimationDuration = 1582;
        public static final int tabIndicatorAnimationMode = 1583;
        public static final int tabIndicatorColor = 1584;
        public static final int tabIndicatorFullWidth = 1585;
        public static final int tabIndicatorGravity = 1586;
        public static final int tabIndicatorHeight = 1587;
        public static final int tabInlineLabel = 1588;
        public static final int tabMaxWidth = 1589;
        public static final int tabMinWidth = 1590;
        public static final int tabMode = 1591;
        public static final int tabPadding = 1592;
        public static final int tabPaddingBottom = 1593;
        public static final int tabPaddingEnd = 1594;
        public static final int tabPaddingStart = 1595;
        public static final int tabPaddingTop = 1596;
        public static final int tabRippleColor = 1597;
        public static final int tabSecondaryStyle = 1598;
        public static final int tabSelectedTextColor = 1599;
        public static final int tabStyle = 1600;
        public static final int tabTextAppearance = 1601;
        public static final int tabTextColor = 1602;
        public static final int tabUnboundedRipple = 1603;
        public static final int tag = 1604;
        public static final int tagGroupStyle = 1605;
        public static final int tagHorizontalSpacing = 1606;
        public static final int tagVerticalSpacing = 1607;
        public static final int targetId = 1608;
        public static final int telltales_tailColor = 1609;
        public static final int telltales_tailScale = 1610;
        public static final int telltales_velocityMode = 1611;
        public static final int textAllCaps = 1612;
        public static final int textAppearanceBody1 = 1613;
        public static final int textAppearanceBody2 = 1614;
        public static final int textAppearanceBodyLarge = 1615;
        public static final int textAppearanceBodyMedium = 1616;
        public static final int textAppearanceBodySmall = 1617;
        public static final int textAppearanceButton = 1618;
        public static final int textAppearanceCaption = 1619;
        public static final int textAppearanceDisplayLarge = 1620;
        public static final int textAppearanceDisplayMedium = 1621;
        public static final int textAppearanceDisplaySmall = 1622;
        public static final int textAppearanceHeadline1 = 1623;
        public static final int textAppearanceHeadline2 = 1624;
        public static final int textAppearanceHeadline3 = 1625;
        public static final int textAppearanceHeadline4 = 1626;
        public static final int textAppearanceHeadline5 = 1627;
        public static final int textAppearanceHeadline6 = 1628;
        public static final int textAppearanceHeadlineLarge = 1629;
        public static final int textAppearanceHeadlineMedium = 1630;
        public static final int textAppearanceHeadlineSmall = 1631;
        public static final int textAppearanceLabelLarge = 1632;
        public static final int textAppearanceLabelMedium = 1633;
        public static final int textAppearanceLabelSmall = 1634;
        public static final int textAppearanceLargePopupMenu = 1635;
        public static final int textAppearanceLineHeightEnabled = 1636;
        public static final int textAppearanceListItem = 1637;
        public static final int textAppearanceListItemSecondary = 1638;
        public static final int textAppearanceListItemSmall = 1639;
        public static final int textAppearanceOverline = 1640;
        public static final int textAppearancePopupMenuHeader = 1641;
        public static final int textAppearanceSearchResultSubtitle = 1642;
        public static final int textAppearanceSearchResultTitle = 1643;
        public static final int textAppearanceSmallPopupMenu = 1644;
        public static final int textAppearanceSubtitle1 = 1645;
        public static final int textAppearanceSubtitle2 = 1646;
        public static final int textAppearanceTitleLarge = 1647;
        public static final int textAppearanceTitleMedium = 1648;
        public static final int textAppearanceTitleSmall = 1649;
        public static final int textBackground = 1650;
        public static final int textBackgroundPanX = 1651;
        public static final int textBackgroundPanY = 1652;
        public static final int textBackgroundRotate = 1653;
        public static final int textBackgroundZoom = 1654;
        public static final int textColor = 1655;
        public static final int textColorAlertDialogListItem = 1656;
        public static final int textColorSearchUrl = 1657;
        public static final int textEndPadding = 1658;
        public static final int textFillColor = 1659;
        public static final int textInputFilledDenseStyle = 1660;
        public static final int textInputFilledExposedDropdownMenuStyle = 1661;
        public static final int textInputFilledStyle = 1662;
        public static final int textInputLayoutFocusedRectEnabled = 1663;
        public static final int textInputOutlinedDenseStyle = 1664;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1665;
        public static final int textInputOutlinedStyle = 1666;
        public static final int textInputStyle = 1667;
        public static final int textLocale = 1668;
        public static final int textOutlineColor = 1669;
        public static final int textOutlineThickness = 1670;
        public static final int textPanX = 1671;
        public static final int textPanY = 1672;
        public static final int textStartPadding = 1673;
        /**
         * The underscore sorts between capital and small letters. text_default (1674) therefore
         * follows textStartPadding (1673), because 'S' comes before '_', yet it precedes
         * textureBlurFactor (1680), because '_' comes before 'u'.
         */
        public static final int text_default = 1674;
        public static final int text_default_color = 1675;
        public static final int text_fail = 1676;
        public static final int text_fail_color = 1677;
        public static final int text_success = 1678;
        public static final int text_success_color = 1679;
        public static final int textureBlurFactor = 1680;
        public static final int textureEffect = 1681;
        public static final int textureHeight = 1682;
        public static final int textureWidth = 1683;
        public static final int theme = 1684;
        public static final int themeColor = 1685;
        public static final int thickness = 1686;
        public static final int thumbColor = 1687;
        public static final int thumbElevation = 1688;
        public static final int thumbIcon = 1689;
        public static final int thumbIconTint = 1690;
        public static final int thumbIconTintMode = 1691;
        public static final int thumbRadius = 1692;
        public static final int thumbStrokeColor = 1693;
        public static final int thumbStrokeWidth = 1694;
        public static final int thumbTextPadding = 1695;
        public static final int thumbTint = 1696;
        public static final int thumbTintMode = 1697;
        public static final int tickColor = 1698;
        public static final int tickColorActive = 1699;
        public static final int tickColorInactive = 1700;
        public static final int tickMark = 1701;
        public static final int tickMarkTint = 1702;
        public static final int tickMarkTintMode = 1703;
        public static final int tickVisible = 1704;
        public static final int tileBackgroundColor = 1705;
        public static final int tint = 1706;
        public static final int tintMode = 1707;
        public static final int title = 1708;
        public static final int titleBarHeight = 1709;
        public static final int titleBlackColor = 1710;
        public static final int titleCentered = 1711;
        public static final int titleCollapseMode = 1712;
        public static final int titleEnabled = 1713;
        public static final int titleGrayColor = 1714;
        public static final int titleLightGrayColor = 1715;
        public static final int titleMargin = 1716;
        public static final int titleMarginBottom = 1717;
        public static final int titleMarginEnd = 1718;
        public static final int titleMarginStart = 1719;
        public static final int titleMarginTop = 1720;
        public static final int titleMargins = 1721;
        public static final int titlePositionInterpolator = 1722;
        public static final int titleTextAppearance = 1723;
        public static final int titleTextColor = 1724;
        public static final int titleTextEllipsize = 1725;
        public static final int titleTextStyle = 1726;
        public static final int titleTxt = 1727;
        /**
         * For the same reason as text_default, title_background (1728) comes after titleTxt (1727)
         * and every other name that continues "title" with a capital letter.
         */
        public static final int title_background = 1728;
        public static final int title_height = 1729;
        public static final int title_textcolor = 1730;
        public static final int title_textsize = 1731;
        public static final int tl_bar_color = 1732;
        public static final int tl_bar_stroke_color = 1733;
        public static final int tl_bar_stroke_width = 1734;
        public static final int tl_divider_color = 1735;
        public static final int tl_divider_padding = 1736;
        public static final int tl_divider_width = 1737;
        public static final int tl_iconGravity = 1738;
        public static final int tl_iconHeight = 1739;
        public static final int tl_iconMargin = 1740;
        public static final int tl_iconVisible = 1741;
        public static final int tl_iconWidth = 1742;
        public static final int tl_indicator_anim_duration = 1743;
        public static final int tl_indicator_anim_enable = 1744;
        public static final int tl_indicator_bounce_enable = 1745;
        public static final int tl_indicator_color = 1746;
        public static final int tl_indicator_corner_radius = 1747;
        public static final int tl_indicator_drawable = 1748;
        public static final int tl_indicator_gravity = 1749;
        public static final int tl_indicator_height = 1750;
        public static final int tl_indicator_margin_bottom = 1751;
        public static final int tl_indicator_margin_left = 1752;
        public static final int tl_indicator_margin_right = 1753;
        public static final int tl_indicator_margin_top = 1754;
        public static final int tl_indicator_style = 1755;
        public static final int tl_indicator_width = 1756;
        public static final int tl_indicator_width_equal_title = 1757;
        public static final int tl_minheight = 1758;
        public static final int tl_subTextSelectColor = 1759;
        public static final int tl_subTextUnselectColor = 1760;
        public static final int tl_subtextsize = 1761;
        public static final int tl_tab_padding = 1762;
        public static final int tl_tab_space_equal = 1763;
        public static final int tl_tab_width = 1764;
        public static final int tl_textAllCaps = 1765;
        public static final int tl_textBold = 1766;
        public static final int tl_textSelectColor = 1767;
        public static final int tl_textSelectSize = 1768;
        public static final int tl_textUnselectColor = 1769;
        /**
         * tl_textsize (1770) follows tl_textUnselectColor (1769) because capital 'U' sorts before
         * small 's'. A case-blind order would swap these two.
         */
        public static final int tl_textsize = 1770;
        public static final int tl_underline_color = 1771;
        public static final int tl_underline_gravity = 1772;
        public static final int tl_underline_height = 1773;
        public static final int toggleCheckedStateOnClick = 1774;
        public static final int toolbarId = 1775;
        public static final int toolbarNavigationButtonStyle = 1776;
        public static final int toolbarStyle = 1777;
        public static final int toolbarSurfaceStyle = 1778;
        public static final int tooltipForegroundColor = 1779;
        public static final int tooltipFrameBackground = 1780;
        public static final int tooltipStyle = 1781;
        public static final int tooltipText = 1782;
        public static final int topInsetScrimEnabled = 1783;
        public static final int topLeftRadius = 1784;
        public static final int topRightRadius = 1785;
        public static final int touchAnchorId = 1786;
        public static final int touchAnchorSide = 1787;
        public static final int touchRegionId = 1788;
        /**
         * touchbackground (1789) follows touchRegionId (1788) because capital 'R' sorts before
         * small 'b'. In a case-blind order it would come first, which would shift both numbers.
         */
        public static final int touchbackground = 1789;
        public static final int touchbackgroundcolor = 1790;
        public static final int track = 1791;
        public static final int trackColor = 1792;
        public static final int trackColorActive = 1793;
        public static final int trackColorInactive = 1794;
        public static final int trackCornerRadius = 1795;
        public static final int trackDecoration = 1796;
        public static final int trackDecorationTint = 1797;
        public static final int trackDecorationTintMode = 1798;
        public static final int trackHeight = 1799;
        public static final int trackThickness = 1800;
        public static final int trackTint = 1801;
        public static final int trackTintMode = 1802;
        public static final int transformPivotTarget = 1803;
        public static final int transitionDisable = 1804;
        public static final int transitionEasing = 1805;
        public static final int transitionFlags = 1806;
        public static final int transitionPathRotate = 1807;
        public static final int transitionShapeAppearance = 1808;
        public static final int triggerId = 1809;
        public static final int triggerReceiver = 1810;
        public static final int triggerSlack = 1811;
        public static final int ttcIndex = 1812;
        public static final int ucrop_artv_ratio_title = 1813;
        public static final int ucrop_artv_ratio_x = 1814;
        public static final int ucrop_artv_ratio_y = 1815;
        public static final int ucrop_aspect_ratio_x = 1816;
        public static final int ucrop_aspect_ratio_y = 1817;
        public static final int ucrop_circle_dimmed_layer = 1818;
        public static final int ucrop_dimmed_color = 1819;
        public static final int ucrop_frame_color = 1820;
        public static final int ucrop_frame_stroke_size = 1821;
        public static final int ucrop_grid_color = 1822;
        public static final int ucrop_grid_column_count = 1823;
        public static final int ucrop_grid_row_count = 1824;
        public static final int ucrop_grid_stroke_size = 1825;
        public static final int ucrop_show_frame = 1826;
        public static final int ucrop_show_grid = 1827;
        public static final int ucrop_show_oval_crop_frame = 1828;
        public static final int upDuration = 1829;
        public static final int useCompatPadding = 1830;
        public static final int useMaterialThemeColors = 1831;
        public static final int use_gradient = 1832;
        public static final int vAutoShowInputBoard = 1833;
        public static final int vBackgroundColor = 1834;
        public static final int vBackgroundResource = 1835;
        public static final int vCursorDrawable = 1836;
        public static final int vLineColor = 1837;
        public static final int vLineHeight = 1838;
        public static final int vTextColor = 1839;
        public static final int vTextCount = 1840;
        public static final int vTextSize = 1841;
        public static final int vWidth = 1842;
        public static final int vWidthPercent = 1843;
        /**
         * value (1844) comes after vWidthPercent (1843) and the other names that continue "v" with
         * a capital letter, because every capital letter sorts before small 'a'.
         */
        public static final int value = 1844;
        public static final int values = 1845;
        public static final int verticalOffset = 1846;
        public static final int verticalOffsetWithText = 1847;
        public static final int verticalSpace = 1848;
        public static final int viewInflaterClass = 1849;
        public static final int viewPadding = 1850;
        public static final int viewTransitionMode = 1851;
        public static final int viewTransitionOnCross = 1852;
        public static final int viewTransitionOnNegativeCross = 1853;
        public static final int viewTransitionOnPositiveCross = 1854;
        public static final int visibilityMode = 1855;
        public static final int voiceIcon = 1856;
        public static final int warmth = 1857;
        public static final int waveDecay = 1858;
        public static final int waveOffset = 1859;
        public static final int wavePeriod = 1860;
        public static final int wavePhase = 1861;
        public static final int waveShape = 1862;
        public static final int waveVariesBy = 1863;
        public static final int wheelview_dividerColor = 1864;
        public static final int wheelview_dividerWidth = 1865;
        public static final int wheelview_gravity = 1866;
        public static final int wheelview_lineSpacingMultiplier = 1867;
        public static final int wheelview_textColorCenter = 1868;
        public static final int wheelview_textColorOut = 1869;
        public static final int wheelview_textSize = 1870;
        public static final int width_weight = 1871;
        public static final int windowActionBar = 1872;
        public static final int windowActionBarOverlay = 1873;
        public static final int windowActionModeOverlay = 1874;
        public static final int windowFixedHeightMajor = 1875;
        public static final int windowFixedHeightMinor = 1876;
        public static final int windowFixedWidthMajor = 1877;
        public static final int windowFixedWidthMinor = 1878;
        public static final int windowMinWidthMajor = 1879;
        public static final int windowMinWidthMinor = 1880;
        public static final int windowNoTitle = 1881;
        public static final int windows_bg = 1882;
        public static final int wvLineColor = 1883;
        public static final int wvType = 1884;
        public static final int yearSelectedStyle = 1885;
        public static final int yearStyle = 1886;
        public static final int yearTodayStyle = 1887;
        public static final int zmsSelectedTabTextBgColor = 1888;
        public static final int zmsSelectedTabTextColor = 1889;
        public static final int zoomEnabled = 1890;
    }

/**
 * Every field is a static final int with a literal initializer, so each one is a compile-time
 * constant. The Java compiler copies such values into each class that reads them, so a changed
 * number here reaches callers only once they are recompiled as well. Being constants, they also
 * work as switch case labels and annotation arguments, where a non-constant field would not
 * compile. Across anim, array and attr no two fields share a value (1–115, 116–160, 1571–1890), so
 * fields from different nested classes can sit in one switch without a duplicate case label.
 */

    /**
     * Values run from 1 to 115, one per field, with no gaps, and they follow the names sorted by
     * character code. Adding or renaming an entry in the middle either breaks that order or means
     * renumbering every field after it.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int actionsheet_dialog_in = 13;
        public static final int actionsheet_dialog_out = 14;
        public static final int activity_alpha_enter = 15;
        public static final int activity_alpha_exit = 16;
        public static final int activity_translate_down_top = 17;
        public static final int activity_translate_in = 18;
        public static final int activity_translate_out = 19;
        public static final int activity_translate_top_down = 20;
        public static final int anim_in = 21;
        public static final int anim_out = 22;
        public static final int author_rotate = 23;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 24;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 25;
        public static final int btn_checkbox_to_checked_icon_null_animation = 26;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 27;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 28;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 29;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 30;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 31;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 32;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 33;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 34;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 35;
        public static final int button_anim = 36;
        public static final int classify_translate_bottom_enter = 37;
        public static final int classify_translate_bottom_exit = 38;
        public static final int classify_translate_top_enter = 39;
        public static final int classify_translate_top_exit = 40;
        public static final int design_bottom_sheet_slide_in = 41;
        public static final int design_bottom_sheet_slide_out = 42;
        public static final int design_snackbar_in = 43;
        public static final int design_snackbar_out = 44;
        public static final int dialog_enter = 45;
        public static final int dialog_exit = 46;
        public static final int dialog_load_animation = 47;
        public static final int dialog_right_enter = 48;
        public static final int dialog_right_exit = 49;
        public static final int display_view_setting_slide_in = 50;
        public static final int display_view_setting_slide_out = 51;
        public static final int fab_scale_down = 52;
        public static final int fab_scale_up = 53;
        public static final int fab_slide_in_from_left = 54;
        public static final int fab_slide_in_from_right = 55;
        public static final int fab_slide_out_to_left = 56;
        public static final int fab_slide_out_to_right = 57;
        public static final int fade_in = 58;
        public static final int fade_out = 59;
        public static final int fragment_fast_out_extra_slow_in = 60;
        public static final int linear_indeterminate_line1_head_interpolator = 61;
        public static final int linear_indeterminate_line1_tail_interpolator = 62;
        public static final int linear_indeterminate_line2_head_interpolator = 63;
        public static final int linear_indeterminate_line2_tail_interpolator = 64;
        public static final int listview_down = 65;
        public static final int listview_fade_in = 66;
        public static final int listview_fade_out = 67;
        public static final int listview_up = 68;
        public static final int mtrl_bottom_sheet_slide_in = 69;
        public static final int mtrl_bottom_sheet_slide_out = 70;
        public static final int mtrl_card_lowers_interpolator = 71;
        public static final int pickerview_dialog_scale_in = 72;
        public static final int pickerview_dialog_scale_out = 73;
        public static final int pickerview_slide_in_bottom = 74;
        public static final int pickerview_slide_out_bottom = 75;
        public static final int popup_alpha_enter = 76;
        public static final int popup_alpha_exit = 77;
        public static final int popup_enter = 78;
        public static final int popup_enter_from_bottom_center = 79;
        public static final int popup_exit = 80;
        public static final int rotate_anim = 81;
        public static final int rotate_down = 82;
        public static final int rotate_up = 83;
        public static final int slide_bottom_in = 84;
        public static final int slide_bottom_out = 85;
        public static final int slide_bottom_out_200 = 86;
        /**
         * A name sorts before any longer name that starts with it. So slide_in (87) comes before
         * slide_in_bottom (88) and slide_in_hce (89), and only then slide_out (90).
         */
        public static final int slide_in = 87;
        public static final int slide_in_bottom = 88;
        public static final int slide_in_hce = 89;
        public static final int slide_out = 90;
        public static final int slide_out_bottom = 91;
        public static final int slide_out_to_left_from_right = 92;
        public static final int slide_top_in = 93;
        public static final int slide_top_out = 94;
        public static final int tran_bottom_in = 95;
        public static final int tran_bottom_in_200 = 96;
        public static final int tran_next_in = 97;
        public static final int tran_next_out = 98;
        public static final int tran_pre_in = 99;
        public static final int tran_pre_out = 100;
        public static final int tran_top_in = 101;
        public static final int tran_top_in_for_pop = 102;
        public static final int tran_top_out = 103;
        public static final int tran_top_out_for_pop = 104;
        /**
         * Digits sort before letters, so tran_x_0_100 (105) precedes tran_x_0_f100 (106), and
         * tran_x_100_0 (107) precedes tran_x_f100_0 (108).
         */
        public static final int tran_x_0_100 = 105;
        public static final int tran_x_0_f100 = 106;
        public static final int tran_x_100_0 = 107;
        public static final int tran_x_f100_0 = 108;
        public static final int translate_in = 109;
        public static final int translate_out = 110;
        public static final int ucrop_loader_circle_path = 111;
        public static final int ucrop_loader_circle_scale = 112;
        public static final int view_scale = 113;
        public static final int zoom_enter = 114;
        public static final int zoom_exit = 115;
    }

    /**
     * Picks up right after anim. There are 45 fields numbered 116 to 160 (160 − 116 + 1 = 45),
     * again gap-free and in name order. The first value is anim's last plus one (115 + 1), so
     * growing anim without shifting these numbers would give two fields the same value.
     */
    public static final class array {
        public static final int array_article_options = 116;
        public static final int array_device_options = 117;
        public static final int array_device_siot = 118;
        public static final int array_follow_options = 119;
        public static final int array_gallery_options = 120;
        public static final int array_gift_options = 121;
        public static final int array_information_options = 122;
        public static final int array_msg_options = 123;
        public static final int array_order_options = 124;
        public static final int array_order_options_tag = 125;
        public static final int array_other_gift_options = 126;
        public static final int array_reward_options = 127;
        public static final int array_search_options = 128;
        public static final int array_search_title = 129;
        public static final int array_user_device_options = 130;
        public static final int array_warranty_category = 131;
        public static final int array_yanbao_desc = 132;
        public static final int choose_picture = 133;
        public static final int choose_video = 134;
        public static final int citys_hot = 135;
        public static final int comment_praise_items = 136;
        public static final int emails = 137;
        public static final int event_info_arrays = 138;
        public static final int image_tag_menus = 139;
        public static final int lenovo_internal_plate_items = 140;
        public static final int lenovo_plate_catlogs = 141;
        public static final int lenovo_plate_items = 142;
        public static final int lenovo_search_events = 143;
        public static final int logins = 144;
        public static final int maps = 145;
        public static final int message_options = 146;
        public static final int news_viewpage_arrays = 147;
        public static final int page_info_arrays = 148;
        public static final int permissions = 149;
        public static final int pref_entries_pixel_format = 150;
        public static final int pref_entries_player = 151;
        public static final int pref_entry_summaries_pixel_format = 152;
        public static final int pref_entry_summaries_player = 153;
        public static final int pref_entry_values_pixel_format = 154;
        public static final int pref_entry_values_player = 155;
        public static final int recommend_task_button = 156;
        public static final int recommend_task_buttons = 157;
        public static final int report = 158;
        public static final int user_registration_options = 159;
        public static final int visible_info_arrays = 160;
    }
}
