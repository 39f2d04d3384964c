/*
 * Defines the presenter and view pair for the share switch: the presenter sends a URL, a title and
 * an image URL, and the view receives the ShareSwitch result.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.ShareSwitch;

public interface ShareSwitchContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void shareSwitch(String url, String title, String imgUrl);
    }

    interface View extends BaseContract.BaseView {

        void showShareSwitch(ShareSwitch shareSwitch);
    }

}
