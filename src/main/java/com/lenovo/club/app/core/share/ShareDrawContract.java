/*
 * Defines the presenter and view pair for sharing a draw: the presenter sends a draw id, and the
 * view receives the ShareSwitch result.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.ShareSwitch;

public interface ShareDrawContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void shareDraw(String drawId);
    }

    interface View extends BaseContract.BaseView {

        void showShareDraw(ShareSwitch shareResult);
    }
}
