package com.lenovo.club.app;

/**
 * Every field is a static final int with a literal initializer, so each one is a compile-time
 * constant. The Java compiler copies such values into each class that reads them, so a changed
 * number here reaches callers only once they are recompiled as well. Being constants, they also
 * work as switch case labels and annotation arguments, where a non-constant field would not
 * compile. Across anim, array and attr no two fields share a value (1–115, 116–160, 1571–1890), so
 * fields from different nested classes can sit in one switch without a duplicate case label.
 */
public final class R2 {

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

    /**
     * There are 320 fields numbered 1571 to 1890 (1890 − 1571 + 1 = 320), gap-free and in name
     * order. These names mix capitals, small letters, digits and underscores, and the order is by
     * character code, not case-blind dictionary order. The examples below show where the two
     * differ.
     */
    public static final class attr {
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

}
