/*
 * Loads the gifts owned by one user, chosen by uid, through GiftsService.getHaveGifts. Results and
 * errors reach an ActionCallbackListner through the NetManager flow. Callers set uid with
 * buildRequestParams and then call executRequest. asyncLoadData reads uid together with the
 * inherited sdkHeaderParams. onLoadSuccess or onLoadFailed records the outcome in inherited fields
 * before forwarding it.
 */
package com.lenovo.club.app.service.gift;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.gift.Gifts;
import com.lenovo.club.gift.service.GiftsService;

/**
 *  我的礼物列表
 */
public class MyGiftsApiService  extends NetManager<Gifts> {

    private GiftsService gs  ;
    /**
     * This is 0 until buildRequestParams sets it, so a request made without that call asks for uid
     * 0.
     */
    private long uid;

    public MyGiftsApiService(int requestTag) {
        this.requestTag = requestTag;

        gs = new GiftsService();
    }

    @Override
    public Gifts asyncLoadData(ClubError errorBean) {
        try {
            // On a MatrixException the server code is turned into text, so 403 becomes "403", and
            // is passed with its message to processException; null is then returned.
            return gs.getHaveGifts(sdkHeaderParams,uid);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(errorBean,
                    e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            // Failures that are not MatrixException get an empty code and a fixed network message.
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
        // The listener is set before executeNet because the success and failure callbacks report
        // to it.
        this.resultListner = resultListner;
        executeNet();
    }


    public MyGiftsApiService buildRequestParams( long uid) {
        this.uid = uid;
        return this;
    }


}
