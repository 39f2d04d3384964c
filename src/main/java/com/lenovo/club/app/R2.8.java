package com.lenovo.club.app;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. It can be used in switch case labels and annotation values. It is also copied into
 * each class that reads it, so changing a number here has no effect on already compiled users
 * until they are rebuilt too.
 */
public final class R2 {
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
    }

    /**
     * Values run from 13666 to 13774 without gaps in name order, giving 109 constants. This is the
     * highest of the three ranges here, above integer's 12405 to 12482 and id's 7676 to 7948.
     */
    public static final class layout {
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
}
