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
    }
}
