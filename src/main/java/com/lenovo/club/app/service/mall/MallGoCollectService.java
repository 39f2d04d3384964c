/*
 * Calls one of two MallService collect-goods requests and returns a NewCartResult. The
 * constructor's type picks the request: type 1 uses goCollectGoods with an offer id, and type 2
 * uses goCouponIdCollectGoods with a coupon id. buildRequestParams stores its single argument in
 * the field that matches the type. executRequest keeps the listener and starts executeNet, and the
 * load callbacks pass the outcome to it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.service.MallService;

public class MallGoCollectService extends NetManager<NewCartResult> {
    private MallService service;
    /**
     * Fixed at construction, and read by both buildRequestParams and asyncLoadData, so both always
     * route the same way.
     */
    private int type;
    public MallGoCollectService(int type){
        this.type=type;
        service = new MallService();
    }

    private String offerId;

    private String couponId;

    @Override
    public NewCartResult asyncLoadData(ClubError requestErrorResult) {
        try {
            // For any type other than 1 or 2, neither service method runs, and the method returns
            // null without calling processException.
            if(type==1){
                return service.goCollectGoods(sdkHeaderParams, offerId);
            }else if(type==2){
                return service.goCouponIdCollectGoods(sdkHeaderParams, couponId);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            // Server errors keep their code and Chinese message in the ClubError; any other
            // exception gets an empty code and a generic network message.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(NewCartResult obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    /**
     * The parameter is named offerId, but with type 2 its value is stored as couponId; for
     * example, type 2 with "88" sends "88" as the coupon id.
     */
    public MallGoCollectService buildRequestParams(String offerId) {
        if(type==1){
            this.offerId = offerId;
        }else if(type==2){
            this.couponId = offerId;
        }
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<NewCartResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
