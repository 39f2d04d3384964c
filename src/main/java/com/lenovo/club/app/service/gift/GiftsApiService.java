/*
 * Fetches the full gift list from GiftsService and hands it to an ActionCallbackListner through
 * the request flow inherited from NetManager. A caller creates the object with a request tag, may
 * chain buildRequestParams, and then calls executRequest with a listener. asyncLoadData does the
 * fetch with the inherited sdkHeaderParams. onLoadSuccess or onLoadFailed stores the outcome in
 * inherited fields and forwards it to that listener.
 */
package com.lenovo.club.app.service.gift;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.gift.Gifts;
import com.lenovo.club.gift.service.GiftsService;

/**
 *  礼物列表接口
 */
public class GiftsApiService extends NetManager<Gifts> {

    private GiftsService gs  ;

    /**
     * The tag given here is replaced later by whatever tag onLoadSuccess receives.
     */
    public GiftsApiService(int requestTag) {
        this.requestTag = requestTag;

        gs = new GiftsService();
    }

    @Override
    public Gifts asyncLoadData(ClubError errorBean) {
        try {
            // A MatrixException carries the server's code and message, and the code is turned into
            // text, so 1001 becomes "1001"; errorBean is filled and null is returned.
            return gs.getGiftList(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(errorBean,
                    e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            // Other failures have no server code, so an empty code and a fixed retry-later message
            // go into errorBean.
            processException(errorBean,
                    "",
                    "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    public void onLoadSuccess(Gifts result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    public void executRequest(ActionCallbackListner<Gifts> resultListner) {
        // The listener is stored before executeNet because both callbacks forward to it.
        this.resultListner = resultListner;
        executeNet();
    }


    /**
     * No values are needed beyond the header params; it returns this so the call can be chained
     * into executRequest.
     */
    public GiftsApiService buildRequestParams( ) {

        return this;
    }

}
