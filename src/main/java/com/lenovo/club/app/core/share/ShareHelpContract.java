/*
 * Defines the presenter and view pair for sharing a help request: the presenter sends a thread id
 * and a title, and the view receives a ShareSwitch result.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.ShareSwitch;

public interface ShareHelpContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void shareHelp(String threadId, String title);
    }

    interface View extends BaseContract.BaseView {

        void showShareHelp(ShareSwitch shareSwitch);
    }
}
