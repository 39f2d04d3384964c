/*
 * Declares a presenter whose request takes only an append flag, and a view, bound through
 * BasePresenter, whose callback receives ClubHomeModes.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.ClubHomeModes;

public interface ClubRecommendForumsContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getClubRecommendForums(boolean append);
    }

    interface View extends BaseContract.BaseView {

        void showClubForums(ClubHomeModes clubForums);

    }
}
