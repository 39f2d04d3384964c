package com.lenovo.club.app;

/**
 * Holds int constants only and has no methods. Every field is static final and initialised with a
 * literal, so each one is a compile-time constant that the compiler copies into any class reading
 * it. Changing a value here has no effect on code compiled against the old value until that code
 * is recompiled too.
 */
public final class R2 {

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
    }

}
