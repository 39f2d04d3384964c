/*
 * Defines the presenter and view pair for an invite feed: the presenter requests it with a thread
 * id and a URL, and the view shows the HomeFeedV2 that is returned.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeFeedV2;

public interface ShareInviteFeedContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getInviteFeed(String threadId, String url);
    }

    interface View extends BaseContract.BaseView {

        void showInviteFeed(HomeFeedV2 homeFeed);
    }
}
