/*
 * Defines the presenter and view pair for sharing content. The presenter submits a title, an
 * integer type and content, optionally with an image URL and a link, and the view receives the
 * resulting ShareContent.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.ShareContent;

public interface ShareContentContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void shareContent(String title, int type, String content);

        void shareContent(String title, int type, String content, String imgUrl, String url);
    }

    interface View extends BaseContract.BaseView {

        void showShareContent(ShareContent shareContent);
    }
}
