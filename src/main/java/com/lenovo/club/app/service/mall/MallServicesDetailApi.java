/*
 * Requests the detail of one cart service, identified by a code string, and passes the
 * CartServiceDetail result to a callback listener. buildRequestParams must run before
 * executRequest because asyncLoadData sends the stored code. executRequest sets resultListner
 * before executeNet because both completion callbacks call it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.CartServiceDetail;
import com.lenovo.club.mall.service.MallService;

public class MallServicesDetailApi extends NetManager<CartServiceDetail> {
    private MallService service = new MallService();
    private String code;

    @Override
    public CartServiceDetail asyncLoadData(ClubError factor) {
        try {
            return service.getServiceDetail(sdkHeaderParams, code);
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
    public void onLoadSuccess(CartServiceDetail result, int tag) {
        this.result = result;
        this.requestTag = tag;
        this.resultListner.onSuccess(result, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        this.resultListner.onFailure(error);
    }

    public MallServicesDetailApi buildRequestParams(String serviceCodes) {
        this.code = serviceCodes;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CartServiceDetail> callbackLinstner) {
        this.resultListner = callbackLinstner;
        executeNet();
    }
}
