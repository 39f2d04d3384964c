/*
 * Contract for friend lists and friend operations, where every result reaches the view as a
 * Friends object tagged with an int type.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.friend.Friends;

public interface FriendsContract {

    /**
     * The view's type constants share values 1 to 5 with the presenter's, so either set can be
     * compared against the type passed to showFriends.
     */
    public interface View extends BaseContract.BaseView {
        int TYPE_FOLLOWED_FRIENDS = 1;
        int TYPE_FOLLOW_ME = 2;
        int TYPE_FRIEND_ADD_OPT = 3;
        int TYPE_FRIEND_DESTROY_OPT = 4;
        int TYPE_FRIEND_SHOW_OPT = 5;

        void showFriends(Friends friends, int type);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        int TYPE_FOLLOWED_FRIENDS = 1;
        int TYPE_FOLLOW_ME = 2;
        int TYPE_FRIEND_ADD_OPT = 3;
        int TYPE_FRIEND_DESTROY_OPT = 4;
        int TYPE_FRIEND_SHOW_OPT = 5;
        /**
         * Only the presenter defines value 6, so a view that compares against its own constants
         * has no name for results of this type.
         */
        int TYPE_FRIEND_INTERESTED_OPT = 6;

        /**
         * Paged calls take a page index and size, while the single-user calls take only the id.
         */
        void showFriends(Long uId, int pageIndex, int pageSize);
        void showFollowers(Long uId, int pageIndex, int pageSize);

        void showFriend(Long uId);
        void addFriend(Long uId);
        void showInterested(Long uId, int pageIndex, int pageSize);
        void destroyFriend(Long uId);
    }
}
