package com.lenovo.club.app;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into each class that uses it. If a value changes here, classes
 * compiled earlier keep the old number until they are recompiled too.
 */
public final class R2 {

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
    }

    /**
     * The color values run from 3651 to 3706, one apart, in the same character-code order as the
     * other blocks. Because the range starts far above the attr range, a color value and an attr
     * value can never be equal.
     */
    public static final class color {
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
}
