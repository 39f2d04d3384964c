/*
 * Fetches weather for a coordinate pair through LenovoSayService.getWeatherInfo and reports the
 * Weather result or a ClubError to a callback listener. The coordinates are strings set by
 * buildRequestParams and read by asyncLoadData. That call must therefore come before
 * executRequest, which stores the listener and calls executeNet. The success and failure handlers
 * save the outcome in inherited fields before passing it to that listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.Weather;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LenovoSayWeatherApi extends NetManager<Weather> {

    private String latitude;
    private String longitude;

    private LenovoSayService service;

    public LenovoSayWeatherApi() {
        service = new LenovoSayService();
    }

    @Override
    public Weather asyncLoadData(ClubError error) {
        try {
            // Longitude goes before latitude here, which matches the parameter order of
            // buildRequestParams even though the fields are declared the other way round.
            return service.getWeatherInfo(sdkHeaderParams, longitude, latitude);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures that are not SDK exceptions get an empty code and a fixed network-error
            // message, and their stack trace is still printed.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Weather data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<Weather> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }

    /**
     * Both values are stored as given, with no parsing or range check.
     */
    public LenovoSayWeatherApi buildRequestParams(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        return this;
    }

}
