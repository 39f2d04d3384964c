/*
 * Loads sender details for gifts received by a uid from GiftsService.getReceivedGiftsDetailed,
 * keyed by uid and giftId with maxTime and count passed along. buildRequestParams must set all
 * four values before executRequest. asyncLoadData reads the fields as they stand and forwards them
 * unchanged with the inherited sdkHeaderParams. Results and errors are kept in inherited fields
 * and then passed to the listener through the NetManager flow.
 */
package com.lenovo.club.app.service.gift;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.gift.ReceivedGifts;
import com.lenovo.club.gift.service.GiftsService;

/**
 *  送礼者详情/
 */
public class ReceivedGiftsDetailedApiService  extends NetManager<ReceivedGifts> {
     private GiftsService gs ;
    /**
     * uid, giftId, maxTime and count start at 0 and change only through buildRequestParams; no
     * range check is done here, so whatever the caller passes goes to the service as is.
     */
    private long uid; 
    private int giftId;
    private long maxTime;
    private int count;

    public ReceivedGiftsDetailedApiService(  ) {
        gs = new GiftsService();
    }

    @Override
    public ReceivedGifts asyncLoadData(ClubError errorBean) {
        try {
            // A MatrixException has its code turned into text, so 500 becomes "500"; other
            // exceptions get an empty code and a fixed network message. Either way errorBean is
            // filled and null is returned.
            return gs.getReceivedGiftsDetailed(sdkHeaderParams,uid ,giftId,maxTime,count);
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
     * Returns this so the call chains into executRequest; calling it again overwrites all four
     * values at once.
     */
    public ReceivedGiftsDetailedApiService buildRequestParams(long uid, int giftId, long maxTime, int count) {
        this.uid = uid;
        this.giftId = giftId;
        this.maxTime = maxTime;
        this.count = count;
        return this;
    }
 
    public void executRequest(ActionCallbackListner<ReceivedGifts> resultListner) {
        // The listener is stored first because the success and failure callbacks report to it.
        this.resultListner = resultListner;
        executeNet();
    }
  

}
