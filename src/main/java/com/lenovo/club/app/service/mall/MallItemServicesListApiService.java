/*
 * Loads the list of services offered for a goods code through MallService.serviceListByCode and
 * hands the ProductServices result or a ClubError to a listener. buildServicesRequestParams stores
 * the code. executRequest stores the listener and then calls the inherited executeNet. The
 * callbacks use that listener, so executRequest must come first.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.services.ProductServices;
import com.lenovo.club.mall.service.MallService;

/**
 * @Title : MallItemServicesListApiService
 * @Package : com.lenovo.club.app.service.mall
 */
public class MallItemServicesListApiService extends NetManager<ProductServices> {

    private MallService mMallService = new MallService();
    private String gCode;

    /**
     * If no code was built, gCode is still null and is passed as is. Failures return null, with
     * clubError filled from the MatrixException's code and message, or an empty code and a generic
     * network message.
     */
    @Override
    public ProductServices asyncLoadData(ClubError clubError) {
        try {
            return mMallService.serviceListByCode(sdkHeaderParams, gCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e){
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ProductServices result, int tag) {
        this.result = result;
        this.requestTag = tag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError clubError) {
        this.requestErrorResult = clubError;
        resultListner.onFailure(requestErrorResult);
    }

    public void executRequest(ActionCallbackListner<ProductServices> _resultListner) {
        this.resultListner = _resultListner;
        executeNet();
    }

    /**
     * 获取商品的服务项列表
     * @param gCode
     * @return
     */
    public MallItemServicesListApiService buildServicesRequestParams(String gCode) {
        this.gCode = gCode;
        return this;
    }
}
