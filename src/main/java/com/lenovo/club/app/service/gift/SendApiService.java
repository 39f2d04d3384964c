/*
 * Sends a gift through GiftsService.sendGift and returns the PresenterUsers that the service
 * replies with. The result or an error goes to an ActionCallbackListner through the NetManager
 * flow. A caller sets the recipient, article, gift, quantity and coin cost with
 * buildRequestParams, then calls executRequest. asyncLoadData passes these fields with the
 * inherited sdkHeaderParams, and the callbacks store the outcome before forwarding it.
 */
package com.lenovo.club.app.service.gift;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.gift.PresenterUsers;
import com.lenovo.club.gift.service.GiftsService;

/**
 *  送礼接口
 */
public class SendApiService extends NetManager<PresenterUsers> {

    private GiftsService gs  ;
    private long toUid;
    private long articleId;
    private int giftId;
    private int giftCount;
    /**
     * All five request fields are 0 until buildRequestParams runs; nothing is checked or derived
     * here, and costCoins is sent as given rather than computed from giftCount.
     */
    private int costCoins;

    public SendApiService(  ) {
          gs = new GiftsService();
    }

    @Override
    public PresenterUsers asyncLoadData(ClubError errorBean) {
        try {
            // A MatrixException supplies the server's own code and message, with the code turned
            // into text, so 1001 becomes "1001"; any other exception gets an empty code and a
            // fixed network message. Both paths fill errorBean and return null.
            return gs.sendGift(sdkHeaderParams,toUid,articleId,giftId,giftCount,costCoins);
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
    public void onLoadSuccess(PresenterUsers result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result,requestTag);
    }

    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this for chaining; a second call replaces all five values, so a reused instance
     * sends the latest ones.
     */
    public SendApiService buildRequestParams(long toUid, long articleId, int giftId, int giftCount, int costCoins) {
        this.toUid = toUid;
        this.articleId = articleId;
        this.giftId = giftId;
        this.giftCount = giftCount;
        this.costCoins = costCoins;
        return this;
    }

    public void executRequest(ActionCallbackListner<PresenterUsers> resultListner) {
        // The listener is set before executeNet because the success and failure callbacks report
        // to it.
        this.resultListner = resultListner;
        executeNet();
    }
  

}
