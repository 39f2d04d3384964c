/*
 * Declares a presenter taking a forum id and a view, bound to it through BasePresenter, whose
 * single callback receives a MyCircleInfo result.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.MyCircleInfo;

public interface CircleInfoContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void  getCircleInfo(long forumId);

    }

    interface View extends BaseContract.BaseView {

        void showClubResult(MyCircleInfo myCircleInfo);

    }

}
