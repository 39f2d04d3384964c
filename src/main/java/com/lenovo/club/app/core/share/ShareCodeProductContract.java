/*
 * Defines the presenter and view pair for a share-code product lookup: the presenter requests
 * product info by a code id, and the view displays the ShareCodeProductInfo that comes back.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.ShareCodeProductInfo;

public interface ShareCodeProductContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getShareCodeProduct(String codeId);
    }

    interface View extends BaseContract.BaseView {

        void showShareCodeProduct(ShareCodeProductInfo shareCodeProductInfo);
    }
}
