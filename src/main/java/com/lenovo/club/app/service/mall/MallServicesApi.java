/*
 * Requests the list of cart services that match a code string and delivers the CartServices result
 * to a callback listener. Call buildRequestParams first, because asyncLoadData reads the stored
 * code. Then call executRequest, which saves the listener before calling the inherited executeNet;
 * onLoadSuccess and onLoadFailed both call methods on that listener directly.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.CartServices;
import com.lenovo.club.mall.service.MallService;

public class MallServicesApi extends NetManager<CartServices> {
    private MallService service = new MallService();
    private String code;

    @Override
    public CartServices asyncLoadData(ClubError factor) {
        try {
            return service.getServiceListForCart(sdkHeaderParams, code);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(factor, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(factor, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(CartServices result, int tag) {
        this.result = result;
        this.requestTag = tag;
        this.resultListner.onSuccess(result, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        this.resultListner.onFailure(error);
    }

    public MallServicesApi buildRequestParams(String serviceCodes) {
        this.code = serviceCodes;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CartServices> callbackLinstner) {
        this.resultListner = callbackLinstner;
        executeNet();
    }
}
