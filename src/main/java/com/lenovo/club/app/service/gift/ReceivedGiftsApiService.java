/*
 * Asks GiftsService which users have sent gifts to a given uid. The ReceivedGifts result, or an
 * error, goes to an ActionCallbackListner through the NetManager flow. Use buildRequestParams(uid)
 * and then executRequest(listener). asyncLoadData combines uid with the inherited sdkHeaderParams,
 * and the two callbacks store the outcome before forwarding it.
 */
package com.lenovo.club.app.service.gift;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.gift.ReceivedGifts;
import com.lenovo.club.gift.service.GiftsService;

/**
 *  谁给我送了礼物/
 */
public class ReceivedGiftsApiService  extends NetManager<ReceivedGifts> {
     private GiftsService gs ;
    /**
     * This is 0 until buildRequestParams is called.
     */
    private long uid; 

    /**
     * No request tag is taken here; the tag stored on success is the one passed into
     * onLoadSuccess.
     */
    public ReceivedGiftsApiService(  ) {
        gs = new GiftsService();
    }

    @Override
    public ReceivedGifts asyncLoadData(ClubError errorBean) {
        try {
            // A MatrixException gives its server code as text and its message to processException,
            // while any other exception gives an empty code and a fixed network message; both
            // paths end by returning null.
            return gs.getReceivedGifts(sdkHeaderParams,uid );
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
    public void onLoadSuccess(ReceivedGifts result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result,requestTag);
    }

    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }
 
    /**
     * Returns this so the call chains into executRequest; a second call overwrites uid.
     */
    public ReceivedGiftsApiService buildRequestParams(long uid) {
        this.uid = uid;
        return this;
    }
 

    public void executRequest(ActionCallbackListner<ReceivedGifts> resultListner) {
        // This must be set before executeNet, because both callbacks forward to this listener.
        this.resultListner = resultListner;
        executeNet();
    }
  

}
