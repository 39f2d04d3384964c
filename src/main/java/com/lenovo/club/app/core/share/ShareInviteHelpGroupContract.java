/*
 * Defines the presenter and view pair for an invite help group: the presenter requests it by
 * activity id, and the view shows the InviteActivity that comes back.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.InviteActivity;

public interface ShareInviteHelpGroupContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getInviteHelpGroup(String activityId);
    }

    interface View extends BaseContract.BaseView {

        void showInviteHelpGroup(InviteActivity inviteActivity);
    }
}
