/*
 * Loads the first page of up to 200 followers of one user through FriendService and hands the
 * outcome to a stored ActionCallbackListner. getFollowers sets the listener and uid, then calls
 * the inherited executeNet. asyncLoadData reads that uid for the request. onLoadSuccess or
 * onLoadFailed caches the result or error and forwards it to the listener. The overridden
 * executRequest only stores the listener, so a request starts only through getFollowers.
 */
package com.lenovo.club.app.service.friend;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.friend.Followers;
import com.lenovo.club.friend.service.FriendService;

public class AsyncFollowerList extends NetManager<Followers> {

    public static final int LENOVO_LIST_FOLLOWERS_OK = 9002;
    public static final int LENOVO_LIST_FOLLOWERS_FAILED = 9003;
    /**
     * Page size sent with start index 0, so only the first 200 followers are requested and later
     * ones are never fetched.
     */
    private static final int FOLLOWER_COUNT = 200;


    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";


    private FriendService friendService;
    private long uid;

    /**
     * resultCode becomes the initial requestTag; onLoadSuccess later overwrites it with the code
     * it receives, while the other constructor leaves requestTag unset here.
     */
    public AsyncFollowerList(int type, int resultCode) {
        this.type = type;
        requestTag = resultCode;
        friendService = new FriendService();
    }

    public AsyncFollowerList(int type) {
        this.type = type;
        friendService = new FriendService();
    }

    @Override
    public Followers asyncLoadData(ClubError error) {
        Followers followers = null;
        try {
            // uid must be set by getFollowers first; otherwise it is the field default 0.
            followers = friendService.followers(sdkHeaderParams, uid, 0, FOLLOWER_COUNT);
        } catch (MatrixException e) {
            e.printStackTrace();
            // SDK errors keep their own code and Chinese message, while any other exception maps
            // to code "3333" with a generic network-error message; either way null is returned and
            // error carries the details.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            Logger.debug("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return followers;
    }

    @Override
    public void onLoadSuccess(Followers followers, int resultCode) {
        result = followers;
        requestTag = resultCode;
        // Requires resultListner to have been set earlier by getFollowers or executRequest.
        resultListner.onSuccess(followers, requestTag);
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
    public void executRequest(ActionCallbackListner<Followers> callbackListner) {
        this.resultListner = callbackListner;
    }

    public void getFollowers(ActionCallbackListner<Followers> followersActionCallbackListner, long uid) {
        this.resultListner = followersActionCallbackListner;
        this.uid = uid;
        executeNet();
    }


    /**
     * Returns the value cached by the last onLoadSuccess, null until a load succeeds.
     */
    public Followers getFollowList() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }
}
