/*
 * Keeps the app's web addresses as static strings and picks the right one for the current
 * environment. Most addresses are built once, at class load, by generateUrl from a scheme
 * constant, a host and a path, and many come in release/UAT pairs. The getters choose from each
 * pair through isDebugMode. That method compares the HTTP client SDK's host system property with
 * the two production API hosts, so the choice follows that property at call time rather than a
 * build flag. Two matchers, isKeFuHost and checkUrlLeXiang, test any URL by substring against
 * known hosts.
 */
package com.lenovo.club.app;

import android.text.TextUtils;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;

import java.util.ArrayList;

/***********************************************************
 ***********************************************************
 *
 *        所有功能的url地址统一在该类中维护
 *
 ***********************************************************
 **********************************************************/

public class UrlPath {

    /**
     * Log tag, used here only by checkUrlLeXiang.
     */
    private static final String TAG = "UrlPath";

    private static final String URL_SEPARATOR = "/";

    private static final String HTTPS_SCHEMA = "https:/";

    private static final String HTTP_SCHEMA = "http:/";


    //-----------内部公用uat和正式环境分离使用接口---------------
    public static boolean isDebugMode() {
        // The host is read from a JVM system property on every call and nothing is cached, so
        // changing that property switches all environment getters at once.
        String hostnameProperty = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key());
        // True whenever the property matches neither production host, including when it is unset,
        // since TextUtils.equals of a non-null constant and null is false. APP_HOST_NAME and
        // APP_PRE_HOST_NAME are declared further down, so a call from a static initializer above
        // them would compare against null.
        return !TextUtils.equals(APP_HOST_NAME, hostnameProperty)
                && !TextUtils.equals(APP_PRE_HOST_NAME, hostnameProperty);
    }

    /**
     * 用 "/" 拼接协议、域名和路径，空的部分跳过
     */
    public static String generateUrl(String schema, String host, String path) {
        // Collecting only non-empty parts first means a skipped piece never leaves an empty
        // segment or a doubled separator.
        ArrayList<String> parts = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so an empty path is skipped, as in the many
        // host-only constants below.
        if (!TextUtils.isEmpty(schema)) {
            parts.add(schema);
        }
        if (!TextUtils.isEmpty(host)) {
            parts.add(host);
        }
        if (!TextUtils.isEmpty(path)) {
            parts.add(path);
        }
        return TextUtils.join(URL_SEPARATOR, parts);
    }

    //new mall index uat env.
    public static final String MALL_HOME_URL_UAT = generateUrl(HTTPS_SCHEMA, "m.brand-uat.example", "");

    /**
     * Bare host with no scheme. It builds MALL_KEFU_UAT and is also one of the two hosts
     * isKeFuHost looks for, so changing it affects both.
     */
    public static final String HOST_KEFU_UAT = "lecs.brand-uat.example";

    /**
     * Bare hosts, not passed through generateUrl, so they carry no scheme or path.
     */
    public static final String MALL_PRODUCT_DETAIL_UAT = "mitem.brand-uat.example";
    public static final String MALL_PRODUCT_DETAIL_BM_UAT = "bm.brand-uat.example";

    public static final String MALL_PRODUCT_DETAIL_RELEASE = "mitem.brand.example";
    public static final String MALL_PRODUCT_DETAIL_BM_RELEASE = "bm.brand.example";

    /**
     * Scheme-relative addresses starting with "//" take the scheme of whatever they are resolved
     * against. No getter in this class chooses between these release and UAT pairs.
     */
    public static final String MALL_ADDTOCART_RELEASE = "//mbuy.brand.example/additemtocart.jhtml";
    public static final String MALL_ADDTOCART_UAT = "//mbuy1.brand-uat.example/additemtocart.jhtml";
    public static final String MALL_GOTOCART_RELEASE = "//mbuy.brand.example/getcart.jhtml";
    public static final String MALL_GOTOCART_UAT = "//mbuy1.brand-uat.example/getcart.jhtml";
    public static final String MALL_LOGIN_RELEASE = "//reg.brand.example/auth/v1/login";
    public static final String MALL_LOGIN_UAT = "//reg.brand-uat.example/auth/v1/login";

    //客服
    public static final String MALL_KEFU_UAT = generateUrl(HTTPS_SCHEMA, HOST_KEFU_UAT, "chatRecords.html");

    public static String getMallHomeUrl() {
        if (isDebugMode()) return MALL_HOME_URL_UAT;
        return MALL_HOME_URL;
    }

    private static final String MALL_HOME_SLASH_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example/", "");

    //uat environment.
    private static final String MALL_HOME_SLASH_URL_UAT = generateUrl(HTTPS_SCHEMA, "m.brand-uat.example/", "");


    /**
     * Differs from getMallHomeUrl only by the trailing slash, so a literal string comparison
     * against one will not match the other.
     */
    public static String getMallHomeSlashUrl() {
        if (isDebugMode()) return MALL_HOME_SLASH_URL_UAT;
        return MALL_HOME_SLASH_URL;
    }

    //uat environment.
    private  static final String MALL_HOME_INDEX_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example", "index.html");
    private static final String MALL_HOME_INDEX_URL_UAT = generateUrl(HTTPS_SCHEMA, "m.brand-uat.example", "index.html");


    public static String getMallHomeIndexUrl() {
        if (isDebugMode()) return MALL_HOME_INDEX_URL_UAT;
        return MALL_HOME_INDEX_URL;
    }

    /**
     * The query string travels inside the path argument, and generateUrl does no encoding, so
     * "?buytype=0&nc=1" appears verbatim after "checkout/brand.html".
     */
    private static final String MALL_BALANCE_URL = generateUrl(HTTPS_SCHEMA, "mbuy.brand.example", "checkout/brand.html?buytype=0&nc=1");

    //uat环境
    private static final String MALL_BALANCE_URL_UAT = generateUrl(HTTPS_SCHEMA, "mbuy.brand-uat.example", "checkout/brand.html?buytype=0&nc=1");


    /**
     * Follows the pattern of every environment getter here: the UAT constant when isDebugMode is
     * true, otherwise the release one.
     */
    public static String getMallCheckoutUrl() {
        if (isDebugMode()) return MALL_BALANCE_URL_UAT;
        return MALL_BALANCE_URL;
    }

    private static final String PERSONAL_COUPON_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example", "mycenter/mycoupon.html");

    //uat环境
    private static final String PERSONAL_COUPON_URL_UAT = generateUrl(HTTPS_SCHEMA, "m.brand-uat.example", "mycenter/mycoupon.html");



    public static String getPersonalCouponUrl() {
        if (isDebugMode()) return PERSONAL_COUPON_URL_UAT;
        return PERSONAL_COUPON_URL;
    }

    private static final String PERSONAL_VOUCHER_BALANCE_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example", "h5-order/html/virtualcoin.html");

    //uat环境
    private static final String PERSONAL_VOUCHER_BALANCE_URL_UAT = generateUrl(HTTPS_SCHEMA, "m.brand-uat.example", "h5-order/html/virtualcoin.html");



    public static String getPersonalVoucherBalanceUrl() {
        if (isDebugMode()) return PERSONAL_VOUCHER_BALANCE_URL_UAT;
        return PERSONAL_VOUCHER_BALANCE_URL;
    }

    //new mall classify
    private static final String MALL_CLASSIFY_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example", "brand_wap_platform/html/category.html");
    //new mall classify uat environment.
    private static final String MALL_CLASSIFY_URL_UAT = generateUrl(HTTPS_SCHEMA, "m.brand-uat.example", "brand_wap_platform/html/category.html");

    /**
     * The UAT and release category pages differ only in host; the path is the same.
     */
    public static String getMallClassifyUrl() {
        if (isDebugMode()) return MALL_CLASSIFY_URL_UAT;
        return MALL_CLASSIFY_URL;
    }


    //umars uat环境
    public static String getKefuUrl() {
        // MALL_KEFU_UAT is built from HOST_KEFU_UAT, but MALL_KEFU_RELEASE spells its host out
        // literally, so it must be kept in step with HOST_KEFU_RELEASE by hand.
        if (isDebugMode()) return MALL_KEFU_UAT;
        return MALL_KEFU_RELEASE;
    }

    //神策UAT环境
    public static final String SHEN_CE_SERVER_UAT = generateUrl(HTTPS_SCHEMA, "eccollect-test.brand-global.example", "sa?project=default");

    //神策生产环境
    public static final String SHEN_CE_SERVER_RELEASE = generateUrl(HTTPS_SCHEMA, "eccollect.brand-global.example", "sa?project=production");

    //new mall invoice setting uat env.
    public static final String SETTING_INVOICE_UAT = generateUrl(HTTPS_SCHEMA, "buy.brand-uat.example", "invoice/brand.html");

    //mall invoice setting release env.
    public static final String SETTING_INVOICE_RELEASE = generateUrl(HTTPS_SCHEMA, "mbuy.brand.example", "invoice/brand.html");


    /**
     * Analytics collection endpoint. The two servers also differ in their project query value, so
     * switching environment changes both the host and the project.
     */
    public static String getShenCeServerUrl() {
        if (isDebugMode()) return SHEN_CE_SERVER_UAT;
        return SHEN_CE_SERVER_RELEASE;
    }


    /**
     * The UAT invoice page is on a "buy." host while the release one is on "mbuy.", so the two do
     * not differ by the UAT suffix alone.
     */
    public static String getSettingInvoiceUrl() {
        if (isDebugMode()) return SETTING_INVOICE_UAT;
        return SETTING_INVOICE_RELEASE;
    }


    /**
     * Literal strings not built by generateUrl, and the release address is on a different domain
     * from the UAT one.
     */
    public static String getPrivacyAgreementUrl(){
        if (isDebugMode()) return "https://m1.brand-uat.example/brand_detail_front/custom_agreement_wap.html";
        return "https://m1.brand-file.example/brand_detail_front/custom_agreement_wap.html";
    }


    /**
     * Has no UAT counterpart, so it is the same in every environment, as are LOTTERY_URL and
     * USER_MANUAL_URL.
     */
    public static final String RULE = generateUrl(HTTPS_SCHEMA, "mclub.brand.example", "shake/rulesgame");

    //直播间的列表页
    public static final String LIVE_LIST_URL = generateUrl(HTTPS_SCHEMA, "shop.brand.example", "page/live/list.html");
    //直播间的列表页-uat环境
    public static final String LIVE_LIST_URL_UAT = generateUrl(HTTPS_SCHEMA, "activity.brand-uat.example", "dev/live.html");


    /**
     * Returns the live-stream list page. The UAT list lives on a different host and path, not just
     * a suffixed host.
     */
    public static String getLiveCheckoutUrl(){
        if (isDebugMode()) return LIVE_LIST_URL_UAT;
        return LIVE_LIST_URL;
    }


    //抽奖url
    public static final String LOTTERY_URL = generateUrl(HTTPS_SCHEMA, "mclub.brand.example", "activity/shake/home");

    public static final String USER_MANUAL_URL = generateUrl(HTTPS_SCHEMA, "mclub.brand.example", "shake/zt_rulesgame");


    /**
     * 协议合规相关
     * */
    //关于应用证照信息
    public static final String ABOUT_APP_ID_PHOTO = generateUrl(HTTPS_SCHEMA, "m.brand.example/statement/certificate.html", "");

    //关于电子商务规则
    public static final String ABOUT_APP_E_COMMERCE_RULE = generateUrl(HTTPS_SCHEMA, "m.brand.example/statement/rule.html", "");

    //关于应用隐私政策
    public static final String ABOUT_APP_PRIVACY = generateUrl(HTTPS_SCHEMA, "m.brand.example/page/yszc.html", "");

    //关于应用服务条款
    public static final String ABOUT_APP_TERMS = generateUrl(HTTPS_SCHEMA, "reg.brand.example/auth/legal", "");

    //关于应用软件-允许使用和商标声明
    public static final String ABOUT_APP_SOFTWARE = generateUrl(HTTPS_SCHEMA, "m.brand.example/android/my/licensetouse.html", "");
    //关于应用软件-软件许可协议
    public static final String ABOUT_APP_SOFTWARE_LICENSE = generateUrl(HTTPS_SCHEMA, "m.brand.example/android/my/licensetouse.html", "");

    //关于应用第三方信息共享清单
    public static final String ABOUT_APP_THIRD_INFO_SHARE_LIST = generateUrl(HTTPS_SCHEMA, "m.brand.example/statement/qingdan.html", "");
    //关于应用儿童政策
    public static final String ABOUT_APP_CHILDSAFE = generateUrl(HTTPS_SCHEMA, "m.brand.example/statement/privacy_child.html", "");

    /**
     * This getter and the two below ignore isDebugMode and always return the production compliance
     * pages.
     */
    public static String getAboutAppPrivacy() {
        return ABOUT_APP_PRIVACY;
    }

    public static String getAboutAppIdPhoto() {
        return ABOUT_APP_ID_PHOTO;
    }

    public static String getAboutAppECommerceRule() {
        return ABOUT_APP_E_COMMERCE_RULE;
    }


    //tab首页
    public static final String MALL_HOME_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example", "");

    /***
     * 注册协议
     *
     */
    //用户使用协议--new
    public static final String REGISTER_USE_LEGAL_URL = generateUrl(HTTPS_SCHEMA, "reg.brand.example", "auth/legal");

    //用户注册协议
    public static final String USE_REGISTER_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example", "statement/register_protocol.html");

    //注册销售协议 --对应周边的 用户注册协议
    public static final String REGISTER_SALE_PROTOCOL_URL = generateUrl(HTTPS_SCHEMA, "m.brand.example", "statement/salesagreement.html");

    public static final String APP_HOST_NAME = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "");

    public static final String APP_PRE_HOST_NAME = generateUrl(HTTPS_SCHEMA, "appconsole.brand.example", "preEnv");

    //保修查询
    public static final String GUARANTEE_URL = generateUrl(HTTPS_SCHEMA, "newsupport.brand.example", "guardeploySearch.html?from=guarteen");

    //帖子图片传输接口
    public static final String IMG_DISPLAY_API = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "data/get_img");

    // 用户相关接口
    public static final String REG_HOST_NAME = generateUrl(HTTPS_SCHEMA, "reg.brand.example", "");

    public static final String REG_HOST_NAME_UAT = generateUrl(HTTPS_SCHEMA, "reg.brand-uat.example", "");


//  图片加载使用的域名
    public static final String IMAGE_PCS1_HTTP = generateUrl(HTTP_SCHEMA, "pcs1.clubstatic.brand.example/", "");
    public static final String IMAGE_PCS1_HTTPS = generateUrl(HTTPS_SCHEMA, "pcs1.clubstatic.brand.example/", "");

    public static final String IMAGE_PCS2_HTTP = generateUrl(HTTP_SCHEMA, "pcs2.clubstatic.brand.example/", "");
    public static final String IMAGE_PCS2_HTTPS = generateUrl(HTTPS_SCHEMA, "pcs2.clubstatic.brand.example/", "");

    public static final String IMAGE_PCS3_HTTP = generateUrl(HTTP_SCHEMA, "pcs3.clubstatic.brand.example/", "");
    public static final String IMAGE_PCS3_HTTPS = generateUrl(HTTPS_SCHEMA, "pcs3.clubstatic.brand.example/", "");

    public static final String IMAGE_PCS4_HTTP = generateUrl(HTTP_SCHEMA, "pcs4.clubstatic.brand.example/", "");
    public static final String IMAGE_PCS4_HTTPS = generateUrl(HTTPS_SCHEMA, "pcs4.clubstatic.brand.example/", "");


    /**
     * No trailing slash here, unlike the pcs bases above. IMAGE_PATH_HOST is this same string.
     */
    public static final String IMAGE_TO_CDN = generateUrl(HTTPS_SCHEMA, "img2cdn.clubstatic.brand.example", "");
    /**
     * The path keeps its trailing slash, so an avatar file name can be appended directly.
     */
    public static final String DEFAULT_AVATAR_PATH = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/avatar/");
    public static final String IMAGE_PATH_HOST = IMAGE_TO_CDN;

    /***
     * 更新应用相关
     */
    public static final String APPUPDATE = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/AppVersion.xml");

    /**
     * Each install channel (standard, preinstall and two preinstall variants) has its own version
     * descriptor under static/.
     */
    public static final String PREINSTALL_APP_UPDATE = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/preinstall/AppVersion.xml");

    public static final String PREINSTALL_LENOVO_APP_UPDATE = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/preinstallbrand/AppVersion.xml");
    public static final String PREINSTALL_LENOVO_PAD_APP_UPDATE = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/preinstallbrandpad/AppVersion.xml");


    /**
     * Patch prefixes end in "/" so a patch file name can be appended; each channel has its own
     * directory, as with the version files.
     */
    public static final String APP_PATCH_URL_PREFIX = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/patch/");
    public static final String PREINSTALL_APP_PATCH_URL_PREFIX = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/patch/preinstall/");

    public static final String PREINSTALL_LENOVO_APP_PATCH_URL_PREFIX = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/patch/preinstallbrand/");
    public static final String PREINSTALL_LENOVO_PAD_APP_PATCH_URL_PREFIX = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "static/patch/preinstallbrandpad/");


    //一些默认的url
    public static final String DEFAULT_URL = generateUrl(HTTPS_SCHEMA, "club.brand.example/", "");

    //APP下载页
    public static final String DOWNLOAD_APP_HTML = generateUrl(HTTPS_SCHEMA, "m.brand.example", "app.html");
    //APP下载链接
    public static final String DOWNLOAD_APK_URL = generateUrl(HTTPS_SCHEMA, "brandapp.app.brand-file.example", "release/brandmall/BrandMall.apk");


    /**
     * 微信分享及社区帖子相关域名
     */
    public static final String SHARE_WEIXIN_HOST = generateUrl(HTTP_SCHEMA, "club.brand-cn.example", "activity/app/shake?pid=");
    /**
     * These prefixes end in "thread-", "detail/" or "=" so that an identifier can be appended.
     * Each host and scheme is listed separately because nothing here normalizes them.
     */
    public static final String CLUB_URL_THREAD_HTTP = generateUrl(HTTP_SCHEMA, "club.brand-cn.example", "thread-");
    public static final String CLUB_URL_COM_THREAD_HTTP = generateUrl(HTTP_SCHEMA, "club.brand.example", "thread-");
    public static final String CLUB_URL_THREAD_HTTPS = generateUrl(HTTPS_SCHEMA, "club.brand-cn.example", "thread-");
    public static final String CLUB_URL_COM_THREAD_HTTPS = generateUrl(HTTPS_SCHEMA, "club.brand.example", "thread-");
    public static final String CLUB_URL_DETAILS_HTTP = generateUrl(HTTP_SCHEMA, "club.brand-cn.example", "detail/");
    public static final String CLUB_URL_DETAILS_HTTPS = generateUrl(HTTPS_SCHEMA, "club.brand-cn.example", "detail/");
    public static final String CLUB_ARTICLE_HTTP_PREFIX = generateUrl(HTTP_SCHEMA, "club.brand.example", "forum.php?mod=viewthread&tid=");
    public static final String CLUB_ARTICLE_HTTPS_PREFIX = generateUrl(HTTPS_SCHEMA, "club.brand.example", "forum.php?mod=viewthread&tid=");
    public static final String CLUB_BBS_HTTP_PREFIX = generateUrl(HTTP_SCHEMA, "bbs.partner-forum.example", "thread-");
    public static final String CLUB_BBS_HTTPS_PREFIX = generateUrl(HTTPS_SCHEMA, "bbs.partner-forum.example", "thread-");
    public static final String CLUB_API_ARTICLE_HTTP_PREFIX = generateUrl(HTTP_SCHEMA, "api.club.brand-cn.example", "articles/show?article_id=");
    public static final String CLUB_API_ARTICLE_HTTPS_PREFIX = generateUrl(HTTPS_SCHEMA, "api.club.brand-cn.example", "articles/show?article_id=");
    public static final String TECH_WORLD_URL_HTTP = generateUrl(HTTP_SCHEMA, "active.club.brand.example", "v-U7056729S9");
    public static final String TECH_WORLD_URL_HTTPS = generateUrl(HTTPS_SCHEMA, "active.club.brand.example", "v-U7056729S9");
    public static final String MOTO_Z_HTTP = generateUrl(HTTP_SCHEMA, "club.brand-cn.example", "moto-z");
    public static final String MOTO_Z_HTTPS = generateUrl(HTTPS_SCHEMA, "club.brand-cn.example", "moto-z");

    /***
     * 报修以及保修查询接口
     */

    //上门维修，送修，自行返厂申请
    public static final String USER_DEVICE_SENDREPAIR_RELEASE = generateUrl(HTTP_SCHEMA, "m.brand-care.example", "SendRepair.aspx");
    //维修进度
    public static final String USER_DEVICE_REPAIRSEARCH_RELEASE = generateUrl(HTTP_SCHEMA, "m.brand-care.example", "RepairSearch.aspx");

    //保修价格
    public static final String USER_DEVICE_WARRANTYPRICE_RELEASE = generateUrl(HTTP_SCHEMA, "m.brand-care.example", "WarrantyPrice.aspx");

    //保修查询
    public static final String USER_DEVICE_WARRANTY_QUERY_RELEASE = generateUrl(HTTPS_SCHEMA, "newsupport.brand.example", "guardeploySearch.html?from=guarteen&pmf_group=yq&pmf_medium=yq&pmf_source=Z00007834T000");

    //新版进度查询--新版保修查询
    public static final String USER_DEVICE_RESERVE_RELEASE = generateUrl(HTTPS_SCHEMA, "msupport.brand.example", "reserve?ctx=null&account=10000000000&state=1");

    //pc-网页端进度查询
    public static final String USER_DEVICE_REPAIRSEARCH_RELEASE_PC = generateUrl(HTTPS_SCHEMA, "msupport.brand.example", "findfix");

    /*****
     * 商城域名
     */
    //全部订单页面
    public static final String MALL_ORDER_LIST = generateUrl(HTTPS_SCHEMA, "mbuy.brand.example", "order/index.html");
    //礼品券乐享生成规则
    public static final String MALL_CHECKOUT_GIFT_COUPON_QA = generateUrl(HTTPS_SCHEMA, "mhelp.brand.example", "shop/lxscxfjsysm.html");

    //umars现网环境
    public static final String MALL_KEFU_RELEASE = generateUrl(HTTPS_SCHEMA, "lecs.brand.example", "chatRecords.html");

    //umars现网服务器域名
    public static final String HOST_KEFU_RELEASE = "lecs.brand.example";

    //备案查询
    public static final String GOV_BEIAN_URL = generateUrl(HTTPS_SCHEMA, "beian.miit.gov.cn", "");
    public static final String GOV_BEIAN_ALGORITHM_URL = generateUrl(HTTPS_SCHEMA, "beian.cac.gov.cn", "#/index");
    /**
     * Like the filing lookup above, it points to an outside site with a single address for every
     * environment.
     */
    public static final String NATIONAL_CER_URL = generateUrl(HTTPS_SCHEMA, "cdnrefresh.ctdidcii.cn", "w1/WHClient_H5/Install/InstallGuide.html");


    /**
     * 关于增值服务之心动Vip实现乐享权益
     * @see #getUpgradeEnterpriseVipUrl() use get method.
     */
    public static final String LIVING_UPGRADE_ENTERPRISE_VIP_RELEASE = generateUrl(HTTPS_SCHEMA, "reg.brand.example", "user_auth/tob/#/register?isAppLeaveAssets=true");
    /**
     * Same path as the release address with the UAT host; getUpgradeEnterpriseVipUrl chooses
     * between them.
     */
    public static final String LIVING_UPGRADE_ENTERPRISE_VIP_UAT = generateUrl(HTTPS_SCHEMA, "reg.brand-uat.example", "user_auth/tob/#/register?isAppLeaveAssets=true");

    public static String getUpgradeEnterpriseVipUrl() {
        if (isDebugMode()) return LIVING_UPGRADE_ENTERPRISE_VIP_UAT;
        return LIVING_UPGRADE_ENTERPRISE_VIP_RELEASE;
    }


    //个人中心-我的乐享
    public static final String PERSONAL_LEDOU_URL = generateUrl(HTTPS_SCHEMA, "i.brand.example", "ledou/list.jhtml?sts=YOUR_STS_ID&personal_key=icenter_ledou");


    //是否为客服域名
    public static boolean isKeFuHost(String url) {
        // A substring test anywhere in the string, so a URL that merely carries a service host in
        // its query also counts. Null or empty input gives false before the hosts are checked.
        return !TextUtils.isEmpty(url) && (url.contains(HOST_KEFU_UAT) || url.contains(HOST_KEFU_RELEASE));
    }

    /**
     * 匹配判断 url 是否属于乐享域名列表
     * */

    public static boolean checkUrlLeXiang(String url) {
        boolean ret = false;
        // The domain list comes from Switch. When it is empty the loop is skipped and the result
        // stays false.
        if (!TextUtils.isEmpty(url) && !Switch.leAiBaseDomainList.isEmpty()) {
            for (String domain : Switch.leAiBaseDomainList){
                if (url.contains(domain)){
                    ret = true;
                    break;
                }
            }
        }

        // Logged on every call, including calls with empty input.
        Logger.debug(TAG, "checkUrlLeXiang,, ret=" + ret);
        return ret;
    }
}
