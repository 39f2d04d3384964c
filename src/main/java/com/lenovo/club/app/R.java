package com.lenovo.club.app;

public final class R {
    public static final class color {

		public static final int my_other_device_item_copy_color=0x7f06053c;
		public static final int my_other_device_item_decs_color=0x7f06053d;
		public static final int my_other_device_item_function_color=0x7f06053e;
		public static final int my_other_device_tab_bg = 0x7f06053f;
		public static final int my_other_device_tab_selected_bg=0x7f060540;
		public static final int my_other_device_tab_tag_bg=0x7f060541;
		public static final int my_other_device_tab_unselected_bg=0x7f060542;
		public static final int myinfo_title_default_color=0x7f060543;
		public static final int myinfo_title_msg_color=0x7f060544;

		public static final int navajowhite = 0x7f060545;
		public static final int navy = 0x7f060546;

		public static final int night_colorPrimary = 0x7f060547;
		public static final int night_colorPrimaryDark = 0x7f060548;
		public static final int night_edit_color=0x7f060549;
		public static final int night_edit_hit_color = 0x7f06054a;
		public static final int night_infoTextColor=0x7f06054b;

		public static final int night_layout_bg_normal=0x7f06054c;
		public static final int night_layout_bg_pressed=0x7f06054d;
		public static final int night_line_color = 0x7f06054e;
		public static final int night_textColor = 0x7f06054f;
		public static final int night_windows_bg=0x7f060550;

		public static final int no_sign_cal_color=0x7f060551;
		public static final int no_sign_color=0x7f060552;

		public static final int none_color=0x7f060553;
		public static final int notice_bg=0x7f060554;
		public static final int notice_device_bg=0x7f060555;


		public static final int oldlace=0x7f060559;
		public static final int olive=0x7f06055a;
		public static final int olivedrab=0x7f06055b;
		public static final int orange=0x7f06055c;

		public static final int orangered=0x7f060561;
		public static final int orchid=0x7f060562;

		public static final int palegoldenrod=0x7f060566;
		public static final int palegreen=0x7f060567;
		public static final int paleturquoise=0x7f060568;
		public static final int palevioletred=0x7f060569;
		public static final int papayawhip=0x7f06056a;
		public static final int payment_button_bg=0x7f06057a;

		public static final int payment_top_countdown_bg=0x7f06057b;

		public static final int peachpuff=0x7f060580;
		public static final int personal_bg_end_color=0x7f060581;
		public static final int personal_bg_gray=0x7f060582;
		public static final int personal_bg_start_color=0x7f060583;
		public static final int personal_bg_user_bottom=0x7f060584;
		public static final int personal_device_bg=0x7f060585;
		public static final int personal_lenovovip_color=0x7f060586;

		public static final int personal_memeber_bg=0x7f060587;
		public static final int personal_tv_add_device=0x7f060588;
		public static final int personal_tv_deliver_title=0x7f060589;
		public static final int personal_tv_device_copy_color=0x7f06058a;
		public static final int personal_tv_device_goods=0x7f06058b;
		public static final int personal_tv_device_sn=0x7f06058c;

		public static final int peru=0x7f06058d;
		public static final int pink=0x7f060597;

		public static final int placeholder_gradient_end_color=0x7f060598;
		public static final int placeholder_gradient_start_color=0x7f060599;
		public static final int plugin_camera_black=0x7f06059a;

		public static final int plum=0x7f06059b;
		public static final int powderblue=0x7f06059d;
		public static final int primary_bg=0x7f06059e;
		public static final int primary_bg_30=0x7f06059f;
		public static final int primary_content_lenovo_grey=0x7f0605a0;
		public static final int primary_lenovo_red=0x7f0605a3;
		public static final int primary_text_lenovo_grey=0x7f0605aa;
		public static final int product_price=0x7f0605ab;

		public static final int pulish_multi_line_color=0x7f0605bf;
		public static final int pulish_multi_text_color=0x7f0605c0;
		public static final int purple=0x7f0605c1;
		public static final int red=0x7f0605c2;
		public static final int red_e47=0x7f0605c4;
		public static final int red_ef=0x7f0605c7;
		public static final int red_theme=0x7f0605ca;
		public static final int refund_background=0x7f0605cb;

		public static final int register_gift_alpha_scrollbar=0x7f0605cc;
		public static final int register_gift_scrollbar_color=0x7f0605cd;
		public static final int relate_mall_title_color=0x7f0605ce;

		public static final int result_point_color=0x7f0605d2;
		public static final int result_view=0x7f0605d3;
		public static final int reward_count_blue=0x7f0605d4;
		public static final int rosybrown=0x7f0605d7;
		public static final int royalblue=0x7f0605d9;
		public static final int saddlebrown=0x7f0605da;
		public static final int salmon=0x7f0605db;
		public static final int sandybrown=0x7f0605dc;

		public static final int se=0x7f0605de;

		public static final int seaShell=0x7f0605df;
		public static final int seagreen=0x7f0605e0;
		public static final int secondary_content_lenovo_grey=0x7f0605e1;

		public static final int secondary_text_lenovo_grey=0x7f0605e6;
		public static final int selectable_cursor=0x7f0605e8;
		public static final int selectable_select_pop_bg=0x7f0605e9;
		public static final int selectable_select_text_bg=0x7f0605ea;
		public static final int settlement_address_sp_bg_color=0x7f0605ec;
		public static final int settlement_coupon_bg=0x7f0605ed;
		public static final int settlement_coupon_code_unuse_bg=0x7f0605ee;
		public static final int settlement_delete_btn_tv_color=0x7f0605ef;
		public static final int settlement_delete_cancel_tv_color=0x7f0605f0;
		public static final int settlement_delete_msg_tv_color=0x7f0605f1;
		public static final int settlement_float_font_color=0x7f0605f2;
		public static final int settlement_float_item_bg=0x7f0605f3;
		public static final int settlement_invoice_notice_bg=0x7f0605f4;
		public static final int settlement_invoice_type_selected_bg=0x7f0605f5;
		public static final int settlement_item_name_color=0x7f0605f6;
		public static final int settlement_paytype_select_bg_color=0x7f0605f7;
		public static final int settlement_paytype_select_line_color=0x7f0605f8;
		public static final int settlement_paytype_unselect_bg_color=0x7f0605f9;
		public static final int settlement_red_alpha55=0x7f0605fa;
		public static final int settlement_tag_bg_color=0x7f0605fb;
		public static final int settlement_top_bg_color=0x7f0605fc;
		public static final int settlement_top_tv_color=0x7f0605fd;
		public static final int shopcart_common_dialog_cancel_color=0x7f0605fe;
		public static final int shopcart_common_dialog_cancel_text_color=0x7f0605ff;
		public static final int shopcart_common_dialog_default_color=0x7f060600;
		public static final int shopcart_common_dialog_msg_text_color=0x7f060601;
		public static final int shopcart_common_dialog_submit_color=0x7f060602;
		public static final int shopcart_dialog_amount_color=0x7f060603;
		public static final int shopcart_dialog_option_count_color=0x7f060604;
		public static final int shopcart_dialog_personal_a_content_select_color=0x7f060605;
		public static final int shopcart_dialog_personal_a_text_color=0x7f060606;
		public static final int shopcart_dialog_personal_a_title_color=0x7f060607;
		public static final int shopcart_dialog_personal_a_unselect_color=0x7f060608;
		public static final int shopcart_dialog_personal_c_et_bg_color=0x7f060609;
		public static final int shopcart_dialog_personal_c_et_color=0x7f06060a;
		public static final int shopcart_dialog_price_color=0x7f06060b;
		public static final int shopcart_dialog_product_no_color=0x7f06060c;
		public static final int shopcart_dialog_service_describe_list_color=0x7f06060d;
		public static final int shopcart_dialog_service_describe_name_color=0x7f06060e;
		public static final int shopcart_dialog_service_describe_title_color=0x7f06060f;
		public static final int shopcart_dialog_service_item_checked_bg_color=0x7f060610;
		public static final int shopcart_dialog_service_item_checked_text_color=0x7f060611;
		public static final int shopcart_dialog_service_item_invalid_text_color=0x7f060612;
		public static final int shopcart_dialog_service_item_tag_checked_color=0x7f060613;
		public static final int shopcart_dialog_service_item_tag_invalid_color=0x7f060614;
		public static final int shopcart_dialog_service_item_tag_invalid_tv_color=0x7f060615;
		public static final int shopcart_dialog_service_item_tag_uncheck_color=0x7f060616;
		public static final int shopcart_dialog_service_item_tag_uncheck_tv_color=0x7f060617;
		public static final int shopcart_dialog_service_item_uncheck_bg_color=0x7f060618;
		public static final int shopcart_dialog_service_item_uncheck_text_color=0x7f060619;
		public static final int shopcart_invaild_label_bg=0x7f06061a;
		public static final int shopcart_label_text_color=0x7f06061b;
		public static final int shopcart_option_bottom_text_color=0x7f06061c;
		public static final int shopcart_optionmealbg_color=0x7f06061d;

		public static final int shopcart_personalization_color=0x7f06061e;
		public static final int shopcart_servicelist_bg_gray=0x7f06061f;

		public static final int shopcart_text_color_orange=0x7f060620;
		public static final int shopcart_unlogin_title_bg=0x7f060621;
		public static final int sienna=0x7f060622;
		public static final int sigin_bonus_dialog_coupon_title_color=0x7f060623;

		public static final int sign_task_dialog_msg_color=0x7f060624;
		public static final int signed_cal_color=0x7f060625;
		public static final int signed_color=0x7f060626;
		public static final int signin_assets_color=0x7f060627;
		public static final int signin_sep_line=0x7f060628;

		public static final int signin_signed_bg_color=0x7f060629;
		public static final int signin_task_tv_bg=0x7f06062a;
		public static final int signin_task_tv_bg_out=0x7f06062b;
		public static final int signin_task_tv_top=0x7f06062c;
		public static final int signin_unsigned_tv_color=0x7f06062d;
		public static final int silver=0x7f06062e;
		public static final int skyblue=0x7f06062f;
		public static final int slateblue=0x7f060630;
		public static final int slategray=0x7f060631;
		public static final int slategrey=0x7f060632;
		public static final int snow=0x7f060633;

		public static final int springgreen=0x7f060634;

		public static final int steelblue=0x7f060636;
		public static final int style_divider_color=0x7f060637;
		public static final int style_red=0x7f060638;
		public static final int subscribe_activity_bg = 0x7f060639;
		public static final int subscribe_bg=0x7f06063a;
		public static final int subscribe_item_disabled_bg=0x7f06063b;
		public static final int subscribe_item_disabled_stroke=0x7f06063c;
		public static final int subscribe_item_drag_bg = 0x7f06063d;

		public static final int subscribe_item_drag_stroke = 0x7f06063e;
		public static final int subscribe_item_normal_bg=0x7f06063f;
		public static final int subscribe_item_normal_stroke=0x7f060640;
		public static final int subscribe_item_pressed_bg=0x7f060641;
		public static final int subscribe_item_pressed_stroke=0x7f060642;
		public static final int subscribe_item_selected_bg=0x7f060643;
		public static final int subscribe_item_selected_stroke=0x7f060644;
		public static final int subscribe_item_selected_stroke_night=0x7f060645;
		public static final int subscribe_item_text_color_normal=0x7f060646;
		public static final int subscribe_item_text_color_pressed=0x7f060647;
		public static final int subscribe_item_text_color_pressed_night=0x7f060648;
		public static final int subscribe_seperate_line=0x7f060649;
		public static final int subscribe_tip_text=0x7f06064a;
		public static final int swiperefresh_color1=0x7f06064b;
		public static final int swiperefresh_color2=0x7f06064c;
		public static final int swiperefresh_color3=0x7f06064d;
		public static final int swiperefresh_color4=0x7f06064e;

		public static final int system_windows_bg=0x7f060655;
		public static final int tab_baidu_ai_keyword_color = 0x7f060656;
		public static final int tab_color_default=0x7f06065a;
		public static final int tab_strip_bg=0x7f06065b;
		public static final int tab_textview_color=0x7f06065c;
		public static final int tab_textview_color_black = 0x7f06065d;
		public static final int tan=0x7f060662;
		public static final int teal=0x7f060663;
		public static final int text_color_4a=0x7f060665;
		public static final int text_color_black=0x7f060666;
		public static final int text_color_black_3b=0x7f060667;
		public static final int text_color_black_40 = 0x7f060668;
		public static final int text_color_black_5b=0x7f060669;
		public static final int text_color_black_95=0x7f06066a;
		public static final int text_color_black_alpha_4D=0x7f06066b;
		public static final int text_color_black_alpha_80=0x7f06066c;
		public static final int text_color_black_alpha_99=0x7f06066d;
		public static final int text_color_black_alpha_FF=0x7f06066e;
		public static final int text_color_black_red_gray=0x7f06066f;
		public static final int text_color_blue_3e=0x7f060670;
		public static final int text_color_d9d8d6=0x7f060671;
		public static final int text_color_gray_black=0x7f060673;
		public static final int text_color_gray_black_enable=0x7f060674;
		public static final int text_color_gray_e7=0x7f060675;
		public static final int text_color_gray_whilte=0x7f060676;
		public static final int text_color_lightgray_whilte=0x7f060677;
		public static final int text_color_orange_f6=0x7f060678;
		public static final int text_color_red_black=0x7f06067a;
		public static final int text_color_search_tag_red_black=0x7f06067b;
		public static final int text_color_theme_black = 0x7f06067c;
		public static final int text_color_theme_gray=0x7f06067d;
		public static final int text_color_theme_lightgray=0x7f06067e;
		public static final int text_color_white=0x7f06067f;
		public static final int text_color_white_alpha_80=0x7f060680;
		public static final int text_color_white_black=0x7f060681;
		public static final int text_color_white_gray=0x7f060682;
		public static final int text_content_disable=0x7f060683;
		public static final int text_dark=0x7f060684;
		public static final int text_default_color=0x7f060685;
		public static final int text_default_color_40=0x7f060686;
		public static final int text_invoice_oval_selector=0x7f060687;
		public static final int text_light=0x7f060688;
		public static final int text_mark_flag = 0x7f060689;

		public static final int theme_color = 0x7f06068b;
		public static final int theme_color_30 = 0x7f06068c;
		public static final int theme_color_40=0x7f06068d;
		public static final int thistle=0x7f06068e;

		public static final int timeline_clickable_text_highlighted_background = 0x7f06068f;

		public static final int title_text_color=0x7f060691;
		public static final int tomato=0x7f060693;

		public static final int trace_first=0x7f060699;
		public static final int trace_un_first=0x7f06069a;
		public static final int transparent=0x7f06069b;
		public static final int transparent2=0x7f06069c;
		public static final int transparent3=0x7f06069d;
		public static final int transparent30=0x7f06069e;
		public static final int transparent40=0x7f06069f;
		public static final int transparent60=0x7f0606a0;
		public static final int transparent70=0x7f0606a1;
		public static final int turquoise=0x7f0606aa;
		public static final int tv_mall_se=0x7f0606ab;
		public static final int tv_red_select_image=0x7f0606ac;
		public static final int tv_red_select_image_10=0x7f0606ad;
		public static final int tv_red_select_image_30=0x7f0606ae;
		public static final int tv_red_select_image_60=0x7f0606af;
		public static final int tv_select_image=0x7f0606b0;
		public static final int tv_select_red_color = 0x7f0606b1;
		public static final int tv_task_direction=0x7f0606b2;
		public static final int tv_yellow=0x7f0606b3;
		public static final int ui_dialog_divider=0x7f0606d5;
		public static final int url_color=0x7f0606dc;
		public static final int user_auth_bg_red=0x7f0606dd;
		public static final int user_center_bg=0x7f0606de;
		public static final int user_device_prebind_header_bg_color=0x7f0606df;
		public static final int user_device_prebind_header_tv_color=0x7f0606e0;
		public static final int user_find_password_confirm_text=0x7f0606e1;
		public static final int user_find_password_text_color=0x7f0606e2;
		public static final int view_bg=0x7f0606e3;
		public static final int viewfinder_frame=0x7f0606e4;
		public static final int viewfinder_mask=0x7f0606e6;
		public static final int viewpage_selector_slide_title = 0x7f0606e7;
		public static final int violet=0x7f0606e9;

		public static final int vip_app_price_desc_color=0x7f0606ea;
		public static final int vip_member_price_desc_color=0x7f0606eb;
		public static final int vote_seletion_bg=0x7f0606ec;
		public static final int wantobuy_item_article_owner_color = 0x7f0606ed;
		public static final int wantobuy_item_title_color = 0x7f0606ee;
		public static final int wantobuy_product_title_color = 0x7f0606ef;
		public static final int wanttosay_home_text_color = 0x7f0606f0;
		public static final int wanttosay_home_text_color_333 = 0x7f0606f1;
		public static final int wanttosay_home_text_color_999 = 0x7f0606f2;
		public static final int wanttosay_home_text_color_e2a = 0x7f0606f3;
		public static final int warranty_category_title = 0x7f0606f4;
		public static final int warranty_copy_btn_color = 0x7f0606f5;

		public static final int warranty_list_blue_bg=0x7f0606f6;
		public static final int warranty_list_red_bg=0x7f0606f7;
		public static final int warranty_list_red_color=0x7f0606f8;
		public static final int warranty_sn_date_color=0x7f0606f9;
		public static final int warranty_title_color=0x7f0606fa;
		public static final int webview_detail_top_unselected_color=0x7f0606fc;
		public static final int wheat=0x7f0606fe;
		public static final int wheel_page_bord=0x7f0606ff;
		public static final int white=0x7f060700;
		public static final int white10=0x7f060701;
		public static final int white20=0x7f060702;
		public static final int white30=0x7f060703;
		public static final int white40=0x7f060704;
		public static final int white50=0x7f060705;
		public static final int white54=0x7f060706;
		public static final int white60=0x7f060707;
		public static final int white70=0x7f060708;
		public static final int white80=0x7f060709;
		public static final int white9=0x7f06070a;
		public static final int white90=0x7f06070b;
		public static final int white_gray=0x7f06070d;
		public static final int whitesmoke=0x7f06070e;
		public static final int yellow=0x7f060710;

		private color() {}
	}

}
