/*
 * Routes an in-app link carried in a Banner to a page action chosen by the URL's path. operate
 * parses the banner URL and rejects it unless the host matches HOST and any downloadTime query
 * value is under a day old. It then looks up the path in a static table, which the static block
 * fills once. A fresh AbsEvent subclass is built through its no-argument constructor and handed
 * the context, view, parsed Uri, banner tag and extra string. The event's doEvent result becomes
 * the result of operate, and every rejection or unknown path gives false.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.AbsEvent;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.AccountSecurity;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.ArticleDetail;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.BanKuai;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.C2C;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.CallPhone;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Cart;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Club;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.ClubCenter;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.DeviceList;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.GoodsDetail;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.GuideScore;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.InfoDetail;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Invitation;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.LenovoSay;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.LenovoSayDetail;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.LiveScheme;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.MainBottom;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Message;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.More;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.MyWarranty;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.NationalAuthBind;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.NewServicePage;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.News;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.OrderDetail;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.OrderList;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.ReducePrice;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Robot;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Search;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.ServiceRecord;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.ServiceSite;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Setting;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Shake;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.SheQuShangDian;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Signin;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.SigninPage;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.SiotPage;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.SmartLifePage;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.SuiShouPai;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.ToThirdAPP;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.URL;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.WantBuy;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.WantBuyDetail;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.Warranty;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.WarrantyRule;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.WxMiniPro;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.YanBao;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Banner;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * The cropString goes to AbsOperate unchanged, but operate here never calls crop, so the whole
 * banner URL is parsed.
 */
public class LenovoCLubOperate extends AbsOperate {

    /**
     * Maps exact URI paths, leading slash included, to event classes. Lookup is case-sensitive and
     * must match the whole path, so "/orderList" resolves to OrderList but "/orderlist" or
     * "/orderList/" does not. It holds classes rather than instances, so each dispatch builds its
     * own new event.
     */
    private static HashMap<String, Class<? extends AbsEvent>> mModuleClazzs = new HashMap<>();
    /**
     * Compared with Uri.getHost() ignoring case, so an upper-case host also passes; the scheme
     * part of the URL is never checked.
     */
    private static final String HOST = "com.lenovo.app";

    /**
     * Each path constant below is used only as a key in the table, and its mixed case must match
     * the incoming path character for character.
     */
    private final static String PATH_SEARCH = "/search";//搜索
    private final static String PATH_BANKUAI = "/bankuai";//版块
    private final static String PATH_NEWS = "/news";//新品
    private final static String PATH_SHEQUSHANGDIAN = "/shequshangdian";//特色社区商店
    private final static String PATH_SUISHOUPAI = "/suishoupai";//随手拍
    private final static String PATH_SHAKE = "/shake";//摇一摇
    private final static String PATH_CLUB_CENTER = "/clubcenter";//会员中心
    private final static String PATH_CLUB = "/club";//社区首页
    private final static String PATH_MORE = "/more"; //更多页面
    private final static String PATH_C2C = "/c2c"; //c2c 上门回收页面
    private final static String PATH_ROBOT = "/robot"; //联想小智页面
    private final static String PATH_SETTING = "/setting"; //设置
    private final static String PATH_MESSAGE = "/message"; //消息中心
    private final static String PATH_WARRANTY = "/warranty"; //联保
    private final static String PATH_YANBAO = "/yanbao"; //延保
    private final static String PATH_WANT_BUY = "/wantbuy"; //想要买
    private final static String PATH_LENOVO_SAY = "/lenovosay"; //联想说
    private final static String PATH_ORDER_LIST = "/orderList"; //订单列表
    private final static String PATH_ORDER_DETAIL = "/orderDetail"; //订单详情
    private final static String PATH_ARTICLE_DETAIL = "/articleDetail"; //文章详情
    private final static String PATH_MAIN_BOTTOM = "/mainBottom"; //社区（首页命令）
    private final static String PATH_CART = "/cart"; //购物车
    private final static String OPEN_MY_EX_WARRANTY = "/myExWarranty";   //我的保修
    private final static String PATH_WARRANTY_RULE = "/warrantyRule";   //保修规则
    private final static String OPEN_MY_DETAIL_INFO = "/myDetailInfo";   //我的资料
    private final static String OPEN_SIGNIN_PAGE = "/signinpage";   //社区签到
    private final static String DO_SIGNIN = "/dosignin";   //跳转签到
    private final static String TO_WX_MINIPRO = "/towxminipro";  //微信小程序
    private final static String PATH_DEVICE_LIST = "/myDeviceList"; //我的设备列表
    private final static String PATH_LENOVO_SAY_DETAIL = "/lenovoSayDetail"; //联想说详情
    private final static String PATH_WANT_BUY_DETAIL = "/wantBuyDetail"; //想要买详情
    private final static String GUIDE_SCORE = "/guideScore"; //去商城评分
    private final static String PATH_INVITE = "/invitation"; //邀请注册


    private final static String PATH_URL = "/url"; //url
    private final static String PATH_SITE = "/serviceSite"; //services site
    private final static String PATH_CALL_PHONE = "/callphone"; //call phone

    private final static String PATH_OPEN_SMART_CLUB = "/wiseLifeClub"; //进入智能生活俱乐部
    private final static String PATH_OPEN_NEW_SERVICE = "/salesService"; //服务页面
    private final static String PATH_LIVE = "/live"; //live video
    private final static String PATH_OPEN_SIOT_PAGE = "/deviceSiot"; //进入智能生活
    private final static String PATH_OPEN_SERVICE_RECORD_PAGE = "/serviceRecord"; //进入返修记录
    private final static String PATH_REDUCE_PRICE = "/reducePrice"; //进入降价通知
    private final static String PATH_GOODS_DETAIL = "/goodsDetail"; //进入商品详情

    //我的页面
    private final static String PATH_ACCOUNT_SECURITY = "/accountAndSecurityPage"; //进入账户和安全
    private final static String PATH_NATIONAL_AUTH = "/toNationalAuthAppBind"; //绑定页面
    private final static String PATH_TO_THIRD_APP = "/toThirdPartyApp"; //调用第三方

    static {
        // Every key is distinct, so no put overwrites another. A new route needs a constant above
        // and a put here, and its class needs a no-argument constructor that reflection can call
        // from this class.
        mModuleClazzs.put(PATH_SEARCH, Search.class);
        mModuleClazzs.put(PATH_INVITE, Invitation.class);
        mModuleClazzs.put(GUIDE_SCORE, GuideScore.class);
        mModuleClazzs.put(DO_SIGNIN, Signin.class);
        mModuleClazzs.put(TO_WX_MINIPRO, WxMiniPro.class);
        mModuleClazzs.put(OPEN_SIGNIN_PAGE, SigninPage.class);
        mModuleClazzs.put(OPEN_MY_EX_WARRANTY, MyWarranty.class);
        mModuleClazzs.put(OPEN_MY_DETAIL_INFO, InfoDetail.class);
        mModuleClazzs.put(PATH_WANT_BUY, WantBuy.class);
        mModuleClazzs.put(PATH_SETTING, Setting.class);
        mModuleClazzs.put(PATH_MESSAGE, Message.class);
        mModuleClazzs.put(PATH_WARRANTY, Warranty.class);
        mModuleClazzs.put(PATH_YANBAO, YanBao.class);
        mModuleClazzs.put(PATH_LENOVO_SAY, LenovoSay.class);
        mModuleClazzs.put(PATH_BANKUAI, BanKuai.class);
        mModuleClazzs.put(PATH_SHEQUSHANGDIAN, SheQuShangDian.class);
        mModuleClazzs.put(PATH_NEWS, News.class);
        mModuleClazzs.put(PATH_SUISHOUPAI, SuiShouPai.class);
        mModuleClazzs.put(PATH_SHAKE, Shake.class);
        mModuleClazzs.put(PATH_CLUB_CENTER, ClubCenter.class);
        mModuleClazzs.put(PATH_CLUB, Club.class);
        mModuleClazzs.put(PATH_MORE, More.class);
        mModuleClazzs.put(PATH_C2C, C2C.class);
        mModuleClazzs.put(PATH_ROBOT, Robot.class);
        mModuleClazzs.put(PATH_ORDER_LIST, OrderList.class);
        mModuleClazzs.put(PATH_ORDER_DETAIL, OrderDetail.class);
        mModuleClazzs.put(PATH_ARTICLE_DETAIL, ArticleDetail.class);
        mModuleClazzs.put(PATH_MAIN_BOTTOM, MainBottom.class);
        mModuleClazzs.put(PATH_CART, Cart.class);
        mModuleClazzs.put(PATH_WARRANTY_RULE, WarrantyRule.class);
        mModuleClazzs.put(PATH_DEVICE_LIST, DeviceList.class);
        mModuleClazzs.put(PATH_LENOVO_SAY_DETAIL,LenovoSayDetail.class);
        mModuleClazzs.put(PATH_WANT_BUY_DETAIL, WantBuyDetail.class);
        mModuleClazzs.put(PATH_URL, URL.class);
        mModuleClazzs.put(PATH_SITE, ServiceSite.class);
        mModuleClazzs.put(PATH_CALL_PHONE, CallPhone.class);
        mModuleClazzs.put(PATH_OPEN_SMART_CLUB, SmartLifePage.class);
        mModuleClazzs.put(PATH_OPEN_NEW_SERVICE, NewServicePage.class);
        mModuleClazzs.put(PATH_LIVE, LiveScheme.class);
        mModuleClazzs.put(PATH_OPEN_SIOT_PAGE, SiotPage.class);
        mModuleClazzs.put(PATH_OPEN_SERVICE_RECORD_PAGE, ServiceRecord.class);
        mModuleClazzs.put(PATH_REDUCE_PRICE, ReducePrice.class);
        mModuleClazzs.put(PATH_GOODS_DETAIL, GoodsDetail.class);
        //我的页面
        mModuleClazzs.put(PATH_ACCOUNT_SECURITY, AccountSecurity.class);
        mModuleClazzs.put(PATH_NATIONAL_AUTH, NationalAuthBind.class);
        mModuleClazzs.put(PATH_TO_THIRD_APP, ToThirdAPP.class);
    }

    public LenovoCLubOperate(String cropString) {
        super(cropString);
    }

    /**
     * Returns true only when the path maps to an event, that event can be built, and its doEvent
     * returns true.
     */
    @Override
    public boolean operate(Context context, View v, Banner banner, String extra) {
        String url = banner.getUrl();
        Logger.debug("LenovoCLubOperate","url----> "+url);
        // A null or empty URL is refused before Uri.parse is reached.
        if (TextUtils.isEmpty(url)) return false;
        Uri mUri = Uri.parse(url);
        // getHost() is null for strings with no authority part, such as a bare path, and
        // equalsIgnoreCase(null) is false, so those are refused here too.
        if (!HOST.equalsIgnoreCase(mUri.getHost()))
            return false;
        // downloadTime, when present, is read as epoch milliseconds, and links older than 24 hours
        // (86,400,000 ms) are refused. For example, a value 90,000,000 ms before now gives
        // 90,000,000 > 86,400,000 and returns false, while one 3,600,000 ms old passes on.
        try{
            String downLoadTime = mUri.getQueryParameter("downloadTime");
            if (!StringUtils.isEmpty(downLoadTime)){
                // A value that is not a long makes Long.valueOf throw NumberFormatException. The
                // catch below swallows it, and dispatch goes on as if no timestamp were given. A
                // future timestamp gives a negative difference and also passes.
                long downTime = Long.valueOf(downLoadTime);
                long currentTime = System.currentTimeMillis();
                if (currentTime - downTime > 24 * 60 * 60 * 1000){
                    return false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only the path picks the event; the query string stays on mUri for the event to read.
        AbsEvent event = createOperateClass(mUri.getPath());
        if(event != null) {
            Logger.debug("LenovoCLubOperate","AbsEvent--class--> "+event.getClass().getSimpleName());
            // The event gets the whole parsed Uri, the banner's tag and the extra string
            // untouched, and its boolean is returned as is.
            return event.doEvent(context, v, mUri, banner.getTag(),extra);
        }
        return false;
    }

    /**
     * Returns a new event per call, or null when the path is not in the table or the class cannot
     * be built. Failures are logged and never thrown to the caller.
     */
    private AbsEvent createOperateClass(String path) {
        Logger.debug(TAG, "创建Operate Path类型:" + path);

        // A Uri with no path gives a null key, and HashMap.get(null) returns null here, so it
        // takes the unknown-path branch.
        Class clazz = mModuleClazzs.get(path);
        if(clazz == null) {
            Logger.warn(TAG, "未知的Operate类型 Path: " + path);
            return null;
        }
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance still throws IllegalAccessException for one not accessible here, since
            // setAccessible is never called. A class with only parameterised constructors gives
            // NoSuchMethodException. An abstract class gives InstantiationException. An exception
            // inside the constructor arrives wrapped in InvocationTargetException.
            Constructor constructor = clazz.getDeclaredConstructor();
            return (AbsEvent) (constructor.newInstance());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Reached only after one of the four reflection exceptions above was caught.
        Logger.error(TAG, "数据配置错误，Operate Path: " + path);
        return null;
    }
}
