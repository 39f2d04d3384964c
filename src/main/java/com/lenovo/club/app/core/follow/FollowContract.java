/*
 * Pairs the follow screen's callbacks with the presenter calls that lead to them: addFollow ends
 * in addFollowSuccess, and destroyFollow ends in destroyFollowSuccess.
 */
package com.lenovo.club.app.core.follow;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.follow.Follow;

public interface FollowContract {

    interface View extends BaseContract.BaseView{

        void addFollowSuccess(Follow follow);

        void destroyFollowSuccess(Follow follow);


    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void addFollow(long id);

        void destroyFollow(long id);

    }
}
