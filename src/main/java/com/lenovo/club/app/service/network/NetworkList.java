/*
 * Fetches service network lists as NetWorkValue through NetworkService, either nationwide or for
 * one city near the user's position. acquireAllNetwork and acquireCityNetwork set requestTag to
 * pick the query; the city variant also stores the coordinates and city details. Both then call
 * executRequest, which saves the callback and runs the inherited executeNet. asyncLoadData reads
 * those fields back to choose and fill the service call, and the result methods report through the
 * saved callback.
 */
package com.lenovo.club.app.service.network;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.network.NetWorkValue;
import com.lenovo.club.network.service.NetworkService;

/**
 * 网点列表获取
 */
public class NetworkList extends NetManager<NetWorkValue> {

    /**
     * These are the values of requestTag that asyncLoadData reads: 0 asks for every network, and 1
     * asks for the networks of the stored city.
     */
    public static final int TAG_ALL_NETWORK = 0;
    public static final int TAG_CITY_NETWORK = 1;

    private NetworkService mService = new NetworkService();

    private String user_lng;// 用户当前经度
    private String user_lat;// 用户当前纬度
    private String cityCode;// 用户当前城市代码
    private String cityName;// 用户当前城市名称

    @Override
    public NetWorkValue asyncLoadData(ClubError requestError) {
        try {
            // A requestTag other than 0 or 1 calls no service and reaches the final return null,
            // leaving requestError untouched.
            if (requestTag == TAG_ALL_NETWORK) {
                return mService.acquireAllNetworkList(sdkHeaderParams);
            } else if (requestTag == TAG_CITY_NETWORK) {
                return mService.acquireCityNetworkList(sdkHeaderParams,user_lng,user_lat,cityCode,cityName);
            }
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
    public void onLoadSuccess(NetWorkValue data, int reqCode) {
        this.result = data;
        // requestTag is overwritten with reqCode, so the listener receives the code passed in here
        // rather than the tag that chose the query.
        this.requestTag = reqCode;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestError) {
        this.requestErrorResult = requestError;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<NetWorkValue> callback) {
        this.resultListner = callback;
        executeNet();
    }

    /**
     * 获取全国的所有地址网点
     */
    public void acquireAllNetwork(ActionCallbackListner<NetWorkValue> callback) {
        this.requestTag = TAG_ALL_NETWORK;
        executRequest(callback);
    }

    /**
     * 获取当前城市的所有网点
     * @param user_lng 用户当前经度
     * @param user_lat 用户当前纬度
     * @param cityCode 当前城市code
     * @param cityName 当前城市名称
     * @param callback 回调
     */
    public void acquireCityNetwork(ActionCallbackListner<NetWorkValue> callback,String user_lng,String user_lat,String cityCode,String cityName) {
        // The fields are set before executRequest so that asyncLoadData sees this call's location
        // values. They stay in the object for later calls.
        this.requestTag = TAG_CITY_NETWORK;
        this.user_lng = user_lng;
        this.user_lat = user_lat;
        this.cityCode = cityCode;
        this.cityName = cityName;
        executRequest(callback);
    }

}
