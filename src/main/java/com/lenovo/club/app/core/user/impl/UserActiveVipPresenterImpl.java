/*
 * Activates VIP status for a login name and shows the Boolean outcome. activeUserVip rejects a
 * null or empty login name with a "400" ClubError routed through onFailure. Otherwise it starts
 * UserActiveVipApiService while a view is attached. Every failure is stamped with id 160 and
 * reported with tag 160, so the view can tell it apart from other errors.
 */
package com.lenovo.club.app.core.user.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserActiveVipContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserActiveVipApiService;

public class UserActiveVipPresenterImpl extends BasePresenterImpl<UserActiveVipContract.View> implements UserActiveVipContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void activeUserVip(String loginName) {
        // TextUtils.isEmpty catches both null and "", so neither value is ever sent.
        if (TextUtils.isEmpty(loginName)){
            onFailure(ClubError.buildClubError("400", "loginName 参数非法...loginName= null"));
            return;
        }
        if (mView != null) {
            UserActiveVipApiService service = new UserActiveVipApiService();
            service.buildRequestParams(loginName).executRequest(this);
        }
    }

    @Override
    public void onSuccess(Boolean result, int requestTag) {
        if (mView != null) {
            // The Boolean is forwarded as-is; this presenter does not check whether it is true.
            mView.showVipActiveStus(result);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The error's own id is overwritten with 160, including the locally built "400" error,
            // before the view sees it.
            error.setId(160);
            // The fixed 160 is passed here instead of the inherited tag, so the tag field plays no
            // part in this presenter's errors.
            mView.showError(error, 160);
        }
    }
}
