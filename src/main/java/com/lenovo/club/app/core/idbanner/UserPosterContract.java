/*
 * Declares the view and presenter pair for the user poster: getUserPoster starts a load, and the
 * view receives the PosterData through showUserPoster.
 */
package com.lenovo.club.app.core.idbanner;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.PosterData;

public interface UserPosterContract {
    interface View extends BaseContract.BaseView {

        void showUserPoster(PosterData obj);

    }


    interface Presenter extends BaseContract.BasePresenter<View> {

        void getUserPoster();
    }
}
