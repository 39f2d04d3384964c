/*
 * Defines the presenter and view pair for an open invite group: the presenter requests it by
 * activity id and a userActivity flag, and the view shows the InviteActivity that is returned.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.InviteActivity;

public interface ShareInviteOpenGroupContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getInviteOpenGroup(String activityId, boolean userActivity);
    }

    interface View extends BaseContract.BaseView {

        void showInviteOpenGroup(InviteActivity inviteActivity);
    }
}
