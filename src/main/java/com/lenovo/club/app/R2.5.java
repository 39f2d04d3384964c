package com.lenovo.club.app;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such constants into any class that reads them when that class is compiled.
 * Changing a number here therefore does not reach code already compiled against the old value;
 * those callers must be rebuilt too. The same property lets these fields be used as annotation
 * arguments and as switch case labels.
 */
public final class R2 {

  /**
   * The style and string classes use ranges that do not overlap: strings run from 13777 to 13947
   * and styles from 18323 to 18512. No number shown here is reused in either class. A new entry
   * must keep that property, or two names will map to the same identifier.
   */
  public static final class style {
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
  }
}
