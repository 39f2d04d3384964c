/*
 * Loads details of the users a uid has sent a given gift to, from
 * GiftsService.getSentGiftsDetailed, with maxTime and count passed along. buildRequestParams sets
 * all four values before executRequest starts the NetManager flow. asyncLoadData forwards the
 * fields unchanged with the inherited sdkHeaderParams. onLoadSuccess or onLoadFailed keeps the
 * outcome in inherited fields and then hands it to the listener.
 */
package com.lenovo.club.app.service.gift;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.gift.SentGifts;
import com.lenovo.club.gift.service.GiftsService;

/**
 *  我送礼的详细用户/
 */
public class SentGiftsDetailedApiService  extends NetManager<SentGifts> {
  private GiftsService gs ;
    /**
     * uid, giftId, maxTime and count default to 0 and are changed only by buildRequestParams; no
     * values are checked here.
     */
    private long uid; 
    private int giftId;
    private long maxTime;
    private int count;

    public SentGiftsDetailedApiService(  ) {
        gs = new GiftsService();
    }

    @Override
    public SentGifts asyncLoadData(ClubError errorBean) {
        try {
            // A MatrixException has its code turned into text, so 500 becomes "500", and is sent
            // with its message to processException; other exceptions get an empty code and a fixed
            // network message. Both paths return null.
            return gs.getSentGiftsDetailed(sdkHeaderParams,uid ,giftId,maxTime,count);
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
     * Returns this for chaining; a second call replaces all four values, so a reused instance
     * sends the latest set.
     */
    public SentGiftsDetailedApiService buildRequestParams(long uid, int giftId, long maxTime, int count) {
        this.uid = uid;
        this.giftId = giftId;
        this.maxTime = maxTime;
        this.count = count;
        return this;
    }
 

    public void executRequest(ActionCallbackListner<SentGifts> resultListner) {
        // The listener is set first because the success and failure callbacks report to it.
        this.resultListner = resultListner;
        executeNet();
    }

}
