package com.lenovo.club.app;

// Resource identifiers. The string identifiers below belong to the Lenovo account screens:
// login, registration, password and phone/email changes, real-name authentication, and error messages.
public final class R2 {

	/**
	 * Every field here is a compile-time constant int. Java copies such values into each class
	 * that reads them, so a changed value reaches those classes only once they are recompiled
	 * against this one.
	 */
	public static final class string {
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
}
