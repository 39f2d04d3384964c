/*
 * Fetches a user's data, with the amount of detail chosen by opt, and shows it in the view.
 * getGradeInfo rejects a user id of 0 through onFailure. Otherwise, when a view is set, it sends a
 * GradeInfoApiService request with this presenter as the listener. The User or the error comes
 * back through onSuccess or onFailure.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.GradeInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.GradeInfoApiService;
import com.lenovo.club.user.User;

/**
 * 用户等级信息
 */
public class GradeInfoPresenterImpl extends BasePresenterImpl<GradeInfoContract.View> implements GradeInfoContract.Presenter, ActionCallbackListner<User> {
    public static final int USER_SHOW_ALL_OPT = 0;  //全字段
    public static final int USER_SHOW_CORE_OPT = 1; // 用户核心资料
    public static final int USER_SHOW_BASE_OPT = 2; // 用户基本资料

    @Override
    public void getGradeInfo(Long mYuserId, int opt) {
        // An id of 0 is reported through onFailure with code 400, so the view receives it the same
        // way as a server error, and no request is sent.
        if (mYuserId == 0) {
            onFailure(ClubError.buildClubError("400", "用户id非法..."));
            return;
        }
        if (mView != null) {
            // The constants above give the opt values; for example, USER_SHOW_BASE_OPT sends 2.
            final GradeInfoApiService apiService = new GradeInfoApiService().buildShowUserParams(mYuserId, opt);
            apiService.executRequest(this);
        }
    }

    @Override
    public void onSuccess(User data, int either) {
        if (mView != null) {
            mView.showUser(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
