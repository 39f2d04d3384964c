/*
 * Loads one cursor-based page of LenovoSayFriends for a user through FriendService and reports it
 * to a callback. buildRequestParams sets uid, cursor and size and returns this for chaining.
 * executRequest then stores the listener and calls the inherited executeNet, and asyncLoadData
 * reads those fields. Results and errors are cached in onLoadSuccess or onLoadFailed before the
 * listener is notified.
 */
package com.lenovo.club.app.service.friend;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.friend.LenovoSayFriends;
import com.lenovo.club.friend.service.FriendService;

public class LenovoSayFriendsApi extends NetManager<LenovoSayFriends> {
    public static final int LENOVO_SAY_FRIEND = 12;
    private FriendService service;
    private long uid;
    private int cursor;
    private int size;

    public LenovoSayFriendsApi() {
        service = new FriendService();
    }

    @Override
    public LenovoSayFriends asyncLoadData(ClubError error) {
        LenovoSayFriends lenovoSayFriends = null;
        try {
            // Fields are the defaults 0 unless buildRequestParams ran first.
            lenovoSayFriends = service.getLenovoSayFriends(sdkHeaderParams, uid, cursor, size);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-SDK exceptions are reported with an empty code and the exception's own message,
            // which can be null.
            processException(error, "", e.getMessage());
            e.printStackTrace();
        }
        return lenovoSayFriends;
    }

    @Override
    public void onLoadSuccess(LenovoSayFriends result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * For example buildRequestParams(5, 0, 20).executRequest(listener) requests 20 items from
     * cursor 0 for user 5.
     */
    public LenovoSayFriendsApi buildRequestParams(long uid, int cursor, int size) {
        this.uid = uid;
        this.cursor = cursor;
        this.size = size;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<LenovoSayFriends> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
