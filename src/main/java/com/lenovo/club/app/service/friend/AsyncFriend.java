/*
 * Performs one of three single-friend actions (show, add or destroy) for a given friend id through
 * FriendService and reports the returned Friend to a callback. The three-argument executRequest
 * stores the listener, then optFriend records the operation and id and calls the inherited
 * executeNet. asyncLoadData branches on the recorded operation. Outcomes pass through
 * onLoadSuccess or onLoadFailed, which cache the value or error before notifying the listener.
 */
package com.lenovo.club.app.service.friend;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.friend.Friend;
import com.lenovo.club.friend.service.FriendService;

public class AsyncFriend extends NetManager<Friend> {

    private FriendService friendService;
    public static final int FRIEND_SHOW_OPT = 1;
    public static final int FRIEND_ADD_OPT = 2;
    public static final int FRIEND_DESTROY_OPT = 3;
    /**
     * Expected to be FRIEND_SHOW_OPT, FRIEND_ADD_OPT or FRIEND_DESTROY_OPT; any other value makes
     * asyncLoadData send nothing and return null without setting an error.
     */
    private int optType;
    private long friendId;

    public AsyncFriend() {
        friendService = new FriendService();
    }


    @Override
    public Friend asyncLoadData(ClubError error) {
        Friend friend = null;
        try {
            // For example executRequest(listener, 2, 42) sets optType to 2, so the chain reaches
            // addFriend with friendId 42.
            if (optType == FRIEND_SHOW_OPT) {
                friend = friendService.show(sdkHeaderParams, friendId);
            } else if (optType == FRIEND_ADD_OPT) {
                friend = friendService.addFriend(sdkHeaderParams, friendId);
            } else if (optType == FRIEND_DESTROY_OPT) {
                friend = friendService.destroy(sdkHeaderParams, friendId);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Exceptions other than MatrixException are reported with the fixed code "33333" and a
            // generic network-error message.
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return friend;
    }

    @Override
    public void onLoadSuccess(Friend friend, int resultCode) {
        result = friend;
        requestTag = resultCode;
        resultListner.onSuccess(friend, resultCode);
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
    public void executRequest(ActionCallbackListner<Friend> callbackListner) {
        // Stores the listener only; use the three-argument overload to actually send a request.
        this.resultListner = callbackListner;
    }

    /**
     *
     * @param callbackListner
     * @param optType         操作类型，showFriend = 1, 加社友= 2， 取消社友 = 3
     * @param friendId
     */
    public void executRequest(ActionCallbackListner<Friend> callbackListner, int optType, long friendId) {
        this.resultListner = callbackListner;
        optFriend(optType, friendId);
    }


    /**
     * Both fields are written before executeNet so the load sees this call's operation and id.
     */
    private void optFriend(int optType, long friendId) {
        this.optType = optType;
        this.friendId = friendId;
        executeNet();
    }


    /**
     * Last Friend cached by onLoadSuccess, null before any success.
     */
    public Friend getFriend() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }
}
