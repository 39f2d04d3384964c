/*
 * Defines a fixed table of pages, each pairing an integer code with a string resource id for its
 * title and the class of the page to show. A caller that holds only a code turns it back into a
 * constant with getPageByValue, then reads getTitle and getClz to build and label that page. Codes
 * are set by hand, not taken from the ordinal, so the order and gaps among the constants have no
 * effect on lookup. All three fields can be changed through setters, and because each constant is
 * a single shared instance, a change is seen by every later reader in the process.
 */
package com.lenovo.club.app.bean;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.ClubRecommendFragment;
import com.lenovo.club.app.page.article.GalleryTagFragment;
import com.lenovo.club.app.page.article.InformationFragment;
import com.lenovo.club.app.page.article.SmartLifeHomeFragment;
import com.lenovo.club.app.page.article.WantoBuyArticlesListFragment;
import com.lenovo.club.app.page.article.postdetail.RewardChartFragment;
import com.lenovo.club.app.page.article.signin.NewSignInCalFragment;
import com.lenovo.club.app.page.article.signin.SiginTopListFragment;
import com.lenovo.club.app.page.article.signin.SigninCalFragmentV3;
import com.lenovo.club.app.page.extendfunc.ExtendedWarrantyRecordsFragment;
import com.lenovo.club.app.page.extendfunc.MyDevicesDetailFragment;
import com.lenovo.club.app.page.extendfunc.SiotItemDetailFragment;
import com.lenovo.club.app.page.extendfunc.SiotSearchFragment;
import com.lenovo.club.app.page.extendfunc.SiotSortFragment;
import com.lenovo.club.app.page.extendfunc.WarrantyCenterFragment;
import com.lenovo.club.app.page.extendfunc.WarrantyRulesFragment;
import com.lenovo.club.app.page.extendfunc.YanBaoViewPagerFragment;
import com.lenovo.club.app.page.extendfunc.imall.EditOrderInfoPage;
import com.lenovo.club.app.page.extendfunc.imall.GoldMallFragment;
import com.lenovo.club.app.page.extendfunc.imall.OrderDetailPage;
import com.lenovo.club.app.page.extendfunc.imall.SubmitOrderFragment;
import com.lenovo.club.app.page.extendfunc.imall.UserMoneyListPage;
import com.lenovo.club.app.page.extendfunc.imall.UserOrderListPage;
import com.lenovo.club.app.page.extendfunc.robot.MobileAskFragment;
import com.lenovo.club.app.page.forum.ForumFragment;
import com.lenovo.club.app.page.goods.GoodsLCodeFragment;
import com.lenovo.club.app.page.home.ServiceFragmentRv;
import com.lenovo.club.app.page.lenovosay.LenovoSayHomeFragmentV2;
import com.lenovo.club.app.page.lenovosay.LenovoSayTimeLineFragment;
import com.lenovo.club.app.page.lenovosay.RelateMallFragment;
import com.lenovo.club.app.page.mall.C2CActivitiesFragment;
import com.lenovo.club.app.page.mall.C2CHomeFragment;
import com.lenovo.club.app.page.mall.C2CUserFragment;
import com.lenovo.club.app.page.mall.cashier.MallCashierFragment;
import com.lenovo.club.app.page.mall.order.InvoicePreviewFragment;
import com.lenovo.club.app.page.mall.order.MyOrderFragment;
import com.lenovo.club.app.page.mall.order.OrderChargebackFragment;
import com.lenovo.club.app.page.mall.order.OrderChargebackStateFragment;
import com.lenovo.club.app.page.mall.order.OrderInformationFragment;
import com.lenovo.club.app.page.mall.order.OrderInformationNewFragment;
import com.lenovo.club.app.page.mall.order.OrderMorePackageFragment;
import com.lenovo.club.app.page.mall.order.OrderReceiptFragment;
import com.lenovo.club.app.page.mall.order.OrderSearchFragment;
import com.lenovo.club.app.page.mall.order.PaymentCompleteFragment;
import com.lenovo.club.app.page.mall.order.address.OrderAddressEditFragment;
import com.lenovo.club.app.page.mall.order.address.OrderAddressFragment;
import com.lenovo.club.app.page.mall.order.detail.OrderDetailFragment;
import com.lenovo.club.app.page.mall.order.list.OrderListFragment;
import com.lenovo.club.app.page.mall.settlement.DeliverDescFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementAddressEditFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementAddressFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementNewPageFragment;
import com.lenovo.club.app.page.mall.settlement.UnPayOrderListFragment;
import com.lenovo.club.app.page.messagecenter.MessageActivityNoticeFragment;
import com.lenovo.club.app.page.messagecenter.MessageCenterHomeFragment;
import com.lenovo.club.app.page.messagecenter.MessageLogisticsFragment;
import com.lenovo.club.app.page.messagecenter.MessageNoticeFragment;
import com.lenovo.club.app.page.network.CityListFragment;
import com.lenovo.club.app.page.network.NetWorkFragment;
import com.lenovo.club.app.page.customize.pagec.PrivateCustomPhoneHingeFragment;
import com.lenovo.club.app.page.publish.PublishMultiFragment;
import com.lenovo.club.app.page.search.CompareMallFragment;
import com.lenovo.club.app.page.search.SearchFragment;
import com.lenovo.club.app.page.search.SearchMallFragmentV4;
import com.lenovo.club.app.page.share.ShareInviteActivityDetails;
import com.lenovo.club.app.page.share.ShareInviteActivityHome;
import com.lenovo.club.app.page.shopcart.PrivateAModuleFragment;
import com.lenovo.club.app.page.shopcart.PrivateAOfficialFragment;
import com.lenovo.club.app.page.shopcart.PrivateCustomCFragment;
import com.lenovo.club.app.page.shopcart.ShopCartFragmentNew;
import com.lenovo.club.app.page.shopcart.ShopCollectListFragment;
import com.lenovo.club.app.page.shopcart.ShopRecommListFragment;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartServiceDescribeFragment;
import com.lenovo.club.app.page.user.AboutClubFragment;
import com.lenovo.club.app.page.user.AddressSettingEditCustomFragment;
import com.lenovo.club.app.page.user.AddressSettingFragmentKt;
import com.lenovo.club.app.page.user.ApplyEnterpriseMemberFragment;
import com.lenovo.club.app.page.user.BindAccountFragment;
import com.lenovo.club.app.page.user.BindAccountPasswordFragment;
import com.lenovo.club.app.page.user.BindNationalCerFragment;
import com.lenovo.club.app.page.user.BindRegisterAccountFragment;
import com.lenovo.club.app.page.user.BindThirdAccountFragment;
import com.lenovo.club.app.page.user.BindWeChatFragment;
import com.lenovo.club.app.page.user.CancellationAccountFragment;
import com.lenovo.club.app.page.user.CancellationAccountReasonFragment;
import com.lenovo.club.app.page.user.CancellationResultFragment;
import com.lenovo.club.app.page.user.ConversationFragment;
import com.lenovo.club.app.page.user.DarkSettingsFragment;
import com.lenovo.club.app.page.user.EditMyInformationFragment;
import com.lenovo.club.app.page.user.EnterpriseEmailSendFragment;
import com.lenovo.club.app.page.user.FeedbackFragment;
import com.lenovo.club.app.page.user.LoginNationalCerFragment;
import com.lenovo.club.app.page.user.LoginNormalVerCodeFragment;
import com.lenovo.club.app.page.user.LoginNormalFragment;
import com.lenovo.club.app.page.user.LoginShanYanFragment;
import com.lenovo.club.app.page.user.LoginVerCodeFragment;
import com.lenovo.club.app.page.user.MoreServiceFragment;
import com.lenovo.club.app.page.user.MyArticleDynamicFragment;
import com.lenovo.club.app.page.user.MyArticleFragment;
import com.lenovo.club.app.page.user.MyDevicesFragment;
import com.lenovo.club.app.page.user.MyDirectMessageListFragment;
import com.lenovo.club.app.page.user.MyFavoritesFragment;
import com.lenovo.club.app.page.user.MyFollowFragment;
import com.lenovo.club.app.page.user.MyGalleryFragment;
import com.lenovo.club.app.page.user.MyInformationFragmentDetail;
import com.lenovo.club.app.page.user.MyLotteryFragment;
import com.lenovo.club.app.page.user.MyModeChangeFragment;
import com.lenovo.club.app.page.user.MyMsgFragment;
import com.lenovo.club.app.page.user.MyPostsFragment;
import com.lenovo.club.app.page.user.MyRewardFragment;
import com.lenovo.club.app.page.user.MySettingsFragment;
import com.lenovo.club.app.page.user.MySysMsgFragment;
import com.lenovo.club.app.page.user.NullifyAccountRemindFragment;
import com.lenovo.club.app.page.user.NullifyAccountRightsFragment;
import com.lenovo.club.app.page.user.PermissionManagerFragment;
import com.lenovo.club.app.page.user.RegisterEnterpriseAccountFragment;
import com.lenovo.club.app.page.user.RegisterNormalAccountFragment;
import com.lenovo.club.app.page.user.ReplyDetailedFragment;
import com.lenovo.club.app.page.user.RuleFragment;
import com.lenovo.club.app.page.user.UserFindPasswordStepOneFragment;
import com.lenovo.club.app.page.user.UserFindPasswordStepTwoFragment;
import com.lenovo.club.app.page.user.UserGiftFragment;
import com.lenovo.club.app.page.user.UserVerifyPhoneFragment;
import com.lenovo.club.app.page.user.userinfo.MyAccountAndSecurityFragment;
import com.lenovo.club.app.page.user.userinfo.MyChangePasswordFragment;
import com.lenovo.club.app.page.user.userinfo.MyNotificationSettingFragment;
import com.lenovo.club.app.page.user.userinfo.UserDeviceFragment;
import com.lenovo.club.app.page.user.userinfo.UserLevelFragment;
import com.lenovo.club.app.page.user.userinfo.UserNameAuthenticationFragment;
import com.lenovo.club.app.zxing.activity.QRScanResultFragment;

/**
 * Constructor arguments are positional: code, then title resource, then class. Both leading
 * arguments are ints, so swapping them still compiles but breaks lookup and labelling. Codes do
 * not follow declaration order, for example HIS_FOLLOW (521) sits between 512 and 513. Before
 * picking a new code, scan every constant rather than the neighbouring lines.
 */
public enum SimpleBackPage {
    /**
     * Code 1 is the lowest in use, and no constant carries 2, so getPageByValue(2) falls through
     * to null.
     */
    SEARCH(1, R.string.lenovo_search_str, SearchFragment.class),
    /**
     * The constant name is what callers reference in code. The integer is what survives being
     * passed around as a plain number.
     */
    MY_INFORMATION_DETAIL(3, R.string.actionbar_title_my_information,
            MyInformationFragmentDetail.class),
    /**
     * 延保
     */
    EXTENDED_WARRANTY_PAGE(4, R.string.lenovo_extendedwarranty,
            YanBaoViewPagerFragment.class),
    /**
     * SYS_MESSAGE and CLUB_NOTICE (1080) both open MySysMsgFragment and differ only in code and
     * title.
     */
    SYS_MESSAGE(5, R.string.actionbar_title_my_sys_message, MySysMsgFragment.class),
    MY_POST(6, R.string.actionbar_title_my_post, MyPostsFragment.class),
    MY_FAVORITE(7, R.string.actionbar_title_my_favorite, MyFavoritesFragment.class),
    MY_INFORMATION_EDIT(12, R.string.actionbar_title_my_information_edit, EditMyInformationFragment.class),
    /**
     * REPLY_PAGE, REPLY_TO_ME and ARTICLE_DYNAMIC (1079) all map to MyArticleDynamicFragment, so
     * the class alone cannot tell which constant opened the page.
     */
    REPLY_PAGE(13, R.string.lenovo_reply_title, MyArticleDynamicFragment.class),
    REPLY_TO_ME(14, R.string.actionbar_title_reply_to_me, MyArticleDynamicFragment.class),
    MY_SETTINGS(15, R.string.actionbar_title_settings, MySettingsFragment.class),

    /**
     * 查保
     */
    EXTENDED_WARRANTY_RECORDS(18, R.string.lenovo_get_warranty_record, ExtendedWarrantyRecordsFragment.class),
    /**
     * Codes jump from 18 to 22. The codes 16, 17, 19, 20, 21 and 23 resolve to null.
     */
    ABOUT_CLUB(22, R.string.actionbar_title_about, AboutClubFragment.class),
    CONVERSATION_DETAIL(24, R.string.actionbar_title_conversation, ConversationFragment.class),
    /**
     * MY_MESSAGE_LIST and DIRECT_MESSAGE (1078) share MyDirectMessageListFragment but show
     * different title resources.
     */
    MY_MESSAGE_LIST(25, R.string.actionbar_title_my_message, MyDirectMessageListFragment.class),
    LOTTERY(26, R.string.actionbar_title_lottery, MyLotteryFragment.class),
    RULE(27, R.string.actionbar_title_rule, RuleFragment.class),
    REWARD(28, R.string.actionbar_title_reward, MyRewardFragment.class),
    IMALL_ORDER_DETAIL(29, R.string.actionbar_title_mall_order_detail, OrderDetailPage.class),
    /**
     * The title resource here does not follow the constant name the way its neighbours do. The
     * code shows the mapping and nothing else, so keep any rename consistent with the resources
     * file.
     */
    IMALL_ORDER_LIST(30, R.string.actionbar_title_mall_change, UserOrderListPage.class),
    IMALL_USER_MONEY_LIST(31, R.string.actionbar_title_mall_money_list, UserMoneyListPage.class),
    IMALL_ORDER_EDIT(32, R.string.actionbar_title_mall_order_edit, EditOrderInfoPage.class),
    GOLD_MALL(33, R.string.actionbar_title_gold_mall, GoldMallFragment.class),
    SUBMIT_ORDER(34, R.string.actionbar_title_submit_order, SubmitOrderFragment.class),
    /**
     * Codes 101 to 103 form a separate small range between the 30s and the 500s.
     */
    USER_REGISTER(101, R.string.actionbar_title_internal_register, RegisterNormalAccountFragment.class),
    USER_FORGET_PASSWORD_STEP_ONE(102, R.string.actionbar_title_user_find_password, UserFindPasswordStepOneFragment.class),
    USER_FORGET_PASSWORD_STEP_TWO(103, R.string.actionbar_title_user_reset_password, UserFindPasswordStepTwoFragment.class),

    /**
     * 签到
     */
    SIGNIN_CAL_PAGE(500,R.string.actionbar_title_signin_cal,SigninCalFragmentV3.class),

    /**
     * new延保
     */
    NEW_EXTENDED_WARRANTY_PAGE(501,R.string.lenovo_extendedwarranty,YanBaoViewPagerFragment.class),

    /**
     * Codes 502 to 505 and 507 are unused, so lookups with them return null.
     */
    CITY_SELECT(506,R.string.actionbar_title_select_city, CityListFragment.class),

    NERTWORK(508, R.string.actionbar_title_network, NetWorkFragment.class),
    /**
     * 论坛
     */
    FORUM_MENU_PAGE(509, R.string.lenovo_plate_title, ForumFragment.class),
    /**
     * 我的帖子
     */
    MY_ARTICLE(510, R.string.actionbar_title_my_post, MyArticleFragment.class),
    /**
     * MY_MSG reuses the same kind of actionbar title resource pattern but points to MyMsgFragment.
     * It is distinct from MY_MESSAGE_LIST (25), which opens a different class.
     */
    MY_MSG(511, R.string.actionbar_title_club, MyMsgFragment.class),

    /**
     * MY_FOLLOW, HIS_FOLLOW and MY_FOLLOW_FOCUS (1021) all open MyFollowFragment and differ only
     * in code and title resource.
     */
    MY_FOLLOW(512, R.string.actionbar_title_my_friend, MyFollowFragment.class),
    /**
     * Declared out of numeric order, between 512 and 513. Lookup compares values, not positions,
     * so the placement does not change which constant getPageByValue returns.
     */
    HIS_FOLLOW(521, R.string.actionbar_title_his_friend, MyFollowFragment.class),

    MY_DEVICES(513, R.string.actionbar_title_my_device, MyDevicesFragment.class),

    USER_LEVEL(514, R.string.actionbar_title_my_level, UserLevelFragment.class),
    USER_VERIFY_PHONE(515, R.string.actionbar_title_verfy_phone, UserVerifyPhoneFragment.class),

    LOGIN(516, R.string.actionbar_title_internal_login, LoginNormalFragment.class),

    FEEDBACK(517, R.string.actionbar_title_feedback, FeedbackFragment.class),

    REPLY_DETAILED(518, R.string.actionbar_title_reply_detailed, ReplyDetailedFragment.class),
    /**
     * The arguments carry no spaces after the commas, unlike most lines. This is formatting only
     * and has no effect on the constant.
     */
    SIGIN_TOP_LIST(519,R.string.actionbar_title_sigin_top,SiginTopListFragment.class),

    REWARD_CHART(520, R.string.actionbar_title_reward_chart, RewardChartFragment.class),
    USER_GIFT(522, R.string.actionbar_title_my_gift, UserGiftFragment.class),

    /**
     * 相册
     */
    GALLERY_TAG(523,R.string.lenovo_tag_photo,GalleryTagFragment.class),

    /**
     * 我的相册
     */
    MY_GALLERY(524,R.string.lenovo_gallery_mine,MyGalleryFragment.class),

    /**
     * 联想社区首页
     */
    CLUB_HOME_PAGE(525,R.string.actionbar_title_lenovo_club,ClubRecommendFragment.class),


    /**
     * Code 526 is skipped, so getPageByValue(526) returns null.
     */
    MORE_SERVICE(527, R.string.actionbar_title_more_service, MoreServiceFragment.class),

    ASK(528, R.string.actionbar_title_ask, MobileAskFragment.class),

    INFORMATION(529, R.string.actionbar_title_information, InformationFragment.class),

    //企业注册
    APPLY_ENTERPRISE_MEMBER(530, R.string.actionbar_title_apply_enterprise, ApplyEnterpriseMemberFragment.class),
    /**
     * Codes 530 to 533 are the last in the 500 range. The next range starts at 1000.
     */
    REGISTER_ENTERPRISE_ACCOUNT(531, R.string.actionbar_title_register_enterprise, RegisterEnterpriseAccountFragment.class),
    LOGIN_VERCODE(532, R.string.actionbar_title_login_vercode, LoginVerCodeFragment.class),
    ENTERPRISE_EMAIL_SEND(533,R.string.actionbar_title_send_email,EnterpriseEmailSendFragment.class),
    /**
     * 购物车
     */
    SHOPCART(1000,R.string.actionbar_title_shopcart, ShopCartFragmentNew.class),
    /**
     * Codes 1005, 1006 and 1008 to 1010 are unused, and each yields null from lookup.
     */
    C2CHOME(1001,R.string.actionbar_title_c2chome,C2CHomeFragment.class),
    C2CACITIVITIES(1002,R.string.actionbar_title_c2cactivity,C2CActivitiesFragment.class),
    C2CUSERCENTER(1003,R.string.actionbar_title_c2cusercenter,C2CUserFragment.class),
    QRSCANRESULT(1004,R.string.actionbar_title_qrscan,QRScanResultFragment.class),

    /**
     * BIND_ACCOUNT (1007) opens BindThirdAccountFragment. BIND_ACCOUNT_LOGIN (1011) opens
     * BindAccountFragment, so the class named after the constant is not the one used here.
     */
    BIND_ACCOUNT(1007,R.string.actionbar_title_bind_account,BindThirdAccountFragment.class),
    BIND_ACCOUNT_LOGIN(1011,R.string.actionbar_title_bind,BindAccountFragment.class),
    BIND_ACCOUNT_PASSWORD(1012,R.string.actionbar_title_bind_password,BindAccountPasswordFragment.class),
    BIND_REGISTER_ACCOUNT(1013,R.string.actionbar_title_bind_register,BindRegisterAccountFragment.class),

    //IMALL
    MALL_CASHIER(1014, R.string.actionbar_title_mall_cashier, MallCashierFragment.class),
    /**
     * Code 1015 is skipped between MALL_CASHIER (1014) and this constant.
     */
    MALL_SETTLEMENT_ADDRESS_PAGE(1016,R.string.settlement_page_sh_address_title, SettlementAddressFragment.class),
    MALL_SETTLEMENT_ADDRESS_EDIT_PAGE(1017,R.string.settlement_page_address_edit_title, SettlementAddressEditFragment.class),


    /*发布*/
    MULTI_PUBLISH(1018,R.string.actionbar_title_multi_publish, PublishMultiFragment.class),
    /**
     * 乐说
     */
    LENOVOSAY_TIMELINE(1019, R.string.lenovosay_timeline_title, LenovoSayTimeLineFragment.class),
    /**
     * The title resource name differs in wording from the constant name. Only the resource id is
     * stored, so the text shown is whatever that id resolves to.
     */
    LENOVOSAY_HOME(1020, R.string.actionbar_title_wanttosay_home, LenovoSayHomeFragmentV2.class),
    /**
     * Third constant sharing MyFollowFragment. Compare MY_FOLLOW (512) and HIS_FOLLOW (521).
     */
    MY_FOLLOW_FOCUS(1021,R.string.actionbar_title_my_friend_focus,MyFollowFragment.class),

    /**
     * 联想保修
     */
    WARRANTY_CENTER(1022, R.string.actionbar_title_warranty_center, WarrantyCenterFragment.class),
    WARRANTY_RULES(1023, R.string.actionbar_title_warranty_rules, WarrantyRulesFragment.class),
    USER_DEVICE(1024, R.string.actionbar_title_user_device, UserDeviceFragment.class),

    /**想要买*/
    LENOVO_WANTOBUY(1025, R.string.actionbar_title_wantobuy, WantoBuyArticlesListFragment.class),


    RELATE_WANTOSAY(1026, R.string.actionbar_title_relate_wantosay, RelateMallFragment.class),

    // 绑定微信
    BIND_WECHAT(1027,R.string.actionbar_title_bind_wechat,BindWeChatFragment.class),
    /**
     * Uses a settlement_page title resource instead of an actionbar_title one. Both are plain
     * R.string ids to this enum.
     */
    MALL_SETTLEMENT_NEW_PAGE(1028,R.string.settlement_page_title, SettlementNewPageFragment.class),

    /**
     * Title comes from a shopcart string resource, not an actionbar_title one. Any string id is
     * accepted.
     */
    MALL_RECOMM_PAGE(1029, R.string.shopcart_invalid_search_like, ShopRecommListFragment.class),
    MALL_GO_COLLECT_PAGE(1030, R.string.shopcart_go_collect, ShopCollectListFragment.class),

    MALL_SERVICE_DESCRIBE(1031,R.string.actionbar_title_service_describe,ShopCartServiceDescribeFragment.class),

    /**消息中心**/
    MESSAGE_CENTER_FRAGMENT(1032, R.string.actionbar_title_message_center, MessageCenterHomeFragment.class),
    /**
     * The message constants 1032 to 1034 occupy consecutive codes.
     */
    MESSAGE_LOGISTICS_FRAGMENT(1033, R.string.actionbar_title_message_logistics, MessageLogisticsFragment.class),
    MESSAGE_NOTICE_FRAGMENT(1034, R.string.actionbar_title_message_notice, MessageNoticeFragment.class),


    /**用户订单**/
    DELIVER_DESC(1035,R.string.actionbar_title_deliver_desc, DeliverDescFragment.class),
    //我的订单列表
    MY_ORDER(1036,R.string.actionbar_title_my_order, MyOrderFragment.class),
    //订单详情
    ORDER_DETAIL(1037,R.string.actionbar_title_my_order, OrderDetailFragment.class),
    //订单列表
    ORDER_LIST(1038,R.string.actionbar_title_order_list, OrderListFragment.class),
    //订单退单
    MY_ORDER_CHARGE_BACK(1039,R.string.actionbar_title_my_order_chargeback, OrderChargebackFragment.class),
    //订单退单中详情
    MY_ORDER_CHARGE_BACK_STATE(1040,R.string.actionbar_title_my_order_chargeback, OrderChargebackStateFragment.class),
    //订单搜索
    ORDER_SEARCH(1041,R.string.actionbar_title_order_search, OrderSearchFragment.class),

    /**
     * From here through 1089 the codes run consecutively, except for the out-of-order 1086 and
     * 1087 below.
     */
    INVOICE_PREVIEW(1042,R.string.actionbar_title_invoice_preview, InvoicePreviewFragment.class),

    MY_ORDER_LOGISTICS_INFORMATION(1043,R.string.actionbar_title_my_order_logistics,OrderInformationFragment.class),
    MY_ORDER_MORE_LOGISTICS(1044,R.string.actionbar_title_my_more_order_logistics,OrderMorePackageFragment.class),
    ORDER_RECEIPT(1045,R.string.actionbar_title_order_receipt, OrderReceiptFragment.class),
    ORDER_ADDRESS_FRAGMENT(1046,R.string.actionbar_title_order_address_fragment,OrderAddressFragment.class),
    ORDER_ADDRESS_EDIT_FRAGMENT(1047,R.string.actionbar_title_order_address_edit_fragment,OrderAddressEditFragment.class),
    PERMISSION_MANAGER(1048,R.string.actionbar_title_permission_settings,PermissionManagerFragment.class),
    PAYMENT_COMPLETE(1049,R.string.actionbar_title_payment_complete_fragment,PaymentCompleteFragment.class),
    MALL_COMPARE(1050,R.string.actionbar_title_compare_fragment, CompareMallFragment.class),
    NULLIFY_ACCOUNT_REMIND_FRAGMENT(1051,R.string.actionbar_title_nullify_account_remind_fragment, NullifyAccountRemindFragment.class),

    /**
     * NULLIFY_ACCOUNT_RIGHTS_FRAGMENT, LOGOUT_ACCOUNT and LOGOUT_RESULT reuse the title of
     * NULLIFY_ACCOUNT_REMIND_FRAGMENT, so all four pages show the same title.
     */
    NULLIFY_ACCOUNT_RIGHTS_FRAGMENT(1052,R.string.actionbar_title_nullify_account_remind_fragment, NullifyAccountRightsFragment.class),
    LOGOUT_ACCOUNT(1053,R.string.actionbar_title_nullify_account_remind_fragment, CancellationAccountFragment.class),
    /**
     * LOGOUT_REASON is the only constant in 1051 to 1055 with its own title resource.
     */
    LOGOUT_REASON(1054,R.string.actionbar_title_logout_account_reason, CancellationAccountReasonFragment.class),
    LOGOUT_RESULT(1055,R.string.actionbar_title_nullify_account_remind_fragment, CancellationResultFragment.class),

    /**
     * The four SIOT constants (1056 to 1059) share one title resource and differ only in code and
     * class.
     */
    SIOT_SORT(1056,R.string.siot_sort_title,SiotSortFragment.class),
    SIOT_SORT_ITEM_DETAIL(1057,R.string.siot_sort_title,SiotItemDetailFragment.class),
    SIOT_SEARCH(1058,R.string.siot_sort_title,SiotSearchFragment.class),
    SIOT_MY_DEVICES(1059,R.string.siot_sort_title,MyDevicesDetailFragment.class),

    /**
     * SEARCH_MALL shares its title resource with SEARCH (1) but opens a different class.
     */
    SEARCH_MALL(1060,R.string.lenovo_search_str, SearchMallFragmentV4.class),
    /**
     * SHARE_INVITE_HOME and SHARE_INVITE_DETAIL share the share_invite title.
     */
    SHARE_INVITE_HOME(1061,R.string.share_invite, ShareInviteActivityHome.class),
    SHARE_INVITE_DETAIL(1062,R.string.share_invite, ShareInviteActivityDetails.class),
    NEW_SIGN_PAGE(1063,R.string.sign_page, NewSignInCalFragment.class),
    /**
     * PRIVATE_CUSTOM_C and PRIVATE_CUSTOM_PHONE_HINGE (1088) share the prvcustomc title.
     */
    PRIVATE_CUSTOM_C(1064,R.string.prvcustomc, PrivateCustomCFragment.class),
    PRIVATE_A_MODULE(1065,R.string.private_a_moudle_title, PrivateAModuleFragment.class),
    PRIVATE_A_OFFICIAL(1066,R.string.private_custom_a, PrivateAOfficialFragment.class),
    ACCOUNT_AND_SECURITY(1067,R.string.account_and_security,MyAccountAndSecurityFragment.class),
    /**
     * Code 1086 is declared between 1067 and 1068. getPageByValue(1086) walks past
     * ACCOUNT_AND_SECURITY (1067) to reach it, because the scan checks equality and not order.
     */
    USER_NAME_AUTHENTICATION(1086,R.string.real_name_authentication_title,UserNameAuthenticationFragment.class),
    CHANGE_PASSWORD(1068,R.string.change_password,MyChangePasswordFragment.class),
    /**
     * LOGIN_SHANYAN shares LOGIN's title resource (516) but opens LoginShanYanFragment instead of
     * LoginNormalFragment.
     */
    LOGIN_SHANYAN(1069, R.string.actionbar_title_internal_login, LoginShanYanFragment.class),
    SMART_LIFE_HOME(1070,R.string.main_tab_name_smart_life, SmartLifeHomeFragment.class),
    SERVICE_HOME(1071,R.string.main_tab_name_new_service, ServiceFragmentRv.class),


    /**
     * ADDRESS_SETTING_PAGE and ADDRESS_SETTING_EDIT_PAGE share the tv_settings_address title.
     */
    ADDRESS_SETTING_PAGE(1072,R.string.tv_settings_address, AddressSettingFragmentKt.class),
    ADDRESS_SETTING_EDIT_PAGE(1073,R.string.tv_settings_address, AddressSettingEditCustomFragment.class),
    /**
     * A second logistics constant. It shares MY_ORDER_LOGISTICS_INFORMATION's title (1043) but
     * opens OrderInformationNewFragment.
     */
    MY_ORDER_LOGISTICS_NEW_INFORMATION(1074,R.string.actionbar_title_my_order_logistics,OrderInformationNewFragment.class),
    SETTING_MODE_CHANGE_PAGE(1075,R.string.tv_settings_mode, MyModeChangeFragment.class),
    /**
     * Same title and class as MESSAGE_CENTER_FRAGMENT (1032). Only the code differs, so codes 1032
     * and 1076 resolve to different constants that build the same page.
     */
    MESSAGE_CENTER_FRAGMENT_V2(1076, R.string.actionbar_title_message_center, MessageCenterHomeFragment.class),
    MESSAGE_ACTIVITY_FRAGMENT(1077, R.string.actionbar_title_message_activity_notice, MessageActivityNoticeFragment.class),
    /**
     * Second code for MyDirectMessageListFragment. Compare MY_MESSAGE_LIST (25).
     */
    DIRECT_MESSAGE(1078, R.string.actionbar_title_message_direct_msg, MyDirectMessageListFragment.class),
    ARTICLE_DYNAMIC(1079, R.string.actionbar_title_message_article_dynamic, MyArticleDynamicFragment.class),
    /**
     * Second code for MySysMsgFragment. Compare SYS_MESSAGE (5).
     */
    CLUB_NOTICE(1080, R.string.actionbar_title_message_club_notice, MySysMsgFragment.class),
    GOODS_LCODE(1081,R.string.actionbar_title_message_check_lcode,GoodsLCodeFragment.class),
    NATIONAL_CER_LOGIN(1082,R.string.actionbar_title_national_cer_login,LoginNationalCerFragment.class),
    /**
     * Code 1087 is declared between 1082 and 1083. As with 1086, lookup is unaffected by position.
     */
    LOGIN_NORMAL_VER_CODE(1087,R.string.tv_login_password_vercode_title,LoginNormalVerCodeFragment.class),
    NATIONAL_CER_BIND(1083,R.string.actionbar_title_national_cer_bind,BindNationalCerFragment.class),
    DARK_SETTINGS(1084,R.string.actionbar_title_dark_settings,DarkSettingsFragment.class),
    NOTIFICATION_SETTING(1085,R.string.tv_settings_notification_setting_title,MyNotificationSettingFragment.class),
    PRIVATE_CUSTOM_PHONE_HINGE(1088,R.string.prvcustomc, PrivateCustomPhoneHingeFragment.class),
    /**
     * 1089 is the highest code in use. A new constant needs a code no other constant carries,
     * because with a duplicate getPageByValue returns whichever is declared first and the later
     * one can never be found by code.
     */
    UNPAY_ORDER_LIST_FRAGMENT(1089,R.string.actionbar_title_order_list, UnPayOrderListFragment.class),
    /**
     * The semicolon alone ends the constant list. The trailing comma on the last constant is
     * allowed, so a new constant can be added on its own line without editing this one.
     */
    ;

    /**
     * The integer code used as the lookup key. No two constants are declared with the same code,
     * and nothing here stops a setter from making two equal.
     */
    private int value;
    /**
     * Holds an R.string resource id, not text. Turning it into a displayed string needs a Context
     * or Resources to resolve the id.
     */
    private int title;
    /**
     * Unbounded Class, so nothing here checks that it is a page type or can be instantiated. That
     * burden falls on whoever calls getClz.
     */
    private Class<?> clz;

    /**
     * Enum constructors are implicitly private. This one runs once per constant when the enum
     * class is initialised, storing the three arguments unchanged.
     */
    SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }


    /**
     * Returns the resource id, which stays valid only for the resources the app was built with.
     */
    public int getTitle() {
        return title;
    }

    /**
     * Replaces the title on the shared constant. Every later caller in the process sees the new
     * id, and nothing restores the declared one until the process restarts.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Callers create the page from this class, typically by reflection, so the class must be
     * instantiable in whatever way that caller expects.
     */
    public Class<?> getClz() {
        return clz;
    }

    /**
     * Points the constant at another class for the rest of the process. No type check is made, so
     * a class the caller cannot instantiate only fails at use.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    /**
     * Returns the current code. After setValue this may differ from the declared one.
     */
    public int getValue() {
        return value;
    }

    /**
     * Changing the code moves the constant in lookups. The old code then returns null unless
     * another constant has it. If the new code equals one held by an earlier-declared constant,
     * getPageByValue returns that earlier constant and this one becomes unreachable by code.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Resolves a code with a linear scan rather than a map, so each call costs a pass over the
     * constants. Because the scan reads getValue live, any setValue changes are honoured
     * immediately.
     */
    public static SimpleBackPage getPageByValue(int val) {
        // values() returns a fresh copy of the constants array on each call, in declaration order,
        // so the first declared match wins. An array is allocated per lookup.
        for (SimpleBackPage page : values()) {
            // Compares ints with ==. For example, val 1021 skips every constant until
            // MY_FOLLOW_FOCUS and returns it, even though MY_FOLLOW and HIS_FOLLOW open the same
            // class.
            if (page.getValue() == val)
                return page;
        }
        // Reached for any code no constant holds, such as 2, 526 or 1015. Callers must check for
        // null before calling getTitle or getClz, or they get a NullPointerException.
        return null;
    }
}
