/*
 * Defines the presenter and view pair for an invite activity: the presenter requests it by
 * activity id, and the view shows the InviteActivity that is returned.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.InviteActivity;

public interface ShareInviteActivityContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getInviteActivity(String activityId);
    }

    interface View extends BaseContract.BaseView {

        void showInviteActivity(InviteActivity inviteActivity);
    }
}
