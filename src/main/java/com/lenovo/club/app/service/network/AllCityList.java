/*
 * Fetches the nationwide city list as a CityValue through NetworkService.acquireAllCity, sending
 * only the SDK header parameters. executRequest stores the callback and calls the inherited
 * executeNet. onLoadSuccess keeps the data and request code and passes them to that callback,
 * while onLoadFailed keeps the ClubError and passes it on.
 */
package com.lenovo.club.app.service.network;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.network.CityValue;
import com.lenovo.club.network.service.NetworkService;

/**
 * 全国城市列表
 */
public class AllCityList extends NetManager<CityValue> {


    private NetworkService mService = new NetworkService();

    /**
     * A MatrixException fills requestError with its code as text and its Chinese message, and is
     * also written to SDKLogger. Other exceptions get an empty code, and null is returned after
     * any failure.
     */
    @Override
    public CityValue asyncLoadData(ClubError requestError) {
        try {
            return mService.acquireAllCity(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;" + "Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "机器问答获取报错，未知错误...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(CityValue data, int reqCode) {
        this.result = data;
        this.requestTag = reqCode;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestError) {
        this.requestErrorResult = requestError;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<CityValue> callback) {
        this.resultListner = callback;
        executeNet();
    }
}
