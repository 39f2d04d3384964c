/*
 * Pairs a presenter whose bindInfo call takes a string id with a view that shows the returned
 * ThirdAccountInfo.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.ThirdAccountInfo;

public interface ThirdAccountInfoContract{

    interface Presenter extends BaseContract.BasePresenter<ThirdAccountInfoContract.View> {
        void bindInfo(String id);
    }

    interface View extends BaseContract.BaseView {
        void showThirdAccountInfo(ThirdAccountInfo id);
    }
}
