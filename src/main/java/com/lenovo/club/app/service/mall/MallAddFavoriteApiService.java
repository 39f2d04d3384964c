/*
 * Fetches a NewFavorite from MallService.addfavorites for one gcode. The caller runs build(gcode)
 * and then executRequest(listener), which saves the listener and calls executeNet(). On a
 * MatrixException, the server's error code and message go into the ClubError. Any other exception
 * gets an empty code and a fixed message. In both cases asyncLoadData returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.NewFavorite;
import com.lenovo.club.mall.service.MallService;

public class MallAddFavoriteApiService extends NetManager<NewFavorite> {
    private String gcode;
    private MallService mMallService = new MallService();

    @Override
    public NewFavorite asyncLoadData(ClubError requestErrorStatus) {
        try {
            return mMallService.addfavorites(sdkHeaderParams, gcode);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorStatus, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorStatus, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(NewFavorite result, int requestTag) {
        this.result = result;
        // The result and tag are kept on the instance before the listener is notified, so they
        // stay readable from the inherited fields afterwards.
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError requestErrorStatus) {
        this.requestErrorResult = requestErrorStatus;
        resultListner.onFailure(requestErrorStatus);
    }

    @Override
    public void executRequest(ActionCallbackListner<NewFavorite> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns this so the call can be chained straight into executRequest; the gcode stays set for
     * later requests on the same instance.
     */
    public MallAddFavoriteApiService build(String gcode) {
        this.gcode = gcode;
        return this;
    }
}
