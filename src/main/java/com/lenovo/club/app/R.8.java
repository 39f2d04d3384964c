package com.lenovo.club.app;

public final class R {
    public static final class styleable {
        private styleable() {}

        public static final int[] AVLoadingIndicatorView = {
                2130969278
        };


        public static final int[] AnyCornerImageView = {
                2130968634, 2130968945
        };


        public static final int[] PagerSlidingTabStrip = {
                2130968623,
                2130968985,
                2130969734,
                2130969735,
                2130969736,
                2130969737,
                2130969738,
                2130969739,
                2130969740,
                2130969741,
                2130969742,
                2130969743,
                2130969744,
                2130969745,
                2130969852,
                2130970303,
                2130970304
        };

        public static final int PagerSlidingTabStrip_allowWidthFull = 0;

        public static final int PagerSlidingTabStrip_disableViewPager = 1;

        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 4;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 6;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsTextBgColor = 11;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 12;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 13;

        public static final int PagerSlidingTabStrip_slidingBlock = 14;

        public static final int PagerSlidingTabStrip_zmsSelectedTabTextColor = 16;

        public static final int PagerSlidingTabStrip_zmsSelectedTabTextBgColor = 15;


        public static final int[] MaxHeightScrollView = new int[]{
                2130969525
        };

        public static final int MaxHeightScrollView_max_height_percent = 0;

        public static final int[] BannerView = new int[]{
                2130968976,
                2130969269,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969296,
                2130969809,
                2130970143,
                2130970144,
                2130970145,
                2130970146
        };


        public static final int[] Pulsator4Droid = {
                2130969746,
                2130969747,
                2130969748,
                2130969749,
                2130969750
        };

        public static final int Pulsator4Droid_pulse_count = 1;
        public static final int Pulsator4Droid_pulse_duration = 2;
        public static final int Pulsator4Droid_pulse_repeat = 3;
        public static final int Pulsator4Droid_pulse_color = 0;
        public static final int Pulsator4Droid_pulse_startFromScratch = 4;


        public static final int[] PopupLayout = {
                2130969649,
                2130969650,
                2130970204,
                2130970205
        };

        public static final int PopupLayout_normalbackground = 0;
        public static final int PopupLayout_normalbackgroundColor = 1;
        public static final int PopupLayout_touchbackground = 2;
        public static final int PopupLayout_touchbackgroundcolor = 3;

        public static final int[] ViewfinderView = {
                2130968944,
                2130969186,
                2130969338,
                2130969339,
                2130969340,
                2130969341,
                2130969342,
                2130969343,
                2130969344,
                2130969471,
                2130969778,
                2130969779
        };

        public static final int ViewfinderView_result_color = 10;
        public static final int ViewfinderView_mask_color = 9;
        public static final int ViewfinderView_laser_color = 8;
        public static final int ViewfinderView_frame_color = 1;
        public static final int ViewfinderView_result_point_color = 11;
        public static final int ViewfinderView_corner_color = 0;
        public static final int ViewfinderView_label_text_color = 3;
        public static final int ViewfinderView_label_text_size = 4;
        public static final int ViewfinderView_label_title_text_color = 6;
        public static final int ViewfinderView_label_title_text_size = 7;
        public static final int ViewfinderView_label_text = 2;
        public static final int ViewfinderView_label_title_text = 5;


        public static final int[] CustomRoundAngleImageView = new int[]{
                2130968822,
                2130969270
        };


        public static final int[] DotImageView = {
                2130969013, 2130969014, 2130969015,
                2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
                2130969021, 2130969022
        };

        public static final int DotImageView_dot_bg_color = 0;
        public static final int DotImageView_dot_bg_height = 1;
        public static final int DotImageView_dot_measure = 2;
        public static final int DotImageView_dot_number = 3;
        public static final int DotImageView_dot_right_margin = 4;
        public static final int DotImageView_dot_right_padding = 5;
        public static final int DotImageView_dot_showNumber = 6;
        public static final int DotImageView_dot_text_color = 7;
        public static final int DotImageView_dot_text_size = 8;
        public static final int DotImageView_dot_top_margin = 9;


        public static final int[] ClipImageView = {
                2130968833,
                2130968834
        };


        public static final int[] PullZoomView = {
                2130969751,
                2130969752,
                2130969753,
                2130969754
        };

        public static final int PullZoomView_pzv_isParallax = 0;
        public static final int PullZoomView_pzv_isZoomEnable = 1;
        public static final int PullZoomView_pzv_sensitive = 2;
        public static final int PullZoomView_pzv_zoomTime = 3;


        public static final int[] LuckView = {
                2130968928,
                2130969190,
                2130969293,
                2130969663,
                2130969664
        };

        public static final int LuckView_contentPaddings = 0;
        public static final int LuckView_gongGePadding = 1;
        public static final int LuckView_isSquare = 2;
        public static final int LuckView_optionDefaultDrawable = 3;
        public static final int LuckView_optionSelectedDrawable = 4;


        public static final int[] PaymentLotteryView = {
                2130968972,
                2130969818,
                2130970265
        };

        public static final int PaymentLotteryView_defaultDrawable = 0;
        public static final int PaymentLotteryView_selectedDrawable = 1;
        public static final int PaymentLotteryView_viewPadding = 2;


        public static final int[] RegisterGiftsView = {
                2130970263
        };

        public static final int RegisterGiftsView_verticalSpace = 0;


        public static final int[] ProgressView = {
                2130968823,
                2130968980,
                2130968981,
                2130969733,
                2130969763,
                2130969784,
                2130969785,
                2130969786,
                2130969858,
                2130969970
        };

        public static final int ProgressView_circleColor = 0;
        public static final int ProgressView_descInfoColor = 1;
        public static final int ProgressView_descinfo = 2;
        public static final int ProgressView_progressInfoColor = 3;
        public static final int ProgressView_radius = 4;
        public static final int ProgressView_ringBgColor = 5;
        public static final int ProgressView_ringBgStrokeWidth = 6;
        public static final int ProgressView_ringColor = 7;
        public static final int ProgressView_speed = 8;
        public static final int ProgressView_strokeWidth = 9;


        public static final int[] SlidingSubTabLayout = {
                2130970150,
                2130970151,
                2130970152,
                2130970161,
                2130970162,
                2130970163,
                2130970164,
                2130970165,
                2130970166,
                2130970167,
                2130970168,
                2130970169,
                2130970170,
                2130970171,
                2130970172,
                2130970173,
                2130970174,
                2130970175,
                2130970176,
                2130970177,
                2130970178,
                2130970179,
                2130970180,
                2130970181,
                2130970182,
                2130970183,
                2130970184,
                2130970185,
                2130970186,
                2130970187,
                2130970188
        };

        public static final int SlidingSubTabLayout_tl_divider_color = 0;
        public static final int SlidingSubTabLayout_tl_divider_padding = 1;
        public static final int SlidingSubTabLayout_tl_divider_width = 2;
        public static final int SlidingSubTabLayout_tl_indicator_color = 3;
        public static final int SlidingSubTabLayout_tl_indicator_corner_radius = 4;
        public static final int SlidingSubTabLayout_tl_indicator_drawable = 5;
        public static final int SlidingSubTabLayout_tl_indicator_gravity = 6;
        public static final int SlidingSubTabLayout_tl_indicator_height = 7;
        public static final int SlidingSubTabLayout_tl_indicator_margin_bottom = 8;
        public static final int SlidingSubTabLayout_tl_indicator_margin_left = 9;
        public static final int SlidingSubTabLayout_tl_indicator_margin_right = 10;
        public static final int SlidingSubTabLayout_tl_indicator_margin_top = 11;
        public static final int SlidingSubTabLayout_tl_indicator_style = 12;
        public static final int SlidingSubTabLayout_tl_indicator_width = 13;
        public static final int SlidingSubTabLayout_tl_indicator_width_equal_title = 14;
        public static final int SlidingSubTabLayout_tl_minheight = 15;
        public static final int SlidingSubTabLayout_tl_subTextSelectColor = 16;
        public static final int SlidingSubTabLayout_tl_subTextUnselectColor = 17;
        public static final int SlidingSubTabLayout_tl_subtextsize = 18;
        public static final int SlidingSubTabLayout_tl_tab_padding = 19;
        public static final int SlidingSubTabLayout_tl_tab_space_equal = 20;
        public static final int SlidingSubTabLayout_tl_tab_width = 21;
        public static final int SlidingSubTabLayout_tl_textAllCaps = 22;
        public static final int SlidingSubTabLayout_tl_textBold = 23;
        public static final int SlidingSubTabLayout_tl_textSelectColor = 24;
        public static final int SlidingSubTabLayout_tl_textSelectSize = 25;
        public static final int SlidingSubTabLayout_tl_textUnselectColor = 26;
        public static final int SlidingSubTabLayout_tl_textsize = 27;
        public static final int SlidingSubTabLayout_tl_underline_color = 28;
        public static final int SlidingSubTabLayout_tl_underline_gravity = 29;
        public static final int SlidingSubTabLayout_tl_underline_height = 30;


        public static final int[] SwipeCaptchaView = new int[]{
                2130968760,
                2130968761,
                2130969472
        };

        public static final int SwipeCaptchaView_captchaWidth = 1;
        public static final int SwipeCaptchaView_captchaHeight = 0;
        public static final int SwipeCaptchaView_matchDeviation = 2;


        public static final int[] SettlementFeeDetailItem = {
                2130969130,
                2130969131,
                2130969132
        };
        public static final int SettlementFeeDetailItem_fee_amount = 0;
        public static final int SettlementFeeDetailItem_fee_color = 1;
        public static final int SettlementFeeDetailItem_fee_name = 2;


        public static final int[] GoodsConfigTagViewGroup = {
                2130969294,
                2130969295,
                2130970021,
                2130970022
        };

        public static final int GoodsConfigTagViewGroup_isSupportMultiChoose = 0;
        public static final int GoodsConfigTagViewGroup_isSupportReverseChoose = 1;
        public static final int GoodsConfigTagViewGroup_tagHorizontalSpacing = 2;
        public static final int GoodsConfigTagViewGroup_tagVerticalSpacing = 3;


        public static final int[] Theme = {
                2130968960
        };

        public static final int Theme_customImageViewStyle = 0;


        public static final int[] PageIndicatorView = {
                2130969698,
                2130969699,
                2130969700,
                2130969701,
                2130969702,
                2130969703,
                2130969704,
                2130969705,
                2130969706,
                2130969707,
                2130969708,
                2130969709,
                2130969710,
                2130969711
        };

        public static final int PageIndicatorView_piv_animationDuration = 0;
        public static final int PageIndicatorView_piv_animationType = 1;
        public static final int PageIndicatorView_piv_count = 2;
        public static final int PageIndicatorView_piv_dynamicCount = 3;
        public static final int PageIndicatorView_piv_interactiveAnimation = 4;
        public static final int PageIndicatorView_piv_padding = 5;
        public static final int PageIndicatorView_piv_radius = 6;
        public static final int PageIndicatorView_piv_rtl_mode = 7;
        public static final int PageIndicatorView_piv_scaleFactor = 8;
        public static final int PageIndicatorView_piv_select = 9;
        public static final int PageIndicatorView_piv_selectedColor = 10;
        public static final int PageIndicatorView_piv_strokeWidth = 11;
        public static final int PageIndicatorView_piv_unselectedColor = 12;
        public static final int PageIndicatorView_piv_viewPager = 13;


        public static final int[] FlowViewHorizontal = {
                2130969192,
                2130969193,
                2130969194,
                2130969195,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202
        };

        public static final int FlowViewHorizontal_h_bg_color = 0;
        public static final int FlowViewHorizontal_h_bg_radius = 1;
        public static final int FlowViewHorizontal_h_bg_width = 2;
        public static final int FlowViewHorizontal_h_max_step = 3;
        public static final int FlowViewHorizontal_h_pro_color = 4;
        public static final int FlowViewHorizontal_h_pro_radius = 5;
        public static final int FlowViewHorizontal_h_pro_step = 6;
        public static final int FlowViewHorizontal_h_pro_width = 7;
        public static final int FlowViewHorizontal_h_text_padding = 8;
        public static final int FlowViewHorizontal_h_textsize = 9;
        public static final int FlowViewHorizontal_h_time_padding = 10;


        public static final int[] ExpandableTextView = {
                2130968628,
                2130968629,
                2130968853,
                2130969078,
                2130969519
        };

        public static final int ExpandableTextView_animAlphaStart = 0;
        public static final int ExpandableTextView_animDuration = 1;
        public static final int ExpandableTextView_collapseDrawable = 2;
        public static final int ExpandableTextView_expandDrawable = 3;
        public static final int ExpandableTextView_maxCollapsedLines = 4;


        public static final int[] loader_view = {
                2130969207,
                2130970247,
                2130970286
        };

        public static final int loader_view_height_weight = 0;
        public static final int loader_view_use_gradient = 1;
        public static final int loader_view_width_weight = 2;


        public static final int[] PrivateCustomBottomView = {
                2130968758,
                2130968759,
                2130969728
        };

        public static final int PrivateCustomBottomView_button_enable = 0;
        public static final int PrivateCustomBottomView_button_text = 1;
        public static final int PrivateCustomBottomView_price_title = 2;


        public static final int[] PraiseUsersView = {
                2130968712
        };

        public static final int PraiseUsersView_bordWidth = 0;

        public static final int[] TagGroup_Themes = {
                2130970020
        };


        public static final int TagGroup_Themes_tagGroupStyle = 0;


        public static final int[] TagGroup = {
                2130968642,
                2130968643,
                2130968644,
                2130968645,
                2130968646,
                2130968647,
                2130968648,
                2130968649,
                2130968650,
                2130968651
        };

        public static final int TagGroup_atg_background = 0;
        public static final int TagGroup_atg_checkedBackground = 1;
        public static final int TagGroup_atg_checkedMarkerColor = 2;
        public static final int TagGroup_atg_checkedTextColor = 3;
        public static final int TagGroup_atg_horizontalPadding = 4;
        public static final int TagGroup_atg_horizontalSpacing = 5;
        public static final int TagGroup_atg_textColor = 6;
        public static final int TagGroup_atg_textSize = 7;
        public static final int TagGroup_atg_verticalPadding = 8;
        public static final int TagGroup_atg_verticalSpacing = 9;


        public static final int[] WaveView = {
                 2130970298,
                 2130970299
        };

        public static final int WaveView_wvLineColor = 0;
        public static final int WaveView_wvType = 1;



        public static final int[] ScrollGroupViewLayout = {
                2130968966,
                2130968967
        };

        public static final int ScrollGroupViewLayout_dampingDirection = 0;
        public static final int ScrollGroupViewLayout_dampingFactor = 1;


        public static final int[] MeItemLayout = {
                2130969326,
                2130969327,
                2130969328,
                2130969329
        };
        public static final int MeItemLayout_item_icon = 0;
        public static final int MeItemLayout_item_ivMore = 1;
        public static final int MeItemLayout_item_redVisible = 2;
        public static final int MeItemLayout_item_title = 3;


        public static final int[] LiveScreenRootViewGroup = {
                2130969465
        };

        public static final int LiveScreenRootViewGroup_lvSelfMode = 0;

        public static final int[] LiveScreenRootViewGroup_Layout = {
                2130969464,
                2130969466
        };

        public static final int LiveScreenRootViewGroup_Layout_lvDisplayModel = 0;
        public static final int LiveScreenRootViewGroup_Layout_lvShouldCleanWhenSwipe = 1;


        public static final int[] CircleImageView = {
                2130968716,
                2130968720
        };


        public static final int[] DonutProgress = {
                2130968995,
                2130968996,
                2130968997,
                2130968998,
                2130968999,
                2130969000,
                2130969001,
                2130969002,
                2130969003,
                2130969004,
                2130969005,
                2130969006,
                2130969007,
                2130969008,
                2130969009,
                2130969010,
                2130969011,
                2130969012
        };

        public static final int DonutProgress_donut_background_color = 0;
        public static final int DonutProgress_donut_circle_starting_degree = 1;
        public static final int DonutProgress_donut_finished_color = 2;
        public static final int DonutProgress_donut_finished_stroke_width = 3;
        public static final int DonutProgress_donut_inner_bottom_text = 4;
        public static final int DonutProgress_donut_inner_bottom_text_color = 5;
        public static final int DonutProgress_donut_inner_bottom_text_size = 6;
        public static final int DonutProgress_donut_inner_drawable = 7;
        public static final int DonutProgress_donut_max = 8;
        public static final int DonutProgress_donut_prefix_text = 9;
        public static final int DonutProgress_donut_progress = 10;
        public static final int DonutProgress_donut_show_text = 11;
        public static final int DonutProgress_donut_suffix_text = 12;
        public static final int DonutProgress_donut_text = 13;
        public static final int DonutProgress_donut_text_color = 14;
        public static final int DonutProgress_donut_text_size = 15;
        public static final int DonutProgress_donut_unfinished_color = 16;
        public static final int DonutProgress_donut_unfinished_stroke_width = 17;


        public static final int[] DragerBlockView = {
                2130968694,
                2130968695,
                2130968696,
                2130968697,
                2130968698,
                2130968699,
                2130968700,
                2130968709,
                2130968710,
                2130968711,
                2130969026,
                2130970089,
                2130970090,
                2130970091,
                2130970092,
                2130970093,
                2130970094
        };

        public static final int DragerBlockView_bg_border_color = 0;
        public static final int DragerBlockView_bg_border_width = 1;
        public static final int DragerBlockView_bg_color = 2;
        public static final int DragerBlockView_bg_fail_border_color = 3;
        public static final int DragerBlockView_bg_fail_color = 4;
        public static final int DragerBlockView_bg_success_border_color = 5;
        public static final int DragerBlockView_bg_success_color = 6;
        public static final int DragerBlockView_block_color = 7;
        public static final int DragerBlockView_block_drawable = 8;
        public static final int DragerBlockView_block_init_color = 9;
        public static final int DragerBlockView_drager_bg_color = 10;
        public static final int DragerBlockView_text_default = 11;
        public static final int DragerBlockView_text_default_color = 12;
        public static final int DragerBlockView_text_fail = 13;
        public static final int DragerBlockView_text_fail_color = 14;
        public static final int DragerBlockView_text_success = 15;
        public static final int DragerBlockView_text_success_color = 16;


        public static final int[] IjkListPreference = {
                2130969067
        };

        public static final int IjkListPreference_entrySummaries = 0;


        public static final int[] KeyValueItemView = {
                2130969330,
                2130970259
        };

        public static final int KeyValueItemView_key = 0;
        public static final int KeyValueItemView_value = 1;


        public static final int[] LoadingBar = {
                2130968825,
                2130968826,
                2130969042,
                2130969436,
                2130969459,
                2130969575,
                2130969783
        };

        public static final int LoadingBar_circle_radius = 0;
        public static final int LoadingBar_circle_radius_offset = 1;
        public static final int LoadingBar_duration = 2;
        public static final int LoadingBar_left_circle_color = 3;
        public static final int LoadingBar_loading_radius = 4;
        public static final int LoadingBar_middle_circle_color = 5;
        public static final int LoadingBar_right_circle_color = 6;


        public static final int[] MaterialHeader = {
                2130969570,
                2130969571,
                2130969572,
                2130969573,
                2130969574,
                2130969922,
                2130969924,
                2130969925,
                2130969926,
                2130969927
        };

        public static final int MaterialHeader_mhPrimaryColor = 0;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 1;
        public static final int MaterialHeader_mhShadowColor = 2;
        public static final int MaterialHeader_mhShadowRadius = 3;
        public static final int MaterialHeader_mhShowBezierWave = 4;
        public static final int MaterialHeader_srlPrimaryColor = 5;
        public static final int MaterialHeader_srlScrollableWhenRefreshing = 6;
        public static final int MaterialHeader_srlShadowColor = 7;
        public static final int MaterialHeader_srlShadowRadius = 8;
        public static final int MaterialHeader_srlShowBezierWave = 9;


        public static final int[] RatingBar = {
                2130968838,
                2130969943,
                2130969944,
                2130969945,
                2130969946,
                2130969947,
                2130969948,
                2130969949,
                2130969967
        };

        public static final int RatingBar_clickable = 0;
        public static final int RatingBar_starCount = 1;
        public static final int RatingBar_starEmpty = 2;
        public static final int RatingBar_starFill = 3;
        public static final int RatingBar_starHalf = 4;
        public static final int RatingBar_starImageSize = 5;
        public static final int RatingBar_starPadding = 6;
        public static final int RatingBar_starStep = 7;
        public static final int RatingBar_stepSize = 8;


        public static final int[] RoundRectAdvancedWebView = {
                2130968621,
                2130968724,
                2130968726,
                2130969288,
                2130969665,
                2130970199,
                2130970200
        };

        public static final int RoundRectAdvancedWebView_allRadius = 0;
        public static final int RoundRectAdvancedWebView_bottomLeftRadius = 1;
        public static final int RoundRectAdvancedWebView_bottomRightRadius = 2;
        public static final int RoundRectAdvancedWebView_isAllRounded = 3;
        public static final int RoundRectAdvancedWebView_outBackground = 4;
        public static final int RoundRectAdvancedWebView_topLeftRadius = 5;
        public static final int RoundRectAdvancedWebView_topRightRadius = 6;


        public static final int[] SwipeMenuLayout = {
                2130969287,
                2130969435,
                2130969986
        };

        public static final int SwipeMenuLayout_ios = 0;
        public static final int SwipeMenuLayout_leftSwipe = 1;
        public static final int SwipeMenuLayout_swipeEnable = 2;


        public static final int[] ToggleButton = {
                2130968851,
                2130969653,
                2130969654,
                2130969655,
                2130969870,
                2130969871
        };

        public static final int ToggleButton_clubBorderWidth = 0;
        public static final int ToggleButton_offBorderColor = 1;
        public static final int ToggleButton_offColor = 2;
        public static final int ToggleButton_onColor = 3;
        public static final int ToggleButton_spotColor = 4;
        public static final int ToggleButton_spotOffColor = 5;


        public static final int[] roundedimageview = {
                2130968717,
                2130968718,
                2130968719
        };

        public static final int roundedimageview_border_inside_color = 0;
        public static final int roundedimageview_border_outside_color = 1;
        public static final int roundedimageview_border_thickness = 2;

    }

    public static final class xml {
        private xml() {}
        public static final int jpush_file_paths = 0x7f150002;
        public static final int main_split_config = 0x7f150003;
        public static final int network_security_config = 0x7f150005;
        public static final int provider_paths = 0x7f150006;
    }
}
