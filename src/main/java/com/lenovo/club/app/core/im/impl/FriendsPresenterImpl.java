/*
 * Presenter for friend lists and friend operations, where every request goes through a new
 * FriendsApiService with this presenter as listener. Each public method rejects a user id of 0
 * before it touches the view. It then shows the wait dialog and calls buildRequestParams with one
 * of the TYPE_ constants from FriendsContract.Presenter. A page index and size go along only for
 * the list types. All responses come back through one onSuccess, which forwards the Friends object
 * with the int the service reports, so the view tells calls apart by that int rather than by
 * callback.
 */
package com.lenovo.club.app.core.im.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.im.FriendsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.friend.FriendsApiService;
import com.lenovo.club.friend.Friends;

public class FriendsPresenterImpl extends BasePresenterImpl<FriendsContract.View> implements FriendsContract.Presenter,ActionCallbackListner<Friends> {
    @Override
    public void showFriends(Long uId, int pageIndex, int pageSize) {
        // An id of 0 goes straight to onFailure with error code 400, so the view gets showError
        // without any request being made; if no view is attached, onFailure does nothing.
        if(uId == 0){
            onFailure(ClubError.buildClubError("400","用户id非法..."));
            return ;
        }
        // The id check runs first, so a zero id is reported even though the request step would be
        // skipped when no view is attached.
        if(mView != null){
            mView.showWaitDailog();
            FriendsApiService service = new FriendsApiService();
            // TYPE_FOLLOWED_FRIENDS is 1; showFollowers below differs only by passing
            // TYPE_FOLLOW_ME, which is 2.
            service.buildRequestParams(uId,pageIndex,pageSize,TYPE_FOLLOWED_FRIENDS).executRequest(this);
        }
    }

    @Override
    public void showFollowers(Long uId, int pageIndex, int pageSize) {
        if(uId == 0){
            onFailure(ClubError.buildClubError("400","用户id非法..."));
            return ;
        }
        if(mView != null){
            mView.showWaitDailog();
            FriendsApiService service = new FriendsApiService();
            service.buildRequestParams(uId,pageIndex,pageSize,TYPE_FOLLOW_ME).executRequest(this);
        }
    }

    @Override
    public void showFriend(Long uId) {
        if(uId == 0){
            onFailure(ClubError.buildClubError("400","用户id非法..."));
            return ;
        }
        if(mView != null){
            mView.showWaitDailog();
            FriendsApiService service = new FriendsApiService();
            // The two-argument overload takes no paging, and addFriend and destroyFriend use it
            // the same way with types 3 and 4.
            service.buildRequestParams(uId,TYPE_FRIEND_SHOW_OPT).executRequest(this);
        }
    }

    @Override
    public void addFriend(Long uId) {
        if(uId == 0){
            onFailure(ClubError.buildClubError("400","用户id非法..."));
            return ;
        }
        if(mView != null){
            mView.showWaitDailog();
            FriendsApiService service = new FriendsApiService();
            service.buildRequestParams(uId,TYPE_FRIEND_ADD_OPT).executRequest(this);
        }
    }

    @Override
    public void showInterested(Long uId, int pageIndex, int pageSize) {
        if(uId == 0){
            onFailure(ClubError.buildClubError("400","用户id非法..."));
            return ;
        }
        if(mView != null){
            mView.showWaitDailog();
            FriendsApiService service = new FriendsApiService();
            // Type 6 has no constant on the View side, so the view sees it only as the raw value
            // 6.
            service.buildRequestParams(uId, pageIndex, pageSize, TYPE_FRIEND_INTERESTED_OPT).executRequest(this);
        }
    }

    @Override
    public void destroyFriend(Long uId) {
        if(uId == 0){
            onFailure(ClubError.buildClubError("400","用户id非法..."));
            return ;
        }
        if(mView != null){
            mView.showWaitDailog();
            FriendsApiService service = new FriendsApiService();
            service.buildRequestParams(uId,TYPE_FRIEND_DESTROY_OPT).executRequest(this);
        }
    }

    @Override
    public void onSuccess(Friends result, int requestType) {
        if(mView != null){
            mView.showFriends(result,requestType);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
