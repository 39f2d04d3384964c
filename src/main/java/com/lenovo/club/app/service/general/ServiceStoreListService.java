/*
 * Fetches a city's store list as a HomeModule from HomeService.getListByCity, using the user's
 * latitude, longitude, city code and city name. getListByCity is the entry point: it sets
 * requestTag and the four fields, then calls executRequest, which stores the callback and runs
 * executeNet. asyncLoadData sends the stored fields. The outcome goes back through the stored
 * listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.service.HomeService;

/**
 *        按城市获取门店列表
 */
public class ServiceStoreListService extends NetManager<HomeModule> {

    /**
     * Tag values. Only TAG_CITY_NETWORK is assigned by this class, in getListByCity.
     */
    public static final int TAG_ALL_NETWORK = 0;
    public static final int TAG_CITY_NETWORK = 1;
    private HomeService mService;
    /**
     * Coordinates are kept as strings and passed through unchanged, with latitude placed before
     * longitude in the service call.
     */
    private String user_lng;
    private String user_lat;
    private String cityCode;
    private String cityName;

    public ServiceStoreListService() {
        mService = new HomeService();
    }

    @Override
    public HomeModule asyncLoadData(ClubError requestErrorResult) {
        try {
            return mService.getListByCity(sdkHeaderParams, user_lat, user_lng, cityCode, cityName);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"
                    + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "机器问答获取报错，未知错误...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(HomeModule data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError errorResult) {
        requestErrorResult = errorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(final ActionCallbackListner<HomeModule> callback) {
        resultListner = callback;
        executeNet();
    }

    /**
     * Takes latitude before longitude, matching the service call's order. The parameter named
     * resultListner shadows the inherited field and reaches it through executRequest. The
     * requestTag set here can be replaced by the tag that onLoadSuccess receives.
     */
    public void getListByCity(ActionCallbackListner<HomeModule> resultListner,
        String user_lat,String user_lng, String cityCode, String cityName) {
        this.requestTag = TAG_CITY_NETWORK;
        this.user_lng = user_lng;
        this.user_lat = user_lat;
        this.cityCode = cityCode;
        this.cityName = cityName;
        executRequest(resultListner);
    }
}
