/*
 * Turns a pay-type code and its payload string into the matching payment launch, and maps some
 * codes to display names. payByPayType compares the code against the constants. It then hands the
 * payload to AlipayHandler, WxHandler, UnionPayHandler, UPPayAssistEx, jdPay, a flagged mall web
 * page or the plain mall web page. Only the jdPay and UNIONPAY_ANHUI routes parse the payload as
 * JSON; the other routes pass it on as given. PayHelper is a lazily created singleton reached
 * through getInstance, and it keeps no state between calls.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.app.Activity;
import android.text.TextUtils;

import com.quanotor.author.JDPayAuthor;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.shopcart.alipay.AlipayHandler;
import com.lenovo.club.app.page.shopcart.uppay.UnionPayHandler;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.wxapi.WxHandler;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper {
    public static final String ALIPAY_BIG_CODE = "100";     // 在线支付-支付宝
    /**
     * 支付方式
     */
    public static final String JD_BAITIAO = "18";       // 京东白条
    public static final String UNIONPAY = "61";     // 银联
    public static final String ALIPAY_SMALL_CODE = "103"; // 在线支付-支付宝(小码)
    private static final String HUABEI = "11";  //花呗分期
    private static final String ALIPAY = "1";   // 手机支付宝
    private static final String NEW_HUABEI = "15";  // 花呗
    public static final String WECHATPAY = "16";
    private static final String JD_BAITIAO_INSTALLMENT = "19";
    public static final String ZHAO_SHANG_CREDIT = "21";      //招商银行信用卡快捷支付:
    public static final String FAKE = "666";                       //0元下单
    public static final String UNIONPAY_ANHUI = "64";  //安徽银行首信易支付-银联支付(微商城)
    public static final String UNIONPAY_NEW = "44";    //手机银联客户端托管模式
    private static final String CART = "12";   // 购物卡支付支付方式
    
    /**
     * The private constructor and the Holder class together give one instance; the JVM initializes
     * Holder once, on first access, so concurrent first calls still get the same object.
     */
    private PayHelper(){}
    
    private static class Holder {
        private static PayHelper mInstance = new PayHelper();
    }
    
    public static PayHelper getInstance(){
        return Holder.mInstance;
    }
    
    public void payByPayType(Activity activity, String paytype, String url) {
        Logger.debug("pay", "唤起支付：payType:" + paytype + ";orderInfo:" + url);
        // Six codes share the AlipayHandler path, which receives the payload unchanged.
        // TextUtils.equals makes a null paytype match nothing here, so it falls through to the
        // final web branch.
        if (TextUtils.equals(paytype, ALIPAY) || TextUtils.equals(paytype, HUABEI) ||
                TextUtils.equals(paytype, CART) || TextUtils.equals(paytype, NEW_HUABEI) ||
                TextUtils.equals(paytype, ALIPAY_BIG_CODE) || TextUtils.equals(paytype, ALIPAY_SMALL_CODE)) {
            AlipayHandler.getInstance().pay(url);
        } else if (TextUtils.equals(paytype, WECHATPAY)) {
            WxHandler.getInstance().initWX(activity, url);
        } else if (TextUtils.equals(paytype, UNIONPAY)) {
            // 银联旧入口不做处理
        } else if (TextUtils.equals(paytype, ZHAO_SHANG_CREDIT)) {     //招商信用卡支付
            // The payload is opened as a mall web page with the WEB_BANK_PAY flag instead of going
            // through a payment SDK.
            UIHelper.openMallWebFlag(activity, url, "WEB_BANK_PAY");
        } else if (TextUtils.equals(paytype, JD_BAITIAO) || TextUtils.equals(paytype, JD_BAITIAO_INSTALLMENT)) {
            //京东报文支付
            jdPay(activity, url);
        } else if (TextUtils.equals(paytype, FAKE)) {  //0元购物支付
            // The FAKE path uses no payment SDK: in this order, it pushes a pay event built from
            // the payload, opens the payment-complete page and finishes the calling activity.
            EventInfo info = EventCompat.creatPayEventInfo(url);
            new ClickEvent(info).pushEvent();
            UIHelper.showSimpleBack(activity, SimpleBackPage.PAYMENT_COMPLETE);
            activity.finish();
        } else if (TextUtils.equals(paytype, UNIONPAY_NEW)) {
            //银联客户端托管模式支付
            UnionPayHandler.Companion.getInstance().startPay(activity, url);
        } else if (TextUtils.equals(paytype, UNIONPAY_ANHUI)) {
            //安徽银行支付
            String tn = "空";
            // The transaction number is read from appPayRequest.tn when that object exists, and
            // from top-level tn otherwise. A JSONException is printed and tn keeps its initial
            // value for startPay.
            try {
                JSONObject object = new JSONObject(url);
                if (object.has("appPayRequest")) {
                    JSONObject request = object.getJSONObject("appPayRequest");
                    tn = request.getString("tn");
                } else {
                    tn = object.getString("tn");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //调用银联的支付方法
            UPPayAssistEx.startPay(activity, null, null, tn, "00");
        } else {
            // Any code not matched above, including null, opens the payload as a mall web page.
            UIHelper.openMallWeb(activity, url);
        }
    }
    
    /**
     * 京东报文支付
     */
    private void jdPay(Activity activity, String url) {
        try {
            // JsonWrapper reads the payload; a MatrixException thrown while reading it is logged,
            // and the method returns without rethrowing.
            JsonWrapper json = new JsonWrapper(url);
            JDPayAuthor jdPayAuthor = new JDPayAuthor();
            String version = json.getString("extraInfo");
            // An empty or null extraInfo is passed on as an empty string.
            if (TextUtils.isEmpty(version)) {
                version = "";       //extraInfo 为空时传空串
            } else {
                version = json.getString("extraInfo");
            }
            // Five fields read from the payload are handed, with the calling activity, to
            // JDPayAuthor.author.
            jdPayAuthor.author(activity, json.getString("orderId"), json.getString("merchant"),
                               json.getString("appId"), json.getString("signData"), version);
        } catch (MatrixException e) {
            Logger.error(getClass().getSimpleName(), "京东报文支付报文，出现异常");
        }
    }
    
    
    /**
     * 获取支付方式的文本
     *
     * @param payType
     * @return
     */
    public String getPayTypeStr(String payType) {
        // A null or empty code yields "".
        if (TextUtils.isEmpty(payType)) {
            return "";
        }
        // Codes without a case, such as ALIPAY_BIG_CODE or HUABEI, also yield "". An empty result
        // therefore means either no code or an unlisted one.
        switch (payType) {
            case PayHelper.ALIPAY:
                payType = "支付宝";
                break;
            case PayHelper.WECHATPAY:
                payType = "微信";
                break;
            case PayHelper.UNIONPAY:
                payType = "银联";
                break;
            case PayHelper.JD_BAITIAO:
                payType = "京东";
                break;
            // "36" has no constant in this class, while the literal "15" below equals NEW_HUABEI.
            case "36":  //银联移动支付--分期
                payType = "银联分期";
                break;
            case "15":  //蚂蚁花呗
                payType = "支付宝花呗";
                break;
            case UNIONPAY_NEW:  //银联支付
                payType = "银联支付";
                break;
            case JD_BAITIAO_INSTALLMENT:
                payType = "京东分期";
                break;
            default:
                payType = "";
                break;
        }
        return payType;
    }
}
