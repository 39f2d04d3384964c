/*
 * Submits a settlement order and returns a SubmitOrderWrapper, choosing between a normal submit
 * and a seckill submit on one instance. Two builders fill the shared fields. Each builder also
 * sets requestTag to one of two private constants. asyncLoadData switches on that tag to call
 * either submitOrderV2 or secKillSubmitOrderV2 on the SettlementService. Because both builders
 * overwrite the same fields and the tag, the builder called last before executRequest decides
 * which request runs and with what values. The two paths share every field except token and
 * tokenTimeStamp, which only the seckill call sends. executRequest stores the listener before
 * calling the inherited executeNet, and the outcome callbacks store the result or error and then
 * notify that listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementSubmitOrderApi extends NetManager<SubmitOrderWrapper> {
    /**
     * These tag values are private, so only the two builders can select a submit path. 1 selects
     * submitOrderV2 and 2 selects secKillSubmitOrderV2.
     */
    private final static int SUBMIT_ORDER = 1; //普通提交
    private final static int SEC_KILL_SUBMIT_ORDER = 2; //秒杀提交
    private final SettlementService service = new SettlementService();

    private String loginName;
    private int happyBeanNum;
    private int innerBuyMoney;
    private String buyType;
    private String shopId;
    private String consigneeId;
    private String couponCode;
    private String cashCoupon;
    private String storeNo;

    private String ip;
    private String couponids;
    private String storeId;
    private String payType;
    private String deliverGoodsType;

    private String invoiceId;
    private String spConsigneeId;
    private String invoiceType;
    /**
     * Held as an int here, unlike the warehouse checkout, so it is passed to both submit calls as
     * an int.
     */
    private int invoiceheadType;
    private String invoiceheadcontent;

    /**
     * Only buildSecKillSubmitParams sets these two fields. If the same instance is rebuilt with
     * buildSubmitParams, they keep their old values, but the normal submit call never sends them.
     */
    private String token;//秒杀
    private String tokenTimeStamp;//秒杀

    private String cmanagercode;
    private String orderremark;
    private String preSaleMobile;
    private String checkoutType;
    private int idDentity;
    private String receiverEmail;
    private String receiverPhone;
    private String defaultPayment;

    @Override
    public SubmitOrderWrapper asyncLoadData(ClubError requestError) {
        try {
            // requestTag was set by whichever builder ran last. For example, after
            // buildSecKillSubmitParams the tag is 2, so the seckill branch runs.
            switch (requestTag) {
                case SUBMIT_ORDER:
                     // The normal submit sends the SDK headers, twenty-seven fields, and
                     // defaultPayment as the last argument, with no token values.
                     return  service.submitOrderV2(sdkHeaderParams, shopId, loginName, ip, buyType, happyBeanNum, innerBuyMoney,
                                consigneeId, couponCode, couponids, cashCoupon, storeId, storeNo, payType, deliverGoodsType,
                                invoiceId, spConsigneeId, invoiceType, invoiceheadType, invoiceheadcontent, cmanagercode,
                                orderremark, preSaleMobile, checkoutType,idDentity,receiverEmail,receiverPhone,defaultPayment);
                case SEC_KILL_SUBMIT_ORDER:
                    // The seckill call takes the same fields in the same order, but inserts token
                    // and tokenTimeStamp after receiverPhone. defaultPayment moves to the end.
                    return service.secKillSubmitOrderV2(sdkHeaderParams, shopId, loginName, ip, buyType, happyBeanNum, innerBuyMoney,
                            consigneeId, couponCode, couponids, cashCoupon, storeId, storeNo, payType, deliverGoodsType,
                            invoiceId, spConsigneeId, invoiceType, invoiceheadType, invoiceheadcontent, cmanagercode,
                            orderremark, preSaleMobile, checkoutType,idDentity,receiverEmail,receiverPhone,token,tokenTimeStamp,
                            defaultPayment);
                // Any tag other than the two constants returns null without calling
                // processException, so requestError is left as it was. This is unlike the catch
                // paths below.
                default:
                    return null;
            }
        } catch (MatrixException ex) {
            // The factor's error code is turned into text by concatenation, so 4004 becomes
            // "4004", and it is passed with the factor's message.
            processException(requestError, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any non-Matrix exception is reported with an empty code and the fixed
            // network-failure message.
            processException(requestError, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SubmitOrderWrapper result, int requestTag) {
        // onLoadSuccess overwrites requestTag with the tag it receives, so the builder-set value
        // may change after a load.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        // The error is stored on the instance before the listener is told, which matches the
        // success path.
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public MallSettlementSubmitOrderApi buildSubmitParams(String shopId, String loginName, String ip, String buyType, int happyBeanNum, int innerBuyMoney,
                                                          String consigneeId, String couponCode, String couponids, String cashCoupon,
                                                          String storeId, String storeNo, String payType, String deliverGoodsType, String invoiceId, String spConsigneeId,
                                                          String invoiceType, int invoiceheadType, String invoiceheadcontent,
                                                          String cmanagercode, String orderremark, String preSaleMobile, String checkoutType,int idDentity,String receiverEmail,String receiverPhone,
                                                          String defaultPayment) {
        // Choosing the tag here, rather than in executRequest, ties the submit path to this
        // builder. Calling buildSecKillSubmitParams afterwards would switch the path to seckill.
        this.requestTag = SUBMIT_ORDER;
        this.shopId = shopId;
        this.loginName = loginName;
        this.ip = ip;
        this.buyType = buyType;
        this.happyBeanNum = happyBeanNum;
        this.innerBuyMoney = innerBuyMoney;
        this.consigneeId = consigneeId;
        this.couponCode = couponCode;
        this.couponids = couponids;
        this.cashCoupon = cashCoupon;
        this.storeId = storeId;
        this.storeNo = storeNo;
        this.payType = payType;
        this.deliverGoodsType = deliverGoodsType;
        this.invoiceId = invoiceId;
        this.spConsigneeId = spConsigneeId;
        this.invoiceType = invoiceType;
        this.invoiceheadType = invoiceheadType;
        this.invoiceheadcontent = invoiceheadcontent;
        this.cmanagercode = cmanagercode;
        this.orderremark = orderremark;
        this.preSaleMobile = preSaleMobile;
        this.checkoutType = checkoutType;
        this.idDentity=idDentity;
        this.receiverPhone=receiverPhone;
        // The builder is handed receiverPhone before receiverEmail in its parameter list, but the
        // assignments are by name, so the order in which the fields are set does not matter.
        this.receiverEmail=receiverEmail;
        this.defaultPayment=defaultPayment;
        return this;
    }

    public MallSettlementSubmitOrderApi buildSecKillSubmitParams(String shopId, String loginName, String ip, String buyType, int happyBeanNum, int innerBuyMoney,
                                                          String consigneeId, String couponCode, String couponids, String cashCoupon,
                                                          String storeId, String storeNo, String payType, String deliverGoodsType, String invoiceId, String spConsigneeId,
                                                          String invoiceType, int invoiceheadType, String invoiceheadcontent,
                                                          String cmanagercode, String orderremark, String preSaleMobile, String checkoutType,int idDentity,String receiverEmail,String receiverPhone,
                                                          String token,String tokenTimeStamp,String defaultPayment) {
        // Marks the instance for the seckill submit. All shared fields are then overwritten, so no
        // values remain from an earlier normal build.
        this.requestTag = SEC_KILL_SUBMIT_ORDER;
        this.shopId = shopId;
        this.loginName = loginName;
        this.ip = ip;
        this.buyType = buyType;
        this.happyBeanNum = happyBeanNum;
        this.innerBuyMoney = innerBuyMoney;
        this.consigneeId = consigneeId;
        this.couponCode = couponCode;
        this.couponids = couponids;
        this.cashCoupon = cashCoupon;
        this.storeId = storeId;
        this.storeNo = storeNo;
        this.payType = payType;
        this.deliverGoodsType = deliverGoodsType;
        this.invoiceId = invoiceId;
        this.spConsigneeId = spConsigneeId;
        this.invoiceType = invoiceType;
        this.invoiceheadType = invoiceheadType;
        this.invoiceheadcontent = invoiceheadcontent;
        this.cmanagercode = cmanagercode;
        this.orderremark = orderremark;
        this.preSaleMobile = preSaleMobile;
        this.checkoutType = checkoutType;
        this.idDentity=idDentity;
        this.receiverPhone=receiverPhone;
        this.receiverEmail=receiverEmail;
        this.defaultPayment=defaultPayment;
        // These two values exist only on this path, and asyncLoadData passes them to
        // secKillSubmitOrderV2.
        this.token=token;
        this.tokenTimeStamp=tokenTimeStamp;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SubmitOrderWrapper> resultListner) {
        // The listener must be saved before executeNet because onLoadSuccess and onLoadFailed call
        // it directly.
        this.resultListner = resultListner;
        executeNet();
    }
}
