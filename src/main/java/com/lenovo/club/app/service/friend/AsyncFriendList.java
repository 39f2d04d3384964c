/*
 * Fetches the first page of up to 200 friends for a user id through FriendService and passes the
 * Friends result or a ClubError to a callback. The two-argument executRequest stores the listener,
 * then getFriends sets uid and calls the inherited executeNet, and asyncLoadData reads that uid.
 * The one-argument executRequest only stores the listener and sends nothing.
 */
package com.lenovo.club.app.service.friend;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.friend.service.FriendService;

public class AsyncFriendList extends NetManager<Friends> {

    private FriendService friendService;
    private long uid;


    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    public AsyncFriendList() {
        friendService = new FriendService();
    }

    /**
     * Page size for a request that always starts at index 0, so friends past the first 200 are not
     * fetched.
     */
    private static final int FRIEND_COUNT = 200;

    @Override
    public Friends asyncLoadData(ClubError error) {
        // Stays null when either exception is caught; the failure is then recorded in error
        // through processException.
        Friends friends = null;
        try {
            friends = friendService.friends(sdkHeaderParams, uid, 0, FRIEND_COUNT);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // "3333" is the fallback code for failures other than MatrixException.
            processException(error, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return friends;
    }

    @Override
    public void onLoadSuccess(Friends friends, int resultCode) {
        result = friends;
        requestTag = resultCode;
        resultListner.onSuccess(friends, resultCode);
    }


    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * 只保存回调，不发起请求
     *
     * @param callbackListner
     */
    @Override
    public void executRequest(ActionCallbackListner<Friends> callbackListner) {
        this.resultListner = callbackListner;
    }

    /**
     * 获取好友列表
     *
     * @param callbackListner
     * @param uid
     */
    public void executRequest(ActionCallbackListner<Friends> callbackListner, long uid) {
        this.resultListner = callbackListner;
        getFriends(uid);
    }

    private void getFriends(long uid) {
        // Set before executeNet so the load uses this user id.
        this.uid = uid;
        executeNet();
    }


    /**
     * Returns the Friends cached by the last onLoadSuccess, null until one succeeds.
     */
    public Friends getFriendList() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }

}
