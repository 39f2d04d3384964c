/*
 * Fetches the promotions for a product code in a given display area through MallService and passes
 * them to a listener. buildRequestParams stores both values before executRequest keeps the
 * listener and starts the inherited executeNet. asyncLoadData then calls getPromotions with
 * sdkHeaderParams.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.CartPromotions;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城购物车---商品促销
 */

public class MallPromotionsService extends NetManager<CartPromotions> {

    /**
     * A display area value that callers can pass to buildRequestParams for the shopping cart.
     */
    public static final String DISPLAYAREA_SHOPPINGCART = "shoppingcart";
    /**
     * Starts as an empty string, and that is what is sent if buildRequestParams never runs.
     */
    private String displayArea = "";
    private String code;
    private MallService service = new MallService();

    @Override
    public CartPromotions asyncLoadData(ClubError requestError) {
        CartPromotions response = null;
        try {
            // The service takes displayArea before code, while buildRequestParams takes code
            // first.
            response = service.getPromotions(sdkHeaderParams, displayArea, code);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onLoadSuccess(CartPromotions response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    public MallPromotionsService buildRequestParams(String code, String displayArea) {
        this.displayArea = displayArea;
        this.code = code;
        return this;
    }


    @Override
    public void executRequest(ActionCallbackListner<CartPromotions> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
