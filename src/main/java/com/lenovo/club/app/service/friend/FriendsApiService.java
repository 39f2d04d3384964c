/*
 * Runs one of six friend requests, chosen by requestTag, and delivers every result as Friends so
 * one callback type serves both list and single-friend operations. Callers first pick a
 * buildRequestParams overload to set uid, paging and requestTag, then call executRequest, which
 * stores the listener and calls the inherited executeNet. asyncLoadData switches on requestTag:
 * list requests return the service's Friends directly or convert Followers, while add, destroy and
 * show wrap the single Friend. onLoadSuccess and onLoadFailed cache the value or error and forward
 * it to the listener.
 */
package com.lenovo.club.app.service.friend;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.friend.Followers;
import com.lenovo.club.friend.Friend;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.friend.service.FriendService;
import com.lenovo.club.user.User;

import java.util.ArrayList;

public class FriendsApiService extends NetManager<Friends> {


    /**
     * These values are stored in requestTag, which both selects the request in asyncLoadData and
     * is handed back through onSuccess.
     */
    public static final int TYPE_FOLLOWED_FRIENDS = 1;
    public static final int TYPE_FOLLOW_ME = 2;
    public static final int TYPE_FRIEND_ADD_OPT = 3;
    public static final int TYPE_FRIEND_DESTROY_OPT = 4;
    public static final int TYPE_FRIEND_SHOW_OPT = 5;
    public static final int TYPE_FRIEND_INTERESTED_OPT = 6;

    private FriendService friendService = new FriendService();

    private long uid;
    /**
     * pageSize and index are read only by the list requests, types 1, 2 and 6.
     */
    private int pageSize;
    private int index;

    @Override
    public Friends asyncLoadData(ClubError error) {
        try {
            // A requestTag outside 1 to 6 matches no case and falls through to return null with no
            // error recorded.
            switch (requestTag) {
                case TYPE_FOLLOWED_FRIENDS:
                    return friendService
                            .friends(sdkHeaderParams, uid, index, pageSize);
                case TYPE_FOLLOW_ME:
                    return followersToFriends(friendService
                            .followers(sdkHeaderParams, uid, index, pageSize));
                case TYPE_FRIEND_ADD_OPT:
                    return friendToFriends(friendService.addFriend(sdkHeaderParams, uid));
                case TYPE_FRIEND_DESTROY_OPT:
                    return friendToFriends(friendService.destroy(sdkHeaderParams, uid));
                case TYPE_FRIEND_SHOW_OPT:
                    return friendToFriends(friendService.show(sdkHeaderParams, uid));
                case TYPE_FRIEND_INTERESTED_OPT:
                    return friendService.interested(sdkHeaderParams, uid, index, pageSize);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-SDK exceptions are reported with code "400", built from the integer, and a
            // generic network-error message.
            processException(error, 400 + "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;

    }

    @Override
    public void onLoadSuccess(Friends result, int requestTag) {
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
     * 设置参数
     *
     * @param uid
     * @param index
     * @param pageSize
     * @return
     */
    public FriendsApiService buildRequestParams(Long uid, int index, int pageSize, int requestTag) {
        this.uid = uid;
        this.pageSize = pageSize;
        this.index = index;
        this.requestTag = requestTag;
        return this;
    }

    /**
     * 设置参数
     *
     * @param uid
     * @param pageSize
     * @return
     */
    public FriendsApiService buildRequestParams(Long uid, Long targetUid, int pageSize, int requestTag) {
        this.uid = uid;
        this.pageSize = pageSize;
        this.requestTag = requestTag;
        return this;
    }


    /**
     * 设置参数
     *
     * @param uid
     * @return
     */
    public FriendsApiService buildRequestParams(Long uid, Long targetUid, int requestTag) {
        this.uid = targetUid;
        this.requestTag = requestTag;
        return this;
    }

    /**
     * 设置参数
     *
     * @param uid
     * @return
     */
    public FriendsApiService buildRequestParams(Long uid, int requestTag) {
        this.uid = uid;
        this.requestTag = requestTag;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Friends> callbackListner) {
        // Nothing is sent until this call, so parameters must be built first.
        this.resultListner = callbackListner;
        executeNet();
    }

    /**
     * A null Followers throws a NullPointerException on getPage, which the catch in asyncLoadData
     * reports as code 400.
     */
    private Friends followersToFriends(Followers followers) {
        Friends friends = new Friends();
        friends.setPage(followers.getPage());
        friends.setUsers(followers.getUsers());
        return friends;
    }

    private Friends friendToFriends(Friend friend) {
        Friends friends = new Friends();
        // A null Friend yields an empty Friends with no users list set.
        if (friend == null) return friends;
        ArrayList<User> users = new ArrayList<User>();
        // Resulting order is fixed: position 0 holds friend.getUser() and position 1 holds
        // friend.getFollow().
        users.add(friend.getUser());
        users.add(friend.getFollow());
        friends.setUsers(users);
        friends.setNoticeStatus(friend.getNoticeStatus());
        return friends;
    }

}
