/*
 * Adds or deletes favorites through MallService.addDeleteFavorites, sending the shared
 * sdkHeaderParams with the gcode and itemIds strings set by build(). A caller chains build(...)
 * and then executRequest(listener), which stores the listener before executeNet(); the success and
 * failure callbacks both call that listener. asyncLoadData either returns the service's
 * FavoriteAndDelete or records the error in the supplied ClubError and returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.FavoriteAndDelete;
import com.lenovo.club.mall.service.MallService;

public class MallAddDeleteFavoriteApiService extends NetManager<FavoriteAndDelete> {
    private String gcode;
    private MallService mMallService = new MallService();
    private String itemIds;


    @Override
    public FavoriteAndDelete asyncLoadData(ClubError requestErrorStatus) {
        try {
            // Both values come straight from build(); if build() was never called, gcode and
            // itemIds are still null when passed here.
            return mMallService.addDeleteFavorites(sdkHeaderParams, gcode, itemIds);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException carries the server's error code and message in its factor, and
            // both are copied into the ClubError; the code is concatenated with "" to turn it into
            // a String.
            processException(requestErrorStatus, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a fixed message, so these
            // failures cannot be told apart by code.
            processException(requestErrorStatus, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(FavoriteAndDelete result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError requestErrorStatus) {
        this.requestErrorResult = requestErrorStatus;
        resultListner.onFailure(requestErrorStatus);
    }

    @Override
    public void executRequest(ActionCallbackListner<FavoriteAndDelete> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public MallAddDeleteFavoriteApiService build(String gcode, String itemIds) {
        this.gcode = gcode;
        this.itemIds = itemIds;
        return this;
    }
}
