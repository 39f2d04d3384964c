/*
 * Fetches live-room info for one room id through LiveService and hands the LiveInfo or an error to
 * a caller-supplied listener. Callers set the room with buildParams and then call executRequest,
 * which stores the listener and starts executeNet. asyncLoadData does the fetch, and onLoadSuccess
 * or onLoadFailed record the outcome on inherited fields before notifying that listener.
 */
package com.lenovo.club.app.service.live;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.live.LiveService;
import com.lenovo.club.live.bean.LiveInfo;

/**
 * <p>Title:com.lenovo.club.app.service.live.LiveInfoApiService</p>
 */
public class LiveInfoApiService extends NetManager<LiveInfo> {

    private final LiveService liveService = new LiveService();
    /**
     * Null until buildParams is called, and passed unchanged to getLiveInfo.
     */
    private String roomId;

    @Override
    public LiveInfo asyncLoadData(ClubError mClubError) {
        try {
            return liveService.getLiveInfo(sdkHeaderParams, roomId);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Server-side errors keep their numeric code, turned into a string, and their Chinese
            // message.
            processException(mClubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other failure gets the fixed code 33333 and a generic network message, and both
            // paths then return null.
            processException(mClubError, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LiveInfo result, int requestCodeV) {
        this.result = result;
        this.requestTag = requestCodeV;
        resultListner.onSuccess(result, requestCodeV);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<LiveInfo> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns this so the room can be set and the request started in one chain, e.g.
     * buildParams(id).executRequest(listener).
     */
    public LiveInfoApiService buildParams(String roomId) {
        this.roomId = roomId;
        return this;
    }
}
