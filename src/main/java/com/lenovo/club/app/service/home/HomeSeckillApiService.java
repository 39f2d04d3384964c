/*
 * Loads seckill module data as a HomeModule through the three-argument HomeService.seckill,
 * passing appId and versionCode. buildRequestParams sets those two and returns this. executRequest
 * stores the listener and calls executeNet, asyncLoadData issues the call, and the outcome reaches
 * the listener via onLoadSuccess or onLoadFailed.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.service.HomeService;

public class HomeSeckillApiService extends NetManager<HomeModule> {
    private int versionCode;
    private int appId;
    /**
     * Final: one HomeService is created per instance and used for every request it makes.
     */
    private final HomeService service;

    public HomeSeckillApiService() {
        service = new HomeService();
    }

    @Override
    public HomeModule asyncLoadData(ClubError error) {
        try {
            // appId and versionCode are 0 unless buildRequestParams has set them.
            return service.seckill(sdkHeaderParams, appId, versionCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException code is converted to a String by concatenating it with "".
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            // Non-Matrix failures are reported with an empty code and a generic message.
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
     * The builder's argument order matches the order in which seckill receives them.
     */
    public HomeSeckillApiService buildRequestParams(int appId, int versionCode) {
        this.appId = appId;
        this.versionCode = versionCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<HomeModule> resultListner) {
        // Set first because both callbacks dereference the listener.
        this.resultListner = resultListner;
        executeNet();
    }
}
