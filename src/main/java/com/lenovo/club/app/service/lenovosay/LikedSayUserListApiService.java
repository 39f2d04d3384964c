/*
 * Pages through the users who liked an item by calling LenovoSayService.getUsersLikedList, and
 * passes the LikedUsers result or a ClubError to a callback listener. buildRequestParam stores the
 * id, maxId and count that asyncLoadData sends, so it must be called before executRequest saves
 * the listener and starts executeNet. Each call to buildRequestParam overwrites all three fields.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.LikedUsers;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LikedSayUserListApiService extends NetManager<LikedUsers> {

    /**
     * Passed first to getUsersLikedList; as a primitive it reads 0 until buildRequestParam sets
     * it.
     */
    private long id;

    private long maxId;

    private int count;

    private final LenovoSayService service = new LenovoSayService();

    @Override
    public LikedUsers asyncLoadData(ClubError error) {
        try {
            // The arguments go in the order id, maxId, count, which matches buildRequestParam.
            return service.getUsersLikedList(sdkHeaderParams, id, maxId, count);
        } catch (MatrixException e) {
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures other than MatrixException lose their message and report the fixed
            // network-error text.
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LikedUsers data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public LikedSayUserListApiService buildRequestParam(long id, long maxId, int count) {
        this.id = id;
        this.maxId = maxId;
        this.count = count;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<LikedUsers> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }
}
