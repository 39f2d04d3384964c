/*
 * Holds the app's shared constants: broadcast action names, keys for token and account fields,
 * error code strings, channel names, web addresses, and a few sizes and ids. Nothing here runs.
 * The values matter because a sender and a receiver, or a writer and a reader, must use the same
 * string, so both sides should refer to the field rather than repeat the literal. Each field is a
 * static final String or primitive set from a constant expression, so the compiler copies its
 * value into every class that uses it, and a changed value takes effect only where those classes
 * are rebuilt.
 */
package com.lenovo.club.app.common;

/**
 * Only static constants are declared and there is no instance state, though the implicit public
 * constructor still lets code create empty instances.
 */
public class Constants {
    /**
     * Channel names are compared as exact text, so the three values must stay distinct; the first
     * is a prefix of the second, which matters if any caller matches with startsWith rather than
     * equals.
     */
    public static final String PREINSTALL_CHANNEL_NAME = "preinstall";
    public static final String PREINSTALL_LENOVO_CHANNEL_NAME = "preinstalllenovo";
    public static final String PREINSTALL_LENOVO_PAD_CHANNEL_NAME = "lenovopad";
    /**
     * Held as text rather than as an int, so any comparison with it is string equality, not
     * numeric order.
     */
    public static final String PRIVATE_VERSION_CODE = "20141108";
    /**
     * Starts with a letter, so it cannot be parsed as a number without stripping it first.
     */
    public static final String VERSION_NAME = "V4.3.0";

    /**
     * Scheme plus host with no trailing slash, so any path appended to it must bring its own
     * leading slash.
     */
    public static final String APP_API_HOST = "https://api.club.lenovo.cn";

    /**
     * Written as an Android package name; package names are case-sensitive, so this must match the
     * installed package exactly.
     */
    public static final String LENOVOID_APK_PACKAGE_NAME = "com.lenovo.lsf";


    /**
     * The normal and test addresses differ only in host and share one path, so a change to the
     * page path has to be made in both.
     */
    public static final String PERSONAL_CUSTOM_PRIVACY_AGREEMENT_CONTENT_URL_NORMAL = "https://m1.lefile.cn/lenovo_detail_front/custom_agreement_wap.html";
    public static final String PERSONAL_CUSTOM_PRIVACY_AGREEMENT_CONTENT_URL_TEST = "https://m1.lenovouat.com/lenovo_detail_front/custom_agreement_wap.html";

    public static final String NATIONAL_SDK_ORG_ID = "YOUR_NATIONAL_SDK_ORG_ID";
    public static final String NATIONAL_SDK_APP_ID = "YOUR_NATIONAL_SDK_APP_ID";
    public static final String NATIONAL_SDK_BIZ_SEQ = "YOUR_NATIONAL_SDK_BIZ_SEQ";
    public static final String ISBD = "isbd";
    /**
     * Two distinct int ids, 1 and 3, with no 2 defined here, so code switching on them needs its
     * own default branch for other values.
     */
    public static final int APPID_STAFF = 1;
    public static final int APPID_OFFICAL = 3;
    /**
     * Most keys from here to EMAIL are lowercase, but USERID is capitalised and REVEAL_SCREENNAME
     * is mixed case; string keys are case-sensitive, so readers must use these constants rather
     * than retyped lowercase text.
     */
    public static final String APPKEY = "appkey";
    public static final String ACCESSTOKEN = "accesstoken";
    public static final String REFRESHTOKEN = "refreshtoken";
    public static final String THIRDDESC = "thirddesc";
    public static final String ERRORS = "errors";
    public static final String USERID = "Userid";
    public static final String SCREENNAME = "screenname";
    public static final String REVEAL_SCREENNAME = "reveal_ScreenName";
    public static final String EXISTED = "existed";
    public static final String PROFILEIMAGEURL = "profileimageurl";
    public static final String EMAIL = "email";

    /**
     * OTHERINFO below is camelCase unlike its neighbours, so the same exact-case rule applies to
     * this group.
     */
    public static final String TTL = "ttl";
    public static final String CTX = "ctx";
    public static final String SSO = "sso";
    public static final String OAUTHVERSION = "oauthversion";
    public static final String UN = "un";
    public static final String LPSUTGT = "lpsutgt";
    public static final String NAME = "name";
    public static final String TID = "tid";
    public static final String OTHERINFO = "otherInfo";
    /**
     * Error codes share one form, a prefix then a 0x-style four-digit code; as Strings they must
     * be compared with equals, not ==, whenever the other side is built at runtime from response
     * text.
     */
    public static final String USS_101 = "USS-0x0101";// 扫码得客户端版本号或地址错误
    public static final String USS_103 = "USS-0x0103";// 扫码得客户端参数有误
    public static final String USS_200 = "USS-0x0200";// 数据错误
    public static final String USS_201 = "USS-0x0201";
    public static final String USS_202 = "USS-0x0202";
    /**
     * Continues the sequence after USS_202 with 0x0203, despite its different naming pattern.
     */
    public static final String USS_HTTP_ERROR = "USS-0x0203";// 网络请求失败

    /**
     * An Intent filter matches an action only by exact string equality, so each value must be
     * identical at the sending and receiving ends and must differ from every other action here.
     */
    public static final String INTENT_ACTION_LOGIN = "com.lenovo.club.action.LOGIN";
    public static final String INTENT_ACTION_MOTO_USERCENTER_LOGIN_STATUS = "com.lenovo.lsf.user.LENOVOUSER_STATUS";
    public static final String INTENT_ACTION_LOGIN_STATUS = "com.lenovo.lsf.sdk.LENOVOUSER_STATUS";
    /**
     * Unlike most actions here this one starts with the android.intent.action prefix; to the
     * filter that prefix is still just part of the string being matched.
     */
    public static final String INTENT_ACTION_USERCENTER_LOGIN_STATUS = "android.intent.action.LENOVOUSER_STATUS";
    /**
     * public final static and public static final mean the same in Java; the modifier order
     * changes throughout this class with no effect.
     */
    public final static String INTENT_ACTION_REFRESH_SHOPCART = "com.lenovo.club.action.REFRESH_SHOPCART";
    public final static String INTENT_ACTION_SYNC_SHOPCART_NUM = "com.lenovo.club.action.SYNC_SHOPCART_NUM";
    public final static String INTENT_ACTION_SYNC_SHOPCART = "com.lenovo.club.action.SYNC_SHOPCART";
    public final static String INTENT_ACTION_SHOP_CART_HIDE_LOADING = "com.lenovo.club.action.SHOP_CART_HIDE_LOADING";
    public final static String INTENT_ACTION_SHOP_CART_SHOW_LOADING = "com.lenovo.club.action.SHOP_CART_SHOW_LOADING";
    public static final String INTENT_ACTION_LOGOUT = "com.lenovo.club.action.LOGOUT";
    public static final String INTENT_ACTION_CANCELLATION = "com.lenovo.club.action.CANCELLATION";/*账号注销*/
    /**
     * The three REFRESH_TRACKING actions and REFRESH_SECRET differ only in their final words, so
     * each must keep its exact suffix or it will reach another receiver's filter.
     */
    public final static String INTENT_ACTION_REFRESH_TRACKING_FINGER = "com.lenovo.club.action.REFRESH_TRACKING_FINGER";
    public final static String INTENT_ACTION_REFRESH_TRACKING_PRIVATE_KEY = "com.lenovo.club.action.REFRESH_TRACKING_PRIVATE_KEY";
    public final static String INTENT_ACTION_REFRESH_TRACKING_SECRET = "com.lenovo.club.action.REFRESH_TRACKING_SECRET";
    public final static String INTENT_ACTION_REFRESH_SECRET = "com.lenovo.club.action.REFRESH_SECRET";
    public final static String INTENT_ACTION_REFRESH_NATIONAL_CER = "com.lenovo.club.action.REFRESH_NATIONAL_CER";
    public final static String INTENT_ACTION_STUDENT_AUTHENTICATION = "com.lenovo.club.action.STUDENT_AUTHENTICATION";

    public static final String INTENT_ACTION_SEND_MESSAGE = "com.lenovo.club.action.SEND_MESSAGE";

    public static final String INTENT_ACTION_SHARE_SEND_MULTIPLE = "com.lenovo.club.action.SHARE_SEND_MULTIPLE";
    public static final String INTENT_ACTION_SHARE_SEND = "com.lenovo.club.action.SHARE_SEND";

    public static final String INTENT_ACTION_DOWNLOAD = "com.lenovo.club.action.APP_DOWNLOAD";
    public static final String INTENT_ACTION_UPDATE = "com.lenovo.club.action.APP_UPDATE";
    public static final String INTENT_ACTION_NOTICE = "com.lenovo.club.action.APPWIDGET_UPDATE";
    public static final String INTENT_ACTION_USER_CHANGE = "com.lenovo.club.action.USER_CHANGE";
    public static final String INTENT_ACTION_USER_FOLLOW_FORUM_CHANGE = "com.lenovo.club.action.USER_FOLLOW_FORUM_CHANGE";
    public static final String INTENT_ACTION_CITY_CHANGE = "com.lenovo.club.action.CITY_CHANGE";
    public static final String INTENT_ACTION_SCHEME_LCLUBAPP = "com.lenovo.club.action.INTENT_ACTION_SCHEME_LCLUBAPP";

    /**
     * These values extend INTENT_ACTION_USER_CHANGE's string with a suffix; matching is exact, so
     * a filter for the plain user-change action does not receive them, and the reverse holds too.
     */
    public static final String INTENT_ACTION_USER_CHANGE_AVATAR = "com.lenovo.club.action.USER_CHANGE_AVATAR";
    public static final String INTENT_ACTION_USER_CHANGE_BIRTHDAY = "com.lenovo.club.action.USER_CHANGE_BIRTHDAY";
    public static final String INTENT_ACTION_USER_CHANGE_NICKNAME = "com.lenovo.club.action.USER_CHANGE_NICKNAME";
    public static final String INTENT_ACTION_USER_CHANGE_RESIDENCE = "com.lenovo.club.action.USER_CHANGE_RESIDENCE";
    public static final String INTENT_ACTION_USER_CHANGE_VERIFY = "com.lenovo.club.action.USER_CHANGE_VERIFY";


    /**
     * Receivers match on the string value, not on the constant name, so any spelling inside a
     * value must be reused exactly as written.
     */
    public static final String INTENT_ACTION_ARTICLE_FRESH = "com.lenovo.club.action.ARTICLE_FRESH";
    public static final String INTENT_ACTION_REPLTY_FRESH = "com.lenovo.club.action.REPLTY_FRESH";
    public static final String INTENT_ACTION_RECOMMEND_TASK = "com.lenovo.club.action.RECOMMEND_TASK";
    public static final String INTENT_ACTION_REGISTER_GIFTS = "com.lenovo.club.action.REGISTER_GIFTS";

    public static final String INTENT_ACTION_ARTICLE_DETETE = "com.lenovo.club.action.ARTICLE_DETETE";
    public static final String INTENT_ACTION_REPLY_DELETE = "com.lenovo.club.action.REPLY_DELETE";
    public static final String INTENT_ACTION_NOTIF_SHOPCART_SELECT = "com.lenovo.club.action.NOTIF_SHOPCART_SELECT";

    public static final String TOKEN_VALUE_VALIDATE_KEY = "com.lenovo.club.Token_Validate_Key";
    /**
     * Computed as 120 minutes × 60 seconds × 1000 ms = 7,200,000 ms. The product is evaluated in
     * int and then widened to long, which is fine because 7,200,000 is far below the int limit of
     * about 2.1 billion. An interval above about 596 hours would overflow before widening unless
     * one factor were written as a long literal such as 120L.
     */
    public static final long TOKEN_VALIDATE_TIEM = 120 * 60 * 1000;// 2小时

    /**
     * The value equals the name, as with the two that follow; only the string content matters to
     * the code that reads it.
     */
    public static final String DO_LOGIN_WITH_URL = "DO_LOGIN_WITH_URL";
    public static final String DO_SIGNIN_FOR_REFRESH = "DO_SIGNIN_FOR_REFRESH";
    public static final String DO_SIGN_REFRESH_STATUS = "DO_SIGN_REFRESH_STATUS";

    public static final String INTENT_ACTION_LE_AI_INPUT_TOOL = "com.lenovo.club.action.LE_AI_INPUT_TOOL";
    public static final String INTENT_ACTION_LE_AI_DIALOG = "com.lenovo.club.action.LE_AI_DIALOG";
    public static final String INTENT_ACTION_SPEECH_RECOGNITION = "com.lenovo.club.action.INTENT_ACTION_SPEECH_RECOGNITION";
    /**
     * Lowercase, unprefixed values such as this one follow the same exact-match rule; the naming
     * style has no effect on matching.
     */
    public static final String INTENT_ACTION_BUTTON_CLICKED_RESULT = "intent_action_button_clicked_result";
    public static final String INTENT_ACTION_CANCEL_LOGIN = "intent_action_cancel_login";
    /**
     * These three NOTICE values are identical to their names, so the name and the value can be
     * found by the same text search.
     */
    public static final String NOTICE_ACTION_DIALOG = "NOTICE_ACTION_DIALOG";
    public static final String NOTICE_ACTION_DIALOG_SIMPLE = "NOTICE_ACTION_DIALOG_SIMPLE";
    public static final String NOTICE_ACTION_DIALOG_NEED_DISMISS = "NOTICE_ACTION_DIALOG_NEED_DISMISS";

    public final static String INTENT_ACTION_LENOVO_EMOJI = "com.lenovo.club.action.LENOVO_EMOJI";
    public final static String INTENT_ACTION_LENOVO_FONT = "com.lenovo.club.action.LENOVO_FONT";
    public final static String INTENT_ACTION_CHANGE_SIXIN_MSG = "INTENT_ACTION_CHANGE_SIXIN_MSG";

    public static final String INTENT_TAG_PICTRUE_STATE = "INTENT_TAG_PICTRUE_STATE";
    public static final String KEY_PHONE_SCREEN_STATUS = "com.lenovo.club.PHONE_SCREEN_STATUS";
    public static final String INTENT_ACTION_AI_CALL_FINISH = "com.lenovo.club.action.AI_CALL_FINISH";
    public static final String INTENT_ACTION_AI_CALL_INSTANCE_CHANGE = "com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE";
    public static final String INTENT_ACTION_NATIONAL_AUTH_SUCCESS = "com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS";
    public static final String GUIDE_SHOW_TAG = "GUIDE_SHOW_TAG";

    /**
     * 打赏文章获得抽奖机会埋点
     */
    public static final String REPLY_LOTTERY_SHOW = "REPLY_LOTTERY_SHOW";
    public static final String ARTICLE_LOTTERY_SHOW = "ARTICLE_LOTTERY_SHOW";


    /**
     * From here on, existing comments give each action's purpose; the values mix prefixed and bare
     * forms, and a new action needs only a unique value, not a particular style.
     */
    public static final String INTENT_ACTION_WX_MINIPROGRAM="com.lenovo.club.action.INTENT_ACTION_WX_MINIPROGRAM"; /*唤起微信小程序*/
    public static final String INTENT_ACTION_CONTRAST_GOODS_CODE="com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE"; /*对比唯一标示*/
    public static final String INTENT_ACTION_CONTRAST_REMOVE_GOODS_CODE="com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE"; /*对比删除唯一标示*/
    public static final String INTENT_ACTION_CONTRAST_REFRESH_GOODS_CODE="com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE"; /*对比产品刷新*/
    public static final String INTENT_ACTION_SERVICE_REFRESH="intent_action_service_refresh"; /*客服状态通知*/
    public static final String INTENT_ACTION_SEARCH_MALL_HOTKEY="com.lenovo.club.action.INTENT_ACTION_SEARCH_MALL_HOTKEY"; /*商城搜索热词*/
    public static final String INTENT_ACTION_SEARCH_ORDER_HOTKEY="com.lenovo.club.action.INTENT_ACTION_SEARCH_ORDER_HOTKEY"; /*商城订单搜索热词*/
    public static final String INTENT_ACTION_WARRANTY_REFRESH_LIST="intent_action_warranty_refresh_list"; /*我的保修数据刷新*/
    public static final String INTENT_ACTION_FORWARD_PAGE_REFRESH="com.lenovo.club.action.FORWARD_PAGE_REFRESH"; /*访问页通知*/
    public static final String INTENT_ACTION_PAY_CANCEL="INTENT_ACTION_PAY_CANCEL";/*支付取消*/
    public static final String INTENT_ACTION_PAY_SUCCESS="INTENT_ACTION_PAY_SUCCESS";/*支付成功*/
    /**
     * This single action covers every payment outcome, while the separate cancel, success and
     * failure actions around it carry one outcome each, so a receiver that needs all outcomes can
     * register for just this one.
     */
    public static final String INTENT_ACTION_ALL_PAY_COMPLETE="com.lenovo.club.action.INTENT_ACTION_ALL_PAY_COMPLETE";/*APP支付完成 成功、失败、取消*/

    public static final String INTENT_ACTION_PAY_FAILURE="INTENT_ACTION_PAY_FAILURE";/*支付失败*/
    public static final String INTENT_ACTION_REFRESH_ORDER_DETAIL="intent_action_refresh_order_detail";/*订单详情状态更新*/
    public static final String INTENT_ACTION_REFRESH_ORDER="intent_action_refresh_order";/*订单列表状态更新*/
    public static final String INTENT_ACTION_ORDER_LIST_REFRESH_ITEM="INTENT_ACTION_ORDER_LIST_REFRESH_ITEM";/*更新订单某个item*/

    public static final String INTENT_ACTION_SETTLEMENT_GO_AUTH="INTENT_ACTION_SETTLEMENT_GI_AUTH";/*订单是否跳转认证*/
    public static final String INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED="INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED";/*结算选择地址*/
    public static final String INTENT_ACTION_SETTLEMENT_SELECT_SHIPPING_CHANGED="INTENT_ACTION_SETTLEMENT_SELECT_SHIPPING_CHANGED";/*结算选择配送方式*/
    public static final String INTENT_ACTION_BIND_ACCOUNT_CHANGE = "com.lenovo.club.action.BIND_ACCOUNT_CHANGE";/*联想账号*/
    public static final String INTENT_ACTION_BIND_WECHAT = "com.lenovo.club.action.INTENT_ACTION_BIND_WECHAT";/*绑定微信*/
    public static final String INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED="INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED";/*地址修改*/
    public static final String INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE="INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE";/*地址删除*/
    public static final String INTENT_ACTION_SETTLEMENT_ADDRESS_ADD="INTENT_ACTION_SETTLEMENT_ADDRESS_ADD";/*地址添加*/

    /**
     * These lowercase order-address actions are separate strings from the settlement address
     * actions above; a receiver registered for one set does not see broadcasts sent on the other.
     */
    public static final String INTENT_ACTION_ORDER_ADDRESS_CHANGED="intent_action_order_address_changed";/*订单页地址修改*/
    public static final String INTENT_ACTION_ORDER_ADDRESS_NEW="intent_action_order_address_new";/*订单页地址新增*/
    public static final String INTENT_ACTION_PAY_CHANNEL_CHANGE="INTENT_ACTION_PAY_CHANNEL_CHANGE";/*支付方式修改*/

    public static final String INTENT_ACTION_SAY_COMMENT_REFRESH="INTENT_ACTION_SAY_COMMENT_REFRESH";/*评论列表刷新*/
    public static final String INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH="INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH";/*评论详情数量刷新*/
    public static final String INTENT_ACTION_SAY_DETAIL_ALLREFRESH="INTENT_ACTION_SAY_DETAIL_ALLREFRESH";/*详情数据刷新*/
    public static final String INTENT_ACTION_SAY_PRAISE_REFRESH="INTENT_ACTION_SAY_PRAISE_REFRESH";/*点赞刷新*/
    public static final String INTENT_ACTION_SAY_TIMELINE_REFRESH="INTENT_ACTION_SAY_TIMELINE_REFRESH";/*时间线刷新*/

    public static final String INTENT_ACTION_SAY_HOME_ITEM_COMMENT_REFRESH="INTENT_ACTION_SAY_HOME_ITEM_COMMENT_REFRESH";/*首页item评论刷新*/
    public static final String INTENT_ACTION_REFRESH_BANNWE="INTENT_ACTION_REFRESH_BANNER";/*首页banner*/
    public static final String INTENT_ACTION_REFRESH_FACORITE="INTENT_ACTION_REFRESH_FACORITE";/*收藏刷新*/
    public static final String INTENT_ACTION_LIKE_ARTICLE = "INTENT_ACTION_LIKE_ARTICLE";/*点赞状态刷新*/
    public static final String INTENT_ACTION__SAY_ADD_SCUCCESS="INTENT_ACTION__SAY_ADD_SCUCCESS";/*发言成功*/
    public static final String INTENT_ACTION_REFRESH_MINE_LOGISTICS_ORDER="INTENT_ACTION_REFRESH_MINE_LOGISTICS_ORDER";/*个人中心物流单号刷新*/
    public static final String INTENT_ACTION_UPDATE_SHOPCART="INTENT_ACTION_UPDATE_SHOPCART";/*购物车刷新*/
    public static final String INTENT_ACTION_HOMEPAGE_REFRESH="intent_action_homepage_refresh";/*首页刷新*/
    public static final String INTENT_ACTION_JSON_BUTTON_REFRESH="com.lenovo.club.action.INTENT_ACTION_JSON_BUTTON_REFRESH";/*View中的Button类型为json时，刷新Button点亮灭*/
    public static final String INTENT_ACTION_REFRESH_FOLLOW_STATE="INTENT_ACTION_REFRESH_FOLLOW_STATE";/*关注状态刷新*/

    public static final String INTENT_ACTION_UPDATE_USERINFO="INTENT_ACTION_UPDATE_USERINFO";/*用户信息*/

    public static final String INTENT_ACTION_REFRESH_FORUM="INTENT_ACTION_REFRESH_FORUM";/*论坛数据更新*/
    public static final String INTENT_ACTION_REGISTER_SUCCESS="INTENT_ACTION_REGISTER_SUCCESS";/*新用户注册成功*/
    public static final String INTENT_ACTION_WEB_PAY_SUCCESS="INTENT_ACTION_WEB_PAY_SUCCESS";/*H5支付成功*/
    public static final String INTENT_ACTION_WEB_PAY_UNKNOWN="INTENT_ACTION_WEB_PAY_UNKNOWN";/*H5支付UNKONW状态*/
    public static final String INTENT_ACTION_DISMISS_ITEM_ACTION_MASK="intent_action_dismiss_item_action_mask";
    /**
     * The three couponid actions share one lowercase prefix and differ only in the last word, so a
     * typo in that word sends the broadcast to a different action instead of causing an error.
     */
    public static final String INTENT_ACTION_SETTLEMENT_COUPONID_REQUEST="intent_action_settlement_couponid_request";//使用最优回调设置请求
    public static final String INTENT_ACTION_SETTLEMENT_COUPONID_COMPLETE="intent_action_settlement_couponid_complete";//使用最优回调
    public static final String INTENT_ACTION_SETTLEMENT_COUPONID_RESULT="intent_action_settlement_couponid_result";//使用最优结算数据
    /**
     * The two keys are distinct strings, so both values can sit in the same map or Intent extras
     * without one overwriting the other.
     */
    public static final String KEY_BEST_COUPON="KEY_BEST_COUPON";//最优优惠券
    public static final String KEY_BEST_RED_PACKET="KEY_BEST_RED_PACKET";//最优红包
    public static final String MALL_EXGOODS="MALL_EXGOODS";
    public static final String INTENT_ACTION_HOME_CHECK_GREY_STATUS="INTENT_ACTION_HOME_CHECK_GREY_STATUS";/*首页urlRec是否为空*/
    public static final String INTENT_ACTION_HOME_GREY_DATA="INTENT_ACTION_HOME_GREY_DATA";/*灰度首页返回数据*/
    public static final String INTENT_ACTION_MAIN_TAB_UPDATE="intent_action_main_tab_update";/*底栏数据更新*/
    /**
     * The value is 0 although the name ends in 1, so callers should pass the constant and not the
     * digit in its name.
     */
    public static final int GEMINI_SIM_1 = 0;/*手机sim卡*/
    /**
     * Width and height are both 200, a square bound; changing only one of them alters the aspect
     * ratio of every thumbnail sized from them.
     */
    public static final int WECHAT_IMAGE_THUMB_W=200;
    public static final int WECHAT_IMAGE_THUMB_H=200;
}
