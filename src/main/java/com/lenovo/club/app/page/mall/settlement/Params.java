/*
 * Holds the state of an order settlement screen in one string-keyed map and turns it into the flat
 * string maps sent when the order is priced and when it is submitted. Screens write values with
 * put, updateValue or putTemp, and read them back through typed getters that return a default
 * instead of failing when a key is missing or holds another type. One pending key/value pair lets
 * a choice be tried before it is kept: getCheckoutParams reads many fields through the getTemp
 * getters, so the pending value wins. getSubmitParams reads only committed values, so saveTemp
 * must run before submission for a tried choice to be sent.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.mall.beans.settlement.UsablePayTypes;

import java.util.HashMap;
import java.util.Map;

public class Params {

    /**
     * Set to true by initParams, so a fresh instance reports the terms as agreed until a caller
     * overwrites it.
     */
    public static final String KEY_AGREE_LENOVO_TERMS = "lenovoTerms";

    public static final String KEY_PRESELL_WAY = "presellWay";
    public static final String KEY_AGREE_PREPAY = "prePay";
    public static final String KEY_AGREE_PREPAY_VIEW = "prePayView";
    public static final String KEY_MONITOR_CODE = "monitorCode";

    /**
     * Key for the page type, which holds one of the three TYPE_ strings below; getClickable reads
     * it.
     */
    public static final String KEY_SETTLEMENT_PAGE_TYPE = "page_type";
    public static final String TYPE_NORMAL = "type_normal";
    public static final String TYPE_TAIL_TAIL = "type_tail_tail";
    public static final String TYPE_TAIL_PRE = "type_tail_pre";

    public static final String KEY_WINDOW_ONLY_ONE = "windowOnlyPopOnce";//窗口弹一次标志

    /**
     * Values for the int stored under KEY_GREEN_SUBSIDY_STEP. The default of 0 matches what getInt
     * returns for an unset key, so an untouched instance sends 0.
     */
    public static final int VALUE_SUBSIDY_DEFAULT = 0;
    public static final int VALUE_SUBSIDY_ALLOW = 1;
    public static final int VALUE_SUBSIDY_ABANDON = 2;
    public static final int VALUE_SUBSIDY_ERROR = 3;
    /**
     * Read with getInt, so the stored value must be a boxed Integer such as VALUE_SUBSIDY_ALLOW; a
     * String "1" would be sent as 0.
     */
    public static final String KEY_GREEN_SUBSIDY_STEP = "greenSubsidyStep";
    public static final String KEY_INVOICEDEFERREDTIME = "invoiceDeferredTime";
    public static final String KEY_BJ_GREEN_POP_WINDOW = "bjGreenPopWindow";//仅北京延长收货弹窗勾选标识
    public static final String KEY_VAT_RECEIVEREMAIL = "invoiceCollectionEmail";
    public static final String KEY_VAT_RECEIVERPHONE = "invoiceCollectionPhone";
    public static final String KEY_VAT_INVOICEREMARKS = "invoiceRemarks";
    public static final String KEY_XIAOSHIDA_DELIVERYTYPE = "isXiaoshidaDeliveryType";
    public static final String KEY_DELIVERGOODSTYPE = "deliverGoodsType";

    public static final String KEY_IDDENTITY = "idDentity";

    public static final String KEY_PICK_UP_NAME = "omoConsigneeName";

    public static final String KEY_PICK_UP_PHONE = "omoConsigneeMobile";
    public static final String KEY_SPCONSIGNEEDID = "spConsigneeId";
    public static final String KEY_LOGINNAME = "loginName";
    public static final String KEY_ACTIVITY_TYPE = "activityType";

    /**
     * Starts as "0" from initParams. Both builders skip their address and invoice block when this
     * equals the string "6".
     */
    public static final String KEY_BUYTYPE = "buyType";
    /**
     * Must hold a UsablePayTypes object rather than a string, because both builders read it
     * through getUsablePayTypes and send its getType().
     */
    public static final String KEY_PAYTYPE = "paytype";
    public static final String KEY_CONSIGNEEID = "consigneeId";
    public static final String KEY_STOREID = "storeId";
    public static final String KEY_STORENO = "storeNo";
    public static final String KEY_INVOICEID = "invoiceId";
    public static final String KEY_INVOICEHEADTYPE = "invoiceheadType";
    public static final String KEY_INVOICEHEADCONTENT = "invoiceheadcontent";

    /**
     * Read with getString. getCheckoutParams also copies it under KEY_INVOICE_TYPE.
     */
    public static final String KEY_INVOICETYPE = "invoiceType";

    /**
     * Only written by getCheckoutParams, which fills it from KEY_INVOICETYPE; callers do not need
     * to set it.
     */
    public static final String KEY_INVOICE_TYPE = "checkoutInvoiceType";

    /**
     * Filled by getCheckoutParams from the int under KEY_INVOICEHEADTYPE, not from a value of its
     * own.
     */
    public static final String KEY_INVOICE_HEAD_TYPE = "checkoutInvoiceHeadType";

    /**
     * Filled by getCheckoutParams from the string under KEY_INVOICEHEADCONTENT.
     */
    public static final String KEY_INVOICE_HEAD = "checkoutInvoiceHead";
    public static final String KEY_HOUT_TIME_GOODS = "hourTimeGoods";
    public static final String KEY_BEANNUM = "happyBeanNum";
    public static final String KEY_ENTERPRISE_POINTS = "enterprisePoints";
    public static final String KEY_BUSINESS_HUIXIANG = "huiXiangPoints";
    public static final String KEY_INNERBUYMONEY = "innerBuyMoney";
    public static final String KEY_GOODSNUM = "goodsNum";
    public static final String KEY_TIME_LIMITED_RED_POCKET = "timeLimitedRedPocket";
    public static final String KEY_COUPONCODE = "couponCode";
    public static final String KEY_COUPONIDS = "couponids";
    public static final String KEY_CHECKOUTTYPE = "checkoutType";

    public static final String KEY_CHECK_BEST_TIME_LIMITED_RED_POCKET = "checkBestTimeLimitedRedPocket";
    public static final String KEY_CHECK_BEST_COUPON = "checkBestCoupon";
    public static final String KEY_GIFTCASHCOUPON = "giftCashCoupon";
    public static final String KEY_RULECASHCOUPON = "ruleCashCoupon";
    public static final String KEY_NEWCASHCOUPON = "newCashCoupon";
    public static final String KEY_XBB_PC_CASH_COUPON = "xbbPcCashCoupon";
    public static final String KEY_XBB_PAD_CASH_COUPON = "xbbPadCashCoupon";
    public static final String KEY_XBB_PHONE_CASH_COUPON = "xbbPhoneCashCoupon";
    public static final String KEY_EXTEND = "extend";

    public static final String KEY_LECOO_CODE = "lecooCode";
    public static final String KEY_GREAT_VALUE_CHECK_CODE = "greatValueCheckCode";
    public static final String KEY_GREAT_VALUE_PERSONALIZE = "greatValuePersonalize";
    public static final String KEY_ORDERREMARK = "orderremark";
    public static final String KEY_RECEIVERPHONE = "receiverPhone";
    public static final String KEY_DEFAULTPAYMENT = "defaultPayment";
    public static final String KEY_PRESALEMOBILE = "preSaleMobile";
    public static final String KEY_SHOPID = "shopId";
    public static final String KEY_CMANAGERCODE = "cmanagercode";
    public static final String KEY_IP = "ip";
    public static final String KEY_ITEMSETTINGSTR = "itemSettingStr";
    public static final String KEY_ITEMSETTINGSTR_CACHE = "itemSettingStrCache";
    public static final String KEY_ORDERID = "orderId";
    public static final String KEY_TAILFLAG = "tailFlag";
    public static final String KEY_CASHCOUPON = "cashCoupon";
    public static final String KEY_BUY_OTHER = "buyOther";
    public static final String KEY_RECEIVEREMAIL = "receiverEmail";
    public static final String KEY_SERVICE_RESELECT = "serviceReselect";
    /**
     * KEY_TEMP_KEY and KEY_TEMP_VALUE hold the single pending pair written by putTemp. They share
     * the main map with ordinary keys, so a caller must not use these two names for real data.
     */
    public static final String KEY_TEMP_KEY = "tempKey";
    public static final String KEY_TEMP_VALUE = "tempValue";
    public static final String KEY_COUPONIDS_LINGQUANGOU = "lingQuanGouCouponIds";
    public static final String KEY_IS_SECKILL = "isSeckill";
    /**
     * Read with getInt and compared with 0, 1 and 2 in the builders. Store it as a boxed Integer
     * or it reads as 0.
     */
    public static final String KEY_OMO_TYPE = "omoType";
    /**
     * Read with getLong, so it must be stored as a Long; an Integer value here reads as 0 and is
     * then left out.
     */
    public static final String KEY_OMO_VID = "omoVid";
    /**
     * 游戏商品购买类型
     */
    public static final String KEY_SETTLEMENT_GOODS_TYPE = "goods_type";
    /**
     * 游戏充值账号
     */
    public static final String KEY_RECHARGED_GOOD_INFO = "rechargedGoodInfo";
    /**
     * 优惠券集合 JSON，结算时展开为多个参数传递
     */
    public static final String KEY_CASH_COUPON_COLLECTION = "cashCouponCollection";

    /**
     * The only store for every value. Each getter and builder reads from it, and put, updateValue,
     * putTemp, saveTemp and remove write into it.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Defaults are set here, so even an empty instance yields a buy type, a page type and the
     * terms flag.
     */
    public Params() {
        initParams();
    }

    /**
     * Seeds three keys. Without KEY_SETTLEMENT_PAGE_TYPE, getClickable would return false on a
     * fresh instance.
     */
    private void initParams() {
        map.put(KEY_AGREE_LENOVO_TERMS, true);
        map.put(KEY_BUYTYPE, "0");
        map.put(KEY_SETTLEMENT_PAGE_TYPE, TYPE_NORMAL);
    }

    /**
     * Returns true unless the page type is missing, empty or TYPE_TAIL_TAIL. A non-String value
     * makes the cast throw; the empty catch then leaves result as true. Example: after
     * remove(KEY_SETTLEMENT_PAGE_TYPE) the lookup gives null, isEmpty is true, and the result is
     * false.
     */
    public boolean getClickable() {
        boolean result = true;
        try {
            String pageType = (String) map.get(KEY_SETTLEMENT_PAGE_TYPE);

            if (TextUtils.isEmpty(pageType) || TYPE_TAIL_TAIL.equals(pageType)) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Stores the value as given, with no type conversion. Which typed getter can later read it
     * depends on its runtime class.
     */
    public void put(String key, Object value) {
        map.put(key, value);
    }

    public void remove(String key) {
        map.remove(key);
    }

    /**
     * Like the other typed getters, this uses instanceof, so a missing key, a null value and a
     * value of another class all give the same fallback.
     */
    public View getView(String key) {
        Object obj = map.get(key);

        if (obj instanceof View) {
            return (View) obj;
        } else {
            return null;
        }
    }

    /**
     * Returns "" instead of null. Callers therefore test with TextUtils.isEmpty, and the builders
     * send "" for keys they put unconditionally.
     */
    public String getString(String key) {
        Object obj = map.get(key);

        if (obj instanceof String) {
            return (String) obj;
        } else {
            return "";
        }
    }

    /**
     * Matches only a boxed Integer. A Long or a String "5" under the key yields 0, so writers must
     * store the exact type.
     */
    public int getInt(String key) {
        Object obj = map.get(key);

        if (obj instanceof Integer) {
            return (int) obj;
        } else {
            return 0;
        }
    }

    /**
     * Matches only a boxed Long. An Integer under the key reads as 0, not as its value widened.
     */
    public long getLong(String key) {
        Object obj = map.get(key);

        if (obj instanceof Long) {
            return (long) obj;
        } else {
            return 0;
        }
    }

    public double getDouble(String key) {
        Object obj = map.get(key);

        if (obj instanceof Double) {
            return (double) obj;
        } else {
            return 0;
        }
    }

    /**
     * Returns false for a missing key. The builders turn this into the string "false" for
     * KEY_IS_SECKILL and KEY_BUY_OTHER.
     */
    public boolean getBoolean(String key) {
        Object obj = map.get(key);

        if (obj instanceof Boolean) {
            return (boolean) obj;
        } else {
            return false;
        }
    }

    /**
     * On a miss it builds a new UsablePayTypes each call, and that object is not stored back into
     * the map.
     */
    public UsablePayTypes getUsablePayTypes(String key) {
        Object obj = map.get(key);

        if (obj instanceof UsablePayTypes) {
            return (UsablePayTypes) obj;
        } else {
            return new UsablePayTypes();
        }
    }

    /**
     * Gives the pending value when key equals the pending key, and the committed value otherwise.
     * Example: after putTemp(KEY_COUPONCODE, "A") with "B" committed, this returns "A" and
     * getString returns "B". If the pending value is not a String, the result is "" even when a
     * committed string exists.
     */
    public String getTempString(String key) {
        if (TextUtils.equals(getString(KEY_TEMP_KEY), key)) {
            return getString(KEY_TEMP_VALUE);
        } else {
            return getString(key);
        }
    }

    /**
     * Same lookup as getTempString. The pending value must be an Integer, or the result is 0 and
     * the committed value is not consulted.
     */
    public int getTempInt(String key) {
        if (TextUtils.equals(getString(KEY_TEMP_KEY), key)) {
            return getInt(KEY_TEMP_VALUE);
        } else {
            return getInt(key);
        }
    }

    public double getTempDouble(String key) {
        if (TextUtils.equals(getString(KEY_TEMP_KEY), key)) {
            return getDouble(KEY_TEMP_VALUE);
        } else {
            return getDouble(key);
        }
    }

    /**
     * Same rule with a Long. getCheckoutParams reads KEY_OMO_VID this way.
     */
    public long getTempLong(String key) {
        if (TextUtils.equals(getString(KEY_TEMP_KEY), key)) {
            return getLong(KEY_TEMP_VALUE);
        } else {
            return getLong(key);
        }
    }

    public boolean getTempBoolean(String key) {
        if (TextUtils.equals(getString(KEY_TEMP_KEY), key)) {
            return getBoolean(KEY_TEMP_VALUE);
        } else {
            return getBoolean(key);
        }
    }

    public UsablePayTypes getTempUsablePayTypes(String key) {
        if (TextUtils.equals(getString(KEY_TEMP_KEY), key)) {
            return getUsablePayTypes(KEY_TEMP_VALUE);
        } else {
            return getUsablePayTypes(key);
        }
    }

    /**
     * Holds one pending pair only. A second call replaces both the key and the value, so an
     * earlier untried choice is lost without being committed.
     */
    public void putTemp(String key, Object value) {
        map.put(KEY_TEMP_KEY, key);
        map.put(KEY_TEMP_VALUE, value);
    }

    /**
     * Copies the pending value onto its real key. The pending pair is not cleared, so getTemp
     * getters keep returning the same value until clearTemp runs. If no value was ever put, the
     * key receives null, which every typed getter reads as its default.
     */
    public void saveTemp() {
        String key = getString(KEY_TEMP_KEY);

        if (!TextUtils.isEmpty(key)) {
            map.put(key, map.get(Params.KEY_TEMP_VALUE));
        }
    }

    /**
     * Blanking the key makes every getTemp getter fall back to committed values. KEY_TEMP_VALUE is
     * left in the map, and the committed entry is not changed.
     */
    public void clearTemp() {
        if (!TextUtils.isEmpty(getString(KEY_TEMP_KEY))) {
            map.put(KEY_TEMP_KEY, "");
        }
    }

    /**
     * Same effect as put, limited to String values, so getString reads the value back.
     */
    public void updateValue(String key, String value) {
        map.put(key, value);
    }

    /**
     * Builds the pricing request. It reads consignee, store, points, coupons and OMO values
     * through the getTemp getters, so a pending choice is priced before it is saved. Later puts
     * into params replace earlier ones with the same key.
     */
    public Map<String, String> getCheckoutParams(boolean isCheckBestCoupon, boolean isBjGreenPop) {
        Map<String, String> params = new HashMap<>();
        // Always present. An unset activity type is sent as "0" because getInt falls back to 0.
        params.put(Params.KEY_ACTIVITY_TYPE, String.valueOf(getInt(Params.KEY_ACTIVITY_TYPE)));
        params.put(Params.KEY_IS_SECKILL, String.valueOf(getBoolean(Params.KEY_IS_SECKILL)));
        if (isBjGreenPop) {
            params.put(Params.KEY_BJ_GREEN_POP_WINDOW, "1");
        }

        params.put(Params.KEY_SHOPID, "1");
        // Passes the string "null" as the second argument, so the value may be that literal text
        // rather than an absent parameter.
        params.put(Params.KEY_LOGINNAME, AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "null"));
        params.put(Params.KEY_BUYTYPE, getString(Params.KEY_BUYTYPE));
        params.put(Params.KEY_PAYTYPE, getUsablePayTypes(Params.KEY_PAYTYPE).getType());

        // Read once and reused below. It takes the pending OMO type if that is the pending key,
        // otherwise the committed one.
        int tempOmoType = getTempInt(KEY_OMO_TYPE);

        // With buy type "6", the consignee, store, invoice and hour-time fields are all left out
        // of the request.
        if (!"6".equals(getString(Params.KEY_BUYTYPE))) {
            // The consignee is omitted when the OMO type is 1, even when an id is set.
            if (!TextUtils.isEmpty(getTempString(Params.KEY_CONSIGNEEID)) && tempOmoType != 1) {
                params.put(Params.KEY_CONSIGNEEID, getTempString(Params.KEY_CONSIGNEEID));
            }
            if (!TextUtils.isEmpty(getTempString(Params.KEY_STOREID))) {
                params.put(Params.KEY_STOREID, getTempString(Params.KEY_STOREID));
            }

            if (!TextUtils.isEmpty(getTempString(Params.KEY_STORENO))) {
                params.put(Params.KEY_STORENO, getTempString(Params.KEY_STORENO));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_INVOICEID))) {
                params.put(Params.KEY_INVOICEID, getString(Params.KEY_INVOICEID));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_INVOICETYPE))) {
                params.put(Params.KEY_INVOICETYPE, getString(Params.KEY_INVOICETYPE));
            }

            if (!TextUtils.isEmpty(getString(KEY_INVOICEDEFERREDTIME))) {
                params.put(KEY_INVOICEDEFERREDTIME, getString(KEY_INVOICEDEFERREDTIME));
            }

            // Always sent within this block; "0" when no head type was stored.
            params.put(Params.KEY_INVOICEHEADTYPE, String.valueOf(getInt(Params.KEY_INVOICEHEADTYPE)));
            if (!TextUtils.isEmpty(getString(Params.KEY_INVOICEHEADCONTENT))) {
                params.put(Params.KEY_INVOICEHEADCONTENT, getString(Params.KEY_INVOICEHEADCONTENT));
            }
            // Sent even when unset, as "".
            params.put(KEY_HOUT_TIME_GOODS, getString(KEY_HOUT_TIME_GOODS));
        }
        // The three point amounts are always sent, with "0" as the default, and the pending value
        // wins when its key matches.
        params.put(KEY_BEANNUM, String.valueOf(getTempInt(KEY_BEANNUM)));
        params.put(KEY_ENTERPRISE_POINTS, String.valueOf(getTempInt(KEY_ENTERPRISE_POINTS)));
        params.put(KEY_INNERBUYMONEY, String.valueOf(getTempInt(KEY_INNERBUYMONEY)));
        String timeLimitedRedPocket = getTempString(Params.KEY_TIME_LIMITED_RED_POCKET);
        if (!TextUtils.isEmpty(timeLimitedRedPocket)) {
            params.put(Params.KEY_TIME_LIMITED_RED_POCKET, timeLimitedRedPocket);
        }

        if (!TextUtils.isEmpty(getTempString(Params.KEY_COUPONCODE))) {
            params.put(Params.KEY_COUPONCODE, getTempString(Params.KEY_COUPONCODE));
        }
        if (!TextUtils.isEmpty(getTempString(KEY_COUPONIDS))) {
            params.put(KEY_COUPONIDS, getTempString(KEY_COUPONIDS));
        }
        if (!TextUtils.isEmpty(getTempString(Params.KEY_GIFTCASHCOUPON))) {
            params.put(Params.KEY_GIFTCASHCOUPON, getTempString(Params.KEY_GIFTCASHCOUPON));
        }
        // 惠币结算
        if (!TextUtils.isEmpty(getTempString(KEY_BUSINESS_HUIXIANG))) {
            params.put(KEY_BUSINESS_HUIXIANG, getTempString(KEY_BUSINESS_HUIXIANG));
        }
        // The collection is a JSON string whose entries become top-level parameters, each value
        // converted with toString. Because it runs after the coupon and gift keys, an entry with
        // the same name replaces those values.
        if(!TextUtils.isEmpty(getTempString(KEY_CASH_COUPON_COLLECTION))){
            Map<String, Object> maps = GsonTools.changeGsonToMaps(getTempString(KEY_CASH_COUPON_COLLECTION));
            if(maps!=null && !maps.isEmpty()){
                maps.forEach((k, v) -> {
                    params.put(k, v.toString());
                });
            }
        }
        if (!TextUtils.isEmpty(getTempString(KEY_SERVICE_RESELECT))) {
            params.put(KEY_SERVICE_RESELECT, getTempString(KEY_SERVICE_RESELECT));
        }
        // OMO type 0 means neither the type nor the vid is sent; a vid of 0 is left out even when
        // the type is set.
        if (tempOmoType != 0) {
            params.put(Params.KEY_OMO_TYPE, String.valueOf(tempOmoType));

            long tempOmoVid = getTempLong(KEY_OMO_VID);

            if (tempOmoVid != 0) {
                params.put(Params.KEY_OMO_VID, String.valueOf(tempOmoVid));
            }
        }
        // Sets the best-coupon flag. Example: isCheckBestCoupon false with pending or committed
        // coupon ids "x" gives checkBestCoupon "3" plus checkBestTimeLimitedRedPocket "1"; with no
        // ids it gives "1"; isCheckBestCoupon true gives "2" and no red-pocket flag.
        if (isCheckBestCoupon) {
            params.put(Params.KEY_CHECK_BEST_COUPON, "2");
        } else {
            params.put(Params.KEY_CHECK_BEST_TIME_LIMITED_RED_POCKET, "1");
            if (!TextUtils.isEmpty(getTempString(KEY_COUPONIDS))) {
                params.put(Params.KEY_CHECK_BEST_COUPON, "3");
            } else {
                params.put(Params.KEY_CHECK_BEST_COUPON, "1");
            }
        }
        // Replaces the raw account string with a RechargeAccount object serialized by GsonTools.
        // An unset account is wrapped as "".
        if (isCheckBestCoupon) {
            //符充商品需要
            String recargedGoodsStr = getString(Params.KEY_RECHARGED_GOOD_INFO);
            RechargeAccount rechargedGoodInfo = new RechargeAccount();
            rechargedGoodInfo.setRechargeAccount(recargedGoodsStr);

            String orderInfo = GsonTools.createGsonString(rechargedGoodInfo);
            params.put(Params.KEY_RECHARGED_GOOD_INFO, orderInfo);
        }
        // The check code is sent only on this path, and as "" when unset.
        if (isCheckBestCoupon) {
            params.put(Params.KEY_GREAT_VALUE_CHECK_CODE, getTempString(KEY_GREAT_VALUE_CHECK_CODE));
        }
        // Taken from the global Switch flag rather than from this map.
        params.put(Params.KEY_GREAT_VALUE_PERSONALIZE, String.valueOf(Switch.recommendSwitch));
        if (!TextUtils.isEmpty(getString(KEY_MONITOR_CODE))) {
            params.put(KEY_MONITOR_CODE, getString(KEY_MONITOR_CODE));
        }
        params.put(KEY_GREEN_SUBSIDY_STEP, String.valueOf(getInt(KEY_GREEN_SUBSIDY_STEP)));
        // This and the two lines after it repeat the invoice head type, invoice type and head
        // content under the checkout-prefixed keys. They are sent for every buy type, including
        // "6".
        params.put(KEY_INVOICE_HEAD_TYPE, String.valueOf(getInt(KEY_INVOICEHEADTYPE)));
        params.put(KEY_INVOICE_TYPE, String.valueOf(getString(KEY_INVOICETYPE)));
        params.put(KEY_INVOICE_HEAD, getString(KEY_INVOICEHEADCONTENT));
        // The three values below are always sent. A missing value becomes "", and a missing
        // buyOther becomes "false".
        params.put(KEY_WINDOW_ONLY_ONE, getString(KEY_WINDOW_ONLY_ONE));
        params.put(KEY_ORDERID, getString(KEY_ORDERID));
        params.put(KEY_BUY_OTHER, String.valueOf(getBoolean(KEY_BUY_OTHER)));
        return params;
    }

    /**
     * Builds the submit request from committed values only; the pending pair is ignored. Compared
     * with pricing, it adds default payment, item settings, VAT contact fields, identity, delivery
     * type, pick-up details and checkout type, and it never sends the best-coupon flags.
     */
    public Map<String, String> getSubmitParams() {
        Map<String, String> params = new HashMap<>();
        params.put(Params.KEY_ACTIVITY_TYPE, String.valueOf(getInt(Params.KEY_ACTIVITY_TYPE)));
        params.put(Params.KEY_IS_SECKILL, String.valueOf(getBoolean(Params.KEY_IS_SECKILL)));
        params.put(Params.KEY_SHOPID, "1");
        params.put(Params.KEY_LOGINNAME, AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "null"));

        params.put(Params.KEY_BUYTYPE, getString(Params.KEY_BUYTYPE));

        // Read from the committed value, unlike getCheckoutParams, which prefers the pending one.
        int omoType = getInt(KEY_OMO_TYPE);

        if (!TextUtils.isEmpty(getString(Params.KEY_SERVICE_RESELECT))) {
            params.put(Params.KEY_SERVICE_RESELECT, getString(Params.KEY_SERVICE_RESELECT));
        }

        if (!TextUtils.isEmpty(getString(Params.KEY_DEFAULTPAYMENT))) {
            params.put(Params.KEY_DEFAULTPAYMENT, getString(Params.KEY_DEFAULTPAYMENT));
        }

        params.put(Params.KEY_PAYTYPE, getUsablePayTypes(Params.KEY_PAYTYPE).getType());
        if (!"6".equals(getString(Params.KEY_BUYTYPE))) {
            // Consignee and item settings are sent only when no goods type is stored; any
            // non-empty goods type skips both.
            if (StringUtils.isEmpty(getString(KEY_SETTLEMENT_GOODS_TYPE))) { //如果是游戏类商品，下面两项不传
                if (omoType != 1) {
                    // Put even when empty, so the request carries consigneeId as "" when none was
                    // chosen, unless the OMO type is 1.
                    params.put(Params.KEY_CONSIGNEEID, getString(Params.KEY_CONSIGNEEID));
                }

                if (!TextUtils.isEmpty(getString(Params.KEY_ITEMSETTINGSTR))) {
                    params.put(Params.KEY_ITEMSETTINGSTR, getString(Params.KEY_ITEMSETTINGSTR));
                }
            }

            if (!TextUtils.isEmpty(getString(KEY_CMANAGERCODE))) {
                params.put(Params.KEY_CMANAGERCODE, getString(Params.KEY_CMANAGERCODE));
            }

            params.put(Params.KEY_INVOICEHEADTYPE, String.valueOf(getInt(Params.KEY_INVOICEHEADTYPE)));

            if (!TextUtils.isEmpty(getString(Params.KEY_ORDERREMARK))) {
                params.put(Params.KEY_ORDERREMARK, getString(Params.KEY_ORDERREMARK));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_RECEIVERPHONE))) {
                params.put(Params.KEY_RECEIVERPHONE, getString(Params.KEY_RECEIVERPHONE));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_INVOICETYPE))) {
                params.put(Params.KEY_INVOICETYPE, getString(Params.KEY_INVOICETYPE));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_INVOICEDEFERREDTIME))) {
                params.put(Params.KEY_INVOICEDEFERREDTIME, getString(Params.KEY_INVOICEDEFERREDTIME));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_VAT_RECEIVERPHONE))) {
                params.put(Params.KEY_VAT_RECEIVERPHONE, getString(Params.KEY_VAT_RECEIVERPHONE));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_VAT_RECEIVEREMAIL))) {
                params.put(Params.KEY_VAT_RECEIVEREMAIL, getString(Params.KEY_VAT_RECEIVEREMAIL));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_VAT_INVOICEREMARKS))) {
                params.put(Params.KEY_VAT_INVOICEREMARKS, getString(Params.KEY_VAT_INVOICEREMARKS));
            }

            // Always sent in this block, as "0" when unset.
            params.put(Params.KEY_IDDENTITY, String.valueOf(getInt(Params.KEY_IDDENTITY)));
            if (!TextUtils.isEmpty(getString(Params.KEY_INVOICEHEADCONTENT))) {
                params.put(Params.KEY_INVOICEHEADCONTENT, getString(Params.KEY_INVOICEHEADCONTENT));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_PRESALEMOBILE))) {
                params.put(Params.KEY_PRESALEMOBILE, getString(Params.KEY_PRESALEMOBILE));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_STOREID))) {
                params.put(Params.KEY_STOREID, getString(Params.KEY_STOREID));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_STORENO))) {
                params.put(Params.KEY_STORENO, getString(Params.KEY_STORENO));
            }

            if (!TextUtils.isEmpty(getString(KEY_DELIVERGOODSTYPE))) {
                params.put(KEY_DELIVERGOODSTYPE, getString(KEY_DELIVERGOODSTYPE));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_SPCONSIGNEEDID))) {
                params.put(Params.KEY_SPCONSIGNEEDID, getString(Params.KEY_SPCONSIGNEEDID));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_INVOICEID))) {
                params.put(Params.KEY_INVOICEID, getString(Params.KEY_INVOICEID));
            }

            if (!TextUtils.isEmpty(getString(Params.KEY_RECEIVEREMAIL))) {
                params.put(Params.KEY_RECEIVEREMAIL, getString(Params.KEY_RECEIVEREMAIL));
            }
        }

        // Pick-up name and phone, OMO type and vid are sent only for OMO types 1 and 2; other
        // values drop all four.
        if (omoType == 2 || omoType == 1) {
            if (getInt(KEY_OMO_TYPE) != 0) {
                params.put(Params.KEY_OMO_TYPE, String.valueOf(omoType));
            }
            // A vid stored as an Integer reads as 0 through getLong and is then omitted.
            long omoVid = getLong(KEY_OMO_VID);
            if (omoVid != 0) {
                params.put(Params.KEY_OMO_VID, String.valueOf(omoVid));
            }
            if (!TextUtils.isEmpty(getString(KEY_PICK_UP_PHONE))) {
                params.put(Params.KEY_PICK_UP_PHONE, getString(KEY_PICK_UP_PHONE));
            }
            if (!TextUtils.isEmpty(getString(KEY_PICK_UP_NAME))) {
                params.put(Params.KEY_PICK_UP_NAME, getString(KEY_PICK_UP_NAME));
            }

        }

        // Point and inner-buy amounts are always sent, as "0" when unset. The check code is sent
        // as "" when unset.
        params.put(Params.KEY_BEANNUM, String.valueOf(getInt(Params.KEY_BEANNUM)));

        params.put(KEY_ENTERPRISE_POINTS, String.valueOf(getInt(KEY_ENTERPRISE_POINTS)));

        params.put(Params.KEY_GREAT_VALUE_CHECK_CODE, getString(Params.KEY_GREAT_VALUE_CHECK_CODE));

        params.put(Params.KEY_INNERBUYMONEY, String.valueOf(getInt(Params.KEY_INNERBUYMONEY)));

        String timeLimitedRedPocket = getString(Params.KEY_TIME_LIMITED_RED_POCKET);

        if (!TextUtils.isEmpty(timeLimitedRedPocket)) {
            params.put(Params.KEY_TIME_LIMITED_RED_POCKET, timeLimitedRedPocket);
        }

        if (!TextUtils.isEmpty(getString(Params.KEY_COUPONCODE))) {
            params.put(Params.KEY_COUPONCODE, getString(Params.KEY_COUPONCODE));
        }
        if (!TextUtils.isEmpty(getString(KEY_COUPONIDS))) {
            params.put(KEY_COUPONIDS, getString(KEY_COUPONIDS));
        }
        // Sent only on submit; getCheckoutParams never includes it.
        if(!TextUtils.isEmpty(getString(Params.KEY_CHECKOUTTYPE))){
            params.put(Params.KEY_CHECKOUTTYPE, getString(Params.KEY_CHECKOUTTYPE));
        }
        if (!TextUtils.isEmpty(getString(Params.KEY_GIFTCASHCOUPON))) {
            params.put(Params.KEY_GIFTCASHCOUPON, getString(Params.KEY_GIFTCASHCOUPON));
        }
        // 惠币结算
        if (!TextUtils.isEmpty(getString(KEY_BUSINESS_HUIXIANG))) {
            params.put(KEY_BUSINESS_HUIXIANG, getString(KEY_BUSINESS_HUIXIANG));
        }
        // Same expansion as in getCheckoutParams but from the committed JSON. Its entries run
        // after the coupon keys and can replace them.
        if(!TextUtils.isEmpty(getString(KEY_CASH_COUPON_COLLECTION))){
            Map<String, Object> maps = GsonTools.changeGsonToMaps(getString(KEY_CASH_COUPON_COLLECTION));
            if(maps!=null && !maps.isEmpty()){
                maps.forEach((k, v) -> {
                    params.put(k, v.toString());
                });
            }
        }

        // A non-empty goods type adds a RechargeAccountSubmit payload with submitFuluProduct 1.
        // The account is set only when one is stored, otherwise it stays null.
        if (!StringUtils.isEmpty(getString(KEY_SETTLEMENT_GOODS_TYPE))) {
            RechargeAccountSubmit submit = new RechargeAccountSubmit();
            submit.setSubmitFuluProduct(1);

            String recargedGoodsStr = getString(KEY_RECHARGED_GOOD_INFO);
            if (!TextUtils.isEmpty(recargedGoodsStr)) {
                submit.setRechargeAccount(recargedGoodsStr);
            }
            String rechargedInfo = GsonTools.createGsonString(submit);

            params.put(KEY_RECHARGED_GOOD_INFO, rechargedInfo);
        }

        if (!TextUtils.isEmpty(getString(KEY_MONITOR_CODE))) {
            params.put(KEY_MONITOR_CODE, getString(KEY_MONITOR_CODE));
        }

        // Both values below are always sent, as "" and "false" when unset.
        params.put(KEY_ORDERID, getString(KEY_ORDERID));

        params.put(KEY_BUY_OTHER, String.valueOf(getBoolean(KEY_BUY_OTHER)));


        return params;
    }


    /**
     * Payload for submission. Only its two fields are meant to be serialized, and
     * submitFuluProduct is set to 1 before use.
     */
    class RechargeAccountSubmit {

        private String rechargeAccount; //账号信息
        private int submitFuluProduct; //1：提交订单

        public String getRechargeAccount() {
            return rechargeAccount;
        }

        public void setRechargeAccount(String rechargeAccount) {
            this.rechargeAccount = rechargeAccount;
        }

        public int getSubmitFuluProduct() {
            return submitFuluProduct;
        }

        public void setSubmitFuluProduct(int submitFuluProduct) {
            this.submitFuluProduct = submitFuluProduct;
        }

    }


    /**
     * Payload for the pricing request, with the account string as its only field.
     */
    class RechargeAccount {

        private String rechargeAccount;

        public String getRechargeAccount() {
            return rechargeAccount;
        }

        public void setRechargeAccount(String rechargeAccount) {
            this.rechargeAccount = rechargeAccount;
        }

    }

}
