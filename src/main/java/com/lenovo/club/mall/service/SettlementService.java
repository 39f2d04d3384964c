/*
 * Wraps the mall's settlement HTTP endpoints: addresses and region lookups, invoices, coupons,
 * checkout notices, checkout, order submission, delivery options, post-order lottery draws,
 * address checks and a city binding call. Each method that issues a request follows one path. It
 * gathers its arguments into a string map, or a URL built from that map, and hands it with
 * headerParams.getHederaMap() to a client obtained from createHttpClientInstanceByUrl. It then
 * passes the response body to a static format or formatTOObject method of the result bean.
 * Endpoint URLs are instance fields fixed at construction from the host system property. The
 * overloads of checkoutNew, seckillCheckoutNew, submitOrderNewV2 and secKillSubmitOrderNewV2 pad
 * nulls and funnel into the widest overload of their name, which alone builds the request.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory.SDKProperties;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.LotteryDrawInfo;
import com.lenovo.club.mall.beans.LotteryDrawResult;
import com.lenovo.club.mall.beans.LotteryDrawType;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;
import com.lenovo.club.mall.beans.SettlementAddressCheckResult;
import com.lenovo.club.mall.beans.SettlementInvoice;
import com.lenovo.club.mall.beans.SubsidyCityBindResult;
import com.lenovo.club.mall.beans.settlement.CommonInvoiceWrapper;
import com.lenovo.club.mall.beans.settlement.CouponListWrapper;
import com.lenovo.club.mall.beans.settlement.InvoicesByUserWrapper;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.lenovo.club.mall.beans.settlement.SettlementAddressDetail;
import com.lenovo.club.mall.beans.settlement.SettlementBorough;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;
import com.lenovo.club.mall.beans.settlement.SettlementResult;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;
import com.lenovo.club.mall.beans.settlement.VatInvoiceWrapper;
import com.lenovo.club.mall.beans.settlement.VatInvoicesByUserWrapper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

import static com.lenovo.club.commons.http.LenovoHttpClientFactory.createHttpClientInstanceByUrl;

/**
 * Besides the final endpoint strings, the class keeps no fields, so calls do not depend on one
 * another. Transport failures never leave as HttpclientException. Every catch rethrows a
 * MatrixException carrying only an ExcepFactor code, without the original exception attached. That
 * code is either always E_NETWORK_CONNECT_TIMEOUT, or, in the methods that look at the cause,
 * E_PRIVATE_KEY_EXCEPTION when the direct cause is an InvalidKeyException and
 * E_NETWORK_CONNECT_TIMEOUT otherwise. Callers therefore cannot recover the underlying I/O error
 * from what these methods throw.
 */
public class SettlementService {

    /**
     * Each endpoint string is computed once per instance by appending a fixed path to
     * System.getProperty(SDKProperties.host.key()). The host property must be set before the
     * service is constructed, because an existing instance never rereads it. If the property is
     * absent, Java string concatenation turns the null into the four letters "null", giving for
     * example "null/mall/java/mall/address/getAddressByPage" as the request target. Every other
     * endpoint field below is built the same way, so all of them share one host.
     */
    private final String SETTLEMENT_GETADDRESSLIST_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/getAddressByPage";
    private final String SETTLEMENT_SETDEFAULTADDRESS_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/setDefault";
    private final String SETTLEMENT_GETADDRESSDETAIL_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/getAddressDetail";
    private final String SETTLEMENT_DELETEADDRESS_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/delete";
    private final String SETTLEMENT_ADDADDRESS_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/add";
    private final String SETTLEMENT_UPDATEADDRESS_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/update";
    /**
     * The four region paths form a cascade matched by getProvinces, getCities, getCountyList and
     * getTownList. Provinces take only shopId, cities add province, counties add province and
     * city, and towns add province, city and county. Each deeper level repeats every ancestor
     * value instead of only its direct parent.
     */
    private final String SETTLEMENT_GETPROVINCES_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/getProvinces";
    private final String SETTLEMENT_GETCITIES_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/getCities";
    private final String SETTLEMENT_GETCOUNTYLIST_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/getCountyList";
    private final String SETTLEMENT_GETTOWNLIST_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/address/getTownList";
    /**
     * Invoice paths under /mall/java/mall/invoice. The common-invoice pair is used by
     * addCommonInvoice and getCommonInvoice, and the VAT pair by getVatInvoice and saveVatInvoice.
     * The two ByUser paths below are posted with an empty form by getVatInvoiceByUser and
     * getInvoiceByUser.
     */
    private final String SETTLEMENT_ADDCOMMONINVOICE = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/invoice/addCommonInvoice";
    private final String SETTLEMENT_GETCOMMONINVOICE = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/invoice/getCommonInvoice";
    private final String SETTLEMENT_GETVATINVOICEINFO = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/invoice/getVatInvoiceInfo";
    private final String SETTLEMENT_SAVEVATINVOICEINFO = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/invoice/saveVatInvoiceInfo";
    private final String SETTLEMENT_GETVATINVOICEBYUSER = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/invoice/getVATInvoiceByUser";
    private final String SETTLEMENT_GETINVOICEBYUSER = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/invoice/getInvoiceByUser";

    /**
     * Coupon and notice endpoints come in pairs. The /mall/java/mall/cart paths serve the
     * deprecated getCouponList and getCheckoutNotice. The /cart/v2 paths serve getCouponListNew
     * and getCheckoutNoticeNew, neither of which sends shopId.
     */
    private final String SETTLEMENT_COUPONLIST = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/cart/couponlist";
    private final String SETTLEMENT_COUPONLIST_NEW = System.getProperty(SDKProperties.host.key()) + "/cart/v2/purchaseCouponList";
    private final String SETTLEMENT_CHECK_NOTICE = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/cart/notice";
    private final String SETTLEMENT_CHECK_NOTICE_NEW = System.getProperty(SDKProperties.host.key()) + "/cart/v2/purchaseNotice";
    /**
     * SETTLEMENT_SUBMITORDERV2 is used only by the deprecated submitOrderV2.
     * SETTLEMENT_SUBMITORDER_V2_NEW_CART is shared by the widest submitOrderNewV2 overload and by
     * submitOrderV3, so two differently built forms reach the same server path.
     */
    private final String SETTLEMENT_SUBMITORDERV2 = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/cart/submitorderV2";
    private final String SETTLEMENT_SUBMITORDER_V2_NEW_CART = System.getProperty(SDKProperties.host.key()) + "/mapi/shop/v3/cart/v2/submitOrder";
    @Deprecated
    private final String SETTLEMENT_CHECKOUT_URL = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/cart/checkoutV2";
    private final String SETTLEMENT_CHECKOUT_URL_NEW = System.getProperty(SDKProperties.host.key()) + "/mapi/shop/v3/cart/v2/checkout";
    /**
     * Only seckillCheckout reads this deprecated seckill checkout path, while seckillCheckoutNew
     * and secKillCheckoutV3 share SETTLEMENT_SECKILL_CHECKOUT_NEW. The submit side splits the same
     * way: secKillSubmitOrderV2 uses SETTLEMENT_SECKILL_SUBMIT_ORDER, and the newer
     * secKillSubmitOrderNewV2 and secKillSubmitOrderV3 share SETTLEMENT_SECKILL_SUBMIT_ORDER_NEW.
     */
    @Deprecated
    private final String SETTLEMENT_SECKILL_CHECKOUT = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/cart/seckill/checkout";
    private final String SETTLEMENT_SECKILL_CHECKOUT_NEW = System.getProperty(SDKProperties.host.key()) + "/mapi/shop/v3/cart/v2/seckill/checkout";
    private final String SETTLEMENT_SECKILL_SUBMIT_ORDER = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/cart/seckill/submitorder";
    private final String SETTLEMENT_SECKILL_SUBMIT_ORDER_NEW = System.getProperty(SDKProperties.host.key()) + "/mapi/shop/v3/cart/v2/secKillSubmitOrder";

    /**
     * SETTLEMENT_DELIVER_GOODS backs deliverGoodsType. The /mapi/v2/settlement invoice paths below
     * back getSettlementInvoiceIndex, which is fetched with query and no parameters, and
     * saveCommonInvoiceInfo. The update path sits under /mapi/v2/invoice and is used by
     * updateCommonInvoiceInfo.
     */
    private final String SETTLEMENT_DELIVER_GOODS = System.getProperty(SDKProperties.host.key()) + "/mall/java/mall/cart/deliverGoodsType";
    private final String SETTLEMENT_INVOICE_INDEX = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/settlement/invoice/index";

    private final String SETTLEMENT_SAVE_COMMON_INVOICE = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/settlement/invoice/saveCommonInvoiceInfo";
    private final String SETTLEMENT_UPDATE_COMMON_INVOICE = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/invoice/updateCommonInvoiceInfo";

    /**
     * The lottery endpoints, like the address-check endpoint below, are read with query rather
     * than post. Each method turns its parameter map into a full URL with
     * StringUtils.getParameterUrl on one of these bases, then requests that URL.
     */
    private final String PAYMENT_LOTTERY_BY_ORDER = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/activity/getDrawByOrder";
    private final String PAYMENT_LOTTERY_INFO_BY_ID = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/activity/getDrawByID";
    private final String PAYMENT_LOTTERY_RESULT = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/activity/lotterydrawaddresspayorder";

    //地址校验接口
    private final String SETTLEMENT_ADDRESS_CHECK = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/address/check";
    //省配绑定
    private final String SETTLEMENT_SUBSIDY_CITY_BIND = System.getProperty(SDKProperties.host.key()) + "/mapi/shop/v3/cart/v2/subsidizedCitiesbindByCode";

    /**
     * Posts the basic checkout form to the deprecated SETTLEMENT_CHECKOUT_URL and parses the reply
     * into a SettlementOrder. shopId and buyType are always put, even when null, because HashMap
     * accepts null values. loginName, consigneeId, couponCode, couponIds, cashCoupon, storeId and
     * storeNo are added only when StringUtils.isBlank reports false. HashMap keeps no insertion
     * order, so rearranging these puts does not fix any field order.
     */
    public SettlementOrder checkout(SDKHeaderParams headerParams, String shopId, String loginName, String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponIds, String cashCoupon, String storeId, String storeNo) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        if (!StringUtils.isBlank(loginName)) {
            param.put("loginName", loginName);
        }
        param.put("buyType", buyType);
        // The int arguments bypass every blank check, since String.valueOf always yields text. For
        // example, happyBeanNum 0 becomes "0" and innerBuyMoney -5 becomes "-5". No range is
        // checked here, and neither int field can be left out of the form.
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        if (!StringUtils.isBlank(consigneeId)) {
            param.put("consigneeId", consigneeId);
        }
        if (!StringUtils.isBlank(couponCode)) {
            param.put("couponCode", couponCode);
        }
        if (!StringUtils.isBlank(couponIds)) {
            // The wire key is lower-case "couponids" although the argument is couponIds. Every
            // checkout and submit method in this class uses the same spelling, and the V3
            // map-based methods leave key naming to their callers, so keep the spelling consistent
            // when editing.
            param.put("couponids", couponIds);
        }
        if (!StringUtils.isBlank(cashCoupon)) {
            param.put("cashCoupon", cashCoupon);
        }
        if (!StringUtils.isBlank(storeId)) {
            param.put("storeId", storeId);
        }
        if (!StringUtils.isBlank(storeNo)) {
            param.put("storeNo", storeNo);
        }
        String json;
        // Any HttpclientException, whatever its cause, becomes E_NETWORK_CONNECT_TIMEOUT here.
        // Unlike the invoice, coupon, notice and order-submission methods further down, this
        // method does not look for an InvalidKeyException cause, so key problems also surface as
        // timeouts.
        try {
            // getHederaMap is called on headerParams inside the try, but only HttpclientException
            // is caught. A null headerParams therefore raises NullPointerException straight to the
            // caller, without any MatrixException mapping.
            json = createHttpClientInstanceByUrl(SETTLEMENT_CHECKOUT_URL).post(SETTLEMENT_CHECKOUT_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Whatever body the server returned is handed unchanged to SettlementOrder.formatTOObject.
        // This method never inspects the JSON itself, so any success or failure carried inside it
        // is interpreted by the bean.
        return SettlementOrder.formatTOObject(json);
    }

    /**
     * Same form as checkout plus the seckill fields token and tokenTimeStamp, posted to
     * SETTLEMENT_SECKILL_CHECKOUT and parsed into a SettlementOrder. The token pair is guarded
     * with StringUtils.isEmpty while the other optional fields use StringUtils.isBlank. Because
     * the guards call different methods, merging them into one helper could change which values
     * reach the server.
     */
    @Deprecated
    public SettlementOrder seckillCheckout(SDKHeaderParams headerParams, String shopId, String loginName, String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponIds, String cashCoupon, String storeId, String storeNo, String token, String tokenTimeStamp) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        if (!StringUtils.isBlank(loginName)) {
            param.put("loginName", loginName);
        }
        param.put("buyType", buyType);
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        if (!StringUtils.isBlank(consigneeId)) {
            param.put("consigneeId", consigneeId);
        }
        if (!StringUtils.isBlank(couponCode)) {
            param.put("couponCode", couponCode);
        }
        if (!StringUtils.isBlank(couponIds)) {
            param.put("couponids", couponIds);
        }
        if (!StringUtils.isBlank(cashCoupon)) {
            param.put("cashCoupon", cashCoupon);
        }
        if (!StringUtils.isBlank(storeId)) {
            param.put("storeId", storeId);
        }
        if (!StringUtils.isBlank(storeNo)) {
            param.put("storeNo", storeNo);
        }
        if (!StringUtils.isEmpty(token)) {
            param.put("token", token);
        }
        if (!StringUtils.isEmpty(tokenTimeStamp)) {
            param.put("tokenTimeStamp", tokenTimeStamp);
        }
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SECKILL_CHECKOUT).post(SETTLEMENT_SECKILL_CHECKOUT,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementOrder.formatTOObject(json);
    }

    /**
     * Fetches one page of the user's addresses. shopId and type are put as given, and pageNum and
     * pageSize as decimal text: pageNum 2 with pageSize 20 posts "2" and "20". No bounds are
     * checked, so zero or negative values are sent unchanged. What they select is not decided
     * here.
     */
    public SettlementAddress getAddressList(SDKHeaderParams headerParams, String shopId, String type, int pageNum, int pageSize) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("type", type);
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETADDRESSLIST_URL).post(SETTLEMENT_GETADDRESSLIST_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The page arrives as JSON and is parsed by SettlementAddress.formatTOObject. No paging
        // arithmetic or filtering happens in this class.
        return SettlementAddress.formatTOObject(json);
    }

    /**
     * Marks the address with the given id as default. It shares its three-field form (shopId,
     * type, id) and SettlementResult parsing with deleteAddress, differing only in endpoint. Each
     * field is put unconditionally, so a null id is stored in the map as a null value rather than
     * omitted.
     */
    public SettlementResult setDefaultAddress(SDKHeaderParams headerParams, String shopId, String type, String id) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("type", type);
        param.put("id", id);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SETDEFAULTADDRESS_URL).post(SETTLEMENT_SETDEFAULTADDRESS_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementResult.formatTOObject(json);
    }

    /**
     * Reads one address by id with the same shopId/type/id form as setDefaultAddress. It parses
     * the reply into SettlementAddressDetail rather than a plain SettlementResult, so the three
     * address-by-id calls differ in result type as well as endpoint.
     */
    public SettlementAddressDetail getAddressDetail(SDKHeaderParams headerParams, String shopId, String type, String id) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("type", type);
        param.put("id", id);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETADDRESSDETAIL_URL).post(SETTLEMENT_GETADDRESSDETAIL_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementAddressDetail.formatTOObject(json);
    }

    /**
     * Removes an address with the same shopId/type/id form as setDefaultAddress. The outcome is
     * known only from the SettlementResult parsed from the reply, because nothing here checks the
     * id beforehand.
     */
    public SettlementResult deleteAddress(SDKHeaderParams headerParams, String shopId, String type, String id) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("type", type);
        param.put("id", id);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_DELETEADDRESS_URL).post(SETTLEMENT_DELETEADDRESS_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementResult.formatTOObject(json);
    }

    /**
     * Unlike the other address calls, this method takes an entirely caller-built form. The given
     * HashMap goes straight to post, so field names, required keys and value formats are the
     * caller's responsibility.
     */
    public SettlementResult addAddress(SDKHeaderParams headerParams, HashMap<String, String> param) throws MatrixException {
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_ADDADDRESS_URL).post(SETTLEMENT_ADDADDRESS_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementResult.formatTOObject(json);
    }

    /**
     * Mirrors addAddress against the update endpoint. Any key that identifies which address to
     * change has to be supplied inside param, since this method adds nothing of its own.
     */
    public SettlementResult updateAddress(SDKHeaderParams headerParams, HashMap<String, String> param) throws MatrixException {
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_UPDATEADDRESS_URL).post(SETTLEMENT_UPDATEADDRESS_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementResult.formatTOObject(json);
    }

    /**
     * Top of the region cascade: only shopId is sent. All four levels parse into
     * SettlementBorough, so one parser handles provinces, cities, counties and towns alike.
     */
    public SettlementBorough getProvinces(SDKHeaderParams headerParams, String shopId) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETPROVINCES_URL).post(SETTLEMENT_GETPROVINCES_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementBorough.formatTOObject(json);
    }

    /**
     * Second level: adds the chosen province to shopId. Both values are put unconditionally, so a
     * null province is placed in the map as a null value.
     */
    public SettlementBorough getCities(SDKHeaderParams headerParams, String shopId, String province) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("province", province);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETCITIES_URL).post(SETTLEMENT_GETCITIES_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementBorough.formatTOObject(json);
    }

    /**
     * Third level: sends province and city together. Because each level repeats every ancestor
     * rather than only its parent, a county lookup needs the province as well as the city.
     */
    public SettlementBorough getCountyList(SDKHeaderParams headerParams, String shopId, String province, String city) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("province", province);
        param.put("city", city);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETCOUNTYLIST_URL).post(SETTLEMENT_GETCOUNTYLIST_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementBorough.formatTOObject(json);
    }

    /**
     * Deepest level: province, city and county all go into one request. A caller choosing a
     * province, then a city under it, then a county under that passes all three selections here.
     */
    public SettlementBorough getTownList(SDKHeaderParams headerParams, String shopId, String province, String city, String county) throws MatrixException {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("province", province);
        param.put("city", city);
        param.put("county", county);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETTOWNLIST_URL).post(SETTLEMENT_GETTOWNLIST_URL,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementBorough.formatTOObject(json);
    }

    /**
     * 添加普通发票
     *
     * @param headerParams  headerParams
     * @param shopId        shopId
     * @param customerName  custName
     * @param taxNo         taxNo
     * @param createBy      createBy
     * @param taxNoType     taxNoType
     * @param custType      custType
     * @param invoiceType   invoiceType
     * @return CommonInvoiceWrapper
     * @throws MatrixException e
     */
    public CommonInvoiceWrapper addCommonInvoice(SDKHeaderParams headerParams, String shopId, String customerName,
                                                 String taxNo, String createBy, String taxNoType, int custType,
                                                 int invoiceType) throws MatrixException {
        // Wire keys here are lower-case "customername", "taxno" and "createby", whereas
        // saveVatInvoice sends camel-case "customerName" and "taxNo". taxNo and taxNoType are
        // added only when StringUtils.isEmpty reports false. customerName and createBy are always
        // put, and the ints custType and invoiceType are always sent as text, for example 1 as
        // "1".
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("customername", customerName);
        if (!StringUtils.isEmpty(taxNo)) param.put("taxno", taxNo);
        param.put("createby", createBy);
        if (!StringUtils.isEmpty(taxNoType)) param.put("taxNoType", taxNoType);
        param.put("custType", String.valueOf(custType));
        param.put("invoiceType", String.valueOf(invoiceType));
        String json = null;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_ADDCOMMONINVOICE).post(SETTLEMENT_ADDCOMMONINVOICE, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            // Only the direct cause of the HttpclientException is examined. An InvalidKeyException
            // there yields E_PRIVATE_KEY_EXCEPTION, and anything else, including a null cause or
            // an InvalidKeyException nested more deeply, yields E_NETWORK_CONNECT_TIMEOUT. The
            // same two-way mapping recurs in most of the methods below.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        // CommonInvoiceWrapper.format parses the replies of both addCommonInvoice and
        // getCommonInvoice, so the add and get calls return the same result type.
        return CommonInvoiceWrapper.format(json);
    }

    /**
     * 获得普通发票
     *
     * @param headerParams  headerParams
     * @param shopId        shopId
     * @param customerName  custName
     * @return CommonInvoiceWrapper
     * @throws MatrixException e
     */
    public CommonInvoiceWrapper getCommonInvoice(SDKHeaderParams headerParams, String shopId, String customerName) throws MatrixException {
        // Looks up a common invoice by shopId and customer name. Both values are put
        // unconditionally, using the same "customername" key as addCommonInvoice.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("customername", customerName);
        String json = null;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETCOMMONINVOICE).post(SETTLEMENT_GETCOMMONINVOICE, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return CommonInvoiceWrapper.format(json);
    }

    /**
     * 获得增票介信息
     *
     * @param headerParams  headerParams
     * @param shopId        shopId
     * @param faid          faid
     * @param faType        faType
     * @return VatInvoiceWrapper
     * @throws MatrixException e
     */
    public VatInvoiceWrapper getVatInvoice(SDKHeaderParams headerParams, String shopId,
                                           String faid, String faType) throws MatrixException {
        // Reads VAT invoice data for shopId plus faid and faType. Those are the same two keys
        // saveVatInvoice sends, and both methods parse their reply with VatInvoiceWrapper.format.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("faid", faid);
        param.put("faType", faType);
        String json = null;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETVATINVOICEINFO).post(SETTLEMENT_GETVATINVOICEINFO, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return VatInvoiceWrapper.format(json);
    }

    /**
     * 保存或者更新增票介信息
     *
     * @param headerParams  headerParams
     * @param shopId        shopId
     * @param customerName  custName
     * @param taxNo         taxNo
     * @param bankName      bankName
     * @param accountNo     accountNo
     * @param address       address
     * @param phoneNo       phoneNo
     * @param isShard       isShard
     * @param isNeedMerge   isNeedMerge
     * @param faid          faid
     * @param faType        faType
     * @return VatInvoiceWrapper
     * @throws MatrixException e
     */
    public VatInvoiceWrapper saveVatInvoice(SDKHeaderParams headerParams, String shopId, String customerName,
                                            String taxNo, String bankName, String accountNo, String address, String phoneNo,
                                            int isShard, int isNeedMerge, String faid, String faType) throws MatrixException {
        // Every field is put unconditionally, so possibly null strings go into the map instead of
        // being omitted, unlike the optional fields of the common-invoice methods. isShard and
        // isNeedMerge are ints sent as text, so 1 and 0 become "1" and "0". Keys keep the Java
        // casing (customerName, taxNo, phoneNo) rather than the lower-case forms of
        // addCommonInvoice.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("customerName", customerName);
        param.put("taxNo", taxNo);
        param.put("bankName", bankName);
        param.put("accountNo", accountNo);
        param.put("phoneNo", phoneNo);
        param.put("address", address);
        param.put("isShard", String.valueOf(isShard));
        param.put("isNeedMerge", String.valueOf(isNeedMerge));
        param.put("faid", faid);
        param.put("faType", faType);
        String json = null;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SAVEVATINVOICEINFO).post(SETTLEMENT_SAVEVATINVOICEINFO, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return VatInvoiceWrapper.format(json);
    }

    /**
     * 按用户获取增票介信息
     *
     * @param headerParams  headerParams
     * @return VatInvoicesByUserWrapper
     * @throws MatrixException e
     */
    public VatInvoicesByUserWrapper getVatInvoiceByUser(SDKHeaderParams headerParams) throws MatrixException {
        // Posts an empty form. Within this method, nothing but the header map taken from
        // headerParams varies from one caller's request to another's.
        HashMap<String, String> param = new HashMap<String, String>();
        String json = null;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETVATINVOICEBYUSER).post(SETTLEMENT_GETVATINVOICEBYUSER, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return VatInvoicesByUserWrapper.format(json);
    }

    /**
     * 按用户获取普通发票
     *
     * @param headerParams  headerParams
     * @return InvoicesByUserWrapper
     * @throws MatrixException e
     */
    public InvoicesByUserWrapper getInvoiceByUser(SDKHeaderParams headerParams) throws MatrixException {
        // Same empty-form pattern as getVatInvoiceByUser, against the common-invoice ByUser
        // endpoint, with the reply parsed into InvoicesByUserWrapper.
        HashMap<String, String> param = new HashMap<String, String>();
        String json = null;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_GETINVOICEBYUSER).post(SETTLEMENT_GETINVOICEBYUSER, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return InvoicesByUserWrapper.format(json);
    }

    /**
     * 获取优惠券
     *
     * @param headerParams   headerParams
     * @param shopId         shopId
     * @param productListInfo productListInfo
     * @param couponToke     couponToke
     * @param loginName      loginName
     * @return CouponListWrapper
     * @throws MatrixException e
     */
    @Deprecated
    public CouponListWrapper getCouponList(SDKHeaderParams headerParams, String shopId, String productListInfo, String couponToke, String loginName) throws MatrixException {
        // Sends the coupon token under "couponToken", though the argument is spelled couponToke.
        // All four fields are put unconditionally. productListInfo is passed through as an opaque
        // string whose format this method neither builds nor checks.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("productListInfo", productListInfo);
        param.put("couponToken", couponToke);
        param.put("loginName", loginName);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_COUPONLIST).post(SETTLEMENT_COUPONLIST, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return CouponListWrapper.format(json);
    }

    /**
     * 获取优惠券(newCart)
     *
     * @param headerParams   headerParams
     * @param productListInfo productListInfo
     * @param couponToke     couponToke
     * @param loginName      loginName
     * @return CouponListWrapper
     * @throws MatrixException e
     */
    public CouponListWrapper getCouponListNew(SDKHeaderParams headerParams, String productListInfo, String couponToke, String loginName) throws MatrixException {
        // The newCart variant drops shopId and keeps the other three keys and the
        // CouponListWrapper parser, so moving a caller off getCouponList only removes that
        // argument.
        Map<String, String> param = new HashMap<String, String>();
        param.put("productListInfo", productListInfo);
        param.put("couponToken", couponToke);
        param.put("loginName", loginName);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_COUPONLIST_NEW).post(SETTLEMENT_COUPONLIST_NEW, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return CouponListWrapper.format(json);
    }

    /**
     * 结算提示
     *
     * @param headerParams  headerParams
     * @param shopId        shopId
     * @return NoticesWrapper
     * @throws MatrixException e
     */
    @Deprecated
    public NoticesWrapper getCheckoutNotice(SDKHeaderParams headerParams, String shopId) throws MatrixException {
        // Deprecated notice lookup that sends shopId alone. getCheckoutNoticeNew reaches the v2
        // path instead and sends no fields.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_CHECK_NOTICE).post(SETTLEMENT_CHECK_NOTICE, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return NoticesWrapper.format(json);
    }

    /**
     * 结算提示(newCart)
     *
     * @param headerParams  headerParams
     * @return NoticesWrapper
     * @throws MatrixException e
     */
    public NoticesWrapper getCheckoutNoticeNew(SDKHeaderParams headerParams) throws MatrixException {
        // An empty map is still passed to post, as in the ByUser invoice reads. The reply is
        // parsed with the same NoticesWrapper.format as the deprecated variant.
        HashMap<String, String> param = new HashMap<String, String>();
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_CHECK_NOTICE_NEW).post(SETTLEMENT_CHECK_NOTICE_NEW, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return NoticesWrapper.format(json);
    }

    /**
     * 提交订单
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param defaultPayment   defaultPayment
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    @Deprecated
    public SubmitOrderWrapper submitOrderV2(SDKHeaderParams headerParams, String shopId, String loginName, String ip, String buyType,
                                            int happyBeanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponIds, String cashCoupon, String storeId, String storeNo,
                                            String payType, String deliverGoodsType, String invoiceId, String spConsigneeId, String invoiceType, int invoiceHeadType, String invoiceHeadContent,
                                            String cmanagerCode, String orderRemark, String preSaleMobile, String checkoutType, int idDentity, String receiverEmail, String receiverPhone,
                                            String defaultPayment) throws MatrixException {
        // Deprecated order submission. Nine fields are always put: shopId, loginName, buyType,
        // consigneeId and "paytype" as given, plus happyBeanNum, innerBuyMoney, "invoiceheadType"
        // and idDentity converted from int. Every other string goes in only when
        // StringUtils.isEmpty reports false, so an order without coupons or an invoice simply
        // lacks those keys.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("loginName", loginName);
        param.put("buyType", buyType);
        param.put("consigneeId", consigneeId);
        // payType travels as "paytype". invoiceHeadType, invoiceHeadContent, cmanagerCode and
        // orderRemark likewise become "invoiceheadType", "invoiceheadcontent", "cmanagercode" and
        // "orderremark". These spellings are identical across every submit method here.
        param.put("paytype", payType);
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        param.put("invoiceheadType", String.valueOf(invoiceHeadType));
        param.put("idDentity", String.valueOf(idDentity));

        if (!StringUtils.isEmpty(ip)) param.put("ip", ip);
        if (!StringUtils.isEmpty(couponCode)) param.put("couponCode", couponCode);
        if (!StringUtils.isEmpty(couponIds)) param.put("couponids", couponIds);
        if (!StringUtils.isEmpty(cashCoupon)) param.put("cashCoupon", cashCoupon);
        if (!StringUtils.isEmpty(storeId)) param.put("storeId", storeId);
        if (!StringUtils.isEmpty(storeNo)) param.put("storeNo", storeNo);
        if (!StringUtils.isEmpty(deliverGoodsType)) param.put("deliverGoodsType", deliverGoodsType);
        if (!StringUtils.isEmpty(invoiceId)) param.put("invoiceId", invoiceId);
        if (!StringUtils.isEmpty(spConsigneeId)) param.put("spConsigneeId", spConsigneeId);
        if (!StringUtils.isEmpty(invoiceType)) param.put("invoiceType", invoiceType);
        if (!StringUtils.isEmpty(invoiceHeadContent)) param.put("invoiceheadcontent", invoiceHeadContent);
        if (!StringUtils.isEmpty(cmanagerCode)) param.put("cmanagercode", cmanagerCode);
        if (!StringUtils.isEmpty(orderRemark)) param.put("orderremark", orderRemark);
        if (!StringUtils.isEmpty(preSaleMobile)) param.put("preSaleMobile", preSaleMobile);
        if (!StringUtils.isEmpty(checkoutType)) param.put("checkoutType", checkoutType);
        if (!StringUtils.isEmpty(receiverPhone)) param.put("receiverPhone", receiverPhone);
        if (!StringUtils.isEmpty(receiverEmail)) param.put("receiverEmail", receiverEmail);
        if (!StringUtils.isEmpty(defaultPayment)) param.put("defaultPayment", defaultPayment);
        String json;

        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SUBMITORDERV2).post(SETTLEMENT_SUBMITORDERV2, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SubmitOrderWrapper.format(json);
    }

    /**
     * 提交订单(newCart)
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param defaultPayment   defaultPayment
     * @param buyOther          buyOther
     * @param giftCashCoupon   giftCashCoupon
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    public SubmitOrderWrapper submitOrderNewV2(SDKHeaderParams headerParams, String shopId, String loginName, String ip,
                                               String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId,
                                               String couponCode, String couponIds, String cashCoupon, String storeId,
                                               String storeNo, String payType, String deliverGoodsType,
                                               String invoiceId, String spConsigneeId, String invoiceType,
                                               int invoiceHeadType, String invoiceHeadContent, String cmanagerCode,
                                               String orderRemark, String preSaleMobile, String checkoutType, int idDentity,
                                               String receiverEmail, String receiverPhone, String defaultPayment,
                                               boolean buyOther, String giftCashCoupon) throws MatrixException {
        // Oldest newCart overload. It forwards every argument unchanged and adds null for
        // itemSettingStr, landing in the 31-argument overload, which adds null for newCashCoupon.
        // Both nulls then meet the same StringUtils.isBlank guards in the widest overload that
        // decide whether caller-given values are sent.
        return submitOrderNewV2(headerParams,shopId, loginName, ip, buyType, happyBeanNum, innerBuyMoney, consigneeId, couponCode,
                couponIds, cashCoupon, storeId, storeNo, payType, deliverGoodsType, invoiceId, spConsigneeId, invoiceType, invoiceHeadType,
                invoiceHeadContent, cmanagerCode, orderRemark, preSaleMobile, checkoutType, idDentity, receiverEmail,
                receiverPhone, defaultPayment, buyOther, giftCashCoupon, null);
    }


    /**
     * 提交订单(newCart)
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param defaultPayment   defaultPayment
     * @param buyOther          buyOther
     * @param giftCashCoupon   giftCashCoupon
     * @param itemSettingStr   增配分仓的商品参数设置
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    public SubmitOrderWrapper submitOrderNewV2(SDKHeaderParams headerParams, String shopId, String loginName, String ip,
                                               String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId,
                                               String couponCode, String couponIds, String cashCoupon, String storeId,
                                               String storeNo, String payType, String deliverGoodsType,
                                               String invoiceId, String spConsigneeId, String invoiceType,
                                               int invoiceHeadType, String invoiceHeadContent, String cmanagerCode,
                                               String orderRemark, String preSaleMobile, String checkoutType, int idDentity,
                                               String receiverEmail, String receiverPhone, String defaultPayment,
                                               boolean buyOther, String giftCashCoupon,String itemSettingStr) throws MatrixException {
        // Forwards with newCashCoupon null to the widest overload. Only that overload builds the
        // form, so a new field has to be added there and threaded through these wrappers.
        return submitOrderNewV2(headerParams,shopId, loginName, ip, buyType, happyBeanNum, innerBuyMoney, consigneeId, couponCode,
                couponIds, cashCoupon, storeId, storeNo, payType, deliverGoodsType, invoiceId, spConsigneeId, invoiceType, invoiceHeadType,
                invoiceHeadContent, cmanagerCode, orderRemark, preSaleMobile, checkoutType, idDentity, receiverEmail,
                receiverPhone, defaultPayment, buyOther, giftCashCoupon,itemSettingStr,null);
    }


    /**
     * 提交订单(newCart)
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param defaultPayment   defaultPayment
     * @param buyOther          buyOther
     * @param giftCashCoupon   giftCashCoupon
     * @param itemSettingStr   增配分仓的商品参数设置
     * @param newCashCoupon   新的购物币
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    public SubmitOrderWrapper submitOrderNewV2(SDKHeaderParams headerParams, String shopId, String loginName, String ip,
                                               String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId,
                                               String couponCode, String couponIds, String cashCoupon, String storeId,
                                               String storeNo, String payType, String deliverGoodsType,
                                               String invoiceId, String spConsigneeId, String invoiceType,
                                               int invoiceHeadType, String invoiceHeadContent, String cmanagerCode,
                                               String orderRemark, String preSaleMobile, String checkoutType, int idDentity,
                                               String receiverEmail, String receiverPhone, String defaultPayment,
                                               boolean buyOther, String giftCashCoupon,String itemSettingStr,String newCashCoupon) throws MatrixException {
        // Builds the same base form as submitOrderV2, with the same always-sent and
        // isEmpty-guarded keys, then appends the newCart extras. It posts to
        // SETTLEMENT_SUBMITORDER_V2_NEW_CART, the endpoint submitOrderV3 uses with a caller-built
        // map. The key spellings written here are therefore the reference for callers of
        // submitOrderV3.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("loginName", loginName);
        param.put("buyType", buyType);
        param.put("consigneeId", consigneeId);
        param.put("paytype", payType);
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        param.put("invoiceheadType", String.valueOf(invoiceHeadType));
        param.put("idDentity", String.valueOf(idDentity));

        if (!StringUtils.isEmpty(ip)) param.put("ip", ip);
        if (!StringUtils.isEmpty(couponCode)) param.put("couponCode", couponCode);
        if (!StringUtils.isEmpty(couponIds)) param.put("couponids", couponIds);
        if (!StringUtils.isEmpty(cashCoupon)) param.put("cashCoupon", cashCoupon);
        if (!StringUtils.isEmpty(storeId)) param.put("storeId", storeId);
        if (!StringUtils.isEmpty(storeNo)) param.put("storeNo", storeNo);
        if (!StringUtils.isEmpty(deliverGoodsType)) param.put("deliverGoodsType", deliverGoodsType);
        if (!StringUtils.isEmpty(invoiceId)) param.put("invoiceId", invoiceId);
        if (!StringUtils.isEmpty(spConsigneeId)) param.put("spConsigneeId", spConsigneeId);
        if (!StringUtils.isEmpty(invoiceType)) param.put("invoiceType", invoiceType);
        if (!StringUtils.isEmpty(invoiceHeadContent)) param.put("invoiceheadcontent", invoiceHeadContent);
        if (!StringUtils.isEmpty(cmanagerCode)) param.put("cmanagercode", cmanagerCode);
        if (!StringUtils.isEmpty(orderRemark)) param.put("orderremark", orderRemark);
        if (!StringUtils.isEmpty(preSaleMobile)) param.put("preSaleMobile", preSaleMobile);
        if (!StringUtils.isEmpty(checkoutType)) param.put("checkoutType", checkoutType);
        if (!StringUtils.isEmpty(receiverPhone)) param.put("receiverPhone", receiverPhone);
        if (!StringUtils.isEmpty(receiverEmail)) param.put("receiverEmail", receiverEmail);
        if (!StringUtils.isEmpty(defaultPayment)) param.put("defaultPayment", defaultPayment);
        // The three newCart extras, giftCashCoupon, itemSettingStr and newCashCoupon, are guarded
        // by StringUtils.isBlank instead of the isEmpty used for the older fields just above. The
        // two groups may therefore treat the same input differently.
        if (!StringUtils.isBlank(giftCashCoupon)) {
            param.put("giftCashCoupon", giftCashCoupon);
        }
        // buyOther is always sent, as "true" or "false" from String.valueOf, whatever the other
        // fields hold. The seckill submit methods have no such parameter.
        param.put("buyOther",String.valueOf(buyOther));
        if (!StringUtils.isBlank(itemSettingStr)) {
            param.put("itemSettingStr", itemSettingStr);
        }
        if (!StringUtils.isBlank(newCashCoupon)) {
            param.put("newCashCoupon", newCashCoupon);
        }
        String json;

        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SUBMITORDER_V2_NEW_CART).post(SETTLEMENT_SUBMITORDER_V2_NEW_CART, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SubmitOrderWrapper.format(json);
    }

    /**
     * 秒杀提交订单 SecKillSubmitOrder
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param token            token
     * @param tokenTimeStamp   tokenTimeStamp
     * @param defaultPayment    defaultPayment
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    @Deprecated
    public SubmitOrderWrapper secKillSubmitOrderV2(SDKHeaderParams headerParams, String shopId, String loginName, String ip,
                                                   String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId,
                                                   String couponCode, String couponIds, String cashCoupon, String storeId,
                                                   String storeNo, String payType, String deliverGoodsType, String invoiceId,
                                                   String spConsigneeId, String invoiceType, int invoiceHeadType, String invoiceHeadContent,
                                                   String cmanagerCode, String orderRemark, String preSaleMobile, String checkoutType,
                                                   int idDentity, String receiverEmail, String receiverPhone, String token,
                                                   String tokenTimeStamp, String defaultPayment) throws MatrixException {
        // Deprecated seckill submit. Besides the submitOrderV2 base fields, token and
        // tokenTimeStamp are put here unconditionally, whereas seckillCheckout adds them only when
        // StringUtils.isEmpty reports false. A null token is therefore stored in the map as a null
        // value rather than left out.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("loginName", loginName);
        param.put("buyType", buyType);
        param.put("consigneeId", consigneeId);
        param.put("paytype", payType);
        param.put("token", token);
        param.put("tokenTimeStamp", tokenTimeStamp);
        param.put("idDentity", String.valueOf(idDentity));
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        param.put("invoiceheadType", String.valueOf(invoiceHeadType));

        if (!StringUtils.isEmpty(ip)) param.put("ip", ip);
        if (!StringUtils.isEmpty(couponCode)) param.put("couponCode", couponCode);
        if (!StringUtils.isEmpty(couponIds)) param.put("couponids", couponIds);
        if (!StringUtils.isEmpty(cashCoupon)) param.put("cashCoupon", cashCoupon);
        if (!StringUtils.isEmpty(storeId)) param.put("storeId", storeId);
        if (!StringUtils.isEmpty(storeNo)) param.put("storeNo", storeNo);
        if (!StringUtils.isEmpty(deliverGoodsType)) param.put("deliverGoodsType", deliverGoodsType);
        if (!StringUtils.isEmpty(invoiceId)) param.put("invoiceId", invoiceId);
        if (!StringUtils.isEmpty(spConsigneeId)) param.put("spConsigneeId", spConsigneeId);
        if (!StringUtils.isEmpty(invoiceType)) param.put("invoiceType", invoiceType);
        if (!StringUtils.isEmpty(invoiceHeadContent)) param.put("invoiceheadcontent", invoiceHeadContent);
        if (!StringUtils.isEmpty(cmanagerCode)) param.put("cmanagercode", cmanagerCode);
        if (!StringUtils.isEmpty(orderRemark)) param.put("orderremark", orderRemark);
        if (!StringUtils.isEmpty(preSaleMobile)) param.put("preSaleMobile", preSaleMobile);
        if (!StringUtils.isEmpty(checkoutType)) param.put("checkoutType", checkoutType);
        if (!StringUtils.isEmpty(receiverPhone)) param.put("receiverPhone", receiverPhone);
        if (!StringUtils.isEmpty(receiverEmail)) param.put("receiverEmail", receiverEmail);
        if (!StringUtils.isEmpty(defaultPayment)) param.put("defaultPayment", defaultPayment);
        String json;

        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SECKILL_SUBMIT_ORDER).post(SETTLEMENT_SECKILL_SUBMIT_ORDER, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SubmitOrderWrapper.format(json);
    }

    /**
     * 秒杀提交订单 SecKillSubmitOrder
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param token            token
     * @param tokenTimeStamp   tokenTimeStamp
     * @param defaultPayment    defaultPayment
     * @param giftCashCoupon   giftCashCoupon
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    public SubmitOrderWrapper secKillSubmitOrderNewV2(SDKHeaderParams headerParams, String shopId, String loginName,
                                                      String ip, String buyType, int happyBeanNum, int innerBuyMoney,
                                                      String consigneeId, String couponCode, String couponIds, String cashCoupon,
                                                      String storeId, String storeNo, String payType, String deliverGoodsType,
                                                      String invoiceId, String spConsigneeId, String invoiceType,
                                                      int invoiceHeadType, String invoiceHeadContent, String cmanagerCode,
                                                      String orderRemark, String preSaleMobile, String checkoutType,
                                                      int idDentity, String receiverEmail, String receiverPhone,
                                                      String token, String tokenTimeStamp, String defaultPayment,String giftCashCoupon) throws MatrixException {
        // Adds null for itemSettingStr and forwards to the 32-argument overload. That overload
        // adds null for newCashCoupon before the widest overload builds the request.
        return secKillSubmitOrderNewV2(headerParams,shopId, loginName, ip, buyType, happyBeanNum, innerBuyMoney, consigneeId, couponCode,
                couponIds, cashCoupon, storeId, storeNo, payType, deliverGoodsType, invoiceId, spConsigneeId, invoiceType, invoiceHeadType,
                invoiceHeadContent, cmanagerCode, orderRemark, preSaleMobile, checkoutType, idDentity, receiverEmail,
                receiverPhone, token, tokenTimeStamp, defaultPayment, giftCashCoupon,null);

    }

    /**
     * 秒杀提交订单 SecKillSubmitOrder
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param token            token
     * @param tokenTimeStamp   tokenTimeStamp
     * @param defaultPayment    defaultPayment
     * @param giftCashCoupon   giftCashCoupon
     * @param itemSettingStr   itemSettingStr
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    public SubmitOrderWrapper secKillSubmitOrderNewV2(SDKHeaderParams headerParams, String shopId, String loginName,
                                                      String ip, String buyType, int happyBeanNum, int innerBuyMoney,
                                                      String consigneeId, String couponCode, String couponIds, String cashCoupon,
                                                      String storeId, String storeNo, String payType, String deliverGoodsType,
                                                      String invoiceId, String spConsigneeId, String invoiceType,
                                                      int invoiceHeadType, String invoiceHeadContent, String cmanagerCode,
                                                      String orderRemark, String preSaleMobile, String checkoutType,
                                                      int idDentity, String receiverEmail, String receiverPhone,
                                                      String token, String tokenTimeStamp, String defaultPayment,String giftCashCoupon,String itemSettingStr) throws MatrixException {
        // Forwards with newCashCoupon null. The argument order matches the widest overload
        // exactly, with giftCashCoupon before itemSettingStr, so swapping two adjacent String
        // arguments here would compile silently.
        return secKillSubmitOrderNewV2(headerParams,shopId, loginName, ip, buyType, happyBeanNum, innerBuyMoney, consigneeId, couponCode,
                couponIds, cashCoupon, storeId, storeNo, payType, deliverGoodsType, invoiceId, spConsigneeId, invoiceType, invoiceHeadType,
                invoiceHeadContent, cmanagerCode, orderRemark, preSaleMobile, checkoutType, idDentity, receiverEmail,
                receiverPhone, token, tokenTimeStamp, defaultPayment, giftCashCoupon, itemSettingStr,null);

    }

    /**
     * 秒杀提交订单 SecKillSubmitOrder
     *
     * @param headerParams  headerParams
     * @param shopId         shopId
     * @param loginName      loginName
     * @param ip             ip
     * @param buyType        buyType
     * @param happyBeanNum   happyBeanNum
     * @param innerBuyMoney  innerBuyMoney
     * @param consigneeId    consigneeId
     * @param couponCode     couponCode
     * @param couponIds      couponIds
     * @param cashCoupon     cashCoupon
     * @param storeId        storeId
     * @param storeNo        storeNo
     * @param payType        payType
     * @param deliverGoodsType  deliverGoodsType
     * @param invoiceId      invoiceId
     * @param spConsigneeId  spConsigneeId
     * @param invoiceType    invoiceType
     * @param invoiceHeadType invoiceHeadType
     * @param invoiceHeadContent  invoiceHeadContent
     * @param cmanagerCode     cmanagerCode
     * @param orderRemark      orderRemark
     * @param preSaleMobile    preSaleMobile
     * @param checkoutType     checkoutType
     * @param idDentity        idDentity
     * @param receiverEmail    receiverEmail
     * @param receiverPhone    receiverPhone
     * @param token            token
     * @param tokenTimeStamp   tokenTimeStamp
     * @param defaultPayment    defaultPayment
     * @param giftCashCoupon   giftCashCoupon
     * @param itemSettingStr   itemSettingStr
     * @param newCashCoupon   新的购物币
     * @return SubmitOrderWrapper
     * @throws MatrixException e
     */
    public SubmitOrderWrapper secKillSubmitOrderNewV2(SDKHeaderParams headerParams, String shopId, String loginName,
                                                      String ip, String buyType, int happyBeanNum, int innerBuyMoney,
                                                      String consigneeId, String couponCode, String couponIds, String cashCoupon,
                                                      String storeId, String storeNo, String payType, String deliverGoodsType,
                                                      String invoiceId, String spConsigneeId, String invoiceType,
                                                      int invoiceHeadType, String invoiceHeadContent, String cmanagerCode,
                                                      String orderRemark, String preSaleMobile, String checkoutType,
                                                      int idDentity, String receiverEmail, String receiverPhone,
                                                      String token, String tokenTimeStamp, String defaultPayment,String giftCashCoupon,String itemSettingStr,String newCashCoupon) throws MatrixException {
        // Same field set as secKillSubmitOrderV2 plus giftCashCoupon, itemSettingStr and
        // newCashCoupon under StringUtils.isBlank guards. Unlike submitOrderNewV2, there is no
        // buyOther parameter or key. token and tokenTimeStamp are always put. The form goes to
        // SETTLEMENT_SECKILL_SUBMIT_ORDER_NEW, the endpoint shared with secKillSubmitOrderV3.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("loginName", loginName);
        param.put("buyType", buyType);
        param.put("consigneeId", consigneeId);
        param.put("paytype", payType);
        param.put("token", token);
        param.put("tokenTimeStamp", tokenTimeStamp);
        param.put("idDentity", String.valueOf(idDentity));
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        param.put("invoiceheadType", String.valueOf(invoiceHeadType));

        if (!StringUtils.isEmpty(ip)) param.put("ip", ip);
        if (!StringUtils.isEmpty(couponCode)) param.put("couponCode", couponCode);
        if (!StringUtils.isEmpty(couponIds)) param.put("couponids", couponIds);
        if (!StringUtils.isEmpty(cashCoupon)) param.put("cashCoupon", cashCoupon);
        if (!StringUtils.isEmpty(storeId)) param.put("storeId", storeId);
        if (!StringUtils.isEmpty(storeNo)) param.put("storeNo", storeNo);
        if (!StringUtils.isEmpty(deliverGoodsType)) param.put("deliverGoodsType", deliverGoodsType);
        if (!StringUtils.isEmpty(invoiceId)) param.put("invoiceId", invoiceId);
        if (!StringUtils.isEmpty(spConsigneeId)) param.put("spConsigneeId", spConsigneeId);
        if (!StringUtils.isEmpty(invoiceType)) param.put("invoiceType", invoiceType);
        if (!StringUtils.isEmpty(invoiceHeadContent)) param.put("invoiceheadcontent", invoiceHeadContent);
        if (!StringUtils.isEmpty(cmanagerCode)) param.put("cmanagercode", cmanagerCode);
        if (!StringUtils.isEmpty(orderRemark)) param.put("orderremark", orderRemark);
        if (!StringUtils.isEmpty(preSaleMobile)) param.put("preSaleMobile", preSaleMobile);
        if (!StringUtils.isEmpty(checkoutType)) param.put("checkoutType", checkoutType);
        if (!StringUtils.isEmpty(receiverPhone)) param.put("receiverPhone", receiverPhone);
        if (!StringUtils.isEmpty(receiverEmail)) param.put("receiverEmail", receiverEmail);
        if (!StringUtils.isEmpty(defaultPayment)) param.put("defaultPayment", defaultPayment);
        if (!StringUtils.isBlank(giftCashCoupon)) {
            param.put("giftCashCoupon", giftCashCoupon);
        }
        if (!StringUtils.isBlank(itemSettingStr)) {
            param.put("itemSettingStr", itemSettingStr);
        }
        if (!StringUtils.isBlank(newCashCoupon)) {
            param.put("newCashCoupon", newCashCoupon);
        }
        String json;

        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SECKILL_SUBMIT_ORDER_NEW).post(SETTLEMENT_SECKILL_SUBMIT_ORDER_NEW, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SubmitOrderWrapper.format(json);
    }

    /**
     * Requests delivery options. shopId, productListInfo and deliverToken are always put; storeNo
     * and addressInfo are added only when StringUtils.isBlank reports false. The reply goes
     * through SettlementOrder.formatTOObject, the parser checkout uses, and every transport
     * failure maps to E_NETWORK_CONNECT_TIMEOUT.
     */
    public SettlementOrder deliverGoodsType(SDKHeaderParams headerParams, String shopId, String productListInfo,
                                            String deliverToken, String storeNo, String addressInfo) throws MatrixException {
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        param.put("productListInfo", productListInfo);
        param.put("deliverToken", deliverToken);
        if (!StringUtils.isBlank(storeNo)) {
            param.put("storeNo", storeNo);
        }
        if (!StringUtils.isBlank(addressInfo)) {
            param.put("addressInfo", addressInfo);
        }
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_DELIVER_GOODS).post(SETTLEMENT_DELIVER_GOODS,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SettlementOrder.formatTOObject(json);
    }

    /**
     * Pads invoiceId, invoiceType, invoiceHeadType, invoiceHeadContent and checkBestCoupon with
     * null, giving 19 arguments after headerParams, which selects the checkBestCoupon overload.
     * That overload pads newCashCoupon and reaches the 20-argument one that builds the form.
     */
    @Deprecated
    public NewSettlementOrder checkoutNew(SDKHeaderParams headerParams, String shopId, String loginName, String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponIds, String cashCoupon, String storeId, String storeNo,boolean buyOther,String giftCashCoupon) throws MatrixException {
        return checkoutNew(headerParams,shopId,loginName,buyType,happyBeanNum,innerBuyMoney,consigneeId,couponCode,couponIds,cashCoupon,storeId,storeNo,buyOther,giftCashCoupon,null,null,null,null,null);
    }

    /**
     * Keeps invoiceId and pads the remaining four with null, landing in the same 19-argument
     * checkBestCoupon overload as the shortest form.
     */
    @Deprecated
    public NewSettlementOrder checkoutNew(SDKHeaderParams headerParams, String shopId, String loginName, String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponIds, String cashCoupon, String storeId, String storeNo,boolean buyOther,String giftCashCoupon, String invoiceId) throws MatrixException {
        return checkoutNew(headerParams,shopId,loginName,buyType,happyBeanNum,innerBuyMoney,consigneeId,couponCode,couponIds,cashCoupon,storeId,storeNo,buyOther,giftCashCoupon,invoiceId,null,null,null,null);
    }

    /**
     * 结算页必要数据接口 V2
     *
     * @param headerParams    headerParams
     * @param shopId          shopId
     * @param loginName       loginName
     * @param buyType         buyType
     * @param happyBeanNum    happyBeanNum
     * @param innerBuyMoney   innerBuyMoney
     * @param consigneeId     consigneeId
     * @param couponCode      couponCode
     * @param couponIds       couponIds
     * @param cashCoupon      cashCoupon
     * @param storeId         storeId
     * @param storeNo         storeNo
     * @param buyOther           buyOther
     *
     * @return NewSettlementOrder
     */
    @Deprecated
    public NewSettlementOrder checkoutNew(SDKHeaderParams headerParams, String shopId, String loginName,
                                          String buyType, int happyBeanNum, int innerBuyMoney,
                                          String consigneeId, String couponCode, String couponIds,
                                          String cashCoupon, String storeId, String storeNo,boolean buyOther,
                                          String giftCashCoupon, String invoiceId, String invoiceType, String invoiceHeadType,
                                          String invoiceHeadContent) throws MatrixException {
        // Adds null for checkBestCoupon. The resulting argument count selects the checkBestCoupon
        // overload rather than this one, so the call does not recurse.
        return checkoutNew(headerParams,shopId,loginName,buyType,happyBeanNum,innerBuyMoney,consigneeId,couponCode,couponIds,cashCoupon,
                storeId,storeNo,buyOther,giftCashCoupon,invoiceId,invoiceType,invoiceHeadType,invoiceHeadContent,null);
    }

    /**
     * 结算页必要数据接口 V2
     *
     * @param headerParams    headerParams
     * @param shopId          shopId
     * @param loginName       loginName
     * @param buyType         buyType
     * @param happyBeanNum    happyBeanNum
     * @param innerBuyMoney   innerBuyMoney
     * @param consigneeId     consigneeId
     * @param couponCode      couponCode
     * @param couponIds       couponIds
     * @param cashCoupon      cashCoupon
     * @param storeId         storeId
     * @param storeNo         storeNo
     * @param buyOther          buyOther
     *
     * @return NewSettlementOrder
     */
    @Deprecated
    public NewSettlementOrder checkoutNew(SDKHeaderParams headerParams, String shopId, String loginName,
                                          String buyType, int happyBeanNum, int innerBuyMoney,
                                          String consigneeId, String couponCode, String couponIds,
                                          String cashCoupon, String storeId, String storeNo,boolean buyOther,
                                          String giftCashCoupon, String invoiceId, String invoiceType, String invoiceHeadType,
                                          String invoiceHeadContent,String checkBestCoupon) throws MatrixException {
        // Adds null for newCashCoupon and calls the 20-argument overload, the only checkoutNew
        // that touches the network.
        return checkoutNew(headerParams, shopId,  loginName,
                buyType,  happyBeanNum,  innerBuyMoney,
                 consigneeId,  couponCode,  couponIds,
                 cashCoupon,  storeId,  storeNo, buyOther,
                 giftCashCoupon,  invoiceId,  invoiceType ,  invoiceHeadType,
                 invoiceHeadContent, checkBestCoupon,null);
    }

    /**
     * 结算页必要数据接口 V2
     *
     * @param headerParams    headerParams
     * @param shopId          shopId
     * @param loginName       loginName
     * @param buyType         buyType
     * @param happyBeanNum    happyBeanNum
     * @param innerBuyMoney   innerBuyMoney
     * @param consigneeId     consigneeId
     * @param couponCode      couponCode
     * @param couponIds       couponIds
     * @param cashCoupon      cashCoupon
     * @param storeId         storeId
     * @param storeNo         storeNo
     * @param buyOther          buyOther
     *
     * @return NewSettlementOrder
     */
    @Deprecated
    public NewSettlementOrder checkoutNew(SDKHeaderParams headerParams, String shopId, String loginName,
                                          String buyType, int happyBeanNum, int innerBuyMoney,
                                          String consigneeId, String couponCode, String couponIds,
                                          String cashCoupon, String storeId, String storeNo,boolean buyOther,
                                          String giftCashCoupon, String invoiceId, String invoiceType, String invoiceHeadType,
                                          String invoiceHeadContent,String checkBestCoupon,String newCashCoupon) throws MatrixException {
        // Every optional string here is guarded by StringUtils.isBlank, including the invoice
        // fields, which arrive as strings. In the submit methods, by contrast, invoiceHeadType is
        // an int that is always sent. buyOther is always sent as "true" or "false". The form goes
        // to SETTLEMENT_CHECKOUT_URL_NEW, the endpoint checkoutV3 also uses.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        if (!StringUtils.isBlank(loginName)) {
            param.put("loginName", loginName);
        }
        param.put("buyType", buyType);
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        if (!StringUtils.isBlank(consigneeId)) {
            param.put("consigneeId", consigneeId);
        }
        if (!StringUtils.isBlank(couponCode)) {
            param.put("couponCode", couponCode);
        }
        if (!StringUtils.isBlank(couponIds)) {
            param.put("couponids", couponIds);
        }
        if (!StringUtils.isBlank(cashCoupon)) {
            param.put("cashCoupon", cashCoupon);
        }
        if (!StringUtils.isBlank(storeId)) {
            param.put("storeId", storeId);
        }
        if (!StringUtils.isBlank(storeNo)) {
            param.put("storeNo", storeNo);
        }
        if (!StringUtils.isBlank(giftCashCoupon)) {
            param.put("giftCashCoupon", giftCashCoupon);
        }
        param.put("buyOther",String.valueOf(buyOther));
        if (!StringUtils.isBlank(invoiceId)) {
            param.put("invoiceId", invoiceId);
        }
        if (!StringUtils.isBlank(invoiceType)) {
            param.put("invoiceType", invoiceType);
        }
        // invoiceHeadType is sent under "invoiceheadType", the same key the submit methods use for
        // this value, though here it is a string and can be omitted.
        if (!StringUtils.isBlank(invoiceHeadType)) {
            param.put("invoiceheadType", invoiceHeadType);
        }
        if (!StringUtils.isBlank(invoiceHeadContent)) {
            param.put("invoiceheadcontent", invoiceHeadContent);
        }
        if (!StringUtils.isBlank(checkBestCoupon)) {
            param.put("checkBestCoupon", checkBestCoupon);
        }
        if (!StringUtils.isBlank(newCashCoupon)) {
            param.put("newCashCoupon", newCashCoupon);
        }

        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_CHECKOUT_URL_NEW).post(SETTLEMENT_CHECKOUT_URL_NEW,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            // As in checkout, the cause is not examined: every transport failure, including a key
            // failure, is reported as E_NETWORK_CONNECT_TIMEOUT.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewSettlementOrder.formatTOObject(json);
    }

    /**
     * Pads the four invoice fields and checkBestCoupon with null, giving 20 arguments after
     * headerParams and so the checkBestCoupon overload.
     */
    @Deprecated
    public NewSettlementOrder seckillCheckoutNew(SDKHeaderParams headerParams, String shopId, String loginName, String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponIds, String cashCoupon, String storeId, String storeNo, String token, String tokenTimeStamp,String giftCashCoupon) throws MatrixException {
        return seckillCheckoutNew(headerParams,shopId, loginName, buyType, happyBeanNum, innerBuyMoney, consigneeId, couponCode, couponIds, cashCoupon, storeId, storeNo, token, tokenTimeStamp,giftCashCoupon,null,null,null,null,null);
    }

    @Deprecated
    public NewSettlementOrder seckillCheckoutNew(SDKHeaderParams headerParams, String shopId, String loginName,
                                                 String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId,
                                                 String couponCode, String couponIds, String cashCoupon, String storeId,
                                                 String storeNo, String token, String tokenTimeStamp, String giftCashCoupon,
                                                 String invoiceId, String invoiceType, String invoiceHeadType,
                                                 String invoiceHeadContent) throws MatrixException {
        // Adds null for checkBestCoupon, again landing in the 20-argument overload.
        return seckillCheckoutNew(headerParams,shopId, loginName, buyType, happyBeanNum, innerBuyMoney, consigneeId,
                couponCode, couponIds, cashCoupon, storeId, storeNo, token, tokenTimeStamp,giftCashCoupon,invoiceId,invoiceType,invoiceHeadType,invoiceHeadContent,null);
    }

    @Deprecated
    public NewSettlementOrder seckillCheckoutNew(SDKHeaderParams headerParams, String shopId, String loginName,
                                                 String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId,
                                                 String couponCode, String couponIds, String cashCoupon, String storeId,
                                                 String storeNo, String token, String tokenTimeStamp, String giftCashCoupon,
                                                 String invoiceId, String invoiceType, String invoiceHeadType,
                                                 String invoiceHeadContent, String checkBestCoupon) throws MatrixException {
        // Adds null for newCashCoupon and calls the 21-argument overload, which alone builds and
        // posts the request.
        return seckillCheckoutNew(headerParams,shopId, loginName, buyType, happyBeanNum, innerBuyMoney, consigneeId,
                couponCode, couponIds, cashCoupon, storeId, storeNo, token, tokenTimeStamp,giftCashCoupon,invoiceId,invoiceType,invoiceHeadType,invoiceHeadContent,checkBestCoupon,null);
    }

    /**
     * 秒杀结算页V2
     * @param headerParams    headerParams
     * @param shopId          shopId
     * @param loginName       loginName
     * @param buyType         buyType
     * @param happyBeanNum    happyBeanNum
     * @param innerBuyMoney   innerBuyMoney
     * @param consigneeId     consigneeId
     * @param couponCode      couponCode
     * @param couponIds       couponIds
     * @param cashCoupon      cashCoupon
     * @param storeId         storeId
     * @param storeNo         storeNo
     * @param token           token
     * @param tokenTimeStamp        tokenTimeStamp
     * @return NewSettlementOrder
     * @throws MatrixException MatrixException
     */
    @Deprecated
    public NewSettlementOrder seckillCheckoutNew(SDKHeaderParams headerParams, String shopId, String loginName,
                                                 String buyType, int happyBeanNum, int innerBuyMoney, String consigneeId,
                                                 String couponCode, String couponIds, String cashCoupon, String storeId,
                                                 String storeNo, String token, String tokenTimeStamp, String giftCashCoupon,
                                                 String invoiceId, String invoiceType, String invoiceHeadType,
                                                 String invoiceHeadContent,String checkBestCoupon,String newCashCoupon) throws MatrixException {
        // Same form as the widest checkoutNew, minus buyOther and plus token and tokenTimeStamp.
        // The token pair keeps the StringUtils.isEmpty guard used by seckillCheckout rather than
        // isBlank. The form goes to SETTLEMENT_SECKILL_CHECKOUT_NEW, the endpoint shared with
        // secKillCheckoutV3.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopId", shopId);
        if (!StringUtils.isBlank(loginName)) {
            param.put("loginName", loginName);
        }
        param.put("buyType", buyType);
        param.put("happyBeanNum", String.valueOf(happyBeanNum));
        param.put("innerBuyMoney", String.valueOf(innerBuyMoney));
        if (!StringUtils.isBlank(consigneeId)) {
            param.put("consigneeId", consigneeId);
        }
        if (!StringUtils.isBlank(couponCode)) {
            param.put("couponCode", couponCode);
        }
        if (!StringUtils.isBlank(couponIds)) {
            param.put("couponids", couponIds);
        }
        if (!StringUtils.isBlank(cashCoupon)) {
            param.put("cashCoupon", cashCoupon);
        }
        if (!StringUtils.isBlank(storeId)) {
            param.put("storeId", storeId);
        }
        if (!StringUtils.isBlank(storeNo)) {
            param.put("storeNo", storeNo);
        }
        if (!StringUtils.isEmpty(token)) {
            param.put("token", token);
        }
        if (!StringUtils.isEmpty(tokenTimeStamp)) {
            param.put("tokenTimeStamp", tokenTimeStamp);
        }

        if (!StringUtils.isBlank(giftCashCoupon)) {
            param.put("giftCashCoupon", giftCashCoupon);
        }
        if (!StringUtils.isBlank(invoiceId)) {
            param.put("invoiceId", invoiceId);
        }
        if (!StringUtils.isBlank(invoiceType)) {
            param.put("invoiceType", invoiceType);
        }
        if (!StringUtils.isBlank(invoiceHeadType)) {
            param.put("invoiceheadType", invoiceHeadType);
        }
        if (!StringUtils.isBlank(invoiceHeadContent)) {
            param.put("invoiceheadcontent", invoiceHeadContent);
        }
        if (!StringUtils.isBlank(checkBestCoupon)) {
            param.put("checkBestCoupon", checkBestCoupon);
        }
        if (!StringUtils.isBlank(newCashCoupon)) {
            param.put("newCashCoupon", newCashCoupon);
        }
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SECKILL_CHECKOUT_NEW).post(SETTLEMENT_SECKILL_CHECKOUT_NEW,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewSettlementOrder.formatTOObject(json);
    }

    /**
     * 结算页V3接口
     * @param headerParams headerParams
     * @param param param
     * @return NewSettlementOrder
     * @throws MatrixException MatrixException
     */
    public NewSettlementOrder checkoutV3(SDKHeaderParams headerParams, Map<String, String> param)
            throws MatrixException {
        // Posts the caller's map unchanged to the endpoint the widest checkoutNew uses. To send
        // what checkoutNew would send, the caller has to use its key spellings, such as
        // "couponids" and "invoiceheadType". Nothing is added, checked or filtered here, and every
        // transport failure maps to E_NETWORK_CONNECT_TIMEOUT.
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_CHECKOUT_URL_NEW).post(SETTLEMENT_CHECKOUT_URL_NEW,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewSettlementOrder.formatTOObject(json);
    }

    /**
     * 秒杀结算页V3
     * @param headerParams headerParams
     * @param param param
     * @return NewSettlementOrder
     * @throws MatrixException MatrixException
     */
    public NewSettlementOrder secKillCheckoutV3(SDKHeaderParams headerParams, Map<String, String> param)
            throws MatrixException {
        // Map-based twin of seckillCheckoutNew on the same endpoint. No guards run here, so empty
        // or null-valued entries are passed to post exactly as the caller put them.
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SECKILL_CHECKOUT_NEW).post(SETTLEMENT_SECKILL_CHECKOUT_NEW,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewSettlementOrder.formatTOObject(json);
    }

    /**
     * 提交订单V3
     * @param headerParams headerParams
     * @param param param
     * @return SubmitOrderWrapper
     * @throws MatrixException MatrixException
     */
    public SubmitOrderWrapper submitOrderV3(SDKHeaderParams headerParams, Map<String, String> param)
            throws MatrixException {
        // Map-based twin of submitOrderNewV2 on the same endpoint. Unlike the two checkout V3
        // methods, it distinguishes an InvalidKeyException cause and reports
        // E_PRIVATE_KEY_EXCEPTION for it.
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SUBMITORDER_V2_NEW_CART).post(SETTLEMENT_SUBMITORDER_V2_NEW_CART, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SubmitOrderWrapper.format(json);
    }

    /**
     * 秒杀提交订单V3
     * @param headerParams headerParams
     * @param param param
     * @return SubmitOrderWrapper
     * @throws MatrixException MatrixException
     */
    public SubmitOrderWrapper secKillSubmitOrderV3(SDKHeaderParams headerParams, Map<String, String> param)throws MatrixException {
        // Map-based twin of secKillSubmitOrderNewV2, with the same two-way error mapping as
        // submitOrderV3. The caller supplies token and tokenTimeStamp in param if they are needed.
        String json;

        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SECKILL_SUBMIT_ORDER_NEW).post(SETTLEMENT_SECKILL_SUBMIT_ORDER_NEW, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SubmitOrderWrapper.format(json);
    }

    /**
     * 获取普通发票Index
     *
     * @param headerParams    headerParams
     * @return SettlementInvoice
     * @throws MatrixException MatrixException
     */
    public SettlementInvoice getSettlementInvoiceIndex(SDKHeaderParams headerParams) throws MatrixException {
        // Uses query instead of post and sends no parameters of its own, so only the header map
        // accompanies the request to the invoice index path.
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_INVOICE_INDEX).query(SETTLEMENT_INVOICE_INDEX,
                    headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SettlementInvoice.format(json);
    }
    /**
     * 结算页保存个人抬头发票
     *
     * @param headerParams  headerParams
     * @param custType      custType
     * @param invoiceType   invoiceType
     * @param taxNo         taxNo
     * @param customerName  custName
     * @return SaveSettlementInvoiceResult
     * @throws MatrixException e
     */
    public SaveSettlementInvoiceResult saveCommonInvoiceInfo(SDKHeaderParams headerParams, String custType, String invoiceType, String taxNo,
                                                             String customerName) throws MatrixException {
        // All four fields are optional under StringUtils.isEmpty, so an all-empty call posts an
        // empty form. Keys reuse the lower-case "taxno" and "customername" of addCommonInvoice.
        // The capacity argument 4 is only a sizing hint for the HashMap, not a limit on entries.
        Map<String, String> param = new HashMap<String, String>(4);
        if (!StringUtils.isEmpty(custType)) {
            param.put("custType", custType);
        }
        if (!StringUtils.isEmpty(invoiceType)) {
            param.put("invoiceType", invoiceType);
        }
        if (!StringUtils.isEmpty(taxNo)) {
            param.put("taxno", taxNo);
        }
        if (!StringUtils.isEmpty(customerName)) {
            param.put("customername", customerName);
        }
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SAVE_COMMON_INVOICE).post(SETTLEMENT_SAVE_COMMON_INVOICE,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SaveSettlementInvoiceResult.format(json);
    }

    /**
     * 下单送抽奖接口
     * @param headerParams SDKHeaderParams
     * @param orderId String
     * @return LotteryDrawType
     * @throws MatrixException MatrixException
     */
    public LotteryDrawType getDrawByOrder(SDKHeaderParams headerParams, String orderId) throws MatrixException {
        // orderId goes into the query string rather than a form. When the isEmpty check drops it,
        // the map stays empty and getParameterUrl is still called with it.
        Map<String, String> param = new HashMap<>(1);
        if (!StringUtils.isEmpty(orderId)) {
            param.put("orderId", orderId);
        }
        final String url;
        try {
            // StringUtils.getParameterUrl declares UnsupportedEncodingException, reported as
            // E_UNSUPPORTED_ENCODING before any network call. The resulting URL, parameters
            // included, is used both to pick the client and as the request target.
            url = StringUtils.getParameterUrl(param, PAYMENT_LOTTERY_BY_ORDER);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json;
        try {
            json = createHttpClientInstanceByUrl(url).query(url,
                    headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return LotteryDrawType.formatTOObject(json);
    }

    /**
     * 根据抽奖Id获取抽奖信息接口
     * @param headerParams SDKHeaderParams
     * @param id String
     * @param drawType String
     * @return LotteryDrawInfo
     * @throws MatrixException MatrixException
     */
    public LotteryDrawInfo getDrawById(SDKHeaderParams headerParams, String id, String drawType) throws MatrixException {
        // id and drawType are each added only when StringUtils.isEmpty reports false,
        // independently of each other. A call with only id therefore builds a one-entry map before
        // getParameterUrl turns it into the request URL.
        Map<String, String> param = new HashMap<>(2);
        if (!StringUtils.isEmpty(id)) {
            param.put("id", id);
        }
        if (!StringUtils.isEmpty(drawType)) {
            param.put("drawType", drawType);
        }
        final String url;
        try {
            url = StringUtils.getParameterUrl(param, PAYMENT_LOTTERY_INFO_BY_ID);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json;
        try {
            json = createHttpClientInstanceByUrl(url).query(url,
                    headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return LotteryDrawInfo.formatTOObject(json);
    }

    /**
     * 获取用户抽奖结果
     * @param headerParams SDKHeaderParams
     * @param orderId 订单号
     * @param drawId 抽奖id
     * @return LotteryDrawResult
     * @throws MatrixException MatrixException
     */
    public LotteryDrawResult getLotteryDrawAddressPayOrder(SDKHeaderParams headerParams, String orderId,
                                                           String drawId) throws MatrixException {
        // Delegates with source null; the four-argument overload's isEmpty guard then decides
        // about it exactly as for a caller-given value.
        return getLotteryDrawAddressPayOrder(headerParams, orderId, drawId, null);
    }

    /**
     * 获取用户抽奖结果
     * @param headerParams SDKHeaderParams
     * @param orderId 订单号
     * @param drawId 抽奖id
     * @param source 来源
     * @return LotteryDrawResult
     * @throws MatrixException MatrixException
     */
    public LotteryDrawResult getLotteryDrawAddressPayOrder(SDKHeaderParams headerParams, String orderId,
                                                           String drawId, String source) throws MatrixException {
        // Up to three query parameters, each present exactly when its argument passes the isEmpty
        // check. The URL is built with getParameterUrl as in getDrawByOrder, and the reply is
        // parsed into LotteryDrawResult.
        Map<String, String> param = new HashMap<>(3);
        if (!StringUtils.isEmpty(orderId)) {
            param.put("orderId", orderId);
        }
        if (!StringUtils.isEmpty(drawId)) {
            param.put("drawId", drawId);
        }
        if (!StringUtils.isEmpty(source)) {
            param.put("source", source);
        }
        final String url;
        try {
            url = StringUtils.getParameterUrl(param, PAYMENT_LOTTERY_RESULT);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String json;
        try {
            json = createHttpClientInstanceByUrl(url).query(url,
                    headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return LotteryDrawResult.formatTOObject(json);
    }

    /**
     *结算页更新普通发票信息接口
     * @param headerParams headerParams
     * @param id id
     * @param custType custType
     * @param invoiceType invoiceType
     * @param taxNo 税号
     * @param customerName 发票抬头
     * @return SaveSettlementInvoiceResult
     * @throws MatrixException MatrixException
     */
    public SaveSettlementInvoiceResult updateCommonInvoiceInfo(SDKHeaderParams headerParams, String id,
                                                               String custType, String invoiceType,
                                                               String taxNo, String customerName) throws MatrixException {
        // Same optional fields as saveCommonInvoiceInfo plus id, all guarded by isEmpty, posted to
        // the /mapi/v2/invoice update path and parsed with the same
        // SaveSettlementInvoiceResult.format. Even id is optional here; nothing in this method
        // requires it.
        Map<String, String> param = new HashMap<>(5);
        if (!StringUtils.isEmpty(id)) {
            param.put("id", id);
        }
        if (!StringUtils.isEmpty(custType)) {
            param.put("custType", custType);
        }
        if (!StringUtils.isEmpty(invoiceType)) {
            param.put("invoiceType", invoiceType);
        }
        if (!StringUtils.isEmpty(taxNo)) {
            param.put("taxno", taxNo);
        }
        if (!StringUtils.isEmpty(customerName)) {
            param.put("customername", customerName);
        }
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_UPDATE_COMMON_INVOICE).post(SETTLEMENT_UPDATE_COMMON_INVOICE,
                    headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SaveSettlementInvoiceResult.format(json);
    }

    /**
     * 校验地址有效性
     * @param headerParams 鉴权参数
     * @param lecooCode lecooCode
     * @param townShipNo townShipNo
     * @param num        商品数量
     * @param opt        opt
     * @return SettlementAddressCheckResult
     * @throws MatrixException MatrixException
     */
    public SettlementAddressCheckResult settlementCheckAddress(SDKHeaderParams headerParams,String lecooCode,
                                                               String townShipNo,String num,String opt) throws MatrixException {
        // Builds a query from lecooCode, townShipNo, num and opt, each optional under isEmpty. num
        // is taken as a String, so a caller holding an int count converts it first, for example 3
        // as "3".
        Map<String, String> param = new HashMap<>(5);
        if (!StringUtils.isEmpty(lecooCode)) {
            param.put("lecooCode", lecooCode);
        }
        if (!StringUtils.isEmpty(townShipNo)) {
            param.put("townShipNo", townShipNo);
        }
        if (!StringUtils.isEmpty(num)) {
            param.put("num", num);
        }
        if (!StringUtils.isEmpty(opt)) {
            param.put("opt", opt);
        }
        final String url;
        try {
            // Encoding failures surface as E_UNSUPPORTED_ENCODING, separately from the two
            // transport codes mapped in the catch below.
            url = StringUtils.getParameterUrl(param, SETTLEMENT_ADDRESS_CHECK);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String json;
        try {
            json = createHttpClientInstanceByUrl(url).query(url,
                    headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }

        return SettlementAddressCheckResult.formatTOObject(json);
    }

    /**
     * 绑定省配
     * @param headerParams 鉴权参数
     * @param jsonString 请求参数(JSON)
     * @return SubsidyCityBindResult
     * @throws MatrixException MatrixException
     */
    public SubsidyCityBindResult subsidyCityBindByCode(SDKHeaderParams headerParams,String jsonString) throws MatrixException {
        // Takes a JSON string instead of individual arguments: it is wrapped in JsonWrapper, and
        // the result of toMap is posted as the form, so the JSON's keys become form keys. The
        // wrapper is built before the try block, so anything its constructor throws is not
        // converted by the catch below.
        JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
        String json;
        try {
            json = createHttpClientInstanceByUrl(SETTLEMENT_SUBSIDY_CITY_BIND).post(SETTLEMENT_SUBSIDY_CITY_BIND, headerParams.getHederaMap(), jsonWrapper.toMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return SubsidyCityBindResult.format(json);
    }
}
