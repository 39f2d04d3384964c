/*
 * Loads seckill module data as a HomeModule through the five-argument HomeService.seckill
 * overload, which also takes type and modVersion. buildRequestParams sets all four fields and
 * returns this for chaining. executRequest stores the listener and calls executeNet, asyncLoadData
 * sends the fields, and onLoadSuccess or onLoadFailed passes the outcome on.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.service.HomeService;

public class HomeSmallSeckillApiService extends NetManager<HomeModule> {
    private int versionCode;
    private int appId;
    private String modVersion;//modVersion 模块版本
    /**
     * Sent as the fourth seckill argument; it stays 0 until buildRequestParams sets it.
     */
    private int type;
    private final HomeService service;

    public HomeSmallSeckillApiService() {
        service = new HomeService();
    }

    @Override
    public HomeModule asyncLoadData(ClubError error) {
        try {
            // modVersion is null and the ints are 0 if buildRequestParams was not called.
            return service.seckill(sdkHeaderParams, appId, versionCode,type,modVersion);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The server code becomes a String through "" concatenation.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other failure gets an empty code and a generic message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onLoadSuccess(HomeModule result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Replaces all four fields on every call, so no value carries over from an earlier request.
     */
    public HomeSmallSeckillApiService buildRequestParams(int appId, int versionCode,int type,String modVersion) {
        this.appId = appId;
        this.versionCode = versionCode;
        this.type=type;
        this.modVersion=modVersion;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<HomeModule> resultListner) {
        // Assigned before executeNet because both callbacks use it.
        this.resultListner = resultListner;
        executeNet();
    }
}
