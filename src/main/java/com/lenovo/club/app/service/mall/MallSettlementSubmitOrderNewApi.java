/*
 * Submits a mall order to the settlement service, either as a regular order or as a sec-kill
 * order, and hands the outcome to a callback listener. The caller first fills the fields through
 * buildSubmitParams or buildSecKillSubmitParams. Each builder also sets requestTag, which picks
 * the branch. The caller then calls executRequest, which stores the listener and calls executeNet.
 * asyncLoadData reads requestTag and the stored fields to make the matching service call; a caught
 * exception is reported through processException and yields null. onLoadSuccess and onLoadFailed
 * record the outcome in inherited fields and forward it to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementSubmitOrderNewApi extends NetManager<SubmitOrderWrapper> {

    /**
     * Both builders set cmanagercode and defaultPayment.
     */
    private String cmanagercode;private String defaultPayment;
    /**
     * Only buildSubmitParams sets buyOther, and only the SUBMIT_ORDER branch sends it.
     */
    private boolean buyOther;

    /**
     * The builders store these tag values in requestTag, and asyncLoadData switches on them to
     * choose the service method.
     */
    private static final int SUBMIT_ORDER = 1;
    private static final int SEC_KILL_SUBMIT_ORDER = 2;
    private final SettlementService service = new SettlementService();
    /**
     * Only buildSecKillSubmitParams writes token and tokenTimeStamp, and only
     * secKillSubmitOrderNewV2 receives them.
     */
    private String token;
    private String tokenTimeStamp;

    private String shopId;
    private String loginName;
    private String ip;
    private String buyType;
    private int happyBeanNum;
    private int innerBuyMoney;
    private String consigneeId;
    private String couponCode;
    private String couponids;
    private String cashCoupon;
    private String giftCashCoupon;
    private String storeId;
    private String storeNo;
    private String payType;
    private String deliverGoodsType;
    private String invoiceId;
    private String spConsigneeId;
    private String invoiceType;
    private int invoiceheadType;
    private String invoiceheadcontent;
    private String orderremark;
    private String preSaleMobile;
    private String checkoutType;
    private int idDentity;
    /**
     * Both service calls take itemSettingStr as their last argument.
     */
    private String receiverEmail;private String itemSettingStr;
    private String receiverPhone;


    @Override
    public SubmitOrderWrapper asyncLoadData(ClubError error) {
        try {
            // A requestTag other than SUBMIT_ORDER or SEC_KILL_SUBMIT_ORDER matches no case.
            // Control then falls to return null without calling processException, so error is left
            // as it was passed in.
            switch (requestTag) {
                case SUBMIT_ORDER:
                    // The argument order must match submitOrderNewV2 position by position. Most
                    // neighbouring parameters are Strings, so a swap still compiles but sends
                    // values in the wrong slots. giftCashCoupon follows buyOther here, not
                    // cashCoupon as in the field list.
                    return service.submitOrderNewV2(sdkHeaderParams, shopId, loginName, ip, buyType,
                            happyBeanNum, innerBuyMoney, consigneeId, couponCode, couponids,
                            cashCoupon, storeId, storeNo, payType, deliverGoodsType, invoiceId,
                            spConsigneeId, invoiceType, invoiceheadType, invoiceheadcontent, cmanagercode,
                            orderremark, preSaleMobile, checkoutType, idDentity, receiverEmail, receiverPhone,
                            defaultPayment, buyOther, giftCashCoupon,itemSettingStr);
                case SEC_KILL_SUBMIT_ORDER:
                    // Unlike the regular call, this one puts token and tokenTimeStamp right after
                    // receiverPhone. It moves defaultPayment after that pair and does not send
                    // buyOther.
                    return service.secKillSubmitOrderNewV2(sdkHeaderParams, shopId, loginName, ip, buyType,
                            happyBeanNum, innerBuyMoney, consigneeId, couponCode, couponids,
                            cashCoupon, storeId, storeNo, payType, deliverGoodsType, invoiceId,
                            spConsigneeId, invoiceType, invoiceheadType, invoiceheadcontent, cmanagercode,
                            orderremark, preSaleMobile, checkoutType, idDentity, receiverEmail, receiverPhone,
                            token,tokenTimeStamp, defaultPayment,giftCashCoupon,itemSettingStr);

            }
        } catch (MatrixException e) {
            // The service error code is turned into a string by concatenating it with an empty
            // string, so code 500 becomes "500". It is reported with the exception's Chinese
            // message.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a fixed network-error
            // message, so callers cannot tell these causes apart.
            processException(error, "", "网络异常，请稍后再试...");
        }
        // Reached only after a caught exception or an unmatched requestTag.
        return null;
    }

    @Override
    public void onLoadSuccess(SubmitOrderWrapper obj, int tag) {
        result = obj;
        // Storing the tag records which kind of submission produced result.
        requestTag = tag;
        // resultListner is assigned in executRequest. If it is not set before this callback, the
        // call throws a NullPointerException.
        resultListner.onSuccess(obj, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        // Keeps the error on the instance so it can be read after the listener has been told.
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    /**
     * Stores every value for a regular submission and sets requestTag to SUBMIT_ORDER. It does not
     * touch token and tokenTimeStamp; values left by an earlier sec-kill build on the same
     * instance remain but this branch does not send them. Returns this so the call can be chained
     * into executRequest.
     */
    public MallSettlementSubmitOrderNewApi buildSubmitParams(String shopId, String loginName, String ip, String buyType,
                                                             int happyBeanNum, int innerBuyMoney, String consigneeId,
                                                             String couponCode, String couponids, String cashCoupon,
                                                             String storeId, String storeNo, String payType,
                                                             String deliverGoodsType, String invoiceId,
                                                             String spConsigneeId, String invoiceType,
                                                             int invoiceheadType, String invoiceheadcontent,
                                                             String cmanagercode, String orderremark,
                                                             String preSaleMobile, String checkoutType,
                                                             int idDentity,String receiverEmail,String receiverPhone,
                                                             String defaultPayment, boolean  buyOther,String giftCashCoupon,String itemSettingStr) {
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
        this.idDentity = idDentity;
        this.receiverPhone = receiverPhone;
        this.receiverEmail = receiverEmail;
        this.defaultPayment = defaultPayment;
        this.buyOther = buyOther;
        this.giftCashCoupon = giftCashCoupon;
        this.itemSettingStr = itemSettingStr;
        return this;
    }

    /**
     * Does not assign buyOther, which keeps its previous value (false on a fresh instance). The
     * sec-kill call never sends it. Returns this for chaining.
     */
    public MallSettlementSubmitOrderNewApi buildSecKillSubmitParams(String shopId, String loginName, String ip, String buyType,
                                                                    int happyBeanNum, int innerBuyMoney, String consigneeId,
                                                                    String couponCode, String couponids, String cashCoupon,
                                                                    String storeId, String storeNo, String payType,
                                                                    String deliverGoodsType, String invoiceId,
                                                                    String spConsigneeId, String invoiceType,
                                                                    int invoiceheadType, String invoiceheadcontent,
                                                                    String cmanagercode, String orderremark,
                                                                    String preSaleMobile, String checkoutType,
                                                                    int idDentity, String receiverEmail,String receiverPhone,
                                                                    String token,String tokenTimeStamp,String defaultPayment,String giftCashCoupon,String itemSettingStr) {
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
        this.idDentity = idDentity;
        this.receiverPhone = receiverPhone;
        this.receiverEmail =receiverEmail;
        this.defaultPayment = defaultPayment;
        this.token = token;
        this.tokenTimeStamp=tokenTimeStamp;
        this.giftCashCoupon = giftCashCoupon;
        this.itemSettingStr = itemSettingStr;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SubmitOrderWrapper> resultListner) {
        // The listener must be stored before executeNet, because both result callbacks read it.
        this.resultListner = resultListner;
        executeNet();
    }

}
