/*
 * Fetches the users that a given uid has sent gifts to, through GiftsService.getSentGifts. The
 * SentGifts result or an error goes to an ActionCallbackListner through the NetManager flow. The
 * caller sets uid with buildRequestParams and then calls executRequest. asyncLoadData reads uid
 * with the inherited sdkHeaderParams, and the callbacks store the outcome in inherited fields
 * before forwarding it.
 */
package com.lenovo.club.app.service.gift;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.gift.SentGifts;
import com.lenovo.club.gift.service.GiftsService;

/**
 *  我送过礼物的用户/
 */
public class SentGiftsApiService  extends NetManager<SentGifts> {

    private GiftsService gs ;
    /**
     * This stays 0 until buildRequestParams sets it, and 0 is then what the service receives.
     */
    private long uid; 

    public SentGiftsApiService(  ) {
        gs = new GiftsService();
    }

    @Override
    public SentGifts asyncLoadData(ClubError errorBean) {
        try {
            // A MatrixException passes its code as text, so 404 becomes "404", together with its
            // message; other exceptions pass an empty code and a fixed network message. Null is
            // returned in both cases.
            return gs.getSentGifts(sdkHeaderParams,uid );
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(errorBean,
                    e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(errorBean,
                    "",
                    "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }
    public void onLoadSuccess(SentGifts result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result,requestTag);
    }

    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }
 
    /**
     * Returns this so the call can be chained into executRequest.
     */
    public SentGiftsApiService buildRequestParams(long uid) {
        this.uid = uid;
        return this;
    }


    public void executRequest(ActionCallbackListner<SentGifts> resultListner) {
        // The listener is stored before executeNet because both callbacks forward to it.
        this.resultListner = resultListner;
        executeNet();
    }
  

}
